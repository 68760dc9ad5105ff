// Part of the stand-in server: the routes of the Community tab (the Bbs controller and its kin).
package stubserver;

final class CommunityRoutes {
    private CommunityRoutes() {
    }

    static void register() {
    }
}
