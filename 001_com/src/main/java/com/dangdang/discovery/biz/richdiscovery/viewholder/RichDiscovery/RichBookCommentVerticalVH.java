/*
 * Binds one vertical book-comment floor model into a card view and handles taps on it. The
 * constructor finds the child views, gives the topic and book chips rounded backgrounds, and
 * registers this object as click listener for the card and its action areas. onBind stores the
 * model in the shared model field, logs an exposure event, and fills the avatar, certification
 * badge, topic, pictures, book, counters and read colour. onClick, like, showSharePup and
 * shareCount all read that same field, so taps act on the most recently bound model. setPageId and
 * setFirstItemOffset should be called before onBind, which reads both values.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.business.share.ShareBuilder;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichCommentVerticalFloorModel;
import com.dangdang.helper.DDApplication;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CommunityEventParams;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CommentUsefulRequest;
import com.dangdang.request.CommunityEventRequest;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 书评
 */

@NBSInstrumented
public class RichBookCommentVerticalVH extends DDCommonVH<RichCommentVerticalFloorModel> implements View.OnClickListener {
    /**
     * Every method first passes its arguments to PatchProxy with this field; when the result
     * reports isSupported, the method returns at once (others hands back the proxied result) and
     * its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private CircleImageView civHeadView;
    private TextView tvUserName;
    private LinearLayout lyTopicContent;
    private TextView tvTopic;
    private TextView tvCommentInfo;
    private ConstraintLayout ctyMultiPicContent;
    private CustomRoundAngleImageView ivMultiPicA;
    private CustomRoundAngleImageView ivMultiPicB;
    private CustomRoundAngleImageView ivMultiPicC;
    private CustomRoundAngleImageView ivSinglePic;
    private TextView tvBook;
    private LinearLayout lyLikeContent;
    private LinearLayout lyCommentContent;
    private LinearLayout lyShareContent;
    TextView tvLikeCount;
    EasyTextView etvLikeIcon;
    private TextView tvCommentCount;
    private TextView tvShareCount;
    private LinearLayout lyBookContent;
    /**
     * Last non-null model given to onBind; click handlers act on it, and the like callback
     * compares it with the model captured when the request was sent.
     */
    RichCommentVerticalFloorModel model;
    /**
     * Created on the first share tap and reused afterwards with fresh share info.
     */
    private SharePopupWindow mSharePopup;
    private Context context;
    /**
     * 印章个数
     */
    private TextView tvClockTotal;
    /**
     * 作者认证标识
     */
    private ImageView imgTitleUserCertified;

    public RichBookCommentVerticalVH(Context context, View itemView) {
        super(context, itemView);
        this.context = context;
        civHeadView = itemView.findViewById(R.id.civ_head_view);
        tvUserName = itemView.findViewById(R.id.tv_user_name);
        lyTopicContent = itemView.findViewById(R.id.ly_topic_content);
        tvTopic = itemView.findViewById(R.id.tv_topic);
        tvCommentInfo = itemView.findViewById(R.id.tv_comment_info);
        ctyMultiPicContent = itemView.findViewById(R.id.cty_multi_pic_content);
        ivMultiPicA = itemView.findViewById(R.id.iv_multi_pic_a);
        ivMultiPicB = itemView.findViewById(R.id.iv_multi_pic_b);
        ivMultiPicC = itemView.findViewById(R.id.iv_multi_pic_c);
        ivSinglePic = itemView.findViewById(R.id.iv_single_pic);
        tvBook = itemView.findViewById(R.id.tv_book);
        lyLikeContent = itemView.findViewById(R.id.ly_like_content);
        lyCommentContent = itemView.findViewById(R.id.ly_comment_content);
        lyShareContent = itemView.findViewById(R.id.ly_share_content);
        tvLikeCount = itemView.findViewById(R.id.tv_like_count);
        etvLikeIcon = itemView.findViewById(R.id.etv_like_icon);
        tvCommentCount = itemView.findViewById(R.id.tv_comment_count);
        tvShareCount = itemView.findViewById(R.id.tv_share_count);
        lyBookContent = itemView.findViewById(R.id.ly_book_content);
        tvClockTotal = itemView.findViewById(R.id.tv_clock_total);
        imgTitleUserCertified = itemView.findViewById(R.id.img_title_user_certified);

        // The topic chip gets a 13dp radius on every corner over a light gray fill; the book chip
        // below gets one 2dp corner and three 16dp corners.
        ShapeBuilder.create().radius((float) DensityUtils.dip2px(context, 13)).color(Color.parseColor("#f8f8f8")).apply(lyTopicContent);
        ShapeBuilder.create().corners(DensityUtils.dip2px(context, 2), DensityUtils.dip2px(context, 16), DensityUtils.dip2px(context, 16), DensityUtils.dip2px(context, 16)).color(Color.parseColor("#f9f6f3")).apply(lyBookContent);

        // The card root listens too; onClick tells the sources apart by comparing view identity.
        lyLikeContent.setOnClickListener(this);
        lyCommentContent.setOnClickListener(this);
        lyShareContent.setOnClickListener(this);
        lyTopicContent.setOnClickListener(this);
        itemView.setOnClickListener(this);
        lyBookContent.setOnClickListener(this);
    }


