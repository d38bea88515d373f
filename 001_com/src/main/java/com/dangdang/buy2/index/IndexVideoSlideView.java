/*
 * Side-swipe entry for a home video ad: the image layout sits off-screen to the left, and dragging
 * right from the left edge or tapping the small guide label scrolls it into view, then starts the
 * video player activity. dispatchTouchEvent starts Scroller animations, computeScroll steps them,
 * and when an opening animation ends it calls openVideo. onFinishInflate decides, per calendar
 * day, whether to show the GIF or the label guide from the times stored under the video_gif and
 * video_close keys. refreshLabelGuide swaps a showing GIF for the label and stores the current
 * time.
 */
package com.dangdang.buy2.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Scroller;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.VideoPlayActivity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.KvStore;
import com.dangdang.cache.ImageUrlManager;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Calendar;

public class IndexVideoSlideView extends FrameLayout {
    public static ChangeQuickRedirect patchRedirect;
    View imageLayout;
    ImageView imageView;
    View guideLayout;
    ImageView guideImage;
    ImageView gifImage;
    ImageButton guideCloseButton;
    /**
     * Drives the 100 ms settle animations started on finger up; computeScroll reads it on every
     * frame.
     */
    Scroller scroller;
    /**
     * Set when the running animation should end with the video opening; computeScroll clears it
     * and calls openVideo once the scroller has finished.
     */
    boolean openPending = false;
    /**
     * True when onFinishInflate chose to show the GIF; refreshGif does nothing unless it is set.
     */
    boolean gifShown = false;
    float lastX;
    float lastY;
    /**
     * X of the last ACTION_DOWN, used on finger up to tell a tap on the guide from a drag.
     */
    float downX;
    /**
     * Movement since the previous MOVE event; only the horizontal part is applied as scroll.
     */
    float deltaX = 0.0F;
    float deltaY = 0.0F;
    /**
     * True while this view owns the gesture, that is when it started near the left edge or on the
     * guide.
     */
    boolean dragging = false;
    /**
     * Set when a gesture starts on the guide and cleared once the drag passes the minimum border,
     * so only a short touch on the guide counts as a tap.
     */
    boolean guideTapped = false;

    public IndexVideoSlideView(@NonNull Context context) {
        super(context);
        initScroller();
    }

