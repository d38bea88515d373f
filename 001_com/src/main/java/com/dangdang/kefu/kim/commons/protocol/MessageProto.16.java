package com.dangdang.kefu.kim.commons.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.Descriptors;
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
  public static ChangeQuickRedirect changeQuickRedirect;

  private static final Descriptors.Descriptor internal_static_protocol_Resource_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protocol_Resource_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protocol_HeartBeat_descriptor;

  public interface ResourceOrBuilder extends
      // @@protoc_insertion_point(interface_extends:protocol.Resource)
      MessageOrBuilder {

    int getMediaId();

    String getUrl();
    com.google.protobuf.ByteString
        getUrlBytes();

    String getFormat();
    com.google.protobuf.ByteString
        getFormatBytes();

    String getThumb();
    com.google.protobuf.ByteString
        getThumbBytes();
  }

  /**
   * Protobuf type {@code protocol.Resource}
   */
  public static final class Resource extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:protocol.Resource)
      ResourceOrBuilder {

    /**
     * A Resource's field values come from its builder in buildPartial or from PARSER. url_,
     * format_ and thumb_ may hold either a String or a ByteString.
     */
    private int mediaId_;

    private volatile Object url_;

    private volatile Object format_;

    private volatile Object thumb_;

    /**
     * Protobuf type {@code protocol.Resource}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:protocol.Resource)
        ResourceOrBuilder {
      public static ChangeQuickRedirect changeQuickRedirect;
      private int mediaId_;
      private Object url_ = "";
      private Object format_ = "";
      private Object thumb_ = "";

      public static final Descriptors.Descriptor
          getDescriptor() {
        // Robust hot-patch hook: a loaded patch may supply the result instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29787, new Class[0], Descriptors.Descriptor.class);
        if (result.isSupported) {
            return (Descriptors.Descriptor)result.result;
        }
        return MessageProto.internal_static_protocol_Resource_descriptor;
      }

      @Override
      public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Each hook passes its own number: 29787 to 29822 in this builder, and 29283 for
        // HeartBeat.getDescriptor. The Object[] of arguments and the Class[] of parameter types
        // must list the method's parameters in the same order.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29788, new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
        if (result.isSupported) {
            return (GeneratedMessageV3.FieldAccessorTable)result.result;
        }
        // The shared accessor table is bound to this message and builder class pair on each call.
        return MessageProto.internal_static_protocol_Resource_fieldAccessorTable
            .a(Resource.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29789, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }

      @Override
      public final Builder clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29790, new Class[0], Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        // The superclass state is cleared first, then every field goes back to its zero or empty
        // value, the same as a fresh builder.
        super.clear();
        mediaId_ = 0;

        url_ = "";

        format_ = "";

        thumb_ = "";

        return this;
      }

      @Override
      public final Descriptors.Descriptor
          getDescriptorForType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29791, new Class[0], Descriptors.Descriptor.class);
        if (result.isSupported) {
            return (Descriptors.Descriptor)result.result;
        }
        return MessageProto.internal_static_protocol_Resource_descriptor;
      }

      @Override
      public final Resource getDefaultInstanceForType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29792, new Class[0], Resource.class);
        if (result.isSupported) {
            return (Resource)result.result;
        }
        return Resource.getDefaultInstance();
      }

      @Override
      public final Resource build() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29793, new Class[0], Resource.class);
        if (result.isSupported) {
            return (Resource)result.result;
        }
        Resource result1 = buildPartial();
        // build differs from buildPartial only in this check. Use buildPartial to get a message
        // without it.
        if (!result1.isInitialized()) {
          throw newUninitializedMessageException(result1);
        }
        return result1;
      }

      @Override
      public final Resource buildPartial() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29794, new Class[0], Resource.class);
        if (result.isSupported) {
            return (Resource)result.result;
        }
        // Field objects are handed over by reference. The builder stays usable afterwards, and its
        // later changes replace its own fields only.
        Resource result1 = new Resource(this);
        result1.mediaId_ = mediaId_;
        result1.url_ = url_;
        result1.format_ = format_;
        result1.thumb_ = thumb_;
        onBuilt();
        return result1;
      }

      @Override
      public final Builder clone() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29795, new Class[0], Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        return (Builder) super.clone();
      }

      @Override
      public final Builder setField(Descriptors.FieldDescriptor field,
          Object value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{field, value}, this, changeQuickRedirect, false, 29796, new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        return (Builder) super.setField(field, value);
      }

      @Override
      public final Builder clearField(
          Descriptors.FieldDescriptor field) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{field}, this, changeQuickRedirect, false, 29797, new Class[]{Descriptors.FieldDescriptor.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        return (Builder) super.clearField(field);
      }

      @Override
      public final Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{oneof}, this, changeQuickRedirect, false, 29798, new Class[]{Descriptors.OneofDescriptor.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        return (Builder) super.clearOneof(oneof);
      }

      @Override
      public final Builder setRepeatedField(
          Descriptors.FieldDescriptor field, int index, Object value) {
        // The int index is boxed for the argument array, while the type array names Integer.TYPE
        // to match the primitive parameter.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{field, new Integer(index), value}, this, changeQuickRedirect, false, 29799, new Class[]{Descriptors.FieldDescriptor.class, Integer.TYPE, Object.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        return (Builder) super.setRepeatedField(field, index, value);
      }

      @Override
      public final Builder addRepeatedField(
          Descriptors.FieldDescriptor field, Object value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{field, value}, this, changeQuickRedirect, false, 29800, new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        return (Builder) super.addRepeatedField(field, value);
      }

      @Override
      public final Builder mergeFrom(Message other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 29801, new Class[]{Message.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        // A Resource goes to the typed merge below. Any other message falls back to the generic
        // merge in the superclass.
        if (other instanceof Resource) {
          return mergeFrom((Resource)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public final Builder mergeFrom(Resource other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 29802, new Class[]{Resource.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        // Merging the shared default instance is skipped by identity, since it carries nothing to
        // copy.
        if (other == Resource.getDefaultInstance()) return this;
        // Zero or empty values in other are not copied. A merge can add or overwrite values but
        // never clear a field back to 0 or "".
        if (other.getMediaId() != 0) {
          setMediaId(other.getMediaId());
        }
        if (!other.getUrl().isEmpty()) {
          // The stored object is shared as-is, in whichever of the two forms other holds, with no
          // conversion.
          url_ = other.url_;
          onChanged();
        }
        if (!other.getFormat().isEmpty()) {
          format_ = other.format_;
          onChanged();
        }
        if (!other.getThumb().isEmpty()) {
          thumb_ = other.thumb_;
          onChanged();
        }
        // onChanged runs after the unknown-field merge even when no field above was copied.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public final Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input, extensionRegistry}, this, changeQuickRedirect, false, 29803, new Class[]{com.google.protobuf.CodedInputStream.class, ExtensionRegistryLite.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        Resource parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Resource) e.a();
          throw e.b();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public final int getMediaId() {
        return mediaId_;
      }

      public final Builder setMediaId(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29804, new Class[]{Integer.TYPE}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }

        mediaId_ = value;
        onChanged();
        return this;
      }

      public final Builder clearMediaId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29805, new Class[0], Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }

        mediaId_ = 0;
        onChanged();
        return this;
      }

      @Override
      public final String getUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29806, new Class[0], String.class);
        if (result.isSupported) {
            return (String)result.result;
        }
        Object ref = url_;
        // url_ holds either a String or a ByteString. The String form is cached back into
        // url_, so later calls skip the conversion. getFormat and getThumb follow the same rule.
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          url_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public final com.google.protobuf.ByteString
          getUrlBytes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29807, new Class[0], com.google.protobuf.ByteString.class);
        if (result.isSupported) {
            return (com.google.protobuf.ByteString)result.result;
        }
        Object ref = url_;
        // This is the reverse cache. After this, url_ holds the ByteString form until getUrl
        // swaps it back.
        if (ref instanceof String) {
          com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
          url_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      public final Builder setUrl(
          String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29808, new Class[]{String.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        // Null is rejected here instead of being stored; "" is the empty value.
        if (value == null) {
    throw new NullPointerException();
  }

        url_ = value;
        onChanged();
        return this;
      }

      public final Builder clearUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29809, new Class[0], Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }

        // Resets to whatever the default instance holds, not a literal, so clearUrl stays in step
        // with the default.
        url_ = getDefaultInstance().getUrl();
        onChanged();
        return this;
      }

      public final Builder setUrlBytes(
          com.google.protobuf.ByteString value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29810, new Class[]{com.google.protobuf.ByteString.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        if (value == null) {
    throw new NullPointerException();
  }
  // Unlike setUrl, this setter also runs checkByteStringIsUtf8 on the value before storing it.
  checkByteStringIsUtf8(value);

        url_ = value;
        onChanged();
        return this;
      }

      @Override
      public final String getFormat() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29811, new Class[0], String.class);
        if (result.isSupported) {
            return (String)result.result;
        }
        Object ref = format_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          format_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public final com.google.protobuf.ByteString
          getFormatBytes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29812, new Class[0], com.google.protobuf.ByteString.class);
        if (result.isSupported) {
            return (com.google.protobuf.ByteString)result.result;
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

      public final Builder setFormat(
          String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29813, new Class[]{String.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        if (value == null) {
    throw new NullPointerException();
  }

        format_ = value;
        onChanged();
        return this;
      }

      public final Builder clearFormat() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29814, new Class[0], Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }

        format_ = getDefaultInstance().getFormat();
        onChanged();
        return this;
      }

      public final Builder setFormatBytes(
          com.google.protobuf.ByteString value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29815, new Class[]{com.google.protobuf.ByteString.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

        format_ = value;
        onChanged();
        return this;
      }

      @Override
      public final String getThumb() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29816, new Class[0], String.class);
        if (result.isSupported) {
            return (String)result.result;
        }
        Object ref = thumb_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          thumb_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public final com.google.protobuf.ByteString
          getThumbBytes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29817, new Class[0], com.google.protobuf.ByteString.class);
        if (result.isSupported) {
            return (com.google.protobuf.ByteString)result.result;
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

      public final Builder setThumb(
          String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29818, new Class[]{String.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        if (value == null) {
    throw new NullPointerException();
  }

        thumb_ = value;
        onChanged();
        return this;
      }

      public final Builder clearThumb() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29819, new Class[0], Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }

        thumb_ = getDefaultInstance().getThumb();
        onChanged();
        return this;
      }

      public final Builder setThumbBytes(
          com.google.protobuf.ByteString value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29820, new Class[]{com.google.protobuf.ByteString.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

        thumb_ = value;
        onChanged();
        return this;
      }

      @Override
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 29821, new Class[]{UnknownFieldSet.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        // The Proto3 variant of the superclass setter is used.
        return (Builder) super.setUnknownFieldsProto3(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 29822, new Class[]{UnknownFieldSet.class}, Builder.class);
        if (result.isSupported) {
            return (Builder)result.result;
        }
        return (Builder) super.mergeUnknownFields(unknownFields);
      }

      // @@protoc_insertion_point(builder_scope:protocol.Resource)
    }

    // @@protoc_insertion_point(class_scope:protocol.Resource)
    private static final Parser<Resource>
        PARSER = new AbstractParser<Resource>() {
      public Resource parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Resource(input, extensionRegistry);
      }
    };

  }

  public interface HeartBeatOrBuilder extends
      // @@protoc_insertion_point(interface_extends:protocol.HeartBeat)
      MessageOrBuilder {

    /**
     * <code>int64 hbId = 1;</code>
     */
    long getHbId();

    /**
     * <code>string hbMsg = 2;</code>
     */
    String getHbMsg();
    /**
     * <code>string hbMsg = 2;</code>
     */
    com.google.protobuf.ByteString
        getHbMsgBytes();
  }
  /**
   * Protobuf type {@code protocol.HeartBeat}
   *
   * <pre>
   * 心跳
   * </pre>
   */
  public static final class HeartBeat extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:protocol.HeartBeat)
      HeartBeatOrBuilder {
    public static final int HBID_FIELD_NUMBER = 1;
    public static final int HBMSG_FIELD_NUMBER = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 0L;
    /**
     * DEFAULT_INSTANCE is built with the no-argument constructor, so every field starts at 0 or
     * "".
     */
    private static final HeartBeat DEFAULT_INSTANCE = new HeartBeat();
    private static final Parser<HeartBeat>
        PARSER = new AbstractParser<HeartBeat>() {
      public HeartBeat parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new HeartBeat(input, extensionRegistry);
      }
    };
    private byte memoizedIsInitialized = -1;
    private long hbId_;
    /**
     * This field holds either form of the message text. volatile makes a cached swap made by one
     * thread visible to readers on other threads.
     */
    private volatile Object hbMsg_;

    /**
     * This constructor is used when a builder creates the message. Field values are assigned by
     * the builder afterwards.
     */
    private HeartBeat(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * These are the values the default instance and unset fields report: 0 and "".
     */
    private HeartBeat() {
      hbId_ = 0L;
      hbMsg_ = "";
    }

    @Override
    public final UnknownFieldSet
      getUnknownFields() {
      return this.unknownFields;
    }
    private HeartBeat(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields2 =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // A zero tag ends the loop. The default label sits above the cases, but Java still
            // picks it only for tags no case matches.
            case 0:
              done = true;
              break;
            default: {
              // Tags this message does not know go into unknownFields2 so they are not lost. When
              // this call returns false, parsing stops here.
              if (!parseUnknownFieldProto3(
                  input, unknownFields2, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // The tag is the field number shifted left three bits plus the wire type. 8 is field 1
            // (hbId) with wire type 0 (1<<3|0), and 18 is field 2 (hbMsg) with wire type 2
            // (2<<3|2). If HBID_FIELD_NUMBER or HBMSG_FIELD_NUMBER changes, these labels must
            // change too.
            case 8: {

              hbId_ = input.readInt64();
              break;
            }
            case 18: {
              String s = input.readStringRequireUtf8();

              hbMsg_ = s;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.a(this);
      } catch (java.io.IOException e) {
        // Plain IOExceptions are wrapped in be, so this constructor only ever throws be.
        throw new InvalidProtocolBufferException(
            e).a(this);
      } finally {
        // This runs in finally, so unknownFields and the immutable extensions are set even when
        // parsing throws partway through.
        this.unknownFields = unknownFields2.a();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29283, new Class[0], Descriptors.Descriptor.class);
      if (result.isSupported) {
          return (Descriptors.Descriptor)result.result;
      }
      return MessageProto.internal_static_protocol_HeartBeat_descriptor;
    }

  }

}
