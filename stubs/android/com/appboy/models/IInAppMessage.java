// Stand-in for the Appboy (Braze) marketing SDK (com.appboy, not served by any registry): an
// in-app message.
package com.appboy.models;

public interface IInAppMessage {
}
