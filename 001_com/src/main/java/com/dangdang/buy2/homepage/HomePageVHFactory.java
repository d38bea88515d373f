/*
 * Builds the home page list rows. Each floor's floorType string is mapped to a numeric view type,
 * and a view holder is created for that type from an inflated item layout. The video row also
 * needs a VideoControl that must be supplied through setVideoPlayer before its rows are created.
 * The factory keeps the first inflater and the last non-null parent, and reuses them for every
 * inflation.
 */
package com.dangdang.buy2.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.EmptyVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.R;
import com.dangdang.buy2.homepage.floor.FloorBase;
import com.dangdang.buy2.homepage.viewholder.HomePageBookListVH;
import com.dangdang.buy2.homepage.viewholder.HomePageCommentVH;
import com.dangdang.buy2.homepage.viewholder.HomePageImageTextVH;
import com.dangdang.buy2.homepage.viewholder.HomePageMomentGoodProductVH;
import com.dangdang.buy2.homepage.viewholder.HomePageMomentWantReadVH;
import com.dangdang.buy2.homepage.viewholder.HomePageVideoViewVH;
import com.dangdang.buy2.homepage.viewholder.HomePageWantReadVH;
import com.dangdang.buy2.widget.videoview.ddvideoview.VideoControl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class HomePageVHFactory extends DefaultVHCallback implements VHFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set from outside. If it is null or has no video view when a type 7 row is created, that row
     * gets an empty placeholder.
     */
    private VideoControl videoPlayer;
    /**
     * Used only as the layout-params parent during inflation. A null parent passed to create keeps
     * the earlier one.
     */
    private ViewGroup parent;
    private LayoutInflater inflater;

    @Override
    public final Object bindModel(int position, Object model) {
        FloorBase floor = (FloorBase) model;
        // When a patch handles the call its result is returned. Otherwise binding is left to the
        // default callback.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, floor}, this, changeQuickRedirect, false, 12196, new Class[]{Integer.TYPE, FloorBase.class}, Object.class);
        return result.isSupported ? result.result : super.bindModel(position, floor);
    }

    @Override
    public final int getItemType(int position, Object model) {
        FloorBase floor = (FloorBase) model;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, floor}, this, changeQuickRedirect, false, 12195, new Class[]{Integer.TYPE, FloorBase.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int itemType = 0;
            // Storing the adapter position on the floor is a side effect of asking for its type.
            floor.floorIndex = position;
            // floorType must not be null, because a switch on a String throws NullPointerException
            // for null. An unlisted type returns 0, which create does not handle.
            switch (floor.floorType) {
                case "home_page_want_read":
                    itemType = 8;
                    break;
                case "mypage_good_recommend":
                    itemType = 5;
                    break;
                case "mypage_image_text":
                    itemType = 6;
                    break;
                case "mypage_new_book_list":
                    itemType = 2;
                    break;
                case "mypage_recommend":
                    itemType = 3;
                    break;
                case "mypage_video":
                    itemType = 7;
                    break;
                case "mypage_want_read":
                    itemType = 1;
            }

            return itemType;
        }
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, viewType}, this, changeQuickRedirect, false, 12193, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        } else {
            // The inflater is created once from the first context and reused for every later row.
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(context);
            }

            if (parent != null) {
                this.parent = parent;
            }

            // The numbers must match those returned by getItemType. Type 4 is never produced
            // there.
            switch (viewType) {
                case 1:
                    return new HomePageMomentWantReadVH(context, this.inflateItem(R.layout.home_page_new_want_read_item));
                case 2:
                    return new HomePageBookListVH(context, this.inflateItem(R.layout.home_page_book_list_item));
                case 3:
                    return new HomePageCommentVH(context, this.inflateItem(R.layout.home_page_comment_item));
                // Type 4, type 0 and any unknown type fall through to return null, so no holder is
                // made for them.
                case 4:
                default:
                    break;
                case 5:
                    // The good-product holder is built on the home_page_moment_want_read_item
                    // layout.
                    return new HomePageMomentGoodProductVH(context, this.inflateItem(R.layout.home_page_moment_want_read_item));
                case 6:
                    return new HomePageImageTextVH(context, this.inflateItem(R.layout.home_page_image_text_item));
                case 7:
                    // The video holder shares the one player control. Without a player or its
                    // video view, an empty holder stands in, so the row renders nothing.
                    if (this.videoPlayer != null && this.videoPlayer.getVideoView() != null) {
                        return new HomePageVideoViewVH(context, this.inflateItem(R.layout.home_page_video_item), this.videoPlayer);
                    }

                    return new EmptyVH<>(context);
                case 8:
                    return new HomePageWantReadVH(context, this.inflateItem(R.layout.home_page_want_read_item));
            }

            return null;
        }
    }

    private View inflateItem(int layoutId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutId}, this, changeQuickRedirect, false, 12194, new Class[]{Integer.TYPE}, View.class);
        // Passing false for attachToRoot lets the parent supply layout params without the view
        // being added to it. This relies on create having set the inflater first.
        return result.isSupported ? (View) result.result : this.inflater.inflate(layoutId, this.parent, false);
    }

    /**
     * Call this before video rows are created. Rows built earlier have already fallen back to the
     * empty holder.
     */
    public final void setVideoPlayer(VideoControl control) {
        this.videoPlayer = control;
    }
}
