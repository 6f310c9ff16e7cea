/*
 * Builds Retrofit service implementations for a given base URL, each on its own newly built OkHttp
 * client. Every outgoing request passes through an interceptor that adds a JSON content type and,
 * when UserPrefs holds an access token, a Bearer Authorization header. The token is read on each
 * request, so a token stored later is used without rebuilding the service. Responses are parsed
 * with a lenient Gson converter.
 */
package de.brivoza.app.api

import com.google.gson.GsonBuilder

import de.brivoza.app.prefs.user.UserPrefs

import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlin.reflect.KClass

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitServiceFactory {
    companion object {
        fun <T : Any> newInstance(classType: KClass<T>, baseUrl: String): T {
            // This overload only unwraps the KClass to its Java class and delegates.
            return newInstance(classType.java, baseUrl)
        }

        fun <T> newInstance(classType: Class<T>, baseUrl: String): T {
            val httpClient = OkHttpClient.Builder()
            httpClient.addInterceptor(object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response? {
                    val request = chain.request()
                    val newRequestBuilder = request.newBuilder()
                    // addHeader appends rather than replaces, so a header of the same name already
                    // set on the request is kept alongside this one.
                    newRequestBuilder.addHeader("Content-Type", "application/json")
                    val accessToken = UserPrefs.accessToken
                    if (accessToken != null)
                        newRequestBuilder.addHeader("Authorization", "Bearer $accessToken")
                    val response = chain.proceed(newRequestBuilder.build())
                    if (response != null) {
                        response.headers()
                    }
                    return response
                }
            })
            val okHttpClient = httpClient
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build()

            // Lenient mode lets Gson accept JSON that strict parsing would reject.
            val gson = GsonBuilder()
                .setLenient()
                .create()

            val retrofit = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(baseUrl)
                .client(okHttpClient).build()

            return retrofit.create(classType)
        }

    }
}
