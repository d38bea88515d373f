/*
 * Appends crash reports and general log data to fixed files in a "dangdang" folder under external
 * storage, and reads or deletes any of three files chosen by a short key. Each public method first
 * asks PatchProxy whether a registered patch handles the call; if it does, the original body is
 * skipped. Writers open their file in append mode as UTF-8. IO errors are printed and swallowed,
 * so callers never see a write or read failure.
 */
package com.dangdang.core.log;

import android.os.Environment;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.util.Date;

/**
 * Utility class for interfacing with the Debug Log. There are 3 files:
 *
 * debug_crash.log: crash log ("crash")
 * debug_leak.log: leak log ("leak")
 * debug_logData.log: general log data ("ddlogData")
 */
public final class DebugLogFiles {
	/**
	 * The three paths are built once, when the class loads, from the external storage root; only
	 * the log data path is public and can be reassigned.
	 */
	private static String crashLogPath = Environment.getExternalStorageDirectory().toString() + File.separator + "dangdang" + File.separator + "debug_crash.log";
	private static String leakLogPath = Environment.getExternalStorageDirectory().toString() + File.separator + "dangdang" + File.separator + "debug_leak.log";
	public static String logDataPath = Environment.getExternalStorageDirectory().toString() + File.separator + "dangdang" + File.separator + "debug_logData.log";

	public static void writeCrashLog(String data){
		if(PatchProxy.proxy( new Object[]{data}, null, changeQuickRedirect, true, 24324,
				new Class[]{String.class}, Void.TYPE).isSupported){
			return;
		}
		// Null or empty data writes nothing, so no empty frames are appended.
		if(TextUtils.isEmpty(data)){
			return;
		}
		FileOutputStream fos = null;
		OutputStreamWriter osw = null;
		StringBuffer stringBuffer = new StringBuffer();
		// Frame layout: two blank lines, ten ">>" (20 chars), the date line, ten "--", the data, a
		// blank line, then ten "<<"; the write below adds a final CRLF.
		stringBuffer.append("\r\n").append("\r\n");
		for(int i = 0; i < 10; i++){
			stringBuffer.append(">>");
		}
		stringBuffer.append("\r\n");
		// Uses the default locale's short date and time style.
		String strDate = DateFormat.getInstance().format(new Date());
		stringBuffer.append(strDate).append("\r\n");
		for(int i = 0; i < 10; i++){
			stringBuffer.append("--");
		}
		stringBuffer.append("\r\n");
		stringBuffer.append(data);
		stringBuffer.append("\r\n").append("\r\n");
		for(int i = 0; i < 10; i++){
			stringBuffer.append("<<");
		}
		File file = new File(crashLogPath);
		try {
			if (!file.exists()) {
				// Fails with a printed IOException if the dangdang folder does not exist yet.
				file.createNewFile();
			}
			// Append mode keeps earlier crash entries and adds this one at the end.
			fos = new FileOutputStream(file, true);
			osw = new OutputStreamWriter(fos, "utf-8");
			osw.write(stringBuffer.toString());
			osw.write("\r\n");
			osw.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fos != null) fos.close();
				if (osw != null) osw.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Returns the whole file with every line ending in CRLF, or null when the file is missing or
	 * reading fails.
	 */
	public static String readLog(String fileName){
		PatchProxyResult result = PatchProxy.proxy( new Object[]{fileName}, null, changeQuickRedirect, true, 24325,
				new Class[]{String.class}, String.class);
		if(result.isSupported){
			// A patch's return value replaces the file contents.
			return (String) result.result;
		}
		File file = null;
		// Callers must pass "crash", "leak" or "ddlogData"; any other key leaves file null.
		if("crash".equals(fileName)){
			file = new File(crashLogPath);
		}else if("leak".equals(fileName)){
			file = new File(leakLogPath);
		}else if("ddlogData".equals(fileName)){
			file = new File(logDataPath);
		}
		FileInputStream fis = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		String line = null;
		StringBuilder stringBuilder = new StringBuilder();
		try {
			if (!file.exists()) {
				return null;
			}
			fis = new FileInputStream(file);
			isr = new InputStreamReader(fis, "utf-8");
			br = new BufferedReader(isr);
			// readLine drops line endings, so each line is followed by CRLF again to keep the
			// framing.
			while ((line = br.readLine()) != null) {
				stringBuilder.append(line).append("\r\n");
			}
			// An empty existing file yields an empty string rather than null.
			return stringBuilder.toString();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fis != null) fis.close();
				if (isr != null) isr.close();
				if (br != null) br.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Reached only after one of the caught IO exceptions.
		return null;
	}
	public static void deleteLog(String fileName) {
		if(PatchProxy.proxy( new Object[]{fileName}, null, changeQuickRedirect, true, 24326,
				new Class[]{String.class}, Void.TYPE).isSupported){
			return;
		}
		// Same key-to-file mapping as readLog.
		File file = null;
		if("crash".equals(fileName)){
			file = new File(crashLogPath);
		}else if("leak".equals(fileName)){
			file = new File(leakLogPath);
		}else if("ddlogData".equals(fileName)){
			file = new File(logDataPath);
		}
		// A missing file is not an error; the call just returns.
		if (!file.exists()) {
			return;
		}
		file.delete();
	}
	/**
	 * Unlike writeCrashLog, there is no empty check and no date or line breaks.
	 */
	public static void writeLogData(String data){
		if(PatchProxy.proxy( new Object[]{data}, null, changeQuickRedirect, true, 24327,
				new Class[]{String.class}, Void.TYPE).isSupported){
			return;
		}
		File file = new File(logDataPath);
		FileOutputStream fos = null;
		OutputStreamWriter osw = null;
		try {
			if (!file.exists()) {
				file.createNewFile();
			}
			fos = new FileOutputStream(file, true);
			osw = new OutputStreamWriter(fos, "utf-8");
			osw.write(data);
			// The dashed separator follows the data directly, so entries share one line unless the
			// data itself ends with a newline.
			osw.write("-------------------------------------------------------");
			osw.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fos != null) fos.close();
				if (osw != null) osw.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Property changeQuickRedirect
	 */
	public static ChangeQuickRedirect changeQuickRedirect;;
}
