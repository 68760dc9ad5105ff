/*
 * Writes the bitmap as a JPEG at quality 100 into a folder under external storage, then broadcasts
 * a media scan for the new file and shows a toast with the folder's path.
 */
package com.galtavia.yingpu.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.galtavia.yingpu.okhttp.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves an image (a poster, a QR code) to the phone's storage and has it added to the gallery.
 */
public class DownloadUtils {

    public static void saveLocalImage(Context context, Bitmap bitmap) {
        File dir = new File(Environment.getExternalStorageDirectory(), "YingPuTeacher");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The timestamp name gives each save its own file instead of overwriting an earlier one.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showToast(context, "保存失败");
            // Returns before the scan broadcast and the success toast, so a failed write shows
            // only "保存失败".
            return;
        }
        // 通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        ToastUtil.showToast(context, "图片已保存到" + dir.getPath());
    }
}
