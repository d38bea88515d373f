/*
 * Builds a small drop-down menu from my_info_pop_layout, with message, discover and editor rows
 * that share one MenuItemClickListener. The constructor sizes the window in dp, makes it focusable
 * and closable by an outside touch, then wires the rows and hides the editor row. Row actions
 * reach callers through the MenuActionListener given to setListener.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dangdang.buy2.R;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MessageMenuPopup
        extends PopupWindow
{
    public static ChangeQuickRedirect changeQuickRedirect;

    public MessageMenuPopup(Context paramContext, String paramString)
    {
        this(paramContext, paramString, true);
    }
    
    public MessageMenuPopup(Context paramContext, String paramString, boolean paramBoolean)
    {
        super(paramContext);
        this.context = paramContext;
        this.title = paramString;
        this.visible = paramBoolean;
        this.contentView = ((LayoutInflater)paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.my_info_pop_layout, null);
        // The 136 dp height covers the full three-row menu; it is replaced by 94 dp below once the
        // editor row is hidden.
        int height = DensityUtils.dpToPx(paramContext, 136.0F);
        int width = DensityUtils.dpToPx(paramContext, 92.0F);
        setContentView(this.contentView);
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0));
        View view = this.contentView;
        // When a patch takes over this block, no row gets a click listener, and the editor row and
        // the divider stay visible at 136 dp.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25622, new Class[]{View.class}, void.class).isSupported)
        {
            LinearLayout messageLayout = (LinearLayout)view.findViewById(R.id.ll_message);
            LinearLayout discoverLayout = (LinearLayout)view.findViewById(R.id.ll_discover);
            LinearLayout editorLayout = (LinearLayout)view.findViewById(R.id.ll_editor);
            // itemClickListener is a field initializer, so Java has already assigned it after
            // super(paramContext) returned, and it is not null here.
            messageLayout.setOnClickListener(this.itemClickListener);
            discoverLayout.setOnClickListener(this.itemClickListener);
            editorLayout.setOnClickListener(this.itemClickListener);
            // the editor entry is hidden, so the menu is shortened
            editorLayout.setVisibility(View.GONE);
            view.findViewById(R.id.v_divider).setVisibility(View.GONE);
            // Overrides the 136 dp height set earlier; it comes after update(), so the window uses
            // 94 dp when it is next shown.
            setHeight(DensityUtils.dpToPx(this.context, 94.0F));
        }
    }
    
    public final void setListener(MenuActionListener paramMenuActionListener)
    {
        this.listener = paramMenuActionListener;
    }
    
    Context context;
    private View contentView;
    MenuActionListener listener;
    private View.OnClickListener itemClickListener = new MenuItemClickListener(this);
    private String title;
    private boolean visible;
    
    public static abstract interface MenuActionListener
    {
        public abstract void onEditorClick();
        
        public abstract void onMessageClick();
        
        public abstract void onDiscoverClick();
    }
}
