/*
 * Lays out a row of hot-search book covers, in which any entry with isShowMore set becomes a MORE
 * tile instead of a cover. getItemViewType returns 1 for those entries and 0 otherwise, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder sets edge margins, loads the
 * cover image and attaches a click listener that carries the adapter and the position. The public
 * books list is read on every call, so replacing or editing it needs the adapter to be refreshed.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.HotSearchBangModel;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class HotSearchBangInnerAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;
    public ArrayList<HotSearchBangModel.BookModel> books;
    String sourceName;

    public HotSearchBangInnerAdapter(Context context, ArrayList<HotSearchBangModel.BookModel> books, String source) {
        this.context = context;
        this.books = books;
        this.sourceName = source;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 545, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        RecyclerView.ViewHolder viewHolder;
        // Type 0 is a cover and any other type is a MORE tile, matching getItemViewType.
        if (viewType == 0) {
            View v = LayoutInflater.from(context).inflate(R.layout.book_hot_search_inner_view, parent, false);
            viewHolder = new NormalItemHolder(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.book_hot_search_more_view, parent, false);
            viewHolder = new MoreItemHolder(v);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 546, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Positions outside the list return without binding.
        if (position < 0 || position > books.size() - 1 || ListUtils.isEmpty(books)) {
            return;
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // The first item gets a 10dp left inset and the others a 6dp gap; the last item gets a
        // 10dp right inset and the others 0. Both margins are set on every bind because recycled
        // views keep their old values. Example with 3 books: position 0 gets left 10 and right 0,
        // position 1 gets left 6 and right 0, position 2 gets left 6 and right 10.
        if (position == 0) {
            layoutParams.leftMargin = DensityUtils.dip2px(context, 10);
        } else {
            layoutParams.leftMargin = DensityUtils.dip2px(context, 6);
        }
        if (position == books.size() - 1) {
            layoutParams.rightMargin = DensityUtils.dip2px(context, 10);
        } else {
            layoutParams.rightMargin = 0;
        }
        // A null entry, a MORE entry or a non-cover holder lands here; only a MoreItemHolder is
        // given a click listener.
        if (books.get(position) == null || books.get(position).isShowMore || !(holder instanceof NormalItemHolder)) {
            if (holder instanceof MoreItemHolder) {
                ((MoreItemHolder) holder).itemView.setOnClickListener(new HotSearchMoreClickListener(this, position));
            }
        } else {
            NormalItemHolder normalItemHolder = (NormalItemHolder) holder;
            // Cover images load through the app's ImageLoader, using this adapter's context.
            ImageLoader.getInstance().load(context, books.get(position).imgUrl, normalItemHolder.imageView);
            // A new listener is created on each bind so that it holds the current position of this
            // row.
            normalItemHolder.itemView.setOnClickListener(new HotSearchClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 547, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (!ListUtils.isEmpty(books)) {
            return books.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 548, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null entry is treated as a cover, type 0.
        HotSearchBangModel.BookModel model = books.get(position);
        if (model != null && model.isShowMore) {// 更多项
            return 1;
        }
        return 0;
    }

    class NormalItemHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        private NormalItemHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_book);
        }
    }

    class MoreItemHolder extends RecyclerView.ViewHolder {
        public EasyTextView moreTextView;

        public MoreItemHolder(@NonNull View itemView) {
            super(itemView);

            moreTextView = itemView.findViewById(R.id.etv_more);
            // The label and right icon are the same for every MORE tile, so they are set once when
            // the holder is created.
            moreTextView.text((CharSequence) "MORE");
            moreTextView.rightIcon(R.string.icon_font_6c3);
        }
    }
}
