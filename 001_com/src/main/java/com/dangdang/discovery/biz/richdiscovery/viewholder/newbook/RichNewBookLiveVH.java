/*
 * Supplies the factory for the child holders of a live new-book block, layered on
 * RichNewBookCommonVH. Unless a Robust patch returns its own result, each call to getDDVHFactory
 * creates a new anonymous factory. That factory turns every create call, whatever the viewType,
 * into a RichNewBookLiveItemVH over a freshly inflated item_rich_new_book_live_item view. No item
 * binder is supplied.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.newbook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.business.vh.common.ItemBinder;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.item.RichNewBookLiveItemVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RichNewBookLiveVH extends RichNewBookCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RichNewBookLiveVH(Context context, @NonNull View itemView) {
        super(context, itemView);
    }

    @Override
    public VHFactory getDDVHFactory() {
        // A patched result, when supported, is returned as is; otherwise the factory below is
        // created anew, so callers should not compare factories by identity.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33120, new Class[0],
                VHFactory.class);
        if (result.isSupported) {
            return (VHFactory) result.result;
        }
        return new VHFactory() {
            @Override
            public DDCommonVH create(Context context, ViewGroup parent, int viewType) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, parent, viewType}, this, changeQuickRedirect, false,
                        33121, new Class[]{Context.class, ViewGroup.class, int.class}, DDCommonVH.class);
                if (proxyResult.isSupported) {
                    return (DDCommonVH) proxyResult.result;
                }
                // The inflated view is not attached to parent; the parent is used only so its
                // layout params are applied to the item root.
                return new RichNewBookLiveItemVH(context, LayoutInflater.from(context).inflate(R.layout.item_rich_new_book_live_item, parent, false));
            }
        };
    }

    @Override
    public ItemBinder getModerBinder() {
        // Returns null; this block provides no ItemBinder of its own.
        return null;
    }
}
