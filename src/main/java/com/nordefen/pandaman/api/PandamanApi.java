/*
 * Sends the app's server requests through ApiService. Each public method packs its arguments into
 * a JSON body, a multipart form, or plain service parameters. It gets a freshly created service
 * from getService and passes the resulting Observable to execute, or to an equivalent chain
 * written out by hand. That chain applies threading and lifecycle transformers and subscribes an
 * observer that wraps the caller's callback. Login state in LoginStore is read at request time,
 * both to attach the token and, in getUserCenter, to skip the request altogether. No response data
 * is kept here, so results reach callers only through their callbacks.
 */
package com.nordefen.pandaman.api;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zenvonix.commonlib.util.MultipartUtils;
import com.zenvonix.networklib.net.ErrorCallback;
import com.zenvonix.networklib.net.LoadingCallback;
import com.zenvonix.networklib.net.ResultCallback;
import com.zenvonix.networklib.net.ResultObserver;
import com.zenvonix.networklib.net.RetrofitHelper;
import com.zenvonix.networklib.net.SchedulerTransformers;
import com.zenvonix.networklib.net.http.NullBean;
import com.nordefen.pandaman.constant.ApiConfig;
import com.nordefen.pandaman.constant.ReviewType;
import com.nordefen.pandaman.base.MyApplication;
import com.nordefen.pandaman.base.net.TokenInterceptor;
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
import com.nordefen.pandaman.bean.request.AddquotaexBean;
import com.nordefen.pandaman.bean.request.AuthProfileBean;
import com.nordefen.pandaman.bean.request.ReqAddLeekCircle;
import com.nordefen.pandaman.bean.request.ReqUploadRank;
import com.nordefen.pandaman.bean.response.RespAboutUs;
import com.nordefen.pandaman.bean.response.RespHomeBanners;
import com.nordefen.pandaman.bean.response.RespHotSearch;
import com.nordefen.pandaman.bean.response.RespIvisiteMineInfo;
import com.nordefen.pandaman.bean.response.RespLeekCircleTips;
import com.zenvonix.wt.projectbaselib.model.RespLogin;
import com.nordefen.pandaman.bean.response.RespRankDetail;
import com.nordefen.pandaman.bean.response.RespRichContent;
import com.nordefen.pandaman.bean.response.RespUploadImg;
import com.nordefen.pandaman.bean.response.RespWholeNetData;
import com.nordefen.pandaman.session.LoginStore;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton front for ApiService. Each public method builds one request and sends it with
 * SchedulerTransformers.applySchedulers() first and the caller's lifecycleTransformer second, then
 * hands the result to the callback. JSON bodies go through buildRequestBody, which adds the stored
 * token. Multipart and parameter-only calls do not pass through it. Most methods catch
 * JSONException from put, print it, and still send the request with whatever keys were added
 * before the failure. Android's JSONObject.put(String, Object) removes the key when the value is
 * null, so a null String or Integer argument is left out of the body rather than sent as null.
 * The lifecycle parameter is an ObservableTransformer<? extends Object, ?> so that Kotlin callers
 * can pass bindToLife() without a type argument.
 */
public class PandamanApi {
    /**
     * The one shared instance. It is created on first use by getInstance and never replaced or
     * cleared. It holds no other state, so each request reads the host and the login data afresh.
     */
    private static PandamanApi instance;

    /**
     * Creates the instance lazily on the first call and returns the same object on every later
     * call.
     */
    public static PandamanApi getInstance() {
        if (instance == null) {
            instance = new PandamanApi();
        }
        return instance;
    }

    /**
     * The service is built on every call from ApiConfig.getHostUrl2() and the application's
     * package name, so a host change applies to the next request. Nothing in this class keeps the
     * returned service. The first call attaches TokenInterceptor, so requests without a token in
     * their body or parts (no-argument calls, the uploads) still name the user.
     */
    private ApiService getService() {
        // Asks RetrofitHelper for the helper keyed by the current host and the package name. The
        // interceptor check below runs against whichever helper this returns.
        RetrofitHelper helper = RetrofitHelper.getInstance(ApiConfig.getHostUrl2(), MyApplication.Companion.getContext().getPackageName());
        // Attaching only while the helper has no interceptor keeps repeated calls from stacking
        // TokenInterceptor instances. The base URL is set in the same branch, so it is only set
        // when that attach happens.
        if (helper.getInterceptor() == null) {
            helper.setInterceptor(new TokenInterceptor());
            helper.setBaseUrl(ApiConfig.getHostUrl2());
        }
        return helper.create(ApiService.class);

    }
    /**
     * Passes mobile, password and userType straight to autoLogin, with no JSON body and no
     * buildRequestBody token. Unlike execute, it subscribes a ResultObserver, so errors are
     * handled by that observer rather than by ErrorHandlingObserver.
     */
    public void login(String mobile,String password,String userType,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ErrorCallback<RespLogin> callback){
            getService().autoLogin(mobile, password,userType)
                .compose(SchedulerTransformers.applySchedulers())
                .compose(lifecycleTransformer)
                .subscribe(new ResultObserver(callback));
    }
    /**
     * Sends the single code argument as a service parameter. Like login, it subscribes a
     * ResultObserver instead of going through execute.
     */
    public void fetchLogin(String code, ObservableTransformer<? extends Object, ?> lifecycleTransformer, ErrorCallback<LoginRepBean> callback) {
        getService().fetchLogin(code)
                .compose(SchedulerTransformers.applySchedulers())
                .compose(lifecycleTransformer)
                .subscribe(new ResultObserver(callback));
    }

