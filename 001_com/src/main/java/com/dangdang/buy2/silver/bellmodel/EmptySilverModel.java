/*
 * Module that carries no data: its parser always returns null, and its only behavior is the
 * EmptyBinder it hands to the base class.
 */
package com.dangdang.buy2.silver.bellmodel;

import com.dangdang.buy2.silver.binder.EmptyBinder;
import com.dangdang.buy2.silver.binder.ModuleBinder;
import com.dangdang.buy2.silver.host.SilverHost;

import org.json.JSONObject;

public class EmptySilverModel extends BaseSilverModel {

    public EmptySilverModel(SilverHost host) {
        super(host);
    }

    @Override
    public final ModuleBinder createBinder() {
        return new EmptyBinder();
    }

    @Override
    public BaseSilverModel parser(JSONObject json) {
        return null;
    }


}
