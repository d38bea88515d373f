/*
 * Process-wide singleton that holds the cache file location and the latest load and save
 * callbacks. loadMessages and saveMessages each start a new AsyncTask that reads these
 * package-private fields back from this instance. getInstance must run first, since it sets
 * cacheDir and cacheFilePath, which both tasks use. AsyncTask.execute must be called on the UI
 * thread, so both methods must be too, and the callbacks fire there.
 */
package com.dangdang.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.dangdang.loginplug.model.Message;
import com.dangdang.loginplug.model.MessageNew;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.List;

/**
 * 消息列表本地缓存类（单例）
 */
@Deprecated
public class MessageCache {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 缓存文件的父目录，此处为需要创建的目录
     */
    static String cacheDir;
    /**
     * 完整的缓存文件路径
     */
    static String cacheFilePath;
    private static MessageCache instance = new MessageCache();
    /**
     * 加载数据回调
     */
    LoadCallback loadCallback;
    /**
     * 保存数据回调
     */
    SaveCallback saveCallback;
    private Handler handler = new Handler();

    private MessageCache() {
    }

    public synchronized static MessageCache getInstance(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 33249, new Class[]{Context.class}, MessageCache.class);
        if (result.isSupported) {
            return (MessageCache) result.result;
        }

        if (instance == null) {
            instance = new MessageCache();
        }

        // The path is set once, from the first context whose call finds it empty, giving <app
        // cache dir>/message.cache; later contexts never change it.
        if (TextUtils.isEmpty(cacheFilePath)) {
            cacheDir = context.getCacheDir().getAbsolutePath();
            cacheFilePath = cacheDir + File.separator + "message.cache";
        }
        return instance;
    }

    /**
     * 加载缓存的消息列表
     *
     * @param callback 回调
     */
    public final void loadMessages(LoadCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, patchRedirect, false, 33250, new Class[]{LoadCallback.class}, Void.TYPE).isSupported) {
            return;
        }

        // Stored before execute so the task finds it when it finishes; a later call overwrites it
        // for any task still running.
        loadCallback = callback;
        new LoadMessagesTask(this).execute();
    }

    /**
     * 保存或更新消息列表
     *
     * @param list     最新的消息列表
     * @param messages 旧的消息列表
     * @param callback 回调
     */
    public final void saveMessages(List<MessageNew> list, List<Message> messages, SaveCallback callback) {
        if (PatchProxy.proxy(new Object[]{list, messages, callback}, this, patchRedirect, false, 33251, new Class[]{List.class, List.class, SaveCallback.class}, Void.TYPE).isSupported) {
            return;
        }

        saveCallback = callback;
        // Merging and writing run off the UI thread; onSaved receives the filtered old list, not
        // the list written to the file.
        new SaveMessagesTask(this, list, messages).execute();
    }

    /**
     * 保存数据回调
     */
    public interface SaveCallback {
        /**
         * @param messages 消息列表
         */
        void onSaved(List<Message> messages);
    }

    /**
     * 加载数据回调
     */
    public interface LoadCallback {
        void onLoaded(List<MessageNew> messages);
    }

}
