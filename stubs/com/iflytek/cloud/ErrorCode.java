// Stand-in for the iFlytek speech SDK: the error codes a recognition listener is given.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int ERROR_AUDIO_RECORD = 20006;
}
