/*
 * Turns price and discount text into styled SpannableStrings, and formats amounts as two-decimal
 * strings. The span methods prepend the yen sign and resize it, and most also resize everything
 * from the first decimal point onward so the integer part stands out. The string methods strip
 * thousands commas, parse to double and print with two decimals; they differ in how they treat
 * empty or unparseable input. addAmounts and subtractAmounts compute through BigDecimal, built
 * from each double's shortest decimal form. Every method may be replaced by a hot patch through
 * PatchProxy.
 */
package com.dangdang.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public final class PriceFormatter {
    /**
     * 格式化带货币符号的金钱
     *
     * @param yuan
     * @return
     */
    public static SpannableString formatPrice(String yuan) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{yuan}, null, patchRedirect, true, 38957, new Class[]{String.class}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        // Example: "12.50" becomes "¥12.50". The sign (0..1) and ".50" (from the dot at index 3 to
        // the end) are drawn at 0.8 size, while "12" stays full size. Because the sign is
        // prepended, any dot sits at index 1 or later, so the > 0 test holds whenever a dot
        // exists. A value with no dot gets only the smaller sign.
        yuan = "\u00a5" + yuan;
        SpannableString resString = new SpannableString(yuan);
        int intgerPostion = yuan.indexOf(".");
        resString.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (intgerPostion > 0) {
            resString.setSpan(new RelativeSizeSpan(0.8f), intgerPostion, yuan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return resString;
    }

    /** Same as formatPrice. */
    public static SpannableString formatYuan(String yuan) {
        // Has no patch guard of its own; the guard inside formatPrice still applies.
        return formatPrice(yuan);
    }

    /** Same as formatPriceWithScale. */
    public static SpannableString formatYuanWithScale(String yuan, float scale) {
        return formatPriceWithScale(yuan, scale);
    }

    public static SpannableString formatPriceWithScale(String yuan, float scale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{yuan, scale}, null, patchRedirect, true, 38958, new Class[]{String.class, float.class}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        yuan = "\u00a5" + yuan;
        SpannableString resString = new SpannableString(yuan);
        int intgerPostion = yuan.indexOf(".");
        // Same layout as formatPrice, but the caller's scale sizes both the sign and the decimal
        // part; a scale of 1 leaves every character at full size.
        resString.setSpan(new RelativeSizeSpan(scale), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (intgerPostion > 0) {
            resString.setSpan(new RelativeSizeSpan(scale), intgerPostion, yuan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return resString;
    }

    /**
     * 带货币符号 字体大小不相等
     *
     * @param yuan
     * @return
     */
    public static SpannableString formatPriceWithSpace(String yuan, float scale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{yuan, scale, 2}, null, patchRedirect, true, 38959, new Class[]{String.class, float.class, int.class}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        // Inserts an ideographic space (U+3000) after the sign and sizes it at an absolute 2 dp,
        // so it becomes a narrow fixed gap. Only the sign is scaled; for "9.90" the spans cover
        // index 0 (sign) and index 1 (gap), and "9.90" keeps the view's size.
        yuan = "\u00a5\u3000" + yuan;
        SpannableString resString = new SpannableString(yuan);
        resString.setSpan(new RelativeSizeSpan(scale), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        resString.setSpan(new AbsoluteSizeSpan(2, true), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return resString;
    }

    public static SpannableString formatPriceWithScales(String yuan, float scale, float decimalScale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{yuan, scale, decimalScale}, null, patchRedirect, true, 38960, new Class[]{String.class, float.class, float.class}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        yuan = "\u00a5" + yuan;
        SpannableString resString = new SpannableString(yuan);
        int intgerPostion = yuan.indexOf(".");
        // The sign uses scale and the part from the dot uses decimalScale: for "3.05" with 0.6 and
        // 0.8, "¥" is drawn at 0.6, "3" at full size and ".05" at 0.8.
        resString.setSpan(new RelativeSizeSpan(scale), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (intgerPostion > 0) {
            resString.setSpan(new RelativeSizeSpan(decimalScale), intgerPostion, yuan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return resString;
    }

    /**
     * 缩小小数部分的字体
     *
     * @param decimal
     * @return
     */
    public static SpannableString formatDecimalPart(String decimal) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{decimal}, null, patchRedirect, true, 38961, new Class[]{String.class}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        // Null or empty input gives null rather than an empty span, so callers must handle null.
        if (TextUtils.isEmpty(decimal)) {
            return null;
        }
        SpannableString priceResult = new SpannableString(decimal);
        int intgerPostion = decimal.indexOf(".");
        // No sign is prepended here, so a leading dot such as ".5" sits at index 0, fails the > 0
        // test and nothing is shrunk; "19.9" shrinks ".9".
        if (intgerPostion > 0) {//小数点字体变小
            priceResult.setSpan(new RelativeSizeSpan(0.8f), intgerPostion, decimal.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return priceResult;
    }

    /**
     * 格式化金额，保留两位小数
     *
     * @param amount
     * @return
     */
    public static String formatAmount(String amount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{amount}, null, patchRedirect, true, 38968, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Null, empty and the literal text "null" all count as zero and print "0.00".
        if (TextUtils.isEmpty(amount) || "null".equals(amount)) {
            amount = "0";
        }
        // Thousands separators are removed before parsing: "1,234.5" becomes "1234.5" and prints
        // as "1234.50".
        amount = amount.replaceAll(",", "");
        double amountDouble = 0;
        try {
            // Text that still fails to parse leaves amountDouble at 0, so bad input also prints
            // "0.00" instead of throwing.
            amountDouble = Double.valueOf(amount);
        } catch (Exception e) {
        }
        return String.format("%.2f", amountDouble);
    }

    /**
     * 加法运算
     *
     * @param value0 数0
     * @param value1 数1
     * @return value0+value1
     */
    public static double addAmounts(double value0, double value1) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value0, value1}, null, patchRedirect, true, 38969, new Class[]{double.class, double.class}, double.class);
        if (result.isSupported) {
            return (Double) result.result;
        }
        // Double.toString gives the shortest decimal form, so 0.1 + 0.2 adds BigDecimal 0.1 and
        // 0.2 to exactly 0.3, not the 0.30000000000000004 that plain double addition gives.
        BigDecimal b1 = new BigDecimal(Double.toString(value0));
        BigDecimal b2 = new BigDecimal(Double.toString(value1));
        return b1.add(b2).doubleValue();
    }

    /**
     * 减法运算
     *
     * @param value0 数0
     * @param value1 数1
     * @return value0-value1
     */
    public static double subtractAmounts(double value0, double value1) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value0, value1}, null, patchRedirect, true, 38970, new Class[]{double.class, double.class}, double.class);
        if (result.isSupported) {
            return (Double) result.result;
        }
        // Same BigDecimal route as addAmounts: 1.0 - 0.9 gives 0.1 rather than the
        // 0.09999999999999998 of plain double subtraction.
        BigDecimal b1 = new BigDecimal(Double.toString(value0));
        BigDecimal b2 = new BigDecimal(Double.toString(value1));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 如9.987 -》9.99
     *
     * @param num
     * @return
     */
    public static String formatTwoDecimals(double num) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{num}, null, patchRedirect, true, 38971, new Class[]{double.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The pattern forces two decimals and a leading zero, so 0.5 gives "0.50"; DecimalFormat
        // rounds half-even by default, so 0.125 gives "0.12".
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(num);
    }

    /**
     * 格式化金额，保留两位小数
     *
     * @param amount
     * @return
     */
    public static String formatAmountOrEmpty(String amount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{amount}, null, patchRedirect, true, 38972, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Unlike formatAmount, input that StringUtils.isEmpty rejects returns an empty string
        // rather than "0.00".
        if (com.dangdang.utils.StringUtils.isEmpty(amount)) {
            return "";
        }
        // Removes every comma as a literal character, the same effect formatAmount gets from
        // replaceAll for this character.
        amount = amount.replace(",", "");
        double amountDouble = 0;
        try {
            amountDouble = Double.valueOf(amount);
        } catch (Exception e) {
            // Unparseable text also yields "", so a caller can tell bad input from a real zero,
            // which prints "0.00".
            return "";
        }
        return String.format("%.2f", amountDouble);
    }

    /**
     * 格式化带货币符号的金钱 （带指定大小）
     *
     * @param yuanString
     * @param scale
     * @return 
     */
    public static SpannableString formatYenWithScale(String yuanString, float scale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{yuanString, scale}, null, patchRedirect, true, 38974, new Class[]{String.class, float.class}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        // Only the prepended sign is scaled; unlike formatPriceWithScale, the decimal part keeps
        // full size.
        yuanString = "\u00a5" + yuanString;
        SpannableString resString = new SpannableString(yuanString);
        resString.setSpan(new RelativeSizeSpan(scale), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return resString;
    }

    /**
     * 格式化折扣
     *
     * @param discountString 折扣
     * @param scale          “折”字的缩放比例
     * @return
     */
    public static SpannableString formatDiscount(String discountString, float scale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{discountString, scale}, null, patchRedirect, true, 38975, new Class[]{String.class, float.class}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        // Appends the 折 suffix and scales only that last character: "8.5" becomes "8.5折" with the
        // span on index 3 to 4. A null discountString is concatenated as the text "null".
        SpannableString resString = new SpannableString(discountString + "\u6298");
        resString.setSpan(new RelativeSizeSpan(scale), resString.length() - 1, resString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return resString;
    }

    /**
     * 给文字加删除线
     *
     * @param strikethroughString
     * @return
     */
    public static SpannableString formatStrikethrough(String strikethroughString) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{strikethroughString}, null, patchRedirect, true, 38976, new Class[]{String.class}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        // Null or empty text returns null; otherwise the strike covers the whole string.
        if (!TextUtils.isEmpty(strikethroughString)) {
            SpannableString resString = new SpannableString(strikethroughString);
            resString.setSpan(new StrikethroughSpan(), 0, strikethroughString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return resString;
        } else {
            return null;
        }
    }

    /**
     * Handler that a loaded hot patch installs for this class, consulted by every PatchProxy.proxy
     * call above.
     */
    public static ChangeQuickRedirect patchRedirect;
}
