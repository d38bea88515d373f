/*
 * Feeds a mixed feed of MomentItem records into a RecyclerView. Each record wraps one sub-item of
 * a different kind (want-read, book list, comment, good product, image-text or video), or marks a
 * closing row. getItemViewType maps the record's type string to a number from 1 to 7.
 * onCreateViewHolder builds the matching holder with the shared click listener, and video rows
 * also get the stored player. onBindViewHolder unwraps the sub-item and binds it. setItems refills
 * the caller's list, carries the closing row's selected value back one row, and redraws. Every
 * overridden method first lets an installed Robust hot patch take over.
 */
package com.dangdang.buy2.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.videoview.VideoPlayer;
import com.dangdang.buy2.R;
import com.dangdang.buy2.homepage.model.MomentItem;
import com.dangdang.buy2.homepage.viewholder.HomePageBookListVH;
import com.dangdang.buy2.homepage.viewholder.HomePageCommentVH;
import com.dangdang.buy2.homepage.viewholder.HomePageComponentVH;
import com.dangdang.buy2.homepage.viewholder.HomePageImageTextVH;
import com.dangdang.buy2.homepage.viewholder.HomePageIndexVH;
import com.dangdang.buy2.homepage.viewholder.HomePageLastVH;
import com.dangdang.buy2.homepage.viewholder.HomePageMomentGoodProductVH;
import com.dangdang.buy2.homepage.viewholder.HomePageMomentWantReadVH;
import com.dangdang.buy2.homepage.viewholder.HomePageVideoViewVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 精彩瞬间
 */
public class HomePageMomentsAdapter extends RecyclerView.Adapter {
    /**
     * Robust patch hook consulted by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect redirectTarget;
    private Context context;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;
    /**
     * This is the same list instance the caller passed in. setItems empties and refills it in
     * place, so it has to be a mutable list.
     */
    private List<MomentItem> items;
    /**
     * Read only when a video holder is built. It must be set through setVideoPlayer before video
     * rows are first created, and holders made earlier keep the value they received.
     */
    private VideoPlayer videoPlayer;
    /**
     * Last holder built; each onCreateViewHolder call replaces it.
     */
    private HomePageComponentVH currentHolder;

    public HomePageMomentsAdapter(Context context, List<MomentItem> mItems) {
        this.context = context;
        this.items = mItems;
        inflater = LayoutInflater.from(context);
    }

