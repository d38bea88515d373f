/*
 * Reports a tapped hot word. Only when the adapter has a callback, it logs event 1600 with the
 * link URL, channel and source fragment, then passes the entry's link URL, not its keyword, to
 * onText.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.MixHotWordEntity;
import com.dangdang.core.log.AppLogger;

final class MixHotWordClickListener implements View.OnClickListener
{
  MixHotWordClickListener(MixHotWordAdapter adapter, MixHotWordEntity entity)
  {
    this.adapter = adapter;
    this.entity = entity;
  }

  @Override
  public final void onClick(View view)
  {
    String linkUrl = this.entity.getLink_url();
    if (this.adapter.clickCallback != null)
    {
      AppLogger.logEventFull(this.adapter.context, 1600, 0, linkUrl, this.adapter.channel, 0, this.adapter.sourceParam);
      this.adapter.clickCallback.onText(linkUrl);
    }
  }

  final MixHotWordAdapter adapter;
  final MixHotWordEntity entity;
}
