package com.dangdang.buy2.magicproduct.viewholder.comment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.request.CommentUsefulRequest;
import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.business.product.R;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.magicproduct.model.ProductLoneCommentEntity;
import com.dangdang.buy2.widget.CBRatingBar;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.log.AppLogger;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.helper.DDApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CommentLongListVH extends DDCommonVH {

    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView iconView;
    private ImageView bgView;
    private ImageView commentatorMarkView;

    private ImageView certifiedIconView;
    final View allCommentBgView;
    private View designationLayout;
    private EasyTextView designationText;
    private CircleImageView headImage;
    private TextView titleText;
    private ImageView custSignImage;
    private TextView scoreText;
    private CBRatingBar ratingBar;
    TextView contentText;
    private ImageView labelImage;
    private TextView custNameText;
    TextView allCommentText;
    private TextView dateText;
    private EasyTextView praiseText;
    private EasyTextView replyNumText;
    View allCommentView;

    private final ImageView shopReplyIcon;
    private final View shopReplyLine;
    private final TextView shopReplyText;

    private Context hostContext;
    private View containerView;

    @SuppressLint("HandlerLeak")
    Handler handler = new LongListHandler(this);

    private ProductLoneCommentEntity commentEntity;

    /**
     * Widest space in px for the commenter name row, computed once in the constructor and read by
     * adjustCustNameWidth.
     */
    private int contentMaxWidth;
    private String certifiedJumpUrl;
    /**
     * Transparent placeholder and fallback for the customer sign image, so the slot stays
     * transparent while loading or when no image can be shown.
     */
    private RequestBuilder imageOptions;
    
    public CommentLongListVH(Context context, View itemView) {
        super(context, itemView);
        containerView = itemView;
        hostContext = context;
        bgView = (ImageView) itemView.findViewById(R.id.v_bg);
        iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
        commentatorMarkView = (ImageView) itemView.findViewById(R.id.iv_mark_commentator);

        certifiedIconView = (ImageView) itemView.findViewById(R.id.img_title_user_certified);
        designationLayout = itemView.findViewById(R.id.fl_designation);
        designationText = (EasyTextView) itemView.findViewById(R.id.etv_designation);

        allCommentBgView = root.findViewById(R.id.v_all_comment_bg);
        headImage = (CircleImageView) itemView.findViewById(R.id.civ_product_comment_head);
        titleText = (TextView) itemView.findViewById(R.id.tv_comment_title);
        custSignImage = (ImageView) itemView.findViewById(R.id.iv_comment_cust_sign);
        scoreText = (TextView) itemView.findViewById(R.id.tv_comment_score);
        ratingBar = (CBRatingBar) itemView.findViewById(R.id.iv_comment_level);
        contentText = (TextView) itemView.findViewById(R.id.tv_comment);
        labelImage = (ImageView) itemView.findViewById(R.id.iv_product_comment_label);
        custNameText = (TextView) itemView.findViewById(R.id.tv_product_comment_cust_name);
        allCommentText = (TextView) itemView.findViewById(R.id.tv_all_comment);
        dateText = (TextView) itemView.findViewById(R.id.tv_comment_date);
        allCommentView = itemView.findViewById(R.id.v_all_comment);
        praiseText = (EasyTextView) itemView.findViewById(R.id.etv_praise);
        replyNumText = (EasyTextView) itemView.findViewById(R.id.etv_reply_num);


        //商家回复内容
        shopReplyIcon = root.findViewById(R.id.iv_subo);
        shopReplyLine = root.findViewById(R.id.v_line_2);
        shopReplyText = root.findViewById(R.id.tv_shop_reply);

        // Screen width minus 84dp: if 84dp converts to 252px on a 1080px-wide screen, the limit is
        // 828px.
        contentMaxWidth = StringUtils.getScreenWidth(context) - StringUtils.dip2px(context, 84);
        imageOptions = new RequestBuilder().setFallback(R.drawable.transparent).setPlaceholderRes(R.drawable.transparent);
    }

    @Override
    public void onBind(int i, Object item) {
        final ProductLoneCommentEntity entity = (ProductLoneCommentEntity) item;
        // When the Robust guard takes the call, nothing is bound and commentEntity keeps its
        // previous value.
        if (PatchProxy.proxy(new Object[]{i, entity}, this, changeQuickRedirect, false, 19497, new Class[]{int.class, ProductLoneCommentEntity.class}, void.class).isSupported) {
            return;
        }
        // Saved before the helpers run, because loadCust reads commentEntity instead of a
        // parameter and handlePraiseResponse compares against it.
        commentEntity = entity;
        ImageLoader.getInstance().load(context, commentEntity.getCustLogo(), headImage);
        titleText.setText(commentEntity.getTitle());
        // The score is doubled and truncated: "4.5" gives 9分 and "4.3" gives 8分, because 8.6 is
        // cut to 8.
        scoreText.setText((int) (Float.parseFloat(commentEntity.getScore()) * 2) + "分");
        // Progress is the score times 20, so "4.5" sets 90.
        ratingBar.setProgress(Float.parseFloat(commentEntity.getScore()) * 20);
        contentText.setText(commentEntity.getContent());
        // Both branches of setShopReplyText set visibility, so a recycled holder does not carry
        // the previous comment's shop reply over.
        setShopReplyText(entity);

        refreshPraiseAndReplyViews(entity);
        //标签
        if (commentEntity.getIsWonderful().equals("1")) {
            // 精彩评论显示标签
            ViewUtils.setVisibility(labelImage, View.VISIBLE);
            // The wonderful flag is tested before the top flag, so a comment marked both shows
            // only the wonderful drawable.
            ImageLoader.getInstance().loadResource(context, R.drawable.product_long_comment_wonderful, labelImage);
        } else if (commentEntity.getIsTop().equals("1")) {
            // 置顶评论显示标签
            ViewUtils.setVisibility(labelImage, View.VISIBLE);
            ImageLoader.getInstance().loadResource(context, R.drawable.product_comment_top_wonderful, labelImage);
        } else {
            // 默认不显示标签
            ViewUtils.setVisibility(labelImage, View.GONE);
        }

        // Queued on the content view instead of run now, so the checker runs after onBind returns,
        // when the new text can have been laid out.
        contentText.post(new LongListLayoutChecker(this));

        loadCust();

        // Listeners are replaced on each bind, so the lambdas capture the entity bound last; the
        // whole item opens the detail page and the reply count opens it with toreply=1.
        root.setOnClickListener((View view) -> openCommentDetail(entity, view));
        
        replyNumText.setOnClickListener((View view) -> openCommentDetailToReply(entity, view));
    }

    @SensorsDataInstrumented
    private void openCommentDetail(ProductLoneCommentEntity entity, View view) {
        // Even when the Robust guard takes over, the click is still reported to SensorsData before
        // returning.
        if (PatchProxy.proxy(new Object[]{entity, view}, this, changeQuickRedirect, false, 19508, new Class[]{ProductLoneCommentEntity.class, View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The route is built from the entity's ids with toreply=0. Fields are concatenated as they
        // are, so a null id appears as the text "null".
        String url = "newcommentdetail://pid=" + entity.productId + "&mpid=" + entity.mainProductId +
                "&orderid=" + entity.orderId + "&cpath=" + entity.categoryPath + "&custid=" + entity.custId +
                "&toreply=0" + "&commentid=" + entity.commentId;

        // This path's track info adds the tab=评论 segment that the reply path in
        // openCommentDetailToReply leaves out.
        UrlDispatcher.getInstance().resolveAction(context, url).setPageId(1010).setTrackInfo("type=new#floor=单品评论里列表#tab=评论").dispatch();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void openCommentDetailToReply(ProductLoneCommentEntity entity, View view) {
        if (PatchProxy.proxy(new Object[]{entity, view}, this, changeQuickRedirect, false, 19507, new Class[]{ProductLoneCommentEntity.class, View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

            return;
        }
        // The same route as openCommentDetail, except toreply=1.
        String url = "newcommentdetail://pid=" + entity.productId + "&mpid=" + entity.mainProductId +
                "&orderid=" + entity.orderId + "&cpath=" + entity.categoryPath + "&custid=" + entity.custId +
                "&toreply=1" + "&commentid=" + entity.commentId;

        UrlDispatcher.getInstance().resolveAction(context, url).setPageId(1010).setTrackInfo("type=new#floor=单品评论里列表").dispatch();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void openCertifiedJump(CertifiedInfoModel model, View view) {
        if (PatchProxy.proxy(new Object[]{model, view}, this, changeQuickRedirect, false, 19506, new Class[]{CertifiedInfoModel.class, View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

            return;
        }
        // The URL comes from the model captured by the designation listener in loadCust.
        UrlDispatcher.getInstance().resolveAction(context, model.toCertifiedJump).dispatch();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Caps the name TextView width so that the name, the optional designation and the sign or mark
     * icon fit in contentMaxWidth. Callers pass null for certifiedInfoStr when no designation is
     * shown, so no space is reserved for it. The method reads the visibility of custSignImage and
     * commentatorMarkView, so loadCust sets those first.
     */
    private void adjustCustNameWidth(String certifiedInfoStr, String custName) {
        if (PatchProxy.proxy(new Object[]{certifiedInfoStr, custName}, this, changeQuickRedirect, false, 19499, new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }

        // With an empty name, the layout params stay as the previous bind left them.
        if (StringUtils.isEmpty(custName)) {
            return;
        }

        int certifiedInfoWidth = 0;
        if (!StringUtils.isEmpty(certifiedInfoStr)) {
            // The designation's width is its text measured at 10dp plus 31dp and 4dp. For example,
            // 60px of text plus 93px and 12px gives 165px.
            certifiedInfoWidth = (int) StringUtils.getTextWidth(certifiedInfoStr, StringUtils.dip2px(hostContext, 10)) + StringUtils.dip2px(hostContext, 31) + StringUtils.dip2px(hostContext, 4);
        }

        // When the designation alone reaches the limit, the name width is left unchanged.
        if (contentMaxWidth > certifiedInfoWidth) {
            int markIconWidth = 0;
            // Room is reserved for only one icon, the sign image (55dp) ahead of the commentator
            // mark (44dp); loadCust never shows both.
            if (custSignImage.getVisibility() == View.VISIBLE) {
                markIconWidth = StringUtils.dip2px(hostContext, 55);
            } else if (commentatorMarkView.getVisibility() == View.VISIBLE) {
                markIconWidth = StringUtils.dip2px(hostContext, 44);
            }
            // Worked case: a limit of 828px minus 165px of designation and 165px of sign leaves
            // 498px. A name measuring 300px at 13dp gets 300px, and one measuring 600px is capped
            // at 498px.
            int custNameWidth = Math.min(contentMaxWidth - certifiedInfoWidth - markIconWidth, (int) StringUtils.getTextWidth(custName, StringUtils.dip2px(hostContext, 13)));
            // The cast expects the name view to sit in a RelativeLayout; the height is reset to
            // wrap content alongside the fixed width.
            RelativeLayout.LayoutParams custNameParams = (RelativeLayout.LayoutParams) custNameText.getLayoutParams();
            custNameParams.width = custNameWidth;
            custNameParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            custNameText.setLayoutParams(custNameParams);
        }
    }

    @SensorsDataInstrumented
    private void onPraiseClick(ProductLoneCommentEntity entity, View view) {
        if (PatchProxy.proxy(new Object[]{entity, view}, this, changeQuickRedirect, false, 19505, new Class[]{ProductLoneCommentEntity.class, View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

            return;
        }
        // 点赞点击计统
        requestUsefulData(entity);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 用户点赞
     */
    private void requestUsefulData(ProductLoneCommentEntity commentBean) {
        if (PatchProxy.proxy(new Object[]{commentBean}, this, changeQuickRedirect, false, 19501, new Class[]{ProductLoneCommentEntity.class}, void.class).isSupported) {
            return;
        }

        // The tap is logged with the comment id before the request is sent, so it is recorded even
        // if the request later fails.
        AppLogger.logEvent(context, 1010, 7022, "", "", 0, "type=new" + "#" + "commentId=" + commentBean.commentId);

        String productId = commentBean.getProductId();
        String mainProductId = commentBean.getMainProductId();
        String commentId = commentBean.getCommentId();

        // The request is flagged as a positive useful mark and runs with no loading indicator.
        final CommentUsefulRequest commentUsefulRequest = new CommentUsefulRequest(context, productId, mainProductId, commentId);
        commentUsefulRequest.markUseful();
        commentUsefulRequest.setPositive(true);
        commentUsefulRequest.setShowLoading(false);
        // The lambda keeps this exact entity, which handlePraiseResponse later compares with
        // commentEntity.
        commentUsefulRequest.asyncJsonRequest(() -> handlePraiseResponse(commentUsefulRequest, commentBean));
    }

    /**
     * A failed checkResponse shows the request's error message, and a non-success result shows its
     * tips. Success increments the stored helpful count and sets the user's status to "1".
     */
    private void handlePraiseResponse(CommentUsefulRequest commentUsefulRequest, ProductLoneCommentEntity commentBean) {
        if (PatchProxy.proxy(new Object[]{commentUsefulRequest, commentBean}, this, changeQuickRedirect, false, 19504, new Class[]{CommentUsefulRequest.class, ProductLoneCommentEntity.class}, void.class).isSupported) {
            return;
        }

        if (commentUsefulRequest.checkResponse()) {
            if (commentUsefulRequest.isSuccess()) {
                // 标记已点赞
                String totalHelpfulNumStr = commentBean.getTotalHelpfulNum();
                int totalHelpfulNum = 0;
                // A numeric count is incremented, so "12" becomes "13"; any value isNumeric
                // rejects becomes "1".
                if (StringUtils.isNumeric(totalHelpfulNumStr)) {
                    totalHelpfulNum = Integer.parseInt(totalHelpfulNumStr) + 1;
                    totalHelpfulNumStr = totalHelpfulNum + "";
                } else {
                    totalHelpfulNum = 1;
                    totalHelpfulNumStr = "" + totalHelpfulNum;
                }
                // The entity is updated even if this holder now shows another comment, so the new
                // count appears whenever that entity is bound again.
                commentBean.setTotalHelpfulNum(totalHelpfulNumStr);
                commentBean.setUserHelpfulStatus("1");
                // This is an identity check: the holder may have been rebound while the request
                // was in flight, and redrawing then would put this count on another comment's row.
                if (commentBean == commentEntity) {
                    refreshPraiseView(commentBean);
                }
            } else {
                ToastManager.getInstance(DDApplication.getInstance()).showToast(commentUsefulRequest.tips);
            }
        } else {
            ToastManager.getInstance(DDApplication.getInstance()).showToast(commentUsefulRequest.getErrorMsg());
        }
    }

    private void refreshPraiseAndReplyViews(ProductLoneCommentEntity commentBean) {
        if (PatchProxy.proxy(new Object[]{commentBean}, this, changeQuickRedirect, false, 19500, new Class[]{ProductLoneCommentEntity.class}, void.class).isSupported) {
            return;
        }

        dateText.setText(commentBean.getCreationDate());
        
        // Shows the word 评论 when the reply count is empty or "0", and otherwise the count text
        // itself, such as "5".
        replyNumText
                .setContentText(TextUtils.isEmpty(commentBean.getTotalReplyNum()) ||  commentBean.getTotalReplyNum().equals("0") ? "评论": commentBean.getTotalReplyNum());
        
        refreshPraiseView(commentBean);
        // The listener is reattached on every bind so a click sends the praise request for the
        // entity bound now.
        praiseText.setOnClickListener((View view) -> onPraiseClick(commentBean, view));
    }

    /**
     * Redraws only the praise count and colors; it runs on bind and again after a successful
     * praise response.
     */
    private void refreshPraiseView(ProductLoneCommentEntity commentBean) {
        if (PatchProxy.proxy(new Object[]{commentBean}, this, changeQuickRedirect, false, 19502, new Class[]{ProductLoneCommentEntity.class}, void.class).isSupported) {
            return;
        }

        // The same rule as the reply count: an empty or "0" count shows 赞.
        praiseText.setContentText(TextUtils.isEmpty(commentBean.getTotalHelpfulNum()) ||  commentBean.getTotalHelpfulNum().equals("0") ? "赞": commentBean.getTotalHelpfulNum());
        // Icon and text share one color chosen by userHelpfulStatus: "1" picks the first color and
        // any other value the second.
        praiseText
                .setIconColor(Color.parseColor(commentBean.getUserHelpfulStatus().equals("1") ? "#FF463C" : "#353535"));
        praiseText
                .setContentTextColor(Color.parseColor(commentBean.getUserHelpfulStatus().equals("1") ? "#FF463C" : "#353535"));
    }

    private void setShopReplyText(ProductLoneCommentEntity commentBean) {
        if (PatchProxy.proxy(new Object[]{commentBean}, this, changeQuickRedirect, false, 19503, new Class[]{ProductLoneCommentEntity.class}, void.class).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(commentBean.shopReplyContent)) {
            shopReplyIcon.setVisibility(View.GONE);
            shopReplyLine.setVisibility(View.GONE);
            shopReplyText.setVisibility(View.GONE);
        } else {
            shopReplyIcon.setVisibility(View.VISIBLE);
            shopReplyLine.setVisibility(View.VISIBLE);
            shopReplyText.setVisibility(View.VISIBLE);
            shopReplyText.setText(commentBean.shopReplyContent);
        }
    }
    
    /**
     * Fills the commenter row from commentEntity, so it must run after onBind assigns that field.
     * Sign and mark visibility are set before any adjustCustNameWidth call, because that method
     * sizes the name from them.
     */
    private void loadCust() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19498, new Class[0], void.class).isSupported) {
            return;
        }
        // 会员名字
        custNameText.setText(commentEntity.getCustName());

        // “官方评论人”标识
        if (commentEntity.isOfficialCommentator) {
            // An official commentator gets the mark and never the sign image, whatever
            // customerIdentityUrl holds.
            commentatorMarkView.setVisibility(View.VISIBLE);
            // 此时不显示积分logo
            ViewUtils.hide(custSignImage);
        } else {
            commentatorMarkView.setVisibility(View.GONE);
            // A missing identity URL hides the sign image, so adjustCustNameWidth reserves no icon
            // space.
            if (TextUtils.isEmpty(commentEntity.getCustomerIdentityUrl())) {
                ViewUtils.hide(custSignImage);
            } else {
                ViewUtils.show(custSignImage);
                ImageLoader.getInstance().loadWithOptionsAndListener(context, commentEntity.getCustomerIdentityUrl(), custSignImage, imageOptions, null);
            }
        }

        // The certification branches choose the icon drawable, whether the designation row shows,
        // and the name width. Every branch that hides the designation passes null, so no space is
        // reserved for it.
        CertifiedInfoModel certifiedModel = commentEntity.certifiedModel;
        if (certifiedModel != null) {
            if (certifiedModel.isCertified) {
                certifiedIconView.setVisibility(View.VISIBLE);
                // 0：个人认证，1：企业认证
                if (certifiedModel.certifiedType == 0) {
                    // certifiedType 0 loads the personal icon and, when certifiedInfo is present,
                    // shows that text as a tappable designation.
                    ImageLoader.getInstance().loadResource(hostContext, R.drawable.user_certified_v_icon, certifiedIconView);

                    String certifiedInfoStr = certifiedModel.certifiedInfo;
                    if (!StringUtils.isEmpty(certifiedInfoStr)) {
                        // The designation text is passed in so its measured width is subtracted
                        // from the name's room.
                        adjustCustNameWidth(certifiedInfoStr, commentEntity.getCustName());
                        certifiedJumpUrl = certifiedModel.toCertifiedJump;
                        designationLayout.setVisibility(View.VISIBLE);
                        designationText.setText(certifiedInfoStr);
                        designationLayout.setOnClickListener((View view) -> openCertifiedJump(certifiedModel, view));
                    } else {
                        designationLayout.setVisibility(View.GONE);
                        adjustCustNameWidth(null, commentEntity.getCustName());
                    }
                } else if (certifiedModel.certifiedType == 1) {
                    // certifiedType 1 loads the company icon and hides the designation.
                    ImageLoader.getInstance().loadResource(hostContext, R.drawable.company_certified_v_icon, certifiedIconView);
                    designationLayout.setVisibility(View.GONE);
                    adjustCustNameWidth(null, commentEntity.getCustName());
                }
            } else {
                certifiedIconView.setVisibility(View.GONE);
                designationLayout.setVisibility(View.GONE);
                adjustCustNameWidth(null, commentEntity.getCustName());
            }
        } else {
            certifiedIconView.setVisibility(View.GONE);
            designationLayout.setVisibility(View.GONE);
            adjustCustNameWidth(null, commentEntity.getCustName());
        }

        //官方评论人且未认证时显示背景和图标
        if (commentEntity.isOfficialCommentator && certifiedModel != null && !certifiedModel.isCertified) {
            // Background and icon appear only for an official commentator whose certification
            // model exists but is not certified; a null model hides them even for official
            // commentators.
            bgView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.VISIBLE);
        } else {
            bgView.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);
        }
    }
}
