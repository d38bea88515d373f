/*
 * Decides how many of the boutique grid's two columns each adapter position takes, from the floor
 * type at that index of the presenter's current FloorListResponse. Full width (2) is the fallback
 * when there is no state, no floor list, or the position lies past the end of the list, such as a
 * trailing extra row.
 */
package com.dangdang.buy2.pintuan;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dangdang.buy2.pintuan.model.FloorListResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BoutiqueSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public static ChangeQuickRedirect patchRedirect;
    final PinTuanBoutiqueFragment fragment;

    BoutiqueSpanSizeLookup(final PinTuanBoutiqueFragment pinTuanBoutiqueFragment) {
        super();
        this.fragment = pinTuanBoutiqueFragment;
    }

    @Override
    public int getSpanSize(final int n) {
        final PatchProxyResult result = PatchProxy.proxy(new Object[] { n }, this, BoutiqueSpanSizeLookup.patchRedirect, false, 17492, new Class[] { Integer.TYPE }, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Reads the presenter's state on every call, so span sizes follow whatever response the
        // presenter holds at layout time.
        final FloorListResponse floorListResponse = (FloorListResponse) this.fragment.presenter.getState();
        if (floorListResponse == null) {
            return 2;
        }
        if (floorListResponse.getFloorTypes() == null) {
            return 2;
        }
        // Example: for floor types [1, 4, 4, 6], positions 1 and 2 share one row at 1 span each,
        // positions 0 and 3 each take a full row, and position 4, past the list, gets 2.
        if (n < floorListResponse.getFloorTypes().size()) {
            final FloorListResponse.FloorItem floorItem = floorListResponse.getFloorTypes().get(n);
            if (floorItem.getFloorTypeInt() == 1) {
                return 2;
            }
            if (floorItem.getFloorTypeInt() == 2) {
                return 2;
            }
            if (floorItem.getFloorTypeInt() == 3) {
                return 2;
            }
            if (floorItem.getFloorTypeInt() == 5) {
                return 1;
            }
            if (floorItem.getFloorTypeInt() == 4) {
                return 1;
            }
            if (floorItem.getFloorTypeInt() == 6) {
                return 2;
            }
            // Any type not matched above, such as 0 or 7, gets half width.
            return 1;
        }
        else {
            return 2;
        }
    }
}
