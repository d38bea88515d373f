/*
 * Contract for a title view that shows a CombineDetail and exposes its Context.
 */
package com.dangdang.discovery.biz.richdiscovery.view;

import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.model.CombineDetail;

public interface RichTitleView {
    void setDetail(CombineDetail detail);

    Context getContext();
}
