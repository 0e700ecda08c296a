package com.ru.ingenico.android.arcus2.internal.protocol;

import android.util.SparseArray;

import com.ru.ingenico.android.arcus2.ResponseCode;

/**
 * Maps a protocol's numeric result to a {@link ResponseCode} through the table the subclass
 * constructor picks. A code missing from the table is UNKNOWN.
 */
public abstract class ResponseCodeAbstractFactory {

    protected SparseArray<ResponseCode> responseCodeMap;

    public ResponseCode getResponseCode(int code) {
        if (responseCodeMap == null) {
            return ResponseCode.UNKNOWN;
        }
        return responseCodeMap.get(code, ResponseCode.UNKNOWN);
    }
}
