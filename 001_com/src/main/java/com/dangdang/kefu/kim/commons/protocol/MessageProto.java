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

public final class MessageProto {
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
    private static final Descriptors.Descriptor
            internal_static_protocol_User_descriptor;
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
        internal_static_protocol_MessageProtocol_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
        internal_static_protocol_MessageProtocol_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_MessageProtocol_descriptor, new String[]{"MsgId", "UserId", "ConnId", "Command", "TenantId", "RoomId", "Version", "Connect", "Session", "Req", "Res", "SessionResp", "HeartBeat", "Withdraw", "Transfer", "Invite", "User", "Queue", "OfflineMsg"});
        internal_static_protocol_Connect_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(1);
        internal_static_protocol_Connect_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_Connect_descriptor, new String[]{"UserSession", "UserType", "FromPlatform", "", "ShopId"});
        internal_static_protocol_Session_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(2);
        internal_static_protocol_Session_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_Session_descriptor, new String[]{"UserId", "ShopId", "Type", "SourcePage", "SourceContent", "FromPlatform", "Area", "ShopType", "", "IsOfflineMsg", "EncryCreatorId", "EncryReceiverId"});
        internal_static_protocol_MsgRequest_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(3);
        internal_static_protocol_MsgRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_MsgRequest_descriptor, new String[]{"Seq", "SenderId", "SenderType", "", "Content", "MsgType", "SendTime", "IsOffline"});
        internal_static_protocol_Response_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(4);
        internal_static_protocol_Response_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_Response_descriptor, new String[]{"ResMsg", "ErrCode", "ErrMsg"});
        internal_static_protocol_HeartBeat_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(5);
        internal_static_protocol_HeartBeat_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_HeartBeat_descriptor, new String[]{"", "HbMsg"});
        internal_static_protocol_Resource_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(6);
        internal_static_protocol_Resource_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_Resource_descriptor, new String[]{"MediaId", "Url", "Format", "Thumb"});
        internal_static_protocol_SessionResponse_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(7);
        internal_static_protocol_SessionResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_SessionResponse_descriptor, new String[]{"RoomId", "UserId", "UserType", "Status", "WaitingCount", "CustTimewait", "CustRemind", "StaffTimewait", "StaffRemind", "Hint", "HasRobot", "HasComment", "IsBlackList", "IsFirstEntry", "HasManual"});
        internal_static_protocol_Withdraw_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(8);
        internal_static_protocol_Withdraw_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_Withdraw_descriptor, new String[]{"WithdrawId"});
        internal_static_protocol_Transfer_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(9);
        internal_static_protocol_Transfer_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_Transfer_descriptor, new String[]{"NewStaffId", "NewGroupId", "CustUserId"});
        internal_static_protocol_Invite_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(10);
        internal_static_protocol_Invite_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_Invite_descriptor, new String[]{"SessionId", "GroupId"});
        internal_static_protocol_User_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(11);
        internal_static_protocol_User_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_User_descriptor, new String[]{"UserId", "UserType", "Nickname", "PortraitUrl", "Star", "Welcome"});
        internal_static_protocol_Queue_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(12);
        internal_static_protocol_Queue_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_Queue_descriptor, new String[]{"Current", "TotalCount", "EstimatedWaitTime", "Hint"});
        internal_static_protocol_OfflineMsg_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(13);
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
                return (Builder) super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    UnknownFieldSet unknownFields) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect,
                        false, 29700, new Class[]{UnknownFieldSet.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return (Builder) super.mergeUnknownFields(unknownFields);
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
                return (Builder) super.clone();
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
                return (Builder) super.setField(field, value);
            }

            @Override
            public final Builder clearField(
                    FieldDescriptor field) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{field}, this, changeQuickRedirect, false,
                        29670, new Class[]{FieldDescriptor.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return (Builder) super.clearField(field);
            }

            @Override
            public final Builder clearOneof(
                    OneofDescriptor oneof) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{oneof}, this, changeQuickRedirect, false,
                        29671, new Class[]{OneofDescriptor.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return (Builder) super.clearOneof(oneof);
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
                return (Builder) super.setRepeatedField(field, index, value);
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
                return (Builder) super.addRepeatedField(field, value);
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
                    parsedMessage = (OfflineMsg) PARSER.parsePartialFrom(input, extensionRegistry);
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
                     .a(Queue.class, Builder.class);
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
             public Builder clear_4() {
                 PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29730, new Class[0], Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               // The base builder state is cleared first. Each field then returns to the zero or
               // empty value the builder starts with.
               super.clear_5();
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
             public Builder clone_5() {
                 PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29735, new Class[0], Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               return (Builder) super.clone_5();
             }
             @Override
             public Builder setField_2(
                     Descriptors.FieldDescriptor f, Object obj) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{f, obj}, this, changeQuickRedirect, false, 29736, new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               return (Builder) super.setField_2(f, obj);
             }
             @Override
             public Builder clearField_2(
                     Descriptors.FieldDescriptor f) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{f}, this, changeQuickRedirect, false, 29737, new Class[]{Descriptors.FieldDescriptor.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               return (Builder) super.clearField_2(f);
             }
             @Override
             public Builder clearOneof_2(
                     Descriptors.OneofDescriptor j) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{j}, this, changeQuickRedirect, false, 29738, new Class[]{Descriptors.OneofDescriptor.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               return (Builder) super.clearOneof_2(j);
             }
             @Override
             public Builder setRepeatedField_2(
                     Descriptors.FieldDescriptor f,
                     int index, Object obj) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{f, index, obj}, this, changeQuickRedirect, false, 29739, new Class[]{Descriptors.FieldDescriptor.class, int.class, Object.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               return (Builder) super.setRepeatedField_2(f, index, obj);
             }
             @Override
             public Builder addRepeatedField_2(
                     Descriptors.FieldDescriptor f, Object obj) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{f, obj}, this, changeQuickRedirect, false, 29740, new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               return (Builder) super.addRepeatedField_2(f, obj);
             }
             @Override
             public Builder mergeFrom_13(Message other) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 29741, new Class[]{Message.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               // A Queue takes the typed path with its zero-skipping rules. Any other message goes
               // through the generic merge in the superclass.
               if (other instanceof Queue) {
                 return mergeFrom((Queue)other);
               } else {
                 super.mergeFrom_13(other);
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
               mergeUnknownFields_2(other.unknownFields);
               onChanged();
               return this;
             }

             @Override
             public boolean isInitialized() {
               // The builder reports itself complete whatever its field values are.
               return true;
             }

             @Override
             public Builder mergeFrom_15(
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
                 parsedMessage = (Queue) e.a();
                 throw e.b();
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
             public final Builder setUnknownFields_2(
                     final UnknownFieldSet unknownFields) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 29755, new Class[]{UnknownFieldSet.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               return (Builder) super.setUnknownFieldsProto3(unknownFields);
             }

             @Override
             public final Builder mergeUnknownFields_2(
                     final UnknownFieldSet unknownFields) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 29756, new Class[]{UnknownFieldSet.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               return (Builder) super.mergeUnknownFields_2(unknownFields);
             }

              }
}


    public interface UserOrBuilder extends
    	    MessageOrBuilder {

    	  long getUserId();

    	  int getUserType();

    	  java.lang.String getNickname();

    	  com.google.protobuf.ByteString
    	      getNicknameBytes();

    	  java.lang.String getPortraitUrl();

    	  com.google.protobuf.ByteString
    	      getPortraitUrlBytes();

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
        private static final Parser<User> PARSER = new MessageProto$User$1();
        private byte memoizedIsInitialized = -1;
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
            throw e.a(this);
          } catch (java.io.IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(
                e).a(this);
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
            .a(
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
    }
}
