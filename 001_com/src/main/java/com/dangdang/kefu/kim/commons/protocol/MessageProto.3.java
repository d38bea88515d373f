package com.dangdang.kefu.kim.commons.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class MessageProto {
    /**
     * Shared by getDescriptor and getDescriptorForType, so messages and builders always describe
     * the same OfflineMsg type.
     */
    private static final Descriptor internal_static_protocol_OfflineMsg_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_protocol_OfflineMsg_fieldAccessorTable;

    /**
     * Read-only view shared by OfflineMsg and its Builder. Each string field is offered both as a
     * String and as raw UTF-8 bytes.
     */
    public interface OfflineMsgOrBuilder extends
            MessageOrBuilder {

        String getTitle();

        ByteString
        getTitleBytes();

        String getContent();

        ByteString
        getContentBytes();

        String getIcon();

        ByteString
        getIconBytes();

        String getJumpLink();

        ByteString
        getJumpLinkBytes();

        int getId();
    }

    /**
     * Protobuf message with four string fields and one int id. An instance is filled only through
     * its Builder or through PARSER.
     */
    public static final class OfflineMsg extends
            GeneratedMessageV3 implements
            OfflineMsgOrBuilder {

        /**
         * A single shared parser. Each parse goes through the private stream-reading constructor
         * of OfflineMsg.
         */
        private static final Parser<OfflineMsg> PARSER =
                new AbstractParser<OfflineMsg>() {
                    @Override
                    public OfflineMsg parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new OfflineMsg(input, extensionRegistry);
                    }
                };

        /**
         * Like the builder, each string field holds either a String or a ByteString, converted
         * lazily by the getters. volatile makes a cached conversion written by one thread visible
         * to others reading the same message.
         */
        private volatile Object title_;
        private volatile Object content_;
        private volatile Object icon_;
        private volatile Object jumpLink_;
        /**
         * Zero is the proto3 default and means the id was not set.
         */
        private int id_;

        /**
         * Mutable builder for OfflineMsg. It starts with every string field empty and the id at
         * zero, matching the default instance.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                OfflineMsgOrBuilder {
            /**
             * Static hook passed to PatchProxy by every proxied method in this builder, including
             * the static getDescriptor.
             */
            public static ChangeQuickRedirect changeQuickRedirect;
            private Object title_ = "";

            @Override
            public final String getTitle() {
                // Every proxied method first offers the call to PatchProxy with this receiver and
                // its own argument list. If the result reports isSupported, the supplied value is
                // returned and the body below is skipped.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29677,
                        new Class[0], String.class);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                }
                // The field holds either a String or a ByteString. The first String read decodes
                // the bytes and caches the String in place of the bytes. Alternating getTitle and
                // getTitleBytes converts back and forth on every call.
                Object ref = this.title_;
                if (!(ref instanceof String)) {
                    String
                            s = ((ByteString) ref).toStringUtf8();
                    this.title_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public final ByteString
            getTitleBytes() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29678,
                        new Class[0], ByteString.class);
                if (proxyResult.isSupported) {
                    return (ByteString) proxyResult.result;
                }
                Object ref = this.title_;
                // Mirror of getTitle: encodes the cached String to UTF-8 once and keeps the bytes
                // until a String is asked for again.
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    this.title_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public final Builder setTitle(
                    String value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
                        29679, new Class[]{String.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                // Null is never stored, so the getters can always cast to String or ByteString.
                // Use clearTitle to reset instead.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.title_ = value;
                onChanged();
                return this;
            }

            public final Builder clearTitle() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29680,
                        new Class[0], Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                // Resets to the default instance's value, which is the empty string that clear()
                // also uses.
                this.title_ = getDefaultInstance().getTitle();
                onChanged();
                return this;
            }

            public final Builder setTitleBytes(
                    ByteString value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
                        29681, new Class[]{ByteString.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bytes that are not valid UTF-8 are rejected with an exception before they are
                // stored. Only valid text can ever reach the lazy String decoding in getTitle.
                checkByteStringIsUtf8(value);

                this.title_ = value;
                onChanged();
                return this;
            }

            private Object content_ = "";

            @Override
            public final String getContent() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29682,
                        new Class[0], String.class);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                }
                Object ref = this.content_;
                if (!(ref instanceof String)) {
                    String
                            s = ((ByteString) ref).toStringUtf8();
                    this.content_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public final ByteString
            getContentBytes() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29683,
                        new Class[0], ByteString.class);
                if (proxyResult.isSupported) {
                    return (ByteString) proxyResult.result;
                }
                Object ref = this.content_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    this.content_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public final Builder setContent(
                    String value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
                        29684, new Class[]{String.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                this.content_ = value;
                onChanged();
                return this;
            }

            public final Builder clearContent() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29685,
                        new Class[0], Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                this.content_ = getDefaultInstance().getContent();
                onChanged();
                return this;
            }

            public final Builder setContentBytes(
                    ByteString value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
                        29686, new Class[]{ByteString.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                this.content_ = value;
                onChanged();
                return this;
            }

            private Object icon_ = "";

            @Override
            public final String getIcon() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29687,
                        new Class[0], String.class);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                }
                Object ref = this.icon_;
                if (!(ref instanceof String)) {
                    String
                            s = ((ByteString) ref).toStringUtf8();
                    this.icon_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public final ByteString
            getIconBytes() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29688,
                        new Class[0], ByteString.class);
                if (proxyResult.isSupported) {
                    return (ByteString) proxyResult.result;
                }
                Object ref = this.icon_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    this.icon_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public final Builder setIcon(
                    String value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
                        29689, new Class[]{String.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                this.icon_ = value;
                onChanged();
                return this;
            }

            public final Builder clearIcon() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29690,
                        new Class[0], Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                this.icon_ = getDefaultInstance().getIcon();
                onChanged();
                return this;
            }

            public final Builder setIconBytes(
                    ByteString value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
                        29691, new Class[]{ByteString.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                this.icon_ = value;
                onChanged();
                return this;
            }

            private Object jumpLink_ = "";

            @Override
            public final String getJumpLink() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29692,
                        new Class[0], String.class);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                }
                Object ref = this.jumpLink_;
                if (!(ref instanceof String)) {
                    String
                            s = ((ByteString) ref).toStringUtf8();
                    this.jumpLink_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public final ByteString
            getJumpLinkBytes() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29693,
                        new Class[0], ByteString.class);
                if (proxyResult.isSupported) {
                    return (ByteString) proxyResult.result;
                }
                Object ref = this.jumpLink_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    this.jumpLink_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public final Builder setJumpLink(
                    String value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
                        29694, new Class[]{String.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                this.jumpLink_ = value;
                onChanged();
                return this;
            }

            public final Builder clearJumpLink() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29695,
                        new Class[0], Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                this.jumpLink_ = getDefaultInstance().getJumpLink();
                onChanged();
                return this;
            }

            public final Builder setJumpLinkBytes(
                    ByteString value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
                        29696, new Class[]{ByteString.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                this.jumpLink_ = value;
                onChanged();
                return this;
            }

            private int id_;

            /**
             * Unlike the other accessors, this getter does not consult PatchProxy, so its result
             * cannot be replaced through changeQuickRedirect.
             */
            @Override
            public final int getId() {
                return id_;
            }

            public final Builder setId(int value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, this,
                        changeQuickRedirect, false, 29697, new Class[]{Integer.TYPE}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                this.id_ = value;
                onChanged();
                return this;
            }

            public final Builder clearId() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29698,
                        new Class[0], Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                this.id_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect,
                        false, 29699, new Class[]{UnknownFieldSet.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                // Uses the proto3 variant, which applies proto3 handling of unknown fields instead
                // of the plain setter.
                return (Builder) super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    UnknownFieldSet unknownFields) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect,
                        false, 29700, new Class[]{UnknownFieldSet.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            public static final Descriptor getDescriptor() {
                // Static method, so no receiver is passed to PatchProxy.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29660,
                        new Class[0], Descriptor.class);
                if (proxyResult.isSupported) {
                    return (Descriptor) proxyResult.result;
                }
                return MessageProto.internal_static_protocol_OfflineMsg_descriptor;
            }

            @Override
            public final FieldAccessorTable
            internalGetFieldAccessorTable() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29661,
                        new Class[0], FieldAccessorTable.class);
                if (proxyResult.isSupported) {
                    return (FieldAccessorTable) proxyResult.result;
                }
                // Reflection accessors for OfflineMsg and Builder are bound on first use. Later
                // calls return the already prepared table.
                return MessageProto.internal_static_protocol_OfflineMsg_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(OfflineMsg.class, Builder.class);
            }

            private Builder() {
                // Both constructors call this so that builders created with or without a parent
                // start in the same state.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29662, new Class[0],
                        void.class).isSupported) {
                    return;
                }
                // this message has no nested field builders to create
                if (OfflineMsg.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public final Builder clear() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29663,
                        new Class[0], Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                // super.clear() drops unknown fields. Every declared field must also be reset
                // here, or a reused builder would carry old values into the next build.
                super.clear();
                this.title_ = "";

                this.content_ = "";

                this.icon_ = "";

                this.jumpLink_ = "";

                this.id_ = 0;

                return this;
            }

            @Override
            public final Descriptor getDescriptorForType() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29664,
                        new Class[0], Descriptor.class);
                if (proxyResult.isSupported) {
                    return (Descriptor) proxyResult.result;
                }
                return MessageProto.internal_static_protocol_OfflineMsg_descriptor;
            }

            @Override
            public final OfflineMsg getDefaultInstanceForType() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29665,
                        new Class[0], OfflineMsg.class);
                if (proxyResult.isSupported) {
                    return (OfflineMsg) proxyResult.result;
                }
                return getDefaultInstance();
            }

            @Override
            public final OfflineMsg build() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29666,
                        new Class[0], OfflineMsg.class);
                if (proxyResult.isSupported) {
                    return (OfflineMsg) proxyResult.result;
                }
                // No field is required in this message (isInitialized always returns true), so the
                // check never throws. It is kept so build() fails the same way as in messages that
                // do have required fields.
                OfflineMsg result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result);
                }
                return result;
            }

            @Override
            public final OfflineMsg buildPartial() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29667,
                        new Class[0], OfflineMsg.class);
                if (proxyResult.isSupported) {
                    return (OfflineMsg) proxyResult.result;
                }
                // Field values are shared by reference, in whichever String or ByteString form
                // they currently hold. Both types are immutable, so later builder changes cannot
                // alter the built message.
                OfflineMsg result = new OfflineMsg(this);
                result.title_ = this.title_;
                result.content_ = this.content_;
                result.icon_ = this.icon_;
                result.jumpLink_ = this.jumpLink_;
                result.id_ = this.id_;
                // onBuilt lets the library mark the builder as having produced a message before it
                // is modified again.
                onBuilt();
                return result;
            }

            @Override
            public final Builder clone() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29668,
                        new Class[0], Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                // Copies this builder's current field values into a new, independent builder.
                return (Builder) super.clone();
            }

            @Override
            public final Builder setField(
                    FieldDescriptor field,
                    Object value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{field, value}, this, changeQuickRedirect,
                        false, 29669, new Class[]{FieldDescriptor.class, Object.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return (Builder) super.setField(field, value);
            }

            @Override
            public final Builder clearField(
                    FieldDescriptor field) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{field}, this, changeQuickRedirect, false,
                        29670, new Class[]{FieldDescriptor.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return (Builder) super.clearField(field);
            }

            @Override
            public final Builder clearOneof(
                    OneofDescriptor oneof) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{oneof}, this, changeQuickRedirect, false,
                        29671, new Class[]{OneofDescriptor.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public final Builder setRepeatedField(
                    FieldDescriptor field,
                    int index, Object value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{field, Integer.valueOf(index), value},
                        this, changeQuickRedirect, false, 29672,
                        new Class[]{FieldDescriptor.class, Integer.TYPE, Object.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public final Builder addRepeatedField(
                    FieldDescriptor field,
                    Object value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{field, value}, this, changeQuickRedirect,
                        false, 29673, new Class[]{FieldDescriptor.class, Object.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public final Builder mergeFrom(Message other) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false,
                        29674, new Class[]{Message.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                // Another OfflineMsg takes the typed path with its proto3 default-skipping rules.
                // Any other Message goes through the library's descriptor-based merge.
                if (other instanceof OfflineMsg) {
                    return mergeFrom((OfflineMsg) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public final Builder mergeFrom(OfflineMsg other) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false,
                        29675, new Class[]{OfflineMsg.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                // Identity check against the shared default instance, which skips all work. A
                // different instance that happens to hold only default values still runs the
                // checks below, but every field check is skipped and only its unknown fields are
                // merged.
                if (other == OfflineMsg.getDefaultInstance()) {
                    return this;
                }
                // Proto3 semantics: an empty string or a zero id counts as unset and is never
                // copied. A merge can therefore never clear a field; use the clear methods for
                // that. The raw String or ByteString is copied without converting it.
                if (!other.getTitle().isEmpty()) {
                    this.title_ = other.title_;
                    onChanged();
                }
                if (!other.getContent().isEmpty()) {
                    this.content_ = other.content_;
                    onChanged();
                }
                if (!other.getIcon().isEmpty()) {
                    this.icon_ = other.icon_;
                    onChanged();
                }
                if (!other.getJumpLink().isEmpty()) {
                    this.jumpLink_ = other.jumpLink_;
                    onChanged();
                }
                if (other.getId() != 0) {
                    // Goes through setId rather than assigning directly, so the PatchProxy hook
                    // and onChanged both run for the id.
                    setId(other.getId());
                }
                // Unknown fields are merged even when every known field was skipped.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // No field is required, so a builder is always complete and build() never rejects
                // it.
                return true;
            }

            @Override
            public final Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input, extensionRegistry}, this,
                        changeQuickRedirect, false, 29676,
                        new Class[]{CodedInputStream.class, ExtensionRegistryLite.class}, Builder.class);
                if (proxyResult.isSupported) {
                    return (Builder) proxyResult.result;
                }
                OfflineMsg parsedMessage = null;
                try {
                    // parsePartialFrom skips the initialization check, so a message is returned
                    // even if fields were left unset; that is harmless here because isInitialized
                    // is always true.
                    parsedMessage = (OfflineMsg) PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The fields decoded before the stream error are kept and merged in the
                    // finally block before the exception is rethrown. A failed parse can therefore
                    // leave this builder partly updated rather than untouched.
                    parsedMessage = (OfflineMsg) e.getUnfinishedMessage();
                    // unwrapIOException rethrows an underlying IOException, if one caused the
                    // failure, so callers see the original I/O error instead of the protobuf
                    // wrapper.
                    throw e.unwrapIOException();
                } finally {
                    // parsedMessage stays null only when parsing fails without an unfinished
                    // message; then nothing is merged.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }
    }
}
