/*
 * Two RxJava 2 helpers for Android. run calls doInBackground on the computation scheduler and
 * hands its single result or error to the listener on the main thread. loop ticks every delay
 * milliseconds and asks takeWhile on each tick. For each accepted tick it calls onExecute on the
 * main thread, and once takeWhile returns false it calls onFinish. loop also returns a Disposable
 * that can stop the ticks early. Observables are built by constructing the operator classes and
 * passing them through RxJavaPlugins.onAssembly, the route that Observable's factory methods use.
 */
package com.dangdang.buy2.editvideo;

import android.annotation.SuppressLint;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableInterval;
import io.reactivex.internal.operators.observable.ObservableTakeWhile;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.SafeObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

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
        ObservableOnSubscribe source = new ObservableOnSubscribe() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void subscribe(ObservableEmitter emitter) {
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 12261, new Class[]{ObservableEmitter.class}, Void.TYPE).isSupported) {
                    return;
                }
                try {
                    Object result = listener.doInBackground();
                    // RxJava 2 does not accept null items, so a null result is turned into a
                    // NullPointerException and delivered as an error.
                    if (null != result) {
                        emitter.onNext(result);
                    } else {
                        emitter.onError(new NullPointerException("on doInBackground result not null"));
                    }
                    // No onComplete is emitted, and the observer's onComplete is empty, so the
                    // listener only sees onFinish or onError.
                    return;
                } catch (Throwable e) {
                    emitter.onError(e);
                    return;
                }
            }
        };
        ObjectHelper.requireNonNull(source, "source is null");
        // subscribeOn runs the subscribe body, and so doInBackground, on a computation thread;
        // observeOn moves the listener's callbacks to the main thread.
        Observable observable = RxJavaPlugins.onAssembly(new ObservableCreate(source)).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
        Observer observer = new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // The Disposable is discarded, so a run that has started cannot be cancelled through
            // this helper.
            @Override
            public final void onSubscribe(Disposable disposable) {
            }

            @Override
            public final void onComplete() {
            }

            @Override
            public final void onNext(Object t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 12259, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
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
        ObjectHelper.requireNonNull(observer, "observer is null");
        // Subscribing starts the work, and run returns at once without waiting for the result.
        observable.subscribe(new SafeObserver(observer));
    }

    @SuppressLint("CheckResult")
    public static Disposable loop(long delay, final OnRxLoopListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(delay), listener}, null, changeQuickRedirect, true, 12258, new Class[]{Long.TYPE, OnRxLoopListener.class}, Disposable.class);
        if (result.isSupported) {
            return (Disposable) result.result;
        }
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.computation();
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // The initial delay and the period are both delay, with a negative delay clamped to 0. For
        // example, 500 gives ticks near 500, 1000 and 1500 ms. The tick counts themselves are
        // ignored.
        Observable interval = RxJavaPlugins.onAssembly(new ObservableInterval(Math.max(0L, delay), Math.max(0L, delay), unit, scheduler));
        Predicate<Long> predicate = new Predicate<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean test(Long value) throws Exception {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 12265, new Class[]{Long.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // This runs on the interval's computation thread, before observeOn, so takeWhile
                // must not touch views. The first false ends the stream without an onExecute for
                // that tick.
                return listener.takeWhile().booleanValue();
            }
        };
        ObjectHelper.requireNonNull(predicate, "predicate is null");
        // subscribeOn(io) only moves the subscription call; the ticks still come from the
        // computation scheduler.
        Observable observable = RxJavaPlugins.onAssembly(new ObservableTakeWhile(interval, predicate)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        DisposableObserver<Long> observer = new DisposableObserver<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onComplete() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12263, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Reached only after takeWhile returns false; disposing the returned handle stops
                // the ticks without calling onFinish.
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
        observable.subscribe(observer);
        // The observer is itself the Disposable, and disposing it stops further ticks and
        // callbacks.
        return (Disposable) observer;
    }

    /**
     * doInBackground runs off the main thread, while onFinish and onError run on the main thread.
     */
    public interface OnRxAndroidListener<T> {

        T doInBackground() throws Throwable;

        void onFinish(T result);

        void onError(Throwable e);
    }

    /**
     * takeWhile is polled on a computation thread once per tick, and if it throws, onError
     * follows; the other methods are called on the main thread.
     */
    public interface OnRxLoopListener {

        void onExecute();

        void onFinish();

        void onError(Throwable e);

        Boolean takeWhile() throws Exception;
    }
}
