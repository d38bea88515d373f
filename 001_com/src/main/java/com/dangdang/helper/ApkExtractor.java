/*
 * Copies an APK bundled in the app's assets into the app's private files directory, either from
 * one asset or by joining several asset parts into one file, and then asks the system to open that
 * file with a VIEW intent. extractApk only starts a background thread running ApkInstallTask,
 * which picks copyAssetToFiles or mergeAssetParts by mode and passes the returned path to
 * installAPK. Both copy methods delete any earlier file of the same name first and run chmod 644
 * on the result through runShell, which leaves it readable by other processes.
 */
package com.dangdang.helper;

import android.content.Context;
import android.content.Intent;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.SystemCompat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class ApkExtractor {
    /**
     * Static hook read by the PatchProxy.proxy call that opens every method in this class; when
     * that call reports isSupported, the method returns at once, with the proxy's result where it
     * returns a value.
     */
    public static ChangeQuickRedirect patchRedirect;
	/**
	 * Selects the copy route in ApkInstallTask: MERGE copies a single asset, while any other
	 * value, SPILT included, joins numbered parts.
	 */
	public enum ExtractMode {
		SPILT, MERGE;
		public static ChangeQuickRedirect patchRedirect;
	}

	/**
	 * 拷贝assets里面的apk文件至files，并安装
	 */
	public final void extractApk(Context context, ExtractMode mode) {
		if(PatchProxy.proxy(new Object[]{context,mode}, this, patchRedirect, false, 28877, new Class[]{Context.class,ExtractMode.class}, void.class).isSupported){
			 return;
	       }
		// Copying and merging do blocking file I/O and wait on a shell process, so the work runs
		// on a new thread; nothing is returned and no error reaches the caller.
		new Thread(new ApkInstallTask(this, mode, context)).start();
	}

	/**
	 * 打开安装界面安装指定路径的apk
	 */
	final void installAPK(Context context, String path) {
		if(PatchProxy.proxy(new Object[]{context,path}, this, patchRedirect, false, 28878, new Class[]{Context.class,String.class}, void.class).isSupported){
			 return;
	       }
		// Any failure is swallowed, including a null path from a failed copy (new File(null)
		// throws) or no activity for the intent, so a failed extract ends silently.
		try {
			DebugLog.debug("Install file:".concat(String.valueOf(path)));
			// A VIEW intent with the APK MIME type asks the system to open the file; the Uri comes
			// from SystemCompat.getUriForFile, which is also handed the intent.
			Intent intent = new Intent("android.intent.action.VIEW");
			File file = new File(path);
			intent.setDataAndType(SystemCompat.getInstance().getUriForFile(intent, file),
					"application/vnd.android.package-archive");
			context.startActivity(intent);
		} catch (Throwable e) {
		}
	}

	/**
	 * asset file exists?
	 */
	public final boolean assetExists(Context context, String assetName) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context,assetName}, this, patchRedirect, false, 28879, new Class[]{Context.class,String.class}, boolean.class);
		if(result.isSupported){
			return (Boolean) result.result;
		}
		if (context == null) {
			return false;
		}
		InputStream iStream = null;
		try {
			// AssetManager.open throws IOException for a missing asset, so the catch branch is the
			// false result; the stream is only probed and then closed in finally.
			iStream = context.getAssets().open(assetName);
			if (iStream != null) {
				return true;
			} else {
				return false;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (iStream != null) {
				try {
					iStream.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * 
	 * <b>概述：</b>拷贝assets中的assetName文件至files目录并返回其路径
	 * 
	 */
	final String copyAssetToFiles(Context context, String assetName) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context,assetName}, this, patchRedirect, false, 28880, new Class[]{Context.class,String.class}, String.class);
		if(result.isSupported){
			return (String) result.result;
		}
		// The path is filesDir/assetName, the same file openFileOutput writes, and the returned
		// path is built the same way, so callers get the exact file written here.
		File file = new File(context.getFilesDir().getAbsolutePath() + "/"
				+ assetName);
		if (file.exists()) {
			file.delete();
		}
		if (context == null) {
			return null;
		}
		InputStream input;
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		try {
			input = context.getAssets().open(assetName);
			if (input != null) {
				bis = new BufferedInputStream(input);
				FileOutputStream fos = context.openFileOutput(assetName,
						Context.MODE_PRIVATE);
				bos = new BufferedOutputStream(fos);
				// Copies in 1 KB chunks; read returns -1 at end of stream, which ends the loop.
				byte[] buffer = new byte[1024];
				int len = 0;
				while ((len = bis.read(buffer)) > 0) {
					bos.write(buffer, 0, len);
				}
				// Closing before chmod and before returning the path means every buffered byte is
				// on disk by then.
				bos.close();
				runShell("chmod 644 "
						+ context.getFilesDir().getAbsolutePath() + "/"
						+ assetName);
				return context.getFilesDir().getAbsolutePath() + "/" + assetName;
			} else {
				return null;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (bis != null) {
					bis.close();
				}
				if (bos != null) {
					bos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * merge assets parts at a file. attention: parts need be sorted
	 */
	final String mergeAssetParts(final Context context,
			final String[] assetNames, final String targetName) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context,assetNames,targetName}, this, patchRedirect, false, 28881, new Class[]{Context.class,String[].class,String.class}, String.class);
		if(result.isSupported){
		 	return (String) result.result;
		}				
		File file = new File(context.getFilesDir().getAbsolutePath() + "/"
				+ targetName);
		// Deleting first is required because each part is opened with MODE_APPEND; a leftover file
		// would keep its old bytes ahead of the new parts.
		if (file.exists()) {
			file.delete();
		}
		if (context == null) {
			return "";
		}

		InputStream is = null;
		// Parts are concatenated in array order. A part that fails to open or read ends the
		// merge after a stack trace, and null is returned instead of a short file.
		for (int i = 0; i < assetNames.length; i++) {
			try {
				is = context.getAssets().open(assetNames[i]);
				if (is != null && targetName != null) {
					// each part is appended after the previous ones
					FileOutputStream fos = context.openFileOutput(targetName,
							Context.MODE_APPEND);
					byte[] buffer = new byte[1024];
					int len = 0;
					while ((len = is.read(buffer)) > 0) {
						fos.write(buffer, 0, len);
					}
					// Closed after each part, so the next part reopens the file in append mode and
					// starts at its current end.
					fos.close();
				}

			} catch (IOException e) {
				e.printStackTrace();
				return null;
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
					}
				}
			}

		}
		// Reached only when no part threw; the logged length is then the sum of the part sizes,
		// e.g. 15 parts of 1,000,000 bytes give 15,000,000.
		runShell("chmod 644 " + context.getFilesDir().getAbsolutePath() + "/"
				+ targetName);
		DebugLog.debug("copyLocateApk file:" + targetName
				+ "----after copy  file size:"
				+ new File(context.getFilesDir().getAbsolutePath() + "/" + targetName).length());
		return context.getFilesDir().getAbsolutePath() + "/" + targetName;
	}

	/**
	 * Runtime.exec(String) runs no shell, so the string is split on whitespace into program and
	 * arguments; the result is the stdout lines joined without separators and trimmed, or whatever
	 * was read before an IOException.
	 */
	private String runShell(String shellCmd) {
	 PatchProxyResult result = PatchProxy.proxy(new Object[]{shellCmd}, this, patchRedirect, false, 28882, new Class[]{String.class}, String.class);
	 if(result.isSupported){
        	 return (String) result.result;
        }
		StringBuilder sb = new StringBuilder();
		Runtime run = Runtime.getRuntime();
		Process process = null;
		try {
			process = run.exec(shellCmd);
			InputStream inputStream = process.getInputStream();
			InputStreamReader streamReader = new InputStreamReader(inputStream);
			BufferedReader bufferReader = new BufferedReader(streamReader);
			String line = null;
			// Standard output is drained before waitFor, so a process that writes a lot cannot
			// stall on a full pipe.
			while ((line = bufferReader.readLine()) != null) {
				sb.append(line);
			}
			bufferReader.close();
			process.waitFor();
		} catch (IOException e) {
			DebugLog.debug(e.getMessage());
		} catch (InterruptedException e) {
			// Restores the interrupt flag so code further up the thread can still see the
			// interruption.
			Thread.currentThread().interrupt();
		} finally {
			if (process != null) {
				// destroy runs in every case, including after a normal exit or a failed read.
				process.destroy();
			}
		}
		return sb.toString().trim();
	}
}
