package app.welcome.page

/**
 * Orders triples by their Int first value only. The other values are ignored.
 */
class PairFirstComparator<T : Triple<Int, Any, Any>> : Comparator<T> {
    override fun compare(a: T, b: T): Int = kotlin.comparisons.compareValues(a.first, b.first)
}
