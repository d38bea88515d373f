package com.dangdang.loginplug.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.loginplug.R;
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
public class RegisterBindEmailFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Robust hot-patch redirect. In each method, a supported PatchProxy result replaces the body
     * that follows.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 绑定email按钮
     */
    private Button bindEmailButton;
    /**
     * 稍后绑定tv
     */
    private TextView bindEmailLaterView;
    /**
     * Set from getArguments in initData and passed as is to withBundle. It may be null when the
     * fragment was created without arguments.
     */
    private Bundle arguments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.loginplug.fragment.RegisterBindEmailFragment", container);
        PatchProxyResult rstPP = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 36287, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (rstPP.isSupported) {
            View result = (View) rstPP.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.loginplug.fragment.RegisterBindEmailFragment");
            return result;
        }
        // The layout must be inflated into rootView first, because initView looks up both views in
        // it and addListener needs those views.
        rootView = inflater.inflate(R.layout.fragment_register_bind_email, container, false);
        initView();
        addListener();
        initData();
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.loginplug.fragment.RegisterBindEmailFragment");
        return view;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36288, new Class[0], void.class).isSupported) {
            return;
        }
        bindEmailButton = (Button) rootView.findViewById(R.id.btn_binding_email);
        bindEmailLaterView = (TextView) rootView.findViewById(R.id.tv_binding_email_later);
    }

    private void addListener() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36289, new Class[0], void.class).isSupported) {
            return;
        }
        bindEmailButton.setOnClickListener(this);
        bindEmailLaterView.setOnClickListener(this);
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36290, new Class[0], void.class).isSupported) {
            return;
        }
        arguments = getArguments();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 36291, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Dispatches by view id. The later option has no action of its own and falls through to
        // finish, as would any other id.
        switch (v.getId()) {
            case R.id.btn_binding_email://绑定邮箱
                // start is called before the finish below, so the email screen is launched while
                // this activity still exists.
                UrlDispatcher.getInstance().resolveAction(mContext, "bindemail://").withBundle(arguments).start();
                break;
            case R.id.tv_binding_email_later://以后再说
                break;
        }
        // Runs after either choice, so both taps close this screen.
        getActivity().finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps its super call in the performance agent's start and end
        // markers, so the timed span covers the base class work.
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
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.loginplug.fragment.RegisterBindEmailFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.loginplug.fragment.RegisterBindEmailFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.loginplug.fragment.RegisterBindEmailFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.loginplug.fragment.RegisterBindEmailFragment");
    }
}
