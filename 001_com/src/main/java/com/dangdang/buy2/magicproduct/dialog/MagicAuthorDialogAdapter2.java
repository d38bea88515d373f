/*
 * Tells a multi-item-type adapter how to render author dialog rows. The row type comes from each
 * model, while the number of types and the layout for each type come from the owning fragment's
 * layoutTypeMap, so that map must be filled before the adapter queries it. Every method first asks
 * the hot-patch proxy and, when the proxy reports the call as supported, returns the proxy's
 * result instead.
 */
package com.dangdang.buy2.magicproduct.dialog;

import com.dangdang.buy2.magicproduct.model.MagicDialogModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;

public final class MagicAuthorDialogAdapter2 implements IMulItemViewType<MagicDialogModel> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Read on every call rather than copied, so changes to its layoutTypeMap show up in the next
     * query.
     */
    final MagicAuthorDialogFragment fragment;

    MagicAuthorDialogAdapter2(MagicAuthorDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getViewTypeCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18148, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return this.fragment.layoutTypeMap.size();
    }

    @Override
    public final int getItemViewType(int position, MagicDialogModel data) {
        MagicDialogModel data2 = data;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), data2}, this, patchRedirect, false, 18149, new Class[]{int.class, MagicDialogModel.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return data2.getType();
    }

    @Override
    public final int getLayoutId(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(viewType)}, this, patchRedirect, false, 18150, new Class[]{int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return this.fragment.layoutTypeMap.get(viewType);
    }
}
