/*
 * Lazily splits input into the ranges between matches found by nextMatch, which returns a match's
 * index and length from a search index, or null when there is none. Each step yields the stretch
 * from the end of the previous match to the start of the next one. After the last match, or once
 * limit is reached, it yields the rest of the input. The iterator tracks state -1 (not computed),
 * 1 (item ready) or 0 (done).
 */
package app.text

class MatchSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

    override fun iterator() = object : Iterator<IntRange> {
        private var nextState: Int = -1
        private var nextItem: IntRange? = null

        private var counter = 0
        private var nextSearchIndex: Int = startIndex.coerceIn(0, input.length)
        private var start: Int = nextSearchIndex

        private fun calcNext() {
            when {
                nextSearchIndex < 0 -> {
                    nextState = 0
                    nextItem = null
                }
                // ++counter runs only when limit is positive. With limit 2, the first call gives
                // counter 1 and splits, and the second gives 2 and yields the remainder, so at
                // most limit ranges come out.
                limit > 0 && ++counter >= limit || nextSearchIndex > input.length -> {
                    nextItem = IntRange(start, input.lastIndex)
                    nextSearchIndex = -1
                    nextState = 1
                }
                else -> {
                    val match = nextMatch(input, nextSearchIndex)
                    if (match != null) {
                        val (index, length) = match
                        // Adjacent matches give an empty range, for example start 4 and index 4.
                        nextItem = start until index
                        start = index + length
                        // A zero-length match moves the search on by one, for example a match at 3
                        // searches again from 4, so the same spot is not matched forever.
                        nextSearchIndex = start + (if (length == 0) 1 else 0)
                        nextState = 1
                    } else {
                        nextItem = IntRange(start, input.lastIndex)
                        nextSearchIndex = -1
                        nextState = 1
                    }
                }
            }
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calcNext()
            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as IntRange
            // Clean next to avoid keeping reference on yielded instance
            nextItem = null
            nextState = -1
            return result
        }
    }

}
