/*
 * Forwards each wish click from ShopCollectionAdapter2 to the fragment's handleWishClick with the
 * position unchanged, unless a patch handles the call.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.adapter.ShopCollectionAdapter2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyCollectionSelectListener implements ShopCollectionAdapter2.OnWishClickListener {
    /**
     * the fragment
     */
    final MyCollectionStoreFragment fragment;

    /**
     * construtor of MyCollectionSelectListener
     */
    MyCollectionSelectListener(MyCollectionStoreFragment fragment) {
        this.fragment = fragment;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onWishClick(int position) {
        // The int position is boxed into the Object array PatchProxy expects, and int.class
        // records its primitive type.
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                false, 13009, new Class[]{int.class}, void.class).isSupported){
            return;
        }
        fragment.handleWishClick(position);
    }
}