    // 根据类型id获取分类列表
    public void getRankTypes(String typeid, ObservableTransformer<? extends Object, ?> lifecycleTransformer, ErrorCallback<BaseListBean<RankTypeListBean>> callback) {
        // The key is the lowercase "typeid", the same spelling getReviewSorts uses. When typeid is
        // null, the body holds only the token, or is "{}" when no token is stored.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("typeid", typeid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getTypeList(buildRequestBody(jsonObject)), lifecycleTransformer, callback);
    }
    // 获取上传分类
    public void getUploadTypes(String marketType, ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<ArrayList<UploadTypeList>> callback) {
        // Only marketType is sent. The callback receives a plain ArrayList rather than a paged
        // wrapper.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("marketType", marketType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getUploadTypeList(buildRequestBody(jsonObject)), lifecycleTransformer, callback);
    }

    // 上传榜单
    public void uploadRankImage(File file, ReqUploadRank reqUploadRank, ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<String> callback) {
        // Multipart requests bypass buildRequestBody, so the token is passed to
        // MultipartUtils.objectToFormMap explicitly. The chain is written out by hand but ends
        // in ErrorHandlingObserver, as execute does.
        getService().uploadLeekBoard(MultipartUtils.objectToFormMap(reqUploadRank, LoginStore.getInstance().getToken()), MultipartUtils.createDefaultFilePart(file))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(lifecycleTransformer)
                .subscribe(new ErrorHandlingObserver(callback));
    }
    // 获取榜单详情
    public void getRankDetail(String adid, String type, ObservableTransformer<? extends Object, ?> lifecycleTransformer, ErrorCallback<RespRankDetail> callback) {
        // The adid parameter is sent under the key "adId". getRankDetail2 builds the same body but
        // calls a different endpoint and returns a RankDetailBean2.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("adId", adid);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getLeekBoardDetail(buildRequestBody(jsonObject)), lifecycleTransformer, callback);
    }

