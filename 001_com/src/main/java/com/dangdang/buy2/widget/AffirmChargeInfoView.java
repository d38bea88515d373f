/*
 * Fills an inflated recharge-confirmation layout from a RechargePriceInfo. It shows the number
 * line, the chosen amount and the red-highlighted sale price. An extra-cash block shows the
 * balance, the part of it used now and the amount still to pay. bindInfo is the main entry: it
 * wires the pay button and the extra-cash row click handler, then fills the text views;
 * bindRemainPrice fills the balance block and rebinds the pay button. Every lookup goes through
 * rootLayout, which the constructor inflates, so binding has to follow construction. Each method
 * first offers its call to the Robust PatchProxy and returns early, or returns the patched result,
 * when a patch reports the call as supported.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.recharge.ActivityConfirmChargeInfo;
import com.dangdang.model.CustomRemainPrice;
import com.dangdang.model.RechargePriceInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.math.BigDecimal;

public class AffirmChargeInfoView extends LinearLayout {
    /**
     * Static hook passed to every PatchProxy.proxy call below; the numeric id in each call tells a
     * patch which method is being asked about.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used for string and color resources and for the ActivityConfirmChargeInfo check in
     * bindRemainPrice; it is set only on the constructor's unpatched path.
     */
    Context context;

    // Hides the given view; callable from the listener classes of this package.
    static void hideView(AffirmChargeInfoView view, View target) {
        // Goes through setViewVisible, so the view is changed only when it is not already GONE.
        view.setViewVisible(target, false);
    }

    public AffirmChargeInfoView(Context context) {
        // Passes a null AttributeSet to the two-argument constructor, which does the inflation.
        this(context, null);
    }

    public AffirmChargeInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 20565, new Class[]{Context.class}, Void.TYPE).isSupported) {
            this.context = context;
            // Inflated with no parent, so the layout's own root parameters are not applied; the
            // next step gives it MATCH_PARENT in both directions before adding it as this view's
            // child.
            rootLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.affirm_chagreinfo, null);
            rootLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(rootLayout);
        }
    }

    private void bindPayButton(RechargePriceInfo chargeInfo) {
        if (PatchProxy.proxy(new Object[]{chargeInfo}, this, changeQuickRedirect, false, 20566, new Class[]{RechargePriceInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each call builds a new listener holding this view and the given chargeInfo, replacing
        // any listener set by an earlier bind.
        Button btn_pay = (Button) rootLayout.findViewById(R.id.btn_pay);
        btn_pay.setOnClickListener(new ChargeCheckListener(this, chargeInfo));
    }

    public final void bindInfo(RechargePriceInfo chargeInfo) {
        if (PatchProxy.proxy(new Object[]{chargeInfo}, this, changeQuickRedirect, false, 20568, new Class[]{RechargePriceInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The first two calls only attach handlers, and the three init calls then set text on
        // their own views. initChargeNum reads chargeInfo.info without a null check, so info must
        // be present.
        bindPayButton(chargeInfo);
        bindlistener(chargeInfo);
        initChargeNum(chargeInfo);
        initChargeAmount(chargeInfo);
        initChargeSalePrice(chargeInfo);
    }

    public final void bindRemainPrice(RechargePriceInfo chargeInfo) {
        if (PatchProxy.proxy(new Object[]{chargeInfo}, this, changeQuickRedirect, false, 20571, new Class[]{RechargePriceInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The balance texts are looked up inside this block rather than in rootLayout, and the
        // block is also what showPaySalePrice hides or shows.
        View view = rootLayout.findViewById(R.id.ddExtraCash);
        CustomRemainPrice remainPrice = chargeInfo.remainPrice;

        boolean isCheck = false;
        // When isValidate is true, the balance block is left as it is and only the pay button is
        // rebound below.
        if (remainPrice.isValidate) {
            if (context instanceof ActivityConfirmChargeInfo) {
                isCheck = true;
            }
        } else {
            // Example: with balance "30" and sale price "50", the block shows 30 as available and
            // 30 as used now, and the pay line shows "20.0". With sale price "20", it shows 20
            // used now and a pay amount of "0".
            initUseAmount(view, remainPrice.remainPrice);
            String using = calcUseAble(chargeInfo);
            initNowUseAmount(view, using);

            String difference = calcDifference(chargeInfo);
            initPayAmount(difference);

            // showPaySalePrice reads the checkbox before it is set checked on the following line,
            // so the visibility it picks follows the checkbox state from before this call.
            showPaySalePrice(view);
            ((CheckBox) rootLayout.findViewById(R.id.extra_cBox)).setChecked(true);
            ((CheckBox) rootLayout.findViewById(R.id.extra_cBox)).setTag(tagKey, chargeInfo);
        }
        // Runs in both branches, so the pay button always carries the latest chargeInfo.
        bindPayButton(chargeInfo);
    }

    final String calcDifference(RechargePriceInfo chargeInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{chargeInfo}, this, changeQuickRedirect, false, 20574, new Class[]{RechargePriceInfo.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Throws NullPointerException if chargeInfo.remainPrice is null.
        String remainStr = chargeInfo.remainPrice.remainPrice;
        String priceStr = chargeInfo.salePrice;
        String difference = "";
        // If either amount is empty, the result is "", which makes initPayAmount leave the pay
        // text unchanged.
        if (TextUtils.isEmpty(priceStr) || TextUtils.isEmpty(remainStr)) {
            return "";
        }
        // Double.valueOf throws NumberFormatException for text that is not a number, and nothing
        // here catches it.
        Double price = Double.valueOf(priceStr);
        Double amount2 = Double.valueOf(remainStr);

        // Example: price 50 and balance 30 give "20.0", because String.valueOf on a double keeps
        // the ".0". Price 30 and balance 50, or equal values, give "0".
        if (price > amount2) {
            difference = String.valueOf(subtract2(price, amount2));
        } else {
            difference = "0";
        }
        return difference;
    }

    /**
     * Returns the smaller of the sale price and the balance as its original string, so "50"
     * against "30" gives "30" and "12.5" against "40" gives "12.5". It returns "" if either is
     * empty.
     */
    private String calcUseAble(RechargePriceInfo chargeInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{chargeInfo}, this, changeQuickRedirect, false, 20576, new Class[]{RechargePriceInfo.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        CustomRemainPrice remainPrice = chargeInfo.remainPrice;
        String amount1Str = remainPrice.remainPrice;
        String priceStr = chargeInfo.salePrice;
        String using = "";
        if (TextUtils.isEmpty(priceStr) || TextUtils.isEmpty(amount1Str)) {
        } else {
            Float price = Float.valueOf(priceStr);
            Float amount2 = Float.valueOf(amount1Str);
            // The values are compared as Float, and on a tie the balance string is returned.
            if (price >= amount2) {
                using = amount1Str;
            } else {
                using = priceStr;
            }
        }
        return using;
    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    private double subtract2(double v1, double v2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v1, v2}, this, changeQuickRedirect, false, 20575, new Class[]{Double.TYPE, Double.TYPE}, Double.TYPE);
        if (result.isSupported) {
            return ((Double) result.result).doubleValue();
        }
        // Going through Double.toString keeps the short decimal form, so 0.3 minus 0.1 gives 0.2
        // rather than 0.19999999999999998.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    void showPaySalePrice(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20578, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView textView = (TextView) rootLayout.findViewById(R.id.payAmountView);
        View view_ = rootLayout.findViewById(R.id.payAmountView_);
        CheckBox extraCheckBox = (CheckBox) rootLayout.findViewById(R.id.extra_cBox);
        // When checked, the given view and both pay-amount views are set to GONE; when unchecked,
        // all three are shown.
        if (extraCheckBox.isChecked()) {
            setViewVisible(view, false);
            setViewVisible(textView, false);
            setViewVisible(view_, false);
        } else {
            setViewVisible(view, true);
            setViewVisible(textView, true);
            setViewVisible(view_, true);
        }
    }

    private void setViewVisible(View view, boolean visible) {
        if (!PatchProxy.proxy(new Object[]{view, visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 20582, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            if (visible) {
                // Visibility is changed only when it differs, so repeated calls do not set it
                // again. Hiding uses GONE, so the view also gives up its space. A null view throws
                // NullPointerException.
                if (view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
            } else if (view.getVisibility() != View.GONE) {
                view.setVisibility(View.GONE);
            }
        }
    }

    private void initUseAmount(View view, final String remainPrice) {
        // An empty balance leaves the previous text in place.
        if (!PatchProxy.proxy(new Object[]{view, remainPrice}, this, changeQuickRedirect, false, 20579, new Class[]{View.class, String.class}, Void.TYPE).isSupported && !TextUtils.isEmpty(remainPrice)) {
            ((TextView) view.findViewById(R.id.usefulAmountView)).setText(String.format(context.getString(R.string.str_useful_amount), remainPrice));
        }
    }

    private void initNowUseAmount(View view, final String differenceMoney) {
        // bindRemainPrice passes the result of calcUseAble here, so this shows the amount used
        // now; an empty value leaves the previous text in place.
        if (!PatchProxy.proxy(new Object[]{view, differenceMoney}, this, changeQuickRedirect, false, 20577, new Class[]{View.class, String.class}, Void.TYPE).isSupported && !TextUtils.isEmpty(differenceMoney)) {
            ((TextView) view.findViewById(R.id.needAmountView)).setText(String.format(context.getString(R.string.str_now_use_amount), differenceMoney));
        }
    }

    private void initPayAmount(String payAmount) {
        if (PatchProxy.proxy(new Object[]{payAmount}, this, changeQuickRedirect, false, 20572, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Empty input, such as the "" from calcDifference, keeps whatever pay text was shown
        // before.
        if (TextUtils.isEmpty(payAmount)) {
        } else {
            TextView textView = (TextView) rootLayout.findViewById(R.id.payAmountView);
            // Uses the two-argument setSalePrice, which colors the amount red and the last seven
            // characters gray.
            SpannableStringBuilder builder = setSalePrice(R.string.tv_sale_price1, payAmount);
            textView.setText(builder);
        }
    }

    private void bindlistener(final RechargePriceInfo chargeInfo) {
        if (PatchProxy.proxy(new Object[]{chargeInfo}, this, changeQuickRedirect, false, 20567, new Class[]{RechargePriceInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        View ddExtraCashLayout = rootLayout.findViewById(R.id.extra_relative);
        final View ddExtraCash = rootLayout.findViewById(R.id.ddExtraCash);
        final CheckBox checkBox = (CheckBox) rootLayout.findViewById(R.id.extra_cBox);
        // The listener holds the checkbox, the extra-cash block and chargeInfo, and each bind
        // replaces the previous one on the row.
        ddExtraCashLayout.setOnClickListener(new AffirmChargeClickListener(this, checkBox, ddExtraCash, chargeInfo));

    }

    private void initChargeSalePrice(RechargePriceInfo chargeInfo) {
        if (PatchProxy.proxy(new Object[]{chargeInfo}, this, changeQuickRedirect, false, 20580, new Class[]{RechargePriceInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        String salePrice = chargeInfo.salePrice;
        // With no sale price, the sale price view keeps its previous text.
        if (TextUtils.isEmpty(salePrice)) {
            return;
        }
        TextView textView = (TextView) rootLayout.findViewById(R.id.salePriceView);
        if (TextUtils.isEmpty(salePrice))
            return;
        // Colors from index 5 to the end in red, so the formatted string must be at least five
        // characters long, or setSpan throws IndexOutOfBoundsException.
        SpannableStringBuilder builder = setSalePrice(R.string.str_str_sale_price, salePrice, 5);
        textView.setText(builder);
    }

    private SpannableStringBuilder setSalePrice(int mask, String salePrice) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mask, salePrice}, this, changeQuickRedirect, false, 20573, new Class[]{Integer.TYPE, String.class}, SpannableStringBuilder.class);
        if (result.isSupported) {
            return (SpannableStringBuilder) result.result;
        }
        // Both branches give 5, so the red span always starts at index 5.
        int masklenght = mask == R.string.tv_sale_price1 ? 5 : 5;
        int salePriceStart = mask == R.string.tv_sale_price1 ? masklenght : 5;
        int priceColor = context.getResources().getColor(R.color.fuxk_base_color_red);
        int yahooQuanColor = context.getResources().getColor(R.color.fuxk_base_color_gray);
        SpannableStringBuilder builder = new SpannableStringBuilder(String.format(context.getString(mask), salePrice));
        int totalLength = builder.length();
        int salePriceEnd = 0;
        // Only these two masks set an end; with any other mask the end stays 0, which is below the
        // start of 5. Callers here pass only tv_sale_price1.
        if (mask == R.string.tv_sale_price1) {
            // Example: a formatted string of length 20 gets red over indexes 5 to 12 and gray over
            // 13 to 19. The string must be at least 12 characters long for the spans to be valid.
            salePriceEnd = totalLength - 7;
        } else if (mask == R.string.str_str_sale_price) {
            salePriceEnd = totalLength;
        }
        ForegroundColorSpan priceColorSpan = new ForegroundColorSpan(priceColor);
        builder.setSpan(priceColorSpan, salePriceStart, salePriceEnd, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        if (mask == R.string.tv_sale_price1) {
            ForegroundColorSpan yahooQuanSpan = new ForegroundColorSpan(yahooQuanColor);
            builder.setSpan(yahooQuanSpan, salePriceEnd, totalLength, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    private SpannableStringBuilder setSalePrice(int mask, String salePrice, int salePriceStart) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mask, salePrice, salePriceStart}, this, changeQuickRedirect, false, 20581, new Class[]{Integer.TYPE, String.class, Integer.TYPE}, SpannableStringBuilder.class);
        if (result.isSupported) {
            return (SpannableStringBuilder) result.result;
        }
        int priceColor = context.getResources().getColor(R.color.fuxk_base_color_red);
        SpannableStringBuilder builder = new SpannableStringBuilder(String.format(context.getString(mask), salePrice));
        int totalLength = builder.length();
        ForegroundColorSpan priceColorSpan = new ForegroundColorSpan(priceColor);
        // Example: length 12 with start 5 colors indexes 5 through 11.
        builder.setSpan(priceColorSpan, salePriceStart, totalLength, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    private void initChargeAmount(RechargePriceInfo chargeInfo) {
        if (PatchProxy.proxy(new Object[]{chargeInfo}, this, changeQuickRedirect, false, 20569, new Class[]{RechargePriceInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView textView = (TextView) rootLayout.findViewById(R.id.rechargeAmountView);
        String amount = chargeInfo.choseAmount;
        // An empty amount leaves the view's previous text unchanged.
        if (TextUtils.isEmpty(amount))
            return;
        textView.setText(String.format(context.getString(R.string.str_charge_amount), amount));
    }

    private void initChargeNum(RechargePriceInfo chargeInfo) {
        if (PatchProxy.proxy(new Object[]{chargeInfo}, this, changeQuickRedirect, false, 20570, new Class[]{RechargePriceInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView textView = (TextView) rootLayout.findViewById(R.id.rechargeNoView);
        String number = chargeInfo.info.realNum;
        String suppName = chargeInfo.info.supplierName;
        String locName = chargeInfo.info.DDLoactionName;
        // The location name is joined directly before the supplier name with no separator, and a
        // null name is added as the text "null" by string concatenation.
        textView.setText(String.format(context.getString(R.string.str_charge_no), number, locName + suppName));
    }

    /**
     * Assigned only in the constructor; if a patch takes over construction, it stays null and
     * every bind method would fail on it.
     */
    LinearLayout rootLayout;
    /**
     * The key under which bindRemainPrice stores chargeInfo on the extra-cash checkbox, so code
     * holding the checkbox can read it back with getTag using the same key.
     */
    private final int tagKey = 1000100101;
}
