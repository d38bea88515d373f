/*
 * Fills the rows of a book-list strip from BookListTheme items, showing a cover and title for the
 * first ten rows and a more entry after that.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.discovery.biz.booklist.model.BookListTheme;
import com.dangdang.image.ImageLoader;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ProductBookListAdapter extends SuperAdapter {

    public ProductBookListAdapter(Context context, List<BookListTheme> list) {
        super(context, list, R.layout.product_item_book_list);
    }

    @Override
    public final void onBind(Object helper, int mType, int position, Object item) {
        SuperViewHolder viewHolder = (SuperViewHolder) helper;
        BookListTheme theme = (BookListTheme) item;

        // Only the first row shows the v_padd spacer; the else branch must hide it again because
        // recycled rows may have been bound at position 0.
        if(position == 0){
            viewHolder.setVisibility(R.id.v_padd,View.VISIBLE);
        }else{
            viewHolder.setVisibility(R.id.v_padd,View.GONE);
        }

        // Positions 0 to 9 load the cover and title; position 10 and beyond clear the text and
        // show book_list_more, so with twelve themes the last two rows both appear as more
        // entries.
        if(position < 10){
            ImageLoader.getInstance().loadImage(getContext(), theme.book_attach_url, (ImageView) viewHolder.getView(R.id.iv_book_list_img));
            viewHolder.setVisibility(R.id.book_list_more, View.GONE);
            viewHolder.setText(R.id.tv_book_list_desc, theme.book_title);
        }else{
            viewHolder.setText(R.id.tv_book_list_desc,"");
            viewHolder.setVisibility(R.id.book_list_more, View.VISIBLE);
        }

    }
}
