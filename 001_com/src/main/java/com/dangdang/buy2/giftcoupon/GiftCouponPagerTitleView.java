/*
 * Styles one coupon tab title in a navigator. Selecting or deselecting a tab sets its text to 14
 * dip and bolds everything from the first run of digits to the end. Selecting a tab also sets the
 * navigator's line indicator to 80% of the title's measured width, but only when that indicator is
 * a `LinePagerIndicator`.
 */
package com.dangdang.buy2.giftcoupon;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.TypedValue;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class GiftCouponPagerTitleView extends SimplePagerTitleView {
    public static ChangeQuickRedirect patchRedirect;
    private CommonNavigator navigator;

    /**
     * The navigator may be null; then selection only restyles the text and leaves the indicator as
     * it is.
     */
    public GiftCouponPagerTitleView(Context context, CommonNavigator navigator) {
        super(context);
        this.navigator = navigator;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (PatchProxy.proxy(new Object[]{index, totalCount}, this, patchRedirect, false, 13463, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onSelected(index, totalCount);
        // Read after the superclass has applied its selected styling, so the digit bolding is
        // applied on top of it.
        String text = getText().toString();
        highlightNumbers(text);
        // The size is set before the text is measured below, so the measured width matches the 14
        // dip text.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        Rect rect = new Rect();
        // `getTextBounds` gives the pixel extent of the plain string drawn with the view's paint.
        getPaint().getTextBounds(text, 0, text.length(), rect); // text is the text of the tab
        int width = rect.width();
        if (navigator != null) {
            IPagerIndicator indicator = navigator.getPagerIndicator();
            if (indicator instanceof LinePagerIndicator) {
                ((LinePagerIndicator) indicator).setLineWidth(8 * width / 10);
            }
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (PatchProxy.proxy(new Object[]{index, totalCount}, this, patchRedirect, false, 13464, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onDeselected(index, totalCount);
        String text = getText().toString();
        highlightNumbers(text);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
    }

    private void highlightNumbers(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, patchRedirect, false, 13465, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty title is left untouched, with no span and no `setText` call.
        if (StringUtils.isEmpty(text)) {
            return;
        }
        SpannableString spannableString = new SpannableString(text);
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(text);
        if (matcher.find()) {
            // `indexOf` on the first digit run finds the same place as the match start, since no
            // earlier digits exist. Example: "Usable(12)" finds "12" at 7, so "12)" becomes bold.
            int start = text.indexOf(matcher.group());
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Runs even when no digits are found, so the title is reset to an unstyled copy of its
        // text.
        setText(spannableString);
    }
}
