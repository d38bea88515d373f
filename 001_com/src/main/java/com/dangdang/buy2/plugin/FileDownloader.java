/*
 * Downloads one URL into the app's private "extra" directory and reports the result to a listener.
 * The constructor takes the file name from the URL, DownloadTask runs download on a background
 * thread, and onPostExecute calls the listener on the UI thread with either the file or null.
 * setListener must be called before the task completes, because onPostExecute calls the listener
 * without a null check.
 */
package com.dangdang.buy2.plugin;

import android.content.Context;
import android.os.AsyncTask;

import com.dangdang.buy2.http.AppHttpClient;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URI;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

public final class FileDownloader {
	private DownloadListener listener;
	private Context context;
	private File extraDir = null;
	private File targetFile = null;
	private String fileName = "";
	private String url = "";

	public FileDownloader(Context context, String url) {
		this.listener = null;
		this.extraDir = new File(context.getFilesDir(), "extra");
		if (!this.extraDir.exists())
			this.extraDir.mkdirs();
		String[] arrays = url.split("/");
		this.fileName = arrays[(arrays.length - 1)];
		this.url = url;
		this.context = context;
	}

	private int download(String fileName, String url) {
		// Returns 0 only if the status is 200 and the whole body was copied; any other status or
		// any exception leaves -1.
		int ret = -1;
		HttpEntity entity = null;
		HttpGet httpGet = null;
		AppHttpClient httpClient = null;
		FileOutputStream fileOutStm = null;
		InputStream inputStr = null;
		try {
			this.targetFile = new File(this.extraDir, fileName);
			// Any existing file of the same name is replaced by an empty one before the request.
			if (this.targetFile.exists())
				this.targetFile.delete();
			this.targetFile.createNewFile();
			httpClient = new AppHttpClient(this.context);
			URI mURI = new URI(url);
			httpGet = new HttpGet(mURI);
			httpGet.addHeader("X-Online-Host", mURI.getHost());
			// The socket and connection timeouts are both 20000 ms.
			httpClient.getParams().setParameter(
					"http.socket.timeout",Integer.valueOf(20000));
			httpClient.getParams().setParameter(
					"http.connection.timeout", Integer.valueOf(20000));
			
			HttpResponse response = null;
			
			// The request goes through NBSInstrumentation when the client is an HttpClient, and
			// directly otherwise.
			if(!(httpClient instanceof HttpClient)){
				response = httpClient.execute(httpGet);
			}else{
				response = NBSInstrumentation.execute(httpClient, httpGet);
			}
			
			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode == 200) {
				entity = response.getEntity();
				inputStr = entity.getContent();
				byte[] buf = new byte[1024];
				int len = -1;
				fileOutStm = new FileOutputStream(this.targetFile);
				// Copies in chunks of up to 1024 bytes until read returns -1 at the end of the
				// stream.
				while ((len = inputStr.read(buf, 0, 1024))!= -1) {
					fileOutStm.write(buf, 0, len);
				}
				ret = 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Streams are closed before the connection manager shuts down; an exception in this
			// cleanup is printed and does not change ret.
			try {
				if (inputStr != null) {
					inputStr.close();
				}
				if (fileOutStm != null) {
					fileOutStm.close();
				}
				if (httpClient != null) {
					httpClient.getConnectionManager().shutdown();
				}
				if (httpGet != null) {
					httpGet.abort();
				}
				if (entity != null) {
					entity.consumeContent();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

	public final void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	public final class DownloadTask extends AsyncTask<Object, Integer, Object> {
		public DownloadTask() {
		}

		/**
		 * The int result is boxed to an Integer, which onPostExecute unboxes.
		 */
		protected final Object doInBackground(Object[] params) {
			return FileDownloader.this.download(FileDownloader.this.fileName,
					FileDownloader.this.url);
		}

		protected final void onPostExecute(Object result) {
			// On failure the listener gets null; on success it is called only if the target file
			// still exists, and otherwise not at all.
			if (((Integer)result).intValue() != 0) {
				FileDownloader.this.listener.onFileDownloaded((File) null);
				return;
			}
			if (FileDownloader.this.targetFile.exists()) {
				FileDownloader.this.listener
						.onFileDownloaded(FileDownloader.this.targetFile);
			}
		}
	}

	public static abstract interface DownloadListener {
		public abstract void onFileDownloaded(File file);
	}
}
