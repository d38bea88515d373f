package com.dangdang.kefu.kim.commons.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.nio.ByteBuffer;

public final class MessageProto {
    /**
     * Patch hook read by every PatchProxy.proxy call in this class; nothing here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final Descriptors.Descriptor
            internal_static_protocol_SessionResponse_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_protocol_SessionResponse_fieldAccessorTable;

    /**
     * Read-only accessors for the protocol.SessionResponse fields, implemented by SessionResponse.
     */
    public interface SessionResponseOrBuilder extends MessageOrBuilder {

        long getRoomId();

        long getUserId();

        int getUserType();

        int getStatus();

        int getWaitingCount();

        int getCustTimewait();

        String getCustRemind();

        ByteString getCustRemindBytes();

        int getStaffTimewait();

        String getStaffRemind();

        ByteString getStaffRemindBytes();

        String getHint();

        ByteString getHintBytes();

        int getHasRobot();

        int getHasComment();

        int getIsBlackList();

        int getIsFirstEntry();

        int getHasManual();
    }

    /**
     * Protobuf type {@code protocol.SessionResponse}
     */
    public static final class SessionResponse extends GeneratedMessageV3 implements SessionResponseOrBuilder {

        public static ChangeQuickRedirect changeQuickRedirect;


        private static final long serialVersionUID = 0L;

        // Use SessionResponse.newBuilder() to construct.
        private SessionResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Every field starts at its default, 0 for numbers and "" for text, which are exactly the
         * values writeTo skips.
         */
        private SessionResponse() {
            roomId_ = 0L;
            userId_ = 0L;
            userType_ = 0;
            status_ = 0;
            waitingCount_ = 0;
            custTimewait_ = 0;
            custRemind_ = "";
            staffTimewait_ = 0;
            staffRemind_ = "";
            hint_ = "";
            hasRobot_ = 0;
            hasComment_ = 0;
            isBlackList_ = 0;
            isFirstEntry_ = 0;
            hasManual_ = 0;
        }


