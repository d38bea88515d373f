/*
 * Book info sheet variant that lists teacher and school information, built from a mixed product
 * info floor and the presenter's product. setModel replaces bookInfoItems with teacher rows
 * followed by one school row, each with event id 9. initView keeps the base view setup.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.text.TextUtils;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.model.BookInfoItem;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.MixProductInfoFloor;
import com.dangdang.buy2.magicproduct.player.MagicColors;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class MagicYouKeDialogFragment extends MagicBookInfoDialogFragment {
    public static ChangeQuickRedirect patchRedirect69;

    /**
     * Sets no arguments; the rows come only from setModel.
     */
    public static MagicYouKeDialogFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect69, true, 18369, new Class[0], MagicYouKeDialogFragment.class);
        if (result.isSupported) {
            return (MagicYouKeDialogFragment) result.result;
        }
        MagicYouKeDialogFragment fragment = new MagicYouKeDialogFragment();
        return fragment;
    }

    @Override
    public final void setModel(MagicModel data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect69, false, 18370, new Class[]{MagicModel.class}, void.class).isSupported) {
            return;
        }
        // Returns with bookInfoItems unchanged when the data is unavailable; models other than
        // MixProductInfoFloor are ignored as well.
        if (isDataUnavailable()) {
            return;
        }
        if (data instanceof MixProductInfoFloor) {
            MixProductInfoFloor item = (MixProductInfoFloor) data;
            // The product is dereferenced whenever hasAuthor or hasPublic is true, so the
            // presenter must hold one then.
            Product product = presenter.getProduct();
            this.bookInfoItems = new ArrayList<>();
            // Without the author flag, a single gray placeholder row is added.
            if (!item.hasAuthor) {
                BookInfoItem bookInfoItem = new BookInfoItem();
                bookInfoItem.title = "名师信息";
                bookInfoItem.descStr = "暂无教师信息";
                bookInfoItem.descColor = MagicColors.colorGray168;
                bookInfoItem.eventId = 9;
                bookInfoItems.add(bookInfoItem);
            } else {
                // Adds one row per author. Only the first row carries the title; later rows use
                // four ideographic spaces, the width of the four-character title. Descriptions
                // stop at two lines with an ellipsis at the end. Three authors give three rows,
                // only one of them titled.
                if (product.author_arr != null && product.author_arr.size() > 0) {
                    for (int i = 0; i < product.author_arr.size(); i++) {
                        BookInfoItem bookInfoItem = new BookInfoItem();
                        if (i == 0) {
                            bookInfoItem.title = "名师信息";

                        } else {
                            bookInfoItem.title = "\u3000\u3000\u3000\u3000";
                        }
                        bookInfoItem.descLine = 2;
                        bookInfoItem.descEllipsize = TextUtils.TruncateAt.END;
                        bookInfoItem.descStr = product.author_arr.get(i);
                        bookInfoItem.eventId = 9;
                        bookInfoItems.add(bookInfoItem);

                    }
                } else {
                    // With the author flag but a null or empty author list, the author name from
                    // publicInfo fills one row of up to ten lines; a null publicInfo adds no
                    // teacher row.
                    if (presenter.getProduct().publicInfo != null) {
                        BookInfoItem bookInfoItem = new BookInfoItem();
                        bookInfoItem.title = "名师信息";
                        bookInfoItem.descStr = presenter.getProduct().publicInfo.author_name;
                        bookInfoItem.descLine = 10;
                        bookInfoItem.eventId = 9;
                        bookInfoItems.add(bookInfoItem);
                    }
                }
            }
            // Without the public flag, a gray placeholder school row is added. With it, the
            // trimmed publisher is shown, so publisher must be non-null then.
            if (!item.hasPublic) {
                BookInfoItem bookInfoItem = new BookInfoItem();
                bookInfoItem.title = "名校信息";
                bookInfoItem.descStr = "暂无学校信息";
                bookInfoItem.descColor = MagicColors.colorGray168;
                bookInfoItem.eventId = 9;
                bookInfoItems.add(bookInfoItem);
            } else {
                BookInfoItem bookInfoItem = new BookInfoItem();
                bookInfoItem.title = "名校信息";
                bookInfoItem.descLine = 10;
                bookInfoItem.descStr = product.publisher.trim();
                bookInfoItem.eventId = 9;
                bookInfoItems.add(bookInfoItem);
            }
        }

    }

    @Override
    public int getLayoutID() {
        return R.layout.magic_product_youke_dialog;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect69, false, 18371, new Class[0], void.class).isSupported) {
            return;
        }
        super.initView();
        // The close button reuses the base class's clickListener.
        rootView.findViewById(R.id.btn_close).setOnClickListener(clickListener);
    }
}
