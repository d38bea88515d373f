/*
 * Renders a rain of rotating envelope bitmaps that the user can tap. start builds envelopeCount
 * new items and runs a ValueAnimator, and its update listener moves them. onDraw paints each item
 * with its rotation. onTouchEvent opens the topmost item under a widened hit box, shows an opening
 * effect in the parent and tells the click listener. When all of a round's items are gone, the
 * handler chains rounds up to totalRounds and then calls the finish listener. setBitmaps must be
 * called before start, because each item reads its size from those bitmaps.
 */
package com.dangdang.buy2.redenvelope.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.redenvelope.RedEnvelopeManager;
import com.dangdang.core.utils.IoUtils;
import com.dangdang.model.RedEnvelope;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 红包雨
 */
public class RedEnvelopeView extends View {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Shared with EnvelopeAnimatorListener and RedEnvelopeHandler; it is created once in init and
     * reused by every round.
     */
    ValueAnimator animator;
    /**
     * Starts at durationMs and can only go lower in init(int). Each item's speed exceeds
     * durationMs by at least 100, so it stays at durationMs. start divides the screen height by it
     * to get the animator duration.
     */
    private float fallSpeed;
    private ClickListener clickListener;
    FinishListener finishListener;
    private Paint paint;
    ArrayList<RedEnvelopeItem> envelopes = new ArrayList<>();
    /**
     * Set in onMeasure; it is 0 before the first measure, and then items fall back to the screen
     * width.
     */
    private int width;
    /**
     * Read from the styleable at index 1 (default 500) and passed to every item as its minimum
     * fall speed.
     */
    private int durationMs;
    /**
     * Reset in start so the first frame's time step covers only the gap since the round began.
     */
    long lastFrameTime = 0;
    private int envelopeCount;
    int totalRounds = 10;// 默认10轮
    int currentRound = 1;// 当前轮数，默认第1轮
    /**
     * Keyed by round number; it marks rounds in which at least one envelope has been tapped.
     */
    private SparseBooleanArray openedFlags = new SparseBooleanArray();

    private Bitmap firstBitmap;
    private Bitmap secondBitmap;
    /**
     * Encoded open GIF, read from the downloaded file or the raw resource; when it is null,
     * showOpen uses the static fallback animation.
     */
    private byte[] gifBytes;
    private boolean hasGifData = false;

    /**
     * 用于控制播放下一轮红包雨的handler
     */
    Handler handler = new RedEnvelopeHandler(this);

