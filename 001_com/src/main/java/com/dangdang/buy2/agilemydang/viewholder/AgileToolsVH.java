/*
 * Binds a four-column grid of tool entries, plus an optional title, background and footer, from a
 * FourCommonRequest into the floor views inherited from AgileFourCommonVH. The constructor fixes
 * the grid layout and item decoration once; each refresh then creates or reuses the adapter and
 * marks the floor loaded.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dangdang.buy2.agilemydang.adapter.AgileFourCommonAdapter;
import com.dangdang.buy2.agilemydang.model.FourCommonRequest;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * 常用工具
 */
public class AgileToolsVH extends AgileFourCommonVH {

	public static ChangeQuickRedirect changeQuickRedirect;

	public AgileToolsVH(WeakReference<Context> contextRef, View containerView) {
		super(contextRef, containerView);
		// Four columns per row; built once here and reapplied on each refresh that has items.
		gridLayoutManager = new GridLayoutManager(contextRef.get(), 4);
		recyclerView.addItemDecoration(new AgileSmallAppDecoration(contextRef.get()));
	}

	@Override
	public final void refresh(FourCommonRequest result) {
		if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 6674, new Class[]{FourCommonRequest.class}, Void.TYPE).isSupported) {
			return;
		}
		// Without a live context nothing is bound, and the floor is not marked loaded.
		if (contextRef == null) {
			return;
		}

		if (contextRef.get() == null) {
			return;
		}
		this.floorData.data = result;
		// A null or empty item list leaves the grid's visibility and adapter as they were.
		if (result.items != null && result.items.size() > 0) {

			ViewUtils.setVisibility(recyclerView, View.VISIBLE);
			recyclerView.setLayoutManager(gridLayoutManager);
			// The first refresh with items creates the adapter; later ones only swap its items, so
			// one adapter serves this holder.
			if (adapter == null) {
				adapter = new AgileFourCommonAdapter(contextRef.get(), result.items, "1");
			} else {
				adapter.setItems(result.items);
			}
			adapter.setClickListener(new AgileToolsClickListener(this));
			recyclerView.setAdapter(adapter);
		}
		if (result.extra != null) {
			bindTitle(floorData, result.extra, clickListener);
			rootView.setBackgroundDrawable(buildBackgroundDrawable(result.extra.backgroundColor));
		}
		if (result.info != null) {
			bindFooter(floorData, moreView, result.info, clickListener);
		}
		if (result != null) {
			floorData.floorInfo.loaded = true;
		}
	}
}
