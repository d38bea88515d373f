/*
 * Binds one MyCoupon into a list row. onBind picks texts, colours, button state and card
 * enablement from the coupon's flag string, builds the face-value text with spans, and opens or
 * closes the detail panel from model.isUnfold. The bound coupon is kept in a field, so expand and
 * onClick, which run later, read the same object; expand must therefore only run after onBind has
 * set it. Tapping the card or the use button opens the coupon's link or product link, starts the
 * coupon product screen, or shows a scope toast. CurrencySymbolSpan draws the currency sign at a
 * fixed 13dp size, shifted vertically beside the larger amount.
 */
package com.dangdang.buy2.giftcoupon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.CouponProductActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;

@NBSInstrumented
public class GiftCouponVH extends DDLayoutVH implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    /**
     * Package-private like several views here, so other classes in this package can reach it.
     */
    TextView idText;
    private TextView explainText;
    private TextView sourceText;
    private TextView limitMoneyText;
    private TextView timeText;
    private TextView validateText;
    private TextView couponNameText;
    private TextView discountText;
    private TextView beyondText;
    RelativeLayout unfoldContent;
    EasyTextView unfoldButton;
    private EasyTextView copyButton;
    private TextView twoText;
    private TextView goToUseButton;
    private ImageView flagIcon;
    ImageView doubleElevenIcon;
    FrameLayout flagLayout;
    private TextView couponFlagText;
    RelativeLayout topLayout;
    private TextView sixText;
    private TextView reasonText;

    /**
     * The coupon bound last by onBind; expand and onClick read this field, so it is null until the
     * first non-null bind.
     */
    private MyCoupon coupon;
    Context context;

    public GiftCouponVH(Context context, View itemView) {
        super(context, itemView);

        this.context = context;
        idText = (TextView) itemView.findViewById(R.id.id);
        explainText = (TextView) itemView.findViewById(R.id.explain);
        sourceText = (TextView) itemView.findViewById(R.id.source);
        limitMoneyText = (TextView) itemView.findViewById(R.id.limit_money);
        timeText = (TextView) itemView.findViewById(R.id.time);
        validateText = (TextView) itemView.findViewById(R.id.validate);
        couponNameText = (TextView) itemView.findViewById(R.id.coupon_name);
        discountText = (TextView) itemView.findViewById(R.id.discount);
        beyondText = (TextView) itemView.findViewById(R.id.beyond);
        unfoldContent = (RelativeLayout) itemView.findViewById(R.id.unfold_content);
        unfoldButton = (EasyTextView) itemView.findViewById(R.id.unfold);
        copyButton = (EasyTextView) itemView.findViewById(R.id.etv_copy);
        twoText = (TextView) itemView.findViewById(R.id.two);
        goToUseButton = (TextView) itemView.findViewById(R.id.go_to_use);
        flagIcon = (ImageView) itemView.findViewById(R.id.flag_icon);
        doubleElevenIcon = (ImageView) itemView.findViewById(R.id.img_double_11_icon);
        flagLayout = (FrameLayout) itemView.findViewById(R.id.fl_flag_layout);
        couponFlagText = (TextView) itemView.findViewById(R.id.tv_coupon_flag);
        topLayout = (RelativeLayout) itemView.findViewById(R.id.rl_top_layout);
        sixText = (TextView) itemView.findViewById(R.id.six);
        reasonText = (TextView) itemView.findViewById(R.id.reason);
    }

    @Override
    public int layoutId() {
        return R.layout.discount_coupon_rv_item_view;
    }

    @Override
    public void onBind(int position, Object data) {
        MyCoupon model = (MyCoupon) data;
        // Each method first offers the call to PatchProxy; when a patch handles it, the rest of
        // the method is skipped.
        if (PatchProxy.proxy(new Object[]{new Integer(position), model}, this, redirect, false, 13467, new Class[]{Integer.TYPE, MyCoupon.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null item hides the whole row and leaves the previous coupon in the field.
        if (model == null) {
            ViewUtils.hide(root);
            return;
        }
        ViewUtils.show(root);
        this.coupon = model;

        // Names longer than 13 characters are held to one line while collapsed; expand raises this
        // to two lines.
        if (model.memo.length() > 13) {
            couponNameText.setLines(1);
        }
        couponNameText.setText(model.memo);

        // This background is set again at the common reset below and by the available branch, so
        // it only decides the final look where those do not change it.
        if (model.isNewCustomerCouponBack) {
            topLayout.setBackground(context.getResources().getDrawable(R.drawable.new_customer_coupon_back_bg_pic));
        } else {
            topLayout.setBackgroundColor(Color.WHITE);
        }

        // Final visibility of flagLayout and couponFlagText is decided by the couponTag check
        // further down, which runs after this one and after the image check.
        if (model.isNewCustomerCouponBack && !StringUtils.isEmpty(model.newCustomerCouponBackText)) {
            ViewUtils.show(flagLayout);
            ViewUtils.show(couponFlagText);
            couponFlagText.setText(model.newCustomerCouponBackText);
        } else {
            ViewUtils.hide(flagLayout);
            ViewUtils.hide(couponFlagText);
        }

        // A top10 value of "1" with a mark image loads that image. The query is today's date, so
        // the URL changes once a day.
        if (TextUtils.equals(model.top10, "1") && !TextUtils.isEmpty(model.mark_pic_url)) {
            ImageLoader.getInstance().loadWithListener(context, model.mark_pic_url + "?" + getTodayData(), doubleElevenIcon, new CouponImageLoadListener(this));
        } else {
            ViewUtils.hide(flagLayout);
            doubleElevenIcon.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) doubleElevenIcon.getLayoutParams();
            // Without the mark image the icon's left margin is reset to 9dp, since a recycled row
            // may carry a margin set for an earlier coupon.
            params.leftMargin = StringUtils.dip2px(context, 9);
            doubleElevenIcon.setLayoutParams(params);
        }
        if (model.isNewCustomerCouponBack && !StringUtils.isEmpty(model.couponTag)) {
            ViewUtils.show(flagLayout);
            ViewUtils.show(couponFlagText);
            couponFlagText.setText(model.couponTag);
        } else {
            ViewUtils.hide(flagLayout);
            ViewUtils.hide(couponFlagText);
        }
        // These resets run on every bind because the row is reused: the reason line starts hidden,
        // the use button starts enabled, and the branches below disable or recolour only what they
        // need.
        ViewUtils.hide(sixText);
        ViewUtils.hide(reasonText);
        root.setOnClickListener(this);
        goToUseButton.setOnClickListener(this);
        goToUseButton.setEnabled(true);
        topLayout.setBackgroundColor(Color.TRANSPARENT);
        // 可用
        if ("可用".equals(model.flag)) {
            // 有不可用原因时显示为不可用
            if (!StringUtils.isEmpty(model.disabledReason)) {
                // A limited-time description, when present, replaces the end date in red and hides
                // the unfold arrow.
                if (StringUtils.isEmpty(model.limitTimeCouponDesc)) {
                    validateText.setText("有效期至:" + model.activityEndDate);
                    validateText.setTextColor(Color.parseColor("#414141"));
                    ViewUtils.show(unfoldButton);
                } else {
                    validateText.setText(model.limitTimeCouponDesc);
                    validateText.setTextColor(Color.parseColor("#ff463c"));
                    ViewUtils.hide(unfoldButton);
                }

                // An available coupon with a disabled reason is shown as unusable: the button
                // reads "不可用" and is disabled, the card is disabled, and the reason appears below.
                goToUseButton.setText("不可用");
                goToUseButton.setEnabled(false);
                goToUseButton.setTextColor(Color.parseColor("#FFFFFF"));
                goToUseButton.setBackgroundResource(R.drawable.shape_discount_coupon_app_cant_use);
                goToUseButton.setVisibility(View.VISIBLE);

                // A disabled view does not deliver touch clicks, so tapping this card does not
                // reach onClick.
                root.setEnabled(false);
                flagIcon.setVisibility(View.GONE);
                discountText.setTextColor(Color.parseColor("#414141"));
                beyondText.setTextColor(Color.parseColor("#828282"));
                couponNameText.setTextColor(Color.parseColor("#414141"));

                reasonText.setText(model.disabledReason);
                ViewUtils.show(sixText);
                ViewUtils.show(reasonText);

            } else {
                if (StringUtils.isEmpty(model.limitTimeCouponDesc)) {
                    validateText.setText("有效期至:" + model.activityEndDate);
                    validateText.setTextColor(Color.parseColor("#414141"));
                    ViewUtils.show(unfoldButton);
                } else {
                    validateText.setText(model.limitTimeCouponDesc);
                    validateText.setTextColor(Color.parseColor("#ff463c"));
                    ViewUtils.hide(unfoldButton);
                }

                goToUseButton.setText("去使用");
                goToUseButton.setTextColor(Color.parseColor("#FFFFFF"));
                goToUseButton.setBackgroundResource(R.drawable.shape_discount_coupon_go_to_use);
                goToUseButton.setVisibility(View.VISIBLE);

                flagIcon.setVisibility(View.GONE);
                discountText.setTextColor(Color.parseColor("#414141"));
                beyondText.setTextColor(Color.parseColor("#828282"));
                couponNameText.setTextColor(Color.parseColor("#414141"));
                couponFlagText.setBackgroundResource(R.drawable.coupon_back_bg_shape);

                // Re-enabled explicitly because an earlier binding of this reused row may have
                // disabled it.
                root.setEnabled(true);

                // Restores the new-customer background here, after the reset at the top made it
                // transparent.
                if (model.isNewCustomerCouponBack) {
                    topLayout.setBackground(context.getResources().getDrawable(R.drawable.new_customer_coupon_back_bg_pic));
                } else {
                    topLayout.setBackgroundColor(Color.WHITE);
                }

                ViewUtils.hide(sixText);
                ViewUtils.hide(reasonText);
            }
            // 即将可用
        } else if ("即将可用".equals(model.flag)) {

            // Coupons not yet valid show their start date rather than the end date.
            if (StringUtils.isEmpty(model.limitTimeCouponDesc)) {
                validateText.setText("生效时间:" + model.activityStartDate);
                validateText.setTextColor(Color.parseColor("#414141"));
                ViewUtils.show(unfoldButton);
            } else {
                validateText.setText(model.limitTimeCouponDesc);
                validateText.setTextColor(Color.parseColor("#ff463c"));
                ViewUtils.hide(unfoldButton);
            }

            goToUseButton.setText("即将可用");
            goToUseButton.setTextColor(Color.parseColor("#EC414D"));
            goToUseButton.setBackgroundResource(R.drawable.shape_discount_coupon_to_be_use);
            goToUseButton.setVisibility(View.VISIBLE);

            flagIcon.setVisibility(View.GONE);
            discountText.setTextColor(Color.parseColor("#414141"));
            beyondText.setTextColor(Color.parseColor("#828282"));
            couponNameText.setTextColor(Color.parseColor("#414141"));
            couponFlagText.setBackgroundResource(R.drawable.coupon_back_bg_shape);

            root.setEnabled(true);
            // 过期了
        } else if ("已过期".equals(model.flag)) {
            // Expired and used coupons grey out their texts, show a stamp icon and hide both the
            // use button and the unfold arrow.
            if (StringUtils.isEmpty(model.limitTimeCouponDesc)) {
                validateText.setText("有效期至:" + model.activityEndDate);
            } else {
                validateText.setText(model.limitTimeCouponDesc);
            }
            flagIcon.setVisibility(View.VISIBLE);
            flagIcon.setImageResource(R.drawable.discount_coupon_out_of_date);

            goToUseButton.setVisibility(View.GONE);
            discountText.setTextColor(Color.parseColor("#A0A0A0"));
            beyondText.setTextColor(Color.parseColor("#A0A0A0"));
            validateText.setTextColor(Color.parseColor("#A0A0A0"));
            couponNameText.setTextColor(Color.parseColor("#A0A0A0"));
            couponFlagText.setBackgroundResource(R.drawable.coupon_back_gray_bg_shape);

            root.setEnabled(false);
            ViewUtils.hide(unfoldButton);
            // 使用过了
        } else if ("已使用".equals(model.flag)) {
            root.setEnabled(false);
            if (StringUtils.isEmpty(model.limitTimeCouponDesc)) {
                validateText.setText("有效期至:" + model.activityEndDate);
            } else {
                validateText.setText(model.limitTimeCouponDesc);
            }
            flagIcon.setVisibility(View.VISIBLE);
            flagIcon.setImageResource(R.drawable.discount_coupon_used);

            goToUseButton.setVisibility(View.GONE);
            discountText.setTextColor(Color.parseColor("#A0A0A0"));
            beyondText.setTextColor(Color.parseColor("#A0A0A0"));
            validateText.setTextColor(Color.parseColor("#A0A0A0"));
            couponNameText.setTextColor(Color.parseColor("#A0A0A0"));
            couponFlagText.setBackgroundResource(R.drawable.coupon_back_gray_bg_shape);

            ViewUtils.hide(unfoldButton);
            // app内不可以使用
        } else if ("APP内不支持使用".equals(model.flag)) {

            if (StringUtils.isEmpty(model.limitTimeCouponDesc)) {
                validateText.setText("有效期至:" + model.activityEndDate);
                validateText.setTextColor(Color.parseColor("#414141"));
                ViewUtils.show(unfoldButton);
            } else {
                validateText.setText(model.limitTimeCouponDesc);
                validateText.setTextColor(Color.parseColor("#ff463c"));
                ViewUtils.hide(unfoldButton);
            }

            // Coupons not usable in the app keep normal colours but show a disabled "APP不可用"
            // button and a disabled card.
            goToUseButton.setText("APP不可用");
            goToUseButton.setEnabled(false);
            goToUseButton.setTextColor(Color.parseColor("#FFFFFF"));
            goToUseButton.setBackgroundResource(R.drawable.shape_discount_coupon_app_cant_use);
            goToUseButton.setVisibility(View.VISIBLE);

            root.setEnabled(false);
            flagIcon.setVisibility(View.GONE);
            discountText.setTextColor(Color.parseColor("#414141"));
            beyondText.setTextColor(Color.parseColor("#828282"));
            couponNameText.setTextColor(Color.parseColor("#414141"));
        }


        // A minimum price of exactly "0" shows no threshold. Otherwise a couponApplyMoneyType of
        // "3" counts the minimum in items, e.g. minPrice "2" gives "满2件可用", while other types give
        // "满99可用" for "99".
        if (TextUtils.equals("0", model.minPrice)) {
            beyondText.setText("无门槛");
        } else {
            // 有门槛
            String sign = StringUtils.nonNull(model.couponApplyMoneyType);
            if (StringUtils.nonNull(sign).equals("3")) {
                beyondText.setText("满" + model.minPrice + "件可用");
            } else {
                beyondText.setText("满" + model.minPrice + "可用");
            }
        }

        // Types "2" and "3" show the face value as a discount with a suffix sign; any other type
        // shows a currency-prefixed amount.
        if ("2".equals(model.couponApplyMoneyType) || "3".equals(model.couponApplyMoneyType)) {
            discountText.setText(buildPriceText(true, model.face_value));
        } else {
            discountText.setText(buildPriceText(false, model.face_value));
        }

        // A 1ms animation makes the arrow rotation take effect almost at once on bind. 180 points
        // it at the open state.
        if (model.isUnfold) {
            unfoldContent.setVisibility(View.VISIBLE);
            unfoldButton.animate().setDuration(1);
            unfoldButton.animate().rotation(180);
            expand();
        } else {
            unfoldButton.animate().setDuration(1);
            collapse();
        }

        // A new listener is attached each bind, holding this row's current model.
        unfoldButton.setOnClickListener(new CouponExpandListener(this, model));
    }

    // 按dp设置图标的左边距
    void setLeftMargin(ImageView view, int margin) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(margin)}, this, redirect, false, 13472, new Class[]{ImageView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Assumes the view sits in a FrameLayout; other parent params would fail the cast.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.leftMargin = StringUtils.dip2px(context, margin);
        view.setLayoutParams(params);
    }

    final void collapse() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 13469, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        unfoldContent.setVisibility(View.GONE);
        // Rotating to 360 lands on the same visual angle as 0, returning the arrow to its closed
        // look.
        unfoldButton.animate().rotation(360);
        // The collapsed row always uses one name line, whatever the name length.
        couponNameText.setLines(1);
    }

    final void expand() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 13470, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The maximum-reduction line appears only for the discount types "2" and "3", the same
        // types that get the discount-style price.
        if ("2".equals(coupon.couponApplyMoneyType) || "3".equals(coupon.couponApplyMoneyType)) {
            limitMoneyText.setText("最高减" + coupon.discountLimit + "元");
            limitMoneyText.setVisibility(View.VISIBLE);
            twoText.setVisibility(View.VISIBLE);
        } else {
            twoText.setVisibility(View.GONE);
            limitMoneyText.setVisibility(View.GONE);
        }

        sourceText.setText(coupon.send_source);
        // nonNull keeps a missing date from printing as "null" in the "start-end" range.
        String startTime = StringUtils.nonNull(coupon.activityStartDate);
        String endTime = StringUtils.nonNull(coupon.activityEndDate);
        String collectTime = startTime + "-" + endTime;
        timeText.setText(collectTime);
        // The channel text is built from usePlatformName plus a fixed suffix; a null name would
        // print as "null".
        explainText.setText(coupon.usePlatformName + "渠道可用");
        idText.setText(coupon.name);
        copyButton.setOnClickListener(new CouponCopyListener(this));

        // Expanding lets names longer than 13 characters use two lines, undoing the one-line limit
        // from onBind.
        if (coupon.memo.length() > 13) {
            couponNameText.setLines(2);
        }
    }

    /**
     * Returns the current date as eight digits (year, month, day) in the device's default time
     * zone, used as a daily cache-busting query on the mark image URL.
     */
    private String getTodayData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 13471, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Date date = new Date();
        SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd");
        return s.format(date);
    }

    /**
     * Builds the face-value text. Discount types give the amount at 23dp followed by the sign at
     * 13dp, e.g. "8.5" becomes "8.5折". Other types give the currency sign drawn by
     * CurrencySymbolSpan, then the amount, e.g. "10" becomes "¥ 10".
     */
    private SpannableStringBuilder buildPriceText(boolean isDiscount, String amount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isDiscount ? (byte) 1 : (byte) 0), amount}, this, redirect, false, 13473, new Class[]{Boolean.TYPE, String.class}, SpannableStringBuilder.class);
        if (result.isSupported) {
            return (SpannableStringBuilder) result.result;
        }

        SpannableString sign;
        if (isDiscount) {
            sign = new SpannableString("折");
            sign.setSpan(new AbsoluteSizeSpan(13, true), 0, sign.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            sign = new SpannableString("¥ ");
            // The trailing space in the sign string is measured and drawn by the span too, so it
            // sets the gap before the amount.
            sign.setSpan(new CurrencySymbolSpan(context), 0, sign.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        SpannableString text = new SpannableString(amount);
        text.setSpan(new AbsoluteSizeSpan(23, true), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (isDiscount) {
            builder.append(text);
            builder.append(sign);
        } else {
            builder.append(sign);
            builder.append(text);
        }
        return builder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 13474, new Class[]{View.class}, Void.TYPE).isSupported) {
            // When the outer patch handles the click, the tracking exit calls still run so the
            // enter and exit calls stay paired.
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A second patch point covers the navigation body; when it is handled, only the tracking
        // exit below runs.
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 13468, new Class[0], Void.TYPE).isSupported) {
            if (coupon != null) {
                // Targets are tried in order: linkUrl with a bundle carrying the coupon, then
                // product_url, then the scope rules below.
                String url = coupon.linkUrl;
                if (!StringUtils.isEmpty(url)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("my_coupon", coupon);
                    bundle.putBoolean("from_my_coupon", true);
                    UrlDispatcher.getInstance().resolveAction(context, url).withBundle(bundle).dispatch();

                } else if (!StringUtils.isEmpty(coupon.product_url)) {
                    String link = coupon.product_url;
                    UrlDispatcher.getInstance().resolveAction(context, link).dispatch();

                } else {
                    AppLogger.logEvent(context, 1760, 6852, "", "", 0, "applyid=" + coupon.apply_id);
                    // medium_scope_id must parse as an integer; a null or non-numeric value throws
                    // NumberFormatException here.
                    int scopeType = Integer.valueOf(coupon.medium_scope_id);
                    // Scopes 4, 3 and 10 open the coupon product screen with the apply id,
                    // activity serial and coupon, but only when apply_id is non-empty.
                    if (scopeType == 4) {
                        if (!TextUtils.isEmpty(coupon.apply_id)) {
                            Intent intent = new Intent();
                            intent.setClass(context, CouponProductActivity.class);
                            intent.putExtra("APPLY_ID", coupon.apply_id);
                            intent.putExtra("activity_id", coupon.activitySerialNum);
                            intent.putExtra("from_my_coupon", true);
                            intent.putExtra("my_coupon", coupon);
                            context.startActivity(intent);
                        }
                    } else if (scopeType == 3 || scopeType == 10) {
                        if (!StringUtils.isEmpty(coupon.apply_id)) {
                            Intent intent = new Intent();
                            intent.setClass(context, CouponProductActivity.class);
                            intent.putExtra("APPLY_ID", coupon.apply_id);
                            intent.putExtra("activity_id", coupon.activitySerialNum);
                            intent.putExtra("from_my_coupon", true);
                            intent.putExtra("my_coupon", coupon);
                            context.startActivity(intent);
                        }
                        // 当当自营商品通用
                    } else if (scopeType == 0) {
                        // Scopes 0, 1, 2, 5 and 6 only show a toast describing where the coupon
                        // applies; any other scope does nothing.
                        ToastManager.show("当当自营商品通用");
                        // 仅图书音像类商品可用
                    } else if (scopeType == 1) {
                        ToastManager.show("仅图书音像类商品可用");
                        // 仅百货类商品可用
                    } else if (scopeType == 2) {
                        ToastManager.show("仅百货类商品可用");
                        // 电子书可用
                    } else if (scopeType == 5) {
                        ToastManager.show("仅电子书可用");
                        // 当当全场所有商品通用
                    } else if (scopeType == 6) {
                        ToastManager.show("当当全场所有商品通用");
                    }
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Replacement span that measures and draws its text with a copy of the line's paint at a fixed
     * 13dp size, so the sign keeps its own size beside the 23dp amount.
     */
    public static final class CurrencySymbolSpan extends ReplacementSpan {
        public static ChangeQuickRedirect redirect;

        private int textSize = 13;
        private Context context;

        private CurrencySymbolSpan(Context context) {
            this.context = context;
        }

        @Override
        public final int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt metricsInt) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{paint, text, Integer.valueOf(start), Integer.valueOf(end), metricsInt}, this, redirect, false, 13482, new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            // The reported width is the 13dp measurement, so layout leaves exactly as much room as
            // draw uses.
            CharSequence p = text.subSequence(start, end);
            TextPaint pt = buildPaint(paint);
            return (int) pt.measureText(p.toString());
        }

        @Override
        public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            if (PatchProxy.proxy(new Object[]{canvas, text, Integer.valueOf(start), Integer.valueOf(end), Float.valueOf(x), Integer.valueOf(top), Integer.valueOf(y), Integer.valueOf(bottom), paint}, this, redirect, false, 13483, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
                return;
            }
            CharSequence p = text.subSequence(start, end);
            TextPaint pt = buildPaint(paint);

            Paint.FontMetricsInt fm = pt.getFontMetricsInt();
            // The vertical shift compares the text's own midline with the line box. Example: y=50,
            // ascent=-30, descent=8, top=10, bottom=60 and dip2px(context, 11) returning 33 give
            // (100-22)/2 - (70-16-33) = 39-21 = 18, so the baseline drawn is 32.
            int transY = (y + fm.descent + y + fm.ascent) / 2 - (bottom + top - (fm.descent << 1) - StringUtils.dip2px(context, 11));

            canvas.drawText(p.toString(), x, y - transY, pt);
        }

        private TextPaint buildPaint(Paint paint) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{paint}, this, redirect, false, 13484, new Class[]{Paint.class}, TextPaint.class);
            if (result.isSupported) {
                return (TextPaint) result.result;
            }
            // Copying the passed paint keeps the line's colour and typeface while changing only
            // the size, and leaves the caller's paint untouched.
            TextPaint pt = new TextPaint(paint);
            int px = StringUtils.dip2px(context, textSize);
            pt.setTextSize(px);
            return pt;
        }

    }

}
