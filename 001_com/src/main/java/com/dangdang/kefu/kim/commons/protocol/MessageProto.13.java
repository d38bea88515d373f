package com.dangdang.kefu.kim.commons.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

/**
 * Holds the protocol's SessionResponse message, its builder and the static descriptor and accessor
 * table that both of them return.
 */
public final class MessageProto {
    /**
     * Each class keeps its own changeQuickRedirect. PatchProxy reads it on every guarded call, and
     * when a call comes back with isSupported set, the patched result is returned and the method
     * body below it does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final Descriptors.Descriptor internal_static_protocol_SessionResponse_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_protocol_SessionResponse_fieldAccessorTable;

    /**
     * Implemented by both SessionResponse and its Builder, so code that only reads values can take
     * either one. Each text field has a String getter and a Bytes getter that expose the same
     * value in two forms.
     */
    public interface SessionResponseOrBuilder extends MessageOrBuilder {

        public String getCustRemind();

        public com.google.protobuf.ByteString getCustRemindBytes();

        public int getCustTimewait();

        public int getHasComment();

        public int getHasManual();

        public int getHasRobot();

        public String getHint();

        public com.google.protobuf.ByteString getHintBytes();

        public int getIsBlackList();

        public int getIsFirstEntry();

        public long getRoomId();

        public String getStaffRemind();

        public com.google.protobuf.ByteString getStaffRemindBytes();

        public int getStaffTimewait();

        public int getStatus();

        public long getUserId();

        public int getUserType();

        public int getWaitingCount();
    }

