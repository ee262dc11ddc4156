/*
 * Checks that ThreadLocalRandomProvider.getImpl returns the calling thread's own ThreadLocalRandom
 * instance, not a new generator.
 */
package app.random;

import static org.junit.Assert.assertSame;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.Test;

public class LibraryPiecesRandomTest {

    @Test
    public void providerGivesTheThreadsOwnRandom() {
        assertSame(ThreadLocalRandom.current(), new ThreadLocalRandomProvider().getImpl());
    }
}
