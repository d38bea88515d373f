/*
 * Lists recommended books in a RecyclerView, each with a cover, title and price, and two tap
 * targets: the whole row and the add-to-cart view. addRecommends appends a batch of books and
 * refreshes the whole list. Each bind also passes the item's requestId to the Context when the
 * Context implements TextListener.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.listener.TextListener;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BookRecommend;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class MagicBookRecommendAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    /**
     * Set by every addRecommends call, even when that call brings no data.
     */
    private String requestId;

    /**
     * Owned by this adapter; it starts empty and only grows through addRecommends.
     */
    private ArrayList<BookRecommend> recommends = new ArrayList();

    public MagicBookRecommendAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17971, new Class[0], Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        } else {
            return recommends != null ? recommends.size() : 0;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final BookRecommendHolder subHolder = (BookRecommendHolder) holder;
        if (PatchProxy.proxy(new Object[]{subHolder, position}, this, patchRedirect, false, 17970, new Class[]{BookRecommendHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Each bind makes new click listeners that hold this adapter and the bound book.
        final BookRecommend recommend = recommends.get(position);
        ImageLoader.getInstance().load(context, recommend.imageUrl,
                subHolder.cover);
        subHolder.title.setText(recommend.title);
        // price is cast to CharSequence before being passed to setPriceText.
        subHolder.price.setPriceText((CharSequence) recommend.price);
        // A tap on the row and a tap on the add-cart view go to different listeners for the same
        // book.
        subHolder.itemView.setOnClickListener(new BookRecommendSearchClickListener(this, recommend));
        subHolder.addCart.setOnClickListener(new BookRecommendLinkClickListener(this, recommend));
        // This runs on every bind, including rebinds while scrolling, so the Context may receive
        // the same requestId many times.
        if (context instanceof TextListener) ((TextListener) context).onTextChanged(recommend
                .requestId);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 17969, new Class[]{ViewGroup.class, Integer.TYPE}, BookRecommendHolder.class);
        if (patchProxyResult.isSupported) {
            return (BookRecommendHolder) patchProxyResult.result;
        } else {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with attachToRoot false because RecyclerView attaches the row itself.
            View view = inflater.inflate(R.layout.item_magic_book_recommend, parent, false);
            return new BookRecommendHolder(view);
        }

    }

    /**
     * requestId is updated before the empty check. Null or empty data leaves the list and the
     * screen unchanged; otherwise rows are appended, so two batches of 10 give 20 rows, and every
     * row is refreshed.
     */
    public final void addRecommends(ArrayList<BookRecommend> data, String id) {
        if (PatchProxy.proxy(new Object[]{data, id}, this, patchRedirect, false, 17972, new Class[]{ArrayList.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.requestId = id;
        if (ListUtils.isEmpty(data)) {
            return;
        }
        recommends.addAll(data);
        notifyDataSetChanged();
    }


    /**
     * Looks up the row's views once, so binding does not have to search for them again.
     */
    static class BookRecommendHolder extends RecyclerView.ViewHolder {
        private ImageView cover;
        private TextView title;
        private EasyTextView price;
        private View addCart;

        public BookRecommendHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.book_recommend_image);
            title = itemView.findViewById(R.id.book_recommend_title);
            price = itemView.findViewById(R.id.book_recommend_price);
            addCart = itemView.findViewById(R.id.add_cart_tv);
        }
    }
}
