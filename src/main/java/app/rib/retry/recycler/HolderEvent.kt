/*
 * Lists the two view-holder lifecycle events, BIND then RECYCLED.
 */
package app.rib.retry.recycler

enum class HolderEvent { BIND, RECYCLED }
