package com.dangdang.kefu.kim.commons.protocol;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MessageProto {
  /**
   * PatchProxy reads this field on every call. While it stays null, the calls fall through to the
   * normal method bodies.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The ids are read as long and the group id as int. Any narrowing into this interface has to
   * keep those widths.
   */
  public interface TransferOrBuilder extends MessageOrBuilder {

    long getCustUserId();

    int getNewGroupId();

    long getNewStaffId();
  }

  /**
   * Holds six nested message fields. Unset fields read as their default instances rather than
   * null.
   */
  public static final class MessageProtocol extends
      GeneratedMessageV3 implements MessageProtocolOrBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Invite invite_;
    private Transfer transfer_;
    private Withdraw withdraw_;
    private HeartBeat heartBeat_;
    private SessionResponse sessionResp_;
    private Response res_;

    /**
     * Each nested field can live either as a plain message or inside a nested builder, and the
     * getters, setters and merges pick the path by checking which one exists.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder implements MessageProtocolOrBuilder {
      public static ChangeQuickRedirect changeQuickRedirect;

      /**
       * At most one of res_ and resBuilder_ carries the value. res_ is cleared as soon as
       * resBuilder_ is created.
       */
      private Response res_ = null;
      private SingleFieldBuilderV3<Response, Response.Builder, ResponseOrBuilder> resBuilder_;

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
          return resBuilder_.f();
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

      /**
       * sessionResp_ and sessionRespBuilder_ are never both meaningful.
       * getSessionRespFieldBuilder() moves the value into the nested builder and clears
       * sessionResp_.
       */
      private SessionResponse sessionResp_ = null;
      private SingleFieldBuilderV3<
          SessionResponse, SessionResponse.Builder, SessionResponseOrBuilder> sessionRespBuilder_;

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
          return sessionRespBuilder_.c();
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
          sessionRespBuilder_.a(value);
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
          sessionRespBuilder_.a(builderForValue.build());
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
          sessionRespBuilder_.b(value);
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
        return (SessionResponse.Builder) getSessionRespFieldBuilder().e();
      }

      @Override
      public final SessionResponseOrBuilder getSessionRespOrBuilder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29504, new Class[0], SessionResponseOrBuilder.class);
        if (result.isSupported) {
          return (SessionResponseOrBuilder) result.result;
        }
        // Once a nested builder exists, reads go through it and sessionResp_ stays null.
        if (sessionRespBuilder_ != null) {
          return sessionRespBuilder_.f();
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
      /**
       * heartBeat_ and heartBeatBuilder_ follow the same rule: the value lives in exactly one of
       * them, and heartBeat_ is nulled once the nested builder is created.
       */
      private HeartBeat heartBeat_ = null;
      private SingleFieldBuilderV3<
          HeartBeat, HeartBeat.Builder, HeartBeatOrBuilder> heartBeatBuilder_;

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
          return heartBeatBuilder_.c();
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
          heartBeatBuilder_.a(value);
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
          heartBeatBuilder_.a(builderForValue.build());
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
          heartBeatBuilder_.b(value);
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
        return (HeartBeat.Builder) getHeartBeatFieldBuilder().e();
      }

      @Override
      public final HeartBeatOrBuilder getHeartBeatOrBuilder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29512, new Class[0], HeartBeatOrBuilder.class);
        if (result.isSupported) {
          return (HeartBeatOrBuilder) result.result;
        }
        if (heartBeatBuilder_ != null) {
          return heartBeatBuilder_.f();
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

      /**
       * withdraw_ holds the value only until withdrawBuilder_ is created. After that, withdraw_
       * stays null.
       */
      private Withdraw withdraw_ = null;
      private SingleFieldBuilderV3<
          Withdraw, Withdraw.Builder, WithdrawOrBuilder> withdrawBuilder_;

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
          return withdrawBuilder_.c();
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
          withdrawBuilder_.a(value);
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
          withdrawBuilder_.a(builderForValue.build());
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
          withdrawBuilder_.b(value);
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
        return (Withdraw.Builder) getWithdrawFieldBuilder().e();
      }

      @Override
      public final WithdrawOrBuilder getWithdrawOrBuilder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29520, new Class[0], WithdrawOrBuilder.class);
        if (result.isSupported) {
          return (WithdrawOrBuilder) result.result;
        }
        if (withdrawBuilder_ != null) {
          return withdrawBuilder_.f();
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

      /**
       * transfer_ and transferBuilder_ share the same ownership rule: one holds the value, never
       * both.
       */
      private Transfer transfer_ = null;
      private SingleFieldBuilderV3<
          Transfer, Transfer.Builder, TransferOrBuilder> transferBuilder_;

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
          return transferBuilder_.c();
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
          transferBuilder_.a(value);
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
          transferBuilder_.a(builderForValue.build());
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
          transferBuilder_.b(value);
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
        return (Transfer.Builder) getTransferFieldBuilder().e();
      }

      @Override
      public final TransferOrBuilder getTransferOrBuilder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29528, new Class[0], TransferOrBuilder.class);
        if (result.isSupported) {
          return (TransferOrBuilder) result.result;
        }
        if (transferBuilder_ != null) {
          return transferBuilder_.f();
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

      /**
       * invite_ follows the same rule as the other message fields: it is cleared once
       * inviteBuilder_ takes over the value.
       */
      private Invite invite_ = null;
      private SingleFieldBuilderV3<
          Invite, Invite.Builder, InviteOrBuilder> inviteBuilder_;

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
          return inviteBuilder_.c();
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
          inviteBuilder_.a(value);
        }
        return this;
      }

    }
  }


  public interface WithdrawOrBuilder extends MessageOrBuilder {

    long getWithdrawId();
  }

  /**
   * Numeric values here are exposed as plain int and long. Each String getter has a companion
   * getter of type ByteString for the same field.
   */
  public interface SessionResponseOrBuilder extends MessageOrBuilder {

    long getRoomId();

    int getHasRobot();

    int getIsFirstEntry();

    long getUserId();

    int getUserType();

    int getStatus();

    int getWaitingCount();

    int getIsBlackList();

    int getHasManual();

    int getHasComment();

    String getStaffRemind();

    com.google.protobuf.ByteString
    getStaffRemindBytes();

    String getCustRemind();

    com.google.protobuf.ByteString
    getCustRemindBytes();

    String getHint();

    com.google.protobuf.ByteString
    getHintBytes();

    int getCustTimewait();

    int getStaffTimewait();
  }

  /**
   * hbId is a long. hbMsg is available as a String and as ByteString.
   */
  public interface HeartBeatOrBuilder extends MessageOrBuilder {

    long getHbId();

    String getHbMsg();

    com.google.protobuf.ByteString
    getHbMsgBytes();
  }

  /**
   * errCode is an int, and errMsg and resMsg each come in a String form and a ByteString form.
   */
  public interface ResponseOrBuilder extends MessageOrBuilder {

    int getErrCode();

    String getErrMsg();

    com.google.protobuf.ByteString
    getErrMsgBytes();

    String getResMsg();

    com.google.protobuf.ByteString
    getResMsgBytes();
  }

}
