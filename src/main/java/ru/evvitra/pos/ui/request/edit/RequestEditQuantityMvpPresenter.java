/*
 * Contract through which the quantity sheet hands its lifecycle, button and menu events, and its
 * two arguments to the presenter; the fragment calls both setters before attaching.
 */
package ru.evvitra.pos.ui.request.edit;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface RequestEditQuantityMvpPresenter<V extends RequestEditQuantityMvpView> extends MvpPresenter<V> {

  void onButtonCancelClick();

  /**
   * Receives the field's raw text, which may be empty or not a number.
   */
  void onButtonAcceptClick(String quantityText);

  void onStart();

  void onStop();

  void setPositionId(String positionId);

  void onMenuItemClick(int menuItemId);

  void setIsAddActionExtra(boolean isAddAction);
}
