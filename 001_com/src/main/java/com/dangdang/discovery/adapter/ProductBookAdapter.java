/*
 * Shows a list of books, one row per book, with a cover, title, author, publisher, a delete
 * button, a recommendation-edit view and, when the book has recommendation text, that text. All
 * rows share one click listener set through setClickListener. Each row's delete and edit views
 * carry their position as a tag under R.id.tag_position, so that listener can tell which book was
 * tapped. The list passed to the constructor is kept by reference, so changes made to it elsewhere
 * appear after the next redraw. Most methods first let the patch proxy handle the call.
 */
package com.dangdang.discovery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.discovery.R;
import com.dangdang.discovery.model.ProductBook;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class ProductBookAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The context.
     */
    private Context context;

    /**
     * The books.
     */
    private List<ProductBook> books;

    /**
     * The click listener.
     */
    private View.OnClickListener clickListener;

    /**
     * Rows pick up the listener when they are bound, so rows already on screen keep the old one
     * until getView runs for them again.
     */
    public final void setClickListener(View.OnClickListener onClickListener) {
        clickListener = onClickListener;
    }

    /**
     * The list is stored as given, not copied; a null list yields an adapter with no rows.
     */
    public ProductBookAdapter(Context context, List<ProductBook> list) {
        this.context = context;
        this.books = list;
    }

    @Override
    public final int getCount() {
        // A patched result is unboxed and returned; otherwise a null list counts as 0 rows.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29970, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        } else if (books != null) {
            return books.size();
        } else {
            return 0;
        }
    }

    @Override
    public final Object getItem(int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 29971, new Class[]{Integer.TYPE}, Object.class);
        // Positions outside the list's range make List.get throw IndexOutOfBoundsException.
        return proxyResult.isSupported ? proxyResult.result : books.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View rowView;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(i), view, viewGroup}, this, changeQuickRedirect, false, 29972, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        ProductBookViewHolder productBookViewHolder;
        // A new row inflates item_create_theme and caches its child views in a holder. A recycled
        // row reuses its holder, so every view state below is reset on each bind.
        if (view == null) {
            productBookViewHolder = new ProductBookViewHolder();
            rowView = LayoutInflater.from(context).inflate(R.layout.item_create_theme, viewGroup, false);
            productBookViewHolder.coverImage = (ImageView) rowView.findViewById(R.id.cover_img);
            productBookViewHolder.titleView = (TextView) rowView.findViewById(R.id.title_tv);
            productBookViewHolder.authorView = (TextView) rowView.findViewById(R.id.author_tv);
            productBookViewHolder.publisherView = (TextView) rowView.findViewById(R.id.publisher_tv);
            productBookViewHolder.deleteButton = (ImageButton) rowView.findViewById(R.id.del_imgbtn);
            productBookViewHolder.recommendEditView = rowView.findViewById(R.id.tv_recommend_edit);
            productBookViewHolder.divider = rowView.findViewById(R.id.line);
            productBookViewHolder.recommendLayout = rowView.findViewById(R.id.recommend_layout);
            productBookViewHolder.recommendText = (TextView) rowView.findViewById(R.id.textview_recommend);
            rowView.setTag(productBookViewHolder);
        } else {
            rowView = view;
            productBookViewHolder = (ProductBookViewHolder) view.getTag();
        }
        // These three views are made visible on every bind, whatever state the recycled row was
        // left in.
        productBookViewHolder.deleteButton.setVisibility(View.VISIBLE);
        productBookViewHolder.divider.setVisibility(View.VISIBLE);
        productBookViewHolder.recommendEditView.setVisibility(View.VISIBLE);
        ProductBook productBook = books.get(i);
        productBookViewHolder.titleView.setText(productBook.product_name);
        productBookViewHolder.authorView.setText(productBook.authorName);
        productBookViewHolder.publisherView.setText(productBook.publisher);
        ImageLoader.getInstance().load(context, productBook.imgUrl, productBookViewHolder.coverImage);
        // Tag each clickable view with the current position, overwriting the tag left by the row's
        // earlier use, so the shared listener reads the right position from the view it receives.
        productBookViewHolder.deleteButton.setTag(R.id.tag_position, Integer.valueOf(i));
        productBookViewHolder.recommendEditView.setTag(R.id.tag_position, Integer.valueOf(i));
        productBookViewHolder.deleteButton.setOnClickListener(clickListener);
        productBookViewHolder.recommendEditView.setOnClickListener(clickListener);
        // TextUtils.isEmpty is true for both null and "", so a book without recommendation text
        // hides the whole block. Setting GONE here also clears a block a recycled row may still be
        // showing.
        if (!TextUtils.isEmpty(productBook.recommendText)) {
            productBookViewHolder.recommendLayout.setVisibility(View.VISIBLE);
            productBookViewHolder.recommendText.setText(productBook.recommendText);
        } else {
            productBookViewHolder.recommendLayout.setVisibility(View.GONE);
        }
        return rowView;
    }
    /**
     * Caches the child views found once per inflated row, so rebinding a recycled row skips the
     * findViewById lookups.
     */
    final class ProductBookViewHolder {
         /**
         * The book cover.
         */
        ImageView coverImage;

        /**
         * The title view.
         */
        TextView titleView;

        /**
         * The author view.
         */
        TextView authorView;

        /**
         * The publisher view.
         */
        TextView publisherView;

        /**
         * The delete button.
         */
        ImageButton deleteButton;

        /**
         * The recommend edit view.
         */
        View recommendEditView;

        /**
         * The divider.
         */
        View divider;

        /**
         * The recommend layout.
         */
        View recommendLayout;

        /**
         * The recommend text.
         */
        TextView recommendText;
    }
}
