// Stand-in for DKPlayer's PlayerUtils: finds the activity behind a context and hides or shows its
// action bar for full screen.
package com.dueeeke.videoplayer.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

public class PlayerUtils {

    public static Activity scanForActivity(Context context) {
        if (context instanceof Activity) return (Activity) context;
        if (context instanceof ContextWrapper) return scanForActivity(((ContextWrapper) context).getBaseContext());
        return null;
    }

    private static ActionBar supportActionBar(Context context) {
        Activity activity = scanForActivity(context);
        return activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
    }

    public static void hideActionBar(Context context) {
        ActionBar actionBar = supportActionBar(context);
        if (actionBar != null) {
            actionBar.setShowHideAnimationEnabled(false);
            actionBar.hide();
        }
    }

    public static void showActionBar(Context context) {
        ActionBar actionBar = supportActionBar(context);
        if (actionBar != null) {
            actionBar.setShowHideAnimationEnabled(false);
            actionBar.show();
        }
    }
}
