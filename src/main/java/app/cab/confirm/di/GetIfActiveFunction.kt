package app.cab.confirm.di

import app.rib.actionable.getIfActive

// Yields the owner only while it is active, otherwise null.
class GetIfActiveFunction(
    private val owner: ConfirmPresenter
) : () -> ConfirmPresenter? {
    /**
     * Checked on every call, so successive calls can differ.
     */
    override fun invoke(): ConfirmPresenter? = owner.getIfActive()
}
