/*
 * Detail screen for a book delivery code passed in the launching intent under "DDBOOKCODE".
 * initView uses the entity's status string to decide whether an activation button is shown. If an
 * entity exists, it builds a header with a coloured background and the animated remaining balance,
 * placed above a list filled by CouponDetailAdapter. onActivityResult closes the screen when
 * request code 1 comes back with RESULT_OK. The other overrides wrap the superclass lifecycle
 * calls with monitoring hooks.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.adapter.CouponDetailAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.NumberTextView;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.model.BookDeliveryCodeEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 提货码详情
 */
@NBSInstrumented
public class BookDeliveryCodeDetailActivity extends NormalActivity {
    /**
     * Hot-patch redirect; when PatchProxy reports a call as supported, the patched method returns
     * before its own body runs.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Entity read once in initView; when it is null, no header or adapter is set and the
     * activation button stays hidden.
     */
    BookDeliveryCodeEntity deliveryCode;
    private View headerView;
    private NumberTextView balanceView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        Class[] clsArr = new Class[]{Bundle.class};
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3567, clsArr, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, which looks up views by id.
        setContentView(R.layout.activity_book_code_detail);
        setTitleInfo("提货码详情");
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3568, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The extra is cast directly to BookDeliveryCodeEntity, so the launching intent has to put
        // that type under this key.
        deliveryCode = (BookDeliveryCodeEntity) getIntent().getExtras().get("DDBOOKCODE");

        Button couponActivation = (Button) findViewById(R.id.coupon_detail_activation);
        // Only the status "未绑定" (unbound) shows the activation button; the constant is compared
        // first, so a null status just yields false.
        if (deliveryCode != null && "未绑定".equals(deliveryCode.status)) {
            couponActivation.setVisibility(View.VISIBLE);
            // The listener receives this activity, and the button is wired only when it is
            // visible.
            couponActivation.setOnClickListener(new OpenActivationClickListener(this));
        } else {
            couponActivation.setVisibility(View.GONE);
        }

        ListView couponDetailLv = (ListView) findViewById(R.id.coupon_detail_listview);

        if (deliveryCode != null) {
            CouponDetailAdapter couponDetailAdapter = new CouponDetailAdapter(this, deliveryCode);
            // Header is inflated without a parent because the ListView below takes it as a header
            // view.
            headerView = View.inflate(mContext, R.layout.header_gift_card_detail, null);
            TextView balanceTitle=(TextView)headerView.findViewById(R.id.tv_balance_title);
			// The shared gift-card header layout is reused, so its balance title is relabelled for
			// delivery codes.
			balanceTitle.setText("提货码余额：(元)");
            // Statuses "可用" (usable) and "未绑定" get the yellow gradient; every other status, null
            // included, gets the grey one.
            if ("可用".equals(deliveryCode.status) || "未绑定".equals(deliveryCode.status)) {
                headerView.setBackgroundResource(R.drawable.gradient_bg_yellow_rectangle);
            } else {
                headerView.setBackgroundResource(R.drawable.gradient_bg_grey_rectangle);
            }
            balanceView = (NumberTextView) headerView.findViewById(R.id.tv_balance);
            // remainValue is turned into text by string concatenation, then formatted by
            // NumberParser.formatAmount and shown with the animated number view.
            balanceView.setNumberAnimated(NumberParser.formatAmount(TextUtils.isEmpty("" + deliveryCode.remainValue) ? "0.00" : "" + deliveryCode.remainValue));
            // The header is added before setAdapter, the order ListView requires for headers on
            // older platform versions.
            couponDetailLv.addHeaderView(headerView);
            couponDetailLv.setAdapter(couponDetailAdapter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        Class[] clsArr = new Class[]{Integer.TYPE, Integer.TYPE, Intent.class};
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 3569, clsArr, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK closes this screen; other results only reach the
        // superclass.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events are reported to the monitoring agent and then handled normally by the
        // superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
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
