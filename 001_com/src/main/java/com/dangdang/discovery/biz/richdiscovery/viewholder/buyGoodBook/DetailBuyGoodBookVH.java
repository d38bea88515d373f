/*
 * Binds one recommended-book entry into a list row: a main image, title, body text, an optional
 * author row with certification badges, and an optional product card with price and add-to-cart.
 * The constructor caches views, styles the rounded backgrounds and computes totalWidth once;
 * onBind then fills the views from the model and measures the body text so that the expand toggle
 * appears only for text longer than three lines. onClick reads the last bound model and the
 * toCertifiedJump value set during onBind to expand the text, add to cart or open links.
 * spreadContent is shared by binding and clicking, and the expanded flag lives on the model, so
 * the state survives when the row is rebound.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.buyGoodBook;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.feed.AddToCartUtil;
import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.buyGoodBook.BuyGoodBookDetailModel;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * A list row holder that registers itself as the click listener for its five tappable views and
 * dispatches on view identity in onClick.
 */
@NBSInstrumented
public class DetailBuyGoodBookVH extends DDCommonVH<BuyGoodBookDetailModel> implements View.OnClickListener {
    /**
     * Hook read by PatchProxy at the start of each method; when the proxy reports the call as
     * handled, the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Screen width in pixels, read once in the constructor and used for both the name-width budget
     * and the text measurement.
     */
    private int screenWidth;
    /**
     * Width left for the author row after removing 32dp on the left and 16dp on the right; set by
     * initEleWidth.
     */
    private int totalWidth;
    private Context mContext;

    private CustomRoundAngleImageView rivMainImg;
    private TextView tvTitle;
    private LinearLayout lyUserInfo;
    private CircleImageView civHeadView;
    private TextView tvUserName;
    private ImageView ivOfficeIcon;
    private TextView tvContent;
    private EasyTextView etvSpread;
    private CustomRoundAngleImageView rivProductImg;
    private TextView tvBookName;
    private TextView tvAuthorName;
    private EasyTextView etvAddCar;
    private TextView tvPrice;
    private RelativeLayout rlProductInfo;
    private ImageView ivHeadBookIcon;
    private ImageView imgTitleUserCertified;
    private View flDesignation;
    private EasyTextView etvDesignation;

    /**
     * The model from the latest onBind; it stays null until the first bind, so onClick ignores
     * taps before then.
     */
    private BuyGoodBookDetailModel model;
    /**
     * Link for the designation chip; onBind clears it on every bind and sets it only for certified
     * type 0 users with non-empty certifiedInfo.
     */
    private String toCertifiedJump;
    /**
     * Name width from the layout file, saved here so that each bind can undo a width that
     * setUserNameWidth applied to a recycled row.
     */
    private int userNameDefaultWidth;

    public DetailBuyGoodBookVH(Context context, View view) {
        super(context, view);

        this.mContext = context;
        rivMainImg = view.findViewById(R.id.riv_main_img);
        tvTitle = view.findViewById(R.id.tv_title);
        lyUserInfo = view.findViewById(R.id.ly_user_info);
        civHeadView = view.findViewById(R.id.civ_head_view);
        tvUserName = view.findViewById(R.id.tv_user_name);
        // Must be read before any bind changes the width, otherwise a shrunken width would become
        // the default.
        userNameDefaultWidth = tvUserName.getLayoutParams().width;
        ivOfficeIcon = view.findViewById(R.id.iv_office_icon);
        tvContent = view.findViewById(R.id.tv_content);
        etvSpread = view.findViewById(R.id.etv_spread);
        rivProductImg = view.findViewById(R.id.riv_product_img);
        tvBookName = view.findViewById(R.id.tv_book_name);
        tvAuthorName = view.findViewById(R.id.tv_author_name);
        etvAddCar = view.findViewById(R.id.etv_add_cart);
        tvPrice = view.findViewById(R.id.tv_price);
        rlProductInfo = view.findViewById(R.id.rl_product_info);
        ivHeadBookIcon = view.findViewById(R.id.iv_head_book_icon);
        imgTitleUserCertified = view.findViewById(R.id.img_title_user_certified);
        flDesignation = view.findViewById(R.id.fl_designation);
        etvDesignation = view.findViewById(R.id.etv_designation);

        // Both backgrounds are applied once here rather than per bind, because they never depend
        // on the model.
        ShapeBuilder.create().setCornerRadius((float) DensityUtils.dip2px(context, 12)).setSolidColor(Color.parseColor("#f7f7f7")).applyTo(etvSpread);
        ShapeBuilder.create().setCornerRadius((float) DensityUtils.dip2px(context, 8)).setSolidColor(Color.parseColor("#F7F7F7")).applyTo(rlProductInfo);

        screenWidth = StringUtils.getScreenWidth(context);

        etvAddCar.setOnClickListener(this);
        etvSpread.setOnClickListener(this);
        rlProductInfo.setOnClickListener(this);
        lyUserInfo.setOnClickListener(this);
        flDesignation.setOnClickListener(this);

        // Depends on screenWidth, so it must run after the line that sets it.
        initEleWidth();
    }

