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
import com.nordefen.pandaman.bean.response.RespLogin;
import com.nordefen.pandaman.bean.response.RespRankDetail;
import com.nordefen.pandaman.bean.response.RespRichContent;
import com.nordefen.pandaman.bean.response.RespUploadImg;
import com.nordefen.pandaman.bean.response.RespUserInfo;
import com.nordefen.pandaman.bean.response.RespWholeNetData;

import d.a.ab;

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
 * must still fit the reply. getInvite, autoLogin and updateUsdtAndXmb use paths without the
 * "android/" prefix.
 */
public interface ApiService {

    @Headers("Content-Type: application/json")
    @POST("android/other/addsupplement")
    ab<BaseResult<String>> addSupplement(@Body RequestBody body);

    /**
     * The reply is a bare list inside BaseResult, not wrapped in PageData like most list calls, so
     * any paging has to come from the request body alone.
     */
    @Headers("Content-Type: application/json")
    @POST("android/invitationPoster/invitationPosterList")
    ab<BaseResult<ArrayList<ExtensionPosterBean>>> getInvitationPosters(@Body RequestBody body);

    //大盘
    @Headers("Content-Type: application/json")
    @POST("android/other/networkdata")
    ab<BaseResult<RespWholeNetData>> getNetworkData(@Body RequestBody body);

    //帮助
    @Headers("Content-Type: application/json")
    @POST("android/other/issue")
    ab<BaseResult<PageData<ArrayList<HelpListBean>>>> getHelpList(@Body RequestBody body);

    //消息列表
    //获取消息列表
    @Headers("Content-Type: application/json")
    @POST("android/index/noticelist")
    ab<BaseResult<ArrayList<MsgListBean>>> getNoticeList(@Body RequestBody body);

    /**
     * The detail reply is a single MsgListBean, the same bean getNoticeList returns per item. A
     * field added for the detail view is also read when parsing the list, and stays null there if
     * the list reply lacks it.
     */
    @Headers("Content-Type: application/json")
    @POST("android/index/noticeinfo")
    ab<BaseResult<MsgListBean>> getNoticeInfo(@Body RequestBody body);

    //放弃行情
    @Headers("Content-Type: application/json")
    @POST("android/marketList/giveup")
    ab<BaseResult<String>> giveUpMarket(@Body RequestBody body);

    //取消上涨
    @Headers("Content-Type: application/json")
    @POST("android/marketList/cancelup")
    ab<BaseResult<PageData<ArrayList<String>>>> cancelUp(@Body RequestBody body);

    //点赞
    @Headers("Content-Type: application/json")
    @POST("android/comment/admire")
    ab<BaseResult<Object>> admireComment(@Body RequestBody body);

    //取消点赞
    @Headers("Content-Type: application/json")
    @POST("android/comment/cancelAdmire")
    ab<BaseResult<Object>> cancelAdmireComment(@Body RequestBody body);

    //转发行情
    @Headers("Content-Type: application/json")
    @POST("android/marketList/forward")
    ab<BaseResult<PageData<ArrayList<String>>>> forwardMarket(@Body RequestBody body);

    //TA的个人中心
    @Headers("Content-Type: application/json")
    @POST("android/personalCenter/userInfo")
    ab<BaseResult<RespIvisiteMineInfo>> getVisitMineInfo(@Body RequestBody body);

    //邀请  我的邀请的列表
    @Headers("Content-Type: application/json")
    @POST("android/invitationReward/invitationUserRewardList")
    ab<BaseResult<BaseListBean<InvisitRewardListBean>>> getInviteRewardList(@Body RequestBody body);

    //关于我们
    @Headers("Content-Type: application/json")
    @POST("android/index/about")
    ab<BaseResult<RespAboutUs>> getAboutUs(@Body RequestBody body);

    //搜索按钮
    @Headers("Content-Type: application/json")
    @POST("android/index/keys")
    ab<BaseResult<ArrayList<HomeSearchResultBean>>> getSearchKeys(@Body RequestBody body);

    //富文本配置
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/richTextConfig/getConfig")
    ab<BaseResult<RespRichContent>> getRichTextConfig(@Body RequestBody body);

