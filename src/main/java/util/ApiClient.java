/*
 * Holds one shared Retrofit reference, null until something assigns it.
 */
package util;

import retrofit2.Retrofit;

/**
 * The app's one Retrofit instance, built by LoginSignUpActivity the first time it is needed.
 */
public class ApiClient {
    public static Retrofit retrofit;
}
