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
        public abstract String getTitle();

        public abstract ByteString getTitleBytes();

        public abstract String getContent();

        public abstract ByteString getContentBytes();

        public abstract String getIcon();

        public abstract ByteString getIconBytes();

        public abstract String getJumpLink();

        public abstract ByteString getJumpLinkBytes();

        public abstract int getId();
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
        private volatile Object title_;
        public static final int CONTENT_FIELD_NUMBER = 2;
        private volatile Object content_;
        public static final int ICON_FIELD_NUMBER = 3;
        private volatile Object icon_;
        public static final int JUMPLINK_FIELD_NUMBER = 4;
        private volatile Object jumpLink_;
        public static final int ID_FIELD_NUMBER = 5;
        private int id_;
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

    }
}
