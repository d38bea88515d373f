/*
 * Full-screen rain page. onCreate takes the current action and start time from RedEnvelopeManager
 * and finishes at once if there is no action. Otherwise initView binds the views, fills the title
 * tips, wires the rain and close listeners, queues a delayed handler message, and starts loading
 * the background and the start and end bitmaps. tryStartRain starts the rain only once both
 * backgroundLoaded and bitmapsLoaded are true, and neither flag is set true in this class. Sharing
 * goes through shareOrLogin, which either calls requestShare at once or launches login for request
 * code 4132 and shares from onActivityResult. Back leads to finishWithCoupon, which calls
 * expire(startTime); onDestroy clears handler messages, stops the view, and calls removeExpire
 * unless a login was started.
 */
package com.dangdang.buy2.redenvelope;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dangdang.buy2.R;
import com.dangdang.buy2.redenvelope.view.RedEnvelopeView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.model.RedEnvelope;
import com.dangdang.model.RedEnvelopeCouponInfo;
import com.dangdang.request.RedEnvelopeCouponRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 红包雨
 */
@NBSInstrumented
public class RedEnvelopeRainActivity extends FragmentActivity {
    /**
     * Every PatchProxy.proxy check in this class consults this shared redirect. When a check
     * reports isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 红包雨控件
     */
    RedEnvelopeView rainView;
    /**
     * 背景图片
     */
    private ImageView rainBackground;
    /**
     * 背景GIF
     */
    private ImageView gifBackground;
    /**
     * 红包雨开始时的图片
     */
    Bitmap startBitmap;
    /**
     * 红包雨结束时的图片
     */
    Bitmap endBitmap;
    /**
     * 关闭按钮
     */
    private View closeButton;
    /**
     * 提示信息
     */
    View tipsView;

    /**
     * Holds the title when it is six characters or fewer, otherwise its first six characters.
     */
    private TextView firstTipsView;

    /**
     * Holds the title from the seventh character on; it is left untouched for titles of six
     * characters or fewer.
     */
    private TextView secondTipsView;
    /**
     * 红包雨图片的配置
     */
    private RequestBuilder imageOptions = new RequestBuilder().setFallback(R.drawable.transparent).setPlaceholderRes(
            R.drawable.transparent);
    /**
     * 红包雨内容
     */
    RedEnvelope.Action action;
    /**
     * 红包雨优惠券信息
     */
    RedEnvelopeCouponInfo couponInfo;
    /**
     * 上下文引用
     */
    WeakReference<RedEnvelopeRainActivity> activityRef;
    /**
     * 开始时间
     */
    private long startTime;
    /**
     * 红包雨是否已经开始
     */
    volatile boolean rainStarted = false;
    /**
     * 背景图片是否加载完成
     */
    boolean backgroundLoaded = false;
    /**
     * 是否已经加载完打开与关闭图片
     */
    boolean bitmapsLoaded = false;
    /**
     * 是否等待结果
     */
    boolean resultPending = false;
    /**
     * 是否等待登录
     */
    boolean loginPending = false;

    /**
     * Set only by onLowMemory. initView and loadGifBackground both read it.
     */
    private boolean gifSkipped = false;

    /**
     * 消息处理
     */
    Handler handler = new RedEnvelopeRainHandler(this);

