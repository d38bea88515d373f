/*
 * Gives typed access to a DDMessage's attributes under fixed string keys: session details, push
 * fields, queue state, response code and text, and robot reply feedback. Each public method first
 * calls PatchProxy.proxy with its arguments, their types, its return type and its own numeric
 * constant, and returns the proxy result in place of the body whenever isSupported is true.
 * Otherwise the string getters cast the attribute straight to String. The int, long and boolean
 * getters go through getIntValue or getLongValue, which turn any read or cast failure into -1. The
 * three setters write the same keys that the matching getters read back.
 */
package com.dangdang.buy2.im.sdk.socket.message;

import com.dangdang.buy2.im.sdk.socket.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 *  提供直接取key值的方法
 */
public class MessageHelper {
	/**
	 * Passed unchanged as the redirect argument to every PatchProxy.proxy call here; being public
	 * and static, it can be assigned from outside this class.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	public static String getShopId(DDMessage message) {
		// The proxy call runs before the message is touched, so a supported result skips the body
		// entirely, including the dereference of message.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 15267, new Class[]{DDMessage.class}, String.class);
		if (proxyResult.isSupported) {return (String)proxyResult.result;} else {
			// A null attribute comes back as null. A non-String value makes this cast throw
			// ClassCastException to the caller, because the string getters have no catch like
			// getIntValue does.
			return (String)message.getAttribute("session_shopid");
		}
	}

	public static String getDDShopId(DDMessage message) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 15268, new Class[]{DDMessage.class}, String.class);
		if (proxyResult.isSupported) {return (String)proxyResult.result;} else {
			// Reads a different key from getShopId, so the two ids are independent and neither
			// falls back to the other.
			return (String)message.getAttribute("session_ddshopid");
		}
	}

	public static boolean isFirstEntry(DDMessage message) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 15269, new Class[]{DDMessage.class}, Boolean.TYPE);
		if (proxyResult.isSupported) {return ((Boolean)proxyResult.result).booleanValue();} else {
			// Only an Integer equal to 1 counts as true; the -1 fallback, 0, 2 or any other number
			// gives false.
			return getIntValue(message, "session_is_first_entry") == 1;
		}
	}

	public static boolean hasRobot(DDMessage message) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 15270, new Class[]{DDMessage.class}, Boolean.TYPE);
		if (proxyResult.isSupported) {return ((Boolean)proxyResult.result).booleanValue();} else {
			// Same rule as isFirstEntry: exactly 1 means true and everything else, including an
			// unreadable value, means false.
			return getIntValue(message, "session_has_robot") == 1;
		}
	}

	public static boolean hasComment(DDMessage message) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 15271, new Class[]{DDMessage.class}, Boolean.TYPE);
		if (proxyResult.isSupported) {return ((Boolean)proxyResult.result).booleanValue();} else {
			// An unreadable or non-Integer value yields -1 from getIntValue, which compares
			// unequal to 1, so this returns false instead of throwing.
			return getIntValue(message, "session_has_comment") == 1;
		}
	}

	public static String getSourcePage(DDMessage message) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 15272, new Class[]{DDMessage.class}, String.class);
		if (proxyResult.isSupported) {return (String)proxyResult.result;} else {
			return (String)message.getAttribute("session_sourcepage");
		}
	}

	public static String getSourceContent(DDMessage message) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 15273, new Class[]{DDMessage.class}, String.class);
		if (proxyResult.isSupported) {return (String)proxyResult.result;} else {
			return (String)message.getAttribute("session_sourcecontent");
		}
	}

	public static int getType(DDMessage message) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 15274, new Class[]{DDMessage.class}, Integer.TYPE);
		if (proxyResult.isSupported) {return ((Integer)proxyResult.result).intValue();} else {
			// Callers see -1 both when the type cannot be read and when -1 is actually stored; the
			// two cases cannot be told apart.
			return getIntValue(message, "session_type");
		}
	}

	public static String getArea(DDMessage message) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 15275, new Class[]{DDMessage.class}, String.class);
		if (proxyResult.isSupported) {return (String)proxyResult.result;} else {
			return (String)message.getAttribute("session_area");
		}
	}

	public static int getShopType(DDMessage message) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 15276, new Class[]{DDMessage.class}, Integer.TYPE);
		if (proxyResult.isSupported) {return ((Integer)proxyResult.result).intValue();} else {
			// Falls back to -1 through getIntValue when the stored value is not an Integer, for
			// example a String such as "2".
			return getIntValue(message, "session_shoptype");
		}
	}

	public static int getIsOfflineMsg(DDMessage message) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 15277, new Class[]{DDMessage.class}, Integer.TYPE);
		if (proxyResult.isSupported) {return ((Integer)proxyResult.result).intValue();} else {
			// The key is read exactly as spelled; a value stored under any other spelling is not
			// found here.
			return getIntValue(message, "session_isofflinmsg");
		}
	}

	public static String getUser(DDMessage message) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 15278, new Class[]{DDMessage.class}, String.class);
		if (proxyResult.isSupported) {return (String)proxyResult.result;} else {
			return (String)message.getAttribute("connect_user");
		}
	}

	public static String getPushJumpLink(DDMessage message) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 15279, new Class[]{DDMessage.class}, String.class);
		if (proxyResult.isSupported) {return (String)proxyResult.result;} else {
			return (String)message.getAttribute("message_push_jumplink");
		}
	}

	public static long getPushId(DDMessage message) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 15280, new Class[]{DDMessage.class}, Long.TYPE);
		if (proxyResult.isSupported) {return ((Long)proxyResult.result).longValue();} else {
			// getLongValue's cast needs a Long, so a push id stored as an Integer fails the cast
			// inside its try and comes back as -1 rather than its number.
			return getLongValue(message, "message_push_id");
		}
	}

	public static String getPushTitle(DDMessage message) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 15281, new Class[]{DDMessage.class}, String.class);
		if (proxyResult.isSupported) {return (String)proxyResult.result;} else {
			return (String)message.getAttribute("message_push_title");
		}
	}

	public static String getPushContent(DDMessage message) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 15282, new Class[]{DDMessage.class}, String.class);
		if (proxyResult.isSupported) {return (String)proxyResult.result;} else {
			return (String)message.getAttribute("message_push_content");
		}
	}

	public static String getPushLogo(DDMessage message) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 15283, new Class[]{DDMessage.class}, String.class);
		if (proxyResult.isSupported) {return (String)proxyResult.result;} else {
			return (String)message.getAttribute("message_push_logo");
		}
	}

	public static String getSessionHint(DDMessage message) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 15284, new Class[]{DDMessage.class}, String.class);
		if (proxyResult.isSupported) {return (String)proxyResult.result;} else {
			return (String)message.getAttribute("session_hint");
		}
	}

	public static int getSessionStatus(DDMessage message) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 15285, new Class[]{DDMessage.class}, Integer.TYPE);
		if (proxyResult.isSupported) {return ((Integer)proxyResult.result).intValue();} else {
			// Like the other int getters, a missing or non-Integer "session_status" returns -1.
			return getIntValue(message, "session_status");
		}
	}

	public static String getExceptionMessage(DDMessage message) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 15286, new Class[]{DDMessage.class}, String.class);
		if (proxyResult.isSupported) {return (String)proxyResult.result;} else {
			return (String)message.getAttribute("exception_message");
		}
	}

	public static int getQueueCurrent(DDMessage message) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 15287, new Class[]{DDMessage.class}, Integer.TYPE);
		if (proxyResult.isSupported) {return ((Integer)proxyResult.result).intValue();} else {
			// A result of -1 means the value could not be read as an Integer; a real queue
			// position is not distinguishable from that if -1 itself is stored.
			return getIntValue(message, "queue_current");
		}
	}

	public static String getQueueHint(DDMessage message) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 15288, new Class[]{DDMessage.class}, String.class);
		if (proxyResult.isSupported) {return (String)proxyResult.result;} else {
			return (String)message.getAttribute("queue_hint");
		}
	}

	public static int getQueueTime(DDMessage message) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 15289, new Class[]{DDMessage.class}, Integer.TYPE);
		if (proxyResult.isSupported) {return ((Integer)proxyResult.result).intValue();} else {
			// Same -1 fallback as getQueueCurrent, applied to the "queue_time" key.
			return getIntValue(message, "queue_time");
		}
	}

	public static void setResponse(int code, String msg, DDMessage message) {
		if (!PatchProxy.proxy(new Object[]{code, msg, message}, null, changeQuickRedirect, true, 15290, new Class[]{int.class, String.class, DDMessage.class}, Void.TYPE).isSupported) {
			// The int code is passed to addAttribute; getResponseCode reads it back through
			// getIntValue and returns it as long as it is held as an Integer, for example 200
			// gives 200.
			message.addAttribute("resp_code", code);
			// Written under the key that getResponseMsg reads with a plain String cast.
			message.addAttribute("resp_msg", msg);
		}
	}

	public static int getResponseCode(DDMessage message) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 15291, new Class[]{DDMessage.class}, Integer.TYPE);
		if (proxyResult.isSupported) {return ((Integer)proxyResult.result).intValue();} else {
			// A code that was never set, or is held as a non-Integer, reads as -1.
			return getIntValue(message, "resp_code");
		}
	}

	public static String getResponseMsg(DDMessage message) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 15292, new Class[]{DDMessage.class}, String.class);
		if (proxyResult.isSupported) {return (String)proxyResult.result;} else {
			return (String)message.getAttribute("resp_msg");
		}
	}

	public static String getResponseNotice(DDMessage message) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 15293, new Class[]{DDMessage.class}, String.class);
		if (proxyResult.isSupported) {return (String)proxyResult.result;} else {
			// Cast to String like the other text getters, so a non-String value throws
			// ClassCastException here.
			return (String)message.getAttribute("resp_notice");
		}
	}

	/**
	 *  设置机器人服务评分
	 * */
	public static void setRobotReplyFeedback(DDMessage message, String feedbackStr) {
		// Writes feedbackStr under "robot_reply_feedback", the key getRobotReplyFeedback reads.
		if (!PatchProxy.proxy(new Object[]{message, feedbackStr}, null, changeQuickRedirect, true, 15294, new Class[]{DDMessage.class, String.class}, Void.TYPE).isSupported) {
			message.addAttribute("robot_reply_feedback", feedbackStr);
		}
	}

