/*
 * Value object for one scale reading. The weight is final and set at construction, while tare,
 * price and the fixed flag stay mutable.
 */
package ru.evvitra.devices.scales;

public class ScaleWeight {

  public boolean fixed;
  public final double weight;
  public float fTara;
  /**
   * Not set by the constructor and not included in toString.
   */
  public long price;

  public ScaleWeight(boolean fixed, double weight) {
    this.fixed = fixed;
    this.weight = weight;
  }

  @Override
  public String toString() {
    return "Вес: " + weight + " кг. \r\n" + "Тара: " + fTara + " кг.\r\n" + "Фикс.: " + fixed + " кг.";
  }
}
