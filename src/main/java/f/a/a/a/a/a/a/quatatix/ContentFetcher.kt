/*
 * Contract for loading the terms popup content on demand.
 */
package f.a.a.a.a.a.a.quatatix

interface ContentFetcher {
    fun fetchContent()
}
