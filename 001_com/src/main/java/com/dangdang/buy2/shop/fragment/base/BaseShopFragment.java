/*
 * Base for shop page fragments that runs each subclass's loadData() only once the fragment is both
 * visible to the user and has its view. onAttach keeps the host activity in a weak reference and
 * takes its VideoController, onCreate reads the shop_id argument, onCreateView inflates
 * getLayoutId(), and onViewCreated calls initData() and then initViews() before it marks the view
 * ready. Whichever of onViewCreated and setUserVisibleHint comes last triggers the load. The same
 * weak reference backs isActivityAlive and getShopCallback, which reach the host as a ShopHost.
 * Many methods first ask PatchProxy and return its result when it reports support.
 */
package com.dangdang.buy2.shop.fragment.base;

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

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.shop.core.ui.ShopHost;
import com.dangdang.buy2.video.a.VideoStateListener;
import com.dangdang.buy2.video.c.VideoController;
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
public abstract class BaseShopFragment extends Fragment {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Last value passed to setUserVisibleHint; together with viewCreated it gates tryLoadData.
     */
    private boolean userVisible;
    /**
     * Set at the end of onViewCreated and never reset in this class, so it stays true after
     * onDestroyView.
     */
    private boolean viewCreated;
    protected View rootView;
    /**
     * Weak, so the fragment does not keep a finished activity alive; callers must allow get() to
     * return null.
     */
    public WeakReference<NormalActivity> activityRef;
    public RecyclerView recyclerView;
    /**
     * Set before loadData() and never cleared in this class, so data loads only once unless a
     * subclass resets it.
     */
    protected boolean dataLoaded;
    public String shopId;
    public boolean needsRefresh;
    protected VideoController videoHelper;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    public abstract void loadData();

    public boolean canRefresh() {
        return false;
    }

    public void onBindHook() {
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 23274, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);
        // The host must be a NormalActivity or this cast throws. videoHelper stays null unless the
        // host implements VideoStateListener.
        this.activityRef = new WeakReference<>((NormalActivity) activity);
        if (activity instanceof VideoStateListener) {
            this.videoHelper = ((VideoStateListener) activity).getVideoController();
        }
    }

    /**
     * AndroidX's onAttach(Context) calls the Activity overload when the host is an activity, so
     * the reference and controller are assigned twice, with the same values.
     */
    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 23275, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        this.activityRef = new WeakReference<>((NormalActivity) context);
        if (context instanceof VideoStateListener) {
            this.videoHelper = ((VideoStateListener) context).getVideoController();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 23276, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(bundle);
        // getArguments() must not be null, or this throws NullPointerException; a missing shop_id
        // key leaves shopId null.
        this.shopId = getArguments().getString("shop_id");
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.shop.fragment.base.BaseShopFragment", viewGroup);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, 23277, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.shop.fragment.base.BaseShopFragment");
            return view;
        }
        // With attachToRoot false the inflated layout itself is returned, and the fragment
        // framework adds it to the container.
        View inflate = layoutInflater.inflate(getLayoutId(), viewGroup, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.shop.fragment.base.BaseShopFragment");
        return inflate;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, patchRedirect, false, 23278, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, bundle);
            return;
        }
        super.onViewCreated(view, bundle);
        this.rootView = view;
        // initData and initViews both run before viewCreated is set, so tryLoadData cannot reach
        // loadData until the views are built.
        initData();
        initViews();
        this.viewCreated = true;
        tryLoadData();
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, patchRedirect, false, 23281, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, z);
            return;
        }
        super.setUserVisibleHint(z);
        this.userVisible = z;
        // Each change of the hint retries the load, so a hint that turns true before the view
        // exists is acted on later by onViewCreated.
        tryLoadData();
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, z);
    }

    // Loads data once, the first time the view exists and the fragment is visible
    private void tryLoadData() {
        // Example: hint true first finds viewCreated false and returns; onViewCreated then sets
        // dataLoaded and loads. A later false-then-true hint does nothing. dataLoaded is set
        // before loadData so that a call made from inside loadData cannot load twice.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23282, new Class[0], Void.TYPE).isSupported && this.userVisible && this.viewCreated && !this.dataLoaded) {
            this.dataLoaded = true;
            loadData();
        }
    }

    /**
     * Loads nothing itself; it only asks the host to show its loading state through
     * setShopLoading(true).
     */
    public final void notifyRefresh() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23283, new Class[0], Void.TYPE).isSupported) {
            // Null when the activity is gone or does not implement ShopHost, in which
            // case nothing is refreshed.
            ShopHost shopCallback = getShopCallback();
            if (shopCallback != null) {
                shopCallback.setShopLoading(true);
            }
        }
    }

    public void scrollToTop() {
        // Does nothing until a subclass assigns recyclerView.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23284, new Class[0], Void.TYPE).isSupported && this.recyclerView != null) {
            this.recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23285, new Class[0], Void.TYPE).isSupported) {
            super.onDestroyView();
            if (this.recyclerView != null) {
                // Removing the adapter makes the RecyclerView drop its view holders and unregister
                // from the adapter as the view is torn down; the recyclerView field itself keeps
                // its value.
                this.recyclerView.setAdapter((RecyclerView.Adapter) null);
            }
        }
    }

    public final ShopHost getShopCallback() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23286, new Class[0], ShopHost.class);
        if (result.isSupported) {
            return (ShopHost) result.result;
        }
        // A host that is finishing gives null even when it implements ShopHost.
        if (isActivityAlive() && (this.activityRef.get() instanceof ShopHost)) {
            return (ShopHost) this.activityRef.get();
        }
        return null;
    }

    public final boolean isActivityAlive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23287, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // False before onAttach, after the activity has been collected, or while it is finishing.
        return this.activityRef != null && this.activityRef.get() != null && !this.activityRef.get().isFinishing();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean z) {
        // This method and the lifecycle overrides below never ask the patch proxy; they only
        // surround the super call with tracking calls.
        super.onHiddenChanged(z);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, z);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.shop.fragment.base.BaseShopFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.shop.fragment.base.BaseShopFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.shop.fragment.base.BaseShopFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.shop.fragment.base.BaseShopFragment");
    }
}
