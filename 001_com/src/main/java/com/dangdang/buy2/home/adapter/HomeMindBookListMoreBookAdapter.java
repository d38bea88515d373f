/*
 * Lays out the covers in the "more books" row of a book list. Each cell is sized so that three fit
 * across the card width minus a margin, and is filled with a cover image and title from a
 * HomeMoreBookItem.
 */
package com.dangdang.buy2.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.utils.CardStyle;
import com.dangdang.buy2.home.pit.HomeMoreBookItem;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Adapter for the "more books" row of the book list floor.
 *
 */
public class HomeMindBookListMoreBookAdapter extends BaseHomeAdapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first holder is
     * created; onBindViewHolder relies on that order.
     */
    private Context context;

    static class GroupVH extends RecyclerView.ViewHolder {
        private ImageView coverView;
        private TextView titleView;

        public GroupVH(@NonNull View view) {
            super(view);

            coverView = view.findViewById(R.id.iv_auto_bl_more_book);
            titleView = view.findViewById(R.id.tv_auto_bl_more_book);

            // Uses the params set by inflating against the parent; e.g. a card width of 1000 and a
            // margin of 40 give cells 320 pixels wide.
            ViewGroup.LayoutParams lp = view.getLayoutParams();

            // Without a context, the cell keeps its inflated width.
            if (view.getContext() != null) {
                int margin = view.getContext().getResources().getDimensionPixelOffset(R.dimen.home_book_list_margin);
                int width = CardStyle.getCardWidth(view.getContext());
                // three covers share the card width
                lp.width = (width - margin) / 3;
                view.setLayoutParams(lp);
            }

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, patchRedirect, false, 13750, new Class[]{GroupVH.class, int.class},
                void.class).isSupported) {
            return;
        }
        GroupVH vh = (GroupVH) holder;
        // Every item must be a HomeMoreBookItem, or this cast throws.
        HomeMoreBookItem book = (HomeMoreBookItem) getItem(position);

        ImageLoader.getInstance().load(context, book.imgUrl, vh.coverView);

        vh.titleView.setText(book.title);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 13749,
                new Class[]{ViewGroup.class, int.class}, GroupVH.class);
        if (proxyResult.isSupported) {
            return (GroupVH) proxyResult.result;
        }

        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.home_mind_bl_more_book_child_item, parent, false);
        return new GroupVH(view);
    }

}
