/*
 * Shows a captcha image with a text box for the user's answer, and fetches a new captcha on
 * demand. requestCode clears the box and sends a GetCaptchaRequest whose reply goes to a
 * VerifyCodeRefreshCallback built on this view. loadImage displays an image URL and has a
 * VerifyCodeImageListener follow the load. A fetch starts by itself when the view finishes
 * inflating while visible, a tap on the image starts another, and making the view visible again
 * reloads an image URL already known. getCode and getVerifyToken return the typed answer and the
 * request's captcha key.
 */
package com.dangdang.loginplug.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dangdang.cache.ImageUrlManager;
import com.dangdang.core.log.DebugLog;
import com.dangdang.loginplug.R;
import com.dangdang.loginplug.request.GetCaptchaRequest;
import com.dangdang.loginplug.request.VcodeCheckRequest;
import com.dangdang.request.ApiRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 验证码界面
 */
@NBSInstrumented
public class VerifyCodeView extends FrameLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    DisplayImageOptions displayOptions;
    private ImageView codeImageView;
    ImageView checkIcon;
    private EditText codeEditText;
    ProgressBar loadingBar;
    Context context;
    GetCaptchaRequest verifyRequest;
    String captchaKey;
    /**
     * Created on the first requestCode and reused for every later request.
     */
    private ApiRequest.RequestCallback2 callback;
    VcodeCheckRequest codeInfo;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The placeholder drawable covers loading, an empty URL and failure. Memory and disk
        // caching are off, so each display downloads the image again. RGB_565 stores two bytes per
        // pixel, and scale type NONE leaves the image at its decoded size.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_default_icon)
                .showImageForEmptyUri(R.drawable.ic_default_icon)
                .showImageOnFail(R.drawable.ic_default_icon)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.NONE)
                .build();
        this.context = context;
        // The image options and context are set before the patch guard, so they exist even when a
        // patch replaces the rest of construction.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 31757, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // The layout is inflated without a parent (null root) and then added as a child of this
        // FrameLayout.
        View view = View.inflate(context, R.layout.view_verify_code, null);
        codeImageView = (ImageView) view.findViewById(R.id.iv_verify_code);
        checkIcon = (ImageView) view.findViewById(R.id.iv_check_icon);
        codeEditText = (EditText) view.findViewById(R.id.et_verify_code);
        loadingBar = (ProgressBar) view.findViewById(R.id.normal_title_operate_loading);
        codeEditText.addTextChangedListener(new VerifyCodeInputWatcher(this, context));
        codeImageView.setOnClickListener(this);
        addView(view);
    }

    @Override
    public void onFinishInflate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31758, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A fetch starts only if the view is visible and not shown in the layout editor. A view
        // declared hidden makes no request, and showing it later through setVisibility does not
        // fetch either, because verifyRequest is still null.
        super.onFinishInflate();
        if (getVisibility() == VISIBLE && !isInEditMode())
            requestCode(getContext());
    }

    public final void requestCode(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 31759, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing the box first keeps an old answer from being submitted against the new captcha.
        codeEditText.setText("");
        if (verifyRequest == null) {
            verifyRequest = new GetCaptchaRequest(context);
        } else {
            // When the request object is reused, its key and URL are emptied before sending. Until
            // the reply arrives, getVerifyToken therefore returns an empty key and setVisibility
            // skips reloading the old image.
            verifyRequest.captchaKey = "";
            verifyRequest.captchaUrl = "";
        }
        if (callback == null) {
            callback = new VerifyCodeRefreshCallback(this);
        }
        // The request itself shows neither a loading indicator nor a toast.
        verifyRequest.setShowLoading(false);
        verifyRequest.setShowToast(false);
        verifyRequest.asyncRequest(callback, false);
    }

    public final void setCaptchaKey(String key) {
        captchaKey = key;
    }

    public final String getCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31761, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return codeEditText.getText().toString();
    }

    public final String getVerifyToken() {
        // Returns an empty string before the first requestCode, and the request's captchaKey after
        // it. That key may be empty while a fetch is in progress.
        return null != verifyRequest ? verifyRequest.captchaKey : "";
    }

    public final void loadImage(String imageUrl) {
        if (PatchProxy.proxy(new Object[]{imageUrl}, this, changeQuickRedirect, false, 31763, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing loads while the image view is null.
        if (codeImageView != null)
            ImageUrlManager.getInstance().displayImageWithOptionsAndListener(context, imageUrl, codeImageView, displayOptions, new VerifyCodeImageListener(this));
    }

    @Override
    public void setVisibility(int visibility) {
        if (PatchProxy.proxy(new Object[]{visibility}, this, changeQuickRedirect, false, 31764, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setVisibility(visibility);
        // Showing the view redisplays the last captcha URL, and because caching is off in
        // displayOptions this downloads the image again. Hiding the view, or showing it before any
        // URL is known, only changes visibility.
        if (visibility == VISIBLE && verifyRequest != null && !TextUtils.isEmpty(verifyRequest.captchaUrl)) {
            loadImage(verifyRequest.captchaUrl);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31765, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Any Exception from starting a new request is logged and swallowed, so the tap handler
        // still reaches the instrumentation exit call below.
        try {
            requestCode(getContext());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
