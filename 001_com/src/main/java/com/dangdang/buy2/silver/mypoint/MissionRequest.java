/*
 * Sends the "get-mission" action for one task id and copies the reply into an optional SilverTask
 * and into this request's own fields. The constructor fixes the task id and url. setPageId and
 * setReceive take effect only if called before request, and setTask only if called before hanler.
 * After hanler, acceptedMsg, getBtnTitle and getTaskLink give the reply's message, button text and
 * link.
 */
package com.dangdang.buy2.silver.mypoint;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.buy2.silver.model.SilverTaskListModel;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

public final class MissionRequest extends ApiRequest {
    /**
     * Stays null until a reply with a "data" object is handled, and becomes "" if that object
     * lacks "acceptedMsg".
     */
    public String acceptedMsg;
    private String btnTitle;
    private String pageId;
    private String receive;
    private SilverTaskListModel.SilverTask task;
    private String taskId;
    private String taskLink;
    private String taskUrl;

    public MissionRequest(Context context, String taskId, String taskUrl) {
        super(context);
        this.taskId = taskId;
        this.taskUrl = taskUrl;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20159, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "get-mission");
        params.put("c", "my-point");
        params.put("task_id", this.taskId);
        if (!TextUtils.isEmpty(this.taskUrl)) {
            // The task url is URL-encoded before it is added, so "a b&c" is sent as "a+b%26c".
            params.put("task_url", URLEncoder.encode(this.taskUrl));
        }
        // page_id and receive are optional and are sent only when non-empty, so an unset value
        // adds no key at all.
        if (!TextUtils.isEmpty(this.pageId)) {
            params.put("page_id", this.pageId);
        }
        if (!TextUtils.isEmpty(this.receive)) {
            params.put("receive", this.receive);
        }
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 20160, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base handler runs first, and parsing follows only when both the reply and its "data"
        // object are present.
        super.hanler(json);
        if (!CommonUtils.isNullJson(json)) {
            JSONObject data = json.optJSONObject("data");
            if (!CommonUtils.isNullJson(data)) {
                this.acceptedMsg = data.optString("acceptedMsg");
                // Without a task, only acceptedMsg, btnTitle and taskLink are updated from the
                // reply.
                if (this.task != null) {
                    this.task.showPostmark = data.optInt("isShowPostmark");
                    this.task.taskId = data.optString("task_id");
                    this.task.taskTitle = data.optString("task_title");
                    this.task.taskIcon = data.optString("task_icon");
                    this.task.taskName = data.optString("task_name");
                    this.task.awardNum = data.optString("task_award_num");
                    this.task.awardDoc = data.optString("task_award_doc");
                    this.task.taskLink = data.optString("task_link");
                    this.task.taskUrl = data.optString("task_url");
                    this.task.awardRule = data.optString("task_award_rule");
                    this.task.taskRule = data.optString("task_rule");
                    this.task.buttonTitle = data.optString("btn_title");
                    this.task.validityRule = data.optString("task_validity_rule");
                    // btn_title is stored in both buttonTitle and buttonTitleCopy.
                    this.task.buttonTitleCopy = data.optString("btn_title");
                    // task_link picks the icon and award type. An empty link gives the white icon
                    // and Integer.MIN_VALUE (-2147483648), "GetTask" gives the red icon and 3, and
                    // any other link gives the red icon and 1. For example, "task_link":"GetTask"
                    // ends with awardType 3.
                    if (TextUtils.isEmpty(this.task.taskLink)) {
                        this.task.iconRes = R.drawable.silver_task_white;
                        this.task.awardType = -2147483648;
                    } else if (this.task.taskLink.equals("GetTask")) {
                        this.task.iconRes = R.drawable.silver_task_red;
                        this.task.awardType = 3;
                    } else {
                        this.task.iconRes = R.drawable.silver_task_red;
                        this.task.awardType = 1;
                    }
                }
                // These are read from data even when no task is set, so getBtnTitle and
                // getTaskLink work without setTask.
                this.btnTitle = data.optString("btn_title");
                this.taskLink = data.optString("task_link");
            }
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns null before any reply with data has been handled.
     */
    public final String getBtnTitle() {
        return this.btnTitle;
    }

    public final String getTaskLink() {
        return this.taskLink;
    }

    public final void setPageId(String str) {
        this.pageId = str;
    }

    public final void setReceive(String str) {
        this.receive = str;
    }

    public final void setTask(SilverTaskListModel.SilverTask task) {
        this.task = task;
    }
}
