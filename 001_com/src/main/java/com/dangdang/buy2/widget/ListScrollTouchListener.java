/*
 * Touch listener on the parent's list that snaps it up or down after a drag and turns the
 * rotateArrow while dragging. Each event is fed to the parent's velocity tracker. scrollStart and
 * scrollOffset are then refreshed, and the vertical velocity picks the direction. Release snaps
 * the list with smoothScrollBy, and move starts the up or down arrow animation. The autoScroll
 * flag is set on release and cleared by the first arrow animation, so each drag starts at most one
 * arrow animation.
 */
package com.dangdang.buy2.widget;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ListScrollTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect patchRedirect;
    final IndexViewMainFivePlus parent;

    ListScrollTouchListener(IndexViewMainFivePlus parent) {
        this.parent = parent;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        PatchProxyResult result;
        if (!(result = PatchProxy.proxy(new Object[]{view, event},
                this, patchRedirect, false, 25385,
                new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).isSupported) {


            // The event is added before the velocity is read, so getYVelocity below includes this
            // event.
            IndexViewMainFivePlus.addVelocityMovement(this.parent, event);
            // Away from the last item, scrollStart takes the previous scrollOffset. At the end of
            // the list it takes the moreView's top, which measures how far the footer has come
            // into view.
            if (this.parent.listView.getLastVisiblePosition() < this.parent.listView.getCount() - 1) {
                this.parent.scrollStart = this.parent.scrollOffset;
            } else {
                this.parent.scrollStart = this.parent.moreView.getTop();
            }

            // scrollOffset is set to the list height after scrollStart has read its old value, so
            // the height is measured on this event but used as the previous value on the next one.
            this.parent.scrollOffset = this.parent.listView.getHeight();
            // Positive values take the first branch in both the release and move cases. Zero and
            // negative values take the other branch.
            int direction = IndexViewMainFivePlus.getYVelocity(this.parent);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                default:
                    break;
                case MotionEvent.ACTION_UP:
                    // on release, scroll the list the rest of the way in the current direction or back
                    if (!this.parent.flinging) {
                        // The flag is set on every non-fling release so the next drag can start an
                        // arrow animation again.
                        this.parent.autoScroll = true;
                        if (direction > 0) {
                            // Example with height 1200 and scrollEnd 50: the bound is 1200/6 - 50
                            // = 150. A scrollStart of 100 scrolls by 150, and a scrollStart of 300
                            // falls to the next branch and scrolls by -(1200 - 300 - 50) = -850.
                            if (this.parent.scrollStart < this.parent.scrollOffset / 6 - this.parent.scrollEnd && this.parent.scrollStart > -this.parent.scrollEnd) {
                                this.parent.listView.smoothScrollBy(this.parent.scrollStart + this.parent.scrollEnd, 500);
                                // Clearing and invalidating stops any arrow rotation once the list
                                // is snapped by a positive amount.
                                this.parent.rotateArrow.clearAnimation();
                                this.parent.rotateArrow.invalidate();
                            } else if (this.parent.scrollStart >= this.parent.scrollOffset / 6 - this.parent.scrollEnd && this.parent.scrollStart < this.parent.scrollOffset) {
                                this.parent.listView.smoothScrollBy(-(this.parent.scrollOffset - this.parent.scrollStart - this.parent.scrollEnd), 500);
                            }
                        } else if (this.parent.scrollStart < this.parent.scrollOffset - (this.parent.scrollOffset / 6 + this.parent.scrollEnd) && this.parent.scrollStart > 0) {
                            // With a non-positive direction the bound is 1200 - (200 + 50) = 950
                            // in the example above. A scrollStart of 400 scrolls by 450.
                            this.parent.listView.smoothScrollBy(this.parent.scrollStart + this.parent.scrollEnd, 500);
                        } else if (this.parent.scrollStart >= this.parent.scrollOffset - (this.parent.scrollOffset / 6 + this.parent.scrollEnd) && this.parent.scrollStart < this.parent.scrollOffset) {
                            this.parent.listView.smoothScrollBy(-(this.parent.scrollOffset - this.parent.scrollStart - this.parent.scrollEnd), 500);
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!this.parent.flinging) {
                        if (direction > 0) {
                            // The arrow turns up once scrollStart reaches a sixth of the height,
                            // for example 200 of 1200. It turns only while autoScroll is true.
                            if (this.parent.scrollStart >= this.parent.scrollOffset / 6 && this.parent.scrollStart < this.parent.scrollOffset && this.parent.autoScroll) {
                                this.parent.rotateArrow.clearAnimation();
                                this.parent.rotateArrow.startAnimation(this.parent.rotateUp);
                                this.parent.autoScroll = false;
                            }
                        } else if (this.parent.scrollStart >= this.parent.scrollOffset - this.parent.scrollOffset / 6 && this.parent.scrollStart < this.parent.scrollOffset && this.parent.autoScroll) {
                            // The downward arrow starts in the last sixth of the height, for
                            // example from 1000 to 1199 of 1200.
                            this.parent.rotateArrow.clearAnimation();
                            this.parent.rotateArrow.startAnimation(this.parent.rotateDown);
                            this.parent.autoScroll = false;
                        }
                    }
                    break;
            }

            // Returning false leaves the list to handle the touch as usual.
            return false;
        } else {
            return ((Boolean) result.result).booleanValue();
        }
    }
}
