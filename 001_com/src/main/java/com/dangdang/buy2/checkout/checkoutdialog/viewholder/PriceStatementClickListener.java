/*
 * Opens a product's price statement dialog on tap. It first sends an event through
 * holder.listener.showResult with two fixed numeric codes and a string of key=value pairs. It then
 * builds the dialog text from the product's PriceStatement, turning null content, button or title
 * text into empty strings before calling showStyledDialog.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.view.View;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.ProductsEntity;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PriceStatementClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MoreWarnItemViewHolder holder;
    final ProductsEntity product;

    PriceStatementClickListener(MoreWarnItemViewHolder vh, ProductsEntity product) {
        this.holder = vh;
        this.product = product;
    }



    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8569, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // Pairs are joined with '#', giving floor=<list label>#type=<action label>.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("floor=商品清单");
        stringBuilder.append("#type=进提示框");
        holder.listener.showResult(2201, 7509, stringBuilder.toString());

        // nullToEmpty covers the three text fields only; getPriceStatement must return non-null
        // here, or the call throws.
        CharSequence content = StringUtils.nullToEmpty(product.getPriceStatement().getContent());
        CharSequence positiveText = StringUtils.nullToEmpty(product.getPriceStatement().getCloseButton());
        CharSequence title = StringUtils.nullToEmpty(product.getPriceStatement().getTitle());
        holder.listener.showStyledDialog(content.toString(), positiveText.toString(), title.toString(), null);
        NBSActionInstrumentation.onClickEventExit();
    }
}
