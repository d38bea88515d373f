package com.dangdang.kefu.kim.commons.protocol;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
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

/**
 * Holder for the generated message classes of this protocol and the descriptors they share.
 */
public final class MessageProto {
    /**
     * Shared by the static getDescriptor and by getDescriptorForType on builders, so both always
     * report the same descriptor.
     */
    private static final Descriptors.Descriptor internal_static_protocol_User_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_protocol_User_fieldAccessorTable;

    public interface InviteOrBuilder extends MessageOrBuilder {
        int getGroupId();

        long getSessionId();
    }

    public static final class User extends GeneratedMessageV3 implements UserOrBuilder {
        /**
         * Parser used by Builder.mergeFrom_15 to read a User from a stream before merging it.
         */
        private static final Parser<User> PARSER = new MessageProto$User$1();
        private long userId_;
        private int userType_;
        /**
         * String fields hold either a String or a ByteString. The getters convert on demand and
         * cache the result, which is why these are declared Object and volatile.
         */
        private volatile Object nickname_;
        private volatile Object portraitUrl_;
        private int star_;
        private volatile Object welcome_;

        /**
         * Mutable counterpart of User. Every setter, clear and merge ends with onChanged, so a
         * parent builder, if present, sees the change.
         */
        public static final class Builder extends GeneratedMessageV3.Builder implements UserOrBuilder {
            public static ChangeQuickRedirect changeQuickRedirect;
            private int star_;
            private long userId_;
            private int userType_;
            private Object nickname_ = "";
            private Object portraitUrl_ = "";
            private Object welcome_ = "";

            /**
             * These overrides only forward each inherited signature to one implementation, so
             * behaviour is the same whichever supertype the caller holds. Change the target
             * method, not these forwarders.
             */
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
            public final AbstractMessageLite.Builder clone_3() {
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
            public final AbstractMessageLite.Builder mergeFrom_12(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return mergeFrom_15(codedInputStream, extensionRegistryLite);
            }

            @Override
            public final Message.Builder mergeFrom(Message message) {
                return mergeFrom_13(message);
            }

            @Override
            public final Message.Builder mergeFrom(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return mergeFrom_15(codedInputStream, extensionRegistryLite);
            }

            @Override
            public final MessageLite.Builder mergeFrom_3(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return mergeFrom_15(codedInputStream, extensionRegistryLite);
            }

            @Override
            public final Message.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return mergeUnknownFields_2(unknownFieldSet);
            }

            @Override
            public final Message.Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return setField_2(fieldDescriptor, obj);
            }

            @Override
            public final Message.Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index,
                    Object obj) {
                return setRepeatedField_2(fieldDescriptor, index, obj);
            }

            @Override
            public final Message.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return setUnknownFields_2(unknownFieldSet);
            }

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
                return MessageProto.internal_static_protocol_User_fieldAccessorTable.a(User.class, Builder.class);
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
            public final Builder clear_4() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30154,
                        new Class[0], Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                // Superclass state is cleared first, then every field returns to its proto3
                // default: 0 for numbers, empty for strings. This is the same state a new Builder
                // starts in.
                super.clear_5();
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
            public final Builder clone_5() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30159,
                        new Class[0], Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                return (Builder) super.clone_5();
            }

            @Override
            public final Builder setField_2(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fieldDescriptor, obj}, this,
                        changeQuickRedirect, false, 30160,
                        new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                return (Builder) super.setField_2(fieldDescriptor, obj);
            }

            @Override
            public final Builder clearField_2(Descriptors.FieldDescriptor fieldDescriptor) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fieldDescriptor}, this, changeQuickRedirect,
                        false, 30161, new Class[]{Descriptors.FieldDescriptor.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                return (Builder) super.clearField_2(fieldDescriptor);
            }

            @Override
            public final Builder clearOneof_2(Descriptors.OneofDescriptor oneofDescriptor) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{oneofDescriptor}, this, changeQuickRedirect,
                        false, 30162, new Class[]{Descriptors.OneofDescriptor.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                return (Builder) super.clearOneof_2(oneofDescriptor);
            }

            @Override
            public final Builder setRepeatedField_2(Descriptors.FieldDescriptor fieldDescriptor, int index,
                    Object obj) {
                // Primitive arguments are boxed for the proxy's Object array, while the Class
                // array names the primitive type, so both arrays still match the real signature.
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fieldDescriptor, new Integer(index), obj},
                        this, changeQuickRedirect, false, 30163,
                        new Class[]{Descriptors.FieldDescriptor.class, Integer.TYPE, Object.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                return (Builder) super.setRepeatedField_2(fieldDescriptor, index, obj);
            }

            @Override
            public final Builder addRepeatedField_2(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fieldDescriptor, obj}, this,
                        changeQuickRedirect, false, 30164,
                        new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                return (Builder) super.addRepeatedField_2(fieldDescriptor, obj);
            }

            @Override
            public final Builder mergeFrom_13(Message message) {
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
                super.mergeFrom_13(message);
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
                mergeUnknownFields_2(user.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final Builder mergeFrom_15(CodedInputStream codedInputStream,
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
                        user = (User) e.a();
                        throw e.b();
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
                String decoded = ((ByteString) obj).f();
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
                ByteString bytes = ByteString.a((String) obj);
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
                String decoded = ((ByteString) obj).f();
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
                ByteString bytes = ByteString.a((String) obj);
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
                String decoded = ((ByteString) obj).f();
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
                ByteString bytes = ByteString.a((String) obj);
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
            public final Builder setUnknownFields_2(UnknownFieldSet unknownFieldSet) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{unknownFieldSet}, this, changeQuickRedirect,
                        false, 30189, new Class[]{UnknownFieldSet.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                // Delegates to the proto3 variant of the superclass method, matching the proto3
                // merge rules used in this builder.
                return (Builder) super.setUnknownFieldsProto3(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields_2(UnknownFieldSet unknownFieldSet) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{unknownFieldSet}, this, changeQuickRedirect,
                        false, 30190, new Class[]{UnknownFieldSet.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                return (Builder) super.mergeUnknownFields_2(unknownFieldSet);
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

    public interface UserOrBuilder extends MessageOrBuilder {
        String getNickname();

        ByteString getNicknameBytes();

        String getPortraitUrl();

        ByteString getPortraitUrlBytes();

        int getStar();

        long getUserId();

        int getUserType();

        String getWelcome();

        ByteString getWelcomeBytes();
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
        private static final Parser<Invite> PARSER = new MessageProto$Invite$1();
        /**
         * Cache for the initialization check; -1 marks it as not yet computed.
         */
        private byte memoizedIsInitialized = -1;
        private long sessionId_;
        private int groupId_;

        @Override
        public final MessageLite getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }

        @Override
        public final MessageLite.Builder newBuilderForType_2() {
            return newBuilderForType();
        }
    }
}
