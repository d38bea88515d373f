package com.dangdang.kefu.kim.commons.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds the Session message type together with the descriptor and accessor table that reflection
 * on it uses.
 */
public final class MessageProto {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final Descriptors.Descriptor internal_static_protocol_Session_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_protocol_Session_fieldAccessorTable;

    public static final class Session extends GeneratedMessageV3 implements SessionOrBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final Session DEFAULT_INSTANCE = new Session();
        private static final Parser<Session> PARSER = new AbstractParser<Session>() {
            @Override
            public Session parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Session(input, extensionRegistry);
            }
        };
        private long userId_;
        /**
         * volatile so that a String or ByteString conversion cached by one thread is seen by other
         * threads reading the same message.
         */
        private volatile Object shopId_;
        private int type_;
        private volatile Object sourcePage_;
        private volatile Object sourceContent_;
        private int fromPlatform_;
        private volatile Object area_;
        private int shopType_;
        private volatile Object ddShopId_;
        private int isOfflineMsg_;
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
                return (Builder) super.clone();
            }

            @Override
            public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{field, value}, this, Builder.changeQuickRedirect, false, 29929, new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                return (Builder) super.setField(field, value);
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
                return (Builder) super.clearField(field);
            }

            @Override
            public final Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{oneof}, this, Builder.changeQuickRedirect, false, 29931, new Class[]{Descriptors.OneofDescriptor.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public final Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{field, Integer.valueOf(index), value}, this, Builder.changeQuickRedirect, false, 29932, new Class[]{Descriptors.FieldDescriptor.class, Integer.TYPE, Object.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{field, value}, this, Builder.changeQuickRedirect, false, 29933, new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
                if (proxy.isSupported) {
                    return (Builder) proxy.result;
                }
                return (Builder) super.addRepeatedField(field, value);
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
                        parsedMessage2 = (Session) Session.PARSER.parsePartialFrom(input, extensionRegistry);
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
     * Read interface shared by Session and its Builder. Each string field is offered both as a
     * String and as its UTF-8 ByteString.
     */
    public interface SessionOrBuilder extends MessageOrBuilder {
        String getArea();

        ByteString getAreaBytes();

        String getDdShopId();

        ByteString getDdShopIdBytes();

        String getEncryCreatorId();

        ByteString getEncryCreatorIdBytes();

        String getEncryReceiverId();

        ByteString getEncryReceiverIdBytes();

        int getFromPlatform();

        int getIsOfflineMsg();

        String getShopId();

        ByteString getShopIdBytes();

        int getShopType();

        String getSourceContent();

        ByteString getSourceContentBytes();

        String getSourcePage();

        ByteString getSourcePageBytes();

        int getType();

        long getUserId();
    }
}
