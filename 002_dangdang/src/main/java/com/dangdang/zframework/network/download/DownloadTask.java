/*
 * Downloads one request over HTTP GET into a local file, resuming from the request's start
 * position with a Range header. It reports total size, progress, pause, finish and failure through
 * the queue callback. run leads to executeHttpGet's retry loop, where each attempt runs
 * executeDownload: getResponse opens the connection and 16 KB chunks pass through progressCallback
 * into the nested FileOperator. mProgress and mTotal carry over between attempts and drop to zero
 * when the file is reloaded. pauseTask can come from another thread and sets an atomic flag that
 * the read loop checks before each chunk.
 */
package com.dangdang.zframework.network.download;

import com.dangdang.zframework.log.LogM;
import com.dangdang.zframework.network.RequestConstant;
import com.dangdang.zframework.utils.DangDangParams;
import com.dangdang.zframework.utils.NetUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.HttpStatus;
import org.apache.http.conn.ConnectTimeoutException;

public class DownloadTask implements Runnable {
	private static final LogM logger = LogM.getLog(DownloadTask.class);
	private IDownload mRequest;
	private DownloadQueue.DownloadCallback mCallback;
	private IDownloadManager.Progress mProgrezz;
	private FileOperator mFileOperators;
	private URL mDownUrl;
	private HttpURLConnection mHttpClient;
	private int responseCode;
	/**
	 * Milliseconds, applied to both the connect timeout and the read timeout.
	 */
	private final int timeout = 20000;
	/**
	 * Only setPause sets this and nothing in the class clears it, so a paused task stays paused.
	 */
	private AtomicBoolean isPause = new AtomicBoolean(false);
	/**
	 * Bytes already on disk, and the file offset where the next attempt seeks and the Range header
	 * starts.
	 */
	private long mProgress;
	private long mTotal;
	private AtomicBoolean downloadFinish = new AtomicBoolean(false);
	/**
	 * Set once getResponse has connected; pause uses it to decide whether it must report the pause
	 * itself.
	 */
	private AtomicBoolean isStarting = new AtomicBoolean(false);

	public DownloadTask(IDownload request, DownloadQueue.DownloadCallback callback) {
		this.mProgress = request.getStartPosition();
		this.mTotal = request.getTotalSize();
		this.mRequest = request;
		this.mCallback = callback;
		this.mProgrezz = new IDownloadManager.Progress();
		mFileOperators = new FileOperator(this.mRequest.getLoaclFile());
		// The failure is reported here because run skips the download when the file could not be
		// prepared.
		if (!mFileOperators.isInited()) this.mCallback.onDownloadFailed(responseCode
				, 21, mFileOperators.getErrorStack(), this.mRequest);
	}

	@Override
	public void run() {
		if (mFileOperators.isInited()) startDownload();
	}

	public void startDownload() {
		// For POST requests nothing is downloaded and no callback fires.
		if (mRequest.getHttpMode() != RequestConstant.HttpMode.POST) {
			executeHttpGet();
		}
	}

	private HttpURLConnection getHttpClient() throws IOException {
		HttpURLConnection httpClient = (HttpURLConnection) mDownUrl.openConnection();
		httpClient.setReadTimeout(timeout);
		httpClient.setConnectTimeout(timeout);
		httpClient.setUseCaches(false);
		httpClient.setDoInput(true);
		httpClient.setRequestProperty("connection", "Keep-Alive");
		httpClient.setRequestProperty("Referer", mDownUrl.toString());
		return httpClient;
	}

	private HttpURLConnection getResponse(String url) throws Exception {
		mDownUrl = new URL(url);
		mHttpClient = getHttpClient();

		// Range is sent only when resuming with a known total, e.g. progress 1000 and total 5000
		// send "bytes=1000-5000".
		if (mProgress > 0 && mTotal > mProgress) {
			String p = "bytes=" + mProgress + "-" + mTotal;
			mHttpClient.setRequestProperty("Range", p);
		}
		// A subclass hook returning true aborts before connecting; executeDownload catches the
		// exception and the attempt ends without any callback.
		if (processHeader(mHttpClient)) throw new HeaderException("process header error");
		mHttpClient.connect();

		long contentLength = mHttpClient.getContentLength();
		// The total is taken from Content-Length only on a fresh start, since a range response's
		// length covers only the remaining bytes.
		if (mProgress == 0 && contentLength > 0) {
			mTotal = contentLength;
			mProgrezz.progress = mProgress;
			mProgrezz.total = mTotal;
			responseCode = mHttpClient.getResponseCode();
			mCallback.onFileTotalSize(mProgrezz, responseCode, mRequest);
		}
		setStarting();
		printLog("[contentLength=" + contentLength + "]");
		return mHttpClient;
	}

