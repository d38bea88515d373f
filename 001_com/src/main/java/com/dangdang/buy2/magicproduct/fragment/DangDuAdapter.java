/*
 * Supplies view holder classes and models for the DangDu list of MagicDangDuFragment through the
 * DefaultVHCallback hooks. Every item reports type 0, and type 0 maps to DangDuArticleVH, so
 * unpatched lists show only article rows.
 */
package com.dangdang.buy2.magicproduct.fragment;

import com.dangdang.buy2.magicproduct.model.DangDuModel;
import com.dangdang.buy2.magicproduct.viewholder.DangDuArticleVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class DangDuAdapter extends DefaultVHCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicDangDuFragment fragment;

    DangDuAdapter(MagicDangDuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Class<?> bindVHClass(int i) {
        // A patch proxy answer, when supported, replaces the whole method; otherwise type 0 picks
        // the article view holder and other types fall back to the base class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{i}, this, changeQuickRedirect, false, 15452, new Class[]{int.class}, Class.class);
        if (result.isSupported) {
            return (Class) result.result;
        }
        return i == 0 ? DangDuArticleVH.class : super.bindVHClass(i);
    }

    @Override
    public final Object bindModel(int i, Object obj) {
        // The cast runs before the patch check, so an item that is not a DangDuModel throws
        // ClassCastException even when a patch exists.
        DangDuModel model = (DangDuModel) obj;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{i, model}, this, changeQuickRedirect, false, 15453, new Class[]{int.class, DangDuModel.class}, Object.class);
        return result.isSupported ? result.result : super.bindModel(i, model);
    }

    @Override
    public final int getItemType(int i, Object obj) {
        // Fixed at 0, which makes bindVHClass always choose DangDuArticleVH.
        return 0;
    }
}
