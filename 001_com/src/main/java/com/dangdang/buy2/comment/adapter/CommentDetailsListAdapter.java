/*
 * Lists the entries of a comment detail page: the comment body, articles, book lists, videos, a
 * footer, a recommendation title and placeholders. getItemViewType maps each CommentItemModel to a
 * type number, onCreateViewHolder turns that number into a layout and a BaseCommentVH subclass,
 * and onBindViewHolder hands the model to that holder. Holders that implement Releasable are
 * released when their view leaves the window. Callers edit the shared list themselves and call
 * refreshItem to redraw one changed model.
 */
package com.dangdang.buy2.comment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.comment.PatchRedirectHolder;
import com.dangdang.buy2.comment.Releasable;
import com.dangdang.buy2.comment.model.CommentItemModel;
import com.dangdang.buy2.comment.viewholder.BaseCommentVH;
import com.dangdang.buy2.comment.viewholder.CommentArticleVH;
import com.dangdang.buy2.comment.viewholder.CommentBookListVH;
import com.dangdang.buy2.comment.viewholder.CommentDetailsVH;
import com.dangdang.buy2.comment.viewholder.CommentFooterVH;
import com.dangdang.buy2.comment.viewholder.CommentPlaceholderVH;
import com.dangdang.buy2.comment.viewholder.CommentRecommendTitleVH;
import com.dangdang.buy2.comment.viewholder.CommentVideoVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class CommentDetailsListAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    /**
     * List held by reference; changes made by the caller show up after a notify call.
     */
    private List<CommentItemModel> items;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        BaseCommentVH holder = (BaseCommentVH) viewHolder;
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 10964, new Class[]{BaseCommentVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Each holder type knows how to read its own model, so binding is a single delegation.
            holder.bind(this.items.get(position));
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{viewGroup, new Integer(viewType)}, this, patchRedirect, false, 10963, new Class[]{ViewGroup.class, Integer.TYPE}, BaseCommentVH.class);
        if (patchResult.isSupported) {
            return (BaseCommentVH) patchResult.result;
        }
        View holder;
        // Types 0 and 1 share the details layout; any number outside 0 to 6 falls to the
        // placeholder row, so an unknown model still gets a view.
        switch (viewType) {
            case 0:
            case 1:
                holder = LayoutInflater.from(this.context).inflate(R.layout.comment_details_item, viewGroup, false);
                return new CommentDetailsVH(this.context, holder);
            case 2:
                holder = LayoutInflater.from(this.context).inflate(R.layout.comment_details_article_item, viewGroup, false);
                return new CommentArticleVH(this.context, holder);
            case 3:
                holder = LayoutInflater.from(this.context).inflate(R.layout.comment_details_book_list_item, viewGroup, false);
                return new CommentBookListVH(this.context, holder);
            case 4:
                holder = LayoutInflater.from(this.context).inflate(R.layout.comment_details_footer_item, viewGroup, false);
                return new CommentFooterVH(this.context, holder);
            case 5:
                holder = LayoutInflater.from(this.context).inflate(R.layout.comment_details_video_item, viewGroup, false);
                return new CommentVideoVH(this.context, holder);
            case 6:
                holder = LayoutInflater.from(this.context).inflate(R.layout.comment_details_recommend_title_item, viewGroup, false);
                return new CommentRecommendTitleVH(this.context, holder);
            default:
                holder = LayoutInflater.from(this.context).inflate(R.layout.comment_details_placeholder_item, viewGroup, false);
                return new CommentPlaceholderVH(this.context, holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder viewHolder) {
        BaseCommentVH holder = (BaseCommentVH) viewHolder;
        if (PatchProxy.proxy(new Object[]{holder}, this, patchRedirect, false, 10967, new Class[]{BaseCommentVH.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base call runs first; release then frees what the holder holds while off screen.
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof Releasable) {
            ((Releasable) holder).release();
        }
    }

    public CommentDetailsListAdapter(Context context, List<CommentItemModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 10965, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (patchResult.isSupported) {
            return ((Integer) patchResult.result).intValue();
        }
        CommentItemModel item = this.items.get(position);
        // A second Robust redirect, static and keyed on PatchRedirectHolder, can replace the
        // model-to-type mapping on its own.
        PatchProxyResult typeResult = PatchProxy.proxy(new Object[]{item}, null, PatchRedirectHolder.patchRedirect, true, 10889, new Class[]{CommentItemModel.class}, Integer.TYPE);
        if (typeResult.isSupported) {
            return ((Integer) typeResult.result).intValue();
        }
        // Types 0-3 and 5 map directly; anything else asks the model
        int type = item.type;
        // For example, type 4 skips every case and returns getCachedIndex(); onCreateViewHolder
        // then builds a footer if that value is 4, a recommendation title if 6, and a placeholder
        // if outside 0 to 6.
        if (type != 5) {
            switch (type) {
                case 0:
                    return 0;
                case 1:
                    return 1;
                case 2:
                    return 2;
                case 3:
                    return 3;
                default:
                    return item.getCachedIndex();
            }
        }
        return 5;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10966, new Class[0], Integer.TYPE);
        if (patchResult.isSupported) {
            return ((Integer) patchResult.result).intValue();
        } else if (this.items != null) {
            return this.items.size();
        } else {
            return 0;
        }
    }

    public final CommentItemModel getItem(int position) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 10968, new Class[]{Integer.TYPE}, CommentItemModel.class);
        if (patchResult.isSupported) {
            return (CommentItemModel) patchResult.result;
        } else if (this.items != null) {
            // A position outside the list throws from List.get; only a null list yields null.
            return this.items.get(position);
        } else {
            return null;
        }
    }

    public final void refreshItem(CommentItemModel item) {
        if (!PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 10969, new Class[]{CommentItemModel.class}, Void.TYPE).isSupported && this.items != null) {
            // indexOf matches by equals and takes the first match, so with duplicates only the
            // earliest row is redrawn.
            int index = this.items.indexOf(item);
            // A model not in the list is ignored and nothing is redrawn.
            if (index != -1) {
                notifyItemChanged(index);
            }
        }
    }
}
