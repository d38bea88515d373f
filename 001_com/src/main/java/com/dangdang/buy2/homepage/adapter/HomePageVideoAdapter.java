/*
 * Turns a list of VideoItem records into RecyclerView rows for video content. getItemViewType maps
 * each record's type string to a view type. onCreateViewHolder builds the holder with the shared
 * click listener, and video holders also get the stored VideoPlayer. onBindViewHolder binds the
 * record to that holder. setItems refills the caller's list, moves the closing row's selected
 * value onto the previous row, and redraws. Each overridden method first offers the call to an
 * installed Robust hot patch and returns the patch's result when it reports support.
 */
package com.dangdang.buy2.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.videoview.VideoPlayer;
import com.dangdang.buy2.R;
import com.dangdang.buy2.homepage.model.VideoItem;
import com.dangdang.buy2.homepage.viewholder.HomePageComponentVH;
import com.dangdang.buy2.homepage.viewholder.HomePageIndexVH;
import com.dangdang.buy2.homepage.viewholder.HomePageLastVH;
import com.dangdang.buy2.homepage.viewholder.HomePageVideoViewVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 视频
 */
public class HomePageVideoAdapter extends RecyclerView.Adapter {
    /**
     * Robust patch hook read by every PatchProxy.proxy call in this adapter.
     */
    public static ChangeQuickRedirect redirectTarget;
    private Context context;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;
    /**
     * This is the caller's list, held by reference. setItems clears and refills it in place, so it
     * must be mutable.
     */
    private List<VideoItem> items;
    /**
     * Passed into each video holder when it is created. setVideoPlayer must therefore run before
     * video rows are first built, because later changes do not reach existing holders.
     */
    private VideoPlayer videoPlayer;
    /**
     * Holds only the most recently created holder; each onCreateViewHolder call overwrites it.
     */
    private HomePageComponentVH currentHolder;

    public HomePageVideoAdapter(Context context, List<VideoItem> mItems) {
        this.context = context;
        this.items = mItems;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 10525, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // A null list gives zero rows, so RecyclerView never requests types or bindings.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public final void setOnItemClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, redirectTarget, false, 10526, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // mypage_video gives 2 and home_page_last gives 1. Any other string gives -1, which
        // becomes an empty placeholder row.
        if (items.get(position).getType().equals("mypage_video")) {
            return 2;
        }
        if (items.get(position).getType().equals("home_page_last")) {
            return 1;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, redirectTarget, false, 10523, new Class[]{ViewGroup.class, Integer.TYPE}, HomePageComponentVH.class);
        if (proxyResult.isSupported) {
            return (HomePageComponentVH) proxyResult.result;
        }
        switch (viewType) {
            case 1:
                currentHolder = new HomePageLastVH(context, inflater.inflate(R.layout.home_page_last_item, parent, false));
                break;
            case 2:
                // Each video holder receives the player reference current at this moment.
                currentHolder = new HomePageVideoViewVH(context, inflater.inflate(R.layout.home_page_video_item, parent, false), videoPlayer);
                break;
            default:
                // An unknown type is backed by a bare View and shows nothing.
                currentHolder = new HomePageIndexVH(context, new View(context));
                break;
        }
        // The listener is copied at creation time, so it reaches only holders built after
        // setOnItemClickListener was called.
        currentHolder.clickListener = clickListener;
        return currentHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomePageComponentVH baseComponentVH = (HomePageComponentVH) holder;
        if (PatchProxy.proxy(new Object[]{baseComponentVH, Integer.valueOf(position)}, this, redirectTarget, false, 10524, new Class[]{HomePageComponentVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Video rows are bound directly. The closing row first stores the record's selected value
        // on the holder. Placeholder rows are never bound.
        if (items.get(position).getType().equals("mypage_video")) {
            baseComponentVH.bindData(position, items.get(position));
        } else if (items.get(position).getType().equals("home_page_last")) {
            baseComponentVH.selected = items.get(position).getSelected();
            baseComponentVH.bindData(position, items.get(position));
        }
    }

    public final void setItems(List<VideoItem> mItems) {
        if (PatchProxy.proxy(new Object[]{mItems}, this, redirectTarget, false, 10527, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mItems != null) {
            items.clear();
            items.addAll(mItems);
            // At least two items are required so that index size-2 exists. For example, with three
            // items ending in home_page_last, item 1 takes item 2's selected value.
            if (items.size() > 1) {
                VideoItem videoItem = items.get(items.size() - 1);
                if (videoItem.getType().equals("home_page_last")) {
                    items.get(items.size() - 2).setSelected(videoItem.getSelected());
                }
            }
            // The redraw happens only when a list was supplied; a null argument changes nothing.
            notifyDataSetChanged();
        }
    }

    public final void setVideoPlayer(VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }
}
