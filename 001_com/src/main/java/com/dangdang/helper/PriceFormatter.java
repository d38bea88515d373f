/*
 * Formats prices as strings with exactly two decimal places through one lazily created shared
 * instance. formatPrice parses a string first, and formatAmount formats a double directly. Both
 * use a NumberFormat built for the default locale, so grouping and separators follow the device
 * locale. addPrices instead uses a fixed "0.00" pattern without grouping. Each public method apart
 * from the two aliases first consults the hot-patch proxy.
 */
package com.dangdang.helper;

import com.dangdang.core.utils.NumberParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class PriceFormatter implements Serializable {
    public static ChangeQuickRedirect patchRedirect;
    private static final long serialVersionUID = -327618278341589583L;
    private static PriceFormatter instance;
    private NumberFormat format;

    private PriceFormatter() {
        super();
        // Default-locale format with exactly two decimals. Example: 1234.5 becomes "1,234.50"
        // under an English locale.
        format = DecimalFormat.getInstance();
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(2);
    }

    public static PriceFormatter getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 33673, new Class[0], PriceFormatter.class);
        if (proxyResult.isSupported) {
            return (PriceFormatter) proxyResult.result;
        }
        // Created on first use and reused afterwards.
        if (instance == null) {
            instance = new PriceFormatter();
        }
        return instance;
    }

    public final String formatPrice(String priceStr) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{priceStr}, this, patchRedirect, false, 33674, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Falls back to "0.00" only when parsing throws NumberFormatException.
        try {
            double priceAmount = NumberParser.parseDouble(priceStr);
            return format.format(priceAmount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "0.00";
        }
    }

    public final String formatAmount(double price) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Double.valueOf(price)}, this, patchRedirect, false, 33675, new Class[]{Double.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return format.format(price);
    }

    /** Same as formatPrice. */
    public final String format(String priceStr) {
        return formatPrice(priceStr);
    }

    /** Same as formatAmount. */
    public final String format2(double price) {
        return formatAmount(price);
    }

    public final String addPrices(String num, String num2) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{num, num2}, this, patchRedirect, false, 33677, new Class[]{String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Both values are parsed to doubles, summed through BigDecimal and printed with two
        // decimals. Example: "10.5" and "2.25" give 12.75, printed as "12.75".
        double sum = new BigDecimal(NumberParser.parseDouble(num)).add(new BigDecimal(NumberParser.parseDouble(num2))).doubleValue();
        return new DecimalFormat("0.00").format(sum);
    }
}
