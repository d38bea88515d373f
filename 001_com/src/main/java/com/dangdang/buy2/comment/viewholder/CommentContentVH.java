/*
 * Binds a CommentDetailModel into one comment row: the reviewer header and rating, role and
 * certification marks, the main text with media, an appended section, a date line and a shop
 * reply. onBind casts the model and runs six handlers in a fixed order. Each handler writes text,
 * images, click listeners and visibility onto views looked up once in the constructor.
 * handleMarkData sets the role icons' visibility before handleNameChange reads it to size the
 * name. Every method first offers the call to PatchProxy and skips its body when the result is
 * supported.
 */
package com.dangdang.buy2.comment.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.comment.model.CommentAttributeModel;
import com.dangdang.buy2.comment.model.CommentDetailModel;
import com.dangdang.buy2.comment.view.CommentDetailImageView;
import com.dangdang.buy2.magicproduct.model.CommentTraitModel;
import com.dangdang.buy2.widget.CBRatingBar;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CommentContentVH extends DDCommonVH {
    /**
     * Patch hook that every PatchProxy.proxy call in this class passes; when a call's result
     * reports isSupported, that method's body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ImageView bgView;
    private final CircleImageView avatarView;
    // 当当认证icon
    private final ImageView userCertifiedIcon;
    private final ImageView iconView;
    // 用户昵称
    private final TextView nameText;
    // 标记评论者
    private final ImageView commentatorMark;
    // 员工，编辑等标识
    private final ImageView signIcon;
    // 认证信息
    private final FrameLayout designationLayout;
    private final EasyTextView designationText;
    private final CBRatingBar ratingBar;
    private final TextView scoreText;
    private final ImageView labelImage;
    // 标题
    private final TextView titleText;
    // 内容
    private final TextView contentText;
    private final FrameLayout imageLayout;
    private final View line1;
    private final View line;

    // 追评
    private final TextView addTitleText;
    private final TextView addContentText;
    private final FrameLayout addImageLayout;

    private final TextView dateText;
    private final ImageView shopReplyIcon;
    private final View line2;
    private final TextView shopReplyText;
    /**
     * Width in pixels left for the header row: the screen width minus 84dp, fixed at construction.
     * For example, a 1080px screen at density 3 gives 1080 - 252 = 828. handleNameChange fits the
     * name and the certification tag into this width.
     */
    private final int contentWidth;

    /**
     * Looks up every child view once, so later binds never search the tree; each cast throws
     * ClassCastException if the layout holds a different view type under that id.
     */
    public CommentContentVH(Context context, View itemView) {
        super(context, itemView);
        bgView = (ImageView) itemView.findViewById(R.id.v_bg);
        avatarView = (CircleImageView) itemView.findViewById(R.id.civ_product_comment_head);
        userCertifiedIcon = (ImageView) itemView.findViewById(R.id.img_title_user_certified);
        iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
        nameText = (TextView) itemView.findViewById(R.id.tv_product_comment_cust_name);
        commentatorMark = (ImageView) itemView.findViewById(R.id.iv_mark_commentator);
        signIcon = (ImageView) itemView.findViewById(R.id.iv_comment_cust_sign);
        designationLayout = (FrameLayout) itemView.findViewById(R.id.fl_designation);
        designationText = (EasyTextView) itemView.findViewById(R.id.etv_designation);
        ratingBar = (CBRatingBar) itemView.findViewById(R.id.iv_comment_level);
        scoreText = (TextView) itemView.findViewById(R.id.tv_comment_score);
        labelImage = (ImageView) itemView.findViewById(R.id.iv_product_comment_label);
        titleText = (TextView) itemView.findViewById(R.id.tv_comment_title);
        contentText = (TextView) itemView.findViewById(R.id.tv_comment);
        imageLayout = (FrameLayout) itemView.findViewById(R.id.fl_image);
        line1 = itemView.findViewById(R.id.v_line_1);
        line = itemView.findViewById(R.id.v_line);
        addTitleText = (TextView) itemView.findViewById(R.id.tv_add_comment_title);
        addContentText = (TextView) itemView.findViewById(R.id.tv_add_comment);
        addImageLayout = (FrameLayout) itemView.findViewById(R.id.fl_add_comment_image);
        dateText = (TextView) itemView.findViewById(R.id.tv_comment_date);
        shopReplyIcon = (ImageView) itemView.findViewById(R.id.iv_subo);
        line2 = itemView.findViewById(R.id.v_line_2);
        shopReplyText = (TextView) itemView.findViewById(R.id.tv_shop_reply);

        contentWidth = StringUtils.getScreenWidth(context) - StringUtils.dip2px
                (context, 84);
    }

    @Override
    public void onBind(int position, Object object) {
        // The cast comes before the patch check, so an item that is not a CommentDetailModel
        // throws even when a patch would handle the call.
        CommentDetailModel data = (CommentDetailModel) object;
        if (PatchProxy.proxy(new Object[]{position, data}, this, changeQuickRedirect, false, 11290, new Class[]{int.class, CommentDetailModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each handler rewrites its own group of views from the model, so a reused row picks up
        // the new comment's state on every bind.
        handleHeaderData(data);
        handleMarkData(data);
        handleTraitData(data);
        handleAddTraitData(data);
        handleTimeData(data);
        handleShopData(data);
    }

    private void handleHeaderData(CommentDetailModel data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11292, new Class[]{CommentDetailModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // The avatar is loaded from data.coverUrl and the name comes from data.regionName, falling
        // back to an empty string when StringUtils.isEmpty reports it empty.
        ImageLoader.getInstance().load(context, data.coverUrl, avatarView);
        nameText.setText(StringUtils.isEmpty(data.regionName) ? "" : data.regionName);
        // Progress is 20 times ratio, so ratio 4 gives 80. When brandName starts with "01.", the
        // score is shown in red as twice the ratio, so 4 shows "8分". Otherwise the joined tag
        // names show in gray, and the divider hides along with them when they are empty.
        ratingBar.setProgress(20 * data.ratio);
        if (data.brandName.startsWith("01.")) {
            scoreText.setText((int) (data.ratio * 2) + "分");
            scoreText.setTextColor(Color.parseColor("#FF463C"));
        } else {
            scoreText.setTextColor(Color.parseColor("#A0A0A0"));
            ViewUtils.setTextOrVisibility(scoreText, data.joinTagNames(), View.GONE);
            if (TextUtils.isEmpty(data.joinTagNames())) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
        }
        // hasImage takes precedence: it shows product_comment_wonderful. Failing that, hasAppend
        // shows product_comment_top_wonderful. With neither flag set, the label is hidden.
        if (data.hasImage) {
            ViewUtils.setVisibility(labelImage, View.VISIBLE);
            ImageLoader.getInstance().loadResource(context, R.drawable.product_comment_wonderful, labelImage);
        } else {
            ViewUtils.setVisibility(labelImage, data.hasAppend ? View.VISIBLE : View.GONE);
            if (data.hasAppend) {
                ImageLoader.getInstance().loadResource(context, R.drawable.product_comment_top_wonderful, labelImage);
            }
        }
    }

    /**
     * When deleted is set, the commentator mark replaces the role icon; otherwise
     * handleCommentType picks the icon from commentType. This must run before handleCertifiedInfo,
     * because handleNameChange reserves room based on which of these two icons is visible.
     */
    private void handleMarkData(CommentDetailModel data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11293, new Class[]{CommentDetailModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // 员工，审核编辑图标
        if (data.deleted) {
            commentatorMark.setVisibility(View.VISIBLE);
            signIcon.setVisibility(View.GONE);
        } else {
            commentatorMark.setVisibility(View.GONE);
            handleCommentType(data.commentType);
        }
        // Resets the name to WRAP_CONTENT and hides the designation tag first, undoing any width
        // or tag left from the previous comment in this reused row. Only the personal
        // certification path sets them again.
        RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) nameText.getLayoutParams();
        nameParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        nameText.setLayoutParams(nameParams);
        designationLayout.setVisibility(View.GONE);
        // 当当认证头衔
        if (data.certifiedInfo == null) {
            // Without certification, bgView and iconView follow deleted; on the certified path
            // these two views keep whatever state they already had.
            userCertifiedIcon.setVisibility(View.GONE);
            bgView.setVisibility(data.deleted ? View.VISIBLE : View.GONE);
            iconView.setVisibility(data.deleted ? View.VISIBLE : View.GONE);
        } else if (!data.certifiedInfo.isCertified) {
            userCertifiedIcon.setVisibility(View.GONE);
            bgView.setVisibility(data.deleted ?  View.VISIBLE : View.GONE);
            iconView.setVisibility(data.deleted ?  View.VISIBLE : View.GONE);
        } else {
            userCertifiedIcon.setVisibility(View.VISIBLE);
            handleCertifiedInfo(data);
        }
    }

    /**
     * Type 0 loads the personal badge, shows the designation tag only when its text is not blank,
     * sizes the name around it and wires the tag's click. Type 1 only swaps the badge image. Any
     * other type leaves the badge image as it was and the tag hidden.
     */
    private void handleCertifiedInfo(CommentDetailModel data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11294, new Class[]{CommentDetailModel.class}, Void.TYPE).isSupported) {
            return;
        }
        int certifiedType = data.certifiedInfo.certifiedType;
        if (certifiedType == 0) {
            // 0 当当个人认证
            ImageLoader.getInstance().loadResource(context, R.drawable.user_certified_v_icon, userCertifiedIcon);
            String certifiedInfo = data.certifiedInfo.certifiedInfo;
            designationLayout.setVisibility(StringUtils.isBlank(certifiedInfo) ? View.GONE : View.VISIBLE);
            // handleNameChange reads only certifiedInfo and the icon visibility, so setting the
            // designation text after it does not change the computed width.
            handleNameChange(certifiedInfo, data.regionName);
            designationText.setText(certifiedInfo);
            handleCertifiedJump(data.certifiedInfo.toCertifiedJump);
        } else if (certifiedType == 1) {
            // 1为当当公司认证
            ImageLoader.getInstance().loadResource(context, R.drawable.company_certified_v_icon, userCertifiedIcon);
        }
    }

    private void handleCertifiedJump(String toCertifiedJump) {
        if (PatchProxy.proxy(new Object[]{toCertifiedJump}, this, changeQuickRedirect, false, 11302, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A blank target clears any listener already on designationLayout.
        if (!StringUtils.isBlank(toCertifiedJump)) {
            // Each bind installs a new listener that captures this comment's target, so a reused
            // row never opens the previous comment's link.
            designationLayout.setOnClickListener(v -> onCertifiedClick(toCertifiedJump, v));
        } else {
            designationLayout.setOnClickListener(null);
        }
    }

    /**
     * Caps the name width so the name, role icon and certification tag fit within contentWidth.
     * The method returns early when regionName is empty, and makes no change when the tag alone is
     * as wide as contentWidth or wider. In both cases the name keeps the WRAP_CONTENT width set in
     * handleMarkData.
     */
    private void handleNameChange(String certifiedInfo, String regionName) {
        if (PatchProxy.proxy(new Object[]{certifiedInfo, regionName}, this, changeQuickRedirect, false, 11301, new Class[]{String.class, String.class}, Void.TYPE).isSupported || TextUtils.isEmpty(regionName)) {
            return;
        }
        // 认证信息文字宽度（字号10dp）
        int certifiedHeadMaxWidth = (int) StringUtils.measureTextWidth(certifiedInfo, (float) StringUtils.dip2px(context, 10))
                // 加上31dp和4dp外边距
                + StringUtils.dip2px(context, 31) + StringUtils.dip2px(context, 4);
        // Worked example at density 3 with contentWidth 828: a tag measuring 120px needs 120 + 93
        // + 12 = 225. With signIcon visible, 165 more is reserved, leaving 438. A name measuring
        // 200px wants 200 + 30 = 230, so the width becomes min(438, 230) = 230.
        if (contentWidth > certifiedHeadMaxWidth) {
            int authorWidth = 0;
            // signIcon is checked first and reserves 55dp, commentatorMark reserves 44dp, and with
            // neither visible nothing is reserved. handleMarkData never shows both at once.
            if (signIcon.getVisibility() == View.VISIBLE) {
                authorWidth = StringUtils.dip2px(context, 55);
            } else if (commentatorMark.getVisibility() == View.VISIBLE) {
                authorWidth = StringUtils.dip2px(context, 44);
            }
            // 名称的最大长度
            int nameMaxWidth = Math.min(contentWidth - certifiedHeadMaxWidth - authorWidth,
                    (int) StringUtils.measureTextWidth(regionName, (float) StringUtils.dip2px
                            (context, 13)) + StringUtils.dip2px(context, 10));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nameText.getLayoutParams();
            layoutParams.width = nameMaxWidth;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            nameText.setLayoutParams(layoutParams);
        }
    }

    /**
     * Maps commentType values 1 to 6 onto their ic_comment_tag_ drawables and shows the icon; any
     * other value, including 0, hides it.
     */
    private void handleCommentType(int type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 11295, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        if (type == 1) {
            signIcon.setImageResource(R.drawable.ic_comment_tag_author);
            signIcon.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            signIcon.setImageResource(R.drawable.ic_comment_tag_reviewer);
            signIcon.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            signIcon.setImageResource(R.drawable.ic_comment_tag_editor);
            signIcon.setVisibility(View.VISIBLE);
        } else if (type == 4) {
            signIcon.setImageResource(R.drawable.ic_comment_tag_dangdang);
            signIcon.setVisibility(View.VISIBLE);
        } else if (type == 5) {
            signIcon.setImageResource(R.drawable.ic_comment_tag_publisher);
            signIcon.setVisibility(View.VISIBLE);
        } else if (type == 6) {
            signIcon.setImageResource(R.drawable.ic_comment_tag_translator);
            signIcon.setVisibility(View.VISIBLE);
        } else {
            signIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Shows data.userNick as the title, or hides the title when it is empty, then fills
     * contentText from traits or attributes and rebuilds the media block.
     */
    private void handleTraitData(CommentDetailModel data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11296, new Class[]{CommentDetailModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // 标题名
        if (TextUtils.isEmpty(data.userNick)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            ViewUtils.setTextOrVisibility(titleText, data.userNick, View.GONE);
        }
        // 评论的内容
        List<CommentTraitModel> traitList = data.traitList;
        // A non-empty traitList wins over attributeList. When both are empty, contentText is
        // cleared.
        if (ListUtils.isEmpty(traitList)) {
            if (!ListUtils.isEmpty(data.attributeList)) {
                contentText.setText(joinLabels(data.attributeList));
            } else {
                contentText.setText("");
            }
        } else {
            contentText.setText(buildTraitText(traitList));
        }
        // Copies the shown text back into the model as a plain String, which drops the color
        // spans; the same model is then passed to CommentDetailImageView.
        data.extraText = contentText.getText().toString();
        // 评论图片
        imageLayout.setVisibility((ListUtils.isEmpty(data.videoList) && ListUtils.isEmpty(data.imageList)) ? View.GONE : View.VISIBLE);
        // Old children are removed on every bind so a reused row does not stack media views; a new
        // CommentDetailImageView is added only when videoList or imageList has entries.
        imageLayout.removeAllViews();
        if (!ListUtils.isEmpty(data.videoList) || !ListUtils.isEmpty(data.imageList)) {
            imageLayout.addView(new CommentDetailImageView(context, data.videoList, data.imageList, data));
        }
    }

    /**
     * The appended section shows when extraTraits or summaryAttributes has entries. Its title
     * comes from data.userAvatar, and its text prefers extraTraits over summaryAttributes, the
     * same precedence handleTraitData gives traits over attributes.
     */
    private void handleAddTraitData(CommentDetailModel data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11299, new Class[]{CommentDetailModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (ListUtils.isEmpty(data.extraTraits) && ListUtils.isEmpty(data.summaryAttributes)) {
            line1.setVisibility(View.GONE);
            ViewUtils.setVisibility(addTitleText, View.GONE);
            ViewUtils.setVisibility(addContentText, View.GONE);
            ViewUtils.setVisibility(addImageLayout, View.GONE);
        } else {
            line1.setVisibility(View.VISIBLE);
            ViewUtils.setVisibility(addTitleText, View.VISIBLE);
            ViewUtils.setVisibility(addContentText, View.VISIBLE);
            addTitleText.setText(data.userAvatar);
            if (!ListUtils.isEmpty(data.extraTraits)) {
                addContentText.setText(buildTraitText(data.extraTraits));
            } else {
                addContentText.setText(joinLabels(data.summaryAttributes));
            }
            // This is only checked when the appended section shows. Otherwise addImageLayout
            // is hidden.
            addImageLayout.removeAllViews();
            // Either extraImages or extraVideos having entries is enough to add a media view; the
            // constructor takes videos first, then images.
            if (ListUtils.isEmpty(data.extraImages) && ListUtils.isEmpty(data.extraVideos)) {
                ViewUtils.setVisibility(addImageLayout, View.GONE);
            } else {
                ViewUtils.setVisibility(addImageLayout, View.VISIBLE);
                CommentDetailImageView view = new CommentDetailImageView(context, data.extraVideos, data.extraImages, data);
                addImageLayout.addView(view);
            }
        }
    }

    /**
     * 标签名
     */
    private String joinLabels(List<CommentAttributeModel> list) {
        // A patched version returns its own string through result.result; otherwise the loop below
        // builds it.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 11297, new Class[]{List.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Joins the attributeName values with newlines. An entry gets no trailing newline when
        // indexOf finds it at the last index, so [a, b] gives "a\nb", and an empty list gives "".
        StringBuilder sb = new StringBuilder();
        for (CommentAttributeModel attribute : list) {
            if (list.indexOf(attribute) == list.size() - 1) {
                sb.append(attribute.attributeName);
            } else {
                sb.append(attribute.attributeName).append("\n");
            }
        }
        return sb.toString();

    }

    /**
     * 内容
     */
    private SpannableStringBuilder buildTraitText(List<CommentTraitModel> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 11298, new Class[]{List.class}, SpannableStringBuilder.class);
        if (result.isSupported) {
            return (SpannableStringBuilder) result.result;
        }
        // Each trait adds its title plus "：" in gray #828282, then its content in dark #141414,
        // followed by a newline unless indexOf finds the trait at the last index. Empty parts are
        // skipped: traits (A, x) and (empty, y) give "A：x\ny", with only "A：" gray. A trait with a
        // title but no content adds no newline, so the next part continues on the same line.
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        for (CommentTraitModel commentTraitModel : list) {
            if (!TextUtils.isEmpty(commentTraitModel.title)) {
                int start = builder.length();
                builder.append(commentTraitModel.title).append("：");
                // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at a span's start joins that span,
                // while text inserted at its end does not.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#828282")), start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(commentTraitModel.content)) {
                int start = builder.length();
                if (list.indexOf(commentTraitModel) == list.size() - 1) {
                    builder.append(commentTraitModel.content);
                } else {
                    builder.append(commentTraitModel.content).append("\n");
                }
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#141414")), start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    private void handleTimeData(CommentDetailModel data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11300, new Class[]{CommentDetailModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // The date line shows data.userNick, the same field used for the title, and is cleared
        // when that field is empty.
        dateText.setText(StringUtils.isEmpty(data.userNick) ? "" : data.userNick);
    }

    private void handleShopData(CommentDetailModel data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11291, new Class[]{CommentDetailModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // The shop reply icon, divider and text appear only when skuCode is non-empty, and then
        // the text shows skuCode after the "商家回复：" prefix.
        if (TextUtils.isEmpty(data.skuCode)) {
            shopReplyIcon.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            shopReplyText.setVisibility(View.GONE);
        } else {
            shopReplyIcon.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            shopReplyText.setVisibility(View.VISIBLE);
            shopReplyText.setText("商家回复：" + data.skuCode);
        }
    }

    /**
     * Resolves the certification target through UrlDispatcher and executes the resulting action.
     * trackViewOnClick runs on both the patched path and the normal path, so the analytics SDK
     * records the click either way.
     */
    @SensorsDataInstrumented
    private void onCertifiedClick(String info, View view) {
        if (PatchProxy.proxy(new Object[]{info, view}, this, changeQuickRedirect, false, 11303, new Class[]{String.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        UrlDispatcher.getInstance().resolveAction(context, info).execute();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
