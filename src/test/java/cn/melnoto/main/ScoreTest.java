package cn.melnoto.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import cn.melnoto.main.page.main.user.score.ScoreInfoActivity;
import com.welvovel.base.AppConfig;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;
import standin.server.StandInServer;

/** Points: the daily sign-in from the user tab, the shop's refusal without enough points, the task centre and the history. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ScoreTest {
    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @Before
    public void loggedOut() {
        AppConfig.INSTANCE.setUserInfo(null);
    }

    @Test
    public void signOnceADayThenTheShopRefusesWithoutPointsAndTheHistoryListsTheCredit() {
        AppDriver d = UserTest.loggedIn("13900000011");
        d.step("tap:tv_sign");
        assertEquals("签到成功，获得10积分", ShadowToast.getTextOfLatestToast());
        d.step("tap:tv_close");
        assertEquals("1", ((TextView) d.find("tv_sign_num")).getText().toString());
        for (String s : "tap:ll_dh;tap:tv_bay".split(";")) d.step(s);
        assertEquals("积分不足，还差90积分", ShadowToast.getTextOfLatestToast());
        for (String s : "back;tap:ll_sign;tap:tv_sign".split(";")) d.step(s);
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());
        assertEquals("10", ((TextView) d.find("tv_my_score")).getText().toString());
        d.step("tap:tv_my_score");
        assertTrue(d.foreground() instanceof ScoreInfoActivity);
        assertEquals("签到第1天", ((TextView) d.find("tv_title")).getText().toString());
    }
}
