// Part of the stand-in server: registers the routes of every area.
package stubserver;

final class Routes {
    private Routes() {
    }

    static void registerAll() {
        PassRoutes.register();
        HomeRoutes.register();
        CatalogRoutes.register();
        LiveRoutes.register();
        CommunityRoutes.register();
        MyselfRoutes.register();
        PayRoutes.register();
    }
}
