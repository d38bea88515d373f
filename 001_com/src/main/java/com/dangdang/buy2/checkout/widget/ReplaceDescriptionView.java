/*
 * Vertical LinearLayout that shows a list of strings as numbered rows, inflating one item layout
 * per string.
 */
package com.dangdang.buy2.checkout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ReplaceDescriptionView extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;

    public ReplaceDescriptionView(Context context, @Nullable AttributeSet set) {
        super(context, set);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public ReplaceDescriptionView(Context context) {
        this(context, null);
    }

    public final void setDescriptions(List<String> descriptions) {
        // When ListUtils.isEmpty is true nothing changes, so rows from an earlier call stay on
        // screen.
        if (!PatchProxy.proxy(new Object[]{descriptions}, this, patchRedirect, false, 10668, new Class[]{List.class}, Void.TYPE).isSupported && !ListUtils.isEmpty((List<?>) descriptions)) {
            // Old rows are removed first, so a repeated call replaces the list instead of adding
            // to it.
            removeAllViews();
            for (int i = 0; i < descriptions.size(); i++) {
                // With a null root, the item layout's own root layout params are not applied, and
                // addView gives the row LinearLayout's defaults.
                View view = View.inflate(this.context, R.layout.replace_pay_description_item_layout, null);
                TextView numberView = (TextView) view.findViewById(R.id.tv_number);
                TextView textView = (TextView) view.findViewById(R.id.tv_content);
                // Numbering starts at 1. For example, three descriptions give rows labelled 1., 2.
                // and 3.
                numberView.setText((i + 1) + ".");
                textView.setText(descriptions.get(i));
                // Both texts get 2dp of extra line spacing with a multiplier of 1.0, so wrapped
                // lines in the number and the content advance by the same step.
                numberView.setLineSpacing((float) StringUtils.dpToPx(this.context, 2), 1.0f);
                textView.setLineSpacing((float) StringUtils.dpToPx(this.context, 2), 1.0f);
                addView(view);
            }
        }
    }
}
