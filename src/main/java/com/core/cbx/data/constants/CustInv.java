/*
 * Holds the string constants for customer invoice data: entity names, then member names, then
 * nested status sets, with no behaviour of its own. Every top-level field is implicitly public,
 * static and final, so the Java compiler copies each literal into any class that reads it. After
 * changing a value, every dependent class must be recompiled, or it keeps the old text. The nested
 * DocStatus and EditingStatus add nothing of their own and only re-expose the constants of the
 * matching EntityConstants interfaces, while WorkflowStatus defines its own twelve values.
 */
package com.core.cbx.data.constants;

import com.core.cbx.data.entity.EntityConstants;

/**
 * Customer Invoice Entity
 */
public interface CustInv {

    /**
     * Entity-name values begin with an upper-case letter and are the constant name in camel case,
     * e.g. ENTITY_NAME_INV_ITEM_COLOR holds "InvItemColor". The member names below begin
     * lower-case instead, so an entity name and a member that share words, such as "CustInvItem"
     * here and "custInvItem" at CUST_INV_ITEM, stay distinct under String.equals.
     */
    String ENTITY_NAME_CUST_INV = "CustInv";
    String ENTITY_NAME_CUST_INV_HISTORY = "CustInvHistory";
    String ENTITY_NAME_CUST_INV_ITEM = "CustInvItem";
    String ENTITY_NAME_INV_ADDRESS = "InvAddress";
    String ENTITY_NAME_INV_ATTACHMENT = "InvAttachment";
    String ENTITY_NAME_INV_CHARGE = "InvCharge";
    String ENTITY_NAME_INV_CHARGE_ON_DOC = "InvChargeOnDoc";
    String ENTITY_NAME_INV_CONTACT = "InvContact";
    String ENTITY_NAME_INV_ITEM_COLOR = "InvItemColor";
    String ENTITY_NAME_INV_ITEM_CS = "InvItemCs";
    String ENTITY_NAME_INV_ITEM_SIZE = "InvItemSize";

