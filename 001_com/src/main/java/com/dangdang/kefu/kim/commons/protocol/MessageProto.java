package com.dangdang.kefu.kim.commons.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

import com.google.protobuf.CodedOutputStream;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.Message;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.Internal;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.SingleFieldBuilderV3;

public final class MessageProto {
    /**
     * Every PatchProxy.proxy call in this class receives this field. When the returned result
     * reports isSupported, that result is returned in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final Descriptors.Descriptor
            internal_static_protocol_Connect_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_protocol_Connect_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_protocol_Session_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_protocol_Session_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_protocol_MsgRequest_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_protocol_MsgRequest_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_protocol_Response_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_protocol_Response_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_protocol_HeartBeat_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_protocol_HeartBeat_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_protocol_Resource_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_protocol_Resource_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_protocol_SessionResponse_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_protocol_SessionResponse_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_protocol_Withdraw_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_protocol_Withdraw_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_protocol_Transfer_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_protocol_Transfer_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_protocol_Invite_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_protocol_Invite_fieldAccessorTable;
    /**
     * Shared by the static getDescriptor and by getDescriptorForType on builders, so both always
     * report the same descriptor.
     */
    private static final Descriptors.Descriptor internal_static_protocol_User_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_protocol_User_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_protocol_Queue_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_protocol_Queue_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_protocol_OfflineMsg_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_protocol_OfflineMsg_fieldAccessorTable;
    static Descriptors.FileDescriptor
            descriptor;
    private static final Descriptors.Descriptor
            internal_static_protocol_MessageProtocol_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_protocol_MessageProtocol_fieldAccessorTable;

