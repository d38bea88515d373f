/*
 * Shows up to four circular color swatches and a "more" icon for a category-search entry. The
 * constructor inflates the layout into this LinearLayout and caches the four CircleImageView
 * slots, the more icon and the content container. setColors first hides everything. It then shows
 * the container and one slot per image URL, loading each URL through the shared ImageLoader. Lists
 * longer than four fill every slot and also show the more icon. Because each call resets
 * visibility first, the same view can be rebound with a different list.
 */
package com.dangdang.buy2.categorysearch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * 颜色类型的条目
 */

public class ColorInfoView extends LinearLayout {
    /**
     * Robust redirect hook checked at the top of setColors; when it reports the call as supported,
     * the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private CircleImageView colorView1;
    private CircleImageView colorView2;
    private CircleImageView colorView3;
    private CircleImageView colorView4;
    /**
     * Last list given to setColors, or null after a null or empty list; the image loads read their
     * URLs from it.
     */
    private ArrayList<String> colors;
    private ImageView moreImage;
    private LinearLayout contentLayout;
    private Context context;

    public ColorInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // 获取主界面 view
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.category_search_color_info_layout, this);

        // Inflating with this as the root attaches the layout and returns this view, so these
        // lookups search its children.
        colorView1 = (CircleImageView) layout.findViewById(R.id.civ_color1);
        colorView2 = (CircleImageView) layout.findViewById(R.id.civ_color2);
        colorView3 = (CircleImageView) layout.findViewById(R.id.civ_color3);
        colorView4 = (CircleImageView) layout.findViewById(R.id.civ_color4);
        moreImage = (ImageView) layout.findViewById(R.id.iv_color_more);
        contentLayout = (LinearLayout) layout.findViewById(R.id.ll_color_content);
    }

    public final void setColors(ArrayList<String> colors) {
        if (PatchProxy.proxy(new Object[]{colors}, this, changeQuickRedirect, false, 7980, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // Hide every slot, the more icon and the container before choosing what to show; otherwise
        // binding 5 colors and then 2 would leave slots 3 and 4 and the more icon visible.
        colorView1.setVisibility(View.GONE);
        colorView2.setVisibility(View.GONE);
        colorView3.setVisibility(View.GONE);
        colorView4.setVisibility(View.GONE);
        moreImage.setVisibility(View.GONE);
        contentLayout.setVisibility(GONE);
        // A null or empty list keeps the whole view hidden and clears the stored list.
        if (colors == null || colors.size() <= 0) {
            this.colors = null;
            return;
        }

        this.colors = colors;
        contentLayout.setVisibility(View.VISIBLE);
        // Each branch loads URL i into slot i+1 and shows only those slots; for example, 3 colors
        // show slots 1 to 3 while slot 4 stays gone.
        if (colors.size() == 1) {
            ImageLoader.getInstance().load(context, this.colors.get(0), colorView1);
            colorView1.setVisibility(View.VISIBLE);
        } else if (colors.size() == 2) {
            ImageLoader.getInstance().load(context, this.colors.get(0), colorView1);
            ImageLoader.getInstance().load(context, this.colors.get(1), colorView2);
            colorView1.setVisibility(View.VISIBLE);
            colorView2.setVisibility(View.VISIBLE);
        } else if (colors.size() == 3) {
            ImageLoader.getInstance().load(context, this.colors.get(0), colorView1);
            ImageLoader.getInstance().load(context, this.colors.get(1), colorView2);
            ImageLoader.getInstance().load(context, this.colors.get(2), colorView3);
            colorView1.setVisibility(View.VISIBLE);
            colorView2.setVisibility(View.VISIBLE);
            colorView3.setVisibility(View.VISIBLE);
        } else if (colors.size() == 4) {
            ImageLoader.getInstance().load(context, this.colors.get(0), colorView1);
            ImageLoader.getInstance().load(context, this.colors.get(1), colorView2);
            ImageLoader.getInstance().load(context, this.colors.get(2), colorView3);
            ImageLoader.getInstance().load(context, this.colors.get(3), colorView4);
            colorView1.setVisibility(View.VISIBLE);
            colorView2.setVisibility(View.VISIBLE);
            colorView3.setVisibility(View.VISIBLE);
            colorView4.setVisibility(View.VISIBLE);
        } else if (colors.size() > 4) {
            ImageLoader.getInstance().load(context, this.colors.get(0), colorView1);
            ImageLoader.getInstance().load(context, this.colors.get(1), colorView2);
            ImageLoader.getInstance().load(context, this.colors.get(2), colorView3);
            ImageLoader.getInstance().load(context, this.colors.get(3), colorView4);
            colorView1.setVisibility(View.VISIBLE);
            colorView2.setVisibility(View.VISIBLE);
            colorView3.setVisibility(View.VISIBLE);
            colorView4.setVisibility(View.VISIBLE);
            moreImage.setVisibility(View.VISIBLE);
        }
    }
}
