package f.a.a.a.a.a.a.g2.r.modelselector

/**
 * What the model selector's view reads: the interactor's own state.
 */
class ModelSelectorPresenting(val presenting: ModelSelectorPresenter.ModelSelectorState)
