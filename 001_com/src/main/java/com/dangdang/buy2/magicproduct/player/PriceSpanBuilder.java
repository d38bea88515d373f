/*
 * Builds price text in which chosen character ranges are drawn at a fixed larger size, using
 * AbsoluteSizeSpan with SPAN_INCLUSIVE_INCLUSIVE. Both overloads start from the plain string and
 * copy it into a SpannableStringBuilder only when they reach the first font style, so with no
 * styles the string itself comes back. The activity overload also sets the group-buy button
 * padding and uses 16dp without catching errors. The Context overload uses 13dp and stops at the
 * first failure.
 */
package com.dangdang.buy2.magicproduct.player;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.dangdang.business.product.activity.MagicProductActivity;
import com.dangdang.utils.DensityUtils;
import com.dangdang.model.ProductPriceInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Iterator;
import java.util.List;

public final class PriceSpanBuilder {
    public static ChangeQuickRedirect patchRedirect;

    public static CharSequence buildPriceSpan(MagicProductActivity magicProductActivity, String str, ProductPriceInfo productPriceInfo) {
        // Holding the plain string first means a null or empty style list returns str itself, with
        // no copy made.
        CharSequence charSequence = str;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{magicProductActivity, str, productPriceInfo}, null, patchRedirect, true, 18921, new Class[]{MagicProductActivity.class, String.class, ProductPriceInfo.class}, CharSequence.class);
        // A patch that handles the call supplies the whole result, and the button padding below is
        // then skipped.
        if (proxyResult.isSupported) {
            return (CharSequence) proxyResult.result;
        }
        // magicProductActivity must be non-null, because its button is set up before any style is
        // read; font styles add a 2dp bottom padding, even when the list is empty.
        if (productPriceInfo == null || productPriceInfo.fontStyles == null) {
            magicProductActivity.groupBuyButton.setPadding(DensityUtils.dip2px((Context) magicProductActivity, 12.0f), 0, DensityUtils.dip2px((Context) magicProductActivity, 9.0f), 0);
        } else {
            magicProductActivity.groupBuyButton.setPadding(DensityUtils.dip2px((Context) magicProductActivity, 12.0f), 0, DensityUtils.dip2px((Context) magicProductActivity, 9.0f), DensityUtils.dip2px((Context) magicProductActivity, 2.0f));
            for (ProductPriceInfo.FontStyle next : productPriceInfo.fontStyles) {
                // The span end is exclusive, so start 2 with length 3 sets chars 2 to 4 to 16dp.
                // A range past str throws here, because this
                // overload catches nothing.
                if (!(charSequence instanceof SpannableStringBuilder)) {
                    // The copy is made only once, at the first style, and each later style adds
                    // its span to the same builder.
                    charSequence = new SpannableStringBuilder(str);
                }
                ((SpannableStringBuilder) charSequence).setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px((Context) magicProductActivity, 16.0f)), next.start, next.start + next.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return charSequence;
    }

    /**
     * Like the activity overload, but it uses 13dp and leaves no button to set up.
     */
    public static CharSequence buildPriceSpan(Context context, String str, List<ProductPriceInfo.FontStyle> list) {
        CharSequence charSequence = str;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, str, list}, null, patchRedirect, true, 18922, new Class[]{Context.class, String.class, List.class}, CharSequence.class);
        if (proxyResult.isSupported) {
            return (CharSequence) proxyResult.result;
        }
        // A null list returns str unchanged.
        if (list != null) {
            try {
                Iterator<ProductPriceInfo.FontStyle> it = list.iterator();
                while (it.hasNext()) {
                    ProductPriceInfo.FontStyle next = it.next();
                    // If setSpan below throws, charSequence already holds the copy of str with
                    // the spans set so far, and that copy is returned.
                    if (!(charSequence instanceof SpannableStringBuilder)) {
                        charSequence = new SpannableStringBuilder(str);
                    }
                    ((SpannableStringBuilder) charSequence).setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(context, 13.0f)), next.start, next.start + next.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            } catch (Exception ignored) {
                // keep the text built so far
            }
        }
        return charSequence;
    }
}
