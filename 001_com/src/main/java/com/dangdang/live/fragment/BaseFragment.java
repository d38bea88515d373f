/*
 * Abstract base for fragments that supply a layout id and an initViews step. onCreateView inflates
 * that layout once, caches it in rootView and then runs initViews. Each lifecycle override calls
 * super and adds NBS performance-session hooks, Sensors Analytics tracking, or both. A
 * MessageListener can be attached for subclasses to deliver TCIMMsgEntity messages to.
 */
package com.dangdang.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dangdang.live.model.TCIMMsgEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public abstract class BaseFragment extends Fragment {
    /**
     * Robust hot-patch hook shared by all instances. When a patch claims a method,
     * PatchProxy.proxy reports isSupported and the method returns the patch's result instead of
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created with this fragment as its argument and available to subclasses for wiring onto their
     * views.
     */
    protected View.OnClickListener clickListener = new MessageClickListener(this);
    /**
     * Set only through setListener and may stay null, so a caller must check it before invoking
     * onMessage.
     */
    MessageListener listener;
    /**
     * Holds the inflated layout; once non-null, every later onCreateView returns this same
     * instance.
     */
    protected View rootView;

    public interface MessageListener {
        void onMessage(TCIMMsgEntity tCIMMsgEntity);
    }

    /**
     * Layout resource inflated on the first onCreateView; it must be a valid layout id.
     */
    public abstract int getLayoutId();

    /**
     * Runs on every onCreateView, including when the cached rootView is reused, so implementations
     * must cope with running more than once on the same views.
     */
    public abstract void initViews();

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public final void setListener(MessageListener messageListener) {
        this.listener = messageListener;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // This begin hook must be matched by fragmentOnCreateViewEnd on every return path, which
        // is why the patch branch also calls the end hook.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.live.fragment.BaseFragment", viewGroup);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 35250, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.live.fragment.BaseFragment");
            return view;
        }
        // Inflates through the fragment's own context rather than the supplied inflater.
        // attachToRoot is false, so the container only provides layout params.
        if (this.rootView == null) {
            this.rootView = LayoutInflater.from(getContext()).inflate(getLayoutId(), viewGroup, false);
        }
        initViews();
        View view2 = this.rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.live.fragment.BaseFragment");
        return view2;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, and the create-end hook follows it.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(bundle);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, z);
    }

    @Override
    public void onPause() {
        // Pause is reported before super, together with whether the fragment is currently visible.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        // Resume begin and end hooks bracket super.onResume, and the Sensors resume event is
        // recorded last.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.live.fragment.BaseFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.live.fragment.BaseFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.live.fragment.BaseFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.live.fragment.BaseFragment");
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, z);
    }
}
