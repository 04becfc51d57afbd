/*
 * Exposes a set of view ids and one styleable array from the app's R class under nested holder
 * classes, so callers can refer to ResourceIds.ViewIds.x or ResourceIds.id.x. Each field is
 * assigned directly from the R field of the same name, with no lookup or mapping at runtime. Both
 * nested id classes draw on the same R.id pool, so an id listed in both holds the same value in
 * each.
 */
package com.nordefen.pandaman;

/**
 * The app's resource ids under the names some screens use; each entry is the {@link R} resource
 * of the same name.
 */
public final class ResourceIds {

    /**
     * Covers the widest set of view ids. Renaming a view in a layout means renaming its R.id field
     * here too, or this class no longer compiles.
     */
    public static final class ViewIds {
        public static final int btnChange = R.id.btnChange;
        public static final int btnClear = R.id.btnClear;
        public static final int btnCopy = R.id.btnCopy;
        public static final int customTitle = R.id.customTitle;
        public static final int edtName = R.id.edtName;
        public static final int edtNewPwd = R.id.edtNewPwd;
        public static final int edtPwd = R.id.edtPwd;
        public static final int edtRePwd = R.id.edtRePwd;
        public static final int edtSearch = R.id.edtSearch;
        public static final int expendTv = R.id.expendTv;
        public static final int frame_load = R.id.frame_load;
        public static final int imgDelete = R.id.imgDelete;
        public static final int imgFace = R.id.imgFace;
        public static final int line_hot_pl = R.id.line_hot_pl;
        public static final int llContent = R.id.llContent;
        public static final int llGold = R.id.llGold;
        public static final int llInterest = R.id.llInterest;
        public static final int llOld = R.id.llOld;
        public static final int llPromotion = R.id.llPromotion;
        public static final int llSelectPhoto = R.id.llSelectPhoto;
        public static final int llStockRight = R.id.llStockRight;
        /**
         * load0 to load2, like tv1 to tv6 below, are separate fields rather than an array, so code
         * that walks through them has to name each one.
         */
        public static final int load0 = R.id.load0;
        public static final int load1 = R.id.load1;
        public static final int load2 = R.id.load2;
        public static final int refresh_content = R.id.refresh_content;
        public static final int rtQuotaChange2 = R.id.rtQuotaChange2;
        public static final int rtSave = R.id.rtSave;
        public static final int rtSmallMsg1 = R.id.rtSmallMsg1;
        public static final int rtWithdraw = R.id.rtWithdraw;
        public static final int rvCustom = R.id.rvCustom;
        public static final int rvList = R.id.rvList;
        public static final int tv1 = R.id.tv1;
        public static final int tv2 = R.id.tv2;
        public static final int tv3 = R.id.tv3;
        public static final int tv4 = R.id.tv4;
        public static final int tv5 = R.id.tv5;
        public static final int tv6 = R.id.tv6;
        public static final int tvContent = R.id.tvContent;
        public static final int tvExchange = R.id.tvExchange;
        public static final int tvLoginByTel = R.id.tvLoginByTel;
        public static final int tvLoginPwd = R.id.tvLoginPwd;
        public static final int tvMoney = R.id.tvMoney;
        public static final int tvMoney2 = R.id.tvMoney2;
        public static final int tvMoney3 = R.id.tvMoney3;
        public static final int tvOldDivide = R.id.tvOldDivide;
        public static final int tvPost = R.id.tvPost;
        public static final int tvRecharge = R.id.tvRecharge;
        public static final int tvRegister = R.id.tvRegister;
        public static final int tvReward1 = R.id.tvReward1;
        public static final int tvReward2 = R.id.tvReward2;
        public static final int tvReward3 = R.id.tvReward3;
        public static final int tvSearch = R.id.tvSearch;
        public static final int tvWithdraw = R.id.tvWithdraw;
        public static final int web2 = R.id.web2;
    }

    /**
     * A second, smaller holder. customTitle and edtName also appear in ViewIds, and both copies
     * read the same R.id field, so the two names give equal ids.
     */
    public static final class id {
        public static final int customTitle = R.id.customTitle;
        public static final int edtName = R.id.edtName;
        public static final int edtNowPrice = R.id.edtNowPrice;
        public static final int edtPrice = R.id.edtPrice;
        public static final int edtReason = R.id.edtReason;
        public static final int llRight = R.id.llRight;
        public static final int llTime = R.id.llTime;
        public static final int tvLabel1 = R.id.tvLabel1;
        public static final int tvLabel2 = R.id.tvLabel2;
        public static final int tvLabel3 = R.id.tvLabel3;
        public static final int tvLabel4 = R.id.tvLabel4;
        public static final int tvLabel5 = R.id.tvLabel5;
        public static final int tvLabel6 = R.id.tvLabel6;
        public static final int tvRelease = R.id.tvRelease;
        public static final int tvSelectMonth = R.id.tvSelectMonth;
    }

    public static final class Styleable {
        /**
         * Array assignment copies only the reference, so this field and
         * R.styleable.CustomMyMenuItem point to the same array. final stops reassignment, not
         * writes to the elements, and such a write would show through both names.
         */
        public static final int[] CustomMyMenuItem = R.styleable.CustomMyMenuItem;
    }
}
