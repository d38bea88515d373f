/*
 * Models one chat message in a live room: sender, text, picture, type, identity, time and an
 * optional quoted message it replies to. An instance starts empty and is filled in place by one of
 * four builder methods, each returning this so calls can chain. It is passed between components as
 * a Parcelable, so the write order in writeToParcel must match the read order in the Parcel
 * constructor. Equality and hashing use only userId and type.
 */
package com.dangdang.live.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天消息的数据模型
 */
@NBSInstrumented
public class TCIMMsgEntity implements Parcelable, Serializable {
    /**
     * Hot-patch hook: when a patch installed here supports a method, that method returns the
     * patch's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String userId;// 用户id
    private String grpSendName;// 用户昵称 直播时的 用户昵称
    private String content;// 聊天内容
    private int type;// 消息类型
    private int identity;//用户当前身份
    /**
     * Set from new Date().getTime() (milliseconds) by the local builders; parserHost copies
     * create_time from the JSON without any unit conversion.
     */
    private long mChatTime;//聊天时间
    private String mPic;  //图片信息
    /**
     * Quoted message; creatReplyTextMsgEntity fills only its userId, name, content and time.
     */
    private TCIMMsgEntity reply;//被回复的消息


    public static final Parcelable.Creator<TCIMMsgEntity> CREATOR = new TCIMMsgEntityCreator();

    public TCIMMsgEntity() {

    }

