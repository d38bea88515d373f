/*
 * Opens a mini banner's link when it is tapped, routing through UrlDispatcher. The same track
 * string is passed as both track info and extra info. The banner, its position and the source
 * title are fixed when the listener is created, while the context comes from the view holder at
 * click time.
 */
package com.dangdang.buy2.categories.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.ConciseCategoryMiniBanner;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CategoryMiniBannerClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ConciseCategoryMiniBanner banner;
    final int position;
    final String source;
    final CategoryAccessVH viewHolder;

    CategoryMiniBannerClickListener(CategoryAccessVH categoryAccessVH, int position, String source, ConciseCategoryMiniBanner conciseCategoryMiniBanner) {
        this.viewHolder = categoryAccessVH;
        this.position = position;
        this.source = source;
        this.banner = conciseCategoryMiniBanner;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The redirect early return also calls onClickEventExit, keeping enter and exit paired.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7927, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // position is zero-based, so position 0 gives "floor=0-1#floorname=minibanner-1" followed
        // by the source.
        String trackInfo = "floor=0-" + (this.position + 1) + "#floorname=minibanner-" + (this.position + 1) + "#source=" + this.source;
        // A request id adds itself and a fixed model name; a null or empty id leaves the string
        // unchanged.
        if (!TextUtils.isEmpty(this.banner.request_id)) {
            trackInfo = trackInfo + "#request_id=" + this.banner.request_id + "#model_name=mb_cate_catalog";
        }
        UrlDispatcher.getInstance().route(this.viewHolder.getContext(), this.banner.link_url).withTrackInfo(trackInfo).withExtraInfo(trackInfo).open();
        NBSActionInstrumentation.onClickEventExit();
    }
}
