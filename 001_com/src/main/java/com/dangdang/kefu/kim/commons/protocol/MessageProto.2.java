package com.dangdang.kefu.kim.commons.protocol;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Holder for the generated message types. Nearly every non-trivial method first calls
 * PatchProxy.proxy with changeQuickRedirect and a constant unique to that method. When the
 * returned result reports isSupported, its result is returned and the body below never runs.
 */
public final class MessageProto {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface OfflineMsgOrBuilder extends MessageOrBuilder {
        String getContent();

        ByteString getContentBytes();

        String getIcon();

        ByteString getIconBytes();

        int getId();

        String getJumpLink();

        ByteString getJumpLinkBytes();

        String getTitle();

        ByteString getTitleBytes();
    }

    /**
     * Message with string fields title (1), content (2), icon (3) and jumpLink (4), and the int
     * field id (5).
     */
    public static final class OfflineMsg extends
            GeneratedMessageV3 implements OfflineMsgOrBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Each string field holds either a String or a ByteString. The getters replace the stored
         * object with the converted form, so a later call of the same kind skips the conversion.
         * Both forms carry the same text, so two threads racing here only repeat the work, and
         * volatile makes the swapped reference visible to other threads.
         */
        private volatile Object title_;
        private volatile Object content_;
        private volatile Object icon_;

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

        private volatile Object jumpLink_;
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
                String s = bs.f();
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

        private int id_;
        @Override
        public final int getId() {
            return id_;
        }

        /**
         * -1 means not yet checked, 1 means initialized, 0 means not. No check sets 0, so this
         * always settles on true.
         */
        private byte memoizedIsInitialized = -1;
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
            if (!getTitleBytes().c()) {
                GeneratedMessageV3.writeString(output, 1, title_);
            }
            if (!getContentBytes().c()) {
                GeneratedMessageV3.writeString(output, 2, content_);
            }
            if (!getIconBytes().c()) {
                GeneratedMessageV3.writeString(output, 3, icon_);
            }
            if (!getJumpLinkBytes().c()) {
                GeneratedMessageV3.writeString(output, 4, jumpLink_);
            }
            // An id of 0 is left out of the output, so a parsed message without field 5 reads back
            // as 0.
            if (id_ != 0) {
                output.b(5, id_);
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
            if (!getTitleBytes().c()) {
                size += GeneratedMessageV3.computeStringSize(1, title_);
            }
            if (!getContentBytes().c()) {
                size += GeneratedMessageV3.computeStringSize(2, content_);
            }
            if (!getIconBytes().c()) {
                size += GeneratedMessageV3.computeStringSize(3, icon_);
            }
            if (!getJumpLinkBytes().c()) {
                size += GeneratedMessageV3.computeStringSize(4, jumpLink_);
            }
            if (id_ != 0) {
                size += CodedOutputStream.d(5, id_);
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

        /**
         * Shared empty instance. It is created in the static initializer before PARSER, and
         * newBuilder depends on it.
         */
        private static final OfflineMsg DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new OfflineMsg();
        }

        public static OfflineMsg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<OfflineMsg>
                PARSER = new AbstractParser<OfflineMsg>() {
            public final OfflineMsg parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Messages are built by the parsing constructor. parsePartialFrom skips the
                // initialization check, which isInitialized above passes anyway.
                return new OfflineMsg(input, extensionRegistry);
            }
        };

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

    }

}
