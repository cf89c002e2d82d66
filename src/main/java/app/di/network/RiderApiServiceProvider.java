package app.di.network;

import app.base.client.rider.main.RiderApiService;

import j1.c0;
import j1.d0;
import j1.y;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;

/**
 * Builds the RiderApiService implementation from the injected retrofit instance. Each get() call
 * creates a new proxy.
 */
public final class RiderApiServiceProvider implements a1.b.b {
  public final ApiModule module;

  public final c1.a.a<d0> retrofitProvider;

  public RiderApiServiceProvider(ApiModule module,
                                 c1.a.a<d0> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    ApiModule module = this.module;
    d0 retrofit = retrofitProvider.get();
    if (module == null) {
      throw null;
    }
    if (retrofit == null) {
      d1.m.c.i.i("retrofit");
      throw null;
    }
    // Service interface validation, then the dynamic proxy that implements it
    if (!RiderApiService.class.isInterface()) {
      throw new IllegalArgumentException("API declarations must be interfaces.");
    }
    // Walks RiderApiService and every superinterface breadth-first. Any type parameter rejects the
    // whole service, and the message names the parent when the parameter is inherited.
    ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
    deque.add(RiderApiService.class);
    while (!deque.isEmpty()) {
      Class<?> service = deque.removeFirst();
      if (service.getTypeParameters().length != 0) {
        StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
        builder.append(service.getName());
        if (service != RiderApiService.class) {
          builder.append(" which is an interface of ");
          builder.append(RiderApiService.class.getName());
        }
        throw new IllegalArgumentException(builder.toString());
      }
      Collections.addAll(deque, service.getInterfaces());
    }
    // Methods are passed to retrofit.b ahead of any call only when retrofit.f is set. Static
    // methods are always skipped; default methods are skipped only when platform.a is true.
    if (retrofit.f) {
      y platform = y.c;
      for (Method method : RiderApiService.class.getDeclaredMethods()) {
        if (!(platform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
          retrofit.b(method);
        }
      }
    }
    Object proxy = Proxy.newProxyInstance(RiderApiService.class.getClassLoader(),
        new Class[]{RiderApiService.class}, new c0(retrofit, RiderApiService.class));
    d1.m.c.i.c(proxy, "retrofit.create(RiderApiService::class.java)");
    RiderApiService apiService = (RiderApiService) proxy;
    z0.c.a.t.j.J(apiService, "Cannot return null from a non-@Nullable @Provides method");
    return apiService;
  }
}
