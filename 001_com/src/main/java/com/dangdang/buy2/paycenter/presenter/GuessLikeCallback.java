/*
 * Turns recommendation results into rows on the pay-result list. It finds the type 5 placeholder
 * that LoadPayInfoCallback added and puts a type 7 title row in front of it. The first product
 * goes into the placeholder and the remaining products are inserted after it. Finally the whole
 * list is redrawn and a tracking event carrying the request's page trace is logged.
 */
package com.dangdang.buy2.paycenter.presenter;

import com.dangdang.buy2.R;
import com.dangdang.business.vh.item.FloorItem;
import com.dangdang.business.vh.item.RecommendTitleModel;
import com.dangdang.buy2.paycenter.data.PayCenterItem;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.buy2.recommend.request.SearchRecommendRequest;
import com.dangdang.core.log.AppLogger;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.utils.DDModelTransformUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class GuessLikeCallback implements RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final SearchRecommendRequest request;
	final PayCenterPresenter presenter;

	GuessLikeCallback(PayCenterPresenter presenter, SearchRecommendRequest request) {
		this.presenter = presenter;
		this.request = request;
	}

	@Override
	public void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20616, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if(request.checkResponse()) {
			int index = -1;
			// The loop does not break, so it keeps the last match. With several type 5 items, the
			// recommendations go at the last one; with none, nothing changes.
			for (int i = 0; i < presenter.items.size(); i++) {
				if(presenter.items.get(i).getType() == 5) {
					index = i;
				}
			}
			if(index == -1) {
				return;
			}
			FloorItem.Options l = FloorItem.Options.obtain().setEnabled(true);
			FloorItem.Options r = FloorItem.Options.obtain().setEnabled(false);

			RecommendTitleModel titleModel = new RecommendTitleModel();
			titleModel.iconResId = R.drawable.product_guess_like_title;
			titleModel.height = 24;
			PayCenterItem titleItem = new PayCenterItem();
			titleItem.setType(7);
			titleItem.setData(titleModel);
			// Inserting the title at index moves the placeholder down one place, so the index is
			// advanced to point at it again.
			presenter.items.add(index, titleItem);
			index++;

			List<RecommendItem> items = request.getItems();
			if(null != items) {
				for (int j = 0; j < items.size(); j++) {
					FloorItem item = DDModelTransformUtil.HulalaModelToToGuessLikeModel(items.get(j));
					item.defaultTrackParams = "floor=推荐楼层";
					// The two shared Options objects alternate: j=0 gets l (enabled), j=1 gets r
					// (disabled), and j=2 gets l again.
					if(j % 2 == 0) {
						item.options = l;
					} else {
						item.options = r;
					}
					PayCenterItem recommendItem = new PayCenterItem();
					recommendItem.setType(5);
					recommendItem.setData(item);
					// The first product reuses the existing placeholder row. Each later product is
					// inserted at the advancing index, which places it right after the previous
					// one.
					if(j == 0) {
						presenter.items.get(index).setData(item);
					} else {
						presenter.items.add(index, recommendItem);
					}
					index++;
				}
				presenter.view.refreshItem(-1);
				AppLogger.logEvent(presenter.context, 2271, 4201, "", "", 0,  "floor=推荐楼层#" + request.getPageTrace());
			}
		}
	}

}
