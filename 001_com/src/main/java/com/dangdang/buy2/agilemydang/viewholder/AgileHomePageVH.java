/*
 * Draws the home-page floor. bind either draws a model already kept in the floor item, or starts
 * an AgileHomePageDataLoader for the floor id and passes this holder to it. updateHomePage takes a
 * loaded model and draws it through fillContent. fillContent fills the menu grid, two action
 * tiles, the title and the footer, then marks the floor loaded. The floor item is shared state:
 * its data field holds the current model, and its loaded flag picks the path of the next bind.
 * bind must run before updateHomePage, and setClickListener must run before content is drawn.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.adapter.AgileHomePageMenuAdapter;
import com.dangdang.buy2.agilemydang.helper.ClickListenerSetter;
import com.dangdang.buy2.agilemydang.main.AgileLayoutManager;
import com.dangdang.buy2.agilemydang.model.AgileFloorItem;
import com.dangdang.buy2.agilemydang.model.AgileFooterData;
import com.dangdang.buy2.agilemydang.model.FloorHeader;
import com.dangdang.buy2.agilemydang.model.AgileHomePageDataLoader;
import com.dangdang.buy2.agilemydang.model.AgileSectionInfo;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页组件
 */
public class AgileHomePageVH extends AgileComponentVH<Object> implements ClickListenerSetter {
    /**
     * Robust patch hook shared by every instance. Each PatchProxy.proxy call below passes it with
     * that method's own index.
     */
    public static ChangeQuickRedirect changeQuickRedirect8;
    private View rootView;
    public WeakReference<Context> context;
    private View.OnClickListener onClickListener;
    private AgileFloorItem floorData;
    private RecyclerView menuView;
    private AgileHomePageMenuAdapter menuAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Empty list the menu adapter is built on in the constructor. Later data reaches the adapter
     * through updateData instead.
     */
    private List<AgileHomePageDataLoader.HomePageItem> menuItems = new ArrayList<>();
    private EasyTextView moreView;
    private View actionView1;
    private CustomRoundAngleImageView actionIcon1;
    private TextView actionName1;
    private View actionView2;
    private CustomRoundAngleImageView actionIcon2;
    private TextView actionName2;
    /**
     * Holds whichever of banner or promo was bound last, because the promo tile overwrites it when
     * both are present.
     */
    private AgileSectionInfo topItem;

    public AgileHomePageVH(WeakReference<Context> context, View itemView) {
        super(context, itemView);
        this.context = context;
        View headerView = itemView.findViewById(R.id.il_agile_floor_title);
        // The header is tagged under the Integer.MIN_VALUE key before the base class binds it.
        headerView.setTag(Integer.MIN_VALUE, "HEADVIEW");
        bindHeaderView(headerView);
        menuView = (RecyclerView) itemView.findViewById(R.id.rv_menu);
        // The 12-span grid is not attached here. fillContent first gives it a span lookup sized
        // from the item count and only then sets it on the menu view.
        gridLayoutManager = new GridLayoutManager(this.context.get(), 12);
        menuAdapter = new AgileHomePageMenuAdapter(this.context.get(), menuItems);
        menuView.setAdapter(menuAdapter);
        moreView = (EasyTextView) itemView.findViewById(R.id.tv_agile_home_page_more);
        actionView1 = itemView.findViewById(R.id.il_agile_community_action1);
        actionIcon1 = (CustomRoundAngleImageView) actionView1.findViewById(R.id.riv_community_action2);
        actionName1 = (TextView) actionView1.findViewById(R.id.tv_agile_action2_name);
        actionView2 = itemView.findViewById(R.id.il_agile_community_action2);
        actionIcon2 = (CustomRoundAngleImageView) actionView2.findViewById(R.id.riv_community_action2);
        actionName2 = (TextView) actionView2.findViewById(R.id.tv_agile_action2_name);
        rootView = itemView;
    }

