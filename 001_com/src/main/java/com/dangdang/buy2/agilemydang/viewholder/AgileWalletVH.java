package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.adapter.AgileWalletAdapter;
import com.dangdang.buy2.agilemydang.helper.ClickListenerHolder;
import com.dangdang.buy2.agilemydang.main.AgileLayoutManager;
import com.dangdang.buy2.agilemydang.model.AgileFloorData;
import com.dangdang.buy2.agilemydang.model.AgileWalletModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * Floor that shows wallet entries in one row of a 20-span grid.
 */
public class AgileWalletVH extends AgileComponentVH implements ClickListenerHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public View rootView;
    public WeakReference<Context> contextRef;
    public AgileFloorData floorData;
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
    private GridLayoutManager gridManager;


    @Override
    public final void setMoreClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public final void bindWallet(AgileWalletModel model) {
        // When Robust reports isSupported, a patched body has already run, so this one is skipped.
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 7814, new Class[]{AgileWalletModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // There is no check against the floor's current model: any model that calls back becomes
        // floorModel.
        this.floorData.floorModel = model;
        if (model.wallets != null && model.wallets.size() > 0) {
            ViewUtils.setVisibility(this.recyclerView, 0);
            // The 20 spans are shared evenly. For example, 4 entries get 5 spans each, and 3
            // entries get 6 each, leaving 2 spans empty.
            int size = 20 / model.wallets.size();
            this.gridManager.setSpanSizeLookup(new AgileLayoutManager(size));
            this.recyclerView.setLayoutManager(this.gridManager);
            // The adapter is created on the first non-empty list and reused after that.
            if (this.walletAdapter == null) {
                this.walletAdapter = new AgileWalletAdapter(this.contextRef.get(), model.wallets);
            } else {
                this.walletAdapter.setData(model.wallets);
            }
            this.walletAdapter.setItemListener(new WalletClickListener(this));
            this.recyclerView.setAdapter(this.walletAdapter);
        }
        if (model.titleData != null) {
            // The background is replaced only when a non-empty one is given, so an empty value
            // keeps the current one.
            if (!TextUtils.isEmpty(model.titleData.backgroundColor)) {
                this.rootView.setBackgroundDrawable(buildBackgroundDrawable(model.titleData.backgroundColor));
            }
            bindTitle(this.floorData, model.titleData, this.clickListener);
        }
        if (model.footerData != null) {
            bindFooter(this.floorData, this.moreView, model.footerData, this.clickListener);
        } else {
            this.moreView.setVisibility(8);
        }
        // model was already dereferenced above, so loaded is set on every call, even with an empty
        // wallet list.
        if (model != null) {
            this.floorData.floorInfo.loaded = true;
        }
    }

    @Override
    public final void bindData(int position, Object obj) {
        AgileFloorData floorData = (AgileFloorData) obj;
        if (!PatchProxy.proxy(new Object[]{new Integer(position), floorData}, this, changeQuickRedirect, false, 7812, new Class[]{Integer.TYPE, AgileFloorData.class}, Void.TYPE).isSupported && floorData.floorInfo != null) {
            this.floorData = floorData;
            AgileWalletModel agileWalletModel = (AgileWalletModel) floorData.floorModel;
            // Same three cases as the other floors: request, redraw from the cached model, or
            // request with a fresh model.
            if (!floorData.floorInfo.loaded) {
                if (agileWalletModel == null) {
                    agileWalletModel = new AgileWalletModel(this);
                }
                agileWalletModel.load(floorData.floorInfo.requestParams);
            } else if (agileWalletModel != null) {
                bindWallet(agileWalletModel);
            } else {
                new AgileWalletModel(this).load(floorData.floorInfo.requestParams);
            }
            bindFloorInfo(floorData.floorInfo);
            setViewVisibilityByFlag(this.moreView, floorData.floorInfo.moreFlag);
        }
    }

    public AgileWalletVH(WeakReference<Context> contextRef, View rootView) {
        super(contextRef, rootView);
        this.contextRef = contextRef;
        View headerView = rootView.findViewById(R.id.il_agile_floor_title);
        headerView.setTag(Integer.MIN_VALUE, "HEADVIEW");
        bindHeaderView(headerView);
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_agile_asset);
        this.moreView = (EasyTextView) rootView.findViewById(R.id.tv_agile_assets_more);
        // The span count must match the divisor used in bindWallet.
        this.gridManager = new GridLayoutManager(this.contextRef.get(), 20);
        this.rootView = rootView;
    }
}
