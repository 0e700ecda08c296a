/*
 * Presenter contract for the scan sheet: it receives decoded text or a cancel press.
 */
package ru.evvitra.pos.ui.scan.photo;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface PhotoScanMvpPresenter<V extends PhotoScanMvpView> extends MvpPresenter<V>  {
  void onScanResult(String data);
  void onButtonCancelClick();
}
