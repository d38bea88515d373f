/*
 * Shows the data source's recommendations on the tip screen, falling back to loadRecommendProducts
 * on a nonzero error code or an empty list.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.BaseProductInfo;

import java.util.ArrayList;

final class TipUpdateTask implements Runnable {

    final TipUpdateCallback holder;

    TipUpdateTask(final TipUpdateCallback holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void run() {
        // With a nonzero error code the list size is never read, because || stops at the first
        // true test.
        if (holder.dataSource.getErrorCode() != 0 || holder.dataSource.getRecoList().size() == 0) {
            // 如果返回错误码，或没有商品
            holder.tipActivity.loadRecommendProducts();
        } else {
            holder.tipActivity.showRecommendProducts((ArrayList<BaseProductInfo.Reco>) holder.dataSource
                .getRecoList());
        }
    }
}
