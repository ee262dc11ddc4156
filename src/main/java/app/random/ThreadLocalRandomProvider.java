/*
 * Backs the Kotlin platform random with ThreadLocalRandom, so each thread uses its own generator.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomProvider extends AbstractPlatformRandom {

    @Override
    public Random getImpl() {
        // Fetched on each call because a ThreadLocalRandom belongs to the thread that obtained it.
        return ThreadLocalRandom.current();
    }


}
