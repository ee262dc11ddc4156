package support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

    /** The last OTP the stand-in server issued for this e-mail, from its log. */
    public static String otpFor(String email) throws Exception {
        String log = new String(Files.readAllBytes(Paths.get("target/stubs/server.log")));
        Matcher matcher = Pattern.compile("OTP (\\d{6}) for " + Pattern.quote(email) + "\\b").matcher(log);
        String otp = null;
        while (matcher.find()) {
            otp = matcher.group(1);
        }
        if (otp == null) {
            throw new AssertionError("no OTP for " + email);
        }
        return otp;
    }
}
