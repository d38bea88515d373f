/*
 * Builds the header of a personal page: a name with a membership badge when logged in, or a login
 * prompt and arrow when not, plus message and settings entries. One onClick serves every
 * registered child and routes by view id to the message center, community, login or settings page,
 * logging a tracking event. bindUserInfo fills the name and level from a DangInfo, then switches
 * the logged-in and logged-out views by login state. updateMessageBadge chooses between a plain
 * dot and a number badge and defers the last step of the number badge to a posted task.
 */
package com.dangdang.buy2.mydang;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.helper.LoginHelper;
import com.dangdang.model.DangInfo;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

@NBSInstrumented
public class MyDDTopFrameView extends RelativeLayout implements View.OnClickListener {
    /**
     * Created by updateMessageBadge the first time it shows a number badge, and reused after that.
     * new Handler() binds to the looper of the calling thread.
     */
    Handler handler;
    private Context context;
    /**
     * Set to true by showTopFrame and by the setter. hideTopFrame leaves it unchanged.
     */
    private boolean alphaSet;
    private RelativeLayout topFrameLayout;
    private TextView nameText;
    private ImageView memberLevelImage;
    private TextView loginText;
    private ImageView orderArrowIcon;
    private RelativeLayout messageLayout;
    private RelativeLayout settingLayout;
    private TextView messageDot;
    TextView messageNumText;
    ImageView messageIcon;
    private TextView vipNameText;

    public final boolean isAlphaSet() {
        return this.alphaSet;
    }

    public final void setAlphaSet(boolean alphaSet) {
        this.alphaSet = alphaSet;
    }

    public MyDDTopFrameView(Context context) {
        this(context, null);
    }

    public MyDDTopFrameView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every other constructor ends here. The layout is inflated with this view as its root, so the
     * lookups find its children, and this one object becomes the click listener of eight of them.
     */
    public MyDDTopFrameView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        View inflate = View.inflate(this.context, R.layout.view_my_dd_top_frame, this);
        this.topFrameLayout = (RelativeLayout) inflate.findViewById(R.id.my_dd_top_frame_re);
        this.nameText = (TextView) inflate.findViewById(R.id.my_dd_name_text);
        this.memberLevelImage = (ImageView) inflate.findViewById(R.id.my_dd_meber_level_image);
        this.loginText = (TextView) inflate.findViewById(R.id.my_dd_login_text);
        this.orderArrowIcon = (ImageView) inflate.findViewById(R.id.my_dd_order_arrow_icon);
        this.messageLayout = (RelativeLayout) inflate.findViewById(R.id.my_dd_message_layout);
        this.settingLayout = (RelativeLayout) inflate.findViewById(R.id.my_dd_setting_layout);
        this.messageDot = (TextView) inflate.findViewById(R.id.my_dd_message_dot);
        this.messageNumText = (TextView) inflate.findViewById(R.id.message_num_text);
        this.messageIcon = (ImageView) inflate.findViewById(R.id.my_dd_message_icon);
        this.vipNameText = (TextView) inflate.findViewById(R.id.my_dd_vip_name);
        this.topFrameLayout.setOnClickListener(this);
        this.settingLayout.setOnClickListener(this);
        this.messageLayout.setOnClickListener(this);
        this.nameText.setOnClickListener(this);
        this.memberLevelImage.setOnClickListener(this);
        this.vipNameText.setOnClickListener(this);
        this.loginText.setOnClickListener(this);
        this.orderArrowIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The trace enter and exit calls bracket the whole switch, so a case that returned early
        // would skip the exit call.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.my_dd_message_dot:
            case R.id.my_dd_message_layout:
                // Before the message center opens, an event with an empty message and flag false
                // is posted to the default EventBus for its subscribers.
                MyDDMessageEvent myDDMessageEvent = new MyDDMessageEvent();
                myDDMessageEvent.message = "";
                myDDMessageEvent.flag = false;
                EventBus.getDefault().post(myDDMessageEvent);
                AppLogger.trackEvent(getContext(), 1034, 5117, "", "", 0, "");
                UrlDispatcher.getInstance().route(view.getContext(), "msgcenter://").launchWithPageId("0", 1034);
                break;
            case R.id.my_dd_name_text:
            case R.id.my_dd_usr_detail_info_layout:
                AppLogger.trackEvent(view.getContext(), 1034, 6116, null, null, 0, null);
                Bundle bundle = new Bundle();
                bundle.putString("cust_id", LoginHelper.getCustId(view.getContext()));
                UrlDispatcher.getInstance().route(view.getContext(), "mycommunity://").withExtras(bundle).launch();
                break;
            case R.id.my_dd_login_text:
            case R.id.my_dd_order_arrow_icon:
                Bundle bundle2 = new Bundle();
                // The login text and arrow open the login page with fromLoginTag set to true. In
                // this case the tracking event is logged after the route.
                bundle2.putBoolean("fromLoginTag", true);
                UrlDispatcher.getInstance().route(view.getContext(), "login://").launchWithExtras(bundle2);
                AppLogger.trackEvent(view.getContext(), 1034, 4215, null, null, 0, "");
                break;
            case R.id.my_dd_setting_layout:
                AppLogger.trackEvent(getContext(), 1034, 4203, "", "", 0, "");
                UrlDispatcher.getInstance().route(view.getContext(), "setting://").launch();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public final void updateMessageBadge(boolean isShow, String s) {
        // With no number text, the number view is hidden and the dot follows isShow. Any non-empty
        // text hides the dot and shows the number, whatever isShow is.
        if (TextUtils.isEmpty(s)) {
            this.messageNumText.setVisibility(GONE);
            this.messageDot.setVisibility(isShow ? VISIBLE : GONE);
            return;
        }
        this.messageNumText.setText(s);
        // 0 is View.VISIBLE. A number view that is not visible, or has width 0, becomes INVISIBLE;
        // unlike GONE, this keeps it in layout without drawing it before the posted
        // MessageBadgeRunnable runs.
        if (this.messageNumText.getVisibility() != 0 || this.messageNumText.getWidth() == 0) {
            this.messageNumText.setVisibility(View.INVISIBLE);
        }
        this.messageDot.setVisibility(GONE);
        if (this.handler == null) {
            this.handler = new Handler();
        }
        this.handler.post(new MessageBadgeRunnable(this));
    }

