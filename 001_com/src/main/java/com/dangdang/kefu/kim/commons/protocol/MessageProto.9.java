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
     * Every PatchProxy.proxy call in this class receives this field. When the returned result
     * reports isSupported, that result is returned in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final Descriptors.Descriptor internal_static_protocol_Transfer_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_protocol_Transfer_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_protocol_Invite_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_protocol_Invite_fieldAccessorTable;

    public interface TransferOrBuilder extends
            MessageOrBuilder {

        long getNewStaffId();

        int getNewGroupId();

        long getCustUserId();
    }

    public static final class Invite extends
            GeneratedMessageV3 implements
            InviteOrBuilder {

        private long sessionId_;

        private int groupId_;

        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                InviteOrBuilder {
            public static ChangeQuickRedirect changeQuickRedirect;

            public static final Descriptors.Descriptor getDescriptor() {
                // Static methods pass null as the receiver and true as the static flag. Instance
                // methods pass this and false. Each method passes its own numeric id and its own
                // parameter and return types.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29359, new Class[0], Descriptors.Descriptor.class);
                if (proxyResult.isSupported) {
                    return (Descriptors.Descriptor) proxyResult.result;
                }
                return MessageProto.internal_static_protocol_Invite_descriptor;
            }

            @Override
            public final FieldAccessorTable internalGetFieldAccessorTable() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29360, new Class[0], FieldAccessorTable.class);
                if (proxyResult.isSupported) {
                    return (FieldAccessorTable) proxyResult.result;
                }
                return MessageProto.internal_static_protocol_Invite_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Invite.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                // A Void return type means only isSupported is checked, and the rest of the body
                // is skipped when it is set.
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29361, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // No nested message fields, so there are no field builders to create.
                if (Invite.alwaysUseFieldBuilders) {
                }
            }
            @Override
            public final Builder clear() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29362, new Class[0], Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                // This resets to zero, which is the same value that mergeFrom and serialization
                // treat as unset.
                super.clear();
                sessionId_ = 0L;

                groupId_ = 0;

                return this;
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29363, new Class[0], Descriptors.Descriptor.class);
                if (proxyResult.isSupported) {
                    return (Descriptors.Descriptor) proxyResult.result;
                }
                return MessageProto.internal_static_protocol_Invite_descriptor;
            }

            @Override
            public final Invite getDefaultInstanceForType() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29364, new Class[0], Invite.class);
                if (proxyResult.isSupported) {
                    return (Invite) proxyResult.result;
                }
                return Invite.getDefaultInstance();
            }

            @Override
            public final Invite build() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29365, new Class[0], Invite.class);
                if (proxyResult.isSupported) {
                    return (Invite) proxyResult.result;
                }
                // buildPartial skips the initialization check. build() adds it and throws if the
                // result reports itself uninitialized.
                Invite result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final Invite buildPartial() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29366, new Class[0], Invite.class);
                if (proxyResult.isSupported) {
                    return (Invite) proxyResult.result;
                }
                // Fields are copied by hand after the constructor, because the builder-based
                // constructor only passes the builder to the superclass. onBuilt is called after
                // the copy, once the result is complete.
                Invite result = new Invite(this);
                result.sessionId_ = sessionId_;
                result.groupId_ = groupId_;
                onBuilt();
                return result;
            }

            @Override
            public final Builder clone() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29367, new Class[0], Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return super.clone();
            }

            @Override
            public final Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{field, value}, this, changeQuickRedirect, false, 29368, new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return super.setField(field, value);
            }

            @Override
            public final Builder clearField(
                    Descriptors.FieldDescriptor field) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{field}, this, changeQuickRedirect, false, 29369, new Class[]{Descriptors.FieldDescriptor.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return super.clearField(field);
            }

            @Override
            public final Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{oneof}, this, changeQuickRedirect, false, 29370, new Class[]{Descriptors.OneofDescriptor.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return super.clearOneof(oneof);
            }

            @Override
            public final Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{field, index, value}, this, changeQuickRedirect, false, 29371, new Class[]{Descriptors.FieldDescriptor.class, Integer.TYPE, Object.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public final Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{field, value}, this, changeQuickRedirect, false, 29372, new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return super.addRepeatedField(field, value);
            }

            /**
             * Another Invite takes the typed merge with its zero-skipping rules. Any other message
             * type falls back to the reflective merge in the superclass.
             */
            @Override
            public final Builder mergeFrom(Message other) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 29373, new Class[]{Message.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                if (other instanceof Invite) {
                    return mergeFrom((Invite) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public final Builder mergeFrom(Invite other) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 29374, new Class[]{Invite.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                // Only the exact default instance is short-circuited. Another all-zero Invite
                // still runs through, and its unknown fields are merged.
                if (other == Invite.getDefaultInstance()) return this;
                // Zero counts as "not set", so merging never overwrites a value with 0. For
                // example, a builder holding sessionId 5 merged with an Invite whose sessionId is
                // 0 keeps 5. That means a field cannot be reset to zero through a merge, only
                // through clearSessionId or setSessionId(0).
                if (other.getSessionId() != 0L) {
                    setSessionId(other.getSessionId());
                }
                // Same zero-means-unset rule as sessionId. A groupId of 0 in the other message
                // leaves this builder's groupId as it was.
                if (other.getGroupId() != 0) {
                    setGroupId(other.getGroupId());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input, extensionRegistry}, this, changeQuickRedirect, false, 29375, new Class[]{CodedInputStream.class, ExtensionRegistryLite.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                // The builder is changed even when parsing fails. The finally block merges the
                // partly read message before the exception leaves this method, so callers cannot
                // assume a failed merge left the builder untouched.
                Invite parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Invite) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private long sessionId_ ;

            @Override
            public final long getSessionId() {
                return sessionId_;
            }

            /**
             * onChanged is called after every setter so that a parent builder, if any, learns of
             * the change.
             */
            public final Builder setSessionId(long value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(value)}, this, changeQuickRedirect, false, 29376, new Class[]{Long.TYPE}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }

                sessionId_ = value;
                onChanged();
                return this;
            }

            /**
             * Clearing stores 0, the value serialization leaves out.
             */
            public final Builder clearSessionId() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29377, new Class[0], Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }

                sessionId_ = 0L;
                onChanged();
                return this;
            }

            private int groupId_ ;

            @Override
            public final int getGroupId() {
                return groupId_;
            }

            public final Builder setGroupId(int value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29378, new Class[]{Integer.TYPE}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }

                groupId_ = value;
                onChanged();
                return this;
            }

            public final Builder clearGroupId() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29379, new Class[0], Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }

                groupId_ = 0;
                onChanged();
                return this;
            }
            /**
             * This replaces the whole unknown-field set, whereas mergeUnknownFields below adds to
             * it.
             */
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 29380, new Class[]{UnknownFieldSet.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 29381, new Class[]{UnknownFieldSet.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return super.mergeUnknownFields(unknownFields);
            }

            /**
             * Invite has no required fields, so the builder always reports itself initialized.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }
        }

        private static final Parser<Invite>
                PARSER = new AbstractParser<Invite>() {
            @Override
            public Invite parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Parsing is delegated to the private stream constructor, so only PARSER and the
                // static parse methods create instances from bytes.
                return new Invite(input, extensionRegistry);
            }
        };

    }

    public interface InviteOrBuilder extends
            MessageOrBuilder {

        int getGroupId();

        long getSessionId();
    }

    public static final class Transfer extends
            GeneratedMessageV3 implements
            TransferOrBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final long serialVersionUID = 0L;
        private Transfer(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        /**
         * The default values are all zero. Because writeTo skips zeros, DEFAULT_INSTANCE
         * serializes to an empty byte sequence.
         */
        private Transfer() {
            newStaffId_ = 0L;
            newGroupId_ = 0;
            custUserId_ = 0L;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        private Transfer(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // The fields start at zero, which is what any field missing from the input keeps.
            this();
            // A null registry is rejected before any byte is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                // Reads tag by tag until the end of input or a tag that cannot be kept.
                while (!done) {
                    // Each tag is the field number shifted left by 3, combined with the wire type.
                    // So 8, 16 and 24 are fields 1, 2 and 3 encoded as varints, and a tag of 0
                    // means the input is exhausted. If a field number changes, its case label must
                    // change with it.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tags that match no known field are kept in unknownFields, so writeTo
                        // re-emits them and equals and hashCode take them into account.
                        default: {
                            if (!parseUnknownFieldProto3(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            newStaffId_ = input.readInt64();
                            break;
                        }
                        case 16: {
                            newGroupId_ = input.readInt32();
                            break;
                        }
                        case 24: {
                            custUserId_ = input.readInt64();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching the half-filled message lets a caller keep whatever fields were read
                // before the failure. Builder.mergeFrom relies on this through
                // getUnfinishedMessage.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // This runs on both success and failure, so even an unfinished message handed to a
                // caller has a built unknown-field set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor getDescriptor() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 30072, new Class[0], Descriptors.Descriptor.class);
            if (proxyResult.isSupported) {
                return (Descriptors.Descriptor) proxyResult.result;
            }
            return MessageProto.internal_static_protocol_Transfer_descriptor;
        }

        @Override
        public final FieldAccessorTable internalGetFieldAccessorTable() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30073, new Class[0], FieldAccessorTable.class);
            if (proxyResult.isSupported) {
                return (FieldAccessorTable) proxyResult.result;
            }
            return MessageProto.internal_static_protocol_Transfer_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(Transfer.class, Builder.class);
        }

        /**
         * This is the wire field number. It has to match the case label (1 << 3 = 8) in the
         * parsing constructor and the number passed to writeInt64 and computeInt64Size.
         */
        public static final int NEWSTAFFID_FIELD_NUMBER = 1;
        private long newStaffId_;

        @Override
        public final long getNewStaffId() {
            return newStaffId_;
        }

        public static final int NEWGROUPID_FIELD_NUMBER = 2;
        private int newGroupId_;

        @Override
        public final int getNewGroupId() {
            return newGroupId_;
        }

        public static final int CUSTUSERID_FIELD_NUMBER = 3;
        private long custUserId_;

        @Override
        public final long getCustUserId() {
            return custUserId_;
        }

        /**
         * -1 is unknown and 1 is true. No field is required, and nothing here ever stores 0, so
         * isInitialized always returns true; the byte only caches that answer.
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
            if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 30074, new Class[]{CodedOutputStream.class}, Void.TYPE).isSupported) {
                return;
            }
            // Fields holding 0 are not written at all, so a Transfer with all three fields at zero
            // and no unknown fields serializes to zero bytes. These conditions must stay identical
            // to the ones in getSerializedSize, or the computed size will not match the bytes
            // written.
            if (newStaffId_ != 0L) {
                output.writeInt64(1, newStaffId_);
            }
            if (newGroupId_ != 0) {
                output.writeInt32(2, newGroupId_);
            }
            if (custUserId_ != 0L) {
                output.writeInt64(3, custUserId_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30075, new Class[0], Integer.TYPE);
            if (proxyResult.isSupported) {
                return ((Integer) proxyResult.result).intValue();
            }
            // -1 marks "not yet computed". Caching is valid only because the fields are assigned
            // solely in constructors, so the size cannot change after the first call.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Mirrors writeTo field for field. Each term covers the tag plus the varint, so a
            // small positive newStaffId such as 1 adds 2 bytes, while any negative int64 takes the
            // full 10-byte varint plus its tag.
            if (newStaffId_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(1, newStaffId_);
            }
            if (newGroupId_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(2, newGroupId_);
            }
            if (custUserId_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(3, custUserId_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final boolean equals(final Object obj) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 30076, new Class[]{Object.class}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return ((Boolean) proxyResult.result).booleanValue();
            }
            if (obj == this) {
                return true;
            }
            // A non-Transfer argument is handed to the superclass comparison instead of returning
            // false directly.
            if (!(obj instanceof Transfer)) {
                return super.equals(obj);
            }
            Transfer other = (Transfer) obj;

            boolean result = true;
            result = result && (getNewStaffId()
                    == other.getNewStaffId());
            result = result && (getNewGroupId()
                    == other.getNewGroupId());
            result = result && (getCustUserId()
                    == other.getCustUserId());
            // Two Transfers with equal fields but different unknown fields are not equal.
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public final int hashCode() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30077, new Class[0], Integer.TYPE);
            if (proxyResult.isSupported) {
                return ((Integer) proxyResult.result).intValue();
            }
            // 0 means "not yet computed". A hash that really comes out as 0 is simply recomputed
            // on each call, with the same result.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // The hash mixes the descriptor, each field number and each value. It must cover
            // exactly the fields compared in equals, so adding a field means updating both
            // methods.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + NEWSTAFFID_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getNewStaffId());
            hash = (37 * hash) + NEWGROUPID_FIELD_NUMBER;
            hash = (53 * hash) + getNewGroupId();
            hash = (37 * hash) + CUSTUSERID_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getCustUserId());
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static Transfer parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 30078, new Class[]{ByteBuffer.class}, Transfer.class);
            if (proxyResult.isSupported) {
                return (Transfer) proxyResult.result;
            }
            // With no required fields, the initialization check done by the parser always passes.
            // Malformed bytes surface as InvalidProtocolBufferException.
            return PARSER.parseFrom(data);
        }
        public static Transfer parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 30079, new Class[]{ByteBuffer.class, ExtensionRegistryLite.class}, Transfer.class);
            if (proxyResult.isSupported) {
                return (Transfer) proxyResult.result;
            }
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Transfer parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 30080, new Class[]{ByteString.class}, Transfer.class);
            if (proxyResult.isSupported) {
                return (Transfer) proxyResult.result;
            }
            return PARSER.parseFrom(data);
        }
        public static Transfer parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 30081, new Class[]{ByteString.class, ExtensionRegistryLite.class}, Transfer.class);
            if (proxyResult.isSupported) {
                return (Transfer) proxyResult.result;
            }
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Transfer parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 30082, new Class[]{byte[].class}, Transfer.class);
            if (proxyResult.isSupported) {
                return (Transfer) proxyResult.result;
            }
            return PARSER.parseFrom(data);
        }
        public static Transfer parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 30083, new Class[]{byte[].class, ExtensionRegistryLite.class}, Transfer.class);
            if (proxyResult.isSupported) {
                return (Transfer) proxyResult.result;
            }
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Transfer parseFrom(InputStream input)
                throws IOException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 30084, new Class[]{InputStream.class}, Transfer.class);
            if (proxyResult.isSupported) {
                return (Transfer) proxyResult.result;
            }
            // Unlike the byte-based overloads, an I/O failure on the stream reaches the caller as
            // a plain IOException.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        private static final Transfer DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Transfer();
        }

        private static final Parser<Transfer>
                PARSER = new AbstractParser<Transfer>() {
            @Override
            public Transfer parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Transfer(input, extensionRegistry);
            }
        };

    }

}
