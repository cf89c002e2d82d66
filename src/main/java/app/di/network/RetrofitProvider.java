/*
 * Assembles the Retrofit instance for the rider API on each get() call. It uses an OkHttpClient, a
 * SessionReset, RiderCrypto and Moshi, all taken from providers. Response bodies are parsed with
 * Moshi. Calls go through an error-mapping adapter that wraps an Rx adapter carrying an
 * AccessTokenHeaderHandler. The module is only checked for null.
 */
package app.di.network;

import app.rx.RxCallAdapterFactory;
import app.rider.api.RiderCrypto;
import app.session.SessionReset;
import f.a.a.a.rx.ErrorMappingCallAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import com.squareup.moshi.Moshi;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class RetrofitProvider implements Factory {
  public final ApiModule module;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<SessionReset> logoutManagerProvider;

  public final Provider<RiderCrypto> prefsProvider;

  public final Provider<Moshi> moshiProvider;

  public RetrofitProvider(ApiModule module, Provider<OkHttpClient> clientProvider,
                          Provider<SessionReset> logoutManagerProvider, Provider<RiderCrypto> prefsProvider,
                          Provider<Moshi> moshiProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.logoutManagerProvider = logoutManagerProvider;
    this.prefsProvider = prefsProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Object get() {
    ApiModule module = this.module;
    OkHttpClient httpClient = clientProvider.get();
    SessionReset logoutManager = logoutManagerProvider.get();
    RiderCrypto prefs = prefsProvider.get();
    // All four providers are resolved first, in field order, before any null check runs. A null
    // result is reported by the name of the parameter it would fill.
    Moshi moshi = moshiProvider.get();
    if (module == null) {
      throw null;
    }
    if (httpClient == null) {
      Intrinsics.checkNotNullParameter(null, "httpClient");
      throw null;
    }
    if (logoutManager == null) {
      Intrinsics.checkNotNullParameter(null, "logoutManager");
      throw null;
    }
    if (prefs == null) {
      Intrinsics.checkNotNullParameter(null, "prefs");
      throw null;
    }
    if (moshi == null) {
      Intrinsics.checkNotNullParameter(null, "moshi");
      throw null;
    }
    // The handler is built from the session reset and crypto objects and reaches Retrofit only
    // through the Rx call adapter. The base URL comes from the system property rider.api.baseUrl
    // when it is set, and otherwise from the fixed default. Any value supplied through that
    // property must also end in a slash.
    AccessTokenHeaderHandler errorHandler = new AccessTokenHeaderHandler(logoutManager, prefs);
    // Retrofit.Builder rejects a base URL that does not end in '/' and adds the platform's default
    // call adapters and converters after these.
    Retrofit retrofit = new Retrofit.Builder()
        .client(httpClient)
        .baseUrl(System.getProperty("rider.api.baseUrl", "https://api.rideservice.example/"))
        .addCallAdapterFactory(
            new ErrorMappingCallAdapterFactory(new RxCallAdapterFactory(null, errorHandler), moshi))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build();
    // If build() returned null, this throws a NullPointerException whose message is the text of
    // the builder expression.
    Intrinsics.checkNotNullExpressionValue(retrofit, "Retrofit.Builder()\n     \u2026(moshi))\n        .build()");
    Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }
}
