/*
 * Builds multipart upload requests that submit product comments. request stamps the action from
 * getAction into the params, then passes that map through buildParams and the file map through
 * buildFiles before handing both to the inherited request. Each concrete subclass supplies those
 * three hooks, reads order and product fields from a CommentEntity, and attaches local image files
 * that exist as JPEG parts. Every method first asks PatchProxy whether a patch handles it; when
 * isSupported is true, the patched result is used and the body below is skipped.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.model.CommentEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONObject;

public abstract class CommentUploadRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;

    public CommentUploadRequest(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> params, Map<String, FileBody> fileMap) {
        if (PatchProxy.proxy(new Object[]{params, fileMap}, this, patchRedirect, false, 32151, new Class[]{Map.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The map is changed in place, so the caller's map also holds action and every field
        // buildParams adds. Because action is set before buildParams runs, a subclass sees it
        // already present.
        params.put("action", getAction());
        super.request(buildParams(params), buildFiles(fileMap));
    }

    @Override
    public void hanler(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, patchRedirect, false, 32152, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(object);
        object.optInt("errorCode");
    }

    abstract String getAction();

    /**
     * Adds subclass-specific form fields to the given map and returns it. It is called after
     * action has been put.
     */
    abstract Map<String, String> buildParams(Map<String, String> map);

    /**
     * Adds file parts to the given map and returns it. The map is the caller's file map, which may
     * already hold entries.
     */
    abstract Map<String, FileBody> buildFiles(Map<String, FileBody> map);

    /**
     * Submits an added text comment with pictures against an existing comment, identified by the
     * comment id in the entity's result. It sends image_type 1, while WriteCommentRequest sends 0.
     */
    public static final class AddWritingCommentRequest extends CommentUploadRequest {
        public static ChangeQuickRedirect patchRedirect10;
        private String commentContent = "";
        private CommentEntity commentEntity;
        /**
         * Local file paths of the images. The constructor replaces this default list with whatever
         * is passed, and buildFiles treats null or an empty list as no pictures.
         */
        private List<String> pictureUrls = new ArrayList();

        public AddWritingCommentRequest(Context context, CommentEntity commentEntity, String comment, List<String> list) {
            super(context);
            this.commentEntity = commentEntity;
            this.commentContent = comment;
            this.pictureUrls = list;
        }

        @Override
        final Map<String, String> buildParams(Map<String, String> map) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map}, this, patchRedirect10, false, 32155, new Class[]{Map.class}, Map.class);
            if (proxyResult.isSupported) {
                return (Map) proxyResult.result;
            }
            // The entity's result must be non-null here, because its comment id is read directly.
            map.put("comment_id", this.commentEntity.getResult().getCommentId());
            map.put("main_product_id", this.commentEntity.getMainProductId());
            map.put("product_category", this.commentEntity.getCategory());
            map.put("order_id", this.commentEntity.getOrderId());
            map.put("product_id", this.commentEntity.getProductId());
            // Numbers are turned into strings by concatenating with an empty string, because the
            // form map holds only strings. For example, product type 2 becomes "2".
            map.put("category_type", this.commentEntity.getProductType() + "");
            map.put("comment_content", this.commentContent);
            map.put("image_type", "1");
            map.put("comment_status", this.commentEntity.getCommentStatus() + "");
            return map;
        }

        @Override
        final Map<String, FileBody> buildFiles(Map<String, FileBody> params) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, patchRedirect10, false, 32156, new Class[]{Map.class}, Map.class);
            if (proxyResult.isSupported) {
                return (Map) proxyResult.result;
            }
            List<String> pathList = this.pictureUrls;
            String productId = this.commentEntity.getProductId();
            // A second patch hook, on the base class's redirect, can replace the whole
            // file-building step for these paths and this product id.
            PatchProxyResult filesResult = PatchProxy.proxy(new Object[]{params, pathList, productId}, this, patchRedirect, false, 32154, new Class[]{Map.class, List.class, String.class}, Map.class);
            if (filesResult.isSupported) {
                return (Map) filesResult.result;
            } else if (pathList == null || pathList.size() == 0) {
                return params;
            } else {
                for (int i = 0; i < pathList.size(); i++) {
                    String path = pathList.get(i);
                    // Blank paths and paths whose file does not exist are skipped silently, but
                    // they still use up their index, so part names follow list positions. For
                    // product "123" with paths [a, "", c], the parts are image_file_123_1 and
                    // image_file_123_3.
                    if (!TextUtils.isEmpty(path)) {
                        File f = new File(path);
                        if (f.exists()) {
                            FileBody fileBody = new FileBody(f, "image/jpeg");
                            PatchProxyResult keyResult = PatchProxy.proxy(new Object[]{productId, Integer.valueOf(i)}, null, patchRedirect, true, 32153, new Class[]{String.class, Integer.TYPE}, String.class);
                            // A patch hook may supply the part name. Otherwise the name is
                            // image_file_ plus the product id, an underscore, and the one-based
                            // index.
                            params.put(keyResult.isSupported ? (String) keyResult.result : "image_file_" + productId + "_" + (i + 1), fileBody);
                        }
                    }
                }
                return params;
            }
        }

        @Override
        final String getAction() {
            return "add_product_writing_comment";
        }
    }

    /**
     * Submits a new comment with the rating, text, quick labels, anonymity flag and optional
     * service ratings, plus photos taken from the entity's result.
     */
    public static final class WriteCommentRequest extends CommentUploadRequest {
        public static ChangeQuickRedirect patchRedirect11;
        /**
         * Sent as is_anonymous, with "1" for true and "0" for false.
         */
        private boolean anonymous;
        private CommentEntity commentEntity;

        public WriteCommentRequest(Context context, CommentEntity commentEntity, boolean isAnonymous) {
            super(context);
            this.commentEntity = commentEntity;
            this.anonymous = isAnonymous;
        }

        @Override
        final Map<String, String> buildParams(Map<String, String> map) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map}, this, patchRedirect11, false, 32157, new Class[]{Map.class}, Map.class);
            if (proxyResult.isSupported) {
                return (Map) proxyResult.result;
            }
            CommentEntity.CommentResultEntity result = this.commentEntity.getResult();
            map.put("product_id", this.commentEntity.getProductId());
            map.put("main_product_id", this.commentEntity.getMainProductId());
            map.put("product_medium", this.commentEntity.getProductMedium());
            map.put("product_category", this.commentEntity.getCategory());
            map.put("shop_id", this.commentEntity.getShopId());
            map.put("order_id", this.commentEntity.getOrderId());
            map.put("order_creation_date", this.commentEntity.getOrderCreateDate());
            map.put("score", result.getRating() + "");
            map.put("comment_content", result.getCommentContent());
            map.put("is_anonymous", (this.anonymous ? 1 : 0) + "");
            map.put("quick_comment", result.getCommentLabelsToString());
            map.put("text_attribute_comment", result.getSendBodyInfo());
            map.put("comment_status", this.commentEntity.getCommentStatus() + "");
            map.put("category_type", this.commentEntity.getProductType() + "");
            map.put("order_receiver_date", this.commentEntity.getmOrderReceiverDate() + "");
            map.put("image_type", "0");
            map.put("write_type", "0");
            // With no service ratings the method returns here, so u_express, the satisfaction
            // fields and shop_comment_content are not sent at all.
            if (result.getServiceRatings() == null || result.getServiceRatings().length == 0) {
                return map;
            }
            // Only a shop id equal to "0" selects the u_express branch; a null shop id compares
            // unequal to "0".
            Boolean isUExpress = TextUtils.equals(this.commentEntity.getShopId(), "0");
            map.put("u_express", isUExpress.booleanValue() ? "1" : "0");
            if (isUExpress.booleanValue()) {
                // With two ratings, pack and delivery speed come from the array and deliveryman
                // defaults to "5"; with three ratings, all three come from the array. Any other
                // length adds nothing beyond u_express. For example, {4,3} sends pack 4, delivery
                // speed 3 and deliveryman 5.
                if (result.getServiceRatings().length == 2) {
                    map.put("pack_satisfaction", result.getServiceRatings()[0] + "");
                    map.put("delivery_speed_satisfaction", result.getServiceRatings()[1] + "");
                    map.put("deliveryman_satisfaction", "5");
                } else if (result.getServiceRatings().length != 3) {
                    return map;
                } else {
                    map.put("pack_satisfaction", result.getServiceRatings()[0] + "");
                    map.put("delivery_speed_satisfaction", result.getServiceRatings()[1] + "");
                    map.put("deliveryman_satisfaction", result.getServiceRatings()[2] + "");
                }
                return map;
            }
            // For other shops, lengths 2 to 4 fill the four rating fields in order and default the
            // rest to "5". For example, {5,4,3} sends description 5, attitude 4, delivery speed 3
            // and tight package 5. Any other length skips these fields, but shop_comment_content
            // is still added.
            if (result.getServiceRatings().length == 2) {
                map.put("product_description_rating", result.getServiceRatings()[0] + "");
                map.put("service_attitude", result.getServiceRatings()[1] + "");
                map.put("delivery_speed", "5");
                map.put("tight_package", "5");
            } else if (result.getServiceRatings().length == 3) {
                map.put("product_description_rating", result.getServiceRatings()[0] + "");
                map.put("service_attitude", result.getServiceRatings()[1] + "");
                map.put("delivery_speed", result.getServiceRatings()[2] + "");
                map.put("tight_package", "5");
            } else if (result.getServiceRatings().length == 4) {
                map.put("product_description_rating", result.getServiceRatings()[0] + "");
                map.put("service_attitude", result.getServiceRatings()[1] + "");
                map.put("delivery_speed", result.getServiceRatings()[2] + "");
                map.put("tight_package", result.getServiceRatings()[3] + "");
            }
            map.put("shop_comment_content", result.getServiceComment());
            return map;
        }

        @Override
        final Map<String, FileBody> buildFiles(Map<String, FileBody> params) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, patchRedirect11, false, 32158, new Class[]{Map.class}, Map.class);
            if (proxyResult.isSupported) {
                return (Map) proxyResult.result;
            }
            // Picture paths come from the comment result, not from a constructor list. The loop
            // below uses the same skipping and naming rules as
            // AddWritingCommentRequest.buildFiles.
            List<String> pathList = this.commentEntity.getResult().getPicUrls();
            String productId = this.commentEntity.getProductId();
            PatchProxyResult filesResult = PatchProxy.proxy(new Object[]{params, pathList, productId}, this, patchRedirect, false, 32154, new Class[]{Map.class, List.class, String.class}, Map.class);
            if (filesResult.isSupported) {
                return (Map) filesResult.result;
            } else if (pathList == null || pathList.size() == 0) {
                return params;
            } else {
                for (int i = 0; i < pathList.size(); i++) {
                    String path = pathList.get(i);
                    if (!TextUtils.isEmpty(path)) {
                        File f = new File(path);
                        if (f.exists()) {
                            FileBody fileBody = new FileBody(f, "image/jpeg");
                            PatchProxyResult keyResult = PatchProxy.proxy(new Object[]{productId, Integer.valueOf(i)}, null, patchRedirect, true, 32153, new Class[]{String.class, Integer.TYPE}, String.class);
                            params.put(keyResult.isSupported ? (String) keyResult.result : "image_file_" + productId + "_" + (i + 1), fileBody);
                        }
                    }
                }
                return params;
            }
        }

        @Override
        final String getAction() {
            return "write_comment";
        }
    }
}
