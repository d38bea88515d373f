/*
 * Stores analytics records and uploads them from one background HandlerThread, all through a
 * single shared DataSender. saveAndSend and cacheAndSend write a record into RecordStore and then
 * queue message code 1 on SendHandler, which runs the upload on that thread. handleResponse reads
 * the reply: on success it clears the sent records, and otherwise it may store a server policy in
 * preferences and then calls handleFailure. That method counts failures in preferences and decides
 * when to retry. Preferences are the shared state between this class and the strategies, for
 * example "uploadTime", "policyNo", "failureCount" and "failureTime".
 */
package com.talmetec.upload;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.talmetec.util.AppLogger;
import com.talmetec.util.NetworkUtils;
import com.talmetec.util.PrefsHelper;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

/**
 * 发送日志记录
 * 
 */
@NBSInstrumented
public final class DataSender {
	
	/**
	 * Set once by getInstance, by the first caller that passes a non-null Context; later Contexts
	 * are ignored.
	 */
	Context context;
	/**
	 * The one message code used on the handler; checking, removing and sending this code is what
	 * keeps at most one upload pending.
	 */
	int messageWhat = 1;
	private SendHandler handler;
	/**
	 * cachedKey and requestVersion are filled lazily by prepareRequestData and then reused on
	 * later uploads.
	 */
	String cachedKey = "";
	String requestVersion = "";

	/**
	 * The thread runs at minimum priority and is never stopped, so every upload for this singleton
	 * runs on its looper in order.
	 */
	public DataSender() {
		HandlerThread thread = new HandlerThread("send_data_thread", Thread.MIN_PRIORITY);
        thread.start();
        handler = new SendHandler(this, thread.getLooper());
    }

	public static DataSender getInstance(Context context) {
		if (DataSenderHolder.instance.context == null && context != null) {
			DataSenderHolder.instance.context = context;
		}
		return DataSenderHolder.instance;
	}

	/**
	 * Begin to send data
	 */
	private void scheduleSend() {
		// An upload that is already queued, delayed or not, makes this call do nothing.
		if (!handler.hasMessages(messageWhat)) {
			Message msg = Message.obtain();
			msg.what = messageWhat;
			handler.sendMessage(msg);
		}
	}
	
	/**
	 * Get url for sending data
	 * @return 发送数据的URL
	 */
	public final String getServiceUrl() {
		// A server-supplied "serviceUrl" (saved by handleResponse) wins over the caller's
		// "userUrl"; if both are empty, the result is null.
		String serviceUrl = String.valueOf(PrefsHelper.getValue(context, "serviceUrl", ""));
		if (!NetworkUtils.isEmpty((Object) serviceUrl)) {
			return serviceUrl;
		}
		String userUrl = String.valueOf(PrefsHelper.getValue(context, "userUrl", ""));
		if (!NetworkUtils.isEmpty((Object) userUrl)) {
			return userUrl;
		}
		return null;
	}

	/**
	 * Begin to send data with delay
	 *
	 * @param delay 延时时间
	 */
	public final void scheduleSendDelayed(long delay) {
		// If a message is already pending, its delay stays as it was and the new delay is dropped.
		if (!handler.hasMessages(messageWhat)) {
			Message msg = Message.obtain();
			msg.what = messageWhat;
			handler.sendMessageDelayed(msg, delay);
		}
	}

	/**
	 * Save message to database with app key, put into the queue, and begin sending
	 *
	 * @param appKey 应用标识
	 * @param message 要发送的内容
	 */
	public final void saveAndSend(String appKey, JSONObject message) {
		if (NetworkUtils.isEmptyJson(message)) {
			return;
		} else {
			// When the store already holds the limit, the oldest record is trimmed before the
			// insert, so the count stays near the limit instead of growing.
			long limit = BackClickListener.getInstance(context).getMaxEventCount();
			if (RecordStore.getInstance(context).countRecords() >= limit) {
				RecordStore.getInstance(context).trimOldest();
			}
			NetworkUtils.updateUserState(context);
			RecordStore.getInstance(context).insertRecord(String.valueOf(message), appKey);
			if (NetworkUtils.isMainProcess(context)) {
				UploadStrategy strategy = null;
				// Picks the strategy: a stored server "policyNo" other than -1 wins; with no
				// policy, if neither user interval nor user count is set (both -1) the time-based
				// strategy is used, and otherwise the user strategy.
				if (-1 != Long.valueOf(String.valueOf(
						PrefsHelper.getValue(context, "policyNo", Long.valueOf(-1l))))) {
					strategy = new ServiceUploadStrategy();
				} else {
					long intervalTime = Long.valueOf(String.valueOf(
							PrefsHelper.getValue(context, "userIntervalTime", Long.valueOf(-1l))));
					long eventCount = Long.valueOf(String.valueOf(
							PrefsHelper.getValue(context, "userEventCount", Long.valueOf(-1l))));
					if (intervalTime == -1 && eventCount == -1) {
						strategy = new TimeBasedSendStrategy();
					} else {
						strategy = new UserUploadStrategy();
					}
				}
				// A true result means upload now; for example, TimeBasedSendStrategy returns true
				// on WIFI.
				if (strategy.shouldSkipUpload(context)) {
					// The pending message is removed first because scheduleSend does nothing while
					// one is queued, so a delayed upload is replaced by an immediate one.
					if (handler.hasMessages(messageWhat)) {
						handler.removeMessages(messageWhat);
					}
					scheduleSend();
				}
			} else {
				AppLogger.warn("Send message failed, please send message in the main process");
			}
		}
	}

