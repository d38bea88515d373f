/*
 * The download manager is built for the subclass's module in onCreate before createImpl runs, so
 * subclass setup can already use it. The binding and destroy callbacks forward straight to the
 * Impl hooks, and ResultHandler routes a request's answer to one of two hooks depending on its
 * what code.
 */
package com.dangdang.reader.dread.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.dangdang.reader.dread.format.part.download.DownloadManagerFactoryImpl;
import com.dangdang.zframework.log.LogM;
import com.dangdang.zframework.network.download.DownloadManagerFactory;
import com.dangdang.zframework.network.download.IDownloadManager;

import java.lang.ref.WeakReference;

/**
 * A service that downloads the reader's extra files (dictionary, speech component) with the download
 * manager of its own module, and hands the answer of the request that says what to download to
 * handleCommandResult (what 101) or onCommandFailed.
 */
public abstract class BaseDownloadService extends Service {
    /**
     * Null until onCreate; its factory is given the module the subclass names.
     */
    protected IDownloadManager downloadManager;

    protected abstract DownloadManagerFactory.DownloadModule createDownloadModule();

    protected abstract void createImpl();

    protected abstract IBinder onBindImpl(Intent intent);

    protected abstract boolean onUnbindImpl(Intent intent);

    protected abstract void onDestroyImpl();

    protected abstract void handleCommandResult(Message msg);

    protected abstract void onCommandFailed();

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before createImpl, which may register listeners on the manager.
        downloadManager = DownloadManagerFactoryImpl.getFactory().create(createDownloadModule());
        createImpl();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return onBindImpl(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return onUnbindImpl(intent);
    }

    @Override
    public void onDestroy() {
        // The subclass tears down first, while the service and its manager are still whole.
        onDestroyImpl();
        super.onDestroy();
    }

    /**
     * The owner class is the key that unregisterDownloadListener later passes to drop the
     * listener.
     */
    protected void registerDownloadListener(Class<?> owner, IDownloadManager.IDownloadListener listener) {
        downloadManager.registerDownloadListener(owner, listener);
    }

    protected void unregisterDownloadListener(Class<?> owner) {
        downloadManager.unregisterDownloadListener(owner);
    }

    /**
     * Same as registerDownloadListener, kept as a second name; the unregister pair below works the
     * same way.
     */
    protected void registerListener(Class<?> owner, IDownloadManager.IDownloadListener listener) {
        registerDownloadListener(owner, listener);
    }

    protected void unregisterListener(Class<?> owner) {
        unregisterDownloadListener(owner);
    }

    /** The downloads of this module that are queued or running. */
    protected int getTaskCount() {
        return downloadManager.getTaskCount();
    }

    protected void pauseAll() {
        downloadManager.pauseAll();
    }

    /**
     * The log tag is the runtime subclass's simple name, so each service logs under its own tag.
     */
    protected void printLog(String msg) {
        LogM.d(getClass().getSimpleName(), msg);
    }

    protected void printErrorLog(String msg) {
        LogM.e(getClass().getSimpleName(), msg);
    }

    protected void log(String msg) {
        printLog(msg);
    }

    protected void logError(String msg) {
        printErrorLog(msg);
    }

    /** Takes the request's answer on the main thread; the service is held weakly. */
    static final class ResultHandler extends Handler {
        private final WeakReference<BaseDownloadService> serviceRef;

        ResultHandler(BaseDownloadService service) {
            // Bound to the main looper, so handleMessage runs on the main thread whatever thread
            // sent the message.
            super(Looper.getMainLooper());
            serviceRef = new WeakReference<BaseDownloadService>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseDownloadService service = serviceRef.get();
            // The service has been collected, so the answer is dropped and neither hook runs.
            if (service == null) {
                return;
            }
            // Only what 101 counts as a result; every other code, 0 included, goes to
            // onCommandFailed.
            if (msg.what == 101) {
                service.handleCommandResult(msg);
            } else {
                service.onCommandFailed();
            }
        }
    }
}
