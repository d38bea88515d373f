/*
 * Acts as the hub of the search-result page; one presenter is built per LegendProductListActivity
 * through create(). It owns the LegendState, the model and widget factories, the intent parser,
 * the parameter builder, and a map from contract interfaces to their implementations, which
 * collaborators such as LegendLoader read through getService. The constructor builds all of these
 * and parses the activity's intent, so getHeader and getService work as soon as create() returns.
 * Category and filter changes arrive in reportEvent, which updates the state and reloads through
 * the LegendItemBinder. Lifecycle events are forwarded to widgets registered by createView, and
 * activity results become EventBus events.
 */
package com.dangdang.buy2.legend.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.dangdang.buy2.legend.contract.AdapterHolder;
import com.dangdang.buy2.legend.contract.EventReporter;
import com.dangdang.buy2.legend.contract.FilterListener;
import com.dangdang.buy2.legend.contract.HeaderProvider;
import com.dangdang.buy2.legend.contract.LegendItem;
import com.dangdang.buy2.legend.contract.LegendItemBinder;
import com.dangdang.buy2.legend.contract.LoadingCallback;
import com.dangdang.buy2.legend.contract.ResultPageView;
import com.dangdang.buy2.legend.adapter.LegendShopPagerAdapter;
import com.dangdang.buy2.legend.creator.ModelFactory;
import com.dangdang.buy2.legend.creator.WidgetCache;
import com.dangdang.buy2.legend.data.BaseInfo;
import com.dangdang.buy2.legend.filter2.FilterType;
import com.dangdang.buy2.legend.helper.LegendIntentParser;
import com.dangdang.buy2.legend.helper.SearchParamsBuilder;
import com.dangdang.buy2.legend.lifecycle.LifecycleEventListener;
import com.dangdang.buy2.legend.main.LegendProductListActivity;
import com.dangdang.buy2.legend.filter2.LegendState;
import com.dangdang.buy2.productlist.model.ProductListEvent;
import com.dangdang.business.vh.common.base.Bindable;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索结果页 逻辑中心
 *
 */
public class LegendPresenter implements EventReporter, HeaderProvider, LifecycleEventListener {
    /**
     * Patch hook shared by every PatchProxy check in this class, including the static create().
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /** 搜索参数构建 */
    private SearchParamsBuilder viewHelper;
    /** 意图解析 */
    private LegendIntentParser resultHelper;
    /** 数据构建工厂 */
    private ModelFactory floorManager;
    /** 控件构建工厂 */
    private WidgetCache viewFactory;
    /** 状态缓存 */
    private LegendState state;
    /** 宿主 */
    private LegendProductListActivity activity;
    /** 组件集合 */
    private HashMap<Class<?>, LegendItem> serviceMap;
    /** 监听器 */
    private List<LifecycleEventListener> listeners;

    /**
     * 创建搜索结果展示器
     *
     * @param activity 容器
     * @return 展示器
     */
    public static LegendPresenter create(LegendProductListActivity activity) {
        // With no patch active, a new presenter is returned on each call and nothing is cached.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 14179, new Class[]{LegendProductListActivity.class}, LegendPresenter.class);
        if (result.isSupported) {
            return (LegendPresenter) result.result;
        }
        return new LegendPresenter(activity);
    }

    /**
     * Order matters here. init creates the intent parser that handleIntent uses, so calling
     * handleIntent first would have no parser to work with.
     */
    private LegendPresenter(LegendProductListActivity activity) {
        this.activity = activity;
        init();
        handleIntent();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14182, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The state is created first, and each helper then receives this presenter as its source
        // of state and services.
        state = new LegendState();
        floorManager = new ModelFactory(this);
        resultHelper = new LegendIntentParser(this);
        viewHelper = new SearchParamsBuilder(this);
        viewFactory = new WidgetCache(this);
        initServices();
    }

    private void initServices() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14183, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Keys are contract interfaces. The activity serves three of them (adapter holder, result
        // view and loading callback), this presenter serves two, and a FloorActionHandler and a
        // LegendLoader serve one each. Any other class maps to null, and callers cast the result
        // to the interface they asked for.
        serviceMap = new HashMap<>();
        serviceMap.put(FilterListener.class, new FloorActionHandler(this));
        serviceMap.put(LegendItemBinder.class, new LegendLoader(this));
        serviceMap.put(AdapterHolder.class, activity);
        serviceMap.put(HeaderProvider.class, this);
        serviceMap.put(ResultPageView.class, activity);
        serviceMap.put(LoadingCallback.class, activity);
        serviceMap.put(EventReporter.class, this);
    }

