/*
 * Turns server messages into message-center rows and creates their view holders. buildMessageItems
 * wraps each message in a MessageEntry typed by its template_id. For the payment sort it can also
 * insert one week-divider row before the first message more than two weeks old. create maps types
 * 3 and 7, type 6 and the divider type to their holders, and getItemType records each row's
 * position for later read-state refreshes. The divider flag lives on the adapter, so at most one
 * divider is inserted per adapter, and later payment lists come out as plain rows.
 */
package com.dangdang.buy2.messagecenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.R;
import com.dangdang.buy2.messagecenter.model.MessageEntry;
import com.dangdang.buy2.messagecenter.vh.MessageNotificationSixVH;
import com.dangdang.buy2.messagecenter.vh.MessageNotificationThreeSevenVH;
import com.dangdang.buy2.messagecenter.vh.MessageWeekVH;
import com.dangdang.buy2.model.MessageCenterModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class MessageCenterAdapter2 extends DefaultVHCallback implements VHFactory {

    /**
     * This is the Robust redirect field. When a patch handles a call, PatchProxy reports
     * isSupported and each method returns the patched result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is the row type for the week divider. It is a compile-time constant so it can serve as
     * a case label in create.
     */
    private final int weekViewType = 1000;

    /**
     * This is the reference "now" for the two-week test, set at construction with Monday (2) as
     * the first day of the week. It is never refreshed, so a long-lived adapter keeps comparing
     * against the time it was created.
     */
    private Calendar calendar = Calendar.getInstance();
    private boolean weekHeaderShown = false;

    private LayoutInflater inflater;

	@Override
	public DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, viewType},this,changeQuickRedirect,false,16957,new Class[]{Context.class,ViewGroup.class,Integer.TYPE},DDCommonVH.class);
        if (result.isSupported){
            return (DDCommonVH) result.result;
        }
		// The inflater is created lazily from the first context and reused for every later holder.
		if (inflater == null) {
			inflater = LayoutInflater.from(context);
		}
        switch (viewType) {
            case 3:
            case 7:
                return new MessageNotificationThreeSevenVH(context, inflater.inflate(R.layout.message_notification_item37_view, parent, false));
            case weekViewType:
                return new MessageWeekVH(context, inflater.inflate(R.layout.message_week_item_view, parent, false));
            case 6:
                return new MessageNotificationSixVH(context, inflater.inflate(R.layout.message_notification_item6_view, parent, false));
            default:
                break;
        }

		// Any view type other than 3, 6, 7 and the divider type yields null.
		return null;
	}

    public MessageCenterAdapter2() {
        calendar.setFirstDayOfWeek(2);
        calendar.setTime(new Date());
    }

	@Override
	public int getItemType(int position, Object object) {
		MessageEntry entry = (MessageEntry) object;
		
		entry.status = position;  //记录条目位置，标记已读后据此刷新对应条目
		
		return entry.type;
		
	}

    public ArrayList<MessageEntry> buildMessageItems(List<MessageCenterModule.Message> messages, final String sortType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{messages, sortType},this,changeQuickRedirect,false,16958,new Class[]{List.class,String.class},ArrayList.class);
        if (result.isSupported){
            return (ArrayList) result.result;
        }
        // Only the payment sort can get a divider, and only while none has been inserted yet;
        // every other call goes through buildPlainItems.
        if ("payment".equals(sortType) && !weekHeaderShown) {

            PatchProxyResult result1 = PatchProxy.proxy(new Object[]{messages},this,changeQuickRedirect,false,16959,new Class[]{List.class},ArrayList.class);
            if (result1.isSupported){
                return (ArrayList) result1.result;
            }
            // This one Calendar is passed to isOlderThanTwoWeeks and overwritten with each
            // message's time, so no new Calendar is made per message.
            Calendar currentCalendar = Calendar.getInstance();
            ArrayList<MessageEntry> entries = new ArrayList<>();

            for (MessageCenterModule.Message message : messages) {
                // 第一条早于两周前的消息之前，插入一次周分割条目
                if (!weekHeaderShown && isOlderThanTwoWeeks(currentCalendar, message.timestamp)) {
                    weekHeaderShown = true;

                    MessageEntry weekEntry = new MessageEntry();
                    weekEntry.type = weekViewType;
                    entries.add(weekEntry);
                }

                MessageEntry entry = new MessageEntry();
                entry.message = message;
                entry.type = message.template_id;
                entries.add(entry);
            }

            return entries;
        }  else {
            return buildPlainItems(messages);
        }
    }

    private ArrayList<MessageEntry> buildPlainItems(List<MessageCenterModule.Message> messages) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{messages},this,changeQuickRedirect,false,16961,new Class[]{List.class},ArrayList.class);
        if (result.isSupported){
            return (ArrayList) result.result;
        }
        ArrayList<MessageEntry> entries = new ArrayList<>();
        for (MessageCenterModule.Message message : messages) {
            MessageEntry entry = new MessageEntry();
            entry.message = message;
            entry.type = message.template_id;
            entries.add(entry);
        }
        return entries;
    }

    private boolean isOlderThanTwoWeeks(Calendar currentCalendar, final String time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{currentCalendar,time},this,changeQuickRedirect,false,16960,new Class[]{Calendar.class,String.class},Boolean.TYPE);
        if (result.isSupported){
            return (Boolean) result.result;
        }
        // The timestamp is parsed as epoch milliseconds. A null or non-numeric string leaves
        // millis at 0, so the message counts as recent.
        long millis = 0;
        try {
            millis = Long.valueOf(time);
        } catch (Exception e) {}
        if (millis == 0) return false;

        // 本周
        int currentYear = calendar.get(Calendar.YEAR);
        int currentWeek = calendar.get(Calendar.WEEK_OF_YEAR);

        int currentWeek1 = calendar.get(Calendar.WEEK_OF_YEAR);
        // 当前的消息
        currentCalendar.setTime(new Date(millis));
        int year = currentCalendar.get(Calendar.YEAR);
        int month = currentCalendar.get(Calendar.WEEK_OF_YEAR);



        // In the same year the week numbers are compared directly. For example, current week 20
        // and message week 17 differ by 3, so the message is old; message week 19 differs by 1, so
        // it is not.
        if (year == currentYear) {
            return (currentWeek - month) >= 2;
        } else {
            // A message dated after the reference year gives a negative difference and falls
            // through to false. A message two or more years back is always old.
            int yearMinus = currentYear - year;
            if (yearMinus > 1) return true;

            if (yearMinus == 1) {
                // 跨年的时候，考虑一周的情况
                // 上一年末尾落在今年第 1 周的日期与今年第 1 周是同一周
                boolean inFirstWeek = month == 1 && currentCalendar.get(Calendar.MONTH) == Calendar.DECEMBER;
                // Example: if now is week 3 and the message is a late-December day counted as week
                // 1, the count is 3 - 1 = 2, so it is old. Otherwise, week 51 of a 52-week year
                // with now in week 1 gives 52 - 51 + 1 = 2, which is also old.
                int weekCount = inFirstWeek ? currentWeek - 1
                        : currentCalendar.getActualMaximum(Calendar.WEEK_OF_YEAR) - month + currentWeek;
                return weekCount >= 2;
            }
        }
        return false;
    }

}
