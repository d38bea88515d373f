/*
 * Builds label TextViews for code that asks for them through TextViewSupplier. Each view is
 * single-line, ellipsized at the end, vertically centered and left-aligned, with a fixed text
 * color and size. Every call creates a new view bound to the context given at construction, and
 * nothing is cached.
 */
package com.dangdang.business.product.label;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * TextView工厂类
 */
public final class TextViewFactory implements TextViewSupplier
{
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Passed to Color.parseColor on every createTextView call, so it must remain a color string
     * that method accepts.
     */
    private String textColor = "#999999";
    private float textSize = 15;
    
    public TextViewFactory(Context context)
    {
        this.context = context;
    }
    
	/**
	 * 单行、末尾省略、垂直居中靠左的TextView
	 */
	@Override
	public TextView createTextView()
	{
		PatchProxyResult proxy = PatchProxy.proxy(new Object[] {}, this,
				changeQuickRedirect, false, 2130, new Class[] {}, TextView.class);
		if (proxy.isSupported) {
			return (TextView) proxy.result;
		}

		TextView textView = new TextView(context);
		textView.setMaxLines(1);
		textView.setEllipsize(TextUtils.TruncateAt.END);
		textView.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
		textView.setTextColor(Color.parseColor(textColor));
		// The unit is dip, so 15 scales with screen density instead of being raw pixels.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		return textView;
	}
}
