/*
 * Catalogues the data-object tags that this payment-device code deals with. Each constant binds a
 * numeric tag to a name, a TagSource origin, a format note, the enclosing template, a length note
 * and a description. Constants are fixed at class initialization and every field is final, so the
 * table holds no changing state. The static getTag(int) maps a tag number read from
 * tag-length-value data back to a constant by scanning in declaration order. After that, getName
 * and getDescription supply text for logs or display. An unknown number yields null rather than an
 * error, so callers must check the result.
 */
package ru.evvitra.devices.pay.sber.upos;

/**
 * The constants fall into three groups. The first holds card, terminal and issuer data elements
 * described in full. The second holds vendor entries with TagSource.Unknown and only a name and
 * length. The last holds Terminal entries that mostly have no name. Declaration order matters only
 * to getTag, which returns the first constant whose tag equals the number asked for. If two
 * constants share a number, getTag can never reach the later one.
 */
public enum Tag {
    /**
     * Single-byte tags are stored as their byte value, here 0x42 = 66. Arguments follow the
     * constructor order: tag, name, source, format, template, length, description. The description
     * is therefore the last string, even though it is usually the longest.
     */
    Tag42(0x42, "Issuer Identification Number (IIN)", TagSource.Icc, "n 6", "'BF0C' or '73'", "3", "The number that identifies the major industry and the card issuer and that forms the first part of the Primary Account Number (PAN)"),
    Tag4F(0x4f, "Application Dedicated File (ADF) Name", TagSource.Icc, "b", "'61'", "5-16", "Identifies the application as described in ISO/IEC 7816-5"),
    Tag50(0x50, "Application Label", TagSource.Icc, "ans with the special character limited to space", "'61' or 'A5'", "1-16", "Mnemonic associated with the AID according to ISO/IEC 7816-5"),
    Tag57(0x57, "Track 2 Equivalent Data", TagSource.Icc, "b", "'70' or '77'", "var. up to 19", "Contains the data elements of track 2 according to ISO/IEC 7813, excluding start sentinel, end sentinel, and Longitudinal Redundancy Check (LRC), as follows:"),
    Tag5A(0x5a, "Application Primary Account Number (PAN)", TagSource.Icc, "cn var. up to 19", "'70' or '77'", "var. up to 10", "Valid cardholder account number"),
    /**
     * Two-byte tags are stored as one int with the first byte in the high position. Bytes 5F and
     * 20 combine as (0x5F << 8) | 0x20 = 0x5F20 = 24352. getTag finds this constant only when the
     * caller combines the bytes the same way.
     */
    Tag5F20(0x5F20, "Cardholder Name", TagSource.Icc, "ans 2-26", "'70' or '77'", "2-26", "Indicates cardholder name according to ISO 7813"),
    Tag5F24(0x5F24, "Application Expiration Date", TagSource.Icc, "n 6 YYMMDD", "'70' or '77'", "3", "Date after which application expires"),
    Tag5F25(0x5F25, "Application Effective Date", TagSource.Icc, "n 6 YYMMDD", "'70' or '77'", "3", "Date from which the application may be used"),
    Tag5F28(0x5F28, "Issuer Country Code", TagSource.Icc, "n 3", "'70' or '77'", "2", "Indicates the country of the issuer according to ISO 3166"),
    /**
     * Terminal-originated elements use TagSource.Terminal and an em dash as the template, showing
     * that no card template encloses them. The template is kept as free text such as "'70' or
     * '77'", not as references to other Tag constants.
     */
    Tag5F2A(0x5F2A, "Transaction Currency Code", TagSource.Terminal, "n 3", "—", "2", "Indicates the currency code of the transaction according to ISO 4217"),
    Tag5F2D(0x5F2D, "Language Preference", TagSource.Icc, "an 2", "'A5'", "2-8", "1-4 languages stored in order of preference, each represented by 2 alphabetical characters according to ISO 639 Note: EMVCo strongly recommends that cards be personalised with data element '5F2D' coded in lowercase, but that terminals accept the data element whether it is coded in upper or lower case."),
    Tag5F30(0x5F30, "Service Code", TagSource.Icc, "n 3", "'70' or '77'", "2", "Service code as defined in ISO/IEC 7813 for track 1 and track 2"),
    Tag5F50(0x5F50, "Issuer URL", TagSource.Icc, "ans", "'BF0C' or '73'", "var.", "The URL provides the location of the Issuer’s Library Server on the Internet."),
    Tag5F53(0x5F53, "International Bank Account Number (IBAN)", TagSource.Icc, "var.", "'BF0C' or '73'", "Var. up to 34", "Uniquely identifies the account of a customer at a financial institution as defined in ISO 13616."),
    Tag5F54(0x5F54, "Bank Identifier Code (BIC)", TagSource.Icc, "var.", "'BF0C' or '73'", "8 or 11", "Uniquely identifies a bank as defined in ISO 9362."),
    Tag5F55(0x5F55, "Issuer Country Code (alpha2 format)", TagSource.Icc, "a 2", "'BF0C' or '73'", "2", "Indicates the country of the issuer as defined in ISO 3166 (using a 2 character alphabetic code)"),
    Tag5F56(0x5F56, "Issuer Country Code (alpha3 format)", TagSource.Icc, "a 3", "'BF0C' or '73'", "3", "Indicates the country of the issuer as defined in ISO 3166 (using a 3 character alphabetic code)"),
    Tag5F57(0x5F57, "Account Type", TagSource.Terminal, "n 2", "—", "1", "Indicates the type of account selected on the terminal, coded as specified in Annex G"),
    Tag61(0x61, "Application Template", TagSource.Icc, "b", "'70'", "var. up to 252", "Contains one or more data objects relevant to an application directory entry according to ISO/IEC 7816-5"),
    /**
     * Template constants such as this one carry a "var." length note. The length field is
     * descriptive text with words and ranges, so Integer.parseInt would reject it for entries like
     * this.
     */
    Tag6F(0x6f, "File Control Information (FCI) Template", TagSource.Icc, "var.", "—", "var. up to 252", "Identifies the FCI template according to ISO/IEC 7816-4"),
    Tag70(0x70, "READ RECORD Response Message Template", TagSource.Icc, "var.", "—", "var. up to 252", "Contains the contents of the record read. (Mandatory for SFIs 1-10. Response messages for SFIs 11-30 are outside the scope of EMV, but may use template '70')"),
    /**
     * Issuer-supplied elements use TagSource.Issuer, which separates them from card (Icc) and
     * terminal data for any code that groups tags by origin.
     */
    Tag71(0x71, "Issuer Script Template 1", TagSource.Issuer, "b", "—", "var.", "Contains proprietary issuer data for transmission to the ICC before the second GENERATE AC command"),
    Tag72(0x72, "Issuer Script Template 2", TagSource.Issuer, "b", "—", "var.", "Contains proprietary issuer data for transmission to the ICC after the second GENERATE AC command"),
    Tag73(0x73, "Directory Discretionary Template", TagSource.Icc, "var.", "'61'", "var. up to 252", "Issuer discretionary part of the directory according to ISO/IEC 7816-5"),
    Tag77(0x77, "Response Message Template Format 2", TagSource.Icc, "var.", "—", "var.", "Contains the data objects (with tags and lengths) returned by the ICC in response to a command"),
    Tag80(0x80, "Response Message Template Format 1", TagSource.Icc, "var.", "—", "var.", "Contains the data objects (without tags and lengths) returned by the ICC in response to a command"),
    Tag81(0x81, "Amount, Authorised (Binary)", TagSource.Terminal, "b", "—", "4", "Authorised amount of the transaction (excluding adjustments)"),
    Tag82(0x82, "Application Interchange Profile", TagSource.Icc, "b", "'77' or '80'", "2", "Indicates the capabilities of the card to support specific functions in the application"),
    Tag83(0x83, "Command Template", TagSource.Terminal, "b", "—", "var.", "Identifies the data field of a command message"),
    Tag84(0x84, "Dedicated File (DF) Name", TagSource.Icc, "b", "'6F'", "5-16", "Identifies the name of the DF as described in ISO/IEC 7816-4"),
    Tag86(0x86, "Issuer Script Command", TagSource.Issuer, "b", "'71' or '72'", "var. up to 261", "Contains a command for transmission to the ICC"),
    Tag87(0x87, "Application Priority Indicator", TagSource.Icc, "b", "'61' or 'A5'", "1", "Indicates the priority of a given application or group of applications in a directory"),
    Tag88(0x88, "Short File Identifier (SFI)", TagSource.Icc, "b", "'A5'", "1", "Identifies the AEF referenced in commands related to a given ADF or DDF. It is a binary data object having a value in the range 1 to 30 and with the three high order bits set to zero."),
    Tag8A(0x8a, "Authorisation Response Code", TagSource.Issuer, "an 2", "—", "2", "Code that defines the disposition of a message"),
    Tag8D(0x8d, "Card Risk Management Data Object List 2 (CDOL2)", TagSource.Icc, "b", "'70' or '77'", "var. up to 252", "List of data objects (tag and length) to be passed to the ICC in the second GENERATE AC command"),
    Tag8E(0x8e, "Cardholder Verification Method (CVM) List", TagSource.Icc, "b", "'70' or '77'", "10-252", "Identifies a method of verification of the cardholder supported by the application"),
    Tag91(0x91, "Issuer Authentication Data", TagSource.Issuer, "b", "—", "8-16", "Data sent to the ICC for online issuer authentication"),
    Tag92(0x92, "Issuer Public Key Remainder", TagSource.Icc, "b", "'70' or '77'", "NI ? NCA + 36", "Remaining digits of the Issuer Public Key Modulus"),
    Tag93(0x93, "Signed Static Application Data", TagSource.Icc, "b", "'70' or '77'", "NI", "Digital signature on critical application parameters for SDA"),
    Tag94(0x94, "Application File Locator (AFL)", TagSource.Icc, "var.", "'77' or '80'", "var. up to 252", "Indicates the location (SFI, range of records) of the AEFs related to a given application"),
    Tag95(0x95, "Terminal Verification Results", TagSource.Terminal, "b", "—", "5", "Status of the different functions as seen from the terminal"),
    Tag97(0x97, "Transaction Certificate Data Object List (TDOL)", TagSource.Icc, "b", "'70' or '77'", "var. up to 252", "List of data objects (tag and length) to be used by the terminal in generating the TC Hash Value"),
    Tag99(0x99, "Transaction Personal Identification Number (PIN) Data", TagSource.Terminal, "b", "—", "var.", "Data entered by the cardholder for the purpose of the PIN verification"),
    Tag9A(0x9a, "Transaction Date", TagSource.Terminal, "n 6 YYMMDD", "—", "3", "Local date that the transaction was authorised"),
    Tag9B(0x9b, "Transaction Status Information", TagSource.Terminal, "b", "—", "2", "Indicates the functions performed in a transaction"),
    Tag9C(0x9c, "Transaction Type", TagSource.Terminal, "n 2", "—", "1", "Indicates the type of financial transaction, represented by the first two digits of the ISO 8583:1987 Processing Code. The actual values to be used for the Transaction Type data element are defined by the relevant payment system"),
    Tag9F01(0x9F01, "Acquirer Identifier", TagSource.Terminal, "n 6-11", "—", "6", "Uniquely identifies the acquirer within each payment system"),
    /**
     * The amount tags come in binary and numeric pairs, Tag81 with Tag9F02 and Tag9F04 with
     * Tag9F03. Their length notes differ, "4" against "6", so the tag decides how many value bytes
     * the amount occupies.
     */
    Tag9F02(0x9F02, "Amount, Authorised (Numeric)", TagSource.Terminal, "n 12", "—", "6", "Authorised amount of the transaction (excluding adjustments)"),
    Tag9F03(0x9F03, "Amount, Other (Numeric)", TagSource.Terminal, "n 12", "—", "6", "Secondary amount associated with the transaction representing a cashback amount"),
    Tag9F04(0x9F04, "Amount, Other (Binary)", TagSource.Terminal, "b", "—", "4", "Secondary amount associated with the transaction representing a cashback amount"),
    Tag9F05(0x9F05, "Application Discretionary Data", TagSource.Icc, "b", "'70' or '77'", "1-32", "Issuer or payment system specified data relating to the application"),
    Tag9F06(0x9F06, "Application Identifier (AID) – terminal", TagSource.Terminal, "b", "—", "5-16", "Identifies the application as described in ISO/IEC 7816-5"),
    Tag9F07(0x9F07, "Application Usage Control", TagSource.Icc, "b", "'70' or '77'", "2", "Indicates issuer’s specified restrictions on the geographic usage and services allowed for the application"),
    Tag9F08(0x9F08, "Application Version Number", TagSource.Icc, "b", "'70' or '77'", "2", "Version number assigned by the payment system for the application"),
    /**
     * Tag9F09 has the same name as Tag9F08 but a different number and source. getName alone
     * therefore cannot tell the two apart, while the tag number can.
     */
    Tag9F09(0x9F09, "Application Version Number", TagSource.Terminal, "b", "—", "2", "Version number assigned by the payment system for the application"),
    Tag9F0B(0x9F0B, "Cardholder Name Extended", TagSource.Icc, "ans 27-45", "'70' or '77'", "27-45", "Indicates the whole cardholder name when greater than 26 characters using the same coding convention as in ISO 7813"),
    Tag9F0D(0x9F0D, "Issuer Action Code - Default", TagSource.Icc, "b", "'70' or '77'", "5", "Specifies the issuer’s conditions that cause a transaction to be rejected if it might have been approved online, but the terminal is unable to process the transaction online"),
    Tag9F0E(0x9F0E, "Issuer Action Code - Denial", TagSource.Icc, "b", "'70' or '77'", "5", "Specifies the issuer’s conditions that cause the denial of a transaction without attempt to go online"),
    Tag9F0F(0x9F0F, "Issuer Action Code - Online", TagSource.Icc, "b", "'70' or '77'", "5", "Specifies the issuer’s conditions that cause a transaction to be transmitted online"),
    Tag9F10(0x9F10, "Issuer Application Data", TagSource.Icc, "b", "'77' or '80'", "var. up to 32", "Contains proprietary application data for transmission to the issuer in an online transaction. Note: For CCD-compliant applications, Annex C, section C7 defines the specific coding of the Issuer Application Data (IAD). To avoid potential conflicts with CCD-compliant applications, it is strongly recommended that the IAD data element in an application that is not CCD-compliant should not use the coding for a CCD-compliant application"),
    Tag9F11(0x9F11, "Issuer Code Table Index", TagSource.Icc, "n 2", "'A5'", "1", "Indicates the code table according to ISO/IEC 8859 for displaying the Application Preferred Name"),
    Tag9F12(0x9F12, "Application Preferred Name", TagSource.Icc, "ans (see section 4.3)", "'61' or 'A5'", "1-16", "Preferred mnemonic associated with the AID"),
    Tag9F13(0x9F13, "Last Online Application Transaction Counter (ATC) Register", TagSource.Icc, "b", "—", "2", "ATC value of the last transaction that went online"),
    Tag9F14(0x9F14, "Lower Consecutive Offline Limit", TagSource.Icc, "b", "'70' or '77'", "1", "Issuer-specified preference for the maximum number of consecutive offline transactions for this ICC application allowed in a terminal with online capability"),
    Tag9F15(0x9F15, "Merchant Category Code", TagSource.Terminal, "n 4", "—", "2", "Classifies the type of business being done by the merchant, represented according to ISO 8583:1993 for Card Acceptor Business Code"),
    Tag9F16(0x9F16, "Merchant Identifier", TagSource.Terminal, "ans 15", "—", "15", "When concatenated with the Acquirer Identifier, uniquely identifies a given merchant"),
    Tag9F17(0x9F17, "Personal Identification Number (PIN) Try Counter", TagSource.Icc, "b", "—", "1", "Number of PIN tries remaining"),
    Tag9F18(0x9F18, "Issuer Script Identifier", TagSource.Issuer, "b", "'71' or '72'", "4", "Identification of the Issuer Script"),
    Tag9F1A(0x9F1A, "Terminal Country Code", TagSource.Terminal, "n 3", "—", "2", "Indicates the country of the terminal, represented according to ISO 3166"),
    Tag9F1B(0x9F1B, "Terminal Floor Limit", TagSource.Terminal, "b", "—", "4", "Indicates the floor limit in the terminal in conjunction with the AID"),
    Tag9F1C(0x9F1C, "Terminal Identification", TagSource.Terminal, "an 8", "—", "8", "Designates the unique location of a terminal at a merchant"),
    Tag9F1D(0x9F1D, "Terminal Risk Management Data", TagSource.Terminal, "b", "—", "1-8", "Application-specific value used by the card for risk management purposes"),
    Tag9F1E(0x9F1E, "Interface Device (IFD) Serial Number", TagSource.Terminal, "an 8", "—", "8", "Unique and permanent serial number assigned to the IFD by the manufacturer"),
    Tag9F1F(0x9F1F, "Track 1 Discretionary Data", TagSource.Icc, "ans", "'70' or '77'", "var.", "Discretionary part of track 1 according to ISO/IEC 7813"),
    Tag9F20(0x9F20, "Track 2 Discretionary Data", TagSource.Icc, "cn", "'70' or '77'", "var.", "Discretionary part of track 2 according to ISO/IEC 7813"),
    Tag9F21(0x9F21, "Transaction Time", TagSource.Terminal, "n 6 HHMMSS", "—", "3", "Local time that the transaction was authorised"),
    Tag9F22(0x9F22, "Certification Authority Public Key Index", TagSource.Terminal, "b", "—", "1", "Identifies the certification authority’s public key in conjunction with the RID"),
    Tag9F23(0x9F23, "Upper Consecutive Offline Limit", TagSource.Icc, "b", "'70' or '77'", "1", "Issuer-specified preference for the maximum number of consecutive offline transactions for this ICC application allowed in a terminal without online capability"),
    Tag9F26(0x9F26, "Application Cryptogram", TagSource.Icc, "b", "'77' or '80'", "8", "Cryptogram returned by the ICC in response of the GENERATE AC command"),
    Tag9F27(0x9F27, "Cryptogram Information Data", TagSource.Icc, "b", "'77' or '80'", "1", "Indicates the type of cryptogram and the actions to be performed by the terminal"),
    Tag9F2D(0x9F2D, "Integrated Circuit Card (ICC) PIN Encipherment Public Key Certificate", TagSource.Icc, "b", "'70' or '77'", "NI", "ICC PIN Encipherment Public Key certified by the issuer"),
    Tag9F2E(0x9F2E, "Circuit Card (ICC) PIN Encipherment Public Key Exponent", TagSource.Icc, "b", "'70' or '77'", "1 or 3", "ICC PIN Encipherment Public Key Exponent used for PIN encipherment"),
    Tag9F2F(0x9F2F, "Integrated Circuit Card (ICC) PIN Encipherment Public Key Remainder", TagSource.Icc, "b", "'70' or '77'", "NPE ? NI + 42", "Remaining digits of the ICC PIN Encipherment Public Key Modulus"),
    Tag9F32(0x9F32, "Issuer Public Key Exponent", TagSource.Icc, "b", "'70' or '77'", "1 to 3", "Issuer public key exponent used for the verification of the Signed Static Application Data and the ICC Public Key Certificate"),
    Tag9F33(0x9F33, "Terminal Capabilities", TagSource.Terminal, "b", "—", "3", "Indicates the card data input, CVM, and security capabilities of the terminal"),
    Tag9F34(0x9F34, "Cardholder Verification Method (CVM) Results", TagSource.Terminal, "b", "—", "3", "Indicates the results of the last CVM performed"),
    Tag9F35(0x9F35, "Terminal Type", TagSource.Terminal, "n 2", "—", "1", "Indicates the environment of the terminal, its communications capability, and its operational control"),
    Tag9F36(0x9F36, "Application Transaction Counter (ATC)", TagSource.Icc, "b", "'77' or '80'", "2", "Counter maintained by the application in the ICC (incrementing the ATC is managed by the ICC)"),
    Tag9F38(0x9F38, "Processing Options Data Object List (PDOL)", TagSource.Icc, "b", "'A5'", "var.", "Contains a list of terminal resident data objects (tags and lengths) needed by the ICC in processing the GET PROCESSING OPTIONS command"),
    /**
     * Tag9F37 is declared after Tag9F38, so the table is not strictly in numeric order. Their
     * numbers differ, so this has no effect on getTag.
     */
    Tag9F37(0x9F37, "Unpredictable Number", TagSource.Terminal, "b", "—", "4", "Value to provide variability and uniqueness to the generation of a cryptogram"),
    Tag9F39(0x9F39, "Point-of-Service (POS) Entry Mode", TagSource.Terminal, "n 2", "—", "1", "Indicates the method by which the PAN was entered, according to the first two digits of the ISO 8583:1987 POS Entry Mode"),
    Tag9F3A(0x9F3A, "Amount, Reference Currency", TagSource.Terminal, "b", "—", "4", "Authorised amount expressed in the reference currency"),
    Tag9F3B(0x9F3B, "Application Reference Currency", TagSource.Icc, "n 3", "'70' or '77'", "2-8", "1-4 currency codes used between the terminal and the ICC when the Transaction Currency Code is different from the Application Currency Code (each code is 3 digits according to ISO 4217)"),
    Tag9F3C(0x9F3C, "Transaction Reference Currency Code", TagSource.Terminal, "n 3", "—", "2", "Code defining the common currency used by the terminal in case the Transaction Currency Code is different from the Application Currency Code"),
    Tag9F3D(0x9F3D, "Transaction Reference Currency Exponent", TagSource.Terminal, "n 1", "—", "1", "Indicates the implied position of the decimal point from the right of the transaction amount, with the Transaction Reference Currency Code represented according to ISO 4217"),
    Tag9F40(0x9F40, "Additional Terminal Capabilities", TagSource.Terminal, "b", "—", "5", "Indicates the data input and output capabilities of the terminal"),
    Tag9F41(0x9F41, "Transaction Sequence Counter", TagSource.Terminal, "n 4-8", "—", "2-4", "Counter maintained by the terminal that is incremented by one for each transaction"),
    Tag9F42(0x9F42, "Application Currency Code", TagSource.Icc, "n 3", "'70' or '77'", "2", "Indicates the currency in which the account is managed according to ISO 4217"),
    Tag9F43(0x9F43, "Application Reference Currency Exponent", TagSource.Icc, "n 1", "'70' or '77'", "1-4", "Indicates the implied position of the decimal point from the right of the amount, for each of the 1-4 reference currencies represented according to ISO 4217"),
    Tag9F44(0x9F44, "Application Currency Exponent", TagSource.Icc, "n 1", "'70' or '77'", "1", "Indicates the implied position of the decimal point from the right of the amount represented according to ISO 4217"),
    Tag9F45(0x9F45, "Data Authentication Code", TagSource.Icc, "b", "—", "2", "An issuer assigned value that is retained by the terminal during the verification process of the Signed Static Application Data"),
    Tag9F46(0x9F46, "Integrated Circuit Card (ICC) Public Key Certificate", TagSource.Icc, "b", "'70' or '77'", "NI", "ICC Public Key certified by the issuer"),
    Tag9F47(0x9F47, "Integrated Circuit Card (ICC) Public Key Exponent", TagSource.Icc, "b", "'70' or '77'", "1 to 3", "ICC Public Key Exponent used for the verification of the Signed Dynamic Application Data"),
    Tag9F48(0x9F48, "Integrated Circuit Card (ICC) Public Key Remainder", TagSource.Icc, "b", "'70' or '77'", "NIC ? NI + 42", "Remaining digits of the ICC Public Key Modulus"),
    Tag9F49(0x9F49, "Dynamic Data Authentication Data Object List (DDOL)", TagSource.Icc, "b", "'70' or '77'", "up to 252", "List of data objects (tag and length) to be passed to the ICC in the INTERNAL AUTHENTICATE command"),
    Tag9F4A(0x9F4A, "Static Data Authentication Tag List", TagSource.Icc, "—", "'70' or '77'", "var.", "List of tags of primitive data objects defined in this specification whose value fields are to be included in the Signed Static or Dynamic Application Data"),
    Tag9F4B(0x9F4B, "Signed Dynamic Application Data", TagSource.Icc, "b", "'77' or '80'", "NIC", "Digital signature on critical application parameters for DDA or CDA"),
    Tag9F4C(0x9F4C, "ICC Dynamic Number", TagSource.Icc, "b", "—", "2-8", "Time-variant number generated by the ICC, to be captured by the terminal"),
    Tag9F4D(0x9F4D, "Log Entry", TagSource.Icc, "b", "'BF0C' or '73'", "2", "Provides the SFI of the Transaction Log file and its number of records"),
    Tag9F4E(0x9F4E, "Merchant Name and Location", TagSource.Terminal, "ans", "—", "var.", "Indicates the name and location of the merchant"),
    Tag9F4F(0x9F4F, "Log Format", TagSource.Icc, "b", "—", "var.", "List (in tag and length format) of data objects representing the logged data elements that are passed to the terminal when a transaction log record is read"),
    /**
     * Stored as 0xBF0C = 48908, packing both tag bytes the same way as the 0x5F and 0x9F tags
     * above.
     */
    TagBF0C(0xBF0C, "File Control Information (FCI) Issuer Discretionary Data", TagSource.Icc, "var.", "'A5'", "var. up to 222", "Issuer discretionary part of the FCI"),
    /**
     * This constant and every one after it up to TagCurrConv use tag 0. Because getTag returns the
     * first match, getTag(0) always yields TagAsi. The others in this run can only be reached
     * directly or through Tag.valueOf, for example Tag.valueOf("TagArpc").
     */
    TagAsi(0x00, "Application Selection Indicator", TagSource.Terminal, "At the discretion of the terminal. The data is not sent across the interface", "—", "See format", "For an application in the ICC to be supported by an application in the terminal, the Application Selection Indicator indicates whether the associated AID in the terminal must match the AID in the card exactly, including the length of the AID, or only up to the length of the AID in the terminal There is only one Application Selection Indicator per AID supported by the terminal"),
    TagArpc(0x00, "Authorisation Response Cryptogram (ARPC)", TagSource.Issuer, "b", "—", "4 or 8", "Cryptogram generated by the issuer and used by the card to verify that the response came from the issuer."),
    TagCsu(0x00, "Card Status Update (CSU)", TagSource.Issuer, "b", "—", "4", "Contains data sent to the ICC to indicate whether the issuer approves or declines the transaction, and to initiate actions specified by the issuer. Transmitted to the card in Issuer Authentication Data."),
    TagCapkChSum(0x00, "Certification Authority Public Key Check Sum", TagSource.Terminal, "b", "—", "20", "A check value calculated on the concatenation of all parts of the Certification Authority Public Key (RID, Certification Authority Public Key Index, Certification Authority Public Key Modulus, Certification Authority Public Key Exponent) using SHA-1"),
    TagCapkExp(0x00, "Certification Authority Public Key Exponent", TagSource.Terminal, "b", "—", "1 or 3", "Value of the exponent part of the Certification Authority Public Key"),
    TagCapkMod(0x00, "Certification Authority Public Key Modulus", TagSource.Terminal, "b", "—", "NCA (up to 248)", "Value of the modulus part of the Certification Authority Public Key"),
    TagDdol(0x00, "Default Dynamic Data Authentication Data Object List (DDOL)", TagSource.Terminal, "b", "—", "var.", "DDOL to be used for constructing the INTERNAL AUTHENTICATE command if the DDOL in the card is not present"),
    TagTdol(0x00, "Default Transaction Certificate Data Object List (TDOL)", TagSource.Terminal, "b", "—", "var.", "TDOL to be used for generating the TC Hash Value if the TDOL in the card is not present"),
    TagPinBlock(0x00, "Enciphered Personal Identification Number (PIN) Data", TagSource.Terminal, "b", "—", "8", "Transaction PIN enciphered at the PIN pad for online verification or for offline verification if the PIN pad and IFD are not a single integrated device"),
    TagIssScrRes(0x00, "Issuer Script Results", TagSource.Terminal, "b", "—", "var.", "Indicates the result of the terminal script processing"),
    /**
     * When no format, template or length applies, the entry uses an em dash in all three strings
     * rather than null. String operations on those fields therefore do not throw for these
     * constants.
     */
    TagMaxTP(0x00, "Maximum Target Percentage to be used for Biased Random Selection", TagSource.Terminal, "—", "—", "—", "Value used in terminal risk management for random transaction selection"),
    TagMessageType(0x00, "Message Type", TagSource.Terminal, "n 2", "—", "1", "Indicates whether the batch data capture record is a financial record or advice"),
    TagPinKey(0x00, "Personal Identification Number (PIN) Pad Secret Key", TagSource.Terminal, "—", "—", "—", "Secret key of a symmetric algorithm used by the PIN pad to encipher the PIN and by the card reader to decipher the PIN if the PIN pad and card reader are not integrated"),
    TagPropAuthData(0x00, "Proprietary Authentication Data", TagSource.Issuer, "b", "—", "var. up to 8", "Contains issuer data for transmission to the card in the Issuer Authentication Data of an online transaction."),
    TagTP(0x00, "Target Percentage to be Used for Random Selection", TagSource.Terminal, "—", "—", "—", "Value used in terminal risk management for random transaction selection"),
    TagTacDefault(0x00, "Terminal Action Code - Default", TagSource.Terminal, "b", "—", "5", "Specifies the acquirer’s conditions that cause a transaction to be rejected if it might have been approved online, but the terminal is unable to process the transaction online"),
    TagTacDenial(0x00, "Terminal Action Code - Denial", TagSource.Terminal, "b", "—", "5", "Specifies the acquirer’s conditions that cause the denial of a transaction without attempt to go online"),
    TagTacOnline(0x00, "Terminal Action Code - Online", TagSource.Terminal, "b", "—", "5", "Specifies the acquirer’s conditions that cause a transaction to be transmitted online"),
    TagTV(0x00, "Threshold Value for Biased Random Selection", TagSource.Terminal, "—", "—", "—", "Value used in terminal risk management for random transaction selection"),
    TagTrAmount(0x00, "Transaction Amount", TagSource.Terminal, "n 12", "—", "6", "Clearing amount of the transaction, including tips and other adjustments"),
    TagCurrConv(0x00, "Transaction Reference Currency Conversion", TagSource.Terminal, "n 8", "—", "4", "Factor used in the conversion from the Transaction Currency Code to the Transaction Reference Currency Code"),
    /**
     * From here on the entries describe vendor message fields. Their source is TagSource.Unknown,
     * format and description are empty strings, template is null, and length is a single number
     * written as text. Code that reads the template field must allow null for these, unlike the
     * entries above.
     */
    Tag89           (0x89, "Masked card number", TagSource.Unknown, "", null, "16",  ""),
    Tag8B           (0x8b, "Invoice number", TagSource.Unknown, "", null, "6", ""),
    Tag8C           (0x8c, "Authorization Id", TagSource.Unknown, "", null, "6", ""),
    Tag8F           (0x8f, "Issuer or Payment system", TagSource.Unknown, "", null, "10", ""),
    Tag90           (0x90, "Merchant number", TagSource.Unknown, "", null, "12", ""),
    Tag98           (0x98, "Retrieval Reference Number (RRN)", TagSource.Unknown, "", null, "12", ""),
    Tag9D           (0x9d, "Terminal unique number", TagSource.Unknown, "", null, "8", ""),
    /**
     * TagA5 is the only constant numbered 0xA5, even though several earlier entries name 'A5' as
     * their template. Those template strings are plain text and do not point to this constant.
     */
    TagA4           (0xA4, "Sber card flag", TagSource.Unknown, "", null, "1", ""),
    TagA5           (0xA5, "Operation completion code", TagSource.Unknown, "", null, "4", ""),
    /**
     * Two-byte vendor tags use the same packing as the card tags: 0x5F03 = (0x5F << 8) | 0x03 =
     * 24323.
     */
    Tag5F03         (0x5f03, "Loyalty programm number", TagSource.Unknown, "", null, "3", ""),
    Tag5F04         (0x5f04, "Cardholder name", TagSource.Unknown, "", null, "2", ""),
    Tag5F05         (0x5f05, "Error response message", TagSource.Unknown, "", null, "8", ""),
    Tag5F06         (0x5f06, "Card exp date", TagSource.Unknown, "", null, "5", ""),
    Tag5F07         (0x5f07, "Internal operation type", TagSource.Unknown, "", null, "3", ""),
    Tag5F0A         (0x5f0a, "Request Id", TagSource.Unknown, "", null, "4", ""),
    Tag5F0C         (0x5f0c, "Transaction flags", TagSource.Unknown, "", null, "4", ""),
    Tag5F0D         (0x5f0d, "Card type", TagSource.Unknown, "", null, "1", ""),
    Tag5F34         (0x5f34, "Amount", TagSource.Unknown, "", null, "4", ""),
    Tag5F35         (0x5f35, "AmountC", TagSource.Unknown, "", null, "4", ""),
    Tag5F36         (0x5f36, "Card hash", TagSource.Unknown, "", null, "20", ""),
    Tag5F37         (0x5f37, "Operation date", TagSource.Unknown, "", null, "4", ""),
    Tag5F38         (0x5f38, "Operation time", TagSource.Unknown, "", null, "4", ""),
    Tag5F39         (0x5f39, "Enciphered data block", TagSource.Unknown, "", null, "32", ""),
    /**
     * From TagE2 on, the source is TagSource.Terminal again, and format, template and length are
     * blank. Every name after this one is an empty string, so getName gives display code no text
     * for these tags.
     */
    TagE2           (0xE2, "ECR device information template tag", TagSource.Terminal, "", null, "", ""),
    TagCE           (0xCE, "", TagSource.Terminal, "", null, "", ""),
    TagC4           (0xC4, "", TagSource.Terminal, "", null, "", ""),
    TagC5           (0xC5, "", TagSource.Terminal, "", null, "", ""),
    TagC8           (0xC8, "", TagSource.Terminal, "", null, "", ""),
    TagC9           (0xC9, "", TagSource.Terminal, "", null, "", ""),
    TagD3           (0xD3, "", TagSource.Terminal, "", null, "", ""),
    TagD4           (0xD4, "", TagSource.Terminal, "", null, "", ""),
    TagD5           (0xD5, "", TagSource.Terminal, "", null, "", ""),
    TagE1           (0xE1, "", TagSource.Terminal, "", null, "", ""),
    /**
     * Java accepts the trailing comma before the semicolon, so a new constant can be appended on
     * its own line without editing the previous one.
     */
    TagE4           (0xE4, "", TagSource.Terminal, "", null, "", ""), ;

