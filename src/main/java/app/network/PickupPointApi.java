/*
 * Declares four Retrofit endpoints as Kotlin suspend functions: each takes a trailing Continuation
 * and returns Object, either the result or a suspension marker. Retrofit resolves the
 * leading-slash paths against the host root of ApiFactory's base URL.
 */
package app.network;

import com.gartebex.cartographer.models.network.ClientAddressNetworkModel;
import com.gartebex.cartographer.models.network.CredentialsNetworkModel;
import com.gartebex.cartographer.models.network.PickupPointIdNetworkModel;
import com.gartebex.cartographer.models.network.PickupPointNetworkModel;
import com.gartebex.cartographer.models.network.PickupPointToAddNetworkModel;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PickupPointApi {
    /**
     * Retrofit leaves out a null query value, so lat 55.7, lon 37.6, shared true and a null office
     * produce ?lat=55.7&lon=37.6&shared=true.
     */
    @GET("/api/cartography/1.0/pickuppoints/points")
    Object getPickupPoints(@Query("lat") double latitude,
                           @Query("lon") double longitude,
                           @Query("shared") boolean onlyShared,
                           @Query("office") Integer officeId,
                           Continuation<? super List<PickupPointNetworkModel>> continuation);

    /**
     * The body is serialized to JSON by the Gson converter that ApiFactory installs.
     */
    @POST("/api/cartography/1.0/pickuppoints/points")
    Object addPickupPoint(@Body PickupPointToAddNetworkModel point,
                          Continuation<? super PickupPointIdNetworkModel> continuation);

    @GET("/api/cartography/1.0/pickuppoints/address")
    Object getClientAddress(@Query("lat") double latitude,
                            @Query("lon") double longitude,
                            Continuation<? super ClientAddressNetworkModel> continuation);

    @GET("/api/cartography/1.0/profile/verify")
    Object verifyProfile(@Query("code") String code,
                         Continuation<? super CredentialsNetworkModel> continuation);
}
