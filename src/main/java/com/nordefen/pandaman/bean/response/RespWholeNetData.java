/*
 * Gathers the figures for a whole-network view: three index values kept as text, a membership
 * flag, and lists of rank, number and keyword beans. Every field starts null and each setter
 * stores its argument as given, so any part never set reads back as null.
 */
package com.nordefen.pandaman.bean.response;

import com.nordefen.pandaman.bean.HotSearchBean;
import com.nordefen.pandaman.bean.WholeDataNumBean;
import com.nordefen.pandaman.bean.WholeNetRankData;

import java.util.ArrayList;

public class RespWholeNetData {
    private String xmbzh;//项目币指数
    private String xmbLj;//项目币累计
    private String rh;//热币指数
    /**
     * The comment lists Y, N, P and LG, but the setter accepts any string, so code branching on it
     * sees whatever was set, null included.
     */
    private String ismember;//是否是会员 Y是会员,N无付费 P是普通会员,LG是超级会员
    private ArrayList<WholeNetRankData> adList;
    /**
     * data2 holds WholeDataNumBean items while adList holds WholeNetRankData, so each list is
     * known by its element type, not its name.
     */
    private ArrayList<WholeDataNumBean> data2;
    private ArrayList<HotSearchBean> keywordList;

    public ArrayList<HotSearchBean> getKeywordList() {
        return keywordList;
    }

    public void setKeywordList(ArrayList<HotSearchBean> keywordList) {
        this.keywordList = keywordList;
    }

    public String getXmbzh() {
        return xmbzh;
    }

    public void setXmbzh(String xmbzh) {
        this.xmbzh = xmbzh;
    }

    public String getXmbLj() {
        return xmbLj;
    }

    public void setXmbLj(String xmbLj) {
        this.xmbLj = xmbLj;
    }

    public String getRh() {
        return rh;
    }

    public void setRh(String rh) {
        this.rh = rh;
    }

    public String getIsmember() {
        return ismember;
    }

    public void setIsmember(String ismember) {
        this.ismember = ismember;
    }

    public ArrayList<WholeNetRankData> getAdList() {
        return adList;
    }

    public void setAdList(ArrayList<WholeNetRankData> adList) {
        this.adList = adList;
    }

    public ArrayList<WholeDataNumBean> getData2() {
        return data2;
    }

    public void setData2(ArrayList<WholeDataNumBean> data2) {
        this.data2 = data2;
    }


}
