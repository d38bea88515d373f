/*
 * Binds a video floor through one VideoVHLite, which the constructor gives the controller and
 * attaches to the container, so every bind reuses the same player holder. A bind hands the first
 * item's video and the adapter position to it. It then tags the item view with the item and posts
 * a ToggleState event on EventBus.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.event.ToggleState;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.component.VideoItem;
import com.dangdang.buy2.video.c.VideoController;
import com.dangdang.buy2.video.ui.VideoVHLite;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import org.byteam.superadapter.SuperViewHolder;

public final class VideoBinder implements ItemBinder {

    private VideoVHLite videoHolder = new VideoVHLite();

    public VideoBinder(Context context, VideoController helper, View videoContainer) {
        videoHolder.setVideoController(helper);
        videoHolder.onAttachVideo(context, videoContainer);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void bind(Context context, SuperViewHolder helper, FloorModule floorModule) {
        if (PatchProxy.proxy(new Object[]{context, helper, floorModule}, this, changeQuickRedirect, false, 16297, new Class[]{Context.class, SuperViewHolder.class, FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TabUtils.hasTabs(floorModule)) {
            return;
        }
        // Only the first item counts; anything other than a VideoItem leaves the view untouched.
        FloorItem item = floorModule.items.get(0);
        if (!(item instanceof VideoItem)) {
            return;
        }
        if (videoHolder != null) {
            videoHolder.onBindVideo(helper.getAdapterPosition(), ((VideoItem) item).video);
        }
        // The tag and the event follow the player bind and are skipped by the early returns above.
        helper.itemView.setTag(R.id.video_mix_page_data_tag, item);
        EventBus.getDefault().post(new ToggleState());
    }

    @Override
    public final void recycle(SuperViewHolder helper) {
        // The shared player holder is left as is when a view is recycled.
        if (PatchProxy.proxy(new Object[]{helper}, this, changeQuickRedirect, false, 16298, new Class[]{SuperViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // no-op
    }
}
