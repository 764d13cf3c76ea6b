// Stand-in for the app's backend, its discussion: comments, replies and likes per video, danmaku per episode;
// a reply or a like is a message (MessageApi) to the user it concerns.
package standin.server;

import static standin.server.StandInServer.map;
import static standin.server.StandInServer.ok;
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
import standin.server.StandInServer.Request;
import standin.server.StandInServer.Status;

/** comment/comment_list, add_comment, comment_up, son_comment; danmu/list, add_danmu. */
public final class CommentApi {
    static final int PAGE = 10;
    /** Replies a page (son_comment); a comment's first page comes with it as sub. */
    static final int REPLY_PAGE = 5;
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    public static final List<Comment> COMMENTS = new CopyOnWriteArrayList<>();
    static final List<Danmu> DANMU = new CopyOnWriteArrayList<>();

    /** One comment (pid 0) or reply (pid = its comment) on a video; ups holds the ids of the users who like it. */
    public record Comment(int id, String vodId, int pid, int userId, String toUser, String content, long time, Set<Integer> ups) {
    }

    record Danmu(int id, String vodId, String series, int userId, String content, long vTime) {
    }

    private CommentApi() {
    }

    static void register() {
        StandInServer.api("comment/comment_list", CommentApi::list);
        StandInServer.api("comment/son_comment", CommentApi::replies);
        StandInServer.api("comment/add_comment", CommentApi::add);
        StandInServer.api("comment/comment_up", CommentApi::up);
        StandInServer.api("danmu/list", CommentApi::danmuList);
        StandInServer.api("danmu/add_danmu", CommentApi::addDanmu);
        StandInServer.api("message/dynamic", CommentApi::dynamic);
        StandInServer.api("comment/del_comment", CommentApi::delete);
    }

    /** A user's comments and replies, newest first: the 动态 of their home (and its count on the user tab). */
    static List<Comment> byUser(int userId) {
        return COMMENTS.stream().filter(c -> c.userId == userId).sorted(Comparator.comparingInt(Comment::id).reversed()).toList();
    }

    /** getDynamic: the comments of the user uid with the video each is on (CommentDynamicBean), 10 a page. */
    private static Object dynamic(Request r) {
        int uid = r.param("uid").isEmpty() ? 0 : Integer.parseInt(r.param("uid"));
        List<Comment> all = byUser(uid);
        int pg = page(r, "page");
        return okList(pageOf(all, pg, PAGE).stream().map(c -> {
            Map<String, Object> m = bean(c, r);
            StandInServer.VODS.stream().filter(v -> String.valueOf(v.id()).equals(c.vodId)).findFirst().ifPresent(v -> m.putAll(map(
                    "vod_id", c.vodId, "vod_name", v.name(), "vod_pic", v.pic(), "vod_remarks", v.remarks(),
                    "type_name", StandInServer.TYPES.stream().filter(t -> t.id() == v.typeId()).map(StandInServer.Type::name).findFirst().orElse(""))));
            return m;
        }).toList(), pg, all.size(), PAGE);
    }

    /** commentDelComment: the user's own comments among ids (comma separated), with their replies. */
    private static Object delete(Request r) throws Status {
        Users.User u = Users.require(r);
        List<String> ids = List.of(r.param("ids").split(","));
        List<Comment> mine = COMMENTS.stream().filter(c -> c.userId == u.id && ids.contains(String.valueOf(c.id))).toList();
        if (mine.isEmpty()) {
            throw new Status(200, "评论不存在");
        }
        mine.forEach(c -> COMMENTS.removeIf(x -> x.id == c.id || x.pid == c.id));
        Map<String, Object> result = ok(null);
        result.put("msg", "删除成功");
        return result;
    }

    /** The number of comments (not replies) on a video: VodBean.comment_num. */
    static int count(String vodId) {
        return (int) COMMENTS.stream().filter(c -> c.pid == 0 && c.vodId.equals(vodId)).count();
    }

    private static List<Comment> repliesOf(int pid) {
        return COMMENTS.stream().filter(c -> c.pid == pid).sorted(Comparator.comparingInt(Comment::id)).toList();
    }

    /** CommentBean; is_up for the user of the request's token, sub = the first page of replies for a comment. */
    private static Map<String, Object> bean(Comment c, Request r) {
        Users.User writer = Users.byId(c.userId);
        Users.User me = Users.current(r);
        List<Comment> replies = repliesOf(c.id);
        return map("page", 0, "is_reply", c.pid == 0 ? 0 : 1, "comment_id", String.valueOf(c.id), "comment_mid", "1",
                "comment_rid", c.vodId, "comment_pid", String.valueOf(c.pid), "comment_up", c.ups.size(), "comment_down", 0,
                "comment_reply", replies.size(), "user_id", String.valueOf(c.userId),
                "comment_name", writer == null ? "" : writer.nickName, "comment_ip", "", "comment_status", 1,
                "comment_time", c.time, "comment_content", c.content, "nick_name", writer == null ? "" : writer.nickName,
                "user_portrait", writer == null ? "" : writer.portrait, "comment_report", 0,
                "is_up", me != null && c.ups.contains(me.id) ? 1 : 0,
                "sub", c.pid != 0 ? null : pageOf(replies, 1, REPLY_PAGE).stream().map(x -> bean(x, r)).toList());
    }

