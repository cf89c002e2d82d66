package f.a.a.a.a.a.a.g2.r.modelselector

/**
 * The manufacturer whose models are listed.
 */
data class ModelSelectorInitParams(val manufacturer: String)
