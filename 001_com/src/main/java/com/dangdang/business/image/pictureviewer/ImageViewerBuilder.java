/*
 * Builds and launches the full-screen image viewer as a fluent chain. from() captures the
 * launching activity and a fresh Intent, each with... call writes one extra into that Intent and
 * returns the same builder, and start() or startForResult() sets the target class and fires it.
 * Every method first asks PatchProxy whether a replacement is registered under changeQuickRedirect
 * and, if so, returns that result without running its body. The launch methods drop both the
 * activity and the intent afterwards, so one builder serves one launch.
 */
package com.dangdang.business.image.pictureviewer;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.dangdang.business.image.pictureviewer.model.ImageItem2;
import com.dangdang.business.image.pictureviewer.model.ViewerInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

public final class ImageViewerBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Serves as the Intent's context and as the activity that starts the viewer; it is set to null
     * after launch.
     */
    private Activity activity;
    /**
     * When this is null at launch, NewImageViewerActivity is the destination instead.
     */
    private Class targetClass;
    /**
     * Collects every extra the with... methods add, and the receiving activity must read the same
     * keys.
     */
    private Intent intent;

    private ImageViewerBuilder(@NonNull Activity activity) {
        this.activity = activity;
        intent = new Intent();
    }

    public static ImageViewerBuilder from(@NonNull Activity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 1500, new Class[]{Activity.class}, ImageViewerBuilder.class);
        if (proxy.isSupported) {
            return (ImageViewerBuilder) proxy.result;
        }
        return new ImageViewerBuilder(activity);
    }

    public final ImageViewerBuilder withZoomInfo(@NonNull ViewerInfo zoomInfo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{zoomInfo}, this, changeQuickRedirect, false, 1501, new Class[]{ViewerInfo.class}, ImageViewerBuilder.class);
        if (proxy.isSupported) {
            return (ImageViewerBuilder) proxy.result;
        }
        intent.putExtra("zoomInfo", zoomInfo);
        return this;
    }

    public final ImageViewerBuilder withSourceList(List<ImageItem2> imageList) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{imageList}, this, changeQuickRedirect, false, 1502, new Class[]{List.class}, ImageViewerBuilder.class);
        if (proxy.isSupported) {
            return (ImageViewerBuilder) proxy.result;
        }
        // The cast requires the list itself to implement Serializable, as ArrayList does, and any
        // other list throws ClassCastException here; its ImageItem2 elements must also serialize
        // when the Intent is marshalled.
        intent.putExtra("sourceList", (Serializable) imageList);
        return this;
    }

    public final ImageViewerBuilder withoutCommentArea() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{(byte) 0}, this, changeQuickRedirect, false, 1503, new Class[]{boolean.class}, ImageViewerBuilder.class);
        if (proxy.isSupported) {
            return (ImageViewerBuilder) proxy.result;
        }
        // No method writes true to this key; leaving this call out simply omits the key.
        intent.putExtra("showCommentArea", false);
        return this;
    }

    public final ImageViewerBuilder withSourceTypeDefault() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{1}, this, changeQuickRedirect, false, 1504, new Class[]{int.class}, ImageViewerBuilder.class);
        if (proxy.isSupported) {
            return (ImageViewerBuilder) proxy.result;
        }
        intent.putExtra("sourceType", 1);
        return this;
    }

    public final ImageViewerBuilder withEnterTypeDefault() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{1}, this, changeQuickRedirect, false, 1505, new Class[]{int.class}, ImageViewerBuilder.class);
        if (proxy.isSupported) {
            return (ImageViewerBuilder) proxy.result;
        }
        intent.putExtra("enterType", 1);
        return this;
    }

    public final ImageViewerBuilder withCurrentIndex(int currentIndex) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{currentIndex}, this, changeQuickRedirect, false, 1506, new Class[]{Integer.TYPE}, ImageViewerBuilder.class);
        if (proxy.isSupported) {
            return (ImageViewerBuilder) proxy.result;
        }
        // Nothing here checks the index against the size of the source list.
        intent.putExtra("currentIndex", currentIndex);
        return this;
    }

    public final void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1507, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (targetClass == null) {
            intent.setClass(activity, NewImageViewerActivity.class);
        } else {
            intent.setClass(activity, targetClass);
        }
        activity.startActivity(intent);
        // Passing 0 for both animation resources turns off the window transition, so the viewer
        // appears at once.
        activity.overridePendingTransition(0, 0);
        // With these references cleared, a second start() or any with... call on this builder
        // throws NullPointerException, so create a new builder for each launch.
        intent = null;
        activity = null;
    }

    public final void startForResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1508, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (targetClass == null) {
            intent.setClass(activity, NewImageViewerActivity.class);
        } else {
            intent.setClass(activity, targetClass);
        }
        // The result returns to the launching activity's onActivityResult under request code 4111,
        // which the caller must match.
        activity.startActivityForResult(intent, 4111);
        activity.overridePendingTransition(0, 0);
        intent = null;
        activity = null;
    }
}
