/*
 * Binds SquareModel entries through SuperAdapter, which holds the data list and supplies the view
 * holder and its view lookups, while this class only fills one row layout per item. Each row loads
 * the theme's attached image and shows its title and creation date. The top divider is hidden on
 * the first row, and each row gets a click listener built from the adapter and that row's theme.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.discovery.biz.booklist.model.BookListTheme;
import com.dangdang.discovery.biz.booklist.model.SquareModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class AgileUserBookListAdapter extends SuperAdapter<SquareModel> {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void onBind(SuperViewHolder superViewHolder, int viewType, int layoutPosition, SquareModel squareModel) {
        SuperViewHolder holder = superViewHolder;
        int position = layoutPosition;
        SquareModel model = squareModel;
        // Each model must carry a non-null theme, because its fields are read without a check.
        if (!PatchProxy.proxy(new Object[]{holder, viewType, position, model}, this, patchRedirect, false, 6166, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, SquareModel.class}, Void.TYPE).isSupported) {
            BookListTheme bookListTheme = model.theme;
            ImageView imageView = (ImageView) holder.getView(R.id.book_list_iv);
            ImageLoader.getInstance().load(getContext(), bookListTheme.book_attach_url, imageView);
            // the divider is hidden above the first item
            holder.setVisibility(R.id.book_list_divider, position == 0 ? View.INVISIBLE : View.VISIBLE);
            holder.setText(R.id.book_list_title_tv, bookListTheme.book_title);
            holder.setText(R.id.book_list_date, bookListTheme.creation_date);
            // A new listener is created on each bind so that it always holds the theme of the item
            // currently in the row.
            holder.itemView.setOnClickListener(new BookListClickListener(this, bookListTheme));
        }
    }

    public AgileUserBookListAdapter(Context context) {
        // Starts with a null data list and the single row layout; all rows use this one layout.
        super(context, null, R.layout.agile_user_book_list_item);
    }
}