    /** getCommentList: the comments on the video comment_rid (or the replies to comment_pid), newest first, 10 a page. */
    private static Object list(Request r) {
        int pid = r.param("comment_pid").isEmpty() ? 0 : Integer.parseInt(r.param("comment_pid"));
        List<Comment> all = COMMENTS.stream().filter(c -> c.pid == pid && (pid != 0 || c.vodId.equals(r.param("comment_rid"))))
                .sorted(Comparator.comparingInt(Comment::id).reversed()).toList();
        int pg = page(r, "pg");
        return okList(pageOf(all, pg, PAGE).stream().map(c -> bean(c, r)).toList(), pg, all.size(), PAGE);
    }

    /** getSonCommentList: the replies to comment_pid, oldest first, 5 a page. */
    private static Object replies(Request r) {
        List<Comment> all = repliesOf(Integer.parseInt(r.param("comment_pid")));
        int pg = page(r, "pg");
        return okList(pageOf(all, pg, REPLY_PAGE).stream().map(c -> bean(c, r)).toList(), pg, all.size(), REPLY_PAGE);
    }

    /** sendComment: a logged-in user's comment on comment_rid, or reply to comment_pid (to the user comment_writer). */
    private static Object add(Request r) throws Status {
        Users.User u = Users.require(r);
        String text = r.param("comment_content").trim();
        if (text.isEmpty()) {
            throw new Status(200, "请输入评论内容");
        }
        int pid = r.param("comment_pid").isEmpty() ? 0 : Integer.parseInt(r.param("comment_pid"));
        Comment parent = COMMENTS.stream().filter(c -> c.id == pid).findFirst().orElse(null);
        if (pid != 0 && (parent == null || parent.pid != 0)) {
            throw new Status(200, "评论不存在");
        }
        if (pid == 0 && StandInServer.VODS.stream().noneMatch(v -> String.valueOf(v.id()).equals(r.param("comment_rid")))) {
            throw new Status(200, "视频不存在");
        }
        Comment c = new Comment(NEXT_ID.getAndIncrement(), pid == 0 ? r.param("comment_rid") : parent.vodId, pid, u.id,
                r.param("comment_writer"), text, System.currentTimeMillis() / 1000, ConcurrentHashMap.newKeySet());
        COMMENTS.add(c);
        if (pid != 0) { // the one replied to hears of it: a reply to a comment as a comment, to a reply as a reply
            int to = r.param("comment_writer").isEmpty() ? parent.userId : Integer.parseInt(r.param("comment_writer"));
            MessageApi.post(to, to == parent.userId ? "comment" : "reply", u.id, "", "", text, Integer.parseInt(c.vodId), c.id);
        }
        Map<String, Object> result = okList(List.of(bean(c, r)), 1, 1, 1);
        result.put("msg", "评论成功");
        return result;
    }

    /** commentUp: type 1 likes comment_id for the user of the token, 0 takes the like back. */
    private static Object up(Request r) throws Status {
        Users.User u = Users.require(r);
        Comment c = COMMENTS.stream().filter(x -> String.valueOf(x.id).equals(r.param("comment_id"))).findFirst()
                .orElseThrow(() -> new Status(200, "评论不存在"));
        boolean like = "1".equals(r.param("type"));
        if (like) {
            if (c.ups.add(u.id)) {
                MessageApi.post(c.userId, "up", u.id, "up", "", c.content, Integer.parseInt(c.vodId), c.id);
            }
        } else {
            c.ups.remove(u.id);
        }
        Map<String, Object> result = ok(null);
        result.put("msg", like ? "点赞成功" : "取消点赞");
        return result;
    }

    /** getDMList: DanmuBeans of one episode (series) between start_time and end_time, by v_time. */
    private static Object danmuList(Request r) {
        long from = r.param("start_time").isEmpty() ? 0 : Long.parseLong(r.param("start_time"));
        long to = r.param("end_time").isEmpty() ? Long.MAX_VALUE : Long.parseLong(r.param("end_time"));
        List<Map<String, Object>> list = DANMU.stream().filter(d -> d.vodId.equals(r.param("vod_id"))
                        && d.series.equals(r.param("series")) && d.vTime >= from && d.vTime <= to)
                .sorted(Comparator.comparingLong(Danmu::vTime)).map(d -> map("id", String.valueOf(d.id), "content", d.content,
                        "v_time", d.vTime)).toList();
        return okList(list, 1, list.size(), Math.max(1, list.size()));
    }

    /** sendDM: a logged-in user's danmaku at v_time (the playback position in milliseconds) of episode series. */
    private static Object addDanmu(Request r) throws Status {
        Users.User u = Users.require(r);
        String text = r.param("content").trim();
        if (text.isEmpty()) {
            throw new Status(200, "请输入弹幕内容");
        }
        long vTime = r.param("v_time").isEmpty() ? 0 : (long) Double.parseDouble(r.param("v_time"));
        DANMU.add(new Danmu(NEXT_ID.getAndIncrement(), r.param("vod_id"), r.param("series"), u.id, text, vTime));
        Map<String, Object> result = ok(null);
        result.put("msg", "发送成功");
        return result;
    }
}
