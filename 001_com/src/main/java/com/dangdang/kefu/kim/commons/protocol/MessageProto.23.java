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

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Outer holder for the Session message type, with its descriptor and reflection table.
 */
public final class MessageProto {
    /**
     * Class-level patch hook. Methods that consult it return the patch's result when it reports
     * the call as supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Descriptor and reflection table for Session, returned by Session.getDescriptor and
     * internalGetFieldAccessorTable.
     */
    private static final Descriptors.Descriptor internal_static_protocol_Session_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_protocol_Session_fieldAccessorTable;

    /**
     * Read-only view of a Session's fields. Each string field has a String getter and a ByteString
     * getter, and both describe the same value.
     */
    public interface SessionOrBuilder extends MessageOrBuilder {
        long getUserId();

        String getShopId();

        ByteString getShopIdBytes();

        int getType();

        String getSourcePage();

        ByteString getSourcePageBytes();

        String getSourceContent();

        ByteString getSourceContentBytes();

        int getFromPlatform();

        String getArea();

        ByteString getAreaBytes();

        int getShopType();

        String getDdShopId();

        ByteString getDdShopIdBytes();

        int getIsOfflineMsg();

        String getEncryCreatorId();

        ByteString getEncryCreatorIdBytes();

        String getEncryReceiverId();

        ByteString getEncryReceiverIdBytes();
    }

    /**
     * Immutable message with twelve fields. Int and long fields default to 0 and string fields
     * default to "". Fields holding their default are left out when written.
     */
    public static final class Session extends GeneratedMessageV3 implements SessionOrBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final Descriptors.Descriptor getDescriptor() {