    private void initEleWidth() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33092, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        int rightMargin = StringUtils.dp2px(mContext, 16);
        int leftMargin = StringUtils.dp2px(mContext, 32);

        // Example at density 3 on a 1080px screen: 1080 - 96 - 48 = 936px.
        totalWidth = screenWidth - leftMargin - rightMargin;
    }

    @Override
    public void onBind(int position, BuyGoodBookDetailModel model) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), model}, this, changeQuickRedirect, false, 33093, new Class[]{Integer.TYPE, BuyGoodBookDetailModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (model == null) {
            return;
        }
        // Logs an exposure event on every bind, including rebinds of the same model.
        AppLogger.logEvent(context, 2406, 6403, model.pointInfo);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) root.getLayoutParams();
        // Only the first row gets a 6dp top gap; other rows reset it to 0 so a recycled row does
        // not keep the gap.
        if (position == 0) {
            layoutParams.topMargin = DensityUtils.dip2px(context, 6);
        } else {
            layoutParams.topMargin = 0;
        }

        this.model = model;

        // contentTypes 1 crops the main image to fill it; every other value fits the whole image
        // inside it.
        if (this.model.contentTypes == 1) {
            rivMainImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            rivMainImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        ImageLoader.getInstance().load(context, model.imageUrl, rivMainImg);
        tvTitle.setText(model.title);
        tvContent.setText(model.content);

        if (model.userInfo != null) {
            lyUserInfo.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(context, model.userInfo.userHeadPic, civHeadView);
            // Office-icon visibility is set before setUserNameWidth runs, because that method
            // reserves 44dp only when this icon is visible.
            if (model.userInfo.isCommentOffice) {
                ivOfficeIcon.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(context, model.userInfo.commentOfficeIcon, ivOfficeIcon);
            } else {
                ivOfficeIcon.setVisibility(View.GONE);
            }

            CertifiedInfoModel certifiedInfoModel = model.userInfo.certifiedModel;
            // The link, chip visibility and name width are reset first, so nothing from the row's
            // previous model carries over when no certification applies.
            toCertifiedJump = null;
            flDesignation.setVisibility(View.GONE);
            ViewGroup.LayoutParams nameParams = tvUserName.getLayoutParams();
            if (nameParams.width != userNameDefaultWidth) {
                nameParams.width = userNameDefaultWidth;
                tvUserName.setLayoutParams(nameParams);
            }
            if (certifiedInfoModel != null) {

                if (certifiedInfoModel.isCertified) {
                    imgTitleUserCertified.setVisibility(View.VISIBLE);
                    civHeadView.setBackground(null);
                    ivHeadBookIcon.setVisibility(View.INVISIBLE);

                    // Type 0 shows the personal badge and may show a designation chip; type 1
                    // shows only the company badge; other types keep the badge view visible but
                    // load no image into it here.
                    if (certifiedInfoModel.certifiedType == 0) {
                        ImageLoader.getInstance().loadResource(context, R.drawable.user_certified_v_icon, imgTitleUserCertified);

                        String certifiedInfo = certifiedInfoModel.certifiedInfo;
                        if (!StringUtils.isEmpty(certifiedInfo)) {

                            // Shrinking the name only makes sense when both strings exist;
                            // otherwise the default width restored above remains.
                            if (!StringUtils.isEmpty(model.userInfo.userName)) {
                                setUserNameWidth(certifiedInfo, model.userInfo.userName);
                            }

                            toCertifiedJump = certifiedInfoModel.toCertifiedJump;
                            flDesignation.setVisibility(View.VISIBLE);
                            etvDesignation.setText(certifiedInfo);
                        } else {
                            flDesignation.setVisibility(View.GONE);
                        }

                    } else if (certifiedInfoModel.certifiedType == 1) {
                        ImageLoader.getInstance().loadResource(context, R.drawable.company_certified_v_icon, imgTitleUserCertified);

                    }

                } else {
                    // Uncertified users, and users with no certification data below, get the
                    // highlighted head background and book icon only when isCommentOffice is set.
                    if (!model.userInfo.isCommentOffice) {
                        civHeadView.setBackground(null);
                        ivHeadBookIcon.setVisibility(View.INVISIBLE);
                    } else {
                        civHeadView.setBackgroundResource(R.drawable.buy_book_user_bg);
                        ivHeadBookIcon.setVisibility(View.VISIBLE);
                    }
                    imgTitleUserCertified.setVisibility(View.GONE);
                }
            } else {
                imgTitleUserCertified.setVisibility(View.GONE);
                if (!model.userInfo.isCommentOffice) {
                    civHeadView.setBackground(null);
                    ivHeadBookIcon.setVisibility(View.INVISIBLE);
                } else {
                    civHeadView.setBackgroundResource(R.drawable.buy_book_user_bg);
                    ivHeadBookIcon.setVisibility(View.VISIBLE);
                }
            }
            // The name text is set after the width logic, so a shortened name is clipped by the
            // width chosen above.
            tvUserName.setText(model.userInfo.userName);
        } else {
            lyUserInfo.setVisibility(View.GONE);
        }

        // The product card is hidden when productInfo is null; onClick checks productInfo again
        // before acting on its taps.
        if (model.productInfo != null) {
            rlProductInfo.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(context, model.productInfo.productImageUrl, rivProductImg);
            tvBookName.setText(model.productInfo.productName);
            tvAuthorName.setText(model.productInfo.authorName);

            tvPrice.setText("¥" + model.productInfo.productPrice);
        } else {
            rlProductInfo.setVisibility(View.GONE);
        }

        // Sets maxLines from the stored flag before measuring; measureTextLines removes
        // ellipsizing, so the count it returns is the full line count.
        spreadContent(model.isSpread);
        // A line count of -1 means the content has not been measured yet
        if (model.lineCount == -1) {
            // The result is stored on the model, so each model is measured once and later rebinds
            // reuse it; a null view returns -1, which leaves it to be measured again next time.
            model.lineCount = measureTextLines(tvContent);
        }
        // Restores end ellipsizing that measureTextLines removed, so collapsed text ends with an
        // ellipsis.
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        // Three matches the collapsed maxLines in spreadContent, so the toggle appears only when
        // collapsing actually hides text.
        if (model.lineCount > 3) {
            etvSpread.setVisibility(View.VISIBLE);
        } else {
            etvSpread.setVisibility(View.GONE);
        }
    }

    /**
     * Narrows the name view so the name, the designation chip and the optional office icon fit in
     * totalWidth; the name never gets more width than its own text needs.
     */
    private void setUserNameWidth(String designation, String user_name) {
        if (PatchProxy.proxy(new Object[]{designation, user_name}, this, changeQuickRedirect, false, 33094, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        int userNameWidth, designationWidth = 0;

        // Designation text is measured at 10dp, then 31dp and 4dp are added for the chip's extra
        // width and spacing.
        designationWidth = (int) StringUtils.getTextWidth(designation, (float) StringUtils.dp2px(mContext, 10));

        designationWidth += StringUtils.dp2px(mContext, 31);

        designationWidth += StringUtils.dp2px(mContext, 4);

        int iconWidth = 0;
        if (ivOfficeIcon.getVisibility() == View.VISIBLE) {
            iconWidth = StringUtils.dp2px(mContext, 44);
        }

        // When the chip alone is at least as wide as totalWidth, nothing is changed and the name
        // keeps the default width restored in onBind.
        if (totalWidth > designationWidth) {
            int maxNameWidth = totalWidth - designationWidth - iconWidth;
            int userMinWidth = (int) StringUtils.getTextWidth(user_name, (float) StringUtils.dp2px(mContext, 13));

            // Example at density 3: totalWidth 936, designation text 90px gives 90 + 93 + 12 =
            // 195; with the icon (132px) the limit is 936 - 195 - 132 = 609, so a 300px name gets
            // 300 and a 700px name gets 609.
            userNameWidth = Math.min(maxNameWidth, userMinWidth);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvUserName.getLayoutParams();

            layoutParams.width = userNameWidth;
            // Height is forced to wrap content because only the width is computed here.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tvUserName.setLayoutParams(layoutParams);
        }
    }

    // Measures the text without ellipsizing to find its full line count
    private int measureTextLines(TextView tv) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tv}, this, changeQuickRedirect, false, 33095, new Class[]{TextView.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (tv == null) {
            return -1;
        } else {
            tv.setEllipsize((TextUtils.TruncateAt) null);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tv.getLayoutParams();
            // Width is the screen minus 20dp and the view's own horizontal margins, measured
            // EXACTLY to match how wide the text will wrap; a height spec of 0 is UNSPECIFIED, so
            // the height does not limit the lines.
            tv.measure(View.MeasureSpec.makeMeasureSpec(screenWidth - DensityUtils.dip2px(context, 20) - (params.leftMargin + params.rightMargin), View.MeasureSpec.EXACTLY), 0);
            // getLineCount reads the layout built by measure, so the view need not be laid out on
            // screen yet.
            return tv.getLineCount();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every return path below ends with the same exit and tracking calls, so the enter and
        // exit instrumentation stay paired.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33096, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (model == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == etvSpread) {
            // The flag is flipped on the model rather than held in the holder, so a recycled row
            // shows the right state for whichever model it binds next.
            model.isSpread = !model.isSpread;
            spreadContent(model.isSpread);
        } else if (v == etvAddCar) {
            if (model.productInfo != null) {
                // Only productId is passed; price and name are not used to add the item to the
                // cart.
                AddToCartUtil.addToCart(context, model.productInfo.productId);
            }
        } else if (v == rlProductInfo) {
            if (model.productInfo != null) {
                // The product's own point info is attached to this navigation, separate from the
                // row-level pointInfo logged in onBind.
                UrlDispatcher.getInstance().resolveAction(context, model.productInfo.productJumpUrl).setPointInfo(model.productInfo.productPointInfo).dispatch();
            }
        } else if (v == lyUserInfo) {
            if (model.userInfo != null) {
                String jumpUrl = model.userInfo.userJumpUr;
                UrlDispatcher.getInstance().resolveAction(context, jumpUrl).dispatch();
            }
        } else if (v == flDesignation) {
            // Empty when the bound user is not certified type 0 with a designation; the chip is
            // hidden in that case, so this check covers taps that arrive anyway.
            if (!StringUtils.isEmpty(toCertifiedJump)) {
                UrlDispatcher.getInstance().resolveAction(context, toCertifiedJump).dispatch();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Toggles the body between all lines and three lines, and switches the toggle's label and icon
     * to match; it is public and does not re-measure the text.
     */
    public void spreadContent(boolean isSpread) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSpread ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33097, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isSpread) {
            // Integer.MAX_VALUE removes the line cap entirely instead of choosing a large fixed
            // number.
            tvContent.setMaxLines(Integer.MAX_VALUE);
            etvSpread.setLabelText((CharSequence) "收起");
            etvSpread.setIconFont(R.string.icon_font_66a);
        } else {
            // Three lines here must stay in step with the lineCount > 3 check in onBind, or the
            // toggle would show or hide at the wrong text length.
            tvContent.setMaxLines(3);
            etvSpread.setLabelText((CharSequence) "展开");
            etvSpread.setIconFont(R.string.icon_font_66b);
        }
    }


}
