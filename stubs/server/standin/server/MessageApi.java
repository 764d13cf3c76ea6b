// Stand-in for the app's backend, follows between users and each user's messages: fans, comments, replies, likes
// and favourites, notices (the server's own and update notices of followed videos), kept in memory.
package standin.server;

import static standin.server.StandInServer.api;
import static standin.server.StandInServer.map;
import static standin.server.StandInServer.okList;
import static standin.server.StandInServer.page;
import static standin.server.StandInServer.pageOf;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import standin.server.StandInServer.Request;
import standin.server.StandInServer.Status;

/** Messages per receiving user (status 2 unread, 1 read; deleting removes them) and follow relations. */
public final class MessageApi {
    private static final AtomicInteger IDS = new AtomicInteger(5000);
    public static final List<Msg> MESSAGES = new CopyOnWriteArrayList<>();
    public static final List<Follow> FOLLOWS = new CopyOnWriteArrayList<>();
    /** The notices the server holds for every account: title, content. */
    public static final List<String[]> NOTICES = List.of(new String[] {"欢迎使用", "收藏、追更和片单都在“我的”页里。"},
            new String[] {"社区公约", "评论请友善，违规内容将被删除。"});
    private static final Set<Integer> NOTIFIED = ConcurrentHashMap.newKeySet();

    private MessageApi() {
    }

    /** kind: fans, comment, reply, up (action "up" a like of a comment, else a favourite of a list) or notice. */
    public static final class Msg {
        public final int id = IDS.incrementAndGet();
        public final int to, from, vodId, ref;
        public final String kind, action, title, content;
        public final long time = ListsApi.now();
        volatile int status = 2;

        Msg(int to, String kind, int from, String action, String title, String content, int vodId, int ref) {
            this.to = to;
            this.kind = kind;
            this.from = from;
            this.action = action;
            this.title = title;
            this.content = content;
            this.vodId = vodId;
            this.ref = ref;
        }
    }

    /** user follows target (FOLLOWS ids and message ids share one sequence). */
    public record Follow(int id, int user, int target, long time) {
    }

    /** A new message for user `to` from user `from` (0: the server); ref is the comment it is about. */
    public static Msg post(int to, String kind, int from, String action, String title, String content, int vodId, int ref) {
        Msg m = new Msg(to, kind, from, action, title, content, vodId, ref);
        if (to != from) {
            MESSAGES.add(m);
        }
        return m;
    }

    static void register() {
        api("message/lists", r -> {
            int me = Users.require(r).id;
            Map<String, Object> up = section(me, "up", m -> map("user_nick_name", nick(m.from), "action", m.action,
                    "type", m.action, "add_time", m.time));
            up.put("user_nick_name", up.getOrDefault("user_nick_name", ""));
            return StandInServer.ok(map("fans", section(me, "fans", m -> map("content", nick(m.from) + " 关注了你",
                    "add_time", m.time)), "comment", section(me, "comment", m -> map("content", m.content,
                    "add_time", m.time, "user_nick_name", nick(m.from))), "up", up,
                    "notice", section(me, "notice", m -> map("content", m.content, "add_time", m.time))));
        });
        api("message/notice", r -> list(r, "notice", false, m -> map("id", m.id, "title", m.title, "vod_id", m.vodId,
                "content", m.content, "add_time", m.time, "type_id", m.vodId == 0 ? 0 : 1, "status", m.status,
                "isChecked", false)));
        api("message/comment", r -> list(r, "comment", true, m -> map("id", m.id, "content", m.content,
                "user_id", m.from, "recommend_id", m.ref, "status", m.status, "add_time", m.time, "up_num", 0,
                "user_nick_name", nick(m.from), "user_portrait", portrait(m.from), "medal", "", "is_up", 0,
                "isChecked", false)));
        api("message/reply_list", r -> list(r, "reply", true, m -> map("comment_id", m.id, "comment_rid", m.ref,
                "user_id", m.from, "comment_name", nick(m.from), "comment_time", m.time, "comment_content", m.content,
                "user_portrait", portrait(m.from), "isChecked", false)));
        api("message/up_list", r -> list(r, "up", true, m -> map("id", m.id, "comment_id", m.ref, "user_id", m.from,
                "add_time", m.time, "user_nick_name", nick(m.from), "user_portrait", portrait(m.from), "isChecked", false)));
        api("message/del_msg", r -> {
            int me = Users.require(r).id;
            Set<String> ids = Set.of(r.param("id").split(","));
            List<Msg> mine = MESSAGES.stream().filter(m -> m.to == me && ids.contains(String.valueOf(m.id))).toList();
            if (mine.isEmpty()) {
                throw new Status(200, "消息不存在");
            }
            if ("1".equals(r.param("status"))) {
                mine.forEach(m -> m.status = 1);
                return ListsApi.msg("已读");
            }
            MESSAGES.removeAll(mine);
            return ListsApi.msg("删除成功");
        });
        api("message/delete_comment", MessageApi::delete);
        api("message/delete_reply", MessageApi::delete);
        api("fans/add_follow", r -> {
            Users.User u = Users.require(r);
            Users.User target = Users.byId(Integer.parseInt(r.param("fans_id")));
            if (target == null || target.id == u.id) {
                throw new Status(200, target == null ? "用户不存在" : "不能关注自己");
            }
            if (followStatus(u.id, target.id) == 0) {
                FOLLOWS.add(new Follow(IDS.incrementAndGet(), u.id, target.id, ListsApi.now()));
                post(target.id, "fans", u.id, "", "", u.nickName + " 关注了你", 0, 0);
            }
            return ListsApi.msg("关注成功");
        });
        api("fans/del_follow", r -> {
            int me = Users.require(r).id;
            if (!FOLLOWS.removeIf(f -> f.user == me && String.valueOf(f.target).equals(r.param("fans_id")))) {
                throw new Status(200, "还没有关注");
            }
            return ListsApi.msg("已取消关注");
        });
        api("fans/fans", r -> follows(r, true));
        api("fans/follow", r -> follows(r, false));
    }

