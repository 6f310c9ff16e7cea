/*
 * Declares the backend's REST endpoints for Retrofit: sign-in, user profile and balance,
 * notification tokens, user browsing, chat sessions and messages, reports and blocks, gifts,
 * transactions, purchases and claims. Each method returns an unexecuted Call, which the caller
 * runs with execute or enqueue. Paths are relative, so they resolve under the base URL's path.
 * @Body objects go through the JSON converter, @Path values fill the braces, and @Query values are
 * appended to the URL.
 */
package app.api;

import de.brivoza.app.model.api.browsed.BrowsedUser;
import de.brivoza.app.model.api.feedback.PostBlockRequest;
import de.brivoza.app.model.api.feedback.PostComplainRequest;
import de.brivoza.app.model.api.feedback.PostComplaintResult;
import de.brivoza.app.model.api.feedback.PostGiftRequest;
import de.brivoza.app.model.api.filter.GetFilteredUsersResponse;
import de.brivoza.app.model.api.login.PostTokenRequest;
import de.brivoza.app.model.api.login.PutAuthRequest;
import de.brivoza.app.model.api.login.PutAuthResponse;
import de.brivoza.app.model.api.login.PutSocialAuthRequest;
import de.brivoza.app.model.api.message.PostLikeMessageRequest;
import de.brivoza.app.model.api.message.PostSendMessageRequest;
import de.brivoza.app.model.api.message.PutBuyExtrasRequest;
import de.brivoza.app.model.api.session.PostCreateNewSessionRequest;
import de.brivoza.app.model.api.session.PostCreateNewSessionResponse;
import de.brivoza.app.model.api.session.PostLikeRequest;
import de.brivoza.app.model.api.session.PutSessionStatusRequest;
import de.brivoza.app.model.api.statistics.GetTransactionsResult;
import de.brivoza.app.model.api.user.GetUserAvailableBalanceResponse;
import de.brivoza.app.model.api.user.PostRefreshTokenRequest;
import de.brivoza.app.model.api.user.PostRefreshTokenResponse;
import de.brivoza.app.model.api.user.PostUserRequest;
import de.brivoza.app.model.api.user.PostUserResponse;
import de.brivoza.app.model.api.user.PutUserRequest;
import de.brivoza.app.model.api.user.PutUserResult;
import de.brivoza.app.model.payment.PostClaimRequest;
import de.brivoza.app.model.payment.PostPurchaseCoinsRequest;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ApiService {
    @PUT("auth")
    Call<PutAuthResponse> putAuth(@Body PutAuthRequest request);

    @PUT("auth/social")
    Call<PutAuthResponse> putSocialAuth(@Body PutSocialAuthRequest request);

    /**
     * The email is URL-encoded into the query string; a null email is left out, giving a bare
     * DELETE on password.
     */
    @DELETE("password")
    Call<Void> deletePassword(@Query("email") String param);

    @GET("user/availableBalance")
    Call<GetUserAvailableBalanceResponse> getAvailableBalance();

    @POST("user")
    Call<PostUserResponse> postUser(@Body PostUserRequest request);

    @PUT("user")
    Call<PutUserResult> putUser(@Body PutUserRequest request);

    /**
     * Path values are URL-encoded, so a token containing a slash stays one path segment.
     */
    @DELETE("user/notification/token/{token}")
    Call<Void> deleteNotificationToken(@Path("token") String token);

    /**
     * Void calls discard any response body, and success is judged by the HTTP status alone.
     */
    @DELETE("user/me")
    Call<Void> deleteMe();

    @POST("user/notification/token")
    Call<Void> postNotificationToken(@Body PostTokenRequest request);

    @POST("token")
    Call<PostRefreshTokenResponse> postToken(@Body PostRefreshTokenRequest request);

    /**
     * Every filter is boxed, and a null one is left out of the query, so callers pass null for
     * unused filters. With only isProvider true, from 0 and count 20 set, the request is GET
     * user?isProvider=true&from=0&count=20.
     */
    @GET("user")
    Call<GetFilteredUsersResponse> getFilteredUsers(@Query("isProvider") Boolean isProvider,
                                                        @Query("from") Integer from,
                                                        @Query("count") Integer count,
                                                        @Query("categoryId") String categoryId,
                                                        @Query("onlyTopRated") Boolean onlyTopRated,
                                                        @Query("distance") Double distance,
                                                        @Query("ageFrom") Integer ageFrom,
                                                        @Query("ageTo") Integer ageTo,
                                                        @Query("countryId") String countryId,
                                                        @Query("cityId") String cityId,
                                                        @Query("search") String search);

    /**
     * userId fills a single path segment; deleteMe uses the literal user/me path instead.
     */
    @GET("user/{userId}")
    Call<BrowsedUser> getUser(@Path("userId") String userId);

    @POST("session")
    Call<PostCreateNewSessionResponse> postSession(@Body PostCreateNewSessionRequest request);

    /**
     * Object as the response type lets Gson build plain maps, lists, strings, numbers or booleans
     * from whatever JSON comes back.
     */
    @POST("message")
    Call<Object> postMessage(@Body PostSendMessageRequest postCreateNewSessionRequest);

    @POST("likeMessage")
    Call<Void> postLikeMessage(@Body PostLikeMessageRequest postLikeMessageRequest);

    @POST("likeSession")
    Call<Void> postLikeSession(@Body PostLikeRequest postLikeMessageRequest);

    @POST("report")
    Call<PostComplaintResult> postReport(@Body PostComplainRequest postCreateNewSessionRequest);

    @POST("block")
    Call<Void> postBlock(@Body PostBlockRequest request);

    @DELETE("message/{chatId}/{messageId}")
    Call<Void> deleteMessage(@Path("chatId") String chatId, @Path("messageId") String messageId);

    @DELETE("chat/{chatId}")
    Call<Void> deleteChat(@Path("chatId") String chatId);

    /**
     * Shares the message path with postMessage; only the HTTP verb and the body type differ.
     */
    @PUT("message")
    Call<Void> putBuyExtras(@Body PutBuyExtrasRequest request);

    /**
     * sessionId fills the path, while the request object is sent as the body.
     */
    @PUT("session/{sessionId}")
    Call<Void> putSessionStatus(@Path("sessionId") String sessionId, @Body PutSessionStatusRequest request);

    @POST("sendGift")
    Call<Void> postSendGift(@Body PostGiftRequest request);

    @DELETE("block/{userId}")
    Call<Void> deleteBlock(@Path("userId") String userId);

    /**
     * These are primitive ints, so from and count are always sent, unlike the nullable filters of
     * getFilteredUsers.
     */
    @GET("transaction")
    Call<GetTransactionsResult> getTransactions(@Query("from") int from,
                                                    @Query("count") int count);

    @POST("purchase/android")
    Call<Void> postPurchaseAndroid(@Body PostPurchaseCoinsRequest postPurchaseAndroidRequest);

    @POST("claim")
    Call<Void> postClaim(@Body PostClaimRequest request);
}
