/*
 * Shows notifications of one class in a ListView, formatting each item's time relative to a base
 * "now". onCreate takes server time (falling back to the device clock) as baseTime, wires the list
 * and adapter, then calls handleIntent. handleIntent reads "class_name": a class of 0 or less
 * finishes the screen, class 1 loads from MessageCache, and any other class is fetched from the
 * server through fetchMessages. ListRequestCallback handles each server response. It dismisses the
 * progress dialog, appends items, or for class 1 passes them to MessageCache. It also advances
 * pageNumber or sets noMoreData, and removes the footer once nothing more is left. onNewIntent
 * clears the adapter and the paging state before running handleIntent again for the new intent.
 */
package com.dangdang.buy2.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.loginplug.model.Message;
import com.dangdang.loginplug.model.MessageNew;
import com.dangdang.loginplug.request.MessageFetch;
import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.MessageCache;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 消息通知列表
 */
@Deprecated
@NBSInstrumented
public class MyMessageListActivity extends NormalActivity{
    /**
     * Patch redirect slot read by the activity-level PatchProxy.proxy guards; a supported guard
     * makes the method return without running the rest of its body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * 消息分类
     */
    int messageClass;
    /**
     * 页码
     */
    int pageNumber = 0;
    /**
     * 分页大小
     */
    int pageSize = 0;
    /**
     * 有无更多数据
     */
    boolean noMoreData = false;
    /**
     * Created once by showProgress and reused by later calls.
     */
    private Dialog progressDialog;
    MessageFetch newsRequest;

    /**
     * 控件类
     */
    ListView listView;
    /**
     * Holds the rows; addMessages does not refresh the list, so callers call notifyDataSetChanged
     * after it.
     */
    MessageAdapter adapter;
    /**
     * The load-more footer; null means no footer is attached, and ListRequestCallback checks both
     * this and the footer count before using it.
     */
    FooterView footerView;

    /**
     * 其他
     */
    private long baseTime;
    /**
     * Passed to MessageCache.saveMessages as the existing list when class 1 results arrive.
     */
    List<MessageNew> messages;

    private TextView emptyText;

    /**
     * Handed to the ListView below as its item click listener.
     */
    private AdapterView.OnItemClickListener itemClickListener = new MyMessageListItemClickListener(this);

