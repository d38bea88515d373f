/*
 * Shows a full-screen slide-puzzle dialog for one situation string and checks the user's slide
 * with the server. newInstance stores the situation as an argument, onCreate reads it, and
 * onViewCreated binds views, registers the fragment as the ForkSlideView listener and requests
 * verify data. VerifyCodeCallback stores that data in verifyInfo and calls loadBgImage, which
 * loads the background and then, through HeightUpdater, the slide image. Slider moves arrive in
 * onError and shift the piece; release arrives in onResult, which encrypts the position and sends
 * a check request.
 */
package com.dangdang.buy2.verify;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dangdang.business.R;
import com.dangdang.buy2.verify.callback.DataCallback;
import com.dangdang.buy2.verify.callback.VerifyCallback;
import com.dangdang.buy2.verify.request.SlideVerifyCheckRequest;
import com.dangdang.buy2.verify.request.SlideVerifyCodeRequest;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.EncryptUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 滑动拼图验证弹窗
 */
@NBSInstrumented
public class ForkVerifyFragment extends DialogFragment implements VerifyCallback {

    public static ChangeQuickRedirect redirect;

    /**
     * 校验情形
     */
    private static final String SITUATION = "SITUATION";

    /**
     * 当前校验情形
     */
    String situation;

    /**
     * Set in onAttach and used as the context for both requests and both image loads; it is null
     * before attach.
     */
    Context context;

    /**
     * 验证背景图高度
     */
    float slideRatio;

    /**
     * 校验滑块控件
     */
    ForkSlideView slideView;
    /**
     * 最近一次滑动验证情况显示控件
     */
    TextView resultText;
    /**
     * 验证背景图
     */
    ImageView bgImage;
    /**
     * 校验图
     */
    ImageView slideImage;

    /**
     * 校验数据对象
     */
    SlideVerifyInfo verifyInfo;

    String verifyKey;

    /**
     * 用户成功拼图
     */
    boolean verifySuccess;

    /**
     * 图形校验结果监听器
     */
    DataCallback resultListener;

    /**
     * 校验次数(第3次校验时请求新的校验数据)
     */
    int attemptCount = 1;

    /**
     * 滑动验证结果停留时间
     */
    CountDownTimer successTimer = new CodeResendTimer(this);

    /**
     * 滑动验证码刷新间隔
     */
    CountDownTimer refreshTimer = new CodeExpireTimer(this);

    /**
     * 组装校验请求参数
     */
    Map<String, String> buildCheckParams(String checkCode) {
        // Returns null while verifyInfo is null, which VerifyCodeCallback sets after a failed
        // response or once the activity is gone. Otherwise it returns a new map holding
        // check_code, situation and verify_token.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{checkCode}, this, redirect, false, 24234, new Class[]{String.class}, Map.class);
        if (result.isSupported) {
            return (Map<String, String>) result.result;
        }
        if (verifyInfo != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("check_code", checkCode);
            map.put("situation", situation);
            map.put("verify_token", verifyInfo.token);
            return map;
        }
        return null;
    }

    /**
     * 显示校验结果
     */
    void showVerifyResult(boolean success) {
        // Records the outcome, shows one of two fixed texts on a matching background, and starts
        // successTimer. The null check matters because onDestroy clears the timer.
        if (!PatchProxy.proxy(new Object[]{success ? (byte) 1 : (byte) 0}, this, redirect, false, 24227, new Class[]{boolean.class}, void.class).isSupported) {
            verifySuccess = success;
            ViewUtils.show(resultText);
            resultText.setBackgroundResource(success ? R.drawable.fork_verify_success_shape : R.drawable.fork_verify_fail_shape);
            resultText.setText(success ? "\u9a8c\u8bc1\u6210\u529f" : "\u9a8c\u8bc1\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
            if (successTimer != null) {
                successTimer.start();
            }
        }
    }

    boolean isActivityAlive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 24229, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns false when the fragment is detached (getActivity is null) or the activity is
        // finishing. VerifyCodeCallback uses this to drop responses that arrive after the page is
        // closing.
        return getActivity() != null && !getActivity().isFinishing();
    }

