/*
 * Shows the user's discount coupons as tabbed pages in a ViewPager with a MagicIndicator header.
 * onCreate binds the back, bottom and exchange buttons, then starts an asynchronous
 * CouponCountRequest whose DiscountCouponLoadCallback is given this activity and the request.
 * initMagicIndicator builds the tab navigator from a GiftCouponTabAdapter for the activity. The
 * lifecycle overrides wrap their super calls in performance instrumentation, and onClick maps the
 * three buttons to finishing the screen or dispatching an action URL.
 */
package com.dangdang.buy2.giftcoupon;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.business.model.RichTabModel;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 代金券界面
 *
 */
@NBSInstrumented
public class DiscountCouponActivity extends NormalActivity implements
        View.OnClickListener {
    /**
     * Pages are held off screen according to the limit set in onCreate.
     */
    ViewPager viewPager;
    /**
     * Starts empty; it is filled outside the code shown here.
     */
    List<GiftCouponFragment> fragments = new ArrayList<>();
    /**
     * Null until assigned; nothing in this class sets it.
     */
    List<RichTabModel> tabModels;
    MagicIndicator magicIndicator;
    /**
     * Static redirect passed to every PatchProxy.proxy call in this class, each call with its own
     * id number.
     */
    public static ChangeQuickRedirect patchRedirect;

    // 初始化顶部 Tab 指示器
    static void initMagicIndicator(DiscountCouponActivity activity) {
        // Static, and takes the activity explicitly, so the proxy is called with that activity as
        // the target. The indicator must already be bound, which the view setup in onCreate does.
        if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 13442, new Class[0], Void.TYPE).isSupported) {
            CommonNavigator navigator = new CommonNavigator(activity.mContext);
            navigator.setAdapter(new GiftCouponTabAdapter(activity, navigator));
            activity.magicIndicator.setNavigator(navigator);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // When supported, the whole body below is skipped, including super.onCreate and the
        // layout, and only the create-end trace is recorded.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 13439, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_coupon);
        // Page id 1760 is the same one passed to the exchange click event in onClick.
        setPageId(1760);
        setCurrentId("#type=new");

        // View setup is a separately proxied step, so it can be skipped on its own while the
        // request below still runs.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13440, new Class[0], Void.TYPE).isSupported) {
            findViewById(R.id.iv_back).setOnClickListener(this);
            findViewById(R.id.bottom).setOnClickListener(this);
            findViewById(R.id.exchange).setOnClickListener(this);
            viewPager = findViewById(R.id.view_pager);
            // Keeps two pages on each side of the current one retained instead of recreated.
            viewPager.setOffscreenPageLimit(2);
            magicIndicator = findViewById(R.id.magic_indicator);
        }
        // The request step is proxied on its own. It needs the views above, because the callback
        // works on this activity.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13441, new Class[0], Void.TYPE).isSupported) {
            CouponCountRequest couponCountRequest = new CouponCountRequest(mContext);
            // Shows a loading indicator but suppresses toast messages from the request.
            couponCountRequest.setShowLoading(true);
            couponCountRequest.setShowToast(false);
            couponCountRequest.asyncJsonRequest(new DiscountCouponLoadCallback(this, couponCountRequest));
        }

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 13443, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.bottom) {
            // The bottom button opens the coupon center action and leaves this screen open.
            UrlDispatcher.getInstance()
                    .resolveAction(mContext, "couponcenter://").dispatch();

        } else if (id == R.id.exchange) {
            // Logs event 4060 on page 1760 before opening the exchange action, and marks the
            // source as MYCOUPON.
            AppLogger.trackEvent(this, 1760, 4060, "", "", 0, "");
            Bundle parms0 = new Bundle();
            parms0.putString("FROM", "MYCOUPON");
            UrlDispatcher.getInstance()
                    .resolveAction(mContext, "activemoney://type=1").putExtras(parms0).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onStart() {
        // Reports the start to the state monitor before super.onStart and closes the start trace
        // after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then leaves handling to the superclass.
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
    protected void onStop() {
        // Only the stop is reported; unlike the other lifecycle methods, there is no end call
        // after super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
