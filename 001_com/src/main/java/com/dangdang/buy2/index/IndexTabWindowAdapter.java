/*
 * Binds the rows of an index tab window. Each row's TextView shows a tab's text, shortened past
 * five characters, and the row whose position equals selectedIndex is drawn selected, pressed and
 * bold. setSelectedIndex stores the index and rebinds every row, so only one row looks selected at
 * a time. Each row is tagged with its position and given the one listener from setClickListener,
 * so that listener can tell which row was clicked.
 */
package com.dangdang.buy2.index;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.TabInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class IndexTabWindowAdapter extends SuperAdapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Read at bind time, so rows bound before setClickListener keep the listener they got then.
     */
    View.OnClickListener clickListener;
    /**
     * Defaults to 0, so the first row shows as selected until setSelectedIndex is called.
     */
    private int selectedIndex;

    @Override
    public void onBind(Object o, int viewType, int layoutPosition, Object item) {
        SuperViewHolder holder = (SuperViewHolder) o;
        TabInfo tabInfo = (TabInfo) item;
        if(PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), tabInfo}, this, patchRedirect, false, 15892, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, TabInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        TextView textView = (TextView) holder.getView(R.id.window_item_content);
        if (selectedIndex == layoutPosition) {
            textView.setSelected(true);
            textView.setPressed(true);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            textView.setSelected(false);
            textView.setPressed(false);
            textView.setTypeface(Typeface.DEFAULT);
        }
        // Texts longer than five characters keep their first four plus "..", so a six-character
        // text becomes its first four characters followed by two dots, while a text of exactly
        // five characters is shown whole.
        if (tabInfo.tabText.length() > 5) {
            textView.setText(tabInfo.tabText.substring(0, 4) + "..");
        } else {
            textView.setText(tabInfo.tabText);
        }
        // The tag holds the boxed layout position so the shared click listener can tell rows
        // apart.
        holder.setTag(R.id.window_item_content, Integer.valueOf(layoutPosition));
        holder.setOnClickListener(R.id.window_item_content, clickListener);
    }

    public IndexTabWindowAdapter(Context context, List<TabInfo> list) {
        super(context, list, R.layout.window_adapter_indextab);
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setSelectedIndex(int i) {
        if(PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 15891, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        this.selectedIndex = i;
        // Rebinds all rows because both the previously selected row and the new one have to be
        // redrawn.
        notifyDataSetChanged();
    }
}
