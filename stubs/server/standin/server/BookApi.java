// Stand-in for the book side of the app's backend (index/book, index/cartoon and their category lists) and for the novel
// and comic sites that the app scrapes with the config's xs_site_list / mh_site_list rules: search, detail with its
// chapter catalogue, chapter pages, and the comic pages' images as plain PNGs, on hosts of their own (plain http).
package standin.server;

import static standin.server.StandInServer.GSON;
import static standin.server.StandInServer.ROUTES;
import static standin.server.StandInServer.api;
import static standin.server.StandInServer.map;
import static standin.server.StandInServer.ok;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

public final class BookApi {
    public static final String NOVEL_HOST = "novel.example";
    public static final String COMIC_HOST = "comic.example";
    /** The home tab pages of the novel and comic homes (vod/type lists them after the video types). */
    static final List<Map<String, Object>> HOME_TYPES = List.of(map("type_id", "22", "type_name", "小说"),
            map("type_id", "23", "type_name", "漫画"));
    public static final List<Category> CATEGORIES = List.of(new Category(1, true, "武侠仙侠", "刀光剑影，快意恩仇"),
            new Category(2, true, "现代都市", "城市里的人间烟火"), new Category(3, false, "热血", "燃到最后一页"),
            new Category(4, false, "搞笑", "每天笑一笑"));
    public static final List<Title> TITLES = List.of(
            new Title(1, true, 1, "青锋记", "李慕白", "少年持剑下山，一路行侠仗义。", "6d4c41", List.of("下山", "初遇", "夜雨")),
            new Title(2, true, 1, "云中剑客", "沈青", "云中城的剑客追查一桩旧案。", "37474f", List.of("旧案", "云中城")),
            new Title(3, true, 2, "城南书店", "许安", "城南一家旧书店里的来来往往。", "00695c", List.of("开张", "熟客", "雨天")),
            new Title(4, false, 3, "火焰少年", "高桥", "会喷火的少年报名了武道大会。", "d84315", List.of("报名", "初赛", "决赛")),
            new Title(5, false, 4, "猫咪日常", "小鱼", "一只橘猫的日常。", "f9a825", List.of("早饭", "午睡")));

    /** How often each title was found by a site search and how many of its chapters were read: its place in the hot lists. */
    static final Map<Integer, Integer> SEARCHED = new ConcurrentHashMap<>(), READ = new ConcurrentHashMap<>();

    public record Category(int cid, boolean novel, String name, String desc) {
    }

    /** A novel or a comic; chapter n (1-based) of a comic has n + 1 pages. */
    public record Title(int id, boolean novel, int cid, String name, String author, String desc, String color,
                        List<String> chapters) {
        public String url() {
            return "http://" + (novel ? NOVEL_HOST + "/book/" : COMIC_HOST + "/comic/") + id + "/";
        }

        String cover() {
            return "http://" + (novel ? NOVEL_HOST : COMIC_HOST) + "/cover/" + id + ".png";
        }

        public String image(int chapter, int page) {
            return "http://" + COMIC_HOST + "/img/" + id + "/" + chapter + "/" + page + ".png";
        }
    }

    private BookApi() {
    }

    static void register() {
        api("index/book", r -> ok(home(true)));
        api("index/cartoon", r -> ok(home(false)));
        api("index/book_list", r -> category(r, true));
        api("index/cartoon_list", r -> category(r, false));
        ROUTES.put(NOVEL_HOST + "/search", r -> search(r, true));
        ROUTES.put(COMIC_HOST + "/search", r -> search(r, false));
        for (Title t : TITLES) {
            ROUTES.put(hostPath(t.url()), r -> html(detail(t)));
            ROUTES.put(hostPath(t.cover()), r -> png(t.color, 0));
            for (int n = 1; n <= t.chapters.size(); n++) {
                int ch = n;
                ROUTES.put(hostPath(t.url()) + n + ".html", r -> {
                    READ.merge(t.id, 1, Integer::sum);
                    return html(chapter(t, ch));
                });
                for (int p = 1; !t.novel && p <= n + 1; p++) {
                    int page = p;
                    ROUTES.put(hostPath(t.image(n, p)), r -> png(t.color, page));
                }
            }
        }
    }

    /** The config's site list for novels (xs_site_list) or comics (mh_site_list): one site with rules for its pages. */
    static List<Map<String, Object>> sites(boolean novel) {
        String host = novel ? NOVEL_HOST : COMIC_HOST;
        String search = GSON.toJson(map("reqCharset", "", "reqType", "get", "url", "http://" + host + "/search",
                "userAgent", "", "ruleLinkList", GSON.toJson(map("pos", 0, "ruleLabel", "//ul[@id='result']/li/a/@href",
                        "ruleType", "", "type", "")), "cookies", List.of(),
                "params", List.of(map("paramsKey", "q", "paramsValue", "###"))));
        String list = GSON.toJson(map("pos", 0, "type", "0", "ruleLabel", "//ul[@id='chapters']/li", "ruleType", "",
                "ruleTitle", "//a/text()", "ruleHref", "//a/@href"));
        // comics: the page's script lists the images; the pattern takes the array, then each quoted URL without quotes
        String content = novel ? "//div[@id='content']/p" : GSON.toJson(map("pageAllRule", "var pages = \\[.*?\\];",
                "pagePatternStart", 12, "contentPattern", "\"[^\"]+\"", "contentPatternStart", 1, "contentPatternEnd", 1,
                "decode", "", "readHeader", false));
        return List.of(map("id", novel ? 1 : 2, "type", novel ? 1 : 2, "title", novel ? "墨香书阁(小说)" : "漫游绘馆(漫画)",
                "host", host, "charset", "utf-8", "name_rule", "//h1/text()", "author_rule", "//p[@class='author']/text()",
                "img_rule", "//img[@class='cover']/@src", "desc_rule", "//p[@class='desc']/text()", "search_rule", search,
                "listpage_rule", "", "list_rule", list, "content_rule", content, "threads", "1", "result_img_prefix", "",
                "result_link_prefix", "http://" + host, "is_detail_prefix", 0, "status", 1));
    }

