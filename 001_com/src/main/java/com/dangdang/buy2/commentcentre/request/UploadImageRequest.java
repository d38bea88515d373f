/*
 * Uploads one comment image to the jcomment uploadImage gateway path and, on success, lets the
 * supplied CommitImageInfo parse the response. Callers set the public fields before request runs,
 * because request copies imageType, mainProductId, productCategory, productId, sort and imageFile
 * into params at that moment. hanler checks the response; on failure it logs the base class error
 * code and message instead of parsing.
 */
package com.dangdang.buy2.commentcentre.request;

import android.content.Context;

import com.dangdang.buy2.commentcentre.model.CommitImageInfo;
import com.dangdang.core.log.AppLogger;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public class UploadImageRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CommitImageInfo commitImageInfo;
    public String imageType;
    public String mainProductId;
    public String productCategory;
    public String productId;
    public String sort;
    public String imageFile;
    /**
     * Kept so hanler can pass a Context to AppLogger.
     */
    private Context context;

    public UploadImageRequest(Context context, CommitImageInfo commitImageInfo) {
        super(context);
        this.commitImageInfo = commitImageInfo;
        this.context = context;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 11726, new Class[]{Map.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Fields are read only now, so any still unset are put in as null.
        params.put("imageType", imageType);
        params.put("mainProductId", mainProductId);
        params.put("productCategory", productCategory);
        params.put("productId", productId);
        params.put("sort", sort);
        params.put("imageFile", imageFile);
        params.put("action", "uploadImage");
        super.request(params);
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        // Always the same gateway path, whatever the params hold.
        return "/jcomment/comment/uploadImage?";
    }

    @Override
    public void hanler(JSONObject responseObject) {
        if (PatchProxy.proxy(new Object[]{responseObject}, this, changeQuickRedirect, false, 11727, new Class[]{JSONObject.class},
                Void.TYPE).isSupported) {
            return;
        }
        super.hanler(responseObject);
        // checkResponse decides success; on failure the image info is left unparsed.
        if (!checkResponse()) {
            AppLogger.logError(context, "Upload_Image", "errorCode:" + getErrorCode() + ",errorMsg:" + getErrorMsg());
        } else if (commitImageInfo != null) {
            commitImageInfo.parser(responseObject);
        }
    }
}
