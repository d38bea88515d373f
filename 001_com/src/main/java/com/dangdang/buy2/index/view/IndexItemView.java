/*
 * Binds one TitleBlock to an index cell in one of two layouts: an image-only banner, or an icon
 * with a title and optional subtitle. Each branch of bind sets the visibility of all four content
 * views, so a reused cell never keeps views shown for its previous item. After filling the views,
 * bind installs a fresh IndexItemClickListener that reads this holder's context and the data just
 * bound.
 */
package com.dangdang.buy2.index.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.component.TitleBlock;
import com.dangdang.core.util.ColorParser;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IndexItemView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so the click listener can use it to launch the link.
     */
    final Context context;
    private final View rootView;
    private final ImageView iconView;
    private final ImageView bannerImageView;
    private final TextView titleView;
    private final TextView subtitleView;

    public IndexItemView(Context context, View rootView, TextView titleView, TextView subtitleView, ImageView iconView, ImageView bannerImageView) {
        this.context = context;
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bannerImageView = bannerImageView;
    }

    public void bind(final TitleBlock data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 16618, new Class[]{TitleBlock.class}, void.class).isSupported) {
            return;
        }
        if (data.onlyImg) {
            ImageLoader.getInstance().load(context, data.imgUrl, bannerImageView);
            ViewUtils.hide(titleView);
            ViewUtils.hide(subtitleView);
            ViewUtils.hide(iconView);
            ViewUtils.show(bannerImageView);
        } else {
            ImageLoader.getInstance().load(context, data.imgUrl, iconView);
            titleView.setText(data.title);
            // The subtitle appears only when subTitle3 has text; the color string is parsed with
            // the index_sub_title_text resource color passed as the default.
            if (!StringUtils.isEmpty(data.subTitle3)) {
                int subTitleColor = ColorParser.parseColor(data.subTitleColor, context.getResources().getColor(R.color.index_sub_title_text));
                subtitleView.setTextColor(subTitleColor);
                subtitleView.setText(data.subTitle3);
                ViewUtils.show(subtitleView);
            } else {
                ViewUtils.hide(subtitleView);
            }
            ViewUtils.show(titleView);
            ViewUtils.show(iconView);
            ViewUtils.hide(bannerImageView);
        }
        // Replacing the listener on each bind makes a click open the item currently shown, not one
        // bound earlier to this reused view.
        rootView.setOnClickListener(new IndexItemClickListener(this, data));
    }
}
