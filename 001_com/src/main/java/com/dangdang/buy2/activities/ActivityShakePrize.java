/*
 * Shows a prize won by shaking. onCreate reads a serialized ShakeDraw from the "shakeDraw" extra,
 * binds the four views, and sets the picture and button label by prize type. parsePrizeType turns
 * the type string into 0 for a product, 1 for a coupon and -1 otherwise, and both onCreate and
 * onClick switch on that code. Clicking the picture or check button opens the product page for a
 * product prize. For a coupon it binds the coupon if the user is logged in, or sends the user to
 * login otherwise. The dismiss button closes the screen, and each step first lets a Robust patch
 * take over, skipping its own body if one does.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ShakeDraw;
import com.dangdang.request.BindCouponRequest;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;

/**
 * 摇一摇领奖
 *
 */
@NBSInstrumented
public class ActivityShakePrize extends Activity implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    private ImageView prizeImage;
    private TextView prizeText;
    private Button checkButton;
    private Button dismissButton;

    /**
     * The Intent that started the activity, read once in onCreate.
     */
    private Intent launchIntent;
    /**
     * The prize being shown; when the extra is missing it is null and only the dismiss button gets
     * a listener.
     */
    private ShakeDraw shakeDraw;
    /**
     * Holds this activity, set at the start of onCreate and used by onClick for the login check
     * and routing.
     */
    private Context context;

    /**
     * Built by passing this activity twice to ShakePrizeHandler.
     */
    Handler handler = new ShakePrizeHandler(this, this);
    /**
     * Static, so it holds no implicit reference to an outer activity; the activity is held only
     * weakly and can be collected while messages are still queued.
     */
    static class ShakeHandler extends Handler {
        public static ChangeQuickRedirect patchRedirect;
        private final WeakReference<Activity> activityRef;

        public ShakeHandler(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 2063,
                    new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }

            Activity activity = activityRef.get();
            // Once the activity has been collected the message is dropped; with a live activity
            // nothing further is done.
            if (activity == null) {
                return;
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 2052,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dd_shake_prize);
        context = this;
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2054,
                new Class[0], Void.TYPE).isSupported) {
            launchIntent = getIntent();
            // getSerializableExtra gives null when the extra is absent, and a value of another
            // type would fail this cast.
            shakeDraw = (ShakeDraw) launchIntent.getSerializableExtra("shakeDraw");
        }

        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2053,
                new Class[0], Void.TYPE).isSupported) {
            prizeImage = (ImageView) findViewById(R.id.dd_shake_prize_img);
            prizeText = (TextView) findViewById(R.id.dd_shake_prize_text);
            checkButton = (Button) findViewById(R.id.dd_shake_prize_check_btn);
            dismissButton = (Button) findViewById(R.id.dd_shake_prize_dismiss_btn);

        }

        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2055,
                new Class[0], Void.TYPE).isSupported) {
            // Listeners on the picture and check button are set only when there is a prize; the
            // dismiss button gets its listener in every case.
            if (shakeDraw != null) {
                checkButton.setOnClickListener(this);
                prizeImage.setOnClickListener(this);
                // A type of -1 sets neither the image nor the label, leaving the layout's
                // defaults, but the title is still shown.
                switch (parsePrizeType(shakeDraw.prize_type)) {
                    case 0: {
                        String imgUrl = shakeDraw.img_url;
                        if (!TextUtils.isEmpty(imgUrl)) {
                            // initDensity must run before getDensitySuffix. Every "_m." in the URL
                            // is then replaced by that suffix, and a URL without "_m." is loaded
                            // unchanged.
                            DensityUtils.initDensity(this);
                            String imgUrl2 = imgUrl.replace("_m.", DensityUtils.getDensitySuffix());
                            ImageLoader.getInstance().load(this, imgUrl2, prizeImage);
                        }
                        checkButton.setText(R.string.dd_shake_prize_look);
                        break;
                    }
                    case 1:
                        // Coupon prizes show a bundled background image instead of a downloaded
                        // one.
                        prizeImage.setImageResource(R.drawable.dd_shake_prize_coupon_bg);
                        checkButton.setText(R.string.dd_shake_prize_get);
                        break;
                }
                prizeText.setText(shakeDraw.title);
            }

            dismissButton.setOnClickListener(this);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 商品奖品返回0，优惠券返回1，其余返回-1
     */
    private int parsePrizeType(String prize_type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{prize_type}, this, patchRedirect, false, 2056,
                new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Matching is exact and case-sensitive, so "Coupon", null and "" all give -1.
        if (TextUtils.isEmpty(prize_type)) {
            return -1;
        } else if ("product".equals(prize_type)) {
            return 0;
        } else if ("coupon".equals(prize_type)) {
            return 1;
        }
        return -1;
    }

    @Override
    public void onClick(View v) {
        // Every exit path, including the patched one, calls onClickEventExit to close this click's
        // instrumentation.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 2057,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            // The picture and the check button share one action.
            case R.id.dd_shake_prize_check_btn:
            case R.id.dd_shake_prize_img:
                if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2058,
                        new Class[0], Void.TYPE).isSupported) {
                    if (shakeDraw != null) {
                        switch (parsePrizeType(shakeDraw.prize_type)) {
                            case 0:
                                PageNavigator.openPage(this, "product://pid=" + shakeDraw.product_id);
                                finish();
                                break;
                            case 1:
                                if (!PatchProxy.proxy(new Object[0], this,
                                        patchRedirect, false, 2059,
                                        new Class[0], Void.TYPE).isSupported) {
                                    // A logged-in user binds the coupon with the draw's apply_id
                                    // and captcha, and the callback gets both this activity and
                                    // the request. On this path the screen stays open.
                                    if (AppPreferences.isUserLoggedIn(context)) {
                                        BindCouponRequest bindCouponRequest = new BindCouponRequest(this, shakeDraw.apply_id,
                                                shakeDraw.captcha);
                                        bindCouponRequest.setShowLoading(true);
                                        bindCouponRequest.asyncRequest(new ShakePrizeCallback(this, bindCouponRequest), false);

                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("ACTION", "shake://");
                                        UrlDispatcher.getInstance().route(context, "login://").navigate(bundle);
                                    }
                                }
                                break;
                        }
                    }
                }
                break;
            case R.id.dd_shake_prize_dismiss_btn:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();

    }

    /**
     * This override and the lifecycle overrides below only wrap the superclass call in
     * instrumentation; each begin and end call must stay around super.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
