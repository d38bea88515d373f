/*
 * Shows one shop floor: a header title, a horizontal strip of shop goods with a label, and a
 * "more" footer. bind reuses or creates an AgileShopModel that is given this holder, then either
 * binds cached data or asks the model to request the floor by its id, with results coming back
 * through updateData. bindData fills the strip, title, background and footer and sets
 * floorInfo.loaded, so the next bind of the same floor reuses the cached model.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.adapter.AgileShopAdapter;
import com.dangdang.buy2.agilemydang.helper.ClickListenerSetter;
import com.dangdang.buy2.agilemydang.model.AgileFloorItem;
import com.dangdang.buy2.agilemydang.model.AgileShopModel;
import com.dangdang.buy2.agilemydang.model.FloorHeader;
import com.dangdang.buy2.agilemydang.model.ModuleInfo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

public class AgileShopVH extends AgileComponentVH<Object> implements ClickListenerSetter {

    private RecyclerView recyclerView;
    private EasyTextView moreText;
    private AgileShopAdapter adapter;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The floor item last passed to bind; bindData stores the model and the loaded flag on it, and
     * updateData compares against its data, so bind has to run first.
     */
    AgileFloorItem floorData;
    private View rootView;
    View.OnClickListener clickListener;
    public WeakReference<Context> contextRef;

    /**
     * @Description 名店街
     */
    public AgileShopVH(WeakReference<Context> ref, View itemView) {
        super(ref, itemView);
        this.contextRef = ref;
        View floorTitleView = itemView.findViewById(R.id.il_agile_floor_title);
        floorTitleView.setTag(Integer.MIN_VALUE, "HEADVIEW");
        bindHeaderView(floorTitleView);
        this.recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_agile_mydd_shop);
        this.moreText = (EasyTextView) itemView.findViewById(R.id.tv_agile_shop_more);
        LinearLayoutManager layoutManager = new LinearLayoutManager(contextRef.get());
        // The horizontal orientation lays the goods out in a single row that scrolls sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        this.rootView = itemView;
    }

    @Override
    public final void bind(int position, Object item) {
        AgileFloorItem item2 = (AgileFloorItem) item;
        // When a ChangeQuickRedirect handler claims the call through PatchProxy, that handler runs
        // in place of the body and the rest is skipped.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), item2}, this, changeQuickRedirect, false, 6662, new Class[]{Integer.TYPE, AgileFloorItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (item2.floorInfo == null) {
            return;
        }
        this.floorData = item2;
        AgileShopModel model = (AgileShopModel) item2.data;
        // If the floor is not loaded, the cached model is reused, or a new one is created and
        // stored in item2.data, and data is requested by floorId. If it is loaded with a model,
        // that model binds at once. If it is loaded without one, a model is created and requests
        // data but is not stored, so its reply binds through updateData only because
        // floorData.data is still null.
        if (!item2.floorInfo.loaded) {
            if (model == null) {
                model = new AgileShopModel(this);
                item2.data = model;
            }
            model.requestData(item2.floorInfo.floorId);
        } else if (model != null) {
            bindData(model);
        } else {
            model = new AgileShopModel(this);
            model.requestData(item2.floorInfo.floorId);
        }
        applyFloorStatus(item2.floorInfo);
        setViewVisibilityByFlag(this.moreText, item2.floorInfo.moreFlag);
    }

    /**
     * Results from a model arrive here. They bind only when the floor has no model yet or holds
     * this same instance, which drops replies meant for a floor this recycled holder has since
     * left.
     */
    public final void updateData(AgileShopModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 6663, new Class[]{AgileShopModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if ((this.floorData.data == null) || model == this.floorData.data) {
            bindData(model);
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    private void bindData(AgileShopModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 6664, new Class[]{AgileShopModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.floorData.data = model;
        FloorHeader floorHeader = model.getInfo();
        ModuleInfo extra = model.getExtra();
        List<AgileShopModel.ShopGoods> items = model.getItems();
        String label = model.getLabel();
        // With an empty or null goods list, the strip and adapter stay as they were. Otherwise the
        // adapter is created once with the items and label, then refreshed in place, and it gets a
        // fresh click listener tied to this holder on every call.
        if (items != null && items.size() > 0) {
            ViewUtils.setVisibility(this.recyclerView, View.VISIBLE);
            if (this.adapter == null) {
                this.adapter = new AgileShopAdapter(this.contextRef.get(), items, label);
            } else {
                this.adapter.updateData(items, label);
            }
            this.adapter.setItemClickListener(new AgileShopClickListener(this));
            this.recyclerView.setAdapter(this.adapter);
        }
        if (floorHeader != null) {
            bindTitle(this.floorData, floorHeader, this.clickListener);
            this.rootView.setBackgroundDrawable(buildBackgroundDrawable(floorHeader.backgroundColor));
        }
        // With no footer info the "more" text is hidden; otherwise bindFooter fills it from extra,
        // together with the floor and the current click listener.
        if (extra != null) {
            bindFooter(this.floorData, this.moreText, extra, this.clickListener);
        } else {
            this.moreText.setVisibility(View.GONE);
        }
        // Setting loaded makes later binds of this floor use the cached model rather than request
        // again.
        if (model != null) {
            this.floorData.floorInfo.loaded = true;
        }
    }
}
