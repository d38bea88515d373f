/*
 * Binds a hot-search card: a header image, title, optional hot icon, publish time, content text
 * and a four-column grid of books. The constructor builds the grid and an adapter over bookModels,
 * which onBind refills in place. onBind logs exposure and fills the header views, then gives the
 * adapter a new click listener that tags the clicked book view with this floor's jump URL and log
 * string before passing it to the shared onClickListener. The whole card is tagged the same way
 * and uses that shared listener directly.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.adapter.RichDiscoveryTopSearchAdapter;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryBookModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichTopSearchFloorModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：发现频道热搜潜窗VH
 *
 */
public class RichDiscoveryTopSearchVH extends DDCommonVH<RichTopSearchFloorModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private View view;
    private Context mContext;
    private CustomRoundAngleImageView ivTopSearchHead;
    private TextView tvTopSearchName;
    private ImageView ivHotTip;
    private TextView tvTopSearchTime;
    private TextView tvTopSearchContent;
    private RichDiscoveryTopSearchAdapter richDiscoveryTopSearchAdapter;
    private RecyclerView rvTopSearchProduct;
    /**
     * Handed to the adapter in initView; onBind refills this instance and never reassigns it.
     */
    private List<RichDiscoveryBookModel> bookModels = new ArrayList<>();

    public RichDiscoveryTopSearchVH(Context context, View itemView) {
        super(context, itemView);
        this.view = itemView;
        this.mContext = context;
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33006, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without an item view setup stops, leaving the grid and adapter null.
        if (view == null) {
            return;
        }

        ivTopSearchHead = (CustomRoundAngleImageView) view.findViewById(R.id.iv_top_search_head);
        tvTopSearchName = (TextView) view.findViewById(R.id.tv_top_search_name);
        ivHotTip = (ImageView) view.findViewById(R.id.iv_hot_tip);
        tvTopSearchTime = (TextView) view.findViewById(R.id.tv_top_search_time);
        tvTopSearchContent = (TextView) view.findViewById(R.id.tv_top_search_content);

        rvTopSearchProduct = (RecyclerView) view.findViewById(R.id.rv_top_search_product);

        // Four columns, so six books lay out as one full row of four and a second row of two.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        rvTopSearchProduct.setLayoutManager(layoutManager);

        // The adapter is also given the layout used for each book cell.
        richDiscoveryTopSearchAdapter = new RichDiscoveryTopSearchAdapter(mContext, bookModels, R.layout.rich_top_search_product);
        rvTopSearchProduct.setAdapter(richDiscoveryTopSearchAdapter);
    }

    @Override
    public void onBind(int pos, final RichTopSearchFloorModel model) {
        if (PatchProxy.proxy(new Object[]{pos, model}, this, changeQuickRedirect, false, 33007, new Class[]{Integer.TYPE, RichTopSearchFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (model == null) {
            return;
        }
        // articleId is left empty here, so the string reads ...#articleId=# followed directly by
        // pointInfo.
        AppLogger.logEvent(mContext, 2106, 6403, "", "", 0, "floor=" + model.floorType + "#title=" + model.floorTitle + "#position=" + pos + "#articleId=#" + model.pointInfo, "");

        ImageLoader.getInstance().load(mContext, model.searchHeadImage, ivTopSearchHead);
        tvTopSearchName.setText(model.searchTitle);
        // The hot icon is hidden unless isHaveHot is set, and its image is loaded only when it is
        // shown.
        ivHotTip.setVisibility(model.isHaveHot ? View.VISIBLE : View.GONE);
        if (model.isHaveHot) {
            ImageLoader.getInstance().load(mContext, model.hotIconUrl, ivHotTip);
        }

        ViewUtils.setTextOrHide(tvTopSearchTime, model.searchPublishTime, View.GONE);
        tvTopSearchContent.setText(model.searchContent);

        // A new listener replaces the adapter's on each bind and captures the final model
        // parameter, so a click uses the floor bound last.
        richDiscoveryTopSearchAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33008, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Tags are set at click time from the floor's contentJumpUrl and title, not from
                // the clicked book, with 25 under R.id.tag_rich_img.
                v.setTag(Integer.MIN_VALUE, model.contentJumpUrl);
                v.setTag(Integer.MAX_VALUE, "floor=" + model.floorType + "#title=" + model.floorTitle);
                v.setTag(R.id.tag_rich_img, 25);
                onClickListener.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // A null searchBook leaves the previous books in place; an empty one clears the grid.
        if (bookModels != null && model.searchBook != null) {
            bookModels.clear();
            bookModels.addAll(model.searchBook);
            if (richDiscoveryTopSearchAdapter != null) {
                richDiscoveryTopSearchAdapter.notifyDataSetChanged();
            }
        }

        // The card carries the same URL and log string as a book click, but here 25 is the plain
        // tag instead of the R.id.tag_rich_img entry.
        view.setTag(Integer.MIN_VALUE, model.contentJumpUrl);
        view.setTag(Integer.MAX_VALUE, "floor=" + model.floorType + "#title=" + model.floorTitle);
        view.setTag(25);
        view.setOnClickListener(onClickListener);
    }
}
