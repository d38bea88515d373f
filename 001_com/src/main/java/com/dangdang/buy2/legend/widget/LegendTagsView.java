/*
 * Lays out an ad label and a tag list side by side in one row. The row's size is the sum of the
 * visible children's widths and the tallest visible child's height. init inflates both children
 * and styles the tag list with 9dp text, a 3dp item gap and a single color for text, stroke and
 * fill; setTags toggles each child's visibility. onMeasure and onLayout share one width rule,
 * counting a FlowLayout child at its content width rather than its measured width.
 */
package com.dangdang.buy2.legend.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class LegendTagsView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TagLayout tagLayout;
    private View adTagView;

    public LegendTagsView(Context context) {
        super(context);
        init();
    }

    public LegendTagsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LegendTagsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14372, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        inflate(getContext(), R.layout.legend_product_tags_view, this);
        adTagView = findViewById(R.id.ad_tag_tv);
        tagLayout = findViewById(R.id.tag_layout);

        int color = Color.parseColor("#ff463c");
        tagLayout.setTextSize(DimensionUtil.dipToPx(getContext(), 9))
                .setItemMargin(DimensionUtil.dipToPx(getContext(), 3))
                .setTextColor(color)
                .setStrokeColor(color)
                .setSolidColor(color);
    }

    /**
     * The ad label follows showAdTag. The tag list is filled and shown only when tags is non-empty
     * per ListUtils, otherwise hidden, and a GONE child adds nothing to the row's size.
     */
    public final void setTags(List<ProductTag> tags, boolean showAdTag) {
        if (PatchProxy.proxy(new Object[]{tags, new Byte(showAdTag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14373, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        adTagView.setVisibility(showAdTag ? VISIBLE : GONE);
        if (!ListUtils.isEmpty(tags)) {
            tagLayout.setTags(tags);
            tagLayout.setVisibility(VISIBLE);
        } else {
            tagLayout.setVisibility(GONE);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 14374, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // super measures the children first; the row's own size is then replaced, ignoring padding
        // and the parent's limits. An ad label of 40x20 next to a FlowLayout child with content
        // 120 wide and 18 high gives a 160x20 row.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int totalWidth = 0, maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child instanceof FlowLayout) {
                w = ((FlowLayout) child).getContentWidth();
            }
            totalWidth += w;
            if (maxHeight < h) {
                maxHeight = h;
            }
        }
        setMeasuredDimension(totalWidth, maxHeight);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 14375, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Overrides the positions from super. Visible children are placed left to right from x 0,
        // each at the top with its own measured height; in the example above, the label spans 0 to
        // 40 and the tags 40 to 160.
        super.onLayout(changed, l, t, r, b);
        int left = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                int w = child.getMeasuredWidth();
                if (child instanceof FlowLayout) {
                    w = ((FlowLayout) child).getContentWidth();
                }
                int h = child.getMeasuredHeight();
                child.layout(left, 0, left + w, h);
                left += w;
            }
        }
    }
}
