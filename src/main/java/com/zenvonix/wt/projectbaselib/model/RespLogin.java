/*
 * Plain holder for a login response: a mobile number, two AuthToken objects, a payment flag and a
 * parent id, each with a getter and setter and no other logic.
 */
package com.zenvonix.wt.projectbaselib.model;

public class RespLogin {
    private String mobile;

    /**
     * Both this field and bapi_authorize_token hold a whole AuthToken, and each AuthToken carries
     * its own bapi and capi token strings plus user ids, name, mobile, parent id and avatar.
     */
    private AuthToken capi_authorize_token;

    private AuthToken bapi_authorize_token;

    /**
     * Starts at 0, so getIs_pay returns 0 rather than null until a setter changes it;
     * setIs_pay(null) can still make it null.
     */
    private Integer is_pay = 0;

    private String parent_id;


    /**
     * An inner, not static, class: creating one needs an enclosing RespLogin instance.
     */
    public class AuthToken {
        private String b_user_id;

        private String bapi_authorize_token;

        private String capi_authorize_token;

        private String name;

        private String mobile;

        private String c_user_id;

        private  String parent_id;

        private  String avatar;

        public String getB_user_id() {
            return b_user_id;
        }

        public void setB_user_id(String b_user_id) {
            this.b_user_id = b_user_id;
        }

        public String getBapi_authorize_token() {
            return bapi_authorize_token;
        }

        public void setBapi_authorize_token(String bapi_authorize_token) {
            this.bapi_authorize_token = bapi_authorize_token;
        }

        public String getCapi_authorize_token() {
            return capi_authorize_token;
        }

        public void setCapi_authorize_token(String capi_authorize_token) {
            this.capi_authorize_token = capi_authorize_token;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            // A null mobile is replaced by the empty string and stored back, so this getter never
            // returns null; RespLogin.getMobile has no such guard and can return null.
            if(mobile == null || mobile.isEmpty()) mobile ="";
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getC_user_id() {
            return c_user_id;
        }

        public void setC_user_id(String c_user_id) {
            this.c_user_id = c_user_id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }


    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public AuthToken getCapi_authorize_token() {
        return capi_authorize_token;
    }

    public void setCapi_authorize_token(AuthToken capi_authorize_token) {
        this.capi_authorize_token = capi_authorize_token;
    }

    public AuthToken getBapi_authorize_token() {
        return bapi_authorize_token;
    }

    public void setBapi_authorize_token(AuthToken bapi_authorize_token) {
        this.bapi_authorize_token = bapi_authorize_token;
    }

    public Integer getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(Integer is_pay) {
        this.is_pay = is_pay;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }
}
