/*
 * Lets a GuessLikeHolder react to scrolling of the RecyclerView this listener is added to.
 * Scroll-state changes go only to the default handler. onScrolled reaches the holder after the
 * superclass call, once per delta, so a single fling can trigger many refreshes.
 */
package com.dangdang.buy2.index.bindview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Scroll listener that asks its owning GuessLikeHolder to refresh on every scroll callback.
 */
public class GuessLikeBind$1 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    final GuessLikeHolder holder;

    GuessLikeBind$1(GuessLikeHolder guessLikeBind) {
        this.holder = guessLikeBind;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, patchRedirect, false, 16143, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, patchRedirect, false, 16144, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        // Also runs for the zero-delta onScrolled calls RecyclerView makes after a layout pass.
        this.holder.refreshGuessLike();
    }
}
