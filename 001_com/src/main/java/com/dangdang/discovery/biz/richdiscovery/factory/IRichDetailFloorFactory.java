/*
 * Contract for rich-detail floor factories: build the list of floor models, supply a
 * string-to-integer floor map, and obtain a component holder for a parent and index.
 */
package com.dangdang.discovery.biz.richdiscovery.factory;

import android.view.ViewGroup;

import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailFloorModel;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailComponentVH;

import java.util.HashMap;
import java.util.List;

public interface IRichDetailFloorFactory {

    List<RichDetailFloorModel> buildFloor();

    HashMap<String, Integer> initFloorMap();

    RichDetailComponentVH obtainComponent(ViewGroup viewGroup, int index);
}
