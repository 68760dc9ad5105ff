/*
 * Wraps the file in a FileProvider content uri, works out its MIME type from the extension and
 * opens a chooser of apps that can view it.
 */
package com.galtavia.yingpu.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * Hands a downloaded file to another app ("使用其它应用打开"), through the app's FileProvider.
 */
public class ShareFileUtils {

    public static void shareFile(Context context, File file) {
        // The authority must match the provider declared for this package, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(context, context.getApplicationInfo().packageName + ".provider", file);
        int dot = file.getName().lastIndexOf('.');
        String extension = dot >= 0 ? file.getName().substring(dot + 1).toLowerCase(Locale.ROOT) : "";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type != null ? type : "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "使用其它应用打开"));
    }
}
