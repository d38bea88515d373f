/*
 * Binds a product floor of the author page: a title bar, an optional "more" link and a horizontal
 * RecyclerView of products. The constructor builds the horizontal list once, with an adapter fed
 * by ProductFactory and given the holder's onClickListener. Each onBind resets the scroll, sets
 * the title and "more" link, replaces the adapter data with the floor's products and applies the
 * floor colors. The "more" link logs an event and dispatches the floor's jump URL with the same
 * track string.
 */
package com.dangdang.buy2.author.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.dangdang.buy2.author.floor.ProductionFloor;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AuthorProductsVH extends DDCommonVH {

    /**
     * The factory receives this holder, so the child product views are created with access to it.
     */
    private VHFactory itemFactory = new ProductFactory(this);
    private TextView titleView;
    private FrameLayout titleContainer;
    private EasyTextView moreView;
    private RecyclerView productList;
    public static ChangeQuickRedirect patchRedirect;
    private DDCommonAdapter productAdapter;

    @Override
    public void onBind(final int position, Object item) {
        final ProductionFloor productionFloor = (ProductionFloor) item;
        if (PatchProxy.proxy(new Object[]{position, productionFloor}, this, patchRedirect, false, 8089, new Class[]{Integer.TYPE, ProductionFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null floor leaves the holder showing whatever it bound last.
        if (productionFloor == null) {
            return;
        }
        // Floor at position 1 has no top padding; every other floor gets 32 dp.
        root.setPadding(0, position == 1 ? 0 : StringUtils.dpToPx(context, 32), 0, 0);
        ViewUtils.setTextAndVisibility(titleView, productionFloor.getFloorTitle(), View.GONE);
        // These two calls set the "more" view from its text alone; the check below overrides that
        // result, since it also needs a jump URL.
        ViewUtils.setVisibility(moreView, !TextUtils.isEmpty(productionFloor.getMoreProduction()) ? View.VISIBLE : View.INVISIBLE);
        ViewUtils.setTextAndVisibility(moreView, productionFloor.getMoreProduction(), View.GONE);
        // Recycled holders would otherwise keep the horizontal scroll offset of the floor they
        // showed before.
        productList.scrollToPosition(0);
        // "More" is shown only when both its text and its jump URL are non-empty; its text is then
        // split into the floor's label and an icon-font suffix.
        if (TextUtils.isEmpty(productionFloor.getMoreProduction()) || TextUtils.isEmpty(productionFloor.getMoreProductionJump())) {
            moreView.setVisibility(View.GONE);
        } else {
            moreView.setVisibility(View.VISIBLE);
            moreView.setPrefixText(productionFloor.getMoreProduction());
            moreView.setSuffixText(context.getResources().getString(R.string.icon_font_669));
        }
        // The adapter data is replaced on each bind rather than appended to.
        productAdapter.setData(productionFloor.getProductions());
        // The listener captures the bind position, which later becomes floorIndex in the track
        // string.
        moreView.setOnClickListener(v -> onMoreClick(productionFloor, position, v));
        changeBackground(productionFloor);
    }

    public AuthorProductsVH(Context context, View itemView) {
        super(context, itemView);
        titleView = itemView.findViewById(R.id.tv_title);
        titleContainer = itemView.findViewById(R.id.fl_title_content);
        moreView = itemView.findViewById(R.id.tv_more);
        productList = itemView.findViewById(R.id.rv_product);
        productList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        productAdapter = new DDCommonAdapter<>(context);
        productAdapter.addFactory(itemFactory);
        // Clicks inside the child product views are routed to the holder's onClickListener.
        productAdapter.injectCallback(onClickListener);
        productList.setAdapter(productAdapter);
    }

    private void changeBackground(ProductionFloor productionFloor) {
        if (PatchProxy.proxy(new Object[]{productionFloor}, this, patchRedirect, false, 8090, new Class[]{ProductionFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // Colors are parsed from the floor's strings; a string Color.parseColor cannot parse
        // throws and stops the bind.
        titleView.setTextColor(Color.parseColor(productionFloor.titleColor));
        titleContainer.setBackgroundResource(productionFloor.titleBackground);
        moreView.setTextColor(Color.parseColor(productionFloor.subtitleColor));
        moreView.setIconColor(Color.parseColor(productionFloor.subtitleColor));
    }

    @SensorsDataInstrumented
    private void onMoreClick(ProductionFloor floor, int position, View view) {
        if (PatchProxy.proxy(new Object[]{floor, new Integer(position), view}, this, patchRedirect, false, 8091, new Class[]{ProductionFloor.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String jump = floor.getMoreProductionJump();
        // An empty jump URL makes the click only record the analytics event.
        if (!StringUtils.isEmpty(jump)) {
            // Track string uses "#" between key=value pairs, e.g. position 3 yields
            // "floorIndex=3#floorType=…#floorTitle=…"; the same string is logged and attached to
            // the dispatched action.
            String trackData = "floorIndex=" + position + "#floorType=" + floor.getFloorType() + "#floorTitle=" + floor.getFloorTitle();
            AppLogger.logEvent(context, 2501, 9063, jump, "", 0, trackData, "");
            UrlDispatcher.getInstance().resolveAction(context, jump).setTrackInfo(trackData).execute();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
