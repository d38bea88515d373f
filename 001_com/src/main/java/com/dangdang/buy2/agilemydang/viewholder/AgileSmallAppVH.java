/*
 * Shows one floor of small-app entries in a four-column grid under a header title, with a "more"
 * footer. The adapter is created in the constructor over an empty list and kept for every floor
 * this holder shows, so bindData only pushes new items and a label into it. bind reuses or creates
 * an AgileSmallAppModel that is given this holder and either binds cached data or asks the model
 * to load by floor id. Results return through updateData, and bindData sets floorInfo.loaded so
 * later binds reuse the cached model.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.adapter.AgileSmallAppAdapter;
import com.dangdang.buy2.agilemydang.helper.ClickListenerSetter;
import com.dangdang.buy2.agilemydang.model.AgileFloorItem;
import com.dangdang.buy2.agilemydang.model.AgileSmallAppModel;
import com.dangdang.buy2.agilemydang.model.FloorHeader;
import com.dangdang.buy2.agilemydang.model.ModuleInfo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AgileSmallAppVH extends AgileComponentVH<Object> implements ClickListenerSetter {

    private RecyclerView recyclerView;
    private AgileSmallAppAdapter adapter;
    private EasyTextView moreText;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starting list handed to the adapter in the constructor; later data reaches the adapter
     * through its updateData call instead of through this field.
     */
    List<AgileSmallAppModel.SmallAppItem> items = new ArrayList<>();
    AgileFloorItem floorData;
    private String title;
    View.OnClickListener clickListener;
    public WeakReference<Context> contextRef;
    private View rootView;

    public AgileSmallAppVH(WeakReference<Context> ref, View itemView) {
        super(ref, itemView);
        this.contextRef = ref;
        View floorTitleView = itemView.findViewById(R.id.il_agile_floor_title);
        floorTitleView.setTag(Integer.MIN_VALUE, "HEADVIEW");
        bindHeaderView(floorTitleView);
        this.recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_agile_mydd_groupon);
        GridLayoutManager lm = new GridLayoutManager(contextRef.get(), 4);
        lm.setOrientation(RecyclerView.VERTICAL);
        this.recyclerView.setLayoutManager(lm);
        this.recyclerView.setHasFixedSize(true);
        // At this point title has not been assigned and is still null, so the adapter starts
        // without a title.
        this.adapter = new AgileSmallAppAdapter(contextRef.get(), items, this.title);
        recyclerView.setAdapter(adapter);
        moreText = (EasyTextView) itemView.findViewById(R.id.tv_agile_groupon_more);
        this.rootView = itemView;
    }

    @Override
    public final void bind(int position, Object item) {
        AgileFloorItem item2 = (AgileFloorItem) item;
        // When a ChangeQuickRedirect handler claims the call through PatchProxy, that handler runs
        // in place of the body and nothing below executes.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), item2}, this, changeQuickRedirect, false, 6670, new Class[]{Integer.TYPE, AgileFloorItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (item2.floorInfo == null) {
            return;
        }
        this.floorData = item2;
        AgileSmallAppModel model = (AgileSmallAppModel) item2.data;
        // If the floor is not loaded, the cached model is reused, or a new one is created and
        // stored in item2.data, and loading by floorId starts. If it is loaded with a model, that
        // model binds at once. If it is loaded without one, a new model loads again without being
        // stored, and its reply still binds because floorData.data is null.
        if (!item2.floorInfo.loaded) {
            if (model == null) {
                model = new AgileSmallAppModel(this);
                item2.data = model;
            }
            model.loadSmallApp(item2.floorInfo.floorId);
        } else if (model != null) {
            bindData(model);
        } else {
            model = new AgileSmallAppModel(this);
            model.loadSmallApp(item2.floorInfo.floorId);
        }
        applyFloorStatus(item2.floorInfo);
        setViewVisibilityByFlag(this.moreText, item2.floorInfo.moreFlag);
    }

    /**
     * Results from a model land here. They bind only if the floor has no model yet or holds this
     * exact instance, so a late reply for a floor this recycled holder has left is ignored.
     */
    public final void updateData(AgileSmallAppModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 6671, new Class[]{AgileSmallAppModel.class}, Void.TYPE).isSupported) {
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

    private void bindData(AgileSmallAppModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 6672, new Class[]{AgileSmallAppModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.floorData.data = model;
        List<AgileSmallAppModel.SmallAppItem> items1 = model.items;
        FloorHeader floorHeader = model.info;
        ModuleInfo extra = model.extra;
        String label = model.getLabel();
        // An empty or null list leaves the grid showing its previous items. Otherwise the existing
        // adapter takes the new items and label and gets a fresh click listener tied to this
        // holder.
        if (items1 != null && items1.size() > 0) {
            ViewUtils.setVisibility(this.recyclerView, View.VISIBLE);
            this.adapter.updateData(items1, label);
            this.adapter.setItemClickListener(new AgileSmallAppClickListener(this));
        }
        if (floorHeader != null) {
            bindTitle(this.floorData, floorHeader, this.clickListener);
            this.rootView.setBackgroundDrawable(buildBackgroundDrawable(floorHeader.backgroundColor));
        }
        // With no footer info the "more" text is hidden; otherwise bindFooter fills it from extra
        // and the current click listener.
        if (extra != null) {
            bindFooter(this.floorData, this.moreText, extra, this.clickListener);
        } else {
            this.moreText.setVisibility(View.GONE);
        }
        // Once loaded is set, the next bind of this floor takes the cached-model branch and makes
        // no new request.
        if (model != null) {
            this.floorData.floorInfo.loaded = true;
        }
    }
}
