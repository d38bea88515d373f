/*
 * Shows a text navigation floor as a five-column grid. Its adapter and item click listener are
 * created once in the constructor. Each non-null bind tracks the floor, hides the bottom divider
 * for one component id, and replaces the adapter's contents with the child items.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.GuanTextNavAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TextNavigationVH extends BaseVH {

    GuanTextNavAdapter navAdapter;
	private View dividerView;

	public static ChangeQuickRedirect changeQuickRedirect;
    public TextNavigationVH(View itemView) {
        super(itemView);

		dividerView = itemView.findViewById(R.id.text_nav_bottom_divider);

        RecyclerView navRecyclerView = itemView.findViewById(R.id.text_nav_rv);
        // Five columns per row, so for example six items fill one row and put one item on a second
        // row.
        navRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 5));
        navAdapter = new GuanTextNavAdapter(itemView.getContext());
        navRecyclerView.setAdapter(navAdapter);
        navAdapter.setOnItemClickListener(new TextNavigationItemClickListener(this));
    }

    @Override
    public final void bind(Context context, GuanInfo guanInfo) {
        if (PatchProxy.proxy(new Object[]{context, guanInfo}, this, changeQuickRedirect, false, 13571, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        if (guanInfo == null) {
			return;
		}

        trackFloor(context, guanInfo.floorIdentification);

		// The divider is hidden for component 454 and shown for every other id, so reused holders
		// always get it reset.
		dividerView.setVisibility("454".equals(guanInfo.componentId) ? View.GONE : View.VISIBLE);

        // Clearing before addAll makes a rebind replace the items rather than append to them.
        navAdapter.clear();
        navAdapter.addAll(guanInfo.items);

    }

    @Override
    public final void recycle() {

    }
}
