/*
 * Tip line for searches with few results: it inflates search_less_tip into itself, and bindTip
 * shows the SearchTipInfo text with each listed range colored by a ForegroundColorSpan. A null tip
 * leaves the current text and visibility as they are.
 */
package com.dangdang.buy2.productlist.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.productlist.model.SearchTipInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SearchLessTipWidget extends LinearLayout {

    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private TextView tipView;

    public SearchLessTipWidget(Context context) {
        this(context, null);
    }

    public SearchLessTipWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchLessTipWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        View view = View.inflate(this.context, R.layout.search_less_tip, this);
        this.tipView = (TextView) view.findViewById(R.id.tv_less_tip);
    }

    public final void bindTip(SearchTipInfo searchTipInfo) {
        if (PatchProxy.proxy(new Object[]{searchTipInfo}, this, patchRedirect, false, 21409, new Class[]{SearchTipInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (searchTipInfo == null) {
            return;
        }
        // tipView is null only when the inflated layout has no tv_less_tip, and binding then does
        // nothing.
        if (this.tipView != null) {
            // A view hidden with GONE is shown again; an INVISIBLE view is left as it is.
            if (this.tipView.getVisibility() == View.GONE) {
                this.tipView.setVisibility(View.VISIBLE);
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(searchTipInfo.text);
            // A null highlights list shows the text with no coloring.
            if (searchTipInfo.highlights != null) {
                for (SearchTipInfo.HighlightRange highlight : searchTipInfo.highlights) {
                    // Each range covers start up to start + length with the end excluded, so start
                    // 3 and length 4 colors characters 3 to 6. Every range must lie within the
                    // text for setSpan to accept it.
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#f35764")), highlight.start, highlight.start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            this.tipView.setText(builder);
        }
    }
}
