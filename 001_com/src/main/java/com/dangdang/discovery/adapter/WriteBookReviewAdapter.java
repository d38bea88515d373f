/*
 * Binds ProductBook items as rows that show a cover image and the product name. Each row's root
 * view gets a BookClickListener that holds the item. The adapter starts with a null list.
 */
package com.dangdang.discovery.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dangdang.discovery.R;
import com.dangdang.discovery.model.ProductBook;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class WriteBookReviewAdapter extends SuperAdapter {
    public static ChangeQuickRedirect patchRedirect;

    public WriteBookReviewAdapter(Context context, int i) {
        super(context, null, i);
    }

    @Override
    public void onBind(Object holderObject, int viewType, int position, Object itemObject) {
        SuperViewHolder superViewHolder = (SuperViewHolder) holderObject;
        ProductBook item = (ProductBook) itemObject;
        if (PatchProxy.proxy(new Object[]{superViewHolder, viewType, position, item}, this, patchRedirect, false, 30024, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, ProductBook.class}, Void.TYPE).isSupported) {
            return;
        }
        // item.imgUrl is loaded into the book_img_iv view of the row.
        ImageLoader.getInstance().load(getContext(), item.imgUrl, (ImageView) superViewHolder.getView(R.id.book_img_iv));
        superViewHolder.setText(R.id.book_name_tv, item.product_name);
        // The listener goes on the root itemView, so a tap anywhere in the row reaches it. A new
        // listener is made on each bind to match the recycled row's item.
        superViewHolder.itemView.setOnClickListener(new BookClickListener(this, item));
    }
}