    /**
     * From here each value is the constant name turned into camel case, so ADDRESS_TYPE_ID gives
     * "addressTypeId". A companion ending in _VALUE, _NAME or _FULL_LINEAGE appends that word to
     * the base, so ADDRESS_TYPE_ID_VALUE is "addressTypeIdValue".
     */
    String ADDRESS1 = "address1";
    String ADDRESS2 = "address2";
    String ADDRESS3 = "address3";
    String ADDRESS4 = "address4";
    String ADDRESS_TYPE_ID = "addressTypeId";
    String ADDRESS_TYPE_ID_VALUE = "addressTypeIdValue";
    String ARR_DATE = "arrDate";
    String ASSORT_QTY = "assortQty";
    String ATTACH_TYPE_ID = "attachTypeId";
    String ATTACH_TYPE_ID_VALUE = "attachTypeIdValue";
    String CALCULATE_TYPE = "calculateType";
    String CALCULATE_TYPE_NAME = "calculateTypeName";
    String CHARGE_AMT = "chargeAmt";
    String CHARGE_DESC = "chargeDesc";
    String CHARGE_TYPE = "chargeType";
    String CHARGE_TYPE_NAME = "chargeTypeName";
    String CHARGE_VALUE = "chargeValue";
    String CITY = "city";
    String COLOR_CODE = "colorCode";
    String COLOR_NAME = "colorName";
    String COMPANY_NAME = "companyName";
    String CONTACT_TYPE_ID = "contactTypeId";
    String CONTACT_TYPE_ID_VALUE = "contactTypeIdValue";
    String CONTAINER_NO = "containerNo";
    String COUNTRY = "country";
    String COUNTRY_NAME = "countryName";
    String CPO_ID = "cpoId";
    String CPO_ITEM = "cpoItem";
    String CPO_ITEM_COLOR_ID = "cpoItemColorId";
    String CPO_ITEM_SIZE_ID = "cpoItemSizeId";
    String CPO_SHIP = "cpoShip";
    String CPO_SHIP_DTL_CS_ID = "cpoShipDtlCsId";
    String CPO_SHIP_DTL_ID = "cpoShipDtlId";
    String CREATE_USER = "createUser";
    String CREATE_USER_NAME = "createUserName";
    String CREATED_ON = "createdOn";
    String CURRENCY = "currency";
    String CURRENCY_NAME = "currencyName";
    /**
     * The custom families CUST_CODELIST, CUST_DATE, CUST_DECIMAL, CUST_MEMO_TEXT, CUST_NUMBER and
     * CUST_TEXT each run from 1 to 7, and CUST_HCL runs from 1 to 5. A name built from an unpadded
     * counter matches them, so "custDate" + 3 gives "custDate3". A counter of 8, or of 6 for
     * custHcl, yields a string that no constant here holds.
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
    String CUST_DATE1 = "custDate1";
    String CUST_DATE2 = "custDate2";
    String CUST_DATE3 = "custDate3";
    String CUST_DATE4 = "custDate4";
    String CUST_DATE5 = "custDate5";
    String CUST_DATE6 = "custDate6";
    String CUST_DATE7 = "custDate7";
    String CUST_DECIMAL1 = "custDecimal1";
    String CUST_DECIMAL2 = "custDecimal2";
    String CUST_DECIMAL3 = "custDecimal3";
    String CUST_DECIMAL4 = "custDecimal4";
    String CUST_DECIMAL5 = "custDecimal5";
    String CUST_DECIMAL6 = "custDecimal6";
    String CUST_DECIMAL7 = "custDecimal7";
    /**
     * Each CUST_HCLn is paired with CUST_HCLn_FULL_LINEAGE, whose value is the base plus
     * "FullLineage", e.g. "custHcl2FullLineage".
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
    String CUST_ID = "custId";
    String CUST_INV_ITEM = "custInvItem";
    String CUST_MEMO_TEXT1 = "custMemoText1";
    String CUST_MEMO_TEXT2 = "custMemoText2";
    String CUST_MEMO_TEXT3 = "custMemoText3";
    String CUST_MEMO_TEXT4 = "custMemoText4";
    String CUST_MEMO_TEXT5 = "custMemoText5";
    String CUST_MEMO_TEXT6 = "custMemoText6";
    String CUST_MEMO_TEXT7 = "custMemoText7";
    String CUST_NUMBER1 = "custNumber1";
    String CUST_NUMBER2 = "custNumber2";
    String CUST_NUMBER3 = "custNumber3";
    String CUST_NUMBER4 = "custNumber4";
    String CUST_NUMBER5 = "custNumber5";
    String CUST_NUMBER6 = "custNumber6";
    String CUST_NUMBER7 = "custNumber7";
    String CUST_TEXT1 = "custText1";
    String CUST_TEXT2 = "custText2";
    String CUST_TEXT3 = "custText3";
    String CUST_TEXT4 = "custText4";
    String CUST_TEXT5 = "custText5";
    String CUST_TEXT6 = "custText6";
    String CUST_TEXT7 = "custText7";
    String CUSTOMER_TYPE = "customerType";
    String CUSTOMER_TYPE_VALUE = "customerTypeValue";
    String DELIVERY_DATE = "deliveryDate";
    String DEPARTMENT = "department";
    String DESCRIPTION = "description";
    String DISPATCH_DATE = "dispatchDate";
    String DISTRICT = "district";
    String DOC_REVISION = "docRevision";
    String DOC_STATUS = "docStatus";
    String DOC_VERSION = "docVersion";
    String DOMAIN_ID = "domainId";
    String EDITING_STATUS = "editingStatus";
    String EMAIL = "email";
    String ENTITY_VERSION = "entityVersion";
    String FAX_NO = "faxNo";
    String FIELD_ID = "fieldId";
    String FILE_ID = "fileId";
    String FIRST_NAME = "firstName";
    String FORWARDER = "forwarder";
    String HUB_DOMAIN_ID = "hubDomainId";
    String ID = "id";
    String INCOTERM = "incoterm";
    String INCOTERM_NAME = "incotermName";
    String INTEGRATION_NOTE = "integrationNote";
    String INTEGRATION_SOURCE = "integrationSource";
    String INTEGRATION_STATUS = "integrationStatus";
    String INTERNAL_SEQ_NO = "internalSeqNo";
    String INV_ADDRESS = "invAddress";
    String INV_AMT = "invAmt";
    String INV_ATTACHMENT = "invAttachment";
    String INV_CHARGE = "invCharge";
    String INV_CHARGE_ON_DOC = "invChargeOnDoc";
    String INV_CONTACT = "invContact";
    String INV_CONTACT_ID = "invContactId";
    String INV_DATE = "invDate";
    String INV_ID = "invId";
    String INV_ITEM_COLOR = "invItemColor";
    String INV_ITEM_COLOR_ID = "invItemColorId";
    String INV_ITEM_CS = "invItemCs";
    String INV_ITEM_ID = "invItemId";
    String INV_ITEM_SIZE = "invItemSize";
    String INV_ITEM_SIZE_ID = "invItemSizeId";
    String INV_NO = "invNo";
    String IS_FOR_REFERENCE = "isForReference";
    String IS_LATEST = "isLatest";
    String IS_SET = "isSet";
    String ITEM_DESC = "itemDesc";
    String ITEM_ENTITY_NAME = "itemEntityName";
    String ITEM_ID = "itemId";
    String ITEM_NO = "itemNo";
    String ITEM_REVISION = "itemRevision";
    String LANGUAGE = "language";
    String LANGUAGE_NAME = "languageName";
    String LAST_NAME = "lastName";
    String LINE_NO = "lineNo";
    String LINK_QC = "linkQc";
    String LOT_NO = "lotNo";
    String MERCHANDISE_HIERARCH_FULL_LINEAGE = "merchandiseHierarchFullLineage";
    String MERCHANDISE_HIERARCHY = "merchandiseHierarchy";
    String MOBILE_NO = "mobileNo";
    /**
     * Unlike the entity names, this value starts lower-case. So "custInv" and ENTITY_NAME_CUST_INV
     * ("CustInv") differ under equals and match only under equalsIgnoreCase. Using one where the
     * other is expected changes the result of any case-sensitive comparison.
     */
    String MODULE_ID = "custInv";
    String NOTES = "notes";
    String OPERATION = "operation";
    String OTHER_TERMS = "otherTerms";
    String PARENT_ID = "parentId";
    String PATH = "path";
    String PAYMENT_INSTRUCTIONS = "paymentInstructions";
    String PAYMENT_METHOD = "paymentMethod";
    String PAYMENT_METHOD_NAME = "paymentMethodName";
    String PAYMENT_TERM = "paymentTerm";
    String PAYMENT_TERM_NAME = "paymentTermName";
    String PORT = "port";
    String PORT_NAME = "portName";
    String PORT_OF_LOADING = "portOfLoading";
    String PORT_OF_LOADING_NAME = "portOfLoadingName";
    String POSITION = "position";
    String POSTAL_CODE = "postalCode";
    String PRICE = "price";
    String QTY = "qty";
    String RATIOS = "ratios";
    String REASON_CODE = "reasonCode";
    String REASON_CODE_NAME = "reasonCodeName";
    String REF_NO = "refNo";
    String REF_VALUE = "refValue";
    String REFERENCED_DOC = "referencedDoc";
    String REMARKS = "remarks";
    String REVISION = "revision";
    /**
     * The single-letter parts stay as separate capitals, so S_A_SHIP_ITEM_ID gives "sAShipItemId".
     * Any key derived by camel-casing must produce that capital A to match.
     */
    String S_A_SHIP_ITEM_ID = "sAShipItemId";
    String SEASON = "season";
    String SEASON_NAME = "seasonName";
    String SEQ = "seq";
    String SHIPMENT_ADVICE = "shipmentAdvice";
    String SHORT_DESCRIPTION = "shortDescription";
    String SIZE_CODE = "sizeCode";
    String SIZE_NAME = "sizeName";
    String SPEC_COLOR_ID = "specColorId";
    String SPEC_ID = "specId";
    String SPEC_SIZE_ID = "specSizeId";
    String STATUS = "status";
    String TEL_NO = "telNo";
    String TITLE = "title";
    String TITLE_NAME = "titleName";
    String TOTAL_AMT = "totalAmt";
    String TOTAL_ITEMS = "totalItems";
    String TOTAL_QTY = "totalQty";
    String TRACKING_LEVEL = "trackingLevel";
    String TYPE = "type";
    String UNIT_PRICE = "unitPrice";
    String UOM = "uom";
    String UOM_NAME = "uomName";
    String UPDATE_USER = "updateUser";
    String UPDATE_USER_NAME = "updateUserName";
    String UPDATED_ON = "updatedOn";
    String VALUE_AFTER = "valueAfter";
    String VALUE_BEFORE = "valueBefore";
    String VARIANCE = "variance";
    String VESSEL_FLIGHT = "vesselFlight";
    String VERSION = "version";
    String VOYAGE = "voyage";

