/*
 * Declares the HTTP endpoints the app uses as Retrofit methods, and each one only builds a Call
 * without sending anything. A request class such as ApiTokenRequest gets a lambda that picks one
 * method from Api.service. It executes the returned Call synchronously on the io scheduler and
 * hands the body to its callbacks. Nullable query arguments are left out of the URL when null, and
 * each Path argument fills its named segment of the relative path. Methods that return Call<Void>
 * expect no response body to parse.
 */
package de.brivoza.app.api

import de.brivoza.app.model.api.browsed.BrowsedUser
import de.brivoza.app.model.api.browsed.GetProvidersResponse
import de.brivoza.app.model.api.feedback.PostComplainRequest
import de.brivoza.app.model.api.feedback.PostComplaintResult
import de.brivoza.app.model.api.feedback.PostGiftRequest
import de.brivoza.app.model.api.filter.GetFilteredUsersResponse
import de.brivoza.app.model.api.login.PostTokenRequest
import de.brivoza.app.model.api.login.PutAuthRequest
import de.brivoza.app.model.api.login.PutAuthResponse
import de.brivoza.app.model.api.login.PutSocialAuthRequest
import de.brivoza.app.model.api.message.PostLikeMessageRequest
import de.brivoza.app.model.api.message.PostSendMessageRequest
import de.brivoza.app.model.api.message.PutBuyExtrasRequest
import de.brivoza.app.model.api.session.PostCreateNewSessionRequest
import de.brivoza.app.model.api.session.PostCreateNewSessionResponse
import de.brivoza.app.model.api.session.PostLikeRequest
import de.brivoza.app.model.api.session.PutSessionStatusRequest
import de.brivoza.app.model.api.statistics.GetTransactionsResult
import de.brivoza.app.model.api.user.GetUserAvailableBalanceResponse
import de.brivoza.app.model.api.user.PostRefreshTokenRequest
import de.brivoza.app.model.api.user.PostRefreshTokenResponse
import de.brivoza.app.model.api.user.PostUserRequest
import de.brivoza.app.model.api.user.PostUserResponse
import de.brivoza.app.model.api.user.PutUserRequest
import de.brivoza.app.model.api.user.PutUserResult
import de.brivoza.app.model.payment.PostClaimRequest
import de.brivoza.app.model.payment.PostPurchaseCoinsRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit binds these endpoints. Each relative path is resolved against the base URL of the
 * instance behind Api.service.
 */
interface ApiService {

    /**
     * All four arguments are nullable, so passing null for every one sends a bare GET to "user".
     * from and count page the result list.
     */
    @GET("user")
    fun getUsers(
            @Query("categoryId") categoryId: String?,
            @Query("isProvider") isProvider: Boolean?,
            @Query("from") from: Int?,
            @Query("count") count: Int?,
    ): Call<GetProvidersResponse>

    /**
     * The same "user" path also takes POST in createUser and GET in getUsers, so the HTTP verb
     * alone selects the action.
     */
    @PUT("user")
    fun editUser(
            @Body request: PutUserRequest
    ): Call<PutUserResult>

    /**
     * Both paging arguments are non-null Ints, so unlike getUsers they always appear in the query
     * string.
     */
    @GET("transaction")
    fun getTransactions(
            @Query("from") from: Int,
            @Query("count") count: Int
    ): Call<GetTransactionsResult>

    /**
     * chatId fills the single path segment, and since the result is Void no response body is
     * parsed.
     */
    @DELETE("chat/{chatId}")
    fun deleteChat(
            @Path("chatId") chatId: String
    ): Call<Void>

    /**
     * Both ids are needed to build the path, for example chatId "a" and messageId "b" give
     * "message/a/b".
     */
    @DELETE("message/{chatId}/{messageId}")
    fun deleteMessage(
            @Path("chatId") chatId: String,
            @Path("messageId") messageId: String
    ): Call<Void>

    @POST("report")
    fun complaintUser(
            @Body request: PostComplainRequest
    ): Call<PostComplaintResult>

    @POST("sendGift")
    fun sendGiftToUser(
            @Body request: PostGiftRequest
    ): Call<Void>

    /**
     * The token travels in the JSON body here, while unregisterToken carries it as a path segment.
     */
    @POST("user/notification/token")
    fun registerToken(
            @Body request: PostTokenRequest
    ): Call<Void>

