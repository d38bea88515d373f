package com.dangdang.kefu.kim.commons.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Message types for connection and session data, each with an interface shared by the message and
 * its builder.
 */
public final class MessageProto {
	/**
	 * Every PatchProxy.proxy call in this class passes this field.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	private static final Descriptors.Descriptor internal_static_protocol_Connect_descriptor;

	/**
	 * Read access shared by Connect and its builder. Each string field also has a bytes getter.
	 */
	public static interface ConnectOrBuilder extends MessageOrBuilder {

		int getFromPlatform();

		java.lang.String getIp();

		com.google.protobuf.ByteString getIpBytes();

		java.lang.String getShopId();

		com.google.protobuf.ByteString getShopIdBytes();

		java.lang.String getUserSession();

		com.google.protobuf.ByteString getUserSessionBytes();

		int getUserType();
	}

	/**
	 * Session message. Each string field has a String setter and a bytes setter, and each field
	 * has a clear method.
	 */
	public static final class Session extends
			GeneratedMessageV3 implements
			SessionOrBuilder {
		public static ChangeQuickRedirect changeQuickRedirect;

		/**
		 * The string fields of Session hold either a java.lang.String or a ByteString, and the
		 * getters convert between the two forms.
		 */
		private volatile java.lang.Object sourcePage_;

		private volatile java.lang.Object sourceContent_;

		private int fromPlatform_;

		private volatile java.lang.Object area_;

		private int shopType_;

		/** 商户ID */
		private volatile java.lang.Object ddShopId_;

		/** 是否是离线消息 */
		private int isOfflineMsg_;

		/** 加密后的创建者ID */
		private volatile java.lang.Object encryCreatorId_;

		/** 加密后的接收者ID */
		private volatile java.lang.Object encryReceiverId_;

		/**
		 * Mutable builder for Session. Its string fields start as "" and its int fields start as
		 * 0.
		 */
		public static final class Builder extends
				GeneratedMessageV3.Builder<
						Builder>
				implements
				SessionOrBuilder {
			public static ChangeQuickRedirect changeQuickRedirect;

			private int fromPlatform_ = 0;

			private int isOfflineMsg_;

			private int shopType_;

			private java.lang.Object sourcePage_ = "";

			private java.lang.Object sourceContent_ = "";

			private java.lang.Object area_ = "";

			private java.lang.Object ddShopId_ = "";

			private java.lang.Object encryCreatorId_ = "";

			private java.lang.Object encryReceiverId_ = "";

			public final Builder setSourcePage(
					java.lang.String value) {
				// If a patch is installed for this method, its result is returned and the body
				// below does not run. Every non-trivial method in this file starts with this
				// check, each with its own distinct number.
				PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
						29948, new Class[]{String.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}
				// Null is rejected. Use clearSourcePage to reset the field instead.
				if (value == null) {
					throw new NullPointerException();
				}

				sourcePage_ = value;
				// Every setter and clearer calls onChanged after storing, so any builder that
				// holds this one sees the change.
				onChanged();
				return this;
			}

			public final Builder clearSourcePage() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29949,
						new Class[0], Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}

				// Clearing copies the value from Session's default instance rather than writing a
				// literal, so it stays equal to whatever that instance returns.
				sourcePage_ = Session.getDefaultInstance().getSourcePage();
				onChanged();
				return this;
			}

			public final Builder setSourcePageBytes(
					com.google.protobuf.ByteString value) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
						29950, new Class[]{com.google.protobuf.ByteString.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}
				if (value == null) {
					throw new NullPointerException();
				}
				// Protocol buffer string fields must hold valid UTF-8, so bytes that fail the
				// check are rejected before they are stored.
				checkByteStringIsUtf8(value);

