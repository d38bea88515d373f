/*
 * Loads article floors one request at a time and keeps them in arrival order. loadFloors saves the
 * params, sets loading and sends a VideoDetailRequest. Its FloorListCallback adds the result to
 * floors and clears loading. loadMoreFloor is given a position and fetches the next floor only
 * when that position is the last loaded floor and no load is running.
 */
package com.dangdang.discovery.biz.richdiscovery.article;

import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.model.ArticleResponse;
import com.dangdang.discovery.biz.richdiscovery.request.VideoDetailRequest;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FloorListLoader implements FloorCallbacks.FloorLoader {
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Shared with FloorListCallback, which appends to it.
	 */
	List<ArticleResponse> floors = new ArrayList<ArticleResponse>();
	FloorCallbacks.FloorListener listener;
	private Context context;
	/**
	 * Kept by reference, so the floorContentId that loadMoreFloor writes also changes the caller's
	 * map. It is null until loadFloors has run once.
	 */
	private Map<String, String> floorParams;
	/**
	 * True from sending a request until its callback runs. It blocks overlapping loadMoreFloor
	 * calls.
	 */
	boolean loading = false;

	public FloorListLoader(Context context, FloorCallbacks.FloorListener listener) {
		this.context = context;
		this.listener = listener;
	}


	@Override
	public final void loadFloors(Map<String, String> floorParams, boolean loadmore,boolean isShowLoading) {
		if (PatchProxy.proxy(new Object[]{floorParams, loadmore ? (byte) 1 : (byte) 0, isShowLoading ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 27895, new Class[]{Map.class, boolean.class, boolean.class}, void.class).isSupported) {
			return;
		}
		this.floorParams = floorParams;
		loading = true;
		final VideoDetailRequest floorShareRequest = new VideoDetailRequest(context);
		floorShareRequest.setExtraParams(floorParams);
		floorShareRequest.setShowLoading(isShowLoading);
		floorShareRequest.setShowToast(false);
		floorShareRequest.asyncJsonRequest(new FloorListCallback(this, floorShareRequest, loadmore));
	}

	@Override
	public final void loadMoreFloor(int index) {
		if (PatchProxy.proxy(new Object[]{index}, this, patchRedirect, false, 27896, new Class[]{int.class}, void.class).isSupported) {
			return;
		}
		if (loading) {
			return;
		}
		// With 3 floors, index 2 passes (3 == 2+1) and the third floor's content id is sent as
		// floorContentId. Index 0 or 1 does nothing, and so does a last floor with a null or empty
		// content id.
		if(floors.size()==index+1&&index-1<floors.size()&&!StringUtils.isNullOrEmpty(floors.get(index).getContentId())){
			floorParams.put("floorContentId",""+floors.get(index).getContentId());
			// Loads in append mode without a loading dialog, so only onLoadComplete fires.
			loadFloors(floorParams,true,false);
		}
	}

}
