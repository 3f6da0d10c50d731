/*
 * Receives the SMS Retriever broadcast, takes a six-character code out of a delivered message and
 * passes it, a timeout or an error text to one listener set through setOTPListener. Each result is
 * forwarded only when a listener is set; without one the broadcast is dropped.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.OTP;

public class MySMSBroadcastReceiver extends BroadcastReceiver {

    /**
     * Single listener; setOTPListener replaces any earlier one, and passing null stops all
     * forwarding.
     */
    private  OTPReceiveListener otpListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if(SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())){

            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            // Status codes other than the five handled below leave the switch with no callback.
            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    // The code is the first six characters after the first colon, so "OTP:482913
                    // valid" splits into "OTP" and "482913 valid" and gives "482913". A message
                    // with no colon, or with fewer than six characters after it, throws here.
                    String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    //get otp message from whole sms
                    String otp = message.split(":")[1].substring(0, 6);
                    //send otp to our target activity
                    if (otpListener!=null){
                        otpListener.onOTPReceived(otp);
                    }
                    break;

                case CommonStatusCodes.NETWORK_ERROR:
                    if (otpListener!=null){
                        otpListener.onOTPReceivedError("NETWORK ERROR");
                    }
                    break;

                case CommonStatusCodes.API_NOT_CONNECTED:
                    if (otpListener!=null){
                        otpListener.onOTPReceivedError("API NOT CONNECTED");
                    }
                    break;

                case CommonStatusCodes.TIMEOUT:
                    if (otpListener!=null){
                        // A timeout gets its own callback instead of an error string, so the
                        // listener can treat it differently.
                        otpListener.onOTPTimeOut();
                    }
                    break;

                case CommonStatusCodes.ERROR:
                    if (otpListener!=null){
                        otpListener.onOTPReceivedError("SOME THING WENT WRONG");
                    }
                    break;

            }

        }

    }

    /* JUST TO SEND OTP TO OUR TARGET ACTIVITY */
    public interface OTPReceiveListener {
        void onOTPReceived(String otp);

        // Nothing in the receiver calls it, so listeners need not implement it.
        default void onOTPSend(OTP OtpObject) {
        }

        void onOTPTimeOut();

        void onOTPReceivedError(String error);
    }

    public void setOTPListener(OTPReceiveListener otpListener){
        this.otpListener=otpListener;
    }
}
