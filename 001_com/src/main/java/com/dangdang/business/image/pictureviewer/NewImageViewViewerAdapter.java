/*
 * ViewPager adapter that turns each ImageItem2 into one page: a show-original item becomes the
 * single shared PhotoVideoView, an item with a URL becomes a zoomable image view loaded through
 * ImageLoader, and any other item a blank View. The activity sets sourceType before attaching the
 * adapter and feeds setCurrentPosition from its page listener; both steer how pages load and when
 * the video is reattached. Because getItemPosition always answers POSITION_NONE,
 * notifyDataSetChanged rebuilds every page from the shared list, which is how the activity's
 * deletions show up.
 */
package com.dangdang.business.image.pictureviewer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dangdang.business.image.pictureviewer.model.ImageItem2;
import com.dangdang.business.image.pictureviewer.widget.PhotoImageView;
import com.dangdang.business.image.pictureviewer.widget.PhotoVideoView;
import com.dangdang.business.image.pictureviewer.widget.ZoomImageView;
import com.dangdang.buy2.magicproduct.player.VideoPlayerController;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.List;

public class NewImageViewViewerAdapter extends PagerAdapter {
    public static ChangeQuickRedirect redirect;
    /**
     * 上下文
     */
    private final Context context;
    /**
     * 图片实体集合
     */
    private final List<ImageItem2> items;
    /**
     * 初始显示的位置
     */
    private final int startIndex;
    /**
     * 来源
     */
    private int sourceType;
    /**
     * 当前显示的位置
     */
    private int currentPosition = -1;

    /**
     * items is stored by reference, so removals the activity makes on the same list are seen by
     * getCount and instantiateItem; startIndex is read only when a video is bound.
     */
    public NewImageViewViewerAdapter(Context context, List<ImageItem2> items, int startIndex) {
        this.context = context;
        this.items = items;
        this.startIndex = startIndex;
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, redirect, false, 1466, new Class[0], int.class);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // A null list counts as zero pages.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * photoView and zoomView are replaced each time an image page is built, so they refer to the
     * one created last; PhotoTapListener reads zoomView.
     */
    private PhotoImageView photoView;
    ZoomImageView zoomView;
    /**
     * One video view serves the whole adapter; obtainVideoView creates it on first need.
     */
    private PhotoVideoView videoView;

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{container, position}, this, redirect, false, 1467,
                new Class[]{ViewGroup.class, int.class}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        if (!ListUtils.isEmpty(items) && position < items.size()) {
            ImageItem2 imageItem2 = items.get(position);
            View result = null;
            // Show-original items are played as video, and the video path comes from the caption
            // rather than the URL.
            if (imageItem2.isShowOriginal()) {
                String videoPath = imageItem2.getCaption();
                videoView = obtainVideoView();
                onBindVideoView(videoPath, videoView);
                result = videoView;
            } else {
                String patch = imageItem2.getUrl();
                // An empty URL still yields a page, a blank View, so page count and list size stay
                // aligned.
                if (!StringUtils.isEmpty(patch)) {
                    zoomView = new ZoomImageView(context);
                    zoomView.enableZoom();
                    photoView = new PhotoImageView(context);
                    photoView.resetZoom();
                    // Case-insensitive check: a URL ending in ".GIF" also turns on GIF mode.
                    if (patch.toLowerCase().contains(".gif")) {
                        photoView.enableGif();
                    }
                    photoView.loadImage(patch);
                    // sourceType 1 treats the string as a local file path and loads it through
                    // File; any other value passes the string to loadImage as is.
                    if (sourceType == 1) {
                        ImageLoader.getInstance().loadImageFile(context, new File(patch), zoomView);
                    } else {
                        ImageLoader.getInstance().loadImage(context, patch, zoomView);
                    }
                    zoomView.setOnTapListener(new PhotoTapListener(this));
                    result = zoomView;
                } else {
                    result = new View(context);
                }
            }
            // The page view itself is returned as the key object, which is what the identity test
            // in isViewFromObject expects.
            container.addView(result);
            return result;
        }
        return super.instantiateItem(container, position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Makes ViewPager discard and recreate every page on notifyDataSetChanged; deleteImage
        // relies on this to drop the removed page, at the cost of rebuilding all live pages.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (PatchProxy.proxy(new Object[]{container, position, object}, this, redirect, false, 1468,
                new Class[]{ViewGroup.class, int.class, Object.class}, void.class).isSupported) {
            return;
        }
        View view = (View) object;
        // Removes the same view object that instantiateItem added and returned.
        container.removeView(view);
    }

    private void onBindVideoView(String videoUrl, PhotoVideoView videoView) {
        if (PatchProxy.proxy(new Object[]{videoUrl, videoView}, this, redirect, false, 1469,
                new Class[]{String.class, PhotoVideoView.class}, void.class).isSupported) {
            return;
        }
        // 设置视频地址
        videoView.setVideoUrl(videoUrl);
        // Reattaches only when the last selected page is 0 or the viewer opened at index 0.
        // Example: opened at index 2, currentPosition is still -1 until a page is selected, so a
        // video bound then is not reattached here; the page listener reattaches it when page 0 is
        // selected.
        if (currentPosition == 0 || startIndex == 0) {
            videoView.reattach();
        }
    }

    /**
     * Called from PageChangeListener.onPageSelected with the newly selected page.
     */
    public final void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Must be set before pages are built, since it is read at page creation and when the video
     * view is first made.
     */
    public final void setSourceType(int param) {
        this.sourceType = param;
    }

    private PhotoVideoView obtainVideoView() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, redirect, false, 1470, new Class[0],
                PhotoVideoView.class);
        if (proxyResult.isSupported) {
            return (PhotoVideoView) proxyResult.result;
        }
        // Created once; later calls reuse it, so its mode and callback reflect sourceType and
        // context at first creation.
        if (videoView == null) {
            videoView = new PhotoVideoView(context, sourceType);
            videoView.setMode(sourceType);
            // The callback is the context only when it implements VideoPlayerController, otherwise
            // null.
            videoView.setCallback(context instanceof VideoPlayerController ? (VideoPlayerController) context : null);
        }
        return videoView;
    }

    /**
     * Null until a show-original page has been instantiated.
     */
    public final PhotoVideoView getVideoView() {
        return videoView;
    }
}
