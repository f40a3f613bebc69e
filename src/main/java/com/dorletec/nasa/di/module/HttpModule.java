/*
 * Dagger module whose single binding creates a new RetrofitHelper1; the component caches it as a
 * singleton.
 */
package com.dorletec.nasa.di.module;

import com.dorletec.nasa.model.http.RetrofitHelper1;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class HttpModule {

    @Provides
    @Singleton
    RetrofitHelper1 provideRetrofitHelper() {
        return new RetrofitHelper1();
    }
}
