/*
 * Pull-to-refresh header that shows a status text and a progress indicator and updates them as the
 * frame reports each refresh stage. initView inflates the same header layout as DDDefaultPtrHeader
 * but keeps only the text and progress views. Besides changing the text, onUIPositionChange
 * adjusts the frame itself. It enables horizontal-move detection only while the header is fully
 * hidden and raises the pull resistance as the header moves down, and onUIReset puts the
 * resistance back to 2.0.
 */
package com.dangdang.core.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dangdang.buy2.widget.WidgetResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class MainPtrHeader extends FrameLayout implements PtrUIHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View progressView;
    private TextView statusText;

    public MainPtrHeader(Context context) {
        super(context);
        initView(null);
    }

    public MainPtrHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public MainPtrHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{attrs}, this, changeQuickRedirect, false, 24688, new Class[]{AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        View rootLayout = LayoutInflater.from(getContext()).inflate(WidgetResources.LayoutIds.ptr_header, this);
        this.statusText = (TextView) rootLayout.findViewById(WidgetResources.ViewIds.ptr_status_text);
        this.progressView = rootLayout.findViewById(WidgetResources.ViewIds.ptr_progress);
        hideProgress();
    }

    private void hideProgress() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24689, new Class[0], Void.TYPE).isSupported) {
            this.progressView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        if (!PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 24690, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            hideProgress();
            // Each reset restores resistance to 2.0, undoing the increases made during the pull,
            // and turns detection back on.
            frame.setResistance(2.0f);
            frame.disableWhenHorizontalMove(true);
        }
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        if (!PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 24691, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            this.progressView.setVisibility(View.INVISIBLE);
            this.statusText.setVisibility(View.VISIBLE);
            // This always shows the ptr_prepare text, whatever the frame's isPullToRefresh
            // reports.
            this.statusText.setText(getResources().getString(WidgetResources.StringIds.ptr_prepare));
        }
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        if (!PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 24692, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            this.progressView.setVisibility(View.VISIBLE);
            this.statusText.setVisibility(View.VISIBLE);
            // setText treats the int as a string resource id.
            this.statusText.setText(WidgetResources.StringIds.ptr_refresh_begin);
        }
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        if (!PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 24693, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            this.progressView.setVisibility(View.INVISIBLE);
            this.statusText.setVisibility(View.VISIBLE);
            this.statusText.setText(getResources().getString(WidgetResources.StringIds.ptr_refresh_complete));
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator mPtrIndicator) {
        if (!PatchProxy.proxy(new Object[]{frame, Byte.valueOf(isUnderTouch ? (byte) 1 : 0), Byte.valueOf(status), mPtrIndicator}, this, changeQuickRedirect, false, 24694, new Class[]{PtrFrameLayout.class, Boolean.TYPE, Byte.TYPE, PtrIndicator.class}, Void.TYPE).isSupported) {
            int currentPosY = mPtrIndicator.getCurrentPosY();
            int lastPosY = mPtrIndicator.getLastPosY();
            // Horizontal-move handling only applies while the header is fully hidden
            frame.disableWhenHorizontalMove(currentPosY == 0);
            // Only updates that bring the header further down change resistance or text; moving up
            // or staying still leaves both unchanged.
            if (currentPosY > lastPosY) {
                // Resistance grows by 0.1 on each downward update, so ten such updates after a
                // reset raise it from 2.0 to 3.0.
                frame.setResistance(frame.getResistance() + 0.1f);
                // lastPosY is compared rather than currentPosY, so the release hint appears on the
                // first downward update after the header is already at or past the refresh offset.
                if (lastPosY >= frame.getOffsetToRefresh()) {
                    this.statusText.setVisibility(View.VISIBLE);
                    this.statusText.setText(WidgetResources.StringIds.ptr_release_hint);
                    return;
                }
                return;
            }
            frame.getHeaderHeight();
        }
    }
}
