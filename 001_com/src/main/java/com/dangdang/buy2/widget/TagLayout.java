/*
 * Fills a flow layout with one tag view per product tag, building each view with TagViewFactory.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dangdang.helper.TagViewFactory;
import com.dangdang.model.ProductTag;

import java.util.List;

/**
 * 标签布局工具
 */
public class TagLayout extends FlowLayout {

    private TagViewFactory tagViewFactory;

    public TagLayout(Context context) {
        this(context, null);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagLayout(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        tagViewFactory = new TagViewFactory(context);
        initLayout();
    }

    /**
     * Old children are removed first, so repeated calls do not pile up views. A null or empty list
     * still adds one view, made with an empty name and type -1, so the layout is never left
     * without a child.
     */
    public void setTags(List<ProductTag> tags) {
        removeAllViews();
        if(null == tags || tags.size() <= 0) {
            addView(tagViewFactory.createTagView("", -1));
        } else {
            for (ProductTag item : tags) {
                addView(tagViewFactory.createTagView(item.name, item.type));
            }
        }
    }
}
