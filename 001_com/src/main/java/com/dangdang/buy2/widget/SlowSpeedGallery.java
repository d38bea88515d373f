/*
 * Shows a looping strip of banner images from a scroll entry, moving at most one image per fling
 * and posting a delayed auto-scroll message. bindEntry hands the entry's image list to the inner
 * adapter. The adapter reports a huge count and maps each position back onto the list by modulo,
 * so the strip never ends. scheduleAutoScroll queues message 1 on the auto-scroll handler. Touches
 * and window-focus changes clear that message and toggle autoScrollEnabled to stop and restart the
 * countdown. Most methods first offer their call to PatchProxy and run their own body only when no
 * patch takes it.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.listener.TextCallback;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.Entry;
import com.dangdang.utils.BrowseHistoryManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class SlowSpeedGallery extends Gallery {
    public static ChangeQuickRedirect patchRedirect;
    Context context;
    ArrayList<EntryView.EntryViewImage> imageList = new ArrayList<>();
    WidgetPilotLamp pilotLamp;
    int lastIndex = 0;
    int selectedIndex = 0;
    boolean indicatorEnabled = false;
    /**
     * Shared on/off flag for the countdown: pauseAutoScroll clears it, resumeAutoScroll sets it,
     * and scheduleAutoScroll, onTouchEvent and onWindowFocusChanged read it.
     */
    private boolean autoScrollEnabled = true;
    private String caption = "";
    TextCallback listener = null;
    Handler pendingHandler = new GalleryMessageHandler(this);
    /**
     * 自动滚动
     */
    Handler autoScrollHandler = new GalleryAutoScrollHandler(this);
    private ImageAdapter adapter;
    /**
     * Marks that a press has paused the countdown; onTouchEvent checks it before resuming on lift
     * or cancel.
     */
    private boolean touchActive = false;

    public SlowSpeedGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public SlowSpeedGallery(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlowSpeedGallery(Context context) {
        this(context, null);
    }

    private void init(Context context) {
        this.context = context;
        // The indicator is created here only when indicatorEnabled is already true. The adapter is
        // installed before any entry is bound, so it starts with an empty list and a count of
        // zero.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21969, new Class[0], Void.TYPE).isSupported) {
            if (this.indicatorEnabled) {
                this.pilotLamp = new WidgetPilotLamp(this.context);
            }
            this.adapter = new ImageAdapter();
            setAdapter(this.adapter);
            setUnselectedAlpha(255.0f);
            // Zero spacing places neighbouring images edge to edge.
            setSpacing(0);
        }
    }

    /**
     * 处理滑动
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // When a patch handles the call, its result is returned and the body below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{e1, e2, velocityX, velocityY}, this, patchRedirect, false, 21968, new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int keyCode;
        // Turns the fling into a single arrow-key step rather than a glide by velocity. A leftward
        // swipe, e.g. from x=300 to x=100, gives DPAD_RIGHT and shows the next image; any other
        // direction, including equal x, gives DPAD_LEFT.
        if (e1.getX() > e2.getX()) {
            keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
        } else {
            keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
        }
        return onKeyDown(keyCode, new KeyEvent(e2.getAction(), keyCode));
    }

    public final void disableIndicator() {
        this.indicatorEnabled = false;
    }

    /**
     * Supplying an indicator also turns indicatorEnabled on, so the next bindEntry resizes it;
     * disableIndicator only clears the flag and keeps this reference.
     */
    public final void setPilotLamp(WidgetPilotLamp pilotLamp) {
        if (!PatchProxy.proxy(new Object[]{pilotLamp}, this, patchRedirect, false, 21970, new Class[]{WidgetPilotLamp.class}, Void.TYPE).isSupported) {
            this.indicatorEnabled = true;
            this.pilotLamp = pilotLamp;
        }
    }

    public final void bindEntry(Entry entry) {
        if (!PatchProxy.proxy(new Object[]{entry}, this, patchRedirect, false, 21971, new Class[]{Entry.class}, Void.TYPE).isSupported) {
            // Entries of any other type are ignored and leave the current images and listeners in
            // place.
            if (entry instanceof EntryView.EntryViewImageScroll) {
                // The list is stored even when empty, but the adapter, indicator and listeners
                // change only for a non-empty list; an empty one makes scheduleAutoScroll return
                // early.
                this.imageList = ((EntryView.EntryViewImageScroll) entry).getImageList();
                if (!this.imageList.isEmpty()) {
                    this.adapter.setImages(this.imageList);
                    int size = this.imageList.size();
                    if (this.indicatorEnabled) {
                        // The indicator is emptied and sized to the real image count, not the
                        // adapter's Integer.MAX_VALUE count.
                        this.pilotLamp.removeAllViews();
                        this.pilotLamp.setCount(size);
                        this.pilotLamp.setBackgrounds(R.drawable.index_gallery_select_, R.drawable.index_gallery_unselect_);
                    }
                    // The selection listener gets the real list size, since adapter positions run
                    // far beyond it.
                    setOnItemSelectedListener(new GalleryItemSelectedListener(this, size));
                    setOnItemClickListener(new GalleryItemClickListener(this));
                    scheduleAutoScroll();
                }
            }
        }
    }

    public final void scheduleAutoScroll() {
        // Does nothing while paused by a touch or lost focus, or when no images are bound.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21972, new Class[0], Void.TYPE).isSupported || !this.autoScrollEnabled || this.imageList.isEmpty()) {
            return;
        }
        Message obj = this.autoScrollHandler.obtainMessage();
        // Removing a pending message first keeps at most one countdown queued, so each call
        // restarts the full 5000 ms delay; calls at 0 s and 3 s yield one message due at 8 s.
        if (this.autoScrollHandler.hasMessages(1)) {
            this.autoScrollHandler.removeMessages(1);
        }
        obj.what = 1;
        this.autoScrollHandler.sendMessageDelayed(obj, 5000L);
    }

    private void pauseAutoScroll() {
        // Clears the flag as well as the pending message, which blocks scheduleAutoScroll until
        // resumeAutoScroll runs; the null check covers the handler dropped on detach.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21973, new Class[0], Void.TYPE).isSupported && this.autoScrollHandler != null) {
            if (this.autoScrollHandler.hasMessages(1)) {
                this.autoScrollHandler.removeMessages(1);
            }
            this.autoScrollEnabled = false;
        }
    }

    private void resumeAutoScroll() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21974, new Class[0], Void.TYPE).isSupported && this.autoScrollHandler != null) {
            if (this.autoScrollHandler.hasMessages(1)) {
                this.autoScrollHandler.removeMessages(1);
            }
            // The flag must be set before scheduleAutoScroll, which returns early while it is
            // false.
            this.autoScrollEnabled = true;
            scheduleAutoScroll();
        }
    }

    public final void setCaption(String str) {
        this.caption = str;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, patchRedirect, false, 21976, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. A press stops the
        // countdown so the gallery cannot move under the finger, and lifting or a cancel restarts
        // the full 5 seconds.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && this.autoScrollEnabled) {
            this.touchActive = true;
            pauseAutoScroll();
        } else if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && this.touchActive) {
            resumeAutoScroll();
        }
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public void onDetachedFromWindow() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21978, new Class[0], Void.TYPE).isSupported) {
            // The pending auto-scroll message is removed before the handler reference is dropped,
            // so no delayed message 1 stays queued for the detached view.
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21977, new Class[0], Void.TYPE).isSupported) {
                pauseAutoScroll();
                this.autoScrollHandler = null;
            }
            super.onDetachedFromWindow();
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21979, new Class[0], Void.TYPE).isSupported) {
            super.onAttachedToWindow();
        }
    }

    @Override
    public void finalize() throws Throwable {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21980, new Class[0], Void.TYPE).isSupported) {
            super.finalize();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        // The boolean is passed to PatchProxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{z ? (byte) 1 : 0}, this, patchRedirect, false, 21981, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onWindowFocusChanged(z);
        // Regaining focus restarts a paused countdown and losing focus stops a running one. Each
        // branch runs only when the flag calls for the change, so a repeated focus event does not
        // restart the timer.
        if (z) {
            if (!this.autoScrollEnabled) {
                resumeAutoScroll();
            }
        } else if (this.autoScrollEnabled) {
            pauseAutoScroll();
        }
    }

    /**
     * Serves an effectively endless sequence over the bound images: each position is reduced
     * modulo the list size, so position 7 over 3 images shows image 1.
     */
    private final class ImageAdapter extends BaseAdapter {
        public static ChangeQuickRedirect patchRedirect;
        public ArrayList<EntryView.EntryViewImage> images;

        private ImageAdapter() {
            this.images = new ArrayList<>();
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, patchRedirect, false, 21987, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            // Relies on getCount returning 0 for an empty list, so the gallery asks for no view
            // that would need a modulo by zero.
            int size = position % this.images.size();
            EntryView.EntryViewImage entryViewImage = this.images.get(size);
            // New views are full-size ImageViews stretched with FIT_XY; recycled views are reused
            // and only get a new image.
            if (convertView == null) {
                convertView = new ImageView(SlowSpeedGallery.this.context);
                convertView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ((ImageView) convertView).setScaleType(ImageView.ScaleType.FIT_XY);
            }
            ImageView imageView = (ImageView) convertView;
            String str = entryViewImage.imageUrl;
            // The whole image step can be replaced by a patch. When setMagicIcon returns true,
            // ImageLoader is skipped; any exception from the loader is caught, so getView still
            // returns the view.
            if (!PatchProxy.proxy(new Object[]{str, imageView}, SlowSpeedGallery.this, SlowSpeedGallery.patchRedirect, false, 21975, new Class[]{String.class, ImageView.class}, Void.TYPE).isSupported) {
                boolean magicIcon = BrowseHistoryManager.setMagicIcon(str, imageView);
                if (!magicIcon) {
                    try {
                        ImageLoader.getInstance().load(SlowSpeedGallery.this.context, str, imageView);
                    } catch (Exception e) {
                    }
                }
            }
            return convertView;
        }

        @Override
        public final int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21988, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Integer.MAX_VALUE makes the strip appear endless; an empty list reports 0, so
            // nothing is drawn.
            return this.images.isEmpty() ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public final Object getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 21989, new Class[]{Integer.TYPE}, Object.class);
            if (result.isSupported) {
                return result.result;
            } else if (this.images.size() == 0) {
                return null;
            } else {
                ArrayList<EntryView.EntryViewImage> arrayList = this.images;
                return arrayList.get(position % arrayList.size());
            }
        }

        @Override
        public final long getItemId(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 21990, new Class[]{Integer.TYPE}, Long.TYPE);
            if (result.isSupported) {
                return (Long) result.result;
            }
            // Ids repeat every size positions; over 3 images, positions 1 and 4 both have id 1.
            return this.images.size() == 0 ? 0 : (long) (position % this.images.size());
        }

        public final void setImages(ArrayList<EntryView.EntryViewImage> arrayList) {
            if (!PatchProxy.proxy(new Object[]{arrayList}, this, patchRedirect, false, 21986, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
                // Keeps the caller's list itself, so imageList and the adapter share one list.
                // notifyDataSetChanged makes the gallery query the count and views again.
                this.images = arrayList;
                notifyDataSetChanged();
            }
        }
    }
}