    private void handleIntent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14180, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        resultHelper.parseIntent(activity.getIntent());
    }


    /**
     * Resets the state, re-parses the same activity intent, then syncs category visibility from
     * the refreshed state. It sends no request itself.
     */
    public final void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14181, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        state.reset();
        handleIntent();
        activity.setCategoryVisible(state.isCategoryVisible());
    }

    /**
     * Plain map lookup: a class not registered in initServices returns null.
     */
    public final LegendItem getService(Class<?> clazz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clazz}, this, changeQuickRedirect, false, 14184, new Class[]{Class.class}, LegendItem.class);
        if (result.isSupported) {
            return (LegendItem) result.result;
        }
        return serviceMap.get(clazz);
    }

    @Override
    public final LegendState getHeader() {
        return state;
    }

    public final void setPageId(int pageId) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(pageId)}, this, changeQuickRedirect, false, 14185, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        activity.setPageId(pageId);
    }

    public final void setCurrentId(String currentId) {
        if (PatchProxy.proxy(new Object[]{currentId}, this, changeQuickRedirect, false, 14186, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.setCurrentId(currentId);
    }

    /**
     * The list is created on first use, and onLifecycleEvent treats a null list as having no
     * listeners. Duplicates are not filtered, so a listener added twice is notified twice.
     */
    public final void addListener(LifecycleEventListener lifecycleEventListener) {
        if (PatchProxy.proxy(new Object[]{lifecycleEventListener}, this, changeQuickRedirect, false, 14187, new Class[]{LifecycleEventListener.class}, Void.TYPE).isSupported) {
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(lifecycleEventListener);
    }

    /**
     * Delegates to the LegendItemBinder in the service map, which is the LegendLoader registered
     * in initServices.
     */
    public final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14188, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final LegendItemBinder loader = (LegendItemBinder) getService(LegendItemBinder.class);
        loader.bind();
    }

    /**
     * Delegates to the parameter builder on every call. LegendLoader passes the result as the
     * request's extra params.
     */
    public final HashMap<String, String> getParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14189, new Class[0], HashMap.class);
        if (result.isSupported) {
            return (HashMap) result.result;
        }
        return viewHelper.buildSearchParams();
    }

    public final Context getContext() {
        return activity;
    }

    /**
     * The widget factory binds a widget for the item. A widget that also listens to lifecycle
     * events is registered before the View check, so it receives events even when it is not a
     * View. A non-View widget is logged as an error and null is returned, as it is for a null
     * widget.
     */
    public final View createView(BaseInfo baseInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseInfo}, this, changeQuickRedirect, false, 14190, new Class[]{BaseInfo.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        Bindable bindable = viewFactory.bindWidget(baseInfo);
        if (bindable instanceof LifecycleEventListener) {
            addListener((LifecycleEventListener) bindable);
        }
        if (bindable instanceof View) {
            return (View) bindable;
        }
        if (bindable != null) {
            DebugLog.error(bindable.getClass().getSimpleName() + "装载的楼层必须是一个View！！！");
            return null;
        }
        return null;
    }

    public final ModelFactory getFloorManager() {
        return floorManager;
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 14192, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // 处理页面返回结果，仅处理成功返回
        LegendIntentParser parser = resultHelper;
        // The parser's own patch hook is checked here too. Any result code other than -1, the
        // value of Activity.RESULT_OK, is ignored.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, parser, LegendIntentParser.changeQuickRedirect, false, 14026, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported || resultCode != -1) {
            return;
        }
        // Request code 102 posts a refresh event for the shop pager adapter and stops. Codes 200
        // and 201 post ProductListEvent codes, and any other code does nothing.
        if (requestCode == 102) {
            EventBus.getDefault().post(new LegendShopPagerAdapter.RefreshEvent());
            return;
        }
        switch (requestCode) {
            case 200:
                EventBus.getDefault().post(new ProductListEvent(3));
                break;
            case 201:
                // For 201, coupon_error_code from the result intent chooses the event. A value of
                // 0 or 500 posts code 4, and anything else posts code 5, including the default of
                // -1 when the extra is absent.
                if (PatchProxy.proxy(new Object[]{data}, parser, LegendIntentParser.changeQuickRedirect, false, 14027, new Class[]{Intent.class}, Void.TYPE).isSupported) {
                    return;
                }
                int errorCode = data.getIntExtra("coupon_error_code", -1);
                if (errorCode == 0 || errorCode == 500) {
                    EventBus.getDefault().post(new ProductListEvent(4));
                } else {
                    EventBus.getDefault().post(new ProductListEvent(5));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onLifecycleEvent(Lifecycle.Event event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 14193, new Class[]{Lifecycle.Event.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each listener is called in the order it was added.
        if (listeners != null) {
            for (LifecycleEventListener listener : listeners) {
                listener.onLifecycleEvent(event);
            }
        }
    }

    public final Bindable getFloorView(String type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 14194, new Class[]{String.class}, Bindable.class);
        if (result.isSupported) {
            return (Bindable) result.result;
        }
        return viewFactory.getWidget(type);
    }

    public final void trackEvent(int eventId) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(eventId)}, this, changeQuickRedirect, false, 14195, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        trackEvent(eventId, "");
    }

    /**
     * Logs against the activity's current page id, with empty strings and 0 in the other fields.
     */
    public final void trackEvent(int eventId, String extra) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(eventId), extra}, this, changeQuickRedirect, false, 14196, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        DebugLog.logEventDetailed(activity, activity.getPageID(), eventId, "", "", 0, extra);
    }

    public final void closePage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14197, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.finish();
    }

    /**
     * True once the activity is finishing. The loader callbacks check this to drop late responses.
     */
    public final boolean isClosing() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14198, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return activity.isFinishing();
    }

    public final void onRestoreState(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 14199, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        resultHelper.handleResult(bundle);
    }

    /**
     * A category or filter dialog change first sets dialogFilterChanged, and hasCategoryId follows
     * whether the new id is non-empty. If the id equals the current one, only the result view's
     * onResume2 is called. Otherwise filters are cleared and the new id and name are stored before
     * the change type is examined.
     */
    @Override
    public final void reportEvent(String categoryId, String categoryName, String changeType) {
        if (PatchProxy.proxy(new Object[]{categoryId, categoryName, changeType}, this, changeQuickRedirect, false, 14200, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.equals("CATEGORY_DIALOG_CHANGE", changeType) || TextUtils.equals("FILTER_DIALOG_CHANGE", changeType)) {
            state.dialogFilterChanged = true;
        }
        state.hasCategoryId = !CommonUtils.isEmptyString(categoryId);
        if (TextUtils.equals(categoryId, state.getCategoryId())) {
            ((ResultPageView) getService(ResultPageView.class)).onResume2();
            return;
        }
        state.clearFilters();
        state.setCategoryId(categoryId);
        state.setCategoryName(categoryName);
        // The hash picks a case and equals confirms it. An unmatched string, or one whose hash
        // merely collides, keeps type at its initial value and falls to default.
        char type = 65535;
        switch (changeType.hashCode()) {
            case -1115049472:
                if (changeType.equals("FILTER_DIALOG_CHANGE")) {
                    type = 2;
                    break;
                }
                break;
            case -239647911:
                if (changeType.equals("REMOVE_CATEGORY_KEY")) {
                    type = 1;
                    break;
                }
                break;
            case 684989388:
                if (changeType.equals("IMG_CHANGE")) {
                    type = 0;
                    break;
                }
                break;
        }
        // IMG_CHANGE adds a category filter for the new id and name and logs event 7601 before
        // reloading. REMOVE_CATEGORY_KEY and FILTER_DIALOG_CHANGE return with the state updated
        // but send no request. Any other type, such as CATEGORY_DIALOG_CHANGE, reloads at once.
        // For example, IMG_CHANGE with id "123" ends with a category filter for "123" and a call
        // to bind().
        switch (type) {
            case 0:
                FilterType filterType = new FilterType("category");
                filterType.name = categoryName;
                filterType.id = categoryId;
                state.addFilter(filterType);
                DebugLog.logEventDetailed(activity, state.getPageId(), 7601, "", "", 0, "floor=图文筛选#name=" + categoryName);
                break;
            case 1:
            case 2:
                return;
            default:
                break;
        }
        ((LegendItemBinder) getService(LegendItemBinder.class)).bind();
    }
}
