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

public final class MessageProto
{
  private static final Descriptors.Descriptor internal_static_protocol_MsgRequest_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protocol_MsgRequest_fieldAccessorTable;

  public static final class MsgRequest extends GeneratedMessageV3
    implements MsgRequestOrBuilder
  {
    private long seq_;
    private long senderId_;
    private int senderType_;
    private long to_;
    /**
     * This holds a String or a ByteString, whichever was last stored, because buildPartial copies
     * the builder's content_ in either form.
     */
    private volatile Object content_;
    private int msgType_;
    private long sendTime_;
    private int isOffline_;

    /**
     * The parser builds through the stream constructor and does not check initialization;
     * parsePartialFrom returns whatever was read.
     */
    private static final Parser<MsgRequest> PARSER = new AbstractParser<MsgRequest>() {
      @Override
      public MsgRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
      {
        return new MsgRequest(input, extensionRegistry);
      }
    };

    // Every non-trivial method first offers the call to a Robust hot-fix patch, if one is installed.
    public static final class Builder extends GeneratedMessageV3.Builder
      implements MessageProto.MsgRequestOrBuilder
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      private long seq_;
      private long senderId_;
      private int senderType_;
      private long to_;
      private Object content_ = "";

      private int msgType_;
      private long sendTime_;
      private int isOffline_;

      public static final Descriptors.Descriptor getDescriptor()
      {
        // When a patch is installed and reports isSupported, its result is returned and the
        // original body below never runs. This method is static, so null is passed where the other
        // methods pass this.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29590, new Class[0], Descriptors.Descriptor.class);
        if (result.isSupported) {
          return (Descriptors.Descriptor)result.result;
        }

        return MessageProto.internal_static_protocol_MsgRequest_descriptor; }
      @Override
      public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() { PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29591, new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
        if (result.isSupported) {
          return (GeneratedMessageV3.FieldAccessorTable)result.result;
        }

        // The reflection accessors are bound to the message and Builder classes on first use, not
        // when the class loads.
        return MessageProto.internal_static_protocol_MsgRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(MessageProto.MsgRequest.class, Builder.class); }

      private Builder()
      {
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent)
      {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() { if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29592, new Class[0], void.class).isSupported) {
          return;
        }
        boolean bool = MessageProto.MsgRequest.alwaysUseFieldBuilders;
      }

      @Override
      public final Builder clear()
      {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29593, new Class[0], Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        // These values must match the proto3 defaults that mergeFrom treats as "unset": 0 for
        // numbers and "" for content.
        super.clear();
        this.seq_ = 0L;

        this.senderId_ = 0L;

        this.senderType_ = 0;

        this.to_ = 0L;

        this.content_ = "";

        this.msgType_ = 0;

        this.sendTime_ = 0L;

        this.isOffline_ = 0; return this; }

