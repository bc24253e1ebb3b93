/*
 * Declares the string keys of the Offersheet module as constants on a Java interface, so other
 * code can refer to them by qualified name or by implementing the interface instead of repeating
 * literals. Entity names come first, then three nested interfaces for workflow, editing and
 * document status, then MODULE_ID and a long flat list of lower-camel field keys. There are no
 * methods, no state and no call order; every member is a String constant. Because these are
 * compile-time constants, each class that uses them holds its own copy of the value once built, so
 * a changed value reaches that class only after it is rebuilt too.
 */
package com.core.cbx.data.constants;

import com.core.cbx.data.entity.EntityConstants;

/**
 *
 * @Description Entity Contants Interface for Module:Offersheet
 *
 */
public interface Offersheet  {
	
	/**
	 * Interface fields are implicitly public, static and final, so these declarations without
	 * static final behave the same as the ones further down that spell the modifiers out. The
	 * value "Offersheet" differs from MODULE_ID's "offersheet" only in the case of its first
	 * letter, so the two are not interchangeable wherever strings are compared exactly.
	 */
	public String ENTITY_NAME_OFFERSHEET = "Offersheet";
	/**
	 * Of the entity names, only this one and ENTITY_NAME_OFFERSHEET have no lower-camel
	 * counterpart in the field list below.
	 */
	public String ENTITY_NAME_OFFERSHEET_HISTORY = "OffersheetHistory";
	/**
	 * From here on, each entity name is the capitalized form of a field key further down, for
	 * example "OsAddress" here and OS_ADDRESS = "osAddress". A new child entity added in the same
	 * pattern would need both constants, with values that differ only in their first letter.
	 */
	public String ENTITY_NAME_OS_ADDRESS = "OsAddress";
	public String ENTITY_NAME_OS_ATTACHMENT = "OsAttachment";
	public String ENTITY_NAME_OS_CHARGE = "OsCharge";
	public String ENTITY_NAME_OS_CHARGE_ON_DOC = "OsChargeOnDoc";
	public String ENTITY_NAME_OS_CONTACT = "OsContact";
	public String ENTITY_NAME_OS_ITEM = "OsItem";
	public String ENTITY_NAME_OS_ITEM_COLOR = "OsItemColor";
	/**
	 * The value is "OsItemCs" exactly as written, and its lower-camel twin is OS_ITEM_CS =
	 * "osItemCs"; the name is used as it stands, and nothing else here explains it.
	 */
	public String ENTITY_NAME_OS_ITEM_CS = "OsItemCs";
	public String ENTITY_NAME_OS_ITEM_SIZE = "OsItemSize";
	
	
	
	/**
	 * Twelve workflow status values: official, draft, and customStatus01 through customStatus10,
	 * with each number present exactly once. They are declared out of numeric order, so the whole
	 * list has to be read before adding a status or confirming that one exists.
	 */
	public interface WorkflowStatus { 
		/**
		 * The value is the lower-case string "official"; the upper-case spelling exists only as
		 * the Java constant name.
		 */
		public String OFFICIAL = "official";
		/**
		 * Custom status values are "customStatus" plus a two-digit number, so the leading zero is
		 * part of the string; "customStatus1" would be a different value that matches none of
		 * these.
		 */
		public String CUSTOM_STATUS03 = "customStatus03";
		public String CUSTOM_STATUS02 = "customStatus02";
		public String CUSTOM_STATUS01 = "customStatus01";
		public String CUSTOM_STATUS07 = "customStatus07";
		public String CUSTOM_STATUS06 = "customStatus06";
		public String CUSTOM_STATUS05 = "customStatus05";
		public String DRAFT = "draft";
		public String CUSTOM_STATUS04 = "customStatus04";
		public String CUSTOM_STATUS09 = "customStatus09";
		public String CUSTOM_STATUS08 = "customStatus08";
		/**
		 * The tenth custom status is the highest number declared; no customStatus11 or
		 * customStatus00 exists here.
		 */
		public String CUSTOM_STATUS10 = "customStatus10";
	}
	
