/*
 * Renders each logged URL as one line of text, condensed to its a and c query values, or else its
 * action value, or else the path before the query. Row views are reused through a holder kept as
 * the view's tag. The holder is created through the ShowLogListActivity instance because
 * LogItemHolder is an inner class of it.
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

public final class LogListAdapter extends ArrayAdapter<String> {

    public static ChangeQuickRedirect patchRedirect;
    final ShowLogListActivity activity;

    LogListAdapter(final ShowLogListActivity activity, @NonNull Context context, @NonNull List<String> objects) {
        super(context, R.layout.debuglog_list_item, objects);
        this.activity = activity;
    }

    @NonNull
    @Override
    public final View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A supported patch supplies the row view itself, and all parsing below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, patchRedirect, false, 38437, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        String item = getItem(position);
        String due = "";
        String def = "";
        String action = "";
        String log = "";
        if (item != null) {
            // Everything before the first question mark; a string with no question mark is kept
            // whole.
            String urlPart = item.split("\\?")[0];

            String aPart = "";
            String cPart = "";
            String actionPart = "";

            // Takes the text after the first &a= and cuts it at the next ampersand, so
            // x?b=1&a=home&d=2 yields a=home.
            if (item.contains("&a=")) {
                aPart = "a=" + item.split("&a=", -1)[1];
                if (aPart.contains("&")) {
                    aPart = aPart.split("&")[0];
                }
            }

            if (item.contains("&c=")) {
                cPart = "c=" + item.split("&c=", -1)[1];
                if (cPart.contains("&")) {
                    cPart = cPart.split("&")[0];
                }
            }

            // Runs after the &a= branch, so when both ?a= and &a= occur, the value after ?a= wins.
            if (item.contains("?a=")) {
                aPart = "a=" + item.split("\\?a=", -1)[1];
                if (aPart.contains("&")) {
                    aPart = aPart.split("&")[0];
                }
            }

            // Overrides cPart when c directly follows ?&, so x?&c=2&y=1 yields c=2.
            if (item.contains("?&c=")) {
                cPart = "c=" + item.split("\\?&c=", -1)[1];
                if (cPart.contains("&")) {
                    cPart = cPart.split("&")[0];
                }
            }

            if (item.contains("&action=")) {
                actionPart = "action=" + item.split("&action=", -1)[1];
                if (actionPart.contains("&")) {
                    actionPart = actionPart.split("&")[0];
                }
            }

            due = urlPart;
            def = aPart;
            action = cPart;
            log = actionPart;
        }

        String logInfo = "";

        // Both a and c present gives a=… and c=… separated by eight spaces. action is shown only
        // when neither a nor c was found. Any other case, including a null item or only one of a
        // and c, shows the path with a trailing question mark.
        if (!TextUtils.isEmpty(def) && !TextUtils.isEmpty(action)) {
            logInfo = def + "        " + action;
        } else if (TextUtils.isEmpty(def) && TextUtils.isEmpty(action) && !TextUtils.isEmpty(log)) {
            logInfo = log;
        } else {
            logInfo = due + "?";
        }

        ShowLogListActivity.LogItemHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the layout params of the row layout's root are not
            // applied.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.debuglog_list_item, null);
            holder = activity.new LogItemHolder();
            holder.pointText = convertView.findViewById(R.id.tv_point);
            convertView.setTag(holder);
        } else {
            holder = (ShowLogListActivity.LogItemHolder) convertView.getTag();
        }

        holder.pointText.setText(logInfo);

        return convertView;
    }
}
