/*
 * Supplies the calling thread's ThreadLocalRandom instance as this provider's random source.
 */
package app.rand.impl

import random.RandomProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomProvider() {
    override val random: Random
        get() = ThreadLocalRandom.current()
}
