/*
 * Requests one page of book-comment combines from a fixed gateway path. request always sends
 * pageSize 15 and then merges in any extra parameters. When checkResponse accepts the reply,
 * hanler parses the whole JSON into a DataResponse envelope and keeps its data in the public
 * result field.
 */
package com.dangdang.discovery.biz.bookcommend.request;

import android.content.Context;

import com.dangdang.discovery.biz.bookcommend.model.DataResponse;
import com.dangdang.discovery.biz.bookcommend.model.CombineResult;
import com.dangdang.request.ApiRequest2;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
final public class BookCommentCombinesRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until a reply passes checkResponse. A later rejected reply leaves the earlier value in
     * place.
     */
    public CombineResult result;

    /**
     * Optional. It is merged into every request until it is replaced, and an empty map is skipped.
     */
    Map<String,String> extraParams;

    public BookCommentCombinesRequest(Context context) {
        super(context);
    }

    public final void setExtraParams(Map<String,String> params){
        this.extraParams=params;
    }

    @Override
    public final void request(Map<String, String> paramMap) {
        if(PatchProxy.proxy(new Object[]{paramMap},this,patchRedirect,false,30310,new Class[]{Map.class},Void.TYPE).isSupported){
            return ;
        }
        // pageSize is put first, so an extraParams entry with the same key overrides it. For
        // example, extra {pageSize:"30"} sends 30. The caller's map is changed in place.
        paramMap.put("pageSize","15");
        if(extraParams!=null&&extraParams.size()>0){
            paramMap.putAll(extraParams);
        }
        super.request(paramMap);

    }

    @Override
    public final void hanler(JSONObject paramJSONObject) {
        if(PatchProxy.proxy(new Object[]{paramJSONObject},this,patchRedirect,false,30311,new Class[]{JSONObject.class},Void.TYPE).isSupported){
            return ;
        }
        // The base class handles the reply before the checkResponse call that follows.
        super.hanler(paramJSONObject);
        if(checkResponse()){
            Gson gson=new Gson();
            // A plain DataResponse.class would lose its type argument through generic erasure, so
            // a TypeToken subclass supplies the full generic Type.
            Type type=new BookCommentCombinesTypeToken(this).getType();
            DataResponse<CombineResult> envelope= NBSGsonInstrumentation.fromJson(gson, NBSJSONObjectInstrumentation.toString(
                    paramJSONObject),type);
            // The token reads the envelope's data as the CombineResult it holds.
            this.result=envelope.getData();
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> paramMap) {
        // The path is the same whatever paramMap holds.
        return "/jcomment/faxian/book-comment-combines?";
    }
}
