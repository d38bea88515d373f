/*
 * Binds one comment record onto a detail-style list row: the reviewer avatar and name, the score,
 * badge icons, the title, attribute lists, an optional product card and the certification strip.
 * The constructor looks up every view once, works out from the screen width how much horizontal
 * space the certification row has, and attaches the click and expand listeners. bind then runs for
 * each item and calls bindProduct, bindContent, bindUserTag and bindUserName. That order matters,
 * because bindUserName measures against the badge visibility set just before it. The user name
 * width is restored to its layout default on each pass, since the row is reused for other items.
 */
package com.dangdang.buy2.comment.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.comment.model.CommentItemModel;
import com.dangdang.buy2.comment.view.CommentBottomView;
import com.dangdang.buy2.comment.view.CommentExpandableView;
import com.dangdang.buy2.widget.CustomRatingBar;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CommentDetailsVH extends BaseCommentVH {
    /**
     * Shared hook checked by the PatchProxy call at the top of bind and of each helper method;
     * when the proxy reports the call as supported, the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private TextView typeNameView;
    private View tagLayout;
    private ImageView userIcon;
    private TextView userName;
    private CustomRatingBar ratingBar;
    private TextView scoreText;
    private ImageView wonderfulIcon;
    private TextView titleText;
    private ImageView userTagIcon;
    private TextView appendTitleText;
    private CommentExpandableView contentView;
    private TextView bossReplyText;
    private View productLayout;
    private ImageView productImage;
    private TextView productNameText;
    private TextView authorNameText;
    private EasyTextView productPriceText;
    private EasyTextView ebookPriceText;
    private View addCartView;
    private CommentExpandableView expandableView;
    private CommentBottomView bottomView;
    private ImageView commentatorMarkIcon;

    private View designationLayout;
    private EasyTextView designationText;
    private ImageView certifiedIcon;

    private ImageView vBackground, iconView;

    /**
     * Pixel width left for the certification row: screen width minus 42dp of outer margin and 13dp
     * of padding on each side. It is computed once in initAvailableWidth and read only by
     * bindUserName.
     */
    private int availableWidth;
    /**
     * Width from the layout file, captured before any bind changes it, so that bind can restore it
     * when the row is reused.
     */
    private int userNameDefaultWidth;
    private Context context;
    /**
     * Item passed to the latest bind; it is assigned first, so the certification block in bind
     * reads the same item as the rest of the method.
     */
    CommentItemModel commentItem;

    public CommentDetailsVH(Context context, View itemView) {
        super(context, itemView);
        this.context = context;
        typeNameView = (TextView) itemView.findViewById(R.id.type_name_tv);
        tagLayout = itemView.findViewById(R.id.item_tag_layout);
        userIcon = (ImageView) itemView.findViewById(R.id.user_icon_iv);
        userName = (TextView) itemView.findViewById(R.id.user_name_tv);
        userNameDefaultWidth = userName.getLayoutParams().width;
        certifiedIcon = (ImageView) itemView.findViewById(R.id.img_title_user_certified);
        designationLayout = itemView.findViewById(R.id.fl_designation);
        designationText = (EasyTextView) itemView.findViewById(R.id.etv_designation);
        ratingBar = (CustomRatingBar) itemView.findViewById(R.id.score_rb);
        scoreText = (TextView) itemView.findViewById(R.id.score_tv);
        wonderfulIcon = (ImageView) itemView.findViewById(R.id.wonderful_comment_iv);
        titleText = (TextView) itemView.findViewById(R.id.title_tv);
        userTagIcon = (ImageView) itemView.findViewById(R.id.user_tag_iv);
        appendTitleText = (TextView) itemView.findViewById(R.id.comment_append_title);
        contentView = (CommentExpandableView) itemView.findViewById(R.id.comment_expand_content_view);
        bossReplyText = (TextView) itemView.findViewById(R.id.boss_reply_tv);
        productLayout = itemView.findViewById(R.id.product_layout);
        productImage = (ImageView) itemView.findViewById(R.id.product_img_iv);
        productNameText = (TextView) itemView.findViewById(R.id.product_name_iv);
        authorNameText = (TextView) itemView.findViewById(R.id.author_name_tv);
        productPriceText = (EasyTextView) itemView.findViewById(R.id.product_price_tv);
        ebookPriceText = (EasyTextView) itemView.findViewById(R.id.e_book_price_tv);
        addCartView = itemView.findViewById(R.id.add_cart_iv);
        expandableView = (CommentExpandableView) itemView.findViewById(R.id.comment_expandable_view);
        bottomView = (CommentBottomView) itemView.findViewById(R.id.bottom_view);
        vBackground = (ImageView) itemView.findViewById(R.id.v_bg);
        iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
        commentatorMarkIcon = (ImageView) itemView.findViewById(R.id.iv_mark_commentator);

        // The tag drawable goes on the left of the type label at its intrinsic size; it is set
        // once here because it does not depend on the item.
        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_comment_tag);
        typeNameView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        // Uses the screen width at construction time; later binds do not recompute it.
        initAvailableWidth();

        // Listeners are created once per holder and are given this holder, not an item; rebinding
        // does not replace them.
        userIcon.setOnClickListener(new CommentDetailsProductClickListener(this));
        userName.setOnClickListener(new CommentDetailsShopClickListener(this));
        productLayout.setOnClickListener(new CommentDetailsItemClickListener(this));
        expandableView.setExpandListener(new CommentDetailsExpandListener(this));
        contentView.setExpandListener(new CommentDetailsCollapseListener(this));
    }

    @Override
    public final void bind(CommentItemModel item) {
        if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 11305, new Class[]{CommentItemModel.class}, Void.TYPE).isSupported) {
            return;
        }
        commentItem = item;

        // A missing name becomes an empty string, so a reused row does not keep the previous
        // item's text.
        typeNameView.setText(StringUtils.isEmpty(item.name) ? "" : item.name);
        // The tag layout is shown only for type 1.
        tagLayout.setVisibility(item.type == 1 ? View.VISIBLE : View.GONE);

        ImageLoader.getInstance().load(getContext(), item.note, userIcon);
        ratingBar.setScore(item.weight);
        // The weight is doubled before formatting, so a weight of 4 becomes 8, followed by the 分
        // suffix.
        scoreText.setText(StringUtils.formatNumber(item.weight * 2) + "分");
        // The score text shows for display type one, or when link starts with "01". Otherwise it
        // is INVISIBLE, which keeps its space in the row.
        if (item.isDisplayTypeOne()) {
            scoreText.setVisibility(View.VISIBLE);
        } else if (!StringUtils.isEmpty(item.link) && item.link.startsWith("01")) {
            scoreText.setVisibility(View.VISIBLE);
        } else {
            scoreText.setVisibility(View.INVISIBLE);
        }

        // liked takes precedence over topped; when both are false the icon is removed from the
        // layout.
        if (item.liked) {
            wonderfulIcon.setImageResource(R.drawable.ic_comment_detail_top);
            wonderfulIcon.setVisibility(View.VISIBLE);
        } else if (item.topped) {
            wonderfulIcon.setImageResource(R.drawable.ic_comment_detail_wonderful);
            wonderfulIcon.setVisibility(View.VISIBLE);
        } else {
            wonderfulIcon.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.detailTitle)) {
            titleText.setText(item.detailTitle);
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.GONE);
        }

        expandableView.setData(item.itemAttributes, item.pinned);

        // The isTypeZero result decides whether the product card may show; bindProduct hides the
        // card when it is false.
        boolean isGuide = item.isTypeZero();
        bindProduct(item.itemProduct, isGuide);
        bindContent(item);

        bottomView.bindComment(item);

        // favorite and the user tag exclude each other: a favorite item shows the commentator mark
        // and hides the tag, and otherwise count selects the tag. bindUserName later measures
        // against whichever of the two is visible, so this block must run before it.
        if (item.favorite) {
            commentatorMarkIcon.setVisibility(View.VISIBLE);
            userTagIcon.setVisibility(View.GONE);
        } else {
            commentatorMarkIcon.setVisibility(View.GONE);
            bindUserTag(item.count);
        }

        // Restores the default name width before the certification logic runs. bindUserName only
        // narrows the width when space allows, so without this reset a width from an earlier item
        // would persist.
        LinearLayout.LayoutParams nameParams = (LinearLayout.LayoutParams) userName.getLayoutParams();
        nameParams.width = userNameDefaultWidth;
        userName.setLayoutParams(nameParams);
        if (commentItem.itemCertifiedInfo != null) {
            if (commentItem.itemCertifiedInfo.isCertified) {
                certifiedIcon.setVisibility(View.VISIBLE);
                // Personal certification: the designation row shows certifiedInfo and gets a jump
                // target. The name is resized only when both certifiedInfo and remark are
                // non-blank.
                if (commentItem.itemCertifiedInfo.certifiedType == 0) {    //个人认证
                    ImageLoader.getInstance().loadResource(getContext(), R.drawable.user_certified_v_icon, certifiedIcon);
                    String certifiedInfo = commentItem.itemCertifiedInfo.certifiedInfo;
                    if (!StringUtils.isBlank(certifiedInfo)) {
                        if (!StringUtils.isBlank(item.remark)) {
                            bindUserName(certifiedInfo, item.remark);
                        }
                        designationLayout.setVisibility(View.VISIBLE);
                        designationText.setText(certifiedInfo);
                        bindCertifiedJump(commentItem.itemCertifiedInfo.toCertifiedJump);
                    } else {
                        designationLayout.setVisibility(View.GONE);
                    }
                } else if (commentItem.itemCertifiedInfo.certifiedType == 1) {//企业认证
                    ImageLoader.getInstance().loadResource(getContext(), R.drawable.company_certified_v_icon, certifiedIcon);
                    designationLayout.setVisibility(View.GONE);
                }
            } else {//未认证处理
                certifiedIcon.setVisibility(View.GONE);
                designationLayout.setVisibility(View.GONE);
                if (item.favorite) {
                    vBackground.setVisibility(View.VISIBLE);
                    iconView.setVisibility(View.VISIBLE);
                } else {
                    vBackground.setVisibility(View.GONE);
                    iconView.setVisibility(View.GONE);
                }
            }
        } else {//无认证信息处理
            certifiedIcon.setVisibility(View.GONE);
            designationLayout.setVisibility(View.GONE);
            if (item.favorite) {
                vBackground.setVisibility(View.VISIBLE);
                iconView.setVisibility(View.VISIBLE);
            } else {
                vBackground.setVisibility(View.GONE);
                iconView.setVisibility(View.GONE);
            }
        }
        // The name text is set last, after bindUserName has sized the view from remark.
        userName.setText(TextUtils.isEmpty(item.remark) ? "" : item.remark);
    }

    private void bindCertifiedJump(final String url) {
        // Sets or clears the click handler on the designation row. A blank URL removes any
        // listener left from a previously bound item, so the row stops reacting to taps.
        if (PatchProxy.proxy(new Object[]{url}, this, patchRedirect, false, 11307, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (StringUtils.isBlank(url)) {
            designationLayout.setOnClickListener(null);
            return;
        }
        // The lambda captures this call's url, so each bind installs a listener for its own item.
        designationLayout.setOnClickListener(v -> {
                    jumpToUrl(url, v);
                }
        );
    }

    ///////////////////////////////////////////////////////////////////////////
    // Content
    ///////////////////////////////////////////////////////////////////////////

    private void bindContent(CommentItemModel item) {
        // Shows the summary block only when itemSummaryAttributes has entries; the subtitle and
        // the boss reply are each further gated on their own text. The gap above bottomView is
        // 20dp when the block is absent and 28dp when it is present.
        if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 11310, new Class[]{CommentItemModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty list hides all three views, even when subtitle or detail text is present on the
        // item.
        if (ListUtils.isEmpty(item.itemSummaryAttributes)) {
            appendTitleText.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
            bossReplyText.setVisibility(View.GONE);

            setBottomMargin(20);
            return;
        }

        if (!TextUtils.isEmpty(item.itemSubtitle)) {
            appendTitleText.setText(item.itemSubtitle);
            appendTitleText.setVisibility(View.VISIBLE);
        } else {
            appendTitleText.setVisibility(View.GONE);
        }

        contentView.setData(item.itemSummaryAttributes, item.recommended);
        contentView.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(item.itemDetail)) {
            bossReplyText.setText(item.itemDetail);
            bossReplyText.setVisibility(View.VISIBLE);
        } else {
            bossReplyText.setVisibility(View.GONE);
        }

        setBottomMargin(28);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Product
    ///////////////////////////////////////////////////////////////////////////

    private void bindProduct(BaseProductInfo productInfo, boolean buyed) {
        // Fills the product card from productInfo; buyed carries the isTypeZero result from bind.
        if (PatchProxy.proxy(new Object[]{productInfo, new Byte(buyed ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 11309, new Class[]{BaseProductInfo.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A false flag or a null product hides the card and skips all the binding below.
        if (!buyed || productInfo == null) {
            productLayout.setVisibility(View.GONE);
            return;
        }

        productLayout.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().load(getContext(), productInfo.image_url, productImage);
        productNameText.setText(productInfo.name);
        if (!TextUtils.isEmpty(productInfo.authorname)) {
            authorNameText.setText(productInfo.authorname);
            authorNameText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the author line's height.
            authorNameText.setVisibility(View.INVISIBLE);
        }

        productPriceText.setContent(productInfo.price);

        if (productInfo.eBook != null) {
            // The -1 default passed to parseFloat falls into the hidden branch. For example,
            // "12.5" shows the money symbol, a space and 12.5; "0" shows the free label; "-3"
            // hides the text.
            float ebookPrice = NumberParser.parseFloat(productInfo.eBook.ebook_price, -1.0F);
            if (ebookPrice > 0) {
                ebookPriceText.setContent(getContext().getText(R.string.money_symbol) + " " + productInfo.eBook.ebook_price);
                ebookPriceText.setVisibility(View.VISIBLE);
            } else if (ebookPrice == 0) {
                ebookPriceText.setContent(" 免费");
                ebookPriceText.setVisibility(View.VISIBLE);
            } else {
                ebookPriceText.setVisibility(View.GONE);
            }
            // The e-book listener is attached even when the price text is hidden.
            ebookPriceText.setOnClickListener(new CommentDetailsEbookClickListener(this, productInfo));
        } else {
            ebookPriceText.setVisibility(View.GONE);
        }

        // The add-cart listener is rebuilt on each bind, so it refers to the current product.
        addCartView.setOnClickListener(new CommentDetailsAddCartClickListener(this, productInfo));
    }

    private void bindUserTag(int tagType) {
        // Maps count values 1 to 6 onto six tag drawables. Zero, negatives and values above 6 hide
        // the tag.
        if (PatchProxy.proxy(new Object[]{tagType}, this, patchRedirect, false, 11308, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (tagType == 1) {
            userTagIcon.setImageResource(R.drawable.ic_comment_tag_author);
            userTagIcon.setVisibility(View.VISIBLE);
        } else if (tagType == 2) {
            userTagIcon.setImageResource(R.drawable.ic_comment_tag_reviewer);
            userTagIcon.setVisibility(View.VISIBLE);
        } else if (tagType == 3) {
            userTagIcon.setImageResource(R.drawable.ic_comment_tag_editor);
            userTagIcon.setVisibility(View.VISIBLE);
        } else if (tagType == 4) {
            userTagIcon.setImageResource(R.drawable.ic_comment_tag_dangdang);
            userTagIcon.setVisibility(View.VISIBLE);
        } else if (tagType == 5) {
            userTagIcon.setImageResource(R.drawable.ic_comment_tag_publisher);
            userTagIcon.setVisibility(View.VISIBLE);
        } else if (tagType == 6) {
            userTagIcon.setImageResource(R.drawable.ic_comment_tag_translator);
            userTagIcon.setVisibility(View.VISIBLE);
        } else {
            userTagIcon.setVisibility(View.GONE);
        }
    }

    private void setBottomMargin(int margin) {
        // Converts margin with dip2px and applies it as the top margin of bottomView, the gap
        // above that view. bottomView must sit in a LinearLayout for the cast to hold.
        if (PatchProxy.proxy(new Object[]{new Integer(margin)}, this, patchRedirect, false, 11311, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int bottomMargin = StringUtils.dip2px(getContext(), margin);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bottomView.getLayoutParams();
        params.topMargin = bottomMargin;
        bottomView.setLayoutParams(params);
    }

    ///////////////////////////////////////////////////////////////////////////
    // User name
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 认证信息与评轮tag一起显示
     * 计算方法：屏幕宽减左右margin 42dp，减认证信息外层ll左右padding 26dp
     * 依次减评论tag及右margin 55dp，减设计圈icon及右margin 44dp，减认证信息icon宽 31dp，右margin 4dp
     * 认证信息text宽为余量
     * 计算余量所需宽度：认证信息text宽
     */
    private void bindUserName(String certifiedInfo, String remark) {
        // Narrows the user name so it fits beside the designation text and badge. It runs only for
        // personal certification with non-blank certifiedInfo and remark.
        if (PatchProxy.proxy(new Object[]{certifiedInfo, remark}, this, patchRedirect, false, 11306, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        int allWidth = availableWidth;
        // Space the certification row needs: certifiedInfo measured at a 10dp text size, plus the
        // 31dp icon and its 4dp margin.
        int allNeededWidth = (int) StringUtils.getTextWidth(certifiedInfo, StringUtils.dip2px(context, 10)) + StringUtils.dip2px(context, 31) + StringUtils.dip2px(context, 4);

        // When the row needs all of the available width or more, the name keeps the default width
        // restored in bind.
        if (allWidth > allNeededWidth) {
            int usedWidth = 0;
            // The tag badge costs 55dp and the commentator mark 44dp. bind shows at most one of
            // them, and with neither visible nothing is subtracted.
            if (userTagIcon.getVisibility() == View.VISIBLE) {
                usedWidth = StringUtils.dip2px(context, 55);
            } else if (commentatorMarkIcon.getVisibility() == View.VISIBLE) {
                usedWidth = StringUtils.dip2px(context, 44);
            }

            // Example where dip2px scales by 3: availableWidth is 876, and certifiedInfo measured
            // at 150 px gives allNeededWidth 150 + 93 + 12 = 255. With the tag visible usedWidth
            // is 165, so canUseWidth is 876 - 255 - 165 = 456. A remark measured at 120 px needs
            // 120 + 30 = 150, so the name gets 150.
            int canUseWidth = allWidth - allNeededWidth - usedWidth;
            int userNameContentWidth = (int) StringUtils.getTextWidth(remark, StringUtils.dip2px(context, 13)) + StringUtils.dip2px(context, 10);
            // The name takes its measured width, but never more than what is left.
            int needWidthTx = Math.min(canUseWidth, userNameContentWidth);

            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) userName.getLayoutParams();
            param.width = needWidthTx;
            param.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            userName.setLayoutParams(param);
        }
    }

    private void initAvailableWidth() {
        // Must run before any bind, since bindUserName reads availableWidth; the constructor calls
        // it. Example where dip2px scales by 3 on a 1080 px screen: 1080 - 126 - 2 * 39 = 876 px.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11304, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int gapDp = 42;
        int spacingDp = StringUtils.dip2px(context, gapDp);

        int spacingAuthInfoContainerDp = StringUtils.dip2px(context, 13) * 2;

        availableWidth = StringUtils.getScreenWidth(context) - spacingDp - spacingAuthInfoContainerDp;
    }

    @SensorsDataInstrumented
    private void jumpToUrl(String url, View v) {
        // The click is reported to Sensors analytics on both paths: after the redirect check, and
        // after the URL has been resolved and executed through UrlDispatcher.
        if (PatchProxy.proxy(new Object[]{url, v}, this, patchRedirect, false, 11312, new Class[]{String.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        UrlDispatcher.getInstance().resolveAction(getContext(), url).execute();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
