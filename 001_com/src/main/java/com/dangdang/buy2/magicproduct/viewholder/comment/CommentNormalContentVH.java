/*
 * Binds one ordinary product review into a list row: bind casts the item to
 * ProductCommentTypeModel and fills avatar, stars, text, shop reply, follow-up review, counts and
 * badges from its ProductNormalCommentEntity, then calls bindClickEvent. The click listener has to
 * be given through setClickListener before bind, because bindClickEvent attaches whatever listener
 * the field holds at that moment. It tags each view with an action code and a payload, and the
 * shared listener reads them. availableWidth is fixed once in the constructor from the screen
 * width, and adjustCommentNameLength uses it to cap the nickname width when a
 * personal-certification title sits beside it.
 */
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

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.adapter.CommentImageAdapter2;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.ProductCommentTypeModel;
import com.dangdang.buy2.magicproduct.model.ProductNormalCommentEntity;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.CustomRatingBar;
import com.dangdang.buy2.widget.DDGridView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 普通点评内容
 */
public class CommentNormalContentVH extends ComponentVH implements ClickListenerBinder {
    /**
     * Static redirect passed to every PatchProxy.proxy call in this class; when a call reports
     * isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    @SuppressLint("HandlerLeak")
    Handler handler = new NormalContentHandler(this);
    /**
     * These three views are package-private, unlike the rest, so other classes in this package can
     * read them directly.
     */
    TextView contentView;
    TextView allCommentView;
    View allCommentLine;
    private Context holderContext;
    private View rootView;
    private CircleImageView avatarView;
    private TextView custNameView;
    private CustomRatingBar levelRatingBar;
    private TextView scoreView;
    private ImageView custSignView;
    private ImageView labelView;
    private TextView productAttrView;
    private TextView continueTimeView;
    private TextView continueContentView;
    private TextView shopReplyView;
    private TextView createDateView;
    private EasyTextView praiseView;
    private EasyTextView commentView;
    private View productLineView;
    private TextView endTextView;
    private View endLineView;
    private DDGridView commentImagesGrid, continueImagesGrid;
    private CommentImageAdapter2 commentImageAdapter, continueImageAdapter;
    private ProductCommentTypeModel commentTypeModel;
    private ProductNormalCommentEntity commentEntity;
    private View.OnClickListener clickListener;
    private ImageView bgView;
    private ImageView iconView;
    private ImageView commentatorMarkView;
    private RequestBuilder imageOptions;
    private ImageView certifiedIconView;
    private EasyTextView designationTextView;
    private View designationLayout;

    /**
     * Set only in bind's personal-certification branch when certifiedInfo is non-empty;
     * bindClickEvent wires the title click only when this is non-empty.
     */
    private String certifiedJumpUrl;

