/*
 * Requests a pushed coupon and shows it as a view at the top of a given container, then hides it
 * after a timed delay. requestAndShow clears any earlier view, stores the container and top
 * margin, and sends a request whose callback calls addPushView. addPushView adds the view, sets
 * showing and queues message 162. The handler answers that message with hideAnimated, which
 * collapses the view and posts the hide task to remove it 400 ms later. dismiss removes the view
 * at once. All state sits in one shared instance, and the showing flag blocks a second view while
 * one is on screen.
 */
package com.dangdang.business.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.android.volley.toolbox.RequestQueueHolder;
import com.dangdang.business.praise.CouponActivityRequest;
import com.dangdang.business.model.CMSCouponBean;
import com.dangdang.business.task.CmsActivityRecorder;
import com.dangdang.business.util.CouponLogger;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.utils.DensityUtils;
import com.dangdang.helper.DDApplication;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 运营自定义弹窗
 */
public class CmsPushManager {
    /**
     * The single shared instance, created lazily by getInstance.
     */
    private static CmsPushManager instance;
    private int topMargin;
    private FrameLayout.LayoutParams layoutParams;
    private CmsPushView.ActivityClickListener listener;
    /**
     * Display time in milliseconds, used when the coupon gives no pushShowTime.
     */
    private final int showDuration = 7000;
    CmsPushView pushView;
    ViewGroup container;
    /**
     * True from addPushView until the view is removed; while it is true, addPushView returns
     * without adding anything.
     */
    boolean showing;
    com.dangdang.business.praise.CouponActivityRequest request;
    /**
     * Tag used to cancel the in-flight request through the shared request queue.
     */
    private final String requestTag = "cms_push";
    private WindowManager windowManager;
    private CmsPushHandler handler;
    /**
     * Posted on the container, so requestAndShow and dismiss remove it from that same container.
     */
    private final Runnable hideRunnable = new CmsPushHideTask(this);
    public static ChangeQuickRedirect patchRedirect;

    private CmsPushManager() {
        // The no-argument Handler constructor binds to the calling thread's Looper, so the first
        // getInstance call must come from a thread that has one.
        if (handler == null) {
            handler = new CmsPushHandler();
        }
    }

    public static CmsPushManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 2747, new Class[0], CmsPushManager.class);
        if (result.isSupported) {
            return (CmsPushManager) result.result;
        }
        if (instance == null) {
            synchronized (CmsPushManager.class) {
                // Checked again inside the lock, so only one instance is built and initialised.
                if (instance == null) {
                    instance = new CmsPushManager();
                    instance.init();
                }
            }
        }
        return instance;
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2748, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        windowManager = (WindowManager) DDApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        // The layout starts as screen width minus dpToPx(20) with wrap-content height, centred at
        // the top; topMargin is still 0 at this point, and addPushView replaces both the margin
        // and the width before each add.
        layoutParams = new FrameLayout.LayoutParams(
                windowManager.getDefaultDisplay().getWidth() - DensityUtils.dpToPx(20.0F),
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        layoutParams.topMargin = topMargin;
    }

    public final void show(final Context context, final int extraPadding, final ViewGroup container, final int topMargin) {
        if (PatchProxy.proxy(new Object[]{context, Integer.valueOf(extraPadding), container, Integer.valueOf(topMargin)}, this, patchRedirect, false, 2749, new Class[]{Context.class, Integer.TYPE, ViewGroup.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Callers without a product pass an empty product id.
        requestAndShow(context, extraPadding, container, topMargin, "");
    }

    public final void requestAndShow(Context context, int extraPadding, ViewGroup container, int topMargin, String productId) {
        if (PatchProxy.proxy(new Object[]{context, Integer.valueOf(extraPadding), container, Integer.valueOf(topMargin), productId}, this, patchRedirect, false, 2750, new Class[]{Context.class, Integer.TYPE, ViewGroup.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a context or a container, nothing is requested.
        if (context == null || container == null) {
            return;
        }
        // Removes the previous push and its pending hide task and clears the flag before the
        // container changes, so the new coupon is not blocked and the old container keeps no stale
        // view.
        if (this.container != null && pushView != null) {
            this.container.removeView(pushView);
            this.container.removeCallbacks(hideRunnable);
            showing = false;
        }
        this.container = container;
        this.topMargin = topMargin;
        request = new com.dangdang.business.praise.CouponActivityRequest(context, extraPadding, "");
        request.setShowLoading(false);
        request.setShowToast(false);
        // The tag lets dismiss and hideAnimated cancel this request later.
        request.setRequestTag(requestTag);
        request.setProductId(productId);
        // The callback adds the view only when the request reports no error and modality 3.
        request.asyncJsonRequest(new CmsRequestCallback(this, context));
    }

    public final void addPushView(Context context, CMSCouponBean bean) {
        if (PatchProxy.proxy(new Object[]{context, bean}, this, patchRedirect, false, 2751, new Class[]{Context.class, CMSCouponBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Skipped while another push is showing, or when the bean is null.
        if (context == null || showing || bean == null) {
            return;
        }
        if (context instanceof NormalActivity) {
            // Logs the coupon only when the context is a NormalActivity; the activity id is then
            // recorded for any context.
            CouponLogger.logCouponClick((NormalActivity) context, bean, false);
        }
        CmsActivityRecorder.record(context, bean.activityId);
        pushView = new CmsPushView(context);
        pushView.bindCoupon(bean);
        pushView.clickListener = listener;
        layoutParams.topMargin = topMargin;
        // Screen width minus dpToPx(5), which replaces the narrower width set in init.
        layoutParams.width = windowManager.getDefaultDisplay().getWidth() - DensityUtils.dpToPx(5.0F);
        container.addView(pushView, layoutParams);
        showing = true;
        // Shows for 7000 ms when pushShowTime is empty, otherwise for the value in seconds times
        // 1000: "5" gives 5000 ms before message 162 starts the hide.
        handler.sendEmptyMessageDelayed(162, StringUtils.isEmpty(bean.pushShowTime) ? showDuration : Long.parseLong(bean.pushShowTime) * 1000);
    }

    public final void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2752, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Removes the view immediately with no collapse, and clears the flag so a later push can
        // be added.
        if (pushView != null && showing) {
            container.removeView(pushView);
            showing = false;
        }
        if (request != null) {
            RequestQueueHolder.cancel(requestTag);
        }
        if (container != null) {
            container.removeCallbacks(hideRunnable);
        }
        // Drops the queued message 162, so the timer cannot start hideAnimated after this call.
        handler.removeCallbacksAndMessages(null);
    }

    public final void hideAnimated() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2753, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // showing stays true until the hide task runs, so a new addPushView is still refused
        // during the 400 ms collapse.
        if (pushView != null && container != null && showing) {
            pushView.collapse();
            // The 400 ms delay gives the collapse time to play before the view is removed.
            container.postDelayed(hideRunnable, 400);
        }
        if (request != null) {
            RequestQueueHolder.cancel(requestTag);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public final void setListener(CmsPushView.ActivityClickListener listener) {
        this.listener = listener;
    }

    private static final class CmsPushHandler extends Handler {
        public static ChangeQuickRedirect patchRedirect;

        private CmsPushHandler() {
        }

        @Override
        public final void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 2756, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            // Only message 162 is acted on, and it reaches the shared instance through getInstance
            // rather than through a stored reference.
            if (msg.what == 162) {
                removeCallbacksAndMessages(null);
                CmsPushManager.getInstance().hideAnimated();
            }
        }
    }
}
