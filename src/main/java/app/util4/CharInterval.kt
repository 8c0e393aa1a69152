@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util4

class CharInterval private constructor() : CharProgression('\u0001', MIN.toChar(), 1) {
    override fun equals(obj: Any?): Boolean {
        if (obj is CharInterval) {
            // Two empty intervals are equal whatever their last char.
            if ('\u0001' > last && '\u0001' > obj.last) {
                return true
            }
            if (last == obj.last) {
                return true
            }
        }
        return false
    }

    /**
     * Returns -1 for any empty interval, consistent with equals treating empty intervals as equal.
     */
    override fun hashCode(): Int {
        return if ('\u0001' > last) -1 else 31 + last.code
    }

    override fun toString(): String {
        return "\u0001..$last"
    }

    companion object {
        const val MIN: Int = 0

        init {
            CharInterval()
        }
    }
}
