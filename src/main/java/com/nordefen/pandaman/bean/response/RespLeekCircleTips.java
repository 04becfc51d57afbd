package com.nordefen.pandaman.bean.response;

/**
 * The placeholder text of the post editor.
 */
public class RespLeekCircleTips {
    private String configValue;

    public String getConfigValue() {
        return configValue;
    }
}
