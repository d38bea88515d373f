/*
 * Keeps the current session id in memory and in storage, and decides in checkSession when to make
 * a new one. A new id comes from the MD5 of the current time, a fixed tag and a random number.
 * checkSession relies on "startDay" and on "pageEndTime", which markPageEnd records. The id is
 * saved through NetworkUtils.saveString, so getSessionId can reload it after the in-memory copy is
 * lost.
 */
package com.talmetec.upload;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Random;

import com.talmetec.util.NetworkUtils;
import com.talmetec.util.PrefsHelper;

/**
 * Session ID管理
 * 
 */
public final class SessionManager {
	
	Context context = null;
	private String sessionId = null;
	private long lastPageTime = 0;
	private String startDay = "";

	/**
	 * 检查sessionId是否过期.<p>
	 * 以下情况会生成新的sessionId:<br>
	 * 1.日期发生变化.<br>
	 * 2.reset为false.<br>
	 * 3.sessionId为空.<br>
	 * 4.距上一个页面结束已超过30s.
	 * @param reset 为false时直接生成新的sessionId
	 */
	public final void checkSession(boolean reset) {
		boolean isNewDay = false;
		// On first use startDay is read from preferences; when nothing is stored, today is saved
		// and this does not count as a new day, so no new id is made on that path.
		if(NetworkUtils.isEmpty((Object) startDay)){
			startDay = String.valueOf(PrefsHelper.getValue(context, "startDay", ""));
			if (NetworkUtils.isEmpty((Object) startDay)) {
				resetStartDay();
			} else {
				if (!NetworkUtils.getToday().equals(startDay)) {
					resetStartDay();
					isNewDay = true;
				}
			}
		}else{
			if (!NetworkUtils.getToday().equals(startDay)) {
				resetStartDay();
				isNewDay = true;
			}
		}
		
		// Order of checks: a new day or reset == false always renews; otherwise only a missing id
		// or a gap after the last page renews.
		boolean reGenerate = isNewDay;
		if (reGenerate) {
			renewSessionId();
		} else if (!reset) {
			renewSessionId();
		} else {
			if (NetworkUtils.isEmpty((Object) sessionId)) {
				sessionId = getSessionId();
				if (NetworkUtils.isEmpty((Object) sessionId)) {
					reGenerate = true;
				}
			}
			if (reGenerate) {
				renewSessionId();
			} else {
				if (lastPageTime < 1) {
					// A stored value of 0 means no page end was recorded, and then the 30-second
					// gap check does not apply.
					lastPageTime = Long.valueOf(String.valueOf(PrefsHelper.getValue(context, "pageEndTime", Long.valueOf(0))));
				}
				// 如果距离上一个页面大于30s,重新生成SessionId,否则使用旧的
				if (lastPageTime > 1 && (System.currentTimeMillis() - lastPageTime > 30000L)) {
					reGenerate = true;
				}
				if (reGenerate) {
					renewSessionId();
				}
			}
		}

	}

	/**
	 * 获取单例，首次传入Context时保存其ApplicationContext
	 * @return SessionManager
	 */
	public static SessionManager getInstance(Context context) {
		// Only the first non-empty Context is kept, and as its application Context so no
		// shorter-lived Context stays referenced.
		if (NetworkUtils.isEmpty((Object) SessionManagerHolder.instance.context) && !NetworkUtils.isEmpty((Object) context)) {
			SessionManagerHolder.instance.context = context.getApplicationContext();
		}
		return SessionManagerHolder.instance;
	}

	/**
	 * 重新获取startDay
	 */
	private void resetStartDay() {
		startDay = NetworkUtils.getToday();
		PrefsHelper.putValue(context, "startDay", startDay);
	}
	
	/**
	 * 重新生成sessionId
	 */
	private void renewSessionId() {
		sessionId = generateSessionId();
		// Stored under the "getSessionId" key, the same key getSessionId reads back.
		NetworkUtils.saveString(context, "getSessionId", sessionId);
	}

	/** 生成sessionId */
	private static String generateSessionId() {
		return md5Hex(String.valueOf(System.currentTimeMillis()) + "Android" + String.valueOf(new Random().nextInt(1000000)));
	}
	
	/** 获取sessionId */
	public final String getSessionId() {
		if (NetworkUtils.isEmpty((Object) sessionId)) {
			sessionId = NetworkUtils.readString(context, "getSessionId");
		}
		return sessionId;
	}

	/** 记录页面结束时间 */
	public final void markPageEnd() {
		// Updates the in-memory time and preferences together so checkSession sees the same value
		// after a restart.
		lastPageTime = System.currentTimeMillis();
        PrefsHelper.putValue(context, "pageEndTime", lastPageTime);
	}

	/**
	 * 对字符串md5加密
	 * @param input 输入字符串
	 * @return MD5十六进制串的第8到24位
	 */
	private static String md5Hex(String input) {
		byte[] hash = null;
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(input.getBytes());
			hash = messageDigest.digest();
		} catch (Throwable e) {
		}
		StringBuffer hex = new StringBuffer();
		// Each digest byte becomes two hex digits, with a leading zero below 0x10, giving 32
		// characters for the 16 MD5 bytes.
		for (int i = 0; i < hash.length; i++) {
			if ((0xFF & hash[i]) < 0x10){
				hex.append("0").append(Integer.toHexString((0xFF & hash[i])));
			} else {
				hex.append(Integer.toHexString(0xFF & hash[i]));
			}
		}
		// substring(8, 24) keeps the middle 16 of the 32 hex characters as the session id.
		return hex.toString().substring(8, 24);
	}

}
