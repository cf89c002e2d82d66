/*
 * Returns the part of b covered by an inclusive range; for example, 1..3 of "hello" gives "ell".
 */
package d1.t

class j(val b: CharSequence) : (IntRange) -> String {
    override fun invoke(range: IntRange): String {
        return b.substring(range)
    }
}