    /** The user's follows: 0 none, 1 following, 2 following each other. */
    public static int followStatus(int user, int other) {
        boolean to = FOLLOWS.stream().anyMatch(f -> f.user == user && f.target == other);
        boolean back = FOLLOWS.stream().anyMatch(f -> f.user == other && f.target == user);
        return to ? back ? 2 : 1 : 0;
    }

    public static int followCount(int user) {
        return (int) FOLLOWS.stream().filter(f -> f.user == user).count();
    }

    public static int fansCount(int user) {
        return (int) FOLLOWS.stream().filter(f -> f.target == user).count();
    }

    /** Likes and favourites the user has received. */
    public static int upCount(int user) {
        return (int) MESSAGES.stream().filter(m -> m.to == user && m.kind.equals("up")).count();
    }

    /** Unread messages of the user (the user tab's message_num). */
    public static int unread(int user) {
        notices(user);
        return (int) MESSAGES.stream().filter(m -> m.to == user && m.status == 2).count();
    }

    /** The server's notices reach each account once, when it first looks at its messages. */
    private static void notices(int user) {
        if (NOTIFIED.add(user)) {
            NOTICES.forEach(n -> post(user, "notice", 0, "", n[0], n[1], 0, 0));
        }
    }

    /** The newest message of a kind (MessageBean section) with the kind's unread count. */
    private static Map<String, Object> section(int me, String kind, Function<Msg, Map<String, Object>> fields) {
        notices(me);
        List<Msg> mine = MESSAGES.stream().filter(m -> m.to == me && m.kind.equals(kind)).toList();
        Map<String, Object> s = mine.isEmpty() ? map("content", "", "add_time", 0) : fields.apply(mine.get(mine.size() - 1));
        s.put("num", (int) mine.stream().filter(m -> m.status == 2).count());
        return s;
    }

    /** A page of the user's (or user_id's) messages of a kind, newest first; opening one's own marks them read. */
    private static Object list(Request r, String kind, boolean markRead, Function<Msg, Map<String, Object>> bean)
            throws Status {
        int me = Users.require(r).id;
        int who = r.param("user_id").isEmpty() || "0".equals(r.param("user_id")) ? me : Integer.parseInt(r.param("user_id"));
        notices(who);
        List<Msg> all = MESSAGES.stream().filter(m -> m.to == who && m.kind.equals(kind))
                .sorted(Comparator.comparingInt((Msg m) -> m.id).reversed()).toList();
        int pg = page(r, "pg");
        List<Msg> shown = pageOf(all, pg, ListsApi.PAGE);
        List<Map<String, Object>> out = shown.stream().map(bean).toList();
        if (markRead && who == me) {
            shown.forEach(m -> m.status = 1);
        }
        return okList(out, pg, all.size(), ListsApi.PAGE);
    }

    /** Deletes the user's messages, or follow rows of the user's fans/follow lists, by comma-separated ids. */
    private static Object delete(Request r) throws Status {
        int me = Users.require(r).id;
        Set<String> ids = Set.of(r.param("id").split(","));
        boolean gone = MESSAGES.removeIf(m -> m.to == me && ids.contains(String.valueOf(m.id)));
        gone |= FOLLOWS.removeIf(f -> (f.user == me || f.target == me) && ids.contains(String.valueOf(f.id)));
        if (!gone) {
            throw new Status(200, "消息不存在");
        }
        return ListsApi.msg("删除成功");
    }

    /** MessageFansBean rows: user_id's fans (is_fans: user_id follows back) or follows (is_fans: followed back). */
    private static Object follows(Request r, boolean fans) throws Status {
        int me = Users.require(r).id;
        int who = r.param("user_id").isEmpty() || "0".equals(r.param("user_id")) ? me : Integer.parseInt(r.param("user_id"));
        List<Map<String, Object>> all = FOLLOWS.stream().filter(f -> (fans ? f.target : f.user) == who)
                .sorted(Comparator.comparingInt(Follow::id).reversed()).map(f -> {
                    int other = fans ? f.user : f.target;
                    return map("id", f.id, "user_id", f.user, "fans_id", f.target, "add_time", f.time,
                            "is_fans", followStatus(who, other) == 2 ? 1 : 0, "name", nick(other),
                            "user_portrait", portrait(other), "fans_num", fansCount(other), "isChecked", false);
                }).toList();
        int pg = page(r, "pg");
        if (fans && who == me) {
            MESSAGES.stream().filter(m -> m.to == me && m.kind.equals("fans")).forEach(m -> m.status = 1);
        }
        return okList(pageOf(all, pg, ListsApi.PAGE), pg, all.size(), ListsApi.PAGE);
    }

    static String nick(int id) {
        Users.User u = Users.byId(id);
        return u == null ? "系统" : u.nickName;
    }

    static String portrait(int id) {
        Users.User u = Users.byId(id);
        return u == null ? "" : u.portrait;
    }
}
