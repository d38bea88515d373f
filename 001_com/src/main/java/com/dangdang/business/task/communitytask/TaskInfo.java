/*
 * Data for one task popup, sent as a sticky event from the dispatcher to the fragment.
 */
package com.dangdang.business.task.communitytask;

/**
 * <p>描述：任务信息</p>
 */
public class TaskInfo {

    public String toast;
    public String buttonText;
    public String linkUrl;
    public boolean rewarded;
    public long delayMillis;

}
