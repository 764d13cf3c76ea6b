// Stand-in for the app's backend, its search: hot lists kept from the searches it answers, suggestions and sealed results.
package standin.server;

import static standin.server.StandInServer.TYPES;
import static standin.server.StandInServer.VODS;
import static standin.server.StandInServer.base64;
import static standin.server.StandInServer.map;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.okList;
import static standin.server.StandInServer.page;
import static standin.server.StandInServer.pageOf;

import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import standin.server.StandInServer.Request;
import standin.server.StandInServer.Status;
import standin.server.StandInServer.Vod;
import standin.wccode.WccodeLib;

/** vod/new_hot_search, vod/search_suggest and vod/search over the catalogue (names and actors). */
final class SearchApi {
    static final int RESULT_PAGE = 10;
    static final int SUGGEST_MAX = 10;
    /** How often each video was found by a search: its place in the hot lists. */
    static final Map<Integer, Integer> FOUND = new ConcurrentHashMap<>();

    private SearchApi() {
    }

    static void register() {
        StandInServer.api("vod/new_hot_search", SearchApi::hotSearch);
        StandInServer.api("vod/search_suggest", SearchApi::suggest);
        StandInServer.api("vod/search", SearchApi::search);
    }

    /** Most found first, then by all-time hits. */
    private static List<Vod> hot(int typeId) {
        return VODS.stream().filter(v -> typeId == 0 || v.typeId() == typeId)
                .sorted(Comparator.comparingInt((Vod v) -> FOUND.getOrDefault(v.id(), 0)).thenComparingInt(Vod::all).reversed())
                .toList();
    }

    /**
     * getHotSearch (type 1): NewSearchBean {recommend by score, hot, class = the types}; getHotSearch2 (type_id): the
     * hot list of one type as RankingBeans; getHotSearch3 (type 2 novels, 3 comics): the books' hot list (BookApi.hot,
     * from the searches and reads on the book sites of the app config).
     */
    private static Object hotSearch(Request r) {
        if (!r.param("type_id").isEmpty()) {
            List<Vod> hot = hot(Integer.parseInt(r.param("type_id")));
            return okList(hot.stream().map(LibraryApi::rankingBean).toList(), 1, hot.size(), hot.size());
        }
        if (!"1".equals(r.param("type"))) {
            List<Map<String, Object>> hot = BookApi.hot("2".equals(r.param("type")));
            return okList(hot, 1, hot.size(), 10);
        }
        return ok(map("recommend", VODS.stream().sorted(Comparator.comparing(Vod::score).reversed()).map(SearchApi::searchBean).toList(),
                "hot", hot(0).stream().map(SearchApi::searchBean).toList(),
                "class", TYPES.stream().map(t -> map("type_id", t.id(), "type_name", t.name())).toList()));
    }

    private static Map<String, Object> searchBean(Vod v) {
        return map("vod_name", v.name(), "status", FOUND.containsKey(v.id()) ? 1 : 0);
    }

    private static List<Vod> find(String word) {
        return hot(0).stream().filter(v -> v.name().contains(word) || v.actor().contains(word)).toList();
    }

    /** getSearchList: ApiListResult<SearchListBean>, the names of the videos whose name or actors hold the word. */
    private static Object suggest(Request r) {
        List<Map<String, Object>> list = find(r.param("keywords").trim()).stream().limit(SUGGEST_MAX)
                .map(v -> map("suggestion", v.name())).toList();
        return okList(list, 1, list.size(), SUGGEST_MAX);
    }

    /**
     * search: SearchResultListBean; list = Base64(sealData(random, JSON list of SearchResultBean)), the word marked
     * with em in the names, 10 a page. An empty word is refused.
     */
    private static Object search(Request r) throws Exception {
        String word = r.param("keywords").trim();
        if (word.isEmpty()) {
            throw new Status(200, "请输入搜索内容");
        }
        List<Vod> found = find(word);
        found.forEach(v -> FOUND.merge(v.id(), 1, Integer::sum));
        int pg = page(r, "pg");
        List<Map<String, Object>> list = pageOf(found, pg, RESULT_PAGE).stream().map(v -> map("vod_id", String.valueOf(v.id()),
                "vod_name", v.name().replace(word, "<em>" + word + "</em>"), "vod_pic", v.pic(), "vod_remarks", v.remarks(),
                "vod_score", v.score(), "vod_actor", v.actor(), "vod_area", v.area(), "vod_year", v.year(),
                "type_name", TYPES.stream().filter(t -> t.id() == v.typeId()).findFirst().orElseThrow().name())).toList();
        byte[] random = StandInServer.randomBytes(16);
        byte[] sealed = WccodeLib.sealData(random, StandInServer.GSON.toJson(list).getBytes(StandardCharsets.UTF_8));
        Map<String, Object> result = okList(null, pg, found.size(), RESULT_PAGE);
        result.put("random", base64(random));
        result.put("list", base64(sealed));
        return result;
    }
}