    View.OnClickListener footerClickListener =  new MyMessageListRefreshClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 5017, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_message_list_layout);

        setPageId(1507);

        // Server time is in seconds and is scaled to milliseconds; for example, 1000 s becomes
        // 1,000,000 ms. A result of 0 falls back to the device clock. formatTime treats this value
        // as "now".
        baseTime = DataHelper.getServerTime(this) * 1000L;
        if (0 == baseTime) {
            baseTime = System.currentTimeMillis();
        }

        emptyText = (TextView) findViewById(R.id.empty);
        listView = (ListView) findViewById(R.id.message_list);
        footerView = new FooterView(MyMessageListActivity.this, footerClickListener);
        // Adding a footer before setAdapter makes ListView wrap the adapter, which lets footers be
        // added later on older platform versions. The footer is then removed and the field
        // cleared, so the list starts with no footer.
        listView.addFooterView(footerView);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        listView.removeFooterView(footerView);
        footerView = null;
        listView.setOnItemClickListener(itemClickListener);
        // Runs after the adapter and click listener are set, because it may start a load that
        // fills the adapter.
        handleIntent(getIntent());
        listView.setOnScrollListener(new MessageListScrollListener(this));
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Turns the title-side action into a no-op on this screen.
     */
    @Override
    public void setTitleOperate(TitleOperateSide side) {

    }

    /**
     * Footer that switches between a "more" text and a loading indicator; taps on the text go
     * through LoadMoreFooterClickListener, which is given this footer, the activity and the
     * supplied listener.
     */
    class FooterView extends LinearLayout {
        public static ChangeQuickRedirect quickRedirect;
        TextView moreText;
        LinearLayout loadingLayout;

        public FooterView(Context context, OnClickListener clickListener) {
            super(context);
            View v = LayoutInflater.from(context).inflate(R.layout.listview_footer_more, this);
            moreText = (TextView) v.findViewById(R.id.tv_footer_more);
            loadingLayout = (LinearLayout) v.findViewById(R.id.ll_footer_loading);
            moreText.setOnClickListener(new LoadMoreFooterClickListener(this, MyMessageListActivity.this, clickListener));
        }

        /**
         * Shows the tappable text and hides the spinner, which is the resting state after a
         * response.
         */
        public final void showMoreButton() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5029, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            moreText.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }

        /**
         * Shows the spinner in place of the text while a page is loading.
         */
        public final void showLoadingIndicator() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5030, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            moreText.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5018, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        if (PatchProxy.proxy(new Object[]{newIntent}, this, quickRedirect, false, 5019, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(newIntent);
        // The items and paging state are reset before handleIntent, so a new class starts at page
        // 0 instead of adding to the old list.
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        pageNumber = 0;
        noMoreData = false;
        handleIntent(newIntent);
    }

    /**
     * @description 解析传递参数
     */
    private void handleIntent(Intent intentNew) {
        if (PatchProxy.proxy(new Object[]{intentNew}, this, quickRedirect, false, 5020, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (intentNew != null) {
            // The class arrives as a string extra and is parsed; for example, "3" gives class 3,
            // which is fetched from the server starting at cursor 0.
            messageClass = Integer.valueOf(intentNew.getStringExtra("class_name"));
            String title = intentNew.getStringExtra("title");
            // Calling finish does not return, so a title in the same intent is still applied
            // afterwards.
            if (messageClass <= 0) {
                finish();
            } else if (messageClass == 1) {
                MessageCache.getInstance(this).loadMessages(new MessageListLoadedCallback(this));
            } else {
                fetchMessages(newsRequest, messageClass, 0);
            }
            if (!TextUtils.isEmpty(title)) {
                setTitleInfo(title);
            }
        } else {
            finish();
        }
    }



    private void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5021, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Built once, with touches outside not cancelling it; show is called only if it is not
        // already visible, so repeated calls do not stack dialogs.
        if (progressDialog == null) {
            progressDialog = new Dialog(this, R.style.prompt_progress_dailog);
            progressDialog.setContentView(R.layout.dd_global_progress_layout);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void dismissProgress() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5022, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing if the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }



    /**
     * @description 从服务器读取消息
     */
    final void fetchMessages(MessageFetch messageRequest, int messageClass, int cursor) {
        if (PatchProxy.proxy(new Object[]{messageRequest, Integer.valueOf(messageClass), Integer.valueOf(cursor)}, this, quickRedirect, false, 5023, new Class[]{MessageFetch.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null request is replaced by a new one; reset then clears earlier parameters, so a
        // reused request carries nothing over.
        if (messageRequest == null) {
            messageRequest = new MessageFetch(this);
        }

        messageRequest.reset();
        messageRequest.setAction("news_notification_fetch");
        String module = "personal";
        // Class 1 uses module "public" with pages of 35; any other class uses "personal" with
        // pages of 15 and sends its class. pageSize is kept in a field because the callback
        // compares the page length to it.
        if (messageClass == 1) {
            module = "public";
            pageSize = 35;
        } else {
            pageSize = 15;
            messageRequest.setClassName(messageClass);
        }
        messageRequest.setModule(module);
        messageRequest.setCursor(cursor);
        messageRequest.setSize(pageSize);
        // The request's own loading indicator is turned off; the activity's progress dialog is
        // shown instead and dismissed first in the callback.
        messageRequest.setShowLoading(false);

        showProgress();
        // The callback is tied to this request instance so it reads this request's results.
        messageRequest.asyncRequest(new ListRequestCallback(messageRequest), false);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * 格式化时间
     */
    private String formatTime(String creationDate) {
        // todaySecondCount is the milliseconds since midnight of baseTime, and diff is how long
        // before baseTime the message was created. With baseTime at 10:30:00, todaySecondCount is
        // 37,800,000. A message from 08:00 the same day has a diff of 9,000,000, which is within
        // today, so it shows "08:00". A message from 20:00 the day before has a diff of
        // 52,200,000; subtracting 37,800,000 and dividing by 86,400,000 gives dayCount 0, which
        // shows the yesterday label.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{creationDate}, this, quickRedirect, false, 5024, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = creationDate;

        try {
            Date date = new Date(baseTime);
            Date date2 = dateFormat.parse(creationDate);
            int hour = date.getHours();
            int minute = date.getMinutes();
            int second = date.getSeconds();
            long todaySecondCount = (hour * 60 * 60 + minute * 60 + second) * 1000;
            long diff = date.getTime() - date2.getTime();
            // Messages from today, and messages dated after baseTime (negative diff), both show
            // only hour and minute.
            if (diff >= 0 && diff <= todaySecondCount) {
                DateFormat mFormat = new SimpleDateFormat("HH:mm");
                time = mFormat.format(date2);
            } else if (diff < 0) {
                DateFormat mFormat = new SimpleDateFormat("HH:mm");
                time = mFormat.format(date2);
            } else {
                // dayCount counts whole days before the start of yesterday: 0 gives the yesterday
                // label, 1 gives the day-before label, and larger values fall to the default case.
                int dayCount = (int)((diff - todaySecondCount) / (86400 * 1000));
                switch (dayCount) {
                    case 0:
                        time = "昨天";
                        break;
                    case 1:
                        time = "前天";
                        break;
                    default:
                        // getDay gives 0 for Sunday through 6 for Saturday. If baseTime is a
                        // Friday (5), dayCount 2 or 3 shows the weekday name, and dayCount 4 or
                        // more shows the full year-month-day date.
                        int weekend = date.getDay();
                        if (dayCount > 1 && dayCount < (weekend - 1)) {
                            DateFormat mFormat = new SimpleDateFormat("EEEE");
                            time = mFormat.format(date2);
                        } else {
                            DateFormat mFormat = new SimpleDateFormat("yyyy年MM月dd日");
                            time = mFormat.format(date2);
                        }
                        break;
                }
            }

        } catch (ParseException e) {
            // If parsing fails, time keeps the raw creationDate string, and that string is
            // returned.
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Backs the list with an in-memory ArrayList; each item's id is simply its position.
     */
    final class MessageAdapter extends BaseAdapter {
        public static ChangeQuickRedirect quickRedirect;
        ArrayList<Message> items = new ArrayList<Message>();

        @Override
        public final Object getItem(int position) {
            return getMessage(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5032, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            return items.size();
        }

        public final Message getMessage(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, quickRedirect, false, 5033, new Class[]{Integer.TYPE}, Message.class);
            if (result.isSupported) {
                return (Message) result.result;
            }
            return items.get(position);
        }

        public final void addMessages(List<Message> msgs) {
            if (PatchProxy.proxy(new Object[]{msgs}, this, quickRedirect, false, 5034, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            // Grows the list once before adding, so a large page is appended without repeated
            // resizing.
            items.ensureCapacity(items.size() + msgs.size());
            items.addAll(msgs);
        }

        @Override
        public final View getView(int p, View convertView, ViewGroup parent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(p), convertView, parent}, this, quickRedirect, false, 5038, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            ViewHolder vHolder;
            View v;
            // A new row is inflated when there is no convertView or it has no ViewHolder tag; the
            // blank view made for a null item has no tag, so it is never reused as a row.
            if (convertView == null || convertView.getTag() == null) {
                v = getLayoutInflater().inflate(R.layout.message_item, parent, false);
                vHolder = new ViewHolder();
                vHolder.timeView = (TextView) v.findViewById(R.id.tv_message_time);
                vHolder.titleView = (TextView) v.findViewById(R.id.tv_message_title);
                vHolder.contentView = (TextView) v.findViewById(R.id.tv_message_content);
                vHolder.iconView = (ImageView) v.findViewById(R.id.iv_message_icon);
                vHolder.bottomDivider = v.findViewById(R.id.v_message_detail_bottom);
                v.setTag(vHolder);
            } else {
                v = convertView;
                vHolder = (ViewHolder) convertView.getTag();
            }

            // Reset first because a recycled row may still show its divider; only the last
            // position turns it back on.
            vHolder.bottomDivider.setVisibility(View.GONE);

            Message msg = getMessage(p);
            if (null != msg) {
                vHolder.timeView.setText(formatTime(msg.creation_date));
                vHolder.titleView.setText(msg.title);
                vHolder.contentView.setText(msg.content);
                // The icon is hidden when there is no image URL, so a recycled row does not keep a
                // previous item's picture.
                if (!TextUtils.isEmpty(msg.img)) {
                    vHolder.iconView.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().load(mContext, msg.img, vHolder.iconView);
                } else {
                    vHolder.iconView.setVisibility(View.GONE);
                }

                if (p == getCount() - 1) {
                    vHolder.bottomDivider.setVisibility(View.VISIBLE);
                }
            } else {
                // A null item is shown as an empty, untagged view.
                v = new View(v.getContext());
            }
            return v;
        }

        private final class ViewHolder {
            /**
             * 时间
             */
            TextView timeView;
            /**
             * 标题
             */
            TextView titleView;
            /**
             * 内容
             */
            TextView contentView;
            /**
             * 图片
             */
            ImageView iconView;
            /**
             * 底
             */
            View bottomDivider;
        }
    }

    /**
     * Processes the response of the one MessageFetch it was built with, against the activity's
     * current paging state.
     */
    final class ListRequestCallback implements ApiRequest2.RequestCallback {
        public static ChangeQuickRedirect quickRedirect;
        private MessageFetch request;

        public ListRequestCallback(MessageFetch messageRequest) {
            request = messageRequest;
        }

        @Override
        public final void callBack() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5039, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // The progress dialog is dismissed and the footer is returned to its "more" state
            // before the response is checked, on both success and failure.
            dismissProgress();
            if (listView.getFooterViewsCount() > 0 && footerView != null) {
                footerView.showMoreButton();
            }
            // When checkResponseAndShowMsg returns false, the code only shows a failure toast and
            // leaves the paging state unchanged.
            if (request.checkResponseAndShowMsg(MyMessageListActivity.this)) {
                // A null or empty page marks the end of the data and removes the footer. On the
                // first page (pageNumber 0) the empty text replaces the list; on later pages a "no
                // more" toast is shown instead.
                if (request.getMessages() == null || request.getMessages().isEmpty()) {
                    noMoreData = true;
                    if (listView.getFooterViewsCount() > 0 && footerView != null) {
                        footerView.showMoreButton();
                        listView.removeFooterView(footerView);
                        footerView = null;
                    }
                    if (pageNumber == 0) {
                        emptyText.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    } else if (pageNumber > 0) {
                        ToastManager.getInstance(MyMessageListActivity.this).showToast(R.string.no_more_message);
                    }
                } else {
                    // Class 1 results are not added to the adapter here; they are handed to
                    // MessageCache together with the current messages list.
                    if (messageClass == 1) {
                        MessageCache.getInstance(MyMessageListActivity.this).saveMessages(MyMessageListActivity.this.messages, request.getMessages(), new MessageListPageCallback(MyMessageListActivity.this));
                    } else {
                        adapter.addMessages(request.getMessages());
                        adapter.notifyDataSetChanged();
                        // A full page means more may follow. For example, 15 items with a pageSize
                        // of 15 raise pageNumber, while 9 items set noMoreData and drop the
                        // footer.
                        if (request.getMessages().size() >= pageSize) {
                            pageNumber++;
                        } else {
                            noMoreData = true;
                            if (listView.getFooterViewsCount() > 0 && footerView != null) {
                                footerView.showMoreButton();
                                listView.removeFooterView(footerView);
                                footerView = null;
                            }
                        }
                    }
                }
            } else {
                ToastManager.getInstance(MyMessageListActivity.this).showToast(R.string.get_message_failed);
            }
        }
    }
}
