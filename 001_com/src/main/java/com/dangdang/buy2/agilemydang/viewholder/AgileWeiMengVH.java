/*
 * Shows a floor with one header and two optional parts: a horizontal list built from getTags, and
 * either a row of totals on a 12-span grid or a description text in its place. bind either starts
 * a load through an AgileWeiMengModel built with this holder, or applies the model already stored
 * on the floor. onWeimengData is the route a loaded model takes back in; it accepts the floor's
 * current model, or any model when none is stored. applyWeimeng stores the model on the floor and
 * sets up both lists, with adapters kept across binds. It then chooses between description and
 * totals, binds header, background and footer, and marks the floor loaded.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.adapter.AgileWeimengAdapter;
import com.dangdang.buy2.agilemydang.adapter.AgileWeimengTotalAdapter;
import com.dangdang.buy2.agilemydang.helper.ClickListenerSetter;
import com.dangdang.buy2.agilemydang.main.AgileLayoutManager;
import com.dangdang.buy2.agilemydang.model.AgileFloorItem;
import com.dangdang.buy2.agilemydang.model.AgileFooterData;
import com.dangdang.buy2.agilemydang.model.FloorHeader;
import com.dangdang.buy2.agilemydang.model.AgileWeiMengModel;
import com.dangdang.buy2.agilemydang.model.AgileWeimengItem;
import com.dangdang.buy2.agilemydang.model.WeiMengItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

public class AgileWeiMengVH extends AgileComponentVH<Object> implements ClickListenerSetter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public WeakReference<Context> contextRef;
    /**
     * The floor last bound, set only by bind. onWeimengData and applyWeimeng dereference it, so
     * bind must run first.
     */
    AgileFloorItem floorData;
    View.OnClickListener onClickListener;
    /**
     * Twelve spans, built once; each render with totals installs a new span size lookup on it.
     */
    final GridLayoutManager gridManager;
    private RecyclerView totalRecycler;
    private View divider;
    private TextView descText;
    private RecyclerView weimengRecycler;
    private View rootView;
    /**
     * 更多入口
     */
    private EasyTextView moreView;
    /**
     * Both adapters are created on the first render that has their items and are refilled on later
     * renders.
     */
    private AgileWeimengTotalAdapter totalAdapter;
    private AgileWeimengAdapter weimengAdapter;


    @Override
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * A model whose instance differs from the floor's stored one is ignored, which drops results
     * for a floor this holder no longer shows.
     */
    public final void onWeimengData(AgileWeiMengModel weimengModel) {
        if (PatchProxy.proxy(new Object[]{weimengModel}, this, changeQuickRedirect, false, 7817, new Class[]{AgileWeiMengModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.floorData.data == null || weimengModel == this.floorData.data) {
            applyWeimeng(weimengModel);
        }
    }

    /**
     * Maps model getters to views: getTags feeds the horizontal list, getItems the totals grid,
     * and getTitle the description. getSubtitle is handed to the tag adapter along with the tags.
     */
    private void applyWeimeng(AgileWeiMengModel weimengModel) {
        if (PatchProxy.proxy(new Object[]{weimengModel}, this, changeQuickRedirect, false, 7818, new Class[]{AgileWeiMengModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.floorData.data = weimengModel;
        FloorHeader titleData = weimengModel.getInfo();
        AgileFooterData footerData = weimengModel.getExtra();
        List<WeiMengItem> totalItems = weimengModel.getItems();
        List<AgileWeimengItem> weimengItems = weimengModel.getTags();
        String desc = weimengModel.getTitle();
        String titleText = weimengModel.getSubtitle();
        // The divider shows only when there are tags. With no tags, the tag list's own visibility
        // is not changed here.
        if (weimengItems != null && weimengItems.size() > 0) {
            ViewUtils.setVisibility(this.weimengRecycler, View.VISIBLE);
            ViewUtils.setVisibility(this.divider, View.VISIBLE);
            if (this.weimengAdapter == null) {
                this.weimengAdapter = new AgileWeimengAdapter(this.contextRef.get(), weimengItems, titleText);
            } else {
                this.weimengAdapter.updateData(weimengItems, titleText);
            }
            // Click listeners are set again on each render: the tag list gets a
            // WeiMengClickListener, while the totals use the listener from setClickListener.
            this.weimengAdapter.setOnItemClickListener(new WeiMengClickListener(this));
            this.weimengRecycler.setAdapter(this.weimengAdapter);
        } else {
            ViewUtils.setVisibility(this.divider, View.GONE);
        }
        // Totals are laid out only when there is no description.
        if (TextUtils.isEmpty(desc) && totalItems != null && totalItems.size() > 0) {
            ViewUtils.setVisibility(this.totalRecycler, View.VISIBLE);
            int size = totalItems.size();
            // Integer split of the 12 spans: 3 totals give 4 each, 5 give 2 with 2 spans left
            // over, and more than 12 give 0.
            this.gridManager.setSpanSizeLookup(new AgileLayoutManager(12 / size));
            this.totalRecycler.setLayoutManager(this.gridManager);
            if (this.totalAdapter == null) {
                this.totalAdapter = new AgileWeimengTotalAdapter(this.contextRef.get(), totalItems);
            } else {
                this.totalAdapter.setItems(totalItems);
            }
            this.totalAdapter.setOnItemClickListener(this.onClickListener);
            this.totalRecycler.setAdapter(this.totalAdapter);
        } else {
            ViewUtils.setVisibility(this.totalRecycler, View.INVISIBLE);
        }
        // This runs after the block above and sets the final visibility. With an empty
        // description, totalRecycler becomes VISIBLE only when there are totals. With a
        // description, it is GONE.
        if (TextUtils.isEmpty(desc)) {
            this.descText.setVisibility(View.GONE);
            if (totalItems != null && totalItems.size() > 0) {
                this.totalRecycler.setVisibility(View.VISIBLE);
            }
        } else {
            this.descText.setVisibility(View.VISIBLE);
            this.descText.setText(desc);
            this.totalRecycler.setVisibility(View.GONE);
        }
        // Background first, then header; with no header, both stay as they were.
        if (titleData != null) {
            this.rootView.setBackgroundDrawable(buildBackgroundDrawable(titleData.backgroundColor));
            bindTitle(this.floorData, titleData, this.onClickListener);
        }
        // Without footer data, the more entry is left as it was.
        if (footerData != null) {
            bindFooter(this.floorData, this.moreView, footerData, this.onClickListener);
        }
        // Always true here, because the getters above already used the model, so every apply marks
        // the floor loaded.
        if (weimengModel != null) {
            this.floorData.floorInfo.loaded = true;
        }
    }

    /**
     * Same three paths as the other floors. When not loaded, create and store a model if needed,
     * then load. When loaded with a model, apply it at once. When loaded with none, start a load
     * on a new model that is not stored; onWeimengData accepts it because data is null. Floors
     * without floorInfo are ignored.
     */
    @Override
    public final void bind(int position, Object obj) {
        AgileFloorItem floorData = (AgileFloorItem) obj;
        if (!PatchProxy.proxy(new Object[]{new Integer(position), floorData}, this, changeQuickRedirect, false, 7816, new Class[]{Integer.TYPE, AgileFloorItem.class}, Void.TYPE).isSupported && floorData.floorInfo != null) {
            this.floorData = floorData;
            AgileWeiMengModel weimengModel = (AgileWeiMengModel) floorData.data;
            if (!floorData.floorInfo.loaded) {
                if (weimengModel == null) {
                    weimengModel = new AgileWeiMengModel(this);
                    floorData.data = weimengModel;
                }
                weimengModel.loadWeiMeng(floorData.floorInfo.code);
            } else if (weimengModel != null) {
                applyWeimeng(weimengModel);
            } else {
                new AgileWeiMengModel(this).loadWeiMeng(floorData.floorInfo.code);
            }
            // Runs after the data step, so the moreFlag handling follows any footer binding.
            applyFloorStatus(floorData.floorInfo);
            setViewVisibilityByFlag(this.moreView, floorData.floorInfo.moreFlag);
        }
    }

    /**
     * Only the tag list gets its layout manager here; the totals list receives gridManager on the
     * first render that has totals.
     */
    public AgileWeiMengVH(WeakReference<Context> contextRef, View rootView) {
        super(contextRef, rootView);
        this.contextRef = contextRef;
        View headerView = rootView.findViewById(R.id.il_agile_floor_title);
        headerView.setTag(Integer.MIN_VALUE, "HEADVIEW");
        bindHeaderView(headerView);
        this.totalRecycler = (RecyclerView) rootView.findViewById(R.id.rv_agile_share_total);
        this.divider = rootView.findViewById(R.id.v_line);
        this.weimengRecycler = (RecyclerView) rootView.findViewById(R.id.rv_agile_weimeng);
        this.descText = (TextView) rootView.findViewById(R.id.tv_wm_des);
        this.moreView = (EasyTextView) rootView.findViewById(R.id.tv_agile_weimeng_more);
        this.gridManager = new GridLayoutManager(this.contextRef.get(), 12);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.contextRef.get());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.weimengRecycler.setLayoutManager(linearLayoutManager);
        this.weimengRecycler.setHasFixedSize(true);
        this.rootView = rootView;
    }
}
