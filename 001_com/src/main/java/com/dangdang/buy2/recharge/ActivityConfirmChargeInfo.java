/*
 * Shows a confirmation view for a recharge whose price info arrives as the RechargePriceInfo
 * intent extra, and remembers its real number as the last charge number. requestPrice and
 * requestOrder each start an asynchronous request whose reply goes to a callback object bound to
 * this activity. handleOrderResult then handles a made order with a positive price by registering
 * a close trigger under this class name and starting the pay center. A made order with a zero or
 * negative price instead opens the order list and finishes this screen.
 */
package com.dangdang.buy2.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.OrderListActivity;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.paycenter.DDPayCenterActivity;
import com.dangdang.buy2.paycenter.PayUrlBuilder;
import com.dangdang.buy2.widget.AffirmChargeInfoView;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.helper.DDApplication;
import com.dangdang.model.RechargeOrder;
import com.dangdang.model.RechargePriceInfo;
import com.dangdang.request.CustCashRechargeRequest;
import com.dangdang.request.RechargeMakeOrderRequest;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@Deprecated
@NBSInstrumented
public class ActivityConfirmChargeInfo extends NormalActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    AffirmChargeInfoView chargeInfoView = null;
    CustCashRechargeRequest priceRequest = null;
    RechargeMakeOrderRequest orderRequest = null;
    /**
     * Created with the activity itself, so the handler is bound to this instance for its whole
     * life.
     */
    Handler handler = new ConfirmChargeHandler(this);
    private final int payErrorCode = -1000011;
    private final int orderErrorCode = -1000012;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18592, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affirm_charge_info);
        setTitleInfo(getString(R.string.str_chargeinfo));
        LinearLayout layoutLinearLayout = (LinearLayout) findViewById(R.id.normal_content_layout_);
        this.chargeInfoView = new AffirmChargeInfoView(this);
        layoutLinearLayout.addView(this.chargeInfoView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The extras binding has its own patch point, so a patch can replace just this step while
        // the rest of onCreate still runs.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18593, new Class[0], Void.TYPE).isSupported) {
            Bundle bundle = getIntent().getExtras();
            // With no extras or no price info, the view stays unbound and nothing is stored;
            // otherwise the view is filled and the number is saved to preferences before the user
            // acts.
            if (bundle != null) {
                RechargePriceInfo priceInfo = (RechargePriceInfo) bundle.getSerializable("RechargePriceInfo");
                if (priceInfo != null) {
                    this.chargeInfoView.bindInfo(priceInfo);
                    AppPreferences.setLastChargeNo(this, priceInfo.info.realNum);
                }
            }
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public final void requestPrice(RechargePriceInfo priceInfo) {
        if (!PatchProxy.proxy(new Object[]{priceInfo}, this, changeQuickRedirect, false, 18594, new Class[]{RechargePriceInfo.class}, Void.TYPE).isSupported) {
            // Each call makes a new request and replaces priceRequest, so only the latest one
            // stays referenced; the reply goes to a fresh ConfirmPriceCallback.
            this.priceRequest = new CustCashRechargeRequest(this);
            this.priceRequest.setRechargePriceInfo(priceInfo);
            this.priceRequest.setFinishEnable(false);
            this.priceRequest.setShowLoading(true);
            this.priceRequest.setShowToast(true);
            this.priceRequest.asyncRequest(new ConfirmPriceCallback(this), false);
        }
    }

    public final void requestOrder(RechargePriceInfo priceInfo) {
        if (!PatchProxy.proxy(new Object[]{priceInfo}, this, changeQuickRedirect, false, 18595, new Class[]{RechargePriceInfo.class}, Void.TYPE).isSupported) {
            // Like requestPrice, each call replaces orderRequest; this one is sent as a POST, and
            // its reply goes to a ConfirmStockCallback.
            this.orderRequest = new RechargeMakeOrderRequest(this);
            this.orderRequest.setPriceInfo(priceInfo);
            this.orderRequest.setRequestPost(true);
            this.orderRequest.asyncRequest(new ConfirmStockCallback(this), false);
        }
    }

    /**
     * A made order with a positive price goes to the pay center; otherwise the order list is opened.
     */
    void handleOrderResult(RechargeOrder order) {
        if (PatchProxy.proxy(new Object[]{order}, this, changeQuickRedirect, false, 18596, new Class[]{RechargeOrder.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing happens when the order was not made or its price is empty, so the screen stays
        // open. Example: price "12.50" parses to 12.5, which is above zero, so the pay center
        // opens; "0" fails the test and the order list opens. Float.valueOf throws
        // NumberFormatException for text that is not a number.
        if (order.isMakeOrder()) {
            String orderPrice = order.getOrderPrice();
            if (!TextUtils.isEmpty(orderPrice)) {
                if (Float.valueOf(orderPrice) > 0.0F) {
                    Intent intent = new Intent(this, DDPayCenterActivity.class);
                    intent.putExtra("pay_center_flag", PayUrlBuilder.formatRechargeOrder(order));
                    // The finish flag carries this class name, the same key the close trigger is
                    // registered under just before the pay center is started.
                    intent.putExtra("pay_center_finish_flag", ActivityConfirmChargeInfo.class.getName());
                    intent.putExtra("pay_center_type", 1);
                    DDApplication.getInstance().registerTrigger(ActivityConfirmChargeInfo.class.getName(), new ConfirmCloseListener(this));
                    PayUrlBuilder.startPayCenter(this, intent);
                    // Returning here keeps an order sent to the pay center from also opening the
                    // order list.
                    return;
                }
                openOrderList();
            }
        }
    }

    private void openOrderList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18597, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The bundle marks this screen as the source under the FROM_WHERE key.
        Bundle bundle = new Bundle();
        bundle.putString("FROM_WHERE", "ActivityConfirmChargeInfo");
        Intent intent = new Intent(this, OrderListActivity.class);
        intent.putExtras(bundle);
        UrlRouter.start(this, intent);
        // Finishing after the start removes this confirmation from the back stack, so going back
        // from the order list does not return here.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide side) {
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
