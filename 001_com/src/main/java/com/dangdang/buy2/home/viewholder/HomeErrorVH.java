/*
 * Holder for the home error row. Its refresh view gets a HomeErrorClickListener built around this
 * holder, bind ignores the data, and isFullSpan reports true so the row spans the full grid width.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.adapter.vh.FullSpanProvider;
import com.dangdang.buy2.R;
import com.dangdang.buy2.home.pit.ViewTypeItem;

public class HomeErrorVH extends BaseHomeVH implements FullSpanProvider {

  public HomeErrorVH(Context context, @NonNull View itemView) {
    super(context,itemView);
    itemView.findViewById(R.id.refresh_tv).setOnClickListener(new HomeErrorClickListener(this));
	}

  @Override
  public final void bind(ViewTypeItem data) {
  }

  @Override
  public boolean isFullSpan() {
    return true;
  }
}
