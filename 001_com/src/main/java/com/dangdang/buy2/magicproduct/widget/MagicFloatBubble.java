/*
 * Shows a rounded bubble at the bottom center that steps through a list of ServiceInfo entries,
 * one at a time. All the work runs through BubbleHandler messages. Message 200 styles and shows
 * the entry at currentIndex, then posts message 400 two seconds later, and 400 starts the pop
 * animation on the text. The handler reads and writes the busy and hidden flags and currentIndex
 * directly. An entry with an unknown name or blank text is skipped by hiding the bubble and
 * posting 200 again at once.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.model.ServiceInfo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MagicFloatBubble extends FrameLayout {
    /**
     * Hook checked at the start of each method. When it reports a call as supported, the method
     * returns early, or returns the hook's result, and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    EasyTextView bubbleText;
    BubbleHandler handler;
    private AnimationSet popAnimation;
    /**
     * While true, message 200 only hides the text and does not show the next entry.
     */
    volatile boolean hidden = false;
    /**
     * Guards message 200: it is set when an entry starts to be shown, and in this class it is
     * cleared only when an entry is skipped. Later 200 messages are ignored while it stays true.
     */
    volatile boolean busy = false;
    /**
     * Index of the next entry to show. It is advanced after each entry, shown or skipped.
     */
    private int currentIndex = 0;
    /**
     * Entries read by message 200; an empty list makes that message do nothing.
     */
    private ArrayList<ServiceInfo> items = new ArrayList<>();
    /**
     * When false, getResourceText returns empty text instead of reading string resources.
     */
    private boolean resourcesEnabled = true;

    public MagicFloatBubble(@NonNull Context context) {
        super(context);
        initView();
    }

    public MagicFloatBubble(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MagicFloatBubble(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Builds the single child, an EasyTextView at 13sp (unit 2 is sp) with 12dp horizontal and
     * 10dp vertical padding, sized to wrap its content in both directions (-2).
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16538, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Handler() with no looper binds to the looper of the thread that constructs the view, so
        // messages run on that thread.
        this.handler = new BubbleHandler(this);
        int padding = CommonUtils.dpToPx(getContext(), 12);
        int paddingv = CommonUtils.dpToPx(getContext(), 10);
        // The cast requires the animation resource's root to be a set.
        this.popAnimation = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.magic_banner_pop);
        LayoutParams bottomTagParams = new LayoutParams(-2, -2);
        // 81 is Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL.
        bottomTagParams.gravity = 81;
        this.bubbleText = new EasyTextView(getContext());
        this.bubbleText.setTextSize(2, 13.0f);
        this.bubbleText.setPadding(padding, paddingv, padding, paddingv);
        addView(this.bubbleText, bottomTagParams);
        // The listener is given this view, so animation callbacks can act on the bubble.
        this.popAnimation.setAnimationListener(new BubbleAnimationListener(this));
    }

    /**
     * Holds the view only through a WeakReference, so queued or delayed messages do not keep it
     * alive. Messages that arrive after it was collected are dropped by the null check in
     * handleMessage.
     */
    static final class BubbleHandler extends Handler {
        public static ChangeQuickRedirect patchRedirect;
        private WeakReference<MagicFloatBubble> bubbleRef;

        BubbleHandler(MagicFloatBubble bubble) {
            this.bubbleRef = new WeakReference<>(bubble);
        }

        @Override
        public final void handleMessage(Message message) {
            if (!PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 16547, new Class[]{Message.class}, Void.TYPE).isSupported && this.bubbleRef.get() != null) {
                switch (message.what) {
                    // show the next bubble item
                    case 200:
                        MagicFloatBubble bubble = this.bubbleRef.get();
                        if (!PatchProxy.proxy(new Object[0], bubble, MagicFloatBubble.patchRedirect, false, 16541, new Class[0], Void.TYPE).isSupported) {
                            // Example: three entries named "0", "x", "1" with currentIndex 0. The
                            // first 200 shows entry 0 and sets currentIndex to 1. A later 200,
                            // once busy is clear, skips "x" and posts 200 at once, which shows
                            // entry 2.
                            if (!bubble.busy && !bubble.items.isEmpty()) {
                                bubble.busy = true;
                                // Clears pending 200 and 400 messages, so a pop scheduled for an
                                // earlier entry cannot fire on the new one.
                                bubble.handler.removeCallbacksAndMessages(null);
                                if (!bubble.hidden) {
                                    bubble.hidden = false;
                                    // Out of range: nothing is shown and busy stays true.
                                    if (bubble.currentIndex < bubble.items.size()) {
                                        ServiceInfo serviceInfo = bubble.items.get(bubble.currentIndex);
                                        int radius = CommonUtils.dpToPx(bubble.getContext(), 20);
                                        Color.parseColor("#F54848");
                                        int backgroundColor;
                                        // name picks the style. Any value other than "0", "1" or
                                        // "2" hides the whole bubble and moves on to the next
                                        // item.
                                        if ("0".equals(serviceInfo.name)) {
                                            backgroundColor = Color.parseColor("#CCF37B1E");
                                            // Icon and content are drawn in opaque white (-1 as
                                            // ARGB). The content is phone and location joined by a
                                            // space.
                                            bubble.bubbleText.setIconText(bubble.getResourceText(R.string.icon_font_604)).setIconColor(-1).setContentText(serviceInfo.phone + " " + serviceInfo.location).setContentColor(-1).apply();
                                        } else if ("1".equals(serviceInfo.name)) {
                                            backgroundColor = Color.parseColor("#CCF6358B");
                                            bubble.bubbleText.setIconText(bubble.getResourceText(R.string.icon_font_like)).setIconColor(-1).setContentText(serviceInfo.phone + " " + serviceInfo.location).setContentColor(-1).apply();
                                        } else if ("2".equals(serviceInfo.name)) {
                                            backgroundColor = Color.parseColor("#CCF54848");
                                            bubble.bubbleText.setIconText(bubble.getResourceText(R.string.icon_font_601)).setIconColor(-1).setContentText(serviceInfo.phone + " " + serviceInfo.location).setContentColor(-1).apply();
                                        } else {
                                            bubble.setVisibility(View.INVISIBLE);
                                            bubble.currentIndex++;
                                            bubble.busy = false;
                                            bubble.handler.sendEmptyMessage(200);
                                            return;
                                        }
                                        // A new GradientDrawable per entry gives the text a 20dp
                                        // rounded fill in the chosen color.
                                        GradientDrawable colorDrawable = new GradientDrawable();
                                        colorDrawable.setColor(backgroundColor);
                                        colorDrawable.setCornerRadius((float) radius);
                                        // setBackground exists only from API 16, so older releases
                                        // use setBackgroundDrawable.
                                        if (Build.VERSION.SDK_INT < 16) {
                                            bubble.bubbleText.setBackgroundDrawable(colorDrawable);
                                        } else {
                                            bubble.bubbleText.setBackground(colorDrawable);
                                        }
                                        // Only non-blank text is shown. Blank text hides the
                                        // bubble, clears busy and moves straight on to the next
                                        // entry.
                                        if (!TextUtils.isEmpty(bubble.bubbleText.getText().toString().trim())) {
                                            bubble.setVisibility(View.VISIBLE);
                                            // The pop animation (message 400) starts 2000 ms after
                                            // the bubble becomes visible.
                                            bubble.handler.sendEmptyMessageDelayed(400, 2000);
                                        } else {
                                            bubble.setVisibility(View.INVISIBLE);
                                            bubble.busy = false;
                                            bubble.handler.sendEmptyMessage(200);
                                        }
                                        // Advanced in both branches, so the next 200 reads the
                                        // following entry.
                                        bubble.currentIndex++;
                                        return;
                                    }
                                    return;
                                }
                                // With hidden set, only the text is made invisible, and busy stays
                                // true.
                                bubble.bubbleText.setVisibility(View.INVISIBLE);
                                return;
                            }
                            return;
                        }
                        return;
                    // start the pop animation of the current bubble
                    case 400:
                        MagicFloatBubble bubble4 = this.bubbleRef.get();
                        if (!PatchProxy.proxy(new Object[0], bubble4, MagicFloatBubble.patchRedirect, false, 16542, new Class[0], Void.TYPE).isSupported && bubble4.bubbleText != null) {
                            // The same AnimationSet instance is reused for every entry.
                            bubble4.bubbleText.startAnimation(bubble4.popAnimation);
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        }
    }

    /**
     * Returns the string for resId, or empty text when resourcesEnabled is false.
     */
    private String getResourceText(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resId}, this, patchRedirect, false, 16544, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (this.resourcesEnabled) {
            return getContext().getString(resId);
        } else {
            return "";
        }
    }
}
