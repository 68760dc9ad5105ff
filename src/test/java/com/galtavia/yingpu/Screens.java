package com.galtavia.yingpu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galtavia.yingpu.fragment.HomePageNewFragment;
import com.galtavia.yingpu.okhttp.utils.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Drives the app's screens as a person would: start, type, tap, wait for the server's replies. */
final class Screens {
    private Screens() {
    }

    /** Runs the main looper until no request is running and nothing is left to do. */
    static void settle() {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            boolean busy = OkHttpUtils.getInstance().getOkHttpClient().getDispatcher().getRunningCallCount() > 0;
            if (!busy && shadowOf(Looper.getMainLooper()).isIdle()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * After a test: stops the Home tab's music-bar tick timers (the app never cancels them) and drops the event bus, so
     * that no screen of this test ticks or hears events in a later one, where its player calls find no application.
     * Also forgets the file provider's roots, which name this test's own storage folder.
     */
    static void release() throws ReflectiveOperationException {
        java.lang.reflect.Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        java.lang.reflect.Field timer = HomePageNewFragment.class.getDeclaredField("mTimer");
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        subscribers.setAccessible(true);
        timer.setAccessible(true);
        bus.setAccessible(true);
        for (Object s : ((java.util.Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet()) {
            if (s instanceof HomePageNewFragment && timer.get(s) != null) ((java.util.Timer) timer.get(s)).cancel();
        }
        bus.set(null, null);
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** Runs the main looper until done holds (work on other threads, e.g. a download), for up to 15 s. */
    static boolean await(java.util.function.BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            java.util.concurrent.locks.LockSupport.parkNanos(10_000_000L);
        }
        return done.getAsBoolean();
    }

    /** What the stand-in serves at url: its bytes, read as ISO-8859-1 text (null when it serves nothing there). */
    static String fetch(String url) {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1);
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** The text of the QR code that an image view shows, or null. */
    static String qrText(android.widget.ImageView v) {
        if (!(v.getDrawable() instanceof android.graphics.drawable.BitmapDrawable)) return null;
        android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) v.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                    new com.google.zxing.RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        } catch (com.google.zxing.ReaderException e) {
            return null;
        }
    }

    /** Stores a signed-in session for the seeded user, as the sign-in screens do. */
    static void signIn(String userId) {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        com.galtavia.yingpu.utils.SharedPreferencesUtil.setState(app, "success");
        com.galtavia.yingpu.utils.SharedPreferencesUtil.setUserId(app, userId);
        com.galtavia.yingpu.utils.SharedPreferencesUtil.setToken(app, stubserver.StandInServer.STATE.signInAs(userId));
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls));
    }

    /** Starts the activity that the given one started next (waiting up to 3 s of app time), with its intent. */
    @SuppressWarnings("unchecked")
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            intent = shadowOf(from).getNextStartedActivity();
        }
        if (intent == null) return null;
        try {
            return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String nextName(Activity from) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts that the screen shows, in view order. */
    static String texts(Activity a) {
        StringBuilder sb = new StringBuilder();
        collect(a.getWindow().getDecorView(), sb);
        return sb.toString().trim();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) sb.append(t).append(" | ");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }
}
