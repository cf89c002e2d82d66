/*
 * Marker type for each handler's parsed model, making it Java-Serializable.
 */
package app.deeplink

import java.io.Serializable

interface DeepLinkModel: Serializable
