/*
 * Opens the live detail page for a tapped video in the viewer main list. It passes a floor tag
 * built from a status label and the row position.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.live.model.ViewerVideoListEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 视频列表点击：打开直播详情并带上 floor 参数。
 */
public final class ViewerMainItemClick implements OnItemClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final ViewerMainFragment fragment;

    ViewerMainItemClick(ViewerMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, int section, int position) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(section), Integer.valueOf(position)}, this, patchRedirect, false, 35871,
                new Class[]{View.class, Integer.TYPE, Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        // Only section 0 is handled; clicks reported for any other section do nothing.
        if (section == 0) {
            String statusName = "";
            int status = ((ViewerVideoListEntity) fragment.listAdapter.getItem(position)).getStatus();
            // Status 1, 2 and 3 map to the live, preview and hot video labels; any other value
            // leaves the label empty.
            if (status == 1) {
                statusName = "正在直播";
            } else if (status == 2) {
                statusName = "直播预告";
            } else if (status == 3) {
                statusName = "热门视频";
            }
            UrlDispatcher.getInstance()
                    .resolveAction(fragment.getContext(), "livedetail://id=" + ((ViewerVideoListEntity) fragment.listAdapter.getItem(position)).getChannel_id())
                    .open("floor=" + statusName + "-" + position);
        }
    }
}
