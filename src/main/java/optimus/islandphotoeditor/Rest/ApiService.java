/*
 * One GET of GetAdvertisement, which Gson turns into an ExampleAds.
 */
package optimus.islandphotoeditor.Rest;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiService {
    @GET("GetAdvertisement")
    Call<ExampleAds> GetAdvertisement();
}
