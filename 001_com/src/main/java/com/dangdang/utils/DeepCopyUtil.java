/*
 * Copies an object graph with Java serialization: the object is written into an in-memory byte
 * array and read back, so the copy shares no object references with the original, and every
 * checked failure surfaces as RuntimeException.
 */
package com.dangdang.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public abstract class DeepCopyUtil {
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Helper for a deep copy of an object through
	 * seralization/deseralization
	 * 
	 * Use only on relatively small types and expensive objects
	 */
	@SuppressWarnings("unchecked")
	public static <T> T deepCopy(T original) throws RuntimeException {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{original}, null, patchRedirect, true, 33215, new Class[]{Object.class}, Object.class);
		if (proxyResult.isSupported) {
			return (T) proxyResult.result;
		}
		// The original and every object it reaches must be Serializable, or writeObject throws and
		// the exception is rethrown wrapped in RuntimeException. A null original is written and
		// read back as null.
		ByteArrayOutputStream baostream;
		ObjectOutputStream oostream;
		ObjectInputStream oistream;
		ByteArrayInputStream baistream;

		baostream = new ByteArrayOutputStream();
		oostream = null;
		oistream = null;
		try {
			oostream = new ObjectOutputStream(baostream);
			oostream.writeObject(original);
			// Flushing before toByteArray moves the block data that ObjectOutputStream buffers
			// into baostream, so the reader sees the whole object.
			oostream.flush();

			baistream = new ByteArrayInputStream(baostream.toByteArray());
			oistream = new ObjectInputStream(baistream);

			return (T) oistream.readObject();
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		} finally {
			// Both streams are closed in finally, on success and on failure alike.
			if (oostream != null) {
				try {
					oostream.close();
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}
			if (oistream != null) {
				try {
					oistream.close();
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
}
