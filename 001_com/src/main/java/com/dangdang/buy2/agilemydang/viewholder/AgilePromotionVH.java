/*
 * Shows one floor of promotions: a header title, a vertical list of promotion items and a "more"
 * footer. bind reuses or creates an AgilePromotion model that is given this holder, then either
 * binds cached data at once or asks the model to load the floor by its id, with the result coming
 * back through updateData. bindData fills the list, title, background and footer and sets
 * floorInfo.loaded, so later binds of the same floor draw from the cached model without a new
 * request.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.adapter.AgilePromotionAdapter;
import com.dangdang.buy2.agilemydang.helper.ClickListenerSetter;
import com.dangdang.buy2.agilemydang.model.AgileFloorItem;
import com.dangdang.buy2.agilemydang.model.AgilePromotion;
import com.dangdang.buy2.agilemydang.model.FloorHeader;
import com.dangdang.buy2.agilemydang.model.ModuleInfo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

public class AgilePromotionVH extends AgileComponentVH<Object> implements ClickListenerSetter {

    private RecyclerView recyclerView;
    public static ChangeQuickRedirect changeQuickRedirect;
    private EasyTextView moreText;
    private AgilePromotionAdapter adapter;
    private View rootView;
    /**
     * The floor item last passed to bind; bindData writes the model into it and sets its loaded
     * flag, and updateData reads it, so bind has to run before either of them.
     */
    AgileFloorItem floorData;
    /**
     * Set through setClickListener and attached to the title and footer by bindData when it runs,
     * so a listener set later does not reach views that are already bound.
     */
    View.OnClickListener clickListener;
    public WeakReference<Context> contextRef;

    public AgilePromotionVH(WeakReference<Context> ref, View itemView) {
        super(ref, itemView);
        this.contextRef = ref;
        View floorTitleView = itemView.findViewById(R.id.il_agile_floor_title);
        floorTitleView.setTag(Integer.MIN_VALUE, "HEADVIEW");
        bindHeaderView(floorTitleView);
        this.recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_agile_promotion);
        this.moreText = (EasyTextView) itemView.findViewById(R.id.tv_agile_promotion_more);
        // A LinearLayoutManager is vertical by default, so promotions stack one under another.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(contextRef.get());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        this.rootView = itemView;
    }

    @Override
    public final void bind(int position, Object item) {
        AgileFloorItem item2 = (AgileFloorItem) item;
        // When a ChangeQuickRedirect handler claims the call through PatchProxy, that handler runs
        // in place of the body and nothing below executes.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), item2}, this, changeQuickRedirect, false, 6655, new Class[]{Integer.TYPE, AgileFloorItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // A floor item without floorInfo is skipped, and the views keep whatever the previous bind
        // left in them.
        if (item2.floorInfo == null) {
            return;
        }

        this.floorData = item2;
        AgilePromotion model = (AgilePromotion) item2.data;
        // There are three cases. If the floor is not loaded, the cached model is reused or a new
        // one is made, and data is requested by floorId. If it is loaded and has a model, that
        // model binds at once with no request. If it is loaded but has no model, a new one is
        // built and data is requested again.
        if (!item2.floorInfo.loaded) {
            if (model == null) {
                model = new AgilePromotion(this);
            }
            model.loadPromotion(item2.floorInfo.floorId);
        } else if (model != null) {
            bindData(model);
        } else {
            model = new AgilePromotion(this);
            model.loadPromotion(item2.floorInfo.floorId);
        }
        // The model is stored on all three paths, so the next bind finds it and a reply from it
        // passes the identity check in updateData.
        item2.data = model;
        applyFloorStatus(item2.floorInfo);
        setViewVisibilityByFlag(this.moreText, item2.floorInfo.moreFlag);

    }

    /**
     * A model's result comes in here. It binds only when the current floor has no model yet or
     * holds this exact instance, so a reply from the model of a floor this recycled holder no
     * longer shows is dropped.
     */
    public final void updateData(AgilePromotion model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 6656, new Class[]{AgilePromotion.class}, Void.TYPE).isSupported) {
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

    private void bindData(AgilePromotion model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 6657, new Class[]{AgilePromotion.class}, Void.TYPE).isSupported) {
            return;
        }
        this.floorData.data = model;
        FloorHeader floorHeader = model.getInfo();
        ModuleInfo extra = model.getExtra();
        List<AgilePromotion.PromotionItem> items = model.getItems();
        // An empty or null list leaves the list's visibility and adapter as they were. The adapter
        // is built once from the first list and refreshed in place after that; the item click
        // listener is renewed and the adapter is attached again on every call.
        if (items != null && items.size() > 0) {
            ViewUtils.setVisibility(this.recyclerView, View.VISIBLE);
            if (this.adapter == null) {
                this.adapter = new AgilePromotionAdapter(this.contextRef.get(), items);
            } else {
                this.adapter.updatePromotions(items);
            }
            this.adapter.setItemClickListener(new AgilePromotionClickListener(this));
            this.recyclerView.setAdapter(this.adapter);
        }
        if (floorHeader != null) {
            bindTitle(this.floorData, floorHeader, this.clickListener);
            this.rootView.setBackgroundDrawable(buildBackgroundDrawable(floorHeader.backgroundColor));
        }
        if (extra != null) {
            // A title holding the literal text "null" leaves the earlier footer title in place. An
            // empty subtitle clears the suffix, and a non-empty one changes nothing shown here and
            // is only stored as a tag.
            if (!extra.title.equals("null")) {
                this.moreText.setTitleText((CharSequence) extra.title);
            }
            if (TextUtils.isEmpty(extra.subtitle)) {
                this.moreText.setSuffixText((CharSequence) "");
            }
            this.moreText.setTag(Integer.MIN_VALUE, extra.subtitle);
            this.moreText.setTag(Integer.valueOf(11));
            // Click data string, for example floorId 12 with floor title "Sale" gives
            // "floor=12#title=Sale#position=footer".
            this.moreText.setTag(Integer.MAX_VALUE, "floor=" + this.floorData.floorInfo.floorId + "#title=" + this.floorData.floorInfo.title + "#position=footer");
            this.moreText.setOnClickListener(this.clickListener);
        }
        // Marking the floor loaded sends the next bind down the cached-model branch instead of
        // requesting again.
        if (model != null) {
            this.floorData.floorInfo.loaded = true;
        }
    }
}
