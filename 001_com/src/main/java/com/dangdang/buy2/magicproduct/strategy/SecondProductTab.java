/*
 * ProductTab variant for off-shelf products. It keeps the parent's fragments, bottom bar and share
 * flow, but swaps presenters 0 and 2. It also sets tab visibility, recommendations, sharing and
 * favorite to false.
 */
package com.dangdang.buy2.magicproduct.strategy;

import android.util.SparseArray;

import com.dangdang.buy2.magicproduct.detail.BasePresenter;
import com.dangdang.buy2.magicproduct.detail.MagicProductPresenter;
import com.dangdang.buy2.magicproduct.detail.OffShelfPresenter;
import com.dangdang.buy2.magicproduct.detail.ProductPresenter;
import com.dangdang.buy2.magicproduct.detail.SharePresenter;
import com.dangdang.buy2.magicproduct.main.MagicProductView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 下架商品
 */
public final class SecondProductTab extends ProductTab implements MagicTab {

    /**
     * A patch hook of its own, separate from ProductTab.patchRedirect, so this getAdapters is
     * patched independently of the parent's method.
     */
    public static ChangeQuickRedirect subPatchRedirect;

    public SecondProductTab(MagicProductView host) {
        super(host);
    }

    @Override
    public boolean isTabVisible() {
        return false;
    }

    @Override
    public boolean hasRecommend() {
        // Returns false here, while the inherited getFragments still puts the recommendation
        // fragment at index 3.
        return false;
    }

    @Override
    public SparseArray<BasePresenter> getAdapters() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, subPatchRedirect, false, 16258, new Class[0], SparseArray.class);
        if (result.isSupported) {
            return (SparseArray) result.result;
        }
        // The positions match ProductTab: 0 becomes ProductPresenter and 2 becomes
        // OffShelfPresenter, while 1 and 3 stay as in the parent.
        SparseArray<BasePresenter> array = new SparseArray<>();
        array.put(2, new OffShelfPresenter(host));
        array.put(1, new MagicProductPresenter(host));
        array.put(0, new ProductPresenter(host));
        array.put(3, new SharePresenter(host));
        return array;
    }

    @Override
    public boolean isShareable() {
        return false;
    }

    @Override
    public boolean isFavoriteVisible() {
        return false;
    }
}
