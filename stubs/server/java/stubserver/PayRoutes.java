// Part of the stand-in server: the routes of purchases, SVIP, recharge and VIP cards.
package stubserver;

final class PayRoutes {
    private PayRoutes() {
    }

    static void register() {
    }
}
