/*
 * Shows a single centered text label whose text comes from the "fragment_title" argument, and
 * falls back to "Default" when the fragment has no arguments. Each lifecycle callback wraps its
 * super call in performance tracing calls that open and close a timing span, and the
 * visibility-related callbacks also pass the event on to analytics auto-tracking. Where a method
 * first asks PatchProxy, a supported result means a patch handled the call, so the method skips
 * its own body but still closes its tracing span.
 */
package com.dangdang.buy2.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class EvaluationOrderFragment extends Fragment {

    /**
     * Redirect handle consulted by PatchProxy.proxy; while no patch is installed for a method, the
     * proxy reports isSupported false and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Label text used when getArguments() is null; each onCreateView that finds arguments
     * overwrites it.
     */
    private String title = "Default";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        // On a patched call super.onCreate is skipped, but the create span is still ended so the
        // trace started just above is not left open.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12712, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.fragment.EvaluationOrderFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 12713, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        // A patch supplies the whole view here, so the title lookup and TextView below are
        // skipped, while the create-view span is still closed before returning.
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.EvaluationOrderFragment");
            return view;
        }
        // Bundle.getString returns null for an absent key, so arguments without "fragment_title"
        // set the title to null and the label shows empty text.
        if (getArguments() != null) {
            title = getArguments().getString("fragment_title");
        }

        // The view is built in code rather than inflated; setTextSize(18) uses TextView's default
        // unit of scaled pixels.
        TextView tv = new TextView(getActivity());
        tv.setText(title);
        tv.setTextSize(18);
        tv.setGravity(Gravity.CENTER);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.EvaluationOrderFragment");
        return tv;
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.fragment.EvaluationOrderFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.fragment.EvaluationOrderFragment");
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.fragment.EvaluationOrderFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.EvaluationOrderFragment");
        // Analytics resume tracking runs last, after the tracing span for the resume has already
        // closed.
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        // Reports the pause together with the current isVisible() value before super.onPause runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),isVisible());
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
