/*
 * Handles the response to one page request sent by SpecialRecProductActivity.loadData, and writes
 * the results straight into the activity's package-visible fields. On a successful, non-empty
 * response it reports the page trace, updates pageIndex and hasMore, and appends the items to the
 * shared products list. It then refreshes the adapter and the title. Otherwise it shows the error
 * layout. It clears the activity's loading flag in both cases, which lets the scroll listener
 * request the next page.
 */
package com.dangdang.buy2.productlist.activity;

import com.dangdang.buy2.productlist.search.SearchRequest;
import com.dangdang.buy2.productlist.tracking.TraceReporter;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SpecialRecLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final SpecialRecProductActivity activity;
    /**
     * The same request object that was sent; callBack reads the parsed response from it.
     */
    final SearchRequest request;

    SpecialRecLoadCallback(SpecialRecProductActivity activity, SearchRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17982, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A response that arrives without a context or after the activity is finishing is ignored
        // entirely, including the loading reset.
        if (activity.mContext != null && !activity.isFinishing()) {
            if (this.request.checkResponse() && this.request.getProducts() != null && this.request.getProducts().size() > 0) {
                TraceReporter.reportTrace(this.activity.mContext, this.activity.getPageID(), this.request.getPageTrace());
                // Once the loaded page is the last of getTotalPages(), hasMore goes false and the scroll
                // listener stops requesting.
                if (this.activity.pageIndex + 1 < this.request.getTotalPages()) {
                    // With getTotalPages() 3, loading page 0 moves pageIndex to 1 and loading page
                    // 1 moves it to 2. Loading page 2 takes the else branch, since 2 + 1 < 3
                    // fails.
                    this.activity.hasMore = true;
                    SpecialRecProductActivity host = this.activity;
                    host.pageIndex = host.pageIndex + 1;
                } else {
                    this.activity.hasMore = false;
                }
                if (this.activity.adapter != null) {
                    if (this.activity.products == null) {
                        this.activity.products = this.request.getProducts();
                        this.activity.addFooterVh();
                    } else {
                        // The previous footer item (model_type -1) is removed first so the new
                        // items follow the real products; addFooterVh then puts one back at the
                        // new end if hasMore.
                        if (this.activity.products.get(this.activity.products.size() - 1).model_type == -1) {
                            this.activity.products.remove(this.activity.products.size() - 1);
                        }
                        this.activity.products.addAll(this.request.getProducts());
                        this.activity.addFooterVh();
                    }
                    this.activity.adapter.setProducts(this.activity.products);
                    this.activity.adapter.notifyDataSetChanged();
                }
                this.activity.titleView.setText(this.request.getPageTitle());
            } else {
                // pageIndex does not advance on this path, so a retry from the error layout
                // requests the same page again.
                this.activity.visibleErrorLayout();
            }
            this.activity.loading = false;
        }
    }
}
