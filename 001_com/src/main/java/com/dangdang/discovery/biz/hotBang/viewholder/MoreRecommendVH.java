/*
 * Renders one MoreRankItem as a recommendation card with cover, book name and ranking name. Each
 * time a row is bound it logs an event, and it opens the item's url through UrlDispatcher when the
 * card is clicked. The constructor styles the card and the ranking label and registers itself on
 * the root view.
 */
package com.dangdang.discovery.biz.hotBang.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.hotBang.model.MoreRankItem;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.DensityUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class MoreRecommendVH extends DDCommonVH implements View.OnClickListener {

    private CustomRoundAngleImageView bookImage;
    private TextView nameView;
    private RelativeLayout rankLayout;
    private TextView rankNameView;
    private MoreRankItem moreRankItem;
    private String tag = "MoreRecommendVH";

    public MoreRecommendVH(Context context, View root) {
        super(context, root);
        bookImage = root.findViewById(R.id.civ_book_img);
        nameView = root.findViewById(R.id.tv_book_name);
        rankLayout = root.findViewById(R.id.rl_bang_layout);
        rankNameView = root.findViewById(R.id.tv_bang_name);

        ShapeBuilder.create().cornerRadius(DensityUtils.dipToPx(context, 8)).solidColor(Color.parseColor("#ffffff")).apply(root);
        // The label's gradient runs top to bottom; the first two radii passed are 0 and the last
        // two 8 dp.
        ShapeBuilder.create().gradient(GradientDrawable.Orientation.TOP_BOTTOM, Color.parseColor("#FF6250"), Color.parseColor("#FC373D")).cornerRadii(0,0,DensityUtils.dipToPx(context,8),DensityUtils.dipToPx(context,8)).apply(rankLayout);
        root.setOnClickListener(this);
    }

    @Override
    public void onBind(int position, Object data) {
        MoreRankItem rankItem = (MoreRankItem) data;
        // A null item leaves the previous item and its views in place, so a recycled holder may
        // keep showing old content.
        if (rankItem != null) {
            this.moreRankItem = rankItem;
            ImageLoader.getInstance().loadIntoView(context, rankItem.image, bookImage);
            nameView.setText(rankItem.name);
            rankNameView.setText(rankItem.rankName);
            // Logged on every bind, so a row scrolled back into view is logged again. The extra
            // text joins floor, position and rankId with #.
            AppLogger.logEvent(context, 2601, 6403, "floor=moreRank#position=" + position + "#rankId=" + rankItem.rankId);
        }
    }

    @Override
    public void onClick(View view) {
        if (moreRankItem == null) {
            return;
        }
        if (view == root) {
            UrlDispatcher.getInstance().resolveAction(context, moreRankItem.url).open();
        }
    }
}
