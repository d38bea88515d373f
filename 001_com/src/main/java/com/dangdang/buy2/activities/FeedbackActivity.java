/*
 * Lets the user pick one of four feedback categories, type a message and send it asynchronously.
 * onCreate runs initData, which builds the category labels, before initUI, which reads
 * feedbackTypes[selectedType] to label the spinner button and wires the listeners. A category can
 * be chosen from a drop-down popup or a list dialog, and both use the same label order. The title
 * bar's right action checks the text, prefixes device and app details, and hands the result to
 * submitFeedback. selectedType is the shared state: its index is shown on the button and sent as
 * the classification.
 */
package com.dangdang.buy2.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.AppConfig;
import com.dangdang.request.FeedbackRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLEncoder;

/**
 * 意见反馈activity.
 */
public class FeedbackActivity extends NormalActivity {

	/**
	 * Hot-patch hook read by each PatchProxy.proxy call below; when a patch handles a method,
	 * isSupported is true and the method body is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	// 选择的类别
	int selectedType = 0;
	/**
	 * Labels in a fixed order: delivery service, advice, fault report, other reason. selectedType
	 * indexes this array, so its valid range is 0 to 3.
	 */
	String[] feedbackTypes;
	Button spinnerButton;
	/**
	 * Holds the latest request; each submit replaces it.
	 */
	FeedbackRequest request;
	private Button commitButton;
	private String deliverService = "";
	private String tipAdvice = "";
	private String wrongReport = "";
	private String otherReason = "";
	private ImageView clearImage;

	EditText contentEditText;
	EditText teleEditText;

	/**
	 * Created with the instance, before onCreate runs.
	 */
	Handler handler = new FeedbackHandler(this);

	/**
	 * 在标题栏下方弹出反馈类别选择窗口
	 */
	static void showTypePopup(FeedbackActivity activity) {
		if (PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4322, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		// A new popup is inflated on every call and anchored under the setup_clear view, so the
		// list drops down just below it.
		View view = LayoutInflater.from(activity).inflate(R.layout.feedback_item_edit, null);
		PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setContentView(view);
		window.setOutsideTouchable(true);
		// Focusable plus a background drawable lets an outside tap or the back key dismiss the
		// popup; without a background, older platform versions ignore outside touches.
		window.setFocusable(true);
		window.setBackgroundDrawable(new BitmapDrawable());
		window.showAsDropDown(activity.findViewById(R.id.setup_clear));

		TextView deliverItem = (TextView) view.findViewById(R.id.item_peisong);
		TextView adviceItem = (TextView) view.findViewById(R.id.item_yijian);
		TextView wrongItem = (TextView) view.findViewById(R.id.item_guzhang);
		TextView otherItem = (TextView) view.findViewById(R.id.item_qita);
		// Each item listener gets the window so it can close it, and the items are wired in the
		// same order as feedbackTypes.
		deliverItem.setOnClickListener(new FeedbackTypeFirstItemListener(activity, window));
		adviceItem.setOnClickListener(new FeedbackTypeSecondItemListener(activity, window));
		wrongItem.setOnClickListener(new FeedbackTypeThirdItemListener(activity, window));
		otherItem.setOnClickListener(new FeedbackTypeFourthItemListener(activity, window));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4318, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.dd_feedback);
		// initData must run before initUI, because initUI indexes feedbackTypes, which is null
		// until initData fills it.
		initData();
		initUI();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {

		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4320, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		setTitleInfo("意见反馈");
		setTitleOperateRight(R.string.register_submit, -1);

		deliverService = getString(R.string.deliver_service);
		tipAdvice = getString(R.string.tip_advice);
		wrongReport = getString(R.string.wrong_report);
		otherReason = getString(R.string.str_otherrs);

		feedbackTypes = new String[] { deliverService, tipAdvice, wrongReport, otherReason };
	}

	/**
	 * 初始化UI
	 */
	private void initUI() {

		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4321, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		clearImage = (ImageView) findViewById(R.id.setup_clear);

		commitButton = (Button) findViewById(R.id.feedback_commit);

		contentEditText = (EditText) findViewById(R.id.feedback_content);

		spinnerButton = (Button) findViewById(R.id.feedback_spinner);

		// With the default selectedType of 0, the button starts on the delivery-service label.
		spinnerButton.setText(feedbackTypes[selectedType]);

		teleEditText = (EditText) findViewById(R.id.feedback_tele);
		// The contact field is prefilled with the stored login name, and the user can edit it.
		teleEditText.setText(DataHelper.getLoginName(mContext));

		commitButton.setOnClickListener(new FeedbackSubmitListener(this));

		// 增加监听事件
		contentEditText.addTextChangedListener(new FeedbackTextWatcher(this));
		spinnerButton.setOnClickListener(new FeedbackOpenListener(this));
	}

	/**
	 * 提交反馈内容.
	 */
	final void submitFeedback(String text, String classification, String loginName) {
		if (PatchProxy.proxy(new Object[]{text, classification, loginName}, this, changeQuickRedirect, false, 4319, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}

		// The classification is the index as a string, e.g. "2" for the fault-report entry. The
		// result arrives in FeedbackSendCallback.
		request = new FeedbackRequest(this, text, classification, loginName);
		request.asyncRequest(new FeedbackSendCallback(this), false);
	}

	@Override
	public Dialog onCreateDialog(int id) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 4324, new Class[]{int.class}, Dialog.class);
		if (result.isSupported) {
			return (Dialog) result.result;
		}
		// Ids accepted by AppConfig.isOkCode go to the base class; any other id gets the category
		// list dialog.
		if (AppConfig.isOkCode(id)) {
			return super.onCreateDialog(id);
		}

		AlertDialog.Builder builder = null;

		// When the activity is hosted in a parent activity, the builder uses the parent's context
		// so the dialog attaches to the visible window.
		if (getParent() == null) {
			builder = new AlertDialog.Builder(this);
		} else {
			builder = new AlertDialog.Builder(this.getParent());
		}

		FeedbackDialogClickListener itemClickListener = new FeedbackDialogClickListener(this);
		builder.setItems(feedbackTypes, itemClickListener);
		return builder.create();
	}

	@Override
	public void setTitleOperate(TitleOperateSide operate) {
		if (PatchProxy.proxy(new Object[]{operate}, this, changeQuickRedirect, false, 4325, new Class[]{TitleOperateSide.class}, Void.TYPE).isSupported) {
			return;
		}
		switch (operate) {
		case RIGHT:
			// Trimmed, so whitespace-only text counts as empty and shows the hint toast instead of
			// sending a request.
			String content = contentEditText.getText().toString().trim();
			if (content.equals("")) {
				ToastManager.getInstance(mContext).showToast(getString(R.string.feedback_content_hint));
				return;
			}
			// Example: with model M, release R, version V and text "slow", the sent text is
			// ANDROID_M_R_acmeshopVV_slow.
			content = "ANDROID_" + Build.MODEL + "_" + Build.VERSION.RELEASE + "_acmeshopV"
					+ StringUtils.getVersionName(getApplicationContext()) + "_" + contentEditText.getText().toString().trim();

			// The phone text is not trimmed and is passed as the loginName argument.
			String tele = teleEditText.getText().toString();
			// URLEncoder.encode(String) uses the platform default charset; the category index is
			// sent as a decimal string.
			submitFeedback(URLEncoder.encode(content), "" + selectedType, tele);
			break;
		}
	}
}
