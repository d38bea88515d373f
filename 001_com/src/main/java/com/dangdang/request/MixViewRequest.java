/*
 * Requests a modular page layout, identified by action, page code, tab, page number and sort
 * order, and parses the reply into a MixViewInfo. Each mix_data element becomes a MixViewEntity
 * whose conf is a JSON string parsed as one MixConfigEntity, and whose data array is parsed by
 * parseData into an entity class chosen from the element's type. The constructor captures the
 * application timestamp and initializes the density helper, so both are ready when request builds
 * parameters. getViewInfo and getMixViewInfo return the same field, which is null until a
 * non-empty reply is handled.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.model.MixConfigEntity;
import com.dangdang.buy2.model.MixEmptyEntity;
import com.dangdang.buy2.model.MixHotWordEntity;
import com.dangdang.buy2.model.MixImageEntity;
import com.dangdang.buy2.model.MixPrdEntity;
import com.dangdang.buy2.model.MixShareEntity;
import com.dangdang.buy2.model.MixTabEntity;
import com.dangdang.buy2.model.MixTextEntity;
import com.dangdang.buy2.model.MixViewEntity;
import com.dangdang.buy2.model.MixViewInfo;
import com.dangdang.core.utils.AppConfig;
import com.dangdang.helper.DDApplication;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MixViewRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private MixViewInfo viewInfo;
    private String pageCode;//page编码
    private String action;//接口名称
    private String tabIndex;//tab索引0,1...
    private int pageNo;//页数
    private String sort;//排序方式
    /**
     * Taken from DDApplication's timestamp once, at construction, and sent only when the debug
     * flag is set.
     */
    private long previewDate;//预览模式使用的日期

    public final MixViewInfo getViewInfo() {
        return viewInfo;
    }

    public final MixViewInfo getMixViewInfo() {
        return viewInfo;
    }

    public MixViewRequest(Context context, String pageCode,String action, String tabIndex, int pageNo,String sort) {
        super(context);
        this.pageCode = pageCode;
        this.action=action;
        this.tabIndex = tabIndex;
        this.pageNo = pageNo;
        this.sort=sort;
        this.previewDate = DDApplication.getInstance().timestamp;
        // Runs before request, which reads DensityUtils.getDensityLetter for img_size.
        DensityUtils.initDensity(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if( PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32641, new Class[]{Map.class}, Void.TYPE).isSupported )
        {
            return;
        }

        params.put("action", action);//接口
        params.put("page_code", pageCode);//page编码
        params.put("tab_index", tabIndex);//tab索引0,1..
        // String concatenation turns the int into text, e.g. 2 becomes "2".
        params.put("page_no", "" + pageNo);//页码
        params.put("sort", sort);//商品排序方式
        // The page size is fixed at 20; unlike the ranking requests, it has no setter.
        params.put("page_size", "20");//每页显示的数据条数
        params.put("img_size", DensityUtils.getDensityLetter()); //图片大小

        if (Boolean.valueOf(AppConfig.debugFlag)) {
            params.put("preview_date", previewDate + ""); //预览模式使用的日期
        }
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject response) {
        if( PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 32642, new Class[]{JSONObject.class}, Void.TYPE).isSupported )
        {
            return;
        }

        super.hanler(response);

        // A JSON null or an empty object returns early and leaves viewInfo as it was.
        if(JSONObject.NULL.equals(response) || response.length() == 0) {
            return;
        }

        // 解析移动端模块化配置信息
        viewInfo = new MixViewInfo();
        viewInfo.errorCode = response.optString("errorCode");
        viewInfo.errorMessage = response.optString("errorMessage");


        viewInfo.mix_name = response.optString("mix_name");
        viewInfo.mix_type = response.optString("mix_type");
        viewInfo.mix_title = response.optString("mix_title");
        viewInfo.mix_id = response.optString("mix_id");
        JSONArray mixDataArray = response.optJSONArray("mix_data");
        // mix_data stays unset when the array is missing or empty.
        if(mixDataArray != null && mixDataArray.length() > 0) {
            int length = mixDataArray.length();
            ArrayList<MixViewEntity> mix_data = new ArrayList<MixViewEntity>(length);
            for(int index = 0; index < length; index++) {
                JSONObject object = mixDataArray.optJSONObject(index);
                MixViewEntity viewEntity = new MixViewEntity();
                String type = object.optString("type");
                viewEntity.mix_name = object.optString("mix_name");
                // title is always reset to "" rather than read from the reply.
                viewEntity.title = "";
                viewEntity.type = type;
                // conf arrives as a string holding JSON, so it is parsed separately instead of
                // read as a nested object.
                viewEntity.conf = parseConf(object.optString("conf"));
                viewEntity.data = parseData(type, object.optJSONArray("data"));
                mix_data.add(viewEntity);
            }
            viewInfo.mix_data = mix_data;
        }
    }

    /**
     * Returns null for a missing or empty conf; otherwise Gson maps the string onto
     * MixConfigEntity.
     */
    private MixConfigEntity parseConf(String conf){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conf}, this, patchRedirect, false, 32643, new Class[]{String.class}, MixConfigEntity.class);
        if( result.isSupported )
        {
            return (MixConfigEntity)result.result;
        }
        if(!TextUtils.isEmpty(conf)){
            return (new GsonParser<MixConfigEntity>()).fromJson(MixConfigEntity.class, conf);
        }
        return null;
    }

    /**
     * Chooses the entity class from type: several layouts (banner_recommend, pic_list, recomend,
     * the ban1_ and bancol/banrow family, list) share MixImageEntity, while single_selection and
     * single_product share MixPrdEntity. For example, "ban1_2" yields a list of MixImageEntity. An
     * unlisted type, or a missing or empty array, returns null.
     */
    private ArrayList<?> parseData(String type, JSONArray arr){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, arr}, this, patchRedirect, false, 32644, new Class[]{String.class, JSONArray.class}, ArrayList.class);
        if( result.isSupported )
        {
            return (ArrayList<?>)result.result;
        }
        ArrayList<?> data = null;
        if(arr == null || arr.length() == 0){
            return data;
        }
        // type comes from optString, so a missing key is "" and matches no branch, which leaves
        // data null.
        if(type.equals("tab")){
            data = (new GsonParser<MixTabEntity>()).fromJsonArray(MixTabEntity.class, arr);

        } else if (type.equals("banner_recommend")){
            data = (new GsonParser<MixImageEntity>()).fromJsonArray(MixImageEntity.class, arr);

        } else if (type.equals("pic_list")){
            data = (new GsonParser<MixImageEntity>()).fromJsonArray(MixImageEntity.class, arr);

        } else if(type.equals("share")){
            data = (new GsonParser<MixShareEntity>()).fromJsonArray(MixShareEntity.class, arr);

        } else if(type.equals("recomend")){
            data = (new GsonParser<MixImageEntity>()).fromJsonArray(MixImageEntity.class, arr);

        } else if(type.equals("ban1_2") || type.equals("ban1_1") || type.equals("ban1_1_1")
                || type.equals("bancol") || type.equals("banrow")){
            data = (new GsonParser<MixImageEntity>()).fromJsonArray(MixImageEntity.class, arr);

        } else if(type.equals("hot_word")){
            data = (new GsonParser<MixHotWordEntity>()).fromJsonArray(MixHotWordEntity.class, arr);

        } else if(type.equals("single_selection")){
            data = (new GsonParser<MixPrdEntity>()).fromJsonArray(MixPrdEntity.class, arr);

        } else if(type.equals("text_introduce") || type.equals("text_introduce_only_content") || type.equals("text_introduce_only_title")){
            data = (new GsonParser<MixTextEntity>()).fromJsonArray(MixTextEntity.class, arr);

        } else if(type.equals("single_product")){
            data = (new GsonParser<MixPrdEntity>()).fromJsonArray(MixPrdEntity.class, arr);

        } else if(type.equals("list")){
            data = (new GsonParser<MixImageEntity>()).fromJsonArray(MixImageEntity.class, arr);

        } else if(type.equals("blank_height")){
            data = (new GsonParser<MixEmptyEntity>()).fromJsonArray(MixEmptyEntity.class, arr);

        }
        return data;
    }

}
