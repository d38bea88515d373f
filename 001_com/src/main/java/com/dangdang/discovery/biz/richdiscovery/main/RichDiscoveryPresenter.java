/*
 * Holds the state of the rich discovery page and builds its helpers lazily: a
 * DiscoveryActionPresenter as the discovery model, a PageModelImpl bound to the activity, and a
 * FloorClickListener. Each helper is registered once in lifecycleListeners so release() can
 * release them together. The activity is kept weakly, and bindPage() reads it back as a
 * RichDiscoveryActivity that then answers page-name and refresh requests. Cards, fragments, feed
 * params, a loader and a last-update time are stored as handed in and returned unchanged.
 */
package com.dangdang.discovery.biz.richdiscovery.main;

import android.app.Activity;
import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.discovery.biz.richdiscovery.card.BaseCard;
import com.dangdang.discovery.biz.richdiscovery.card.FeedPage;
import com.dangdang.discovery.biz.richdiscovery.click.FloorClickListener;
import com.dangdang.discovery.biz.richdiscovery.fragment.RichBaseFragment;
import com.dangdang.discovery.biz.richdiscovery.lifecycle.Releasable;
import com.dangdang.discovery.biz.richdiscovery.presenter.DangDuPresenter;
import com.dangdang.discovery.biz.richdiscovery.presenter.DiscoveryActionPresenter;
import com.dangdang.discovery.biz.richdiscovery.presenter.PageModelImpl;
import com.dangdang.discovery.biz.richdiscovery.presenter.RichDiscoveryModel;
import com.dangdang.discovery.biz.richdiscovery.view.RichClickListener;
import com.dangdang.discovery.biz.richdiscovery.view.RichDiscoveryPageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RichDiscoveryPresenter implements RichDiscoveryView {
    /**
     * Set and read through setItems and getItems; the list is shared, not copied.
     */
    private List<BaseCard> items;
    /**
     * Null until bindPage() runs; getPageName() and refresh() check for that.
     */
    private RichDiscoveryPageView pageTracker;
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<Releasable> lifecycleListeners;
    private View targetView;
    private PageModelImpl pageModel;
    private int position;
    private FeedPage params;
    private RichClickListener loader;
    private DiscoveryActionPresenter discoveryModel;
    private List<RichBaseFragment> fragments;
    private FloorClickListener clickListener;
    /**
     * Starts at 0 and is only stored here; the setter's caller decides what time it holds.
     */
    private long lastUpdateTime = 0;
    private WeakReference<Activity> activityRef;

    RichDiscoveryPresenter(NormalActivity pageTracker) {
        this.activityRef = new WeakReference(pageTracker);
    }

    @Override
    public final RichDiscoveryModel getDiscoveryModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27956, new Class[0], RichDiscoveryModel.class);
        if (proxy.isSupported) {
            return (RichDiscoveryModel) proxy.result;
        }
        if (this.discoveryModel == null) {
            this.discoveryModel = new DiscoveryActionPresenter(this);
            addLifecycleListener(this.discoveryModel);
        }
        return this.discoveryModel;
    }

    /**
     * The first call dereferences activityRef, so it must come before release(); if the activity
     * has been collected, PageModelImpl receives null.
     */
    public final DangDuPresenter getPageModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27957, new Class[0], DangDuPresenter.class);
        if (proxy.isSupported) {
            return (DangDuPresenter) proxy.result;
        }
        if (this.pageModel == null) {
            this.pageModel = new PageModelImpl((Activity) this.activityRef.get());
            addLifecycleListener(this.pageModel);
        }
        return this.pageModel;
    }

    @Override
    public final RichDiscoveryPageView getPageTracker() {
        return this.pageTracker;
    }

    /**
     * There is no duplicate check; the lazy getters call this only when they create a helper.
     */
    private void addLifecycleListener(Releasable releasable) {
        if (!PatchProxy.proxy(new Object[]{releasable}, this, changeQuickRedirect, false, 27958, new Class[]{Releasable.class}, Void.TYPE).isSupported) {
            if (this.lifecycleListeners == null) {
                this.lifecycleListeners = new ArrayList();
            }
            this.lifecycleListeners.add(releasable);
        }
    }

    /**
     * Releases the helpers in registration order, then drops the list, the activity reference,
     * params and target view. Items, fragments, pageTracker and the cached helpers are kept.
     */
    public final void release() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27959, new Class[0], Void.TYPE).isSupported) {
            if (this.lifecycleListeners != null) {
                Iterator it = this.lifecycleListeners.iterator();
                while (it.hasNext()) {
                    ((Releasable) it.next()).release();
                }
                this.lifecycleListeners.clear();
                this.lifecycleListeners = null;
            }
            this.activityRef = null;
            this.params = null;
            this.targetView = null;
        }
    }

    @Override
    public final WeakReference<Activity> getActivityRef() {
        return this.activityRef;
    }

    /**
     * Not part of RichDiscoveryView; the listener is created on the first call and every caller
     * shares it.
     */
    public final View.OnClickListener getClickListener() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27960, new Class[0], View.OnClickListener.class);
        if (proxy.isSupported) {
            return (View.OnClickListener) proxy.result;
        }
        if (this.clickListener == null) {
            this.clickListener = new FloorClickListener(this);
            addLifecycleListener(this.clickListener);
        }
        return this.clickListener;
    }

    public final void setTargetView(View view, int i) {
        this.position = i;
        this.targetView = view;
    }

    @Override
    public final void setParams(FeedPage feedPage) {
        this.params = feedPage;
    }

    /**
     * The activity must be a RichDiscoveryActivity or the cast throws, and this must run before
     * release() clears activityRef.
     */
    public final void bindPage() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27961, new Class[0], Void.TYPE).isSupported) {
            this.pageTracker = (RichDiscoveryActivity) this.activityRef.get();
        }
    }

    @Override
    public final FeedPage getParams() {
        return this.params;
    }

    public final long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public final void setLastUpdateTime(long j) {
        this.lastUpdateTime = j;
    }

    public final RichClickListener getLoader() {
        return this.loader;
    }

    public final void setLoader(RichClickListener richClickListener) {
        this.loader = richClickListener;
    }

    @Override
    public final List<BaseCard> getItems() {
        return this.items;
    }

    @Override
    public final void setItems(List<BaseCard> list) {
        this.items = list;
    }

    public final void setFragments(List<RichBaseFragment> list) {
        this.fragments = list;
    }

    @Override
    public final List<RichBaseFragment> getFragments() {
        return this.fragments;
    }

    @Override
    public final String getPageName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27962, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Before bindPage() there is no tracker, so an empty name is returned.
        if (this.pageTracker == null) {
            return "";
        }
        return this.pageTracker.getPageName();
    }

    @Override
    public final void refresh() {
        // Does nothing until bindPage() has set the tracker.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27963, new Class[0], Void.TYPE).isSupported && this.pageTracker != null) {
            this.pageTracker.refresh();
        }
    }
}
