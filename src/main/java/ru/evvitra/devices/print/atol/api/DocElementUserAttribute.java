/*
 * Named attribute element whose value can be printed or only recorded.
 */
package ru.evvitra.devices.print.atol.api;

public class DocElementUserAttribute extends DocElement {
    public DocElementType type = DocElementType.userAttribute;
    public String name;
    //ОБЯЗАТЕЛЬНЫЕ ЭЛЕМЕНТЫ С ПУСТЫМ ЗНАЧЕНИЕМ ОТБРАСЫВАЮТСЯ
    public String value;
    public boolean print;

    /**
     * All three values come from the caller; wrap keeps the inherited default.
     */
    public DocElementUserAttribute(String name, String value, boolean print) {
        this.name = name;
        this.value = value;
        this.print = print;
    }
}
