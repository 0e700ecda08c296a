package ru.evvitra.devices.print.focusnfe.api.model.request.nfe.body;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/** Cancellation request: the reason (15 to 255 characters). */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class NFeCancelarBodyRequest {
    @SerializedName("justificativa")
    private String justificativa;
}
