/*
 * Turns an HTTP status code into a fixed message string and shows result objects to the user as
 * short toasts. Every message from getResponsefromstatuscode starts with "ResponseError/",
 * including those for 2xx and 3xx codes. Any code not listed, such as 200 or 418, falls to a
 * generic connection-failure message. showResponseError does not call the lookup; it shows
 * whatever the caller passes in.
 */
package com.zennelio.samajkalyanup.utility;

import android.content.Context;
import android.widget.Toast;

import com.zennelio.samajkalyanup.R;

public class ResponseStatusCode {

    /**
     * A pure lookup with no side effects, whose cases cover 201 to 206, 300 to 307, 400 to 417 and
     * 500 to 505.
     */
    public static String getResponsefromstatuscode(int statuscode) {
        String response;
        switch (statuscode) {
            // Success codes other than 200 still get an error-prefixed message, and 204 in
            // particular is reported as the server being down.
            case 201:
                response = "ResponseError/Created";
                break;

            case 202:
                response = "ResponseError/Accepted";
                break;

            case 203:
                response = "ResponseError/NonAuthoritativeInformation";
                break;

            case 204:
                response = "ResponseError/Server is Down, Please try again";
                break;

            case 205:
                response = "ResponseError/ResetContent";
                break;

            case 206:
                response = "ResponseError/PartialContent";
                break;

            // Redirect codes map to short names only, and nothing here follows a redirect.
            case 300:
                response = "ResponseError/MultipleChoices";
                break;

            case 301:
                response = "ResponseError/MovedPermanently";
                break;

            case 302:
                response = "ResponseError/Redirect";
                break;

            case 303:
                response = "ResponseError/RedirectMethod";
                break;

            case 304:
                response = "ResponseError/NotModified";
                break;

            case 305:
                response = "ResponseError/UseProxy";
                break;

            case 306:
                response = "ResponseError/Unused";
                break;

            case 307:
                response = "ResponseError/TemporaryRedirect";
                break;

            case 400:
                response = "ResponseError/Requested url not valid";
                break;

            case 401:
                response = "ResponseError/Unauthorized from server";
                break;

            case 402:
                response = "ResponseError/PaymentRequired";
                break;

            // 403 shares its text with 400, so the two cannot be told apart from the returned
            // string.
            case 403:
                response = "ResponseError/Requested url not valid";
                break;

            case 404:
                response = "ResponseError/Connection Failed with server";
                break;

            case 405:
                response = "ResponseError/MethodNotAllowed";
                break;

            case 406:
                response = "ResponseError/NotAcceptable";
                break;

            case 407:
                response = "ResponseError/ProxyAuthenticationRequired";
                break;

            case 408:
                response = "ResponseError/RequestTimeout";
                break;

            case 409:
                response = "ResponseError/Conflict";
                break;

            case 410:
                response = "ResponseError/Gone";
                break;

            case 411:
                response = "ResponseError/LengthRequired";
                break;

            case 412:
                response = "ResponseError/PreconditionFailed";
                break;

            case 413:
                response = "ResponseError/RequestEntityTooLarge";
                break;

            case 414:
                response = "ResponseError/RequestUriTooLong";
                break;

            case 415:
                response = "ResponseError/UnsupportedMediaType";
                break;

            case 416:
                response = "ResponseError/RequestedRangeNotSatisfiable";
                break;

            case 417:
                response = "ResponseError/ExpectationFailed";
                break;

            // 500 is the only code whose message asks the user to report to the app tech team.
            case 500:
                response = "ResponseError/Error on Server. Kindly report app tech team";
                break;

            case 501:
                response = "ResponseError/NotImplemented";
                break;

            case 502:
                response = "ResponseError/BadGateway";
                break;

            case 503:
                response = "ResponseError/ServiceUnavailable";
                break;

            case 504:
                response = "ResponseError/GatewayTimeout";
                break;

            case 505:
                response = "ResponseError/HttpVersionNotSupported";
                break;
            // Covers every code without a case, including 200, 1xx codes and negative values.
            default:
                response = "ResponseError/Server Connection Failed";
                break;
        }
        return response;
    }

    /**
     * Each branch shows a short toast, and showDialog does not change what is shown.
     */
    public static void showResponseError(Context context, Object result, boolean showDialog) {
        if (result == null) {
            // For a null result the text is the localized server_connection_failed string, then
            // "result ", then "null" from string concatenation.
            String strError = context.getResources().getString(R.string.server_connection_failed) + "result ";
            Toast.makeText(context, strError + result, Toast.LENGTH_SHORT).show();
        } else {
            if (showDialog) {
                // A non-null result is shown through toString(), so an object without its own
                // toString shows its class name and hash.
                Toast.makeText(context, result.toString(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, result.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
