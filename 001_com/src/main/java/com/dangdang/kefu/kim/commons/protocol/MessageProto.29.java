package com.dangdang.kefu.kim.commons.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

/**
 * Holds the descriptor and field accessor table that MessageProtocol and its Builder both return.
 */
public final class MessageProto {
  /**
   * Patch hook read by PatchProxy. Each method below first offers its call to PatchProxy, and when
   * the result reports isSupported that result is returned and the method body is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private static final Descriptors.Descriptor internal_static_protocol_MessageProtocol_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protocol_MessageProtocol_fieldAccessorTable;

  /**
   * Read-only view of the message and its builder. Each String getter has a matching ...Bytes
   * getter for the same field.
   */
  public interface UserOrBuilder extends MessageOrBuilder {
    String getNickname();

    com.google.protobuf.ByteString getNicknameBytes();

    String getPortraitUrl();

    com.google.protobuf.ByteString getPortraitUrlBytes();

    int getStar();

    long getUserId();

    int getUserType();

    String getWelcome();

    com.google.protobuf.ByteString getWelcomeBytes();
  }

  public interface TransferOrBuilder extends MessageOrBuilder {
    long getCustUserId();

    int getNewGroupId();

    long getNewStaffId();
  }

  public interface WithdrawOrBuilder extends MessageOrBuilder {
    long getWithdrawId();
  }

  public interface SessionResponseOrBuilder extends MessageOrBuilder {
    String getCustRemind();

    com.google.protobuf.ByteString getCustRemindBytes();

    int getCustTimewait();

    int getHasComment();

    int getHasManual();

    int getHasRobot();

    String getHint();

    com.google.protobuf.ByteString getHintBytes();

    int getIsBlackList();

    int getIsFirstEntry();

    long getRoomId();

    String getStaffRemind();

    com.google.protobuf.ByteString getStaffRemindBytes();

    int getStaffTimewait();

    int getStatus();

    long getUserId();

    int getUserType();

    int getWaitingCount();
  }

  public interface ResponseOrBuilder extends MessageOrBuilder {
    int getErrCode();

    String getErrMsg();

    com.google.protobuf.ByteString getErrMsgBytes();

    String getResMsg();

    com.google.protobuf.ByteString getResMsgBytes();
  }

  public interface SessionOrBuilder extends MessageOrBuilder {
    String getArea();

    com.google.protobuf.ByteString getAreaBytes();

    String getDdShopId();

    com.google.protobuf.ByteString getDdShopIdBytes();

    String getEncryCreatorId();

    com.google.protobuf.ByteString getEncryCreatorIdBytes();

    String getEncryReceiverId();

    com.google.protobuf.ByteString getEncryReceiverIdBytes();

    int getFromPlatform();

    int getIsOfflineMsg();

    String getShopId();

    com.google.protobuf.ByteString getShopIdBytes();

    int getShopType();

    String getSourceContent();

    com.google.protobuf.ByteString getSourceContentBytes();

    String getSourcePage();

    com.google.protobuf.ByteString getSourcePageBytes();

    int getType();

    long getUserId();
  }

  /**
   * Immutable message. Sub-message fields are null when unset, and the hasX methods report whether
   * they are present. Scalars and version have no separate presence, so an unset field reads as 0
   * or "".
   */
  public static final class MessageProtocol extends GeneratedMessageV3 implements MessageProtocolOrBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One parser shared by every caller; the builder's stream merge reads through
     * parsePartialFrom.
     */
    private static final Parser<MessageProtocol> PARSER = new MessageProtocolParser();
    private long msgId_;
    private long userId_;
    private long connId_;
    private int command_;
    private int tenantId_;
    private long roomId_;
    private volatile Object version_;
    private OfflineMsg offlineMsg_;
    private Queue queue_;
    private User user_;
    private Invite invite_;
    private Transfer transfer_;
    private Withdraw withdraw_;
    private HeartBeat heartBeat_;
    private SessionResponse sessionResp_;
    private Response res_;
    private MsgRequest req_;
    private Session session_;
    private Connect connect_;

    /**
     * Mutable builder. Each sub-message is held either as a plain field or through its nested
     * builder, and once the nested builder exists buildPartial reads only from it.
     */
    public static final class Builder extends GeneratedMessageV3.Builder implements MessageProtocolOrBuilder {
      public static ChangeQuickRedirect changeQuickRedirect;
      private int command_;
      private long connId_;
      private SingleFieldBuilderV3<Connect, Connect.Builder, ConnectOrBuilder> connectBuilder_;
      private SingleFieldBuilderV3<HeartBeat, HeartBeat.Builder, HeartBeatOrBuilder> heartBeatBuilder_;
      private SingleFieldBuilderV3<Invite, Invite.Builder, InviteOrBuilder> inviteBuilder_;
      private long msgId_;
      private SingleFieldBuilderV3<OfflineMsg, OfflineMsg.Builder, OfflineMsgOrBuilder> offlineMsgBuilder_;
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
       * values clear_4 restores.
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

