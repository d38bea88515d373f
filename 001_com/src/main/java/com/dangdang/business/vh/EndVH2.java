/*
 * Footer row view holder whose look comes from the bound TextStyle item instead of being fixed.
 * The constructor sets only a 13dp text size in pixels and horizontal centering. onBind then
 * applies the text, vertical paddings, row height, text color, text size and an optional
 * background from the item. Every step needs the item view to be a TextView; otherwise titleView
 * stays null and binding changes nothing.
 */
package com.dangdang.business.vh;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.core.util.ColorParser;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EndVH2 extends DDCommonVH {

    /**
     * Static redirect hook read by PatchProxy.proxy; when the proxy reports the call as supported,
     * the local body of onBind is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView titleView;

    public EndVH2(Context context, View itemView) {
        super(context, itemView);

        if (itemView instanceof TextView) {
            titleView = (TextView) itemView;
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, StringUtils.dpToPx(context, 13));
            titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }

    /**
     * 尾部的样式
     */
    public static class TextStyle {
        public String text;
        public int textColor;
        public long textSize; //单位为px
        public int paddingTop;
        public int paddingBottom;
        /**
         * Used as the row height in pixels with full-width layout params; paddingTop and
         * paddingBottom also go straight into a pixel-based setter.
         */
        public int height;
        public String backgroundColor;//背景颜色
    }

    @Override
    public void onBind(int position, Object item) {
        // The cast runs before any check, so the bound item must be a non-null TextStyle whenever
        // titleView exists.
        TextStyle textStyle = (TextStyle) item;
        if (!(PatchProxy.proxy(new Object[]{position, textStyle}, this, changeQuickRedirect, false, 2508, new Class[]{int.class, TextStyle.class}, Void.TYPE).isSupported) && titleView != null) {
            titleView.setText(textStyle.text);
            titleView.setPadding(0, textStyle.paddingTop, 0, textStyle.paddingBottom);
            titleView.setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, textStyle.height)
            );
            titleView.setTextColor(textStyle.textColor);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textStyle.textSize);
            // The background changes only when a color string is given. An empty one keeps
            // whatever background the recycled view already had, and #F7F7F7 is passed to
            // ColorParser as the default color.
            if(!StringUtils.isEmpty(textStyle.backgroundColor)){
                titleView.setBackgroundColor(ColorParser.parseColor(textStyle.backgroundColor,Color.parseColor("#F7F7F7")));
            }
        }
    }
}
