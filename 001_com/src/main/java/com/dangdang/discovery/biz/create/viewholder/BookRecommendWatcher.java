/*
 * Writes each edit of a book's recommendation box back into that book's ProductBook, trimmed, so
 * the text follows the data rather than the recycled row. The first edit seen while the holder's
 * recommendEdited flag is false also logs one event with the page ID and sets the flag.
 */
package com.dangdang.discovery.biz.create.viewholder;

import android.text.Editable;
import android.text.TextWatcher;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.model.ProductBook;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 书单推荐语编辑
 */
public final class BookRecommendWatcher implements TextWatcher {
    public static ChangeQuickRedirect quickRedirect;
    final CreateBookListVH            holder;
    final ProductBook                 book;

    BookRecommendWatcher(CreateBookListVH createbooklistvh, ProductBook productbook) {
        holder = createbooklistvh;
        book = productbook;
    }

    public void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{ editable }, this, quickRedirect, false, 30951, new Class[]{
            android.text.Editable.class
        }, Void.TYPE).isSupported) {
            return;
        }
        book.recommendText = holder.recommendEdit.getText().toString().trim();
        if (!holder.recommendEdited) {
            // holder.context must be a NormalActivity for the page ID. The flag lives on the
            // holder, so the event fires once per holder, not once per book.
            AppLogger.logEvent(holder.context, ((NormalActivity) holder.context).getPageID(), 2145, "tab=\u5199\u63A8\u8350\u8BED");
            holder.recommendEdited = true;
        }
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
