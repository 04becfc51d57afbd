/* Stand-in for the update-app library: what the caller's parse hook makes of the server's answer. */
package com.vector.update_app;

public class UpdateAppBean {
    String update;
    String newVersion;
    String apkFileUrl;
    String updateLog;
    boolean constraint;

    /** "Yes" offers the update, anything else means there is none. */
    public UpdateAppBean setUpdate(String update) {
        this.update = update;
        return this;
    }

    public UpdateAppBean setNewVersion(String newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    public UpdateAppBean setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }

    /** true forces the update: the dialog cannot be put off. */
    public UpdateAppBean setConstraint(boolean constraint) {
        this.constraint = constraint;
        return this;
    }
}
