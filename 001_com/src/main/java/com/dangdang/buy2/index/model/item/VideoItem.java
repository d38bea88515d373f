/*
 * Wraps a video built by VideoItemParser from the same JSON; none of the inherited title or link
 * fields is set here.
 */
package com.dangdang.buy2.index.model.item;

import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.video.b.VideoItemParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class VideoItem extends FloorItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public com.dangdang.buy2.video.b.VideoItem video;

    @Override
    public final void parseFromJson(JSONObject json) {
        // A supported Robust patch handles the call instead, and video stays unchanged.
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 13587, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.video = VideoItemParser.parse(json);
    }
}
