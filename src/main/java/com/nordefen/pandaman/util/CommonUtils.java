/*
 * Static helpers shared across the app for building request parameter maps, formatting badge
 * counts, durations and dates, styling spans, watching numeric input, screenshots, media-store
 * cleanup and small lookups. The class has no fields. Its only shared state is the application
 * context reached through MyApplication, plus the fixed output folder "/sdcard/xmr_project" used
 * by every save and delete helper. The screenshot path works like this: a capture method renders a
 * view or its children into bitmaps. The long-layout variants stack per-child bitmaps kept in an
 * LruCache under consecutive string keys. saveAndScanBitmap then writes a PNG and broadcasts a
 * media scan so the gallery sees it. saveImageWithPermission wraps captureView with a storage
 * permission request and an Rx chain that does the work on an IO thread.
 */
package com.nordefen.pandaman.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.LruCache;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zenvonix.commonlib.base.BaseActivity;
import com.zenvonix.commonlib.util.PermissionUtils;
import com.zenvonix.commonlib.util.StatusBarUtils;
import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.zenvonix.networklib.json.GsonUtils;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.adapter.LeekCircleImgsAdapter;
import com.nordefen.pandaman.adapter.LeekCircleLabelAdapter;
import com.nordefen.pandaman.adapter.ReviewFamousDetailAdapter;
import com.nordefen.pandaman.base.MyApplication;
import com.nordefen.pandaman.bean.VipTypeBean;
import com.nordefen.pandaman.constant.Constants;
import com.nordefen.pandaman.session.LoginStore;

import io.reactivex.Flowable;

