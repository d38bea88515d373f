/*
 * Tells the shared view-holder adapter how to render the DangDu list. Every position reports item
 * type 0, and type 0 maps to the article view holder. Models are cast to DangDuModel and then
 * passed through to the base binder.
 */
package com.dangdang.buy2.magicproduct.fragment;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.magicproduct.model.DangDuModel;
import com.dangdang.buy2.magicproduct.viewholder.DangDuArticleVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @Description: 当读模块绑定器
 */
public final class MagicDangDuAdapter extends DefaultVHCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicDangDuFragment dangDuFragment;

    MagicDangDuAdapter(MagicDangDuFragment fragment) {
        dangDuFragment = fragment;
    }

    @Override
    public final Class<?> bindVHClass(int viewType) {
        // A Robust patch may supply the class. Otherwise type 0 maps to DangDuArticleVH, and any
        // other type falls back to the base callback's choice.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 18436, new Class[]{Integer.TYPE}, Class.class);
        if (result.isSupported) {
            return (Class) result.result;
        }
        if (viewType == 0) {// 当读文章
            return DangDuArticleVH.class;
        }
        return super.bindVHClass(viewType);
    }

    @Override
    public final Object bindModel(int position, Object model) {
        // The cast runs before the patch check, so a model that is not a DangDuModel throws
        // ClassCastException here.
        DangDuModel dangDuModel = (DangDuModel) model;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, dangDuModel}, this, changeQuickRedirect, false, 18437, new Class[]{Integer.TYPE, DangDuModel.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return super.bindModel(position, dangDuModel);
    }

    @Override
    public final int getItemType(int position, Object model) {
        // The type is fixed at 0 for every position, so items typed here resolve to
        // DangDuArticleVH in bindVHClass.
        return 0;
    }
}
