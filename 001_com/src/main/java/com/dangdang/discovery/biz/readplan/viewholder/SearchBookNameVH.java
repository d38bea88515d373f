/*
 * Binds one book-name suggestion in a search list and colours each occurrence of the search key
 * inside the name with #FF6128. matcherSearchTitle turns the key into a literal regex with
 * escapeExprSpecialWord, finds every match in the name and puts a colour span over it. The whole
 * row carries the model as its tag for the shared click listener.
 */
package com.dangdang.discovery.biz.readplan.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.readplan.model.SearchBookName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchBookNameVH extends DDCommonVH<SearchBookName> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView tvBookName;
    private View llRoot;

    public SearchBookNameVH(Context context, View itemView) {
        super(context, itemView);
        tvBookName = (TextView) itemView.findViewById(R.id.tv_book_name);
        llRoot = itemView.findViewById(R.id.ll_root);
    }

    @Override
    public void onBind(int position, SearchBookName model) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), model}, this, changeQuickRedirect, false, 31457, new Class[]{Integer.TYPE, SearchBookName.class}, Void.TYPE).isSupported) {
            return;
        }
        // Highlighting needs both a name and a key. With either one empty, the plain name is
        // shown.
        if (!StringUtils.isEmpty(model.getBookName()) && !StringUtils.isEmpty(model.getKey())){
            SpannableString spannableString = matcherSearchTitle(Color.parseColor("#FF6128"), model.getBookName(), model.getKey());
            tvBookName.setText(spannableString);
        } else {
            tvBookName.setText(model.getBookName());
        }
        llRoot.setTag(model);
        llRoot.setOnClickListener(onClickListener);
    }

    /**
     * Returns text as a SpannableString in which every case-sensitive, non-overlapping occurrence
     * of key is coloured. Example: text "C++ Primer" and key "C++" give the escaped key C\+\+,
     * which is found in the escaped text. The pattern then matches the literal "C++" at 0..3 of
     * the original text, and that range gets the span.
     */
    public static SpannableString matcherSearchTitle(int color, String text, String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(color), text, key}, null, changeQuickRedirect, true, 31458, new Class[]{Integer.TYPE, String.class, String.class}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        SpannableString spannableString = new SpannableString(text);
        String s = escapeExprSpecialWord(key);
        // Both strings are escaped the same way before the containment test, and an empty escaped
        // key skips highlighting. The matching itself runs on the unescaped text.
        if (escapeExprSpecialWord(text).contains(s) && !StringUtils.isEmpty(s)) {
            // Any exception from compiling or matching is caught and printed, and the text is
            // returned with whatever spans were already set.
            try {
                Pattern pattern = Pattern.compile(String.valueOf(s));
                Matcher matcher = pattern.matcher(spannableString);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return spannableString;
    }

    /**
     * Puts a backslash in front of each listed regex metacharacter so the keyword matches
     * literally; for example, a.b(1) becomes a\.b\(1\). Empty input is returned unchanged.
     */
    public static String escapeExprSpecialWord(String keyword) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keyword}, null, changeQuickRedirect, true, 31459, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (!StringUtils.isEmpty(keyword)) {
            // The backslash must be handled first. Escaping it after the others would double the
            // backslashes those steps had just inserted.
            String[] fbsArr = {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|"};
            for (String key : fbsArr) {
                if (keyword.contains(key)) {
                    keyword = keyword.replace(key, "\\" + key);
                }
            }
        }
        return keyword;
    }

}