	/**
	 * Send message immediately
	 *
	 * @param appKey
	 *            应用唯一标识
	 * @param message
	 *            message要保存的内容
	 */
	public final void cacheAndSend(String appKey, JSONObject message) {
		// Unlike saveAndSend, there is no trim and no strategy check: the record is stored and, in
		// the main process, an upload is always queued at once.
		if (NetworkUtils.isEmptyJson(message)) {
			return;
		} else {
			if (message instanceof JSONObject) {
				RecordStore.getInstance(context).insertRecord(NBSJSONObjectInstrumentation.toString((JSONObject) message), appKey);
			} else {
				RecordStore.getInstance(context).insertRecord(message.toString(), appKey);
			}
			
			if (NetworkUtils.isMainProcess(context)) {
				if (handler.hasMessages(messageWhat)) {
					handler.removeMessages(messageWhat);
				}
				scheduleSend();
			} else {
				AppLogger.warn("Send message failed, please send message in the main process.");
			}
		}
	}

	/**
	 * After send the data, handle the status code
	 *
	 * @param jsonObj Response
	 */
	public final void handleResponse(JSONObject jsonObj) {
		try {
			if (jsonObj != null) {
                // Only a body whose "code" is 200 counts as success; a missing code reads as -1
                // and is a failure.
                if (jsonObj.optInt("code", -1) == 200) {
                	PrefsHelper.putValue(context, "failureCount", 0);
                    // Records are deleted only after success, and "uploadTime" is what
                    // TimeBasedSendStrategy measures its interval from.
                    RecordStore.getInstance(context).deleteSent();
                    PrefsHelper.putValue(context, "uploadTime", System.currentTimeMillis());
                    AppLogger.info("Send message success");
                } else {
					// A "policy" object with a hash that differs from the stored "serviceHash", or
					// with no stored hash, overwrites every policy key; a matching hash leaves
					// them unchanged.
					JSONObject updatePolicy = jsonObj.optJSONObject("policy");
					if (!NetworkUtils.isEmptyJson(updatePolicy)) {
						String hash = updatePolicy.optString("hash");
						String cacheHash = String.valueOf(
								PrefsHelper.getValue(context, "serviceHash", ""));
						if (NetworkUtils.isEmpty((Object) cacheHash) || !hash.equals(cacheHash)) {
							Context context = this.context;
							if (updatePolicy != null && updatePolicy.length() > 0) {
								long policyNo = updatePolicy.optLong("policyNo", -1);
								PrefsHelper.putValue(context, "policyNo", policyNo);
								long eventCount = updatePolicy.optLong("eventCount", -1);
								PrefsHelper.putValue(context, "serviceEventCount", eventCount);
								// The server gives the interval in seconds and it is stored in
								// milliseconds, for example 60 becomes 60000; -1 is kept as "not
								// set".
								long serviceInterval = updatePolicy.optLong("timerInterval", -1);
								if (serviceInterval > -1) {
									serviceInterval =serviceInterval * 1000;
								}
								PrefsHelper.putValue(context, "serviceTimerInterval", serviceInterval);
								long failCount = updatePolicy.optLong("failCount", -1);
								PrefsHelper.putValue(context, "failCount", failCount);
								long failTryDealy = updatePolicy.optLong("failTryDelay", -1);
								if (failTryDealy > -1) {
									failTryDealy =failTryDealy * 1000;
								}
								PrefsHelper.putValue(context, "failTryDelay", failTryDealy);
								int serviceDebug = updatePolicy.optInt("debugMode", -1);
								PrefsHelper.putValue(context, "serviceDebug", serviceDebug);
								String serviceUrl = updatePolicy.optString("serverUrl", "");
								if (!TextUtils.isEmpty(serviceUrl)
										&&(serviceUrl.startsWith("http://") || serviceUrl.startsWith("https://"))) {
									PrefsHelper.putValue(context, "serviceUrl", serviceUrl);
								}
								String serviceHash = updatePolicy.optString("hash", "");
								PrefsHelper.putValue(context, "serviceHash", serviceHash);
							}
						}
					}
					// Even when a new policy was saved, the reply still counts as a failed upload.
					AppLogger.warn(" Send message failed");
					handleFailure();
				}
			} else {
                // A null reply, such as an empty or unparsable response, is also treated as a
                // failure.
                handleFailure();
            }
		} catch (Throwable e) {
			AppLogger.error(e);
			// Any exception while applying the reply goes through the same failure path, so a
			// broken policy still leads to a retry.
			handleFailure();
		}
	}

