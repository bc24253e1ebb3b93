/*
 * Declares the string keys for the Cpo module: its module id, its entity type names, the property
 * names those entities use, and a set of status values. All of these are constants of one
 * interface. Every field of an interface is implicitly public, static and final, and each field
 * here is a compile-time String constant, so its value is inlined into the class files of any code
 * that reads it. A changed value only reaches that code after it is recompiled. There are no
 * methods, no mutable state and no call order. Three nested interfaces group document, editing and
 * workflow status values.
 */
package com.core.cbx.data.constants;

import com.core.cbx.data.entity.EntityConstants;

/**
 * Implemented or referenced only for its constants, since the interface declares no methods. Code
 * reads a key as Cpo.CPO_NO or Cpo.ENTITY_NAME_CPO_SHIP without an instance.
 */
public interface Cpo {

    // Current Module ID
    String MODULE_ID = "cpo";

    // Current Module Entity Name
    String ENTITY_NAME_CPO = "Cpo";
    /**
     * Entity names are written in PascalCase, while the matching property keys further down use
     * camelCase. For example, "CpoShipDtl" here and "cpoShipDtl" below differ only in the case of
     * the first letter. Java's String.equals is case-sensitive, so the two are different keys and
     * cannot be swapped for each other.
     */
    String ENTITY_NAME_CPO_DC = "CpoDc";
    String ENTITY_NAME_CPO_DC_DTL = "CpoDcDtl";
    String ENTITY_NAME_CPO_ADDRESS = "CpoAddress";
    String ENTITY_NAME_CPO_ATTACHMENT = "CpoAttachment";
    String ENTITY_NAME_CPO_CHARGE = "CpoCharge";
    String ENTITY_NAME_CPO_HISTORY = "CpoHistory";
    String ENTITY_NAME_CPO_CHARGE_ON_DOC = "CpoChargeOnDoc";
    String ENTITY_NAME_CPO_CONTACT = "CpoContact";
    String ENTITY_NAME_CPO_ITEM = "CpoItem";
    String ENTITY_NAME_CPO_ITEM_CS = "CpoItemCs";
    String ENTITY_NAME_CPO_ITEM_COLOR = "CpoItemColor";
    String ENTITY_NAME_CPO_ITEM_SIZE = "CpoItemSize";
    String ENTITY_NAME_CPO_SHIP_DC = "CpoShipDc";
    String ENTITY_NAME_CPO_SHIP = "CpoShip";
    String ENTITY_NAME_CPO_SHIP_DTL = "CpoShipDtl";
    String ENTITY_NAME_CPO_SHIP_DTL_CS = "CpoShipDtlCs";
    String ENTITY_NAME_CPO_SHIP_DTL_COLOR = "CpoShipDtlColor";
    String ENTITY_NAME_CPO_SHIP_DTL_SIZE = "CpoShipDtlSize";

    // Property Names
    String ID = "id";
    /**
     * Most constant names are the upper snake case form of their camelCase value: "updateUserName"
     * becomes UPDATE_USER_NAME. To find the constant for a given key, split the key at each
     * capital letter and join the parts with underscores.
     */
    String SEQ = "seq";
    String VERSION = "version";
    String ENTITY_VERSION = "entityVersion";
    String STATUS = "status";
    String DOC_STATUS = "docStatus";
    String EDITING_STATUS = "editingStatus";
    String DOMAIN_ID = "domainId";
    String DOC_VERSION = "docVersion";
    String DOC_REVISION = "docRevision";
    String DESCRIPTION = "description";
    String UPDATED_ON = "updatedOn";
    String UPDATE_USER = "updateUser";
    String UPDATE_USER_NAME = "updateUserName";
    String CREATED_ON = "createdOn";
    String CREATE_USER = "createUser";
    String CREATE_USER_NAME = "createUserName";
    String IS_LATEST = "isLatest";
    String TYPE = "type";
    String OPERATION = "operation";

