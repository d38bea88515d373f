/*
 * Shows CMS campaign pop-ups over the home activity and ties them to the activity lifecycle.
 * requestCmsCoupons starts an async request that is answered through HomeCmsRequestCallback.
 * showCoupon picks a link or coupon dialog for modality 1, or a floating CmsPopupWindow posted 200
 * ms later for modality 2, and then logs an exposure. The static helpers take the binder
 * explicitly: one reports a close as a click, one opens the self-coupon page for a result, and one
 * builds and places the popup. onCouponResult marks or closes the dialog, stop closes the popup,
 * and destroy closes the dialog.
 */
package com.dangdang.buy2.home.binder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dangdang.business.dialog.CMSCouponDialog;
import com.dangdang.business.dialog.CMSDialog;
import com.dangdang.business.dialog.CMSLinkDialog;
import com.dangdang.business.model.CMSCouponBean;
import com.dangdang.business.praise.CouponActivityRequest;
import com.dangdang.business.task.CmsActivityRecorder;
import com.dangdang.business.util.CouponLogger;
import com.dangdang.business.util.StatusBarUtils2;
import com.dangdang.business.widget.CmsPopupWindow;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.home.main.HomeLayoutView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 首页CMS弹窗
 */

public class HomeCmsBinder implements LifecycleObserver {
    public static ChangeQuickRedirect patchRedirect;

    final Context context;
    final NormalActivity activity;
    final View anchorView;
    /**
     * Set only when the activity also implements HomeLayoutView; otherwise it stays null.
     */
    HomeLayoutView host;

    /**
     * This flag is private and this class never clears it, so every requestCmsCoupons after the
     * first returns early. Each binder sends at most one request.
     */
    private boolean requesting = false;
    /**
     * 普通弹窗
     */
    CMSDialog dialog;
    /**
     * 普通优惠券
     */
    CmsPopupWindow couponPopup;

    public HomeCmsBinder(NormalActivity activity, View anchorView) {
        this.context = activity;
        this.activity = activity;
        this.anchorView = anchorView;

        if (activity instanceof HomeLayoutView) {
            host = (HomeLayoutView) activity;
        }
    }

    static void onCouponClosed(HomeCmsBinder binder, CMSCouponBean couponBean) {
        // Reports the bean with isClick true, through the same logger that showCoupon uses with
        // false.
        binder.reportCoupon(couponBean, true);
    }

