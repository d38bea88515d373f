package com.dangdang.kefu.kim.commons.protocol;

import com.google.protobuf.AbstractParser;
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

/**
 * Holds the Resource message type. Every non-trivial method first offers the call to Robust's
 * PatchProxy and runs its own body only when no patch answers.
 */
public final class MessageProto {

  /**
   * This field is separate from Resource's own changeQuickRedirect. Inside Resource the nested
   * field shadows this one, so a patch aimed at Resource's methods must be set on Resource.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public interface ResourceOrBuilder extends MessageOrBuilder {

    String getFormat();

    com.google.protobuf.ByteString getFormatBytes();

    int getMediaId();

    String getThumb();

    com.google.protobuf.ByteString getThumbBytes();

    String getUrl();

    com.google.protobuf.ByteString getUrlBytes();
  }

  public static final class Resource extends
      GeneratedMessageV3 implements
      ResourceOrBuilder {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is the one shared empty message. toBuilder tests it by identity, so it must stay a
     * single instance.
     */
    private static final Resource DEFAULT_INSTANCE = new Resource();

    // Parses a Resource message from a coded input stream
    private static final Parser<Resource>
        PARSER = new com.google.protobuf.AbstractParser<Resource>() {
      public Resource parsePartialFrom(
              com.google.protobuf.CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return new Resource(input, extensionRegistry);
      }
    };

        /**
         * The parseFrom overloads share one shape. Each has its own proxy number and a Class array
         * listing its parameter types. When a signature changes, keep both in step with it.
         */
        public static Resource parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            // Static methods pass null as the receiver and true as the static flag. Instance
            // methods below pass this and false.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null,
                    changeQuickRedirect, true, 29769,
                    new Class[]{ByteBuffer.class}, Resource.class);
            // A patched result replaces the whole body, so PARSER is never reached on that path.
            if (proxy.isSupported) {
                return (Resource) proxy.result;
            } else {
                return PARSER.parseFrom(data);
            }
        }

        public static Resource parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null,
                    changeQuickRedirect, true, 29770,
                    new Class[]{ByteBuffer.class, ExtensionRegistryLite.class}, Resource.class);
            if (proxy.isSupported) {
                return (Resource) proxy.result;
            } else {
                return PARSER.parseFrom(data, extensionRegistry);
            }
        }

        public static Resource parseFrom(com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null,
                    changeQuickRedirect, true, 29771,
                    new Class[]{com.google.protobuf.ByteString.class}, Resource.class);
            if (proxy.isSupported) {
                return (Resource) proxy.result;
            } else {
                return PARSER.parseFrom(data);
            }
        }

        public static Resource parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null,
                    changeQuickRedirect, true, 29772,
                    new Class[]{com.google.protobuf.ByteString.class, ExtensionRegistryLite.class}, Resource.class);
            if (proxy.isSupported) {
                return (Resource) proxy.result;
            } else {
                return PARSER.parseFrom(data, extensionRegistry);
            }
        }

        public static Resource parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null,
                    changeQuickRedirect, true, 29773,
                    new Class[]{byte[].class}, Resource.class);
            if (proxy.isSupported) {
                return (Resource) proxy.result;
            } else {
                return PARSER.parseFrom(data);
            }
        }

        public static Resource parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null,
                    changeQuickRedirect, true, 29774,
                    new Class[]{byte[].class, ExtensionRegistryLite.class}, Resource.class);
            if (proxy.isSupported) {
                return (Resource) proxy.result;
            } else {
                return PARSER.parseFrom(data, extensionRegistry);
            }
        }

        /**
         * Stream and h-typed input go through parseWithIOException. These overloads therefore
         * declare IOException rather than be.
         */
        public static Resource parseFrom(InputStream input)
                throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null,
                    changeQuickRedirect, true, 29775,
                    new Class[]{InputStream.class}, Resource.class);
            if (proxy.isSupported) {
                return (Resource) proxy.result;
            } else {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }
        }

        public static Resource parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null,
                    changeQuickRedirect, true, 29776,
                    new Class[]{InputStream.class, ExtensionRegistryLite.class}, Resource.class);
            if (proxy.isSupported) {
                return (Resource) proxy.result;
            } else {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }
        }

        /**
         * Reads one length-prefixed message, so several messages can follow each other on the same
         * stream.
         */
        public static Resource parseDelimitedFrom(InputStream input)
                throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null,
                    changeQuickRedirect, true, 29777,
                    new Class[]{InputStream.class}, Resource.class);
            if (proxy.isSupported) {
                return (Resource) proxy.result;
            } else {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }
        }

        public static Resource parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null,
                    changeQuickRedirect, true, 29778,
                    new Class[]{InputStream.class, ExtensionRegistryLite.class}, Resource.class);
            if (proxy.isSupported) {
                return (Resource) proxy.result;
            } else {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }
        }

        public static Resource parseFrom(com.google.protobuf.CodedInputStream input)
                throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null,
                    changeQuickRedirect, true, 29779,
                    new Class[]{com.google.protobuf.CodedInputStream.class}, Resource.class);
            if (proxy.isSupported) {
                return (Resource) proxy.result;
            } else {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }
        }

        public static Resource parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null,
                    changeQuickRedirect, true, 29780,
                    new Class[]{com.google.protobuf.CodedInputStream.class, ExtensionRegistryLite.class}, Resource.class);
            if (proxy.isSupported) {
                return (Resource) proxy.result;
            } else {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }
        }

      /**
       * Always starts from the shared default, not from this message's fields. Use toBuilder to
       * copy the fields.
       */
      @Override
      public final Builder newBuilderForType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 29781, new Class[0], Builder.class);
        if (proxy.isSupported) {
          return (Builder) proxy.result;
        } else {
          return newBuilder();
        }
      }

        public static Builder newBuilder() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null,
                    changeQuickRedirect, true, 29782, new Class[0], Builder.class);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            } else {
                // DEFAULT_INSTANCE takes the identity branch in toBuilder, so this returns a fresh
                // empty Builder without a merge.
                return DEFAULT_INSTANCE.toBuilder();
            }
        }

        public static Builder newBuilder(Resource prototype) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{prototype}, null,
                    changeQuickRedirect, true, 29783,
                    new Class[]{Resource.class}, Builder.class);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            } else {
                // Fields set in prototype are merged over an empty builder. The prototype itself
                // is not changed.
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }
        }

      @Override
      public final Builder toBuilder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 29784, new Class[0], Builder.class);
        if (proxy.isSupported) {
          return (Builder) proxy.result;
        } else {
          // Merging the default instance would only copy defaults, so a plain new Builder is used
          // instead.
          return this == DEFAULT_INSTANCE
                  ? new Builder() : new Builder().mergeFrom(this);
        }
      }

        /**
         * The parent is handed to the new Builder's constructor. No fields are copied from this
         * message.
         */
        @Override
        public final Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent}, this,
                    changeQuickRedirect, false, 29785,
                    new Class[]{GeneratedMessageV3.BuilderParent.class}, Builder.class);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            } else {
                return new Builder(parent);
            }
        }

      public static Resource getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Parser<Resource> parser() {
        return PARSER;
      }

    @Override
    public final Parser<Resource> getParserForType() {
      return PARSER;
    }

      @Override
      public final Resource getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }
  }
}
