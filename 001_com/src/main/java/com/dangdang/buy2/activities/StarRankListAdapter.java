/*
 * Binds the star-rank list: ordinary rows show a 1-based rank number, the user name and count plus
 * one of two tags, while view type 1 is an end row whose height comes from the activity's layout.
 * The adapter keeps the activity to read titleLayout's height and getStatusBarHeight for that
 * calculation.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.StarRankModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class StarRankListAdapter extends SuperAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final StarRankActivity activity;

    StarRankListAdapter(StarRankActivity activity, Context context, List list, org.byteam.superadapter.IMulItemViewType itemTypeProvider) {
        super(context, list, itemTypeProvider);
        this.activity = activity;
    }

    @Override
    public final void onBind(Object viewHolder, int itemViewType, int layoutPosition, Object item) {
        SuperViewHolder holder = (SuperViewHolder) viewHolder;
        StarRankModel.StarRank rank = (StarRankModel.StarRank) item;
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(itemViewType), Integer.valueOf(layoutPosition), rank},
                this, patchRedirect, false, 5537,
                new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, StarRankModel.StarRank.class}, Void.TYPE).isSupported) {
            return;
        }
        if (itemViewType == 1) {
            // 结束项高度填满列表剩余空间，至少一个条目高
            TextView startRankEndTv = (TextView) holder.getView(R.id.tv_star_rank_end);
            int heightScreen = CommonUtils.getScreenHeight(getContext());
            int itemHeight = DimensionUtil.dipToPx(getContext(), 44.0F);

            // Example at density 3 on a 1920px screen with a 150px title, 72px status bar and 11
            // items: 10 rows of 132px are 1320, so 1920 - 150 - 144 - 72 - 1320 = 234; size() - 1
            // leaves the end item out of the row count.
            int emptyHeight = (heightScreen - activity.titleLayout.getHeight() - DimensionUtil.dipToPx(getContext(), 48.0F) -
                    activity.getStatusBarHeight() - (getData().size() - 1) * itemHeight);
            // With many rows the difference goes negative and max falls back to one row height,
            // 132px in that example.
            int height = Math.max(emptyHeight, itemHeight);
            startRankEndTv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            return;
        }
        // layoutPosition 0 shows as "1.".
        holder.setText(R.id.tv_star_rank_num, String.valueOf(layoutPosition + 1) + ".");
        holder.setText(R.id.tv_item_star_rank, rank.userName);
        holder.setText(R.id.tv_star_rank_count, rank.count);
        // source must be non-null; "1" shows the self tag and hides the other view, and any other
        // value does the reverse.
        if (rank.source.equals("1")) {
            ViewUtils.setVisibility(holder.getView(R.id.ll_star_rank_self_tag), View.VISIBLE);
            ViewUtils.setVisibility(holder.getView(R.id.etv_star_rank_other), View.GONE);
        } else {
            ViewUtils.setVisibility(holder.getView(R.id.etv_star_rank_other), View.VISIBLE);
            ViewUtils.setVisibility(holder.getView(R.id.ll_star_rank_self_tag), View.GONE);
        }
    }
}
