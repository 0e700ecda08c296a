package ru.evvitra.devices.print.atol.api;

/**
 "none" - перенос строк запрещен, длинные обрезаются до ширины ленты;
 "chars" - печать строки до границы ленты с переносом на новую;
 "words" - печать строки до границы ленты с переносом на новую по словам (используется по умолчанию, если wrap не задан).
 */

public enum Wrap {
    /**
     * DocElement defaults to words, the same as the device default noted above.
     */
    none, chars, words
}
