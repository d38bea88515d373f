/*
 * Shows a row of product tags as child views built by a shared TagViewFactory, with single-line
 * mode turned on at construction. The chainable setters only store styling on that factory and
 * return this. setTags reads those stored values as it builds each child, so styling must be set
 * before setTags to take effect, and children that already exist are not restyled. Each method
 * first asks PatchProxy whether a replacement result is supported and, if so, returns that result
 * instead of running its own body.
 */
package com.dangdang.buy2.widget.taglayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class TagLayout extends FlowLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the styling every child view is built with; it is created once in the three-argument
     * constructor, which both shorter constructors reach.
     */
    private TagViewFactory styler;

    public TagLayout(Context context) {
        this(context, null);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        styler = new TagViewFactory(context);
        setSingleLine(true);
    }

    /**
     * Rebuilds all children from the list in list order, so three tags give three children. A null
     * or empty list yields a single blank placeholder from the factory, so the layout never has
     * zero children after this call.
     */
    public final void setTags(List<ProductTag> tagList) {
        if (PatchProxy.proxy(new Object[]{tagList}, this, changeQuickRedirect, false, 22878, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing first makes repeated calls replace the tags instead of appending to them.
        if (getChildCount() > 0) removeAllViews();
        if (tagList == null || tagList.size() <= 0) addView(styler.createView(null));
        else for (ProductTag tag : tagList) addView(styler.createView(tag));
    }

    /**
     * The size is in pixels because the factory applies it with COMPLEX_UNIT_PX, so passing 30
     * gives 30px text whatever the user's font scale.
     */
    public final TagLayout setTextSize(int textSize) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(textSize)}, this, changeQuickRedirect, false, 22879, new Class[]{Integer.TYPE}, TagLayout.class);
        if (result.isSupported) {
            return (TagLayout) result.result;
        } else if (styler == null) return this; else {
            styler.setTextSize(textSize);
            return this;
        }
    }

    public final TagLayout setTextColor(@ColorInt int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 22880, new Class[]{Integer.TYPE}, TagLayout.class);
        if (result.isSupported) {
            return (TagLayout) result.result;
        } else if (styler == null) return this; else {
            styler.setTextColor(color);
            return this;
        }
    }

    /**
     * A set value overrides both per-tag and default text colors for tag types 0 and 1; the
     * factory treats Integer.MIN_VALUE as unset.
     */
    public final TagLayout setSelectedTextColor(@ColorInt int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 22881, new Class[]{Integer.TYPE}, TagLayout.class);
        if (result.isSupported) {
            return (TagLayout) result.result;
        } else if (styler == null) return this; else {
            styler.setSelectedTextColor(color);
            return this;
        }
    }

    /**
     * Sets the factory background to 0, so type-0 tags without their own fill get a transparent
     * fill instead of the default white.
     */
    public final TagLayout resetBackground() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(0)}, this, changeQuickRedirect, false, 22882, new Class[]{Integer.TYPE}, TagLayout.class);
        if (result.isSupported) {
            return (TagLayout) result.result;
        } else if (styler == null) return this; else {
            styler.resetBackground();
            return this;
        }
    }

    public final TagLayout setStrokeColor(@ColorInt int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 22883, new Class[]{Integer.TYPE}, TagLayout.class);
        if (result.isSupported) {
            return (TagLayout) result.result;
        } else if (styler == null) return this; else {
            styler.setStrokeColor(color);
            return this;
        }
    }

    public final TagLayout setItemMargin(int itemMargin) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(itemMargin)}, this, changeQuickRedirect, false, 22884, new Class[]{Integer.TYPE}, TagLayout.class);
        if (result.isSupported) {
            return (TagLayout) result.result;
        } else if (styler == null) return this; else {
            styler.setItemMargin(itemMargin);
            return this;
        }
    }

    public final TagLayout setSolidColor(@ColorInt int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 22885, new Class[]{Integer.TYPE}, TagLayout.class);
        if (result.isSupported) {
            return (TagLayout) result.result;
        } else if (styler == null) return this; else {
            styler.setSolidColor(color);
            return this;
        }
    }

    /**
     * Switches the corner radius of type 0 and 1 tags from 1dp to 2dp; type 2 tags keep 1dp.
     */
    public final TagLayout setCornerStyle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(2)}, this, changeQuickRedirect, false, 22886, new Class[]{Integer.TYPE}, TagLayout.class);
        if (result.isSupported) {
            return (TagLayout) result.result;
        } else if (styler == null) return this; else {
            styler.setCornerStyle();
            return this;
        }
    }

}
