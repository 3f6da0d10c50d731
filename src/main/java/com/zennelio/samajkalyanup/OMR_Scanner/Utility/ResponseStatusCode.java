/*
 * Turns an integer HTTP status code into a fixed message string and shows a message object as a
 * short Toast. The two static methods share no state and do not call each other. A caller can pass
 * the string from getResponsefromstatuscode to showResponseError, but any object works, since only
 * its toString() is displayed.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Utility;

import android.content.Context;
import android.widget.Toast;

/**
 * Holds static helpers only and keeps no fields, so callers never need an instance.
 */
public class ResponseStatusCode {


    /**
     * Every result starts with "ResponseError/", including codes in the 2xx success range, so the
     * prefix does not mean the request failed. For example, 404 returns "ResponseError/Connection
     * Failed with server" and 201 returns "ResponseError/Created". Codes with no case, such as
     * 200, any 1xx, 418, 506 or a negative value, fall through to the default text.
     */
    public static String getResponsefromstatuscode(int responsecode) {
        // Every branch, the default included, overwrites this value, so the method never returns
        // the empty string.
        String responsemessage = "";
        switch (responsecode) {
            case 201:
                responsemessage = "ResponseError/Created";
                break;
            case 202:
                responsemessage = "ResponseError/Accepted";
                break;
            case 203:
                responsemessage = "ResponseError/NonAuthoritativeInformation";
                break;
            case 204:
                // 204 is reported as the server being down rather than as an empty success
                // response.
                responsemessage = "ResponseError/Server is Down, Please try again";
                break;
            case 205:
                responsemessage = "ResponseError/ResetContent";
                break;
            case 206:
                responsemessage = "ResponseError/PartialContent";
                break;

            case 300:
                responsemessage = "ResponseError/MultipleChoices";
                break;
            case 301:
                responsemessage = "ResponseError/MovedPermanently";
                break;
            case 302:
                responsemessage = "ResponseError/Redirect";
                break;
            case 303:
                responsemessage = "ResponseError/RedirectMethod";
                break;
            case 304:
                responsemessage = "ResponseError/NotModified";
                break;
            case 305:
                responsemessage = "ResponseError/UseProxy";
                break;
            case 306:
                responsemessage = "ResponseError/Unused";
                break;
            case 307:
                responsemessage = "ResponseError/TemporaryRedirect";
                break;

            // 400 and 403 give the same text, so a caller cannot tell them apart from the returned
            // string.
            case 400:
                responsemessage = "ResponseError/Requested url not valid";
                break;
            case 401:
                responsemessage = "ResponseError/Unauthorized from server";
                break;
            case 402:
                responsemessage = "ResponseError/PaymentRequired";
                break;
            case 403:
                responsemessage = "ResponseError/Requested url not valid";
                break;
            case 404:
                responsemessage = "ResponseError/Connection Failed with server";
                break;
            case 405:
                responsemessage = "ResponseError/MethodNotAllowed";
                break;
            case 406:
                responsemessage = "ResponseError/NotAcceptable";
                break;
            case 407:
                responsemessage = "ResponseError/ProxyAuthenticationRequired";
                break;
            case 408:
                responsemessage = "ResponseError/RequestTimeout";
                break;
            case 409:
                responsemessage = "ResponseError/Conflict";
                break;
            case 410:
                responsemessage = "ResponseError/Gone";
                break;
            case 411:
                responsemessage = "ResponseError/LengthRequired";
                break;
            case 412:
                responsemessage = "ResponseError/PreconditionFailed";
                break;
            case 413:
                responsemessage = "ResponseError/RequestEntityTooLarge";
                break;
            case 414:
                responsemessage = "ResponseError/RequestUriTooLong";
                break;
            case 415:
                responsemessage = "ResponseError/UnsupportedMediaType";
                break;
            case 416:
                responsemessage = "ResponseError/RequestedRangeNotSatisfiable";
                break;
            case 417:
                responsemessage = "ResponseError/ExpectationFailed";
                break;

            case 500:
                responsemessage = "ResponseError/Error on Server. Kindly report app tech team";
                break;
            case 501:
                responsemessage = "ResponseError/NotImplemented";
                break;
            case 502:
                responsemessage = "ResponseError/BadGateway";
                break;
            case 503:
                responsemessage = "ResponseError/ServiceUnavailable";
                break;
            case 504:
                responsemessage = "ResponseError/GatewayTimeout";
                break;
            case 505:
                responsemessage = "ResponseError/HttpVersionNotSupported";
                break;

            // Catches every code not listed above, for example 200, 418 or -1, and reports it as a
            // connection failure.
            default:
                responsemessage = "ResponseError/Server Connection Failed";

                break;
        }

        return responsemessage;
    }

    /**
     * Does nothing when msg1 is null. When isError is true, the text is always shown. Otherwise
     * the text is skipped only if it equals "[]" ignoring case, which is what an empty java.util
     * collection prints, so an empty result list passed as a non-error shows no toast. A Context
     * is needed because Toast.makeText requires one.
     */
    public static void showResponseError(Context context, Object msg1, boolean isError) {
        if (msg1 != null) {
            if (isError) {
                // Prepending "" leaves the text the same as msg1.toString(); it only turns it into
                // a String for makeText.
                Toast.makeText(context, "" + msg1.toString(), Toast.LENGTH_SHORT).show();
            } else {
                if (!msg1.toString().equalsIgnoreCase("[]")) {
                    Toast.makeText(context, "" + msg1.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