    public IndexVideoSlideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    public IndexVideoSlideView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyle) {
        super(context, attrs, defStyle);
        initScroller();
    }

    @Override
    public void onFinishInflate() {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15896, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onFinishInflate();
        this.imageLayout = findViewById(R.id.index_video_slideview_image_layout);
        this.imageView = (ImageView) findViewById(R.id.index_video_slideview_image);
        this.guideLayout = findViewById(R.id.index_video_slideview_guide);
        this.guideImage = (ImageView) findViewById(R.id.index_video_slideview_guide_image);
        this.guideCloseButton = (ImageButton) findViewById(R.id.index_video_slideview_guide_image_close);
        this.gifImage = (ImageView) findViewById(R.id.index_video_slideview_gif);

        // Midnight of the current day in the default time zone; each stored time below is
        // truncated the same way, so equality means the same calendar day.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long todayTime = c.getTimeInMillis();

        // The GIF branch runs only when the ad has a GIF URL; without one gifShown stays false and
        // the label guide below may load.
        if (!TextUtils.isEmpty(IndexCache.getInstance().videoAd.gifUrl)) {
            // For example, a stored time of yesterday at 21:30 truncates to yesterday's midnight,
            // which differs from todayTime, so the GIF is shown again today.
            long gifShowTime = KvStore.getCommonLong("video_gif");
            c.setTimeInMillis(gifShowTime);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            gifShowTime = c.getTimeInMillis();

            if (todayTime != gifShowTime) {
                //如果上次显示Gif图是今天，不再显示
                //如果上次显示Gif图不是今天，显示一次Gif图
                this.gifShown = true;
                this.guideImage.setVisibility(View.GONE);
                this.guideCloseButton.setVisibility(View.GONE);
                this.gifImage.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadThumbnail(getContext(), IndexCache.getInstance().videoAd.gifUrl, this.gifImage);
            } else {
                this.gifShown = false;
                this.gifImage.setVisibility(View.GONE);
            }
        }

        // Truncated like the GIF time, so a close at any hour hides the guide for the rest of that
        // day.
        long lastCloseTime = KvStore.getCommonLong("video_close");
        c.setTimeInMillis(lastCloseTime);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        lastCloseTime = c.getTimeInMillis();

        //如果用户关闭了角标
        if (todayTime == lastCloseTime) {
            //如果上次关闭角标是今天，就不显示
            this.guideImage.setVisibility(View.GONE);
            this.guideCloseButton.setVisibility(View.GONE);
        } else {
            //如果上次关闭角标不是今天，且没有显示Gif图，就加载角标
            this.guideImage.setVisibility(View.GONE);
            this.guideCloseButton.setVisibility(View.GONE);
            if (!gifShown) {
                // The guide is kept GONE while the label loads, and the listener is given this
                // view for when loading finishes.
                ImageUrlManager.getInstance().displayImageWithListener(getContext(), IndexCache.getInstance().videoAd.labelUrl, this.guideImage,
                        new SlideImageLoadListener(IndexVideoSlideView.this));
                AppLogger.logEvent(getContext(), 2002, 6403, "", "", 0, "floor=小视频入口");
            }
        }

        // Listeners are attached even when the guide or the GIF is hidden, so they are in place if
        // either is shown later.
        this.guideCloseButton.setOnClickListener(new SlideCloseClickListener(this));
        this.gifImage.setOnClickListener(new SlideEmptyClickListener(this));
    }

    /** 初始化Scroller,以便使用Scroll相关方法 */
    private void initScroller() {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15897, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Called from every constructor, so scroller exists before any touch event or
        // computeScroll call.
        this.scroller = new Scroller(getContext());
    }

    public final void refreshLabelGuide() {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15898, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Without a label URL there is nothing to swap the GIF for.
        if (IndexCache.getInstance().videoAd == null || IndexCache.getInstance().videoAd.labelUrl == null) {
            return;
        }

        // Acts only while the GIF is showing: the label starts loading, the GIF is hidden, and the
        // current time is stored so onFinishInflate skips the GIF for the rest of today.
        if (this.gifImage != null && this.gifImage.getVisibility() == View.VISIBLE) {
            this.guideImage.setVisibility(View.GONE);
            this.guideCloseButton.setVisibility(View.GONE);
            ImageUrlManager.getInstance().displayImageWithListener(getContext(), IndexCache.getInstance().videoAd.labelUrl, this.guideImage, new SlideImageShowListener(IndexVideoSlideView.this));

            this.gifImage.setVisibility(View.GONE);
            KvStore.putCommon("video_gif", System.currentTimeMillis());
        }
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if(PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, patchRedirect, false, 15899, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        super.onLayout(changed, left, top, right, bottom);
        if (this.imageLayout != null) {
            // The image layout spans from minus its width to 0, one full width left of this view's
            // origin, so it stays off-screen until scrollX turns negative during a drag.
            this.imageLayout.layout(-this.imageLayout.getMeasuredWidth(), 0, 0, this.imageLayout.getMeasuredHeight());
        }

        if (this.guideLayout != null) {
            // The guide sits at the left edge with its top at half the image height plus half its
            // own height; for an image 200px tall and a guide 40px tall that gives a top of 120
            // and a bottom of 160.
            this.guideLayout.layout(0, this.imageLayout.getMeasuredHeight() / 2 + this.guideLayout.getMeasuredHeight() / 2, this.guideLayout.getMeasuredWidth(), this.imageLayout.getMeasuredHeight() / 2 + this.guideLayout.getMeasuredHeight() * 3 / 2);
        }

        if (this.gifImage != null) {
            // Uses the same vertical placement as the guide, so the GIF and the guide occupy the
            // same spot.
            this.gifImage.layout(0, this.imageLayout.getMeasuredHeight() / 2 + this.gifImage.getMeasuredHeight() / 2, this.gifImage.getMeasuredWidth(), this.imageLayout.getMeasuredHeight() / 2 + this.gifImage.getMeasuredHeight() * 3 / 2);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, patchRedirect, false, 15900, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Handled in dispatchTouchEvent so the gesture is seen before any child can consume it.
        switch(ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.lastX = ev.getX();
                this.lastY = ev.getY();
                this.downX = this.lastX;
                // A down at or left of the normal border width starts a drag; further right the
                // touch goes to the children unless it lands on the guide.
                if (this.lastX > (float)getContext().getResources().getDimensionPixelSize(R.dimen.dimen_border_normal)) {
                    this.dragging = false;
                } else {
                    this.dragging = true;
                }

                if (isTouchOnGuide((int)this.lastX, (int)this.lastY)) {
                    this.dragging = true;
                    this.guideTapped = true;
                }

                // The big image is loaded as the drag starts so it is ready as the layout slides
                // in; returning true keeps the rest of the gesture coming to this view.
                if (this.dragging) {
                    if (IndexCache.getInstance().videoAd != null) {
                        ImageUrlManager.getInstance().displayImage(getContext(), IndexCache.getInstance().videoAd.bigImageUrl, this.imageView);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.dragging = false;
                // A release that moved right by less than the minimum border, after a down on the
                // guide and still over it, counts as a tap and opens the video with the full
                // slide.
                if (ev.getX() - this.downX < (float)getContext().getResources().getDimensionPixelSize(R.dimen.dimen_border_minimum) && this.guideTapped && isTouchOnGuide((int)ev.getX(), (int)ev.getY())) {
                    // Scrolling to minus the image width brings the image layout, placed from that
                    // width to 0, fully into view.
                    this.scroller.startScroll(this.getScrollX(), this.getScrollY(), -this.imageLayout.getMeasuredWidth() - this.getScrollX(), 0, 100);
                    this.openPending = true;
                    this.invalidate();
                    this.guideTapped = false;
                    AppLogger.logEvent(getContext(), 2002, 6915, "", "", 0, "");
                    return true;
                }

                // Past a quarter of the view width the slide completes and opens the video; short
                // of that it springs back to 0. On a 1080px view a release at scrollX -300 opens
                // (300 ≥ 270), while one at -200 springs back.
                if (Math.abs(this.getScrollX()) >= this.getMeasuredWidth() / 4) {
                    this.scroller.startScroll(this.getScrollX(), this.getScrollY(), -this.imageLayout.getMeasuredWidth() - this.getScrollX(), 0, 100);
                    this.openPending = true;
                } else {
                    this.scroller.startScroll(this.getScrollX(), this.getScrollY(), -this.getScrollX(), 0, 100);
                    this.openPending = false;
                    AppLogger.logEvent(getContext(), 1895, 6000, "", "", 0, "");
                }

                this.invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.dragging) {
                    float x = ev.getX();
                    float y = ev.getY();
                    this.deltaX = x - this.lastX;
                    this.deltaY = y - this.lastY;
                    this.lastX = x;
                    this.lastY = y;
                    // Once the layout has been pulled further than the minimum border, the gesture
                    // counts as a drag rather than a tap on the guide.
                    if ((float)(-this.getScrollX()) > (float)getContext().getResources().getDimensionPixelSize(R.dimen.dimen_border_minimum)) {
                        this.guideTapped = false;
                    }
                    // A positive scrollX is pinned back to 0. The finger's movement is negated
                    // because scrolling by a negative x moves the content right.
                    if (this.getScrollX() > 0) {
                        this.scrollTo(0, 0);
                    } else {
                        this.scrollBy(-((int)this.deltaX), 0);
                    }
                    return true;
                }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isTouchOnGuide(int x, int y) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(x), new Integer(y)}, this, patchRedirect, false, 15901, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Coordinates are in this view's space, while the guide image's top is relative to
        // guideLayout, so guideLayout's top is added to get its vertical bounds; horizontally any
        // x above 0 up to the guide image's right edge counts.
        return guideImage != null && x > 0 && x <= this.guideImage.getRight() && y >= this.guideImage.getTop() + this.guideLayout.getTop() && y <= this.guideImage.getTop() + this.guideLayout.getTop() + this.guideImage.getMeasuredHeight();
    }



    @Override
    public void computeScroll() {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15902, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // While the scroller runs, each frame applies its current offset and requests another
        // frame. The first call after it ends opens the video if a slide was pending, and
        // openPending is cleared first so this happens only once.
        if (this.scroller.computeScrollOffset()) {
            this.scrollTo(this.scroller.getCurrX(), this.scroller.getCurrY());
            this.postInvalidate();
        } else if (this.openPending) {
            this.openPending = false;
            this.openVideo();
        }
    }

    private void openVideo() {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15905, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Swaps a showing GIF for the label before leaving, so the GIF is not shown again today.
        refreshLabelGuide();
        Intent intent = new Intent(getContext(), VideoPlayActivity.class);
        intent.putExtra("videoUrl", IndexCache.getInstance().videoAd.videoUrl);
        intent.putExtra("linkUrl", IndexCache.getInstance().videoAd.linkUrl);
        intent.putExtra("imageUrl", IndexCache.getInstance().videoAd.bigImageUrl);
        // NEW_TASK lets the activity start even when getContext is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);

        // Turns off the transition animation so the player appears right after the slide.
        if (getContext() instanceof Activity) {
            ((Activity)getContext()).overridePendingTransition(0, 0);
        }
    }

    public final void refreshGif() {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15903, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Only a view that chose the GIF at inflation reloads it; the label guide and its close
        // button are hidden while it shows.
        if (this.gifShown) {
            this.gifImage.setVisibility(View.GONE);
            this.guideImage.setVisibility(View.GONE);
            this.guideCloseButton.setVisibility(View.GONE);
            this.gifImage.setVisibility(View.VISIBLE);
            if (IndexCache.getInstance().videoAd != null) {
                ImageLoader.getInstance().loadThumbnail(getContext(), IndexCache.getInstance().videoAd.gifUrl, this.gifImage);
            }
        }
    }

    public final void resetImage() {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15904, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Clears the big image loaded at drag start and scrolls back to 0, which puts the image
        // layout off-screen again.
        if (this.imageView != null) {
            this.imageView.setImageBitmap(null);
        }
        this.scrollTo(0, 0);
    }
}
