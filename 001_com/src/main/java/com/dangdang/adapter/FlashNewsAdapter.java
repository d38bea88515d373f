/*
 * Binds flash-news entries to rows for SingleNewsAdapter. Each row has an optional promo label and
 * a content line, and each bind attaches a FlashNewsClickListener for the entry shown. The
 * address, tabName and abVersion fields are read by that listener to build its tracking suffix,
 * which skips any of them that is empty.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.widget.singlenewsview.SingleNewsAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FlashNewsAdapter extends SingleNewsAdapter<EntryView.FlashNewsEntry>
{
  public static ChangeQuickRedirect changeQuickRedirect;
  String address;
  String tabName;
  String abVersion;
  Context context;

  public FlashNewsAdapter(Context paramContext)
  {
    this.context = paramContext;
  }

  @Override
  public final View getView(int paramInt, View paramView)
  {
	// When PatchProxy reports the call as supported, its view is returned and the binding below is
	// skipped.
	PatchProxyResult result = PatchProxy.proxy(new Object[]{paramInt, paramView}, this, changeQuickRedirect, false, 394, new Class[]{int.class, View.class}, View.class);
	if (result.isSupported) {
		return (View) result.result;
	}
    View localView = paramView;
	FlashNewsViewHolder mHolder = null;
    // Only a null view is inflated; a recycled one must carry the FlashNewsViewHolder tag set
    // here.
    if (paramView == null)
    {
      localView = LayoutInflater.from(this.context).inflate(R.layout.flashnewslayout_item, null);
      mHolder = new FlashNewsViewHolder();
      mHolder.promoView = ((TextView)localView.findViewById(R.id.flashnews_item_promo));
      mHolder.contentView = ((TextView)localView.findViewById(R.id.flashnews_item_content));
      localView.setTag(mHolder);
    }
    else
    {
      mHolder = (FlashNewsViewHolder)paramView.getTag();
    }
    EntryView.FlashNewsEntry e = items.get(paramInt);
    // textIsRed picks the red or black content colour on every bind, so a recycled row never keeps
    // the previous entry's colour.
    if (e.textIsRed)
    {
      mHolder.contentView.setTextColor(this.context.getResources().getColor(R.color.index_flashnews_content_red));
    }
    else
    {
      mHolder.contentView.setTextColor(this.context.getResources().getColor(R.color.index_flashnews_content_black));
    }
    // "-1" is treated like an empty promo text and hides the label.
    if ((TextUtils.isEmpty(e.promoTypeText)) || ("-1".equals(e.promoTypeText)))
    {
      mHolder.promoView.setVisibility(View.GONE);
    }
    else
    {
      mHolder.promoView.setVisibility(View.VISIBLE);
      mHolder.promoView.setText(e.promoTypeText);
    }
    mHolder.contentView.setText(e.text_description);
    // A new listener on each bind ties the row to the entry shown now.
    localView.setOnClickListener(new FlashNewsClickListener(this, e));
    return localView;
  }

  private static final class FlashNewsViewHolder
  {
    TextView promoView = null;
    TextView contentView = null;
  }
}
