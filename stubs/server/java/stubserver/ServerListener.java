// Starts the stand-in server once per test JVM, outside Robolectric's sandbox class loader
// (named as a listener in surefire's configuration).
package stubserver;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class ServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        StandInServer.startOnce();
    }
}
