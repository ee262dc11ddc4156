/*
 * Runs on a Timer thread and posts task to handler, so the task executes on that handler's thread
 * instead.
 */
package app.account;

import android.os.Handler;

import java.util.TimerTask;

public class HandlerPostTask extends TimerTask {

    public final Handler handler;
    public final Runnable task;

    public HandlerPostTask(LoginFragment loginFragment, Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void run() {
        handler.post(task);
    }
}
