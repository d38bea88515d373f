/*
 * Shows an asset floor as a row on a 20-span grid, with a header, a background colour and an
 * optional more entry. bind either starts a load through an AgileWalletDataLoader built with this
 * holder and stored on the floor, or renders the loader already stored. renderWallet is the route
 * results take back in, and it draws only the loader the floor currently holds. Every loader
 * created in bind is stored in floorData.data, because renderWallet requires that exact instance.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.adapter.AgileWalletAdapter;
import com.dangdang.buy2.agilemydang.helper.ClickListenerSetter;
import com.dangdang.buy2.agilemydang.main.AgileLayoutManager;
import com.dangdang.buy2.agilemydang.model.AgileFloorItem;
import com.dangdang.buy2.agilemydang.model.AgileWalletDataLoader;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public class AgileWalletVH extends AgileComponentVH<Object> implements ClickListenerSetter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public View rootView;
    public WeakReference<Context> contextRef;
    /**
     * The floor last bound; renderWallet returns early while it is null and otherwise writes its
     * floorInfo, so that must be non-null.
     */
    public AgileFloorItem floorData;
    View.OnClickListener clickListener;
    private RecyclerView recyclerView;
    /**
     * 更多
     */
    private EasyTextView moreView;
    /**
     * 资产适配器
     */
    private AgileWalletAdapter walletAdapter;
    /**
     * Built once with 20 spans. Each render with items reinstalls it with a fresh span size
     * lookup.
     */
    private GridLayoutManager gridManager;


    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * A result is drawn only if it is the same instance as floorData.data, so loaders left from a
     * floor this holder no longer shows do nothing.
     */
    public final void renderWallet(AgileWalletDataLoader model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 7814, new Class[]{AgileWalletDataLoader.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the floor's current model is rendered; a model left from an earlier floor is ignored.
        if (this.floorData == null || this.floorData.data != model) {
            return;
        }
        this.floorData.data = model;
        if (model.items != null && model.items.size() > 0) {
            ViewUtils.setVisibility(this.recyclerView, View.VISIBLE);
            // Splits the 20 spans by integer division: 4 items give 5 each, 3 items give 6 with 2
            // spans left over, and more than 20 items give 0.
            int size = 20 / model.items.size();
            this.gridManager.setSpanSizeLookup(new AgileLayoutManager(size));
            this.recyclerView.setLayoutManager(this.gridManager);
            // The adapter is created on the first render with items and refilled with setAssets
            // afterwards. The item click listener and setAdapter are applied again each time.
            if (this.walletAdapter == null) {
                this.walletAdapter = new AgileWalletAdapter(this.contextRef.get(), model.items);
            } else {
                this.walletAdapter.setAssets(model.items);
            }
            this.walletAdapter.setOnItemClickListener(new WalletClickListener(this));
            this.recyclerView.setAdapter(this.walletAdapter);
        }
        // The callback block carries both the header data and the background colour; an empty
        // colour keeps the current background.
        if (model.callback != null) {
            if (!TextUtils.isEmpty(model.callback.backgroundColor)) {
                this.rootView.setBackgroundDrawable(buildBackgroundDrawable(model.callback.backgroundColor));
            }
            bindTitle(this.floorData, model.callback, this.clickListener);
        }
        // The task block drives the more entry; without it, the entry is hidden.
        if (model.task != null) {
            bindFooter(this.floorData, this.moreView, model.task, this.clickListener);
        } else {
            this.moreView.setVisibility(View.GONE);
        }
        // Reached only after model has been dereferenced, so every render that passes the identity
        // check marks the floor loaded, even when items is null or empty.
        if (model != null) {
            this.floorData.floorInfo.loaded = true;
        }
    }

    /**
     * Floors without floorInfo are skipped. Not loaded: reuse or create and store a loader, then
     * load floorInfo.code. Loaded with a loader: render now. Loaded without one: create, store and
     * load, so the result passes renderWallet's identity check.
     */
    @Override
    public final void bind(int position, Object obj) {
        AgileFloorItem floorData = (AgileFloorItem) obj;
        if (!PatchProxy.proxy(new Object[]{new Integer(position), floorData}, this, changeQuickRedirect, false, 7812, new Class[]{Integer.TYPE, AgileFloorItem.class}, Void.TYPE).isSupported && floorData.floorInfo != null) {
            this.floorData = floorData;
            AgileWalletDataLoader agileWalletModel = (AgileWalletDataLoader) floorData.data;
            if (!floorData.floorInfo.loaded) {
                if (agileWalletModel == null) {
                    agileWalletModel = new AgileWalletDataLoader(this);
                    floorData.data = agileWalletModel;
                }
                agileWalletModel.loadData(floorData.floorInfo.code);
            } else if (agileWalletModel != null) {
                renderWallet(agileWalletModel);
            } else {
                agileWalletModel = new AgileWalletDataLoader(this);
                floorData.data = agileWalletModel;
                agileWalletModel.loadData(floorData.floorInfo.code);
            }
            // Runs after rendering, so its effect on moreView follows the task check in
            // renderWallet.
            applyFloorStatus(floorData.floorInfo);
            setViewVisibilityByFlag(this.moreView, floorData.floorInfo.moreFlag);
        }
    }

    /**
     * The list gets no layout manager or adapter here; both are set on the first render that has
     * items.
     */
    public AgileWalletVH(WeakReference<Context> contextRef, View rootView) {
        super(contextRef, rootView);
        this.contextRef = contextRef;
        View headerView = rootView.findViewById(R.id.il_agile_floor_title);
        headerView.setTag(Integer.MIN_VALUE, "HEADVIEW");
        bindHeaderView(headerView);
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_agile_asset);
        this.moreView = (EasyTextView) rootView.findViewById(R.id.tv_agile_assets_more);
        this.gridManager = new GridLayoutManager(this.contextRef.get(), 20);
        this.rootView = rootView;
    }
}
