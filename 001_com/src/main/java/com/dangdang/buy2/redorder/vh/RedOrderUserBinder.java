/*
 * Maps each RankUser in the rank list to a holder class by its type field, for the DDCommonAdapter
 * in RedOrderUserVH.
 */
package com.dangdang.buy2.redorder.vh;

import com.dangdang.business.vh.common.ItemBinder;
import com.dangdang.buy2.redorder.model.RedOrderRankItem.RankUser;

public final class RedOrderUserBinder implements ItemBinder {


    final RedOrderUserVH userVH;
    RedOrderUserBinder(RedOrderUserVH userVH) {
        this.userVH = userVH;
    }

    @Override
    public final int getItemType(int position, Object model) {
        return ((RankUser)model).type;
    }

    @Override
    public final Class<?> bindVHClass(int type) {
        // Type 1 uses RedOrderHeightVH; every other value, such as 0 or 2, uses
        // RedOrderItemUserVH.
        if (type == 1) {
            return RedOrderHeightVH.class;
        }else {
            return RedOrderItemUserVH.class;
        }
    }

    @Override
    public final Object bindModel(int position, Object model) {
        // Returns the same RankUser; a model of any other type throws ClassCastException.
        return (RankUser) model;
    }
}
