/*
 * Tells a GridLayoutManager how many spans each row takes. The header and every item whose
 * productTopBotType is not 0 take 2, and items with type 0 take 1. Positions are shifted down by
 * one when the adapter has a header, the same mapping the item decoration uses.
 */
package com.dangdang.buy2.magicproduct.helper;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dangdang.buy2.magicproduct.adapter.MagicProductRecommendAdapter;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * RecyclerView SpanSize 适配器
 *
 */
public class MagicProductRecommendSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 数据提供者
     */
    private MagicProductRecommendAdapter adapter;

    public MagicProductRecommendSpanSizeLookup(MagicProductRecommendAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 18673, new Class[]{int.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // 如果有 header，则先减一
        if (adapter.hasHeaderView()) {
            position--;
        }
        if (position == -1) {
            return 2;
        }
        // Unlike the decoration there is no null check here, so the adapter and the item it
        // returns must both be non-null.
        BaseProductInfo productInfo = adapter.getItem(position);
        if (productInfo.productTopBotType == 0) {
            return 1;
        }
        return 2;
    }
}
