/*
 * Extends the index cell with a small text label drawn on a rounded, colored background. bind
 * first runs the parent binding, so the banner or icon and title layout is already set, and then
 * decides only the label.
 */
package com.dangdang.buy2.index.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.bindview.TabUtils;
import com.dangdang.buy2.index.component.TitleBlock;
import com.dangdang.core.util.ColorParser;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LabelItemView extends IndexItemView {
    /**
     * This static field shadows the parent's, so this class's bind is patch-checked separately
     * before super.bind runs its own check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context4;
    private final TextView labelView;

    public LabelItemView(Context context, View rootView, TextView titleView, TextView subtitleView, ImageView iconView, ImageView bannerImageView, TextView labelView) {
        super(context, rootView, titleView, subtitleView, iconView, bannerImageView);
        this.context4 = context;
        this.labelView = labelView;
    }

    @Override
    public final void bind(TitleBlock titleBlock) {
        if (PatchProxy.proxy(new Object[]{titleBlock}, this, changeQuickRedirect, false, 16617, new Class[]{TitleBlock.class}, void.class).isSupported) {
            return;
        }
        super.bind(titleBlock);
        // The label is hidden for image-only items and for items with an empty icon string;
        // otherwise the iconFrontStyle color, with index_label_bg as the default, fills a rounded
        // background and the icon string becomes the label text.
        if (titleBlock.onlyImg) {
            ViewUtils.hide(labelView);
        } else if (StringUtils.isEmpty(titleBlock.icon)) {
            ViewUtils.hide(labelView);
        } else {
            int iconBgColor = ColorParser.parseColor(titleBlock.iconFrontStyle, context4.getResources().getColor(R.color.index_label_bg));
            labelView.setBackground(TabUtils.createRoundedBackground(iconBgColor));
            labelView.setText(titleBlock.icon);
            ViewUtils.show(labelView);
        }
    }

}
