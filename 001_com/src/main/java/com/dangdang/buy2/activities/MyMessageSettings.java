/*
 * Lets the user switch personal and system message reminders and adjusts the push client's topic
 * subscriptions and alias. onResume derives the alias from the app environment and fetches the
 * topic list with a fresh request each time. loadSwitchStatus and updateSwitch share one lazily
 * created request, and each resets it before setting the switch action. The static helpers compare
 * the wanted state with what the push client already reports and call it only when they differ.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckedTextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.helper.DDApplication;
import com.dangdang.utils.Md5Utils;
import com.dangdang.request.MessageTopicsRequest;
import com.dangdang.request.NewsNotificationRequest;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

/**
 * 消息提醒<br>
 */
public class MyMessageSettings extends NormalActivity {
    /**
     * 个人消息提醒
     */
    CheckedTextView personalMsgCheck;

    /**
     * 系统消息提醒
     */
    CheckedTextView systemMsgCheck;

    NewsNotificationRequest loader;

    Handler handler;

    private SharedPreferences preferences;

    SharedPreferences.Editor editor;

    /**
     * Topic names to act on; when null, updateTopicSubscriptions does nothing.
     */
    List<String> topics;

    /**
     * Set on each onResume, so updateAlias called before the first resume would pass a null alias.
     */
    String alias;

    public MyMessageSettings() {
        handler = new MessageSettingsHandler(this);
    }

    // 订阅或取消订阅推送主题
    static void updateTopicSubscriptions(MyMessageSettings settings, boolean subscribe) {
        List<String> allTopic = MiPushClient.getAllTopic(settings);
        if (settings.topics != null) {
            for (String topic : settings.topics) {
                if (subscribe) {
                    if (allTopic != null) {
                        if (!allTopic.contains(topic)) {
                            MiPushClient.subscribe(settings, topic, null);
                        }
                        continue;
                    }
                    MiPushClient.subscribe(settings, topic, null);
                    continue;
                }
                if (allTopic != null && allTopic.contains(topic)) {
                    MiPushClient.unsubscribe(settings, topic, null);
                }
            }
        }
    }

    // 设置或取消推送别名
    static void updateAlias(MyMessageSettings settings, boolean enable) {
        AppLogger.info("DangDang", "controll alias: " + settings.alias + " " + enable);
        List<String> allAlias = MiPushClient.getAllAlias(settings);
        if (enable) {
            if (allAlias == null || !allAlias.contains(settings.alias)) {
                MiPushClient.setAlias(settings, settings.alias, null);
            }
        } else if (allAlias != null && allAlias.contains(settings.alias)) {
            MiPushClient.unsetAlias(settings, settings.alias, null);
        }
    }

    @Override
    public void setTitleOperate(TitleOperateSide side) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message_setting);
        setTitleInfo(getString(R.string.msg_remind));

        personalMsgCheck = (CheckedTextView) findViewById(R.id.set_persion_msg);
        systemMsgCheck = (CheckedTextView) findViewById(R.id.set_system_msg);
        personalMsgCheck.setOnClickListener(clickListener);
        systemMsgCheck.setOnClickListener(clickListener);
        // The "message" preferences are app-private; one editor is created here and kept for later
        // writes.
        preferences = getSharedPreferences("message", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    private View.OnClickListener clickListener = new SettingsClickListener(this);

    @Override
    protected void onResume() {
        super.onResume();
        alias = Md5Utils.getAlias(DDApplication.getInstance().getEnvironment());
        MessageTopicsRequest topicsLoader = new MessageTopicsRequest(this);
        topicsLoader.execute(new SettingsUpdateCallback(this, topicsLoader), false);
    }

    // 加载开关状态
    public final void loadSwitchStatus() {
        // Shares the loader with updateSwitch; reset clears the news type and status left by an
        // earlier set before this get is sent.
        if (loader == null) {
            loader = new NewsNotificationRequest(this);
        }
        loader.reset();
        loader.setAction("news_notification_switch");
        loader.setSwitchAct("get");
        loader.execute(new SettingsSaveCallback(this), false);
    }

    /**
     * 设置消息开关
     */
    public final void updateSwitch(int newsType, int status) {
        // newsType selects which reminder to change and status is its new value; both go to the
        // request unchanged after the reset.
        if (loader == null) {
            loader = new NewsNotificationRequest(this);
        }
        loader.reset();
        loader.setAction("news_notification_switch");
        loader.setSwitchAct("set");
        loader.setNewsType(newsType);
        loader.setStatus(status);
        loader.execute(new SettingsLoadCallback(this), false);
    }
}
