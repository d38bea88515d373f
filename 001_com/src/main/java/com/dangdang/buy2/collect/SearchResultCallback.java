/*
 * Finishes a collect search for the dialog fragment. If the fragment is still usable, it clears
 * the loading UI and keyboard, records whether more pages exist, removes the load-more row and
 * shows the list. A failed response or a null item list replaces the content with a single
 * empty-data row. Otherwise the items are appended or replace the list, depending on the append
 * flag fixed at construction.
 */
package com.dangdang.buy2.collect;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.base.NormalLoadingFragment;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 搜索结果回调
 */
public final class SearchResultCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CollectSearchDialogFragment fragment;
    final CollectListRequest result;
    final boolean append;

    SearchResultCallback(CollectSearchDialogFragment fragment, CollectListRequest result, boolean append) {
        this.fragment = fragment;
        this.result = result;
        this.append = append;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(
                new Object[0], this, changeQuickRedirect,
                false, 9362, new Class[0], void.class).isSupported) {
            // Returns before touching any view when the fragment reports itself unavailable.
            if (fragment.isUnavailable()) {
                return;
            }
            NormalLoadingFragment.dismissLoading(fragment);
            ViewUtils.hide(fragment.maskView);
            fragment.loading = false;
            KeyboardUtils.hideKeyboardFromView(fragment.keywordInput, fragment.mContext);
            // hasMore is set and the load-more footer removed on every path, success or failure,
            // before the adapter content changes.
            fragment.hasMore = result.hasMorePages();
            fragment.adapter.removeLoadMore();
            ViewUtils.show(fragment.recyclerView);
            if (!result.checkResponse() || result.getItems() == null) {
                // On failure even earlier pages are cleared, leaving one CollectProduct of type 3
                // that carries the "nothing found" text with visible set to false.
                fragment.adapter.clear();
                CollectProduct empty = new CollectProduct(3);
                EmptyDataVH.EmptyDataModel model = new EmptyDataVH.EmptyDataModel();
                model.text = "抱歉，没有找到符合条件的宝贝哦";
                model.visible = false;
                empty.emptyData = model;
                fragment.adapter.add(empty);
            } else {
                // With append true the new page goes after the existing rows; with false it
                // replaces them all.
                if (append) {
                    fragment.adapter.addAll(result.getItems());
                } else {
                    fragment.adapter.setData(result.getItems());
                }

            }
        }
    }

}
