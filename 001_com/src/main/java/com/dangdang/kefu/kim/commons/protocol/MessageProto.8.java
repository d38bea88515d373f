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
 * Holds the descriptor and field-accessor table for the protocol.Invite message; the nested Invite
 * reaches its reflection data only through these two static fields.
 */
public final class MessageProto {
  public static ChangeQuickRedirect changeQuickRedirect;
  private static final Descriptors.Descriptor
    internal_static_protocol_Invite_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protocol_Invite_fieldAccessorTable;

  /**
   * Read-only view of Invite's two scalar fields, shared by the message and its builder.
   */
  public interface InviteOrBuilder extends
      MessageOrBuilder {

    int getGroupId();

    long getSessionId();
  }

  /**
   * Protobuf type {@code protocol.Invite}
   */
  public  static final class Invite extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:protocol.Invite)
      InviteOrBuilder {
    
    public static ChangeQuickRedirect changeQuickRedirect;
    // Use Invite.newBuilder() to construct.
    private Invite(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Both fields start at zero, the proto3 default, which writeTo and getSerializedSize treat as
     * "not set" and leave off the wire.
     */
    private Invite() {
      sessionId_ = 0L;
      groupId_ = 0;
    }
    
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }
    // Reads fields until the end of input or a tag that cannot be kept as an unknown field.
    private Invite(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any input is read, so no partial message exists in that
      // case.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.a();
          // Field 1 is expected with tag 8 and field 2 with tag 16, following (fieldNumber << 3) |
          // wireType with wire type 0 (varint): 1 << 3 = 8, 2 << 3 = 16. A tag of 0 stops the
          // loop.
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Any other tag is kept in unknownFields so it survives a re-serialize. When this
              // returns false, parsing stops early without an error.
              if (!parseUnknownFieldProto3(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // If tag 8 appears more than once, the last value read wins.
            case 8: {

              sessionId_ = input.e();
              break;
            }
            case 16: {

              groupId_ = input.f();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial message is attached so callers can inspect what was read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on failure too, so the unfinished message attached above still gets the unknown
        // fields collected up to that point.
        this.unknownFields = unknownFields.a();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // When PatchProxy reports the call as supported, its result is returned and the body below
      // is skipped. Every proxied method in this class follows the same pattern.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29335, new Class[0], Descriptors.Descriptor.class);
      if(result.isSupported) return (Descriptors.Descriptor)result.result;
      return MessageProto.internal_static_protocol_Invite_descriptor;
    }
  
    @Override
    public final 
        GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29336, new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
      if(result.isSupported) return (GeneratedMessageV3.FieldAccessorTable)result.result;
      return MessageProto.internal_static_protocol_Invite_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              MessageProto.Invite.class, MessageProto.Invite.Builder.class);
    }
  
    private long sessionId_;
    /**
     * <pre>
     * 会话ID
     * </pre>
     */
    public final long getSessionId() {
      return sessionId_;
    }
  
    private int groupId_;
    /**
     * <pre>
     * 邀请群组ID
     * </pre>
     */
    public final int getGroupId() {
      return groupId_;
    }
  
    /**
     * -1 means not yet computed, 1 means initialized, 0 means not initialized. Nothing here ever
     * stores 0, so isInitialized always returns true.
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
                        throws IOException {
      if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 29337, new Class[]{CodedOutputStream.class}, void.class).isSupported) return;
      // Zero-valued fields are skipped. Any change here must be mirrored in getSerializedSize, or
      // the reported size will not match the bytes written.
      if (sessionId_ != 0L) {
        output.a(1, sessionId_);
      }
      if (groupId_ != 0) {
        output.b(2, groupId_);
      }
      unknownFields.writeTo(output);
    }
  
    @Override
    public final int getSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29338, new Class[0], int.class);
      if(result.isSupported) return (Integer)result.result;
      // -1 means not computed yet. The cache holds because both fields are only assigned inside
      // constructors.
      int size = memoizedSize;
      if (size != -1) return size;
  
      size = 0;
      // Uses the same zero checks as writeTo, so the size counts exactly the fields that get
      // written.
      if (sessionId_ != 0L) {
        size += CodedOutputStream
          .c(1, sessionId_);
      }
      if (groupId_ != 0) {
        size += CodedOutputStream
          .d(2, groupId_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }
  
    @Override
    public final boolean equals(final Object obj) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 29339, new Class[]{Object.class}, boolean.class);
      if(result.isSupported) return (Boolean)result.result;
      if (obj == this) {
       return true;
      }
      // A non-Invite argument is handed to the superclass comparison instead of returning false
      // directly.
      if (!(obj instanceof MessageProto.Invite)) {
        return super.equals(obj);
      }
      MessageProto.Invite other = (MessageProto.Invite) obj;
  
      boolean result0 = true;
      result0 = result0 && (getSessionId()
          == other.getSessionId());
      result0 = result0 && (getGroupId()
          == other.getGroupId());
      // Unknown fields take part in equality, so two invites with the same ids but different
      // unknown fields are not equal.
      result0 = result0 && unknownFields.equals(other.unknownFields);
      return result0;
    }
  
    @Override
    public final int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29340, new Class[0], int.class);
      if(result.isSupported) return (Integer)result.result;
      // 0 doubles as "not computed", so a hash that happens to come out as 0 is recomputed on
      // every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // The field numbers 1 and 2 are mixed into the hash before each value, so swapping values
      // between fields changes the result.
      hash = (37 * hash) + 1;
      hash = (53 * hash) + Internal.hashLong(
          getSessionId());
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getGroupId();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }
  
    public static MessageProto.Invite parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29341, new Class[]{ByteBuffer.class}, MessageProto.Invite.class);
      if(result.isSupported) return (MessageProto.Invite)result.result;
      return PARSER.parseFrom(data);
    }
    public static MessageProto.Invite parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29342, new Class[]{ByteBuffer.class, ExtensionRegistryLite.class}, MessageProto.Invite.class);
      if(result.isSupported) return (MessageProto.Invite)result.result;
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MessageProto.Invite parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29343, new Class[]{ByteString.class}, MessageProto.Invite.class);
      if(result.isSupported) return (MessageProto.Invite)result.result;
      return PARSER.parseFrom(data);
    }
    public static MessageProto.Invite parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29344, new Class[]{ByteString.class, ExtensionRegistryLite.class}, MessageProto.Invite.class);
      if(result.isSupported) return (MessageProto.Invite)result.result;
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MessageProto.Invite parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 29345, new Class[]{byte[].class}, MessageProto.Invite.class);
      if(result.isSupported) return (MessageProto.Invite)result.result;
      return PARSER.parseFrom(data);
    }
    public static MessageProto.Invite parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data, extensionRegistry}, null, changeQuickRedirect, true, 29346, new Class[]{byte[].class, ExtensionRegistryLite.class}, MessageProto.Invite.class);
      if(result.isSupported) return (MessageProto.Invite)result.result;
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MessageProto.Invite parseFrom(InputStream input)
        throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29347, new Class[]{InputStream.class}, MessageProto.Invite.class);
      if(result.isSupported) return (MessageProto.Invite)result.result;
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static MessageProto.Invite parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 29348, new Class[]{InputStream.class, ExtensionRegistryLite.class}, MessageProto.Invite.class);
      if(result.isSupported) return (MessageProto.Invite)result.result;
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a length prefix first, so several messages can share one stream. The plain parseFrom
     * overloads consume the whole input as one message.
     */
    public static MessageProto.Invite parseDelimitedFrom(InputStream input)
        throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29349, new Class[]{InputStream.class}, MessageProto.Invite.class);
      if(result.isSupported) return (MessageProto.Invite)result.result;
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static MessageProto.Invite parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 29350, new Class[]{InputStream.class, ExtensionRegistryLite.class}, MessageProto.Invite.class);
      if(result.isSupported) return (MessageProto.Invite)result.result;
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static MessageProto.Invite parseFrom(
        CodedInputStream input)
        throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 29351, new Class[]{CodedInputStream.class}, MessageProto.Invite.class);
      if(result.isSupported) return (MessageProto.Invite)result.result;
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static MessageProto.Invite parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input, extensionRegistry}, null, changeQuickRedirect, true, 29352, new Class[]{CodedInputStream.class, ExtensionRegistryLite.class}, MessageProto.Invite.class);
      if(result.isSupported) return (MessageProto.Invite)result.result;
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
  
    @Override
	public final Builder newBuilderForType() {
	  PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29353, new Class[0], MessageProto.Invite.Builder.class);
      if(result.isSupported) return (MessageProto.Invite.Builder)result.result;
    	return newBuilder();
    }
    public static Builder newBuilder() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29354, new Class[0], MessageProto.Invite.Builder.class);
      if(result.isSupported) return (MessageProto.Invite.Builder)result.result;
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(MessageProto.Invite prototype) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{prototype}, null, changeQuickRedirect, true, 29355, new Class[]{MessageProto.Invite.class}, MessageProto.Invite.Builder.class);
      if(result.isSupported) return (MessageProto.Invite.Builder)result.result;
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
	public final Builder toBuilder() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29356, new Class[0], MessageProto.Invite.Builder.class);
      if(result.isSupported) return (MessageProto.Invite.Builder)result.result;
      // The default instance has every field at zero, so a fresh builder already matches it and no
      // merge is needed.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }
  
    @Override
    public final Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 29357, new Class[]{GeneratedMessageV3.BuilderParent.class}, MessageProto.Invite.Builder.class);
      if(result.isSupported) return (MessageProto.Invite.Builder)result.result;
      Builder builder = new Builder(parent);
      return builder;
    }
  
    // @@protoc_insertion_point(class_scope:protocol.Invite)
    private static final MessageProto.Invite DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new MessageProto.Invite();
    }
  
    public static MessageProto.Invite getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
  
    /**
     * The only path from raw input to an Invite. Every parseFrom overload, proxied or not, ends up
     * in the private stream constructor through this parser.
     */
    private static final Parser<Invite>
        PARSER = new AbstractParser<Invite>() {
					@Override
          public final Invite parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
              return new Invite(input, extensionRegistry);
          }
    };
  
    public static Parser<Invite> parser() {
      return PARSER;
    }
  
    @Override
	public final Parser<Invite> getParserForType() {
      return PARSER;
    }
  
    @Override
	public final MessageProto.Invite getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  }

}
