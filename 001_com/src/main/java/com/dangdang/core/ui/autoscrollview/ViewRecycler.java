/*
 * Holds detached page views for reuse, in SparseArrays keyed by position with one array per view
 * type. setViewTypeCount must be called first, because it creates the arrays that getScrapView,
 * addScrapView and reclaimViews use; calling it again discards every stored view. addScrapView
 * stores a view and getScrapView takes one back out, preferring the same position. reclaimViews
 * moves the active views into scrap and trims each array, and clear empties all of it.
 */
package com.dangdang.core.ui.autoscrollview;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * view 复用工具类
 */
public final class ViewRecycler {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 复用单一 View
     */
    private SparseArray<View> scrapViewsForSingleType;
    /**
     * 复用 View 数组
     */
    private SparseArray<View>[] scrapViews;
    /**
     * 视图的 type
     */
    private int viewTypeCount;

    /**
     * 当前显示的 View
     */
    private View[] activeViews = new View[0];
    private int[] activeViewPositions = new int[0];

    /**
     * 设置 type 的数量
     */
    public final void setViewTypeCount(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 28726, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Zero or negative counts are rejected, since at least one array is needed for
        // scrapViewsForSingleType.
        if (i <= 0) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        SparseArray sparseArray[] = new SparseArray[i];
        for (int j = 0; j < i; j++) {
            sparseArray[j] = new SparseArray<>();
        }
        this.viewTypeCount = i;
        // The single-type array is the same object as scrapViews[0], so both paths share its
        // contents.
        this.scrapViewsForSingleType = sparseArray[0];
        this.scrapViews = sparseArray;
    }

    /**
     * 获得复用的 View
     * @param position 数据的位置
     * @param viewType View Type
     */
    public final View getScrapView(int position, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 28727, new Class[]{Integer.TYPE, Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // With one type, viewType is ignored; with several, an out-of-range type yields null
        // rather than an exception.
        if (this.viewTypeCount == 1) {
            return pollScrapView(this.scrapViewsForSingleType, position);
        }
        if (viewType < 0 || viewType >= this.scrapViews.length) {
            return null;
        }
        return pollScrapView(this.scrapViews[viewType], position);
    }

    @SuppressLint({"NewApi"})
    /**
     * 添加为复用的 View
     */
    public final void addScrapView(View view, int position, int viewType) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 28728, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Scrap views are keyed by position, so a second view stored at the same position replaces
        // the first. With several types, viewType is not range-checked.
        if (this.viewTypeCount == 1) {
            this.scrapViewsForSingleType.put(position, view);
        } else {
            this.scrapViews[viewType].put(position, view);
        }
        // The accessibility delegate is cleared so a reused view does not keep one set for its
        // previous page; setAccessibilityDelegate needs API 14, hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            view.setAccessibilityDelegate(null);
        }
    }

    @SuppressLint({"NewApi"})
    /**
     * 恢复已经不显示的 View
     */
    public final void reclaimViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28729, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View[] viewArr = this.activeViews;
        int[] iArr = this.activeViewPositions;
        int i = this.viewTypeCount;
        boolean multipleTypes = i > 1;
        SparseArray<View> sparseArray = this.scrapViewsForSingleType;
        // Walks the active slots from last to first. Each occupied slot is emptied and its
        // position set to -1, and a view whose position was non-negative is put into scrap keyed
        // by its slot index.
        for (int length = viewArr.length - 1; length >= 0; length--) {
            View view = viewArr[length];
            if (view != null) {
                int activePosition = iArr[length];
                viewArr[length] = null;
                iArr[length] = -1;
                if (activePosition >= 0) {
                    if (multipleTypes) {
                        sparseArray = this.scrapViews[activePosition];
                    }
                    sparseArray.put(length, view);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        view.setAccessibilityDelegate(null);
                    }
                }
            }
        }
        int type = 0;
        // 裁剪多余的复用 View
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28730, new Class[0], Void.TYPE).isSupported) {
            int length2 = this.activeViews.length;
            int typeCount = this.viewTypeCount;
            SparseArray<View>[] sparseArrayArr = this.scrapViews;
            while (type < typeCount) {
                SparseArray<View> sparseArray2 = sparseArrayArr[type];
                int size = sparseArray2.size();
                int excess = size - length2;
                size--;
                int removed = 0;
                while (removed < excess) {
                    sparseArray2.remove(sparseArray2.keyAt(size));
                    removed++;
                    size--;
                }
                type++;
            }
        }
    }

    /**
     * 获得 View，优先取相同位置的，否则取最后一个
     */
    private static View pollScrapView(SparseArray<View> sparseArray, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sparseArray, new Integer(position)}, null, patchRedirect, true, 28731, new Class[]{SparseArray.class, Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // SparseArray keeps keys in ascending order, so the fallback takes the view with the
        // largest position. With keys 1, 3 and 7, position 3 returns that view and position 5
        // returns the one at 7. Either way the returned view leaves the array, and an empty array
        // gives null.
        int size = sparseArray.size();
        if (size > 0) {
            for (int j = 0; j < size; j++) {
                int keyAt = sparseArray.keyAt(j);
                View view = sparseArray.get(keyAt);
                if (keyAt == position) {
                    sparseArray.remove(keyAt);
                    return view;
                }
            }
            int lastIndex = size - 1;
            View valueAt = sparseArray.valueAt(lastIndex);
            sparseArray.remove(sparseArray.keyAt(lastIndex));
            return valueAt;
        }
        return null;
    }

    public final void clear() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28732, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Emptying keeps the arrays and the type count, so the recycler can be reused without
        // another setViewTypeCount; activeViews keeps its length with every slot nulled.
        SparseArray sparseArray = this.scrapViewsForSingleType;
        if (sparseArray != null) {
            sparseArray.clear();
        }
        SparseArray[] sparseArrArr = this.scrapViews;
        if (sparseArrArr != null) {
            for (SparseArray clear : sparseArrArr) {
                clear.clear();
            }
        }
        View[] viewArr = this.activeViews;
        if (viewArr != null && viewArr.length > 0) {
            for (int i = 0; i < viewArr.length; i++) {
                viewArr[i] = null;
            }
        }
    }
}
