/*
 * Shows product comments in a RecyclerView, one CommonCommentItemVH per comment. Grid mode, title
 * and the click listener are read only when a holder is created, so setGridMode, setTitle and
 * setClickListener must run before setComments triggers the first refresh. containImgs is read at
 * bind time. On each bind the comment object is stamped with its position and the image flag, then
 * stored on the row view before the holder draws it.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;
import com.dangdang.buy2.magicproduct.viewholder.comment.CommonCommentItemVH;
import com.dangdang.model.ProductComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class CommentVHAdapter extends RecyclerView.Adapter implements ClickListenerBinder {


    public static ChangeQuickRedirect patchRedirect;
    private LayoutInflater inflater;
    private ViewGroup parent;
    /**
     * Private and never reassigned, so every holder is created with hideDivider false.
     */
    private boolean hideDivider = false;
    private MagicModel model;
    private Context context;

    /**
     * Holds the row view inflated most recently; each onCreateViewHolder call overwrites it.
     */
    private View footerView;
    private String title;
    private boolean isGridMode;

    private boolean hasLoadedAll;
    private View.OnClickListener clickListener;
    private List<ProductComment> comments;
    private boolean containImgs;

    public CommentVHAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public final void setModel(MagicModel model) {
        this.model = model;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17934, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A null list means no comments have been set yet and gives zero rows.
        if (comments == null) {
            return 0;
        }
        return comments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int itemPosition) {
        ComponentVH holder2 = (ComponentVH) holder;
        if (!PatchProxy.proxy(new Object[]{holder2, new Integer(itemPosition)}, this, patchRedirect, false, 17933, new Class[]{ComponentVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            ProductComment comment = comments.get(itemPosition);
            // These writes change the ProductComment object itself, so the entry in the caller's
            // list carries the position and flag too.
            comment.itemPosition = itemPosition;
            comment.containImgs = containImgs;
            // Stored under key Integer.MIN_VALUE, apart from the Integer.MAX_VALUE key that holds
            // the model on list-mode rows.
            holder2.itemView.setTag(Integer.MIN_VALUE, comment);
            holder2.bind(itemPosition, comment);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 17931, new Class[]{ViewGroup.class, Integer.TYPE}, ComponentVH.class);
        if (result.isSupported) {
            return (ComponentVH) result.result;
        }
        this.parent = parent;
        RecyclerView.ViewHolder holder = null;
        int resId = R.layout.magic_common_comment_item;
        // Inflation has a separate patch point; the resulting row view goes into footerView, which
        // the click setup below uses.
        PatchProxyResult inflateResult = PatchProxy.proxy(new Object[]{Integer.valueOf(resId)}, this, patchRedirect, false, 17936, new Class[]{Integer.TYPE}, View.class);
        footerView = inflateResult.isSupported ? (View) inflateResult.result : inflater.inflate(resId, this.parent, false);
        holder = new CommonCommentItemVH(context, footerView, hideDivider, isGridMode, title);
        // mode is only compared with the grid constant. In grid mode it is 0b0001000100010001 and
        // the row gets no listener or tags; otherwise it is 0b00011100 (28).
        int mode = isGridMode ? 0b0001000100010001 : 0b00011100;
        // Only applies if the holder class implements ClickListenerBinder.
        if (ClickListenerBinder.class.isAssignableFrom(holder.getClass())) {
            ((ClickListenerBinder) holder).setClickListener(clickListener);
        }
        // In list mode the whole row sends clicks to clickListener and carries the model under key
        // Integer.MAX_VALUE, plus a plain tag equal to mode's list value.
        if (mode != 0b0001000100010001) {
            footerView.setOnClickListener(clickListener);
            footerView.setTag(Integer.MAX_VALUE, model);
            footerView.setTag(0b00011100);
        }
        return holder;
    }

    public final void setComments(List<ProductComment> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 17935, new Class[]{List.class}, Void.TYPE).isSupported) {
            // Takes the list by reference and redraws every row; passing null empties the view.
            this.comments = list;
            notifyDataSetChanged();
        }
    }

    public final void setGridMode(boolean isGridMode) {
        this.isGridMode = isGridMode;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setContainImgs(boolean containImgs) {
        this.containImgs = containImgs;
    }

    public final void markLoaded() {
        this.hasLoadedAll = true;
    }

    @Override
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
