// Stand-in for DanmakuFlameMaster: a small view that scrolls its items from right to left over a few lines.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import java.util.List;
import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Unlike the library's view, which runs its clock and layout on a handler thread, this stub does
 * all its work in onDraw on each frame, timing items by uptime from start() and scrolling them at
 * a fixed base speed times the context's speed factor.
 */
public class DanmakuView extends View implements IDanmakuView {
    /** Base scroll speed in pixels per second, times the context's speed factor. */
    private static final float BASE_SPEED = 150F;

    private final Danmakus items = new Danmakus();
    private final DanmakuTimer timer = new DanmakuTimer();
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private DrawHandler.Callback callback;
    private DanmakuContext config = DanmakuContext.create();
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private boolean shown = true;
    private long baseUptime;
    private long pausedAt;
    private int nextLine;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        if (config != null) {
            this.config = config;
        }
        IDanmakus first = parser != null ? parser.getDanmakus() : null;
        if (first instanceof Danmakus) {
            for (BaseDanmaku d : ((Danmakus) first).snapshot()) {
                items.addItem(d);
            }
        }
        prepared = true;
        post(new Runnable() {
            public void run() {
                if (callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    /**
     * Ignored in this stub, which caches nothing; the library turns its per-item bitmap drawing
     * cache on or off here.
     */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPaused() {
        return paused;
    }

    public void start() {
        baseUptime = SystemClock.uptimeMillis();
        started = true;
        paused = false;
        invalidate();
    }

    public void pause() {
        if (started && !paused) {
            paused = true;
            pausedAt = SystemClock.uptimeMillis();
        }
    }

    public void resume() {
        if (paused) {
            baseUptime += SystemClock.uptimeMillis() - pausedAt;
            paused = false;
            invalidate();
        }
    }

    public void show() {
        shown = true;
        invalidate();
    }

    public void hide() {
        shown = false;
        invalidate();
    }

    public void release() {
        started = false;
        prepared = false;
        for (BaseDanmaku d : items.snapshot()) {
            if (config.cacheProxy != null) {
                config.cacheProxy.releaseResource(d);
            }
        }
        items.clear();
    }

    public long getCurrentTime() {
        if (!started) {
            return 0L;
        }
        return (paused ? pausedAt : SystemClock.uptimeMillis()) - baseUptime;
    }

    public void addDanmaku(BaseDanmaku item) {
        if (item != null) {
            items.addItem(item);
            postInvalidate();
        }
    }

    private int maxLines(int type) {
        Integer max = config.maximumLines.get(type);
        return max != null && max > 0 ? max : Integer.MAX_VALUE;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started) {
            return;
        }
        long now = getCurrentTime();
        timer.update(now);
        if (callback != null) {
            callback.updateTimer(timer);
        }
        float speed = BASE_SPEED * config.scrollSpeedFactor;
        List<BaseDanmaku> list = items.snapshot();
        for (BaseDanmaku d : list) {
            if (d.time > now) {
                continue;
            }
            if (d.paintWidth <= 0) {
                if (config.cacheProxy != null) {
                    config.cacheProxy.prepareDrawing(d, false);
                }
                d.textSize *= config.scaleTextSize;
                config.cacheStuffer.measure(d, paint, false);
            }
            float left = getWidth() - (now - d.time) * speed / 1000F;
            if (left + d.paintWidth < 0) {
                items.remove(d);
                if (config.cacheProxy != null) {
                    config.cacheProxy.releaseResource(d);
                }
                continue;
            }
            // Lines are dealt out in turn, modulo the lines that fit or the type's maximum,
            // ignoring the context's overlap setting; the library's retainer looks for a free line
            // instead.
            if (d.line < 0) {
                int lines = Math.max(1, Math.min(maxLines(d.type), (int) (getHeight() / Math.max(d.paintHeight, 1F))));
                d.line = nextLine++ % lines;
            }
            if (!d.shown) {
                d.shown = true;
                if (callback != null) {
                    callback.danmakuShown(d);
                }
            }
            if (shown) {
                config.cacheStuffer.drawDanmaku(d, canvas, left, d.line * d.paintHeight, paint);
            }
        }
        if (items.isEmpty()) {
            if (callback != null) {
                callback.drawingFinished();
            }
        }
        if (!paused) {
            postInvalidateOnAnimation();
        }
    }
}
