package com.dangdang.buy2.im.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.im.R;
import com.dangdang.buy2.im.sdk.socket.client.Session;
import com.dangdang.buy2.im.sdk.socket.constant.UserType;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.sdk.socket.message.MessageHelper;
import com.dangdang.buy2.im.sdk.socket.message.body.MessageSender;
import com.dangdang.buy2.im.ui.chatsession.ChatSession;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.dangdang.buy2.im.ui.model2.IMCardModel;
import com.dangdang.buy2.im.ui.usercache.UserCache;
import com.dangdang.buy2.im.ui.util.ServerHostResolver;
import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Base of the customer-service chat screen. Reads the launch extras that the ddim:// link carries,
 * owns the chat connection (imConnector), and turns its callbacks, which ChatLifeCallback and
 * ActivityMessageListener post to the UI thread, into the hooks the screen overrides.
 */
public abstract class IMBaseActivity extends NormalActivity implements ChatView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ChatSession imConnector;
    public String token;
    public String sessionId;
    /** Main-thread handler given to the connection and the user cache. */
    public Handler chatParams = new Handler(Looper.getMainLooper());
    public IMCardModel cardInfo;
    public String cardType;
    public String productKey;
    public long chatId;
    public String bizId;
    public String channel;
    public int evaluateSource;
    /** True from the connect request until the first session status has been shown. */
    public boolean connectPending = true;
    public PtrFrameLayout refreshLayout;
    public PopupWindow actionPopup;
    public SessionState sessionState;
    private boolean alive;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alive = true;
        Intent intent = getIntent();
        chatId = toLong(DataHelper.getCustId(this));
        bizId = intent.getStringExtra("ddShopId");
        channel = intent.getStringExtra("sourcePage");
        productKey = intent.getStringExtra("sourceContent");
        cardType = channel;
        evaluateSource = (int) toLong(intent.getStringExtra("shopType"));
        sessionId = intent.getStringExtra("roomId");
        String data = intent.getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            try {
                cardInfo = JSON.parseObject(data, IMCardModel.class);
            } catch (Exception e) {
                cardInfo = null;
            }
        }
        token = StringUtils.getToken(this);
        imConnector = new ChatSession(socketUrl(), token, this, chatParams, new ChatLifeCallback(this), new ActivityMessageListener(this));
    }

    /**
     * Builds the long-click popup (copy, divider, withdraw), sets up the pull-to-load-history
     * frame and opens the connection.
     */
    public void initViews() {
        LinearLayout popupView = new LinearLayout(this);
        TextView copyView = new TextView(this);
        copyView.setId(R.id.popup_copy);
        copyView.setText("复制");
        copyView.setOnClickListener(new PopupItemClickListener(this));
        View splitView = new View(this);
        splitView.setId(R.id.popup_split);
        TextView withdrawView = new TextView(this);
        withdrawView.setId(R.id.popup_withdraw);
        withdrawView.setText("撤回");
        withdrawView.setOnClickListener(new PopupMenuClickListener(this));
        popupView.addView(copyView);
        popupView.addView(splitView, 1, LinearLayout.LayoutParams.MATCH_PARENT);
        popupView.addView(withdrawView);
        actionPopup = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        if (refreshLayout != null) {
            refreshLayout.setPtrHandler(new PullRefreshHandler(this));
        }
        imConnector.connect(socketUrl(), token);
    }

    /** The chat socket lives on the customer-service host. */
    private String socketUrl() {
        return ServerHostResolver.getSocketUrl(this);
    }

    /** Rejoins a session whose room is already known. */
    public void connectSession(String sessionId) {
        this.sessionId = sessionId;
        imConnector.resume();
    }

    public final boolean isActivityAlive() {
        return alive && !isFinishing();
    }

    public SessionState transformSessionState(DDMessage message) {
        SessionState state = new SessionState();
        state.status = MessageHelper.getSessionStatus(message);
        // a session answer names no session_type: who answers it tells, an agent (manual) or the robot
        state.sessionMode = MessageHelper.getType(message) >= 0 ? MessageHelper.getType(message)
                : message.getUserType() == UserType.CUSTOMER_SERVICE ? 1 : message.getUserType() == UserType.ROBOT ? 2 : 0;
        state.queueCurrent = MessageHelper.getQueueCurrent(message);
        state.queueCount = state.queueCurrent;
        state.queueHint = MessageHelper.getQueueHint(message);
        state.canSwitchRobot = MessageHelper.hasRobot(message);
        state.evaluated = MessageHelper.hasComment(message);
        state.showAgent = MessageHelper.isFirstEntry(message);
        state.agent = message.getUserInfo();
        state.user = new DDMessage.User();
        state.user.setUserId(toLong(MessageHelper.getUser(message)));
        return state;
    }

    private static long toLong(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    final void onConnectInfo(Session.ConnectInfo info) {
        onConnectResult(info);
    }

    /** The session is ready: its status message sets sessionState before the screen reads it. */
    final void handleSessionStatus(DDMessage message) {
        sessionState = transformSessionState(message);
        // the user's own messages go out under the customer id the session was asked for
        UserCache.getInstance().setSender(new MessageSender(chatId, UserType.CUSTOMER));
        onMessageReceived(message);
    }

    final void onInitError(String errorMsg, int errorCode) {
        ToastManager.show(errorMsg);
        finish();
    }

    final void suspendChat() {
        onSessionEnded();
    }

    final void pauseSession() {
        onSessionClosed();
    }

    /** withdrawn marks a message taken back by the other side. */
    final void onSessionUpdate(DDMessage message, boolean withdrawn) {
        onMessageChanged(message, withdrawn);
    }

    final void onMessageUpdated(DDMessage message, boolean refresh) {
        onMessageStatus(message, refresh);
    }

    final void onMessageChanged(DDMessage message) {
        onMessageUpdated(message);
    }

    final void reportMessageError(DDMessage message) {
        onMessageRead(message);
    }

    final void onMessageNotice(DDMessage message) {
        onMessageAck(message);
    }

    final void onChatReady() {
        requestHistory();
    }

    /** A picture was picked from the album. */
    final void onNetworkChange(String path) {
        onImagePicked(path);
    }

    public void pickImage() {
        AlbumPicker.pick(this, new ArrayList<String>(), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AlbumPicker.handleResult(requestCode, resultCode, data, new ImagePickCallback(this));
    }

    public void onPopupItemClick(View view) {
        if (actionPopup != null && actionPopup.isShowing()) {
            actionPopup.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        alive = false;
        super.onDestroy();
    }

    public void onConnectResult(Session.ConnectInfo connectInfo) {}

    public void onMessageReceived(DDMessage message) {}

    public void requestHistory() {
        if (refreshLayout != null) {
            refreshLayout.refreshComplete();
        }
    }

    public void onMessageChanged(DDMessage message, boolean withdrawn) {}

    public void onMessageAdded(DDMessage message) {}

    public void onSessionClosed() {}

    public void onMessageStatus(DDMessage message, boolean refresh) {}

    public void onMessageUpdated(DDMessage message) {}

    public void onMessageRead(DDMessage message) {}

    public void onMessageAck(DDMessage message) {}

    public void onSessionEnded() {}

    public void onSendCallback(MessageItem<DDMessage> item) {}

    public void onDataRefresh() {}

    public void onItemLongClick(int position) {}

    public void onImagePicked(String path) {}

    public void onImageUploaded(DDMessage message, String remotePath) {}

    public void onNetworkChanged(boolean connected) {}

    /** The presenter's code 2006 comes from a row's long click and carries the row's position. */
    @Override
    public void setConnectState(int position) {
        onItemLongClick(position);
    }

    /** A resent or cloned message: its row shows the new send state. */
    @Override
    public void handleMessage(MessageItem<DDMessage> messageItem) {
        onSendCallback(messageItem);
    }

    @Override
    public void onMessageResent() {
        onDataRefresh();
    }

    @Override
    public void onRobotFeedback() {
        onDataRefresh();
    }

    /** Leaving the queue, going back to the robot and opening a picture change nothing here. */
    @Override
    public void onGiveUp() {}

    @Override
    public void onBackRobot() {}

    @Override
    public void onImageClick() {}

    @Override
    public void onChatStart() {}

    @Override
    public void onChatStop() {}

    @Override
    public void onChatResume() {}

    @Override
    public void onChatPause() {}

    @Override
    public void onChatDestroy() {}
}
