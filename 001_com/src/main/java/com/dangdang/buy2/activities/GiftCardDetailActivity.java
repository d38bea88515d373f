/*
 * Displays one gift card passed in the intent under the key DDMONEY: a header with the animated
 * remaining balance, coloured by status and scope, sits above a list filled by
 * GiftCardDetailAdapter. An activate button appears only when the card's status is the
 * not-activated value, and its click goes to GiftCardDetailActivationClickListener. When a result
 * for request code 1234 comes back with RESULT_OK, the page closes. initView must run before
 * setListener, which uses the button that initView finds.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.dangdang.adapter.GiftCardDetailAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.NumberTextView;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.model.GiftCardEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class GiftCardDetailActivity extends NormalActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View headerView;
    private Button activateButton;
    private NumberTextView balanceView;
    /**
     * Null when the intent has no DDMONEY extra; the button then stays hidden and neither the
     * header nor the adapter is attached.
     */
    GiftCardEntity.DdmoneyListBean giftCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3369, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_card_detail);
        setTitleInfo(getString(R.string.ddmoney_detail));
        initView();
        setListener();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 3372, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result code leaves the page open.
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            finish();
        }
    }

    private void initView() {//UI
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3371, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        giftCard = getIntent().getExtras().get("DDMONEY") == null ? null : (GiftCardEntity.DdmoneyListBean) getIntent().getExtras().get("DDMONEY");
        activateButton = (Button) findViewById(R.id.coupon_detail_activation);
        // The button is visible only for the status "未激活" (not activated); a null card also hides
        // it.
        if (giftCard != null && "未激活".equals(giftCard.getStatus())){
            activateButton.setVisibility(View.VISIBLE);
        }else {
            activateButton.setVisibility(View.GONE);
        }

        findViewById(R.id.coupon_detail_tishi);

        ListView coupon_list = (ListView) findViewById(R.id.coupon_detail_listview);

        if (giftCard != null) {
            GiftCardDetailAdapter adapter = new GiftCardDetailAdapter(this, giftCard);

            headerView = View.inflate(mContext, R.layout.header_gift_card_detail, null);

            // Usable and not-yet-activated cards get a red header when scope_type is 0 and a
            // yellow one for any other scope; every other status uses grey.
            if ("可用".equals(giftCard.getStatus()) || "未激活".equals(giftCard.getStatus())) {
                if (giftCard.getScope_type() == 0) {
                    headerView.setBackgroundResource(R.drawable.gradient_bg_red_rectangle);
                } else {
                    headerView.setBackgroundResource(R.drawable.gradient_bg_yellow_rectangle);
                }
            } else {
                headerView.setBackgroundResource(R.drawable.gradient_bg_grey_rectangle);
            }

            balanceView = (NumberTextView) headerView.findViewById(R.id.tv_balance);


            // An empty balance string is shown as 0.00; NumberParser turns the text into the float
            // that the view animates.
            balanceView.setNumberAnimated(NumberParser.toFloat(TextUtils.isEmpty(giftCard.getRemainValueNoSign())?"0.00":giftCard.getRemainValueNoSign()));


            // The header is added before setAdapter, which older ListView versions require, and it
            // scrolls as the list's first row.
            coupon_list.addHeaderView(headerView);
            coupon_list.setAdapter(adapter);
        }

    }


    private void setListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3370, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Runs after initView, so activateButton is already set even when it is hidden.
        this.activateButton.setOnClickListener(new GiftCardDetailActivationClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This and the lifecycle overrides below only wrap the superclass call with
        // instrumentation begin/end markers.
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
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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
}
