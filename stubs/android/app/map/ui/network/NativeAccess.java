// Stand-in for the map SDK (com.naver.maps, not served by any registry): marks members the native engine reads or calls.
package app.map.ui.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface NativeAccess {
}
