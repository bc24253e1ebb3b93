/*
 * Defines the string constants for the vendor purchase order module, grouped in one interface with
 * nested interfaces for status values. The constants fall into three kinds: capitalised entity
 * names such as "VpoItem", lower-camel keys for fields and child collections such as "vpoItem",
 * and status keys. Every member is an implicitly public static final String compile-time constant,
 * so a caller that uses one compiles the literal into its own class file. Changing a value here
 * therefore has no effect on other classes until they are recompiled. The interface holds no state
 * and needs no call order.
 */
package com.core.cbx.data.constants;

import com.core.cbx.data.entity.EntityConstants;

/**
 * Any class can read these constants as Vpo.NAME. A class that implements Vpo can use them
 * unqualified, and it also sees the three nested interfaces as members.
 */
public interface Vpo {
	/**
	 * The entity names here and below are upper-camel strings. Java string comparison is
	 * case-sensitive, so "VpoAddress" here and the field key "vpoAddress" further down are two
	 * different values and cannot stand in for each other.
	 */
	String ENTITY_NAME_VPO = "Vpo";

	//Vendor Purchase Order
	String ENTITY_NAME_VPO_ADDRESS = "VpoAddress";
	/**
	 * Each child entity name is the root name "Vpo" followed by a suffix. For example, "Vpo" plus
	 * "Attachment" gives "VpoAttachment". Its lower-camel counterpart, VPO_ATTACHMENT, is defined
	 * further down.
	 */
	String ENTITY_NAME_VPO_ATTACHMENT = "VpoAttachment";
	String ENTITY_NAME_VPO_CHARGE = "VpoCharge";
	String ENTITY_NAME_VPO_CHARGE_ON_DOC = "VpoChargeOnDoc";
	String ENTITY_NAME_VPO_CONTACT = "VpoContact";
	String ENTITY_NAME_VPO_DC = "VpoDc";
	String ENTITY_NAME_VPO_DC_DTL = "VpoDcDtl";
	String ENTITY_NAME_VPO_HISTORY = "VpoHistory";

	//Vendor Purchase Order Item
	String ENTITY_NAME_VPO_ITEM = "VpoItem";
	String ENTITY_NAME_VPO_ITEM_COLOR = "VpoItemColor";
	String ENTITY_NAME_VPO_ITEM_CS = "VpoItemCs";
	String ENTITY_NAME_VPO_ITEM_SIZE = "VpoItemSize";

	//Vendor Purchase Order Shipment
	String ENTITY_NAME_VPO_SHIP = "VpoShip";
	String ENTITY_NAME_VPO_SHIP_DC = "VpoShipDc";

	//Vendor Purchase Order Shipment Detail
	String ENTITY_NAME_VPO_SHIP_DTL = "VpoShipDtl";
	String ENTITY_NAME_VPO_SHIP_DTL_COLOR = "VpoShipDtlColor";
	String ENTITY_NAME_VPO_SHIP_DTL_CS = "VpoShipDtlCs";
	String ENTITY_NAME_VPO_SHIP_DTL_SIZE = "VpoShipDtlSize";

	//vpo entity field constants
	String ENTITY_VERSION = "entityVersion";
	String DOMAIN_ID = "domainId";
	/**
	 * This key differs from DOMAIN_ID only by its "hub" prefix. The two are separate strings and
	 * keep separate values.
	 */
	String HUB_DOMAIN_ID = "hubDomainId";
	/**
	 * The name says identifier, but the value "vpo" sits in the field-key section. It is the
	 * lower-case form of ENTITY_NAME_VPO, and the two do not compare equal.
	 */
	String MODULE_ID = "vpo";
	String INTEGRATION_SOURCE = "integrationSource";
	String INTEGRATION_NOTE = "integrationNote";
	String INTEGRATION_STATUS = "integrationStatus";

