/*
 * Acts as the host that list view holders and helpers call back into for the context, click
 * listener, request helper and repository. Helpers are created lazily on first request and added
 * to a release list. release tears them down and nulls every reference, so any getter or bind call
 * after release sees nulls. loadItems rebuilds the floor item list through the list builder.
 * bindComponent and trackComponent then send asynchronous floor requests for items of type 19 and
 * pass the results to the caller's callback once they pass their checks.
 */
package com.dangdang.buy2.agilemydang.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.agilemydang.builder.AgileViewHolderFactory;
import com.dangdang.buy2.agilemydang.builder.AgileModuleListBuilder;
import com.dangdang.buy2.agilemydang.common.AgileItemClickListener;
import com.dangdang.buy2.agilemydang.floor.FloorEventListener;
import com.dangdang.buy2.agilemydang.floor.FloorDetailTabs;
import com.dangdang.buy2.agilemydang.floor.FloorDetailRequest;
import com.dangdang.buy2.agilemydang.floor.MyDangPresenter;
import com.dangdang.buy2.agilemydang.model.AgileRepository;
import com.dangdang.buy2.agilemydang.model.AgileFloorItem;
import com.dangdang.buy2.agilemydang.model.ComponentInfo;
import com.dangdang.buy2.agilemydang.viewholder.AgileComponentVH;
import com.dangdang.buy2.agilemydang.viewholder.AgileCallback;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class AgileMYDDPresenter implements AgileHost {
    /** Robust 热修复补丁入口，供 PatchProxy 使用 */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * The fragment, held as its AgilePresenter view. getPresenter returns it, and release nulls
     * it.
     */
    private AgilePresenter fragment;

    /**
     * 用来创建VH对象
     */
    private AgileViewHolderFactory componentFactory;
    /**
     * 点击事件
     */
    public AgileItemClickListener clickListener;
    /**
     * 请求数据
     */
    private MyDangPresenter infoProvider;
    /**
     * 用来生成整个list页面所需要显示的数据
     */
    private AgileModuleListBuilder listProvider;
    /**
     * setClickedView records the last clicked position and view for later reads. release does not
     * clear them.
     */
    private int position;
    private View currentView;
    /**
     * 页面元素
     */
    List<AgileFloorItem> items;

    /**
     * 弱引用持有 Activity 的 Context
     */
    public WeakReference<Context> contextRef;
    /**
     * Created on the first registration. release calls release on each entry, then drops the list.
     */
    private List<Releasable> listeners;
    /**
     * Created once in the constructor and returned by getRepository until release nulls it.
     */
    private AgileRepository callbackView;

    public AgileMYDDPresenter(AgileMYDDFragment fragment) {
        // Only a weak reference to the activity is kept, so the presenter does not keep the
        // activity alive. If the fragment is not attached, getActivity returns null and the
        // reference yields null from the start.
        contextRef = new WeakReference<>(fragment.getActivity());
        this.fragment = fragment;
        callbackView = new AgileRepository();
    }

    /**
     * 登记组件，release 时统一回调并清空
     */
    private void addListener(Releasable listener) {
        // As in every patched method here, a Robust patch that claims the call runs instead, and
        // the original body is skipped.
        if (PatchProxy.proxy(new Object[]{listener}, this, patchRedirect, false, 7453, new Class[]{Releasable.class}, Void.TYPE).isSupported) {
            return;
        }

        // The list is created only when the first helper registers. A presenter that never built a
        // helper has nothing to release.
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    public final void setClickedView(View view, int position) {
        this.position = position;
        currentView = view;
    }

    @Override
    public final WeakReference<Context> getContextRef() {
        return contextRef;
    }

    /**
     * 创建VH
     */
    @Override
    public final AgileComponentVH createComponentVH(ViewGroup container, int itemType, View holder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{container, Integer.valueOf(itemType), holder}, this, patchRedirect, false, 7454, new Class[]{ViewGroup.class, Integer.TYPE, View.class}, AgileComponentVH.class);
        if (result.isSupported) {
            return (AgileComponentVH) result.result;
        }
        // The factory is built on the first view holder request and reused afterwards. Registering
        // it means release will call its release too.
        if (componentFactory == null) {
            componentFactory = new AgileViewHolderFactory(this);
            addListener(componentFactory);
        }

        return componentFactory.createViewHolder(container, itemType, holder);
    }

    @Override
    public final View.OnClickListener getClickListener() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7455, new Class[0], View.OnClickListener.class);
        if (result.isSupported) {
            return (View.OnClickListener) result.result;
        }
        // Same lazy pattern: after the first call, every later call returns the same listener
        // instance until release nulls it.
        if (clickListener == null) {
            clickListener = new AgileItemClickListener(this);
            addListener(clickListener);
        }
        return clickListener;
    }

    @Override
    public final FloorEventListener getRequester() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7456, new Class[0], FloorEventListener.class);
        if (result.isSupported) {
            return (FloorEventListener) result.result;
        }
        // The MyDangPresenter serves as the FloorEventListener. It is created once and registered
        // for release.
        if (infoProvider == null) {
            infoProvider = new MyDangPresenter(this);
            addListener(infoProvider);
        }
        return infoProvider;
    }

    @Override
    public final Context getContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7457, new Class[0], Context.class);
        if (result.isSupported) {
            return (Context) result.result;
        }
        // contextRef is null after release, and its referent may already be collected, so callers
        // must handle a null Context.
        return contextRef == null ? null : contextRef.get();
    }

    @Override
    public final AgilePresenter getPresenter() {
        return fragment;
    }

    public final List<AgileFloorItem> loadItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7458, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // The list builder is created on first load and registered for release.
        if (listProvider == null) {
            listProvider = new AgileModuleListBuilder(this);
            addListener(listProvider);
        }

        // The previous list is cleared in place before the field is replaced, so any code still
        // holding the old list sees it emptied rather than stale.
        if (items != null && items.size() > 0) {
            items.clear();
        }

        items = listProvider.buildItems();

        return items;
    }

    @Override
    public final AgileRepository getRepository() {
        return callbackView;
    }

    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7459, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Helpers are told to release before their references are dropped. After this the presenter
        // holds nothing, and getContext returns null.
        if (listeners != null) {
            // Helpers are released in registration order, which is the order in which their
            // getters were first called.
            for (Releasable listener : listeners) {
                listener.release();
            }
            listeners.clear();
            listeners = null;
        }

        // bindComponent and trackComponent call contextRef.get() directly, so they must not be
        // called after this point.
        contextRef = null;
        componentFactory = null;
        clickListener = null;
        infoProvider = null;
        fragment = null;
        listProvider = null;
        callbackView = null;
        items = null;
    }

    public final int getPosition() {
        return position;
    }

    public final View getCurrentView() {
        return currentView;
    }

    public final List<AgileFloorItem> getItems() {
        return items;
    }

    @Override
    public final void bindComponent(int index, AgileCallback callback) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(index), callback}, this, patchRedirect, false, 7460, new Class[]{Integer.TYPE, AgileCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // There is nothing to bind before loadItems has produced items.
        if (ListUtils.isEmpty(items)) {
            return;
        }

        // index must be a valid position in items. Nothing here checks the bound, unlike the size
        // check in ItemRequestCallback.
        AgileFloorItem item = items.get(index);
        // Only floor items of type 19 fetch extra tab data. Any other item, or a collected
        // context, is skipped.
        if (item.type != 19 || contextRef.get() == null) {
            return;
        }

        // The request runs without a loading indicator or a toast. On a valid reply,
        // ItemRequestCallback stores the request's tabs in the item and passes its ad info to the
        // callback.
        FloorDetailTabs request = new FloorDetailTabs(contextRef.get(), item.floorInfo.floorId);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new ItemRequestCallback(this, callback, request, index, item));
    }

    @Override
    public final void trackComponent(AgileFloorItem item, AgileCallback callback, String pageId, String eventId) {
        // A null item ends the call after the patch check.
        if (PatchProxy.proxy(new Object[]{item, callback, pageId, eventId}, this, patchRedirect, false, 7461, new Class[]{AgileFloorItem.class, AgileCallback.class, String.class, String.class}, Void.TYPE).isSupported || item == null) {
            return;
        }

        if (item.data instanceof ComponentInfo) {
            ComponentInfo tabs = (ComponentInfo) item.data;

            // All three tabs must be present, otherwise nothing is requested.
            if (tabs.getPrimary() != null && tabs.getSecondary() != null && tabs.getExtra() != null) {
                // The request goes out only when the event id and the page id point to the same
                // tab. For example, a pageId equal to the second tab's page id with eventId "tab2"
                // matches. The same pageId with "tab1" does not match unless the first tab shares
                // that page id. Page ids pass through StringUtils.nonNull before the compare.
                boolean shouldHandle = (
                        StringUtils.nonNull(tabs.getPrimary().extra.pageId).equals(pageId) && "tab1".equals(eventId)) ||
                        (StringUtils.nonNull(tabs.getSecondary().getInfo().pageId).equals(pageId) && "tab2".equals(eventId)) ||
                        (StringUtils.nonNull(tabs.getExtra().extra.pageId).equals(pageId) && "tab3".equals(eventId)
                        );

                if (!shouldHandle) {
                    return;
                }

                if (item.type != 19 || contextRef.get() == null) {
                    return;
                }

                // The request carries the whole ComponentInfo and the event id of the tab that was
                // hit. Its reply is routed to notifyItemAction.
                FloorDetailRequest request = new FloorDetailRequest(contextRef.get(), tabs,
                        StringUtils.nonNull(eventId));
                request.setShowLoading(false);
                request.setShowToast(false);
                request.asyncJsonRequest(new ApiRequest2.RequestCallback() {
                    @Override
                    public void callBack() {
                        AgileMYDDPresenter.this.notifyItemAction(request, item, callback);
                    }
                });
            }
        }
    }

    /**
     * Runs on the tab request's reply. The callback receives the item only when the response is
     * valid, items is still non-empty and the item is still of type 19.
     */
    private void notifyItemAction(FloorDetailRequest request, AgileFloorItem item, AgileCallback callback) {
        if (PatchProxy.proxy(new Object[]{request, item, callback}, this, patchRedirect, false, 7462, new Class[]{FloorDetailRequest.class, AgileFloorItem.class, AgileCallback.class}, Void.TYPE).isSupported) {
            return;
        }

        if (!request.checkResponse() || ListUtils.isEmpty(this.items) || item.type != 19) {
            return;
        }

        callback.handle(item);
    }
}
