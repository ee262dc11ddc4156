/*
 * Declares a nested listener type that receives a Result carrying a value of type T.
 */
package app.callback;

public interface ResultCallback<T> {
    interface ResultListener<T> {

        void onResult(Result<T> result);
    }
}
