/*
 * Builds price text by applying AbsoluteSizeSpan ranges taken from ProductPriceInfo font styles.
 * buildFontStyledText uses 13 dp and catches exceptions, returning whatever it has built so far.
 * buildPriceText uses 16 dp, sets the group-buy button's padding as a side effect, and lets
 * exceptions reach the caller. Both copy the text into a new SpannableStringBuilder for each
 * style, so spans from earlier styles carry into the next copy.
 */
package com.dangdang.buy2.magicproduct.main;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.model.ProductPriceInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Iterator;
import java.util.List;

public final class PriceTextBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns str unchanged when list is null or empty, so the result is not always spannable.
     */
    public static CharSequence buildFontStyledText(Context context, String str, List<ProductPriceInfo.FontStyle> list) {
        CharSequence charSequence = str;
        Object[] objArr = {context, str, list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[3];
        clsArr[0] = Context.class;
        clsArr[1] = String.class;
        clsArr[2] = List.class;
        Class cls = CharSequence.class;
        PatchProxyResult result = PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 15900, clsArr, cls);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        if (list == null) {
            return charSequence;
        }
        Iterator<ProductPriceInfo.FontStyle> it;
        // If the iterator cannot be obtained, the text is returned as it stands.
        try {
            it = list.iterator();
        } catch (Exception e) {
            return charSequence;
        }
        while (true) {
            ProductPriceInfo.FontStyle next;
            SpannableStringBuilder spannableStringBuilder;
            try {
                if (!it.hasNext()) {
                    return charSequence;
                }
                next = it.next();
                // A fresh builder is made from the text built so far on every pass and becomes the value returned.
                spannableStringBuilder = new SpannableStringBuilder(charSequence);
            } catch (Exception e) {
                // A failure while iterating returns the text built up to the previous style.
                return charSequence;
            }
            try {
                // Each style covers the half-open range start to start+length. For example, start
                // 1 and length 3 over "¥12.50" resize "12.". A range outside the text throws
                // inside setSpan.
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(DimensionUtil.dipToPx(context, 13.0f)), next.start, next.start + next.length, 18);
                charSequence = spannableStringBuilder;
            } catch (Exception e) {
                // The builder returned here holds every earlier span but not the failing one, and
                // any later styles are skipped.
                return spannableStringBuilder;
            }
        }
    }

    public static CharSequence buildPriceText(MagicProductActivity magicProductActivity, String str, ProductPriceInfo productPriceInfo) {
        SpannableStringBuilder spannableStringBuilder;
        CharSequence charSequence = str;
        Object[] objArr = {magicProductActivity, str, productPriceInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[3];
        clsArr[0] = MagicProductActivity.class;
        clsArr[1] = String.class;
        clsArr[2] = ProductPriceInfo.class;
        Class cls = CharSequence.class;
        PatchProxyResult result = PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 15899, clsArr, cls);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        // With no price info or no styles, the button gets 12 dp left and 9 dp right padding with
        // no bottom padding, and str is returned unsized.
        if (productPriceInfo == null || productPriceInfo.fontStyles == null) {
            magicProductActivity.groupBuyButton.setPadding(DimensionUtil.dipToPx(magicProductActivity, 12.0f), 0, DimensionUtil.dipToPx(magicProductActivity, 9.0f), 0);
            return charSequence;
        }
        // A 2 dp bottom padding is added only when font styles are present.
        magicProductActivity.groupBuyButton.setPadding(DimensionUtil.dipToPx(magicProductActivity, 12.0f), 0, DimensionUtil.dipToPx(magicProductActivity, 9.0f), DimensionUtil.dipToPx(magicProductActivity, 2.0f));
        CharSequence charSequence2 = str;
        Iterator<ProductPriceInfo.FontStyle> it = productPriceInfo.fontStyles.iterator();
        while (true) {
            charSequence = charSequence2;
            if (!it.hasNext()) {
                return charSequence;
            }
            ProductPriceInfo.FontStyle next = it.next();
            spannableStringBuilder = new SpannableStringBuilder(charSequence);
            // Unlike buildFontStyledText, this call has no try, so a style range outside the text
            // throws out of buildPriceText.
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(DimensionUtil.dipToPx(magicProductActivity, 16.0f)), next.start, next.start + next.length, 18);
            charSequence2 = spannableStringBuilder;
        }
    }
}