	/**
	 * An empty interface that extends EntityConstants.EditingStatus inherits all of its constants.
	 * Offersheet.EditingStatus.X therefore resolves to the same field as
	 * EntityConstants.EditingStatus.X, and module code can name editing statuses through
	 * Offersheet without writing EntityConstants.
	 */
	public interface EditingStatus extends EntityConstants.EditingStatus {}
	/**
	 * Same pattern for document status. The body declares nothing, so a value added to
	 * EntityConstants.DocStatus appears here as well as in every other interface extending it,
	 * while a value declared inside these braces would be visible only through
	 * Offersheet.DocStatus.
	 */
	public interface DocStatus extends EntityConstants.DocStatus {}
	
	/**
	 * A class that implements Offersheet together with another interface declaring a field of the
	 * same name, such as ID or STATUS, gets an ambiguous-reference compile error when it uses the
	 * bare name, and must qualify it instead, for example Offersheet.ID.
	 */
	public static final String MODULE_ID = "offersheet"; 	
	/**
	 * From here to the end, the constants are ordered by their string values, compared character
	 * by character with digits before upper-case letters and upper-case before lower-case. That is
	 * why "address4" precedes "addressTypeId" ('4' before 'T'). MODULE_ID above sits outside this
	 * order. A new key slots in by its value, not by its constant name.
	 */
	public static final String ADDRESS1 = "address1";
	public static final String ADDRESS2 = "address2";
	public static final String ADDRESS3 = "address3";
	public static final String ADDRESS4 = "address4";
	/**
	 * Coded fields often come as a base key plus a twin with a suffix appended, here
	 * "addressTypeId" and "addressTypeIdValue". Wherever both a base key and its _ID_VALUE or
	 * _NAME twin are declared below, the twin's value is exactly the base value with "Value" or
	 * "Name" added.
	 */
	public static final String ADDRESS_TYPE_ID = "addressTypeId";
	public static final String ADDRESS_TYPE_ID_VALUE = "addressTypeIdValue";
	public static final String ASSORT_QTY = "assortQty";
	/**
	 * ATTACH_TYPE and ATTACH_TYPE_ID are separate keys, "attachType" and "attachTypeId"; only the
	 * Id form has a Value twin.
	 */
	public static final String ATTACH_TYPE = "attachType";
	public static final String ATTACH_TYPE_ID = "attachTypeId";
	public static final String ATTACH_TYPE_ID_VALUE = "attachTypeIdValue";
	/**
	 * BUYING_COST, BUYING_PRICE, PRICE and SELLING_PRICE are four distinct keys with no shared
	 * value, so a lookup by one never finds data stored under another.
	 */
	public static final String BUYING_COST = "buyingCost";
	public static final String BUYING_PRICE = "buyingPrice";
	/**
	 * Here the twin's suffix is "Name" rather than "Value", so the suffix cannot be inferred from
	 * the base key and has to be checked pair by pair.
	 */
	public static final String CALCULATE_TYPE = "calculateType";
	public static final String CALCULATE_TYPE_NAME = "calculateTypeName";
	public static final String CHANNEL = "channel";
	public static final String CHANNEL_NAME = "channelName";
	public static final String CHARGE_DESC = "chargeDesc";
	public static final String CHARGE_TYPE = "chargeType";
	public static final String CHARGE_TYPE_NAME = "chargeTypeName";
	public static final String CHARGE_VALUE = "chargeValue";
	public static final String CITY = "city";
	public static final String COLOR_CODE = "colorCode";
	/**
	 * MOQ keys exist at three levels, "moq", "colorMoq" and "colorSizeMoq", each its own string;
	 * the value ordering places them apart in the list.
	 */
	public static final String COLOR_MOQ = "colorMoq";
	public static final String COLOR_NAME = "colorName";
	public static final String COLOR_SIZE_MOQ = "colorSizeMoq";
	public static final String COMPANY_NAME = "companyName";
	public static final String CONTACT_TYPE_ID = "contactTypeId";
	public static final String CONTACT_TYPE_ID_VALUE = "contactTypeIdValue";
	public static final String CONTAINER_SIZE = "containerSize";
	public static final String CONTAINER_SIZE_NAME = "containerSizeName";
	public static final String COST_SHEET_ID = "costSheetId";
	public static final String COUNTRY = "country";
	public static final String COUNTRY_NAME = "countryName";
	public static final String COUNTRY_OF_ORIGIN = "countryOfOrigin";
	public static final String COUNTRY_OF_ORIGIN_NAME = "countryOfOriginName";
	public static final String COUNTRY_OF_SHIPMENT = "countryOfShipment";
	public static final String COUNTRY_OF_SHIPMENT_NAME = "countryOfShipmentName";
	public static final String CREATE_USER = "createUser";
	public static final String CREATE_USER_NAME = "createUserName";
	public static final String CREATED_ON = "createdOn";
	/**
	 * Custom codelist keys run from 1 to 20, each with a _NAME twin, forty constants in all. Under
	 * the value ordering, "custCodelist19Name" comes before "custCodelist1Name" because '9' sorts
	 * before 'N', which is why CUST_CODELIST1_NAME sits after CUST_CODELIST19_NAME instead of next
	 * to CUST_CODELIST1.
	 */
	public static final String CUST_CODELIST1 = "custCodelist1";
	public static final String CUST_CODELIST10 = "custCodelist10";
	public static final String CUST_CODELIST10_NAME = "custCodelist10Name";
	public static final String CUST_CODELIST11 = "custCodelist11";
	public static final String CUST_CODELIST11_NAME = "custCodelist11Name";
	public static final String CUST_CODELIST12 = "custCodelist12";
	public static final String CUST_CODELIST12_NAME = "custCodelist12Name";
	public static final String CUST_CODELIST13 = "custCodelist13";
	public static final String CUST_CODELIST13_NAME = "custCodelist13Name";
	public static final String CUST_CODELIST14 = "custCodelist14";
	public static final String CUST_CODELIST14_NAME = "custCodelist14Name";
	public static final String CUST_CODELIST15 = "custCodelist15";
	public static final String CUST_CODELIST15_NAME = "custCodelist15Name";
	public static final String CUST_CODELIST16 = "custCodelist16";
	public static final String CUST_CODELIST16_NAME = "custCodelist16Name";
	public static final String CUST_CODELIST17 = "custCodelist17";
	public static final String CUST_CODELIST17_NAME = "custCodelist17Name";
	public static final String CUST_CODELIST18 = "custCodelist18";
	public static final String CUST_CODELIST18_NAME = "custCodelist18Name";
	public static final String CUST_CODELIST19 = "custCodelist19";
	public static final String CUST_CODELIST19_NAME = "custCodelist19Name";
	public static final String CUST_CODELIST1_NAME = "custCodelist1Name";
	public static final String CUST_CODELIST2 = "custCodelist2";
	public static final String CUST_CODELIST20 = "custCodelist20";
	public static final String CUST_CODELIST20_NAME = "custCodelist20Name";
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
	public static final String CUST_CODELIST8 = "custCodelist8";
	public static final String CUST_CODELIST8_NAME = "custCodelist8Name";
	public static final String CUST_CODELIST9 = "custCodelist9";
	public static final String CUST_CODELIST9_NAME = "custCodelist9Name";
	/**
	 * CUST_CURRENCY follows the codelist run because "custCo" sorts before "custCu", and it keeps
	 * the usual "Name" twin.
	 */
	public static final String CUST_CURRENCY = "custCurrency";
	public static final String CUST_CURRENCY_NAME = "custCurrencyName";
	/**
	 * Custom date keys run from 1 to 10 and, unlike the codelist keys, have no Name twins;
	 * "custDate10" sorts directly after "custDate1".
	 */
	public static final String CUST_DATE1 = "custDate1";
	public static final String CUST_DATE10 = "custDate10";
	public static final String CUST_DATE2 = "custDate2";
	public static final String CUST_DATE3 = "custDate3";
	public static final String CUST_DATE4 = "custDate4";
	public static final String CUST_DATE5 = "custDate5";
	public static final String CUST_DATE6 = "custDate6";
	public static final String CUST_DATE7 = "custDate7";
	public static final String CUST_DATE8 = "custDate8";
	public static final String CUST_DATE9 = "custDate9";
	/**
	 * Custom decimal keys run from 1 to 40, forty constants. The same text order puts
	 * "custDecimal4" just before "custDecimal40" and "custDecimal5" after it.
	 */
	public static final String CUST_DECIMAL1 = "custDecimal1";
	public static final String CUST_DECIMAL10 = "custDecimal10";
	public static final String CUST_DECIMAL11 = "custDecimal11";
	public static final String CUST_DECIMAL12 = "custDecimal12";
	public static final String CUST_DECIMAL13 = "custDecimal13";
	public static final String CUST_DECIMAL14 = "custDecimal14";
	public static final String CUST_DECIMAL15 = "custDecimal15";
	public static final String CUST_DECIMAL16 = "custDecimal16";
	public static final String CUST_DECIMAL17 = "custDecimal17";
	public static final String CUST_DECIMAL18 = "custDecimal18";
	public static final String CUST_DECIMAL19 = "custDecimal19";
	public static final String CUST_DECIMAL2 = "custDecimal2";
	public static final String CUST_DECIMAL20 = "custDecimal20";
	public static final String CUST_DECIMAL21 = "custDecimal21";
	public static final String CUST_DECIMAL22 = "custDecimal22";
	public static final String CUST_DECIMAL23 = "custDecimal23";
	public static final String CUST_DECIMAL24 = "custDecimal24";
	public static final String CUST_DECIMAL25 = "custDecimal25";
	public static final String CUST_DECIMAL26 = "custDecimal26";
	public static final String CUST_DECIMAL27 = "custDecimal27";
	public static final String CUST_DECIMAL28 = "custDecimal28";
	public static final String CUST_DECIMAL29 = "custDecimal29";
	public static final String CUST_DECIMAL3 = "custDecimal3";
	public static final String CUST_DECIMAL30 = "custDecimal30";
	public static final String CUST_DECIMAL31 = "custDecimal31";
	public static final String CUST_DECIMAL32 = "custDecimal32";
	public static final String CUST_DECIMAL33 = "custDecimal33";
	public static final String CUST_DECIMAL34 = "custDecimal34";
	public static final String CUST_DECIMAL35 = "custDecimal35";
	public static final String CUST_DECIMAL36 = "custDecimal36";
	public static final String CUST_DECIMAL37 = "custDecimal37";
	public static final String CUST_DECIMAL38 = "custDecimal38";
	public static final String CUST_DECIMAL39 = "custDecimal39";
	public static final String CUST_DECIMAL4 = "custDecimal4";
	public static final String CUST_DECIMAL40 = "custDecimal40";
	public static final String CUST_DECIMAL5 = "custDecimal5";
	public static final String CUST_DECIMAL6 = "custDecimal6";
	public static final String CUST_DECIMAL7 = "custDecimal7";
	public static final String CUST_DECIMAL8 = "custDecimal8";
	public static final String CUST_DECIMAL9 = "custDecimal9";
	/**
	 * Five keys, CUST_HCL1 to CUST_HCL5, each paired with a FullLineage key whose value is the
	 * base plus "FullLineage", for example "custHcl1" and "custHcl1FullLineage". The names are
	 * used as they stand.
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
	/**
	 * CUST_ID lands among the numbered custom keys only because of the value order:
	 * "custHcl5FullLineage", then "custId", then "custMemoText1".
	 */
	public static final String CUST_ID = "custId";
	/**
	 * Custom memo text keys run from 1 to 10, separate from the custText keys further down even
	 * though both end in text.
	 */
	public static final String CUST_MEMO_TEXT1 = "custMemoText1";
	public static final String CUST_MEMO_TEXT10 = "custMemoText10";
	public static final String CUST_MEMO_TEXT2 = "custMemoText2";
	public static final String CUST_MEMO_TEXT3 = "custMemoText3";
	public static final String CUST_MEMO_TEXT4 = "custMemoText4";
	public static final String CUST_MEMO_TEXT5 = "custMemoText5";
	public static final String CUST_MEMO_TEXT6 = "custMemoText6";
	public static final String CUST_MEMO_TEXT7 = "custMemoText7";
	public static final String CUST_MEMO_TEXT8 = "custMemoText8";
	public static final String CUST_MEMO_TEXT9 = "custMemoText9";
	/**
	 * Custom number keys run from 1 to 10, a separate set from the custDecimal keys, with no
	 * values shared between them.
	 */
	public static final String CUST_NUMBER1 = "custNumber1";
	public static final String CUST_NUMBER10 = "custNumber10";
	public static final String CUST_NUMBER2 = "custNumber2";
	public static final String CUST_NUMBER3 = "custNumber3";
	public static final String CUST_NUMBER4 = "custNumber4";
	public static final String CUST_NUMBER5 = "custNumber5";
	public static final String CUST_NUMBER6 = "custNumber6";
	public static final String CUST_NUMBER7 = "custNumber7";
	public static final String CUST_NUMBER8 = "custNumber8";
	public static final String CUST_NUMBER9 = "custNumber9";
	/**
	 * Custom text keys run from 1 to 50, the longest numbered run here; "custText5" follows
	 * "custText49" and precedes "custText50".
	 */
	public static final String CUST_TEXT1 = "custText1";
	public static final String CUST_TEXT10 = "custText10";
	public static final String CUST_TEXT11 = "custText11";
	public static final String CUST_TEXT12 = "custText12";
	public static final String CUST_TEXT13 = "custText13";
	public static final String CUST_TEXT14 = "custText14";
	public static final String CUST_TEXT15 = "custText15";
	public static final String CUST_TEXT16 = "custText16";
	public static final String CUST_TEXT17 = "custText17";
	public static final String CUST_TEXT18 = "custText18";
	public static final String CUST_TEXT19 = "custText19";
	public static final String CUST_TEXT2 = "custText2";
	public static final String CUST_TEXT20 = "custText20";
	public static final String CUST_TEXT21 = "custText21";
	public static final String CUST_TEXT22 = "custText22";
	public static final String CUST_TEXT23 = "custText23";
	public static final String CUST_TEXT24 = "custText24";
	public static final String CUST_TEXT25 = "custText25";
	public static final String CUST_TEXT26 = "custText26";
	public static final String CUST_TEXT27 = "custText27";
	public static final String CUST_TEXT28 = "custText28";
	public static final String CUST_TEXT29 = "custText29";
	public static final String CUST_TEXT3 = "custText3";
	public static final String CUST_TEXT30 = "custText30";
	public static final String CUST_TEXT31 = "custText31";
	public static final String CUST_TEXT32 = "custText32";
	public static final String CUST_TEXT33 = "custText33";
	public static final String CUST_TEXT34 = "custText34";
	public static final String CUST_TEXT35 = "custText35";
	public static final String CUST_TEXT36 = "custText36";
	public static final String CUST_TEXT37 = "custText37";
	public static final String CUST_TEXT38 = "custText38";
	public static final String CUST_TEXT39 = "custText39";
	public static final String CUST_TEXT4 = "custText4";
	public static final String CUST_TEXT40 = "custText40";
	public static final String CUST_TEXT41 = "custText41";
	public static final String CUST_TEXT42 = "custText42";
	public static final String CUST_TEXT43 = "custText43";
	public static final String CUST_TEXT44 = "custText44";
	public static final String CUST_TEXT45 = "custText45";
	public static final String CUST_TEXT46 = "custText46";
	public static final String CUST_TEXT47 = "custText47";
	public static final String CUST_TEXT48 = "custText48";
	public static final String CUST_TEXT49 = "custText49";
	public static final String CUST_TEXT5 = "custText5";
	public static final String CUST_TEXT50 = "custText50";
	public static final String CUST_TEXT6 = "custText6";
	public static final String CUST_TEXT7 = "custText7";
	public static final String CUST_TEXT8 = "custText8";
	public static final String CUST_TEXT9 = "custText9";
	public static final String DEPARTMENT = "department";
	public static final String DESCRIPTION = "description";
	/**
	 * The value keeps the upper-case "UOM", while UOM alone is "uom" in lower case, so the strings
	 * differ by case as well as by prefix. WEIGHT_UOM follows the same spelling.
	 */
	public static final String DIMENSION_UOM = "dimensionUOM";
	public static final String DIMENSION_UOM_NAME = "dimensionUOMName";
	public static final String DOC_REVISION = "docRevision";
	public static final String DOC_STATUS = "docStatus";
	public static final String DOC_VERSION = "docVersion";
	public static final String DOMAIN_ID = "domainId";
	public static final String EDITING_STATUS = "editingStatus";
	public static final String EMAIL = "email";
	public static final String ENTITY_VERSION = "entityVersion";
	public static final String EXPIRY_DATE = "expiryDate";
	public static final String FACT_ID = "factId";
	public static final String FAX_NO = "faxNo";
	public static final String FIELD_ID = "fieldId";
	public static final String FILE_ID = "fileId";
	public static final String FIRST_NAME = "firstName";
	/**
	 * FT20, FT40, FT45 and FT_HC40 have the values "ft20", "ft40", "ft45" and "ftHc40"; "ft45"
	 * sorts before "ftHc40" because digits come before upper-case letters.
	 */
	public static final String FT20 = "ft20";
	public static final String FT40 = "ft40";
	public static final String FT45 = "ft45";
	public static final String FT_HC40 = "ftHc40";
	public static final String HTS_CODE = "htsCode";
	public static final String HUB_DOMAIN_ID = "hubDomainId";
	public static final String ID = "id";
	public static final String INCOTERM = "incoterm";
	public static final String INCOTERM_NAME = "incotermName";
	/**
	 * The value ends in upper-case "CFT", while the next key is "innerCbm" in mixed case. The
	 * inner and outer groups each hold the same eight keys: CartonCFT, Cbm, GrossWeight, Height,
	 * Length, NetWeight, Qty and Width.
	 */
	public static final String INNER_CARTON_CFT = "innerCartonCFT";
	public static final String INNER_CBM = "innerCbm";
	public static final String INNER_GROSS_WEIGHT = "innerGrossWeight";
	public static final String INNER_HEIGHT = "innerHeight";
	public static final String INNER_LENGTH = "innerLength";
	public static final String INNER_NET_WEIGHT = "innerNetWeight";
	public static final String INNER_QTY = "innerQty";
	public static final String INNER_WIDTH = "innerWidth";
	public static final String INTEGRATION_NOTE = "integrationNote";
	public static final String INTEGRATION_SOURCE = "integrationSource";
	public static final String INTEGRATION_STATUS = "integrationStatus";
	/**
	 * "internalSeqNo" follows the integration keys because "inter" sorts after "integ"; SEQ
	 * further down is a separate key, "seq".
	 */
	public static final String INTERNAL_SEQ_NO = "internalSeqNo";
	public static final String IS_FOR_REFERENCE = "isForReference";
	public static final String IS_LATEST = "isLatest";
	public static final String IS_SELECTED = "isSelected";
	public static final String ITEM_ENTITY_NAME = "itemEntityName";
	public static final String ITEM_ID = "itemId";
	public static final String ITEM_REVISION = "itemRevision";
	public static final String LANGUAGE = "language";
	public static final String LANGUAGE_NAME = "languageName";
	public static final String LAST_NAME = "lastName";
	public static final String LOT_NO = "lotNo";
	public static final String MARKET = "market";
	public static final String MARKET_NAME = "marketName";
	/**
	 * The value begins "merchandiseHierarch" without the final "y" of MERCHANDISE_HIERARCHY's
	 * value "merchandiseHierarchy", so appending "FullLineage" to that value gives a string that
	 * matches no key here; both keys are used exactly as written.
	 */
	public static final String MERCHANDISE_HIERARCH_FULL_LINEAGE = "merchandiseHierarchFullLineage";
	public static final String MERCHANDISE_HIERARCHY = "merchandiseHierarchy";
	public static final String MOBILE_NO = "mobileNo";
	public static final String MOQ = "moq";
	public static final String NOTES = "notes";
	public static final String OPERATION = "operation";
	/**
	 * The OS_* keys are the lower-camel forms of the entity names declared at the top, "osAddress"
	 * for "OsAddress" and so on through "osItemSize".
	 */
	public static final String OS_ADDRESS = "osAddress";
	public static final String OS_ATTACHMENT = "osAttachment";
	public static final String OS_CHARGE = "osCharge";
	public static final String OS_CHARGE_ON_DOC = "osChargeOnDoc";
	public static final String OS_CONTACT = "osContact";
	/**
	 * Id keys append "Id" to a lower-camel entity key: "osContactId", "osItemId", "osItemColorId"
	 * and "osItemSizeId". No such key is declared for osAddress, osAttachment, osCharge,
	 * osChargeOnDoc or osItemCs, and OS_ID is "osId", not built from any entity key.
	 */
	public static final String OS_CONTACT_ID = "osContactId";
	public static final String OS_DATE = "osDate";
	public static final String OS_ID = "osId";
	public static final String OS_ITEM = "osItem";
	public static final String OS_ITEM_COLOR = "osItemColor";
	public static final String OS_ITEM_COLOR_ID = "osItemColorId";
	public static final String OS_ITEM_CS = "osItemCs";
	public static final String OS_ITEM_ID = "osItemId";
	public static final String OS_ITEM_SIZE = "osItemSize";
	public static final String OS_ITEM_SIZE_ID = "osItemSizeId";
	public static final String OS_NO = "osNo";
	/**
	 * The outer group mirrors the inner one key for key, "outerCartonCFT" included, so a change to
	 * one group's spelling has a matching key to revisit in the other.
	 */
	public static final String OUTER_CARTON_CFT = "outerCartonCFT";
	public static final String OUTER_CBM = "outerCbm";
	public static final String OUTER_GROSS_WEIGHT = "outerGrossWeight";
	public static final String OUTER_HEIGHT = "outerHeight";
	public static final String OUTER_LENGTH = "outerLength";
	public static final String OUTER_NET_WEIGHT = "outerNetWeight";
	public static final String OUTER_QTY = "outerQty";
	public static final String OUTER_WIDTH = "outerWidth";
	public static final String PACK_TYPE = "packType";
	public static final String PACK_TYPE_NAME = "packTypeName";
	public static final String PARENT_ID = "parentId";
	public static final String PATH = "path";
	public static final String PAYMENT_METHOD = "paymentMethod";
	public static final String PAYMENT_METHOD_NAME = "paymentMethodName";
	public static final String PAYMENT_TERM = "paymentTerm";
	public static final String PAYMENT_TERM_NAME = "paymentTermName";
	public static final String PLANNED_QTY = "plannedQty";
	/**
	 * PORT and PORT_OF_LOADING are separate keys with their own Name twins; "portName" sorts
	 * before "portOfLoading" because 'N' comes before 'O'.
	 */
	public static final String PORT = "port";
	public static final String PORT_NAME = "portName";
	public static final String PORT_OF_LOADING = "portOfLoading";
	public static final String PORT_OF_LOADING_NAME = "portOfLoadingName";
	public static final String POSITION = "position";
	public static final String POSTAL_CODE = "postalCode";
	public static final String PRICE = "price";
	public static final String PRODUCT_LEAD_TIME = "productLeadTime";
	public static final String PROGRAM = "program";
	public static final String PROJECT_REFERENCE = "projectReference";
	public static final String QUOTE_TYPE = "quoteType";
	public static final String QUOTE_TYPE_NAME = "quoteTypeName";
	public static final String REASON_CODE = "reasonCode";
	public static final String REASON_CODE_NAME = "reasonCodeName";
	/**
	 * REF_NO precedes REFERENCE_CODE because "refNo" has 'N' where "referenceCode" has 'e', and
	 * upper-case sorts first; ordering by constant name would reverse them.
	 */
	public static final String REF_NO = "refNo";
	public static final String REF_VALUE = "refValue";
	public static final String REFERENCE_CODE = "referenceCode";
	public static final String REFERENCED_DOC = "referencedDoc";
	public static final String REMARKS = "remarks";
	public static final String REVISION = "revision";
	public static final String SEASON = "season";
	public static final String SEASON_NAME = "seasonName";
	public static final String SELLING_PRICE = "sellingPrice";
	public static final String SEQ = "seq";
	public static final String SHIP_MODE = "shipMode";
	public static final String SHIP_MODE_NAME = "shipModeName";
	public static final String SIZE_CODE = "sizeCode";
	public static final String SIZE_NAME = "sizeName";
	public static final String SPEC_COLOR_ID = "specColorId";
	public static final String SPEC_ID = "specId";
	public static final String SPEC_SIZE_ID = "specSizeId";
	public static final String SPEC_VARIANCE = "specVariance";
	public static final String STATE = "state";
	public static final String STATUS = "status";
	public static final String TEL_NO = "telNo";
	public static final String TERMS_CONDITIONS = "termsConditions";
	public static final String TITLE = "title";
	public static final String TITLE_NAME = "titleName";
	public static final String TOTAL_AMT = "totalAmt";
	public static final String TOTAL_ITEMS = "totalItems";
	public static final String TRACKING_LEVEL = "trackingLevel";
	public static final String TYPE = "type";
	public static final String UOM = "uom";
	public static final String UOM_NAME = "uomName";
	/**
	 * UPDATE_USER and its twin precede UPDATED_ON because "updateUser" has 'U' where "updatedOn"
	 * has 'd'; CREATE_USER and CREATED_ON above follow the same rule.
	 */
	public static final String UPDATE_USER = "updateUser";
	public static final String UPDATE_USER_NAME = "updateUserName";
	public static final String UPDATED_ON = "updatedOn";
	/**
	 * "valueAfter" and "valueBefore" are ordered by their letters alone, and VARIANCE and
	 * SPEC_VARIANCE are further separate keys.
	 */
	public static final String VALUE_AFTER = "valueAfter";
	public static final String VALUE_BEFORE = "valueBefore";
	public static final String VARIANCE = "variance";
	public static final String VENDOR_COMMENTS = "vendorComments";
	public static final String VENDOR_ID = "vendorId";
	public static final String VENDOR_ITEM_REF = "vendorItemRef";
	public static final String VERSION = "version";
	public static final String VQ_ID = "vqId";
	/**
	 * Last constant under the value ordering; a new key belongs after it only if its value sorts
	 * after "weightUOMName", otherwise it goes in its place within the list.
	 */
	public static final String WEIGHT_UOM = "weightUOM";
	public static final String WEIGHT_UOM_NAME = "weightUOMName";
}