        @java.lang.Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        // Reads fields until the end tag or an unknown field that cannot be kept.
        private SessionResponse(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Runs the no-argument constructor first, so every field absent from the input keeps
            // its zero or empty default.
            this();
            // A null registry is rejected before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.a();
                    // Case labels are protobuf tags: field number times 8 plus wire type. So 8 is
                    // field 1 as a varint, 58 is field 7 as length-delimited (7*8+2), and 120 is
                    // field 15 as a varint. A tag of 0 never names a field, so it ends the loop.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // A tag matching no case goes to parseUnknownFieldProto3, which keeps it
                        // in unknownFields. A false return ends parsing with whatever fields were
                        // read so far.
                        default: {
                            if (!parseUnknownFieldProto3(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Each case overwrites its field, so if a tag repeats, the last value read
                        // wins.
                        case 8: {

                            roomId_ = input.e();
                            break;
                        }
                        case 16: {

                            userId_ = input.e();
                            break;
                        }
                        case 24: {

                            userType_ = input.f();
                            break;
                        }
                        case 32: {

                            status_ = input.f();
                            break;
                        }
                        case 40: {

                            waitingCount_ = input.f();
                            break;
                        }
                        case 48: {

                            custTimewait_ = input.f();
                            break;
                        }
                        case 58: {

                            custRemind_ = input.k();
                            break;
                        }
                        case 64: {

                            staffTimewait_ = input.f();
                            break;
                        }
                        case 74: {

                            staffRemind_ = input.k();
                            break;
                        }
                        case 82: {

                            hint_ = input.k();
                            break;
                        }
                        case 88: {

                            hasRobot_ = input.f();
                            break;
                        }
                        case 96: {

                            hasComment_ = input.f();
                            break;
                        }
                        case 104: {

                            isBlackList_ = input.f();
                            break;
                        }
                        case 112: {

                            isFirstEntry_ = input.f();
                            break;
                        }
                        case 120: {

                            hasManual_ = input.f();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches this partly filled message so a caller can see what was parsed before
                // the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other I/O failures are wrapped, so this constructor only ever throws
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // This runs in finally so that unknown fields read before a failure still end up
                // on the partial message the thrown exception refers to.
                this.unknownFields = unknownFields.a();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Every method first offers its call to PatchProxy. If the result is supported, that
            // result is returned in place of the body below. Static methods pass null as the
            // target and true as the static flag.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29984, new Class[0], Descriptors.Descriptor.class);
            if (result.isSupported) {
                return (Descriptors.Descriptor) result.result;
            } else {
                return internal_static_protocol_SessionResponse_descriptor;
            }
        }

        public final GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // ensureFieldAccessorsInitialized binds the reflective field accessors to this message
            // class and its Builder.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29985, new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
            if (result.isSupported) {
                return (GeneratedMessageV3.FieldAccessorTable) result.result;
            } else {
                return internal_static_protocol_SessionResponse_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(SessionResponse.class, Builder.class);
            }
        }

        private long roomId_;

        public long getRoomId() {
            return roomId_;
        }

        public static final int USERID_FIELD_NUMBER = 2;
        private long userId_;

        public long getUserId() {
            return userId_;
        }

        public static final int USERTYPE_FIELD_NUMBER = 3;
        private int userType_;

        public int getUserType() {
            return userType_;
        }

        public static final int STATUS_FIELD_NUMBER = 4;
        private int status_;

        public int getStatus() {
            return status_;
        }

        public static final int WAITINGCOUNT_FIELD_NUMBER = 5;
        private int waitingCount_;

        public int getWaitingCount() {
            return waitingCount_;
        }

        private int custTimewait_;

        public int getCustTimewait() {
            return custTimewait_;
        }

        /**
         * Holds either a String or a ByteString. Each getter converts when needed and stores the
         * converted form, so repeated calls of the same kind skip the conversion. volatile makes
         * the swapped reference visible to other threads.
         */
        private volatile Object custRemind_;

        public String getCustRemind() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29986, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            } else {
                Object ref = custRemind_;
                if (ref instanceof String) {
                    return (String) ref;
                } else {
                    ByteString bs =
                            (ByteString) ref;
                    // Once this String is stored, getCustRemindBytes re-encodes it rather than
                    // returning the bytes that were parsed.
                    String s = bs.toStringUtf8();
                    custRemind_ = s;
                    return s;
                }
            }
        }

        public ByteString
        getCustRemindBytes() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29987, new Class[0], ByteString.class);
            if (result.isSupported) {
                return (ByteString) result.result;
            } else {
                Object ref = custRemind_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    custRemind_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
        }

        public static final int STAFFTIMEWAIT_FIELD_NUMBER = 8;
        private int staffTimewait_;

        public int getStaffTimewait() {
            return staffTimewait_;
        }

        public static final int STAFFREMIND_FIELD_NUMBER = 9;
        private volatile Object staffRemind_;

