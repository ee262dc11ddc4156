package api;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The Retrofit calls to https://backend.example/api/. The answer comes back as the plain JSON text
 * (the scalars converter comes first).
 */
public interface ApiService {
    /** Token login: a JSON body with username and password; the answer carries "token". */
    @POST("login")
    Call<String> login(@Body RequestBody body);
}