    /**
     * From here on, many keys come in pairs where the second key adds "Name" to the first.
     * Examples are "currency" with "currencyName" and "paymentTerm" with "paymentTermName". A new
     * paired property should follow the same two-constant pattern so that both keys can be found
     * by name.
     */
    String FILE_ID = "fileId";
    String HUB_DOMAIN_ID = "hubDomainId";
    String FIELD_ID = "fieldId";
    String ATTACH_TYPE_ID = "attachTypeId";
    String ATTACH_TYPE_ID_VALUE = "attachTypeIdValue";
    String PATH = "path";
    String ORDER_ATTACH_TYPE = "orderAttachType";
    String NOTES = "notes";
    String COMMITMENT_NO = "commitmentNo";
    String CPO_NO = "cpoNo";
    String REVISION = "revision";
    String CPO_DATE = "cpoDate";
    String CPO_TYPE = "cpoType";
    String CPO_TYPE_NAME = "cpoTypeName";
    String REF_NO = "refNo";
    String CUST_ID = "custId";
    String CUST_CODE = "custCode";
    String CUST_NAME = "custName";
    String CURRENCY = "currency";
    String CURRENCY_NAME = "currencyName";
    String PORT_OF_LOADING = "portOfLoading";
    String PORT_OF_LOADING_NAME = "portOfLoadingName";
    String PORT_OF_DISCHARGE = "portOfDischarge";
    String PORT_OF_DISCHARGE_NAME = "portOfDischargeName";
    String INCOTERM = "incoterm";
    String INCOTERM_NAME = "incotermName";
    String PAYMENT_TERM = "paymentTerm";
    String PAYMENT_TERM_NAME = "paymentTermName";
    String TOTAL_ITEMS = "totalItems";
    String TOTAL_UNITS = "totalUnits";
    String TOTAL_AMT = "totalAmt";
    String TOTAL_SHIPMENTS = "totalShipments";
    String EX_FACTORY_DATE = "exFactoryDate";
    String PAYMENT_METHOD = "paymentMethod";
    String PAYMENT_METHOD_NAME = "paymentMethodName";
    String COUNTRY_OF_ORIGIN = "countryOfOrigin";
    String COUNTRY_OF_ORIGIN_NAME = "countryOfOriginName";
    String NOTES_INSTRUCTIONS = "notesInstructions";
    String OTHER_TERMS = "otherTerms";
    String PAYMENT_INSTRUCTIONS = "paymentInstructions";
    String MERCHANDISE_HIERARCHY = "merchandiseHierarchy";
    /**
     * The value is written exactly as shown, letter for letter. Code that matches this key must
     * use this constant rather than a retyped literal, because any difference in spelling makes a
     * separate key.
     */
    String MERCHANDISE_HIERARCH_FULL_LINEAGE = "merchandiseHierarchFullLineage";
    String SEASON = "season";
    String SEASON_NAME = "seasonName";
    String CHANNEL = "channel";
    String CHANNEL_NAME = "channelName";
    String COUNTRY_GROUP = "countryGroup";
    String COUNTRY_GROUP_NAME = "countryGroupName";
    /**
     * Reference keys end in "Id" and sit beside the key without the suffix. Examples are "cpoItem"
     * with "cpoItemId", and further down "cpoShip" with "cpoShipId" and "cpoShipDtl" with
     * "cpoShipDtlId".
     */
    String CPO_ID = "cpoId";
    String CPO_ITEM = "cpoItem";
    String CPO_ITEM_ID = "cpoItemId";
    String ITEM_NAME = "itemName";
    String ORIGINAL_QTY = "originalQty";
    String ITEM_ID = "itemId";
    String ITEM_NO = "itemNo";
    String ITEM_REVISION = "itemRevision";
    String ITEM_FILE_ID = "itemFileId";
    String INTERNAL_SEQ_NO = "internalSeqNo";
    String CUSTOMER_ITEM_NO = "customerItemNo";
    String VENDOR_ITEM_NO = "vendorItemNo";
    String REFERENCED_DOC = "referencedDoc";
    String ORIGINAL_IN_DC_DATE = "originalInDcDate";
    String ORIGINAL_FORWARDER_DATE = "originalForwarderDate";
    String ORIGINAL_SHIPMENT_DATE = "originalShipmentDate";
    String ORIGINAL_EXFACTORY_DATE = "originalExfactoryDate";
    String ORIGINAL_ARRIVAL_DATE = "originalArrivalDate";
    String INSTRUCTIONS = "instructions";
    /**
     * Here the value keeps the acronym in upper case ("dimensionUOM"), so it cannot be derived
     * mechanically from the constant name. A converter that turned DIMENSION_UOM into camelCase
     * would give "dimensionUom", which is a different string. The same applies to WEIGHT_UOM and
     * OUTER_CARTON_CFT.
     */
    String DIMENSION_UOM = "dimensionUOM";
    String DIMENSION_UOM_NAME = "dimensionUOMName";
    String WEIGHT_UOM = "weightUOM";
    String WEIGHT_UOM_NAME = "weightUOMName";
    String UOM = "uom";
    String UOM_NAME = "uomName";
    String QTY = "qty";
    String SELL_PRICE = "sellPrice";
    String QUOTE_ID = "quoteId";
    String IS_SET = "isSet";
    String IS_SELECTED = "isSelected";
    String SPEC_COLOR_ID = "specColorId";
    String SPEC_SIZE_ID = "specSizeId";
    String SPEC_INSTRUCTIONS = "specInstructions";
    String QTY_PER_EXPORT_CARTON = "qtyPerExportCarton";
    String QTY_PER_INNER_CARTON = "qtyPerInnerCarton";
    String OUTER_CARTON_CFT = "outerCartonCFT";
    /**
     * The value is the lower-cased constant name, like the other single-letter keys beside it.
     */
    String L = "l";
    String W = "w";
    String H = "h";

