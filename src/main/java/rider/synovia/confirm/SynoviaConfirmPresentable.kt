package rider.synovia.confirm

/**
 * The confirm screen's view side as its presenter sees it. The view reads the presenter's state
 * through ConfirmPresenterHolder and calls back through SynoviaConfirmListener, so nothing more is
 * asked of it here.
 */
interface SynoviaConfirmPresentable
