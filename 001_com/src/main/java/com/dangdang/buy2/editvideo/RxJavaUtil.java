package com.dangdang.buy2.editvideo;

import android.annotation.SuppressLint;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.a.a.b.a_2;
import io.a.e.b.b_2;
import io.a.e.e.b.c;
import io.a.e.e.b.f;
import io.a.g_2;
import io.a.h_2;
import io.a.i_2;
import io.a.k;
import io.a.l;

import java.util.concurrent.TimeUnit;

public class RxJavaUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 在子线程进行耗时操作
     * 在主线成回调UI
     */
    public static <T> void run(final OnRxAndroidListener<T> listener) {
        if (PatchProxy.proxy(new Object[]{listener}, null, changeQuickRedirect, true, 12257, new Class[]{OnRxAndroidListener.class}, Void.TYPE).isSupported) {
            return;
        }
        i_2 source = new i_2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void subscribe(h_2 emitter) {
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 12261, new Class[]{h_2.class}, Void.TYPE).isSupported) {
                    return;
                }
                try {
                    Object result = listener.doInBackground();
                    // A null result is never emitted as a value; a NullPointerException is emitted
                    // in its place.
                    if (null != result) {
                        emitter.a(result);
                    } else {
                        emitter.a(new NullPointerException("on doInBackground result not null"));
                    }
                    return;
                } catch (Throwable e) {
                    emitter.a(e);
                    return;
                }
            }
        };
        b_2.a(source, "source is null");
        g_2 observable = io.a.g.a_2.a(new io.a.e.e.b.b_2(source)).b(io.a.h.a_2.a()).a(a_2.a());
        k observer = new k() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // The handle is discarded and run returns nothing, so a started task cannot be
            // cancelled and listener stays referenced until it ends.
            @Override
            public final void onSubscribe(io.a.b.b_2 disposable) {
            }

            @Override
            public final void onComplete() {
            }

            @Override
            public final void onNext(Object t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 12259, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Unchecked cast; the value is whatever doInBackground returned.
                listener.onFinish((T) t);
            }

            @Override
            public final void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 12260, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                listener.onError(e);
            }
        };
        b_2.a(observer, "observer is null");
        observable.a(new io.a.f.b_2(observer));
    }

    @SuppressLint("CheckResult")
    public static io.a.b.b_2 loop(long delay, final OnRxLoopListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(delay), listener}, null, changeQuickRedirect, true, 12258, new Class[]{Long.TYPE, OnRxLoopListener.class}, io.a.b.b_2.class);
        if (result.isSupported) {
            return (io.a.b.b_2) result.result;
        }
        TimeUnit unit = TimeUnit.MILLISECONDS;
        l scheduler = io.a.h.a_2.a();
        b_2.a(unit, "unit is null");
        b_2.a(scheduler, "scheduler is null");
        // Negative delays are clamped to 0, and the same value serves as first delay and period in
        // milliseconds: 500 ticks at 500, 1000, 1500 ms.
        g_2 interval = io.a.g.a_2.a(new c(Math.max(0L, delay), Math.max(0L, delay), unit, scheduler));
        io.a.d.g<Long> predicate = new io.a.d.g<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean test(Long value) throws Exception {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 12265, new Class[]{Long.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                return listener.takeWhile().booleanValue();
            }
        };
        b_2.a(predicate, "predicate is null");
        g_2 observable = io.a.g.a_2.a(new f(interval, predicate)).b(io.a.h.a_2.b()).a(a_2.a());
        io.a.f.a_2<Long> observer = new io.a.f.a_2<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onComplete() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12263, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                listener.onFinish();
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 12264, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                listener.onError(e);
            }

            @Override
            public void onNext(Long t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 12262, new Class[]{Long.class}, Void.TYPE).isSupported) {
                    return;
                }
                listener.onExecute();
            }

        };
        observable.a(observer);
        // The observer doubles as the returned handle to the running loop.
        return (io.a.b.b_2) observer;
    }

    /**
     * doInBackground runs inside subscribe; returning null counts as an error.
     */
    public interface OnRxAndroidListener<T> {

        T doInBackground() throws Throwable;

        void onFinish(T result);

        void onError(Throwable e);
    }

    /**
     * takeWhile may throw and is called once per tick; onExecute receives no tick count.
     */
    public interface OnRxLoopListener {

        void onExecute();

        void onFinish();

        void onError(Throwable e);

        Boolean takeWhile() throws Exception;
    }
}
