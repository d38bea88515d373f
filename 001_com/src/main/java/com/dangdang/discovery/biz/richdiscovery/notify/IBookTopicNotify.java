/*
 * View contract that supplies a Context and receives one BookTopicModel to display.
 */
package com.dangdang.discovery.biz.richdiscovery.notify;

import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.model.BookTopicModel;

public interface IBookTopicNotify {

    Context getContext();

    void setTopicData(BookTopicModel mainModels);
}
