/*
 * Callbacks through which the presenter fills the quantity sheet and closes it; showRequestParams
 * takes null to hide the parameter block.
 */
package ru.evvitra.pos.ui.request.edit;

import java.math.BigDecimal;

import ru.evvitra.core.data.bo.RequestReport;
import ru.evvitra.pos.ui.base.MvpView;

public interface RequestEditQuantityMvpView extends MvpView {

  /**
   * Выходим
   */
  void exit();

  void showQuantity(BigDecimal quantity);

  void showRequestParams(RequestReport requestParams);

  void showTitle(String name);

  void setAcceptButtonTitle(String title);
}
