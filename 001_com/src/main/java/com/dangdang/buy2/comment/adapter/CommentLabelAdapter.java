/*
 * Shows product labels that can be chosen for a comment, with chosen ones in red and the rest in
 * dark grey. A label counts as chosen while it is in selectedLabels, and binding checks that set
 * each time, so changing the set and then notifying the adapter redraws the styling. Each row gets
 * a LabelClickListener built with the adapter and its label, which has package access to the
 * selection list and the stored click listener.
 */
package com.dangdang.buy2.comment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.commentcentre.model.ProductLabelInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class CommentLabelAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Stored for the row click listeners, which get the adapter and can read it.
     */
    View.OnClickListener clickListener;
    private Context context;
    private LayoutInflater inflater;
    private int lastSelectedIndex = Integer.MIN_VALUE;
    private List<ProductLabelInfo> labels;
    /**
     * Selection is kept as a list checked with contains, so membership follows
     * ProductLabelInfo.equals.
     */
    List<ProductLabelInfo> selectedLabels = new ArrayList<>();

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView labelView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The item layout's root is used as the TextView, so it must be a TextView or this
            // cast fails.
            this.labelView = (TextView) itemView;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 10989, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            ProductLabelInfo productLabel = this.labels.get(position);
            holder.labelView.setText(productLabel.getDescribe());
            // A label appearing twice in labels is styled the same in both rows, since membership
            // is by value.
            if (this.selectedLabels.contains(productLabel)) {
                holder.labelView.setBackgroundResource(R.drawable.comment_product_label_select_bg);
                holder.labelView.setTextColor(Color.parseColor("#FF463C"));
            } else {
                holder.labelView.setBackgroundResource(R.drawable.comment_product_label_unselect_bg);
                holder.labelView.setTextColor(Color.parseColor("#222222"));
            }
            // Built per bind so the click always refers to the label now shown in this row.
            holder.itemView.setOnClickListener(new LabelClickListener(this, productLabel));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 10988, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (patchResult.isSupported) {
            return (ViewHolder) patchResult.result;
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_product_evaluate_label, parent, false));
    }

    public CommentLabelAdapter(Context context, List<ProductLabelInfo> labels) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The list is kept as given; later changes show after a notify call.
        this.labels = labels;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10990, new Class[0], Integer.TYPE);
        if (patchResult.isSupported) {
            return ((Integer) patchResult.result).intValue();
        } else if (this.labels != null) {
            return this.labels.size();
        } else {
            return 0;
        }
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        // Only stored; the row listeners decide when to call it.
        this.clickListener = clickListener;
    }
}
