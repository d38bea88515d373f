package com.dangdang.discovery.biz.richdiscovery.model.newbook;

import org.json.JSONObject;

/**
 * Base of the new-book page's models; each subclass reads its own fields in onParse.
 */
public class BaseNewBookModel implements INewBookBean, INewBookParser {

    /** The adapter's view type; subclasses set it in getViewType. */
    protected int viewType;

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public void onParse(JSONObject jsonObject) {
    }
}
