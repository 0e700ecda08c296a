// Stand-in for the ATOL driver 10 SDK (ru.atol.drivers10.fptr), which is not served.
package ru.atol.drivers10.fptr;

/**
 * Driver interface: parameters are set by numeric id before a method call and read back by id
 * after it; methods return 0 on success and -1 on error (see errorCode()).
 */
public interface IFptr {
    int setParam(int paramId, String value);

    int readNextRecord();
}
