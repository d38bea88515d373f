/*
 * Builds the activity row in code, with no layout file: a fixed-size icon, then a one-line
 * description that takes the rest of the width. The constructor sets the view's plain tag once,
 * and setActivityModel adds the model under a second key and fills both views, so a single shared
 * click listener can read both tags from the tapped view.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.image.ImageLoader;
import com.dangdang.model.Product;
import com.dangdang.utils.DensityUtils;

/**
 * One activity row of the product page: the activity's icon and its description. A tap goes to the
 * page's click listener with tag 70 and the activity model under key Integer.MIN_VALUE, which opens
 * the activity's link.
 */
public class MagicActivityWidget extends LinearLayout {
    private final ImageView iconView;
    private final TextView descView;

    public MagicActivityWidget(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = DensityUtils.dp2px(context, 12);
        setPadding(padding, DensityUtils.dp2px(context, 8), padding, DensityUtils.dp2px(context, 8));
        iconView = new ImageView(context);
        int iconSize = DensityUtils.dp2px(context, 16);
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        iconParams.rightMargin = DensityUtils.dp2px(context, 8);
        addView(iconView, iconParams);
        descView = new TextView(context);
        descView.setTextColor(Color.parseColor("#333333"));
        descView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        // One line with an end ellipsis keeps every row the same height; a long description is cut
        // off at the right edge.
        descView.setSingleLine(true);
        descView.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 with weight 1 gives the text all the width left after the 16dp icon and its 8dp
        // margin.
        addView(descView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        setTag(70);
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        setOnClickListener(clickListener);
    }

    public final void setActivityModel(Product.ActivityModel activityModel) {
        // The model must not be null, since its fields are read right after it is stored.
        setTag(Integer.MIN_VALUE, activityModel);
        descView.setText(activityModel.activityDesc);
        // GONE takes the icon and its right margin out of the row, so the text starts at the left
        // padding.
        if (TextUtils.isEmpty(activityModel.icon)) {
            iconView.setVisibility(GONE);
        } else {
            // Visibility is set again because an earlier model without an icon may have hidden it.
            iconView.setVisibility(VISIBLE);
            ImageLoader.getInstance().load(getContext(), activityModel.icon, iconView);
        }
    }
}
