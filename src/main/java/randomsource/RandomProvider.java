package randomsource;

import java.util.Random;

/** Source of the java.util.Random a caller draws its random numbers from. */
public abstract class RandomProvider {
    public abstract Random createRandom();
}
