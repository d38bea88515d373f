/*
 * Binds a multi-type list where viewType chooses the row: 0 is a video card, 1 is a two-column
 * grid of recommendations and 2 is an auto-scrolling banner. One BannerAdapter is created in the
 * constructor and reused for every banner row, with its data replaced on each bind. Type 0 sets
 * the cover, the optional title area, the description, the start time and a status badge from the
 * entity's status code. Type 1 builds a new RecommendGridViewAdapter each time it is bound.
 */
package com.dangdang.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.cache.ImageUrlManager;
import com.dangdang.live.R;
import com.dangdang.live.model.ViewerBannerEntity;
import com.dangdang.live.model.ViewerBaseEntity;
import com.dangdang.live.model.ViewerRecommendEntity;
import com.dangdang.live.model.ViewerVideoListEntity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ViewerListAdapter extends SuperAdapter {
    /**
     * A single instance is shared by all banner rows. It is created only when the constructor's
     * redirect check does not take over.
     */
    private BannerAdapter bannerAdapter;
    /**
     * Covers fall back to bg_live_video for an empty URI and on failure; no loading image is
     * configured.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.mipmap.bg_live_video).showImageOnFail(R.mipmap.bg_live_video).build();
    private ImageUrlManager imageLoader = ImageUrlManager.getInstance();

    public static ChangeQuickRedirect changeQuickRedirect;

    public ViewerListAdapter(Context context, org.byteam.superadapter.IMulItemViewType<ViewerBaseEntity> itemViewType) {
        // Passes null as the initial data.
        super(context, null, itemViewType);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35092, new Class[0], Void.TYPE).isSupported) {
            this.bannerAdapter = new BannerAdapter(getContext());
            // Cover clicks from the shared banner reach a CoverClickListener built with this
            // adapter.
            this.bannerAdapter.setListener(new CoverClickListener(this));

        }
    }

    @Override
    public void onBind(Object viewHolder, int viewType, int layoutPosition, Object object) {
        SuperViewHolder holder = (SuperViewHolder) viewHolder;
        int i = viewType;
        ViewerBaseEntity entity = (ViewerBaseEntity) object;
        // A null entity is skipped. Each case below has its own redirect check, and when that
        // check takes over, onBind returns at once.
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(i), new Integer(layoutPosition), entity}, this, changeQuickRedirect, false, 35093, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, ViewerBaseEntity.class}, Void.TYPE).isSupported && entity != null) {
            switch (i) {
                case 1:
                    ViewerRecommendEntity recommendEntity = (ViewerRecommendEntity) entity;
                    if (!PatchProxy.proxy(new Object[]{holder, recommendEntity}, this, changeQuickRedirect, false, 35096, new Class[]{SuperViewHolder.class, ViewerRecommendEntity.class}, Void.TYPE).isSupported) {
                        holder.setText(R.id.tv_item_title, "热门推荐");
                        RecyclerView gridView = (RecyclerView) holder.getView(R.id.gridview);
                        // A new GridLayoutManager and a new grid adapter are created every time
                        // this row is bound.
                        gridView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                        RecommendGridViewAdapter recommendGridViewAdapter = new RecommendGridViewAdapter(getContext(), recommendEntity.getRecommend_list(), R.layout.item_recommend_grid_view);
                        recommendGridViewAdapter.setOnItemClickListener(new RecommendItemClickListener(this, recommendGridViewAdapter));
                        gridView.setAdapter(recommendGridViewAdapter);
                        break;
                    } else {
                        return;
                    }
                case 2:
                    ViewerBannerEntity bannerEntity = (ViewerBannerEntity) entity;
                    if (!PatchProxy.proxy(new Object[]{holder, bannerEntity}, this, changeQuickRedirect, false, 35094, new Class[]{SuperViewHolder.class, ViewerBannerEntity.class}, Void.TYPE).isSupported) {
                        Banner viewerListBanner = (Banner) holder.getView(R.id.viewer_list_banner);
                        // The banner auto-scrolls in an infinite loop every 2500 ms, with its
                        // pager height taken from item_height_viewer_main_page.
                        viewerListBanner.setAutoScroll(true);
                        viewerListBanner.layoutPilotLamp();
                        viewerListBanner.setInfiniteLoop(true);
                        viewerListBanner.setScrollInterval(2500L);
                        viewerListBanner.setPagerHeight(getContext().getResources().getDimensionPixelSize(R.dimen.item_height_viewer_main_page));
                        // setData copies the list and notifies before the adapter is attached and
                        // updateData runs. Because the adapter is shared, the data from the most
                        // recent bind replaces any earlier banner data.
                        this.bannerAdapter.setData(bannerEntity.getBannerList());
                        viewerListBanner.setAdapter(this.bannerAdapter);
                        viewerListBanner.updateData();
                        break;
                    } else {
                        return;
                    }
                case 0:
                    if (!PatchProxy.proxy(new Object[]{holder, entity}, this, changeQuickRedirect, false, 35095, new Class[]{SuperViewHolder.class, ViewerBaseEntity.class}, Void.TYPE).isSupported) {
                        ViewerVideoListEntity listEntity = (ViewerVideoListEntity) entity;
                        // The local ic_video_cover resource is set before the remote cover is
                        // requested.
                        holder.setImageResource(R.id.iv_video_cover, R.mipmap.ic_video_cover);
                       this.imageLoader.displayImageWithOptionsAndListener(getContext(), listEntity.getPic(), (ImageView) holder.getView(R.id.iv_video_cover), this.displayOptions, null);
                        int status = listEntity.getStatus();
                        // The title area appears only when the entity asks for it. Statuses 1 to 3
                        // map to their titles; any other status leaves the title empty.
                        if (entity.isNeedTitle()) {
                            holder.setVisibility(R.id.rl_item_title_area, View.VISIBLE);
                            String statusStr = "";
                            switch (status) {
                                case 1:
                                    statusStr = "正在直播";
                                    break;
                                case 2:
                                    statusStr = "直播预告";
                                    break;
                                case 3:
                                    statusStr = "热门回顾";
                                    break;
                            }
                            holder.setText(R.id.tv_item_title, statusStr);
                        } else {
                            holder.setVisibility(R.id.rl_item_title_area, View.GONE);
                        }
                        holder.setText(R.id.tv_video_desc, listEntity.getName());
                        // The badge is always made visible and the play icon hidden. The branches
                        // below set the start time, the badge text and the background for statuses
                        // 1 to 3, and only status 3 shows the play icon again.
                        holder.setVisibility(R.id.tv_video_status, View.VISIBLE);
                        holder.setVisibility(R.id.iv_video_btn_play, View.GONE);
                        // Each status takes its start time from a different field: 1 from
                        // already_begin_time, 2 from preview_begin_time and 3 from playback_time.
                        if (status == 1) {
                            holder.setText(R.id.tv_start_time, listEntity.getAlready_begin_time());
                            holder.setText(R.id.tv_video_status, "直播中");
                            holder.setBackgroundResource(R.id.tv_video_status, R.drawable.bg_item_video_status_red);
                        } else if (status == 2) {
                            holder.setText(R.id.tv_start_time, listEntity.getPreview_begin_time());
                            holder.setText(R.id.tv_video_status, "预告");
                            holder.setBackgroundResource(R.id.tv_video_status, R.drawable.bg_item_video_status_green);
                        } else if (status == 3) {
                            holder.setText(R.id.tv_start_time, listEntity.getPlayback_time());
                            holder.setText(R.id.tv_video_status, "回顾");
                            holder.setVisibility(R.id.iv_video_btn_play, View.VISIBLE);
                            holder.setBackgroundResource(R.id.tv_video_status, R.drawable.bg_item_video_status_gray);
                        }
                       this.imageLoader.displayImageWithOptionsAndListener(getContext(), listEntity.getPic(), (ImageView) holder.getView(R.id.iv_video_cover), this.displayOptions, null);
                        break;
                    } else {
                        return;
                    }
            }
        }
    }
}
