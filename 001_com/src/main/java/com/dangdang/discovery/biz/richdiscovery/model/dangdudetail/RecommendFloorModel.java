/*
 * Parses a floor that holds nested floors. Each entry of feedFloorList is passed to
 * RichDangDuDetailModelFactory.create together with this model's articleId and the context, and
 * the results are kept in array order. articleId comes from the base class, so it must be set
 * before parser runs for the nested floors to receive it.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangdudetail;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.richdiscovery.factory.RichDangDuDetailModelFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendFloorModel extends RichBaseDangDuFloorModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * isAdd starts as false, and nothing in this class changes it.
     */
    public boolean isAdd = false;
    public String articalType;    //作品类别
    public boolean isPlay;
    public List<RichBaseDangDuFloorModel> richBaseDangDuFloorModels;  //复用全部的实体对象

    public void parser(JSONObject o, Context context) {
        if (PatchProxy.proxy(new Object[]{o, context}, this, changeQuickRedirect, false, 32591, new Class[]{JSONObject.class, Context.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!StringUtils.isEmpty(o)) {
            articalType = o.optString("articalType");
            JSONArray array = o.optJSONArray("feedFloorList");
            if (!StringUtils.isEmpty(array)) {
                richBaseDangDuFloorModels = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    richBaseDangDuFloorModels.add(RichDangDuDetailModelFactory.create(object, articleId, context));
                }
            }
        }
    }

    public boolean isPlay() {
        return isPlay;
    }

    /**
     * This setter writes this class's own isPlay field, which hides the base class field of the
     * same name. isPlay() reads the same field as this setter, while code that reads the base
     * field directly sees the base value.
     */
    @Override
    public void setPlay(boolean play) {
        isPlay = play;
    }

}
