/*
 * Implements pull-past-the-end scrolling for the owner's list. On each touch it measures where the
 * footer moreView sits against the list height, starts an arrow animation once when a drag crosses
 * a threshold, and on finger-up smooth-scrolls the list over 500 ms. State lives in the owner's
 * fields. It returns false, so the list still handles the event.
 */
package com.dangdang.buy2.widget;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class IndexListTouchListener
        implements View.OnTouchListener {

    public static ChangeQuickRedirect patchRedirect;
    final IndexViewMainFivePlus owner;

    IndexListTouchListener(IndexViewMainFivePlus plus) {
        owner = plus;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { view, event }, this, patchRedirect, false, 21434, new Class[] { View.class, MotionEvent.class }, Boolean.TYPE);
        if (localPatchProxyResult.isSupported) {
            return  ((Boolean)localPatchProxyResult.result).booleanValue();
        }

        IndexViewMainFivePlus.handleTouchEvent(this.owner, event);
        // While the last adapter row is not yet visible, visibleCount takes the height saved on
        // the previous touch; otherwise it is the footer's top inside the list, which shrinks as
        // the footer is pulled up.
        if (this.owner.listView.getLastVisiblePosition() < -1 + this.owner.listView.getCount())
            this.owner.visibleCount = this.owner.lastFirstVisible;
        else {
            this.owner.visibleCount = this.owner.moreView.getTop();
        }
        // lastFirstVisible now holds the list height H used by every threshold below; it is
        // assigned after the branch so that branch reads the earlier value.
        this.owner.lastFirstVisible = this.owner.listView.getHeight();

        int direction = IndexViewMainFivePlus.getScrollDirection(this.owner);
        // Codes 1 and 2 are MotionEvent.ACTION_UP and ACTION_MOVE; other actions only update the
        // fields above.
        switch (event.getAction()) {
                // 处理 手指抬起时
            case 1:

                if (this.owner.fetchOnScroll)
                    break;
                this.owner.loadEnabled = true;
                if (direction > 0) {
                    // Example with H = 1200 and totalCount = 100: the cutoff is 1200/6 - 100 =
                    // 100, so a footer top of 50 scrolls by 150, and one of 600 scrolls by -(1200
                    // - 600 - 100) = -500.
                    if ((this.owner.visibleCount < this.owner.lastFirstVisible / 6 - this.owner.totalCount) && (this.owner.visibleCount > -this.owner.totalCount)) {
                        this.owner.listView.smoothScrollBy(this.owner.visibleCount + this.owner.totalCount, 500);
                        this.owner.rotateArrow.clearAnimation();
                        this.owner.rotateArrow.invalidate();
                    } else if ((this.owner.visibleCount >= this.owner.lastFirstVisible / 6 - this.owner.totalCount) && (this.owner.visibleCount < this.owner.lastFirstVisible)) {
                        // 拉到的位移 超过阈值后 反方向滚回
                        this.owner.listView.smoothScrollBy(-(this.owner.lastFirstVisible - this.owner.visibleCount - this.owner.totalCount), 500);
                    }
                } else {
                    // Here the cutoff is H - (H/6 + totalCount); with H = 1200 and totalCount =
                    // 100 that is 900, so tops in (0, 900) scroll forward and tops in [900, 1200)
                    // scroll back.
                    if ((this.owner.visibleCount < this.owner.lastFirstVisible - (this.owner.lastFirstVisible / 6 + this.owner.totalCount)) && (this.owner.visibleCount > 0)) {
                        this.owner.listView.smoothScrollBy(this.owner.visibleCount + this.owner.totalCount, 500);
                    } else if ((this.owner.visibleCount >= this.owner.lastFirstVisible - (this.owner.lastFirstVisible / 6 + this.owner.totalCount)) && (this.owner.visibleCount < this.owner.lastFirstVisible)) {
                        // 拉到的位移 超过阈值后 反方向滚回
                        this.owner.listView.smoothScrollBy(-(this.owner.lastFirstVisible - this.owner.visibleCount - this.owner.totalCount), 500);
                    }
                }
                break;

                // 处理 手指移动时
            case 2:

                if (this.owner.fetchOnScroll) {
                    break;
                }
                if (direction > 0) {
                    // The up arrow animates only when the footer top lies in [H/6, H) and
                    // loadEnabled is set; clearing loadEnabled stops restarts on later moves until
                    // finger-up sets it again.
                    if ((this.owner.visibleCount < this.owner.lastFirstVisible / 6) || (this.owner.visibleCount >= this.owner.lastFirstVisible) || (!this.owner.loadEnabled)) {
                        break;
                    }
                    this.owner.rotateArrow.clearAnimation();
                    this.owner.rotateArrow.startAnimation(this.owner.arrowUpAnim);
                    this.owner.loadEnabled = false;
                    break;
                }
                // Same check for the other direction, with the lower bound moved to H - H/6.
                if ((this.owner.visibleCount < this.owner.lastFirstVisible - this.owner.lastFirstVisible / 6) || (this.owner.visibleCount >= this.owner.lastFirstVisible) || (!this.owner.loadEnabled)) {
                    break;
                }
                this.owner.rotateArrow.clearAnimation();
                this.owner.rotateArrow.startAnimation(this.owner.arrowDownAnim);
                this.owner.loadEnabled = false;
                break;
            default:
               break;
        }

        return false;
    }
}
