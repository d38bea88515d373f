/*
 * Binds a video floor. The constructor attaches one VideoVHLite to the given root and controller,
 * and each bind passes the first item's video, with the adapter position, to that holder. After
 * binding it tags the row with the item and posts SwitchState on the default EventBus.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.event.SwitchState;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.model.item.VideoItem;
import com.dangdang.buy2.video.c.VideoController;
import com.dangdang.buy2.video.ui.VideoVHLite;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import org.byteam.superadapter.SuperViewHolder;

public final class VideoCard implements ItemBinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created once per card and reused for every bind.
     */
    private VideoVHLite videoHolder = new VideoVHLite();

    public VideoCard(Context context, VideoController controller, View root) {
        videoHolder.setVideoController(controller);
        videoHolder.onAttachVideo(context, root);
    }

    @Override
    public final void bindItem(Context context, SuperViewHolder holder, FloorSection s) {
        if (PatchProxy.proxy(new Object[]{context, holder, s}, this, patchRedirect, false, 13388, new Class[]{Context.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the first item is used, and only when it is a VideoItem; otherwise the row is left
        // untouched and no event is posted.
        if (!CardUtils.hasItems(s)) return;
        FloorItem floorItem = s.items.get(0);
        if (!(floorItem instanceof VideoItem)) return;
        if (videoHolder != null) {
            videoHolder.onBindVideo(holder.getAdapterPosition(), ((VideoItem) floorItem).video);
        }
        // The tag keeps the bound item on the row view under video_mix_page_data_tag, so it can be
        // read back from the view.
        holder.itemView.setTag(R.id.video_mix_page_data_tag, floorItem);
        EventBus.getDefault().post(new SwitchState());
    }

    @Override
    public final void resetViews(SuperViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, patchRedirect, false, 13389, new Class[]{SuperViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
    }
}
