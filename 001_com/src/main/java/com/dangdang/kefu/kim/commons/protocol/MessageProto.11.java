package com.dangdang.kefu.kim.commons.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MessageProto {
    /**
     * Every wrapped method in these classes passes its class's changeQuickRedirect to
     * PatchProxy.proxy. When the result reports isSupported, that result is returned and the
     * method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final Descriptors.Descriptor internal_static_protocol_Withdraw_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_protocol_Withdraw_fieldAccessorTable;

    public interface SessionResponseOrBuilder extends MessageOrBuilder {
        String getCustRemind();

        ByteString getCustRemindBytes();

        int getCustTimewait();

        int getHasComment();

        int getHasManual();

        int getHasRobot();

        String getHint();

        ByteString getHintBytes();

        int getIsBlackList();

        int getIsFirstEntry();

        long getRoomId();

        String getStaffRemind();

        ByteString getStaffRemindBytes();

        int getStaffTimewait();

        int getStatus();

        long getUserId();

        int getUserType();

        int getWaitingCount();
    }

    public interface WithdrawOrBuilder extends MessageOrBuilder {
        long getWithdrawId();
    }

    /**
     * Protobuf message holding a single long, withdrawId_. Instances are read-only once built, so
     * the size and hash caches below never go stale. A value of 0 is the default and is never
     * written to the wire.
     */
    public static final class Withdraw extends GeneratedMessageV3 implements WithdrawOrBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Shared instance with withdrawId_ of 0, returned by getDefaultInstance() and used as the
         * identity in mergeFrom().
         */
        private static final Withdraw DEFAULT_INSTANCE = new Withdraw();
        private static final Parser<Withdraw> PARSER = new AbstractParser<Withdraw>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Withdraw parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input, extensionRegistry}, this, changeQuickRedirect, false, 30236, new Class[]{CodedInputStream.class, ExtensionRegistryLite.class}, Withdraw.class);
                if (proxy.isSupported) {
                    return (Withdraw) proxy.result;
                }
                // Building through the stream constructor skips any initialization check, hence
                // parsePartialFrom. The public parseFrom methods go through this same parser.
                return new Withdraw(input, extensionRegistry);
            }
        };
        private long withdrawId_;

        public static final class Builder extends GeneratedMessageV3.Builder implements WithdrawOrBuilder {
            public static ChangeQuickRedirect changeQuickRedirect;
            private long withdrawId_;

            public static final Descriptors.Descriptor getDescriptor() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 30215, new Class[0], Descriptors.Descriptor.class);
                return proxy.isSupported ? (Descriptors.Descriptor) proxy.result : MessageProto.internal_static_protocol_Withdraw_descriptor;
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30216, new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
                // Binds the reflective accessors to Withdraw and Builder the first time they are
                // needed. setField and clearField depend on this table.
                return proxy.isSupported ? (GeneratedMessageV3.FieldAccessorTable) proxy.result : MessageProto.internal_static_protocol_Withdraw_fieldAccessorTable.ensureFieldAccessorsInitialized(Withdraw.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * A builder created with a parent reports its changes to that parent through
             * onChanged().
             */
            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // Withdraw has no message-typed fields, so there are no nested field builders to
                // create even when alwaysUseFieldBuilders is set.
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30217, new Class[0], Void.TYPE).isSupported && Withdraw.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public final Builder clear() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30218, new Class[0], Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                super.clear();
                // 0 matches the default instance, so a cleared builder builds a message equal to
                // getDefaultInstance().
                this.withdrawId_ = 0;
                return this;
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30219, new Class[0], Descriptors.Descriptor.class);
                return proxy.isSupported ? (Descriptors.Descriptor) proxy.result : MessageProto.internal_static_protocol_Withdraw_descriptor;
            }

            @Override
            public final Withdraw getDefaultInstanceForType() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30220, new Class[0], Withdraw.class);
                return proxy.isSupported ? (Withdraw) proxy.result : Withdraw.getDefaultInstance();
            }

            @Override
            public final Withdraw build() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30221, new Class[0], Withdraw.class);
                if (proxy.isSupported) {
                    return (Withdraw) proxy.result;
                }
                // buildPartial() copies the id. The initialization check is kept so build() still
                // throws for an uninitialized result, as the builder contract requires.
                Withdraw result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final Withdraw buildPartial() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30222, new Class[0], Withdraw.class);
                if (proxy.isSupported) {
                    return (Withdraw) proxy.result;
                }
                Withdraw result = new Withdraw(this);
                // Only withdrawId_ is copied here. Any new field added to the message must also be
                // copied in this method.
                result.withdrawId_ = this.withdrawId_;
                // Tells the builder machinery that a message was produced from this builder.
                onBuilt();
                return result;
            }

            @Override
            public final Builder clone() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30223, new Class[0], Builder.class);
                return proxy.isSupported ? (Builder) proxy.result : (Builder) super.clone();
            }

            @Override
            public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{field, value}, this, changeQuickRedirect, false, 30224, new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
                return proxy.isSupported ? (Builder) proxy.result : (Builder) super.setField(field, value);
            }

            @Override
            public final Builder clearField(Descriptors.FieldDescriptor field) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{field}, this, changeQuickRedirect, false, 30225, new Class[]{Descriptors.FieldDescriptor.class}, Builder.class);
                return proxy.isSupported ? (Builder) proxy.result : (Builder) super.clearField(field);
            }

            @Override
            public final Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{oneof}, this, changeQuickRedirect, false, 30226, new Class[]{Descriptors.OneofDescriptor.class}, Builder.class);
                return proxy.isSupported ? (Builder) proxy.result : (Builder) super.clearOneof(oneof);
            }

            @Override
            public final Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{field, index, value}, this, changeQuickRedirect, false, 30227, new Class[]{Descriptors.FieldDescriptor.class, Integer.TYPE, Object.class}, Builder.class);
                return proxy.isSupported ? (Builder) proxy.result : (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{field, value}, this, changeQuickRedirect, false, 30228, new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
                return proxy.isSupported ? (Builder) proxy.result : (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public final Builder mergeFrom(Message other) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 30229, new Class[]{Message.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                // Routes to the typed merge so the zero-skip rule applies. Any other Message type
                // goes through the reflective merge in the superclass.
                if (other instanceof Withdraw) {
                    return mergeFrom((Withdraw) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public final Builder mergeFrom(Withdraw other) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 30230, new Class[]{Withdraw.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                // Merging the shared default instance changes nothing, so it returns early without
                // calling onChanged().
                if (other == Withdraw.getDefaultInstance()) {
                    return this;
                }
                // Zero is treated as unset. Merging a message whose id is 0 therefore never
                // overwrites an id already present in this builder.
                if (other.getWithdrawId() != 0) {
                    setWithdrawId(other.getWithdrawId());
                }
                // Unknown fields from other are kept, so data this version cannot read survives a
                // merge and a re-serialize.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // There are no required fields, so a builder is always complete.
                return true;
            }

            @Override
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input, extensionRegistry}, this, changeQuickRedirect, false, 30231, new Class[]{CodedInputStream.class, ExtensionRegistryLite.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                // Stays null if the parser throws before producing anything, which is why the
                // finally block checks it.
                Withdraw withdraw = null;
                try {
                    withdraw = (Withdraw) Withdraw.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was parsed before the failure
                    withdraw = (Withdraw) e.getUnfinishedMessage();
                    // Rethrows the underlying IOException rather than the protobuf wrapper. The
                    // finally block runs before the exception leaves, so fields read before the
                    // failure are already merged into this builder.
                    throw e.unwrapIOException();
                } finally {
                    // Merging the partial message here, not in the try, means fields parsed so far
                    // reach the builder on both the success path and the failure path.
                    if (withdraw != null) {
                        mergeFrom(withdraw);
                    }
                }
                return this;
            }

            @Override
            public final long getWithdrawId() {
                return this.withdrawId_;
            }

            public final Builder setWithdrawId(long value) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(value)}, this, changeQuickRedirect, false, 30232, new Class[]{Long.TYPE}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                this.withdrawId_ = value;
                // onChanged() lets a parent builder, if any, know this nested builder was
                // modified.
                onChanged();
                return this;
            }

            public final Builder clearWithdrawId() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30233, new Class[0], Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                // Resetting to 0 makes the field absent on the wire, the same as never having set
                // it.
                this.withdrawId_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 30234, new Class[]{UnknownFieldSet.class}, Builder.class);
                // Routes through the proto3 variant of setUnknownFields in the superclass.
                return proxy.isSupported ? (Builder) proxy.result : (Builder) super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 30235, new Class[]{UnknownFieldSet.class}, Builder.class);
                return proxy.isSupported ? (Builder) proxy.result : (Builder) super.mergeUnknownFields(unknownFields);
            }
        }

        @Override
        public final int getSerializedSize() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30194, new Class[0], Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            // Memoized size: -1 means not yet computed. A withdrawId_ of 0 contributes nothing, so
            // a default instance with no unknown fields has size 0. That 0 is still cached,
            // because only -1 forces a recompute.
            size = (this.withdrawId_ != 0 ? 0 + CodedOutputStream.c(1, this.withdrawId_) : 0) + this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public final boolean equals(Object obj) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 30195, new Class[]{Object.class}, Boolean.TYPE);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Withdraw)) {
                // A non-Withdraw argument goes to the superclass comparison instead of returning
                // false outright.
                return super.equals(obj);
            }
            Withdraw other = (Withdraw) obj;
            // Equal only when both the id and the unknown fields match. Two messages with id 5 but
            // different unrecognized fields are not equal.
            if (getWithdrawId() == other.getWithdrawId() && this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30196, new Class[0], Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            // A memoized hash of 0 means not yet computed, so a message whose real hash is 0 is
            // recomputed on every call. The 1 is the field number of withdrawId. Keep this formula
            // consistent with equals(): the same id and unknown fields must give the same hash.
            this.memoizedHashCode = (((((((getDescriptor().hashCode() + 779) * 37) + 1) * 53) + Internal.hashLong(getWithdrawId())) * 29) + this.unknownFields.hashCode());
            return this.memoizedHashCode;
        }

        public static Withdraw parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 30197, new Class[]{ByteBuffer.class}, Withdraw.class);
            if (proxy.isSupported) {
                return (Withdraw) proxy.result;
            }
            return PARSER.parseFrom(data);
        }

        public static Withdraw parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 30198, new Class[]{ByteBuffer.class, ExtensionRegistryLite.class}, Withdraw.class);
            if (proxy.isSupported) {
                return (Withdraw) proxy.result;
            }
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Withdraw parseFrom(ByteString data) throws InvalidProtocolBufferException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 30199, new Class[]{ByteString.class}, Withdraw.class);
            if (proxy.isSupported) {
                return (Withdraw) proxy.result;
            }
            return PARSER.parseFrom(data);
        }

        public static Withdraw parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 30200, new Class[]{ByteString.class, ExtensionRegistryLite.class}, Withdraw.class);
            if (proxy.isSupported) {
                return (Withdraw) proxy.result;
            }
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Withdraw parseFrom(byte[] data) throws InvalidProtocolBufferException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 30201, new Class[]{byte[].class}, Withdraw.class);
            if (proxy.isSupported) {
                return (Withdraw) proxy.result;
            }
            return PARSER.parseFrom(data);
        }

        public static Withdraw parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 30202, new Class[]{byte[].class, ExtensionRegistryLite.class}, Withdraw.class);
            if (proxy.isSupported) {
                return (Withdraw) proxy.result;
            }
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Withdraw parseFrom(InputStream input) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 30203, new Class[]{InputStream.class}, Withdraw.class);
            if (proxy.isSupported) {
                return (Withdraw) proxy.result;
            }
            // Goes through parseWithIOException so an I/O failure on the stream reaches the caller
            // as an IOException.
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Withdraw parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 30204, new Class[]{InputStream.class, ExtensionRegistryLite.class}, Withdraw.class);
            if (proxy.isSupported) {
                return (Withdraw) proxy.result;
            }
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Withdraw parseDelimitedFrom(InputStream input) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 30205, new Class[]{InputStream.class}, Withdraw.class);
            if (proxy.isSupported) {
                return (Withdraw) proxy.result;
            }
            // Expects a length prefix before the message bytes, so it can read one message from a
            // stream carrying several.
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Withdraw parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 30206, new Class[]{InputStream.class, ExtensionRegistryLite.class}, Withdraw.class);
            if (proxy.isSupported) {
                return (Withdraw) proxy.result;
            }
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Withdraw parseFrom(CodedInputStream input) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 30207, new Class[]{CodedInputStream.class}, Withdraw.class);
            if (proxy.isSupported) {
                return (Withdraw) proxy.result;
            }
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Withdraw parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 30208, new Class[]{CodedInputStream.class, ExtensionRegistryLite.class}, Withdraw.class);
            if (proxy.isSupported) {
                return (Withdraw) proxy.result;
            }
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public final Builder newBuilderForType() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30209, new Class[0], Builder.class);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            return newBuilder();
        }

        public static Builder newBuilder() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 30210, new Class[0], Builder.class);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Withdraw prototype) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{prototype}, null, changeQuickRedirect, true, 30211, new Class[]{Withdraw.class}, Builder.class);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            // Starts from an empty builder and merges the prototype, so a prototype id of 0 leaves
            // the builder at 0.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public final Builder toBuilder() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30212, new Class[0], Builder.class);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            // The default instance holds only zeros, so a fresh builder is already equivalent and
            // the merge is skipped.
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        public final Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 30213, new Class[]{GeneratedMessageV3.BuilderParent.class}, Builder.class);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            return new Builder(parent);
        }

        public static Withdraw getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Withdraw> parser() {
            return PARSER;
        }

        @Override
        public final Parser<Withdraw> getParserForType() {
            return PARSER;
        }

        @Override
        public final Withdraw getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class SessionResponse extends GeneratedMessageV3 implements SessionResponseOrBuilder {
        /**
         * These constants are wire field numbers and are deliberately not in declaration order.
         * Changing any of them breaks compatibility with data already encoded with the current
         * numbers.
         */
        public static final int CUSTREMIND_FIELD_NUMBER = 7;
        public static final int CUSTTIMEWAIT_FIELD_NUMBER = 6;
        public static final int HASCOMMENT_FIELD_NUMBER = 12;
        public static final int HASMANUAL_FIELD_NUMBER = 15;
        public static final int HASROBOT_FIELD_NUMBER = 11;
        public static final int HINT_FIELD_NUMBER = 10;
        public static final int ISBLACKLIST_FIELD_NUMBER = 13;
        public static final int ISFIRSTENTRY_FIELD_NUMBER = 14;
        /**
         * roomId is field 1 of SessionResponse.
         */
        public static final int ROOMID_FIELD_NUMBER = 1;
    }
}
