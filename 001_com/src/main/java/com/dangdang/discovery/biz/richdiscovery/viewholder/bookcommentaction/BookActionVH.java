/*
 * Binds one ActionList entry of the book-comment action floor into a card with a cover image, a
 * name, a description and a click-through to the entry's jump URL. The constructor looks up the
 * views once and rounds the cover's corners. Each onBind call fills the views, replaces the click
 * listener, resets the padding and logs an exposure event. Because the listener is replaced on
 * each bind, it always captures the position and entry of the latest bind.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.bookcommentaction;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBookCommentActionFloorModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BookActionVH extends DDCommonVH<RichBookCommentActionFloorModel.ActionList> {
    /**
     * Robust patch hook: when a loaded patch supports a method, PatchProxy.proxy reports
     * isSupported and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FrameLayout flRoot;
    private RoundedImageView rivCover;
    private TextView tvActionName;
    private TextView tvActionDes;

    public BookActionVH(Context context, View view) {
        super(context, view);
        flRoot = (FrameLayout) view.findViewById(R.id.fl_root);
        rivCover = (RoundedImageView) view.findViewById(R.id.riv_cover);
        tvActionName = (TextView) view.findViewById(R.id.tv_action_name);
        tvActionDes = (TextView) view.findViewById(R.id.tv_action_des);
        // The 4 dp radius is converted to pixels through the context, so the rounding scales with
        // screen density.
        rivCover.setCornerRadius(StringUtils.dpToPx(context, 4));
    }

    @Override
    public void onBind(final int position, final RichBookCommentActionFloorModel.ActionList list) {
        // The tracking label counts from one: position 0 is reported as "-1", position 3 as "-4".
        if (!PatchProxy.proxy(new Object[]{new Integer(position), list}, this, changeQuickRedirect, false, 33083, new Class[]{Integer.TYPE, RichBookCommentActionFloorModel.ActionList.class}, Void.TYPE).isSupported) {
            ImageLoader.getInstance().load(this.context, list.getActionImageUrl(), this.rivCover);
            this.tvActionName.setText(list.getActionName());
            this.tvActionDes.setText(list.getActionDes());
            // setOnClickListener replaces any earlier listener, so a recycled holder opens the URL
            // of the entry it now shows, not the previous one.
            this.root.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // The enter and exit instrumentation calls and the Sensors click tracking run
                    // even when a patch takes over the click body.
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33084, new Class[]{View.class}, Void.TYPE).isSupported) {
                        UrlDispatcher.getInstance().resolveAction(BookActionVH.this.context, list.getActionJumpUrl()).setTrackInfo("floor=书评活动-" + (position + 1)).navigate();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // Padding is left 11 dp, top 6 dp, right 20 dp and bottom 0, and it is reapplied on
            // every bind.
            this.flRoot.setPadding(StringUtils.dpToPx(this.context, 11), StringUtils.dpToPx(this.context, 6), StringUtils.dpToPx(this.context, 20), 0);
            // Logged on every bind, so a card that scrolls out of view and is bound again logs
            // again.
            AppLogger.logEvent(this.context, 2107, 6403, "", "", 0, "floor=书评活动-" + (position + 1));
        }
    }
}