    // 提交反馈
    public void submitAdFeedback(String adid, String type, String content, ObservableTransformer<? extends Object, ?> lifecycleTransformer, LoadingCallback<String> callback) {
        // The body has adId, type and content plus the token. The result goes to a LoadingCallback
        // of String.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("adId", adid);
            jsonObject.put("type", type);
            jsonObject.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().submitFeedback(buildRequestBody(jsonObject)), lifecycleTransformer, callback);
    }

    // 获取榜单评论列表
    public void getComments(String adid, String type, int page, ObservableTransformer<? extends Object, ?> lifecycleTransformer, LoadingCallback<PageData<ArrayList<CommentListBean>>> callback) {
        // No limit key is sent, so the page size is left to the server. For example, page 2 gives
        // {"type":…,"adId":…,"page":2} plus the token.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("adId", adid);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getCommentList(buildRequestBody(jsonObject)), lifecycleTransformer, callback);
    }

    // 获取首页邀请列表
    public void getInviteList(int page, ObservableTransformer<? extends Object, ?> lifecycleTransformer, ErrorCallback<ArrayList<HomeInviteListBean>> callback) {
        // The page size is fixed at 10. For example, page 3 sends {"limit":10,"page":3} plus the
        // token. Changing the size here changes it for every caller.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit", 10);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getInviteList(buildRequestBody(jsonObject)), lifecycleTransformer, callback);
    }

    // 回复评论
    public void replyComment(String adId, String type, String reply, ObservableTransformer<? extends Object, ?> lifecycleTransformer, LoadingCallback<String> callback) {
        // The adId argument is sent as "repliedId" and type as "replyType". The server sees only
        // these keys, not the parameter names.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("repliedId", adId);
            jsonObject.put("replyType", type);
            jsonObject.put("content", reply);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().replyComment(buildRequestBody(jsonObject)), lifecycleTransformer, callback);
    }
    // 获取交易预测
    public void getTradeForecasts(ObservableTransformer<? extends Object, ?> lifecycleTransformer, ErrorCallback<ArrayList<TradeForecasBean>> callback){
        // The body is empty apart from the token, so it is {"token":…} when logged in and "{}"
        // otherwise.
        JSONObject jsonObject = new JSONObject();
        execute(getService().getTradeForecast(buildRequestBody(jsonObject)), lifecycleTransformer, callback);
    }
    /**
     * Passes both arguments straight to the service method as parameters. No JSON body is built,
     * so buildRequestBody adds no token.
     */
    public void queryDetail(String applicationCode, String detailsID, ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<String> callback) {
        execute(getService().queryDetail(applicationCode, detailsID), lifecycleTransformer, callback);
    }

    // 发送验证码
    public void requestSmsCode(String mobile, ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<String> callback) {
        // The body carries the mobile number. If an earlier session's token is still stored, it is
        // added as well.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().sendCode(buildRequestBody(jsonObject)), lifecycleTransformer, callback);
    }

    // 手机号密码登陆
    public void loginWithPassword(String mobile, String password, ObservableTransformer<? extends Object, ?> lifecycleTransformer, ErrorCallback<LoginRepBean> callback) {
        // buildRequestBody still adds any stored token, so a login made while a token remains
        // sends both the credentials and that token.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().loginByPassword(buildRequestBody(jsonObject)), lifecycleTransformer, callback);
    }

    // 手机验证码登录
    public void loginWithSmsCode(String mobile, String code, ObservableTransformer<? extends Object, ?> lifecycleTransformer, ErrorCallback<LoginRepBean> callback) {
        // Same shape as loginWithPassword, with the SMS code under "code" in place of the
        // password.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().loginBySms(buildRequestBody(jsonObject)), lifecycleTransformer, callback);
    }

    // 用户注册
    public void register(String nickname, String password, String mobile, String postCode, String code, ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<LoginRepBean> callback) {
        // Maps the parameters to the server keys: nickname goes to username, postCode to
        // invitationCode and code to phoneCode. A null postCode drops invitationCode from the
        // body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", nickname);
            jsonObject.put("password", password);
            jsonObject.put("mobile", mobile);
            jsonObject.put("invitationCode", postCode);
            jsonObject.put("phoneCode", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().register(buildRequestBody(jsonObject)), lifecycleTransformer, callback);
    }

    /**
     * Sends period directly as a service parameter. No JSON body is built.
     */
    public void fetchContent(String period,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<String> callback){
            execute(getService().getSmallContent(period),lifecycleTransformer,callback);
    }

    /**
     * The service method takes no arguments, so no body is built and nothing is added to it.
     */
    public void fetchHomeData(ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<String> callback){
        execute(getService().fetchHomeData(),lifecycleTransformer,callback);
    }

    // 修改登录密码
    public void changePassword(String loginPass, String newLoginPass, ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<String> callback) {
        // The old and new passwords go under oldPassword and newPassword. The stored token travels
        // in the same body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oldPassword", loginPass);
            jsonObject.put("newPassword", newLoginPass);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().changePassword(buildRequestBody(jsonObject)), lifecycleTransformer, callback);
    }

    // 榜单列表
    public void getRankingList(String type, String classid, int page, ObservableTransformer<? extends Object, ?> lifecycleTransformer, ErrorCallback<PageData<ArrayList<RankingListBean>>> callback) {
        // The page size is fixed at 15 with order "desc". For example, type "1", classid "7" and
        // page 1 give {"classId":"7","type":"1","page":1,"limit":15,"sort":"","order":"desc"} plus
        // the token.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("classId", classid);
            jsonObject.put("type", type);
            jsonObject.put("page", page);
            jsonObject.put("limit", 15);
            // An empty string, unlike null, is kept by put, so the sort key is always present in
            // this body.
            jsonObject.put("sort", "");
            jsonObject.put("order", "desc");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getRankingList(buildRequestBody(jsonObject)), lifecycleTransformer, callback);
    }

    // 获取app参数
    public void fetchAppConfig(ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<String> callback) {
        // A no-argument service call. The token is not placed in any body.
        execute(getService().getAppParams(), lifecycleTransformer, callback);
    }



    // 提交项目推荐
    public void submitProjectRecommend(String mobile, String name, String projectName, String recommendId, String reason, String wechatNo, ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<String> callback) {
        // Renames the parameters for the server: mobile goes to phone, projectName to
        // project_name, recommendId to recommend, reason to remark and wechatNo to wechat_number.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("phone", mobile);
            jsonObject.put("project_name", projectName);
            jsonObject.put("recommend", recommendId);
            jsonObject.put("remark", reason);
            jsonObject.put("wechat_number", wechatNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().addApplyProject(buildRequestBody(jsonObject)), lifecycleTransformer, callback);
    }

    // 获取教程列表
    public void getToolList(String tuttype, int page, int limit, ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<PageData<ArrayList<AppleToolBean>>> callback) {
        // The caller chooses the page size here, unlike the list methods that fix it at 10 or 15.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tutType", tuttype);
            jsonObject.put("page", page);
            jsonObject.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getTutorialList(buildRequestBody(jsonObject)), lifecycleTransformer, callback);
    }

    /** 获取当前用户信息
     */
    public void getUserDetail(ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<UserDetail2Bean> callback) {
        // Calls the service's getUserRank with no arguments, and the result is read as a
        // UserDetail2Bean.
        execute(getService().getUserRank(), lifecycleTransformer, callback);
    }

    /** 获取韭菜排名列表
     */
    public void getRankLevel(ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<RankLvBean> callback) {
        // A no-argument service call whose result is read as a RankLvBean.
        execute(getService().getRankLevelList(), lifecycleTransformer, callback);
    }

   /** 获取当前用户信息（未登录时不请求）
     */
    public void getUserCenter(ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<UserCenterBean> callback) {

        // With no login the method returns before any request, so the callback receives neither a
        // result nor an error.
        if (!LoginStore.getInstance().isLoggedIn()) {
            return;
        }
        execute(getService().getUserInfo(), lifecycleTransformer, callback);
    }

    /** 预言申请 添加
     */
    public void submitProphecy(String prophecyType, String forcastdate, String categoryId, String lowest, String highest, String reason, ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<String> callback) {
        // Sends six string keys plus the token. A null argument removes its key, so the server
        // receives a shorter body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("prophecyType", prophecyType);
            jsonObject.put("proName", forcastdate);
            jsonObject.put("proDate", categoryId);
            jsonObject.put("teOne", lowest);
            jsonObject.put("teTwo", highest);
            jsonObject.put("reason", reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().addProphecy(buildRequestBody(jsonObject)), lifecycleTransformer, callback);
    }

    /** 查询当前用户 预言申请
     */
    public void getProphecyList(Integer page, Integer limit, ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<PageData<ArrayList<UProphesyBean>>> callback) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("page", page);
            jsonObject.put("limit", limit);
            // type is always sent as an empty string, which put keeps rather than drops.
            jsonObject.put("type", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getProphecyList(buildRequestBody(jsonObject)), lifecycleTransformer, callback);
    }

    /** 查询vip类型
     */
    public void getVipTypes(Integer page, Integer limit, ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<PageData<ArrayList<VipTypeBean>>> callback) {
        // page and limit are Integers, so passing null leaves that key out of the body instead of
        // sending 0.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("page", page);
            jsonObject.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getVipTypeList(buildRequestBody(jsonObject)), lifecycleTransformer, callback);
    }

    /** 配额兑换 添加
     */
    public void submitQuotaExchange(String phone, String postCode, String typeid, String quota, String price, String turn, ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<String> callback) {
        // Sends six string keys plus the token. The server reads them by key, so a caller must
        // pair each value with the key it lands under below.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("recName", phone);
            jsonObject.put("exchangeName", postCode);
            jsonObject.put("price", typeid);
            jsonObject.put("day", quota);
            jsonObject.put("reason", price);
            jsonObject.put("rewardPrice", turn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().submitQuotaExchange(buildRequestBody(jsonObject)), lifecycleTransformer, callback);
    }

    /** 获取金牌列表
     */
    public void getGoldPavilionList(Integer page, Integer limit, ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<PageData<ArrayList<UGoldPavilionBean>>> callback) {
        // Same body as getGoldPavilionRecords. Only the endpoint differs: getGoldList here and
        // getGoldRecords there.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getGoldList(buildRequestBody(jsonObject)), lifecycleTransformer, callback);
    }

    /** 查询金牌信息
     */
    public void getGoldPavilionRecords(Integer page, Integer limit, ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<PageData<ArrayList<UGoldPavilionBean>>> callback) {
        // Same page and limit body as getGoldPavilionList, sent to getGoldRecords instead.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getGoldRecords(buildRequestBody(jsonObject)), lifecycleTransformer, callback);
    }
    /** 获取首页轮播
     */
    public void getHomeBanners(ObservableTransformer<? extends Object, ?> lifecycleTransformer, ErrorCallback<RespHomeBanners> callback) {
        // Empty body apart from the token. The banners come back wrapped in RespHomeBanners.
        JSONObject json = new JSONObject();
         execute(getService().getHomeBanners(buildRequestBody(json)), lifecycleTransformer, callback);
    }

    /** 热搜内容
     */
    public void getHotSearch(ObservableTransformer<? extends Object, ?> lifecycleTransformer, ErrorCallback<RespHotSearch> callback) {
        // Empty body apart from the token. The result is a RespHotSearch.
        JSONObject json = new JSONObject();
        execute(getService().getHotSearch(buildRequestBody(json)), lifecycleTransformer, callback);
    }
    /** 提交内容
     */
    public void submitContent(String type,String id,String data,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ErrorCallback<String> callback) {
        // The id argument is sent under "detailsId", with a lowercase d at the end.
        JSONObject json = new JSONObject();
        try {
            json.put("type",type);
            json.put("detailsId",id);
            json.put("content",data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().submitContent(buildRequestBody(json)), lifecycleTransformer, callback);
    }
    /** 获得海报列表
     */
    public void getPosters(ObservableTransformer<? extends Object, ?> lifecycleTransformer, ErrorCallback<ArrayList<ExtensionPosterBean>> callback) {
        // Empty body apart from the token. The result is a list of ExtensionPosterBean.
        JSONObject json = new JSONObject();
        execute(getService().getPosterList(buildRequestBody(json)), lifecycleTransformer, callback);
    }
    /** 获取全网数据
     */
    public void getWholeNetData(ObservableTransformer<? extends Object, ?> lifecycleTransformer, ErrorCallback<RespWholeNetData> callback) {
        // Empty body apart from the token. The result is a RespWholeNetData.
        JSONObject json = new JSONObject();
        execute(getService().getWholeNetData(buildRequestBody(json)), lifecycleTransformer, callback);
    }
    /** 获取帮助页面分页列表
     */
    public void getHelpList(int page,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ErrorCallback<PageData<ArrayList<HelpListBean>>> callback) {
        // The page size is fixed at 10. Only the page number comes from the caller.
        JSONObject json = new JSONObject();
        try {
            json.put("page",page);
            json.put("limit",10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getHelpList(buildRequestBody(json)), lifecycleTransformer, callback);
    }
    /** 获取消息/公告通知列表
     */
    public void getMessages(int page,int type,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ErrorCallback<ArrayList<MsgListBean>> callback) {
        // The message type is an int, so it is always present in the body, and it goes out as a
        // JSON number.
        JSONObject json = new JSONObject();
        try {
            json.put("page",page);
            json.put("type",type);
            json.put("limit",10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getNoticeList(buildRequestBody(json)), lifecycleTransformer, callback);
    }
    /** 获取消息详情
     */
    public void getMessageDetail(String id,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ErrorCallback<MsgListBean> callback) {
        // The key here is "detailsId". updateMessageStatus and queryMessageItems use "detailsID"
        // instead, and each spelling must match its own endpoint.
        JSONObject json = new JSONObject();
        try {
            json.put("detailsId",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getNoticeDetail(buildRequestBody(json)), lifecycleTransformer, callback);
    }
    /** 更新消息列表项状态
     */
    public void  updateMessageStatus(String type,String id,ObservableTransformer<? extends Object, ?> lifecycleTransformer, LoadingCallback<String> callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("type",type);
            // Capital "ID" here, unlike getMessageDetail's "detailsId". Keep each spelling as its
            // endpoint expects.
            json.put("detailsID",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().updateNoticeStatus(buildRequestBody(json)), lifecycleTransformer, callback);
    }
    /**
     * Builds the same type and detailsID body as updateMessageStatus, but calls queryNoticeItems
     * and expects a page of strings.
     */
    public void  queryMessageItems(String type,String id,ObservableTransformer<? extends Object, ?> lifecycleTransformer, LoadingCallback<PageData<ArrayList<String>>> callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("type",type);
            json.put("detailsID",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().queryNoticeItems(buildRequestBody(json)), lifecycleTransformer, callback);
    }
    /** 首页根据id查询
     */
    public void  fetchById(String id,ObservableTransformer<? extends Object, ?> lifecycleTransformer, LoadingCallback<String> callback) {
        // Sends the id under the plain key "id". fetchDetailById builds the same body for another
        // endpoint.
        JSONObject json = new JSONObject();
        try {
            json.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().fetchById(buildRequestBody(json)), lifecycleTransformer, callback);
    }
    /** 根据id查询详情
     */
    public void  fetchDetailById(String id,ObservableTransformer<? extends Object, ?> lifecycleTransformer, LoadingCallback<String> callback) {
        // Same {"id":…} body as fetchById, sent to fetchDetailById.
        JSONObject json = new JSONObject();
        try {
            json.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().fetchDetailById(buildRequestBody(json)), lifecycleTransformer, callback);
    }
    /**
     * Same body as queryMessageItems, sent to the queryDetailItems endpoint instead.
     */
    public void  queryDetailItems(String type,String id,ObservableTransformer<? extends Object, ?> lifecycleTransformer, LoadingCallback<PageData<ArrayList<String>>> callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("type",type);
            json.put("detailsID",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().queryDetailItems(buildRequestBody(json)), lifecycleTransformer, callback);
    }
    /** 我的邀请
     */
    public void  getMyInvisitInfo(ObservableTransformer<? extends Object, ?> lifecycleTransformer, ErrorCallback<RespIvisiteMineInfo> callback) {
        JSONObject json = new JSONObject();
        try {
            // Whatever getLoginInfo returns is stored under "id" as it is. A null result removes
            // the key, so the body then carries only the token.
            json.put("id", LoginStore.getInstance().getLoginInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getMyInviteInfo(buildRequestBody(json)), lifecycleTransformer, callback);
    }
    /** 邀请奖励
     */
    public void  getInvisitRewards(int page,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ErrorCallback<BaseListBean<InvisitRewardListBean>> callback) {
        // The page size is fixed at 10. The result is a BaseListBean rather than a PageData
        // wrapper.
        JSONObject json = new JSONObject();
        try {
            json.put("page", page);
            json.put("limit", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getInviteRewards(buildRequestBody(json)), lifecycleTransformer, callback);
    }

    /** 关于我们页面
     */
    public void  getAboutUs(ObservableTransformer<? extends Object, ?> lifecycleTransformer, ErrorCallback<RespAboutUs> callback) {
        // Empty body apart from the token. The result is a RespAboutUs.
        JSONObject json = new JSONObject();
        execute(getService().getAboutUs(buildRequestBody(json)), lifecycleTransformer, callback);
    }

    /** 首页搜索
     */
    public void  searchHome(String content,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ErrorCallback<ArrayList<HomeSearchResultBean>> callback) {
        // The search text is sent under "keyword". A null content leaves only the token in the
        // body.
        JSONObject json = new JSONObject();
        try {
            json.put("keyword", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().searchHome(buildRequestBody(json)), lifecycleTransformer, callback);
    }

    /** 小资金详情
     */
    public void  getSmallMsg(String id,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<SmallMsgBean> callback) {
        // The id argument is sent under "heaId".
        JSONObject json = new JSONObject();
        try {
            json.put("heaId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getSmallMsg(buildRequestBody(json)), lifecycleTransformer, callback);
    }

    /** 查询配额兑换详情
     */
    public void  getQuotaExchange(String id,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<QuotaExchangeBean> callback) {
        // The id argument is sent under "quoId".
        JSONObject json = new JSONObject();
        try {
            json.put("quoId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getQuotaExchange(buildRequestBody(json)), lifecycleTransformer, callback);
    }

    /** 添加配额兑换申请
     */
    public void  addQuotaExchange(File file, AddquotaexBean bean,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<String> callback) {
        // The Gson string is only written to the debug log. The request itself is built from the
        // same bean by MultipartUtils.
        String gson = GsonUtils.toJson(bean);
        LogUtils.d(gson);
        // Multipart request with the token passed explicitly to objectToFormMap. The file goes in
        // the default file part.
        execute(getService().addQuotaExchange(MultipartUtils.objectToFormMap(bean,LoginStore.getInstance().getToken()), MultipartUtils.createDefaultFilePart(file)), lifecycleTransformer, callback);
    }

    /** 修改支付密码
     */
    public void  changePayPassword(String old,String newer,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<String> callback) {
        // The old and new payment passwords go under oldPayPassword and newPayPassword.
        JSONObject json = new JSONObject();
        try {
            json.put("oldPayPassword", old);
            json.put("newPayPassword", newer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().changePayPassword(buildRequestBody(json)), lifecycleTransformer, callback);
    }
    /** 榜单评论，按类型选择接口
     */
    public void  getReviewList(String  typeId, String  classId, Integer  page, ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<PageData<ArrayList<ReviewListDataBean>>> callback) {
        // The page size is fixed at 10, unlike getRankingList's 15, even though the rest of the
        // body has the same shape.
        JSONObject json = new JSONObject();
        try {
            json.put("classId", classId);
            json.put("type", typeId);
            json.put("page", page);
            json.put("limit", 10);
            json.put("sort", "");
            json.put("order", "desc");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Exactly one endpoint is chosen by matching typeId against the four ReviewType ids. If
        // none matches, or typeId is null while every id is non-null, no request is sent and the
        // callback is never called.
        if (TextUtils.equals(typeId, ReviewType.MRB.getId())){
            execute(getService().getMrbReviewList(buildRequestBody(json)), lifecycleTransformer, callback);
        }else if (TextUtils.equals(typeId, ReviewType.XBYC.getId())){
            execute(getService().getXbycReviewList(buildRequestBody(json)), lifecycleTransformer, callback);
        }else if (TextUtils.equals(typeId, ReviewType.TJ.getId())){
            execute(getService().getTjReviewList(buildRequestBody(json)), lifecycleTransformer, callback);
        }else if (TextUtils.equals(typeId, ReviewType.JYCP.getId())){
            execute(getService().getJycpReviewList(buildRequestBody(json)), lifecycleTransformer, callback);
        }
    }
    /** 根据类型id获取分类
     */
    public void  getReviewSorts(String  typeId,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<PageData<ArrayList<ReviewSortBean>>> callback) {
        // Same "typeid" key as getRankTypes. The result is read as a page of ReviewSortBean.
        JSONObject json = new JSONObject();
        try {
            json.put("typeid", typeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getReviewSorts(buildRequestBody(json)), lifecycleTransformer, callback);
    }
    /**
     * Three file parts named imgOne, imgTwo and imgThree, in argument order. No form fields are
     * sent, so the token does not appear in the parts.
     */
    public void  uploadThreeImages(File image1,File image2,File image3,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<String> callback) {
        execute(getService().uploadThreeImages(MultipartUtils.createFilePart(image1, "imgOne"), MultipartUtils.createFilePart(image2, "imgTwo"), MultipartUtils.createFilePart(image3, "imgThree")), lifecycleTransformer, callback);
    }
    public void  uploadAuthProfile(File image,AuthProfileBean profileBean,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<String> callback) {
        // This uses MultipartUtils.buildFormMap (with an empty token), so no token is passed with
        // the fields.
        execute(getService().uploadAuthProfile(MultipartUtils.buildFormMap(profileBean),MultipartUtils.createDefaultFilePart(image)), lifecycleTransformer, callback);
    }
    /**
     * Builds the same adId and type body as getRankDetail but calls getRankDetail2 and reports
     * through a ResultCallback.
     */
    public void  getRankDetail2(String adid, String type,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<RankDetailBean2> callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("adId", adid);
            json.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getRankDetail2(buildRequestBody(json)), lifecycleTransformer, callback);
    }

    /** 获取小资金列表
     */
    public void  getSmallMsgList(Integer  page,Integer limit,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<PageData<ArrayList<SmallMsgBean>>> callback) {
        // Caller-chosen page and limit as Integers. A null value leaves its key out.
        JSONObject json = new JSONObject();
        try {
            json.put("page", page);
            json.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getSmallMsgList(buildRequestBody(json)), lifecycleTransformer, callback);
    }

    /** 配额兑换详情列表
     */
    public void  getQuotaExchangeList(Integer  page,Integer limit,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<PageData<ArrayList<QuotaExchangeBean>>> callback) {
        // Same page and limit body as getSmallMsgList, sent to getQuotaExchangeList.
        JSONObject json = new JSONObject();
        try {
            json.put("page", page);
            json.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getQuotaExchangeList(buildRequestBody(json)), lifecycleTransformer, callback);
    }

    /** 查询锁定用户记录
     */
    public void  getMyRecordItems(String  located,Integer  page,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<PageData<ArrayList<MyRecordItemBean>>> callback) {
        JSONObject json = new JSONObject();
        try {
            // The located argument is sent as "lockUserId". The page size is fixed at 10.
            json.put("lockUserId", located);
            json.put("page", page);
            json.put("limit", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getLockUserRecords(buildRequestBody(json)), lifecycleTransformer, callback);
    }

    /** 配额购买
     */
    public void  submitQuotaPurchase(String  name,String sno,String quota,String turn,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<QuotaExchangeSucBean> callback) {
        // Maps the parameters to server keys: name goes to fbuserid, sno to quoid, quota to number
        // and turn to payPass.
        JSONObject json = new JSONObject();
        try {
            json.put("fbuserid", name);
            json.put("quoid", sno);
            json.put("number", quota);
            json.put("payPass", turn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().buyQuota(buildRequestBody(json)), lifecycleTransformer, callback);
    }

    /** 获取配额兑换说明
     */
    public void  getQuotaExchangeRules(ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<QuotaExchangeRulerBean> callback) {
        JSONObject json = new JSONObject();
        // The service method takes no arguments, so nothing from this method reaches the request.
        execute(getService().getQuotaExchangeRules(), lifecycleTransformer, callback);
    }

    /** 获取我的记录
     */
    public void  getMyRecord(ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<MyRecordBean> callback) {
        // Empty body apart from the token. The result is a MyRecordBean.
        JSONObject json = new JSONObject();
        execute(getService().getMyRecord(buildRequestBody(json)), lifecycleTransformer, callback);
    }

    /** 搜索结果
     */
    public void  searchResults(Integer  page,Integer limit,String word,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<PageData<ArrayList<SearchResultBean>>> callback) {
        // The search text goes under "word", unlike searchHome's "keyword".
        JSONObject json = new JSONObject();
        try {
            json.put("page", page);
            json.put("limit", limit);
            json.put("word", word);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().search(buildRequestBody(json)), lifecycleTransformer, callback);
    }

    /** 广告指引
     */
    public void  getAdGuide(ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<AdGuideBean> callback) {
        // A no-argument service call. The result is an AdGuideBean.
        execute(getService().getAdGuide(), lifecycleTransformer, callback);
    }

    /** 获取工具说明
     */
    public void  getUtilitiesExplain(ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<UtilitiesexplainBean> callback) {
        // A no-argument service call. The result is an UtilitiesexplainBean.
        execute(getService().getUtilitiesExplain(), lifecycleTransformer, callback);
    }

    /** 获取我的兑换列表
     */
    public void  getMyExchanges(Integer page, Integer limit,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<ArrayList<MyExchangeBean>> callback) {
        // The result is a plain list of MyExchangeBean, with no page wrapper.
        JSONObject json = new JSONObject();
        try {
            json.put("page", page);
            json.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getMyExchanges(buildRequestBody(json)), lifecycleTransformer, callback);
    }

   /** 获取个人中心页简要信息
     */
    public void  getUserCenterInfo(ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<UserCenterBean> callback) {
        // Unlike getUserCenter, this calls the getUserCenter endpoint with no login check, so it
        // always sends the request.
        execute(getService().getUserCenter(), lifecycleTransformer, callback);
    }

    /** 获取富文本内容
     */
    public void  getRichContent(String type,ObservableTransformer<? extends Object, ?> lifecycleTransformer, LoadingCallback<RespRichContent> callback) {
        // Only the type key is sent. The result goes to a LoadingCallback of RespRichContent.
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getRichContent(buildRequestBody(json)), lifecycleTransformer, callback);
    }

    /** 获取排行列表
     */
    public void  getRankingPage(int page,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ErrorCallback<PageData<ArrayList<RankingListBean>>> callback) {
        // The page size is fixed at 15, the same as the other ranking lists.
        JSONObject json = new JSONObject();
        try {
            json.put("page", page);
            json.put("limit", 15);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getRankingPage(buildRequestBody(json)), lifecycleTransformer, callback);
    }

    /** 根据分类id获取排行信息列表
     */
    public void  getRankingByClass(String  classId,int page,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ErrorCallback<PageData<ArrayList<RankingListBean>>> callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("classId", classId);
            // type is the fixed integer 4 and is sent as a JSON number. getRankingList sends its
            // type as a string.
            json.put("type", 4);
            json.put("page", page);
            json.put("limit", 15);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getRankingByClass(buildRequestBody(json)), lifecycleTransformer, callback);
    }

   /** 韭菜圈列表
     */
    public void  getLeekCircleList(int page,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ErrorCallback<PageData<ArrayList<LeekCircleListBean>>> callback) {
        // The page size is fixed at 10.
        JSONObject json = new JSONObject();
        try {
            json.put("page", page);
            json.put("limit", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getLeekCircleList(buildRequestBody(json)), lifecycleTransformer, callback);
    }

    /** 韭菜圈标签
     */
    public void  getLeekCircleLabels(ObservableTransformer<? extends Object, ?> lifecycleTransformer, ErrorCallback<PageData<ArrayList<LeekCircleLableBean>>> callback) {
        JSONObject json = new JSONObject();
        try {
            // Always asks for the first page of 10, so at most that many labels come back in one
            // call.
            json.put("page",1);
            json.put("limit",10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getLeekCircleLabels(buildRequestBody(json)), lifecycleTransformer, callback);
    }

    /** 添加韭菜圈
     */
    public void  addLeekCircle(ReqAddLeekCircle model,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ErrorCallback<PageData<ArrayList<LeekCircleLableBean>>> callback) {
        JSONObject json = new JSONObject();
        try {
            // A first labelList holding 2 is put here. The put after the loop replaces it, so the
            // list survives only if the code before that put throws.
            ArrayList<Integer> list = new ArrayList<>();
            list.add(2);
            json.put("labelList", list);
            json.put("content", model.getContent());
            json.put("imgOne", model.getImgOne());
            json.put("imgTwo",model.getImgTwo());
            json.put("imgThree",model.getImgThree());
            json.put("imgFour",model.getImgFour());
            json.put("imgFive",model.getImgFive());
            json.put("imgSix",model.getImgSix());
            json.put("imgSeven",model.getImgSeven());
            json.put("imgEight",model.getImgEight());
            json.put("imgNine",model.getImgNine());
            // 标签以逗号拼接，覆盖上面的 labelList
            StringBuilder sb = new StringBuilder();
            // Joins the labels with commas and no trailing comma. For example, labels [3, 5, 7]
            // give "3,5,7", one label [4] gives "4" and an empty list gives "".
            for (int i=0;i<model.getLabelList().size();i++){
                sb.append(model.getLabelList().get(i));
                if (i<model.getLabelList().size()-1){
                    sb.append(",");
                }
            }
            // put replaces the earlier labelList value under the same key. The catch covers any
            // Exception, so a failing getter is printed and the request is still sent with the
            // keys added up to that point.
            json.put("labelList", sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        execute(getService().addLeekCircle(buildRequestBody(json)), lifecycleTransformer, callback);
    }
    /** 上传图片
     */
    public void  uploadImage(File file, ObservableTransformer<? extends Object, ?> lifecycleTransformer, ErrorCallback<RespUploadImg> callback) {
        // Written out by hand but in the same order as execute: schedulers, then lifecycle, then
        // ErrorHandlingObserver. The only part is the file, so the token is not in the request
        // body.
        getService().uploadImage(MultipartUtils.createDefaultFilePart(file))
            .compose(SchedulerTransformers.applySchedulers())
            .compose(lifecycleTransformer)
            .subscribe(new ErrorHandlingObserver(callback));
    }
    /** 获取头部 小道消息轮播通知
     */
    public void  getHeadHearsayInfo(ObservableTransformer<? extends Object, ?> lifecycleTransformer, ErrorCallback<ArrayList<BannerInfo>> callback) {
        // Empty body apart from the token. The result is a list of BannerInfo.
        JSONObject json = new JSONObject();
        execute(getService().getHeadlineBanners(buildRequestBody(json)), lifecycleTransformer, callback);
    }

    /** 根据标签获取数据
     */
    public void  getLeekCircleListByLabel(String labelId,int page,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ErrorCallback<PageData<ArrayList<LeekCircleListBean>>> callback) {
        // The page size is fixed at 10, and the labelId string is sent as given.
        JSONObject json = new JSONObject();
        try {
            json.put("page",page);
            json.put("limit",10);
            json.put("labelId", labelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getLeekCircleListByLabel(buildRequestBody(json)), lifecycleTransformer, callback);
    }

    /** 根据用户获取数据 显示小点数字
     */
    public void  getLeekCircleTips(ObservableTransformer<? extends Object, ?> lifecycleTransformer, ErrorCallback<RespLeekCircleTips> callback) {
        // Empty body apart from the token. The result is a RespLeekCircleTips.
        JSONObject json = new JSONObject();
        execute(getService().getLeekCircleTips(buildRequestBody(json)), lifecycleTransformer, callback);
    }

    /** 获取苹果工具列表
     */
    public void  getAppleTools(int page,int limit,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<PageData<ArrayList<AppleToolBean>>> callback) {
        // page and limit are ints, so both keys are always present, unlike the Integer variants.
        JSONObject json = new JSONObject();
        try {
            json.put("page",page);
            json.put("limit",limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getAppleTools(buildRequestBody(json)), lifecycleTransformer, callback);
    }

    /** 程序交易
     */
    public void  getRobotTools(int page,int limit,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<PageData<ArrayList<RobotToolBean>>> callback) {
        // Same page and limit body as getAppleTools, sent to getRobotTools.
        JSONObject json = new JSONObject();
        try {
            json.put("page",page);
            json.put("limit",limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getRobotTools(buildRequestBody(json)), lifecycleTransformer, callback);
    }

    /** 项目服务
     */
    public void  getProjectServices(int page,int limit,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<PageData<ArrayList<ProjectServiceBean>>> callback) {
        // Same page and limit body, sent to getProjectServices.
        JSONObject json = new JSONObject();
        try {
            json.put("page",page);
            json.put("limit",limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getProjectServices(buildRequestBody(json)), lifecycleTransformer, callback);
    }

    /**
     * Sends id and payPassword. The result type is NullBean, so callers should rely on the success
     * or error path rather than on data.
     */
    public void  verifyPayPassword(String id,String payPassword,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<NullBean> callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("id",id);
            json.put("payPassword",payPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().verifyPayPassword(buildRequestBody(json)), lifecycleTransformer, callback);
    }
  /**
   * The id argument is the only key besides the token. The result is a BuyVipBean.
   */
  public void  buyVip(String id,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<BuyVipBean> callback) {
      JSONObject json = new JSONObject();
      try {
          json.put("id",id);
      } catch (JSONException e) {
          e.printStackTrace();
      }
      execute(getService().buyVip(buildRequestBody(json)), lifecycleTransformer, callback);
  }
    /**
     * Same {"id":…} body as buyVip, sent to getBuyInfo.
     */
    public void  getBuyInfo(String id,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<BuyInfoBean> callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().getBuyInfo(buildRequestBody(json)), lifecycleTransformer, callback);
    }
    /**
     * Empty body apart from the token. The raw result is returned as a String.
     */
    public void  fetchSettings(ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<String> callback) {
        JSONObject json = new JSONObject();
        execute(getService().getSettings(buildRequestBody(json)), lifecycleTransformer, callback);
    }
    /**
     * Two file parts named imgOne and imgTwo, the same names uploadThreeImages uses for its first
     * two.
     */
    public void  uploadTwoImages(File image1,File image2,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<String> callback) {
        execute(getService().uploadTwoImages(MultipartUtils.createFilePart(image1, "imgOne"), MultipartUtils.createFilePart(image2, "imgTwo")), lifecycleTransformer, callback);
    }

    /**
     * Sends the SMS code, the mobile number and the new password. Any stored token is added too.
     */
    public void  resetPassword(String code,String mobile,String password,ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback<String> callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("code",code);
            json.put("mobile",mobile);
            json.put("password",password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(getService().resetPassword(buildRequestBody(json)), lifecycleTransformer, callback);
    }

    /**
     * Copies every non-null declared field of the object, as a string, into a JSONObject.
     */
    public JSONObject toJsonObject(Object object) {
        // A null object fails here with a NullPointerException before anything is read.
        Class cl = object.getClass();
        // getDeclaredFields returns only the fields of the object's own class, so inherited fields
        // are not copied.
        Field fields[] = cl.getDeclaredFields();
        JSONObject object2 = new JSONObject();
        for (Field field : fields) {
            field.setAccessible(true);
            try {
                Object result = null;
                // Null fields are skipped, so they are missing from the result rather than present
                // as null.
                if (field.get(object) != null) {
                    // Each value is turned into a string with toString. For example, an int field
                    // 5 becomes "5" and a boolean true becomes "true".
                    result = field.get(object).toString();
                    object2.put(field.getName(), result);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return object2;
    }

    /**
     * Returns a JSON RequestBody; the stored token is added when there is one.
     *
     * @param jsonObject The json params
     * @return RequestBody
     */
    public RequestBody buildRequestBody(JSONObject jsonObject) {
        // When getToken returns null or "", no token key is added and the body keeps only the
        // caller's keys.
        if (!TextUtils.isEmpty(LoginStore.getInstance().getToken())) {
            try {
                // The passed-in object is modified in place, and a caller's own "token" key is
                // overwritten by the stored token. For example, {"page":1} becomes
                // {"page":1,"token":"abc"} when the stored token is "abc".
                jsonObject.put("token", LoginStore.getInstance().getToken());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The body is the object's JSON text, sent with content type application/json in UTF-8.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }


/**
 * Shared send path. The lint suppression covers the Disposable that subscribe returns and this
 * method ignores. callback is a raw ResultCallback, so the ErrorCallback and LoadingCallback
 * arguments used above are accepted here.
 */
@SuppressLint("CheckResult")
    public <T> void execute(Observable<T> observable, ObservableTransformer<? extends Object, ?> lifecycleTransformer, ResultCallback callback) {
        // Schedulers are applied before the caller's lifecycle transformer, so the lifecycle
        // binding wraps the chain that already has its threads set.
        observable.compose(SchedulerTransformers.applySchedulers())
                .compose(lifecycleTransformer)
                .subscribe(new ErrorHandlingObserver(callback));
    }

}
