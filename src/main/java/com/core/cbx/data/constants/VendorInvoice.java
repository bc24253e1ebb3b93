/*
 * Declares the string constants for the vendorInvoice module: a module id, entity type names
 * starting with a capital letter, and lower-camel-case keys for fields. Nothing here runs; every
 * member is a compile-time String constant or a nested interface holding more of them.
 * EditingStatus and DocStatus add no values of their own and only re-expose constants inherited
 * from EntityConstants, while WorkflowStatus lists its own status values. Because these are
 * compile-time constants, the strings are copied into calling code when it is compiled, so a
 * changed value only reaches callers that are recompiled.
 */
package com.core.cbx.data.constants;

import com.core.cbx.data.entity.EntityConstants;

/**
 * Interface fields are implicitly public, static and final, so the repeated modifiers below change
 * nothing. A class implementing this interface can use the top-level constants without the
 * VendorInvoice prefix, but members of the nested interfaces still need their own prefix, such as
 * WorkflowStatus.DRAFT.
 */
public interface VendorInvoice {
	/**
	 * Lower camel case, unlike ENTITY_NAME_VENDOR_INVOICE just below, which spells the same words
	 * with a capital first letter, so the two strings are not equal under String.equals.
	 */
	public static final String MODULE_ID = "vendorInvoice";
	/**
	 * Entity type names start with a capital letter, which keeps them apart from the field keys
	 * further down, which start lower case.
	 */
	public static final String ENTITY_NAME_VENDOR_INVOICE = "VendorInvoice";
	public static final String ENTITY_NAME_VENDOR_INVOICE_ATTACHMENT = "VendorInvoiceAttachment";
	public static final String ENTITY_NAME_VENDOR_INVOICE_ADDRESS = "VendorInvoiceAddress";
	public static final String ENTITY_NAME_VENDOR_INVOICE_CONTACT = "VendorInvoiceContact";
	public static final String ENTITY_NAME_VENDOR_INVOICE_CHARGE = "VendorInvoiceCharge";
	public static final String ENTITY_NAME_VENDOR_INVOICE_CHARGE_ON_DOC = "VendorInvoiceChargeOnDoc";

	/**
	 * Their lower-case counterparts VI_SHIPMENT_ITEM_COLORS and VI_SHIPMENT_ITEM_SIZES further
	 * down are plural keys, not these type names.
	 */
	public static final String ENTITY_NAME_VI_SHIPMENT_ITEM_COLOR = "VIShipmentItemColor";
	public static final String ENTITY_NAME_VI_SHIPMENT_ITEM_SIZE = "VIShipmentItemSize";

	/**
	 * "VIShipmentItemCs" differs from VI_SHIPMENT_ITEM_CS ("viShipmentItemCs") only in the case of
	 * its first two letters; Java string comparison is case-sensitive, so using one constant in
	 * place of the other gives a different key.
	 */
	public static final String ENTITY_NAME_VI_SHIPMENT_ITEM_CS = "VIShipmentItemCs";
	public static final String ENTITY_NAME_VENDOR_INVOICE_SHIP_ITEM = "VendorInvoiceShipItem";
	public static final String ENTITY_NAME_VENDOR_INVOICE_HISTORY = "VendorInvoiceHistory";

	/**
	 * Values follow the constant name in lower camel case, as PORT_OF_LOADING gives
	 * "portOfLoading", but some keep capitals inside, as IN_DC_DATE gives "inDCDate", so copy a
	 * value rather than deriving it from the name.
	 */
	public static final String VENDOR = "vendor";
	public static final String PORT_OF_LOADING = "portOfLoading";
	public static final String PORT_OF_LOADING_NAME = "portOfLoadingName";
	public static final String VESSEL_FLIGHT_NO = "vesselFlightNo";
	public static final String VOYAGE = "voyage";
	public static final String ACTUAL_DELIVERY_DATE = "actualDeliveryDate";
	/**
	 * Several keys come in pairs where the second adds a suffix to the first: ADDRESS_TYPES with
	 * ADDRESS_TYPES_VALUE here, and X with X_NAME pairs such as COUNTRY and COUNTRY_NAME below;
	 * each half is its own string.
	 */
	public static final String ADDRESS_TYPES = "addressTypes";
	public static final String ADDRESS_TYPES_VALUE = "addressTypesValue";
	public static final String SHIPMENT_ADVICE = "shipmentAdvice";
	public static final String TOTAL_ITEMS = "totalItems";
	public static final String DISPATCH_DATE = "dispatchDate";
	public static final String PAYMENT_INSTRUCTIONS = "paymentInstructions";
	public static final String CONTAINER_NO = "containerNo";
	public static final String IN_DC_DATE = "inDCDate";
	public static final String IS_FOR_REFERENCE = "isForReference";
	public static final String FIELD_ID = "fieldId";

