/*
 * Data-binding adapters for the layout attribute url: image views load the string through Glide,
 * while text views take an int drawable resource and set it as their background.
 */
package com.galtavia.yingpu.databinding;

import android.databinding.BindingAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BindingUtil {

    private static final String TAG = "BindingUtil";

    @BindingAdapter("url")
    public static void loadImage(ImageView imageView, String url) {
        // Only circular views get the fallback drawable as both placeholder and error image; other
        // image views get a plain Glide load with neither.
        if (imageView instanceof CircleImageView) {
            RequestOptions options = new RequestOptions().error(R.mipmap.module_commuinty_partical_default)
                    .placeholder(R.mipmap.module_commuinty_partical_default);
            Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
        } else {
            Glide.with(imageView.getContext()).load(url).into(imageView);
        }
    }

    @BindingAdapter("url")
    public static void loadImage(TextView textView, int resId) {
        textView.setBackgroundResource(resId);
    }
}
