/*
 * Feeds a list view with one row per ProductBook from a list the caller passes in, inflating the
 * row layout only when no recycled view is given and caching its child views in a holder kept as
 * the view's tag. Each bind fills the title, author, publisher and cover, and shows or hides the
 * recommendation block. The action and more buttons both get the row position under a tag key and
 * share one outside click listener, so that listener can tell which book was hit. getCount,
 * getItem and getView first ask the patch proxy, and return its result instead when it reports
 * support.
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

import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.model.ProductBook;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**书籍适配器*/
public final class BookListAdapter extends BaseAdapter {
    /**
     * Static hook handed to each PatchProxy.proxy call below; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect patchRedirect;
    // 存储书籍数据
    private Context context;
    /**
     * The caller's list is kept by reference, so later changes to it reach getCount and getView.
     */
    private List<ProductBook> books;
    // 视图点击监听器
    private View.OnClickListener itemClickListener;
    
    /**
     * 设置条目点击事件
     */
    public final void setItemClickListener(View.OnClickListener listener) {
        // Read only when a row is bound, so rows bound earlier keep the previous listener until
        // they are bound again.
        itemClickListener = listener;
    }

    /**
     * 初始化适配器
     */
    public BookListAdapter(Context context, List<ProductBook> books) {
        this.context = context;
        this.books = books;
    }

    @Override
	/**
	 * 获取条目数量
	 */
    public final int getCount() {
    	// When the proxy reports isSupported, its boxed Integer replaces the size computed below.
    	PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25708, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // A null list yields zero rows instead of an exception.
        return books != null ? books.size() : 0;
    }

    @Override
	/**
	 * 获取条目
	 */
    public final Object getItem(int position) {
    	PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 25709, new Class[]{Integer.TYPE}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        // The position is expected to lie in 0..getCount()-1, as the list view passes it.
        return books.get(position);
    }

    @Override
	/**
	 * 获取条目id
	 */
    public final long getItemId(int position) {
        // The position serves as the id, e.g. the third row has id 2.
        return position;
    }

    @Override
	/**
	 * 获取条目视图
	 */
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, patchRedirect, false, 25710, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        BookViewHolder holder;
        // Child views are looked up only for a freshly inflated row; a recycled row brings its
        // holder in the tag.
        if (convertView == null) {
            holder = new BookViewHolder();
            // With attachToRoot false the row takes layout params from the parent but is not added
            // to it, since the list view adds rows itself.
            view = LayoutInflater.from(context).inflate(DiscoveryResources.layoutRes.bookListItem, parent, false);
            holder.cover = (ImageView) view.findViewById(DiscoveryResources.idRes.bookCover);
            holder.title = (TextView) view.findViewById(DiscoveryResources.idRes.bookTitle);
            holder.author = (TextView) view.findViewById(DiscoveryResources.idRes.bookAuthor);
            holder.publisher = (TextView) view.findViewById(DiscoveryResources.idRes.bookPublisher);
            holder.actionButton = (ImageButton) view.findViewById(DiscoveryResources.idRes.bookActionButton);
            holder.moreButton = view.findViewById(DiscoveryResources.idRes.bookMoreButton);
            holder.tagView = view.findViewById(DiscoveryResources.idRes.bookTagView);
            holder.recommendLayout = view.findViewById(DiscoveryResources.idRes.bookRecommendLayout);
            holder.recommendText = (TextView) view.findViewById(DiscoveryResources.idRes.bookRecommendText);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (BookViewHolder) view.getTag();
        }
        // Forced visible on every bind, so a recycled row shows these controls whatever state it
        // was left in.
        holder.actionButton.setVisibility(View.VISIBLE);
        holder.tagView.setVisibility(View.VISIBLE);
        holder.moreButton.setVisibility(View.VISIBLE);
        ProductBook book = books.get(position);
        holder.title.setText(book.product_name);
        holder.author.setText(book.authorName);
        holder.publisher.setText(book.publisher);
        // The shared ImageLoader gets the new URL on every bind, so a recycled cover is pointed at
        // the current book.
        ImageLoader.getInstance().load(context, book.imgUrl, holder.cover);
        // Keyed tags let the shared listener read the row back with getTag(key), e.g. tapping the
        // more button on the fourth row gives 3.
        holder.actionButton.setTag(DiscoveryResources.idRes.bookPositionTag, Integer.valueOf(position));
        holder.moreButton.setTag(DiscoveryResources.idRes.bookPositionTag, Integer.valueOf(position));
        // Both buttons get the same listener, so it has to tell them apart by the clicked view,
        // not by the tag, which is identical.
        holder.actionButton.setOnClickListener(this.itemClickListener);
        holder.moreButton.setOnClickListener(this.itemClickListener);
        // A null or empty recommendText removes the block and its space; both
        // branches are needed so a recycled row never shows another book's text.
        if (TextUtils.isEmpty(book.recommendText)) {
            holder.recommendLayout.setVisibility(View.GONE);
        } else {
            holder.recommendLayout.setVisibility(View.VISIBLE);
            holder.recommendText.setText(book.recommendText);
        }
        return view;
    }

    /**
     * Filled once per inflated row; moreButton, tagView and recommendLayout stay plain Views
     * because only visibility, tags and listeners are set on them.
     */
    final class BookViewHolder {
        ImageButton actionButton;
        ImageView cover;
        View moreButton;
        View recommendLayout;
        TextView recommendText;
        View tagView;
        TextView title;
        TextView author;
        TextView publisher;

    }
}
