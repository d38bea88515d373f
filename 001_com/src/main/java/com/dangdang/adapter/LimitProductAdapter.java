/*
 * Renders limited-sale product rows for an ArrayAdapter. For each row, getView loads the image,
 * then in order fills the sale price, sets the status badge and limit button from section_type and
 * stock_status, decides whether the row is clickable, and fills the market price, discount and
 * name. Prices are styled with size spans placed over one leading character, the integer part and
 * the remainder. grayMode flips which section_type can be tapped: "1" normally and "2" in gray
 * mode. loggerPrefix and tabPosition come from setters and are read by LimitItemClickListener at
 * click time. Each stage is first offered to PatchProxy.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.NewLimitItemInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class LimitProductAdapter extends ArrayAdapter<NewLimitItemInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-visible so that LimitItemClickListener can navigate with it.
     */
    Context context;
    /**
     * Format string from limit_discount, loaded in the constructor and filled with the item's
     * discount text.
     */
    private String discountFormat = "";
    private boolean grayMode = false;
    private LayoutInflater inflater;
    /**
     * An empty prefix makes the click listener send an empty tracking string.
     */
    String loggerPrefix = "";
    private String marketTitle = "";
    int tabPosition;

    class LimitViewHolder {
        ImageView background;
        ImageView status;
        TextView productName;
        TextView salePrice;
        TextView textPrice;
        TextView discount;
        TextView salePriceTitle;
        TextView limit;

        LimitViewHolder() {
        }
    }

    public final void setLoggerPrefix(String str) {
        this.loggerPrefix = str;
    }

    /**
     * The list must not be null, because isEmpty is called on it. The loop holds the list's
     * monitor while it adds each item through ArrayAdapter.add.
     */
    public final void addItems(List<NewLimitItemInfo> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 754, new Class[]{List.class}, Void.TYPE).isSupported && !list.isEmpty()) {
            synchronized (list) {
                for (NewLimitItemInfo item : list) {
                    add(item);
                }
            }
        }
    }

    @Override
    public final int getItemViewType(int i) {
        // All rows share view type 0, so any recycled view can serve any position.
        return 0;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    public LimitProductAdapter(Context context) {
        // Passes resource id 0 because getView inflates its own layout and never uses
        // ArrayAdapter's default views.
        super(context, 0);
        this.context = context;
        // Sets inflater, discountFormat and marketTitle only when no redirect takes the
        // constructor; getView relies on inflater being set here.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 755, new Class[0], Void.TYPE).isSupported) {
            this.inflater = LayoutInflater.from(this.context);
            this.discountFormat = this.context.getString(R.string.limit_discount);
            this.marketTitle = this.context.getString(R.string.limit_market_title);
        }
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, 756, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        LimitViewHolder limitViewHolder;
        if (view == null) {
            limitViewHolder = new LimitViewHolder();
            view = this.inflater.inflate(R.layout.listchild_item, null);
            limitViewHolder.background = (ImageView) view.findViewById(R.id.danping_back);
            limitViewHolder.salePrice = (TextView) view.findViewById(R.id.sale_price);
            limitViewHolder.textPrice = (TextView) view.findViewById(R.id.text_price);
            limitViewHolder.discount = (TextView) view.findViewById(R.id.text_discount);
            limitViewHolder.status = (ImageView) view.findViewById(R.id.view_status);
            limitViewHolder.limit = (TextView) view.findViewById(R.id.text_limit);
            limitViewHolder.salePriceTitle = (TextView) view.findViewById(R.id.sale_price_title);
            limitViewHolder.productName = (TextView) view.findViewById(R.id.product_name);
            view.setTag(limitViewHolder);
        } else {
            limitViewHolder = (LimitViewHolder) view.getTag();
            // A reused row is reset to the placeholder image with no status badge before the new
            // image loads, so the previous item does not show in the meantime.
            limitViewHolder.background.setImageResource(R.drawable.juesha_logo_img);
            limitViewHolder.status.setBackgroundDrawable(null);
        }
        NewLimitItemInfo newLimitItemInfo = getItem(i);
        ImageLoader.getInstance().load(this.context, newLimitItemInfo.img_url, limitViewHolder.background);
        if (!PatchProxy.proxy(new Object[]{limitViewHolder, newLimitItemInfo}, this, changeQuickRedirect, false, 758, new Class[]{LimitViewHolder.class, NewLimitItemInfo.class}, Void.TYPE).isSupported) {
            // apply_id must not be null. "-1" selects the plain sale price; any other value
            // selects the yb kill price plus ingot amount.
            if (newLimitItemInfo.apply_id.equals("-1")) {
                limitViewHolder.salePriceTitle.setText(R.string.limit_sale_price);
                if (!TextUtils.isEmpty(newLimitItemInfo.sale_price)) {
                    TextView textView = limitViewHolder.salePrice;
                    String str = newLimitItemInfo.sale_price;
                    PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 759, new Class[]{String.class}, SpannableStringBuilder.class);
                    SpannableStringBuilder spannableStringBuilder;
                    if (proxy2.isSupported) {
                        spannableStringBuilder = (SpannableStringBuilder) proxy2.result;
                    } else {
                        // Worked: for sale_price "12.50", split gives ["12","50"], so
                        // dd_dimen_22px covers [0,1), dd_dimen_28px covers [1,3) over "12", and
                        // dd_dimen_22px covers [3,end). A price with no dot gets only the first
                        // two spans.
                        spannableStringBuilder = new SpannableStringBuilder(this.context.getString(R.string.limit_market_price, new Object[]{str}));
                        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(this.context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_22px));
                        AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(this.context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_28px));
                        AbsoluteSizeSpan absoluteSizeSpan3 = new AbsoluteSizeSpan(this.context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_22px));
                        spannableStringBuilder.setSpan(absoluteSizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The dot is wrapped in a character class because split takes a regex, in
                        // which a bare "." would match any character.
                        String[] split = str.split("[.]");
                        spannableStringBuilder.setSpan(absoluteSizeSpan2, 1, split[0].length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (split.length > 1) {
                            spannableStringBuilder.setSpan(absoluteSizeSpan3, split[0].length() + 1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    textView.setText(spannableStringBuilder);
                } else {
                    limitViewHolder.salePrice.setText("");
                }
            } else {
                limitViewHolder.salePriceTitle.setText(R.string.super_dp_yb_price);
                if (!TextUtils.isEmpty(newLimitItemInfo.yb_kill_price) && !TextUtils.isEmpty(newLimitItemInfo.ingot_amount)) {
                    TextView textView2 = limitViewHolder.salePrice;
                    String ybKillPrice = newLimitItemInfo.yb_kill_price;
                    String ingotAmount = newLimitItemInfo.ingot_amount;
                    PatchProxyResult proxy3 = PatchProxy.proxy(new Object[]{ybKillPrice, ingotAmount}, this, changeQuickRedirect, false, 760, new Class[]{String.class, String.class}, SpannableStringBuilder.class);
                    SpannableStringBuilder spannableStringBuilder2;
                    if (proxy3.isSupported) {
                        spannableStringBuilder2 = (SpannableStringBuilder) proxy3.result;
                    } else {
                        // The text is limit_market_price filled with ybKillPrice, followed by the ingot
                        // amount. The offsets below treat it as one leading character, then ybKillPrice,
                        // then the ingot text.
                        spannableStringBuilder2 = new SpannableStringBuilder(this.context.getString(R.string.limit_market_price, new Object[]{ybKillPrice}) + this.context.getString(R.string.superdanpin_ingot_amount, new Object[]{ingotAmount}));
                        AbsoluteSizeSpan absoluteSizeSpan4 = new AbsoluteSizeSpan(this.context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_23px));
                        AbsoluteSizeSpan absoluteSizeSpan5 = new AbsoluteSizeSpan(this.context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_20px));
                        // Everything after the leading character and ybKillPrice is tinted dark yellow.
                        // Worked: for ybKillPrice "12.50" (length 5), the color runs from index 6 to the
                        // end.
                        spannableStringBuilder2.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.dark_yellow)), ybKillPrice.length() + 1, spannableStringBuilder2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        String[] split2 = ybKillPrice.split("[.]");
                        // With a dot, dd_dimen_20px covers the leading character plus the whole
                        // price and dd_dimen_23px covers the integer part: for "12.50", these are
                        // [0,6) and [1,3). Without a dot, 23px goes on the leading character and
                        // 20px on the price. The ingot text gets only the color span.
                        if (split2.length > 1) {
                            int length = split2[0].length();
                            spannableStringBuilder2.setSpan(absoluteSizeSpan5, 0, ybKillPrice.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder2.setSpan(absoluteSizeSpan4, 1, length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            spannableStringBuilder2.setSpan(absoluteSizeSpan4, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder2.setSpan(absoluteSizeSpan5, 1, ybKillPrice.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    textView2.setText(spannableStringBuilder2);
                } else {
                    limitViewHolder.salePrice.setText("");
                }
            }
        }
        if (!PatchProxy.proxy(new Object[]{limitViewHolder, view, newLimitItemInfo}, this, changeQuickRedirect, false, 761, new Class[]{LimitViewHolder.class, View.class, NewLimitItemInfo.class}, Void.TYPE).isSupported) {
            String sectionType = newLimitItemInfo.section_type;
            // A section_type that is empty or not all digits gets no badge and no change to the
            // limit button.
            if (TextUtils.isEmpty(sectionType) || !TextUtils.isDigitsOnly(sectionType)) {
                // Clears the badge, and leaves the limit button's background as it already was.
                setStatusBackground(limitViewHolder, 0, 0);
            } else if (TextUtils.isDigitsOnly(newLimitItemInfo.stock_status)) {
                // Stock 0 shows the yishouqin badge and stock 2 shows jijiangshouqin; stock 1 and
                // any other value clear the badge.
                switch (NumberParser.toInt(newLimitItemInfo.stock_status)) {
                    case 0:
                        setStatusBackground(limitViewHolder, R.drawable.super_danpin_gray, R.drawable.yishouqin);
                        break;
                    case 1:
                        setStatusBackground(limitViewHolder, R.drawable.super_danpin_red, 0);
                        break;
                    case 2:
                        setStatusBackground(limitViewHolder, R.drawable.price_blue, R.drawable.jijiangshouqin);
                        break;
                    default:
                        setStatusBackground(limitViewHolder, R.drawable.super_danpin_red, 0);
                        break;
                }
                // A digits-only section_type too large for an int makes Integer.valueOf throw
                // NumberFormatException.
                int intValue = Integer.valueOf(sectionType).intValue();
                // Section 1 uses the normal limit button, or the gray one in gray mode. Section 2
                // is the reverse, and outside gray mode it also replaces the stock badge with
                // jijiangkaishou. Any other section value leaves the button background unchanged.
                if (intValue == 1) {
                    if (this.grayMode) {
                        limitViewHolder.limit.setBackgroundResource(R.drawable.dd_hand_kill_limit_btn_gray_bg_shape);
                    } else {
                        limitViewHolder.limit.setBackgroundResource(R.drawable.dd_hand_kill_limit_btn_bg_shape);
                    }
                } else if (intValue == 2) {
                    if (this.grayMode) {
                        limitViewHolder.limit.setBackgroundResource(R.drawable.dd_hand_kill_limit_btn_bg_shape);
                    } else {
                        setStatusBackground(limitViewHolder, R.drawable.price_green, R.drawable.jijiangkaishou);
                        limitViewHolder.limit.setBackgroundResource(R.drawable.dd_hand_kill_limit_btn_gray_bg_shape);
                    }
                }
            }
        }
        // Worked: with grayMode false only section_type "1" is tappable, and with grayMode true
        // only "2"; every other row is made non-clickable.
        if (TextUtils.isDigitsOnly(newLimitItemInfo.section_type) && ((!this.grayMode && newLimitItemInfo.section_type.equals("1")) || (this.grayMode && newLimitItemInfo.section_type.equals("2")))) {
            view.setClickable(true);
            view.setOnClickListener(new LimitItemClickListener(this, newLimitItemInfo, i));
        } else {
            view.setClickable(false);
        }
        // Market price, discount and name are each set when non-empty and cleared otherwise.
        if (!PatchProxy.proxy(new Object[]{limitViewHolder, newLimitItemInfo}, this, changeQuickRedirect, false, 757, new Class[]{LimitViewHolder.class, NewLimitItemInfo.class}, Void.TYPE).isSupported) {
            String productName = newLimitItemInfo.product_name;
            String originalPrice = newLimitItemInfo.original_price;
            String discountText = newLimitItemInfo.discount;
            if (!TextUtils.isEmpty(originalPrice)) {
                // The strikethrough covers the whole formatted market-price text.
                SpannableString spannableString = new SpannableString(this.context.getString(R.string.limit_market_price, new Object[]{originalPrice}));
                spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                limitViewHolder.textPrice.setText(spannableString);
            } else {
                limitViewHolder.textPrice.setText("");
            }
            if (!TextUtils.isEmpty(discountText)) {
                // The discount text fills discountFormat through String.format.
                limitViewHolder.discount.setText(String.format(this.discountFormat, new Object[]{discountText}));
            } else {
                limitViewHolder.discount.setText("");
            }
            if (!TextUtils.isEmpty(productName)) {
                limitViewHolder.productName.setText(productName);
            } else {
                limitViewHolder.productName.setText("");
            }
        }
        return view;
    }

    /**
     * A badge id badgeRes of 0 clears the status background. Any other value is used as a drawable
     * resource.
     */
    private void setStatusBackground(LimitViewHolder limitViewHolder, int priceBackgroundRes, int badgeRes) {
        if (!PatchProxy.proxy(new Object[]{limitViewHolder, new Integer(priceBackgroundRes), new Integer(badgeRes)}, this, changeQuickRedirect, false, 762, new Class[]{LimitViewHolder.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            if (badgeRes == 0) {
                limitViewHolder.status.setBackgroundDrawable(null);
            } else {
                limitViewHolder.status.setBackgroundResource(badgeRes);
            }
        }
    }

    /**
     * Read by the click listener at click time and sent to UrlRouter as a string.
     */
    public final void setTabPosition(int i) {
        this.tabPosition = i;
    }

    /**
     * Takes effect only for rows bound afterward, because this setter does not notify the adapter.
     */
    public final void setGrayMode(boolean z) {
        this.grayMode = z;
    }
}
