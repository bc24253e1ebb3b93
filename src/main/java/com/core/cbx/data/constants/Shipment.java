/*
 * Holds string constants for a shipment record: its field keys, the type names for it and its
 * child records, and nested groups of status values. There is no behaviour here. Every member is a
 * compile-time constant read directly by other code. The only coupling is through EntityConstants,
 * whose nested EditingStatus and DocStatus groups are re-exposed under this interface.
 */
package com.core.cbx.data.constants;

import com.core.cbx.data.entity.EntityConstants;

/**
 * The annotation makes javac emit a deprecation warning at every use of this interface or its
 * members outside the deprecated code itself. Removing it silences those warnings without changing
 * any value.
 */
@Deprecated
public interface Shipment {
    /**
     * Interface fields are implicitly public, static and final, and each string literal here is a
     * compile-time constant. Java copies such constants into the classes that read them, so a
     * changed value only reaches a caller once that caller is recompiled.
     */
    String ID = "id";

    String HUB_DOMAIN_ID = "hubDomainId";

    String DOMAIN_ID = "domainId";

    String CUST_ID = "custId";

    String VENDOR_ID = "vendorId";

    String REF_NO = "refNo";

    String SHIP_NO = "shipNo";

    String BOOK_DATE = "bookDate";

    String EDITING_STATUS = "editingStatus";

    String DOC_STATUS = "docStatus";

    String DOC_REVISION = "docRevision";

    String DOC_VERSION = "docVersion";

    String SHIP_MODE = "shipMode";

    String INCOTERM = "incoterm";

    String PORT_OF_ORIGIN = "portOfOrigin";

    String PORT_OF_DEST = "portOfDest";

    String COUNTRY_OF_ORIGIN = "countryOfOrigin";

    String COUNTRY_OF_DEST = "countryOfDest";

    String FORWARDER = "forwarder";

    String CONTAINER_SIZE = "containerSize";

    String CONTAINER_NO = "containerNo";

    String SEAL_NO = "sealNo";

    String VESSEL_NO = "vesselNo";

    String VOYAGE = "voyage";

    String GROSS_WEIGHT = "grossWeight";

    String NET_WEIGHT = "netWeight";

    String ACTUAL_SHIP_W = "actualShipW";

    String ACTUAL_SHIP_L = "actualShipL";

    String ACTUAL_SHIP_H = "actualShipH";

    String ACTUAL_SHIP_CBM = "actualShipCbm";

    String PACK_TYPE = "packType";

    String DISPATCH_DATE = "dispatchDate";

    String DELIVERY_DATE = "deliveryDate";

    String IN_DC_DATE = "inDcDate";

    String ARRIVAL_DATE = "arrivalDate";

    String REMARKS = "remarks";

    String DESCRIPTION = "description";

    String TOTAL_ITEMS = "totalItems";

    String CPO_ID = "cpoId";

    String VPO_ID = "vpoId";

    String CREATE_USER = "createUser";

    String CREATED_ON = "createdOn";

    String UPDATE_USER = "updateUser";

    String UPDATED_ON = "updatedOn";

    String SHIP_QTY = "shipQty";

    String SENT_QTY = "sentQty";

    String ACTUAL_SHIP_QTY = "actualShipQty";

    /**
     * This key is "shipItem" with a lowercase first letter, while ENTITY_NAME_SHIP_ITEM below is
     * "ShipItem". Java string comparison is case sensitive, so the two are not interchangeable.
     */
    String SHIP_ITEM = "shipItem";

    String SHIP_ITEM_ID = "shipItemId";

    String SHIP_ITEM_COLOR = "shipItemColor";

    String SHIP_ITEM_COLOR_ID = "shipItemColorId";

    String SHIP_ITEM_SIZE = "shipItemSize";

    String SHIP_ITEM_SIZE_ID = "shipItemSizeId";

    String SHIP_ITEM_CS = "shipItemCs";

    String SHIP_ATTACHMENT = "shipAttachment";

    String VERSION = "version";

