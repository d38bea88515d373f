/*
 * Turns each logged request URL into a short list-row label taken from its query string: the a and
 * c values when both are present, otherwise the action value or the bare path. getView first
 * derives the label from the item's URL. It then either reuses a recycled row or inflates
 * debuglog_list_item, keeping the row's TextView in a ShowLogListActivity.LogItemHolder stored as
 * the view's tag.
 */
package com.dangdang.shakedebug.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class DebugLogAdapter extends ArrayAdapter<String>
{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Outer instance needed to create the inner LogItemHolder class when a new row is inflated.
     */
    final ShowLogListActivity activity;

    DebugLogAdapter(ShowLogListActivity showloglistactivity, Context context, List list) {
        super(context,R.layout.debuglog_list_item,list);
        activity = showloglistactivity;
    }

	@Override
	public View getView(int position, View convertView, @NonNull ViewGroup parent) {
		 PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 33139, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
		 if (result.isSupported) {
            return (View) result.result;
        }
        String url = (String)getItem(position);
        String pre = "";
        String a = "";
        String c = "";
        String action = "";
        if(url != null){
        	pre = url.split("\\?")[0];
        	if(url.contains("&a=")){
        		// Takes the text after the first "&a=" and cuts it at the next '&', so
        		// "...&a=1&c=2" gives "a=1".
        		a = "a=" + url.split("&a=", -1)[1];
        		if(a.contains("&")){
        			a = a.split("&")[0];
        		}
        	}
        	if(url.contains("&c=")){
            	c = "c=" + url.split("&c=", -1)[1];
            	if(c.contains("&")){
            		c = c.split("&")[0];
        		}
            }
        	// Runs after the "&a=" check, so a value directly after '?' overwrites one found after
        	// '&'.
        	if(url.contains("?a=")){
        		a = "a=" + url.split("\\?a=", -1)[1];
        		if(a.contains("&")){
        			a = a.split("&")[0];
        		}
        	}
        	if(url.contains("?c=")){
            	c = "c=" + url.split("\\?c=", -1)[1];
            	if(c.contains("&")){
            		c = c.split("&")[0];
        		}
            }
        	if(url.contains("&action=")){
        	    action= "action=" + url.split("&action=", -1)[1];
                if(action.contains("&")){
                    action = action.split("&")[0];
                }
        	}
        }
        // Label: both a and c, else the action alone, else the bare path
        if(!TextUtils.isEmpty(a) && !TextUtils.isEmpty(c)){
        	pre = a + "        " + c;
        }else{
        	if(!(TextUtils.isEmpty(a) && TextUtils.isEmpty(c)   )){
        	    pre = pre + "?";
        	}else{
        	   if(!TextUtils.isEmpty(action)){
        	       pre = action;
        	   }else{
        	       pre = pre + "?";
        	   }
        	}
        }
    	ShowLogListActivity.LogItemHolder holder = null;
    	// A recycled row already carries its holder in the tag. A new row is inflated with no
    	// parent, which leaves the list to attach it.
    	if(convertView == null){
        	convertView = LayoutInflater.from(getContext()).inflate(R.layout.debuglog_list_item, null);
        	holder = activity.new LogItemHolder();
        	holder.label = (TextView) convertView.findViewById(R.id.tv_point);
            convertView.setTag(holder);
    	}else{
    		holder = (ShowLogListActivity.LogItemHolder) convertView.getTag();
    	}
        holder.label.setText(pre);
        return convertView;
	}

	
}
