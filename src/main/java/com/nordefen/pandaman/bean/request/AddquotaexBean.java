package com.nordefen.pandaman.bean.request;

/**
 *描述 ：额度兑换支付后提交给服务器的实体，
 * Purchase:STRING 购买之后  时间
 * endDate:STRING 兑换到期的时间
 * exchangeNum:STRING  兑换个数
 * exchangePrice:STRING 单价
 * exchangeTotalprice:STRING 总价
 * recName":"STRING 推荐者姓名
 * wxNumber":"STRING 微信号码
 */
public class AddquotaexBean {
    /**
     * The field names serve as the submitted keys. Purchase keeps its capital P.
     */
    String Purchase="";
    String endDate="";
    String exchangeNum="";
    String exchangePrice="";
    String exchangeTotalprice="";
    String recName="";
    String wxNumber="";

    /**
     * All seven parameters are Strings, so passing them in the wrong order still compiles.
     */
    public AddquotaexBean(String purchase, String endDate, String exchangeNum, String exchangePrice, String exchangeTotalprice, String recName, String wxNumber) {
        Purchase = purchase;
        this.endDate = endDate;
        this.exchangeNum = exchangeNum;
        this.exchangePrice = exchangePrice;
        this.exchangeTotalprice = exchangeTotalprice;
        this.recName = recName;
        this.wxNumber = wxNumber;
    }

}
