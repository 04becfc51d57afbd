package com.nordefen.pandaman.weight

import android.content.Context
import android.os.Build
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi

import com.blankj.utilcode.util.KeyboardUtils
import com.zenvonix.commonlib.base.EventBusHelper
import com.zenvonix.commonlib.event.EventMessage
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.commonlib.weight.LoadingDialog as ProgressDialog
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.trello.rxlifecycle2.LifecycleTransformer
import com.nordefen.pandaman.R
import com.nordefen.pandaman.adapter.RankingDetailCommentAdapter
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.ListInterface
import com.nordefen.pandaman.bean.CommentListBean
import com.nordefen.pandaman.bean.PageData
import com.nordefen.pandaman.session.LoginStore as UserInfoSP

import io.reactivex.ObservableTransformer

// 底部评论列表视图。
class CommentBottomList @JvmOverloads constructor(
    var mContext: Context,
    attrs: AttributeSet? = null
): RelativeLayout(mContext, attrs), ListInterface<CommentListBean> {

    /**
     * Created lazily by showLoading and reused afterwards, so hideLoading only has something to
     * dismiss once showLoading has run.
     */
    private var mDialog : ProgressDialog? = null
    /**
     * Passed to getComments, and captured by the submit listener as the adId argument of bindData
     * for new top-level comments.
     */
    private var mAdId = ""
    private var mType = ""
    /**
     * True while the reply list (recy_data2) replaces the first-level list (recy_data); it decides
     * which list is visible, what the header shows and where a new comment is sent.
     */
    private var mIsShowSecond = false
    /**
     * Index into mData of the first-level comment whose replies are open; it is read again after
     * each page load and by commentFirst.
     */
    private var mSelSecondListIdx = 0
    /**
     * Comment count shown as "评论(n)" in the header; commentSuc raises it by one per successful
     * post.
     */
    private var plNum = 0
    /**
     * Target id for a reply; it is empty while mReplyType is "-1".
     */
    private var mReplyId = ""
    /**
     * "-1" makes the submit button post a new top-level comment through submitAdFeedback; any
     * other value sends replyComment with mReplyId and this type. Opening a first-level comment's
     * replies sets it to "0".
     */
    private var mReplyType = "-1"
    /**
     * Set only in bindData; getData checks isInitialized, so requests made before binding are
     * skipped instead of throwing.
     */
    internal lateinit var mBindV: LifecycleTransformer<*>
    private var frame_all_comments: FrameLayout? = null
    private var tv_all_comments_num: TextView? = null
    private var frame_load: FrameLayout4Loading? = null
    private var refresh_content: SuperSwipeRefreshLayout? = null
    private var recy_data: RecyclerView? = null
    private var recy_data2: RecyclerView? = null
    private var tv_comment_commit: TextView? = null
    private var edit_comment: EditText? = null
    private var imgClose: ImageView? = null
    private var line_more: LinearLayout? = null
    private var recy_second_data: RecyclerView? = null
    private var tv_more: TextView? = null
    private lateinit var mAdapter: RankingDetailCommentAdapter
    /**
     * Backing list of mAdapter2; isShowMore refills it in place so the adapter keeps the same list
     * instance.
     */
    var mData2 = ArrayList<CommentListBean>()
    private lateinit var mAdapter2: RankingDetailCommentAdapter
    private lateinit var commentBottom: CommentBottom

    override var mAccountPage = -1
    override var pageDataNum = 10
    override var loadType = "REFRESH"
    override var currentPage = 1
    override var isHasMoreDatas = true
    override var mData = ArrayList<CommentListBean>()

    init {
        val view = View.inflate(mContext, R.layout.comment_bottom_list, this)

        frame_all_comments = view.findViewById(R.id.frame_all_comments)
        tv_all_comments_num = view.findViewById(R.id.tv_all_comments_num)
        frame_load = view.findViewById(R.id.frame_load)
        refresh_content = view.findViewById(R.id.refresh_content)
        recy_data = view.findViewById(R.id.recy_data)
        recy_data2 = view.findViewById(R.id.recy_data2)
        tv_comment_commit = view.findViewById(R.id.tv_comment_commit)
        edit_comment = view.findViewById(R.id.edit_comment)
        imgClose = view.findViewById(R.id.imgClose)
        line_more = view.findViewById(R.id.line_more)
        recy_second_data = view.findViewById(R.id.recy_second_data)
        tv_more = view.findViewById(R.id.tv_more)

        // mAdapter is built over mData and exposed through the adapter getter, while the reply
        // list recy_data2 gets its manager and adapter right here.
        mAdapter = RankingDetailCommentAdapter(mContext, R.layout.item_ranking_detail_comment, mData, true)
        val manager0 = LinearLayoutManager(mContext)
        manager0.orientation = LinearLayoutManager.VERTICAL
        recy_data2?.layoutManager = manager0
         mAdapter2 = RankingDetailCommentAdapter(mContext, R.layout.item_ranking_detail_comment, mData2, false)
         recy_data2?.adapter = mAdapter2


        // Tapping the dimmed area outside the panel, or the close icon, hides the panel.
        frame_all_comments!!.setOnClickListener {
            setCommentPanelVisible(false)
        }
        imgClose?.setOnClickListener {
            setCommentPanelVisible(false)
        }

        // The panel starts hidden, which also posts event 4100 with true.
        setCommentPanelVisible(false)
        handMoreData()
        frame_load?.defaultEmptyText ="暂无评价，来抢沙发"
    }

    /**
     * The getters below hand the list, refresh layout, state view and adapter to the ListInterface
     * paging logic.
     */
    override val recyclerView: RecyclerView? get() {
        return recy_data
    }

    override val refreshView: SuperSwipeRefreshLayout? get() {
        return refresh_content
    }

    override val lineManager: RecyclerView.LayoutManager? get() {
        // A new LinearLayoutManager is built on every read of this property.
        val manager0 = LinearLayoutManager(mContext)
        manager0.orientation = LinearLayoutManager.VERTICAL
        return manager0
    }

    override val stateView: FrameLayout4Loading? get() {
        return frame_load
    }

    override val adapter: RecyclerView.Adapter<*>? get() {
        return mAdapter
    }

    /**
     * Only curPage is sent; pageSize is not used by the request.
     */
    override fun getData(curPage: Int, pageSize: Int) {
        // 加载评论列表。
        if (this::mBindV.isInitialized) {
            PandamanApi.getInstance().getComments(mAdId, mType, curPage, mBindV as ObservableTransformer<*, *>, object : LoadingCallback<PageData<ArrayList<CommentListBean>>>() {
                override fun onSuccess(result: BaseResult<PageData<ArrayList<CommentListBean>>>?) {
                    if (result != null) {
                        val data = result.data.data
                        // total_page is passed so loadDataSuc can judge whether more pages exist.
                        this@CommentBottomList.loadDataSuc(data!!, result.data.total_page)
                        // While the reply view is open, the reply list is rebuilt from mSelSecondListIdx
                        // after every page load, so that index must still be inside mData.
                        if (this@CommentBottomList.mIsShowSecond) {
                            // This keeps the open reply list in step with the reloaded first-level
                            // data.
                            this@CommentBottomList.isShowMore(this@CommentBottomList.mSelSecondListIdx)
                        }
                    }
                }

                override fun hideLoading() {
                    // Dismisses the shared dialog once the request ends.
                    this@CommentBottomList.hideLoading()
                }
            })
        }
    }

    //绑定数据
    @RequiresApi(Build.VERSION_CODES.O)
    public fun bindData(com: CommentBottom, adId: String, type: String, v: LifecycleTransformer<*>) {
        // The lifecycle transformer, ad id and type must be set before loadWhenNoData, because
        // getData reads all three.
        mBindV = v
        mAdId = adId
        mType = type
        this.commentBottom = com

        loadWhenNoData()

        mAdapter.setLifecycleProvider(v)
        mAdapter2.setLifecycleProvider(v)
        // Both adapters route their reply and "more" taps to the same two handlers, so reply
        // targeting works the same in either list.
        mAdapter.setReplyListener(object : RankingDetailCommentAdapter.ReplyListener {
            override fun onReply(id: String, type: String, userName: String, userId: String) {
                this@CommentBottomList.replayOnClick(id, type, userName, userId)
            }
        })
        mAdapter.setMoreListener(object : RankingDetailCommentAdapter.MoreClickListener {
            override fun onMoreClick(position: Int) {
                this@CommentBottomList.openMoreOnClick(position)
            }
        })
        mAdapter2.setReplyListener(object : RankingDetailCommentAdapter.ReplyListener {
            override fun onReply(id: String, type: String, userName: String, userId: String) {
                this@CommentBottomList.replayOnClick(id, type, userName, userId)
            }
        })
        mAdapter2.setMoreListener(object : RankingDetailCommentAdapter.MoreClickListener {
            override fun onMoreClick(position: Int) {
                this@CommentBottomList.openMoreOnClick(position)
            }
        })

        // Taps on the base area, the state view or the refresh layout reset the input to a plain
        // comment on whatever is currently open.
        findViewById<FrameLayout>(R.id.line_base)?.setOnClickListener {
            this@CommentBottomList.commentFirst()
        }
        frame_load?.setOnClickListener {
            this@CommentBottomList.commentFirst()
        }
        refresh_content?.setOnClickListener {
            this@CommentBottomList.commentFirst()
        }
        tv_comment_commit?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The text is trimmed first, so input made only of whitespace counts as empty and
                // shows the toast instead of sending.
                if (  !TextUtils.isEmpty(getContentStr())) {
                    // Example: with the first-level list shown, mReplyType is "-1", so the text
                    // goes to submitAdFeedback for adId. After openMoreOnClick(2), the text
                    // instead goes to replyComment with mData[2].id and type "0".
                    if (mReplyType == "-1") {
                        PandamanApi.getInstance().submitAdFeedback(adId, this@CommentBottomList.mType, this@CommentBottomList.getContentStr(), v as ObservableTransformer<*, *>, object : LoadingCallback<String>() {

                            override fun onSuccess(result: BaseResult<String>?) {
                                this@CommentBottomList.commentSuc()
                            }

                            override fun hideLoading() {
                                this@CommentBottomList.hideLoading()
                            }

                        })
                    } else {
                        PandamanApi.getInstance().replyComment(this@CommentBottomList.mReplyId, this@CommentBottomList.mReplyType, this@CommentBottomList.getContentStr(),  v as ObservableTransformer<*, *>, object : LoadingCallback<String>() {

                            override fun onSuccess(result: BaseResult<String>?) {
                                this@CommentBottomList.commentSuc()
                            }

                            override fun hideLoading() {
                            }

                        })
                    }
                } else {
                    val toast = Toast.makeText(this@CommentBottomList.mContext, "请输入评论内容", Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
        })
        // The header acts as a back button only while replies are shown; calling isShowMore with
        // mIsShowSecond false restores the first-level list and the "评论(n)" label.
        tv_all_comments_num?.setOnClickListener {
            if (mIsShowSecond) {
                this@CommentBottomList.mIsShowSecond = false
                this@CommentBottomList.isShowMore()
            }
        }
    }

    public fun replayOnClick(id: String, type: String, userName: String, userId: String) {
        val userInfoSP = UserInfoSP.getInstance()
        // Replying to oneself is refused. The target is reset exactly as commentFirst does, but
        // focus is not requested.
        if (userId == userInfoSP.userId) {
            Toast.makeText(mContext, "不能回复自己哦", Toast.LENGTH_SHORT).show()
            edit_comment!!.hint = "说点什么吧"
            if (mIsShowSecond) {
                mReplyId = mData[mSelSecondListIdx].id
                mReplyType = "0"
            } else {
                mReplyType = "-1"
                mReplyId = ""
            }
            return
        }

        edit_comment!!.setFocusable(true)
        edit_comment!!.setFilterTouchesWhenObscured(true)
        edit_comment!!.requestFocus()
        edit_comment!!.hint = "回复 " + userName
        // The id and type come from the adapter row that was tapped, so a reply can target a
        // comment other than the opened one.
        mReplyId = id
        mReplyType = type
        // The soft keyboard is opened after focus is given to the input field.
        KeyboardUtils.showSoftInput()
    }

    public fun openMoreOnClick(it: Int) {
        mIsShowSecond = true
        this.mSelSecondListIdx = it
        this.isShowMore(this.mSelSecondListIdx)
    }

    //在一级评论列表和二级回复列表之间切换
    public fun isShowMore(position: Int = 0) {
        edit_comment!!.setFocusable(true)
        edit_comment!!.setFilterTouchesWhenObscured(true)
        if (mIsShowSecond) {
            mData2.clear()
            // The replies of the chosen first-level comment are copied into mData2, so the reply
            // list shows a snapshot taken when this method runs.
            mData2.addAll(mData[position].commentReplyInfoList)
            mAdapter2.notifyDataSetChanged()
            recy_data2?.visibility = View.VISIBLE
            recy_data?.visibility = View.GONE

            // Opening a comment's replies also points new input at that comment, so a plain submit
            // becomes a reply to it.
            mReplyId = mData[position].id
            mReplyType = "0"
            tv_all_comments_num?.text = "< 回复评论"
        } else {
            recy_data2?.visibility = View.GONE
            recy_data?.visibility = View.VISIBLE
            tv_all_comments_num!!.text = "评论(" + plNum + ")"

            mReplyType = "-1"
            mReplyId = ""
        }
    }

    /**
     * The target is reset to the open first-level comment, or to a new top-level comment when no
     * replies are shown.
     */
    public fun commentFirst() {
        edit_comment!!.setFocusable(true)
        edit_comment!!.setFilterTouchesWhenObscured(true)
        edit_comment!!.requestFocus()
        edit_comment!!.hint = "说点什么吧"
        if (mIsShowSecond) {
            mReplyId = mData[mSelSecondListIdx].id
            mReplyType = "0"
        } else {
            mReplyType = "-1"
            mReplyId = ""
        }
    }

    public fun commentSuc() {
        hideLoading()
        Toast.makeText(mContext, "评论成功", Toast.LENGTH_SHORT).show()
        // Example: with plNum at 5, a successful post makes it 6. The header reads "评论(6)" only if
        // the first-level list is visible, because otherwise the header holds the back label.
        plNum++

        if (!mIsShowSecond) {
            setPL(plNum)
        }
        // The linked CommentBottom gets the same count, and event 20 carries it to other
        // listeners.
        commentBottom.setPL(plNum)
        KeyboardUtils.hideSoftInput(tv_comment_commit!!)
        clearEdit()

        // The list is reloaded through loadWhenNoData after the input is cleared.
        loadWhenNoData()
        EventBusHelper.postEvent(EventMessage(20, plNum))
    }

    public fun setCommentPanelVisible(flag: Boolean) {
        if (flag) {
            frame_all_comments?.visibility = View.VISIBLE
            // Event 4100 carries the opposite of flag: false when the panel opens and true when it
            // closes.
            EventBusHelper.postEvent(EventMessage<Any>(4100, false))
        } else {
            frame_all_comments?.visibility = View.GONE
            EventBusHelper.postEvent(EventMessage<Any>(4100, true))
        }
    }

    public fun getContentStr(): String {
        // The text is trimmed before conversion, so leading and trailing whitespace never reaches
        // the API.
        return edit_comment!!.text.trim().toString()
    }

    public fun clearEdit() {
        KeyboardUtils.hideSoftInput(edit_comment!!)
        edit_comment!!.setText("")
    }

    /**
     * The stored count is overwritten rather than incremented, and the header is rewritten even
     * while the reply list is shown.
     */
    public fun setPL(num: Int) {
        plNum = num
        tv_all_comments_num!!.text = "评论(" + plNum + ")"
    }

    fun showLoading() {
        // One dialog instance is created on first use and shown again on later calls.
        if (mDialog == null) {
            mDialog = ProgressDialog(mContext)
        }
        mDialog!!.show()
    }

    fun hideLoading() {
        mDialog?.dismiss()
    }

}
