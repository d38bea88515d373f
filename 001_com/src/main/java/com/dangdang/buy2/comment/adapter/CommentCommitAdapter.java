/*
 * Shows the floors of a comment-submission page, each floor model choosing one of four holder
 * types through getViewType. onCreateViewHolder inflates the layout for that type into the parent
 * RecyclerView and copies the three stored listeners into the new holder, so setClickListener,
 * setHolderCallback and setItemCallback must be called before holders are created to reach them.
 * Binding passes the position and floor model to the holder's own bind, and recycling calls the
 * holder's reset before handing it back to RecyclerView.
 */
package com.dangdang.buy2.comment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.helper.ClickListenerSetter;
import com.dangdang.buy2.comment.viewholder.CommentFloorVH;
import com.dangdang.buy2.comment.viewholder.MerchantServiceFloorVH;
import com.dangdang.buy2.commentcentre.model.CommitCommentFloorModleInfo;
import com.dangdang.buy2.commentcentre.viewholder.CommentComponentVH;
import com.dangdang.buy2.commentcentre.viewholder.CommitFloorVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class CommentCommitAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    /**
     * Last holder built by onCreateViewHolder; it is what that method returns.
     */
    private CommentComponentVH floorHolder;
    private List<CommitCommentFloorModleInfo> floorList;
    /**
     * Generic callback passed to holders that report view actions with arbitrary arguments.
     */
    private ViewActionListener holderCallback;
    /**
     * Passed to holders so they can report when a label at a position is shown or hidden.
     */
    private ItemActionListener itemCallback;
    private View.OnClickListener mOnClickListener;
    /**
     * Parent from the latest onCreateViewHolder call, used by inflateLayout to build the right
     * layout params.
     */
    private ViewGroup parentGroup;
    private LayoutInflater inflater;

    public interface ItemActionListener {
        void onLabelShow(int position);

        void onLabelHide(int position);
    }

    public interface ViewActionListener {
        void onViewAction(View view, Object... args);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CommentComponentVH holder = (CommentComponentVH) viewHolder;
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 10959, new Class[]{CommentComponentVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The model list is read directly, so it must still hold at least position + 1 entries
            // when RecyclerView binds.
            holder.bind(position, this.floorList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult bridgeResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 10956, new Class[]{ViewGroup.class, Integer.TYPE}, CommentComponentVH.class);
        if (bridgeResult.isSupported) {
            return (CommentComponentVH) bridgeResult.result;
        }
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 10957, new Class[]{ViewGroup.class, Integer.TYPE}, CommentComponentVH.class);
        CommentComponentVH holder;
        if (patchResult.isSupported) {
            holder = (CommentComponentVH) patchResult.result;
        } else if (this.context == null) {
            holder = null;
        } else {
            // Must be stored before inflateLayout runs, since inflation reads it as the parent.
            this.parentGroup = parent;
            // Types 1 and 4 share the CommentFloorVH class but use different layouts; 2 is the
            // merchant-service floor and 3 the commit floor.
            switch (viewType) {
                case 1:
                    this.floorHolder = new CommentFloorVH(this.context, inflateLayout(R.layout.item_comment_view));
                    break;
                case 2:
                    this.floorHolder = new MerchantServiceFloorVH(this.context, inflateLayout(R.layout.item_merchant_service_new));
                    break;
                case 3:
                    this.floorHolder = new CommitFloorVH(this.context, inflateLayout(R.layout.item_commit_view));
                    break;
                case 4:
                    this.floorHolder = new CommentFloorVH(this.context, inflateLayout(R.layout.item_comment_view_book));
                    break;
                default:
                    break;
            }
            holder = this.floorHolder;
        }
        // Listeners are wired only for holders whose class implements ClickListenerSetter; others
        // get none.
        if (ClickListenerSetter.class.isAssignableFrom(holder.getClass())) {
            holder.setClickListener(this.mOnClickListener);
            holder.setCommitListener(this.holderCallback);
            holder.setItemListener(this.itemCallback);
        }
        return holder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        CommentComponentVH holder = (CommentComponentVH) viewHolder;
        if (!PatchProxy.proxy(new Object[]{holder}, this, patchRedirect, false, 10962, new Class[]{CommentComponentVH.class}, Void.TYPE).isSupported) {
            // The holder clears its own state before RecyclerView pools it, so a reused holder
            // starts empty.
            holder.reset();
            super.onViewRecycled(holder);
        }
    }

    public CommentCommitAdapter(Context context, List<CommitCommentFloorModleInfo> floorList) {
        this.context = context;
        this.floorList = floorList;
        this.inflater = LayoutInflater.from(context);
    }

    public final void setHolderCallback(ViewActionListener holderCallback) {
        // Only holders created after this call receive the callback.
        this.holderCallback = holderCallback;
    }

    public final void setItemCallback(ItemActionListener itemCallback) {
        this.itemCallback = itemCallback;
    }

    private View inflateLayout(int layoutId) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Integer(layoutId)}, this, patchRedirect, false, 10958, new Class[]{Integer.TYPE}, View.class);
        if (patchResult.isSupported) {
            return (View) patchResult.result;
        }
        // attachToRoot is false because RecyclerView attaches the view itself; the parent only
        // supplies layout params.
        return this.inflater.inflate(layoutId, this.parentGroup, false);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10960, new Class[0], Integer.TYPE);
        if (patchResult.isSupported) {
            return ((Integer) patchResult.result).intValue();
        } else if (this.floorList != null) {
            // A null list yields zero rows, so RecyclerView never asks for a view type or binding.
            return this.floorList.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 10961, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (patchResult.isSupported) {
            return ((Integer) patchResult.result).intValue();
        } else if (this.floorList == null) {
            // Returned only when there is no list; with no list getItemCount is zero, so this is
            // not reached during normal layout.
            return -1;
        } else {
            return this.floorList.get(position).getViewType();
        }
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.mOnClickListener = clickListener;
    }
}
