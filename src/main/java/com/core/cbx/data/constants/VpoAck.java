/*
 * Holds the string keys for the VPO acknowledgement module: the module id, the entity names of the
 * header and its child records, the field keys those records use, and the status values for
 * editing, document and workflow state. Every member is an implicitly public static final String
 * compile-time constant. Code that reads one gets the literal copied in when it is compiled, so
 * changing a value means recompiling every user, not just this file. There are no methods or
 * state; the nested interfaces only group the status values.
 */
package com.core.cbx.data.constants;

import com.core.cbx.data.entity.EntityConstants;

/**
 * Referring to keys as VpoAck.X keeps their source visible at each use. Implementing the interface
 * would instead pour several hundred names into the implementing class's own namespace.
 */
public interface VpoAck {

    /**
     * The module id and the header entity name differ only in the case of the first letter
     * ("vpoAck" against "VpoAck"), so any case-sensitive lookup must pick the right one.
     */
    String MODULE_ID = "vpoAck";

    /**
     * Entity names start with a capital letter and add a suffix to "VpoAck" for each child record.
     * The ship detail names (Color, Cs, Size) repeat the same three suffixes as the item names one
     * level up.
     */
    String ENTITY_NAME_VPO_ACK = "VpoAck";
    String ENTITY_NAME_VPO_ACK_ADDRESS = "VpoAckAddress";
    String ENTITY_NAME_VPO_ACK_ATTACHMENT = "VpoAckAttachment";
    String ENTITY_NAME_VPO_ACK_CHARGE = "VpoAckCharge";
    String ENTITY_NAME_VPO_ACK_CHARGE_ON_DOC = "VpoAckChargeOnDoc";
    String ENTITY_NAME_VPO_ACK_CONTACT = "VpoAckContact";
    String ENTITY_NAME_VPO_ACK_HISTORY = "VpoAckHistory";
    String ENTITY_NAME_VPO_ACK_ITEM = "VpoAckItem";
    String ENTITY_NAME_VPO_ACK_ITEM_COLOR = "VpoAckItemColor";
    String ENTITY_NAME_VPO_ACK_ITEM_CS = "VpoAckItemCs";
    String ENTITY_NAME_VPO_ACK_ITEM_SIZE = "VpoAckItemSize";
    String ENTITY_NAME_VPO_ACK_SHIP = "VpoAckShip";
    String ENTITY_NAME_VPO_ACK_SHIP_DTL = "VpoAckShipDtl";
    String ENTITY_NAME_VPO_ACK_SHIP_DTL_COLOR = "VpoAckShipDtlColor";
    String ENTITY_NAME_VPO_ACK_SHIP_DTL_CS = "VpoAckShipDtlCs";
    String ENTITY_NAME_VPO_ACK_SHIP_DTL_SIZE = "VpoAckShipDtlSize";

