package app.di.network;

import android.content.Context;

import app.rider.api.RiderCrypto;

import f1.c0;

import java.util.concurrent.TimeUnit;

public final class OkHttpClientProvider implements a1.b.b {
  public final ApiModule module;

  public final c1.a.a<Context> contextProvider;

  public final c1.a.a<RiderCrypto> prefsProvider;

  public OkHttpClientProvider(ApiModule module, c1.a.a<Context> contextProvider,
                              c1.a.a<RiderCrypto> prefsProvider) {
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
      d1.m.c.i.i("context");
      throw null;
    }
    if (prefs == null) {
      d1.m.c.i.i("prefs");
      throw null;
    }
    // The three fields get 30 s, 30 s and 10 s timeouts. These are constants and do not come from
    // the module or prefs.
    c0.b builder = new c0.b();
    builder.y = f1.p0.e.b("timeout", 30L, TimeUnit.SECONDS);
    builder.z = f1.p0.e.b("timeout", 30L, TimeUnit.SECONDS);
    builder.A = f1.p0.e.b("timeout", 10L, TimeUnit.SECONDS);
    // Interceptors are added in this order: the request interceptor, then a logger at NONE, then
    // one at BASIC that writes through ApiLogger.
    builder.a(new RequestInterceptor(context, prefs));
    f1.q0.b noneLogging = new f1.q0.b();
    noneLogging.c = f1.q0.b.a.NONE;
    builder.a(noneLogging);
    f1.q0.b basicLogging = new f1.q0.b(ApiLogger.INSTANCE);
    basicLogging.c = f1.q0.b.a.BASIC;
    builder.a(basicLogging);
    c0 client = new c0(builder);
    d1.m.c.i.c(client, "OkHttpClient.Builder()\n \u2026.BASIC))\n        .build()");
    z0.c.a.t.j.J(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
