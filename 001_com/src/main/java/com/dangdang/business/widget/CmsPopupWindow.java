/*
 * Shows a coupon image in a transparent, non-focusable popup with a close button, and closes it by
 * itself five seconds after it is shown. The constructor inflates the layout, finds both image
 * views, wires their click listeners, sizes the window and creates the handler. bindCoupon stores
 * the bean that the image click listener later reads, so it should run before the image can be
 * tapped. showAtLocation queues message 161, and the handler answers it by calling dismiss.
 * dismiss clears every queued message, so a manual close also cancels the timer.
 */
package com.dangdang.business.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dangdang.business.R;
import com.dangdang.business.model.CMSCouponBean;
import com.dangdang.business.util.StatusBarUtils2;
import com.dangdang.utils.DensityUtils;
import com.dangdang.helper.DDApplication;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

/**
 * 弹窗
 */
public final class CmsPopupWindow extends PopupWindow {
    private View contentView;
    /**
     * Package-private so the image click listener can read activityType, linkUrl, activityId and
     * crowdId; stays null until bindCoupon receives a non-null bean.
     */
    CMSCouponBean couponBean;
    private Context context;
    private ImageView imageView;
    private ImageView closeView;
    /**
     * Receives image taps; while it is null, taps on the image do nothing.
     */
    public PopupActionListener listener;
    private Handler handler;
    public static ChangeQuickRedirect patchRedirect;

    public interface PopupActionListener {

        void onLinkClicked(String linkUrl);

        void onActivityClicked(String activityId, String crowdId);
    }

    public CmsPopupWindow(Context context) {
        this.context = context;
        contentView = View.inflate(context, R.layout.v_cms_sc, null);
        initView(contentView);
        initEvent();
        // screen width in pixels
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, StatusBarUtils2.patchRedirect, true, 2507, new Class[0], Integer.TYPE);
        // If the patch proxy supports the call above, its integer is used as the screen width;
        // otherwise the width comes from the application's display metrics. The popup is that
        // width minus dpToPx(82): on a 1080-pixel screen where dpToPx(82) gives 246, the popup is
        // 834 pixels wide.
        setWidth((result.isSupported ? ((Integer) result.result).intValue()
                : DDApplication.getInstance().getResources().getDisplayMetrics().widthPixels)
                - DensityUtils.dpToPx(82.0F));
        setHeight(DensityUtils.dpToPx(54.0F));
        setContentView(contentView);
        // Not focusable and not outside-touchable, so the window underneath keeps focus and a
        // touch outside does not close the popup.
        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.BottomDialogAnimation);
        // The no-argument Handler constructor binds to the calling thread's Looper, so the popup
        // must be built on a thread that has one.
        if (handler == null) {
            handler = new DismissHandler(this);
        }
    }

    private void initView(View contentView) {
        // If a patch takes over this method, the method returns without running the body below;
        // the same check opens each patched method here.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2757, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        imageView = (ImageView) contentView.findViewById(R.id.iv_cms_sc);
        closeView = (ImageView) contentView.findViewById(R.id.iv_close_cms);
    }

    private void initEvent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2759, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        imageView.setOnClickListener(new PopupImageClickListener(this));
        closeView.setOnClickListener(new PopupCloseClickListener(this));
    }

    public final void bindCoupon(CMSCouponBean couponBean) {
        if (PatchProxy.proxy(new Object[]{couponBean}, this, patchRedirect, false, 2758, new Class[]{CMSCouponBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null bean is ignored, and the previously bound bean, if any, stays in place.
        if (couponBean == null) return;
        this.couponBean = couponBean;
        ImageLoader.getInstance().loadWithSize(context, this.couponBean.imgUrl, imageView, 8);
    }

    @Override
    public final void showAtLocation(View parent, int gravity, int x, int y) {
        if (PatchProxy.proxy(new Object[]{parent, Integer.valueOf(gravity), Integer.valueOf(x), Integer.valueOf(y)}, this, patchRedirect, false, 2760, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.showAtLocation(parent, gravity, x, y);
        // Queue the auto-close for 5000 ms after the window appears.
        handler.sendEmptyMessageDelayed(161, 5000);
    }

    @Override
    public final void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2761, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.dismiss();
        // Clearing all messages makes a manual close cancel the pending auto-close, and it leaves
        // nothing queued after the handler's own dismiss.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private static final class DismissHandler extends Handler {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * Holds the popup weakly, so a queued message does not keep it reachable; if the popup has
         * been collected, message 161 is dropped with no action.
         */
        private WeakReference<CmsPopupWindow> ownerRef;

        public DismissHandler(CmsPopupWindow ownerRef) {
            this.ownerRef = new WeakReference<>(ownerRef);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 2764, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            CmsPopupWindow owner = ownerRef.get();
            // Only message 161 is acted on; any other what value is ignored.
            if (msg.what == 161) {
                removeCallbacksAndMessages(null);
                if (owner != null) {
                    owner.dismiss();
                }
            }
        }
    }
}
