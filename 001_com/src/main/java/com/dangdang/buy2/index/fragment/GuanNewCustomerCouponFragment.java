/*
 * Shows a list of rule strings as a numbered list inside a full-width dialog. newInstance stores
 * the list in the arguments bundle under "RULE", and onCreate reads it back into the rules field,
 * dismissing the dialog when the list is empty. onCreateView inflates the layout and configures
 * the dialog window. onViewCreated then adds one row per rule and wires the close control. The
 * context captured in onAttach is shared by onCreateView and onViewCreated, which use it to size
 * the window and to inflate rows, so attachment must come first; the fragment lifecycle guarantees
 * this order.
 */
package com.dangdang.buy2.index.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dangdang.buy2.R;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 新人红包规则
 */
@NBSInstrumented
public class GuanNewCustomerCouponFragment extends DialogFragment {
    /**
     * Patch hook checked by every PatchProxy.proxy call in this class. When a call reports
     * isSupported, the method returns the patched result and skips its own body.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Set in onAttach and used later to read the screen height and to build the inflater for rule
     * rows.
     */
    protected Context context;

    /**
     * Filled only from the "RULE" argument in onCreate. The list order is the order in which the
     * rules are displayed.
     */
    private List<String> rules;

    @Override
    public void onAttach(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 16301, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Stores the rules in the arguments bundle instead of a field, so the list survives the
     * fragment being recreated from saved state.
     */
    public static GuanNewCustomerCouponFragment newInstance(List<String> rules) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rules}, null, quickRedirect, true, 16302, new Class[]{List.class}, GuanNewCustomerCouponFragment.class);
        if (result.isSupported) {
            return (GuanNewCustomerCouponFragment) result.result;
        }
        GuanNewCustomerCouponFragment fragment = new GuanNewCustomerCouponFragment();
        Bundle args = new Bundle();
        // The cast requires the caller to pass a List implementation that is Serializable, such as
        // ArrayList. Any other list throws a ClassCastException here.
        args.putSerializable("RULE", (Serializable) rules);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before the patch check so that both exit paths can close it with
        // fragmentOnCreateEnd.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 16303, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Unchecked cast back to List<String>. The key must match the one written in
            // newInstance.
            rules = (List<String>) args.getSerializable("RULE");
        }


        // With no rules there is nothing to show, so the dialog dismisses itself right after
        // creation.
        if (ListUtils.isEmpty(rules)) {
            dismiss();
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),"com.dangdang.buy2.index.fragment.GuanNewCustomerCouponFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, 16304, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View returnView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dangdang.buy2.index.fragment.GuanNewCustomerCouponFragment");
            return returnView;
        }

        View view = inflater.inflate(R.layout.guan_coupon_rule_fragment_layout, container, false);
        // getDialog returns null when the fragment is shown embedded rather than as a dialog, and
        // in that case all window setup below is skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Both touch-outside and back-button cancelling are turned off, so the close control
            // wired in onViewCreated is the only exit this class provides.
            dialog.setCanceledOnTouchOutside(false);
            setCancelable(false);
            // Window features must be requested before the dialog's content view is set, which
            // DialogFragment does after onCreateView returns.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            Window window = dialog.getWindow();
            if (window != null) {
                // Clearing the decor padding and using a fully transparent background lets the
                // inflated layout fill the window edge to edge with its own styling.
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                // The height is set explicitly to the value StringUtils.getScreenHeight returns
                // for the attached context, not to MATCH_PARENT.
                params.height = StringUtils.getScreenHeight(context);
                params.dimAmount = 0.6f; //设置对话框背后的变暗程度
                window.setAttributes(params);
            }
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dangdang.buy2.index.fragment.GuanNewCustomerCouponFragment");
        return view;
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, quickRedirect, false, 16305, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The close control gets a listener constructed around this fragment. Its effect on click
        // is defined by CouponDismissListener.
        view.findViewById(R.id.etv_close).setOnClickListener(new CouponDismissListener(this));

        LinearLayout ruleContainer = (LinearLayout) view.findViewById(R.id.ll_rule_container);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each rule becomes one inflated row, appended to ll_rule_container in list order.
        // Inflating with attachToRoot false and then calling addView gives each row layout params
        // from the container.
        for (int i = 0; i < rules.size(); i++) {
            View item = inflater.inflate(R.layout.item_coupon_rule_layout, ruleContainer, false);
            TextView tvPosition = (TextView) item.findViewById(R.id.tv_position);
            TextView tvRule = (TextView) item.findViewById(R.id.tv_rule);
            // Evaluates left to right, so the integer addition happens before string
            // concatenation: index 0 shows "1." and index 2 shows "3.".
            tvPosition.setText(i + 1 + ".");
            tvRule.setText(rules.get(i));
            ruleContainer.addView(item);
        }
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onPause() {
        // These remaining lifecycle overrides only bracket the super calls with
        // performance-session and analytics reporting; they contain no dialog logic.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),"com.dangdang.buy2.index.fragment.GuanNewCustomerCouponFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.dangdang.buy2.index.fragment.GuanNewCustomerCouponFragment");
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"com.dangdang.buy2.index.fragment.GuanNewCustomerCouponFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.dangdang.buy2.index.fragment.GuanNewCustomerCouponFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }
}
