/*
 * Defines the supported device drivers as fixed constants, each holding an image resource id,
 * string resource ids for its title and description, and an active flag. The image id and active
 * flag are public fields that callers read directly. The title and description are looked up
 * through an Android Context only when asked for. Two switch-based predicates sort the constants:
 * whether a driver can be found by a network scan, and whether it reports itself as deletable.
 */
package ru.evvitra.core.data.bo;

import android.content.Context;

import ru.evvitra.core.R;

public enum DeviceDriverInfo {

    /**
     * Each constant passes, in order, an image resource, a title string id, a description string
     * id and the active flag. Every constant passes true for the flag. Several constants share one
     * image resource, so imgRes alone does not tell constants apart.
     */
    PRINTER_ATOL(R.drawable.atol_logo, R.string.device_atol_title, R.string.device_atol_desc, true),
    PRINTER_OBNOLOR(R.drawable.obnolor_logo, R.string.device_obnolor_printer_title, R.string.device_obnolor_printer_desc,true),
    TERMINAL_SBER(R.drawable.sber_logo, R.string.device_sber_title, R.string.device_sber_desc,true),
    TERMINAL_INGENICO(R.drawable.ingenico_logo, R.string.device_ingenico_title, R.string.device_ingenico_desc,true),
    TERMINAL_UCS(R.drawable.ucs_logo, R.string.device_ucs_title, R.string.device_ucs_desc,true),
    TERMINAL_GALTATRA(R.drawable.galtatra_logo, R.string.device_galtatra_title, R.string.device_galtatra_desc,true),
    SCALES_POS2(R.drawable.obnolor_logo, R.string.device_obnolor_scales_title, R.string.device_obnolor_scales_desc,true),
    PRINTER_ESC_POS(R.drawable.thermal_printer, R.string.device_esc_pos_printer_title, R.string.device_esc_pos_printer_desc,true),
    PRINTER_MSPOS(R.drawable.thermal_printer, R.string.device_mspos_title, R.string.device_mspos_desc,true),
    SCALES_CAS(R.drawable.cas_logo, R.string.device_cas_scales_title, R.string.device_cas_scales_desc,true),
    PRINTER_WEB_KASSA(R.drawable.webkassa_logo, R.string.device_webkassa_title, R.string.device_webkassa_desc,true),
    PRINTER_TITAN(R.drawable.thermal_printer, R.string.device_titan_title, R.string.device_titan_desc,true),
    TERMINAL_SUMUP(R.drawable.sumup_logo, R.string.device_sumup_title, R.string.device_sumup_desc,true),
    PRINTER_FOCUS_NFE(R.drawable.logo_focus_nfe, R.string.focus_nfe_title, R.string.focus_nfe_desc,true),
    TERMINAL_SMART_SKY(R.drawable.smart_sky_logo, R.string.smart_sky_title, R.string.smart_sky_desc,true),
    EXTERNAL_QR(R.drawable.ic_baseline_qr_code_2_24, R.string.external_qr_title, R.string.external_qr_desc, true),
    RU_TOKEN(R.drawable.rutoken_logo, 0, 0, true),
    URALPROMBANK_SBP(R.drawable.uralprombank_logo, R.string.uralprombank_sbp_title, R.string.uralprombank_sbp_desc,true),
    PROSEGUR_CASH(R.drawable.prosegur_logo, R.string.prosegur_cash_title, R.string.prosegur_cash_desc, true);

    public final int imgRes;
    public final boolean isActive;

    /**
     * These are kept private because they are resource ids, not text; callers get the strings
     * through getName and getDesc with a Context.
     */
    private final int nameResId;
    private final int descResId;

    DeviceDriverInfo(int imgRes, int nameResId, int descResId, boolean isActive) {
        this.imgRes = imgRes;
        this.nameResId = nameResId;
        this.descResId = descResId;
        this.isActive = isActive;
    }

    /**
     * Returns true only for the seven constants listed in the case group, out of nineteen. Any
     * constant added later falls to default and is not scannable unless it is added to that list.
     */
    public boolean isNetworkScannable() {
        switch(this) {
            case PRINTER_ATOL:
            case PRINTER_OBNOLOR:
            case PRINTER_ESC_POS:
            case TERMINAL_SBER:
            case TERMINAL_UCS:
            case TERMINAL_GALTATRA:
            case PROSEGUR_CASH:
                return true;
            default:
                return false;
        }
    }

    /**
     * Only the single listed constant returns false. Every other constant, including any added
     * later, falls to default and is deletable.
     */
    public boolean isDeletable() {
        switch(this) {
            case PRINTER_MSPOS:
                return false;
            default:
                return true;
        }
    }

    /**
     * Looks the title up through the given Context on every call, so the text comes from that
     * Context's resources. The Context must not be null, because the method is called on it.
     */
    public String getName(Context context) {
        return context.getString(nameResId);
    }

    public String getDesc(Context context) {
        return context.getString(descResId);
    }
}