	public static String getRobotReplyFeedback(DDMessage message) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 15295, new Class[]{DDMessage.class}, String.class);
		if (proxyResult.isSupported) {return (String)proxyResult.result;} else {
			return (String)message.getAttribute("robot_reply_feedback");
		}
	}

	public static void setRobotReplyFeedbackDisable(DDMessage message) {
		if (!PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 15296, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
			// Stores the int 1 under "robot_reply_feedback_enable". getRobotReplyFeedbackDisable
			// reads this same key and reports true once it holds an Integer 1. The setter takes no
			// flag, so in this class it can only turn that state on.
			message.addAttribute("robot_reply_feedback_enable", 1);
		}
	}

	public static boolean getRobotReplyFeedbackDisable(DDMessage message) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 15297, new Class[]{DDMessage.class}, Boolean.TYPE);
		if (proxyResult.isSupported) {return ((Boolean)proxyResult.result).booleanValue();} else {
			// Any value other than an Integer 1, including the -1 fallback from getIntValue, gives
			// false.
			return getIntValue(message, "robot_reply_feedback_enable") == 1;
		}
	}

	/**
	 * Reads an attribute as an int without letting any exception escape: value starts at -1 and
	 * keeps it if the read or the cast throws. The cast unboxes through Integer, so null raises
	 * NullPointerException and a Long, String or Double raises ClassCastException. Each of these
	 * is logged and becomes -1, while an Integer 5 returns 5.
	 */
	private static int getIntValue(DDMessage message, String key) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message, key}, null, changeQuickRedirect, true, 15298, new Class[]{DDMessage.class, String.class}, Integer.TYPE);
		if (proxyResult.isSupported) {return ((Integer)proxyResult.result).intValue();} else {
			int value = -1;
			try {
				// A null message also throws inside this try and is caught, so the int and boolean
				// getters return -1 or false where the String getters would throw.
				value = (int) message.getAttribute(key);
			} catch (Exception e) {
				// Logging is the only trace of the failure; the caller receives just the -1
				// default.
				LogUtil.printLog("getIntValue error = " + e.getMessage());
			}
			return value;
		}
	}

	/**
	 * The long counterpart of getIntValue, with the same -1 default and the same catch-and-log
	 * handling of any exception.
	 */
	private static long getLongValue(DDMessage message, String key) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message, key}, null, changeQuickRedirect, true, 15299, new Class[]{DDMessage.class, String.class}, Long.TYPE);
		if (proxyResult.isSupported) {return ((Long)proxyResult.result).longValue();} else {
			long value = -1;
			try {
				// Requires a Long: an Integer held under the key fails this cast even though its
				// number would fit, and the method returns -1.
				value = (long) message.getAttribute(key);
			} catch (Exception e) {
				LogUtil.printLog("getLongValue error = " + e.getMessage());
			}
			// Returns the read value on success and -1 on any caught exception.
			return value;
		}
	}
}
