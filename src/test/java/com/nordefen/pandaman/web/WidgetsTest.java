/*
 * Builds the library widgets without any app screen, inside a bare AppCompatActivity, and measures
 * them with explicit specs to check the size or text each one produces. A separate test runs two
 * countdowns against the real clock and checks that only the short one ends, that it ends on the
 * main thread, and that its listener is removed once it has run. The last test checks that the
 * generated GlideOptions helpers set the transformation or option that each helper applies.
 */
package com.nordefen.pandaman.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.nordefen.pandaman.GlideOptions;
import com.nordefen.pandaman.GlideRequests;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.base.MyApplication;
import com.zenvonix.commonlib.weight.MyFrameLayout;
import com.zenvonix.commonlib.weight.MyImageView;
import com.zenvonix.commonlib.weight.OneLineView;
import com.zenvonix.commonlib.weight.RatioLayout;
import com.zenvonix.commonlib.weight.StatusBarHeightView;
import com.zenvonix.commonlib.weight.a.CountdownTask;
import com.zenvonix.commonlib.weight.a.CountdownTextView;
import com.zenvonix.wt.projectbaselib.weight.CustomGetCode;
import com.zenvonix.wt.projectbaselib.weight.CustomInputPwd;
import com.zenvonix.wt.projectbaselib.weight.CustomNumSurplus;
import com.zenvonix.wt.projectbaselib.weight.UnscrollableListView;
import com.zenvonix.wt.projectbaselib.weight.b.SimpleTreeNode;
import com.zenvonix.wt.projectbaselib.weight.b.TreeBuilder;
import com.zenvonix.wt.projectbaselib.weight.b.TreeListAdapter;
import com.zenvonix.wt.projectbaselib.weight.b.TreeNode;
import com.zenvonix.wt.projectbaselib.weight.pop.PopCustomList;
import com.zenvonix.wt.projectbaselib.weight.pop.PopSelectTimeRange;
import com.zenvonix.wt.projectbaselib.weight.postphoto.SingleSelectPhoto;
import com.zenvonix.wt.projectbaselib.weight.postphoto.SingleSelectPhoto2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * The widgets no screen uses yet: each builds from its layout and does its one thing. Also the
 * image options of the app's Glide.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class, qualifiers = "w360dp-h640dp-mdpi")
public class WidgetsTest {