	private void executeHttpGet() {
		int repeatCount = 0;
		// The loop ends on a normal return, a HeaderException, or on the pass after three counted
		// failures, where failure is reported unless paused. Three timeouts give repeatCount 1, 2,
		// 3, then the failure report.
		while (true) {
			try {
				if (repeatCount >= 3) {
					try {
						if (!isPause()) mCallback.onDownloadFailed(responseCode, 12, "", mRequest);
					} catch (Exception e) {
						LogM.e(e.toString());
					}
					break;
				}
				executeDownload();
				break;
			} catch (HeaderException e) {
				break;
			} catch (UnknownHostException | ConnectException | SocketTimeoutException | ConnectTimeoutException e) {
				repeatCount = onError(repeatCount, false);
			} catch (Exception e) {
				repeatCount = onError(repeatCount, true);
			}
		}
		// Reached on every exit from the loop, so the file and connection are released after both
		// success and failure.
		mFileOperators.close();
		closeConnection();
	}

	private int onError(int repeatCount, boolean deleteFile) {
		++repeatCount;
		// The reset happens only while the network is connected, so offline failures keep the
		// bytes already written. A failed reload sets the count to 4, forcing the failure report
		// on the next pass.
		if ((deleteFile || mRequest.getType() == DownloadConstant.DownloadType.FILE_FROM_START)
				&& NetUtil.isNetworkConnected()) {
			mProgress = 0;
			if (!mFileOperators.reloadFile()) repeatCount = 4;
		}
		return repeatCount;
	}

