// Stand-in for the app's backend, the user centre's own data: film lists, favourites (ulog), follow-ups (flog),
// watch history (vlog) and feedback (note), stored per user in memory.
package standin.server;

import static standin.server.StandInServer.api;
import static standin.server.StandInServer.map;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.okList;
import static standin.server.StandInServer.page;
import static standin.server.StandInServer.pageOf;

import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import standin.server.StandInServer.Request;
import standin.server.StandInServer.Status;
import standin.server.StandInServer.Vod;

/** Film lists, ulog favourites, flog follow-ups, vlog history and note feedback; each record belongs to one user id. */
public final class ListsApi {
    static final int PAGE = 20;
    private static final AtomicInteger IDS = new AtomicInteger(100);
    public static final List<FilmList> LISTS = new CopyOnWriteArrayList<>();
    public static final List<Log> ULOGS = new CopyOnWriteArrayList<>();
    public static final List<Log> FLOGS = new CopyOnWriteArrayList<>();
    public static final List<JsonObject> VLOGS = new CopyOnWriteArrayList<>();
    public static final List<Note> NOTES = new CopyOnWriteArrayList<>();

    private ListsApi() {
    }

    /** A film list: its films (vod id, recommendation) in order; likes and favourites by user id. */
    public static final class FilmList {
        public final int id = IDS.incrementAndGet();
        public final int owner;
        public final long time = now();
        volatile String title, intro, tags;
        volatile List<String[]> films;
        public final Set<Integer> likes = ConcurrentHashMap.newKeySet(), favs = ConcurrentHashMap.newKeySet();

        FilmList(int owner) {
            this.owner = owner;
        }
    }

    /** A ulog (type, mid, rid = vod or topic id, the vod's type) or flog (rid = vod id) record. */
    public record Log(int id, int user, int type, int mid, String rid, String typeId, long time) {
    }

    /** One feedback; the server's reply is computed when it is written. */
    public record Note(int id, int user, int typeId, String vodId, String content, long time, String reply) {
    }

    static void register() {
        api("lists/my_lists", r -> {
            List<?> l = listsOf(Users.require(r).id, Users.require(r).id);
            return okList(l, 1, l.size(), PAGE);
        });
        api("lists/user_lists", r -> {
            int me = Users.current(r) == null ? 0 : Users.current(r).id;
            List<?> l = listsOf(Integer.parseInt(r.param("user_id")), me);
            return okList(l, 1, l.size(), PAGE);
        });
        api("lists/info", ListsApi::listInfo);
        api("lists/add_lists", ListsApi::addList);
        api("lists/del_lists", r -> {
            int me = Users.require(r).id;
            Set<String> ids = Set.of(r.param("lists_ids").split(","));
            LISTS.removeIf(l -> l.owner == me && ids.contains(String.valueOf(l.id)));
            return msg("删除成功");
        });
        api("lists/lists_up", r -> {
            FilmList l = list(r);
            toggle(l.likes, Users.require(r).id, "1".equals(r.param("is_up")));
            return msg("1".equals(r.param("is_up")) ? "点赞成功" : "已取消点赞");
        });
        api("lists/lists_fav", r -> {
            FilmList l = list(r);
            Users.User u = Users.require(r);
            if (toggle(l.favs, u.id, "1".equals(r.param("is_fav")))) {
                MessageApi.post(l.owner, "up", u.id, "fav", l.title, "", 0, l.id);
            }
            return msg("1".equals(r.param("is_fav")) ? "收藏成功" : "已取消收藏");
        });
        api("ulog/add_log", r -> {
            int me = Users.require(r).id;
            String rid = r.param("ulog_rid");
            int type = Integer.parseInt(r.param("ulog_type")), mid = Integer.parseInt(r.param("ulog_mid"));
            if (mid != 3 && vod(rid) == null) {
                throw new Status(200, "影片不存在");
            }
            if (ULOGS.stream().noneMatch(l -> l.user == me && l.type == type && l.mid == mid && l.rid.equals(rid))) {
                String typeId = mid == 3 ? "" : String.valueOf(vod(rid).typeId());
                ULOGS.add(new Log(IDS.incrementAndGet(), me, type, mid, rid, typeId, now()));
            }
            return msg("收藏成功");
        });
        api("ulog/log_list", ListsApi::ulogList);
        api("ulog/del_log", r -> remove(ULOGS, Users.require(r).id, r.param("ulog_ids"), Log::id));
        api("ulog/del_by_vodid", r -> remove(ULOGS, Users.require(r).id, r.param("ulog_ids"), l -> Integer.parseInt(l.rid)));
        api("flog/add_flog", r -> {
            int me = Users.require(r).id;
            Vod v = vod(r.param("vod_id"));
            if (v == null) {
                throw new Status(200, "影片不存在");
            }
            if (FLOGS.removeIf(l -> l.user == me && l.rid.equals(String.valueOf(v.id())))) {
                return msg("已取消追更");
            }
            FLOGS.add(new Log(IDS.incrementAndGet(), me, 0, 0, String.valueOf(v.id()), String.valueOf(v.typeId()), now()));
            if (!v.finished()) {
                MessageApi.post(me, "notice", 0, "", "更新提醒", "《" + v.name() + "》" + v.remarks(), v.id(), 0);
            }
            return msg("添加成功");
        });
        api("flog/flog_list", r -> {
            int me = Users.require(r).id;
            List<Map<String, Object>> all = FLOGS.stream().filter(l -> l.user == me)
                    .sorted(Comparator.comparingInt(Log::id).reversed()).map(l -> film(l, "", 0)).toList();
            return okList(pageOf(all, page(r, "pg"), PAGE), page(r, "pg"), all.size(), PAGE);
        });
        api("flog/del_flog", r -> remove(FLOGS, Users.require(r).id, r.param("flog_ids"), Log::id));
        api("vlog/add_vlog", ListsApi::addVlog);
        api("vlog/vlog_list", r -> {
            List<JsonObject> all = VLOGS.stream().filter(v -> owns(r, v))
                    .filter(v -> Set.of("", "-1").contains(r.param("type_id")) || r.param("type_id").equals(v.get("type_id").getAsString()))
                    .sorted(Comparator.comparingLong(v -> -v.get("last_view_time").getAsLong())).toList();
            return okList(all, 1, all.size(), Math.max(1, all.size()));
        });
        api("vlog/del_vlog", r -> {
            Set<String> ids = Set.of(r.param("ids").split(","));
            VLOGS.removeIf(v -> owns(r, v) && (ids.contains("-1") || ids.contains(v.get("id").getAsString())));
            return map("code", 1, "msg", "删除成功");
        });
        api("note/message", ListsApi::addNote);
        api("note/list", r -> {
            int me = Users.require(r).id;
            List<Map<String, Object>> all = NOTES.stream().filter(n -> n.user == me)
                    .sorted(Comparator.comparingInt(Note::id).reversed()).map(ListsApi::note).toList();
            int pg = page(r, "pg");
            return map("code", 1, "limit", PAGE, "total", all.size(), "page", String.valueOf(pg), "msg", "",
                    "list", pageOf(all, pg, PAGE));
        });
    }

