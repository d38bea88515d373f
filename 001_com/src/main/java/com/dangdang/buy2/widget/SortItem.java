/*
 * Inflates sort_item_layout into itself and keeps its text view. This happens only in the XML
 * constructor, and is skipped when a patch handles that call.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SortItem extends RelativeLayout {
    public static ChangeQuickRedirect changeRedirect;
    private Context context;
    private TextView textView;
    private String text = "";

    public SortItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!PatchProxy.proxy(new Object[]{context}, this, changeRedirect, false, 25989, new Class[]{Context.class}, View.class).isSupported) {
            this.context = context;
            this.textView = (TextView) View.inflate(context, R.layout.sort_item_layout, this).findViewById(R.id.tv_sort_item);
        }
    }
}
