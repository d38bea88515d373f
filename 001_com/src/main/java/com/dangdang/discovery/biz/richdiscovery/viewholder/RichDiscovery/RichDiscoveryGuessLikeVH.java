/*
 * Binds a guess-you-like floor: a header image, name, optional subtitle, text and a four-column
 * grid of books. The constructor stores the item view and context and calls initView, which finds
 * the views and builds the grid adapter once over the bookModels list. onBind then fills the
 * header, replaces the list's contents and sends both grid clicks and whole-item clicks to the
 * inherited onClickListener. Both click paths tag the view with the floor's contentJumpUrl under
 * Integer.MIN_VALUE, a log string under Integer.MAX_VALUE and the number 24.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.adapter.RichDiscoveryGuessLikeAdapter;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryBookModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichGuessLikeFloorModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Discription:猜你喜欢
 **/
public class RichDiscoveryGuessLikeVH extends DDCommonVH<RichGuessLikeFloorModel> {

    /**
     * Passed to PatchProxy at the top of each method; a supported result makes the method return
     * early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private View view;
    private Context mContext;
    private CustomRoundAngleImageView ivGuessLikeHead;
    private TextView tvGuessLikeName;
    private TextView tvGuessLikeTitle;
    private TextView tvGuessLikeContent;
    private RecyclerView rvGuessLikeProduct;

    /** 数据源 */
    private List<RichDiscoveryBookModel> bookModels = new ArrayList<>();

    private RichDiscoveryGuessLikeAdapter richDiscoveryGuessLikeadapter;

    public RichDiscoveryGuessLikeVH(Context context, View itemView) {
        super(context, itemView);
        view = itemView;
        mContext = context;

        initView();
    }

    /**
     * Discription:初始化View
     **/
    private void initView() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32987, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Without an item view every view field stays null.
        if(view == null) return;

        ivGuessLikeHead = (CustomRoundAngleImageView) view.findViewById(R.id.iv_guess_like_head);
        tvGuessLikeName = (TextView) view.findViewById(R.id.tv_guess_like_name);
        tvGuessLikeTitle = (TextView) view.findViewById(R.id.tv_guess_like_title);
        tvGuessLikeContent = (TextView) view.findViewById(R.id.tv_guess_like_content);
        rvGuessLikeProduct = (RecyclerView) view.findViewById(R.id.rv_guess_like_product);

        // Four books per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 4);

        rvGuessLikeProduct.setLayoutManager(mLayoutManager);
        // The adapter receives the rich_guess_like_product item layout and the still-empty
        // bookModels list.
        richDiscoveryGuessLikeadapter = new RichDiscoveryGuessLikeAdapter(mContext, bookModels, R.layout.rich_guess_like_product);
        rvGuessLikeProduct.setAdapter(richDiscoveryGuessLikeadapter);
    }

    @Override
    public void onBind(int position, RichGuessLikeFloorModel richGuessLikeFloorModel) {
        if(PatchProxy.proxy(new Object[]{new Integer(position), richGuessLikeFloorModel}, this, changeQuickRedirect, false, 32988, new Class[]{Integer.TYPE, RichGuessLikeFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }

        // A null floor keeps whatever an earlier bind showed.
        if(richGuessLikeFloorModel == null) return;

        // For floorType 2, position 4, floorTitle T and pointInfo p this logs
        // floor=2#position=4#title=T#articleId=#p, so the articleId slot is always empty here.
        AppLogger.logEvent(mContext, 2106, 6403, "", "", 0,
                "floor=" + richGuessLikeFloorModel.floorType + "#position=" + position + "#title=" + richGuessLikeFloorModel.floorTitle
                        + "#articleId=#" + richGuessLikeFloorModel.pointInfo, "");

        // Final so the anonymous grid listener below can capture this bind's floor.
        final RichGuessLikeFloorModel model = richGuessLikeFloorModel;

        ImageLoader.getInstance().load(mContext, model.guessHeadImage, ivGuessLikeHead);
        tvGuessLikeName.setText(model.guessTitle);

        ViewUtils.setTextWithVisibility(tvGuessLikeTitle, model.guessSubtitle, View.GONE);

        tvGuessLikeContent.setText(model.guessContent);

        // A new listener is created on each bind and captures that bind's model.
        richDiscoveryGuessLikeadapter.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32989, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // Tags are written onto the clicked grid cell just before delegating, so the
                // inherited listener sees floor-level data: the jump URL, a log string such as
                // floor=2#title=T#p, and 24 under R.id.tag_rich_img.
                view.setTag(Integer.MIN_VALUE, model.contentJumpUrl);
                view.setTag(Integer.MAX_VALUE, "floor=" + model.floorType + "#title=" + model.floorTitle + "#" + model.pointInfo);
                view.setTag(R.id.tag_rich_img, 24);
                onClickListener.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // A null guessBook keeps the previous books in the grid.
        if (bookModels != null && model.guessBook != null) {
            bookModels.clear();
            bookModels.addAll(model.guessBook);
            if (richDiscoveryGuessLikeadapter != null) richDiscoveryGuessLikeadapter.notifyDataSetChanged();
        }

        // The whole item uses the same URL and log string, but 24 is set as the plain tag and not
        // under R.id.tag_rich_img.
        if(view != null) {
            view.setTag(Integer.MIN_VALUE, model.contentJumpUrl);
            view.setTag(Integer.MAX_VALUE, "floor=" + model.floorType + "#title=" + model.floorTitle + "#" + model.pointInfo);
            view.setTag(24);
            view.setOnClickListener(onClickListener);
        }
    }
}