    // ---- film lists ------------------------------------------------------------------------------------------

    /** FilmListBean of each list of the owner; hits = its likes, is_up = whether viewer liked it. */
    private static List<Map<String, Object>> listsOf(int owner, int viewer) {
        Users.User u = Users.byId(owner);
        return LISTS.stream().filter(l -> l.owner == owner).sorted(Comparator.comparingInt((FilmList l) -> l.id).reversed())
                .map(l -> map("isChecked", false, "lists_id", l.id, "hits", l.likes.size(), "is_up",
                        l.likes.contains(viewer) ? 1 : 0, "status", 1, "total", l.films.size(), "title", l.title,
                        "user_portrait", u == null ? "" : u.portrait, "user_nick_name", u == null ? "" : u.nickName,
                        "vod_pic", l.films.stream().map(f -> vod(f[0]).pic()).toList())).toList();
    }

    private static FilmList list(Request r) throws Status {
        return LISTS.stream().filter(l -> String.valueOf(l.id).equals(r.param("lists_id"))).findFirst()
                .orElseThrow(() -> new Status(200, "片单不存在"));
    }

    /** FilmDetailBean: the list, its author, and its films with their recommendations. */
    private static Object listInfo(Request r) throws Status {
        FilmList l = list(r);
        int me = Users.current(r) == null ? 0 : Users.current(r).id;
        Users.User u = Users.byId(l.owner);
        int n = 0;
        List<Map<String, Object>> films = new ArrayList<>();
        for (String[] f : l.films) {
            boolean fav = ULOGS.stream().anyMatch(x -> x.user == me && x.type == 2 && x.rid.equals(f[0]));
            films.add(film(new Log(++n, me, 0, 0, f[0], "", l.time), f[1], fav ? 1 : 0));
        }
        return ok(map("is_up", l.likes.contains(me) ? 1 : 0, "is_self", l.owner == me ? 1 : 0, "is_fav",
                l.favs.contains(me) ? 1 : 0, "status", 1, "lists_id", l.id, "medal_id", 0, "hits", l.likes.size(),
                "user_id", l.owner, "add_time", l.time, "title", l.title, "intro", l.intro,
                "user_nick_name", u == null ? "" : u.nickName, "user_portrait", u == null ? "" : u.portrait,
                "tags", l.tags, "vod_list", films));
    }

