/*
 * Reads, on a background thread, the message list that SaveMessagesTask serialized to
 * MessageCache.cacheFilePath. It then passes the list on the UI thread to the owner's current
 * loadCallback. The result is null when the file is absent or cannot be read, so callbacks receive
 * null in those cases. MessageCache.getInstance must have set the path first.
 */
package com.dangdang.utils;

import android.os.AsyncTask;

import com.dangdang.loginplug.model.MessageNew;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.List;

/**
 * 加载数据异步任务
 */
public final class LoadMessagesTask extends AsyncTask<String, Integer, List<MessageNew>> {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * The callback is read from the owner when the task finishes, not when it starts, so if
     * loadMessages is called again meanwhile, both results go to the newer callback.
     */
    final MessageCache owner;

    LoadMessagesTask(MessageCache messageCache) {
        this.owner = messageCache;
    }

    @Override
    public final List<MessageNew> doInBackground(String... params) {
        return readCache(params);
    }//end method

    @Override
    public final void onPostExecute(List<MessageNew> result) {
        if (PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 33254, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onPostExecute(result);

        if (owner.loadCallback != null) {
            owner.loadCallback.onLoaded(result);
        }//end if
    }//end method

    @SuppressWarnings("unchecked")
    private List<MessageNew> readCache(String... params) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 33253, new Class[]{String[].class}, List.class);
        if (patchResult.isSupported) {
            return (List) patchResult.result;
        }

        List<MessageNew> messages = null;
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            // If getInstance never set the path, new File(null) throws NullPointerException, which
            // the catch turns into a null result.
            File cacheFile = new File(MessageCache.cacheFilePath);
            if (!cacheFile.exists()) {
                return null;
            }//end if

            fis = new FileInputStream(cacheFile);
            ois = new ObjectInputStream(fis);
            // Unchecked cast: the file is expected to hold the List<MessageNew> written by
            // SaveMessagesTask, and a corrupt or incompatible file throws and yields null.
            messages = (List<MessageNew>) ois.readObject();
        } catch (Exception e2) {
            e2.printStackTrace();
        } finally {//最终保证流一定被关闭
            try {
                if (ois != null) {
                    ois.close();
                }//end if
                if (fis != null) {
                    fis.close();
                }//end if
            } catch (IOException e2) {
                e2.printStackTrace();
            }//end catch
        }//end finally

        return messages;
    }//end method

}
