/*
 * Shows the collect floor from an AgileFloorItem. bind tags the empty-state link, then either
 * starts a CollectRequest load or renders a model that is already loaded. refresh renders a model
 * only when floorData holds no model or holds that same instance. renderCollectData picks one of
 * three views: a horizontal list, an empty message, or a recommendation view inflated on first
 * use. It then binds the base class's header and footer and marks the floor as loaded.
 * setClickListener must come before bind, because the stored listener is handed out as it stands
 * at that moment.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.adapter.AgileCollectAdapter;
import com.dangdang.buy2.agilemydang.helper.ClickListenerSetter;
import com.dangdang.buy2.agilemydang.model.CollectRequest;
import com.dangdang.buy2.agilemydang.model.AgileFloorItem;
import com.dangdang.buy2.agilemydang.model.AgileFooterData;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Description: 收藏
 *
 */
public class AgileCollectVH extends AgileComponentVH<Object> implements ClickListenerSetter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private View rootView;
    private View emptyCollectView;
    private View noneCollectView;
    private RecyclerView collectRecyclerView;
    private TextView toIndexView;
    private EasyTextView moreView;
    private AgileCollectAdapter collectAdapter;
    /**
     * Created together with the first inflation of noneRecStub and reused on later renders.
     */
    private NoneCollectRecBinder noneCollectBinder;
    private String recommendId;
    private List<CollectRequest.CollectItem> collectItems;
    /**
     * Inflated at most once: the check on noneCollectBinder, not on the stub, stops a second
     * inflate.
     */
    private ViewStub noneRecStub;
    public WeakReference<Context> weakContext;

    /**
     * Attached to the empty-state link, title, footer and header views during bind and render; if
     * it is still null then, those views get no listener.
     */
    View.OnClickListener clickListener;
    AgileFloorItem floorData;

    public AgileCollectVH(WeakReference contextRef, View itemView) {
        super(contextRef, itemView);
        this.rootView = itemView;
        this.weakContext = contextRef;
        View headView = itemView.findViewById(R.id.il_agile_floor_title);
        // The base class's bindHeaderView accepts only a view tagged "HEADVIEW" under key
        // Integer.MIN_VALUE, so the tag must be set before that call.
        headView.setTag(Integer.MIN_VALUE, "HEADVIEW");
        bindHeaderView(headView);
        collectRecyclerView = (RecyclerView) itemView.findViewById(R.id.rv_agile_mydd_collect);
        emptyCollectView = itemView.findViewById(R.id.ll_agile_collect_none);
        toIndexView = (TextView) itemView.findViewById(R.id.tv_to_index);
        moreView = (EasyTextView) itemView.findViewById(R.id.tv_agile_collect_more);
        //初始化横向滚动RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(weakContext.get());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        collectAdapter = new AgileCollectAdapter(weakContext.get(), collectItems, recommendId);
        collectRecyclerView.setAdapter(collectAdapter);
        collectRecyclerView.setLayoutManager(layoutManager);
        // The list's size does not depend on its adapter contents, so RecyclerView can skip
        // re-measuring itself when items change.
        collectRecyclerView.setHasFixedSize(true);
        noneRecStub = (ViewStub) itemView.findViewById(R.id.vb_none_rec);
    }

    @Override
    public final void bind(int position, Object data) {
        // The cast comes before the guard, so any data that is not an AgileFloorItem throws
        // ClassCastException here.
        AgileFloorItem floorItem = (AgileFloorItem) data;
        if (PatchProxy.proxy(new Object[]{position, floorItem}, this, changeQuickRedirect, false, 7699, new Class[]{Integer.TYPE, AgileFloorItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without floorInfo nothing is bound, and the views keep whatever an earlier bind left in
        // them.
        if (floorItem.floorInfo != null) {
            // Stored first because renderCollectData and refresh both read floorData.
            this.floorData = floorItem;
            //空白页提示View
            toIndexView.setTag(Integer.valueOf(37));
            // With floorId 5 and title "Fav", this tag reads floor=5#title=Fav#position=content,
            // next to the plain tag 37.
            toIndexView.setTag(Integer.MAX_VALUE, "floor=" + floorData.floorInfo.floorId + "#title=" + floorData.floorInfo.title + "#position=content");
            toIndexView.setOnClickListener(clickListener);
            CollectRequest collectModel = (CollectRequest) floorItem.data;
            // An unloaded floor always starts a load: it reuses the model already on the item, or
            // else makes one.
            if (!floorItem.floorInfo.loaded) {
                if (collectModel == null) {
                    // This holder is handed to the new model, stored in floorData at once so
                    // that refresh takes only its result.
                    floorItem.data = new CollectRequest(this);
                    ((CollectRequest) floorItem.data).loadData(floorItem.floorInfo.floorId);
                } else {
                    collectModel.loadData(floorItem.floorInfo.floorId);
                }
            } else {
                if (collectModel != null) {
                    renderCollectData(collectModel);
                } else {
                    // This model is not stored on the item, so floorData.data stays null and
                    // refresh accepts whichever instance arrives.
                    CollectRequest cm = new CollectRequest(this);
                    cm.loadData(floorItem.floorInfo.floorId);
                }
            }
            // applyFloorStatus sets subtitleVisible, which bindTitle reads. On the loaded path
            // renderCollectData runs before this line, so its bindTitle sees the flag left by the
            // previous bind.
            applyFloorStatus(floorItem.floorInfo);
            setViewVisibilityByFlag(moreView, floorItem.floorInfo.moreFlag);
        }
    }

    public final void refresh(CollectRequest collectModel) {
        if (PatchProxy.proxy(new Object[]{collectModel}, this, changeQuickRedirect, false, 7700, new Class[]{CollectRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // The match is by identity, not equals: a result from a model that has since been replaced
        // is dropped. bind must have set floorData before this runs.
        if (floorData.data == null || collectModel == floorData.data) {
            renderCollectData(collectModel);
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void renderCollectData(CollectRequest collectModel) {
        if (PatchProxy.proxy(new Object[]{collectModel}, this, changeQuickRedirect, false, 7701, new Class[]{CollectRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before rendering so later refresh calls with this instance pass the
        // identity check.
        floorData.data = collectModel;
        if (null != collectModel.items && collectModel.items.size() > 0) {
            // Items plus hasMore swap in the recommendation view, bound with this model, and hide
            // both the list and the empty view.
            if (collectModel.hasMore) {
                if (noneRecStub != null && noneCollectBinder == null) {
                    noneCollectView = noneRecStub.inflate();
                    noneCollectBinder = new NoneCollectRecBinder(weakContext.get(), noneCollectView);
                }
                ViewUtils.show(noneCollectView);
                ViewUtils.hide(collectRecyclerView);
                ViewUtils.hide(emptyCollectView);
                noneCollectBinder.bindData(0, collectModel);
            } else {
                if (null != noneCollectView) {
                    ViewUtils.hide(noneCollectView);
                }
                ViewUtils.show(collectRecyclerView);
                List<CollectRequest.CollectItem> collectItems = collectModel.items;
                emptyCollectView.setVisibility(View.GONE);
                collectRecyclerView.setVisibility(View.VISIBLE);
                // Both the items and the model's title are pushed into the one adapter created in
                // the constructor.
                collectAdapter.updateData(collectItems, collectModel.getTitle());
                // A fresh item listener is set on every render that shows the list.
                collectAdapter.setOnItemClickListener(new AgileCollectClickListener(this));
            }
        } else {
            // A null or empty items list shows only the empty view.
            emptyCollectView.setVisibility(View.VISIBLE);
            collectRecyclerView.setVisibility(View.GONE);
            if (null != noneCollectView) {
                ViewUtils.hide(noneCollectView);
            }
        }
        // extra drives the header and the rounded background colour, and info drives the footer;
        // if either is null, its views keep their earlier state.
        if (collectModel.extra != null) {
            bindTitle(floorData, collectModel.extra, clickListener);
            rootView.setBackgroundDrawable(buildBackgroundDrawable(collectModel.extra.backgroundColor));
        }
        if (collectModel.info != null) {
            AgileFooterData footerData = collectModel.info;
            bindFooter(floorData, moreView, footerData, clickListener);
        }
        if (collectModel != null) {
            // Once set, a later bind of the same item renders the stored model instead of loading
            // again.
            floorData.floorInfo.loaded = true;
        }
    }
}
