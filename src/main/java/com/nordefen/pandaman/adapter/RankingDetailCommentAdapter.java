package com.nordefen.pandaman.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.zenvonix.commonlib.base.MyBaseAdapter;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.LoadingCallback;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.bean.CommentListBean;
import com.nordefen.pandaman.util.GlideUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment adapter used at two levels: the top-level list and the nested reply lists it builds for
 * itself. isTopLevel tells the two apart.
 */
public class RankingDetailCommentAdapter extends MyBaseAdapter<CommentListBean> {

    private boolean isTopLevel = true;
    private MoreClickListener moreListener;
    private ReplyListener replyListener;
    private LifecycleTransformer lifecycleProvider;

    public RankingDetailCommentAdapter(Context context, int layoutId, List<CommentListBean> dataList, boolean isTopLevel) {
        super(context, layoutId, dataList);
        this.isTopLevel = isTopLevel;
    }

    @Override
    protected void convert(ViewHolder holder, CommentListBean dataBean, int position) {
        super.convert(holder, dataBean, position);

        // The date row shows only on top-level items. line_more shows once there is at least one
        // reply, and tv_more only when there are more than two, since only two are shown inline.
        holder.setVisible(R.id.line_date, isTopLevel);
        holder.setVisible(R.id.line_more, null != dataBean.getCommentReplyInfoList() && dataBean.getCommentReplyInfoList().size() > 0);
        holder.setVisible(R.id.tv_more, null != dataBean.getCommentReplyInfoList() && dataBean.getCommentReplyInfoList().size() > 2);
        if (isTopLevel) {
            //首部评论显示二级评论

            if (null != dataBean.getCommentReplyInfoList() && dataBean.getCommentReplyInfoList().size() > 0) {
                // A new layout manager and child adapter are built on every bind, so a recycled
                // row never keeps the previous comment's replies.
                RecyclerView recyclerSecondData = holder.getView(R.id.recy_second_data);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerSecondData.setLayoutManager(layoutManager);
                // Holds at most the first two replies. For example, five replies give a list of
                // two plus the tv_more link.
                List<CommentListBean> subData = new ArrayList<>();
                //二级评论只显示2条
                if (dataBean.getCommentReplyInfoList().size() > 2) {
                    subData.add(dataBean.getCommentReplyInfoList().get(0));
                    subData.add(dataBean.getCommentReplyInfoList().get(1));
                } else {
                    subData.addAll(dataBean.getCommentReplyInfoList());
                }
                // Built with isTopLevel false, so the child never builds a further level and reads
                // getUserName instead of getUsername.
                RankingDetailCommentAdapter commentAdapter = new RankingDetailCommentAdapter(mContext, R.layout.item_ranking_detail_comment, subData, false);
                recyclerSecondData.setAdapter(commentAdapter);
                commentAdapter.notifyDataSetChanged();
                // The reply listener and lifecycle provider are handed down so reply rows can
                // start a reply and make requests like the parent.
                commentAdapter.setReplyListener(replyListener);
                commentAdapter.setLifecycleProvider(lifecycleProvider);
            }
        }

        ImageView imgUserHead = holder.getView(R.id.img_user_head);
        GlideUtil.loadImage(mContext, imgUserHead, dataBean.getAvater(), true, 0, R.mipmap.ic_user_head3, R.mipmap.ic_user_head3);
        holder.setText(R.id.tv_user_name, isTopLevel ? dataBean.getUsername() : dataBean.getUserName());
        holder.setText(R.id.tv_hot_comment, dataBean.getContent());
        holder.setText(R.id.tv_date, dataBean.getAddTime());
        CheckBox checkBox = holder.getView(R.id.chk_my_zans);
        // The like box is hidden, but its count and checked state are still bound.
        checkBox.setVisibility(View.GONE);
        checkBox.setText(String.valueOf(dataBean.getGiveupNum()));
        checkBox.setChecked(dataBean.isGiveUp());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The direction comes from the bean's flag, not from the box's checked state.
                // Count and flag change only in onSuccess, so a request that does not succeed
                // leaves them as they were.
                if (!dataBean.isGiveUp()) {
                    PandamanApi.getInstance().likeComment(dataBean.getId(), lifecycleProvider, new LoadingCallback<String>() {
                        @Override
                        public void hideLoading() {

                        }

                        @Override
                        public void onSuccess(BaseResult<String> result) {
                            dataBean.setGiveupNum(dataBean.getGiveupNum() + 1);
                            dataBean.setGiveUp(true);
                            checkBox.setText(String.valueOf(dataBean.getGiveupNum()));
                        }
                    });
                } else {
                    PandamanApi.getInstance().unlikeComment(dataBean.getId(), lifecycleProvider, new LoadingCallback<String>() {
                        @Override
                        public void hideLoading() {

                        }

                        @Override
                        public void onSuccess(BaseResult<String> result) {
                            dataBean.setGiveupNum(dataBean.getGiveupNum() - 1);
                            dataBean.setGiveUp(false);
                            checkBox.setText(String.valueOf(dataBean.getGiveupNum()));
                        }
                    });
                }
            }
        });


        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends "0" for a top-level comment and "1" for a nested one. replyListener is
                // called without a null check, so it must be set before rows can be clicked.
                replyListener.onReply(dataBean.getId(), isTopLevel ? "0" : "1", isTopLevel ? dataBean.getUsername() : dataBean.getUserName(), dataBean.getUserId());
            }
        });

        holder.setOnClickListener(R.id.tv_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is this item's index in this adapter's list. moreListener must be set
                // first, as it is called without a check.
                moreListener.onMoreClick(position);
            }
        });


    }


    /**
     * Receives the position of the item whose tv_more link was tapped.
     */
    public interface MoreClickListener {
        void onMoreClick(int position);
    }

    public void setMoreListener(MoreClickListener moreListener) {
        this.moreListener = moreListener;
    }

    /**
     * Receives the comment id, the "0"/"1" level flag, the display name and the user id of the
     * tapped comment.
     */
    public interface ReplyListener {
        void onReply(String id, String type, String userName, String userId);
    }

    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    public void setLifecycleProvider(LifecycleTransformer lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }
}
