package com.dangdang.kefu.kim.commons.protocol;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MessageProto {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Message holding a connection id, command, tenant id, room id, version text and four optional
     * sub-messages (res_, req_, session_, connect_).
     */
    public static final class MessageProtocol extends GeneratedMessageV3 implements MessageProtocolOrBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private long connId_;
        private int command_;
        private int tenantId_;
        private long roomId_;
        /**
         * Holds either a String or its ByteString form, whichever was stored or converted
         * last. volatile makes a conversion cached by one thread visible to readers on other
         * threads.
         */
        private volatile Object version_;
        private Response res_;
        private MsgRequest req_;
        private Session session_;
        private Connect connect_;

        /**
         * Builder for MessageProtocol. Each sub-message has two slots: the plain field (connect_,
         * session_, req_, res_) and a cd field builder. Once the cd slot has been created, the
         * plain field is set to null and the value lives only in the cd. Every accessor therefore
         * checks the cd slot first.
         */
        public static final class Builder extends GeneratedMessageV3.Builder implements MessageProtocolOrBuilder {
            public static ChangeQuickRedirect changeQuickRedirect;
            private long connId_;
            private Connect connect_ = null;
            private SingleFieldBuilderV3<Connect, Connect.Builder, ConnectOrBuilder> connectBuilder_;
            private int command_;
            private int tenantId_;
            private long roomId_;
            /**
             * Starts as "" rather than null, so getVersion and getVersionBytes always have a value
             * to convert.
             */
            private Object version_ = "";
            private Session session_ = null;
            private SingleFieldBuilderV3<Session, Session.Builder, SessionOrBuilder> sessionBuilder_;
            private MsgRequest req_ = null;
            private SingleFieldBuilderV3<MsgRequest, MsgRequest.Builder, MsgRequestOrBuilder> reqBuilder_;
            private Response res_ = null;
            private SingleFieldBuilderV3<Response, Response.Builder, ResponseOrBuilder> resBuilder_;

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
                return connectBuilder_.c();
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
                    connectBuilder_.a(connect_);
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
                    connectBuilder_.a(builder.build());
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
                    connectBuilder_.b(connect_);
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
                return (Connect.Builder) getConnectFieldBuilder().e();
            }

            @Override
            public final ConnectOrBuilder getConnectOrBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29472, new Class[0], ConnectOrBuilder.class);
                if (result.isSupported) {
                    return (ConnectOrBuilder) result.result;
                }
                // Prefers the cd's view, since connect_ is null whenever connectBuilder_ exists.
                if (connectBuilder_ != null) {
                    return connectBuilder_.f();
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
                return sessionBuilder_.c();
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
                    sessionBuilder_.a(session_);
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
                    sessionBuilder_.a(builder.build());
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
                    sessionBuilder_.b(session_);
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
                return (Session.Builder) getSessionFieldBuilder().e();
            }

            @Override
            public final SessionOrBuilder getSessionOrBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29480, new Class[0], SessionOrBuilder.class);
                if (result.isSupported) {
                    return (SessionOrBuilder) result.result;
                }
                if (sessionBuilder_ != null) {
                    return sessionBuilder_.f();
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
                return reqBuilder_.c();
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
                    reqBuilder_.a(req_);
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
                    reqBuilder_.a(builder.build());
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
                    reqBuilder_.b(req_);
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
                return (MsgRequest.Builder) getReqFieldBuilder().e();
            }

            @Override
            public final MsgRequestOrBuilder getReqOrBuilder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29488, new Class[0], MsgRequestOrBuilder.class);
                if (result.isSupported) {
                    return (MsgRequestOrBuilder) result.result;
                }
                if (reqBuilder_ != null) {
                    return reqBuilder_.f();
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
                return resBuilder_.c();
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
                    resBuilder_.a(res_);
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
                    resBuilder_.a(builder.build());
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
                    resBuilder_.b(res_);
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
                return (Response.Builder) getResFieldBuilder().e();
            }
        }
    }

    /**
     * Read view of a Connect. Each text field is exposed twice, as a String and in its Bytes form.
     */
    public interface ConnectOrBuilder extends MessageOrBuilder {
        int getFromPlatform();

        String getIp();

        com.google.protobuf.ByteString getIpBytes();

        String getShopId();

        com.google.protobuf.ByteString getShopIdBytes();

        int getUserType();

        String getUserSession();

        com.google.protobuf.ByteString getUserSessionBytes();
    }

    /**
     * Read view of a Session. Text fields come in String and Bytes pairs, as in ConnectOrBuilder.
     */
    public interface SessionOrBuilder extends MessageOrBuilder {
        int getFromPlatform();

        int getIsOfflineMsg();

        String getEncryCreatorId();

        com.google.protobuf.ByteString getEncryCreatorIdBytes();

        String getEncryReceiverId();

        com.google.protobuf.ByteString getEncryReceiverIdBytes();

        long getUserId();

        String getSourceContent();

        com.google.protobuf.ByteString getSourceContentBytes();

        String getSourcePage();

        com.google.protobuf.ByteString getSourcePageBytes();

        String getArea();

        com.google.protobuf.ByteString getAreaBytes();

        String getShopId();

        com.google.protobuf.ByteString getShopIdBytes();

        String getDdShopId();

        com.google.protobuf.ByteString getDdShopIdBytes();

        int getShopType();

        int getType();
    }

    /**
     * Read view of a MsgRequest. Only content has both a String and a Bytes getter; the rest are
     * numeric.
     */
    public interface MsgRequestOrBuilder extends MessageOrBuilder {
        long getSenderId();

        long getTo();

        long getSeq();

        long getSendTime();

        int getMsgType();

        int getIsOffline();

        com.google.protobuf.ByteString getContentBytes();

        String getContent();

        int getSenderType();
    }
}