    /**
     * The custom slots run from 1 to 7 in each group: text, number, decimal, date and memo text,
     * plus the codelist pairs further down. Adding an eighth slot means adding a constant to each
     * group separately.
     */
    String CUST_TEXT1 = "custText1";

    String CUST_TEXT2 = "custText2";

    String CUST_TEXT3 = "custText3";

    String CUST_TEXT4 = "custText4";

    String CUST_TEXT5 = "custText5";

    String CUST_TEXT6 = "custText6";

    String CUST_TEXT7 = "custText7";

    String CUST_NUMBER1 = "custNumber1";

    String CUST_NUMBER2 = "custNumber2";

    String CUST_NUMBER3 = "custNumber3";

    String CUST_NUMBER4 = "custNumber4";

    String CUST_NUMBER5 = "custNumber5";

    String CUST_NUMBER6 = "custNumber6";

    String CUST_NUMBER7 = "custNumber7";

    String CUST_DECIMAL1 = "custDecimal1";

    String CUST_DECIMAL2 = "custDecimal2";

    String CUST_DECIMAL3 = "custDecimal3";

    String CUST_DECIMAL4 = "custDecimal4";

    String CUST_DECIMAL5 = "custDecimal5";

    String CUST_DECIMAL6 = "custDecimal6";

    String CUST_DECIMAL7 = "custDecimal7";

    String CUST_DATE1 = "custDate1";

    String CUST_DATE2 = "custDate2";

    String CUST_DATE3 = "custDate3";

    String CUST_DATE4 = "custDate4";

    String CUST_DATE5 = "custDate5";

    String CUST_DATE6 = "custDate6";

    String CUST_DATE7 = "custDate7";

    String CUST_MEMO_TEXT1 = "custMemoText1";

    String CUST_MEMO_TEXT2 = "custMemoText2";

    String CUST_MEMO_TEXT3 = "custMemoText3";

    String CUST_MEMO_TEXT4 = "custMemoText4";

    String CUST_MEMO_TEXT5 = "custMemoText5";

    String CUST_MEMO_TEXT6 = "custMemoText6";

    String CUST_MEMO_TEXT7 = "custMemoText7";

    String SEQ = "seq";

    /**
     * These values begin with an uppercase letter, unlike the camel-case field keys above. They
     * name record types, for example "Shipment" and "ShipItem", rather than fields.
     */
    String ENTITY_NAME_SHIPMENT = "Shipment";

    String ENTITY_NAME_SHIP_ITEM = "ShipItem";

    String ENTITY_NAME_SHIP_ITEM_COLOR = "ShipItemColor";

    String ENTITY_NAME_SHIP_ITEM_SIZE = "ShipItemSize";

    String ENTITY_NAME_SHIP_ITEM_CS = "ShipItemCs";

    String ENTITY_NAME_SHIP_ATTACHMENT = "ShipAttachment";

    /**
     * Each of these keys is the matching key above with "Name" appended. For example,
     * COUNTRY_OF_ORIGIN "countryOfOrigin" becomes "countryOfOriginName". A key added to this
     * family should keep that pattern so the pair still lines up.
     */
    String COUNTRY_OF_ORIGIN_NAME = "countryOfOriginName";

    String COUNTRY_OF_DEST_NAME = "countryOfDestName";

    String PORT_OF_ORIGIN_NAME = "portOfOriginName";

    String PORT_OF_DEST_NAME = "portOfDestName";

    String FORWARDER_NAME = "forwarderName";

    String SHIP_MODE_NAME = "shipModeName";

    String INCOTERM_NAME = "incotermName";

    String CONTAINER_SIZE_NAME = "containerSizeName";