import java.io.File;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class CommonUtils {
    /**
     * Wraps the whole object as one JSON string under the single key "data". If Gson serialization
     * throws, the stack trace is printed and null is returned instead of a map.
     */
    public static Map<String, Object> toDataMap(final Object o) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("data", GsonUtils.toJson(o));
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a map from the object's own declared fields, keyed by field name, using reflection.
     * getDeclaredFields does not include inherited fields, so superclass values are left out.
     * Fields whose value is null are skipped entirely rather than stored as null.
     */
    public static Map<String, Object> fieldsToMap(final Object object, boolean withToken) {
        Map<String, Object> map = new HashMap<>();
        for (Field f : object.getClass().getDeclaredFields()) {
            f.setAccessible(true);
            try {
                if (f.get(object) != null) {
                    try {
                        map.put(f.getName(), f.get(object));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // When withToken is set, the current login token is added under a fixed key after the
        // fields. A declared field with that same name would be overwritten.
        if (withToken) {
            map.put("xmr_authorize_token", LoginStore.getInstance().getToken());
        }
        return map;
    }


    /**
     * Returns null instead of an empty string, so callers can test for missing input with a null
     * check.
     */
    public static String getEditTextValue(EditText mEditText) {
        return StringUtils.isEmpty(mEditText.getText().toString()) ? null : mEditText.getText().toString();
    }

    /**
     * Same empty-to-null rule as getEditTextValue, applied to a TextView's text.
     */
    public static String getTextViewValue(TextView mTextView) {
        return StringUtils.isEmpty(mTextView.getText().toString()) ? null : mTextView.getText().toString();
    }

    /**
     * 格式化标显示
     * 大于99显示99+ 否则显示真实数字
     */
    public static String formatBadgeCountPlus(int msgNum) {
        // Only values strictly above 99 are capped. For example, 100 gives "99+" and 99 gives
        // "99".
        return msgNum > 99 ? "99+" : String.valueOf(msgNum);
    }

    /**
     * 格式化标显示
     * 大于99显示99 否则显示真实数字
     */
    public static String formatBadgeCount(int msgNum) {
        // Caps at "99" with no plus sign. Both 99 and 500 render as "99".
        return msgNum > 99 ? "99" : String.valueOf(msgNum);
    }

    /**
     * 打开拨号界面
     *
     * @param phoneNum 电话号码
     */
    public static void dialPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        // 从Application Context启动Activity需要新任务栈
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.Companion.getAppContext().getApplicationContext().startActivity(intent);
    }

    /**
     * Converts full-width characters to their half-width forms in a copy of the string. Other
     * characters pass through unchanged.
     */
    static public String toHalfWidth(String fullWidthStr) {
        char[] c = fullWidthStr.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) // 全角空格
            {
                c[i] = (char) 32;
                continue;
            }
            // The bounds are exclusive, so only code points 65282 to 65373 are shifted down by
            // 65248. For example, 65313 becomes 65.
            if (c[i] > 65281 && c[i] < 65374) // 其他全角字符
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /**
     * The base text carries no spans. Size and colour spans cover all of extra, and
     * SpannableStringBuilder.append keeps those spans in the result. positionTextSize is in dp and
     * converted to pixels. positionTextColorRes is a colour resource id, not a colour value.
     */
    public static SpannableStringBuilder buildSizedColorText(String base, String extra, int positionTextSize, int positionTextColorRes) {
        SpannableStringBuilder spanStr = new SpannableStringBuilder(base);
        SpannableStringBuilder withHLSpan = new SpannableStringBuilder(extra);
        withHLSpan.setSpan(new AbsoluteSizeSpan(SizeUtils.dp2px(positionTextSize)), 0, extra.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        withHLSpan.setSpan(new ForegroundColorSpan(MyApplication.Companion.getAppContext().getResources().getColor(positionTextColorRes)), 0, extra.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr.append(withHLSpan);
    }

    /**
     * Same as buildSizedColorText but also makes the extra part bold. Span order does not matter
     * because all three cover the same range.
     */
    public static SpannableStringBuilder buildBoldSizedColorText(String base, String extra, int positionTextSize, int positionTextColorRes) {
        SpannableStringBuilder spanStr = new SpannableStringBuilder(base);
        SpannableStringBuilder withHLSpan = new SpannableStringBuilder(extra);
        withHLSpan.setSpan(new AbsoluteSizeSpan(SizeUtils.dp2px(positionTextSize)), 0, extra.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        withHLSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, extra.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        withHLSpan.setSpan(new ForegroundColorSpan(MyApplication.Companion.getAppContext().getResources().getColor(positionTextColorRes)), 0, extra.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr.append(withHLSpan);
    }


    /**
     * The create time must match "yyyy-MM-dd HH:mm:ss". The deadline is the create time plus 15
     * minutes (900000 ms).
     */
    public static String getOrderCountdownText(String orderCreateTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long targetTime = TimeUtils.string2Millis(orderCreateTime, sdf);
        long endTime = targetTime + 60 * 1000 * 15;
        if (TimeUtils.getNowMills() > endTime) {
            return "订单过期，已自动取消订单";
        } else {
            // Integer division truncates the remaining time to whole minutes. With 14 min 59 s
            // left, it reports 14. With under a minute left, it reports 0 until the deadline
            // passes.
            int count = (int) ((endTime - TimeUtils.getNowMills()) / 1000 / 60);
            return "预计" + count + "分钟后取消订单";
        }
    }

    /**
     * Builds text of the form "离结束DD天HH时MM分SS秒". Each number is drawn white on a black background.
     */
    public static SpannableStringBuilder buildCountdownSpan(int days, int hours, int minutes, int seconds) {
        String dayString = (days < 10 ? "0" + days : String.valueOf(days));
        String hourString = (hours < 10 ? "0" + hours : String.valueOf(hours));
        String minuteString = (minutes < 10 ? "0" + minutes : String.valueOf(minutes));
        String secondString = (seconds < 10 ? "0" + seconds : String.valueOf(seconds));
        // The prefix is 3 characters, so the day digits sit at 3–5, hours at 6–8, minutes at 9–11
        // and seconds at 12–14, with one unit character between each pair. These fixed offsets
        // assume every field renders as exactly two characters; a value of 100 or more lengthens
        // the text and shifts the later fields.
        SpannableStringBuilder builder = new SpannableStringBuilder("离结束");
        builder.append(dayString).append("天").append(hourString).append("时").append(minuteString).append("分").append(secondString).append("秒");
        // The background span is SPAN_EXCLUSIVE_INCLUSIVE while the colour span is
        // EXCLUSIVE_EXCLUSIVE. They differ only in how they behave if text is inserted at their
        // end.
        builder.setSpan(new BackgroundColorSpan(MyApplication.Companion.getAppContext().getResources().getColor(R.color.black)),
                3, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        builder.setSpan(new ForegroundColorSpan(MyApplication.Companion.getAppContext().getResources().getColor(R.color.white)),
                3, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 小时使用黑色背景和白色文字
        builder.setSpan(new BackgroundColorSpan(MyApplication.Companion.getAppContext().getResources().getColor(R.color.black)),
                6, 8, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        builder.setSpan(new ForegroundColorSpan(MyApplication.Companion.getAppContext().getResources().getColor(R.color.white)),
                6, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 分钟使用黑色背景和白色文字
        builder.setSpan(new BackgroundColorSpan(MyApplication.Companion.getAppContext().getResources().getColor(R.color.black)),
                9, 11, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        builder.setSpan(new ForegroundColorSpan(MyApplication.Companion.getAppContext().getResources().getColor(R.color.white)),
                9, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 秒使用黑色背景和白色文字
        builder.setSpan(new BackgroundColorSpan(MyApplication.Companion.getAppContext().getResources().getColor(R.color.black)),
                12, 14, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        builder.setSpan(new ForegroundColorSpan(MyApplication.Companion.getAppContext().getResources().getColor(R.color.white)),
                12, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds. Each unit subtracts the larger
     * units already counted. Any leftover milliseconds below one second are dropped.
     */
    public static String formatDurationFull(long milis) {

        // The divisor 86400000 still fits in an int, so the constant product does not overflow
        // before widening.
        long days = milis / (1000 * 60 * 60 * 24);

        long hours = (milis / (1000 * 60 * 60)) - (days * 24);

        long minutes = (milis / (1000 * 60)) - (days * 24 * 60) - (hours * 60);

        long seconds = milis / 1000 - (days * 24 * 60 * 60) - (hours * 60 * 60) - (minutes * 60);

        StringBuffer stringBuffer = new StringBuffer();

        // Days appear only when non-zero. Hours, minutes and seconds are always zero-padded to two
        // digits. For example, 90061000 ms gives "1天 01:01:01" and 61000 ms gives "00:01:01".
        if (days > 0)
            stringBuffer.append(days).append("天").append(" ");
        stringBuffer.append(hours < 10 ? "0" + hours : hours).append(":");
        stringBuffer.append(minutes < 10 ? "0" + minutes : minutes).append(":");
        stringBuffer.append(seconds < 10 ? "0" + seconds : seconds);

        return stringBuffer.toString();
    }

    /**
     * Same breakdown as formatDurationFull, but with Chinese unit suffixes instead of colons.
     */
    public static String formatDurationShort(long milis) {

        long days = milis / (1000 * 60 * 60 * 24);

        long hours = (milis / (1000 * 60 * 60)) - (days * 24);

        long minutes = (milis / (1000 * 60)) - (days * 24 * 60) - (hours * 60);

        long seconds = milis / 1000 - (days * 24 * 60 * 60) - (hours * 60 * 60) - (minutes * 60);

        StringBuffer stringBuffer = new StringBuffer();
        if (days > 0)
            stringBuffer.append(days).append("天").append(" ");
        // Hours are omitted when zero, while minutes and seconds always appear. For example, 61000
        // ms gives "01分01秒" and 3661000 ms gives "01时01分01秒".
        if (hours > 0)
            stringBuffer.append(hours < 10 ? "0" + hours : hours).append("时");
        stringBuffer.append(minutes < 10 ? "0" + minutes : minutes).append("分");
        stringBuffer.append(seconds < 10 ? "0" + seconds : seconds).append("秒");// 秒

        return stringBuffer.toString();
    }

    /**
     * Returns exactly four strings: days, hours, minutes and seconds, in that order.
     */
    public static String[] splitDuration(long milis) {
        StringBuilder day = new StringBuilder();
        StringBuilder hour = new StringBuilder();
        StringBuilder minute = new StringBuilder();
        StringBuilder second = new StringBuilder();

        long days = milis / (1000 * 60 * 60 * 24);

        long hours = (milis / (1000 * 60 * 60)) - (days * 24);

        long minutes = (milis / (1000 * 60)) - (days * 24 * 60) - (hours * 60);

        long seconds = milis / 1000 - (days * 24 * 60 * 60) - (hours * 60 * 60) - (minutes * 60);

        // Unlike the formatters above, days are also padded. Each part is at least two characters,
        // so 90061000 ms gives {"01","01","01","01"}.
        day.append(days < 10 ? "0" : "").append(days);
        hour.append(hours < 10 ? "0" : "").append(hours);
        minute.append(minutes < 10 ? "0" : "").append(minutes);
        second.append(seconds < 10 ? "0" : "").append(seconds);

        return new String[]{day.toString(), hour.toString(), minute.toString(), second.toString()};
    }

    /**
     * An empty or null input gives an empty string. Otherwise the input is parsed as "yyyy-MM-dd
     * HH:mm:ss" and only the date part is kept.
     */
    public static String formatDateOnly(String dateStr) {
        if (TextUtils.isEmpty(dateStr))
            return "";
        SimpleDateFormat sdfS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdfT = new SimpleDateFormat("yyyy-MM-dd");
        return TimeUtils.date2String(TimeUtils.string2Date(dateStr, sdfS), sdfT);
    }

    /**
     * Formats epoch milliseconds as month.day hour:minute, with no year or seconds.
     */
    public static String formatShortDateTime(long time) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("MM.dd HH:mm");
        return TimeUtils.millis2String(time, format);
    }


    /**
     * Wraps an HTML fragment in a full page for a WebView. The viewport is fixed at device width
     * with zooming disabled. Images are limited to the page width with their aspect kept.
     */
    public static String wrapHtmlBody(String bodyHTML) {
        String xmHtml = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>" + bodyHTML +
                "</body></html>";
        return xmHtml;
    }

    /**
     * Returns Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday. date must not be null,
     * since equals is called on it.
     */
    public static int getDayOfWeek(String date, String format) {
        Calendar cd = Calendar.getInstance();
        // An empty string means "today". The calendar is also left at the current time when
        // parsing fails, because dateObj then stays null.
        if (date.equals("")) {
            cd.setTime(new Date(System.currentTimeMillis()));
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            Date dateObj = null;
            try {
                dateObj = sdf.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (dateObj != null) {
                cd.setTime(new Date(dateObj.getTime()));
            }
        }
        return cd.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Copies the map's entries into a list in the map's iteration order. Callers can then index or
     * sort them.
     */
    public static List<Map.Entry<String, String[]>> toEntryList(Map<String, String[]> map) {
        List<Map.Entry<String, String[]>> list = new ArrayList<>();
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String[]> entry = (Map.Entry<String, String[]>) iterator.next();
            list.add(entry);
        }
        return list;
    }

    /**
     * 判断两个list是否相同, 与顺序无关
     */
    public static <T> boolean sameHashCodes(List<T> listA, List<T> listB) {
        // A null listA gives false, while listB must not be null. Equality is judged only by
        // membership of hash codes, so duplicates are not counted. For example, [a, a, b] and [a,
        // b, b] compare as equal.
        if (listA == null) return false;
        if (listA.size() != listB.size()) return false;
        Set<Integer> colleciton = new HashSet<>();
        for (Object item : listA)
            colleciton.add(item.hashCode());
        for (Object item : listB) {
            if (!colleciton.contains(item.hashCode()))
                return false;
        }
        return true;
    }


    /**
     * Keeps raw[start, end), drops anything before start, and replaces every character from end
     * onward with '*'. The two replaceAll calls together cover non-digits and digits. For example,
     * maskTail("abcdef", 0, 2) gives "ab****".
     */
    public static String maskTail(String raw, int start, int end) {
        return raw.substring(start, end) + raw.substring(end).replaceAll("\\D", "*").replaceAll("\\d", "*");
    }

    /**
     * Keeps the text before start and after end, and replaces every character in [start, end) with
     * '*'. For example, maskRange("abcdef", 1, 3) gives "a**def". Indexes out of range throw from
     * substring.
     */
    public static String maskRange(String raw, int start, int end) {
        return raw.substring(0, start) + raw.substring(start, end).replaceAll("\\D", "*").replaceAll("\\d", "*") + raw.substring(end);
    }

    /**
     * Null or empty input gives a zero-length array. Otherwise the string splits on single spaces,
     * so two adjacent spaces yield an empty token between them.
     */
    public static String[] splitBySpace(String str) {
        String[] empty = new String[]{};
        return StringUtils.isEmpty(str) ? empty : str.split(" ");
    }

    /**
     * 实时监测输入的小数/重量/运费/价格
     */
    public static TextWatcher createDecimalWatcher(final EditText editText) {
        // Defaults to two decimal places.
        return createDecimalWatcher(editText, 2);
    }

    /**
     * 实时监测输入的小数/重量/运费/价格
     */
    public static TextWatcher createDecimalWatcher(final EditText editText, final Integer decimalNums) {
        // The rules run in onTextChanged, and each setText call re-enters this watcher with the
        // new text. So a rewritten value is checked again by the same rules. The local s is
        // reassigned after each rewrite so later rules in the same pass see the corrected text.
        return new TextWatcher() {//监测输入框内容
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A lone "0" is cleared. This also means any rule below that leaves just "0" is
                // cleared on the nested pass.
                if (s.toString().length() == 1 && s.toString().equals("0")) {//不准输入一个0
                    editText.setText("");
                    return;
                }


                // Only the first decimal point survives. For example, "1.2." is cut back to "1.",
                // dropping the digits typed after the first point.
                if (s.toString().contains(".")) {
                    if (s.toString().indexOf(".") != s.toString().lastIndexOf(".")) {//不准输入第2个小数点
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 1);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    } else if (s.length() - 1 - s.toString().indexOf(".") > decimalNums) {//不准超过decimalNums位小数
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + decimalNums + 1);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }

                // A lone "." becomes "0.", which the nested pass accepts because the second
                // character is a point.
                if (s.toString().trim().substring(0).equals(".")) {//不准输入一个.
                    s = "0" + s;
                    editText.setText(s);
                    try {
                        editText.setSelection(s.length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A leading zero may only be followed by a point. For example, "05" is reduced to
                // "0", which the nested pass then clears under the single-zero rule.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {//不准用户输入不是小数点的数点
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(editText.getText().length());
                        return;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    /**
     * 实时监测输入的 例如数量 单价
     */
    public static TextWatcher createLeadingZeroWatcher(final EditText editText) {
        // Passes 99 as the maximum.
        return createLeadingZeroWatcher(editText, 99);
    }

    /**
     * 实时监测输入的 例如数量 单价
     */
    public static TextWatcher createLeadingZeroWatcher(final EditText editText, final int maxVal) {
        // Only the leading-zero rule applies here. Unlike the decimal watcher, a lone "0" is
        // allowed, but "05" is reduced to "0" with the cursor after it.
        return new TextWatcher() {//监测输入框内容
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {//不准用户输入不是小数点的数点
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    /**
     * Returns the Monday of the current week, formatted with the caller's pattern. The time of day
     * is kept, so a pattern with hours shows the current time on that Monday.
     */
    public static String formatWeekStart(String format) {
        Calendar calendar = Calendar.getInstance();
        // This maps Sunday to 0 and Monday to 1. Sunday is then treated as 7, so the week runs
        // Monday to Sunday. For example, on Wednesday (DAY_OF_WEEK 4), week is 3 and the calendar
        // moves back 2 days.
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        calendar.add(Calendar.DATE, -((week == 0 ? 7 : week) - 1));
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String startTime = sdf.format(calendar.getTime());
        return startTime;
    }

    /*********************************************截图******************************************************/

    public static Bitmap captureView(View view, String filename) {
        // The view must already be measured and laid out for its drawing cache to hold content.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        // The bitmap is taken from the drawing cache before the cache is disabled. The returned
        // image is then the one passed on for saving.
        Bitmap b = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        saveBitmapFile(b, filename);
        return b;
    }

    /**
     * Only the top-left width × height region of the WebView is drawn. RGB_565 has no alpha
     * channel, so transparent areas render as black.
     */
    public static Bitmap captureWebView(WebView webView, String filename, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        webView.draw(canvas);
        saveAndScanBitmap(bitmap, filename);
        return bitmap;
    }

    // 截图并保存到指定文件夹 默认保存为 png
    public static void saveAndScanBitmap(Bitmap b, String filename) {
        // The file name gets a ".png" suffix in the fixed folder, and an existing file with that
        // name is overwritten by the save.
        String path = "/sdcard/xmr_project" + "/" + filename + ".png";
        ImageUtils.save(b, path, Bitmap.CompressFormat.PNG);
        // The scan broadcast lets the media store index the new image so it appears in the
        // gallery.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(FileUtils.getFileByPath(path));
        intent.setData(uri);
        MyApplication.Companion.getAppContext().sendBroadcast(intent);
    }

    /**
     * 把bitmap生成图片文件
     */
    public static File saveBitmapFile(Bitmap bitmap, String filename) {

        // Same path rule as saveAndScanBitmap. Here the scan broadcast is sent after ImageUtils.save, and the
        // File for the path is returned.
        String path = "/sdcard/xmr_project" + "/" + filename + ".png";
        // The File object is built before the save, so it refers to the same path that ImageUtils
        // writes to.
        File file = FileUtils.getFileByPath(path);
        ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG);

        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        MyApplication.Companion.getAppContext().sendBroadcast(intent);
        return file;
    }

    /**
     * Stores the view's drawing cache under the key String.valueOf(position) and returns the
     * view's measured height. When no cache can be built, nothing is stored and -1 is returned.
     * The long-capture methods use that -1 to skip a key number.
     */
    private static Integer cacheViewDrawing(LruCache<String, Bitmap> lruCache, View view, int position) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        Integer measuredHeight;
        // The stored bitmap is the view's own drawing cache, and the cache is left enabled so that
        // bitmap stays in use.
        if (bitmap != null) {
            lruCache.put(String.valueOf(position), bitmap);
            measuredHeight = view.getMeasuredHeight();
        } else {
            measuredHeight = -1;
        }
        return measuredHeight;
    }


    /*********************************************生成BITMAP******************************************************/


    public static Bitmap createQrCode(String text, int w, int h, boolean withLogo) {
        // The launcher icon is decoded on every call, and it is passed as the centre logo only
        // when withLogo is set.
        Bitmap markBitmap = BitmapFactory.decodeResource(MyApplication.currentInstance.getResources(), R.mipmap.ic_launcher);
        return com.yzq.zxinglibrary.encode.CodeCreator.createQRCode(text, w, h, withLogo ? markBitmap : null);
    }


    /*********************************************获取应用信息******************************************************/


    public static String getAppName(Context context) {
        // A null context gives null. Any Throwable from the package manager is logged and also
        // gives null.
        if (context == null) {
            return null;
        } else {
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                String wholeName = String.valueOf(packageManager.getApplicationLabel(applicationInfo));
                return wholeName;
            } catch (Throwable e) {
                LogUtils.w("getAppName------e:" + e.toString());
                return null;
            }
        }
    }


    /*********************************************header******************************************************/

    public static void setupTitleBar(String title, TitleNavigatorBar titleBar, Resources res, Activity activity) {
        // Sets a transparent status bar with light text. The bar is then styled to match: white
        // back icon, white title, transparent background, and no divider line.
        StatusBarUtils.setTransparent(activity, false);
        StatusBarUtils.setDarkText(activity, false);

        titleBar.setTitleText(title);
        titleBar.setLeftImageVisible(true);
        titleBar.setViewLineVisible(false);
        titleBar.setLeftDrawable(R.mipmap.ic_white_back);
        titleBar.getMidText().setTextColor(res.getColor(R.color.white));
        titleBar.setBackgroundColor(res.getColor(R.color.transparent));
    }


    /**
     * Sets only the title and back icon, leaving all other bar styling as it is.
     */
    public static void setupSimpleTitleBar(String title, TitleNavigatorBar titleBar) {
        titleBar.setTitleText(title);
        titleBar.setLeftImageVisible(true);
    }


    /**
     * 删除单个文件
     */
    public static void deleteSingleFile(String filename) {

        // The path rule matches saveAndScanBitmap, so this removes files written by the capture
        // helpers.
        String path = "/sdcard/xmr_project" + "/" + filename + ".png";
        File file = new File(path);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile()) {
            // The outcome of delete is only logged, and the method does not report it to callers.
            if (file.delete()) {
                LogUtils.w("--Method--", "Copy_Delete.deleteSingleFile: 删除单个文件" + path + "成功！");
            } else {
                LogUtils.w("删除单个文件" + path + "失败！");
            }
        } else {
            LogUtils.w("删除单个文件失败：" + path + "不存在！");
        }

        // The scan runs even when nothing was deleted, so the media store can drop any stale entry
        // for the path.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        MyApplication.Companion.getAppContext().sendBroadcast(intent);
    }


    /**
     * 从数据库和媒体文件，获取图片并删除
     */
    public static void deleteImageFromMedia(String filename) {
        // Finds the media-store row whose DATA column equals the PNG path and deletes it through
        // its content URI. The images table is checked first and the video table only when no
        // image row matches.
        String path = "/sdcard/xmr_project" + "/" + filename + ".png";
        ContentResolver resolver = MyApplication.Companion.getAppContext().getContentResolver();
        //1.从媒体文件中获取
        //1.1删除图片
        Cursor cursor = MediaStore.Images.Media.query(resolver,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=?",
                new String[]{path}, null);
        // Only the first matching row is deleted.
        if (cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            Uri imageUri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            MyApplication.Companion.getAppContext().getContentResolver().delete(imageUri, null, null);
        } else {
            // 1.2删除视频
            Cursor c = MediaStore.Images.Media.query(resolver,
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Video.Media._ID},
                    MediaStore.Video.Media.DATA + "=?",
                    new String[]{path}, null);
            // The video lookup uses the same ".png" path as the image lookup.
            if (c.moveToFirst()) {
                long id = c.getLong(0);
                Uri videoUri = ContentUris.withAppendedId(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                MyApplication.Companion.getAppContext().getContentResolver().delete(videoUri, null, null);
            }
            c.close();
        }
        cursor.close();
        //刷新媒体文件
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // A scan broadcast runs after the rows are removed so the media store re-checks the file
        // on disk.
        intent.setData(Uri.fromFile(new File(path)));
        MyApplication.Companion.getAppContext().sendBroadcast(intent);
    }


    /**
     * The Disposable returned by subscribe is not kept, which is what the CheckResult suppression
     * covers. The chain cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    public static void saveImageWithPermission(BaseActivity activity, View view, String title, String resTitle, String filename) {
        LogUtils.d("保存图片:" + filename);
        // On grant, the view is captured and saved, and title is shown as a toast. On denial, only
        // the resTitle toast is shown.
        PermissionUtils.requestPermissions(
                activity,
                () -> {
                    captureAndSave(activity, view, filename, title);
                },
                () -> {
                    showToast(resTitle);
                },
                "STORAGE");
    }

    /*************************************以下对于长布局的截图********************************************/
    private static void captureAndSave(BaseActivity activity, View view, String filename, String title) {
        // The loading indicator shown here is hidden in onCaptureSaved, in the error consumer,
        // or in the catch below.
        activity.showLoading();
        // The catch handles exceptions thrown while building or subscribing the chain. Failures
        // inside the IO work reach the error consumer instead. Both paths hide the loading
        // indicator.
        try {
            // The capture and file write run on an IO-scheduler thread. The result is delivered
            // back on the main thread, where the toast and hideLoading must run.
            Flowable.just(view).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(source -> {
                return captureForRx(view, filename, source);
            }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe((io.reactivex.functions.Consumer<Bitmap>) bitmap -> {
                        onCaptureSaved(activity, title, bitmap);
                    }, throwable -> {
                        throwable.printStackTrace();
                        activity.hideLoading();
                    });
        } catch (Exception e) {
            e.printStackTrace();
            activity.hideLoading();
        }
    }

    /**
     * source is the same view that Flowable.just emitted, so it is not used separately.
     */
    private static Bitmap captureForRx(View view, String filename, View source) throws Exception {
        // 子线程执行截图与文件IO操作
        return captureView(view, filename);
    }

    /**
     * Runs on the main thread. The bitmap is not used beyond signalling success.
     */
    private static void onCaptureSaved(BaseActivity activity, String title, Bitmap bitmap) throws Exception {
        activity.hideLoading();
        ToastUtils.showShort(title);
    }

    /***************************************所有的截图方法*********************************************/


    private static void showToast(String resTitle) {
        // Shown when the storage permission is refused.
        ToastUtils.showShort(resTitle);
    }

    /**
     * Enables the decor view's cache and returns it without an explicit build or copy. The cache
     * stays enabled, and the result may be null if nothing has been drawn.
     */
    public static Bitmap getDecorViewCache(Activity activity) {
        activity.getWindow().getDecorView().setDrawingCacheEnabled(true);
        Bitmap bitmap = activity.getWindow().getDecorView().getDrawingCache();
        return bitmap;
    }

    /**
     * 截图当前整个APP (应当不去掉StatusBar)
     */
    public static Bitmap captureActivity(Activity activity, String filename) {
        //获取根view；
        View view = activity.getWindow().getDecorView();
        // The cache must be built before createBitmap reads it. The crop uses the decor view's
        // measured size, which includes the status bar area.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        //获取当前view的图片
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, view.getMeasuredWidth(),
                view.getMeasuredHeight());
        //关闭view绘图cache
        view.setDrawingCacheEnabled(false);
        // The copy made by createBitmap remains valid after the cache is destroyed, so the view's
        // cache memory is released here.
        view.destroyDrawingCache();
        //保存到指定文件
        saveAndScanBitmap(bmp, filename);
        return bmp;
    }

    /**
     * 对NscrollView进行截图
     */
    public static Bitmap captureScrollView(NestedScrollView scrollView, String filename) {
        // Height is the sum of the children's laid-out heights, so content scrolled off screen is
        // included. Width is the scroll view's visible width.
        int h = 0;
        Bitmap bitmap;
        // 获取 ScrollView 实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建新的 bitmap, 注意width和height
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        // draw renders the whole scroll view onto the tall canvas. The bitmap is RGB_565, so there
        // is no transparency.
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        saveAndScanBitmap(bitmap, filename);
        return bitmap;
    }

    /**
     * 对FrameLayout进行截图
     */
    public static Bitmap captureFrameLayout(FrameLayout frame, String filename) {

        // Height is the sum of the children's heights, and the frame is drawn once onto a canvas
        // of that size.
        int h = 0;
        Bitmap bitmap;
        // 获取 Frame 实际高度
        for (int i = 0; i < frame.getChildCount(); i++) {
            h += frame.getChildAt(i).getHeight();
        }
        // 创建新的 bitmap, 注意width和height
        bitmap = Bitmap.createBitmap(frame.getWidth(), h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        frame.draw(canvas);
        saveAndScanBitmap(bitmap, filename);
        return bitmap;
    }

    /**
     * 对NscrollView进行长截图
     */
    public static Bitmap captureLongScrollView(NestedScrollView scrollView, String filename) {
        // With LruCache's default sizeOf of 1 per entry, this limit is a number of entries, not
        // kilobytes. A 256 MB heap allows 32768 entries. The drawing loop below also relies on
        // size() equalling the entry count.
        int defaultQuality = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
        LruCache<String, Bitmap> lruCache = new LruCache<String, Bitmap>(defaultQuality);
        int offset = 0;
        // The scroll view's first child is expected to be a LinearLayout, since the cast fails
        // otherwise.
        LinearLayout linearLayout = (LinearLayout) scrollView.getChildAt(0);
        int childCount = linearLayout.getChildCount();
        int totalHeight = 0;
        // Each RecyclerView child is rendered item by item through captureRecyclerView. Its "测试"
        // name prevents it from being saved on its own. Other children use their drawing cache.
        for (int i = 0; i < childCount; i++) {
            if (linearLayout.getChildAt(i) instanceof RecyclerView) {
                RecyclerView child = (RecyclerView) linearLayout.getChildAt(i);
                totalHeight += child.getMeasuredHeight();
                Bitmap bitmap = captureRecyclerView(child, "测试长图");
                lruCache.put(String.valueOf(offset + i), bitmap);
            } else {
                // 没有绘制缓存的子View不占用缓存序号
                Integer h = cacheViewDrawing(lruCache, linearLayout.getChildAt(i), offset + i);
                // A child without a drawing cache stores nothing, so offset is decremented to keep
                // keys contiguous from 0. For children [A (no cache), B, C], B gets key 0 and C
                // gets key 1. cacheViewDrawing is then called a second time, which re-stores the
                // same key and supplies the height.
                if (h == -1) {
                    offset--;
                } else {
                    totalHeight += cacheViewDrawing(lruCache, linearLayout.getChildAt(i), offset + i);
                }
            }
        }
        // The output width is the scroll view's measured width and its height is the summed child
        // heights. The background is filled only when it is a plain ColorDrawable.
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getMeasuredWidth(), totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = scrollView.getBackground();
        if (bgDrawable instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) bgDrawable;
            int color = colorDrawable.getColor();
            canvas.drawColor(color);
        }
        Paint paint = new Paint();
        int h2 = 0;
        // Keys 0 to size-1 are drawn top to bottom at x = 0. Each bitmap is placed at the running
        // sum of the heights drawn before it.
        for (int i = 0; i < lruCache.size(); i++) {
            Bitmap bitmap1 = lruCache.get(String.valueOf(i));
            if (bitmap1 != null) {
                canvas.drawBitmap(bitmap1, 0, h2, paint);
                h2 += bitmap1.getHeight();
            }
        }
        saveAndScanBitmap(bitmap, filename);
        return bitmap;
    }

    /**
     * LinearLayout + NScrollView 美化版截图
     */
    public static Bitmap captureLinearLayoutWithScroll(LinearLayout linearLayout, String filename) {
        //设置最大缓存容量
        int defaultQuality = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
        // Expects this layout: child 0 is a header view, and child 1 is a LinearLayout whose first
        // child is a NestedScrollView. That scroll view in turn holds a LinearLayout with the
        // content rows.
        LruCache<String, Bitmap> lruCache = new LruCache<String, Bitmap>(defaultQuality);
        int firstHeight = 0;
        int jump = 0;
        // The header goes under key 0 and its height counts toward the total when it has a drawing
        // cache.
        View firstChild = linearLayout.getChildAt(jump);//获取第一个子View
        Integer firstH = cacheViewDrawing(lruCache,firstChild,jump);
        firstHeight += firstH == -1 ? 0 : firstH;
        // jump is the key offset for the scroll content. It becomes 1 after a cached header, or 0
        // when the header stored nothing, so the content keys follow on without a gap.
        ++jump;
        NestedScrollView scrollView = (NestedScrollView) ((LinearLayout) linearLayout.getChildAt(jump)).getChildAt(0); //第二个Linearlayout中的NScrollView
        if (firstH == -1) jump--;
        LinearLayout linearLayout2 = (LinearLayout) scrollView.getChildAt(0); //NScrollView中的Linearlayout
        int childCount = linearLayout2.getChildCount();
        // Each content row is keyed at i + jump. The same skip rule as captureLinearLayout
        // decrements jump for rows without a drawing cache.
        for (int i = 0; i < childCount; i++) {
            if (linearLayout2.getChildAt(i) instanceof RecyclerView) {
                RecyclerView child = (RecyclerView) linearLayout2.getChildAt(i);
                firstHeight += child.getMeasuredHeight();
                Bitmap bitmap = captureRecyclerView(child, "测试长图");
                lruCache.put(String.valueOf(i + jump), bitmap);
            } else {
                // 没有绘制缓存的子View不占用缓存序号
                Integer h = cacheViewDrawing(lruCache, linearLayout2.getChildAt(i), i + jump);
                if(h == -1) {
                    jump--;
                } else {
                    firstHeight += cacheViewDrawing(lruCache, linearLayout2.getChildAt(i), i + jump);
                }
            }
        }
        // Width comes from the outer layout, and height is the header plus all content rows. The
        // header bitmap at key 0 is drawn first, then the rows in order.
        Bitmap bitmap = Bitmap.createBitmap(linearLayout.getMeasuredWidth(), firstHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = linearLayout.getBackground();
        if (bgDrawable instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) bgDrawable;
            int color = colorDrawable.getColor();
            canvas.drawColor(color);
        }
        Paint paint = new Paint();
        int h2 = 0;
        for (int i = 0; i < lruCache.size(); i++) {
            Bitmap bitmap1 = lruCache.get(String.valueOf(i));
            if (bitmap1 != null) {
                canvas.drawBitmap(bitmap1, 0, h2, paint);
                h2 += bitmap1.getHeight();
            }
        }
        saveAndScanBitmap(bitmap, filename);
        return bitmap;
    }

    /**
     * LinearLayout 美化版截图
     */
    public static Bitmap captureLinearLayout(LinearLayout linearLayout, String filename) {
        // Same per-child stacking as captureLongScrollView, but applied directly to the layout's
        // own children.
        int defaultQuality = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
        LruCache<String, Bitmap> lruCache = new LruCache<String, Bitmap>(defaultQuality);
        int offset = 0;
        int childCount = linearLayout.getChildCount();
        int totalHeight = 0;
        for (int i = 0; i < childCount; i++) {
            if (linearLayout.getChildAt(i) instanceof RecyclerView) {
                RecyclerView child = (RecyclerView) linearLayout.getChildAt(i);
                totalHeight += child.getMeasuredHeight();
                Bitmap bitmap = captureRecyclerView(child, "测试长图");
                lruCache.put(String.valueOf(offset + i), bitmap);
            } else {
                // 没有绘制缓存的子View不占用缓存序号
                Integer h = cacheViewDrawing(lruCache, linearLayout.getChildAt(i), offset + i);
                // A child with no cache consumes no key, so later children shift down by one and
                // the drawing loop still finds consecutive keys from 0.
                if(h == -1) {
                    offset--;
                } else {
                    totalHeight += cacheViewDrawing(lruCache, linearLayout.getChildAt(i), offset + i);
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(linearLayout.getMeasuredWidth(), totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = linearLayout.getBackground();
        if (bgDrawable instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) bgDrawable;
            int color = colorDrawable.getColor();
            canvas.drawColor(color);
        }
        Paint paint = new Paint();
        int h2 = 0;
        for (int i = 0; i < lruCache.size(); i++) {
            Bitmap bitmap1 = lruCache.get(String.valueOf(i));
            if (bitmap1 != null) {
                canvas.drawBitmap(bitmap1, 0, h2, paint);
                h2 += bitmap1.getHeight();
            }
        }
        saveAndScanBitmap(bitmap, filename);
        return bitmap;
    }

    /**
     * RecycleView 美化版截图
     */
    public static Bitmap captureRecyclerView(RecyclerView recyclerView, String filename) {
        // Renders every adapter item rather than only the visible ones. A fresh ViewHolder is
        // created for each position and drawn off screen. A null adapter gives a null bitmap.
        Bitmap bigBitmap = null;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            int size = adapter.getItemCount();
            Paint paint = new Paint();
            int iHeight = 0;
            // Create a LruCache for Bitmaps, so that we don't run out of memory while
            // stashing all the Bitmaps for each item.
            //设置最大缓存容量
            int defaultQuality = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
            LruCache<String, Bitmap> bitmapCache = new LruCache(defaultQuality);

            // Items are processed in adapter order, and each bitmap is keyed by its position.
            for (int i = 0; i < size; i++) {
                // Create ViewHolder for this item.
                int viewType = adapter.getItemViewType(i);
                // These holders are not attached to the RecyclerView. Only the three adapter types
                // below get a bind call here; for other adapters the holder is measured as
                // created.
                final RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, viewType);
                // Bind data to the item, then measure and layout it.
                if (adapter instanceof ReviewFamousDetailAdapter) {
                    ((ReviewFamousDetailAdapter) adapter).onBindViewImageSync(holder, i);
                    // ReviewFamousDetailAdapter items are forced to exactly SizeUtils.dp2px(23.0F) tall.
                    // Other adapters' items are measured with UNSPECIFIED height and wrap their
                    // content. Width is always exactly the RecyclerView's width.
                    holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(SizeUtils.dp2px(23.0F), View.MeasureSpec.EXACTLY));
                    holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                } else {
                    // Label and image adapters are bound through their own methods before
                    // measuring, so the measured height reflects the bound content.
                    if (adapter instanceof LeekCircleLabelAdapter) {
                        ((LeekCircleLabelAdapter) adapter).bindItemAt(holder,i);
                    }
                    if (adapter instanceof LeekCircleImgsAdapter) {
                        ((LeekCircleImgsAdapter) adapter).loadImage(holder,i);
                    }
                    holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                }
                // Create bitmap for the item. This depends on the itemView's LayoutParam's width and height.
                holder.itemView.setDrawingCacheEnabled(true);
                // The item's cache must be built after layout. A holder with no cache contributes
                // height but no bitmap.
                holder.itemView.buildDrawingCache();
                Bitmap drawingCache = holder.itemView.getDrawingCache();
                if (drawingCache != null) {
                    bitmapCache.put(String.valueOf(i), drawingCache);
                }
                // Height is added even when no bitmap was cached, so the canvas can be taller than
                // the drawn content.
                iHeight += holder.itemView.getMeasuredHeight();
            }
            // The final bitmap uses the RecyclerView's measured width and the summed item heights.
            // The background is filled only for a ColorDrawable.
            bigBitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), iHeight, Bitmap.Config.ARGB_8888);
            Canvas bigCanvas = new Canvas(bigBitmap);
            Drawable lBackground = recyclerView.getBackground();
            if (lBackground instanceof ColorDrawable) {
                ColorDrawable lColorDrawable = (ColorDrawable) lBackground;
                int lColor = lColorDrawable.getColor();
                bigCanvas.drawColor(lColor);
            }
            int h = 0;
            // Draw all of the items
            for (int i = 0; i < size; i++) {
                // Missing positions are skipped without advancing the draw position, so the items
                // below move up to close the gap.
                Bitmap bitmap = bitmapCache.get(String.valueOf(i));
                if (bitmap == null) continue;
                bigCanvas.drawBitmap(bitmap, 0, h, paint);
                h += bitmap.getHeight();
                // Each item bitmap is recycled once drawn, since its holder is discarded after
                // this method.
                bitmap.recycle();
            }
        }
        //保存到指定文件
        if (!filename.contains("测试"))
            saveAndScanBitmap(bigBitmap, filename);
        // A name containing "测试" skips saving. The long-capture methods use this so the
        // intermediate list image stays in memory only.
        return bigBitmap;
    }

    /**
     * 获取会员类型的名称
     */
    public static String getVipTypeName(int type) {
        // Linear search over the configured VIP types. The first type whose id equals type
        // supplies the name.
        ArrayList<VipTypeBean> types = Constants.vipTypes.getVipTypes();
        // When no type matches, the default "非会员" is returned.
        String name = "非会员";
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).getId() == type) {
                name = types.get(i).getMembername();
                break;
            }
        }
        return name;
    }


    /**
     * 是不是不正常的电话号码
     */
    public static Boolean isInvalidPhone(String str) {
        // Only length and the first character are checked: at least 11 characters, starting with
        // "1". For example, "12345" is invalid, while "1" followed by ten letters passes. A null
        // input throws.
        boolean result = false;
        if (!(str.length() >= 11) || !str.startsWith("1")) {
            result = true;
        }
        return result;
    }

    /**
     * Maps rank to an icon resource. Ranks 1 to 5 map to rank_2 through rank_6, and any other
     * value, including 0, negatives and ranks above 5, maps to rank_1.
     */
    public static int getRankIcon(int rank) {
        int icon;
        switch (rank) {
            case 1:
                icon = R.mipmap.rank_2;
                break;
            case 2:
                icon = R.mipmap.rank_3;
                break;
            case 3:
                icon = R.mipmap.rank_4;
                break;
            case 4:
                icon = R.mipmap.rank_5;
                break;
            case 5:
                icon = R.mipmap.rank_6;
                break;
            default:
                icon = R.mipmap.rank_1;
                break;
        }
        return icon;
    }

}
