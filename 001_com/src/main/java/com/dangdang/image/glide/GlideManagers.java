package com.dangdang.image.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Manager class for Glide
 */
public final class GlideManagers {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the shared instance for the given context.
     *
     * @param context The Context.
     */
    @NonNull
    public static Glide getRequestManager(@NonNull Context context) {
        // When the patch proxy reports supported, its result is returned and the rest is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 29007, new Class[]{Context.class}, Glide.class);
        if (result.isSupported) {
            return (Glide) result.result;
        }
        // clearRequests, trimMemory and destroyRequests in GlideImageLoader use this manager
        // rather than getGlideRequests.
        return Glide.get(context);
    }


    /**
     * Returns the customized request manager for the given context.
     * @param context the Context
     */
    @NonNull
    public static ImageRequestManager getGlideRequests(@NonNull Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 29010, new Class[]{Context.class}, ImageRequestManager.class);
        if (result.isSupported) {
            return (ImageRequestManager) result.result;
        }
        // The cast throws ClassCastException if Glide.b returns anything other than an
        // ImageRequestManager, and every load in GlideImageLoader goes through here.
        return (ImageRequestManager) Glide.with(context);
    }

}
