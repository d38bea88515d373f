package com.dangdang.kefu.kim.commons.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

/**
 * Outer holder for the protocol.Resource and protocol.SessionResponse message types and their
 * descriptors.
 */
public final class MessageProto {
    /**
     * Passed to every PatchProxy.proxy call made by the outer class. Each nested class keeps its
     * own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Returned by Resource.getDescriptor and used to build its field accessor table.
     */
    private static final Descriptors.Descriptor internal_static_protocol_Resource_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_protocol_Resource_fieldAccessorTable;

    /**
     * Read accessors for protocol.Resource. Following the protobuf OrBuilder pattern, callers can
     * accept a message or a builder through this interface.
     */
    public interface ResourceOrBuilder extends MessageOrBuilder {
        /**
         * <code>int32 mediaId = 1;</code>
         * @return The mediaId.
         */
        int getMediaId();
        /**
         * <code>string url = 2;</code>
         * @return The url.
         */
        String getUrl();
        /**
         * <code>string url = 2;</code>
         * @return The bytes for url.
         */
        com.google.protobuf.ByteString
            getUrlBytes();
        /**
         * <code>string format = 3;</code>
         * @return The format.
         */
        String getFormat();
        /**
         * <code>string format = 3;</code>
         * @return The bytes for format.
         */
        com.google.protobuf.ByteString
            getFormatBytes();
        /**
         * <code>string thumb = 4;</code>
         * @return The thumb.
         */
        String getThumb();
        /**
         * <code>string thumb = 4;</code>
         * @return The bytes for thumb.
         */
        com.google.protobuf.ByteString
            getThumbBytes();
    }

    /**
     * Protobuf type {@code protocol.Resource}
     */
    public  static final class Resource extends
            GeneratedMessageV3 implements
            ResourceOrBuilder {
        /**
         * Proto3 message with mediaId (1), url (2), format (3) and thumb (4). Field values are set
         * only during construction. Later writes only swap a string field between its String and
         * ByteString forms.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final long serialVersionUID = 0L;
        /**
         * Shared instance with every field at its default.
         */
        private static final Resource DEFAULT_INSTANCE = new Resource();
        private static final Parser<Resource> PARSER = new AbstractParser<Resource>() {
            @Override
            public Resource parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Builds the message straight from the stream. Proto3 has no required fields to
                // check afterwards.
                return new Resource(input, extensionRegistry);
            }
        };

        private Resource(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        /**
         * Proto3 defaults, which are also the state the parsing constructor starts from.
         */
        private Resource() {
            mediaId_ = 0;
            url_ = "";
            format_ = "";
            thumb_ = "";
        }

        /**
         * Returns the tags the parser did not recognise, kept so writeTo can emit them again.
         */
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        private Resource(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Every field is set to its default first, so a field absent from the input reads back
            // as 0 or an empty string.
            this();
            // A null registry is rejected before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is (field number << 3) | wire type. mediaId (field 1, varint)
                    // arrives as 8, and url, format and thumb (fields 2 to 4, length-delimited)
                    // arrive as 18, 26 and 34. readTag returns 0 only at the end of the input, and
                    // that ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Any other tag is copied into unknownFields so it survives a
                            // re-serialization. A false return, such as on an end-group tag, stops
                            // parsing at that point.
                            if (!parseUnknownFieldProto3(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // The order of case labels has no effect in a Java switch. If a field
                        // number repeats in the input, the later value overwrites the earlier one.
                        case 8: {

                            mediaId_ = input.readInt32();
                            break;
                        }
                        case 18: {
                            // readStringRequireUtf8 rejects invalid UTF-8 with
                            // InvalidProtocolBufferException, so after parsing a string field
                            // holds a decoded String.
                            String s = input.readStringRequireUtf8();

                            url_ = s;
                            break;
                        }
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            format_ = s;
                            break;
                        }
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            thumb_ = s;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message is attached to the exception so callers can inspect
                // what was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are rewrapped so this constructor throws only
                // InvalidProtocolBufferException, again carrying the partial message.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so unknownFields is set even on an
                // unfinished message.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            // Each method here first calls PatchProxy.proxy. When the result is marked supported,
            // its value is returned in place of the method body. Static methods pass null as the
            // receiver and true as the fourth argument. The integer argument differs from method
            // to method.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29757, new Class[0], Descriptors.Descriptor.class);
            if (result.isSupported) {
                return (Descriptors.Descriptor) result.result;
            }
            return MessageProto.internal_static_protocol_Resource_descriptor;
        }

        public final GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29758, new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
            if (result.isSupported) {
                return (GeneratedMessageV3.FieldAccessorTable) result.result;
            }
            // Binds reflection accessors to Resource and its Builder class on first use. Later
            // calls return the already initialized table.
            return MessageProto.internal_static_protocol_Resource_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Resource.class, Builder.class);
        }

