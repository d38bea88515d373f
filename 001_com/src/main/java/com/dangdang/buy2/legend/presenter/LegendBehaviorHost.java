package com.dangdang.buy2.legend.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.dangdang.business.vh.common.base.Bindable;
import com.dangdang.buy2.legend.adapter.LegendShopPagerAdapter;
import com.dangdang.buy2.legend.category.util.LegendCategoryLauncher;
import com.dangdang.buy2.legend.contract.AdapterListView;
import com.dangdang.buy2.legend.contract.DataSourceView;
import com.dangdang.buy2.legend.contract.LegendCategoryService;
import com.dangdang.buy2.legend.contract.LegendNavigationService;
import com.dangdang.buy2.legend.contract.FilterListener;
import com.dangdang.buy2.legend.contract.FilterView;
import com.dangdang.buy2.legend.contract.LegendViewCallback;
import com.dangdang.buy2.legend.contract.ProductListView;
import com.dangdang.buy2.legend.contract.Reloadable;
import com.dangdang.buy2.legend.contract.TraceListener;
import com.dangdang.buy2.legend.data.LegendDataSource;
import com.dangdang.buy2.legend.data.LegendFilterGroup;
import com.dangdang.buy2.legend.factory.ModelFactory;
import com.dangdang.buy2.legend.factory.WidgetCache;
import com.dangdang.buy2.legend.helper.LegendIntentHelper;
import com.dangdang.buy2.legend.helper.LegendParams;
import com.dangdang.buy2.legend.helper.LegendQueryParamsBuilder;
import com.dangdang.buy2.legend.helper.SearchHistoryStore;
import com.dangdang.buy2.legend.lifecycle.LifecycleEventListener;
import com.dangdang.buy2.legend.main.LegendProductListActivity;
import com.dangdang.buy2.legendfunny.data.BaseModel;
import com.dangdang.buy2.productlist.model.ProductListEvent;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The host of the legend product list: owns the page's data source, the model and widget
 * factories, the intent and query helpers, and hands the page's modules (the search presenter and
 * the views the activity implements) to the binders, widgets and listeners that ask for them.
 */
public class LegendBehaviorHost {
    public static ChangeQuickRedirect patchRedirect;
    private final LegendProductListActivity activity;
    private final LegendDataSource dataSource = new LegendDataSource();
    private final HashMap<Class<?>, Object> modules = new HashMap<>();
    private final List<LifecycleEventListener> listeners = new ArrayList<>();
    private ModelFactory itemFactory;
    private WidgetCache widgetCache;
    private LegendIntentHelper intentHelper;
    private LegendQueryParamsBuilder queryBuilder;

    public static LegendBehaviorHost create(LegendProductListActivity activity) {
        LegendBehaviorHost host = new LegendBehaviorHost(activity);
        host.intentHelper.parseIntent(activity.getIntent());
        return host;
    }

    private LegendBehaviorHost(LegendProductListActivity activity) {
        this.activity = activity;
        itemFactory = new ModelFactory(this);
        widgetCache = new WidgetCache(this);
        intentHelper = new LegendIntentHelper(this);
        queryBuilder = new LegendQueryParamsBuilder(this);
        modules.put(ProductListView.class, new SearchPresenter(this));
        modules.put(AdapterListView.class, activity);
        modules.put(FilterView.class, activity);
        modules.put(Reloadable.class, activity);
        modules.put(LegendViewCallback.class, activity);
        modules.put(TraceListener.class, activity);
        modules.put(DataSourceView.class, (DataSourceView) this::getDataSource);
        modules.put(FilterListener.class, (FilterListener) this::navigate);
        modules.put(LegendNavigationService.class, (LegendNavigationService) this::navigate);
        modules.put(LegendCategoryService.class,
                (LegendCategoryService) (categoryId, categoryName, source) -> dataSource.updateCategory(categoryId, categoryName, ""));
    }

