/*
 * Drives the favourites list screen by building list, filter-option and delete requests, and it
 * holds the state that their callbacks read and write back. The category and stock filter values
 * persist across requests, with "0" meaning no filter; requestList only overwrites them with
 * non-empty arguments. ListRequestCallback updates pageNo, products, cachedProducts, loading,
 * hasMore and total when a page arrives. DeleteRequestCallback clears deleting after
 * showFilterPopup's request returns. Callbacks and handleAction do nothing while isBusy reports
 * the view as missing or loading.
 */
package com.dangdang.buy2.collect;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 我的收藏
 */
public final class CollectListPresenter implements CollectEditView {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * showFilterPopup treats an action equal to the first entry as category mode; any other action
     * counts as stock mode.
     */
    public static String[] filterTypes = new String[]{"category-num", "stock-num"};
    int sortType;
    List<CollectProduct> products;
    /**
     * Set when a list request starts and cleared by ListRequestCallback; isChecked returns it.
     */
    boolean loading;
    boolean hasMore;

    int total;

    /**
     * When non-empty, the next list response is appended to this list, which then becomes products
     * and is cleared.
     */
    List<CollectProduct> cachedProducts;
    Context context;
    CollectListView view;
    boolean deleting;
    /**
     * "0" means no filter; resetFilter restores it, and hasCategoryFilter and hasStockFilter
     * compare against it.
     */
    private String categoryNum = "0";
    private String stockNum = "0";

    /**
     * The last page loaded; ListRequestCallback advances it after a good load-more response and
     * resets it to 1 on a fresh load.
     */
    int pageNo = 1;
    /**
     * Overwritten with the page size reported by each list response.
     */
    int pageSize = 20;

    public CollectListPresenter(CollectListView view) {
        this.view = view;
        // The view must itself be a Context, otherwise this cast throws ClassCastException.
        this.context = (Context) this.view;
    }

    /**
     * 网络请求列表数据
     *
     * @param action  请求类型
     * @param loadMore 是否为加载更多操作
     */
    @Override
    public void updateState(String action, boolean needDialog, boolean loadMore) {
        if (PatchProxy.proxy(new Object[]{action, needDialog ? (byte) 1 : (byte) 0, loadMore ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 9324, new Class[]{String.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Empty type and status keep the current filters, so a refresh reuses them.
        requestList(action, "", "", needDialog, loadMore);
    }

    /**
     * 请求列表数据
     *
     * @param action 请求类型
     * @param type   筛选分类
     * @param status 筛选状态
     */
    @Override
    public void applyFilter(String action, String type, String status) {
        if (PatchProxy.proxy(new Object[]{action, type, status, (byte) 0}, this, patchRedirect, false, 9325, new Class[]{String.class, String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Always shows the loading dialog and loads the first page.
        requestList(action, type, status, true, false);
    }

    /**
     * 请求列表数据
     *
     * @param action  请求类型
     * @param type    筛选分类
     * @param status  筛选状态
     * @param loadMore 是否为加载更多操作
     */
    private void requestList(String action, String type, String status
            , boolean needDialog, boolean loadMore) {
        if (PatchProxy.proxy(new Object[]{action, type, status, needDialog ? (byte) 1 : (byte) 0, loadMore ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 9326, new Class[]{String.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!CommonUtils.isEmptyString(type)) {
            categoryNum = type;
        }
        if (!CommonUtils.isEmptyString(status)) {
            stockNum = status;
        }
        loading = true;
        CollectListRequest request = new CollectListRequest(context);
        request.setShowLoading(needDialog);
        // Example: with pageNo 3, a load-more asks for page "4", and any other call asks for "1".
        // The callback gets action as its key and drops the response if the view's current tab id
        // no longer equals it.
        request.setActivityType(action)
                .setItemType(2221)
                .setCategoryId(categoryNum)
                .setStockStatus(stockNum)
                .setPage(String.valueOf(loadMore ? pageNo + 1 : 1))
                .asyncJsonRequest(new ListRequestCallback(this, action, request, loadMore));
    }


    @Override
    public void handleAction(String action) {
        if (PatchProxy.proxy(new Object[]{action}, this, patchRedirect, false, 9327, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isBusy()) {
            return;
        }
        // Only the two listed actions do anything; any other action falls through the switch.
        switch (action) {
            case "autoDelete://":
                view.hideLoading();
                break;
            case "cancelCollect://":
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9328, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (isBusy()) {
                    return;
                }
                List<CollectProduct> list = view.getItems();
                if (list == null || list.size() == 0) {
                    ToastManager.getInstance(context).showText("请先选择要删除的宝贝~");
                    return;
                }
                // In edit mode this passes total, otherwise the count of items returned by
                // getItems.
                view.setCurrentTab(view.isEditing() ? total : list.size());
                break;
        }
    }

    @Override
    public void showFilterPopup(String action) {
        if (PatchProxy.proxy(new Object[]{action}, this, patchRedirect, false, 9329, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cleared by DeleteRequestCallback when the response arrives; isDeleting reports it.
        deleting = true;
        boolean isCategory = TextUtils.equals(action, filterTypes[0]);
        CollectCategoryRequest deleteRequest = new CollectCategoryRequest(context);
        deleteRequest.setAction(action);
        // The current stock and category filters are sent along with the request.
        deleteRequest.setStockMode(isCategory);
        deleteRequest.setStockStatus(stockNum);
        deleteRequest.setCategoryId(categoryNum);
        deleteRequest.setShowLoading(false);
        deleteRequest.asyncJsonRequest(new DeleteRequestCallback(this, deleteRequest, isCategory));
    }

    final boolean isBusy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9330, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null view counts as busy, which also keeps callbacks from touching it.
        return view == null || view.isLoading();
    }

    @Override
    public boolean isEditable() {
        // Reports hasMore as last set from a list response.
        return hasMore;
    }

    @Override
    public boolean isChecked() {
        return loading;
    }

    @Override
    public void resetFilter() {
        categoryNum = "0";
        stockNum = "0";
    }

    @Override
    public boolean hasCategoryFilter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9331, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !TextUtils.equals(categoryNum, "0");
    }

    @Override
    public boolean hasStockFilter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9332, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !TextUtils.equals(stockNum, "0");
    }

    @Override
    public void deleteCollect(boolean editable) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(editable ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 9333, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        DeleteCollectRequest deleteRequest = new DeleteCollectRequest(context);
        // With editable false, this deletes the products returned by getItems; with true, it
        // deletes by the current category and stock filters.
        if (!editable) {
            List<CollectProduct> list = view.getItems();
            if (list == null || list.size() == 0) {
                return;
            }
            StringBuilder sb = new StringBuilder(100);
            int i = 0;
            // Joins ids with commas and leaves no trailing comma, e.g. ids 11, 12, 13 give
            // "11,12,13"; a single item gives just its id.
            while (i < list.size() - 1) {
                sb.append(list.get(i).productId).append(",");
                i++;
            }
            sb.append(list.get(i).productId);
            deleteRequest.setProductIds(sb.toString());
        } else {
            deleteRequest.setCategoryId(categoryNum).setStockStatus(stockNum);

        }
        deleteRequest.setShowToast(true);
        deleteRequest.asyncJsonRequest(new CollectDeleteCallback(this, deleteRequest, editable));
    }

    @Override
    public boolean isDeleting() {
        return deleting;
    }


}
