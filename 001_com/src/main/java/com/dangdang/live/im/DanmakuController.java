/*
 * Drives a scrolling comment (danmaku) overlay for live messages. The constructor converts sizes
 * to pixels, builds the shared DanmakuContext with a custom cache stuffer and starts a background
 * HandlerThread. attach() then gives the view a DrawCallback and an empty DanmakuParser, and the
 * view starts itself once it is prepared. Callers push text through postMessage, which queues a
 * DanmakuPostTask on that thread; the task calls addDanmaku, which styles the title and message
 * into one spanned line and adds it to the view. release() stops the thread and drops the view and
 * context.
 */
package com.dangdang.live.im;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.live.LiveResourceIds;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

public final class DanmakuController {
    /**
     * Each PatchProxy.proxy call below passes its own method id. When a hot patch reports
     * isSupported, the patched code has already run and the local body is skipped, so each guard
     * must keep wrapping the whole body it protects.
     */
    public static ChangeQuickRedirect patchRedirect;
    DanmakuContext danmakuContext;
    IDanmakuView danmakuView;
    /**
     * Holds 12 sp until the constructor's first guarded block converts it. After that it is the
     * pixel size given to every danmaku.
     */
    float textSize;
    int padding;
    int highlightColor;
    private int topOffset;
    private HandlerThread thread;
    private Handler handler;
    private Context context;
    private int innerPadding;
    private int lineSpacing;
    private BaseCacheStuffer.Proxy cacheProxy;

