// Stand-in for the loan server behind http://app.housecalc.example/index.php/Api/Cul/getbxcul and
// .../getbjcul, which can't be had here. Run with `java stubs/LoanServer.java PORT` (0 picks a free
// port; the first line printed names it) and point the app at it with the JVM's proxy settings
// http.proxyHost=127.0.0.1 and http.proxyPort=PORT. It works the answer out from the posted form:
// amounts in 万元, rates in % a year, years; a field that is not a number gets an empty body.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers posted loan forms on two local paths, one computing equal monthly payments and one equal
 * principal, by parsing the URL-encoded body into a map and working out the down payment, loan
 * total, interest and monthly figures for the two loans given by the sy and gj fields, written as
 * JSON rounded to four places; a missing or non-numeric field yields an empty body with status
 * 200.
 */
public class LoanServer {
    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/index.php/Api/Cul/getbxcul", exchange -> answer(exchange, true));
        server.createContext("/index.php/Api/Cul/getbjcul", exchange -> answer(exchange, false));
        server.start();
        System.out.println("LoanServer listening on 127.0.0.1:" + server.getAddress().getPort());
    }

    static void answer(HttpExchange exchange, boolean equalPayments) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String json = "";
        try {
            double[][] loans = {
                    {number(form, "symoney"), number(form, "syyear") * 12, number(form, "syll") / 1200},
                    {number(form, "gjmoney"), number(form, "gjyear") * 12, number(form, "gjll") / 1200}};
            double sfmoney = number(form, "totalmoney") * number(form, "sfpercent") / 100;
            double dkmoney = loans[0][0] + loans[1][0];
            double paid = 0;
            StringBuilder monthly = new StringBuilder();
            if (equalPayments) {
                double everymje = 0;
                for (double[] loan : loans) {
                    double p = loan[0], n = loan[1], r = loan[2];
                    double m = r == 0 ? p / n : p * r * Math.pow(1 + r, n) / (Math.pow(1 + r, n) - 1);
                    everymje += m;
                    paid += m * n;
                }
                monthly.append("\"everymje\":").append(round(everymje));
            } else {
                int months = (int) Math.max(loans[0][1], loans[1][1]);
                monthly.append("\"everyarr\":[");
                for (int k = 0; k < months; k++) {
                    double month = 0;
                    for (double[] loan : loans) {
                        double p = loan[0], n = loan[1], r = loan[2];
                        if (k < n) {
                            month += p / n + (p - k * p / n) * r;
                        }
                    }
                    paid += month;
                    monthly.append(k == 0 ? "" : ",").append(round(month));
                }
                monthly.append("]");
            }
            json = "{\"sfmoney\":" + round(sfmoney) + ",\"dkmoney\":" + round(dkmoney)
                    + ",\"lxtotalmoney\":" + round(paid - dkmoney) + "," + monthly + "}";
        } catch (NumberFormatException | NullPointerException e) {
            // not a number: the empty body
        }
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    static double number(Map<String, String> form, String name) {
        return Double.parseDouble(form.get(name).trim());
    }

    static double round(double amount) {
        return Math.round(amount * 10000) / 10000.0;
    }
}
