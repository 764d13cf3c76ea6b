// Stand-in for the app's backend, its points: a ledger per user and the daily sign-in records.
package standin.server;

import static standin.server.StandInServer.api;
import static standin.server.StandInServer.map;
import static standin.server.StandInServer.ok;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import standin.server.StandInServer.Request;
import standin.server.StandInServer.Status;
import standin.server.Users.User;

/** sign/*, score/*: every balance is the sum of the user's ledger entries. */
final class ScoreApi {
    /** A 7-day cycle: day n of a streak earns 10 * n points. */
    static final int CYCLE = 7;
    /** One ledger entry; type 1 income, 2 spending (score stored positive). */
    record Entry(String desc, int score, int type, long time, String task) {
    }

    /** Points for a watched reward video (after the sign-in, or one of the day's video task). */
    static final int AD_SCORE = 20;
    /** Reward videos of the day's video task. */
    static final int VOD_AD_TOTAL = 5;
    /** The timed reward: TEN_SCORE points every COUNT_DOWN seconds. */
    static final int TEN_SCORE = 10;
    static final int COUNT_DOWN = 30;
    /** The points shop: days without ads, and their price in points. */
    static final List<Map<String, Object>> SHOP = List.of(map("days", 1, "score", 100), map("days", 3, "score", 250),
            map("days", 7, "score", 500));
    static final Map<Integer, List<Entry>> LEDGER = new ConcurrentHashMap<>();
    static final Map<Integer, Set<LocalDate>> SIGNS = new ConcurrentHashMap<>();
    /** Claimed once-only tasks per user: "new_info", or "sign_ad@DATE" for a daily one. */
    static final Map<Integer, Set<String>> CLAIMED = new ConcurrentHashMap<>();
    /** When each user last took the timed reward (seconds); the first countdown starts at the first look. */
    static final Map<Integer, Long> TIMED = new ConcurrentHashMap<>();
    /** Ad-free until (seconds), bought in the points shop. */
    static final Map<Integer, Long> FREE_UNTIL = new ConcurrentHashMap<>();

    private ScoreApi() {
    }

    static void register() {
        api("sign/info", ScoreApi::signInfo);
        api("sign/add_sign", ScoreApi::sign);
        api("score/task", ScoreApi::task);
        api("score/check_award", ScoreApi::checkAward);
        api("score/get_score", ScoreApi::getScore);
        api("score/log", ScoreApi::log);
        api("sign/score_days", r -> {
            Users.require(r);
            return StandInServer.okList(SHOP, 1, SHOP.size(), SHOP.size());
        });
        api("sign/exchange_score", ScoreApi::exchange);
    }

    static List<Entry> ledger(User u) {
        return LEDGER.computeIfAbsent(u.id, k -> new CopyOnWriteArrayList<>());
    }

    static int points(User u) {
        return ledger(u).stream().mapToInt(e -> e.type() == 1 ? e.score() : -e.score()).sum();
    }

    static void credit(User u, String desc, int score, String task) {
        ledger(u).add(new Entry(desc, score, 1, System.currentTimeMillis() / 1000, task));
    }

    private static Set<LocalDate> signs(User u) {
        return SIGNS.computeIfAbsent(u.id, k -> ConcurrentHashMap.newKeySet());
    }

    /** Consecutive signed days ending today, or yesterday when today is not signed yet. */
    static int streak(User u) {
        LocalDate day = LocalDate.now();
        if (!signs(u).contains(day)) {
            day = day.minusDays(1);
        }
        int n = 0;
        while (signs(u).contains(day)) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    /** Days of the current cycle already signed. */
    private static int doneInCycle(User u) {
        int streak = streak(u);
        boolean today = signs(u).contains(LocalDate.now());
        return streak == 0 ? 0 : today ? (streak - 1) % CYCLE + 1 : streak % CYCLE;
    }

    /** SignInfoBean. */
    private static Object signInfo(Request r) throws Status {
        User u = Users.require(r);
        int done = doneInCycle(u);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int n = 1; n <= CYCLE; n++) {
            list.add(map("status", n <= done ? 1 : 0, "score", 10 * n, "date", "第" + n + "天"));
        }
        return ok(map("days", streak(u), "is_sign", signs(u).contains(LocalDate.now()) ? 1 : 0, "list", list));
    }

