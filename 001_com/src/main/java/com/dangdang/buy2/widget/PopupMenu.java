/*
 * Hosts a popup menu that inflates a menu layout from AppRes ids, takes the menu bar height from
 * DDApplication.textSizeDp and points each direct child of the menu bar and bottom bar to one
 * shared click listener. When the stored cart count is neither empty nor "0", a badge with that
 * count is added to the cart item. The hardware menu key is caught and passed to an optional
 * OnMenuKeyListener. It also offers helpers to share text, confirm logout, and reveal a cancel
 * button that dismisses a given PopupWindow. The context must be an Activity, since init, share
 * and showConfirmDialog cast it.
 */
package com.dangdang.buy2.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.core.res.AppRes;
import com.dangdang.core.util.DataHelper;
import com.dangdang.helper.DDApplication;

public class PopupMenu extends LinearLayout implements View.OnKeyListener
{
	Context context;

	private View menuView;

	private LinearLayout menuLayout;

	private LinearLayout bottomLayout;

	OnMenuKeyListener menuListener = null;

	/**
	 * Field initializers run before the constructor body, so this listener already exists when
	 * init attaches it.
	 */
	private OnClickListener itemClickListener = new PopupMenuItemClickListener(
			this);

	public PopupMenu(Context context)
	{
		this(context, null);
	}

	public PopupMenu(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		init();
	}

	private void init()
	{
		// Focusable in touch mode so the view can hold focus and receive the key events that onKey
		// handles.
		setOnKeyListener(this);
		setFocusableInTouchMode(true);

		DDApplication app = (DDApplication) ((Activity) context)
				.getApplication();

		// 将菜单布局加入窗体容器
		menuView = LayoutInflater.from(context).inflate(AppRes.LayoutIds.popupMenu,
				null);
		this.addView(menuView, new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		// 设置菜单栏高度
		menuLayout = (LinearLayout) menuView
				.findViewById(AppRes.ViewIds.menuBar);
		// textSizeDp is passed straight to LayoutParams as the bar height in pixels.
		menuLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, app.textSizeDp));

		// 设置按钮监听
		bottomLayout = (LinearLayout) menuView
				.findViewById(AppRes.ViewIds.bottomBar);

		// Only direct children get the listener; nested views inside them do not.
		for (int i = 0, childCount = menuLayout.getChildCount(); i < childCount; i++)
		{
			menuLayout.getChildAt(i).setOnClickListener(itemClickListener);
		}
		for (int i = 0, childCount = bottomLayout.getChildCount(); i < childCount; i++)
		{
			bottomLayout.getChildAt(i).setOnClickListener(itemClickListener);
		}

		// 显示购物车数量角标
		String cartCount = DataHelper.getCartCount(context);
		// A count such as "3" gets a badge; null, "" or "0" get none.
		if (!(TextUtils.isEmpty(cartCount) || cartCount.equals("0")))
		{
			TextView v = new TextView(context);
			v.setBackgroundResource(AppRes.DotStyle.badgeBackground);
			// RelativeLayout params, because the badge goes into the cartItem RelativeLayout,
			// aligned top-right with 3-pixel margins.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			lp.rightMargin = 3;
			lp.topMargin = 3;
			v.setLayoutParams(lp);
			v.setTextSize(9f);
			v.setTextColor(Color.WHITE);
			v.setGravity(Gravity.CENTER);
			v.setText(cartCount);

			RelativeLayout r = (RelativeLayout) menuLayout
					.findViewById(AppRes.ViewIds.cartItem);
			r.addView(v);
		}
	}

	public final void hideMenu()
	{
		menuLayout.setVisibility(View.GONE);
	}

	public final void showCancelButton(final PopupWindow parent)
	{
		menuView.findViewById(AppRes.ViewIds.cancelButton).setVisibility(
				View.VISIBLE);
		menuView.findViewById(AppRes.ViewIds.cancelButton)
				.setOnClickListener(new PopupMenuDismissListener(this, parent));
	}

	public final void setMenuListener(OnMenuKeyListener listener)
	{
		menuListener = listener;
	}

	public final void share(String url, String defaultText)
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// The URL goes in the subject and the text in the body, and the chooser is titled with the
		// activity title.
		intent.putExtra(Intent.EXTRA_SUBJECT, url);
		intent.putExtra(Intent.EXTRA_TEXT, defaultText);
		context.startActivity(Intent.createChooser(intent,
				((Activity) context).getTitle()));
	}

	public final void showConfirmDialog()
	{
		DDApplication app = (DDApplication) ((Activity) context)
				.getApplication();
		AlertDialog dialog = new AlertDialog.Builder(context).setTitle(
				AppRes.StringIds.dialogTitle)
				.setMessage(AppRes.StringIds.dialogMessage)
				.setPositiveButton(AppRes.StringIds.positiveText,
						new LogoutConfirmListener(this, app))
				.setNegativeButton(AppRes.StringIds.negativeText,
						new NoOpDialogListener(this)).create();
		// If show() throws, the failure is only logged and no dialog appears.
		try
		{
			dialog.show();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event)
	{
		// Acts only on the menu key's ACTION_DOWN, so the listener runs once per press; other keys
		// return false and pass on.
		if (keyCode == KeyEvent.KEYCODE_MENU
				&& event.getAction() == KeyEvent.ACTION_DOWN)
		{
			if (menuListener != null)
			{
				menuListener.onMenuKey();
			}
			return true;
		}
		return false;
	}

	public interface OnMenuKeyListener
	{
		public void onMenuKey();
	}
}
