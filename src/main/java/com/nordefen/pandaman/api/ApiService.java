/*
 * Declares the app's backend HTTP calls as a Retrofit interface, which Retrofit turns into a
 * working implementation at runtime. Calling a method only builds a cold RxJava Observable, and
 * the request is sent when something subscribes to it. Each reply is read as a BaseResult whose
 * payload is the generic argument: a single bean, a PageData page of beans, a bare ArrayList, a
 * String, Object or NullBean. Most calls POST a JSON RequestBody that the caller builds. Image
 * uploads use multipart parts, getSmallContent and autoLogin send form fields, and queryDetail and
 * fetchLogin send query parameters.
 */
package com.nordefen.pandaman.api;

import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.http.NullBean;
import com.nordefen.pandaman.bean.AdGuideBean;
import com.nordefen.pandaman.bean.AppleToolBean;
import com.nordefen.pandaman.bean.BannerInfo;
import com.nordefen.pandaman.bean.BaseListBean;
import com.nordefen.pandaman.bean.BuyInfoBean;
import com.nordefen.pandaman.bean.BuyVipBean;
import com.nordefen.pandaman.bean.CommentListBean;
import com.nordefen.pandaman.bean.ExtensionPosterBean;
import com.nordefen.pandaman.bean.HelpListBean;
import com.nordefen.pandaman.bean.HomeInviteListBean;
import com.nordefen.pandaman.bean.HomeSearchResultBean;
import com.nordefen.pandaman.bean.InvisitRewardListBean;
import com.nordefen.pandaman.bean.LeekCircleLableBean;
import com.nordefen.pandaman.bean.LeekCircleListBean;
import com.nordefen.pandaman.bean.LoginRepBean;
import com.nordefen.pandaman.bean.MsgListBean;
import com.nordefen.pandaman.bean.MyExchangeBean;
import com.nordefen.pandaman.bean.MyRecordBean;
import com.nordefen.pandaman.bean.MyRecordItemBean;
import com.nordefen.pandaman.bean.PageData;
import com.nordefen.pandaman.bean.ProjectServiceBean;
import com.nordefen.pandaman.bean.QuotaExchangeBean;
import com.nordefen.pandaman.bean.QuotaExchangeRulerBean;
import com.nordefen.pandaman.bean.QuotaExchangeSucBean;
import com.nordefen.pandaman.bean.RankDetailBean2;
import com.nordefen.pandaman.bean.RankLvBean;
import com.nordefen.pandaman.bean.RankTypeListBean;
import com.nordefen.pandaman.bean.RankingListBean;
import com.nordefen.pandaman.bean.ReviewListDataBean;
import com.nordefen.pandaman.bean.ReviewSortBean;
import com.nordefen.pandaman.bean.RobotToolBean;
import com.nordefen.pandaman.bean.SearchResultBean;
import com.nordefen.pandaman.bean.SmallMsgBean;
import com.nordefen.pandaman.bean.TradeForecasBean;
import com.nordefen.pandaman.bean.UGoldPavilionBean;
import com.nordefen.pandaman.bean.UProphesyBean;
import com.nordefen.pandaman.bean.UploadTypeList;
import com.nordefen.pandaman.bean.UserCenterBean;
import com.nordefen.pandaman.bean.UserDetail2Bean;
import com.nordefen.pandaman.bean.UtilitiesexplainBean;
import com.nordefen.pandaman.bean.VipTypeBean;
import com.nordefen.pandaman.bean.response.RespAboutUs;
import com.nordefen.pandaman.bean.response.RespHomeBanners;
import com.nordefen.pandaman.bean.response.RespHotSearch;
import com.nordefen.pandaman.bean.response.RespIvisiteMineInfo;
import com.nordefen.pandaman.bean.response.RespLeekCircleTips;
import com.zenvonix.wt.projectbaselib.model.RespLogin;
import com.nordefen.pandaman.bean.response.RespRankDetail;
import com.nordefen.pandaman.bean.response.RespRichContent;
import com.nordefen.pandaman.bean.response.RespUploadImg;
import com.nordefen.pandaman.bean.response.RespUserInfo;
import com.nordefen.pandaman.bean.response.RespWholeNetData;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Retrofit endpoints. Paths without a leading "/" are appended to the base URL's path. The two
 * that start with "/" (exchangeEvaluation/list and recommend/list) resolve from the host root and
 * drop any path in the base URL. Some paths are bound by more than one method with different
 * result types: personalCenter/userInfo, userRealname/add, Hidegold/exchange, marketList/tyeps,
 * marketList/adinfo, marketList/adlist and auth/profile. The same server reply is then parsed into
 * whichever bean the called method names, so changing one bean leaves its twin unchanged and both
 * must still fit the reply. getSmallContent, autoLogin and getSettings use paths without the
 * "android/" prefix.
 */
