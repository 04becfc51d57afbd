/*
 * Lets a user compose a post from text, selected labels and pictures, then submit it through the
 * LeekCircle presenter. initViews sets up the picture grid and the label list and asks the
 * presenter to load labels and detail; showLeekCircleLabels refills the label list whenever it is
 * called. Each picked picture is compressed or resolved to a File and handed to the presenter for
 * upload, and every string passed to showUploadError is appended to imagePaths, which backs the
 * grid. commitOnClick copies the text, the adapter's selected label ids and imagePaths in order
 * into one request and submits it; success posts event 18 and closes the screen.
 */
package com.nordefen.pandaman.view.quotation.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.zenvonix.commonlib.base.BaseActivity;
import com.zenvonix.commonlib.base.EventBusHelper;
import com.zenvonix.commonlib.event.EventMessage;
import com.zenvonix.commonlib.util.RuntimeTypeMarker;
import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.zenvonix.networklib.base.BaseContract;
import com.zhihu.matisse.Matisse;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.adapter.LeekCircleLabelAdapter2;
import com.nordefen.pandaman.adapter.UploadImageAdapter;
import com.nordefen.pandaman.bean.LeekCircleLableBean;
import com.nordefen.pandaman.bean.request.ReqAddLeekCircle;
import com.nordefen.pandaman.util.SelectAndTakePhotoUtil;
import com.nordefen.pandaman.view.quotation.contract.LeekCircleContract;
import com.nordefen.pandaman.view.quotation.presenter.LeekCirclePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import top.zibin.luban.Luban;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RuntimeTypeMarker
public class AddLeekCircleActivity extends BaseActivity implements LeekCircleContract.LeekCircleView {

    /**
     * Replaced on each commit by the adapter's current selection; nothing reads it before that.
     */
    ArrayList<String> selectedLabels = new ArrayList<>();
    @BindView(R.id.navi_title)
    TitleNavigatorBar mNaviTitle;
    @BindView(R.id.edit_content)
    EditText mEditContent;
    @BindView(R.id.grid_imgs)
    GridView mGridImgs;
    @BindView(R.id.recy_labels)
    RecyclerView mRecyLabels;
    private ArrayList<LeekCircleLableBean> labelList;
    private LeekCircleLabelAdapter2 labelAdapter;
    private UploadImageAdapter imageGridAdapter;
    /**
     * Paths shown in the grid, in display order; handed to the grid adapter, mapped by
     * commitOnClick onto the request's image slots, and shortened by position when event 17
     * arrives.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private SelectAndTakePhotoUtil imagePicker = new SelectAndTakePhotoUtil();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_leek_circle;
    }

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return providePresenter();
    }

    /**
     * createPresenter returns whatever this yields, and the rest of the class casts presenter to
     * LeekCircleContract.LeekCirclePresenter, so an override must return an implementation of that
     * interface.
     */
    protected LeekCircleContract.LeekCirclePresenter providePresenter() {
        return new LeekCirclePresenter();
    }

    @Override
    protected void initToolbar() {
        mNaviTitle.setTitleText("发布");
        mNaviTitle.setLeftImageVisible(true);
    }

    @Override
    protected void initViews() {
        initImageGrid();

        labelAdapter = new LeekCircleLabelAdapter2(activity, R.layout.item_add_leek_circle_label, labelList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyLabels.setLayoutManager(layoutManager);
        // The adapter starts with whatever labelList holds now; later label data reaches it
        // through showLeekCircleLabels.
        mRecyLabels.setAdapter(labelAdapter);
        ((LeekCircleContract.LeekCirclePresenter) presenter).loadLeekCircleLabels();
        ((LeekCircleContract.LeekCirclePresenter) presenter).loadLeekCircleDetail();
    }

    @Override
    protected void initListeners() {
        labelList = new ArrayList<>();
    }

    @Override
    public void onRetry() {

    }

    @OnClick(R.id.tv_commit)
    public void commitOnClick(View view) {
        ReqAddLeekCircle req = new ReqAddLeekCircle();
        String content = mEditContent.getText().toString();
        // Empty text stops the submit with a toast before labels or pictures are read, so no
        // request is sent and no loading indicator appears.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入内容");
            return;
        }
        selectedLabels = labelAdapter.getSelectedIds();

        req.setContent(content);
        req.setLabelList(selectedLabels);
        // Positions 0 to 8 map in order onto the nine image setters; with three paths only imgOne
        // to imgThree are set and the rest stay unset. Any entry past index 8 matches no case and
        // is not sent.
        for (int i = 0; i < imagePaths.size(); i++) {
            switch (i) {
                case 0:
                    req.setImgOne(imagePaths.get(i));
                    break;
                case 1:
                    req.setImgTwo(imagePaths.get(i));
                    break;
                case 2:
                    req.setImgThree(imagePaths.get(i));
                    break;
                case 3:
                    req.setImgFour(imagePaths.get(i));
                    break;
                case 4:
                    req.setImgFive(imagePaths.get(i));
                    break;
                case 5:
                    req.setImgSix(imagePaths.get(i));
                    break;
                case 6:
                    req.setImgSeven(imagePaths.get(i));
                    break;
                case 7:
                    req.setImgEight(imagePaths.get(i));
                    break;
                case 8:
                    req.setImgNine(imagePaths.get(i));
                    break;
            }
        }
        // The loading indicator is hidden again by showSubmitSuccess, showSubmitError or netError.
        showLoading();
        ((LeekCircleContract.LeekCirclePresenter) presenter).submitLeekCircle(req);
    }

