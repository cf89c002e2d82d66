/*
 * Builds the OkHttpClient used for API calls, with a new client on each get() call. It sets fixed
 * timeouts, then adds a chain of three application interceptors. The Context and the RiderCrypto
 * value, held as prefs, feed only the HeaderInterceptor. The module is only checked for null.
 */
package app.di.network;

import android.content.Context;

import app.rider.api.RiderCrypto;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class OkHttpClientProvider implements Factory {
  public final ApiModule module;

  public final Provider<Context> contextProvider;

  public final Provider<RiderCrypto> prefsProvider;

  public OkHttpClientProvider(ApiModule module, Provider<Context> contextProvider,
                              Provider<RiderCrypto> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Object get() {
    ApiModule module = this.module;
    Context context = contextProvider.get();
    RiderCrypto prefs = prefsProvider.get();
    if (module == null) {
      throw null;
    }
    if (context == null) {
      Intrinsics.checkNotNullParameter(null, "context");
      throw null;
    }
    if (prefs == null) {
      Intrinsics.checkNotNullParameter(null, "prefs");
      throw null;
    }
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // Connecting and reading may each wait up to 30 seconds, and writing a request body gets 10
    // seconds. In OkHttp a timeout of zero would mean no limit.
    builder.connectTimeout(30L, TimeUnit.SECONDS);
    builder.readTimeout(30L, TimeUnit.SECONDS);
    builder.writeTimeout(10L, TimeUnit.SECONDS);
    // Interceptors are added in this order: the request interceptor, then a logger at NONE, then
    // one at BASIC that writes through CrashlyticsLogger.
    builder.addInterceptor(new HeaderInterceptor(context, prefs));
    // A logger at Level.NONE writes nothing. All log output comes from the BASIC logger below,
    // which records request and response lines without headers or bodies.
    HttpLoggingInterceptor noneLogging = new HttpLoggingInterceptor();
    noneLogging.setLevel(HttpLoggingInterceptor.Level.NONE);
    builder.addInterceptor(noneLogging);
    // Application interceptors run in the order they were added. HeaderInterceptor therefore runs
    // first on each request, and both loggers see the request after it.
    HttpLoggingInterceptor basicLogging = new HttpLoggingInterceptor(CrashlyticsLogger.INSTANCE);
    basicLogging.setLevel(HttpLoggingInterceptor.Level.BASIC);
    builder.addInterceptor(basicLogging);
    OkHttpClient client = builder.build();
    Intrinsics.checkNotNullExpressionValue(client, "OkHttpClient.Builder()\n \u2026.BASIC))\n        .build()");
    Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