	/**
	 * VPO_ID ("vpoId") and the generic ID ("id") further down are separate keys. Code that picks
	 * one over the other reads a different field.
	 */
	String VPO_ID = "vpoId";
	String VPO_NO = "vpoNo";
	String ORDER_ATTACH_TYPE = "orderAttachType";
	String VPO_DATE = "vpoDate";
	String REFERENCED_DOC = "referencedDoc";
	String CPO_DATE = "cpoDate";
	String REF_VALUE = "refValue";
	String DOC_REVISION = "docRevision";
	String DOC_VERSION = "docVersion";
	String INTERNAL_SEQ_NO = "internalSeqNo";
	String PO_TYPE = "poType";
	String CHANNEL = "channel";
	String SEASON = "season";
	String VENDOR_ID = "vendorId";
	String FORWARDER = "forwarder";
	String DESTINATION_FORWARDER = "destinationForwarder";
	String VENDOR_NAME = "vendorName";
	String VENDOR_CODE = "vendorCode";
	String TRACKING_LEVEL = "trackingLevel";

	String INCOTERM = "incoterm";
	String OTHER_TERMS = "otherTerms";
	String PORT_OF_LOADING = "portOfLoading";
	String PORT_OF_DISCHARGE = "portOfDischarge";
	String FINAL_DESTINATION = "finalDestination";
	String CUSTOMER_ITEM_NO = "customerItemNo";

	String ARRIVAL_DATE = "arrivalDate";
	String EX_FACTORY_DATE = "exFactoryDate";
	String IN_DC_DATE = "inDcDate";

	/**
	 * These four "original" keys pair with the plain date keys just above, adding the prefix
	 * "original". Note that EX_FACTORY_DATE is "exFactoryDate", while its original form is
	 * "originalExfactoryDate" with a lower-case f, so the pairing cannot be rebuilt by string
	 * concatenation.
	 */
	String ORIGINAL_ARRIVAL_DATE = "originalArrivalDate";
	String ORIGINAL_EXFACTORY_DATE = "originalExfactoryDate";
	String ORIGINAL_FORWARDER_DATE = "originalForwarderDate";
	String ORIGINAL_IN_DC_DATE = "originalInDcDate";

	String ENABLE_DC_INPUT = "enableDcInput";
	String NOTES = "notes";

	String CURRENCY = "currency";

	String BUY_PRICE = "buyPrice";
	String SELL_PRICE = "sellPrice";

	String TITLE = "title";
	String TITLE_NAME = "titleName";
	String FIRST_NAME = "firstName";
	String LAST_NAME = "lastName";
	String EMAIL = "email";
	String MOBILE_NO = "mobileNo";
	String PRODUCT_COORDINATOR = "productCoordinator";
	/**
	 * The "...Value" suffix appears on several keys, for example PRODUCT_COORDINATOR_VALUE,
	 * ADDRESS_TYPE_ID_VALUE and ATTACH_TYPE_ID_VALUE. In each case the value is the base key with
	 * "Value" appended.
	 */
	String PRODUCT_COORDINATOR_VALUE = "productCoordinatorValue";
	String DEPARTMENT = "department";
	String TEL_NO = "telNo";

	/**
	 * ADDRESS1 to ADDRESS4 are four numbered keys. No fifth line key exists in this interface.
	 */
	String ADDRESS_TYPE_ID = "addressTypeId";
	String ADDRESS_TYPE_ID_VALUE = "addressTypeIdValue";
	String ADDRESS1 = "address1";
	String ADDRESS2 = "address2";
	String ADDRESS3 = "address3";
	String ADDRESS4 = "address4";
	String CITY = "city";
	String STATE = "state";
	String POSTAL_CODE = "postalCode";
	String COUNTRY = "country";

	String CUST_ID = "custId";
	String CUST_CODE = "custCode";
	String CUST_NAME = "custName";

	String COUNTRY_OF_ORIGIN = "countryOfOrigin";
	String COUNTRY_OF_DESTINATION = "countryOfDestination";
	/**
	 * The "...Name" keys from here on pair with the base key of the same stem plus "Name". For
	 * example, FINAL_DESTINATION "finalDestination" gives "finalDestinationName", and CURRENCY
	 * gives "currencyName".
	 */
	String FINAL_DESTINATION_NAME = "finalDestinationName";
	String COUNTRY_OF_SHIPMENT = "countryOfShipment";
	String PAYMENT_TERM = "paymentTerm";
	String PAYMENT_METHOD = "paymentMethod";
	String PAYMENT_INSTRUCTIONS = "paymentInstructions";