    /**
     * Fills this from a host post: word becomes content, create_time the time, pic the picture and
     * title the sender name, with identity and type both set to 1. When CommonUtils.isNullJson
     * reports content as null-like, nothing changes and the untouched object is returned. Missing
     * keys give "" from optString and 0 from optLong.
     */
    public TCIMMsgEntity parserHost(JSONObject content, String title) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content, title}, this, changeQuickRedirect, false, 30681, new Class[]{JSONObject.class, String.class}, TCIMMsgEntity.class);
        if (proxyResult.isSupported) {
            return (TCIMMsgEntity) proxyResult.result;
        }
        if (!CommonUtils.isNullJson(content)) {
            this.content = content.optString("word");
            identity = 1;
            grpSendName = title;
            mChatTime = content.optLong("create_time");
            mPic = content.optString("pic");
            type = 1;
        }
        return this;
    }


    /**
     * Reads in exactly the order writeToParcel writes: userId, name, content, type, time, pic,
     * reply, identity. Changing one side alone shifts every later field. The reply is rebuilt with
     * this class's loader.
     */
    public TCIMMsgEntity(Parcel in) {
        userId = in.readString();
        grpSendName = in.readString();
        content = in.readString();
        type = in.readInt();
        mChatTime = in.readLong();
        mPic = in.readString();
        reply = in.readParcelable(TCIMMsgEntity.class.getClassLoader());
        identity = in.readInt();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getChatTime() {
        return mChatTime;
    }

    public void setChatTime(long mChatTime) {
        this.mChatTime = mChatTime;
    }

    public String getSenderName() {
        return grpSendName;
    }

    public void setSenderName(String senderName) {
        this.grpSendName = senderName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPic() {
        return mPic;
    }

    public void setPic(String pic) {
        this.mPic = pic;
    }

    public TCIMMsgEntity getReply() {
        return reply;
    }

    public void setReply(TCIMMsgEntity reply) {
        this.reply = reply;
    }

    /**
     * Identity is written last, after the nested reply, which is written recursively with the same
     * flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 30682, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeString(userId);
        dest.writeString(grpSendName);
        dest.writeString(content);
        dest.writeInt(type);
        dest.writeLong(mChatTime);
        dest.writeString(mPic);
        dest.writeParcelable(reply, flags);
        dest.writeInt(identity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Equal when types match and userIds are equal or both null; content, time and reply are
     * ignored, so two different texts from the same user and type compare equal.
     */
    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 30683, new Class[]{Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (this == o) return true;

        if (!(o instanceof TCIMMsgEntity)) return false;

        TCIMMsgEntity that = (TCIMMsgEntity) o;

        if (getType() != that.getType()) return false;

        return !(userId != null ? !userId.equals(that.userId) : that.userId != null);

    }

    /**
     * Uses the same two fields as equals, so equal messages hash alike; for example, a null userId
     * with type 1 gives 31*0+1 = 1.
     */
    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30684, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int result = userId != null ? userId.hashCode() : 0;

        result = 31 * result + getType();

        return result;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public int getIdentity() {
        return identity;
    }

    /**
     * Fills this as an outgoing message from userInfo, which must not be null, with the given text
     * and type, and stamps the current time.
     */
    public TCIMMsgEntity creatTextMsgEntity(TCSimpleUserInfo userInfo, String str, int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userInfo, str, type}, this, changeQuickRedirect, false, 30685, new Class[]{TCSimpleUserInfo.class, String.class, Integer.TYPE}, TCIMMsgEntity.class);
        if (proxyResult.isSupported) {
            return (TCIMMsgEntity) proxyResult.result;
        }
        this.setUserId(userInfo.userid);
        this.setSenderName(userInfo.nickname);
        this.setPic(userInfo.headpic);
        this.setContent(str);
        this.setType(type);
        this.setIdentity(userInfo.identity);
        this.setChatTime(new Date().getTime());
        return this;
    }

    /**
     * replyMsg is a JSON string with the keys that TCReplyEntity.creatReplyJson writes. Its
     * replyMsg value becomes this message's content, and userId, receiveTime, userMsg and userName
     * fill a new nested message stored as the reply. Parsing runs before any setter, so a
     * malformed string leaves this unchanged apart from the printed stack trace.
     */
    public TCIMMsgEntity creatReplyTextMsgEntity(TCSimpleUserInfo userInfo, String replyMsg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userInfo, replyMsg}, this, changeQuickRedirect, false, 30686, new Class[]{TCSimpleUserInfo.class, String.class}, TCIMMsgEntity.class);
        if (proxyResult.isSupported) {
            return (TCIMMsgEntity) proxyResult.result;
        }
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(replyMsg);
            this.setUserId(userInfo.userid);
            this.setSenderName(userInfo.nickname);
            this.setPic(userInfo.headpic);
            this.setContent(jsonObject.optString("replyMsg"));
            this.setType(1);
            this.setIdentity(userInfo.identity);
            this.setChatTime(new Date().getTime());
            TCIMMsgEntity msgEntity = new TCIMMsgEntity();
            msgEntity.setUserId(jsonObject.optString("userId"));
            msgEntity.setChatTime(jsonObject.optLong("receiveTime"));
            msgEntity.setContent(jsonObject.optString("userMsg"));
            msgEntity.setSenderName(jsonObject.optString("userName"));
            this.setReply(msgEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Fills this as the current user's message from AppPreferences. The type parameter sets
     * identity, not the message type, which is fixed at 1. replyEntity is stored as given and may
     * be null.
     */
    public TCIMMsgEntity createChatEntity(Context context, String word, int type, TCIMMsgEntity replyEntity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, word, type, replyEntity}, this, changeQuickRedirect, false, 30687, new Class[]{Context.class, String.class, Integer.TYPE, TCIMMsgEntity.class}, TCIMMsgEntity.class);
        if (proxyResult.isSupported) {
            return (TCIMMsgEntity) proxyResult.result;
        }
        this.setContent(word);
        this.setReply(replyEntity);
        this.setUserId(AppPreferences.getCustomId(context));
        this.setIdentity(type);
        this.setSenderName(AppPreferences.getUserNickname(context));
        this.setPic(AppPreferences.getLoginImgUrl(context));
        this.setChatTime(new Date().getTime());
        this.setType(1);
        return this;
    }
}
