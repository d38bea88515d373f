/*
 * Submits a book comment as a POST built from a CommentForm draft and a list of local image paths.
 * The draft's first product, when there is one, supplies the product fields and the image key
 * prefix. The combine id, text and several fixed fields fill the rest. The base class calls
 * buildParams, buildFiles and then parseResponse, which stores the parsed WriteCommentResponse in
 * the public response field. These methods look up redirects in their own patchRedirect132, not
 * the parent's patchRedirect.
 */
package com.dangdang.discovery.biz.bookcommend.request;

import android.content.Context;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.bookcommend.model.CommentForm;
import com.dangdang.discovery.biz.bookcommend.model.WriteCommentResponse;
import com.dangdang.discovery.model.ProductBook;
import com.dangdang.utils.StringUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONObject;

/**
 * @Description:点评发布基础请求
 */
@NBSInstrumented
public final class WriteCommentRequest extends CommentWriteRequest {
    /**
     * This is separate from CommentWriteRequest.patchRedirect, so a redirect for this class's
     * methods must be registered here.
     */
    public static ChangeQuickRedirect patchRedirect132;
    /**
     * Stays null until a non-empty JSON reply has been parsed. It is set whether or not the reply
     * reports success.
     */
    public WriteCommentResponse response;
    private CommentForm draft;
    private List<String> imagePaths;
    /**
     * Only the first product in the draft is used. This stays null when the product list is null
     * or empty.
     */
    private ProductBook product;

    /**
     * The draft must be non-null because its products are read at once. The paths list is kept by
     * reference and read only when buildFiles runs.
     */
    public WriteCommentRequest(Context context, CommentForm draft, List<String> paths) {
        super(context);
        this.draft = draft;
        this.imagePaths = paths;
        if (!ListUtils.isEmpty(this.draft.getProducts())) {
            product = this.draft.getProducts().get(0);
        }
        // Marks the request as POST, which the multipart body with image files is sent as.
        setRequestPost(true);
    }

    @Override
    final Map<String, String> buildParams(Map<String, String> params) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params},this,patchRedirect132,false,30316,new Class[]{Map.class},Map.class);
        if(proxyResult.isSupported){
            return (Map<String, String>) proxyResult.result;
        }
        // Without a product, the product_id, product_category and shop_id keys are left out
        // entirely rather than sent empty.
        if (product != null) {
            params.put("product_id",product.product_id);
            params.put("product_category",product.categoryPath);
            params.put("shop_id",product.shopId);
        }
        // combineId is always sent. It is empty when there is no combine or its id is null.
        if(draft.getCombine()==null){
            params.put("combineId","");
        }else {
            params.put("combineId", StringUtils.nullToEmpty(draft.getCombine().getCombineId()));
        }
        // The score is fixed at "10" whatever the draft holds, and the next line replaces null
        // text with "".
        params.put("score","10");
        params.put("comment_content", StringUtils.nullToEmpty(draft.getText()));
        params.put("image_type","0");
        params.put("write_type","1");
        params.put("write_refer","book-comment");
        return params;
    }

    @Override
    final Map<String, FileBody> buildFiles(Map<String, FileBody> files) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{files},this,patchRedirect132,false,30317,new Class[]{Map.class},Map.class);
        if(proxyResult.isSupported){
            return (Map<String, FileBody>) proxyResult.result;
        }
        // A null product id makes addImageFiles use the generic book-comment prefix. For example,
        // the first image gets image_file_book_comment_1.
        if(product==null){
            return super.addImageFiles(files,imagePaths,null);
        }
        return super.addImageFiles(files,imagePaths,product.product_id);
    }

    @Override
    final void parseResponse(JSONObject jsonObject) {
        if(PatchProxy.proxy(new Object[]{jsonObject},this,patchRedirect132,false,30318,new Class[]{JSONObject.class},Void.TYPE).isSupported){
            return ;
        }
        // An empty JSON reply leaves response at its previous value.
        if (!StringUtils.isEmptyJson(jsonObject)) {
            Gson gson=new Gson();
            Type type=new WriteCommentTypeToken(this).getType();
            response=NBSGsonInstrumentation.fromJson(gson, NBSJSONObjectInstrumentation.toString(
                    jsonObject),type);
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/community/mobile/write_comment?";
    }

    @Override
    final String getAction() {
        // CommentWriteRequest.request puts this value under the "action" parameter before calling
        // buildParams.
        return "write_comment";
    }
}
