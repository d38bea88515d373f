/*
 * Backs a list of books where each row shows a cover, title, author and publisher, plus a check
 * box that selects the book. Rows are bound in getView, which gives each check box a new
 * BookCheckedListener; that listener reads and writes this adapter's package-private fields
 * (selectedBooks, requestModel, selectionListener, books, context) directly. Displayed books and
 * selected books are kept apart: addBooks and clearBooks change only the list, while the selection
 * map outlives list changes and is keyed by product id in insertion order. Most methods first ask
 * the patch proxy and return its result when a patch handles the call.
 */
package com.dangdang.discovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.EditThemeActivity;
import com.dangdang.discovery.model.ProductBook;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter which has check box.
 */
public final class CheckableBookAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The context.
     */
     Context context;

    /**
     * The selectedBooks.
     */
    Map<String, ProductBook> selectedBooks;

    /**
     * The request model.
     */
    public EditThemeActivity.RequestModel requestModel;

    /**
     * The selection listener.
     */
    SelectionListener selectionListener;

    /**
     * The books.
     */
    List<ProductBook> books = new ArrayList<ProductBook>();

    /**
     * Starts with an empty book list and an empty selection. requestModel and selectionListener
     * stay null until set, and a null requestModel makes check boxes accumulate selections.
     */
    public CheckableBookAdapter(Context context) {
        // LinkedHashMap keeps the order in which books were selected, and getSelectedBooks hands
        // that order to callers.
        selectedBooks = new LinkedHashMap<String, ProductBook>();
        this.context = context;
    }

    /**
     * Get 商品数目
     */
    @Override
    public final int getCount() {
        // When a patch handles the call, its boxed Integer is returned as the count; otherwise a
        // null list counts as 0 rows.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29973, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        } else if (books != null) {
            return books.size();
        } else {
            return 0;
        }
    }

    /**
     * Get 某个商品
     */
    @Override
    public final Object getItem(int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 29974, new Class[]{Integer.TYPE}, Object.class);
        // Positions outside 0..size-1 make List.get throw IndexOutOfBoundsException.
        return proxyResult.isSupported ? proxyResult.result : books.get(i);
    }

    /**
     * The row id is the position itself.
     */
    @Override
    public final long getItemId(int i) {
        return i;
    }

    /**
     * 返回每个商品的View = item_create_theme
     */
    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View rowView;
        CheckableBookViewHolder checkableBookViewHolder;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(i), view, viewGroup}, this, changeQuickRedirect, false, 29975, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            rowView = (View) proxyResult.result;
        } else {
            // A new row inflates item_create_theme and caches its child views in a holder stored
            // as the row's tag. A recycled row reuses that holder, so every view state below must
            // be reset on each bind.
            if (view == null) {
                checkableBookViewHolder = new CheckableBookViewHolder();
                rowView = LayoutInflater.from(context).inflate(R.layout.item_create_theme, viewGroup, false);
                checkableBookViewHolder.coverImage = (ImageView) rowView.findViewById(R.id.cover_img);
                checkableBookViewHolder.titleView = (TextView) rowView.findViewById(R.id.title_tv);
                checkableBookViewHolder.authorView = (TextView) rowView.findViewById(R.id.author_tv);
                checkableBookViewHolder.publisherView = (TextView) rowView.findViewById(R.id.publisher_tv);
                checkableBookViewHolder.checkBox = (CheckBox) rowView.findViewById(R.id.add_cb);
                rowView.setTag(checkableBookViewHolder);
            } else {
                rowView = view;
                checkableBookViewHolder = (CheckableBookViewHolder) view.getTag();
            }
            checkableBookViewHolder.checkBox.setVisibility(View.VISIBLE);
            ProductBook product = books.get(i);
            checkableBookViewHolder.titleView.setText(product.product_name);
            checkableBookViewHolder.authorView.setText(product.authorName);
            checkableBookViewHolder.publisherView.setText(product.publisher);
            // 加载图片
            ImageLoader.getInstance().load(context, product.imgUrl, checkableBookViewHolder.coverImage);
            String product_id = product.product_id;
            // Detach the old listener before setting the checked state. A recycled row still
            // carries the listener for the book it showed before, and setChecked would otherwise
            // fire it and add or remove that other book's id from the selection.
            checkableBookViewHolder.checkBox.setOnCheckedChangeListener(null);
            // 判断是不是已经被选中的书
            if (selectedBooks.containsKey(product_id)) {
                checkableBookViewHolder.checkBox.setChecked(true);
            } else {
                checkableBookViewHolder.checkBox.setChecked(false);
            }
            // Attach a listener bound to this position's book and holder only after the state is
            // set, so binding itself does not trigger it.
            checkableBookViewHolder.checkBox.setOnCheckedChangeListener(new BookCheckedListener(this, product, product_id, checkableBookViewHolder));
        }
        return rowView;
    }

    /**
     * Add books.
     */
    public final void addBooks(List<ProductBook> list) {
        // A null list is ignored; otherwise the books are appended after those already shown and
        // the list is redrawn. When a patch handles the call, nothing else happens.
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 29976, new Class[]{List.class}, Void.TYPE).isSupported) {
        } else if (list != null) {
            books.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Clear books.
     */
    public final void clearBooks() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29977, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the displayed list is emptied. selectedBooks keeps its entries, so previously
        // selected books are still counted and are shown checked again if they reappear.
        books.clear();
        notifyDataSetChanged();
    }

    /**
     * Gets selected books.
     */
    public final Map<String, ProductBook> getSelectedBooks() {
        // Returns the live map rather than a copy, so changes made through it affect which boxes
        // are checked on the next bind.
        return selectedBooks;
    }

    /**
     * Add selected books.
     */
    public final void addSelectedBooks(Map<String, ProductBook> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 29978, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Ids already present have their stored book replaced, and a null map makes putAll throw
        // NullPointerException. No redraw or selection callback happens here, so rows already on
        // screen show the new state the next time they are bound.
        selectedBooks.putAll(map);
    }

    /**
     * Sets selection listener.
     */
    public final void setSelectionListener(SelectionListener selectionListener) {
        // A null listener turns off count notifications; BookCheckedListener checks for null
        // before calling it.
        this.selectionListener = selectionListener;
    }


    /**
     * The interface Selection listener.
     */
    public interface SelectionListener {
        /**
         * On selection changed.
         */
         void onSelectionChanged(int selectedBooksCount);
    }

    /**
     * The view holder of the checkable book adapter.
     */
    final class CheckableBookViewHolder {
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
         * The check box.
         */
        CheckBox checkBox;
    }

}
