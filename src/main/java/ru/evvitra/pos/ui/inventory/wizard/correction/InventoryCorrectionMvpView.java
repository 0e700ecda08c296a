package ru.evvitra.pos.ui.inventory.wizard.correction;

import java.util.List;

import org.joda.time.DateTimeZone;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.pos.ui.base.MvpView;

public interface InventoryCorrectionMvpView extends MvpView {

    /**
     * The time zone comes with the list so receipt dates render in the configured device offset.
     */
    void showItemsList(List<Receipt> receipts, DateTimeZone dateTimeZone);

    void exit();

    void setSelectedItem(Receipt item);
}
