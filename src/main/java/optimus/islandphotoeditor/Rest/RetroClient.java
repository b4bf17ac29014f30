package optimus.islandphotoeditor.Rest;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The ad server's client; its base URL is the "ads.server" system property. */
public class RetroClient {
    public static Retrofit getClient() {
        // The property is read on every call, so tests can point it at a mock server before each
        // launch.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("ads.server", "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
