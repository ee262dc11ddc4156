package flowbase;

import subscriber.Subscriber;

public final class SubscriberRegistry {
    /** The subscribers to resume after a value is stored: none, since no holder collects. */
    public static final Subscriber[] SUBSCRIBERS = new Subscriber[0];
}
