/*
 * ViewDragHelper callback that lets a LegendBehavior drag its child vertically and decides where
 * the child settles. It reads and writes the behavior's fields directly: the offsets, hideable,
 * fitToContents, state, and the references to the child and the nested scrolling child. While
 * dragging, each new top is reported through dispatchOnSlide, and the start of a drag moves the
 * behavior to state 1. A release picks a target top and state and hands both to
 * startSettlingAnimation. Movement is clamped vertically between the expanded offset and either
 * the collapsed offset or, when hideable, the parent height, and the horizontal position is held
 * at the current left.
 */
package com.dangdang.buy2.legend.helper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.math.MathUtils;
import androidx.customview.widget.ViewDragHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @ClassName com.dangdang.buy2.legend.helper.LegendBehavior$3.java
 */
    public class LegendBehavior$3 extends ViewDragHelper.Callback {
        public static ChangeQuickRedirect patchRedirect;
        final LegendBehavior outerBehavior;

        LegendBehavior$3(LegendBehavior behavior) {
            outerBehavior = behavior;
        }

        @Override
        public boolean tryCaptureView(@NonNull View child, int activePointerId) {
            // When the PatchProxy hook reports supported, its result replaces the whole method
            // body.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{child, activePointerId}, this, patchRedirect, false, 17137, new Class[]{View.class, Integer.TYPE}, Boolean.TYPE);
            if (proxy.isSupported) {
                return (boolean) proxy.result;
            }
            // No new capture is allowed while the behavior is already in state 1, nor while a
            // touch is on the scrolling child.
            if (outerBehavior.state == 1) {
                return false;

            }
            if (outerBehavior.touchingScrollingChild) {
                return false;
            }
            // In state 3, the pointer the behavior already tracks may only grab the view once the
            // nested scroller can no longer scroll up. Until then the gesture stays with the
            // scroller's content.
            if (outerBehavior.state == 3 && outerBehavior.activePointerId == activePointerId) {
                View scroll = outerBehavior.nestedScrollingChildRef != null ? (View) outerBehavior.nestedScrollingChildRef.get() : null;

                if (scroll != null && scroll.canScrollVertically(-1)) {
                    return false;
                }
            }
            // Only the behavior's own child can be captured, and a null reference refuses every
            // capture.
            return outerBehavior.viewRef != null && outerBehavior.viewRef.get() == child;

        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{changedView, new Integer(left), new Integer(top), new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 17138, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Only the new top is passed on, because horizontal movement is pinned.
            outerBehavior.dispatchOnSlide(top);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, patchRedirect, false, 17139, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // 1 is ViewDragHelper's dragging state. The other drag states are not forwarded here.
            if (state == 1) {
                outerBehavior.setStateInternal(1);
            }
        }

        /**
         * 处理状态的逻辑
         */
        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            if (PatchProxy.proxy(new Object[]{releasedChild, new Float(xvel), new Float(yvel)}, this, patchRedirect, false, 17140, new Class[]{View.class, Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
                return;
            }

            int top;
            int targetState;

            // A negative y velocity is an upward fling. With fitToContents the child goes to
            // fitToContentsOffset. Otherwise a child still below halfExpandedOffset stops there in
            // state 6, and one already above it goes to expandedOffset.
            if (yvel < 0.0f) {
                if (outerBehavior.fitToContents) {
                    top = outerBehavior.fitToContentsOffset;
                    targetState = 3;
                } else {
                    if (releasedChild.getTop() > outerBehavior.halfExpandedOffset) {
                        top = outerBehavior.halfExpandedOffset;
                        targetState = 6;
                    } else {
                        top = outerBehavior.expandedOffset;
                        targetState = 3;
                    }
                }
            } else if (outerBehavior.hideable && outerBehavior.shouldHide(releasedChild, yvel) && (releasedChild.getTop() > outerBehavior.collapsedOffset || Math.abs(xvel) < Math.abs(yvel))) {
                // Hiding needs hideable, shouldHide approving the velocity, and either the child
                // already below collapsedOffset or a mostly vertical fling. The child then slides
                // to parentHeight in state 5.
                top = outerBehavior.parentHeight;
                targetState = 5;
            } else if (yvel != 0.0f && !(Math.abs(xvel) > Math.abs(yvel))) {
                // A mostly vertical downward fling goes to whichever of halfExpandedOffset and
                // collapsedOffset is nearer, and fitToContents skips the half step. For example,
                // top 500 with half 400 and collapsed 700 gives 100 < 200, so the result is state
                // 6.
                int currentTop;
                if (!outerBehavior.fitToContents && Math.abs((currentTop = releasedChild.getTop()) - outerBehavior.halfExpandedOffset) < Math.abs(currentTop - outerBehavior.collapsedOffset)) {
                    top = outerBehavior.halfExpandedOffset;
                    targetState = 6;
                } else {
                    top = outerBehavior.collapsedOffset;
                    targetState = 4;
                }
            } else {
                // With zero velocity or a mostly sideways release, the child snaps to the nearest
                // resting top.
                int currentTop = releasedChild.getTop();
                if (outerBehavior.fitToContents) {
                    if (Math.abs(currentTop - outerBehavior.fitToContentsOffset) < Math.abs(currentTop - outerBehavior.collapsedOffset)) {
                        top = outerBehavior.fitToContentsOffset;
                        targetState = 3;
                    } else {
                        top = outerBehavior.collapsedOffset;
                        targetState = 4;
                    }
                } else if (currentTop < outerBehavior.halfExpandedOffset) {
                    // This compares the raw top, which is its distance from 0, with its distance
                    // to collapsedOffset. For example, top 150 with collapsed 700 gives 150 < 550,
                    // so the child goes to expandedOffset.
                    if (currentTop < Math.abs(currentTop - outerBehavior.collapsedOffset)) {
                        top = outerBehavior.expandedOffset;
                        targetState = 3;
                    } else {
                        top = outerBehavior.halfExpandedOffset;
                        targetState = 6;
                    }
                } else if (Math.abs(currentTop - outerBehavior.halfExpandedOffset) < Math.abs(currentTop - outerBehavior.collapsedOffset)) {
                    top = outerBehavior.halfExpandedOffset;
                    targetState = 6;
                } else {
                    top = outerBehavior.collapsedOffset;
                    targetState = 4;
                }
            }
            outerBehavior.startSettlingAnimation(releasedChild, targetState, top, true);

        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{child, top, dy}, this, patchRedirect, false, 17141, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            // For example, top 900 with collapsedOffset 700 and not hideable clamps to 700. When
            // hideable, the child may instead travel down to parentHeight.
            return MathUtils.clamp(top, outerBehavior.getExpandedOffset(), outerBehavior.hideable ? outerBehavior.parentHeight : outerBehavior.collapsedOffset);
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{child, left, dx}, this, patchRedirect, false, 17142, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            // Returning the current left keeps the child from moving sideways.
            return child.getLeft();
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            // The range matches the lower clamp bound used in clampViewPositionVertical.
            if (outerBehavior.hideable) {
                return outerBehavior.parentHeight;
            } else {
                return outerBehavior.collapsedOffset;
            }
        }
    }