      // The following overrides forward the library's builder methods to the typed ones below.
      @Override
      public final Message.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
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
        return MessageProto.internal_static_protocol_MessageProtocol_fieldAccessorTable.a(MessageProtocol.class,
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
      public final Builder clear_4() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29435,
            new Class[0], Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        // Superclass state is cleared first, then each field goes back to its zero value.
        super.clear_5();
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
          protocol.connect_ = connectBuilder_.d();
        }
        if (sessionBuilder_ == null) {
          protocol.session_ = session_;
        } else {
          protocol.session_ = sessionBuilder_.d();
        }
        if (reqBuilder_ == null) {
          protocol.req_ = req_;
        } else {
          protocol.req_ = reqBuilder_.d();
        }
        if (resBuilder_ == null) {
          protocol.res_ = res_;
        } else {
          protocol.res_ = resBuilder_.d();
        }
        if (sessionRespBuilder_ == null) {
          protocol.sessionResp_ = sessionResp_;
        } else {
          protocol.sessionResp_ = sessionRespBuilder_.d();
        }
        if (heartBeatBuilder_ == null) {
          protocol.heartBeat_ = heartBeat_;
        } else {
          protocol.heartBeat_ = heartBeatBuilder_.d();
        }
        if (withdrawBuilder_ == null) {
          protocol.withdraw_ = withdraw_;
        } else {
          protocol.withdraw_ = withdrawBuilder_.d();
        }
        if (transferBuilder_ == null) {
          protocol.transfer_ = transfer_;
        } else {
          protocol.transfer_ = transferBuilder_.d();
        }
        if (inviteBuilder_ == null) {
          protocol.invite_ = invite_;
        } else {
          protocol.invite_ = inviteBuilder_.d();
        }
        if (userBuilder_ == null) {
          protocol.user_ = user_;
        } else {
          protocol.user_ = userBuilder_.d();
        }
        if (queueBuilder_ == null) {
          protocol.queue_ = queue_;
        } else {
          protocol.queue_ = queueBuilder_.d();
        }
        if (offlineMsgBuilder_ == null) {
          protocol.offlineMsg_ = offlineMsg_;
        } else {
          protocol.offlineMsg_ = offlineMsgBuilder_.d();
        }
        onBuilt();
        return protocol;
      }

      @Override
      public final Builder clone_5() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29440,
            new Class[0], Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        return (Builder) super.clone_5();
      }

      @Override
      public final Builder setField_2(Descriptors.FieldDescriptor field, Object value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{field, value}, this, changeQuickRedirect, false, 29441,
            new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        return (Builder) super.setField_2(field, value);
      }

      @Override
      public final Builder clearField_2(Descriptors.FieldDescriptor field) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{field}, this, changeQuickRedirect, false, 29442,
            new Class[]{Descriptors.FieldDescriptor.class}, Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        return (Builder) super.clearField_2(field);
      }

      @Override
      public final Builder clearOneof_2(Descriptors.OneofDescriptor oneof) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{oneof}, this, changeQuickRedirect, false, 29443,
            new Class[]{Descriptors.OneofDescriptor.class}, Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        return (Builder) super.clearOneof_2(oneof);
      }

      @Override
      public final Builder setRepeatedField_2(Descriptors.FieldDescriptor field, int index, Object value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{field, index, value}, this, changeQuickRedirect, false,
            29444, new Class[]{Descriptors.FieldDescriptor.class, int.class, Object.class}, Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        return (Builder) super.setRepeatedField_2(field, index, value);
      }

      @Override
      public final Builder addRepeatedField_2(Descriptors.FieldDescriptor field, Object value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{field, value}, this, changeQuickRedirect, false, 29445,
            new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
        if (result.isSupported) {
          return (Builder) result.result;
        }
        return (Builder) super.addRepeatedField_2(field, value);
      }

      @Override
      public final Builder mergeFrom_13(Message other) {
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
        super.mergeFrom_13(other);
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
        mergeUnknownFields_2(protocol.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final Builder mergeFrom_15(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
            parsed = (MessageProtocol) MessageProtocol.PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            unfinished = (MessageProtocol) e.a();
            throw e.b();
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
    }
  }
}
