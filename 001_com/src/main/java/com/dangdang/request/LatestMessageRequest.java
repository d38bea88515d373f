/*
 * Fetches a user's latest message list from a server host resolved at request time and builds
 * LatestMessageInfo items with display dates. request adds the user fields and sets the domain,
 * getGatewayUrl appends the fixed list path to basePath, and hanler parses only a response whose
 * code is 0. Each list entry becomes one item, with its time formatted relative to the current
 * day.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.im.ui.network.KefuBaseRequest;
import com.dangdang.buy2.im.ui.util.ServerHostResolver;
import com.dangdang.model.LatestMessageInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 消息列表
 */

public final class LatestMessageRequest extends KefuBaseRequest {
    private ArrayList<LatestMessageInfo> messageList;
    private String userId;
    /**
     * Set to 1 in the constructor and sent as tenantId.
     */
    private int tenantId;
    /**
     * Used for messages older than yesterday or from another year; timeFormat gives HH:mm for
     * today and yesterday.
     */
    private SimpleDateFormat fullDateFormat = new SimpleDateFormat("MM-dd HH:mm");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public LatestMessageRequest(Context context, String uid) {
        super(context);
        messageList = new ArrayList<>();
        this.userId = uid;
        this.tenantId = 1;
    }

    @Override
    public final void request(Map<String, String> params) {
        super.request(params);
        params.put("userType", "1");
        params.put("tenantId", String.valueOf(tenantId));
        params.put("userId", userId);
        // The domain is chosen here, each time request runs, from the context.
        setDomain(ServerHostResolver.getServerHost(mContext));
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return basePath + "/msgService/userLatestMsgList?";
    }

    @Override
    public final void hanler(JSONObject o) {
        super.hanler(o);
        if (isNullJSONObject(o)) return;

        // A missing code defaults to -1, so a response without one is treated as failed and
        // nothing is parsed.
        int code = o.optInt("code", -1);
        if (code != 0) return;

        o = o.optJSONObject("data");
        if (isNullJSONObject(o)) return;

        final JSONArray jsonArray = o.optJSONArray("list");
        if (isNullJSONArray(jsonArray)) return;

        int length = jsonArray.length();
        // Taken once before the loop, so every message is compared with the same current date.
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(new Date(System.currentTimeMillis()));
        for (int i = 0; i < length; i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            String jumpLink = jsonObject.optString("jumpLink");
            String shopName = jsonObject.optString("shopName");
            String shopPortrait = jsonObject.optString("shopPortrait");
            String content = jsonObject.optString("msgContent");
            int unreadCount = jsonObject.optInt("unreadCount");
            long msgSendTime = jsonObject.optLong("msgSendTime");

            LatestMessageInfo messageInfo = new LatestMessageInfo();
            messageInfo.setNtalker(false);
            messageInfo.setTitle(shopName);
            messageInfo.setIcon(shopPortrait);
            messageInfo.setUnread(unreadCount);
            messageInfo.setMessage(content);
            messageInfo.setJumpLink(jumpLink);
            messageInfo.setTime(msgSendTime);
            Calendar msgCalender = Calendar.getInstance();
            msgCalender.setTime(new Date(msgSendTime));
            // Only messages from the current year compare day-of-year: with now on day 100, a
            // message on day 99 gives diff 1 and a fixed prefix before HH:mm, while a December
            // message seen on January 1 falls to MM-dd HH:mm because the years differ.
            if (currentCalendar.get(Calendar.YEAR) == msgCalender.get(Calendar.YEAR)) {
                int diff = currentCalendar.get(Calendar.DAY_OF_YEAR) - msgCalender.get(Calendar.DAY_OF_YEAR);
                if (diff == 0) {
                    messageInfo.setStrDate(timeFormat.format(new Date(msgSendTime)));
                } else if (diff == 1) {
                    messageInfo.setStrDate("\u6628\u5929 " +
                            timeFormat.format(new Date(msgSendTime)));
                } else {
                    messageInfo.setStrDate(fullDateFormat.format(new Date(msgSendTime)));
                }
            } else {
                messageInfo.setStrDate(fullDateFormat.format(new Date(msgSendTime)));
            }
            messageList.add(messageInfo);
        }

    }

    public final ArrayList<LatestMessageInfo> getMessageList() {
        return messageList;
    }
}
