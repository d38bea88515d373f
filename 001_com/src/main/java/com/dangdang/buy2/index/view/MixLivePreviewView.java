/*
 * A card that shows an upcoming live session's title, speaker and time. It can be dragged, and a
 * tap opens the session's link. bind stores the item and fills three text views from the layout
 * inflated in init. onTouchEvent takes the whole gesture and moves the card with the finger. On
 * release, a movement within the touch slop counts as a tap and opens the link. A larger movement
 * counts as a drag: the card snaps to the left or right edge and is kept within the parent's
 * height.
 */
package com.dangdang.buy2.index.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.LiveItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 预告视图
 */
public class MixLivePreviewView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleView;
    private TextView nameView;
    private TextView timeView;

    public MixLivePreviewView(@NonNull Context context) {
        super(context);
        init();
    }

    public MixLivePreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MixLivePreviewView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * This is the tap-versus-drag threshold in pixels, read in init. The field has no initializer,
     * so the value that init sets during construction is not overwritten.
     */
    private int touchSlop;

    /**
     * init view
     */
    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16640, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflating with this view as the root adds the layout's views as children, which lets the
        // findViewById calls below find them.
        inflate(getContext(), R.layout.mix_live_preview_layout, this);

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        titleView = findViewById(R.id.title_tv);
        nameView = findViewById(R.id.speaker_tv);
        timeView = findViewById(R.id.time_tv);
    }

    private LiveItem item;

    /**
     * 绑定
     *
     * @param item 直播数据
     */
    public final void bind(LiveItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 16641, new Class[]{LiveItem.class}, Void.TYPE).isSupported) {
            return;
        }
        this.item = item;

        // item must not be null. The title view shows extra, and name goes to the speaker view.
        titleView.setText(item.extra);
        nameView.setText(item.name);
        timeView.setText(item.time);
    }

    /**
     * downX and downY are in the card's own coordinates, used for dragging. rawDownX and rawDownY
     * are in screen coordinates, used to detect a tap.
     */
    private int downX;
    private int downY;
    private float rawDownY;
    private float rawDownX;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 16642, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                rawDownX = event.getRawX();
                rawDownY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // getX is measured from the card, and the card moves with each offset, so after a
                // step the finger sits near downX again. Shifting by x - downX keeps the same spot
                // of the card under the finger. For example, with a press at x=50, a move to x=62
                // shifts the card 12 px right, after which the finger is at local x 50 again.
                int offsetX = x - downX;
                int offsetY = y - downY;
                offsetLeftAndRight(offsetX);
                offsetTopAndBottom(offsetY);
                break;
            case MotionEvent.ACTION_UP:
                float raw_x = event.getRawX();
                float raw_y = event.getRawY();
                // Screen coordinates are used here because they don't change when the card moves.
                // For example, with a touchSlop of 24, a press at (500, 900) and a release at
                // (510, 915) counts as a tap. A release at (560, 900) is 60 px away, so it counts
                // as a drag and the card snaps.
                if (Math.abs(raw_x - rawDownX) < touchSlop && Math.abs(raw_y - rawDownY) < touchSlop) {
                    onOpen();
                } else {
                    autoChangePosition();
                }
                break;
            default:
                break;
        }
        // The method returns true for every action, including DOWN, so the MOVE and UP events of
        // the gesture keep coming to this card.
        return true;
    }

    /**
     * 打开
     */
    private void onOpen() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16644, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Before the first bind, item is null and a tap does nothing.
        if (item != null) {
            UrlDispatcher.getInstance().resolveAction(getContext(), item.linkUrl).setFromTrack(item.getTrackKey()).setTrackInfo(item.getTrackKey()).start();
        }
    }

    /**
     * 拖动后，自动走到左右
     */
    private void autoChangePosition() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16643, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The card needs a View parent to read its height. Without one, it keeps the position it
        // was dragged to.
        ViewParent parent = getParent();
        if (parent instanceof View) {
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            int height = ((View) parent).getHeight();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            // The gravity becomes RIGHT alone, so FrameLayout places the card from the top using
            // topMargin, and any bottom margin set earlier no longer moves it. The horizontal
            // position comes from rightMargin.
            params.gravity = Gravity.RIGHT;
            int center = getLeft() + getWidth() / 2;
            // For example, with a screen width of 1080, a card width of 348 and a left of 200, the
            // center is 374, which is less than 540. rightMargin then becomes 732, which puts the
            // card at the left edge of a parent as wide as the screen. If the center were 540 or
            // more, a margin of 0 would put it at the right edge.
            if (center < screenWidth / 2) {
                params.rightMargin = screenWidth - getWidth();
            } else {
                params.rightMargin = 0;
            }
            // For example, with a parent height of 1800 and a card height of 468, maxTop is 1332.
            // A top of 1500 becomes 1332, a top of -40 becomes 0, and a top in range is kept.
            int maxTop = height - getHeight();
            if (getTop() > maxTop) {
                params.topMargin = maxTop;
            } else if (getTop() < 0) {
                params.topMargin = 0;
            } else {
                params.topMargin = getTop();
            }
            // Setting the params requests a layout, which replaces the temporary drag offsets with
            // these margins.
            setLayoutParams(params);
        }
    }
}
