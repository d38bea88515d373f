/*
 * Shows a non-cancelable, full-screen dialog that lists new-customer rules as a numbered text
 * block. newInstance stores the rule list in the arguments under "rule_list", and onCreate reads
 * it back into ruleList, dismissing when it is empty. onCreateView inflates the layout and styles
 * the dialog window, then onViewCreated wires the close button and builds the numbered text. Each
 * overridden step first asks the Robust PatchProxy whether a patch handles it. The NBS and
 * SensorsData calls report the fragment's lifecycle to those SDKs.
 */
package com.dangdang.buy2.index.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dangdang.buy2.R;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.CommonUtils;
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

@NBSInstrumented
public class NewCustRulesFragment extends DialogFragment {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Filled only from the arguments in onCreate; onViewCreated reads it to build the text.
     */
    private List<String> ruleList;

    /**
     * Returns the patched result when PatchProxy supports this call; otherwise it packs the list
     * into a new fragment's arguments.
     */
    public static NewCustRulesFragment newInstance(List<String> ruleList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ruleList}, null, patchRedirect, true, 16425,
                new Class[]{List.class}, NewCustRulesFragment.class);
        if (result.isSupported) {
            return (NewCustRulesFragment) result.result;
        }
        NewCustRulesFragment newCustRulesFragment = new NewCustRulesFragment();
        Bundle args = new Bundle();
        // The cast needs a Serializable list, such as an ArrayList; any other List type throws
        // ClassCastException here.
        args.putSerializable("rule_list", (Serializable) ruleList);
        newCustRulesFragment.setArguments(args);
        return newCustRulesFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false,
                16426, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            Bundle arg = getArguments();
            // Without arguments ruleList stays null, and the emptiness check below decides what
            // happens next.
            if (arg != null) {
                ruleList = (List<String>) arg.getSerializable("rule_list");
            }
            // With nothing to show, the dialog closes right away instead of opening blank.
            if (ListUtils.isEmpty(ruleList)){
                dismiss();
            }
            // Both branches close the NBS create session, so it is reported whether or not a patch
            // ran.
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
        } else {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.dangdang.buy2.index.fragment.NewCustRulesFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
                patchRedirect, false, 16427,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View result = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                    "com.dangdang.buy2.index.fragment.NewCustRulesFragment");
            return result;
        }
        // attachToRoot is false, so the view is returned unattached and the DialogFragment places
        // it in its dialog.
        View view = inflater.inflate(R.layout.mix_new_cust_rules_fragment, container, false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Neither touching outside nor the back key closes the dialog; the close view wired in
            // onViewCreated dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                // A fully transparent window background lets the layout draw its own shape, while
                // the 0.6 dim darkens the screen behind it.
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                // Height is the full screen height taken from CommonUtils, not MATCH_PARENT.
                lp.height = CommonUtils.getScreenHeight(getContext());
                lp.dimAmount = 0.6f;
                dialogWindow.setAttributes(lp);
            }
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.dangdang.buy2.index.fragment.NewCustRulesFragment");
        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect,
                false, 16428, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            super.onViewCreated(view, savedInstanceState);
            // DismissClickListener receives this fragment so a click on the close view can dismiss
            // it.
            view.findViewById(R.id.etv_close).setOnClickListener(new DismissClickListener(this));
            TextView textView = (TextView) view.findViewById(R.id.content_tv);
            StringBuilder sb = new StringBuilder();
            // size comes from ListUtils, and the loop reads ruleList only below that count. For
            // ["A", "B"] the text becomes "1. A\n2. B\n", with a newline after the last rule as
            // well.
            final int size = ListUtils.size(ruleList);
            for (int x = 0; x < size; x++) {
                sb.append(x+1).append(". ").append(ruleList.get(x)).append("\n");
            }
            textView.setText(sb);
        }
        // Runs outside the patch check, so SensorsData sees every created view even when a patch
        // replaced the body.
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        // The NBS begin and end calls bracket super.onResume; SensorsData is told of the resume
        // afterwards.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.dangdang.buy2.index.fragment.NewCustRulesFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.dangdang.buy2.index.fragment.NewCustRulesFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility and hidden changes reach SensorsData only after the base class has handled
        // them.
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.dangdang.buy2.index.fragment.NewCustRulesFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.dangdang.buy2.index.fragment.NewCustRulesFragment");
    }

}
