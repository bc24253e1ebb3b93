/*
 * Holds the string keys that name the Mpo entity, its child entities and the fields on them, so
 * callers share one spelling instead of repeating literals. Every member is either a String
 * constant or a nested interface of String constants. The interface has no methods and keeps no
 * state. Two of the nested interfaces add nothing of their own: they only re-expose the
 * entity-wide editing and document status constants under the Mpo name. The third lists the
 * workflow status keys. The values are the keys themselves, so renaming a constant leaves the key
 * as it was, but editing a value changes the key.
 */
package com.core.cbx.data.constants;

import com.core.cbx.data.entity.EntityConstants;

/**
 * Fields declared in an interface are implicitly public, static and final. Each one here is set
 * from a literal, so it is a compile-time constant: the Java compiler copies the value into every
 * class that reads it, and a changed value reaches those classes only after they are recompiled as
 * well. Being constants, they can also serve as case labels in a switch on a String.
 */
public interface Mpo {

    /**
     * Entity names start with an upper-case letter and field keys start lower-case.
     * ENTITY_NAME_MPO_ITEM is "MpoItem" while MPO_ITEM is "mpoItem", so the two do not match in a
     * case-sensitive comparison.
     */
    String ENTITY_NAME_MPO = "Mpo";
    String ENTITY_NAME_MPO_ADDRESS = "MpoAddress";
    String ENTITY_NAME_MPO_ATTACHMENT = "MpoAttachment";
    String ENTITY_NAME_MPO_CHARGE_ON_DOC = "MpoChargeOnDoc";
    String ENTITY_NAME_MPO_CHARGE= "MpoCharge";
    String ENTITY_NAME_MPO_CONTACT = "MpoContact";
    String ENTITY_NAME_MPO_HISTORY = "MpoHistory";
    String ENTITY_NAME_MPO_ITEM = "MpoItem";
    String ENTITY_NAME_MPO_ITEM_COLOR = "MpoItemColor";
    String ENTITY_NAME_MPO_ITEM_SIZE = "MpoItemSize";
    String ENTITY_NAME_MPO_ITEM_CS = "MpoItemCs";

    /**
     * These are field keys for general document data. Keys that differ only by prefix, such as
     * VERSION, ENTITY_VERSION and DOC_VERSION, are separate strings and name separate keys.
     */
    String ADDRESS_TYPES = "addressTypes";
    String DOMAIN_ID = "domainId";
    String ENTITY_VERSION = "entityVersion";
    String FIELD_ID = "fieldId";
    String HUB_DOMAIN_ID = "hubDomainId";
    String INTEGRATION_NOTE = "integrationNote";
    String INTEGRATION_SOURCE = "integrationSource";
    String INTEGRATION_STATUS = "integrationStatus";
    String INTERNAL_SEQ_NO = "internalSeqNo";
    String IS_SELECTED = "isSelected";
    String IS_SET = "isSet";
    String OPERATION = "operation";
    String PARENT_ID = "parentId";
    String REF_NO = "refNo";
    String REF_VALUE = "refValue";
    String SEQ = "seq";
    String TYPE = "type";
    String VALUE_AFTER = "valueAfter";
    String VALUE_BEFORE = "valueBefore";
    String VERSION = "version";

    String REFERENCED_DOC = "referencedDoc";

    /**
     * This is lower-case "mpo", unlike ENTITY_NAME_MPO, which is "Mpo". String.equals tells the
     * two apart; only equalsIgnoreCase treats them as equal.
     */
    String MODULE_ID = "mpo";
    String FILE = "file";
    String PATH = "path";

