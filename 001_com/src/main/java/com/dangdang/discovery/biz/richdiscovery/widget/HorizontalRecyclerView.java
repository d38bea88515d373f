/*
 * A RecyclerView subclass that registers a scroll listener when constructed and has a helper that
 * climbs its parent chain to the nearest NoScrollViewPager and sets that pager's scroll-disabled
 * flag. Each constructor calls initView, which adds a listener whose two callbacks only pass
 * through to the default RecyclerView behaviour. Every method first asks PatchProxy whether a
 * patch set on changeQuickRedirect handles the call, and returns early if so.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.widget.NoScrollViewPager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HorizontalRecyclerView extends RecyclerView {
    /**
     * Hook passed to every PatchProxy.proxy call in this class, so a patch set here can take over
     * those methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private float x1;
    private float y1;
    /**
     * Cursor for the parent walk in setParentScrollDisabled; it is only reset from null, so each
     * walk continues from where the previous one stopped.
     */
    private ViewParent mViewParent;

    public HorizontalRecyclerView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33246, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both overrides only call super, so scrolling behaves exactly like a plain RecyclerView
        // unless a patch intercepts these callbacks.
        this.addOnScrollListener(new OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 33248, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 33249, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Every constructor ends in initView, so the listener is added however the view is
        // created, whether from code or from layout inflation.
        this.initView();
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
    }

    // Walks up the view hierarchy to the enclosing NoScrollViewPager and passes the flag on to it.
    private void setParentScrollDisabled(boolean isDisabled) {
        // The PatchProxy check sits inside the loop, so it runs again on every step up the
        // hierarchy.
        do {
            if (PatchProxy.proxy(new Object[]{isDisabled ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 33247, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The first step starts from the direct parent and later steps climb one level at a
            // time until a NoScrollViewPager is reached.
            if (this.mViewParent == null) {
                this.mViewParent = this.getParent();
            } else {
                this.mViewParent = this.mViewParent.getParent();
            }
        } while (!(this.mViewParent instanceof NoScrollViewPager));

        ((NoScrollViewPager) this.mViewParent).setScrollDisabled(isDisabled);
    }
}
