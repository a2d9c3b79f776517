/*
 * Declares the app's server calls as a table of methods with no bodies: each method ties one path
 * string to a result package wrapped in v, so a caller picks a method, fills a HashMap of string
 * parameters and reads the package that comes back. Most methods give their path in k.b0.f_2 and
 * pass the map through @u. Three pair @o with k.b0.e_2 and pass the map through k.b0.d_2, one
 * takes a full address string through @y, and one @o method takes an n object under k.b0.a. The
 * interface holds no state and sets no call order, and several paths appear on more than one
 * method, sometimes with different result types.
 */
package com.pellatra.base.network;

import c.b.d.n;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.chapter.BookChapterContentResultPackage;
import com.pellatra.base.bean.model.packges.BaseBlockListPackage;
import com.pellatra.base.bean.model.packges.BaseBlockSetResultPackage;
import com.pellatra.base.bean.model.packges.BaseCommentListPackage;
import com.pellatra.base.bean.model.packges.BaseCuidPackage;
import com.pellatra.base.bean.model.packges.BaseDiscoverAllPackage;
import com.pellatra.base.bean.model.packges.BaseDiscoverMenuPackage;
import com.pellatra.base.bean.model.packges.BaseDiscoverMorePackage;
import com.pellatra.base.bean.model.packges.BasePublishCommentPackage;
import com.pellatra.base.bean.model.packges.BaseRegisterRewardPackage;
import com.pellatra.base.bean.model.packges.BaseRewardListPackage;
import com.pellatra.base.bean.model.packges.BaseSendRewardPackage;
import com.pellatra.base.bean.model.packges.BaseSplashAdvertPackage;
import com.pellatra.base.bean.model.packges.BookAutoPayTaskPackage;
import com.pellatra.base.bean.model.packges.BookBuyMultiPackage;
import com.pellatra.base.bean.model.packges.BookBuySinglePackage;
import com.pellatra.base.bean.model.packges.BookChapterPackage;
import com.pellatra.base.bean.model.packges.BookCommentDetailPackage;
import com.pellatra.base.bean.model.packges.BookDetailInfoPackge;
import com.pellatra.base.bean.model.packges.BookEndRecPackage;
import com.pellatra.base.bean.model.packges.BookInfoRecommendPackage;
import com.pellatra.base.bean.model.packges.BookMoreBuyInfoPackage;
import com.pellatra.base.bean.model.packges.BookShelfBooksUpdatePackage;
import com.pellatra.base.bean.model.packges.BookShelfDownloadPackage;
import com.pellatra.base.bean.model.packges.CommentLikePackage;
import com.pellatra.base.bean.model.packges.NA_AdmobRewardPackge;
import com.pellatra.base.bean.model.packges.NA_DoSgnPackge;
import com.pellatra.base.bean.model.packges.NA_GetTaskRewardPackge;
import com.pellatra.base.bean.model.packges.NA_SignInfoPackge;
import com.pellatra.base.bean.model.packges.NA_TaskListPackge;
import com.pellatra.base.bean.model.packges.ProblemDetailPackage;
import com.pellatra.base.bean.model.packges.ProblemListPackage;
import com.pellatra.base.bean.model.packges.RechargeInfoListPackage;
import com.pellatra.base.bean.model.packges.RechargeUploadOrderPackage;
import com.pellatra.base.bean.model.packges.RechrageCreateOrderPackage;
import com.pellatra.base.bean.model.packges.SearchRecPackage;
import com.pellatra.base.bean.model.packges.SearchResultPackage;
import com.pellatra.base.bean.model.packges.UserAllTasksPackage;
import com.pellatra.base.bean.model.packges.UserBillPackage;
import com.pellatra.base.bean.model.packges.UserChapterUnclockPackage;
import com.pellatra.base.bean.model.packges.UserDeleteReadRecordPackage;
import com.pellatra.base.bean.model.packges.UserDiscountTaskRewardPackage;
import com.pellatra.base.bean.model.packges.UserInfoModifyPackage;
import com.pellatra.base.bean.model.packges.UserInfoPackage;
import com.pellatra.base.bean.model.packges.UserLoginPackage;
import com.pellatra.base.bean.model.packges.UserMessageDetailPackage;
import com.pellatra.base.bean.model.packges.UserMessageListPackage;
import com.pellatra.base.bean.model.packges.UserReadRecordPackage;
import com.pellatra.base.bean.model.packges.UserReadingTimeTaskRewardPackage;
import com.pellatra.base.bean.model.packges.UserRecevieTaskRewardPackage;

import e.c.v;

