/*
 * A service entry: a name and its wxCustomerNum, both read-only strings.
 */
package com.nordefen.pandaman.bean;

public class ProjectServiceBean {
    private String name;
    private String wxCustomerNum;

    public String getName() {
        return name;
    }

    public String getWxCustomerNum() {
        return wxCustomerNum;
    }
}
