/*
 * Fluent option set for an image request: each setter returns an OptionsBuilder for chaining, and
 * build yields the finished options as R. RequestBuilder implements it with R as Object and also
 * holds a second OptionsBuilder to which it forwards each call.
 */
package com.dangdang.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Transformation;

public interface OptionsBuilder<T, R> {

    OptionsBuilder init();

    OptionsBuilder fallback(@DrawableRes int resId);

    OptionsBuilder errorDrawable(@Nullable Drawable errorDrawable);

    OptionsBuilder placeholderRes(@DrawableRes int resId);

    OptionsBuilder error(@DrawableRes int resId);

    OptionsBuilder placeholder(@Nullable Drawable placeholderDrawable);

    OptionsBuilder format(RequestBuilder.BitmapConfig bitmapConfig);

    OptionsBuilder setFormat(RequestBuilder.BitmapConfig bitmapConfig);

    OptionsBuilder fitCenter();

    OptionsBuilder centerCrop();

    OptionsBuilder setSize(int width, int heigth);

    OptionsBuilder transform(@NonNull Transformation<Bitmap>... transformation);

    R build();
}
