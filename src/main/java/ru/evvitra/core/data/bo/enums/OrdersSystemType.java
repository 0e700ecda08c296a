package ru.evvitra.core.data.bo.enums;

public enum OrdersSystemType {
    NONE,
    SIMPLE_AUTO,//wo assembly as is
    SIMPLE,//wo assembly
    WITH_ASSEMBLY;
}
