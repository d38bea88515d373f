/*
 * Shows the finished request's recommendation list on the tip screen; getRecoList must return an
 * ArrayList here, since the cast would otherwise throw.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.BaseProductInfo;

import java.util.ArrayList;

final class TipLoadTask implements Runnable {

    final TipLoadCallback callback;

    /* package */TipLoadTask(final TipLoadCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.activity.showRecommendProducts((ArrayList<BaseProductInfo.Reco>) callback.loader.getRecoList());
    }
}
