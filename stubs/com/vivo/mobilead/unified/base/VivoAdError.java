/*
 * Stand-in for vivo's ad SDK (an ad service, not rebuilt here): why an ad or the SDK's init
 * failed.
 */
package com.vivo.mobilead.unified.base;

public class VivoAdError {
    public static final int NO_MEDIA_ID = 1;
    public static final int NOT_INITIALIZED = 2;
    public static final int NO_POSITION_ID = 3;
    public static final int NOT_READY = 4;

    private final int code;
    private final String msg;

    public VivoAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "VivoAdError{code=" + code + ", msg=" + msg + "}";
    }
}