    /**
     * Order matters here. Tracing starts first, and requestWindowFeature runs before
     * super.onCreate and setContentView, because a window feature can only be requested before
     * content is added. activityCreateEndIns is called on each of the three return paths.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22145,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        action = RedEnvelopeManager.getInstance().getCurrentAction();
        // Without an action the page finishes before setContentView, so every view field stays
        // null and startTime stays 0. onDestroy still runs its removeExpire and null-checks
        // rainView for this case.
        if (action == null) {
            finish();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        setContentView(R.layout.fragment_red_envelope_layout);
        // Set only on this path, after an action was found; isActivityAlive and onActivityResult
        // read it.
        activityRef = new WeakReference<>(this);
        initIntent();
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initIntent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22146, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The manager's start time is captured once. finishWithCoupon later hands it to expire,
        // and onDestroy hands it to removeExpire.
        startTime = RedEnvelopeManager.getInstance().getStartTime();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 22147, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        rainBackground = findViewById(R.id.red_envelope_rain_bg);
        gifBackground = findViewById(R.id.red_envelope_rain_gif_bg);
        rainView = findViewById(R.id.red_envelope_rain);
        tipsView = findViewById(R.id.tips);
        closeButton = findViewById(R.id.close);
        firstTipsView = findViewById(R.id.red_envelope_tips_one);
        secondTipsView = findViewById(R.id.red_envelope_tips_second);

        String title = RedEnvelopeManager.getInstance().getTitle();
        // An empty or null title hides the tips box with INVISIBLE, which keeps its layout space.
        if (TextUtils.isEmpty(title)) {
            tipsView.setVisibility(View.INVISIBLE);
        } else {
            // For example, a ten-character title puts characters 0-5 on the first line and 6-9 on
            // the second.
            int length = title.length();
            if (length <= 6) {
                firstTipsView.setText(title);
            } else if (length > 6) {
                firstTipsView.setText(title.substring(0, 6));
                secondTipsView.setText(title.substring(6, length));
            }
        }
        rainView.setClickListener(new RedEnvelopeRainOpenListener(this));
        rainView.setFinishListener(new RedEnvelopeRainCloseListener(this));
        closeButton.setOnClickListener(new RedEnvelopeRainCloseButtonListener(this));
        // Message 1000 is posted with a 2000 ms delay to the handler built on this page; onDestroy
        // removes it if the page goes first.
        handler.sendEmptyMessageDelayed(1000, 2000);
        // The round count is given to the view before the bitmap load below is requested.
        rainView.setTotalRounds(RedEnvelopeManager.getInstance().getRepeatCount());
        // An empty action.background sends the page to the GIF path instead. When gifSkipped is
        // set, neither background loads, because loadGifBackground also returns early on that
        // flag.
        if (action != null) {
            // 优先加载静态图片
            if (!StringUtils.isEmpty(action.background) && !gifSkipped) {
                // Transparent placeholder and fallback keep the area blank while the image loads
                // or if it fails; the callback receives this page.
                ImageLoader.getInstance().loadWithOptionsAndListener(this, action.background, rainBackground,
                        imageOptions, new RedEnvelopeRainImageCallback(this));
            } else {
                loadGifBackground(action);
            }
        }
        // 加载红包雨开始与关闭图片
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22149, new Class[0],
                Void.TYPE).isSupported) {
            // This load has a redirect check of its own, separate from initView's, so it can be
            // redirected independently.
            RedEnvelopeManager.getInstance().loadBitmap(new RedEnvelopeRainBitmapCallback(this));
        }
    }

    /**
     * 背景与图片都加载完成后开始红包雨
     */
    final void tryStartRain() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22150, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // Nothing happens until both flags are true. The tips box is then removed with GONE, the
        // view is shown and given both bitmaps before start(), and rainStarted is set last.
        if (bitmapsLoaded && backgroundLoaded) {
            tipsView.setVisibility(View.GONE);
            rainView.setVisibility(View.VISIBLE);
            rainView.setBitmaps(startBitmap, endBitmap);
            rainView.start();
            rainStarted = true;
        }
    }

    /**
     * 已登录时直接请求分享，否则先跳转登录
     */
    final void shareOrLogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22151, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // The flag is set before the login test, so even an already logged-in share makes
        // onDestroy skip removeExpire. Nothing in this class clears it.
        loginPending = true;
        if (DataHelper.isUserLoggedIn(this)) {
            requestShare();
            return;
        }
        // keepsPageOnLogin is read both before and after login is launched. When it is false, the
        // rain pauses and this page finishes right after starting login. When it is true, the page
        // stays and onActivityResult resumes the rain.
        if (!StringUtils.keepsPageOnLogin(this)) {
            rainView.pause();
        }
        // The request code 4132 here is the one onActivityResult matches.
        UrlDispatcher.getInstance().resolveAction(this, "login://").forResult(4132).start();
        if (!StringUtils.keepsPageOnLogin(this)) {
            finish();
        }
    }

    /**
     * 页面是否仍然可用
     */
    final boolean isActivityAlive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22157,
                new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns false before onCreate sets activityRef, which includes a page that finished for
        // lack of an action. It also returns false once finish() has been called.
        return activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing();
    }

    /**
     * 加载GIF背景
     */
    final void loadGifBackground(RedEnvelope.Action action) {
        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 22148, new Class[]{RedEnvelope.Action.class},
                Void.TYPE).isSupported) {
            return;
        }
        // background_gif only decides whether a GIF is shown. The drawable itself comes from
        // local_background_gif when that is set, otherwise from the bundled red_envelope_bg_gif
        // resource.
        if (gifSkipped || (action == null || StringUtils.isEmpty(action.background_gif))) {
            return;
        }
        // Any Throwable is swallowed, including GifDrawable's IOException and an OutOfMemoryError.
        // Because the view is made visible first, a failed decode leaves it visible without a new
        // drawable.
        try {
            long maxMemory = Runtime.getRuntime().maxMemory();
            // The GIF is used only while the current heap size is under 20% of the maximum. With a
            // 512 MB maximum and a 64 MB total, the value is 12.5 and the GIF loads; at 128 MB it
            // is 25 and nothing changes.
            float percentage = ((float) Runtime.getRuntime().totalMemory()) / maxMemory * 100;
            if (Float.compare(percentage, 20F) < 0) {
                gifBackground.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(action.local_background_gif)) {
                    GifDrawable gifDrawable = new GifDrawable(action.local_background_gif);
                    gifBackground.setImageDrawable(gifDrawable);
                } else {
                    GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.red_envelope_bg_gif);
                    gifBackground.setImageDrawable(gifDrawable);
                }
            }
        } catch (Throwable ignored) {
            // ignore
        }
    }

    /**
     * 进行分享请求
     */
    final void requestShare() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22152, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // Share parameters and the action id are read from the manager at call time. Toast and
        // loading UI are turned off, and the callback is given the request object itself.
        RedEnvelopeCouponRequest shareRequest = new RedEnvelopeCouponRequest(this, RedEnvelopeManager.getInstance().getShareParams(),
                RedEnvelopeManager.getInstance().getActionId());
        shareRequest.setShowToast(false);
        shareRequest.setShowLoading(false);
        shareRequest.asyncJsonRequest(
                new ServiceTimeCallback(this, shareRequest));
    }

    /**
     * The rain has run all its rounds.
     */
    final void startLogMsg() {
        // Only the flag is cleared; the view and both backgrounds are left as they are.
        rainStarted = false;
    }

    /**
     * Closing by hand: the rain stops and the animated background is hidden before the page
     * finishes.
     */
    final void startChangeBackGround() {
        rainStarted = false;
        rainView.stop();
        gifBackground.setVisibility(View.GONE);
    }

    /**
     * 点击关闭按钮结果处理
     */
    final void finishWithCoupon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22153, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // couponInfo is never assigned in this class. When it is null, the coupon page and the
        // 7400 event are skipped, but expire and finish still run.
        if (couponInfo != null) {
            AppLogger.logEvent(this, RedEnvelopeManager.getInstance().getPageId(),
                    7400, "", "", 0, "");
            Intent intent = new Intent(this, RedEnvelopeCouponActivity.class);
            // The coupon is passed under the coupon_info extra key.
            intent.putExtra("coupon_info", couponInfo);
            startActivity(intent);
        }
        // expire(startTime) runs whether or not a coupon page was opened.
        RedEnvelopeManager.getInstance().expire(startTime);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int intResultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, intResultCode, data}, this, changeQuickRedirect, false,
                22154,
                new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, intResultCode, data);
        // The rain resumes for any login result. A share is requested on RESULT_OK, or on any
        // other result if the user turns out to be logged in, which is checked through the page
        // held by activityRef.
        if (requestCode == 4132) {
            rainView.resume();
            if (intResultCode == RESULT_OK) {
                requestShare();
            } else {
                if (DataHelper.isUserLoggedIn(activityRef.get())) {
                    requestShare();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22155, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // 拦截退出操作，返回优惠券结果
        finishWithCoupon();
        // finishWithCoupon runs before the superclass handling, so the coupon page is started and
        // finish() called first; the 7401 event is logged after both.
        super.onBackPressed();
        AppLogger.logEvent(this, RedEnvelopeManager.getInstance().getPageId(),
                7401, "", "", 0, "");
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22156, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // removeExpire is skipped once shareOrLogin has run. Otherwise the same startTime passed
        // to expire is passed here as well.
        if (!loginPending) {
            RedEnvelopeManager.getInstance().removeExpire(startTime);
        }
        rainStarted = false;
        if (handler != null) {
            // Pending messages, including the delayed one from initView, are dropped so none is
            // handled after destruction.
            handler.removeCallbacksAndMessages(null);
        }
        // rainView is null when onCreate finished early without an action.
        if (rainView != null) {
            rainView.stop();
        }
    }

    @Override
    public void onLowMemory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22158, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        super.onLowMemory();
        // From here on, loadGifBackground returns at once; a GIF that is already showing is not
        // removed.
        gifSkipped = true;
    }

    /**
     * These lifecycle overrides only add the monitoring agent's hooks around the superclass call.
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