    /**
     * An EXACTLY measure spec, used to fix a widget's width so that heights derived from it can be
     * checked.
     */
    private static int exactly(int px) {
        return View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY);
    }

    /**
     * An UNSPECIFIED spec; its size of 0 is ignored, so a view measured with it takes the size it
     * wants.
     */
    private static final int ANY = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

    @Test
    public void widgetsInflateAndWork() {
        // The FrameLayout set as content gives the popups below a view to anchor to.
        AppCompatActivity act = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        act.setTheme(R.style.AppTheme);
        FrameLayout root = new FrameLayout(act);
        act.setContentView(root);

        final String[] pwd = {null};
        CustomInputPwd input = new CustomInputPwd(act);
        input.initInput(6, p -> { pwd[0] = p; return null; });
        input.measure(exactly(300), ANY);
        assertEquals(6, input.llContent.getChildCount());
        // Seven digits are typed into a six-box input; the callback receives only the first six,
        // and the sixth box shows "6".
        input.getEditText().setText("1234567");
        assertEquals("123456", pwd[0]);
        assertEquals("6", ((TextView) ((ViewGroup) input.llContent.getChildAt(5)).getChildAt(0)).getText().toString());

        CustomNumSurplus surplus = new CustomNumSurplus(act);
        surplus.initNum(3, 4);
        // initNum(3, 4) shows the first value over the second after a fixed prefix.
        assertEquals("剩余 3/4", surplus.getTvContent().getText().toString());
        assertEquals("获取验证码", ((TextView) new CustomGetCode(act).findViewById(R.id.tvContent)).getText().toString());
        OneLineView line = new OneLineView(act).initViews().setTextOnly("设置");
        assertEquals("设置", ((TextView) line.findViewById(R.id.tv_text_content)).getText().toString());

        // an unscrollable list shows every row inside a scrolling parent
        UnscrollableListView list = new UnscrollableListView(act);
        list.setAdapter(new ArrayAdapter<>(act, android.R.layout.simple_list_item_1, Arrays.asList("a", "b", "c", "d", "e")));
        // Measured with an unspecified height inside no parent, the list must report a height of
        // at least five rows.
        list.measure(exactly(300), ANY);
        View row = list.getAdapter().getView(0, null, list);
        // Each row is measured at the same width so its height can be compared with the list's.
        row.measure(exactly(300), ANY);
        assertEquals(300, list.getMeasuredWidth());
        assertTrue(list.getMeasuredHeight() >= 5 * row.getMeasuredHeight());

        // With a ratio of 1.5 and a width of 300, each of the three views must measure 300 / 1.5 =
        // 200 high.
        AttributeSet ratio = Robolectric.buildAttributeSet().addAttribute(R.attr.ratio, "1.5").build();
        for (View v : new View[]{new MyImageView(act, ratio), new MyFrameLayout(act, ratio), new RatioLayout(act, ratio)}) {
            v.measure(exactly(300), ANY);
            assertEquals(200, v.getMeasuredHeight());
        }
        // The padding use type sets the top padding to the platform's status_bar_height dimension.
        StatusBarHeightView bar = new StatusBarHeightView(act, Robolectric.buildAttributeSet().addAttribute(R.attr.use_type, "padding").build());
        assertEquals(bar.getPaddingTop(), act.getResources().getDimensionPixelSize(
                act.getResources().getIdentifier("status_bar_height", "dimen", "android")));

        CountdownTextView countdown = new CountdownTextView(act);
        // From the other test, 1000 ms reads as 0:00:00:01, so 90061000 ms is 1 day, 1 hour, 1
        // minute and 1 second. The width only has to be positive.
        countdown.setCountdown("", 12, 90061000L, "widgets");
        countdown.measure(ANY, ANY);
        assertTrue(countdown.getMeasuredWidth() > 0);

        // a tree of a root and two children: the root row, then both children once expanded
        List<TreeNode> nodes = new ArrayList<>(Arrays.asList(
                new SimpleTreeNode("1", "0", "张三", "会员", "2"),
                new SimpleTreeNode("2", "1", "李四", "普通", "0"),
                new SimpleTreeNode("3", "1", "王五", "普通", "0")));
        android.widget.ListView treeView = new android.widget.ListView(act);
        TreeListAdapter tree = new TreeListAdapter(act, treeView, new LinkedList<>(TreeBuilder.buildTree(nodes)));
        treeView.setAdapter(tree);
        assertEquals("张三(2)", ((TextView) tree.getView(0, null, treeView).findViewById(R.id.id_treenode_label)).getText().toString());
        // Clicking the root row expands it, so the adapter goes from one row to three, with the
        // first child second.
        treeView.performItemClick(null, 0, 0);
        assertEquals(3, tree.getCount());
        assertEquals("李四(0)", ((TextView) tree.getView(1, null, treeView).findViewById(R.id.id_treenode_label)).getText().toString());

        final String[] picked = {null};
        PopCustomList custom = new PopCustomList(act, s -> { picked[0] = s; return null; });
        // The list popup's adapter holds the two options given to show.
        custom.show(root, new ArrayList<>(Arrays.asList("USDT", "XMB")));
        assertEquals(2, custom.getMAdapter().getItemCount());
        PopSelectTimeRange range = new PopSelectTimeRange(act, (a, b) -> null);
        range.show(root, "2025-01-01", "2025-02-01");
        new SingleSelectPhoto(act);
        new SingleSelectPhoto2(act).showSelPhoto(root);
        // Idling the main looper lets the queued popups show. The latest one belongs to
        // SingleSelectPhoto2, whose content includes take_photo.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow last = shadowOf(act.getApplication()).getLatestPopupWindow();
        assertTrue(last.isShowing());
        assertTrue(last.getContentView().findViewById(R.id.take_photo) != null);
    }

    @Test
    public void countdownsFitTheirTextAndEndOnTheirOwnViewOnTheUiThread() throws Exception {
        AppCompatActivity act = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout root = new LinearLayout(act);
        act.setContentView(root);
        CountdownTextView first = new CountdownTextView(act);
        CountdownTextView second = new CountdownTextView(act);
        root.addView(first);
        root.addView(second);
        // the page's end-of-countdown work runs on the UI thread, as view work must
        final Thread[] overOn = new Thread[2];
        first.setOverListner(() -> overOn[0] = Thread.currentThread());
        second.setOverListner(() -> overOn[1] = Thread.currentThread());
        first.setCountdown("剩余 ", 12, 1000L, "first");
        second.setCountdown("剩余 ", 12, 60000L, "second");
        first.measure(ANY, ANY);
        // The measured width must fit the prefix plus the one-second reading, so the text is not
        // clipped.
        assertTrue(first.getMeasuredWidth() >= (int) first.getPaint().measureText("剩余 0:00:00:01"));

        // Polls for up to about 3 s (300 × 10 ms), idling the main looper each time so that posted
        // end-of-countdown work can run.
        for (int i = 0; i < 300 && overOn[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Looper.getMainLooper().getThread(), overOn[0]);
        assertEquals("活动已结束", first.getText().toString());
        // Only the short countdown may end. Its key must be gone from the shared finishListeners
        // map, so that a finished countdown keeps no listener.
        assertEquals(null, overOn[1]);
        assertFalse(CountdownTask.finishListeners.containsKey("first"));
    }

    @Test
    public void glideOptionsApplyTheOptionTheyAreNamedFor() {
        AppCompatActivity act = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // the app's request manager keeps its defaults as GlideOptions that auto-clone
        RequestManager glide = Glide.with(act);
        assertTrue(glide instanceof GlideRequests);
        glide.applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.ic_user_head2));

        // The static centerCropOptions instance is shared, so it is locked against changes.
        assertTrue(GlideOptions.centerCropOptions().isLocked());
        assertTrue(GlideOptions.centerInsideOptions().getTransformations().get(Bitmap.class) instanceof CenterInside);
        assertTrue(GlideOptions.fitCenterOptions().getTransformations().get(Bitmap.class) instanceof FitCenter);
        assertTrue(GlideOptions.optionalCircleCropOptions().getTransformations().get(Bitmap.class) instanceof CircleCrop);
        assertTrue(new GlideOptions().optionalCenterCrop().getTransformations().get(Bitmap.class) instanceof CenterCrop);
        assertTrue(new GlideOptions().optionalFitCenter().getTransformations().get(Bitmap.class) instanceof FitCenter);
        // dontTransform clears the transformations set before it, leaving the map empty.
        assertTrue(new GlideOptions().centerCrop().dontTransform().getTransformations().isEmpty());
        assertTrue(new GlideOptions().dontAnimate().getOptions().get(GifOptions.DISABLE_ANIMATION));
        assertFalse(new GlideOptions().disallowHardwareConfig().getOptions().get(Downsampler.ALLOW_HARDWARE_CONFIG));
        assertTrue(new GlideOptions().onlyRetrieveFromCache(true).getOnlyRetrieveFromCache());
        assertTrue(new GlideOptions().useUnlimitedSourcePool(true).getUseUnlimitedSourceGeneratorsPool());
        // timeoutOf sets only the HTTP loader timeout; with no override size set, isValidOverride
        // stays false.
        GlideOptions timeout = GlideOptions.timeoutOf(5000);
        assertEquals(5000, (int) timeout.getOptions().get(HttpGlideUrlLoader.TIMEOUT));
        assertFalse(timeout.isValidOverride());
    }
}
