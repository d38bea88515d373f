/*
 * Builds single-line TextViews that are ellipsized at the end, in the context given to the
 * constructor, with a grey color string and size 15 as defaults. Two overridable hooks then let
 * subclasses adjust each view.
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

public class TextCellFactory implements TextViewProvider {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Context
     */
    private Context context;
    /**
     * Text color
     */
    private String textColorHex = "#999999";
    /**
     * Text size
     */
    private float textSizeSp = 15;

    /* (non-Javadoc)
     * @see com.dangdang.buy2.legend.helper.TextViewProvider#createTextView()
     */
    @Override
    public final TextView createTextView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 17401, new Class[0], TextView.class);
        if (result.isSupported) {
            return (TextView) result.result;
        }
        // Defaults are applied first and decorate, then decorateExtra, run afterwards, so a
        // subclass override can replace any of them.
        TextView view = new TextView(context);
        view.setMaxLines(1);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setGravity(19);
        view.setTextColor(Color.parseColor(textColorHex));
        // The size is applied in dip units, so the value 15 gives 15dp text.
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeSp);
        decorate(view);
        decorateExtra(view);
        return view;
    }

    /**
     * 装饰文本视图，子类可重写
     * @param data
     */
    public void decorate(TextView data) {
    }

    /**
     * 子类可重写
     * @param data
     */
    public void decorateExtra(TextView data) {
    }

    /**
     * Constructor
     * @param context
     */
    public TextCellFactory(Context context) {
        // Every view created later is built with this context.
        this.context = context;
    }

}
