// Part of the stand-in server: the routes of the catalogues and the Textbooks tab.
package stubserver;

final class CatalogRoutes {
    private CatalogRoutes() {
    }

    static void register() {
    }
}
