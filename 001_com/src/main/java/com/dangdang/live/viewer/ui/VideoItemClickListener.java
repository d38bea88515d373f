/*
 * Routes a tapped video in the viewer home list to the live detail address, tagged with a floor
 * label taken from the item's status and its position.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.live.model.ViewerVideoListEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class VideoItemClickListener implements OnItemClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ViewerMainFragment fragment;

    VideoItemClickListener(ViewerMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View itemView, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{itemView, viewType, position}, this,
                patchRedirect, false, 31056, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only items of view type 0 are handled, and other types ignore the tap. The item at that
        // position is cast to ViewerVideoListEntity, so type 0 rows must hold that class.
        if (viewType == 0) {
            String floor = "";
            int status = ((ViewerVideoListEntity) fragment.listAdapter.getItem(position)).getStatus();
            if (status == 1) {
                floor = "正在直播";
            } else if (status == 2) {
                floor = "直播预告";
            } else if (status == 3) {
                floor = "热门视频";
            }
            UrlDispatcher.getInstance()
                    .route(fragment.getContext(),
                            "livedetail://id=" + ((ViewerVideoListEntity) fragment.listAdapter.getItem(position)).getChannel_id())
                    .putExtra("floor=" + floor + "-" + position);
        }
    }
}
