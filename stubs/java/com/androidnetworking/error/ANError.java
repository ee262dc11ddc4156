/*
 * Stand-in for Fast Android Networking's com.androidnetworking.error.ANError (no registry serves
 * that library): a failed request. Its message is the server's "message" for a non-2xx answer, or
 * what went wrong when no JSON answer came.
 */
package com.androidnetworking.error;

public class ANError extends Exception {
    public ANError(String message) {
        super(message);
    }
}
