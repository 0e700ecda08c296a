package ru.evvitra.pos.ui.promo.list;

import java.util.List;

import ru.evvitra.core.data.bo.promo.Promo;
import ru.evvitra.pos.ui.base.MvpView;

/**
 * Implemented by PromoListFragment. showClearPromoButton and setApplyButtonEnabled need the wizard
 * buttons to be set first. The fragment treats the second argument of showItemsList as a request
 * to scroll to the top once the list is applied.
 */
public interface PromoListMvpView extends MvpView {
    /**
     * Закрыть поиск скидок/акций
     */
    void closeSearch();

    /**
     * Выйти из режима установки скидок/акций
     */
    void exit();

    /**
     * Перейти на экран информации по акции
     */
    void navigateToPromoComboInfo(Promo promo);

    /**
     * Показать/скрыть кнопку "Очистить"
     * В одно время может быть видна только одна кнопка
     * Если текущее состояние - показана кнопка "Ок", то будет показана кнопка "Очистить"
     * и наоборот
     */
    void showClearPromoButton(boolean isVisible);

    /**
     * Доступность кнопки 'Ок'
     */
    void setApplyButtonEnabled(boolean isEnabled);

    /**
     * Список абсолютно пустой, должен отобразиться пустое состояние
     */
    void showEmptyStub();

    /**
     * Показать/скрыть кнопку пустой скидки
     */
    void showEmptyDiscountButton(boolean isVisible);

    /**
     * Отобразить сформированный список скидок/акций
     */
    void showItemsList(List<PromoListItem> promos, boolean scrollToUp);

    /**
     * Подсветить выбранную скидку/акцию
     */
    void setSelectedItem(Promo promo);
}
