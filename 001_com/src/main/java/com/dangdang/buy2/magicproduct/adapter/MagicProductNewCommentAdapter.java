/*
 * Feeds a RecyclerView with comment-section rows, choosing a view holder type from each model's
 * view type and adding a trailing "load more" row until the last model reports isLast.
 * onCreateViewHolder inflates the layout for the type and gives the holder the adapter's click
 * listener when the holder supports one. onBindViewHolder hands each holder its model, or null for
 * the trailing row, and records how far down the list binding has reached.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.ProductCommentTypeModel;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;
import com.dangdang.buy2.magicproduct.viewholder.comment.CommentBannerVH;
import com.dangdang.buy2.magicproduct.viewholder.comment.CommentEmptyVH;
import com.dangdang.buy2.magicproduct.viewholder.comment.CommentGetMoreVH;
import com.dangdang.buy2.magicproduct.viewholder.comment.CommentLongContentVH;
import com.dangdang.buy2.magicproduct.viewholder.comment.CommentNormalContentVH;
import com.dangdang.buy2.magicproduct.viewholder.comment.CommentTaglVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class MagicProductNewCommentAdapter extends RecyclerView.Adapter implements ClickListenerBinder {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    /**
     * One past the highest adapter position bound so far; it starts at -1 and only grows.
     */
    public int highestPosition = -1;
    /**
     * Handed to holders only when they are created, so it must be set before the first row is
     * built to reach all holders.
     */
    private View.OnClickListener clickListener;
    private List<ProductCommentTypeModel> items;
    private LayoutInflater inflater;

    public MagicProductNewCommentAdapter(Context context, List<ProductCommentTypeModel> items) {
        this.context = context;
        // A null list is replaced by an empty one, so getItemCount returns 0 instead of failing.
        this.items = items != null ? items : new ArrayList<ProductCommentTypeModel>();
    }

    //******************** View Holder ********************//
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 18036, new Class[]{ViewGroup.class, Integer.TYPE}, ComponentVH.class)) {
            return (ComponentVH) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 18036, new Class[]{ViewGroup.class, Integer.TYPE}, ComponentVH.class);
        }
        ComponentVH<ProductCommentTypeModel> vh = null;

        if (inflater == null) {
            // The inflater is built lazily from the context on the first holder creation and
            // reused afterwards.
            inflater = LayoutInflater.from(context);
        }

        // Types: 0 load-more footer, 1 banner, 2 tag row, 3 normal comment, 4 long comment, 5
        // empty state.
        switch (viewType) {
            case 0:
                vh = new CommentGetMoreVH(context, inflateView(R.layout.comment_footer_load_more, parent));
                break;
            case 1:
                vh = new CommentBannerVH(context, inflateView(R.layout.magic_product_component_banner_layout, parent));
                break;
            case 2:
                vh = new CommentTaglVH(context, inflateView(R.layout.magic_product_comment_type_layout, parent));
                break;
            case 3:
                vh = new CommentNormalContentVH(context, inflateView(R.layout.magic_product_normal_comment_content_layout, parent));
                break;
            case 4:
                vh = new CommentLongContentVH(context, inflateView(R.layout.magic_product_long_comment_content_layout, parent));
                break;
            case 5:
                vh = new CommentEmptyVH(context, inflateView(R.layout.magic_product_comment_empty_layout, parent));
                break;
        }

        // Only holders that implement ClickListenerBinder receive the listener; the others are
        // returned without one.
        if (vh != null && ClickListenerBinder.class.isAssignableFrom(vh.getClass())) {
            ((ClickListenerBinder) vh).setClickListener(clickListener);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 18037, new Class[]{ComponentVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            ComponentVH vh = (ComponentVH) holder;
            int lastPosition = this.highestPosition;
            // Example: with highestPosition 3, binding position 4 raises it to 5, while binding
            // position 1 leaves it at 3.
            if (vh.getAdapterPosition() >= lastPosition) {
                this.highestPosition = vh.getAdapterPosition() + 1;
            }
            // Positions past the list, i.e. the trailing footer, are bound with a null model.
            if (this.items.size() > position) {
                vh.bind(position, this.items.get(position));
            } else {
                vh.bind(position, null);
            }
        }
    }

    private View inflateView(int resource, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resource), parent}, this, patchRedirect, false, 18038, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(resource), parent}, this, patchRedirect, false, 18038, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false so RecyclerView itself adds the view to the parent.
        return inflater.inflate(resource, parent, false);
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 18039, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 18039, new Class[0], Integer.TYPE)).intValue();
        } else if (this.items == null || this.items.size() == 0) {
            return 0;
        } else {
            int length = this.items.size();
            // When the last model says it is the final page, no footer slot is added; otherwise
            // one extra position is reported, e.g. 10 models give 11 rows.
            if (this.items.get(this.items.size() - 1).isLast()) {
                return length;
            }
            return this.items.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, 18040, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, 18040, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        } else if (this.items == null) {
            return -1;
        } else {
            // The position just past the list is the footer slot and maps to type 0, the load-more
            // holder.
            if (position == this.items.size()) {
                return 0;
            }
            return this.items.get(position).getViewType();
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Only replaces the list reference and sends no change notification, so callers must notify
     * the adapter themselves.
     */
    public final void setItems(List<ProductCommentTypeModel> items) {
        this.items = items;
    }
}
