/*
 * Pairs the interfaces for loading floors: FloorLoader sends floor requests, and FloorListener is
 * told when results arrive and each load finishes.
 */
package com.dangdang.discovery.biz.richdiscovery.article;

import com.dangdang.discovery.biz.richdiscovery.model.ArticleResponse;

import java.util.List;
import java.util.Map;

public final class FloorCallbacks {
	public interface FloorLoader {
		void loadFloors(Map<String, String> floorParams, boolean loadmore, boolean isShowLoading);
		void loadMoreFloor(int position);
	}

	public interface FloorListener {
		void onFloorsLoaded(List<ArticleResponse> floors);

		void onLoadComplete();
	}
}
