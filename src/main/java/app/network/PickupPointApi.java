package app.network;

import com.gartebex.cartographer.models.network.ClientAddressNetworkModel;
import com.gartebex.cartographer.models.network.CredentialsNetworkModel;
import com.gartebex.cartographer.models.network.PickupPointIdNetworkModel;
import com.gartebex.cartographer.models.network.PickupPointNetworkModel;
import com.gartebex.cartographer.models.network.PickupPointToAddNetworkModel;

import java.util.List;

import i.l.d_2;

import m.o0.a;
import m.o0.e_2;
import m.o0.l_2;
import m.o0.q;

/**
 * Endpoints of cartography API version 1.0. Query names are sent as written, so renaming one
 * changes the request. Each method delivers its result through its last parameter.
 */
public interface PickupPointApi {
    /**
     * officeId is boxed and may be null. onlyShared is always sent.
     */
    @e_2("/api/cartography/1.0/pickuppoints/points")
    Object getPickupPoints(@q("lat") double latitude,
                           @q("lon") double longitude,
                           @q("shared") boolean onlyShared,
                           @q("office") Integer officeId,
                           d_2<? super List<PickupPointNetworkModel>> routes);

    @l_2("/api/cartography/1.0/pickuppoints/points")
    Object addPickupPoint(@a PickupPointToAddNetworkModel point,
                          d_2<? super PickupPointIdNetworkModel> idModel);

    @e_2("/api/cartography/1.0/pickuppoints/address")
    Object getClientAddress(@q("lat") double latitude,
                            @q("lon") double longitude,
                            d_2<? super ClientAddressNetworkModel> addressModel);

    /**
     * Exchanges a code for credentials.
     */
    @e_2("/api/cartography/1.0/profile/verify")
    Object verifyProfile(@q("code") String code,
                         d_2<? super CredentialsNetworkModel> credentialsModel);
}
