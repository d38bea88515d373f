/*
 * Shows books in the same row layout as the plain book list, plus a checkbox whose state comes
 * from a map of selected books keyed by product_id. The list starts empty, addBooks appends to it
 * and clearBooks empties it, and both refresh the view. Selection is held apart from the list:
 * getSelectedBooks returns the live map, addSelectedBooks merges into it, and each bound checkbox
 * gets a BookCheckedListener carrying the adapter, the book, its id and the holder. Because the
 * key is the id, a selection outlives clearBooks and stays checked when the same book is loaded
 * again.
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

import com.dangdang.discovery.DiscoveryResources;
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

/**可选中的书籍适配器*/
public final class SelectableBookAdapter extends BaseAdapter {
    /**
     * Static hook handed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect patchRedirect;
    // 存储书籍数据
    List<ProductBook> books;
    Context context;
    // 单选模式的请求模型（可选）
    public EditThemeActivity.RequestModel editListener;
    // 已选中的书籍映射
    Map<String, ProductBook> selectedBooks;
    // 选择变化监听器
    SelectionListener selectionListener;

    /**
     *	初始化可选中适配
     */
    public SelectableBookAdapter(Context context) {
    	this.books = new ArrayList<>();
        // LinkedHashMap keeps the order books were first selected; putting an existing id again
        // leaves it in its old place.
        this.selectedBooks = new LinkedHashMap<>();
        this.context = context;
    }

    @Override
	/**
	 * 获取条目数量
	 */
    public final int getCount() {
    	PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25711, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // A null list gives zero rows rather than an exception.
        return books != null ? books.size() : 0;
    }

    @Override
	/**
	 * 获取条目
	 */
    public final Object getItem(int position) {
    	PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 25712, new Class[]{Integer.TYPE}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        // The position is expected within 0..getCount()-1, as supplied by the list view.
        return books.get(position);
    }

    @Override
	/**
	 * 获取条目id
	 */
    public final long getItemId(int position) {
        // The position is the id, e.g. the first row has id 0.
        return position;
    }

    @Override
	/**
	 * 获取条目视图
	 */
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, patchRedirect, false, 25713, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        SelectableViewHolder holder;
        if (convertView == null) {
            holder = new SelectableViewHolder();
            // The same book row layout is used, so it has to contain the bookCheckBox view.
            view = LayoutInflater.from(context).inflate(DiscoveryResources.layoutRes.bookListItem, parent, false);
            holder.cover = (ImageView) view.findViewById(DiscoveryResources.idRes.bookCover);
            holder.title = (TextView) view.findViewById(DiscoveryResources.idRes.bookTitle);
            holder.author = (TextView) view.findViewById(DiscoveryResources.idRes.bookAuthor);
            holder.publisher = (TextView) view.findViewById(DiscoveryResources.idRes.bookPublisher);
            holder.checkBox = (CheckBox) view.findViewById(DiscoveryResources.idRes.bookCheckBox);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (SelectableViewHolder) view.getTag();
        }
        // Made visible on every bind so a recycled row always shows its checkbox.
        holder.checkBox.setVisibility(View.VISIBLE);
        ProductBook currentBooks = books.get(position);
        holder.title.setText(currentBooks.product_name);
        holder.author.setText(currentBooks.authorName);
        holder.publisher.setText(currentBooks.publisher);
        ImageLoader.getInstance().load(context, currentBooks.imgUrl, holder.cover);
        
        // The product id is the key into selectedBooks for this row.
        String productId = currentBooks.product_id;
        /*
         * After the use of viewHolder, you'd better to remove all listeners you
         * set to it. If not, it may have a big chance after you re-use it to
         * trigger the old listener. Although the actual instance had changed,
         * but the view stays the same.
    	 * 在使用viewHolder之后，最好删除你设置给它的所有侦听器。如果不是，它可能会有一个很大的机会，在你重新使用它后触发旧的侦听器。
    	 * 虽然实际的实例已经改变，但是视图保持不变。
         */
        holder.checkBox.setOnCheckedChangeListener(null);
        // Rebuilt from the map on every bind, since a recycled checkbox still shows the last book
        // it held; e.g. a row moving from a selected book to an unselected one is unchecked here.
        if (selectedBooks.containsKey(productId)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        // Attached only after setChecked, so just the user's toggles reach it; it gets the id and
        // holder to update the selection for this book.
        holder.checkBox.setOnCheckedChangeListener(new BookCheckedListener(this, currentBooks, productId, holder));
        return view;
    }

    /**
     * 向listView中添加书籍
     */
    public final void addBooks(List<ProductBook> books) {
    	if (PatchProxy.proxy(new Object[]{books}, this, patchRedirect, false, 25714, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null list is ignored with no refresh; new books go after the existing ones.
        if (books != null) {
            this.books.addAll(books);
            notifyDataSetChanged();
        }
    }

    /**
     * 清空List中的书籍
     */
    public final void clearBooks() {
    	if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25715, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The selection map is left untouched, so choices stay when the list is reloaded.
        books.clear();
        notifyDataSetChanged();
    }

    public final Map<String, ProductBook> getSelectedBooks() {
        // Returns the live map, not a copy, so a caller's changes decide which rows show checked
        // at their next bind.
        return selectedBooks;
    }

    /**
     * 将选中的书籍添加到Map中
     */
    public final void addSelectedBooks(Map<String, ProductBook> books) {
    	if (PatchProxy.proxy(new Object[]{books}, this, patchRedirect, false, 25716, new Class[]{Map.class}, Void.TYPE).isSupported) {
    		return;
    	}
        // Entries with an existing id are replaced; rows on screen show the new state only when
        // next bound, since no refresh is triggered here.
        selectedBooks.putAll(books);
    }

    /**
     * Filled once per inflated row and stored as the view's tag for reuse.
     */
    final class SelectableViewHolder {
        CheckBox checkBox;
        ImageView cover;
        TextView title;
        TextView author;
        TextView publisher;
    }

    /** 选择变化监听器*/
    public interface SelectionListener {
    	/** 选择变化监听*/
        void onSelectionChanged(int count);
    }

    /** 设置选择监听*/
    public final void setSelectionListener(SelectionListener listener) {
        // Replaces any earlier listener; null is stored as given.
        selectionListener = listener;
    }
}
