/*
 * Declares four int constants named after weights of one font family, holding consecutive values
 * for other code to reference.
 */
package app.di;

public final class FontResources {
    public static final int spoqa_han_sans_bold = 2131296256;
    public static final int spoqa_han_sans_light = 2131296257;
    public static final int spoqa_han_sans_regular = 2131296258;
    public static final int spoqa_han_sans_thin = 2131296259;
}
