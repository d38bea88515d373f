/*
 * Shows the search hint floor. It loads the static recommend words and flip interval from
 * SearchWordRequest into the floor at key 66 and rebinds it.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.buy2.magicproduct.model.QuerySearchFloor;
import com.dangdang.buy2.mastersearch.request.SearchWordRequest;
import com.dangdang.request.ApiRequest2;
import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SearchHintCallback implements ApiRequest2.RequestCallback {
	SearchHintCallback (ProductDetailPresenter _presenter, SearchWordRequest _response) {
        presenter = _presenter;
        response = _response;
    }
	final ProductDetailPresenter presenter;
	final SearchWordRequest response;
	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 18900, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// 有推荐词且开关打开时才显示搜索楼层
		boolean hasRecommendWords = false;
		// A patch may supply the decision through SearchWordRequest's own hook. Otherwise it is
		// computed from the static word list and the product_search_ab flag in KvStore.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], response, SearchWordRequest.changeQuickRedirect, false, 19207, new Class[0], Boolean.TYPE);
		if (result.isSupported) {
			hasRecommendWords = (Boolean) result.result;
		} else {
			boolean enabled = KvStore.getInstance().getBoolean("product_search_ab");
			// The words live in static fields of SearchWordRequest, so the reply instance is read
			// only by the patch hook.
			if (SearchWordRequest.recommendWords.size() > 0 && enabled) {
				hasRecommendWords = true;
			}
		}
		if (hasRecommendWords) {
			// No view validity or null check runs before this floor is used.
			final QuerySearchFloor querySearchFloor = ((QuerySearchFloor) presenter.presenter.getModel(66));
			querySearchFloor.searchHintWords = SearchWordRequest.recommendWords;
			querySearchFloor.interval = SearchWordRequest.flipInterval;
			presenter.getDetailView().bindFloor(querySearchFloor);
		}
	}
	public static ChangeQuickRedirect redirect;

}
