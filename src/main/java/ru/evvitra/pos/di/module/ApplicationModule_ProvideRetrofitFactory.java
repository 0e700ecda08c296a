package ru.evvitra.pos.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class ApplicationModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApplicationModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ApplicationModule_ProvideRetrofitFactory(ApplicationModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, gsonProvider.get(), okHttpClientProvider.get(), preferencesHelperProvider.get());
  }

  public static ApplicationModule_ProvideRetrofitFactory create(ApplicationModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ApplicationModule_ProvideRetrofitFactory(module, gsonProvider, okHttpClientProvider, preferencesHelperProvider);
  }

  public static Retrofit provideRetrofit(ApplicationModule instance, Gson gson, OkHttpClient okHttpClient, PreferencesHelper preferencesHelper) {
    return Preconditions.checkNotNull(instance.provideRetrofit(gson, okHttpClient, preferencesHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
