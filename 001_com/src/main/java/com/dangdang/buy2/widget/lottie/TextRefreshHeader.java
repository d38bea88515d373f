/*
 * Pull-to-refresh header that shows text hints and an icon in response to PtrFrameLayout
 * callbacks. The icon is hidden at construction and on resetUi and shown only while refreshing;
 * prepareRefresh, beginRefresh and completeRefresh each set the text from string resources through
 * context. updatePosition compares the current and last Y positions with the refresh offset to
 * change the hint when a pull crosses it, and detach does nothing.
 */
package com.dangdang.buy2.widget.lottie;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.buy2.widget.WidgetResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public final class TextRefreshHeader implements PtrUiListener {

    public static ChangeQuickRedirect patchRedirect;
    private PositionListener positionListener;
    private Context context;
    private TextView textView;
    private View iconView;

    public TextRefreshHeader(Context context, ViewGroup parent) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(WidgetResources.Layout.textRefreshHeader, parent);
        textView = (TextView) view.findViewById(WidgetResources.Id.refreshText);
        iconView = view.findViewById(WidgetResources.Id.refreshIcon);
        hideIcon();
    }

    @Override
    public void resetUi(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 22563, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // resetUi hides only the icon, so the completion text stays until prepareRefresh replaces
        // it.
        hideIcon();
    }

    @Override
    public void prepareRefresh(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 22564, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        iconView.setVisibility(View.INVISIBLE);
        textView.setVisibility(View.VISIBLE);
        if (frame.isPullToRefresh()) {
            textView.setText(context.getResources().getString(WidgetResources.Strings.pullToRefresh));
        } else {
            textView.setText(context.getResources().getString(WidgetResources.Strings.releaseToRefresh));
        }
    }

    @Override
    public void beginRefresh(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 22565, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // The icon is visible only from beginRefresh until completeRefresh or resetUi.
        iconView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
        textView.setText(context.getResources().getString(WidgetResources.Strings.refreshing));
    }

    @Override
    public void completeRefresh(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 22566, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        iconView.setVisibility(View.INVISIBLE);
        textView.setVisibility(View.VISIBLE);
        textView.setText(context.getResources().getString(WidgetResources.Strings.refreshComplete));
    }

    @Override
    public void updatePosition(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        if (PatchProxy.proxy(new Object[]{frame, new Byte(isUnderTouch ? (byte) 1 : (byte) 0), new Byte(status), ptrIndicator}, this,
                patchRedirect, false, 22567, new Class[]{PtrFrameLayout.class, Boolean.TYPE, Byte.TYPE, PtrIndicator.class}, Void.TYPE).isSupported) {
            return;
        }
        int mcurrentPos = ptrIndicator.getCurrentPosY();
        int mLastPos = ptrIndicator.getLastPosY();
        int mOffsetToRefresh = frame.getOffsetToRefresh();
        // crossing the refresh offset while pulling updates the hint
        if (mcurrentPos < mOffsetToRefresh && mLastPos >= mOffsetToRefresh) {
            // Moving back below the offset, e.g. last 210 and current 190 with offset 200, takes
            // this branch; under touch, with status 2 and outside pull-to-refresh mode, the hint
            // goes back to releaseToRefresh.
            if (isUnderTouch && status == 2 && !frame.isPullToRefresh()) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(context.getResources().getString(WidgetResources.Strings.releaseToRefresh));
            }
        } else if (mcurrentPos > mOffsetToRefresh && mLastPos <= mOffsetToRefresh && isUnderTouch && status == 2) {
            showRefreshHint(frame);
        }
        if (positionListener != null) {
            ptrIndicator.getCurrentPosY();
        }
    }

    @Override
    public void detach() {

    }

    /**
     * INVISIBLE, unlike GONE, keeps the icon's layout space.
     */
    private void hideIcon() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22568, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        iconView.setVisibility(View.INVISIBLE);
    }

    /**
     * Passes the releaseHint resource id straight to setText, which resolves it, unlike the other
     * methods that fetch the string first; in pull-to-refresh mode the text is left alone.
     */
    private void showRefreshHint(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 22569, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!frame.isPullToRefresh()) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(WidgetResources.Strings.releaseHint);
        }
    }
}
