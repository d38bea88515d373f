/*
 * A full-screen popup that lists desktop entries read from stored JSON. The constructor sizes the
 * window to the screen, inflates index_guan_view_layout and gives its mask view a
 * GuanListDismissListener. It then adds a spacer footer to the list and builds one
 * ModelIndexDesktop through loadDesktopModel. That same model instance goes to both the
 * GuanListAdapter and the GuanItemClickListener. The setup and the parsing each run only when
 * PatchProxy.proxy reports no supported redirect; otherwise loadDesktopModel returns the
 * redirected value.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.ModelIndexDesktop;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public class PopupGuanList extends PopupWindow {
	
	/**
	 * Static redirect handle passed to each PatchProxy.proxy call in this class; a supported
	 * result replaces the body it guards.
	 */
	public static ChangeQuickRedirect patchRedirect;
	Context context;
	private View contentView;
    
    public PopupGuanList(Context context,AttributeSet attrs) {
    	super(context,attrs);
        this.context = context;
        // All window setup sits inside this check, so when the redirect is supported the popup
        // gets no content view, size or listeners here.
        if(!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25739, new Class[0], Void.TYPE).isSupported){
            setOutsideTouchable(true);
            setFocusable(true);
            setBackgroundDrawable(new BitmapDrawable());
            // Width and height take the whole screen, so the inflated layout, including its mask,
            // covers the display.
            setWidth(StringUtils.getScreenWidth(this.context));
            setHeight(StringUtils.getScreenHeight(this.context));
            this.contentView = LayoutInflater.from(this.context).inflate(R.layout.index_guan_view_layout, null);
            setContentView(this.contentView);
            View index_guan_view_mask = this.contentView.findViewById(R.id.index_guan_view_mask);
            index_guan_view_mask.setOnClickListener(new GuanListDismissListener(this));
            ListView layout = (ListView) contentView.findViewById(R.id.list_layout);
            View handlerView = new View(this.context);
            // The footer is a blank, non-selectable row one dd_dimen_180px tall that leaves space
            // under the last entry; it is added before setAdapter, the order older ListView
            // versions require.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, this.context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_180px));
            handlerView.setLayoutParams(params);
            layout.addFooterView(handlerView, null, false);
            // The model is null when the stored JSON cannot be read; adapter and listener receive
            // it unchanged.
            ModelIndexDesktop model = loadDesktopModel();
            layout.setAdapter(new GuanListAdapter(this, model));
            layout.setOnItemClickListener(new GuanItemClickListener(this, model));
        }
     }

    /**
     * Reads DataHelper.getGuan into a JSON object, copies sort, status, page_name and page_count,
     * turns each object in content.value into a DesktopItem (missing strings become "", missing
     * unread_count 0), then takes model_name from content.conf; componentId is set to "62".
     */
    private ModelIndexDesktop loadDesktopModel(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25740, new Class[0], ModelIndexDesktop.class);
        if(result.isSupported){
            return (ModelIndexDesktop) result.result;
        }
        JSONObject jsonContent = null;
        try
        {
            jsonContent = NBSJSONObjectInstrumentation.init(DataHelper.getGuan(context));
        }
        catch (Exception e)
        {
            // Any exception while reading or parsing the stored text returns null rather than a
            // partly filled model.
            return null;
        }
        ModelIndexDesktop model = new ModelIndexDesktop();
        model.componentId="62";
        model.sort = jsonContent.optString("sort");
        model.status = jsonContent.optString("status");
        model.pageName = jsonContent.optString("page_name");
        model.pageCount = jsonContent.optString("page_count","");
        JSONObject content = jsonContent.optJSONObject("content");
        JSONArray deskArray = content.optJSONArray("value");
        int deskCount = deskArray.length();
        // An empty value array leaves deskList as the new model created it.
        if (deskCount > 0)
        {
            for(int index = 0; index < deskCount; index++)
            {
                JSONObject deskitem = deskArray.optJSONObject(index);
                // optJSONObject yields null for entries that are not objects, and those are
                // skipped, so an array of object, string, object gives two items.
                if (deskitem != null && !deskitem.equals(JSONObject.NULL))
                {
                    ModelIndexDesktop.DesktopItem desktopItem = new ModelIndexDesktop.DesktopItem();
                    desktopItem.link_url = deskitem.optString("link_url", "");
                    desktopItem.img_url = deskitem.optString("img_url", "");
                    desktopItem.show_word = deskitem.optString("show_word", "");
                    desktopItem.unread_count = deskitem.optInt("unread_count", 0);
                    model.deskList.add(desktopItem);
                }
            }
        }
        JSONObject conf = content.optJSONObject("conf");
        model.model_name = conf.optString("model_name", "");
        return model;
    }
}