    String ID = "id";
    String COMPANY_NAME = "companyName";
    String POSITION = "position";
    String TITLE = "title";
    String TITLE_NAME = "titleName";
    String FIRST_NAME = "firstName";
    String LAST_NAME = "lastName";
    String DEPARTMENT = "department";
    /**
     * Codes and their display keys pair up by naming only: ADDRESS_TYPES goes with
     * ADDRESS_TYPES_VALUE, COUNTRY with COUNTRY_NAME, and PORT with PORT_NAME. Nothing in this
     * interface ties one key of a pair to the other, so each is declared and kept on its own.
     */
    String ADDRESS_TYPES_VALUE = "addressTypesValue";
    String ADDRESS1 = "address1";
    String ADDRESS2 = "address2";
    String ADDRESS3 = "address3";
    String ADDRESS4 = "address4";
    String COUNTRY = "country";
    String COUNTRY_NAME = "countryName";
    String PORT = "port";
    String PORT_NAME = "portName";
    String STATE = "state";
    String CITY = "city";
    String POSTAL_CODE = "postalCode";
    String TEL_NO = "telNo";
    String PHONE_NO = "phoneNo";
    String MOBILE_NO = "mobileNo";
    String FAX_NO = "faxNo";
    String EMAIL = "email";
    String CONTACT_TYPES = "contactTypes";
    String CONTACT_TYPES_VALUE = "contactTypesValue";

    /**
     * These are colour and size keys. COLOR_QTY, ASSORT_QTY and COLOR_SIZE_QTY are three distinct
     * strings, so each quantity is addressed by its own key.
     */
    String COLOR_CODE = "colorCode";
    String COLOR_NAME = "colorName";
    String COLOR_QTY = "colorQty";
    String SIZE_CODE = "sizeCode";
    String SIZE_NAME = "sizeName";
    String ASSORT_QTY = "assortQty";
    String COLOR_SIZE_QTY = "colorSizeQty";

    String CHARGE_TYPE = "chargeType";
    String CHARGE_TYPE_NAME = "chargeTypeName";
    String CHARGE_VALUE = "chargeValue";
    String CALCULATE_TYPE = "calculateType";
    String CALCULATE_TYPE_NAME = "calculateTypeName";


    String ATTACH_TYPE = "attachType";
    String REVISION = "revision";
    String ATTACH_TYPES = "attachTypes";
    String ATTACH_TYPES_VALUE = "attachTypesValue";

    String DOC_STATUS = "docStatus";
    String CREATED_ON = "createdOn";
    String CREATE_USER = "createUser";
    String CREATE_USER_NAME = "createUserName";
    String UPDATED_ON = "updatedOn";
    String UPDATE_USER = "updateUser";
    String UPDATE_USER_NAME = "updateUserName";
    String DOC_VERSION = "docVersion";
    String DOC_REVISION = "docRevision";
    String MPO_ATTACHMENTS = "mpoAttachments";
    String CUSTOMER_PO_REF = "customerPoRef";
    String SHORT_DESCRIPTION = "shortDescription";
    String DESCRIPTION = "description";
    String SEASON = "season";
    String REASON_CODE = "reasonCode";
    String ITEM = "item";
    String ITEM_ID = "itemId";
    String IS_FOR_REFERENCE = "isForReference";
    String MPO_CONTACT_ID = "mpoContactId";
    String CUST_ITEM_NO = "custItemNo";
    String QUOTATION = "quotation";
    String NOTES = "notes";
    String MPO_ITEM_SIZE = "mpoItemSize";
    String SPEC_VERSION = "specVersion";
    String PROJECT_REF = "projectRef";

