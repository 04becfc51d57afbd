package com.nordefen.pandaman.bean;

import java.util.ArrayList;

/**
 * A coin in the deposit screen with the chains it can be sent on.
 */
public class CoinTypeBean {
    private String name;
    private ArrayList<RechargeLabelBean> data;

    public CoinTypeBean(String name, ArrayList<RechargeLabelBean> data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public ArrayList<RechargeLabelBean> getData() {
        return data;
    }
}