	/**
	 *  Handle send failed：<br>
	 * 1. update the fail count and retry with a delay<br>
	 * 2. after failCount (default 3) failures in a row, wait failTryDelay (default 30s) before sending again
	 */
	private synchronized void handleFailure() {
		// Synchronized because it reads, changes and writes "failureCount" and "failureTime" in
		// preferences as one step.
		int failureCount = Integer.valueOf(String.valueOf(
				PrefsHelper.getValue(context, "failureCount", Integer.valueOf(0))));
		long tryDelay = Long.valueOf(String.valueOf(
				PrefsHelper.getValue(context, "failTryDelay", Long.valueOf(-1l))));
		// -1 means the server sent no value, so the defaults apply: 30000 ms of delay and 3
		// failures.
		if (tryDelay == -1) {
			tryDelay = 30000;
		}
		long failCount = Long.valueOf(String.valueOf(
				PrefsHelper.getValue(context, "failCount", Long.valueOf(-1l))));
		if (failCount == -1) {
			failCount = 3;
		}
        // With the default of 3, failures with counts 0, 1 and 2 are retried and the count goes up
        // to 3; the next failure resets the count to 0 and records "failureTime" without queuing
        // any upload.
        if (failureCount < failCount) {
            long failureTime = Long.valueOf(String.valueOf(
                    PrefsHelper.getValue(context, "failureTime", Long.valueOf(-1l))));
            long currentTime = System.currentTimeMillis();
            // if current time - last failure time > tryDelay, send
            if (failureTime > 0 && (currentTime - failureTime > tryDelay)) {
                scheduleSend();
                PrefsHelper.putValue(context, "failureTime", (long) -1);
            } else {
            	// Otherwise the count goes up and a retry is queued after
            	// NetworkUtils.getRetryDelay().
            	PrefsHelper.putValue(context, "failureCount", failureCount+1);
                scheduleSendDelayed(NetworkUtils.getRetryDelay());
            }
        } else {
        	PrefsHelper.putValue(context, "failureCount", 0);
        	PrefsHelper.putValue(context, "failureTime", System.currentTimeMillis());
        }
	}

	/**
	 * Prepare data before sending, according to the request version
	 *
	 * @param sender 发送者
	 * @param data 待发送的数据
	 * @return 编码后的数据
	 */
	static String prepareRequestData(DataSender sender, String data) {
		// Static and given the sender rather than using this, so it can be called with any sender
		// and its caches are filled on that instance.
		if (NetworkUtils.isEmpty((Object) sender.cachedKey)) {
			sender.cachedKey = NetworkUtils.loadKey(sender.context);
		}
		if (NetworkUtils.isEmpty((Object) sender.requestVersion)) {
			sender.requestVersion = String.valueOf(PrefsHelper.getValue(sender.context, "requestVersion", Integer.valueOf(0)));
		}
		// Only request version "1" encrypts; when encryption returns empty, the version is set to
		// null and the plain data is sent for this call.
		if ("1".equals(sender.requestVersion)) {
			String encrypted = NetworkUtils.encryptData(sender.context, data);
			if (NetworkUtils.isEmpty((Object) encrypted)) {
				sender.requestVersion = null;
			} else {
				data = encrypted;
			}
		}
		// Every payload goes through encodeData, encrypted or not.
		return NetworkUtils.encodeData(data);
	}

	/**
	 * Parse data
	 *
	 * @param str
	 */
	static JSONObject parseResponse(String str) {
		// 解析失败时，对已解码的内容再解码一次
		String source = str;
		try {
			if (NetworkUtils.isEmpty((Object) str)) {
                return null;
            }
			// First try: decode once and parse; if parsing fails, the decoded text is kept for a
			// second decode.
			String decoded = NetworkUtils.decodeData(str);
			try {
				AppLogger.info("return code：" + decoded);
				return NBSJSONObjectInstrumentation.init(decoded);
			} catch (Throwable e) {
				source = decoded;
			}
		} catch (Throwable e) {
		}
		// Second try: decode again and parse; if the first decode itself threw, this decodes the
		// original string again. Returns null when this also fails.
		String decoded = NetworkUtils.decodeData(source);
		try {
			return NBSJSONObjectInstrumentation.init(decoded);
		} catch (Throwable e) {
			return null;
		}

	}

}
