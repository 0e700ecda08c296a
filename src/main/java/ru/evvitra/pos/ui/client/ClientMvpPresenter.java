package ru.evvitra.pos.ui.client;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

/**
 * One presenter instance per fragment scope.
 */
@PerFragment
public interface ClientMvpPresenter<V extends ClientMvpView> extends MvpPresenter<V> {

    void onNumberChanged();

    void onMenuItemClick(int menuItemId);

    /**
     * The view passes whether the number fills its mask and the raw number for the new client.
     */
    void onButtonCreateNewClientClick(boolean isNumberValid, String rawNumber);

    /**
     * Вызывается при нажатии кнопки Принять
     */
    void onAcceptClick(boolean isNumberValid, String rawNumber, String name, String address, String comment);

    /**
     * Вызывается при нажатии кнопки Отмена
     */
    void onButtonCancelClick();

    void onSendSmsReceiptCheckChange(boolean checked);

    /**
     * Вызывается при нажатии на кнопку или элемент в списке "Избранное"
     */
    void onFavoriteProductsItemClick(final FavoriteProductItem favoriteProductItem);

    /**
     * Called on a long press of a favorite item. It is the counterpart of
     * onFavoriteProductsItemClick.
     */
    void onFavoriteProductsItemLongClick(final FavoriteProductItem favoriteProductItem);

    /**
     * Вызывается при выборе даты доставки
     */
    void onDeliveryDateClick();

    /**
     * Вызывается при выборе даты доставки
     */
    void onDeliveryDatePick(final int year, final int month, final int day);

    /**
     * Вызывается при выборе времени доставки
     */
    void onDeliveryTimeClick();

    /**
     * Вызывается при выборе времени доставки
     */
    void onDeliveryTimePick(final int hour, final int minute);

    /**
     * Paired with onStop and called as the screen starts and stops.
     */
    void onStart();

    void onStop();

    /**
     * Called with the new state of the apply-bonuses choice.
     */
    void setApplyBonuses(final boolean applyBonuses);

    /**
     * Вызывается при изменении кол-ва списываемых бонусов
     *
     * @param text - количество списываемых бонусов в строковом виде
     */
    void onBonusesToSpendTextChange(String text);
}
