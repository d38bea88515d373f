/*
 * Pretty-prints a JSON string by scanning it one character at a time and inserting newlines and
 * indents around brackets and commas. format tracks a nesting level that rises after each opening
 * bracket and falls before each closing one, and makeIndent turns that level into repeated copies
 * of indentUnit. The text is not parsed, so brackets or commas inside string values are laid out
 * as structure too.
 */
package com.dangdang.shakedebug;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * JSON 字符串格式化
 */
public final class JsonFormatter {
	public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 缩进单位
     */
    private static String indentUnit = "   ";

    /**
     * 格式化字符串
     * @return 格式化后的字符串
     */
    public final String format(String jsonStr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jsonStr}, this, changeQuickRedirect, false, 38410, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        int level = 0;
        StringBuffer jsonForMatStr = new StringBuffer();
        // A null jsonStr throws NullPointerException here, and an empty string gives an empty
        // result.
        int length = jsonStr.length();
        for (int index = 0; index < length; index++)//将字符串中的字符逐个按行输出
        {
            char c = jsonStr.charAt(index);
            if (c == '{' || c == '[')
            {
                // An opening bracket that directly follows ':' is moved onto its own line at the
                // current level. Because the test is index - 1 > 0, this applies only from index 2
                // onward.
                if (index - 1 > 0 && jsonStr.charAt(index - 1) == ':') {
                    jsonForMatStr.append('\n');
                    jsonForMatStr.append(makeIndent(level));
                }

                jsonForMatStr.append(c).append('\n');
                level++;
                jsonForMatStr.append(makeIndent(level));
            }
            else if (c == '}' || c == ']')
            {
                jsonForMatStr.append('\n');
                // Closers that have no matching opener push level below zero, and makeIndent then
                // returns an empty indent.
                level--;
                jsonForMatStr.append(makeIndent(level)).append(c);
                // When one closer follows another, this newline and the next closer's own newline
                // leave an empty line between them. For example, {"a":1,"b":[2]} formats as { /
                // "a":1, / "b": / [ / 2 / ] / blank line / }, with each inner line indented by its
                // level.
                if (index + 1 < length && jsonStr.charAt(index + 1) != ',')
                {//下一个字符不是逗号,换行
                    jsonForMatStr.append('\n');
                }
            }
            else if (c == ',')
            {
                jsonForMatStr.append(c).append('\n').append(makeIndent(level));
            }
            else
            {
                jsonForMatStr.append(c);
            }
        }
        return jsonForMatStr.toString();
    }

    /**
     * 缩进
     */
    private String makeIndent(int indentLevel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(indentLevel)}, this, changeQuickRedirect, false, 38411, new Class[]{Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuffer indent = new StringBuffer();
        // Appends indentUnit indentLevel times; a level of zero or below skips the loop and gives
        // "".
        for (int i = 0; i < indentLevel; i++)
        {
            indent.append(indentUnit);
        }
        return indent.toString();
    }
}
