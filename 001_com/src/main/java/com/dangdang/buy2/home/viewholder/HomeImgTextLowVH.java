/*
 * Binds a single-card floor. It first applies the corner style chosen from the floor's index, then
 * passes only the first item to a HomeCardBinder wired to a big image, a small image, a title and
 * a description view.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.binder.HomeCardBinder;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeImgTextLowVH extends BaseComponentVH {
    public static ChangeQuickRedirect patchRedirect;
    private final HomeCardBinder binder;

    public HomeImgTextLowVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        binder = new HomeCardBinder(context,
                itemView.findViewById(R.id.big_iv),
                itemView.findViewById(R.id.small_iv),
                itemView.findViewById(R.id.title_tv),
                itemView.findViewById(R.id.desc_tv));
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, patchRedirect, false, 14792, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        applyCornerStyle(floor.getIndex());
        // When ListUtils reports the list empty, the binder is skipped and the card views keep
        // what they last showed; items after the first are never bound.
        if (!ListUtils.isEmpty(floor.getItems())) {
            binder.bind(floor.getItems().get(0));
        }
    }
}
