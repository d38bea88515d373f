/*
 * Binds a text floor of the product detail list to one TextView. bind indents the content, adds a
 * trailing line break when the next floor has the same type, and passes the text to formatContent.
 * formatContent splits multi-line text and, through findSectionIndex, re-indents lines that open
 * with a section marker written in digits or in the shared Chinese numerals.
 */
package com.dangdang.business.product.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.business.product.R;
import com.dangdang.business.product.model.BaseProductDetailBean;
import com.dangdang.business.product.model.ProductDetailBean;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class ProductTextVH extends BaseProductVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView textView;

    public ProductTextVH(@NonNull View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.tv_text_product);
    }

    /**
     * Shared by all instances and filled once by the static block with 1 to 9; get returns null
     * for 0 or anything above 9.
     */
    private static Map<Integer,String> chineseNumerals = new HashMap<>();

    static {
        chineseNumerals.put(1,"一");
        chineseNumerals.put(2,"二");
        chineseNumerals.put(3,"三");
        chineseNumerals.put(4,"四");
        chineseNumerals.put(5,"五");
        chineseNumerals.put(6,"六");
        chineseNumerals.put(7,"七");
        chineseNumerals.put(8,"八");
        chineseNumerals.put(9,"九");
    }

    @Override
    public final void bind(BaseProductDetailBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 2190, new Class[]{BaseProductDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        ProductDetailBean.DetailBean detailBean = (ProductDetailBean.DetailBean) bean;
        String content;
        // isEmpty runs first, so a null or empty nextFloorType never reaches equals.
        if (TextUtils.isEmpty(detailBean.nextFloorType) || !detailBean.floor_type.equals(detailBean.nextFloorType)) {
            content = "　 " + detailBean.content;
        }else {
            content = "　 " + detailBean.content;
            content += "\n";
        }
        content = formatContent(content);
        textView.setText(content);
    }

    private String formatContent(String content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 2191, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Text with no line break comes back unchanged. split drops trailing empty pieces and
        // every kept line gets one newline, so a line followed by two breaks comes out with a
        // single break.
        if (content.contains("\n")) {
            StringBuilder formatText = new StringBuilder();
            String [] contents = content.split("\n");
            for (int i = 0; i < contents.length; i++) {
                String txt = contents[i];
                // Line i can only match section numbers up to i, so the first line is never
                // treated as a section.
                int startTag = findSectionIndex(txt,i);
                if (startTag > 0) {
                    String tag;
                    if (startTag > 1000) {
                        startTag -= 1000;
                        tag = String.format(" %s、", chineseNumerals.get(startTag));
                        formatText.append(txt.replace(tag,String.format("　 %s、",chineseNumerals.get(startTag))));
                    }else {
                        // replace changes every occurrence of the marker in the line, not only the
                        // leading one.
                        tag = String.format(" %s、", startTag);
                        formatText.append(txt.replace(tag,String.format("　 %s、",startTag)));
                    }
                }else {
                    formatText.append(txt);
                }
                formatText.append("\n");
            }
            return formatText.toString();
        }

        return content;
    }

    // Returns the section number the line starts with; 1000 is added for Chinese numerals, -1 if none matches.
    private int findSectionIndex(String txt, int count) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{txt, new Integer(count)}, this, changeQuickRedirect, false, 2192, new Class[]{String.class, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // For each i from 0 to count, the digit marker is tried before the Chinese one and the
        // first hit wins; a result of 0 counts as no section in formatContent.
        for (int i = 0; i <= count; i++) {
            String key = String.format(" %s、", i);
            String keyCN = String.format(" %s、", chineseNumerals.get(i));
            AppLogger.debugWithCaller("_____key:   " + key);
            if (txt.startsWith(key)) {
                return i;
            }else if (txt.startsWith(keyCN)) {
                return 1000 + i;
            }
        }
        return -1;
    }
}
