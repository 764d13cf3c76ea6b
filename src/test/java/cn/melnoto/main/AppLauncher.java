package cn.melnoto.main;

import java.io.File;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import standin.server.StandInServer;

/**
 * The app for a person: {@code mvn -Pstart test -Dsteps='tap:sure;wait;back'} starts it, performs the steps (see
 * {@link AppDriver}) and after each prints the screen and saves it as target/screens/NN-step.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JVM's own TLS, which the stand-in server in this JVM uses too
public class AppLauncher {
    /** Robolectric creates the Application before the test method, so the stand-in server starts here. */
    @BeforeClass
    public static void server() {
        StandInServer.start();
        File[] old = new File("target/screens").listFiles();
        if (old != null) for (File f : old) f.delete();
    }

    @Test
    public void run() {
        AppDriver d = AppDriver.start();
        d.dump("start");
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.isBlank()) continue;
            d.step(step);
            d.dump(step.trim());
        }
    }
}
