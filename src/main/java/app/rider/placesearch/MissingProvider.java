package app.rider.placesearch;

/**
 * Stateless provider: get always passes the same fixed message to the same call. One shared
 * instance serves all callers.
 */
final public class MissingProvider implements a1.b.b{

	@Override
	public Object get() {
		return z0.b.b.a.a.c0("Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * INSTANCE is created when Holder is first accessed, not when MissingProvider itself is
	 * loaded.
	 */
	public final static class Holder {
		public static final MissingProvider INSTANCE = new MissingProvider();
	}

}
