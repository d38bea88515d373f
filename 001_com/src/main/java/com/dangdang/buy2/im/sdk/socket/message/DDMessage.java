/*
 * Represents one chat message in memory: routing fields from the constructor, a body of any
 * MessageBody subtype, a sender profile in the nested User, and a free-form attribute map. seqId
 * doubles as delivery state: 0 means sending and Long.MIN_VALUE means failed. markResend and
 * toError move a message into those states. messageId, seqId, body, timestamp and user are
 * volatile, so a write on one thread is visible to reads on another. Several methods check the
 * PatchProxy hook first, as Session does.
 */
package com.dangdang.buy2.im.sdk.socket.message;

import com.dangdang.buy2.im.sdk.socket.constant.UserType;
import com.dangdang.buy2.im.sdk.socket.message.body.MessageBody;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public class DDMessage implements IMessage, Cloneable {
    // Robust hot-fix hook: PatchProxy routes calls to a loaded patch when one is present
    public static ChangeQuickRedirect changeQuickRedirect;
    private long roomId;
    private int userType;
    private long userId;
    private volatile long messageId;
    private int commandId;
    private long connectId;
    private String version;
    /**
     * Defaults to 0, so a new message reports isSending true until setSeqId stores another value.
     */
    private volatile long seqId;
    private volatile MessageBody messageBody;
    private volatile long timeStamp;
    /**
     * Untyped values keyed by string. getAttribute casts without a check, so a wrong type only
     * fails with ClassCastException where the caller assigns the result.
     */
    private HashMap<String, Object> extraAttribute = new HashMap<>();
    private volatile User user;

    public DDMessage(long roomId, int userType, long userId, long messageId, int commandId, long connectId, String version) {
        this.roomId = roomId;
        this.userType = userType;
        this.userId = userId;
        this.messageId = messageId;
        this.commandId = commandId;
        this.connectId = connectId;
        this.version = version;
    }

    public void setMessageBody(MessageBody messageBody) {
        this.messageBody = messageBody;
    }

    /**
     * The cast is erased at runtime. A body of another subtype fails where the caller assigns it,
     * and a message with no body returns null.
     */
    @SuppressWarnings("unchecked")
    public <T extends MessageBody> T getMessageBody() {
        return (T) messageBody;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getUserType() {
        return userType;
    }

    public long getUserId() {
        return userId;
    }

    @Override
    public long getMessageId() {
        return messageId;
    }

    @Override
    public int getCommand() {
        return commandId;
    }

    public long getConnectId() {
        return connectId;
    }

    public String getVersion() {
        return version;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public boolean isSender() {
        return userType == UserType.CUSTOMER;
    }

    public void setSeqId(long seqId) {
        this.seqId = seqId;
    }

    public long getSeqId() {
        return seqId;
    }

    public void setConnectId(long connectId) {
        this.connectId = connectId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void addAttribute(String key, Object value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 15234,
                new Class[]{String.class, Object.class}, void.class).isSupported) {
            return;
        }
        extraAttribute.put(key, value);
    }

    public <T> T getAttribute(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 15235,
                new Class[]{String.class}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        // A missing key returns null. Assigning that to a primitive variable unboxes it and throws
        // NullPointerException.
        return (T) extraAttribute.get(key);
    }

    /**
     * Text form of messageId, for example 42 becomes "42". After setMessageId the key changes, so
     * any table keyed by the old string needs updating.
     */
    public String key() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15236, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return String.valueOf(messageId);
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Assigns the field exactly as setTimeStamp does.
     */
    public void newTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setUserInfo(int userType, long userId, String userName, String portraitUrl, int start) {
        if (PatchProxy.proxy(new Object[]{userType, new Long(userId), userName, portraitUrl, start}, this,
                changeQuickRedirect, false, 15237,
                new Class[]{int.class, long.class, String.class, String.class, int.class}, void.class).isSupported) {
            return;
        }
        user = new User(userType, userId, userName, portraitUrl, start);
    }

    /**
     * Stores a copy made with the copy constructor, so later edits to the argument do not reach
     * this message. A null argument throws NullPointerException inside that constructor.
     */
    public void setUserInfo(User user) {
        if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 15238, new Class[]{User.class},
                void.class).isSupported) {
            return;
        }
        this.user = new User(user);
    }

    /**
     * Returns the stored User itself, so its setters change this message's profile. It is null
     * until setUserInfo runs.
     */
    public User getUserInfo() {
        return user;
    }

    @Override
    public DDMessage clone() throws CloneNotSupportedException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15239, new Class[0],
                DDMessage.class);
        if (result.isSupported) {
            return (DDMessage) result.result;
        }
        // Object.clone copies fields shallowly. The clone shares the original's extraAttribute
        // map, User and MessageBody, so addAttribute on either copy shows in both.
        return (DDMessage) super.clone();
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15240, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Body and user are guarded so a message without them still prints "null" for those parts.
        return "DDMessage{" +
                "roomId=" + roomId +
                ", userType=" + userType +
                ", userId=" + userId +
                ", messageId=" + messageId +
                ", commandId=" + commandId +
                ", connectId=" + connectId +
                ", version='" + version + '\'' +
                ", seqId=" + seqId +
                ", messageBody=" + (messageBody != null ? messageBody.toString() : "null") +
                ", timeStamp=" + timeStamp +
                ", user=" + (user != null ? user.toString() : "null") +
                ", extraAttribute=" + extraAttribute.toString() +
                '}';
    }

    /**
     * Mutable sender profile. Equality and hashing use only userType and userId.
     */
    public static class User {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int userType;
        private long userId;
        private String nickName;
        private String portraitUrl;
        private int start;

        public User() {

        }

        public User(int userType, long userId, String nickName, String portraitUrl, int start) {
            this.userType = userType;
            this.userId = userId;
            this.nickName = nickName;
            this.portraitUrl = portraitUrl;
            this.start = start;
        }

        /**
         * Package-private copy constructor used by setUserInfo(User). It reads fields directly, so
         * the source must not be null.
         */
        User(User user) {
            this.userType = user.userType;
            this.userId = user.userId;
            this.nickName = user.nickName;
            this.portraitUrl = user.portraitUrl;
            this.start = user.start;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPortraitUrl(String portraitUrl) {
            this.portraitUrl = portraitUrl;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getUserType() {
            return userType;
        }

        public long getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPortraitUrl() {
            return portraitUrl;
        }

        public int getStart() {
            return start;
        }

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15241,
                    new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            return "User{" +
                    "userType=" + userType +
                    ", userId=" + userId +
                    ", nickName='" + nickName + '\'' +
                    ", portraitUrl='" + portraitUrl + '\'' +
                    ", start=" + start +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 15242,
                    new Class[]{Object.class}, boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            if (this == o) return true;
            // getClass comparison rather than instanceof means a subclass instance never equals a
            // plain User.
            if (o == null || getClass() != o.getClass()) return false;

            User user = (User) o;

            if (userType != user.userType) return false;
            // Two users of type 1 with id 7 are equal even if nickName, portraitUrl or start
            // differ.
            return userId == user.userId;
        }

        @Override
        public int hashCode() {
            int result = userType;
            // Folds the long's high 32 bits into the low 32 before the cast. For userType 1 and
            // userId 5 the result is 31 * 1 + 5 = 36.
            result = 31 * result + (int) (userId ^ (userId >>> 32));
            return result;
        }
    }

    @Override
    public byte[] toBytes() {
        return null;
    }

    /**
     * Setting seqId back to 0 makes isSending true again and also clears the failed state set by
     * toError.
     */
    public void markResend() {
        seqId = 0;
    }

    public boolean isSending() {
        return seqId == 0;
    }

    public void toError() {
        // Long.MIN_VALUE is the failure marker. A setSeqId call with that same value would also
        // read as an error.
        seqId = Long.MIN_VALUE;
    }

    public boolean isError() {
        return seqId == Long.MIN_VALUE;
    }

}