    /**
     * Fifteen scalar and text fields. Adding a field means updating the Builder's fields, clear_4,
     * buildPartial and mergeFrom(SessionResponse) together. A field missed in any one of them is
     * silently dropped or left stale.
     */
    public static final class SessionResponse extends GeneratedMessageV3 implements SessionResponseOrBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final SessionResponse DEFAULT_INSTANCE = new SessionResponse();
        /**
         * parsePartialFrom builds the message through the parsing constructor. build() is never
         * called on this path, so its isInitialized() check is not applied to parsed messages.
         */
        private static final Parser<SessionResponse> PARSER = new com.google.protobuf.AbstractParser<SessionResponse>() {

            @Override
            public SessionResponse parsePartialFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SessionResponse(input, extensionRegistry);
            }
        };
        private long roomId_;
        private long userId_;
        private int userType_;
        private int status_;
        private int waitingCount_;
        private int custTimewait_;
        /**
         * Typed as Object so it can hold either a String or a ByteString value. The builder
         * getters swap one form for the other on demand, and buildPartial copies whichever form is
         * stored.
         */
        private volatile Object custRemind_;
        private int staffTimewait_;
        private volatile Object staffRemind_;
        private volatile Object hint_;
        private int hasRobot_;
        private int hasComment_;
        private int isBlackList_;
        private int isFirstEntry_;
        private int hasManual_;

        /**
         * Starts from an empty builder and merges the prototype into it. Zero-valued or empty
         * fields in the prototype are skipped by the merge, but they already hold those values in
         * the new builder, so the result still equals the prototype.
         */
        public static Builder newBuilder(SessionResponse prototype) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{prototype}, null, changeQuickRedirect, true, 30010, new Class[]{SessionResponse.class}, Builder.class);
            if (proxyResult.isSupported) {
                return (Builder) proxyResult.result;
            }
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public final Builder toBuilder() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30011, new Class[0], Builder.class);
            if (proxyResult.isSupported) {
                return (Builder) proxyResult.result;
            }
            // Merging the default instance would change nothing, so a fresh builder is returned
            // without running the merge.
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        public final Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 30012, new Class[]{GeneratedMessageV3.BuilderParent.class}, Builder.class);
            if (proxyResult.isSupported) {
                return (Builder) proxyResult.result;
            }
            return new Builder(parent);
        }

        /**
         * Mutable counterpart of SessionResponse. Text fields start as "" rather than null because
         * the getters below cast any non-String value to ByteString, so a null would fail
         * there.
         */
        public static final class Builder extends GeneratedMessageV3.Builder implements SessionResponseOrBuilder {
            public static ChangeQuickRedirect changeQuickRedirect;
            private int custTimewait_;
            private int hasComment_;
            private int hasManual_;
            private int hasRobot_;
            private int isBlackList_;
            private int isFirstEntry_;
            private long roomId_;
            private int staffTimewait_;
            private int status_;
            private long userId_;
            private int userType_;
            private int waitingCount_;
            private Object custRemind_ = "";
            private Object staffRemind_ = "";
            private Object hint_ = "";

            // Entry points of the base builder types, forwarding to this builder's implementations
            @Override
            public final Message.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                // Every method in this block only forwards to its typed implementation further
                // down. Changing behaviour means editing that implementation, not this bridge.
                return addRepeatedField_2(field, value);
            }

            @Override
            public final MessageLite build_2() {
                return build();
            }

            @Override
            public final MessageLite buildPartial_2() {
                return buildPartial();
            }

            @Override
            public final GeneratedMessageV3.Builder clear_5() {
                return clear_4();
            }

            @Override
            public final Message.Builder clear() {
                return clear_4();
            }

            @Override
            public final MessageLite.Builder clear_3() {
                return clear_4();
            }

            @Override
            public final Message.Builder clearField(Descriptors.FieldDescriptor field) {
                return clearField_2(field);
            }

            @Override
            public final Message.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return clearOneof_2(oneof);
            }

            @Override
            public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                return clone_5();
            }

            @Override
            public final Message.Builder clone_2() {
                return clone_5();
            }

            @Override
            public final MessageLite.Builder clone_4() {
                return clone_5();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return clone_5();
            }

            @Override
            public final MessageLite getDefaultInstanceForType_2() {
                return getDefaultInstanceForType();
            }

            @Override
            public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_12(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFrom_15(input, extensionRegistry);
            }

            @Override
            public final Message.Builder mergeFrom(Message other) {
                return mergeFrom_13(other);
            }

            @Override
            public final Message.Builder mergeFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFrom_15(input, extensionRegistry);
            }

            @Override
            public final MessageLite.Builder mergeFrom_3(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFrom_15(input, extensionRegistry);
            }

            @Override
            public final Message.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return mergeUnknownFields_2(unknownFields);
            }

            @Override
            public final Message.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return setField_2(field, value);
            }

            @Override
            public final Message.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return setRepeatedField_2(field, index, value);
            }

            @Override
            public final Message.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return setUnknownFields_2(unknownFields);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 30014, new Class[0], Descriptors.Descriptor.class);
                if (proxyResult.isSupported) {
                    return (Descriptors.Descriptor) proxyResult.result;
                }
                return MessageProto.internal_static_protocol_SessionResponse_descriptor;
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30015, new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
                if (proxyResult.isSupported) {
                    return (GeneratedMessageV3.FieldAccessorTable) proxyResult.result;
                }
                return MessageProto.internal_static_protocol_SessionResponse_fieldAccessorTable.a(SessionResponse.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30016, new Class[0], void.class).isSupported) {
                    return;
                }
                boolean alwaysUseFieldBuilders = SessionResponse.alwaysUseFieldBuilders;
            }

            /**
             * Resets every field to the value a fresh Builder starts with. The list must cover the
             * same fields that buildPartial copies, or a cleared builder would carry old values
             * into the next message.
             */
            @Override
            public final Builder clear_4() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30017, new Class[0], Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                super.clear_5();
                this.roomId_ = 0L;
                this.userId_ = 0L;
                this.userType_ = 0;
                this.status_ = 0;
                this.waitingCount_ = 0;
                this.custTimewait_ = 0;
                this.custRemind_ = "";
                this.staffTimewait_ = 0;
                this.staffRemind_ = "";
                this.hint_ = "";
                this.hasRobot_ = 0;
                this.hasComment_ = 0;
                this.isBlackList_ = 0;
                this.isFirstEntry_ = 0;
                this.hasManual_ = 0;
                return this;
            }

            /**
             * Returns the same descriptor as the static getDescriptor(), and the two must stay in
             * step.
             */
            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30018, new Class[0], Descriptors.Descriptor.class);
                if (proxyResult.isSupported) {
                    return (Descriptors.Descriptor) proxyResult.result;
                }
                return MessageProto.internal_static_protocol_SessionResponse_descriptor;
            }

            @Override
            public final SessionResponse getDefaultInstanceForType() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30019, new Class[0], SessionResponse.class);
                if (proxyResult.isSupported) {
                    return (SessionResponse) proxyResult.result;
                }
                return SessionResponse.getDefaultInstance();
            }

            /**
             * Same as buildPartial, but throws if isInitialized() reports the result as
             * incomplete, so callers never receive a message that fails that check.
             */
            @Override
            public final SessionResponse build() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30020, new Class[0], SessionResponse.class);
                if (proxyResult.isSupported) {
                    return (SessionResponse) proxyResult.result;
                }
                SessionResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies each field straight into a new message. Text fields move across in whatever
             * form they are currently stored, with no conversion. onBuilt() runs only after all
             * fields are set.
             */
            @Override
            public final SessionResponse buildPartial() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30021, new Class[0], SessionResponse.class);
                if (proxyResult.isSupported) {
                    return (SessionResponse) proxyResult.result;
                }
                SessionResponse result = new SessionResponse(this);
                result.roomId_ = this.roomId_;
                result.userId_ = this.userId_;
                result.userType_ = this.userType_;
                result.status_ = this.status_;
                result.waitingCount_ = this.waitingCount_;
                result.custTimewait_ = this.custTimewait_;
                result.custRemind_ = this.custRemind_;
                result.staffTimewait_ = this.staffTimewait_;
                result.staffRemind_ = this.staffRemind_;
                result.hint_ = this.hint_;
                result.hasRobot_ = this.hasRobot_;
                result.hasComment_ = this.hasComment_;
                result.isBlackList_ = this.isBlackList_;
                result.isFirstEntry_ = this.isFirstEntry_;
                result.hasManual_ = this.hasManual_;
                onBuilt();
                return result;
            }

            @Override
            public final Builder clone_5() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30022, new Class[0], Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return (Builder) super.clone_5();
            }

            @Override
            public final Builder setField_2(Descriptors.FieldDescriptor field, Object value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{field, value}, this, changeQuickRedirect, false, 30023, new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return (Builder) super.setField_2(field, value);
            }

            @Override
            public final Builder clearField_2(Descriptors.FieldDescriptor field) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{field}, this, changeQuickRedirect, false, 30024, new Class[]{Descriptors.FieldDescriptor.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return (Builder) super.clearField_2(field);
            }

            @Override
            public final Builder clearOneof_2(Descriptors.OneofDescriptor oneof) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{oneof}, this, changeQuickRedirect, false, 30025, new Class[]{Descriptors.OneofDescriptor.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return (Builder) super.clearOneof_2(oneof);
            }

            @Override
            public final Builder setRepeatedField_2(Descriptors.FieldDescriptor field, int index, Object value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{field, index, value}, this, changeQuickRedirect, false, 30026, new Class[]{Descriptors.FieldDescriptor.class, int.class, Object.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return (Builder) super.setRepeatedField_2(field, index, value);
            }

            @Override
            public final Builder addRepeatedField_2(Descriptors.FieldDescriptor field, Object value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{field, value}, this, changeQuickRedirect, false, 30027, new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return (Builder) super.addRepeatedField_2(field, value);
            }

            /**
             * A SessionResponse takes the field-by-field merge below. Any other message type falls
             * back to the generic merge in the superclass.
             */
            @Override
            public final Builder mergeFrom_13(Message other) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 30028, new Class[]{Message.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                if (other instanceof SessionResponse) {
                    return mergeFrom((SessionResponse) other);
                }
                super.mergeFrom_13(other);
                return this;
            }

            /**
             * Uses proto3-style merging: a field is copied only when the other message holds a
             * non-zero number or a non-empty string. For example, merging a message with
             * waitingCount 0 into a builder holding 5 leaves 5. A field therefore cannot be reset
             * to zero through a merge; use the matching clear method instead.
             */
            public final Builder mergeFrom(SessionResponse other) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 30029, new Class[]{SessionResponse.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                // The default instance has every field at zero or empty, so merging it would be a
                // no-op and the work is skipped.
                if (other == SessionResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.getRoomId() != 0L) {
                    setRoomId(other.getRoomId());
                }
                if (other.getUserId() != 0L) {
                    setUserId(other.getUserId());
                }
                if (other.getUserType() != 0) {
                    setUserType(other.getUserType());
                }
                if (other.getStatus() != 0) {
                    setStatus(other.getStatus());
                }
                if (other.getWaitingCount() != 0) {
                    setWaitingCount(other.getWaitingCount());
                }
                if (other.getCustTimewait() != 0) {
                    setCustTimewait(other.getCustTimewait());
                }
                // The stored object is copied directly instead of through setCustRemind. This
                // keeps whichever of the two forms the other message holds and skips the null
                // check, since that object is never null here.
                if (!other.getCustRemind().isEmpty()) {
                    this.custRemind_ = other.custRemind_;
                    onChanged();
                }
                if (other.getStaffTimewait() != 0) {
                    setStaffTimewait(other.getStaffTimewait());
                }
                if (!other.getStaffRemind().isEmpty()) {
                    this.staffRemind_ = other.staffRemind_;
                    onChanged();
                }
                if (!other.getHint().isEmpty()) {
                    this.hint_ = other.hint_;
                    onChanged();
                }
                if (other.getHasRobot() != 0) {
                    setHasRobot(other.getHasRobot());
                }
                if (other.getHasComment() != 0) {
                    setHasComment(other.getHasComment());
                }
                if (other.getIsBlackList() != 0) {
                    setIsBlackList(other.getIsBlackList());
                }
                if (other.getIsFirstEntry() != 0) {
                    setIsFirstEntry(other.getIsFirstEntry());
                }
                if (other.getHasManual() != 0) {
                    setHasManual(other.getHasManual());
                }
                // Unknown fields from the other message are kept as well, so data this class does
                // not model survives a merge.
                mergeUnknownFields_2(other.unknownFields);
                // onChanged() runs even when no field was actually copied.
                onChanged();
                return this;
            }

            /**
             * Parses from the input and merges the result into this builder. On a parse failure,
             * whatever the exception carries from before the failure is still merged, and only
             * then is the error thrown. A failed parse can therefore leave this builder partly
             * updated.
             */
            @Override
            public final Builder mergeFrom_15(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input, extensionRegistry}, this, changeQuickRedirect, false, 30030, new Class[]{com.google.protobuf.CodedInputStream.class, ExtensionRegistryLite.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                SessionResponse parsedMessage = null;
                SessionResponse parsed;
                try {
                    try {
                        parsed = (SessionResponse) SessionResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // keep whatever was parsed before the failure
                        parsedMessage = (SessionResponse) e.a();
                        // What propagates is the exception obtained from e.b(), not e itself. The
                        // outer catch runs first and performs the partial merge.
                        throw e.b();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                // Reached only when parsing completed without throwing.
                if (parsed != null) {
                    mergeFrom(parsed);
                }
                return this;
            }

            @Override
            public final long getRoomId() {
                return this.roomId_;
            }

            /**
             * The long is boxed only to pass it through the PatchProxy argument array. The stored
             * field stays a primitive.
             */
            public final Builder setRoomId(long value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(value)}, this, changeQuickRedirect, false, 30031, new Class[]{long.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                this.roomId_ = value;
                onChanged();
                return this;
            }

            public final Builder clearRoomId() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30032, new Class[0], Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                this.roomId_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final long getUserId() {
                return this.userId_;
            }

            public final Builder setUserId(long value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(value)}, this, changeQuickRedirect, false, 30033, new Class[]{long.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                this.userId_ = value;
                onChanged();
                return this;
            }

            public final Builder clearUserId() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30034, new Class[0], Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                this.userId_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final int getUserType() {
                return this.userType_;
            }

            public final Builder setUserType(int value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30035, new Class[]{int.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                this.userType_ = value;
                onChanged();
                return this;
            }

            public final Builder clearUserType() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30036, new Class[0], Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                this.userType_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final int getStatus() {
                return this.status_;
            }

            public final Builder setStatus(int value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30037, new Class[]{int.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                this.status_ = value;
                onChanged();
                return this;
            }

            public final Builder clearStatus() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30038, new Class[0], Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                this.status_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final int getWaitingCount() {
                return this.waitingCount_;
            }

            public final Builder setWaitingCount(int value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30039, new Class[]{int.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                this.waitingCount_ = value;
                onChanged();
                return this;
            }

            public final Builder clearWaitingCount() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30040, new Class[0], Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                this.waitingCount_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final int getCustTimewait() {
                return this.custTimewait_;
            }

            public final Builder setCustTimewait(int value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30041, new Class[]{int.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                this.custTimewait_ = value;
                onChanged();
                return this;
            }

            public final Builder clearCustTimewait() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30042, new Class[0], Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                this.custTimewait_ = 0;
                onChanged();
                return this;
            }

            /**
             * If the value is held as a ByteString, it is converted once and the String
             * replaces it in the field, so later calls return it directly. getCustRemindBytes does
             * the reverse. Alternating between the two getters converts on each switch.
             */
            @Override
            public final String getCustRemind() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30043, new Class[0], String.class);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                }
                Object ref = this.custRemind_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
                this.custRemind_ = s;
                return s;
            }

            @Override
            public final com.google.protobuf.ByteString getCustRemindBytes() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30044, new Class[0], com.google.protobuf.ByteString.class);
                if (proxyResult.isSupported) {
                    return (com.google.protobuf.ByteString) proxyResult.result;
                }
                Object ref = this.custRemind_;
                if (!(ref instanceof String)) {
                    return (com.google.protobuf.ByteString) ref;
                }
                com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                this.custRemind_ = b;
                return b;
            }

            public final Builder setCustRemind(String value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30045, new Class[]{String.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                // Rejecting null keeps the invariant that custRemind_ is always a String or a
                // ByteString. Any other value would make the getters throw.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.custRemind_ = value;
                onChanged();
                return this;
            }

            public final Builder clearCustRemind() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30046, new Class[0], Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                // Resets to whatever the default instance holds, so a later merge treats this
                // field as unset.
                this.custRemind_ = SessionResponse.getDefaultInstance().getCustRemind();
                onChanged();
                return this;
            }
        }

        /**
         * Shared single instance. toBuilder and mergeFrom recognise it by reference to skip work,
         * so it must not be replaced by an equal copy.
         */
        public static SessionResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The same PARSER that mergeFrom_15 uses, so standalone parsing and merge-parsing build
         * messages the same way.
         */
        public static Parser<SessionResponse> parser() {
            return PARSER;
        }

        @Override
        public final Parser<SessionResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public final SessionResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }
}
