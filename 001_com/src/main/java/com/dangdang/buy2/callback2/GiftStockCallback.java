/*
 * Merges stock data into the gift floor list and picks a default gift. The first pass copies each
 * stock entry's isOutStock onto the gift whose giftId equals its productId. The second pass
 * selects the first gift of view type 2 or 4 that is in stock and not SPU, and stores it in
 * presenter.selectedGift. presenter.updateSelection is called afterwards.
 */
package com.dangdang.buy2.callback2;

import com.dangdang.buy2.model.GiftFloorModleInfo;
import com.dangdang.buy2.model.GiftStockModel;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.KeywordSpan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 赠品库存回调
 */
public final class GiftStockCallback implements ApiRequest2.RequestCallback{
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiftSelectController presenter;
    final KeywordSpan stock;
    /**
     * This is a raw list, and every element is cast to GiftFloorModleInfo on access.
     */
    final List gifts;
    GiftStockCallback(GiftSelectController presenter, KeywordSpan stock, List gifts){
        this.presenter = presenter;
        this.stock = stock;
        this.gifts = gifts;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17668, new Class[0], Void.TYPE).isSupported){
             return;
        }
        // With no context or no stock entries, the callback returns before updateSelection is
        // called.
        if(null == presenter.context || ListUtils.isEmpty(stock.getStockList())) return;
        List<GiftStockModel> list = stock.getStockList();
        for(int i = 0; i < list.size(); i++){
            final GiftStockModel model = list.get(i);
            if(null == model) continue;
            for(int m = 0; m < gifts.size(); m++){
                if(StringUtils.isEmpty(model.productId))continue;
                if(null == ((GiftFloorModleInfo)gifts.get(m)).getGiftEntity() || null == ((GiftFloorModleInfo)gifts.get(m)).getGiftEntity().giftId)continue;
                // Only the first matching gift per stock entry is updated. For example, an
                // out-of-stock entry "A" marks gift "A" and ends the inner loop.
                if(model.productId.equals(((GiftFloorModleInfo)gifts.get(m)).getGiftEntity().giftId)){
                    ((GiftFloorModleInfo)gifts.get(m)).getGiftEntity().isOutStock = model.isOutStock;
                    break;
                }
            }
        }
        for(int i = 0; i < gifts.size(); i ++){
            final GiftFloorModleInfo info = (GiftFloorModleInfo) gifts.get(i);
            if(null == info || !(info.getViewType() == 2 || info.getViewType() == 4)
                    ||null == ((GiftFloorModleInfo)gifts.get(i)).getGiftEntity() || ((GiftFloorModleInfo)gifts.get(i)).getGiftEntity().isOutStock|| ((GiftFloorModleInfo)gifts.get(i)).getGiftEntity().isSpu) continue;
            // isSelected flags already set on other gifts are left unchanged. If no gift
            // qualifies, selectedGift keeps its previous value.
            info.getGiftEntity().isSelected = true;
            presenter.selectedGift = info.getGiftEntity();
            break;
        }
        presenter.updateSelection();
    }



}
