package ru.evvitra.pos.ui.stoplist;

import android.widget.EditText;

import java.util.Date;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.pos.data.remote.model.stoplist.StopListItem;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface StopListMvpPresenter<V extends StopListMvpView> extends MvpPresenter<V> {

    void onSaveButtonClick();

    void onButtonCancelClick();

    void onPositionClick(StopListItem item);

    void onPositionDelete(StopListItem item);

    void onDeleteDialogOkClick(StopListItem item);

    void onDateTimeChoosen(StopListItem item, Date date);

    void onProductItemClick(NomenclativeItem item);

    void initSearchObservable(EditText et);
}
