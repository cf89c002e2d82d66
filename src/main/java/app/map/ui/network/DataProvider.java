/*
 * Supplies a ProvidedData value on request through its single provide method.
 */
package app.map.ui.network;

import data.ProvidedData;

public interface DataProvider {
    ProvidedData provide();
}
