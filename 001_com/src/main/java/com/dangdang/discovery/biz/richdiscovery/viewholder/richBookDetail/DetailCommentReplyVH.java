/*
 * Renders one comment reply on the book detail page: the replier's avatar, name, time,
 * certification badge, like state and count, and text, followed by up to two nested replies in
 * fixed slots A and B and a link that shows the total reply count. The model field is state shared
 * by three methods. onBind sets it, onClick reads it to decide what each tap does, and like() uses
 * it to send a like request. Taps on reply areas post a DetailReplyEvent on the default EventBus
 * naming the reply to answer. Avatar taps and the more-replies link dispatch URLs, and a like tap
 * sends a CommentUsefulRequest whose callback updates the model and, when the holder still shows
 * it, the like views.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.richBookDetail;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.DetailReplyEvent;
import com.dangdang.discovery.biz.richdiscovery.model.richBookDetail.DetailCommentReplyModel;
import com.dangdang.helper.DDApplication;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CommentUsefulRequest;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

@NBSInstrumented
public class DetailCommentReplyVH extends DDCommonVH<DetailCommentReplyModel> implements View.OnClickListener {

    /**
     * Static hook read by the Robust PatchProxy check at the start of each method and in the like
     * callback.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RelativeLayout rlReplyContent;
    private CircleImageView civReplyHead;
    private TextView tvReplierName;
    private TextView tvReplyTime;
    private EasyTextView etvLike;
    private TextView tvReplyText;
    private LinearLayout lySecReplyContent;
    private RelativeLayout rlSecReplyA;
    private CircleImageView civSecReplyHeadA;
    private TextView tvSecReplyNameA;
    private TextView tvSecReplyTimeA;
    private TextView tvSecReplyTextA;
    private RelativeLayout rlSecReplyB;
    private CircleImageView civSecReplyHeadB;
    private TextView tvSecReplyNameB;
    private TextView tvSecReplyTimeB;
    private TextView tvSecReplyTextB;
    private TextView tvCheckMoreReply;
    private ImageView imgTitleUserCertified;
    private ImageView imgUserCertifiedA;
    private ImageView imgUserCertifiedB;
    /**
     * Package-visible, and written both by onBind and by the like callback after a successful
     * request.
     */
    TextView tvLikeNum;
    /**
     * Last non-null model passed to onBind; it stays null until then, which onClick checks before
     * doing anything.
     */
    DetailCommentReplyModel model;

    public DetailCommentReplyVH(Context context, View root) {
        super(context, root);

        rlReplyContent = (RelativeLayout) root.findViewById(R.id.rl_reply_content);
        civReplyHead = (CircleImageView) root.findViewById(R.id.civ_reply_head);//个人控件类
        tvReplierName = (TextView) root.findViewById(R.id.tv_replier_name);
        tvReplyTime = (TextView) root.findViewById(R.id.tv_reply_time);
        etvLike = (EasyTextView) root.findViewById(R.id.etv_like);
        tvLikeNum = (TextView) root.findViewById(R.id.tv_like_num);
        tvReplyText = (TextView) root.findViewById(R.id.tv_reply_text);
        lySecReplyContent = (LinearLayout) root.findViewById(R.id.ly_sec_reply_content);
        imgTitleUserCertified = (ImageView) root.findViewById(R.id.img_title_user_certified);
        //回复1
        rlSecReplyA = (RelativeLayout) root.findViewById(R.id.rl_sec_reply_a);
        civSecReplyHeadA = (CircleImageView) root.findViewById(R.id.civ_sec_reply_head_a);//回复1 个人头像控件
        tvSecReplyNameA = (TextView) root.findViewById(R.id.tv_sec_reply_name_a);
        tvSecReplyTimeA = (TextView) root.findViewById(R.id.tv_sec_reply_time_a);
        tvSecReplyTextA = (TextView) root.findViewById(R.id.tv_sec_reply_text_a);
        imgUserCertifiedA = (ImageView) root.findViewById(R.id.img_user_certified_a);
        //回复2
        rlSecReplyB = (RelativeLayout) root.findViewById(R.id.rl_sec_reply_b);
        civSecReplyHeadB = (CircleImageView) root.findViewById(R.id.civ_sec_reply_head_b);//回复2 个人头像控件
        tvSecReplyNameB = (TextView) root.findViewById(R.id.tv_sec_reply_name_b);
        tvSecReplyTimeB = (TextView) root.findViewById(R.id.tv_sec_reply_time_b);
        tvSecReplyTextB = (TextView) root.findViewById(R.id.tv_sec_reply_text_b);
        imgUserCertifiedB = (ImageView) root.findViewById(R.id.img_user_certified_b);

        tvCheckMoreReply = (TextView) root.findViewById(R.id.tv_check_more_reply);
        // Gives the nested-reply block a flat background with corners rounded by 4dp, converted to
        // pixels for the device density.
        ShapeBuilder.create()
                .setColor(Color.parseColor("#f7f7f7"))
                .setCornerRadius((float) DensityUtils.dip2px(context, 4))
                .applyTo(lySecReplyContent);

        // All eight clickable views share this holder as listener; onClick tells them apart by
        // comparing view references.
        rlReplyContent.setOnClickListener(this);
        rlSecReplyA.setOnClickListener(this);
        rlSecReplyB.setOnClickListener(this);
        tvCheckMoreReply.setOnClickListener(this);
        etvLike.setOnClickListener(this);
        civReplyHead.setOnClickListener(this);
        civSecReplyHeadA.setOnClickListener(this);
        civSecReplyHeadB.setOnClickListener(this);
    }

    @Override
    public void onBind(int position, DetailCommentReplyModel model) {
        // When a loaded patch handles the call, the whole bind below is skipped.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), model}, this, changeQuickRedirect,
                false, 33165, new Class[]{Integer.TYPE, DetailCommentReplyModel.class},
                Void.TYPE).isSupported) {
            return;
        }
        // A null model leaves the views and the stored model from the previous bind unchanged.
        if (model == null){
            return;
        }

        this.model = model;
        String replierHeadPic = model.replierHeadPic;//个人头像路径
        ImageLoader.getInstance().load(context, replierHeadPic, civReplyHead);
        tvReplierName.setText(model.replierName);
        tvReplyTime.setText(model.replyTime);

        // Certification type 0 loads the user badge and type 1 the company badge. Any other type
        // leaves the badge visible with whatever image it already held. Without a certifiedModel,
        // the badge is hidden.
        if (this.model.certifiedModel != null){
            if (this.model.certifiedModel.isCertified){
                imgTitleUserCertified.setVisibility(View.VISIBLE);
                int certifiedType = this.model.certifiedModel.certifiedType;
                if (certifiedType == 0){
                    ImageLoader.getInstance().loadResource(context ,R.drawable.user_certified_v_icon,imgTitleUserCertified);
                }else if (certifiedType == 1){
                    ImageLoader.getInstance().loadResource(context ,R.drawable.company_certified_v_icon,imgTitleUserCertified);
                }
            }else {
                imgTitleUserCertified.setVisibility(View.GONE);
            }
        }else {
            imgTitleUserCertified.setVisibility(View.GONE);
        }

        // Icon and color reflect the model's like flag; the count is set separately below.
        setLikeIcon(model.isLike);

        // A count of 12 shows "12"; zero or a negative count shows an empty label instead of "0".
        if (model.likeCount > 0){
            tvLikeNum.setText(model.likeCount + "");
        }else {
            tvLikeNum.setText("");
        }
        tvReplyText.setText(model.replyContent);

        // A null or empty nested list hides the whole nested block and returns before the
        // more-replies link is considered.
        if (ListUtils.isEmpty(model.replyList)){
            lySecReplyContent.setVisibility(View.GONE);
            return;
        }
        lySecReplyContent.setVisibility(View.VISIBLE);
        //默认全部隐藏
        rlSecReplyA.setVisibility(View.GONE);
        rlSecReplyB.setVisibility(View.GONE);
        tvCheckMoreReply.setVisibility(View.GONE);
        if (model.replyList.size() > 0){
            // Nested entries are DetailCommentReplyModel too, so they carry the same name, time,
            // text and certification fields as the top reply.
            DetailCommentReplyModel model1 = model.replyList.get(0);//回复1
            rlSecReplyA.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(context, model1.replierHeadPic, civSecReplyHeadA);
            tvSecReplyNameA.setText(model1.replierName);
            tvSecReplyTimeA.setText(model1.replyTime);
            tvSecReplyTextA.setText(model1.replyContent);

            // Badge rules match those of the top reply: type 0 user badge, type 1 company badge,
            // hidden when not certified or without certification data.
            if (model1.certifiedModel != null){
                if (model1.certifiedModel.isCertified){
                    imgUserCertifiedA.setVisibility(View.VISIBLE);
                    int certifiedType = model1.certifiedModel.certifiedType;
                    if (certifiedType == 0){
                        ImageLoader.getInstance().loadResource(context ,R.drawable.user_certified_v_icon,imgUserCertifiedA);
                    }else if (certifiedType == 1){
                        ImageLoader.getInstance().loadResource(context ,R.drawable.company_certified_v_icon,imgUserCertifiedA);
                    }
                }else {
                    imgUserCertifiedA.setVisibility(View.GONE);
                }
            }else {
                imgUserCertifiedA.setVisibility(View.GONE);
            }
        }

        // Only the first two nested entries are shown; any further replies are reachable only
        // through the more-replies link.
        if (model.replyList.size() > 1){
            rlSecReplyB.setVisibility(View.VISIBLE);
            DetailCommentReplyModel model1 = model.replyList.get(1);//回复2
            ImageLoader.getInstance().load(context, model1.replierHeadPic, civSecReplyHeadB);//个人头像路径
            tvSecReplyNameB.setText(model1.replierName);
            tvSecReplyTimeB.setText(model1.replyTime);
            tvSecReplyTextB.setText(model1.replyContent);

            if (model1.certifiedModel != null){
                if (model1.certifiedModel.isCertified){
                    imgUserCertifiedB.setVisibility(View.VISIBLE);
                    int certifiedType = model1.certifiedModel.certifiedType;
                    if (certifiedType == 0){
                        ImageLoader.getInstance().loadResource(context ,R.drawable.user_certified_v_icon,imgUserCertifiedB);
                    }else if (certifiedType == 1){
                        ImageLoader.getInstance().loadResource(context ,R.drawable.company_certified_v_icon,imgUserCertifiedB);
                    }
                }else {
                    imgUserCertifiedB.setVisibility(View.GONE);
                }
            }else {
                imgUserCertifiedB.setVisibility(View.GONE);
            }
        }

        // The link appears only when hasMoreReply is set; for example, a replyCount of 15 formats
        // as "查看全部15条回复".
        if (model.hasMoreReply) {
            tvCheckMoreReply.setVisibility(View.VISIBLE);
            tvCheckMoreReply.setText(String.format("查看全部%s条回复", model.replyCount));
        }
    }

    /**
     * Switches the like glyph and its color between the liked and not-liked icon-font strings;
     * called from onBind and from the like callback after a successful request.
     */
    public void setLikeIcon(boolean isLiked) {
        // The boolean is boxed as a byte 1 or 0 for the patch argument array, while the declared
        // parameter type stays boolean.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isLiked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33166, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (isLiked) {
            etvLike.setTextColor(Color.parseColor("#ff5e55"));
            etvLike.setText(R.string.icon_font_646);
        } else {
            etvLike.setTextColor(Color.parseColor("#141414"));
            etvLike.setText(R.string.icon_font_647);
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33167, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Before any bind there is no model, so the tap does nothing but still closes the NBS
        // event and reports the click.
        if (model == null){
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Tapping the top reply posts an event addressed to this reply, carrying its id, replier
        // name, replier user id and top-level reply id for whatever subscriber handles replies.
        if (v == rlReplyContent){
            AppLogger.logEvent(context, 2400, 7033, "", "", 0, "title=评论楼层点击", "");

            DetailReplyEvent detailReplyEvent = new DetailReplyEvent();
            detailReplyEvent.toReplyId = model.replyId;
            detailReplyEvent.toReplyName = model.replierName;
            detailReplyEvent.toReplyUserId = model.replierId;
            detailReplyEvent.toTopReplyId = model.toTopReplyId;
            EventBus.getDefault().post(detailReplyEvent);
        }else if (v == rlSecReplyA){
            // The list is rechecked here because the model can hold fewer entries than the slot
            // index; ListUtils.isEmpty also covers a null list.
            if (!ListUtils.isEmpty(model.replyList) && model.replyList.size() > 0) {
                DetailReplyEvent detailReplyEvent = new DetailReplyEvent();
                detailReplyEvent.toReplyId = model.replyList.get(0).replyId;
                detailReplyEvent.toReplyName = model.replyList.get(0).replierName;
                detailReplyEvent.toReplyUserId = model.replyList.get(0).replierId;
                detailReplyEvent.toTopReplyId = model.replyList.get(0).toTopReplyId;
                EventBus.getDefault().post(detailReplyEvent);
            }
        }else if (v == rlSecReplyB){
            // Slot B needs at least two nested entries; otherwise the tap posts nothing.
            if (!ListUtils.isEmpty(model.replyList) && model.replyList.size() > 1){
                DetailReplyEvent detailReplyEvent = new DetailReplyEvent();
                detailReplyEvent.toReplyId = model.replyList.get(1).replyId;
                detailReplyEvent.toReplyName = model.replyList.get(1).replierName;
                detailReplyEvent.toReplyUserId = model.replyList.get(1).replierId;
                detailReplyEvent.toTopReplyId = model.replyList.get(1).toTopReplyId;
                EventBus.getDefault().post(detailReplyEvent);
            }
        }else if (v == tvCheckMoreReply){
            AppLogger.logEvent(context, 2400, 7032, "", "", 0, "", "");
            //跳转到更多
            UrlDispatcher.getInstance().resolveAction(context,model.moreReplyJumpUrl).dispatch();
        }else if (v == etvLike){
            like();
        } else if (v == civReplyHead){
            UrlDispatcher.getInstance().resolveAction(context,model.userJumpUrl).dispatch();
        }else if (v == civSecReplyHeadA){
            // Avatar A needs at least one nested entry; otherwise the method closes the NBS event
            // and reports the click before returning.
            if (model == null || model.replyList.size() <= 0){
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            UrlDispatcher.getInstance().resolveAction(context,model.replyList.get(0).userJumpUrl).dispatch();
        } else if (v == civSecReplyHeadB){
            // Avatar B needs at least two nested entries.
            if (model == null || model.replyList.size() <= 1){
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            UrlDispatcher.getInstance().resolveAction(context,model.replyList.get(1).userJumpUrl).dispatch();
        }
        // Every path that reaches the end closes the NBS event and reports the click, matching the
        // early returns above.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sends at most one like per tap: an already-liked reply only shows a toast, otherwise a
     * markUseful request goes out asynchronously and the UI changes only after a successful
     * response.
     */
    private void like() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33168, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (model.isLike) {//评论已点过赞
            ToastManager.with(DDApplication.getInstance()).show("您已赞过啦");
        } else {
            AppLogger.logEvent(context, 2400, 7123, "", "", 0, "title=评论楼层点赞", "");

            // The request identifies the comment by product id, main product id and comment id,
            // and the reply by the id set on the next line.
            final CommentUsefulRequest request = new CommentUsefulRequest(context, model.productId, model.mainProductId, model.commentId);
            request.setReplyId(model.replyId);
            // Keeps the model being liked, since the model field may point at another reply by the
            // time the callback runs.
            final DetailCommentReplyModel itemModel = model;

            request.markUseful();
            request.asyncJsonRequest(new ApiRequest2.RequestCallback() {
                @Override
                public void callBack() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33169, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }

                    // A failed response check shows the request's error message; a passing check
                    // without success shows the server-provided tips.
                    if (request.checkResponse()) {
                        if (!request.isSuccess()) {//请求失败
                            ToastManager.with(DDApplication.getInstance()).show(request.tips);
                        } else {
                            ToastManager.with(DDApplication.getInstance()).show("点赞成功");
                            //更新界面上 model的 点赞状态
                            if (itemModel != null) {
                                // The liked flag and count are stored on the liked model itself,
                                // so a later bind of that same model shows the new state; a count
                                // of 4 becomes 5.
                                itemModel.isLike = true;
                                itemModel.likeCount++;
                                // The views are updated only if the holder still shows the liked
                                // model, so a holder rebound to another reply keeps that reply's
                                // icon and count.
                                if (model == itemModel) {
                                    setLikeIcon(true);
                                    tvLikeNum.setText(itemModel.likeCount + "");
                                }
                            }
                        }
                    } else {
                        ToastManager.with(DDApplication.getInstance()).show(request.getErrorMsg());
                    }

                }
            });
        }
    }
}
