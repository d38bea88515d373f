/*
 * Shows red-envelope coupon results. onCreate reads a serialized RedEnvelopeCouponInfo from the
 * "coupon_info" extra and finishes at once if it is missing. Otherwise it binds either the coupon
 * list or a no-coupon message, sets the two bottom landing buttons, and loads a banner image
 * through a callback. Clicks and image results are handled by separate listener and callback
 * classes, each constructed with this activity. A WeakReference to the activity itself backs
 * isActivityAlive. share() builds a WeChat mini-program share from page_info and passes it to a
 * callback that runs after the large share icon loads. The remaining overrides report lifecycle
 * events to the NBS monitoring agent.
 */
package com.dangdang.buy2.redenvelope;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.RedEnvelopeCouponInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;

@NBSInstrumented
public class RedEnvelopeCouponActivity extends NormalActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    CustomRoundAngleImageView bgImage;
    RedEnvelopeCouponInfo couponInfo;
    View rectangleView;
    RecyclerView recyclerView;
    /**
     * Assigned in onCreate. Until then isActivityAlive returns false.
     */
    WeakReference<RedEnvelopeCouponActivity> activityRef;
    private TextView tipsView;
    private View couponListLayout;
    private TextView myCouponView;
    private TextView noCouponTipsView;
    private TextView bottomLeftView;
    private TextView bottomRightView;
    private DDCommonAdapter<RedEnvelopeCouponInfo.CouponInfo> couponAdapter;

    // True while the activity is still referenced and not finishing
    boolean isActivityAlive() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22097, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check, so activityCreateEndIns closes it on both the
        // patched and the normal path.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22093, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        setSetScreen(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_envelope_coupon_layout);
        setPageId(7402);
        activityRef = new WeakReference<>(this);
        // View lookup and listener wiring sit behind their own patch id, separate from onCreate's.
        // A patch can therefore replace this setup while the data binding below still runs.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22094, new Class[0], Void.TYPE).isSupported) {
            bgImage = findViewById(R.id.iv_bg);
            couponListLayout = findViewById(R.id.coupon_info_list_layout);
            rectangleView = findViewById(R.id.coupon_info_rectangle);
            recyclerView = findViewById(R.id.rcy);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, changeQuickRedirect, false, 22098, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onScrolled(recyclerView, dx, dy);
                    // canScrollVertically(1) is false once the list reaches its bottom.
                    // rectangleView is shown only while more items lie below.
                    if (!RedEnvelopeCouponActivity.this.recyclerView.canScrollVertically(1)) {
                        ViewUtils.hide(rectangleView);
                    } else {
                        ViewUtils.show(rectangleView);
                    }
                }
            });
            // The factory and the model binder both receive this activity. The adapter shows
            // couponInfo.couponList once setData is called.
            couponAdapter = new DDCommonAdapter<>(mContext);
            CouponFactory couponFactory = new CouponFactory(this);
            couponAdapter.addFactory(couponFactory);
            CouponModelBinder modelBinder = new CouponModelBinder(this);
            couponAdapter.setModelBinder(modelBinder);
            recyclerView.setAdapter(couponAdapter);
            View btClose = findViewById(R.id.coupon_close);
            tipsView = findViewById(R.id.coupon_info_tips);
            noCouponTipsView = findViewById(R.id.coupon_info_tips_no_coupon);
            bottomLeftView = findViewById(R.id.coupon_bottom_left);
            bottomRightView = findViewById(R.id.coupon_bottom_right);
            myCouponView = findViewById(R.id.coupon_to_my_coupon);
            // Each listener is built with the activity so it can act on it when clicked.
            btClose.setOnClickListener(new CloseClickListener(this));
            bottomRightView.setOnClickListener(new RightLandingClickListener(this));
            myCouponView.setOnClickListener(new PersonalCenterClickListener(this));
            bottomLeftView.setOnClickListener(new LeftLandingClickListener(this));
        }
        // A missing extra yields null and leads to finish() below. An extra of another type would
        // fail the cast.
        couponInfo = (RedEnvelopeCouponInfo) getIntent().getSerializableExtra("coupon_info");
        if (couponInfo != null) {
            // isHaveCoupon chooses between the coupon list branch and the no-coupon message
            // branch.
            boolean isHaveCoupon = !ListUtils.isEmpty(couponInfo.couponList);
            // The boolean is passed to the patch proxy as a byte, 1 for true and 0 for false.
            if (!PatchProxy.proxy(new Object[]{Byte.valueOf(isHaveCoupon ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22095, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                // Without page_info nothing is bound and the activity stays open with its layout
                // defaults.
                if (couponInfo.page_info != null) {
                    if (isHaveCoupon) {
                        ViewUtils.show(myCouponView);
                        ViewUtils.show(findViewById(R.id.ll_bottom_layout));
                        ViewUtils.show(couponListLayout);
                        ViewUtils.show(tipsView);
                        tipsView.setText(couponInfo.page_info.true_title);
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) couponListLayout.getLayoutParams();
                        // In ConstraintLayout a bias of 0.5 centres the view. A single coupon at
                        // 0.55 sits slightly lower; two or more at 0.474 sit slightly higher,
                        // leaving room for the longer list.
                        if (couponInfo.couponList.size() == 1) {
                            layoutParams.verticalBias = 0.55f;
                        } else {
                            layoutParams.verticalBias = 0.474f;
                        }
                        // With two coupons or fewer the rectangle starts hidden. With three it
                        // starts visible, and the scroll listener hides it once the list reaches
                        // the bottom.
                        if (couponInfo.couponList.size() <= 2) {
                            ViewUtils.hide(rectangleView);
                        } else {
                            ViewUtils.show(rectangleView);
                        }
                        // The modified params are assigned back so the new bias triggers a layout
                        // pass.
                        couponListLayout.setLayoutParams(layoutParams);
                        couponAdapter.setData(couponInfo.couponList);
                    } else {
                        ViewUtils.hide(myCouponView);
                        ViewUtils.hide(couponListLayout);
                        ViewUtils.show(noCouponTipsView);
                        noCouponTipsView.setText(couponInfo.page_info.faile_title);
                    }
                    // Both landing titles are set whether or not any coupons exist.
                    bottomLeftView.setText(couponInfo.page_info.landing_left_title);
                    bottomRightView.setText(couponInfo.page_info.landing_right_title);
                    // The banner is loaded through a callback rather than directly into a view.
                    // AlertBannerCallback receives the result.
                    ImageLoader.getInstance().loadCallbackOnly(this, couponInfo.page_info.alert_banner, new AlertBannerCallback(this));
                }
            }

        } else {
            finish();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public final void share() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22096, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Event 7405 is logged before the null check, so every share attempt is counted even when
        // nothing can be shared.
        AppLogger.logEvent(this, getPageID(), 7405);
        if (couponInfo == null || couponInfo.page_info == null) {
            return;
        }
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.title = couponInfo.page_info.share_title;
        // The mini-program path and id go with the H5 URL below. The "wx" channel limits the share
        // to WeChat.
        shareInfo.wxMiniPath = couponInfo.page_info.share_mina_url;
        shareInfo.wxMiniUserName = couponInfo.page_info.share_mini_id;
        shareInfo.text = "";
        shareInfo.shareUrl = couponInfo.page_info.share_h5_url;
        shareInfo.channel = "wx";
        // The share is not sent here. ShareCallback holds shareInfo and continues once
        // share_big_icon has loaded.
        ImageLoader.getInstance().loadCallbackOnly(this, couponInfo.page_info.share_big_icon, new ShareCallback(this, shareInfo));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key event is reported to NBS and then handled by the default activity behaviour.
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
        // The state monitor is told before super.onStart, and start-end timing is closed after it.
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