	/**
	 * ADDRESS1 to ADDRESS4 append the digit directly to the value, giving "address1" through
	 * "address4".
	 */
	public static final String COMPANY_NAME = "companyName";
	public static final String ADDRESS1 = "address1";
	public static final String ADDRESS2 = "address2";
	public static final String ADDRESS3 = "address3";
	public static final String ADDRESS4 = "address4";
	public static final String CITY = "city";
	public static final String COUNTRY = "country";
	public static final String COUNTRY_NAME = "countryName";
	public static final String POSTAL_CODE = "postalCode";
	public static final String EMAIL = "email";
	public static final String TEL_NO = "telNo";
	public static final String FAX_NO = "faxNo";

	/**
	 * Same pairing as the address group: CONTACT_TYPES with CONTACT_TYPES_VALUE, TITLE with
	 * TITLE_NAME, LANGUAGE with LANGUAGE_NAME.
	 */
	public static final String CONTACT_TYPES = "contactTypes";
	public static final String CONTACT_TYPES_VALUE = "contactTypesValue";
	public static final String TITLE = "title";
	public static final String TITLE_NAME = "titleName";
	public static final String FIRST_NAME = "firstName";
	public static final String LAST_NAME = "lastName";
	public static final String MOBILE_NO = "mobileNo";
	public static final String LANGUAGE = "language";
	public static final String LANGUAGE_NAME = "languageName";
	/**
	 * The generic "parentId" key, distinct from the typed id keys such as VENDOR_INVOICE_ID and
	 * VI_SHIPMENT_ITEM_ID defined later.
	 */
	public static final String PARENT_ID = "parentId";

	public static final String ATTACH_TYPES = "attachTypes";
	public static final String ATTACH_TYPES_VALUE = "attachTypesValue";
	public static final String ATTACHMENT = "attachment";
	public static final String REFERENCED_DOC = "referencedDoc";
	public static final String VENDOR_DOC_NO = "vendorDocNo";
	public static final String DESCRIPTION = "description";
	public static final String NOTES = "notes";
	public static final String SHORT_DESCRIPTION = "shortDescription";
	public static final String ORIGINAL_FORWARDER = "originalForwarder";
	public static final String BOOKING_DATE = "bookingDate";
	public static final String POSITION = "position";

	public static final String COLOR_CODE = "colorCode";
	public static final String SIZE_NAME = "sizeName";
	public static final String COLOR_NAME = "colorName";
	public static final String SIZE_CODE = "sizeCode";

	public static final String TRACKING_LEVEL = "trackingLevel";
	public static final String QTY = "qty";
	public static final String VALUE_BEFORE = "valueBefore";
	public static final String VALUE_AFTER = "valueAfter";

	public static final String INTEGRATION_SOURCE = "integrationSource";
	public static final String INTEGRATION_STATUS = "integrationStatus";
	public static final String INTEGRATION_NOTE = "integrationNote";
	public static final String INTERNAL_SEQ_NO = "internalSeqNo";
	/**
	 * "entityVersion" differs from VERSION ("version") and DOC_VERSION ("docVersion"), so the
	 * three constants are not interchangeable.
	 */
	public static final String ENTITY_VERSION = "entityVersion";
	public static final String ACTUAL_ARRIVAL_DATE = "actualArrivalDate";

	/**
	 * Declares nothing itself; by extending EntityConstants.EditingStatus its inherited values are
	 * reachable as VendorInvoice.EditingStatus.X, and any constant added to the parent shows up
	 * here too. As a member of an interface it is implicitly public and static.
	 */
	interface EditingStatus extends EntityConstants.EditingStatus {
	}

	/**
	 * DOC_STATUS is the field key; the nested DocStatus interface below is a separate namespace
	 * whose members all come from EntityConstants.DocStatus.
	 */
	public static final String DOC_STATUS = "docStatus";
	public static final String DOC_REVISION = "docRevision";
	public static final String DOC_VERSION = "docVersion";

	/**
	 * Same pattern as EditingStatus. A constant declared here with a parent's name would hide the
	 * parent's value for references made through this interface.
	 */
	interface DocStatus extends EntityConstants.DocStatus {
	}

