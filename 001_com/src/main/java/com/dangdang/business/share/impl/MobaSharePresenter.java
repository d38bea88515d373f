/*
 * Drives the fragment-based share sheet. It stores the prepared per-channel share content, shows
 * the fragment and, on a channel tap, picks that channel's content and gets it ready before
 * reporting back. For WeChat keys without a bitmap it may first run a ShareRequest for an icon URL
 * (JsonRequestCallback) and then download the image (MobaShareImageListener). Both resume here
 * through loadShareImage and applyShareInfo. The shareData and shareInfo fields are shared with
 * those helpers and hold the current tap's state.
 */
package com.dangdang.business.share.impl;

import android.graphics.Bitmap;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.business.share.ShareChannel;
import com.dangdang.business.share.ShareParams;
import com.dangdang.business.share.ShareView;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.cache.ImageUrlManager;
import com.dangdang.constants.ValueHolder;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ShareRequest;
import com.dangdang.utils.ErrorReporter;
import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * Fragment-based ShareView. showShareInfo comes first, then showLoading adds the fragment. A
 * channel tap arrives in onSelect, and applyShareInfo ends every successful path.
 * getPopupWindow returns null here.
 */
public final class MobaSharePresenter implements MobaShareFragment.SelectListener, MobaShareFragment.CloseListener, ShareView<ShareInfo<ShareContent>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so the image and request callbacks can clear loading on it directly.
     */
    MobaShareFragment fragment;
    /**
     * The content for the channel tapped last. It is replaced on each tap that finds content, and
     * it is read and written by the helper callbacks.
     */
    ShareContent shareData;
    private ShareInfo<ShareContent> shareResult;
    private ShareChannel shareInfo;
    private NormalActivity activity;
    /**
     * Set only by showShareInfo. showLoading refuses to add the fragment while it is false.
     */
    private boolean dataReady = false;
    private ResultCallback2<ValueHolder<String>> shareCallback;
    private ResultCallback2<Boolean> confirmCallback;
    /**
     * Images are cached on disk only, decoded as RGB_565 (2 bytes per pixel against 4 for
     * ARGB_8888) and subsampled by a whole-number factor, which keeps the bitmap held in shareData
     * small.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
    private ShareParams shareConfig;

    public MobaSharePresenter(NormalActivity activity, ShareParams params) {
        this.activity = activity;
        this.fragment = MobaShareFragment.newInstance((ShareInfo) this.shareData, true);
        // The fragment is made once per presenter and sends both close and channel taps to this
        // object.
        this.fragment.setCloseListener(this);
        this.fragment.setSelectListener(this);
        this.shareConfig = params;
    }

    /**
     * Reports the channel key with code 0, then stamps it on the content. Needs shareInfo and
     * shareData to be set, which onSelect ensures before any path gets here.
     */
    final void applyShareInfo() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1492, new Class[0], Void.TYPE).isSupported) {
            if (this.shareCallback != null) {
                this.shareCallback.callback(new ValueHolder<>(this.shareInfo.key), 0);
            }

            this.shareData.channel = this.shareInfo.key;
            // channel is written before ShareInfo.from wraps the content, so the fragment receives
            // content that already carries the tapped key.
            this.fragment.setShareData(ShareInfo.from(this.shareData));
        }
    }

    @Override
    public final void showShareInfo(@NonNull ShareInfo<ShareContent> presenterResult) {
        // This only records the data. Nothing is shown until showLoading is called.
        this.dataReady = true;
        this.shareResult = presenterResult;
    }

    @Override
    public final void showLoading() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1493, new Class[0], Void.TYPE).isSupported) {
            if (this.dataReady) {
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state. The cost is that the add can be lost if that state is later
                // restored.
                this.activity.getSupportFragmentManager().beginTransaction().add(this.fragment, "moba_share").commitAllowingStateLoss();
            } else {
                // Without data the fragment is never added. The error is reported and the call
                // ends.
                ErrorReporter.reportError("Must be call \"configShareWindowData\" first.");
            }

        }
    }

    @Override
    public final void hideLoading() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1494, new Class[0], Void.TYPE).isSupported) {
            if (this.fragment != null) {
                this.fragment.dismiss();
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
        return null;
    }

    @Override
    @NonNull
    public final MobaShareFragment getFragment() {
        return this.fragment;
    }

    @Override
    public final void onClose() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1495, new Class[0], Void.TYPE).isSupported) {
            if (this.fragment != null) {
                // When a confirm callback is set, the close is handed to it with TRUE and code 0,
                // and this method does not dismiss. The fragment is dismissed here only when no
                // callback is set.
                if (this.confirmCallback != null) {
                    this.confirmCallback.callback(Boolean.TRUE, 0);
                } else {
                    this.fragment.dismiss();
                }

            }
        }
    }

    @Override
    public final void onSelect(ShareChannel info) {
        if (!PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 1496, new Class[]{ShareChannel.class}, Void.TYPE).isSupported) {
            // The channel is stored before the null check, so applyShareInfo later reads the
            // channel of this tap.
            this.shareInfo = info;
            if (info == null) {
                // A null channel shows a failure toast and reports null with code -1 through the
                // result callback.
                ToastManager.getInstance(this.activity.getApplicationContext()).showText("分享失败");
                if (this.shareCallback != null) {
                    this.shareCallback.callback(null, -1);
                }

            } else {
                if (this.shareResult != null) {
                    // getListener maps the channel key to that channel's content. If shareResult
                    // was never set, shareData keeps the value from an earlier tap, or stays null.
                    this.shareData = this.shareResult.getListener(new ValueHolder<String>(info.key));
                }

                if (this.shareData == null) {
                    ToastManager.getInstance(this.activity.getApplicationContext()).showText("分享失败");
                    if (this.shareCallback != null) {
                        this.shareCallback.callback(null, -1);
                    }

                } else {
                    ChangeQuickRedirect patch = changeQuickRedirect;
                    boolean hasUdidError = false;
                    Class[] paramTypes = new Class[0];
                    // Patch hook: a patch may supply the boolean that decides whether the share
                    // stops here.
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patch, false, 1498, paramTypes, Boolean.TYPE);
                    if (proxy.isSupported) {
                        hasUdidError = (Boolean) proxy.result;
                    } else if (this.shareData != null && !CommonUtils.isEmptyString(this.shareData.shareUrl) && this.shareData.shareUrl.contains("udid")) {
                        ToastManager.getInstance(this.activity.getApplicationContext()).showText("分享失败");
                        hasUdidError = true;
                    }
                    if (!hasUdidError) {
                        // Only the wx and WeiXin keys without a bitmap take the image path. Every
                        // other key, or a WeChat key whose content already has a bitmap, goes
                        // straight to applyShareInfo.
                        if ((info.key.equals("wx") || info.key.equals("WeiXin")) && this.shareData.bitmap == null) {
                            // With no image URL, a ShareRequest fetches one. A shareType of 100
                            // sends request type "2", and any other value sends "1".
                            // JsonRequestCallback continues the flow when the request returns.
                            if (CommonUtils.isEmptyString(this.shareData.imageUrl)) {
                                this.fragment.showLoading();
                                ShareRequest request = new ShareRequest(this.activity);
                                request.setCallback(this.shareConfig.callback);
                                request.setExtraParams(this.shareConfig.params);
                                if (this.shareData.shareType == 100) {
                                    request.setShareType("2");
                                } else {
                                    request.setShareType("1");
                                }

                                // The request shows no loading of its own, because the fragment's
                                // loading is already on, but it may show error toasts.
                                request.setShowLoading(false);
                                request.setShowToast(true);
                                request.asyncJsonRequest(new JsonRequestCallback(this, request));
                                // The tap ends here without applyShareInfo. The share finishes
                                // later, from the request callback.
                                return;
                            }

                            // An image URL is already known, so the image is downloaded with
                            // loading shown.
                            this.loadShareImage(true);
                        } else {
                            this.applyShareInfo();
                        }

                    }
                }
            }
        }
    }

    /**
     * Downloads the share image when the content has a URL but no bitmap, and otherwise goes on at
     * once. onSelect calls this with true; JsonRequestCallback calls it with false because loading
     * is already shown.
     */
    void loadShareImage(boolean showLoading) {
        if (!PatchProxy.proxy(new Object[]{showLoading ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 1497, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (this.shareData.bitmap == null && !CommonUtils.isEmptyString(this.shareData.imageUrl)) {
                if (showLoading) {
                    this.fragment.showLoading();
                }

                ImageUrlManager.getInstance().loadImageWithListener(this.activity, this.shareData.imageUrl, new MobaShareImageListener(this), this.imageOptions);
            } else {
                // This branch also covers a ShareRequest that returned an empty icon URL. Loading
                // is cleared and the share info is applied without any download.
                this.fragment.clearLoading();
                this.applyShareInfo();
            }

        }
    }
}
