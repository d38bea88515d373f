package com.dangdang.request;

import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.mime.content.FileBody;

/**
 * Publishes a text post, with optional pictures, on a topic. Sent with asyncUploadRequest; each
 * existing picture goes as img_file[i], i being its position in the list.
 */
public final class TopicPublishRequest extends ApiRequest {

    private String topicId;
    private String content;
    private List<String> imagePaths;

    public TopicPublishRequest(Context context, String topicId, String content, List<String> imagePaths) {
        super(context);
        this.topicId = topicId;
        this.content = content;
        this.imagePaths = imagePaths;
    }

    @Override
    public void request(Map<String, String> params, Map<String, FileBody> files) {
        params.put("a", "topic-add-comment");
        params.put("c", "feedlist");
        params.put("topic_id", topicId);
        params.put("content", content);
        if (imagePaths != null) {
            for (int i = 0; i < imagePaths.size(); i++) {
                File file = new File(imagePaths.get(i));
                if (file.exists()) {
                    files.put("img_file[" + i + "]", new FileBody(file, "image/jpeg"));
                }
            }
        }
        super.request(params, files);
    }
}
