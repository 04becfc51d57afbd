/*
 * Holds an invitation code together with a list of ExtensionPosterBean items.
 */
package com.nordefen.pandaman.bean.response;

import com.nordefen.pandaman.bean.ExtensionPosterBean;

import java.util.ArrayList;

public class RespPosterData {

    /**
     * Starts as empty text, while exten starts null, so callers can use the code at once but must
     * check the list.
     */
    private String invitationCode="";
    private ArrayList<ExtensionPosterBean> exten;

    public ArrayList<ExtensionPosterBean> getExten() {
        return exten;
    }

    public void setExten(ArrayList<ExtensionPosterBean> exten) {
        this.exten = exten;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}
