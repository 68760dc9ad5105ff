// Part of the stand-in server: registers the routes of every area.
package stubserver;

final class Routes {
    private Routes() {
    }

    static void registerAll() {
        PassRoutes.register();
    }
}
