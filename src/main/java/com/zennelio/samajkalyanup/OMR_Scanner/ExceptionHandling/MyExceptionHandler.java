/*
 * An uncaught-exception handler that saves each crash as an unsent EL03_ErrorLog row, then passes
 * the exception to the handler that was installed before it. The constructor captures that earlier
 * handler. If the current default is already a MyExceptionHandler, it takes that object's saved
 * handler instead, so installing twice does not chain two writes. uncaughtException calls the
 * previous handler in a finally block, so the crash still follows its usual path even when logging
 * throws.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.ExceptionHandling;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.zennelio.samajkalyanup.OMR_Scanner.DataBase.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyExceptionHandler extends Activity implements Thread.UncaughtExceptionHandler {
    Context context;
    // The handler in place before this one, which ends the process; a replaced MyExceptionHandler is skipped.
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public MyExceptionHandler(Context context) {
        this.context = context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        defaultHandler = current instanceof MyExceptionHandler ? ((MyExceptionHandler) current).defaultHandler : current;
    }


    protected void handleUncaughtException(Throwable ex) {
        Log.e("DEBUG", ex.toString());
        // The stack trace is printed into an in-memory byte buffer to capture it as one String for
        // the log and the stored row.
        ByteArrayOutputStream baous = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baous);
        ex.printStackTrace(ps);
        String strExceptionStackTrace = baous.toString();
        // Logs a shortened trace. A trace of 250 characters logs its first 99, and one of 80 logs
        // its first 77.
        Log.e("DEBUG", strExceptionStackTrace.substring(0, (strExceptionStackTrace.length() > 100 ? 99 : strExceptionStackTrace.length() - 3)));
        //-------------Getting Error Logging datail from current elment----------------------------------
       String ErrorDescription= ex.toString();
       StackTraceElement [] stackTraceElements=ex.getStackTrace();
       // Index 0 is the frame where the exception was thrown, so the stored class, method and line
       // all refer to that frame.
       String ControllerName=stackTraceElements[0].getClassName() ;
       String MethodName=stackTraceElements[0].getMethodName();
       String Host_IP=stackTraceElements[0].getLineNumber()+"";

        //-------------Opening the DB-------------------------
        DataSource dataSource =new DataSource(context);
        dataSource.open();
        // Kept as unsent until ExceptionSync posts it on a later start.
        EL03_ErrorLog errorLog = new EL03_ErrorLog();
        // Local device time as text, in the same pattern the record's field documents.
        errorLog.ErrorOccursDateTime = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH).format(new Date());
        errorLog.ControllerName = ControllerName;
        errorLog.MethodName = MethodName;
        errorLog.ErrorDescription = ErrorDescription;
        errorLog.StackTraceDesc = strExceptionStackTrace;
        errorLog.Host_IP = Host_IP;
        dataSource.insert_tbl_ErrorLog(errorLog);
        dataSource.close();
    }
    Handler handler = new Handler();

    protected void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);


    }

    public void uncaughtException(Thread thread, Throwable ex) {

        try {
            handleUncaughtException(ex);
        } finally {
            // Null when no handler existed before this one. In that case the exception is only
            // recorded here.
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, ex);
            }
        }
    }

}
