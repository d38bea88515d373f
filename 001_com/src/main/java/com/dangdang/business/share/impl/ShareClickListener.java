/*
 * Handles every click inside the share popup for ShareWindowController, reading and writing that
 * controller's channel and shareData fields directly. A close view goes to the confirm callback or
 * dismisses the popup. Any other view is mapped to a channel, whose content is fetched and checked
 * before success is reported. Image shares and some WeChat shares first ask for storage permission
 * and finish later in SharePermissionListener; the rest share at once and dismiss the popup. The
 * instrumentation exit call is made on every return path, matching the enter call at the top.
 */
package com.dangdang.business.share.impl;

import android.view.View;

import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.business.ResourceIds;
import com.dangdang.business.share.SharePopupWindow2;
import com.dangdang.constants.ValueHolder;
import com.dangdang.core.permission.PermissionRequester;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.PermissionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShareClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShareWindowController presenter;

    ShareClickListener(ShareWindowController presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1489, new Class[]{View.class}, Void.TYPE).isSupported) {
            int id = view.getId();
            // For a close view, the confirm callback, when set, takes over and the popup is not
            // dismissed here.
            if (SharePopupWindow2.isCloseId(id)) {
                if (this.presenter.confirmCallback != null) {
                    this.presenter.confirmCallback.callback(Boolean.TRUE, 0);
                } else {
                    this.presenter.popup.dismissIfActive();
                }
            } else {
                // A view that maps to no channel gives null here and ends in a failure toast and
                // code -1.
                this.presenter.channel = this.presenter.popup.getOptionById(id);
                if (this.presenter.channel == null) {
                    ToastManager.getInstance(this.presenter.activity.getApplicationContext()).showText("分享失败");
                    if (this.presenter.shareCallback != null) {
                        this.presenter.shareCallback.callback(null, -1);
                    }
                } else {
                    if (this.presenter.presenterResult != null) {
                        // Content is looked up by the channel's name. Without presenterResult,
                        // shareData keeps its value from an earlier click.
                        this.presenter.shareData = this.presenter.presenterResult.getListener(new ValueHolder<String>(this.presenter.channel.getName()));
                    }
                    if (this.presenter.shareData == null) {
                        ToastManager.getInstance(this.presenter.activity.getApplicationContext()).showText("分享失败");
                        if (this.presenter.shareCallback != null) {
                            this.presenter.shareCallback.callback(null, -1);
                        }
                    } else if (!this.presenter.popup.handleShareFailure(ShareInfo.from(this.presenter.shareData))) {
                        if (this.presenter.shareCallback != null) {
                            // Success is reported here, before any permission request or image
                            // download below.
                            this.presenter.shareCallback.callback(new ValueHolder<>(this.presenter.channel.getName()), 0);
                        }
                        // Image shares need a saved file, so with an image URL they request
                        // storage permission and stop. With no URL they fall through to the direct
                        // share at the end.
                        if (id == ResourceIds.IdRes2.share_image) {
                            if (this.presenter.shareData != null && !CommonUtils.isEmptyString(this.presenter.shareData.imageUrl)) {
                                // Patch hook for the controller's permission request. If a patch
                                // handles it, the request below is skipped but the click still
                                // ends.
                                if (!PatchProxy.proxy(new Object[0], this.presenter, ShareWindowController.changeQuickRedirect, false, 1486, new Class[0], Void.TYPE).isSupported) {
                                    PermissionRequester.create().setCallback(this.presenter.permissionListener).requestPermissions(this.presenter.activity, PermissionHelper.getStoragePermissions());
                                }
                                NBSActionInstrumentation.onClickEventExit();
                                return;
                            }
                        } else if (id == ResourceIds.IdRes2.share_wechat || id == ResourceIds.IdRes2.share_wechat_moments) {
                            permissionCheck:
                            {
                                ChangeQuickRedirect patch = ShareWindowController.changeQuickRedirect;
                                boolean needReqPermission = false;
                                Class[] paramTypes = new Class[0];
                                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this.presenter, patch, false, 1487, paramTypes, Boolean.TYPE);
                                if (proxy.isSupported) {
                                    needReqPermission = (Boolean) proxy.result;
                                } else {
                                    // the image is only needed when the mini program data is incomplete
                                    boolean missingMiniProgram = CommonUtils.isEmptyString(this.presenter.shareData.wxMiniPath)
                                            || CommonUtils.isEmptyString(this.presenter.shareData.wxMiniUserName);
                                    boolean isValidImageUrl = !CommonUtils.isEmptyString(this.presenter.shareData.imageUrl);
                                    // Example: wxMiniPath set, wxMiniUserName empty and imageUrl
                                    // set requests permission. With both mini fields set, the
                                    // share goes out directly even when there is an image URL.
                                    if (missingMiniProgram && isValidImageUrl) {
                                        needReqPermission = true;
                                    }
                                }
                                // Leaving the labelled block skips the permission request and
                                // falls through to the direct share below.
                                if (!needReqPermission) {
                                    break permissionCheck;
                                }
                                if (!PatchProxy.proxy(new Object[0], this.presenter, ShareWindowController.changeQuickRedirect, false, 1486, new Class[0], Void.TYPE).isSupported) {
                                    PermissionRequester.create().setCallback(this.presenter.permissionListener).requestPermissions(this.presenter.activity, PermissionHelper.getStoragePermissions());
                                }
                                // The share is finished by SharePermissionListener after
                                // permission is granted, so the popup stays open for now.
                                NBSActionInstrumentation.onClickEventExit();
                                return;
                            }
                        }
                        // Shares, applies the channel, then dismisses. The same three steps end
                        // SharePermissionListener and ShareImageLoadListener.
                        if (!PatchProxy.proxy(new Object[0], this.presenter, ShareWindowController.changeQuickRedirect, false, 1482, new Class[0], Void.TYPE).isSupported) {
                            this.presenter.popup.shareToChannel(ShareInfo.from(this.presenter.shareData), this.presenter.channel);
                            this.presenter.popup.applyChannelAndShare(ShareInfo.from(this.presenter.shareData), this.presenter.channel);
                            this.presenter.popup.dismiss();
                        }
                    }
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
