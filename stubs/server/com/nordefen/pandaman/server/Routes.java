/*
 * Stand-in for the app's backend: the answer to each path of ApiService that the app calls, keyed
 * by path (other paths answer 404). Replies carry the JSON keys of the app's beans; where two ApiService methods bind one path with
 * different beans, the reply carries the keys of both.
 */
package com.nordefen.pandaman.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nordefen.pandaman.server.Backend.Call;
import com.nordefen.pandaman.server.Backend.Fail;
import com.nordefen.pandaman.server.Store.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.nordefen.pandaman.server.Store.bump;
import static com.nordefen.pandaman.server.Store.count;
import static com.nordefen.pandaman.server.Store.money;
import static com.nordefen.pandaman.server.Store.str;

final class Routes {
    private final Backend b;
    private final Store s;

    private Routes(Backend b) {
        this.b = b;
        this.s = b.store;
    }

    static void register(Backend b) {
        Routes r = new Routes(b);
        r.accounts();
        r.content();
        r.rankings();
        r.gold();
    }

    // ---- accounts ----

    private void accounts() {
        b.on("android/auth/regCaptcha", c -> {
            mobile(c.p("mobile"));
            s.issueSms(c.p("mobile"));
            return "验证码已发送";
        });
        b.on("android/auth/registerCheck", c -> b.saveFile("code.png", Backend.png(s.pictureCode())));
        b.on("android/auth/register", c -> {
            String mobile = c.p("mobile");
            mobile(mobile);
            if (s.userByMobile(mobile) != null) throw new Fail("该手机号已注册");
            if (c.p("username").isEmpty() || c.p("password").length() < 6) throw new Fail("请填写昵称和不少于6位的密码");
            User inviter = s.userByCode(c.p("invitationCode"));
            if (!c.p("invitationCode").isEmpty() && inviter == null) throw new Fail("邀请码不存在");
            s.checkSms(mobile, c.p("phoneCode"));
            User u = newUser(mobile, c.p("username"));
            u.password = c.p("password");
            if (inviter != null) u.inviterId = inviter.id;
            return login(u, c);
        });
        b.on("android/auth/login", c -> {
            User u = s.userByMobile(c.p("mobile"));
            if (u == null || !u.password.equals(c.p("password"))) throw new Fail(5101, "用户名或密码错误");
            return login(u, c);
        });
        b.on("android/auth/loginToCode", c -> {
            String mobile = c.p("mobile");
            mobile(mobile);
            s.checkSms(mobile, c.p("code"));
            User u = s.userByMobile(mobile);
            if (u == null) u = newUser(mobile, "用户" + mobile.substring(mobile.length() - 4));
            return login(u, c);
        });
        b.on("android/auth/logout", c -> {
            c.user();
            s.logout(c.token(), c.req.device);
            return "已退出登录";
        });
        b.on("android/auth/resetPassword", c -> resetPassword(c, "code"));
        b.on("android/auth/forgetPassword", c -> {
            if (c.req.params.containsKey("oldPassword")) {
                User u = c.user();
                if (!u.password.equals(c.p("oldPassword"))) throw new Fail("原密码错误");
                password(c.p("newPassword"));
                u.password = c.p("newPassword");
                s.logout(c.token(), c.req.device);
                return "密码已修改";
            }
            return resetPassword(c, c.req.params.containsKey("phoneCode") ? "phoneCode" : "code");
        });
        b.on("android/auth/updatePayPassword", c -> {
            User u = c.user();
            if (!u.payPassword.isEmpty() && !u.payPassword.equals(c.p("oldPayPassword"))) throw new Fail("原交易密码错误");
            if (!c.p("newPayPassword").matches("\\d{6}")) throw new Fail("交易密码为6位数字");
            u.payPassword = c.p("newPayPassword");
            return "交易密码已设置";
        });
        b.on("android/auth/profile", c -> {
            User u = c.user();
            if (!c.p("username").isEmpty()) u.name = c.p("username");
            if (!c.req.files.isEmpty()) u.avatar = c.upload();
            return "修改成功";
        });
        b.on("android/userRealname/add", c -> {
            User u = c.user();
            if (c.req.files.size() < 2) throw new Fail("请上传身份证正反面照片");
            boolean first = !u.real();
            u.realState = "1";
            User inviter = s.userById(u.inviterId);
            if (first && inviter != null) inviter.xmb += reward();
            return "实名认证已通过";
        });
        b.on("android/personalCenter/userInfo", c -> userCentre(c.user()));
        b.on("android/auth/memberinfo", c -> userCentre(c.user()));
        b.on("trade/updateUsdtAndXmb", c -> {
            c.user();
            return "余额已更新";
        });
        b.on("android/invitationReward/invitationUserRewardList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (User v : s.invitees(c.user())) {
                JsonObject o = new JsonObject();
                o.addProperty("avatar", v.avatar);
                o.addProperty("userName", v.name);
                o.addProperty("isRealStr", v.real() ? "已实名" : "未实名");
                o.addProperty("invitationReward", v.real() ? money(reward()) : "0");
                rows.add(o);
            }
            JsonObject page = page(rows, c), o = new JsonObject();
            o.add("list", page.get("data"));
            o.add("totalPages", page.get("total_page"));
            return o;
        });
        b.on("android/index/invitatio", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (User u : s.users) {
                List<User> inv = s.invitees(u);
                if (inv.isEmpty()) continue;
                JsonObject o = new JsonObject();
                o.addProperty("avatar", u.avatar);
                o.addProperty("username", u.name);
                o.addProperty("invitationNum", String.valueOf(inv.size()));
                o.addProperty("memberNum", String.valueOf(members(inv)));
                rows.add(o);
            }
            rows.sort((x, y) -> count(y, "invitationNum") - count(x, "invitationNum"));
            return page(rows, c).get("data");
        });
    }

    private User newUser(String mobile, String name) {
        User u = new User();
        u.id = s.nextId();
        u.mobile = mobile;
        u.name = name;
        u.code = s.newInviteCode();
        u.password = UUID.randomUUID().toString();
        s.users.add(u);
        return u;
    }

    private JsonObject login(User u, Call c) {
        JsonObject info = new JsonObject();
        info.addProperty("invitationCode", u.code);
        JsonObject o = new JsonObject();
        o.addProperty("token", s.login(u, c.req.device));
        o.add("userInfo", info);
        return o;
    }

    private String resetPassword(Call c, String codeKey) {
        User u = s.userByMobile(c.p("mobile"));
        if (u == null) throw new Fail("该手机号未注册");
        s.checkSms(u.mobile, c.p(codeKey));
        password(c.p("password"));
        u.password = c.p("password");
        return "密码已重置";
    }

    private static void mobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
    }

    private static void password(String p) {
        if (p.length() < 6) throw new Fail("密码不能少于6位");
    }

    private double reward() {
        String r = s.config("inviteReward");
        return r.isEmpty() ? 0 : Double.parseDouble(r);
    }

    private static int members(List<User> users) {
        int n = 0;
        for (User u : users) if (u.member()) n++;
        return n;
    }

    /** The user centre: the keys of UserCenterBean and of RespIvisiteMineInfo, all computed from the store. */
    private JsonObject userCentre(User u) {
        List<User> inv = s.invitees(u);
        int real = 0;
        for (User v : inv) if (v.real()) real++;
        JsonObject grade = s.grade(u, 0), next = s.grade(u, 1), vip = s.vip(u);
        String hex = UUID.nameUUIDFromBytes(u.id.getBytes()).toString().replace("-", "");
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.id);
        o.addProperty("username", u.name);
        o.addProperty("nickName", u.name);
        o.addProperty("mobile", u.mobile);
        o.addProperty("avatarUrl", u.avatar);
        o.addProperty("avatar", u.avatar);
        o.addProperty("gradeImg", str(grade, "gradeImg"));
        o.addProperty("gradeName", str(grade, "gradeName"));
        o.addProperty("memberName", str(grade, "gradeName"));
        o.addProperty("userLevel", String.valueOf(s.list("grades").indexOf(grade) + 1));
        o.addProperty("memberId", u.member() ? u.memberId : "0");
        o.addProperty("memeberType", vip == null ? "" : str(vip, "_code"));
        o.addProperty("isMember", u.member());
        o.addProperty("memberExpireTime", u.member() ? Store.time(u.memberUntil) : "");
        o.addProperty("isReal", u.real());
        o.addProperty("invitationCode", u.code);
        o.addProperty("invitationNum", String.valueOf(inv.size()));
        o.addProperty("inviteRewards", money(real * reward()));
        o.addProperty("totalInvitationUSDT", money(real * reward()));
        o.addProperty("memberNum", String.valueOf(members(inv)));
        o.addProperty("nextGradeMemberNum", str(next, "memberNum"));
        o.addProperty("realNameNum", String.valueOf(real));
        o.addProperty("realnameNum", String.valueOf(real));
        o.addProperty("nextGradeRealNameNum", str(next, "realNameNum"));
        o.addProperty("fans", "0");
        o.addProperty("follow", "0");
        o.addProperty("release", String.valueOf(mine(u, "leekCircle").size() + mine(u, "hearsay").size()
                + mine(u, "prophecies").size() + mine(u, "quotaExchanges").size() + mine(u, "ads").size()));
        o.addProperty("totalUSDT", money(u.usdt));
        o.addProperty("totalXMB", money(u.xmb));
        o.addProperty("totalXmb", money(u.xmb));
        o.addProperty("canWithdrawXMB", money(u.xmb));
        o.addProperty("tradeAddress", "0x" + hex + hex.substring(0, 8));
        o.addProperty("tronTradeAddress", "T" + (hex + hex).substring(0, 33).toUpperCase().replace('0', 'W'));
        return o;
    }

    // ---- operator content ----

    private void content() {
        b.on("android/index/carousel", c -> {
            JsonObject o = new JsonObject();
            o.add("top", array(s.where(s.list("banners"), "_position", "top")));
            o.add("centor", array(s.where(s.list("banners"), "_position", "centor")));
            o.add("noticeList", array(notices(s.where(s.list("notices"), "_type", "2"), c.viewer())));
            return o;
        });
        b.on("android/leekCircle/advertising", c -> array(s.where(s.list("banners"), "_position", "leek")));
        b.on("android/index/noticelist", c -> page(notices(s.where(s.list("notices"), "_type", c.p("type")), c.viewer()), c).get("data"));
        b.on("android/index/noticeinfo", c -> {
            JsonObject n = s.find(c.p("detailsId"), "notices");
            User u = c.viewer();
            if (u != null) s.likes.add(u.id + ":read:" + str(n, "id"));
            return notices(Collections.singletonList(n), u).get(0);
        });
        b.on("android/update/getUpdateInfo", c -> config("update"));
        b.on("android/leekCircle/placeholderWord", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("configValue", s.config("leekPlaceholder"));
            return o;
        });
        b.on("android/richTextConfig/getConfig", c -> {
            List<JsonObject> texts = s.where(s.list("richTexts"), "_type", c.p("type"));
            if (texts.isEmpty()) throw new Fail("未配置该内容");
            return copy(texts.get(0));
        });
        b.on("android/other/issue", c -> page(s.list("helpItems"), c));
        b.on("android/invitationPoster/invitationPosterList", c -> array(s.list("posters")));
        b.on("android/appleTool/AppleToolList", c -> page(s.list("appleTools"), c));
        b.on("android/robot/RobotList", c -> page(s.list("robotTools"), c));
        b.on("android/projectCustomer/ProjectCustomerList", c -> page(s.list("projectServices"), c));
        b.on("android/tradeForecast/list", c -> array(s.list("tradeForecasts")));
        b.on("android/member/list", c -> page(s.list("vipTypes"), c));
        b.on("android/tradeUrl/tradeUrlList", c -> {
            searched(c.p("word"));
            return page(s.matching(s.list("tradeUrls"), c.p("word"), "name", "url"), c);
        });
        b.on("android/index/keys", c -> {
            String k = c.p("keyword");
            if (k.isEmpty()) throw new Fail("请输入搜索内容");
            searched(k);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : s.matching(s.list("ads"), k, "adName", "name", "jysName", "content")) {
                rows.add(hit(a, str(a, "type"), a.has("adName") ? str(a, "adName") : str(a, "name"), str(a, "imgUrl"), str(a, "link")));
            }
            for (JsonObject n : s.matching(s.list("news"), k, "title", "content")) rows.add(hit(n, "4", str(n, "title"), str(n, "title_img"), ""));
            for (JsonObject p : s.matching(s.list("prophecies"), k, "proName", "reason")) rows.add(hit(p, "5", str(p, "proName"), "", ""));
            for (String list : new String[]{"celebrity", "recommend", "exchangeEvaluation"}) {
                for (JsonObject r : s.matching(s.list(list), k, "name", "jysName", "content")) {
                    rows.add(hit(r, str(r, "type"), r.has("name") ? str(r, "name") : str(r, "jysName"), "", str(r, "website")));
                }
            }
            for (JsonObject t : s.matching(s.list("tradeUrls"), k, "name")) rows.add(hit(t, "2", str(t, "name"), "", str(t, "url")));
            return rows;
        });
        b.on("android/index/history", c -> {
            List<Map.Entry<String, Integer>> hot = new ArrayList<>(s.searchCounts.entrySet());
            hot.sort((x, y) -> y.getValue() - x.getValue());
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Integer> e : hot.subList(0, Math.min(10, hot.size()))) list.add(keyword(e.getKey()));
            JsonObject o = new JsonObject();
            o.add("hotKeywordList", list);
            o.add("defaultKeyword", keyword(s.config("defaultKeyword")));
            return o;
        });
        b.on("android/other/networkdata", c -> {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"xmbzh", "xmbLj", "rh"}) o.addProperty(k, s.config(k));
            o.addProperty("ismember", String.valueOf(members(s.users)));
            JsonArray ads = new JsonArray();
            for (JsonObject a : s.where(s.list("ads"), "type", "1")) {
                JsonObject r = new JsonObject();
                r.addProperty("id", str(a, "id"));
                r.addProperty("name", str(a, "adName"));
                r.addProperty("addTime", str(a, "adAddTime"));
                r.addProperty("state", count(a, "_state"));
                r.addProperty("stateStr", str(a, "adState"));
                ads.add(r);
            }
            o.add("adList", ads);
            JsonArray days = new JsonArray();
            long today = System.currentTimeMillis() / Store.DAY * Store.DAY;
            for (int i = 6; i >= 0; i--) {
                long from = today - i * Store.DAY;
                int n = 0;
                for (User u : s.users) if (u.created >= from && u.created < from + Store.DAY) n++;
                JsonObject d = new JsonObject();
                d.addProperty("dayNum", n);
                d.addProperty("day", Store.time(from));
                days.add(d);
            }
            o.add("data2", days);
            o.add("keywordList", ((JsonObject) b.answer("android/index/history", c)).get("hotKeywordList"));
            return o;
        });
        b.on("android/storage/upload", c -> {
            if (c.req.files.isEmpty()) throw new Fail("请选择图片");
            JsonObject o = new JsonObject();
            o.addProperty("url", c.upload());
            return o;
        });
        b.on("android/topic/add", c -> {
            JsonObject t = c.req.json("name", "phone", "project_name", "recommend", "remark", "wechat_number");
            t.addProperty("_uid", c.user().id);
            t.addProperty("addTime", Store.now());
            s.add("topics", t);
            return "提交成功，等待审核";
        });
    }

    private JsonObject config(String key) {
        return s.config.has(key) ? s.config.getAsJsonObject(key) : new JsonObject();
    }

    private void searched(String k) {
        if (!k.isEmpty()) s.searchCounts.merge(k, 1, Integer::sum);
    }

    private static JsonObject keyword(String k) {
        JsonObject o = new JsonObject();
        o.addProperty("keyword", k);
        return o;
    }

    private static JsonObject hit(JsonObject r, String type, String name, String img, String link) {
        JsonObject o = new JsonObject();
        o.addProperty("detailsId", str(r, "id"));
        o.addProperty("type", type);
        o.addProperty("name", name);
        o.addProperty("img", img);
        o.addProperty("hot", String.valueOf(count(r, "heatNum") + count(r, "star")));
        o.addProperty("link", link);
        o.addProperty("jys", str(r, "jysName"));
        return o;
    }

    /** Notices and letters as MsgListBean, with the read state of the viewer. */
    private List<JsonObject> notices(List<JsonObject> in, User viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : in) {
            JsonObject o = copy(n);
            boolean read = viewer != null && s.likes.contains(viewer.id + ":read:" + str(n, "id"));
            o.addProperty("detailsId", o.remove("id").getAsString());
            o.addProperty("time", str(n, "addTime"));
            o.addProperty("state", read ? 1 : 0);
            o.addProperty("stateStr", read ? "已读" : "未读");
            out.add(o);
        }
        return out;
    }

    // ---- rankings, news, leek circle, comments, reviews ----

    private void rankings() {
        b.on("android/marketList/tyeps", c -> {
            List<JsonObject> classes = s.where(s.list("classes"), "_typeid", c.p("typeid"));
            JsonObject o = page(classes, c);
            o.add("list", o.get("data"));
            o.add("totalPages", o.get("total_page"));
            return o;
        });
        b.on("android/ad/marketclass", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject k : s.where(s.list("classes"), "_typeid", c.p("marketType"))) {
                JsonObject o = new JsonObject();
                o.addProperty("classid", str(k, "classId"));
                o.addProperty("marketType", str(k, "_typeid"));
                o.addProperty("marketClassname", str(k, "className"));
                rows.add(o);
            }
            return rows;
        });
        b.on("android/marketList/adlist", c -> entries(s.list("ads"), c));
        b.on("android/news/list", c -> entries(s.list("news"), c));
        b.on("android/celebrity/list", c -> entries(s.list("celebrity"), c));
        // Recommendations mix types: each keeps its own, the request's type (10) filters none out.
        b.on("android/recommend/list", c -> page(marked(s.list("recommend"), c.viewer()), c));
        b.on("android/exchangeEvaluation/list", c -> entries(s.list("exchangeEvaluation"), c));
        b.on("android/prophecy/list", c -> page(monthDates(marked(s.where(s.list("prophecies"), "prophecyType", c.p("type")), c.viewer())), c));
        b.on("android/headclick/headmyprediction", c -> page(mine(c.user(), "prophecies"), c));
        b.on("android/prophecy/addprophecy", c -> {
            User u = c.user();
            if (c.p("proName").isEmpty() || c.p("reason").isEmpty()) throw new Fail("请填写完整的预言内容");
            JsonObject p = c.req.json("prophecyType", "proName", "proDate", "teOne", "teTwo", "reason");
            p.addProperty("proType", c.p("prophecyType"));
            p.addProperty("newProName", c.p("proName"));
            p.addProperty("coverDate", c.p("proDate"));
            author("prophecies", p, u);
            return "发布成功";
        });
        b.on("android/marketList/adinfo", c -> detail(s.find(c.p("adId")), c.viewer()));
        b.on("android/ad/addad", c -> {
            User u = c.user();
            if (c.p("name").isEmpty() || c.p("marketclassId").isEmpty()) throw new Fail("请填写名称并选择分类");
            JsonObject a = new JsonObject();
            a.addProperty("type", c.p("adType"));
            a.addProperty("classId", c.p("marketclassId"));
            a.addProperty("adName", c.p("name"));
            a.addProperty("name", c.p("name"));
            a.addProperty("link", c.p("link"));
            a.addProperty("website", c.p("link"));
            a.addProperty("content", c.p("content"));
            a.addProperty("heatNum", c.p("heatnum"));
            a.addProperty("enabled", Boolean.parseBoolean(c.p("enabled")));
            a.addProperty("imgUrl", c.upload());
            // The picker's status codes 1 to 5; an entry sent without one is new on the list.
            String[] states = {"私募中", "上线中", "场外中", "宣发中", "已上所"};
            int state = (int) number(c.p("state"));
            a.addProperty("adState", state >= 1 && state <= states.length ? states[state - 1] : "新上榜");
            a.addProperty("_state", c.p("state"));
            a.addProperty("price", c.p("price"));
            a.addProperty("adAddTime", Store.now());
            for (JsonObject k : s.where(s.list("classes"), "classId", c.p("marketclassId"))) a.addProperty("marketclass", str(k, "className"));
            author("ads", a, u);
            return "上传成功";
        });
        b.on("android/other/addsupplement", c -> {
            User u = c.user();
            s.find(c.p("detailsId"));
            if (c.p("content").isEmpty()) throw new Fail("请输入补充内容");
            JsonObject p = c.req.json("type", "detailsId", "content");
            author("supplements", p, u);
            return "已提交";
        });
        b.on("android/marketList/giveup", c -> {
            JsonObject t = s.find(c.p("detailsID"));
            if (s.likes.add(c.user().id + ":" + str(t, "id"))) bump(t, "star", 1);
            return "已点赞";
        });
        b.on("android/marketList/cancelup", c -> {
            JsonObject t = s.find(c.p("detailsID"));
            if (s.likes.remove(c.user().id + ":" + str(t, "id"))) bump(t, "star", -1);
            return page(new ArrayList<>(), c);
        });
        b.on("android/marketList/forward", c -> {
            bump(s.find(c.p("detailsID")), "forwardNum", 1);
            return page(new ArrayList<>(), c);
        });
        b.on("android/leekCircle/list", c -> page(marked(s.list("leekCircle"), c.viewer()), c));
        b.on("android/leekCircle/listByLabel", c -> page(marked(s.filter(s.list("leekCircle"),
                p -> p.has("labelList") && p.get("labelList").toString().contains("\"id\":\"" + c.p("labelId") + "\"")), c.viewer()), c));
        b.on("android/leekCircle/labelList", c -> page(s.list("labels"), c));
        b.on("android/leekCircle/add", c -> {
            User u = c.user();
            if (c.p("content").isEmpty()) throw new Fail("请输入内容");
            JsonObject p = c.req.json("content");
            JsonArray imgs = new JsonArray();
            for (String n : new String[]{"One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine"}) {
                p.addProperty("img" + n, c.p("img" + n));
                if (!c.p("img" + n).isEmpty()) imgs.add(c.p("img" + n));
            }
            p.add("imgs", imgs);
            JsonArray labels = new JsonArray();
            for (String id : c.p("labelList").replaceAll("[\\[\\]\" ]", "").split(",")) {
                labels.addAll(array(s.where(s.list("labels"), "id", id)));
            }
            p.add("labelList", labels);
            p.addProperty("sourceType", 0);
            author("leekCircle", p, u);
            return null;
        });
        b.on("android/comment/list", c -> {
            User viewer = c.viewer();
            List<JsonObject> top = new ArrayList<>();
            for (JsonObject m : topComments(c.p("adId"))) {
                JsonObject o = comment(m, viewer);
                JsonArray replies = new JsonArray();
                List<JsonObject> rs = s.where(s.list("comments"), "_parent", str(m, "id"));
                Collections.reverse(rs);
                for (JsonObject r : rs) replies.add(comment(r, viewer));
                o.add("commentReplyInfoList", replies);
                top.add(o);
            }
            return page(top, c);
        });
        b.on("android/comment/addcomment", c -> {
            User u = c.user();
            JsonObject t = s.find(c.p("adId"));
            if (c.p("content").isEmpty()) throw new Fail("请输入评论内容");
            addComment(u, str(t, "id"), "", c.p("content"));
            bump(t, "plNum", 1);
            return "评论成功";
        });
        b.on("android/comment/reply", c -> {
            User u = c.user();
            JsonObject replied = s.find(c.p("repliedId"), "comments");
            if (c.p("content").isEmpty()) throw new Fail("请输入回复内容");
            String top = str(replied, "_parent").isEmpty() ? str(replied, "id") : str(replied, "_parent");
            addComment(u, str(replied, "_target"), top, c.p("content"));
            return "回复成功";
        });
        b.on("android/comment/admire", c -> {
            JsonObject m = comment(c);
            if (s.likes.add(c.user().id + ":" + str(m, "id"))) bump(m, "giveupNum", 1);
            return "已点赞";
        });
        b.on("android/comment/cancelAdmire", c -> {
            JsonObject m = comment(c);
            if (s.likes.remove(c.user().id + ":" + str(m, "id"))) bump(m, "giveupNum", -1);
            return "已取消";
        });
    }

    /** A ranking, news or review list: filtered by type and class (when sent), paged, with the viewer's likes. */
    private JsonObject entries(List<JsonObject> in, Call c) {
        String type = c.p("type");
        List<JsonObject> out = s.filter(s.where(in, "classId", c.p("classId")), r -> type.isEmpty() || !r.has("type") || type.equals(str(r, "type")));
        return page(marked(out, c.viewer()), c);
    }

    /** A prophecy's month as the date-time a date column answers: "2025-04" → "2025-04-01 00:00:00". */
    private static List<JsonObject> monthDates(List<JsonObject> in) {
        for (JsonObject o : in) if (str(o, "proDate").length() == 7) o.addProperty("proDate", str(o, "proDate") + "-01 00:00:00");
        return in;
    }

    private List<JsonObject> marked(List<JsonObject> in, User viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : in) {
            JsonObject o = copy(r);
            o.addProperty("isGiveUp", s.liked(viewer, str(r, "id")) ? 1 : 0);
            if (r.has("adName")) o.addProperty("adId", str(r, "id"));
            out.add(o);
        }
        return out;
    }

    /** The detail of any entry (ranking, news, leek post, prophecy, review): RespRankDetail and RankDetailBean2 keys. */
    private JsonObject detail(JsonObject r, User viewer) {
        JsonObject o = marked(Collections.singletonList(r), viewer).get(0);
        for (String k : new String[]{"star", "plNum", "forwardNum", "sourceType"}) o.addProperty(k, count(r, k));
        o.addProperty("isMember", viewer != null && viewer.member());
        o.addProperty("isOnlyMember", r.has("_onlyMember") && r.get("_onlyMember").getAsBoolean());
        if (!o.has("enabled")) o.addProperty("enabled", false);
        if (!o.has("qImg")) o.addProperty("qImg", s.config("groupImg"));
        if (!o.has("qName")) o.addProperty("qName", s.config("groupName"));
        List<JsonObject> latest = topComments(str(r, "id"));
        JsonObject last = latest.isEmpty() ? new JsonObject() : latest.get(0);
        o.addProperty("contenr", str(last, "content"));
        o.addProperty("avater", str(last, "avater"));
        o.addProperty("plName", str(last, "username"));
        return o;
    }

    private List<JsonObject> topComments(String target) {
        return s.filter(s.list("comments"), m -> target.equals(str(m, "_target")) && str(m, "_parent").isEmpty());
    }

    private JsonObject comment(Call c) {
        for (String k : new String[]{"id", "commentId", "cid"}) if (!c.p(k).isEmpty()) return s.find(c.p(k), "comments");
        throw new Fail("评论不存在");
    }

    private void addComment(User u, String target, String parent, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("_target", target);
        m.addProperty("_parent", parent);
        m.addProperty("userId", u.id);
        m.addProperty("username", u.name);
        m.addProperty("userName", u.name);
        m.addProperty("avater", u.avatar);
        m.addProperty("content", content);
        m.addProperty("addTime", Store.now());
        m.addProperty("giveupNum", 0);
        s.add("comments", m);
    }

    private JsonObject comment(JsonObject m, User viewer) {
        JsonObject o = copy(m);
        o.addProperty("isGiveUp", s.liked(viewer, str(m, "id")));
        return o;
    }

    // ---- gold pavilion: hearsay, quota exchanges, VIP ----

    private void gold() {
        b.on("android/prophecy/addhearsay", c -> {
            User u = c.user();
            double price = number(c.p("price")), end = number(c.p("rewardPrice"));
            if (c.p("recName").isEmpty() || price <= 0) throw new Fail("请填写项目名称和价格");
            JsonObject h = c.req.json("recName", "exchangeName", "price", "day", "reason");
            h.addProperty("endPrice", c.p("rewardPrice"));
            h.addProperty("upPrpo", String.format("%.2f%%", (end - price) * 100 / price));
            h.addProperty("createData", Store.now().substring(0, 10));
            author("hearsay", h, u);
            return "发布成功";
        });
        b.on("android/Hidegold/hearsaylist", c -> page(s.list("hearsay"), c));
        b.on("android/headclick/headcjghearsay", c -> page(mine(c.user(), "hearsay"), c));
        b.on("android/headclick/headcjghearsayinfo", c -> copy(s.find(c.p("heaId"), "hearsay")));
        b.on("android/prophecy/addquotaex", c -> {
            User u = c.user();
            if (c.p("recName").isEmpty() || number(c.p("exchangeNum")) <= 0 || number(c.p("exchangePrice")) <= 0) {
                throw new Fail("请填写兑换数量和单价");
            }
            JsonObject q = c.req.json("endDate", "exchangeNum", "exchangePrice", "recName", "wxNumber");
            q.addProperty("purchase", c.p("Purchase"));
            q.addProperty("exchangeTotalprice", money(number(c.p("exchangeNum")) * number(c.p("exchangePrice"))));
            q.addProperty("imageUrl", c.upload());
            author("quotaExchanges", q, u);
            q.addProperty("quoId", str(q, "id"));
            return "发布成功";
        });
        b.on("android/Hidegold/prophecylist", c -> page(s.list("quotaExchanges"), c));
        b.on("android/headclick/headcjgquotaex", c -> page(mine(c.user(), "quotaExchanges"), c));
        b.on("android/headclick/headcjgquotaexinfo", c -> copy(s.find(c.p("quoId"), "quotaExchanges")));
        b.on("android/Hidegold/quotaexrule", c -> {
            User u = c.user();
            JsonObject o = new JsonObject();
            o.addProperty("content", s.config("quotaRule"));
            o.addProperty("membertrue", u.member() ? "1" : "0");
            o.addProperty("cbzs", u.xmb >= number(s.config("needcbzs")) ? "1" : "0");
            o.addProperty("daystrue", days(u) >= number(s.config("needdays")) ? "1" : "0");
            o.addProperty("needcbzs", s.config("needcbzs"));
            o.addProperty("needdays", s.config("needdays"));
            return o;
        });
        b.on("android/Hidegold/exchange", c -> c.req.params.containsKey("quoid") ? buyQuota(c)
                : page(mine(c.p("lockUserId").isEmpty() ? c.user() : s.userById(c.p("lockUserId")), "exchanges"), c));
        b.on("android/other/myexchange", c -> page(mine(c.user(), "exchanges"), c).get("data"));
        b.on("android/Hidegold/headcjghearsayinfo", c -> {
            User u = c.user();
            double spent = 0;
            for (JsonObject e : mine(u, "exchanges")) spent += number(str(e, "allMoney"));
            JsonObject o = new JsonObject();
            o.addProperty("exchangeCount", mine(u, "exchanges").size());
            o.addProperty("allMoney", money(spent));
            o.addProperty("hearsayCount", mine(u, "hearsay").size());
            return o;
        });
        b.on("android/userMember/getPayInfo", c -> {
            User u = c.user();
            JsonObject t = s.find(c.p("id"), "vipTypes");
            double price = number(str(t, "_price"));
            JsonObject o = new JsonObject();
            o.addProperty("amount", money(price));
            o.addProperty("totalUSDT", money(u.usdt));
            o.addProperty("notice", u.payPassword.isEmpty() ? "请先设置交易密码" : u.usdt < price ? "USDT余额不足，请先充值" : "");
            return o;
        });
        b.on("android/userMember/buyMember", c -> {
            User u = c.user();
            JsonObject t = s.find(c.p("id"), "vipTypes");
            double price = number(str(t, "_price"));
            pay(u, c.p("payPassword"), price);
            long from = u.member() && u.memberId.equals(str(t, "id")) ? u.memberUntil : System.currentTimeMillis();
            u.memberId = str(t, "id");
            u.memberUntil = from + (long) number(str(t, "_days")) * Store.DAY;
            return null;
        });
    }

    /** Buys part of a quota exchange with the pay password, against the balance and the eligibility rules. */
    private JsonObject buyQuota(Call c) {
        User u = c.user();
        JsonObject q = s.find(c.p("quoid"), "quotaExchanges");
        User seller = s.userById(str(q, "_uid"));
        JsonObject rule = (JsonObject) b.answer("android/Hidegold/quotaexrule", c);
        if (!"1".equals(str(rule, "membertrue")) || !"1".equals(str(rule, "cbzs")) || !"1".equals(str(rule, "daystrue"))) {
            throw new Fail("未达到兑换条件");
        }
        int n = (int) number(c.p("number"));
        if (n <= 0 || n > count(q, "exchangeNum")) throw new Fail("兑换数量超出可兑换额度");
        if (seller == u) throw new Fail("不能兑换自己发布的额度");
        double total = n * number(str(q, "exchangePrice"));
        pay(u, c.p("payPass"), total);
        if (seller != null) seller.usdt += total;
        bump(q, "exchangeNum", -n);
        q.addProperty("exchangeTotalprice", money(count(q, "exchangeNum") * number(str(q, "exchangePrice"))));
        JsonObject o = new JsonObject();
        o.addProperty("allMoney", money(total));
        o.addProperty("number", String.valueOf(n));
        o.addProperty("Price", str(q, "exchangePrice"));
        o.addProperty("wxImg", str(q, "imageUrl"));
        o.addProperty("avatar", str(q, "avatar"));
        o.addProperty("recName", str(q, "recName"));
        o.addProperty("username", seller == null ? "" : seller.mobile);
        JsonObject e = o.deepCopy();
        e.addProperty("_quoId", str(q, "id"));
        e.addProperty("quoId", str(q, "id"));
        e.addProperty("quoName", str(q, "recName"));
        e.addProperty("mechanism", str(q, "wxNumber"));
        e.addProperty("addTime", Store.now());
        author("exchanges", e, u);
        e.addProperty("avatar", str(q, "avatar"));
        return o;
    }

    private void pay(User u, String payPassword, double amount) {
        if (u.payPassword.isEmpty()) throw new Fail("请先设置交易密码");
        if (!u.payPassword.equals(payPassword)) throw new Fail("交易密码错误");
        if (u.usdt < amount) throw new Fail("USDT余额不足");
        u.usdt -= amount;
    }

    private static long days(User u) {
        return (System.currentTimeMillis() - u.created) / Store.DAY;
    }

    private static double number(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- shared ----

    /** Stamps a written record with its author and time and stores it at the head of the list. */
    private void author(String list, JsonObject o, User u) {
        o.addProperty("_uid", u.id);
        o.addProperty("userId", u.id);
        o.addProperty("userName", u.name);
        o.addProperty("avatar", u.avatar);
        o.addProperty("mobile", u.mobile.substring(0, 3) + "****" + u.mobile.substring(7));
        o.addProperty("addTime", Store.now());
        s.add(list, o);
    }

    private List<JsonObject> mine(User u, String list) {
        if (u == null) throw new Fail("用户不存在");
        return s.where(s.list(list), "_uid", u.id);
    }

    /** One page as PageData: {data: [...], total_page: n}, from "page" and "limit" (10, or all when no page is asked). */
    private JsonObject page(List<JsonObject> all, Call c) {
        int limit = Math.max(1, c.req.num("limit", c.req.params.containsKey("page") ? 10 : all.size()));
        int pageNo = Math.max(1, c.req.num("page", 1));
        int from = Math.min(all.size(), (pageNo - 1) * limit);
        JsonObject o = new JsonObject();
        o.add("data", array(all.subList(from, Math.min(all.size(), from + limit))));
        o.addProperty("total_page", (all.size() + limit - 1) / limit);
        return o;
    }

    private static JsonArray array(List<JsonObject> records) {
        JsonArray a = new JsonArray();
        for (JsonObject r : records) a.add(copy(r));
        return a;
    }

    /** A copy without the store's own fields (those starting with "_"). */
    static JsonObject copy(JsonObject r) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : r.entrySet()) if (!e.getKey().startsWith("_")) o.add(e.getKey(), e.getValue().deepCopy());
        return o;
    }
}
