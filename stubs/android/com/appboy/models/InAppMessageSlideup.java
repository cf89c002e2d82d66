// Stand-in for the Appboy (Braze) marketing SDK (com.appboy, not served by any registry): an
// in-app message of the Slideup kind.
package com.appboy.models;

public class InAppMessageSlideup implements IInAppMessage {
}
