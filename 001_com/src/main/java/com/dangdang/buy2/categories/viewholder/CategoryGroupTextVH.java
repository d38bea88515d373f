/*
 * Binds a sub-category's title and optional hot icon into a text cell of a category group. It
 * keeps the bound item in the package-visible subCategory field. The click listener is registered
 * once in the constructor and receives this holder, while bind runs on every reuse and refreshes
 * the field.
 */
package com.dangdang.buy2.categories.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.ConciseGroupSubCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CategoryGroupTextVH extends BaseSubGroupVH {

    public static ChangeQuickRedirect patchRedirect;
    private ImageView hotIcon;
    private TextView titleView;
    ConciseGroupSubCategory subCategory;

    public CategoryGroupTextVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        this.titleView = (TextView) itemView.findViewById(R.id.title_tv);
        this.hotIcon = (ImageView) itemView.findViewById(R.id.hot_iv);
        itemView.setOnClickListener(new CategoryGroupTextClickListener(this, context));
    }

    @Override
    public final void bind(ConciseGroupSubCategory obj) {
        ConciseGroupSubCategory conciseGroupSubCategory = obj;
        if (!PatchProxy.proxy(new Object[]{conciseGroupSubCategory}, this, patchRedirect, false, 7939, new Class[]{ConciseGroupSubCategory.class}, Void.TYPE).isSupported) {
            this.subCategory = conciseGroupSubCategory;
            // An empty title becomes an empty string, so a reused view never keeps the previous
            // item's text.
            this.titleView.setText(CommonUtils.isEmptyString(conciseGroupSubCategory.title)?"":conciseGroupSubCategory.title);
            // Both branches set the icon's visibility because holders are reused; otherwise a
            // non-hot item bound after a hot one would keep the icon.
            if (conciseGroupSubCategory.isHot()) {
                this.hotIcon.setImageResource(R.drawable.category_hot);
                ViewUtils.show(this.hotIcon);
                return;
            }
            ViewUtils.hide(this.hotIcon);
        }
    }
}
