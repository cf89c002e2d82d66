package app.rib.actionable

/**
 * Base type for a result value resolved against a root actionable item.
 */
abstract class ActionableResult<TReturnValue, TRootActionableItem : ActivityStateSource>