    String MPO_ID = "mpoId";
    String MPO_NO = "mpoNo";
    String LOT_NO = "lotNo";
    String COMMIT_NO = "commitNo";
    String MPO_ITEM_ID = "mpoItemId";
    String SEASON_NAME = "seasonName";
    String MPO_DATE = "mpoDate";
    String MARKET = "market";
    String MARKET_NAME = "marketName";
    String EDITING_STATUS = "editingStatus";
    String CUSTOMER = "customer";
    String VENDOR = "vendor";
    String REASON_CODE_NAME = "reasonCodeName";
    String MPO_ITEM = "mpoItem";
    String ITEM_NO = "itemNo";
    String ITEM_DESC = "itemDesc";
    String ITEM_REVISION = "itemRevision";
    String ITEM_ENTITY_NAME = "itemEntityName";
    String CURRENCY = "currency";
    String CURRENCY_NAME = "currencyName";
    String PRICE = "price";
    String PAY_METHOD = "payMethod";
    String PAY_METHOD_NAME = "payMethodName";
    String PAYMENT_TERM = "paymentTerm";
    String PAYMENT_TERM_NAME = "paymentTermName";
    String PAYMENT_INSTRUCTIONS = "paymentInstructions";
    String TRACKING_LEVEL = "trackingLevel";
    String INSTRUCTIONS = "instructions";
    String CHANNEL = "channel";
    String CHANNEL_NAME = "channelName";
    String DELIVERY_FROM = "deliveryFrom";
    String DELIVERY_TO = "deliveryTo";
    String LANGUAGE = "language";
    String LANGUAGE_NAME = "languageName";
    String OTHER_TERMS = "otherTerms";
    String IS_LATEST = "isLatest";
    String STATUS = "status";
    String TOTAL_AMT = "totalAmt";
    String TOTAL_QTY = "totalQty";
    String TRUCK_TYPE = "truckType";
    String TRUCK_TYPE_NAME = "truckTypeName";
    String COUNT_OF_TRUCK = "countOfTruck";
    String CONTAINER_TYPE = "containerType";
    String CONTAINER_TYPE_NAME = "containerTypeName";
    String COUNT_OF_CONTAINER = "countOfContainer";
    /**
     * The numbered custom-field keys follow one pattern: a prefix plus a number with no zero
     * padding. The ranges are CUST_NUMBER1 to 10, CUST_TEXT1 to 50, CUST_DATE1 to 10,
     * CUST_DECIMAL1 to 40, CUST_CODELIST1 to 20, CUST_MEMO_TEXT1 to 10 and CUST_HCL1 to 5. For
     * example, "custText" + 7 gives the same string as CUST_TEXT7.
     */
    String CUST_NUMBER1 = "custNumber1";
    String CUST_NUMBER2 = "custNumber2";
    String CUST_NUMBER3 = "custNumber3";
    String CUST_NUMBER4 = "custNumber4";
    String CUST_NUMBER5 = "custNumber5";
    String CUST_NUMBER6 = "custNumber6";
    String CUST_NUMBER7 = "custNumber7";
    String CUST_NUMBER8 = "custNumber8";
    String CUST_NUMBER9 = "custNumber9";
    String CUST_NUMBER10 = "custNumber10";
    String CUST_TEXT1 = "custText1";
    String CUST_TEXT2 = "custText2";
    String CUST_TEXT3 = "custText3";
    String CUST_TEXT4 = "custText4";
    String CUST_TEXT5 = "custText5";
    String CUST_TEXT6 = "custText6";
    String CUST_TEXT7 = "custText7";
    String CUST_TEXT8 = "custText8";
    String CUST_TEXT9 = "custText9";
    String CUST_TEXT10 = "custText10";
    String CUST_TEXT11 = "custText11";
    String CUST_TEXT12 = "custText12";
    String CUST_TEXT13 = "custText13";
    String CUST_TEXT14 = "custText14";
    String CUST_TEXT15 = "custText15";
    String CUST_TEXT16 = "custText16";
    String CUST_TEXT17 = "custText17";
    String CUST_TEXT18 = "custText18";
    String CUST_TEXT19 = "custText19";
    String CUST_TEXT20 = "custText20";
    String CUST_TEXT21 = "custText21";
    String CUST_TEXT22 = "custText22";
    String CUST_TEXT23 = "custText23";
    String CUST_TEXT24 = "custText24";
    String CUST_TEXT25 = "custText25";
    String CUST_TEXT26 = "custText26";
    String CUST_TEXT27 = "custText27";
    String CUST_TEXT28 = "custText28";
    String CUST_TEXT29 = "custText29";
    String CUST_TEXT30 = "custText30";
    String CUST_TEXT31 = "custText31";
    String CUST_TEXT32 = "custText32";
    String CUST_TEXT33 = "custText33";
    String CUST_TEXT34 = "custText34";
    String CUST_TEXT35 = "custText35";
    String CUST_TEXT36 = "custText36";
    String CUST_TEXT37 = "custText37";
    String CUST_TEXT38 = "custText38";
    String CUST_TEXT39 = "custText39";
    String CUST_TEXT40 = "custText40";
    String CUST_TEXT41 = "custText41";
    String CUST_TEXT42 = "custText42";
    String CUST_TEXT43 = "custText43";
    String CUST_TEXT44 = "custText44";
    String CUST_TEXT45 = "custText45";
    String CUST_TEXT46 = "custText46";
    String CUST_TEXT47 = "custText47";
    String CUST_TEXT48 = "custText48";
    String CUST_TEXT49 = "custText49";
    String CUST_TEXT50 = "custText50";
    String CUST_DATE1 = "custDate1";
    String CUST_DATE2 = "custDate2";
    String CUST_DATE3 = "custDate3";
    String CUST_DATE4 = "custDate4";
    String CUST_DATE5 = "custDate5";
    String CUST_DATE6 = "custDate6";
    String CUST_DATE7 = "custDate7";
    String CUST_DATE8 = "custDate8";
    String CUST_DATE9 = "custDate9";
    String CUST_DATE10 = "custDate10";
    String CUST_DECIMAL1 = "custDecimal1";
    String CUST_DECIMAL2 = "custDecimal2";
    String CUST_DECIMAL3 = "custDecimal3";
    String CUST_DECIMAL4 = "custDecimal4";
    String CUST_DECIMAL5 = "custDecimal5";
    String CUST_DECIMAL6 = "custDecimal6";
    String CUST_DECIMAL7 = "custDecimal7";
    String CUST_DECIMAL8 = "custDecimal8";
    String CUST_DECIMAL9 = "custDecimal9";
    String CUST_DECIMAL10 = "custDecimal10";
    String CUST_DECIMAL11 = "custDecimal11";
    String CUST_DECIMAL12 = "custDecimal12";
    String CUST_DECIMAL13 = "custDecimal13";
    String CUST_DECIMAL14 = "custDecimal14";
    String CUST_DECIMAL15 = "custDecimal15";
    String CUST_DECIMAL16 = "custDecimal16";
    String CUST_DECIMAL17 = "custDecimal17";
    String CUST_DECIMAL18 = "custDecimal18";
    String CUST_DECIMAL19 = "custDecimal19";
    String CUST_DECIMAL20 = "custDecimal20";
    String CUST_DECIMAL21 = "custDecimal21";
    String CUST_DECIMAL22 = "custDecimal22";
    String CUST_DECIMAL23 = "custDecimal23";
    String CUST_DECIMAL24 = "custDecimal24";
    String CUST_DECIMAL25 = "custDecimal25";
    String CUST_DECIMAL26 = "custDecimal26";
    String CUST_DECIMAL27 = "custDecimal27";
    String CUST_DECIMAL28 = "custDecimal28";
    String CUST_DECIMAL29 = "custDecimal29";
    String CUST_DECIMAL30 = "custDecimal30";
    String CUST_DECIMAL31 = "custDecimal31";
    String CUST_DECIMAL32 = "custDecimal32";
    String CUST_DECIMAL33 = "custDecimal33";
    String CUST_DECIMAL34 = "custDecimal34";
    String CUST_DECIMAL35 = "custDecimal35";
    String CUST_DECIMAL36 = "custDecimal36";
    String CUST_DECIMAL37 = "custDecimal37";
    String CUST_DECIMAL38 = "custDecimal38";
    String CUST_DECIMAL39 = "custDecimal39";
    String CUST_DECIMAL40 = "custDecimal40";
    /**
     * Each of these twenty codelist keys has a display key further down that adds "Name". For
     * example, CUST_CODELIST7 is "custCodelist7" and CUST_CODELIST7_NAME is "custCodelist7Name".
     */
    String CUST_CODELIST1 = "custCodelist1";
    String CUST_CODELIST2 = "custCodelist2";
    String CUST_CODELIST3 = "custCodelist3";
    String CUST_CODELIST4 = "custCodelist4";
    String CUST_CODELIST5 = "custCodelist5";
    String CUST_CODELIST6 = "custCodelist6";
    String CUST_CODELIST7 = "custCodelist7";
    String CUST_CODELIST8 = "custCodelist8";
    String CUST_CODELIST9 = "custCodelist9";
    String CUST_CODELIST10 = "custCodelist10";
    String CUST_CODELIST11 = "custCodelist11";
    String CUST_CODELIST12 = "custCodelist12";
    String CUST_CODELIST13 = "custCodelist13";
    String CUST_CODELIST14 = "custCodelist14";
    String CUST_CODELIST15 = "custCodelist15";
    String CUST_CODELIST16 = "custCodelist16";
    String CUST_CODELIST17 = "custCodelist17";
    String CUST_CODELIST18 = "custCodelist18";
    String CUST_CODELIST19 = "custCodelist19";
    String CUST_CODELIST20 = "custCodelist20";
    String CUST_MEMO_TEXT1 = "custMemoText1";
    String CUST_MEMO_TEXT2 = "custMemoText2";
    String CUST_MEMO_TEXT3 = "custMemoText3";
    String CUST_MEMO_TEXT4 = "custMemoText4";
    String CUST_MEMO_TEXT5 = "custMemoText5";
    String CUST_MEMO_TEXT6 = "custMemoText6";
    String CUST_MEMO_TEXT7 = "custMemoText7";
    String CUST_MEMO_TEXT8 = "custMemoText8";
    String CUST_MEMO_TEXT9 = "custMemoText9";
    String CUST_MEMO_TEXT10 = "custMemoText10";
    /**
     * Each of these five keys has a matching full-lineage key further down. For example, CUST_HCL2
     * is "custHcl2" and CUST_HCL2_FULL_LINEAGE is "custHcl2FullLineage".
     */
    String CUST_HCL1 = "custHcl1";
    String CUST_HCL2 = "custHcl2";
    String CUST_HCL3 = "custHcl3";
    String CUST_HCL4 = "custHcl4";
    String CUST_HCL5 = "custHcl5";

