/*
 * Adds a JSON Content-Type header to each outgoing request, plus a Bearer Authorization header
 * when UserPrefs holds an access token, before passing the request on.
 */
package app.api

import app.user.UserPrefs

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .let { request ->
                request.newBuilder().run {
                    addHeader("Content-Type", "application/json")
                    UserPrefs.INSTANCE.accessToken?.let {
                        addHeader("Authorization", "Bearer $it")
                    }
                    build()
                }
            }
        return chain.proceed(request)
    }

}
