/*
 * Binds a single BookCommentActionModel into a card with a cover, a name and a description, logs
 * an exposure, and opens the model's jump URL when clicked. Unlike BookActionVH, it sets no corner
 * radius or padding itself, and its tracking uses the zero-based index as given, so i = 2 becomes
 * "position=2".
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.bookcommentaction;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.BookCommentActionModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BookCommentActionVH extends DDCommonVH<BookCommentActionModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RoundedImageView rivCover;
    private TextView tvActionDes;
    private TextView tvActionName;

    public BookCommentActionVH(Context context, View view) {
        super(context, view);
        this.rivCover = (RoundedImageView) view.findViewById(R.id.riv_cover);
        this.tvActionName = (TextView) view.findViewById(R.id.tv_action_name);
        this.tvActionDes = (TextView) view.findViewById(R.id.tv_action_des);
    }

    @Override
    public void onBind(final int i, final BookCommentActionModel bookCommentActionModel) {
        // The body runs only when no patch supports this method.
        if (!PatchProxy.proxy(new Object[]{new Integer(i), bookCommentActionModel}, this, changeQuickRedirect, false, 33090, new Class[]{Integer.TYPE, BookCommentActionModel.class}, Void.TYPE).isSupported) {
            ImageLoader.getInstance().load(this.context, bookCommentActionModel.getActionImageUrl(), this.rivCover);
            // The exposure is logged before the texts are set and on every bind, using the same
            // zero-based index as the click tracking below.
            AppLogger.logEvent(this.context, 2121, 6403, "", "", 0, "position=" + String.valueOf(i), "");
            this.tvActionName.setText(bookCommentActionModel.getActionName());
            this.tvActionDes.setText(bookCommentActionModel.getActionDes());
            // Replacing the listener on each bind keeps the captured model and index in step with
            // what the recycled view shows.
            this.root.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33091, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // The track info repeats the exposure's "position=" label, so the click
                        // and the exposure can be matched by index.
                        UrlDispatcher.getInstance().resolveAction(BookCommentActionVH.this.context, bookCommentActionModel.getActionJumpUrl()).setTrackInfo("position=" + i).navigate();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
