/*
 * Builds one TextView per ProductTag and picks its styling by tag.type. Type 0 gets an outlined
 * shape, type 1 a filled shape and type 2 a gradient with a left icon; a null tag or any other
 * type gets a blank placeholder. The mutable fields are defaults that the setters change and
 * createView reads at build time, so changes only reach views made afterwards. Wherever a tag
 * carries its own non-zero color, that color wins over the factory default.
 */
package com.dangdang.buy2.widget.taglayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.business.ResourceIds;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TagViewFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int DEFAULT_COLOR = Color.parseColor("");

    public Context context;
    private int itemMargin;
    private int horizontalPadding;
    private int verticalPadding;
    private int textSize;
    /**
     * In dp and converted to pixels each time a type 0 or 1 view is shaped; it is 1 by default and
     * 2 after setCornerStyle.
     */
    private int cornerRadius = 1;

    @ColorInt // 文字颜色
    private int textColor = DEFAULT_COLOR;
    @ColorInt // 文字颜色
    private int selectedTextColor = Integer.MIN_VALUE;
    @ColorInt // 背景颜色
    private int backgroundColor = -1;
    @ColorInt // 边框颜色
    private int strokeColor = DEFAULT_COLOR;
    @ColorInt // 实底颜色
    private int solidColor = DEFAULT_COLOR;

    public TagViewFactory(Context context) {
        this.context = context;

        // Example: if 4dp comes out as 6px, the margin is 6, the horizontal padding 3 and the
        // vertical padding 1, because both halvings are integer divisions.
        int padding = CommonUtils.dpToPx(context, 4);
        // The field still holds its default 0 here, so the margin starts at the 4dp padding.
        itemMargin = itemMargin == 0 ? padding : itemMargin;
        horizontalPadding = padding / 2;
        verticalPadding = horizontalPadding / 2;
        // Kept in pixels and applied with COMPLEX_UNIT_PX, so the text does not scale with the
        // user's font size setting.
        textSize = DimensionUtil.dipToPx(context, 10f);
    }

    public final View createView(ProductTag tag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 22873, new Class[]{ProductTag.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else if (tag == null) {
            return createEmptyView();
        } else {
            switch (tag.type) {
                case 0:
                case 1: {
                    // This is a second patch point for the type 0 and 1 builder; a supported
                    // result replaces the whole view.
                    PatchProxyResult viewResult = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 22876, new Class[]{ProductTag.class}, TextView.class);
                    if (viewResult.isSupported) {
                        return (TextView) viewResult.result;
                    }
                    TextView v = new TextView(context);
                    applyCommonStyle(tag.name, v);

                    switch (tag.type) {
                        case 0: {
                            // Text color precedence is the selected color if set, then the tag's
                            // own textColor if non-zero, then the factory textColor. Because 0
                            // means "use the default", a tag cannot ask for color 0 itself.
                            if (selectedTextColor == Integer.MIN_VALUE) { // 未选定颜色
                                int color = tag.textColor == 0 ? textColor : tag.textColor;
                                v.setTextColor(color);
                            } else v.setTextColor(selectedTextColor);
                            // 计算颜色
                            int solid = tag.solid == 0 ? backgroundColor : tag.solid;
                            // Fill and stroke each fall back to the factory value only when the
                            // tag's value is 0. Unless resetBackground was called, a type-0 tag
                            // without its own fill is white.
                            int stroke = tag.strokeColor == 0 ? strokeColor : tag.strokeColor;
                            ShapeBuilder.create().solid(solid).stroke(1, stroke).radius(DimensionUtil.dipToPx(context, (float) cornerRadius)).into(v);
                            break;
                        }
                        case 1: {
                            if (selectedTextColor == Integer.MIN_VALUE) { // 未选定颜色
                                // Unlike type 0, the fallback text color here is white, not the
                                // factory textColor.
                                int color = tag.textColor == 0 ? Color.WHITE : tag.textColor;
                                v.setTextColor(color);
                            } else v.setTextColor(selectedTextColor);
                            // 计算颜色
                            int solid = tag.solid == 0 ? solidColor : tag.solid;
                            // The shape is filled with no stroke and uses solidColor when the
                            // tag's solid is 0.
                            ShapeBuilder.create().solid(solid).radius(DimensionUtil.dipToPx(context, cornerRadius)).into(v);
                            break;
                        }
                        default:
                            v.setTextColor(Color.WHITE);
                    }
                    return v;
                }
                case 2: {
                    String text = tag.name;
                    // Type 2 is styled here on its own rather than through applyCommonStyle,
                    // behind its own patch point keyed on the tag text.
                    PatchProxyResult viewResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 22875, new Class[]{String.class}, View.class);
                    if (viewResult.isSupported) {
                        return (View) viewResult.result;
                    } else {
                        TextView v = new TextView(context);
                        v.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

                        Drawable drawable = context.getResources().getDrawable(ResourceIds.DrawableRes2.tagLeftIcon);
                        v.setIncludeFontPadding(false);
                        v.setCompoundDrawablePadding(DimensionUtil.dipToPx(context, 1f));
                        v.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.rightMargin = itemMargin;
                        v.setLayoutParams(params);

                        v.setText(text);
                        v.setGravity(Gravity.CENTER);
                        v.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                        // Type 2 text is always white; textColor and selectedTextColor are not
                        // consulted.
                        v.setTextColor(Color.WHITE);
                        // 计算颜色
                        int solid = Color.parseColor(""), solidH = Color.parseColor("");
                        // Gradient, stroke and 1dp radius are fixed here, so setSolidColor,
                        // setStrokeColor and setCornerStyle do not affect type-2 tags.
                        ShapeBuilder.create().gradient(GradientDrawable.Orientation.LEFT_RIGHT, solid, solidH).radius(DimensionUtil.dipToPx(context, 1f)).stroke(1, Color.parseColor("")).radius(DimensionUtil.dipToPx
                                (context, 1f)).into(v);
                        return v;
                    }
                }
            }
            // Reached for a type other than 0, 1 or 2, which still yields a child view.
            return createEmptyView();
        }
    }

    /**
     * Returns a blank TextView with the shared padding and margin but no background shape, so it
     * still takes up space in its parent.
     */
    private View createEmptyView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22874, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            TextView textView = new TextView(context);
            applyCommonStyle("", textView);
            textView.setTextColor(Color.WHITE);
            return textView;
        }
    }

    /**
     * Sets the text, pixel size, right margin, padding and centering shared by type 0, type 1 and
     * the blank view; callers apply colors and shapes afterwards.
     */
    private void applyCommonStyle(String text, TextView view) {
        if (PatchProxy.proxy(new Object[]{text, view}, this, changeQuickRedirect, false, 22877, new Class[]{String.class, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = itemMargin;
        view.setLayoutParams(params);

        view.setIncludeFontPadding(false);
        view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        view.setGravity(Gravity.CENTER);
    }

    public final void setTextSize(int px) {
        textSize = px;
    }

    public final void setTextColor(@ColorInt int color) {
        this.textColor = color;
    }

    public final void setSelectedTextColor(@ColorInt int color) {
        this.selectedTextColor = color;
    }

    public final void resetBackground() {
        this.backgroundColor = 0;
    }

    public final void setStrokeColor(@ColorInt int color) {
        this.strokeColor = color;
    }

    public final void setItemMargin(int itemMargin) {
        this.itemMargin = itemMargin;
    }

    public final void setSolidColor(@ColorInt int color) {
        this.solidColor = color;
    }

    public final void setCornerStyle() {
        this.cornerRadius = 2;
    }
}
