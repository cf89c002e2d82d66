/*
 * On click, emits its fixed item through the adapter's selectionSubject.
 */
package app.locationeditor.di

import android.view.View

class ItemClickListener(
  private val adapter: LocationEditorAdapter,
  private val item: PlaceListItem,
) : View.OnClickListener {
  override fun onClick(v: View) {
    adapter.selectionSubject.onNext(item)
  }

}
