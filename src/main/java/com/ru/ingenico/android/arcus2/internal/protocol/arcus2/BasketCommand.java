/*
 * Base for basket commands: it keeps the OnBasketRequestListener that subclasses use when a
 * request arrives.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import com.ru.ingenico.android.arcus2.basket.OnBasketRequestListener;

abstract class BasketCommand extends Arcus2ProtocolCommand {

  protected OnBasketRequestListener listener;

  BasketCommand(final CommandType commandType) {
    super(commandType);
  }

  public void setListener(final OnBasketRequestListener listener) {
    this.listener = listener;
  }
}
