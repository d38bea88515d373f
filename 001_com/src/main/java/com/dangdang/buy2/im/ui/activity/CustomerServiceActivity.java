/*
 * Runs the customer-service chat screen: it connects the IM session, loads paged history and keeps
 * an ordered list of message, tip, card, agent and queue rows that a RecyclerView adapter draws.
 * Rows live in messageItems in display order. Two LongSparseArrays index the same rows by client
 * message id and by server sequence id, so echoes, updates and repeated deliveries find their row
 * instead of adding a second one. Connector callbacks drive the flow: a good connect starts the
 * session, a received message while connecting loads history and runs updateHeader, and later
 * messages are appended with time tips. Most list edits change messageItems and then send the
 * adapter a matching notification, but the tip and card helpers do not notify, so their callers
 * must.
 */
package com.dangdang.buy2.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Scene;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.im.R;
import com.dangdang.buy2.im.sdk.socket.client.Session;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.sdk.socket.message.MessageFactory;
import com.dangdang.buy2.im.sdk.socket.message.MessageHelper;
import com.dangdang.buy2.im.sdk.socket.message.body.FileMessageBody;
import com.dangdang.buy2.im.sdk.socket.message.body.MessageBody;
import com.dangdang.buy2.im.sdk.socket.message.body.TextMessageBody;
import com.dangdang.buy2.im.sdk.socket.message.body.data.CardData;
import com.dangdang.buy2.im.sdk.socket.util.ChatUtil;
import com.dangdang.buy2.im.sdk.socket.util.LogUtil;
import com.dangdang.buy2.im.ui.activity.base.IMBaseActivity;
import com.dangdang.buy2.im.ui.adapter.IMAdapter;
import com.dangdang.buy2.im.ui.emoji.EmojiManager;
import com.dangdang.buy2.im.ui.emoji.EmojiViewLayout;
import com.dangdang.buy2.im.ui.evaluate.IMEvaluateFragment;
import com.dangdang.buy2.im.ui.fragment.BaseIMFragment;
import com.dangdang.buy2.im.ui.util.KeyboardWatcher;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.dangdang.buy2.im.ui.model.MessageFactory2;
import com.dangdang.buy2.im.ui.mine.IMMineOrderFragment;
import com.dangdang.buy2.im.ui.mine.IMMineProductFragment;
import com.dangdang.buy2.im.ui.model2.IMCardModel;
import com.dangdang.buy2.im.ui.presenter.MessagePresenter;
import com.dangdang.buy2.im.ui.network.ChatHistoryRequest;
import com.dangdang.buy2.im.ui.network.CustomerPointRequest;
import com.dangdang.buy2.im.ui.network.MissedMessagesRequest;
import com.dangdang.buy2.im.ui.usercache.UserCache;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.anydoor.AnyDoor;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.ProvinceStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

/**
 * 在线客服主界面
 */
@NBSInstrumented
public class CustomerServiceActivity extends IMBaseActivity implements View.OnClickListener, IMEvaluateFragment.EvaluateCallback {
    /**
     * Hot-patch hook: each method first asks PatchProxy, and when it reports isSupported a patch
     * has already handled the call, so the original body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Latest message with a server sequence id seen by onMessageChanged. A later jump of more than
     * one past its id, or a later receive, fetches the missed messages that follow it.
     */
    private DDMessage lastSeqMessage;
    /**
     * The manual-service request returned by the connector; a read receipt with this same message
     * id makes the manual button visible and enabled again.
     */
    private DDMessage pendingTransferMessage;
    /**
     * Supplies the sender for outgoing messages and caches agent users; it is cleared in
     * onDestroy.
     */
    UserCache sessionManager;
    private TextView nonWorkingTipView;
    private View networkTipLayout;
    private View tipCloseView;
    private View tipTextLayout;
    private View bottomLayout;
    RecyclerView recyclerView;
    /**
     * Draws messageItems; it must be notified after every change to that list, at the same
     * positions.
     */
    IMAdapter adapter;
    private LinearLayoutManager layoutManager;
    MessageFactory2 itemFactory;
    private MessagePresenter chatPresenter;
    private EasyTextView backView;
    private TextView titleView;
    private TextView manualServiceView;
    ImageView emojiButton;
    private ImageView voiceButton;
    ImageView moreButton;
    EditText inputEdit;
    TextView sendButton;
    private TextView pictureItem;
    private TextView valuationItem;
    private TextView cameraItem;
    private TextView myOrderItem;
    private TextView productItem;
    private FrameLayout bottomContainer;
    private View moreLayout;
    private EmojiViewLayout emojiLayout;
    IMEvaluateFragment evaluateFragment;
    private IMMineOrderFragment orderFragment;
    private IMMineProductFragment productFragment;
    CustomerPointRequest evaluateRequest;
    String lastHint;
    String evaluateType;
    private KeyboardWatcher chatStateTracker;
    /**
     * Read by the list's scroll listener, which hides the soft keyboard on scroll only while this
     * is true.
     */
    boolean keyboardShowing;

    /**
     * Full date-time pattern for time tips; parseTipType tries it before timeFormat to learn which
     * of the two an existing tip was written in.
     */
    final SimpleDateFormat fullTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    /**
     * Rows in display order: index 0 is the oldest row on screen, so history pages are inserted at
     * the front and live messages appended at the end.
     */
    LinkedList<MessageItem<DDMessage>> messageItems = new LinkedList<>();
    /**
     * Own messages by client message id, so the server echo and send callbacks find the row made
     * at send time, before any sequence id exists.
     */
    LongSparseArray<MessageItem<DDMessage>> messagesByMessageId = new LongSparseArray<>();
    /**
     * Rows by server sequence id, used to skip repeats across history pages, missed-message merges
     * and live delivery. Removed rows are not taken out, so a withdrawn message is not added back.
     */
    LongSparseArray<MessageItem<DDMessage>> messagesBySeqId = new LongSparseArray<>();
    /**
     * The queue card while queueing. showQueueTip creates it or moves it to the bottom;
     * clearQueueItem disables its action and drops this reference.
     */
    private MessageItem<DDMessage> actionItem = null;
    /** Row of the last long click, acted on by onPopupItemClick. */
    int selectedPosition;
    /**
     * Card preview built from the launch card info while connecting. It is removed when a message
     * with the same message id arrives, so the real card row takes its place.
     */
    private MessageItem<DDMessage> retainedItem = null;
    /**
     * Time of the last live row that went through the time-tip check; 0 means none yet, which
     * forces a tip on the next forced-time message.
     */
    private long lastTimeStamp = 0L;
    /**
     * True until requestHistory first runs; onMessageReceived uses it so its branch requests
     * history at most once.
     */
    private boolean firstLoad = true;
    private final int pageSize;
    /**
     * Time of the previous history row handled. It is kept across pages, so the first row of a new
     * page is compared with the oldest row of the page before.
     */
    long lastHistoryTimeStamp;
    /**
     * History cursor: -1 before any request, 0 while the first page is in flight or after an empty
     * page, otherwise the sequence id of the oldest row loaded; requestHistory only fires on -1 or
     * a positive value.
     */
    long lastSeqId;
    /**
     * Set when a page brings fewer than 10 messages; it also turns off pull to refresh.
     */
    boolean noMoreHistory;
    /**
     * True while the queue card is shown. onMessageChanged checks it to keep the card under the
     * user's own new messages.
     */
    private boolean queueShowing;
    private final int panelMore;
    private final int panelVoice;
    private final int panelEmoji;
    /**
     * Mirrors the evaluate entry state; while true, a user tap on evaluate (type 1) does nothing.
     */
    private boolean evaluated;
    private TextWatcher inputWatcher;
    private View.OnFocusChangeListener inputFocusListener;

