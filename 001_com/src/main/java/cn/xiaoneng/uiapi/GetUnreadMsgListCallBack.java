/*
 * Callback that receives unread messages as key-value maps, plus their count.
 */
package cn.xiaoneng.uiapi;

import java.util.List;
import java.util.Map;

public interface GetUnreadMsgListCallBack {
	public void getUnreadMsgList(List<Map<String, Object>> msglist,int unReadCount);
}