    /**
     * Defaults are written in dp and sp first, then converted to pixels in place. The size fields
     * hold unconverted values only until that first guarded block runs.
     */
    public DanmakuController(Context context) {
        this.topOffset = 23;
        this.textSize = 12.0F;
        this.padding = 8;
        this.innerPadding = 7;
        this.lineSpacing = 11;
        // Created before the context block because setCacheStuffer below registers this proxy
        // alongside DanmakuCacheStuffer.
        this.cacheProxy = new CacheStufferProxy(this);
        this.context = context;
        if (!PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 30600, new Class[]{Context.class}, Void.TYPE).isSupported) {
            this.topOffset = DimensionUtil.dipToPx(context, this.topOffset);
            this.padding = DimensionUtil.dipToPx(context, this.padding);
            this.innerPadding = DimensionUtil.dipToPx(context, this.innerPadding);
            this.lineSpacing = DimensionUtil.dipToPx(context, this.lineSpacing);
            this.textSize = DimensionUtil.spToPx(context, this.textSize);
        }

        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30601, new Class[0], Void.TYPE).isSupported) {
            // Map keys are danmaku type codes, the same code 1 that addDanmaku passes to
            // createDanmaku. Type 1 is limited to two lines, and types 1 and 5 are kept from
            // overlapping.
            HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
            maxLinesPair.put(1, 2);
            HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
            overlappingEnablePair.put(1, true);
            overlappingEnablePair.put(5, true);
            this.danmakuContext = DanmakuContext.create();
            // Duplicate merging is off, so repeated messages each show. The 1.5 scroll speed
            // factor and 1.2 text scale apply to every danmaku created in this context.
            this.danmakuContext.setDanmakuStyle(0).setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.5F).setScaleTextSize(1.2F).setCacheStuffer(new DanmakuCacheStuffer(), this.cacheProxy).setMaximumLines(maxLinesPair).preventOverlapping(overlappingEnablePair);
        }

        // The thread is started here and its looper backs handler, so postMessage can queue work
        // from any thread until release() quits it.
        this.thread = new HandlerThread("DamuThread");
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper());
        // Read once here; buildDanmakuText colors every message span with this value.
        this.highlightColor = this.context.getResources().getColor(LiveResourceIds.color.danmaku_highlight);
    }

    /**
     * Runs on the handler thread through DanmakuPostTask. It reads danmakuView once into a local,
     * so a release() that nulls the field does not change the view used below. With no attached
     * view, the message is dropped.
     */
    final void addDanmaku(String title, String message) {
        IDanmakuView view = this.danmakuView;
        if (PatchProxy.proxy(new Object[]{title, message}, this, patchRedirect, false, 30603, new Class[]{String.class, String.class}, Void.TYPE).isSupported || view == null) {
            return;
        }
        BaseDanmaku danmaku = this.danmakuContext.mDanmakuFactory.createDanmaku(1);
        if (danmaku != null) {
            danmaku.userId = 0;
            danmaku.isGuest = false;
            danmaku.text = this.buildDanmakuText(title, message);
            danmaku.padding = this.padding;
            danmaku.priority = 0;
            danmaku.isLive = false;
            // Scheduled 500 ms after the view's current time, so the item appears about half a
            // second after it is added.
            danmaku.time = view.getCurrentTime() + 500L;
            danmaku.textSize = this.textSize;
            // -1 is the ARGB int 0xFFFFFFFF, which is opaque white; a shadow color of 0 is fully
            // transparent.
            danmaku.textColor = -1;
            danmaku.textShadowColor = 0;
            view.addDanmaku(danmaku);
        }
    }

    // The title keeps the default color, the message gets the highlight color.
    private SpannableStringBuilder buildDanmakuText(String title, String message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title, message}, this, patchRedirect, false, 30604, new Class[]{String.class, String.class}, SpannableStringBuilder.class);
        if (result.isSupported) {
            return (SpannableStringBuilder) result.result;
        }
        // Each non-empty part is trimmed and prefixed with one space. Example: title "Tom" and
        // message " hi" give " Tom hi". offset becomes 4 (three characters plus the leading
        // space), the second space sits at index 4, and the highlight covers indices 5 up to 7.
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        int offset = 0;
        // TextUtils.isEmpty treats null and "" alike, so a null title or message is skipped, not
        // appended.
        if (!TextUtils.isEmpty(title)) {
            builder.append(" ");
            builder.append(title.trim());
            offset = title.trim().length() + 1;
        }
        if (!TextUtils.isEmpty(message)) {
            builder.append(" ");
            builder.append(message.trim());
            int start = offset + 1;
            // With an empty title, offset stays 0 and the
            // message starts at index 1.
            builder.setSpan(new ForegroundColorSpan(this.highlightColor), start, message.trim().length() + start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Must run before any message can show. It stores the view, registers DrawCallback, which
     * starts the view once preparation finishes, and prepares it with an empty parser, so the view
     * holds only what addDanmaku adds later. A null view is stored, but nothing is prepared.
     */
    public final void attach(IDanmakuView danmakuView) {
        if (!PatchProxy.proxy(new Object[]{danmakuView}, this, patchRedirect, false, 30593, new Class[]{IDanmakuView.class}, Void.TYPE).isSupported) {
            this.danmakuView = danmakuView;
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30602, new Class[0], Void.TYPE).isSupported && this.danmakuView != null) {
                this.danmakuView.setCallback(new DrawCallback(this));
                this.danmakuView.prepare(new DanmakuParser(this), this.danmakuContext);
                this.danmakuView.enableDanmakuDrawingCache(true);
            }
        }
    }

    /**
     * Calls made before the view is prepared do nothing.
     */
    public final void pause() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30594, new Class[0], Void.TYPE).isSupported && this.danmakuView != null && this.danmakuView.isPrepared()) {
            this.danmakuView.pause();
        }

    }

    /**
     * hide and show need no prepared check; they go straight to the view whenever one is attached.
     */
    public final void hide() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30595, new Class[0], Void.TYPE).isSupported && this.danmakuView != null) {
            this.danmakuView.hide();
        }

    }

    public final void show() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30596, new Class[0], Void.TYPE).isSupported && this.danmakuView != null) {
            this.danmakuView.show();
        }

    }

    /**
     * Resumes only a prepared view that is currently paused, so calling it on a running view does
     * nothing.
     */
    public final void resume() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30597, new Class[0], Void.TYPE).isSupported && this.danmakuView != null && this.danmakuView.isPrepared() && this.danmakuView.isPaused()) {
            this.danmakuView.resume();
        }

    }

    /**
     * Tears down in order: it quits the HandlerThread's looper, releases and forgets the view,
     * then drops the context. Each step checks for null, so a second call skips the steps already
     * done.
     */
    public final void release() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30598, new Class[0], Void.TYPE).isSupported) {
            if (this.thread != null) {
                this.thread.quit();
                this.thread = null;
            }

            if (this.danmakuView != null) {
                this.danmakuView.release();
                this.danmakuView = null;
            }

            this.context = null;
        }
    }

    /**
     * Can be called from any thread. It only queues a DanmakuPostTask on the background handler;
     * the styling and adding happen later on that thread, in posting order.
     */
    public final void postMessage(String title, String message) {
        if (!PatchProxy.proxy(new Object[]{title, message}, this, patchRedirect, false, 30599, new Class[]{String.class, String.class}, Void.TYPE).isSupported && this.handler != null) {
            this.handler.post(new DanmakuPostTask(this, title, message));
        }

    }

    /**
     * An inner, non-static class, so drawBackground can reach the controller's context. It keeps
     * the library's spanned-text measuring, draws an image behind each item and skips stroke
     * drawing.
     */
    private final class DanmakuCacheStuffer extends SpannedCacheStuffer {
        public static ChangeQuickRedirect patchRedirect;
        final Paint paint;

        private DanmakuCacheStuffer() {
            this.paint = new Paint();
        }

        @Override
        public final void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
            if (!PatchProxy.proxy(new Object[]{danmaku, paint, fromWorkerThread ? Byte.valueOf((byte) 1) : Byte.valueOf((byte) 0)}, this, patchRedirect, false, 30608, new Class[]{BaseDanmaku.class, TextPaint.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                super.measure(danmaku, paint, fromWorkerThread);
            }
        }

        @Override
        public final void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
            if (!PatchProxy.proxy(new Object[]{danmaku, canvas, Float.valueOf(left), Float.valueOf(top)}, this, patchRedirect, false, 30609, new Class[]{BaseDanmaku.class, Canvas.class, Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
                this.paint.setAntiAlias(true);
                Drawable bg = DanmakuController.this.context.getResources().getDrawable(LiveResourceIds.drawable.danmaku_background);
                if (bg != null) {
                    // Bounds are absolute coordinates. With left 0, top 0, paintWidth 120 and
                    // paintHeight 40, the background covers (7, 5) to (120, 40), inset 7 px on the
                    // left and 5 px on top.
                    bg.setBounds((int) left + 7, (int) top + 5, (int) danmaku.paintWidth, (int) danmaku.paintHeight);
                    bg.draw(canvas);
                }

            }
        }

        /**
         * Left empty, so no outline is drawn around the text.
         */
        @Override
        public final void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
        }
    }
}
