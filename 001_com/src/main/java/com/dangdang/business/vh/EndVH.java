/*
 * Footer row view holder that styles its item view once, when it is built, and does nothing when
 * bound. If the item view is a TextView, it becomes a full-width, 108dp-tall grey caption with
 * fixed text, centered horizontally, with 15dp of top padding. Any other view type is left as it
 * came.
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
import com.dangdang.utils.StringUtils;

public class EndVH extends DDCommonVH<Object> {

    public EndVH(Context context, View itemView) {
        super(context, itemView);

        if (itemView instanceof TextView) {
            TextView textView = (TextView) itemView;
            textView.setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StringUtils.dpToPx(context, 108))
            );

            textView.setText("没有更多了哦");
            textView.setTextColor(Color.parseColor("#909090"));
            // The size is passed in pixels after converting 13dp, so it scales with screen density
            // and not with the user's font-size setting.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, StringUtils.dpToPx(context, 13));
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setPadding(0, StringUtils.dpToPx(context, 15), 0, 0);
        }
    }

    /**
     * There is nothing to bind because all content is fixed in the constructor, so the same holder
     * serves any position and any item.
     */
    @Override
    public void onBind(int position, Object item) {
        
    }
}