    /**
     * Field keys begin here, sorted by constant name in plain character order. That is why
     * CONTAINER_TYPE2 comes before CONTAINER_TYPE_NAME: the digit sorts before the underscore.
     * Keeping this order makes duplicates easy to spot when a key is added.
     */
    String ACK_INSTRUCTIONS= "ackInstructions";
    String ADDRESS1="address1";
    String ADDRESS2="address2";
    String ADDRESS3="address3";
    String ADDRESS4="address4";
    /**
     * Keys ending in _VALUE, _NAME or _FULL_LINEAGE share a stem with a base key but are separate
     * fields. Reading addressTypeId does not fill addressTypeIdValue.
     */
    String ADDRESS_TYPE_ID = "addressTypeId";
    String ADDRESS_TYPE_ID_VALUE = "addressTypeIdValue";
    String ARRIVAL_DATE = "arrivalDate";
    String ATTACH_TYPE_ID = "attachTypeId";
    String ATTACH_TYPE_ID_VALUE = "attachTypeIdValue";
    String CALCULATE_TYPE = "calculateType";
    String CALCULATE_TYPE_NAME = "calculateTypeName";
    String CBM = "cbm";
    String CFT = "cft";
    /**
     * The values are case-sensitive camelCase. For example, DIMENSION_UOM further down is
     * "dimensionUOM" with the capitals kept, so building the key as "dimensionUom" would name a
     * different field.
     */
    String CHANNEL = "channel";
    String CHANNEL_NAME = "channelName";
    String CHARGE_AMT = "chargeAmt";
    String CHARGE_DESC = "chargeDesc";
    String CHARGE_TYPE = "chargeType";
    String CHARGE_TYPE_NAME = "chargeTypeName";
    String CHARGE_VALUE = "chargeValue";
    String CITY="city";
    String COLOR_CODE = "colorCode";
    String COLOR_NAME = "colorName";
    String COLOR_QTY = "colorQty";
    String COLOR_SIZE_QTY = "colorSizeQty";
    String COMPANY_NAME="companyName";
    String CONTACT_TYPE_ID = "contactTypeId";
    String CONTACT_TYPE_ID_VALUE = "contactTypeIdValue";
    String CONTAINER_TYPE = "containerType";
    /**
     * The numbered second keys (containerType2, noOfContainer2, noOfTruck2, truckType2) are
     * distinct fields from the unnumbered ones. Each also has its own _NAME companion where one is
     * declared.
     */
    String CONTAINER_TYPE2 = "containerType2";
    String CONTAINER_TYPE2_NAME = "containerType2Name";
    String CONTAINER_TYPE_NAME = "containerTypeName";
    String COUNTRY="country";
    String COUNTRY_NAME = "countryName";
    String COUNTRY_OF_DESTINATION = "countryOfDestination";
    String COUNTRY_OF_DESTINATION_NAME = "countryOfDestinationName";
    String COUNTRY_OF_ORIGIN = "countryOfOrigin";
    String COUNTRY_OF_ORIGIN_NAME = "countryOfOriginName";
    String COUNTRY_OF_SHIPMENT = "countryOfShipment";
    String COUNTRY_OF_SHIPMENT_NAME = "countryOfShipmentName";
    /**
     * Keys prefixed cpo and, further down, vpo hold ids of related records. Each one names its own
     * field and shares nothing with the vpoAck child keys.
     */
    String CPO_CUSTOMER_ITEM_NO = "cpoCustomerItemNo";
    String CPO_ID = "cpoId";
    String CPO_ITEM_COLOR_ID = "cpoItemColorId";
    String CPO_ITEM_CS_ID = "cpoItemCsId";
    String CPO_ITEM_SIZE_ID = "cpoItemSizeId";
    String CPO_SHIP_DTL_COLOR_ID = "cpoShipDtlColorId";
    String CPO_SHIP_DTL_CS_ID = "cpoShipDtlCsId";
    String CPO_SHIP_DTL_SIZE_ID = "cpoShipDtlSizeId";
    String CREATE_USER="createUser";
    String CREATE_USER_NAME="createUserName";
    String CREATED_ON="createdOn";
    /**
     * The numbered custom slots run 1 to 7 for codelist, date, decimal, memo text, number and
     * text, with a _NAME key only for the codelists. Hcl slots below run only 1 to 5. A slot
     * number beyond those ranges has no constant here.
     */
    String CUST_CODELIST1="custCodelist1";
    String CUST_CODELIST1_NAME="custCodelist1Name";
    String CUST_CODELIST2="custCodelist2";
    String CUST_CODELIST2_NAME="custCodelist2Name";
    String CUST_CODELIST3="custCodelist3";
    String CUST_CODELIST3_NAME="custCodelist3Name";
    String CUST_CODELIST4="custCodelist4";
    String CUST_CODELIST4_NAME="custCodelist4Name";
    String CUST_CODELIST5="custCodelist5";
    String CUST_CODELIST5_NAME="custCodelist5Name";
    String CUST_CODELIST6="custCodelist6";
    String CUST_CODELIST6_NAME="custCodelist6Name";
    String CUST_CODELIST7="custCodelist7";
    String CUST_CODELIST7_NAME="custCodelist7Name";
    String CUST_DATE1="custDate1";
    String CUST_DATE2="custDate2";
    String CUST_DATE3="custDate3";
    String CUST_DATE4="custDate4";
    String CUST_DATE5="custDate5";
    String CUST_DATE6="custDate6";
    String CUST_DATE7="custDate7";
    String CUST_DECIMAL1="custDecimal1";
    String CUST_DECIMAL2="custDecimal2";
    String CUST_DECIMAL3="custDecimal3";
    String CUST_DECIMAL4="custDecimal4";
    String CUST_DECIMAL5="custDecimal5";
    String CUST_DECIMAL6="custDecimal6";
    String CUST_DECIMAL7="custDecimal7";
    /**
     * Each custHcl slot is paired with a key formed by appending "FullLineage". For example,
     * CUST_HCL3 "custHcl3" pairs with "custHcl3FullLineage".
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
    String CUST_MEMO_TEXT1="custMemoText1";
    String CUST_MEMO_TEXT2="custMemoText2";
    String CUST_MEMO_TEXT3="custMemoText3";
    String CUST_MEMO_TEXT4="custMemoText4";
    String CUST_MEMO_TEXT5="custMemoText5";
    String CUST_MEMO_TEXT6="custMemoText6";
    String CUST_MEMO_TEXT7="custMemoText7";
    String CUST_NUMBER1="custNumber1";
    String CUST_NUMBER2="custNumber2";
    String CUST_NUMBER3="custNumber3";
    String CUST_NUMBER4="custNumber4";
    String CUST_NUMBER5="custNumber5";
    String CUST_NUMBER6="custNumber6";
    String CUST_NUMBER7="custNumber7";
    String CUST_TEXT1="custText1";
    String CUST_TEXT2="custText2";
    String CUST_TEXT3="custText3";
    String CUST_TEXT4="custText4";
    String CUST_TEXT5="custText5";
    String CUST_TEXT6="custText6";
    String CUST_TEXT7="custText7";
    String DEPARTMENT="department";
    String DESCRIPTION = "description";
    String DESTINATION_FORWARDER = "destinationForwarder";
    String DIMENSION_UOM = "dimensionUOM";
    String DIMENSION_UOM_NAME = "dimensionUOMName";
    String DOC_REVISION = "docRevision";
    String DOC_STATUS = "docStatus";
    String DOC_VERSION = "docVersion";
    String DOMAIN_ID = "domainId";
    String EDITING_STATUS = "editingStatus";
    String EMAIL="email";
    String ENTITY_VERSION = "entityVersion";
    /**
     * EX_FACTORY_DATE is "exFactoryDate" with a capital F, while ORIGINAL_EXFACTORY_DATE further
     * down is "originalExfactoryDate" with a lower-case f. An original key therefore cannot be
     * built by prefixing "original" to the base key; use the constants.
     */
    String EX_FACTORY_DATE = "exFactoryDate";
    String FACTORY = "factory";
    String FAX_NO="faxNo";
    String FIELD_ID = "fieldId";
    String FILE = "file";
    String FINAL_DESTINATION = "finalDestination";
    String FINAL_DESTINATION_NAME = "finalDestinationName";
    String FIRST_NAME="firstName";
    String FORWARDER = "forwarder";
    String FORWARDER_DATE = "forwarderDate";
    String GROSS_WEIGHT = "grossWeight";
    String HEIGHT = "height";
    String HTS_CODE = "htsCode";
    String HUB_DOMAIN_ID = "hubDomainId";
    String ID = "id";
    String IN_DC_DATE = "inDcDate";
    String INCOTERM = "incoterm";
    String INCOTERM_NAME = "incotermName";
    String INTEGRATION_NOTE = "integrationNote";
    String INTEGRATION_SOURCE = "integrationSource";
    String INTEGRATION_STATUS = "integrationStatus";
    String INTERNAL_SEQ_NO = "internalSeqNo";
    /**
     * Keys starting with "is" are spelled with their prefix in both constant and value, so
     * IS_LATEST is "isLatest", not "latest".
     */
    String IS_CPM_INITIALIZED = "isCpmInitialized";
    String IS_FOR_REFERENCE = "isForReference";
    String IS_LATEST = "isLatest";
    String IS_SELECTED = "isSelected";
    String IS_SET = "isSet";
    String ITEM = "item";
    String ITEM_DESC = "itemDesc";
    String ITEM_ENTITY_NAME = "itemEntityName";
    String ITEM_ID = "itemId";
    String ITEM_REVISION = "itemRevision";
    String LANGUAGE="language";
    String LANGUAGE_NAME="languageName";
    String LAST_NAME = "lastName";
    String LENGTH = "length";
    String LOT_NO = "lotNo";
    String MARKET="market";
    String MARKET_NAME="marketName";
    /**
     * This value keeps the stem "merchandiseHierarch", while MERCHANDISE_HIERARCHY is
     * "merchandiseHierarchy". The lineage key therefore cannot be derived from the other by
     * appending a suffix; both must be used verbatim.
     */
    String MERCHANDISE_HIERARCH_FULL_LINEAGE="merchandiseHierarchFullLineage";
    String MERCHANDISE_HIERARCHY="merchandiseHierarchy";
    String MOBILE_NO = "mobileNo";
    String MOQ = "moq";
    String NET_WEIGHT = "netWeight";
    String NO_OF_CONTAINER = "noOfContainer";
    String NO_OF_CONTAINER2 = "noOfContainer2";
    String NO_OF_TRUCK = "noOfTruck";
    String NO_OF_TRUCK2 = "noOfTruck2";
    String NOTES = "notes";
    String OFFER_SHEET_ID = "offerSheetId";
    String OFFER_SHEET_NO = "offerSheetNo";
    String OPERATION = "operation";
    String ORDER_ATTACH_TYPE="orderAttachType";
    /**
     * The ORIGINAL_ keys sit beside the arrival, ex-factory, forwarder, in-DC, shipment date and
     * qty keys as separate fields. Writing one does not change its counterpart.
     */
    String ORIGINAL_ARRIVAL_DATE = "originalArrivalDate";
    String ORIGINAL_EXFACTORY_DATE = "originalExfactoryDate";
    String ORIGINAL_FORWARDER_DATE = "originalForwarderDate";
    String ORIGINAL_IN_DC_DATE = "originalInDcDate";
    String ORIGINAL_QTY = "originalQty";
    String ORIGINAL_SHIPMENT_DATE = "originalShipmentDate";
    String OTHER_TERMS="otherTerms";
    String PACK_TYPE="packType";
    String PACK_TYPE_NAME="packTypeName";
    String PARENT_ID = "parentId";
    String PATH = "path";
    String PAYMENT_INSTRUCTIONS="paymentInstructions";
    String PAYMENT_METHOD = "paymentMethod";
    String PAYMENT_METHOD_NAME = "paymentMethodName";
    String PAYMENT_TERM = "paymentTerm";
    String PAYMENT_TERM_NAME = "paymentTermName";
    String PLANNED_QTY = "plannedQty";
    String PORT_OF_DISCHARGE = "portOfDischarge";
    String PORT_OF_DISCHARGE_NAME = "portOfDischargeName";
    String PORT_OF_LOADING = "portOfLoading";
    String PORT_OF_LOADING_NAME = "portOfLoadingName";
    String POSITION = "position";
    String POSTAL_CODE="postalCode";
    String PRICE = "price";
    String PRODUCT_COORDINATORS="productCoordinators";
    String PRODUCT_COORDINATORS_VALUE="productCoordinatorsValue";
    String QTY = "qty";
    /**
     * Two carton quantity keys are kept apart: one for export cartons and one for inner cartons.
     */
    String QTY_PER_EXPORT_CARTON = "qtyPerExportCarton";
    String QTY_PER_INNER_CARTON = "qtyPerInnerCarton";
    String QUOTATION = "quotation";
    String RATIOS = "ratios";
    String REASON_CODE="reasonCode";
    String REASON_CODE_NAME="reasonCodeName";
    String REF_NO="refNo";
    String REF_VALUE="refValue";
    String REMARKS="remarks";
    String REQUESTED_INSPECTION_DATE = "requestedInspectionDate";
    String REQUESTED_INSPECTION_QTY = "requestedInspectionQty";
    String REVISION = "revision";
    String SELL_PRICE = "sellPrice";
    String SEQ = "seq";
    String SHIP_MODE = "shipMode";
    String SHIP_MODE_NAME = "shipModeName";
    String SHIP_QTY = "shipQty";
    String SHIPMENT_DATE = "shipmentDate";
    String SHIPMENT_NO = "shipmentNo";
    String SHIPMENT_STATUS = "shipmentStatus";
    String SHIPMENT_STATUS_NAME = "shipmentStatusName";
    String SIZE_CODE = "sizeCode";
    String SIZE_NAME = "sizeName";
    String SPEC = "spec";
    String SPEC_COLOR_ID = "specColorId";
    String SPEC_ID = "specId";
    String SPEC_SIZE_ID = "specSizeId";
    String STATE="state";
    String STATUS = "status";
    String TEL_NO="telNo";
    String TITLE = "title";
    String TITLE_NAME="titleName";
    String TOTAL_AMT = "totalAmt";
    String TOTAL_QTY = "totalQty";
    String TRACKING_LEVEL="trackingLevel";
    String TRUCK_TYPE = "truckType";
    String TRUCK_TYPE2 = "truckType2";
    String TRUCK_TYPE2_NAME = "truckType2Name";
    String TRUCK_TYPE_NAME = "truckTypeName";
    String TYPE = "type";
    String UOM = "uom";
    String UOM_NAME = "uomName";
    String UPDATE_USER="updateUser";
    String UPDATE_USER_NAME="updateUserName";
    String UPDATED_ON="updatedOn";
    String VALUE_AFTER = "valueAfter";
    String VALUE_BEFORE = "valueBefore";
    String VARIANCE = "variance";
    String VENDOR_ITEM_NO = "vendorItemNo";
    String VERSION = "version";
    String VPO = "vpo";
    /**
     * Child collections use plural keys, while single references and ids use singular ones. For
     * the item level that gives "vpoAckItems", "vpoAckItem" and "vpoAckItemId".
     */
    String VPO_ACK_ADDRESSES = "vpoAckAddresses";
    String VPO_ACK_ATTACHMENTS = "vpoAckAttachments";
    String VPO_ACK_CHARGE_ON_DOCS = "vpoAckChargeOnDocs";
    String VPO_ACK_CHARGES = "vpoAckCharges";
    String VPO_ACK_CONTACT_ID = "vpoAckContactId";
    String VPO_ACK_CONTACTS = "vpoAckContacts";
    String VPO_ACK_ID = "vpoAckId";
    String VPO_ACK_ITEM = "vpoAckItem";
    String VPO_ACK_ITEM_COLOR = "vpoAckItemColor";
    String VPO_ACK_ITEM_COLORS = "vpoAckItemColors";
    /**
     * The Cs collections form their plural by appending s to "Cs", giving "vpoAckItemCss" and
     * "vpoAckShipDtlCss".
     */
    String VPO_ACK_ITEM_CSS = "vpoAckItemCss";
    String VPO_ACK_ITEM_ID = "vpoAckItemId";
    String VPO_ACK_ITEM_SIZE = "vpoAckItemSize";
    String VPO_ACK_ITEM_SIZES = "vpoAckItemSizes";
    String VPO_ACK_ITEMS = "vpoAckItems";
    String VPO_ACK_SHIP = "vpoAckShip";
    String VPO_ACK_SHIP_DTL_COLOR = "vpoAckShipDtlColor";
    String VPO_ACK_SHIP_DTL_COLORS = "vpoAckShipDtlColors";
    String VPO_ACK_SHIP_DTL_CSS = "vpoAckShipDtlCss";
    String VPO_ACK_SHIP_DTL_ID = "vpoAckShipDtlId";
    String VPO_ACK_SHIP_DTL_SIZE = "vpoAckShipDtlSize";
    String VPO_ACK_SHIP_DTL_SIZES = "vpoAckShipDtlSizes";
    String VPO_ACK_SHIP_DTLS = "vpoAckShipDtls";
    String VPO_ACK_SHIPS = "vpoAckShips";
    /**
     * Unlike the cpo keys above, the vpo id keys have no color or size id for the item level, only
     * for ship details. So only the keys listed here exist.
     */
    String VPO_CHARGE_ID = "vpoChargeId";
    String VPO_CHARGE_ON_DOC_ID = "vpoChargeOnDocId";
    String VPO_ITEM_CS_ID = "vpoItemCsId";
    String VPO_ITEM_ID = "vpoItemId";
    String VPO_SHIP_DTL_COLOR_ID = "vpoShipDtlColorId";
    String VPO_SHIP_DTL_CS_ID = "vpoShipDtlCsId";
    String VPO_SHIP_DTL_ID = "vpoShipDtlId";
    String VPO_SHIP_ID = "vpoShipId";
    /**
     * VPOA_NO is "vpoaNo" with a lower-case a after vpo. It follows neither the "vpoAck" nor the
     * "vpo" prefix of its neighbours.
     */
    String VPOA_NO="vpoaNo";
    String WEIGHT = "weight";
    String WEIGHT_UOM = "weightUOM";
    String WEIGHT_UOM_NAME = "weightUOMName";
    String WIDTH = "width";

