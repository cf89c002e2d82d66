package app.welcome.page

/**
 * Orders pairs by their Int first value only. The second value is ignored.
 */
private class PairFirstComparator<T : Pair<Int, Any>> : Comparator<T> {
    override fun compare(a: T, b: T): Int = kotlin.comparisons.compareValues(a.first, b.first)
}
