package ru.evvitra.core.data.bo;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/** The type Alert help me settings. */
public class AlertHelpMeSettings implements Serializable {

  /**
   * Таймер срабатывания сообщения.
   */
  @SerializedName("alert_timer")
  public int alert_timer;

  /**
   * Дата, до которой сообщение не показывается.
   */
  @Nullable
  @SerializedName("mute_till")
  public Date muteTill;

  /**
   * Номер телефона.
   */
  @Nullable
  @SerializedName("tp_phone")
  public String tpPhone;
}
