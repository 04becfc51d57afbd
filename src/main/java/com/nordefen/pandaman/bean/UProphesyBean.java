/*
 * Three read-only strings: the same proName, proDate and prophecyType that RankingListBean also
 * carries.
 */
package com.nordefen.pandaman.bean;

public class UProphesyBean {
    private String proName;
    private String proDate;
    private String prophecyType;

    public String getProName() {
        return proName;
    }

    public String getProDate() {
        return proDate;
    }

    public String getProphecyType() {
        return prophecyType;
    }
}
