package com.galtavia.yingpu;

import android.app.Activity;
import android.content.Intent;

import com.galtavia.yingpu.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The start command (README): starts the manifest's launcher activity against the stand-in server,
 * follows the activities that the app starts and prints each screen shown. Run by that command alone.
 */
@RunWith(AppTestRunner.class)
public class AppLauncher {
    @Test
    public void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity screen = Screens.start(SplashActivity.class, launch.setClassName("com.galtavia.yingpu", SplashActivity.class.getName()));
        for (int i = 0; screen != null && i < 5; i++) {
            System.out.println("== " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (finished)" : ""));
            System.out.println("   " + Screens.texts(screen));
            screen = Screens.next(screen);
        }
    }
}
