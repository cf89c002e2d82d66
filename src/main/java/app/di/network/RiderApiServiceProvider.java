/*
 * Turns the shared Retrofit into a UserApi client. The Retrofit is pulled from its provider and
 * null-checked along with the module, then passed to create(UserApi.class).
 */
package app.di.network;

import app.rider.api.UserApi;

import retrofit2.Retrofit;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the UserApi implementation from the injected retrofit instance. Each get() call
 * creates a new proxy through Retrofit.create.
 */
public final class RiderApiServiceProvider implements Factory {
  public final ApiModule module;

  public final Provider<Retrofit> retrofitProvider;

  public RiderApiServiceProvider(ApiModule module,
                                 Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    ApiModule module = this.module;
    Retrofit retrofit = retrofitProvider.get();
    if (module == null) {
      throw null;
    }
    if (retrofit == null) {
      Intrinsics.checkNotNullParameter(null, "retrofit");
      throw null;
    }
    // Retrofit.create throws IllegalArgumentException when UserApi is not an interface. Method
    // annotations are parsed lazily, the first time each method is called.
    Object proxy = retrofit.create(UserApi.class);
    Intrinsics.checkNotNullExpressionValue(proxy, "retrofit.create(UserApi::class.java)");
    UserApi apiService = (UserApi) proxy;
    Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable @Provides method");
    return apiService;
  }
}
