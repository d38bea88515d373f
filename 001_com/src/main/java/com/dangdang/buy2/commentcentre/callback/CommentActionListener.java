/*
 * Routes clicks on a comment success page to URL actions and requests that page's data. onClick
 * drops clicks that come less than 400 ms apart, then dispatches by the view's tag. Untagged views
 * and ImageViews use a secondary tag, and Integer tags 1 to 4 open the URL stored under tag key
 * Integer.MIN_VALUE. submitComment sends an OrderSuccessPageRequest whose CommentSubmitCallback
 * reports through the listener field. isInvalid gates both paths, so setListener must be called
 * first, and clearListener stops any pending reply from being delivered.
 */
package com.dangdang.buy2.commentcentre.callback;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.commentcentre.request.OrderSuccessPageRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CommentActionListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Read directly by CommentSubmitCallback, so it is package-private; while it is null,
     * isInvalid returns true and nothing is dispatched.
     */
    CommentSucceedCallback listener;
    /**
     * Time of the last accepted click in ms; it starts at 0, so the first click always passes the
     * 400 ms check.
     */
    private long lastClickTime;

    public CommentActionListener(Context context) {
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11659, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Ignore repeated clicks within 400 ms
        boolean isFastClick = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11663, new Class[0], Boolean.TYPE);
        if (!result.isSupported) {
            // Example: with the last accepted click at 1000, a click at 1300 gives 300 and is
            // dropped without moving lastClickTime; a click at 1450 gives 450, passes and becomes
            // the new mark. A duration of exactly 0 passes, and Math.abs still measures a clock
            // that stepped backwards.
            long now = System.currentTimeMillis();
            long duration = Math.abs(now - this.lastClickTime);
            if (0 < duration && duration < 400) {
                isFastClick = true;
            } else {
                this.lastClickTime = now;
            }
        } else {
            isFastClick = ((Boolean) result.result).booleanValue();
        }
        if (isFastClick) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else if (isInvalid()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else if (v.getTag() == null || (v instanceof ImageView)) {
            if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11662, new Class[]{View.class}, Void.TYPE).isSupported && v.getTag(R.id.tag_magic_img_carry) != null) {
                Object magic_code = v.getTag(R.id.tag_magic_img_carry);
                if ((magic_code instanceof Integer) && ((Integer) magic_code).intValue() == 1) {
                    UrlDispatcher.getInstance().resolveAction(this.context, (String) v.getTag(Integer.MIN_VALUE)).execute();
                }
            }
            // Every exit path calls onClickEventExit and trackViewOnClick, so each enter call is
            // matched; any new return path needs both calls.
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else if (isInvalid()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            Object obj = v.getTag();
            if (obj == null) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Integer tags 1 to 4 share one action; other values and non-Integer tags do nothing
            // beyond the tracking calls.
            if (obj instanceof Integer) {
                switch (((Integer) obj).intValue()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        UrlDispatcher.getInstance().resolveAction(this.context, (String) v.getTag(Integer.MIN_VALUE)).execute();
                        break;
                }
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public final void setListener(CommentSucceedCallback callback) {
        this.listener = callback;
    }

    /**
     * Builds an OrderSuccessPageRequest with a loading indicator and sends it asynchronously;
     * CommentSubmitCallback handles the result and checks isInvalid again before it uses the
     * listener.
     */
    public final void submitComment(final String productId, final String orderId, final String shopId, final String productName) {
        if (!PatchProxy.proxy(new Object[]{productId, orderId, shopId, productName}, this, changeQuickRedirect, false, 11660, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported && !isInvalid()) {
            OrderSuccessPageRequest request = new OrderSuccessPageRequest(this.context, productId, orderId, shopId, productName);
            request.setShowLoading(true);
            request.asyncJsonRequest(new CommentSubmitCallback(this, request));
        }
    }

    /**
     * True when the context is null, is a finishing Activity, or no listener is set; callers skip
     * their work in that case, which also guards the listener dereference in
     * CommentSubmitCallback.
     */
    final boolean isInvalid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11661, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (this.context == null) {
            return true;
        }
        if ((this.context instanceof Activity) && ((Activity) this.context).isFinishing()) {
            return true;
        }
        if (this.listener == null) {
            return true;
        }
        return false;
    }

    /**
     * After this call isInvalid returns true, so later clicks and any reply still in flight are
     * ignored.
     */
    public final void clearListener() {
        this.listener = null;
    }
}
