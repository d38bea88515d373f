package com.dangdang.kefu.kim.commons.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

/**
 * Holds the generated protobuf types for this package, with a patch hook on most methods through
 * PatchProxy.
 */
public final class MessageProto {
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_protocol_Connect_fieldAccessorTable;
    /**
     * @see PatchProxy
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read-only view of protocol.Connect, implemented by Connect and Builder so callers can read
     * fields from either one.
     */
    public interface ConnectOrBuilder extends MessageOrBuilder {
        int getFromPlatform();

        String getIp();

        ByteString getIpBytes();

        String getShopId();

        ByteString getShopIdBytes();

        String getUserSession();

        ByteString getUserSessionBytes();

        int getUserType();
    }

    /**
     * Protobuf type {@code protocol.Connect}
     */
    public static final class Connect extends
            GeneratedMessageV3 implements
            ConnectOrBuilder {
        /**
         * @see PatchProxy
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // When the PatchProxy result reports isSupported, its result replaces the whole body.
            // The same early return guards every proxied method below, and each call passes its
            // own numeric argument.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29216, new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
            // ensureFieldAccessorsInitialized binds the reflection accessors for both Connect and
            // Builder on first use, so both classes must stay in step with the field list.
            return result.isSupported ? (GeneratedMessageV3.FieldAccessorTable) result.result : MessageProto.internal_static_protocol_Connect_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(Connect.class, Builder.class);
        }

        /**
         * Holds either a String or a ByteString. Each getter converts on demand and stores the
         * converted form back. Volatile makes that swapped reference visible to other threads.
         */
        private volatile Object userSession_;

        /**
         * <pre>
         * 用户会话
         * </pre>
         *
         * <code>string user_session = 1;</code>
         */
        @Override
        public final String getUserSession() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29217, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            Object ref = userSession_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                // Caches the decoded String, so a later getUserSession skips UTF-8 decoding until
                // getUserSessionBytes swaps the form back.
                userSession_ = s;
                return s;
            }
        }

        /**
         * <pre>
         * 用户会话
         * </pre>
         *
         * <code>string user_session = 1;</code>
         */
        @Override
        public final ByteString
        getUserSessionBytes() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29218, new Class[0], ByteString.class);
            if (result.isSupported) {
                return (ByteString) result.result;
            }
            Object ref = userSession_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                // Caches the encoded bytes for writeTo and getSerializedSize, which read through
                // getUserSessionBytes.
                userSession_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private int userType_;

        /**
         * <pre>
         * 用户类型
         * </pre>
         *
         * <code>int32 user_type = 2;</code>
         */
        @Override
        public final int getUserType() {
            // Not proxied, unlike the string getters.
            return userType_;
        }

        private int fromPlatform_;

        /**
         * <pre>
         * 客户端来源
         * </pre>
         *
         * <code>int32 from_platform = 3;</code>
         */
        @Override
        public final int getFromPlatform() {
            return fromPlatform_;
        }

        /**
         * Same String/ByteString storage as userSession_. Both getters below may replace the
         * stored form.
         */
        private volatile Object ip_;

        /**
         * <pre>
         * 用户ip
         * </pre>
         *
         * <code>string ip = 4;</code>
         */
        @Override
        public final String getIp() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29219, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            Object ref = ip_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                ip_ = s;
                return s;
            }
        }

        /**
         * <pre>
         * 用户ip
         * </pre>
         *
         * <code>string ip = 4;</code>
         */
        @Override
        public final ByteString
        getIpBytes() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29220, new Class[0], ByteString.class);
            if (result.isSupported) {
                return (ByteString) result.result;
            }
            Object ref = ip_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                ip_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same String/ByteString storage as userSession_. Both getters below may replace the
         * stored form.
         */
        private volatile Object shopId_;

        /**
         * <pre>
         * 店铺
         * </pre>
         *
         * <code>string shop_id = 5;</code>
         */
        @Override
        public final String getShopId() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29221, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            Object ref = shopId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                shopId_ = s;
                return s;
            }
        }

        /**
         * <pre>
         * 店铺
         * </pre>
         *
         * <code>string shop_id = 5;</code>
         */
        @Override
        public final ByteString
        getShopIdBytes() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29222, new Class[0], ByteString.class);
            if (result.isSupported) {
                return (ByteString) result.result;
            }
            Object ref = shopId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                shopId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * -1 means not yet computed, 0 means false and 1 means true.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // Nothing here can fail, so the first call always records 1 and every call returns
            // true.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            // Proxied like the getters. A supported result skips writing entirely.
            if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 29223, new Class[]{CodedOutputStream.class}, Void.TYPE).isSupported) {
                return;
            }
            // Field 1 is written only when getUserSessionBytes().c() is false. getSerializedSize
            // tests the same condition, and the two must stay identical or the computed size will
            // not match the bytes written.
            if (!getUserSessionBytes().c()) {
                GeneratedMessageV3.writeString(output, 1, userSession_);
            }
            // An int32 of 0 is left out, so a zero user type or platform adds nothing to the
            // output.
            if (userType_ != 0) {
                output.b(2, userType_);
            }
            if (fromPlatform_ != 0) {
                output.b(3, fromPlatform_);
            }
            if (!getIpBytes().c()) {
                GeneratedMessageV3.writeString(output, 4, ip_);
            }
            if (!getShopIdBytes().c()) {
                GeneratedMessageV3.writeString(output, 5, shopId_);
            }
            // Unknown fields are written after fields 1 to 5, so data from a newer schema survives
            // a parse and write round trip.
            unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29224, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // -1 means not computed yet. The cached value is reused on every later call because
            // the message's fields are not changed after construction.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            // Each condition below mirrors the one in writeTo for the same field number.
            size = 0;
            if (!getUserSessionBytes().c()) {
                size += GeneratedMessageV3.computeStringSize(1, userSession_);
            }
            if (userType_ != 0) {
                size += CodedOutputStream
                        .d(2, userType_);
            }
            if (fromPlatform_ != 0) {
                size += CodedOutputStream
                        .d(3, fromPlatform_);
            }
            if (!getIpBytes().c()) {
                size += GeneratedMessageV3.computeStringSize(4, ip_);
            }
            if (!getShopIdBytes().c()) {
                size += GeneratedMessageV3.computeStringSize(5, shopId_);
            }
            // Unknown fields count toward the size because writeTo emits them.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final boolean equals(final Object obj) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 29225, new Class[]{Object.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            if (obj == this) {
                return true;
            }
            // Any object that is not a Connect goes to the superclass comparison.
            if (!(obj instanceof Connect)) {
                return super.equals(obj);
            }
            Connect other = (Connect) obj;

            boolean result1 = true;
            // Compares through the String getters, so a field stored as a String on one side and
            // as a ByteString on the other still compares equal. These calls may also swap the
            // stored form.
            result1 = result1 && getUserSession()
                    .equals(other.getUserSession());
            result1 = result1 && (getUserType()
                    == other.getUserType());
            result1 = result1 && (getFromPlatform()
                    == other.getFromPlatform());
            result1 = result1 && getIp()
                    .equals(other.getIp());
            result1 = result1 && getShopId()
                    .equals(other.getShopId());
            // Unknown fields take part in equality, so two messages with the same known fields but
            // different unknown data are not equal.
            result1 = result1 && unknownFields.equals(other.unknownFields);
            return result1;
        }

        @Override
        public final int hashCode() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29226, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // 0 doubles as "not computed", so a message whose hash really is 0 recomputes it on
            // every call and still returns the same value.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Mixes in each field number and then its value. For example, with h before field 2
            // and userType 5, hash becomes 53 * (37 * h + 2) + 5. int overflow wraps, which is
            // fine for hashing.
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getUserSession().hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getUserType();
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getFromPlatform();
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getIp().hashCode();
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getShopId().hashCode();
            // Covers the same fields as equals, which keeps equal messages hashing alike.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static Connect parseFrom(java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            // Static methods pass null as the receiver and true as the static flag to PatchProxy.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29227, new Class[]{java.nio.ByteBuffer.class}, Connect.class);
            if (result.isSupported) {
                return (Connect) result.result;
            }
            return PARSER.parseFrom(data);
        }

        public static Connect parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29228, new Class[]{java.nio.ByteBuffer.class, ExtensionRegistryLite.class}, Connect.class);
            if (result.isSupported) {
                return (Connect) result.result;
            }
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Connect parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29229, new Class[]{ByteString.class}, Connect.class);
            if (result.isSupported) {
                return (Connect) result.result;
            }
            return PARSER.parseFrom(data);
        }

        public static Connect parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29230, new Class[]{ByteString.class, ExtensionRegistryLite.class}, Connect.class);
            if (result.isSupported) {
                return (Connect) result.result;
            }
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Connect parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29231, new Class[]{byte[].class}, Connect.class);
            if (result.isSupported) {
                return (Connect) result.result;
            }
            return PARSER.parseFrom(data);
        }

        public static Connect parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29232, new Class[]{byte[].class, ExtensionRegistryLite.class}, Connect.class);
            if (result.isSupported) {
                return (Connect) result.result;
            }
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Connect parseFrom(java.io.InputStream input)
                throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29233, new Class[]{java.io.InputStream.class}, Connect.class);
            if (result.isSupported) {
                return (Connect) result.result;
            }
            // The stream variants declare IOException because read failures from the stream pass
            // through to the caller.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Connect parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 29234, new Class[]{java.io.InputStream.class, ExtensionRegistryLite.class}, Connect.class);
            if (result.isSupported) {
                return (Connect) result.result;
            }
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes. At end of stream it
         * returns null instead of a message.
         */
        public static Connect parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29235, new Class[]{java.io.InputStream.class}, Connect.class);
            if (result.isSupported) {
                return (Connect) result.result;
            }
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static Connect parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 29236, new Class[]{java.io.InputStream.class, ExtensionRegistryLite.class}, Connect.class);
            if (result.isSupported) {
                return (Connect) result.result;
            }
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Connect parseFrom(
                CodedInputStream input)
                throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29237, new Class[]{CodedInputStream.class}, Connect.class);
            if (result.isSupported) {
                return (Connect) result.result;
            }
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Connect parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 29238, new Class[]{CodedInputStream.class, ExtensionRegistryLite.class}, Connect.class);
            if (result.isSupported) {
                return (Connect) result.result;
            }
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }


        @Override
        public final Builder newBuilderForType() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29239, new Class[0], Builder.class);
            return result.isSupported ? (Builder) result.result : newBuilder();
        }

        public static Builder newBuilder() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29240, new Class[0], Builder.class);
            // Starts from the shared empty instance.
            return result.isSupported ? (Builder) result.result : DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Connect prototype) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{prototype}, null, changeQuickRedirect, true, 29241, new Class[]{Connect.class}, Builder.class);
            // Copies the prototype's fields into a fresh builder. Fields that are zero or empty in
            // the prototype are not written by writeTo either.
            return result.isSupported ? (Builder) result.result : DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public final Builder toBuilder() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29242, new Class[0], Builder.class);
            // The default instance has nothing to merge, so it gets a bare Builder.
            return result.isSupported ? (Builder) result.result
                    : this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public final Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 29243, new Class[]{GeneratedMessageV3.BuilderParent.class}, Builder.class);
            // Used when this message is nested in a parent builder, so edits can notify that
            // parent.
            return result.isSupported ? (Builder) result.result : new Builder(parent);
        }

        private static final Connect DEFAULT_INSTANCE;

        static {
            // Created once when the class loads. newBuilder and getDefaultInstance hand out this
            // same object.
            DEFAULT_INSTANCE = new Connect();
        }

        public static Connect getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<Connect>
                PARSER = new AbstractParser<Connect>() {
            // Builds the message without checking initialization. Since isInitialized is always
            // true here, the checking parseFrom paths accept anything this parser decodes.
            @Override
            public final Connect parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Connect(input, extensionRegistry);
            }
        };

        public static Parser<Connect> parser() {
            return PARSER;
        }

        @Override
        public final Parser<Connect> getParserForType() {
            return PARSER;
        }

        @Override
        public final Connect getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

}
