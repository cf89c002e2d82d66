// Stand-in for the Appboy (Braze) marketing SDK (com.appboy, not served by any registry): an
// in-app message of the Full kind.
package com.appboy.models;

public class InAppMessageFull implements IInAppMessage {
}
