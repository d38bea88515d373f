/*
 * Shows hot-word keywords as text rows, recycling each row through a holder kept in its view tag.
 * The constructor takes the click callback by casting the hosting context to StringCallback. Each
 * bind sets a new click listener, so a reused row never reports the entry it showed before.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.mixsubject.StringCallback;
import com.dangdang.buy2.model.MixHotWordEntity;
import com.dangdang.core.log.AppLogger;

public final class MixHotWordAdapter extends BaseListAdapter<MixHotWordEntity>
{
    String channel;
    StringCallback clickCallback;
    Context context;
    String sourceParam;

    public MixHotWordAdapter(Context context, String channel, String source)
    {
	this.context = context;
	this.channel = channel;
	// Prebuilt logging fragment, e.g. source "home" gives "source=home" and a null source gives
	// "source=null".
	this.sourceParam = ("source=" + source);
	try
	{
	    // If the context does not implement StringCallback, the cast throws and the error is
	    // logged. clickCallback then stays null, and taps do nothing.
	    this.clickCallback = ((StringCallback)this.context);
	    return;
	}
	catch (Exception e)
	{
	    AppLogger.error("DangDang", e.getMessage());
	}
    }

    @Override
    protected final View getView(int position, View convertView)
    {
	MixHotWordViewHolder holder;
	if (convertView == null)
	{
	    holder = new MixHotWordViewHolder();
	    convertView = View.inflate(this.context, R.layout.chic_now_hot_word_text, null);
	    holder.text = ((TextView)convertView.findViewById(R.id.chic_now_hot_word_text));
	    convertView.setTag(holder);
	}
	else
	{
	    holder = (MixHotWordViewHolder)convertView.getTag();
	}
	MixHotWordEntity entity = this.items.get(position);
	holder.text.setText(entity.getKeyword());
	convertView.setOnClickListener(new MixHotWordClickListener(this, entity));
	return convertView;
    }

    private final class MixHotWordViewHolder
    {
	TextView text;

	private MixHotWordViewHolder()
	{
	}
    }
}
