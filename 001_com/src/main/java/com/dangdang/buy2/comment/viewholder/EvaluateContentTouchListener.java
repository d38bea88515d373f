/*
 * Lets the evaluation content box scroll its own text inside a scrolling parent: while the floor
 * reports that contentEdit can scroll, touches on et_evaluate_content stop the parent from
 * intercepting them, and lifting the finger hands control back.
 */
package com.dangdang.buy2.comment.viewholder;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class EvaluateContentTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, event}, this, patchRedirect, false, 11385, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (view.getId() == R.id.et_evaluate_content) {
            // canTextScroll is checked on every event, so a box whose text fits never blocks the
            // parent.
            if (floor.canTextScroll(floor.contentEdit)) {
                // keep the parent from intercepting the touch until the finger is lifted
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false leaves the event unconsumed, so the EditText still gets the touch and
        // handles it itself.
        return false;
    }

    EvaluateContentTouchListener(CommentFloorVH floorVH) {
        floor = floorVH;
    }

    public static ChangeQuickRedirect patchRedirect;
    final CommentFloorVH floor;
}