    //预言家
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/prophecy/list")
    ab<BaseResult<PageData<ArrayList<RankingListBean>>>> getProphecyList(@Body RequestBody body);

    //资讯
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/news/list")
    ab<BaseResult<PageData<ArrayList<RankingListBean>>>> getNewsList(
            @Body RequestBody body);

    //韭菜圈
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/leekCircle/list")
    ab<BaseResult<PageData<ArrayList<LeekCircleListBean>>>> getLeekCircleList(
            @Body RequestBody body);

    //韭菜圈的话题列表
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/leekCircle/labelList")
    ab<BaseResult<PageData<ArrayList<LeekCircleLableBean>>>> getLeekCircleLabels(
            @Body RequestBody body);

    //发布韭菜圈
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/leekCircle/add")
    ab<BaseResult<Object>> addLeekCircle(@Body RequestBody body);

    //韭菜圈广告
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/leekCircle/advertising")
    ab<BaseResult<ArrayList<BannerInfo>>> getLeekCircleAds(@Body RequestBody body);

    //获取分类列表
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/leekCircle/listByLabel")
    ab<BaseResult<PageData<ArrayList<LeekCircleListBean>>>> getLeekCircleListByLabel(
            @Body RequestBody body);

    //韭菜圈提示词
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/leekCircle/placeholderWord")
    ab<BaseResult<RespLeekCircleTips>> getLeekCirclePlaceholder(@Body RequestBody body);

    //小道消息详情
    @Headers("Content-Type: application/json")
    @POST("android/headclick/headcjghearsayinfo")
    ab<BaseResult<SmallMsgBean>> getHeadHearsayInfo(@Body RequestBody body);

    //暗盘额度详情
    @Headers("Content-Type: application/json")
    @POST("android/headclick/headcjgquotaexinfo")
    ab<BaseResult<QuotaExchangeBean>> getHeadQuotaExInfo(
            @Body RequestBody body);