    /**
     * Keys for address records start here. Several of them use the pair of a type id and a "Value"
     * key, such as "addressTypeId" with "addressTypeIdValue". This matches ATTACH_TYPE_ID and
     * ATTACH_TYPE_ID_VALUE above.
     */
    String CPO_ADDRESS = "cpoAddress";
    String COMPANY_NAME = "companyName";
    String COMPANY_NAME_NAME = "companyNameName";
    String CONTACT_TYPE_ID = "contactTypeId";
    String CONTACT_TYPE_ID_VALUE = "contactTypeIdValue";
    String ADDRESS_TYPE_ID = "addressTypeId";
    String ADDRESS_TYPE_ID_VALUE = "addressTypeIdValue";
    String ADDRESS1 = "address1";
    String ADDRESS2 = "address2";
    String ADDRESS3 = "address3";
    String ADDRESS4 = "address4";
    String COUNTRY = "country";
    String COUNTRY_NAME = "countryName";
    String STATE = "state";
    String CITY = "city";
    String POSTAL_CODE = "postalCode";
    String PORT = "port";

    /**
     * Property names that point to child entities repeat the entity name with a lower-case first
     * letter. "cpoAttachment" matches ENTITY_NAME_CPO_ATTACHMENT, and "cpoCharge" and
     * "cpoChargeOnDoc" follow the same rule.
     */
    String CPO_ATTACHMENT = "cpoAttachment";

    String CHARGE_TYPE = "chargeType";
    String CHARGE_TYPE_NAME = "chargeTypeName";
    String CHARGE_AMT = "chargeAmt";
    String CPO_CHARGE = "cpoCharge";
    String CHARGE_DESC = "chargeDesc";
    String CALCULATE_TYPE = "calculateType";
    String CALCULATE_TYPE_NAME = "calculateTypeName";

    String CPO_CHARGE_ON_DOC = "cpoChargeOnDoc";
    String CHARGE_VALUE = "chargeValue";

    /**
     * The first member of four numbered custom series is declared here: custText1, custNumber1,
     * custDate1 and custDecimal1. The rest of each series comes later in the file. Anyone
     * searching for a whole series must include this block as well. CUST_PO_NO sits in the same
     * block but belongs to no numbered series.
     */
    String ARRIVAL_DATE = "arrivalDate";
    String CUST_TEXT1 = "custText1";
    String CUST_NUMBER1 = "custNumber1";
    String CUST_DATE1 = "custDate1";
    String CUST_DECIMAL1 = "custDecimal1";
    String CUST_TEXT2 = "custText2";
    String CUST_PO_NO = "custPoNo";

    /**
     * The memo text series runs from 1 to 10, all in one block.
     */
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
     * The decimal series continues from custDecimal1 above, so with this block it covers 1 through
     * 40 with no gaps. A custDecimal41 would follow the same naming pattern.
     */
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
     * The date series continues here with 2, resumes with 3 to 10 further down, and began with
     * custDate1 above. That makes 10 date keys in total.
     */
    String CUST_DATE2 = "custDate2";

    /**
     * The text series continues from custText1 and custText2 above. Together with the next block
     * it runs to custText50, which gives 50 text keys.
     */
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

    /**
     * This continues the text series with no change in pattern. The blank line before it only
     * splits the series into two blocks.
     */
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

    /**
     * This finishes the date series at custDate10, so dates 1 to 10 are all declared.
     */
    String CUST_DATE3 = "custDate3";
    String CUST_DATE4 = "custDate4";
    String CUST_DATE5 = "custDate5";
    String CUST_DATE6 = "custDate6";
    String CUST_DATE7 = "custDate7";
    String CUST_DATE8 = "custDate8";
    String CUST_DATE9 = "custDate9";
    String CUST_DATE10 = "custDate10";