    /**
     * A floor's or the toolbar's link (type 1), the sort bar's filter button (type 2: the filter drawer), the
     * toolbar's category picker (type 3), the search box (type 4) or a want-to-find word (type 5), as the floors'
     * handler opens them.
     */
    private void navigate(LegendParams params) {
        if (params.getType() == 1) {
            UrlDispatcher.getInstance().route(activity, params.getParam("KEY_URL")).setTrackInfo(params.getAction())
                    .setRequestCode(params.getSourceCode()).open();
        } else if (params.getType() == 2) {
            activity.setDrawerOpen(true);
        } else if (params.getType() == 5) {
            LegendFilterGroup.FilterItem item = (LegendFilterGroup.FilterItem) params.getPayload();
            if (!"keyword".equals(item.type)) {
                // a brand or attribute filters the list in place, from its first page
                dataSource.filterState.addValue(item.type, item.groupId, item.itemId);
                dataSource.filterState.markChanged();
                dataSource.page = 1;
                load();
                return;
            }
            SearchHistoryStore.save(activity, item.name);
            if (dataSource.isCategoryChanged()) {
                // Intent.FLAG_ACTIVITY_SINGLE_TOP
                activity.startActivity(UrlDispatcher.getInstance().route(activity, "search://key=" + Uri.encode(item.name)).buildIntent()
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            } else {
                UrlDispatcher.getInstance().route(activity, TextUtils.isEmpty(item.linkUrl) ? "search://key=" + Uri.encode(item.name)
                        : item.linkUrl).open();
            }
        } else if (params.getType() == 3) {
            // the category picked narrows the list, from its first page
            LegendCategoryLauncher.show(activity, dataSource.toFilterArguments(), true, categoryItem -> {
                getModule(LegendCategoryService.class).notifyCategory(categoryItem.cid, categoryItem.name, "CATEGORY_DIALOG_CHANGE");
                dataSource.page = 1;
                load();
            });
        } else if (params.getType() == 4) {
            Bundle bundle = new Bundle();
            bundle.putString("strResult", params.getParam("KEY_SEARCH_KEY"));
            UrlDispatcher.getInstance().route(activity, "index_search://").setBundle(bundle).open();
        }
    }

    /** A new intent: the data source starts over from it. */
    public final void reset() {
        dataSource.reset();
        intentHelper.parseIntent(activity.getIntent());
        activity.setCategoryVisible(dataSource.isCategoryVisible());
    }

    public final void load() {
        getModule(ProductListView.class).refreshList();
    }

    public final void reload() {
        load();
    }

    public final LegendDataSource getDataSource() {
        return dataSource;
    }

    public final Context getContext() {
        return activity;
    }

    public final boolean isFinishing() {
        return activity.isFinishing();
    }

    public final void finish() {
        activity.finish();
    }

    public final void setPageId(int pageId) {
        activity.setPageId(pageId);
    }

    @SuppressWarnings("unchecked")
    public final <T> T getModule(Class<T> clazz) {
        return (T) modules.get(clazz);
    }

    public final <T> T getComponent(Class<T> clazz) {
        return getModule(clazz);
    }

    public final <T> T getService(Class<T> clazz) {
        return getModule(clazz);
    }

    public final <T> T getView(Class<T> clazz) {
        return getModule(clazz);
    }

    public final ModelFactory getItemFactory() {
        return itemFactory;
    }

    /** The request parameters of the current query state. */
    public final HashMap<String, String> getFilters() {
        return queryBuilder.build();
    }

    public final View createItemView(BaseModel model) {
        Bindable bindable = widgetCache.getOrCreateWidget(model);
        if (bindable instanceof LifecycleEventListener) {
            listeners.add((LifecycleEventListener) bindable);
        }
        return bindable instanceof View ? (View) bindable : null;
    }

    /** The list's last row while more pages follow: the loading footer, in the list's layout. */
    public final BaseModel getFooterItem() {
        BaseModel footer = new BaseModel();
        footer.viewType = dataSource.getViewMode() == LegendDataSource.ViewMode.LIST ? 3 : 4;
        return footer;
    }

    /** The book set's page colour, as the answer gives it. */
    public final int getBackgroundColor() {
        String color = dataSource.bookSuitBackColor;
        return TextUtils.isEmpty(color) ? Color.WHITE : Color.parseColor(color);
    }

    /** What the page was asked to do once its content is there. */
    public static final class PageConfig {
        /** Open the book set panel fully on its next bind. */
        public boolean pendingExpand;
    }

    private final PageConfig pageConfig = new PageConfig();

    public final PageConfig getPageConfig() {
        return pageConfig;
    }

    /** The query reports under the page id it was built for. */
    public final void applyQueryState(int pageId) {
        setPageId(pageId);
    }

    /** A model that follows the page's lifecycle (a banner that stops scrolling when the page goes). */
    public final void addBannerListener(LifecycleEventListener listener) {
        listeners.add(listener);
    }

    public final Bindable findWidget(String type) {
        return widgetCache.getWidget(type);
    }

    public final void dispatchLifecycle(Lifecycle.Event event) {
        for (LifecycleEventListener listener : listeners) {
            listener.onLifecycleEvent(event);
        }
    }

    /** The filter panel's confirmed or restored selection. */
    public final void onFilterConfirmed(Bundle bundle) {
        intentHelper.applyFilterResult(bundle);
    }

    public final void onRestoreState(Bundle bundle) {
        intentHelper.applyFilterResult(bundle);
    }

    /**
     * Only successful returns count: 102 (back from login) repeats the shop follow, 200 and 201
     * post list events.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 102) {
            EventBus.getDefault().post(new LegendShopPagerAdapter.ShopActionEvent());
        } else if (requestCode == 200) {
            EventBus.getDefault().post(new ProductListEvent(3));
        } else if (requestCode == 201) {
            int errorCode = data.getIntExtra("coupon_error_code", -1);
            EventBus.getDefault().post(new ProductListEvent(errorCode == 0 || errorCode == 500 ? 4 : 5));
        }
    }

    /** Logs an event against the page's current id. */
    public final void track(int eventId, String extra) {
        AppLogger.logEvent(activity, activity.getPageID(), eventId, "", "", 0, extra);
    }

    public final void trackEvent(int eventId, String extra) {
        track(eventId, extra);
    }

    public final void trackEvent(int eventId) {
        track(eventId, "");
    }

    public final void trackClick(int eventId) {
        track(eventId, "");
    }

    public final void sendClickEvent(int eventId) {
        track(eventId, "");
    }

    public final void onTrace(int eventId, String extra) {
        track(eventId, extra);
    }

    public final void reportEvent(int eventId, String extra) {
        track(eventId, extra);
    }
}