	private void executeDownload() throws Exception {
		String a = mRequest.addPublicParams() ? DangDangParams.getPublicParams() : "";
		String urlString = mRequest.getUrl() + a;
		InputStream is = null;

		try {
			printLog("[downloadStart] " + urlString);

			// position not below the total size: start over from the beginning
			if (mProgress >= mTotal) {
				// E.g. progress 5000 of total 5000 becomes 0 of 0, so the whole file is fetched
				// again and the total re-read from Content-Length.
				mProgress = 0;
				mTotal = 0;
			}

			// mProgress < mTotal, download progress is correct
			if (mProgress == 0 || mProgress < mTotal) {
				if (!isPause()) {
					printLog("[range:bytes=" + mProgress
							+ "-" + mTotal + "]");

					HttpURLConnection response = getResponse(urlString);
					responseCode = response.getResponseCode();
					is = new BufferedInputStream(response.getInputStream());
					boolean finished = true;

					// Seeking to mProgress makes a resumed body land after the bytes already on
					// disk; a seek failure is reported and the method returns without a retry.
					if (!mFileOperators.seekStartPosition(mProgress)) {
						mCallback.onDownloadFailed(responseCode, 21
								, mFileOperators.getErrorStack(), mRequest);
						return;
					}

					byte[] buf = new byte[1024 * 16];
					int len = 0;
					// A false result from progressCallback (pause, bad status or write error)
					// stops reading without treating the download as finished.
					while ((len = is.read(buf, 0, buf.length)) != -1) {
						if (!progressCallback(responseCode, buf, len)) {
							finished = false;
							break;
						}
					}
					if (finished) {
						doDownloadFinish(responseCode);
						printLog("[downloadEnd] " + urlString);
					}
				}
			} else if (!isPause()) {
				throw new Exception("wrong progress " + mProgress + ", " + mTotal);
			}

			printLog(" downloading ResponseCode: " + responseCode);
		} catch (HeaderException e) {
			responseCode = HttpStatus.SC_REQUEST_TIMEOUT;
		} catch (Exception e) {
			e.printStackTrace();
			responseCode = HttpStatus.SC_REQUEST_TIMEOUT;
			if (!isPause()) {
				throw e;
			} else {
				mCallback.onPauseDownload(mProgrezz, 0, mRequest);
			}
		} finally {
			if (is != null) try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	protected boolean processHeader(HttpURLConnection httpClient) {
		return false;
	}

	private boolean progressCallback(int responseCode, byte[] buf, int len) throws IOException {
		if (!isPause()) {
			// Only 200 and 206 bodies are written; any other status fails at once with no retry.
			if (responseSuccess(responseCode)) {
				mProgress += len;
				if (!mFileOperators.writeFile(buf, len)) {
					mCallback.onDownloadFailed(responseCode, 21
							, mFileOperators.getErrorStack(), mRequest);
					return false;
				}
				// With no known total, progress shows a fixed 50 of 100.
				if (mTotal <= 0) {
					mProgrezz.progress = 50;
					mProgrezz.total = 100;
				} else {
					mProgrezz.progress = mProgress;
					mProgrezz.total = mTotal;
				}
				mCallback.onDownloading(mProgrezz, responseCode, mRequest);
			} else {
				mCallback.onDownloadFailed(responseCode, 12, "", mRequest);
				return false;
			}
		} else {
			// A pause noticed mid-stream reports the current position and drops the connection
			// before the loop exits.
			mProgrezz.progress = mProgress;
			mProgrezz.total = mTotal;
			mCallback.onPauseDownload(mProgrezz, 0, mRequest);
			closeConnection();
			printLog("onPause[offset=" + len + ", progress=" + mProgress
					+ ", total=" + mTotal + ",isPause=" + isPause()
					+ "], url=" + mRequest.getUrl());
			return false;
		}
		return true;
	}

	private void doDownloadFinish(int responseCode) {
		setDownloadFinish();
		mCallback.onDownloadFinish(mProgrezz, responseCode, mRequest);
		mFileOperators.close();
	}

	private boolean isPause() {
		return isPause.get();
	}

	public boolean pauseTask() {
		printLog(" =========pauseTask.url[" + mRequest.getUrl() + "]");
		boolean paused = false;
		// A finished download cannot be paused, and false tells the caller so.
		if (!downloadFinish.get()) {
			pause();
			paused = true;
		}
		return paused;
	}

	private void pause() {
		setPause();
		// Before a connection exists no read loop will notice the flag, so the pause is reported
		// here. Once started, progressCallback reports it at the next chunk.
		if (!isStart()) {
			mProgrezz.progress = mProgress;
			mProgrezz.total = mTotal;
			mCallback.onPauseDownload(mProgrezz, 0, mRequest);
			closeConnection();
		}
	}

	private void setPause() {
		isPause.set(true);
	}

	private void setStarting() {
		isStarting.set(true);
	}

	private boolean isStart() {
		return isStarting.get();
	}

	private void closeConnection() {
		try {
			if (mHttpClient != null) mHttpClient.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private boolean responseSuccess(int responseCode) {
		return responseCode == HttpStatus
				.SC_OK || responseCode == HttpStatus.SC_PARTIAL_CONTENT;
	}

	private void setDownloadFinish() {
		downloadFinish.set(true);
	}

	public IDownload getRequest() {
		return mRequest;
	}

	private void printLog(String msg) {
		logger.i(false, msg);
	}

	/**
	 * Wraps a RandomAccessFile opened in "rwd" mode. Errors are collected into sb, each operation
	 * adding its own suffix, and signalled by false returns instead of thrown.
	 */
	public static class FileOperator {

		private RandomAccessFile rAccessFile;
		private boolean inited = false;
		private StringBuffer sb = new StringBuffer();
		private File tmpFile;
		private String destExtName;

		public FileOperator(File file) {
			try {
				init(file);
				inited = true;
			} catch (Exception e) {
				e.printStackTrace();
				this.sb.append(e.toString()).append(" ").append(file.getAbsolutePath()).append(", 1\n");
				inited = false;
			}
		}

		public String getErrorStack() {
			return sb.toString();
		}

		public boolean isInited() {
			return inited;
		}

		private void init(File file) throws Exception {
			File parent = file.getParentFile();
			// If the parent path exists as a plain file, it is renamed aside and deleted, and the
			// directory is created in its place.
			if (!parent.exists()) {
				parent.mkdirs();
			} else if (!parent.isDirectory()) {
				File a = new File(parent.getAbsolutePath() + "a");
				parent.renameTo(a);
				a.delete();
				parent.mkdirs();
			}
			if (!file.exists()) {
				file.createNewFile();
			}
			this.printLog("[FileOperator().dest=" + file.getAbsolutePath() + "]");
			this.tmpFile = file;
			this.rAccessFile = new RandomAccessFile(this.tmpFile, "rwd");
		}

		public boolean reloadFile() {
			boolean success = true;
			try {
				// An empty file needs no reset. Otherwise the file is closed, renamed aside and
				// deleted, and init recreates it empty and reopens it.
				if (tmpFile.length() != 0) {
					close();
					File old = new File(tmpFile.getAbsolutePath() + ".a");
					tmpFile.renameTo(old);
					old.delete();
					init(tmpFile);
				}
			} catch (Exception e) {
				LogM.e(e.toString());
				sb.append(e.toString()).append(" ").append(tmpFile.getAbsolutePath()).append(", 2\n");
				success = false;
			}
			return success;
		}

		public boolean seekStartPosition(long position) {
			boolean success = true;
			try {
				rAccessFile.seek(position);
			} catch (Exception e) {
				e.printStackTrace();
				success = false;
				sb.append(e.toString()).append(", 3\n");
			}
			return success;
		}

		public boolean writeFile(byte[] b, int len) {
			boolean success = false;
			try {
				rAccessFile.write(b, 0, len);
				success = true;
			} catch (Exception e) {
				e.printStackTrace();
				sb.append(e.toString()).append(", 4\n");
			}
			return success;
		}

		public void close() {
			try {
				if (this.rAccessFile != null) {
					this.rAccessFile.close();
					// Clearing the reference means a second close call does nothing.
					this.rAccessFile = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				sb.append(e.toString()).append(", 5\n");
			}
		}

		private void printLog(String msg) {
			logger.i(true, msg);
		}
	}
}
