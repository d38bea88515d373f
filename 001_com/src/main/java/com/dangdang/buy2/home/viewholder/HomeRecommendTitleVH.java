/*
 * Binds the header row of the recommendation feed. It marks the floor as visible, then shows the
 * title image when the floor already has items. While the item list is null or empty, it shows a
 * loading layout in its place.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeRecommendTitleVH extends BaseComponentVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final View titleView;
    private final View loadingView;

    public HomeRecommendTitleVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        titleView = itemView.findViewById(R.id.title_iv);
        loadingView = itemView.findViewById(R.id.layout_loading);
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor itemData) {
       if (PatchProxy.proxy(new Object[]{itemData}, this, changeQuickRedirect, false, 14828,
               new Class[]{BaseFloor.class}, void.class).isSupported){
           return;
       }
        // The floor is flagged visible before the title is chosen, even when it has no items yet.
        itemData.setVisible(true);
        bindTitle(itemData);
    }

    /**
     * The title view and loading view are mutually exclusive. Exactly one of them is VISIBLE and
     * the other is GONE after every bind.
     */
    private void bindTitle(BaseFloor itemData) {
        boolean hasItems = !ListUtils.isEmpty(itemData.getItems());
        if (hasItems){
            titleView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        }else {
            titleView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        }
    }
}
