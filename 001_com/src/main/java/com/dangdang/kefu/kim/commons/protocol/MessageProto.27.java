package com.dangdang.kefu.kim.commons.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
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

/**
 * Holds the Connect and MessageProtocol message types of this protocol, together with the
 * descriptor and accessor table that reflection on Connect relies on.
 */
public final class MessageProto {
  private static final Descriptors.Descriptor internal_static_protocol_Connect_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protocol_Connect_fieldAccessorTable;

  /**
   * Connect message type. Its string fields are stored as either a String or a ByteString, and its
   * two int fields default to 0.
   */
  public static final class Connect extends
      GeneratedMessageV3 implements ConnectOrBuilder {
  private static final Parser<Connect>
      PARSER = new AbstractParser<Connect>() {
    public Connect parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Every parse builds a fresh Connect from the stream. The builder's
      // mergeFrom(CodedInputStream) depends on this parser to get partial results.
      return new Connect(input, extensionRegistry);
    }
  };
    /**
     * Holds either a String or a ByteString. It is volatile so a conversion cached by one thread
     * is seen by others.
     */
    private volatile Object userSession_;
    private int userType_;
    private int fromPlatform_;
    private volatile Object ip_;
    private volatile Object shopId_;

    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder>
        implements ConnectOrBuilder {
/**
 * Every method in this builder hands this field to PatchProxy. If the proxy reports isSupported,
 * the patch's result is returned and the method body is skipped.
 */
public static ChangeQuickRedirect changeQuickRedirect;
      public static final Descriptors.Descriptor
          getDescriptor() {
        // The static form passes null as the receiver and true as the static flag. Instance
        // methods pass this and false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29245,
            new Class[0], Descriptors.Descriptor.class);
        if (proxyResult.isSupported) {
          return (Descriptors.Descriptor) proxyResult.result;
        }
        return MessageProto.internal_static_protocol_Connect_descriptor;
      }

