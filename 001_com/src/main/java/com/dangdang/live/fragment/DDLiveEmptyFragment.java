/*
 * Fragment with no UI: onCreateView returns null, so it takes up no view in its container and
 * getView() stays null. Its other overrides only add NBS performance-session hooks around the
 * framework lifecycle calls, and newInstance is its factory.
 */
package com.dangdang.live.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.base.NormalFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class DDLiveEmptyFragment extends NormalFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns a patch's result if Robust claims this method, otherwise a new instance with no
     * arguments bundle.
     */
    public static DDLiveEmptyFragment newInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 35260, new Class[0], DDLiveEmptyFragment.class);
        if (proxy.isSupported) {
            return (DDLiveEmptyFragment) proxy.result;
        }
        return new DDLiveEmptyFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Only calls super.onAttach; if a patch takes this method over, that super call is skipped
        // as well.
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 35261, new Class[]{Context.class}, Void.TYPE).isSupported) {
            super.onAttach(context);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // The begin and end hooks run back to back because nothing is inflated before the null
        // view is returned.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.live.fragment.DDLiveEmptyFragment", viewGroup);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.live.fragment.DDLiveEmptyFragment");
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, and the create-end hook follows it.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(bundle);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.live.fragment.DDLiveEmptyFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.live.fragment.DDLiveEmptyFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.live.fragment.DDLiveEmptyFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.live.fragment.DDLiveEmptyFragment");
    }
}
