package com.dangdang.kefu.kim.commons.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MessageProto {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_protocol_HeartBeat_fieldAccessorTable;
    public interface HeartBeatOrBuilder extends
            // @@protoc_insertion_point(interface_extends:protocol.HeartBeat)
            MessageOrBuilder {

        /**
         * 心跳id
         */
        long getHbId();

        String getHbMsg();

        ByteString getHbMsgBytes();
    }

    /**
     * Heartbeat message with an id in field 1 and a text in field 2. No method here changes a
     * built instance, which the memoized size and hash rely on.
     */
    public  static final class HeartBeat extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:protocol.HeartBeat)
            HeartBeatOrBuilder {
        /**
         * Public and non-final. Every proxied method here hands it to PatchProxy.proxy.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {

            // Every method here opens the same way. PatchProxy.proxy gets the arguments, the
            // instance (null for static methods), changeQuickRedirect and a constant that differs
            // per method. If the result is isSupported, that result is returned and the body below
            // is skipped.
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29284, new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
            if (patchProxyResult.isSupported) {
                return (GeneratedMessageV3.FieldAccessorTable) patchProxyResult.result;
            }
            // Binds the reflection accessors to this class and its Builder on first use. Later
            // calls return the table as it already is.
            return internal_static_protocol_HeartBeat_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            HeartBeat.class, Builder.class);
        }

        private long hbId_;
        /**
         * 心跳id
         */
        @Override
        public final long getHbId() {
            // Unlike the other accessors, this getter has no PatchProxy check.
            return hbId_;
        }

        /**
         * Holds either a String or a ByteString. Each getter swaps in the form it returns, so
         * repeated calls skip the conversion. Volatile makes the swapped reference visible to
         * other threads. Both forms carry the same text, so two threads converting at once do no
         * harm.
         */
        private volatile Object hbMsg_;

        @Override
        public final String getHbMsg() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29285, new Class[0], String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
            Object ref = hbMsg_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                // Caches the decoded String. Invalid UTF-8 bytes are decoded with replacement
                // characters, not rejected.
                hbMsg_ = s;
                return s;
            }
        }

        @Override
        public final ByteString
        getHbMsgBytes() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29286, new Class[0], ByteString.class);
            if (patchProxyResult.isSupported) {
                return (ByteString) patchProxyResult.result;
            }
            Object ref = hbMsg_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString
                                .copyFromUtf8((String) ref);
                // The encoded bytes replace the String, so later size and write calls reuse them.
                hbMsg_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * -1 means unknown, 1 true and 0 false. This message has no required fields, so the check
         * always ends in true.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            // When a patch handles this call, nothing is written and the output is left untouched.
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 29287, new Class[]{CodedOutputStream.class}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
            // Zero is the default and is not written. A parsed message with no field 1 also has
            // hbId 0, so zero and absent cannot be told apart.
            if (hbId_ != 0L) {
                output.a(1, hbId_);
            }
            // Reading the bytes here also turns hbMsg_ into a ByteString, so the write below gets
            // the encoded form without converting again. An empty text is left off the wire, like
            // a zero id, and reads back as the same default.
            if (!getHbMsgBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, hbMsg_);
            }
            // Fields read from the wire that this class does not know are written after the known
            // ones, so they survive a round trip.
            unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {

            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29288, new Class[0], Integer.TYPE);
            if (patchProxyResult.isSupported) {
                return (int) patchProxyResult.result;
            }
            // -1 means not computed yet. The cached size holds only because the message does not
            // change after construction.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (hbId_ != 0L) {
                size += CodedOutputStream
                        .c(1, hbId_);
            }
            // These conditions must stay the same as the ones in writeTo. If they differ, the
            // reported size no longer matches the bytes written, which breaks length-prefixed
            // output.
            if (!getHbMsgBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, hbMsg_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final boolean equals(final Object obj) {

            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 29289, new Class[]{Object.class}, Boolean.TYPE);
            if (patchProxyResult.isSupported) {
                return (boolean) patchProxyResult.result;
            }
            if (obj == this) {
                return true;
            }
            // Anything that is not a HeartBeat goes to the superclass comparison instead of
            // returning false here.
            if (!(obj instanceof HeartBeat)) {
                return super.equals(obj);
            }
            HeartBeat other = (HeartBeat) obj;

            boolean result = true;
            result = result && (getHbId()
                    == other.getHbId());
            // Compares the decoded text, so a String on one side and a ByteString with the same
            // UTF-8 bytes on the other still count as equal.
            result = result && getHbMsg()
                    .equals(other.getHbMsg());
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public final int hashCode() {

            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29290, new Class[0], Integer.TYPE);
            if (patchProxyResult.isSupported) {
                return (int) patchProxyResult.result;
            }
            // 0 marks a hash not yet computed. A hash that happens to come out as 0 is just
            // recomputed on every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Mixes the same things equals compares: hbId, hbMsg and the unknown fields, each
            // field preceded by its field number, so equal messages hash alike. Internal.hashLong
            // folds the long into an int as (int)(v ^ (v >>> 32)); for hbId 5 that adds 5.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + Internal.hashLong(
                    getHbId());
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getHbMsg().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static HeartBeat parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29291, new Class[]{ByteBuffer.class}, HeartBeat.class);
            if (patchProxyResult.isSupported) {
                return (HeartBeat) patchProxyResult.result;
            }
            return PARSER.parseFrom(data);
        }
        public static HeartBeat parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29292, new Class[]{ByteBuffer.class, ExtensionRegistryLite.class}, HeartBeat.class);
            if (patchProxyResult.isSupported) {
                return (HeartBeat) patchProxyResult.result;
            }
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static HeartBeat parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29293, new Class[]{ByteString.class}, HeartBeat.class);
            if (patchProxyResult.isSupported) {
                return (HeartBeat) patchProxyResult.result;
            }
            return PARSER.parseFrom(data);
        }
        public static HeartBeat parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29294, new Class[]{ByteString.class, ExtensionRegistryLite.class}, HeartBeat.class);
            if (patchProxyResult.isSupported) {
                return (HeartBeat) patchProxyResult.result;
            }
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static HeartBeat parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29295, new Class[]{byte[].class}, HeartBeat.class);
            if (patchProxyResult.isSupported) {
                return (HeartBeat) patchProxyResult.result;
            }
            return PARSER.parseFrom(data);
        }
        public static HeartBeat parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29296, new Class[]{byte[].class, ExtensionRegistryLite.class}, HeartBeat.class);
            if (patchProxyResult.isSupported) {
                return (HeartBeat) patchProxyResult.result;
            }
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static HeartBeat parseFrom(InputStream input)
                throws IOException {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29297, new Class[]{InputStream.class}, HeartBeat.class);
            if (patchProxyResult.isSupported) {
                return (HeartBeat) patchProxyResult.result;
            }
            // Parse errors reach the caller as an IOException.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static HeartBeat parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 29298, new Class[]{InputStream.class, ExtensionRegistryLite.class}, HeartBeat.class);
            if (patchProxyResult.isSupported) {
                return (HeartBeat) patchProxyResult.result;
            }
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * share one stream. Returns null when the stream is already at its end.
         */
        public static HeartBeat parseDelimitedFrom(InputStream input)
                throws IOException {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29299, new Class[]{InputStream.class}, HeartBeat.class);
            if (patchProxyResult.isSupported) {
                return (HeartBeat) patchProxyResult.result;
            }
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static HeartBeat parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 29300, new Class[]{InputStream.class, ExtensionRegistryLite.class}, HeartBeat.class);
            if (patchProxyResult.isSupported) {
                return (HeartBeat) patchProxyResult.result;
            }
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static HeartBeat parseFrom(
                CodedInputStream input)
                throws IOException {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29301, new Class[]{CodedInputStream.class}, HeartBeat.class);
            if (patchProxyResult.isSupported) {
                return (HeartBeat) patchProxyResult.result;
            }
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static HeartBeat parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 29302, new Class[]{CodedInputStream.class, ExtensionRegistryLite.class}, HeartBeat.class);
            if (patchProxyResult.isSupported) {
                return (HeartBeat) patchProxyResult.result;
            }
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public final Builder newBuilderForType() {

            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29303, new Class[0], Builder.class);
            if (patchProxyResult.isSupported) {
                return (Builder) patchProxyResult.result;
            }
            return newBuilder();
        }
        public static Builder newBuilder() {

            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29304, new Class[0], Builder.class);
            if (patchProxyResult.isSupported) {
                return (Builder) patchProxyResult.result;
            }
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(HeartBeat prototype) {

            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{prototype}, null, changeQuickRedirect, true, 29305, new Class[]{HeartBeat.class}, Builder.class);
            if (patchProxyResult.isSupported) {
                return (Builder) patchProxyResult.result;
            }
            // Starts from an empty builder and merges the prototype into it.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public final Builder toBuilder() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29306, new Class[0], Builder.class);
            if (patchProxyResult.isSupported) {
                return (Builder) patchProxyResult.result;
            }
            // The default instance has nothing to copy, so it gets a fresh Builder without a
            // merge.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public final Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {

            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 29307, new Class[]{GeneratedMessageV3.BuilderParent.class}, Builder.class);
            if (patchProxyResult.isSupported) {
                return (Builder) patchProxyResult.result;
            }
            // The builder is tied to the given parent rather than standing alone.
            Builder builder = new Builder(parent);
            return builder;
        }

        // @@protoc_insertion_point(class_scope:protocol.HeartBeat)
        private static final HeartBeat DEFAULT_INSTANCE;
        static {
            // Built once when the class loads. newBuilder, toBuilder and getDefaultInstance all
            // start from this object.
            DEFAULT_INSTANCE = new HeartBeat();
        }

        public static HeartBeat getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<HeartBeat>
                PARSER = new AbstractParser<HeartBeat>() {
            @Override
            public HeartBeat parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Parses without checking required fields. The parseFrom methods above add that
                // check through AbstractParser, and isInitialized always passes here.
                return new HeartBeat(input, extensionRegistry);
            }
        };

        public static Parser<HeartBeat> parser() {
            return PARSER;
        }

        @Override
        public final Parser<HeartBeat> getParserForType() {
            return PARSER;
        }

        @Override
        public final HeartBeat getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

}
