/*
 * Declares the shared static wiring for the auth API: a client key, a builder that creates
 * clients, and the Api object that joins them under one fixed name.
 */
package auth.internal.requests;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public final class AuthApi {
	public static final Api.ClientKey<ApiClient> clientKey = new Api.ClientKey<>();
	public static final Api.AbstractClientBuilder<ApiClient,ApiKeyOptions> clientBuilder = new AuthClientBuilder();
	public static final Api<ApiKeyOptions> apiInstance = new Api<ApiKeyOptions>("InternalFirebaseAuth.FIREBASE_AUTH_API", clientBuilder, clientKey);

	/**
	 * Each call returns a new UserFactory; nothing is cached here.
	 */
	public static UserFactory createUserFactory(Context context, ApiKeyOptions options) {
		return new UserFactory(context, options);
	}
}
