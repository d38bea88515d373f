/*
 * Shows one floor as a titled horizontal list of DangduData items. bindData either binds the
 * floor's stored DangduData at once or starts a load on a DangduData given this holder, and that
 * load's result comes back through onDataLoaded. onDataLoaded binds the result only while the
 * floor still matches it. bindContent stores the data on the floor and marks the floor loaded, so
 * later binds skip the request, and the RecyclerView gets its adapter only once a non-empty item
 * list arrives. Each method first offers the call to a Robust patch through PatchProxy and skips
 * its own body when the patch handled it.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.adapter.AgileDangduAdapter;
import com.dangdang.buy2.agilemydang.model.AgileFloorItem;
import com.dangdang.buy2.agilemydang.model.DangduData;
import com.dangdang.buy2.agilemydang.helper.ClickListenerSetter;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AgileDangduVH extends AgileComponentVH<Object> implements ClickListenerSetter {
    /**
     * Robust's patch hook, passed to every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect redirect;
    View.OnClickListener clickListener;
    private View rootView;
    public WeakReference<Context> contextRef3;
    /**
     * Empty list handed to the adapter at construction; the bound items later reach the adapter
     * through setItems.
     */
    private List<DangduData.CombineItem> itemList = new ArrayList<>();
    private RecyclerView recyclerView;
    private AgileDangduAdapter adapter;
    AgileFloorItem floorItem;
    private DangduData dangduData;

    public AgileDangduVH(WeakReference weakReference, View itemView) {
        super(weakReference, itemView);
        this.contextRef3 = weakReference;
        View tv_floor_title = itemView.findViewById(R.id.il_agile_floor_title);
        // The title view is tagged under key Integer.MIN_VALUE, the same key the other floor
        // holders use to carry a view's link.
        tv_floor_title.setTag(Integer.MIN_VALUE, "HEADVIEW");
        initTitleView(tv_floor_title);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_agile_dangdu);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(contextRef3.get());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new AgileDangduAdapter(contextRef3.get(), itemList);
        // Spacing is set only for the first two positions. Position 0 gets 12dp on the left and 0
        // on the right, and position 1 gets 7dp on the left and 12dp on the right, so two cards
        // sit 7dp apart inside 12dp edges; any later position gets no offsets from here.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            public ChangeQuickRedirect redirect;
            final AgileDangduVH owner = AgileDangduVH.this;

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, redirect, false, 7722, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                    return;
                }
                int postion = parent.getChildAdapterPosition(view);
                parent.getAdapter().getItemCount();
                if (postion == 0) {
                    outRect.left = StringUtils.dpToPx(owner.contextRef3.get(), 12);
                    outRect.right = 0;
                } else if (postion == 1) {
                    outRect.left = StringUtils.dpToPx(owner.contextRef3.get(), 7);
                    outRect.right = StringUtils.dpToPx(owner.contextRef3.get(), 12);
                }
            }
        });
        rootView = itemView;
    }

    /**
     * Callback for a finished load; bindData must have run first, since floorItem is read here.
     */
    public final void onDataLoaded(DangduData data) {
        if (PatchProxy.proxy(new Object[]{data}, this, redirect, false, 7721, new Class[]{DangduData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only show data that belongs to the currently bound floor
        if ((this.floorItem.data == null) || (data == floorItem.data)) {
            bindContent(data);
        }
    }

    private void bindContent(DangduData data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, redirect, false, 7720, new Class[]{DangduData.class}, Void.TYPE).isSupported) {
            // Stored before anything else so the next bindData finds the data and binds it without
            // a new request.
            this.floorItem.data = data;
            // With no items the adapter is not attached, so the list keeps whatever it showed
            // before.
            if (!ListUtils.isEmpty(data.getItems())) {
                adapter.setItems(data.getItems());
                adapter.setClickListener(new AgileDangduClickListener(this));
                recyclerView.setAdapter(adapter);
            }
            if (data.titleData != null) {
                bindTitle(floorItem, data.titleData, clickListener);
                rootView.setBackgroundDrawable(createBackground(data.titleData.bgColor));
            }
            if (data != null) {
                // Setting the flag here is what makes the next bindData take the direct
                // bindContent path.
                floorItem.floorInfo.loaded = Boolean.valueOf(true);
            }
        }
    }

    @Override
    public final void bindData(int position, Object item) {
        AgileFloorItem floorItem = (AgileFloorItem) item;
        if (!PatchProxy.proxy(new Object[]{position, floorItem}, this, redirect, false, 7719, new Class[]{Integer.TYPE, AgileFloorItem.class}, Void.TYPE).isSupported) {
            // There are three paths. If the floor is not loaded yet, its model is reused or
            // created and requested by floorId. If it is loaded with data, that data is bound at
            // once. If it is loaded without data, a new model is created, stored and requested
            // again.
            this.floorItem = floorItem;
            dangduData = (DangduData) floorItem.data;
            if (!floorItem.floorInfo.loaded) {
                if (dangduData == null) {
                    dangduData = new DangduData(this);
                    floorItem.data = dangduData;
                }
                dangduData.load(floorItem.floorInfo.floorId);
            } else if (dangduData != null) {
                bindContent(dangduData);
            } else {
                dangduData = new DangduData(this);
                floorItem.data = dangduData;
                dangduData.load(floorItem.floorInfo.floorId);
            }
            // Runs on every path, before any requested data has arrived.
            bindFloorInfo(floorItem.floorInfo);
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener OnClick) {
        clickListener = OnClick;
    }
}
