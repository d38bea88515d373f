package com.dangdang.kefu.kim.commons.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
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
 * Holds two proto3 message classes: MsgRequest, with sequence, sender, target, content, type, time
 * and offline fields, and Response, with a result text, an error code and an error text.
 */
public final class MessageProto {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read access shared by MsgRequest and its builder. The string field is exposed both as a
     * String and as a raw ByteString.
     */
    public interface MsgRequestOrBuilder extends MessageOrBuilder {
        long getSeq();

        long getSenderId();

        int getSenderType();

        long getTo();

        String getContent();

        ByteString getContentBytes();

        int getMsgType();

        long getSendTime();

        int getIsOffline();
    }

    public interface ResponseOrBuilder extends MessageOrBuilder {
        String getResMsg();

        ByteString getResMsgBytes();

        int getErrCode();

        String getErrMsg();

        ByteString getErrMsgBytes();
    }

    public static final class MsgRequest extends GeneratedMessageV3 implements MsgRequestOrBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * These numbers are part of the wire format. Each one is matched by a tag value in the
         * parsing constructor, so changing a number here without changing its case there breaks
         * decoding.
         */
        public static final int SEQ_FIELD_NUMBER = 1;
        public static final int SENDERID_FIELD_NUMBER = 2;
        public static final int SENDERTYPE_FIELD_NUMBER = 3;
        public static final int TO_FIELD_NUMBER = 4;
        public static final int CONTENT_FIELD_NUMBER = 5;
        public static final int MSGTYPE_FIELD_NUMBER = 6;
        public static final int SENDTIME_FIELD_NUMBER = 7;
        public static final int ISOFFLINE_FIELD_NUMBER = 8;
        private static final long serialVersionUID = 0L;
        private long seq_;
        private long senderId_;
        private int senderType_;
        private long to_;
        private volatile Object content_;
        private int msgType_;
        private long sendTime_;
        private int isOffline_;
        private byte memoizedIsInitialized = -1;
        /**
         * Built with the no-argument constructor, so every field holds its proto3 default. This is
         * what an empty message reports.
         */
        private static final MsgRequest DEFAULT_INSTANCE = new MsgRequest();
        /**
         * Builds through the stream constructor, which stops at tag 0 or when an unknown tag
         * cannot be parsed.
         */
        private static final Parser<MsgRequest> PARSER = new AbstractParser<MsgRequest>() {
            @Override
            public MsgRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new MsgRequest(input, extensionRegistry);
            }
        };

        private MsgRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Proto3 defaults. The parsing constructor calls this first, so fields absent from the
         * input keep these values.
         */
        private MsgRequest() {
            seq_ = 0L;
            senderId_ = 0L;
            senderType_ = 0;
            to_ = 0L;
            content_ = "";
            msgType_ = 0;
            sendTime_ = 0L;
            isOffline_ = 0;
        }

        /**
         * Fields whose tags this class does not recognise are kept here after parsing instead of
         * being dropped.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private MsgRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.a();
            boolean done = false;
            try {
                while (!done) {
                    // Each tag is (field number << 3) | wire type; 0 marks the end of input.
                    int tag = input.a();
                    // The default branch is written first, but Java matches cases by value, so
                    // their order does not matter. Any tag not listed goes to
                    // parseUnknownFieldProto3, and a false return from it ends the loop just as
                    // tag 0 does.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 is field 1 (SEQ_FIELD_NUMBER) with wire type 0: 1 << 3 | 0 = 8.
                        // Each case value must equal its field number shifted left by three plus
                        // its wire type. Otherwise the field is no longer matched here and ends up
                        // in unknownFields.
                        case 8: {
                            // If the same tag appears twice in the input, the later value
                            // overwrites the earlier one.
                            seq_ = input.e();
                            break;
                        }
                        case 16: {
                            senderId_ = input.e();
                            break;
                        }
                        case 24: {
                            senderType_ = input.f();
                            break;
                        }
                        case 32: {
                            to_ = input.e();
                            break;
                        }
                        // Tag 42 is field 5 with wire type 2, the length-delimited type: 5 << 3 |
                        // 2 = 42. content_ keeps whatever this read returns, and getContent turns
                        // it into a String on first use.
                        case 42: {
                            content_ = input.k();
                            break;
                        }
                        case 48: {
                            msgType_ = input.f();
                            break;
                        }
                        case 56: {
                            sendTime_ = input.e();
                            break;
                        }
                        case 64: {
                            isOffline_ = input.f();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The message under construction is attached to the exception so callers can look
                // at the fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are wrapped, so this constructor only ever throws
                // InvalidProtocolBufferException, and that exception also carries the partial
                // message.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.a();
                makeExtensionsImmutable();
            }

        }

        public static final Descriptor getDescriptor() {
            // When PatchProxy reports the call as supported, its result replaces the method body;
            // otherwise the normal path below runs. Static methods pass null as the receiver and
            // true as the static flag, while instance methods pass this and false.
            PatchProxyResult patchProxyResult = PatchProxy
                    .proxy(new Object[]{}, null, changeQuickRedirect, true, 29564,
                            new Class[]{}, Descriptor.class);
            if (patchProxyResult.isSupported) {
                return (Descriptor) patchProxyResult.result;
            }
            return internal_static_protocol_MsgRequest_descriptor;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            PatchProxyResult patchProxyResult = PatchProxy
                    .proxy(new Object[]{}, this, changeQuickRedirect, false, 29565,
                            new Class[]{}, GeneratedMessageV3.FieldAccessorTable.class);
            if (patchProxyResult.isSupported) {
                return (GeneratedMessageV3.FieldAccessorTable) patchProxyResult.result;
            }
            // ensureFieldAccessorsInitialized binds the reflective accessors to MsgRequest and its
            // Builder class, so the getter and setter names have to match the field names in the
            // descriptor.
            return internal_static_protocol_MsgRequest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(MsgRequest.class, MsgRequest.Builder.class);
        }

        @Override
        public final long getSeq() {
            return seq_;
        }

        @Override
        public final long getSenderId() {
            return senderId_;
        }

        @Override
        public final int getSenderType() {
            return senderType_;
        }

        @Override
        public final long getTo() {
            return to_;
        }

        @Override
        public final String getContent() {
            PatchProxyResult patchProxyResult = PatchProxy
                    .proxy(new Object[]{}, this, changeQuickRedirect, false, 29566,
                            new Class[]{}, String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
            // content_ holds either a String or a ByteString. Once converted, the String is
            // written back in place of the bytes, so later calls take the first branch. The field
            // is volatile so other threads see the stored String.
            Object ref = content_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.f();
                content_ = s;
                return s;
            }
        }

    }

    public static final class Response extends GeneratedMessageV3 implements ResponseOrBuilder {
        private volatile Object resMsg_;
        private int errCode_;
        private volatile Object errMsg_;
        private static final Parser<Response> PARSER = new AbstractParser<Response>() {
            @Override
            public Response parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Response(input, extensionRegistry);
            }
        };

        /**
         * Mutable builder for Response. Each string field holds a String or a ByteString and is
         * converted between the two on demand.
         */
        public static final class Builder extends GeneratedMessageV3.Builder implements ResponseOrBuilder {
            public static ChangeQuickRedirect changeQuickRedirect;
            private Object resMsg_;
            private int errCode_;
            private Object errMsg_;

            public static final Descriptor getDescriptor() {
                PatchProxyResult patchProxyResult = PatchProxy
                        .proxy(new Object[]{}, null, changeQuickRedirect, true, 29851,
                                new Class[]{}, Descriptor.class);
                if (patchProxyResult.isSupported) {
                    return (Descriptor) patchProxyResult.result;
                }
                return internal_static_protocol_Response_descriptor;
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                PatchProxyResult patchProxyResult = PatchProxy
                        .proxy(new Object[]{}, this, changeQuickRedirect, false, 29852,
                                new Class[]{}, GeneratedMessageV3.FieldAccessorTable.class);
                if (patchProxyResult.isSupported) {
                    return (GeneratedMessageV3.FieldAccessorTable) patchProxyResult.result;
                }
                // Binds the reflective accessors to Response and this Builder. Changing either
                // class name requires changing it here too.
                return internal_static_protocol_Response_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(Response.class, Response.Builder.class);
            }

            /**
             * Fields start out as String values and are never null, so the getters' casts hold
             * from the start.
             */
            private Builder() {
                resMsg_ = "";
                errMsg_ = "";
                maybeForceBuilderInitialization();
            }

            /**
             * Used for builders nested under a parent builder. It sets the same initial values as
             * the no-argument constructor.
             */
            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                resMsg_ = "";
                errMsg_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29853, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (Response.alwaysUseFieldBuilders) {
                }

            }

            @Override
            public final Builder clear() {
                PatchProxyResult patchProxyResult = PatchProxy
                        .proxy(new Object[]{}, this, changeQuickRedirect, false, 29854,
                                new Class[]{}, Builder.class);
                if (patchProxyResult.isSupported) {
                    return (Builder) patchProxyResult.result;
                }
                // super.clear() resets state held by the base builder, such as unknown fields. The
                // three fields below belong to this class and are reset separately.
                super.clear();
                resMsg_ = "";

                errCode_ = 0;

                errMsg_ = "";

                return this;
            }

            @Override
            public final Descriptor getDescriptorForType() {
                PatchProxyResult patchProxyResult = PatchProxy
                        .proxy(new Object[]{}, this, changeQuickRedirect, false, 29855,
                                new Class[]{}, Descriptor.class);
                if (patchProxyResult.isSupported) {
                    return (Descriptor) patchProxyResult.result;
                }
                return internal_static_protocol_Response_descriptor;
            }

            @Override
            public final Response getDefaultInstanceForType() {
                PatchProxyResult patchProxyResult = PatchProxy
                        .proxy(new Object[]{}, this, changeQuickRedirect, false, 29856,
                                new Class[]{}, Response.class);
                if (patchProxyResult.isSupported) {
                    return (Response) patchProxyResult.result;
                }
                return Response.getDefaultInstance();
            }

            @Override
            public final Response build() {
                PatchProxyResult patchProxyResult = PatchProxy
                        .proxy(new Object[]{}, this, changeQuickRedirect, false, 29857,
                                new Class[]{}, Response.class);
                if (patchProxyResult.isSupported) {
                    return (Response) patchProxyResult.result;
                }
                // buildPartial does the copying. build adds only the initialization check,
                // throwing through newUninitializedMessageException when that check fails.
                Response result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final Response buildPartial() {
                PatchProxyResult patchProxyResult = PatchProxy
                        .proxy(new Object[]{}, this, changeQuickRedirect, false, 29858,
                                new Class[]{}, Response.class);
                if (patchProxyResult.isSupported) {
                    return (Response) patchProxyResult.result;
                }
                // Field values are copied as stored, String or ByteString, with no conversion on
                // the way.
                Response result = new Response(this);
                result.resMsg_ = resMsg_;
                result.errCode_ = errCode_;
                result.errMsg_ = errMsg_;
                onBuilt();
                return result;
            }

            @Override
            public final Builder clone() {
                PatchProxyResult patchProxyResult = PatchProxy
                        .proxy(new Object[]{}, this, changeQuickRedirect, false, 29859,
                                new Class[]{}, Builder.class);
                if (patchProxyResult.isSupported) {
                    return (Builder) patchProxyResult.result;
                }
                return (Builder) super.clone();
            }

            @Override
            public final Builder setField(
                    FieldDescriptor field, Object value) {
                PatchProxyResult patchProxyResult = PatchProxy
                        .proxy(new Object[]{field, value}, this, changeQuickRedirect, false, 29860,
                                new Class[]{FieldDescriptor.class, Object.class}, Builder.class);
                if (patchProxyResult.isSupported) {
                    return (Builder) patchProxyResult.result;
                }
                return (Builder) super
                        .setField(field, value);
            }

            @Override
            public final Builder clearField(
                    FieldDescriptor field) {
                PatchProxyResult patchProxyResult = PatchProxy
                        .proxy(new Object[]{field}, this, changeQuickRedirect, false, 29861,
                                new Class[]{FieldDescriptor.class}, Builder.class);
                if (patchProxyResult.isSupported) {
                    return (Builder) patchProxyResult.result;
                }
                return (Builder) super
                        .clearField(field);
            }

            @Override
            public final Builder clearOneof(
                    OneofDescriptor oneof) {
                PatchProxyResult patchProxyResult = PatchProxy
                        .proxy(new Object[]{oneof}, this, changeQuickRedirect, false, 29862,
                                new Class[]{OneofDescriptor.class}, Builder.class);
                if (patchProxyResult.isSupported) {
                    return (Builder) patchProxyResult.result;
                }
                return (Builder) super
                        .clearOneof(oneof);
            }

            @Override
            public final Builder setRepeatedField(
                    FieldDescriptor field, int index, Object value) {
                // The Object[] of arguments and the Class[] of parameter types follow the method's
                // parameters in order. index is boxed into the Object[] while int.class describes
                // it.
                PatchProxyResult patchProxyResult = PatchProxy
                        .proxy(new Object[]{field, index, value}, this, changeQuickRedirect, false, 29863,
                                new Class[]{FieldDescriptor.class, int.class, Object.class}, Builder.class);
                if (patchProxyResult.isSupported) {
                    return (Builder) patchProxyResult.result;
                }
                return (Builder) super
                        .setRepeatedField(field, index, value);
            }

            @Override
            public final Builder addRepeatedField(
                    FieldDescriptor field, Object value) {
                PatchProxyResult patchProxyResult = PatchProxy
                        .proxy(new Object[]{field, value}, this, changeQuickRedirect, false, 29864,
                                new Class[]{FieldDescriptor.class, Object.class}, Builder.class);
                if (patchProxyResult.isSupported) {
                    return (Builder) patchProxyResult.result;
                }
                return (Builder) super
                        .addRepeatedField(field, value);
            }

            @Override
            public final Builder mergeFrom(Message other) {
                PatchProxyResult patchProxyResult = PatchProxy
                        .proxy(new Object[]{other}, this, changeQuickRedirect, false, 29865,
                                new Class[]{Message.class}, Builder.class);
                if (patchProxyResult.isSupported) {
                    return (Builder) patchProxyResult.result;
                }
                // A Response goes to the typed overload. Any other message type falls back to the
                // reflective merge in the superclass.
                if (other instanceof Response) {
                    return mergeFrom((Response) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Proto3 merge rule: a field from other is copied only when it differs from its
             * default. Merging therefore cannot reset a field here back to the empty string or 0.
             */
            public final Builder mergeFrom(Response other) {
                PatchProxyResult patchProxyResult = PatchProxy
                        .proxy(new Object[]{other}, this, changeQuickRedirect, false, 29866,
                                new Class[]{Response.class}, Builder.class);
                if (patchProxyResult.isSupported) {
                    return (Builder) patchProxyResult.result;
                }
                // This is an identity check only. An equal but distinct empty Response still goes
                // through the steps below, changes no field, and still calls onChanged.
                if (other == Response.getDefaultInstance()) {
                    return this;
                }
                if (!other.getResMsg().isEmpty()) {
                    // The stored String or ByteString is copied as it is, without converting it.
                    resMsg_ = other.resMsg_;
                    onChanged();
                }
                // Goes through setErrCode, so onChanged is called here just as it is for the
                // string fields.
                if (other.getErrCode() != 0) {
                    setErrCode(other.getErrCode());
                }
                if (!other.getErrMsg().isEmpty()) {
                    errMsg_ = other.errMsg_;
                    onChanged();
                }
                // Unknown fields from other are added to the ones this builder already holds.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Every state of this builder counts as initialized, because none of its fields is
             * required.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                PatchProxyResult patchProxyResult = PatchProxy
                        .proxy(new Object[]{input, extensionRegistry}, this, changeQuickRedirect, false, 29867,
                                new Class[]{CodedInputStream.class, ExtensionRegistryLite.class}, Builder.class);
                if (patchProxyResult.isSupported) {
                    return (Builder) patchProxyResult.result;
                }
                // The finally block merges parsedMessage whenever it is non-null. That includes
                // the case where the catch branch filled it before rethrowing, so fields read
                // before the error stay in this builder.
                Response parsedMessage = null;
                try {
                    parsedMessage = Response.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Response) e.a();
                    throw e.b();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final String getResMsg() {
                PatchProxyResult patchProxyResult = PatchProxy
                        .proxy(new Object[]{}, this, changeQuickRedirect, false, 29868,
                                new Class[]{}, String.class);
                if (patchProxyResult.isSupported) {
                    return (String) patchProxyResult.result;
                }
                Object ref = resMsg_;
                // Same lazy conversion as in the message getter: a ByteString is turned into a
                // String once and stored back in place of the bytes.
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.f();
                    resMsg_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public final ByteString getResMsgBytes() {
                PatchProxyResult patchProxyResult = PatchProxy
                        .proxy(new Object[]{}, this, changeQuickRedirect, false, 29869,
                                new Class[]{}, ByteString.class);
                if (patchProxyResult.isSupported) {
                    return (ByteString) patchProxyResult.result;
                }
                // This is the reverse of getResMsg. A String is encoded with copyFromUtf8 and the
                // bytes replace it; for example, "é" becomes the two bytes 0xC3 0xA9.
                Object ref = resMsg_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    resMsg_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public final Builder setResMsg(
                    String value) {
                PatchProxyResult patchProxyResult = PatchProxy
                        .proxy(new Object[]{value}, this, changeQuickRedirect, false, 29870,
                                new Class[]{String.class}, Builder.class);
                if (patchProxyResult.isSupported) {
                    return (Builder) patchProxyResult.result;
                }
                // Null is rejected because the getters cast the field to String or ByteString and
                // need one of the two at all times.
                if (value == null) {
                    throw new NullPointerException();
                }

                resMsg_ = value;
                onChanged();
                return this;
            }

            public final Builder clearResMsg() {
                PatchProxyResult patchProxyResult = PatchProxy
                        .proxy(new Object[]{}, this, changeQuickRedirect, false, 29871,
                                new Class[]{}, Builder.class);
                if (patchProxyResult.isSupported) {
                    return (Builder) patchProxyResult.result;
                }

                // Takes the value from the default instance, so a cleared field reads the same as
                // one that was never set.
                resMsg_ = getDefaultInstance().getResMsg();
                onChanged();
                return this;
            }

            public final Builder setResMsgBytes(
                    ByteString value) {
                PatchProxyResult patchProxyResult = PatchProxy
                        .proxy(new Object[]{value}, this, changeQuickRedirect, false, 29872,
                                new Class[]{ByteString.class}, Builder.class);
                if (patchProxyResult.isSupported) {
                    return (Builder) patchProxyResult.result;
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not
                // valid UTF-8, so getResMsg later converts only well-formed text.
                checkByteStringIsUtf8(value);

                resMsg_ = value;
                onChanged();
                return this;
            }

            @Override
            public final int getErrCode() {
                return errCode_;
            }

            public final Builder setErrCode(int value) {
                PatchProxyResult patchProxyResult = PatchProxy
                        .proxy(new Object[]{value}, this, changeQuickRedirect, false, 29873,
                                new Class[]{int.class}, Builder.class);
                if (patchProxyResult.isSupported) {
                    return (Builder) patchProxyResult.result;
                }

                errCode_ = value;
                onChanged();
                return this;
            }

            public final Builder clearErrCode() {
                PatchProxyResult patchProxyResult = PatchProxy
                        .proxy(new Object[]{}, this, changeQuickRedirect, false, 29874,
                                new Class[]{}, Builder.class);
                if (patchProxyResult.isSupported) {
                    return (Builder) patchProxyResult.result;
                }

                errCode_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final String getErrMsg() {
                PatchProxyResult patchProxyResult = PatchProxy
                        .proxy(new Object[]{}, this, changeQuickRedirect, false, 29875,
                                new Class[]{}, String.class);
                if (patchProxyResult.isSupported) {
                    return (String) patchProxyResult.result;
                }
                Object ref = errMsg_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.f();
                    errMsg_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public final ByteString getErrMsgBytes() {
                PatchProxyResult patchProxyResult = PatchProxy
                        .proxy(new Object[]{}, this, changeQuickRedirect, false, 29876,
                                new Class[]{}, ByteString.class);
                if (patchProxyResult.isSupported) {
                    return (ByteString) patchProxyResult.result;
                }
                Object ref = errMsg_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    errMsg_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public final Builder setErrMsg(
                    String value) {
                PatchProxyResult patchProxyResult = PatchProxy
                        .proxy(new Object[]{value}, this, changeQuickRedirect, false, 29877,
                                new Class[]{String.class}, Builder.class);
                if (patchProxyResult.isSupported) {
                    return (Builder) patchProxyResult.result;
                }
                if (value == null) {
                    throw new NullPointerException();
                }

                errMsg_ = value;
                onChanged();
                return this;
            }

            public final Builder clearErrMsg() {
                PatchProxyResult patchProxyResult = PatchProxy
                        .proxy(new Object[]{}, this, changeQuickRedirect, false, 29878,
                                new Class[]{}, Builder.class);
                if (patchProxyResult.isSupported) {
                    return (Builder) patchProxyResult.result;
                }

                // Same as clearResMsg: after clearing, the field reads the same as it does on the
                // default instance.
                errMsg_ = getDefaultInstance().getErrMsg();
                onChanged();
                return this;
            }

            public final Builder setErrMsgBytes(
                    ByteString value) {
                PatchProxyResult patchProxyResult = PatchProxy
                        .proxy(new Object[]{value}, this, changeQuickRedirect, false, 29879,
                                new Class[]{ByteString.class}, Builder.class);
                if (patchProxyResult.isSupported) {
                    return (Builder) patchProxyResult.result;
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                // Same UTF-8 check as setResMsgBytes, so getErrMsg only ever converts valid UTF-8.
                checkByteStringIsUtf8(value);

                errMsg_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                PatchProxyResult patchProxyResult = PatchProxy
                        .proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 29880,
                                new Class[]{UnknownFieldSet.class}, Builder.class);
                if (patchProxyResult.isSupported) {
                    return (Builder) patchProxyResult.result;
                }
                return (Builder) super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    UnknownFieldSet unknownFields) {
                PatchProxyResult patchProxyResult = PatchProxy
                        .proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 29881,
                                new Class[]{UnknownFieldSet.class}, Builder.class);
                if (patchProxyResult.isSupported) {
                    return (Builder) patchProxyResult.result;
                }
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

        }

    }

    /**
     * Shared by the descriptor and accessor-table methods of both messages and the builder.
     */
    private static final Descriptor
            internal_static_protocol_MsgRequest_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_protocol_MsgRequest_fieldAccessorTable;
    private static final Descriptor
            internal_static_protocol_Response_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_protocol_Response_fieldAccessorTable;

}