    /**
     * Starting state: no history loaded (lastSeqId -1), no queue card, not evaluated. The text and
     * focus listeners are built once, so setInputMode and onDestroy can detach the same instances
     * they attached.
     */
    public CustomerServiceActivity() {
        pageSize = 10;
        lastHistoryTimeStamp = 0L;
        lastSeqId = -1L;
        noMoreHistory = false;
        queueShowing = false;
        panelMore = 0;
        panelVoice = 1;
        panelEmoji = 2;
        evaluated = false;
        inputWatcher = new InputTextWatcher(this);
        inputFocusListener = new InputFocusListener(this);
    }

    /**
     * Inserts one page of history, which arrives newest first, at the top of the list. Every
     * message is registered by sequence id even when its view type is negative and no row is
     * shown, so it cannot be added twice. Robot reply rows of certain view types get feedback
     * turned off through MessageHelper. insertedCount counts both message rows and the time tips
     * added, so the adapter range matches what went in at index 0.
     */
    void addHistoryMessages(ArrayList<DDMessage> list, boolean firstPage) {
        if (PatchProxy.proxy(new Object[]{list, firstPage ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 15323, new Class[]{ArrayList.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int size = list.size();
        // Fewer than 10 results means no older page is left; 10 matches pageSize.
        noMoreHistory = size < 10;
        if (firstPage && size > 0) {
            // Inserted at index 0 before the loop, this tip has every history row pushed above it,
            // so it ends up between the history and any rows already present.
            insertTip("以上为历史消息", 0);
        }
        // On the first page, the newest history row always gets a full date-time tip above it.
        boolean needTimeTip = firstPage;
        long seqId = 0L;
        int insertedCount = 0;
        // history arrives newest first, so every item is put at the top of the list
        for (int i = 0; i < size; i++) {
            DDMessage message = list.get(i);
            seqId = message.getSeqId();
            if (!messagesBySeqId.containsKey(message.getSeqId())) {
                MessageItem<DDMessage> item = itemFactory.createFromMessage(message);
                messagesBySeqId.put(message.getSeqId(), item);
                if (item.viewType == 11 || item.viewType == 13 || item.viewType == 12) {
                    MessageHelper.setRobotReplyFeedbackDisable(message);
                }
                if (item.viewType >= 0) {
                    insertedCount++;
                    item.put("user_id", Long.valueOf(message.getUserId()));
                    item.put("user_type", Integer.valueOf(message.getUserType()));
                    long timeStamp = message.getTimeStamp();
                    if (needTimeTip) {
                        messageItems.add(0, item);
                        insertTip(fullTimeFormat.format(new Date(timeStamp)), 0);
                        insertedCount++;
                        needTimeTip = false;
                    } else {
                        messageItems.add(0, item);
                        // Later rows get a tip only when more than a minute apart from the
                        // previous, newer row. With the newer row at 10:05:00 and this one at
                        // 10:02:00, the gap is 180000 ms > 60000, so a full date-time tip for
                        // 10:02 goes above this older row.
                        if (lastHistoryTimeStamp > 0L && Math.abs(lastHistoryTimeStamp - timeStamp) > 60000L) {
                            insertTip(fullTimeFormat.format(new Date(timeStamp)), 0);
                            insertedCount++;
                        }
                    }
                    lastHistoryTimeStamp = timeStamp;
                }
            }
        }
        // The page runs newest to oldest, so seqId now holds the oldest message's id and becomes
        // the cursor for the next page. An empty page leaves 0, which stops further history
        // requests.
        lastSeqId = seqId;
        if (noMoreHistory && refreshLayout != null) {
            refreshLayout.setEnabled(false);
        }
        if (adapter != null) {
            // First page: rebuild the whole list and jump to the bottom. Older pages: announce
            // insertedCount rows at the top and rebind the shifted rows with the pos_change
            // payload.
            if (firstPage) {
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(Math.max(messageItems.size() - 1, 0));
            } else {
                adapter.notifyItemRangeInserted(0, insertedCount);
                adapter.notifyItemRangeChanged(insertedCount, Math.max(messageItems.size() - 1, 0), "pos_change");
            }
        }
        if (refreshLayout != null) {
            // Ends the pull-to-refresh state whether or not anything was added.
            refreshLayout.refreshComplete();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing start and end calls must pair on every path, including the patched early return.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 15316, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        // initViews must run before resumeSession, because history callbacks started there add
        // rows to the list and notify the adapter that initViews builds.
        super.onCreate(savedInstanceState);
        AnyDoor.init(getApplication());
        EmojiManager.getInstance().init(this);
        setContentView(R.layout.activity_customer_service);
        sessionManager = UserCache.getInstance();
        sessionManager.init(this, chatParams);
        initViews();
        resumeSession();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Only a launch with an existing session id loads history and reconnects here. A fresh session
     * gets its id later, in onMessageReceived, from the room id.
     */
    private void resumeSession() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15318, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(sessionId)) {
            imConnector.setSessionType(true);
            requestHistory();
            connectSession(sessionId);
        }
    }

    /**
     * Builds the list, bottom bar and panels and wires every clickable view to onClick. The
     * adapter is handed messageItems, and the methods below notify it after each edit of that
     * list.
     */
    @Override
    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15317, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showLoadingProgress();
        super.initViews();
        // The presenter is shared with the adapter and, through getPresenter, with the list
        // fragments.
        chatPresenter = new MessagePresenter(this, imConnector, this);
        bottomLayout = findViewById(R.id.bottom_layout);
        nonWorkingTipView = (TextView) findViewById(R.id.top_tips_nonworking_time_layout);
        networkTipLayout = findViewById(R.id.top_tips_network_layout);
        tipCloseView = findViewById(R.id.top_tips_layout_close);
        tipTextLayout = findViewById(R.id.top_tips_layout_text);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.addOnScrollListener(new CustomerServiceActivity$3(this));
        layoutManager = new CustomerServiceActivity$4(this, this);
        adapter = new IMAdapter(this, chatPresenter);
        adapter.setMessages(messageItems);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        itemFactory = new MessageFactory2();
        emojiButton = (ImageView) findViewById(R.id.iv_emoji);
        inputEdit = (EditText) findViewById(R.id.etv_input);
        sendButton = (TextView) findViewById(R.id.tv_send);
        backView = (EasyTextView) findViewById(R.id.etv_back);
        titleView = (TextView) findViewById(R.id.title);
        manualServiceView = (TextView) findViewById(R.id.tv_manual_custom_service);
        voiceButton = (ImageView) findViewById(R.id.iv_voice);
        moreButton = (ImageView) findViewById(R.id.iv_more);
        bottomContainer = (FrameLayout) findViewById(R.id.fl_bottom_container);
        backView.setOnClickListener(this);
        manualServiceView.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        inputEdit.setOnClickListener(this);
        inputEdit.addTextChangedListener(inputWatcher);
        inputEdit.setOnFocusChangeListener(inputFocusListener);
        // The emoji and more panels are built once here and swapped into bottomContainer by
        // setInputMode.
        emojiLayout = new EmojiViewLayout(mContext);
        emojiLayout.bindEditText(inputEdit);
        moreLayout = View.inflate(mContext, R.layout.im_more_layout, null);
        pictureItem = (TextView) moreLayout.findViewById(R.id.tv_picture);
        valuationItem = (TextView) moreLayout.findViewById(R.id.tv_valuation);
        cameraItem = (TextView) moreLayout.findViewById(R.id.tv_camera);
        myOrderItem = (TextView) moreLayout.findViewById(R.id.tv_my_order);
        productItem = (TextView) moreLayout.findViewById(R.id.tv_product);
        emojiButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        pictureItem.setOnClickListener(this);
        valuationItem.setOnClickListener(this);
        cameraItem.setOnClickListener(this);
        myOrderItem.setOnClickListener(this);
        productItem.setOnClickListener(this);
        tipTextLayout.setOnClickListener(this);
        tipCloseView.setOnClickListener(this);
        // Keyboard show and hide events go to ListScrollCallback; the watcher is detached in
        // onDestroy.
        chatStateTracker = new KeyboardWatcher();
        chatStateTracker.attach(this).setListener(new ListScrollCallback(this));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 15349, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Each branch handles one view; a tap on any other view only runs the tracking calls at
        // the end.
        if (view == backView) {
            StringUtils.hideSoftInput(this);
            finish();
        } else if (view == sendButton) {
            sendMessage();
        } else if (view == manualServiceView) {
            // The manual button stays hidden until the request is read, the session ends, or a
            // status update shows it again.
            pendingTransferMessage = imConnector.requestManual();
            manualServiceView.setVisibility(View.GONE);
        } else if (view == emojiButton) {
            // Mode 2 opens the emoji panel and mode 0 the more panel; tapping the same button
            // again closes it.
            setInputMode(2);
        } else if (view == voiceButton) {
        } else if (view == moreButton) {
            setInputMode(0);
        } else if (view == pictureItem) {
            pickImage();
            hideBottomPanel();
        } else if (view == cameraItem) {
        } else if (view == myOrderItem) {
            showMyOrderFragment();
        } else if (view == productItem) {
            showProductFragement();
        } else if (view == valuationItem) {
            // Type 1 marks a user tap, which requestEvaluate ignores once evaluated.
            requestEvaluate("1");
        } else if (view == tipCloseView) {
            networkTipLayout.setVisibility(View.GONE);
        } else if (view == tipTextLayout) {
            // The network banner's text opens the system wireless settings.
            startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
        }
        // Instrumentation exit and click tracking run once per click, on both the patched and the
        // normal path.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * Builds a text message from the input box with the session token, room id and cached sender,
     * hands it to the connector and clears the input.
     */
    private void sendMessage() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15351, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LogUtil.printLog("sendMessage");
        DDMessage message = MessageFactory.text(token, inputEdit.getText().toString(), imConnector.getRoomId(), sessionManager.getSender());
        LogUtil.printLog("sendMessage ddMessage = " + message);
        imConnector.sendMessage(message);
        inputEdit.setText("");
    }
    /**
     * Closes any open panel and shows the order list. The fragment is created on first use and
     * reused after that.
     */
    private void showMyOrderFragment() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15356, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideBottomPanel();
        if (orderFragment == null) {
            orderFragment = IMMineOrderFragment.newInstance("1", token, imConnector.getRoomId(), sessionManager.getSender());
        }
        showFragment(orderFragment);
    }
    /**
     * Same pattern as the order list, with productKey passed so the product list can use it.
     */
    private void showProductFragement() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15357, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideBottomPanel();
        if (productFragment == null) {
            productFragment = IMMineProductFragment.newInstance(productKey, "1", token, imConnector.getRoomId(), sessionManager.getSender());
        }
        showFragment(productFragment);
    }
    @Override
    public final void onConnectResult(Session.ConnectInfo connectInfo) {
        if (PatchProxy.proxy(new Object[]{connectInfo}, this, patchRedirect, false, 15319, new Class[]{Session.ConnectInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onConnectResult(connectInfo);
        long connectId = 0;
        int connectCode = 0;
        String connectMsg = null;
        boolean connectResult = false;
        if (connectInfo != null) {
            connectId = connectInfo.connectId;
            connectCode = connectInfo.connectCode;
            connectMsg = connectInfo.connectMsg;
            // Success needs both a positive connect id and code 0; a null info falls to the last
            // branch.
            if (connectId > 0 && connectCode == 0) {
                connectResult = true;
            }
        }
        if (connectResult) {
            // A patch registered for UrlRouter may supply the location string; otherwise it is
            // built here as province-city.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{mContext}, null, UrlRouter.patchRedirect, true, 15701, new Class[]{Context.class}, String.class);
            String location;
            if (result.isSupported) {
                location = (String) result.result;
            } else {
                String province = ProvinceStore.getCurrentProvinceFrom(mContext);
                String city = ProvinceStore.getCityFrom(mContext);
                // The city falls back to the town, then to a fixed district: province P with no
                // city and no town gives "P-东城区".
                if (StringUtils.isEmpty(city)) {
                    city = ProvinceStore.getTownFrom(mContext);
                    if (StringUtils.isEmpty(city)) {
                        city = "东城区";
                    }
                }
                location = province + "-" + city;
            }
            // Starts the session with the launch parameters and the location; the results come
            // back through the message callbacks.
            imConnector.startSession(chatId, productKey, channel, cardType, bizId, location, evaluateSource);
        } else if (connectInfo != null) {
            // Logging is wrapped, so a logging failure cannot skip the toast and finish().
            try {
                AppLogger.logError(mContext, "IM_Error", "IM CONNECT命令返回失败 - errorCode:" + connectCode + "; errorMsg:" + connectMsg);
            } catch (Throwable e) {
            }
            // Code 100 opens the login route before the screen closes.
            if (connectCode == 100) {
                UrlDispatcher.getInstance().resolveAction(getApplicationContext(), "login://").open();
            }
            ToastManager.show(connectMsg);
            finish();
        } else {
            ToastManager.show("连接失败");
            try {
                AppLogger.logError(mContext, "IM_Error", "IM CONNECT命令返回失败");
            } catch (Throwable e) {
            }
            finish();
        }
    }
    @Override
    public final void onMessageReceived(DDMessage ddMessage) {
        if (PatchProxy.proxy(new Object[]{ddMessage}, this, patchRedirect, false, 15320, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onMessageReceived(ddMessage);
        // Messages that arrive while the connector is not connected are ignored.
        if (!imConnector.isConnected()) {
            return;
        }
        // Captured before requestHistory clears firstLoad, so only a list whose history was
        // already requested gets the full refresh at the end.
        boolean oldList = !firstLoad;
        if (connectPending) {
            // A fresh session has no id at launch, so the room id becomes the session id and the
            // first history page is requested.
            if (firstLoad) {
                sessionId = String.valueOf(imConnector.getRoomId());
                requestHistory();
            } else {
                dismissLoadingDialog();
            }
        } else if (lastSeqMessage != null) {
            loadSessionInfo(lastSeqMessage.getSeqId());
        } else {
            dismissLoadingDialog();
        }
        imConnector.syncState();
        // updateHeader must run while connectPending is still true, because that is when it builds
        // the launch card preview.
        updateHeader(ddMessage);
        connectPending = false;
        if (oldList) {
            refreshList(true);
        }
    }
    /**
     * Picks the card builder from cardType. It returns null when there is no card info or the type
     * is none of product, order and reverse. The builders append the row without notifying the
     * adapter, so it shows on the next refresh.
     */
    private MessageItem<DDMessage> buildCardItem() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15321, new Class[0], MessageItem.class);
        if (result.isSupported) {
            return (MessageItem<DDMessage>) result.result;
        }
        MessageItem<DDMessage> retVal = null;
        if (cardInfo != null) {
            if ("product".equals(cardType)) {
                retVal = buildProductCardItem();
            } else if ("order".equals(cardType)) {
                retVal = buildOrderCardItem();
            } else if ("reverse".equals(cardType)) {
                retVal = buildReverseCardItem();
            }
        }
        return retVal;
    }
    @Override
    public final void requestHistory() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15322, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cleared on every call, so onMessageReceived's branch never requests history a second
        // time.
        firstLoad = false;
        // -1 means nothing loaded. The cursor is set to 0 before the request, so further calls do
        // nothing until addHistoryMessages sets the real cursor.
        if (lastSeqId == -1) {
            lastSeqId = 0;
            ChatHistoryRequest historyRequest;
            historyRequest = new ChatHistoryRequest(mContext, sessionId, lastSeqId);
            historyRequest.setShowLoading(true);
            historyRequest.asyncJsonRequest(new LoadAndScrollCallback(this, historyRequest));
        } else if (lastSeqId > 0) {
            ChatHistoryRequest historyRequest;
            historyRequest = new ChatHistoryRequest(mContext, sessionId, lastSeqId);
            historyRequest.setShowLoading(true);
            historyRequest.asyncJsonRequest(new ReloadCallback(this, historyRequest));
        }
    }
    /**
     * Wraps the card data in an unsent card message, appends its row and attaches a display model
     * with the row marked sendable. The product card copies name, id, price and picture.
     */
    private MessageItem<DDMessage> buildProductCardItem() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15325, new Class[0], MessageItem.class);
        if (result.isSupported) {
            return (MessageItem<DDMessage>) result.result;
        }
        MessageItem<DDMessage> item = null;
        CardData data = buildCardData();
        DDMessage message = MessageFactory.card(token, data, imConnector.getRoomId(), sessionManager.getSender());
        item = itemFactory.createWithType(message, 2);
        messageItems.add(item);
        IMCardModel model = new IMCardModel();
        model.name = cardInfo.name;
        model.id = cardInfo.id;
        model.price = cardInfo.price;
        model.picurl = cardInfo.picurl;
        item.put("card_mode", model);
        item.put("card_send_enable", Boolean.TRUE);
        return item;
    }
    /**
     * Same as the product card, with order status, date and type added to the model.
     */
    private MessageItem<DDMessage> buildOrderCardItem() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15326, new Class[0], MessageItem.class);
        if (result.isSupported) {
            return (MessageItem<DDMessage>) result.result;
        }
        MessageItem<DDMessage> item = null;
        CardData data = buildCardData();
        DDMessage message = MessageFactory.card(token, data, imConnector.getRoomId(), sessionManager.getSender());
        item = itemFactory.createWithType(message, 4);
        messageItems.add(item);
        IMCardModel model = new IMCardModel();
        model.name = cardInfo.name;
        model.id = cardInfo.id;
        model.price = cardInfo.price;
        model.picurl = cardInfo.picurl;
        model.status = cardInfo.status;
        model.date = cardInfo.date;
        model.type = cardInfo.type;
        item.put("card_mode", model);
        item.put("card_send_enable", Boolean.TRUE);
        return item;
    }
    /**
     * Same fields as the order card, with a different view type.
     */
    private MessageItem<DDMessage> buildReverseCardItem() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15327, new Class[0], MessageItem.class);
        if (result.isSupported) {
            return (MessageItem<DDMessage>) result.result;
        }
        MessageItem<DDMessage> item = null;
        CardData data = buildCardData();
        DDMessage message = MessageFactory.card(token, data, imConnector.getRoomId(), sessionManager.getSender());
        item = itemFactory.createWithType(message, 14);
        messageItems.add(item);
        IMCardModel model = new IMCardModel();
        model.name = cardInfo.name;
        model.id = cardInfo.id;
        model.price = cardInfo.price;
        model.picurl = cardInfo.picurl;
        model.status = cardInfo.status;
        model.type = cardInfo.type;
        model.date = cardInfo.date;
        item.put("card_mode", model);
        item.put("card_send_enable", Boolean.TRUE);
        return item;
    }
    /**
     * Builds card data from the launch card info; order date and status are copied whatever the
     * card type.
     */
    private CardData buildCardData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15324, new Class[0], CardData.class);
        if (result.isSupported) {
            return (CardData) result.result;
        }
        CardData data = new CardData();
        data.cardType = cardType;
        data.bizId = bizId;
        data.picUrl = cardInfo.picurl;
        data.price = cardInfo.price;
        data.desc = cardInfo.name;
        data.orderDate = cardInfo.date;
        data.orderStatus = cardInfo.status;
        return data;
    }
    /**
     * Removes the row from messageItems and the adapter and returns its old index, or -1 when the
     * item is null or not listed. The id maps keep their entry.
     */
    private int removeItem(MessageItem<DDMessage> item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 15328, new Class[]{MessageItem.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int position = -1;
        if (item != null && messageItems.indexOf(item) >= 0) {
            position = messageItems.indexOf(item);
            messageItems.remove(position);
            adapter.notifyItemRemoved(position);
            // Rows after the removed one move up and are rebound: with 10 rows, removing index 3
            // leaves 9 and rebinds 6 rows from index 3.
            adapter.notifyItemRangeChanged(position, Math.max(messageItems.size() - position, 0));
        }
        return position;
    }
    @Override
    public final void onMessageChanged(DDMessage message, boolean refresh) {
        if (PatchProxy.proxy(new Object[]{message, refresh ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 15329, new Class[]{DDMessage.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onMessageChanged(message, refresh);
        LogUtil.printLog("onMessageChange " + message);
        // refresh marks a withdrawal by the other side: the row is found by sequence id and
        // replaced in place by a withdrawal tip.
        if (refresh) {
            MessageItem<DDMessage> item = messagesBySeqId.get(message.getSeqId());
            if (item != null) {
                int position = removeItem(item);
                if (position >= 0) {
                    insertTip("对方撤回了一条消息", position);
                    refreshList(false);
                }
            }
        } else {
            // When the message id matches the retained launch card, the preview row is dropped so
            // the sent card takes its place.
            if (retainedItem != null && retainedItem.getData() != null && message.getMessageId() == retainedItem.getData().getMessageId()) {
                removeItem(retainedItem);
                retainedItem = null;
            }
            // Recording the size first lets the notification cover exactly what addMessageItem
            // appended, which can be a time tip plus the message.
            int sizeBefore = messageItems.size();
            boolean added = addMessageItem(message, true);
            if (message.getSeqId() > 0) {
                // A jump larger than one means messages were skipped: last id 41 and new id 44
                // differ by 3, so messages after 41 are fetched.
                if (lastSeqMessage != null && message.getSeqId() - lastSeqMessage.getSeqId() > 1) {
                    loadSessionInfo(lastSeqMessage.getSeqId());
                }
                lastSeqMessage = message;
            }
            MessageItem<DDMessage> item = null;
            // Own messages are found by client message id, since their sequence id may not be set
            // yet; others by sequence id.
            if (message.isSender()) {
                item = messagesByMessageId.get(message.getMessageId());
            } else {
                item = messagesBySeqId.get(message.getSeqId());
            }
            if (item != null) {
                if (added) {
                    // An own message sent while the queue card is showing also moves that card
                    // back to the bottom through showQueueTip.
                    if (!message.isSender() || sessionState == null || !sessionState.isQueueing() || !queueShowing) {
                        adapter.notifyItemRangeInserted(sizeBefore, messageItems.size() - sizeBefore);
                    } else {
                        adapter.notifyItemRangeInserted(sizeBefore, messageItems.size() - sizeBefore);
                        showQueueTip(sessionState.queueCount, sessionState.canSwitchRobot);
                    }
                    recyclerView.scrollToPosition(Math.max(messageItems.size() - 1, 0));
                } else {
                    // The row already existed, so only its redraw is needed. The time tip above it
                    // is first rewritten with the row's current timestamp, in the same format the
                    // tip already used.
                    try {
                        // keep the time tip above the item in the format it already had
                        if (item.getData().getTimeStamp() > 0) {
                            // For the first row indexOf(item) - 1 is -1, and get(-1) throws. The
                            // catch skips the tip update, and the row itself is still redrawn.
                            if (messageItems.size() > messageItems.indexOf(item) - 1 && messageItems.get(messageItems.indexOf(item) - 1).viewType == 8) {
                                // parseTipType returns 0 for a full date-time tip and 1 for a
                                // short time; any other text (2) is left unchanged.
                                switch (parseTipType((String) messageItems.get(messageItems.indexOf(item) - 1).get("tips"))) {
                                case 0:
                                    messageItems.get(messageItems.indexOf(item) - 1).put("tips", fullTimeFormat.format(new Date(item.getData().getTimeStamp())));
                                    adapter.notifyItemChanged(messageItems.indexOf(item) - 1);
                                    break;
                                case 1:
                                    messageItems.get(messageItems.indexOf(item) - 1).put("tips", timeFormat.format(new Date(item.getData().getTimeStamp())));
                                    adapter.notifyItemChanged(messageItems.indexOf(item) - 1);
                                    break;
                                case 2:
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    adapter.notifyItemChanged(messageItems.indexOf(item), "change_item");
                }
            }
        }
    }
    /**
     * Adds a tip row at the position without notifying the adapter; the caller notifies or
     * refreshes afterwards.
     */
    private void insertTip(String tips, int position) {
        if (PatchProxy.proxy(new Object[]{tips, new Integer(position)}, this, patchRedirect, false, 15330, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        MessageItem<DDMessage> tipItem = itemFactory.createTips();
        tipItem.put("tips", tips);
        messageItems.add(position, tipItem);
    }
    /**
     * Appends a tip row at the end without notifying the adapter.
     */
    private void appendTip(String tips) {
        if (PatchProxy.proxy(new Object[]{tips}, this, patchRedirect, false, 15331, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        MessageItem<DDMessage> tipItem = itemFactory.createTips();
        tipItem.put("tips", tips);
        messageItems.add(tipItem);
    }
    void refreshList(boolean refreshAll) {
        if (PatchProxy.proxy(new Object[]{refreshAll ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 15332, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (recyclerView != null && messageItems != null && adapter != null) {
            // With refreshAll, or when the user was at the bottom before the newest row came in
            // (last visible = size - 2), the list is rebuilt and scrolled to the end: 20 rows with
            // row 18 visible scroll to 19. Otherwise only the last row is announced and the scroll
            // position is kept.
            if (refreshAll || layoutManager.findLastVisibleItemPosition() == messageItems.size() - 2) {
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(Math.max(messageItems.size() - 1, 0));
            } else {
                adapter.notifyItemRangeInserted(Math.max(messageItems.size() - 1, 0), 1);
            }
        }
    }
    /**
     * Rows added here get no time tip; a message already present in the id maps adds nothing and
     * refreshes nothing.
     */
    @Override
    public final void onMessageAdded(DDMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 15333, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        boolean added = addMessageItem(message, false);
        if (added) {
            refreshList(true);
        }
    }
    /**
     * Appends a row for a message not seen before and indexes it, and returns false without
     * touching the list when either map already holds it. With showForceTime a time tip may be
     * appended first.
     */
    final boolean addMessageItem(DDMessage message, boolean showForceTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message, showForceTime ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 15334, new Class[]{DDMessage.class, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        MessageItem<DDMessage> added = null;
        if (message.isSender()) {
            added = messagesByMessageId.get(message.getMessageId());
        } else {
            added = messagesBySeqId.get(message.getSeqId());
        }
        if (added == null) {
            added = itemFactory.createFromMessage(message);
            if (message.isSender()) {
                messagesByMessageId.put(message.getMessageId(), added);
                // Own messages are also indexed by sequence id once the server has assigned one.
                if (message.getSeqId() > 0) {
                    messagesBySeqId.put(message.getSeqId(), added);
                }
            } else {
                messagesBySeqId.put(message.getSeqId(), added);
            }
            added.put("user_id", message.getUserId());
            added.put("user_type", message.getUserType());
            // A message without a timestamp is timed with the current clock.
            long time = System.currentTimeMillis();
            if (message.getTimeStamp() > 0) {
                AppLogger.debug("=======展示" + message);
                time = message.getTimeStamp();
            }
            // The first forced-time row always gets a tip; after that only gaps over one minute
            // do. With the last at 10:00:00, 10:00:45 gets none, while 10:02:00 gets "10:02" on
            // the same day. A lastTimeStamp of 0 makes formatTimeTip compare against 1970, so the
            // first tip is in full format.
            if (showForceTime && time > 0) {
                if (lastTimeStamp == 0) {
                    appendTip(formatTimeTip(lastTimeStamp, time));
                } else if (lastTimeStamp > 0 && time - lastTimeStamp > 1 * 60 * 1000) {
                    appendTip(formatTimeTip(lastTimeStamp, time));
                }
                lastTimeStamp = time;
            }
            messageItems.add(added);
            // True means a new row, and maybe a tip before it, was appended.
            return true;
        }
        return false;
    }
    /** The presenter the list fragments send their card rows through. */
    public final MessagePresenter getPresenter() {
        return chatPresenter;
    }

    /**
     * A missed message from the other side gets its row (returns true); own messages are left to
     * the caller, which marks their send result.
     */
    final boolean mergeTipMessage(DDMessage message) {
        if (message.isSender()) {
            return false;
        }
        addMessageItem(message, true);
        return true;
    }

    /**
     * Fetches messages after lastSeqId for the current room without a loading indicator;
     * MessageMergeCallback handles the result.
     */
    private void loadSessionInfo(long lastSeqId) {
        if (PatchProxy.proxy(new Object[]{new Long(lastSeqId)}, this, patchRedirect, false, 15335, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        MissedMessagesRequest statusRequest = new MissedMessagesRequest(mContext, imConnector.getRoomId(), lastSeqId);
        statusRequest.setShowLoading(false);
        statusRequest.asyncJsonRequest(new MessageMergeCallback(this, statusRequest));
    }
    /**
     * Uses the short HH:mm format only when both times fall on the same day of the same year,
     * otherwise the full format. With the last at 23:58 and the new one at 00:03 the next day, the
     * day of year differs, so the full format is used.
     */
    private String formatTimeTip(long lastTimeStamp, long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(lastTimeStamp), new Long(timeStamp)}, this, patchRedirect, false, 15336, new Class[]{Long.TYPE, Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(timeStamp);
        Calendar ca1 = Calendar.getInstance();
        ca1.setTime(new Date(lastTimeStamp));
        if (ca.get(Calendar.YEAR) == ca1.get(Calendar.YEAR)) {
            int delDay = ca.get(Calendar.DAY_OF_YEAR) - ca1.get(Calendar.DAY_OF_YEAR);
            if (delDay == 0) {
                return timeFormat.format(new Date(timeStamp));
            } else {
                return fullTimeFormat.format(new Date(timeStamp));
            }
        } else {
            return fullTimeFormat.format(new Date(timeStamp));
        }
    }
    /**
     * Adds the closed tip, disables the queue card and redraws the whole list.
     */
    @Override
    public final void onSessionClosed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15337, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onSessionClosed();
        appendTip("会话已关闭");
        clearQueueItem();
        refreshList(true);
    }
    /**
     * refresh re-runs the header logic; otherwise the manual-service button is shown and enabled.
     */
    @Override
    public final void onMessageStatus(DDMessage message, boolean refresh) {
        if (PatchProxy.proxy(new Object[]{message, refresh ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 15338, new Class[]{DDMessage.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (refresh) {
            updateHeader(message);
        } else {
            manualServiceView.setVisibility(View.VISIBLE);
            manualServiceView.setEnabled(true);
        }
    }
    @Override
    public final void onMessageUpdated(DDMessage ddMessage) {
        if (PatchProxy.proxy(new Object[]{ddMessage}, this, patchRedirect, false, 15339, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        updateHeader(ddMessage);
    }
    /**
     * A read receipt for the pending manual request re-enables the button hidden in onClick.
     */
    @Override
    public final void onMessageRead(DDMessage ddMessage) {
        if (PatchProxy.proxy(new Object[]{ddMessage}, this, patchRedirect, false, 15340, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onMessageRead(ddMessage);
        if (pendingTransferMessage != null && ddMessage.getMessageId() == pendingTransferMessage.getMessageId()) {
            manualServiceView.setVisibility(View.VISIBLE);
            manualServiceView.setEnabled(true);
        }
    }
    /**
     * Each ack asks for an evaluation as type 2, which, unlike type 1, is not blocked by the
     * evaluated flag.
     */
    @Override
    public final void onMessageAck(DDMessage ddMessage) {
        if (PatchProxy.proxy(new Object[]{ddMessage}, this, patchRedirect, false, 15341, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onMessageAck(ddMessage);
        requestEvaluate("2");
    }
    /**
     * The queue card is disabled and the manual-service button offered again.
     */
    @Override
    public final void onSessionEnded() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15342, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        clearQueueItem();
        manualServiceView.setVisibility(View.VISIBLE);
        manualServiceView.setEnabled(true);
    }
    /**
     * Brings the title, the banners, the manual button, the evaluate entry and the queue card in
     * line with sessionState. ddMessage can be null (onSendCallback passes null), so only branches
     * that read it should see it.
     */
    private void updateHeader(DDMessage ddMessage) {
        if (PatchProxy.proxy(new Object[]{ddMessage}, this, patchRedirect, false, 15343, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        boolean nonWorking = false;
        boolean manual = false;
        boolean evaluated = false;
        boolean needClearQueue = true;
        // While connecting, the launch card preview is built here and appended to the list.
        if (connectPending) {
            retainedItem = buildCardItem();
        }
        // Manual session: status 0 adds the agent row when asked, shows the agent's nickname or a
        // default title and takes the evaluated flag from the session. Status 1 shows the queue
        // card and keeps it.
        if (sessionState.isManual()) {
            if (sessionState.status == 0) {
                if (sessionState.showAgent) {
                    addAgentItem(sessionState.agent, sessionState.skipRefresh);
                }
                evaluated = sessionState.evaluated;
                titleView.setText(TextUtils.isEmpty(sessionState.agent.getNickName()) ? "人工客服" : sessionState.agent.getNickName());
            } else if (sessionState.status == 1) {
                showQueueTip(sessionState.queueCount, sessionState.canSwitchRobot);
                titleView.setText("在线客服");
                needClearQueue = false;
            }
            // skipRefresh in the session state suppresses the full list refresh.
            if (!sessionState.skipRefresh) {
                refreshList(true);
            }
        } else if (sessionState.sessionMode == 0) {
            if (sessionState.status == 5 && ddMessage != null) {
                setSessionHint(ddMessage);
                bottomLayout.setVisibility(View.GONE);
                nonWorking = true;
            } else if (sessionState.status == 2 && ddMessage != null) {
                if (!sessionState.canSwitchRobot) {
                    setSessionHint(ddMessage);
                    nonWorking = true;
                }
            } else if (sessionState.status == 3 && ddMessage != null) {
                appendTip(MessageHelper.getSessionHint(ddMessage));
                bottomLayout.setVisibility(View.GONE);
            }
            if (!sessionState.skipRefresh) {
                refreshList(true);
            }
            titleView.setText("在线客服");
        } else {
            if (sessionState.isRobot()) {
                // Robot session: the message's session_has_manual attribute picks the title and
                // whether the manual button shows, except at status 5, which shows the banner
                // hint.
                int hasManual = (Integer) ddMessage.getAttribute("session_has_manual");
                if (sessionState.status == 5) {
                    titleView.setText("在线客服");
                    setSessionHint(ddMessage);
                    nonWorking = true;
                } else if (hasManual == 0) {
                    titleView.setText("智能客服");
                } else {
                    titleView.setText("在线客服");
                    if (sessionState.status != 3) {
                        manual = true;
                    } else {
                        manual = false;
                    }
                }
            } else {
                manual = true;
            }
        }
        titleView.setText(titleView.getText());
        manualServiceView.setVisibility(manual ? View.VISIBLE : View.GONE);
        // outside service hours the evaluate entry stays disabled
        boolean evaluateDisabled = true;
        // Outside service hours the launch card, if built while connecting, is also made
        // unsendable.
        if (nonWorking) {
            if (connectPending && retainedItem != null) {
                retainedItem.put("card_send_enable", Boolean.FALSE);
            }
            nonWorkingTipView.setVisibility(View.VISIBLE);
        } else {
            nonWorkingTipView.setVisibility(View.GONE);
            // Otherwise the entry follows the local evaluated flag, which only the manual status-0
            // branch can set true.
            evaluateDisabled = evaluated;
        }
        // The queue card is disabled on every path except the manual queue status.
        if (needClearQueue) {
            clearQueueItem();
        }
        updateEvaluateButton(evaluateDisabled);
    }
    private void setSessionHint(DDMessage ddMessage) {
        if (PatchProxy.proxy(new Object[]{ddMessage}, this, patchRedirect, false, 15344, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        String hint = MessageHelper.getSessionHint(ddMessage);
        nonWorkingTipView.setText(hint);
    }
    /**
     * The card stays in the list, but its action is disabled and the row rebound with the reset
     * payload. Dropping the reference makes the next showQueueTip create a new card.
     */
    private void clearQueueItem() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15345, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (actionItem != null) {
            int index = messageItems.indexOf(actionItem);
            if (index >= 0) {
                actionItem.put("action_enable", Boolean.FALSE);
                if (adapter != null) {
                    adapter.notifyItemChanged(index, "reset");
                }
            }
        }
        queueShowing = false;
        actionItem = null;
    }
    /**
     * Stores the flag that requestEvaluate checks and greys the evaluate icon and text when true.
     */
    private void updateEvaluateButton(boolean evaluated) {
        if (PatchProxy.proxy(new Object[]{evaluated ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 15346, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.evaluated = evaluated;
        int resId = evaluated ? R.drawable.dd_im_more_valuation_grey : R.drawable.dd_im_more_valuation;
        Drawable valuationDrawable = getResources().getDrawable(resId);
        valuationItem.setCompoundDrawablesWithIntrinsicBounds(null, valuationDrawable, null, null);
        valuationItem.setTextColor(Color.parseColor(evaluated ? "#828282" : "#141414"));
    }
    /**
     * Caches the agent in the user cache and appends an agent row without notifying the adapter;
     * updateHeader's refresh shows it.
     */
    private void addAgentItem(DDMessage.User user, boolean queueShowing) {
        if (PatchProxy.proxy(new Object[]{user, queueShowing ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 15347, new Class[]{DDMessage.User.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        sessionManager.putUser(user);
        MessageItem<DDMessage> agentItem = itemFactory.createUserItem(user.getUserId());
        messageItems.add(agentItem);
    }
    /**
     * Shows the queue position on a single queue card that always sits at the bottom of the list.
     * Its action either switches to the robot or leaves the queue, depending on showRobotOption.
     */
    private void showQueueTip(int queueSize, boolean showRobotOption) {
        if (PatchProxy.proxy(new Object[]{new Integer(queueSize), new Byte(showRobotOption ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15348, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        queueShowing = true;
        String queueTip = "当前客服繁忙，前面有" + queueSize + "位用户排队中，请您耐心等候，谢谢";
        // First call: create the card and append it with an insert notification.
        if (actionItem == null) {
            actionItem = itemFactory.createManualItem();
            actionItem.put("content", queueTip);
            actionItem.put("action", showRobotOption ? "转机器人" : "放弃排队");
            actionItem.put("action_enable", Boolean.TRUE);
            actionItem.put("action_type", Integer.valueOf(showRobotOption ? 2001 : 2000));
            messageItems.add(actionItem);
            if (adapter != null) {
                adapter.notifyItemInserted(Math.max(messageItems.size() - 1, 0));
            }
        } else {
            actionItem.put("action_enable", Boolean.TRUE);
            actionItem.put("content", queueTip);
            int index = messageItems.indexOf(actionItem);
            if (index >= 0) {
                // Already last: only the text changed, so the row is rebound in place.
                if (index == messageItems.size() - 1) {
                    if (adapter != null) {
                        adapter.notifyItemChanged(Math.max(messageItems.size() - 1, 0));
                    }
                } else {
                    // Move it to the bottom. With the card at 5 of 9 rows it is removed and
                    // appended, now at 8; moved(5, 8) is sent and rows 5 to 8 are rebound (count
                    // 4).
                    messageItems.remove(index);
                    messageItems.add(actionItem);
                    if (adapter != null) {
                        adapter.notifyItemMoved(index, Math.max(messageItems.size() - 1, 0));
                        adapter.notifyItemRangeChanged(index, Math.max(messageItems.size() - index, 0));
                    }
                }
            } else {
                // The card is no longer in the list: forget it, and the next call creates a fresh
                // one.
                queueShowing = false;
                actionItem = null;
            }
        }
    }
    /**
     * Redraws the sent row with the send_callback payload. While queueing it re-runs the header
     * logic with no message, so the queue card is refreshed and kept at the bottom.
     */
    @Override
    public final void onSendCallback(MessageItem<DDMessage> item) {
        if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 15350, new Class[]{MessageItem.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSendCallback(item);
        if (messageItems.contains(item)) {
            adapter.notifyItemChanged(messageItems.indexOf(item), "send_callback");
        }
        if (sessionState != null && sessionState.isQueueing()) {
            updateHeader(null);
        }
    }
    /**
     * A full data refresh from the presenter redraws every row.
     */
    @Override
    public final void onDataRefresh() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15352, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDataRefresh();
        AppLogger.debug("========onRefreshCallback");
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Builds the action popup for a long-pressed row from which actions apply: withdraw for own
     * messages younger than two minutes, copy for text bodies. It shows nothing when neither
     * applies or the row is not laid out, and it records the position for onPopupItemClick.
     */
    @Override
    public final void onItemLongClick(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 15353, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onItemLongClick(position);
        boolean show = false;
        MessageItem<DDMessage> item = messageItems.get(position);
        if (item == null || item.getData() == null) {
            return;
        }
        DDMessage ddMessage = item.getData();
        MessageBody messageBody = item.getData().getMessageBody();
        long timeStamp = ddMessage.getTimeStamp();
        View popupView = actionPopup.getContentView();
        // One action is 58 dp wide; withdraw and copy together need 58 + 58 plus a 1 dp divider.
        int contentViewWidth = DensityUtils.dip2px(mContext, 58.0F);
        int divideLineWidth = DensityUtils.dip2px(mContext, 1.0F);
        if (ddMessage.isSender()) {
            // own messages can only be withdrawn within two minutes
            if (ChatUtil.newTimeStamp(mContext) - timeStamp > 120000L) {
                popupView.findViewById(R.id.popup_withdraw).setVisibility(View.GONE);
                popupView.findViewById(R.id.popup_split).setVisibility(View.GONE);
                if (messageBody != null && messageBody instanceof TextMessageBody) {
                    popupView.findViewById(R.id.popup_copy).setVisibility(View.VISIBLE);
                    show = true;
                }
            } else {
                popupView.findViewById(R.id.popup_withdraw).setVisibility(View.VISIBLE);
                show = true;
                if (messageBody != null && messageBody instanceof TextMessageBody) {
                    popupView.findViewById(R.id.popup_copy).setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.popup_split).setVisibility(View.VISIBLE);
                    contentViewWidth = contentViewWidth * 2 + divideLineWidth;
                } else {
                    popupView.findViewById(R.id.popup_copy).setVisibility(View.GONE);
                    popupView.findViewById(R.id.popup_split).setVisibility(View.GONE);
                }
            }
        } else {
            popupView.findViewById(R.id.popup_withdraw).setVisibility(View.GONE);
            popupView.findViewById(R.id.popup_split).setVisibility(View.GONE);
            if (messageBody != null && messageBody instanceof TextMessageBody) {
                popupView.findViewById(R.id.popup_copy).setVisibility(View.VISIBLE);
                show = true;
            }
        }
        if (!show) {
            return;
        }
        // Stored only when the popup will show, so onPopupItemClick acts on this row.
        this.selectedPosition = position;
        if (actionPopup.isShowing()) {
            actionPopup.dismiss();
        }
        // A row scrolled out of view has no view here, so no popup is shown.
        View itemView = layoutManager.findViewByPosition(position);
        if (itemView == null || itemView.findViewById(R.id.item_content) == null) {
            return;
        }
        View anchor = itemView.findViewById(R.id.item_content);
        int[] xy = new int[2];
        anchor.getLocationInWindow(xy);
        int navBarHeight = DensityUtils.dip2px(mContext, 0.0F);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Point point = new Point();
            ((NormalActivity) mContext).getWindowManager().getDefaultDisplay().getRealSize(point);
            // Offset from the screen bottom = real screen height minus the anchor's top, which
            // puts the popup's bottom edge on the anchor's top: height 1920 and top 800 give 1120.
            // Below API 17 it stays 0, the screen bottom.
            navBarHeight = point.y - xy[1] + DensityUtils.dip2px(mContext, 0.0F);
        }
        // Centres the popup over the anchor: an anchor 600 px wide and a popup 174 px wide give
        // 300 - 87 = 213 px from the anchor's left.
        contentViewWidth = (anchor.getMeasuredWidth() / 2) - contentViewWidth / 2;
        actionPopup.showAtLocation(anchor, Gravity.BOTTOM | Gravity.LEFT, xy[0] + contentViewWidth, navBarHeight);
    }
    /**
     * Acts on the row saved by the last long press.
     */
    @Override
    public void onPopupItemClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 15354, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (actionPopup.isShowing()) {
            actionPopup.dismiss();
        }
        MessageItem<DDMessage> item = messageItems.get(selectedPosition);
        int id = view.getId();
        if (id == R.id.popup_withdraw) {
            // The server is asked to withdraw only when the message has a sequence id; the row is
            // replaced by the withdrawal tip either way.
            if (item != null && item.getData() != null && item.getData().getSeqId() > 0) {
                imConnector.withdraw(item.getData().getSeqId());
            }
            int position = removeItem(item);
            if (position >= 0) {
                insertTip("你撤回了一条消息", position);
                refreshList(false);
            }
        } else if (id == R.id.popup_copy) {
            if (item != null && item.getData() != null) {
                MessageBody messageBody = item.getData().getMessageBody();
                if (messageBody != null && messageBody instanceof TextMessageBody) {
                    TextMessageBody body = (TextMessageBody) messageBody;
                    StringUtils.copyText(mContext, body.getContent());
                }
            }
        }
    }
    /**
     * Opens or toggles a bottom panel: mode 0 is the more panel, 2 the emoji panel. Calling it
     * again with the open mode closes it.
     */
    private void setInputMode(int mode) {
        if (PatchProxy.proxy(new Object[]{new Integer(mode)}, this, patchRedirect, false, 15355, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The focus listener is detached while focus is cleared, so this focus loss does not
        // trigger it; it is attached again at the end.
        inputEdit.setOnFocusChangeListener(null);
        inputEdit.clearFocus();
        StringUtils.hideSoftInput(this);
        // The container tag holds the open panel's mode; absent or -1 means none is open.
        Object tag = bottomContainer.getTag();
        int currentMode = tag != null ? ((Integer) tag).intValue() : -1;
        // The emoji icon is reset on every call and switched to the keyboard icon only while the
        // emoji panel is open.
        emojiButton.setImageResource(R.drawable.dd_im_emoji);
        bottomContainer.removeAllViews();
        // tapping the same entry again closes its panel
        if (mode != currentMode) {
            bottomContainer.setTag(Integer.valueOf(mode));
            Slide slide = new Slide();
            TransitionManager.go(new Scene(bottomContainer), slide);
            if (mode == 0) {
                bottomContainer.addView(moreLayout);
            } else if (mode == 2) {
                emojiLayout.resetPage();
                bottomContainer.addView(emojiLayout);
                emojiButton.setImageResource(R.drawable.dd_im_ime);
            }
        } else {
            bottomContainer.setTag(Integer.valueOf(-1));
        }
        inputEdit.setOnFocusChangeListener(inputFocusListener);
    }
    /**
     * Asks the server for evaluation state for this chat, and EvaluateCallback handles the reply.
     * Type 1 (user tap) is ignored once evaluated; any type needs a manual session at status 0.
     */
    private void requestEvaluate(String type) {
        if (PatchProxy.proxy(new Object[]{type}, this, patchRedirect, false, 15358, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        hideBottomPanel();
        if ("1".equals(type) && evaluated) {
            return;
        }
        if (sessionState == null || !sessionState.isManual() || sessionState.status != 0) {
            ToastManager.show("当前客服不支持评价");
            return;
        }
        // The request is built once, for chatId, and reused on later calls.
        if (evaluateRequest == null) {
            evaluateRequest = new CustomerPointRequest(mContext, "1", String.valueOf(chatId));
        }
        evaluateRequest.asyncJsonRequest(new EvaluateCallback(this, type, "1"));
    }
    /**
     * Shows one list fragment at a time in the fragment container: any fragment with the shared
     * tag is removed first, and the back stack entry lets back close it. The transaction runs at
     * once and allows state loss; failures are swallowed.
     */
    void showFragment(BaseIMFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, this, patchRedirect, false, 15359, new Class[]{BaseIMFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment oldFragment = fragmentManager.findFragmentByTag("im_fragment_tag");
            if (oldFragment != null) {
                transaction.remove(oldFragment);
            }
            transaction.addToBackStack(null);
            transaction.add(R.id.fl_fragment_container, fragment, "im_fragment_tag");
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        } catch (Exception e) {
        }
    }
    @Override
    public final void onImagePicked(String path) {
        if (PatchProxy.proxy(new Object[]{path}, this, patchRedirect, false, 15360, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // only the image size is read here
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        NBSBitmapFactoryInstrumentation.decodeFile(path, options);
        DDMessage message = MessageFactory.image(token, path, imConnector.getRoomId(), options.outWidth, options.outHeight, sessionManager.getSender());
        imConnector.sendFileMessage(message, path);
    }
    @Override
    public final void onImageUploaded(DDMessage message, String remotePath) {
        if (PatchProxy.proxy(new Object[]{message, remotePath}, this, patchRedirect, false, 15361, new Class[]{DDMessage.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty remote path or a dropped connection marks the message failed and redraws the
        // whole list so its row shows the error.
        if (!TextUtils.isEmpty(remotePath)) {
            ((FileMessageBody) message.getMessageBody()).setRemotePath(remotePath);
            if (imConnector.isConnected()) {
                imConnector.sendMessage(message);
                return;
            }
            message.toError();
            adapter.notifyDataSetChanged();
            return;
        }
        message.toError();
        adapter.notifyDataSetChanged();
    }
    @Override
    public final void onNetworkChanged(boolean connected) {
        if (PatchProxy.proxy(new Object[]{connected ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 15362, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onNetworkChanged(connected);
        // The network banner shows only while disconnected.
        networkTipLayout.setVisibility(connected ? View.GONE : View.VISIBLE);
    }
    /**
     * Resetting the tag to -1 makes the next setInputMode call open a panel instead of closing
     * one.
     */
    final void hideBottomPanel() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15363, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (bottomContainer != null) {
            bottomContainer.removeAllViews();
            bottomContainer.setTag(Integer.valueOf(-1));
        }
    }
    @Override
    public final void onSubmitResult(boolean success) {
        if (PatchProxy.proxy(new Object[]{success ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 15364, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Appends a success or failure tip. Success greys the entry as updateEvaluateButton(true)
        // does; failure clears the flag so the user can try again.
        this.evaluated = success;
        appendTip(success ? "评价成功" : "评价失败");
        if (success) {
            Drawable valuationDrawable = getResources().getDrawable(R.drawable.dd_im_more_valuation_grey);
            valuationItem.setCompoundDrawablesWithIntrinsicBounds(null, valuationDrawable, null, null);
            valuationItem.setTextColor(Color.parseColor("#828282"));
        }
        refreshList(true);
    }
    /**
     * Returns the same presenter as getPresenter.
     */
    public final MessagePresenter getMessagePresenter() {
        return chatPresenter;
    }
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15365, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After the base teardown, listeners are detached, the presenter released, the connector
        // closed and the user cache cleared.
        super.onDestroy();
        emojiLayout.unbindEditText();
        inputEdit.removeTextChangedListener(inputWatcher);
        chatStateTracker.detach();
        chatPresenter.release();
        imConnector.close();
        sessionManager.clear();
    }
    /**
     * Classifies a tip's text: 0 when it parses as the full date-time format, 1 as HH:mm, 2
     * otherwise. The full format is tried first; "10:02" fails it for lack of a date and passes
     * the short one, while a withdrawal tip gives 2.
     */
    private int parseTipType(String tips) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tips}, this, patchRedirect, false, 15366, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        try {
            fullTimeFormat.parse(tips).getTime();
            return 0;
        } catch (Exception e) {
            try {
                timeFormat.parse(tips).getTime();
                return 1;
            } catch (Exception e2) {
                return 2;
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This and the lifecycle overrides below only add monitoring calls around the base
        // behaviour.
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
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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
}
