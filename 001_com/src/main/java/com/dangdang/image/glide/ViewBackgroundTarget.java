/*
 * Glide target used by loadIntoView that sets a loaded drawable as a View's background rather than
 * as image content. SimpleTarget's no-argument form asks for the original size, so the image is
 * not scaled to the view.
 */
package com.dangdang.image.glide;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewBackgroundTarget extends SimpleTarget {
    public static ChangeQuickRedirect patchRedirect;
    final View view;
    final ImageLoaderImpl owner;

    ViewBackgroundTarget(ImageLoaderImpl owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onResourceReady(@NonNull Object obj, @Nullable Transition transition) {
        Drawable resource = (Drawable) obj;
        if (PatchProxy.proxy(new Object[]{resource, transition}, this, patchRedirect, false, 33800, new Class[]{Drawable.class, Transition.class}, Void.TYPE).isSupported) {
            return;
        }
        // With a null view, the loaded drawable is dropped.
        if (view == null) {
            return;
        }
        // setBackground exists from API 16 (JELLY_BEAN) on. Older versions use
        // setBackgroundDrawable, which has the same effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(resource);
        } else {
            view.setBackgroundDrawable(resource);
        }
    }
}
