/*
 * Converts between outgoing IMessage objects and the protobuf MessageProtocol wire format, and
 * turns received bytes back into DDMessage objects. On encode, a message that can serialize itself
 * is used as is; otherwise the DDMessage fields fill a common header plus a sub-message picked by
 * the command code. On decode, the command code decides which sub-message is read, and
 * MessageFactory builds the DDMessage. Extra data (session status, queue position, offline push
 * data, response text) is attached as named attributes. The shared Gson instance is used only on
 * the encode side, for image and card bodies.
 */
package com.dangdang.buy2.im.sdk.socket.message;

import com.dangdang.buy2.im.sdk.socket.message.body.CardMessageBody;
import com.dangdang.buy2.im.sdk.socket.message.body.ImageMessageBody;
import com.dangdang.buy2.im.sdk.socket.message.body.MessageBody;
import com.dangdang.buy2.im.sdk.socket.message.body.TextMessageBody;
import com.dangdang.core.log.AppLogger;
import com.dangdang.kefu.kim.commons.protocol.MessageProto;
import com.dangdang.kefu.kim.commons.protocol.MessageProto.Connect;
import com.dangdang.kefu.kim.commons.protocol.MessageProto.MessageProtocol;
import com.dangdang.kefu.kim.commons.protocol.MessageProto.MsgRequest;
import com.dangdang.kefu.kim.commons.protocol.MessageProto.OfflineMsg;
import com.dangdang.kefu.kim.commons.protocol.MessageProto.Response;
import com.dangdang.kefu.kim.commons.protocol.MessageProto.Session;
import com.dangdang.kefu.kim.commons.protocol.MessageProto.SessionResponse;
import com.dangdang.kefu.kim.commons.protocol.MessageProto.Withdraw;
import com.google.gson.Gson;
import com.google.protobuf.InvalidProtocolBufferException;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class DataTranslator {

    /**
     * Turns the image metadata map and card data into JSON strings that go in the request content
     * field.
     */
    private Gson mGson = new Gson();


    /**
     * Returns the message's own bytes when toBytes gives non-null; otherwise the message is cast
     * to DDMessage, so any other IMessage returning null fails with ClassCastException.
     */
    public byte[] encode(IMessage message) {

        byte[] data = message.toBytes();
        if (data != null) {
            return data;
        }

        // messages that cannot serialize themselves are DDMessages
        return encode((DDMessage) message);
    }

    /**
     * Every command gets the same header (ids, command, version, tenant id fixed at 1); a command
     * with no case below, such as 2, is sent with that header alone.
     */
    private byte[] encode(DDMessage message) {
        MessageProtocol.Builder builder = MessageProtocol.newBuilder().setMsgId(message.getMessageId())
                .setConnId(message.getConnectId())
                .setRoomId(message.getRoomId())
                .setCommand(message.getCommand())
                .setTenantId(1)
                .setVersion(message.getVersion());
        // For command 3, for example, the Session sub-message takes the user id straight from the
        // message and every other field from MessageHelper lookups on the same message.
        switch (message.getCommand()) {
            case 1:
                builder.setConnect(Connect.newBuilder().setUserType(message.getUserType())
                        .setUserSession(MessageHelper.getUser(message))
                        .setFromPlatform(2)
                        .build());
                break;
            case 3: {
                builder.setSession(Session.newBuilder().setUserId(message.getUserId())
                        .setShopId(MessageHelper.getShopId(message))
                        .setDdShopId(MessageHelper.getDDShopId(message))
                        .setSourcePage(MessageHelper.getSourcePage(message))
                        .setSourceContent(MessageHelper.getSourceContent(message))
                        .setFromPlatform(2)
                        .setType(MessageHelper.getType(message))
                        .setIsOfflineMsg(MessageHelper.getIsOfflineMsg(message))
                        .setShopType(MessageHelper.getShopType(message))
                        .setArea(MessageHelper.getArea(message))
                        .build());
                break;
            }
            case 9:
                // The message's seqId is sent as the withdraw id; decode's case 9 reads it back
                // into seqId, so the two sides agree.
                builder.setWithdraw(Withdraw.newBuilder().setWithdrawId(message.getSeqId()).build());
                // a withdraw also carries the message body, if there is one
            case 6:
            case 8:
            case 28: {
                // Without a body these commands send no request block, though command 9 still
                // carries its Withdraw sub-message.
                if (message.getMessageBody() != null) {
                    MessageBody body = message.getMessageBody();
                    MsgRequest.Builder builderReq = MsgRequest.newBuilder();
                    // Only the content field depends on the body type; for any other body type
                    // content stays unset, but seq, sender and message type are still filled.
                    if (message.getMessageBody() instanceof TextMessageBody) {
                        //文本类型
                        builderReq.setContent(((TextMessageBody) body).getContent());
                    } else if (message.getMessageBody() instanceof ImageMessageBody) {
                        ImageMessageBody bodyImg = (ImageMessageBody) message.getMessageBody();
                        //图片类型
                        Map map = new HashMap<String, String>();
                        map.put("url", bodyImg.getRemotePath());
                        map.put("width", String.valueOf(bodyImg.getWidth()));
                        map.put("height", String.valueOf(bodyImg.getHeight()));
                        builderReq.setContent(mGson.toJson(map));

                    } else if (message.getMessageBody() instanceof CardMessageBody) {
                        //卡片类型
                        builderReq.setContent(mGson.toJson(((CardMessageBody) message.getMessageBody()).getCardData()));
                    }
                    builderReq.setSeq(message.getSeqId());
                    // The body must have a sender here, since both sender fields are read from it
                    // without a check.
                    builderReq.setSenderId(body.getMsgSender().getSenderId());
                    builderReq.setSenderType(body.getMsgSender().getSenderType());
                    builderReq.setMsgType(body.getMsgType()).build();
                    // Passing the builder makes protobuf build the request at this point, so it
                    // holds all the fields set above.
                    builder.setReq(builderReq);
                }
                break;
            }
        }
        return builder.build().toByteArray();
    }

    /**
     * If parsing fails, the stack trace is printed and null is returned, so callers must handle a
     * null message; any command without its own case gets a bare message from the header fields.
     */
    public DDMessage decode(byte[] data) {
        MessageProtocol messageProtocol = null;
        try {
            messageProtocol = MessageProtocol.parseFrom(data);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        DDMessage message = null;
        if (messageProtocol != null) {
            long msgId = messageProtocol.getMsgId();
            int command = messageProtocol.getCommand();
            long connId = messageProtocol.getConnId();
            long roomId = messageProtocol.getRoomId();
            // This top-level user id is used as the sender id for every command except 6 and the
            // session responses, which take it from their own sub-messages.
            long usrId = messageProtocol.getUserId();
            int tenantId = messageProtocol.getTenantId();
            String version = messageProtocol.getVersion();
            switch (command) {
                // Chat message: content, message type and sender come from the request, the
                // timestamp is the server's send time, and seqId is the request's seq.
                case 6:
                    MsgRequest req = messageProtocol.getReq();
                    long senderId = req.getSenderId();
                    int senderType = req.getSenderType();
                    int chatmsgType = req.getMsgType();
                    message = MessageFactory.create(req.getContent(), roomId, chatmsgType, senderType, senderId, msgId, command, connId, version);
                    //服务器传递的发送时间
                    message.setTimeStamp(req.getSendTime());
                    AppLogger.debug("=======请求" + req.getSendTime());
                    message.setSeqId(req.getSeq());

                    OfflineMsg msg = messageProtocol.getOfflineMsg();
                    // Protobuf getters return a default instance instead of null, so when no push
                    // data is sent these attributes hold empty strings and zero; the id is widened
                    // to long before it is stored.
                    if (msg != null) {
                        message.addAttribute("message_push_jumplink", msg.getJumpLink());
                        message.addAttribute("message_push_id", (long) msg.getId());
                        message.addAttribute("message_push_title", msg.getTitle());
                        message.addAttribute("message_push_content", msg.getContent());
                        message.addAttribute("message_push_logo", msg.getIcon());
                    }
                    break;
                case 4:
                case 12:
                case 16:
                case 10:
                    // Session responses take room, user type and user id from the session response
                    // rather than from the header.
                    SessionResponse resp = messageProtocol.getSessionResp();
                    long userId = resp.getUserId();
                    long responseRoomId = resp.getRoomId();
                    int responseUserType = resp.getUserType();
                    int responeStatus = resp.getStatus();
                    String responseHint = resp.getHint();
                    message = MessageFactory.create("", responseRoomId, 0, responseUserType, userId, msgId, command, connId, version);
                    MessageProto.User user = messageProtocol.getUser();
                    // The top-level user block fills the message's user info (type, id, nickname,
                    // portrait, star).
                    setUserInfo(user, message);
                    message.addAttribute("session_status", responeStatus);
                    message.addAttribute("session_hint", responseHint);
                    message.addAttribute("session_is_first_entry", resp.getIsFirstEntry());
                    message.addAttribute("session_has_comment", resp.getHasComment());
                    message.addAttribute("session_has_robot", resp.getHasRobot());
                    message.addAttribute("session_has_manual", resp.getHasManual());

                    // Session responses also carry the queue position, stored under the same keys
                    // that command 23 uses.
                    MessageProto.Queue queue = messageProtocol.getQueue();
                    setQueueInfo(queue, message);
                    break;
                case 23:
                    // Queue update with no content: only the queue attributes are added.
                    message = MessageFactory.create("", roomId, 0, 0, usrId, msgId, command, connId, version);
                    MessageProto.Queue queue2 = messageProtocol.getQueue();
                    setQueueInfo(queue2, message);
                    break;
                case 9:
                    // 消息撤回
                    message = MessageFactory.create("", roomId, 0, 0, usrId, msgId, command, connId, version);
                    Withdraw withdraw = messageProtocol.getWithdraw();
                    // seqId is set to the id of the message being withdrawn, which lets the
                    // receiver find it by seq.
                    message.setSeqId(withdraw.getWithdrawId());
                    break;
                case 99:
                    // 异常
                    message = MessageFactory.create("", roomId, 0, 0, usrId, msgId, command, connId, version);
                    // The server's error text is kept under the exception_message attribute.
                    Response response = messageProtocol.getRes();
                    if (response != null) {
                        String resMsg = response.getResMsg();
                        message.addAttribute("exception_message", resMsg);
                    }
                    break;
                case 7:
                    // /处理请求返回
                    message = MessageFactory.create("", roomId, 0, 0, usrId, msgId, command, connId, version);
                    response = messageProtocol.getRes();
                    message.setTimeStamp(response.getSendTime());
                    AppLogger.debug("=======Response" + message);
                    if (response != null) {
                        // resMsg holds the acknowledged seq as text; "42" sets seqId to 42, while
                        // non-numeric text throws, the throw is caught, and seqId is left
                        // unchanged.
                        String seqId = response.getResMsg();
                        try {
                            message.setSeqId(Long.valueOf(seqId));
                        } catch (Throwable e) {

                        }
                    }
                    break;
                case 25:

                    message = MessageFactory.create("", roomId, 0, 0, usrId, msgId, command, connId, version);
                    Response res = messageProtocol.getRes();
                    // The notice text is stored unparsed under resp_notice.
                    message.addAttribute("resp_notice", res.getResMsg());
                    break;
                case 2:
                    // the response message carries the connection id, if it is a number
                    long responseConnId = messageProtocol.getConnId();
                    response = messageProtocol.getRes();
                    if (response != null) {
                        String connIdText = response.getResMsg();
                        try {
                            responseConnId = Long.valueOf(connIdText);
                        } catch (Throwable e) {

                        }
                    }
                    // Given resMsg "12345", the message gets connection id 12345 instead of the
                    // header's connId; the error code and text then pass to MessageHelper.
                    message = MessageFactory.create("", roomId, 0, 0, usrId, msgId, command, responseConnId, version);
                    setRespInfo(response, message);
                    break;
                default:
                    message = MessageFactory.create("", roomId, 0, 0, usrId, msgId, command, connId, version);
            }
        }
        return message;
    }

    /**
     * Stores the current queue position, the estimated wait time and the hint as three attributes.
     */
    private void setQueueInfo(MessageProto.Queue queue, DDMessage message) {
        if (queue != null) {
            int queueCurrent = queue.getCurrent();
            int queueTime = queue.getEstimatedWaitTime();
            String queueHint = queue.getHint();
            message.addAttribute("queue_current", queueCurrent);
            message.addAttribute("queue_time", queueTime);
            message.addAttribute("queue_hint", queueHint);
        }

    }

    /**
     * Copies the five user fields into the message in one call.
     */
    private void setUserInfo(MessageProto.User user, DDMessage message) {
        if (user != null) {
            message.setUserInfo(
                    user.getUserType(),
                    user.getUserId(),
                    user.getNickname(),
                    user.getPortraitUrl(),
                    user.getStar());
        }
    }

    /**
     * Hands the response error code and message to MessageHelper, which records them on the
     * message.
     */
    private void setRespInfo(MessageProto.Response response, DDMessage message) {
        if (response != null) {
            int errCode = response.getErrCode();
            String errMsg = response.getErrMsg();
            MessageHelper.setResponse(errCode, errMsg, message);
        }
    }
}
