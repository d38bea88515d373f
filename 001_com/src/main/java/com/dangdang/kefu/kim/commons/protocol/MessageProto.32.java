package com.dangdang.kefu.kim.commons.protocol;
import com.google.b.bb;
import com.google.b.br;
import com.google.b.cd;
import com.google.b.cp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Holds the protocol's message types and their read-only views. MessageProtocol is the outer
 * message: scalar ids plus a set of optional nested messages.
 */
public final class MessageProto {
    // Robust hot-patch hook: when a patch is loaded, PatchProxy may answer a call in place of its body.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each ...OrBuilder interface is the read-only view of one message type. The built value and
     * the value still being edited both satisfy it, so readers need not care which one they hold.
     */
    public interface QueueOrBuilder extends
            br {

        int getCurrent();

        int getTotalCount();

        int getEstimatedWaitTime();

        String getHint();

        com.google.b.f
        getHintBytes();
    }

    public interface UserOrBuilder extends
            br {

        long getUserId();

        String getNickname();

        com.google.b.f
        getNicknameBytes();

        String getPortraitUrl();

        com.google.b.f
        getPortraitUrlBytes();

        String getWelcome();

        com.google.b.f
        getWelcomeBytes();

        int getStar();

        int getUserType();
    }

    public interface InviteOrBuilder extends
            br {

        long getSessionId();

        int getGroupId();
    }

    public interface TransferOrBuilder extends
            br {

        long getCustUserId();

        int getNewGroupId();

        long getNewStaffId();
    }

    public interface WithdrawOrBuilder extends
            br {

        long getWithdrawId();
    }

    public interface SessionResponseOrBuilder extends
            br {

        long getRoomId();

        int getStaffTimewait();

        int getCustTimewait();

        long getUserId();

        String getStaffRemind();

        com.google.b.f
        getStaffRemindBytes();

        String getCustRemind();

        com.google.b.f
        getCustRemindBytes();

        int getHasComment();

        int getIsBlackList();

        int getStatus();

        int getIsFirstEntry();

        int getWaitingCount();

        int getUserType();

        String getHint();

        com.google.b.f
        getHintBytes();

        int getHasRobot();

        int getHasManual();
    }

    public interface HeartBeatOrBuilder extends
            br {

        long getHbId();

        String getHbMsg();

        com.google.b.f
        getHbMsgBytes();
    }

    public interface ResponseOrBuilder extends
            br {

        int getErrCode();

        String getErrMsg();

        com.google.b.f
        getErrMsgBytes();

        String getResMsg();

        com.google.b.f
        getResMsgBytes();
    }

    public interface OfflineMsgOrBuilder extends
            br {

        int getId();

        String getTitle();

        com.google.b.f
        getTitleBytes();

        String getContent();

        com.google.b.f
        getContentBytes();

        String getIcon();

        com.google.b.f
        getIconBytes();

        String getJumpLink();

        com.google.b.f
        getJumpLinkBytes();
    }

    public interface ConnectOrBuilder extends
            br {

        String getUserSession();

        com.google.b.f
        getUserSessionBytes();

        int getUserType();

        String getIp();

        com.google.b.f
        getIpBytes();

        int getFromPlatform();

        String getShopId();

        com.google.b.f
        getShopIdBytes();
    }

    public interface SessionOrBuilder extends
            br {

        int getType();

        int getFromPlatform();

        String getSourceContent();

        com.google.b.f
        getSourceContentBytes();

        String getSourcePage();

        com.google.b.f
        getSourcePageBytes();

        int getIsOfflineMsg();

        long getUserId();

        String getDdShopId();

        com.google.b.f
        getDdShopIdBytes();

        String getShopId();

        com.google.b.f
        getShopIdBytes();

        int getShopType();

        String getArea();

        com.google.b.f
        getAreaBytes();

        String getEncryCreatorId();

        com.google.b.f
        getEncryCreatorIdBytes();

        String getEncryReceiverId();

        com.google.b.f
        getEncryReceiverIdBytes();
    }

    public interface MsgRequestOrBuilder extends
            br {

        int getMsgType();

        long getSenderId();

        int getSenderType();

        String getContent();

        com.google.b.f
        getContentBytes();

        long getSendTime();

        long getTo();

        long getSeq();

        int getIsOffline();
    }

