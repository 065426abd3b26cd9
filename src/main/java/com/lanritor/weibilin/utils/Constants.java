/*
 * Holds fixed app settings and every server endpoint as static strings built from one base
 * address. The base comes from the system property weibilin.service when it is set. "/Mobile/" is
 * appended for API calls and "/upload/" for images, and each endpoint adds a Controller/action
 * path to SERVICE. All values are computed once, when the class is first used, so the property
 * must be set before that.
 */
package com.lanritor.weibilin.utils;

/**
 * Constants class
 * 用于保存接口地址
 */
@SuppressWarnings("ALL")
public class Constants {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID"; //微信APP id
    /**
     * PAGE_SIZE and the WeChat id are final, while everything below is a mutable static.
     */
    public static final int PAGE_SIZE = 20;//加载更多一页的数量
    //服务器地址, 可由系统属性 weibilin.service 指定
    public static String SERVICE_VERSION = System.getProperty("weibilin.service", "http://service.example");
    /**
     * These fields are computed once at class initialisation, so giving SERVICE_VERSION a new
     * value later leaves SERVICE, SERVICE_IMG and every endpoint on the old base. For a base X,
     * SERVICE is X + "/Mobile/".
     */
    public static String SERVICE = SERVICE_VERSION + "/Mobile/";
    /**
     * The image root sits on the same host but outside the /Mobile/ API prefix.
     */
    public static String SERVICE_IMG = SERVICE_VERSION + "/upload/";
    /**
     * Distinct int codes for the ordinary and WeChat login paths, and like the addresses they can
     * be reassigned.
     */
    public static int COMMON_LOGIN = 0x222;
    public static int WX_LOGIN = 0x111;