        public String getStaffRemind() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29988, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            } else {
                Object ref = staffRemind_;
                if (ref instanceof String) {
                    return (String) ref;
                } else {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    staffRemind_ = s;
                    return s;
                }
            }
        }

        public ByteString
        getStaffRemindBytes() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29989, new Class[0], ByteString.class);
            if (result.isSupported) {
                return (ByteString) result.result;
            } else {
                Object ref = staffRemind_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    staffRemind_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
        }

        private volatile Object hint_;

        public String getHint() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29990, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            } else {
                Object ref = hint_;
                if (ref instanceof String) {
                    return (String) ref;
                } else {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    hint_ = s;
                    return s;
                }
            }
        }

        public ByteString
        getHintBytes() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29991, new Class[0], ByteString.class);
            if (result.isSupported) {
                return (ByteString) result.result;
            } else {
                Object ref = hint_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    hint_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
        }

        private int hasRobot_;

        public int getHasRobot() {
            return hasRobot_;
        }

        private int hasComment_;

        public int getHasComment() {
            return hasComment_;
        }

        private int isBlackList_;

        public int getIsBlackList() {
            return isBlackList_;
        }

        private int isFirstEntry_;

        public int getIsFirstEntry() {
            return isFirstEntry_;
        }

        private int hasManual_;

        public int getHasManual() {
            return hasManual_;
        }

        /**
         * -1 means unknown, 1 true, 0 false. This type has no required fields, so the check always
         * stores 1 and never 0.
         */
        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // When a patch handles this call, nothing below runs and nothing is written here; any
            // output must then come from the patch.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 29992, new Class[]{CodedOutputStream.class}, void.class);
            if (result.isSupported) {
                return;
            } else {
                // Proto3 rule: a field equal to its default (zero or empty text) is not written,
                // and a reader gets it back as that default. Fields go out in ascending
                // field-number order.
                if (roomId_ != 0L) {
                    output.a(1, roomId_);
                }
                if (userId_ != 0L) {
                    output.a(2, userId_);
                }
                if (userType_ != 0) {
                    output.b(3, userType_);
                }
                if (status_ != 0) {
                    output.b(4, status_);
                }
                if (waitingCount_ != 0) {
                    output.b(5, waitingCount_);
                }
                if (custTimewait_ != 0) {
                    output.b(6, custTimewait_);
                }
                // The Bytes getter can replace a stored String with its UTF-8 ByteString, so even
                // a plain write may change the cached form of the field.
                if (!getCustRemindBytes().c()) {
                    GeneratedMessageV3.writeString(output, 7, custRemind_);
                }
                if (staffTimewait_ != 0) {
                    output.b(8, staffTimewait_);
                }
                if (!getStaffRemindBytes().c()) {
                    GeneratedMessageV3.writeString(output, 9, staffRemind_);
                }
                if (!getHintBytes().c()) {
                    GeneratedMessageV3.writeString(output, 10, hint_);
                }
                if (hasRobot_ != 0) {
                    output.b(11, hasRobot_);
                }
                if (hasComment_ != 0) {
                    output.b(12, hasComment_);
                }
                if (isBlackList_ != 0) {
                    output.b(13, isBlackList_);
                }
                if (isFirstEntry_ != 0) {
                    output.b(14, isFirstEntry_);
                }
                if (hasManual_ != 0) {
                    output.b(15, hasManual_);
                }
                // Unknown fields kept from parsing are written back after the known ones, so
                // passing a message through keeps fields this type does not declare.
                unknownFields.writeTo(output);
            }
        }

        public int getSerializedSize() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29993, new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            } else {
                // -1 means "not yet computed". The message does not change after construction, so
                // the first result stays valid in memoizedSize.
                int size = memoizedSize;
                if (size != -1) return size;

                // Every condition and field number here must match writeTo exactly, or the
                // reported size will not equal the bytes written.
                size = 0;
                if (roomId_ != 0L) {
                    size += CodedOutputStream
                            .c(1, roomId_);
                }
                if (userId_ != 0L) {
                    size += CodedOutputStream
                            .c(2, userId_);
                }
                if (userType_ != 0) {
                    size += CodedOutputStream
                            .d(3, userType_);
                }
                if (status_ != 0) {
                    size += CodedOutputStream
                            .d(4, status_);
                }
                if (waitingCount_ != 0) {
                    size += CodedOutputStream
                            .d(5, waitingCount_);
                }
                if (custTimewait_ != 0) {
                    size += CodedOutputStream
                            .d(6, custTimewait_);
                }
                if (!getCustRemindBytes().c()) {
                    size += GeneratedMessageV3.computeStringSize(7, custRemind_);
                }
                if (staffTimewait_ != 0) {
                    size += CodedOutputStream
                            .d(8, staffTimewait_);
                }
                if (!getStaffRemindBytes().c()) {
                    size += GeneratedMessageV3.computeStringSize(9, staffRemind_);
                }
                if (!getHintBytes().c()) {
                    size += GeneratedMessageV3.computeStringSize(10, hint_);
                }
                if (hasRobot_ != 0) {
                    size += CodedOutputStream
                            .d(11, hasRobot_);
                }
                if (hasComment_ != 0) {
                    size += CodedOutputStream
                            .d(12, hasComment_);
                }
                if (isBlackList_ != 0) {
                    size += CodedOutputStream
                            .d(13, isBlackList_);
                }
                if (isFirstEntry_ != 0) {
                    size += CodedOutputStream
                            .d(14, isFirstEntry_);
                }
                if (hasManual_ != 0) {
                    size += CodedOutputStream
                            .d(15, hasManual_);
                }
                // Mirrors the unknown-field write at the end of writeTo.
                size += unknownFields.getSerializedSize();
                memoizedSize = size;
                return size;
            }
        }

        @java.lang.Override
        public boolean equals(final Object obj) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 29994, new Class[]{Object.class}, boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            } else if (obj == this) {
                return true;
            } else if (!(obj instanceof SessionResponse)) {
                // An object of another type falls back to the inherited comparison instead of
                // returning false here.
                return super.equals(obj);
            } else {
                SessionResponse other = (SessionResponse) obj;

                boolean same = true;
                same = same && (getRoomId()
                        == other.getRoomId());
                same = same && (getUserId()
                        == other.getUserId());
                same = same && (getUserType()
                        == other.getUserType());
                same = same && (getStatus()
                        == other.getStatus());
                same = same && (getWaitingCount()
                        == other.getWaitingCount());
                same = same && (getCustTimewait()
                        == other.getCustTimewait());
                // Text compares by content through the String getters, so it does not matter
                // whether either side holds a String or a ByteString.
                same = same && getCustRemind()
                        .equals(other.getCustRemind());
                same = same && (getStaffTimewait()
                        == other.getStaffTimewait());
                same = same && getStaffRemind()
                        .equals(other.getStaffRemind());
                same = same && getHint()
                        .equals(other.getHint());
                same = same && (getHasRobot()
                        == other.getHasRobot());
                same = same && (getHasComment()
                        == other.getHasComment());
                same = same && (getIsBlackList()
                        == other.getIsBlackList());
                same = same && (getIsFirstEntry()
                        == other.getIsFirstEntry());
                same = same && (getHasManual()
                        == other.getHasManual());
                // Unknown fields count toward equality, matching hashCode. Two messages with the
                // same known fields but different unknown fields are not equal.
                same = same && unknownFields.equals(other.unknownFields);
                return same;
            }
        }

        @java.lang.Override
        public int hashCode() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29995, new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            } else if (memoizedHashCode != 0) {
                return memoizedHashCode;
            } else {
                // Each field mixes in its number, then its value: hash = 37*hash + number, then
                // 53*hash + value, with int overflow wrapping. For roomId 5, after the descriptor
                // step gives h, this yields 53*(37*h + 1) + 5, since Internal.hashLong(5) is 5.
                int hash = 41;
                hash = (19 * hash) + getDescriptor().hashCode();
                hash = (37 * hash) + 1;
                hash = (53 * hash) + Internal.hashLong(
                        getRoomId());
                hash = (37 * hash) + USERID_FIELD_NUMBER;
                hash = (53 * hash) + Internal.hashLong(
                        getUserId());
                hash = (37 * hash) + USERTYPE_FIELD_NUMBER;
                hash = (53 * hash) + getUserType();
                hash = (37 * hash) + STATUS_FIELD_NUMBER;
                hash = (53 * hash) + getStatus();
                hash = (37 * hash) + WAITINGCOUNT_FIELD_NUMBER;
                hash = (53 * hash) + getWaitingCount();
                // The literal numbers here must equal the field numbers used in writeTo, just like
                // the named constants.
                hash = (37 * hash) + 6;
                hash = (53 * hash) + getCustTimewait();
                hash = (37 * hash) + 7;
                hash = (53 * hash) + getCustRemind().hashCode();
                hash = (37 * hash) + STAFFTIMEWAIT_FIELD_NUMBER;
                hash = (53 * hash) + getStaffTimewait();
                hash = (37 * hash) + STAFFREMIND_FIELD_NUMBER;
                hash = (53 * hash) + getStaffRemind().hashCode();
                hash = (37 * hash) + 10;
                hash = (53 * hash) + getHint().hashCode();
                hash = (37 * hash) + 11;
                hash = (53 * hash) + getHasRobot();
                hash = (37 * hash) + 12;
                hash = (53 * hash) + getHasComment();
                hash = (37 * hash) + 13;
                hash = (53 * hash) + getIsBlackList();
                hash = (37 * hash) + 14;
                hash = (53 * hash) + getIsFirstEntry();
                hash = (37 * hash) + 15;
                hash = (53 * hash) + getHasManual();
                hash = (29 * hash) + unknownFields.hashCode();
                memoizedHashCode = hash;
                return hash;
            }
        }

        public static SessionResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29996, new Class[]{ByteBuffer.class}, SessionResponse.class);
            if (result.isSupported) {
                return (SessionResponse) result.result;
            } else {
                return PARSER.parseFrom(data);
            }
        }

        public static SessionResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29997, new Class[]{ByteBuffer.class, ExtensionRegistryLite.class}, SessionResponse.class);
            if (result.isSupported) {
                return (SessionResponse) result.result;
            } else {
                return PARSER.parseFrom(data, extensionRegistry);
            }
        }

        public static SessionResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29998, new Class[]{ByteString.class}, SessionResponse.class);
            if (result.isSupported) {
                return (SessionResponse) result.result;
            } else {
                return PARSER.parseFrom(data);
            }
        }

        public static SessionResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29999, new Class[]{ByteString.class, ExtensionRegistryLite.class}, SessionResponse.class);
            if (result.isSupported) {
                return (SessionResponse) result.result;
            } else {
                return PARSER.parseFrom(data, extensionRegistry);
            }
        }

        public static SessionResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 30000, new Class[]{byte[].class}, SessionResponse.class);
            if (result.isSupported) {
                return (SessionResponse) result.result;
            } else {
                return PARSER.parseFrom(data);
            }
        }

        public static SessionResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 30001, new Class[]{byte[].class, ExtensionRegistryLite.class}, SessionResponse.class);
            if (result.isSupported) {
                return (SessionResponse) result.result;
            } else {
                return PARSER.parseFrom(data, extensionRegistry);
            }
        }

        public static SessionResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 30002, new Class[]{java.io.InputStream.class}, SessionResponse.class);
            if (result.isSupported) {
                return (SessionResponse) result.result;
            } else {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }
        }

        public static SessionResponse parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 30003, new Class[]{java.io.InputStream.class, ExtensionRegistryLite.class}, SessionResponse.class);
            if (result.isSupported) {
                return (SessionResponse) result.result;
            } else {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }
        }

        /**
         * Expects a length prefix before the message bytes, so several messages can be read one
         * after another from the same stream.
         */
        public static SessionResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 30004, new Class[]{java.io.InputStream.class}, SessionResponse.class);
            if (result.isSupported) {
                return (SessionResponse) result.result;
            } else {
                return GeneratedMessageV3
                        .parseDelimitedWithIOException(PARSER, input);
            }
        }

        public static SessionResponse parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 30005, new Class[]{java.io.InputStream.class, ExtensionRegistryLite.class}, SessionResponse.class);
            if (result.isSupported) {
                return (SessionResponse) result.result;
            } else {
                return GeneratedMessageV3
                        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }
        }

        public static SessionResponse parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 30006, new Class[]{CodedInputStream.class}, SessionResponse.class);
            if (result.isSupported) {
                return (SessionResponse) result.result;
            } else {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }
        }

        public static SessionResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 30007, new Class[]{CodedInputStream.class, ExtensionRegistryLite.class}, SessionResponse.class);
            if (result.isSupported) {
                return (SessionResponse) result.result;
            } else {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }
        }

        public Builder newBuilderForType() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30008, new Class[0], Builder.class);
            if (result.isSupported) {
                return (Builder) result.result;
            } else {
                return newBuilder();
            }
        }

        public static Builder newBuilder() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 30009, new Class[0], Builder.class);
            if (result.isSupported) {
                return (Builder) result.result;
            } else {
                return DEFAULT_INSTANCE.toBuilder();
            }
        }

        private static final SessionResponse DEFAULT_INSTANCE;

        static {
            // Built with the no-argument constructor, so every field holds its default; newBuilder
            // starts from this instance through toBuilder.
            DEFAULT_INSTANCE = new SessionResponse();
        }

        private static final Parser<SessionResponse>
                PARSER = new AbstractParser<SessionResponse>() {
            // Every parseFrom and parseDelimitedFrom variant ends up in the parsing constructor
            // through this parser.
            public SessionResponse parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new SessionResponse(input, extensionRegistry);
            }
        };

    }
}
