/*
 * Prints a shift-closing report on the Titan device. It reads the device state and requires
 * terminal mode, requests the Z report, rewrites the pay-types table, prints the receipt's comment
 * block and then any bank slips. It relies on titanPrinter.titanApi already being set, which
 * TitanPrinter.print does before it calls printContent.
 */
package ru.evvitra.devices.print.titan;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.base.TextPosition;
import ru.evvitra.devices.print.titan.api.TitanPrinter;
import ru.evvitra.devices.print.titan.api.model.BaseRes;
import ru.evvitra.devices.print.titan.api.model.ReportType;
import ru.evvitra.devices.print.titan.api.model.StateRes;

import timber.log.Timber;

public class TitanZReport extends TitanDocument {

    public TitanZReport(TitanPrinter titanPrinter, Receipt receipt) {
        super(titanPrinter, receipt);
    }

    @Override
    public PrintResult printContent() throws PrintException, IOException {
        //проверить в каком мы режиме?
        Response<StateRes> stateRes = titanPrinter.titanApi.state().execute();
        // Passing false keeps a shift-expired device error from being reported as
        // ERROR_SHIFT_EXPIRED; it falls through to the no-paper or generic type.
        titanPrinter.checkError(stateRes, false);
        titanPrinter.checkState(stateRes.body());

        Response<BaseRes> response = titanPrinter.titanApi.printReport(ReportType.Z_REPORT).execute();
        titanPrinter.checkError(response, false);

        //send pay types table
        titanPrinter.sendPayTypesTable();

        List<TextPosition> list = new ArrayList<>();
        createCommentBlock(list);
        printText(list);
        // A failure while printing bank slips is only logged, so the report still returns a
        // result.
        try {
            printAllBankSlips();
        } catch (Exception e) {
            Timber.e(e);
        }

        return new PrintResult();
    }
}
