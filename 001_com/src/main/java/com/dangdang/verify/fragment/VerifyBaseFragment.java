/*
 * Base class for the verification screens. onCreateView inflates getLayoutId() without attaching
 * it, then calls readArguments with the fragment's arguments, initViews with the new view and
 * initListeners, in that order. Subclasses can therefore read their arguments before building
 * views, and look views up before wiring listeners. onAttach stores the context, and setNavigator
 * stores the ResultCallback that subclasses and their helper classes report result codes to. The
 * remaining overrides add tracing around the super calls.
 */
package com.dangdang.verify.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.verify.callback.ResultCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public abstract class VerifyBaseFragment extends NormalFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in onAttach, so it is null before attach; this class never clears it.
     */
    protected Context context;

    /**
     * Null until setNavigator is called. Subclasses such as BindWXSuccessFragment call
     * navigator.onResult without a null check, so it must be set before any result can be
     * reported.
     */
    protected ResultCallback navigator;

    public final void setNavigator(ResultCallback navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 39385, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 39386, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onViewCreated(view, savedInstanceState);

        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.verify.fragment.VerifyBaseFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 39387, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View resultView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.verify.fragment.VerifyBaseFragment");
            return resultView;
        }
        // The layout id comes from the subclass, and the view is returned unattached to the
        // container.
        View view = inflater.inflate(getLayoutId(), container, false);

        // getArguments() is null when no arguments were set, and subclasses receive it unchanged;
        // BindWXSuccessFragment reads from it directly.
        readArguments(this.getArguments());

        // Running after readArguments lets initViews use argument fields; for example,
        // BindWXSuccessFragment builds its text from content and isCoupon here.
        initViews(view);

        // Listeners come last, after initViews has looked up the views they attach to.
        initListeners();

        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.verify.fragment.VerifyBaseFragment");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 39388, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);

        this.context = context;
    }

    public abstract void initListeners();

    public abstract void readArguments(Bundle arguments);

    public abstract void initViews(View view);

    /**
     * Being package-private, only subclasses in this package can implement it, and so only they
     * can be concrete.
     */
    abstract int getLayoutId();

    /**
     * Tracing is recorded before the super call here, but in onResume and onStart it brackets the
     * super call.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.verify.fragment.VerifyBaseFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.verify.fragment.VerifyBaseFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.verify.fragment.VerifyBaseFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.verify.fragment.VerifyBaseFragment");
    }
}
