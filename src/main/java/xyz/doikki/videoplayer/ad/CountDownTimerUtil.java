/*
 * Keeps one static CountDownTimer shared by all callers. Each start cancels the running timer, and
 * each tick stores the time left in remaining, so a later start with -1 picks up from there.
 */
package xyz.doikki.videoplayer.ad;

import android.os.CountDownTimer;

/**
 * One countdown for the whole app, ticking each second on the main thread. Stopping keeps the
 * time left, and starting with -1 resumes from it.
 */
public class CountDownTimerUtil {

    private static CountDownTimer timer;

    // 停止时剩余的毫秒数
    private static long remaining;

    public static void StartToCountDown(long millisInFuture, final OnCountDownTimerListener listener) {
        StopCountDown();
        // Example: a 10000 ms run stopped 6.5 s in last ticked at 4000, so -1 resumes with 4000
        // ms. A value of 0 or below, or a null listener, leaves only the stop done above.
        long millis = millisInFuture == -1L ? remaining : millisInFuture;
        if (millis <= 0 || listener == null) {
            return;
        }
        remaining = millis;
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remaining = millisUntilFinished;
                listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                remaining = 0;
                timer = null;
                listener.onFinish();
            }
        };
        timer.start();
    }

    public static void StopCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface OnCountDownTimerListener {
        void onFinish();

        void onTick(long millisUntilFinished);
    }
}
