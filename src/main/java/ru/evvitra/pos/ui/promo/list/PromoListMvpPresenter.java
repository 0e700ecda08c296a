package ru.evvitra.pos.ui.promo.list;

import android.widget.EditText;

import java.util.List;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

/**
 * One presenter per fragment component, shared by everything injected within that component.
 */
@PerFragment
public interface PromoListMvpPresenter<V extends PromoListMvpView> extends MvpPresenter<V> {
    /**
     * Пришел сигнал на старт
     */
    void onStart();

    /**
     * Пришел сигнал на стоп
     */
    void onStop();

    /**
     * Клик по кнопке "Очистить"
     */
    void onButtonClearClick();

    /**
     * Клик по кнопке 'Ок'
     */
    void onButtonOkClick();

    /**
     * Нажатие на элемент списка
     */
    void onItemClick(PromoListItem item);

    /**
     * Установка айтемов, которые уже добавлены в чек
     */
    void setPositionsIds(List<String> positionsIds);

    /**
     * The fragment passes its search field from setUp, before the adapter is created and before
     * onViewInitialized.
     */
    void initSearchObservable(EditText editText);

    /**
     * Сигнал о том, что кнопки установлены
     */
    void onButtonsSet();
}