      @Override
	public final GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29246,
            new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
        if (proxyResult.isSupported) {
          return (GeneratedMessageV3.FieldAccessorTable) proxyResult.result;
        }
        // Accessors are bound lazily on first use, against both the message class and the builder
        // class.
        return MessageProto.internal_static_protocol_Connect_fieldAccessorTable
            .ensureFieldAccessorsInitialized(Connect.class, Builder.class);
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29247, new Class[0], void.class).isSupported) {
          return;
        }
        // This branch is empty because Connect has no nested message fields that would need field
        // builders.
        if (Connect.alwaysUseFieldBuilders) {
        }
      }
      @Override
	public final Builder clear() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29248,
            new Class[0], Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        // Resets to the proto3 defaults, an empty string and 0. These are the same values
        // mergeFrom(Connect) treats as unset.
        super.clear();
        	userSession_ = "";

        userType_ = 0;

        fromPlatform_ = 0;

        	ip_ = "";

        	shopId_ = "";

        return this;
      }

      @Override
	public final Descriptors.Descriptor
          getDescriptorForType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29249,
            new Class[0], Descriptors.Descriptor.class);
        if (proxyResult.isSupported) {
          return (Descriptors.Descriptor) proxyResult.result;
        }
        return MessageProto.internal_static_protocol_Connect_descriptor;
      }

      @Override
	public final Connect getDefaultInstanceForType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29250,
            new Class[0], Connect.class);
        if (proxyResult.isSupported) {
          return (Connect) proxyResult.result;
        }
        return Connect.getDefaultInstance();
      }

      @Override
	public final Connect build() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29251,
            new Class[0], Connect.class);
        if (proxyResult.isSupported) {
          return (Connect) proxyResult.result;
        }
        Connect result = buildPartial();
        // build() rejects a message that reports itself uninitialized. buildPartial() skips that
        // check.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
	public final Connect buildPartial() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29252,
            new Class[0], Connect.class);
        if (proxyResult.isSupported) {
          return (Connect) proxyResult.result;
        }
        Connect result = new Connect(this);
        	// Copies each field reference as stored, String or ByteString, without converting it.
        	// The builder and the message then share the same immutable values.
        	result.userSession_ = userSession_;
        result.userType_ = userType_;
        result.fromPlatform_ = fromPlatform_;
        	result.ip_ = ip_;
        	result.shopId_ = shopId_;
        // Lets the base builder know this instance has produced a message.
        onBuilt();
        return result;
      }

      @Override
	public final Builder clone() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29253,
            new Class[0], Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        return (Builder) super.clone();
      }
      @Override
	public final Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{field, value}, this, changeQuickRedirect, false, 29254,
            new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        return (Builder) super.setField(field, value);
      }
      @Override
	public final Builder clearField(
          Descriptors.FieldDescriptor field) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{field}, this, changeQuickRedirect, false, 29255,
            new Class[]{Descriptors.FieldDescriptor.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        return (Builder) super.clearField(field);
      }
      @Override
	public final Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{oneof}, this, changeQuickRedirect, false, 29256,
            new Class[]{Descriptors.OneofDescriptor.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        return (Builder) super.clearOneof(oneof);
      }
      @Override
	public final Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{field, index, value}, this, changeQuickRedirect, false,
            29257, new Class[]{Descriptors.FieldDescriptor.class, int.class, Object.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        return (Builder) super.setRepeatedField(field, index, value);
      }
      @Override
	public final Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{field, value}, this, changeQuickRedirect, false, 29258,
            new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        return (Builder) super.addRepeatedField(field, value);
      }
      @Override
	public final Builder mergeFrom(Message other) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 29259,
            new Class[]{Message.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        // A Connect takes the typed field-by-field path. Any other Message type goes through the
        // base class's reflective merge.
        if (other instanceof Connect) {
          return mergeFrom((Connect)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public final Builder mergeFrom(Connect other) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false,
            29260, new Class[]{Connect.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        // Merging the default instance would change nothing, so it returns before any onChanged
        // call.
        if (other == Connect.getDefaultInstance()) return this;
        // Follows proto3 merge rules: only non-default values in other overwrite this builder. For
        // example, if this builder has userType 3 and other has userType 0, the result keeps 3. If
        // other has userType 5, the result becomes 5.
        if (!other.getUserSession().isEmpty()) {
          // Takes the raw stored form from other, so no UTF-8 decoding or encoding happens here.
          userSession_ = other.userSession_;
          onChanged();
        }
        if (other.getUserType() != 0) {
          setUserType(other.getUserType());
        }
        if (other.getFromPlatform() != 0) {
          setFromPlatform(other.getFromPlatform());
        }
        if (!other.getIp().isEmpty()) {
          ip_ = other.ip_;
          onChanged();
        }
        if (!other.getShopId().isEmpty()) {
          shopId_ = other.shopId_;
          onChanged();
        }
        // Unknown fields from other are merged in even when none of the known fields changed.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
	public final boolean isInitialized() {
        // Connect has no required fields, so the builder always counts as initialized.
        return true;
      }

      @Override
	public final Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input, extensionRegistry}, this, changeQuickRedirect, false,
            29261, new Class[]{CodedInputStream.class, ExtensionRegistryLite.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        Connect parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // When parsing fails, the fields read before the error are kept. The finally block
          // merges them into this builder before the exception leaves the method.
          parsedMessage = (Connect) e.getUnfinishedMessage();
          // If the parse failure wraps an IOException, that underlying IOException is rethrown
          // instead of the wrapper.
          throw e.unwrapIOException();
        } finally {
          // This is null only when the failure produced no partial message. In that case the
          // builder is left untouched.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private Object userSession_ = "";
      @Override
      public final String getUserSession() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29262,
            new Class[0], String.class);
        if (proxyResult.isSupported) {
          return (String) proxyResult.result;
        }
        // The field holds either a String or a ByteString. This call decodes the ByteString once
        // as UTF-8 and caches the String in its place.
        Object ref = userSession_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          userSession_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public final ByteString
          getUserSessionBytes() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29263,
            new Class[0], ByteString.class);
        if (proxyResult.isSupported) {
          return (ByteString) proxyResult.result;
        }
        // The inverse of the String getter: it encodes once and caches the ByteString. Calling the
        // two getters alternately swaps the stored form each time.
        Object ref = userSession_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          userSession_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public final Builder setUserSession(
          String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
            29264, new Class[]{String.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        // Null is rejected because proto3 string fields cannot hold null. Use clearUserSession()
        // to reset the value instead.
        if (value == null) {
    throw new NullPointerException();
  }
  
  userSession_ = value;
        onChanged();
        return this;
      }
      public final Builder clearUserSession() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29265,
            new Class[0], Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        
        // Resets to the default instance's value, which makes the field equal to unset for
        // mergeFrom.
        userSession_ = getDefaultInstance().getUserSession();
        onChanged();
        return this;
      }
      public final Builder setUserSessionBytes(
          ByteString value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
            29266, new Class[]{ByteString.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8. Without this check, the String getter's later decode
  // could not return the same bytes.
  checkByteStringIsUtf8(value);
        
        userSession_ = value;
        onChanged();
        return this;
      }

      private int userType_ ;
      /**
       * Unlike most methods here, this getter does not consult PatchProxy.
       */
      @Override
      public final int getUserType() {
        return userType_;
      }
      public final Builder setUserType(int value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
            29267, new Class[]{int.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        
        userType_ = value;
        onChanged();
        return this;
      }
      public final Builder clearUserType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29268,
            new Class[0], Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        
        userType_ = 0;
        onChanged();
        return this;
      }

      private int fromPlatform_ ;
      /**
       * Like getUserType, this getter does not consult PatchProxy.
       */
      @Override
      public final int getFromPlatform() {
        return fromPlatform_;
      }
      public final Builder setFromPlatform(int value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect,
            false, 29269, new Class[]{int.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        
        fromPlatform_ = value;
        onChanged();
        return this;
      }
      public final Builder clearFromPlatform() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29270,
            new Class[0], Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        
        fromPlatform_ = 0;
        onChanged();
        return this;
      }

      private Object ip_ = "";
      @Override
      public final String getIp() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29271,
            new Class[0], String.class);
        if (proxyResult.isSupported) {
          return (String) proxyResult.result;
        }
        // Same lazy String/ByteString caching as getUserSession.
        Object ref = ip_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          ip_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public final ByteString
          getIpBytes() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29272,
            new Class[0], ByteString.class);
        if (proxyResult.isSupported) {
          return (ByteString) proxyResult.result;
        }
        Object ref = ip_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          ip_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public final Builder setIp(
          String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29273,
            new Class[]{String.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        // A null ip is rejected. clearIp() resets the field to its default.
        if (value == null) {
    throw new NullPointerException();
  }
  
  ip_ = value;
        onChanged();
        return this;
      }
      public final Builder clearIp() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29274,
            new Class[0], Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        
        ip_ = getDefaultInstance().getIp();
        onChanged();
        return this;
      }
      public final Builder setIpBytes(
          ByteString value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29275,
            new Class[]{ByteString.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        if (value == null) {
    throw new NullPointerException();
  }
  // Bytes must be valid UTF-8 so that getIp() can decode them.
  checkByteStringIsUtf8(value);
        
        ip_ = value;
        onChanged();
        return this;
      }

      private Object shopId_ = "";
      @Override
      public final String getShopId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29276,
            new Class[0], String.class);
        if (proxyResult.isSupported) {
          return (String) proxyResult.result;
        }
        // Same lazy String/ByteString caching as getUserSession.
        Object ref = shopId_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          shopId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public final ByteString
          getShopIdBytes() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29277,
            new Class[0], ByteString.class);
        if (proxyResult.isSupported) {
          return (ByteString) proxyResult.result;
        }
        Object ref = shopId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          shopId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public final Builder setShopId(
          String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
            29278, new Class[]{String.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        // A null shopId is rejected. clearShopId() resets the field to its default.
        if (value == null) {
    throw new NullPointerException();
  }
  
  shopId_ = value;
        onChanged();
        return this;
      }
      public final Builder clearShopId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29279,
            new Class[0], Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        
        shopId_ = getDefaultInstance().getShopId();
        onChanged();
        return this;
      }
      public final Builder setShopIdBytes(
          ByteString value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
            29280, new Class[]{ByteString.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
        if (value == null) {
    throw new NullPointerException();
  }
  // Bytes must be valid UTF-8 so that getShopId() can decode them.
  checkByteStringIsUtf8(value);
        
        shopId_ = value;
        onChanged();
        return this;
      }
      @Override
	public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 29281,
            new Class[]{UnknownFieldSet.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
      // Delegates to the base class's proto3 variant for replacing unknown fields.
      return (Builder) super.setUnknownFieldsProto3(unknownFields);
    }

      @Override
	public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 29282,
            new Class[]{UnknownFieldSet.class}, Builder.class);
        if (proxyResult.isSupported) {
          return (Builder) proxyResult.result;
        }
      return (Builder) super.mergeUnknownFields(unknownFields);
    }

    }
  }

    /**
     * Read-only view shared by Connect and its builder. Each string field is offered both as a
     * String and as UTF-8 bytes.
     */
    public interface ConnectOrBuilder extends
        MessageOrBuilder {

        	public String getUserSession();
        	public ByteString
        	    getUserSessionBytes();

      int getUserType();

      int getFromPlatform();

        	public String getIp();
        	public ByteString
        	    getIpBytes();

        	public String getShopId();
        	public ByteString
        	    getShopIdBytes();
    }

  public static final class MessageProtocol extends
      GeneratedMessageV3 implements MessageProtocolOrBuilder {
  /**
   * These are the wire tags of the fields. Changing one breaks parsing against any peer built with
   * the old numbers. Tags 8 to 10 are unused.
   */
  public static final int MSGID_FIELD_NUMBER = 1;
  public static final int USERID_FIELD_NUMBER = 2;
  public static final int CONNID_FIELD_NUMBER = 3;
  public static final int COMMAND_FIELD_NUMBER = 4;
  public static final int TENANTID_FIELD_NUMBER = 5;
  public static final int ROOMID_FIELD_NUMBER = 6;
  public static final int VERSION_FIELD_NUMBER = 7;
  public static final int CONNECT_FIELD_NUMBER = 11;
  public static final int SESSION_FIELD_NUMBER = 12;
  public static final int REQ_FIELD_NUMBER = 13;
  public static final int RES_FIELD_NUMBER = 14;
  public static final int SESSIONRESP_FIELD_NUMBER = 15;
  public static final int HEARTBEAT_FIELD_NUMBER = 16;
  public static final int WITHDRAW_FIELD_NUMBER = 17;
  public static final int TRANSFER_FIELD_NUMBER = 18;
  public static final int INVITE_FIELD_NUMBER = 19;
  public static final int USER_FIELD_NUMBER = 20;
  public static final int QUEUE_FIELD_NUMBER = 21;
  public static final int OFFLINEMSG_FIELD_NUMBER = 22;
public static ChangeQuickRedirect changeQuickRedirect;
  private static final long serialVersionUID = 0L;
    /**
     * A single shared instance with every field at its default, returned wherever a default
     * MessageProtocol is needed.
     */
    private static final MessageProtocol DEFAULT_INSTANCE = new MessageProtocol();
    private static final Parser<MessageProtocol>
        PARSER = new AbstractParser<MessageProtocol>() {
      public MessageProtocol parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new MessageProtocol(input, extensionRegistry);
      }
    };
    /**
     * Caches the isInitialized result. -1 means it has not been computed yet, 0 means false, and 1
     * means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * The three id fields are 64-bit, while command and tenantId are 32-bit ints.
     */
    private long msgId_;
    private long userId_;
    private long connId_;
    private int command_;
    private int tenantId_;
  }

}