    /** Creates (lists_id empty) or edits one of the user's lists from title, intro, tags and vod_list JSON. */
    private static Object addList(Request r) throws Status {
        Users.User u = Users.require(r);
        List<String[]> films = new ArrayList<>();
        for (JsonObject f : StandInServer.GSON.fromJson(r.param("vod_list"), JsonObject[].class)) {
            String id = f.get("vod_id").getAsString();
            if (vod(id) == null) {
                throw new Status(200, "影片不存在");
            }
            films.add(new String[] {id, f.has("intro") ? f.get("intro").getAsString() : ""});
        }
        if (r.param("title").isBlank() || films.isEmpty()) {
            throw new Status(200, r.param("title").isBlank() ? "请输入片单标题" : "请添加影片");
        }
        FilmList l = r.param("lists_id").isEmpty() ? new FilmList(u.id) : list(r);
        if (l.owner != u.id) {
            throw new Status(200, "只能编辑自己的片单");
        }
        l.title = r.param("title");
        l.intro = r.param("intro");
        l.tags = r.param("tags");
        l.films = films;
        if (!LISTS.contains(l)) {
            LISTS.add(l);
        }
        return msg(r.param("lists_id").isEmpty() ? "发布成功" : "修改成功");
    }

    // ---- favourites, follow-ups ------------------------------------------------------------------------------

    /** CollectBean page of the user's ulog of one kind (ulog_mid 1 films, 3 topics), one video type or all. */
    private static Object ulogList(Request r) throws Status {
        Users.User u = Users.require(r);
        int type = r.param("ulog_type").isEmpty() ? 2 : Integer.parseInt(r.param("ulog_type"));
        List<Map<String, Object>> all = ULOGS.stream().filter(l -> l.user == u.id && l.type == type
                        && String.valueOf(l.mid).equals(r.param("ulog_mid"))
                        && (r.param("type_id").isEmpty() || r.param("type_id").equals(l.typeId)))
                .sorted(Comparator.comparingInt(Log::id).reversed()).map(l -> {
                    Vod v = l.mid == 3 ? null : vod(l.rid);
                    Map<String, Object> data = v == null
                            ? map("content", "", "id", Integer.parseInt(l.rid), "total", 0, "link", "", "name", "专题" + l.rid,
                            "pic", "", "remark", "", "type", map("type_id", 0, "type_name", "专题"))
                            : map("content", v.content(), "id", v.id(), "total", v.episodes(), "link", "", "name", v.name(),
                            "pic", v.pic(), "remark", v.remarks(), "type", map("type_id", v.typeId(), "type_name",
                                    StandInServer.TYPES.stream().filter(t -> t.id() == v.typeId()).findFirst().get().name()));
                    return map("isChecked", false, "data", data, "ulog_id", l.id, "ulog_mid", l.mid, "ulog_nid", 0,
                            "ulog_points", 0, "ulog_rid", Integer.parseInt(l.rid), "ulog_sid", 0, "ulog_time", l.time,
                            "ulog_type", l.type, "user_id", u.id, "user_name", u.nickName);
                }).toList();
        int pg = page(r, "pg");
        return okList(pageOf(all, pg, PAGE), pg, all.size(), PAGE);
    }

    /** AddFIlmBean of a log's video (flog_id = fid = the record id). */
    private static Map<String, Object> film(Log l, String intro, int fav) {
        Vod v = vod(l.rid);
        return map("flog_id", l.id, "fid", l.id, "flog_rid", v.id(), "flog_time", l.time, "vod_id", String.valueOf(v.id()),
                "vod_name", v.name(), "vod_pic", v.pic(), "vod_remarks", v.remarks(), "vod_score", v.score(),
                "vod_actor", v.actor(), "type_name", StandInServer.TYPES.stream().filter(t -> t.id() == v.typeId())
                        .findFirst().get().name(), "vod_area", v.area(), "vod_year", v.year(), "suggestion", v.name(),
                "isChecked", false, "intro", intro, "is_fav", fav);
    }

    /** Removes the user's records whose key is one of the comma-separated ids. */
    private static Object remove(List<Log> logs, int user, String ids, java.util.function.ToIntFunction<Log> key) throws Status {
        Set<String> wanted = Set.copyOf(Arrays.asList(ids.split(",")));
        if (!logs.removeIf(l -> l.user == user && wanted.contains(String.valueOf(key.applyAsInt(l))))) {
            throw new Status(200, "记录不存在");
        }
        return msg("删除成功");
    }