    /**
     * Page id sent with every AppLogger event; stays 0 until setPageId is called.
     */
    private int pageId;

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    /**
     * -1 means unset, in which case the first item gets the same dp12 top margin as the rest.
     */
    private int firstItemOffset = -1;

    public void setFirstItemOffset(int firstItemOffset) {
        this.firstItemOffset = firstItemOffset;
    }

    @Override
    public void onBind(int position, RichCommentVerticalFloorModel model) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), model}, this, changeQuickRedirect, false, 32964, new Class[]{Integer.TYPE, RichCommentVerticalFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null model leaves the previous content, margin and stored model untouched.
        if (model == null) {
            return;
        }

        // Only position 0 with a set offset uses it: offset 30 gives the first card a 30px top
        // margin, while position 3 gets dp12; the cast expects the root to be a RecyclerView
        // child.
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        if (position == 0 && firstItemOffset != -1) {
            ((RecyclerView.LayoutParams) layoutParams).topMargin = firstItemOffset;
        } else {
            ((RecyclerView.LayoutParams) layoutParams).topMargin = dp12;
        }

        // Stored before any view is filled so later taps and the like callback see this model.
        this.model = model;

        // Exposure event; the extra reads like "floor=F#position=3#commentId=C#P", with
        // "#from=clock" appended by others when clockTotal is non-empty.
        AppLogger.logEvent(context, pageId, 6403, "", "", 0,
                "floor=" + model.floorType + "#position=" + position +
                        "#commentId=" + model.commentId + "#" +
                        model.pointInfo + others(model), "");

        ImageLoader.getInstance().load(context, model.commentHeadPic, civHeadView);
        tvUserName.setText(model.commenterName);
        // The badge shows only for a certified author; type 0 loads the user icon, type 1 the
        // company icon, and any other type shows the badge without loading a new image, so it
        // keeps its last drawable.
        if (model.certifiedModel != null) {
            if (model.certifiedModel.isCertified) {
                ViewUtils.show(imgTitleUserCertified);
                int type = model.certifiedModel.certifiedType;
                if (type == 0) {
                    ImageLoader.getInstance().loadResource(context, R.drawable.user_certified_v_icon, imgTitleUserCertified);
                } else if (type == 1) {
                    ImageLoader.getInstance().loadResource(context, R.drawable.company_certified_v_icon, imgTitleUserCertified);
                }
            } else {
                ViewUtils.hide(imgTitleUserCertified);
            }
        } else {
            ViewUtils.hide(imgTitleUserCertified);
        }
        // A null or empty topic name hides the whole topic chip.
        if (!TextUtils.isEmpty(model.topicName)) {
            lyTopicContent.setVisibility(View.VISIBLE);
            tvTopic.setText(model.topicName);
        } else {
            lyTopicContent.setVisibility(View.GONE);
        }
        tvCommentInfo.setText(model.title);
        // No images hides both picture areas; one image uses the single view; two or more use the
        // grid, e.g. two images fill A and B, and five images show only the first three.
        if (model.imageList == null || model.imageList.size() == 0) {
            ctyMultiPicContent.setVisibility(View.GONE);
            ivSinglePic.setVisibility(View.GONE);
        } else if (model.imageList.size() == 1) {
            ctyMultiPicContent.setVisibility(View.GONE);
            ivSinglePic.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(context, model.imageList.get(0), ivSinglePic);
        } else {
            ivSinglePic.setVisibility(View.GONE);
            ctyMultiPicContent.setVisibility(View.VISIBLE);
            // Reset first because the holder is reused: a third picture from an earlier bind would
            // otherwise remain visible; INVISIBLE keeps C's space in the grid.
            ivMultiPicA.setVisibility(View.INVISIBLE);
            ivMultiPicB.setVisibility(View.INVISIBLE);
            ivMultiPicC.setVisibility(View.INVISIBLE);
            // In this branch the list holds at least two images, so this test always passes.
            if (model.imageList.size() > 1) {
                ivMultiPicA.setVisibility(View.VISIBLE);
                ivMultiPicB.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(context, model.imageList.get(0), ivMultiPicA);
                ImageLoader.getInstance().load(context, model.imageList.get(1), ivMultiPicB);
            }
            if (model.imageList.size() > 2) {
                ivMultiPicC.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(context, model.imageList.get(2), ivMultiPicC);
            }
        }

        if (!TextUtils.isEmpty(model.bookName)) {
            lyBookContent.setVisibility(View.VISIBLE);
            tvBook.setText(model.bookName);
        } else {
            lyBookContent.setVisibility(View.GONE);
        }

        // Red when liked, gray otherwise; icon and count share the colour so they stay in step.
        int likeTextColor = Color.parseColor(model.isLike ? "#E15858" : "#6b6b6b");
        etvLikeIcon.setTextColor(likeTextColor);
        tvLikeCount.setTextColor(likeTextColor);

        // A positive count shows the number at 12sp; zero or below shows the label at 10sp, e.g.
        // likeCount 0 shows "点赞" and 7 shows "7".
        if (model.likeCount > 0) {
            tvLikeCount.setText(model.likeCount + "");
            tvLikeCount.setTextSize(12);
        } else {
            tvLikeCount.setText("点赞");
            tvLikeCount.setTextSize(10);
        }

        if (model.commentCount > 0) {
            tvCommentCount.setText(model.commentCount + "");
            tvCommentCount.setTextSize(12);
        } else {
            tvCommentCount.setText("评论");
            tvCommentCount.setTextSize(10);
        }

        if (model.shareCount > 0) {
            tvShareCount.setText(model.shareCount + "");
            tvShareCount.setTextSize(12);
        } else {
            tvShareCount.setText("转发");
            tvShareCount.setTextSize(10);
        }

        // The same clockTotal emptiness test drives the "#from=clock" tag in others.
        if (StringUtils.isEmpty(RichBookCommentVerticalVH.this.model.clockTotal)) {
            tvClockTotal.setVisibility(View.GONE);
        } else {
            tvClockTotal.setVisibility(View.VISIBLE);
            tvClockTotal.setText(RichBookCommentVerticalVH.this.model.clockTotal);
        }
        // Runs last so the title colour matches the bound model's read flag.
        setCommentInfoColor();
    }

    /**
     * Colours the title gray once read and near-black otherwise; recycled holders re-evaluate it
     * from the model on each bind.
     */
    private void setCommentInfoColor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32965, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //判断是否为读过的
        if (model.isReaded) {
            tvCommentInfo.setTextColor(Color.parseColor("#707070"));
        } else {
            tvCommentInfo.setTextColor(Color.parseColor("#141414"));
        }
    }

    /**
     * 12dp in pixels, computed once per instance from the application context when the field
     * initializer runs.
     */
    private int dp12 = DensityUtils.dip2px(DDApplication.getInstance(), 12);

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Every return path closes the click tracking with onClickEventExit and trackViewOnClick,
        // pairing it with this enter call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32966, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A tap before any successful bind does nothing beyond the tracking calls.
        if (model == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A card tap opens jumpUrl with a tracking extra built from model.pos rather than the
        // adapter position, then marks the comment read and grays the title in place without a
        // rebind.
        if (v == root) {
            UrlDispatcher.getInstance().resolveAction(context, model.jumpUrl)
                    .withExtra("floor=" + model.floorType + "#position=" + model.pos
                            + "#commentId=" + model.commentId + "#" + model.pointInfo + others(model)).start();
            //card的点击置灰要求
            model.isReaded = true;
            setCommentInfoColor();
        } else if (v == lyTopicContent) {
            AppLogger.logEvent(context, pageId, 8001, "", "", 0,
                    "floor=" + model.floorType + "#position=" + model.pos +
                            "#commentId=" + model.commentId + "#" +
                            model.pointInfo + others(model) +
                            "#topicName=" + model.topicName, "");
            UrlDispatcher.getInstance().resolveAction(context, model.topicJumpUrl).start();
        } else if (v == lyLikeContent) {
            like();
        } else if (v == lyShareContent) {
            showSharePup();
        } else if (v == lyCommentContent) {
            // The comment button opens the same jumpUrl as the card but sends no extra and does
            // not mark the comment read.
            UrlDispatcher.getInstance().resolveAction(context, model.jumpUrl).start();
        } else if (v == lyBookContent) {
            //跳转大详情
            if (!StringUtils.isEmpty(model.bookMainLinkUrl)) {
                // Logged and opened only when the book link is non-empty; otherwise the tap is
                // ignored.
                AppLogger.logEvent(context, pageId, 8001, "", "", 0,
                        "floor=" + model.floorType + "#position=" + model.pos +
                                "#commentId=" + model.commentId + "#" +
                                model.pointInfo + others(model) + "#bookName=" + model.bookName, "");
                UrlDispatcher.getInstance().resolveAction(context, model.bookMainLinkUrl).start();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    private void showSharePup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32967, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without share data no popup appears and no share event is sent.
        if (model == null || model.shareModel == null) {
            return;
        }
        RichCommentVerticalFloorModel.ShareModel shareModel = model.shareModel;
        ShareInfo info = ShareInfo.create(shareModel.share_title, shareModel.share_icon,
                shareModel.share_content, shareModel.share_h5_url, 1);
        // ShareBuilder adds the model's product id to the share info before display.
        info = new ShareBuilder(info, context).setProductId(model.productId).build();
        if (mSharePopup == null) {
            // The context is cast to NormalActivity; the popup is anchored on that activity's
            // decor view.
            mSharePopup = new SharePopupWindow((NormalActivity) context, info);
        } else {
            mSharePopup.updateShareInfo(info);
        }
        mSharePopup.showAtView(((NormalActivity) context).getWindow().getDecorView());
        // The listener is set again on every show; a tap on any channel sends one share event, and
        // the shown share count is not changed locally.
        mSharePopup.setOnShareClickListener(new SharePopupWindow.OnShareClickListener() {
            @Override
            public void onShareClick(String shareChannel) {
                if (PatchProxy.proxy(new Object[]{shareChannel}, this, changeQuickRedirect, false, 32971, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                shareCount();
            }
        });
    }

    /**
     * Reports a share as a community event of type 1 with shareType "2"; toast and loading are off
     * and the null callback means the result is not read.
     */
    final void shareCount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32968, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (model == null) {
            return;
        }
        CommunityEventParams params = new CommunityEventParams(1);
        params.productId = model.productId;
        params.mainProductId = model.mainProductId;
        params.commentId = model.commentId;
        params.commentType = model.commentType;
        params.shareType = "2";

        CommunityEventRequest request = new CommunityEventRequest(context, params);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(null);
    }

    private void like() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32969, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Already liked: a toast explains it and no request is sent, so one user adds at most one
        // like per model.
        if (model.isLike) {
            ToastManager.getInstance(DDApplication.getInstance()).show("您已赞过啦");
            return;
        }
        final CommentUsefulRequest usefulRequest = new CommentUsefulRequest(context, model.productId, model.mainProductId, model.commentId);
        // Captured so the callback updates the model the like was sent for, even if the holder has
        // since been rebound to another comment.
        final RichCommentVerticalFloorModel curModel = model;
        // markUseful is called before the request is sent.
        usefulRequest.markUseful();
        usefulRequest.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32972, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // checkResponse failing shows getErrorMsg; a checked response without success
                // shows the server's tips text.
                if (usefulRequest.checkResponse()) {
                    if (usefulRequest.isSuccess()) {
                        if (curModel != null) {
                            // The captured model always gets the new state, e.g. likeCount 4
                            // becomes 5, so a later rebind shows it.
                            curModel.isLike = true;
                            curModel.likeCount++;
                            // Views are repainted only while this holder still shows the same
                            // model, so a recycled card showing another comment keeps its own
                            // counts.
                            if (model == curModel) {
                                etvLikeIcon.setTextColor(Color.parseColor("#E15858"));
                                tvLikeCount.setTextColor(Color.parseColor("#E15858"));
                                tvLikeCount.setText(curModel.likeCount + "");
                            }
                        }
                    } else {
                        ToastManager.getInstance(DDApplication.getInstance()).show(usefulRequest.tips);
                    }
                } else {
                    ToastManager.getInstance(DDApplication.getInstance()).show(usefulRequest.getErrorMsg());
                }
            }
        });
    }

    // 有打卡数时追加来源标记
    private String others(RichCommentVerticalFloorModel model) {
        // others returns "#from=clock" when clockTotal is non-empty and "" otherwise, so the tag
        // is appended to the exposure, card, topic and book event strings only for comments with a
        // clock count.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 32970, new Class[]{RichCommentVerticalFloorModel.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (StringUtils.isEmpty(model.clockTotal)) {
            return "";
        } else {
            return "#from=clock";
        }
    }

}
