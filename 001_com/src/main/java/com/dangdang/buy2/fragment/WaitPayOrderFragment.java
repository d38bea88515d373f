/*
 * Shows one centred TextView whose text comes from the "fragment_title" argument, with "Default"
 * as the fallback. NBS session calls bracket the create, view-creation, pause, resume and start
 * callbacks. onCreate and onCreateView first ask PatchProxy for a replacement and return that
 * result when it is reported as supported.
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

/**
 * wait pay order.
 */
@NBSInstrumented
public class WaitPayOrderFragment extends Fragment {
    /**
     * Passed into both PatchProxy.proxy calls in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept only when the fragment has no arguments at all; onCreateView overwrites it otherwise.
     */
    private String title = "Default";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        // On the patched path fragmentOnCreateEnd is still called, so the trace started above is
        // closed on both paths.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11235, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.fragment.WaitPayOrderFragment", container);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 11236, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        // The patched view is returned only after fragmentOnCreateViewEnd, which keeps it paired
        // with the begin call above.
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.WaitPayOrderFragment");
            return view;
        }
        // A Bundle without a "fragment_title" key still replaces the default, because getString
        // returns null for a missing key.
        if (getArguments() != null) {
            title = getArguments().getString("fragment_title");
        }
        // The view is built in code with no layout file. setTextSize(18) uses scaled pixels, the
        // TextView default unit.
        TextView tv = new TextView(getActivity());
        tv.setText(title);
        tv.setTextSize(18);
        tv.setGravity(Gravity.CENTER);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.WaitPayOrderFragment");
        return tv;
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.fragment.WaitPayOrderFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.WaitPayOrderFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.fragment.WaitPayOrderFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.fragment.WaitPayOrderFragment");
    }
}
