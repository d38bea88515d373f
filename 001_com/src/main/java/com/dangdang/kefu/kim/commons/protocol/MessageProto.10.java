package com.dangdang.kefu.kim.commons.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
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
import java.io.InputStream;

/**
 * Holds the Transfer and Withdraw message types together with their descriptors and field accessor
 * tables, which each message shares with its builder.
 */
public final class MessageProto {
    /**
     * Every method guarded by PatchProxy.proxy returns proxy.result and skips its own body when
     * the proxy reports isSupported; otherwise the body below runs. Arguments are boxed into an
     * Object array with a parallel Class array, both in parameter order.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final Descriptors.Descriptor internal_static_protocol_Transfer_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_protocol_Transfer_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_protocol_Withdraw_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_protocol_Withdraw_fieldAccessorTable;

    public static final class Transfer extends GeneratedMessageV3 implements TransferOrBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Shared instance with every field at 0. getDefaultInstance returns it, and toBuilder and
         * mergeFrom compare against it by identity.
         */
        private static final Transfer DEFAULT_INSTANCE = new Transfer();
        /**
         * Every parse builds a fresh Transfer from the stream; parsePartialFrom does not enforce
         * isInitialized.
         */
        private static final Parser<Transfer> PARSER = new AbstractParser<Transfer>() {
            @Override
            public Transfer parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Transfer(input, extensionRegistry);
            }
        };
        /**
         * 0 doubles as unset for these fields; mergeFrom skips zero values.
         */
        private long custUserId_;
        private int newGroupId_;
        private long newStaffId_;

        public static Transfer parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // Stream parses report I/O failures as IOException, not only as
            // InvalidProtocolBufferException.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 30085, new Class[]{InputStream.class, ExtensionRegistryLite.class}, Transfer.class);
            return proxy.isSupported ? (Transfer) proxy.result : (Transfer) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Delimited forms read a varint length prefix before the message, so several messages can
         * share one stream. At end of stream the library returns null instead of throwing.
         */
        public static Transfer parseDelimitedFrom(InputStream input) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 30086, new Class[]{InputStream.class}, Transfer.class);
            return proxy.isSupported ? (Transfer) proxy.result : (Transfer) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Transfer parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 30087, new Class[]{InputStream.class, ExtensionRegistryLite.class}, Transfer.class);
            return proxy.isSupported ? (Transfer) proxy.result : (Transfer) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Transfer parseFrom(CodedInputStream input) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 30088, new Class[]{CodedInputStream.class}, Transfer.class);
            return proxy.isSupported ? (Transfer) proxy.result : (Transfer) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Transfer parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 30089, new Class[]{CodedInputStream.class, ExtensionRegistryLite.class}, Transfer.class);
            return proxy.isSupported ? (Transfer) proxy.result : (Transfer) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public final Builder newBuilderForType() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30090, new Class[0], Builder.class);
            return proxy.isSupported ? (Builder) proxy.result : newBuilder();
        }

        public static Builder newBuilder() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 30091, new Class[0], Builder.class);
            return proxy.isSupported ? (Builder) proxy.result : DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Transfer prototype) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{prototype}, null, changeQuickRedirect, true, 30092, new Class[]{Transfer.class}, Builder.class);
            // Starts from zero values. Because merging skips zeros, fields that are 0 in prototype
            // stay 0 as well, so the result copies prototype.
            return proxy.isSupported ? (Builder) proxy.result : DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public final Builder toBuilder() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30093, new Class[0], Builder.class);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            // The default instance has every field at 0, so a fresh builder already equals it and
            // the merge is skipped.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public final Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 30094, new Class[]{GeneratedMessageV3.BuilderParent.class}, Builder.class);
            return proxy.isSupported ? (Builder) proxy.result : new Builder(parent);
        }

        public static Transfer getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Transfer> parser() {
            return PARSER;
        }

        @Override
        public final Parser<Transfer> getParserForType() {
            return PARSER;
        }

        @Override
        public final Transfer getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Mutable counterpart of Transfer holding the same three fields; buildPartial copies them
         * into a new message.
         */
        public static final class Builder extends GeneratedMessageV3.Builder implements TransferOrBuilder {
            public static ChangeQuickRedirect changeQuickRedirect;
            private long custUserId_;
            private int newGroupId_;
            private long newStaffId_;

            // Overloads typed for the library's base builders delegate to the typed implementations below.
            @Override
            public final Message.Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return addRepeatedField_2(fieldDescriptor, obj);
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
            public final Message.Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return clearField_2(fieldDescriptor);
            }

            @Override
            public final Message.Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return clearOneof_2(oneofDescriptor);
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
            public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_12(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return mergeFrom_15(codedInputStream, extensionRegistryLite);
            }

            @Override
            public final Message.Builder mergeFrom(Message message) {
                return mergeFrom_13(message);
            }

            @Override
            public final Message.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return mergeFrom_15(codedInputStream, extensionRegistryLite);
            }

            @Override
            public final MessageLite.Builder mergeFrom_3(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return mergeFrom_15(codedInputStream, extensionRegistryLite);
            }

            @Override
            public final Message.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return mergeUnknownFields_2(unknownFields);
            }

            @Override
            public final Message.Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return setField_2(fieldDescriptor, obj);
            }

            @Override
            public final Message.Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return setRepeatedField_2(fieldDescriptor, i, obj);
            }

            @Override
            public final Message.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return setUnknownFields_2(unknownFields);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 30096, new Class[0], Descriptors.Descriptor.class);
                return proxy.isSupported ? (Descriptors.Descriptor) proxy.result : internal_static_protocol_Transfer_descriptor;
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30097, new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
                return proxy.isSupported ? (GeneratedMessageV3.FieldAccessorTable) proxy.result : MessageProto.internal_static_protocol_Transfer_fieldAccessorTable.a(Transfer.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30098, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                boolean useFieldBuilders = Transfer.alwaysUseFieldBuilders;
            }

            @Override
            public final Builder clear_4() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30099, new Class[0], Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                // Zeroing matches the proto3 defaults, which mergeFrom treats as unset.
                super.clear_5();
                this.newStaffId_ = 0L;
                this.newGroupId_ = 0;
                this.custUserId_ = 0L;
                return this;
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30100, new Class[0], Descriptors.Descriptor.class);
                return proxy.isSupported ? (Descriptors.Descriptor) proxy.result : internal_static_protocol_Transfer_descriptor;
            }

            @Override
            public final Transfer getDefaultInstanceForType() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30101, new Class[0], Transfer.class);
                return proxy.isSupported ? (Transfer) proxy.result : Transfer.getDefaultInstance();
            }

            @Override
            public final Transfer build() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30102, new Class[0], Transfer.class);
                if (proxy.isSupported) {
                    return (Transfer) proxy.result;
                }
                // build differs from buildPartial only by the isInitialized check; a false result
                // raises the uninitialized-message exception instead of returning.
                Transfer result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final Transfer buildPartial() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30103, new Class[0], Transfer.class);
                if (proxy.isSupported) {
                    return (Transfer) proxy.result;
                }
                // Values are copied into a new Transfer, so later setter calls on this builder do
                // not alter the returned message.
                Transfer result = new Transfer(this);
                result.newStaffId_ = this.newStaffId_;
                result.newGroupId_ = this.newGroupId_;
                result.custUserId_ = this.custUserId_;
                onBuilt();
                return result;
            }

            @Override
            public final Builder clone_5() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30104, new Class[0], Builder.class);
                return proxy.isSupported ? (Builder) proxy.result : (Builder) super.clone_5();
            }

            @Override
            public final Builder setField_2(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fieldDescriptor, obj}, this, changeQuickRedirect, false, 30105, new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
                return proxy.isSupported ? (Builder) proxy.result : (Builder) super.setField_2(fieldDescriptor, obj);
            }

            @Override
            public final Builder clearField_2(Descriptors.FieldDescriptor fieldDescriptor) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fieldDescriptor}, this, changeQuickRedirect, false, 30106, new Class[]{Descriptors.FieldDescriptor.class}, Builder.class);
                return proxy.isSupported ? (Builder) proxy.result : (Builder) super.clearField_2(fieldDescriptor);
            }

            @Override
            public final Builder clearOneof_2(Descriptors.OneofDescriptor oneofDescriptor) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{oneofDescriptor}, this, changeQuickRedirect, false, 30107, new Class[]{Descriptors.OneofDescriptor.class}, Builder.class);
                return proxy.isSupported ? (Builder) proxy.result : (Builder) super.clearOneof_2(oneofDescriptor);
            }

            @Override
            public final Builder setRepeatedField_2(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fieldDescriptor, Integer.valueOf(i), obj}, this, changeQuickRedirect, false, 30108, new Class[]{Descriptors.FieldDescriptor.class, Integer.TYPE, Object.class}, Builder.class);
                return proxy.isSupported ? (Builder) proxy.result : (Builder) super.setRepeatedField_2(fieldDescriptor, i, obj);
            }

            @Override
            public final Builder addRepeatedField_2(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fieldDescriptor, obj}, this, changeQuickRedirect, false, 30109, new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
                return proxy.isSupported ? (Builder) proxy.result : (Builder) super.addRepeatedField_2(fieldDescriptor, obj);
            }

            @Override
            public final Builder mergeFrom_13(Message message) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 30110, new Class[]{Message.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                // A Transfer takes the typed field-by-field merge; any other Message goes through
                // the descriptor-based merge in the superclass.
                if (message instanceof Transfer) {
                    return mergeFrom((Transfer) message);
                }
                super.mergeFrom_13(message);
                return this;
            }

            public final Builder mergeFrom(Transfer other) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 30111, new Class[]{Transfer.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                // Merging the shared default instance changes nothing, so it returns before
                // onChanged.
                if (other == Transfer.getDefaultInstance()) {
                    return this;
                }
                // Only non-zero values are copied, because 0 is the unset default. Merging a
                // message whose field is 0 never clears a value already in this builder; the clear
                // methods do that.
                if (other.getNewStaffId() != 0) {
                    setNewStaffId(other.getNewStaffId());
                }
                if (other.getNewGroupId() != 0) {
                    setNewGroupId(other.getNewGroupId());
                }
                if (other.getCustUserId() != 0) {
                    setCustUserId(other.getCustUserId());
                }
                // Unknown fields from other are kept, and onChanged lets a parent builder see the
                // change.
                mergeUnknownFields_2(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final Builder mergeFrom_15(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputStream, extensionRegistryLite}, this, changeQuickRedirect, false, 30112, new Class[]{CodedInputStream.class, ExtensionRegistryLite.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                // If the parse fails with an exception that yields a Transfer, the outer handler
                // merges that Transfer before rethrowing. Fields read up to the failure therefore
                // still land in this builder. A successful parse merges by the same non-zero rule
                // as mergeFrom(Transfer).
                Transfer transfer = null;
                try {
                    try {
                        Transfer parsePartialFrom = Transfer.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                        if (parsePartialFrom != null) {
                            mergeFrom(parsePartialFrom);
                        }
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        transfer = (Transfer) e.a();
                        throw e.b();
                    }
                } catch (Throwable th) {
                    if (transfer != null) {
                        mergeFrom(transfer);
                    }
                    throw th;
                }
            }

            @Override
            public final long getNewStaffId() {
                return this.newStaffId_;
            }

            /**
             * Setting 0 is allowed and has the same effect as clearNewStaffId, since 0 is the
             * unset value.
             */
            public final Builder setNewStaffId(long value) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(value)}, this, changeQuickRedirect, false, 30113, new Class[]{Long.TYPE}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                this.newStaffId_ = value;
                onChanged();
                return this;
            }

            public final Builder clearNewStaffId() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30114, new Class[0], Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                this.newStaffId_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final int getNewGroupId() {
                return this.newGroupId_;
            }

            /**
             * Setting 0 has the same effect as clearNewGroupId.
             */
            public final Builder setNewGroupId(int value) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, this, changeQuickRedirect, false, 30115, new Class[]{Integer.TYPE}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                this.newGroupId_ = value;
                onChanged();
                return this;
            }

            public final Builder clearNewGroupId() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30116, new Class[0], Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                this.newGroupId_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final long getCustUserId() {
                return this.custUserId_;
            }

            /**
             * Setting 0 has the same effect as clearCustUserId.
             */
            public final Builder setCustUserId(long value) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(value)}, this, changeQuickRedirect, false, 30117, new Class[]{Long.TYPE}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                this.custUserId_ = value;
                onChanged();
                return this;
            }

            public final Builder clearCustUserId() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30118, new Class[0], Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                this.custUserId_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields_2(UnknownFieldSet unknownFields) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 30119, new Class[]{UnknownFieldSet.class}, Builder.class);
                return proxy.isSupported ? (Builder) proxy.result : (Builder) super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields_2(UnknownFieldSet unknownFields) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 30120, new Class[]{UnknownFieldSet.class}, Builder.class);
                return proxy.isSupported ? (Builder) proxy.result : (Builder) super.mergeUnknownFields_2(unknownFields);
            }

            @Override
            public final boolean isInitialized() {
                // Transfer has no required fields, so this check never blocks build.
                return true;
            }
        }
    }

    /**
     * Read view shared by Transfer and its Builder, so callers can read either without building.
     */
    public interface TransferOrBuilder extends MessageOrBuilder {
        long getCustUserId();

        int getNewGroupId();

        long getNewStaffId();
    }

    /**
     * Single-field message. The field number constant, the tag check in the parsing constructor
     * and the number passed in writeTo must stay in step.
     */
    public static final class Withdraw extends GeneratedMessageV3 implements WithdrawOrBuilder {
        public static final int WITHDRAWID_FIELD_NUMBER = 1;
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final long serialVersionUID = 0;
        private static final Withdraw DEFAULT_INSTANCE = new Withdraw();
        private static final Parser<Withdraw> PARSER = new AbstractParser<Withdraw>() {
            @Override
            public Withdraw parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Withdraw(input, extensionRegistry);
            }
        };
        /**
         * -1 means not yet computed; isInitialized replaces it with 1 on its first call.
         */
        private byte memoizedIsInitialized = -1;
        private long withdrawId_;

        @Override
        public final MessageLite getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }

        @Override
        public final MessageLite.Builder newBuilderForType_2() {
            return newBuilderForType();
        }

        @Override
        public final MessageLite.Builder toBuilder_2() {
            return toBuilder();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private Withdraw(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Withdraw() {
            this.withdrawId_ = 0L;
        }

        private Withdraw(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // this() sets withdrawId_ to 0 first, so a stream without field 1 yields 0.
            this();
            // A null registry is rejected before any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        // Tag 0 stops the loop, and the message keeps whatever fields were seen so
                        // far.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // Tag 8 is field 1 with wire type 0, the varint encoding (1 << 3 | 0 =
                            // 8). It must agree with WITHDRAWID_FIELD_NUMBER and with the field
                            // number written in writeTo. A repeated occurrence overwrites the
                            // earlier one, so the last value wins.
                            this.withdrawId_ = input.readInt64();
                        } else if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                            // A false return from the unknown-field handler also ends parsing, the
                            // same as tag 0.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Plain I/O failures are wrapped so the constructor only throws
                        // InvalidProtocolBufferException, as the parser signature requires.
                        throw e.a(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).a(this);
                    }
                } catch (Throwable th) {
                    // This runs before any exception leaves the constructor, so both the normal
                    // and the thrown exit leave unknownFields set and extensions immutable.
                    this.unknownFields = unknownFields.a();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.a();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 30191, new Class[0], Descriptors.Descriptor.class);
            return proxy.isSupported ? (Descriptors.Descriptor) proxy.result : internal_static_protocol_Withdraw_descriptor;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30192, new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
            return proxy.isSupported ? (GeneratedMessageV3.FieldAccessorTable) proxy.result : MessageProto.internal_static_protocol_Withdraw_fieldAccessorTable.a(Withdraw.class, Builder.class);
        }

        @Override
        public final long getWithdrawId() {
            return this.withdrawId_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            // No required fields exist, so the first call records 1 and every later call returns
            // true from the cache.
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 30193, new Class[]{CodedOutputStream.class}, Void.TYPE).isSupported) {
                return;
            }
            // Zero is the proto3 default and is not written. The parser leaves withdrawId_ at 0
            // when field 1 is absent, so an id of 0 round-trips as an empty message.
            if (this.withdrawId_ != 0) {
                output.writeInt64(1, this.withdrawId_);
            }
            // Unknown fields are written after the known field, so fields kept during parsing
            // survive re-serialisation.
            this.unknownFields.writeTo(output);
        }
    }

    public interface WithdrawOrBuilder extends MessageOrBuilder {
        long getWithdrawId();
    }
}
