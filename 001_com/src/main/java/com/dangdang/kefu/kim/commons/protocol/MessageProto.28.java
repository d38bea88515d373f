package com.dangdang.kefu.kim.commons.protocol;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MessageProto {
    /**
     * Passed to every static PatchProxy.proxy call in the nested classes that share this name
     * pattern. The proxy's answer decides whether a method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final class MessageProtocol extends
            GeneratedMessageV3 implements MessageProtocolOrBuilder {
        /**
         * Handed to every PatchProxy.proxy call in this class. Static methods pass null as the
         * target and true as the static flag. Instance methods pass this and false.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * -1 means not yet checked. The first call stores 1, so every call returns true; the 0
         * branch is taken only if 0 has been stored.
         */
        private byte memoizedIsInitialized = -1;

		public static MessageProtocol getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final MessageProtocol getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private long msgId_;
        private long userId_;
        private long connId_;
        private int command_;
        private int tenantId_;
        private long roomId_;
        private volatile Object version_;
        private Connect connect_;
        private Session session_;
        private MsgRequest req_;
        private Response res_;
        private SessionResponse sessionResp_;
        private HeartBeat heartBeat_;
        private Withdraw withdraw_;
        private Transfer transfer_;
        private Invite invite_;
        private User user_;
        private Queue queue_;
        private OfflineMsg offlineMsg_;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        // Fields 1-7 are scalars, 11-22 are nested messages; unset ones are skipped.
        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            // When the proxy reports support, the patched result stands in for this method and the
            // body below never runs. Each method here passes its own distinct number to the proxy.
            if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 29410, new Class[]{com.google.protobuf.CodedOutputStream.class}, void.class).isSupported)
                return;
            // A scalar holding 0 is never written. On the wire, setting a field to 0 looks the
            // same as leaving it unset. Fields are emitted in ascending number order.
            if (msgId_ != 0L) {
                output.writeInt64(1, msgId_);
            }
            if (userId_ != 0L) {
                output.writeInt64(2, userId_);
            }
            if (connId_ != 0L) {
                output.writeInt64(3, connId_);
            }
            if (command_ != 0) {
                output.writeInt32(4, command_);
            }
            if (tenantId_ != 0) {
                output.writeInt32(5, tenantId_);
            }
            if (roomId_ != 0L) {
                output.writeInt64(6, roomId_);
            }
            // version_ is declared as Object, so the emptiness check goes through
            // getVersionBytes() rather than testing the field directly. An empty version is not
            // written at all.
            if (!getVersionBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, version_);
            }
            if (connect_ != null) {
                output.writeMessage(11, getConnect());
            }
            if (session_ != null) {
                output.writeMessage(12, getSession());
            }
            if (req_ != null) {
                output.writeMessage(13, getReq());
            }
            if (res_ != null) {
                output.writeMessage(14, getRes());
            }
            if (sessionResp_ != null) {
                output.writeMessage(15, getSessionResp());
            }
            if (heartBeat_ != null) {
                output.writeMessage(16, getHeartBeat());
            }
            if (withdraw_ != null) {
                output.writeMessage(17, getWithdraw());
            }
            if (transfer_ != null) {
                output.writeMessage(18, getTransfer());
            }
            if (invite_ != null) {
                output.writeMessage(19, getInvite());
            }
            if (user_ != null) {
                output.writeMessage(20, getUser());
            }
            if (queue_ != null) {
                output.writeMessage(21, getQueue());
            }
            if (offlineMsg_ != null) {
                output.writeMessage(22, getOfflineMsg());
            }
            // Unknown fields go last, after every known field, so bytes carried over from a newer
            // sender are passed on unchanged.
            unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29411, new Class[0], int.class);
            if (proxyResult.isSupported)
                return (Integer) proxyResult.result;
            // -1 means not yet computed. The cache is read only after the proxy check, so a
            // patched result is never cached and never reads the cache.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Each condition here must match writeTo one for one. A field counted here but skipped
            // there, or the reverse, makes the reported size disagree with the bytes actually
            // written.
            if (msgId_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(1, msgId_);
            }
            if (userId_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, userId_);
            }
            if (connId_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(3, connId_);
            }
            if (command_ != 0) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(4, command_);
            }
            if (tenantId_ != 0) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(5, tenantId_);
            }
            if (roomId_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(6, roomId_);
            }
            if (!getVersionBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(7, version_);
            }
            if (connect_ != null) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(11, getConnect());
            }
            if (session_ != null) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(12, getSession());
            }
            if (req_ != null) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(13, getReq());
            }
            if (res_ != null) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(14, getRes());
            }
            if (sessionResp_ != null) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(15, getSessionResp());
            }
            if (heartBeat_ != null) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(16, getHeartBeat());
            }
            if (withdraw_ != null) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(17, getWithdraw());
            }
            if (transfer_ != null) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(18, getTransfer());
            }
            if (invite_ != null) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(19, getInvite());
            }
            if (user_ != null) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(20, getUser());
            }
            if (queue_ != null) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(21, getQueue());
            }
            if (offlineMsg_ != null) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(22, getOfflineMsg());
            }
            size += unknownFields.getSerializedSize();
            // From here on, later calls return this cached value without recomputing.
            memoizedSize = size;
            return size;
        }

        @Override
        public final boolean equals(final Object obj) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 29412, new Class[]{Object.class}, boolean.class);
            if (proxyResult.isSupported)
                return (Boolean) proxyResult.result;
            // Identity is checked first, so comparing an object with itself skips the
            // field-by-field walk.
            if (obj == this) {
                return true;
            }
            // Anything that is not a MessageProtocol is handed to the superclass comparison
            // instead of returning false here.
            if (!(obj instanceof MessageProtocol)) {
                return super.equals(obj);
            }
            MessageProtocol other = (MessageProtocol) obj;

            // Scalars are compared even when they are 0, which matches hashCode mixing them in
            // unconditionally.
            boolean result = true;
            result = result && (getMsgId() == other.getMsgId());
            result = result && (getUserId() == other.getUserId());
            result = result && (getConnId() == other.getConnId());
            result = result && (getCommand() == other.getCommand());
            result = result && (getTenantId() == other.getTenantId());
            result = result && (getRoomId() == other.getRoomId());
            result = result && getVersion().equals(other.getVersion());
            // Presence must match before values are compared. A sub-message is compared only when
            // both sides have it.
            result = result && (hasConnect() == other.hasConnect());
            if (hasConnect()) {
                result = result && getConnect().equals(other.getConnect());
            }
            result = result && (hasSession() == other.hasSession());
            if (hasSession()) {
                result = result && getSession().equals(other.getSession());
            }
            result = result && (hasReq() == other.hasReq());
            if (hasReq()) {
                result = result && getReq().equals(other.getReq());
            }
            result = result && (hasRes() == other.hasRes());
            if (hasRes()) {
                result = result && getRes().equals(other.getRes());
            }
            result = result && (hasSessionResp() == other.hasSessionResp());
            if (hasSessionResp()) {
                result = result && getSessionResp().equals(other.getSessionResp());
            }
            result = result && (hasHeartBeat() == other.hasHeartBeat());
            if (hasHeartBeat()) {
                result = result && getHeartBeat().equals(other.getHeartBeat());
            }
            result = result && (hasWithdraw() == other.hasWithdraw());
            if (hasWithdraw()) {
                result = result && getWithdraw().equals(other.getWithdraw());
            }
            result = result && (hasTransfer() == other.hasTransfer());
            if (hasTransfer()) {
                result = result && getTransfer().equals(other.getTransfer());
            }
            result = result && (hasInvite() == other.hasInvite());
            if (hasInvite()) {
                result = result && getInvite().equals(other.getInvite());
            }
            result = result && (hasUser() == other.hasUser());
            if (hasUser()) {
                result = result && getUser().equals(other.getUser());
            }
            result = result && (hasQueue() == other.hasQueue());
            if (hasQueue()) {
                result = result && getQueue().equals(other.getQueue());
            }
            result = result && (hasOfflineMsg() == other.hasOfflineMsg());
            if (hasOfflineMsg()) {
                result = result && getOfflineMsg().equals(other.getOfflineMsg());
            }
            // Unknown fields take part. Two messages with equal known fields but different unknown
            // bytes are not equal.
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public final int hashCode() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29413, new Class[0], int.class);
            if (proxyResult.isSupported)
                return (Integer) proxyResult.result;
            // 0 means not yet computed. A hash that really works out to 0 is recomputed on every
            // call, but the result is still correct.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Each field mixes in its number and then its value, as (37 * hash + number) and then
            // (53 * hash + value). Say the descriptor hash were 1: the hash becomes 19 * 41 + 1 =
            // 780, and field 1 then gives 37 * 780 + 1 = 28861 before its value is mixed in.
            // Overflow wraps silently in int arithmetic.
            int hash = 41;
            // The descriptor enters the hash, so another message type with identical field values
            // still hashes differently.
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + Internal.hashLong(getMsgId());
            hash = (37 * hash) + 2;
            hash = (53 * hash) + Internal.hashLong(getUserId());
            hash = (37 * hash) + 3;
            hash = (53 * hash) + Internal.hashLong(getConnId());
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getCommand();
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getTenantId();
            hash = (37 * hash) + 6;
            hash = (53 * hash) + Internal.hashLong(getRoomId());
            hash = (37 * hash) + 7;
            hash = (53 * hash) + getVersion().hashCode();
            // An absent sub-message adds nothing, not even its field number. This keeps hashCode
            // in step with equals, which skips absent fields. Whatever equals compares must be
            // mixed in here, or equal objects could hash differently.
            if (hasConnect()) {
                hash = (37 * hash) + 11;
                hash = (53 * hash) + getConnect().hashCode();
            }
            if (hasSession()) {
                hash = (37 * hash) + 12;
                hash = (53 * hash) + getSession().hashCode();
            }
            if (hasReq()) {
                hash = (37 * hash) + 13;
                hash = (53 * hash) + getReq().hashCode();
            }
            if (hasRes()) {
                hash = (37 * hash) + 14;
                hash = (53 * hash) + getRes().hashCode();
            }
            if (hasSessionResp()) {
                hash = (37 * hash) + 15;
                hash = (53 * hash) + getSessionResp().hashCode();
            }
            if (hasHeartBeat()) {
                hash = (37 * hash) + 16;
                hash = (53 * hash) + getHeartBeat().hashCode();
            }
            if (hasWithdraw()) {
                hash = (37 * hash) + 17;
                hash = (53 * hash) + getWithdraw().hashCode();
            }
            if (hasTransfer()) {
                hash = (37 * hash) + 18;
                hash = (53 * hash) + getTransfer().hashCode();
            }
            if (hasInvite()) {
                hash = (37 * hash) + 19;
                hash = (53 * hash) + getInvite().hashCode();
            }
            if (hasUser()) {
                hash = (37 * hash) + 20;
                hash = (53 * hash) + getUser().hashCode();
            }
            if (hasQueue()) {
                hash = (37 * hash) + 21;
                hash = (53 * hash) + getQueue().hashCode();
            }
            if (hasOfflineMsg()) {
                hash = (37 * hash) + 22;
                hash = (53 * hash) + getOfflineMsg().hashCode();
            }
            // Unknown fields are mixed in last because equals also compares them.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parseFrom overload hands off to PARSER, or to a helper that takes PARSER, after
         * the patch check. They differ only in the input type and in whether an extension registry
         * is passed.
         */
        public static MessageProtocol parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29414, new Class[]{ByteBuffer.class}, MessageProtocol.class);
            if (proxyResult.isSupported) return (MessageProtocol) proxyResult.result;

            return PARSER.parseFrom(data);
        }
        public static MessageProtocol parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29415, new Class[]{ByteBuffer.class, ExtensionRegistryLite.class}, MessageProtocol.class);
            if (proxyResult.isSupported)
                return (MessageProtocol) proxyResult.result;

            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static MessageProtocol parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29416, new Class[]{com.google.protobuf.ByteString.class}, MessageProtocol.class);
            if (proxyResult.isSupported)
                return (MessageProtocol) proxyResult.result;
            return PARSER.parseFrom(data);
        }
        public static MessageProtocol parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29417, new Class[]{com.google.protobuf.ByteString.class, ExtensionRegistryLite.class}, MessageProtocol.class);
            if (proxyResult.isSupported)
                return (MessageProtocol) proxyResult.result;
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static MessageProtocol parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29418, new Class[]{byte[].class}, MessageProtocol.class);
            if (proxyResult.isSupported)
                return (MessageProtocol) proxyResult.result;
            return PARSER.parseFrom(data);
        }
        public static MessageProtocol parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29419, new Class[]{byte[].class, ExtensionRegistryLite.class}, MessageProtocol.class);
            if (proxyResult.isSupported)
                return (MessageProtocol) proxyResult.result;
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static MessageProtocol parseFrom(InputStream input)
                throws IOException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29420, new Class[]{InputStream.class}, MessageProtocol.class);
            if (proxyResult.isSupported)
                return (MessageProtocol) proxyResult.result;
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static MessageProtocol parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 29421, new Class[]{InputStream.class, ExtensionRegistryLite.class}, MessageProtocol.class);
            if (proxyResult.isSupported)
                return (MessageProtocol) proxyResult.result;
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Delimited parsing reads one length-prefixed message, so several messages can be read one
         * after another from the same stream.
         */
        public static MessageProtocol parseDelimitedFrom(InputStream input)
                throws IOException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29422, new Class[]{InputStream.class}, MessageProtocol.class);
            if (proxyResult.isSupported)
                return (MessageProtocol) proxyResult.result;
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static MessageProtocol parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 29423, new Class[]{InputStream.class, ExtensionRegistryLite.class}, MessageProtocol.class);
            if (proxyResult.isSupported)
                return (MessageProtocol) proxyResult.result;
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static MessageProtocol parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29424, new Class[]{com.google.protobuf.CodedInputStream.class}, MessageProtocol.class);
            if (proxyResult.isSupported)
                return (MessageProtocol) proxyResult.result;
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static MessageProtocol parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 29425, new Class[]{com.google.protobuf.CodedInputStream.class, ExtensionRegistryLite.class}, MessageProtocol.class);
            if (proxyResult.isSupported)
                return (MessageProtocol) proxyResult.result;
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * New builders start from the shared default instance, so an unset field begins with that
         * instance's values.
         */
        public static Builder newBuilder() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29427, new Class[0], Builder.class);
            if (proxyResult.isSupported)
                return (Builder) proxyResult.result;

            return DEFAULT_INSTANCE.toBuilder();
        }
        @Override
        public final Builder newBuilderForType() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29426, new Class[0], Builder.class);
            if (proxyResult.isSupported)
                return (Builder) proxyResult.result;

            return newBuilder();
        }

        /**
         * The builder starts from the defaults and then takes on the prototype's fields through
         * mergeFrom.
         */
        public static Builder newBuilder(MessageProtocol prototype) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{prototype}, null, changeQuickRedirect, true, 29428, new Class[]{MessageProtocol.class}, Builder.class);
            if (proxyResult.isSupported)
                return (Builder) proxyResult.result;
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public final Builder toBuilder() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29429, new Class[0], Builder.class);
            if (proxyResult.isSupported)
                return (Builder) proxyResult.result;

            // The default instance has nothing to copy, so it gets a fresh Builder instead of a
            // merge.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public final Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 29430, new Class[]{GeneratedMessageV3.BuilderParent.class}, Builder.class);
            if (proxyResult.isSupported)
                return (Builder) proxyResult.result;
            return new Builder(parent);
        }

        /**
         * One shared default instance for the class, assigned once in the static block.
         * getDefaultInstance and getDefaultInstanceForType both return this same object.
         */
        private static final MessageProtocol DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new MessageProtocol();
        }

        /**
         * A single parser shared by all parseFrom overloads and returned by parser() and
         * getParserForType(). Each parse builds a new message through the parsing constructor.
         */
        private static final Parser<MessageProtocol>
                PARSER = new com.google.protobuf.AbstractParser<MessageProtocol>() {
            @Override
            public MessageProtocol parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new MessageProtocol(input, extensionRegistry);
            }
        };

        public static Parser<MessageProtocol> parser() {
            return PARSER;
        }

        @Override
        public final Parser<MessageProtocol> getParserForType() {
            return PARSER;
        }

        /**
         * The mutable counterpart returned by newBuilder, toBuilder and newBuilderForType. It
         * holds its own copies of the scalar fields, plus holders for nested messages.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder implements
                MessageProtocolOrBuilder {
            /**
             * This class has its own patch redirect, separate from the one on the enclosing
             * message.
             */
            public static ChangeQuickRedirect changeQuickRedirect;

            private long msgId_;
            private long connId_;

            private int command_;

            private SingleFieldBuilderV3<Connect, Connect.Builder, ConnectOrBuilder> connectBuilder_;

            private SingleFieldBuilderV3<OfflineMsg, OfflineMsg.Builder, OfflineMsgOrBuilder> offlineMsgBuilder_;

            private SingleFieldBuilderV3<HeartBeat, HeartBeat.Builder, HeartBeatOrBuilder> heartBeatBuilder_;

            private SingleFieldBuilderV3<Invite, Invite.Builder, InviteOrBuilder> inviteBuilder_;

            private SingleFieldBuilderV3<Queue, Queue.Builder, QueueOrBuilder> queueBuilder_;

            private SingleFieldBuilderV3<MsgRequest, MsgRequest.Builder, MsgRequestOrBuilder> reqBuilder_;

        }
    }
    /**
     * Getters for the queue fields. The hint string has both a String getter and a bytes getter.
     */
    public interface QueueOrBuilder extends
            MessageOrBuilder {

        /**
         * <pre>
         * 当前等待人数
         * </pre>
         */
        int getCurrent();

        /**
         * <pre>
         * 前面有多少人等待
         * </pre>
         */
        int getTotalCount();

        /**
         * <pre>
         * 预计等待时间
         * </pre>
         */
        int getEstimatedWaitTime();

        /**
         * <pre>
         * 提示语
         * </pre>
         */
        String getHint();
        /**
         * <pre>
         * 提示语
         * </pre>
         */
        com.google.protobuf.ByteString
        getHintBytes();
    }

    /**
     * Getters for the invite fields: a session id and a group id.
     */
    public interface InviteOrBuilder extends
            MessageOrBuilder {

        /**
         * <pre>
         * 会话id
         * </pre>
         */
        long getSessionId();

        /**
         * <pre>
         * 服务组id
         * </pre>
         */
        int getGroupId();
    }

    /**
     * Getters for the offline message fields. Each text field has both a String getter and a bytes
     * getter.
     */
    public interface OfflineMsgOrBuilder extends
            MessageOrBuilder {

        /**
         * <pre>
         * 离线消息id
         * </pre>
         */
        int getId();

        /**
         * <pre>
         * 消息标题
         * </pre>
         */
        String getTitle();
        /**
         * <pre>
         * 消息标题
         * </pre>
         */
        com.google.protobuf.ByteString
        getTitleBytes();

        /**
         * <pre>
         * 图标url
         * </pre>
         */
        String getIcon();
        /**
         * <pre>
         * 图标url
         * </pre>
         */
        com.google.protobuf.ByteString
        getIconBytes();

        /**
         * <pre>
         * 跳转链接
         * </pre>
         */
        String getJumpLink();
        /**
         * <pre>
         * 跳转链接
         * </pre>
         */
        com.google.protobuf.ByteString
        getJumpLinkBytes();

        /**
         * <pre>
         * 消息内容
         * </pre>
         */
        String getContent();
        /**
         * <pre>
         * 消息内容
         * </pre>
         */
        com.google.protobuf.ByteString
        getContentBytes();
    }

    /**
     * Getters for the heartbeat fields. The heartbeat text has both a String getter and a bytes
     * getter.
     */
    public interface HeartBeatOrBuilder extends
            MessageOrBuilder {

        /**
         * <pre>
         * 心跳id
         * </pre>
         */
        long getHbId();

        /**
         * <pre>
         * 心跳内容
         * </pre>
         */
        String getHbMsg();
        /**
         * <pre>
         * 心跳内容
         * </pre>
         */
        com.google.protobuf.ByteString
        getHbMsgBytes();
    }

    /**
     * Getters for the message request fields. The content string has both a String getter and a
     * bytes getter; every other field is numeric.
     */
    public interface MsgRequestOrBuilder extends
            MessageOrBuilder {

        /**
         * <pre>
         * 消息内容类型
         * </pre>
         */
        int getMsgType();

        /**
         * <pre>
         * 消息发送时间
         * </pre>
         */
        long getSendTime();

        /**
         * <pre>
         * 指定消息发给userId
         * </pre>
         */
        long getTo();

        /**
         * <pre>
         * 客户端生成的序列号
         * </pre>
         */
        long getSeq();

        /**
         * <pre>
         *发送人类型
         * </pre>
         */
        int getSenderType();

        /**
         * <pre>
         *发送人id
         * </pre>
         */
        long getSenderId();

        /**
         * <pre>
         * 消息内容
         * </pre>
         */
        String getContent();
        /**
         * <pre>
         * 消息内容
         * </pre>
         */
        com.google.protobuf.ByteString
        getContentBytes();

        /**
         * <pre>
         *是否离线消息
         * </pre>
         */
        int getIsOffline();
    }

    /**
     * Getters for the connect fields. The user session, IP and shop id strings each have both a
     * String getter and a bytes getter.
     */
    public interface ConnectOrBuilder extends
            MessageOrBuilder {

        /**
         * <pre>
         * 票据凭证
         * </pre>
         */
        String getUserSession();
        /**
         * <pre>
         * 票据凭证
         * </pre>
         */
        com.google.protobuf.ByteString
        getUserSessionBytes();

        /**
         * <pre>
         * 连接终端的IP
         * </pre>
         */
        String getIp();
        /**
         * <pre>
         * 连接终端的IP
         * </pre>
         */
        com.google.protobuf.ByteString
        getIpBytes();

        /**
         * <pre>
         * 连接的平台
         * </pre>
         */
        int getFromPlatform();

        /**
         * <pre>
         * 连接的用户类型
         * </pre>
         */
        int getUserType();

        /**
         * <pre>
         * 商店id
         * </pre>
         */
        String getShopId();
        /**
         * <pre>
         * 商店id
         * </pre>
         */
        com.google.protobuf.ByteString
        getShopIdBytes();
    }
}
