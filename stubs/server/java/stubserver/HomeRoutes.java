// Part of the stand-in server: the routes of the main screen, Home tab and Shop tab.
package stubserver;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register() {
    }
}
