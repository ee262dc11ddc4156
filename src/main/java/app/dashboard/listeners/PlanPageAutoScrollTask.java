/*
 * Timer task that posts the runnable to the given handler, so each timer tick runs it on the
 * handler's thread and not on the timer's thread.
 */
package app.dashboard.listeners;

import android.os.Handler;

import com.dalvelor.madsmaniaadvisor.dashboardmodule.PlanPage;

import java.util.TimerTask;

public class PlanPageAutoScrollTask extends TimerTask {
    public final Handler handler;
    public final Runnable runnable;
    public PlanPageAutoScrollTask(PlanPage planPage, Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        handler.post(runnable);
    }
}