    /**
     * Returns a Call like every other method, so the caller decides when the refresh runs.
     */
    @POST("token")
    fun postRefreshToken(
            @Body request: PostRefreshTokenRequest
    ): Call<PostRefreshTokenResponse>

    /**
     * The token becomes a path segment, so Retrofit URL-encodes any reserved characters in it.
     */
    @DELETE("user/notification/token/{token}")
    fun unregisterToken(
            @Path("token") token: String
    ): Call<Void>

    /**
     * putAuth and putAuthSocial both return PutAuthResponse, so one handler can process either
     * login.
     */
    @PUT("auth")
    fun putAuth(
            @Body request: PutAuthRequest
    ): Call<PutAuthResponse>

    @PUT("auth/social")
    fun putAuthSocial(
            @Body request: PutSocialAuthRequest
    ): Call<PutAuthResponse>

    /**
     * Shares the "user" path with getUsers and editUser and is told apart from them by the POST
     * verb.
     */
    @POST("user")
    fun createUser(
            @Body request: PostUserRequest
    ): Call<PostUserResponse>

    /**
     * The email travels in the query string, since this DELETE carries no body.
     */
    @DELETE("password")
    fun resetPassword(
            @Query("email") email: String
    ): Call<Void>

    /**
     * The target is named by the literal "me" segment, so the server has to infer the user from
     * the request credentials.
     */
    @DELETE("user/me")
    fun deleteUser(): Call<Void>

    /**
     * Only this session call returns a parsed body, while likeSession and changeSessionStatus
     * return Void.
     */
    @POST("session")
    fun createNewSession(
            @Body request: PostCreateNewSessionRequest
    ): Call<PostCreateNewSessionResponse>

    @POST("likeSession")
    fun likeSession(
            @Body request: PostLikeRequest
    ): Call<Void>

    @POST("likeMessage")
    fun likeMessage(
            @Body request: PostLikeMessageRequest
    ): Call<Void>

    /**
     * This uses the same GET "user" endpoint as getUsers, with extra optional filters. Any null
     * argument is dropped from the query.
     */
    @GET("user")
    fun getFilteredUsers(
            @Query("isProvider") isProvider: Boolean?,
            @Query("from") from: Int?,
            @Query("count") count: Int?,
            @Query("categoryId") categoryId: String?,
            @Query("onlyTopRated") onlyTopRated: Boolean?,
            @Query("distance") distance: Double?,
            @Query("ageFrom") ageFrom: Int?,
            @Query("ageTo") ageTo: Int?,
            @Query("countryId") countryId: String?,
            @Query("cityId") cityId: String?,
            @Query("search") name: String?
    ): Call<GetFilteredUsersResponse>

    /**
     * The userId fills a single path segment, so this fetches one user rather than a filtered
     * list.
     */
    @GET("user/{userId}")
    fun getFilteredUser(
            @Path("userId") userId: String
    ): Call<BrowsedUser>

    /**
     * The session id selects the target in the path, and the status change travels in the body.
     */
    @PUT("session/{sessionId}")
    fun changeSessionStatus(
            @Path("sessionId") sessionId: String,
            @Body request: PutSessionStatusRequest?
    ): Call<Void>

    /**
     * The result is typed Any, so no specific response class is guaranteed to callers.
     */
    @POST("message")
    fun sendMessage(
            @Body request: PostSendMessageRequest
    ) : Call<Any>

    /**
     * No id is sent, so the user is not named by the client.
     */
    @GET("user/availableBalance")
    fun getUserAvailableBalance() : Call<GetUserAvailableBalanceResponse>

    /**
     * Uses PUT on "message", while sendMessage uses POST on the same path.
     */
    @PUT("message")
    fun buyExtras(@Body request: PutBuyExtrasRequest) : Call<Void>

    /**
     * The "android" segment is fixed in the path and is not a parameter.
     */
    @POST("purchase/android")
    fun postPurchaseCoins(@Body request: PostPurchaseCoinsRequest) : Call<Void>

    /**
     * Like most write calls here, the reply is Void and only its status matters.
     */
    @POST("claim")
    fun postClaim(@Body request: PostClaimRequest) : Call<Void>


}
