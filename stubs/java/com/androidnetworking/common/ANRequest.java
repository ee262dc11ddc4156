/*
 * Stand-in for Fast Android Networking's com.androidnetworking.common.ANRequest and its
 * PostRequestBuilder (no registry serves that library), with only the members the app calls. The
 * request is a form-encoded POST sent through OkHttp on OkHttp's own thread; the answer, parsed as a
 * JSON object, goes to the listener on the main looper: onResponse for a 2xx answer, onError for any
 * other answer or a failure.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest {
    private static final OkHttpClient client = new OkHttpClient();
    private final PostRequestBuilder builder;

    public ANRequest(PostRequestBuilder builder) {
        this.builder = builder;
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> p : builder.bodyParameters.entrySet()) form.add(p.getKey(), p.getValue());
        Request.Builder request = new Request.Builder().url(builder.url).post(form.build()).tag(builder.tag);
        for (Map.Entry<String, String> h : builder.headers.entrySet()) request.addHeader(h.getKey(), h.getValue());
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(new ANError(e.toString())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject answer = new JSONObject(response.body().string());
                    if (response.isSuccessful()) main.post(() -> listener.onResponse(answer));
                    else main.post(() -> listener.onError(new ANError(answer.optString("message", "HTTP " + response.code()))));
                } catch (JSONException e) {
                    main.post(() -> listener.onError(new ANError("HTTP " + response.code() + ": " + e.getMessage())));
                }
            }
        });
    }

    public static class PostRequestBuilder {
        private final String url;
        private final Map<String, String> bodyParameters = new LinkedHashMap<>();
        private final Map<String, String> headers = new LinkedHashMap<>();
        private Object tag;

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder addBodyParameter(String key, String value) {
            bodyParameters.put(key, value);
            return this;
        }

        public PostRequestBuilder addHeaders(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public PostRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /** OkHttp's dispatcher has no priorities: requests start in the order they are made. */
        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }
    }
}
