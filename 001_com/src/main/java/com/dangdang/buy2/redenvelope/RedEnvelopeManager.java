package com.dangdang.buy2.redenvelope;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.RedEnvelope;
import com.dangdang.request.RedEnvelopeRainRequest;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

import okhttp3.OkHttpClient;

/**
 * 红包雨: holds the activity list from the server, times each rain window on the handler
 * (1000 recheck, 2000 window opens, 3000 window closes, 4000-4200 cached images) and opens the
 * rain screen through the HookFragment of the page in front. Times are server seconds.
 */
public final class RedEnvelopeManager {

    /** Hands the closed and the opened envelope bitmaps over; both null when loading failed. */
    public interface BitmapCallback {
        void onBitmapsLoaded(Bitmap first, Bitmap second);
    }

    /** The same callback under the name the older rain screen used. */
    public interface BitmapPairCallback extends BitmapCallback {
    }

    private static final String HOOK_TAG = "red_envelope_hook";

    private static RedEnvelopeManager instance;

    Context context;
    RedEnvelopeManagerHandler handler;
    OkHttpClient client;
    /** The activity whose window is next or open now. */
    RedEnvelope.Action data;
    /** True while the window of data is open. */
    boolean running;

    private boolean enabled;
    private final Queue<RedEnvelope.Action> actions = new LinkedList<RedEnvelope.Action>();
    private final Set<Long> expired = new HashSet<Long>();
    private long timeOffset;
    private WeakReference<HookFragment> lastHookFragment;
    private Bitmap firstBitmap;

    private RedEnvelopeManager() {
    }

    public static synchronized RedEnvelopeManager getInstance() {
        if (instance == null) {
            instance = new RedEnvelopeManager();
        }
        return instance;
    }

    /** Named by string in business.product.activity.MagicProductActivity (ReflectUtils). */
    public static void registerStatic(FragmentActivity activity) {
        getInstance().register(activity);
    }

    public static void registerStatic(FragmentActivity activity, String params) {
        getInstance().register(activity, params);
    }

