/*
 * Keeps detached views in piles, one per view type, each a SparseArray keyed by an int slot, so
 * they can be handed back for reuse. setViewTypeCount builds the piles and must run before
 * getScrapView or addScrapView. addScrapView and scrapActiveViews fill the piles, and getScrapView
 * takes views out, preferring the one stored under the requested position. Every method first asks
 * PatchProxy and returns early when the proxy reports the call as supported.
 */
package com.dangdang.core.ui.autoscrollview;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class RecycleBin {
    private View[] activeViews = new View[0];
    /**
     * Parallel to activeViews. scrapActiveViews reads entry i as the pile index for
     * activeViews[i], and a negative value drops that view instead of scrapping it.
     */
    private int[] activeViewPositions = new int[0];
    /**
     * Alias of scrapViews[0], used directly whenever exactly one view type exists.
     */
    private SparseArray<View> currentScrapViews;
    private SparseArray<View>[] scrapViews;
    private int viewTypeCount;

    public final void setViewTypeCount(int viewTypeCount) {
        if (PatchProxy.proxy(new Object[]{viewTypeCount}, this, patchRedirect, false, 24468, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Zero or negative counts are rejected. Calling again replaces every pile and discards
        // views already scrapped.
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        //noinspection unchecked
        SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new SparseArray<>();
        }
        this.viewTypeCount = viewTypeCount;
        currentScrapViews = scrapViews[0];
        this.scrapViews = scrapViews;
    }

    public static ChangeQuickRedirect patchRedirect;

    public final View getScrapView(int position, int type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{position, type}, this, patchRedirect, false, 24469, new Class[]{Integer.TYPE, Integer.TYPE}, View.class);
        if (proxy.isSupported) {
            return (View)proxy.result;
        }
        // With one type, the type argument is ignored. Otherwise an out-of-range type yields null
        // instead of throwing.
        if (viewTypeCount == 1) {
            return retrieveFromScrap(currentScrapViews, position);
        }
        if (type >= 0 && type < scrapViews.length) {
            return retrieveFromScrap(scrapViews[type], position);
        }
        return null;
    }

    @SuppressLint("NewApi")
    public final void addScrapView(View scrap, int position, int type) {
        if (PatchProxy.proxy(new Object[]{scrap, position, type}, this, patchRedirect, false, 24470, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike getScrapView, there is no range check here. With several types, a type outside 0
        // to count-1 throws ArrayIndexOutOfBoundsException. A view put under an occupied position
        // replaces the one stored there.
        if (viewTypeCount == 1) {
            currentScrapViews.put(position, scrap);
        } else {
            scrapViews[type].put(position, scrap);
        }
        // setAccessibilityDelegate exists only from API 14 onward, hence the version guard and the
        // NewApi suppression.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            scrap.setAccessibilityDelegate(null);
        }
    }

    @SuppressLint("NewApi")
    public final void scrapActiveViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24471, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View[] activeViews = this.activeViews;
        int[] activeViewPositions = this.activeViewPositions;

        boolean multipleScraps = viewTypeCount > 1;

        SparseArray<View> scrapViews = currentScrapViews;

        // Views are stored under their array index i, not a list position. Each slot is reset to
        // null and -1, so a repeated call scraps nothing twice.
        for (int i = activeViews.length - 1; i >= 0; --i) {
            View victim = activeViews[i];
            if (victim != null) {

                int whichScrap = activeViewPositions[i];
                activeViews[i] = null;
                activeViewPositions[i] = -1;

                boolean scrap = whichScrap >= 0;

                if (scrap) {
                    if (multipleScraps) {
                        scrapViews = this.scrapViews[whichScrap];
                    }
                    scrapViews.put(i, victim);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        victim.setAccessibilityDelegate(null);
                    }
                }
            }
        }
        // If this second proxy check is supported, the views are already scrapped but the trimming
        // below is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24472, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Trim each scrap pile down to at most the number of active views
        int piece = activeViews.length;
        int typeCount = viewTypeCount;
        SparseArray<View>[] scrapViews2 = this.scrapViews;

        for (int i = 0; i < typeCount; i++) {
            SparseArray<View> scrapPile = scrapViews2[i];
            int size = scrapPile.size();
            // SparseArray keeps keys sorted, so removal starts at the largest key. With 3 active
            // slots and keys {0,2,4,6,8}, extras is 2 and keys 8 then 6 are removed. If extras is
            // zero or negative, nothing is removed.
            final int extras = size - piece;
            size--;
            for (int j = 0; j < extras; j++) {
                scrapPile.remove(scrapPile.keyAt(size--));
            }
        }
    }

    private static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{scrapViews, position}, null, patchRedirect, true, 24473, new Class[]{SparseArray.class, Integer.TYPE}, View.class);
        if (proxy.isSupported) {
            return (View)proxy.result;
        }
        // An exact key match wins; otherwise the entry with the largest key is taken, so keys
        // {1,3,5} and position 4 return the view at 5. An empty pile yields null, and a returned
        // view is always removed from its pile.
        int size = scrapViews.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                int fromPosition = scrapViews.keyAt(i);
                View view = scrapViews.get(fromPosition);
                if (fromPosition == position) {
                    scrapViews.remove(fromPosition);
                    return view;
                }
            }
            int index = size - 1;
            View r = scrapViews.valueAt(index);
            scrapViews.remove(scrapViews.keyAt(index));
            return r;
        } else {
            return null;
        }
    }

    public final void clear() {
        int i;
        int length;
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24474, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (currentScrapViews != null) {
            currentScrapViews.clear();
        }
        if (scrapViews != null) {
            i = 0;
            length = scrapViews.length;
            while (i < length) {
                scrapViews[i].clear();
                i++;
            }
        }
        if (activeViews != null && activeViews.length > 0) {
            i = 0;
            length = activeViews.length;
            while (i < length) {
                activeViews[i] = null;
                i++;
            }
        }
    }
}
