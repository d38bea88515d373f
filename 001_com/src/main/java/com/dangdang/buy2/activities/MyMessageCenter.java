/*
 * Shows the user's messages in a list under two radio tabs, fetching each list through one reused
 * request while a modal progress dialog is up. loadMessages logs an event for the news type,
 * resets and configures the shared request, shows the dialog once and runs the request with a
 * callback that is given this activity. dismissProgressDialog closes that dialog. The adapter
 * reads the shared messages list on every call, so that list must be changed before the list view
 * is asked to redraw. Row dates are compared with today and yesterday strings that onCreate
 * computes once.
 */
package com.dangdang.buy2.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.Message;
import com.dangdang.buy2.push.PushManager;
import com.dangdang.core.log.AppLogger;
import com.dangdang.request.NewsNotificationRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 消息中心
 */
public class MyMessageCenter extends NormalActivity {
    private ListView messageList;
    RadioGroup tabGroup;
    RadioButton systemButton;
    RadioButton mineButton;
    TextView emptyView;
    Handler handler;
    /**
     * Backing data for the adapter; getCount and getView read it directly, so it must never be
     * null.
     */
    List<Message> messages = new ArrayList<Message>();
    MessageAdapter adapter;
    /**
     * Reused for every list fetch; reset() runs before each new action and news type are set.
     */
    NewsNotificationRequest requestLoader;
    /**
     * Separate request object for the check action in onCreate, so its settings never mix with
     * requestLoader's.
     */
    NewsNotificationRequest checkLoader;
    Dialog progressDialog;
    /**
     * Read by getView to decide whether each row shows or hides its title view.
     */
    boolean showTitle = true;
    /**
     * Both hold yyyy-MM-dd strings set in onCreate; showDate dereferences them, so it must not run
     * before onCreate.
     */
    private String todayDate;
    private String yesterdayDate;

    public MyMessageCenter() {
        handler = new MessageCenterHandler(this);
    }

    /**
     * Takes the activity as an argument so code outside it can close the dialog; it does nothing
     * if the dialog was never built or is already hidden.
     */
    static void dismissProgressDialog(MyMessageCenter center) {
        if (center.progressDialog != null && center.progressDialog.isShowing()) {
            center.progressDialog.dismiss();
        }
    }

    /**
     * newsType 1 logs event 5119, and any other value logs 5118, both under page 1505. The request
     * is created once and reset on each call, so a news type from an earlier call does not carry
     * over. The dialog is built once and shown only if hidden, so a second call while a fetch runs
     * does not stack dialogs.
     */
    static void loadMessages(MyMessageCenter center, int newsType) {
        if (center.requestLoader == null) {
            center.requestLoader = new NewsNotificationRequest(center);
        }
        if (newsType == 1) {
            AppLogger.logEventFull(center, 1505, 5119, "", "", 0, "");
        } else {
            AppLogger.logEventFull(center, 1505, 5118, "", "", 0, "");
        }
        center.requestLoader.reset();
        center.requestLoader.setAction("news_notification_get");
        center.requestLoader.setNewsType(newsType);
        center.requestLoader.setShowLoading(false);
        if (center.progressDialog == null) {
            center.progressDialog = new Dialog(center, R.style.prompt_progress_dailog);
            center.progressDialog.setContentView(R.layout.dd_global_progress_layout);
            center.progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!center.progressDialog.isShowing()) {
            center.progressDialog.show();
        }
        // The callback is handed this activity so it can act on it when the result arrives.
        center.requestLoader.execute(new MessageListCallback(center), false);
    }

    // 今天、昨天的日期显示为文字
    static void showDate(MyMessageCenter center, TextView view, String date) {
        // A date equal to todayDate shows the today string, and one equal to yesterdayDate shows
        // the yesterday string. Any other value, such as a date two days back, is shown as the raw
        // text.
        if (center.todayDate.equals(date)) {
            view.setText(R.string.date_today);
        } else if (center.yesterdayDate.equals(date)) {
            view.setText(R.string.date_yesterday);
        } else {
            view.setText(date);
        }
    }

