/*
 * Posts a new comment with its score as a multipart upload, attaching each existing local image
 * file as a JPEG part. request fills the text fields from the ProductScore2 given at construction.
 * It then passes the upload map, filled by buildImageParts, to the base class. getImageFileKey
 * names each part after the product id and the image's position in the path list.
 */
package com.dangdang.buy2.product.comment;

import android.content.Context;

import com.dangdang.buy2.product.model.ProductScore2;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.mime.content.FileBody;

public final class WriteCommentRequest extends ApiRequest2 {

	private ProductScore2 productScore;
	private List<String> imagePaths;
	public static ChangeQuickRedirect changeQuickRedirect;

	public WriteCommentRequest(Context context, ProductScore2 score, List<String> paths) {
		super(context);
		productScore = score;
		imagePaths = paths;
	}

	@Override
	public final void request(Map<String, String> params, Map<String, FileBody> uploadParams) {
		if (PatchProxy.proxy(new Object[] { params, uploadParams }, this, changeQuickRedirect, false, 21307,
				new Class[] { Map.class, Map.class }, Void.TYPE).isSupported) {
			return;
		}
		params.put("action", "write_comment");
		params.put("product_id", productScore.productId);
		params.put("main_product_id", productScore.mainProductId);
		params.put("product_medium", productScore.productMedium);
		params.put("product_category", productScore.productCategory);
		params.put("shop_id", productScore.shopId);
		params.put("score", "" + (int) productScore.score);
		// 设置为评论内容
		params.put("comment_content", productScore.commentContent);
		params.put("image_type", "0");
		params.put("write_type", "1");
		PatchProxyResult result = PatchProxy.proxy(new Object[] { uploadParams }, this, changeQuickRedirect, false,
				21308, new Class[] { Map.class }, Map.class);
		// A patch result, when present, replaces the image map. Otherwise buildImageParts adds
		// parts to the caller's map in place and returns that same map.
		super.request(params, result.isSupported ? (Map<String, FileBody>) result.result
				: buildImageParts(uploadParams, imagePaths, productScore.productId));
	}

	private Map<String, FileBody> buildImageParts(Map<String, FileBody> uploadParams, List<String> imagePaths, String skuId) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { uploadParams, imagePaths, skuId }, this,
				changeQuickRedirect, false, 21310, new Class[] { Map.class, List.class, String.class }, Map.class);
		if (result.isSupported) {
			return (Map<String, FileBody>) result.result;
		}
		// A null or empty path list adds no parts and returns the map unchanged.
		if (imagePaths == null || imagePaths.size() == 0) {
			return uploadParams;
		}
		for (int i = 0; i < imagePaths.size(); i++) {
			File ossImageFile = new File(imagePaths.get(i));
			// A path whose file is missing is skipped but still uses up its index, so keys can
			// have gaps, such as "_1" followed by "_3".
			if (ossImageFile.exists()) {
				uploadParams.put(getImageFileKey(skuId, i), new FileBody(ossImageFile, "image/jpeg"));
			}
		}
		return uploadParams;
	}

	private static String getImageFileKey(String skuId, int index) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { skuId, index }, null, changeQuickRedirect, true,
				21309, new Class[] { String.class, Integer.TYPE }, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// Keys are 1-based: skuId "123" with index 0 gives "image_file_123_1".
		return "image_file_" + skuId + "_" + (index + 1);
	}

}