    /**
     * More code and display-name pairs follow, such as INCOTERM with INCOTERM_NAME and UOM with
     * UOM_NAME, along with the display keys for the codelist fields.
     */
    String COUNTRY_OF_ORIGIN = "countryOfOrigin";
    String COUNTRY_OF_ORIGIN_NAME = "countryOfOriginName";
    String INCOTERM = "incoterm";
    String INCOTERM_NAME = "incotermName";
    String UOM = "uom";
    String UOM_NAME = "uomName";
    String PORT_OF_DISCHARGE = "portOfDischarge";
    String PORT_OF_DISCHARGE_NAME = "portOfDischargeName";
    /**
     * The display keys for codelists 1 to 3 and 7 to 20 are declared here, and those for 4 to 6
     * come after the blank line. All twenty exist even though they are not in numeric order, and
     * declaration order has no effect on interface constants.
     */
    String CUST_CODELIST1_NAME = "custCodelist1Name";
    String CUST_CODELIST2_NAME = "custCodelist2Name";
    String CUST_CODELIST3_NAME = "custCodelist3Name";
    String CUST_CODELIST7_NAME = "custCodelist7Name";
    String CUST_CODELIST8_NAME = "custCodelist8Name";
    String CUST_CODELIST9_NAME = "custCodelist9Name";
    String CUST_CODELIST10_NAME = "custCodelist10Name";
    String CUST_CODELIST11_NAME = "custCodelist11Name";
    String CUST_CODELIST12_NAME = "custCodelist12Name";
    String CUST_CODELIST13_NAME = "custCodelist13Name";
    String CUST_CODELIST14_NAME = "custCodelist14Name";
    String CUST_CODELIST15_NAME = "custCodelist15Name";
    String CUST_CODELIST16_NAME = "custCodelist16Name";
    String CUST_CODELIST17_NAME = "custCodelist17Name";
    String CUST_CODELIST18_NAME = "custCodelist18Name";
    String CUST_CODELIST19_NAME = "custCodelist19Name";
    String CUST_CODELIST20_NAME = "custCodelist20Name";

