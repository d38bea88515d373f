/*
 * Shows the popup share sheet anchored at the bottom of a given view and holds the state its
 * helper listeners share. showShareInfo must come before showLoading, which only then opens the
 * popup. Clicks go to ShareClickListener, permission results to SharePermissionListener and image
 * downloads to ShareImageLoadListener. All three read and write the package-private fields here,
 * so those fields form the state of the share in progress.
 */
package com.dangdang.business.share.impl;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.business.share.SharePopupWindow2;
import com.dangdang.business.share.ShareView;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.constants.ValueHolder;
import com.dangdang.core.permission.PermissionCallback;
import com.dangdang.utils.ErrorReporter;
import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public final class ShareWindowController implements ShareView<ShareInfo<ShareContent>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    SharePopupWindow2 popup;
    /**
     * Set on every non-close click. It is null when the clicked view maps to no channel.
     */
    SharePopupWindow2.ShareOption channel;
    /**
     * The content for the channel clicked last, replaced when presenterResult yields one. It is
     * the object whose localImagePath the image listener fills.
     */
    ShareContent shareData;
    /**
     * Set only by showShareInfo. Clicks look up per-channel content from it.
     */
    ShareInfo<ShareContent> presenterResult;
    ResultCallback2<ValueHolder<String>> shareCallback;
    ResultCallback2<Boolean> confirmCallback;
    NormalActivity activity;
    private boolean dataReady = false;
    /**
     * The view the popup is shown against. When it is null, showLoading never opens the popup.
     */
    private View anchorView;
    PermissionCallback permissionListener;
    /**
     * These options are passed to the image loader by SharePermissionListener: disk cache only,
     * RGB_565 and whole-number subsampling.
     */
    DisplayImageOptions imageOptions;
    public View.OnClickListener clickListener;

    public ShareWindowController(NormalActivity activity, View window) {
        this.permissionListener = new SharePermissionListener(this);
        this.imageOptions = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
        // The click listener must exist before the popup is built, because the popup takes it in
        // its constructor.
        this.clickListener = new ShareClickListener(this);
        this.activity = activity;
        this.popup = new SharePopupWindow2(activity, this.clickListener);
        this.anchorView = window;
    }

    @Override
    public final void showShareInfo(@NonNull ShareInfo<ShareContent> presenterResult) {
        // This only records the data. The popup opens in showLoading.
        this.dataReady = true;
        this.presenterResult = presenterResult;
    }

    @Override
    public final void showLoading() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1483, new Class[0], Void.TYPE).isSupported) {
            if (this.dataReady) {
                SharePopupWindow2 window = this.popup;
                View anchor = this.anchorView;
                // Patch hook for the popup's show step. Without a patch, the popup opens at the
                // bottom with zero offset only when there is an anchor and it is not already
                // showing, so repeated calls do not open it twice.
                if (!PatchProxy.proxy(new Object[]{anchor}, window, SharePopupWindow2.redirect, false, 1385, new Class[]{View.class}, Void.TYPE).isSupported
                        && anchor != null && !window.isShowing()) {
                    window.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
                }
            } else {
                // Without data the popup is not shown. The error is reported instead.
                ErrorReporter.reportError("Must be call \"configShareWindowData\" first.");
            }

        }
    }

    @Override
    public final void hideLoading() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1484, new Class[0], Void.TYPE).isSupported) {
            if (this.popup != null) {
                // dismissIfActive is used so that hiding a popup that is not showing is a no-op.
                this.popup.dismissIfActive();
            }

        }
    }

    @Override
    public final void setResultCallback(ResultCallback2<ValueHolder<String>> callback) {
        this.shareCallback = callback;
    }

    @Override
    public final void setCheckCallback(@Nullable ResultCallback2<Boolean> callback) {
        this.confirmCallback = callback;
    }

    @Override
    @NonNull
    public final PopupWindow getPopupWindow() {
        return this.popup;
    }

    @Override
    @NonNull
    public final MobaShareFragment getFragment() {
        return null;
    }
}
