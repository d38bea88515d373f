/*
 * Result screen that shows a message text and two buttons, built through VerifyBaseFragment's
 * create-view order. readArguments takes the text and coupon flag from the arguments. initViews
 * shows the text and, when the flag is set, adds a red tappable coupon link after it.
 * initListeners wires both buttons, whose clicks log an event and report result code 7 (OK) or 6
 * (cancel) to the navigator.
 */
package com.dangdang.verify.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dangdang.business.R;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class BindWXSuccessFragment extends VerifyBaseFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect6;

    private Button okButton;

    private Button cancelButton;

    private String content;

    private String money;

    /**
     * This is filled from a primitive getBoolean, so it is never null once readArguments has run;
     * the unboxing in initViews depends on that order.
     */
    private Boolean isCoupon;

    @Override
    public final void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect6, false, 39372, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public final void readArguments(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect6, false, 39373, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // bundle is the fragment's arguments as passed by VerifyBaseFragment, so they must be set
        // before the view is created; a missing "content" key yields null.
        content = bundle.getString("content");
        // A missing "isCoupon" key reads as false, which leaves the text without a link.
        isCoupon = bundle.getBoolean("isCoupon");
        money = bundle.getString("money", "");
    }

    @Override
    public final void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect6, false, 39374, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        okButton = view.findViewById(R.id.btn_ok);
        cancelButton = view.findViewById(R.id.btn_cancel);
        SpannableString content1 = new SpannableString(content);
        if (isCoupon) {
            CouponLinkSpan couponLinkSpan = new CouponLinkSpan(this);
            // Example: for content "abc" the text becomes "abc 查看礼券>" with length 9, so both spans
            // cover indexes 4 to 9 and the separating space stays outside the link.
            content1 = new SpannableString(content + " 查看礼券>");
            // the last five characters form the coupon link
            content1.setSpan(couponLinkSpan, content1.length() - 5, content1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The colour span covers the same range as the link span, so exactly the link text is
            // drawn in new_red.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.new_red));
            content1.setSpan(colorSpan, content1.length() - 5, content1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ((TextView) view.findViewById(R.id.content)).setText(content1);
        ((TextView) view.findViewById(R.id.content)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    final int getLayoutId() {
        return R.layout.fragment_bind_wx_success;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect6, false, 39375, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_ok) {
            // Both buttons log under the same two event numbers and differ only in the tab text.
            AppLogger.logEvent(context, 1923, 6957, "", "", 0, "tab=查看我的消息");
            navigator.onResult(7, null);
        } else if (id == R.id.btn_cancel) {
            AppLogger.logEvent(context, 1923, 6957, "", "", 0, "tab=去逛逛");
            navigator.onResult(6, null);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
