package random

import java.util.Random

/**
 * A source of random numbers; a subclass says which generator it hands out.
 */
abstract class RandomProvider {
    abstract val random: Random
}
