/*
 * Finds the team price, original price and currency icon views of a price block within a view
 * group. ImageHolder, ProductHolder and TaggedProductHolder each embed one.
 */
package com.dangdang.buy2.pintuan.viewholder.section;

import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PriceHolder extends BaseHolder {
    public static ChangeQuickRedirect patchRedirect;
    public TextView teamPriceView;
    public TextView originalPriceView;
    public EasyTextView cashIcon;

    @Override
    public final void bindViews(ViewGroup viewGroup) {
        Class[] clsArr = {ViewGroup.class};
        if (PatchProxy.proxy(new Object[]{viewGroup}, this, patchRedirect, false, 17725, clsArr, Void.TYPE).isSupported) {
            return;
        }

        super.bindViews(viewGroup);
        this.cashIcon = (EasyTextView) findView(R.id.cash_icon);
        // The ¥ label is set once here, so callers only need to fill in the price texts. This step
        // requires cash_icon to be present in the group.
        this.cashIcon.setLabelText("¥");
        this.teamPriceView = (TextView) findView(R.id.team_price);
        this.originalPriceView = (TextView) findView(R.id.original_price);
    }
}
