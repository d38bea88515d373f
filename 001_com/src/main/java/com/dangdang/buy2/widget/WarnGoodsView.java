/*
 * A button that reacts to each press while warnings are enabled. On a press it logs a statistics
 * event and starts an asynchronous delivery check for the stored goods id, whose result goes to
 * WarnGoodsCallback. showWarnDialog fills a dialog with the given text and an image chosen by
 * type. It reuses one Dialog instance but inflates fresh content each time. The goods id, message
 * and enable flag come from setters, and statCode stays 0 until resetStatCode is called.
 */
package com.dangdang.buy2.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.dangdang.buy2.R;
import com.dangdang.core.log.AppLogger;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.DeliveryCheckRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 可弹出提示Dialog的按钮
 */
public class WarnGoodsView extends AppCompatButton {
	Dialog dialog;
	Context context;
	String goodsId;
	String message;
	private int statCode;
	/**
	 * autoShow starts true and is not read within this class.
	 */
	boolean autoShow = true;
	private boolean warnEnabled;
	public static ChangeQuickRedirect changeQuickRedirect;
	public WarnGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
	}
	public WarnGoodsView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public WarnGoodsView(Context context) {
		this(context, null);
	}

	public final void showWarnDialog(int type, String text, String itemId) {
		if (PatchProxy.proxy(new Object[]{Integer.valueOf(type), text, itemId}, this, changeQuickRedirect, false, 22169, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// The dialog is created on first use and then reused, and setContentView below replaces
		// its content on every call.
		if (null == dialog) dialog = new Dialog(context, R.style.dialog_base_cms);
		View view = LayoutInflater.from(context).inflate(R.layout.warn_good_dialog_layout, null);
		Button okButton = (Button) view.findViewById(R.id.ok_btn);
		ImageView gifImage = (ImageView) view.findViewById(R.id.gif_view);
		// The phone image is loaded first as the default. Type 2 reloads the same image, types 3
		// and 4 replace it with the sender image, and any other type keeps the default.
		ImageLoader.getInstance().loadResource(context, R.drawable.warn_good_phone, gifImage);
		TextView warnTextView = (TextView) view.findViewById(R.id.warn_text);
		warnTextView.setText(text);
		switch (type) {
			case 2:
				ImageLoader.getInstance().loadResource(context, R.drawable.warn_good_phone, gifImage);
				break;
			case 3:
			case 4:
				ImageLoader.getInstance().loadResource(context, R.drawable.warn_goods_sender, gifImage);
				break;
			default:
				break;
		}
		// A new click listener and cancel listener are attached on each call, replacing the ones
		// from the previous call.
		okButton.setOnClickListener(new WarnGoodsCancelClickListener(this));
		dialog.setOnCancelListener(new WarnGoodsDismissListener(this));
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(false);
		// context is set in the constructor, and the dialog is shown only when it is non-null.
		if (context != null) dialog.show();
	}


	public final void setGoodsId(String Id) {
		goodsId = Id;
	}
	public final void setWarnEnabled(boolean b) {
		warnEnabled = b;
	}
	public final void resetStatCode() {
		// This code becomes the first argument of the statistics event on the next press.
		statCode = 1029;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 22170, new Class[]{MotionEvent.class}, Boolean.TYPE);
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		}
		// getAction is compared without masking, so only a plain ACTION_DOWN value starts the
		// logging and request.
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// 按下时上报统计并发起请求
			if (warnEnabled && !PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22171, new Class[0], Void.TYPE).isSupported) {
				AppLogger.onEvent(context, statCode, 6941, "", "", 0, "");
				// Each press builds a new request with the current goodsId, and that request is
				// also handed to the callback.
				DeliveryCheckRequest2 request = new DeliveryCheckRequest2(context, goodsId);
				request.asyncRequest(new WarnGoodsCallback(this, request));
			}
			break;
		}
		// The event always goes on to the button's own handling, so normal press and click
		// behavior still happens.
		return super.onTouchEvent(event);
	}

	public final void setMessage(String message) {
		this.message = message;
	}
}