    public CommentNormalContentVH(Context context, View itemView) {
        super(context, itemView);
        holderContext = context;
        this.rootView = itemView;
        this.avatarView = (CircleImageView) itemView.findViewById(R.id.civ_product_comment_head);
        this.custNameView = (TextView) itemView.findViewById(R.id.tv_product_comment_cust_name);
        this.levelRatingBar = (CustomRatingBar) itemView.findViewById(R.id.iv_comment_level);
        this.scoreView = (TextView) itemView.findViewById(R.id.tv_comment_score);
        this.custSignView = (ImageView) itemView.findViewById(R.id.iv_comment_cust_sign);
        this.labelView = (ImageView) itemView.findViewById(R.id.iv_product_comment_label);
        this.productAttrView = (TextView) itemView.findViewById(R.id.tv_product_comment_attr);
        this.contentView = (TextView) itemView.findViewById(R.id.tv_product_comment_content);
        this.allCommentView = (TextView) itemView.findViewById(R.id.tv_all_comment);
        this.allCommentLine = itemView.findViewById(R.id.v_all_comment);
        this.continueTimeView = (TextView) itemView.findViewById(R.id.tv_continue_comment_time);
        this.continueContentView = (TextView) itemView.findViewById(R.id.tv_continue_comment_content);
        this.shopReplyView = (TextView) itemView.findViewById(R.id.tv_shop_reply);
        this.createDateView = (TextView) itemView.findViewById(R.id.tv_create_date);
        this.praiseView = (EasyTextView) itemView.findViewById(R.id.etv_praise);
        this.commentView = (EasyTextView) itemView.findViewById(R.id.etv_comment);
        this.productLineView = itemView.findViewById(R.id.v_product_comment_line);
        this.endTextView = (TextView) itemView.findViewById(R.id.tv_end);
        this.endLineView = itemView.findViewById(R.id.v_product_comment_end_line);
        this.commentImagesGrid = (DDGridView) itemView.findViewById(R.id.gv_comment_image);
        this.continueImagesGrid = (DDGridView) itemView.findViewById(R.id.gv_continue_image);
        this.bgView = (ImageView) itemView.findViewById(R.id.v_bg);
        this.iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
        this.commentatorMarkView = (ImageView) itemView.findViewById(R.id.iv_mark_commentator);
        // Transparent placeholder and fallback, used for the identity badge in custSignView, so
        // nothing shows while it loads or when it has no image.
        this.imageOptions = new RequestBuilder().setFallback(R.drawable.transparent).setPlaceholderRes(R.drawable.transparent);
        this.certifiedIconView = (ImageView) itemView.findViewById(R.id.img_title_user_certified);
        this.designationLayout = itemView.findViewById(R.id.fl_designation);
        this.designationTextView = (EasyTextView) itemView.findViewById(R.id.etv_designation);

        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19511,
                new Class[0], Void.TYPE).isSupported) {
            int paddingLeft = StringUtils.dipToPx(holderContext, 38);
            int paddingRight = StringUtils.dipToPx(holderContext, 38);
            int endStuffWidth = StringUtils.dipToPx(holderContext, 8);
            // Screen width minus 38dp + 38dp of padding and 8dp of end space; e.g. a 1080px screen
            // at density 3 gives 1080 - 114 - 114 - 24 = 828px.
            availableWidth = StringUtils.getScreenWidth(holderContext) - paddingLeft - paddingRight - endStuffWidth;
        }
    }

    @Override
    public final void bind(int position, Object o) {
        // The cast comes before the null check, so null reaches the check below while an object of
        // another type throws ClassCastException here.
        ProductCommentTypeModel data = (ProductCommentTypeModel) o;
        if (PatchProxy.proxy(new Object[]{position, data}, this,
                patchRedirect, false, 19512,
                new Class[]{Integer.TYPE, ProductCommentTypeModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no comment entity the method returns at once, and the row keeps whatever an earlier
        // bind put in it.
        if (data == null || data.getProductNormalCommentEntity() == null) {
            return;
        }
        commentTypeModel = data;
        commentEntity = data.getProductNormalCommentEntity();

        //评论者头像
        ImageLoader.getInstance().load(context, commentEntity.getCustLogo(), avatarView);
        //评星
        levelRatingBar.setRating(Float.parseFloat(commentEntity.getScore()));
        // Only reviews whose categoryPath starts with "01." show the numeric score beside the
        // stars.
        if (commentEntity.categoryPath.startsWith("01.")) {
            scoreView.setVisibility(View.VISIBLE);
        } else {
            scoreView.setVisibility(View.GONE);
        }
        // The five-star score is shown out of ten and the int cast truncates: "4.5" gives 9分, and
        // "4.3" gives 8.6, shown as 8分.
        scoreView.setText(((int) (Float.parseFloat(commentEntity.getScore()) * 2)) + "分");
        //商品属性
        if (TextUtils.isEmpty(commentEntity.getCustProductAttr())) {
            ViewUtils.setVisibility(productAttrView, View.GONE);
        } else {
            ViewUtils.setVisibility(productAttrView, View.VISIBLE);
            productAttrView.setText(commentEntity.getCustProductAttr());
        }
        //评论内容
        contentView.setText(commentEntity.getContent());
        //商家回复
        shopReplyView.setVisibility(TextUtils.isEmpty(commentEntity.shopReplyContent)
                ? View.GONE : View.VISIBLE);
        // The reply view was just hidden when shopReplyContent is empty; the text is still set on
        // every bind, so the view shows this review's reply.
        shopReplyView.setText(commentEntity.getShopReplyContent());
        //评论时间
        createDateView.setText(commentEntity.getCreationDate());
        //评论数
        if (TextUtils.isEmpty(commentEntity.getTotalReplyNum())
                || commentEntity.getTotalReplyNum().equals("0")) {
            // An empty or "0" reply count shows the word 评论 in place of a number: "0" shows 评论,
            // and "12" shows 12.
            commentView.setContentText((CharSequence) "评论");
        } else {
            commentView.setContentText((CharSequence) commentEntity.getTotalReplyNum());
        }
        //点赞数
        if (TextUtils.isEmpty(commentEntity.getTotalHelpfulNum())
                || commentEntity.getTotalHelpfulNum().equals("0")) {
            // Same rule for the helpful count: an empty value or "0" shows 赞.
            praiseView.setContentText((CharSequence) "赞");
        } else {
            praiseView.setContentText((CharSequence) commentEntity.getTotalHelpfulNum());
        }
        //设置点赞状态
        praiseView.setContentTextColor(Color.parseColor(
                commentEntity.getUserHelpfulStatus().equals("1") ? "#FF463C" : "#878787"));
        // The icon follows the same rule as the text above: red #FF463C only when
        // userHelpfulStatus is "1", grey #878787 for any other value.
        praiseView.setIconColor(Color.parseColor(
                commentEntity.getUserHelpfulStatus().equals("1") ? "#FF463C" : "#878787"));
        //是否显示牵引线
        productLineView.setVisibility(commentEntity.getProductContinueCommentEntity() == null
                ? View.GONE : View.VISIBLE);
        //最底部灰色区域
        endLineView.setVisibility(commentEntity.isLast() ? View.VISIBLE : View.GONE);
        endTextView.setVisibility(commentEntity.isLast() ? View.VISIBLE : View.GONE);
        //标签
        if (commentEntity.getIsWonderful().equals("1")) {
            // isWonderful is checked first, so a review flagged both wonderful and top gets the
            // wonderful label; with neither flag the label is hidden.
            ViewUtils.setVisibility(labelView, View.VISIBLE);
            ImageLoader.getInstance().loadResource(context,
                    R.drawable.product_comment_wonderful, labelView);
        } else if (commentEntity.getIsTop().equals("1")) {
            ViewUtils.setVisibility(labelView, View.VISIBLE);
            ImageLoader.getInstance().loadResource(context,
                    R.drawable.product_comment_top_wonderful, labelView);
        } else {
            ViewUtils.setVisibility(labelView, View.GONE);
        }

        //评论图片
        if (commentEntity.getCommentImage() != null && commentEntity.getCommentImage().size() > 0) {
            // A new adapter is built on every bind that has images, and the field keeps it so
            // bindClickEvent can hand it the click listener.
            ViewUtils.setVisibility(commentImagesGrid, View.VISIBLE);
            commentImageAdapter = new CommentImageAdapter2(context, commentEntity.getCommentImage());
            commentImagesGrid.setAdapter(commentImageAdapter);
        } else {
            ViewUtils.setVisibility(commentImagesGrid, View.GONE);
        }
        //后续评价
        if (commentEntity.getProductContinueCommentEntity() != null) {
            ViewUtils.setVisibility(continueTimeView, View.VISIBLE);
            ViewUtils.setVisibility(continueContentView, View.VISIBLE);

            continueTimeView.setText(commentEntity.getProductContinueCommentEntity().continueCommentDate);
            continueContentView.setText(commentEntity.getProductContinueCommentEntity().continueCommentContent);

            // Follow-up images get their own grid and adapter, shown only for a non-empty list; a
            // follow-up without images hides the grid but keeps its date and text.
            if (commentEntity.getProductContinueCommentEntity().continueCommentImages != null && commentEntity.getProductContinueCommentEntity().continueCommentImages.size() > 0) {
                ViewUtils.setVisibility(continueImagesGrid, View.VISIBLE);
                continueImageAdapter = new CommentImageAdapter2(context, commentEntity.getProductContinueCommentEntity().continueCommentImages);
                continueImagesGrid.setAdapter(continueImageAdapter);
            } else {
                ViewUtils.setVisibility(continueImagesGrid, View.GONE);
            }
        } else {
            ViewUtils.setVisibility(continueTimeView, View.GONE);
            ViewUtils.setVisibility(continueContentView, View.GONE);
            ViewUtils.setVisibility(continueImagesGrid, View.GONE);
        }

        // Posted to the view's message queue, so NormalContentLayoutChecker runs after bind
        // returns, when the content text above is already set.
        contentView.post(new NormalContentLayoutChecker(this));

        if (commentEntity.isLast) {
            ViewUtils.setVisibility(endLineView, View.VISIBLE);
            ViewUtils.setVisibility(endTextView, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(endLineView, View.GONE);
            ViewUtils.setVisibility(endTextView, View.GONE);
        }

        // An official commentator shows the commentator mark and never the identity badge; anyone
        // else shows the badge only when customerIdentityUrl is non-empty. These visibilities,
        // like labelView's above, must be settled before adjustCommentNameLength runs, because it
        // reads them.
        if (commentEntity.isOfficialCommentator) {
            commentatorMarkView.setVisibility(View.VISIBLE);
            ViewUtils.hide(custSignView);
        } else {
            commentatorMarkView.setVisibility(View.GONE);
            if (TextUtils.isEmpty(commentEntity.getCustomerIdentityUrl())) {
                ViewUtils.hide(custSignView);
            } else {
                ViewUtils.show(custSignView);
                ImageLoader.getInstance().loadWithOptionsAndListener(context, commentEntity.getCustomerIdentityUrl(), custSignView, imageOptions, null);
            }
        }

        // The nickname goes back to WRAP_CONTENT and the title is hidden first, so a width that an
        // earlier bind of this holder fixed does not carry over; the personal-certification branch
        // below may narrow it again.
        RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) custNameView.getLayoutParams();
        nameParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        custNameView.setLayoutParams(nameParams);
        designationLayout.setVisibility(View.GONE);
        // The background and icon show only for an official commentator; INVISIBLE keeps their
        // space in the layout where GONE would drop it. The branches below apply the same rule
        // again.
        bgView.setVisibility(commentEntity.isOfficialCommentator ? View.VISIBLE : View.INVISIBLE);
        iconView.setVisibility(commentEntity.isOfficialCommentator ? View.VISIBLE : View.INVISIBLE);
        // Only a certified personal account (certifiedType 0) with a non-empty certifiedInfo shows
        // the title and sets certifiedJumpUrl; certifiedType 1 gets the company icon and no title.
        if (commentEntity.certifiedModel != null) {
            if (commentEntity.certifiedModel.isCertified) {
                certifiedIconView.setVisibility(View.VISIBLE);
                //0：个人认证，1：企业认证
                if (commentEntity.certifiedModel.certifiedType == 0) {
                    ImageLoader.getInstance().loadResource(context,
                            R.drawable.user_certified_v_icon, certifiedIconView);
                    String certifiedInfo = commentEntity.certifiedModel.certifiedInfo;
                    if (StringUtils.isEmpty(certifiedInfo)) {
                        designationLayout.setVisibility(View.GONE);
                    } else {
                        //按称号宽度限制昵称宽度
                        if (!StringUtils.isEmpty(commentEntity.getCustName())) {
                            // The nickname is narrowed only when it is non-empty; the title is
                            // shown either way.
                            adjustCommentNameLength(certifiedInfo, commentEntity.getCustName());
                        }
                        designationLayout.setVisibility(View.VISIBLE);
                        designationTextView.setText(certifiedInfo);
                        certifiedJumpUrl = commentEntity.certifiedModel.toCertifiedJump;
                    }
                } else if (commentEntity.certifiedModel.certifiedType == 1) {
                    ImageLoader.getInstance().loadResource(context,
                            R.drawable.company_certified_v_icon, certifiedIconView);
                }
            } else {
                certifiedIconView.setVisibility(View.GONE);
                if (commentEntity.isOfficialCommentator) {
                    bgView.setVisibility(View.VISIBLE);
                    iconView.setVisibility(View.VISIBLE);
                } else {
                    bgView.setVisibility(View.INVISIBLE);
                    iconView.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            certifiedIconView.setVisibility(View.GONE);
            if (commentEntity.isOfficialCommentator) {
                bgView.setVisibility(View.VISIBLE);
                iconView.setVisibility(View.VISIBLE);
            } else {
                bgView.setVisibility(View.INVISIBLE);
                iconView.setVisibility(View.INVISIBLE);
            }
        }

        //昵称
        custNameView.setText(commentEntity.getCustName());

        // Runs last because the click tags carry commentTypeModel, custJumpUrl and the adapters
        // set during this bind.
        bindClickEvent();
    }

    /**
     * 设置点击事件
     */
    private void bindClickEvent() {
        // Each view gets an action code as its plain tag and a payload under key
        // Integer.MIN_VALUE, and all share clickListener, which tells them apart by those tags: 8
        // is the title link, 2 the avatar and nickname profile link, 3 praise, 4 the whole row and
        // 5 the comment count.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19514,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!StringUtils.isEmpty(certifiedJumpUrl)) {
            designationLayout.setTag(8);
            designationLayout.setTag(Integer.MIN_VALUE, certifiedJumpUrl);
            designationLayout.setOnClickListener(clickListener);
        }
        //设置头像点击
        avatarView.setTag(R.id.tag_magic_img_carry, 2);
        // The avatar's code 2 is stored under the tag_magic_img_carry key instead of the plain tag
        // the other views use; its payload key is the same Integer.MIN_VALUE.
        avatarView.setTag(Integer.MIN_VALUE, commentEntity.getCustJumpUrl());
        avatarView.setOnClickListener(clickListener);
        //设置昵称点击
        custNameView.setTag(2);
        custNameView.setTag(Integer.MIN_VALUE, commentEntity.getCustJumpUrl());
        custNameView.setOnClickListener(clickListener);
        //设置赞点击
        praiseView.setTag(3);
        // Praise, the whole row and the comment count all carry the full commentTypeModel as
        // payload, not a URL.
        praiseView.setTag(Integer.MIN_VALUE, commentTypeModel);
        praiseView.setOnClickListener(clickListener);

        //设置跳转点评详情
        rootView.setTag(4);
        rootView.setTag(Integer.MIN_VALUE, commentTypeModel);
        rootView.setOnClickListener(clickListener);

        //设置跳转评论
        commentView.setTag(5);
        commentView.setTag(Integer.MIN_VALUE, commentTypeModel);
        commentView.setOnClickListener(clickListener);

        // The image adapters get the same listener; each stays null until some bind has shown
        // images of that kind.
        if (commentImageAdapter != null) {
            commentImageAdapter.setClickListener(clickListener);
        }
        if (continueImageAdapter != null) {
            continueImageAdapter.setClickListener(clickListener);
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        // Only stores the listener; it reaches the views at the next bind, so a listener set after
        // bind does not change views that are already bound.
        clickListener = listener;
    }

    /**
     * Java's default 0 until the constructor computes it; it is read only by
     * adjustCommentNameLength.
     */
    private int availableWidth;

    private void adjustCommentNameLength(String designation, String name) {
        if (PatchProxy.proxy(new Object[]{designation, name}, this,
                patchRedirect, false, 19513,
                new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The title is measured at a 10dp text size, and 31dp + 4dp of margin is added to get its
        // full footprint.
        int designationLength = (int) StringUtils.measureTextWidth(designation, (float) StringUtils.dipToPx(holderContext, 10));
        int marginRight = StringUtils.dipToPx(holderContext, 31) + StringUtils.dipToPx(holderContext, 4);
        int designationTotalLength = designationLength + marginRight;

        // Narrows the nickname only when the title leaves room; otherwise the nickname keeps the
        // WRAP_CONTENT width bind set.
        if (availableWidth > designationTotalLength) {
            int custSignWidth = 0;
            // The badge slot costs 55dp for the identity badge, or 44dp for the commentator mark,
            // which is used only when the badge is not visible.
            if (custSignView.getVisibility() == View.VISIBLE) {
                custSignWidth = StringUtils.dipToPx(holderContext, 55);
            } else if (commentatorMarkView.getVisibility() == View.VISIBLE) {
                custSignWidth = StringUtils.dipToPx(holderContext, 44);
            }

            int labelViewWidth = 0;
            if (labelView.getVisibility() == View.VISIBLE) {
                labelViewWidth = StringUtils.dipToPx(holderContext, 45);
            }


            // e.g. at density 3 with availableWidth 828px, a title measuring 120px plus 105px of
            // margin, a visible identity badge (165px) and no label leaves 828 - 225 - 165 = 438px
            // for the nickname.
            int nameAvailableWidth = availableWidth - designationTotalLength - custSignWidth
                    - labelViewWidth;
            int nameLength = (int) StringUtils.measureTextWidth(name, (float) StringUtils.dipToPx(holderContext, 13));
            // A shorter measured nickname wins, so a name measuring 300px gets 300px, while one
            // measuring 500px is held to the 438px left over.
            int finalNameLength = Math.min(nameAvailableWidth, nameLength);
            RelativeLayout.LayoutParams custNameLayoutParams = (RelativeLayout.LayoutParams) custNameView.getLayoutParams();
            custNameLayoutParams.width = finalNameLength;
            custNameLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            custNameView.setLayoutParams(custNameLayoutParams);
        }
    }


}
