/*
 * Draws the mother-and-baby floor as a horizontal list with a title and footer. bind either
 * redraws the AgileMamBabyDataLoader kept in the floor item, or starts one for the floor id with
 * this holder passed in. updateMamBaby feeds a finished loader to fillContent, which fills the
 * list, header, background and footer and then marks the floor loaded. The floor item's data and
 * loaded fields are the state shared across calls. bind must precede updateMamBaby, and
 * setClickListener must precede drawing.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.adapter.AgileMamBabyAdapter;
import com.dangdang.buy2.agilemydang.helper.ClickListenerSetter;
import com.dangdang.buy2.agilemydang.model.AgileFloorItem;
import com.dangdang.buy2.agilemydang.model.AgileFooterData;
import com.dangdang.buy2.agilemydang.model.AgileMamBabyDataLoader;
import com.dangdang.buy2.agilemydang.model.FloorHeader;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 妈妈宝贝
 */
public class AgileMamBabyVH extends AgileComponentVH<Object> implements ClickListenerSetter {
    /**
     * Robust patch hook passed to every PatchProxy.proxy call in this holder.
     */
    public static ChangeQuickRedirect changeQuickRedirect10;
    public WeakReference<Context> context;
    View.OnClickListener onClickListener;
    AgileFloorItem floorData;
    private RecyclerView recyclerView;
    private AgileMamBabyAdapter adapter;
    private EasyTextView moreView;
    private View rootView;

    public AgileMamBabyVH(WeakReference<Context> context, View itemView) {
        super(context, itemView);
        this.context = context;
        View headerView = itemView.findViewById(R.id.il_agile_floor_title);
        headerView.setTag(Integer.MIN_VALUE, "HEADVIEW");
        bindHeaderView(headerView);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_agile_mydd_mam_baby);
        moreView = (EasyTextView) itemView.findViewById(R.id.tv_agile_mam_baby_more);
        // The horizontal layout manager and fixed size are set once here. fillContent only swaps
        // adapter contents.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context.get());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        rootView = itemView;
    }

    @Override
    public final void bind(int pos, Object item) {
        AgileFloorItem floorData = (AgileFloorItem) item;
        if (PatchProxy.proxy(new Object[]{pos, floorData}, this, changeQuickRedirect10, false, 7773, new Class[]{Integer.TYPE, AgileFloorItem.class}, Void.TYPE).isSupported || floorData.floorInfo == null) {
            return;
        }
        this.floorData = floorData;
        AgileMamBabyDataLoader itemModel = (AgileMamBabyDataLoader) floorData.data;
        // A loaded floor with a stored model is drawn at once. With none stored, a loader runs
        // unstored. An unloaded floor stores a new loader before loading, so the result can be
        // matched later.
        if (floorData.floorInfo.loaded) {
            if (itemModel != null) {
                fillContent(itemModel);
            } else {
                new AgileMamBabyDataLoader(this).loadData(floorData.floorInfo.floorId);
            }
        } else {
            if (itemModel == null) {
                itemModel = new AgileMamBabyDataLoader(this);
                floorData.data = itemModel;
            }
            itemModel.loadData(floorData.floorInfo.floorId);
        }
        // Status and the more link depend only on floorInfo, so they update even before data
        // arrives.
        applyFloorStatus(floorData.floorInfo);
        setViewVisibilityByFlag(moreView, floorData.floorInfo.moreFlag);
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }

    public final void updateMamBaby(AgileMamBabyDataLoader itemModel) {
        if (PatchProxy.proxy(new Object[]{itemModel}, this, changeQuickRedirect10, false, 7774, new Class[]{AgileMamBabyDataLoader.class}, Void.TYPE).isSupported) {
            return;
        }
        // Draws only when nothing is stored or the stored loader is this instance, discarding
        // results from loaders of other floor items.
        if (floorData.data == null || itemModel == floorData.data) {
            fillContent(itemModel);
        }
    }

    private void fillContent(AgileMamBabyDataLoader itemModel) {
        if (PatchProxy.proxy(new Object[]{itemModel}, this, changeQuickRedirect10, false, 7775, new Class[]{AgileMamBabyDataLoader.class}, Void.TYPE).isSupported) {
            return;
        }
        // Storing the model first lets updateMamBaby and later binds match it by identity.
        floorData.data = itemModel;
        // The loader's title is passed to the adapter alongside the items.
        FloorHeader titleData = itemModel.getCallback();
        AgileFooterData footerData = itemModel.getTask();
        List<AgileMamBabyDataLoader.MamBabyInfo> items = itemModel.getItems();
        String platformName = itemModel.getTitle();
        if (items != null && items.size() > 0) {
            ViewUtils.setVisibility(recyclerView, View.VISIBLE);
            // The adapter is built on the first non-empty result and reused after that through
            // updateData. setAdapter still runs each time.
            if (adapter == null) {
                adapter = new AgileMamBabyAdapter(context.get(), items, platformName);
            } else {
                adapter.updateData(items, platformName);
            }
            // A new item listener is made on each draw, bound to this holder and the current
            // loader.
            adapter.setItemClickListener(new MamBabyClickListener(this, itemModel));
            recyclerView.setAdapter(adapter);
        }
        if (titleData != null) {
            bindTitle(floorData, titleData, onClickListener);
            // The background follows the header color, so it changes only when the model has a
            // header.
            rootView.setBackgroundDrawable(buildBackgroundDrawable(titleData.backgroundColor));
        }
        if (footerData != null) {
            bindFooter(floorData, moreView, footerData, onClickListener);
        }
        if (itemModel != null) {
            // Lets the next bind of this floor item draw the stored loader directly.
            floorData.floorInfo.loaded = true;
        }
    }
}