				sourcePage_ = value;
				onChanged();
				return this;
			}

			@java.lang.Override
			public final java.lang.String getSourceContent() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29951,
						new Class[0], String.class);
				if (result.isSupported) {
					return (String) result.result;
				}
				// The field holds either a String or a ByteString. The converted String is
				// written back so later calls skip the conversion. Calls that alternate with
				// getSourceContentBytes convert every time, because each one swaps the stored
				// form.
				java.lang.Object ref = sourceContent_;
				if (!(ref instanceof java.lang.String)) {
					com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
					java.lang.String s = bs.toStringUtf8();
					sourceContent_ = s;
					return s;
				} else {
					return (java.lang.String) ref;
				}
			}

			@java.lang.Override
			public final com.google.protobuf.ByteString getSourceContentBytes() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29952,
						new Class[0], com.google.protobuf.ByteString.class);
				if (result.isSupported) {
					return (com.google.protobuf.ByteString) result.result;
				}
				java.lang.Object ref = sourceContent_;
				// This mirrors getSourceContent. The String is converted once and the result
				// replaces it in the field.
				if (ref instanceof String) {
					com.google.protobuf.ByteString b =
							com.google.protobuf.ByteString.copyFromUtf8(
									(java.lang.String) ref);
					sourceContent_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}

			public final Builder setSourceContent(
					java.lang.String value) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect,
						false, 29953, new Class[]{String.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}
				if (value == null) {
					throw new NullPointerException();
				}

				sourceContent_ = value;
				onChanged();
				return this;
			}

			public final Builder clearSourceContent() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29954,
						new Class[0], Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}

				sourceContent_ = Session.getDefaultInstance().getSourceContent();
				onChanged();
				return this;
			}

			public final Builder setSourceContentBytes(
					com.google.protobuf.ByteString value) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect,
						false, 29955, new Class[]{com.google.protobuf.ByteString.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);

				sourceContent_ = value;
				onChanged();
				return this;
			}

			/**
			 * The int getters do not go through PatchProxy, so an installed patch cannot replace
			 * them.
			 */
			@java.lang.Override
			public final int getFromPlatform() {
				return fromPlatform_;
			}

			public final Builder setFromPlatform(int value) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect,
						false, 29956, new Class[]{int.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}

				fromPlatform_ = value;
				onChanged();
				return this;
			}

			public final Builder clearFromPlatform() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29957,
						new Class[0], Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}

				// 0 is the default for int fields, so clearing and never setting give the same
				// value.
				fromPlatform_ = 0;
				onChanged();
				return this;
			}

			@java.lang.Override
			public final java.lang.String getArea() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29958,
						new Class[0], String.class);
				if (result.isSupported) {
					return (String) result.result;
				}
				java.lang.Object ref = area_;
				if (!(ref instanceof java.lang.String)) {
					com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
					java.lang.String s = bs.toStringUtf8();
					area_ = s;
					return s;
				} else {
					return (java.lang.String) ref;
				}
			}

			@java.lang.Override
			public final com.google.protobuf.ByteString getAreaBytes() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29959,
						new Class[0], com.google.protobuf.ByteString.class);
				if (result.isSupported) {
					return (com.google.protobuf.ByteString) result.result;
				}
				java.lang.Object ref = area_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b =
							com.google.protobuf.ByteString.copyFromUtf8(
									(java.lang.String) ref);
					area_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}

			public final Builder setArea(
					java.lang.String value) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29960,
						new Class[]{String.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}
				if (value == null) {
					throw new NullPointerException();
				}

				area_ = value;
				onChanged();
				return this;
			}

			public final Builder clearArea() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29961,
						new Class[0], Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}

				area_ = Session.getDefaultInstance().getArea();
				onChanged();
				return this;
			}

			public final Builder setAreaBytes(
					com.google.protobuf.ByteString value) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 29962,
						new Class[]{com.google.protobuf.ByteString.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);

				area_ = value;
				onChanged();
				return this;
			}

			@java.lang.Override
			public final int getShopType() {
				return shopType_;
			}

			public final Builder setShopType(int value) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
						29963, new Class[]{int.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}

				shopType_ = value;
				onChanged();
				return this;
			}

			public final Builder clearShopType() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29964,
						new Class[0], Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}

				shopType_ = 0;
				onChanged();
				return this;
			}

			@java.lang.Override
			public final java.lang.String getDdShopId() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29965,
						new Class[0], String.class);
				if (result.isSupported) {
					return (String) result.result;
				}
				java.lang.Object ref = ddShopId_;
				if (!(ref instanceof java.lang.String)) {
					com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
					java.lang.String s = bs.toStringUtf8();
					ddShopId_ = s;
					return s;
				} else {
					return (java.lang.String) ref;
				}
			}

			@java.lang.Override
			public final com.google.protobuf.ByteString getDdShopIdBytes() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29966,
						new Class[0], com.google.protobuf.ByteString.class);
				if (result.isSupported) {
					return (com.google.protobuf.ByteString) result.result;
				}
				java.lang.Object ref = ddShopId_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b =
							com.google.protobuf.ByteString.copyFromUtf8(
									(java.lang.String) ref);
					ddShopId_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}

			public final Builder setDdShopId(
					java.lang.String value) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
						29967, new Class[]{String.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}
				if (value == null) {
					throw new NullPointerException();
				}

				ddShopId_ = value;
				onChanged();
				return this;
			}

			public final Builder clearDdShopId() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29968,
						new Class[0], Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}

				ddShopId_ = Session.getDefaultInstance().getDdShopId();
				onChanged();
				return this;
			}

			public final Builder setDdShopIdBytes(
					com.google.protobuf.ByteString value) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
						29969, new Class[]{com.google.protobuf.ByteString.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);

				ddShopId_ = value;
				onChanged();
				return this;
			}

			@java.lang.Override
			public final int getIsOfflineMsg() {
				return isOfflineMsg_;
			}

			public final Builder setIsOfflineMsg(int value) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect,
						false, 29970, new Class[]{int.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}

				isOfflineMsg_ = value;
				onChanged();
				return this;
			}

			public final Builder clearIsOfflineMsg() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29971,
						new Class[0], Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}

				isOfflineMsg_ = 0;
				onChanged();
				return this;
			}

			@java.lang.Override
			public final java.lang.String getEncryCreatorId() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29972,
						new Class[0], String.class);
				if (result.isSupported) {
					return (String) result.result;
				}
				java.lang.Object ref = encryCreatorId_;
				if (!(ref instanceof java.lang.String)) {
					com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
					java.lang.String s = bs.toStringUtf8();
					encryCreatorId_ = s;
					return s;
				} else {
					return (java.lang.String) ref;
				}
			}

			@java.lang.Override
			public final com.google.protobuf.ByteString getEncryCreatorIdBytes() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29973,
						new Class[0], com.google.protobuf.ByteString.class);
				if (result.isSupported) {
					return (com.google.protobuf.ByteString) result.result;
				}
				java.lang.Object ref = encryCreatorId_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b =
							com.google.protobuf.ByteString.copyFromUtf8(
									(java.lang.String) ref);
					encryCreatorId_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}

			public final Builder setEncryCreatorId(
					java.lang.String value) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect,
						false, 29974, new Class[]{String.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}
				if (value == null) {
					throw new NullPointerException();
				}

				encryCreatorId_ = value;
				onChanged();
				return this;
			}

			public final Builder clearEncryCreatorId() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29975,
						new Class[0], Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}

				encryCreatorId_ = Session.getDefaultInstance().getEncryCreatorId();
				onChanged();
				return this;
			}

			public final Builder setEncryCreatorIdBytes(
					com.google.protobuf.ByteString value) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect,
						false, 29976, new Class[]{com.google.protobuf.ByteString.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);

				encryCreatorId_ = value;
				onChanged();
				return this;
			}

			@java.lang.Override
			public final java.lang.String getEncryReceiverId() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29977,
						new Class[0], String.class);
				if (result.isSupported) {
					return (String) result.result;
				}
				java.lang.Object ref = encryReceiverId_;
				if (!(ref instanceof java.lang.String)) {
					com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
					java.lang.String s = bs.toStringUtf8();
					encryReceiverId_ = s;
					return s;
				} else {
					return (java.lang.String) ref;
				}
			}

			@java.lang.Override
			public final com.google.protobuf.ByteString getEncryReceiverIdBytes() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29978,
						new Class[0], com.google.protobuf.ByteString.class);
				if (result.isSupported) {
					return (com.google.protobuf.ByteString) result.result;
				}
				java.lang.Object ref = encryReceiverId_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b =
							com.google.protobuf.ByteString.copyFromUtf8(
									(java.lang.String) ref);
					encryReceiverId_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}

			public final Builder setEncryReceiverId(
					java.lang.String value) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect,
						false, 29979, new Class[]{String.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}
				if (value == null) {
					throw new NullPointerException();
				}

				encryReceiverId_ = value;
				onChanged();
				return this;
			}

			public final Builder clearEncryReceiverId() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29980,
						new Class[0], Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}

				encryReceiverId_ = Session.getDefaultInstance().getEncryReceiverId();
				onChanged();
				return this;
			}

			public final Builder setEncryReceiverIdBytes(
					com.google.protobuf.ByteString value) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect,
						false, 29981, new Class[]{com.google.protobuf.ByteString.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);

				encryReceiverId_ = value;
				onChanged();
				return this;
			}

			@java.lang.Override
			public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect,
						false, 29982, new Class[]{UnknownFieldSet.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}
				// Replacing goes through setUnknownFieldsProto3, while merging in
				// mergeUnknownFields adds to the fields already held.
				return (Builder) super.setUnknownFieldsProto3(unknownFields);
			}

			@java.lang.Override
			public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{unknownFields}, this, changeQuickRedirect,
						false, 29983, new Class[]{UnknownFieldSet.class}, Builder.class);
				if (result.isSupported) {
					return (Builder) result.result;
				}
				return (Builder) super.mergeUnknownFields(unknownFields);
			}

			@java.lang.Override
			public final boolean isInitialized() {
				// There are no required fields to check, so a build never fails for a missing
				// field.
				return true;
			}
		}

	}

	/**
	 * Read access shared by Session and its builder.
	 */
	public static interface SessionOrBuilder extends MessageOrBuilder {

		java.lang.String getArea();

		com.google.protobuf.ByteString getAreaBytes();

		java.lang.String getDdShopId();

		com.google.protobuf.ByteString getDdShopIdBytes();

		java.lang.String getEncryCreatorId();

		com.google.protobuf.ByteString getEncryCreatorIdBytes();

		java.lang.String getEncryReceiverId();

		com.google.protobuf.ByteString getEncryReceiverIdBytes();

		int getFromPlatform();

		int getIsOfflineMsg();

		java.lang.String getShopId();

		com.google.protobuf.ByteString getShopIdBytes();

		int getShopType();

		java.lang.String getSourceContent();

		com.google.protobuf.ByteString getSourceContentBytes();

		java.lang.String getSourcePage();

		com.google.protobuf.ByteString getSourcePageBytes();

		int getType();

		long getUserId();
	}

	/**
	 * Connect message with five fields, read from a stream by the private constructor below.
	 */
	public static final class Connect extends
	      GeneratedMessageV3 implements ConnectOrBuilder {
	    /**
	     * These numbers are the ones encoded in the parser's tags; changing one without its case
	     * label breaks reading of existing data.
	     */
	    public static final int FROMPLATFORM_FIELD_NUMBER = 3;
	    public static final int IP_FIELD_NUMBER = 4;
	    public static final int SHOPID_FIELD_NUMBER = 5;
	    public static final int USERSESSION_FIELD_NUMBER = 1;
	    public static final int USERTYPE_FIELD_NUMBER = 2;
	    public static ChangeQuickRedirect changeQuickRedirect;

	    private static final long serialVersionUID = 0L;

	    /**
	     * The shared default instance is built by the no-arg constructor, so every field in it is
	     * "" or 0.
	     */
	    private static final Connect DEFAULT_INSTANCE;
	    static {
	    	DEFAULT_INSTANCE = new Connect();
	    }

	    /**
	     * Each parse creates a new Connect through the stream constructor, which reads until tag 0
	     * or an unparseable field.
	     */
	    private static final Parser<Connect>
	        PARSER = new AbstractParser<Connect>() {
	      @Override
	      public Connect parsePartialFrom(
	          com.google.protobuf.CodedInputStream input,
	          ExtensionRegistryLite extensionRegistry)
	          throws InvalidProtocolBufferException {
	        return new Connect(input, extensionRegistry);
	      }
	    };

	    private byte memoizedIsInitialized = -1;
	    private volatile java.lang.Object userSession_;
	    private int userType_;
	    private int fromPlatform_;
	    private volatile java.lang.Object ip_;
	    private volatile java.lang.Object shopId_;

	    /**
	     * A message built from a builder takes its state from that builder instead of the defaults
	     * set below.
	     */
	    private Connect(GeneratedMessageV3.Builder<?> builder) {
	      super(builder);
	    }

	    /**
	     * These are the proto3 defaults; the stream constructor relies on them for any field the
	     * input leaves out.
	     */
	    private Connect() {
	      userSession_ = "";
	      userType_ = 0;
	      fromPlatform_ = 0;
	      ip_ = "";
	      shopId_ = "";
	    }

	    @Override
	    public final UnknownFieldSet
	    getUnknownFields() {
	      // These are the unknown fields set at the end of parsing, including a parse that failed.
	      return this.unknownFields;
	    }

	    private Connect(
	        com.google.protobuf.CodedInputStream input,
	        ExtensionRegistryLite extensionRegistry)
	        throws InvalidProtocolBufferException {
	      // Starting from the no-arg constructor means any field absent from the input keeps its
	      // default of "" or 0.
	      this();
	      // A null registry is rejected before any input is read.
	      if (extensionRegistry == null) {
	        throw new NullPointerException();
	      }
	      UnknownFieldSet.Builder unknownFields =
	          UnknownFieldSet.newBuilder();
	      try {
	        // Reads fields by tag until the end of input or an unparseable field.
	        boolean done = false;
	        while (!done) {
	          int tag = input.readTag();
	          // Each tag packs a field number and a wire type as (fieldNumber << 3) | wireType, so
	          // the case labels below must stay in step with the *_FIELD_NUMBER constants.
	          switch (tag) {
	            // Tag 0 means there are no more tags, which ends the loop normally.
	            case 0:
	              done = true;
	              break;
	            // Tags not listed here are handed to parseUnknownFieldProto3 and kept in
	            // unknownFields; a false return stops reading without an error.
	            default: {
	              if (!parseUnknownFieldProto3(
	                  input, unknownFields, extensionRegistry, tag)) {
	                done = true;
	              }
	              break;
	            }
	            // 10 = (1 << 3) | 2, so this is field 1, userSession, read as a length-delimited
	            // string.
	            case 10: {
	              java.lang.String s = input.readStringRequireUtf8();

	              userSession_ = s;
	              break;
	            }
	            // 16 = (2 << 3) | 0, so this is field 2, userType, read as a varint.
	            case 16: {

	              userType_ = input.readInt32();
	              break;
	            }
	            // 24 = (3 << 3) | 0, so this is field 3, fromPlatform, kept as the raw int with no
	            // range check.
	            case 24: {
	              int rawValue = input.readInt32();
	              fromPlatform_ = rawValue;
	              break;
	            }
	            // 34 = (4 << 3) | 2, so this is field 4, ip, read as a length-delimited string.
	            case 34: {
	              java.lang.String s = input.readStringRequireUtf8();

	              ip_ = s;
	              break;
	            }
	            // 42 = (5 << 3) | 2, so this is field 5, shopId, read as a length-delimited
	            // string.
	            case 42: {
	              java.lang.String s = input.readStringRequireUtf8();

	              shopId_ = s;
	              break;
	            }
	          }
	        }
	      } catch (InvalidProtocolBufferException e) {
	        throw e.a(this);
	      } catch (java.io.IOException e) {
	        // Any other I/O failure is rethrown as the one checked exception type this constructor
	        // declares.
	        throw new InvalidProtocolBufferException(
	            e).a(this);
	      } finally {
	        // This runs on success and on failure, so a message from a failed parse still carries
	        // the unknown fields read before the failure.
	        this.unknownFields = unknownFields.a();
	        makeExtensionsImmutable();
	      }
	    }

	    public static final Descriptors.Descriptor
	        getDescriptor() {
	    	// This is a static method, so no instance is passed to PatchProxy.
	    	PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29215, new Class[0], Descriptors.Descriptor.class);
	        if (result.isSupported) {
	            return (Descriptors.Descriptor) result.result;
	        }
	      return MessageProto.internal_static_protocol_Connect_descriptor;
	    }

	  }

}
