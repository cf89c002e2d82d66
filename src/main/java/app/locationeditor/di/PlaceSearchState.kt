package app.locationeditor.di

class PlaceSearchState(val presenting: LocationEditorPresenter.PresentingState) {

    /**
     * Must be assigned before any mapper reads it, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var initParams: LocationEditorBuilder.InitParams
}
