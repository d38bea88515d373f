/*
 * Shows the result screen after a password reset: a tip text from the fragment arguments and two
 * choices, postpone or go on to bind a phone. onCreateView inflates the layout, then initView
 * finds the views, addListener routes both to onClick, and initData copies the arguments into the
 * fields that onClick reads, so the three calls must run in that order. Postponing either opens a
 * dispatched action, returns the activity's own intent as an OK result, or simply closes. Binding
 * starts an asynchronous payment-password check whose reply is handled by a separate callback
 * object.
 */
package com.dangdang.loginplug.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.loginplug.R;
import com.dangdang.loginplug.request.PaymentPasswordCheck;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class RePasswordSuccessFragment extends BaseFragment implements View.OnClickListener {
    /**
     * 显示重设密码成功或者重设密码提示
     */
    private TextView tipView;
    /**
     * Robust hot-patch redirect checked at the top of each method. When PatchProxy reports the
     * call as supported, the patched result is used and the body below is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Becomes true only after initData has applied the arguments. It gates the bind-button event
     * log, so no event is logged when the fragment was opened without arguments.
     */
    private boolean tipShown = false;
    /**
     * 提示"以后再说"
     */
    private TextView bindPhoneLaterView;
    /**
     * 提示"立即绑定"
     */
    private Button bindPhoneButton;
    /**
     * Read from LOGIN_TRANSFER_FLAG. When the user postpones and action is non-empty, it chooses
     * between opening action and returning an OK result.
     */
    private boolean loginTransferFlag = false;
    private boolean pushMsgFlag = false;
    /**
     * Stays empty unless the arguments are read. getString can set it to null, which
     * TextUtils.isEmpty in onClick treats the same as empty.
     */
    private String action = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.loginplug.fragment.RePasswordSuccessFragment", container);
        PatchProxyResult rstPP = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 36264, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (rstPP.isSupported) {
            View result = (View) rstPP.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.loginplug.fragment.RePasswordSuccessFragment");
            return result;
        }
        // rootView is the BaseFragment field that initView, addListener and initData all read, so
        // it must be assigned before they run.
        this.rootView = inflater.inflate(R.layout.fragment_repassword_success, container, false);

        initView();
        addListener();
        initData();
        View view = this.rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.loginplug.fragment.RePasswordSuccessFragment");
        return view;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36265, new Class[0], void.class).isSupported) {
            return;
        }
        tipView = (TextView) rootView.findViewById(R.id.tv_tip);
        bindPhoneLaterView = (TextView) rootView.findViewById(R.id.tv_binding_phone_later);
        bindPhoneButton = (Button) rootView.findViewById(R.id.btn_binding_phone);
    }

    private void addListener() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36266, new Class[0], void.class).isSupported) {
            return;
        }
        bindPhoneLaterView.setOnClickListener(this);
        bindPhoneButton.setOnClickListener(this);
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36267, new Class[0], void.class).isSupported) {
            return;
        }
        // With no arguments nothing is read: the tip keeps its layout text, both flags stay false,
        // action stays empty and the step event is not logged.
        Bundle args = getArguments();
        if (args != null) {
            String tip = args.getString("KEY_SECCUSS_FLAG");
            loginTransferFlag = args.getBoolean("LOGIN_TRANSFER_FLAG");
            pushMsgFlag = args.getBoolean("IS_PUSH_MSG");
            action = args.getString("ACTION");
            tipView.setText(tip);
            tipShown = true;
            AppLogger.logEvent(mContext, 1714, 6000, null, null, 0, "step=2");
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 36268, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Postpone path. With an empty action it only finishes. With an action and the transfer
        // flag set, it opens the action and passes pushMsgFlag to open. With an action but no
        // flag, it sets RESULT_OK carrying the activity's own launch intent. Every branch then
        // finishes the activity.
        if (v == bindPhoneLaterView) {
            bindPhoneLaterView.setTextColor(getResources().getColor(R.color.gray));
            if (!TextUtils.isEmpty(action)) {
                if (loginTransferFlag) {
                    UrlDispatcher.getInstance().resolveAction(mContext, action).open(pushMsgFlag);
                } else {
                    getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent());
                }
            }
            getActivity().finish();
        } else if (v == bindPhoneButton) {
            if (tipShown) {
                AppLogger.logEvent(mContext, 1714, 6413, null, null, 0, "");
            }
            // The request instance is handed to the callback together with this fragment, and the
            // activity is left open while the check runs.
            PaymentPasswordCheck paymentPasswordCheck = new PaymentPasswordCheck(getActivity());
            paymentPasswordCheck.asyncRequest(new RePasswordSuccessCallback(this, paymentPasswordCheck));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public final boolean onBackPressed() {
        PatchProxyResult rstPP = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36269, new Class[0], boolean.class);
        if (rstPP.isSupported) {
            return (Boolean) rstPP.result;
        }
        // Back closes the whole host activity rather than stepping to an earlier screen, and the
        // method then returns true.
        getActivity().finish();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override brackets its super call with the performance agent's begin and
        // end markers, so the measured span includes the base class work.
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
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.loginplug.fragment.RePasswordSuccessFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.loginplug.fragment.RePasswordSuccessFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.loginplug.fragment.RePasswordSuccessFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.loginplug.fragment.RePasswordSuccessFragment");
    }
}