	String SHIP_MODE = "shipMode";
	String PORT_OF_LOADING_NAME = "portOfLoadingName";
	String PORT_OF_DISCHARGE_NAME = "portOfDischargeName";
	String INCOTERM_NAME = "incotermName";
	String CURRENCY_NAME = "currencyName";
	String PO_TYPE_NAME = "poTypeName";
	String SEASON_NAME = "seasonName";
	String PAYMENT_TERM_NAME = "paymentTermName";
	String PAYMENT_METHOD_NAME = "paymentMethodName";

	/**
	 * COUNTRY_NAME pairs with COUNTRY, and the other three pair with their country-of keys defined
	 * above, each by appending "Name".
	 */
	String COUNTRY_NAME = "countryName";
	String COUNTRY_OF_DESTINATION_NAME = "countryOfDestinationName";
	String COUNTRY_OF_ORIGIN_NAME = "countryOfOriginName";
	String COUNTRY_OF_SHIPMENT_NAME = "countryOfShipmentName";
	String SHIP_MODE_NAME = "shipModeName";
	String COMPANY_NAME = "companyName";

	String CUST_CONTACT = "custContact";
	String REF_NO = "refNo";
	String COMMITMENT_NO = "commitmentNo";
	String VPO_ITEM = "vpoItem";
	String CUST_PO_NO = "custPoNo";
	String VENDOR_ITEM_NO = "vendorItemNo";
	String INSTRUCTIONS = "instructions";
	String PROJ_REF = "projRef";
	String UNITS = "units";
	String CREATE_USER = "createUser";
	String UPDATE_USER = "updateUser";
	String DOC_STATUS = "docStatus";
	String EDITING_STATUS = "editingStatus";

	String TOTAL_ITEMS = "totalItems";
	String TOTAL_QTY = "totalQty";
	String TOTAL_SHIPMENTS = "totalShipments";
	String PLANED_QTY = "planedQty";
	String REQUESTED_INSPECTION_DATE = "requestedInspectionDate";
	String REQUESTED_INSPECTION_QTY = "requestedInspectionQty";
	String CHARGE_AMT = "chargeAmt";

	String CHARGE_TYPE_NAME = "chargeTypeName";
	String CHARGE_TYPE = "chargeType";
	String CHARGE_DESC = "chargeDesc";
	String CALCULATE_TYPE = "calculateType";
	String CHARGE_VALUE = "chargeValue";
	String DESCRIPTION = "description";
	String IS_FOR_REFERENCE = "isForReference";
	String IS_SELECTED = "isSelected";
	String OPERATION = "operation";
	String REVISION = "revision";

	String LANGUAGE = "language";
	/**
	 * The lower-camel keys here match the entity names at the top, differing only in the first
	 * letter. "vpoAddress" corresponds to ENTITY_NAME_VPO_ADDRESS "VpoAddress".
	 */
	String VPO_ADDRESS = "vpoAddress";
	String VPO_ATTACHMENT = "vpoAttachment";
	String VPO_CHARGE = "vpoCharge";
	String VPO_CHARGE_ON_DOC = "vpoChargeOnDoc";
	String VPO_CONTACT = "vpoContact";
	/**
	 * This is the only id key in the contact group. The other contact keys above (TITLE through
	 * TEL_NO) carry no id suffix.
	 */
	String VPO_CONTACT_ID = "vpoContactId";
	String VPO_DC = "vpoDc";
	String VPO_DC_DTL = "vpoDcDtl";

	String LANGUAGE_NAME = "languageName";
	String CALCULATE_TYPE_NAME = "calculateTypeName";

	String CONTACT_TYPE_ID = "contactTypeId";
	String CONTACT_TYPE_ID_VALUE = "contactTypeIdValue";
	String FAX_NO = "faxNo";

	String HTS_CODE = "htsCode";
	String MERCHANDISE_HIERARCHY = "merchandiseHierarchy";
	String SEQ = "seq";

	String ATTACH_TYPE_ID = "attachTypeId";
	String ATTACH_TYPE_ID_VALUE = "attachTypeIdValue";

	String VERSION = "version";
	String FILE_ID = "fileId";

	String TOTAL_AMT = "totalAmt";

	String FIELD_ID = "fieldId";

