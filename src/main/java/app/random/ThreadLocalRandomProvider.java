package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import randomsource.RandomProvider;

public final class ThreadLocalRandomProvider extends RandomProvider {

    /**
     * The returned Random belongs to the calling thread and should not be handed to other threads.
     */
    @Override
    public Random createRandom() {
        ThreadLocalRandom threadLocalRandom = ThreadLocalRandom.current();
        return threadLocalRandom;
    }


}
