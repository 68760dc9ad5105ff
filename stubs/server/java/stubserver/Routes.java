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
        // Pictures made from their file names: QR codes (a user's or a booking's code) and plain pictures.
        StandInServer.files("/Uploads/qr/", name -> StandInServer.picture(name.replace(".png", ""), 240, 240, 0xFFFFFF));
        StandInServer.files("/Uploads/pic/", name -> StandInServer.picture(name.replace(".png", ""), 360, 640, 0xFFE8C0));
    }
}
