/*
 * Shows the user's credit balance with an animated number and, when the server supplies one, a
 * lottery banner image. onCreate builds the views in a default state (balance 0, ordinary unit,
 * placeholder banner) and then starts an async credit request. The request's callback is expected
 * to pass the result to showCreditInfo, which picks the number format and unit label and switches
 * between the banner and the placeholder. Tapping the error layout sends the request again.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.NumberTextView;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CreditInfo;
import com.dangdang.request.CreditInfoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * <p>
 * 我的积分
 */
@NBSInstrumented
public class MyCreditActivity extends NormalActivity {
    public static ChangeQuickRedirect patchRedirect;
    NumberTextView creditNumberView;
    View unitYiView, unitView;
    ImageView lotteryImage, lotteryEmptyImage;
    CreditInfoRequest creditRequest;
    /**
     * Start empty so the banner stays hidden until a response sets both values.
     */
    String imageUrl = "", lotteryUrl = "";
    Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState},
                this, patchRedirect, false, 3845,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dd_my_credit);
        setPageId(1861);
        initView();
        loadCreditInfo();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3846,
                new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3848,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // White title on a transparent bar with a matching back icon and no divider, so the header
        // sits over the screen's own background.
        setTitleInfo(getString(R.string.my_credit))
                .setTextColor(getResources().getColor(R.color.white));
        setTitleBackground(R.color.transparent);
        setBackImage(R.drawable.ic_gift_card_back);
        hideTitleDivider();
        creditNumberView = (NumberTextView) findViewById(R.id.credit_number);
        // Starts the counter at 0, so showCreditInfo animates from zero up to the real balance.
        creditNumberView.setNumberAnimated(0f);
        unitView = findViewById(R.id.credit_number_unit);
        unitView.setVisibility(View.VISIBLE);
        unitYiView = findViewById(R.id.credit_number_unit_yi);
        unitYiView.setVisibility(View.GONE);
        lotteryImage = (ImageView) findViewById(R.id.img_lottery);
        lotteryEmptyImage = (ImageView) findViewById(R.id.img_lottery_empty);
        lotteryImage.setVisibility(View.GONE);
        lotteryEmptyImage.setVisibility(View.VISIBLE);
        // Each click listener gets this activity, so the handlers can act on its state and
        // context.
        lotteryImage.setOnClickListener(new MyCreditProfileClickListener(this));
        findViewById(R.id.tv_spend_credit).setOnClickListener(new MyCreditCartClickListener(this));
        findViewById(R.id.tv_credit_link).setOnClickListener(new MyCreditCmsClickListener(this));
    }

    @Override
    public void setTitleOperate(TitleOperateSide operateSide) {
    }

    private void loadCreditInfo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3849,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A new request is built on each load, including retries from the error layout, and it
        // shows a loading indicator while it runs.
        creditRequest = new CreditInfoRequest(MyCreditActivity.this);
        creditRequest.setShowLoading(true);
        creditRequest.asyncRequest(
                new MyCreditCallback(this),
                false);
    }

    /**
     * 显示积分数量和抽奖入口
     */
    void showCreditInfo(CreditInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, patchRedirect, false, 3847,
                new Class[]{CreditInfo.class}, Void.TYPE).isSupported || info == null) {
            return;
        }
        // current_credit arrives as a string; Integer.parseInt throws NumberFormatException for
        // text that is not a decimal int.
        int credit = Integer.parseInt(info.current_credit);
        // 一亿及以上以“亿”为单位显示
        if (credit >= 100000000) {
            creditNumberView.setIntegerMode(false);
            creditNumberView.setNumberAnimated(credit / 1E08F);
            unitView.setVisibility(View.GONE);
            unitYiView.setVisibility(View.VISIBLE);
        } else {
            creditNumberView.setIntegerMode(true);
            creditNumberView.setNumberAnimated(credit);
            unitView.setVisibility(View.VISIBLE);
            unitYiView.setVisibility(View.GONE);
        }
        lotteryUrl = info.lottery_url;
        imageUrl = info.img_url;
        // The banner is shown only when both the target URL and the image URL are non-empty;
        // otherwise the placeholder comes back, which also undoes a banner from an earlier load.
        if (!TextUtils.isEmpty(lotteryUrl) && !TextUtils.isEmpty(imageUrl)) {
            lotteryEmptyImage.setVisibility(View.GONE);
            lotteryImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(mContext, imageUrl, lotteryImage);
            return;
        }
        lotteryImage.setVisibility(View.GONE);
        lotteryEmptyImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3850,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Retries the same load used in onCreate.
        loadCreditInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the instrumentation agent before the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // The instrumentation agent is told about the start before the base class runs; onStop
        // reports the stop the same way.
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
