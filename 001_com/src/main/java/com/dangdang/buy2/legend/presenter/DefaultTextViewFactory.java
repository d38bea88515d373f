/*
 * Builds single-line TextViews with an end ellipsis, grey text and a 15dp text size. It then calls
 * the empty styleView and bindView hooks, in that order, after the defaults are set, so an
 * override can replace any default.
 */
package com.dangdang.buy2.legend.presenter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.dangdang.buy2.legend.helper.TextViewProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DefaultTextViewFactory implements TextViewProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Applied in dip units rather than sp, so the text size does not follow the user's font scale
     * setting.
     */
    private float textSize = 15.0f;
    private String textColor = "#999999";

    public DefaultTextViewFactory(Context context) {
        this.context = context;
    }

    public void styleView(TextView textView) {
    }

    public void bindView(TextView textView) {
    }

    @Override // com.dangdang.buy2.legend.helper.TextViewProvider
    public final TextView createTextView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14219, new Class[0], TextView.class);
        if (proxy.isSupported) {
            return (TextView) proxy.result;
        }
        // Each call builds a new TextView from the stored context.
        TextView textView = new TextView(this.context);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(19);
        textView.setTextColor(Color.parseColor(this.textColor));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.textSize);
        styleView(textView);
        bindView(textView);
        return textView;
    }
}