import h.j0;

import java.util.HashMap;

import k.b0.o;
import k.b0.u;
import k.b0.y;

/**
 * Only the annotations and the declared generic types carry meaning here. Renaming a method
 * changes nothing on the wire, but editing a path string or swapping an annotation changes what is
 * requested. The map keys are never fixed in this interface, so each caller decides which
 * parameters go out.
 */
public interface NetWorkBaseApi {

    //用户登录
    @k.b0.f_2("/index/login/login")
    v<UserLoginPackage> baseUserLogin(@u HashMap<String, String> map);

    //获取书架上书籍最新章节信息
    @k.b0.f_2("/index/shelf/book_update")
    v<BookShelfBooksUpdatePackage> baseBookShelfUpdate(@u HashMap<String, String> map);


    //书架书籍下载
    @k.b0.f_2("/index/shelf/shelfupdate")
    v<BookShelfDownloadPackage> baseDownloadBookShelf(@u HashMap<String, String> map);


    //用户书籍信息接口
    @k.b0.f_2("/index/work/info")
    v<BookDetailInfoPackge> baseBookInfo(@u HashMap<String, String> map);

    //书籍底部推荐信息
    @k.b0.f_2("/index/recommend/detail_recommend")
    v<BookInfoRecommendPackage> baseWorkInfoRecmmend(@u HashMap<String, String> map);

    //打赏列表
    @k.b0.f_2("/index/work/award_list")
    v<BaseRewardListPackage> baseRewardList(@u HashMap<String, String> map);

    /**
     * Sits beside baseRewardList, which reads /index/work/award_list, but this call goes to
     * /index/consume/do_award and reads BaseSendRewardPackage. Its parameter is named hashMap
     * rather than map, which makes no difference because Java does not treat parameter names as
     * part of an interface method's contract.
     */
    @k.b0.f_2("/index/consume/do_award")
    v<BaseSendRewardPackage> baseSendBookReward(@u HashMap<String, String> hashMap);

    //书籍评论列表接口
    @k.b0.f_2("/index/comment/work_comment_list")
    v<BaseCommentListPackage> baseBookCommentList(@u HashMap<String, String> map);

    //书籍最热评论列表接口
    @k.b0.f_2("/index/comment/hot_comment_list")
    v<BaseCommentListPackage> baseBookHotCommentList(@u HashMap<String, String> map);

    //书籍评论详情接口
    @k.b0.f_2("/index/comment/work_comment_detail")
    v<BookCommentDetailPackage> baseCommentDetail(@u HashMap<String, String> map);

    //书籍评论：点赞，取消点赞接口
    @k.b0.f_2("/index/comment/work_comment_like")
    v<CommentLikePackage> baseCommentLike(@u HashMap<String, String> map);

    //书籍评论：举报接口
    @k.b0.f_2("/index/comment/work_comment_report")
    v<BasePackageBean> baseCommentReport(@u HashMap<String, String> map);

    //书籍评论：管理接口
    @k.b0.f_2("/index/comment/work_comment_manage")
    v<BasePackageBean> baseCommentManage(@u HashMap<String, String> map);

    //用户发表书籍评论
    @k.b0.f_2("/index/comment/add_work_comment")
    v<BasePublishCommentPackage> baseAddComment(@u HashMap<String, String> map);


    //用户发表书籍评分评论
    @k.b0.f_2("/index/comment/add_score_comment")
    v<BasePublishCommentPackage> baseAddScoreComment(@u HashMap<String, String> map);

    //修改用户资料
    @k.b0.f_2("/index/user/modify_profile")
    v<UserInfoModifyPackage> baseModifyUserInfo(@u HashMap<String, String> map);

    //用户屏蔽更改
    @k.b0.f_2("/index/user/blockuser")
    v<BaseBlockSetResultPackage> baseSetBlockResult(@u HashMap<String, String> map);

    //用户屏蔽列表查询
    @k.b0.f_2("/index/user/get_user_block_list")
    v<BaseBlockListPackage> baseGetBlockList(@u HashMap<String, String> map);

    //按完整 URL 获取 OSS 内容
    @k.b0.f_2
    v<j0> baseOssContent(@y String url);

    //获取章节内容
    @k.b0.f_2("/index/work/content")
    v<BookChapterContentResultPackage> baseChapterContent(@u HashMap<String, String> map);

    //用户消费记录
    @k.b0.f_2("/index/consume/user_expend")
    v<UserBillPackage> baseTopupExpend(@u HashMap<String, String> map);


