/* Stand-in for FlycoTabLayout (com.flyco.tablayout): one tab of CommonTabLayout.setTabData. */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();
}
