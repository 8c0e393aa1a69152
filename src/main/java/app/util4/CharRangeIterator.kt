/*
 * Steps through char codes from 1 toward finalElement by step, keeping the upcoming code in next
 * and clearing hasNext once finalElement itself has been returned.
 */
package app.util4

class CharRangeIterator(
    finalElement: Char,
    val step: Int
) : Iterator<Char> {
    val finalElement: Int = finalElement.code
    var hasNext: Boolean
    var next: Int

    init {
        // Iteration always starts from '\u0001'.
        hasNext = if (step > 0) '\u0001' <= finalElement else '\u0001' >= finalElement
        next = if (hasNext) 1 else this.finalElement
    }

    override fun hasNext(): Boolean {
        return hasNext
    }

    override fun next(): Char {
        val next = next
        if (next == finalElement) {
            if (!hasNext) {
                throw NoSuchElementException()
            }
            hasNext = false
        } else {
            this.next = step + next
        }
        return next.toChar()
    }
}
