/*
 * Off the UI thread, marks every new message as read and removes from a copy of the existing list
 * each message equal to one of the new ones. It then overwrites the cache file with at most the
 * last 100 new messages. The returned list, which onPostExecute passes to the owner's
 * saveCallback, holds only the surviving existing messages; the new messages are stored in the
 * file but not added to it. LoadMessagesTask reads that file back.
 */
package com.dangdang.utils;

import android.os.AsyncTask;

import com.dangdang.loginplug.model.Message;
import com.dangdang.loginplug.model.MessageNew;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 保存数据异步任务
 */
public final class SaveMessagesTask extends AsyncTask<String, Integer, List<Message>> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 最新消息的数据
     */
    final List<MessageNew> newMessages;
    /**
     * 历史消息的数据
     */
    final List<Message> existingMessages;
    /**
     * 宿主
     */
    final MessageCache owner;

    SaveMessagesTask(MessageCache messageCache, List<MessageNew> list, List<Message> messages) {
        this.owner = messageCache;
        this.newMessages = list;
        this.existingMessages = messages;
    }

    @Override
    public final List<Message> doInBackground(String... params) {
        return mergeAndSave(params);
    }//end method

    @Override
    public final void onPostExecute(List<Message> result) {//在UI线程中被执行
        if (PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 33256, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        if (owner.saveCallback != null) {
            owner.saveCallback.onSaved(result);
        }//end if
    }//end method

    private List<Message> mergeAndSave(String... params) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 33255, new Class[]{String[].class}, List.class);
        if (patchResult.isSupported) {
            return (List) patchResult.result;
        }

        // Null or empty new data returns the existing list as it is, which may be null, and leaves
        // the cache file untouched.
        if (newMessages == null || newMessages.size() == 0) {
            return existingMessages;
        }
        //标记新消息为已读
        for (MessageNew tmpNewMessage : newMessages) {
            // This sets the flag on the caller's own objects, before they are written, so the file
            // stores them as read.
            tmpNewMessage.isReaded = true;
        }

        //输出合并后的消息结果
        List<Message> allMessages = new ArrayList<Message>();
        if (existingMessages != null) {
            allMessages.addAll(existingMessages);
        }

        //清除历史数据里跟新数据重复的记录
        List<Message> bakList = null;
        // bakList is the same object as allMessages, not a copy, so removals through its iterator
        // shrink the returned list. Example: existing [A, B] and new [B'] whose copied fields make
        // it equal to B give [A].
        bakList = allMessages;
        for (Iterator<Message> iterator = bakList.iterator(); iterator.hasNext(); ) {
            boolean flag = false;
            Message tmpOldMessage = iterator.next();
            for (MessageNew tmpNewMessage : newMessages) {
                // A fresh Message per comparison carries only the five copied fields, so a match
                // depends on how Message.equals treats those fields.
                Message tmpNewMessage1 = new Message();

                //手工复制字段后再比较
                tmpNewMessage1.title = tmpNewMessage.title;
                tmpNewMessage1.content = tmpNewMessage.content;
                tmpNewMessage1.jump = tmpNewMessage.jump;
                tmpNewMessage1.creation_date = tmpNewMessage.creation_date;
                tmpNewMessage1.cname = tmpNewMessage.cname;

                if (tmpOldMessage.equals(tmpNewMessage1)) {
                    flag = true;
                    break;
                }//end if
            }//end foreach
            //解决ConcurrentModificationException异常
            if (flag) {
                iterator.remove();
            }//end if
        }//end foreach

        //缓存最新消息
        ObjectOutputStream objectOutputStream = null;
        FileOutputStream fs = null;
        if (newMessages != null && newMessages.size() > 0) {
            try {
                File dir = new File(MessageCache.cacheDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }//end if
                File cacheFile = new File(MessageCache.cacheFilePath);
                if (!cacheFile.exists()) {
                    cacheFile.createNewFile();
                }//end if

                //输出数据
                int serial = 100;
                // false opens the file for overwrite, so the cache holds only this save's messages
                // and never earlier ones.
                fs = new FileOutputStream(cacheFile, false);
                objectOutputStream = new ObjectOutputStream(fs);
                //只保留最后100条数据
                int dataSize = newMessages.size();
                // With 150 new messages, subList(50, 150) keeps indexes 50 to 149, the last 100.
                // They are copied into an ArrayList so that a plain list, rather than a view, is
                // serialized.
                if (dataSize > serial) {
                    List<MessageNew> tmpNewMessages = new ArrayList<MessageNew>();
                    tmpNewMessages.addAll(newMessages.subList(dataSize - serial, dataSize));
                    objectOutputStream.writeObject(tmpNewMessages);
                } else {
                    objectOutputStream.writeObject(newMessages);
                }//end if else
            } catch (IOException e) {
                e.printStackTrace();
            } finally {//保证流被关闭
                try {
                    if (fs != null) {
                        fs.close();
                    }//end if
                    if (objectOutputStream != null) {
                        objectOutputStream.close();
                    }//end if
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }//end finally
        }//end if
        return allMessages;
    }//end method
}
