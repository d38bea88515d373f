/*
 * Abstract base for the collection tab fragments that loads data lazily, at most once per
 * instance. onAttach keeps a weak reference to the host activity. onCreateView inflates the
 * subclass layout, and onViewCreated runs initView, then initData, then marks the view as created.
 * loadData runs only once the view has been created and the host has called
 * setUserVisibleHint(true), whichever of the two happens last. Subclasses supply the layout id and
 * these three steps, and can use checkActivity before touching the activity.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dangdang.buy2.base.NormalActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

/**
 * 收藏tab基础Fragment
 */
@NBSInstrumented
public abstract class RichCollectionBaseFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public NBSTraceUnit _nbs_trace;
    protected View rootView;
    /**
     * A weak reference, so the fragment does not keep the activity alive; get() can return null
     * once the activity has been collected.
     */
    protected WeakReference<NormalActivity> mRefActivity;
    /**
     * Both flags start false. isVisibleToUser changes only through setUserVisibleHint, so if the
     * host never calls it with true, loadData never runs.
     */
    private boolean isViewCreated; // 界面是否已创建完成
    private boolean isVisibleToUser; // 是否对用户可见 setUserVisibleHint 这个回调还是比较早的 并不能保证视图被创建出来了
    /**
     * Set to true before loadData and never reset, so a later view recreation or visibility change
     * does not load again.
     */
    private boolean isLazyLoading; // 是否正在加载数据或者已加载过数据
    /**
     * Written only by updateView; subclasses read it to switch between normal and edit display.
     */
    protected boolean isEditing;

    public abstract int getLayoutId();

    /**
     * initData之前调用
     */
    public abstract void initView(View rootView);

    public abstract void initData();

    public abstract void loadData();

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 32020, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a NormalActivity.
        mRefActivity = new WeakReference<>((NormalActivity) context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.dangdang.discovery.biz.richdiscovery.fragment.RichCollectionBaseFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 32021, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                    "com.dangdang.discovery.biz.richdiscovery.fragment.RichCollectionBaseFragment");
            return patchedView;
        }
        // The view is inflated into a local variable, not the field; the rootView field is only
        // assigned in onViewCreated.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.dangdang.discovery.biz.richdiscovery.fragment.RichCollectionBaseFragment");
        return rootView;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{rootView, savedInstanceState}, this, changeQuickRedirect, false, 32022, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, rootView, savedInstanceState);
            return;
        }
        super.onViewCreated(rootView, savedInstanceState);
        this.rootView = rootView;
        // Order matters: initView must finish before initData, and both run before isViewCreated
        // is set, so loadData never sees views that are not set up.
        initView(this.rootView);
        initData();

        isViewCreated = true;
        // This covers the case where setUserVisibleHint(true) arrived before the view existed, as
        // the field comment warns can happen.
        lazyLoadData();
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, rootView, savedInstanceState);
    }


    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 32023, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is stored before checking, so a hint that comes after onViewCreated can trigger
        // the load from here.
        this.isVisibleToUser = isVisibleToUser;
        lazyLoadData();
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * 视图已创建好，并且用户可见，并且没有加载过数据，那么就可以加载了
     */
    private void lazyLoadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32024, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: the hint arrives with true first, and the check fails because isViewCreated is
        // false. onViewCreated then sets it to true, passes the check, and loadData runs once.
        if (isViewCreated && isVisibleToUser && !isLazyLoading) {
            isLazyLoading = true;
            loadData();
        }
    }

    /**
     * Only records the edit state; redrawing for it is left to subclasses.
     */
    public void updateView(boolean isEdit) {
        this.isEditing = isEdit;
    }

    public boolean checkActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32025, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns false when the host activity has been collected or is finishing, so callers can
        // skip UI work after it has gone.
        if (mRefActivity.get() == null || mRefActivity.get().isFinishing()) {
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The remaining lifecycle overrides keep the default behaviour and add the NBS and Sensors
        // Data begin/end hooks around the super calls.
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
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.dangdang.discovery.biz.richdiscovery.fragment.RichCollectionBaseFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.dangdang.discovery.biz.richdiscovery.fragment.RichCollectionBaseFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                        "com.dangdang.discovery.biz.richdiscovery.fragment.RichCollectionBaseFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.dangdang.discovery.biz.richdiscovery.fragment.RichCollectionBaseFragment");
    }
}
