/*
 * Lays out a price breakdown on one row: a tagged final price on the left, an "=" sign, then each
 * component price separated by minus signs, shrinking text sizes until the row fits the screen
 * width. setCalculate does the measuring and building: it recomputes the margins in pixels on each
 * call, clears the right-hand row, and fills calculateLayout and rightLayout with
 * PriceSpikeCalculateView and PriceSpikeMinusView items. setPriceFloor picks the root background
 * from the floor's type codes. buildYenSpan supplies the "¥"-prefixed text whose plain string is
 * used for width measurement. Each method first lets PatchProxy handle the call and returns early
 * when it does.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.model.ProductPriceFloor;
import com.dangdang.buy2.magicproduct.model.ProductSpikePrice;
import com.dangdang.buy2.magicproduct.widget.pricespike.PriceSpikeCalculateView;
import com.dangdang.buy2.magicproduct.widget.pricespike.PriceSpikeItem;
import com.dangdang.buy2.magicproduct.widget.pricespike.PriceSpikeMinusView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MagicNewSpikePriceView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View rootView;
    private TextView tagText;
    private TextView priceText;
    private TextView equalsSign;
    private LinearLayout rightLayout;
    private PriceSpikeItem minusItem;
    private PriceSpikeItem calculateItem;
    private int tagSpace;
    private int textColor;
    private RelativeLayout calculateLayout;
    /**
     * Screen width minus 8dp on each side, in pixels; set by setCalculate.
     */
    private int availableWidth;
    private int leftMargin;
    /**
     * Reset to 18dp by each setCalculate call and doubled there when there are more than two
     * components.
     */
    private int priceGap;
    private int rightMargin;
    /**
     * Saved before initViews and used for the dp-to-pixel conversions during measurement.
     */
    private Context context;
    /**
     * Width left for price text after the gap and all margins are subtracted, as last computed in
     * setCalculate's loop.
     */
    private int extraSpaceValue;
    /**
     * The calculateLayout width from the inflated params, restored when no extra space is handed
     * out.
     */
    private int calculateLayoutWidth;

    public MagicNewSpikePriceView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public MagicNewSpikePriceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public MagicNewSpikePriceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19708, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.magic_new_price_spike_calculate_layout, this, true);
        this.rootView = findViewById(R.id.root_magic_price_spike);
        this.tagText = (TextView) findViewById(R.id.tv_magic_price_spike_tag);
        this.priceText = (TextView) findViewById(R.id.tv_magic_price_spike);
        this.equalsSign = (TextView) findViewById(R.id.tv_magic_new_price_spike_equals_sign);
        this.rightLayout = (LinearLayout) findViewById(R.id.ll_calculate_right);
        this.calculateLayout = (RelativeLayout) findViewById(R.id.rl_magic_price_spike);
        // Read once here, before setCalculate can overwrite the params' width, so it keeps the
        // layout's own value.
        this.calculateLayoutWidth = this.calculateLayout.getLayoutParams().width;
    }


    public final MagicNewSpikePriceView setCalculate(String tag, String finalPrice, List<ProductSpikePrice> list, int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tag, finalPrice, list, Integer.valueOf(color)}, this, changeQuickRedirect, false, 19710, new Class[]{String.class, String.class, List.class, Integer.TYPE}, MagicNewSpikePriceView.class);
        if (result.isSupported) {
            return (MagicNewSpikePriceView) result.result;
        }
        // The colour is kept in textColor for the items created later in the loop; tag, price and
        // "=" take it at once.
        this.textColor = color;
        this.tagText.setText(tag);
        this.tagText.setTextColor(this.textColor);
        this.priceText.setTextColor(this.textColor);
        this.equalsSign.setText("=");
        this.equalsSign.setTextColor(this.textColor);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19709, new Class[0], Void.TYPE).isSupported) {
            // The << 1 doubles the 8dp side margin: e.g. a 1080px screen at density 3 gives 1080 -
            // 48 = 1032. Recomputing here also resets priceGap, so repeated calls do not keep
            // doubling it.
            this.availableWidth = getContext().getResources().getDisplayMetrics().widthPixels - (StringUtils.dp2px(getContext(), 8) << 1);
            this.leftMargin = StringUtils.dp2px(getContext(), 20);
            this.priceGap = StringUtils.dp2px(getContext(), 18);
            this.rightMargin = StringUtils.dp2px(getContext(), 24);
            this.tagSpace = StringUtils.dp2px(getContext(), 10) + StringUtils.dp2px(getContext(), 8);
        }
        // Old items are cleared before any return below, so the early returns leave an empty row,
        // not stale items. A null or empty list then returns with tag and colours updated but the
        // price text unchanged.
        if (this.rightLayout.getChildCount() != 0) {
            this.rightLayout.removeAllViews();
        }
        if (list != null && list.size() > 0) {
            if (list.size() > 2) {
                this.priceGap <<= 1;
            }
            int finalPriceTextSize = 24;
            int calPriceTextSize = 14;
            // shrink both text sizes step by step until the prices fit the available width
            while (true) {
                // When PatchProxy handles this step the loop ends and the view is returned without
                // items.
                if (PatchProxy.proxy(new Object[]{tag, finalPrice, list, Integer.valueOf(finalPriceTextSize), Integer.valueOf(calPriceTextSize), 11}, this, changeQuickRedirect, false, 19711, new Class[]{String.class, String.class, List.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    break;
                }
                AppLogger.info("MagicNewSpikePriceView", "finalPriceTextSize:" + finalPriceTextSize + "   calPriceTextSize:" + calPriceTextSize);
                float finalPriceWidth = StringUtils.getTextWidth("¥" + finalPrice, (float) StringUtils.dp2px(this.context, finalPriceTextSize));
                // The tag is always measured at 11dp while both price sizes shrink; every size is
                // converted from dp to pixels before measuring.
                float finalPriceTagWidth = StringUtils.getTextWidth(tag, (float) StringUtils.dp2px(this.context, 11));
                AppLogger.info("MagicNewSpikePriceView", "finalPriceWidth:" + finalPriceWidth + "   finalPriceTagWidth:" + finalPriceTagWidth);
                float priceValuesWidth = 0.0f;
                for (ProductSpikePrice price : list) {
                    priceValuesWidth += StringUtils.getTextWidth(buildYenSpan(price.value).toString(), (float) StringUtils.dp2px(this.context, calPriceTextSize));
                }
                float maxTagWidth = Math.max(finalPriceTagWidth, finalPriceWidth);
                // The row's price width is the sum of all component widths plus the larger of the
                // tag width and the final-price width.
                int priceArea = (int) (priceValuesWidth + maxTagWidth);
                this.extraSpaceValue = this.availableWidth - this.priceGap - this.leftMargin - this.tagSpace - this.rightMargin;
                AppLogger.info("MagicNewSpikePriceView", "priceArea:" + priceArea + "  extraSpaceValue:" + this.extraSpaceValue);
                int extraSpace = this.extraSpaceValue;
                // With no positive room the method returns at once, adding no items and leaving
                // priceText as it was.
                if (extraSpace > 0) {
                    if (priceArea > extraSpace) {
                        // Both sizes drop by 1 per round from 24 and 14. The component size
                        // reaches 1 after 13 rounds, so at most 14 measurements happen before a
                        // step would reach 0 and the final price is cleared.
                        int nextFinalSize = finalPriceTextSize - 1;
                        int nextCalSize = calPriceTextSize - 1;
                        if (nextFinalSize > 0 && nextCalSize > 0) {
                            finalPriceTextSize = nextFinalSize;
                            calPriceTextSize = nextCalSize;
                        } else {
                            this.priceText.setText("");
                            return this;
                        }
                    } else {
                        int remaining = extraSpace - priceArea;
                        AppLogger.info("MagicNewSpikePriceView", "minusV:" + remaining);
                        int perItemExtra;
                        if (remaining > 0) {
                            // The leftover width is cut into list.size() + 1 equal shares, one for
                            // calculateLayout and one for each component. E.g. extraSpace 300,
                            // priceArea 240 and two components give remaining 60 and a share of
                            // 20; integer division drops any remainder.
                            perItemExtra = remaining / (list.size() + 1);
                            AppLogger.info("MagicNewSpikePriceView", "newValue:" + perItemExtra);
                        } else {
                            perItemExtra = 0;
                        }
                        this.priceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) finalPriceTextSize);
                        // The final price uses the size that fit and is formatted by
                        // PriceFormatter with a 0.625 scale.
                        this.priceText.setText(PriceFormatter.formatPriceWithScale(finalPrice, 0.625f));
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.calculateLayout.getLayoutParams();
                        if (perItemExtra > 0) {
                            // calculateLayout becomes the larger of tag and price width plus one
                            // share; without a share it goes back to the width read in initViews.
                            layoutParams.width = (int) maxTagWidth + perItemExtra;
                            AppLogger.info("MagicNewSpikePriceView", "final width:" + layoutParams.width);
                        } else {
                            layoutParams.width = this.calculateLayoutWidth;
                        }
                        this.calculateLayout.setLayoutParams(layoutParams);
                        for (ProductSpikePrice price : list) {
                            // calculateItem and minusItem are overwritten each round and end up
                            // holding the last items created.
                            this.calculateItem = new PriceSpikeCalculateView();
                            this.rightLayout.addView(this.calculateItem.createView(this.rightLayout));
                            this.calculateItem.setTagText(price.name);
                            this.calculateItem.setPriceText(price.value);
                            this.calculateItem.setTextColor(this.textColor);
                            this.calculateItem.setTextSize((float) calPriceTextSize);
                            if (perItemExtra > 0) {
                                // Each component is widened to its measured "¥" text width plus
                                // one share, the same width priceArea counted for it.
                                int itemWidth = (int) (perItemExtra + StringUtils.getTextWidth(buildYenSpan(price.value).toString(), (float) StringUtils.dp2px(this.context, calPriceTextSize)));
                                AppLogger.info("MagicNewSpikePriceView", "cal curWidth:" + itemWidth);
                                this.calculateItem.setWidth(itemWidth);
                            }
                            // A minus sign follows each component except the one whose indexOf
                            // position is the last index.
                            if (list.size() - 1 != list.indexOf(price)) {
                                this.minusItem = new PriceSpikeMinusView();
                                this.rightLayout.addView(this.minusItem.createView(this.rightLayout));
                                this.minusItem.setPriceText("-");
                                this.minusItem.setTextColor(this.textColor);
                            }
                        }
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }
        return this;
    }

    public final void setPriceFloor(ProductPriceFloor productPriceFloor) {
        // A null floor is ignored. oldType "3" picks the green background; "1" picks red, or the
        // red_sec variant when promoStyleId is also "1"; "0" picks red; any other value leaves the
        // background unchanged.
        if (!PatchProxy.proxy(new Object[]{productPriceFloor}, this, changeQuickRedirect, false, 19712, new Class[]{ProductPriceFloor.class}, Void.TYPE).isSupported && productPriceFloor != null) {
            String oldType = productPriceFloor.oldType;
            String promoStyleId = productPriceFloor.promoStyleId;
            if (!PatchProxy.proxy(new Object[]{oldType, promoStyleId}, this, changeQuickRedirect, false, 19713, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                if ("3".equals(oldType)) {
                    setBackgroundRes(R.drawable.magic_product_price_spike_green_bg);
                } else if ("1".equals(oldType)) {
                    if ("1".equals(promoStyleId)) {
                        setBackgroundRes(R.drawable.magic_product_price_spike_red_sec_bg);
                    } else {
                        setBackgroundRes(R.drawable.magic_product_price_spike_red_bg);
                    }
                } else if ("0".equals(oldType)) {
                    setBackgroundRes(R.drawable.magic_product_price_spike_red_bg);
                }
            }
        }
    }

    private void setBackgroundRes(@DrawableRes int resId) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(resId)}, this, changeQuickRedirect, false, 19714, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // The background goes on rootView, the inflated root, not on this FrameLayout itself.
            this.rootView.setBackgroundResource(resId);
        }
    }

    private static SpannableString buildYenSpan(String value) {
        // Static, so PatchProxy gets a null target and the static flag set to true.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value, Float.valueOf(0.66f)}, null, changeQuickRedirect, true, 19715, new Class[]{String.class, Float.TYPE}, SpannableString.class);
        if (proxy.isSupported) {
            return (SpannableString) proxy.result;
        }
        String text = "¥" + value;
        SpannableString spannableString = new SpannableString(text);
        text.indexOf(".");
        // Only the first character, the "¥", is shrunk to 0.66 of the text size. Callers here
        // measure toString(), which drops the span, so the width is that of plain "¥" plus value.
        spannableString.setSpan(new RelativeSizeSpan(0.66f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
