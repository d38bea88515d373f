/*
 * Holds the state of a rich detail page and builds its helpers lazily: a PageController as the
 * detail model, a RichDetailViewHolderFactory that produces both the section list and the
 * component view holders, and an ItemClickListener. Each helper receives this presenter when it is
 * created and is registered once in lifecycleListeners, so release() can release them in creation
 * order. The activity is held only through a WeakReference, and bindPage() reads it back as a
 * RichDetailActivity to serve as page info. Setters and getters carry the target view, feed
 * params, header and follow state between the activity and the helpers.
 */
package com.dangdang.discovery.biz.richdiscovery.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.discovery.biz.richdiscovery.activity.RichDetailActivity;
import com.dangdang.discovery.biz.richdiscovery.adapter2.RichDetailViewHolderFactory;
import com.dangdang.discovery.biz.richdiscovery.card.FeedPage;
import com.dangdang.discovery.biz.richdiscovery.click.ItemClickListener;
import com.dangdang.discovery.biz.richdiscovery.lifecycle.Releasable;
import com.dangdang.discovery.biz.richdiscovery.model.detail.DetailWrapper;
import com.dangdang.discovery.biz.richdiscovery.model.detail.FollowState;
import com.dangdang.discovery.biz.richdiscovery.model.detail.LinkItem;
import com.dangdang.discovery.biz.richdiscovery.model.detail.RichDetail;
import com.dangdang.discovery.biz.richdiscovery.presenter.PageController;
import com.dangdang.discovery.biz.richdiscovery.presenter.RichDetailModel;
import com.dangdang.discovery.biz.richdiscovery.view.RichProductView;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailComponentVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RichDetailPresenter implements RichDetailView {
    /**
     * Weak, so the presenter does not keep the activity alive; release() sets it to null.
     */
    public WeakReference<Activity> activityRef;
    public ItemClickListener clickListener;
    private RichProductView pageInfo;
    private FeedPage params;
    private View targetView;
    private int position;
    private PageController detailModel;
    private RichDetailViewHolderFactory componentLoader;
    /**
     * Null until loadSections() first runs.
     */
    private List<DetailWrapper> sections;
    /**
     * Starts as an empty list and is returned without copying, so callers share it; release() sets
     * it to null.
     */
    private List<RichDetail> components = new ArrayList<>();
    /**
     * Created on the first registration; holds each lazily built helper so release() can reach it.
     */
    private List<Releasable> lifecycleListeners;
    private LinkItem header;
    private FollowState linkInfo;
    public static ChangeQuickRedirect changeQuickRedirect;

    public RichDetailPresenter(NormalActivity activity) {
        activityRef = new WeakReference(activity);
    }

    @Override
    public final RichDetailModel getDetailModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27898, new Class[0], RichDetailModel.class);
        if (proxy.isSupported) {
            return (RichDetailModel) proxy.result;
        }
        if (this.detailModel == null) {
            this.detailModel = new PageController(this);
            addLifecycleListener(this.detailModel);
        }
        return this.detailModel;
    }

    /**
     * Builds the section list with the factory. The factory is created and registered on first use
     * and is shared with createComponentViewHolder.
     */
    public final List<DetailWrapper> loadSections() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27899, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        if (this.componentLoader == null) {
            this.componentLoader = new RichDetailViewHolderFactory(this);
            addLifecycleListener(this.componentLoader);
        }
        // The previous list is emptied in place before it is replaced, so a caller still holding
        // the list from an earlier call sees it empty.
        if (this.sections != null && this.sections.size() > 0) {
            this.sections.clear();
        }
        this.sections = this.componentLoader.buildItems();
        return this.sections;
    }

    /**
     * There is no duplicate check; each lazy getter calls this only when it creates its helper, so
     * each helper is added once.
     */
    private void addLifecycleListener(Releasable releasable) {
        if (!PatchProxy.proxy(new Object[]{releasable}, this, changeQuickRedirect, false, 27900, new Class[]{Releasable.class}, Void.TYPE).isSupported) {
            if (this.lifecycleListeners == null) {
                this.lifecycleListeners = new ArrayList();
            }
            this.lifecycleListeners.add(releasable);
        }
    }

    /**
     * Releases each registered helper, then drops the list and the references to the activity,
     * params, target view and components. The cached helpers stay set, so a getter called
     * afterwards returns the released instance without registering it again.
     */
    public final void release() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27901, new Class[0], Void.TYPE).isSupported) {
            if (this.lifecycleListeners != null) {
                Iterator it = this.lifecycleListeners.iterator();
                while (it.hasNext()) {
                    ((Releasable) it.next()).release();
                }
                this.lifecycleListeners.clear();
                this.lifecycleListeners = null;
            }
            // From here on getActivityRef() returns null, so bindPage() has to run before
            // release().
            this.activityRef = null;
            this.params = null;
            this.targetView = null;
            this.components = null;
        }
    }

    @Override
    public final WeakReference<Activity> getActivityRef() {
        return this.activityRef;
    }

    @Override
    public final View.OnClickListener getClickListener() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27902, new Class[0], View.OnClickListener.class);
        if (proxy.isSupported) {
            return (View.OnClickListener) proxy.result;
        }
        if (this.clickListener == null) {
            this.clickListener = new ItemClickListener(this);
            addLifecycleListener(this.clickListener);
        }
        return this.clickListener;
    }

    @Override
    public final void setTargetView(View targetView, int position) {
        this.position = position;
        this.targetView = targetView;
    }

    @Override
    public final void setParams(FeedPage params) {
        this.params = params;
    }

    /**
     * The held activity must be a RichDetailActivity or the cast throws; if the activity has been
     * collected, pageInfo becomes null.
     */
    public final void bindPage() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27903, new Class[0], Void.TYPE).isSupported) {
            this.pageInfo = (RichDetailActivity) this.activityRef.get();
        }
    }

    @Override
    public final RichProductView getPageInfo() {
        return this.pageInfo;
    }

    @Override
    public final List<RichDetail> getComponents() {
        return this.components;
    }

    public final FeedPage getParams() {
        return this.params;
    }

    @Override
    public final List<DetailWrapper> getSections() {
        return this.sections;
    }

    @Override
    public final RichDetailComponentVH createComponentViewHolder(ViewGroup parent, int type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(type)}, this, changeQuickRedirect, false, 27904, new Class[]{ViewGroup.class, Integer.TYPE}, RichDetailComponentVH.class);
        if (proxy.isSupported) {
            return (RichDetailComponentVH) proxy.result;
        }
        if (this.componentLoader == null) {
            this.componentLoader = new RichDetailViewHolderFactory(this);
            addLifecycleListener(this.componentLoader);
        }
        return this.componentLoader.createViewHolder(parent, type);
    }

    @Override
    public final void setHeader(LinkItem header) {
        this.header = header;
    }

    public final LinkItem getHeader() {
        return this.header;
    }

    @Override
    public final void setLinkInfo(FollowState linkInfo) {
        this.linkInfo = linkInfo;
    }

    @Override
    public final FollowState getLinkInfo() {
        return this.linkInfo;
    }
}
