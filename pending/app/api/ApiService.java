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
import de.brivoza.app.model.payment.PostJalviVelRequest;
import de.brivoza.app.model.payment.PostPurchaseCoinsRequest;

import app.retrofit.HttpCall;

import encoding.Body;
import encoding.Delete;
import encoding.Get;
import encoding.Path;
import encoding.Post;
import encoding.Put;
import encoding.Query;

/**
 * Endpoint declarations turned into calls by a proxy. This must stay an interface with no type
 * parameters, itself or in any interface it extends, or ApiProvider fails while initialising.
 * Paths have no leading slash and are resolved against a base URL that ends in "/".
 */
public interface ApiService {
    @Put("auth")
    HttpCall<PutAuthResponse> putAuth(@Body PutAuthRequest request);

    @Put("auth/social")
    HttpCall<PutAuthResponse> putSocialAuth(@Body PutSocialAuthRequest request);

    @Delete("password")
    HttpCall<Void> deletePassword(@Query("email") String param);

    @Get("user/availableBalance")
    HttpCall<GetUserAvailableBalanceResponse> getAvailableBalance();

    @Post("user")
    HttpCall<PostUserResponse> postUser(@Body PostUserRequest request);

    @Put("user")
    HttpCall<PutUserResult> putUser(@Body PutUserRequest request);

    /**
     * The token fills the {token} path segment, so it must be valid as a single segment.
     */
    @Delete("user/notification/token/{token}")
    HttpCall<Void> deleteNotificationToken(@Path("token") String token);

    @Delete("user/me")
    HttpCall<Void> deleteMe();

    @Post("user/notification/token")
    HttpCall<Void> postNotificationToken(@Body PostTokenRequest request);

    @Post("token")
    HttpCall<PostRefreshTokenResponse> postToken(@Body PostRefreshTokenRequest request);

    @Get("user")
    HttpCall<GetFilteredUsersResponse> getFilteredUsers(@Query("isProvider") Boolean isProvider,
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

    @Get("user/{userId}")
    HttpCall<BrowsedUser> getUser(@Path("userId") String userId);

    @Post("session")
    HttpCall<PostCreateNewSessionResponse> postSession(@Body PostCreateNewSessionRequest request);

    /**
     * POST to "message" creates a message, and PUT to the same path is used by putBuyExtras.
     */
    @Post("message")
    HttpCall<Object> postMessage(@Body PostSendMessageRequest postCreateNewSessionRequest);

    @Post("likeMessage")
    HttpCall<Void> postLikeMessage(@Body PostLikeMessageRequest postLikeMessageRequest);

    @Post("likeSession")
    HttpCall<Void> postLikeSession(@Body PostLikeRequest postLikeMessageRequest);

    @Post("report")
    HttpCall<PostComplaintResult> postReport(@Body PostComplainRequest postCreateNewSessionRequest);

    @Post("block")
    HttpCall<Void> postBlock(@Body PostBlockRequest request);

    @Delete("message/{chatId}/{messageId}")
    HttpCall<Void> deleteMessage(@Path("chatId") String chatId, @Path("messageId") String messageId);

    @Delete("chat/{chatId}")
    HttpCall<Void> deleteChat(@Path("chatId") String chatId);

    @Put("message")
    HttpCall<Void> putBuyExtras(@Body PutBuyExtrasRequest request);

    @Put("session/{sessionId}")
    HttpCall<Void> putSessionStatus(@Path("sessionId") String sessionId, @Body PutSessionStatusRequest request);

    @Post("sendGift")
    HttpCall<Void> postSendGift(@Body PostGiftRequest request);

    @Delete("block/{userId}")
    HttpCall<Void> deleteBlock(@Path("userId") String userId);

    @Get("transaction")
    HttpCall<GetTransactionsResult> getTransactions(@Query("from") int from,
                                                    @Query("count") int count);

    @Post("purchase/android")
    HttpCall<Void> postPurchaseAndroid(@Body PostPurchaseCoinsRequest postPurchaseAndroidRequest);

    @Post("claim")
    HttpCall<Void> postClaim(@Body PostJalviVelRequest request);
}
