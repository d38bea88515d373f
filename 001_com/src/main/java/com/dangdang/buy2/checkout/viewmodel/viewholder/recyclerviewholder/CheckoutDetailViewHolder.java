/*
 * Lists the checkout's bottom amount entries as price rows inside a LinearLayout. bind compares
 * the entry count with the rows it already holds. Only on a mismatch does it clear the layout and
 * build that many PriceItemViewHolder rows, so rebinding with the same count reuses the views.
 * setRowData then writes each entry's title, detail and color into its row. It shows the explain
 * button and attaches a BottomAmountClickListener only for entries that ask for amount tips.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.callback.CheckoutItemView;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.AmountEntity;
import com.dangdang.buy2.checkout.viewmodel.viewholder.item.PriceItemViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class CheckoutDetailViewHolder extends CheckoutBaseViewHolder {
    public static ChangeQuickRedirect patchRedirect79;
    /**
     * One row per shown entry, in the same order as the children added to rootLayout, so row j
     * always displays entry j of the bottom amount list.
     */
    private ArrayList<CheckoutItemView> detailRows = new ArrayList<>();
    private LinearLayout rootLayout;

    public CheckoutDetailViewHolder(View view) {
        super(view);
        this.rootLayout = (LinearLayout) view.findViewById(R.id.rootView);
    }

    @Override
    public final void bind(CheckoutListModel checkoutListModel, CheckoutContract.Presenter<CheckoutListModel> presenter, int i) {
        if (PatchProxy.proxy(new Object[]{checkoutListModel, presenter, Integer.valueOf(i)}, this, patchRedirect79, false, 9081, new Class[]{CheckoutListModel.class, CheckoutContract.Presenter.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(checkoutListModel, presenter, i);
        if (checkoutListModel == null) {
            return;
        }
        // getAmount() and its bottom list are read without null checks, so a non-null model is
        // expected to carry both.
        int size = checkoutListModel.getAmount().getBottomAmount().size();
        // Example: three rows held and three entries reuse the rows as they are; two entries clear
        // all three rows and build two new ones.
        if (this.detailRows.size() != size) {
            buildRows();
            createRows(size);
        }
        setRowData(presenter, checkoutListModel, size);
    }

    private void setRowData(CheckoutContract.Presenter<CheckoutListModel> presenter, CheckoutListModel checkoutListModel, int i) {
        if (!PatchProxy.proxy(new Object[]{presenter, checkoutListModel, Integer.valueOf(i)}, this, patchRedirect79, false, 9082, new Class[]{CheckoutContract.Presenter.class, CheckoutListModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // i is the entry count from bind, which equals detailRows.size() after the rebuild
            // check, so get(j) stays in range.
            for (int j = 0; j < i; j++) {
                CheckoutItemView checkoutItemView = this.detailRows.get(j);
                checkoutItemView.setTitle(checkoutListModel.getAmount().getBottomAmount().get(j).getTitle());
                checkoutItemView.setValue(checkoutListModel.getAmount().getBottomAmount().get(j).getDetail());
                checkoutItemView.setTextColor(checkoutListModel.getAmount().getBottomAmount().get(j).getColor());
                // The cast relies on createItemHolder building PriceItemViewHolder rows.
                PriceItemViewHolder priceItemViewHolder = (PriceItemViewHolder) checkoutItemView;
                // The explain button is hidden on every row first, so a reused row that showed it
                // for an earlier entry does not keep it.
                if (!PatchProxy.proxy(new Object[0], priceItemViewHolder, PriceItemViewHolder.changeQuickRedirect, false, 9181, new Class[0], Void.TYPE).isSupported) {
                    priceItemViewHolder.explainButton.setVisibility(View.GONE);
                }
                if (checkoutListModel.getAmount().getBottomAmount().get(j).isShowAmountTips()) {
                    if (!PatchProxy.proxy(new Object[0], priceItemViewHolder, PriceItemViewHolder.changeQuickRedirect, false, 9180, new Class[0], Void.TYPE).isSupported) {
                        priceItemViewHolder.explainButton.setVisibility(View.VISIBLE);
                    }
                    // A click listener is attached only to rows whose entry asks for amount tips.
                    // It carries the entry index j.
                    checkoutItemView.setOnClickListener(new BottomAmountClickListener(this, presenter, checkoutListModel, j));
                } else {
                    // Clearing the listener stops a reused row from keeping a tips click meant for
                    // an earlier entry.
                    checkoutItemView.setOnClickListener(null);
                }
            }
        }
    }

    /**
     * Appends i rows to both the layout and detailRows in the same order; bind clears both through
     * buildRows before calling this.
     */
    private void createRows(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect79, false, 9084, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            for (int j = 0; j < i; j++) {
                CheckoutItemView createItemHolder = createItemHolder(this.rootLayout);
                this.rootLayout.addView(createItemHolder.createView(this.rootLayout, false));
                this.detailRows.add(createItemHolder);
            }
        }
    }

    /**
     * Empties the layout and the row list together so their positions keep matching.
     */
    private void buildRows() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect79, false, 9083, new Class[0], Void.TYPE).isSupported) {
            this.rootLayout.removeAllViews();
            this.detailRows.clear();
        }
    }

    /**
     * Builds a PriceItemViewHolder and calls createView on it with attach set to false, so nothing
     * is added to the parent here; createRows adds the view returned by its own createView call.
     */
    private CheckoutItemView createItemHolder(ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup}, this, patchRedirect79, false, 9085, new Class[]{ViewGroup.class}, Object.class);
        if (result.isSupported) {
            return (CheckoutItemView) result.result;
        }
        PriceItemViewHolder priceItemViewHolder = new PriceItemViewHolder();
        priceItemViewHolder.createView(viewGroup, false);
        return priceItemViewHolder;
    }
}