    @Override
    public void setTitleOperate(TitleOperateSide side) {
        switch (side) {
            case RIGHT:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message);
        setTitleInfo(getString(R.string.message_center));
        emptyView = (TextView) findViewById(R.id.empty);
        messageList = (ListView) findViewById(R.id.message_list);
        tabGroup = (RadioGroup) findViewById(R.id.message_container);
        systemButton = (RadioButton) findViewById(R.id.message_system);
        mineButton = (RadioButton) findViewById(R.id.message_mine);
        // checkedListener is already set because field initializers run at construction, and
        // attaching it before the next line means checking systemButton fires it for the first
        // tab.
        tabGroup.setOnCheckedChangeListener(checkedListener);
        systemButton.setChecked(true);
        adapter = new MessageAdapter();
        messageList.setAdapter(adapter);
        messageList.setOnItemClickListener(itemClickListener);

        // Yesterday is one DAY_OF_MONTH subtracted from now; Calendar carries into the month and
        // year, so the first of a month gives the last day of the previous month.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        todayDate = sdf.format(cal.getTime());
        cal.add(Calendar.DAY_OF_MONTH, -1);
        yesterdayDate = sdf.format(cal.getTime());

        // The check request runs only when push is enabled. It uses its own loader and hands its
        // result to MessageMineCallback.
        if (PushManager.getInstance(this).isPushEnabled()) {
            if (checkLoader == null) {
                checkLoader = new NewsNotificationRequest(this);
            }
            checkLoader.reset();
            checkLoader.setShowLoading(false);
            checkLoader.setAction("news_notification_check");
            checkLoader.execute(new MessageMineCallback(this), false);
        }

        // This is the same page number that loadMessages passes to its log events.
        setPageId(1505);
    }

    private AdapterView.OnItemClickListener itemClickListener = new MessageCenterRowClickListener(this);

    RadioGroup.OnCheckedChangeListener checkedListener = new MessageTabListener(this);

    /**
     * Each call reads the outer messages list live, so counts and positions follow its current
     * contents; item ids are just the positions.
     */
    final class MessageAdapter extends BaseAdapter {
        public final Message getMessage(int position) {
            return messages.get(position);
        }

        @Override
        public final int getCount() {
            return messages.size();
        }

        @Override
        public final Object getItem(int position) {
            return getMessage(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled: a new row is inflated with its four text views cached in a ViewHolder
         * tag, and a reused row takes its holder back from the tag.
         */
        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView;
            ViewHolder holder;
            if (rowView == null) {
                rowView = getLayoutInflater().inflate(R.layout.message_item, parent, false);
                holder = new ViewHolder();
                holder.rightTime = (TextView) rowView.findViewById(R.id.right_time);
                holder.leftTime = (TextView) rowView.findViewById(R.id.left_time);
                holder.titleView = (TextView) rowView.findViewById(R.id.message_title);
                holder.contentView = (TextView) rowView.findViewById(R.id.message_content);
                rowView.setTag(holder);
            } else {
                holder = (ViewHolder) rowView.getTag();
            }
            if (showTitle) {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(getMessage(position).title);
            } else {
                holder.titleView.setVisibility(View.GONE);
            }
            holder.contentView.setText(getMessage(position).content);

            // creation_date must hold a date and a time separated by a space. For example, "D T"
            // gives formats[0]="D" for the date and formats[1]="T" for the time. A value with no
            // space has no formats[1].
            String[] formats = getMessage(position).creation_date.split(" ");
            holder.rightTime.setText(formats[1]);
            showDate(MyMessageCenter.this, holder.leftTime, formats[0]);
            return rowView;
        }
    }

    private final class ViewHolder {
        public TextView rightTime;
        public TextView contentView;
        public TextView leftTime;
        public TextView titleView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 102 is handled: an OK result selects the mine tab, and any other
        // result, including a cancel, selects the system tab.
        if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                mineButton.setChecked(true);
            } else {
                systemButton.setChecked(true);
            }
        }
    }
}
