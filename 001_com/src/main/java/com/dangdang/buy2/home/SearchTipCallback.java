/*
 * Request callback for a SearchWordRequest made for HelloHomeActivity. When the response checks
 * out it fills the activity's viewFlipper using the index_search_tip_hint string and a
 * TextCellFactory; afterwards the first-enter-app marker is stored as "1".
 */
package com.dangdang.buy2.home;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.helper.SearchFlipperHelper;
import com.dangdang.buy2.legend.presenter.TextCellFactory;
import com.dangdang.buy2.mastersearch.request.SearchWordRequest;
import com.dangdang.core.util.DataHelper;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchTipCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final HelloHomeActivity activity;
    final SearchWordRequest searchResponse;

    SearchTipCallback(HelloHomeActivity activity, SearchWordRequest boxRotationRequest) {
        this.activity = activity;
        this.searchResponse = boxRotationRequest;
    }

	@Override
	public final void callBack() {
        // 热更新
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13620, new Class[0], Void.TYPE).isSupported) {
            return;
        }

		// Nothing is touched once the activity is finishing, so the flipper and the stored marker
		// stay as they were.
		if (activity.isFinishing()) {
			return;
		}
		if (searchResponse.checkResponse()) {
			String hint = activity.getResources().getString(R.string.index_search_tip_hint);
			SearchFlipperHelper.fillFlipper(activity.mContext, activity.viewFlipper, hint, new TextCellFactory(activity.mContext));
		}

		// Runs whether or not the response was valid; the write is skipped when the marker already
		// reads "1".
		if (!"1".equals(DataHelper.getFirstEnterApp(activity.mContext))) {
		    DataHelper.saveFirstEnterApp(activity.mContext, "1");
		}
	}
}
