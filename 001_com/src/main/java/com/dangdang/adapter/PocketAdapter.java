/*
 * Shows PocketInfo entries as rows with a single label, and opens an entry's link when its row is
 * clicked. addPockets appends a whole list in order. getView reuses recycled rows through a holder
 * stored as the row's tag, then binds the text and a new PocketClickListener for the current item.
 * Each public method first asks PatchProxy whether a redirect in patchRedirect handles the call;
 * if it does, that result is used instead of the method's own body.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.model.PocketInfoList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Iterator;
import java.util.List;

public final class PocketAdapter extends ArrayAdapter<PocketInfoList.PocketInfo> {
    /**
     * Package-visible so that PocketClickListener can open pages with this context.
     */
    Context context;
    private LayoutInflater inflater;

    public static ChangeQuickRedirect patchRedirect;// patch探针


    public PocketAdapter(Context context)
    {
        super(context, 0);
        this.context = context;
        this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    public final void addPockets(List<PocketInfoList.PocketInfo> pocketlist)
    {
        PatchProxyResult redirectController = PatchProxy.proxy(new Object[] { pocketlist }, this, patchRedirect, false, 1085, new Class[] { List.class }, Void.TYPE);
        if(redirectController.isSupported){
            return;
        }

        // Other code that locks on the same list cannot change it during this loop. Items are
        // added one at a time in list order, and an empty list adds nothing.
        synchronized (pocketlist){
            Iterator iterator = pocketlist.iterator();
            while (true){
                if(!iterator.hasNext()){
                    return;
                }

                PocketInfoList.PocketInfo pocketinfo = (PocketInfoList.PocketInfo)iterator.next();
                add(pocketinfo);
            }
        }
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { Integer.valueOf(position), convertView, parent }, this, patchRedirect, false, 1086, new Class[] { Integer.TYPE, View.class, ViewGroup.class }, View.class);
        PocketInfoList.PocketInfo pocketInfo;
        if (result.isSupported)
            convertView = (View) result.result;
        else {
            LabelViewHolder holder;
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.self_service_item, null);

                holder = new LabelViewHolder();
                holder.label = ((TextView) convertView.findViewById(R.id.self_txt));
                convertView.setTag(holder);
            } else
                holder = (LabelViewHolder) convertView.getTag();
            pocketInfo = getItem(position);
            holder.label.setText(pocketInfo.show_word);
            convertView.setClickable(true);
            // A new listener is set on every bind because a recycled row moves to other positions;
            // keeping the old listener would open the previous item's link.
            convertView.setOnClickListener(new PocketClickListener(this, pocketInfo));
        }
        return convertView;
    }

    private final class LabelViewHolder {
        TextView label;
    }

}
