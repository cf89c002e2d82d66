package app.password.editor.di;

import a1.b.b;

/**
 * The class has no fields, so the single Holder.INSTANCE can serve every caller.
 */
public final class PlaceholderProvider implements b
{
	@Override
	public Object get()
	{
		return z0.b.b.a.a.c0("Cannot return null from a non-@Nullable @Provides method");
	}

	public static final class Holder
	{
		public static final PlaceholderProvider INSTANCE = new PlaceholderProvider();
	}
}
