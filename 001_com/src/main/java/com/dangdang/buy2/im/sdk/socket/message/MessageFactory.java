/*
 * Builds the DDMessage objects the IM socket client sends, and turns received payloads back into
 * them. Each static factory first asks PatchProxy whether it should answer, and returns that
 * result if it is marked supported. Otherwise the factory fills a Builder with a command id and
 * usually a room id, builds the message, then adds attributes, a body or a seq id. Builder.build
 * reads the shared Session singleton. Connection info stored for the token fills in the sender
 * type, sender id and connect id that were left unset, and the session supplies the next message
 * id.
 */
package com.dangdang.buy2.im.sdk.socket.message;

import android.text.TextUtils;

import com.dangdang.buy2.im.sdk.socket.client.Session;
import com.dangdang.buy2.im.sdk.socket.message.body.CardMessageBody;
import com.dangdang.buy2.im.sdk.socket.message.body.ImageMessageBody;
import com.dangdang.buy2.im.sdk.socket.message.body.MessageSender;
import com.dangdang.buy2.im.sdk.socket.message.body.RobotMessageBody;
import com.dangdang.buy2.im.sdk.socket.message.body.TextMessageBody;
import com.dangdang.buy2.im.sdk.socket.message.body.data.CardData;
import com.dangdang.buy2.im.sdk.socket.message.body.data.RobotData;
import com.dangdang.buy2.im.sdk.socket.message.body.data.RobotRichData;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;

/**
 * 消息工厂类
 *
 */
