/*
 * View-holder callback for the product list: getItemType returns 0 for every item, bindVHClass
 * maps that type to ItemSilverProductVH, and bindModel hands each product entry back through the
 * base callback.
 */
package com.dangdang.buy2.silver.vh;

import com.dangdang.buy2.silver.model.ProductListModel2;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SilverProductAdapter extends DefaultVHCallback {

    public static ChangeQuickRedirect patchRedirect;

    final SilverProductVH holder;

    SilverProductAdapter(SilverProductVH silverProductVH) {
        this.holder = silverProductVH;
    }

    @Override
    public final Object bindModel(int i, Object obj) {
        // The cast to ProductEntry happens before the patch check, so a model of another type
        // throws ClassCastException even if a patch would handle the call; null passes.
        ProductListModel2.ProductEntry product = (ProductListModel2.ProductEntry) obj;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i), product}, this, patchRedirect, false, 20209, new Class[]{Integer.TYPE, ProductListModel2.ProductEntry.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return super.bindModel(i, product);
    }

    @Override
    public final Class<?> bindVHClass(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 20208, new Class[]{Integer.TYPE}, Class.class);
        if (result.isSupported) {
            return (Class) result.result;
        } else if (i == 0) {
            return ItemSilverProductVH.class;
        } else {
            return super.bindVHClass(i);
        }
    }

    @Override
    public final int getItemType(int i, Object obj) {
        return 0;
    }
}