    /**
     * The number series continues from custNumber1 above and ends at 10.
     */
    String CUST_NUMBER2 = "custNumber2";
    String CUST_NUMBER3 = "custNumber3";
    String CUST_NUMBER4 = "custNumber4";
    String CUST_NUMBER5 = "custNumber5";
    String CUST_NUMBER6 = "custNumber6";
    String CUST_NUMBER7 = "custNumber7";
    String CUST_NUMBER8 = "custNumber8";
    String CUST_NUMBER9 = "custNumber9";
    String CUST_NUMBER10 = "custNumber10";

    /**
     * Each of the 20 code-list keys has a "Name" partner, declared straight after it. This keeps
     * the rule of a key paired with its name key. Adding custCodelist21 would mean adding both
     * custCodelist21 and custCodelist21Name.
     */
    String CUST_CODELIST1 = "custCodelist1";
    String CUST_CODELIST1_NAME = "custCodelist1Name";
    String CUST_CODELIST2 = "custCodelist2";
    String CUST_CODELIST2_NAME = "custCodelist2Name";
    String CUST_CODELIST3 = "custCodelist3";
    String CUST_CODELIST3_NAME = "custCodelist3Name";
    String CUST_CODELIST4 = "custCodelist4";
    String CUST_CODELIST4_NAME = "custCodelist4Name";
    String CUST_CODELIST5 = "custCodelist5";
    String CUST_CODELIST5_NAME = "custCodelist5Name";
    String CUST_CODELIST6 = "custCodelist6";
    String CUST_CODELIST6_NAME = "custCodelist6Name";
    String CUST_CODELIST7 = "custCodelist7";
    String CUST_CODELIST7_NAME = "custCodelist7Name";
    String CUST_CODELIST8 = "custCodelist8";
    String CUST_CODELIST8_NAME = "custCodelist8Name";
    String CUST_CODELIST9 = "custCodelist9";
    String CUST_CODELIST9_NAME = "custCodelist9Name";
    String CUST_CODELIST10 = "custCodelist10";
    String CUST_CODELIST10_NAME = "custCodelist10Name";
    String CUST_CODELIST11 = "custCodelist11";
    String CUST_CODELIST11_NAME = "custCodelist11Name";
    String CUST_CODELIST12 = "custCodelist12";
    String CUST_CODELIST12_NAME = "custCodelist12Name";
    String CUST_CODELIST13 = "custCodelist13";
    String CUST_CODELIST13_NAME = "custCodelist13Name";
    String CUST_CODELIST14 = "custCodelist14";
    String CUST_CODELIST14_NAME = "custCodelist14Name";
    String CUST_CODELIST15 = "custCodelist15";
    String CUST_CODELIST15_NAME = "custCodelist15Name";
    String CUST_CODELIST16 = "custCodelist16";
    String CUST_CODELIST16_NAME = "custCodelist16Name";
    String CUST_CODELIST17 = "custCodelist17";
    String CUST_CODELIST17_NAME = "custCodelist17Name";
    String CUST_CODELIST18 = "custCodelist18";
    String CUST_CODELIST18_NAME = "custCodelist18Name";
    String CUST_CODELIST19 = "custCodelist19";
    String CUST_CODELIST19_NAME = "custCodelist19Name";
    String CUST_CODELIST20 = "custCodelist20";
    String CUST_CODELIST20_NAME = "custCodelist20Name";

    /**
     * Each of the 5 keys in this series has a partner that adds "FullLineage". This is the same
     * suffix used by the merchandise hierarchy key above.
     */
    String CUST_HCL1 = "custHcl1";
    String CUST_HCL1_FULL_LINEAGE = "custHcl1FullLineage";
    String CUST_HCL2 = "custHcl2";
    String CUST_HCL2_FULL_LINEAGE = "custHcl2FullLineage";
    String CUST_HCL3 = "custHcl3";
    String CUST_HCL3_FULL_LINEAGE = "custHcl3FullLineage";
    String CUST_HCL4 = "custHcl4";
    String CUST_HCL4_FULL_LINEAGE = "custHcl4FullLineage";
    String CUST_HCL5 = "custHcl5";
    String CUST_HCL5_FULL_LINEAGE = "custHcl5FullLineage";

