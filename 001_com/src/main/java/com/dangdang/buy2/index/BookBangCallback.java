/*
 * Converts a book-ranking reply into ProductItem4 entries and hands them to one tab, then asks the
 * view for the event popup. Without sub-tabs the converted list replaces the tab's items. With
 * sub-tabs it is hung under the sub-tab entry at listState.span. A failed response or an empty
 * book list shows the error view. The listState is passed in from outside, so its span and title
 * are shared with whoever created this callback.
 */
package com.dangdang.buy2.index;

import com.dangdang.buy2.index.home.HomeIndexUtils;
import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.buy2.index.component.TabInfo;
import com.dangdang.buy2.index.event.IndexSettings;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.model.BookBangData;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.BookBangRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class BookBangCallback implements ApiRequest2.RequestCallback {

    final HomePresenter owner;


    final TabInfo pageData;


    final BookBangRequest response;


    final IndexSettings listState;

    BookBangCallback(HomePresenter owner, TabInfo pageData, BookBangRequest response, IndexSettings listState) {
        this.owner = owner;
        this.pageData = pageData;
        this.response = response;
        this.listState = listState;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15939, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The tab is made visible before the result is checked, so a failed request still leaves
        // it shown.
        pageData.hidden = false;
        if (response.checkResponse()) {
            List<BookBangData> data = response.getBooks();
            if (!ListUtils.isEmpty(data)) {
                // A loaded patch of HomeIndexUtils's static converter replaces the
                // field-by-field copy below.
                PatchProxyResult convertResult = PatchProxy.proxy(new Object[]{data}, null, HomeIndexUtils.changeQuickRedirect, true, 16492, new Class[]{List.class}, List.class);
                List<ProductItem4> bangs;
                // When the patch handles the conversion, its list is used unchanged and the copy
                // loop is skipped.
                if (convertResult.isSupported) {
                    bangs = (List<ProductItem4>) convertResult.result;
                } else {
                    // Each BookBangData becomes one ProductItem4 in the same order, so three books
                    // give three entries with matching indexes.
                    bangs = new ArrayList<>();
                    for (BookBangData book : data) {
                        ProductItem4 bang = new ProductItem4();
                        bang.productId = book.product_id;
                        bang.productName = book.product_name;
                        bang.imageUrl = book.img_url;
                        bang.author = book.author;
                        bang.publisher = book.publisher;
                        bang.dangdangPrice = book.dangdang_price;
                        bang.originalPrice = book.original_price;
                        bang.promotionPrice = book.promotion_price;
                        bang.exclusivePrice = book.exclusive_price;
                        bang.ebookPrice = book.ebook_price;
                        bang.reviewTotal = book.review_total;
                        bang.score = book.score;
                        bang.rank = book.rank;
                        bang.productTags = book.product_tags;
                        bang.atmosphereImageBig = book.atmosphere_image_big;
                        bangs.add(bang);
                    }
                }
                // In sub-tab mode pageData.items holds the sub-tab entries, not products, so the
                // books go into the chosen entry's subItems.
                if (pageData.showSubTab) {
                    List<ProductItem4> children = pageData.items;
                    // An out-of-range span drops the converted books without any error, and the
                    // popup below is still requested. For example, span 2 with three sub-tabs
                    // writes to the third entry, while span 3 writes nothing.
                    if (listState.span >= 0 && listState.span < ListUtils.size(children)) {
                        ProductItem4 sub = children.get(listState.span);
                        sub.subItems = bangs;
                    }
                } else {
                    // Without sub-tabs the whole item list is replaced, and earlier items are
                    // lost.
                    pageData.items = bangs;
                }
                if (owner.view != null) {
                    // The title is copied onto the shared listState only when a view exists, just
                    // before the popup reads it.
                    listState.title = response.getTitle();
                    owner.view.showEventPopup(listState);
                }
            } else if (owner.view != null) {
                owner.view.showError();
            }
        } else if (owner.view != null) {
            owner.view.showError();
        }
    }
}
