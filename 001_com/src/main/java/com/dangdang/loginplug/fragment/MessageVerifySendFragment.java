/*
 * Shows the risk check before an SMS code is sent for login: it reads phone, code, an order list
 * and remaining time from the arguments, shows a risk warning that contains the phone, and sets up
 * an OrderVerifyTextView of type "login". onCreateView runs initView, initData and setListener in
 * that order. setListener ends by calling requestVerify with the code, phone and order list that
 * initData has just loaded. The send button and the order view each get a click listener that
 * receives this fragment.
 */
package com.dangdang.loginplug.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dangdang.loginplug.R;
import com.dangdang.verify.model.OrderVerifyModel;
import com.dangdang.verify.view.OrderVerifyTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:发送短信验证前的验证码验证界面
 */
@NBSInstrumented
public class MessageVerifySendFragment extends BaseFragment {
    /**
     * Static hook for PatchProxy.proxy; when a patch reports isSupported, the proxied method
     * returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView warningText;
    String phone = "";
    String code = "";
    /**
     * Taken from the "remainTime" argument; Bundle.getInt yields 0 when the key is absent.
     */
    int remainTime;
    private Button sendButton;
    Bundle arguments;
    private OrderVerifyTextView orderVerifyView;
    /**
     * Starts as an empty list; initData replaces it with the "order" argument, which is null when
     * that key is missing.
     */
    List<OrderVerifyModel> orderList = new ArrayList<OrderVerifyModel>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.dangdang.loginplug.fragment.MessageVerifySendFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 36182, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                    "com.dangdang.loginplug.fragment.MessageVerifySendFragment");
            return patchedView;
        }
        rootView = inflater.inflate(R.layout.fragment_message_verify_send, container,
                false);
        // The order matters: initData fills phone, code and orderList before setListener passes
        // them to requestVerify.
        initView();
        initData();
        setListener();
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.dangdang.loginplug.fragment.MessageVerifySendFragment");
        return view;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36183, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        warningText = (TextView) rootView.findViewById(R.id.tv_warning_content);
        sendButton = (Button) rootView.findViewById(R.id.btn_send);
        orderVerifyView = (OrderVerifyTextView) rootView.findViewById(R.id.order_verify);
        // The type is set here and again in initData, so the view is "login" both before and after
        // the arguments are read.
        orderVerifyView.setType("login");
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36185, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        arguments = getArguments();
        if (arguments != null) {
            phone = arguments.getString("phone");
            code = arguments.getString("code");
            // The cast is unchecked: the element types are not verified here, only where the items
            // are later read.
            orderList = (List<OrderVerifyModel>) arguments.getSerializable("order");
            remainTime = arguments.getInt("remainTime");
        }
        // With phone "123" this shows "您的账户123存在安全风险请进行安全验证".
        warningText.setText("您的账户" + phone + "存在安全风险请进行安全验证");
        orderVerifyView.setType("login");
    }

    private void setListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36184, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        sendButton.setOnClickListener(new SendCodeClickListener(this));
        orderVerifyView.setOnClickListener(new OpenOrderVerifyClickListener(this));
        // Called after the click listener is attached, with whatever initData loaded; without
        // arguments the call gets "" for code and phone and an empty list.
        orderVerifyView.requestVerify(code, phone, orderList);
    }

    /**
     * The lifecycle overrides below only wrap the super call in NBS tracing and do no patch check.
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
                "com.dangdang.loginplug.fragment.MessageVerifySendFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.dangdang.loginplug.fragment.MessageVerifySendFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.dangdang.loginplug.fragment.MessageVerifySendFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.dangdang.loginplug.fragment.MessageVerifySendFragment");
    }
}
