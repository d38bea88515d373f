/*
 * Builds bold, mixed-size price text for coupon views and sets it on a TextView.
 * setPriceWithDiscount formats the price either into a resource template or as a value followed by
 * a discount suffix, giving three ranges of the text their own dip sizes; setCouponPrice does the
 * template case with fixed sizes and then appends an icon. Both pass the text through boldText,
 * which marks the whole builder bold in place, and setCouponPrice then calls appendDrawable to add
 * the icon after the bolded text.
 */
package com.dangdang.business.util;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.dangdang.business.R;
import com.dangdang.buy2.widget.OffsetImageSpan;
import com.dangdang.utils.DensityUtils;
import com.dangdang.helper.DDApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PriceTextFormatter {
    /**
     * Robust patch hook; a supporting patch's result replaces each method body.
     */
    public static ChangeQuickRedirect patchRedirect;

    public static void setPriceWithDiscount(TextView priceTextView, int type, String priceStr, int point, int integerSize, int decimalSize) {
        if (PatchProxy.proxy(new Object[]{priceTextView, Integer.valueOf(type), priceStr, Integer.valueOf(point), Integer.valueOf(integerSize), Integer.valueOf(decimalSize)}, null, patchRedirect, true, 2492, new Class[]{TextView.class, Integer.TYPE, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        SpannableStringBuilder priceTextStrBuilder = new SpannableStringBuilder();
        // Types 0 and 1 use the template, 2 and 3 the discount suffix; any other type sets empty
        // text.
        switch (type) {
            case 0:
            case 1: {
                String priceHolderStr = DDApplication.getInstance().getString(R.string.coupon_price_holder);
                SpannableString priceSpan = new SpannableString(String.format(priceHolderStr, priceStr));
                // The offsets are the lengths of the literals "%" and "%s", that is 1 and 2: char
                // 0 gets point, char 1 decimalSize and the rest integerSize, so the formatted text
                // needs at least two characters or setSpan throws.
                priceSpan.setSpan(new AbsoluteSizeSpan(point, true), 0, "%".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceSpan.setSpan(new AbsoluteSizeSpan(decimalSize, true), "%".length(), "%s".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceSpan.setSpan(new AbsoluteSizeSpan(integerSize, true), "%s".length(), priceSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceTextStrBuilder.append(priceSpan);
                break;
            }
            case 3:
            case 2: {
                String rebateStr = "折";
                // E.g. "8.5" gives "8.5 折": chars 0 to 2 get integerSize, the space decimalSize
                // and the suffix point.
                SpannableString priceSpan = new SpannableString(String.format("%s %s", priceStr, rebateStr));
                priceSpan.setSpan(new AbsoluteSizeSpan(integerSize, true), 0, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceSpan.setSpan(new AbsoluteSizeSpan(decimalSize, true), priceStr.length(), priceStr.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceSpan.setSpan(new AbsoluteSizeSpan(point, true), priceStr.length() + 1, priceSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                priceTextStrBuilder.append(priceSpan);
                break;
            }
            default:
                break;
        }
        // Bold is applied after the switch, over everything that was appended.
        priceTextView.setText(boldText(priceTextStrBuilder));
    }

    public static void setCouponPrice(TextView priceTextView, String priceStr) {
        if (PatchProxy.proxy(new Object[]{priceTextView, Integer.valueOf(0), priceStr, Integer.valueOf(24), Integer.valueOf(49), Integer.valueOf(24), Integer.valueOf(com.dangdang.buy2.R.drawable.icon_cash_unreceived)}, null, patchRedirect, true, 2493, new Class[]{TextView.class, Integer.TYPE, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        SpannableStringBuilder priceTextStrBuilder = new SpannableStringBuilder();
        String priceHolderStr = DDApplication.getInstance().getString(R.string.coupon_price_holder);
        SpannableString priceSpan = new SpannableString(String.format(priceHolderStr, priceStr));
        // Same three ranges as the template case above: 24 dip, 24 dip, then 49 dip for the rest.
        priceSpan.setSpan(new AbsoluteSizeSpan(24, true), 0, "%".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceSpan.setSpan(new AbsoluteSizeSpan(24, true), "%".length(), "%s".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceSpan.setSpan(new AbsoluteSizeSpan(49, true), "%s".length(), priceSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceTextStrBuilder.append(priceSpan);
        // Bold is set before the icon is appended, so the exclusive span ends at the price text
        // and does not cover the icon.
        SpannableStringBuilder spanStringBuilder = boldText(priceTextStrBuilder);
        priceTextStrBuilder = appendDrawable(spanStringBuilder, com.dangdang.buy2.R.drawable.icon_cash_unreceived);
        priceTextView.setText(priceTextStrBuilder);

    }

    /**
     * Mutates and returns the same builder; the exclusive-exclusive span does not grow over text
     * appended later.
     */
    private static SpannableStringBuilder boldText(SpannableStringBuilder builder) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{builder}, null, patchRedirect, true, 2496, new Class[]{SpannableStringBuilder.class}, SpannableStringBuilder.class);
        if (proxyResult.isSupported) {
            return (SpannableStringBuilder) proxyResult.result;
        }
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    private static SpannableStringBuilder appendDrawable(SpannableStringBuilder builder, int drawableId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{builder, Integer.valueOf(drawableId)}, null, patchRedirect, true, 2495, new Class[]{SpannableStringBuilder.class, Integer.TYPE}, SpannableStringBuilder.class);
        if (proxyResult.isSupported) {
            return (SpannableStringBuilder) proxyResult.result;
        }
        // One placeholder character carries the image span, so the icon is drawn in its place.
        String content = "a";
        SpannableStringBuilder tempBuilder = new SpannableStringBuilder(content);
        Drawable drawable = DDApplication.getInstance().getResources().getDrawable(drawableId);
        // An ImageSpan sizes and draws its drawable by its bounds, so they are set to the
        // intrinsic size first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        OffsetImageSpan offsetImageSpan = new OffsetImageSpan(drawable);
        // The offset is -5 dp converted to pixels and handed to OffsetImageSpan.
        offsetImageSpan.setOffset(DensityUtils.dpToPx(-5.0F));
        tempBuilder.setSpan(offsetImageSpan, 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(tempBuilder);
        return builder;
    }
}
