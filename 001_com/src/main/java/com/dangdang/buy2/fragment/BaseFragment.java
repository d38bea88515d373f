/*
 * Abstract fragment base that splits view creation into two hooks. A subclass names its layout
 * through getLayoutId and wires up its views in initView, which onCreateView calls on the newly
 * inflated root before returning it. The other lifecycle overrides wrap their super calls in NBS
 * session begin and end calls. onAttach and onCreateView can be replaced by a Robust patch.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dangdang.business.fragment.PhotoBaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented public abstract class BaseFragment extends PhotoBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Must return a valid layout resource. It is inflated on every onCreateView call, so each time
     * the view is recreated.
     */
    public abstract int getLayoutId();

    /**
     * Runs inside onCreateView, before onViewCreated and before the root is attached to its
     * container, so it cannot rely on the view's size or position.
     */
    public abstract void initView(View view);

    @Override
    public void onAttach(Context context) {
        // If a patch handles onAttach, super.onAttach is skipped as well.
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 12368, new Class[]{Context.class}, Void.TYPE).isSupported) {
            super.onAttach(context);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.fragment.BaseFragment", container);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 12369, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.BaseFragment");
            return view;
        }
        // The container is passed so the root's layout params resolve against it. attachToRoot is
        // false because the fragment manager attaches the root.
        View mRootView = inflater.inflate(getLayoutId(), container, false);
        initView(mRootView);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.BaseFragment");
        return mRootView;
    }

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
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.fragment.BaseFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.BaseFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.fragment.BaseFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.fragment.BaseFragment");
    }
}
