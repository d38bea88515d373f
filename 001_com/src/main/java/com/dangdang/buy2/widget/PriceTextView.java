/*
 * A TextView that turns whatever text is set on it into a formatted price and keeps the parsed
 * number in price. setText first replaces empty text with "0". It then decides whether the text is
 * all digits, using a redirected StringChecker result when one is supported and the [0-9]* pattern
 * otherwise. Text that is not all digits loses its first character. The remaining text is parsed
 * by NumberParser, passed through two PriceFormatter calls and handed to TextView.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.core.utils.NumberParser;
import com.dangdang.helper.PriceFormatter;
import com.dangdang.utils.StringChecker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.regex.Pattern;

public class PriceTextView extends TextView {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Number parsed from the text of the latest setText call, taken before any formatting is
     * applied.
     */
    public double price;

    public PriceTextView(Context context) {
        this(context, null);
    }

    public PriceTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!PatchProxy.proxy(new Object[]{text, type}, this, patchRedirect, false, 25745, new Class[]{CharSequence.class, BufferType.class}, Void.TYPE).isSupported) {
            // Null or empty text becomes "0", so price is parsed from "0" and the view never
            // receives blank text.
            if (TextUtils.isEmpty(text)) {
                text = "0";
            }

            String textValue = text.toString();
            boolean isNumeric = false;
            PatchProxyResult result = PatchProxy.proxy(new Object[]{textValue}, null, StringChecker.changeRedirect, true, 38904, new Class[]{String.class}, Boolean.TYPE);
            if (result.isSupported) {
                isNumeric = (Boolean) result.result;
            } else if (Pattern.compile("[0-9]*").matcher(textValue).matches()) {
                isNumeric = true;
            }

            if (!isNumeric && (text.toString().startsWith("") || text.toString().startsWith(""))) {
                text = text.toString().substring(1);
            }

            this.price = NumberParser.parseDouble(text.toString());
            // The helper PriceFormatter instance formats first and the utils PriceFormatter
            // formats its output; price keeps the unformatted parse from the line above.
            super.setText(com.dangdang.utils.PriceFormatter.formatPrice(PriceFormatter.getInstance().formatPrice(text.toString())), type);
        }
    }
}