    //用户阅读记录
    @k.b0.f_2("/index/user/user_history")
    v<UserReadRecordPackage> baseUserReadRecord(@u HashMap<String, String> map);

    //删除阅读记录
    @k.b0.f_2("/index/user/delete_read_history")
    v<UserDeleteReadRecordPackage> baseDeleteReadRecord(@u HashMap<String, String> map);

    //用户信息
    @k.b0.f_2("/index/user/index")
    v<UserInfoPackage> baseUserInfo(@u HashMap<String, String> map);


    //用户单章购买
    @k.b0.f_2("/index/consume/pay_single_cont")
    v<BookBuySinglePackage> baseBuySingleContent(@u HashMap<String, String> map);


    //用户批量购买
    @k.b0.f_2("/index/consume/pay_multi_cont")
    v<BookBuyMultiPackage> baseBuyMultiContent(@u HashMap<String, String> map);

    //批量购买信息
    @k.b0.f_2("/index/consume/pay_multi_page")
    v<BookMoreBuyInfoPackage> baseMoreBuyInfo(@u HashMap<String, String> map);
    //用户自动购买接口
    @k.b0.f_2("/index/task/get_auto_task")
    v<BookAutoPayTaskPackage> baseBookAutoTaskInfo(@u HashMap<String, String> map);
    //书籍章节解锁消费信息
    @k.b0.f_2("/index/consume/work_expend")
    v<UserChapterUnclockPackage> baseWorkexpend(@u HashMap<String, String> map);

    //书籍目录
    @k.b0.f_2("/index/work/catalog")
    v<BookChapterPackage> baseCatalog(@u HashMap<String, String> map);

    //搜索结果
    @k.b0.f_2("/index/search/result")
    v<SearchResultPackage> baseSearchResult(@u HashMap<String, String> map);

    //章节反馈
    @k.b0.f_2("/index/system/feed_back")
    v<BasePackageBean> baseChapterFeedback(@u HashMap<String, String> map);

    /**
     * Lives under /index/system next to the chapter feedback call and reads ProblemListPackage.
     * The answers path is a separate method, declared just below, with its own result type.
     */
    @k.b0.f_2("/index/system/get_problem_list")
    v<ProblemListPackage> baseProblemlist(@u HashMap<String, String> map);

    /**
     * Reads /index/system/get_problem_answer into ProblemDetailPackage. As with every map-based
     * call here, the parameters sent are whatever the caller puts into the map, since this
     * declaration names no keys.
     */
    @k.b0.f_2("/index/system/get_problem_answer")
    v<ProblemDetailPackage> baseProblemDetail(@u HashMap<String, String> map);

    //上传分享任务
    @k.b0.f_2("/index/report/upload_share")
    v<BasePackageBean> basePostShareTask(@u HashMap<String, String> map);

    //阅读记录
    @k.b0.f_2("/index/report/update_read")
    v<BasePackageBean> baseReportReadRecord(@u HashMap<String, String> map);


    //统计阅读时长
    @k.b0.f_2("/index/report/read_time")
    v<BasePackageBean> baseReportReadTime(@u HashMap<String, String> map);

    //获取书末推荐
    @k.b0.f_2("/index/recommend/bookend_recommend")
    v<BookEndRecPackage> baseBookEndRecList(@u HashMap<String, String> map);

    //获取充值信息列表
    @k.b0.f_2("/index/pay/index_v3")
    v<RechargeInfoListPackage> baseRechargeInfoList(@u HashMap<String, String> map);

    //创建充值订单
    @k.b0.f_2("/index/pay/dopay_v2")
    v<RechrageCreateOrderPackage> baseDoPayOrder(@u HashMap<String, String> map);

    //获取所有任务
    @k.b0.f_2("/index/task/my_task")
    v<UserAllTasksPackage> novelStarUserAllTasks(@u HashMap<String, String> map);

    //领取任务奖励
    @k.b0.f_2("/index/task/receive_task_reward")
    v<UserRecevieTaskRewardPackage> novelStarUserRecevieTaskRewad(@u HashMap<String, String> map);

    //获取自动购买任务信息
    @k.b0.f_2("/index/task/get_auto_task")
    v<BookAutoPayTaskPackage> novelStarBookAutoTaskInfo(@u HashMap<String, String> map);

    //领取折扣任务奖励
    @k.b0.f_2("/index/task/receive_task_reward")
    v<UserDiscountTaskRewardPackage> novelStarDiscountTaskReward(@u HashMap<String, String> map);

    //上传阅读总时长 领取阅读时长任务奖励
    @k.b0.f_2("/index/report/read_time")
    v<UserReadingTimeTaskRewardPackage> novelStarUploadReadTimeTaskReward(@u HashMap<String, String> map);

