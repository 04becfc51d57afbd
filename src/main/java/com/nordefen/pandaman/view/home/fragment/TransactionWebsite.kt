/*
 * Runs a search page that shows a rich-text description in a WebView, a live result list and a
 * tappable search history. initData wires everything: it binds an adapter to searchResults, loads
 * the history from LocalDataUtil into mList, draws it with initFlex, then fetches the description
 * and runs a first search. Typing, tapping the search button or tapping a history label all go
 * through search, which reads the trimmed box text and replaces searchResults in place. Clearing
 * the history empties mList, saves it and redraws the labels.
 */
package com.nordefen.pandaman.view.home.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.flyco.roundview.RoundTextView
import com.zenvonix.commonlib.weight.CommonTipPopup
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.google.android.flexbox.FlexboxLayout
import com.nordefen.pandaman.R
import com.nordefen.pandaman.ResourceIds
import com.nordefen.pandaman.adapter.SearchResultAdapter
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseLoadNoPresenterFragment
import com.nordefen.pandaman.bean.PageData
import com.nordefen.pandaman.bean.SearchResultBean
import com.nordefen.pandaman.bean.response.RespRichContent
import com.nordefen.pandaman.util.CommonUtils
import com.nordefen.pandaman.util.LocalDataUtil
import java.util.ArrayList

class TransactionWebsite:BaseLoadNoPresenterFragment() {
    private var searchAdapter: SearchResultAdapter?=null
    private var commonTipPopup: CommonTipPopup?=null
    override fun initData() {
        view!!.findViewById<RecyclerView>(ResourceIds.ViewIds.rvList).layoutManager=LinearLayoutManager(mContext)
        // The adapter keeps this list reference; getSearchResult clears and refills the same list
        // rather than replacing it, so the adapter stays in sync.
        searchAdapter= SearchResultAdapter(mContext,searchResults)
        view!!.findViewById<RecyclerView>(ResourceIds.ViewIds.rvList).adapter=searchAdapter
        // mList must be loaded before initFlex below, or no history labels would be drawn.
        mList=LocalDataUtil.getInstance().searchList
       view!!.findViewById<ImageView>(ResourceIds.ViewIds.imgDelete).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
               // The confirm popup is built on the first tap and reused on later taps.
               if(commonTipPopup==null){
                   commonTipPopup=CommonTipPopup(mContext)
                           .setTip("是否清空搜索记录？")
                           .setCancelClickListener(object : View.OnClickListener {
                               override fun onClick(p0: View?) {
                                   commonTipPopup?.hide()
                               }
                           })
                           .setCenterClickListener(object : View.OnClickListener {
                               override fun onClick(p0: View?) {
                                   commonTipPopup?.hide()
                                   // Clears the shared list, persists the now empty list, then
                                   // redraws so the label area ends up empty.
                                   mList.clear()
                                   LocalDataUtil.getInstance().setSearchList(mList)
                                   initFlex()
                               }
                           })
                           .build()
                   commonTipPopup?.show(view!!.findViewById<ImageView>(ResourceIds.ViewIds.imgDelete))
               }else{
                   commonTipPopup?.show(view!!.findViewById<ImageView>(ResourceIds.ViewIds.imgDelete))
               }
            }
        })
        initFlex()
        view!!.findViewById<RoundTextView>(ResourceIds.ViewIds.tvSearch).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                search()
            }
        })
        // The first search uses whatever text the box holds, normally empty, so the list starts
        // with unfiltered results.
        getDesc()
        search()
        view!!.findViewById<EditText>(ResourceIds.ViewIds.edtSearch).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Every text change, including setText from a history label, starts a new search
            // request.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
               search()
            }
        })
    }

    private fun getDesc() {
        showLoading()
        // showLoading was called just before this, and both callbacks end it through the
        // fragment's hideLoading.
        PandamanApi.getInstance().getRichContent("交易网址",this.bindToLife(),object :LoadingCallback<RespRichContent>(){
            override fun hideLoading() {
               this@TransactionWebsite.hideLoading()
            }

            override fun onSuccess(t: BaseResult<RespRichContent>) {
                this@TransactionWebsite.hideLoading()
                val data=t.data
                // The content is wrapped into an HTML body and loaded with a null base URL as
                // UTF-8 text/html.
                val contentStr=CommonUtils.wrapHtmlBody(data.content)
            this@TransactionWebsite.view!!.findViewById<WebView>(ResourceIds.ViewIds.web2).
                        loadDataWithBaseURL(null,contentStr,"text/html","utf-8",null)
            }
        })
    }

    private fun search() {
      // Leading and trailing spaces are trimmed, so a box holding only spaces searches with an
      // empty keyword.
      var keyword=  view!!.findViewById<EditText>(ResourceIds.ViewIds.edtSearch).text.trim().toString()
        getSearchResult(keyword)
    }

    // Rebuilds the search history labels; tapping one searches for it again
    private fun initFlex() {
        // All labels are removed before re-adding, so repeated calls do not duplicate entries.
        view!!.findViewById<FlexboxLayout>(ResourceIds.ViewIds.llContent).removeAllViews()
        mList.forEach { keyword ->
            val view=LayoutInflater.from(mContext).inflate(R.layout.website_item,null,false)
            val tvLabel=view.findViewById<View>(R.id.tvLabel) as TextView
            tvLabel.text=keyword
            tvLabel.setOnClickListener {
                // Puts the history keyword back into the box and moves the cursor to its end; a
                // failure there is only logged.
                this@TransactionWebsite.view!!.findViewById<EditText>(ResourceIds.ViewIds.edtSearch).setText(keyword)
                try {
                    this@TransactionWebsite.view!!.findViewById<EditText>(ResourceIds.ViewIds.edtSearch).setSelection(keyword.length)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                search()
            }
            this@TransactionWebsite.view!!.findViewById<FlexboxLayout>(ResourceIds.ViewIds.llContent).addView(view)
        }
    }

    private fun getSearchResult(key:String = ""){
        // Requests page 1 with size 999, so a single response is treated as the whole result set.
        PandamanApi.getInstance().searchResults(1,999,key,this.bindToLife(),object : LoadingCallback<PageData<ArrayList<SearchResultBean>>>() {
            override fun onSuccess(t: BaseResult<PageData<ArrayList<SearchResultBean>>>) {
                val data=t.data
                searchResults.clear()
                // The !! throws if the response carries no item list.
                searchResults.addAll(t.data.data!!)
                if(searchAdapter!=null){
                    searchAdapter!!.notifyDataSetChanged()
                }
            }

            override fun hideLoading() {

            }
        })
    }


    /**
     * Initialised when the fragment is constructed, before initData passes it to the adapter.
     */
    private var searchResults:ArrayList<SearchResultBean> = ArrayList()
    var mList: ArrayList<String> = ArrayList()
    override fun getFragmentLayoutId(): Int {
        return R.layout.transaction_website
    }

    override fun getFrameLoad(): FrameLayout4Loading? {
       // Returns no loading frame for this page.
       return null
    }
}
