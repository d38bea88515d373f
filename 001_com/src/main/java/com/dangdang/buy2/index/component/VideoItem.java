package com.dangdang.buy2.index.component;

import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.video.b.VideoItemParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 视频播放项目类
 */
public final class VideoItem extends FloorItem {
	public static ChangeQuickRedirect changeQuickRedirect;
	// 视频信息
	public com.dangdang.buy2.video.b.VideoItem video;
	@Override
	public final void parseJson(JSONObject jo) {
		if (PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 16543, new Class[]{JSONObject.class}, void.class).isSupported) {
			return;
		}
		// The whole object is passed to VideoItemParser, not a nested key, so the video's keys sit
		// at this item's top level.
		video = VideoItemParser.parse(jo);
	}
}
