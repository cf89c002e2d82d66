/*
 * Maps a list of ints to its size, used to count selected tags.
 */
package kr.co.talvatix.tada.rider.root.main.review

import io.reactivex.rxjava3.functions.Function

object ListSizeMapper : Function<List<Int>, Int> {
    override fun apply(t: List<Int>): Int {
        return t.size
    }
}