    /** SignBean; once a day. */
    private static Object sign(Request r) throws Status {
        User u = Users.require(r);
        if (!signs(u).add(LocalDate.now())) {
            throw new Status(200, 0, "今天已经签到过了");
        }
        int score = 10 * doneInCycle(u);
        credit(u, "签到第" + doneInCycle(u) + "天", score, "sign");
        Map<String, Object> result = ok(map("score", String.valueOf(score), "ad_score", "20"));
        result.put("msg", "签到成功，获得" + score + "积分");
        return result;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static boolean claimed(User u, String key) {
        return CLAIMED.computeIfAbsent(u.id, k -> ConcurrentHashMap.newKeySet()).contains(key);
    }

    private static boolean claim(User u, String key) {
        return CLAIMED.computeIfAbsent(u.id, k -> ConcurrentHashMap.newKeySet()).add(key);
    }

    /** Entries of this task credited today. */
    private static long today(User u, String task) {
        long start = LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        return ledger(u).stream().filter(e -> e.type() == 1 && e.time() >= start && task.equals(e.task())).count();
    }

    private static Map<String, Object> taskBean(String name, String desc, int score, String type, int status) {
        return map("status", status, "score", score, "name", name, "desc", desc, "type", type);
    }

    /** The new-user task: a portrait and a signature on the profile, then claimable once. */
    private static int infoStatus(User u) {
        return claimed(u, "new_info") ? 2 : !u.portrait.isEmpty() && !u.sign.isEmpty() ? 1 : 0;
    }

    /** ScoreTaskBean: points, today's income, the video task, the timed reward and the task lists. */
    private static Object task(Request r) throws Status {
        User u = Users.require(r);
        long start = LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        int todayScore = ledger(u).stream().filter(e -> e.type() == 1 && e.time() >= start).mapToInt(Entry::score).sum();
        long next = TIMED.computeIfAbsent(u.id, k -> now()) + COUNT_DOWN;
        boolean signed = signs(u).contains(LocalDate.now());
        List<Map<String, Object>> everyday = new ArrayList<>();
        everyday.add(taskBean("每日签到", "每天签到领积分", 10 * Math.max(1, doneInCycle(u)), "sign", signed ? 2 : 0));
        everyday.add(taskBean("签到看视频", "签到后看广告视频", AD_SCORE, "sign_ad",
                claimed(u, "sign_ad@" + LocalDate.now()) ? 2 : 0));
        List<Map<String, Object>> fresh = List.of(taskBean("完善资料", "设置头像和个性签名", 30, "new_info", infoStatus(u)));
        return ok(map("vod_ad_num", (int) today(u, "vod_ad"), "point", points(u), "ad_score", AD_SCORE,
                "count_down", (int) Math.max(0, next - now()), "vod_ad_total", VOD_AD_TOTAL, "ten_score", TEN_SCORE,
                "id", u.id, "sign_days", streak(u), "user_id", u.id, "today_score", todayScore, "task_type", "vod_ad",
                "everyday_task", everyday, "new_task", fresh));
    }

    /** CheckAwardBean: a watched reward video, "sign_ad" once a day after the sign-in or "vod_ad-N" for the N-th video. */
    private static Object checkAward(Request r) throws Status {
        User u = Users.require(r);
        String type = r.param("type");
        if (type.equals("sign_ad")) {
            if (!signs(u).contains(LocalDate.now())) {
                throw new Status(200, 0, "请先签到");
            }
            if (!claim(u, "sign_ad@" + LocalDate.now())) {
                throw new Status(200, 0, "今天已经领取过了");
            }
            credit(u, "签到看视频", AD_SCORE, "sign_ad");
        } else if (type.equals("vod_ad-" + today(u, "vod_ad")) && today(u, "vod_ad") < VOD_AD_TOTAL) {
            credit(u, "看广告视频", AD_SCORE, "vod_ad");
        } else {
            throw new Status(200, 0, today(u, "vod_ad") >= VOD_AD_TOTAL ? "已全部领取" : "该视频奖励已领取");
        }
        return ok(map("success", true));
    }

    /** Claims a reward the server has due: the timed one ("count_down") or a finished task; the points are the server's. */
    private static Object getScore(Request r) throws Status {
        User u = Users.require(r);
        String type = r.param("type");
        synchronized (ledger(u)) { // a double tap sends two claims at once: one is credited
            if (type.equals("count_down")) {
                long next = TIMED.computeIfAbsent(u.id, k -> now()) + COUNT_DOWN;
                if (now() < next) {
                    throw new Status(200, 0, "还需等待" + (next - now()) + "秒");
                }
                TIMED.put(u.id, now());
                credit(u, "点击领取积分", TEN_SCORE, "count_down");
            } else if (type.equals("new_info") && infoStatus(u) == 1 && claim(u, "new_info")) {
                credit(u, "完善资料", 30, "new_info");
            } else {
                throw new Status(200, 0, "任务还未完成");
            }
        }
        Map<String, Object> result = ok(null);
        result.put("msg", "领取成功");
        return result;
    }

    /** ScoreInfoBean pages: type 1 income, 2 spending, newest first. */
    private static Object log(Request r) throws Status {
        User u = Users.require(r);
        int type = r.param("type").equals("2") ? 2 : 1;
        List<Map<String, Object>> all = new ArrayList<>();
        List<Entry> entries = ledger(u);
        for (int i = entries.size() - 1; i >= 0; i--) {
            Entry e = entries.get(i);
            if (e.type() == type) {
                all.add(map("desc", e.desc(), "score", e.score(), "add_time", e.time()));
            }
        }
        int pg = r.param("pg").matches("\\d{1,6}") ? Math.max(1, Integer.parseInt(r.param("pg"))) : 1;
        return StandInServer.okList(all.subList(Math.min(all.size(), (pg - 1) * 20), Math.min(all.size(), pg * 20)),
                pg, all.size(), 20);
    }

    /** ExchangeScoreBean: days without ads for the shop item's points, when the balance has them. */
    private static Object exchange(Request r) throws Status {
        User u = Users.require(r);
        Map<String, Object> item = SHOP.stream().filter(i -> String.valueOf(i.get("days")).equals(r.param("days")))
                .findFirst().orElseThrow(() -> new Status(200, 0, "没有这个兑换项"));
        int days = (int) item.get("days"), score = (int) item.get("score");
        synchronized (ledger(u)) {
            if (points(u) < score) {
                throw new Status(200, 0, "积分不足，还差" + (score - points(u)) + "积分");
            }
            ledger(u).add(new Entry("兑换免广告" + days + "天", score, 2, now(), "shop"));
        }
        long until = FREE_UNTIL.merge(u.id, now() + days * 86400L, (old, add) -> Math.max(old, now()) + days * 86400L);
        Map<String, Object> result = ok(map("free_time", (int) until));
        result.put("msg", "兑换成功");
        return result;
    }
}
