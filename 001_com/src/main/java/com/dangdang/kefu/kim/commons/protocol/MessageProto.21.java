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

/**
 * Container for the protocol messages. It is final and only holds nested types.
 */
public final class MessageProto {
    /**
     * Passed to PatchProxy.proxy in the same way as the copy in MsgRequest.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read accessors for the eight MsgRequest fields.
     */
    public interface MsgRequestOrBuilder extends MessageOrBuilder {
        String getContent();

        ByteString getContentBytes();

        int getIsOffline();

        int getMsgType();

        long getSendTime();

        long getSenderId();

        int getSenderType();

        long getSeq();

        long getTo();
    }

    /**
     * Message with fields numbered 1 to 8 on the wire. seq, senderId, to and sendTime are 64-bit,
     * content is text, and the rest are 32-bit.
     */
    public static final class MsgRequest extends GeneratedMessageV3 implements MsgRequestOrBuilder {
        /**
         * Passed to every PatchProxy.proxy call in this class. Static methods pass null and true
         * where instance methods pass this and false.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Shared instance with every field at its zero value. toBuilder and newBuilder start from
         * it.
         */
        private static final MsgRequest DEFAULT_INSTANCE = new MsgRequest();
        /**
         * Builds the message straight from the stream. Every public parseFrom and
         * parseDelimitedFrom below goes through this parser.
         */
        private static final Parser<MsgRequest> PARSER = new AbstractParser<MsgRequest>() {
            @Override
            public MsgRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new MsgRequest(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private long seq_;
        private long senderId_;
        private int senderType_;
        private long to_;
        /**
         * Holds either a String or its UTF-8 ByteString. getContentBytes swaps a String for the
         * encoded bytes in place, and volatile makes the swapped reference visible to other
         * threads reading the same message.
         */
        private volatile Object content_;
        private int msgType_;
        private long sendTime_;
        private int isOffline_;

        @Override
        public final ByteString getContentBytes() {
            // When the patch proxy reports the call as supported, its result replaces the method
            // body. The same check opens most methods below, each with its own numeric id.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29567, new Class[0], ByteString.class);
            if (result.isSupported) {
                return (ByteString) result.result;
            } else {
                // Read once into a local so the type check and the cast see the same object, even
                // if another thread replaces the field between them.
                Object ref = this.content_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.content_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
        }

        @Override
        public final int getMsgType() {
            return this.msgType_;
        }

        @Override
        public final long getSendTime() {
            return this.sendTime_;
        }

        @Override
        public final int getIsOffline() {
            return this.isOffline_;
        }

        @Override
        public final boolean isInitialized() {
            // -1 means not yet checked, 1 true, 0 false. The unchecked state is always resolved to
            // 1, so this method never returns false.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            // If the proxy handles the call, nothing is written here.
            if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 29568, new Class[]{CodedOutputStream.class}, Void.TYPE).isSupported) {
                return;
            }
            // Fields go out in ascending field number, 1 to 8, and a field at its zero value is
            // left out entirely. Each condition here must match the one in getSerializedSize, or
            // the precomputed size will disagree with the bytes written.
            if (this.seq_ != 0L) {
                output.a(1, this.seq_);
            }

            if (this.senderId_ != 0L) {
                output.a(2, this.senderId_);
            }

            if (this.senderType_ != 0) {
                output.b(3, this.senderType_);
            }

            if (this.to_ != 0L) {
                output.a(4, this.to_);
            }

            if (!this.getContentBytes().c()) {
                GeneratedMessageV3.writeString(output, 5, this.content_);
            }

            if (this.msgType_ != 0) {
                output.b(6, this.msgType_);
            }

            if (this.sendTime_ != 0L) {
                output.a(7, this.sendTime_);
            }

            if (this.isOffline_ != 0) {
                output.b(8, this.isOffline_);
            }

            // Unknown fields kept from parsing are written last, after the known fields, so they
            // survive a parse and re-serialize round trip.
            this.unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29569, new Class[0], Integer.TYPE);
            if (result.isSupported) return (Integer) result.result;
            // -1 marks the size as not yet computed. Once stored, the cached value is returned on
            // every later call, so the fields must not change after the first call.
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.seq_ != 0L) {
                    size += CodedOutputStream.c(1, this.seq_);
                }

                if (this.senderId_ != 0L) {
                    size += CodedOutputStream.c(2, this.senderId_);
                }

                if (this.senderType_ != 0) {
                    size += CodedOutputStream.d(3, this.senderType_);
                }

                if (this.to_ != 0L) {
                    size += CodedOutputStream.c(4, this.to_);
                }

                if (!this.getContentBytes().c()) {
                    size += GeneratedMessageV3.computeStringSize(5, this.content_);
                }

                if (this.msgType_ != 0) {
                    size += CodedOutputStream.d(6, this.msgType_);
                }

                if (this.sendTime_ != 0L) {
                    size += CodedOutputStream.c(7, this.sendTime_);
                }

                if (this.isOffline_ != 0) {
                    size += CodedOutputStream.d(8, this.isOffline_);
                }

