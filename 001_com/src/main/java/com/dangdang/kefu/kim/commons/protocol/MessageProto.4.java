package com.dangdang.kefu.kim.commons.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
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
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MessageProto {
  public static ChangeQuickRedirect changeQuickRedirect;
  private static final Descriptors.Descriptor internal_static_protocol_Queue_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protocol_Queue_fieldAccessorTable;

  /**
   * Read access shared by Queue and its builder.
   */
  public interface QueueOrBuilder extends MessageOrBuilder {

    int getCurrent();

    int getTotalCount();

    int getEstimatedWaitTime();

    String getHint();

    ByteString getHintBytes();
  }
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
   * Proto3 message with current (1), totalCount (2), estimatedWaitTime (3) and hint (4). Instances
   * cannot be changed after construction, which makes the cached size and hash valid.
   */
  public static final class Queue extends GeneratedMessageV3  implements QueueOrBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Descriptors.Descriptor getDescriptor() {
      // If a patch is registered for this method, its result is returned in place of the body. A
      // null receiver and the true flag mark a static method.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29701, new Class[0], Descriptors.Descriptor.class);
      if (result.isSupported) {
        return (Descriptors.Descriptor) result.result;
      }
      return internal_static_protocol_Queue_descriptor;
    }

    @java.lang.Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29702, new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
      if (result.isSupported) {
        return (GeneratedMessageV3.FieldAccessorTable) result.result;
      }
      // The accessor table is filled on first use with the message and builder classes.
      return internal_static_protocol_Queue_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                      Queue.class, Builder.class);
    }

    private static final long serialVersionUID = 0L;
    public static final int CURRENT_FIELD_NUMBER = 1;
    private int current_;
    private Queue(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Proto3 defaults: zeros and an empty hint. DEFAULT_INSTANCE is built from this constructor.
     */
    private Queue() {
      current_ = 0;
      totalCount_ = 0;
      estimatedWaitTime_ = 0;
      hint_ = "";
    }
    @java.lang.Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }
    // Reads fields until the end of input or a tag that cannot be kept as an unknown field.
    private Queue(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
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
          switch (tag) {
            // Tag 0 marks the end of the input.
            case 0:
              done = true;
              break;
            // Tag 8 is field 1 with wire type 0 (varint): 1 << 3 | 0. Tags 16 and 24 are fields 2
            // and 3 the same way.
            case 8: {

              current_ = input.f();
              break;
            }
            case 16: {

              totalCount_ = input.f();
              break;
            }
            case 24: {

              estimatedWaitTime_ = input.f();
              break;
            }
            // Tag 34 is field 4 with wire type 2 (length-delimited): 4 << 3 | 2 = 34.
            case 34: {
              // The decoded string is stored directly, so getHint returns it without converting
              // again.
              String s = input.k();

              hint_ = s;
              break;
            }
            // Unrecognised tags go into unknownFields, so they are written back out by writeTo. A
            // false return ends the loop.
            default: {
              if (!parseUnknownFieldProto3(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The fields read so far are attached to the exception, so a caller can see how far
        // parsing got.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // This runs even when parsing fails, so an unfinished message still has its unknown
        // fields.
        this.unknownFields = unknownFields.a();
        makeExtensionsImmutable();
      }
    }

    public static final int ESTIMATEDWAITTIME_FIELD_NUMBER = 3;
    private int estimatedWaitTime_;
    public static final int TOTALCOUNT_FIELD_NUMBER = 2;
    private int totalCount_;
    public static final int HINT_FIELD_NUMBER = 4;
    /**
     * Holds either a String or a ByteString; the accessors swap one form for the other and cache
     * it. Both forms carry the same text, so concurrent readers may overwrite each other's cached
     * form without changing what they see.
     */
    private volatile Object hint_;
    /**
     * -1 means not yet checked, 0 false, 1 true. This message has no required fields, so the check
     * always ends with 1.
     */
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) { return true; }
      if (isInitialized == 0) { return false; }

      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    public final int getCurrent() {
      return current_;
    }

    @java.lang.Override
    public final int getTotalCount() {
      return totalCount_;
    }

    @java.lang.Override
    public final int getEstimatedWaitTime() {
      return estimatedWaitTime_;
    }

    @java.lang.Override
    public final String getHint() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29703, new Class[0], String.class);
      if (result.isSupported) {
        return (String) result.result;
      }
      Object ref = hint_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // Caches the decoded String so later calls skip UTF-8 decoding.
        hint_ = s;
        return s;
      }
    }

    @java.lang.Override
    public final ByteString getHintBytes() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29704, new Class[0], ByteString.class);
      if (result.isSupported) {
        return (ByteString) result.result;
      }
      Object ref = hint_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        // Caches the encoded bytes. A later getHint decodes them again and stores a String back.
        hint_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @java.lang.Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 29705, new Class[]{CodedOutputStream.class}, Void.TYPE).isSupported) {
        return;
      }
      // Zero values are not written, so on the wire a zero field and an absent one look the same.
      // Both read back as 0.
      if (current_ != 0) {
        output.b(1, current_);
      }
      if (totalCount_ != 0) {
        output.b(2, totalCount_);
      }
      if (estimatedWaitTime_ != 0) {
        output.b(3, estimatedWaitTime_);
      }
      // An empty hint is skipped, like the zero ints above.
      if (!getHintBytes().c()) {
        GeneratedMessageV3.writeString(output, 4, hint_);
      }
      // Unknown fields are written after all known fields.
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public final int getSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29706, new Class[0], Integer.TYPE);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      // -1 means the size has not been computed. The skip rules below must match writeTo, or the
      // size will not match the bytes written.
      int size = memoizedSize;
      if (size != -1) { return size; }

      size = 0;
      if (current_ != 0) {
        size += CodedOutputStream
          .d(1, current_);
      }
      if (totalCount_ != 0) {
        size += CodedOutputStream
          .d(2, totalCount_);
      }
      if (estimatedWaitTime_ != 0) {
        size += CodedOutputStream
          .d(3, estimatedWaitTime_);
      }
      if (!getHintBytes().c()) {
        size += GeneratedMessageV3.computeStringSize(4, hint_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @java.lang.Override
    public final boolean equals(final Object obj) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 29707, new Class[]{Object.class}, Boolean.TYPE);
      if (proxyResult.isSupported) {
        return (Boolean) proxyResult.result;
      }
      if (obj == this) {
       return true;
      }
      // Anything that is not a Queue goes to the superclass comparison.
      if (!(obj instanceof Queue)) {
        return super.equals(obj);
      }
      Queue other = (Queue) obj;

      boolean result = true;
      result = result && (getCurrent()
          == other.getCurrent());
      result = result && (getTotalCount()
          == other.getTotalCount());
      result = result && (getEstimatedWaitTime()
          == other.getEstimatedWaitTime());
      result = result && getHint()
          .equals(other.getHint());
      // Unknown fields count, so two messages with equal known fields but different unknown fields
      // are not equal.
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @java.lang.Override
    public final int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29708, new Class[0], Integer.TYPE);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      // 0 means not computed, so a hash that happens to be 0 is recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Each field number is mixed in just before its value, so equal values in different fields
      // give different hashes. Int overflow simply wraps.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + CURRENT_FIELD_NUMBER;
      hash = (53 * hash) + getCurrent();
      hash = (37 * hash) + TOTALCOUNT_FIELD_NUMBER;
      hash = (53 * hash) + getTotalCount();
      hash = (37 * hash) + ESTIMATEDWAITTIME_FIELD_NUMBER;
      hash = (53 * hash) + getEstimatedWaitTime();
      hash = (37 * hash) + HINT_FIELD_NUMBER;
      hash = (53 * hash) + getHint().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * All parseFrom overloads use PARSER. Malformed input throws InvalidProtocolBufferException.
     */
    public static Queue parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29709, new Class[]{ByteBuffer.class}, Queue.class);
      if (result.isSupported) {
        return (Queue) result.result;
      }
      return PARSER.parseFrom(data);
    }
    public static Queue parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29710, new Class[]{ByteBuffer.class, ExtensionRegistryLite.class}, Queue.class);
      if (result.isSupported) {
        return (Queue) result.result;
      }
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Queue parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29711, new Class[]{ByteString.class}, Queue.class);
      if (result.isSupported) {
        return (Queue) result.result;
      }
      return PARSER.parseFrom(data);
    }
    public static Queue parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29712, new Class[]{ByteString.class, ExtensionRegistryLite.class}, Queue.class);
      if (result.isSupported) {
        return (Queue) result.result;
      }
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Queue parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29713, new Class[]{byte[].class}, Queue.class);
      if (result.isSupported) {
        return (Queue) result.result;
      }
      return PARSER.parseFrom(data);
    }
    public static Queue parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29714, new Class[]{byte[].class, ExtensionRegistryLite.class}, Queue.class);
      if (result.isSupported) {
        return (Queue) result.result;
      }
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * IOExceptions from the stream are passed through rather than wrapped as parse errors.
     */
    public static Queue parseFrom(InputStream input)
        throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29715, new Class[]{InputStream.class}, Queue.class);
      if (result.isSupported) {
        return (Queue) result.result;
      }
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Queue parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 29716, new Class[]{InputStream.class, ExtensionRegistryLite.class}, Queue.class);
      if (result.isSupported) {
        return (Queue) result.result;
      }
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, then that many bytes as one message. This allows several
     * messages in one stream.
     */
    public static Queue parseDelimitedFrom(InputStream input)
        throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29717, new Class[]{InputStream.class}, Queue.class);
      if (result.isSupported) {
        return (Queue) result.result;
      }
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static Queue parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 29718, new Class[]{InputStream.class, ExtensionRegistryLite.class}, Queue.class);
      if (result.isSupported) {
        return (Queue) result.result;
      }
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Queue parseFrom(
        CodedInputStream input)
        throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29719, new Class[]{CodedInputStream.class}, Queue.class);
      if (result.isSupported) {
        return (Queue) result.result;
      }
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Queue parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 29720, new Class[]{CodedInputStream.class, ExtensionRegistryLite.class}, Queue.class);
      if (result.isSupported) {
        return (Queue) result.result;
      }
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public final Builder newBuilderForType() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29721, new Class[0], Builder.class);
      if (result.isSupported) {
        return (Builder) result.result;
      }
      return newBuilder();
    }
    public static Builder newBuilder() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29722, new Class[0], Builder.class);
      if (result.isSupported) {
        return (Builder) result.result;
      }
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Queue prototype) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{prototype}, null, changeQuickRedirect, true, 29723, new Class[]{Queue.class}, Builder.class);
      if (result.isSupported) {
        return (Builder) result.result;
      }
      // Starts from the defaults and then copies in every field set on the prototype.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public final Builder toBuilder() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29724, new Class[0], Builder.class);
      if (result.isSupported) {
        return (Builder) result.result;
      }
      // The default instance holds only defaults, so a fresh Builder is returned and merging is
      // skipped.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    public final Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 29725, new Class[]{GeneratedMessageV3.BuilderParent.class}, Builder.class);
      if (result.isSupported) {
        return (Builder) result.result;
      }
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Created once when the class is initialised and shared by every caller. It must never change.
     */
    private static final Queue DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Queue();
    }
    public static Queue getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * parsePartialFrom builds the message with the streaming constructor above.
     */
    private static final Parser<Queue>
        PARSER = new AbstractParser<Queue>() {
      public Queue parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Queue(input, extensionRegistry);
      }
    };

    public static Parser<Queue> parser() {
      return PARSER;
    }

    @java.lang.Override
    public final Parser<Queue> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public final Queue getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

}
