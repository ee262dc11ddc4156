/*
 * A shared empty array, so callers that loop over subscribers to resume do nothing.
 */
package flowbase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SubscriberRegistry {
    /** The subscribers to resume after a value is stored: none, since no holder collects. */
    @SuppressWarnings("unchecked")
    public static final Continuation<Unit>[] SUBSCRIBERS = new Continuation[0];
}
