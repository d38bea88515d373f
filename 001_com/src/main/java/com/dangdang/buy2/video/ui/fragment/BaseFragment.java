/*
 * Abstract base for the video fragments. It inflates one shared layout for every subclass, keeps a
 * weak reference to the host activity, reads the shop id from the arguments, and runs the
 * subclass's initViews and then initData once the view exists. Flags for user visibility and view
 * creation feed a one-way dataLoaded latch. Most lifecycle methods first offer the call to a
 * PatchProxy patch and skip their own body when it is taken, and the tracing and analytics calls
 * bracket the lifecycle so each begin has an end on every path.
 */
package com.dangdang.buy2.video.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

@NBSInstrumented
public abstract class BaseFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Weak, so the fragment does not keep a destroyed activity alive; readers must allow get() to
     * return null.
     */
    protected WeakReference<NormalActivity> activityRef;
    protected View rootView;
    protected RecyclerView recyclerView;
    protected String shopId;
    /**
     * userVisible and viewCreated come from setUserVisibleHint and onViewCreated, which may arrive
     * in either order, so loadIfReady checks both each time.
     */
    private boolean userVisible;
    private boolean viewCreated;
    private boolean dataLoaded;

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 24358, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);
        // The cast requires the host to be a NormalActivity; any other activity throws
        // ClassCastException here.
        this.activityRef = new WeakReference<>((NormalActivity) activity);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 24359, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // The same NormalActivity cast applies to the context overload.
        this.activityRef = new WeakReference<>((NormalActivity) context);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle bundle) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 24360, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(bundle);
        // getArguments must be non-null or this throws NullPointerException; a missing shop_id
        // leaves shopId null.
        this.shopId = getArguments().getString("shop_id");
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.video.ui.fragment.BaseFragment", viewGroup);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 24361, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.video.ui.fragment.BaseFragment");
            return view;
        }
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.activity_shop_video_details, viewGroup, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.video.ui.fragment.BaseFragment");
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 24362, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, bundle);
            return;
        }
        super.onViewCreated(view, bundle);
        this.rootView = view;
        // initViews runs before initData, so subclasses can find their views first and use them
        // while loading data; viewCreated is set only after both have run.
        initViews();
        initData();
        this.viewCreated = true;
        loadIfReady();
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    public abstract void initViews();

    public abstract void initData();

    @Override // androidx.fragment.app.Fragment
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean z) {
        // The boolean is boxed as a Byte of 1 or 0 for the patch argument array, with Boolean.TYPE
        // as its declared type.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 24365, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, z);
            return;
        }
        super.setUserVisibleHint(z);
        this.userVisible = z;
        loadIfReady();
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, z);
    }

    private void loadIfReady() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24366, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // dataLoaded turns true the first time both flags hold, and nothing here resets it, so
        // later visibility changes leave it true.
        if (this.userVisible && this.viewCreated && !this.dataLoaded) {
            this.dataLoaded = true;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24369, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, z);
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        // The session pause is reported before super.onPause, passing whether the fragment is
        // still visible.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override // androidx.fragment.app.Fragment
    @SensorsDataInstrumented
    public void onResume() {
        // Begin and end bracket super.onResume so the trace covers the framework's resume work;
        // analytics is reported afterwards.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.video.ui.fragment.BaseFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.video.ui.fragment.BaseFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        // The same begin and end bracketing is applied around super.onStart.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.video.ui.fragment.BaseFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.video.ui.fragment.BaseFragment");
    }
}
