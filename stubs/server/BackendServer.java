/*
 * Stand-in for the app's backend (https://api.example, backend.example, gym-api.example and
 * learners.example), which can't be reached here. JDK only, run as its own process from the project
 * root after stubs/server/keys.sh:
 *     java stubs/server/BackendServer.java
 * It listens on port 443 of the address the hosts file (-Djdk.net.hosts.file, default stubs/hosts)
 * gives backend.example, with the key pair in target/stubs/server.p12, and serves exactly the
 * endpoints the app calls. It keeps its state in memory and answers from it: advisors (registered
 * through adRegister), e-mail and retrieve OTPs, login and retrieve tokens, issued product keys.
 * Learners are read at start from learners.properties beside this file (learner ID = name); the
 * app creates none. There is no mail: each OTP is printed to this log as "OTP <code> for <e-mail>",
 * and each passcode asked for with getPassword as "PASSCODE <code> for <e-mail>", where the user
 * reads it. Every answer is a JSON object with status and message plus the fields the app's
 * listeners read; a refusal answers 4xx.
 * Tokens: login issues one to a registered advisor with its passcode and downLoadProductKey wants
 * it; retrieveAdvisor issues one that verify-gymId/otp wants. The other endpoints ignore Authorization.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.FileReader;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * main loads the learner names and the PKCS12 key pair, then retries the bind every two seconds
 * while the address is taken, and sends every path to handle. handle strips any port from Host and
 * joins it with the path into the endpoint string that answer switches on. It decodes the body as
 * a form, except login, which reads it as JSON, and takes the Bearer token. Only POST reaches
 * answer; other methods and unknown endpoints get 404. status is true only for code 200, and json
 * writes maps, lists and booleans as such and every other value as an escaped string.
 */
public class BackendServer {
    static final SecureRandom random = new SecureRandom();
    /** The adRegister fields kept for an advisor and handed back by verify-gymId/otp, with "date". */
    static final String[] ADVISOR_FIELDS = {"advisorName", "emailId", "mobileNo", "advisorAddress", "city", "state",
            "countryCode", "strPostalCode", "passCode", "adGymId"};
    static final Map<String, Map<String, String>> advisors = new HashMap<>(); // advisor ID -> adRegister fields + date
    static final Map<String, String> emailOtps = new HashMap<>();             // e-mail -> OTP
    static final Map<String, String[]> retrieves = new HashMap<>();           // retrieve token -> {advisor ID, OTP}
    static final Map<String, String> loginTokens = new HashMap<>();           // login token -> advisor ID
    static final Map<String, String> productKeys = new HashMap<>();           // product key -> advisor ID
    static final Properties learners = new Properties();                      // learner ID -> name

    /** An answer: HTTP code and the JSON fields after status and message. */
    record Answer(int code, String message, Map<String, ?> fields) {}

    public static void main(String[] args) throws Exception {
        if (System.getProperty("jdk.net.hosts.file") == null) System.setProperty("jdk.net.hosts.file", "stubs/hosts");
        try (FileReader in = new FileReader("stubs/server/learners.properties", StandardCharsets.UTF_8)) {
            learners.load(in);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("target/stubs/server.p12")) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        InetSocketAddress address = new InetSocketAddress(InetAddress.getByName("backend.example"), 443);
        HttpsServer server = null;
        // Another server may hold the address for a while (one started by hand): wait for it.
        while (server == null) {
            try {
                server = HttpsServer.create(address, 0);
            } catch (BindException e) {
                log(address + " is busy, waiting");
                Thread.sleep(2000);
            }
        }
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", BackendServer::handle); // one thread: the state needs no locks
        server.start();
        log("listening on " + address);
    }

    static void log(String line) {
        System.out.println(line);
    }

