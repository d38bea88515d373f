package com.dangdang.buy2.checkout.replacepay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.checkout.widget.ReplaceDescriptionView;
import com.dangdang.buy2.share.WeChatShareHandler;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class ReplacePayActivity extends NormalActivity implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private View backView;
    private RecyclerView recyclerView;
    private View headerView;
    ReplacePayAdapter adapter;
    TextView noticeView;
    EasyTextView priceView;
    LinearLayout timerLayout;
    TextView hourView;
    TextView minuteView;
    TextView secondView;
    TextView sendPayView;
    TextView countView;
    ReplaceDescriptionView descriptionView;

    /**
     * Parsed reply for the order; it is never assigned in this class, and showPayInfo checks it
     * for null.
     */
    ReplacePayInfo payInfo;
    String orderId;
    /**
     * When true, the next onResume leaves the screen through onBackPressed; this class only reads
     * it.
     */
    boolean shouldExit;
    /**
     * Kept so onDestroy can cancel it; showPayInfo makes a new one whenever time is left.
     */
    CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // When PatchProxy handles onCreate, the NBS create trace is still closed before returning.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10339, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // finish() does not stop this method, so the layout and the request below still run, with
        // a null order id.
        if (intent != null) {
            orderId = intent.getStringExtra("order_id");
        } else {
            finish();
        }
        setContentView(R.layout.activity_replace_pay_layout);
        backView = findViewById(R.id.etv_back);
        backView.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new ReplacePayAdapter(mContext);
        // The header must be inflated before addHeaderView, because setHeader is what assigns
        // headerView.
        setHeader();
        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter);

        // Loading starts after the adapter is attached, so the header is already in place when the
        // reply arrives.
        loadPayInfo(orderId);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    void loadPayInfo(String orderId) {
        if (PatchProxy.proxy(new Object[]{orderId}, this, changeQuickRedirect, false, 10341, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        PayForAnotherRequest request = new PayForAnotherRequest(mContext, orderId);
        // The base request shows its loading indicator and its toasts during the call.
        request.setShowLoading(true);
        request.setShowToast(true);
        request.asyncRequest(new ReplacePayInfoCallback(this, request));
    }

    private void setHeader() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10340, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflated with no parent; the adapter attaches it as the list header.
        headerView = View.inflate(mContext, R.layout.replace_pay_header_layout, null);
        noticeView = (TextView) headerView.findViewById(R.id.tv_notice);
        priceView = (EasyTextView) headerView.findViewById(R.id.etv_price);
        timerLayout = (LinearLayout) headerView.findViewById(R.id.ll_timer_layout);
        hourView = (TextView) headerView.findViewById(R.id.tv_hour);
        minuteView = (TextView)headerView.findViewById(R.id.tv_minute);
        secondView = (TextView) headerView.findViewById(R.id.tv_second);
        sendPayView = (TextView) headerView.findViewById(R.id.tv_send_pay);
        countView = (TextView) headerView.findViewById(R.id.tv_count);
        descriptionView = (ReplaceDescriptionView) headerView.findViewById(R.id.description_container);
    }

    void showPayInfo() {
        // Returns without touching any view while payInfo is null.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10342, new Class[0], Void.TYPE).isSupported || payInfo == null) {
            return;
        }
        noticeView.setText(payInfo.topTips);
        priceView.setDisplayText(payInfo.payableAmount);
        if (payInfo.isValid) {
            // The click listener is set only for a valid reply; the invalid branch clears it, so
            // the send button then does nothing.
            sendPayView.setOnClickListener(this);
            sendPayView.setBackgroundResource(R.drawable.send_replace_pay_enabled_shape);
            if (StringUtils.isEmpty(payInfo.remainingTimes)) {
                countView.setVisibility(View.GONE);
            } else {
                countView.setVisibility(View.VISIBLE);
                // E.g. remainingTimes "12" gives a five-character text, and the span from index 2
                // to length-1 is [2,4), which covers exactly the two digits.
                String text = "还剩" + payInfo.remainingTimes + "次";
                SpannableString spannable = new SpannableString(text);
                // highlight only the number between the prefix and the suffix
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF463C")), 2, text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                countView.setText(spannable);
            }
        } else {
            sendPayView.setOnClickListener(null);
            sendPayView.setBackgroundResource(R.drawable.send_replace_pay_unenabled_shape);
            // When the reply is invalid, the count view shows the reason text and its visibility
            // is left as it was.
            countView.setText(payInfo.invalidReasonTips);
        }
        // The duration is in seconds: a positive value runs a timer, zero shows 00:00:00, and a
        // negative one (an absent key gives -1) hides the timer.
        if (payInfo.remainingPayDuration > 0) {
            timerLayout.setVisibility(View.VISIBLE);
            // Seconds to milliseconds, e.g. 90 becomes 90000.
            countDownTimer = new ReplacePayCountDownTimer(this, payInfo.remainingPayDuration * 1000);
            countDownTimer.start();
        } else if (payInfo.remainingPayDuration == 0) {
            timerLayout.setVisibility(View.VISIBLE);
            hourView.setText("00");
            minuteView.setText("00");
            secondView.setText("00");
        } else {
            timerLayout.setVisibility(View.GONE);
        }
        descriptionView.setDescriptions(payInfo.descriptions);
        adapter.replaceAll(payInfo.products);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10343, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Back button: open the order list and close this screen, the same as onBackPressed.
        if (v == backView) {
            UrlDispatcher.getInstance().resolveAction(mContext, "myorder://").execute();
            finish();
        } else if (v == sendPayView) {
            // Without WeChat installed, a toast is shown and no request is sent; the tracking
            // calls still run before returning.
            if (!WeChatShareHandler.isWeChatInstalled(mContext)) {
                ToastManager.showToast("请安装微信");
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            SendReplacePayRequest request = new SendReplacePayRequest(mContext, orderId);
            request.setShowLoading(true);
            request.setShowToast(true);
            request.asyncRequest(new SendReplacePayCallback(this, request));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10344, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // Checked after super.onResume, so the screen leaves for the order list as soon as it
        // returns to the front with shouldExit set.
        if (shouldExit) {
            onBackPressed();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

	/**
	 * Shows the remaining time split into hours, minutes and seconds, each passed through
	 * StringUtils.toTwoDigits.
	 */
	public final void updateCountdown(long millis) {
		if (PatchProxy.proxy(new Object[]{new Long(millis)}, this, changeQuickRedirect, false, 10345, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Integer division truncates toward zero: 3725000 ms gives 3725 s, hour 1, remainder 125,
		// minute 2, second 5. Values from -999 to 999 ms all give 0 s and show zeros; only below
		// that is the update skipped.
		long seconds = millis / 1000L;
		if (seconds >= 0L) {
			int hour = (int) (seconds / 3600L);
			// Seconds left within the current hour, split next into minutes and seconds.
			int minutes = (int) (seconds % 3600L);
			int minute = minutes / 60;
			int second = minutes % 60;
			hourView.setText(StringUtils.toTwoDigits(hour));
			minuteView.setText(StringUtils.toTwoDigits(minute));
			secondView.setText(StringUtils.toTwoDigits(second));
		}
	}

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10346, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both the system back key and the header back button route to the order list rather than
        // to the previous screen.
        UrlDispatcher.getInstance().resolveAction(mContext, "myorder://").execute();
        finish();
    }

	/**
	 * NBS injection code start here
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
    @Override
    public void onDestroy() {
        // Stops the countdown so it no longer writes into this screen's views after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
