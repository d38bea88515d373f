/*
 * Floating icon for a time-limited coupon: bindCoupon stores the coupon, writes a description with
 * the amount highlighted and, unless coupon.isNewCustFree() is true, starts a countdown from the
 * coupon's remaining seconds. FloatingCouponTimerListener hides the icon when that countdown ends.
 * The listener is installed at construction and again on attach, and cleared on detach. A click
 * opens the coupon's couponAppUrl with a model_name parameter, and does nothing until bindCoupon
 * has stored a coupon.
 */
package com.dangdang.buy2.coupon.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.business.product.R;
import com.dangdang.buy2.coupon.model.CouponDetail;
import com.dangdang.buy2.widget.CountDownTimerView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

//限时礼券悬浮icon
@NBSInstrumented
public class FloatingCouponIcon extends FrameLayout implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private TextView descText;
    private CountDownTimerView timerView;
    /**
     * Last bound coupon; null until bindCoupon runs, and onClick skips dispatch while it is null.
     */
    private CouponDetail coupon;


    /**
     * Both shorter constructors chain to the three-argument one, so setup runs once.
     */
    public FloatingCouponIcon(@NonNull Context context) {
        this(context, null);
    }

    public FloatingCouponIcon(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public FloatingCouponIcon(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation, lookups, timer listener and click listener all sit inside the patch check, so
        // a patched constructor leaves descText and timerView null.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12161, new Class[0], Void.TYPE).isSupported) {
            inflate(getContext(), R.layout.floating_coupon_icon_view, this);
            descText = findViewById(R.id.floating_coupon_desc_tv);
            timerView = findViewById(R.id.floating_coupon_timer_view);
            timerView.setListener(new FloatingCouponTimerListener(this));
            setOnClickListener(this);
        }
    }

    public final void bindCoupon(CouponDetail coupon) {
        if (PatchProxy.proxy(new Object[]{coupon}, this, patchRedirect, false, 12163, new Class[]{CouponDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        this.coupon = coupon;
        descText.setText(getDesc(coupon));
        if (coupon.isNewCustFree()) {
            ViewUtils.hide(timerView);
        } else {
            //剩余秒数转为毫秒
            timerView.startCountDown(coupon.addedLeftSec * 1000L);
            ViewUtils.show(timerView);
        }
        // The icon shows itself on every bind, whatever its earlier visibility.
        ViewUtils.show(this);
    }

    private SpannableStringBuilder getDesc(CouponDetail coupon) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{coupon}, this, patchRedirect, false, 12164, new Class[]{CouponDetail.class}, SpannableStringBuilder.class);
        if (result.isSupported) {
            return (SpannableStringBuilder) result.result;
        }
        // With faceValueTipsDesc "X" and face_value "10", before is "X " (length 2), so green
        // "10元" spans indexes 2 to 5 and only that part gets the highlight color.
        String before = coupon.faceValueTipsDesc + " ";
        String green = coupon.face_value + "元";
        SpannableStringBuilder sb = new SpannableStringBuilder(before);
        sb.append(green);
        if (coupon.isNewCustFree()) {
            sb.append("  ");
        } else {
            // Countdown mode ends the text with "，仅剩 " ahead of the timer; the free mode ends with
            // two spaces instead.
            sb.append("，仅剩 ");
        }

        int start = before.length();
        int end = start + green.length();
        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#EA0D0F")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timerView != null) {
            timerView.setListener(new FloatingCouponTimerListener(this));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12166, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        // Clearing the listener stops a timer that finishes later from hiding this detached view.
        if (timerView != null) {
            timerView.setListener(null);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12165, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (coupon != null) {
            UrlDispatcher.getInstance().resolveAction(getContext(), coupon.couponAppUrl)
                    .addParams("model_name=限时礼券悬浮icon")
                    .dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
