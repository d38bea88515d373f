package com.dangdang.kefu.kim.commons.protocol;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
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
            MessageOrBuilder {

        int getCurrent();

        int getTotalCount();

        int getEstimatedWaitTime();

        String getHint();

        com.google.protobuf.ByteString
        getHintBytes();
    }

    public interface UserOrBuilder extends
            MessageOrBuilder {

        long getUserId();

        String getNickname();

        com.google.protobuf.ByteString
        getNicknameBytes();

        String getPortraitUrl();

        com.google.protobuf.ByteString
        getPortraitUrlBytes();

        String getWelcome();

        com.google.protobuf.ByteString
        getWelcomeBytes();

        int getStar();

        int getUserType();
    }

    public interface InviteOrBuilder extends
            MessageOrBuilder {

        long getSessionId();

        int getGroupId();
    }

    public interface TransferOrBuilder extends
            MessageOrBuilder {

        long getCustUserId();

        int getNewGroupId();

        long getNewStaffId();
    }

    public interface WithdrawOrBuilder extends
            MessageOrBuilder {

        long getWithdrawId();
    }

    public interface SessionResponseOrBuilder extends
            MessageOrBuilder {

        long getRoomId();

        int getStaffTimewait();

        int getCustTimewait();

        long getUserId();

        String getStaffRemind();

        com.google.protobuf.ByteString
        getStaffRemindBytes();

        String getCustRemind();

        com.google.protobuf.ByteString
        getCustRemindBytes();

        int getHasComment();

        int getIsBlackList();

        int getStatus();

        int getIsFirstEntry();

        int getWaitingCount();

        int getUserType();

        String getHint();

        com.google.protobuf.ByteString
        getHintBytes();

        int getHasRobot();

        int getHasManual();
    }

    public interface HeartBeatOrBuilder extends
            MessageOrBuilder {

        long getHbId();

        String getHbMsg();

        com.google.protobuf.ByteString
        getHbMsgBytes();
    }

    public interface ResponseOrBuilder extends
            MessageOrBuilder {

        int getErrCode();

        String getErrMsg();

        com.google.protobuf.ByteString
        getErrMsgBytes();

        String getResMsg();

        com.google.protobuf.ByteString
        getResMsgBytes();
    }

    public interface OfflineMsgOrBuilder extends
            MessageOrBuilder {

        int getId();

        String getTitle();

        com.google.protobuf.ByteString
        getTitleBytes();

        String getContent();

        com.google.protobuf.ByteString
        getContentBytes();

        String getIcon();

        com.google.protobuf.ByteString
        getIconBytes();

        String getJumpLink();

        com.google.protobuf.ByteString
        getJumpLinkBytes();
    }

    public interface ConnectOrBuilder extends
            MessageOrBuilder {

        String getUserSession();

        com.google.protobuf.ByteString
        getUserSessionBytes();

        int getUserType();

        String getIp();

        com.google.protobuf.ByteString
        getIpBytes();

        int getFromPlatform();

        String getShopId();

        com.google.protobuf.ByteString
        getShopIdBytes();
    }

    public interface SessionOrBuilder extends
            MessageOrBuilder {

        int getType();

        int getFromPlatform();

        String getSourceContent();

        com.google.protobuf.ByteString
        getSourceContentBytes();

        String getSourcePage();

        com.google.protobuf.ByteString
        getSourcePageBytes();

        int getIsOfflineMsg();

        long getUserId();

        String getDdShopId();

        com.google.protobuf.ByteString
        getDdShopIdBytes();

        String getShopId();

        com.google.protobuf.ByteString
        getShopIdBytes();

        int getShopType();

        String getArea();

        com.google.protobuf.ByteString
        getAreaBytes();

        String getEncryCreatorId();

        com.google.protobuf.ByteString
        getEncryCreatorIdBytes();

        String getEncryReceiverId();

        com.google.protobuf.ByteString
        getEncryReceiverIdBytes();
    }

    public interface MsgRequestOrBuilder extends
            MessageOrBuilder {

        int getMsgType();

        long getSenderId();

        int getSenderType();

        String getContent();

        com.google.protobuf.ByteString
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
            GeneratedMessageV3 implements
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
                GeneratedMessageV3.Builder implements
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
            private SingleFieldBuilderV3<
                    Invite, Invite.Builder, InviteOrBuilder> inviteBuilder_;

            private User user_ = null;
            private SingleFieldBuilderV3<
                    User, User.Builder, UserOrBuilder> userBuilder_;

            private Queue queue_ = null;
            private SingleFieldBuilderV3<
                    Queue, Queue.Builder, QueueOrBuilder> queueBuilder_;

            private OfflineMsg offlineMsg_ = null;
            private SingleFieldBuilderV3<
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
            public final Builder setUnknownFields_2(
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
            public final Builder mergeUnknownFields_2(
                    final UnknownFieldSet unknownFields) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 29563, new Class[]{UnknownFieldSet.class}, Builder.class);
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
