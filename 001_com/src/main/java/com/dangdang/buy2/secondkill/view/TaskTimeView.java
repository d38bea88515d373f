/*
 * Text view that counts down to a task reward and can be moved between layouts while it counts.
 * startCountdown shows it and starts a TaskCountDownTimer, which writes the seconds left into the
 * text and tag and finally calls taskHandler. attachToGroup and detachToGroup move the view into
 * another parent only while canShow holds, that is, while counting with a positive Integer tag.
 * reset stops everything, and a new timer can start only after it.
 */
package com.dangdang.buy2.secondkill.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TaskTimeView extends TextView {

    /**
     * Package-visible so the timer can read and clear it. If it is false when the timer ends, the
     * task is not reported.
     */
    boolean counting;
    private boolean floating;

    /**
     * At most one timer exists. While this is non-null, startCountdown only refreshes the text and
     * tag and keeps the running countdown.
     */
    private CountDownTimer timer;
    public TaskTimeView.TaskFinishListener taskHandler;

    public static ChangeQuickRedirect changeRedirect;

    public final void startCountdown(int counting, TaskTimeView.TaskRewardInfo info) {
        if (PatchProxy.proxy(new Object[]{new Integer(counting), info}, this, changeRedirect, false, 22612, new Class[]{Integer.TYPE, TaskRewardInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        ViewUtils.setVisibility(this, View.VISIBLE);
        this.counting = true;
        // The text shows one more second than the timer length, so counting 10 shows 11 until the
        // first tick replaces it.
        this.setText((counting + 1) + "秒后领奖励");
        this.setTag(counting);

        if (this.timer != null) {
            return;
        }

        // Runs for counting seconds, converted to milliseconds, with ticks every second.
        this.timer = new TaskCountDownTimer(this, counting * 1000, info).start();
    }

    public TaskTimeView(Context context) {
        super(context);
    }

    public TaskTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TaskTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final boolean attachToGroup(ViewGroup group) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{group}, this, changeRedirect, false, 22616, new Class[]{ViewGroup.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        try {
            // Any Throwable, such as a non-Integer tag inside canShow, makes the method return
            // false.
            if (this.canShow()) {
                // A view can have only one parent, so it is removed from the old one before
                // addView.
                if (this.getParent() != null) {
                    ((ViewGroup) this.getParent()).removeView(this);
                }

                this.floating = true;
                // Attaching sets counting again, so the task is still reported when the timer
                // ends.
                this.counting = true;

                group.addView(this);
                ViewUtils.show(this);

                return true;
            }
        } catch (Throwable ignored) {
            return false;
        }

        return false;
    }

    public final boolean detachToGroup(ViewGroup group) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{group}, this, changeRedirect, false, 22617, new Class[]{ViewGroup.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        try {
            if (this.canShow()) {
                if (this.getParent() != null) {
                    ((ViewGroup) this.getParent()).removeView(this);
                }

                this.floating = false;
                // Detaching clears counting. The timer's end then hides the view without reporting
                // the task, and canShow stays false until a new startCountdown.
                this.counting = false;

                group.addView(this);
                ViewUtils.hide(this);

                return true;
            }
        } catch (Throwable ignored) {
            return false;
        }

        return false;
    }

    private boolean canShow() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22615, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Throws ClassCastException if the tag holds anything other than an Integer; the attach
        // and detach methods catch it.
        return this.counting && this.getTag() != null && ((Integer) this.getTag()).intValue() > 0;
    }

    public final void toggleFloating() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22613, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // From non-floating, it hides the view and stops counting before flipping to floating.
        // From floating, it only flips the flag.
        if (!this.floating) {
            ViewUtils.hide(this);
            this.counting = false;
        }

        this.floating = !this.floating;
    }

    public final void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22614, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        ViewUtils.hide(this);

        this.floating = false;
        this.counting = false;
        this.setTag(0);

        // Dropping the timer lets the next startCountdown create a fresh one.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    /**
     * Both id and key must be non-empty for the finished task to be reported.
     */
    public static class TaskRewardInfo {
        @Nullable
        public String name;
        public String extra;
        @Nullable
        public String type;
        @Nullable
        public String id;
        @Nullable
        public String key;
        public String label;

    }

    public interface TaskFinishListener {
        /**
         * Receives the reward info's key as taskType and its id as taskId.
         */
        void finishTask(String taskType, String taskId);
    }
}