public interface ApiService {

    @Headers("Content-Type: application/json")
    @POST("android/other/addsupplement")
    Observable<BaseResult<String>> submitContent(@Body RequestBody body);

    /**
     * Reads the reply's data as a bare JSON array of ExtensionPosterBean, with no PageData around
     * it, unlike paged lists such as getHelpList or getCommentList. Any paging the caller wants
     * can only travel in the request body, and the parsed result carries no page or total fields
     * back. A caller can therefore only tell it has reached the end from an empty or short list.
     * If the server wrapped this list in a page object, the reply would no longer fit the declared
     * ArrayList type.
     */
    @Headers("Content-Type: application/json")
    @POST("android/invitationPoster/invitationPosterList")
    Observable<BaseResult<ArrayList<ExtensionPosterBean>>> getPosterList(@Body RequestBody body);

    //大盘
    @Headers("Content-Type: application/json")
    @POST("android/other/networkdata")
    Observable<BaseResult<RespWholeNetData>> getWholeNetData(@Body RequestBody body);

    //帮助
    @Headers("Content-Type: application/json")
    @POST("android/other/issue")
    Observable<BaseResult<PageData<ArrayList<HelpListBean>>>> getHelpList(@Body RequestBody body);

    //消息列表
    //获取消息列表
    @Headers("Content-Type: application/json")
    @POST("android/index/noticelist")
    Observable<BaseResult<ArrayList<MsgListBean>>> getNoticeList(@Body RequestBody body);

    /**
     * Fetches one notice and parses it into MsgListBean, the same class that getNoticeList uses
     * for each entry of its list. A field added to MsgListBean for the detail screen therefore
     * also exists on list entries, where the list reply may not send it. Removing or renaming a
     * field for one screen changes how the other reply is read as well. Which notice comes back
     * depends only on what the caller puts in the JSON body, since the method has no other
     * parameter.
     */
    @Headers("Content-Type: application/json")
    @POST("android/index/noticeinfo")
    Observable<BaseResult<MsgListBean>> getNoticeDetail(@Body RequestBody body);

    //放弃行情
    @Headers("Content-Type: application/json")
    @POST("android/marketList/giveup")
    Observable<BaseResult<String>> updateNoticeStatus(@Body RequestBody body);

    //取消上涨
    @Headers("Content-Type: application/json")
    @POST("android/marketList/cancelup")
    Observable<BaseResult<PageData<ArrayList<String>>>> queryNoticeItems(@Body RequestBody body);

    //点赞
    @Headers("Content-Type: application/json")
    @POST("android/comment/admire")
    Observable<BaseResult<Object>> fetchById(@Body RequestBody body);

    //取消点赞
    @Headers("Content-Type: application/json")
    @POST("android/comment/cancelAdmire")
    Observable<BaseResult<Object>> fetchDetailById(@Body RequestBody body);

    //转发行情
    @Headers("Content-Type: application/json")
    @POST("android/marketList/forward")
    Observable<BaseResult<PageData<ArrayList<String>>>> queryDetailItems(@Body RequestBody body);

    //TA的个人中心
    @Headers("Content-Type: application/json")
    @POST("android/personalCenter/userInfo")
    Observable<BaseResult<RespIvisiteMineInfo>> getMyInviteInfo(@Body RequestBody body);

    //邀请  我的邀请的列表
    @Headers("Content-Type: application/json")
    @POST("android/invitationReward/invitationUserRewardList")
    Observable<BaseResult<BaseListBean<InvisitRewardListBean>>> getInviteRewards(@Body RequestBody body);

    //关于我们
    @Headers("Content-Type: application/json")
    @POST("android/index/about")
    Observable<BaseResult<RespAboutUs>> getAboutUs(@Body RequestBody body);