    public final void bindUserInfo(DangInfo dangInfo) {
        if (dangInfo != null) {
            // A null dangInfo leaves the name and badge as they were, and only the visibility
            // switch below runs.
            String nickName = "";
            // long names keep only their first and last three characters
            if (LoginHelper.preferAccountName(getContext()) || TextUtils.isEmpty(dangInfo.nickname)) {
                nickName = LoginHelper.getAccountName(getContext());
                if (nickName.length() >= 7) {
                    nickName = nickName.substring(0, 3) + "***" + nickName.substring(nickName.length() - 3, nickName.length());
                }
            } else if (!TextUtils.isEmpty(dangInfo.nickname)) {
                nickName = dangInfo.nickname;
                if (dangInfo.nickname.length() >= 7) {
                    nickName = nickName.substring(0, 3) + "***" + nickName.substring(nickName.length() - 3, nickName.length());
                }
            }
            this.nameText.setText(nickName);
            // An empty viptype leaves the badge untouched. "0" maps to member_v0, "3" to
            // member_v1, "1" to member_v2 and "2" to member_v3. Any other value makes the views
            // visible but keeps the previous image and text.
            if (!TextUtils.isEmpty(dangInfo.viptype)) {
                this.memberLevelImage.setVisibility(View.VISIBLE);
                this.vipNameText.setVisibility(View.VISIBLE);
                if ("0".equals(dangInfo.viptype)) {
                    this.memberLevelImage.setImageResource(R.drawable.member_v0);
                    this.vipNameText.setText("普通会员");
                } else if ("3".equals(dangInfo.viptype)) {
                    this.memberLevelImage.setImageResource(R.drawable.member_v1);
                    this.vipNameText.setText("银卡会员");
                } else if ("1".equals(dangInfo.viptype)) {
                    this.memberLevelImage.setImageResource(R.drawable.member_v2);
                    this.vipNameText.setText("金卡会员");
                } else if ("2".equals(dangInfo.viptype)) {
                    this.memberLevelImage.setImageResource(R.drawable.member_v3);
                    this.vipNameText.setText("钻石会员");
                }
            }
        }
        // 0 is VISIBLE and 8 is GONE. These lines run last and override the VISIBLE set above:
        // when logged in, the name, badge and level name show and the login text and arrow hide;
        // when logged out, the reverse.
        this.nameText.setVisibility(LoginHelper.isLoggedIn(getContext()) ? 0 : 8);
        this.memberLevelImage.setVisibility(LoginHelper.isLoggedIn(getContext()) ? 0 : 8);
        this.vipNameText.setVisibility(LoginHelper.isLoggedIn(getContext()) ? 0 : 8);
        this.loginText.setVisibility(LoginHelper.isLoggedIn(getContext()) ? 8 : 0);
        this.orderArrowIcon.setVisibility(LoginHelper.isLoggedIn(getContext()) ? 8 : 0);
    }

    /**
     * Shows the frame at the given alpha, from 0 for transparent to 1 for opaque, and records that
     * an alpha has been set.
     */
    public final void showTopFrame(float alpha) {
        this.topFrameLayout.setVisibility(VISIBLE);
        this.topFrameLayout.setAlpha(alpha);
        this.alphaSet = true;
    }

    public final int getTopFrameVisibility() {
        return this.topFrameLayout.getVisibility();
    }

    /**
     * Uses GONE, so the frame takes no layout space. Its alpha and the alphaSet flag are kept.
     */
    public final void hideTopFrame() {
        this.topFrameLayout.setVisibility(View.GONE);
    }
}
