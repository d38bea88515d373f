/*
 * Converts MessageProtocol messages to and from JSON text through JsonFormat, and to and from the
 * protobuf binary form. The four static helpers hold no state and do not depend on one another.
 * Each first asks PatchProxy whether a replacement handles the call, and if it does, returns that
 * result instead of doing the normal conversion.
 */
package com.dangdang.kefu.kim.commons.protocol;

import com.dangdang.kefu.kim.commons.protocol.MessageProto.MessageProtocol;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.InvalidProtocolBufferException;
import com.googlecode.protobuf.format.JsonFormat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * <p>
 * kim Util
 * </p>
 * <p>
 * 封装Bean与json,protocol buffer的相互转换
 * </p>
 */
public class ProtocolUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bean转Json
     */
    public static String toJsonString(MessageProtocol msg) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 35009, new Class[]{MessageProtocol.class}, String.class);
        // A new JsonFormat is created per call, so no formatter state is shared between threads or
        // calls.
        return proxy.isSupported ? (String) proxy.result : new JsonFormat().printToString(msg);
    }

    /**
     * json转Bean
     */
    public static MessageProtocol parseFromJson(String jsonStr) throws JsonFormat.ParseException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jsonStr}, null, changeQuickRedirect, true, 35010, new Class[]{String.class}, MessageProtocol.class);
        if (proxy.isSupported) {
            return (MessageProtocol) proxy.result;
        }
        MessageProtocol.Builder protocol = MessageProtocol.newBuilder();
        // The JSON is merged into an empty builder with an empty extension registry, so extension
        // fields are not resolved; malformed input throws JsonFormat.ParseException before build
        // is reached.
        new JsonFormat().merge(jsonStr, ExtensionRegistry.getEmptyRegistry(), protocol);
        return protocol.build();
    }

    /**
     * Protocol Buffer 编码
     */
    public static byte[] encode(MessageProtocol msg) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 35011, new Class[]{MessageProtocol.class}, byte[].class);
        return proxy.isSupported ? (byte[]) proxy.result : msg.toByteArray();
    }

    /**
     * Protocol Buffer 解码
     */
    public static MessageProtocol decode(byte[] bytes) throws InvalidProtocolBufferException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 35012, new Class[]{byte[].class}, MessageProtocol.class);
        // Malformed or truncated bytes make parseFrom throw InvalidProtocolBufferException; a byte
        // array produced by encode parses back to an equal message.
        return proxy.isSupported ? (MessageProtocol) proxy.result : MessageProtocol.parseFrom(bytes);
    }
}
