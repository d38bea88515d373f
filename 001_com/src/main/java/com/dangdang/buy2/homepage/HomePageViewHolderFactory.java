/*
 * Maps home page floor models to RecyclerView view types and builds the view holder for each type.
 * DDCommonAdapter calls getItemType with each floor to choose the type, then calls create with
 * that type to inflate the matching layout through a cached inflater and parent. Video floors get
 * a real holder only when a video manager with a video view has been supplied, and an empty holder
 * otherwise.
 */
package com.dangdang.buy2.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.EmptyVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.dangdang.buy2.homepage.floor.FloorBase;
import com.dangdang.buy2.homepage.viewholder.HomePageBookListVH;
import com.dangdang.buy2.homepage.viewholder.HomePageCommentVH;
import com.dangdang.buy2.homepage.viewholder.HomePageImageTextVH;
import com.dangdang.buy2.homepage.viewholder.HomePageMomentGoodProductVH;
import com.dangdang.buy2.homepage.viewholder.HomePageMomentWantReadVH;
import com.dangdang.buy2.homepage.viewholder.HomePageReplyCommentVH;
import com.dangdang.buy2.homepage.viewholder.HomePageVideoViewVH;
import com.dangdang.buy2.homepage.viewholder.HomePageWantReadVH;
import com.dangdang.buy2.widget.videoview.ddvideoview.VideoManager;

public final class HomePageViewHolderFactory extends DefaultVHCallback implements VHFactory {

    /**
     * This stays null unless setVideoView is called, and with null the video type falls back to an
     * empty holder.
     */
    private VideoManager videoView;
    private LayoutInflater inflater;
    /**
     * This keeps the last non-null parent passed to create, so item views are inflated against it.
     */
    private ViewGroup parent;

    @Override
    public final Object bindModel(int position, Object model) {
        FloorBase floorBase = (FloorBase) model;
        return super.bindModel(position, floorBase);
    }

    @Override
    public final int getItemType(int position, Object model) {
        FloorBase floorBase = (FloorBase) model;
        // The list position is written onto the floor each time its type is queried, so the
        // floor's index follows its current position.
        floorBase.floorIndex = position;
        // The floorType string picks the type number. For example, "mypage_video" returns 7 and an
        // unlisted string returns 0.
        switch (floorBase.floorType) {
            case "mypage_want_read":
                return 1;
            case "mypage_new_book_list":
                return 2;
            case "mypage_recommend":
                return 3;
            case "mypage_image_text":
                return 6;
            case "mypage_video":
                return 7;
            case "mypage_reply_message":
                return 9;
            case "mypage_good_recommend":
                return 5;
            case "home_page_want_read":
                return 8;
        }
        return 0;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup parent, int type) {
        // The inflater is created once from the first context and reused for later holders.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        if (parent != null) {
            this.parent = parent;
        }
        switch (type) {
            case 1:
                return new HomePageMomentWantReadVH(context, inflateItemView(R.layout.home_page_new_want_read_item));
            case 2:
                return new HomePageBookListVH(context, inflateItemView(R.layout.home_page_book_list_item));
            case 3:
                return new HomePageCommentVH(context, inflateItemView(R.layout.home_page_comment_item));
            case 5:
                return new HomePageMomentGoodProductVH(context, inflateItemView(R.layout.home_page_moment_want_read_item));
            case 6:
                return new HomePageImageTextVH(context, inflateItemView(R.layout.home_page_image_text_item));
            case 7:
                // Both the manager and its video view must exist for the video holder. Otherwise
                // an empty holder takes the slot.
                if (videoView != null && videoView.getVideoView() != null) {
                    return new HomePageVideoViewVH(context, inflateItemView(R.layout.home_page_video_item), videoView);
                } else {
                    return new EmptyVH<>(context);
                }
            case 8:
                return new HomePageWantReadVH(context, inflateItemView(R.layout.home_page_want_read_item));
            case 9:
                return new HomePageReplyCommentVH(context,inflateItemView(R.layout.home_page_comment_reply));
            default:
                return null;
        }
    }

    /**
     * This inflates without attaching, because RecyclerView attaches the view itself. It needs
     * create to have set the inflater first.
     */
    private View inflateItemView(int layoutId) {
        return inflater.inflate(layoutId, parent, false);
    }

    public final void setVideoView(VideoManager videoView) {
        this.videoView = videoView;
    }
}
