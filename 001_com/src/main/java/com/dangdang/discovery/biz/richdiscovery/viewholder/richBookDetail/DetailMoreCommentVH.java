/*
 * Shows up to two replies under a post, each as an avatar plus the name and reply text in one
 * EasyTextView, or a no-comment text when there are none. onBind first hides every part and then
 * shows only what the reply list calls for, so a reused holder carries nothing over from an
 * earlier bind. Taps on the row or on the more-comments link open the same moreCommentJumpUrl with
 * floorType, but only while the bound model has at least one reply.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.richBookDetail;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.richBookDetail.DetailMoreCommentItemModel;
import com.dangdang.discovery.biz.richdiscovery.model.richBookDetail.DetailMoreCommentModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 详情页面—查看更多评论
 */
@NBSInstrumented
public class DetailMoreCommentVH extends DDCommonVH<DetailMoreCommentModel> implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    private LinearLayout lyFirstItem;//评论主体
    private LinearLayout lySecondItem;//评论主体
    private CircleImageView civFirstHead;
    private CircleImageView civSecondHead;
    private EasyTextView etvFirstComment;
    private EasyTextView etvSecondComment;

    private EasyTextView etvMoreComment; //查看更多评论
    private TextView tvNoComment;
    private DetailMoreCommentModel model;


    public DetailMoreCommentVH(Context context, View itemView) {
        super(context, itemView);
        lyFirstItem = (LinearLayout) itemView.findViewById(R.id.ly_first_item);
        lySecondItem = (LinearLayout) itemView.findViewById(R.id.ly_second_item);
        civFirstHead = (CircleImageView) itemView.findViewById(R.id.civ_first_head);
        civSecondHead = (CircleImageView) itemView.findViewById(R.id.civ_second_head);
        etvFirstComment = (EasyTextView) itemView.findViewById(R.id.etv_first_comment);
        etvSecondComment = (EasyTextView) itemView.findViewById(R.id.etv_second_comment);
        etvMoreComment = (EasyTextView) itemView.findViewById(R.id.etv_more_comment);
        tvNoComment = (TextView) itemView.findViewById(R.id.tv_no_comment);
        // Both the whole item and the more-comments link are registered with this holder; onClick
        // tells them apart by reference.
        etvMoreComment.setOnClickListener(this);
        itemView.setOnClickListener(this);

    }

    @Override
    public void onBind(int position, DetailMoreCommentModel data) {
        if (PatchProxy.proxy(new Object[]{position, data}, this, changeQuickRedirect, false, 33182, new Class[]{Integer.TYPE, DetailMoreCommentModel.class}, Void.TYPE).isSupported) {
            return;
        }
        model = data;
        List<DetailMoreCommentItemModel> commentItemModels = data.replyList;
        // Every part starts hidden because holders are reused; without this, a second reply or the
        // no-comment text from an earlier model could stay visible.
        lyFirstItem.setVisibility(View.GONE);
        lySecondItem.setVisibility(View.GONE);
        etvMoreComment.setVisibility(View.GONE);
        tvNoComment.setVisibility(View.GONE);
        // A null or empty list shows only the no-comment text, and the link stays hidden.
        if (commentItemModels == null || commentItemModels.size() == 0) {
            tvNoComment.setVisibility(View.VISIBLE);
        } else {
            if (commentItemModels.size() > 0) {
                lyFirstItem.setVisibility(View.VISIBLE);
                etvMoreComment.setVisibility(View.VISIBLE);
                // The first reply and the more-comments link appear together for any non-empty
                // list; the left part is the name with a full-width colon in dark text, the right
                // part the reply in grey.
                DetailMoreCommentItemModel itemModel = commentItemModels.get(0);
                ImageLoader.getInstance().load(context, itemModel.replyHeadUrl, civFirstHead);
                etvFirstComment.setTextLeft(itemModel.replyName + "：");
                etvFirstComment.setTextLeftColor(Color.parseColor("#141414"));
                etvFirstComment.setTextRight(itemModel.replyContent);
                etvFirstComment.setTextRightColor(Color.parseColor("#6c6c6c"));

                // A second row appears only with at least two replies; replies past the second are
                // not shown by this holder.
                if (commentItemModels.size() > 1) {
                    lySecondItem.setVisibility(View.VISIBLE);
                    DetailMoreCommentItemModel itemModel1 = commentItemModels.get(1);
                    ImageLoader.getInstance().load(context, itemModel1.replyHeadUrl, civSecondHead);
                    etvSecondComment.setTextLeft(itemModel1.replyName + "：");
                    etvSecondComment.setTextLeftColor(Color.parseColor("#141414"));
                    etvSecondComment.setTextRight(itemModel1.replyContent);
                    etvSecondComment.setTextRightColor(Color.parseColor("#6c6c6c"));
                }
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // This enter call is paired with onClickEventExit and trackViewOnClick on every return
        // path.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33183, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // With no replies a tap does nothing, which matches the hidden link; the tap is still
        // tracked below.
        if (model != null && model.replyList != null && model.replyList.size() > 0) {
            // A tap on the row and a tap on the link lead to the same page: moreCommentJumpUrl
            // with floorType added as a parameter.
            if (v == root) {
                if (model != null) {
                    UrlDispatcher.getInstance().resolveAction(context,
                                    model.moreCommentJumpUrl)
                            .addParam("floorType=" + model.floorType)
                            .open();
                }

            } else if (v == etvMoreComment) {
                if (model != null) {
                    UrlDispatcher.getInstance().resolveAction(context,
                                    model.moreCommentJumpUrl)
                            .addParam("floorType=" + model.floorType)
                            .open();
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