    /**
     * Empty body: every member comes from EntityConstants.DocStatus. So CustInv.DocStatus and
     * Inspectcheck.DocStatus name the very same inherited fields and always compare equal.
     */
    interface DocStatus extends EntityConstants.DocStatus {}

    /**
     * Also empty; its members are those of EntityConstants.EditingStatus, the same fields that
     * Inspectcheck.EditingStatus exposes.
     */
    interface EditingStatus extends EntityConstants.EditingStatus {}

    /**
     * Unlike the two interfaces above, this one extends nothing and defines all twelve of its
     * values itself: ten numbered custom statuses plus DRAFT and OFFICIAL.
     */
    interface WorkflowStatus {

        /**
         * Custom status numbers are zero-padded to two digits, so a name built from an int needs
         * String.format("customStatus%02d", n). With n = 3 this gives "customStatus03", while
         * plain concatenation would give "customStatus3", which no constant holds. Valid n runs
         * from 1 to 10.
         */
        String CUSTOM_STATUS01 = "customStatus01";
        String CUSTOM_STATUS02 = "customStatus02";
        String CUSTOM_STATUS03 = "customStatus03";
        String CUSTOM_STATUS04 = "customStatus04";
        String CUSTOM_STATUS05 = "customStatus05";
        String CUSTOM_STATUS06 = "customStatus06";
        String CUSTOM_STATUS07 = "customStatus07";
        String CUSTOM_STATUS08 = "customStatus08";
        String CUSTOM_STATUS09 = "customStatus09";
        String CUSTOM_STATUS10 = "customStatus10";
        /**
         * DRAFT and OFFICIAL are lower-case single words with no number, so they sit outside the
         * customStatus sequence.
         */
        String DRAFT = "draft";
        String OFFICIAL = "official";
    }
}
