/*
 * Binds each post in a feed: author avatar and name, time, text, like, comment and share counters,
 * an author badge, a like checkbox, a vertical list of topic labels and a three-column image grid.
 * Like and unlike requests go through PandamanApi with the lifecycle transformer given at
 * construction. A successful reply updates both the checkbox text and the bean, so rebinding the
 * row shows the new count. Nested label and image adapters are built anew on every bind, and
 * tapping the row or the image grid opens the post detail by the bean's id.
 */
package com.nordefen.pandaman.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvonix.commonlib.base.MyBaseAdapter;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.LoadingCallback;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.bean.LeekCircleListBean;
import com.nordefen.pandaman.bean.PageData;
import com.nordefen.pandaman.util.AppNavigator;
import com.nordefen.pandaman.util.GlideUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LeekCircleAdapter extends MyBaseAdapter<LeekCircleListBean> {
    /**
     * Passed to every like and unlike request so each request follows the owner's RxLifecycle
     * binding.
     */
    private LifecycleTransformer lifecycleProvider;

    public LeekCircleAdapter(Context context, int layoutId, List<LeekCircleListBean> datas, LifecycleTransformer lifecycleProvider) {
        super(context, layoutId, datas);
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    protected void convertItem(ViewHolder holder, final LeekCircleListBean bean, int position) {
        super.convertItem(holder, bean, position);
        GlideUtil.loadImage(mContext, holder.getView(R.id.img_head), bean.getAvatar(),
                true, 0, R.mipmap.ic_head5, R.mipmap.ic_head5);
        holder.setText(R.id.tv_name, bean.getUserName());
        holder.setText(R.id.tv_time, bean.getAddTime());
        holder.setText(R.id.tv_content, bean.getContent());
        // Each counter shows the bare label at zero and the label with the count in parentheses
        // otherwise; star 5 gives "点赞(5)".
        holder.setText(R.id.chk_my_zans, (bean.getStar() == 0) ? "点赞" : "点赞(" + bean.getStar() + ")");
        holder.setText(R.id.tv_pl, (bean.getPlNum() == 0) ? "评论" : "评论(" + bean.getPlNum() + ")");
        holder.setText(R.id.tv_share, (bean.getForwardNum() == 0) ? "分享" : "分享(" + bean.getForwardNum() + ")");
        // The badge shows only for sourceType 1; any other value hides it.
        holder.setVisible(R.id.img_autor, bean.getSourceType() == 1);
        CheckBox checkBox = holder.getView(R.id.chk_my_zans);
        // Only isGiveUp 1 counts as liked; setChecked fires no click listener, so restoring the
        // state on bind sends no request.
        checkBox.setChecked(bean.getIsGiveUp() == 1);
        // A one-element array lets the anonymous callbacks change the count; it starts from the
        // bound star value and belongs to this bind only.
        final int[] zanNum = {bean.getStar()};
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already toggled when onClick runs, so unchecked means the user
                // is withdrawing a like and checked means a new like.
                if (!checkBox.isChecked()) {
                    PandamanApi.getInstance().queryMessageItems("10", bean.getId(), lifecycleProvider,
                            new LoadingCallback<PageData<ArrayList<String>>>() {
                                @Override
                                public void hideLoading() {
                                    ToastUtils.showShort("取消点赞失败");
                                }

                                @Override
                                public void onSuccess(BaseResult<PageData<ArrayList<String>>> response) {
                                    ToastUtils.showShort("取消点赞");
                                    // With star 5 the text becomes "点赞(4)" and isGiveUp becomes 0;
                                    // the bean is updated so a later rebind keeps the change.
                                    zanNum[0]--;
                                    bean.setIsGiveUp(0);
                                    checkBox.setText("点赞(" + zanNum[0] + ")");
                                    bean.setStar(zanNum[0]);
                                }
                            });
                } else {
                    PandamanApi.getInstance().updateMessageStatus("10", bean.getId(), lifecycleProvider, new LoadingCallback<String>() {
                        @Override
                        public void hideLoading() {
                            ToastUtils.showShort("点赞失败");
                        }

                        @Override
                        public void onSuccess(BaseResult<String> response) {
                            ToastUtils.showShort("已点赞");
                            // Mirror of the unlike branch: star 5 becomes "点赞(6)" and isGiveUp
                            // becomes 1.
                            zanNum[0]++;
                            bean.setIsGiveUp(1);
                            checkBox.setText("点赞(" + zanNum[0] + ")");
                            bean.setStar(zanNum[0]);
                        }
                    });
                }
            }
        });
        RecyclerView recyclerViewLabel = holder.getView(R.id.recy_lable);
        // Null and empty label lists both hide the label list, so a recycled row never shows the
        // previous post's labels.
        if (bean.getLabelList() != null && bean.getLabelList().size() > 0) {
            recyclerViewLabel.setVisibility(View.VISIBLE);
            LeekCircleLabelAdapter labelAdapter = new LeekCircleLabelAdapter(mContext, R.layout.item_leek_circle_label, bean.getLabelList());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerViewLabel.setLayoutManager(linearLayoutManager);
            recyclerViewLabel.setAdapter(labelAdapter);
            labelAdapter.notifyDataSetChanged();
        } else
            recyclerViewLabel.setVisibility(View.GONE);
        RecyclerView recyclerViewImg = holder.getView(R.id.recy_imgs);
        // A new image adapter on a 3-column grid is made on each bind; 4 images fill one full row
        // and put one image on a second row.
        if (bean.getImgs() != null && bean.getImgs().size() > 0) {
            LeekCircleImgsAdapter imgsAdapter = new LeekCircleImgsAdapter(mContext, R.layout.item_leek_circle_imgs, bean.getImgs());
            recyclerViewImg.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerViewImg.setAdapter(imgsAdapter);
            imgsAdapter.notifyDataSetChanged();
            recyclerViewImg.setVisibility(View.VISIBLE);
        } else
            recyclerViewImg.setVisibility(View.GONE);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.instance.openLeekCircleDetail(mContext, bean.getId());
            }
        });
        // The image grid is given the same detail-opening action as the whole row.
        recyclerViewImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.instance.openLeekCircleDetail(mContext, bean.getId());
            }
        });
    }
}
