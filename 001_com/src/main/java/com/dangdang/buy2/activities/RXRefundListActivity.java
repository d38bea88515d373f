/*
 * Shows the refund amount details for the order id passed in the "refund_order_id" extra, and
 * closes at once if the intent or that id is missing. initViews sets up a vertical list with
 * RXRefundAdapter, then sends a JSON request whose results go to RefundListLoadCallback.
 * showRefundTip reads the finished request and, when the returned RefundTip has a valid range,
 * appends a footer whose text has one colored, clickable span.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.RXRefundAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.RefundTip;
import com.dangdang.request.RefundInfoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import org.byteam.superadapter.ListSupportAdapter;

/**
 * 退款金额说明列表
 */

@NBSInstrumented
public class RXRefundListActivity extends NormalActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created only when refundOrderId is non-empty; showRefundTip reads its result.
     */
    RefundInfoRequest refundTipRequest;
    private RecyclerView refundRecyclerView;
    RXRefundAdapter refundAdapter;
    private String refundOrderId;

    /** 在列表底部添加退款提示*/
    void showRefundTip() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5112, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no tip in the response, no footer is added.
        RefundTip tip = refundTipRequest.getRefundTip();
        if (tip != null) {
            String text = tip.text;
            // The range must lie within the text: start in [0, length) and end at most length. For
            // a 20-character text, start 5 and end 12 mark characters 5 through 11, while an end
            // of 21 skips the footer.
            if (!CommonUtils.isEmptyString(text) && tip.start >= 0 && tip.start < text.length()
                    && tip.end <= text.length()) {
                SpannableString string = new SpannableString(text);
                // The click span and the color span share the same range; EXCLUSIVE_EXCLUSIVE
                // keeps text inserted at either edge out of them.
                string.setSpan(new RefundTipClickSpan(this, tip), tip.start, tip.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                string.setSpan(new ForegroundColorSpan(Color.parseColor(tip.color)), tip.start, tip.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                View view = View.inflate(mContext, R.layout.refund_bottom_layout, null);
                EasyTextView tipView = (EasyTextView) view.findViewById(R.id.etv_tip);
                // LinkMovementMethod lets the text view pass taps to the clickable span.
                tipView.setMovementMethod(LinkMovementMethod.getInstance());
                tipView.setTextContent(string);
                ((ListSupportAdapter) refundAdapter).addFooterView(view);
                // The footer title is made visible only when a valid tip has been added.
                view.findViewById(R.id.tv_tip_title).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5110, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rx_refund);

        Intent intent = getIntent();
        // Without an intent there is no order id, so the screen closes before any view is set up.
        if (intent != null) {
            refundOrderId = intent.getStringExtra("refund_order_id");
        } else {
            finish();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5111, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The back view closes the screen.
        findViewById(R.id.etv_back).setOnClickListener(new FinishActivityClickListener(this));
        refundRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        refundRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter is attached to the list before the request is sent.
        refundAdapter = new RXRefundAdapter(mContext);
        refundRecyclerView.setAdapter(refundAdapter);

        // An empty or missing id closes the screen instead of sending a request.
        if (!CommonUtils.isEmptyString(refundOrderId)) {
            refundTipRequest = new RefundInfoRequest(this, refundOrderId);
            // Toasts are turned off, so a failed request shows no message.
            refundTipRequest.setShowToast(false);
            refundTipRequest.asyncJsonRequest(new RefundListLoadCallback(this));
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ""+getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(""+getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(""+getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
