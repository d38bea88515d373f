/*
 * Runs one live-room group chat on the Tencent IM SDK: it joins a group, sends the local user's
 * actions as JSON text messages and turns incoming group messages into MessageListener events.
 * Joining goes joinGroup, then login, then JoinAfterLoginCallback (which sets groupId), then
 * applyJoinGroup, then JoinGroupCallback, then handleJoinSuccess, which opens the conversation.
 * Sending goes sendCommand, then buildCommandJson, then conversation.sendMessage, then
 * SendMessageCallback, then notifySendResult. Receiving needs setListener first: onNewMessages,
 * then handleMessage, then parseCommand, then handleJsonMessage or handleNormalMessage. The
 * package-private fields groupId, listener and conversation are shared with the callback classes,
 * which write them directly. Every method first hands the call to PatchProxy and returns early, or
 * returns the patch's result, when isSupported is true.
 */
package com.dangdang.live.im;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.DDApplication;
import com.dangdang.live.animation.AppContextHolder;
import com.dangdang.live.model.TCSimpleUserInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupSystemElem;
import com.tencent.TIMGroupSystemElemType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.TIMTextElem;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

@NBSInstrumented
public class GroupChatManager implements TIMMessageListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag used here and by QuitGroupCallback.
     */
    public static final String TAG = "f";
    /**
     * Static sender id of the local user, refreshed by getInstance; handleMessage skips messages
     * whose sender equals it, and while it is null nothing is skipped.
     */
    private static String currentUserId;
    /**
     * Sent as "userType" in every outgoing command; it is 0 until setUserType is called.
     */
    private int userType;
    /**
     * Overrides the stored preference nickname in outgoing commands when it is non-empty.
     */
    private String nickName;
    /**
     * The JVM initialises the holder class only on first access, so the single instance is created
     * lazily, on the first getInstance call.
     */
    private static final class SingletonHolder {
        private static GroupChatManager instance = new GroupChatManager();
    }

    /**
     * Group of the current session. JoinAfterLoginCallback sets it before the join request, and
     * handleJoinError clears it. checkElem, fetchHistoryMessages and release read it; quitGroup
     * uses its own argument instead.
     */
    String groupId;

    /**
     * Receives all events. The callback classes and release set it to null, and most dispatch
     * paths check it for null first.
     */
    MessageListener listener;

    /**
     * Target of every send; until handleJoinSuccess or fetchHistoryMessages sets it, sendMessage
     * drops messages without calling their callback.
     */
    TIMConversation conversation;

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Before returning the shared instance, copies the login identifier into currentUserId when
     * isLoggedIn holds, so each call picks up a change of user.
     */
    public        static            GroupChatManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 30549, new Class[0], GroupChatManager.class);
        if (result.isSupported) {
            return (GroupChatManager) result.result;
        }
        if (isLoggedIn()) {
            currentUserId = LoginManager.getInstance().getUserInfo().identifier;
        }
        return SingletonHolder.instance;
    }

    /**
     * True only when the login manager, its user info and a non-empty identifier all exist, so
     * getInstance can read the identifier without a null check.
     */
    private static boolean isLoggedIn() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 30550, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return LoginManager.getInstance() != null && LoginManager.getInstance().getUserInfo() != null
                && !CommonUtils.isEmptyOrNull(LoginManager.getInstance().getUserInfo().identifier);
    }

    /**
     * Broadcasts action 4 with an empty msg; receivers report action 4 with user info but no
     * message text.
     */
    public final void sendEnterNotice() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30551, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        sendCommand(4, "");
    }

    /** Tells the group that this viewer entered the room (action 2, as handleJsonMessage reads it). */
    public final void sendEnterMessage() {
        sendCommand(2, "");
    }

    /**
     * Broadcasts action 1 with extra as msg; action 1 is also the only one replayed from history.
     */
    public final void sendJoinNotice(String extra) {
        if (PatchProxy.proxy(new Object[]{extra}, this, changeQuickRedirect, false, 30552, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        sendCommand(1, extra);
    }

    /**
     * Broadcasts action 6 carrying the chat text as msg, which receivers pass on with the sender's
     * user info.
     */
    public final void sendChatMessage(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 30553, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        sendCommand(6, content);
    }

    /**
     * Uses a fresh SendMessageCallback, so the send outcome reaches listener.onMessage.
     */
    private void sendCommand(int action, String extra) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(action), extra}, this, changeQuickRedirect, false, 30554, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        sendCommand(action, extra, new SendMessageCallback(this));
    }

    /**
     * Wraps the command JSON in a single text element; the text is what both parseCommand
     * overloads later parse back.
     */
    private void sendCommand(int action, String extra, TIMValueCallBack<TIMMessage> callback) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(action), extra, callback}, this, changeQuickRedirect, false, 30555, new Class[]{Integer.TYPE, String.class, TIMValueCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        TIMMessage timMessage = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        JSONObject json = buildCommandJson(action, extra);
        elem.setText(!(json instanceof JSONObject) ? json.toString()
                : NBSJSONObjectInstrumentation.toString(json));
        // A non-zero result means the element was not added, so the message is dropped and the
        // callback never fires.
        if (timMessage.addElement(elem) != 0) {
            return;
        }
        sendMessage(timMessage, callback);
    }

    /**
     * With no conversation (before joining, or after quitting) the message is silently dropped and
     * sendingCallback is never called.
     */
    private void sendMessage(TIMMessage timMessage, TIMValueCallBack<TIMMessage> sendingCallback) {
        if (PatchProxy.proxy(new Object[]{timMessage, sendingCallback}, this, changeQuickRedirect, false, 30556, new Class[]{TIMMessage.class, TIMValueCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.conversation != null) {
            this.conversation.sendMessage(timMessage, sendingCallback);
        }
    }

    /**
     * Builds the command payload, for example sendChatMessage("hi") with userType 2 gives
     * userAction 6, userType 2, msg "hi", plus userId, nickName and headPic taken from stored
     * preferences.
     */
    private JSONObject buildCommandJson(int action, String msg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(action), msg}, this, changeQuickRedirect, false, 30557, new Class[]{Integer.TYPE, String.class}, JSONObject.class);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userAction", action);
            jsonObject.put("userType", this.userType);
            jsonObject.put("msg", msg);
            jsonObject.put("userId", AppPreferences.getCustomId(getContext()));

            // Prefers the name given to setNickName, falling back to the stored nickname when that
            // is null or empty.
            String me = CommonUtils.isEmptyOrNull(nickName) ? AppPreferences.getUserNickname(getContext()) : nickName;
            jsonObject.put("nickName", me);
            jsonObject.put("headPic", AppPreferences.getLoginImgUrl(getContext()));

        } catch (JSONException e) {
            // A failed put is only printed, so a partly filled object is still returned and sent.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Falls back to the context held by AppContextHolder when the application instance does not
     * exist yet.
     */
    private Context getContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30558, new Class[0], Context.class);
        if (result.isSupported) {
            return (Context) result.result;
        }
        if (DDApplication.getInstance() == null)
            return AppContextHolder.appContext;
        return DDApplication.getInstance();
    }

    /**
     * Passes the send outcome on: code 0 with the sent message, or -1 with null from
     * SendMessageCallback.onError.
     */
    void notifySendResult(int code, TIMMessage timMessage) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(code), timMessage}, this, changeQuickRedirect, false, 30559, new Class[]{Integer.TYPE, TIMMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        if (listener != null) {
            listener.onMessage(code, timMessage);
        }
    }

    /**
     * Opens the conversation for groupId and requests up to 100 stored messages with no anchor
     * message; the result arrives in HistoryMessageCallback. This also sets conversation, so sends
     * work afterwards.
     */
    public final void fetchHistoryMessages() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30560, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, this.groupId);
        this.conversation.getMessage(100, null, new HistoryMessageCallback(this));
    }

    /**
     * Feeds the text of each non-null text element, in every message, to parseCommand; null or
     * empty lists do nothing.
     */
    void parseHistoryMessages(List<TIMMessage> timMessageList) {
        if (PatchProxy.proxy(new Object[]{timMessageList}, this, changeQuickRedirect, false, 30561, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (timMessageList != null && timMessageList.size() > 0) {
            for (TIMMessage timMessage : timMessageList) {
                int j = 0;
                while (j < timMessage.getElementCount()) {
                    if (timMessage.getElement(j) != null && timMessage.getElement(j).getType() == TIMElemType.Text) {
                        parseCommand(((TIMTextElem) timMessage.getElement(j)).getText());
                    }
                    j++;
                }
            }
        }
    }

    /**
     * History variant: only action 1 with a non-null listener produces an event, and other actions
     * are ignored without error.
     */
    private void parseCommand(String jsonStr) {
        if (PatchProxy.proxy(new Object[]{jsonStr}, this, changeQuickRedirect, false, 30562, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Plain chat text does not parse to a JSONObject, so the cast throws
            // ClassCastException, which is caught below along with malformed JSON.
            JSONObject jsonObject = (JSONObject) new JSONTokener(jsonStr).nextValue();
            int action = jsonObject.optInt("userAction");
            // only join events are replayed from the history
            if (action == 1 && this.listener != null) {
                this.listener.onUserEvent(1, parseUserInfo(jsonObject), jsonObject.optString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads user fields with defaults. For example, {"userId":"u1","headPic":"p"} gives nickname
     * "u1" because nickName is missing, and userType 0 from optInt.
     */
    private TCSimpleUserInfo parseUserInfo(JSONObject jsonObject) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 30563, new Class[]{JSONObject.class}, TCSimpleUserInfo.class);
        if (result.isSupported) {
            return (TCSimpleUserInfo) result.result;
        }
        String userId = jsonObject.optString("userId");
        String nickName = jsonObject.optString("nickName", userId);
        String headPic = jsonObject.optString("headPic");
        int userType = jsonObject.optInt("userType");
        return new TCSimpleUserInfo(userId, nickName, headPic, userType);
    }

    /**
     * The leave command (action 3) is sent first, while conversation is still set;
     * QuitGroupCallback clears it afterwards on either outcome.
     */
    public final void quitGroup(String groupId) {
        if (PatchProxy.proxy(new Object[]{groupId}, this, changeQuickRedirect, false, 30564, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        sendCommand(3, "");
        TIMGroupManager.getInstance().quitGroup(groupId, new QuitGroupCallback(this));
    }

    public final void setUserType(int type) {
        this.userType = type;
    }

    /**
     * Joining needs an IM login, so the join request is deferred to JoinAfterLoginCallback, which
     * runs after login succeeds.
     */
    public final void joinGroup(String groupId, Context context) {
        if (PatchProxy.proxy(new Object[]{groupId, context}, this, changeQuickRedirect, false, 30565, new Class[]{String.class, Context.class}, Void.TYPE).isSupported) {
            return;
        }
        login(new JoinAfterLoginCallback(this, groupId, context));
    }

    /**
     * Requests to join with an empty reason; JoinGroupCallback routes the outcome to
     * handleJoinSuccess or handleJoinError.
     */
    void applyJoinGroup(String groupId, Context context) {
        if (PatchProxy.proxy(new Object[]{groupId, context}, this, changeQuickRedirect, false, 30567, new Class[]{String.class, Context.class}, Void.TYPE).isSupported) {
            return;
        }
        TIMGroupManager.getInstance().applyJoinGroup(groupId, "", new JoinGroupCallback(this, context, groupId));
    }

    /**
     * Opens the conversation so sends can go out, then signals success to the listener through
     * onError with code 0 and the group id in the message slot.
     */
    void handleJoinSuccess(String groupId) {
        if (PatchProxy.proxy(new Object[]{groupId}, this, changeQuickRedirect, false, 30570, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);
        if (listener != null) {
            listener.onError(0, groupId);
        }
    }

    /**
     * Clears groupId, so checkElem then rejects every incoming message, reports the failure to
     * error logging and passes code and desc to the listener.
     */
    void handleJoinError(Context context, int code, String desc) {
        if (PatchProxy.proxy(new Object[]{context, Integer.valueOf(code), desc}, this, changeQuickRedirect, false, 30569, new Class[]{Context.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.d(TAG, "joingroup failed, code:" + code + ",msg:" + desc);
        groupId = null;
        String msg = String.format("加入房间失败errcode%s,errorMsg%s,loadttime%s", String.valueOf(code), desc, "");
        DebugLog.reportError(context, "Err_Join_Room", msg);

        if (listener != null) {
            listener.onError(code, desc);
        }
    }

    /**
     * With no IM login user, registers callback and starts a guest login; otherwise calls
     * onSuccess at once on the caller's thread.
     */
    private void login(LoginManager.LoginCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 30566, new Class[]{LoginManager.LoginCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            LoginManager loginManager = LoginManager.getInstance();
            loginManager.setCallback(callback);
            loginManager.guestLogin();
        } else {
            callback.onSuccess();
        }
    }

    /**
     * Logs and reports the login failure, unregisters the pending login callback, and gives the
     * listener the fixed code 1265.
     */
    void handleLoginError(Context context, int code, String desc) {
        if (PatchProxy.proxy(new Object[]{context, Integer.valueOf(code), desc}, this, changeQuickRedirect, false, 30568, new Class[]{Context.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.d(TAG, "relogin fail. code: " + code + " errmsg: " + desc);

        String msg = String.format("TLS登录失败errcode%s,errorMsg%s,loadttime%s", String.valueOf(code), desc, "");
        DebugLog.reportError(context, "Err_InitSDK", msg);

        LoginManager.getInstance().clearCallback();
        if (listener != null) {
            listener.onError(1265, "no login cache, user has been kicked out");
        }
    }

    /**
     * Stops event delivery by nulling listener and unregistering from TIMManager, then deletes the
     * local conversation for groupId.
     */
    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30579, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.listener = null;
        TIMManager.getInstance().removeMessageListener(this);
        TIMManager.getInstance().deleteConversation(TIMConversationType.Group, this.groupId);
    }

    /**
     * Entry point for TIMManager once setListener has registered this object; after dispatching it
     * always returns false.
     */
    @Override
    public        boolean onNewMessages(List<TIMMessage> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 30572, new Class[]{List.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        parseIMMessage(list);
        return false;
    }

    /**
     * The first element is marked read before any handling, then every message is handled from the
     * last index down to index 0.
     */
    private void parseIMMessage(List<TIMMessage> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 30573, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (list != null && list.size() > 0) {
            readMessage(list);
            // newest message comes first, so handle them oldest first
            int i = list.size() - 1;
            while (i >= 0) {
                handleMessage(list.get(i));
                i--;
            }
        }
    }

    /**
     * Each call registers this object with TIMManager again as well as replacing the listener.
     */
    public final void setListener(MessageListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 30574, new Class[]{MessageListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.listener = listener;
        TIMManager.getInstance().addMessageListener(this);
    }

    /**
     * Handles every non-null element of a message from another sender: a group-deleted system
     * element dismisses the room, and non-custom elements that pass checkElem are parsed as
     * commands.
     */
    private void handleMessage(TIMMessage timMessage) {
        if (PatchProxy.proxy(new Object[]{timMessage}, this, changeQuickRedirect, false, 30575, new Class[]{TIMMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        int i = 0;
        while (i < timMessage.getElementCount()) {
            if (timMessage.getElement(i) != null) {
                TIMElem elem = timMessage.getElement(i);
                // messages sent by the current user are skipped
                if (!timMessage.getSender().equals(currentUserId)) {
                    // isGroupDeleted also requires a non-null listener, so this call cannot hit a
                    // null listener.
                    if (isGroupDeleted(elem)) {
                        this.listener.onGroupDismissed();
                    }
                    // Custom elements are never parsed; checkElem then rejects any type other than
                    // text.
                    if (elem.getType() != TIMElemType.Custom) {
                        TIMElemType type = elem.getType();
                        if (checkElem(timMessage, type)) {
                            parseCommand(elem, timMessage.getSenderProfile());
                        }
                    }
                }
            }
            i++;
        }
    }

    /**
     * True only for a group-system element whose subtype is group deletion, and only while a
     * listener is set.
     */
    private boolean isGroupDeleted(TIMElem elem) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{elem}, this, changeQuickRedirect, false, 30576, new Class[]{TIMElem.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return elem != null && elem.getType() == TIMElemType.GroupSystem
                && TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE == ((TIMGroupSystemElem) elem).getSubtype()
                && this.listener != null;
    }

    /**
     * Accepts only text elements from a conversation whose peer equals groupId, so messages from
     * other groups, or any message after groupId is cleared, are dropped.
     */
    private boolean checkElem(TIMMessage message, TIMElemType type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message, type}, this, changeQuickRedirect, false, 30578, new Class[]{TIMMessage.class, TIMElemType.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return message != null && message.getConversation() != null && message.getConversation().getPeer() != null && message.getConversation().getPeer().equals(this.groupId) && type == TIMElemType.Text;
    }

    /**
     * Live variant: JSON object text goes to handleJsonMessage, and text that is not a JSON object
     * or fails to parse goes to handleNormalMessage.
     */
    private void parseCommand(TIMElem elem, TIMUserProfile user) {
        if (PatchProxy.proxy(new Object[]{elem, user}, this, changeQuickRedirect, false, 30580, new Class[]{TIMElem.class, TIMUserProfile.class}, Void.TYPE).isSupported) {
            return;
        }
        if (elem.getType() == TIMElemType.Text) {
            TIMTextElem textElem = (TIMTextElem) elem;
            Log.e(TAG, "IM Message====>" + textElem.getText());
            try {
                JSONObject jsonObject = (JSONObject) new JSONTokener(((TIMTextElem) elem).getText()).nextValue();
                handleJsonMessage(jsonObject);
            } catch (ClassCastException e) {
                // not a JSON object: treat as plain chat text
                handleNormalMessage(textElem, user);
            } catch (JSONException e2) {
                e2.printStackTrace();
                handleNormalMessage(textElem, user);
            }
        }
    }

    /**
     * Reports plain text as action 1 with userType 3, using the sender profile and falling back to
     * the identifier for an empty nickname; it needs a profile and a listener.
     */
    private void handleNormalMessage(TIMTextElem textElem, TIMUserProfile data) {
        if (PatchProxy.proxy(new Object[]{textElem, data}, this, changeQuickRedirect, false, 30581, new Class[]{TIMTextElem.class, TIMUserProfile.class}, Void.TYPE).isSupported) {
            return;
        }
        if (textElem != null && data != null && this.listener != null) {
            String nickName = CommonUtils.isEmptyOrNull(data.getNickName()) ? data.getIdentifier() : data.getNickName();
            this.listener.onUserEvent(1, new TCSimpleUserInfo(data.getIdentifier(), nickName, data.getFaceUrl(), 3), textElem.getText());
        }
    }

    /**
     * Dispatches by userAction: 1, 5 and 6 pass user info and msg; 2, 3 and 4 pass user info only;
     * 7, 9, 11 and 12 pass nothing; 8, 10 and 13 pass msg only. For example,
     * {"userAction":8,"msg":"x"} gives onUserEvent(8, null, "x"), and other values are ignored.
     */
    private void handleJsonMessage(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 30582, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!CommonUtils.isNullJson(jsonObject) && this.listener != null) {
            int action = jsonObject.optInt("userAction");
            switch (action) {
                case 1:
                case 5:
                case 6:
                    this.listener.onUserEvent(action, parseUserInfo(jsonObject), jsonObject.optString("msg"));
                    break;
                case 2:
                case 3:
                case 4:
                    this.listener.onUserEvent(action, parseUserInfo(jsonObject), null);
                    break;
                case 7:
                case 9:
                case 11:
                case 12:
                    this.listener.onUserEvent(action, null, null);
                    break;
                case 8:
                case 10:
                case 13:
                    this.listener.onUserEvent(action, null, jsonObject.optString("msg"));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Marks the conversation read up to the first message in the list; the caller guarantees the
     * list is non-empty, and without a conversation nothing is marked.
     */
    private void readMessage(List<TIMMessage> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 30577, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.d(TAG, "parseIMMessage readMessage " + list.get(0).timestamp());
        if (this.conversation != null) {
            this.conversation.setReadMessage(list.get(0));
        }
    }

    /**
     * Sends action 2 with an empty msg, the same command sendEnterMessage sends.
     */
    public final void sendLeaveNotice() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30571, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        sendCommand(2, "");
    }

    /**
     * Callbacks through which GroupChatManager reports parsed room events, send results, join and
     * login errors, and group deletion.
     */
    public interface MessageListener {
        void onUserEvent(int action, TCSimpleUserInfo userInfo, String msg);

        void onMessage(int code, TIMMessage timMessage);

        void onError(int code, String msg);

        void onGroupDismissed();
    }
}
