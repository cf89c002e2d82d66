package app.di.network;

import app.rx.RxCallAdapterFactory;
import app.rider.api.RiderCrypto;
import app.session.SessionReset;
import f.a.a.a.rx.ErrorMappingCallAdapterFactory;

import f1.c0;

import j1.d0;
import j1.u;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import z0.j.a.y;

/**
 * All five dependencies are fetched first. Any null one makes get() throw before anything is
 * built.
 */
public final class RetrofitProvider implements a1.b.b {
  public final ApiModule module;

  public final c1.a.a<c0> clientProvider;

  public final c1.a.a<SessionReset> logoutManagerProvider;

  public final c1.a.a<RiderCrypto> prefsProvider;

  public final c1.a.a<y> moshiProvider;

  public RetrofitProvider(ApiModule module, c1.a.a<c0> clientProvider,
                          c1.a.a<SessionReset> logoutManagerProvider, c1.a.a<RiderCrypto> prefsProvider,
                          c1.a.a<y> moshiProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.logoutManagerProvider = logoutManagerProvider;
    this.prefsProvider = prefsProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Object get() {
    ApiModule module = this.module;
    c0 httpClient = clientProvider.get();
    SessionReset logoutManager = logoutManagerProvider.get();
    RiderCrypto prefs = prefsProvider.get();
    y moshi = moshiProvider.get();
    if (module == null) {
      throw null;
    }
    if (httpClient == null) {
      d1.m.c.i.i("httpClient");
      throw null;
    }
    if (logoutManager == null) {
      d1.m.c.i.i("logoutManager");
      throw null;
    }
    if (prefs == null) {
      d1.m.c.i.i("prefs");
      throw null;
    }
    if (moshi == null) {
      d1.m.c.i.i("moshi");
      throw null;
    }
    // Retrofit builder setup with the platform's default adapters and converters
    j1.y platform = j1.y.c;
    ArrayList converterFactories = new ArrayList<>();
    ArrayList callAdapterFactories = new ArrayList<>();
    f1.j.a callFactory = Objects.requireNonNull((f1.j.a) Objects.requireNonNull(httpClient, "client == null"), "factory == null");
    Objects.requireNonNull("https://api.rideservice.example/", "baseUrl == null");
    f1.y baseUrl = f1.y.j("https://api.rideservice.example/");
    Objects.requireNonNull(baseUrl, "baseUrl == null");
    // The last path segment must be empty, meaning the base URL ends in '/'. Without it, relative
    // endpoint paths would replace the final segment instead of resolving under it.
    List<String> pathSegments = baseUrl.f;
    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
      throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
    }
    // The handler wraps logoutManager and prefs. It reaches the error-mapping factory through the
    // Rx adapter.
    SessionErrorHandler errorHandler = new SessionErrorHandler(logoutManager, prefs);
    callAdapterFactories.add((j1.e.a) Objects.requireNonNull(
        new ErrorMappingCallAdapterFactory(new RxCallAdapterFactory(null, errorHandler, null), moshi, null),
        "factory == null"));
    converterFactories.add((j1.h.a) Objects.requireNonNull(new j1.i0.a.a(moshi, false, false, false), "factory == null"));
    // callFactory has already passed requireNonNull, so the fallback client is never constructed.
    f1.j.a factory = callFactory == null ? new c0() : callFactory;
    Executor executor = platform.a();
    ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
    j1.i defaultCallAdapterFactory = new j1.i(executor);
    // Custom adapters come before the defaults. When platform.a is true, j1.g.a is placed ahead of
    // the executor-based factory.
    allCallAdapterFactories.addAll(platform.a
        ? Arrays.asList(new j1.e.a[]{j1.g.a, defaultCallAdapterFactory})
        : Collections.singletonList(defaultCallAdapterFactory));
    // The capacity is exact. Example: j1.c, plus one moshi factory, plus u.a gives 3 when
    // platform.a is true, otherwise 2.
    ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
    allConverterFactories.add(new j1.c());
    allConverterFactories.addAll(converterFactories);
    allConverterFactories.addAll(platform.a ? Collections.singletonList(u.a) : Collections.emptyList());
    d0 retrofit = new d0(factory, baseUrl, Collections.unmodifiableList(allConverterFactories),
        Collections.unmodifiableList(allCallAdapterFactories), executor, false);
    d1.m.c.i.c(retrofit, "Retrofit.Builder()\n     \u2026(moshi))\n        .build()");
    z0.c.a.t.j.J(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }
}