    /**
     * Each of the seven codelist keys comes with a companion that appends "Name", following the
     * same pattern as the keys just above. For example, "custCodelist1" pairs with
     * "custCodelist1Name".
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

    String IS_SET = "isSet";

    String SPEC_ID = "specId";

    String SPEC_COLOR_ID = "specColorId";

    String SPEC_SIZE_ID = "specSizeId";

    String RATIOS = "ratios";

    String SHIP_ID = "shipId";

    String CPO_SHIP_DTL_ID = "cpoShipDtlId";

    String VPO_SHIP_DTL_ID = "vpoShipDtlId";

    String VPO_SHIP_DTL_CS_ID = "vpoShipDtlCsId";

    String VPO_ITEM_COLOR_ID = "vpoItemColorId";

    String VPO_ITEM_SIZE_ID = "vpoItemSizeId";

    String COLOR_CODE = "colorCode";

    String SIZE_CODE = "sizeCode";

    String QTY = "qty";

    String STATUS = "status";

    String COLOR_NAME = "colorName";

    String SIZE_NAME = "sizeName";

    String PATH = "path";

    String TYPE = "type";

    String ATTACH_TYPE_ID = "attachTypeId";

    String FILE_ID = "fileId";

    String IS_LATEST = "isLatest";

    String PARENT_ID = "parentId";

    String CREATE_USER_NAME = "createUserName";

    String UPDATE_USER_NAME = "updateUserName";

    String FIELD_ID = "fieldId";

    String VALUE_BEFORE = "valueBefore";

    String VALUE_AFTER = "valueAfter";

    String ATTACH_TYPE_ID_VALUE = "attachTypeIdValue";

    String REVISION = "revision";

    /**
     * There are five hcl keys, numbered 1 to 5, not seven like the other custom groups. Each has a
     * companion formed by appending "FullLineage", so "custHcl1" pairs with "custHcl1FullLineage".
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

    String MERCHANDISE_HIERARCHY = "merchandiseHierarchy";

    String LINE_NO = "lineNo";

    String UOM = "uom";

    String UOM_NAME = "uomName";

    String INTERNAL_SEQ_NO = "internalSeqNo";

    String INTEGRATION_STATUS = "integrationStatus";

    String INTEGRATION_NOTE = "integrationNote";

    String INTEGRATION_SOURCE = "integrationSource";

    String REF_VALUE = "refValue";

    String MERCHANDISE_HIERARCH_FULL_LINEAGE = "merchandiseHierarchFullLineage";

    String TRACKING_LEVEL = "trackingLevel";

    String ITEM_ID = "itemId";

    String ITEM_REVISION = "itemRevision";

    String OPERATION = "operation";

    String ITEM_ENTITY_NAME = "itemEntityName";

    String ENTITY_VERSION = "entityVersion";

    String IS_FOR_REFERENCE = "isForReference";

    String ENTITY_NAME_SHIPMENT_HISTORY = "ShipmentHistory";

    /**
     * The value is lowercase "shipment", while ENTITY_NAME_SHIPMENT is "Shipment". They differ
     * only in the first letter, but equals between them returns false, so swapping one for the
     * other changes every comparison that uses it.
     */
    String MODULE_ID = "shipment";

    String LINK_QC = "linkQc";

    /**
     * Nested interfaces are implicitly public and static. This one declares nothing of its own and
     * inherits every constant of EntityConstants.EditingStatus. As a result,
     * Shipment.EditingStatus.X resolves to the same field, and the same value, as
     * EntityConstants.EditingStatus.X.
     */
    interface EditingStatus extends EntityConstants.EditingStatus {
    }

    /**
     * Unlike the two other nested groups, this one extends nothing and declares all its values
     * itself. It holds two named states and ten generic custom slots.
     */
    interface WorkflowStatus {
        String DRAFT = "draft";

        String OFFICIAL = "official";

        /**
         * The slot numbers are zero-padded to two digits, "customStatus01" through
         * "customStatus10". An added slot should follow the same width, because "customStatus1"
         * would be a different string.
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
    }

    /**
     * Like EditingStatus above, this adds no members. It only re-exposes the constants of
     * EntityConstants.DocStatus under the Shipment name, so both paths read the same fields.
     */
    interface DocStatus extends EntityConstants.DocStatus {
    }
}
