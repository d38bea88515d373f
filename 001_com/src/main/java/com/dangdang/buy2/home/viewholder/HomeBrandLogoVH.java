/*
 * Shows a floor's items in a nested RecyclerView through HomeBrandLogoAdapter. Binding applies the
 * card style for the floor's index and replaces the adapter's items. Recycling scrolls the list
 * back to its first position, so a reused holder does not open part-way through the list.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.adapter.HomeBrandLogoAdapter;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeBrandLogoVH extends BaseComponentVH {
    public static ChangeQuickRedirect patchRedirect;
    private final RecyclerView recyclerView;
    private final HomeBrandLogoAdapter adapter;

    public HomeBrandLogoVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        //recyclerView初始化
        recyclerView = itemView.findViewById(R.id.recycler_view);
        //adapter初始化
        adapter = new HomeBrandLogoAdapter(context);
        //禁止嵌套滚动
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 绑定楼层数据
     */
    @Override
    public final void bindComponent(@NonNull BaseFloor data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 14631, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // Corner and background styles both depend on the floor's position in the page, so they
        // are reapplied on every bind before the items are swapped.
        applyCornerStyle(data.getIndex());
        setBackgroundStyle(data.getIndex());
        adapter.setItems(data.getItems());
    }

    /**
     * 回收时滑动到最左侧
     */
    @Override
    public final void onRecycle() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14632, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRecycle();
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }
}