    public final void setOnItemClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 10521, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // A null list yields no rows, so the type and bind callbacks are never called.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, redirectTarget, false, 10518, new Class[]{ViewGroup.class, Integer.TYPE}, HomePageComponentVH.class);
        if (proxyResult.isSupported) {
            return (HomePageComponentVH) proxyResult.result;
        }
        // The numbers match getItemViewType: 1 want-read, 2 book list, 3 comment, 4 closing row, 5
        // good product, 6 image-text and 7 video.
        switch (viewType) {
            case 1:
                currentHolder = new HomePageMomentWantReadVH(context, inflater.inflate(R.layout.home_page_new_want_read_item, parent, false));
                break;
            case 2:
                currentHolder = new HomePageBookListVH(context, inflater.inflate(R.layout.home_page_book_list_item, parent, false));
                break;
            case 3:
                currentHolder = new HomePageCommentVH(context, inflater.inflate(R.layout.home_page_comment_item, parent, false));
                break;
            case 4:
                currentHolder = new HomePageLastVH(context, inflater.inflate(R.layout.home_page_last_item, parent, false));
                break;
            case 5:
                currentHolder = new HomePageMomentGoodProductVH(context, inflater.inflate(R.layout.home_page_moment_want_read_item, parent, false));
                break;
            case 6:
                currentHolder = new HomePageImageTextVH(context, inflater.inflate(R.layout.home_page_image_text_item, parent, false));
                break;
            case 7:
                currentHolder = new HomePageVideoViewVH(context, inflater.inflate(R.layout.home_page_video_item, parent, false), videoPlayer);
                break;
            default:
                // Type -1 from an unknown string gets a bare View, which gives an empty row that
                // onBindViewHolder never binds.
                currentHolder = new HomePageIndexVH(context, new View(context));
                break;
        }
        // The listener is copied at creation, so a listener set later reaches only holders made
        // after that.
        currentHolder.clickListener = clickListener;
        return currentHolder;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, redirectTarget, false, 10520, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // The checks run in order, and each string matches at most one branch. For example,
        // mypage_video passes six failed checks and returns 7, and an unlisted string returns -1.
        if (items.get(position).getType().equals("mypage_good_recommend")) {
            return 5;
        }
        if (items.get(position).getType().equals("mypage_new_book_list")) {
            return 2;
        }
        if (items.get(position).getType().equals("mypage_recommend")) {
            return 3;
        }
        if (items.get(position).getType().equals("home_page_last")) {
            return 4;
        }
        if (items.get(position).getType().equals("mypage_want_read")) {
            return 1;
        }
        if (items.get(position).getType().equals("mypage_image_text")) {
            return 6;
        }
        if (items.get(position).getType().equals("mypage_video")) {
            return 7;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomePageComponentVH baseComponentVH = (HomePageComponentVH) holder;
        if (PatchProxy.proxy(new Object[]{baseComponentVH, Integer.valueOf(position)}, this, redirectTarget, false, 10519, new Class[]{HomePageComponentVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Each branch copies the wrapper's selected value onto the unwrapped sub-item before
        // binding. This lets holders shared with the single-kind adapters read selection from the
        // object they receive. The want-read sub-item takes the value through a field rather than
        // a setter.
        MomentItem momentItem = items.get(position);
        if (momentItem.getType().equals("mypage_want_read")) {
            momentItem.getWantReadItem().selected = momentItem.getSelected();
            baseComponentVH.bindData(position, momentItem.getWantReadItem());
        } else if (momentItem.getType().equals("mypage_new_book_list")) {
            momentItem.getBookListItem().setSelected(momentItem.getSelected());
            baseComponentVH.bindData(position, momentItem.getBookListItem());
        } else if (momentItem.getType().equals("mypage_recommend")) {
            momentItem.getCommentItem().setSelected(momentItem.getSelected());
            baseComponentVH.bindData(position, momentItem.getCommentItem());
        } else if (momentItem.getType().equals("home_page_last")) {
            // The closing row keeps its selection on the holder itself and is bound with the
            // record's comment sub-item.
            baseComponentVH.selected = momentItem.getSelected();
            baseComponentVH.bindData(position, momentItem.getCommentItem());
        } else if (momentItem.getType().equals("mypage_good_recommend")) {
            momentItem.getGoodProductItem().setSelected(momentItem.getSelected());
            baseComponentVH.bindData(position, momentItem.getGoodProductItem());
        } else if (momentItem.getType().equals("mypage_image_text")) {
            momentItem.getImageTextItem().setSelected(momentItem.getSelected());
            baseComponentVH.bindData(position, momentItem.getImageTextItem());
        } else if (momentItem.getType().equals("mypage_video")) {
            momentItem.getVideoItem().setSelected(momentItem.getSelected());
            baseComponentVH.bindData(position, momentItem.getVideoItem());
        }
    }

    public final void setItems(List<MomentItem> mItems, boolean update) {
        if (PatchProxy.proxy(new Object[]{mItems, Byte.valueOf(update ? (byte) 1 : (byte) 0)}, this, redirectTarget, false, 10522, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (mItems != null) {
            items.clear();
            items.addAll(mItems);
            // With two or more records, a trailing home_page_last record passes its selected value
            // to the record just before it. For example, with five records, index 3 takes the
            // value of index 4.
            if (items.size() > 1) {
                MomentItem lastItem = items.get(items.size() - 1);
                if (lastItem.getType().equals("home_page_last")) {
                    items.get(items.size() - 2).setSelected(lastItem.getSelected());
                }
            }
        }
        // This redraw runs even when the argument is null and the list was left unchanged.
        notifyDataSetChanged();
    }

    /**
     * The player is not pushed to existing holders; only video holders created after this call
     * receive it.
     */
    public final void setVideoPlayer(VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }
}
