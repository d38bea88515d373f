/*
 * Feeds a RecyclerView of review images. setImages supplies the list and triggers a full refresh,
 * and each row is a CommentPicItemVH inflated from a single layout. Each bound row gets a
 * ReviewImageClickListener that receives this adapter and the row position, so the package-visible
 * commentId and imageClickListener fields are reachable from it. getItemCount, binding, view
 * creation and setImages first offer the call to PatchProxy and return the patch's result when one
 * handles it.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.image.pictureviewer.model.CommentInfo2;
import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;
import com.dangdang.buy2.magicproduct.viewholder.comment.CommentPicItemVH;
import com.dangdang.model.ReviewImages;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 回顾晒图
 */
public class CommentImagesAdapter extends RecyclerView.Adapter {


    public static ChangeQuickRedirect patchRedirect;

    Context context;
    private ViewGroup parentView;
    private LayoutInflater inflater;
    /**
     * Starts at 0 and is refreshed only while imageList is non-null. When the list is null,
     * getItemCount returns the last value stored here.
     */
    private int imageCount;
    List<ReviewImages> imageList;
    String commentId;
    CommentInfo2 imageClickListener;

    public CommentImagesAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17927, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.imageList != null) {
            this.imageCount = this.imageList.size();
        }
        return this.imageCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders come from onCreateViewHolder, which returns a CommentPicItemVH or a patch result
        // already cast to ComponentVH, so this cast matches what was created.
        ComponentVH holder2 = (ComponentVH) holder;
        if (!PatchProxy.proxy(new Object[]{holder2, new Integer(position)}, this, patchRedirect, false, 17926, new Class[]{ComponentVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            holder2.bind(position, imageList.get(position));
            // Each bind installs a new listener holding the current position. When a holder is
            // reused for another row, the old listener is replaced.
            holder2.itemView.setOnClickListener(new ReviewImageClickListener(this, position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 17925, new Class[]{ViewGroup.class, Integer.TYPE}, ComponentVH.class);
        if (result.isSupported) {
            return (ComponentVH) result.result;
        }
        // Kept so inflation can use the RecyclerView as layout parent without attaching to it
        // (false), which gives the row the parent's layout params.
        this.parentView = parent;
        int layoutId = R.layout.magic_common_comment_pic_item;
        // Inflation has its own patch point, so a patch can supply the row view while the holder
        // is still built here.
        PatchProxyResult inflateResult = PatchProxy.proxy(new Object[]{Integer.valueOf(layoutId)}, this, patchRedirect, false, 17928, new Class[]{Integer.TYPE}, View.class);
        View itemView = inflateResult.isSupported ? (View) inflateResult.result : inflater.inflate(layoutId, this.parentView, false);
        return new CommentPicItemVH(context, itemView);
    }

    public final void setImages(List<ReviewImages> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 17929, new Class[]{List.class}, Void.TYPE).isSupported) {
            // Stores the caller's list by reference, so later changes to that list appear after
            // the next refresh.
            this.imageList = list;
            notifyDataSetChanged();
        }
    }

    public final void setCommentId(String str) {
        this.commentId = str;
    }

    public final void setImageClickListener(CommentInfo2 imageClickListener) {
        this.imageClickListener = imageClickListener;
    }
}
