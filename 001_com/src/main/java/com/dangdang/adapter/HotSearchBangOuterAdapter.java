/*
 * Shows a vertical list of ranked hot-search entries, with an optional footer view after the last
 * entry. Each entry row has a word, a count, a "TOP n" rank and its own horizontal RecyclerView of
 * books. getItemCount and getItemViewType both depend on whether footerView is set: with a footer
 * the count is models.size() + 1 and only the last position gets footerViewType.
 * onCreateViewHolder turns that type into either the footer view or an inflated row.
 * onBindViewHolder fills only positions that index into models, so the footer is never bound. Each
 * patched method first asks the hot-patch redirect, and a supported patch result replaces the
 * method body.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.model.HotSearchBangModel;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class HotSearchBangOuterAdapter extends RecyclerView.Adapter {

    /**
     * Hot-patch hook shared by all instances; when PatchProxy reports a call as supported, the
     * patch's result is returned instead of running the method.
     */
    public static ChangeQuickRedirect hotPatchRedirect;
    /**
     * Null means no footer; the item count and every view-type decision switch on this field.
     */
    private View footerView;
    private Context context;
    private List<HotSearchBangModel> models;
    private final int normalViewType = 0;
    private final int footerViewType = 1;

    public HotSearchBangOuterAdapter(Context context) {
        this.models = new ArrayList();
        this.context = context;
    }

    /**
     * Notifies an insertion at getItemCount() - 1, which after the assignment is the footer slot:
     * with 3 models the footer lands at position 3.
     */
    public final void setFooterView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, hotPatchRedirect, false, 575, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.footerView = view;
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Swaps the list reference without any notify call, so refreshing the RecyclerView is left to
     * the caller; the given list is kept, not copied.
     */
    public final void setModels(List<HotSearchBangModel> list) {
        this.models = list;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, hotPatchRedirect, false, 576, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (proxy.isSupported) {
            return (ViewHolder) proxy.result;
        } else if (this.footerView != null && i == this.footerViewType) {
            return new ViewHolder(this.footerView, this.footerViewType, (byte) 0);
        } else {
            return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.book_hot_search_outer_view, viewGroup, false), this.normalViewType, (byte) 0);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        if (!PatchProxy.proxy(new Object[]{(ViewHolder) viewHolder, new Integer(i)}, this, hotPatchRedirect, false, 577, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Skips positions past the models, which includes the footer slot, whose holder has no
            // title, count, rank or list views to fill.
            if (i < 0 || i > this.models.size() - 1) {
                return;
            }
            if (!ListUtils.isEmpty(this.models)) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
                if (getItemViewType(i) == 0) {
                    // The first row gets a 5dp top margin and all others 9dp; the margin is
                    // reassigned on each bind because holders are recycled between positions.
                    if (i == 0) {
                        layoutParams.topMargin = DensityUtils.dipToPx(this.context, 5);
                    } else {
                        layoutParams.topMargin = DensityUtils.dipToPx(this.context, 9);
                    }
                    ((ViewHolder) viewHolder).titleView.setText(this.models.get(i).word);
                    ((ViewHolder) viewHolder).numView.setText(this.models.get(i).pv);
                    ((ViewHolder) viewHolder).rankView.setText("TOP" + (i + 1));
                    // A fresh horizontal layout manager and inner adapter are set on every bind,
                    // so a recycled row never keeps the previous entry's books or link URL.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    ((ViewHolder) viewHolder).bookListView.setLayoutManager(linearLayoutManager);
                    ((ViewHolder) viewHolder).bookListView.setAdapter(new HotSearchBangInnerAdapter(this.context, this.models.get(i).books, this.models.get(i).linkUrl));
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, hotPatchRedirect, false, 578, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        } else if (this.footerView == null) {
            return this.models.size();
        } else {
            return this.models.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, hotPatchRedirect, false, 579, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        } else if (this.footerView == null) {
            return this.normalViewType;
        } else {
            // With a footer, only the last position, e.g. 3 of a count of 4, is the footer type;
            // every earlier position is a normal row.
            if (i != getItemCount() - 1 || this.footerView == null) {
                return this.normalViewType;
            }
            return this.footerViewType;
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView bookListView;
        private TextView numView;
        private TextView rankView;
        private TextView titleView;

        /**
         * Forwards to the private constructor; the byte argument is not used.
         */
        ViewHolder(View view, int i, byte b) {
            this(view, i);
        }

        private ViewHolder(View view, int i) {
            super(view);
            // Views are looked up only for normal rows, so a footer holder keeps all four fields
            // null.
            if (i == HotSearchBangOuterAdapter.this.normalViewType) {
                this.rankView = (TextView) view.findViewById(R.id.rank);
                this.titleView = (TextView) view.findViewById(R.id.title);
                this.numView = (TextView) view.findViewById(R.id.num);
                this.bookListView = (RecyclerView) view.findViewById(R.id.rv);
            }
        }
    }
}
