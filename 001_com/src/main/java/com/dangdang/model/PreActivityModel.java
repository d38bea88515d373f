/*
 * Models one row of a pre-activity list: parser fills the instance from a JSON floor object, and
 * the ItemBinder methods report the row's view type, the view holder class for each view type and
 * the object to bind. An "activity" floor becomes a PRE_VH row with texts, times and link, and it
 * also asks WorkManager about work tagged with the activity id to restore the notify flags. A
 * "date" floor becomes a PRE_TITLE row. Setting a non-null end parameter switches the row to the
 * end-tip type -9995, for which bindModel hands over the TextStyle instead of the model.
 */
package com.dangdang.model;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.dangdang.business.vh.EndVH2;
import com.dangdang.business.vh.common.ItemBinder;
import com.dangdang.buy2.activities.ActivityPreActivity;
import com.dangdang.buy2.magicproduct.model.IParser;
import com.dangdang.buy2.viewholder.PreActivityVH;
import com.dangdang.core.utils.NumberParser;
import com.google.common.util.concurrent.ListenableFuture;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public class PreActivityModel implements ItemBinder<PreActivityModel>, IParser<PreActivityModel>{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * View type codes set by parser and mapped to holder classes by bindVHClass; -9995 is a
     * further type set only by setEndParam.
     */
    public static final int PRE_VH = 1;
    public static final int PRE_TITLE = 2;
    public static final int PRE_NO_DATA = 3;
    public static final int EVENT_SET_NOTIFY = 1;
    public static final int EVENT_SET_UN_NOTIFY = 2;
    public String imgUrl;
    public String title;
    public String desc;
    public String tips;
    public String linkUrl;
    public long startTime;
    public long endTime;
    public boolean hasStart;
    public long notifyTime;
    /**
     * Overwritten on every getItemType call, so it holds the last position that was queried for
     * this model.
     */
    public int pos;
    public String dataTitle;
    /**
     * Raised by parser when isWorkScheduled reports work for activityId; nothing in this class
     * lowers it again.
     */
    public boolean hasSetNotify;
    /**
     * Set true inside isWorkScheduled as soon as any tagged work has succeeded.
     */
    public boolean hasShowNotify;
    public String activityId;

    /**
     * Starts at 0, which bindVHClass maps to no class, until parser, setViewType or setEndParam
     * assigns it; an unrecognised floorType leaves it unchanged.
     */
    private int viewType;

    public EndVH2.TextStyle getEndParam() {
        return endParam;
    }

    /**
     * A non-null style forces viewType to -9995. A null style is stored but keeps the current
     * viewType, so if the row was already -9995, bindModel then returns null.
     */
    public void setEndParam(EndVH2.TextStyle endParam) {
        this.endParam = endParam;
        if (null != endParam) {
            // view type of the end tip item
            viewType = -9995;
        }
    }

    private EndVH2.TextStyle endParam;


    /**
     * Returns this so that construction and the type assignment can be chained.
     */
    public PreActivityModel setViewType(int viewType) {
        this.viewType = viewType;
        return this;
    }
    @Override
    public int getItemType(int pos , PreActivityModel model) {
        this.pos = pos;
        return viewType;
    }

    @Override
    public Class<?> bindVHClass(int viewType) {
        switch (viewType){
            case PRE_VH : return PreActivityVH.class;
            case PRE_TITLE: return ActivityPreActivity.PreTitleVH.class;
            case PRE_NO_DATA: return ActivityPreActivity.NoDataVH.class;
            default: return null;
        }
    }

    @Override
    public Object bindModel(int viewType, PreActivityModel t) {
        return viewType == -9995 ? endParam : this;
    }

    @Override
    public PreActivityModel parser(JSONObject jsonObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 36697, new Class[]{JSONObject.class}, PreActivityModel.class);
        if (proxyResult.isSupported) {
            return (PreActivityModel) proxyResult.result;
        }
        switch (jsonObject.optString("floorType")) {
            case "activity":
                viewType = PRE_VH;
                imgUrl = jsonObject.optString("imageUrl");
                title = jsonObject.optString("activityTitle");
                desc = jsonObject.optString("activityDesc");
                linkUrl = jsonObject.optString("activityLink");
                tips = jsonObject.optString("setNoticeTip");
                startTime = NumberParser.parseLong(jsonObject.optString("startTime"));
                endTime = NumberParser.parseLong(jsonObject.optString("endTime"));
                notifyTime = NumberParser.parseLong(jsonObject.optString("noticeTime"));
                activityId = jsonObject.optString("activityId");
                // This waits on the WorkManager lookup for the tag before parsing continues.
                if (isWorkScheduled(activityId)) {
                    hasSetNotify = true;
                }
                break;
            case "date":
                viewType = PRE_TITLE;
                dataTitle = jsonObject.optString("dateTimeShow");
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * Reports whether work tagged with the given id is enqueued, running or succeeded. running is
     * reassigned on every loop pass, so the result reflects only the last WorkInfo in the list,
     * while hasShowNotify is set if any entry succeeded. Example: states [SUCCEEDED, CANCELLED]
     * return false but leave hasShowNotify true. An empty list returns false.
     */
    private boolean isWorkScheduled(String tag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 36698, new Class[]{String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        try {
            WorkManager instance = WorkManager.getInstance();
            ListenableFuture<List<WorkInfo>> statuses = instance.getWorkInfosByTag(tag);
            try {
                boolean running = false;
                // get() blocks the calling thread until the query finishes.
                List<WorkInfo> workInfoList = statuses.get();
                for (WorkInfo workInfo : workInfoList) {
                    WorkInfo.State state = workInfo.getState();
                    boolean enque = state == WorkInfo.State.ENQUEUED;
                    boolean success = state == WorkInfo.State.SUCCEEDED;
                    running = enque | success
                            | state == WorkInfo.State.RUNNING;
                    if (success) {
                        hasShowNotify = true;
                    }
                }
                return running;
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return false;
        } catch (Throwable ex) {
            return false;
        }
    }

}