    /**
     * This key stands alone and is separate from the CPO_CONTACT keys declared further down.
     */
    String CUSTOMER_CONTACT = "customerContact";

    /**
     * Three integration keys share the "integration" prefix and are grouped together.
     */
    String INTEGRATION_STATUS = "integrationStatus";
    String INTEGRATION_SOURCE = "integrationSource";
    String INTEGRATION_NOTE = "integrationNote";

    /**
     * These keys relate to DC and shipment entities. Each one is the lower-camel form of an
     * ENTITY_NAME_ constant, or that form plus "Id". For example, "cpoShipDc" and "cpoShipDcId" go
     * with ENTITY_NAME_CPO_SHIP_DC.
     */
    String ENABLE_DC_INPUT = "enableDcInput";
    String CPO_DC = "cpoDc";
    String CPO_DC_ID = "cpoDcId";
    String CPO_DC_DTL = "cpoDcDtl";
    String CPO_SHIP = "cpoShip";
    String CPO_SHIP_ID = "cpoShipId";
    String CPO_SHIP_DC = "cpoShipDc";
    String CPO_SHIP_DC_ID = "cpoShipDcId";
    String CPO_SHIP_DTL = "cpoShipDtl";
    String CPO_SHIP_DTL_ID = "cpoShipDtlId";
    String CPO_ITEM_SIZE_ID = "cpoItemSizeId";
    /**
     * The value is written exactly as shown. Matching code must use this constant rather than a
     * retyped literal.
     */
    String PLANED_QTY = "planedQty";
    String SHIP_QTY = "shipQty";
    String PARENT_ID = "parentId";
    String COLOR_SIZE_QTY = "colorSizeQty";
    String COLOR_QTY = "colorQty";
    String CPO_ITEM_COLOR_ID = "cpoItemColorId";
    String CPO_ITEM_COLOR = "cpoItemColor";
    String HTS_CODE = "htsCode";
    String TOTAL_QTY = "totalQty";
    String BUY_COST = "buyCost";
    String FORWARDER_DATE = "forwarderDate";
    String SHIPMENT_DATE = "shipmentDate";
    String SHIPMENT_NO = "shipmentNo";
    String IN_DC_DATE = "inDcDate";
    String SHIP_MODE = "shipMode";
    String SHIP_MODE_NAME = "shipModeName";
    String FORWARDER = "forwarder";
    String PACK_TYPE = "packType";
    String PACK_TYPE_NAME = "packTypeName";
    /**
     * Numbered variants append 2 to the base key and keep the Name pairing. For example,
     * "containerType2" has "containerType2Name", and the base "containerType" pairs with
     * CONTAINER_TYPE_NAME, which is declared further down.
     */
    String CONTAINER_TYPE2 = "containerType2";
    String CONTAINER_TYPE2_NAME = "containerType2Name";
    String NO_OF_CONTAINER2 = "noOfContainer2";
    String CPO_SHIP_DTL_CS_ID = "cpoShipDtlCsId";
    String CONTAINER_TYPE = "containerType";
    String NO_OF_CONTAINER = "noOfContainer";
    String NO_OF_TRUCK = "noOfTruck";
    String NO_OF_TRUCK2 = "noOfTruck2";
    String CBM = "cbm";
    String CPO_SHIP_DTL_SIZE = "cpoShipDtlSize";
    String CPO_SHIP_DTL_COLOR = "cpoShipDtlColor";
    String CPO_ITEM_SIZE = "cpoItemSize";
    /**
     * Two-letter keys hold the lower-cased constant name as their value.
     */
    String GW = "gw";
    String NW = "nw";
    String COLOR_CODE = "colorCode";
    String COLOR_NAME = "colorName";
    String SIZE_CODE = "sizeCode";
    String SIZE_NAME = "sizeName";
    String CPO_SHIP_DTL_COLOR_ID = "cpoShipDtlColorId";
    String CPO_SHIP_DTL_SIZE_ID = "cpoShipDtlSizeId";
    String PORT_NAME = "portName";
    String FINAL_DESTINATION = "finalDestination";
    String FINAL_DESTINATION_NAME = "finalDestinationName";
    String PRICE = "price";
    String COUNTRY_OF_DESTINATION = "countryOfDestination";
    String COUNTRY_OF_DESTINATION_NAME = "countryOfDestinationName";
    String ITEM_DESC = "itemDesc";
    String MOQ = "moq";
    String RATIOS = "ratios";
    String PROJ_REF = "projRef";
    String TRUCK_TYPE = "truckType";
    String TRUCK_TYPE_NAME = "truckTypeName";
    String TRUCK_TYPE2 = "truckType2";
    String TRUCK_TYPE2_NAME = "truckType2Name";
    String CONTAINER_TYPE_NAME = "containerTypeName";
    String COUNTRY_OF_SHIPMENT = "countryOfShipment";
    String COUNTRY_OF_SHIPMENT_NAME = "countryOfShipmentName";
    String UNITS = "units";
    String DC_OPTION = "dcOption";
    String IS_FOR_REFERENCE = "isForReference";
    String DC_NAME = "dcName";
    String EMAIL = "email";
    String TEL_NO = "telNo";
    String PHONE_NO = "phoneNo";
    String MOBILE_NO = "mobileNo";
    String FAX_NO = "faxNo";
    String TITLE = "title";
    String FIRST_NAME = "firstName";
    String LAST_NAME = "lastName";
    String POSITION = "position";
    String LANGUAGE = "language";
    String LANGUAGE_NAME = "languageName";
    String DEPARTMENT = "department";
    String TITLE_NAME = "titleName";