    //签名校验测试
    @k.b0.f_2("/index/test/sign_check")
    v<j0> baseTestSign(@u HashMap<String, String> map);

    //获取开屏广告内容
    @k.b0.f_2("/index/recommend/advert_recommend")
    v<BaseSplashAdvertPackage> baseSpalashAdvert(@u HashMap<String, String> map);

    //获取搜索推荐
    @k.b0.f_2("/index/search/recommend")
    v<SearchRecPackage> baseSearchRecommend(@u HashMap<String, String> map);

    //上传分享任务
    @k.b0.f_2("/index/report/upload_share")
    v<BasePackageBean> postShareTask(@u HashMap<String, String> map);

    @o("https://events.readerapp.example//zalrolin/w2a_data")
    v<BasePackageBean> uploadHMW2APackageInfo(@k.b0.a n route);

    //激励广告完成
    @k.b0.e_2
    @o("/index/admob/notify")
    v<NA_AdmobRewardPackge> basePostRewardComplete(@k.b0.d_2 HashMap<String, String> map);


    //获取签到信息
    @k.b0.f_2("/index/sign/index")
    v<NA_SignInfoPackge> baseGetSignInfo(@u HashMap<String, String> map);
    //递交签到
    @k.b0.f_2("/index/sign/do_sign_new")
    v<NA_DoSgnPackge> baseDoSignInfo(@u HashMap<String, String> map);
    //获取消费记录
    @k.b0.f_2("/index/audio/getconsumerecord")
    v<NA_GetTaskRewardPackge> baseGetTaskReward(@u HashMap<String, String> map);
    /**
     * Shares /index/task/my_task with novelStarUserAllTasks but reads the reply as
     * NA_TaskListPackge instead of UserAllTasksPackage. Other paths also repeat.
     * receive_task_reward and read_time each appear twice with different result types, while
     * get_auto_task and upload_share each appear twice with the same type. A change to one
     * response class therefore affects only the method that names it.
     */
    @k.b0.f_2("/index/task/my_task")
    v<NA_TaskListPackge> baseGetTaskList(@u HashMap<String, String> map);
    //同步书架
    @k.b0.e_2
    @o("/index/shelf/synchronize")
    v<BasePackageBean> baseUploadBookShelf(@k.b0.d_2 HashMap<String, String> map);
    //上传充值信息
    @k.b0.e_2
    @o("/index/pay/notify/t/1/t1/1")
    v<RechargeUploadOrderPackage> baseUploadRechargeOrderInfo(@k.b0.d_2 HashMap<String, String> map);
    /**
     * Reads /index/user/msg_list into UserMessageDetailPackage, while system_msg below reads into
     * UserMessageListPackage. The parsed shape follows the generic type declared here, not the
     * wording of the path, so a change to either response means editing the class named on that
     * method.
     */
    @k.b0.f_2("/index/user/msg_list")
    v<UserMessageDetailPackage> baseUserMsgList(@u HashMap<String, String> map);

    /**
     * Reads /index/user/system_msg into UserMessageListPackage. It takes the same kind of string
     * map as the other calls and defines no keys of its own.
     */
    @k.b0.f_2("/index/user/system_msg")
    v<UserMessageListPackage> baseUserMsgType(@u HashMap<String, String> map);
    //获取cuid
    @k.b0.f_2("/index/appsflyer/cuid")
    v<BaseCuidPackage> baseGetCuid(@u HashMap<String, String> map);

    //获取注册奖励
    @k.b0.f_2("/index/activity/get_register_activity")
    v<BaseRegisterRewardPackage> baseRegisterReward(@u HashMap<String, String> map);
    /**
     * Opens the three discover calls under /index/index: menu here, the full listing at index and
     * further items at recmore. Each call has its own Base*Package result, and nothing in these
     * declarations makes one depend on another.
     */
    @k.b0.f_2("/index/index/menu")
     v<BaseDiscoverMenuPackage> baseDiscoverMenu(@u HashMap<String, String> map);
    /**
     * Reads BaseDiscoverAllPackage. It shares the /index/index prefix with the menu call above, so
     * the two requests differ only in their last path segment.
     */
    @k.b0.f_2("/index/index/index")
    v<BaseDiscoverAllPackage> baseDiscoverAllList(@u HashMap<String, String> map);

    @k.b0.f_2("/index/index/recmore")
    v<BaseDiscoverMorePackage> baseDiscoverMoreList(@u HashMap<String, String> map);
}