    /**
     * 重置校验次数并加载验证背景图
     */
    void loadBgImage() {
        // Skips the whole load while verifyInfo is null, so images are loaded only for data that
        // passed checkResponse.
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 24225, new Class[0], void.class).isSupported && verifyInfo != null) {
            // Each new puzzle restarts the attempt count; onResult asks the server for new verify
            // data only when the count equals 3.
            attemptCount = 1;
            if (refreshTimer != null) {
                // Cancel comes before start so any countdown left from the previous puzzle stops
                // and a full one begins.
                refreshTimer.cancel();
                refreshTimer.start();
            }
            // The background loads first. The slide image follows only after ImageLoadCallback
            // gets a non-null drawable and HeightUpdater has read bgImage's height.
            ImageLoader.getInstance().loadCallbackOnly(context, verifyInfo.bgImgUrl, new ImageLoadCallback(this));
        }
    }

    void loadSlideImage() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 24226, new Class[0], void.class).isSupported && verifyInfo != null) {
            // Called from HeightUpdater, so bgImage's height is already stored in slideRatio when
            // this runs. The loaded result is passed to a BgImageTarget.
            ImageLoader.getInstance().loadCallbackOnly(context, verifyInfo.slideImgUrl, new BgImageTarget(this));
        }
    }

    public static ForkVerifyFragment newInstance(String situation) {
        // For this static factory the redirect is queried with a null target and the static flag
        // set.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{situation}, null, redirect, true, 24218, new Class[]{String.class}, ForkVerifyFragment.class);
        if (result.isSupported) {
            return (ForkVerifyFragment) result.result;
        }
        ForkVerifyFragment fragment = new ForkVerifyFragment();
        Bundle bundle = new Bundle();
        // The situation travels in the arguments bundle, so onCreate can read it again when the
        // fragment is recreated.
        bundle.putString(SITUATION, situation);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, redirect, false, 24219, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        super.onAttach(context);
        // The context is kept for requests and image loads that start later, from onViewCreated
        // and from callbacks.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, redirect, false, 24220, new Class[]{Bundle.class}, void.class).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (null != arguments) {
            situation = arguments.getString(SITUATION);
        } else {
            // Without arguments, situation stays null and the dialog is dismissed at once.
            dismiss();
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.verify.ForkVerifyFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, redirect, false, 24221, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.verify.ForkVerifyFragment");
            return view;
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Touching outside the dialog or pressing back does not close it.
            dialog.setCanceledOnTouchOutside(false);
            setCancelable(false);
            // Feature 1 is Window.FEATURE_NO_TITLE, which removes the title bar. It has to be
            // requested before the content view is set.
            dialog.requestWindowFeature(1);
            Window window = dialog.getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                // The window gets a transparent background, full-screen size and 0.4 dim, so the
                // inflated layout draws its own panel over a dimmed screen.
                window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.dimAmount = 0.4f;
                window.setAttributes(attributes);
            }
        }
        View inflate = inflater.inflate(R.layout.fork_verify_fragment_layout, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.verify.ForkVerifyFragment");
        return inflate;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, redirect, false, 24222, new Class[]{View.class, Bundle.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // All views are bound and the slider listener is set before requestVerifyInfo, because the
        // callbacks it starts write into bgImage and slideImage.
        view.findViewById(R.id.etv_close).setOnClickListener(new DismissClickListener(this));
        bgImage = view.findViewById(R.id.iv_bg);
        view.findViewById(R.id.iv_refresh).setOnClickListener(new RefreshClickListener(this));
        resultText = view.findViewById(R.id.tv_result);
        slideImage = view.findViewById(R.id.iv_slide);
        slideView = view.findViewById(R.id.slide_view);
        // From here on, slider moves call onError and releases call onResult on this fragment.
        slideView.setListener(this);
        requestVerifyInfo();
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 24223, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroyView();
        if (slideView != null) {
            // Detaching the listener stops the slider from calling onError or onResult against a
            // view hierarchy this fragment has torn down.
            slideView.setListener(null);
        }
    }

    public final void setResultListener(DataCallback dataCallback) {
        this.resultListener = dataCallback;
    }

    final void requestVerifyInfo() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 24224, new Class[0], void.class).isSupported) {
            return;
        }
        // Each call, including one from refresh, sends a new request with its own callback. That
        // callback replaces verifyInfo whether or not the request succeeds.
        SlideVerifyCodeRequest verifyRequest = new SlideVerifyCodeRequest(this.context, this.situation);
        verifyRequest.setShowLoading(true);
        verifyRequest.asyncRequest(new VerifyCodeCallback(this, verifyRequest));
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 24228, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // Both timers are cancelled and set to null. showVerifyResult and loadBgImage null-check
        // them, so later calls leave them alone.
        if (null != this.successTimer) {
            this.successTimer.cancel();
            this.successTimer = null;
        }
        if (null != this.refreshTimer) {
            this.refreshTimer.cancel();
            this.refreshTimer = null;
        }
    }

    @Override
    public final void onError(int errorCode) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(errorCode)}, this, redirect, false, 24230, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // errorCode is the slider knob's left edge in pixels. The cast assumes slideImage is laid
        // out in a ConstraintLayout. The piece's margin is that edge plus 14dp, the same offset
        // the fill bar uses; for example, left 300 at density 3 gives 342.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) slideImage.getLayoutParams();
        layoutParams.leftMargin = errorCode + DensityUtils.dip2px(14.0f);
        slideImage.setLayoutParams(layoutParams);
    }

    @Override
    public final void onResult(final String slideCostTime, final String xPosition) {
        if (PatchProxy.proxy(new Object[]{slideCostTime, xPosition}, this, redirect, false, 24231, new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Nothing is sent while verifyInfo is null.
        if (verifyInfo != null) {
            JSONObject jSONObject = new JSONObject();
            try {
                // The payload is {"x": the four-place ratio string, "y": verifyInfo.yPosition},
                // encrypted with the bytes of verifyInfo.encryptKey. Both getBytes calls use the
                // platform default charset.
                jSONObject.put("x", xPosition);
                jSONObject.put("y", verifyInfo.yPosition);
                try {
                    String encrypted = EncryptUtils.encrypt(NBSJSONObjectInstrumentation.toString(jSONObject).getBytes(), verifyInfo.encryptKey.getBytes());
                    if (!StringUtils.isEmpty(encrypted) && encrypted.contains("\n")) {
                        encrypted = encrypted.replaceAll("\n", "");
                    }
                    final SlideVerifyCheckRequest slideVerifyCheckRequest = new SlideVerifyCheckRequest(context, encrypted, slideCostTime, situation, verifyInfo.token);
                    // Only the third attempt sends "1" to request new verify data; every other
                    // count sends "-1". attemptCount is not changed here.
                    if (attemptCount == 3) {
                        slideVerifyCheckRequest.setNeedNewVerifyData("1");
                    } else {
                        slideVerifyCheckRequest.setNeedNewVerifyData("-1");
                    }
                    slideVerifyCheckRequest.setShowToast(false);
                    slideVerifyCheckRequest.asyncJsonRequest(new CheckResponseCallback(this, slideVerifyCheckRequest));
                } catch (Exception e) {
                    // If encryption or building the request fails, the error is printed and no
                    // check is sent.
                    e.printStackTrace();
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String str) {
        if (PatchProxy.proxy(new Object[]{fragmentManager, str}, this, redirect, false, 24232, new Class[]{FragmentManager.class, String.class}, void.class).isSupported) {
            return;
        }
        try {
            // Any exception from the superclass show, such as the IllegalStateException raised
            // once state is saved, is printed and swallowed.
            super.show(fragmentManager, str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 24233, new Class[0], void.class).isSupported) {
            return;
        }
        try {
            // Swallowing the exception here lets DismissClickListener and onCreate call dismiss
            // without crashing when the transaction cannot run.
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.verify.ForkVerifyFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.verify.ForkVerifyFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.verify.ForkVerifyFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.verify.ForkVerifyFragment");
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
