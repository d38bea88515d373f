/*
 * Reacts to a book row's check box being toggled by updating the owning CheckableBookAdapter's
 * selectedBooks map, keyed by product id, and then reporting the new selection size to that
 * adapter's selection listener. When the adapter's request model is null or enabled, selections
 * accumulate up to 100 books; otherwise checking a book replaces the whole selection with that one
 * book and redraws the list. The adapter creates a fresh listener each time it binds a row, so the
 * book, id and holder stored here belong to the row it was attached to.
 */
package com.dangdang.discovery.adapter;

import android.widget.CompoundButton;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.model.ProductBook;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Iterator;

public final class BookCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The adapter.
     */
    final CheckableBookAdapter adapter;
    /**
     * The product.
     */
    final ProductBook book;
    /**
     * The product id.
     */
    final String productId;
    /**
     * The view holder.
     */
    final CheckableBookAdapter.CheckableBookViewHolder holder;

    BookCheckedListener(CheckableBookAdapter checkableBookAdapter, ProductBook productBook, String str, CheckableBookAdapter.CheckableBookViewHolder checkableBookViewHolder) {
        this.adapter = checkableBookAdapter;
        this.book = productBook;
        this.productId = str;
        this.holder = checkableBookViewHolder;
    }

    /**
     * When check changed, add or remove books.
     *
     * @param checkBox  the check box
     * @param isChecked whether the box is now checked
     */
    @Override
    @SensorsDataInstrumented
    public final void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        // When a patch handles the change, the body is skipped, but the click is still tracked
        // before returning.
        if (PatchProxy.proxy(new Object[]{checkBox, Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29979, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(checkBox);
            return;
        }
        if (isChecked) { //check state changed to selected 添加商品
            if (this.adapter.requestModel == null || this.adapter.requestModel.enabled) { // 多选模式
                // Cap of 100: with 100 books already selected, checking another reverts the box
                // and shows a toast, so the map does not grow past 100 on this path. Unchecking
                // the holder's box re-enters this method with isChecked false, which removes an id
                // that is not present and reports the unchanged count of 100.
                if (this.adapter.selectedBooks.size() == 100) {
                    this.holder.checkBox.setChecked(false);
                    ToastManager.getInstance(this.adapter.context).show("最多只能添加100本书哦");
                    SensorsDataAutoTrackHelper.trackViewOnClick(checkBox);
                    return;
                }
                // A product id that is already present replaces the stored book, so the count does
                // not change.
                this.adapter.selectedBooks.put(this.productId, this.book);
            } else { // 单选
                // Single-choice mode: clear the flag on every other book, then reset the map so it
                // holds only this one.
                Iterator<ProductBook> iterator = this.adapter.books.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    ProductBook productBook = iterator.next();
                    if (productBook == this.book) {
                        continue;
                    } else {
                        productBook.isSelected = false;
                    }
                }
                this.adapter.selectedBooks.clear();
                this.adapter.selectedBooks.put(this.productId, this.book);
                // Redraw so the other visible rows rebind; getView sets each box from map
                // membership, which unchecks the books that were just dropped.
                this.adapter.notifyDataSetChanged();
            }
        } else { // 取消选择
            // Removing an id that is not in the map leaves the map unchanged.
            this.adapter.selectedBooks.remove(this.productId);
        }

        // notify the selection count
        if (this.adapter.selectionListener != null) {
            this.adapter.selectionListener.onSelectionChanged(this.adapter.selectedBooks.size());
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(checkBox);
    }
}
