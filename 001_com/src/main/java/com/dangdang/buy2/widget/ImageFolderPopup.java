/*
 * Shows a list of image folders in a popup window as wide as its parent and 70 percent of the
 * display height. Row taps go to FolderItemClickListener, which forwards the chosen folder to the
 * listener given to setListener. Touches outside the window go to PopupDismissTouchListener, which
 * closes it.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dangdang.adapter.ImageFolderAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.model.ImageFloder;

import java.util.List;

public final class ImageFolderPopup
        extends PopupWindow
{
    FolderSelectListener folderSelectListener;
    protected Context context;
    protected List<ImageFloder> folders;
    
    public ImageFolderPopup(Context paramContext, View paramView, List<ImageFloder> paramList)
    {
        // Width -1 is MATCH_PARENT, and the final true makes the window focusable. On a display
        // 1920 pixels tall, the height is (int)(1920 * 0.7) = 1344.
        super(paramView, -1, (int)(paramContext.getResources().getDisplayMetrics().heightPixels * 0.7D), true);
        this.context = paramContext;
        this.folders = paramList;
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);
        setOutsideTouchable(true);
        setTouchInterceptor(new PopupDismissTouchListener(this));

        ListView listView = (ListView)paramView.findViewById(R.id.id_list_dir);
        listView.setAdapter(new ImageFolderAdapter(paramContext, this.folders));
        listView.setOnItemClickListener(new FolderItemClickListener(this));
    }
    
    public final void setListener(FolderSelectListener paramFolderSelectListener)
    {
        this.folderSelectListener = paramFolderSelectListener;
    }

    public static abstract interface FolderSelectListener
    {
        public abstract void onFolderSelected(ImageFloder paramImageFloder);
    }
}
