/*
 * Draws one entry of the first-level category list, styled by whether it is checked and by its
 * card style. A checked entry shows the index marker, red bold text and its own background. Other
 * entries hide the marker, use dark normal text, and take a background shape chosen by cardStyle.
 */
package com.dangdang.buy2.categories.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.CategoryFirstLevelInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CategoryMainVH extends BaseCategoryVH<CategoryFirstLevelInfo> {
    public static ChangeQuickRedirect patchRedirect;
    private View indexView;
    private TextView titleView;

    public CategoryMainVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        this.indexView = itemView.findViewById(R.id.index_view);
        this.titleView = (TextView) itemView.findViewById(R.id.title_tv);
    }

    @Override
    public final void bind(CategoryFirstLevelInfo categoryFirstLevelInfo) {
        if (!PatchProxy.proxy(new Object[]{categoryFirstLevelInfo}, this, patchRedirect, false, 7949, new Class[]{CategoryFirstLevelInfo.class}, Void.TYPE).isSupported) {
            this.titleView.setText(CommonUtils.isEmptyString(categoryFirstLevelInfo.title)?"":categoryFirstLevelInfo.title);
            // The checked branch returns early, so cardStyle only affects unchecked entries.
            if (categoryFirstLevelInfo.isChecked) {
                ViewUtils.show(this.indexView);
                this.titleView.setTextColor(Color.parseColor("#ff0000"));
                this.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                this.itemView.setBackgroundResource(R.drawable.category_main_item_bg);
                return;
            }
            // Every property set in the checked branch is reset here, because holders are reused
            // across entries.
            ViewUtils.hide(this.indexView);
            this.titleView.setTextColor(Color.parseColor("#1e1e1e"));
            this.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // cardStyle 2 uses the top-rounded shape, 3 the bottom-rounded shape, and any other
            // value a plain background.
            if (categoryFirstLevelInfo.cardStyle == 2) {
                this.itemView.setBackgroundResource(R.drawable.category_top_radius_shape);
            } else if (categoryFirstLevelInfo.cardStyle == 3) {
                this.itemView.setBackgroundResource(R.drawable.category_bottom_radius_shape);
            } else {
                // -1 is the ARGB int 0xFFFFFFFF, opaque white, and it replaces any drawable left
                // by an earlier bind.
                this.itemView.setBackgroundColor(-1);
            }
        }
    }
}
