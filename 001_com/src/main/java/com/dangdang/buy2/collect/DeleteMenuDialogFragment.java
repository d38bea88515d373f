/*
 * Shows a full-screen dialog whose menu rows are built at run time from the ButtonParam list
 * passed through newInstance. init reads the list back from the arguments and adds one bold,
 * centred TextView per non-null entry. Each row is tagged with its ButtonParam and given the
 * shared itemClickListener, so a click handler can read the chosen entry from the view's tag.
 * Entries not marked last get a divider below and dark text; a last entry is drawn red with no
 * divider. The background and the cancel text each get their own listener.
 */
package com.dangdang.buy2.collect;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.dangdang.buy2.magicproduct.main.MagicColors;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class DeleteMenuDialogFragment extends BaseFullScreenDialogFragment {
    public static ChangeQuickRedirect changeRedirect;
    private LinearLayout menuLayout;
    private ArrayList<ButtonParam> menuItems;
    private TextView cancelText;
    /**
     * init reads this for each row it builds, so it must be set before init runs; a later call
     * does not reach rows already made.
     */
    private View.OnClickListener itemClickListener;
    private LinearLayout.LayoutParams itemParams;
    private LinearLayout.LayoutParams dividerParams;

    public final void setItemClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }

    public static DeleteMenuDialogFragment newInstance(ArrayList<ButtonParam> items) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{items}, null, changeRedirect, true, 9396, new Class[]{ArrayList.class}, DeleteMenuDialogFragment.class);
        if (proxyResult.isSupported) {
            return (DeleteMenuDialogFragment) proxyResult.result;
        }
        Bundle args = new Bundle();
        // The list is stored as a Serializable under "KEY", which is where init reads it back.
        args.putSerializable("KEY", items);
        DeleteMenuDialogFragment fragment = new DeleteMenuDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public int statusBarColor() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 9397, new Class[0], Integer.TYPE);
        // An alpha of 0x7f gives a roughly half-transparent black status bar behind the dialog.
        return proxyResult.isSupported ? (Integer) proxyResult.result : Color.parseColor("#7f000000");
    }

    @Override public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 9398, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Bundle args = getArguments();
        if (args != null) {
            menuItems = (ArrayList) args.getSerializable("KEY");
        }
        mView.findViewById(R.id.v_bac).setOnClickListener(new DeleteMenuDismissListener(this));
        menuLayout = mView.findViewById(R.id.ll_menu);
        cancelText = mView.findViewById(R.id.tv_cancel);
        cancelText.setOnClickListener(new DeleteMenuCancelListener(this));

        // A null or empty list adds no rows, leaving only the cancel text.
        if (menuItems != null && menuItems.size() > 0) {
            for (ButtonParam param : menuItems) {
                // Skips null entries, and any entry whose per-item redirect check reports
                // isSupported.
                if (param == null || PatchProxy.proxy(new Object[]{param}, this, changeRedirect, false, 9399, new Class[]{ButtonParam.class}, Void.TYPE).isSupported) continue;
                TextView view = new TextView(mContext);
                view.setText(param.tip);
                // The 15dp size is converted to pixels and set in pixel units, so it follows
                // screen density but not the user's font scale.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtil.dipToPx(mContext, 15));
                view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                view.setGravity(Gravity.CENTER);
                // Built on first use and shared by every row: full width and 50dp tall.
                if (itemParams == null) {
                    itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtil.dipToPx(mContext, 50));
                }
                menuLayout.addView(view, itemParams);

                if (!param.last) {
                    View divider = new View(mContext);
                    divider.setBackgroundColor(MagicColors.colorDivider);
                    if (dividerParams == null) {
                        // Also built once and shared by all dividers: 0.5dp high, inset 15dp on
                        // each side.
                        dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtil.dipToPx(mContext, 0.5f));
                        dividerParams.leftMargin = DimensionUtil.dipToPx(mContext, 15);
                        dividerParams.rightMargin = DimensionUtil.dipToPx(mContext, 15);
                    }
                    menuLayout.addView(divider, dividerParams);
                    view.setTextColor(MagicColors.colorBlackText);
                } else {
                    view.setTextColor(Color.parseColor("#E63939"));
                }
                view.setTag(param);
                view.setOnClickListener(itemClickListener);
            }
        }
    }

    @Override public int getLayoutID() {
        return R.layout.delete_collect_menu_layout;
    }
}
