package com.nordefen.pandaman.bean.response;

/**
 * A rich text (HTML) configured on the server for a type such as "联系客服".
 */
public class RespRichContent {
    private String content;

    public String getContent() {
        return content;
    }
}
