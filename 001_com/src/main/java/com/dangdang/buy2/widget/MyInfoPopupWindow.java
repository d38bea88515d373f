/*
 * shows a small popup menu with message, discover and editor entries. All three entries share one
 * PopupMenuClickListener, which reads this window's listener and context to decide where a click
 * goes. The editor entry and its divider are hidden, and the window's height changed, unless
 * editing is allowed and the logged-in user's id equals userName.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dangdang.buy2.R;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.AppPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 个人信息气泡菜单
 */
public final class MyInfoPopupWindow extends PopupWindow {

    public static ChangeQuickRedirect patchRedirect;
    
    Context context;
    
    private View contentView;
    private String userName;
    private boolean showEditor;
    /**
     * created during field initialisation, before the constructor body runs, so it exists when the
     * entries are wired.
     */
    private View.OnClickListener itemClickListener = new PopupMenuClickListener(this);
    /**
     * optional; while null the click listener opens default pages instead.
     */
    MenuListener listener;

    public MyInfoPopupWindow(Context context, String userName) {
        // the editor entry is allowed by default.
        this(context,userName,true);
    }

    public MyInfoPopupWindow(Context context, String userName, boolean showEditor) {
        super(context);
        this.context = context;
        this.userName = userName;
        this.showEditor = showEditor;

        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.my_info_pop_layout, null);
        // dip sizes are converted to pixels for the current screen density.
        int popWidth = DimensionUtil.dipToPx(context, 136);
        int popHeight = DimensionUtil.dipToPx(context, 92);
        setContentView(contentView);
        setWidth(popHeight);
        setHeight(popWidth);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // a fully transparent ColorDrawable, so only the inflated layout is drawn.
        setBackgroundDrawable(new ColorDrawable(0));
        if (!PatchProxy.proxy(new Object[]{contentView}, this, patchRedirect, false, 21671, new Class[]{View.class}, Void.TYPE).isSupported) {
            LinearLayout message = (LinearLayout) contentView.findViewById(R.id.ll_message);
            LinearLayout discover = (LinearLayout) contentView.findViewById(R.id.ll_discover);
            LinearLayout editor = (LinearLayout) contentView.findViewById(R.id.ll_editor);
            message.setOnClickListener(itemClickListener);
            discover.setOnClickListener(itemClickListener);
            editor.setOnClickListener(itemClickListener);
            // the editor entry is only shown for the logged-in user's own profile
            if(!(this.showEditor && AppPreferences.isUserLoggedIn(this.context)
                    && AppPreferences.getCustomId(this.context).equals(this.userName))){
                editor.setVisibility(View.GONE);
                contentView.findViewById(R.id.v_divider).setVisibility(View.GONE);
                // 94dp replaces the height set above when the editor row is gone.
                setHeight(DimensionUtil.dipToPx(context,94));
            }
        }
    }

    public final void setListener(MenuListener listener) {
        this.listener = listener;
    }

    public interface MenuListener {
        void onEditorClick();

        void onMessageClick();

        void onDiscoverClick();
    }

}