      @Override
      public final Descriptors.Descriptor getDescriptorForType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29594, new Class[0], Descriptors.Descriptor.class);
        if (result.isSupported) {
          return (Descriptors.Descriptor)result.result;
        }

        return MessageProto.internal_static_protocol_MsgRequest_descriptor; }

      @Override
      public final MessageProto.MsgRequest getDefaultInstanceForType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29595, new Class[0], MessageProto.MsgRequest.class);
        if (result.isSupported) {
          return (MessageProto.MsgRequest)result.result;
        }

        return MessageProto.MsgRequest.getDefaultInstance(); }

      @Override
      public final MessageProto.MsgRequest build() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29596, new Class[0], MessageProto.MsgRequest.class);
        if (result.isSupported) {
          return (MessageProto.MsgRequest)result.result;
        }

        // buildPartial does the copying. build only adds the initialization check, and the
        // builder's own isInitialized always returns true.
        MessageProto.MsgRequest request = buildPartial();
        if (!request.isInitialized()) {
          throw newUninitializedMessageException(request);
        }
        return request;
      }

      @Override
      public final MessageProto.MsgRequest buildPartial() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29597, new Class[0], MessageProto.MsgRequest.class);
        if (result.isSupported) {
          return (MessageProto.MsgRequest)result.result;
        }

        // Every field of the builder must be copied here. A field added to the message but left
        // out of this list, of clear() and of mergeFrom(MsgRequest) would be lost on build, clear
        // or merge.
        MessageProto.MsgRequest request = new MessageProto.MsgRequest(this);
        request.seq_ = this.seq_;
        request.senderId_ = this.senderId_;
        request.senderType_ = this.senderType_;
        request.to_ = this.to_;
        // Either form of content (String or ByteString) is handed over as it is, with no
        // conversion.
        request.content_ = this.content_;
        request.msgType_ = this.msgType_;
        request.sendTime_ = this.sendTime_;
        request.isOffline_ = this.isOffline_;
        // onBuilt is called only after all fields have been copied into the new message.
        onBuilt();
        return request;
      }

      @Override
      public final Builder clone() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29598, new Class[0], Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        return (Builder)super.clone();
      }

      @Override
      public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { field, value }, this, changeQuickRedirect, false, 29599, new Class[] { Descriptors.FieldDescriptor.class, Object.class }, Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        return (Builder)super.setField(field, value);
      }

      @Override
      public final Builder clearField(Descriptors.FieldDescriptor field) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { field }, this, changeQuickRedirect, false, 29600, new Class[] { Descriptors.FieldDescriptor.class }, Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        return (Builder)super.clearField(field);
      }

      @Override
      public final Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { oneof }, this, changeQuickRedirect, false, 29601, new Class[] { Descriptors.OneofDescriptor.class }, Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        return (Builder)super.clearOneof(oneof);
      }

      @Override
      public final Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { field, index, value }, this, changeQuickRedirect, false, 29602, new Class[] { Descriptors.FieldDescriptor.class, int.class, Object.class }, Builder.class);
        if (result.isSupported)
        {
          return (Builder)result.result;
        }

        return (Builder)super.setRepeatedField(field, index, value);
      }

      @Override
      public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { field, value }, this, changeQuickRedirect, false, 29603, new Class[] { Descriptors.FieldDescriptor.class, Object.class }, Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        return (Builder)super.addRepeatedField(field, value);
      }

      @Override
      public final Builder mergeFrom(Message other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { other }, this, changeQuickRedirect, false, 29604, new Class[] { Message.class }, Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        // A MsgRequest goes to the typed, field-by-field merge. Any other Message falls back to
        // the reflective merge of the superclass.
        if ((other instanceof MessageProto.MsgRequest)) {
          return mergeFrom((MessageProto.MsgRequest)other);
        }
        super.mergeFrom(other);
        return this;
      }

      public final Builder mergeFrom(MessageProto.MsgRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { request }, this, changeQuickRedirect, false, 29605, new Class[] { MessageProto.MsgRequest.class }, Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        // Merging uses proto3 rules: any field that holds its default (0 or an empty string) in
        // the source is skipped. A merge can therefore never reset a field to zero or to "" here;
        // callers must use the matching clear or set method for that. Merging the shared default
        // instance changes nothing, so it returns at once.
        if (request == MessageProto.MsgRequest.getDefaultInstance()) {
          return this;
        }
        if (request.getSeq() != 0L) {
          setSeq(request.getSeq());
        }
        if (request.getSenderId() != 0L) {
          setSenderId(request.getSenderId());
        }
        if (request.getSenderType() != 0) {
          setSenderType(request.getSenderType());
        }
        if (request.getTo() != 0L) {
          setTo(request.getTo());
        }
        if (!request.getContent().isEmpty()) {
          // The stored object is taken as it is, whether a String or a ByteString. Going through
          // setContent or setContentBytes would instead force a type, and setContentBytes would
          // check the UTF-8 again.
          this.content_ = request.content_;
          onChanged();
        }
        if (request.getMsgType() != 0) {
          setMsgType(request.getMsgType());
        }
        if (request.getSendTime() != 0L) {
          setSendTime(request.getSendTime());
        }
        if (request.getIsOffline() != 0) {
          setIsOffline(request.getIsOffline());
        }
        mergeUnknownFields(request.unknownFields);
        // onChanged is signalled even when every field in the source was a default and nothing was
        // copied.
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
      {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { input, extensionRegistry }, this, changeQuickRedirect, false, 29606, new Class[] { CodedInputStream.class, ExtensionRegistryLite.class }, Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        MessageProto.MsgRequest request = null;
        try {
          // parsePartialFrom builds a whole MsgRequest from the stream. Its fields are then merged
          // with the zero-skipping rules of mergeFrom(MsgRequest), so zero values on the wire do
          // not overwrite values already set.
          request = (MessageProto.MsgRequest)MessageProto.MsgRequest.PARSER.parsePartialFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e) {
          // When parsing fails part-way, the fields read so far are still merged by the finally
          // block below, before the IOException is rethrown. A caller that catches the error is
          // left with a builder holding a partial message, not an untouched one.
          request = (MessageProto.MsgRequest)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (request != null) {
            mergeFrom(request);
          }
        }
        return this;
      }

      /**
       * The primitive getters read the field directly and do not go through the patch proxy,
       * unlike getContent and getContentBytes.
       */
      @Override
      public final long getSeq()
      {
        return this.seq_;
      }

      public final Builder setSeq(long value)
      {
        // The long is boxed because the proxy takes its arguments as an Object array, with the
        // matching primitive type given in the Class array.
        PatchProxyResult result = PatchProxy.proxy(new Object[] { new Long(value) }, this, changeQuickRedirect, false, 29607, new Class[] { long.class }, Builder.class);
        if (result.isSupported)
        {
          return (Builder)result.result;
        }

        this.seq_ = value;
        onChanged();
        return this;
      }

      public final Builder clearSeq() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29608, new Class[0], Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        this.seq_ = 0L;
        onChanged();
        return this;
      }

      @Override
      public final long getSenderId() {
        return this.senderId_;
      }

      public final Builder setSenderId(long value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { new Long(value) }, this, changeQuickRedirect, false, 29609, new Class[] { long.class }, Builder.class);
        if (result.isSupported)
        {
          return (Builder)result.result;
        }

        this.senderId_ = value;
        onChanged();
        return this;
      }

      public final Builder clearSenderId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29610, new Class[0], Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        this.senderId_ = 0L;
        onChanged();
        return this;
      }

      @Override
      public final int getSenderType() {
        return this.senderType_;
      }

      public final Builder setSenderType(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { value }, this, changeQuickRedirect, false, 29611, new Class[] { int.class }, Builder.class);
        if (result.isSupported)
        {
          return (Builder)result.result;
        }

        this.senderType_ = value;
        onChanged();
        return this;
      }

      public final Builder clearSenderType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29612, new Class[0], Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        this.senderType_ = 0;
        onChanged();
        return this;
      }

      @Override
      public final long getTo() {
        return this.to_;
      }

      public final Builder setTo(long value)
      {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { new Long(value) }, this, changeQuickRedirect, false, 29613, new Class[] { long.class }, Builder.class);
        if (result.isSupported)
        {
          return (Builder)result.result;
        }

        this.to_ = value;
        onChanged();
        return this;
      }

      public final Builder clearTo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29614, new Class[0], Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        this.to_ = 0L;
        onChanged();
        return this;
      }

      @Override
      public final String getContent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29615, new Class[0], String.class);
        if (result.isSupported) {
          return (String)result.result;
        }

        // content_ holds either a String or a ByteString. The first String read decodes the bytes
        // as UTF-8 and caches the result in place of them, so later calls do not decode again.
        Object ref = this.content_;
        if (!(ref instanceof String)) {
          ByteString bytes = (ByteString)ref;
          String str = bytes.toStringUtf8();
          this.content_ = str;
          return str;
        }
        return (String)ref;
      }

      @Override
      public final ByteString getContentBytes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29616, new Class[0], ByteString.class);
        if (result.isSupported) {
          return (ByteString)result.result;
        }

        // This is the mirror of getContent: a String is encoded as UTF-8 once, and the bytes
        // replace it in content_. Switching between the two getters converts the value back and
        // forth each time.
        Object ref = this.content_;
        if ((ref instanceof String)) {
          ByteString bytes = ByteString.copyFromUtf8((String)ref);
          this.content_ = bytes;
          return bytes;
        }
        return (ByteString)ref;
      }

      public final Builder setContent(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { value }, this, changeQuickRedirect, false, 29617, new Class[] { String.class }, Builder.class);
        if (result.isSupported)
        {
          return (Builder)result.result;
        }

        // null is refused; an absent value is written as "", which clearContent also restores.
        if (value == null) {
          throw new NullPointerException();
        }

        this.content_ = value;
        onChanged();
        return this;
      }

      public final Builder clearContent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29618, new Class[0], Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        // The default instance's content is used as the cleared value, which is the same "" that
        // clear() writes.
        this.content_ = MessageProto.MsgRequest.getDefaultInstance().getContent();
        onChanged();
        return this;
      }

      public final Builder setContentBytes(ByteString value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { value }, this, changeQuickRedirect, false, 29619, new Class[] { ByteString.class }, Builder.class);
        if (result.isSupported)
        {
          return (Builder)result.result;
        }

        if (value == null) {
          throw new NullPointerException();
        }
        // Bytes that are not valid UTF-8 are rejected here, before they are stored. This keeps the
        // later toStringUtf8 in getContent working on well-formed text.
        MessageProto.MsgRequest.checkByteStringIsUtf8(value);

        this.content_ = value;
        onChanged();
        return this;
      }

      @Override
      public final int getMsgType() {
        return this.msgType_;
      }

      public final Builder setMsgType(int value)
      {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { value }, this, changeQuickRedirect, false, 29620, new Class[] { int.class }, Builder.class);
        if (result.isSupported)
        {
          return (Builder)result.result;
        }

        this.msgType_ = value;
        onChanged();
        return this;
      }

      public final Builder clearMsgType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29621, new Class[0], Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        this.msgType_ = 0;
        onChanged();
        return this;
      }

      @Override
      public final long getSendTime() {
        return this.sendTime_;
      }

      public final Builder setSendTime(long value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { new Long(value) }, this, changeQuickRedirect, false, 29622, new Class[] { long.class }, Builder.class);
        if (result.isSupported)
        {
          return (Builder)result.result;
        }

        this.sendTime_ = value;
        onChanged();
        return this;
      }

      public final Builder clearSendTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29623, new Class[0], Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        this.sendTime_ = 0L;
        onChanged();
        return this;
      }

      @Override
      public final int getIsOffline() {
        return this.isOffline_;
      }

      public final Builder setIsOffline(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { value }, this, changeQuickRedirect, false, 29624, new Class[] { int.class }, Builder.class);
        if (result.isSupported)
        {
          return (Builder)result.result;
        }

        this.isOffline_ = value;
        onChanged();
        return this;
      }

      public final Builder clearIsOffline() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29625, new Class[0], Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        this.isOffline_ = 0;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { unknownFields }, this, changeQuickRedirect, false, 29626, new Class[] { UnknownFieldSet.class }, Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        // The unknown fields are replaced here, whereas mergeUnknownFields below adds to the
        // existing set.
        return (Builder)super.setUnknownFieldsProto3(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { unknownFields }, this, changeQuickRedirect, false, 29627, new Class[] { UnknownFieldSet.class }, Builder.class);
        if (result.isSupported) {
          return (Builder)result.result;
        }

        return (Builder)super.mergeUnknownFields(unknownFields);
      }
    }
  }

  /**
   * The accessors shared by MsgRequest and its Builder, so code can read either one through this
   * interface.
   */
  public static abstract interface MsgRequestOrBuilder extends MessageOrBuilder
  {
    public abstract long getSeq();

    public abstract long getSenderId();

    public abstract int getSenderType();

    public abstract long getTo();

    public abstract String getContent();

    public abstract ByteString getContentBytes();

    public abstract int getMsgType();

    public abstract long getSendTime();

    public abstract int getIsOffline();
  }

  public static final class Session extends GeneratedMessageV3
    implements MessageProto.SessionOrBuilder
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int USERID_FIELD_NUMBER = 1;
    private long userId_;
    public static final int SHOPID_FIELD_NUMBER = 2;
    private volatile Object shopId_;
    public static final int TYPE_FIELD_NUMBER = 3;
    private int type_;
    public static final int SOURCEPAGE_FIELD_NUMBER = 4;
    private volatile Object sourcePage_;
    public static final int SOURCECONTENT_FIELD_NUMBER = 5;
    private volatile Object sourceContent_;
    public static final int FROMPLATFORM_FIELD_NUMBER = 6;
    private int fromPlatform_;
    public static final int AREA_FIELD_NUMBER = 7;
    private volatile Object area_;
    public static final int SHOPTYPE_FIELD_NUMBER = 8;
    private int shopType_;
    public static final int DDSHOPID_FIELD_NUMBER = 9;
    private volatile Object ddShopId_;
    public static final int ISOFFLINEMSG_FIELD_NUMBER = 10;
    private int isOfflineMsg_;
    public static final int ENCRYCREATORID_FIELD_NUMBER = 11;
    public static final int ENCRYRECEIVERID_FIELD_NUMBER = 12;
    /**
     * -1 means the initialization check has not been worked out yet. The result is stored here the
     * first time it is computed.
     */
    private byte memoizedIsInitialized = -1;
    private static final long serialVersionUID = 0L;
    /**
     * This is the shared empty Session; every field holds its proto3 default.
     */
    private static final Session DEFAULT_INSTANCE = new Session();
    private static final Parser<Session> PARSER = new AbstractParser<Session>() {
      @Override
      public Session parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
      {
        return new Session(input, extensionRegistry);
      }
    };
  }

  /**
   * The accessors shared by Session and its builder. Each string field is offered both as a String
   * and as its UTF-8 ByteString.
   */
  public static abstract interface SessionOrBuilder extends MessageOrBuilder
  {
    public abstract String getArea();

    public abstract ByteString getAreaBytes();

    public abstract String getDdShopId();

    public abstract ByteString getDdShopIdBytes();

    public abstract String getEncryCreatorId();

    public abstract ByteString getEncryCreatorIdBytes();

    public abstract String getEncryReceiverId();

    public abstract ByteString getEncryReceiverIdBytes();

    public abstract int getFromPlatform();

    public abstract int getIsOfflineMsg();

    public abstract String getShopId();

    public abstract ByteString getShopIdBytes();

    public abstract int getShopType();

    public abstract String getSourceContent();

    public abstract ByteString getSourceContentBytes();

    public abstract String getSourcePage();

    public abstract ByteString getSourcePageBytes();

    public abstract int getType();

    public abstract long getUserId();
  }
}