    private void initImageGrid() {
        imageGridAdapter = new UploadImageAdapter(activity, imagePaths);

        mGridImgs.setAdapter(imageGridAdapter);
        mGridImgs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // With nine pictures no cell opens the picker; otherwise the picker is capped at
                // the free slots, so with 4 pictures at most 9 - 4 = 5 more can be chosen.
                if (imagePaths.size() < 9) {
                    // the cell after the last image is the "add" cell
                    if (i == imagePaths.size()) {
                        imagePicker.showPickerWithNum(activity, 9 - imagePaths.size(), new kotlin.jvm.functions.Function1() {
                            @Override
                            public Object invoke(Object o) {
                                return onImagePicked((String) o);
                            }

                            public Unit onImagePicked(String s) {
                                return null;
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void showLeekCircleLabels(ArrayList<LeekCircleLableBean> datas) {
        hideLoading();
        //bind recyclerview label
        labelList.clear();
        // The list is cleared and refilled in place instead of being replaced, then the adapter is
        // told to redraw.
        labelList.addAll(datas);
        labelAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUploadError(String imgStr) {
        // Every string arriving here becomes a new grid entry and is later sent with the post, so
        // the order of these calls sets the picture order in the request.
        imagePaths.add(imgStr);
        imageGridAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSubmitSuccess() {
        hideLoading();
        ToastUtils.showShort("发布成功，请等待审核~");
        // Event code 18 is posted to the event bus before the screen closes.
        EventBusHelper.postEvent(new EventMessage<>(18));
        finish();
    }

    @Override
    public void showSubmitError(String message) {
        hideLoading();
        ToastUtils.showShort(message);
        // The error text is also left as the input's hint, visible whenever the field is empty.
        mEditContent.setHint(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and request code 39321 is excluded; code 3 is the
        // multi-select gallery result read through Matisse, and every other code goes to
        // imagePicker.
        if (resultCode == RESULT_OK && requestCode != 39321) {
            if (requestCode == 3) {
                List<Uri> mSelected = Matisse.obtainResult(data);

                List<File> newFiles = new ArrayList<>();
                // Each selected Uri is converted and uploaded one by one. If conversion throws
                // IOException, that Uri is skipped and nothing is uploaded for it.
                for (int i = 0; i < mSelected.size(); i++) {

                    File targetFile = null;
                    try {
                        // Luban compresses the file resolved from the Uri and the first output is
                        // uploaded at once, so one upload starts per selected picture inside this
                        // loop.
                        targetFile = Luban.with(activity)
                                .load(UriUtils.uri2File(mSelected.get(i)))
                                .get().get(0);
                        newFiles.add(targetFile);
                        uploadImage(targetFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }


            } else {

                // imagePicker reports a flag, a path and a File; flag 0 uploads the file at the
                // path, any other flag uploads the File as given.
                imagePicker.handleActivityResult(activity, requestCode, data, new Function3() {
                    @Override
                    public Object invoke(Object o, Object o1, Object o2) {
                        return onImageHandled((Integer) o, (String) o1, (File) o2);
                    }

                    public Unit onImageHandled(Integer integer, String s, File file) {
                        File targetFile = null;
                        if (integer == 0) {
                            targetFile = new File(s);
                        } else {
                            targetFile = file;
                        }
                        uploadImage(targetFile);
                        return null;
                    }
                });
            }
        }
    }

    /**
     * Both gallery and picker results pass through here to the presenter.
     */
    private void uploadImage(File result) {
        ((LeekCircleContract.LeekCirclePresenter) presenter).uploadLeekCircleImage(result);
    }

    private void bindLabels(ArrayList<LeekCircleLableBean> result) {

    }

    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);
        if (eventMessage.getCode() == 17) {
            // Event code 17 carries the grid position to delete. Unboxing to int selects the
            // by-position remove overload; passing the Integer would look for an equal element in
            // a list of Strings and leave the list unchanged.
            int index = (Integer) eventMessage.getData();
            imagePaths.remove(index);
            imageGridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void netError(String string) {
        // Network failures also clear the loading indicator shown by commitOnClick and show the
        // message.
        super.netError(string);
        hideLoading();
        ToastUtils.showShort(string);
    }
}