	/**
	 * Unlike the two interfaces above, this one extends nothing and defines its values directly:
	 * two named statuses plus ten numbered custom ones.
	 */
	interface WorkflowStatus {
		public static final String OFFICIAL = "official";
		public static final String DRAFT = "draft";
		/**
		 * Two-digit numbering keeps plain string order equal to numeric order: "customStatus09"
		 * sorts before "customStatus10", whereas unpadded "customStatus10" would sort before
		 * "customStatus2".
		 */
		public static final String CUSTOM_STATUS01 = "customStatus01";
		public static final String CUSTOM_STATUS02 = "customStatus02";
		public static final String CUSTOM_STATUS03 = "customStatus03";
		public static final String CUSTOM_STATUS04 = "customStatus04";
		public static final String CUSTOM_STATUS05 = "customStatus05";
		public static final String CUSTOM_STATUS06 = "customStatus06";
		public static final String CUSTOM_STATUS07 = "customStatus07";
		public static final String CUSTOM_STATUS08 = "customStatus08";
		public static final String CUSTOM_STATUS09 = "customStatus09";
		public static final String CUSTOM_STATUS10 = "customStatus10";
	}

	/**
	 * Each mirrors an entity name from the top of the file but starts lower case and ends in s, as
	 * "vendorInvoiceAttachments" against "VendorInvoiceAttachment".
	 */
	public static final String VENDOR_INVOICE_ATTACHMENTS = "vendorInvoiceAttachments";
	public static final String VENDOR_INVOICE_ADDRESSES = "vendorInvoiceAddresses";
	public static final String VENDOR_INVOICE_CONTACTS = "vendorInvoiceContacts";
	public static final String VENDOR_INVOICE_CHARGES = "vendorInvoiceCharges";
	public static final String VENDOR_INVOICE_CHARGE_ON_DOCS = "vendorInvoiceChargeOnDocs";
	/**
	 * Singular ("viShipmentItem"), while VENDOR_INVOICE_SHIP_ITEMS on the next line is plural.
	 */
	public static final String VI_SHIPMENT_ITEM = "viShipmentItem";
	public static final String VENDOR_INVOICE_SHIP_ITEMS = "vendorInvoiceShipItems";
	public static final String VENDOR_INVOICE_ID = "vendorInvoiceId";
	public static final String VI_SHIPMENT_ITEM_SIZES = "viShipmentItemSizes";
	public static final String VI_SHIPMENT_ITEM_COLORS = "viShipmentItemColors";
	public static final String VI_SHIPMENT_ITEM_CS = "viShipmentItemCs";
	public static final String VPO = "vpo";
	/**
	 * Each is a singular key with "Id" appended, as VI_SHIPMENT_ITEM ("viShipmentItem") becomes
	 * VI_SHIPMENT_ITEM_ID ("viShipmentItemId").
	 */
	public static final String VI_SHIPMENT_ITEM_SIZE_ID = "viShipmentItemSizeId";
	public static final String VI_SHIPMENT_ITEM_COLOR_ID = "viShipmentItemColorId";
	public static final String VI_SHIPMENT_ITEM_ID = "viShipmentItemId";

	/**
	 * CALCULATE_TYPE, CHARGE_TYPE and REASON_CODE each have a _NAME partner, while CHARGE_DESC,
	 * CHARGE_VALUE, CHARGE_AMT and TOTAL_AMT do not.
	 */
	public static final String BANK_LC_NO = "bankLCNo";
	public static final String CALCULATE_TYPE = "calculateType";
	public static final String CALCULATE_TYPE_NAME = "calculateTypeName";
	public static final String CHARGE_DESC = "chargeDesc";
	public static final String CHARGE_TYPE = "chargeType";
	public static final String CHARGE_TYPE_NAME = "chargeTypeName";
	public static final String CHARGE_VALUE = "chargeValue";
	public static final String CHARGE_AMT = "chargeAmt";
	/**
	 * "totalAmt" and TOTAL_AMOUNT further down ("totalAmount") are different strings; choose by
	 * value, not by the similar names.
	 */
	public static final String TOTAL_AMT = "totalAmt";
	public static final String REASON_CODE_NAME = "reasonCodeName";
	public static final String REASON_CODE = "reasonCode";