    /**
     * The four nested message fields below hold null when absent.
     */
    public static final class MessageProtocol extends
            bb implements
            MessageProtocolOrBuilder {
        /**
         * Separate hook per class. Methods here consult only this static field, so one patch
         * setting covers every instance of this class.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        private Invite invite_;

        private User user_;

        private Queue queue_;

        private OfflineMsg offlineMsg_;

        /**
         * Each nested field lives in exactly one of two places: the plain field (invite_, user_,
         * ...) or its lazily created field builder. Once the field builder exists, the plain field
         * is kept null, and every getter checks the field builder first.
         */
        public static final class Builder extends
                bb.a_2 implements
                MessageProtocolOrBuilder {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * null means unset. Getters substitute Invite.getDefaultInstance() rather than
             * returning null.
             */
            private Invite invite_ = null;
            /**
             * Stays null until getInviteFieldBuilder() runs. From then on it owns the value until
             * clearInvite() drops it.
             */
            private cd<
                    Invite, Invite.Builder, InviteOrBuilder> inviteBuilder_;

            private User user_ = null;
            private cd<
                    User, User.Builder, UserOrBuilder> userBuilder_;

            private Queue queue_ = null;
            private cd<
                    Queue, Queue.Builder, QueueOrBuilder> queueBuilder_;

            private OfflineMsg offlineMsg_ = null;
            private cd<
                    OfflineMsg, OfflineMsg.Builder, OfflineMsgOrBuilder> offlineMsgBuilder_;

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
                    inviteBuilder_.a(builderForValue.build());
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
                    inviteBuilder_.b(value);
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
                return (Invite.Builder) getInviteFieldBuilder().e();
            }

            public final InviteOrBuilder getInviteOrBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29536, new Class[]{}, InviteOrBuilder.class);
                if (result.isSupported) {
                    return (InviteOrBuilder) result.result;
                }
                // Only reads. It never creates a field builder, so it does not change presence.
                if (inviteBuilder_ != null) {
                    return inviteBuilder_.f();
                } else {
                    return invite_ == null ?
                            Invite.getDefaultInstance() : invite_;
                }
            }

            private cd<
                    Invite, Invite.Builder, InviteOrBuilder>
            getInviteFieldBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29537, new Class[]{}, cd.class);
                if (result.isSupported) {
                    return (cd) result.result;
                }
                // The constructor arguments are evaluated first, so getInvite() still sees invite_
                // and seeds the field builder with the current value. Nulling invite_ before this
                // call would start it from the default instance and lose the set value.
                if (inviteBuilder_ == null) {
                    inviteBuilder_ = new cd<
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
                    return userBuilder_.c();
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
                    userBuilder_.a(value);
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
                    userBuilder_.a(builderForValue.build());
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
                    userBuilder_.b(value);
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
                return (User.Builder) getUserFieldBuilder().e();
            }

            public final UserOrBuilder getUserOrBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29544, new Class[]{}, UserOrBuilder.class);
                if (result.isSupported) {
                    return (UserOrBuilder) result.result;
                }
                if (userBuilder_ != null) {
                    return userBuilder_.f();
                } else {
                    return user_ == null ?
                            User.getDefaultInstance() : user_;
                }
            }

            private cd<
                    User, User.Builder, UserOrBuilder>
            getUserFieldBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29545, new Class[]{}, cd.class);
                if (result.isSupported) {
                    return (cd) result.result;
                }
                // Same ordering rule as getInviteFieldBuilder(): getUser() must be read before
                // user_ is nulled.
                if (userBuilder_ == null) {
                    userBuilder_ = new cd<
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
                    return queueBuilder_.c();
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
                    queueBuilder_.a(value);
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
                    queueBuilder_.a(builderForValue.build());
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
                    queueBuilder_.b(value);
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
                return (Queue.Builder) getQueueFieldBuilder().e();
            }

            public final QueueOrBuilder getQueueOrBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29552, new Class[]{}, QueueOrBuilder.class);
                if (result.isSupported) {
                    return (QueueOrBuilder) result.result;
                }
                if (queueBuilder_ != null) {
                    return queueBuilder_.f();
                } else {
                    return queue_ == null ?
                            Queue.getDefaultInstance() : queue_;
                }
            }

            private cd<
                    Queue, Queue.Builder, QueueOrBuilder>
            getQueueFieldBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29553, new Class[]{}, cd.class);
                if (result.isSupported) {
                    return (cd) result.result;
                }
                // getQueue() is read before queue_ is nulled, so the current value seeds the field
                // builder.
                if (queueBuilder_ == null) {
                    queueBuilder_ = new cd<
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
                    return offlineMsgBuilder_.c();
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
                    offlineMsgBuilder_.a(value);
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
                    offlineMsgBuilder_.a(builderForValue.build());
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
                    offlineMsgBuilder_.b(value);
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
                return (OfflineMsg.Builder) getOfflineMsgFieldBuilder().e();
            }

            public final OfflineMsgOrBuilder getOfflineMsgOrBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29560, new Class[]{}, OfflineMsgOrBuilder.class);
                if (result.isSupported) {
                    return (OfflineMsgOrBuilder) result.result;
                }
                if (offlineMsgBuilder_ != null) {
                    return offlineMsgBuilder_.f();
                } else {
                    return offlineMsg_ == null ?
                            OfflineMsg.getDefaultInstance() : offlineMsg_;
                }
            }

            private cd<
                    OfflineMsg, OfflineMsg.Builder, OfflineMsgOrBuilder>
            getOfflineMsgFieldBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29561, new Class[]{}, cd.class);
                if (result.isSupported) {
                    return (cd) result.result;
                }
                // getOfflineMsg() is read before offlineMsg_ is nulled, so the current value seeds
                // the field builder.
                if (offlineMsgBuilder_ == null) {
                    offlineMsgBuilder_ = new cd<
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
            public final Builder setUnknownFields_2(
                    final cp unknownFields) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 29562, new Class[]{cp.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                return (Builder) super.setUnknownFieldsProto3(unknownFields);
            }

            /**
             * Merges rather than replaces. Fields already kept are combined with the argument by
             * the base class.
             */
            public final Builder mergeUnknownFields_2(
                    final cp unknownFields) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 29563, new Class[]{cp.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                return (Builder) super.mergeUnknownFields_2(unknownFields);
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
            br {

        long getMsgId();

        String getVersion();

        com.google.b.f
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
