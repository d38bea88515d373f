package com.dangdang.kefu.kim.commons.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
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
    /**
     * Read-only view shared by the message and its builder. Each Bytes getter returns the UTF-8
     * encoding of the matching string.
     */
    public interface ResponseOrBuilder extends MessageOrBuilder {

        String getResMsg();
        ByteString getResMsgBytes();

        int getErrCode();

        String getErrMsg();
        ByteString getErrMsgBytes();
    }

    public  static final class Response extends
            GeneratedMessageV3 implements
            ResponseOrBuilder {
        /**
         * Hooks inside Response consult this field, not the one on MessageProto.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final boolean equals(final Object obj) {
            // Robust hot-patch hook: a loaded patch may supply the result instead
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 29831, new Class[]{Object.class}, boolean.class);
            if(proxyResult.isSupported){
                return (boolean)proxyResult.result;
            }
            if (obj == this) {
                return true;
            }
            // Any other type is handed to the base class comparison rather than answered false
            // here.
            if (!(obj instanceof Response)) {
                return super.equals(obj);
            }
            Response other = (Response) obj;

            // The && chain stops at the first mismatch. It relies on the string getters never
            // returning null.
            boolean result = true;
            result = result && getResMsg()
                    .equals(other.getResMsg());
            result = result && (getErrCode()
                    == other.getErrCode());
            result = result && getErrMsg()
                    .equals(other.getErrMsg());
            // Unrecognized wire data takes part too, so two messages with equal known fields but
            // different extra bytes are unequal.
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public final int hashCode() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29832, new Class[]{}, int.class);
            if(proxyResult.isSupported){
                return (int)proxyResult.result;
            }
            // Zero means "not yet computed". A message whose real hash is zero is simply
            // recomputed each call, which is still correct.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Each field number (1, 2, 3) is mixed in before that field's value, so equal values
            // in different fields hash differently. It must cover the same fields as equals, or
            // equal messages could hash apart.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getResMsg().hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getErrCode();
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getErrMsg().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            // Caching is sound only while the fields stay fixed after construction. Changes go
            // through a Builder, which yields a new message.
            memoizedHashCode = hash;
            return hash;
        }

        public static Response parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29833, new Class[]{ByteBuffer.class}, Response.class);
            if(proxyResult.isSupported){
                return  (Response)proxyResult.result;
            }
            return PARSER.parseFrom(data);
        }

        public static Response parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data,extensionRegistry}, null, changeQuickRedirect, true, 29834, new Class[]{ByteBuffer.class, ExtensionRegistryLite.class}, Response.class);
            if(proxyResult.isSupported){
                return  (Response)proxyResult.result;
            }
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Response parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29835, new Class[]{ByteString.class}, Response.class);
            if(proxyResult.isSupported){
                return  (Response)proxyResult.result;
            }
            return PARSER.parseFrom(data);
        }

        public static Response parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29836, new Class[]{ByteString.class, ExtensionRegistryLite.class}, Response.class);
            if(proxyResult.isSupported){
                return  (Response)proxyResult.result;
            }
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Response parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29837, new Class[]{byte[].class}, Response.class);
            if(proxyResult.isSupported){
                return  (Response)proxyResult.result;
            }
            return PARSER.parseFrom(data);
        }

        public static Response parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29838, new Class[]{byte[].class, ExtensionRegistryLite.class}, Response.class);
            if(proxyResult.isSupported){
                return  (Response)proxyResult.result;
            }
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Response parseFrom(InputStream input)
                throws IOException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29839, new Class[]{InputStream.class}, Response.class);
            if(proxyResult.isSupported){
                return  (Response)proxyResult.result;
            }
            // Routed through parseWithIOException so a stream failure reaches the caller as
            // IOException, not wrapped as a protocol error.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Response parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input,extensionRegistry}, null, changeQuickRedirect, true, 29840, new Class[]{InputStream.class,ExtensionRegistryLite.class}, Response.class);
            if(proxyResult.isSupported){
                return  (Response)proxyResult.result;
            }
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix, then exactly that many bytes, so several messages can
         * share one stream. It returns null if the stream is already at its end.
         */
        public static Response parseDelimitedFrom(InputStream input)
                throws IOException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29841, new Class[]{InputStream.class}, Response.class);
            if(proxyResult.isSupported){
                return  (Response)proxyResult.result;
            }
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static Response parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input,extensionRegistry}, null, changeQuickRedirect, true, 29842, new Class[]{InputStream.class,ExtensionRegistryLite.class}, Response.class);
            if(proxyResult.isSupported){
                return  (Response)proxyResult.result;
            }
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Response parseFrom(
                CodedInputStream input)
                throws IOException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29843, new Class[]{CodedInputStream.class}, Response.class);
            if(proxyResult.isSupported){
                return  (Response)proxyResult.result;
            }
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Response parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input,extensionRegistry}, null, changeQuickRedirect, true, 29844, new Class[]{CodedInputStream.class,ExtensionRegistryLite.class}, Response.class);
            if(proxyResult.isSupported){
                return  (Response)proxyResult.result;
            }
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public final Builder newBuilderForType() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29845, new Class[]{}, Builder.class);
            if(proxyResult.isSupported){
                return  (Builder)proxyResult.result;
            }
            return newBuilder();
        }
        public static Builder newBuilder() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 29846, new Class[]{}, Builder.class);
            if(proxyResult.isSupported){
                return  (Builder)proxyResult.result;
            }
            // Goes through toBuilder on the default instance, so this always starts from an empty
            // Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Response prototype) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{prototype}, null, changeQuickRedirect, true, 29847, new Class[]{Response.class}, Builder.class);
            if(proxyResult.isSupported){
                return  (Builder)proxyResult.result;
            }
            // Fields set in prototype are merged over the empty default, giving a copy that can be
            // edited.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public final Builder toBuilder() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29848, new Class[]{}, Builder.class);
            if(proxyResult.isSupported){
                return  (Builder)proxyResult.result;
            }
            // The default instance is empty, so a bare Builder is equivalent and skips a needless
            // merge.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public final Builder newBuilderForType(
                BuilderParent parent) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 29849, new Class[]{BuilderParent.class}, Builder.class);
            if(proxyResult.isSupported){
                return  (Builder)proxyResult.result;
            }
            // The parent is told when this builder changes, for use when the message is nested
            // inside another builder.
            Builder builder = new Builder(parent);
            return builder;
        }

        public static Response getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared by getDefaultInstance, getDefaultInstanceForType and newBuilder. There is only
         * one per class loader.
         */
        private static final Response DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Response();
        }

        public static Parser<Response> parser() {
            return PARSER;
        }

        @Override
        public final Parser<Response> getParserForType() {
            return PARSER;
        }

        @Override
        public final Response getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * One parser is shared by every parseFrom overload. Adding a field means updating equals,
         * hashCode and the parsing constructor together.
         */
        private static final Parser<Response>
                PARSER = new AbstractParser<Response>() {
            @Override
            public Response parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Builds the message straight from the stream. A malformed byte sequence surfaces
                // as InvalidProtocolBufferException from this parser.
                return new Response(input, extensionRegistry);
            }
        };

    }

}