        public static final int MEDIAID_FIELD_NUMBER = 1;
        private int mediaId_;
        /**
         * <code>int32 mediaId = 1;</code>
         * @return The mediaId.
         */
        public final int getMediaId() {
            return mediaId_;
        }

        public static final int URL_FIELD_NUMBER = 2;
        /**
         * Holds either a String or a ByteString. The getters below convert on demand and store the
         * converted form back. Volatile makes that stored form visible to other threads, and two
         * threads converting at once just produce equal values.
         */
        private volatile Object url_;
        /**
         * <code>string url = 2;</code>
         * @return The url.
         */
        public final String getUrl() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29759, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            Object ref = url_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                // The bytes are decoded once and the String is cached, so later getUrl calls
                // return it directly.
                String s = bs.toStringUtf8();
                url_ = s;
                return s;
            }
        }
        /**
         * <code>string url = 2;</code>
         * @return The bytes for url.
         */
        public final com.google.protobuf.ByteString
        getUrlBytes() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29760, new Class[0], com.google.protobuf.ByteString.class);
            if (result.isSupported) {
                return (com.google.protobuf.ByteString) result.result;
            }
            Object ref = url_;
            if (ref instanceof String) {
                // The String is encoded once and the bytes are cached for later getUrlBytes,
                // writeTo and getSerializedSize calls.
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                url_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int FORMAT_FIELD_NUMBER = 3;
        private volatile Object format_;
        /**
         * <code>string format = 3;</code>
         * @return The format.
         */
        public final String getFormat() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29761, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            Object ref = format_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                format_ = s;
                return s;
            }
        }
        /**
         * <code>string format = 3;</code>
         * @return The bytes for format.
         */
        public final com.google.protobuf.ByteString
        getFormatBytes() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29762, new Class[0], com.google.protobuf.ByteString.class);
            if (result.isSupported) {
                return (com.google.protobuf.ByteString) result.result;
            }
            Object ref = format_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                format_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int THUMB_FIELD_NUMBER = 4;
        private volatile Object thumb_;
        /**
         * <code>string thumb = 4;</code>
         * @return The thumb.
         */
        public final String getThumb() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29763, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            Object ref = thumb_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                thumb_ = s;
                return s;
            }
        }
        /**
         * <code>string thumb = 4;</code>
         * @return The bytes for thumb.
         */
        public final com.google.protobuf.ByteString
        getThumbBytes() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29764, new Class[0], com.google.protobuf.ByteString.class);
            if (result.isSupported) {
                return (com.google.protobuf.ByteString) result.result;
            }
            Object ref = thumb_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                thumb_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * -1 means not yet checked, 1 means true and 0 means false. With no required fields, the
         * check always ends at 1.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public final void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            // A supported proxy result skips the body entirely, so this method then writes nothing
            // itself.
            if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 29765, new Class[]{com.google.protobuf.CodedOutputStream.class}, void.class).isSupported) {
                return;
            }
            // Proto3 omits fields that hold their default, so 0 and empty strings produce no
            // bytes, and an all-default message writes only its unknown fields. Fields go out in
            // field-number order, with unknown fields last.
            if (mediaId_ != 0) {
                output.writeInt32(1, mediaId_);
            }
            // getUrlBytes also caches url_ as a ByteString, so writeString below writes the cached
            // bytes instead of encoding the String again.
            if (!getUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, url_);
            }
            if (!getFormatBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, format_);
            }
            if (!getThumbBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, thumb_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Computes the size writeTo will produce, so its skip conditions must match writeTo
         * exactly or length-prefixed framing breaks. Example: mediaId 5 with url "ab" gives 2
         * bytes (tag, value) plus 4 bytes (tag, length, two chars), 6 in all. A negative mediaId
         * such as -1 costs 11 bytes, because negative int32 values are written as ten-byte
         * varints.
         */
        public final int getSerializedSize() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29766, new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // memoizedSize is -1 until the first computation. Caching is valid only because no
            // field value changes after construction.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (mediaId_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(1, mediaId_);
            }
            if (!getUrlBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, url_);
            }
            if (!getFormatBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, format_);
            }
            if (!getThumbBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, thumb_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final boolean equals(final Object obj) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 29767, new Class[]{Object.class}, boolean.class);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
            if (obj == this) {
                return true;
            }
            // Any other type falls back to the superclass comparison.
            if (!(obj instanceof Resource)) {
                return super.equals(obj);
            }
            Resource other = (Resource) obj;

            boolean result = true;
            // Strings are compared through getUrl and its siblings, so a field cached as a
            // ByteString in one message and as a String in the other still compares equal.
            result = result && (getMediaId()
                    == other.getMediaId());
            result = result && getUrl()
                    .equals(other.getUrl());
            result = result && getFormat()
                    .equals(other.getFormat());
            result = result && getThumb()
                    .equals(other.getThumb());
            // Unknown fields count too. Two messages that agree on all four fields but were parsed
            // from inputs with different extra fields are unequal.
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public final int hashCode() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29768, new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // 0 means not yet computed, so a hash that happens to be 0 is recomputed on every
            // call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Mixes the same fields that equals compares, plus the descriptor, so equal messages
            // hash equally. Keep both methods in step when adding a field.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + MEDIAID_FIELD_NUMBER;
            hash = (53 * hash) + getMediaId();
            hash = (37 * hash) + URL_FIELD_NUMBER;
            hash = (53 * hash) + getUrl().hashCode();
            hash = (37 * hash) + FORMAT_FIELD_NUMBER;
            hash = (53 * hash) + getFormat().hashCode();
            hash = (37 * hash) + THUMB_FIELD_NUMBER;
            hash = (53 * hash) + getThumb().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * Read accessors for protocol.SessionResponse, shared by the message and its builder. The
     * flag-like fields are plain int, so any int value passes through unchecked.
     */
    public interface SessionResponseOrBuilder extends MessageOrBuilder {
        String getCustRemind();

        com.google.protobuf.ByteString
        getCustRemindBytes();

        int getStaffTimewait();

        String getStaffRemind();

        com.google.protobuf.ByteString
        getStaffRemindBytes();

        String getHint();

        com.google.protobuf.ByteString
        getHintBytes();

        int getHasRobot();

        int getHasComment();

        int getIsBlackList();

        int getIsFirstEntry();

        int getHasManual();

        int getCustTimewait();

        long getRoomId();

        int getStatus();

        long getUserId();

        int getUserType();

        int getWaitingCount();
    }
    /**
     * Protobuf type {@code protocol.SessionResponse}
     */
    public  static final class SessionResponse extends
            GeneratedMessageV3 implements
            SessionResponseOrBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * String fields hold a String or a ByteString, and int fields default to 0.
         */
        private volatile Object custRemind_;
        private int staffTimewait_;
        private volatile Object staffRemind_;
        private volatile Object hint_;
        private int hasRobot_;
        private int hasComment_;
        private int isBlackList_;
        private int isFirstEntry_;
        private int hasManual_;

        /**
         * Mutable builder. Every setter and clear method ends with onChanged so that a parent
         * builder, if any, learns of the edit.
         */
        public  static final class Builder extends
                GeneratedMessageV3.Builder implements
                SessionResponseOrBuilder {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 30070, new Class[]{UnknownFieldSet.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                // Uses the proto3 variant of unknown-field replacement.
                return (Builder) super.setUnknownFieldsProto3(unknownFields);
            }
            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 30071, new Class[]{UnknownFieldSet.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            /**
             * Starts as "" so an untouched builder reads as the proto3 default.
             */
            private Object custRemind_ = "";
            /**
             * @param value The bytes for custRemind to set.
             * @return This builder for chaining.
             */
            public final Builder setCustRemindBytes(
                    com.google.protobuf.ByteString value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30047, new Class[]{com.google.protobuf.ByteString.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                // Null is rejected with NullPointerException rather than treated as empty.
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bytes that are not valid UTF-8 are rejected with IllegalArgumentException, so
                // the stored ByteString can later be decoded as text without loss.
                checkByteStringIsUtf8(value);

                custRemind_ = value;
                onChanged();
                return this;
            }

            private int staffTimewait_ ;
            /**
             * @return The staffTimewait.
             */
            public final int getStaffTimewait() {
                return staffTimewait_;
            }
            /**
             * @param value The staffTimewait to set.
             * @return This builder for chaining.
             */
            public final Builder setStaffTimewait(int value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30048, new Class[]{int.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }

                staffTimewait_ = value;
                onChanged();
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public final Builder clearStaffTimewait() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30049, new Class[0], Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }

                // 0 is the proto3 default for int32, the same as never having set the field.
                staffTimewait_ = 0;
                onChanged();
                return this;
            }

            private Object staffRemind_ = "";
            /**
             * @return The staffRemind.
             */
            public final String getStaffRemind() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30050, new Class[0], String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
                Object ref = staffRemind_;
                // Same lazy conversion as in the message: the bytes are decoded once and the
                // String replaces them in the field.
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    staffRemind_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * @return The bytes for staffRemind.
             */
            public final com.google.protobuf.ByteString
            getStaffRemindBytes() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30051, new Class[0], com.google.protobuf.ByteString.class);
                if (result.isSupported) {
                    return (com.google.protobuf.ByteString) result.result;
                }
                Object ref = staffRemind_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    staffRemind_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * @param value The staffRemind to set.
             * @return This builder for chaining.
             */
            public final Builder setStaffRemind(
                    String value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30052, new Class[]{String.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                // A String needs no UTF-8 check, unlike in setStaffRemindBytes, because it is
                // encoded only when bytes are requested.
                if (value == null) {
                    throw new NullPointerException();
                }

                staffRemind_ = value;
                onChanged();
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public final Builder clearStaffRemind() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30053, new Class[0], Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }

                // Resets to the default instance's value rather than a literal, keeping the
                // builder in step with the message defaults.
                staffRemind_ = getDefaultInstance().getStaffRemind();
                onChanged();
                return this;
            }
            /**
             * @param value The bytes for staffRemind to set.
             * @return This builder for chaining.
             */
            public final Builder setStaffRemindBytes(
                    com.google.protobuf.ByteString value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30054, new Class[]{com.google.protobuf.ByteString.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                staffRemind_ = value;
                onChanged();
                return this;
            }

            private Object hint_ = "";
            /**
             * @return The hint.
             */
            public final String getHint() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30055, new Class[0], String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
                Object ref = hint_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    hint_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * @return The bytes for hint.
             */
            public final com.google.protobuf.ByteString
            getHintBytes() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30056, new Class[0], com.google.protobuf.ByteString.class);
                if (result.isSupported) {
                    return (com.google.protobuf.ByteString) result.result;
                }
                Object ref = hint_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    hint_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * @param value The hint to set.
             * @return This builder for chaining.
             */
            public final Builder setHint(
                    String value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30057, new Class[]{String.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                if (value == null) {
                    throw new NullPointerException();
                }

                hint_ = value;
                onChanged();
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public final Builder clearHint() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30058, new Class[0], Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }

                hint_ = getDefaultInstance().getHint();
                onChanged();
                return this;
            }
            /**
             * @param value The bytes for hint to set.
             * @return This builder for chaining.
             */
            public final Builder setHintBytes(
                    com.google.protobuf.ByteString value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30059, new Class[]{com.google.protobuf.ByteString.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                hint_ = value;
                onChanged();
                return this;
            }

            private int hasRobot_ ;
            /**
             * @return The hasRobot.
             */
            public final int getHasRobot() {
                return hasRobot_;
            }
            /**
             * @param value The hasRobot to set.
             * @return This builder for chaining.
             */
            public final Builder setHasRobot(int value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30060, new Class[]{int.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }

                hasRobot_ = value;
                onChanged();
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public final Builder clearHasRobot() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30061, new Class[0], Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }

                hasRobot_ = 0;
                onChanged();
                return this;
            }

            private int hasComment_ ;
            /**
             * @return The hasComment.
             */
            public final int getHasComment() {
                return hasComment_;
            }
            /**
             * @param value The hasComment to set.
             * @return This builder for chaining.
             */
            public final Builder setHasComment(int value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30062, new Class[]{int.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }

                hasComment_ = value;
                onChanged();
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public final Builder clearHasComment() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30063, new Class[0], Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }

                hasComment_ = 0;
                onChanged();
                return this;
            }

            private int isBlackList_ ;
            /**
             * @return The isBlackList.
             */
            public final int getIsBlackList() {
                return isBlackList_;
            }
            /**
             * @param value The isBlackList to set.
             * @return This builder for chaining.
             */
            public final Builder setIsBlackList(int value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30064, new Class[]{int.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }

                isBlackList_ = value;
                onChanged();
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public final Builder clearIsBlackList() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30065, new Class[0], Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }

                isBlackList_ = 0;
                onChanged();
                return this;
            }

            private int isFirstEntry_ ;
            /**
             * @return The isFirstEntry.
             */
            public final int getIsFirstEntry() {
                return isFirstEntry_;
            }
            /**
             * @param value The isFirstEntry to set.
             * @return This builder for chaining.
             */
            public final Builder setIsFirstEntry(int value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30066, new Class[]{int.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }

                isFirstEntry_ = value;
                onChanged();
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public final Builder clearIsFirstEntry() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30067, new Class[0], Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }

                isFirstEntry_ = 0;
                onChanged();
                return this;
            }

            private int hasManual_ ;
            /**
             * @return The hasManual.
             */
            public final int getHasManual() {
                return hasManual_;
            }
            /**
             * @param value The hasManual to set.
             * @return This builder for chaining.
             */
            public final Builder setHasManual(int value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30068, new Class[]{int.class}, Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }

                hasManual_ = value;
                onChanged();
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public final Builder clearHasManual() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30069, new Class[0], Builder.class);
                if (result.isSupported) {
                    return (Builder) result.result;
                }

                hasManual_ = 0;
                onChanged();
                return this;
            }

            /**
             * Proto3 has no required fields, so this builder always reports itself complete.
             */
            public  final boolean isInitialized() {
                return true;
            }
        }
    }
}
