package com.dangdang.kefu.kim.commons.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

/**
 * Generated protobuf classes for the protocol package. Response carries resMsg, errCode and
 * errMsg, and HeartBeat carries hbId and hbMsg. Each message type has its own parser.
 */
public final class MessageProto {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * There is one descriptor and one accessor table per message type. getDescriptor and
     * internalGetFieldAccessorTable return them.
     */
    private static final Descriptors.Descriptor internal_static_protocol_Response_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_protocol_Response_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_protocol_HeartBeat_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_protocol_HeartBeat_fieldAccessorTable;

    public interface ResponseOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>string resMsg = 1;</code>
         */
        String getResMsg();

        /**
         * <code>string resMsg = 1;</code>
         */
        ByteString
        getResMsgBytes();

        /**
         * Field 2. It reads 0 when the field was absent, because writeTo never writes a zero
         * value.
         */
        int getErrCode();

        /**
         * <code>string errMsg = 3;</code>
         */
        String getErrMsg();

        /**
         * <code>string errMsg = 3;</code>
         */
        ByteString
        getErrMsgBytes();
    }

    /**
     * Protobuf type {@code protocol.Response}
     */
    public static final class Response extends
            GeneratedMessageV3 implements ResponseOrBuilder {

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        public static final int RESMSG_FIELD_NUMBER = 1;
        public static final int ERRCODE_FIELD_NUMBER = 2;
        public static final int ERRMSG_FIELD_NUMBER = 3;
        /**
         * Passed to each PatchProxy.proxy call in Response. HeartBeat.Builder has its own field of
         * the same name.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final long serialVersionUID = 0L;
        /**
         * Shared instance built by the no-argument constructor, so every field holds its default.
         */
        private static final Response DEFAULT_INSTANCE = new Response();
        /**
         * Each parse builds a fresh Response from the stream. On error, the exception carries the
         * partial message.
         */
        private static final Parser<Response> PARSER = new AbstractParser<Response>() {
            @Override
            public Response parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Response(input, extensionRegistry);
            }
        };

        private Response(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        private Response() {
            resMsg_ = "";
            errCode_ = 0;
            errMsg_ = "";
        }

        private Response(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Starts from the field defaults, so fields missing from the input keep those
            // defaults.
            this();
            // A null registry is rejected with NullPointerException before any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    // readTag returns 0 only at the end of input, which ends the loop. Any other
                    // tag is (field number << 3) | wire type. So 10 is field 1 length-delimited,
                    // 16 is field 2 varint, and 26 is field 3 length-delimited.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tags that match no case are kept in unknownFields rather than dropped,
                        // so writeTo sends them back out. A false return ends parsing at an
                        // end-group tag.
                        default: {
                            if (!parseUnknownFieldProto3(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // Bytes that are not valid UTF-8 are rejected with
                            // InvalidProtocolBufferException. After parsing, resMsg_ therefore
                            // holds a String.
                            String s = input.readStringRequireUtf8();

                            resMsg_ = s;
                            break;
                        }
                        case 16: {

                            errCode_ = input.f();
                            break;
                        }
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            errMsg_ = s;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so callers can still read the fields decoded
                // before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O failures are wrapped, so this constructor only throws
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // This runs on success and failure alike, so even a partial message keeps the
                // unknown fields collected up to the error.
                this.unknownFields = unknownFields.a();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            // This method is static, so the proxy gets a null receiver. When the proxy result
            // reports isSupported, its value is returned instead of the normal result. Most
            // methods below open with the same check.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29823, new Class[0], Descriptors.Descriptor.class);
            if (result.isSupported) {
                return (Descriptors.Descriptor) result.result;

            }
            return MessageProto.internal_static_protocol_Response_descriptor;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29824, new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
            if (result.isSupported) {
                return (GeneratedMessageV3.FieldAccessorTable) result.result;
            }
            // Binds the reflective accessors to the message and builder classes on first use.
            // Later calls return the same table.
            return MessageProto.internal_static_protocol_Response_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Response.class, Builder.class);
        }
        /**
         * Holds either a String or a ByteString. Each getter converts on first use and stores the
         * result, so repeated calls to the same getter do no conversion. The field is volatile so
         * other threads see the swapped form.
         */
        private volatile Object resMsg_;

        /**
         * <code>string resMsg = 1;</code>
         */
        public final String getResMsg() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29825, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            Object ref = resMsg_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                // Caches the decoded String so the next getResMsg call skips UTF-8 decoding.
                String s = bs.toStringUtf8();
                resMsg_ = s;
                return s;
            }
        }

        /**
         * <code>string resMsg = 1;</code>
         */
        public final ByteString
        getResMsgBytes() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29826, new Class[0], ByteString.class);
            if (result.isSupported) {
                return (ByteString) result.result;
            }
            Object ref = resMsg_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                // Caches the encoded form. Calls that alternate between getResMsg and
                // getResMsgBytes convert back and forth each time.
                resMsg_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private int errCode_;
        public final int getErrCode() {
            return errCode_;
        }

        private volatile Object errMsg_;
        public final String getErrMsg() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29827, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Uses the same cached String/ByteString scheme as resMsg_.
            Object ref = errMsg_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                errMsg_ = s;
                return s;
            }
        }

        public final ByteString
        getErrMsgBytes() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29828, new Class[0], ByteString.class);
            if (result.isSupported) {
                return (ByteString) result.result;
            }
            Object ref = errMsg_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                errMsg_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * -1 means unknown, 0 false and 1 true. No field here is required, so the first call
         * stores 1 and every call returns true.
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

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 29829, new Class[]{CodedOutputStream.class}, void.class).isSupported) return;
            // A field left at its default produces no bytes: an empty string or a zero errCode is
            // skipped. Fields are written in ascending number order, followed by unknown fields.
            if (!getResMsgBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, resMsg_);
            }
            if (errCode_ != 0) {
                output.b(2, errCode_);
            }
            if (!getErrMsgBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, errMsg_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29830, new Class[0], int.class);
            if (result.isSupported) {
                return (int) result.result;
            }

            // -1 means the size is not yet computed; after the first call the stored size is
            // returned as is. Each condition below must mirror writeTo, or the reported size will
            // not match the bytes written. For example, resMsg "ok" adds 1 tag byte + 1 length
            // byte + 2 data bytes = 4.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getResMsgBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, resMsg_);
            }
            if (errCode_ != 0) {
                size += CodedOutputStream
                        .d(2, errCode_);
            }
            if (!getErrMsgBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, errMsg_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }
    }
    
    public interface HeartBeatOrBuilder extends
            MessageOrBuilder {

        long getHbId();

        String getHbMsg();

        ByteString
        getHbMsgBytes();
    }
    

    /**
     * Protobuf type {@code protocol.HeartBeat}
     */
    public static final class HeartBeat extends
            GeneratedMessageV3
            implements HeartBeatOrBuilder {

        /**
         * Builder.mergeFrom(CodedInputStream) parses through this instance.
         */
        private static final Parser<HeartBeat> PARSER = new AbstractParser<HeartBeat>() {
            @Override
            public HeartBeat parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new HeartBeat(input, extensionRegistry);
            }
        };
        private long hbId_;
        private volatile Object hbMsg_;

        /**
         * Protobuf type {@code protocol.HeartBeat}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder implements
                HeartBeatOrBuilder {

            public static ChangeQuickRedirect changeQuickRedirect;

            public static final Descriptors.Descriptor
            getDescriptor() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29309, new Class[0], Descriptors.Descriptor.class);
                if (result.isSupported) {
                    return (Descriptors.Descriptor) result.result;
                }
                return MessageProto.internal_static_protocol_HeartBeat_descriptor;
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29310, new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
                if (result.isSupported) {
                    return (GeneratedMessageV3.FieldAccessorTable) result.result;
                }
                return MessageProto.internal_static_protocol_HeartBeat_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                HeartBeat.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29311, new Class[0], Void.TYPE).isSupported) return;
                if (HeartBeat.alwaysUseFieldBuilders) {
                }
            }
            @Override
            public final Builder clear() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29312, new Class[0], Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                // Resets the inherited builder state first, then restores both fields to their
                // defaults.
                super.clear();
                hbId_ = 0L;

                hbMsg_ = "";

                return this;
            }

            @Override
            public final Descriptors.Descriptor
            getDescriptorForType() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29313, new Class[0], Descriptors.Descriptor.class);
                if (result.isSupported) {
                    return (Descriptors.Descriptor) result.result;
                }
                return MessageProto.internal_static_protocol_HeartBeat_descriptor;
            }

            @Override
            public final HeartBeat getDefaultInstanceForType() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29314, new Class[0], HeartBeat.class);
                if (result.isSupported) {
                    return (HeartBeat) result.result;
                }
                return HeartBeat.getDefaultInstance();
            }

            @Override
            public final HeartBeat build() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29315, new Class[0], HeartBeat.class);
                if (result.isSupported) {
                    return (HeartBeat) result.result;
                }
                HeartBeat result_ = buildPartial();
                // Throws if the built message reports itself uninitialized. buildPartial skips
                // this check.
                if (!result_.isInitialized()) {
                    throw newUninitializedMessageException(result_);
                }
                return result_;
            }

            @Override
            public final HeartBeat buildPartial() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29316, new Class[0], HeartBeat.class);
                if (result.isSupported) {
                    return (HeartBeat) result.result;
                }
                HeartBeat result_ = new HeartBeat(this);
                result_.hbId_ = hbId_;
                // Copies hbMsg_ in whatever form it holds, String or ByteString, without
                // converting it.
                result_.hbMsg_ = hbMsg_;
                onBuilt();
                return result_;
            }

            @Override
            public final Builder clone() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29317, new Class[0], Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                return (Builder) super.clone();
            }

            @Override
            public final Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{field, value}, this, changeQuickRedirect, false, 29318, new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                return (Builder) super.setField(field, value);
            }
            @Override
            public final Builder clearField(
                    Descriptors.FieldDescriptor field) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{field}, this, changeQuickRedirect, false, 29319, new Class[]{Descriptors.FieldDescriptor.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                return (Builder) super.clearField(field);
            }
            @Override
            public final Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{oneof}, this, changeQuickRedirect, false, 29320, new Class[]{Descriptors.OneofDescriptor.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                return (Builder) super.clearOneof(oneof);
            }
            @Override
            public final Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{field, index, value}, this, changeQuickRedirect, false, 29321, new Class[]{Descriptors.FieldDescriptor.class, Integer.TYPE, Object.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                return (Builder) super.setRepeatedField(field, index, value);
            }
            @Override
            public final Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{field, value}, this, changeQuickRedirect, false, 29322, new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                return (Builder) super.addRepeatedField(field, value);
            }
            @Override
            public final Builder mergeFrom(Message other) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 29323, new Class[]{Message.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                // A HeartBeat takes the field-by-field path below. Any other Message is merged
                // through the base class's descriptor-based implementation.
                if (other instanceof HeartBeat) {
                    return mergeFrom((HeartBeat)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public final Builder mergeFrom(HeartBeat other) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 29324, new Class[]{HeartBeat.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                // Merging the default instance cannot change anything, so this returns without
                // calling onChanged.
                if (other == HeartBeat.getDefaultInstance()) return this;
                // Proto3 cannot tell an explicit zero or empty string from an absent field, so
                // only non-default values overwrite this builder. For example, merging a HeartBeat
                // with hbId 0 keeps the existing hbId.
                if (other.getHbId() != 0L) {
                    setHbId(other.getHbId());
                }
                if (!other.getHbMsg().isEmpty()) {
                    // Takes the other message's stored object directly. The getHbMsg check above
                    // may already have converted it to a String.
                    hbMsg_ = other.hbMsg_;
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{input, extensionRegistry}, this, changeQuickRedirect, false, 29325, new Class[]{CodedInputStream.class, ExtensionRegistryLite.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                HeartBeat parsedMessage = null;
                try {
                    // On a parse error, the finally block still merges the partial message before
                    // the exception propagates. Fields decoded before the error therefore stay in
                    // this builder.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (HeartBeat) e.getUnfinishedMessage();
                    // When the parse error only wraps an IOException, that IOException is rethrown
                    // instead, matching the declared throws clause.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Defaults to 0. setHbId and clearHbId call onChanged so a parent builder is notified.
             */
            private long hbId_ ;
            @Override
            public final long getHbId() {
                return hbId_;
            }

            public final Builder setHbId(long value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29326, new Class[]{long.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }

                hbId_ = value;
                onChanged();
                return this;
            }

            public final Builder clearHbId() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29327, new Class[0], Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }

                hbId_ = 0L;
                onChanged();
                return this;
            }

            private Object hbMsg_ = "";
            public final String getHbMsg() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29328, new Class[0], String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
                Object ref = hbMsg_;
                // Uses the same cached scheme as the message getters: a ByteString is decoded once
                // and replaced by the String.
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    hbMsg_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public final ByteString
            getHbMsgBytes() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29329, new Class[0], ByteString.class);
                if (result.isSupported) {
                    return (ByteString) result.result;
                }
                Object ref = hbMsg_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    hbMsg_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public final Builder setHbMsg(
                    String value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29330, new Class[]{String.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                // A null value is rejected. clearHbMsg is the way to reset the field.
                if (value == null) {
                    throw new NullPointerException();
                }

                hbMsg_ = value;
                onChanged();
                return this;
            }

            public final Builder clearHbMsg() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29331, new Class[0], Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }

                // Resets to the value held by the default instance rather than to a literal.
                hbMsg_ = getDefaultInstance().getHbMsg();
                onChanged();
                return this;
            }

            public final Builder setHbMsgBytes(
                    ByteString value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29332, new Class[]{ByteString.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bytes that are not valid UTF-8 are rejected here, so getHbMsg never decodes
                // malformed input.
                checkByteStringIsUtf8(value);

                hbMsg_ = value;
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 29333, new Class[]{UnknownFieldSet.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                // Uses the proto3 variant of the base-class setter.
                return (Builder)super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    UnknownFieldSet unknownFields) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 29334, new Class[]{UnknownFieldSet.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                return (Builder)super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
