/*
 * Base fragment that fixes the setup order for product pages. onCreateView inflates the subclass's
 * layout and keeps it as rootView, and onViewCreated marks the view ready and calls initViews.
 * onActivityCreated then calls loadData followed by bindListeners. setUserVisibleHint records
 * visibility and also calls loadData when shown, so subclasses gate loading on the viewCreated and
 * userVisible flags. onAttach, the view and setup callbacks, setUserVisibleHint and findView each
 * sit behind a Robust patch slot, while the other lifecycle methods report begin and end points to
 * the NBS agent.
 */
package com.dangdang.business.product.fragment;

import android.app.Activity;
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
public abstract class AbstractProductFragment extends NormalFragment  {
    /*===================================================================---- 常量和变量 ----========================================================*/

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True only while setUserVisibleHint last reported the fragment visible; subclasses may clear
     * it after loading.
     */
    protected boolean userVisible;
    /**
     * Set true in onViewCreated and never cleared in this class.
     */
    protected boolean viewCreated;
    /**
     * Null until onCreateView runs; findView depends on it.
     */
    private View rootView;
    /*===================================================================---- 函数 ----========================================================*/
    @Override
    public void onAttach(@NonNull Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 2108, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            super.onAttach(activity);
            // mContext comes from NormalFragment and is assigned only when no patch takes over
            // onAttach; subclasses use it for layout managers and requests.
            this.mContext= activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The begin and end calls bracket view creation for the NBS agent, and both run even when
        // a patch supplies the view.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.business.product.fragment.AbstractProductFragment",viewGroup);
        View view;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 2109, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            view = (View)proxy.result;
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            this.rootView = layoutInflater.inflate(getLayoutId(), viewGroup, false);
            view = this.rootView;
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.business.product.fragment.AbstractProductFragment");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 2110, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            super.onViewCreated(view, bundle);
            // The flag is raised before initViews, so any later loadData sees the view as ready.
            this.viewCreated = true;
            initViews();
        }
    }

    @Override
    public void onActivityCreated( @Nullable Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 2111, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onActivityCreated(bundle);
            // Data loads before listeners are bound, so bindListeners runs after any listeners
            // loadData sets.
            loadData();
            bindListeners();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (!PatchProxy.proxy(new Object[]{ isVisibleToUser? (byte)1:(byte)0}, this, changeQuickRedirect, false, 2112, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            super.setUserVisibleHint(isVisibleToUser);
            // Visibility can arrive before the view exists, so loadData is called anyway and must
            // check viewCreated itself.
            if (isVisibleToUser) {
                this.userVisible = true;
                loadData();
            } else {
                this.userVisible = false;
            }
        }
    }

    public final  <T extends View> T findView(int id) {
        PatchProxyResult proxy= PatchProxy.proxy(new Object[]{Integer.valueOf(id)}, this, changeQuickRedirect, false, 2113, new Class[]{Integer.TYPE}, View.class);
        T t;
        if (proxy.isSupported) {
           t=(T) proxy.result;
        } else {
         // Calling findView before onCreateView dereferences a null rootView; the cast to T is
         // unchecked.
         t=(T)this.rootView.findViewById(id);
        }
        return t;
    }

    /*===================================================================---- LiFecycle ----========================================================*/
    public abstract int getLayoutId();

    /**
     * Called once per onViewCreated, after viewCreated is set.
     */
    public abstract void initViews();

    /**
     * Called from onActivityCreated right after loadData.
     */
    public abstract void bindListeners();

    /**
     * May be called from onActivityCreated and from every setUserVisibleHint(true), so it can run
     * several times.
     */
    public abstract void loadData();

    @Override
    public void onCreate( Bundle bundle) {
        // Tracing starts before super.onCreate, and the create-end report follows it.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(bundle);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public void onPause() {
        // Reports whether the fragment is visible as it pauses.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.dangdang.business.product.fragment.AbstractProductFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.business.product.fragment.AbstractProductFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.business.product.fragment.AbstractProductFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.business.product.fragment.AbstractProductFragment");
    }
}
