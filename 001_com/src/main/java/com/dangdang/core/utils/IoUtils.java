package com.dangdang.core.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Closeable;

public final class IoUtils
{
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * A null argument is ignored. Any Exception thrown by close is swallowed, so callers never see
	 * a close failure.
	 */
	public static void closeQuietly(Closeable closeable)
	{
		if (PatchProxy.proxy(new Object[] { closeable }, null, changeQuickRedirect, true, 25587, new Class[] { Closeable.class }, void.class).isSupported)
		{
			return;
		} // end of if
		if (closeable != null)
		{
			try
			{
				closeable.close();
			} // end of try
			catch (Exception e)
			{
			} // end of catch
		} // end of if
	} // end of func closeQuietly
} // end of class IoUtils
