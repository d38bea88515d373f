package com.dangdang.kefu.kim.commons.protocol;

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
    private static final Descriptors.Descriptor
        internal_static_protocol_Queue_descriptor;
    private static final 
        GeneratedMessageV3.FieldAccessorTable
        internal_static_protocol_Queue_fieldAccessorTable;
    private static final Descriptors.Descriptor
        internal_static_protocol_User_descriptor;
    private static final 
        GeneratedMessageV3.FieldAccessorTable
        internal_static_protocol_User_fieldAccessorTable;

    public interface UserOrBuilder extends
    	    MessageOrBuilder {

    	  long getUserId();

    	  int getUserType();

    	  java.lang.String getNickname();

    	  com.google.protobuf.ByteString
    	      getNicknameBytes();

    	  java.lang.String getPortraitUrl();

    	  com.google.protobuf.ByteString
    	      getPortraitUrlBytes();

    	  int getStar();

    	  java.lang.String getWelcome();

    	  com.google.protobuf.ByteString
    	      getWelcomeBytes();
    	}
    public interface QueueOrBuilder
            extends MessageOrBuilder {

          int getCurrent();

          int getTotalCount();

          int getEstimatedWaitTime();

          java.lang.String getHint();

          com.google.protobuf.ByteString
              getHintBytes();
        }

    public  static final class Queue extends
            GeneratedMessageV3 implements
            QueueOrBuilder {

          private static final Parser<Queue> PARSER = new MessageProto$Queue$1();

          private int current_;

          private int totalCount_;

          private int estimatedWaitTime_;

          /**
           * This holds either a String or a ByteString value. The getters swap it to whichever
           * form was last asked for. It is volatile, so a form cached by one thread is visible to
           * the others.
           */
          private volatile java.lang.Object hint_;

          public static final class Builder extends
                  GeneratedMessageV3.Builder<Builder> implements
                  QueueOrBuilder {

             private Object hint_ = "";
             public static ChangeQuickRedirect changeQuickRedirect;
             private int current_;
             private int totalCount_;
             private int estimatedWaitTime_;

             /**
              * This method is static, so the hook receives a null instance and the static flag set
              * to true.
              */
             public static final Descriptors.Descriptor
             getDescriptor() {
                 // Robust hot-patch hook: a loaded patch may supply the result instead
                 PatchProxyResult r = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29727, new Class[0], Descriptors.Descriptor.class);
                 // When a loaded patch supports this call, its result is returned and the
                 // generated body below never runs. The same guard opens every patched method in
                 // this file.
                 if (r.isSupported) {
                     return (Descriptors.Descriptor) r.result;
                 }
                 return MessageProto.internal_static_protocol_Queue_descriptor;
             }

             @Override
             public final GeneratedMessageV3.FieldAccessorTable
             internalGetFieldAccessorTable() {
                 PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29728, new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
                 if (r.isSupported) {
                     return (GeneratedMessageV3.FieldAccessorTable) r.result;
                 }
                 return MessageProto.internal_static_protocol_Queue_fieldAccessorTable
                     .a(Queue.class, Builder.class);
             }

             private Builder() {
               maybeForceBuilderInitialization();
             }

             private Builder(
                     com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
               super(parent);
               maybeForceBuilderInitialization();
             }

             private void maybeForceBuilderInitialization() {
                PatchProxyResult r = PatchProxy.proxy(new Object[0], this,changeQuickRedirect,false,29729,new Class[0],Void.TYPE);
                if (r.isSupported) {
                    return;
                }
               if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
               }
             }

             @Override
             public Builder clear_4() {
                 PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29730, new Class[0], Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               // The base builder state is cleared first. Each field then returns to the zero or
               // empty value the builder starts with.
               super.clear_5();
               current_ = 0;

               totalCount_ = 0;

               estimatedWaitTime_ = 0;

               hint_ = "";

               return this;
             }

             @Override
             public Descriptors.Descriptor
             getDescriptorForType() {
                 PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29731, new Class[0], Descriptors.Descriptor.class);
                 if (r.isSupported) {
                     return (Descriptors.Descriptor) r.result;
                 }
                 return MessageProto.internal_static_protocol_Queue_descriptor;
             }

             @Override
             public Queue getDefaultInstanceForType() {
                 PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29732, new Class[0], Queue.class);
                 if (r.isSupported) {
                     return (Queue) r.result;
                 }
               return Queue.getDefaultInstance();
             }

             @Override
             public Queue build() {
                 PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29733, new Class[0], Queue.class);
                 if (r.isSupported) {
                     return (Queue) r.result;
                 }
                 Queue result = buildPartial();
               // Only an uninitialized result throws. Use buildPartial to skip this check.
               if (!result.isInitialized()) {
                 throw newUninitializedMessageException(result);
               }
               return result;
             }

             @Override
             public Queue buildPartial() {
                 PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29734, new Class[0], Queue.class);
                 if (r.isSupported) {
                     return (Queue) r.result;
                 }
                 // Fields are copied by value. For hint_, the reference is copied in whatever form
                 // it is currently stored.
                 Queue result = new Queue(this);
               result.current_ = current_;
               result.totalCount_ = totalCount_;
               result.estimatedWaitTime_ = estimatedWaitTime_;
               result.hint_ = hint_;
               onBuilt();
               return result;
             }

             @Override
             public Builder clone_5() {
                 PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29735, new Class[0], Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               return (Builder) super.clone_5();
             }
             @Override
             public Builder setField_2(
                     Descriptors.FieldDescriptor f, Object obj) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{f, obj}, this, changeQuickRedirect, false, 29736, new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               return (Builder) super.setField_2(f, obj);
             }
             @Override
             public Builder clearField_2(
                     Descriptors.FieldDescriptor f) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{f}, this, changeQuickRedirect, false, 29737, new Class[]{Descriptors.FieldDescriptor.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               return (Builder) super.clearField_2(f);
             }
             @Override
             public Builder clearOneof_2(
                     Descriptors.OneofDescriptor j) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{j}, this, changeQuickRedirect, false, 29738, new Class[]{Descriptors.OneofDescriptor.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               return (Builder) super.clearOneof_2(j);
             }
             @Override
             public Builder setRepeatedField_2(
                     Descriptors.FieldDescriptor f,
                     int index, Object obj) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{f, index, obj}, this, changeQuickRedirect, false, 29739, new Class[]{Descriptors.FieldDescriptor.class, int.class, Object.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               return (Builder) super.setRepeatedField_2(f, index, obj);
             }
             @Override
             public Builder addRepeatedField_2(
                     Descriptors.FieldDescriptor f, Object obj) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{f, obj}, this, changeQuickRedirect, false, 29740, new Class[]{Descriptors.FieldDescriptor.class, Object.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               return (Builder) super.addRepeatedField_2(f, obj);
             }
             @Override
             public Builder mergeFrom_13(Message other) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 29741, new Class[]{Message.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               // A Queue takes the typed path with its zero-skipping rules. Any other message goes
               // through the generic merge in the superclass.
               if (other instanceof Queue) {
                 return mergeFrom((Queue)other);
               } else {
                 super.mergeFrom_13(other);
                 return this;
               }
             }

             public Builder mergeFrom(Queue other) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 29742, new Class[]{Queue.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               // Merging the default instance would change nothing, so it returns at once and
               // skips onChanged.
               if (other == Queue.getDefaultInstance()) {
                 return this;
               }
               // Zero is the default for these proto3 scalars. A zero in other is treated as unset
               // and never overwrites a non-zero value here, so mergeFrom cannot clear a field.
               if (other.getCurrent() != 0) {
                 setCurrent(other.getCurrent());
               }
               if (other.getTotalCount() != 0) {
                 setTotalCount(other.getTotalCount());
               }
               if (other.getEstimatedWaitTime() != 0) {
                 setEstimatedWaitTime(other.getEstimatedWaitTime());
               }
               // An empty hint in other leaves this builder's hint as it was.
               if (!other.getHint().isEmpty()) {
                 // The stored form, string or byte value, is copied as is, with no conversion.
                 hint_ = other.hint_;
                 onChanged();
               }
               // Unknown fields from other are merged even when none of the known fields changed.
               mergeUnknownFields_2(other.unknownFields);
               onChanged();
               return this;
             }

             @Override
             public boolean isInitialized() {
               // The builder reports itself complete whatever its field values are.
               return true;
             }

             @Override
             public Builder mergeFrom_15(
                     com.google.protobuf.CodedInputStream input,
                     ExtensionRegistryLite extensionRegistry)
                     throws IOException {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{input, extensionRegistry}, this, changeQuickRedirect, false, 29743, new Class[]{com.google.protobuf.CodedInputStream.class, ExtensionRegistryLite.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               // It starts as null, so if the parser fails without recovering a message, the
               // finally block merges nothing.
               Queue parsedMessage = null;
               try {
                 parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
               } catch (InvalidProtocolBufferException e) {
                 // keep whatever was parsed before the failure
                 parsedMessage = (Queue) e.a();
                 throw e.b();
               } finally {
                 // The merge sits in finally so it runs on the success path and also before the
                 // caught exception propagates to the caller.
                 if (parsedMessage != null) {
                   mergeFrom(parsedMessage);
                 }
               }
               return this;
             }

             @Override
             public int getCurrent() {
               return current_;
             }

             /**
              * No range check is made here or in the other int setters. Negative values, or a
              * current larger than totalCount, are stored as given.
              */
             public Builder setCurrent(int value) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29744, new Class[]{int.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               
               current_ = value;
               onChanged();
               return this;
             }

             public Builder clearCurrent() {
                 PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29745, new Class[0], Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               
               current_ = 0;
               onChanged();
               return this;
             }

             @Override
             public int getTotalCount() {
               return totalCount_;
             }

             public Builder setTotalCount(int value) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29746, new Class[]{int.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               
               totalCount_ = value;
               onChanged();
               return this;
             }

             public Builder clearTotalCount() {
                 PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29747, new Class[0], Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               
               totalCount_ = 0;
               onChanged();
               return this;
             }

             @Override
             public int getEstimatedWaitTime() {
               return estimatedWaitTime_;
             }

             public Builder setEstimatedWaitTime(int value) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29748, new Class[]{int.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               
               estimatedWaitTime_ = value;
               onChanged();
               return this;
             }

             public Builder clearEstimatedWaitTime() {
                 PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29749, new Class[0], Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               
               estimatedWaitTime_ = 0;
               onChanged();
               return this;
             }

             @Override
             public java.lang.String getHint() {
                 PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29750, new Class[0], String.class);
                 if (r.isSupported) {
                     return (String) r.result;
                 }
               // If the stored form is not already a String, it is converted once. The result
               // replaces the stored value so later calls return it directly.
               java.lang.Object ref = hint_;
               if (!(ref instanceof java.lang.String)) {
                 com.google.protobuf.ByteString bs =
                     (com.google.protobuf.ByteString) ref;
                 java.lang.String s = bs.toStringUtf8();
                 hint_ = s;
                 return s;
               } else {
                 return (java.lang.String) ref;
               }
             }

             @Override
             public com.google.protobuf.ByteString
             getHintBytes() {
                 PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29751, new Class[0], com.google.protobuf.ByteString.class);
                 if (r.isSupported) {
                     return (com.google.protobuf.ByteString) r.result;
                 }
               // This is the reverse of getHint: a String is converted and cached in the byte
               // form. Alternating calls therefore convert each time.
               java.lang.Object ref = hint_;
               if (ref instanceof String) {
                 com.google.protobuf.ByteString b =
                     com.google.protobuf.ByteString.copyFromUtf8(
                         (java.lang.String) ref);
                 hint_ = b;
                 return b;
               } else {
                 return (com.google.protobuf.ByteString) ref;
               }
             }

             public Builder setHint(
                     java.lang.String value) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29752, new Class[]{String.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               // Null is rejected, but an empty string is accepted and stored.
               if (value == null) {
             throw new NullPointerException();
             }
             
             hint_ = value;
               onChanged();
               return this;
             }

             public Builder clearHint() {
                 PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29753, new Class[0], Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               
               // The hint is reset to the value held by the default instance, not to a literal.
               hint_ = getDefaultInstance().getHint();
               onChanged();
               return this;
             }

             public Builder setHintBytes(
                     com.google.protobuf.ByteString value) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29754, new Class[]{com.google.protobuf.ByteString.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               if (value == null) {
             throw new NullPointerException();
             }
             // The check runs before the assignment, so a value that fails it leaves hint_
             // unchanged.
             checkByteStringIsUtf8(value);
             
             hint_ = value;
               onChanged();
               return this;
             }
             @Override
             public final Builder setUnknownFields_2(
                     final UnknownFieldSet unknownFields) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 29755, new Class[]{UnknownFieldSet.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               return (Builder) super.setUnknownFieldsProto3(unknownFields);
             }

             @Override
             public final Builder mergeUnknownFields_2(
                     final UnknownFieldSet unknownFields) {
                 PatchProxyResult r = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect, false, 29756, new Class[]{UnknownFieldSet.class}, Builder.class);
                 if (r.isSupported) {
                     return (Builder) r.result;
                 }
               return (Builder) super.mergeUnknownFields_2(unknownFields);
             }

              }

    }
    public static final class User extends GeneratedMessageV3 implements UserOrBuilder{
        private static final long serialVersionUID = 0L;
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int STAR_FIELD_NUMBER = 5;
        public static final int WELCOME_FIELD_NUMBER = 6;
        private static final User DEFAULT_INSTANCE = new User();
        private static final Parser<User> PARSER = new MessageProto$User$1();
        private byte memoizedIsInitialized = -1;
        private int star_;
        /**
         * This starts as "" in the no-arg constructor and is replaced only when tag 50 is read.
         */
        private volatile java.lang.Object welcome_;

        private User(GeneratedMessageV3.Builder<?> builder) {
          super(builder);
        }
        private User() {
          userId_ = 0L;
          userType_ = 0;
          nickname_ = "";
          portraitUrl_ = "";
          star_ = 0;
          welcome_ = "";
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
          // This is the set assigned at the end of parsing. It includes every field whose tag had
          // no case of its own.
          return this.unknownFields;
        }
        private User(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          // The defaults are set first, so any field missing from the input keeps 0 or "".
          this();
          // A null registry fails here, before any input is read.
          if (extensionRegistry == null) {
            throw new NullPointerException();
          }
          UnknownFieldSet.Builder unknownFields =
              UnknownFieldSet.newBuilder();
          try {
            boolean done = false;
            // The loop reads one tagged field per pass until the input ends or the unknown-field
            // handler declines a tag. If a field appears more than once, each later value
            // overwrites the earlier one, so the last occurrence wins.
            while (!done) {
              // tag = field number << 3 | wire type; 0 marks the end of input
              int tag = input.readTag();
              // The order of the labels does not matter to a Java switch, so placing default first
              // changes nothing. Each case value must equal the field number times eight plus the
              // wire type. If a field number in the constants below is changed, its label must
              // change too; field 5 with wire type 0 gives 40.
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Tags without a case of their own are kept in unknownFields rather than
                  // dropped. A false return stops the loop just as tag 0 does.
                  if (!parseUnknownFieldProto3(
                      input, unknownFields, extensionRegistry, tag)) {
                    done = true;
                  }
                  break;
                }
                // userId is field 1 with wire type 0: 1 << 3 | 0 = 8.
                case 8: {

                  userId_ = input.readInt64();
                  break;
                }
                // userType is field 2 with wire type 0: 2 << 3 | 0 = 16.
                case 16: {

                  userType_ = input.readInt32();
                  break;
                }
                // nickname is field 3 with wire type 2, length-delimited: 3 << 3 | 2 = 26.
                case 26: {
                  java.lang.String s = input.readStringRequireUtf8();

                  nickname_ = s;
                  break;
                }
                // portraitUrl is field 4 with wire type 2: 4 << 3 | 2 = 34.
                case 34: {
                  java.lang.String s = input.readStringRequireUtf8();

                  portraitUrl_ = s;
                  break;
                }
                // star is field 5 with wire type 0: 5 << 3 | 0 = 40.
                case 40: {

                  star_ = input.readInt32();
                  break;
                }
                // welcome is field 6 with wire type 2: 6 << 3 | 2 = 50.
                case 50: {
                  java.lang.String s = input.readStringRequireUtf8();

                  welcome_ = s;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Both failure paths leave this method as be, the only checked exception it declares.
            // An IOException is wrapped on the next branch.
            throw e.a(this);
          } catch (java.io.IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(
                e).a(this);
          } finally {
            // This runs in finally, so unknownFields is built even when parsing fails partway and
            // the exception propagates.
            this.unknownFields = unknownFields.a();
            makeExtensionsImmutable();
          }
        }
      public static final Descriptors.Descriptor
      getDescriptor() {
          PatchProxyResult r = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 30121, new Class[0], Descriptors.Descriptor.class);
          if (r.isSupported) {
              return (Descriptors.Descriptor) r.result;
          }
        return MessageProto.internal_static_protocol_User_descriptor;
      }

      @Override
      public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
          PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30122, new Class[0], GeneratedMessageV3.FieldAccessorTable.class);
          if (r.isSupported) {
              return (GeneratedMessageV3.FieldAccessorTable) r.result;
          }
        return MessageProto.internal_static_protocol_User_fieldAccessorTable
            .a(
                User.class, Builder.class);
      }

      public static final int USERID_FIELD_NUMBER = 1;
      private long userId_;

      @Override
      public long getUserId() {
        return userId_;
      }

      public static final int USERTYPE_FIELD_NUMBER = 2;
      private int userType_;

      @Override
      public int getUserType() {
        return userType_;
      }

      public static final int NICKNAME_FIELD_NUMBER = 3;
      /**
       * This field, like portraitUrl_ and welcome_, holds a String or a ByteString value and
       * is switched lazily by its getters.
       */
      private volatile java.lang.Object nickname_;

      @Override
      public java.lang.String getNickname() {
          PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30123, new Class[0], String.class);
          if (r.isSupported) {
              return (String) r.result;
          }
        // The string form is converted on first use and written back, so repeated reads skip the
        // conversion.
        java.lang.Object ref = nickname_;
        if (ref instanceof java.lang.String) {
          return (java.lang.String) ref;
        } else {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          nickname_ = s;
          return s;
        }
      }

      @Override
      public com.google.protobuf.ByteString
      getNicknameBytes() {
          PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30124, new Class[0], com.google.protobuf.ByteString.class);
          if (r.isSupported) {
              return (com.google.protobuf.ByteString) r.result;
          }
        // The byte form is cached in place of the string, which means a later getNickname converts
        // again.
        java.lang.Object ref = nickname_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          nickname_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      public static final int PORTRAITURL_FIELD_NUMBER = 4;
      private volatile java.lang.Object portraitUrl_;

      @Override
      public java.lang.String getPortraitUrl() {
          PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30125, new Class[0], String.class);
          if (r.isSupported) {
              return (String) r.result;
          }
        java.lang.Object ref = portraitUrl_;
        if (ref instanceof java.lang.String) {
          return (java.lang.String) ref;
        } else {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          portraitUrl_ = s;
          return s;
        }
      }
    }
}
