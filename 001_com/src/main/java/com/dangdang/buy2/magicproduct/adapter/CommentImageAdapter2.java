/*
 * Supplies list cells that each show one comment image, loaded from that entry's big-image URL,
 * for a BaseAdapter-backed view. getCount and getView both read the commentImages list handed to
 * the constructor. Each cell's image gets a CommentImageClickListener that carries this adapter
 * and the cell position. That listener reads the same commentImages and context fields to open the
 * zoom viewer.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.model.ProductCommentImageEntity;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class CommentImageAdapter2 extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so CommentImageClickListener can read the whole list when it builds the zoom
     * URL list. The adapter keeps the reference it was given rather than a copy.
     */
    List<ProductCommentImageEntity> commentImages;
    Context context;
    /**
     * Last known size. getCount leaves it untouched when the list is null, so a list that later
     * becomes null still reports its previous size, or 0 if none was ever read.
     */
    private int count;
    private ViewHolder holder;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;

    public CommentImageAdapter2(Context mContext, List<ProductCommentImageEntity> commentImages) {
        this.context = mContext;
        this.commentImages = commentImages;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public final int getCount() {
        // When PatchProxy reports the call as handled, its boxed result is returned and the code
        // below is skipped. The same guard opens every patched method in these files.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17988, new Class[0], Integer.TYPE);
        if (result.isSupported)
            return ((Integer) result.result).intValue();
        if (this.commentImages != null)
            this.count = this.commentImages.size();
        return this.count;
    }

    @Override
    public final Object getItem(int paramInt) {
        return null;
    }

    @Override
    public final long getItemId(int paramInt) {
        return 0L;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final View getView(int position, View paramView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), paramView, parent}, this, changeQuickRedirect, false, 17989, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported)
            return (View) result.result;
        // A null list or a null entry falls through and returns the incoming view unchanged, which
        // may be null.
        if (this.commentImages != null && this.commentImages.get(position) != null) {
            String bigImgUrl= this.commentImages.get(position).getBigImgUrl();
            // A fresh item view is inflated on every call, so the recycled paramView is not
            // reused.
            paramView = LayoutInflater.from(this.context).inflate(R.layout.magic_comment_image_item, null);
            // One ViewHolder is shared by all cells and only points at the most recently built
            // image view.
            if (this.holder == null) {
                this.holder = new ViewHolder();
            }
            this.holder.imageView = (ImageView) paramView.findViewById(R.id.riv_comment_image);
            // The listener captures this position, which becomes the start index in the zoom
            // viewer.
            this.holder.imageView.setOnClickListener(new CommentImageClickListener(this,position));
            ImageLoader.getInstance().load(context, bigImgUrl, holder.imageView);
            return paramView;
        }
        return paramView;
    }

    final class ViewHolder {
        public ImageView imageView;
    }
}
