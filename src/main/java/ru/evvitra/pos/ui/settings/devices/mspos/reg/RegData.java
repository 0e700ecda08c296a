/*
 * Plain mutable holder for the values of one registration request: organisation and device
 * details, business-type flags, int codes for taxation, operating mode and agent role, agent
 * contacts, and OFD and OISM server settings. It has no logic of its own.
 */
package ru.evvitra.pos.ui.settings.devices.mspos.reg;

import ru.evvitra.devices.print.multisoft.MSPosEnums;

/**
 * All fields are public and start as null, 0 or false until assigned. Nothing is validated, so
 * empty strings and zero ports pass through as given.
 */
public class RegData
{
  //region Поля
  public String regnum;
  public int regParamsChange;
  public MSPosEnums.FfdVersion ffdVersion;

  public String orgName;
  public String taxId;
  public String orgAddress;
  public String physicalAddress;
  public String senderEmail;
  public String serial;
  public String vendingSerial;

  public boolean gambling;
  public boolean lottery;
  public boolean excise;
  public boolean marking;
  public boolean lombard;
  public boolean insurance;

  public String fnsServerAddress;

  public int taxation;

  public int opMode;

  public int agentTag;

  public String transferOperatorName;
  public String transferOperatorTaxId;
  public String transferOperatorTelNum;
  public String transferOperatorAddress;
  public String paymentAgentTelNum;
  public String paymentAgentOperation;
  public String commissionAgentTelNum;
  public String contractorTelNum;

  public String ofdName;
  public String ofdHost;
  public int ofdPort;
  public String oismHost;
  public int oismPort;
  public String ofdTaxId;
  //endregion
}