    static void handle(HttpExchange exchange) {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
            String endpoint = host + exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String bearer = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
            Answer answer = "POST".equals(exchange.getRequestMethod())
                    ? answer(endpoint, form(body), body, bearer) : null;
            if (answer == null) answer = new Answer(404, "No such endpoint", Map.of());
            log(exchange.getRequestMethod() + " " + endpoint + " -> " + answer.code() + " " + answer.message());
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("status", answer.code() == 200);
            json.put("message", answer.message());
            json.putAll(answer.fields());
            byte[] out = json(json).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(answer.code(), out.length);
            exchange.getResponseBody().write(out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }

    static Answer answer(String endpoint, Map<String, String> in, String body, String bearer) {
        switch (endpoint) {
            case "backend.example/api/login": { // Retrofit, JSON body: the advisor ID and its passcode
                String advisorId = jsonString(body, "username");
                if (!advisors.containsKey(advisorId) || !advisors.get(advisorId).get("passCode").equals(jsonString(body, "password")))
                    return new Answer(401, "Wrong advisor ID or passcode", Map.of());
                String token = UUID.randomUUID().toString();
                loginTokens.put(token, advisorId);
                return new Answer(200, "Logged in", Map.of("token", token));
            }
            case "backend.example/gym/advisors/verify-email": {
                String email = in.getOrDefault("emailID", "");
                if (email.isEmpty()) return new Answer(400, "E-mail missing", Map.of());
                emailOtps.put(email, otp(email));
                return new Answer(200, "OTP sent to " + email, Map.of());
            }
            case "api.example/gym/advisors/verify-email/otp": {
                String email = in.getOrDefault("emailID", "");
                if (!in.getOrDefault("otp", "").equals(emailOtps.get(email))) return new Answer(400, "Invalid OTP", Map.of());
                emailOtps.remove(email);
                return new Answer(200, "E-mail verified", Map.of());
            }
            case "backend.example/gym/advisors/verify/advisorGymIsAssigned":
                if (advisors.containsKey(in.getOrDefault("gymCode", ""))) return new Answer(409, "This Advisor ID is already taken", Map.of());
                return new Answer(200, "This Advisor ID is available", Map.of());
            case "api.example/gym/advisors/adRegister": {
                String advisorId = in.getOrDefault("adGymId", "");
                if (advisorId.isEmpty()) return new Answer(400, "Advisor ID missing", Map.of());
                if (advisors.containsKey(advisorId)) return new Answer(409, "This Advisor ID is already taken", Map.of());
                Map<String, String> advisor = new LinkedHashMap<>();
                for (String k : ADVISOR_FIELDS) advisor.put(k, in.getOrDefault(k, ""));
                advisor.put("date", today());
                advisors.put(advisorId, advisor);
                return new Answer(200, "Advisor registered", Map.of());
            }
            case "api.example/gym/advisors/retrieveAdvisor": {
                Map<String, String> advisor = advisors.get(in.getOrDefault("mmgym_code", ""));
                if (advisor == null) return new Answer(404, "No advisor with this Advisor ID", Map.of());
                String token = UUID.randomUUID().toString();
                retrieves.put(token, new String[]{advisor.get("adGymId"), otp(advisor.get("emailId"))});
                return new Answer(200, "OTP sent to " + advisor.get("emailId"), Map.of("token", token,
                        "emailId", advisor.get("emailId"), "advisorName", advisor.get("advisorName"),
                        "date", advisor.get("date"), "mobileNo", advisor.get("mobileNo")));
            }
            case "api.example/gym/advisors/verify-gymId/otp": {
                String[] retrieve = retrieves.get(bearer);
                if (retrieve == null) return new Answer(401, "Unauthorized", Map.of());
                Map<String, String> advisor = advisors.get(retrieve[0]);
                if (!advisor.get("emailId").equals(in.get("emailID")) || !retrieve[1].equals(in.get("otp")))
                    return new Answer(400, "Invalid OTP", Map.of());
                retrieves.remove(bearer);
                return new Answer(200, "Advisor ID verified", advisor);
            }
            case "api.example/gym/advisors/getPassword":
                for (Map<String, String> advisor : advisors.values())
                    if ((advisor.get("emailId")).equalsIgnoreCase(in.getOrDefault("emailId", ""))) {
                        log("PASSCODE " + advisor.get("passCode") + " for " + advisor.get("emailId"));
                        return new Answer(200, "Passcode sent to " + advisor.get("emailId"), Map.of());
                    }
                return new Answer(404, "No advisor with this e-mail", Map.of());
            case "gym-api.example/gym/verifyAdvisor/downLoadProductKey": {
                String advisorId = in.getOrDefault("fkAssignedAdvisorId", "");
                if (!advisorId.equals(loginTokens.get(bearer))) return new Answer(401, "Unauthorized", Map.of());
                String productId = in.getOrDefault("fkproductid", "");
                if (productId.isEmpty()) return new Answer(400, "Product missing", Map.of());
                List<Object> keys = new ArrayList<>();
                while (keys.size() < 5) { // each download issues five new keys
                    String key = productId + "-" + String.format("%08X", random.nextInt());
                    if (productKeys.putIfAbsent(key, advisorId) == null)
                        keys.add(Map.of("productKey", key, "refProductId", productId, "downloadDate", today()));
                }
                return new Answer(200, "Product keys issued", Map.of("keys", keys));
            }
            case "learners.example/api/gym-formal/getLearnerName": {
                String name = learners.getProperty(in.getOrDefault("gymID", ""));
                if (name == null) return new Answer(404, "No learner with this ID", Map.of());
                return new Answer(200, "Learner found", Map.of("learnerName", name));
            }
            default:
                return null;
        }
    }

    /** Issues a 6-digit OTP and writes it to the log, the stand-in for mailing it. */
    static String otp(String email) {
        String otp = String.format("%06d", random.nextInt(1000000));
        log("OTP " + otp + " for " + email);
        return otp;
    }

    static String today() {
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date());
    }

    static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** The string value of this key in a flat JSON object, or null when it has none. */
    static String jsonString(String body, String key) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\"([^\"]*)\"").matcher(body);
        return m.find() ? m.group(1) : null;
    }

    static String json(Object value) {
        StringBuilder out = new StringBuilder();
        if (value instanceof Map<?, ?> map) {
            for (Map.Entry<?, ?> e : map.entrySet())
                out.append(out.length() == 0 ? "{" : ",").append(json(e.getKey())).append(':').append(json(e.getValue()));
            return out.length() == 0 ? "{}" : out.append('}').toString();
        }
        if (value instanceof List<?> list) {
            for (Object o : list) out.append(out.length() == 0 ? "[" : ",").append(json(o));
            return out.length() == 0 ? "[]" : out.append(']').toString();
        }
        if (value instanceof Boolean) return value.toString();
        for (char c : String.valueOf(value).toCharArray())
            out.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        return "\"" + out + "\"";
    }
}
