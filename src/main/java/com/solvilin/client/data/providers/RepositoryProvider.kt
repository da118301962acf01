/*
 * Creates the Retrofit-backed repositories, all sharing one lazily created OkHttpClient. Studio
 * repositories use a copy of that client with an interceptor that reads the stored token before
 * each request. Partner repositories use the plain client and a caller-given or overriding base
 * URL. Each provide call builds a fresh Retrofit instance, so callers keep the repository they get
 * rather than asking for it again.
 */
package com.solvilin.client.data.providers

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.solvilin.client.R
import com.solvilin.client.data.network.GenericRepository
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.network.PostRepository
import com.solvilin.client.helpers.PreferenceHelper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit repositories. Callbacks come on the main thread, as on Android (Retrofit
 * does not detect Android under Robolectric), and the signed-in member's token goes in the
 * Authorization header of every studio request.
 */
object RepositoryProvider {

    /**
     * The studio server's address: the system property studio.baseUrl or what a test sets here
     * (e.g. the stand-in server), else the `baseUrl` string resource.
     */
    @JvmStatic
    var baseUrl: String? = System.getProperty("studio.baseUrl")

    /** When set (system property studio.genericBaseUrl), replaces the partner address callers give. */
    @JvmStatic
    var genericBaseUrl: String? = System.getProperty("studio.genericBaseUrl")

    /** One connection pool and dispatcher for every repository. */
    private val client by lazy { OkHttpClient() }

    fun provideGetRepository(application: Application): GetRepository =
        studio(application).create(GetRepository::class.java)

    fun providePostRepository(application: Application): PostRepository =
        studio(application).create(PostRepository::class.java)

    /**
     * apiType is the partner (GenericAPIType value); partners get no studio token.
     */
    fun provideGenericRepository(application: Application, apiType: Int, baseUrl: String): GenericRepository =
        retrofit(genericBaseUrl ?: baseUrl, client).create(GenericRepository::class.java)

    private fun studio(application: Application): Retrofit {
        // newBuilder keeps the shared client's connection pool and dispatcher, so the token
        // interceptor is added without opening a separate pool.
        val withToken = client.newBuilder().addInterceptor { chain ->
            val token = PreferenceHelper.defaultPrefs(application).getString("accessToken", null)
            val request = chain.request().newBuilder()
            // The token is read from preferences on every request, not when the repository is
            // built, so a login or logout takes effect on repositories that already exist. With no
            // stored token, or an empty one, the header is left out; header() replaces any
            // Authorization value the request already had.
            if (!token.isNullOrEmpty()) request.header("Authorization", "Bearer $token")
            chain.proceed(request.build())
        }.build()
        // The baseUrl property, when set, wins over the string resource. It is read each time
        // studio runs, so a change only affects repositories created afterwards.
        return retrofit(baseUrl ?: application.getString(R.string.baseUrl), withToken)
    }

    /**
     * Gson parses the bodies, and callbacks are posted to the main looper's Handler, so enqueue
     * callbacks may touch views directly.
     */
    private fun retrofit(url: String, okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor(Handler(Looper.getMainLooper())::post)
        .build()
}
