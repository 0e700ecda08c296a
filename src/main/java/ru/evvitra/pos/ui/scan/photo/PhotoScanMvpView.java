/*
 * View contract whose only addition is exit, which closes the scanner.
 */
package ru.evvitra.pos.ui.scan.photo;

import ru.evvitra.pos.ui.base.MvpView;

public interface PhotoScanMvpView extends MvpView {
  void exit();
}
