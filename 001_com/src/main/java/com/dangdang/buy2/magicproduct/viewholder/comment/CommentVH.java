/*
 * Binds one product comment entity to a reused list row: the reviewer header, the certification
 * designation, the main text with its images or videos, a follow-up comment block, the date, reply
 * and like footer, and a shop reply. onBind calls the setters in a fixed order, and later steps
 * read view visibility that earlier ones set. Text overflow is measured only after layout, by
 * posting checks to the text views; these report to messageHandler with codes 1 to 4. Nearly every
 * method first asks PatchProxy, with the shared patchRedirect, whether the call is handled there,
 * and returns at once if it is. Taps open detail pages through UrlDispatcher, or send a like
 * request whose asynchronous result updates the entity and the like view.
 */
package com.dangdang.buy2.magicproduct.viewholder.comment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.business.product.R;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.magicproduct.model.CommentTraitModel;
import com.dangdang.buy2.magicproduct.model.ProductCommentAttrEntity;
import com.dangdang.buy2.magicproduct.model.ProductContinueCommentEntity;
import com.dangdang.buy2.magicproduct.model.ProductNormalCommentEntity;
import com.dangdang.buy2.magicproduct.widget.MagicCommentImageView;
import com.dangdang.buy2.widget.CBRatingBar;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.DDApplication;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.CommentUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * View holder for one comment row; every view is looked up once in the constructor and then reused
 * for each entity bound later.
 */
public class CommentVH extends DDCommonVH {
  private final ImageView bgView;
  private final CircleImageView headView;
  private final ImageView certifiedIcon;
  private final ImageView iconView;
  private final TextView nameView;
  private final ImageView commentatorMark;
  private final ImageView signView;
  private final FrameLayout designationLayout;
  private final EasyTextView designationText;
  private final CBRatingBar ratingBar;
  private final TextView scoreView;
  private final ImageView labelView;
  private final TextView titleView;
  private final TextView contentView;
  /**
   * These overflow-related views are package-private rather than private, so other code in this
   * package, such as the handler, can reach them.
   */
  final TextView allCommentView;
  final View allCommentContainer;
  private final FrameLayout imageLayout;
  private final View topDivider;
  private final TextView addTitleView;
  private final TextView addContentView;
  private final FrameLayout addImageLayout;
  private final TextView dateView;
  private final EasyTextView praiseView;
  private final EasyTextView replyView;
  private final ImageView suboView;
  private final View shopReplyDivider;
  private final TextView shopReplyView;
  private final View divider;
  final TextView addAllCommentView;
  final View addAllCommentContainer;
  final View addAllCommentBg;
  final View allCommentBg;

  /**
   * Pixel budget for the name row: screen width minus 84dp, fixed at construction. adjustNameWidth
   * subtracts the badge and label widths from it.
   */
  private final int maxTextWidth;
  /**
   * Static redirect shared by all instances; every PatchProxy.proxy call in this class passes it
   * in to decide whether the method body runs.
   */
  public static ChangeQuickRedirect patchRedirect;

  /**
   * Receives the overflow results: 1 or 2 for the main comment text, 3 or 4 for the follow-up
   * text.
   */
  @SuppressLint("HandlerLeak")
  Handler messageHandler = new CommentVisibilityHandler(this);

  @Override
  public void onBind(final int position, Object model) {
    final ProductNormalCommentEntity commentEntity = (ProductNormalCommentEntity) model;
    // When the redirect reports the call as handled, nothing in this row is rebound.
    if (PatchProxy.proxy(new Object[] { position, commentEntity }, this, patchRedirect, false, 19527, new Class[] { int.class, ProductNormalCommentEntity.class }, Void.TYPE).isSupported) {
      return;
    }
    // setHeadAndName must run before setDesignation, because adjustNameWidth (called from
    // setDesignation) reads labelView's visibility, which setHeadAndName decides.
    setHeadAndName(commentEntity);
    setDesignation(commentEntity);
    setAdditionalCommentContent(commentEntity);
    setFooter(commentEntity);
    setShopDanDan(commentEntity);
    // Listeners are set again on every bind so that the lambdas capture the current entity and not
    // one from an earlier use of this reused row.
    root.setOnClickListener(v -> openCommentDetail(commentEntity, v));
    replyView.setOnClickListener(v -> openReplyDetail(commentEntity, v));
  }

