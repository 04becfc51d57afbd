/*
 * Robolectric tests that start the app from its splash launcher, open the second bottom tab and
 * reach the leek circle feed, then act as a user would: liking, opening images and the ad, viewing
 * a post's detail, browsing topic lists, and posting text with picked images. In each test
 * openFeed runs after an optional loginAs and before anything else, because it fills the host and
 * feed fields that row and openAdd read. The helpers find the feed fragment inside nested fragment
 * managers, lay out RecyclerView rows before reading them, and answer the system picker with
 * chosen files.
 */
package com.nordefen.pandaman.leek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.nordefen.pandaman.AppTestBase;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.bean.LeekCircleListBean;
import com.nordefen.pandaman.view.MainActivity;
import com.nordefen.pandaman.view.mine.activity.LoginType;
import com.nordefen.pandaman.view.home.activity.SplashActivity;
import com.nordefen.pandaman.view.home.fragment.LeekCircleFragment;
import com.nordefen.pandaman.view.quotation.activity.AddLeekCircleActivity;
import com.nordefen.pandaman.view.quotation.activity.LeekCircleDetailActivity;
import com.nordefen.pandaman.view.quotation.activity.TitleListActivity;
import com.nordefen.pandaman.weight.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** 韭菜圈 (leek circle), the first top tab of 行情榜: jobs D1–D5. */
public class LeekCircleTest extends AppTestBase {
    /**
     * Both fields are null until openFeed sets them, so any helper that reads them fails if it is
     * called first.
     */
    private MainActivity host;
    private LeekCircleFragment feed;

    /** Starts the app from its launcher, opens 行情榜 and waits for the leek feed of its first top tab. */
    private void openFeed() {
        // Storage access is granted before launch, so the app already holds it when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host = next(launch(SplashActivity.class, new Intent()), MainActivity.class);
        TabLayout tabs = host.findViewById(R.id.layout_tab);
        // Index 1 is the second tab. The click goes to the custom view's parent, the tab view that
        // takes the tab's clicks.
        click((View) tabs.getTabAt(1).getCustomView().getParent());
        // The lambda assigns feed and also requires a non-empty list, so the wait ends only once
        // the fragment exists and its first page of posts has loaded.
        waitFor("leek feed", () -> (feed = leek(host.getSupportFragmentManager().getFragments())) != null
                && !feed.getList().isEmpty());
        settle();
    }

