/*
 * Holds one shared instance that keeps an app Context and resolves the app-specific external
 * Downloads directory from it; initialize must be called with a Context before either directory
 * getter, because both read that static context.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.constants;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileOps
{

    private static final String TAG = "FileOps";
    private static FileOps mInstance;
    /**
     * Static, so every caller of getInstance sees the same value; it stays null until initialize
     * runs.
     */
    private static Context mContext;


    public static FileOps getInstance()
    {

        if(mInstance == null)
        {
            mInstance = new FileOps();
        }

        return mInstance;
    }

    private FileOps()
    {

    }

    public void initialize(Context context)
    {
        mContext = context;
    }

    /*
     * Get the root path of the app
     *
     */
    public String getBaseDirectoryPath()
    {
        return mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString();
    }

    /*
     * Get the file for root path of the app
     *
     */
    public File getBaseDirectory()
    {
        return mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }





}
