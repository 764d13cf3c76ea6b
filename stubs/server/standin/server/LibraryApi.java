// Stand-in for the app's backend, its film library: filtered video lists, rankings and specials over the catalogue.
package standin.server;

import static standin.server.StandInServer.TYPES;
import static standin.server.StandInServer.VODS;
import static standin.server.StandInServer.distinct;
import static standin.server.StandInServer.map;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.okList;
import static standin.server.StandInServer.page;
import static standin.server.StandInServer.pageOf;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;
import standin.server.StandInServer.Request;
import standin.server.StandInServer.Status;
import standin.server.StandInServer.Type;
import standin.server.StandInServer.Vod;

/** vod/list, vod/rank_type, vod/rank, vod/topic_list and vod/topic_detail. */
final class LibraryApi {
    /**
     * Videos of vod/list a page, unless the config's "list_page" sets it (the film library takes page 1's size as its
     * pagecount; a type's 7 videos need two; its ad row goes only into a page of nine or more).
     */
    static final int LIST_PAGE = 6;
    static final int RANK_PAGE = 20;
    static final int TOPIC_PAGE = 20;
    /** The specials: id, name, subtitle, blurb and the ids of their videos (topic_rel_vod). */
    static final List<Topic> TOPICS = List.of(
            new Topic(1, "高分佳作", "评分八分以上", "观众打出高分的电影与剧集。", "5,6,1,4"),
            new Topic(2, "合家欢", "适合一家人一起看", "老少皆宜的动画与冒险故事。", "7,6,2"));

    record Topic(int id, String name, String sub, String blurb, String vodIds) {
        List<Vod> vods() {
            return Arrays.stream(vodIds.split(",")).map(id -> VODS.stream().filter(v -> String.valueOf(v.id()).equals(id))
                    .findFirst().orElse(null)).filter(v -> v != null).toList();
        }
    }

    private LibraryApi() {
    }

    static void register() {
        StandInServer.api("vod/list", LibraryApi::vodList);
        StandInServer.api("vod/rank_type", LibraryApi::rankType);
        StandInServer.api("vod/rank", LibraryApi::rank);
        StandInServer.api("vod/topic_list", LibraryApi::topicList);
        StandInServer.api("vod/topic_detail", LibraryApi::topicDetail);
    }

    /** getVodList: ApiResult<VideoAllBean> of the type named by state, filtered by class/area/year/version ("全部" = any). */
    private static Object vodList(Request r) {
        Type type = TYPES.stream().filter(t -> t.name().equals(r.param("state"))).findFirst().orElse(TYPES.get(0));
        List<Vod> ofType = StandInServer.ofType(type.id()).toList();
        List<Vod> found = ofType.stream().filter(v -> matches(r, "class", v.cls()) && matches(r, "area", v.area())
                && matches(r, "year", v.year()) && matches(r, "version", v.version()))
                .sorted(Comparator.comparing(Vod::year).reversed().thenComparing(Vod::id)).toList();
        Map<String, Object> extend = map("area", String.join(",", distinct(ofType, Vod::area)), "lang", "",
                "year", distinct(ofType, Vod::year).stream().sorted(Comparator.reverseOrder()).collect(Collectors.joining(",")),
                "star", "", "director", "", "state", TYPES.stream().map(Type::name).collect(Collectors.joining(",")),
                "version", String.join(",", distinct(ofType, Vod::version)), "classes", String.join(",", distinct(ofType, Vod::cls)));
        Map<String, Object> classes = map("type_id", type.id(), "type_mid", 1, "type_pid", 0, "type_sort", type.id(),
                "type_status", 1, "type_name", type.name(), "type_en", type.en(), "type_tpl", "type.html",
                "type_tpl_list", "show.html", "type_tpl_detail", "detail.html", "type_tpl_play", "play.html",
                "type_tpl_down", "down.html", "type_key", type.name(), "type_des", "", "type_title", type.name(),
                "type_union", "", "type_extend", extend, "type_logo", "", "type_pic", "", "type_jumpurl", "", "childids", "");
        var size = StandInServer.config().get("list_page");
        List<Map<String, Object>> list = pageOf(found, page(r, "pg"), size == null ? LIST_PAGE : size.getAsInt()).stream().map(v -> map("vod_id", v.id(),
                "vod_name", v.name(), "vod_pic", v.pic(), "vod_remarks", v.remarks(), "vod_score", v.score(),
                "vod_content", v.content())).toList();
        return ok(map("classes", classes, "list", list));
    }

