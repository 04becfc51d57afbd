/*
 * Pretty-prints JSON text by scanning it one character at a time, without parsing. Each opening
 * bracket and each comma is followed by a newline. Each closing bracket is placed on its own line,
 * one tab level further out. Brackets and commas inside string values are treated the same way.
 */
package com.zenvonix.networklib.json;

public class JsonFormatter {

    /**
     * 添加缩进
     */
    private static String indentation(int indentation) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < indentation; i++) {
            result.append("\t");
        }
        return result.toString();
    }

    /**
     * json格式化
     */
    public static String formatJson(String s) {
        StringBuffer result = new StringBuffer();
        int indentation = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // 换行后补上缩进
            if (indentation > 0 && '\n' == result.charAt(result.length() - 1))
                result.append(indentation(indentation));
            // Example: {"a":1} becomes {, newline, tab, "a":1, newline, } with indentation rising
            // to 1 and returning to 0.
            switch (c) {
                case '[':// 遇"{","["缩进
                case '{':
                    result.append(c + "\n");
                    indentation++;
                    break;
                case ',':
                    result.append(c + "\n");
                    break;
                case ']':// 遇"}","]"回退缩进
                case '}':
                    result.append("\n");
                    // Extra closing brackets drive indentation negative, which just produces no
                    // tabs.
                    indentation--;
                    result.append(indentation(indentation));
                    result.append(c);
                    break;
                default:
                    result.append(c);
                    break;
            }
        }
        return result.toString();
    }
}
