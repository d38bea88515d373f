/*
 * Fetches push messages in the background and shows them as notifications, in two chained steps. A
 * delayed handler message starts a timestamp request; its callback saves a clock offset and starts
 * a push-message request, and that request's callback has the handler post notifications and stop
 * the service. The service object holds the state every step shares: the context, the application,
 * the handler and both request objects. A run starts from onStart or from an in-app broadcast, and
 * each checks the saved push preference first.
 */
package com.dangdang.buy2.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;

import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.DDApplication;
import com.dangdang.request.PushMessageRequest;
import com.dangdang.request.TimestampRequest;

import java.util.Calendar;

public class DDMsgBackgroundService extends Service {

    Context context;
    /**
     * Built at field initialisation, before onCreate, so it binds to the looper of the thread that
     * creates the service; it reads context and loaders from the service only when its messages
     * arrive.
     */
    Handler handler = new MsgHandler(this);
    DDApplication application;
    TimestampRequest msgLoader;
    PushMessageRequest pushLoader;
    private PushReceiver receiver = new PushReceiver();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;

        application = (DDApplication) this.getApplication();
        CommonUtils.initDeviceInfo(context);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dangdang.buy2.action.QUERY_PUSH_MSG");
        registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

        final String AppPrefs_pushFlag = DataHelper.getRecPushMessage(this);
        final int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Only hours 8 through 21 qualify: at 21:59 the hour is 21 and a query runs, while at
        // 22:00 the service stops at once.
        if (currentHour >= 8 && currentHour < 22) {
            if (!AppPrefs_pushFlag.equals("no")) {
                CommonUtils.initDeviceInfo(context);
                queryPushMessages(context, true);
            } else {
                stopSelf();
            }
        } else {
            stopSelf();
        }
    }

    /**
     * True only posts code -1111 three seconds later, which makes MsgHandler start the timestamp
     * request; FetchCallback passes false after the timestamp step, which starts the push request
     * whose ShowCallback then posts code 100.
     */
    final void queryPushMessages(Context context, boolean chkRefresh) {
        if (chkRefresh) {
            handler.sendEmptyMessageDelayed(-1111, 3000);
        } else {
            final String environment = application.getEnvironment();
            pushLoader = new PushMessageRequest(context, environment);
            pushLoader.setShowLoading(false);
            pushLoader.setEnabled(false);
            pushLoader.execute(new ShowCallback(this), false);
        }
    }

    final class PushReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Unlike onStart, this path skips the hour window and leaves the service running when
            // the preference is "no".
            if (intent.getAction().equals("com.dangdang.buy2.action.QUERY_PUSH_MSG")) {
                final String AppPrefs_pushFlag = DataHelper.getRecPushMessage(context);
                if (!AppPrefs_pushFlag.equals("no")) {
                    CommonUtils.initDeviceInfo(context);
                    queryPushMessages(context, true);
                }
            }
        }
    }

}