	/**
	 * Custom slots: codelists 1 to 7, each with a _NAME key, then dates, decimals, memo texts,
	 * numbers and texts 1 to 7, and hierarchy slots 1 to 5 each with a _FULL_LINEAGE key. Nothing
	 * here derives a key from its number, so a new slot needs its own constant.
	 */
	public static final String CUST_CODELIST1 = "custCodelist1";
	public static final String CUST_CODELIST1_NAME = "custCodelist1Name";
	public static final String CUST_CODELIST2 = "custCodelist2";
	public static final String CUST_CODELIST2_NAME = "custCodelist2Name";
	public static final String CUST_CODELIST3 = "custCodelist3";
	public static final String CUST_CODELIST3_NAME = "custCodelist3Name";
	public static final String CUST_CODELIST4 = "custCodelist4";
	public static final String CUST_CODELIST4_NAME = "custCodelist4Name";
	public static final String CUST_CODELIST5 = "custCodelist5";
	public static final String CUST_CODELIST5_NAME = "custCodelist5Name";
	public static final String CUST_CODELIST6 = "custCodelist6";
	public static final String CUST_CODELIST6_NAME = "custCodelist6Name";
	public static final String CUST_CODELIST7 = "custCodelist7";
	public static final String CUST_CODELIST7_NAME = "custCodelist7Name";
	public static final String CUST_DATE1 = "custDate1";
	public static final String CUST_DATE2 = "custDate2";
	public static final String CUST_DATE3 = "custDate3";
	public static final String CUST_DATE4 = "custDate4";
	public static final String CUST_DATE5 = "custDate5";
	public static final String CUST_DATE6 = "custDate6";
	public static final String CUST_DATE7 = "custDate7";
	public static final String CUST_DECIMAL1 = "custDecimal1";
	public static final String CUST_DECIMAL2 = "custDecimal2";
	public static final String CUST_DECIMAL3 = "custDecimal3";
	public static final String CUST_DECIMAL4 = "custDecimal4";
	public static final String CUST_DECIMAL5 = "custDecimal5";
	public static final String CUST_DECIMAL6 = "custDecimal6";
	public static final String CUST_DECIMAL7 = "custDecimal7";
	/**
	 * Only five HCL slots exist, against seven for each other custom type, and each pairs with a
	 * key such as "custHcl1FullLineage".
	 */
	public static final String CUST_HCL1 = "custHcl1";
	public static final String CUST_HCL1_FULL_LINEAGE = "custHcl1FullLineage";
	public static final String CUST_HCL2 = "custHcl2";
	public static final String CUST_HCL2_FULL_LINEAGE = "custHcl2FullLineage";
	public static final String CUST_HCL3 = "custHcl3";
	public static final String CUST_HCL3_FULL_LINEAGE = "custHcl3FullLineage";
	public static final String CUST_HCL4 = "custHcl4";
	public static final String CUST_HCL4_FULL_LINEAGE = "custHcl4FullLineage";
	public static final String CUST_HCL5 = "custHcl5";
	public static final String CUST_HCL5_FULL_LINEAGE = "custHcl5FullLineage";
	public static final String CUST_MEMO_TEXT1 = "custMemoText1";
	public static final String CUST_MEMO_TEXT2 = "custMemoText2";
	public static final String CUST_MEMO_TEXT3 = "custMemoText3";
	public static final String CUST_MEMO_TEXT4 = "custMemoText4";
	public static final String CUST_MEMO_TEXT5 = "custMemoText5";
	public static final String CUST_MEMO_TEXT6 = "custMemoText6";
	public static final String CUST_MEMO_TEXT7 = "custMemoText7";
	public static final String CUST_NUMBER1 = "custNumber1";
	public static final String CUST_NUMBER2 = "custNumber2";
	public static final String CUST_NUMBER3 = "custNumber3";
	public static final String CUST_NUMBER4 = "custNumber4";
	public static final String CUST_NUMBER5 = "custNumber5";
	public static final String CUST_NUMBER6 = "custNumber6";
	public static final String CUST_NUMBER7 = "custNumber7";
	public static final String CUST_TEXT1 = "custText1";
	public static final String CUST_TEXT2 = "custText2";
	public static final String CUST_TEXT3 = "custText3";
	public static final String CUST_TEXT4 = "custText4";
	public static final String CUST_TEXT5 = "custText5";
	public static final String CUST_TEXT6 = "custText6";
	public static final String CUST_TEXT7 = "custText7";
	/**
	 * This group is not sorted, so search by value before adding a key, or a second constant may
	 * end up holding an existing string.
	 */
	public static final String FORWARDER = "forwarder";
	public static final String SPEC_ID = "specId";
	public static final String VPO_ITEM_COLOR = "vpoItemColor";
	public static final String VPO_ITEM_SIZE = "vpoItemSize";
	public static final String UOM = "uom";
	public static final String UOM_NAME = "uomName";
	public static final String TOTAL_QTY = "totalQty";
	public static final String TOTAL_AMOUNT = "totalAmount";
	public static final String REF_VALUE = "refValue";
	public static final String REF_NO = "refNo";
	public static final String INCOTERM_NAME = "incotermName";
	public static final String INCOTERM = "incoterm";
	public static final String PAYMENT_TERM_NAME = "paymentTermName";
	public static final String PAYMENT_TERM = "paymentTerm";
	public static final String PAYMENT_METHOD_NAME = "paymentMethodName";
	public static final String PAYMENT_METHOD = "paymentMethod";
	public static final String CURRENCY_NAME = "currencyName";
	public static final String CURRENCY = "currency";
	public static final String SEQ = "seq";
	public static final String ID = "id";
	public static final String VERSION = "version";
	/**
	 * CREATE_USER and UPDATE_USER each have a _NAME partner, and CREATED_ON and UPDATED_ON stand
	 * alone.
	 */
	public static final String CREATE_USER = "createUser";
	public static final String CREATE_USER_NAME = "createUserName";
	public static final String CREATED_ON = "createdOn";
	public static final String UPDATE_USER = "updateUser";
	public static final String UPDATE_USER_NAME = "updateUserName";
	public static final String UPDATED_ON = "updatedOn";
	public static final String PATH = "path";
	public static final String DOMAIN_ID = "domainId";
	public static final String HUB_DOMAIN_ID = "hubDomainId";
	public static final String OPERATION = "operation";
	public static final String TYPE = "type";
	public static final String STATUS = "status";
	public static final String EDITING_STATUS = "editingStatus";
	public static final String IS_SET = "isSet";
	public static final String IS_LATEST = "isLatest";
	public static final String MERCHANDISE_HIERARCHY = "merchandiseHierarchy";
	/**
	 * The value is "merchandiseHierarchFullLineage", so building it as MERCHANDISE_HIERARCHY +
	 * "FullLineage" would give a different string.
	 */
	public static final String MERCHANDISE_HIERARCH_FULL_LINEAGE = "merchandiseHierarchFullLineage";
	public static final String VPO_SHIP_DTL = "vpoShipDtl";
	public static final String VPO_SHIP_DTL_CS = "vpoShipDtlCs";
	public static final String SPEC_COLOR_ID = "specColorId";
	public static final String SPEC_SIZE_ID = "specSizeId";
	public static final String SEASON = "season";
	public static final String SEASON_NAME = "seasonName";
	public static final String DEPARTMENT = "department";
	public static final String REVISION = "revision";
	public static final String ITEM_REVISION = "itemRevision";
	public static final String NET_WEIGHT = "netWeight";
	public static final String GROSS_WEIGHT = "grossWeight";
	/**
	 * WEIGHT_UOM and DIMENSION_UOM keep "UOM" in capitals inside the value ("weightUOM",
	 * "dimensionUOM"), unlike UOM, whose value is "uom".
	 */
	public static final String WEIGHT_UOM = "weightUOM";
	public static final String WEIGHT_UOM_NAME = "weightUOMName";
	public static final String DIMENSION_UOM = "dimensionUOM";
	public static final String DIMENSION_UOM_NAME = "dimensionUOMName";
	/**
	 * CFT and CBM are the only values written wholly in capitals, equal to their constant names.
	 */
	public static final String CFT = "CFT";
	public static final String CBM = "CBM";
	public static final String PORT = "port";
	public static final String PORT_NAME = "portName";
	public static final String ITEM_ENTITY_NAME = "itemEntityName";
	public static final String LINK_QC = "linkQc";
	public static final String OTHER_TERMS = "otherTerms";
	public static final String RATIOS = "ratios";
	public static final String DISTRICT = "district";
	public static final String PRICE = "price";
	/**
	 * INVOICE_QTY, SHIPPED_QTY, QTY and TOTAL_QTY are four distinct keys.
	 */
	public static final String INVOICE_QTY = "invoiceQty";
	public static final String SHIPPED_QTY = "shippedQty";
	public static final String ITEM_DESC = "itemDesc";
	public static final String ITEM_ID = "itemId";
	public static final String ITEM = "item";
	public static final String INSTRUCTIONS = "instructions";
	public static final String INVOICE_DATE = "invoiceDate";
	public static final String INVOICE_NO = "invoiceNo";
	/**
	 * The three dimension keys end in one capital letter (W, L, H) and share the "shippedCarton"
	 * prefix with SHIPPED_CARTON_TOTAL_NO.
	 */
	public static final String SHIPPED_CARTON_W = "shippedCartonW";
	public static final String SHIPPED_CARTON_L = "shippedCartonL";
	public static final String SHIPPED_CARTON_H = "shippedCartonH";
	public static final String SHIPPED_CARTON_TOTAL_NO = "shippedCartonTotalNo";
	public static final String LOT_NO = "lotNo";
}
