package com.dangdang.core.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 输入法工具
 */
public final class KeyboardUtils
{
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * 输入法消失
	 * 
	 * @param context
	 *            上下文
	 */
	public static void hideKeyboardFromFocus(Context context)
	{
		if (PatchProxy.proxy(new Object[] { context }, null, changeQuickRedirect, true, 25588, new Class[] { Context.class }, void.class).isSupported)
		{
			return;
		} // end of if
		if (context != null)
		{
			// The context must be an Activity, or this cast throws ClassCastException. The method
			// does nothing when nothing has focus or the focused view has no window token.
			if (((Activity) context).getCurrentFocus() != null)
			{
				InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				IBinder ibind = ((Activity) context).getCurrentFocus().getWindowToken();
				if (ibind != null)
				{
					imm.hideSoftInputFromWindow(ibind, 0);
				} // end of if
			} // end of if
		} // end of if
	} // end of func hideKeyboardFromFocus

	/**
	 * 弹起输入法
	 * 
	 * @param view
	 *            View
	 * @param context
	 *            上下文
	 */
	public static void showKeyboard(View view, Context context)
	{
		if (PatchProxy.proxy(new Object[] { view, context }, null, changeQuickRedirect, true, 25589, new Class[] { View.class, Context.class }, void.class).isSupported)
		{
			return;
		} // end of if
		// A null view or context is a no-op.
		if (context != null && view != null)
		{
			InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (inputManager != null)
			{
				inputManager.showSoftInput(view, 0);
			} // end of if
		} // end of if
	} // end of func showKeyboard

	/**
	 * 弹起输入法
	 * 
	 * @param et
	 *            {@link EditText}
	 * @param context
	 *            上下文
	 */
	public static void toggleKeyboard(EditText et, Context context)
	{
		if (PatchProxy.proxy(new Object[] { et, context }, null, changeQuickRedirect, true, 25590, new Class[] { EditText.class, Context.class }, void.class).isSupported)
		{
			return;
		} // end of if
		// Unlike showKeyboard, this has no null check, so a null context throws here.
		InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputManager != null)
		{
			// SHOW_FORCED keeps the keyboard up until it is hidden explicitly. The toggle right
			// after it flips the current state, so the result depends on whether the keyboard was
			// already showing.
			inputManager.showSoftInput(et, InputMethodManager.SHOW_FORCED);
			inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		} // end of if
	} // end of func toggleKeyboard

	/**
	 * 关闭输入法
	 * 
	 * @param et
	 *            {@link EditText}
	 * @param context
	 *            上下文
	 */
	public static void hideKeyboardFromView(EditText et, Context context)
	{
		if (PatchProxy.proxy(new Object[] { et, context }, null, changeQuickRedirect, true, 25591, new Class[] { EditText.class, Context.class }, void.class).isSupported)
		{
			return;
		} // end of if
		// The context and et must be non-null. A view that is not attached gives a null token.
		InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputManager != null)
		{
			inputManager.hideSoftInputFromWindow(et.getWindowToken(), 0);
		} // end of if
	} // end of func hideKeyboardFromView

	/**
	 * 关闭键盘事件
	 *
	 * @param activity
	 *            {@link Activity}
	 */
	public static void hideKeyboardForActivity(Activity activity)
	{
		if (PatchProxy.proxy(new Object[] { activity }, null, changeQuickRedirect, true, 25592, new Class[] { Activity.class }, void.class).isSupported)
		{
			return;
		} // end of if
		if (activity == null)
		{
			return;
		} // end of if
		try {
			// peekDecorView does not create the decor view, so an Activity without a window yet is
			// skipped rather than built. Any exception on this path is ignored.
			View view = activity.getWindow().peekDecorView();
			if (view != null)
			{
				if (view.getWindowToken() != null)
				{
					InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
					if (inputManager != null)
					{
						inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
					} // end of if
				} // end of if
			} // end of if
		} // end of try
		catch (Exception e)
		{
		} // end of catch
	} // end of func hideKeyboardForActivity

	public static void hideKeyboard(Context context)
	{
		hideKeyboardFromFocus(context);
	}

	public static void hideSoftInput(Context context)
	{
		hideKeyboardFromFocus(context);
	}

	public static void hide(Context context)
	{
		hideKeyboardFromFocus(context);
	}

	/**
	 * Hides the keyboard before the page goes away.
	 */
	public static void release(Context context)
	{
		hideKeyboardFromFocus(context);
	}

	/**
	 * Hides the keyboard when a page comes into view, so it does not cover the page.
	 */
	public static void onPageShown(Context context)
	{
		hideKeyboardFromFocus(context);
	}

	/**
	 * Hides the keyboard as a page closes.
	 */
	public static void onPageClose(Context context)
	{
		hideKeyboardFromFocus(context);
	}

	public static void hideKeyboard(EditText et, Context context)
	{
		hideKeyboardFromView(et, context);
	}

	public static void hideSoftInput(EditText et, Context context)
	{
		hideKeyboardFromView(et, context);
	}

	public static void showSoftInput(EditText et, Context context)
	{
		showKeyboard(et, context);
	}
}
