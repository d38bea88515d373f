/*
 * Shows guide labels that suggest topics for a comment, drawing enabled labels in red and disabled
 * ones in grey. Each label's click goes to a GuideLabelClickListener built with the adapter and
 * the position. The adapter subscribes itself to the default EventBus when constructed and, on a
 * CommentCounter event, disables the label at the event's count and redraws that row. setLabels
 * swaps the whole list and redraws everything.
 */
package com.dangdang.buy2.comment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.comment.event.CommentCounter;
import com.dangdang.buy2.comment.event.GuideLabelState;
import com.dangdang.buy2.comment.model.GuideLabelModel;
import com.dangdang.buy2.comment.viewholder.CommentGuideLabelVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CommentGuideLabelAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    List<GuideLabelModel> labels;
    /**
     * Set by setLabelListener; read by the click listeners, which receive the adapter.
     */
    LabelClickListener labelListener;
    GuideLabelState labelState = new GuideLabelState();

    public interface LabelClickListener {
        void onLabelClick(GuideLabelModel guideLabelModel);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CommentGuideLabelVH holder = (CommentGuideLabelVH) viewHolder;
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 10980, new Class[]{CommentGuideLabelVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            holder.guideLabel.setText(this.labels.get(position).getLabelCode());
            // getEnabled is unboxed, so each label must carry a non-null enabled value.
            holder.guideLabel.setBackgroundResource(this.labels.get(position).getEnabled().booleanValue() ? R.drawable.shape_bg_fff1f1_stroke_ff463c_r_16 : R.drawable.shape_bg_f6f6f6_r_16);
            holder.guideLabel.setTextColor(Color.parseColor(this.labels.get(position).getEnabled().booleanValue() ? "#FF463C" : "#141414"));
            // The position is fixed at bind time; a row that moves needs rebinding to report the
            // new index.
            holder.guideLabel.setOnClickListener(new GuideLabelClickListener(this, position));
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{viewGroup, new Integer(viewType)}, this, patchRedirect, false, 10979, new Class[]{ViewGroup.class, Integer.TYPE}, CommentGuideLabelVH.class);
        if (patchResult.isSupported) {
            return (CommentGuideLabelVH) patchResult.result;
        }
        // Inflated with no parent, so the item is not attached here; RecyclerView attaches it when
        // laying out.
        return new CommentGuideLabelVH(LayoutInflater.from(this.context).inflate(R.layout.item_comment_guide_label, null));
    }

    public CommentGuideLabelAdapter(Context context) {
        // Subscribing happens in the constructor, so this adapter receives CommentCounter events
        // from creation on; the check skips registering when it is already subscribed, which
        // EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.context = context;
    }

    public final void setLabelListener(LabelClickListener labelListener) {
        this.labelListener = labelListener;
    }

    /**
     * Replaces the list by reference and redraws every row.
     */
    public final void setLabels(List<GuideLabelModel> labels) {
        if (!PatchProxy.proxy(new Object[]{labels}, this, patchRedirect, false, 10978, new Class[]{List.class}, Void.TYPE).isSupported) {
            this.labels = labels;
            notifyDataSetChanged();
        }
    }

    public final List<GuideLabelModel> getLabels() {
        return this.labels;
    }

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread name, so touching
     * views here is allowed.
     */
    public void onEventMainThread(CommentCounter event) {
        if (!PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 10983, new Class[]{CommentCounter.class}, Void.TYPE).isSupported && event != null) {
            // The count is used as a list index: a count of 2 disables the third label and rebinds
            // only that row in grey.
            this.labels.get(event.getCount()).setEnabled(Boolean.valueOf(false));
            notifyItemChanged(event.getCount());
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10985, new Class[0], Integer.TYPE);
        if (patchResult.isSupported) {
            return ((Integer) patchResult.result).intValue();
        } else if (this.labels == null) {
            return 0;
        } else {
            return this.labels.size();
        }
    }
}
