/*
 * Receives request results on the product list activity by message code (100 to 105) and applies
 * them to state it shares with the activity: products, the adapters, the list view, page,
 * pageCount, loading, isbnIndex and the "see more" footer. Codes 100 and 103 handle ISBN lookups.
 * Code 100 handles a single lookup, and code 103 walks isbnList one request at a time, collecting
 * products until the list is used up. Codes 102, 104 and 105 handle paged lists: each non-empty
 * batch advances page, and the footer is removed once no more pages are expected. Every message,
 * including unknown codes, ends in super.handleMessage.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductListHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityBaseProductList activity;

    ProductListHandler(ActivityBaseProductList activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        // When PatchProxy reports the call as supported, the whole switch and super.handleMessage
        // are skipped.
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 2993, new Class[]{Message.class}, Void.TYPE).isSupported)
            return;
        switch (message.what) {
            case 100:
                if (this.activity.isbnRequest != null) {
                    // Error code 1 is tested before the normal response check, and it closes the
                    // activity with a tip.
                    if (this.activity.isbnRequest.getErrorCode() == 1) {
                        this.activity.openTipAndFinish();
                        break;
                    }
                    if (this.activity.isbnRequest.checkResponseAndShowMsg(this.activity.context)) {
                        this.activity.products = this.activity.isbnRequest.getProducts();
                        // More than one product is shown in isbnAdapter with selection turned on.
                        // Exactly one product with an id opens that product page and closes the
                        // list. Zero products, or one with a blank id, shows the
                        // empty state.
                        if (this.activity.products.size() > 1) {
                            this.activity.isbnAdapter.addData(this.activity.products);
                            this.activity.isbnAdapter.setSelectable(true);
                            this.activity.listView.setAdapter(this.activity.isbnAdapter);
                            break;
                        }
                        if (this.activity.products.size() == 1) {
                            if (!TextUtils.isEmpty(this.activity.products.get(0).id)) {
                                this.activity.openLinkAndFinish(DeepLinkUrls.getProductUrl(this.activity.products.get(0).id));
                                break;
                            }
                            this.activity.openTipAndFinish();
                            break;
                        }

                        this.activity.openTipAndFinish();
                        break;
                    }
                    // When the response check fails, the request's error message is shown as a
                    // toast.
                    ToastManager.getInstance(this.activity.mContext).showToast(this.activity.isbnRequest.getErrorMsg());
                }
                break;
            case 101:
                // This path appends whatever products come back and does no paging or footer
                // handling.
                if ((this.activity.bangRequest != null) && (this.activity.bangRequest.checkResponseAndShowMsg(this.activity.context))) {
                    this.activity.products = this.activity.bangRequest.getProducts();
                    this.activity.adapter.addItems(this.activity.products);
                }
                break;
            case 102:
                // After the first load, the "see more" button text is restored and the progress
                // view is hidden before the result is checked, so this also
                // happens on failure.
                if (!this.activity.firstLoad) {
                    this.activity.moreButton.setText(R.string.str_see_more);
                    this.activity.progressView.setVisibility(View.GONE);
                    this.activity.loading = false;
                }
                if ((this.activity.bangListRequest != null) && (this.activity.bangListRequest.checkResponseAndShowMsg(this.activity.context))) {
                    this.activity.products = this.activity.bangListRequest.getProducts();
                    if (this.activity.products.size() > 0) {
                        this.activity.listView.setVisibility(View.VISIBLE);
                        // page advances only when a batch has at least one product.
                        this.activity.page = (1 + this.activity.page);
                        this.activity.adapter.addItems(this.activity.products);
                        // The footer stays only if more items are expected: the adapter count
                        // differs from the server total and the batch is full (10 or more). For
                        // example, with a total of 25 loaded in tens, the count is 20 after two
                        // pages and the footer stays. The third batch of 5 removes it. If 20 are
                        // loaded out of a total of 20, the footer is removed even though the batch
                        // was full.
                        if ((this.activity.adapter.getCount() != this.activity.bangListRequest.getTotalCount()) && (this.activity.products.size() >= 10))
                            break;
                        this.activity.listView.removeFooterView(this.activity.moreFooter);
                        break;
                    }
                    // An empty batch shows the no-goods toast only when nothing has been loaded
                    // yet. An empty later page shows nothing.
                    if (this.activity.adapter.isEmpty()) {
                        ToastManager.getInstance(this.activity.mContext).showToast(this.activity.getString(R.string.no_suit_goods));
                    }
                }
                break;
            case 103: {
                int index = this.activity.isbnIndex;
                this.activity.isbnList.size();
                if (this.activity.isbnRequest != null) {
                    // Error code 1 for one ISBN skips to the next one rather than stopping. With 3
                    // ISBNs and isbnIndex 1, the check 1 < 2 passes, so the index becomes 2 and
                    // the next request goes out. At index 2 the walk ends.
                    if (this.activity.isbnRequest.getErrorCode() == 1) {
                        if (this.activity.isbnIndex < -1 + this.activity.isbnList.size()) {
                            this.activity.isbnIndex = (1 + this.activity.isbnIndex);
                            this.activity.requestScanResult();
                            break;
                        }
                        // At the end of the walk, whatever was collected from earlier ISBNs is
                        // shown. If nothing was collected, the activity closes with a tip.
                        if (this.activity.products.size() > 0) {
                            this.activity.adapter.addItems(this.activity.products);
                            break;
                        }
                        this.activity.openTipAndFinish();
                        break;
                    }
                    if (this.activity.isbnRequest.checkResponseAndShowMsg(this.activity.context)) {
                        // On success the index moves first and is then compared with the full
                        // size. This is the same rule as the error path's size minus 1 check,
                        // applied after the increment.
                        this.activity.isbnIndex = (1 + this.activity.isbnIndex);
                        this.activity.products.addAll(this.activity.isbnRequest.getProducts());
                        if (this.activity.isbnIndex < this.activity.isbnList.size()) {
                            this.activity.requestScanResult();
                            break;
                        }
                        // Collected products reach the adapter only once, after the last ISBN.
                        this.activity.adapter.addItems(this.activity.products);
                        break;
                    }
                    // A failed check shows the error toast and does not request the remaining
                    // ISBNs.
                    ToastManager.getInstance(this.activity.mContext).showToast(this.activity.isbnRequest.getErrorMsg());
                }
                break;
            }
            case 104:
                if (!this.activity.firstLoad) {
                    this.activity.moreButton.setText(R.string.str_see_more);
                    this.activity.progressView.setVisibility(View.GONE);
                    this.activity.loading = false;
                }
                if ((this.activity.promoRequest != null) && (this.activity.promoRequest.checkResponseAndShowMsg(this.activity.context))) {
                    this.activity.products = this.activity.promoRequest.getProducts();
                    // The title is set from the promotion name on every successful response, even
                    // when the batch is empty.
                    this.activity.setTitleInfo(this.activity.promoRequest.getPromotionName());
                    if (this.activity.products.size() > 0) {
                        this.activity.listView.setVisibility(View.VISIBLE);
                        this.activity.page = (1 + this.activity.page);
                        this.activity.adapter.addItems(this.activity.products);
                        // The footer rule is the same as in case 102, but it compares against
                        // getTotalNum.
                        if ((this.activity.adapter.getCount() != this.activity.promoRequest.getTotalNum()) && (this.activity.products.size() >= 10))
                            break;
                        this.activity.listView.removeFooterView(this.activity.moreFooter);
                        break;
                    }
                    if (this.activity.adapter.isEmpty()) {
                        // On the first load, an empty result hides the list view before the toast
                        // is shown.
                        if (this.activity.firstLoad)
                            this.activity.hideListView();
                        ToastManager.getInstance(this.activity.mContext).showToast(this.activity.getString(R.string.no_suit_goods));
                    }
                }
                break;
            case 105:
                if (!this.activity.firstLoad) {
                    this.activity.moreButton.setText(R.string.str_see_more);
                    this.activity.progressView.setVisibility(View.GONE);
                    this.activity.loading = false;
                }
                if ((this.activity.categoryRequest != null) && (this.activity.categoryRequest.checkResponseAndShowMsg(this.activity.context))) {

                    String str = this.activity.categoryRequest.getWelfareInfo().page_count;
                    // A blank page_count gives pageCount 0, and with 0 the footer is never removed
                    // below.
                    if (!TextUtils.isEmpty(str)) {
                        this.activity.pageCount = Integer.valueOf(str).intValue();
                    } else {
                        this.activity.pageCount = 0;
                    }
                    if (this.activity.page == 1)
                        this.activity.products.clear();
                    this.activity.products = this.activity.categoryRequest.getWelfareInfo().list;
                    if (this.activity.products.size() > 0) {
                        this.activity.listView.setVisibility(View.VISIBLE);
                        this.activity.adapter.addItems(this.activity.products);
                        // Unlike cases 102 and 104, page is advanced after the items are added.
                        // With pageCount 3 and page starting at 1, the first batch makes page 2
                        // and the second makes page 3, which removes the footer.
                        this.activity.page = (1 + this.activity.page);
                        if ((this.activity.page >= this.activity.pageCount) && (this.activity.pageCount > 0))
                            this.activity.listView.removeFooterView(this.activity.moreFooter);
                    }
                }
                break;
            default:
                break;
        }
        // This runs after every case, including the ones that break out early.
        super.handleMessage(message);
    }
}