                // Unknown fields count toward the size exactly as they are written at the end of
                // writeTo.
                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        @Override
        public final boolean equals(final Object obj) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 29570, new Class[]{Object.class}, Boolean.TYPE);
            if (result.isSupported) return (Boolean) result.result;
            if (obj == this) {
                return true;
            } else if (!(obj instanceof MsgRequest)) {
                // Any other type is handed to the superclass rather than answered with false here.
                return super.equals(obj);
            } else {
                MsgRequest other = (MsgRequest) obj;
                // Content is compared as a String, so equal text still matches when one message
                // holds it as a String and the other as bytes.
                return this.getSeq() == other.getSeq()
                        && this.getSenderId() == other.getSenderId()
                        && this.getSenderType() == other.getSenderType()
                        && this.getTo() == other.getTo()
                        && this.getContent().equals(other.getContent())
                        && this.getMsgType() == other.getMsgType()
                        && this.getSendTime() == other.getSendTime()
                        && this.getIsOffline() == other.getIsOffline()
                        && this.unknownFields.equals(other.unknownFields);
            }
        }

        @Override
        public final int hashCode() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29571, new Class[0], Integer.TYPE);
            if (result.isSupported) return (Integer) result.result;
            // 0 means not yet computed. A hash that happens to come out as exactly 0 is recomputed
            // on every call but stays correct.
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                // Each field mixes in as 37 * hash + field number, then 53 * hash + value. For
                // example, with hash h before field 3 and senderType 2, the result is 53 * (37 * h
                // + 3) + 2. The fields used here must stay the same as those compared in equals.
                int hash = 779;
                hash += getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + Internal.hashLong(this.getSeq());
                hash = 37 * hash + 2;
                hash = 53 * hash + Internal.hashLong(this.getSenderId());
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getSenderType();
                hash = 37 * hash + 4;
                hash = 53 * hash + Internal.hashLong(this.getTo());
                hash = 37 * hash + 5;
                hash = 53 * hash + this.getContent().hashCode();
                hash = 37 * hash + 6;
                hash = 53 * hash + this.getMsgType();
                hash = 37 * hash + 7;
                hash = 53 * hash + Internal.hashLong(this.getSendTime());
                hash = 37 * hash + 8;
                hash = 53 * hash + this.getIsOffline();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static MsgRequest parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29572, new Class[]{ByteBuffer.class}, MsgRequest.class);
            return result.isSupported ? (MsgRequest) result.result : PARSER.parseFrom(data);
        }

        public static MsgRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29573, new Class[]{ByteBuffer.class, ExtensionRegistryLite.class}, MsgRequest.class);
            return result.isSupported ? (MsgRequest) result.result : PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgRequest parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29574, new Class[]{ByteString.class}, MsgRequest.class);
            return result.isSupported ? (MsgRequest) result.result : PARSER.parseFrom(data);
        }

        public static MsgRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29575, new Class[]{ByteString.class, ExtensionRegistryLite.class}, MsgRequest.class);
            return result.isSupported ? (MsgRequest) result.result : PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29576, new Class[]{byte[].class}, MsgRequest.class);
            return result.isSupported ? (MsgRequest) result.result : PARSER.parseFrom(data);
        }

        public static MsgRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29577, new Class[]{byte[].class, ExtensionRegistryLite.class}, MsgRequest.class);
            return result.isSupported ? (MsgRequest) result.result : PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgRequest parseFrom(InputStream input)
                throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29578, new Class[]{InputStream.class}, MsgRequest.class);
            // Routes the parse so that stream failures surface as IOException, not only as
            // InvalidProtocolBufferException.
            return result.isSupported ? (MsgRequest) result.result : GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static MsgRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 29579, new Class[]{InputStream.class, ExtensionRegistryLite.class}, MsgRequest.class);
            return result.isSupported ? (MsgRequest) result.result : GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static MsgRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29580, new Class[]{InputStream.class}, MsgRequest.class);
            // Reads a varint length prefix first and then that many bytes, so several messages can
            // follow one another on one stream.
            return result.isSupported ? (MsgRequest) result.result : GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static MsgRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 29581, new Class[]{InputStream.class, ExtensionRegistryLite.class}, MsgRequest.class);
            return result.isSupported ? (MsgRequest) result.result : GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static MsgRequest parseFrom(CodedInputStream input)
                throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29582, new Class[]{CodedInputStream.class}, MsgRequest.class);
            return result.isSupported ? (MsgRequest) result.result : GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static MsgRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 29583, new Class[]{CodedInputStream.class, ExtensionRegistryLite.class}, MsgRequest.class);
            return result.isSupported ? (MsgRequest) result.result : GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public final Builder newBuilderForType() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29584, new Class[0], Builder.class);
            return result.isSupported ? (Builder) result.result : newBuilder();
        }

        public static Builder newBuilder() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29585, new Class[0], Builder.class);
            return result.isSupported ? (Builder) result.result : DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(MsgRequest prototype) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{prototype}, null, changeQuickRedirect, true, 29586, new Class[]{MsgRequest.class}, Builder.class);
            // Starts from an empty builder and copies the fields of prototype into it.
            return result.isSupported ? (Builder) result.result : DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public final Builder toBuilder() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29587, new Class[0], Builder.class);
            if (result.isSupported) {
                return (Builder) result.result;
            } else {
                // The default instance has nothing to copy, so it gets an empty Builder without a
                // merge.
                return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
            }
        }

        @Override
        public final Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 29588, new Class[]{GeneratedMessageV3.BuilderParent.class}, Builder.class);
            return result.isSupported ? (Builder) result.result : new Builder(parent);
        }

        public static MsgRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MsgRequest> parser() {
            return PARSER;
        }

        @Override
        public final Parser<MsgRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public final MsgRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

}