    /** NovelMianBean: a banner of the first two titles, "热门推荐" with all of them, then one section per category. */
    private static Map<String, Object> home(boolean novel) {
        List<Map<String, Object>> sections = new ArrayList<>();
        sections.add(map("name", "热门推荐", "desc", "大家都在看", "type", novel ? 2 : 3, "cid", 0,
                "list", titles(novel, 0).stream().map(BookApi::item).toList()));
        CATEGORIES.stream().filter(c -> c.novel == novel).forEach(c -> sections.add(map("name", c.name, "desc", c.desc,
                "type", novel ? 2 : 3, "cid", c.cid, "list", titles(novel, c.cid).stream().map(BookApi::item).toList())));
        return map("banner_list", titles(novel, 0).stream().limit(2).map(BookApi::item).toList(), "list", sections);
    }

    /** TypeBookListsBean of one category; a cid of the other kind or none is refused. */
    private static Object category(StandInServer.Request r, boolean novel) throws StandInServer.Status {
        Category c = CATEGORIES.stream().filter(x -> x.novel == novel && String.valueOf(x.cid).equals(r.param("cid")))
                .findFirst().orElseThrow(() -> new StandInServer.Status(200, 0, "没有这个分类"));
        return ok(map("title", c.name, "desc", c.desc, "list", titles(novel, c.cid).stream().map(BookApi::item).toList()));
    }

    private static List<Title> titles(boolean novel, int cid) {
        return TITLES.stream().filter(t -> t.novel == novel && (cid == 0 || t.cid == cid)).toList();
    }

    /** NovelMianBean.BannerListBean. */
    private static Map<String, Object> item(Title t) {
        return map("image", t.cover(), "banner", t.cover(), "link", t.url(), "author", t.author, "chapter_link", t.url(),
                "host", t.novel ? NOVEL_HOST : COMIC_HOST, "id", t.id, "name", t.name);
    }

    /** getHotSearch3 (type 2 novels, 3 comics): SearchBeans of that kind's titles, most searched first, then most read. */
    static List<Map<String, Object>> hot(boolean novel) {
        return titles(novel, 0).stream().sorted(Comparator.comparingInt((Title t) -> SEARCHED.getOrDefault(t.id, 0))
                        .thenComparingInt(t -> READ.getOrDefault(t.id, 0)).reversed())
                .map(t -> map("vod_name", t.name, "status", SEARCHED.containsKey(t.id) ? 1 : 0)).toList();
    }

    /** The site's search page: links (host-relative) to the titles whose name or author holds q. */
    private static Object search(StandInServer.Request r, boolean novel) {
        String q = r.param("q");
        List<Title> found = TITLES.stream()
                .filter(t -> t.novel == novel && !q.isEmpty() && (t.name.contains(q) || t.author.contains(q))).toList();
        found.forEach(t -> SEARCHED.merge(t.id, 1, Integer::sum));
        return html("<h1>搜索：" + q + "</h1><ul id=\"result\">" + found.stream()
                .map(t -> "<li><a href=\"" + t.url().substring(t.url().indexOf('/', 7)) + "\">" + t.name + "</a></li>")
                .collect(Collectors.joining()) + "</ul>");
    }

    /** Detail and catalogue in one page; novel chapter links are relative to it, comic ones host-relative. */
    private static String detail(Title t) {
        StringBuilder sb = new StringBuilder("<h1>" + t.name + "</h1><p class=\"author\">" + t.author
                + "</p><img class=\"cover\" src=\"/cover/" + t.id + ".png\"><p class=\"desc\">" + t.desc
                + "</p><ul id=\"chapters\">");
        for (int n = 1; n <= t.chapters.size(); n++) {
            String href = t.novel ? n + ".html" : hostPath(t.url()).substring(COMIC_HOST.length()) + n + ".html";
            sb.append("<li><a href=\"").append(href).append("\">第").append(n).append("章 ").append(t.chapters.get(n - 1))
                    .append("</a></li>");
        }
        return sb.append("</ul>").toString();
    }

    /** A novel chapter's text in paragraphs, or a comic chapter's page list in its script. */
    private static String chapter(Title t, int n) {
        String head = "<h1>第" + n + "章 " + t.chapters.get(n - 1) + "</h1>";
        if (t.novel) {
            return head + "<div id=\"content\"><p>" + t.name + "第" + n + "章「" + t.chapters.get(n - 1) + "」。</p><p>"
                    + t.desc + "</p><p>（第" + n + "章完，共" + t.chapters.size() + "章）</p></div>";
        }
        List<String> pages = new ArrayList<>();
        for (int p = 1; p <= n + 1; p++) {
            pages.add("\"" + t.image(n, p) + "\"");
        }
        return head + "<script>var pages = [" + String.join(",", pages) + "];</script>";
    }

    private static String hostPath(String url) {
        return url.substring("http://".length());
    }

    private static StandInServer.Media html(String body) {
        return new StandInServer.Media("text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"></head><body>"
                + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** A plain PNG in the title's colour; comic pages get lighter with the page number. */
    private static byte[] png(String color, int page) throws Exception {
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        var g = image.createGraphics();
        Color c = new Color(Integer.parseInt(color, 16));
        for (int i = 0; i < page; i++) {
            c = c.brighter();
        }
        g.setColor(c);
        g.fillRect(0, 0, 60, 80);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
