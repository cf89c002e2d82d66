// Stand-in for the Appboy (Braze) marketing SDK (com.appboy, not served by any registry): an
// in-app message of the HtmlFull kind.
package com.appboy.models;

public class InAppMessageHtmlFull implements IInAppMessage {
}
