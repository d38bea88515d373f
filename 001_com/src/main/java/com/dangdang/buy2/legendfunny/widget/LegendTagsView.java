/*
 * Row that shows an optional ad label followed by a TagLayout of product tags, and that sizes and
 * places its visible children itself. onMeasure and onLayout let the superclass run first and then
 * override its result. The width is the sum of the child widths, with any FlowLayout child counted
 * by its content width, and the children are packed left to right from the top-left corner. Most
 * methods first ask PatchProxy whether a patch handles the call and return if so.
 */
package com.dangdang.buy2.legendfunny.widget;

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

    public static ChangeQuickRedirect patchRedirect;
    private View adTagView;
    private TagLayout tagLayout;

    public LegendTagsView(Context context) {
        super(context);
        initView();
    }

    public LegendTagsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LegendTagsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14798,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        inflate(getContext(), R.layout.legend_product_tags_view, this);

        adTagView = findViewById(R.id.ad_tag_tv);

        tagLayout = (TagLayout) findViewById(R.id.tag_layout);

        // The same color is used for the tag text, stroke and fill. The text size is 9dp and the
        // item margin 3dp, both converted to pixels.
        int color = Color.parseColor("#ff463c");
        tagLayout.setTextSize(DimensionUtil.dipToPx(getContext(), 9f))
                .setItemMargin(DimensionUtil.dipToPx(getContext(), 3f))
                .setTextColor(color)
                .setStrokeColor(color)
                .setSolidColor(color);
    }

    public void setTags(List<ProductTag> tags, boolean isAd) {
        if (PatchProxy.proxy(new Object[]{tags, isAd ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 14799,
                new Class[]{List.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The ad label shows only when isAd is true. When ListUtils reports the list empty, the
        // tag layout is hidden without clearing its previous tags.
        adTagView.setVisibility(isAd ? View.VISIBLE : View.GONE);

        if (!ListUtils.isEmpty(tags)) {
            tagLayout.setTags(tags);
            tagLayout.setVisibility(VISIBLE);
        } else {
            tagLayout.setVisibility(GONE);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, patchRedirect, false, 14800,
                new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        int totalWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();

            // A FlowLayout child counts by getContentWidth rather than getMeasuredWidth. Example:
            // a 30px ad label plus a FlowLayout measured at 200px with 120px of content gives a
            // width of 150px, and the height is that of the taller child.
            if (child instanceof FlowLayout) {
                w = ((FlowLayout) child).getContentWidth();
            }

            totalWidth += w;
            if (maxHeight < h) {
                maxHeight = h;
            }
        }

        // Padding and margins are not added, and the measure specs are not applied to this size.
        setMeasuredDimension(totalWidth, maxHeight);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{changed ? (byte) 1 : (byte) 0, l, t, r, b}, this, patchRedirect, false, 14801,
                new Class[]{boolean.class, int.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onLayout(changed, l, t, r, b);

        int count = getChildCount();
        // Positions start at the left and top edge of this view, ignoring padding and margins.
        // Each visible child is placed right after the previous one at its own measured height,
        // replacing the superclass layout.
        int tl = 0;
        int tt = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();

                if (child instanceof FlowLayout) {
                    w = ((FlowLayout) child).getContentWidth();
                }

                int tr = tl + w;
                int tb = tt + h;
                child.layout(tl, tt, tr, tb);

                tl = tr;
            }
        }
    }
}
