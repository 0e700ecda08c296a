/*
 * Scale driver contract: init supplies a callback that receives new ScaleWeight values, and close
 * is the matching shutdown call.
 */
package ru.evvitra.devices.scales;

public interface Scales {

  void init(OnScaleValueCallback callback);
  void close();

  interface OnScaleValueCallback {
    void onNewValue(ScaleWeight newWeight);
  }

}
