/*
 * Searches input from startIndex for the earliest position where any string in b occurs, with c as
 * the ignore-case flag. It returns that position paired with the matched string's length, or null
 * if nothing matches. At each position, the first matching entry in b's list order wins.
 */
package d1.t

class i(
    val b: List<String>,
    val c: Boolean
) : (CharSequence, Int) -> Pair<Int, Int>? {
    override fun invoke(input: CharSequence, startIndex: Int): Pair<Int, Int>? {
        val range = startIndex.coerceAtLeast(0)..input.length
        // Case-sensitive matching with a single string uses indexOf; for example, b = ["cd"] in
        // "abcd" from 0 gives (2, 2).
        if (!c && b.size == 1) {
            val index = input.indexOf(b[0], startIndex, false)
            return if (index < 0) {
                null
            } else {
                index to b[0].length
            }
        }

        // Positions run from the clamped start through input.length, and an empty b yields null.
        // With b = ["ab", "abc"], "xabc" gives (1, 2).
        for (index in range) {
            val matchingString = b.find {
                if (input is String) {
                    it.regionMatches(0, input, index, it.length, c)
                } else {
                    it.regionMatches(0, input, index, it.length, c)
                }
            } ?: continue
            return index to matchingString.length
        }
        return null
    }
}
