/*
 * Header view for a pull-to-refresh PtrFrameLayout that shows a status text, an arrow image and a
 * progress indicator, and changes the text as the frame reports each stage. initView inflates the
 * header layout and hands the three views to onViewsCreated before hiding the progress view. The
 * frame then calls the PtrUIHandler methods during its refresh cycle. onUIPositionChange switches
 * between the prepare hint and the release hint as the pull crosses the refresh offset, and it
 * passes every reported position to the optional positionListener.
 */
package com.dangdang.core.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.widget.WidgetResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class DDDefaultPtrHeader extends FrameLayout implements PtrUIHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView arrowImage;
    /**
     * Receives the header's current offset on every position change; it is set through
     * setPositionListener or setOnPullListener, and null means no listener.
     */
    private OnPositionChangeListener positionListener;
    private View progressView;
    private TextView statusText;

    public DDDefaultPtrHeader(Context context) {
        super(context);
        initView(null);
    }

    public DDDefaultPtrHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public DDDefaultPtrHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // If a patch is registered with PatchProxy for a method, it runs instead and the rest of
        // that method is skipped; every method here begins this way.
        if (PatchProxy.proxy(new Object[]{attrs}, this, changeQuickRedirect, false, 24676, new Class[]{AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        View rootLayout = LayoutInflater.from(getContext()).inflate(WidgetResources.LayoutIds.ptr_header, this);
        this.statusText = (TextView) rootLayout.findViewById(WidgetResources.ViewIds.ptr_status_text);
        this.progressView = rootLayout.findViewById(WidgetResources.ViewIds.ptr_progress);
        this.arrowImage = (ImageView) rootLayout.findViewById(WidgetResources.ViewIds.ptr_arrow);
        // Subclasses see the views before hideProgress runs, so any visibility they set on the
        // progress view is overridden.
        onViewsCreated(this.statusText, this.arrowImage, this.progressView);
        hideProgress();
    }

    // Hook for subclasses to customize the inflated header views
    public void onViewsCreated(TextView statusTextView, ImageView arrowImageView, View progressIndicator) {
    }

    private void hideProgress() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24677, new Class[0], Void.TYPE).isSupported) {
            // The progress view keeps its space, so the text does not shift
            // when it appears.
            this.progressView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        if (!PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 24678, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            hideProgress();
            // Each reset restores resistance to 2.0 and turns horizontal-move detection back on in
            // the frame.
            frame.setResistance(2.0f);
            frame.disableWhenHorizontalMove(true);
        }
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        if (!PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 24679, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            this.progressView.setVisibility(View.INVISIBLE);
            this.statusText.setVisibility(View.VISIBLE);
            // The frame's mode selects one of two prepare strings.
            if (frame.isPullToRefresh()) {
                this.statusText.setText(getResources().getString(WidgetResources.StringIds.ptr_prepare_pull_to_refresh));
            } else {
                this.statusText.setText(getResources().getString(WidgetResources.StringIds.ptr_prepare));
            }
        }
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        if (!PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 24680, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            this.progressView.setVisibility(View.VISIBLE);
            this.statusText.setVisibility(View.VISIBLE);
            // setText with an int treats it as a string resource id, so this shows the same text a
            // getString lookup would.
            this.statusText.setText(WidgetResources.StringIds.ptr_refresh_begin);
        }
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        if (!PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 24681, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            this.progressView.setVisibility(View.INVISIBLE);
            this.statusText.setVisibility(View.VISIBLE);
            this.statusText.setText(getResources().getString(WidgetResources.StringIds.ptr_refresh_complete));
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator mPtrIndicator) {
        if (!PatchProxy.proxy(new Object[]{frame, Byte.valueOf(isUnderTouch ? (byte) 1 : 0), Byte.valueOf(status), mPtrIndicator}, this, changeQuickRedirect, false, 24682, new Class[]{PtrFrameLayout.class, Boolean.TYPE, Byte.TYPE, PtrIndicator.class}, Void.TYPE).isSupported) {
            int currentPosY = mPtrIndicator.getCurrentPosY();
            int lastPosY = mPtrIndicator.getLastPosY();
            int offsetToRefresh = frame.getOffsetToRefresh();
            // Update the hint when the refresh offset is crossed in either direction while dragging
            if (currentPosY < offsetToRefresh && lastPosY >= offsetToRefresh) {
                // Only a crossing during a touch in status 2 changes the text. The pull hint
                // is only shown in release-to-refresh mode.
                if (isUnderTouch && status == 2 && !frame.isPullToRefresh()) {
                    this.statusText.setVisibility(View.VISIBLE);
                    this.statusText.setText(getResources().getString(WidgetResources.StringIds.ptr_prepare));
                }
            } else if (currentPosY > offsetToRefresh && lastPosY <= offsetToRefresh && isUnderTouch && status == 2) {
                showReleaseHint(frame);
            }
            if (this.positionListener != null) {
                // This is called on every position update, including those that change no hint.
                this.positionListener.onPositionChanged(mPtrIndicator.getCurrentPosY());
            }
        }
    }

    public interface OnPositionChangeListener {
        /**
         * Receives the current Y position reported by the frame's PtrIndicator.
         */
        void onPositionChanged(int i);
    }

    /** The position listener under the names the home header passes. */
    public interface OnPullListener extends OnPositionChangeListener {
    }

    /**
     * Lets a listener implement only onHeaderScroll, because the default onPositionChanged passes
     * each offset on to it.
     */
    public interface OnHeaderScrollListener extends OnPullListener {
        void onHeaderScroll(int offset);

        @Override
        default void onPositionChanged(int i) {
            onHeaderScroll(i);
        }
    }

    /** Same as setPositionListener. */
    public final void setOnPullListener(OnPullListener listener) {
        setPositionListener(listener);
    }

    private void showReleaseHint(PtrFrameLayout frame) {
        // Does nothing in pull-to-refresh mode, so in that mode the text does not change as the
        // pull passes the offset.
        if (!PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 24683, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported && !frame.isPullToRefresh()) {
            this.statusText.setVisibility(View.VISIBLE);
            this.statusText.setText(WidgetResources.StringIds.ptr_release_hint);
        }
    }

    /**
     * Replaces any earlier listener; pass null to stop the updates.
     */
    public final void setPositionListener(OnPositionChangeListener listener) {
        this.positionListener = listener;
    }
}