  private void setShopDanDan(final ProductNormalCommentEntity commentEntity) {
    if (PatchProxy.proxy(new Object[] { commentEntity }, this, patchRedirect, false, 19528, new Class[] { ProductNormalCommentEntity.class }, Void.TYPE).isSupported) {
      return;
    }
    // The badge, divider and reply text are shown or hidden together. An empty or null reply hides
    // all three.
    if (TextUtils.isEmpty(commentEntity.shopReplyContent)) {
      suboView.setVisibility(View.GONE);
      shopReplyDivider.setVisibility(View.GONE);
      shopReplyView.setVisibility(View.GONE);
    } else {
      suboView.setVisibility(View.VISIBLE);
      shopReplyDivider.setVisibility(View.VISIBLE);
      shopReplyView.setVisibility(View.VISIBLE);
      shopReplyView.setText(commentEntity.shopReplyContent);
    }
  }

  private void setFooter(final ProductNormalCommentEntity commentEntity) {
    setDividerStatus(commentEntity);
    setDateAndReplyAndPraiseInfo(commentEntity);
  }

  /**
   * Despite its name, this method lays out the whole follow-up comment block: its divider, date
   * title, text and media are all shown or hidden depending on whether a continue-comment entity
   * exists.
   */
  private void setDividerStatus(final ProductNormalCommentEntity commentEntity) {
    if (PatchProxy.proxy(new Object[] { commentEntity }, this, patchRedirect, false, 19535, new Class[] { ProductNormalCommentEntity.class }, Void.TYPE).isSupported) {
      return;
    }
    final ProductContinueCommentEntity additionCommentEntity = commentEntity.getProductContinueCommentEntity();
    if (additionCommentEntity == null) {
      topDivider.setVisibility(View.GONE);
      ViewUtils.setVisibility(addTitleView, View.GONE);
      ViewUtils.setVisibility(addContentView, View.GONE);
      ViewUtils.setVisibility(addImageLayout, View.GONE);
    } else {
      topDivider.setVisibility(View.VISIBLE);
      ViewUtils.setVisibility(addTitleView, View.VISIBLE);
      ViewUtils.setVisibility(addContentView, View.VISIBLE);
      // The follow-up block's title line shows the follow-up date.
      addTitleView.setText(additionCommentEntity.continueCommentDate);
      // Trait lines take priority over plain follow-up text. Plain text is used only when there
      // are no traits, and an empty plain text hides the view.
      if (ListUtils.isEmpty(additionCommentEntity.commentTraitModels)) {
        if (TextUtils.isEmpty(additionCommentEntity.continueCommentContent)) {
          addContentView.setVisibility(View.GONE);
        } else {
          addContentView.setVisibility(View.VISIBLE);
          addContentView.setText(additionCommentEntity.continueCommentContent);
        }
      } else {
        addContentView.setVisibility(View.VISIBLE);
        addContentView.setText(buildTraitText(additionCommentEntity.commentTraitModels));
      }
      if (ListUtils.isEmpty(additionCommentEntity.continueCommentImages) && ListUtils.isEmpty(additionCommentEntity.productCommenVideoEntities)) {
        addImageLayout.setVisibility(View.GONE);
      } else {
        addImageLayout.setVisibility(View.VISIBLE);
      }
      // Old children are cleared on every bind, since the row is reused and a stale media view
      // from another comment would otherwise remain.
      addImageLayout.removeAllViews();
      // A media view is added when either list has items, matching the visibility rule just above.
      if (!ListUtils.isEmpty(additionCommentEntity.continueCommentImages) || !ListUtils.isEmpty(additionCommentEntity.productCommenVideoEntities)) {

        addImageLayout.addView(new MagicCommentImageView(context, additionCommentEntity.productCommenVideoEntities, additionCommentEntity.continueCommentImages,
            commentEntity));
      }
      // Separate redirect check guarding the overflow measurement. If it is handled, the post is
      // skipped.
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19533, new Class[0], Void.TYPE).isSupported) {
        // Posted so that the check runs after the view has laid out the new text; before layout,
        // getLayout can still be null or stale.
        addContentView.post(() -> checkAddCommentEllipsis());
      }
    }
  }

  private void setAdditionalCommentContent(final ProductNormalCommentEntity commentEntity) {
    if (PatchProxy.proxy(new Object[] { commentEntity }, this, patchRedirect, false, 19531, new Class[] { ProductNormalCommentEntity.class }, Void.TYPE).isSupported) {
      return;
    }
    // Shows the title, or hides it (GONE) when it is empty.
    ViewUtils.setTextOrHide(titleView, commentEntity.title, View.GONE);
    final List<CommentTraitModel> commentTraitModels = commentEntity.commentTraitModels;
    // As in the follow-up block, trait lines replace the plain content whenever the trait list is
    // non-empty.
    if (!ListUtils.isEmpty(commentTraitModels)) {
      final SpannableStringBuilder content = buildTraitText(commentTraitModels);
      contentView.setText(content);
    } else {
      contentView.setText(commentEntity.content);
    }

    if (ListUtils.isEmpty(commentEntity.commenVideoEntities) && ListUtils.isEmpty(commentEntity.commentImage)) {
      imageLayout.setVisibility(View.GONE);
    } else {
      imageLayout.setVisibility(View.VISIBLE);
    }
    // Cleared before re-adding so the recycled row never keeps a previous comment's media view.
    imageLayout.removeAllViews();
    if (!ListUtils.isEmpty(commentEntity.commenVideoEntities) || !ListUtils.isEmpty(commentEntity.commentImage)) {
      final MagicCommentImageView view = new MagicCommentImageView(context, commentEntity.commenVideoEntities, commentEntity.commentImage, commentEntity);
      imageLayout.addView(view);
    }

    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19532, new Class[0], Void.TYPE).isSupported) {
      // Overflow is measured once the content view has been laid out. The result goes to
      // messageHandler as code 1 or 2.
      contentView.post(() -> checkCommentEllipsis());
    }
  }

  private void setDateAndReplyAndPraiseInfo(final ProductNormalCommentEntity commentEntity) {
    if (PatchProxy.proxy(new Object[] { commentEntity }, this, patchRedirect, false, 19536, new Class[] { ProductNormalCommentEntity.class }, Void.TYPE).isSupported) {
      return;
    }
    dateView.setText(commentEntity.getCreationDate());
    // An empty or "0" reply count shows a fixed label instead of the number. For example, "0"
    // gives the label and "5" gives "5".
    if (TextUtils.isEmpty(commentEntity.getTotalReplyNum()) || commentEntity.getTotalReplyNum().equals("0")) {
      replyView.setCenterText("评论");
    } else {
      replyView.setCenterText(commentEntity.getTotalReplyNum());
    }
    updatePraiseView(commentEntity);
    // Rebound each time so that a tap updates the entity currently shown in this row.
    praiseView.setOnClickListener(v -> onPraiseClick(commentEntity, v));
  }

  public CommentVH(final Context context, final View root) {
    super(context, root);
    bgView = (ImageView) root.findViewById(R.id.v_bg);
    headView = (CircleImageView) root.findViewById(R.id.civ_product_comment_head);
    certifiedIcon = (ImageView) root.findViewById(R.id.img_title_user_certified);
    iconView = root.findViewById(R.id.iv_icon);
    nameView = (TextView) root.findViewById(R.id.tv_product_comment_cust_name);
    commentatorMark = (ImageView) root.findViewById(R.id.iv_mark_commentator);
    signView = (ImageView) root.findViewById(R.id.iv_comment_cust_sign);
    designationLayout = (FrameLayout) root.findViewById(R.id.fl_designation);
    designationText = (EasyTextView) root.findViewById(R.id.etv_designation);
    ratingBar = (CBRatingBar) root.findViewById(R.id.iv_comment_level);
    scoreView = (TextView) root.findViewById(R.id.tv_comment_score);
    labelView = (ImageView) root.findViewById(R.id.iv_product_comment_label);
    titleView = (TextView) root.findViewById(R.id.tv_comment_title);
    contentView = (TextView) root.findViewById(R.id.tv_comment);
    allCommentView = (TextView) root.findViewById(R.id.tv_all_comment);
    allCommentContainer = root.findViewById(R.id.v_all_comment);
    imageLayout = root.findViewById(R.id.fl_image);
    topDivider = root.findViewById(R.id.v_line_1);
    addTitleView = root.findViewById(R.id.tv_add_comment_title);
    addContentView = root.findViewById(R.id.tv_add_comment);
    addImageLayout = root.findViewById(R.id.fl_add_comment_image);
    dateView = root.findViewById(R.id.tv_comment_date);
    praiseView = root.findViewById(R.id.etv_praise);
    replyView = root.findViewById(R.id.etv_reply_num);
    suboView = root.findViewById(R.id.iv_subo);
    shopReplyDivider = root.findViewById(R.id.v_line_2);
    shopReplyView = root.findViewById(R.id.tv_shop_reply);
    divider = root.findViewById(R.id.v_line);
    addAllCommentView = root.findViewById(R.id.tv_add_all_comment);
    addAllCommentContainer = root.findViewById(R.id.v_add_all_comment);
    addAllCommentBg = root.findViewById(R.id.v_add_all_comment_bg);
    allCommentBg = root.findViewById(R.id.v_all_comment_bg);
    // Example: on a 1080px-wide screen where dip2px scales by 3, 84dp is 252px, so maxTextWidth is
    // 828px.
    maxTextWidth = StringUtils.getScreenWidth(context) - StringUtils.dip2px(context, 84);
  }

  @SensorsDataInstrumented
  private void openCommentDetail(final ProductNormalCommentEntity commentEntity, View view) {
    if (PatchProxy.proxy(new Object[] { commentEntity, view }, this, patchRedirect, false, 19546, new Class[] { ProductNormalCommentEntity.class, View.class }, Void.TYPE).isSupported) {
      // Tracking is recorded even when the redirect handles the click, so every tap reaches the
      // click tracker.
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    // Deep link built from the entity's ids; toreply=0 opens the detail page without going to the
    // reply area. Null fields are concatenated as the text "null".
    String url = "newcommentdetail://pid=" + commentEntity.productId + "&mpid=" + commentEntity.mainProductId + "&orderid=" + commentEntity.orderId + "&cpath="
        + commentEntity.categoryPath + "&custid=" + commentEntity.custId + "&toreply=0&commentid=" + commentEntity.commentId;
    // Page id 1010 and the track string tag the navigation for analytics; this variant adds a tab
    // part that the reply variant omits.
    UrlDispatcher.getInstance().resolveAction(context, url).setPageId(1010).setTrackInfo("type=new#floor=单品评论里列表#tab=评论").start();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @SensorsDataInstrumented
  private void openReplyDetail(final ProductNormalCommentEntity commentEntity, View view) {
    if (PatchProxy.proxy(new Object[] { commentEntity, view }, this, patchRedirect, false, 19545, new Class[] { ProductNormalCommentEntity.class, View.class }, Void.TYPE).isSupported) {
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    // Same link as openCommentDetail except toreply=1, which marks the reply entry point.
    String url = "newcommentdetail://pid=" + commentEntity.productId + "&mpid=" + commentEntity.mainProductId + "&orderid=" + commentEntity.orderId + "&cpath="
        + commentEntity.categoryPath + "&custid=" + commentEntity.custId + "&toreply=1&commentid=" + commentEntity.commentId;
    UrlDispatcher.getInstance().resolveAction(context, url).setPageId(1010).setTrackInfo("type=new#floor=单品评论里列表").start();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  private void setDesignation(final ProductNormalCommentEntity commentEntity) {
    if (PatchProxy.proxy(new Object[] { commentEntity }, this, patchRedirect, false, 19529, new Class[] { ProductNormalCommentEntity.class }, Void.TYPE).isSupported) {
      return;
    }
    // An official commentator gets the commentator mark and never the identity sign. Otherwise the
    // sign appears only when an identity image URL is present.
    if (commentEntity.isOfficialCommentator) {
      commentatorMark.setVisibility(View.VISIBLE);
      ViewUtils.hide(signView);
    } else {
      commentatorMark.setVisibility(View.GONE);
      if (TextUtils.isEmpty(commentEntity.getCustomerIdentityUrl())) {
        ViewUtils.hide(signView);
      } else {
        ViewUtils.show(signView);
        ImageLoader.getInstance().load(context, commentEntity.getCustomerIdentityUrl(), signView);
      }
    }
    // Certification decides the verified icon and the designation label. With no model, both are
    // hidden and the name gets the full width budget.
    final CertifiedInfoModel certifiedModel = commentEntity.certifiedModel;
    if (certifiedModel != null) {
      final String certifiedInfo = certifiedModel.certifiedInfo;
      certifiedIcon.setVisibility(certifiedModel.isCertified ? View.VISIBLE : View.GONE);
      // Type 1 loads the company icon and always hides the designation; type 0 loads the user icon
      // and shows the designation only when certifiedInfo is non-empty.
      if (certifiedModel.certifiedType == 1) {
        ImageLoader.getInstance().loadResource(context, R.drawable.company_certified_v_icon, certifiedIcon);
        designationLayout.setVisibility(View.GONE);
      } else if (certifiedModel.certifiedType == 0) {
        ImageLoader.getInstance().loadResource(context, R.drawable.user_certified_v_icon, certifiedIcon);
        designationLayout.setVisibility(StringUtils.isEmpty(certifiedInfo) ? View.GONE : View.VISIBLE);
      }
      // The designation text width is subtracted from the name budget only when there is text to
      // show. The click listener is attached only in that case too.
      if (!StringUtils.isEmpty(certifiedInfo)) {
        adjustNameWidth(certifiedInfo, commentEntity.getCustName());
        designationText.setText(certifiedInfo);
        designationLayout.setOnClickListener(v -> onCertifiedClick(certifiedModel, v));
      } else {
        adjustNameWidth(null, commentEntity.getCustName());
      }
    } else {
      certifiedIcon.setVisibility(View.GONE);
      designationLayout.setVisibility(View.GONE);
      adjustNameWidth(null, commentEntity.getCustName());
    }
    // The background and icon appear only for an official commentator whose model exists but is
    // not certified. INVISIBLE rather than GONE keeps their space in the layout.
    if (commentEntity.isOfficialCommentator && certifiedModel != null && !certifiedModel.isCertified) {
      bgView.setVisibility(View.VISIBLE);
      iconView.setVisibility(View.VISIBLE);
    } else {
      bgView.setVisibility(View.INVISIBLE);
      iconView.setVisibility(View.INVISIBLE);
    }
  }

  @SensorsDataInstrumented
  private void onCertifiedClick(CertifiedInfoModel certifiedModel, View view) {
    if (PatchProxy.proxy(new Object[] { certifiedModel, view }, this, patchRedirect, false, 19544, new Class[] { CertifiedInfoModel.class, View.class }, Void.TYPE).isSupported) {
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    // Navigates to the jump target carried by the certification model.
    UrlDispatcher.getInstance().resolveAction(context, certifiedModel.toCertifiedJump).start();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  private void setHeadAndName(final ProductNormalCommentEntity commentEntity) {
    if (PatchProxy.proxy(new Object[] { commentEntity }, this, patchRedirect, false, 19530, new Class[] { ProductNormalCommentEntity.class }, Void.TYPE).isSupported) {
      return;
    }
    ImageLoader.getInstance().load(context, commentEntity.getCustLogo(), headView);
    nameView.setText(commentEntity.getCustName());
    // Scores are scaled by 20 for the rating bar. Example: score "4.5" gives progress 90.
    // Float.parseFloat throws if the score is not numeric.
    final float commentLevel = Float.parseFloat(commentEntity.getScore()) * 20;
    ratingBar.setProgress(commentLevel);
    // For category paths starting with "01.", the score is shown as an integer out of ten in red.
    // Example: "4.5" times 2 is 9.0, shown as "9" plus the suffix.
    if (commentEntity.categoryPath.startsWith("01.")) {
      scoreView.setText("" + (int) (Float.parseFloat(commentEntity.getScore()) * 2) + "分");
      scoreView.setVisibility(View.VISIBLE);
      divider.setVisibility(View.VISIBLE);
      scoreView.setTextColor(Color.parseColor("#FF463C"));
    } else {
      scoreView.setTextColor(Color.parseColor("#A0A0A0"));
      // For other categories, the score view instead lists the product attribute values in grey.
      StringBuilder attributeText = new StringBuilder("");
      if (!ListUtils.isEmpty(commentEntity.productAttr)) {
        for (ProductCommentAttrEntity productCommentAttrEntity : commentEntity.productAttr) {
          // Values are joined with a full-width semicolon, and none follows the last one. Example:
          // values A, B, C give "A；B；C".
          if (commentEntity.productAttr.indexOf(productCommentAttrEntity) == commentEntity.productAttr.size() - 1) {
            attributeText.append(productCommentAttrEntity.getAttrValue());
          } else {
            attributeText.append(productCommentAttrEntity.getAttrValue() + "；");
          }
        }
      }
      // The divider and the attribute text are hidden together when no attribute text results.
      divider.setVisibility(TextUtils.isEmpty(attributeText.toString()) ? View.GONE : View.VISIBLE);
      ViewUtils.setTextOrHide(scoreView, attributeText.toString(), View.GONE);
    }
    // "Wonderful" takes precedence: its label is shown whatever the top flag is. Otherwise the
    // label appears only for top comments, with the top drawable.
    if (commentEntity.getIsWonderful().equals("1")) {
      ViewUtils.setVisibility(labelView, View.VISIBLE);
      ImageLoader.getInstance().loadResource(context, R.drawable.product_comment_wonderful, labelView);
    } else {
      ViewUtils.setVisibility(labelView, commentEntity.getIsTop().equals("1") ? View.VISIBLE : View.GONE);
      if (commentEntity.getIsTop().equals("1")) {
        ImageLoader.getInstance().loadResource(context, R.drawable.product_comment_top_wonderful, labelView);
      }
    }
  }

  private void checkCommentEllipsis() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19543, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Runs after layout (posted from setAdditionalCommentContent); a null layout is reported as no
    // overflow.
    Layout layout = contentView.getLayout();
    Message contentMsg = new Message();
    boolean hasEllip = false;

    if (null != layout) {
      // 如果有一行文字被ellipsize了返回值就大于0
      int lines = layout.getLineCount() - 1;
      if (layout.getEllipsisCount(lines) > 0) {
        hasEllip = true;
      } else {
        // More than six lines also counts as overflow, even without an ellipsis.
        if (contentView.getLineCount() > 6) {
          hasEllip = true;
        } else {
          hasEllip = false;
        }
      }
      // Code 1 means the main text overflows, code 2 means it fits; the handler acts on these
      // codes.
      if (hasEllip) {
        contentMsg.what = 1;
      } else {
        contentMsg.what = 2;
      }
      messageHandler.sendMessage(contentMsg);
    } else {
      contentMsg.what = 2;
      messageHandler.sendMessage(contentMsg);
    }
  }

  private void checkAddCommentEllipsis() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19542, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Same measurement as checkCommentEllipsis, applied to the follow-up text and reported as
    // codes 3 and 4.
    Layout layout = addContentView.getLayout();
    Message contentMsg = new Message();
    boolean hasEllip = false;

    if (null != layout) {
      // 如果有一行文字被ellipsize了返回值就大于0
      int lines = layout.getLineCount() - 1;
      if (layout.getEllipsisCount(lines) > 0) {
        hasEllip = true;
      } else {
        if (addContentView.getLineCount() > 6) {
          hasEllip = true;
        } else {
          hasEllip = false;
        }
      }

      if (hasEllip) {
        contentMsg.what = 3;
      } else {
        contentMsg.what = 4;
      }
      messageHandler.sendMessage(contentMsg);
    } else {
      contentMsg.what = 4;
      messageHandler.sendMessage(contentMsg);
    }
  }

  /**
   * Builds one styled line per trait as "title：content": the title part is grey and the content
   * part dark. Every line except the last ends with a newline.
   */
  private SpannableStringBuilder buildTraitText(List<CommentTraitModel> traits) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { traits }, this, patchRedirect, false, 19534, new Class[] { List.class }, SpannableStringBuilder.class);
    if (proxyResult.isSupported) {
      return (SpannableStringBuilder) proxyResult.result;
    }
    SpannableStringBuilder builder = new SpannableStringBuilder("");
    for (CommentTraitModel comment : traits) {
      // Start offset of this trait's title, so that the grey span covers exactly the title and its
      // colon.
      final int index1 = builder.length();
      // An empty title adds no prefix, and an empty content adds no text or line break. Example:
      // traits (A, x) and (B, y) give "A：x\nB：y".
      if (!TextUtils.isEmpty(comment.title)) {
        builder.append(comment.title + "：");
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#828282")), index1, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      }
      if (!TextUtils.isEmpty(comment.content)) {
        final int index2 = builder.length();
        // The last trait is detected by index so that the text does not end with a trailing
        // newline.
        if (traits.indexOf(comment) == traits.size() - 1) {
          builder.append(comment.content);
        } else {
          builder.append(comment.content + "\n");
        }
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#141414")), index2, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      }
    }
    return builder;

  }

  @SensorsDataInstrumented
  private void onPraiseClick(final ProductNormalCommentEntity commentEntity, View view) {
    if (PatchProxy.proxy(new Object[] { commentEntity, view }, this, patchRedirect, false, 19541, new Class[] { ProductNormalCommentEntity.class, View.class }, Void.TYPE).isSupported) {
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    // The request is sent on every tap; the click is tracked in both branches.
    sendPraiseRequest(commentEntity);
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  private void sendPraiseRequest(final ProductNormalCommentEntity commentEntity) {
    if (PatchProxy.proxy(new Object[] { commentEntity }, this, patchRedirect, false, 19538, new Class[] { ProductNormalCommentEntity.class }, Void.TYPE).isSupported) {
      return;
    }
    // Logs the like tap under page 1010 with the comment id before the request goes out.
    AppLogger.onEvent(context, 1010, 7022, "", "", 0, "type=new#commentId=" + commentEntity.commentId);
    final String productId = commentEntity.getProductId();
    final String mainProductId = commentEntity.getMainProductId();
    final String commentId = commentEntity.getCommentId();
    final CommentUsefulRequest usefulRequest = new CommentUsefulRequest(context, productId, mainProductId, commentId);
    // Configures the request as a positive "useful" mark without a loading indicator; the result
    // arrives in handlePraiseResponse.
    usefulRequest.markUseful();
    usefulRequest.setPositive(true);
    usefulRequest.setShowLoading(false);
    usefulRequest.asyncJsonRequest(() -> handlePraiseResponse(usefulRequest, commentEntity));
  }

  /**
   * Sizes the name view so that the name, badges and designation fit in maxTextWidth. It relies on
   * visibilities already set for signView, commentatorMark and labelView.
   */
  private void adjustNameWidth(String certifiedInfo, String custName) {
    if (PatchProxy.proxy(new Object[] { certifiedInfo, custName }, this, patchRedirect, false, 19537, new Class[] { String.class, String.class }, Void.TYPE).isSupported) {
      return;
    }
    // An empty name leaves the layout params untouched.
    if (StringUtils.isEmpty(custName)) {
      return;
    }
    int occupyWidth = 0;
    // Example at 3px per dp: with 828px budget and designation text 90px wide, occupyWidth is 90 +
    // 93 + 12 = 195, leaving 633.
    if (!StringUtils.isEmpty(certifiedInfo)) {
      final int certifiedTextWidth = (int) StringUtils.getTextWidth(certifiedInfo, (float) StringUtils.dip2px(context, 10));
      final int topLabelWidth = StringUtils.dip2px(context, 31);
      final int margin = StringUtils.dip2px(context, 4);
      occupyWidth = certifiedTextWidth + topLabelWidth + margin;
    }
    final int effectMaxTextWidth = maxTextWidth - occupyWidth;
    // If the designation alone exceeds the budget, the name width is left as it was.
    if (effectMaxTextWidth > 0) {
      int commentatorWidth = 0;
      // 两张icon 名字动态
      if (signView.getVisibility() == View.VISIBLE) {
        commentatorWidth = StringUtils.dip2px(context, 55);
      } else if (commentatorMark.getVisibility() == View.VISIBLE) {
        commentatorWidth = StringUtils.dip2px(context, 44);
      }
      int levelImageWidth = 0;
      if (labelView.getVisibility() == View.VISIBLE) {
        levelImageWidth = StringUtils.dip2px(context, 45);
      }
      final int notEffectedPart = commentatorWidth + levelImageWidth;
      final int effectedWidth = effectMaxTextWidth - notEffectedPart;
      final int nameWidth = (int) StringUtils.getTextWidth(custName, (float) StringUtils.dip2px(context, 13));
      // The name gets its measured width or the remaining space, whichever is smaller. A 400px
      // name is limited to 333px; a 200px name keeps 200px.
      int minWidth = Math.min(effectedWidth, nameWidth);
      RelativeLayout.LayoutParams nameLayoutParams = (RelativeLayout.LayoutParams) nameView.getLayoutParams();
      nameLayoutParams.width = minWidth;
      nameLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      nameView.setLayoutParams(nameLayoutParams);
    }

  }

  private void handlePraiseResponse(final CommentUsefulRequest usefulRequest, final ProductNormalCommentEntity commentEntity) {
    if (PatchProxy.proxy(new Object[] { usefulRequest, commentEntity }, this, patchRedirect, false, 19540,
        new Class[] { CommentUsefulRequest.class, ProductNormalCommentEntity.class }, Void.TYPE).isSupported) {
      return;
    }
    // The response check failing shows the request's error message; a checked but unsuccessful
    // result shows its tips instead.
    if (usefulRequest.checkResponse()) {
      if (usefulRequest.isSuccess()) {
        // The count is incremented locally rather than reloaded. Example: "12" becomes "13", and a
        // non-numeric or empty count becomes "1".
        commentEntity.setTotalHelpfulNum(StringUtils.isNumber(commentEntity.getTotalHelpfulNum()) ? (Integer.parseInt(commentEntity.getTotalHelpfulNum()) + 1) + "" : "1");
        // Marking the status "1" turns the like icon and text red when the view is redrawn just
        // below.
        commentEntity.setUserHelpfulStatus("1");
        updatePraiseView(commentEntity);
      } else {
        ToastManager.getInstance(DDApplication.getInstance()).show(usefulRequest.tips);
      }
    } else {
      ToastManager.getInstance(DDApplication.getInstance()).show(usefulRequest.getErrorMsg());
    }
  }

  private void updatePraiseView(final ProductNormalCommentEntity commentEntity) {
    if (PatchProxy.proxy(new Object[] { commentEntity }, this, patchRedirect, false, 19539, new Class[] { ProductNormalCommentEntity.class }, Void.TYPE).isSupported) {
      return;
    }
    // As with replies, an empty or "0" count shows a fixed label instead of the number.
    if (TextUtils.isEmpty(commentEntity.getTotalHelpfulNum()) || commentEntity.getTotalHelpfulNum().equals("0")) {
      praiseView.setCenterText("赞");
    } else {
      praiseView.setCenterText(commentEntity.getTotalHelpfulNum());
    }
    // Status "1" means the user has liked the comment: the icon and text are red, otherwise dark
    // grey.
    praiseView.setIconColor(Color.parseColor(commentEntity.getUserHelpfulStatus().equals("1") ? "#FF463C" : "#353535"));
    praiseView.setCenterTextColor(Color.parseColor(commentEntity.getUserHelpfulStatus().equals("1") ? "#FF463C" : "#353535"));
  }
}