@NBSInstrumented
public class MessageFactory {
    /**
     * Redirect handle passed to the PatchProxy.proxy call in each static factory; when the proxy
     * reports a supported result, that result is returned and the factory's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    public static DDMessage connect(String token) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token}, null, changeQuickRedirect, true, 12491, new Class[]{String.class}, DDMessage.class);
        if (result.isSupported) {
            return (DDMessage) result.result;
        }

        // Command id 1. Besides being used for the Session lookup in build, the token is copied
        // into the connect_user attribute, so it also travels inside the message.
        DDMessage m = new Builder(token).commandId(1).build();
        m.addAttribute("connect_user", token);
        return m;
    }

    public static DDMessage ping() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12492, new Class[0], DDMessage.class);
        if (result.isSupported) {
            return (DDMessage) result.result;
        }

        // No token is given, so build looks up connection info with a null token; whatever it
        // finds, the message still gets its message id from the session.
        return new Builder().commandId(13).build();
    }

    public static DDMessage startSession(String token, long roomId, String shopId, String ddShopId, String sourcePage, String sourceContent, String area, int shoptype, int isOfflineMsg, int sessionType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, new Long(roomId), shopId, ddShopId, sourcePage, sourceContent, area, shoptype, isOfflineMsg, sessionType}, null, changeQuickRedirect, true, 12493, new Class[]{String.class, Long.TYPE, String.class, String.class, String.class, String.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, DDMessage.class);
        if (result.isSupported) {
            return (DDMessage) result.result;
        }

        // roomId goes to senderId, not roomId, so it lands in the user id slot and the room id
        // stays 0. Because a positive value is then set, build keeps it instead of the
        // connection's user id.
        DDMessage m = new Builder(token).commandId(3).senderId(roomId).build();
        m.addAttribute("session_shopid", shopId);
        m.addAttribute("session_ddshopid", ddShopId);
        m.addAttribute("session_sourcepage", sourcePage);
        m.addAttribute("session_sourcecontent", sourceContent);
        m.addAttribute("session_area", area);
        m.addAttribute("session_shoptype", shoptype);
        m.addAttribute("session_isofflinmsg", isOfflineMsg);
        m.addAttribute("session_type", sessionType);

        return m;
    }

    /**
     * Header-only message with whatever command id the caller supplies, room id 0 and no body.
     */
    public static DDMessage empty(String token, int cmd) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, new Integer(cmd)}, null, changeQuickRedirect, true, 12494, new Class[]{String.class, Integer.TYPE}, DDMessage.class);
        if (result.isSupported) {
            return (DDMessage) result.result;
        }

        DDMessage m = new Builder(token).commandId(cmd).build();
        return m;
    }

    public static DDMessage withdraw(String token, long roomId, long msgId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, new Long(roomId), new Long(msgId)}, null, changeQuickRedirect, true, 12495, new Class[]{String.class, Long.TYPE, Long.TYPE}, DDMessage.class);
        if (result.isSupported) {
            return (DDMessage) result.result;
        }

        DDMessage m = new Builder(token).roomId(roomId).commandId(9).build();
        // The id of the message to withdraw is stored as the seq id. messageId is left unset, so
        // build draws a fresh one from the session.
        m.setSeqId(msgId);
        return m;
    }

    public static DDMessage text(String token, String text, long roomId, MessageSender sender) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, text, new Long(roomId), sender}, null, changeQuickRedirect, true, 12496, new Class[]{String.class, String.class, Long.TYPE, MessageSender.class}, DDMessage.class);
        if (result.isSupported) {
            return (DDMessage) result.result;
        }

        DDMessage m = new Builder(token).roomId(roomId).commandId(6).build();
        m.setMessageBody(new TextMessageBody(text, sender));
        return m;
    }

    public static DDMessage robotReplyFeedback(String token, String msg, long msgId, MessageSender sender) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, msg, new Long(msgId), sender}, null, changeQuickRedirect, true, 12497, new Class[]{String.class, String.class, Long.TYPE, MessageSender.class}, DDMessage.class);
        if (result.isSupported) {
            return (DDMessage) result.result;
        }

        // msgId is passed as the builder's room id under command 28, and the feedback text rides
        // in a plain TextMessageBody.
        DDMessage m = new Builder(token).roomId(msgId).commandId(28).build();
        m.setMessageBody(new TextMessageBody(msg, sender));
        return m;
    }

    public static DDMessage image(String token, String filePath, long roomId, int width, int height, MessageSender sender) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, filePath, new Long(roomId), new Integer(width), new Integer(height), sender}, null, changeQuickRedirect, true, 12498, new Class[]{String.class, String.class, Long.TYPE, Integer.TYPE, Integer.TYPE, MessageSender.class}, DDMessage.class);
        if (result.isSupported) {
            return (DDMessage) result.result;
        }

        DDMessage m = new Builder(token).roomId(roomId).commandId(6).build();
        ImageMessageBody body;
        // Outgoing images carry the local file path and a null second argument. Received images
        // rebuilt in create take the opposite form: an empty path and the url from the payload.
        // Type 2 is the value create uses to pick the image branch.
        body = new ImageMessageBody(filePath, null, width, height, sender);
        body.setMsgType(2);
        m.setMessageBody(body);
        return m;
    }

    public static DDMessage card(String token, CardData cardData, long roomId, MessageSender sender) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, cardData, new Long(roomId), sender}, null, changeQuickRedirect, true, 12499, new Class[]{String.class, CardData.class, Long.TYPE, MessageSender.class}, DDMessage.class);
        if (result.isSupported) {
            return (DDMessage) result.result;
        }

        DDMessage m = new Builder(token).roomId(roomId).commandId(6).build();
        CardMessageBody body = new CardMessageBody(cardData, sender);
        body.setMsgType(7);
        m.setMessageBody(body);
        // Seq id -1 is set for outgoing cards; withdraw is the only other factory here that sets a
        // seq id.
        m.setSeqId(-1);
        return m;
    }

    public static DDMessage manual(String token, long roomId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, new Long(roomId)}, null, changeQuickRedirect, true, 12500, new Class[]{String.class, Long.TYPE}, DDMessage.class);
        if (result.isSupported) {
            return (DDMessage) result.result;
        }

        DDMessage m = new Builder(token).roomId(roomId).commandId(15).build();
        return m;
    }

    public static DDMessage tempMsg(String token, String json, long roomId, MessageSender sender) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, json, new Long(roomId), sender}, null, changeQuickRedirect, true, 12501, new Class[]{String.class, String.class, Long.TYPE, MessageSender.class}, DDMessage.class);
        if (result.isSupported) {
            return (DDMessage) result.result;
        }

        // The JSON string is sent unparsed inside a TextMessageBody under command 8.
        DDMessage m = new Builder(token).roomId(roomId).commandId(8).build();
        m.setMessageBody(new TextMessageBody(json, sender));
        return m;
    }

    public static DDMessage giveUp(String token, long roomId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, new Long(roomId)}, null, changeQuickRedirect, true, 12502, new Class[]{String.class, Long.TYPE}, DDMessage.class);
        if (result.isSupported) {
            return (DDMessage) result.result;
        }

        // Header-only message with command 21. manual, backRobot, leave and resume follow the same
        // pattern and differ only by command id.
        DDMessage m = new Builder(token).roomId(roomId).commandId(21).build();
        return m;
    }

    public static DDMessage backRobot(String token, long roomId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, new Long(roomId)}, null, changeQuickRedirect, true, 12503, new Class[]{String.class, Long.TYPE}, DDMessage.class);
        if (result.isSupported) {
            return (DDMessage) result.result;
        }

        DDMessage m = new Builder(token).roomId(roomId).commandId(22).build();
        return m;
    }

    public static DDMessage leave(String token, long roomId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, new Long(roomId)}, null, changeQuickRedirect, true, 12504, new Class[]{String.class, Long.TYPE}, DDMessage.class);
        if (result.isSupported) {
            return (DDMessage) result.result;
        }

        DDMessage m = new Builder(token).roomId(roomId).commandId(11).build();
        return m;
    }

    public static DDMessage resume(String token, long roomId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, new Long(roomId)}, null, changeQuickRedirect, true, 12505, new Class[]{String.class, Long.TYPE}, DDMessage.class);
        if (result.isSupported) {
            return (DDMessage) result.result;
        }

        DDMessage m = new Builder(token).roomId(roomId).commandId(26).build();
        return m;
    }

    public static DDMessage feedback(String token, long roomId, long messageId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{token, new Long(roomId), new Long(messageId)}, null, changeQuickRedirect, true, 12506, new Class[]{String.class, Long.TYPE, Long.TYPE}, DDMessage.class);
        if (result.isSupported) {
            return (DDMessage) result.result;
        }

        // Setting messageId here means build keeps it when it is positive, instead of taking the
        // next id from the session; a value of 0 or less is still replaced.
        DDMessage m = new Builder(token).roomId(roomId).messageId(messageId).commandId(7).build();
        return m;
    }

    public static DDMessage create(String content, long cmId, int type, int senderType, long senderId, long messageId, int cmd, long connectId, String version) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content, new Long(cmId), new Integer(type), new Integer(senderType), new Long(senderId), new Long(messageId), new Integer(cmd), new Long(connectId), version}, null, changeQuickRedirect, true, 12507, new Class[]{String.class, Long.TYPE, Integer.TYPE, Integer.TYPE, Long.TYPE, Long.TYPE, Integer.TYPE, Long.TYPE, String.class}, DDMessage.class);
        if (result.isSupported) {
            return (DDMessage) result.result;
        }

        // Rebuilds a received message. Every header field comes from the arguments and no token
        // reaches the Builder. In build, sender id, message id and connect id are replaced only
        // when they are 0 or less, and the sender type only when it is 0 or less.
        DDMessage m = new Builder().commandId(cmd).roomId(cmId).senderType(senderType).senderId(senderId).messageId(messageId).connectId(connectId).version(version).build();
        // The type argument picks the parser: 2 reads an image JSON map, 8 reads robot data, 7
        // reads card data, and anything else keeps content as plain text.
        if (type == 2) {
            Gson imageGson = new Gson();
            try {
                HashMap<String, String> map = NBSGsonInstrumentation.fromJson(imageGson, content, HashMap.class);
                // A null map, for example from a JSON null payload, leaves the message with no
                // body.
                if (map != null) {
                    int width = 0;
                    int height = 0;
                    // A missing or non-numeric width is swallowed and stays 0, as height does
                    // below. For example {"width":"300"} gives 300, while no width key makes
                    // Integer.valueOf fail and the value stays 0.
                    try {
                        width = Integer.valueOf(map.get("width"));
                    } catch (Exception e) {
                    }
                    try {
                        height = Integer.valueOf(map.get("height"));
                    } catch (Exception e) {
                    }
                    // Received images have no local path, only the url read from the map; a
                    // missing url key gives null.
                    ImageMessageBody body = new ImageMessageBody("", map.get("url"), width, height, new MessageSender(senderId, senderType));
                    body.setMsgType(type);
                    m.setMessageBody(body);
                }

            } catch (Exception e) {
                // Any parse failure is printed and the message is returned without a body.
                e.printStackTrace();
            }
        } else if (type == 8) {
            Gson robotGson = new Gson();
            // Failures in either robot parse are dropped silently, so a malformed robot payload
            // returns a message with no body.
            try {
                RobotData data = NBSGsonInstrumentation.fromJson(robotGson,content, RobotData.class);
                if (data != null) {
                    // The rich text content is itself a JSON string. It is parsed a second time
                    // into richData only when it is present and non-empty; otherwise richData
                    // keeps whatever the first parse produced.
                    if (data.richText != null && !TextUtils.isEmpty(data.richText.content)) {
                        String richTextContent = data.richText.content;
                        data.richData = NBSGsonInstrumentation.fromJson(robotGson,richTextContent, RobotRichData.class);
                    }
                    RobotMessageBody body = new RobotMessageBody(data, new MessageSender(senderId, senderType));
                    body.setMsgType(type);
                    m.setMessageBody(body);
                }
            } catch (Exception e) {

            }
        } else if (type == 7) {
            Gson cardGson = new Gson();
            try {
                // The parsed card is not null-checked and goes into the body as is. The catch
                // takes Throwable, so any failure leaves the message without a body.
                CardData cardData = NBSGsonInstrumentation.fromJson(cardGson,content, CardData.class);
                CardMessageBody body = new CardMessageBody(cardData, new MessageSender(senderId, senderType));
                body.setMsgType(type);
                m.setMessageBody(body);
            } catch (Throwable e) {

            }
        } else {
            // Any other type keeps content verbatim in a text body. The type is stored on the
            // body, so received messages keep their original type value.
            TextMessageBody body = new TextMessageBody(content, new MessageSender(senderId, senderType));
            body.setMsgType(type);
            m.setMessageBody(body);
        }
        return m;
    }

    /**
     * Collects header fields for DDMessage. Unset long fields stay 0, which build treats as "take
     * the value from the session".
     */
    public static class Builder {
        /**
         * Redirect handle used only by build, separate from the outer class's handle.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        private long roomId;

        private long userId;

        private long messageId;

        private long connectId;

        private int commandId;

        /**
         * Defaults to 1, so build uses the connection's userType only when senderType was
         * explicitly set to 0 or less.
         */
        private int userType = 1;
        
        /**
         * Used only in build to look up the Session connection info; it is not passed into the
         * DDMessage.
         */
        private String token;

        private String version;

        public Builder() {
        }

        public Builder(String token) {
            this.token = token;
        }

        public Builder roomId(long roomId) {
            this.roomId = roomId;
            return this;
        }

        /**
         * Writes userType, the field build reads as the sender type.
         */
        public Builder senderType(int senderType) {
            this.userType = senderType;
            return this;
        }

        /**
         * Writes userId, which DDMessage receives as its user id.
         */
        public Builder senderId(long senderId) {
            this.userId = senderId;
            return this;
        }

        public Builder messageId(long messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder connectId(long connectId) {
            this.connectId = connectId;
            return this;
        }

        public Builder version(String version) {
            this.version = version;
            return this;
        }

        public Builder commandId(int commandId) {
            this.commandId = commandId;
            return this;
        }

        public DDMessage build() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12508, new Class[0], DDMessage.class);
            if (result.isSupported) {
                return (DDMessage) result.result;
            }

            final Session session = Session.getInstance();
            // Looks up the connection info stored for this token; when none is found, the
            // builder's own values pass through unchanged except the message id.
            Session.ConnectInfo connectInfo = session.getConnectInfo(token);
            if (connectInfo != null) {
                // Builder values greater than 0 win over the connection info. For example, userId
                // 0 with a connection userId of 5 gives 5, while userId 7 stays 7.
                userType = userType > 0 ? userType : connectInfo.userType;
                userId = userId > 0 ? userId : connectInfo.userId;
                connectId = connectId > 0 ? connectId : connectInfo.connectId;
            }
            // Runs whether or not connection info was found, so each built message gets a message
            // id, either from the caller or from the session counter.
            messageId = messageId > 0 ? messageId : session.getNextMessageId();

            // A null or empty version becomes "1.3".
            version = !TextUtils.isEmpty(version) ? version : "1.3";

            // Constructor order is room id, user type, user id, message id, command id, connect
            // id, version; swapping arguments of the same type would compile silently.
            return new DDMessage(roomId, userType, userId, messageId, commandId, connectId, version);
        }
    }

}
