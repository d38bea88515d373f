/*
 * Binds a map floor: a screen-width map image with a click handler, an optional guide banner, a
 * horizontal list of location tabs and a horizontal list of specialties. info.currentPosition
 * picks the tab. The location adapter gets the whole items list with that position marked, and the
 * specialty adapter gets the chosen entry's own items. Both adapters are created once per holder
 * and are cleared and refilled on each bind. One tab-aware floor string feeds the click listeners
 * of both lists.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.GuanLocationAdapter;
import com.dangdang.adapter.GuanSpecialtyAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.RecyclerSupportAdapter;

/**
 * 特色地图ViewHolder
 */
public class SpecialtyMapVH extends BaseVH {
    public static ChangeQuickRedirect patchRedirect128;

    private ImageView mapImage;
    private ImageView redDotImage;
    private View guideLayout;
    private TextView guideText;
    private RecyclerView locationRecycler;
    GuanSpecialtyAdapter specialtyAdapter;
    private GuanLocationAdapter locationAdapter;

    public SpecialtyMapVH(View itemView) {
        super(itemView);
        mapImage = (ImageView) itemView.findViewById(R.id.map_iv);
        guideLayout = itemView.findViewById(R.id.guide_layout);
        redDotImage = (ImageView) itemView.findViewById(R.id.red_dot_gif_iv);
        guideText = (TextView) itemView.findViewById(R.id.guide_text_tv);
        locationRecycler = (RecyclerView) itemView.findViewById(R.id.location_rv);
        locationRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));

        RecyclerView specialtyRecycler = (RecyclerView) itemView.findViewById(R.id.specialty_rv);
        specialtyRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        locationAdapter = new GuanLocationAdapter(itemView.getContext());
        locationRecycler.setAdapter(locationAdapter);

        specialtyAdapter = new GuanSpecialtyAdapter(itemView.getContext());
        specialtyRecycler.setAdapter(specialtyAdapter);
        // The spacing decoration goes only on the specialty list, not on the location list.
        specialtyRecycler.addItemDecoration(new MapItemDecoration(itemView.getContext()));
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final void bind(Context context, GuanInfo info) {
        // A hot-patched call or a null info returns before any view is touched.
        if (PatchProxy.proxy(new Object[]{context, info}, this, patchRedirect128, false, 11566, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported || info == null) {
            return;
        }
        trackFloor(context, info.floorIdentification);
        int screenWidth = CommonUtils.getScreenWidth(context);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mapImage.getLayoutParams();
        // Keeps a 750:482 aspect ratio; multiplying before the integer division keeps precision,
        // e.g. width 1080 gives 520560 / 750 = 694.
        params.height = 482 * screenWidth / 750;
        mapImage.setLayoutParams(params);
        ImageLoader.getInstance().load(context, info.imgUrl, mapImage);
        mapImage.setOnClickListener(new SpecialtyMapFloorClickListener(this, info, context));

        // 指引Banner
        if (!TextUtils.isEmpty(info.showWord)) {
            guideText.setText(info.showWord);
            ImageLoader.getInstance().loadResource(context, R.drawable.ic_map_red_dot, redDotImage);
            guideLayout.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE so the banner takes no space when there is no guide text.
            guideLayout.setVisibility(View.GONE);
        }
        List<GuanInfo> floorList = info.items;
        if (floorList == null || floorList.isEmpty()) {
            return;
        }
        String floorTitle = info.floorIdentification;
        // The tab is added only for an in-range position: floor id "X" and tab "Y" give
        // "floor=X#tab=Y". Otherwise the bare floor id is used, without the "floor=" prefix.
        if (info.currentPosition >= 0 && info.currentPosition < floorList.size()) {
            floorTitle = "floor=" + floorTitle + "#" + "tab=" + floorList.get(info.currentPosition).categoryName;
        }
        // The holder is reused across binds, so old tabs are removed before the new list is added;
        // the selection is set first.
        locationAdapter.clear();
        locationAdapter.setSelectedPosition(info.currentPosition);
        locationAdapter.addAll(floorList);
        final String finalFloorTitle = floorTitle;
        ((RecyclerSupportAdapter) locationAdapter).setOnItemClickListener(new SpecialtyMapItemClickListener(this, info, context, finalFloorTitle));
        locationRecycler.scrollToPosition(info.currentPosition);

        // 设置子tab
        specialtyAdapter.clear();
        // The specialty list was cleared just above, so an out-of-range position leaves it empty.
        if (info.currentPosition < 0 || info.currentPosition >= floorList.size()) {
            return;
        }
        GuanInfo floorItem = floorList.get(info.currentPosition);
        // Only the selected location's children are listed.
        specialtyAdapter.addAll(floorItem.items);
        ((RecyclerSupportAdapter) specialtyAdapter).setOnItemClickListener(new SpecialtyMapSubTabClickListener(this, finalFloorTitle, context));
    }
}
