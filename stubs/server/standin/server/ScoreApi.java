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

    static final Map<Integer, List<Entry>> LEDGER = new ConcurrentHashMap<>();
    static final Map<Integer, Set<LocalDate>> SIGNS = new ConcurrentHashMap<>();

    private ScoreApi() {
    }

    static void register() {
        api("sign/info", ScoreApi::signInfo);
        api("sign/add_sign", ScoreApi::sign);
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
}
