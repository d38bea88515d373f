package com.dangdang.kefu.kim.commons.protocol;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MessageProto {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface UserOrBuilder
            extends MessageOrBuilder {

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

        /**
         * <pre>
         *用户昵称
         * </pre>
         */
        String getNickname();

        /**
         * <pre>
         *用户昵称
         * </pre>
         */
        ByteString
        getNicknameBytes();

        /**
         * <pre>
         * 用户头像
         * </pre>
         */
        String getPortraitUrl();

        /**
         * <pre>
         * 用户头像
         * </pre>
         */
        ByteString
        getPortraitUrlBytes();

        /**
         * <pre>
         * 用户星级
         * </pre>
         */
        int getStar();

        /**
         * <pre>
         * 用户欢迎语
         * </pre>
         */
        String getWelcome();

        /**
         * <pre>
         * 用户欢迎语
         * </pre>
         */
        ByteString
        getWelcomeBytes();
    }

    /**
     * An immutable message holding one user's id, type, nickname, portrait, star rating and
     * welcome text. Once built, its field values are only changed by the caching in the string
     * getters.
     */
    public static final class User extends
            GeneratedMessageV3
            implements UserOrBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final User DEFAULT_INSTANCE;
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
        private long userId_;
        private int userType_;
        /**
         * Each string field holds either a String or a ByteString. The getters convert between the
         * two and store the result back, so the field's form can change after construction.
         * Volatile makes a stored reference visible to other threads, and a repeated conversion in
         * a race only redoes work.
         */
        private volatile Object nickname_;
        private volatile Object portraitUrl_;
        /**
         * <pre>
         * 用户星级
         * </pre>
         */
        private int star_;
        private volatile Object welcome_;

        static {
            // The default instance is built with every field at its default: 0 for numbers and
            // empty for strings.
            DEFAULT_INSTANCE = new User();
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
                output.a(1, userId_);
            }
            if (userType_ != 0) {
                output.b(2, userType_);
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
                output.b(5, star_);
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
                            .c(1, userId_);
                }
                if (userType_ != 0) {
                    size += CodedOutputStream
                            .d(2, userType_);
                }
                if (!getNicknameBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(3, nickname_);
                }
                if (!getPortraitUrlBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(4, portraitUrl_);
                }
                if (star_ != 0) {
                    size += CodedOutputStream
                            .d(5, star_);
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
    }

}