    // Builds the file descriptor, then the descriptor and accessor table of each message type.
    static {
        String[] descriptorData = {""};
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0],
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        MessageProto.descriptor = root;
                        return null;
                    }
                });
        internal_static_protocol_MessageProtocol_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_protocol_MessageProtocol_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_MessageProtocol_descriptor, new String[]{"MsgId", "UserId", "ConnId", "Command", "TenantId", "RoomId", "Version", "Connect", "Session", "Req", "Res", "SessionResp", "HeartBeat", "Withdraw", "Transfer", "Invite", "User", "Queue", "OfflineMsg"});
        internal_static_protocol_Connect_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_protocol_Connect_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_Connect_descriptor, new String[]{"UserSession", "UserType", "FromPlatform", "", "ShopId"});
        internal_static_protocol_Session_descriptor = getDescriptor().getMessageTypes().get(2);
        internal_static_protocol_Session_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_Session_descriptor, new String[]{"UserId", "ShopId", "Type", "SourcePage", "SourceContent", "FromPlatform", "Area", "ShopType", "", "IsOfflineMsg", "EncryCreatorId", "EncryReceiverId"});
        internal_static_protocol_MsgRequest_descriptor = getDescriptor().getMessageTypes().get(3);
        internal_static_protocol_MsgRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_MsgRequest_descriptor, new String[]{"Seq", "SenderId", "SenderType", "", "Content", "MsgType", "SendTime", "IsOffline"});
        internal_static_protocol_Response_descriptor = getDescriptor().getMessageTypes().get(4);
        internal_static_protocol_Response_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_Response_descriptor, new String[]{"ResMsg", "ErrCode", "ErrMsg"});
        internal_static_protocol_HeartBeat_descriptor = getDescriptor().getMessageTypes().get(5);
        internal_static_protocol_HeartBeat_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_HeartBeat_descriptor, new String[]{"", "HbMsg"});
        internal_static_protocol_Resource_descriptor = getDescriptor().getMessageTypes().get(6);
        internal_static_protocol_Resource_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_Resource_descriptor, new String[]{"MediaId", "Url", "Format", "Thumb"});
        internal_static_protocol_SessionResponse_descriptor = getDescriptor().getMessageTypes().get(7);
        internal_static_protocol_SessionResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_SessionResponse_descriptor, new String[]{"RoomId", "UserId", "UserType", "Status", "WaitingCount", "CustTimewait", "CustRemind", "StaffTimewait", "StaffRemind", "Hint", "HasRobot", "HasComment", "IsBlackList", "IsFirstEntry", "HasManual"});
        internal_static_protocol_Withdraw_descriptor = getDescriptor().getMessageTypes().get(8);
        internal_static_protocol_Withdraw_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_Withdraw_descriptor, new String[]{"WithdrawId"});
        internal_static_protocol_Transfer_descriptor = getDescriptor().getMessageTypes().get(9);
        internal_static_protocol_Transfer_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_Transfer_descriptor, new String[]{"NewStaffId", "NewGroupId", "CustUserId"});
        internal_static_protocol_Invite_descriptor = getDescriptor().getMessageTypes().get(10);
        internal_static_protocol_Invite_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_Invite_descriptor, new String[]{"SessionId", "GroupId"});
        internal_static_protocol_User_descriptor = getDescriptor().getMessageTypes().get(11);
        internal_static_protocol_User_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_User_descriptor, new String[]{"UserId", "UserType", "Nickname", "PortraitUrl", "Star", "Welcome"});
        internal_static_protocol_Queue_descriptor = getDescriptor().getMessageTypes().get(12);
        internal_static_protocol_Queue_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_Queue_descriptor, new String[]{"Current", "TotalCount", "EstimatedWaitTime", "Hint"});
        internal_static_protocol_OfflineMsg_descriptor = getDescriptor().getMessageTypes().get(13);
        internal_static_protocol_OfflineMsg_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_OfflineMsg_descriptor, new String[]{"Title", "Content", "Icon", "JumpLink", ""});
    }

    private MessageProto() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        // Robust hotfix hook: a loaded patch may take over this call.
        if (PatchProxy.proxy(new Object[]{registry}, null, changeQuickRedirect, true, 29213, new Class[]{ExtensionRegistry.class}, Void.TYPE).isSupported) {
            return;
        }
        registerAllExtensions((ExtensionRegistryLite)registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static abstract interface OfflineMsgOrBuilder
            extends MessageOrBuilder {
        String getTitle();

        ByteString getTitleBytes();

        String getContent();

        ByteString getContentBytes();

        String getIcon();

        ByteString getIconBytes();

        String getJumpLink();

        ByteString getJumpLinkBytes();

        int getId();
    }

    public static final class OfflineMsg
            extends GeneratedMessageV3
            implements MessageProto.OfflineMsgOrBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final long serialVersionUID = 0L;
        private static final OfflineMsg DEFAULT_INSTANCE = new OfflineMsg();
        private static final Parser<OfflineMsg> PARSER = new AbstractParser<OfflineMsg>() {
            @Override
            public OfflineMsg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new OfflineMsg(input, extensionRegistry);
            }
        };
        public static final int TITLE_FIELD_NUMBER = 1;
        /**
         * Each string field holds either a String or a ByteString. The getters replace the stored
         * object with the converted form, so a later call of the same kind skips the conversion.
         * Both forms carry the same text, so two threads racing here only repeat the work, and
         * volatile makes the swapped reference visible to other threads.
         */
        private volatile Object title_;
        public static final int CONTENT_FIELD_NUMBER = 2;
        private volatile Object content_;
        public static final int ICON_FIELD_NUMBER = 3;
        private volatile Object icon_;
        public static final int JUMPLINK_FIELD_NUMBER = 4;
        private volatile Object jumpLink_;
        public static final int ID_FIELD_NUMBER = 5;
        /**
         * Zero is the proto3 default and means the id was not set.
         */
        private int id_;
        /**
         * -1 means not yet checked, 1 means initialized, 0 means not. No check sets 0, so this
         * always settles on true.
         */
        private byte memoizedIsInitialized = -1;

        private OfflineMsg(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private OfflineMsg() {
            this.title_ = "";
            this.content_ = "";
            this.icon_ = "";
            this.jumpLink_ = "";
            this.id_ = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private OfflineMsg(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }

            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.title_ = input.readStringRequireUtf8();
                            break;
                        case 18:
                            this.content_ = input.readStringRequireUtf8();
                            break;
                        case 26:
                            this.icon_ = input.readStringRequireUtf8();
                            break;
                        case 34:
                            this.jumpLink_ = input.readStringRequireUtf8();
                            break;
                        case 40:
                            this.id_ = input.readInt32();
                            break;
                        default:
                            if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29628, new Class[0], Descriptors.Descriptor.class);
            if (localPatchProxyResult.isSupported) {
                return (Descriptors.Descriptor)localPatchProxyResult.result;
            }
            return MessageProto.internal_static_protocol_OfflineMsg_descriptor;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29629, new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
            if (localPatchProxyResult.isSupported) {
                return (GeneratedMessageV3.FieldAccessorTable)localPatchProxyResult.result;
            }
            return MessageProto.internal_static_protocol_OfflineMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(MessageProto.OfflineMsg.class, Builder.class);
        }

        @Override
        public final String getTitle() {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29630, new Class[0], String.class);
            if (localPatchProxyResult.isSupported) {
                return (String)localPatchProxyResult.result;
            }
            Object ref = this.title_;
            if ((ref instanceof String)) {
                return (String)ref;
            }
            ByteString bs = (ByteString)ref;

            String s = bs.toStringUtf8();
            this.title_ = s;
            return s;
        }

        @Override
        public final ByteString getTitleBytes() {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29631, new Class[0], ByteString.class);
            if (localPatchProxyResult.isSupported) {
                return (ByteString)localPatchProxyResult.result;
            }
            Object ref = this.title_;
            if ((ref instanceof String)) {
                ByteString b =
                        ByteString.copyFromUtf8((String)ref);
                this.title_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        @Override
        public final String getContent() {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29632, new Class[0], String.class);
            if (localPatchProxyResult.isSupported) {
                return (String)localPatchProxyResult.result;
            }
            Object ref = this.content_;
            if ((ref instanceof String)) {
                return (String)ref;
            }
            ByteString bs = (ByteString)ref;

            String s = bs.toStringUtf8();
            this.content_ = s;
            return s;
        }

        @Override
        public final ByteString getContentBytes() {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29633, new Class[0], ByteString.class);
            if (localPatchProxyResult.isSupported) {
                return (ByteString)localPatchProxyResult.result;
            }
            Object ref = this.content_;
            if ((ref instanceof String)) {
                ByteString b =
                        ByteString.copyFromUtf8((String)ref);
                this.content_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        @Override
        public final String getIcon() {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29634, new Class[0], String.class);
            if (localPatchProxyResult.isSupported) {
                return (String)localPatchProxyResult.result;
            }
            Object ref = this.icon_;
            if ((ref instanceof String)) {
                return (String)ref;
            }
            ByteString bs = (ByteString)ref;

            String s = bs.toStringUtf8();
            this.icon_ = s;
            return s;
        }

    

        @Override
        public final ByteString
        getIconBytes() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29635, new Class[0], ByteString.class);
            if (result.isSupported) {
                return (ByteString) result.result;
            }
            // Read the field once into a local so the instanceof test and the cast see the same
            // object, even if another thread swaps the field in between.
            Object ref = icon_;
            if (ref instanceof String) {
                ByteString b = 
                        ByteString.copyFromUtf8((String) ref);
                // Caching the bytes replaces the String, so a later String getter has to convert
                // back again.
                icon_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public final String getJumpLink() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29636, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Same two-form field as the icon. The ByteString branch converts once and stores the
            // String back for later calls.
            Object ref = jumpLink_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                jumpLink_ = s;
                return s;
            }
        }


        @Override
        public final ByteString
        getJumpLinkBytes() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29637, new Class[0], ByteString.class);
            if (result.isSupported) {
                return (ByteString) result.result;
            }
            Object ref = jumpLink_;
            if (ref instanceof String) {
                ByteString b = 
                        ByteString.copyFromUtf8((String) ref);
                jumpLink_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public final int getId() {
            return id_;
        }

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
                throws java.io.IOException {
            if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 29638, new Class[]{CodedOutputStream.class}, void.class).isSupported) {
                return;
            }
            // Fields are written in ascending field-number order. The conditions here must match
            // the ones in getSerializedSize, or the memoized size will not match the bytes
            // actually written.
            if (!getTitleBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, title_);
            }
            if (!getContentBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, content_);
            }
            if (!getIconBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, icon_);
            }
            if (!getJumpLinkBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, jumpLink_);
            }
            // An id of 0 is left out of the output, so a parsed message without field 5 reads back
            // as 0.
            if (id_ != 0) {
                output.writeInt32(5, id_);
            }
            // Unknown fields go last, so data from fields this class does not know is passed
            // through rather than dropped.
            unknownFields.writeTo(output);
        }


        @Override
        public final int getSerializedSize() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29639, new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // -1 marks "not computed". The cached value relies on the fields not changing after
            // construction.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getTitleBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, title_);
            }
            if (!getContentBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, content_);
            }
            if (!getIconBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, icon_);
            }
            if (!getJumpLinkBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, jumpLink_);
            }
            if (id_ != 0) {
                size += CodedOutputStream.computeInt32Size(5, id_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }


        @Override
        public final boolean equals(final Object obj) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 29640, new Class[]{Object.class}, boolean.class);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
            if (obj == this) {
                return true;
            }
            // Any object that is not an OfflineMsg falls back to the inherited equality.
            if (!(obj instanceof OfflineMsg)) {
                return super.equals(obj);
            }
            OfflineMsg other = (OfflineMsg) obj;

            boolean result = true;
            // Comparison uses the String forms, so a field held as a ByteString equals one held as
            // a String with the same text.
            result = result && getTitle()
                    .equals(other.getTitle());
            result = result && getContent()
                    .equals(other.getContent());
            result = result && getIcon()
                    .equals(other.getIcon());
            result = result && getJumpLink()
                    .equals(other.getJumpLink());
            result = result && (getId()
                    == other.getId());
            // Unknown fields take part, so two messages that differ only in unrecognised data are
            // not equal.
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }


        @Override
        public final int hashCode() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29641, new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // 0 doubles as the "not computed" marker. A message whose hash really is 0 gets
            // recomputed on every call, which is slower but still correct.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Each field mixes in its number (times 37) and then its value (times 53), seeded with
            // the descriptor hash. For example, the descriptor step gives 19 * 41 + d = 779 + d.
            // Any change here must stay consistent with equals.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getTitle().hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getContent().hashCode();
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getIcon().hashCode();
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getJumpLink().hashCode();
            hash = (37 * hash) + 5;
            // id is added as a raw int. Overflow wraps silently, which is harmless for a hash.
            hash = (53 * hash) + getId();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }


        public static OfflineMsg parseFrom(java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29642, new Class[]{java.nio.ByteBuffer.class}, OfflineMsg.class);
            if (result.isSupported) {
                return (OfflineMsg) result.result;
            }
            // All parseFrom overloads defer to PARSER. Malformed input raises
            // InvalidProtocolBufferException.
            return PARSER.parseFrom(data);
        }


        public static OfflineMsg parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29643, new Class[]{java.nio.ByteBuffer.class, ExtensionRegistryLite.class}, OfflineMsg.class);
            if (result.isSupported) {
                return (OfflineMsg) result.result;
            }
            return PARSER.parseFrom(data, extensionRegistry);
        }


        public static OfflineMsg parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29644, new Class[]{ByteString.class}, OfflineMsg.class);
            if (result.isSupported) {
                return (OfflineMsg) result.result;
            }
            return PARSER.parseFrom(data);
        }


        public static OfflineMsg parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29645, new Class[]{ByteString.class, ExtensionRegistryLite.class}, OfflineMsg.class);
            if (result.isSupported) {
                return (OfflineMsg) result.result;
            }
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static OfflineMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29646, new Class[]{byte[].class}, OfflineMsg.class);
            if (result.isSupported) {
                return (OfflineMsg) result.result;
            }
            return PARSER.parseFrom(data);
        }

        public static OfflineMsg parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29647, new Class[]{byte[].class, ExtensionRegistryLite.class}, OfflineMsg.class);
            if (result.isSupported) {
                return (OfflineMsg) result.result;
            }
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static OfflineMsg parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29648, new Class[]{java.io.InputStream.class}, OfflineMsg.class);
            if (result.isSupported) {
                return (OfflineMsg) result.result;
            }
            // Stream variants go through parseWithIOException, so stream read failures surface as
            // IOException rather than the protocol exception.
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static OfflineMsg parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 29649, new Class[]{java.io.InputStream.class, ExtensionRegistryLite.class}, OfflineMsg.class);
            if (result.isSupported) {
                return (OfflineMsg) result.result;
            }
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static OfflineMsg parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29650, new Class[]{java.io.InputStream.class}, OfflineMsg.class);
            if (result.isSupported) {
                return (OfflineMsg) result.result;
            }
            // Delimited form reads a length prefix first and then only that many bytes, so several
            // messages can share one stream. It returns null when the stream is already at its
            // end.
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static OfflineMsg parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 29651, new Class[]{java.io.InputStream.class, ExtensionRegistryLite.class}, OfflineMsg.class);
            if (result.isSupported) {
                return (OfflineMsg) result.result;
            }
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static OfflineMsg parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29652, new Class[]{CodedInputStream.class}, OfflineMsg.class);
            if (result.isSupported) {
                return (OfflineMsg) result.result;
            }
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static OfflineMsg parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 29653, new Class[]{CodedInputStream.class, ExtensionRegistryLite.class}, OfflineMsg.class);
            if (result.isSupported) {
                return (OfflineMsg) result.result;
            }
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }


        @Override
        public final Builder newBuilderForType() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29654, new Class[0], Builder.class);
            if (result.isSupported) {
                return (Builder) result.result;
            }
            return newBuilder();
        }

        public static Builder newBuilder() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29655, new Class[0], Builder.class);
            if (result.isSupported) {
                return (Builder) result.result;
            }
            // A fresh builder starts from the empty default instance.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(OfflineMsg prototype) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{prototype}, null, changeQuickRedirect, true, 29656, new Class[]{OfflineMsg.class}, Builder.class);
            if (result.isSupported) {
                return (Builder) result.result;
            }
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public final Builder toBuilder() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29657, new Class[0], Builder.class);
            if (result.isSupported) {
                return (Builder) result.result;
            }
            // The default instance has nothing to copy, so it skips the merge.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }


        @Override
        public final Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 29658, new Class[]{GeneratedMessageV3.BuilderParent.class}, Builder.class);
            if (result.isSupported) {
                return (Builder) result.result;
            }
            // The parent lets an enclosing builder be told when this nested builder changes.
            return new Builder(parent);
        }


        public static OfflineMsg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }


        public static Parser<OfflineMsg> parser() {
            return PARSER;
        }


        @Override
        public final Parser<OfflineMsg> getParserForType() {
            return PARSER;
        }


        @Override
        public final OfflineMsg getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }


        /**
         * Mutable builder for OfflineMsg. It starts with every string field empty and the id at
         * zero, matching the default instance.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                OfflineMsgOrBuilder {
            /**
             * Static hook passed to PatchProxy by every proxied method in this builder, including
             * the static getDescriptor.
             */
            public static ChangeQuickRedirect changeQuickRedirect;
            private Object title_ = "";

            @Override
            public final String getTitle() {
                // Every proxied method first offers the call to PatchProxy with this receiver and
                // its own argument list. If the result reports isSupported, the supplied value is
                // returned and the body below is skipped.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29677,
                        new Class[0], String.class);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                }
                // The field holds either a String or a ByteString. The first String read decodes
                // the bytes and caches the String in place of the bytes. Alternating getTitle and
                // getTitleBytes converts back and forth on every call.
                Object ref = this.title_;
                if (!(ref instanceof String)) {
                    String
                            s = ((ByteString) ref).toStringUtf8();
                    this.title_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public final ByteString
            getTitleBytes() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29678,
                        new Class[0], ByteString.class);
                if (proxyResult.isSupported) {
                    return (ByteString) proxyResult.result;
                }
                Object ref = this.title_;
                // Mirror of getTitle: encodes the cached String to UTF-8 once and keeps the bytes
                // until a String is asked for again.
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    this.title_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public final Builder setTitle(
                    String value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
                        29679, new Class[]{String.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                // Null is never stored, so the getters can always cast to String or ByteString.
                // Use clearTitle to reset instead.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.title_ = value;
                onChanged();
                return this;
            }

            public final Builder clearTitle() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29680,
                        new Class[0], Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                // Resets to the default instance's value, which is the empty string that clear()
                // also uses.
                this.title_ = getDefaultInstance().getTitle();
                onChanged();
                return this;
            }

            public final Builder setTitleBytes(
                    ByteString value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
                        29681, new Class[]{ByteString.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bytes that are not valid UTF-8 are rejected with an exception before they are
                // stored. Only valid text can ever reach the lazy String decoding in getTitle.
                checkByteStringIsUtf8(value);

                this.title_ = value;
                onChanged();
                return this;
            }

            private Object content_ = "";

            @Override
            public final String getContent() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29682,
                        new Class[0], String.class);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                }
                Object ref = this.content_;
                if (!(ref instanceof String)) {
                    String
                            s = ((ByteString) ref).toStringUtf8();
                    this.content_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public final ByteString
            getContentBytes() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29683,
                        new Class[0], ByteString.class);
                if (proxyResult.isSupported) {
                    return (ByteString) proxyResult.result;
                }
                Object ref = this.content_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    this.content_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public final Builder setContent(
                    String value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
                        29684, new Class[]{String.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                this.content_ = value;
                onChanged();
                return this;
            }

            public final Builder clearContent() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29685,
                        new Class[0], Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                this.content_ = getDefaultInstance().getContent();
                onChanged();
                return this;
            }

            public final Builder setContentBytes(
                    ByteString value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
                        29686, new Class[]{ByteString.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                this.content_ = value;
                onChanged();
                return this;
            }

            private Object icon_ = "";

            @Override
            public final String getIcon() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29687,
                        new Class[0], String.class);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                }
                Object ref = this.icon_;
                if (!(ref instanceof String)) {
                    String
                            s = ((ByteString) ref).toStringUtf8();
                    this.icon_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public final ByteString
            getIconBytes() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29688,
                        new Class[0], ByteString.class);
                if (proxyResult.isSupported) {
                    return (ByteString) proxyResult.result;
                }
                Object ref = this.icon_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    this.icon_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public final Builder setIcon(
                    String value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
                        29689, new Class[]{String.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                this.icon_ = value;
                onChanged();
                return this;
            }

            public final Builder clearIcon() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29690,
                        new Class[0], Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                this.icon_ = getDefaultInstance().getIcon();
                onChanged();
                return this;
            }

            public final Builder setIconBytes(
                    ByteString value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
                        29691, new Class[]{ByteString.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                this.icon_ = value;
                onChanged();
                return this;
            }

            private Object jumpLink_ = "";

            @Override
            public final String getJumpLink() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29692,
                        new Class[0], String.class);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                }
                Object ref = this.jumpLink_;
                if (!(ref instanceof String)) {
                    String
                            s = ((ByteString) ref).toStringUtf8();
                    this.jumpLink_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public final ByteString
            getJumpLinkBytes() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29693,
                        new Class[0], ByteString.class);
                if (proxyResult.isSupported) {
                    return (ByteString) proxyResult.result;
                }
                Object ref = this.jumpLink_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    this.jumpLink_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public final Builder setJumpLink(
                    String value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
                        29694, new Class[]{String.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                this.jumpLink_ = value;
                onChanged();
                return this;
            }

            public final Builder clearJumpLink() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29695,
                        new Class[0], Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                this.jumpLink_ = getDefaultInstance().getJumpLink();
                onChanged();
                return this;
            }

            public final Builder setJumpLinkBytes(
                    ByteString value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
                        29696, new Class[]{ByteString.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                this.jumpLink_ = value;
                onChanged();
                return this;
            }

            private int id_;

            /**
             * Unlike the other accessors, this getter does not consult PatchProxy, so its result
             * cannot be replaced through changeQuickRedirect.
             */
            @Override
            public final int getId() {
                return id_;
            }

            public final Builder setId(int value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, this,
                        changeQuickRedirect, false, 29697, new Class[]{Integer.TYPE}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                this.id_ = value;
                onChanged();
                return this;
            }

            public final Builder clearId() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29698,
                        new Class[0], Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                this.id_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect,
                        false, 29699, new Class[]{UnknownFieldSet.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                // Uses the proto3 variant, which applies proto3 handling of unknown fields instead
                // of the plain setter.
                return super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    UnknownFieldSet unknownFields) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect,
                        false, 29700, new Class[]{UnknownFieldSet.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return super.mergeUnknownFields(unknownFields);
            }

            public static final Descriptor getDescriptor() {
                // Static method, so no receiver is passed to PatchProxy.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29660,
                        new Class[0], Descriptor.class);
                if (proxyResult.isSupported) {
                    return (Descriptor) proxyResult.result;
                }
                return MessageProto.internal_static_protocol_OfflineMsg_descriptor;
            }

            @Override
            public final FieldAccessorTable
            internalGetFieldAccessorTable() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29661,
                        new Class[0], FieldAccessorTable.class);
                if (proxyResult.isSupported) {
                    return (FieldAccessorTable) proxyResult.result;
                }
                // Reflection accessors for OfflineMsg and Builder are bound on first use. Later
                // calls return the already prepared table.
                return MessageProto.internal_static_protocol_OfflineMsg_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(OfflineMsg.class, Builder.class);
            }

            private Builder() {
                // Both constructors call this so that builders created with or without a parent
                // start in the same state.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29662, new Class[0],
                        void.class).isSupported) {
                    return;
                }
                // this message has no nested field builders to create
                if (OfflineMsg.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public final Builder clear() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29663,
                        new Class[0], Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                // super.clear() drops unknown fields. Every declared field must also be reset
                // here, or a reused builder would carry old values into the next build.
                super.clear();
                this.title_ = "";

                this.content_ = "";

                this.icon_ = "";

                this.jumpLink_ = "";

                this.id_ = 0;

                return this;
            }

            @Override
            public final Descriptor getDescriptorForType() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29664,
                        new Class[0], Descriptor.class);
                if (proxyResult.isSupported) {
                    return (Descriptor) proxyResult.result;
                }
                return MessageProto.internal_static_protocol_OfflineMsg_descriptor;
            }

            @Override
            public final OfflineMsg getDefaultInstanceForType() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29665,
                        new Class[0], OfflineMsg.class);
                if (proxyResult.isSupported) {
                    return (OfflineMsg) proxyResult.result;
                }
                return getDefaultInstance();
            }

            @Override
            public final OfflineMsg build() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29666,
                        new Class[0], OfflineMsg.class);
                if (proxyResult.isSupported) {
                    return (OfflineMsg) proxyResult.result;
                }
                // No field is required in this message (isInitialized always returns true), so the
                // check never throws. It is kept so build() fails the same way as in messages that
                // do have required fields.
                OfflineMsg result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result);
                }
                return result;
            }

            @Override
            public final OfflineMsg buildPartial() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29667,
                        new Class[0], OfflineMsg.class);
                if (proxyResult.isSupported) {
                    return (OfflineMsg) proxyResult.result;
                }
                // Field values are shared by reference, in whichever String or ByteString form
                // they currently hold. Both types are immutable, so later builder changes cannot
                // alter the built message.
                OfflineMsg result = new OfflineMsg(this);
                result.title_ = this.title_;
                result.content_ = this.content_;
                result.icon_ = this.icon_;
                result.jumpLink_ = this.jumpLink_;
                result.id_ = this.id_;
                // onBuilt lets the library mark the builder as having produced a message before it
                // is modified again.
                onBuilt();
                return result;
            }

            @Override
            public final Builder clone() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29668,
                        new Class[0], Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                // Copies this builder's current field values into a new, independent builder.
                return super.clone();
            }

            @Override
            public final Builder setField(
                    FieldDescriptor field,
                    Object value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{field, value}, this, changeQuickRedirect,
                        false, 29669, new Class[]{FieldDescriptor.class, Object.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return super.setField(field, value);
            }

            @Override
            public final Builder clearField(
                    FieldDescriptor field) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{field}, this, changeQuickRedirect, false,
                        29670, new Class[]{FieldDescriptor.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return super.clearField(field);
            }

            @Override
            public final Builder clearOneof(
                    OneofDescriptor oneof) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{oneof}, this, changeQuickRedirect, false,
                        29671, new Class[]{OneofDescriptor.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return super.clearOneof(oneof);
            }

            @Override
            public final Builder setRepeatedField(
                    FieldDescriptor field,
                    int index, Object value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{field, Integer.valueOf(index), value},
                        this, changeQuickRedirect, false, 29672,
                        new Class[]{FieldDescriptor.class, Integer.TYPE, Object.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public final Builder addRepeatedField(
                    FieldDescriptor field,
                    Object value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{field, value}, this, changeQuickRedirect,
                        false, 29673, new Class[]{FieldDescriptor.class, Object.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return super.addRepeatedField(field, value);
            }

            @Override
            public final Builder mergeFrom(Message other) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false,
                        29674, new Class[]{Message.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                // Another OfflineMsg takes the typed path with its proto3 default-skipping rules.
                // Any other Message goes through the library's descriptor-based merge.
                if (other instanceof OfflineMsg) {
                    return mergeFrom((OfflineMsg) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public final Builder mergeFrom(OfflineMsg other) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false,
                        29675, new Class[]{OfflineMsg.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                // Identity check against the shared default instance, which skips all work. A
                // different instance that happens to hold only default values still runs the
                // checks below, but every field check is skipped and only its unknown fields are
                // merged.
                if (other == OfflineMsg.getDefaultInstance()) {
                    return this;
                }
                // Proto3 semantics: an empty string or a zero id counts as unset and is never
                // copied. A merge can therefore never clear a field; use the clear methods for
                // that. The raw String or ByteString is copied without converting it.
                if (!other.getTitle().isEmpty()) {
                    this.title_ = other.title_;
                    onChanged();
                }
                if (!other.getContent().isEmpty()) {
                    this.content_ = other.content_;
                    onChanged();
                }
                if (!other.getIcon().isEmpty()) {
                    this.icon_ = other.icon_;
                    onChanged();
                }
                if (!other.getJumpLink().isEmpty()) {
                    this.jumpLink_ = other.jumpLink_;
                    onChanged();
                }
                if (other.getId() != 0) {
                    // Goes through setId rather than assigning directly, so the PatchProxy hook
                    // and onChanged both run for the id.
                    setId(other.getId());
                }
                // Unknown fields are merged even when every known field was skipped.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // No field is required, so a builder is always complete and build() never rejects
                // it.
                return true;
            }

            @Override
            public final Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input, extensionRegistry}, this,
                        changeQuickRedirect, false, 29676,
                        new Class[]{CodedInputStream.class, ExtensionRegistryLite.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                OfflineMsg parsedMessage = null;
                try {
                    // parsePartialFrom skips the initialization check, so a message is returned
                    // even if fields were left unset; that is harmless here because isInitialized
                    // is always true.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The fields decoded before the stream error are kept and merged in the
                    // finally block before the exception is rethrown. A failed parse can therefore
                    // leave this builder partly updated rather than untouched.
                    parsedMessage = (OfflineMsg) e.getUnfinishedMessage();
                    // unwrapIOException rethrows an underlying IOException, if one caused the
                    // failure, so callers see the original I/O error instead of the protobuf
                    // wrapper.
                    throw e.unwrapIOException();
                } finally {
                    // parsedMessage stays null only when parsing fails without an unfinished
                    // message; then nothing is merged.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }
}


  /**
   * Read access shared by Queue and its builder.
   */
  public interface QueueOrBuilder extends MessageOrBuilder {

    int getCurrent();

    int getTotalCount();

    int getEstimatedWaitTime();

    String getHint();

    ByteString getHintBytes();
  }

  /**
   * Proto3 message with current (1), totalCount (2), estimatedWaitTime (3) and hint (4). Instances
   * cannot be changed after construction, which makes the cached size and hash valid.
   */
  public static final class Queue extends GeneratedMessageV3  implements QueueOrBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Descriptors.Descriptor getDescriptor() {
      // If a patch is registered for this method, its result is returned in place of the body. A
      // null receiver and the true flag mark a static method.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29701, new Class[0], Descriptors.Descriptor.class);
      if (result.isSupported) {
        return (Descriptors.Descriptor) result.result;
      }
      return internal_static_protocol_Queue_descriptor;
    }

    @java.lang.Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29702, new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
      if (result.isSupported) {
        return (GeneratedMessageV3.FieldAccessorTable) result.result;
      }
      // The accessor table is filled on first use with the message and builder classes.
      return internal_static_protocol_Queue_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                      Queue.class, Builder.class);
    }

    private static final long serialVersionUID = 0L;
    public static final int CURRENT_FIELD_NUMBER = 1;
    private int current_;
    private Queue(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Proto3 defaults: zeros and an empty hint. DEFAULT_INSTANCE is built from this constructor.
     */
    private Queue() {
      current_ = 0;
      totalCount_ = 0;
      estimatedWaitTime_ = 0;
      hint_ = "";
    }
    @java.lang.Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }
    // Reads fields until the end of input or a tag that cannot be kept as an unknown field.
    private Queue(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 marks the end of the input.
            case 0:
              done = true;
              break;
            // Tag 8 is field 1 with wire type 0 (varint): 1 << 3 | 0. Tags 16 and 24 are fields 2
            // and 3 the same way.
            case 8: {

              current_ = input.readInt32();
              break;
            }
            case 16: {

              totalCount_ = input.readInt32();
              break;
            }
            case 24: {

              estimatedWaitTime_ = input.readInt32();
              break;
            }
            // Tag 34 is field 4 with wire type 2 (length-delimited): 4 << 3 | 2 = 34.
            case 34: {
              // The decoded string is stored directly, so getHint returns it without converting
              // again.
              String s = input.readStringRequireUtf8();

              hint_ = s;
              break;
            }
            // Unrecognised tags go into unknownFields, so they are written back out by writeTo. A
            // false return ends the loop.
            default: {
              if (!parseUnknownFieldProto3(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The fields read so far are attached to the exception, so a caller can see how far
        // parsing got.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // This runs even when parsing fails, so an unfinished message still has its unknown
        // fields.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final int ESTIMATEDWAITTIME_FIELD_NUMBER = 3;
    private int estimatedWaitTime_;
    public static final int TOTALCOUNT_FIELD_NUMBER = 2;
    private int totalCount_;
    public static final int HINT_FIELD_NUMBER = 4;
    /**
     * Holds either a String or a ByteString; the accessors swap one form for the other and cache
     * it. Both forms carry the same text, so concurrent readers may overwrite each other's cached
     * form without changing what they see.
     */
    private volatile Object hint_;
    /**
     * -1 means not yet checked, 0 false, 1 true. This message has no required fields, so the check
     * always ends with 1.
     */
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) { return true; }
      if (isInitialized == 0) { return false; }

      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    public final int getCurrent() {
      return current_;
    }

    @java.lang.Override
    public final int getTotalCount() {
      return totalCount_;
    }

    @java.lang.Override
    public final int getEstimatedWaitTime() {
      return estimatedWaitTime_;
    }

    @java.lang.Override
    public final String getHint() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29703, new Class[0], String.class);
      if (result.isSupported) {
        return (String) result.result;
      }
      Object ref = hint_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // Caches the decoded String so later calls skip UTF-8 decoding.
        hint_ = s;
        return s;
      }
    }

    @java.lang.Override
    public final ByteString getHintBytes() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29704, new Class[0], ByteString.class);
      if (result.isSupported) {
        return (ByteString) result.result;
      }
      Object ref = hint_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        // Caches the encoded bytes. A later getHint decodes them again and stores a String back.
        hint_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @java.lang.Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 29705, new Class[]{CodedOutputStream.class}, Void.TYPE).isSupported) {
        return;
      }
      // Zero values are not written, so on the wire a zero field and an absent one look the same.
      // Both read back as 0.
      if (current_ != 0) {
        output.writeInt32(1, current_);
      }
      if (totalCount_ != 0) {
        output.writeInt32(2, totalCount_);
      }
      if (estimatedWaitTime_ != 0) {
        output.writeInt32(3, estimatedWaitTime_);
      }
      // An empty hint is skipped, like the zero ints above.
      if (!getHintBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 4, hint_);
      }
      // Unknown fields are written after all known fields.
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public final int getSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29706, new Class[0], Integer.TYPE);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      // -1 means the size has not been computed. The skip rules below must match writeTo, or the
      // size will not match the bytes written.
      int size = memoizedSize;
      if (size != -1) { return size; }

      size = 0;
      if (current_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(1, current_);
      }
      if (totalCount_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(2, totalCount_);
      }
      if (estimatedWaitTime_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(3, estimatedWaitTime_);
      }
      if (!getHintBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(4, hint_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @java.lang.Override
    public final boolean equals(final Object obj) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 29707, new Class[]{Object.class}, Boolean.TYPE);
      if (proxyResult.isSupported) {
        return (Boolean) proxyResult.result;
      }
      if (obj == this) {
       return true;
      }
      // Anything that is not a Queue goes to the superclass comparison.
      if (!(obj instanceof Queue)) {
        return super.equals(obj);
      }
      Queue other = (Queue) obj;

      boolean result = true;
      result = result && (getCurrent()
          == other.getCurrent());
      result = result && (getTotalCount()
          == other.getTotalCount());
      result = result && (getEstimatedWaitTime()
          == other.getEstimatedWaitTime());
      result = result && getHint()
          .equals(other.getHint());
      // Unknown fields count, so two messages with equal known fields but different unknown fields
      // are not equal.
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @java.lang.Override
    public final int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29708, new Class[0], Integer.TYPE);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      // 0 means not computed, so a hash that happens to be 0 is recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Each field number is mixed in just before its value, so equal values in different fields
      // give different hashes. Int overflow simply wraps.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + CURRENT_FIELD_NUMBER;
      hash = (53 * hash) + getCurrent();
      hash = (37 * hash) + TOTALCOUNT_FIELD_NUMBER;
      hash = (53 * hash) + getTotalCount();
      hash = (37 * hash) + ESTIMATEDWAITTIME_FIELD_NUMBER;
      hash = (53 * hash) + getEstimatedWaitTime();
      hash = (37 * hash) + HINT_FIELD_NUMBER;
      hash = (53 * hash) + getHint().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * All parseFrom overloads use PARSER. Malformed input throws InvalidProtocolBufferException.
     */
    public static Queue parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29709, new Class[]{ByteBuffer.class}, Queue.class);
      if (result.isSupported) {
        return (Queue) result.result;
      }
      return PARSER.parseFrom(data);
    }
    public static Queue parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29710, new Class[]{ByteBuffer.class, ExtensionRegistryLite.class}, Queue.class);
      if (result.isSupported) {
        return (Queue) result.result;
      }
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Queue parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29711, new Class[]{ByteString.class}, Queue.class);
      if (result.isSupported) {
        return (Queue) result.result;
      }
      return PARSER.parseFrom(data);
    }
    public static Queue parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29712, new Class[]{ByteString.class, ExtensionRegistryLite.class}, Queue.class);
      if (result.isSupported) {
        return (Queue) result.result;
      }
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Queue parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29713, new Class[]{byte[].class}, Queue.class);
      if (result.isSupported) {
        return (Queue) result.result;
      }
      return PARSER.parseFrom(data);
    }
    public static Queue parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29714, new Class[]{byte[].class, ExtensionRegistryLite.class}, Queue.class);
      if (result.isSupported) {
        return (Queue) result.result;
      }
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * IOExceptions from the stream are passed through rather than wrapped as parse errors.
     */
    public static Queue parseFrom(InputStream input)
        throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29715, new Class[]{InputStream.class}, Queue.class);
      if (result.isSupported) {
        return (Queue) result.result;
      }
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Queue parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 29716, new Class[]{InputStream.class, ExtensionRegistryLite.class}, Queue.class);
      if (result.isSupported) {
        return (Queue) result.result;
      }
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, then that many bytes as one message. This allows several
     * messages in one stream.
     */
    public static Queue parseDelimitedFrom(InputStream input)
        throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29717, new Class[]{InputStream.class}, Queue.class);
      if (result.isSupported) {
        return (Queue) result.result;
      }
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static Queue parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 29718, new Class[]{InputStream.class, ExtensionRegistryLite.class}, Queue.class);
      if (result.isSupported) {
        return (Queue) result.result;
      }
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Queue parseFrom(
        CodedInputStream input)
        throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29719, new Class[]{CodedInputStream.class}, Queue.class);
      if (result.isSupported) {
        return (Queue) result.result;
      }
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Queue parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 29720, new Class[]{CodedInputStream.class, ExtensionRegistryLite.class}, Queue.class);
      if (result.isSupported) {
        return (Queue) result.result;
      }
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public final Builder newBuilderForType() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29721, new Class[0], Builder.class);
      if (result.isSupported) {
        return (Builder) result.result;
      }
      return newBuilder();
    }
    public static Builder newBuilder() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29722, new Class[0], Builder.class);
      if (result.isSupported) {
        return (Builder) result.result;
      }
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Queue prototype) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{prototype}, null, changeQuickRedirect, true, 29723, new Class[]{Queue.class}, Builder.class);
      if (result.isSupported) {
        return (Builder) result.result;
      }
      // Starts from the defaults and then copies in every field set on the prototype.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public final Builder toBuilder() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29724, new Class[0], Builder.class);
      if (result.isSupported) {
        return (Builder) result.result;
      }
      // The default instance holds only defaults, so a fresh Builder is returned and merging is
      // skipped.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    public final Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 29725, new Class[]{GeneratedMessageV3.BuilderParent.class}, Builder.class);
      if (result.isSupported) {
        return (Builder) result.result;
      }
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Created once when the class is initialised and shared by every caller. It must never change.
     */
    private static final Queue DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Queue();
    }
    public static Queue getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * parsePartialFrom builds the message with the streaming constructor above.
     */
    private static final Parser<Queue>
        PARSER = new AbstractParser<Queue>() {
      public Queue parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Queue(input, extensionRegistry);
      }
    };

    public static Parser<Queue> parser() {
      return PARSER;
    }

    @java.lang.Override
    public final Parser<Queue> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public final Queue getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  

          public static final class Builder extends
                  GeneratedMessageV3.Builder<Builder> implements
                  QueueOrBuilder {

             private Object hint_ = "";
             public static ChangeQuickRedirect changeQuickRedirect;
             private int current_;
             private int totalCount_;
             private int estimatedWaitTime_;

             /**
              * This method is static, so the hook receives a null instance and the static flag set
              * to true.
              */
             public static final Descriptors.Descriptor
             getDescriptor() {
                 // Robust hot-patch hook: a loaded patch may supply the result instead
                 PatchProxyResult r = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29727, new Class[0], Descriptors.Descriptor.class);
                 // When a loaded patch supports this call, its result is returned and the
                 // generated body below never runs. The same guard opens every patched method in
                 // this file.
                 if (r.isSupported) {
                     return (Descriptors.Descriptor) r.result;
                 }
                 return MessageProto.internal_static_protocol_Queue_descriptor;
             }

             @Override
             public final GeneratedMessageV3.FieldAccessorTable
             internalGetFieldAccessorTable() {
                 PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29728, new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
                 if (r.isSupported) {
                     return (GeneratedMessageV3.FieldAccessorTable) r.result;
                 }
                 return MessageProto.internal_static_protocol_Queue_fieldAccessorTable
                     .ensureFieldAccessorsInitialized(Queue.class, Builder.class);
             }

             private Builder() {
               maybeForceBuilderInitialization();
             }

             private Builder(
                     com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
               super(parent);
               maybeForceBuilderInitialization();
             }

             private void maybeForceBuilderInitialization() {
                PatchProxyResult r = PatchProxy.proxy(new Object[0], this,changeQuickRedirect,false,29729,new Class[0],Void.TYPE);
                if (r.isSupported) {
                    return;
                }
               if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
               }
             }

             @Override
             public Builder clear() {
                 PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29730, new Class[0], Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               // The base builder state is cleared first. Each field then returns to the zero or
               // empty value the builder starts with.
               super.clear();
               current_ = 0;

               totalCount_ = 0;

               estimatedWaitTime_ = 0;

               hint_ = "";

               return this;
             }

             @Override
             public Descriptors.Descriptor
             getDescriptorForType() {
                 PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29731, new Class[0], Descriptors.Descriptor.class);
                 if (r.isSupported) {
                     return (Descriptors.Descriptor) r.result;
                 }
                 return MessageProto.internal_static_protocol_Queue_descriptor;
             }

             @Override
             public Queue getDefaultInstanceForType() {
                 PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29732, new Class[0], Queue.class);
                 if (r.isSupported) {
                     return (Queue) r.result;
                 }
               return Queue.getDefaultInstance();
             }

             @Override
             public Queue build() {
                 PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29733, new Class[0], Queue.class);
                 if (r.isSupported) {
                     return (Queue) r.result;
                 }
                 Queue result = buildPartial();
               // Only an uninitialized result throws. Use buildPartial to skip this check.
               if (!result.isInitialized()) {
                 throw newUninitializedMessageException(result);
               }
               return result;
             }

             @Override
             public Queue buildPartial() {
                 PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29734, new Class[0], Queue.class);
                 if (r.isSupported) {
                     return (Queue) r.result;
                 }
                 // Fields are copied by value. For hint_, the reference is copied in whatever form
                 // it is currently stored.
                 Queue result = new Queue(this);
               result.current_ = current_;
               result.totalCount_ = totalCount_;
               result.estimatedWaitTime_ = estimatedWaitTime_;
               result.hint_ = hint_;
               onBuilt();
               return result;
             }

             @Override
             public Builder clone() {
                 PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29735, new Class[0], Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               return super.clone();
             }
             @Override
             public Builder setField(
                     Descriptors.FieldDescriptor f, Object obj) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{f, obj}, this, changeQuickRedirect, false, 29736, new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               return super.setField(f, obj);
             }
             @Override
             public Builder clearField(
                     Descriptors.FieldDescriptor f) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{f}, this, changeQuickRedirect, false, 29737, new Class[]{Descriptors.FieldDescriptor.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               return super.clearField(f);
             }
             @Override
             public Builder clearOneof(
                     Descriptors.OneofDescriptor j) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{j}, this, changeQuickRedirect, false, 29738, new Class[]{Descriptors.OneofDescriptor.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               return super.clearOneof(j);
             }
             @Override
             public Builder setRepeatedField(
                     Descriptors.FieldDescriptor f,
                     int index, Object obj) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{f, index, obj}, this, changeQuickRedirect, false, 29739, new Class[]{Descriptors.FieldDescriptor.class, int.class, Object.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               return super.setRepeatedField(f, index, obj);
             }
             @Override
             public Builder addRepeatedField(
                     Descriptors.FieldDescriptor f, Object obj) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{f, obj}, this, changeQuickRedirect, false, 29740, new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               return super.addRepeatedField(f, obj);
             }
             @Override
             public Builder mergeFrom(Message other) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 29741, new Class[]{Message.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               // A Queue takes the typed path with its zero-skipping rules. Any other message goes
               // through the generic merge in the superclass.
               if (other instanceof Queue) {
                 return mergeFrom((Queue)other);
               } else {
                 super.mergeFrom(other);
                 return this;
               }
             }

             public Builder mergeFrom(Queue other) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 29742, new Class[]{Queue.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               // Merging the default instance would change nothing, so it returns at once and
               // skips onChanged.
               if (other == Queue.getDefaultInstance()) {
                 return this;
               }
               // Zero is the default for these proto3 scalars. A zero in other is treated as unset
               // and never overwrites a non-zero value here, so mergeFrom cannot clear a field.
               if (other.getCurrent() != 0) {
                 setCurrent(other.getCurrent());
               }
               if (other.getTotalCount() != 0) {
                 setTotalCount(other.getTotalCount());
               }
               if (other.getEstimatedWaitTime() != 0) {
                 setEstimatedWaitTime(other.getEstimatedWaitTime());
               }
               // An empty hint in other leaves this builder's hint as it was.
               if (!other.getHint().isEmpty()) {
                 // The stored form, string or byte value, is copied as is, with no conversion.
                 hint_ = other.hint_;
                 onChanged();
               }
               // Unknown fields from other are merged even when none of the known fields changed.
               mergeUnknownFields(other.unknownFields);
               onChanged();
               return this;
             }

             @Override
             public boolean isInitialized() {
               // The builder reports itself complete whatever its field values are.
               return true;
             }

             @Override
             public Builder mergeFrom(
                     com.google.protobuf.CodedInputStream input,
                     ExtensionRegistryLite extensionRegistry)
                     throws IOException {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{input, extensionRegistry}, this, changeQuickRedirect, false, 29743, new Class[]{com.google.protobuf.CodedInputStream.class, ExtensionRegistryLite.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               // It starts as null, so if the parser fails without recovering a message, the
               // finally block merges nothing.
               Queue parsedMessage = null;
               try {
                 parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
               } catch (InvalidProtocolBufferException e) {
                 // keep whatever was parsed before the failure
                 parsedMessage = (Queue) e.getUnfinishedMessage();
                 throw e.unwrapIOException();
               } finally {
                 // The merge sits in finally so it runs on the success path and also before the
                 // caught exception propagates to the caller.
                 if (parsedMessage != null) {
                   mergeFrom(parsedMessage);
                 }
               }
               return this;
             }

             @Override
             public int getCurrent() {
               return current_;
             }

             /**
              * No range check is made here or in the other int setters. Negative values, or a
              * current larger than totalCount, are stored as given.
              */
             public Builder setCurrent(int value) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29744, new Class[]{int.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               
               current_ = value;
               onChanged();
               return this;
             }

             public Builder clearCurrent() {
                 PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29745, new Class[0], Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               
               current_ = 0;
               onChanged();
               return this;
             }

             @Override
             public int getTotalCount() {
               return totalCount_;
             }

             public Builder setTotalCount(int value) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29746, new Class[]{int.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               
               totalCount_ = value;
               onChanged();
               return this;
             }

             public Builder clearTotalCount() {
                 PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29747, new Class[0], Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               
               totalCount_ = 0;
               onChanged();
               return this;
             }

             @Override
             public int getEstimatedWaitTime() {
               return estimatedWaitTime_;
             }

             public Builder setEstimatedWaitTime(int value) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29748, new Class[]{int.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               
               estimatedWaitTime_ = value;
               onChanged();
               return this;
             }

             public Builder clearEstimatedWaitTime() {
                 PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29749, new Class[0], Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               
               estimatedWaitTime_ = 0;
               onChanged();
               return this;
             }

             @Override
             public java.lang.String getHint() {
                 PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29750, new Class[0], String.class);
                 if (r.isSupported) {
                     return (String) r.result;
                 }
               // If the stored form is not already a String, it is converted once. The result
               // replaces the stored value so later calls return it directly.
               java.lang.Object ref = hint_;
               if (!(ref instanceof java.lang.String)) {
                 com.google.protobuf.ByteString bs =
                     (com.google.protobuf.ByteString) ref;
                 java.lang.String s = bs.toStringUtf8();
                 hint_ = s;
                 return s;
               } else {
                 return (java.lang.String) ref;
               }
             }

             @Override
             public com.google.protobuf.ByteString
             getHintBytes() {
                 PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29751, new Class[0], com.google.protobuf.ByteString.class);
                 if (r.isSupported) {
                     return (com.google.protobuf.ByteString) r.result;
                 }
               // This is the reverse of getHint: a String is converted and cached in the byte
               // form. Alternating calls therefore convert each time.
               java.lang.Object ref = hint_;
               if (ref instanceof String) {
                 com.google.protobuf.ByteString b =
                     com.google.protobuf.ByteString.copyFromUtf8(
                         (java.lang.String) ref);
                 hint_ = b;
                 return b;
               } else {
                 return (com.google.protobuf.ByteString) ref;
               }
             }

             public Builder setHint(
                     java.lang.String value) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29752, new Class[]{String.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               // Null is rejected, but an empty string is accepted and stored.
               if (value == null) {
             throw new NullPointerException();
             }
             
             hint_ = value;
               onChanged();
               return this;
             }

             public Builder clearHint() {
                 PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29753, new Class[0], Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               
               // The hint is reset to the value held by the default instance, not to a literal.
               hint_ = getDefaultInstance().getHint();
               onChanged();
               return this;
             }

             public Builder setHintBytes(
                     com.google.protobuf.ByteString value) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29754, new Class[]{com.google.protobuf.ByteString.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               if (value == null) {
             throw new NullPointerException();
             }
             // The check runs before the assignment, so a value that fails it leaves hint_
             // unchanged.
             checkByteStringIsUtf8(value);
             
             hint_ = value;
               onChanged();
               return this;
             }
             @Override
             public final Builder setUnknownFields(
                     final UnknownFieldSet unknownFields) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 29755, new Class[]{UnknownFieldSet.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               return super.setUnknownFieldsProto3(unknownFields);
             }

             @Override
             public final Builder mergeUnknownFields(
                     final UnknownFieldSet unknownFields) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 29756, new Class[]{UnknownFieldSet.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               return super.mergeUnknownFields(unknownFields);
             }

              }
}


    public interface UserOrBuilder extends
    	    MessageOrBuilder {

        /**
         * <pre>
         *用户Id
         * </pre>
         */
        long getUserId();

        /**
         * <pre>
         * 用户类型
         * </pre>
         */
        int getUserType();

    	  java.lang.String getNickname();

    	  com.google.protobuf.ByteString
    	      getNicknameBytes();

    	  java.lang.String getPortraitUrl();

    	  com.google.protobuf.ByteString
    	      getPortraitUrlBytes();

        /**
         * <pre>
         * 用户星级
         * </pre>
         */
        int getStar();

    	  java.lang.String getWelcome();

    	  com.google.protobuf.ByteString
    	      getWelcomeBytes();
    	}

    public static final class User extends GeneratedMessageV3 implements UserOrBuilder{
        private static final long serialVersionUID = 0L;
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int STAR_FIELD_NUMBER = 5;
        public static final int WELCOME_FIELD_NUMBER = 6;
        private static final User DEFAULT_INSTANCE = new User();
        /**
         * This single shared parser backs every parseFrom variant and getParserForType. It is
         * created before DEFAULT_INSTANCE in the static initialisation order.
         */
        private static final Parser<User>
                PARSER = new AbstractParser<User>() {
                    @Override
                    public User parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        // Parsing builds the message directly from the stream through the private
                        // constructor, without going through a Builder.
                        return new User(input, extensionRegistry);
                    }
                };
        private byte memoizedIsInitialized = -1;
        /**
         * <pre>
         * 用户星级
         * </pre>
         */
        private int star_;
        /**
         * This starts as "" in the no-arg constructor and is replaced only when tag 50 is read.
         */
        private volatile java.lang.Object welcome_;

        private User(GeneratedMessageV3.Builder<?> builder) {
          super(builder);
        }
        private User() {
          userId_ = 0L;
          userType_ = 0;
          nickname_ = "";
          portraitUrl_ = "";
          star_ = 0;
          welcome_ = "";
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
          // This is the set assigned at the end of parsing. It includes every field whose tag had
          // no case of its own.
          return this.unknownFields;
        }
        private User(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          // The defaults are set first, so any field missing from the input keeps 0 or "".
          this();
          // A null registry fails here, before any input is read.
          if (extensionRegistry == null) {
            throw new NullPointerException();
          }
          UnknownFieldSet.Builder unknownFields =
              UnknownFieldSet.newBuilder();
          try {
            boolean done = false;
            // The loop reads one tagged field per pass until the input ends or the unknown-field
            // handler declines a tag. If a field appears more than once, each later value
            // overwrites the earlier one, so the last occurrence wins.
            while (!done) {
              // tag = field number << 3 | wire type; 0 marks the end of input
              int tag = input.readTag();
              // The order of the labels does not matter to a Java switch, so placing default first
              // changes nothing. Each case value must equal the field number times eight plus the
              // wire type. If a field number in the constants below is changed, its label must
              // change too; field 5 with wire type 0 gives 40.
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Tags without a case of their own are kept in unknownFields rather than
                  // dropped. A false return stops the loop just as tag 0 does.
                  if (!parseUnknownFieldProto3(
                      input, unknownFields, extensionRegistry, tag)) {
                    done = true;
                  }
                  break;
                }
                // userId is field 1 with wire type 0: 1 << 3 | 0 = 8.
                case 8: {

                  userId_ = input.readInt64();
                  break;
                }
                // userType is field 2 with wire type 0: 2 << 3 | 0 = 16.
                case 16: {

                  userType_ = input.readInt32();
                  break;
                }
                // nickname is field 3 with wire type 2, length-delimited: 3 << 3 | 2 = 26.
                case 26: {
                  java.lang.String s = input.readStringRequireUtf8();

                  nickname_ = s;
                  break;
                }
                // portraitUrl is field 4 with wire type 2: 4 << 3 | 2 = 34.
                case 34: {
                  java.lang.String s = input.readStringRequireUtf8();

                  portraitUrl_ = s;
                  break;
                }
                // star is field 5 with wire type 0: 5 << 3 | 0 = 40.
                case 40: {

                  star_ = input.readInt32();
                  break;
                }
                // welcome is field 6 with wire type 2: 6 << 3 | 2 = 50.
                case 50: {
                  java.lang.String s = input.readStringRequireUtf8();

                  welcome_ = s;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Both failure paths leave this method as be, the only checked exception it declares.
            // An IOException is wrapped on the next branch.
            throw e.setUnfinishedMessage(this);
          } catch (java.io.IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(
                e).setUnfinishedMessage(this);
          } finally {
            // This runs in finally, so unknownFields is built even when parsing fails partway and
            // the exception propagates.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
          }
        }
      public static final Descriptors.Descriptor
      getDescriptor() {
          PatchProxyResult r = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 30121, new Class[0], Descriptors.Descriptor.class);
          if (r.isSupported) {
              return (Descriptors.Descriptor) r.result;
          }
        return MessageProto.internal_static_protocol_User_descriptor;
      }

      @Override
      public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
          PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30122, new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
          if (r.isSupported) {
              return (GeneratedMessageV3.FieldAccessorTable) r.result;
          }
        return MessageProto.internal_static_protocol_User_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                User.class, Builder.class);
      }

      public static final int USERID_FIELD_NUMBER = 1;
      private long userId_;

      @Override
      public long getUserId() {
        return userId_;
      }

      public static final int USERTYPE_FIELD_NUMBER = 2;
      private int userType_;

      @Override
      public int getUserType() {
        return userType_;
      }

      public static final int NICKNAME_FIELD_NUMBER = 3;
      /**
       * This field, like portraitUrl_ and welcome_, holds a String or a ByteString value and
       * is switched lazily by its getters.
       */
      private volatile java.lang.Object nickname_;

      @Override
      public java.lang.String getNickname() {
          PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30123, new Class[0], String.class);
          if (r.isSupported) {
              return (String) r.result;
          }
        // The string form is converted on first use and written back, so repeated reads skip the
        // conversion.
        java.lang.Object ref = nickname_;
        if (ref instanceof java.lang.String) {
          return (java.lang.String) ref;
        } else {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          nickname_ = s;
          return s;
        }
      }

      @Override
      public com.google.protobuf.ByteString
      getNicknameBytes() {
          PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30124, new Class[0], com.google.protobuf.ByteString.class);
          if (r.isSupported) {
              return (com.google.protobuf.ByteString) r.result;
          }
        // The byte form is cached in place of the string, which means a later getNickname converts
        // again.
        java.lang.Object ref = nickname_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          nickname_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      public static final int PORTRAITURL_FIELD_NUMBER = 4;
      private volatile java.lang.Object portraitUrl_;

      @Override
      public java.lang.String getPortraitUrl() {
          PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30125, new Class[0], String.class);
          if (r.isSupported) {
              return (String) r.result;
          }
        java.lang.Object ref = portraitUrl_;
        if (ref instanceof java.lang.String) {
          return (java.lang.String) ref;
        } else {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          portraitUrl_ = s;
          return s;
        }
      }
    

        @Override
        public final ByteString getPortraitUrlBytes() {
            // The patch hook runs before the body. When the returned result reports isSupported,
            // its value replaces the whole method, and the lazy caching below is skipped. Each
            // method passes its own distinct id, and the argument and return types given here must
            // match the method's real signature.
            PatchProxyResult ProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30126, new Class[0], ByteString.class);
            if (ProxyResult.isSupported) {
                return (ByteString) ProxyResult.result;
            } else {
                // The UTF-8 bytes are cached in place of the String. writeTo and getSerializedSize
                // call this getter for their emptiness test, so after either runs the field is
                // already in byte form.
                Object ref = portraitUrl_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    portraitUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
        }


        @Override
        public final int getStar() {
            return star_;
        }


        @Override
        public final String getWelcome() {
            PatchProxyResult ProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30127, new Class[0], String.class);
            if (ProxyResult.isSupported) {
                return (String) ProxyResult.result;
            } else {
                // This is the mirror of getWelcomeBytes: it decodes once and caches the String.
                // Alternating calls to the two getters keep swapping the stored form.
                Object ref = welcome_;
                if (ref instanceof String) {
                    return (String) ref;
                } else {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    welcome_ = s;
                    return s;
                }
            }
        }


        @Override
        public final ByteString getWelcomeBytes() {
            PatchProxyResult ProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30128, new Class[0], ByteString.class);
            if (ProxyResult.isSupported) {
                return (ByteString) ProxyResult.result;
            } else {
                Object ref = welcome_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    welcome_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
        }


        @Override
        public final boolean isInitialized() {
            // The flag is -1 for unknown and 1 for initialized. This message declares no required
            // fields, so the first call always sets it to 1 and returns true.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }


        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // When a patch handles the call, nothing is written here and the patch owns the
            // output.
            if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 30129, new Class[]{CodedOutputStream.class}, Void.TYPE).isSupported) {
                return;
            }
            // Zero numbers and empty strings are not written, so a default-valued field costs no
            // bytes. The skip conditions and field numbers 1 to 6 must stay the same as in
            // getSerializedSize, or the memoized size will not match the bytes written.
            if (userId_ != 0L) {
                output.writeInt64(1, userId_);
            }
            if (userType_ != 0) {
                output.writeInt32(2, userType_);
            }
            // The test uses the byte form because an empty String and an empty ByteString both
            // mean the field is unset.
            if (!getNicknameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, nickname_);
            }
            if (!getPortraitUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, portraitUrl_);
            }
            if (star_ != 0) {
                output.writeInt32(5, star_);
            }
            if (!getWelcomeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, welcome_);
            }
            // Unknown fields read by the parser are written back after the known ones, so fields
            // this class does not declare survive a round trip.
            unknownFields.writeTo(output);
        }


        @Override
        public final int getSerializedSize() {
            PatchProxyResult ProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30130, new Class[0], Integer.TYPE);
            if (ProxyResult.isSupported) {
                return (int) ProxyResult.result;
            } else {
                // A value of -1 means the size has not been computed yet. The result is cached
                // because the message's field values are never changed by the shown code after
                // construction.
                int size = memoizedSize;
                if (size != -1) return size;

                size = 0;
                if (userId_ != 0L) {
                    size += CodedOutputStream
                            .computeInt64Size(1, userId_);
                }
                if (userType_ != 0) {
                    size += CodedOutputStream
                            .computeInt32Size(2, userType_);
                }
                if (!getNicknameBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(3, nickname_);
                }
                if (!getPortraitUrlBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(4, portraitUrl_);
                }
                if (star_ != 0) {
                    size += CodedOutputStream
                            .computeInt32Size(5, star_);
                }
                if (!getWelcomeBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(6, welcome_);
                }
                // Unknown fields count toward the size, matching what writeTo emits.
                size += unknownFields.getSerializedSize();
                memoizedSize = size;
                return size;
            }
        }


        @Override
        public final boolean equals(final Object obj) {
            PatchProxyResult ProxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 30131, new Class[]{Object.class}, Boolean.TYPE);
            if (ProxyResult.isSupported) {
                return (boolean) ProxyResult.result;
            } else {
                // A non-User argument falls through to the superclass comparison rather than
                // returning false.
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof User)) {
                    return super.equals(obj);
                }
                User other = (User) obj;

                boolean result = true;
                result = result && (getUserId()
                        == other.getUserId());
                result = result && getUserType()
                        == other.getUserType();
                // Strings are compared through the decoded getters, so two messages are equal even
                // when one holds a field as a String and the other as a ByteString.
                result = result && getNickname()
                        .equals(other.getNickname());
                result = result && getPortraitUrl()
                        .equals(other.getPortraitUrl());
                result = result && getStar()
                        == other.getStar();
                result = result && getWelcome()
                        .equals(other.getWelcome());
                // Unknown fields are part of equality, so two messages with equal known fields but
                // different extra wire data are not equal.
                result = result && unknownFields.equals(other.unknownFields
                );
                return result;
            }
        }


        @Override
        public final int hashCode() {
            PatchProxyResult ProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30132, new Class[0], Integer.TYPE);
            if (ProxyResult.isSupported) {
                return (int) ProxyResult.result;
            } else {
                // Zero means the hash is not cached. If a message's hash really comes out as 0, it
                // is recomputed on every call.
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                int hash = 41;
                hash = (19 * hash) + getDescriptor().hashCode();
                // For each field, the hash first mixes in the field number, then the value. For
                // example, with h as the running hash and userType 3, this gives h = 37*h + 2,
                // then h = 53*h + 3. Mixing the number keeps equal values in different fields from
                // hashing alike.
                hash = (37 * hash) + 1;
                // The 64-bit id is folded into an int before mixing.
                hash = (53 * hash) + Internal.hashLong(
                        getUserId());
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getUserType();
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getNickname().hashCode();
                hash = (37 * hash) + 4;
                hash = (53 * hash) + getPortraitUrl().hashCode();
                hash = (37 * hash) + 5;
                hash = (53 * hash) + getStar();
                hash = (37 * hash) + 6;
                hash = (53 * hash) + getWelcome().hashCode();
                // The hash covers unknown fields, which keeps it consistent with equals.
                hash = (29 * hash) + unknownFields.hashCode();
                memoizedHashCode = hash;
                return hash;
            }
        }


        public static User parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            PatchProxyResult ProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 30133, new Class[]{ByteBuffer.class}, User.class);
            if (ProxyResult.isSupported) {
                return (User) ProxyResult.result;
            } else {
                return PARSER.parseFrom(data);
            }
        }


        public static User parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult ProxyResult = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 30134, new Class[]{ByteBuffer.class, ExtensionRegistryLite.class}, User.class);
            if (ProxyResult.isSupported) {
                return (User) ProxyResult.result;
            } else {
                return PARSER.parseFrom(data, extensionRegistry);
            }
        }


        public static User parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            PatchProxyResult ProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 30135, new Class[]{ByteString.class}, User.class);
            if (ProxyResult.isSupported) {
                return (User) ProxyResult.result;
            } else {
                return PARSER.parseFrom(data);
            }
        }


        public static User parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult ProxyResult = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 30136, new Class[]{ByteString.class, ExtensionRegistryLite.class}, User.class);
            if (ProxyResult.isSupported) {
                return (User) ProxyResult.result;
            } else {
                return PARSER.parseFrom(data, extensionRegistry);
            }
        }


        public static User parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            PatchProxyResult ProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 30137, new Class[]{byte[].class}, User.class);
            if (ProxyResult.isSupported) {
                return (User) ProxyResult.result;
            } else {
                return PARSER.parseFrom(data);
            }
        }


        public static User parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult ProxyResult = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 30138, new Class[]{byte[].class, ExtensionRegistryLite.class}, User.class);
            if (ProxyResult.isSupported) {
                return (User) ProxyResult.result;
            } else {
                return PARSER.parseFrom(data, extensionRegistry);
            }
        }


        public static User parseFrom(InputStream input)
                throws IOException {
            PatchProxyResult ProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 30139, new Class[]{InputStream.class}, User.class);
            if (ProxyResult.isSupported) {
                return (User) ProxyResult.result;
            } else {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }
        }


        public static User parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PatchProxyResult ProxyResult = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 30140, new Class[]{InputStream.class, ExtensionRegistryLite.class}, User.class);
            if (ProxyResult.isSupported) {
                return (User) ProxyResult.result;
            } else {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }
        }


        /**
         * Reads a length prefix first, then exactly that many bytes. This allows several messages
         * to be read one after another from the same stream.
         */
        public static User parseDelimitedFrom(InputStream input)
                throws IOException {
            PatchProxyResult ProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 30141, new Class[]{InputStream.class}, User.class);
            if (ProxyResult.isSupported) {
                return (User) ProxyResult.result;
            } else {
                return GeneratedMessageV3
                        .parseDelimitedWithIOException(PARSER, input);
            }
        }


        public static User parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PatchProxyResult ProxyResult = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 30142, new Class[]{InputStream.class, ExtensionRegistryLite.class}, User.class);
            if (ProxyResult.isSupported) {
                return (User) ProxyResult.result;
            } else {
                return GeneratedMessageV3
                        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }
        }


        public static User parseFrom(
                CodedInputStream input)
                throws IOException {
            PatchProxyResult ProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 30143, new Class[]{CodedInputStream.class}, User.class);
            if (ProxyResult.isSupported) {
                return (User) ProxyResult.result;
            } else {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }
        }


        public static User parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PatchProxyResult ProxyResult = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 30144, new Class[]{CodedInputStream.class, ExtensionRegistryLite.class}, User.class);
            if (ProxyResult.isSupported) {
                return (User) ProxyResult.result;
            } else {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }
        }


        @Override
        public final Builder newBuilderForType() {
            PatchProxyResult ProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30145, new Class[0], Builder.class);
            if (ProxyResult.isSupported) {
                return (Builder) ProxyResult.result;
            } else {
                return newBuilder();
            }
        }


        public static Builder newBuilder() {
            PatchProxyResult ProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 30146, new Class[0], Builder.class);
            if (ProxyResult.isSupported) {
                return (Builder) ProxyResult.result;
            } else {
                return DEFAULT_INSTANCE.toBuilder();
            }
        }


        public static Builder newBuilder(User prototype) {
            PatchProxyResult ProxyResult = PatchProxy.proxy(new Object[]{prototype}, null, changeQuickRedirect, true, 30147, new Class[]{User.class}, Builder.class);
            if (ProxyResult.isSupported) {
                return (Builder) ProxyResult.result;
            } else {
                // Starts from an empty builder and copies in every field of the prototype.
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }
        }


        @Override
        public final Builder toBuilder() {
            PatchProxyResult ProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30148, new Class[0], Builder.class);
            if (ProxyResult.isSupported) {
                return (Builder) ProxyResult.result;
            } else {
                // The default instance has nothing to copy, so it gets a fresh Builder and skips
                // the merge.
                return this == DEFAULT_INSTANCE
                        ? new Builder() : new Builder().mergeFrom(this);
            }
        }


        @Override
        public final Builder newBuilderForType(
                BuilderParent parent) {
            PatchProxyResult ProxyResult = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 30149, new Class[]{BuilderParent.class}, Builder.class);
            if (ProxyResult.isSupported) {
                return (Builder) ProxyResult.result;
            } else {
                Builder builder = new Builder(parent);
                return builder;
            }
        }


        public static User getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }


        public static Parser<User> parser() {
            return PARSER;
        }


        @Override
        public final Parser<User> getParserForType() {
            return PARSER;
        }


        @Override
        public final User getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }


        /**
         * Mutable counterpart of User. Every setter, clear and merge ends with onChanged, so a
         * parent builder, if present, sees the change.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements UserOrBuilder {
            public static ChangeQuickRedirect changeQuickRedirect;
            private int star_;
            private long userId_;
            private int userType_;
            private Object nickname_ = "";
            private Object portraitUrl_ = "";
            private Object welcome_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                // Hot-patch hook. When the proxy reports isSupported, its result is returned and
                // the body below does not run. This static method passes null as the receiver and
                // true as the static flag; instance methods pass this and false. Each method here
                // uses a different id, and the argument and Class arrays must list the parameters
                // in the same order.
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 30151,
                        new Class[0], Descriptors.Descriptor.class);
                if (proxy.isSupported) {
                    return (Descriptors.Descriptor) proxy.result;
                }
                return MessageProto.internal_static_protocol_User_descriptor;
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30152,
                        new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
                if (proxy.isSupported) {
                    return (GeneratedMessageV3.FieldAccessorTable) proxy.result;
                }
                // Reflective access through setField, clearField and related calls goes through
                // this table, built from the shared User descriptor.
                return MessageProto.internal_static_protocol_User_fieldAccessorTable.ensureFieldAccessorsInitialized(User.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Used when this builder is nested under a parent builder, which it then notifies
             * through onChanged.
             */
            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30153, new Class[0],
                        Void.TYPE).isSupported) {
                    return;
                }
                boolean useFieldBuilders = User.alwaysUseFieldBuilders;
            }

            @Override
            public final Builder clear() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30154,
                        new Class[0], Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                // Superclass state is cleared first, then every field returns to its proto3
                // default: 0 for numbers, empty for strings. This is the same state a new Builder
                // starts in.
                super.clear();
                this.userId_ = 0L;
                this.userType_ = 0;
                this.nickname_ = "";
                this.portraitUrl_ = "";
                this.star_ = 0;
                this.welcome_ = "";
                return this;
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30155,
                        new Class[0], Descriptors.Descriptor.class);
                if (proxy.isSupported) {
                    return (Descriptors.Descriptor) proxy.result;
                }
                return MessageProto.internal_static_protocol_User_descriptor;
            }

            @Override
            public final User getDefaultInstanceForType() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30156,
                        new Class[0], User.class);
                if (proxy.isSupported) {
                    return (User) proxy.result;
                }
                return User.getDefaultInstance();
            }

            @Override
            public final User build() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30157,
                        new Class[0], User.class);
                if (proxy.isSupported) {
                    return (User) proxy.result;
                }
                User buildPartial = buildPartial();
                // buildPartial never checks initialization. build throws only when the built User
                // reports itself uninitialized, and then no message is returned.
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            @Override
            public final User buildPartial() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30158,
                        new Class[0], User.class);
                if (proxy.isSupported) {
                    return (User) proxy.result;
                }
                // Fields are copied one by one. String fields share the same String or ByteString
                // object with this builder; both types are immutable, so later changes to the
                // builder do not reach the built User.
                User user = new User(this);
                user.userId_ = this.userId_;
                user.userType_ = this.userType_;
                user.nickname_ = this.nickname_;
                user.portraitUrl_ = this.portraitUrl_;
                user.star_ = this.star_;
                user.welcome_ = this.welcome_;
                onBuilt();
                return user;
            }

            @Override
            public final Builder clone() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30159,
                        new Class[0], Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                return super.clone();
            }

            @Override
            public final Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fieldDescriptor, obj}, this,
                        changeQuickRedirect, false, 30160,
                        new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                return super.setField(fieldDescriptor, obj);
            }

            @Override
            public final Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fieldDescriptor}, this, changeQuickRedirect,
                        false, 30161, new Class[]{Descriptors.FieldDescriptor.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                return super.clearField(fieldDescriptor);
            }

            @Override
            public final Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{oneofDescriptor}, this, changeQuickRedirect,
                        false, 30162, new Class[]{Descriptors.OneofDescriptor.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                return super.clearOneof(oneofDescriptor);
            }

            @Override
            public final Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index,
                    Object obj) {
                // Primitive arguments are boxed for the proxy's Object array, while the Class
                // array names the primitive type, so both arrays still match the real signature.
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fieldDescriptor, new Integer(index), obj},
                        this, changeQuickRedirect, false, 30163,
                        new Class[]{Descriptors.FieldDescriptor.class, Integer.TYPE, Object.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                return super.setRepeatedField(fieldDescriptor, index, obj);
            }

            @Override
            public final Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fieldDescriptor, obj}, this,
                        changeQuickRedirect, false, 30164,
                        new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public final Builder mergeFrom(Message message) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false,
                        30165, new Class[]{Message.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                // A User takes the typed merge below, which follows the default-skipping rule. Any
                // other message type falls back to the superclass merge.
                if (message instanceof User) {
                    return mergeFrom((User) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public final Builder mergeFrom(User user) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false,
                        30166, new Class[]{User.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                // Identity check against the shared default instance. Every field there is at
                // default, so nothing would be copied; the field checks and onChanged are skipped.
                if (user == User.getDefaultInstance()) {
                    return this;
                }
                // Proto3 merge rule: a field is copied only when it differs from its default (0 or
                // empty), so a merge can never reset a field; use the clear methods for that.
                // Example: merging a User with userId 0 and star 3 into a builder holding userId
                // 42 and star 1 leaves userId 42 and star 3.
                if (user.getUserId() != 0) {
                    setUserId(user.getUserId());
                }
                if (user.getUserType() != 0) {
                    setUserType(user.getUserType());
                }
                if (!user.getNickname().isEmpty()) {
                    // The raw field is copied as it is currently stored, String or ByteString, so
                    // the merge does no decoding or encoding.
                    this.nickname_ = user.nickname_;
                    onChanged();
                }
                if (!user.getPortraitUrl().isEmpty()) {
                    this.portraitUrl_ = user.portraitUrl_;
                    onChanged();
                }
                if (user.getStar() != 0) {
                    setStar(user.getStar());
                }
                if (!user.getWelcome().isEmpty()) {
                    this.welcome_ = user.welcome_;
                    onChanged();
                }
                // Unknown fields from the source are merged too, so tags this class does not know
                // survive the merge.
                mergeUnknownFields(user.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final Builder mergeFrom(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionRegistryLite) throws IOException {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputStream, extensionRegistryLite},
                        this, changeQuickRedirect, false, 30167,
                        new Class[]{CodedInputStream.class, ExtensionRegistryLite.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                User user = null;
                User parsePartialFrom;
                try {
                    try {
                        // Parse into a separate User first and merge it afterwards, so this
                        // builder is not modified while parsing is still running.
                        parsePartialFrom = User.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        // keep what was parsed before the failure so it can still be merged
                        user = (User) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e2) {
                    // user is set only in the inner catch, so only a protobuf parse error merges
                    // partial data. Any other failure rethrows without merging anything, and the
                    // builder keeps its earlier values.
                    if (user != null) {
                        mergeFrom(user);
                    }
                    throw e2;
                }
                // The parsed message goes through mergeFrom(User), so zero and empty fields read
                // from the stream do not overwrite values already in this builder.
                if (parsePartialFrom != null) {
                    mergeFrom(parsePartialFrom);
                }
                return this;
            }

            @Override
            public final long getUserId() {
                return this.userId_;
            }

            /**
             * Any value is accepted, including 0. A later merge treats 0 as unset and does not
             * copy it.
             */
            public final Builder setUserId(long userId) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(userId)}, this, changeQuickRedirect,
                        false, 30168, new Class[]{Long.TYPE}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                this.userId_ = userId;
                onChanged();
                return this;
            }

            public final Builder clearUserId() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30169,
                        new Class[0], Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                this.userId_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final int getUserType() {
                return this.userType_;
            }

            public final Builder setUserType(int userType) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(userType)}, this,
                        changeQuickRedirect, false, 30170, new Class[]{Integer.TYPE}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                this.userType_ = userType;
                onChanged();
                return this;
            }

            public final Builder clearUserType() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30171,
                        new Class[0], Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                this.userType_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final String getNickname() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30172,
                        new Class[0], String.class);
                if (proxy.isSupported) {
                    return (String) proxy.result;
                }
                // Lazy decode: the first call after a ByteString was stored decodes it and
                // replaces it with the String, and later calls return that cached String.
                // getNicknameBytes does the reverse, so the stored form follows whichever getter
                // ran last. The content is the same either way.
                Object obj = this.nickname_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String decoded = ((ByteString) obj).toStringUtf8();
                this.nickname_ = decoded;
                return decoded;
            }

            @Override
            public final ByteString getNicknameBytes() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30173,
                        new Class[0], ByteString.class);
                if (proxy.isSupported) {
                    return (ByteString) proxy.result;
                }
                Object obj = this.nickname_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString bytes = ByteString.copyFromUtf8((String) obj);
                this.nickname_ = bytes;
                return bytes;
            }

            /**
             * Stores the String as given. getNicknameBytes encodes it only when bytes are first
             * requested.
             */
            public final Builder setNickname(String nickname) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{nickname}, this, changeQuickRedirect, false,
                        30174, new Class[]{String.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                // Null is rejected, not treated as empty; call clearNickname to reset the field.
                if (nickname == null) {
                    throw new NullPointerException();
                }
                this.nickname_ = nickname;
                onChanged();
                return this;
            }

            public final Builder clearNickname() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30175,
                        new Class[0], Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                // Resets to the default instance's value rather than a literal, so a cleared field
                // matches what a fresh User holds.
                this.nickname_ = User.getDefaultInstance().getNickname();
                onChanged();
                return this;
            }

            public final Builder setNicknameBytes(ByteString byteString) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{byteString}, this, changeQuickRedirect,
                        false, 30176, new Class[]{ByteString.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                if (byteString == null) {
                    throw new NullPointerException();
                }
                // Bytes that are not valid UTF-8 are rejected before they are stored, so the later
                // decode in getNickname only sees bytes that passed this check.
                User.checkByteStringIsUtf8(byteString);
                this.nickname_ = byteString;
                onChanged();
                return this;
            }

            @Override
            public final String getPortraitUrl() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30177,
                        new Class[0], String.class);
                if (proxy.isSupported) {
                    return (String) proxy.result;
                }
                Object obj = this.portraitUrl_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String decoded = ((ByteString) obj).toStringUtf8();
                this.portraitUrl_ = decoded;
                return decoded;
            }

            @Override
            public final ByteString getPortraitUrlBytes() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30178,
                        new Class[0], ByteString.class);
                if (proxy.isSupported) {
                    return (ByteString) proxy.result;
                }
                Object obj = this.portraitUrl_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString bytes = ByteString.copyFromUtf8((String) obj);
                this.portraitUrl_ = bytes;
                return bytes;
            }

            public final Builder setPortraitUrl(String portraitUrl) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{portraitUrl}, this, changeQuickRedirect, false,
                        30179, new Class[]{String.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                if (portraitUrl == null) {
                    throw new NullPointerException();
                }
                this.portraitUrl_ = portraitUrl;
                onChanged();
                return this;
            }

            public final Builder clearPortraitUrl() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30180,
                        new Class[0], Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                this.portraitUrl_ = getDefaultInstance().getPortraitUrl();
                onChanged();
                return this;
            }

            public final Builder setPortraitUrlBytes(ByteString byteString) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{byteString}, this, changeQuickRedirect,
                        false, 30181, new Class[]{ByteString.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                if (byteString == null) {
                    throw new NullPointerException();
                }
                // Same UTF-8 check as for nickname, done before the bytes replace the stored
                // value.
                User.checkByteStringIsUtf8(byteString);
                this.portraitUrl_ = byteString;
                onChanged();
                return this;
            }

            @Override
            public final int getStar() {
                return this.star_;
            }

            /**
             * Any int is stored as given, with no range check. A value of 0 equals the default, so
             * merging it into another builder copies nothing.
             */
            public final Builder setStar(int star) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(star)}, this, changeQuickRedirect,
                        false, 30182, new Class[]{Integer.TYPE}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                this.star_ = star;
                onChanged();
                return this;
            }

            public final Builder clearStar() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30183,
                        new Class[0], Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                this.star_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final String getWelcome() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30184,
                        new Class[0], String.class);
                if (proxy.isSupported) {
                    return (String) proxy.result;
                }
                Object obj = this.welcome_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String decoded = ((ByteString) obj).toStringUtf8();
                this.welcome_ = decoded;
                return decoded;
            }

            @Override
            public final ByteString getWelcomeBytes() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30185,
                        new Class[0], ByteString.class);
                if (proxy.isSupported) {
                    return (ByteString) proxy.result;
                }
                Object obj = this.welcome_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString bytes = ByteString.copyFromUtf8((String) obj);
                this.welcome_ = bytes;
                return bytes;
            }

            public final Builder setWelcome(String welcome) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{welcome}, this, changeQuickRedirect, false,
                        30186, new Class[]{String.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                if (welcome == null) {
                    throw new NullPointerException();
                }
                this.welcome_ = welcome;
                onChanged();
                return this;
            }

            public final Builder clearWelcome() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30187,
                        new Class[0], Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                this.welcome_ = getDefaultInstance().getWelcome();
                onChanged();
                return this;
            }

            public final Builder setWelcomeBytes(ByteString byteString) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{byteString}, this, changeQuickRedirect,
                        false, 30188, new Class[]{ByteString.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                if (byteString == null) {
                    throw new NullPointerException();
                }
                User.checkByteStringIsUtf8(byteString);
                this.welcome_ = byteString;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{unknownFieldSet}, this, changeQuickRedirect,
                        false, 30189, new Class[]{UnknownFieldSet.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                // Delegates to the proto3 variant of the superclass method, matching the proto3
                // merge rules used in this builder.
                return super.setUnknownFieldsProto3(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{unknownFieldSet}, this, changeQuickRedirect,
                        false, 30190, new Class[]{UnknownFieldSet.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                return super.mergeUnknownFields(unknownFieldSet);
            }

            /**
             * Proto3 has no required fields, so the builder always reports itself initialized and
             * build's check depends only on the built User.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
}


  /**
   * Read-only view of Invite's two scalar fields, shared by the message and its builder.
   */
  public interface InviteOrBuilder extends
      MessageOrBuilder {

    int getGroupId();

    long getSessionId();
  }


    public static final class Invite extends GeneratedMessageV3 implements InviteOrBuilder {
        /**
         * Field numbers are the wire tags: sessionId is written as field 1 and groupId as field 2.
         * Changing either number breaks reading data written with the old numbers.
         */
        public static final int GROUPID_FIELD_NUMBER = 2;
        public static final int SESSIONID_FIELD_NUMBER = 1;
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final long serialVersionUID = 0;
        /**
         * Single shared instance with every field at its default value.
         */
        private static final Invite DEFAULT_INSTANCE = new Invite();
  
    /**
     * The only path from raw input to an Invite. Every parseFrom overload, proxied or not, ends up
     * in the private stream constructor through this parser.
     */
    private static final Parser<Invite>
        PARSER = new AbstractParser<Invite>() {
					@Override
          public final Invite parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
              return new Invite(input, extensionRegistry);
          }
    };
  
    /**
     * -1 means not yet computed, 1 means initialized, 0 means not initialized. Nothing here ever
     * stores 0, so isInitialized always returns true.
     */
    private byte memoizedIsInitialized = -1;
        private long sessionId_;
        private int groupId_;

  
    @Override
	public final MessageProto.Invite getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  
    @Override
	public final Builder newBuilderForType() {
	  PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29353, new Class[0], MessageProto.Invite.Builder.class);
      if(result.isSupported) return (MessageProto.Invite.Builder)result.result;
    	return newBuilder();
    }
    
    // Use Invite.newBuilder() to construct.
    private Invite(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Both fields start at zero, the proto3 default, which writeTo and getSerializedSize treat as
     * "not set" and leave off the wire.
     */
    private Invite() {
      sessionId_ = 0L;
      groupId_ = 0;
    }

    
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    // Reads fields until the end of input or a tag that cannot be kept as an unknown field.
    private Invite(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any input is read, so no partial message exists in that
      // case.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          // Field 1 is expected with tag 8 and field 2 with tag 16, following (fieldNumber << 3) |
          // wireType with wire type 0 (varint): 1 << 3 = 8, 2 << 3 = 16. A tag of 0 stops the
          // loop.
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Any other tag is kept in unknownFields so it survives a re-serialize. When this
              // returns false, parsing stops early without an error.
              if (!parseUnknownFieldProto3(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // If tag 8 appears more than once, the last value read wins.
            case 8: {

              sessionId_ = input.readInt64();
              break;
            }
            case 16: {

              groupId_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial message is attached so callers can inspect what was read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on failure too, so the unfinished message attached above still gets the unknown
        // fields collected up to that point.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      // When PatchProxy reports the call as supported, its result is returned and the body below
      // is skipped. Every proxied method in this class follows the same pattern.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29335, new Class[0], Descriptors.Descriptor.class);
      if(result.isSupported) return (Descriptors.Descriptor)result.result;
      return MessageProto.internal_static_protocol_Invite_descriptor;
    }

  
    @Override
    public final 
        GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29336, new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
      if(result.isSupported) return (GeneratedMessageV3.FieldAccessorTable)result.result;
      return MessageProto.internal_static_protocol_Invite_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              MessageProto.Invite.class, MessageProto.Invite.Builder.class);
    }

    /**
     * <pre>
     * 会话ID
     * </pre>
     */
    public final long getSessionId() {
      return sessionId_;
    }

    /**
     * <pre>
     * 邀请群组ID
     * </pre>
     */
    public final int getGroupId() {
      return groupId_;
    }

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
      if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 29337, new Class[]{CodedOutputStream.class}, void.class).isSupported) return;
      // Zero-valued fields are skipped. Any change here must be mirrored in getSerializedSize, or
      // the reported size will not match the bytes written.
      if (sessionId_ != 0L) {
        output.writeInt64(1, sessionId_);
      }
      if (groupId_ != 0) {
        output.writeInt32(2, groupId_);
      }
      unknownFields.writeTo(output);
    }

  
    @Override
    public final int getSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29338, new Class[0], int.class);
      if(result.isSupported) return (Integer)result.result;
      // -1 means not computed yet. The cache holds because both fields are only assigned inside
      // constructors.
      int size = memoizedSize;
      if (size != -1) return size;
  
      size = 0;
      // Uses the same zero checks as writeTo, so the size counts exactly the fields that get
      // written.
      if (sessionId_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(1, sessionId_);
      }
      if (groupId_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(2, groupId_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

  
    @Override
    public final boolean equals(final Object obj) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 29339, new Class[]{Object.class}, boolean.class);
      if(result.isSupported) return (Boolean)result.result;
      if (obj == this) {
       return true;
      }
      // A non-Invite argument is handed to the superclass comparison instead of returning false
      // directly.
      if (!(obj instanceof MessageProto.Invite)) {
        return super.equals(obj);
      }
      MessageProto.Invite other = (MessageProto.Invite) obj;
  
      boolean result0 = true;
      result0 = result0 && (getSessionId()
          == other.getSessionId());
      result0 = result0 && (getGroupId()
          == other.getGroupId());
      // Unknown fields take part in equality, so two invites with the same ids but different
      // unknown fields are not equal.
      result0 = result0 && unknownFields.equals(other.unknownFields);
      return result0;
    }

  
    @Override
    public final int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29340, new Class[0], int.class);
      if(result.isSupported) return (Integer)result.result;
      // 0 doubles as "not computed", so a hash that happens to come out as 0 is recomputed on
      // every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // The field numbers 1 and 2 are mixed into the hash before each value, so swapping values
      // between fields changes the result.
      hash = (37 * hash) + 1;
      hash = (53 * hash) + Internal.hashLong(
          getSessionId());
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getGroupId();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

  
    public static MessageProto.Invite parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29341, new Class[]{ByteBuffer.class}, MessageProto.Invite.class);
      if(result.isSupported) return (MessageProto.Invite)result.result;
      return PARSER.parseFrom(data);
    }

    public static MessageProto.Invite parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29342, new Class[]{ByteBuffer.class, ExtensionRegistryLite.class}, MessageProto.Invite.class);
      if(result.isSupported) return (MessageProto.Invite)result.result;
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MessageProto.Invite parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29343, new Class[]{ByteString.class}, MessageProto.Invite.class);
      if(result.isSupported) return (MessageProto.Invite)result.result;
      return PARSER.parseFrom(data);
    }

    public static MessageProto.Invite parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29344, new Class[]{ByteString.class, ExtensionRegistryLite.class}, MessageProto.Invite.class);
      if(result.isSupported) return (MessageProto.Invite)result.result;
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MessageProto.Invite parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29345, new Class[]{byte[].class}, MessageProto.Invite.class);
      if(result.isSupported) return (MessageProto.Invite)result.result;
      return PARSER.parseFrom(data);
    }

    public static MessageProto.Invite parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29346, new Class[]{byte[].class, ExtensionRegistryLite.class}, MessageProto.Invite.class);
      if(result.isSupported) return (MessageProto.Invite)result.result;
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MessageProto.Invite parseFrom(InputStream input)
        throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29347, new Class[]{InputStream.class}, MessageProto.Invite.class);
      if(result.isSupported) return (MessageProto.Invite)result.result;
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }

    public static MessageProto.Invite parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 29348, new Class[]{InputStream.class, ExtensionRegistryLite.class}, MessageProto.Invite.class);
      if(result.isSupported) return (MessageProto.Invite)result.result;
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a length prefix first, so several messages can share one stream. The plain parseFrom
     * overloads consume the whole input as one message.
     */
    public static MessageProto.Invite parseDelimitedFrom(InputStream input)
        throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29349, new Class[]{InputStream.class}, MessageProto.Invite.class);
      if(result.isSupported) return (MessageProto.Invite)result.result;
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static MessageProto.Invite parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 29350, new Class[]{InputStream.class, ExtensionRegistryLite.class}, MessageProto.Invite.class);
      if(result.isSupported) return (MessageProto.Invite)result.result;
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static MessageProto.Invite parseFrom(
        CodedInputStream input)
        throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29351, new Class[]{CodedInputStream.class}, MessageProto.Invite.class);
      if(result.isSupported) return (MessageProto.Invite)result.result;
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }

    public static MessageProto.Invite parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 29352, new Class[]{CodedInputStream.class, ExtensionRegistryLite.class}, MessageProto.Invite.class);
      if(result.isSupported) return (MessageProto.Invite)result.result;
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29354, new Class[0], MessageProto.Invite.Builder.class);
      if(result.isSupported) return (MessageProto.Invite.Builder)result.result;
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(MessageProto.Invite prototype) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{prototype}, null, changeQuickRedirect, true, 29355, new Class[]{MessageProto.Invite.class}, MessageProto.Invite.Builder.class);
      if(result.isSupported) return (MessageProto.Invite.Builder)result.result;
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
	public final Builder toBuilder() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29356, new Class[0], MessageProto.Invite.Builder.class);
      if(result.isSupported) return (MessageProto.Invite.Builder)result.result;
      // The default instance has every field at zero, so a fresh builder already matches it and no
      // merge is needed.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

  
    @Override
    public final Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 29357, new Class[]{GeneratedMessageV3.BuilderParent.class}, MessageProto.Invite.Builder.class);
      if(result.isSupported) return (MessageProto.Invite.Builder)result.result;
      Builder builder = new Builder(parent);
      return builder;
    }

  
    public static MessageProto.Invite getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

  
    public static Parser<Invite> parser() {
      return PARSER;
    }

  
    @Override
	public final Parser<Invite> getParserForType() {
      return PARSER;
    }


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
}


    public interface TransferOrBuilder extends
            MessageOrBuilder {

        long getNewStaffId();

        int getNewGroupId();

        long getCustUserId();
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

        public static Transfer parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // Stream parses report I/O failures as IOException, not only as
            // InvalidProtocolBufferException.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 30085, new Class[]{InputStream.class, ExtensionRegistryLite.class}, Transfer.class);
            return proxy.isSupported ? (Transfer) proxy.result : GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Delimited forms read a varint length prefix before the message, so several messages can
         * share one stream. At end of stream the library returns null instead of throwing.
         */
        public static Transfer parseDelimitedFrom(InputStream input) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 30086, new Class[]{InputStream.class}, Transfer.class);
            return proxy.isSupported ? (Transfer) proxy.result : GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Transfer parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 30087, new Class[]{InputStream.class, ExtensionRegistryLite.class}, Transfer.class);
            return proxy.isSupported ? (Transfer) proxy.result : GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Transfer parseFrom(CodedInputStream input) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 30088, new Class[]{CodedInputStream.class}, Transfer.class);
            return proxy.isSupported ? (Transfer) proxy.result : GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Transfer parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 30089, new Class[]{CodedInputStream.class, ExtensionRegistryLite.class}, Transfer.class);
            return proxy.isSupported ? (Transfer) proxy.result : GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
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

            public static final Descriptors.Descriptor getDescriptor() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 30096, new Class[0], Descriptors.Descriptor.class);
                return proxy.isSupported ? (Descriptors.Descriptor) proxy.result : internal_static_protocol_Transfer_descriptor;
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30097, new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
                return proxy.isSupported ? (GeneratedMessageV3.FieldAccessorTable) proxy.result : MessageProto.internal_static_protocol_Transfer_fieldAccessorTable.ensureFieldAccessorsInitialized(Transfer.class, Builder.class);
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
            public final Builder clear() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30099, new Class[0], Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                // Zeroing matches the proto3 defaults, which mergeFrom treats as unset.
                super.clear();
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
            public final Builder clone() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30104, new Class[0], Builder.class);
                return proxy.isSupported ? (Builder) proxy.result : (Builder) super.clone();
            }

            @Override
            public final Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fieldDescriptor, obj}, this, changeQuickRedirect, false, 30105, new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
                return proxy.isSupported ? (Builder) proxy.result : (Builder) super.setField(fieldDescriptor, obj);
            }

            @Override
            public final Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fieldDescriptor}, this, changeQuickRedirect, false, 30106, new Class[]{Descriptors.FieldDescriptor.class}, Builder.class);
                return proxy.isSupported ? (Builder) proxy.result : (Builder) super.clearField(fieldDescriptor);
            }

            @Override
            public final Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{oneofDescriptor}, this, changeQuickRedirect, false, 30107, new Class[]{Descriptors.OneofDescriptor.class}, Builder.class);
                return proxy.isSupported ? (Builder) proxy.result : (Builder) super.clearOneof(oneofDescriptor);
            }

            @Override
            public final Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fieldDescriptor, Integer.valueOf(i), obj}, this, changeQuickRedirect, false, 30108, new Class[]{Descriptors.FieldDescriptor.class, Integer.TYPE, Object.class}, Builder.class);
                return proxy.isSupported ? (Builder) proxy.result : (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
            }

            @Override
            public final Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fieldDescriptor, obj}, this, changeQuickRedirect, false, 30109, new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
                return proxy.isSupported ? (Builder) proxy.result : (Builder) super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public final Builder mergeFrom(Message message) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 30110, new Class[]{Message.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                // A Transfer takes the typed field-by-field merge; any other Message goes through
                // the descriptor-based merge in the superclass.
                if (message instanceof Transfer) {
                    return mergeFrom((Transfer) message);
                }
                super.mergeFrom(message);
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
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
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
                        transfer = (Transfer) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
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
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 30119, new Class[]{UnknownFieldSet.class}, Builder.class);
                return proxy.isSupported ? (Builder) proxy.result : (Builder) super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 30120, new Class[]{UnknownFieldSet.class}, Builder.class);
                return proxy.isSupported ? (Builder) proxy.result : (Builder) super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final boolean isInitialized() {
                // Transfer has no required fields, so this check never blocks build.
                return true;
            }
        }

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
        /**
         * -1 means not yet computed; isInitialized replaces it with 1 on its first call.
         */
        private byte memoizedIsInitialized = -1;
        private long withdrawId_;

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
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    // This runs before any exception leaves the constructor, so both the normal
                    // and the thrown exit leave unknownFields set and extensions immutable.
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 30191, new Class[0], Descriptors.Descriptor.class);
            return proxy.isSupported ? (Descriptors.Descriptor) proxy.result : internal_static_protocol_Withdraw_descriptor;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30192, new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
            return proxy.isSupported ? (GeneratedMessageV3.FieldAccessorTable) proxy.result : MessageProto.internal_static_protocol_Withdraw_fieldAccessorTable.ensureFieldAccessorsInitialized(Withdraw.class, Builder.class);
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
                    withdraw = Withdraw.PARSER.parsePartialFrom(input, extensionRegistry);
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
            size = (this.withdrawId_ != 0 ? 0 + CodedOutputStream.computeInt64Size(1, this.withdrawId_) : 0) + this.unknownFields.getSerializedSize();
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

    public interface WithdrawOrBuilder extends MessageOrBuilder {
        long getWithdrawId();
    }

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

        public static ChangeQuickRedirect changeQuickRedirect;


        private static final long serialVersionUID = 0L;

        // Use SessionResponse.newBuilder() to construct.
        private SessionResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Every field starts at its default, 0 for numbers and "" for text, which are exactly the
         * values writeTo skips.
         */
        private SessionResponse() {
            roomId_ = 0L;
            userId_ = 0L;
            userType_ = 0;
            status_ = 0;
            waitingCount_ = 0;
            custTimewait_ = 0;
            custRemind_ = "";
            staffTimewait_ = 0;
            staffRemind_ = "";
            hint_ = "";
            hasRobot_ = 0;
            hasComment_ = 0;
            isBlackList_ = 0;
            isFirstEntry_ = 0;
            hasManual_ = 0;
        }


        @java.lang.Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        // Reads fields until the end tag or an unknown field that cannot be kept.
        private SessionResponse(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Runs the no-argument constructor first, so every field absent from the input keeps
            // its zero or empty default.
            this();
            // A null registry is rejected before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    // Case labels are protobuf tags: field number times 8 plus wire type. So 8 is
                    // field 1 as a varint, 58 is field 7 as length-delimited (7*8+2), and 120 is
                    // field 15 as a varint. A tag of 0 never names a field, so it ends the loop.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // A tag matching no case goes to parseUnknownFieldProto3, which keeps it
                        // in unknownFields. A false return ends parsing with whatever fields were
                        // read so far.
                        default: {
                            if (!parseUnknownFieldProto3(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Each case overwrites its field, so if a tag repeats, the last value read
                        // wins.
                        case 8: {

                            roomId_ = input.readInt64();
                            break;
                        }
                        case 16: {

                            userId_ = input.readInt64();
                            break;
                        }
                        case 24: {

                            userType_ = input.readInt32();
                            break;
                        }
                        case 32: {

                            status_ = input.readInt32();
                            break;
                        }
                        case 40: {

                            waitingCount_ = input.readInt32();
                            break;
                        }
                        case 48: {

                            custTimewait_ = input.readInt32();
                            break;
                        }
                        case 58: {

                            custRemind_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 64: {

                            staffTimewait_ = input.readInt32();
                            break;
                        }
                        case 74: {

                            staffRemind_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 82: {

                            hint_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 88: {

                            hasRobot_ = input.readInt32();
                            break;
                        }
                        case 96: {

                            hasComment_ = input.readInt32();
                            break;
                        }
                        case 104: {

                            isBlackList_ = input.readInt32();
                            break;
                        }
                        case 112: {

                            isFirstEntry_ = input.readInt32();
                            break;
                        }
                        case 120: {

                            hasManual_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches this partly filled message so a caller can see what was parsed before
                // the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other I/O failures are wrapped, so this constructor only ever throws
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // This runs in finally so that unknown fields read before a failure still end up
                // on the partial message the thrown exception refers to.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Every method first offers its call to PatchProxy. If the result is supported, that
            // result is returned in place of the body below. Static methods pass null as the
            // target and true as the static flag.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29984, new Class[0], Descriptors.Descriptor.class);
            if (result.isSupported) {
                return (Descriptors.Descriptor) result.result;
            } else {
                return internal_static_protocol_SessionResponse_descriptor;
            }
        }

        public final GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // ensureFieldAccessorsInitialized binds the reflective field accessors to this message
            // class and its Builder.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29985, new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
            if (result.isSupported) {
                return (GeneratedMessageV3.FieldAccessorTable) result.result;
            } else {
                return internal_static_protocol_SessionResponse_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(SessionResponse.class, Builder.class);
            }
        }

        private long roomId_;

        public long getRoomId() {
            return roomId_;
        }

        public static final int USERID_FIELD_NUMBER = 2;
        private long userId_;

        public long getUserId() {
            return userId_;
        }

        public static final int USERTYPE_FIELD_NUMBER = 3;
        private int userType_;

        public int getUserType() {
            return userType_;
        }

        public static final int STATUS_FIELD_NUMBER = 4;
        private int status_;

        public int getStatus() {
            return status_;
        }

        public static final int WAITINGCOUNT_FIELD_NUMBER = 5;
        private int waitingCount_;

        public int getWaitingCount() {
            return waitingCount_;
        }

        private int custTimewait_;

        public int getCustTimewait() {
            return custTimewait_;
        }

        /**
         * Holds either a String or a ByteString. Each getter converts when needed and stores the
         * converted form, so repeated calls of the same kind skip the conversion. volatile makes
         * the swapped reference visible to other threads.
         */
        private volatile Object custRemind_;

        public String getCustRemind() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29986, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            } else {
                Object ref = custRemind_;
                if (ref instanceof String) {
                    return (String) ref;
                } else {
                    ByteString bs =
                            (ByteString) ref;
                    // Once this String is stored, getCustRemindBytes re-encodes it rather than
                    // returning the bytes that were parsed.
                    String s = bs.toStringUtf8();
                    custRemind_ = s;
                    return s;
                }
            }
        }

        public ByteString
        getCustRemindBytes() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29987, new Class[0], ByteString.class);
            if (result.isSupported) {
                return (ByteString) result.result;
            } else {
                Object ref = custRemind_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    custRemind_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
        }

        public static final int STAFFTIMEWAIT_FIELD_NUMBER = 8;
        private int staffTimewait_;

        public int getStaffTimewait() {
            return staffTimewait_;
        }

        public static final int STAFFREMIND_FIELD_NUMBER = 9;
        private volatile Object staffRemind_;

        public String getStaffRemind() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29988, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            } else {
                Object ref = staffRemind_;
                if (ref instanceof String) {
                    return (String) ref;
                } else {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    staffRemind_ = s;
                    return s;
                }
            }
        }

        public ByteString
        getStaffRemindBytes() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29989, new Class[0], ByteString.class);
            if (result.isSupported) {
                return (ByteString) result.result;
            } else {
                Object ref = staffRemind_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    staffRemind_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
        }

        private volatile Object hint_;

        public String getHint() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29990, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            } else {
                Object ref = hint_;
                if (ref instanceof String) {
                    return (String) ref;
                } else {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    hint_ = s;
                    return s;
                }
            }
        }

        public ByteString
        getHintBytes() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29991, new Class[0], ByteString.class);
            if (result.isSupported) {
                return (ByteString) result.result;
            } else {
                Object ref = hint_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    hint_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
        }

        private int hasRobot_;

        public int getHasRobot() {
            return hasRobot_;
        }

        private int hasComment_;

        public int getHasComment() {
            return hasComment_;
        }

        private int isBlackList_;

        public int getIsBlackList() {
            return isBlackList_;
        }

        private int isFirstEntry_;

        public int getIsFirstEntry() {
            return isFirstEntry_;
        }

        private int hasManual_;

        public int getHasManual() {
            return hasManual_;
        }

        /**
         * -1 means unknown, 1 true, 0 false. This type has no required fields, so the check always
         * stores 1 and never 0.
         */
        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // When a patch handles this call, nothing below runs and nothing is written here; any
            // output must then come from the patch.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 29992, new Class[]{CodedOutputStream.class}, void.class);
            if (result.isSupported) {
                return;
            } else {
                // Proto3 rule: a field equal to its default (zero or empty text) is not written,
                // and a reader gets it back as that default. Fields go out in ascending
                // field-number order.
                if (roomId_ != 0L) {
                    output.writeInt64(1, roomId_);
                }
                if (userId_ != 0L) {
                    output.writeInt64(2, userId_);
                }
                if (userType_ != 0) {
                    output.writeInt32(3, userType_);
                }
                if (status_ != 0) {
                    output.writeInt32(4, status_);
                }
                if (waitingCount_ != 0) {
                    output.writeInt32(5, waitingCount_);
                }
                if (custTimewait_ != 0) {
                    output.writeInt32(6, custTimewait_);
                }
                // The Bytes getter can replace a stored String with its UTF-8 ByteString, so even
                // a plain write may change the cached form of the field.
                if (!getCustRemindBytes().isEmpty()) {
                    GeneratedMessageV3.writeString(output, 7, custRemind_);
                }
                if (staffTimewait_ != 0) {
                    output.writeInt32(8, staffTimewait_);
                }
                if (!getStaffRemindBytes().isEmpty()) {
                    GeneratedMessageV3.writeString(output, 9, staffRemind_);
                }
                if (!getHintBytes().isEmpty()) {
                    GeneratedMessageV3.writeString(output, 10, hint_);
                }
                if (hasRobot_ != 0) {
                    output.writeInt32(11, hasRobot_);
                }
                if (hasComment_ != 0) {
                    output.writeInt32(12, hasComment_);
                }
                if (isBlackList_ != 0) {
                    output.writeInt32(13, isBlackList_);
                }
                if (isFirstEntry_ != 0) {
                    output.writeInt32(14, isFirstEntry_);
                }
                if (hasManual_ != 0) {
                    output.writeInt32(15, hasManual_);
                }
                // Unknown fields kept from parsing are written back after the known ones, so
                // passing a message through keeps fields this type does not declare.
                unknownFields.writeTo(output);
            }
        }

        public int getSerializedSize() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29993, new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            } else {
                // -1 means "not yet computed". The message does not change after construction, so
                // the first result stays valid in memoizedSize.
                int size = memoizedSize;
                if (size != -1) return size;

                // Every condition and field number here must match writeTo exactly, or the
                // reported size will not equal the bytes written.
                size = 0;
                if (roomId_ != 0L) {
                    size += CodedOutputStream
                            .computeInt64Size(1, roomId_);
                }
                if (userId_ != 0L) {
                    size += CodedOutputStream
                            .computeInt64Size(2, userId_);
                }
                if (userType_ != 0) {
                    size += CodedOutputStream
                            .computeInt32Size(3, userType_);
                }
                if (status_ != 0) {
                    size += CodedOutputStream
                            .computeInt32Size(4, status_);
                }
                if (waitingCount_ != 0) {
                    size += CodedOutputStream
                            .computeInt32Size(5, waitingCount_);
                }
                if (custTimewait_ != 0) {
                    size += CodedOutputStream
                            .computeInt32Size(6, custTimewait_);
                }
                if (!getCustRemindBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(7, custRemind_);
                }
                if (staffTimewait_ != 0) {
                    size += CodedOutputStream
                            .computeInt32Size(8, staffTimewait_);
                }
                if (!getStaffRemindBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(9, staffRemind_);
                }
                if (!getHintBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(10, hint_);
                }
                if (hasRobot_ != 0) {
                    size += CodedOutputStream
                            .computeInt32Size(11, hasRobot_);
                }
                if (hasComment_ != 0) {
                    size += CodedOutputStream
                            .computeInt32Size(12, hasComment_);
                }
                if (isBlackList_ != 0) {
                    size += CodedOutputStream
                            .computeInt32Size(13, isBlackList_);
                }
                if (isFirstEntry_ != 0) {
                    size += CodedOutputStream
                            .computeInt32Size(14, isFirstEntry_);
                }
                if (hasManual_ != 0) {
                    size += CodedOutputStream
                            .computeInt32Size(15, hasManual_);
                }
                // Mirrors the unknown-field write at the end of writeTo.
                size += unknownFields.getSerializedSize();
                memoizedSize = size;
                return size;
            }
        }

        @java.lang.Override
        public boolean equals(final Object obj) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 29994, new Class[]{Object.class}, boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            } else if (obj == this) {
                return true;
            } else if (!(obj instanceof SessionResponse)) {
                // An object of another type falls back to the inherited comparison instead of
                // returning false here.
                return super.equals(obj);
            } else {
                SessionResponse other = (SessionResponse) obj;

                boolean same = true;
                same = same && (getRoomId()
                        == other.getRoomId());
                same = same && (getUserId()
                        == other.getUserId());
                same = same && (getUserType()
                        == other.getUserType());
                same = same && (getStatus()
                        == other.getStatus());
                same = same && (getWaitingCount()
                        == other.getWaitingCount());
                same = same && (getCustTimewait()
                        == other.getCustTimewait());
                // Text compares by content through the String getters, so it does not matter
                // whether either side holds a String or a ByteString.
                same = same && getCustRemind()
                        .equals(other.getCustRemind());
                same = same && (getStaffTimewait()
                        == other.getStaffTimewait());
                same = same && getStaffRemind()
                        .equals(other.getStaffRemind());
                same = same && getHint()
                        .equals(other.getHint());
                same = same && (getHasRobot()
                        == other.getHasRobot());
                same = same && (getHasComment()
                        == other.getHasComment());
                same = same && (getIsBlackList()
                        == other.getIsBlackList());
                same = same && (getIsFirstEntry()
                        == other.getIsFirstEntry());
                same = same && (getHasManual()
                        == other.getHasManual());
                // Unknown fields count toward equality, matching hashCode. Two messages with the
                // same known fields but different unknown fields are not equal.
                same = same && unknownFields.equals(other.unknownFields);
                return same;
            }
        }

        @java.lang.Override
        public int hashCode() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29995, new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            } else if (memoizedHashCode != 0) {
                return memoizedHashCode;
            } else {
                // Each field mixes in its number, then its value: hash = 37*hash + number, then
                // 53*hash + value, with int overflow wrapping. For roomId 5, after the descriptor
                // step gives h, this yields 53*(37*h + 1) + 5, since Internal.hashLong(5) is 5.
                int hash = 41;
                hash = (19 * hash) + getDescriptor().hashCode();
                hash = (37 * hash) + 1;
                hash = (53 * hash) + Internal.hashLong(
                        getRoomId());
                hash = (37 * hash) + USERID_FIELD_NUMBER;
                hash = (53 * hash) + Internal.hashLong(
                        getUserId());
                hash = (37 * hash) + USERTYPE_FIELD_NUMBER;
                hash = (53 * hash) + getUserType();
                hash = (37 * hash) + STATUS_FIELD_NUMBER;
                hash = (53 * hash) + getStatus();
                hash = (37 * hash) + WAITINGCOUNT_FIELD_NUMBER;
                hash = (53 * hash) + getWaitingCount();
                // The literal numbers here must equal the field numbers used in writeTo, just like
                // the named constants.
                hash = (37 * hash) + 6;
                hash = (53 * hash) + getCustTimewait();
                hash = (37 * hash) + 7;
                hash = (53 * hash) + getCustRemind().hashCode();
                hash = (37 * hash) + STAFFTIMEWAIT_FIELD_NUMBER;
                hash = (53 * hash) + getStaffTimewait();
                hash = (37 * hash) + STAFFREMIND_FIELD_NUMBER;
                hash = (53 * hash) + getStaffRemind().hashCode();
                hash = (37 * hash) + 10;
                hash = (53 * hash) + getHint().hashCode();
                hash = (37 * hash) + 11;
                hash = (53 * hash) + getHasRobot();
                hash = (37 * hash) + 12;
                hash = (53 * hash) + getHasComment();
                hash = (37 * hash) + 13;
                hash = (53 * hash) + getIsBlackList();
                hash = (37 * hash) + 14;
                hash = (53 * hash) + getIsFirstEntry();
                hash = (37 * hash) + 15;
                hash = (53 * hash) + getHasManual();
                hash = (29 * hash) + unknownFields.hashCode();
                memoizedHashCode = hash;
                return hash;
            }
        }

        public static SessionResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29996, new Class[]{ByteBuffer.class}, SessionResponse.class);
            if (result.isSupported) {
                return (SessionResponse) result.result;
            } else {
                return PARSER.parseFrom(data);
            }
        }

        public static SessionResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29997, new Class[]{ByteBuffer.class, ExtensionRegistryLite.class}, SessionResponse.class);
            if (result.isSupported) {
                return (SessionResponse) result.result;
            } else {
                return PARSER.parseFrom(data, extensionRegistry);
            }
        }

        public static SessionResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29998, new Class[]{ByteString.class}, SessionResponse.class);
            if (result.isSupported) {
                return (SessionResponse) result.result;
            } else {
                return PARSER.parseFrom(data);
            }
        }

        public static SessionResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29999, new Class[]{ByteString.class, ExtensionRegistryLite.class}, SessionResponse.class);
            if (result.isSupported) {
                return (SessionResponse) result.result;
            } else {
                return PARSER.parseFrom(data, extensionRegistry);
            }
        }

        public static SessionResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 30000, new Class[]{byte[].class}, SessionResponse.class);
            if (result.isSupported) {
                return (SessionResponse) result.result;
            } else {
                return PARSER.parseFrom(data);
            }
        }

        public static SessionResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 30001, new Class[]{byte[].class, ExtensionRegistryLite.class}, SessionResponse.class);
            if (result.isSupported) {
                return (SessionResponse) result.result;
            } else {
                return PARSER.parseFrom(data, extensionRegistry);
            }
        }

        public static SessionResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 30002, new Class[]{java.io.InputStream.class}, SessionResponse.class);
            if (result.isSupported) {
                return (SessionResponse) result.result;
            } else {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }
        }

        public static SessionResponse parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 30003, new Class[]{java.io.InputStream.class, ExtensionRegistryLite.class}, SessionResponse.class);
            if (result.isSupported) {
                return (SessionResponse) result.result;
            } else {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }
        }

        /**
         * Expects a length prefix before the message bytes, so several messages can be read one
         * after another from the same stream.
         */
        public static SessionResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 30004, new Class[]{java.io.InputStream.class}, SessionResponse.class);
            if (result.isSupported) {
                return (SessionResponse) result.result;
            } else {
                return GeneratedMessageV3
                        .parseDelimitedWithIOException(PARSER, input);
            }
        }

        public static SessionResponse parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 30005, new Class[]{java.io.InputStream.class, ExtensionRegistryLite.class}, SessionResponse.class);
            if (result.isSupported) {
                return (SessionResponse) result.result;
            } else {
                return GeneratedMessageV3
                        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }
        }

        public static SessionResponse parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 30006, new Class[]{CodedInputStream.class}, SessionResponse.class);
            if (result.isSupported) {
                return (SessionResponse) result.result;
            } else {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }
        }

        public static SessionResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 30007, new Class[]{CodedInputStream.class, ExtensionRegistryLite.class}, SessionResponse.class);
            if (result.isSupported) {
                return (SessionResponse) result.result;
            } else {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }
        }

        public Builder newBuilderForType() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30008, new Class[0], Builder.class);
            if (result.isSupported) {
                return (Builder) result.result;
            } else {
                return newBuilder();
            }
        }

        public static Builder newBuilder() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 30009, new Class[0], Builder.class);
            if (result.isSupported) {
                return (Builder) result.result;
            } else {
                return DEFAULT_INSTANCE.toBuilder();
            }
        }

        private static final SessionResponse DEFAULT_INSTANCE;

        static {
            // Built with the no-argument constructor, so every field holds its default; newBuilder
            // starts from this instance through toBuilder.
            DEFAULT_INSTANCE = new SessionResponse();
        }

        private static final Parser<SessionResponse>
                PARSER = new AbstractParser<SessionResponse>() {
            // Every parseFrom and parseDelimitedFrom variant ends up in the parsing constructor
            // through this parser.
            public SessionResponse parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new SessionResponse(input, extensionRegistry);
            }
        };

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
                return MessageProto.internal_static_protocol_SessionResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(SessionResponse.class, Builder.class);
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
            public final Builder clear() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30017, new Class[0], Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                super.clear();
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
            public final Builder clone() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30022, new Class[0], Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return (Builder) super.clone();
            }

            @Override
            public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{field, value}, this, changeQuickRedirect, false, 30023, new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return (Builder) super.setField(field, value);
            }

            @Override
            public final Builder clearField(Descriptors.FieldDescriptor field) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{field}, this, changeQuickRedirect, false, 30024, new Class[]{Descriptors.FieldDescriptor.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return (Builder) super.clearField(field);
            }

            @Override
            public final Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{oneof}, this, changeQuickRedirect, false, 30025, new Class[]{Descriptors.OneofDescriptor.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public final Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{field, index, value}, this, changeQuickRedirect, false, 30026, new Class[]{Descriptors.FieldDescriptor.class, int.class, Object.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{field, value}, this, changeQuickRedirect, false, 30027, new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return (Builder) super.addRepeatedField(field, value);
            }

            /**
             * A SessionResponse takes the field-by-field merge below. Any other message type falls
             * back to the generic merge in the superclass.
             */
            @Override
            public final Builder mergeFrom(Message other) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 30028, new Class[]{Message.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                if (other instanceof SessionResponse) {
                    return mergeFrom((SessionResponse) other);
                }
                super.mergeFrom(other);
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
                mergeUnknownFields(other.unknownFields);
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
            public final Builder mergeFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input, extensionRegistry}, this, changeQuickRedirect, false, 30030, new Class[]{com.google.protobuf.CodedInputStream.class, ExtensionRegistryLite.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                SessionResponse parsedMessage = null;
                SessionResponse parsed;
                try {
                    try {
                        parsed = SessionResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // keep whatever was parsed before the failure
                        parsedMessage = (SessionResponse) e.getUnfinishedMessage();
                        // What propagates is the exception obtained from e.unwrapIOException(), not e itself. The
                        // outer catch runs first and performs the partial merge.
                        throw e.unwrapIOException();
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

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 30070, new Class[]{UnknownFieldSet.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                // Uses the proto3 variant of unknown-field replacement.
                return (Builder) super.setUnknownFieldsProto3(unknownFields);
            }
            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 30071, new Class[]{UnknownFieldSet.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
            /**
             * @param value The bytes for custRemind to set.
             * @return This builder for chaining.
             */
            public final Builder setCustRemindBytes(
                    com.google.protobuf.ByteString value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30047, new Class[]{com.google.protobuf.ByteString.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                // Null is rejected with NullPointerException rather than treated as empty.
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bytes that are not valid UTF-8 are rejected with IllegalArgumentException, so
                // the stored ByteString can later be decoded as text without loss.
                checkByteStringIsUtf8(value);

                custRemind_ = value;
                onChanged();
                return this;
            }
            /**
             * @return The staffTimewait.
             */
            public final int getStaffTimewait() {
                return staffTimewait_;
            }
            /**
             * @param value The staffTimewait to set.
             * @return This builder for chaining.
             */
            public final Builder setStaffTimewait(int value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30048, new Class[]{int.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }

                staffTimewait_ = value;
                onChanged();
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public final Builder clearStaffTimewait() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30049, new Class[0], Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }

                // 0 is the proto3 default for int32, the same as never having set the field.
                staffTimewait_ = 0;
                onChanged();
                return this;
            }
            /**
             * @return The staffRemind.
             */
            public final String getStaffRemind() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30050, new Class[0], String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
                Object ref = staffRemind_;
                // Same lazy conversion as in the message: the bytes are decoded once and the
                // String replaces them in the field.
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    staffRemind_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * @return The bytes for staffRemind.
             */
            public final com.google.protobuf.ByteString
            getStaffRemindBytes() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30051, new Class[0], com.google.protobuf.ByteString.class);
                if (result.isSupported) {
                    return (com.google.protobuf.ByteString) result.result;
                }
                Object ref = staffRemind_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    staffRemind_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * @param value The staffRemind to set.
             * @return This builder for chaining.
             */
            public final Builder setStaffRemind(
                    String value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30052, new Class[]{String.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                // A String needs no UTF-8 check, unlike in setStaffRemindBytes, because it is
                // encoded only when bytes are requested.
                if (value == null) {
                    throw new NullPointerException();
                }

                staffRemind_ = value;
                onChanged();
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public final Builder clearStaffRemind() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30053, new Class[0], Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }

                // Resets to the default instance's value rather than a literal, keeping the
                // builder in step with the message defaults.
                staffRemind_ = getDefaultInstance().getStaffRemind();
                onChanged();
                return this;
            }
            /**
             * @param value The bytes for staffRemind to set.
             * @return This builder for chaining.
             */
            public final Builder setStaffRemindBytes(
                    com.google.protobuf.ByteString value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30054, new Class[]{com.google.protobuf.ByteString.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                staffRemind_ = value;
                onChanged();
                return this;
            }
            /**
             * @return The hint.
             */
            public final String getHint() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30055, new Class[0], String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
                Object ref = hint_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    hint_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * @return The bytes for hint.
             */
            public final com.google.protobuf.ByteString
            getHintBytes() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30056, new Class[0], com.google.protobuf.ByteString.class);
                if (result.isSupported) {
                    return (com.google.protobuf.ByteString) result.result;
                }
                Object ref = hint_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    hint_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * @param value The hint to set.
             * @return This builder for chaining.
             */
            public final Builder setHint(
                    String value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30057, new Class[]{String.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                if (value == null) {
                    throw new NullPointerException();
                }

                hint_ = value;
                onChanged();
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public final Builder clearHint() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30058, new Class[0], Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }

                hint_ = getDefaultInstance().getHint();
                onChanged();
                return this;
            }
            /**
             * @param value The bytes for hint to set.
             * @return This builder for chaining.
             */
            public final Builder setHintBytes(
                    com.google.protobuf.ByteString value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30059, new Class[]{com.google.protobuf.ByteString.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                hint_ = value;
                onChanged();
                return this;
            }
            /**
             * @return The hasRobot.
             */
            public final int getHasRobot() {
                return hasRobot_;
            }
            /**
             * @param value The hasRobot to set.
             * @return This builder for chaining.
             */
            public final Builder setHasRobot(int value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30060, new Class[]{int.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }

                hasRobot_ = value;
                onChanged();
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public final Builder clearHasRobot() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30061, new Class[0], Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }

                hasRobot_ = 0;
                onChanged();
                return this;
            }
            /**
             * @return The hasComment.
             */
            public final int getHasComment() {
                return hasComment_;
            }
            /**
             * @param value The hasComment to set.
             * @return This builder for chaining.
             */
            public final Builder setHasComment(int value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30062, new Class[]{int.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }

                hasComment_ = value;
                onChanged();
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public final Builder clearHasComment() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30063, new Class[0], Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }

                hasComment_ = 0;
                onChanged();
                return this;
            }
            /**
             * @return The isBlackList.
             */
            public final int getIsBlackList() {
                return isBlackList_;
            }
            /**
             * @param value The isBlackList to set.
             * @return This builder for chaining.
             */
            public final Builder setIsBlackList(int value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30064, new Class[]{int.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }

                isBlackList_ = value;
                onChanged();
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public final Builder clearIsBlackList() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30065, new Class[0], Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }

                isBlackList_ = 0;
                onChanged();
                return this;
            }
            /**
             * @return The isFirstEntry.
             */
            public final int getIsFirstEntry() {
                return isFirstEntry_;
            }
            /**
             * @param value The isFirstEntry to set.
             * @return This builder for chaining.
             */
            public final Builder setIsFirstEntry(int value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30066, new Class[]{int.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }

                isFirstEntry_ = value;
                onChanged();
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public final Builder clearIsFirstEntry() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30067, new Class[0], Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }

                isFirstEntry_ = 0;
                onChanged();
                return this;
            }
            /**
             * @return The hasManual.
             */
            public final int getHasManual() {
                return hasManual_;
            }
            /**
             * @param value The hasManual to set.
             * @return This builder for chaining.
             */
            public final Builder setHasManual(int value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30068, new Class[]{int.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }

                hasManual_ = value;
                onChanged();
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public final Builder clearHasManual() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30069, new Class[0], Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }

                hasManual_ = 0;
                onChanged();
                return this;
            }

            /**
             * Proto3 has no required fields, so this builder always reports itself complete.
             */
            public  final boolean isInitialized() {
                return true;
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
         * The same PARSER that mergeFrom uses, so standalone parsing and merge-parsing build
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

    /**
     * Read accessors for protocol.Resource. Following the protobuf OrBuilder pattern, callers can
     * accept a message or a builder through this interface.
     */
    public interface ResourceOrBuilder extends MessageOrBuilder {
        /**
         * <code>int32 mediaId = 1;</code>
         * @return The mediaId.
         */
        int getMediaId();
        /**
         * <code>string url = 2;</code>
         * @return The url.
         */
        String getUrl();
        /**
         * <code>string url = 2;</code>
         * @return The bytes for url.
         */
        com.google.protobuf.ByteString
            getUrlBytes();
        /**
         * <code>string format = 3;</code>
         * @return The format.
         */
        String getFormat();
        /**
         * <code>string format = 3;</code>
         * @return The bytes for format.
         */
        com.google.protobuf.ByteString
            getFormatBytes();
        /**
         * <code>string thumb = 4;</code>
         * @return The thumb.
         */
        String getThumb();
        /**
         * <code>string thumb = 4;</code>
         * @return The bytes for thumb.
         */
        com.google.protobuf.ByteString
            getThumbBytes();
    }

    /**
     * Protobuf type {@code protocol.Resource}
     */
    public  static final class Resource extends
            GeneratedMessageV3 implements
            ResourceOrBuilder {
        /**
         * Proto3 message with mediaId (1), url (2), format (3) and thumb (4). Field values are set
         * only during construction. Later writes only swap a string field between its String and
         * ByteString forms.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final long serialVersionUID = 0L;
        /**
         * Shared instance with every field at its default.
         */
        private static final Resource DEFAULT_INSTANCE = new Resource();
        private static final Parser<Resource> PARSER = new AbstractParser<Resource>() {
            @Override
            public Resource parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Builds the message straight from the stream. Proto3 has no required fields to
                // check afterwards.
                return new Resource(input, extensionRegistry);
            }
        };

        private Resource(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        /**
         * Proto3 defaults, which are also the state the parsing constructor starts from.
         */
        private Resource() {
            mediaId_ = 0;
            url_ = "";
            format_ = "";
            thumb_ = "";
        }

        /**
         * Returns the tags the parser did not recognise, kept so writeTo can emit them again.
         */
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        private Resource(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Every field is set to its default first, so a field absent from the input reads back
            // as 0 or an empty string.
            this();
            // A null registry is rejected before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is (field number << 3) | wire type. mediaId (field 1, varint)
                    // arrives as 8, and url, format and thumb (fields 2 to 4, length-delimited)
                    // arrive as 18, 26 and 34. readTag returns 0 only at the end of the input, and
                    // that ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Any other tag is copied into unknownFields so it survives a
                            // re-serialization. A false return, such as on an end-group tag, stops
                            // parsing at that point.
                            if (!parseUnknownFieldProto3(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // The order of case labels has no effect in a Java switch. If a field
                        // number repeats in the input, the later value overwrites the earlier one.
                        case 8: {

                            mediaId_ = input.readInt32();
                            break;
                        }
                        case 18: {
                            // readStringRequireUtf8 rejects invalid UTF-8 with
                            // InvalidProtocolBufferException, so after parsing a string field
                            // holds a decoded String.
                            String s = input.readStringRequireUtf8();

                            url_ = s;
                            break;
                        }
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            format_ = s;
                            break;
                        }
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            thumb_ = s;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message is attached to the exception so callers can inspect
                // what was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are rewrapped so this constructor throws only
                // InvalidProtocolBufferException, again carrying the partial message.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so unknownFields is set even on an
                // unfinished message.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            // Each method here first calls PatchProxy.proxy. When the result is marked supported,
            // its value is returned in place of the method body. Static methods pass null as the
            // receiver and true as the fourth argument. The integer argument differs from method
            // to method.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29757, new Class[0], Descriptors.Descriptor.class);
            if (result.isSupported) {
                return (Descriptors.Descriptor) result.result;
            }
            return MessageProto.internal_static_protocol_Resource_descriptor;
        }

        public final GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29758, new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
            if (result.isSupported) {
                return (GeneratedMessageV3.FieldAccessorTable) result.result;
            }
            // Binds reflection accessors to Resource and its Builder class on first use. Later
            // calls return the already initialized table.
            return MessageProto.internal_static_protocol_Resource_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Resource.class, Builder.class);
        }

        public static final int MEDIAID_FIELD_NUMBER = 1;
        private int mediaId_;
        /**
         * <code>int32 mediaId = 1;</code>
         * @return The mediaId.
         */
        public final int getMediaId() {
            return mediaId_;
        }

        public static final int URL_FIELD_NUMBER = 2;
        /**
         * Holds either a String or a ByteString. The getters below convert on demand and store the
         * converted form back. Volatile makes that stored form visible to other threads, and two
         * threads converting at once just produce equal values.
         */
        private volatile Object url_;
        /**
         * <code>string url = 2;</code>
         * @return The url.
         */
        public final String getUrl() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29759, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            Object ref = url_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                // The bytes are decoded once and the String is cached, so later getUrl calls
                // return it directly.
                String s = bs.toStringUtf8();
                url_ = s;
                return s;
            }
        }
        /**
         * <code>string url = 2;</code>
         * @return The bytes for url.
         */
        public final com.google.protobuf.ByteString
        getUrlBytes() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29760, new Class[0], com.google.protobuf.ByteString.class);
            if (result.isSupported) {
                return (com.google.protobuf.ByteString) result.result;
            }
            Object ref = url_;
            if (ref instanceof String) {
                // The String is encoded once and the bytes are cached for later getUrlBytes,
                // writeTo and getSerializedSize calls.
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                url_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int FORMAT_FIELD_NUMBER = 3;
        private volatile Object format_;
        /**
         * <code>string format = 3;</code>
         * @return The format.
         */
        public final String getFormat() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29761, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            Object ref = format_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                format_ = s;
                return s;
            }
        }
        /**
         * <code>string format = 3;</code>
         * @return The bytes for format.
         */
        public final com.google.protobuf.ByteString
        getFormatBytes() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29762, new Class[0], com.google.protobuf.ByteString.class);
            if (result.isSupported) {
                return (com.google.protobuf.ByteString) result.result;
            }
            Object ref = format_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                format_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int THUMB_FIELD_NUMBER = 4;
        private volatile Object thumb_;
        /**
         * <code>string thumb = 4;</code>
         * @return The thumb.
         */
        public final String getThumb() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29763, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            Object ref = thumb_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                thumb_ = s;
                return s;
            }
        }
        /**
         * <code>string thumb = 4;</code>
         * @return The bytes for thumb.
         */
        public final com.google.protobuf.ByteString
        getThumbBytes() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29764, new Class[0], com.google.protobuf.ByteString.class);
            if (result.isSupported) {
                return (com.google.protobuf.ByteString) result.result;
            }
            Object ref = thumb_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                thumb_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * -1 means not yet checked, 1 means true and 0 means false. With no required fields, the
         * check always ends at 1.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public final void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            // A supported proxy result skips the body entirely, so this method then writes nothing
            // itself.
            if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 29765, new Class[]{com.google.protobuf.CodedOutputStream.class}, void.class).isSupported) {
                return;
            }
            // Proto3 omits fields that hold their default, so 0 and empty strings produce no
            // bytes, and an all-default message writes only its unknown fields. Fields go out in
            // field-number order, with unknown fields last.
            if (mediaId_ != 0) {
                output.writeInt32(1, mediaId_);
            }
            // getUrlBytes also caches url_ as a ByteString, so writeString below writes the cached
            // bytes instead of encoding the String again.
            if (!getUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, url_);
            }
            if (!getFormatBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, format_);
            }
            if (!getThumbBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, thumb_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Computes the size writeTo will produce, so its skip conditions must match writeTo
         * exactly or length-prefixed framing breaks. Example: mediaId 5 with url "ab" gives 2
         * bytes (tag, value) plus 4 bytes (tag, length, two chars), 6 in all. A negative mediaId
         * such as -1 costs 11 bytes, because negative int32 values are written as ten-byte
         * varints.
         */
        public final int getSerializedSize() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29766, new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // memoizedSize is -1 until the first computation. Caching is valid only because no
            // field value changes after construction.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (mediaId_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(1, mediaId_);
            }
            if (!getUrlBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, url_);
            }
            if (!getFormatBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, format_);
            }
            if (!getThumbBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, thumb_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final boolean equals(final Object obj) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 29767, new Class[]{Object.class}, boolean.class);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
            if (obj == this) {
                return true;
            }
            // Any other type falls back to the superclass comparison.
            if (!(obj instanceof Resource)) {
                return super.equals(obj);
            }
            Resource other = (Resource) obj;

            boolean result = true;
            // Strings are compared through getUrl and its siblings, so a field cached as a
            // ByteString in one message and as a String in the other still compares equal.
            result = result && (getMediaId()
                    == other.getMediaId());
            result = result && getUrl()
                    .equals(other.getUrl());
            result = result && getFormat()
                    .equals(other.getFormat());
            result = result && getThumb()
                    .equals(other.getThumb());
            // Unknown fields count too. Two messages that agree on all four fields but were parsed
            // from inputs with different extra fields are unequal.
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public final int hashCode() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29768, new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // 0 means not yet computed, so a hash that happens to be 0 is recomputed on every
            // call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Mixes the same fields that equals compares, plus the descriptor, so equal messages
            // hash equally. Keep both methods in step when adding a field.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + MEDIAID_FIELD_NUMBER;
            hash = (53 * hash) + getMediaId();
            hash = (37 * hash) + URL_FIELD_NUMBER;
            hash = (53 * hash) + getUrl().hashCode();
            hash = (37 * hash) + FORMAT_FIELD_NUMBER;
            hash = (53 * hash) + getFormat().hashCode();
            hash = (37 * hash) + THUMB_FIELD_NUMBER;
            hash = (53 * hash) + getThumb().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The parseFrom overloads share one shape. Each has its own proxy number and a Class array
         * listing its parameter types. When a signature changes, keep both in step with it.
         */
        public static Resource parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            // Static methods pass null as the receiver and true as the static flag. Instance
            // methods below pass this and false.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null,
                    changeQuickRedirect, true, 29769,
                    new Class[]{ByteBuffer.class}, Resource.class);
            // A patched result replaces the whole body, so PARSER is never reached on that path.
            if (proxy.isSupported) {
                return (Resource) proxy.result;
            } else {
                return PARSER.parseFrom(data);
            }
        }

        public static Resource parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null,
                    changeQuickRedirect, true, 29770,
                    new Class[]{ByteBuffer.class, ExtensionRegistryLite.class}, Resource.class);
            if (proxy.isSupported) {
                return (Resource) proxy.result;
            } else {
                return PARSER.parseFrom(data, extensionRegistry);
            }
        }

        public static Resource parseFrom(com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null,
                    changeQuickRedirect, true, 29771,
                    new Class[]{com.google.protobuf.ByteString.class}, Resource.class);
            if (proxy.isSupported) {
                return (Resource) proxy.result;
            } else {
                return PARSER.parseFrom(data);
            }
        }

        public static Resource parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null,
                    changeQuickRedirect, true, 29772,
                    new Class[]{com.google.protobuf.ByteString.class, ExtensionRegistryLite.class}, Resource.class);
            if (proxy.isSupported) {
                return (Resource) proxy.result;
            } else {
                return PARSER.parseFrom(data, extensionRegistry);
            }
        }

        public static Resource parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null,
                    changeQuickRedirect, true, 29773,
                    new Class[]{byte[].class}, Resource.class);
            if (proxy.isSupported) {
                return (Resource) proxy.result;
            } else {
                return PARSER.parseFrom(data);
            }
        }

        public static Resource parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null,
                    changeQuickRedirect, true, 29774,
                    new Class[]{byte[].class, ExtensionRegistryLite.class}, Resource.class);
            if (proxy.isSupported) {
                return (Resource) proxy.result;
            } else {
                return PARSER.parseFrom(data, extensionRegistry);
            }
        }

        /**
         * Stream and h-typed input go through parseWithIOException. These overloads therefore
         * declare IOException rather than be.
         */
        public static Resource parseFrom(InputStream input)
                throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null,
                    changeQuickRedirect, true, 29775,
                    new Class[]{InputStream.class}, Resource.class);
            if (proxy.isSupported) {
                return (Resource) proxy.result;
            } else {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }
        }

        public static Resource parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null,
                    changeQuickRedirect, true, 29776,
                    new Class[]{InputStream.class, ExtensionRegistryLite.class}, Resource.class);
            if (proxy.isSupported) {
                return (Resource) proxy.result;
            } else {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }
        }

        /**
         * Reads one length-prefixed message, so several messages can follow each other on the same
         * stream.
         */
        public static Resource parseDelimitedFrom(InputStream input)
                throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null,
                    changeQuickRedirect, true, 29777,
                    new Class[]{InputStream.class}, Resource.class);
            if (proxy.isSupported) {
                return (Resource) proxy.result;
            } else {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }
        }

        public static Resource parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null,
                    changeQuickRedirect, true, 29778,
                    new Class[]{InputStream.class, ExtensionRegistryLite.class}, Resource.class);
            if (proxy.isSupported) {
                return (Resource) proxy.result;
            } else {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }
        }

        public static Resource parseFrom(com.google.protobuf.CodedInputStream input)
                throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null,
                    changeQuickRedirect, true, 29779,
                    new Class[]{com.google.protobuf.CodedInputStream.class}, Resource.class);
            if (proxy.isSupported) {
                return (Resource) proxy.result;
            } else {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }
        }

        public static Resource parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null,
                    changeQuickRedirect, true, 29780,
                    new Class[]{com.google.protobuf.CodedInputStream.class, ExtensionRegistryLite.class}, Resource.class);
            if (proxy.isSupported) {
                return (Resource) proxy.result;
            } else {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }
        }

      /**
       * Always starts from the shared default, not from this message's fields. Use toBuilder to
       * copy the fields.
       */
      @Override
      public final Builder newBuilderForType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 29781, new Class[0], Builder.class);
        if (proxy.isSupported) {
          return (Builder) proxy.result;
        } else {
          return newBuilder();
        }
      }

        public static Builder newBuilder() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null,
                    changeQuickRedirect, true, 29782, new Class[0], Builder.class);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            } else {
                // DEFAULT_INSTANCE takes the identity branch in toBuilder, so this returns a fresh
                // empty Builder without a merge.
                return DEFAULT_INSTANCE.toBuilder();
            }
        }

        public static Builder newBuilder(Resource prototype) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{prototype}, null,
                    changeQuickRedirect, true, 29783,
                    new Class[]{Resource.class}, Builder.class);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            } else {
                // Fields set in prototype are merged over an empty builder. The prototype itself
                // is not changed.
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }
        }

      @Override
      public final Builder toBuilder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 29784, new Class[0], Builder.class);
        if (proxy.isSupported) {
          return (Builder) proxy.result;
        } else {
          // Merging the default instance would only copy defaults, so a plain new Builder is used
          // instead.
          return this == DEFAULT_INSTANCE
                  ? new Builder() : new Builder().mergeFrom(this);
        }
      }

        /**
         * The parent is handed to the new Builder's constructor. No fields are copied from this
         * message.
         */
        @Override
        public final Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent}, this,
                    changeQuickRedirect, false, 29785,
                    new Class[]{GeneratedMessageV3.BuilderParent.class}, Builder.class);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            } else {
                return new Builder(parent);
            }
        }

      public static Resource getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Parser<Resource> parser() {
        return PARSER;
      }

    @Override
    public final Parser<Resource> getParserForType() {
      return PARSER;
    }

      @Override
      public final Resource getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

    /**
     * Protobuf type {@code protocol.Resource}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:protocol.Resource)
        ResourceOrBuilder {
      public static ChangeQuickRedirect changeQuickRedirect;
      private int mediaId_;
      private Object url_ = "";
      private Object format_ = "";
      private Object thumb_ = "";

      public static final Descriptors.Descriptor
          getDescriptor() {
        // Robust hot-patch hook: a loaded patch may supply the result instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29787, new Class[0], Descriptors.Descriptor.class);
        if (result.isSupported) {
            return (Descriptors.Descriptor)result.result;
        }
        return MessageProto.internal_static_protocol_Resource_descriptor;
      }

      @Override
      public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Each hook passes its own number: 29787 to 29822 in this builder, and 29283 for
        // HeartBeat.getDescriptor. The Object[] of arguments and the Class[] of parameter types
        // must list the method's parameters in the same order.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29788, new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
        if (result.isSupported) {
            return (GeneratedMessageV3.FieldAccessorTable)result.result;
        }
        // The shared accessor table is bound to this message and builder class pair on each call.
        return MessageProto.internal_static_protocol_Resource_fieldAccessorTable
            .ensureFieldAccessorsInitialized(Resource.class, Builder.class);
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29789, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }

      @Override
      public final Builder clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29790, new Class[0], Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        // The superclass state is cleared first, then every field goes back to its zero or empty
        // value, the same as a fresh builder.
        super.clear();
        mediaId_ = 0;

        url_ = "";

        format_ = "";

        thumb_ = "";

        return this;
      }

      @Override
      public final Descriptors.Descriptor
          getDescriptorForType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29791, new Class[0], Descriptors.Descriptor.class);
        if (result.isSupported) {
            return (Descriptors.Descriptor)result.result;
        }
        return MessageProto.internal_static_protocol_Resource_descriptor;
      }

      @Override
      public final Resource getDefaultInstanceForType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29792, new Class[0], Resource.class);
        if (result.isSupported) {
            return (Resource)result.result;
        }
        return Resource.getDefaultInstance();
      }

      @Override
      public final Resource build() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29793, new Class[0], Resource.class);
        if (result.isSupported) {
            return (Resource)result.result;
        }
        Resource result1 = buildPartial();
        // build differs from buildPartial only in this check. Use buildPartial to get a message
        // without it.
        if (!result1.isInitialized()) {
          throw newUninitializedMessageException(result1);
        }
        return result1;
      }

      @Override
      public final Resource buildPartial() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29794, new Class[0], Resource.class);
        if (result.isSupported) {
            return (Resource)result.result;
        }
        // Field objects are handed over by reference. The builder stays usable afterwards, and its
        // later changes replace its own fields only.
        Resource result1 = new Resource(this);
        result1.mediaId_ = mediaId_;
        result1.url_ = url_;
        result1.format_ = format_;
        result1.thumb_ = thumb_;
        onBuilt();
        return result1;
      }

      @Override
      public final Builder clone() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29795, new Class[0], Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        return super.clone();
      }

      @Override
      public final Builder setField(Descriptors.FieldDescriptor field,
          Object value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{field, value}, this, changeQuickRedirect, false, 29796, new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        return super.setField(field, value);
      }

      @Override
      public final Builder clearField(
          Descriptors.FieldDescriptor field) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{field}, this, changeQuickRedirect, false, 29797, new Class[]{Descriptors.FieldDescriptor.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        return super.clearField(field);
      }

      @Override
      public final Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{oneof}, this, changeQuickRedirect, false, 29798, new Class[]{Descriptors.OneofDescriptor.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        return super.clearOneof(oneof);
      }

      @Override
      public final Builder setRepeatedField(
          Descriptors.FieldDescriptor field, int index, Object value) {
        // The int index is boxed for the argument array, while the type array names Integer.TYPE
        // to match the primitive parameter.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{field, new Integer(index), value}, this, changeQuickRedirect, false, 29799, new Class[]{Descriptors.FieldDescriptor.class, Integer.TYPE, Object.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public final Builder addRepeatedField(
          Descriptors.FieldDescriptor field, Object value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{field, value}, this, changeQuickRedirect, false, 29800, new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        return super.addRepeatedField(field, value);
      }

      @Override
      public final Builder mergeFrom(Message other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 29801, new Class[]{Message.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        // A Resource goes to the typed merge below. Any other message falls back to the generic
        // merge in the superclass.
        if (other instanceof Resource) {
          return mergeFrom((Resource)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public final Builder mergeFrom(Resource other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 29802, new Class[]{Resource.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        // Merging the shared default instance is skipped by identity, since it carries nothing to
        // copy.
        if (other == Resource.getDefaultInstance()) return this;
        // Zero or empty values in other are not copied. A merge can add or overwrite values but
        // never clear a field back to 0 or "".
        if (other.getMediaId() != 0) {
          setMediaId(other.getMediaId());
        }
        if (!other.getUrl().isEmpty()) {
          // The stored object is shared as-is, in whichever of the two forms other holds, with no
          // conversion.
          url_ = other.url_;
          onChanged();
        }
        if (!other.getFormat().isEmpty()) {
          format_ = other.format_;
          onChanged();
        }
        if (!other.getThumb().isEmpty()) {
          thumb_ = other.thumb_;
          onChanged();
        }
        // onChanged runs after the unknown-field merge even when no field above was copied.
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
          com.google.protobuf.CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input, extensionRegistry}, this, changeQuickRedirect, false, 29803, new Class[]{com.google.protobuf.CodedInputStream.class, ExtensionRegistryLite.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        Resource parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Resource) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public final int getMediaId() {
        return mediaId_;
      }

      public final Builder setMediaId(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29804, new Class[]{Integer.TYPE}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }

        mediaId_ = value;
        onChanged();
        return this;
      }

      public final Builder clearMediaId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29805, new Class[0], Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }

        mediaId_ = 0;
        onChanged();
        return this;
      }

      @Override
      public final String getUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29806, new Class[0], String.class);
        if (result.isSupported) {
            return (String)result.result;
        }
        Object ref = url_;
        // url_ holds either a String or a ByteString. The String form is cached back into
        // url_, so later calls skip the conversion. getFormat and getThumb follow the same rule.
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          url_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public final com.google.protobuf.ByteString
          getUrlBytes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29807, new Class[0], com.google.protobuf.ByteString.class);
        if (result.isSupported) {
            return (com.google.protobuf.ByteString)result.result;
        }
        Object ref = url_;
        // This is the reverse cache. After this, url_ holds the ByteString form until getUrl
        // swaps it back.
        if (ref instanceof String) {
          com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
          url_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      public final Builder setUrl(
          String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29808, new Class[]{String.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        // Null is rejected here instead of being stored; "" is the empty value.
        if (value == null) {
    throw new NullPointerException();
  }

        url_ = value;
        onChanged();
        return this;
      }

      public final Builder clearUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29809, new Class[0], Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }

        // Resets to whatever the default instance holds, not a literal, so clearUrl stays in step
        // with the default.
        url_ = getDefaultInstance().getUrl();
        onChanged();
        return this;
      }

      public final Builder setUrlBytes(
          com.google.protobuf.ByteString value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29810, new Class[]{com.google.protobuf.ByteString.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        if (value == null) {
    throw new NullPointerException();
  }
  // Unlike setUrl, this setter also runs checkByteStringIsUtf8 on the value before storing it.
  checkByteStringIsUtf8(value);

        url_ = value;
        onChanged();
        return this;
      }

      @Override
      public final String getFormat() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29811, new Class[0], String.class);
        if (result.isSupported) {
            return (String)result.result;
        }
        Object ref = format_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          format_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public final com.google.protobuf.ByteString
          getFormatBytes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29812, new Class[0], com.google.protobuf.ByteString.class);
        if (result.isSupported) {
            return (com.google.protobuf.ByteString)result.result;
        }
        Object ref = format_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
          format_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      public final Builder setFormat(
          String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29813, new Class[]{String.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        if (value == null) {
    throw new NullPointerException();
  }

        format_ = value;
        onChanged();
        return this;
      }

      public final Builder clearFormat() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29814, new Class[0], Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }

        format_ = getDefaultInstance().getFormat();
        onChanged();
        return this;
      }

      public final Builder setFormatBytes(
          com.google.protobuf.ByteString value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29815, new Class[]{com.google.protobuf.ByteString.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

        format_ = value;
        onChanged();
        return this;
      }

      @Override
      public final String getThumb() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29816, new Class[0], String.class);
        if (result.isSupported) {
            return (String)result.result;
        }
        Object ref = thumb_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          thumb_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public final com.google.protobuf.ByteString
          getThumbBytes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29817, new Class[0], com.google.protobuf.ByteString.class);
        if (result.isSupported) {
            return (com.google.protobuf.ByteString)result.result;
        }
        Object ref = thumb_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
          thumb_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      public final Builder setThumb(
          String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29818, new Class[]{String.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        if (value == null) {
    throw new NullPointerException();
  }

        thumb_ = value;
        onChanged();
        return this;
      }

      public final Builder clearThumb() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29819, new Class[0], Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }

        thumb_ = getDefaultInstance().getThumb();
        onChanged();
        return this;
      }

      public final Builder setThumbBytes(
          com.google.protobuf.ByteString value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29820, new Class[]{com.google.protobuf.ByteString.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

        thumb_ = value;
        onChanged();
        return this;
      }

      @Override
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 29821, new Class[]{UnknownFieldSet.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        // The Proto3 variant of the superclass setter is used.
        return super.setUnknownFieldsProto3(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 29822, new Class[]{UnknownFieldSet.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        return super.mergeUnknownFields(unknownFields);
      }

      // @@protoc_insertion_point(builder_scope:protocol.Resource)
    }
    }

  public interface HeartBeatOrBuilder extends
      // @@protoc_insertion_point(interface_extends:protocol.HeartBeat)
      MessageOrBuilder {

    /**
     * <code>int64 hbId = 1;</code>
     */
    long getHbId();

    /**
     * <code>string hbMsg = 2;</code>
     */
    String getHbMsg();
    /**
     * <code>string hbMsg = 2;</code>
     */
    com.google.protobuf.ByteString
        getHbMsgBytes();
  }
  /**
   * Protobuf type {@code protocol.HeartBeat}
   *
   * <pre>
   * 心跳
   * </pre>
   */
  public static final class HeartBeat extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:protocol.HeartBeat)
      HeartBeatOrBuilder {
    public static final int HBID_FIELD_NUMBER = 1;
    public static final int HBMSG_FIELD_NUMBER = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 0L;
    /**
     * DEFAULT_INSTANCE is built with the no-argument constructor, so every field starts at 0 or
     * "".
     */
    private static final HeartBeat DEFAULT_INSTANCE = new HeartBeat();
    private static final Parser<HeartBeat>
        PARSER = new AbstractParser<HeartBeat>() {
      public HeartBeat parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new HeartBeat(input, extensionRegistry);
      }
    };
    private byte memoizedIsInitialized = -1;
    private long hbId_;
    /**
     * This field holds either form of the message text. volatile makes a cached swap made by one
     * thread visible to readers on other threads.
     */
    private volatile Object hbMsg_;

    /**
     * This constructor is used when a builder creates the message. Field values are assigned by
     * the builder afterwards.
     */
    private HeartBeat(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * These are the values the default instance and unset fields report: 0 and "".
     */
    private HeartBeat() {
      hbId_ = 0L;
      hbMsg_ = "";
    }

    @Override
    public final UnknownFieldSet
      getUnknownFields() {
      return this.unknownFields;
    }
    private HeartBeat(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields2 =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // A zero tag ends the loop. The default label sits above the cases, but Java still
            // picks it only for tags no case matches.
            case 0:
              done = true;
              break;
            default: {
              // Tags this message does not know go into unknownFields2 so they are not lost. When
              // this call returns false, parsing stops here.
              if (!parseUnknownFieldProto3(
                  input, unknownFields2, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // The tag is the field number shifted left three bits plus the wire type. 8 is field 1
            // (hbId) with wire type 0 (1<<3|0), and 18 is field 2 (hbMsg) with wire type 2
            // (2<<3|2). If HBID_FIELD_NUMBER or HBMSG_FIELD_NUMBER changes, these labels must
            // change too.
            case 8: {

              hbId_ = input.readInt64();
              break;
            }
            case 18: {
              String s = input.readStringRequireUtf8();

              hbMsg_ = s;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Plain IOExceptions are wrapped in be, so this constructor only ever throws be.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // This runs in finally, so unknownFields and the immutable extensions are set even when
        // parsing throws partway through.
        this.unknownFields = unknownFields2.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29283, new Class[0], Descriptors.Descriptor.class);
      if (result.isSupported) {
          return (Descriptors.Descriptor)result.result;
      }
      return MessageProto.internal_static_protocol_HeartBeat_descriptor;
    }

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
        /**
         * 心跳id
         */
        @Override
        public final long getHbId() {
            // Unlike the other accessors, this getter has no PatchProxy check.
            return hbId_;
        }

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
                output.writeInt64(1, hbId_);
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
                        .computeInt64Size(1, hbId_);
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

        public static HeartBeat getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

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

                            errCode_ = input.readInt32();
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
                this.unknownFields = unknownFields.build();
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

        /**
         * The server's send time of a reply (field 4, int64); this protocol version does not
         * declare it, so it is read from the kept unknown fields, 0 when absent.
         */
        public final long getSendTime() {
            java.util.List<Long> values = unknownFields.getField(4).getVarintList();
            return values.isEmpty() ? 0L : values.get(0);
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
                output.writeInt32(2, errCode_);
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
                        .computeInt32Size(2, errCode_);
            }
            if (!getErrMsgBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, errMsg_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final boolean equals(final Object obj) {
            // Robust hot-patch hook: a loaded patch may supply the result instead
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 29831, new Class[]{Object.class}, boolean.class);
            if(proxyResult.isSupported){
                return (boolean)proxyResult.result;
            }
            if (obj == this) {
                return true;
            }
            // Any other type is handed to the base class comparison rather than answered false
            // here.
            if (!(obj instanceof Response)) {
                return super.equals(obj);
            }
            Response other = (Response) obj;

            // The && chain stops at the first mismatch. It relies on the string getters never
            // returning null.
            boolean result = true;
            result = result && getResMsg()
                    .equals(other.getResMsg());
            result = result && (getErrCode()
                    == other.getErrCode());
            result = result && getErrMsg()
                    .equals(other.getErrMsg());
            // Unrecognized wire data takes part too, so two messages with equal known fields but
            // different extra bytes are unequal.
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public final int hashCode() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29832, new Class[]{}, int.class);
            if(proxyResult.isSupported){
                return (int)proxyResult.result;
            }
            // Zero means "not yet computed". A message whose real hash is zero is simply
            // recomputed each call, which is still correct.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Each field number (1, 2, 3) is mixed in before that field's value, so equal values
            // in different fields hash differently. It must cover the same fields as equals, or
            // equal messages could hash apart.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getResMsg().hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getErrCode();
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getErrMsg().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            // Caching is sound only while the fields stay fixed after construction. Changes go
            // through a Builder, which yields a new message.
            memoizedHashCode = hash;
            return hash;
        }

        public static Response parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29833, new Class[]{ByteBuffer.class}, Response.class);
            if(proxyResult.isSupported){
                return  (Response)proxyResult.result;
            }
            return PARSER.parseFrom(data);
        }

        public static Response parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data,extensionRegistry}, null, changeQuickRedirect, true, 29834, new Class[]{ByteBuffer.class, ExtensionRegistryLite.class}, Response.class);
            if(proxyResult.isSupported){
                return  (Response)proxyResult.result;
            }
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Response parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29835, new Class[]{ByteString.class}, Response.class);
            if(proxyResult.isSupported){
                return  (Response)proxyResult.result;
            }
            return PARSER.parseFrom(data);
        }

        public static Response parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29836, new Class[]{ByteString.class, ExtensionRegistryLite.class}, Response.class);
            if(proxyResult.isSupported){
                return  (Response)proxyResult.result;
            }
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Response parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29837, new Class[]{byte[].class}, Response.class);
            if(proxyResult.isSupported){
                return  (Response)proxyResult.result;
            }
            return PARSER.parseFrom(data);
        }

        public static Response parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29838, new Class[]{byte[].class, ExtensionRegistryLite.class}, Response.class);
            if(proxyResult.isSupported){
                return  (Response)proxyResult.result;
            }
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Response parseFrom(InputStream input)
                throws IOException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29839, new Class[]{InputStream.class}, Response.class);
            if(proxyResult.isSupported){
                return  (Response)proxyResult.result;
            }
            // Routed through parseWithIOException so a stream failure reaches the caller as
            // IOException, not wrapped as a protocol error.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Response parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input,extensionRegistry}, null, changeQuickRedirect, true, 29840, new Class[]{InputStream.class,ExtensionRegistryLite.class}, Response.class);
            if(proxyResult.isSupported){
                return  (Response)proxyResult.result;
            }
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix, then exactly that many bytes, so several messages can
         * share one stream. It returns null if the stream is already at its end.
         */
        public static Response parseDelimitedFrom(InputStream input)
                throws IOException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29841, new Class[]{InputStream.class}, Response.class);
            if(proxyResult.isSupported){
                return  (Response)proxyResult.result;
            }
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static Response parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input,extensionRegistry}, null, changeQuickRedirect, true, 29842, new Class[]{InputStream.class,ExtensionRegistryLite.class}, Response.class);
            if(proxyResult.isSupported){
                return  (Response)proxyResult.result;
            }
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Response parseFrom(
                CodedInputStream input)
                throws IOException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29843, new Class[]{CodedInputStream.class}, Response.class);
            if(proxyResult.isSupported){
                return  (Response)proxyResult.result;
            }
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Response parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input,extensionRegistry}, null, changeQuickRedirect, true, 29844, new Class[]{CodedInputStream.class,ExtensionRegistryLite.class}, Response.class);
            if(proxyResult.isSupported){
                return  (Response)proxyResult.result;
            }
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public final Builder newBuilderForType() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29845, new Class[]{}, Builder.class);
            if(proxyResult.isSupported){
                return  (Builder)proxyResult.result;
            }
            return newBuilder();
        }
        public static Builder newBuilder() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 29846, new Class[]{}, Builder.class);
            if(proxyResult.isSupported){
                return  (Builder)proxyResult.result;
            }
            // Goes through toBuilder on the default instance, so this always starts from an empty
            // Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Response prototype) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{prototype}, null, changeQuickRedirect, true, 29847, new Class[]{Response.class}, Builder.class);
            if(proxyResult.isSupported){
                return  (Builder)proxyResult.result;
            }
            // Fields set in prototype are merged over the empty default, giving a copy that can be
            // edited.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public final Builder toBuilder() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29848, new Class[]{}, Builder.class);
            if(proxyResult.isSupported){
                return  (Builder)proxyResult.result;
            }
            // The default instance is empty, so a bare Builder is equivalent and skips a needless
            // merge.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public final Builder newBuilderForType(
                BuilderParent parent) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 29849, new Class[]{BuilderParent.class}, Builder.class);
            if(proxyResult.isSupported){
                return  (Builder)proxyResult.result;
            }
            // The parent is told when this builder changes, for use when the message is nested
            // inside another builder.
            Builder builder = new Builder(parent);
            return builder;
        }

        public static Response getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Response> parser() {
            return PARSER;
        }

        @Override
        public final Parser<Response> getParserForType() {
            return PARSER;
        }

        @Override
        public final Response getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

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
                    parsedMessage = (Response) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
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
                    String s = bs.toStringUtf8();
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
                    String s = bs.toStringUtf8();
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
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    // Each tag is (field number << 3) | wire type; 0 marks the end of input.
                    int tag = input.readTag();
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
                            seq_ = input.readInt64();
                            break;
                        }
                        case 16: {
                            senderId_ = input.readInt64();
                            break;
                        }
                        case 24: {
                            senderType_ = input.readInt32();
                            break;
                        }
                        case 32: {
                            to_ = input.readInt64();
                            break;
                        }
                        // Tag 42 is field 5 with wire type 2, the length-delimited type: 5 << 3 |
                        // 2 = 42. content_ keeps whatever this read returns, and getContent turns
                        // it into a String on first use.
                        case 42: {
                            content_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 48: {
                            msgType_ = input.readInt32();
                            break;
                        }
                        case 56: {
                            sendTime_ = input.readInt64();
                            break;
                        }
                        case 64: {
                            isOffline_ = input.readInt32();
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
                this.unknownFields = unknownFields.build();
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
                String s = bs.toStringUtf8();
                content_ = s;
                return s;
            }
        }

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
                output.writeInt64(1, this.seq_);
            }

            if (this.senderId_ != 0L) {
                output.writeInt64(2, this.senderId_);
            }

            if (this.senderType_ != 0) {
                output.writeInt32(3, this.senderType_);
            }

            if (this.to_ != 0L) {
                output.writeInt64(4, this.to_);
            }

            if (!this.getContentBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.content_);
            }

            if (this.msgType_ != 0) {
                output.writeInt32(6, this.msgType_);
            }

            if (this.sendTime_ != 0L) {
                output.writeInt64(7, this.sendTime_);
            }

            if (this.isOffline_ != 0) {
                output.writeInt32(8, this.isOffline_);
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
                    size += CodedOutputStream.computeInt64Size(1, this.seq_);
                }

                if (this.senderId_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(2, this.senderId_);
                }

                if (this.senderType_ != 0) {
                    size += CodedOutputStream.computeInt32Size(3, this.senderType_);
                }

                if (this.to_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(4, this.to_);
                }

                if (!this.getContentBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(5, this.content_);
                }

                if (this.msgType_ != 0) {
                    size += CodedOutputStream.computeInt32Size(6, this.msgType_);
                }

                if (this.sendTime_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(7, this.sendTime_);
                }

                if (this.isOffline_ != 0) {
                    size += CodedOutputStream.computeInt32Size(8, this.isOffline_);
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

    // Every non-trivial method first offers the call to a Robust hot-fix patch, if one is installed.
    public static final class Builder extends GeneratedMessageV3.Builder
      implements MessageProto.MsgRequestOrBuilder
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      private long seq_;
      private long senderId_;
      private int senderType_;
      private long to_;
      private Object content_ = "";

      private int msgType_;
      private long sendTime_;
      private int isOffline_;

      public static final Descriptors.Descriptor getDescriptor()
      {
        // When a patch is installed and reports isSupported, its result is returned and the
        // original body below never runs. This method is static, so null is passed where the other
        // methods pass this.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29590, new Class[0], Descriptors.Descriptor.class);
        if (result.isSupported) {
          return (Descriptors.Descriptor)result.result;
        }

        return MessageProto.internal_static_protocol_MsgRequest_descriptor; }
      @Override
      public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() { PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29591, new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
        if (result.isSupported) {
          return (GeneratedMessageV3.FieldAccessorTable)result.result;
        }

        // The reflection accessors are bound to the message and Builder classes on first use, not
        // when the class loads.
        return MessageProto.internal_static_protocol_MsgRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(MessageProto.MsgRequest.class, Builder.class); }

      private Builder()
      {
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent)
      {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() { if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29592, new Class[0], void.class).isSupported) {
          return;
        }
        boolean bool = MessageProto.MsgRequest.alwaysUseFieldBuilders;
      }

      @Override
      public final Builder clear()
      {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29593, new Class[0], Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        // These values must match the proto3 defaults that mergeFrom treats as "unset": 0 for
        // numbers and "" for content.
        super.clear();
        this.seq_ = 0L;

        this.senderId_ = 0L;

        this.senderType_ = 0;

        this.to_ = 0L;

        this.content_ = "";

        this.msgType_ = 0;

        this.sendTime_ = 0L;

        this.isOffline_ = 0; return this; }

      @Override
      public final Descriptors.Descriptor getDescriptorForType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29594, new Class[0], Descriptors.Descriptor.class);
        if (result.isSupported) {
          return (Descriptors.Descriptor)result.result;
        }

        return MessageProto.internal_static_protocol_MsgRequest_descriptor; }

      @Override
      public final MessageProto.MsgRequest getDefaultInstanceForType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29595, new Class[0], MessageProto.MsgRequest.class);
        if (result.isSupported) {
          return (MessageProto.MsgRequest)result.result;
        }

        return MessageProto.MsgRequest.getDefaultInstance(); }

      @Override
      public final MessageProto.MsgRequest build() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29596, new Class[0], MessageProto.MsgRequest.class);
        if (result.isSupported) {
          return (MessageProto.MsgRequest)result.result;
        }

        // buildPartial does the copying. build only adds the initialization check, and the
        // builder's own isInitialized always returns true.
        MessageProto.MsgRequest request = buildPartial();
        if (!request.isInitialized()) {
          throw newUninitializedMessageException(request);
        }
        return request;
      }

      @Override
      public final MessageProto.MsgRequest buildPartial() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29597, new Class[0], MessageProto.MsgRequest.class);
        if (result.isSupported) {
          return (MessageProto.MsgRequest)result.result;
        }

        // Every field of the builder must be copied here. A field added to the message but left
        // out of this list, of clear() and of mergeFrom(MsgRequest) would be lost on build, clear
        // or merge.
        MessageProto.MsgRequest request = new MessageProto.MsgRequest(this);
        request.seq_ = this.seq_;
        request.senderId_ = this.senderId_;
        request.senderType_ = this.senderType_;
        request.to_ = this.to_;
        // Either form of content (String or ByteString) is handed over as it is, with no
        // conversion.
        request.content_ = this.content_;
        request.msgType_ = this.msgType_;
        request.sendTime_ = this.sendTime_;
        request.isOffline_ = this.isOffline_;
        // onBuilt is called only after all fields have been copied into the new message.
        onBuilt();
        return request;
      }

      @Override
      public final Builder clone() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29598, new Class[0], Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        return (Builder)super.clone();
      }

      @Override
      public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { field, value }, this, changeQuickRedirect, false, 29599, new Class[] { Descriptors.FieldDescriptor.class, Object.class }, Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        return (Builder)super.setField(field, value);
      }

      @Override
      public final Builder clearField(Descriptors.FieldDescriptor field) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { field }, this, changeQuickRedirect, false, 29600, new Class[] { Descriptors.FieldDescriptor.class }, Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        return (Builder)super.clearField(field);
      }

      @Override
      public final Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { oneof }, this, changeQuickRedirect, false, 29601, new Class[] { Descriptors.OneofDescriptor.class }, Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        return (Builder)super.clearOneof(oneof);
      }

      @Override
      public final Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { field, index, value }, this, changeQuickRedirect, false, 29602, new Class[] { Descriptors.FieldDescriptor.class, int.class, Object.class }, Builder.class);
        if (result.isSupported)
        {
          return (Builder)result.result;
        }

        return (Builder)super.setRepeatedField(field, index, value);
      }

      @Override
      public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { field, value }, this, changeQuickRedirect, false, 29603, new Class[] { Descriptors.FieldDescriptor.class, Object.class }, Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        return (Builder)super.addRepeatedField(field, value);
      }

      @Override
      public final Builder mergeFrom(Message other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { other }, this, changeQuickRedirect, false, 29604, new Class[] { Message.class }, Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        // A MsgRequest goes to the typed, field-by-field merge. Any other Message falls back to
        // the reflective merge of the superclass.
        if ((other instanceof MessageProto.MsgRequest)) {
          return mergeFrom((MessageProto.MsgRequest)other);
        }
        super.mergeFrom(other);
        return this;
      }

      public final Builder mergeFrom(MessageProto.MsgRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { request }, this, changeQuickRedirect, false, 29605, new Class[] { MessageProto.MsgRequest.class }, Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        // Merging uses proto3 rules: any field that holds its default (0 or an empty string) in
        // the source is skipped. A merge can therefore never reset a field to zero or to "" here;
        // callers must use the matching clear or set method for that. Merging the shared default
        // instance changes nothing, so it returns at once.
        if (request == MessageProto.MsgRequest.getDefaultInstance()) {
          return this;
        }
        if (request.getSeq() != 0L) {
          setSeq(request.getSeq());
        }
        if (request.getSenderId() != 0L) {
          setSenderId(request.getSenderId());
        }
        if (request.getSenderType() != 0) {
          setSenderType(request.getSenderType());
        }
        if (request.getTo() != 0L) {
          setTo(request.getTo());
        }
        if (!request.getContent().isEmpty()) {
          // The stored object is taken as it is, whether a String or a ByteString. Going through
          // setContent or setContentBytes would instead force a type, and setContentBytes would
          // check the UTF-8 again.
          this.content_ = request.content_;
          onChanged();
        }
        if (request.getMsgType() != 0) {
          setMsgType(request.getMsgType());
        }
        if (request.getSendTime() != 0L) {
          setSendTime(request.getSendTime());
        }
        if (request.getIsOffline() != 0) {
          setIsOffline(request.getIsOffline());
        }
        mergeUnknownFields(request.unknownFields);
        // onChanged is signalled even when every field in the source was a default and nothing was
        // copied.
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
      {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { input, extensionRegistry }, this, changeQuickRedirect, false, 29606, new Class[] { CodedInputStream.class, ExtensionRegistryLite.class }, Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        MessageProto.MsgRequest request = null;
        try {
          // parsePartialFrom builds a whole MsgRequest from the stream. Its fields are then merged
          // with the zero-skipping rules of mergeFrom(MsgRequest), so zero values on the wire do
          // not overwrite values already set.
          request = MessageProto.MsgRequest.PARSER.parsePartialFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e) {
          // When parsing fails part-way, the fields read so far are still merged by the finally
          // block below, before the IOException is rethrown. A caller that catches the error is
          // left with a builder holding a partial message, not an untouched one.
          request = (MessageProto.MsgRequest)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (request != null) {
            mergeFrom(request);
          }
        }
        return this;
      }

      /**
       * The primitive getters read the field directly and do not go through the patch proxy,
       * unlike getContent and getContentBytes.
       */
      @Override
      public final long getSeq()
      {
        return this.seq_;
      }

      public final Builder setSeq(long value)
      {
        // The long is boxed because the proxy takes its arguments as an Object array, with the
        // matching primitive type given in the Class array.
        PatchProxyResult result = PatchProxy.proxy(new Object[] { new Long(value) }, this, changeQuickRedirect, false, 29607, new Class[] { long.class }, Builder.class);
        if (result.isSupported)
        {
          return (Builder)result.result;
        }

        this.seq_ = value;
        onChanged();
        return this;
      }

      public final Builder clearSeq() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29608, new Class[0], Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        this.seq_ = 0L;
        onChanged();
        return this;
      }

      @Override
      public final long getSenderId() {
        return this.senderId_;
      }

      public final Builder setSenderId(long value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { new Long(value) }, this, changeQuickRedirect, false, 29609, new Class[] { long.class }, Builder.class);
        if (result.isSupported)
        {
          return (Builder)result.result;
        }

        this.senderId_ = value;
        onChanged();
        return this;
      }

      public final Builder clearSenderId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29610, new Class[0], Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        this.senderId_ = 0L;
        onChanged();
        return this;
      }

      @Override
      public final int getSenderType() {
        return this.senderType_;
      }

      public final Builder setSenderType(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { value }, this, changeQuickRedirect, false, 29611, new Class[] { int.class }, Builder.class);
        if (result.isSupported)
        {
          return (Builder)result.result;
        }

        this.senderType_ = value;
        onChanged();
        return this;
      }

      public final Builder clearSenderType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29612, new Class[0], Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        this.senderType_ = 0;
        onChanged();
        return this;
      }

      @Override
      public final long getTo() {
        return this.to_;
      }

      public final Builder setTo(long value)
      {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { new Long(value) }, this, changeQuickRedirect, false, 29613, new Class[] { long.class }, Builder.class);
        if (result.isSupported)
        {
          return (Builder)result.result;
        }

        this.to_ = value;
        onChanged();
        return this;
      }

      public final Builder clearTo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29614, new Class[0], Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        this.to_ = 0L;
        onChanged();
        return this;
      }

      @Override
      public final String getContent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29615, new Class[0], String.class);
        if (result.isSupported) {
          return (String)result.result;
        }

        // content_ holds either a String or a ByteString. The first String read decodes the bytes
        // as UTF-8 and caches the result in place of them, so later calls do not decode again.
        Object ref = this.content_;
        if (!(ref instanceof String)) {
          ByteString bytes = (ByteString)ref;
          String str = bytes.toStringUtf8();
          this.content_ = str;
          return str;
        }
        return (String)ref;
      }

      @Override
      public final ByteString getContentBytes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29616, new Class[0], ByteString.class);
        if (result.isSupported) {
          return (ByteString)result.result;
        }

        // This is the mirror of getContent: a String is encoded as UTF-8 once, and the bytes
        // replace it in content_. Switching between the two getters converts the value back and
        // forth each time.
        Object ref = this.content_;
        if ((ref instanceof String)) {
          ByteString bytes = ByteString.copyFromUtf8((String)ref);
          this.content_ = bytes;
          return bytes;
        }
        return (ByteString)ref;
      }

      public final Builder setContent(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { value }, this, changeQuickRedirect, false, 29617, new Class[] { String.class }, Builder.class);
        if (result.isSupported)
        {
          return (Builder)result.result;
        }

        // null is refused; an absent value is written as "", which clearContent also restores.
        if (value == null) {
          throw new NullPointerException();
        }

        this.content_ = value;
        onChanged();
        return this;
      }

      public final Builder clearContent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29618, new Class[0], Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        // The default instance's content is used as the cleared value, which is the same "" that
        // clear() writes.
        this.content_ = MessageProto.MsgRequest.getDefaultInstance().getContent();
        onChanged();
        return this;
      }

      public final Builder setContentBytes(ByteString value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { value }, this, changeQuickRedirect, false, 29619, new Class[] { ByteString.class }, Builder.class);
        if (result.isSupported)
        {
          return (Builder)result.result;
        }

        if (value == null) {
          throw new NullPointerException();
        }
        // Bytes that are not valid UTF-8 are rejected here, before they are stored. This keeps the
        // later toStringUtf8 in getContent working on well-formed text.
        MessageProto.MsgRequest.checkByteStringIsUtf8(value);

        this.content_ = value;
        onChanged();
        return this;
      }

      @Override
      public final int getMsgType() {
        return this.msgType_;
      }

      public final Builder setMsgType(int value)
      {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { value }, this, changeQuickRedirect, false, 29620, new Class[] { int.class }, Builder.class);
        if (result.isSupported)
        {
          return (Builder)result.result;
        }

        this.msgType_ = value;
        onChanged();
        return this;
      }

      public final Builder clearMsgType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29621, new Class[0], Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        this.msgType_ = 0;
        onChanged();
        return this;
      }

      @Override
      public final long getSendTime() {
        return this.sendTime_;
      }

      public final Builder setSendTime(long value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { new Long(value) }, this, changeQuickRedirect, false, 29622, new Class[] { long.class }, Builder.class);
        if (result.isSupported)
        {
          return (Builder)result.result;
        }

        this.sendTime_ = value;
        onChanged();
        return this;
      }

      public final Builder clearSendTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29623, new Class[0], Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        this.sendTime_ = 0L;
        onChanged();
        return this;
      }

      @Override
      public final int getIsOffline() {
        return this.isOffline_;
      }

      public final Builder setIsOffline(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { value }, this, changeQuickRedirect, false, 29624, new Class[] { int.class }, Builder.class);
        if (result.isSupported)
        {
          return (Builder)result.result;
        }

        this.isOffline_ = value;
        onChanged();
        return this;
      }

      public final Builder clearIsOffline() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29625, new Class[0], Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        this.isOffline_ = 0;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { unknownFields }, this, changeQuickRedirect, false, 29626, new Class[] { UnknownFieldSet.class }, Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        // The unknown fields are replaced here, whereas mergeUnknownFields below adds to the
        // existing set.
        return (Builder)super.setUnknownFieldsProto3(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { unknownFields }, this, changeQuickRedirect, false, 29627, new Class[] { UnknownFieldSet.class }, Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        return (Builder)super.mergeUnknownFields(unknownFields);
      }
    }

    }

  public static final class Session extends GeneratedMessageV3
    implements MessageProto.SessionOrBuilder
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int USERID_FIELD_NUMBER = 1;
    private long userId_;
    public static final int SHOPID_FIELD_NUMBER = 2;
    private volatile Object shopId_;
    public static final int TYPE_FIELD_NUMBER = 3;
    private int type_;
    public static final int SOURCEPAGE_FIELD_NUMBER = 4;
    private volatile Object sourcePage_;
    public static final int SOURCECONTENT_FIELD_NUMBER = 5;
    private volatile Object sourceContent_;
    public static final int FROMPLATFORM_FIELD_NUMBER = 6;
    private int fromPlatform_;
    public static final int AREA_FIELD_NUMBER = 7;
    private volatile Object area_;
    public static final int SHOPTYPE_FIELD_NUMBER = 8;
    private int shopType_;
    public static final int DDSHOPID_FIELD_NUMBER = 9;
    private volatile Object ddShopId_;
    public static final int ISOFFLINEMSG_FIELD_NUMBER = 10;
    private int isOfflineMsg_;
    public static final int ENCRYCREATORID_FIELD_NUMBER = 11;
    public static final int ENCRYRECEIVERID_FIELD_NUMBER = 12;
    /**
     * -1 means the initialization check has not been worked out yet. The result is stored here the
     * first time it is computed.
     */
    private byte memoizedIsInitialized = -1;
    private static final long serialVersionUID = 0L;
    /**
     * This is the shared empty Session; every field holds its proto3 default.
     */
    private static final Session DEFAULT_INSTANCE = new Session();
    private static final Parser<Session> PARSER = new AbstractParser<Session>() {
      @Override
      public Session parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
      {
        return new Session(input, extensionRegistry);
      }
    };

        public static final Descriptors.Descriptor getDescriptor() {

            // If the redirect reports this call as handled, its result replaces the generated
            // body. The same check opens every hooked method below.
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,29882,
                    new Class[0],Descriptors.Descriptor.class);
            if(changeResult.isSupported){
                return (Descriptors.Descriptor)changeResult.result;
            }
            return MessageProto.internal_static_protocol_Session_descriptor;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable  internalGetFieldAccessorTable() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29883,
                    new Class[0],GeneratedMessageV3.FieldAccessorTable.class);
            if(changeResult.isSupported){
                return (GeneratedMessageV3.FieldAccessorTable) changeResult.result;
            }
            // Binds the reflection table to Session and its Builder on first use. Later calls
            // reuse the bound table.
            return MessageProto.internal_static_protocol_Session_fieldAccessorTable.ensureFieldAccessorsInitialized(Session.class, MessageProto.Session.Builder.class);
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public final long getUserId() {
            return this.userId_;
        }

        @Override
        public final String getShopId() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29884,
                    new Class[0],String.class);
            if(changeResult.isSupported){
                return (String) changeResult.result;
            }
            // The field holds either a String or a ByteString. A String is returned as is.
            Object ref = this.shopId_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                // Decodes the bytes as UTF-8 and stores the String back. Later String reads then
                // skip decoding, but a later bytes read encodes it again.
                ByteString bs1 = (ByteString) ref;
                String s = bs1.toStringUtf8();
                this.shopId_ = s;
                return s;
            }
        }

        @Override
        public final ByteString getShopIdBytes() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29885,
                    new Class[0],ByteString.class);
            if(changeResult.isSupported){
                return (ByteString) changeResult.result;
            }

            // Reverse of getShopId. It caches the ByteString form in the field. The field is
            // volatile, so another thread sees a whole String or a whole ByteString, never a
            // half-built one.
            Object ref = this.shopId_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.shopId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public final int getType() {
            return this.type_;
        }

        @Override
        public final String getSourcePage() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29886,
                    new Class[0],String.class);
            if(changeResult.isSupported){
                return (String) changeResult.result;
            }

            Object ref = this.sourcePage_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs1 = (ByteString)ref;
                String s = bs1.toStringUtf8();
                this.sourcePage_ = s;
                return s;
            }
        }

        @Override
        public final ByteString getSourcePageBytes() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29887,
                    new Class[0],ByteString.class);
            if(changeResult.isSupported){
                return (ByteString) changeResult.result;
            }

            Object ref = this.sourcePage_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.sourcePage_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        @Override
        public final String getSourceContent() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29888,
                    new Class[0],String.class);
            if(changeResult.isSupported){
                return (String) changeResult.result;
            }
            Object ref = this.sourceContent_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs1 = (ByteString)ref;
                String s = bs1.toStringUtf8();
                this.sourceContent_ = s;
                return s;
            }
        }

        @Override
        public final ByteString getSourceContentBytes() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29889,
                    new Class[0],ByteString.class);
            if(changeResult.isSupported){
                return (ByteString) changeResult.result;
            }
            Object ref = this.sourceContent_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.sourceContent_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        @Override
        public final int getFromPlatform() {
            return this.fromPlatform_;
        }

        @Override
        public final String getArea() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29890,
                    new Class[0],String.class);
            if(changeResult.isSupported){
                return (String) changeResult.result;
            }

            Object ref = this.area_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs1 = (ByteString)ref;
                String s = bs1.toStringUtf8();
                this.area_ = s;
                return s;
            }
        }

        @Override
        public final ByteString getAreaBytes() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29891,
                    new Class[0],ByteString.class);
            if(changeResult.isSupported){
                return (ByteString) changeResult.result;
            }
            Object ref = this.area_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.area_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        @Override
        public final int getShopType() {
            return this.shopType_;
        }

        @Override
        public final String getDdShopId() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29892,
                    new Class[0],String.class);
            if(changeResult.isSupported){
                return (String) changeResult.result;
            }
            Object ref = this.ddShopId_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs1 = (ByteString)ref;
                String s = bs1.toStringUtf8();
                this.ddShopId_ = s;
                return s;
            }
        }

        @Override
        public final ByteString getDdShopIdBytes() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29893,
                    new Class[0],ByteString.class);
            if(changeResult.isSupported){
                return (ByteString) changeResult.result;
            }
            Object ref = this.ddShopId_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.ddShopId_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        @Override
        public final int getIsOfflineMsg() {
            return this.isOfflineMsg_;
        }

        @Override
        public final String getEncryCreatorId() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29894,
                    new Class[0],String.class);
            if(changeResult.isSupported){
                return (String) changeResult.result;
            }
            Object ref = this.encryCreatorId_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs1 = (ByteString)ref;
                String s = bs1.toStringUtf8();
                this.encryCreatorId_ = s;
                return s;
            }
        }

        @Override
        public final ByteString getEncryCreatorIdBytes() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29895,
                    new Class[0],ByteString.class);
            if(changeResult.isSupported){
                return (ByteString) changeResult.result;
            }
            Object ref = this.encryCreatorId_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.encryCreatorId_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        @Override
        public final String getEncryReceiverId() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29896,
                    new Class[0],String.class);
            if(changeResult.isSupported){
                return (String) changeResult.result;
            }
            Object ref = this.encryReceiverId_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs1 = (ByteString)ref;
                String s = bs1.toStringUtf8();
                this.encryReceiverId_ = s;
                return s;
            }
        }

        @Override
        public final ByteString getEncryReceiverIdBytes() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29897,
                    new Class[0],ByteString.class);
            if(changeResult.isSupported){
                return (ByteString) changeResult.result;
            }
            Object ref = this.encryReceiverId_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.encryReceiverId_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * Session has no required fields, so nothing here can make it uninitialized.
         */
        @Override
        public final boolean isInitialized() {
            // -1 means not yet checked, 1 means initialized and 0 means not initialized. This code
            // only ever stores 1.
            byte isInitialized = this.memoizedIsInitialized;
            if(isInitialized == 1) {
                return true;
            } else if(isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {

            PatchProxyResult changeResult = PatchProxy.proxy(new Object[]{output},this,changeQuickRedirect,false,29898,
                    new Class[]{CodedOutputStream.class},void.class);
            if(changeResult.isSupported){
                return;
            }
            // Fields are written in ascending field-number order. A field equal to its default (0
            // here) is skipped, so a default value and an absent field read back the same.
            if(this.userId_ != 0L) {
                output.writeInt64(1, this.userId_);
            }
            // The bytes getter runs first and leaves shopId_ holding a ByteString. The writeString
            // call then gets the already-encoded form. The other string fields follow the same
            // pattern.
            if(!this.getShopIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.shopId_);
            }
            if(this.type_ != 0) {
                output.writeInt32(3, this.type_);
            }
            if(!this.getSourcePageBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.sourcePage_);
            }
            if(!this.getSourceContentBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.sourceContent_);
            }
            if(this.fromPlatform_ != 0) {
                output.writeInt32(6, this.fromPlatform_);
            }
            if(!this.getAreaBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, this.area_);
            }
            if(this.shopType_ != 0) {
                output.writeInt32(8, this.shopType_);
            }
            if(!this.getDdShopIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 9, this.ddShopId_);
            }
            if(this.isOfflineMsg_ != 0) {
                output.writeInt32(10, this.isOfflineMsg_);
            }
            if(!this.getEncryCreatorIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 11, this.encryCreatorId_);
            }
            if(!this.getEncryReceiverIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 12, this.encryReceiverId_);
            }
            // Unknown fields kept from parsing are written last, so data from newer senders passes
            // through unchanged.
            this.unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29899,
                    new Class[0],int.class);
            if(changeResult.isSupported){
                return (int) changeResult.result;
            }
            // -1 means the size has not been computed yet. The message is immutable, so the first
            // result is kept for good.
            int size = this.memoizedSize;
            if(size != -1) {
                return size;
            } else {
                size = 0;
                // Each condition must match the one in writeTo exactly. Otherwise the stored size
                // would disagree with the bytes actually written.
                if(this.userId_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(1, this.userId_);
                }

                if(!this.getShopIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(2, this.shopId_);
                }

                if(this.type_ != 0) {
                    size += CodedOutputStream.computeInt32Size(3, this.type_);
                }

                if(!this.getSourcePageBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(4, this.sourcePage_);
                }

                if(!this.getSourceContentBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(5, this.sourceContent_);
                }

                if(this.fromPlatform_ != 0) {
                    size += CodedOutputStream.computeInt32Size(6, this.fromPlatform_);
                }

                if(!this.getAreaBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(7, this.area_);
                }

                if(this.shopType_ != 0) {
                    size += CodedOutputStream.computeInt32Size(8, this.shopType_);
                }

                if(!this.getDdShopIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(9, this.ddShopId_);
                }

                if(this.isOfflineMsg_ != 0) {
                    size += CodedOutputStream.computeInt32Size(10, this.isOfflineMsg_);
                }

                if(!this.getEncryCreatorIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(11, this.encryCreatorId_);
                }

                if(!this.getEncryReceiverIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(12, this.encryReceiverId_);
                }

                // Unknown fields count toward the size because writeTo emits them too.
                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        @Override
        public final boolean equals(Object obj) {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[]{obj},this,changeQuickRedirect,false,29900,
                    new Class[]{Object.class},boolean.class);
            if(changeResult.isSupported){
                return (boolean) changeResult.result;
            }
            // A Session is equal to itself without comparing any fields.
            if(obj == this) {
                return true;
            } else if(!(obj instanceof Session)) {
                // Objects that are not a Session are left to the superclass comparison.
                return super.equals(obj);
            } else {
                Session other = (Session)obj;
                boolean result = true;
                result = result && this.getUserId() == other.getUserId();
                // Strings are compared through their String getters. Comparing can therefore
                // decode a ByteString-held field and cache the result in both messages.
                result = result && this.getShopId().equals(other.getShopId());
                result = result && this.getType() == other.getType();
                result = result && this.getSourcePage().equals(other.getSourcePage());
                result = result && this.getSourceContent().equals(other.getSourceContent());
                result = result && this.getFromPlatform() == other.getFromPlatform();
                result = result && this.getArea().equals(other.getArea());
                result = result && this.getShopType() == other.getShopType();
                result = result && this.getDdShopId().equals(other.getDdShopId());
                result = result && this.getIsOfflineMsg() == other.getIsOfflineMsg();
                result = result && this.getEncryCreatorId().equals(other.getEncryCreatorId());
                result = result && this.getEncryReceiverId().equals(other.getEncryReceiverId());
                // Unknown fields take part in equality. Two messages with the same known fields
                // but different unknown fields are not equal.
                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        @Override
        public final int hashCode() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29901,
                    new Class[0],int.class);
            if(changeResult.isSupported){
                return (int) changeResult.result;
            }
            // 0 means not yet computed. A message whose real hash is 0 is recomputed on every
            // call, and the result is still correct.
            if(this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                // Start with 19 * 41 + descriptor hash, which is 779 + D. Each field then mixes in
                // 37 * h + field number and 53 * h + value.
                byte hash = 41;
                int hash1 = 19 * hash + getDescriptor().hashCode();
                // For example, with h = 100 and userId = 7: 37 * 100 + 1 = 3701, then 53 * 3701 +
                // hashLong(7). The pairs must follow the same field order as equals, so equal
                // messages hash alike.
                hash1 = 37 * hash1 + 1;
                hash1 = 53 * hash1 + Internal.hashLong(this.getUserId());
                hash1 = 37 * hash1 + 2;
                hash1 = 53 * hash1 + this.getShopId().hashCode();
                hash1 = 37 * hash1 + 3;
                hash1 = 53 * hash1 + this.getType();
                hash1 = 37 * hash1 + 4;
                hash1 = 53 * hash1 + this.getSourcePage().hashCode();
                hash1 = 37 * hash1 + 5;
                hash1 = 53 * hash1 + this.getSourceContent().hashCode();
                hash1 = 37 * hash1 + 6;
                hash1 = 53 * hash1 + this.getFromPlatform();
                hash1 = 37 * hash1 + 7;
                hash1 = 53 * hash1 + this.getArea().hashCode();
                hash1 = 37 * hash1 + 8;
                hash1 = 53 * hash1 + this.getShopType();
                hash1 = 37 * hash1 + 9;
                hash1 = 53 * hash1 + this.getDdShopId().hashCode();
                hash1 = 37 * hash1 + 10;
                hash1 = 53 * hash1 + this.getIsOfflineMsg();
                hash1 = 37 * hash1 + 11;
                hash1 = 53 * hash1 + this.getEncryCreatorId().hashCode();
                hash1 = 37 * hash1 + 12;
                hash1 = 53 * hash1 + this.getEncryReceiverId().hashCode();
                // Unknown fields are mixed in last, matching their part in equals.
                hash1 = 29 * hash1 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash1;
                return hash1;
            }
        }

        public static Session parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[]{data},null,changeQuickRedirect,true,29902,
                    new Class[]{ByteBuffer.class},Session.class);
            if(changeResult.isSupported){
                return (Session) changeResult.result;
            }
            // All parseFrom overloads delegate to PARSER. Malformed input throws
            // InvalidProtocolBufferException.
            return MessageProto.Session.PARSER.parseFrom(data);
        }

        public static Session parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[]{data,extensionRegistry},null,changeQuickRedirect,true,29903,
                    new Class[]{ByteBuffer.class,ExtensionRegistryLite.class},Session.class);
            if(changeResult.isSupported){
                return (Session) changeResult.result;
            }
            return MessageProto.Session.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Session parseFrom(ByteString data) throws InvalidProtocolBufferException {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[]{data},null,changeQuickRedirect,true,29904,
                    new Class[]{ByteString.class},Session.class);
            if(changeResult.isSupported){
                return (Session) changeResult.result;
            }
            return MessageProto.Session.PARSER.parseFrom(data);
        }

        public static Session parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[]{data,extensionRegistry},null,changeQuickRedirect,true,29905,
                    new Class[]{ByteString.class,ExtensionRegistryLite.class},Session.class);
            if(changeResult.isSupported){
                return (Session) changeResult.result;
            }
            return MessageProto.Session.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Session parseFrom(byte[] data) throws InvalidProtocolBufferException {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[]{data},null,changeQuickRedirect,true,29906,
                    new Class[]{byte[].class},Session.class);
            if(changeResult.isSupported){
                return (Session) changeResult.result;
            }
            return MessageProto.Session.PARSER.parseFrom(data);
        }

        public static Session parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[]{data,extensionRegistry},null,changeQuickRedirect,true,29907,
                    new Class[]{byte[].class,ExtensionRegistryLite.class},Session.class);
            if(changeResult.isSupported){
                return (Session) changeResult.result;
            }
            return MessageProto.Session.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Session parseFrom(InputStream input) throws IOException {

            PatchProxyResult changeResult = PatchProxy.proxy(new Object[]{input},null,changeQuickRedirect,true,29908,
                    new Class[]{InputStream.class},Session.class);
            if(changeResult.isSupported){
                return (Session) changeResult.result;
            }
            // Reads the stream to its end as one message, so the stream must hold exactly one
            // unframed Session. I/O failures surface as IOException.
            return GeneratedMessageV3.parseWithIOException(MessageProto.Session.PARSER, input);
        }

        public static Session parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[]{input,extensionRegistry},null,changeQuickRedirect,true,29909,
                    new Class[]{InputStream.class,ExtensionRegistryLite.class},Session.class);
            if(changeResult.isSupported){
                return (Session) changeResult.result;
            }
            return GeneratedMessageV3.parseWithIOException(MessageProto.Session.PARSER, input, extensionRegistry);
        }

        /**
         * Used when a Builder produces the message. The values come from the builder.
         */
        private Session(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Sets every field to its default, so getters never see a null reference. Parsing starts
         * from these values.
         */
        private Session() {
            this.userId_ = 0L;
            this.shopId_ = "";
            this.type_ = 0;
            this.sourcePage_ = "";
            this.sourceContent_ = "";
            this.fromPlatform_ = 0;
            this.area_ = "";
            this.shopType_ = 0;
            this.ddShopId_ = "";
            this.isOfflineMsg_ = 0;
            this.encryCreatorId_ = "";
            this.encryReceiverId_ = "";
        }

        // Reads fields by wire tag until the end of input or an unparsable tag.
        private Session(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any input is read.
            if(extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                // Collects tags not known to this message, so they survive to the finished or
                // partial message.
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;

                try {
                    while(!done) {
                        int tag = input.readTag();
                        // Each tag is field number << 3 | wire type. For example, 8 = 1 << 3 | 0
                        // (varint field 1), 18 = 2 << 3 | 2 (length-delimited field 2) and 98 = 12
                        // << 3 | 2.
                        switch (tag) {
                            // Tag 0 means the input has no more fields.
                            case 0:
                                done = true;
                                break;
                            // A field seen more than once keeps its last value, since each case
                            // simply overwrites.
                            case 8:
                                this.userId_ = input.readInt64();
                                break;
                            // String fields are stored in the form the stream gives back.
                            // Conversion to String waits until a getter asks for it.
                            case 18:
                                this.shopId_ = input.readStringRequireUtf8();
                                break;
                            case 24:
                                this.type_ = input.readInt32();
                                break;
                            case 34:
                                this.sourcePage_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                this.sourceContent_ = input.readStringRequireUtf8();
                                break;
                            case 48:
                                this.fromPlatform_ = input.readInt32();
                                break;
                            case 58:
                                this.area_ = input.readStringRequireUtf8();
                                break;
                            case 64:
                                this.shopType_ = input.readInt32();
                                break;
                            case 74:
                                this.ddShopId_ = input.readStringRequireUtf8();
                                break;
                            case 80:
                                this.isOfflineMsg_ = input.readInt32();
                                break;
                            case 90:
                                this.encryCreatorId_ = input.readStringRequireUtf8();
                                break;
                            case 98:
                                this.encryReceiverId_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Any other tag is stored as unknown. A false return stops the
                                // loop, and the fields read so far are kept.
                                if(!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partial message is attached to the exception, so callers can inspect
                    // what was read before the failure.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Other I/O errors are wrapped the same way, so callers catch a single
                    // exception type.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    // Runs on success and on failure alike, so a partial message also carries its
                    // unknown fields.
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }
            }
        }
        private volatile Object encryCreatorId_;
        private volatile Object encryReceiverId_;

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SessionOrBuilder {
            public static ChangeQuickRedirect changeQuickRedirect;
            private int fromPlatform_;
            private int isOfflineMsg_;
            private int shopType_;
            private int type_;
            private long userId_;
            /**
             * String fields are typed Object because each holds either a String or a ByteString.
             * Whichever form was set or last read is kept.
             */
            private Object shopId_ = "";
            private Object sourcePage_ = "";
            private Object sourceContent_ = "";
            private Object area_ = "";
            private Object ddShopId_ = "";
            private Object encryCreatorId_ = "";
            private Object encryReceiverId_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                // Every method with a redirect hook asks PatchProxy first. When the result reports
                // isSupported, that result replaces the whole body, so nothing below runs, not
                // even onChanged. Each hooked method passes its own distinct number.
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, Builder.changeQuickRedirect, true, 29920, new Class[0], Descriptors.Descriptor.class);
                if (proxy.isSupported) {
                    return (Descriptors.Descriptor) proxy.result;
                }
                return MessageProto.internal_static_protocol_Session_descriptor;
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, Builder.changeQuickRedirect, false, 29921, new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
                if (proxy.isSupported) {
                    return (GeneratedMessageV3.FieldAccessorTable) proxy.result;
                }
                return MessageProto.internal_static_protocol_Session_fieldAccessorTable.ensureFieldAccessorsInitialized(Session.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * A builder made with a parent is nested in an enclosing builder, and onChanged
             * notifies that parent of every change.
             */
            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (!PatchProxy.proxy(new Object[0], this, Builder.changeQuickRedirect, false, 29922, new Class[0], Void.TYPE).isSupported) {
                    boolean z = Session.alwaysUseFieldBuilders;
                }
            }

            @Override
            public final Builder clear() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, Builder.changeQuickRedirect, false, 29923, new Class[0], Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                // Every field must go back to the same default as its initializer above. A field
                // added to Session has to be handled here, in buildPartial and in
                // mergeFrom(Session).
                super.clear();
                this.userId_ = 0L;
                this.shopId_ = "";
                this.type_ = 0;
                this.sourcePage_ = "";
                this.sourceContent_ = "";
                this.fromPlatform_ = 0;
                this.area_ = "";
                this.shopType_ = 0;
                this.ddShopId_ = "";
                this.isOfflineMsg_ = 0;
                this.encryCreatorId_ = "";
                this.encryReceiverId_ = "";
                return this;
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, Builder.changeQuickRedirect, false, 29924, new Class[0], Descriptors.Descriptor.class);
                if (proxy.isSupported) {
                    return (Descriptors.Descriptor) proxy.result;
                }
                return MessageProto.internal_static_protocol_Session_descriptor;
            }

            @Override
            public final Session getDefaultInstanceForType() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, Builder.changeQuickRedirect, false, 29925, new Class[0], Session.class);
                if (proxy.isSupported) {
                    return (Session) proxy.result;
                }
                return Session.getDefaultInstance();
            }

            @Override
            public final Session build() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, Builder.changeQuickRedirect, false, 29926, new Class[0], Session.class);
                if (proxy.isSupported) {
                    return (Session) proxy.result;
                }
                Session result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final Session buildPartial() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, Builder.changeQuickRedirect, false, 29927, new Class[0], Session.class);
                if (proxy.isSupported) {
                    return (Session) proxy.result;
                }
                // String fields pass over as whatever form the builder holds, so the message may
                // decode them later. onBuilt runs after all fields are copied.
                Session result = new Session(this);
                result.userId_ = this.userId_;
                result.shopId_ = this.shopId_;
                result.type_ = this.type_;
                result.sourcePage_ = this.sourcePage_;
                result.sourceContent_ = this.sourceContent_;
                result.fromPlatform_ = this.fromPlatform_;
                result.area_ = this.area_;
                result.shopType_ = this.shopType_;
                result.ddShopId_ = this.ddShopId_;
                result.isOfflineMsg_ = this.isOfflineMsg_;
                result.encryCreatorId_ = this.encryCreatorId_;
                result.encryReceiverId_ = this.encryReceiverId_;
                onBuilt();
                return result;
            }

            @Override
            public final Builder clone() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, Builder.changeQuickRedirect, false, 29928, new Class[0], Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                return super.clone();
            }

            @Override
            public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{field, value}, this, Builder.changeQuickRedirect, false, 29929, new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                return super.setField(field, value);
            }

            /**
             * Reflective clears, one-of clears and repeated-field edits go through the accessor
             * table; with no extra logic here, they act exactly as the base builder does.
             */
            @Override
            public final Builder clearField(Descriptors.FieldDescriptor field) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{field}, this, Builder.changeQuickRedirect, false, 29930, new Class[]{Descriptors.FieldDescriptor.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                return super.clearField(field);
            }

            @Override
            public final Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{oneof}, this, Builder.changeQuickRedirect, false, 29931, new Class[]{Descriptors.OneofDescriptor.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                return super.clearOneof(oneof);
            }

            @Override
            public final Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{field, Integer.valueOf(index), value}, this, Builder.changeQuickRedirect, false, 29932, new Class[]{Descriptors.FieldDescriptor.class, Integer.TYPE, Object.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{field, value}, this, Builder.changeQuickRedirect, false, 29933, new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                return super.addRepeatedField(field, value);
            }

            @Override
            public final Builder mergeFrom(Message other) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{other}, this, Builder.changeQuickRedirect, false, 29934, new Class[]{Message.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                if (other instanceof Session) {
                    return mergeFrom((Session) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Proto3-style merge: a field is copied only when it differs from its default (0 or an
             * empty string). A merge can therefore never reset a field to zero or empty; use the
             * clear methods for that.
             */
            public final Builder mergeFrom(Session other) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{other}, this, Builder.changeQuickRedirect, false, 29935, new Class[]{Session.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                // Merging the shared default instance changes nothing, so the identity check
                // returns early and skips onChanged.
                if (other == Session.getDefaultInstance()) {
                    return this;
                }
                if (other.getUserId() != 0) {
                    setUserId(other.getUserId());
                }
                if (!other.getShopId().isEmpty()) {
                    // The raw reference is copied, whether it is a String or a ByteString, so
                    // merging never forces a UTF-8 decode or encode.
                    this.shopId_ = other.shopId_;
                    onChanged();
                }
                if (other.getType() != 0) {
                    setType(other.getType());
                }
                if (!other.getSourcePage().isEmpty()) {
                    this.sourcePage_ = other.sourcePage_;
                    onChanged();
                }
                if (!other.getSourceContent().isEmpty()) {
                    this.sourceContent_ = other.sourceContent_;
                    onChanged();
                }
                if (other.getFromPlatform() != 0) {
                    setFromPlatform(other.getFromPlatform());
                }
                if (!other.getArea().isEmpty()) {
                    this.area_ = other.area_;
                    onChanged();
                }
                if (other.getShopType() != 0) {
                    setShopType(other.getShopType());
                }
                if (!other.getDdShopId().isEmpty()) {
                    this.ddShopId_ = other.ddShopId_;
                    onChanged();
                }
                if (other.getIsOfflineMsg() != 0) {
                    setIsOfflineMsg(other.getIsOfflineMsg());
                }
                if (!other.getEncryCreatorId().isEmpty()) {
                    this.encryCreatorId_ = other.encryCreatorId_;
                    onChanged();
                }
                if (!other.getEncryReceiverId().isEmpty()) {
                    this.encryReceiverId_ = other.encryReceiverId_;
                    onChanged();
                }
                // Unknown fields from the other message are kept, and onChanged runs even when no
                // known field was copied.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input, extensionRegistry}, this, Builder.changeQuickRedirect, false, 29936, new Class[]{CodedInputStream.class, ExtensionRegistryLite.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                Session parsedMessage = null;
                Session parsedMessage2;
                try {
                    try {
                        parsedMessage2 = Session.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // On a parse error, the unfinished message holds the fields decoded before
                        // the failure. unwrapIOException rethrows the underlying IOException when
                        // one caused the error, or the parse exception itself otherwise.
                        parsedMessage = (Session) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // keep whatever was parsed before the failure
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            /**
             * Plain getters such as this one have no redirect hook, so they always read the field
             * directly.
             */
            @Override
            public final long getUserId() {
                return this.userId_;
            }

            /**
             * 0 is the default, so a Session with userId 0 cannot be told apart from one where it
             * was never set.
             */
            public final Builder setUserId(long value) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Long.valueOf(value)}, this, Builder.changeQuickRedirect, false, 29937, new Class[]{Long.TYPE}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                this.userId_ = value;
                onChanged();
                return this;
            }

            public final Builder clearUserId() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, Builder.changeQuickRedirect, false, 29938, new Class[0], Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                this.userId_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final String getShopId() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, Builder.changeQuickRedirect, false, 29939, new Class[0], String.class);
                if (proxy.isSupported) {
                    return (String) proxy.result;
                }
                Object ref = this.shopId_;
                // decode the bytes once and cache the string
                if (!(ref instanceof String)) {
                    // toStringUtf8 is safe here because setShopIdBytes only stores validated
                    // UTF-8.
                    String value = ((ByteString) ref).toStringUtf8();
                    this.shopId_ = value;
                    return value;
                }
                return (String) ref;
            }

            @Override
            public final ByteString getShopIdBytes() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, Builder.changeQuickRedirect, false, 29940, new Class[0], ByteString.class);
                if (proxy.isSupported) {
                    return (ByteString) proxy.result;
                }
                Object ref = this.shopId_;
                // encode the string once and cache the bytes
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    this.shopId_ = bytes;
                    return bytes;
                }
                return (ByteString) ref;
            }

            /**
             * Null is rejected. An empty string is allowed, but it equals the cleared state, so
             * mergeFrom will not carry it over.
             */
            public final Builder setShopId(String value) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, Builder.changeQuickRedirect, false, 29941, new Class[]{String.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                this.shopId_ = value;
                onChanged();
                return this;
            }

            public final Builder clearShopId() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, Builder.changeQuickRedirect, false, 29942, new Class[0], Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                // Resets to the default instance's value, so cleared and never-set builders look
                // the same.
                this.shopId_ = Session.getDefaultInstance().getShopId();
                onChanged();
                return this;
            }

            public final Builder setShopIdBytes(ByteString value) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, Builder.changeQuickRedirect, false, 29943, new Class[]{ByteString.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects bytes that are not valid UTF-8, so getShopId can later decode them
                // without loss.
                Session.checkByteStringIsUtf8(value);
                this.shopId_ = value;
                onChanged();
                return this;
            }

            @Override
            public final int getType() {
                return this.type_;
            }

            public final Builder setType(int value) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, this, Builder.changeQuickRedirect, false, 29944, new Class[]{Integer.TYPE}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                this.type_ = value;
                onChanged();
                return this;
            }

            public final Builder clearType() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, Builder.changeQuickRedirect, false, 29945, new Class[0], Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                this.type_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final String getSourcePage() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, Builder.changeQuickRedirect, false, 29946, new Class[0], String.class);
                if (proxy.isSupported) {
                    return (String) proxy.result;
                }
                Object ref = this.sourcePage_;
                if (!(ref instanceof String)) {
                    String value = ((ByteString) ref).toStringUtf8();
                    this.sourcePage_ = value;
                    return value;
                }
                return (String) ref;
            }

            @Override
            public final ByteString getSourcePageBytes() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, Builder.changeQuickRedirect, false, 29947, new Class[0], ByteString.class);
                if (proxy.isSupported) {
                    return (ByteString) proxy.result;
                }
                Object ref = this.sourcePage_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    this.sourcePage_ = bytes;
                    return bytes;
                }
                return (ByteString) ref;
            }

			public final Builder setSourcePage(
					java.lang.String value) {
				// If a patch is installed for this method, its result is returned and the body
				// below does not run. Every non-trivial method in this file starts with this
				// check, each with its own distinct number.
				PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
						29948, new Class[]{String.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}
				// Null is rejected. Use clearSourcePage to reset the field instead.
				if (value == null) {
					throw new NullPointerException();
				}

				sourcePage_ = value;
				// Every setter and clearer calls onChanged after storing, so any builder that
				// holds this one sees the change.
				onChanged();
				return this;
			}

			public final Builder clearSourcePage() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29949,
						new Class[0], Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}

				// Clearing copies the value from Session's default instance rather than writing a
				// literal, so it stays equal to whatever that instance returns.
				sourcePage_ = Session.getDefaultInstance().getSourcePage();
				onChanged();
				return this;
			}

			public final Builder setSourcePageBytes(
					com.google.protobuf.ByteString value) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
						29950, new Class[]{com.google.protobuf.ByteString.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}
				if (value == null) {
					throw new NullPointerException();
				}
				// Protocol buffer string fields must hold valid UTF-8, so bytes that fail the
				// check are rejected before they are stored.
				checkByteStringIsUtf8(value);

				sourcePage_ = value;
				onChanged();
				return this;
			}

			@java.lang.Override
			public final java.lang.String getSourceContent() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29951,
						new Class[0], String.class);
				if (result.isSupported) {
					return (String) result.result;
				}
				// The field holds either a String or a ByteString. The converted String is
				// written back so later calls skip the conversion. Calls that alternate with
				// getSourceContentBytes convert every time, because each one swaps the stored
				// form.
				java.lang.Object ref = sourceContent_;
				if (!(ref instanceof java.lang.String)) {
					com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
					java.lang.String s = bs.toStringUtf8();
					sourceContent_ = s;
					return s;
				} else {
					return (java.lang.String) ref;
				}
			}

			@java.lang.Override
			public final com.google.protobuf.ByteString getSourceContentBytes() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29952,
						new Class[0], com.google.protobuf.ByteString.class);
				if (result.isSupported) {
					return (com.google.protobuf.ByteString) result.result;
				}
				java.lang.Object ref = sourceContent_;
				// This mirrors getSourceContent. The String is converted once and the result
				// replaces it in the field.
				if (ref instanceof String) {
					com.google.protobuf.ByteString b =
							com.google.protobuf.ByteString.copyFromUtf8(
									(java.lang.String) ref);
					sourceContent_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}

			public final Builder setSourceContent(
					java.lang.String value) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect,
						false, 29953, new Class[]{String.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}
				if (value == null) {
					throw new NullPointerException();
				}

				sourceContent_ = value;
				onChanged();
				return this;
			}

			public final Builder clearSourceContent() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29954,
						new Class[0], Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}

				sourceContent_ = Session.getDefaultInstance().getSourceContent();
				onChanged();
				return this;
			}

			public final Builder setSourceContentBytes(
					com.google.protobuf.ByteString value) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect,
						false, 29955, new Class[]{com.google.protobuf.ByteString.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);

				sourceContent_ = value;
				onChanged();
				return this;
			}

			/**
			 * The int getters do not go through PatchProxy, so an installed patch cannot replace
			 * them.
			 */
			@java.lang.Override
			public final int getFromPlatform() {
				return fromPlatform_;
			}

			public final Builder setFromPlatform(int value) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect,
						false, 29956, new Class[]{int.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}

				fromPlatform_ = value;
				onChanged();
				return this;
			}

			public final Builder clearFromPlatform() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29957,
						new Class[0], Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}

				// 0 is the default for int fields, so clearing and never setting give the same
				// value.
				fromPlatform_ = 0;
				onChanged();
				return this;
			}

			@java.lang.Override
			public final java.lang.String getArea() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29958,
						new Class[0], String.class);
				if (result.isSupported) {
					return (String) result.result;
				}
				java.lang.Object ref = area_;
				if (!(ref instanceof java.lang.String)) {
					com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
					java.lang.String s = bs.toStringUtf8();
					area_ = s;
					return s;
				} else {
					return (java.lang.String) ref;
				}
			}

			@java.lang.Override
			public final com.google.protobuf.ByteString getAreaBytes() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29959,
						new Class[0], com.google.protobuf.ByteString.class);
				if (result.isSupported) {
					return (com.google.protobuf.ByteString) result.result;
				}
				java.lang.Object ref = area_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b =
							com.google.protobuf.ByteString.copyFromUtf8(
									(java.lang.String) ref);
					area_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}

			public final Builder setArea(
					java.lang.String value) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29960,
						new Class[]{String.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}
				if (value == null) {
					throw new NullPointerException();
				}

				area_ = value;
				onChanged();
				return this;
			}

			public final Builder clearArea() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29961,
						new Class[0], Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}

				area_ = Session.getDefaultInstance().getArea();
				onChanged();
				return this;
			}

			public final Builder setAreaBytes(
					com.google.protobuf.ByteString value) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29962,
						new Class[]{com.google.protobuf.ByteString.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);

				area_ = value;
				onChanged();
				return this;
			}

			@java.lang.Override
			public final int getShopType() {
				return shopType_;
			}

			public final Builder setShopType(int value) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
						29963, new Class[]{int.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}

				shopType_ = value;
				onChanged();
				return this;
			}

			public final Builder clearShopType() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29964,
						new Class[0], Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}

				shopType_ = 0;
				onChanged();
				return this;
			}

			@java.lang.Override
			public final java.lang.String getDdShopId() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29965,
						new Class[0], String.class);
				if (result.isSupported) {
					return (String) result.result;
				}
				java.lang.Object ref = ddShopId_;
				if (!(ref instanceof java.lang.String)) {
					com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
					java.lang.String s = bs.toStringUtf8();
					ddShopId_ = s;
					return s;
				} else {
					return (java.lang.String) ref;
				}
			}

			@java.lang.Override
			public final com.google.protobuf.ByteString getDdShopIdBytes() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29966,
						new Class[0], com.google.protobuf.ByteString.class);
				if (result.isSupported) {
					return (com.google.protobuf.ByteString) result.result;
				}
				java.lang.Object ref = ddShopId_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b =
							com.google.protobuf.ByteString.copyFromUtf8(
									(java.lang.String) ref);
					ddShopId_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}

			public final Builder setDdShopId(
					java.lang.String value) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
						29967, new Class[]{String.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}
				if (value == null) {
					throw new NullPointerException();
				}

				ddShopId_ = value;
				onChanged();
				return this;
			}

			public final Builder clearDdShopId() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29968,
						new Class[0], Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}

				ddShopId_ = Session.getDefaultInstance().getDdShopId();
				onChanged();
				return this;
			}

			public final Builder setDdShopIdBytes(
					com.google.protobuf.ByteString value) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
						29969, new Class[]{com.google.protobuf.ByteString.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);

				ddShopId_ = value;
				onChanged();
				return this;
			}

			@java.lang.Override
			public final int getIsOfflineMsg() {
				return isOfflineMsg_;
			}

			public final Builder setIsOfflineMsg(int value) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect,
						false, 29970, new Class[]{int.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}

				isOfflineMsg_ = value;
				onChanged();
				return this;
			}

			public final Builder clearIsOfflineMsg() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29971,
						new Class[0], Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}

				isOfflineMsg_ = 0;
				onChanged();
				return this;
			}

			@java.lang.Override
			public final java.lang.String getEncryCreatorId() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29972,
						new Class[0], String.class);
				if (result.isSupported) {
					return (String) result.result;
				}
				java.lang.Object ref = encryCreatorId_;
				if (!(ref instanceof java.lang.String)) {
					com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
					java.lang.String s = bs.toStringUtf8();
					encryCreatorId_ = s;
					return s;
				} else {
					return (java.lang.String) ref;
				}
			}

			@java.lang.Override
			public final com.google.protobuf.ByteString getEncryCreatorIdBytes() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29973,
						new Class[0], com.google.protobuf.ByteString.class);
				if (result.isSupported) {
					return (com.google.protobuf.ByteString) result.result;
				}
				java.lang.Object ref = encryCreatorId_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b =
							com.google.protobuf.ByteString.copyFromUtf8(
									(java.lang.String) ref);
					encryCreatorId_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}

			public final Builder setEncryCreatorId(
					java.lang.String value) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect,
						false, 29974, new Class[]{String.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}
				if (value == null) {
					throw new NullPointerException();
				}

				encryCreatorId_ = value;
				onChanged();
				return this;
			}

			public final Builder clearEncryCreatorId() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29975,
						new Class[0], Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}

				encryCreatorId_ = Session.getDefaultInstance().getEncryCreatorId();
				onChanged();
				return this;
			}

			public final Builder setEncryCreatorIdBytes(
					com.google.protobuf.ByteString value) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect,
						false, 29976, new Class[]{com.google.protobuf.ByteString.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);

				encryCreatorId_ = value;
				onChanged();
				return this;
			}

			@java.lang.Override
			public final java.lang.String getEncryReceiverId() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29977,
						new Class[0], String.class);
				if (result.isSupported) {
					return (String) result.result;
				}
				java.lang.Object ref = encryReceiverId_;
				if (!(ref instanceof java.lang.String)) {
					com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
					java.lang.String s = bs.toStringUtf8();
					encryReceiverId_ = s;
					return s;
				} else {
					return (java.lang.String) ref;
				}
			}

			@java.lang.Override
			public final com.google.protobuf.ByteString getEncryReceiverIdBytes() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29978,
						new Class[0], com.google.protobuf.ByteString.class);
				if (result.isSupported) {
					return (com.google.protobuf.ByteString) result.result;
				}
				java.lang.Object ref = encryReceiverId_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b =
							com.google.protobuf.ByteString.copyFromUtf8(
									(java.lang.String) ref);
					encryReceiverId_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}

			public final Builder setEncryReceiverId(
					java.lang.String value) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect,
						false, 29979, new Class[]{String.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}
				if (value == null) {
					throw new NullPointerException();
				}

				encryReceiverId_ = value;
				onChanged();
				return this;
			}

			public final Builder clearEncryReceiverId() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29980,
						new Class[0], Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}

				encryReceiverId_ = Session.getDefaultInstance().getEncryReceiverId();
				onChanged();
				return this;
			}

			public final Builder setEncryReceiverIdBytes(
					com.google.protobuf.ByteString value) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect,
						false, 29981, new Class[]{com.google.protobuf.ByteString.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);

				encryReceiverId_ = value;
				onChanged();
				return this;
			}

			@java.lang.Override
			public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect,
						false, 29982, new Class[]{UnknownFieldSet.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}
				// Replacing goes through setUnknownFieldsProto3, while merging in
				// mergeUnknownFields adds to the fields already held.
				return super.setUnknownFieldsProto3(unknownFields);
			}

			@java.lang.Override
			public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect,
						false, 29983, new Class[]{UnknownFieldSet.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}
				return super.mergeUnknownFields(unknownFields);
			}

			@java.lang.Override
			public final boolean isInitialized() {
				// There are no required fields to check, so a build never fails for a missing
				// field.
				return true;
			}
        }

        /**
         * Reads a varint length prefix, then that many bytes. A clean end of stream before any
         * prefix gives null instead of throwing.
         */
        public static Session parseDelimitedFrom(InputStream input) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29910, new Class[]{InputStream.class}, Session.class);
            if (proxy.isSupported) {
                return (Session) proxy.result;
            }
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Session parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 29911, new Class[]{InputStream.class, ExtensionRegistryLite.class}, Session.class);
            if (proxy.isSupported) {
                return (Session) proxy.result;
            }
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Parse failures surface as IOException. When the cause was an IOException from the input
         * itself, that exception is rethrown unwrapped.
         */
        public static Session parseFrom(CodedInputStream input) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29912, new Class[]{CodedInputStream.class}, Session.class);
            if (proxy.isSupported) {
                return (Session) proxy.result;
            }
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Session parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 29913, new Class[]{CodedInputStream.class, ExtensionRegistryLite.class}, Session.class);
            if (proxy.isSupported) {
                return (Session) proxy.result;
            }
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public final Builder newBuilderForType() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29914, new Class[0], Builder.class);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            return newBuilder();
        }

        public static Builder newBuilder() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29915, new Class[0], Builder.class);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            // Same result as new Builder(), because toBuilder special-cases the default instance.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Session prototype) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{prototype}, null, changeQuickRedirect, true, 29916, new Class[]{Session.class}, Builder.class);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            // Non-default fields of the prototype are copied, so zero or empty fields stay at the
            // builder defaults, which are the same values.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public final Builder toBuilder() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29917, new Class[0], Builder.class);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            // Merging the default instance would be a no-op, so a fresh builder is returned
            // directly.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public final Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 29918, new Class[]{GeneratedMessageV3.BuilderParent.class}, Builder.class);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            return new Builder(parent);
        }

        /**
         * One shared instance with every field at its default. mergeFrom compares against it by
         * identity.
         */
        public static Session getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Session> parser() {
            return PARSER;
        }

        @Override
        public final Parser<Session> getParserForType() {
            return PARSER;
        }

        @Override
        public final Session getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
  }

  /**
   * The accessors shared by Session and its builder. Each string field is offered both as a String
   * and as its UTF-8 ByteString.
   */
  public static abstract interface SessionOrBuilder extends MessageOrBuilder
  {
    public abstract String getArea();

    public abstract ByteString getAreaBytes();

    public abstract String getDdShopId();

    public abstract ByteString getDdShopIdBytes();

    public abstract String getEncryCreatorId();

    public abstract ByteString getEncryCreatorIdBytes();

    public abstract String getEncryReceiverId();

    public abstract ByteString getEncryReceiverIdBytes();

    public abstract int getFromPlatform();

    public abstract int getIsOfflineMsg();

    public abstract String getShopId();

    public abstract ByteString getShopIdBytes();

    public abstract int getShopType();

    public abstract String getSourceContent();

    public abstract ByteString getSourceContentBytes();

    public abstract String getSourcePage();

    public abstract ByteString getSourcePageBytes();

    public abstract int getType();

    public abstract long getUserId();
  }

	/**
	 * Read access shared by Connect and its builder. Each string field also has a bytes getter.
	 */
	public static interface ConnectOrBuilder extends MessageOrBuilder {

		int getFromPlatform();

		java.lang.String getIp();

		com.google.protobuf.ByteString getIpBytes();

		java.lang.String getShopId();

		com.google.protobuf.ByteString getShopIdBytes();

		java.lang.String getUserSession();

		com.google.protobuf.ByteString getUserSessionBytes();

		int getUserType();
	}

	/**
	 * Connect message with five fields, read from a stream by the private constructor below.
	 */
	public static final class Connect extends
	      GeneratedMessageV3 implements ConnectOrBuilder {
	    /**
	     * These numbers are the ones encoded in the parser's tags; changing one without its case
	     * label breaks reading of existing data.
	     */
	    public static final int FROMPLATFORM_FIELD_NUMBER = 3;
	    public static final int IP_FIELD_NUMBER = 4;
	    public static final int SHOPID_FIELD_NUMBER = 5;
	    public static final int USERSESSION_FIELD_NUMBER = 1;
	    public static final int USERTYPE_FIELD_NUMBER = 2;
	    public static ChangeQuickRedirect changeQuickRedirect;

	    private static final long serialVersionUID = 0L;

	    /**
	     * The shared default instance is built by the no-arg constructor, so every field in it is
	     * "" or 0.
	     */
	    private static final Connect DEFAULT_INSTANCE;
	    static {
	    	DEFAULT_INSTANCE = new Connect();
	    }

	    /**
	     * Each parse creates a new Connect through the stream constructor, which reads until tag 0
	     * or an unparseable field.
	     */
	    private static final Parser<Connect>
	        PARSER = new AbstractParser<Connect>() {
	      @Override
	      public Connect parsePartialFrom(
	          com.google.protobuf.CodedInputStream input,
	          ExtensionRegistryLite extensionRegistry)
	          throws InvalidProtocolBufferException {
	        return new Connect(input, extensionRegistry);
	      }
	    };

	    private byte memoizedIsInitialized = -1;
	    private volatile java.lang.Object userSession_;
	    private int userType_;
	    private int fromPlatform_;
	    private volatile java.lang.Object ip_;
	    private volatile java.lang.Object shopId_;

	    /**
	     * A message built from a builder takes its state from that builder instead of the defaults
	     * set below.
	     */
	    private Connect(GeneratedMessageV3.Builder<?> builder) {
	      super(builder);
	    }

	    /**
	     * These are the proto3 defaults; the stream constructor relies on them for any field the
	     * input leaves out.
	     */
	    private Connect() {
	      userSession_ = "";
	      userType_ = 0;
	      fromPlatform_ = 0;
	      ip_ = "";
	      shopId_ = "";
	    }

	    @Override
	    public final UnknownFieldSet
	    getUnknownFields() {
	      // These are the unknown fields set at the end of parsing, including a parse that failed.
	      return this.unknownFields;
	    }

	    private Connect(
	        com.google.protobuf.CodedInputStream input,
	        ExtensionRegistryLite extensionRegistry)
	        throws InvalidProtocolBufferException {
	      // Starting from the no-arg constructor means any field absent from the input keeps its
	      // default of "" or 0.
	      this();
	      // A null registry is rejected before any input is read.
	      if (extensionRegistry == null) {
	        throw new NullPointerException();
	      }
	      UnknownFieldSet.Builder unknownFields =
	          UnknownFieldSet.newBuilder();
	      try {
	        // Reads fields by tag until the end of input or an unparseable field.
	        boolean done = false;
	        while (!done) {
	          int tag = input.readTag();
	          // Each tag packs a field number and a wire type as (fieldNumber << 3) | wireType, so
	          // the case labels below must stay in step with the *_FIELD_NUMBER constants.
	          switch (tag) {
	            // Tag 0 means there are no more tags, which ends the loop normally.
	            case 0:
	              done = true;
	              break;
	            // Tags not listed here are handed to parseUnknownFieldProto3 and kept in
	            // unknownFields; a false return stops reading without an error.
	            default: {
	              if (!parseUnknownFieldProto3(
	                  input, unknownFields, extensionRegistry, tag)) {
	                done = true;
	              }
	              break;
	            }
	            // 10 = (1 << 3) | 2, so this is field 1, userSession, read as a length-delimited
	            // string.
	            case 10: {
	              java.lang.String s = input.readStringRequireUtf8();

	              userSession_ = s;
	              break;
	            }
	            // 16 = (2 << 3) | 0, so this is field 2, userType, read as a varint.
	            case 16: {

	              userType_ = input.readInt32();
	              break;
	            }
	            // 24 = (3 << 3) | 0, so this is field 3, fromPlatform, kept as the raw int with no
	            // range check.
	            case 24: {
	              int rawValue = input.readInt32();
	              fromPlatform_ = rawValue;
	              break;
	            }
	            // 34 = (4 << 3) | 2, so this is field 4, ip, read as a length-delimited string.
	            case 34: {
	              java.lang.String s = input.readStringRequireUtf8();

	              ip_ = s;
	              break;
	            }
	            // 42 = (5 << 3) | 2, so this is field 5, shopId, read as a length-delimited
	            // string.
	            case 42: {
	              java.lang.String s = input.readStringRequireUtf8();

	              shopId_ = s;
	              break;
	            }
	          }
	        }
	      } catch (InvalidProtocolBufferException e) {
	        throw e.setUnfinishedMessage(this);
	      } catch (java.io.IOException e) {
	        // Any other I/O failure is rethrown as the one checked exception type this constructor
	        // declares.
	        throw new InvalidProtocolBufferException(
	            e).setUnfinishedMessage(this);
	      } finally {
	        // This runs on success and on failure, so a message from a failed parse still carries
	        // the unknown fields read before the failure.
	        this.unknownFields = unknownFields.build();
	        makeExtensionsImmutable();
	      }
	    }

	    public static final Descriptors.Descriptor
	        getDescriptor() {
	    	// This is a static method, so no instance is passed to PatchProxy.
	    	PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29215, new Class[0], Descriptors.Descriptor.class);
	        if (result.isSupported) {
	            return (Descriptors.Descriptor) result.result;
	        }
	      return MessageProto.internal_static_protocol_Connect_descriptor;
	    }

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
            // Field 1 is written only when getUserSessionBytes().isEmpty() is false. getSerializedSize
            // tests the same condition, and the two must stay identical or the computed size will
            // not match the bytes written.
            if (!getUserSessionBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, userSession_);
            }
            // An int32 of 0 is left out, so a zero user type or platform adds nothing to the
            // output.
            if (userType_ != 0) {
                output.writeInt32(2, userType_);
            }
            if (fromPlatform_ != 0) {
                output.writeInt32(3, fromPlatform_);
            }
            if (!getIpBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, ip_);
            }
            if (!getShopIdBytes().isEmpty()) {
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
            if (!getUserSessionBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, userSession_);
            }
            if (userType_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(2, userType_);
            }
            if (fromPlatform_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(3, fromPlatform_);
            }
            if (!getIpBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, ip_);
            }
            if (!getShopIdBytes().isEmpty()) {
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

        public static Connect getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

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

    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder>
        implements ConnectOrBuilder {
/**
 * Every method in this builder hands this field to PatchProxy. If the proxy reports isSupported,
 * the patch's result is returned and the method body is skipped.
 */
public static ChangeQuickRedirect changeQuickRedirect;
      public static final Descriptors.Descriptor
          getDescriptor() {
        // The static form passes null as the receiver and true as the static flag. Instance
        // methods pass this and false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29245,
            new Class[0], Descriptors.Descriptor.class);
        if (proxyResult.isSupported) {
          return (Descriptors.Descriptor) proxyResult.result;
        }
        return MessageProto.internal_static_protocol_Connect_descriptor;
      }

      @Override
	public final GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29246,
            new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
        if (proxyResult.isSupported) {
          return (GeneratedMessageV3.FieldAccessorTable) proxyResult.result;
        }
        // Accessors are bound lazily on first use, against both the message class and the builder
        // class.
        return MessageProto.internal_static_protocol_Connect_fieldAccessorTable
            .ensureFieldAccessorsInitialized(Connect.class, Builder.class);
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29247, new Class[0], void.class).isSupported) {
          return;
        }
        // This branch is empty because Connect has no nested message fields that would need field
        // builders.
        if (Connect.alwaysUseFieldBuilders) {
        }
      }
      @Override
	public final Builder clear() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29248,
            new Class[0], Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        // Resets to the proto3 defaults, an empty string and 0. These are the same values
        // mergeFrom(Connect) treats as unset.
        super.clear();
        	userSession_ = "";

        userType_ = 0;

        fromPlatform_ = 0;

        	ip_ = "";

        	shopId_ = "";

        return this;
      }

      @Override
	public final Descriptors.Descriptor
          getDescriptorForType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29249,
            new Class[0], Descriptors.Descriptor.class);
        if (proxyResult.isSupported) {
          return (Descriptors.Descriptor) proxyResult.result;
        }
        return MessageProto.internal_static_protocol_Connect_descriptor;
      }

      @Override
	public final Connect getDefaultInstanceForType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29250,
            new Class[0], Connect.class);
        if (proxyResult.isSupported) {
          return (Connect) proxyResult.result;
        }
        return Connect.getDefaultInstance();
      }

      @Override
	public final Connect build() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29251,
            new Class[0], Connect.class);
        if (proxyResult.isSupported) {
          return (Connect) proxyResult.result;
        }
        Connect result = buildPartial();
        // build() rejects a message that reports itself uninitialized. buildPartial() skips that
        // check.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
	public final Connect buildPartial() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29252,
            new Class[0], Connect.class);
        if (proxyResult.isSupported) {
          return (Connect) proxyResult.result;
        }
        Connect result = new Connect(this);
        	// Copies each field reference as stored, String or ByteString, without converting it.
        	// The builder and the message then share the same immutable values.
        	result.userSession_ = userSession_;
        result.userType_ = userType_;
        result.fromPlatform_ = fromPlatform_;
        	result.ip_ = ip_;
        	result.shopId_ = shopId_;
        // Lets the base builder know this instance has produced a message.
        onBuilt();
        return result;
      }

      @Override
	public final Builder clone() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29253,
            new Class[0], Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        return super.clone();
      }
      @Override
	public final Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{field, value}, this, changeQuickRedirect, false, 29254,
            new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        return super.setField(field, value);
      }
      @Override
	public final Builder clearField(
          Descriptors.FieldDescriptor field) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{field}, this, changeQuickRedirect, false, 29255,
            new Class[]{Descriptors.FieldDescriptor.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        return super.clearField(field);
      }
      @Override
	public final Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{oneof}, this, changeQuickRedirect, false, 29256,
            new Class[]{Descriptors.OneofDescriptor.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        return super.clearOneof(oneof);
      }
      @Override
	public final Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{field, index, value}, this, changeQuickRedirect, false,
            29257, new Class[]{Descriptors.FieldDescriptor.class, int.class, Object.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        return super.setRepeatedField(field, index, value);
      }
      @Override
	public final Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{field, value}, this, changeQuickRedirect, false, 29258,
            new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        return super.addRepeatedField(field, value);
      }
      @Override
	public final Builder mergeFrom(Message other) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 29259,
            new Class[]{Message.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        // A Connect takes the typed field-by-field path. Any other Message type goes through the
        // base class's reflective merge.
        if (other instanceof Connect) {
          return mergeFrom((Connect)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public final Builder mergeFrom(Connect other) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false,
            29260, new Class[]{Connect.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        // Merging the default instance would change nothing, so it returns before any onChanged
        // call.
        if (other == Connect.getDefaultInstance()) return this;
        // Follows proto3 merge rules: only non-default values in other overwrite this builder. For
        // example, if this builder has userType 3 and other has userType 0, the result keeps 3. If
        // other has userType 5, the result becomes 5.
        if (!other.getUserSession().isEmpty()) {
          // Takes the raw stored form from other, so no UTF-8 decoding or encoding happens here.
          userSession_ = other.userSession_;
          onChanged();
        }
        if (other.getUserType() != 0) {
          setUserType(other.getUserType());
        }
        if (other.getFromPlatform() != 0) {
          setFromPlatform(other.getFromPlatform());
        }
        if (!other.getIp().isEmpty()) {
          ip_ = other.ip_;
          onChanged();
        }
        if (!other.getShopId().isEmpty()) {
          shopId_ = other.shopId_;
          onChanged();
        }
        // Unknown fields from other are merged in even when none of the known fields changed.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
	public final boolean isInitialized() {
        // Connect has no required fields, so the builder always counts as initialized.
        return true;
      }

      @Override
	public final Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input, extensionRegistry}, this, changeQuickRedirect, false,
            29261, new Class[]{CodedInputStream.class, ExtensionRegistryLite.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        Connect parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // When parsing fails, the fields read before the error are kept. The finally block
          // merges them into this builder before the exception leaves the method.
          parsedMessage = (Connect) e.getUnfinishedMessage();
          // If the parse failure wraps an IOException, that underlying IOException is rethrown
          // instead of the wrapper.
          throw e.unwrapIOException();
        } finally {
          // This is null only when the failure produced no partial message. In that case the
          // builder is left untouched.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private Object userSession_ = "";
      @Override
      public final String getUserSession() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29262,
            new Class[0], String.class);
        if (proxyResult.isSupported) {
          return (String) proxyResult.result;
        }
        // The field holds either a String or a ByteString. This call decodes the ByteString once
        // as UTF-8 and caches the String in its place.
        Object ref = userSession_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          userSession_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public final ByteString
          getUserSessionBytes() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29263,
            new Class[0], ByteString.class);
        if (proxyResult.isSupported) {
          return (ByteString) proxyResult.result;
        }
        // The inverse of the String getter: it encodes once and caches the ByteString. Calling the
        // two getters alternately swaps the stored form each time.
        Object ref = userSession_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          userSession_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public final Builder setUserSession(
          String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
            29264, new Class[]{String.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        // Null is rejected because proto3 string fields cannot hold null. Use clearUserSession()
        // to reset the value instead.
        if (value == null) {
    throw new NullPointerException();
  }
  
  userSession_ = value;
        onChanged();
        return this;
      }
      public final Builder clearUserSession() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29265,
            new Class[0], Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        
        // Resets to the default instance's value, which makes the field equal to unset for
        // mergeFrom.
        userSession_ = getDefaultInstance().getUserSession();
        onChanged();
        return this;
      }
      public final Builder setUserSessionBytes(
          ByteString value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
            29266, new Class[]{ByteString.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8. Without this check, the String getter's later decode
  // could not return the same bytes.
  checkByteStringIsUtf8(value);
        
        userSession_ = value;
        onChanged();
        return this;
      }

      private int userType_ ;
      /**
       * Unlike most methods here, this getter does not consult PatchProxy.
       */
      @Override
      public final int getUserType() {
        return userType_;
      }
      public final Builder setUserType(int value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
            29267, new Class[]{int.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        
        userType_ = value;
        onChanged();
        return this;
      }
      public final Builder clearUserType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29268,
            new Class[0], Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        
        userType_ = 0;
        onChanged();
        return this;
      }

      private int fromPlatform_ ;
      /**
       * Like getUserType, this getter does not consult PatchProxy.
       */
      @Override
      public final int getFromPlatform() {
        return fromPlatform_;
      }
      public final Builder setFromPlatform(int value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect,
            false, 29269, new Class[]{int.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        
        fromPlatform_ = value;
        onChanged();
        return this;
      }
      public final Builder clearFromPlatform() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29270,
            new Class[0], Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        
        fromPlatform_ = 0;
        onChanged();
        return this;
      }

      private Object ip_ = "";
      @Override
      public final String getIp() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29271,
            new Class[0], String.class);
        if (proxyResult.isSupported) {
          return (String) proxyResult.result;
        }
        // Same lazy String/ByteString caching as getUserSession.
        Object ref = ip_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          ip_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public final ByteString
          getIpBytes() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29272,
            new Class[0], ByteString.class);
        if (proxyResult.isSupported) {
          return (ByteString) proxyResult.result;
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
      public final Builder setIp(
          String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29273,
            new Class[]{String.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        // A null ip is rejected. clearIp() resets the field to its default.
        if (value == null) {
    throw new NullPointerException();
  }
  
  ip_ = value;
        onChanged();
        return this;
      }
      public final Builder clearIp() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29274,
            new Class[0], Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        
        ip_ = getDefaultInstance().getIp();
        onChanged();
        return this;
      }
      public final Builder setIpBytes(
          ByteString value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29275,
            new Class[]{ByteString.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        if (value == null) {
    throw new NullPointerException();
  }
  // Bytes must be valid UTF-8 so that getIp() can decode them.
  checkByteStringIsUtf8(value);
        
        ip_ = value;
        onChanged();
        return this;
      }

      private Object shopId_ = "";
      @Override
      public final String getShopId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29276,
            new Class[0], String.class);
        if (proxyResult.isSupported) {
          return (String) proxyResult.result;
        }
        // Same lazy String/ByteString caching as getUserSession.
        Object ref = shopId_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          shopId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public final ByteString
          getShopIdBytes() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29277,
            new Class[0], ByteString.class);
        if (proxyResult.isSupported) {
          return (ByteString) proxyResult.result;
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
      public final Builder setShopId(
          String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
            29278, new Class[]{String.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        // A null shopId is rejected. clearShopId() resets the field to its default.
        if (value == null) {
    throw new NullPointerException();
  }
  
  shopId_ = value;
        onChanged();
        return this;
      }
      public final Builder clearShopId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29279,
            new Class[0], Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        
        shopId_ = getDefaultInstance().getShopId();
        onChanged();
        return this;
      }
      public final Builder setShopIdBytes(
          ByteString value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
            29280, new Class[]{ByteString.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        if (value == null) {
    throw new NullPointerException();
  }
  // Bytes must be valid UTF-8 so that getShopId() can decode them.
  checkByteStringIsUtf8(value);
        
        shopId_ = value;
        onChanged();
        return this;
      }
      @Override
	public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 29281,
            new Class[]{UnknownFieldSet.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
      // Delegates to the base class's proto3 variant for replacing unknown fields.
      return super.setUnknownFieldsProto3(unknownFields);
    }

      @Override
	public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 29282,
            new Class[]{UnknownFieldSet.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
      return super.mergeUnknownFields(unknownFields);
    }

    }

	  }

  public static final class MessageProtocol extends
      GeneratedMessageV3 implements MessageProtocolOrBuilder {
  /**
   * These are the wire tags of the fields. Changing one breaks parsing against any peer built with
   * the old numbers. Tags 8 to 10 are unused.
   */
  public static final int MSGID_FIELD_NUMBER = 1;
  public static final int USERID_FIELD_NUMBER = 2;
  public static final int CONNID_FIELD_NUMBER = 3;
  public static final int COMMAND_FIELD_NUMBER = 4;
  public static final int TENANTID_FIELD_NUMBER = 5;
  public static final int ROOMID_FIELD_NUMBER = 6;
  public static final int VERSION_FIELD_NUMBER = 7;
  public static final int CONNECT_FIELD_NUMBER = 11;
  public static final int SESSION_FIELD_NUMBER = 12;
  public static final int REQ_FIELD_NUMBER = 13;
  public static final int RES_FIELD_NUMBER = 14;
  public static final int SESSIONRESP_FIELD_NUMBER = 15;
  public static final int HEARTBEAT_FIELD_NUMBER = 16;
  public static final int WITHDRAW_FIELD_NUMBER = 17;
  public static final int TRANSFER_FIELD_NUMBER = 18;
  public static final int INVITE_FIELD_NUMBER = 19;
  public static final int USER_FIELD_NUMBER = 20;
  public static final int QUEUE_FIELD_NUMBER = 21;
  public static final int OFFLINEMSG_FIELD_NUMBER = 22;
public static ChangeQuickRedirect changeQuickRedirect;
  private static final long serialVersionUID = 0L;
    /**
     * A single shared instance with every field at its default, returned wherever a default
     * MessageProtocol is needed.
     */
    private static final MessageProtocol DEFAULT_INSTANCE = new MessageProtocol();
    private static final Parser<MessageProtocol>
        PARSER = new AbstractParser<MessageProtocol>() {
      public MessageProtocol parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new MessageProtocol(input, extensionRegistry);
      }
    };
    /**
     * Caches the isInitialized result. -1 means it has not been computed yet, 0 means false, and 1
     * means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * The three id fields are 64-bit, while command and tenantId are 32-bit ints.
     */
    private long msgId_;
    private long userId_;
    private long connId_;
    private int command_;
    private int tenantId_;

		public static MessageProtocol getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final MessageProtocol getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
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

        public static Parser<MessageProtocol> parser() {
            return PARSER;
        }

        @Override
        public final Parser<MessageProtocol> getParserForType() {
            return PARSER;
        }
        private MessageProtocol(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private MessageProtocol() {
            version_ = "";
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private MessageProtocol(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            msgId_ = input.readInt64();
                            break;
                        }
                        case 16: {
                            userId_ = input.readInt64();
                            break;
                        }
                        case 24: {
                            connId_ = input.readInt64();
                            break;
                        }
                        case 32: {
                            command_ = input.readInt32();
                            break;
                        }
                        case 40: {
                            tenantId_ = input.readInt32();
                            break;
                        }
                        case 48: {
                            roomId_ = input.readInt64();
                            break;
                        }
                        case 58: {
                            version_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 90: {
                            Connect.Builder subBuilder = null;
                            if (connect_ != null) {
                                subBuilder = connect_.toBuilder();
                            }
                            connect_ = input.readMessage(Connect.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(connect_);
                                connect_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 98: {
                            Session.Builder subBuilder = null;
                            if (session_ != null) {
                                subBuilder = session_.toBuilder();
                            }
                            session_ = input.readMessage(Session.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(session_);
                                session_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 106: {
                            MsgRequest.Builder subBuilder = null;
                            if (req_ != null) {
                                subBuilder = req_.toBuilder();
                            }
                            req_ = input.readMessage(MsgRequest.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(req_);
                                req_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 114: {
                            Response.Builder subBuilder = null;
                            if (res_ != null) {
                                subBuilder = res_.toBuilder();
                            }
                            res_ = input.readMessage(Response.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(res_);
                                res_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 122: {
                            SessionResponse.Builder subBuilder = null;
                            if (sessionResp_ != null) {
                                subBuilder = sessionResp_.toBuilder();
                            }
                            sessionResp_ = input.readMessage(SessionResponse.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(sessionResp_);
                                sessionResp_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 130: {
                            HeartBeat.Builder subBuilder = null;
                            if (heartBeat_ != null) {
                                subBuilder = heartBeat_.toBuilder();
                            }
                            heartBeat_ = input.readMessage(HeartBeat.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(heartBeat_);
                                heartBeat_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 138: {
                            Withdraw.Builder subBuilder = null;
                            if (withdraw_ != null) {
                                subBuilder = withdraw_.toBuilder();
                            }
                            withdraw_ = input.readMessage(Withdraw.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(withdraw_);
                                withdraw_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 146: {
                            Transfer.Builder subBuilder = null;
                            if (transfer_ != null) {
                                subBuilder = transfer_.toBuilder();
                            }
                            transfer_ = input.readMessage(Transfer.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(transfer_);
                                transfer_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 154: {
                            Invite.Builder subBuilder = null;
                            if (invite_ != null) {
                                subBuilder = invite_.toBuilder();
                            }
                            invite_ = input.readMessage(Invite.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(invite_);
                                invite_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 162: {
                            User.Builder subBuilder = null;
                            if (user_ != null) {
                                subBuilder = user_.toBuilder();
                            }
                            user_ = input.readMessage(User.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(user_);
                                user_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 170: {
                            Queue.Builder subBuilder = null;
                            if (queue_ != null) {
                                subBuilder = queue_.toBuilder();
                            }
                            queue_ = input.readMessage(Queue.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(queue_);
                                queue_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 178: {
                            OfflineMsg.Builder subBuilder = null;
                            if (offlineMsg_ != null) {
                                subBuilder = offlineMsg_.toBuilder();
                            }
                            offlineMsg_ = input.readMessage(OfflineMsg.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(offlineMsg_);
                                offlineMsg_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        default: {
                            if (!parseUnknownFieldProto3(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MessageProto.internal_static_protocol_MessageProtocol_descriptor;
        }

        @Override
        protected final FieldAccessorTable internalGetFieldAccessorTable() {
            return MessageProto.internal_static_protocol_MessageProtocol_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(MessageProtocol.class, Builder.class);
        }

        @Override
        public final long getMsgId() {
            return msgId_;
        }

        @Override
        public final long getUserId() {
            return userId_;
        }

        @Override
        public final long getConnId() {
            return connId_;
        }

        @Override
        public final int getCommand() {
            return command_;
        }

        @Override
        public final int getTenantId() {
            return tenantId_;
        }

        @Override
        public final long getRoomId() {
            return roomId_;
        }

        @Override
        public final String getVersion() {
            Object ref = version_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            version_ = s;
            return s;
        }

        @Override
        public final ByteString getVersionBytes() {
            Object ref = version_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                version_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public final boolean hasConnect() {
            return connect_ != null;
        }

        @Override
        public final Connect getConnect() {
            return connect_ == null ? Connect.getDefaultInstance() : connect_;
        }

        @Override
        public final ConnectOrBuilder getConnectOrBuilder() {
            return getConnect();
        }

        @Override
        public final boolean hasSession() {
            return session_ != null;
        }

        @Override
        public final Session getSession() {
            return session_ == null ? Session.getDefaultInstance() : session_;
        }

        @Override
        public final SessionOrBuilder getSessionOrBuilder() {
            return getSession();
        }

        @Override
        public final boolean hasReq() {
            return req_ != null;
        }

        @Override
        public final MsgRequest getReq() {
            return req_ == null ? MsgRequest.getDefaultInstance() : req_;
        }

        @Override
        public final MsgRequestOrBuilder getReqOrBuilder() {
            return getReq();
        }

        @Override
        public final boolean hasRes() {
            return res_ != null;
        }

        @Override
        public final Response getRes() {
            return res_ == null ? Response.getDefaultInstance() : res_;
        }

        @Override
        public final ResponseOrBuilder getResOrBuilder() {
            return getRes();
        }

        @Override
        public final boolean hasSessionResp() {
            return sessionResp_ != null;
        }

        @Override
        public final SessionResponse getSessionResp() {
            return sessionResp_ == null ? SessionResponse.getDefaultInstance() : sessionResp_;
        }

        @Override
        public final SessionResponseOrBuilder getSessionRespOrBuilder() {
            return getSessionResp();
        }

        @Override
        public final boolean hasHeartBeat() {
            return heartBeat_ != null;
        }

        @Override
        public final HeartBeat getHeartBeat() {
            return heartBeat_ == null ? HeartBeat.getDefaultInstance() : heartBeat_;
        }

        @Override
        public final HeartBeatOrBuilder getHeartBeatOrBuilder() {
            return getHeartBeat();
        }

        @Override
        public final boolean hasWithdraw() {
            return withdraw_ != null;
        }

        @Override
        public final Withdraw getWithdraw() {
            return withdraw_ == null ? Withdraw.getDefaultInstance() : withdraw_;
        }

        @Override
        public final WithdrawOrBuilder getWithdrawOrBuilder() {
            return getWithdraw();
        }

        @Override
        public final boolean hasTransfer() {
            return transfer_ != null;
        }

        @Override
        public final Transfer getTransfer() {
            return transfer_ == null ? Transfer.getDefaultInstance() : transfer_;
        }

        @Override
        public final TransferOrBuilder getTransferOrBuilder() {
            return getTransfer();
        }

        @Override
        public final boolean hasInvite() {
            return invite_ != null;
        }

        @Override
        public final Invite getInvite() {
            return invite_ == null ? Invite.getDefaultInstance() : invite_;
        }

        @Override
        public final InviteOrBuilder getInviteOrBuilder() {
            return getInvite();
        }

        @Override
        public final boolean hasUser() {
            return user_ != null;
        }

        @Override
        public final User getUser() {
            return user_ == null ? User.getDefaultInstance() : user_;
        }

        @Override
        public final UserOrBuilder getUserOrBuilder() {
            return getUser();
        }

        @Override
        public final boolean hasQueue() {
            return queue_ != null;
        }

        @Override
        public final Queue getQueue() {
            return queue_ == null ? Queue.getDefaultInstance() : queue_;
        }

        @Override
        public final QueueOrBuilder getQueueOrBuilder() {
            return getQueue();
        }

        @Override
        public final boolean hasOfflineMsg() {
            return offlineMsg_ != null;
        }

        @Override
        public final OfflineMsg getOfflineMsg() {
            return offlineMsg_ == null ? OfflineMsg.getDefaultInstance() : offlineMsg_;
        }

        @Override
        public final OfflineMsgOrBuilder getOfflineMsgOrBuilder() {
            return getOfflineMsg();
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
      private SingleFieldBuilderV3<Response, Response.Builder, ResponseOrBuilder> resBuilder_;
      private long roomId_;
      private SingleFieldBuilderV3<Session, Session.Builder, SessionOrBuilder> sessionBuilder_;
      private SingleFieldBuilderV3<SessionResponse, SessionResponse.Builder, SessionResponseOrBuilder> sessionRespBuilder_;
      private int tenantId_;
      private SingleFieldBuilderV3<Transfer, Transfer.Builder, TransferOrBuilder> transferBuilder_;
      private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> userBuilder_;
      private long userId_;
      private SingleFieldBuilderV3<Withdraw, Withdraw.Builder, WithdrawOrBuilder> withdrawBuilder_;
      /**
       * A fresh builder starts with an empty version and no sub-messages, which are the same
       * values clear restores.
       */
      private Object version_ = "";
      private Connect connect_ = null;
      private Session session_ = null;
      private MsgRequest req_ = null;
      private Response res_ = null;
      private SessionResponse sessionResp_ = null;
      private HeartBeat heartBeat_ = null;
      private Withdraw withdraw_ = null;
      private Transfer transfer_ = null;
      private Invite invite_ = null;
      private User user_ = null;
      private Queue queue_ = null;
      private OfflineMsg offlineMsg_ = null;

      public static final Descriptors.Descriptor getDescriptor() {
        // This is a static method, so no instance is passed and the static flag is true.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29432,
            new Class[0], Descriptors.Descriptor.class);
        if (result.isSupported) {
          return (Descriptors.Descriptor) result.result;
        }
        return MessageProto.internal_static_protocol_MessageProtocol_descriptor;
      }

      @Override
      public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29433,
            new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
        if (result.isSupported) {
          return (GeneratedMessageV3.FieldAccessorTable) result.result;
        }
        return MessageProto.internal_static_protocol_MessageProtocol_fieldAccessorTable.ensureFieldAccessorsInitialized(MessageProtocol.class,
            Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * Used when this builder is nested inside another builder; the parent is handed to the
       * superclass.
       */
      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29434, new Class[0], void.class).isSupported) {
          return;
        }
        if (MessageProtocol.alwaysUseFieldBuilders) {
        }
      }

      @Override
      public final Builder clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29435,
            new Class[0], Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        // Superclass state is cleared first, then each field goes back to its zero value.
        super.clear();
        msgId_ = 0L;
        userId_ = 0L;
        connId_ = 0L;
        command_ = 0;
        tenantId_ = 0;
        roomId_ = 0L;
        version_ = "";
        // Both branches null the value. When a nested builder exists it is dropped as well,
        // because buildPartial reads the builder whenever it is non-null and would otherwise bring
        // back the old sub-message.
        if (connectBuilder_ == null) {
          connect_ = null;
        } else {
          connect_ = null;
          connectBuilder_ = null;
        }
        if (sessionBuilder_ == null) {
          session_ = null;
        } else {
          session_ = null;
          sessionBuilder_ = null;
        }
        if (reqBuilder_ == null) {
          req_ = null;
        } else {
          req_ = null;
          reqBuilder_ = null;
        }
        if (resBuilder_ == null) {
          res_ = null;
        } else {
          res_ = null;
          resBuilder_ = null;
        }
        if (sessionRespBuilder_ == null) {
          sessionResp_ = null;
        } else {
          sessionResp_ = null;
          sessionRespBuilder_ = null;
        }
        if (heartBeatBuilder_ == null) {
          heartBeat_ = null;
        } else {
          heartBeat_ = null;
          heartBeatBuilder_ = null;
        }
        if (withdrawBuilder_ == null) {
          withdraw_ = null;
        } else {
          withdraw_ = null;
          withdrawBuilder_ = null;
        }
        if (transferBuilder_ == null) {
          transfer_ = null;
        } else {
          transfer_ = null;
          transferBuilder_ = null;
        }
        if (inviteBuilder_ == null) {
          invite_ = null;
        } else {
          invite_ = null;
          inviteBuilder_ = null;
        }
        if (userBuilder_ == null) {
          user_ = null;
        } else {
          user_ = null;
          userBuilder_ = null;
        }
        if (queueBuilder_ == null) {
          queue_ = null;
        } else {
          queue_ = null;
          queueBuilder_ = null;
        }
        if (offlineMsgBuilder_ == null) {
          offlineMsg_ = null;
        } else {
          offlineMsg_ = null;
          offlineMsgBuilder_ = null;
        }
        return this;
      }

      @Override
      public final Descriptors.Descriptor getDescriptorForType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29436,
            new Class[0], Descriptors.Descriptor.class);
        if (result.isSupported) {
          return (Descriptors.Descriptor) result.result;
        }
        return MessageProto.internal_static_protocol_MessageProtocol_descriptor;
      }

      @Override
      public final MessageProtocol getDefaultInstanceForType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29437,
            new Class[0], MessageProtocol.class);
        if (result.isSupported) {
          return (MessageProtocol) result.result;
        }
        return MessageProtocol.getDefaultInstance();
      }

      @Override
      public final MessageProtocol build() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29438,
            new Class[0], MessageProtocol.class);
        if (result.isSupported) {
          return (MessageProtocol) result.result;
        }
        // Unlike buildPartial(), this rejects a message that fails isInitialized() by throwing;
        // buildPartial() never throws for that reason.
        MessageProtocol protocol = buildPartial();
        if (!protocol.isInitialized()) {
          throw newUninitializedMessageException(protocol);
        }
        return protocol;
      }

      @Override
      public final MessageProtocol buildPartial() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29439,
            new Class[0], MessageProtocol.class);
        if (result.isSupported) {
          return (MessageProtocol) result.result;
        }
        // For every sub-message below, a nested builder takes priority over the plain field. A
        // change made only to the plain field while a builder exists is ignored here.
        MessageProtocol protocol = new MessageProtocol(this);
        protocol.msgId_ = msgId_;
        protocol.userId_ = userId_;
        protocol.connId_ = connId_;
        protocol.command_ = command_;
        protocol.tenantId_ = tenantId_;
        protocol.roomId_ = roomId_;
        // The stored version object is handed over as it is, whichever form it holds.
        protocol.version_ = version_;
        if (connectBuilder_ == null) {
          protocol.connect_ = connect_;
        } else {
          protocol.connect_ = connectBuilder_.build();
        }
        if (sessionBuilder_ == null) {
          protocol.session_ = session_;
        } else {
          protocol.session_ = sessionBuilder_.build();
        }
        if (reqBuilder_ == null) {
          protocol.req_ = req_;
        } else {
          protocol.req_ = reqBuilder_.build();
        }
        if (resBuilder_ == null) {
          protocol.res_ = res_;
        } else {
          protocol.res_ = resBuilder_.build();
        }
        if (sessionRespBuilder_ == null) {
          protocol.sessionResp_ = sessionResp_;
        } else {
          protocol.sessionResp_ = sessionRespBuilder_.build();
        }
        if (heartBeatBuilder_ == null) {
          protocol.heartBeat_ = heartBeat_;
        } else {
          protocol.heartBeat_ = heartBeatBuilder_.build();
        }
        if (withdrawBuilder_ == null) {
          protocol.withdraw_ = withdraw_;
        } else {
          protocol.withdraw_ = withdrawBuilder_.build();
        }
        if (transferBuilder_ == null) {
          protocol.transfer_ = transfer_;
        } else {
          protocol.transfer_ = transferBuilder_.build();
        }
        if (inviteBuilder_ == null) {
          protocol.invite_ = invite_;
        } else {
          protocol.invite_ = inviteBuilder_.build();
        }
        if (userBuilder_ == null) {
          protocol.user_ = user_;
        } else {
          protocol.user_ = userBuilder_.build();
        }
        if (queueBuilder_ == null) {
          protocol.queue_ = queue_;
        } else {
          protocol.queue_ = queueBuilder_.build();
        }
        if (offlineMsgBuilder_ == null) {
          protocol.offlineMsg_ = offlineMsg_;
        } else {
          protocol.offlineMsg_ = offlineMsgBuilder_.build();
        }
        onBuilt();
        return protocol;
      }

      @Override
      public final Builder clone() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29440,
            new Class[0], Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        return (Builder) super.clone();
      }

      @Override
      public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{field, value}, this, changeQuickRedirect, false, 29441,
            new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        return (Builder) super.setField(field, value);
      }

      @Override
      public final Builder clearField(Descriptors.FieldDescriptor field) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{field}, this, changeQuickRedirect, false, 29442,
            new Class[]{Descriptors.FieldDescriptor.class}, Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        return (Builder) super.clearField(field);
      }

      @Override
      public final Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{oneof}, this, changeQuickRedirect, false, 29443,
            new Class[]{Descriptors.OneofDescriptor.class}, Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        return (Builder) super.clearOneof(oneof);
      }

      @Override
      public final Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{field, index, value}, this, changeQuickRedirect, false,
            29444, new Class[]{Descriptors.FieldDescriptor.class, int.class, Object.class}, Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        return (Builder) super.setRepeatedField(field, index, value);
      }

      @Override
      public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{field, value}, this, changeQuickRedirect, false, 29445,
            new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        return (Builder) super.addRepeatedField(field, value);
      }

      @Override
      public final Builder mergeFrom(Message other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 29446,
            new Class[]{Message.class}, Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        // A message of this exact type takes the typed merge. Any other message type goes through
        // the generic merge in the superclass.
        if (other instanceof MessageProtocol) {
          return mergeFrom((MessageProtocol) other);
        }
        super.mergeFrom(other);
        return this;
      }

      public final Builder mergeFrom(MessageProtocol protocol) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{protocol}, this, changeQuickRedirect, false,
            29447, new Class[]{MessageProtocol.class}, Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        // Merging the shared default instance returns at once. The check is by identity, so a
        // different empty instance still runs the steps below, each of which then skips.
        if (protocol == MessageProtocol.getDefaultInstance()) {
          return this;
        }
        // A scalar is copied only when it is non-zero, so a merge can overwrite a value but never
        // reset it to 0. For example, if this builder has msgId 7, a source with 0 leaves 7 and a
        // source with 9 gives 9. Use clearMsgId and its siblings to reset.
        if (protocol.getMsgId() != 0L) {
          setMsgId(protocol.getMsgId());
        }
        if (protocol.getUserId() != 0L) {
          setUserId(protocol.getUserId());
        }
        if (protocol.getConnId() != 0L) {
          setConnId(protocol.getConnId());
        }
        if (protocol.getCommand() != 0) {
          setCommand(protocol.getCommand());
        }
        if (protocol.getTenantId() != 0) {
          setTenantId(protocol.getTenantId());
        }
        if (protocol.getRoomId() != 0L) {
          setRoomId(protocol.getRoomId());
        }
        // The same rule applies to version: an empty source version leaves this builder's value
        // untouched. The raw field is copied instead of getVersion(), so its stored form is kept.
        if (!protocol.getVersion().isEmpty()) {
          version_ = protocol.version_;
          onChanged();
        }
        // A present sub-message is merged into any existing value instead of replacing it. An
        // absent one leaves this builder's value alone.
        if (protocol.hasConnect()) {
          mergeConnect(protocol.getConnect());
        }
        if (protocol.hasSession()) {
          mergeSession(protocol.getSession());
        }
        if (protocol.hasReq()) {
          mergeReq(protocol.getReq());
        }
        if (protocol.hasRes()) {
          mergeRes(protocol.getRes());
        }
        if (protocol.hasSessionResp()) {
          mergeSessionResp(protocol.getSessionResp());
        }
        if (protocol.hasHeartBeat()) {
          mergeHeartBeat(protocol.getHeartBeat());
        }
        if (protocol.hasWithdraw()) {
          mergeWithdraw(protocol.getWithdraw());
        }
        if (protocol.hasTransfer()) {
          mergeTransfer(protocol.getTransfer());
        }
        if (protocol.hasInvite()) {
          mergeInvite(protocol.getInvite());
        }
        if (protocol.hasUser()) {
          mergeUser(protocol.getUser());
        }
        if (protocol.hasQueue()) {
          mergeQueue(protocol.getQueue());
        }
        if (protocol.hasOfflineMsg()) {
          mergeOfflineMsg(protocol.getOfflineMsg());
        }
        // Unknown fields from the source are carried over last, and onChanged() runs once for the
        // whole merge.
        mergeUnknownFields(protocol.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final Builder mergeFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input, extensionRegistry}, this, changeQuickRedirect, false,
            29448, new Class[]{com.google.protobuf.CodedInputStream.class, ExtensionRegistryLite.class}, Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        // On a parse failure the partly read message is still merged before the error is rethrown.
        MessageProtocol unfinished = null;
        // Assigned only when parsing succeeds. Every failure path leaves through the rethrow
        // below.
        MessageProtocol parsed;
        try {
          try {
            parsed = MessageProtocol.PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            unfinished = (MessageProtocol) e.getUnfinishedMessage();
            throw e.unwrapIOException();
          }
        } catch (Throwable e) {
          if (unfinished != null) {
            mergeFrom(unfinished);
          }
          throw e;
        }
        // A null parse result merges nothing, and the builder is returned as it was.
        if (parsed != null) {
          mergeFrom(parsed);
        }
        return this;
      }

      @Override
      public final long getMsgId() {
        return msgId_;
      }

      public final Builder setMsgId(long msgId_) {
        // The long is boxed because the proxy takes its arguments as an Object array, while the
        // Class array still records the primitive long type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(msgId_)}, this, changeQuickRedirect,
            false, 29449, new Class[]{long.class}, Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        // The parameter shadows the field, hence the explicit this.
        this.msgId_ = msgId_;
        // Every setter and clearer calls onChanged(), so a parent builder, if there is one, is
        // told of the edit.
        onChanged();
        return this;
      }

      public final Builder clearMsgId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29450,
            new Class[0], Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        msgId_ = 0L;
        onChanged();
        return this;
      }

      @Override
      public final long getUserId() {
        return userId_;
      }

      public final Builder setUserId(long userId_) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(userId_)}, this, changeQuickRedirect,
            false, 29451, new Class[]{long.class}, Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        this.userId_ = userId_;
        onChanged();
        return this;
      }

      public final Builder clearUserId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29452,
            new Class[0], Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        userId_ = 0L;
        onChanged();
        return this;
      }

      @Override
      public final long getConnId() {
        return connId_;
      }

            public final Builder setConnId(long connId_) {
                // Each proxied method first offers the call to PatchProxy. When the result reports
                // isSupported, its value is returned and nothing below runs, including onChanged.
                // Each method passes its own number and its own parameter and return types, so
                // these must stay in step with the signature.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(connId_)}, this, changeQuickRedirect, false, 29453, new Class[]{long.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                this.connId_ = connId_;
                onChanged();
                return this;
            }

            public final Builder clearConnId() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29454, new Class[0], Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                // Scalars keep no presence flag here. After clearing, connId_ reads back as 0, the
                // same as if 0 had been set.
                connId_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final int getCommand() {
                return command_;
            }

            public final Builder setCommand(int command_) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{command_}, this, changeQuickRedirect, false, 29455, new Class[]{int.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                this.command_ = command_;
                onChanged();
                return this;
            }

            public final Builder clearCommand() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29456, new Class[0], Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                command_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final int getTenantId() {
                return tenantId_;
            }

            public final Builder setTenantId(int tenantId_) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{tenantId_}, this, changeQuickRedirect, false, 29457, new Class[]{int.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                this.tenantId_ = tenantId_;
                onChanged();
                return this;
            }

            public final Builder clearTenantId() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29458, new Class[0], Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                tenantId_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final long getRoomId() {
                return roomId_;
            }

            public final Builder setRoomId(long roomId_) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(roomId_)}, this, changeQuickRedirect, false, 29459, new Class[]{long.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                this.roomId_ = roomId_;
                onChanged();
                return this;
            }

            public final Builder clearRoomId() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29460, new Class[0], Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                roomId_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final String getVersion() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29461, new Class[0], String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
                // Reads the field once into a local, so the type test and the cast see the same
                // object even if another thread replaces the field.
                Object version_ = this.version_;
                if (!(version_ instanceof String)) {
                    // Converts the stored bytes and caches the String in place of them. A later
                    // getVersionBytes call converts back and caches again, so the field flips form
                    // with each kind of read.
                    String stringValue = ((com.google.protobuf.ByteString) version_).toStringUtf8();
                    this.version_ = stringValue;
                    return stringValue;
                }
                return (String) version_;
            }

            @Override
            public final com.google.protobuf.ByteString getVersionBytes() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29462, new Class[0], com.google.protobuf.ByteString.class);
                if (result.isSupported) {
                    return (com.google.protobuf.ByteString) result.result;
                }
                Object version_ = this.version_;
                if (version_ instanceof String) {
                    // Converts and caches the byte form, replacing the String held in the field.
                    com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) version_);
                    this.version_ = bytes;
                    return bytes;
                }
                return (com.google.protobuf.ByteString) version_;
            }

            public final Builder setVersion(String version_) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{version_}, this, changeQuickRedirect, false, 29463, new Class[]{String.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                // null is rejected before anything is stored, so version_ never holds null.
                if (version_ == null) {
                    throw new NullPointerException();
                }
                this.version_ = version_;
                onChanged();
                return this;
            }

            public final Builder clearVersion() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29464, new Class[0], Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                // Resets to the default message's version instead of null. This keeps both version
                // getters free of null handling.
                version_ = MessageProtocol.getDefaultInstance().getVersion();
                onChanged();
                return this;
            }

            public final Builder setVersionBytes(com.google.protobuf.ByteString version_) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{version_}, this, changeQuickRedirect, false, 29465, new Class[]{com.google.protobuf.ByteString.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                if (version_ == null) {
                    throw new NullPointerException();
                }
                // The bytes go through MessageProtocol.checkByteStringIsUtf8 before they are
                // stored, ahead of any later conversion back by getVersion.
                MessageProtocol.checkByteStringIsUtf8(version_);
                this.version_ = version_;
                onChanged();
                return this;
            }

            @Override
            public final boolean hasConnect() {
                // True once either slot is filled. After getConnectBuilder has been called this
                // stays true, even if no value was ever set.
                return connectBuilder_ != null || connect_ != null;
            }

            @Override
            public final Connect getConnect() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29466, new Class[0], Connect.class);
                if (result.isSupported) {
                    return (Connect) result.result;
                }
                // Never returns null. With both slots empty, it gives the default Connect
                // instance.
                if (connectBuilder_ == null) {
                    if (connect_ == null) {
                        return Connect.getDefaultInstance();
                    }
                    return connect_;
                }
                return connectBuilder_.getMessage();
            }

            public final Builder setConnect(Connect connect_) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{connect_}, this, changeQuickRedirect, false, 29467, new Class[]{Connect.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                // The null check applies only on the plain-field path. With a cd present, the
                // argument is handed to connectBuilder_.a unchecked here.
                if (connectBuilder_ == null) {
                    if (connect_ == null) {
                        throw new NullPointerException();
                    }
                    this.connect_ = connect_;
                    onChanged();
                } else {
                    connectBuilder_.setMessage(connect_);
                }
                return this;
            }

            public final Builder setConnect(Connect.Builder builder) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 29468, new Class[]{Connect.Builder.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                if (connectBuilder_ == null) {
                    // builder.build() runs on the given builder, so a null builder throws
                    // NullPointerException from that call.
                    connect_ = builder.build();
                    onChanged();
                } else {
                    connectBuilder_.setMessage(builder.build());
                }
                return this;
            }

            public final Builder mergeConnect(Connect connect_) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{connect_}, this, changeQuickRedirect, false, 29469, new Class[]{Connect.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                // Without a cd, a merge into an empty slot takes the argument as it is. Otherwise
                // it merges the argument over the current value and stores the buildPartial
                // result.
                if (connectBuilder_ == null) {
                    if (this.connect_ != null) {
                        this.connect_ = Connect.newBuilder(this.connect_).mergeFrom(connect_).buildPartial();
                    } else {
                        this.connect_ = connect_;
                    }
                    onChanged();
                } else {
                    connectBuilder_.mergeFrom(connect_);
                }
                return this;
            }

            public final Builder clearConnect() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29470, new Class[0], Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                // Without a cd, only connect_ needs resetting.
                if (connectBuilder_ == null) {
                    connect_ = null;
                    onChanged();
                } else {
                    // Both slots are dropped, so hasConnect returns false and the next
                    // getConnectBuilder creates a fresh cd from the default instance.
                    connect_ = null;
                    connectBuilder_ = null;
                }
                return this;
            }

            public final Connect.Builder getConnectBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29471, new Class[0], Connect.Builder.class);
                if (result.isSupported) {
                    return (Connect.Builder) result.result;
                }
                // onChanged runs before the cd is created. From here on, the value lives in
                // connectBuilder_ and hasConnect reports true.
                onChanged();
                return getConnectFieldBuilder().getBuilder();
            }

            @Override
            public final ConnectOrBuilder getConnectOrBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29472, new Class[0], ConnectOrBuilder.class);
                if (result.isSupported) {
                    return (ConnectOrBuilder) result.result;
                }
                // Prefers the cd's view, since connect_ is null whenever connectBuilder_ exists.
                if (connectBuilder_ != null) {
                    return connectBuilder_.getMessageOrBuilder();
                }
                if (connect_ == null) {
                    return Connect.getDefaultInstance();
                }
                return connect_;
            }

            private SingleFieldBuilderV3<Connect, Connect.Builder, ConnectOrBuilder> getConnectFieldBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29473, new Class[0], SingleFieldBuilderV3.class);
                if (result.isSupported) {
                    return (SingleFieldBuilderV3) result.result;
                }
                // The cd is created once, seeded with the current value (the default instance if
                // unset). connect_ is then cleared so the value is never held in two places.
                if (connectBuilder_ == null) {
                    connectBuilder_ = new SingleFieldBuilderV3<>(getConnect(), getParentForChildren(), isClean());
                    connect_ = null;
                }
                return connectBuilder_;
            }

            /**
             * Session uses the same two-slot rules as Connect: at most one of session_ and
             * sessionBuilder_ carries the value.
             */
            @Override
            public final boolean hasSession() {
                return sessionBuilder_ != null || session_ != null;
            }

            @Override
            public final Session getSession() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29474, new Class[0], Session.class);
                if (result.isSupported) {
                    return (Session) result.result;
                }
                // Never returns null. With both slots empty, it gives the default Session
                // instance.
                if (sessionBuilder_ == null) {
                    if (session_ == null) {
                        return Session.getDefaultInstance();
                    }
                    return session_;
                }
                return sessionBuilder_.getMessage();
            }

            public final Builder setSession(Session session_) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{session_}, this, changeQuickRedirect, false, 29475, new Class[]{Session.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                // Rejects null only when no sessionBuilder_ exists.
                if (sessionBuilder_ == null) {
                    if (session_ == null) {
                        throw new NullPointerException();
                    }
                    this.session_ = session_;
                    onChanged();
                } else {
                    sessionBuilder_.setMessage(session_);
                }
                return this;
            }

            public final Builder setSession(Session.Builder builder) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 29476, new Class[]{Session.Builder.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                if (sessionBuilder_ == null) {
                    session_ = builder.build();
                    onChanged();
                } else {
                    sessionBuilder_.setMessage(builder.build());
                }
                return this;
            }

            public final Builder mergeSession(Session session_) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{session_}, this, changeQuickRedirect, false, 29477, new Class[]{Session.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                // A merge into an empty slot stores the argument itself. Otherwise it stores a
                // merged buildPartial copy.
                if (sessionBuilder_ == null) {
                    if (this.session_ != null) {
                        this.session_ = Session.newBuilder(this.session_).mergeFrom(session_).buildPartial();
                    } else {
                        this.session_ = session_;
                    }
                    onChanged();
                } else {
                    sessionBuilder_.mergeFrom(session_);
                }
                return this;
            }

            public final Builder clearSession() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29478, new Class[0], Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                if (sessionBuilder_ == null) {
                    session_ = null;
                    onChanged();
                } else {
                    // Dropping both slots makes hasSession false again.
                    session_ = null;
                    sessionBuilder_ = null;
                }
                return this;
            }

            public final Session.Builder getSessionBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29479, new Class[0], Session.Builder.class);
                if (result.isSupported) {
                    return (Session.Builder) result.result;
                }
                // After this call, hasSession is true even if nothing was set.
                onChanged();
                return getSessionFieldBuilder().getBuilder();
            }

            @Override
            public final SessionOrBuilder getSessionOrBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29480, new Class[0], SessionOrBuilder.class);
                if (result.isSupported) {
                    return (SessionOrBuilder) result.result;
                }
                if (sessionBuilder_ != null) {
                    return sessionBuilder_.getMessageOrBuilder();
                }
                if (session_ == null) {
                    return Session.getDefaultInstance();
                }
                return session_;
            }

            private SingleFieldBuilderV3<Session, Session.Builder, SessionOrBuilder> getSessionFieldBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29481, new Class[0], SingleFieldBuilderV3.class);
                if (result.isSupported) {
                    return (SingleFieldBuilderV3) result.result;
                }
                // Created once from getSession(), then session_ is cleared to keep a single
                // holder.
                if (sessionBuilder_ == null) {
                    sessionBuilder_ = new SingleFieldBuilderV3<>(getSession(), getParentForChildren(), isClean());
                    session_ = null;
                }
                return sessionBuilder_;
            }

            /**
             * MsgRequest uses the same two-slot rules: req_ is null whenever reqBuilder_ exists.
             */
            @Override
            public final boolean hasReq() {
                return reqBuilder_ != null || req_ != null;
            }

            @Override
            public final MsgRequest getReq() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29482, new Class[0], MsgRequest.class);
                if (result.isSupported) {
                    return (MsgRequest) result.result;
                }
                // Never returns null. With both slots empty, it gives the default MsgRequest
                // instance.
                if (reqBuilder_ == null) {
                    if (req_ == null) {
                        return MsgRequest.getDefaultInstance();
                    }
                    return req_;
                }
                return reqBuilder_.getMessage();
            }

            public final Builder setReq(MsgRequest req_) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{req_}, this, changeQuickRedirect, false, 29483, new Class[]{MsgRequest.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                // Rejects null only on the plain-field path.
                if (reqBuilder_ == null) {
                    if (req_ == null) {
                        throw new NullPointerException();
                    }
                    this.req_ = req_;
                    onChanged();
                } else {
                    reqBuilder_.setMessage(req_);
                }
                return this;
            }

            public final Builder setReq(MsgRequest.Builder builder) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 29484, new Class[]{MsgRequest.Builder.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                if (reqBuilder_ == null) {
                    req_ = builder.build();
                    onChanged();
                } else {
                    reqBuilder_.setMessage(builder.build());
                }
                return this;
            }

            public final Builder mergeReq(MsgRequest req_) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{req_}, this, changeQuickRedirect, false, 29485, new Class[]{MsgRequest.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                // A merge into an empty slot takes the argument as is. Otherwise it stores a
                // merged buildPartial copy.
                if (reqBuilder_ == null) {
                    if (this.req_ != null) {
                        this.req_ = MsgRequest.newBuilder(this.req_).mergeFrom(req_).buildPartial();
                    } else {
                        this.req_ = req_;
                    }
                    onChanged();
                } else {
                    reqBuilder_.mergeFrom(req_);
                }
                return this;
            }

            public final Builder clearReq() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29486, new Class[0], Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                if (reqBuilder_ == null) {
                    req_ = null;
                    onChanged();
                } else {
                    // Clearing both slots makes hasReq false and lets a later getReqBuilder start
                    // from the default instance.
                    req_ = null;
                    reqBuilder_ = null;
                }
                return this;
            }

            public final MsgRequest.Builder getReqBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29487, new Class[0], MsgRequest.Builder.class);
                if (result.isSupported) {
                    return (MsgRequest.Builder) result.result;
                }
                // After this call, hasReq reports true regardless of earlier state.
                onChanged();
                return getReqFieldBuilder().getBuilder();
            }

            @Override
            public final MsgRequestOrBuilder getReqOrBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29488, new Class[0], MsgRequestOrBuilder.class);
                if (result.isSupported) {
                    return (MsgRequestOrBuilder) result.result;
                }
                if (reqBuilder_ != null) {
                    return reqBuilder_.getMessageOrBuilder();
                }
                if (req_ == null) {
                    return MsgRequest.getDefaultInstance();
                }
                return req_;
            }

            private SingleFieldBuilderV3<MsgRequest, MsgRequest.Builder, MsgRequestOrBuilder> getReqFieldBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29489, new Class[0], SingleFieldBuilderV3.class);
                if (result.isSupported) {
                    return (SingleFieldBuilderV3) result.result;
                }
                // Seeded from getReq(), then req_ is cleared so only reqBuilder_ holds the value.
                if (reqBuilder_ == null) {
                    reqBuilder_ = new SingleFieldBuilderV3<>(getReq(), getParentForChildren(), isClean());
                    req_ = null;
                }
                return reqBuilder_;
            }

            /**
             * Response uses the same two-slot rules: res_ is null whenever resBuilder_ exists.
             */
            @Override
            public final boolean hasRes() {
                return resBuilder_ != null || res_ != null;
            }

            @Override
            public final Response getRes() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29490, new Class[0], Response.class);
                if (result.isSupported) {
                    return (Response) result.result;
                }
                // Never returns null. With both slots empty, it gives the default Response
                // instance.
                if (resBuilder_ == null) {
                    if (res_ == null) {
                        return Response.getDefaultInstance();
                    }
                    return res_;
                }
                return resBuilder_.getMessage();
            }

            public final Builder setRes(Response res_) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{res_}, this, changeQuickRedirect, false, 29491, new Class[]{Response.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                // Rejects null only when no resBuilder_ exists.
                if (resBuilder_ == null) {
                    if (res_ == null) {
                        throw new NullPointerException();
                    }
                    this.res_ = res_;
                    onChanged();
                } else {
                    resBuilder_.setMessage(res_);
                }
                return this;
            }

            public final Builder setRes(Response.Builder builder) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 29492, new Class[]{Response.Builder.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                if (resBuilder_ == null) {
                    res_ = builder.build();
                    onChanged();
                } else {
                    resBuilder_.setMessage(builder.build());
                }
                return this;
            }

            public final Builder mergeRes(Response res_) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{res_}, this, changeQuickRedirect, false, 29493, new Class[]{Response.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                // A merge into an empty slot keeps the argument itself. Otherwise it stores a
                // merged buildPartial copy.
                if (resBuilder_ == null) {
                    if (this.res_ != null) {
                        this.res_ = Response.newBuilder(this.res_).mergeFrom(res_).buildPartial();
                    } else {
                        this.res_ = res_;
                    }
                    onChanged();
                } else {
                    resBuilder_.mergeFrom(res_);
                }
                return this;
            }

            public final Builder clearRes() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29494, new Class[0], Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                if (resBuilder_ == null) {
                    res_ = null;
                    onChanged();
                } else {
                    // Dropping both slots makes hasRes false again.
                    res_ = null;
                    resBuilder_ = null;
                }
                return this;
            }

            public final Response.Builder getResBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29495, new Class[0], Response.Builder.class);
                if (result.isSupported) {
                    return (Response.Builder) result.result;
                }
                // onChanged runs first. After this call, hasRes is true even if no value was set.
                onChanged();
                return getResFieldBuilder().getBuilder();
            }

      @Override
      public final ResponseOrBuilder getResOrBuilder() {
        // Every method starts by offering its call to PatchProxy. When the result reports
        // isSupported, its result is returned and the body below never runs. The Class passed last
        // must match the return type, because the result is cast to it.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29496, new Class[0], ResponseOrBuilder.class);
        if (result.isSupported) {
          return (ResponseOrBuilder) result.result;
        }
        // Unset reads as Response.getDefaultInstance() rather than null.
        if (resBuilder_ != null) {
          return resBuilder_.getMessageOrBuilder();
        } else {
          return res_ == null ?
              Response.getDefaultInstance() : res_;
        }
      }

      // Created on first use; from then on the nested builder holds the value instead of res_.
      private SingleFieldBuilderV3<
          Response, Response.Builder, ResponseOrBuilder>
      getResFieldBuilder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29497, new Class[0], SingleFieldBuilderV3.class);
        if (result.isSupported) {
          return (SingleFieldBuilderV3) result.result;
        }
        if (resBuilder_ == null) {
          // The order matters: getRes() is read while resBuilder_ is still null, so it returns
          // res_ or the default instance. Only after that is res_ cleared, so the value moves into
          // the nested builder instead of being lost.
          resBuilder_ = new SingleFieldBuilderV3<Response, Response.Builder, ResponseOrBuilder>(
                  getRes(),
                  getParentForChildren(),
                  isClean());
          res_ = null;
        }
        return resBuilder_;
      }

      @Override
      public final boolean hasSessionResp() {
        // The field counts as set if either the plain value or the nested builder exists. A nested
        // builder created only by reading still makes this return true.
        return sessionRespBuilder_ != null || sessionResp_ != null;
      }

      @Override
      public final SessionResponse getSessionResp() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29498, new Class[0], SessionResponse.class);
        if (result.isSupported) {
          return (SessionResponse) result.result;
        }
        // getSessionResp never returns null. An unset field reads as
        // SessionResponse.getDefaultInstance(), so use hasSessionResp() to tell unset from
        // default.
        if (sessionRespBuilder_ == null) {
          return sessionResp_ == null ? SessionResponse.getDefaultInstance() : sessionResp_;
        } else {
          return sessionRespBuilder_.getMessage();
        }
      }

      public final Builder setSessionResp(SessionResponse value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29499, new Class[]{SessionResponse.class}, Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        if (sessionRespBuilder_ == null) {
          // The null check applies only on the plain-field path. When a nested builder exists,
          // value goes straight to it.
          if (value == null) {
            throw new NullPointerException();
          }
          sessionResp_ = value;
          onChanged();
        } else {
          sessionRespBuilder_.setMessage(value);
        }
        return this;
      }

      public final Builder setSessionResp(
          SessionResponse.Builder builderForValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{builderForValue}, this, changeQuickRedirect, false, 29500, new Class[]{SessionResponse.Builder.class}, Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        if (sessionRespBuilder_ == null) {
          // builderForValue.build() is called here, so a null builderForValue throws
          // NullPointerException. The built message is a snapshot, and later edits to
          // builderForValue do not reach this field.
          sessionResp_ = builderForValue.build();
          onChanged();
        } else {
          sessionRespBuilder_.setMessage(builderForValue.build());
        }
        return this;
      }

      public final Builder mergeSessionResp(SessionResponse value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29501, new Class[]{SessionResponse.class}, Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        // Merging works on sessionResp_ only while no nested builder exists. Afterwards the nested
        // builder holds the value and receives the merge.
        if (sessionRespBuilder_ == null) {
          if (sessionResp_ != null) {
            // buildPartial() is used for the merged copy, so a merge never fails over unset
            // fields. Fields set in value overwrite those already in sessionResp_.
            sessionResp_ =
                SessionResponse.newBuilder(sessionResp_).mergeFrom(value).buildPartial();
          } else {
            // With nothing stored yet, value is kept as given rather than merged into a copy.
            sessionResp_ = value;
          }
          onChanged();
        } else {
          sessionRespBuilder_.mergeFrom(value);
        }
        return this;
      }

      public final Builder clearSessionResp() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29502, new Class[0], Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        // Without a nested builder, clearing nulls the field and reports the change. With one,
        // both the field and the nested builder are dropped, so the next access starts from the
        // default instance.
        if (sessionRespBuilder_ == null) {
          sessionResp_ = null;
          onChanged();
        } else {
          sessionResp_ = null;
          sessionRespBuilder_ = null;
        }
        return this;
      }

      public final SessionResponse.Builder getSessionRespBuilder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29503, new Class[0], SessionResponse.Builder.class);
        if (result.isSupported) {
          return (SessionResponse.Builder) result.result;
        }

        // onChanged() runs before the field builder is fetched. Handing out a mutable sub-builder
        // counts as a change to this builder, even if the caller never edits it.
        onChanged();
        return getSessionRespFieldBuilder().getBuilder();
      }

      @Override
      public final SessionResponseOrBuilder getSessionRespOrBuilder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29504, new Class[0], SessionResponseOrBuilder.class);
        if (result.isSupported) {
          return (SessionResponseOrBuilder) result.result;
        }
        // Once a nested builder exists, reads go through it and sessionResp_ stays null.
        if (sessionRespBuilder_ != null) {
          return sessionRespBuilder_.getMessageOrBuilder();
        } else {
          return sessionResp_ == null ?
              SessionResponse.getDefaultInstance() : sessionResp_;
        }
      }

      private SingleFieldBuilderV3<
          SessionResponse, SessionResponse.Builder, SessionResponseOrBuilder>
      getSessionRespFieldBuilder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29505, new Class[0], SingleFieldBuilderV3.class);
        if (result.isSupported) {
          return (SingleFieldBuilderV3) result.result;
        }
        if (sessionRespBuilder_ == null) {
          // The seed value comes from getSessionResp() before sessionResp_ is nulled. Swapping
          // these two steps would start the nested builder from the default instance and drop the
          // current value.
          sessionRespBuilder_ = new SingleFieldBuilderV3<SessionResponse, SessionResponse.Builder, SessionResponseOrBuilder>(
                  getSessionResp(),
                  getParentForChildren(),
                  isClean());
          sessionResp_ = null;
        }
        return sessionRespBuilder_;
      }

      @Override
      public final boolean hasHeartBeat() {
        return heartBeatBuilder_ != null || heartBeat_ != null;
      }

      @Override
      public final HeartBeat getHeartBeat() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29506, new Class[0], HeartBeat.class);
        if (result.isSupported) {
          return (HeartBeat) result.result;
        }
        if (heartBeatBuilder_ == null) {
          return heartBeat_ == null ? HeartBeat.getDefaultInstance() : heartBeat_;
        } else {
          return heartBeatBuilder_.getMessage();
        }
      }

      public final Builder setHeartBeat(HeartBeat value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29507, new Class[]{HeartBeat.class}, Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        if (heartBeatBuilder_ == null) {
          // A null value is rejected only when no nested builder exists.
          if (value == null) {
            throw new NullPointerException();
          }
          heartBeat_ = value;
          onChanged();
        } else {
          heartBeatBuilder_.setMessage(value);
        }
        return this;
      }

      public final Builder setHeartBeat(
          HeartBeat.Builder builderForValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{builderForValue}, this, changeQuickRedirect, false, 29508, new Class[]{HeartBeat.Builder.class}, Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        if (heartBeatBuilder_ == null) {
          heartBeat_ = builderForValue.build();
          onChanged();
        } else {
          heartBeatBuilder_.setMessage(builderForValue.build());
        }
        return this;
      }

      public final Builder mergeHeartBeat(HeartBeat value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29509, new Class[]{HeartBeat.class}, Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        if (heartBeatBuilder_ == null) {
          if (heartBeat_ != null) {
            // The existing heartBeat_ is merged with value through buildPartial(). Fields set in
            // value win.
            heartBeat_ =
                HeartBeat.newBuilder(heartBeat_).mergeFrom(value).buildPartial();
          } else {
            heartBeat_ = value;
          }
          onChanged();
        } else {
          heartBeatBuilder_.mergeFrom(value);
        }
        return this;
      }

      public final Builder clearHeartBeat() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29510, new Class[0], Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        if (heartBeatBuilder_ == null) {
          heartBeat_ = null;
          onChanged();
        } else {
          heartBeat_ = null;
          heartBeatBuilder_ = null;
        }
        return this;
      }

      public final HeartBeat.Builder getHeartBeatBuilder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29511, new Class[0], HeartBeat.Builder.class);
        if (result.isSupported) {
          return (HeartBeat.Builder) result.result;
        }

        // Marks this builder changed before exposing the mutable nested builder.
        onChanged();
        return getHeartBeatFieldBuilder().getBuilder();
      }

      @Override
      public final HeartBeatOrBuilder getHeartBeatOrBuilder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29512, new Class[0], HeartBeatOrBuilder.class);
        if (result.isSupported) {
          return (HeartBeatOrBuilder) result.result;
        }
        if (heartBeatBuilder_ != null) {
          return heartBeatBuilder_.getMessageOrBuilder();
        } else {
          return heartBeat_ == null ?
              HeartBeat.getDefaultInstance() : heartBeat_;
        }
      }

      private SingleFieldBuilderV3<
          HeartBeat, HeartBeat.Builder, HeartBeatOrBuilder>
      getHeartBeatFieldBuilder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29513, new Class[0], SingleFieldBuilderV3.class);
        if (result.isSupported) {
          return (SingleFieldBuilderV3) result.result;
        }
        if (heartBeatBuilder_ == null) {
          // getHeartBeat() is read before heartBeat_ is nulled, so the nested builder starts from
          // the current value.
          heartBeatBuilder_ = new SingleFieldBuilderV3<HeartBeat, HeartBeat.Builder, HeartBeatOrBuilder>(
                  getHeartBeat(),
                  getParentForChildren(),
                  isClean());
          heartBeat_ = null;
        }
        return heartBeatBuilder_;
      }

      @Override
      public final boolean hasWithdraw() {
        return withdrawBuilder_ != null || withdraw_ != null;
      }

      @Override
      public final Withdraw getWithdraw() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29514, new Class[0], Withdraw.class);
        if (result.isSupported) {
          return (Withdraw) result.result;
        }
        if (withdrawBuilder_ == null) {
          return withdraw_ == null ? Withdraw.getDefaultInstance() : withdraw_;
        } else {
          return withdrawBuilder_.getMessage();
        }
      }

      public final Builder setWithdraw(Withdraw value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29515, new Class[]{Withdraw.class}, Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        if (withdrawBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          withdraw_ = value;
          onChanged();
        } else {
          withdrawBuilder_.setMessage(value);
        }
        return this;
      }

      public final Builder setWithdraw(
          Withdraw.Builder builderForValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{builderForValue}, this, changeQuickRedirect, false, 29516, new Class[]{Withdraw.Builder.class}, Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        if (withdrawBuilder_ == null) {
          withdraw_ = builderForValue.build();
          onChanged();
        } else {
          withdrawBuilder_.setMessage(builderForValue.build());
        }
        return this;
      }

      public final Builder mergeWithdraw(Withdraw value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29517, new Class[]{Withdraw.class}, Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        if (withdrawBuilder_ == null) {
          if (withdraw_ != null) {
            // Merges into a partial copy of withdraw_, so unset fields do not cause a failure.
            withdraw_ =
                Withdraw.newBuilder(withdraw_).mergeFrom(value).buildPartial();
          } else {
            withdraw_ = value;
          }
          onChanged();
        } else {
          withdrawBuilder_.mergeFrom(value);
        }
        return this;
      }

      public final Builder clearWithdraw() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29518, new Class[0], Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        // After clearing, hasWithdraw() is false and getWithdraw() returns the default instance.
        if (withdrawBuilder_ == null) {
          withdraw_ = null;
          onChanged();
        } else {
          withdraw_ = null;
          withdrawBuilder_ = null;
        }
        return this;
      }

      public final Withdraw.Builder getWithdrawBuilder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29519, new Class[0], Withdraw.Builder.class);
        if (result.isSupported) {
          return (Withdraw.Builder) result.result;
        }

        onChanged();
        return getWithdrawFieldBuilder().getBuilder();
      }

      @Override
      public final WithdrawOrBuilder getWithdrawOrBuilder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29520, new Class[0], WithdrawOrBuilder.class);
        if (result.isSupported) {
          return (WithdrawOrBuilder) result.result;
        }
        if (withdrawBuilder_ != null) {
          return withdrawBuilder_.getMessageOrBuilder();
        } else {
          return withdraw_ == null ?
              Withdraw.getDefaultInstance() : withdraw_;
        }
      }

      private SingleFieldBuilderV3<
          Withdraw, Withdraw.Builder, WithdrawOrBuilder>
      getWithdrawFieldBuilder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29521, new Class[0], SingleFieldBuilderV3.class);
        if (result.isSupported) {
          return (SingleFieldBuilderV3) result.result;
        }
        if (withdrawBuilder_ == null) {
          // getWithdraw() is captured first so the current value seeds the nested builder before
          // withdraw_ is nulled.
          withdrawBuilder_ = new SingleFieldBuilderV3<Withdraw, Withdraw.Builder, WithdrawOrBuilder>(
                  getWithdraw(),
                  getParentForChildren(),
                  isClean());
          withdraw_ = null;
        }
        return withdrawBuilder_;
      }

      @Override
      public final boolean hasTransfer() {
        return transferBuilder_ != null || transfer_ != null;
      }

      @Override
      public final Transfer getTransfer() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29522, new Class[0], Transfer.class);
        if (result.isSupported) {
          return (Transfer) result.result;
        }
        if (transferBuilder_ == null) {
          return transfer_ == null ? Transfer.getDefaultInstance() : transfer_;
        } else {
          return transferBuilder_.getMessage();
        }
      }

      public final Builder setTransfer(Transfer value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29523, new Class[]{Transfer.class}, Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        if (transferBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          transfer_ = value;
          onChanged();
        } else {
          transferBuilder_.setMessage(value);
        }
        return this;
      }

      public final Builder setTransfer(
          Transfer.Builder builderForValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{builderForValue}, this, changeQuickRedirect, false, 29524, new Class[]{Transfer.Builder.class}, Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        if (transferBuilder_ == null) {
          transfer_ = builderForValue.build();
          onChanged();
        } else {
          transferBuilder_.setMessage(builderForValue.build());
        }
        return this;
      }

      public final Builder mergeTransfer(Transfer value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29525, new Class[]{Transfer.class}, Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        if (transferBuilder_ == null) {
          if (transfer_ != null) {
            // Existing and incoming values are combined with buildPartial(). Fields set in value
            // overwrite those in transfer_.
            transfer_ =
                Transfer.newBuilder(transfer_).mergeFrom(value).buildPartial();
          } else {
            transfer_ = value;
          }
          onChanged();
        } else {
          transferBuilder_.mergeFrom(value);
        }
        return this;
      }

      public final Builder clearTransfer() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29526, new Class[0], Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        if (transferBuilder_ == null) {
          transfer_ = null;
          onChanged();
        } else {
          transfer_ = null;
          transferBuilder_ = null;
        }
        return this;
      }

      public final Transfer.Builder getTransferBuilder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29527, new Class[0], Transfer.Builder.class);
        if (result.isSupported) {
          return (Transfer.Builder) result.result;
        }

        // onChanged() comes first because the returned sub-builder can change this message later.
        onChanged();
        return getTransferFieldBuilder().getBuilder();
      }

      @Override
      public final TransferOrBuilder getTransferOrBuilder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29528, new Class[0], TransferOrBuilder.class);
        if (result.isSupported) {
          return (TransferOrBuilder) result.result;
        }
        if (transferBuilder_ != null) {
          return transferBuilder_.getMessageOrBuilder();
        } else {
          return transfer_ == null ?
              Transfer.getDefaultInstance() : transfer_;
        }
      }

      private SingleFieldBuilderV3<
          Transfer, Transfer.Builder, TransferOrBuilder>
      getTransferFieldBuilder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29529, new Class[0], SingleFieldBuilderV3.class);
        if (result.isSupported) {
          return (SingleFieldBuilderV3) result.result;
        }
        if (transferBuilder_ == null) {
          // The seed is read through getTransfer() before transfer_ is cleared, which keeps the
          // current value.
          transferBuilder_ = new SingleFieldBuilderV3<Transfer, Transfer.Builder, TransferOrBuilder>(
                  getTransfer(),
                  getParentForChildren(),
                  isClean());
          transfer_ = null;
        }
        return transferBuilder_;
      }

      @Override
      public final boolean hasInvite() {
        return inviteBuilder_ != null || invite_ != null;
      }

      @Override
      public final Invite getInvite() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29530, new Class[0], Invite.class);
        if (result.isSupported) {
          return (Invite) result.result;
        }
        if (inviteBuilder_ == null) {
          return invite_ == null ? Invite.getDefaultInstance() : invite_;
        } else {
          return inviteBuilder_.getMessage();
        }
      }

      public final Builder setInvite(Invite value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29531, new Class[]{Invite.class}, Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        if (inviteBuilder_ == null) {
          // Only the plain-field path rejects null.
          if (value == null) {
            throw new NullPointerException();
          }
          invite_ = value;
          onChanged();
        } else {
          inviteBuilder_.setMessage(value);
        }
        return this;
      }

            public final Builder setInvite(
                    Invite.Builder builderForValue) {
                // Every proxied method opens this way. If a loaded patch supports the call, its
                // result is returned and the body below never runs. The Class array lists the
                // parameter types and the last argument the return type, so a signature change
                // must update both.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{builderForValue}, this, changeQuickRedirect, false, 29532, new Class[]{Invite.Builder.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                // No field builder yet, so the built value is stored directly. Otherwise it goes
                // to the field builder, so the two places never both hold a value. A null
                // builderForValue fails with NullPointerException at build().
                if (inviteBuilder_ == null) {
                    invite_ = builderForValue.build();
                    onChanged();
                } else {
                    inviteBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public final Builder mergeInvite(Invite value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29533, new Class[]{Invite.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                // Merging into an existing value combines the two through a fresh builder.
                // buildPartial() skips the initialization check.
                if (inviteBuilder_ == null) {
                    if (invite_ != null) {
                        invite_ =
                                Invite.newBuilder(invite_).mergeFrom(value).buildPartial();
                    } else {
                        // Nothing was set, so the argument is stored by reference. A null value
                        // therefore leaves the field unset.
                        invite_ = value;
                    }
                    onChanged();
                } else {
                    // With a field builder present, the merge is handed to it instead of touching
                    // invite_.
                    inviteBuilder_.mergeFrom(value);
                }

                return this;
            }

            public final Builder clearInvite() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29534, new Class[]{}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                // Both places end up null, so hasInvite-style checks report absent. After the
                // field builder is dropped, this builder's getters no longer see edits made
                // through a builder that getInviteBuilder() returned earlier.
                if (inviteBuilder_ == null) {
                    invite_ = null;
                    onChanged();
                } else {
                    invite_ = null;
                    inviteBuilder_ = null;
                }

                return this;
            }

            public final Invite.Builder getInviteBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29535, new Class[]{}, Invite.Builder.class);
                if (result.isSupported) {
                    return (Invite.Builder) result.result;
                }
                // Marks this builder changed before handing out a nested builder that callers may
                // edit. Creating the field builder also makes the field count as present from now
                // on, even if it only holds the default instance.
                onChanged();
                return getInviteFieldBuilder().getBuilder();
            }

            public final InviteOrBuilder getInviteOrBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29536, new Class[]{}, InviteOrBuilder.class);
                if (result.isSupported) {
                    return (InviteOrBuilder) result.result;
                }
                // Only reads. It never creates a field builder, so it does not change presence.
                if (inviteBuilder_ != null) {
                    return inviteBuilder_.getMessageOrBuilder();
                } else {
                    return invite_ == null ?
                            Invite.getDefaultInstance() : invite_;
                }
            }

            private SingleFieldBuilderV3<
                    Invite, Invite.Builder, InviteOrBuilder>
            getInviteFieldBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29537, new Class[]{}, SingleFieldBuilderV3.class);
                if (result.isSupported) {
                    return (SingleFieldBuilderV3) result.result;
                }
                // The constructor arguments are evaluated first, so getInvite() still sees invite_
                // and seeds the field builder with the current value. Nulling invite_ before this
                // call would start it from the default instance and lose the set value.
                if (inviteBuilder_ == null) {
                    inviteBuilder_ = new SingleFieldBuilderV3<
                            Invite, Invite.Builder, InviteOrBuilder>(
                            getInvite(),
                            getParentForChildren(),
                            isClean());
                    // Hands ownership to the field builder so the value is never held in both
                    // places.
                    invite_ = null;
                }
                return inviteBuilder_;
            }

            /**
             * Not routed through PatchProxy, so a patch cannot override it. A field builder alone
             * counts as present, for example right after getUserBuilder() with nothing set.
             */
            public final boolean hasUser() {
                return userBuilder_ != null || user_ != null;
            }

            public final User getUser() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29538, new Class[]{}, User.class);
                if (result.isSupported) {
                    return (User) result.result;
                }
                // Never returns null. An unset field yields User.getDefaultInstance().
                if (userBuilder_ == null) {
                    return user_ == null ? User.getDefaultInstance() : user_;
                } else {
                    return userBuilder_.getMessage();
                }
            }

            public final Builder setUser(User value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29539, new Class[]{User.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                // The null check guards only the plain-field path. With a field builder, the value
                // is passed to it as is.
                if (userBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    user_ = value;
                    onChanged();
                } else {
                    userBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * Same rule as setInvite(Invite.Builder): a null builder throws at build().
             */
            public final Builder setUser(
                    User.Builder builderForValue) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{builderForValue}, this, changeQuickRedirect, false, 29540, new Class[]{User.Builder.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                if (userBuilder_ == null) {
                    user_ = builderForValue.build();
                    onChanged();
                } else {
                    userBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * Same merge rules as mergeInvite: field-by-field merge into an existing value,
             * otherwise store the argument by reference.
             */
            public final Builder mergeUser(User value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29541, new Class[]{User.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                if (userBuilder_ == null) {
                    if (user_ != null) {
                        user_ =
                                User.newBuilder(user_).mergeFrom(value).buildPartial();
                    } else {
                        user_ = value;
                    }
                    onChanged();
                } else {
                    userBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * Same reset as clearInvite(). onChanged() is issued only on the plain-field path.
             */
            public final Builder clearUser() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29542, new Class[]{}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                if (userBuilder_ == null) {
                    user_ = null;
                    onChanged();
                } else {
                    user_ = null;
                    userBuilder_ = null;
                }

                return this;
            }

            public final User.Builder getUserBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29543, new Class[]{}, User.Builder.class);
                if (result.isSupported) {
                    return (User.Builder) result.result;
                }
                // After this call hasUser() returns true, because userBuilder_ now exists.
                onChanged();
                return getUserFieldBuilder().getBuilder();
            }

            public final UserOrBuilder getUserOrBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29544, new Class[]{}, UserOrBuilder.class);
                if (result.isSupported) {
                    return (UserOrBuilder) result.result;
                }
                if (userBuilder_ != null) {
                    return userBuilder_.getMessageOrBuilder();
                } else {
                    return user_ == null ?
                            User.getDefaultInstance() : user_;
                }
            }

            private SingleFieldBuilderV3<
                    User, User.Builder, UserOrBuilder>
            getUserFieldBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29545, new Class[]{}, SingleFieldBuilderV3.class);
                if (result.isSupported) {
                    return (SingleFieldBuilderV3) result.result;
                }
                // Same ordering rule as getInviteFieldBuilder(): getUser() must be read before
                // user_ is nulled.
                if (userBuilder_ == null) {
                    userBuilder_ = new SingleFieldBuilderV3<
                            User, User.Builder, UserOrBuilder>(
                            getUser(),
                            getParentForChildren(),
                            isClean());
                    user_ = null;
                }
                return userBuilder_;
            }

            /**
             * Presence rule as in hasUser(): either place non-null, and not patchable.
             */
            public final boolean hasQueue() {
                return queueBuilder_ != null || queue_ != null;
            }

            public final Queue getQueue() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29546, new Class[]{}, Queue.class);
                if (result.isSupported) {
                    return (Queue) result.result;
                }
                if (queueBuilder_ == null) {
                    return queue_ == null ? Queue.getDefaultInstance() : queue_;
                } else {
                    return queueBuilder_.getMessage();
                }
            }

            public final Builder setQueue(Queue value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29547, new Class[]{Queue.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                // Null is rejected only when no field builder exists.
                if (queueBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    queue_ = value;
                    onChanged();
                } else {
                    queueBuilder_.setMessage(value);
                }

                return this;
            }

            public final Builder setQueue(
                    Queue.Builder builderForValue) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{builderForValue}, this, changeQuickRedirect, false, 29548, new Class[]{Queue.Builder.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                if (queueBuilder_ == null) {
                    queue_ = builderForValue.build();
                    onChanged();
                } else {
                    queueBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public final Builder mergeQueue(Queue value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29549, new Class[]{Queue.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                // Merge rules as for mergeInvite.
                if (queueBuilder_ == null) {
                    if (queue_ != null) {
                        queue_ =
                                Queue.newBuilder(queue_).mergeFrom(value).buildPartial();
                    } else {
                        queue_ = value;
                    }
                    onChanged();
                } else {
                    queueBuilder_.mergeFrom(value);
                }

                return this;
            }

            public final Builder clearQueue() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29550, new Class[]{}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                if (queueBuilder_ == null) {
                    queue_ = null;
                    onChanged();
                } else {
                    queue_ = null;
                    queueBuilder_ = null;
                }

                return this;
            }

            public final Queue.Builder getQueueBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29551, new Class[]{}, Queue.Builder.class);
                if (result.isSupported) {
                    return (Queue.Builder) result.result;
                }
                // Makes hasQueue() true from here on, even when nothing was set.
                onChanged();
                return getQueueFieldBuilder().getBuilder();
            }

            public final QueueOrBuilder getQueueOrBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29552, new Class[]{}, QueueOrBuilder.class);
                if (result.isSupported) {
                    return (QueueOrBuilder) result.result;
                }
                if (queueBuilder_ != null) {
                    return queueBuilder_.getMessageOrBuilder();
                } else {
                    return queue_ == null ?
                            Queue.getDefaultInstance() : queue_;
                }
            }

            private SingleFieldBuilderV3<
                    Queue, Queue.Builder, QueueOrBuilder>
            getQueueFieldBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29553, new Class[]{}, SingleFieldBuilderV3.class);
                if (result.isSupported) {
                    return (SingleFieldBuilderV3) result.result;
                }
                // getQueue() is read before queue_ is nulled, so the current value seeds the field
                // builder.
                if (queueBuilder_ == null) {
                    queueBuilder_ = new SingleFieldBuilderV3<
                            Queue, Queue.Builder, QueueOrBuilder>(
                            getQueue(),
                            getParentForChildren(),
                            isClean());
                    queue_ = null;
                }
                return queueBuilder_;
            }

            /**
             * Presence rule as in hasUser(): either place non-null, and not patchable.
             */
            public final boolean hasOfflineMsg() {
                return offlineMsgBuilder_ != null || offlineMsg_ != null;
            }

            public final OfflineMsg getOfflineMsg() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29554, new Class[]{}, OfflineMsg.class);
                if (result.isSupported) {
                    return (OfflineMsg) result.result;
                }
                if (offlineMsgBuilder_ == null) {
                    return offlineMsg_ == null ? OfflineMsg.getDefaultInstance() : offlineMsg_;
                } else {
                    return offlineMsgBuilder_.getMessage();
                }
            }

            public final Builder setOfflineMsg(OfflineMsg value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29555, new Class[]{OfflineMsg.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                // Null is rejected only when no field builder exists.
                if (offlineMsgBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    offlineMsg_ = value;
                    onChanged();
                } else {
                    offlineMsgBuilder_.setMessage(value);
                }

                return this;
            }

            public final Builder setOfflineMsg(
                    OfflineMsg.Builder builderForValue) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{builderForValue}, this, changeQuickRedirect, false, 29556, new Class[]{OfflineMsg.Builder.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                if (offlineMsgBuilder_ == null) {
                    offlineMsg_ = builderForValue.build();
                    onChanged();
                } else {
                    offlineMsgBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public final Builder mergeOfflineMsg(OfflineMsg value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29557, new Class[]{OfflineMsg.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                // Merge rules as for mergeInvite. A null value with nothing set leaves the field
                // unset.
                if (offlineMsgBuilder_ == null) {
                    if (offlineMsg_ != null) {
                        offlineMsg_ =
                                OfflineMsg.newBuilder(offlineMsg_).mergeFrom(value).buildPartial();
                    } else {
                        offlineMsg_ = value;
                    }
                    onChanged();
                } else {
                    offlineMsgBuilder_.mergeFrom(value);
                }

                return this;
            }

            public final Builder clearOfflineMsg() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29558, new Class[]{}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                if (offlineMsgBuilder_ == null) {
                    offlineMsg_ = null;
                    onChanged();
                } else {
                    offlineMsg_ = null;
                    offlineMsgBuilder_ = null;
                }

                return this;
            }

            public final OfflineMsg.Builder getOfflineMsgBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29559, new Class[]{}, OfflineMsg.Builder.class);
                if (result.isSupported) {
                    return (OfflineMsg.Builder) result.result;
                }
                // Makes hasOfflineMsg() true from here on, even when nothing was set.
                onChanged();
                return getOfflineMsgFieldBuilder().getBuilder();
            }

            public final OfflineMsgOrBuilder getOfflineMsgOrBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29560, new Class[]{}, OfflineMsgOrBuilder.class);
                if (result.isSupported) {
                    return (OfflineMsgOrBuilder) result.result;
                }
                if (offlineMsgBuilder_ != null) {
                    return offlineMsgBuilder_.getMessageOrBuilder();
                } else {
                    return offlineMsg_ == null ?
                            OfflineMsg.getDefaultInstance() : offlineMsg_;
                }
            }

            private SingleFieldBuilderV3<
                    OfflineMsg, OfflineMsg.Builder, OfflineMsgOrBuilder>
            getOfflineMsgFieldBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29561, new Class[]{}, SingleFieldBuilderV3.class);
                if (result.isSupported) {
                    return (SingleFieldBuilderV3) result.result;
                }
                // getOfflineMsg() is read before offlineMsg_ is nulled, so the current value seeds
                // the field builder.
                if (offlineMsgBuilder_ == null) {
                    offlineMsgBuilder_ = new SingleFieldBuilderV3<
                            OfflineMsg, OfflineMsg.Builder, OfflineMsgOrBuilder>(
                            getOfflineMsg(),
                            getParentForChildren(),
                            isClean());
                    offlineMsg_ = null;
                }
                return offlineMsgBuilder_;
            }

            /**
             * Replaces the unknown fields through the proto3 variant of the base call.
             */
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 29562, new Class[]{UnknownFieldSet.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                return (Builder) super.setUnknownFieldsProto3(unknownFields);
            }

            /**
             * Merges rather than replaces. Fields already kept are combined with the argument by
             * the base class.
             */
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 29563, new Class[]{UnknownFieldSet.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            /**
             * Always true and not patchable. No field is checked for presence, so a build never
             * fails for a missing nested message.
             */
            public final boolean isInitialized() {
                return true;
            }

        }
  }

    /**
     * Read view of MessageProtocol. Each nested message has a has/get/getOrBuilder triple. In the
     * Builder, get returns the default instance when the field is unset, so only hasX tells
     * "absent" apart from "present but empty".
     */
    public interface MessageProtocolOrBuilder extends
            MessageOrBuilder {

        long getMsgId();

        String getVersion();

        com.google.protobuf.ByteString
        getVersionBytes();

        long getConnId();

        long getUserId();

        long getRoomId();

        int getTenantId();

        int getCommand();

        boolean hasSession();

        Session getSession();

        SessionOrBuilder getSessionOrBuilder();

        boolean hasConnect();

        Connect getConnect();

        ConnectOrBuilder getConnectOrBuilder();

        boolean hasHeartBeat();

        HeartBeat getHeartBeat();

        HeartBeatOrBuilder getHeartBeatOrBuilder();

        boolean hasReq();

        MsgRequest getReq();

        MsgRequestOrBuilder getReqOrBuilder();

        boolean hasInvite();

        Invite getInvite();

        InviteOrBuilder getInviteOrBuilder();

        boolean hasRes();

        Response getRes();

        ResponseOrBuilder getResOrBuilder();

        boolean hasSessionResp();

        SessionResponse getSessionResp();

        SessionResponseOrBuilder getSessionRespOrBuilder();

        boolean hasTransfer();

        Transfer getTransfer();

        TransferOrBuilder getTransferOrBuilder();

        boolean hasQueue();

        Queue getQueue();

        QueueOrBuilder getQueueOrBuilder();

        boolean hasUser();

        User getUser();

        UserOrBuilder getUserOrBuilder();

        boolean hasWithdraw();

        Withdraw getWithdraw();

        WithdrawOrBuilder getWithdrawOrBuilder();

        boolean hasOfflineMsg();

        OfflineMsg getOfflineMsg();

        OfflineMsgOrBuilder getOfflineMsgOrBuilder();
    }
}
