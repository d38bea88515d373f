/*
 * Binds hot-search keyword entries. Each row shows the keyword, its count text, a fire icon and
 * rank badge chosen from rank, and a divider. Taps on the keyword or the count go to one
 * SearchKeywordClickListener created with this adapter. Each of those views carries its position
 * as a tag so the single listener can tell rows apart.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.content.Context;
import android.view.View;

import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MainSearchAdapter extends SuperAdapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * One listener instance is shared by all rows; the identity of each row comes from the
     * position tags set in onBind.
     */
    private View.OnClickListener clickListener = new SearchKeywordClickListener(this);

    public MainSearchAdapter(Context context, int layoutRes) {
        super(context, null, layoutRes);
    }

    @Override
    public void onBind(final Object holder, final int viewType, final int position, final Object data) {
        SuperViewHolder vh = (SuperViewHolder) holder;
        DiscoveryFloorEntity.ListEntity search = (DiscoveryFloorEntity.ListEntity) data;

        // A supported PatchProxy result skips all binding below.
        if (PatchProxy.proxy(new Object[]{vh, viewType, position, search}, this, patchRedirect, false, 31127, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, DiscoveryFloorEntity.ListEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        vh.setText(R.id.tv_search_key, StringUtils.isEmpty(search.word) ? "" : search.word);
        vh.setText(R.id.tv_search_count, StringUtils.isEmpty(search.pv) ? "" : search.pv);

        // Icons follow search.rank, not the list position. Ranks 0, 1 and 2 get red, orange and
        // yellow fire icons plus the top-1 to top-3 badges. Any other rank, negative ones
        // included, gets the gray fire and resource 0 for the badge.
        if (search.rank == 0) {
            vh.setImageResource(R.id.iv_search_icon, R.mipmap.ic_little_red_fire);
            vh.setImageResource(R.id.iv_search_index, R.mipmap.ic_search_top1);  //搜索前三图标
        } else if (search.rank == 1) {
            vh.setImageResource(R.id.iv_search_icon, R.mipmap.ic_little_orange_fire);
            vh.setImageResource(R.id.iv_search_index, R.mipmap.ic_search_top2);
        } else if (search.rank == 2) {
            vh.setImageResource(R.id.iv_search_icon, R.mipmap.ic_little_yellow_fire);
            vh.setImageResource(R.id.iv_search_index, R.mipmap.ic_search_top3);
        } else {
            vh.setImageResource(R.id.iv_search_icon, R.mipmap.ic_little_gray_fire);
            vh.setImageResource(R.id.iv_search_index, 0);
        }

        // Both text views carry the same position tag and the same listener, so tapping either one
        // is handled the same way for this row.
        vh.setTag(R.id.tv_search_key, Integer.valueOf(position));
        vh.setOnClickListener(R.id.tv_search_key, clickListener);

        vh.setTag(R.id.tv_search_count, Integer.valueOf(position));
        vh.setOnClickListener(R.id.tv_search_count, clickListener);

        // The first two positions hide the divider; every later position shows it.
        if (position == 0 || position == 1) {
            vh.setVisibility(R.id.divider, View.GONE);
        } else {
            vh.setVisibility(R.id.divider, View.VISIBLE);
        }
    }
}
