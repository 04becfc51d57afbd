/*
 * Renders post rows with title, date, image and counters for likes, comments and shares, and
 * handles like toggling and opening the post. The like checkbox's state after the click decides
 * the request. Unchecked sends queryMessageItems with "4" and the post id, checked sends
 * updateMessageStatus. Each success callback adjusts a per-bind counter and writes it back into
 * the bean, so later binds show the new count. The lifecycle transformer given to the constructor
 * is attached to every request.
 */
package com.nordefen.pandaman.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvonix.commonlib.base.MyBaseAdapter;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.LoadingCallback;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.bean.PageData;
import com.nordefen.pandaman.bean.RankingListBean;
import com.nordefen.pandaman.util.AppNavigator;
import com.nordefen.pandaman.util.CommonUtils;
import com.nordefen.pandaman.util.GlideUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RankingType4Adapter extends MyBaseAdapter<RankingListBean> {

    private LifecycleTransformer lifecycleProvider;

    public RankingType4Adapter(Context context, int layoutId, List<RankingListBean> dataList, LifecycleTransformer lifecycleProvider) {
        super(context, layoutId, dataList);
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    protected void convert(ViewHolder holder, RankingListBean dataBean, int position) {
        super.convert(holder, dataBean, position);

        holder.setText(R.id.tv_title, dataBean.getTitle());
        holder.setText(R.id.tv_date, CommonUtils.formatDateOnly(dataBean.getAddTime()));
        // A zero count shows the bare label; otherwise the count is appended in parentheses, e.g.
        // 7 stars shows "点赞(7)". Comments and shares follow the same rule.
        holder.setText(R.id.chk_my_zans, dataBean.getStar() == 0 ? "点赞" : "点赞(" + dataBean.getStar() + ")");
        holder.setText(R.id.tv_pl, dataBean.getPlNum() == 0 ? "评论" : "评论(" + dataBean.getPlNum() + ")");
        holder.setText(R.id.tv_share, dataBean.getForwardNum() == 0 ? "分享" : "分享(" + dataBean.getForwardNum() + ")");

        CheckBox checkBox = holder.getView(R.id.chk_my_zans);
        // The server marks a liked post with isGiveUp == 1; any other value shows as unliked.
        checkBox.setChecked(dataBean.getIsGiveUp() == 1);
        // A one-element array lets the anonymous callbacks change a count that was captured from
        // the bean at bind time.
        int[] starCount = {dataBean.getStar()};
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles before its click listener runs, so unchecked here means the
                // user is removing a like.
                if (!checkBox.isChecked()) {
                    PandamanApi.getInstance().queryMessageItems("4", dataBean.getId(), lifecycleProvider, new LoadingCallback<PageData<ArrayList<String>>>() {
                        @Override
                        public void hideLoading() {
                            // This toast is raised from hideLoading, so its text appears whenever
                            // the library calls hideLoading for this request.
                            ToastUtils.showShort("取消点赞失败");
                        }

                        @Override
                        public void onSuccess(BaseResult<PageData<ArrayList<String>>> result) {
                            ToastUtils.showShort("取消点赞");
                            // Example: starCount 5 becomes 4, the label shows "点赞(4)", and the
                            // bean gets star 4 and isGiveUp 0.
                            starCount[0]--;
                            checkBox.setText("点赞(" + starCount[0] + ")");
                            dataBean.setStar(starCount[0]);
                            dataBean.setIsGiveUp(0);
                        }
                    });
                } else {
                    PandamanApi.getInstance().updateMessageStatus("4", dataBean.getId(), lifecycleProvider, new LoadingCallback<String>() {
                        @Override
                        public void hideLoading() {
                            ToastUtils.showShort("点赞失败");
                        }

                        @Override
                        public void onSuccess(BaseResult<String> result) {
                            ToastUtils.showShort("已点赞");
                            starCount[0]++;
                            checkBox.setText("点赞(" + starCount[0] + ")");
                            dataBean.setStar(starCount[0]);
                            dataBean.setIsGiveUp(1);
                        }
                    });
                }
            }
        });

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.INSTANCE.startPostDetail(mContext, dataBean.getId());
            }
        });

        ImageView imgContent = holder.getView(R.id.img_content);
        GlideUtil.loadImage(mContext, imgContent, dataBean.getTitle_img(), false, 0, R.mipmap.ic_news_placeload, R.mipmap.ic_news_placeload);
    }


}
