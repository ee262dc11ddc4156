package app.callback;

/**
 * The outcome handed to ResultCallback.ResultListener.onResult.
 */
public class Result<T> {
}