	String MPO_ID = "mpoId";
	/**
	 * The id keys follow the pattern stem plus "Id". The MPO and CPO families mirror one another
	 * item by item: mpoItemCsId matches cpoItemCsId. The VPO family here lists only the item,
	 * colour and size ids; its colour-size key is VPO_ITEM_CS further down.
	 */
	String ID = "id";
	String SPEC_COLOR_ID = "specColorId";
	String SPEC_SIZE_ID = "specSizeId";
	String MPO_ITEM_ID = "mpoItemId";
	String MPO_ITEM_CS_ID = "mpoItemCsId";
	String MPO_ITEM_COLOR_ID = "mpoItemColorId";
	String MPO_ITEM_SIZE_ID = "mpoItemSizeId";
	String VPO_ITEM_ID = "vpoItemId";
	String VPO_ITEM_COLOR_ID = "vpoItemColorId";
	String VPO_ITEM_SIZE_ID = "vpoItemSizeId";
	String CPO_ID = "cpoId";
	String CPO_ITEM_ID = "cpoItemId";
	String CPO_ITEM_CS_ID = "cpoItemCsId";
	String CPO_ITEM_COLOR_ID = "cpoItemColorId";
	String CPO_ITEM_SIZE_ID = "cpoItemSizeId";

	String ITEM_NO = "itemNo";
	String ITEM_DESC = "itemDesc";
	String COLOR_CODE = "colorCode";
	String SIZE_CODE = "sizeCode";
	String COLOR_NAME = "colorName";
	String SIZE_NAME = "sizeName";
	String QTY = "qty";
	String REMARKS = "remarks";
	String PACK_TYPE = "packType";
	String UOM = "uom";
	String WEIGHT = "weight";
	/**
	 * Unit keys keep "UOM" in upper case inside the value ("weightUOM", "dimensionUOM"). A lookup
	 * written as "weightUom" would not match.
	 */
	String WEIGHT_UOM = "weightUOM";
	String DIMENSION_UOM = "dimensionUOM";
	String TRUCK_TYPE = "truckType";
	String NO_OF_TRUCK = "noOfTruck";
	String CONTAINER_TYPE = "containerType";
	String NO_OF_CONTAINER = "noOfContainer";
	String DC_PERCENTAGE = "dcPercentage";
	String ITEM_REVISION = "itemRevision";

	/**
	 * Each "...Name" key in this block is its base key plus "Name". For example, WEIGHT_UOM
	 * "weightUOM" becomes "weightUOMName".
	 */
	String PACK_TYPE_NAME = "packTypeName";
	String UOM_NAME = "uomName";
	String WEIGHT_UOM_NAME = "weightUOMName";
	String DIMENSION_UOM_NAME = "dimensionUOMName";
	String TRUCK_TYPE_NAME = "truckTypeName";
	String CONTAINER_TYPE_NAME = "containerTypeName";

	String PRICE = "price";

	String ORIGINAL_SHIPMENT_DATE = "originalShipmentDate";
	String FORWARDER_DATE = "forwarderDate";

	/**
	 * Shipment id keys for the VPO and CPO sides share the same suffixes (ShipId, ShipDcId,
	 * ShipDtlId, ShipDtlColorId, ShipDtlCsId, ShipDtlSizeId). Each VPO key has a CPO twin below.
	 */
	String VPO_SHIP_ID = "vpoShipId";
	String VPO_SHIP_DC_ID = "vpoShipDcId";
	String VPO_SHIP_DTL_ID = "vpoShipDtlId";
	String VPO_SHIP_DTL_COLOR_ID = "vpoShipDtlColorId";
	String VPO_SHIP_DTL_CS_ID = "vpoShipDtlCsId";
	String VPO_SHIP_DTL_SIZE_ID = "vpoShipDtlSizeId";
	String VPO_DC_ID = "vpoDcId";
	String CPO_DC_ID = "cpoDcId";
	String CPO_SHIP_ID = "cpoShipId";
	String CPO_SHIP_DC_ID = "cpoShipDcId";
	String CPO_SHIP_DTL_ID = "cpoShipDtlId";
	String CPO_SHIP_DTL_COLOR_ID = "cpoShipDtlColorId";
	String CPO_SHIP_DTL_CS_ID = "cpoShipDtlCsId";
	String CPO_SHIP_DTL_SIZE_ID = "cpoShipDtlSizeId";
	String FACT_ID = "factId";
	String MERCHANDISE_HIERARCH_FULL_LINEAGE = "merchandiseHierarchFullLineage";