    //上传广告的接口
    @Multipart
    @POST("android/ad/addad")
    ab<BaseResult<String>> uploadAd(
            @PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    //上传图片的的接口

    @Multipart
    @POST("android/storage/upload")
    ab<BaseResult<RespUploadImg>> uploadImage(@Part MultipartBody.Part file);

    //注册-身份认证
    @Multipart
    @POST("android/userRealname/add")
    ab<BaseResult<String>> addRealname(
            @Part MultipartBody.Part front, @Part MultipartBody.Part back);

    //身份认证  增加一张手持照片身份证
    @Multipart
    @POST("android/userRealname/add")
    ab<BaseResult<String>> addRealnameWithImages(
            @Part MultipartBody.Part front, @Part MultipartBody.Part back, @Part MultipartBody.Part imgWithInOne);




    //检测固定手机的注册
    @GET("android/auth/registerCheck")
    @Headers("Content-Type: application/json")
    ab<BaseResult<String>> checkRegister();

    //退出登录
    @POST("android/auth/logout")
    @Headers("Content-Type: application/json")
    ab<BaseResult<String>> logout();

    //作者详情(我的)
    @POST("android/headclick/headuserinfo")
    @Headers("Content-Type: application/json")
    ab<BaseResult<UserDetail2Bean>> getHeadUserInfo();

    //等级列表
    @Headers("Content-Type: application/json")
    @POST("android/rade/list")
    ab<BaseResult<RankLvBean>> getRankLevels();

    //个人中心信息
    @POST("android/personalCenter/userInfo")
    @Headers("Content-Type: application/json")
    ab<BaseResult<UserCenterBean>> getUserCenterInfo();

    //暗盘额度规则
    @Headers("Content-Type: application/json")
    @POST("android/Hidegold/quotaexrule")
    ab<BaseResult<QuotaExchangeRulerBean>> getQuotaExRule();

    //广告指导
    @Headers("Content-Type: application/json")
    @POST("android/topic/guide")
    ab<BaseResult<AdGuideBean>> getTopicGuide();

    /**
     * Takes no parameters. As a POST it still sends an empty body under the JSON header, as do the
     * other parameterless POST calls here.
     */
    @Headers("Content-Type: application/json")
    @POST("android/utilities/utilitiesexplain")
    ab<BaseResult<UtilitiesexplainBean>> getUtilitiesExplain();

    /**
     * Parsed into UserCenterBean, the same bean as getUserCenterInfo, although it comes from
     * auth/memberinfo. Both replies have to keep fitting that one bean.
     */
    @Headers("Content-Type: application/json")
    @POST("android/auth/memberinfo")
    ab<BaseResult<UserCenterBean>> getMemberInfo();

    //评论列表
    //广告员更多
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/marketList/adlist")
    ab<BaseResult<PageData<ArrayList<ReviewListDataBean>>>> getMarketAdList(@Body RequestBody body);

    //名人堂广告更多
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/celebrity/list")
    ab<BaseResult<PageData<ArrayList<ReviewListDataBean>>>> getCelebrityList(@Body RequestBody body);

    //评论列表--评测
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/android/exchangeEvaluation/list")
    ab<BaseResult<PageData<ArrayList<ReviewListDataBean>>>> getExchangeEvaluations(@Body RequestBody body);

    //评论列表--推荐
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/android/recommend/list")
    ab<BaseResult<PageData<ArrayList<ReviewListDataBean>>>> getRecommendList(@Body RequestBody body);

    //分类
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/marketList/tyeps")
    ab<BaseResult<PageData<ArrayList<ReviewSortBean>>>> getMarketTypes(@Body RequestBody body);

    //广告员的详情
    @Headers("Content-Type: application/json")
    @POST("android/marketList/adinfo")
    ab<BaseResult<RankDetailBean2>> getMarketAdInfo(@Body RequestBody body);

    //分类查询小道消息列表
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/Hidegold/hearsaylist")
    ab<BaseResult<PageData<ArrayList<SmallMsgBean>>>> getHidegoldHearsayList(
            @Body RequestBody body);

    //更新用户信息
    @Multipart
    @POST("android/auth/profile")
    ab<BaseResult<String>> updateProfile(
            @PartMap Map<String, RequestBody> map);

    //暗盘额度列表
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/Hidegold/prophecylist")
    ab<BaseResult<PageData<ArrayList<QuotaExchangeBean>>>> getHidegoldProphecyList(
            @Body RequestBody body);

    //暗盘兑换记录
    @Headers("Content-Type: application/json")
    @POST("android/Hidegold/exchange")
    ab<BaseResult<PageData<ArrayList<MyRecordItemBean>>>> getExchangeRecords(
            @Body RequestBody body);

    //暗盘兑换
    @Headers("Content-Type: application/json")
    @POST("android/Hidegold/exchange")
    ab<BaseResult<QuotaExchangeSucBean>> exchangeQuota(@Body RequestBody body);

    //我的兑换--小道消息详情
    @Headers("Content-Type: application/json")
    @POST("android/Hidegold/headcjghearsayinfo")
    ab<BaseResult<MyRecordBean>> getHidegoldHearsayInfo(
            @Body RequestBody body);

    /**
     * The reply is PageData around a list of SearchResultBean; an empty page comes back as an
     * empty list inside PageData.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/tradeUrl/tradeUrlList")
    ab<BaseResult<PageData<ArrayList<SearchResultBean>>>> getTradeUrlList(@Body RequestBody body);

    //我的兑换列表
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/other/myexchange")
    ab<BaseResult<ArrayList<MyExchangeBean>>> getMyExchanges(
            @Body RequestBody body
    );

    //苹果工具
    @Headers("Content-Type: application/json")
    @POST("android/appleTool/AppleToolList")
    ab<BaseResult<PageData<ArrayList<AppleToolBean>>>> getAppleTools(@Body RequestBody body);

    //聚宝盘  机器人工具
    @Headers("Content-Type: application/json")
    @POST("android/robot/RobotList")
    ab<BaseResult<PageData<ArrayList<RobotToolBean>>>> getRobotTools(@Body RequestBody body);

    //项目客服
    @Headers("Content-Type: application/json")
    @POST("android/projectCustomer/ProjectCustomerList")
    ab<BaseResult<PageData<ArrayList<ProjectServiceBean>>>> getProjectCustomers(@Body RequestBody body);

    //购买会员接口
    @Headers("Content-Type: application/json")
    @POST("android/userMember/buyMember")
    ab<BaseResult<NullBean>> buyMember(@Body RequestBody body);

//会员充值，创建订单
    @Headers("Content-Type: application/json")
    @POST("android/memberOrder/getMemberOrder")
    ab<BaseResult<BuyVipBean>> getMemberOrder(@Body RequestBody body);

    //会员充值，拉起支付
    @Headers("Content-Type: application/json")
    @POST("android/memberOrder/notify")
    ab<BaseResult<BuyVipBean>> notifyMemberOrder(@Body RequestBody body);

    //获取支付页面信息
    @Headers("Content-Type: application/json")
    @POST("android/userMember/getPayInfo")
    ab<BaseResult<BuyInfoBean>> getPayInfo(@Body RequestBody body);

    //更新USDT 、小盘币的接口
    @Headers("Content-Type: application/json")
    @POST("trade/updateUsdtAndXmb")
    ab<BaseResult<String>> updateUsdtAndXmb(@Body RequestBody body);

    //忘记密码
    @Headers("Content-Type: application/json")
    @POST("android/auth/forgetPassword")
    ab<BaseResult<String>> forgetPassword(@Body RequestBody body);

    //暗盘发布
    @Multipart
    @POST("android/prophecy/addquotaex")
    ab<BaseResult<String>> addQuotaEx(
            @PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    //分类
    @Headers("Content-Type: application/json")
    @POST("android/marketList/tyeps")
    ab<BaseResult<BaseListBean<RankTypeListBean>>> getRankTypes(@Body RequestBody body);

    //忘记密码时，检测手机号和图片验证码是否正确，并发送验证码  android/auth/checkImageCodeAndSend
    @Headers("Content-Type: application/json")
    @POST("android/auth/checkImageCodeAndSend")
    ab<BaseResult<String>> checkImageCodeAndSend(
            @Query("mobile") String mobile,
            @Query("validateCode") String validateCode
    );

    //更新用户信息
    @Multipart
    @POST("android/auth/profile")
    ab<BaseResult<String>> uploadProfile(
            @PartMap Map<String, RequestBody> map,
            @Part MultipartBody.Part file);

    //获取行情发布的分类
    @Headers("Content-Type: application/json")
    @POST("android/ad/marketclass")
    ab<BaseResult<ArrayList<UploadTypeList>>> getMarketClasses(@Body RequestBody body);

    //广告详情
    @Headers("Content-Type: application/json")
    @POST("android/marketList/adinfo")
    ab<BaseResult<RespRankDetail>> getMarketAdDetail(@Body RequestBody body);

    //评论接口
    @POST("android/comment/addcomment")
    @Headers("Content-Type: application/json")
    ab<BaseResult<String>> addComment(@Body RequestBody body);

    //评论列表
    @POST("android/comment/list")
    @Headers("Content-Type: application/json")
    ab<BaseResult<PageData<ArrayList<CommentListBean>>>> getCommentList(@Body RequestBody body);

    //风云邀请列表
    @POST("android/index/invitatio")
    @Headers("Content-Type: application/json")
    ab<BaseResult<ArrayList<HomeInviteListBean>>> getInvitations(@Body RequestBody body);

    //添加回复
    @POST("android/comment/reply")
    @Headers("Content-Type: application/json")
    ab<BaseResult<String>> replyComment(@Body RequestBody body);

    //风云预测
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("android/tradeForecast/list")
    ab<BaseResult<ArrayList<TradeForecasBean>>> getTradeForecasts(
            @Body RequestBody body);

    //注册
    @POST("android/auth/register")
    @Headers("Content-Type: application/json;charset=UTF-8")
    ab<BaseResult<LoginRepBean>> register(@Body RequestBody body);

    //注册获取验证码
    @POST("android/auth/regCaptcha")
    @Headers("Content-Type: application/json")
    ab<BaseResult<String>> getRegCaptcha(@Body RequestBody body);

    //登录
    @POST("android/auth/login")
    @Headers("Content-Type: application/json")
    ab<BaseResult<LoginRepBean>> login(@Body RequestBody body);

    //验证码登录
    @POST("android/auth/loginToCode")
    @Headers("Content-Type: application/json")
    ab<BaseResult<LoginRepBean>> loginByCode(@Body RequestBody body);

    //获取邀请者的id
    @FormUrlEncoded
    @POST("userInvite/getInvite")
    ab<BaseResult<RespUserInfo>> getInvite(
            @Field("token") String token);

    //忘记密码时校验图片验证码
    @GET("android/auth/checkImageCode")
    @Headers("Content-Type: application/json")
    ab<BaseResult<String>> checkImageCode(
            @Query("validateCode") String code);

    //重置密码
    @Headers("Content-Type: application/json")
    @POST("android/auth/resetPassword")
    ab<BaseResult<String>> resetPassword(@Body RequestBody body);

    /**
     * 更新交易密码
     */
    @POST("android/auth/updatePayPassword")
    @Headers("Content-Type: application/json")
    ab<BaseResult<String>> updatePayPassword(@Body RequestBody body);

    //自动登录
    @POST("users/automatic_login")
    @FormUrlEncoded
    ab<BaseResult<RespLogin>> autoLogin(
            @Field("username") String username
            , @Field("model") String model
            , @Field("code") String code);

    //根据分类查询广告列表
    @POST("android/marketList/adlist")
    @Headers("Content-Type: application/json;charset=UTF-8")
    ab<BaseResult<PageData<ArrayList<RankingListBean>>>> getRankingAdList(
            @Body RequestBody body);

    //广告员提交话题
    @POST("android/topic/add")
    @Headers("Content-Type: application/json")
    ab<BaseResult<String>> addTopic(@Body RequestBody body);

    /**
     * Parsed into pages of AppleToolBean, the same shape as getAppleTools from
     * appleTool/AppleToolList, so the two endpoints must keep matching fields for that bean.
     */
    @POST("android/utilities/utilitiesinfo")
    @Headers("Content-Type: application/json")
    ab<BaseResult<PageData<ArrayList<AppleToolBean>>>> getUtilitiesInfo(@Body RequestBody body);

    //发布预言家
    @POST("android/prophecy/addprophecy")
    @Headers("Content-Type: application/json")
    ab<BaseResult<String>> addProphecy(@Body RequestBody body);

    //我的预测
    @Headers("Content-Type: application/json")
    @POST("android/headclick/headmyprediction")
    ab<BaseResult<PageData<ArrayList<UProphesyBean>>>> getMyPredictions(@Body RequestBody body);

    //vip member type
    @Headers("Content-Type: application/json")
    @POST("android/member/list")
    ab<BaseResult<PageData<ArrayList<VipTypeBean>>>> getVipTypes(
            @Body RequestBody body);

    //暗盘发布小道消息
    @Headers("Content-Type: application/json")
    @POST("android/prophecy/addhearsay")
    ab<BaseResult<String>> addHearsay(@Body RequestBody body);

    //作者详情 小道消息
    @Headers("Content-Type: application/json")
    @POST("android/headclick/headcjghearsay")
    ab<BaseResult<PageData<ArrayList<UGoldPavilionBean>>>> getHeadHearsay(@Body RequestBody body);

    //作者详情 暗盘额度
    @Headers("Content-Type: application/json")
    @POST("android/headclick/headcjgquotaex")
    ab<BaseResult<PageData<ArrayList<UGoldPavilionBean>>>> getHeadQuotaEx(@Body RequestBody body);

    /**
     * The carousel reply is parsed straight into RespHomeBanners, not a list, so any list of
     * banners lives inside that bean.
     */
    @Headers("Content-Type: application/json")
    @POST("android/index/carousel")
    ab<BaseResult<RespHomeBanners>> getCarousel(@Body RequestBody body);

    //搜索历史
    @Headers("Content-Type: application/json")
    @POST("android/index/history")
    ab<BaseResult<RespHotSearch>> getSearchHistory(@Body RequestBody body);
}
