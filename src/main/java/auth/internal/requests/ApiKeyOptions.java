/*
 * Holds the API key used to build the auth API client and defines value equality over that key and
 * the inherited enabled flag. Equal instances always produce equal hash codes because both methods
 * read the same two fields.
 */
package auth.internal.requests;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

public final class ApiKeyOptions extends BaseApiOptions implements Api.ApiOptions.HasOptions {
	/**
	 * Never null or empty once construction succeeds, because the constructor rejects such input.
	 */
	public final String apiKey;

	// the builder argument is not used
	public ApiKeyOptions(String info, AuthClientBuilder builder) {
		// Null or empty info fails here with an IllegalArgumentException, so no instance can exist
		// without a key.
		this.apiKey = Preconditions.checkNotEmpty(info, "A valid API key must be provided");
	}

	@Override
	public final Object clone() {
		// Only apiKey is passed on, so the copy's enabled flag takes whatever value a new instance
		// starts with.
		String str = Preconditions.checkNotEmpty(this.apiKey);
		return new ApiKeyOptions(str, (AuthClientBuilder) null);
	}

	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		} else if (!(object instanceof ApiKeyOptions)) {
			return false;
		} else {
			ApiKeyOptions options = (ApiKeyOptions) object;
			// Two options with the same key but different enabled flags are not equal.
			return Objects.equal(this.apiKey, options.apiKey) && this.enabled == options.enabled;
		}
	}

	@Override
	public final int hashCode() {
		// The XOR adds 1 when enabled is false and 0 when it is true, so the same key with the
		// flag flipped gives hash values that differ by exactly 1.
		return Objects.hashCode(this.apiKey) + (1 ^ (this.enabled ? 1 : 0));
	}
}
