package com.dangdang.image.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Each accessor asks the Robust redirect first and returns its result when isSupported is true.
 */
public final class GlideAccess {
    public static ChangeQuickRedirect patchRedirect;

    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 33766, new Class[]{Context.class}, Glide.class);
        if (result.isSupported) {
            return (Glide) result.result;
        }
        // The first call builds the Glide singleton, and later calls reuse it.
        return Glide.get(context);
    }

    @NonNull
    public static ImageRequestManager getRequestManager(@NonNull Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 33769, new Class[]{Context.class}, ImageRequestManager.class);
        if (result.isSupported) {
            return (ImageRequestManager) result.result;
        }
        // The cast requires Glide.with to return the ImageRequestManager type. Request
        // lifetime follows the context passed in, so an Activity context ties loads to that
        // Activity.
        return (ImageRequestManager) Glide.with(context);
    }
}