    /**
     * 跳转领券页
     */
    static void onCouponAction(HomeCmsBinder binder, String activityId, String crowdId) {
        if (PatchProxy.proxy(new Object[]{activityId, crowdId}, binder, patchRedirect, false, 13858, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The bundle carries the page id, activity and crowd ids, launchPage "1" and isCms 1. The
        // page is started for a result with request code 4100.
        Bundle bundle = new Bundle();
        bundle.putInt("page_id", binder.activity.getPageID());
        bundle.putString("activityId", activityId);
        bundle.putString("crowdId", crowdId);
        bundle.putString("launchPage", "1");
        bundle.putInt("isCms", 1);
        UrlDispatcher.getInstance().resolveAction(binder.context, "selfcouponget://")
                .putExtras(bundle).setRequestCode(4100).start();
    }

    /**
     * 展示悬浮优惠券
     */
    static void showCoupon(HomeCmsBinder binder, CMSCouponBean couponBean) {
        if (PatchProxy.proxy(new Object[]{couponBean}, binder, patchRedirect, false, 13857, new Class[]{CMSCouponBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each call builds a new CmsPopupWindow and replaces couponPopup, so stop and
        // isCouponShowing only see the latest one.
        if (couponBean == null || binder.anchorView == null) {
            return;
        }
        binder.couponPopup = new CmsPopupWindow(binder.context);
        binder.couponPopup.bindCoupon(couponBean);
        binder.couponPopup.listener = new HomeCmsCouponPopupCallback(binder, couponBean);
        // Offsets are 12 dp horizontally and 59 dp from the bottom, plus the status bar height
        // when immersive. At density 3 with a 72 px bar, x is 36 and y is 177 + 72 = 249.
        int x = DensityUtils.dip2px(binder.context, 12.0F);
        int bottom = DensityUtils.dip2px(binder.context, 59.0F);
        int y = StatusBarUtils2.isImmersive(binder.activity) ? bottom + StatusBarUtils2.getStatusBarHeight(binder.context) : bottom;
        binder.couponPopup.showAtLocation(binder.anchorView, 83, x, y);
    }

    /**
     * 展示优惠券
     */
    public final void showCoupon(CMSCouponBean cmsCouponBean) {
        if (PatchProxy.proxy(new Object[]{cmsCouponBean}, this, patchRedirect, false, 13854, new Class[]{CMSCouponBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null beans are ignored. Any exception while building or committing a dialog is printed
        // and swallowed, which also skips the exposure report.
        if (cmsCouponBean == null) {
            return;
        }
        try {
            //弹窗
            if (cmsCouponBean.activityModality == 1) {
                if (cmsCouponBean.activityType == 1) {
                    Bundle args = new Bundle();
                    args.putSerializable("cmsCouponBean", cmsCouponBean);
                    dialog = CMSLinkDialog.newInstance(args);
                    // Committing with state loss allowed lets the add go through even after the
                    // activity has saved its state.
                    activity.getSupportFragmentManager().beginTransaction().add(dialog, "CMSLinkDialog").commitAllowingStateLoss();
                } else if (cmsCouponBean.activityType == 2 || cmsCouponBean.activityType == 3) {
                    Bundle args = new Bundle();
                    args.putSerializable("cmsCouponBean", cmsCouponBean);
                    dialog = CMSCouponDialog.newInstance(args);
                    activity.getSupportFragmentManager().beginTransaction().add(dialog, "CMSCouponDialog").commitAllowingStateLoss();
                }
                if (dialog != null) {
                    dialog.setListener(new HomeCmsDialogCallback(this, cmsCouponBean));
                }
                // Recording happens for every modality-1 bean, whichever type branch ran.
                CmsActivityRecorder.record(context, cmsCouponBean.activityId);
            } else if (cmsCouponBean.activityModality == 2) {
                showCouponDelayed(cmsCouponBean);
            }
            // isClick false logs this as an exposure rather than a click.
            reportCoupon(cmsCouponBean, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹窗优惠券请求
     */
    public final void requestCmsCoupons() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13855, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (requesting) {
            return;
        }
        requesting = true;

        // The loading indicator and toast are turned off, so the request gives no visible
        // feedback.
        CouponActivityRequest request = new CouponActivityRequest(context, 1, "2");
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new HomeCmsRequestCallback(this, request));
    }

    /**
     * 悬浮Popup
     */
    final void showCouponDelayed(CMSCouponBean couponBean) {
        if (PatchProxy.proxy(new Object[]{couponBean}, this, patchRedirect, false, 13856, new Class[]{CMSCouponBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (couponBean == null || anchorView == null) {
            return;
        }
        // The task is posted on the anchor view 200 ms later, but the activity id is recorded
        // right away, before the popup appears.
        anchorView.postDelayed(new HomeCmsCouponTask(this, couponBean), 200);

        CmsActivityRecorder.record(context, couponBean.activityId);
    }

    /**
     * 记录事件机制
     */
    final void reportCoupon(CMSCouponBean couponBean, boolean isClick) {
        if (PatchProxy.proxy(new Object[]{couponBean, isClick ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 13859, new Class[]{CMSCouponBean.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (couponBean != null) {
            CouponLogger.logCouponClick(activity, couponBean, isClick);
        }
    }


    /**
     * 关闭Dialog
     */
    private void dismissDialog() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13861, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only a visible dialog is dismissed. State loss is allowed, so the dismiss also goes
        // through after the activity has saved its state.
        if (dialog != null && dialog.isVisible()) {
            dialog.dismissAllowingStateLoss();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13862, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13860, new Class[0], Void.TYPE).isSupported) {
            // ON_STOP closes only the floating popup. The dialog stays until destroy or a coupon
            // result closes it.
            if (couponPopup != null && couponPopup.isShowing()) {
                couponPopup.dismiss();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13863, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //关闭弹窗
        dismissDialog();
    }

    public final void onCouponResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, Integer.valueOf(resultCode), data}, this, patchRedirect, false, 13864, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Result code 170 closes the dialog without reading the data. A null intent leaves
        // everything as it is.
        if (resultCode == 170) {
            dismissDialog();
            return;
        }
        if (data == null) {
            return;
        }
        // A missing extra defaults to 400, so only an explicit 0 keeps the dialog open, and in
        // that case a coupon dialog marks all its coupons received. Any other value closes the
        // dialog.
        int err = data.getIntExtra("coupon_error_code", 400);
        if (err == 0) {
            if (dialog instanceof CMSCouponDialog) {
                ((CMSCouponDialog) dialog).markAllReceived();
            }
            return;
        }
        dismissDialog();
    }

    public final boolean isCouponShowing() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13865, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // True only when a popup has been created and is currently showing.
        return !(couponPopup == null || !couponPopup.isShowing());
    }
}