    //搜索按钮
    @Headers("Content-Type: application/json")
    @POST("android/index/keys")
    Observable<BaseResult<ArrayList<HomeSearchResultBean>>> searchHome(@Body RequestBody body);

    //富文本配置
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/richTextConfig/getConfig")
    Observable<BaseResult<RespRichContent>> getRichContent(@Body RequestBody body);

    //预言家
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/prophecy/list")
    Observable<BaseResult<PageData<ArrayList<RankingListBean>>>> getRankingPage(@Body RequestBody body);

    //资讯
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/news/list")
    Observable<BaseResult<PageData<ArrayList<RankingListBean>>>> getRankingByClass(
            @Body RequestBody body);

    //韭菜圈
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/leekCircle/list")
    Observable<BaseResult<PageData<ArrayList<LeekCircleListBean>>>> getLeekCircleList(
            @Body RequestBody body);

    //韭菜圈的话题列表
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/leekCircle/labelList")
    Observable<BaseResult<PageData<ArrayList<LeekCircleLableBean>>>> getLeekCircleLabels(
            @Body RequestBody body);

    //发布韭菜圈
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/leekCircle/add")
    Observable<BaseResult<Object>> addLeekCircle(@Body RequestBody body);

    //韭菜圈广告
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/leekCircle/advertising")
    Observable<BaseResult<ArrayList<BannerInfo>>> getHeadlineBanners(@Body RequestBody body);

    //获取分类列表
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/leekCircle/listByLabel")
    Observable<BaseResult<PageData<ArrayList<LeekCircleListBean>>>> getLeekCircleListByLabel(
            @Body RequestBody body);

    //韭菜圈提示词
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/leekCircle/placeholderWord")
    Observable<BaseResult<RespLeekCircleTips>> getLeekCircleTips(@Body RequestBody body);

    //小道消息详情
    @Headers("Content-Type: application/json")
    @POST("android/headclick/headcjghearsayinfo")
    Observable<BaseResult<SmallMsgBean>> getSmallMsg(@Body RequestBody body);

    //暗盘额度详情
    @Headers("Content-Type: application/json")
    @POST("android/headclick/headcjgquotaexinfo")
    Observable<BaseResult<QuotaExchangeBean>> getQuotaExchange(
            @Body RequestBody body);

