/*
 * Spaces out the rows of the task dialog's list, converting the offsets from dp to pixels with the
 * dialog fragment's context.
 */
package com.dangdang.buy2.silver.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TaskItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect patchRedirect;

    final SilverTaskDialogFragment fragment;

    TaskItemDecoration(SilverTaskDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 20105, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each row gets 6 dp above and 2 dp below, so two adjacent rows sit 8 dp apart; the
        // conversion to pixels runs on every layout pass.
        outRect.top = DensityUtils.dpToPx(this.fragment.getContext(), 6);
        outRect.bottom = DensityUtils.dpToPx(this.fragment.getContext(), 2);
    }
}
