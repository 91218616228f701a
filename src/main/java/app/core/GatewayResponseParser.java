/*
 * Static factory for response objects; the constructor is private.
 */
package app.core;

/** Builds the app-side response objects of the API gateway. */
public final class GatewayResponseParser {
    private GatewayResponseParser() {
    }

    /** A failed response with the given code and message and no data. */
    public static BuyHistoryPage failure(int code, String message) {
        // Only success, code and message are set; every other field keeps its default.
        BuyHistoryPage response = new BuyHistoryPage();
        response.success = false;
        response.code = code;
        response.message = message;
        return response;
    }
}