    public final void init(Context context) {
        if (this.context != null || context == null) {
            return;
        }
        this.context = context.getApplicationContext();
        handler = new RedEnvelopeManagerHandler(this);
        client = new OkHttpClient();
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled && handler != null) {
            handler.removeCallbacksAndMessages(null);
            running = false;
        }
    }

    /** Asks the server for the activity list. */
    public final void load() {
        request(false);
    }

    private void request(boolean refresh) {
        if (context == null || !enabled) {
            return;
        }
        RedEnvelopeRainRequest request = new RedEnvelopeRainRequest(context);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncRequest(new RedEnvelopeResponseCallback(this, request, refresh));
    }

    /** A new list: the first activity that has not ended becomes data, unless a window is open. */
    final void checkNewData(RedEnvelope result, boolean refresh) {
        if (result == null) {
            return;
        }
        timeOffset = result.server_time - System.currentTimeMillis() / 1000;
        actions.clear();
        if (result.activity_list != null) {
            actions.addAll(result.activity_list);
        }
        if (refresh && running) {
            return;
        }
        data = null;
        nextAction();
        checkTimer(false);
    }

    public final void checkTimer() {
        checkTimer(false);
    }

    /** Schedules the window of data; reload asks the server for the list first. */
    final void checkTimer(boolean reload) {
        if (handler == null) {
            return;
        }
        if (reload) {
            request(true);
            return;
        }
        handler.removeMessages(2000);
        handler.removeMessages(3000);
        if (!enabled || data == null) {
            return;
        }
        long now = serverTime();
        if (now < data.start_time) {
            handler.sendEmptyMessageDelayed(2000, (data.start_time - now) * 1000);
        } else if (now < data.end_time) {
            handler.sendEmptyMessage(2000);
        } else {
            handler.sendEmptyMessage(3000);
        }
    }

    /** The window is open: the page in front gets the rain, and the close is scheduled. */
    final void startCounting() {
        if (data == null) {
            return;
        }
        long left = data.end_time - serverTime();
        handler.sendEmptyMessageDelayed(3000, Math.max(0, left) * 1000);
        HookFragment hook = lastHookFragment == null ? null : lastHookFragment.get();
        if (hook != null && hook.isResumed()) {
            hook.showRedEnvelopeRain();
        }
    }

    final void stopCounting() {
        handler.removeMessages(3000);
    }

    /** After a window: the next activity is timed, and the list is checked again. */
    final void readyToRain() {
        data = null;
        nextAction();
        if (data != null) {
            checkTimer(false);
        } else {
            handler.sendEmptyMessage(1000);
        }
    }

    private void nextAction() {
        long now = serverTime();
        while (!actions.isEmpty()) {
            RedEnvelope.Action action = actions.poll();
            if (action.end_time > now && !expired.contains(action.start_time)) {
                data = action;
                download(action.background, 4000);
                download(action.background_gif, 4100);
                download(action.icon_gif_open, 4200);
                return;
            }
        }
    }

    private void download(String url, int what) {
        if (!TextUtils.isEmpty(url)) {
            new Thread(new RedEnvelopeImageDownloadTask(this, url, what)).start();
        }
    }

    private long serverTime() {
        return System.currentTimeMillis() / 1000 + timeOffset;
    }

    // ---- pages ----

    public final void register(FragmentActivity activity) {
        register(activity, null);
    }

    /** Adds the hook to the page once; params is the page's key such as "pid=123". */
    public final void register(FragmentActivity activity, String params) {
        if (activity == null) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.findFragmentByTag(HOOK_TAG) != null) {
            return;
        }
        int pageId = activity instanceof PageIdProvider ? ((PageIdProvider) activity).getPageID() : 0;
        String actionPage = TextUtils.isEmpty(params) ? String.valueOf(pageId) : params;
        Fragment hook = HookFragment.newInstance(actionPage, params, pageId);
        fm.beginTransaction().add(hook, HOOK_TAG).commitAllowingStateLoss();
    }

    public final void setLastHookFragment(HookFragment fragment) {
        lastHookFragment = new WeakReference<HookFragment>(fragment);
    }

    /** The rain shows during an open window on a page the activity names. */
    public final boolean isCanShow(String actionPage) {
        return enabled && running && data != null && !expired.contains(data.start_time)
                && (data.action_page.isEmpty() || data.action_page.contains(actionPage));
    }

    /** The rain of this start time was played; it does not show again. */
    public final void expire(long startTime) {
        expired.add(startTime);
    }

    public final void removeExpire(long startTime) {
        expired.remove(startTime);
    }

    // ---- the current activity ----

    public final RedEnvelope.Action getCurrentAction() {
        return data;
    }

    public final RedEnvelope.Action getAction() {
        return data;
    }

    public final long getStartTime() {
        return data == null ? 0L : data.start_time;
    }

    public final String getTitle() {
        return data == null ? "" : data.title;
    }

    public final int getRepeatCount() {
        return data == null ? 0 : data.count;
    }

    public final long getActionId() {
        return data == null ? 0L : data.activity_id;
    }

    public final int getPageId() {
        HookFragment hook = lastHookFragment == null ? null : lastHookFragment.get();
        return hook == null ? 0 : hook.getPageId();
    }

    public final int getRainId() {
        return getPageId();
    }

    public final String getShareParams() {
        HookFragment hook = lastHookFragment == null ? null : lastHookFragment.get();
        return hook == null ? "" : hook.getParams();
    }

    // ---- envelope bitmaps: closed (icon), then opened (icon_open) ----

    public final void loadBitmap(BitmapCallback callback) {
        if (data == null) {
            callback.onBitmapsLoaded(null, null);
            return;
        }
        ImageLoader.getInstance().loadCallbackOnly(context, data.icon, new RedEnvelopeFirstDrawableCallback(this, callback));
    }

    public final void loadBitmaps(BitmapCallback callback) {
        loadBitmap(callback);
    }

    final void loadSecondPic(Drawable drawable, BitmapCallback callback) {
        firstBitmap = toBitmap(drawable);
        ImageLoader.getInstance().loadCallbackOnly(context, data == null ? "" : data.icon_open,
                new RedEnvelopeSecondDrawableCallback(this, callback));
    }

    final void returnBitmap(Drawable drawable, BitmapCallback callback) {
        if (callback != null) {
            callback.onBitmapsLoaded(firstBitmap, toBitmap(drawable));
        }
    }

    public final void loadDefaultBitmap(BitmapCallback callback) {
        callback.onBitmapsLoaded(toBitmap(ContextCompat.getDrawable(context, R.drawable.icon_red_envelope)),
                toBitmap(ContextCompat.getDrawable(context, R.drawable.icon_red_envelope_open)));
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
