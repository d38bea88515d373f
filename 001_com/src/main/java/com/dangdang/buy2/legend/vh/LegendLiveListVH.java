/*
 * Subclass of LegendLiveSpecialBaseVH with no display logic of its own: onBind casts the data to
 * ProductLinkSection and binding runs through the base bindProduct.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.legend.bean.ProductLinkSection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LegendLiveListVH extends LegendLiveSpecialBaseVH {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onBind(int position, Object data) {
        // A wrong data type fails this cast with ClassCastException. A null value is passed on,
        // and the base class treats it as a row to hide.
        bindProduct(position, (ProductLinkSection) data);
    }

    public LegendLiveListVH(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public final void bindProduct(int position, ProductLinkSection product) {
        if (!PatchProxy.proxy(new Object[]{position, product}, this, patchRedirect, false, 17425, new Class[]{Integer.TYPE, ProductLinkSection.class}, Void.TYPE).isSupported) {
            super.bindProduct(position, product);
        }
    }
}
