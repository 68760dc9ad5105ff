package com.galtavia.yingpu.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blurred backgrounds made from a picture on the net. Call it off the main thread: it downloads.
 */
public class FastBlurUtil {

    private static final int BLUR_RADIUS = 8;

    /**
     * Downloads the picture at url, shrinks it by scaleRatio (which also widens the blur) and
     * blurs it. Returns null when the picture cannot be loaded.
     */
    public static Bitmap GetUrlBitmap(String url, int scaleRatio) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            Bitmap origin;
            try (InputStream in = conn.getInputStream()) {
                origin = BitmapFactory.decodeStream(in);
            } finally {
                conn.disconnect();
            }
            if (origin == null) {
                return null;
            }
            Bitmap scaled = Bitmap.createScaledBitmap(origin,
                    Math.max(1, origin.getWidth() / scaleRatio), Math.max(1, origin.getHeight() / scaleRatio), false);
            return doBlur(scaled, BLUR_RADIUS);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Box blur of the given radius, one horizontal and one vertical pass. */
    private static Bitmap doBlur(Bitmap source, int radius) {
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] temp = new int[w * h];
        blurPass(pixels, temp, w, h, radius, 1, w);
        blurPass(temp, pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Averages each pixel with its neighbours within radius along one direction. len pixels per
     * line, lines of them; step moves along a line and lineStep to the next line.
     */
    private static void blurPass(int[] in, int[] out, int len, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int p = in[base + k * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    count++;
                }
                out[base + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
    }
}