    /** getRankType: ApiListResult<VodTypeBean>, one ranking per type. */
    private static Object rankType(Request r) {
        return okList(TYPES.stream().map(StandInServer::typeBean).toList(), 1, TYPES.size(), TYPES.size());
    }

    /** getRankList: ApiListResult<RankingBean> of one type by the hits of order week|month|all, 20 a page. */
    private static Object rank(Request r) {
        ToIntFunction<Vod> hits = switch (r.param("order")) {
            case "month" -> Vod::month;
            case "all" -> Vod::all;
            default -> Vod::week;
        };
        List<Vod> ranked = VODS.stream().filter(v -> String.valueOf(v.typeId()).equals(r.param("type_id")))
                .sorted(Comparator.comparingInt(hits).reversed()).toList();
        int pg = page(r, "pg");
        return okList(pageOf(ranked, pg, RANK_PAGE).stream().map(LibraryApi::rankingBean).toList(), pg, ranked.size(), RANK_PAGE);
    }

    static Map<String, Object> rankingBean(Vod v) {
        return map("vod_id", v.id(), "vod_name", v.name(), "vod_pic", v.pic(), "vod_remarks", v.remarks(),
                "vod_content", v.content(), "vod_score", v.score(), "vod_year", v.year(), "vod_area", v.area(),
                "vod_actor", v.actor());
    }

    /** getSpecialList: SpecialListBean (not wrapped; the app reads code 200 as success), 20 a page. */
    private static Object topicList(Request r) {
        int pg = page(r, "pg");
        List<Map<String, Object>> list = pageOf(TOPICS, pg, TOPIC_PAGE).stream().map(t -> map("topic_id", t.id,
                "total", t.vods().size(), "topic_name", t.name, "topic_rel_vod", t.vodIds, "topic_sub", t.sub,
                "topic_pic_slide", t.vods().get(0).pic())).toList();
        return map("code", 200, "msg", "", "page", String.valueOf(pg), "limit", String.valueOf(TOPIC_PAGE),
                "total", TOPICS.size(), "pagecount", (TOPICS.size() + TOPIC_PAGE - 1) / TOPIC_PAGE, "list", list);
    }

    /** getSpecialDetailList: SpecialDetailBean (not wrapped) with the special's videos. */
    private static Object topicDetail(Request r) throws Status {
        Topic t = TOPICS.stream().filter(x -> String.valueOf(x.id).equals(r.param("topic_id"))).findFirst()
                .orElseThrow(() -> new Status(404, "no special " + r.param("topic_id")));
        List<Map<String, Object>> vods = t.vods().stream().map(v -> map("vod_id", v.id(), "type_id", v.typeId(),
                "vod_name", v.name(), "vod_class", v.cls(), "vod_pic", v.pic(), "vod_actor", v.actor(), "vod_director", "",
                "vod_remarks", v.remarks(), "vod_area", v.area(), "vod_year", v.year())).toList();
        return map("code", 200, "msg", "", "info", map("topic_id", t.id, "topic_name", t.name, "topic_sub", t.sub,
                "topic_pic_slide", t.vods().get(0).pic(), "topic_favs", 0, "topic_rel_vod", t.vodIds,
                "topic_blurb", t.blurb, "vod_list", vods, "topic_is_fav", 0));
    }

    private static boolean matches(Request r, String key, String value) {
        String wanted = r.param(key);
        return wanted.isEmpty() || "全部".equals(wanted) || wanted.equals(value);
    }
}
