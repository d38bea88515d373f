/*
 * Binds a book comment floor on top of RichBaseFeedVH. onBind runs the base binding first and,
 * when the floor is a RichCommentVerticalFloorModel, shows its topic or hides the comment
 * container and routes taps on the comment and like views to onClick. Tapping like sends one
 * CommentUsefulRequest per unpraised model and, on success, marks it praised, adds one to the
 * count and recolors the like view. Tapping the comment opens the model's topicIconUrl with floor
 * and position as tracking info.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichCommentVerticalFloorModel;
import com.dangdang.helper.DDApplication;
import com.dangdang.request.CommentUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

//书评
@NBSInstrumented
public class RichFeedBookCommentVH extends RichBaseFeedVH implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until a bind with a RichCommentVerticalFloorModel; onClick ignores taps while it
     * is null.
     */
    private RichCommentVerticalFloorModel model;
    private int position;

    public RichFeedBookCommentVH(Context context, View itemView) {
        super(context, itemView);
    }


    @Override
    public void onBind(int position, RichBaseFloorModel floor) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), floor}, this, changeQuickRedirect, false, 33019, new Class[]{Integer.TYPE, RichBaseFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }

        // The base binding runs before the comment-specific views are adjusted.
        super.onBind(position, floor);


        this.position = position;
        if (floor instanceof RichCommentVerticalFloorModel) {
            this.model = (RichCommentVerticalFloorModel) floor;
            // An empty topic hides the whole comment container instead of showing blank text.
            if (!StringUtils.isEmpty(model.topic)) {
                ViewUtils.show(llCommentContainer);
                tvComment.setText(model.topic);
            } else {
                ViewUtils.hide(llCommentContainer);
            }
            // Listeners are set only for the matching model type; other floor types keep whatever
            // listeners these views already had.
            tvComment.setOnClickListener(this);
            etvLike.setOnClickListener(this);
        }
    }

    private void like(final RichBaseFloorModel floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, changeQuickRedirect, false, 33020, new Class[]{RichBaseFloorModel.class}, Void.TYPE).isSupported || this.model == null) {
            return;
        }
        // An already praised comment only shows a toast and sends no request.
        if (model.isPraise) {
            ToastManager.getInstance(DDApplication.getInstance()).show("您已赞过啦");
            return;
        }
        // For example floorType 3, floorTitle "B", floorContentId 9 and pointInfo "p" give
        // "floor=3#title=B#articleId=9#p".
        String actionNo = "floor=" + floor.floorType + "#title=" + floor.floorTitle + "#articleId=" + floor.floorContentId + "#" + floor.pointInfo;
        AppLogger.logEvent(context, 2106, 7135, actionNo);

        final CommentUsefulRequest request = new CommentUsefulRequest(context, model.productId, model.mainProductId, model.floorContentId);
        // The model is captured now, so the result updates the comment that was liked even if the
        // field is rebound before the response arrives.
        final RichCommentVerticalFloorModel finalModel = model;
        request.markUseful();
        request.asyncJsonRequest(() -> {
            if (PatchProxy.proxy(new Object[]{request, finalModel}, RichFeedBookCommentVH.this, changeQuickRedirect, false, 33022, new Class[]{CommentUsefulRequest.class, RichCommentVerticalFloorModel.class}, Void.TYPE).isSupported) {
                return;
            }
            // Three outcomes: an unchecked response shows the error message, a failed one shows
            // the server tips, and success updates the count.
            if (request.checkResponse()) {
                if (request.isSuccess()) {
                    if (finalModel != null) {
                        finalModel.isPraise = true;
                        // The count is kept as a string and parsed with 0 as the fallback, so "12"
                        // becomes "13" and an unparsable value becomes "1".
                        finalModel.praiseNum = "" + (NumberParser.parseInt(finalModel.praiseNum, 0) + 1);
                        etvLike.setCenterTextColor(context.getResources().getColor(R.color.color_E15858));
                        etvLike.setLeftTextColor(context.getResources().getColor(R.color.color_E15858));
                        etvLike.setCenterText((CharSequence) finalModel.praiseNum);
                    }
                } else {
                    ToastManager.getInstance(DDApplication.getInstance()).show(request.tips);
                }
            } else {
                ToastManager.getInstance(DDApplication.getInstance()).show(request.getErrorMsg());
            }
        });

    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33021, new Class[]{View.class}, Void.TYPE).isSupported) {
            // With no view or no bound model the tap does nothing beyond the tracking calls.
            if (view == null) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;

            } else if (this.model == null) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;

            } else {
                // Taps are told apart by view id, so only etv_like_icon and tv_comment trigger
                // anything.
                if (view.getId() == R.id.etv_like_icon) {
                    like(model);
                } else if (view.getId() == R.id.tv_comment) {
                    // For example floorType 3 at position 4 gives "floor=3#position=4".
                    String actionNo = "floor=" + model.floorType + "#position=" + position;
                    UrlDispatcher.getInstance().resolveAction(context, model.topicIconUrl).setTrackInfo(actionNo).dispatch();
                }

            }
        }


        // Tracking exit calls run on every path that reaches this point, including when the hook
        // handled the click.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }
}
