package com.zenvonix.wt.projectbaselib.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab shown by its title only.
 */
public class TabEntity implements CustomTabEntity {
    private final String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