    /**
     * Extending EntityConstants.EditingStatus makes its inherited constants reachable through
     * VpoAck.EditingStatus as well. A field declared here with the same name as an inherited one
     * would hide it for code that uses this interface.
     */
    interface EditingStatus extends EntityConstants.EditingStatus {
        String DRAFT = "draft";
        String CONFIRMED = "confirmed";
    }

    /**
     * These three document states are added on top of whatever EntityConstants.DocStatus declares.
     * Code reading VpoAck.DocStatus sees both sets.
     */
    interface DocStatus extends EntityConstants.DocStatus {
        String INACTIVE = "inactive";
        String ACTIVE = "active";
        String CANCELED = "canceled";
    }

    /**
     * This group extends nothing, so it carries only the values listed. The declaration order has
     * no meaning to code that refers to the fields by name.
     */
    interface WorkflowStatus {

        /**
         * Custom statuses are numbered with two digits from 01 to 10. So the tenth is
         * "customStatus10" and the third is "customStatus03"; the number must not be built without
         * padding.
         */
        String CUSTOM_STATUS03 = "customStatus03";
        String CUSTOM_STATUS02 = "customStatus02";
        String CUSTOM_STATUS01 = "customStatus01";
        String CUSTOM_STATUS07 = "customStatus07";
        String CUSTOM_STATUS06 = "customStatus06";
        String CUSTOM_STATUS05 = "customStatus05";
        String CUSTOM_STATUS04 = "customStatus04";
        String CUSTOM_STATUS09 = "customStatus09";
        String PO_CHANGE_PROPOSED = "poChangeProposed";
        String CUSTOM_STATUS08 = "customStatus08";
        String CHANGE_ACCEPTED = "changeAccepted";
        /**
         * This DRAFT has the same value "draft" as EditingStatus.DRAFT. A raw string compare
         * cannot tell which group a value came from, so the caller must know which field it read.
         */
        String DRAFT = "draft";
        String PO_ACCEPTED = "poAccepted";
        String PO_REJECTED = "poRejected";
        String CUSTOM_STATUS10 = "customStatus10";
        String CHANGE_REJECTED = "changeRejected";
    }
}
