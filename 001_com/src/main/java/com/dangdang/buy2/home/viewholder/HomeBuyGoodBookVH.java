/*
 * Shows one book summary card in a tab list: cover image, book name and summary text. The
 * constructor attaches a click listener built with this holder. bindBook stores the bound item in
 * goodBook, reports a page event and fills the views. bind ignores anything that is not a
 * BookSummaryItem and returns early, so in that case the card keeps the content of its previous
 * bind.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.pit.BookSummaryItem;
import com.dangdang.buy2.home.pit.ViewTypeItem;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeBuyGoodBookVH extends BaseTabVH {
    public static ChangeQuickRedirect patchRedirect;
    private final ImageView coverImage;
    private final TextView nameView;
    private final TextView reviewTitleView;
    /**
     * Package-visible field holding the book from the latest bind; it stays null until the first
     * successful bind.
     */
    BookSummaryItem goodBook;

    public HomeBuyGoodBookVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        coverImage = itemView.findViewById(R.id.book_review_iv);
        nameView = itemView.findViewById(R.id.book_name_tv);
        reviewTitleView = itemView.findViewById(R.id.book_review_title_tv);
        itemView.setOnClickListener(new HomeBuyGoodBookClickListener(this));
    }

    @Override
    public final void bind(ViewTypeItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 14653,
                             new Class[]{ViewTypeItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!(item instanceof BookSummaryItem)) {
            return;
        }
        BookSummaryItem book = (BookSummaryItem) item;
        bindBook(book);
    }

    private void bindBook(BookSummaryItem book) {
        if (PatchProxy.proxy(new Object[]{book}, this, patchRedirect, false, 14654,
                             new Class[]{BookSummaryItem.class}, Void.TYPE).isSupported) {
            return;
        }
        goodBook = book;
        // The page event is reported on every bind with the item's pointInfo, so a reused holder
        // reports again for each new book.
        reportPageEvent(book.pointInfo);
        // A types value of 1 crops the cover to fill the view. Any other value fits the whole
        // image inside the view, which can leave empty margins.
        if (book.types == 1) {
            coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        ImageLoader.getInstance().load(getContext2(), book.imageUrl, coverImage);
        nameView.setText(book.bookName);
        reviewTitleView.setText(book.bookSummary);
    }
}
