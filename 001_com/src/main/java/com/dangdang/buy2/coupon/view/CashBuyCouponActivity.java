/*
 * Shows a coupon bundle bought with cash and drives it through a CouponPresenter. onCreate binds
 * the views, reads the "id" extra and hands it to the presenter, then loadCoupons either shows an
 * offline error or asks the presenter to load. The presenter answers through showDetail, which
 * turns the detail into list records and picks one of two bottom bars, or through showMessage,
 * which shows the error panel. The buy buttons, the error button and returns for request codes 16
 * and 4132 feed back into the presenter.
 */
package com.dangdang.buy2.coupon.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.coupon.CouponContract;
import com.dangdang.buy2.coupon.model.CouponDetail;
import com.dangdang.buy2.coupon.model.CouponRecord;
import com.dangdang.buy2.coupon.presenter.CouponPresenter;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 现金购券包页面
 */

@NBSInstrumented
public class CashBuyCouponActivity extends NormalActivity implements View.OnClickListener, CouponContract.CouponDetailView {
    public static ChangeQuickRedirect patchRedirect;
    private EasyTextView etvBack;
    private RecyclerView rvCoupons;
    private TextView tvBuyLimit, tvBuy, tvBuyLimitBit, tvBuyBit, tvErrorMessage, tvGetMoreCoupon;
    private View llBottom, llBottomBit, llError;
    /**
     * Created in onCreate with this activity as its view. Load, buy, retry and reset requests all
     * go through it.
     */
    private CouponContract.CouponListView presenter;
    /**
     * Holds the "id" intent extra, which is null when the extra is absent. It is passed to
     * presenter.setTitle.
     */
    private String couponId;
    /**
     * Rows handed to the adapter. showDetail clears the list first, so a repeated load replaces
     * the rows instead of appending to them.
     */
    private List<CouponRecord> coupons = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check so that the early return still ends it with
        // activityCreateEndIns.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 10012, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_buy_coupon);
        // The views must be bound before loadCoupons, because its offline branch writes to
        // llError, tvErrorMessage and tvGetMoreCoupon.
        initView();
        couponId = getIntent().getStringExtra("id");
        presenter = new CouponPresenter(this);
        presenter.setModel(this);
        presenter.setTitle(couponId);
        loadCoupons();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Loads only when the network is up. Otherwise it shows the error panel, relabels the panel's
     * button so a tap calls this method again, and shows a one-second centered toast.
     */
    private void loadCoupons(){
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10013, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(CashBuyCouponActivity.this)) {
            ViewUtils.show(llError);
            tvErrorMessage.setText("当前网络不可用，请检查网络后重试");
            tvGetMoreCoupon.setText("刷新");
            ToastManager.getInstance(this).showWithGravity("网络不可用", 1000, Gravity.CENTER);
            return;
        }
        presenter.onLoadStart();
    }

    /**
     * Binds every view and sends clicks on back, both buy buttons and the error button to onClick.
     */
    private void initView(){
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10014, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        etvBack = (EasyTextView) findViewById(R.id.etv_back);
        rvCoupons = (RecyclerView) findViewById(R.id.rv_coupons);
        tvBuyLimit = (TextView) findViewById(R.id.tv_buy_limit);
        tvBuy = (TextView) findViewById(R.id.tv_buy);
        llBottom = findViewById(R.id.ll_bottom);
        tvBuyLimitBit = (TextView) findViewById(R.id.tv_buy_limit_bit);
        tvBuyBit = (TextView) findViewById(R.id.tv_buy_bit);
        llBottomBit = findViewById(R.id.ll_bottom_bit);
        tvErrorMessage = (TextView) findViewById(R.id.tv_error_message);
        llError = findViewById(R.id.ll_error);
        tvGetMoreCoupon = (TextView) findViewById(R.id.tv_get_more_coupon);
        etvBack.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        tvBuyBit.setOnClickListener(this);
        tvGetMoreCoupon.setOnClickListener(this);
    }

    /**
     * Presenter callback with the loaded data. Each item becomes a record with index 1, and a
     * non-empty label adds one record with index 2 that carries the item count. For example, 3
     * items and a label give 4 records and the fixed bottom bar, while 2 items and no label give 2
     * records and the inline bar.
     */
    @Override
    public final void showDetail(CouponDetail detail) {
        if (PatchProxy.proxy(new Object[]{detail}, this, patchRedirect, false, 10015, new Class[]{CouponDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.hide(llError);
        coupons.clear();
        // When items is null or empty, neither bar's visibility is changed, so both keep their
        // layout defaults.
        if(detail.items != null && detail.items.size() > 0 ){
            for(CouponDetail.CouponItemInfo item : detail.items){
                CouponRecord couponRecord = new CouponRecord();
                couponRecord.index = 1;//券条目
                couponRecord.coupon = item;
                coupons.add(couponRecord);
            }
            // The cast holds only while rvCoupons sits directly in a RelativeLayout. The ABOVE
            // rule stops the list at ll_bottom.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rvCoupons.getLayoutParams();
            // With more than two items, the list fills the height above the
            // fixed bottom bar. With two or fewer, the inline bar is shown instead.
            if(detail.items.size() > 2){
                ViewUtils.show(llBottom);
                ViewUtils.hide(llBottomBit);
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.addRule(RelativeLayout.ABOVE,R.id.ll_bottom);
                rvCoupons.setLayoutParams(layoutParams);
            }else{
                ViewUtils.hide(llBottom);
                ViewUtils.show(llBottomBit);
            }
        }
        if(!TextUtils.isEmpty(detail.label)){
            CouponRecord couponRecord = new CouponRecord();
            couponRecord.index = 2;//说明条目
            couponRecord.label = detail.label;
            // Falls back to 0 when items is null, because this branch also runs for a label with
            // no items.
            couponRecord.total = (detail.items != null) ? detail.items.size() : 0;
            coupons.add(couponRecord);
        }
        // Both buy buttons get the same texts, since which bar is visible was decided above.
        ViewUtils.show(tvBuy);
        ViewUtils.show(tvBuyBit);

        tvBuyLimit.setText(detail.limitText);
        tvBuy.setText(TextUtils.isEmpty(detail.buyText) ? "购买" : detail.buyText);
        tvBuyLimitBit.setText(detail.limitText);
        tvBuyBit.setText(TextUtils.isEmpty(detail.buyText) ? "购买" : detail.buyText);
        // A new adapter and layout manager are attached on every call, so each load rebuilds the
        // list from coupons.
        DDCommonAdapter commonAdapter = new DDCommonAdapter(mContext);
        commonAdapter.setModelBinder(new CashBuyCouponAdapter(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvCoupons.setLayoutManager(linearLayoutManager);
        rvCoupons.setAdapter(commonAdapter);
        commonAdapter.setData(coupons);
    }

    /**
     * Presenter callback for failures. It shows the error panel with msg, or a default busy
     * message when msg is null or empty. Coupon rows and bottom bars are left as they were.
     */
    @Override
    public final void showMessage(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 10016, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.show(llError);
        if (TextUtils.isEmpty(msg)) {
            tvErrorMessage.setText("此活动过于火爆，请稍后尝试~");
        } else {
            tvErrorMessage.setText(msg);
        }
    }

    @Override
    public void onClick(View v) {
        // The enter and exit instrumentation calls must pair, so the patched early return also
        // calls onClickEventExit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10017, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int i = v.getId();
        if (i == R.id.etv_back) {
            finish();
        } else if (i == R.id.tv_buy || i == R.id.tv_buy_bit) {
            // Both buy buttons make the same presenter call, whichever bottom bar is showing.
            presenter.onLoadFinish();
        } else if (i == R.id.tv_get_more_coupon) {
            // The button reloads only when loadCoupons has set its text to 刷新. No code here resets
            // that text, so after one offline attempt it stays a refresh button. Otherwise it
            // opens the coupon center route.
            if (tvGetMoreCoupon.getText().toString().equals("刷新")) {
                loadCoupons();
            } else {
                UrlDispatcher.getInstance().route(mContext, "couponcenter://").start();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, Integer.valueOf(resultCode), data}, this, patchRedirect, false, 10018, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // For request codes 16 and 4132, the presenter retries only if the user is now logged in.
        // Other codes are ignored.
        switch (requestCode) {
            case 16:
            case 4132:
                //返回时已登录则重新请求
                if (!AppPreferences.isUserLoggedIn(this)) {
                    return;
                }
                if (presenter != null) {
                    presenter.onRetry();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10019, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The presenter is reset after the superclass teardown. presenter is assigned only in
        // onCreate.
        super.onDestroy();
        presenter.onReset();
    }

    /**
     * The remaining lifecycle overrides only wrap the superclass call in performance
     * instrumentation. onStart and onStop also report to the application state monitor.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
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
