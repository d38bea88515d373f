/*
 * Binds one product comment into its row: avatar, certification or official-commentator badges,
 * name, and a description built from title, trait ratings and content. It also fills a star
 * rating, a horizontal image strip and a line of product attributes. The constructor finds the
 * views, sets up the snapping image list and computes maxNameWidth once from screen width;
 * adjustWidth later uses it to share the row between the name and the certification label. Item
 * clicks and logging are wired only when the context is MagicProductActivity and
 * isFromMagicProduct is set, using the listener stored by setClickListener, so that call must come
 * before bind.
 */
package com.dangdang.buy2.magicproduct.viewholder.comment;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.dangdang.business.image.pictureviewer.model.CommentInfo2;
import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.business.product.R;
import com.dangdang.business.product.activity.MagicProductActivity;
import com.dangdang.buy2.magicproduct.adapter.CommentImagesAdapter;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;
import com.dangdang.buy2.magicproduct.widget.CenteredImageSpan;
import com.dangdang.buy2.widget.CBRatingBar;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.ConflictRecyclerView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ProductComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单条评论
 *
 */
@NBSInstrumented
public class CommonCommentItemVH extends ComponentVH implements ClickListenerBinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    // 评论人头像
    private CircleImageView headImage;
    // 实名认证
    private ImageView certifiedIcon;
    // 购买作者
    private ImageView officialIcon;
    // 购买作者背景
    private ImageView bgImage;
    // 书友身份
    private View designationLayout;
    // 点评印记
    private ImageView commentatorIcon;
    // 评论人名称
    private TextView nameText;
    // 资质名称
    private EasyTextView designationText;
    // 五星评分
    private CBRatingBar ratingBar;
    // 评论描述
    private TextView titleText;
    // 商品属性
    private TextView othersText;
    // 晒图
    private ConflictRecyclerView picRecyclerView;

    /**
     * Created once and reused across binds; each bind with images replaces its images and comment
     * id.
     */
    private CommentImagesAdapter imagesAdapter;
    private CommentInfo2 pictureViewerInfo;
    private View.OnClickListener clickListener;
    private boolean isFromMagicProduct;
    private boolean hasExtraPadding;
    /**
     * Pixel width available to the name plus the certification label, fixed at construction from
     * the screen width.
     */
    private int maxNameWidth;
    // 资质跳转链接
    private String certifiedJumpUrl;
    private String sourceTag;
    private Context holderContext;
    /**
     * Kept so setupClicks can set the tag and click listener on the whole row.
     */
    private View itemView;

    public CommonCommentItemVH(Context context, View itemView, boolean hasExtraPadding, boolean isFromMagicProduct, String sourceTag) {
        super(context, itemView);
        this.itemView = itemView;
        this.holderContext = context;
        this.hasExtraPadding = hasExtraPadding;
        this.isFromMagicProduct = isFromMagicProduct;
        this.sourceTag = sourceTag;

        bgImage = (ImageView) itemView.findViewById(R.id.v_bg);
        headImage = (CircleImageView) itemView.findViewById(R.id.civ_product_comment_head);
        certifiedIcon = (ImageView) itemView.findViewById(R.id.img_title_user_certified);
        officialIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
        nameText = (TextView) itemView.findViewById(R.id.tv_product_comment_cust_name);
        commentatorIcon = (ImageView) itemView.findViewById(R.id.iv_mark_commentator);
        designationLayout = itemView.findViewById(R.id.fl_designation);
        designationText = (EasyTextView) itemView.findViewById(R.id.etv_designation);
        ratingBar = (CBRatingBar) itemView.findViewById(R.id.iv_comment_level);
        titleText = (TextView) itemView.findViewById(R.id.tv_comment_des);
        othersText = (TextView) itemView.findViewById(R.id.tv_comment_others);
        picRecyclerView = (ConflictRecyclerView) itemView.findViewById(R.id.rcy_comment_pic);
        picRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Snaps the horizontal strip so a fling stops on a single image.
        new PagerSnapHelper().attachToRecyclerView(picRecyclerView);
        imagesAdapter = new CommentImagesAdapter(context);
        picRecyclerView.setAdapter(imagesAdapter);
        // Reads hasExtraPadding and holderContext, so it must run after those fields are assigned.
        calculateNameMaxWidth();
    }


    @Override
    public final void bind(int position, Object data) {
        ProductComment model = (ProductComment) data;
        // A supported patch result skips the whole bind.
        if (PatchProxy.proxy(new Object[]{position, model}, this, changeQuickRedirect, false,
                19549, new Class[]{Integer.TYPE, ProductComment.class}, Void.TYPE).isSupported) {
            return;
        }

        // 头像
        ImageLoader.getInstance().load(holderContext, model.cust_logo, headImage);

        // 实名认证
        if (model.certifiedModel != null) {
            CertifiedInfoModel certifiedModel = model.certifiedModel;
            // Certified users lose the background image and show the certified icon; type 0 gets
            // the personal badge plus an optional designation, type 1 a company badge with no
            // designation and no jump link.
            if (certifiedModel.isCertified) {
                bgImage.setVisibility(View.GONE);
                certifiedIcon.setVisibility(View.VISIBLE);
                int type = certifiedModel.certifiedType;
                // 个人认证
                if (type == 0) {
                    ImageLoader.getInstance().loadResource(context, R.drawable.user_certified_v_icon, certifiedIcon);
                    // 资质
                    String certifiedInfo = certifiedModel.certifiedInfo;
                    if (!StringUtils.isEmpty(certifiedInfo)) {
                        // The name width is constrained only when both the designation text and
                        // the customer name are non-empty.
                        if (!StringUtils.isEmpty(model.cust_name)) {
                            adjustWidth(certifiedInfo, model.cust_name);
                        }
                        designationLayout.setVisibility(View.VISIBLE);
                        designationText.setText(certifiedInfo);
                        // Stored in a field that the designation click handler reads at click
                        // time.
                        certifiedJumpUrl = certifiedModel.toCertifiedJump;
                    } else {
                        designationLayout.setVisibility(View.GONE);
                    }
                } else if (type == 1) { // 企业认证
                    ImageLoader.getInstance().loadResource(context, R.drawable.company_certified_v_icon, certifiedIcon);
                    designationLayout.setVisibility(View.GONE);
                    certifiedJumpUrl = null;
                }
            } else {
                certifiedIcon.setVisibility(View.GONE);
                // Not certified: the badges follow isOfficialCommentator, and INVISIBLE hides them
                // while keeping their space in the row.
                if (model.isOfficialCommentator) {
                    bgImage.setVisibility(View.VISIBLE);
                    officialIcon.setVisibility(View.VISIBLE);
                    commentatorIcon.setVisibility(View.VISIBLE);
                } else {
                    bgImage.setVisibility(View.INVISIBLE);
                    officialIcon.setVisibility(View.INVISIBLE);
                    commentatorIcon.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            if (model.isOfficialCommentator) {
                bgImage.setVisibility(View.VISIBLE);
                officialIcon.setVisibility(View.VISIBLE);
                commentatorIcon.setVisibility(View.VISIBLE);
            } else {
                bgImage.setVisibility(View.INVISIBLE);
                officialIcon.setVisibility(View.INVISIBLE);
                commentatorIcon.setVisibility(View.INVISIBLE);
            }
        }

        // 名称
        nameText.setText(model.cust_name);
        String title = model.title;
        List<ProductComment.CommentTrait> commentTraits = model.commentTraitList;
        String content = model.content;
        // 评论描述
        String titleContent = getTitleContent(title, commentTraits, content);

        // An empty description hides the text view; otherwise newlines are removed without a
        // space, so "a\nb" shows as "ab".
        if (StringUtils.isEmpty(titleContent)) {
            ViewUtils.hide(titleText);
        } else {
            ViewUtils.show(titleText);
            if (titleContent.contains("\n")) {
                titleContent = titleContent.replaceAll("\n", "");
            }
            // Both flags are true only for the string "1"; any other value, including null, counts
            // as false.
            boolean isTop = "1".equals(model.is_top);
            boolean isWonderful = "1".equals(model.is_wonderful);
            titleText.setText(newComments(holderContext, titleContent, isTop, isWonderful));
        }
        // 评分
        ratingBar.setProgress(Float.parseFloat(model.score) * 20);
        // 晒图
        if (!ListUtils.isEmpty(model.comment_image)) {
            // With images present, the adapter gets them plus a new CommentInfo2 carrying the
            // category path and the comment, customer, order and product ids, passed to
            // setImageClickListener; extra info is fixed to "0".
            picRecyclerView.setVisibility(View.VISIBLE);
            imagesAdapter.setImages(model.comment_image);
            imagesAdapter.setCommentId(model.comment_id);
            pictureViewerInfo = new CommentInfo2();
            pictureViewerInfo.setCpath(model.category_path);
            pictureViewerInfo.setCommentId(model.comment_id);
            pictureViewerInfo.setCustId(model.cust_id);
            pictureViewerInfo.setOrderId(model.order_id);
            pictureViewerInfo.setMpid(model.main_product_id);
            pictureViewerInfo.setPid(model.product_id);
            pictureViewerInfo.setExtraInfo("0");
            imagesAdapter.setImageClickListener(pictureViewerInfo);
        } else {
            picRecyclerView.setVisibility(View.GONE);
        }
        // 商品属性
        if (!ListUtils.isEmpty(model.product_attr)) {
            // Joins the non-empty attr_value_name values with a full-width semicolon; e.g. Red,
            // empty, XL gives "Red；XL". If every value is empty the view stays visible with empty
            // text.
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < model.product_attr.size(); i++) {
                ProductComment.Attr attr = model.product_attr.get(i);
                if (StringUtils.isEmpty(attr.attr_value_name)) {
                    continue;
                }
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("\uff1b");
                }
                stringBuilder.append(attr.attr_value_name);
            }
            othersText.setVisibility(View.VISIBLE);
            othersText.setText(stringBuilder.toString());
        } else {
            othersText.setVisibility(View.GONE);
        }
        // 埋点
        if (context instanceof MagicProductActivity && isFromMagicProduct) {
            setupClicks(model, position);
            // Insertion order is kept, so the fields log as floor, comment_type, position.
            LinkedHashMap<String, String> map = new LinkedHashMap<>(16);
            map.put("floor", "图书短评");
            map.put("comment_type", String.valueOf(model.comment_type));
            map.put("position", String.valueOf(position + 1));
            ((MagicProductActivity) context).postlog(6403, map);
        }
        // 资质跳转
        designationLayout.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false,
                    19555, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Runs on tap, not at bind, so it uses the certifiedJumpUrl left by the latest bind;
            // an empty URL does nothing.
            if (!StringUtils.isEmpty(certifiedJumpUrl)) {
                UrlDispatcher.getInstance().resolveAction(holderContext, certifiedJumpUrl).execute();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }


    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        // Only stored; setupClicks attaches it to itemView during the next qualifying bind.
        this.clickListener = clickListener;
    }

    /**
     * 设置条目点击的埋点信息
     */
    private void setupClicks(ProductComment model, int position) {
        if (PatchProxy.proxy(new Object[]{model, position}, this, changeQuickRedirect, false,
                19550, new Class[]{ProductComment.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Packs 28, the JSON payload and android_jump_url into one string set as itemView's tag
        // next to the listener; on JSONException neither tag nor listener is set.
        JSONObject object = new JSONObject();
        try {
            object.put("comment_type", String.valueOf(model.comment_type));
            object.put("position", String.valueOf(position + 1));
            object.put("floor", "图书短评");
            itemView.setTag(String.format("%sothers:%sjumpUrl:%s", 28,
                    NBSJSONObjectInstrumentation.toString(object), model.android_jump_url));
            itemView.setOnClickListener(clickListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 计算户名最大宽度
     */
    private void calculateNameMaxWidth() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                19548, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // 头像所占的宽度
        int headLogoWidth = StringUtils.dip2px(holderContext, 34);
        // 昵称距离认证标志的距离
        int marginRight = StringUtils.dip2px(holderContext, 8);
        // 外边距 12*2
        int margin12 = StringUtils.dip2px(holderContext, 12) << 1;
        // 额外外边距 8*2
        int marginSelf = this.hasExtraPadding ? (StringUtils.dip2px(holderContext, 8) << 1) : 0;

        // Example at density 3 on a 1080px screen: 1080 − 102 head − 72 margins − 48 extra padding
        // − 24 gap = 834px, or 882px without extra padding.
        maxNameWidth = StringUtils.getScreenWidth(holderContext) - headLogoWidth - margin12 - marginSelf - marginRight;
    }

    /**
     * 调整文本宽度
     */
    private void adjustWidth(String certifiedInfo, String custName) {
        if (PatchProxy.proxy(new Object[]{certifiedInfo, custName}, this, changeQuickRedirect, false,
                19553, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // 领证信息文字实际宽度
        int certifiedInfoWidth = (int) StringUtils.getTextWidth(certifiedInfo, StringUtils.dip2px(holderContext, 10));
        // 领证信息中布局所占的宽度
        certifiedInfoWidth += StringUtils.dip2px(holderContext, 31) + StringUtils.dip2px(holderContext, 5);
        // If the certification label would take all of maxNameWidth, the name's layout params are
        // left as they were.
        if (maxNameWidth > certifiedInfoWidth) {

            // 购买作者布局所占的宽度
            int bgImageWidth = 0;
            // Reserves another 44dp only when commentatorIcon is currently visible.
            if (commentatorIcon.getVisibility() == View.VISIBLE) {
                bgImageWidth = StringUtils.dip2px(holderContext, 44);
            }
            // 姓名最大宽度 = 昵称和领证共用的宽度-领证和右侧标签(写了点评的)布局的宽度
            int nameMaxWidth = Math.min(maxNameWidth - certifiedInfoWidth - bgImageWidth,
                    (int) StringUtils.getTextWidth(custName, StringUtils.dip2px(holderContext, 13)));
            // The width is the smaller of the space left and the name's own width at 13dp; e.g.
            // 834 − 198 − 132 = 504, so a 300px name keeps 300 and a 700px name is cut to 504. The
            // name view must sit in a RelativeLayout or this cast fails.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nameText.getLayoutParams();
            layoutParams.width = nameMaxWidth;
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            nameText.setLayoutParams(layoutParams);
        }
    }

    /**
     * 获取评论描述的文字
     *
     * @param title        标题
     * @param commentTraits 属性评价
     * @param content      内容
     */
    private String getTitleContent(String title, List<ProductComment.CommentTrait> commentTraits, String content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title, commentTraits, content}, this, changeQuickRedirect, false,
                19551, new Class[]{String.class, List.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // An empty title becomes "" so the concatenations below start from a plain string.
        if (StringUtils.isEmpty(title)) {
            title = "";
        }

        String commentTraitContent = "";
        if (!ListUtils.isEmpty(commentTraits)) {
            // Each trait adds "title:" and "content " when present; e.g. Print/clear and
            // Paper/thin give "Print:clear Paper:thin ".
            for (ProductComment.CommentTrait commentTrait : commentTraits) {
                if (!StringUtils.isEmpty(commentTrait.title)) {
                    commentTraitContent += commentTrait.title + ":";
                }
                if (!StringUtils.isEmpty(commentTrait.content)) {
                    commentTraitContent += commentTrait.content + " ";
                }
            }
            // Both branches assign title; a non-empty title gets a space before the trait text,
            // e.g. "Good" becomes "Good Print:clear ".
            title = StringUtils.isEmpty(title) ? title += commentTraitContent : (title += " " + commentTraitContent);
        }
        // Content is appended only when no trait text came out, so trait ratings replace the body;
        // e.g. title "Good", no traits and content "fine" give "Goodfine".
        if (StringUtils.isEmpty(commentTraitContent)) {
            title += content;
        }

        return title;
    }

    /**
     * 置顶或精彩评论时在描述前加上图标
     */
    private CharSequence newComments(Context context, String title, boolean isTop, boolean isWonderful) {
        // The booleans are packed as bytes for the patch hook's argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, title,
                        Byte.valueOf((byte) (isTop ? 1 : 0)), Byte.valueOf((byte) (isWonderful ? 1 : 0))}, this,
                changeQuickRedirect, false, 19554, new Class[]{Context.class, String.class, Boolean.TYPE, Boolean.TYPE},
                CharSequence.class);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        // Empty text returns null; with neither flag the plain string is returned unchanged.
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        if (!isTop && !isWonderful) {
            return title;
        }
        // A leading "1" is inserted as a placeholder that the icon span covers over [0,1), with
        // the space separating icon from text; the top icon wins when both flags are set.
        SpannableStringBuilder builder = new SpannableStringBuilder(title);
        // 占位字符由图标替换
        builder.insert(0, "1 ");
        int iconRes = isTop ? R.drawable.comment_icon_top : R.drawable.comment_icon_wonderful;
        builder.setSpan(new CenteredImageSpan(context, iconRes), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
