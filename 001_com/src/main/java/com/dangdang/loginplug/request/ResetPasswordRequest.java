/*
 * Builds and parses the account_reset_password_v2 call to the /mapi/user gateway. One instance
 * holds the state of a multi-step flow. prepareAccountList asks for the ways to recover an
 * account, and setOtherWayStep, setVerifyStep and setPasswordStep mark steps "2", "3" and "4". One
 * of these is called before request, which turns that state into parameters. hanler reads the
 * reply into public fields or the accounts list, and turns captcha sending back on after error
 * codes 111 and 46.
 */
package com.dangdang.loginplug.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.security.Security;
import com.dangdang.core.util.AppConfig;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.model.AccountInfo;
import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.HttpHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordRequest extends ApiRequest2
{
	public static ChangeQuickRedirect patchRedirect;
	private String mobileOrEmail;
	/**
	 * True by default, so captcha key and code are sent until disableCaptcha is called. hanler
	 * sets it back to true on certain errors.
	 */
	private boolean needCaptcha = true;
	private boolean otherAccountWay = false;
	private String mobile;
	/**
	 * Empty while recovery ways are listed, otherwise "2", "3" or "4". request sends it only when
	 * it is non-empty.
	 */
	public String step;
	/** The reply's verify_type: "3" when the code is checked without a new SMS. */
	public String verifyType;
	public String email;
	private String username;
	private String captchaKey;
	private String captchaCode;
	private boolean showOtherAccount = false;
	private String verifyCode;
	private String password;
	private Map<String, String> extraParams;
	/**
	 * Set only from a successful step "3" reply, and 0 when that reply has no need_bind_phone.
	 */
	public int needBindPhone = 0;
	public String supportPaymentPassword;
	private String otherWayType;
	private int orderTelNum;

	/**
	 * Holds the recovery ways from a successful listing reply. hanler appends to it.
	 */
	ArrayList<AccountInfo> accounts = new ArrayList();

	public ResetPasswordRequest(Context context)
	{
		super(context);
		mContext = context;
		HttpHelper.applyHttpsSetting(context, this);
	}

	public final void setMobile(String mobile)
	{
		this.mobile = mobile;
	}

	/**
	 * 禁用图形验证码
	 */
	public final void disableCaptcha()
	{
		needCaptcha = false;
	}

	public final boolean isNeedCaptcha()
	{
		return needCaptcha;
	}

	public final void setCaptcha(String key, String code)
	{
		captchaKey = key;
		captchaCode = code;
	}

	/**
	 * 请求重置密码，返回可以选择的方式
	 */
	public final void prepareAccountList(String mobileOrEmail)
	{
		step = "";
		this.mobileOrEmail = mobileOrEmail;
		showOtherAccount = true;
		otherAccountWay = false;
	}

	/**
	 * 通过其他渠道重设密码
	 */
	public final void setOtherWayStep(String mobileOrEmail,
			boolean otherAccountWay, String otherWayType, int orderTelNum)
	{
		step = "2";
		this.mobileOrEmail = mobileOrEmail;
		showOtherAccount = false;
		this.otherAccountWay = otherAccountWay;
		this.otherWayType = otherWayType;
		this.orderTelNum = orderTelNum;
	}

	/**
	 * 验证验证码是否正确
	 */
	public final void setVerifyStep(String mobileOrEmail, String verifyCode,
			boolean otherAccountWay, String otherWayType, int orderTelNum)
	{
		step = "3";
		this.mobileOrEmail = mobileOrEmail;
		this.verifyCode = verifyCode;
		showOtherAccount = false;
		this.otherAccountWay = otherAccountWay;
		this.otherWayType = otherWayType;
		this.orderTelNum = orderTelNum;
	}

	/**
	 * 保存新的密码
	 */
	public final void setPasswordStep(String mobileOrEmail,
			String verifyCode, String password, boolean otherAccountWay,
			String otherWayType, int orderTelNum)
	{
		step = "4";
		this.mobileOrEmail = mobileOrEmail;
		this.verifyCode = verifyCode;
		this.password = password;
		showOtherAccount = false;
		this.otherAccountWay = otherAccountWay;
		this.otherWayType = otherWayType;
		this.orderTelNum = orderTelNum;
	}

	/**
	 * 设置为通过用户名重设密码
	 */
	public final void setUsername(String username)
	{
		this.username = username;
	}

	public void request(Map<String, String> params)
	{
		if (PatchProxy.proxy(new Object[]
		{ params }, this, patchRedirect, false, 36488, new Class[]
		{ Map.class }, Void.TYPE).isSupported)
		{
			return;
		}
		params.put("action", "account_reset_password_v2");
		params.put("mobile_or_email", mobileOrEmail);

		// isNewVerify goes with every call except the listing call and step "3". For example,
		// steps "2" and "4" send 1 in slide-code mode and 0 otherwise.
		if (!showOtherAccount && !step.equals("3"))
		{
			// 走新发验证码的流程
			params.put("isNewVerify", AppConfig.isSlideVcodeAb() ? "1" : "0");
		}

		if (showOtherAccount)
		{
			params.put("way", "showOtherAcount");
		}

		// When another way was chosen, way becomes userOtherAcount. orderTelNum is added only when
		// that way is order_tels.
		if (otherAccountWay)
		{
			params.put("way", "userOtherAcount");
			params.put("otherWayType", otherWayType);
			if ("order_tels".equals(otherWayType))
			{
				params.put("orderTelNum", orderTelNum + "");
			}
		}

		if (!TextUtils.isEmpty(step))
		{
			params.put("step", step);
			if (step.equals("3"))
			{
				params.put("vcode", verifyCode);
			}
			else if (step.equals("4"))
			{
				params.put("vcode", verifyCode);
				// The password is URL-encoded twice. When getPwdEncrypt returns 1, it is
				// RSA-encrypted first and use_code=1 is added.
				if (AppConfig.getPwdEncrypt() == 1)
				{
					params.put("use_code", "1");
					params.put(
							"password",
							URLEncoder.encode(URLEncoder.encode(Security
									.rsaEncrypt(password.getBytes()))));
				}
				else
				{
					params.put("password",
							URLEncoder.encode(URLEncoder.encode(password)));
				}
			}
		}

		// Sent whenever needCaptcha is true, with the values last given to setCaptcha.
		if (needCaptcha)
		{
			params.put("captcha_key", captchaKey);
			params.put("captcha_code", captchaCode);
		}

		if (!TextUtils.isEmpty(mobile))
		{
			params.put("mobile", mobile);
		}

		if (!TextUtils.isEmpty(username))
		{
			params.put("username", username);
		}

		// Extra parameters are added last, so they replace any key already set above.
		if (extraParams != null)
		{
			params.putAll(extraParams);
		}
		super.request(params);
	}

	public void hanler(JSONObject jsonObject)
	{
		if (PatchProxy.proxy(new Object[]
		{ jsonObject }, this, patchRedirect, false, 36489, new Class[]
		{ JSONObject.class }, Void.TYPE).isSupported)
		{
			return;
		}
		// verify_type is read from every non-null reply, even one without errorCode. When
		// errorCode is absent, nothing else is parsed.
		super.hanler(jsonObject);
		if (jsonObject == null)
		{
			return;
		}
		verifyType = jsonObject.optString("verify_type");
		if (jsonObject.isNull("errorCode"))
		{
			return;
		}
		int errorCode = jsonObject.optInt("errorCode");
		if (errorCode == 0)
		{
			String errorMsg = jsonObject.optString("errorMsg");
			if (!TextUtils.isEmpty(errorMsg))
			{
				ToastManager.getInstance(mContext)
						.show(errorMsg);
			}
			// For a listing reply, ways are added in this order: mobile, each order phone with
			// index set to its position in order_tels, then email. The mobile and email entries
			// use index 0.
			if (showOtherAccount)
			{
				String mobile = jsonObject.optString("mobile");
				if (!TextUtils.isEmpty(mobile))
				{
					AccountInfo mobileAccount = new AccountInfo();
					mobileAccount.title = "通过绑定的手机号找回";
					mobileAccount.type = "mobile";
					mobileAccount.account = mobile;
					mobileAccount.index = 0;
					accounts.add(mobileAccount);
				}
				// A missing order_tels makes getJSONArray throw. The exception is caught, so the
				// email entry is still read.
				try
				{
					JSONArray orders = jsonObject.getJSONArray("order_tels");
					if (orders != null)
					{
						for (int i = 0; i < orders.length(); i++)
						{
							String orderPhone = orders.get(i).toString();
							AccountInfo orderAccount = new AccountInfo();
							orderAccount.title = "通过历史订单手机号找回";
							orderAccount.type = "order_tels";
							orderAccount.account = orderPhone;
							orderAccount.index = i;
							accounts.add(orderAccount);
						}
					}
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
				String email = jsonObject.optString("email");
				if (!TextUtils.isEmpty(email))
				{
					AccountInfo emailInfo = new AccountInfo();
					emailInfo.title = "通过注册邮箱找回";
					emailInfo.type = "email";
					emailInfo.account = email;
					emailInfo.index = 0;
					accounts.add(emailInfo);
				}
			}
			else
			{
				// Step "3" replies carry the follow-up data, and absent keys give 0 or empty
				// strings.
				if (step.equals("3"))
				{
					needBindPhone = jsonObject.optInt("need_bind_phone", 0);
					supportPaymentPassword = jsonObject.optString(
							"support_payment_password", "");
					email = jsonObject.optString("email", "");
				}
			}
		}
		else if (errorCode == 111 || errorCode == 46)
		{
			// The next request then sends the captcha key and code again.
			needCaptcha = true;
		}
	}

	public final ArrayList<AccountInfo> getAccounts()
	{
		return accounts;
	}

	@Override
	public String getGatewayUrl(Map<String, String> paramMap)
	{
		PatchProxyResult result = PatchProxy.proxy(new Object[]
		{ paramMap }, this, patchRedirect, false, 36490, new Class[]
		{ Map.class }, String.class);
		if (result.isSupported)
		{
			return (String) result.result;
		}
		// Every step uses the same /mapi/user path; the parameters decide which step runs.
		return HttpHelper.buildUrl(mContext, paramMap, "/mapi/user");
	}

	public final void setExtraParams(Map<String, String> extraParams)
	{
		this.extraParams = extraParams;
	}

}
