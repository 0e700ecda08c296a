/*
 * Organization settings response. Besides the organization and its address, it carries flat
 * boolean switches for marking checks, loyalty, quality, receipt rounding, remainder display and
 * selling into negative stock. It also carries nested settings objects for barcodes, alerts and
 * the order board. Each boolean defaults to false when its key is absent, so a missing switch
 * reads as off.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.evvitra.core.data.bo.AlertHelpMeSettings;
import ru.evvitra.core.data.bo.OrderBoardSettings;

public class OrganizationRes extends DefRes {
    public OrganizationDto organization;

    public AddressDto address;

    @SerializedName("check_marking_products")
    public boolean checkMarkingProducts;

    @SerializedName("beer_on_tap")
    public boolean beerOnTap;

    @SerializedName("is_quality_available")
    public boolean isQualityAvailable;

    @SerializedName("is_loyalty_available")
    public boolean isLoyaltyAvailable;

    @SerializedName("barcode_settings")
    public List<BarCodeSettingsDto> barcodeSettings;

    @SerializedName("account_currency")
    public AccountCurrency accountCurrency;

    /**
     * The receipt logo is kept as the raw JSON string; nothing here decodes it.
     */
    @SerializedName("receipt_logo")
    public String receiptLogo;

    @SerializedName("is_check_round")
    public boolean isCheckRound;

    @SerializedName("client_screens")
    public List<String> clientScreens;

    @SerializedName("alert_settings")
    public AlertHelpMeSettings alertHelpMeSettings;

    @SerializedName("dds_cat_for_enter_id")
    public String ddsCatForEnterId;

    /**
     * The JSON key "smotrena_api_token" is read into this field even though the Java spelling
     * differs.
     */
    @SerializedName("smotrena_api_token")
    public String smotrenovnaApiToken;

    @SerializedName("allow_sales_with_fail_marking_products")
    public boolean allowSalesWithFailMarkingProducts;

    @SerializedName("email_for_ofd")
    public String emailForOfd;

    @SerializedName("show_remainders")
    public boolean isShowRemainders;

    @SerializedName("deny_sale_with_minus")
    public boolean isDenySaleWithMinus;

    @SerializedName("order_board_settings")
    public OrderBoardSettings orderBoardSettings;
}
