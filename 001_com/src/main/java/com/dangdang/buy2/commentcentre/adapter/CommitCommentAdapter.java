/*
 * Builds the floors of the comment-submission list from CommitCommentFloorModleInfo entries.
 * getItemViewType reads each floor's stored view type and may first upgrade type 1 to 4.
 * onCreateViewHolder turns types 1 to 4 into comment, merchant-service, commit or new-layout
 * comment holders, onBindViewHolder hands the holder its position and floor, and onViewRecycled
 * resets the holder. Creation records the parent ViewGroup and the holder just built in fields, so
 * inflateLayout depends on onCreateViewHolder having set the parent first.
 */
package com.dangdang.buy2.commentcentre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.helper.ClickListenerSetter;
import com.dangdang.buy2.commentcentre.model.CommitCommentFloorModleInfo;
import com.dangdang.buy2.commentcentre.viewholder.CommentComponentVH;
import com.dangdang.buy2.commentcentre.viewholder.CommentFloorVH;
import com.dangdang.buy2.commentcentre.viewholder.CommitFloorVH;
import com.dangdang.buy2.commentcentre.viewholder.MerchantServiceFloorVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * Adapter for the comment-submission floors. Each floor's view type picks a holder, and the item
 * click listener goes to holders that implement ClickListenerSetter.
 */
public class CommitCommentAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private CommentComponentVH floorHolder;
    private List<CommitCommentFloorModleInfo> floors;
    private View.OnClickListener itemClickListener;
    private LayoutInflater inflater;
    /**
     * Parent of the holder being created; stored so inflateLayout can give inflated floors the
     * right layout params.
     */
    private ViewGroup parent;

    public CommitCommentAdapter(Context context, List<CommitCommentFloorModleInfo> list) {
        this.context = context;
        this.floors = list;
        this.inflater = LayoutInflater.from(context);
    }

    public final void setItemClickListener(View.OnClickListener onClickListener) {
        this.itemClickListener = onClickListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Two redirect checks run in turn: first for the whole method, then for the
        // holder-building step under its own id; either can supply the holder.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, patchRedirect, false, 11551, new Class[]{ViewGroup.class, Integer.TYPE}, CommentComponentVH.class);
        if (result.isSupported) {
            return (CommentComponentVH) result.result;
        }
        PatchProxyResult createResult = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, patchRedirect, false, 11552, new Class[]{ViewGroup.class, Integer.TYPE}, CommentComponentVH.class);
        CommentComponentVH commentComponentVH;
        if (createResult.isSupported) {
            commentComponentVH = (CommentComponentVH) createResult.result;
        } else if (this.context == null) {
            commentComponentVH = null;
        } else {
            // Must be set before any inflateLayout call below, since that method inflates against
            // this field.
            this.parent = viewGroup;
            // Type 1 uses the item_comment_view layout and type 4 the item_comment_view_new
            // layout, both with CommentFloorVH; type 2 builds MerchantServiceFloorVH and type 3
            // CommitFloorVH.
            if (i != 1) {
                if (i == 2) {
                    this.floorHolder = new MerchantServiceFloorVH(this.context, inflateLayout(R.layout.item_merchant_service));
                } else if (i == 3) {
                    this.floorHolder = new CommitFloorVH(this.context, inflateLayout(R.layout.item_commit_view));
                } else if (i == 4) {
                    this.floorHolder = new CommentFloorVH(this.context, inflateLayout(R.layout.item_comment_view_new));
                }
            } else {
                this.floorHolder = new CommentFloorVH(this.context, inflateLayout(R.layout.item_comment_view));
            }
            // unknown view types reuse the last created holder
            commentComponentVH = this.floorHolder;
        }
        // The runtime class is tested, so only holders implementing ClickListenerSetter get the
        // click listener.
        if (ClickListenerSetter.class.isAssignableFrom(commentComponentVH.getClass())) {
            commentComponentVH.setClickListener(this.itemClickListener);
        }
        return commentComponentVH;
    }

    /**
     * Takes no parent argument; it inflates against the parent stored by onCreateViewHolder.
     */
    private View inflateLayout(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 11553, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // attachToRoot is false because RecyclerView attaches item views itself; the parent only
        // supplies layout params.
        return this.inflater.inflate(i, this.parent, false);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Each holder binds itself from its floor; the floor index equals the adapter position
        // because this adapter adds no extra rows.
        if (!PatchProxy.proxy(new Object[]{viewHolder, new Integer(i)}, this, patchRedirect, false, 11554, new Class[]{CommentComponentVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            ((CommentComponentVH) viewHolder).bind(i, this.floors.get(i));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11555, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        List<CommitCommentFloorModleInfo> list = this.floors;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 11556, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A null list yields -1, a type that no creation branch handles; getItemCount reports zero
        // rows in that case.
        if (this.floors == null) {
            return -1;
        }
        // Example: a floor with view type 1, a non-null commitCommentInfo, type "0" and product
        // medium "0" is rewritten to type 4, so it gets the item_comment_view_new layout. The
        // change is stored on the floor, so later calls return 4 without checking again.
        if (this.floors.get(i).getViewType() == 1 && this.floors.get(i).getCommitCommentInfo() != null && this.floors.get(i).getType().equals("0") && "0".equals(this.floors.get(i).getCommitCommentInfo().getProductMedium())) {
            this.floors.get(i).setViewType(4);
        }
        return this.floors.get(i).getViewType();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        if (!PatchProxy.proxy(new Object[]{viewHolder}, this, patchRedirect, false, 11557, new Class[]{CommentComponentVH.class}, Void.TYPE).isSupported) {
            CommentComponentVH commentComponentVH = (CommentComponentVH) viewHolder;
            // reset runs on every holder as it is recycled, before the base class handles it.
            commentComponentVH.reset();
            super.onViewRecycled(commentComponentVH);
        }
    }
}
