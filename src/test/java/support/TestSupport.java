package support;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Shared by the job tests: waiting for the stand-in server's answers, and reading the OTPs it logs. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds (a network answer arrives on it), at most 15 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** What the stand-in server has logged so far (the OTPs and passcodes it "mails"). */
    public static String serverLog() throws Exception {
        return new String(Files.readAllBytes(Paths.get("target/stubs/server.log")));
    }

    /** The last OTP the stand-in server issued for this e-mail, from its log. */
    public static String otpFor(String email) throws Exception {
        Matcher matcher = Pattern.compile("OTP (\\d{6}) for " + Pattern.quote(email) + "\\b").matcher(serverLog());
        String otp = null;
        while (matcher.find()) {
            otp = matcher.group(1);
        }
        if (otp == null) {
            throw new AssertionError("no OTP for " + email);
        }
        return otp;
    }

    /** Posts a form to the stand-in server, with this bearer token unless it is null; the HTTP status. */
    public static int post(String url, FormBody.Builder form, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(url).post(form.build());
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.code();
        }
    }

    /**
     * A new advisor registered on the stand-in server and logged in: its ID and the token the server
     * gave are kept in "MySP" as saveGymId and LoginSignUpActivity.saveToken keep them. Returns the ID.
     */
    public static String loggedInAdvisor(Context context, String prefix) throws Exception {
        String advisorId = prefix + System.nanoTime();
        post("https://api.example/gym/advisors/adRegister", new FormBody.Builder().add("adGymId", advisorId).add("passCode", "password"), null);
        Request login = new Request.Builder().url("https://backend.example/api/login")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"username\":\"" + advisorId + "\",\"password\":\"password\"}")).build();
        try (Response response = new OkHttpClient().newCall(login).execute()) {
            context.getSharedPreferences("MySP", 0).edit()
                    .putString("token", new JSONObject(response.body().string()).getString("token"))
                    .putString("advisorGymId", advisorId).commit();
        }
        return advisorId;
    }
}
