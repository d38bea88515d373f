package com.dangdang.core.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public final class Md5Utils
{
	public static ChangeQuickRedirect changeQuickRedirect;

	// 用来将字节转换成 16 进制表示的字符
	private static final String HEX_DIGITS[] = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

	/**
	 * 转换字节数组为16进制字串
	 * 
	 * @param bytes
	 *            字节数组
	 * @return 16进制字串
	 */
	private static String bytesToHex(byte[] bytes)
	{
		PatchProxyResult patch = PatchProxy.proxy(new Object[] { bytes }, null, changeQuickRedirect, true, 25593, new Class[] { byte[].class }, String.class);
		if (patch.isSupported)
		{
			return ((String) patch.result);
		} // end of if
		StringBuffer md5str = new StringBuffer(32);
		// 把数组每一字节换成16进制连成md5字符串
		int digital;
		// Each byte becomes two lowercase hex digits, so a 16-byte MD5 gives 32 characters.
		for (int i = 0; i < bytes.length; i++)
		{
			digital = bytes[i];
			// A patch registered under this id can replace the hex text for a single byte, while
			// the loop over the array stays unchanged.
			PatchProxyResult bytePatch = PatchProxy.proxy(new Object[] { (byte) digital }, null, changeQuickRedirect, true, 25594, new Class[] { byte.class }, String.class);
			String hex;
			if (bytePatch.isSupported)
			{
				hex = (String) bytePatch.result;
			} // end of if
			else
			{
				if (digital < 0)
				{
					// This maps a signed byte to 0–255 before splitting it into digits. For
					// example, -1 → 255 → "f""f", and 10 → 0 → "0""a".
					digital += 256;
				} // end of if
				hex = HEX_DIGITS[digital / 16] + HEX_DIGITS[digital % 16];
			} // end of else
			md5str.append(hex); // 将字节转换成16进制
		} // end of for
		return md5str.toString();
	} // end of func bytesToHex

	/**
	 * 创建MD5散列字符串.
	 * 
	 * @param key1
	 *            要散列的字符串
	 * @return 生成一个key
	 */
	public static String md5String(final String key1)
	{
		PatchProxyResult patch = PatchProxy.proxy(new Object[] { key1 }, null, changeQuickRedirect, true, 25595, new Class[] { String.class }, String.class);
		if (patch.isSupported)
		{
			return ((String) patch.result);
		} // end of if
		byte[] digestBytes = null;
		String digest = null;
		try
		{
			// A null key1 throws here, and the catch makes the method return null.
			digest = new String(key1);
			final MessageDigest md5 = MessageDigest.getInstance("MD5");
			// String.getBytes uses the platform default charset, so the same text only hashes the
			// same way where that charset is the same.
			digestBytes = digest.getBytes();
			digest = bytesToHex(md5.digest(digestBytes));
		} // end of try
		catch (Exception e)
		{
		} // end of catch
		return digest;
	} // end of func md5String

	/**
	 * 计算文件的MD5
	 * 
	 * @param file
	 *            File
	 * @return 文件MD5
	 * @throws FileNotFoundException
	 */
	public static String md5File(File file) throws FileNotFoundException
	{
		PatchProxyResult patch = PatchProxy.proxy(new Object[] { file }, null, changeQuickRedirect, true, 25596, new Class[] { File.class }, String.class);
		if (patch.isSupported)
		{
			return ((String) patch.result);
		} // end of if
		// A missing file throws FileNotFoundException to the caller. Every later failure is
		// caught, and the method returns null.
		FileInputStream dataSource = new FileInputStream(file);
		try
		{
			// The whole file is memory-mapped read-only, from 0 to file.length(), and hashed in
			// one update call.
			MappedByteBuffer byteBuffer = dataSource.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(byteBuffer);
			// Signum 1 makes the 16 digest bytes read as a non-negative number, so the hex text
			// never starts with "-".
			BigInteger bi = new BigInteger(1, messageDigest.digest());
			return String.format("%032x", bi); // 转为16进制
		} // end of try
		catch (Throwable e)
		{
			e.printStackTrace();
		} // end of catch
		finally
		{
			try
			{
				dataSource.close(); // 最后关掉资源
			} // end of try
			catch (IOException e)
			{
				e.printStackTrace();
			} // end of catch
		} // end of finally
		return null;
	} // end of func md5File
}