    /**
     * These three complete the codelist display keys begun above.
     */
    String CUST_CODELIST4_NAME = "custCodelist4Name";
    String CUST_CODELIST5_NAME = "custCodelist5Name";
    String CUST_CODELIST6_NAME = "custCodelist6Name";
    String NOTES_NAME = "notesName";
    String CUST_HCL1_FULL_LINEAGE = "custHcl1FullLineage";
    String CUST_HCL2_FULL_LINEAGE = "custHcl2FullLineage";
    String CUST_HCL3_FULL_LINEAGE = "custHcl3FullLineage";
    String CUST_HCL4_FULL_LINEAGE = "custHcl4FullLineage";
    String CUST_HCL5_FULL_LINEAGE = "custHcl5FullLineage";
    String CUST_CONTACT = "custContact";
    String MERCHANDISE_HIERARCHY = "merchandiseHierarchy";
    /**
     * The value is exactly "merchandiseHierarchFullLineage". It is not what appending
     * "FullLineage" to MERCHANDISE_HIERARCHY gives, since that would produce
     * "merchandiseHierarchyFullLineage".
     */
    String MERCHANDISE_HIERARCH_FULL_LINEAGE = "merchandiseHierarchFullLineage";
    String CBM = "cbm";
    String SPEC = "spec";
    String VENDOR_ITEM_NO = "vendorItemNo";
    String SPEC_ID = "specId";
    String SPEC_COLOR_ID = "specColorId";
    String SPEC_SIZE_ID = "specSizeId";

