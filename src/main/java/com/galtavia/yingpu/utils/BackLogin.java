package com.galtavia.yingpu.utils;

import android.content.Context;
import android.content.Intent;

import com.galtavia.yingpu.activity.login.QuickLoginActivity;

/**
 * The server answered that the login has expired: open the login screen. As after a logout, it
 * carries the "quit" extra, so going back from it closes the app instead of returning to the
 * screens of the old session. The callers clear the stored session.
 */
public class BackLogin {

    public static void backToLogin(Context context) {
        Intent intent = new Intent(context, QuickLoginActivity.class);
        intent.putExtra("quit", "quit");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
