/*
 * A dialog fragment that inflates one fixed layout and returns it as its content, with no data
 * binding or listeners. Each lifecycle callback it overrides calls the superclass and surrounds or
 * follows that call with NBS tracing agent and Sensors Data auto-tracking hooks. onCreateView can
 * also be taken over by the Robust patch proxy.
 */
package com.dangdang.buy2.commentcentre.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class CommentRuleDialogFragment extends DialogFragment {
    /**
     * Robust patch hook for this class. When the proxy result reports isSupported, the patched
     * result replaces the method body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Written in onCreateView and read back only there, to return the freshly inflated root.
     */
    private View dialogView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Begin and end session calls must pair, so both return paths below close the session
        // before returning.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.commentcentre.dialog.CommentRuleDialogFragment", container);
        // The argument array and the class array must list the parameters in the same order, and
        // View.class gives the proxy the expected return type.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 11563, new Class[]{LayoutInflater.class, ViewGroup.class
                , Bundle.class}, View.class);
        if (patchResult.isSupported) {
            View patchedView = (View) patchResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.commentcentre.dialog.CommentRuleDialogFragment");
            return patchedView;
        } else {
            // attachToRoot is false because the returned view is added to the dialog by the
            // fragment machinery, not here.
            this.dialogView = inflater.inflate(R.layout.check_limit_dialog, container, false);
            View view = this.dialogView;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.commentcentre.dialog.CommentRuleDialogFragment");
            return view;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the superclass work falls inside the traced
        // span, which closes right after it.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        // isVisible() is read before super.onPause, so the session records visibility as it was
        // when the pause began.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.commentcentre.dialog.CommentRuleDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.commentcentre.dialog.CommentRuleDialogFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.commentcentre.dialog.CommentRuleDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.commentcentre.dialog.CommentRuleDialogFragment");
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