            // If the redirect reports this call as handled, its result replaces the generated
            // body. The same check opens every hooked method below.
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,29882,
                    new Class[0],Descriptors.Descriptor.class);
            if(changeResult.isSupported){
                return (Descriptors.Descriptor)changeResult.result;
            }
            return MessageProto.internal_static_protocol_Session_descriptor;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable  internalGetFieldAccessorTable() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29883,
                    new Class[0],GeneratedMessageV3.FieldAccessorTable.class);
            if(changeResult.isSupported){
                return (GeneratedMessageV3.FieldAccessorTable) changeResult.result;
            }
            // Binds the reflection table to Session and its Builder on first use. Later calls
            // reuse the bound table.
            return MessageProto.internal_static_protocol_Session_fieldAccessorTable.ensureFieldAccessorsInitialized(Session.class, MessageProto.Session.Builder.class);
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public final long getUserId() {
            return this.userId_;
        }

        @Override
        public final String getShopId() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29884,
                    new Class[0],String.class);
            if(changeResult.isSupported){
                return (String) changeResult.result;
            }
            // The field holds either a String or a ByteString. A String is returned as is.
            Object ref = this.shopId_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                // Decodes the bytes as UTF-8 and stores the String back. Later String reads then
                // skip decoding, but a later bytes read encodes it again.
                ByteString bs1 = (ByteString) ref;
                String s = bs1.toStringUtf8();
                this.shopId_ = s;
                return s;
            }
        }

        @Override
        public final ByteString getShopIdBytes() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29885,
                    new Class[0],ByteString.class);
            if(changeResult.isSupported){
                return (ByteString) changeResult.result;
            }

            // Reverse of getShopId. It caches the ByteString form in the field. The field is
            // volatile, so another thread sees a whole String or a whole ByteString, never a
            // half-built one.
            Object ref = this.shopId_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.shopId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public final int getType() {
            return this.type_;
        }

        @Override
        public final String getSourcePage() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29886,
                    new Class[0],String.class);
            if(changeResult.isSupported){
                return (String) changeResult.result;
            }

            Object ref = this.sourcePage_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs1 = (ByteString)ref;
                String s = bs1.toStringUtf8();
                this.sourcePage_ = s;
                return s;
            }
        }

        @Override
        public final ByteString getSourcePageBytes() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29887,
                    new Class[0],ByteString.class);
            if(changeResult.isSupported){
                return (ByteString) changeResult.result;
            }

            Object ref = this.sourcePage_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.sourcePage_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        @Override
        public final String getSourceContent() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29888,
                    new Class[0],String.class);
            if(changeResult.isSupported){
                return (String) changeResult.result;
            }
            Object ref = this.sourceContent_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs1 = (ByteString)ref;
                String s = bs1.toStringUtf8();
                this.sourceContent_ = s;
                return s;
            }
        }

        @Override
        public final ByteString getSourceContentBytes() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29889,
                    new Class[0],ByteString.class);
            if(changeResult.isSupported){
                return (ByteString) changeResult.result;
            }
            Object ref = this.sourceContent_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.sourceContent_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        @Override
        public final int getFromPlatform() {
            return this.fromPlatform_;
        }

        @Override
        public final String getArea() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29890,
                    new Class[0],String.class);
            if(changeResult.isSupported){
                return (String) changeResult.result;
            }

            Object ref = this.area_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs1 = (ByteString)ref;
                String s = bs1.toStringUtf8();
                this.area_ = s;
                return s;
            }
        }

        @Override
        public final ByteString getAreaBytes() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29891,
                    new Class[0],ByteString.class);
            if(changeResult.isSupported){
                return (ByteString) changeResult.result;
            }
            Object ref = this.area_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.area_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        @Override
        public final int getShopType() {
            return this.shopType_;
        }

        @Override
        public final String getDdShopId() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29892,
                    new Class[0],String.class);
            if(changeResult.isSupported){
                return (String) changeResult.result;
            }
            Object ref = this.ddShopId_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs1 = (ByteString)ref;
                String s = bs1.toStringUtf8();
                this.ddShopId_ = s;
                return s;
            }
        }

        @Override
        public final ByteString getDdShopIdBytes() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29893,
                    new Class[0],ByteString.class);
            if(changeResult.isSupported){
                return (ByteString) changeResult.result;
            }
            Object ref = this.ddShopId_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.ddShopId_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        @Override
        public final int getIsOfflineMsg() {
            return this.isOfflineMsg_;
        }

        @Override
        public final String getEncryCreatorId() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29894,
                    new Class[0],String.class);
            if(changeResult.isSupported){
                return (String) changeResult.result;
            }
            Object ref = this.encryCreatorId_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs1 = (ByteString)ref;
                String s = bs1.toStringUtf8();
                this.encryCreatorId_ = s;
                return s;
            }
        }

        @Override
        public final ByteString getEncryCreatorIdBytes() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29895,
                    new Class[0],ByteString.class);
            if(changeResult.isSupported){
                return (ByteString) changeResult.result;
            }
            Object ref = this.encryCreatorId_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.encryCreatorId_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        @Override
        public final String getEncryReceiverId() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29896,
                    new Class[0],String.class);
            if(changeResult.isSupported){
                return (String) changeResult.result;
            }
            Object ref = this.encryReceiverId_;
            if(ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs1 = (ByteString)ref;
                String s = bs1.toStringUtf8();
                this.encryReceiverId_ = s;
                return s;
            }
        }

        @Override
        public final ByteString getEncryReceiverIdBytes() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29897,
                    new Class[0],ByteString.class);
            if(changeResult.isSupported){
                return (ByteString) changeResult.result;
            }
            Object ref = this.encryReceiverId_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.encryReceiverId_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * Session has no required fields, so nothing here can make it uninitialized.
         */
        @Override
        public final boolean isInitialized() {
            // -1 means not yet checked, 1 means initialized and 0 means not initialized. This code
            // only ever stores 1.
            byte isInitialized = this.memoizedIsInitialized;
            if(isInitialized == 1) {
                return true;
            } else if(isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {

            PatchProxyResult changeResult = PatchProxy.proxy(new Object[]{output},this,changeQuickRedirect,false,29898,
                    new Class[]{CodedOutputStream.class},void.class);
            if(changeResult.isSupported){
                return;
            }
            // Fields are written in ascending field-number order. A field equal to its default (0
            // here) is skipped, so a default value and an absent field read back the same.
            if(this.userId_ != 0L) {
                output.writeInt64(1, this.userId_);
            }
            // The bytes getter runs first and leaves shopId_ holding a ByteString. The writeString
            // call then gets the already-encoded form. The other string fields follow the same
            // pattern.
            if(!this.getShopIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.shopId_);
            }
            if(this.type_ != 0) {
                output.writeInt32(3, this.type_);
            }
            if(!this.getSourcePageBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.sourcePage_);
            }
            if(!this.getSourceContentBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.sourceContent_);
            }
            if(this.fromPlatform_ != 0) {
                output.writeInt32(6, this.fromPlatform_);
            }
            if(!this.getAreaBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, this.area_);
            }
            if(this.shopType_ != 0) {
                output.writeInt32(8, this.shopType_);
            }
            if(!this.getDdShopIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 9, this.ddShopId_);
            }
            if(this.isOfflineMsg_ != 0) {
                output.writeInt32(10, this.isOfflineMsg_);
            }
            if(!this.getEncryCreatorIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 11, this.encryCreatorId_);
            }
            if(!this.getEncryReceiverIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 12, this.encryReceiverId_);
            }
            // Unknown fields kept from parsing are written last, so data from newer senders passes
            // through unchanged.
            this.unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29899,
                    new Class[0],int.class);
            if(changeResult.isSupported){
                return (int) changeResult.result;
            }
            // -1 means the size has not been computed yet. The message is immutable, so the first
            // result is kept for good.
            int size = this.memoizedSize;
            if(size != -1) {
                return size;
            } else {
                size = 0;
                // Each condition must match the one in writeTo exactly. Otherwise the stored size
                // would disagree with the bytes actually written.
                if(this.userId_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(1, this.userId_);
                }

                if(!this.getShopIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(2, this.shopId_);
                }

                if(this.type_ != 0) {
                    size += CodedOutputStream.computeInt32Size(3, this.type_);
                }

                if(!this.getSourcePageBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(4, this.sourcePage_);
                }

                if(!this.getSourceContentBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(5, this.sourceContent_);
                }

                if(this.fromPlatform_ != 0) {
                    size += CodedOutputStream.computeInt32Size(6, this.fromPlatform_);
                }

                if(!this.getAreaBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(7, this.area_);
                }

                if(this.shopType_ != 0) {
                    size += CodedOutputStream.computeInt32Size(8, this.shopType_);
                }

                if(!this.getDdShopIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(9, this.ddShopId_);
                }

                if(this.isOfflineMsg_ != 0) {
                    size += CodedOutputStream.computeInt32Size(10, this.isOfflineMsg_);
                }

                if(!this.getEncryCreatorIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(11, this.encryCreatorId_);
                }

                if(!this.getEncryReceiverIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(12, this.encryReceiverId_);
                }

                // Unknown fields count toward the size because writeTo emits them too.
                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        @Override
        public final boolean equals(Object obj) {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[]{obj},this,changeQuickRedirect,false,29900,
                    new Class[]{Object.class},boolean.class);
            if(changeResult.isSupported){
                return (boolean) changeResult.result;
            }
            // A Session is equal to itself without comparing any fields.
            if(obj == this) {
                return true;
            } else if(!(obj instanceof Session)) {
                // Objects that are not a Session are left to the superclass comparison.
                return super.equals(obj);
            } else {
                Session other = (Session)obj;
                boolean result = true;
                result = result && this.getUserId() == other.getUserId();
                // Strings are compared through their String getters. Comparing can therefore
                // decode a ByteString-held field and cache the result in both messages.
                result = result && this.getShopId().equals(other.getShopId());
                result = result && this.getType() == other.getType();
                result = result && this.getSourcePage().equals(other.getSourcePage());
                result = result && this.getSourceContent().equals(other.getSourceContent());
                result = result && this.getFromPlatform() == other.getFromPlatform();
                result = result && this.getArea().equals(other.getArea());
                result = result && this.getShopType() == other.getShopType();
                result = result && this.getDdShopId().equals(other.getDdShopId());
                result = result && this.getIsOfflineMsg() == other.getIsOfflineMsg();
                result = result && this.getEncryCreatorId().equals(other.getEncryCreatorId());
                result = result && this.getEncryReceiverId().equals(other.getEncryReceiverId());
                // Unknown fields take part in equality. Two messages with the same known fields
                // but different unknown fields are not equal.
                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        @Override
        public final int hashCode() {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,29901,
                    new Class[0],int.class);
            if(changeResult.isSupported){
                return (int) changeResult.result;
            }
            // 0 means not yet computed. A message whose real hash is 0 is recomputed on every
            // call, and the result is still correct.
            if(this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                // Start with 19 * 41 + descriptor hash, which is 779 + D. Each field then mixes in
                // 37 * h + field number and 53 * h + value.
                byte hash = 41;
                int hash1 = 19 * hash + getDescriptor().hashCode();
                // For example, with h = 100 and userId = 7: 37 * 100 + 1 = 3701, then 53 * 3701 +
                // hashLong(7). The pairs must follow the same field order as equals, so equal
                // messages hash alike.
                hash1 = 37 * hash1 + 1;
                hash1 = 53 * hash1 + Internal.hashLong(this.getUserId());
                hash1 = 37 * hash1 + 2;
                hash1 = 53 * hash1 + this.getShopId().hashCode();
                hash1 = 37 * hash1 + 3;
                hash1 = 53 * hash1 + this.getType();
                hash1 = 37 * hash1 + 4;
                hash1 = 53 * hash1 + this.getSourcePage().hashCode();
                hash1 = 37 * hash1 + 5;
                hash1 = 53 * hash1 + this.getSourceContent().hashCode();
                hash1 = 37 * hash1 + 6;
                hash1 = 53 * hash1 + this.getFromPlatform();
                hash1 = 37 * hash1 + 7;
                hash1 = 53 * hash1 + this.getArea().hashCode();
                hash1 = 37 * hash1 + 8;
                hash1 = 53 * hash1 + this.getShopType();
                hash1 = 37 * hash1 + 9;
                hash1 = 53 * hash1 + this.getDdShopId().hashCode();
                hash1 = 37 * hash1 + 10;
                hash1 = 53 * hash1 + this.getIsOfflineMsg();
                hash1 = 37 * hash1 + 11;
                hash1 = 53 * hash1 + this.getEncryCreatorId().hashCode();
                hash1 = 37 * hash1 + 12;
                hash1 = 53 * hash1 + this.getEncryReceiverId().hashCode();
                // Unknown fields are mixed in last, matching their part in equals.
                hash1 = 29 * hash1 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash1;
                return hash1;
            }
        }

        public static Session parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[]{data},null,changeQuickRedirect,true,29902,
                    new Class[]{ByteBuffer.class},Session.class);
            if(changeResult.isSupported){
                return (Session) changeResult.result;
            }
            // All parseFrom overloads delegate to PARSER. Malformed input throws
            // InvalidProtocolBufferException.
            return (MessageProto.Session) MessageProto.Session.PARSER.parseFrom(data);
        }

        public static Session parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[]{data,extensionRegistry},null,changeQuickRedirect,true,29903,
                    new Class[]{ByteBuffer.class,ExtensionRegistryLite.class},Session.class);
            if(changeResult.isSupported){
                return (Session) changeResult.result;
            }
            return (MessageProto.Session) MessageProto.Session.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Session parseFrom(ByteString data) throws InvalidProtocolBufferException {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[]{data},null,changeQuickRedirect,true,29904,
                    new Class[]{ByteString.class},Session.class);
            if(changeResult.isSupported){
                return (Session) changeResult.result;
            }
            return (MessageProto.Session) MessageProto.Session.PARSER.parseFrom(data);
        }

        public static Session parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[]{data,extensionRegistry},null,changeQuickRedirect,true,29905,
                    new Class[]{ByteString.class,ExtensionRegistryLite.class},Session.class);
            if(changeResult.isSupported){
                return (Session) changeResult.result;
            }
            return (MessageProto.Session) MessageProto.Session.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Session parseFrom(byte[] data) throws InvalidProtocolBufferException {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[]{data},null,changeQuickRedirect,true,29906,
                    new Class[]{byte[].class},Session.class);
            if(changeResult.isSupported){
                return (Session) changeResult.result;
            }
            return (MessageProto.Session) MessageProto.Session.PARSER.parseFrom(data);
        }

        public static Session parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[]{data,extensionRegistry},null,changeQuickRedirect,true,29907,
                    new Class[]{byte[].class,ExtensionRegistryLite.class},Session.class);
            if(changeResult.isSupported){
                return (Session) changeResult.result;
            }
            return (MessageProto.Session) MessageProto.Session.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Session parseFrom(InputStream input) throws IOException {

            PatchProxyResult changeResult = PatchProxy.proxy(new Object[]{input},null,changeQuickRedirect,true,29908,
                    new Class[]{InputStream.class},Session.class);
            if(changeResult.isSupported){
                return (Session) changeResult.result;
            }
            // Reads the stream to its end as one message, so the stream must hold exactly one
            // unframed Session. I/O failures surface as IOException.
            return (MessageProto.Session) GeneratedMessageV3.parseWithIOException(MessageProto.Session.PARSER, input);
        }

        public static Session parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PatchProxyResult changeResult = PatchProxy.proxy(new Object[]{input,extensionRegistry},null,changeQuickRedirect,true,29909,
                    new Class[]{InputStream.class,ExtensionRegistryLite.class},Session.class);
            if(changeResult.isSupported){
                return (Session) changeResult.result;
            }
            return (MessageProto.Session) GeneratedMessageV3.parseWithIOException(MessageProto.Session.PARSER, input, extensionRegistry);
        }

        /**
         * Used when a Builder produces the message. The values come from the builder.
         */
        private Session(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Sets every field to its default, so getters never see a null reference. Parsing starts
         * from these values.
         */
        private Session() {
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
        }

        // Reads fields by wire tag until the end of input or an unparsable tag.
        private Session(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any input is read.
            if(extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                // Collects tags not known to this message, so they survive to the finished or
                // partial message.
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;

                try {
                    while(!done) {
                        int tag = input.readTag();
                        // Each tag is field number << 3 | wire type. For example, 8 = 1 << 3 | 0
                        // (varint field 1), 18 = 2 << 3 | 2 (length-delimited field 2) and 98 = 12
                        // << 3 | 2.
                        switch (tag) {
                            // Tag 0 means the input has no more fields.
                            case 0:
                                done = true;
                                break;
                            // A field seen more than once keeps its last value, since each case
                            // simply overwrites.
                            case 8:
                                this.userId_ = input.readInt64();
                                break;
                            // String fields are stored in the form the stream gives back.
                            // Conversion to String waits until a getter asks for it.
                            case 18:
                                this.shopId_ = input.readStringRequireUtf8();
                                break;
                            case 24:
                                this.type_ = input.readInt32();
                                break;
                            case 34:
                                this.sourcePage_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                this.sourceContent_ = input.readStringRequireUtf8();
                                break;
                            case 48:
                                this.fromPlatform_ = input.readInt32();
                                break;
                            case 58:
                                this.area_ = input.readStringRequireUtf8();
                                break;
                            case 64:
                                this.shopType_ = input.readInt32();
                                break;
                            case 74:
                                this.ddShopId_ = input.readStringRequireUtf8();
                                break;
                            case 80:
                                this.isOfflineMsg_ = input.readInt32();
                                break;
                            case 90:
                                this.encryCreatorId_ = input.readStringRequireUtf8();
                                break;
                            case 98:
                                this.encryReceiverId_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Any other tag is stored as unknown. A false return stops the
                                // loop, and the fields read so far are kept.
                                if(!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partial message is attached to the exception, so callers can inspect
                    // what was read before the failure.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Other I/O errors are wrapped the same way, so callers catch a single
                    // exception type.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    // Runs on success and on failure alike, so a partial message also carries its
                    // unknown fields.
                    this.unknownFields = unknownFields.a();
                    this.makeExtensionsImmutable();
                }
            }
        }

        static {
            // The parser builds each Session through the stream constructor. It is shared by every
            // parseFrom overload.
            PARSER = new AbstractParser<Session>() {
                @Override
                public MessageProto.Session parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new MessageProto.Session(input, extensionRegistry);
                }
            };
        }

        private long userId_;
        /**
         * Holds either a String or a ByteString and switches between them lazily. The other
         * volatile Object fields work the same way.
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
        /**
         * Starts at -1, meaning not yet checked.
         */
        private byte memoizedIsInitialized = -1;
        private static final Parser<Session> PARSER;
    }
}
