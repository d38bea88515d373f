/*
 * Runs when a search-word request finishes. On a successful response it fills the home search
 * flipper with a hint string from resources, styled by SearchTipStyle. Whenever the binder has a
 * context and a flipper, it also records the first-entry flag as "1", even if the response failed.
 */
package com.dangdang.buy2.home.binder;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.helper.SearchFlipperHelper;
import com.dangdang.buy2.mastersearch.request.SearchWordRequest;
import com.dangdang.core.util.DataHelper;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchTipCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Binder whose context and homeFlipper are read when the callback fires.
     */
    final Home21TitleBinder binder;
    final SearchWordRequest response;

    SearchTipCallback(Home21TitleBinder binder, SearchWordRequest response) {

        this.binder = binder;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13835, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Returns before touching the first-entry flag if the binder has no context or flipper.
        if (binder.context == null || binder.homeFlipper == null) {
            return;
        }
        // The response content is not read; only its success decides whether the hint text is
        // shown.
        if (response.checkResponse()) {
            String zhixingResult = binder.context.getResources().getString(R.string.index_search_tip_hint);
            SearchFlipperHelper.fillFlipper(binder.context, binder.homeFlipper, zhixingResult, new SearchTipStyle(this, binder.context));
        }
        //更新key
        if (!"1".equals(DataHelper.getFirstEnterApp(binder.context))) {
            DataHelper.saveFirstEnterApp(binder.context, "1");
        }
    }
}
