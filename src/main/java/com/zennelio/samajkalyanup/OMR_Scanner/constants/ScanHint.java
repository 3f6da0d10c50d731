package com.zennelio.samajkalyanup.OMR_Scanner.constants;

/**
 * Hints for the scanner screen, one per detection state. Each constant's own comment gives what
 * the user is told.
 */
public enum ScanHint
{

    /*
     * Move phone away from the image
     */
    MOVE_AWAY,

    /*
     * Move phone closer to the image
     */
    MOVE_CLOSER,

    /*
     * Keep Looking for the registration markers
     */
    FIND_RECT,

    /*
     * Error reading contents
     */
    ERROR_RECT,

    /*
     * Adjust phone angle to the image
     */
    ADJUST_ANGLE,

    /*
     * Got valid image. Capturing it and processing the results.
     * DO NOT ROTATE
     */
    CAPTURING_IMAGE,

    /*
     * For showing the text while finding markers
     */
    FINDING_MARKERS,

    /*
     * Empty for: During startup of activity
     */
    NO_MESSAGE


}
