/*
 * Base of the page components: it reads component_enname and maps it to a numeric type. Subclasses
 * get that type by calling super.parseJson before their own reads. parser casts its argument to
 * JSONObject and forwards it to parseJson.
 */
package com.dangdang.business.mixpage.component;

import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class BaseComponent implements ResultParser {

    @Override
    public void parser(Object result) {
        JSONObject data = (JSONObject) result;
        parseJson(data
        );
    }

    public static ChangeQuickRedirect changeRedirect;

    public void parseJson(JSONObject data
    ) {
        // When a Robust patch handles this method, neither componentEnName nor type is touched.
        if (PatchProxy.proxy(new Object[]{data}, this, changeRedirect, false, 1261, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        componentEnName = data.optString("component_enname");
        // The four known names map to types 1 to 4. Any other name leaves type unchanged, which is
        // 0 on a new instance.
        switch (componentEnName) {
            case "readinglist_banner":
                type = 1;
                break;

            case "readinglist_promocode":
                type = 2;
                break;

            case "app_configurable_topic_page_books_unit":
                type = 3;
                break;

            case "readinglist_comment":
                type = 4;
                break;

        }

    }

    private String componentEnName;

    // 积木类型
    private int type;

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
