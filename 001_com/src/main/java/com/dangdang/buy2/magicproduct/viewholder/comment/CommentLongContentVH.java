/*
 * Binds one comment row of the product comment section: avatar, title, score and stars, text,
 * date, reply and like counts, a long-comment link, highlight badges, and the author's identity
 * and certification marks. The constructor looks up every view and computes maxContentWidth once
 * from the screen width. bind fills the views from the model's comment entity and tags the
 * clickable views so the listener stored by setClickListener can tell them apart. setClickListener
 * must run before bind, because bind attaches the listener held at that moment. The row also posts
 * a ContentLayoutRunnable to the content text and keeps a ContentHandler, both given this holder.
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

import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.ProductCommentTypeModel;
import com.dangdang.buy2.magicproduct.model.ProductLoneCommentEntity;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.CustomRatingBar;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.model.ProductCommentLabel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommentLongContentVH extends ComponentVH implements ClickListenerBinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * mContext
     */
    private Context itemContext;

    /**
     * 条目根布局
     */
    private View contentView;

    /**
     * 用户头像
     */
    private CircleImageView avatarImage;

    /**
     * 评价标题
     */
    private TextView titleText;

    /**
     * 认证标识
     */
    private ImageView identityImage;

    /**
     * 评论分数
     */
    private TextView scoreText;

    /**
     * 评论星级图片
     */
    private CustomRatingBar ratingBar;

    /**
     * 评论内容
     */
    TextView contentText;

    /**
     * 评论标签内容
     */
    private ImageView labelImage;

    /**
     * 用户名字
     */
    private TextView custNameText;

    /**
     * 查看全部
     */
    TextView allCommentText;

    /**
     * 评论时间
     */
    private TextView createDateText;

    /**
     * allCommentView
     */
    View allCommentView;

    /**
     * 点赞
     */
    private EasyTextView praiseView;

    /**
     * 评论模块
     */
    private EasyTextView commentView;

    /**
     * 长评模块
     */
    private EasyTextView longCommentCountView;

    /**
     * 结束线
     */
    private View endLineView;

    /**
     * 官方评论填底
     */
    private ImageView officialBgImage;

    /**
     * 官方评论icon
     */
    private ImageView officialIconImage;

    /**
     * 评论专家图标
     */
    private ImageView commentatorMarkImage;

    /**
     * 认证标识图片加载配置
     */
    private RequestBuilder imageOptions;

    public CommentLongContentVH(Context itemContext, View view) {
        super(itemContext, view);
        this.contentView = view;
        this.itemContext = itemContext;

        avatarImage = (CircleImageView) view.findViewById(R.id.civ_product_comment_head);
        titleText = (TextView) view.findViewById(R.id.tv_comment_long_title);
        identityImage = (ImageView) view.findViewById(R.id.iv_comment_cust_sign);
        scoreText = (TextView) view.findViewById(R.id.tv_comment_score);
        ratingBar = (CustomRatingBar) view.findViewById(R.id.iv_comment_level);
        contentText = (TextView) view.findViewById(R.id.tv_product_comment_content);
        labelImage = (ImageView) view.findViewById(R.id.iv_product_comment_label);
        custNameText = (TextView) view.findViewById(R.id.tv_product_comment_cust_name);
        allCommentText = (TextView) view.findViewById(R.id.tv_all_comment);
        createDateText = (TextView) view.findViewById(R.id.tv_create_date);
        allCommentView = view.findViewById(R.id.v_all_comment);
        praiseView = (EasyTextView) view.findViewById(R.id.etv_praise);
        commentView = (EasyTextView) view.findViewById(R.id.etv_comment);
        longCommentCountView = (EasyTextView) view.findViewById(R.id.tv_lone_comment_num);
        endLineView = view.findViewById(R.id.v_product_comment_end_line);
        officialBgImage = (ImageView) view.findViewById(R.id.v_bg);
        officialIconImage = (ImageView) view.findViewById(R.id.iv_icon);
        commentatorMarkImage = (ImageView) view.findViewById(R.id.iv_mark_commentator);
        // A transparent placeholder and fallback keep the identity icon area blank while its image
        // loads and when the fallback applies.
        imageOptions = new RequestBuilder().setFallback(R.drawable.transparent).setPlaceholderRes(R.drawable.transparent);
        certifiedImage = (ImageView) view.findViewById(R.id.img_title_user_certified);
        designationLayout = view.findViewById(R.id.fl_designation);
        designationText = (EasyTextView) view.findViewById(R.id.etv_designation);

        // Must come after itemContext is assigned, since the width is read through it.
        calculateContentMaxWidth();


    }

    /**
     * commentEntity
     */
    private ProductLoneCommentEntity commentEntity;
    /**
     * ProductCommentTypeModel
     */
    private ProductCommentTypeModel commentModel;

    /**
     * 认证标示
     */
    private ImageView certifiedImage;

    /**
     * 职称布局
     */
    private View designationLayout;
    /**
     * 职称
     */

    private EasyTextView designationText;

    /**
     * certifiedJumpUrl
     */
    private String certifiedJumpUrl;

    /**
     * 名字最大宽度
     */
    private int maxContentWidth;

    /**
     * 主要是显示左侧头像和右侧内容占位
     */
    private void calculateContentMaxWidth() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19490, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example in dp: a 360 dp wide screen leaves 360 - 38 - 38 - 8 = 276 dp. The result is
        // computed only here, so it reflects the screen width when the holder was created.
        int left = StringUtils.dip2px(itemContext, 38);
        int right = StringUtils.dip2px(itemContext, 38);
        int bet = StringUtils.dip2px(itemContext, 8);
        maxContentWidth = StringUtils.getScreenWidth(itemContext) - left - right - bet;
    }

    /**
     * 填充数据
     *
     * @param position position
     * @param o        Object
     */
    @Override
    public final void bind(int position, Object o) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), o}, this, changeQuickRedirect, false, 19491, new Class[]{Integer.TYPE, ProductCommentTypeModel.class}, Void.TYPE).isSupported) {
            return;
        }

        ProductCommentTypeModel model = (ProductCommentTypeModel) o;
        // A null model or missing entity returns early, leaving the row showing the previous
        // bind's data.
        if (model == null || model.getProductLoneCommentEntity() == null) {
            return;
        }

        this.commentModel = model;
        this.commentEntity = model.getProductLoneCommentEntity();

        //用户反馈部分
        ImageLoader.getInstance().load(context, commentEntity.getCustLogo(), avatarImage);
        titleText.setText(commentEntity.getTitle());

        String v = commentEntity.getScore();
        // The score string is on a five-point scale and is shown doubled as an integer: "4.5"
        // gives 9分. The cast truncates, so "4.3" gives 8.6 and then 8分. The stars take the
        // undoubled value. The string must parse as a float.
        int val = (int) (Float.parseFloat(v) * 2);
        String score = val + "分";
        scoreText.setText(score);
        ratingBar.setRating(Float.parseFloat(commentEntity.getScore()));
        contentText.setText(commentEntity.getContent());
        createDateText.setText(commentEntity.getCreationDate());


        // An empty count or exactly "0" shows the word 评论 instead; any other string is shown as
        // is, unformatted.
        if (!TextUtils.isEmpty(commentEntity.getTotalReplyNum()) && !commentEntity.getTotalReplyNum().equals("0")) {
            commentView.setContentText((CharSequence) commentEntity.getTotalReplyNum());
        } else {
            commentView.setContentText((CharSequence) "评论");
        }

        // Likes follow the same rule, falling back to the word 赞.
        if (!TextUtils.isEmpty(commentEntity.getTotalHelpfulNum()) && !commentEntity.getTotalHelpfulNum().equals("0")) {
            praiseView.setContentText((CharSequence) commentEntity.getTotalHelpfulNum());
        } else {
            praiseView.setContentText((CharSequence) "赞");
        }

        // A helpful status of "1" colors both icon and text #FF463C; every other value uses
        // #878787.
        int color = commentEntity.getUserHelpfulStatus().equals("1") ? Color.parseColor("#FF463C") : Color.parseColor("#878787");
        praiseView.setIconColor(color);
        praiseView.setContentTextColor(color);

        // An empty long-comment count hides both the end line and the link. A count of "12" shows
        // 查看更多12条长评 followed by the arrow glyph from the string resource.
        endLineView.setVisibility(TextUtils.isEmpty(commentEntity.getLongCommentCount()) ? View.GONE : View.VISIBLE);
        longCommentCountView.setVisibility(TextUtils.isEmpty(commentEntity.getLongCommentCount()) ? View.GONE : View.VISIBLE);
        longCommentCountView.setText(TextUtils.isEmpty(commentEntity.getLongCommentCount()) ? "" : "查看更多" + commentEntity.getLongCommentCount() + "条长评" + itemContext.getResources().getString(R.string.icon_font_arrow_20_right));
        // The wonderful badge wins when both flags are "1"; the top badge shows only when
        // isWonderful is not "1".
        if (commentEntity.getIsWonderful().equals("1")) {
            ViewUtils.setVisibility(labelImage, View.VISIBLE);
            ImageLoader.getInstance().loadResource(context, R.drawable.product_long_comment_wonderful, labelImage);
        } else if (commentEntity.getIsTop().equals("1")) {
            ViewUtils.setVisibility(labelImage, View.VISIBLE);
            ImageLoader.getInstance().loadResource(context, R.drawable.product_comment_top_wonderful, labelImage);
        } else {
            ViewUtils.setVisibility(labelImage, View.GONE);
        }

        // post defers ContentLayoutRunnable to a later pass of the main thread, after this bind
        // has returned and set the new content.
        contentText.post(new ContentLayoutRunnable(this));

        // These visibilities must be settled here, before the certification block, which reads
        // them to decide how much width to reserve beside the name. Official commentators get the
        // mark and never the identity icon; others show the icon only when its URL is non-empty.
        if (commentEntity.isOfficialCommentator) {
            commentatorMarkImage.setVisibility(View.VISIBLE);
            ViewUtils.hide(identityImage);
        } else {
            commentatorMarkImage.setVisibility(View.GONE);
            if (TextUtils.isEmpty(commentEntity.getCustomerIdentityUrl())) {
                ViewUtils.hide(identityImage);
            } else {
                ViewUtils.show(identityImage);
                ImageLoader.getInstance().loadWithOptionsAndListener(context, commentEntity.getCustomerIdentityUrl(), identityImage, imageOptions, null);
            }
        }

        //用户认证
        CertifiedInfoModel model2 = commentEntity.certifiedModel;
        // Resetting first means a recycled row starts with no jump URL, hidden certification and
        // designation views, and a wrap-content name width; later branches only turn things on.
        certifiedJumpUrl = null;
        certifiedImage.setVisibility(View.GONE);
        designationLayout.setVisibility(View.GONE);
        RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) custNameText.getLayoutParams();
        nameParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        custNameText.setLayoutParams(nameParams);

        // Four outcomes follow: certified type 0, certified type 1, not certified, and no
        // certification model. The official background and icon are set on each path.
        if (model2 != null) {
            if (model2.isCertified) {
                certifiedImage.setVisibility(View.VISIBLE);
                officialBgImage.setVisibility(commentEntity.isOfficialCommentator ? View.VISIBLE : View.GONE);
                officialIconImage.setVisibility(commentEntity.isOfficialCommentator ? View.VISIBLE : View.GONE);
                // Type 0 shows the personal icon and may show a designation. Type 1 only swaps the
                // icon, so the designation layout stays hidden.
                if (model2.certifiedType == 0) {
                    ImageLoader.getInstance().loadResource(itemContext, R.drawable.user_certified_v_icon, certifiedImage);
                    String certifiedInfo = model2.certifiedInfo;

                    if (!StringUtils.isEmpty(certifiedInfo)) {

                        if (commentEntity != null && !StringUtils.isEmpty(commentEntity.getCustName())) {
                            String custName = commentEntity.getCustName();
                            // Unless the patch hook handles this step, the name width is capped so
                            // the name, the designation and any trailing mark fit within
                            // maxContentWidth.
                            if (!PatchProxy.proxy(new Object[]{certifiedInfo, custName}, this, changeQuickRedirect, false, 19492, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                                // 职称占用宽度=文字宽度+间距+边距
                                int titleLength = (int) StringUtils.getTextWidth(certifiedInfo, StringUtils.dip2px(itemContext, 10)) + StringUtils.dip2px(itemContext, 31) + StringUtils.dip2px(itemContext, 4);

                                // When the designation does not fit, the name keeps the
                                // wrap-content width set before the certification block.
                                if (maxContentWidth > titleLength) {
                                    int lastWidth = 0;
                                    if (identityImage.getVisibility() == View.VISIBLE) {
                                        // icon和边距宽度
                                        lastWidth = StringUtils.dip2px(itemContext, 55);
                                    } else if (commentatorMarkImage.getVisibility() == View.VISIBLE) {
                                        lastWidth = StringUtils.dip2px(itemContext, 44);
                                    }
                                    // 计算昵称最大占用宽度
                                    int nameMaxWidth = maxContentWidth - titleLength - lastWidth;
                                    // 计算昵称占用宽度
                                    int nameLength = (int) StringUtils.getTextWidth(custName, StringUtils.dip2px(itemContext, 13));
                                    // Taking the minimum keeps a short name at its measured width
                                    // instead of stretching it to the whole free space.
                                    nameMaxWidth = Math.min(nameMaxWidth, nameLength);
                                    // 获取昵称控件的布局
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) custNameText.getLayoutParams();
                                    // 设置昵称控件的布局参数
                                    layoutParams.width = nameMaxWidth;
                                    // -2 is RelativeLayout.LayoutParams.WRAP_CONTENT, so only the
                                    // width is fixed.
                                    layoutParams.height = -2;
                                    // 应用昵称控件的布局参数
                                    custNameText.setLayoutParams(layoutParams);
                                }
                            }
                        }

                        // certifiedJumpUrl is cleared before the certification block and assigned
                        // here. The click wiring below uses this bind's value.
                        certifiedJumpUrl = model2.toCertifiedJump;
                        // The designation shows whenever certifiedInfo is non-empty, even if
                        // toCertifiedJump is empty; in that case no listener is attached below.
                        designationLayout.setVisibility(View.VISIBLE);
                        designationText.setText(certifiedInfo);
                    } else {
                        designationLayout.setVisibility(View.GONE);
                    }
                } else if (model2.certifiedType == 1) {
                    ImageLoader.getInstance().loadResource(itemContext, R.drawable.company_certified_v_icon, certifiedImage);
                }
            } else {
                certifiedImage.setVisibility(View.GONE);
                // The official background and icon follow the official-commentator flag on every
                // path.
                if (commentEntity.isOfficialCommentator) {
                    officialBgImage.setVisibility(View.VISIBLE);
                    officialIconImage.setVisibility(View.VISIBLE);
                } else {
                    officialBgImage.setVisibility(View.GONE);
                    officialIconImage.setVisibility(View.GONE);
                }
            }
        } else if (commentEntity.isOfficialCommentator) {
            officialBgImage.setVisibility(View.VISIBLE);
            officialIconImage.setVisibility(View.VISIBLE);
        } else {
            officialBgImage.setVisibility(View.GONE);
            officialIconImage.setVisibility(View.GONE);
        }

        // The name is set after its width, so the cap computed above applies to this text.
        custNameText.setText(commentEntity.getCustName());

        //设置点击事件
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19493, new Class[0], Void.TYPE).isSupported) {
            // Only a non-empty certification URL gets a designation listener, with the URL as its
            // payload.
            if (!StringUtils.isEmpty(certifiedJumpUrl)) {
                designationLayout.setTag(Integer.MIN_VALUE, certifiedJumpUrl);
                designationLayout.setOnClickListener(clickListener);
            }

            // The avatar carries its kind (2) under R.id.tag_magic_img_carry, the key
            // CommentBannerVH uses with 1, while the name carries the same 2 as its plain tag.
            // Both carry the customer URL.
            avatarImage.setTag(R.id.tag_magic_img_carry, Integer.valueOf(2));
            avatarImage.setTag(Integer.MIN_VALUE, commentEntity.getCustJumpUrl());
            avatarImage.setOnClickListener(clickListener);

            custNameText.setTag(Integer.valueOf(2));
            custNameText.setTag(Integer.MIN_VALUE, commentEntity.getCustJumpUrl());
            custNameText.setOnClickListener(clickListener);

            // Plain tags 3, 4 and 5 mark the like button, the whole row and the reply button, and
            // each carries the full comment model rather than a URL.
            praiseView.setTag(Integer.valueOf(3));
            praiseView.setTag(Integer.MIN_VALUE, commentModel);
            praiseView.setOnClickListener(clickListener);

            contentView.setTag(Integer.valueOf(4));
            contentView.setTag(Integer.MIN_VALUE, commentModel);
            contentView.setOnClickListener(clickListener);

            commentView.setTag(Integer.valueOf(5));
            commentView.setTag(Integer.MIN_VALUE, commentModel);
            commentView.setOnClickListener(clickListener);

            longCommentCountView.setTag(Integer.valueOf(6));
            // A new label with filter_type "6", label_id "0" and name 长评 is built on each bind. It
            // matches the tag 6 and ProductCommentLabel pair that CommentLabelVH puts on a tapped
            // label view. An extra false is stored under Integer.MAX_VALUE.
            ProductCommentLabel longCommentLabel = new ProductCommentLabel();
            longCommentLabel.filter_type = "6";
            longCommentLabel.label_id = "0";
            longCommentLabel.name = "长评";
            longCommentCountView.setTag(Integer.MIN_VALUE, longCommentLabel);
            longCommentCountView.setTag(Integer.MAX_VALUE, false);
            // Unlike the other views, this link gets its own LongCommentClickListener built with
            // this holder, not the shared clickListener.
            longCommentCountView.setOnClickListener(new LongCommentClickListener(this));
        }
    }

    /**
     * Created once per holder and given this holder, so it is shared by every bind of the row.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new ContentHandler(this);

    /**
     * 点击事件
     */
    View.OnClickListener clickListener;

    /**
     * 设置外部传入的点击监听
     *
     * @param clickListener 点击监听器
     */
    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
