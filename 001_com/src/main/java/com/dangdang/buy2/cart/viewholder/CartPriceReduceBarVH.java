/*
 * Shows the price-reduction bar for a CartSummaryItem. Its text passes through
 * CartHelper.highlightPrice before display, the title gets a PriceReduceBarClickListener, and the
 * close button gets a PriceReduceItemClickListener holding the bound node. Nodes of other types
 * leave the bar as it was.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.helper.CartHelper;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.buy2.cart.model.CartSummaryItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CartPriceReduceBarVH extends BaseCartVH {
    public static ChangeQuickRedirect patchRedirect52;
    private EasyTextView titleText;
    private View closeButton;

    public CartPriceReduceBarVH(Context context, View itemView) {
        super(context, itemView);
        titleText = (EasyTextView) itemView.findViewById(R.id.price_reduce_title_tv);
        closeButton = itemView.findViewById(R.id.close_price_reduce_tv);
    }

    @Override
    public final void bindData(CartNode data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect52, false, 7762, new Class[]{CartNode.class},
                Void.TYPE).isSupported) {
            return;
        }
        if (data instanceof CartSummaryItem) {
            CartSummaryItem summaryItem = (CartSummaryItem) data;
            this.titleText.setSpannedText(CartHelper.highlightPrice(summaryItem.text));
            this.titleText.setOnClickListener(new PriceReduceBarClickListener(this));
            // Listeners are rebuilt on each bind so the close action refers to the node currently
            // shown, not one from a reused row.
            this.closeButton.setOnClickListener(new PriceReduceItemClickListener(this, data));
        }
    }
}