    @Override
    public final void bind(int pos, Object item) {
        AgileFloorItem floorData = (AgileFloorItem) item;
        // The body is skipped when a patch handles the call. It is also skipped when the floor has
        // no floorInfo, since every later step reads its loaded flag, id, title or moreFlag.
        if (PatchProxy.proxy(new Object[]{pos, floorData}, this, changeQuickRedirect8, false, 7767, new Class[]{Integer.TYPE, AgileFloorItem.class}, Void.TYPE).isSupported || floorData.floorInfo == null) {
            return;
        }
        this.floorData = floorData;
        AgileHomePageDataLoader data = (AgileHomePageDataLoader) floorData.data;
        // A loaded floor that still has its model is drawn at once. Otherwise a model is loaded
        // with this holder as its callback. A fresh model for an unloaded floor is stored in
        // floorData.data so updateHomePage matches it by identity; one for a loaded floor is not
        // stored, and updateHomePage accepts it for that reason.
        if (floorData.floorInfo.loaded) {
            if (data != null) {
                fillContent(data);
            } else {
                new AgileHomePageDataLoader(this).loadData(floorData.floorInfo.floorId);
            }
        } else {
            if (data == null) {
                data = new AgileHomePageDataLoader(this);
                floorData.data = data;
            }
            data.loadData(floorData.floorInfo.floorId);
        }
        // Floor status and the more link come from floorInfo alone, so they are applied on every
        // bind, even while data is still loading.
        applyFloorStatus(floorData.floorInfo);
        setViewVisibilityByFlag(moreView, floorData.floorInfo.moreFlag);
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * Takes a finished model. floorData is read here, so bind must already have set it.
     */
    public final void updateHomePage(AgileHomePageDataLoader data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect8, false, 7768, new Class[]{AgileHomePageDataLoader.class}, Void.TYPE).isSupported) {
            return;
        }
        // A model is drawn only when the floor stores none, or stores this very instance. A result
        // from a loader tied to another floor item is dropped, because identity differs.
        if (floorData.data == null || data == floorData.data) {
            fillContent(data);
        }
    }

    private void fillContent(AgileHomePageDataLoader data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect8, false, 7769, new Class[]{AgileHomePageDataLoader.class}, Void.TYPE).isSupported) {
            return;
        }
        // Storing the model first lets updateHomePage and later binds match it by identity.
        floorData.data = data;
        // The model's callback field serves as the floor header and its task field as the footer.
        List<AgileHomePageDataLoader.HomePageItem> menuData = data.items;
        FloorHeader titleData = data.callback;
        AgileFooterData footerData = data.task;
        AgileSectionInfo item1 = data.getBanner();
        AgileSectionInfo item2 = data.getPromo();
        // The size check keeps the division below from dividing by zero. Four items give 12 / 4 =
        // 3 and five give 12 / 5 = 2 in integer division; this value goes to AgileLayoutManager.
        if (menuData != null && menuData.size() > 0) {
            gridLayoutManager.setSpanSizeLookup(new AgileLayoutManager(12 / menuData.size()));
            menuView.setLayoutManager(gridLayoutManager);
            menuAdapter.updateData(menuData, floorData.floorInfo);
            // The listener is read when content is drawn, so one set after fillContent does not
            // reach these views until the next draw.
            menuAdapter.setClickListener(onClickListener);
        }
        if (item1 != null) {
            topItem = item1;
            ImageLoader.getInstance().load(context.get(), topItem.imageUrl, actionIcon1);
            actionName1.setText(topItem.title);
            // Each tile carries its link under the Integer.MIN_VALUE key, the plain tag 10, and a
            // tracking string under Integer.MAX_VALUE. For floor id 5 titled "X", that string is
            // "floor=5#title=X#position=content".
            actionView1.setTag(Integer.MIN_VALUE, topItem.linkUrl);
            actionView1.setTag(10);
            actionView1.setTag(Integer.MAX_VALUE, "floor=" + floorData.floorInfo.floorId + "#title=" + floorData.floorInfo.title + "#position=content");
            actionView1.setOnClickListener(onClickListener);
        }
        if (item2 != null) {
            topItem = item2;
            ImageLoader.getInstance().load(context.get(), topItem.imageUrl, actionIcon2);
            actionName2.setText(topItem.title);
            actionView2.setTag(Integer.MIN_VALUE, topItem.linkUrl);
            actionView2.setTag(Integer.MAX_VALUE, "floor=" + floorData.floorInfo.floorId + "#title=" + floorData.floorInfo.title + "#position=content");
            actionView2.setTag(10);
            actionView2.setOnClickListener(onClickListener);
        }
        if (titleData != null) {
            bindTitle(floorData, titleData, onClickListener);
            // The floor background is built from the header's color, so a model without a header
            // keeps the previous background.
            rootView.setBackgroundDrawable(buildBackgroundDrawable(titleData.backgroundColor));
        }
        if (footerData != null) {
            bindFooter(floorData, moreView, footerData, onClickListener);
        }
        if (data != null) {
            // Once set, the next bind of this floor item draws its stored model directly instead
            // of loading again.
            floorData.floorInfo.loaded = true;
        }
    }
}
