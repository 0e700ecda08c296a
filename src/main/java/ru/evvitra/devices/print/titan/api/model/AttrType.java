/*
 * Holds three string constants, w, h and l, each equal to its own name.
 */
package ru.evvitra.devices.print.titan.api.model;

public interface AttrType {
    String w = "w";
    String h = "h";
    String l = "l";
}
