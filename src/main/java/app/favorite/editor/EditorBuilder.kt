package app.favorite.editor

import app.di.BoolCombiner
import app.rider.main.MainViewBuilder.AddressedLocationStream

/**
 * The favorite place editor's component types under the names its component (EditorComponent)
 * uses for them.
 */
class EditorBuilder {

    /** The editor's own component: what its router holds and its child screens get. */
    interface CabComponent : FavoritePlaceEditorBuilder.EditorParentComponent {
        /** The parent's BoolCombiner, handed on. */
        fun getRouter(): BoolCombiner

        /** The location editor and the map picker get the parent's BoolCombiner under this name. */
        override fun getRideRequestRouter(): BoolCombiner = getRouter()
    }

    /**
     * What the editor needs from the RIB that opens it: the editor builder's dependency, with its
     * address stream under the name the component asks for it by.
     */
    interface ParentComponent : FavoritePlaceEditorBuilder.EditorComponent {
        fun getLocationEditorBuilder(): AddressedLocationStream = listener
    }

    /** The editor's init params, as the component hands them to the interactor. */
    interface InteractorListener
}