	/**
	 * The "2" variants sit beside the plain truck and container keys. Each has its own "...Name"
	 * key, and the matching counts are NO_OF_TRUCK2 and NO_OF_CONTAINER2 below.
	 */
	String TRUCK_TYPE2 = "truckType2";
	String TRUCK_TYPE2_NAME = "truckType2Name";
	String CONTAINER_TYPE2 = "containerType2";
	String CONTAINER_TYPE2_NAME = "containerType2Name";

	String CPO_DC_DTL_ID = "cpoDcDtlId";

	String NO_OF_TRUCK2 = "noOfTruck2";
	String NO_OF_CONTAINER2 = "noOfContainer2";

	/**
	 * These child-collection keys are the lower-camel forms of the shipment, item and detail
	 * entity names near the top. For example, VPO_SHIP_DTL_CS "vpoShipDtlCs" matches
	 * "VpoShipDtlCs".
	 */
	String VPO_SHIP = "vpoShip";
	String VPO_ITEM_CS = "vpoItemCs";
	String VPO_ITEM_COLOR = "vpoItemColor";
	String VPO_ITEM_SIZE = "vpoItemSize";
	String VPO_SHIP_DTL = "vpoShipDtl";
	String VPO_SHIP_DTL_COLOR = "vpoShipDtlColor";
	String VPO_SHIP_DTL_CS = "vpoShipDtlCs";
	String VPO_SHIP_DTL_SIZE = "vpoShipDtlSize";
	String VPO_SHIP_DC = "vpoShipDc";

	String STATUS = "status";

	String TOTAL_UNITS = "totalUnits";
	String ORIGINAL_QTY = "originalQty";
	String SHIPMENT_DATE = "shipmentDate";

	/**
	 * The custom numeric keys run custNumber1 to custNumber10. A key built at runtime as
	 * "custNumber" plus an index above 10 has no constant here.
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

	/**
	 * The custom decimal keys run from 1 to 40. Each value is "custDecimal" followed by its index
	 * with no padding, so index 7 gives "custDecimal7", not "custDecimal07".
	 */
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
	 * The custom text keys run from 1 to 50, making this the largest of the numbered families in
	 * this interface.
	 */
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

	/**
	 * The memo text keys run from 1 to 10. They share no values with the custText family:
	 * "custMemoText1" and "custText1" are separate keys.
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
	 * The custom date keys run from 1 to 10.
	 */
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

	/**
	 * The code-list keys run from 1 to 20. Each has a matching "...Name" key below that appends
	 * "Name" to the same value.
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

	/**
	 * The name keys pair one-to-one with the 20 code-list keys above. For example, "custCodelist3"
	 * pairs with "custCodelist3Name".
	 */
	String CUST_CODELIST1_NAME = "custCodelist1Name";
	String CUST_CODELIST2_NAME = "custCodelist2Name";
	String CUST_CODELIST3_NAME = "custCodelist3Name";
	String CUST_CODELIST4_NAME = "custCodelist4Name";
	String CUST_CODELIST5_NAME = "custCodelist5Name";
	String CUST_CODELIST6_NAME = "custCodelist6Name";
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
	 * There are five custHcl keys. Each has a "FullLineage" companion below, in the same way
	 * MERCHANDISE_HIERARCHY has MERCHANDISE_HIERARCH_FULL_LINEAGE.
	 */
	String CUST_HCL1 = "custHcl1";
	String CUST_HCL2 = "custHcl2";
	String CUST_HCL3 = "custHcl3";
	String CUST_HCL4 = "custHcl4";
	String CUST_HCL5 = "custHcl5";

	/**
	 * Each lineage key is its custHcl key plus "FullLineage". For example, "custHcl2" gives
	 * "custHcl2FullLineage".
	 */
	String CUST_HCL1_FULL_LINEAGE = "custHcl1FullLineage";
	String CUST_HCL2_FULL_LINEAGE = "custHcl2FullLineage";
	String CUST_HCL3_FULL_LINEAGE = "custHcl3FullLineage";
	String CUST_HCL4_FULL_LINEAGE = "custHcl4FullLineage";
	String CUST_HCL5_FULL_LINEAGE = "custHcl5FullLineage";

	String MARKET = "market";
	String MARKET_NAME = "marketName";

	String DC_NAME = "dcName";
	String CHANNEL_NAME = "channelName";