    /**
     * Contact keys: "cpoContact" and "cpoContactId" go with ENTITY_NAME_CPO_CONTACT. The personal
     * fields above them (email, telNo, firstName and the rest) are plain property keys.
     */
    String CPO_CONTACT = "cpoContact";
    String CPO_CONTACT_ID = "cpoContactId";
    String REMARKS = "remarks";
    String SHIPMENT_STATUS = "shipmentStatus";
    String SHIPMENT_STATUS_NAME = "shipmentStatusName";
    String CPO_SHIP_DTL_CS = "cpoShipDtlCs";
    String LOT_NO = "lotNo";
    String SPEC_VERSION = "specVersion";
    String SPEC_ID = "specId";
    String QUOTE_NO = "quoteNo";
    String CPO_ITEM_CS = "cpoItemCs";
    String MARKET = "market";
    String MARKET_NAME = "marketName";
    String ITEM_ENTITY_NAME = "itemEntityName";
    /**
     * This is a before-and-after pair of keys. As strings they are independent, so code that reads
     * one should use both constants rather than build the second from the first.
     */
    String VALUE_BEFORE = "valueBefore";
    String VALUE_AFTER = "valueAfter";
    String REASON_CODE = "reasonCode";
    String REASON_CODE_NAME = "reasonCodeName";
    String REF_VALUE = "refValue";
    String KEY_ACCOUNTANT = "keyAccountant";
    String KEY_ACCOUNTANT_VALUE = "keyAccountantValue";
    String OS_ITEM_ID = "osItemId";
    String DC_PERCENTAGE = "dcPercentage";
    String TRACKING_LEVEL = "trackingLevel";
    String QTY_TYPE = "qtyType";
    String VARIANCE = "variance";

    /**
     * The body is empty, so every constant comes from EntityConstants.DocStatus and can be read as
     * Cpo.DocStatus.X. If a field with an inherited name were declared here, it would hide the
     * inherited one for references made through Cpo.DocStatus.
     */
    interface DocStatus extends EntityConstants.DocStatus {

    }

    /**
     * Like DocStatus, this adds nothing of its own. It exposes the inherited
     * EntityConstants.EditingStatus values under the Cpo namespace.
     */
    interface EditingStatus extends EntityConstants.EditingStatus {

    }

    /**
     * This does not extend any shared interface, so all 12 of its values are declared right here.
     * They are the two named states plus ten numbered custom states.
     */
    interface WorkflowStatus {
        String OFFICIAL = "official";
        String DRAFT = "draft";
        /**
         * The numbered statuses are declared in the order 08, 10, 09, then 01 to 07. The order of
         * interface fields changes no value, so the keys behave the same whatever order they are
         * declared in.
         */
        String CUSTOM_STATUS08 = "customStatus08";
        String CUSTOM_STATUS10 = "customStatus10";
        String CUSTOM_STATUS09 = "customStatus09";
        String CUSTOM_STATUS01 = "customStatus01";
        String CUSTOM_STATUS02 = "customStatus02";
        String CUSTOM_STATUS03 = "customStatus03";
        String CUSTOM_STATUS04 = "customStatus04";
        String CUSTOM_STATUS05 = "customStatus05";
        String CUSTOM_STATUS06 = "customStatus06";
        String CUSTOM_STATUS07 = "customStatus07";

    }

}
