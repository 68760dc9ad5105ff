// Part of the stand-in server: the routes of the Me tab.
package stubserver;

final class MyselfRoutes {
    private MyselfRoutes() {
    }

    static void register() {
    }
}