	String COLOR_SIZE_QTY = "colorSizeQty";
	String COLOR_QTY = "colorQty";
	String LOT_NO = "lotNo";

	String IS_SET = "isSet";

	String ITEM_ID = "itemId";

	String BUY_COST = "buyCost";
	String UPDATED_ON = "updatedOn";
	String CREATED_ON = "createdOn";
	String POSITION = "position";
	String IS_CPM_INITIALIZED = "isCpmInitialized";

	String CREATE_USER_NAME = "createUserName";
	String UPDATE_USER_NAME = "updateUserName";
	String PARENT_ID = "parentId";
	String TYPE = "type";

	/**
	 * These two keys are a before/after pair, kept together with TYPE and PARENT_ID above.
	 */
	String VALUE_BEFORE = "valueBefore";
	String VALUE_AFTER = "valueAfter";

	String NW = "nw";
	String GW = "gw";

	String L = "l";
	String W = "w";
	String H = "h";
	String CBM = "cbm";
	String OUTER_CARTON_CFT = "outerCartonCFT";
	String REASON_CODE = "reasonCode";
	String REASON_CODE_NAME = "reasonCodeName";

	String RATIOS = "ratios";

	String QTY_TYPE = "qtyType";
	String MOQ = "moq";

	String QTY_PER_EXPORT_CARTON = "qtyPerExportCarton";
	String QTY_PER_INNER_CARTON = "qtyPerInnerCarton";
	String ITEM_ENTITY_NAME = "itemEntityName";
	String ITEM_FILE_ID = "itemFileId";

	String SHIPMENT_NO = "shipmentNo";
	String SHIPMENT_STATUS = "shipmentStatus";
	String SHIPMENT_STATUS_NAME = "shipmentStatusName";
	String SHIP_QTY = "shipQty";
	String OFFER_SHEET_NO = "offerSheetNo";
	String OFFER_SHEET_ID = "offerSheetId";

	String DC_OPTION = "dcOption";

	String QUOTE_NO = "quoteNo";
	String QUOTE_ID = "quoteId";
	String VARIANCE = "variance";
	String PATH = "path";
	String IS_LATEST = "isLatest";

	String SPEC_INSTRUCTIONS = "specInstructions";

	String SPEC_ID = "specId";
	String SPEC_VERSION = "specVersion";

	/**
	 * The workflow status values are plain string constants, not an enum. Their order in the
	 * declaration carries no meaning: CUSTOM_STATUS03 comes first and the others follow out of
	 * numeric order, and code can only compare them by string value.
	 */
	interface WorkflowStatus {
		/**
		 * The custom status keys use two-digit indexes, customStatus01 to customStatus10. This
		 * differs from the unpadded field families such as custText1.
		 */
		String CUSTOM_STATUS03 = "customStatus03";

		String OFFICIAL = "official";
		String CUSTOM_STATUS02 = "customStatus02";
		String CUSTOM_STATUS01 = "customStatus01";
		String CUSTOM_STATUS07 = "customStatus07";
		String CUSTOM_STATUS06 = "customStatus06";
		String CUSTOM_STATUS05 = "customStatus05";
		String CUSTOM_STATUS04 = "customStatus04";
		String CUSTOM_STATUS09 = "customStatus09";
		String CUSTOM_STATUS08 = "customStatus08";

		/**
		 * These named statuses sit beside the custom ones in the same interface. A check against
		 * WorkflowStatus values has to cover both kinds.
		 */
		String VENDOR_CONFIRMED = "vendorConfirmed";
		String VENDOR_REJECTED = "vendorRejected";
		String DRAFT = "draft";
		String COMPLETED = "completed";
		String CUSTOM_STATUS10 = "customStatus10";
        String RELEASED_TO_VENDOR = "releasedToVendor";
	}

	/**
	 * The body is empty, so every member is inherited from EntityConstants.DocStatus.
	 * Vpo.DocStatus.X resolves to the same constant as EntityConstants.DocStatus.X.
	 */
	interface DocStatus extends EntityConstants.DocStatus {
	}

	/**
	 * This is empty in the same way as DocStatus above. Its members are those of
	 * EntityConstants.EditingStatus, reachable through the Vpo name.
	 */
	interface EditingStatus extends EntityConstants.EditingStatus {
	}
}
