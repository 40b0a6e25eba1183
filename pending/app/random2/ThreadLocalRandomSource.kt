package app.random2

import app.random.AbstractRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : AbstractRandom() {

    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }

    /**
     * from is inclusive and until is exclusive. It throws if from is not less than until.
     */
    override fun nextInt2(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }
}