    // ---- history, feedback -----------------------------------------------------------------------------------

    /** One play position per video and viewer (the logged-in user, else the device's uni_code). */
    private static Object addVlog(Request r) throws Status {
        Vod v = vod(r.param("vod_id"));
        if (v == null) {
            throw new Status(200, "影片不存在");
        }
        Users.User u = Users.current(r);
        VLOGS.removeIf(x -> owns(r, x) && x.get("vod_id").getAsString().equals(String.valueOf(v.id())));
        JsonObject log = StandInServer.GSON.toJsonTree(map("isChecked", false, "id", IDS.incrementAndGet(),
                "uni_code", r.param("uni_code"), "vod_id", String.valueOf(v.id()), "name", r.param("name"),
                "source", r.param("source"), "percent", percent(r),
                "last_view_time", now(), "user_id", u == null ? 0 : u.id, "view_second", num(r, "view_second"),
                "numIndex", num(r, "numIndex"), "sourceIndex", num(r, "sourceIndex"), "type_id", v.typeId(),
                "vod_name", v.name(), "vod_pic", v.pic(), "pic_thumb", v.pic())).getAsJsonObject();
        VLOGS.add(log);
        return ok(null);
    }

    private static boolean owns(Request r, JsonObject vlog) {
        Users.User u = Users.current(r);
        return u != null ? vlog.get("user_id").getAsInt() == u.id
                : vlog.get("user_id").getAsInt() == 0 && vlog.get("uni_code").getAsString().equals(r.param("uni_code"));
    }

    /** Stores a feedback; a film request (type 1) is answered from the catalogue, a report (type 0) acknowledged. */
    private static Object addNote(Request r) throws Status {
        Users.User u = Users.require(r);
        String content = r.param("content").trim();
        if (content.isEmpty()) {
            throw new Status(200, "请输入反馈内容");
        }
        int type = Integer.parseInt(r.param("type_id"));
        String reply = "";
        if (type == 1) {
            List<String> found = StandInServer.VODS.stream().filter(v -> content.contains(v.name()) || v.name().contains(content))
                    .map(v -> "《" + v.name() + "》").toList();
            reply = found.isEmpty() ? "暂未找到相关影片，已记录" : "已有" + String.join("、", found) + "，搜索即可观看";
        } else if (type == 0 && vod(r.param("vod_id")) != null) {
            reply = "已收到《" + vod(r.param("vod_id")).name() + "》的报错，将尽快处理";
        }
        NOTES.add(new Note(IDS.incrementAndGet(), u.id, type, r.param("vod_id"), content, now(), reply));
        return msg("提交成功");
    }

    /** FeedbackListBean.ListBean. */
    private static Map<String, Object> note(Note n) {
        Users.User u = Users.byId(n.user);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(n.time * 1000));
        return map("id", n.id, "status", n.reply.isEmpty() ? 0 : 1, "user_id", n.user, "rid", 0, "type_id", n.typeId,
                "ip", 0, "name", u == null ? "" : u.nickName, "time", time, "content", n.content, "reply", n.reply,
                "reply_time", n.reply.isEmpty() ? "" : time, "user_portrait", u == null ? "" : u.portrait);
    }

    // ---- helpers ---------------------------------------------------------------------------------------------

    static Vod vod(String id) {
        return StandInServer.VODS.stream().filter(v -> String.valueOf(v.id()).equals(id)).findFirst().orElse(null);
    }

    /** Adds or removes the user; true when added now. */
    private static boolean toggle(Set<Integer> set, int user, boolean on) {
        return on ? set.add(user) : set.remove(user) && false;
    }

    /** The played share; the app sends NaN before the player knows the duration, which is kept as 0. */
    private static double percent(Request r) {
        double p = Double.parseDouble(r.param("percent").isEmpty() ? "0" : r.param("percent"));
        return Double.isFinite(p) ? p : 0;
    }

    private static int num(Request r, String key) {
        return r.param(key).isEmpty() ? 0 : (int) Double.parseDouble(r.param(key));
    }

    static Map<String, Object> msg(String msg) {
        Map<String, Object> result = ok(null);
        result.put("msg", msg);
        return result;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Whether the user favourited (ulog type 2) or follows (flog) the video: the detail's is_fav / is_follow. */
    public static boolean marked(List<Log> logs, int user, String vodId) {
        return logs.stream().anyMatch(l -> l.user == user && l.rid.equals(vodId) && (logs == FLOGS || l.type == 2));
    }
}
