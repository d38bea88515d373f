/*
 * RecyclerView adapter for product labels the user can toggle. Each row is a single TextView
 * showing the label's description, styled as selected or unselected by whether the label is in
 * selectedLabels. Binding attaches a ProductLabelClickListener that flips that membership, redraws
 * the list and passes the click on to the listener set through setOnItemClickListener, so the
 * caller reads the current selection from the clicked view's tag.
 */
package com.dangdang.buy2.commentcentre.adapter;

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

public class CommentLabelAdpater extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Package-private so ProductLabelClickListener can forward clicks to it; that listener calls
     * it without a null check, so it must be set before the first label click.
     */
    View.OnClickListener itemClickListener;
    private Context context;
    private LayoutInflater inflater;
    private List<ProductLabelInfo> labels;
    /**
     * Selection state shared with ProductLabelClickListener, which adds and removes entries;
     * lookups rely on ProductLabelInfo's equals.
     */
    List<ProductLabelInfo> selectedLabels = new ArrayList();
    private int tagKey = Integer.MIN_VALUE;

    public CommentLabelAdpater(Context context, List<ProductLabelInfo> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.labels = list;
    }

    public final void setOnItemClickListener(View.OnClickListener onClickListener) {
        this.itemClickListener = onClickListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, patchRedirect, false, 11542, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        // ViewHolder casts the inflated root to TextView, so this layout's root must be a
        // TextView.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_comment_product_label, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (!PatchProxy.proxy(new Object[]{viewHolder, new Integer(i)}, this, patchRedirect, false, 11543, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            ViewHolder labelHolder = (ViewHolder) viewHolder;
            ProductLabelInfo productLabelInfo = this.labels.get(i);
            labelHolder.labelText.setText(productLabelInfo.getDescribe());
            // Labels not in the selection get the plain background, grey text and normal weight;
            // selected ones get the highlighted background, red text and fake bold.
            if (!this.selectedLabels.contains(productLabelInfo)) {
                labelHolder.labelText.setBackgroundResource(R.drawable.comment_product_label_no_bg);
                labelHolder.labelText.setTextColor(Color.parseColor("#666666"));
                labelHolder.labelText.getPaint().setFakeBoldText(false);
            } else {
                labelHolder.labelText.setBackgroundResource(R.drawable.comment_product_label_bg);
                labelHolder.labelText.setTextColor(Color.parseColor("#FF463C"));
                labelHolder.labelText.getPaint().setFakeBoldText(true);
            }
            // A fresh listener on every bind captures this row's label, so a reused holder acts on
            // the label it currently shows.
            labelHolder.itemView.setOnClickListener(new ProductLabelClickListener(this, productLabelInfo));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11544, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        List<ProductLabelInfo> list = this.labels;
        // A null label list shows zero rows.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView labelText;

        public ViewHolder(View view) {
            super(view);
            this.labelText = (TextView) view;
        }
    }
}
