/*
 * Shows the SMS code entry step for the phone number passed in the fragment arguments, and runs a
 * resend countdown. onCreateView inflates the layout, then initView finds the widgets, initData
 * reads the arguments, appends the phone to the warning text and starts the countdown, and
 * setListener wires the three click targets to helper listeners that each receive this fragment.
 * The countdown fields are package-visible and shared with prepareCodeRequest and the handler;
 * onBackPressed and onDestroyView clear countdownEnabled so that startCountdown schedules nothing
 * further. Most methods first ask PatchProxy whether a patch takes over the call, and the
 * lifecycle callbacks report to the NBS fragment session.
 */
package com.dangdang.loginplug.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dangdang.buy2.widget.ClearEditText;
import com.dangdang.loginplug.R;
import com.dangdang.loginplug.listener.LoginSuccessListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * @Description:短信验证码验证界面
 */
@NBSInstrumented
public class MessageVerifyFragment extends BaseFragment {
    /**
     * Static hook passed to each PatchProxy.proxy call in this class; when the returned result
     * reports isSupported, the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView warningText;
    private TextView kefuText;
    Button reCodeButton;
    Button completeButton;
    ClearEditText codeInput;
    String phone = "";
    String code = "";
    String kefu = "";
    /**
     * Counter checked by startCountdown: a tick is posted only while it is above zero, and
     * prepareCodeRequest sets it back to 120.
     */
    int countdown = 120;
    /**
     * Boxed Boolean that startCountdown unboxes; once false, no new tick is posted until
     * prepareCodeRequest sets it true again.
     */
    private Boolean countdownEnabled = true;
    Bundle arguments;
    LoginSuccessListener listener;

    //倒计时
    private int remianTime;
    /**
     * Created once per fragment instance with a reference to this fragment; message code 1 is the
     * tick that startCountdown posts and removes.
     */
    final Handler countdownHandler = new MessageVerifyHandler(this);


    /**
     * Stores the host activity as the success listener; if the host does not implement
     * LoginSuccessListener, the cast throws, the exception is caught, and listener keeps its
     * previous value (null on first attach).
     */
    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 36168, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);
        try {
            listener = (LoginSuccessListener) activity;
        } catch (Exception e) {
            Throwable t = new Throwable(activity.toString()
                    + " must implements ILoginSuccessListener");
        }
    }

    /**
     * The NBS begin and end calls bracket both return paths, so the patched path still closes the
     * timing session.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.dangdang.loginplug.fragment.MessageVerifyFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 36169, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                    "com.dangdang.loginplug.fragment.MessageVerifyFragment");
            return patchedView;
        }
        rootView = inflater.inflate(R.layout.fragment_message_verify, container,
                false);
        // initView must run before initData, because initData writes into warningText and starts
        // the countdown; setListener comes last, once every view field is set.
        initView();
        initData();
        setListener();
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.dangdang.loginplug.fragment.MessageVerifyFragment");
        return view;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36171, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        reCodeButton = (Button) rootView.findViewById(R.id.btn_re_code);
        completeButton = (Button) rootView.findViewById(R.id.btn_complete);
        codeInput = (ClearEditText) rootView.findViewById(R.id.et_code);
        warningText = (TextView) rootView.findViewById(R.id.tv_warning);
        kefuText = (TextView) rootView.findViewById(R.id.kefu);
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36173, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without arguments, phone, code and kefu keep their empty defaults and remianTime stays
        // 0; a missing key makes getString return null, which replaces the default.
        arguments = getArguments();
        if (arguments != null) {
            phone = arguments.getString("phone");
            code = arguments.getString("code");
            kefu = arguments.getString("kefu");
            remianTime = arguments.getInt("remainTime");
        }
        // Appends to the layout's own text, so "Sent to " plus phone "123" shows "Sent to 123";
        // each onCreateView inflates a fresh layout, so the phone is not appended twice.
        warningText.setText(warningText.getText() + phone);
        startCountdown();
    }

    private void setListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36172, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        reCodeButton.setOnClickListener(new MessageVerifyCodeClickListener(this));
        completeButton.setOnClickListener(new MessageVerifyResendClickListener(this));
        kefuText.setOnClickListener(new AgreementClickListener(this));
    }


    /**
     * Readies a new code request: the resend countdown starts again from 120 seconds once the
     * code is sent.
     */
    static void prepareCodeRequest(MessageVerifyFragment fragment) {
        // Resets both fields because onBackPressed or onDestroyView may have cleared
        // countdownEnabled; it posts nothing itself, so startCountdown has to be called afterwards
        // to start ticking.
        fragment.countdown = 120;
        fragment.countdownEnabled = true;
    }

    final void startCountdown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36170, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (countdownHandler != null) {
            // Removes any queued tick first, so repeated calls never leave two ticks pending.
            countdownHandler.removeMessages(1);
            // With countdown 120 and the flag set, one tick is posted 1000 ms later; with
            // countdown 0 or the flag cleared, nothing is posted.
            if (countdown > 0 && countdownEnabled) {
                countdownHandler.sendMessageDelayed(
                        countdownHandler.obtainMessage(1), 1000);
            }
        }
    }

    @Override
    final public boolean onBackPressed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36174, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only clears the flag; a tick already queued is not removed here, but startCountdown will
        // not post another one.
        countdownEnabled = false;
        return super.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36175, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        countdownEnabled = false;
        if (countdownHandler != null) {
            // A null token removes every pending message and callback for this handler, so no tick
            // reaches the widgets after the view is gone.
            countdownHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    /**
     * These lifecycle overrides have no patch check; they only wrap the super call in NBS tracing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.dangdang.loginplug.fragment.MessageVerifyFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.dangdang.loginplug.fragment.MessageVerifyFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.dangdang.loginplug.fragment.MessageVerifyFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.dangdang.loginplug.fragment.MessageVerifyFragment");
    }
}