    /**
     * Depth-first search through every fragment and its child managers. It returns the first
     * match, or null when none is found, including for an empty list.
     */
    private static LeekCircleFragment leek(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof LeekCircleFragment) return (LeekCircleFragment) f;
            LeekCircleFragment found = leek(f.getChildFragmentManager().getFragments());
            if (found != null) return found;
        }
        return null;
    }

    private static View item(View parent, int listId, int i) {
        RecyclerView list = parent.findViewById(listId);
        // RecyclerView lays out only on-screen rows. Scrolling and then idling the main looper
        // runs a layout pass, so findViewByPosition returns a view rather than null for a row that
        // started off screen.
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(i);
    }

    private View row(int i) {
        return item(feed.getView(), R.id.recy_data, i);
    }

    /** Opens the post screen from the feed's add button and waits for its labels and hint. */
    private AddLeekCircleActivity openAdd() {
        click(feed.getView().findViewById(R.id.img_add));
        AddLeekCircleActivity add = next(host, AddLeekCircleActivity.class);
        EditText edit = add.findViewById(R.id.edit_content);
        // Labels and hint are set after the screen opens. Returning earlier would let a test see
        // an empty label list or a null hint. The check expects exactly five labels.
        waitFor("labels and hint", () -> ((RecyclerView) add.findViewById(R.id.recy_labels)).getAdapter().getItemCount() == 5
                && edit.getHint() != null);
        return add;
    }

    /** Picks images as a user does: the grid's add cell, "选择文件", the system picker's answer. */
    private void pick(Activity add, File... files) {
        GridView grid = add.findViewById(R.id.grid_imgs);
        int before = grid.getAdapter().getCount();
        // The add cell is last, at position before - 1. With an empty grid, before is 1 and
        // position 0 is clicked.
        grid.performItemClick(null, before - 1, before - 1);
        settle();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) shadowOf(chooser).getView()).setValue(1);
        chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent request = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // The first file seeds the ClipData and the rest are appended, so at least one file must
        // be passed.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(add).receiveResult(request, Activity.RESULT_OK, picked);
        // The grid is capped at nine cells. For example, 1 + 2 files gives 3, 3 + 1 gives 4, and 8
        // + 3 stays at 9.
        waitFor("uploads", () -> grid.getAdapter().getCount() == Math.min(9, before + files.length));
        settle();
    }

    private static File image(String name, int color) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        // Each call writes a solid 64×48 PNG to the cache directory. Different names and colours
        // give distinct files.
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void feedShowsPostsAdAndLikes() {
        loginAs("13800000002", "abc12345");
        openFeed();
        // The ad image appears above the posts.
        assertEquals(View.VISIBLE, feed.getView().findViewById(R.id.img_adv).getVisibility());
        assertEquals("韭菜圈开张啦！欢迎大家分享行情观点，理性讨论，拒绝喊单。", text(row(0), R.id.tv_content));
        TextView like = row(1).findViewById(R.id.chk_my_zans);
        assertEquals("点赞(3)", like.getText().toString());
        click(like);
        waitFor("like", () -> "点赞(4)".equals(like.getText().toString()));
        // a row bound again, as after scrolling, keeps the like
        ((RecyclerView) feed.getView().findViewById(R.id.recy_data)).getAdapter().notifyDataSetChanged();
        settle();
        CheckBox bound = row(1).findViewById(R.id.chk_my_zans);
        assertTrue(bound.isChecked());
        click(bound);
        waitFor("unlike", () -> "点赞(3)".equals(bound.getText().toString()));
        // Tapping the first image in row 0's image list must show a popup.
        click(item(row(0), R.id.recy_imgs, 0));
        assertTrue(popup().isShowing());
        click(row(1));
        // Row 1 opens the detail screen for post id 402.
        assertEquals("402", next(host, LeekCircleDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void adImageOpensItsLink() {
        openFeed();
        click(feed.getView().findViewById(R.id.img_adv));
        assertEquals("https://www.example.com/leek/rules", next(host, WebViewActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void postWithTwoImagesAndATopic() throws Exception {
        loginAs("13800000001", "abc12345");
        openFeed();
        AddLeekCircleActivity add = openAdd();
        EditText edit = add.findViewById(R.id.edit_content);
        assertEquals("分享你的看法，理性讨论，拒绝喊单~", edit.getHint().toString());
        GridView grid = add.findViewById(R.id.grid_imgs);
        // An empty grid holds only the add cell.
        assertEquals(1, grid.getAdapter().getCount());
        pick(add, image("a", 0xffff0000), image("b", 0xff00ff00));
        pick(add, image("c", 0xff0000ff));
        List<String> urls = new ArrayList<>();
        // After two picks the grid holds three images and the add cell. The first three cells are
        // the uploaded image URLs.
        for (int i = 0; i < 3; i++) urls.add((String) grid.getAdapter().getItem(i));
        assertTrue(urls.get(0).startsWith(backend.baseUrl() + "files/"));
        click(grid.getChildAt(1).findViewById(R.id.img_delete));
        settle();
        // Deleting cell 1 leaves three cells, two images plus the add cell. The same entry is
        // dropped from urls, so it holds exactly the images the post should carry.
        urls.remove(1);
        assertEquals(3, grid.getAdapter().getCount());
        // Label chip 1 is the one later shown as the topic "# 打新".
        click(item(add.getWindow().getDecorView(), R.id.recy_labels, 1));
        edit.setText("打新第一帖");
        click(add.findViewById(R.id.tv_commit));
        waitFor("posted", add::isFinishing);
        assertEquals("发布成功，请等待审核~", toast());
        // After the refresh the feed has three posts, with the new one first.
        waitFor("feed refresh", () -> feed.getList().size() == 3);
        LeekCircleListBean post = feed.getList().get(0);
        assertEquals("打新第一帖", post.getContent());
        assertEquals(urls, post.getImgs());
        settle();
        click(item(row(0), R.id.recy_lable, 0));
        TitleListActivity topic = next(host, TitleListActivity.class);
        assertEquals("# 打新", text(topic.getWindow().getDecorView(), R.id.tv_title));
        waitFor("topic", () -> topic.getList().size() == 1 && "打新第一帖".equals(topic.getList().get(0).getContent()));
    }

    @Test
    public void postingNeedsLoginFirst() {
        // Without loginAs, the add button leads to LoginType instead of the post screen.
        openFeed();
        click(feed.getView().findViewById(R.id.img_add));
        next(host, LoginType.class);
    }

    @Test
    public void postingWithoutTextIsRefused() {
        loginAs("13800000001", "abc12345");
        openFeed();
        AddLeekCircleActivity add = openAdd();
        // Committing with empty content shows the toast and leaves the screen open.
        click(add.findViewById(R.id.tv_commit));
        assertEquals("请输入内容", toast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void postDetailLikesCommentsAndShares() {
        loginAs("13800000002", "abc12345");
        openFeed();
        click(row(0));
        LeekCircleDetailActivity detail = next(host, LeekCircleDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        // The detail loads after the screen opens, so the poster's name marks when the counts are
        // ready to read.
        waitFor("detail", () -> text(root, R.id.tv_name).equals("官方小助手"));
        assertEquals("点赞(10)", text(root, R.id.chk_my_zans));
        assertEquals("分享(2)", text(root, R.id.tv_share));
        click(root.findViewById(R.id.tv_pl));
        ((EditText) root.findViewById(R.id.edit_comment)).setText("欢迎欢迎");
        click(root.findViewById(R.id.tv_comment_commit));
        // The comment count rises from 0 to 1 once the comment is accepted.
        waitFor("comment", () -> text(root, R.id.tv_pl).equals("评论(1)"));
        // Shared before liking: nothing draws under Robolectric, so a toggled CheckBox's pending
        // animation would start on the capture's background thread.
        capturing(root.findViewById(R.id.tv_share)::performClick);
        waitFor("share popup", () -> popup() != null && popup().isShowing());
        capturing(popup().getContentView().findViewById(R.id.tv_save)::performClick);
        // Confirming in the share popup raises the share count from 2 to 3.
        waitFor("forward", () -> text(root, R.id.tv_share).equals("分享(3)"));
        click(root.findViewById(R.id.chk_my_zans));
        waitFor("like", () -> text(root, R.id.chk_my_zans).equals("点赞(11)"));
        // The feed's first post must show the new like count of 11 from the detail screen.
        waitFor("feed refresh on 18", () -> feed.getList().get(0).getStar() == 11);
    }

    @Test
    public void labelChipOpensTopicFeed() {
        openFeed();
        // Row 1's first chip is the 比特币 topic. Its list holds only post 402, the same post that
        // row opens.
        click(item(row(1), R.id.recy_lable, 0));
        TitleListActivity topic = next(host, TitleListActivity.class);
        assertEquals("# 比特币", text(topic.getWindow().getDecorView(), R.id.tv_title));
        waitFor("topic", () -> topic.getList().size() == 1);
        assertEquals("402", topic.getList().get(0).getId());
    }
}