    /**
     * These field keys differ from the matching entity names only in their first letter:
     * MPO_ITEM_CS is "mpoItemCs" while ENTITY_NAME_MPO_ITEM_CS is "MpoItemCs".
     */
    String MPO_ITEM_CS = "mpoItemCs";
    String MPO_ITEM_COLOR = "mpoItemColor";

    String CHARGE_AMT = "chargeAmt";
    String CHARGE_DESC = "chargeDesc";

    /**
     * The plural keys are distinct strings from their singular forms. For example, MPO_ITEM_COLORS
     * is "mpoItemColors" and MPO_ITEM_COLOR is "mpoItemColor", so neither can stand in for the
     * other.
     */
    String MPO_ADDRESSES = "mpoAddresses";
    String MPO_CHARGES = "mpoCharges";
    String MPO_CHARGE_ON_DOCS = "mpoChargeOnDocs";
    String MPO_ITEM_COLORS = "mpoItemColors";
    String MPO_ITEM_SIZES = "mpoItemSizes";
    String MPO_CONTACTS = "mpoContacts";
    String MPO_ITEMS = "mpoItems";
    String TOTAL_ITEMS = "totalItems";
    String VARIANCE = "variance";
    String VENDOR_CODE = "vendorCode";
    String QTY = "qty";

    /**
     * The body is empty, so every constant here is inherited from EntityConstants.EditingStatus. A
     * name reached through Mpo.EditingStatus is the same field, with the same value, as the one in
     * EntityConstants. Nested interfaces are implicitly public and static.
     */
    interface  EditingStatus extends EntityConstants.EditingStatus{}

    /**
     * This follows the same pattern for EntityConstants.DocStatus. A constant added there becomes
     * visible through Mpo.DocStatus without editing this file.
     */
    interface DocStatus extends EntityConstants.DocStatus{}

    /**
     * There are twelve keys: "draft", "official", and customStatus01 to customStatus10. Their
     * declaration order carries no meaning, because these are plain constants and not enum values
     * with ordinals. Unlike the custom-field keys, the numbers here are zero-padded to two digits.
     * Building one from an int therefore needs formatting: String.format("customStatus%02d", 3)
     * gives "customStatus03", which equals CUSTOM_STATUS03.
     */
    interface WorkflowStatus {
        String OFFICIAL = "official";
        String CUSTOM_STATUS03 = "customStatus03";
        String CUSTOM_STATUS02 = "customStatus02";
        String CUSTOM_STATUS01 = "customStatus01";
        String CUSTOM_STATUS07 = "customStatus07";
        String CUSTOM_STATUS06 = "customStatus06";
        String CUSTOM_STATUS05 = "customStatus05";
        String DRAFT = "draft";
        String CUSTOM_STATUS04 = "customStatus04";
        String CUSTOM_STATUS09 = "customStatus09";
        String CUSTOM_STATUS08 = "customStatus08";
        String CUSTOM_STATUS10 = "customStatus10";
    }

}
