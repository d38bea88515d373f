/*
 * Handles the guess-like search response. A successful response marks the holder's search as done
 * and puts any results into its adapter. On a MixPageActivity host with a section, it also logs an
 * event.
 */
package com.dangdang.buy2.index.bindview;

import com.dangdang.buy2.activities.MixPageActivity;
import com.dangdang.buy2.home.floor2.SearchResultRequest;
import com.dangdang.buy2.home.pit.ViewTypeItem;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class GuessLikeResponseCallback implements RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final GuessLikeHolder owner;
	final SearchResultRequest request;
	GuessLikeResponseCallback(GuessLikeHolder owner, SearchResultRequest request) {
		this.owner = owner;
		this.request = request;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16149, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (request.checkResponse()) {
			// Set on any successful response, even with no results, so later binds send no new
			// search; a failed response leaves it false, so the next bind retries.
			owner.requestDone = true;
			final List<ViewTypeItem> items = request.getResults();
			if (!ListUtils.isEmpty(items)) {
				if (owner.adapter != null) {
					owner.adapter.setItems(items);
				}
				if (owner.context3 instanceof MixPageActivity && owner.guessLikeData.section != null) {
					final MixPageActivity activity = (MixPageActivity) owner.context3;
					// The event text joins the track key and page trace with '#', so keys a and b
					// give a#b.
					AppLogger.logEvent(owner.context3, activity.getPageID(), 6403, owner.guessLikeData.getTrackKey() + "#" + request.getPageTrace());
					return;
				}
				return;
			}
		}
	}
}
