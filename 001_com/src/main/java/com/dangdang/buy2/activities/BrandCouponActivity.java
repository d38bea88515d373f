/*
 * Lists brand coupons and lets a logged-in user receive them. initViews reads the optional
 * "path_name" extra, sets up the RecyclerView with WorthCouponAdapter and calls loadCoupons, whose
 * result goes to CouponListCallback; retrying from the error layout calls loadCoupons again.
 * receiveCoupon sends every apply_id in coupons to CouponTakenRequest. On a tap, the adapter's
 * received-count map, keyed by apply_id, decides whether the coupon opens the self-coupon screen
 * (request code 10) or is received. When that screen returns success, onActivityResult raises the
 * count for that coupon and refreshes the list.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.WorthCouponAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.BottomOffsetDivider;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.MyCoupon;
import com.dangdang.request.CouponTakenRequest;
import com.dangdang.request.DeserveCouponListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 品牌优惠券列表
 */
@NBSInstrumented
public class BrandCouponActivity extends NormalActivity {
    /**
     * Hot-patch redirect; when PatchProxy reports a call as supported, the patched method returns
     * before its own body runs.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Adapter created in initViews; its received-count map is read on each tap and updated in
     * onActivityResult, so it is null until initViews runs.
     */
    WorthCouponAdapter couponAdapter;
    /**
     * Starts empty and is replaced by the intent's "path_name" extra, which is null if that extra
     * is absent; it is then sent with the list request.
     */
    private String pathName = "";
    /**
     * Source of apply_ids for receiveCoupon; it starts empty, and receiveCoupon does nothing while
     * it stays empty.
     */
    List<MyCoupon> coupons;

    public BrandCouponActivity() {
        coupons = new ArrayList();
    }

    // Coupon tapped: require login, then open the received coupon or receive it
    static void onCouponItemClick(BrandCouponActivity activity, MyCoupon coupon) {
        // The proxy check uses the activity argument as the receiver, because this helper is
        // static.
        if (!PatchProxy.proxy(new Object[]{coupon}, activity, patchRedirect, false, 3575, new Class[]{MyCoupon.class}, Void.TYPE).isSupported) {
            // Tap tracked under page id 1827, the same id set in onCreate.
            AppLogger.trackEvent(activity, 1827, 6855, null, null, 0, null);
            if (!DataHelper.isUserLoggedIn(activity)) {
                // Not logged in: login opens with request code 1 and the tap ends;
                // onActivityResult here reacts only to code 10.
                UrlDispatcher.getInstance().resolveAction(activity, "login://").dispatchForResult(1);
                return;
            }
            Map<String, Integer> couponSet = activity.couponAdapter.getReceivedCounts();
            // With a null map the tap does nothing. A known apply_id, even with count 0, opens the
            // self-coupon screen; an unknown one calls receiveCoupon with loading shown and the
            // tapped coupon.
            if (couponSet != null) {
                if (couponSet.containsKey(coupon.apply_id)) {
                    activity.openSelfCouponGet(coupon.apply_id);
                    return;
                }
                activity.receiveCoupon(true, coupon);
            }
        }
    }

    /**
     * Re-queries the received counts with no loading indicator and no tapped coupon.
     */
    static void refreshCouponCounts(BrandCouponActivity activity) {
        activity.receiveCoupon(false, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        Class[] clsArr = new Class[]{Bundle.class};
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3571, clsArr, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_coupon);
        setTitleInfo(getString(R.string.worth_coupon_title));
        initViews();
        setPageId(1827);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3572, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            pathName = intent.getStringExtra("path_name");
        }

        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 11 dp, converted to pixels for this screen, becomes the bottom gap of each item.
        int mBottomOffsetPx = StringUtils.dip2px(this, 11);
        mRecyclerView.addItemDecoration(new BottomOffsetDivider(mBottomOffsetPx));
        couponAdapter = new WorthCouponAdapter(this);
        couponAdapter.setOnItemClickListener(new CouponItemClickListener(this));
        mRecyclerView.setAdapter(couponAdapter);

        loadCoupons();
    }

    private void loadCoupons() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3573, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DeserveCouponListRequest couponListRequest = new DeserveCouponListRequest(this, pathName);
        // The list request shows a loading indicator but suppresses error toasts.
        couponListRequest.setShowLoading(true);
        couponListRequest.setShowToast(false);
        couponListRequest.asyncRequest(new CouponListCallback(this,couponListRequest));
    }

    final void receiveCoupon(boolean isShowLoading, MyCoupon coupon) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        Class[] clsArr = new Class[]{Boolean.TYPE, MyCoupon.class};
        // The boolean is passed to the patch proxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isShowLoading ? (byte) 1 : 0), coupon}, this, changeQuickRedirect, false, 3574, clsArr, Void.TYPE).isSupported) {
            return;
        }
        // Returns silently when the user is logged out or no coupons are held.
        if (!DataHelper.isUserLoggedIn(this)) {
            return;
        }
        if (coupons == null || coupons.isEmpty()) {
            return;
        }
        StringBuilder applyIds = new StringBuilder();
        // Each apply_id is followed by a comma, so ids "a" and "b" give "a,b," with a trailing
        // comma.
        Iterator<MyCoupon> it = coupons.iterator();
        while (it.hasNext()) {
            applyIds.append(it.next().apply_id).append(",");
        }

        CouponTakenRequest couponCountResponse = new CouponTakenRequest(this, applyIds.toString());
        couponCountResponse.setShowToast(false);
        couponCountResponse.setShowLoading(isShowLoading);

        // The callback gets the loading flag and the tapped coupon, which is null for a plain
        // refresh.
        couponCountResponse.asyncRequest(new CouponCountCallback(this,couponCountResponse, isShowLoading, coupon));
    }

    final void openSelfCouponGet(String couponSerialNum) {
        if (PatchProxy.proxy(new Object[]{couponSerialNum}, this, patchRedirect, false, 3576, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("coupon_serial_num", couponSerialNum);
        // Request code 10 ties the result of this screen back to onActivityResult below.
        UrlDispatcher.getInstance()
                .resolveAction(this, "selfcouponget://")
                .putExtras(bundle)
                .setRequestCode(10)
                .dispatch();
    }

    @Override
    public void errorLayoutOnClick() {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        Class[] clsArr = new Class[0];
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3577, clsArr, Void.TYPE).isSupported) {
            return;
        }
        // The superclass handles the error layout first, then the coupon list is requested again.
        super.errorLayoutOnClick();
        loadCoupons();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        Class[] clsArr = new Class[0];
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3578, clsArr, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        Class[] clsArr = new Class[0];
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3579, clsArr, Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        Class[] clsArr = new Class[]{Integer.TYPE, Integer.TYPE, Intent.class};
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 3580, clsArr, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request 10 that is OK, carries data, reports coupon_error_code 0 and
        // finds an adapter counts as a received draw; a missing code defaults to -1 and is
        // ignored.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK && data != null && data.getIntExtra("coupon_error_code", -1) == 0 && couponAdapter != null) {
            String couponSerialNum = data.getStringExtra("coupon_serial_num");
            Map<String, Integer> couponSet = couponAdapter.getReceivedCounts();
            // A coupon with no entry starts at 1; one already at 2 becomes 3.
            int drawCount = 1;
            if (couponSet != null && couponSet.containsKey(couponSerialNum)) {
                drawCount = 1 + couponSet.get(couponSerialNum).intValue();
            }
            couponAdapter.putReceivedCount(couponSerialNum, drawCount);
            // A full refresh so that the new count appears on the matching item.
            couponAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
