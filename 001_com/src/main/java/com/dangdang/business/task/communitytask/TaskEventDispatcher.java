/*
 * Turns a server reply into a TaskInfo and posts it as a sticky EventBus event, which a started
 * and visible TaskCompleteFragment picks up. A JSONObject and a JSON string both go through
 * parseTask to postTask. Callers can also pass a ready TaskInfo straight to postTask.
 */
package com.dangdang.business.task.communitytask;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>描述：在合适的时机将任务弹窗信息 加入到主线程的结粘事件队列中
 * 从而在页面处于活动的状态时能够及时弹出任务完成窗口</p>
 */
@NBSInstrumented
public class TaskEventDispatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    private volatile static TaskEventDispatcher instance;

    /**
     * Creates one shared instance lazily with double-checked locking. The field is volatile so
     * that the first check sees a fully built object.
     */
    public static TaskEventDispatcher getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1526,
                new Class[0], TaskEventDispatcher.class);
        if (result.isSupported) {
            return (TaskEventDispatcher) result.result;
        }
        if (instance == null) {
            synchronized (TaskCompleteShower.class) {
                if (instance == null) {
                    instance = new TaskEventDispatcher();
                }
            }
        }
        return instance;
    }

    public final void handleJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 1527,
                new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        parseTask(json);
    }

    public final void handleJsonString(String json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 1528,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A string that is not valid JSON is logged and dropped, so no event is posted.
        try {
            JSONObject obj = NBSJSONObjectInstrumentation.init(json);
            parseTask(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseTask(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 1529,
                new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject taskJson = json.optJSONObject("task");
        // JSONObject.NULL.equals also returns true for null, so a reply without a "task" object
        // posts nothing.
        if (!JSONObject.NULL.equals(taskJson)) {
            TaskInfo info = new TaskInfo();
            // optString gives an empty string for a missing key. A missing btnStr therefore hides
            // the action button, and a missing linkUrl makes confirm only close the dialog.
            info.toast = taskJson.optString("toast");
            info.buttonText = taskJson.optString("btnStr");
            info.linkUrl = taskJson.optString("linkUrl");
            // Only the exact string "1" counts as rewarded. Any other value, or a missing key,
            // gives false.
            info.rewarded = TextUtils.equals(taskJson.optString("hasGetReward"), "1");
            postTask(info);
        }
    }

    public final void postTask(TaskInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 1530,
                new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // An explicit delay is kept. A zero delay takes defaultDelay when that is non-zero, so 0
        // with a defaultDelay of 800 becomes 800 ms.
        if (info.delayMillis == 0 && defaultDelay != 0) {
            info.delayMillis = defaultDelay;
        }
        // The event stays sticky until a fragment removes it, so a task posted while no page is
        // active still shows once one starts. A newer post replaces one that has not yet been
        // shown.
        EventBus.getDefault().postSticky(info);
    }

    private long defaultDelay;
}
