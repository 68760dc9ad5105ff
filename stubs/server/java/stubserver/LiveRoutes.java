// Part of the stand-in server: the routes of live lessons, videos and courses.
package stubserver;

final class LiveRoutes {
    private LiveRoutes() {
    }

    static void register() {
    }
}
