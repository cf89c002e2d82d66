package f.a.a.a.a.a.a.g2.vehiclecreator.manufacturerselector

/**
 * The manufacturer selector component's builder marker; carries no data, like
 * ManufacturerSelectorViewFactory.ManufacturerSelectorDependencies.
 */
object SelectorSubcomponentBuilder
