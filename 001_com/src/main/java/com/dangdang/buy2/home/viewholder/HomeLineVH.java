/*
 * Colors a single line view from the floor header's value, falling back to the home main
 * background color resource when the floor has no header.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.FloorHeader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeLineVH extends BaseComponentVH {
    public static ChangeQuickRedirect patchRedirect;
    private final View lineView;

    public HomeLineVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        lineView = itemView.findViewById(R.id.line_view);
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, patchRedirect, false, 14802, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        FloorHeader floorHeader = floor.getHeaderInfo();
        if (floorHeader != null) {
            // The main background color is passed to getFloorValue as its default, so both
            // branches share the same fallback color.
            lineView.setBackgroundColor(floorHeader.getFloorValue(getContext2().getResources().getColor(R.color.home_main_bg_color)));
        } else {
            lineView.setBackgroundColor(getContext2().getResources().getColor(R.color.home_main_bg_color));
        }
    }
}
