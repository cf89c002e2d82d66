/*
 * Builds a Typeface from a normal-style flag and a size value.
 */
package app.font;

import android.graphics.Typeface;

public interface TypefaceProvider {
    Typeface createTypeface(boolean styleNormal, int styleSize);
}
