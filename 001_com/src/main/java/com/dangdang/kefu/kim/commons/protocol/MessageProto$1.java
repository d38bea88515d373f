/*
 * Stores the protobuf file descriptor it receives in the static MessageProto.descriptor field and
 * returns null, so no extension registry is applied.
 */
package com.dangdang.kefu.kim.commons.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MessageProto$1 implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    public static ChangeQuickRedirect changeQuickRedirect;

    MessageProto$1() {
    }

    @Override
    public final ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
        // If PatchProxy reports the call as handled, its result is returned instead and the
        // descriptor is not stored.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fileDescriptor}, this, changeQuickRedirect, false, 33985, new Class[]{Descriptors.FileDescriptor.class}, ExtensionRegistry.class);
        if (proxy.isSupported) {
            return (ExtensionRegistry) proxy.result;
        }
        MessageProto.descriptor = fileDescriptor;
        // Returning null tells the protobuf runtime there are no extensions to register.
        return null;
    }
}
