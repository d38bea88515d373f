/*
 * A pager tab title that bolds its text from the first run of digits to the end and keeps the size
 * at 14dip, whether the tab is selected or deselected. On selection it also measures the title.
 * When the navigator's indicator is a line indicator, it sets the line to 80% of the text width,
 * so the underline follows the title's length.
 */
package com.dangdang.buy2.giftcoupon;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.StyleSpan;
import android.util.TypedValue;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HighlightNumberTextView extends net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * May be null; selection then only restyles the text and leaves the indicator width unchanged.
     */
    private net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator navigator;

    public HighlightNumberTextView(Context context, net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator navigator) {
        super(context);
        this.navigator = navigator;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (PatchProxy.proxy(new Object[]{index, totalCount}, this, patchRedirect, false, 11470, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onSelected(index, totalCount);
        // Read after super.onSelected so that any text change made there is included.
        String value = getText().toString();
        highlightNumber(value);
        // Set after the base selection styling, so a selected title stays the same size as
        // deselected ones.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

        Rect rect = new Rect();
        TextPaint paint = getPaint();
        // Bounds are measured after the size is set, so the width matches the 14dip text. Only the
        // plain string is measured, not the bold span.
        paint.getTextBounds(value, 0, value.length(), rect);
        int textWidth = rect.width();

        if (navigator != null) {
            net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator indicator = navigator.getPagerIndicator();
            // A left shift by 3 multiplies by 8, and dividing by 10 then gives 80%. For example, a
            // 50px title gives (50 << 3) / 10 = 400 / 10 = 40px of line.
            if (indicator instanceof net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator) {
                ((net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator) indicator).setLineWidth((textWidth << 3) / 10);
            }
        }
    }


    @Override
    public void onDeselected(int index, int totalCount) {
        if (PatchProxy.proxy(new Object[]{index, totalCount}, this, patchRedirect, false, 11471, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onDeselected(index, totalCount);
        highlightNumber(getText().toString());
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
    }

    /**
     * For example, "Unused 12" matches "12" at index 7, so only "12" is bolded. "A1B" is bolded
     * from index 1, which covers "1B". Text with no digits is left unchanged.
     */
    private void highlightNumber(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 11472, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!CommonUtils.isEmptyString(str)) {
            Pattern pattern = Pattern.compile("\\d+");
            Matcher matcher = pattern.matcher(str);
            if (!matcher.find()) return;
            // indexOf on the first match returns that match's start, because no digit appears
            // earlier in the string.
            int starIndex = str.indexOf(matcher.group());

            SpannableString spannable = new SpannableString(str);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), starIndex, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannable);
        }
    }
}
