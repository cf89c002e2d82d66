// Stand-in for the Appboy (Braze) marketing SDK (com.appboy, not served by any registry): an
// in-app message of the Modal kind.
package com.appboy.models;

public class InAppMessageModal implements IInAppMessage {
}
