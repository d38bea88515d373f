/*
 * Unpacks every entry of a zip file below a destination directory. Callers can use unZip, which
 * reports failures as UnZipException, or run the operator as a Runnable, whose run prints that
 * exception's stack trace instead of passing it on.
 */
package com.dangdang.zframework.utils;

import com.dangdang.execption.UnZipException;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Zip operations.
 */
public final class ZipExecutor {
	private ZipExecutor() {
	}

	/** Unpacks a zip file into a directory. */
	public static final class UnZipOperator implements Runnable {
		private final String zipPath;
		private final String destDir;

		public UnZipOperator(String zipPath, String destDir) {
			this.zipPath = zipPath;
			this.destDir = destDir;
		}

		@Override
		public void run() {
			try {
				unZip();
			} catch (UnZipException e) {
				e.printStackTrace();
			}
		}

		/** Throws when the zip cannot be read or a file cannot be written. */
		public void unZip() throws UnZipException {
			ZipFile zip = null;
			try {
				zip = new ZipFile(zipPath);
				File dest = new File(destDir);
				dest.mkdirs();
				// Canonical paths resolve ".." segments and symbolic links, so the check below
				// compares where each entry really lands.
				String destCanon = dest.getCanonicalPath();
				Enumeration<? extends ZipEntry> entries = zip.entries();
				byte[] buffer = new byte[8192];
				while (entries.hasMoreElements()) {
					ZipEntry entry = entries.nextElement();
					File out = new File(dest, entry.getName());
					String outCanon = out.getCanonicalPath();
					// An entry such as "../x" resolves outside destCanon and aborts the whole
					// unpack. Appending the separator stops a sibling like "/data/out2" from
					// passing as a child of "/data/out".
					if (!outCanon.equals(destCanon) && !outCanon.startsWith(destCanon + File.separator)) {
						throw new IOException("entry outside destination directory: " + entry.getName());
					}
					if (entry.isDirectory()) {
						out.mkdirs();
						continue;
					}
					// Parent folders are made here because a zip may list a file before its
					// directory entry, or without one at all.
					out.getParentFile().mkdirs();
					InputStream in = zip.getInputStream(entry);
					OutputStream os = new BufferedOutputStream(new FileOutputStream(out));
					try {
						int n;
						while ((n = in.read(buffer)) != -1) {
							os.write(buffer, 0, n);
						}
					} finally {
						in.close();
						os.close();
					}
				}
			} catch (IOException e) {
				// Every IOException, including the one for an escaping entry, becomes an
				// UnZipException that names the zip. Files already written stay on disk.
				throw new UnZipException("cannot unpack " + zipPath, e);
			} finally {
				if (zip != null) {
					try {
						zip.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