    /**
     * Each endpoint is SERVICE plus Controller/action, so for base X, versionUpdate becomes X +
     * "/Mobile/Version/versionUpdate". The Version entries come first, then the User controller.
     */
    public static String versionUpdate = SERVICE + "Version/versionUpdate";//版本更新
    public static String addressAdmin = SERVICE + "Version/addressAdmin";//获取客服地址
    public static String login = SERVICE + "User/userLogin";//登录
    public static String weixin = SERVICE + "User/weixin";//微信登录
    public static String BindPhone = SERVICE + "User/phone";
    public static String wxBdPhone = SERVICE + "User/bindingsPhone";//微信绑定手机
    public static String getBindState = SERVICE + "User/bindingsWeixin";//获取绑定微信号
    public static String getOfficialAccountsState = SERVICE + "User/officialAccounts";//判断是否关联公众号
    public static String phoneBandingsWeixin = SERVICE + "User/phoneBandingsWeixin";//绑定微信登录
    public static String register = SERVICE + "User/userRegister";//注册
    public static String getTradeList = SERVICE + "User/trade";//获取行业
    public static String getCityList = SERVICE + "User/city";//城市
    public static String changeLoginPwd = SERVICE + "User/alterLoginPassword";//重置个人设置登录密码
    public static String changePayPwd = SERVICE + "User/alertPayPassword";//重置支付密码
    public static String findLoginPwd = SERVICE + "User/findPass";//找回登录密码
    public static String forgotPassword = SERVICE + "User/forgotPassword";//忘记密码
    public static String setWithDrawPwd = SERVICE + "User/cashPassSet";//设置提现密码
    public static String changeWithDrawPwd = SERVICE + "User/cashPassEdit";//修改提现密码
    public static String judgeWithDrawPwd = SERVICE + "User/isCashPass";//判断提现密码是否为空
    public static String getTodayIncome = SERVICE + "User/todayMoney";
    public static String getTotalIncome = SERVICE + "User/allIncome";
    public static String getBalance = SERVICE + "User/balance";//余额
    public static String getMyShare = SERVICE + "User/userSendList";//我的分享文章
    public static String getMyArtical = SERVICE + "User/myArticle";//我的文章
    public static String articleDetail = SERVICE + "User/articleDetail";//文章或活动的具体信息
    public static String getMyPublishedArtical = SERVICE + "User/releasedArticle";//我发布的广告
    public static String banner = SERVICE + "User/banner";//广告轮播连接
    public static String withDraw = SERVICE + "User/withCash";//提现
    public static String drawCash = SERVICE + "User/drawCash";//提现申请
    public static String isCash = SERVICE + "User/isCash";//我要兑现验证
    public static String getCashListDetail = SERVICE + "User/withCashDetail";//获取提现记录
    public static String myIncomeDetail = SERVICE + "User/userDetailed";//收入详情
    public static String myExpenseList = SERVICE + "User/expenditure";//获取支出列表
    public static String shareIncome = SERVICE + "User/userMoney";//总收益以及历史收益
    public static String payDetail = SERVICE + "User/payDetail";//广告支付明细
    public static String getWithCashList = SERVICE + "User/withCashList";//显示提现方式
    public static String clickConcern = SERVICE + "User/clickConcern";//关注
    public static String getConcernState = SERVICE + "User/useradvertiser";
    public static String editReleasedArticle = SERVICE + "User/editReleasedArticle";//编辑已发布的广告
    public static String msgList = SERVICE + "User/msgList";
    public static String readMsgList = SERVICE + "User/readMsgList";
    public static String delMsg = SERVICE + "User/delMsg";
    public static String msgToRead = SERVICE + "User/msgToRead";
    public static String starList = SERVICE + "User/userConcern";
    public static String starHostDetail = SERVICE + "User/advertiserBesides";
    public static String mayiquan = SERVICE + "User/mayiquan";//开启蚂蚁圈
    /**
     * Payment goes through the Wxpay controller, the only one here besides Version, User, Task and
     * Article.
     */
    public static String wxPay = SERVICE + "Wxpay/wxapp";//微信支付
    public static String getUserMsg = SERVICE + "User/userData";//用户个人资料
    public static String completeUserMsg = SERVICE + "User/userPerfect";
    public static String changeIcon = SERVICE + "User/userHead";
    /**
     * Task controller endpoints start here and share the same base as the user calls.
     */
    public static String commonTask = SERVICE + "Task/getOrdinaryTask";
    public static String weekTask = SERVICE + "Task/getWeekTask";
    public static String taskDetail = SERVICE + "Task/getArticleDetail";
    public static String taskZhuYeTask = SERVICE + "Task/getRecommendArt";
    public static String taskZhuYeMoreTask = SERVICE + "Task/getMoreRecommend";
    public static String weekShareFlag = SERVICE + "Task/weekShareTask";//分享周任务
    public static String commonShareFlag = SERVICE + "Task/shareNormalTask";//分享普通任务
    public static String unFinishedTask = SERVICE + "Task/getUnfinishedTask";//未完成的任务
    /**
     * Although it sits among the task entries, this path is on the User controller.
     */
    public static String FinishedTask = SERVICE + "User/finishMission";//已完成的任务

    /**
     * askToInToUpload is consulted before the upload screen is entered, and uploadImgTask then
     * receives the task images.
     */
    public static String askToInToUpload = SERVICE + "Task/TaskImgList";//询问是否要进入上传页面
    public static String uploadImgTask = SERVICE + "Task/uploadTaskImg";//上传任务

    public static String previewingWeekTask = SERVICE + "Task/getEndWeekTask";//重图预览的周任务
    public static String joiningWeekPerson = SERVICE + "Task/weekTaskUser";//参加周任务人员列表
    public static String getUserTaskImg = SERVICE + "Task/getUserTaskImg";//获取上传的任务图片文章
    public static String freezePerson = SERVICE + "Task/freezePerson";//封号

    public static String getArticleMoney = SERVICE + "Task/setArticleMoney";//获取广告详情中的单价
    /**
     * From here on the Article controller serves detail pages, publishing of ordinary and weekly
     * ads, and the common questions page.
     */
    public static String getArticleUrl = SERVICE + "Article/xiangqing1";
    public static String publishCommonAd = SERVICE + "Article/addArticle";
    public static String publishWeekAd = SERVICE + "Article/weekAddArticle";
    public static String commonProblem = SERVICE + "Article/commonQuestion";


}
