package ru.evvitra.pos.utils.mutime;

/**
 * Обозначает отсутствие данных, необходимых для расчета времени.
 */
public class MissingTimeDataException extends Exception {

  /**
   * A checked exception, so callers must handle the case where time cannot be calculated.
   */
  public MissingTimeDataException(String message) {
    super(message);
  }
}
