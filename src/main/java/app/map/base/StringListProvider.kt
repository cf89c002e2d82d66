/*
 * Supplies a list of strings through a single getItems call.
 */
package app.map.base

interface StringListProvider {
  fun getItems(): List<String>
}
