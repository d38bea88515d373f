/*
 * Shows a red-envelope share image from an image URL passed in the intent, or fetches share data
 * first when the URL is empty. onCreate reads the extras, then either hides the share layout and
 * starts a RedEnvelopeShareRequest whose result goes to ShareResultCallback, or loads the image
 * and binds the close, action and background listeners. onActivityResult repeats that same choice
 * when it gets RESULT_OK for request code 17, and finishes the activity on any other result.
 * shareCallBack also finishes it. The lifecycle overrides only wrap the superclass calls with
 * network-monitoring hooks.
 */
package com.dangdang.business.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dangdang.business.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class RedEnvelopeActivity extends NormalActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RelativeLayout bgShareLayout;
    private ImageView closeImage;
    private ImageView shareImage;
    private String imageUrl;
    String redAction;
    RedEnvelopeShareRequest requestTask;
    /**
     * This is the request code onActivityResult compares against. Any other code, or a result
     * other than RESULT_OK, closes the activity.
     */
    int requestCode = 17;
    DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(false).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.NONE).build();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check and ends after it, so the creation trace is
        // recorded even when a patch replaces the body.
        NBSTraceEngine.startTracing(getClass().getName());
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2332, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            setSetScreen(true);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_red_envelop_layout);
            initViews();
            initData();
            // When imageUrl is empty, the share layout is hidden and data is requested instead of
            // loading an image.
            if (StringUtils.isEmpty(imageUrl)) {
                bgShareLayout.setVisibility(View.GONE);
                loadRedEnvelopeData();
            } else {
                showShareImage();
            }
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2337, new Class[0], Void.TYPE).isSupported) {
            bgShareLayout = (RelativeLayout) findViewById(R.id.bg_share);
            closeImage = (ImageView) findViewById(R.id.close_iv);
            shareImage = (ImageView) findViewById(R.id.share_img);
        }
    }

    private void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2338, new Class[0], Void.TYPE).isSupported) {
            imageUrl = getIntent().getStringExtra("img_url");
            redAction = getIntent().getStringExtra("red_action");
        }
    }

    private void showShareImage() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2333, new Class[0], Void.TYPE).isSupported) {
            bgShareLayout.setVisibility(View.VISIBLE);
            loadImage();
            bindClickListeners();
        }
    }

    private void bindClickListeners() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2334, new Class[0], Void.TYPE).isSupported) {
            closeImage.setOnClickListener(new RedEnvelopeCloseClickListener(this));
            shareImage.setOnClickListener(new RedEnvelopeActionClickListener(this));
            // Giving the background its own click listener makes it clickable, so taps on it are
            // handled there rather than reaching views behind it.
            bgShareLayout.setOnClickListener(new RedEnvelopeNoOpClickListener(this));
        }
    }

    final void loadRedEnvelopeData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2335, new Class[0], Void.TYPE).isSupported) {
            requestTask = new RedEnvelopeShareRequest(this.mContext);
            // Both callers in this class reach here only with an empty imageUrl, so from them the
            // request always shows its loading indicator.
            if (StringUtils.isEmpty(imageUrl)) {
                requestTask.setShowLoading(true);
            } else {
                requestTask.setShowLoading(false);
            }
            // The request is kept in requestTask and runs asynchronously, delivering its result to
            // ShareResultCallback, which is given this activity.
            requestTask.asyncJsonRequest(new ShareResultCallback(this));
        }
    }

    private void loadImage() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2336, new Class[0], Void.TYPE).isSupported) {
            ImageLoader.getInstance().load(mContext, imageUrl, shareImage);
        }
    }

    @Override
    public void shareCallBack(boolean status, int errorCode, String errorMsg) {
        if (!PatchProxy.proxy(new Object[]{status ? (byte) 1 : (byte) 0, errorCode, errorMsg}, this, changeQuickRedirect, false, 2339, new Class[]{Boolean.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            // The superclass handles the share result first, and the activity then closes whatever
            // status or error code came back.
            super.shareCallBack(status, errorCode, errorMsg);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 2340, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            // this.requestCode is needed because the parameter shadows the field. For example,
            // RESULT_OK for code 17 with an empty URL fetches data again, while RESULT_CANCELED
            // for code 17 finishes.
            if (resultCode != Activity.RESULT_OK || requestCode != this.requestCode) {
                finish();
            } else if (StringUtils.isEmpty(imageUrl)) {
                loadRedEnvelopeData();
            } else {
                showShareImage();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key event is reported to monitoring before normal handling, and the superclass's
        // return value is passed through.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The restart, resume and start hooks bracket the superclass calls, so monitoring sees the
        // beginning and end of each phase; onStop only reports the stop.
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
