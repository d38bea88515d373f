/*
 * Acts as the view holder factory for the logistics list. getItemType uses each ExpressBase's
 * status as its view type, create turns types 0 to 4 into the matching view holder with its own
 * layout, and bindModel hands the recommendation positions either the card's FloorItem or a
 * freshly built title model, deferring every other position to DefaultVHCallback. The inflater and
 * parent are cached by create and read by inflateLayout, so create must run before any inflation.
 */
package com.dangdang.buy2.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.logistics.viewholder.BannerVH;
import com.dangdang.buy2.logistics.viewholder.PackagesVH;
import com.dangdang.buy2.logistics.viewholder.PickUpCodeVH;
import com.dangdang.buy2.logistics.viewholder.PostManVH;
import com.dangdang.buy2.logistics.viewholder.TracesVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.business.vh.item.RecommendTitleModel;
import com.dangdang.buy2.logistics.model.ExpressBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class LogisticsAdapter extends DefaultVHCallback implements VHFactory {

    /**
     * Created lazily from the first Context passed to create and reused for every later inflation.
     */
    private LayoutInflater inflater;
    /**
     * Last non-null parent given to create; a call with a null parent leaves the earlier one in
     * place.
     */
    private ViewGroup      parent;

    @Override
	public int getItemType(int position, Object model) {
		ExpressBase item = (ExpressBase) model;
		PatchProxyResult result = PatchProxy.proxy(new Object[]{ position, item }, this, redirectPatch, false, 17696, new Class[]{
			int.class, ExpressBase.class
		}, int.class);
		if (result.isSupported) {
			return (Integer) result.result;
		}

		return item.getStatus();
	}
public static ChangeQuickRedirect redirectPatch;

	@Override
	public DDCommonVH create(Context context, ViewGroup parent, int viewType) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{ context, parent, new Integer(viewType) }, this, redirectPatch, false, 17697, new Class[]{
			Context.class, ViewGroup.class, int.class
		}, DDCommonVH.class);
		if (result.isSupported) {
			return (DDCommonVH) result.result;
		}

		if (inflater == null) {
			this.inflater = LayoutInflater.from(context);
		}

		if (parent != null) {
			this.parent = parent;
		}

		// Types mirror the statuses LogisticsItemFactory assigns: 0 courier detail, 1 pickup
		// notice, 2 trace line, 3 banner, 4 package header; any other type returns null from this
		// factory.
		switch (viewType) {
		case 0:
			return new PostManVH(context, inflateLayout(R.layout.item_logistics_postman_layout));
		case 1:
			return new PickUpCodeVH(context, inflateLayout(R.layout.item_logistics_pickupcode_layout));
		case 2:
			return new TracesVH(context, inflateLayout(R.layout.item_logistics_traces_layout));
		case 3:
			return new BannerVH(context, inflateLayout(R.layout.item_logistics_banner_layout));
		case 4:
			return new PackagesVH(context, inflateLayout(R.layout.item_logistics_packages_layout));
		}
		return null;
	}

@Override
	public Object bindModel(int position, Object model) {
		ExpressBase item = (ExpressBase) model;
		PatchProxyResult result = PatchProxy.proxy(new Object[]{ position, item }, this, redirectPatch, false, 17699, new Class[]{
			int.class, ExpressBase.class
		}, Object.class);
		if (result.isSupported) {
			return result.result;
		}

		// The switch is on position, not type: -9997 returns the FloorItem the factory stored with
		// setAddress, and -9996 builds a title model with the recommend icon and titleType 0.
		switch (position) {
		// guess-you-like item
		case -9997:
			return item.getAddress();
		// guess-you-like title
		case -9996:
			RecommendTitleModel title = new RecommendTitleModel();
			title.iconResId = R.drawable.ic_recommend_title;
			title.titleType = 0;
			return title;
		default:
			return super.bindModel(position, item);
		}
	}


    private View inflateLayout(int viewType) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{ new Integer(viewType) }, this, redirectPatch, false, 17698, new Class[]{
			int.class
		}, View.class);
		if (result.isSupported) {
			return (View) result.result;
		}

		// The argument is a layout resource id; attachToRoot false uses the cached parent only for
		// layout parameters and leaves attaching the view to the caller.
		return inflater.inflate(viewType, parent, false);
	}
}
