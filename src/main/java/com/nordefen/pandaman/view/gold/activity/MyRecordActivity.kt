/*
 * Shows a refreshable vertical list on BaseListActivity with MyRecordPresenter as its presenter,
 * and lets the user share a captured image of the screen. The base class asks for the recycler
 * view, refresh layout, loading frame, list and adapter through the overrides below, then calls
 * initListData and fetchPage to fill the list. fetchPage ignores its paging arguments and passes
 * two default-built MyRecordItemBean objects to onDataLoaded. The share icon asks for storage
 * permission, shows a loading state, captures the activity into an image and opens a
 * ShareImagePopup for it.
 */
package com.nordefen.pandaman.view.gold.activity

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.zenvonix.commonlib.base.BaseListActivity
import com.zenvonix.commonlib.util.PermissionUtils
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout
import com.nordefen.pandaman.R
import com.nordefen.pandaman.adapter.MyRecordAdapter
import com.nordefen.pandaman.bean.MyRecordBean
import com.nordefen.pandaman.bean.MyRecordItemBean
import com.nordefen.pandaman.util.CommonUtils
import com.nordefen.pandaman.view.gold.contract.MyRecordContract
import com.nordefen.pandaman.view.gold.presenter.MyRecordPresenter
import com.nordefen.pandaman.weight.pop.ShareImagePopup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Flowable

class MyRecordActivity : BaseListActivity<MyRecordItemBean, MyRecordContract.IMyRecordPresenter>(), MyRecordContract.IMyRecordView {

    /**
     * A getter, so each read returns the base class's current activity rather than a value stored
     * when the object was built.
     */
    private val mContext get() = activity

    override fun newPresenter(): MyRecordContract.IMyRecordPresenter {
        return MyRecordPresenter()
    }


    override fun getRecyclerView(): RecyclerView {
        return findViewById(R.id.rvCustom)
    }

    override fun getRefreshLayout(): SuperSwipeRefreshLayout {
        return findViewById(R.id.refresh_content)
    }

    override fun getLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
    }

    /**
     * Hands the base class the same list instance that getAdapter gives to MyRecordAdapter.
     */
    override fun getList(): ArrayList<MyRecordItemBean> {
        return mList
    }

    override fun getFrameLoad(): FrameLayout4Loading {
        return findViewById(R.id.frame_load)
    }

    override fun getAdapter(): RecyclerView.Adapter<*>? {
        // Built on the first call and returned unchanged on later calls.
        if (mAdapter == null) {
            mAdapter = MyRecordAdapter(mContext, mList)
        }
        return mAdapter
    }
    var id : String= ""
    override fun initListData() {
        // Reads "GO_ID" from the launching intent before loadData2 is called.
        id = intent.getStringExtra("GO_ID")
        loadData2()
    }
    private fun loadData2(){
    }

    /**
     * curPage and pageSize are not used, so every call, first page or later, delivers exactly two
     * items.
     */
    override fun fetchPage(curPage: Int, pageSize: Int) {
        val data = arrayListOf<MyRecordItemBean>()
        data.add(MyRecordItemBean())
        data.add(MyRecordItemBean())
        onDataLoaded(data as ArrayList<MyRecordItemBean>)

    }

    override fun loadListDataSuc(bean: MyRecordBean, totalPage: Int) {

    }

    /**
     * Property initializers run when the activity object is constructed, so mList exists before
     * the lifecycle calls getList or getAdapter, even though it is declared below them.
     */
    private var mList = ArrayList<MyRecordItemBean>()
    private var mAdapter: MyRecordAdapter ? = null

    override fun getLayoutId(): Int {
        return R.layout.my_record_fragment
    }

    override fun initTitle() {
       CommonUtils.setupTitleBar("战绩",findViewById(R.id.navi_title),resources, this)
    }

    var mPopupCommonShare: ShareImagePopup? = null

    /**
     * The popup is created once and reused, and only its image name is updated before each show,
     * anchored below imgFace.
     */
    private fun showSharePop(imgName: String) {
        if (mPopupCommonShare == null) {
            mPopupCommonShare = ShareImagePopup(mContext, "我的战绩", false)
        }
        mPopupCommonShare?.setImageName(imgName)
        mPopupCommonShare?.showAsDropDown(findViewById<ImageView>(R.id.imgFace))
    }

    override fun initListViews() {
        findViewById<TextView>(R.id.tvTel).text =""
        findViewById<TextView>(R.id.tvName).text = ""
        findViewById<TextView>(R.id.tvRankLv).text = ""
        // The permission request goes through the top activity from ActivityUtils, and the denied
        // case shows a toast.
        findViewById<ImageView>(R.id.imgShare).setOnClickListener {
            //申请读写权限
            PermissionUtils.requestPermissions(
                    com.blankj.utilcode.util.ActivityUtils.getTopActivity(),
                    object : PermissionUtils.PermissionGrantedCallback {
                        override fun onPermissionGranted() {
                            //分享保存图片就显示loading
                            showLoading()
                            try {
                                //生成分享图后弹出分享框
                                Flowable.just(findViewById<ImageView>(R.id.imgFace)).subscribeOn(AndroidSchedulers.mainThread())
                                    .map { rv -> CommonUtils.captureActivity(mContext, "分享临时测试图") }
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe {
                                        hideLoading()
                                        showSharePop("分享临时测试图")
                                    }

                            } catch (e: Exception) {

                                e.printStackTrace()
                                hideLoading()
                            }
                        }
                    },
                    object : PermissionUtils.PermissionDeniedCallback {
                        override fun onPermissionDenied() {
                            ToastUtils.showShort("拒绝无法分享哦")
                        }
                    },
                    "STORAGE"
            )

        }



    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