    //上传广告的接口
    @Multipart
    @POST("android/ad/addad")
    Observable<BaseResult<String>> uploadLeekBoard(
            @PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    //上传图片的的接口

    @Multipart
    @POST("android/storage/upload")
    Observable<BaseResult<RespUploadImg>> uploadImage(@Part MultipartBody.Part file);

    //注册-身份认证
    @Multipart
    @POST("android/userRealname/add")
    Observable<BaseResult<String>> uploadTwoImages(
            @Part MultipartBody.Part front, @Part MultipartBody.Part back);

    //身份认证  增加一张手持照片身份证
    @Multipart
    @POST("android/userRealname/add")
    Observable<BaseResult<String>> uploadThreeImages(
            @Part MultipartBody.Part front, @Part MultipartBody.Part back, @Part MultipartBody.Part imgWithInOne);




    //检测固定手机的注册
    @GET("android/auth/registerCheck")
    @Headers("Content-Type: application/json")
    Observable<BaseResult<String>> fetchHomeData();

    //退出登录
    @POST("android/auth/logout")
    @Headers("Content-Type: application/json")
    Observable<BaseResult<String>> getAppParams();

    //作者详情(我的)
    @POST("android/headclick/headuserinfo")
    @Headers("Content-Type: application/json")
    Observable<BaseResult<UserDetail2Bean>> getUserRank();

    //等级列表
    @Headers("Content-Type: application/json")
    @POST("android/rade/list")
    Observable<BaseResult<RankLvBean>> getRankLevelList();

    //个人中心信息
    @POST("android/personalCenter/userInfo")
    @Headers("Content-Type: application/json")
    Observable<BaseResult<UserCenterBean>> getUserCenter();

    //暗盘额度规则
    @Headers("Content-Type: application/json")
    @POST("android/Hidegold/quotaexrule")
    Observable<BaseResult<QuotaExchangeRulerBean>> getQuotaExchangeRules();

    //广告指导
    @Headers("Content-Type: application/json")
    @POST("android/topic/guide")
    Observable<BaseResult<AdGuideBean>> getAdGuide();

    @Headers("Content-Type: application/json")
    @POST("android/utilities/utilitiesexplain")
    Observable<BaseResult<UtilitiesexplainBean>> getUtilitiesExplain();

    /**
     * Parsed into UserCenterBean, the same bean as getUserCenter, although it comes from
     * auth/memberinfo. Both replies have to keep fitting that one bean.
     */
    @Headers("Content-Type: application/json")
    @POST("android/auth/memberinfo")
    Observable<BaseResult<UserCenterBean>> getUserInfo();

    //评论列表
    //广告员更多
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/marketList/adlist")
    Observable<BaseResult<PageData<ArrayList<ReviewListDataBean>>>> getXbycReviewList(@Body RequestBody body);

    //名人堂广告更多
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/celebrity/list")
    Observable<BaseResult<PageData<ArrayList<ReviewListDataBean>>>> getMrbReviewList(@Body RequestBody body);

    //评论列表--评测
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/android/exchangeEvaluation/list")
    Observable<BaseResult<PageData<ArrayList<ReviewListDataBean>>>> getJycpReviewList(@Body RequestBody body);

    //评论列表--推荐
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/android/recommend/list")
    Observable<BaseResult<PageData<ArrayList<ReviewListDataBean>>>> getTjReviewList(@Body RequestBody body);

    //分类
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/marketList/tyeps")
    Observable<BaseResult<PageData<ArrayList<ReviewSortBean>>>> getReviewSorts(@Body RequestBody body);

    //广告员的详情
    @Headers("Content-Type: application/json")
    @POST("android/marketList/adinfo")
    Observable<BaseResult<RankDetailBean2>> getRankDetail2(@Body RequestBody body);

    //分类查询小道消息列表
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/Hidegold/hearsaylist")
    Observable<BaseResult<PageData<ArrayList<SmallMsgBean>>>> getSmallMsgList(
            @Body RequestBody body);

    //更新用户信息
    @Multipart
    @POST("android/auth/profile")
    Observable<BaseResult<String>> updateProfile(
            @PartMap Map<String, RequestBody> map);

    //暗盘额度列表
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/Hidegold/prophecylist")
    Observable<BaseResult<PageData<ArrayList<QuotaExchangeBean>>>> getQuotaExchangeList(
            @Body RequestBody body);

    //暗盘兑换记录
    @Headers("Content-Type: application/json")
    @POST("android/Hidegold/exchange")
    Observable<BaseResult<PageData<ArrayList<MyRecordItemBean>>>> getLockUserRecords(
            @Body RequestBody body);

    //暗盘兑换
    @Headers("Content-Type: application/json")
    @POST("android/Hidegold/exchange")
    Observable<BaseResult<QuotaExchangeSucBean>> buyQuota(@Body RequestBody body);

    //我的兑换--小道消息详情
    @Headers("Content-Type: application/json")
    @POST("android/Hidegold/headcjghearsayinfo")
    Observable<BaseResult<MyRecordBean>> getMyRecord(
            @Body RequestBody body);

    /**
     * Posts the caller's JSON to tradeUrl/tradeUrlList and reads one PageData page of
     * SearchResultBean. Both the search terms and the page to fetch must therefore be fields of
     * the request body, and the page details come back in PageData next to the list. The header
     * declares the body as UTF-8. Non-ASCII search text reaches the server correctly only if the
     * caller actually encoded the body that way, because the label does not convert anything.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/tradeUrl/tradeUrlList")
    Observable<BaseResult<PageData<ArrayList<SearchResultBean>>>> search(@Body RequestBody body);

    //我的兑换列表
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/other/myexchange")
    Observable<BaseResult<ArrayList<MyExchangeBean>>> getMyExchanges(
            @Body RequestBody body
    );

    //苹果工具
    @Headers("Content-Type: application/json")
    @POST("android/appleTool/AppleToolList")
    Observable<BaseResult<PageData<ArrayList<AppleToolBean>>>> getAppleTools(@Body RequestBody body);

    //聚宝盘  机器人工具
    @Headers("Content-Type: application/json")
    @POST("android/robot/RobotList")
    Observable<BaseResult<PageData<ArrayList<RobotToolBean>>>> getRobotTools(@Body RequestBody body);

    //项目客服
    @Headers("Content-Type: application/json")
    @POST("android/projectCustomer/ProjectCustomerList")
    Observable<BaseResult<PageData<ArrayList<ProjectServiceBean>>>> getProjectServices(@Body RequestBody body);

    //购买会员接口
    @Headers("Content-Type: application/json")
    @POST("android/userMember/buyMember")
    Observable<BaseResult<NullBean>> verifyPayPassword(@Body RequestBody body);

//会员充值，创建订单
    @Headers("Content-Type: application/json")
    @POST("android/memberOrder/getMemberOrder")
    Observable<BaseResult<BuyVipBean>> buyVip(@Body RequestBody body);

    //会员充值，拉起支付
    @Headers("Content-Type: application/json")
    @POST("android/memberOrder/notify")
    Observable<BaseResult<BuyVipBean>> notifyMemberOrder(@Body RequestBody body);

    //获取支付页面信息
    @Headers("Content-Type: application/json")
    @POST("android/userMember/getPayInfo")
    Observable<BaseResult<BuyInfoBean>> getBuyInfo(@Body RequestBody body);

    //更新USDT 、小盘币的接口
    @Headers("Content-Type: application/json")
    @POST("trade/updateUsdtAndXmb")
    Observable<BaseResult<String>> getSettings(@Body RequestBody body);

    //忘记密码
    @Headers("Content-Type: application/json")
    @POST("android/auth/forgetPassword")
    Observable<BaseResult<String>> changePassword(@Body RequestBody body);

    //暗盘发布
    @Multipart
    @POST("android/prophecy/addquotaex")
    Observable<BaseResult<String>> addQuotaExchange(
            @PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    //分类
    @Headers("Content-Type: application/json")
    @POST("android/marketList/tyeps")
    Observable<BaseResult<BaseListBean<RankTypeListBean>>> getTypeList(@Body RequestBody body);

    //忘记密码时，检测手机号和图片验证码是否正确，并发送验证码  android/auth/checkImageCodeAndSend
    @Headers("Content-Type: application/json")
    @POST("android/auth/checkImageCodeAndSend")
    Observable<BaseResult<String>> queryDetail(
            @Query("mobile") String mobile,
            @Query("validateCode") String validateCode
    );

    //更新用户信息
    @Multipart
    @POST("android/auth/profile")
    Observable<BaseResult<String>> uploadAuthProfile(
            @PartMap Map<String, RequestBody> map,
            @Part MultipartBody.Part file);

    //获取行情发布的分类
    @Headers("Content-Type: application/json")
    @POST("android/ad/marketclass")
    Observable<BaseResult<ArrayList<UploadTypeList>>> getUploadTypeList(@Body RequestBody body);

    //广告详情
    @Headers("Content-Type: application/json")
    @POST("android/marketList/adinfo")
    Observable<BaseResult<RespRankDetail>> getLeekBoardDetail(@Body RequestBody body);

    //评论接口
    @POST("android/comment/addcomment")
    @Headers("Content-Type: application/json")
    Observable<BaseResult<String>> submitFeedback(@Body RequestBody body);

    //评论列表
    @POST("android/comment/list")
    @Headers("Content-Type: application/json")
    Observable<BaseResult<PageData<ArrayList<CommentListBean>>>> getCommentList(@Body RequestBody body);

    //风云邀请列表
    @POST("android/index/invitatio")
    @Headers("Content-Type: application/json")
    Observable<BaseResult<ArrayList<HomeInviteListBean>>> getInviteList(@Body RequestBody body);

    //添加回复
    @POST("android/comment/reply")
    @Headers("Content-Type: application/json")
    Observable<BaseResult<String>> replyComment(@Body RequestBody body);

    //风云预测
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/tradeForecast/list")
    Observable<BaseResult<ArrayList<TradeForecasBean>>> getTradeForecast(
            @Body RequestBody body);

    //注册
    @POST("android/auth/register")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResult<LoginRepBean>> register(@Body RequestBody body);

    //注册获取验证码
    @POST("android/auth/regCaptcha")
    @Headers("Content-Type: application/json")
    Observable<BaseResult<String>> sendCode(@Body RequestBody body);

    //登录
    @POST("android/auth/login")
    @Headers("Content-Type: application/json")
    Observable<BaseResult<LoginRepBean>> loginByPassword(@Body RequestBody body);

    //验证码登录
    @POST("android/auth/loginToCode")
    @Headers("Content-Type: application/json")
    Observable<BaseResult<LoginRepBean>> loginBySms(@Body RequestBody body);

    //获取邀请者的id
    @FormUrlEncoded
    @POST("userInvite/getInvite")
    Observable<BaseResult<RespUserInfo>> getSmallContent(
            @Field("token") String token);

    //忘记密码时校验图片验证码
    @GET("android/auth/checkImageCode")
    @Headers("Content-Type: application/json")
    Observable<BaseResult<String>> fetchLogin(
            @Query("validateCode") String code);

    //重置密码
    @Headers("Content-Type: application/json")
    @POST("android/auth/resetPassword")
    Observable<BaseResult<String>> resetPassword(@Body RequestBody body);

    /**
     * 更新交易密码
     */
    @POST("android/auth/updatePayPassword")
    @Headers("Content-Type: application/json")
    Observable<BaseResult<String>> changePayPassword(@Body RequestBody body);

    //自动登录
    @POST("users/automatic_login")
    @FormUrlEncoded
    Observable<BaseResult<RespLogin>> autoLogin(
            @Field("username") String username
            , @Field("model") String model
            , @Field("code") String code);

    //根据分类查询广告列表
    @POST("android/marketList/adlist")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResult<PageData<ArrayList<RankingListBean>>>> getRankingList(
            @Body RequestBody body);

    //广告员提交话题
    @POST("android/topic/add")
    @Headers("Content-Type: application/json")
    Observable<BaseResult<String>> addApplyProject(@Body RequestBody body);

    @POST("android/utilities/utilitiesinfo")
    @Headers("Content-Type: application/json")
    Observable<BaseResult<PageData<ArrayList<AppleToolBean>>>> getTutorialList(@Body RequestBody body);

    //发布预言家
    @POST("android/prophecy/addprophecy")
    @Headers("Content-Type: application/json")
    Observable<BaseResult<String>> addProphecy(@Body RequestBody body);

    //我的预测
    @Headers("Content-Type: application/json")
    @POST("android/headclick/headmyprediction")
    Observable<BaseResult<PageData<ArrayList<UProphesyBean>>>> getProphecyList(@Body RequestBody body);

    //vip member type
    @Headers("Content-Type: application/json")
    @POST("android/member/list")
    Observable<BaseResult<PageData<ArrayList<VipTypeBean>>>> getVipTypeList(
            @Body RequestBody body);

    //暗盘发布小道消息
    @Headers("Content-Type: application/json")
    @POST("android/prophecy/addhearsay")
    Observable<BaseResult<String>> submitQuotaExchange(@Body RequestBody body);

    //作者详情 小道消息
    @Headers("Content-Type: application/json")
    @POST("android/headclick/headcjghearsay")
    Observable<BaseResult<PageData<ArrayList<UGoldPavilionBean>>>> getGoldList(@Body RequestBody body);

    //作者详情 暗盘额度
    @Headers("Content-Type: application/json")
    @POST("android/headclick/headcjgquotaex")
    Observable<BaseResult<PageData<ArrayList<UGoldPavilionBean>>>> getGoldRecords(@Body RequestBody body);

    /**
     * Reads index/carousel into the RespHomeBanners response object. getHeadlineBanners, by
     * contrast, reads leekCircle/advertising into a bare list of BannerInfo. The carousel reply's
     * data must therefore be a JSON object, and an array there would not fit this type. As with
     * the other JSON calls, the request body is whatever the caller built, labelled
     * application/json. getHotSearch below follows the same pattern for index/history, reading its
     * reply into the RespHotSearch object instead of a list.
     */
    @Headers("Content-Type: application/json")
    @POST("android/index/carousel")
    Observable<BaseResult<RespHomeBanners>> getHomeBanners(@Body RequestBody body);

    //搜索历史
    @Headers("Content-Type: application/json")
    @POST("android/index/history")
    Observable<BaseResult<RespHotSearch>> getHotSearch(@Body RequestBody body);
}