    /**
     * Reads the count (index 0, default 12) and the duration (index 1, default 500) from the
     * styled attributes, recycles the array, then sets up the paint, the animator and the GIF
     * bytes.
     */
    public RedEnvelopeView(final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RedEnvelopeView);
        envelopeCount = a.getInt(0, 12);
        durationMs = a.getInt(1, 500);
        fallSpeed = durationMs;
        a.recycle();
        init();
    }

    /**
     * Tries the downloaded GIF at action.local_icon_gif_open. If the action or path is empty, the
     * file is missing or reading throws, it loads the bundled raw GIF instead.
     */
    private void initOpenGif(RedEnvelope.Action action) {
        if (PatchProxy.proxy(new Object[]{action}, this, patchRedirect, false, 18752, new Class[]{RedEnvelope.Action.class}, Void.TYPE).isSupported) {
            return;
        }
        hasGifData = false;
        if(action == null || TextUtils.isEmpty(action.local_icon_gif_open)){
            // 下载的地址为空，就直接读取默认的就行了
        } else {
            // 尝试去读取下载到本地的图片文件
            File file = new File(action.local_icon_gif_open);
            if(file.exists()) {
                RandomAccessFile reader = null;
                try {
                    reader = new RandomAccessFile(file.getAbsoluteFile(), "r");
                    // The whole file is read into memory; its long length is narrowed to int for
                    // the array size.
                    gifBytes = new byte[(int) reader.length()];
                    reader.readFully(gifBytes);
                    hasGifData = true;
                } catch (Throwable e) {
                    e.printStackTrace();
                    gifBytes = null;
                } finally {
                    IoUtils.closeQuietly(reader);
                }
            }
        }
        // hasGifData was reset at the top, so every path that did not read the file ends here.
        if(!hasGifData || gifBytes == null) {
            // 下载的地址是空或者下载不成功仍然显示内部的图片
            loadDefaultGif();
        }
    }

    /**
     * 加载默认gif
     */
    private void loadDefaultGif() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 18753, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        InputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            in = getResources().openRawResource(R.raw.red_envelope_open_gif);
            out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while (-1 != (n = in.read(buffer))) {
                out.write(buffer, 0, n);
            }
            gifBytes = out.toByteArray();
            hasGifData = true;
        } catch(Throwable e) {
            return;
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
        }
    }

    /**
     * gif展示失败，就展示图片效果
     */
    private void showOpenAnimation(RedEnvelopeItem item) {
        if (PatchProxy.proxy(new Object[]{item, R.drawable.icon_red_envelope_open}, this, patchRedirect, false, 18754, new Class[]{RedEnvelopeItem.class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        AnimationSet set = new AnimationSet(false);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
        set.addAnimation(alphaAnimation);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(scaleAnimation);
        set.setInterpolator(new AccelerateInterpolator());
        set.setDuration(300);

        ViewGroup vg = (ViewGroup) getParent();
        if (vg != null) {
            ImageView open = new ImageView(getContext());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Math.abs turns a negative coordinate into a positive margin: an item at y -40 gets a
            // top margin of 40.
            lp.setMargins((int) Math.abs(item.x), (int) Math.abs(item.y), 0, 0);
            open.setLayoutParams(lp);
            open.setVisibility(View.VISIBLE);
            open.setImageResource(R.drawable.icon_red_envelope_open);
            vg.addView(open);
            open.setAnimation(set);
            set.setAnimationListener(new RemoveViewAnimationListener(this, vg, open));
            scaleAnimation.startNow();
        }
    }

    private void init() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 18750, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setDither(true);
        // The 1.0-to-2.0 value is the speed multiplier that EnvelopeAnimatorListener reads each
        // frame.
        animator = ValueAnimator.ofFloat(1.0f, 2.0f);
        initAnimator();

        // The action comes from the manager singleton; a null action leads straight to the bundled
        // GIF.
        RedEnvelope.Action action = RedEnvelopeManager.getInstance().getAction();
        // 尝试去本地获取打开红包的动画
        initOpenGif(action);
    }

    /**
     * 初始化属性动画
     */
    private void initAnimator() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 18751, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        animator.addUpdateListener(new EnvelopeAnimatorListener(this));
        // A repeat count of 1 plays the ramp twice, so one start runs for up to two durations
        // unless message 2000 cancels it first.
        animator.setRepeatCount(1);
        animator.setInterpolator(new AccelerateInterpolator());
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, 18756, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached here so that init(int) can place new items across the view's own width.
        width = getMeasuredWidth();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 18757, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < envelopes.size(); i++) {
            RedEnvelopeItem em = envelopes.get(i);
            // 以红包中心为轴旋转后平移到红包位置
            Matrix m = new Matrix();
            // Moves the bitmap's centre to the origin, rotates it about that centre, then shifts
            // it back by half the size plus (x, y). Integer halves round down, so a width of 101
            // uses 50.
            m.setTranslate(-em.width/2, -em.height/2);
            m.postRotate(em.rotation);
            m.postTranslate(em.width/2 + em.x, em.height/2 + em.y);
            canvas.drawBitmap(em.getCurrentBitmap(), m, paint);
        }
    }

    /**
     * These must be non-null and set before start; every item built afterwards keeps one of them
     * as its image.
     */
    public final void setBitmaps(Bitmap first, Bitmap second) {
        firstBitmap = first;
        secondBitmap = second;
    }

    /**
     * Drops the items and any pending round messages, redraws to blank and cancels the animator.
     * currentRound and openedFlags are not reset.
     */
    public final void stop() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 18758, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        clearEnvelopes();
        invalidate();
        animator.cancel();
    }

    /**
     * 开始红包雨
     */
    public final void start() {
        // When PatchProxy reports the call as handled, this body is skipped; the same guard opens
        // each method here that has one.
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 18759, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing also removes queued handler messages, so a stale 1000 or 2000 cannot reach the
        // new round.
        clearEnvelopes();
        final int count = envelopeCount;
        init(count);

        lastFrameTime = System.currentTimeMillis();
        // The duration is the screen height divided by fallSpeed, in ms: a height of 1920 at 500
        // gives 3840 ms per ramp.
        animator.setDuration((long) (getResources().getDisplayMetrics().heightPixels / fallSpeed * 1000L));
        animator.start();
    }

    /**
     * 初始化数据
     */
    private void init(int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, patchRedirect, false, 18760, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < count; i++) {
            RedEnvelopeItem em = new RedEnvelopeItem(getContext(), durationMs, width, firstBitmap, secondBitmap);
            envelopes.add(em);
            fallSpeed = Math.min(fallSpeed, em.fallSpeed);
        }
    }


    /**
     * 清空数据
     */
    private void clearEnvelopes() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 18761, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Passing null removes every queued message and callback of this handler, including a
        // pending next-round start.
        handler.removeCallbacksAndMessages(null);
        envelopes.clear();
    }

    /**
     * Consumes every event but acts only on ACTION_DOWN. A hit item is opened and its opening
     * effect is shown at its current position. It is then parked above the top and finished, so
     * the animator listener no longer moves it and it counts as done for the round.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 18762, new Class[]{MotionEvent.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            RedEnvelopeItem current = getCurrentEnvelope(x, y);
            if (current != null) {
                current.opened = true;
                // 展示开的动画
                showOpen(current);
                current.y = 0 - current.height;
                // finish also clears opened, so the parked item reverts to its closed image.
                current.finish();
                if (clickListener != null) {
                    // isFirst is true only for the first tap in a round: the flag is stored just
                    // after, so later taps in that round pass false.
                    clickListener.onEnvelopeClicked(current, !openedFlags.get(currentRound, false));
                }
                openedFlags.append(currentRound, true);
            }
        }
        return true;
    }

    /**
     * Shows the GIF overlay when there is a parent and gifBytes is set. Otherwise, or if building
     * the GIF throws, it falls back to showOpenAnimation.
     */
    private void showOpen(RedEnvelopeItem current) {
        if (PatchProxy.proxy(new Object[]{current}, this, patchRedirect, false, 18755, new Class[]{RedEnvelopeItem.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            ViewGroup vg = (ViewGroup) getParent();
            if (vg != null && gifBytes != null) {
                final ImageView open = new ImageView(getContext());
                GifDrawable gifDrawable = new GifDrawable(gifBytes);
                // The GIF plays a single loop, so GifLoopListener removes the view after that
                // loop.
                gifDrawable.setLoopCount(1);
                gifDrawable.addAnimationListener(new GifLoopListener(this, open, vg));// 自动将view从vg中删除

                // The overlay is twice the item's size and centred on it: a 100×120 item at (300,
                // 400) gives a 200×240 view with margins (250, 340).
                int width = current.width << 1;
                int height = current.height << 1;

                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
                lp.setMargins((int) (current.x - (width - current.width) / 2), (int) (current.y - (height - current.height) / 2), 0, 0);
                open.setLayoutParams(lp);
                open.setVisibility(View.VISIBLE);
                open.setImageDrawable(gifDrawable);
                open.setScaleType(ImageView.ScaleType.CENTER_CROP);
                vg.addView(open);
            } else {
                showOpenAnimation(current);
            }
        } catch (Throwable e) {
            showOpenAnimation(current);
        }
    }

    /**
     * 根据点击的位置返回一个红包实例。
     * 设置一个触摸范围，点到了就返回，否则返回null
     *
     * @param x x坐标
     * @param y y坐标
     * @return RedEnvelopeItem 被点击到的红包，否则null
     */
    private RedEnvelopeItem getCurrentEnvelope(float x, float y) {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Float(x), new Float(y)}, this, patchRedirect, false, 18763, new Class[]{float.class, float.class}, RedEnvelopeItem.class);
        if (proxyResult.isSupported) {
            return (RedEnvelopeItem) proxyResult.result;
        }
        RedEnvelopeItem current = null;
        for (int i = envelopes.size() - 1 ; i >= 0; i--) {
            current = envelopes.get(i);
            // 四周各扩大50的触摸区域
            boolean inWidth = (current.x - 50f) < x && (current.x + 50f) + current.width > x;
            boolean inHeight = (current.y - 50f) < y && (current.y + 50f) + current.height > y;
            if (inWidth && inHeight) {
                current = envelopes.get(i);
                break;
            } else {
                current = null;
            }
        }
        return current;
    }

    /**
     * 点击回调
     */
    public interface ClickListener {
        /**
         *
         * @param current 当前点击到的实例
         * @param isFirst 是否是首次点击（当前轮数内只会在第1次点击时回调为true，其余均为false）
         */
        void onEnvelopeClicked(RedEnvelopeItem current, boolean isFirst);
    }

    public final void setClickListener(ClickListener listener) {
        clickListener = listener;
    }

    /**
     * 结束回调
     */
    public interface FinishListener {
        void onFinished();
    }

    public final void setFinishListener(FinishListener listener) {
        finishListener = listener;
    }

    /**
     * 设置默认可到的总轮数
     *
     * @param total 总的轮数
     */
    public final void setTotalRounds(int total) {
        totalRounds = total;
    }
    /**
     * 暂停动画
     */
    public final void pause() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 18764, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            animator.pause();
        } else {
            // 4.4之前不支持暂停，直接取消动画
            animator.cancel();
        }
    }

    /**
     * 恢复动画
     */
    public final void resume() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 18765, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            animator.resume();
        } else {
            // 4.4之前无法恢复，重新开始动画
            totalRounds -= currentRound;
            animator.start();
        }
    }


}
