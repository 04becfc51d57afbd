/* Stand-in for the update-app library: what the caller's parse hook makes of the server's answer. */
package com.vector.update_app;

public class UpdateAppBean {
    String update;
    String newVersion;
    String apkFileUrl;
    String updateLog;
    boolean constraint;

    /** setUpdate: "Yes" offers the update, anything else means there is none. */
    public UpdateAppBean mi(String update) {
        this.update = update;
        return this;
    }

    /** setNewVersion */
    public UpdateAppBean mj(String newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    /** setApkFileUrl */
    public UpdateAppBean mk(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    /** setUpdateLog */
    public UpdateAppBean ml(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }

    /** true forces the update: the dialog cannot be put off. */
    public UpdateAppBean setConstraint(boolean constraint) {
        this.constraint = constraint;
        return this;
    }
}