    /**
     * Raw tag number. One-byte tags keep their byte value, two-byte tags pack both bytes into one
     * int, and every constant from TagAsi to TagCurrConv holds 0.
     */
    private final int tag;
    private final String name;
    /**
     * Long explanatory text. It is an empty string for all vendor and trailing Terminal entries.
     */
    private final String description;
    /**
     * Origin of the data element: Icc, Terminal or Issuer for the described elements, and Unknown
     * for the vendor group.
     */
    private final TagSource source;
    /**
     * Format note as free text, for example "n 6 YYMMDD" or "ans 2-26". It is an em dash or an
     * empty string where no format is given.
     */
    private final String format;
    /**
     * Free text naming the enclosing template, or an em dash when none applies. It is null for
     * every constant from Tag89 onward.
     */
    private final String template;
    /**
     * Length as text. It may be a number, a range like "5-16", a phrase like "var. up to 252" or
     * an empty string, so it is not numeric in general.
     */
    private final String length;

    /**
     * Parameter order differs from field order: description comes last here, although it is
     * assigned right after name. Swapping two String arguments in a constant still compiles, so
     * new entries must follow this order exactly or the getters return the wrong text.
     */
    Tag(int tag, String name, TagSource source, String format, String template, String length, String description) {
        // Each argument is stored as given, with no null or content check. That is how the vendor
        // entries can pass null for template.
        this.tag = tag;
        this.name = name;
        this.description = description;
        this.source = source;
        this.format = format;
        this.template = template;
        this.length = length;
    }

    // Returns the first constant with the given tag number, or null if none matches.
    public static Tag getTag(int value) throws Exception {
        // values() returns a new copy of the constant array on each call, so each lookup allocates
        // an array and walks the constants up to the match. A miss scans all of them. For example,
        // 0x9F02 steps past every earlier constant and stops at Tag9F02, while 0 stops at TagAsi.
        for (Tag tag : Tag.values()) {
            if (tag.tag == value) {
                return tag;
            }
        }
        // null is the result for any unlisted number, including a two-byte tag whose bytes were
        // combined in the wrong order. Callers must also catch or declare Exception because of the
        // method's throws clause.
        return null;
    }

    /**
     * Returns the raw number. For every constant from TagAsi to TagCurrConv this is 0, so it does
     * not identify those constants, and passing it back to getTag returns TagAsi.
     */
    public int getTag() {
        return tag;
    }

    /**
     * Returns the readable name. It is an empty string for the Terminal constants after TagE2, and
     * it is not unique, since Tag9F08 and Tag9F09 share one.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the long text, which is an empty string for every constant from Tag89 onward.
     */
    public String getDescription() {
        return description;
    }
}
