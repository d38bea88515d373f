/*
 * Gives the setting-screen fragments a fixed lifecycle template. onAttach keeps the host as an
 * AbstractActivity, and onCreateView inflates the layout from getLayoutId. onViewCreated stores
 * the root view and calls initViews, then onActivityCreated calls loadData followed by
 * bindListeners, so subclasses find their views before any data loading or listener wiring. The
 * create, start, resume and pause callbacks report begin and end points to the NBS fragment
 * session tracer. Most methods first offer the call to PatchProxy with patchRedirect and skip
 * their own body when the result reports isSupported. findView and getPageId rely on rootView and
 * activity having been set earlier in this sequence.
 */
package com.dangdang.setting.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.setting.activity.AbstractActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public abstract class AbstractFragment extends NormalFragment {

    /**
     * Shared static redirect handed to every PatchProxy call in this class, each call adding its
     * own numeric method id.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the superclass work falls inside the span. The
        // runtime class name is used, so each subclass is reported under its own name.
        NBSTraceEngine.startTracingInFragment(AbstractFragment.this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(AbstractFragment.this.getClass().getName());
    }

    @Override
    public void onPause() {
        // The pause event also carries whether the fragment is visible at that moment.
        NBSFragmentSession.getInstance().fragmentSessionPause(AbstractFragment.this.getClass().getName(), AbstractFragment.this.isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The begin and end calls bracket super.onResume. The first argument names the concrete
        // subclass and the fixed second argument names this base class.
        NBSFragmentSession.fragmentSessionResumeBegin(AbstractFragment.this.getClass().getName(), "com.dangdang.setting.fragment.AbstractFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(AbstractFragment.this.getClass().getName(), "com.dangdang.setting.fragment.AbstractFragment");
    }

    @Override
    public void onStart() {
        // The same begin/end bracketing as onResume, here around super.onStart.
        NBSFragmentSession.getInstance().fragmentSessionStarted(AbstractFragment.this.getClass().getName(), "com.dangdang.setting.fragment.AbstractFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(AbstractFragment.this.getClass().getName(), "com.dangdang.setting.fragment.AbstractFragment");
    }


    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 38161, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // The host must be an AbstractActivity, and any other Context throws ClassCastException
        // here. getPageId later reads this field.
        this.activity = (AbstractActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Tracing begins before the patch check, and both return paths below close it, so each
        // begin is matched by an end.
        NBSFragmentSession.fragmentOnCreateViewBegin(AbstractFragment.this.getClass().getName(), "com.dangdang.setting.fragment.AbstractFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 38162, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View onCreateView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(AbstractFragment.this.getClass().getName(), "com.dangdang.setting.fragment.AbstractFragment");
            return onCreateView;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. The layout comes from the subclass through getLayoutId.
        View onCreateView2 = inflater.inflate(getLayoutId(), container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(AbstractFragment.this.getClass().getName(), "com.dangdang.setting.fragment.AbstractFragment");
        return onCreateView2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 38163, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // rootView has to be set before initViews, because subclasses look their views up through
        // findView, which reads this field.
        this.rootView = view;
        initViews(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 38164, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // loadData runs before bindListeners, so listeners are attached only after the initial
        // load has been started. Both run after initViews has populated the view fields.
        loadData();
        bindListeners();
    }

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Receives the inflated root once per view creation, before loadData and bindListeners run.
     */
    public abstract void initViews(View rootView);

    public abstract void loadData();

    public abstract void bindListeners();

    /**
     * Set in onViewCreated. It is null before then, and any findView call made earlier throws
     * NullPointerException.
     */
    protected View rootView;
    protected AbstractActivity activity;

    /**
     * The lookup result is cast unchecked to the caller's type, so asking for the wrong view type
     * fails with ClassCastException where the value is used, not here.
     */
    public final <T extends View> T findView(@IdRes int rid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(rid)}, this, patchRedirect, false, 38168, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        return (T) this.rootView.findViewById(rid);
    }

    /**
     * Delegates to the host's page id. It works only after onAttach has stored activity.
     */
    public final int getPageId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38169, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return this.activity.getPageID();
    }
}
