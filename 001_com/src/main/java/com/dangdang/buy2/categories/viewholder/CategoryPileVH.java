/*
 * Binds a pile header: the pile name, plus a "more" marker shown only when the pile has a valid
 * link URL. A pile without a valid name hides the whole title layout. Either way, the item gets a
 * click listener carrying the pile.
 */
package com.dangdang.buy2.categories.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.CategoryFirstLevelInfo.Pile;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CategoryPileVH extends BaseSubCategoryVH {
    public static ChangeQuickRedirect patchRedirect;
    private View moreView;
    private TextView titleView;
    private View titleLayout;

    public CategoryPileVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        this.titleView = (TextView) itemView.findViewById(R.id.sub_title_tv);
        this.moreView = itemView.findViewById(R.id.more_tv);
        this.titleLayout = itemView.findViewById(R.id.title_layout);
    }

    @Override
    public final void bind(Pile obj) {
        Pile pile = obj;
        if (!PatchProxy.proxy(new Object[]{pile}, this, patchRedirect, false, 7950, new Class[]{Pile.class}, Void.TYPE).isSupported) {
            // moreView is updated only for named piles; when the name is invalid, the layout
            // containing it is hidden instead.
            if (CommonUtils.isValidValue(pile.pile_name)) {
                this.titleView.setText(pile.pile_name);
                if (CommonUtils.isValidValue(pile.pile_link_url)) {
                    this.moreView.setVisibility(View.VISIBLE);
                } else {
                    this.moreView.setVisibility(View.GONE);
                }
                this.titleLayout.setVisibility(View.VISIBLE);
            } else {
                this.titleLayout.setVisibility(View.GONE);
            }
            // The listener is replaced on every bind, so a click always refers to the current
            // pile.
            this.itemView.setOnClickListener(new CategoryPileClickListener(this, pile));
        }
    }
}
