/*
 * Holds string constants naming the Rfq entity, its item, history and vendor child entities, and
 * the keys of their fields. As in any interface, each field is implicitly public, static and
 * final, and these compile-time constants are copied into the classes that use them, so a changed
 * value needs those classes recompiled. Nested DocStatus and EditingStatus only re-expose the
 * EntityConstants sets under Rfq, while WorkflowStatus lists Rfq's own status values.
 */
package com.core.cbx.data.constants;

import com.core.cbx.data.entity.EntityConstants;

/**
 * Has no methods and acts as a namespace for the keys below.
 */
public interface Rfq {
    /**
     * Entity names are capitalised, while MODULE_ID below is the lower-case "rfq", so the two
     * strings are not equal.
     */
    String ENTITY_NAME_RFQ = "Rfq";
    String ENTITY_NAME_RFQ_ITEM = "RfqItem";
    String ENTITY_NAME_RFQ_HISTORY = "RfqHistory";
    String ENTITY_NAME_RFQ_VENDOR = "RfqVendor";
    /**
     * Many of these keys share their text with the Qc constants of the same name, such as ID,
     * STATUS and VENDOR_ID, so values built from either interface match.
     */
    String ID = "id";
    String INTERNAL_SEQ_NO = "internalSeqNo";
    String FIELD_ID = "fieldId";
    String RFQ_NO = "rfqNo";
    String TYPE = "type";
    String COMMENTS = "comments";
    String SPEC_ID = "specId";
    String IS_LATEST = "isLatest";
    String REQUESTED_BY = "requestedBy";
    String REQUESTED_ON = "requestedOn";
    String REQUESTED_USER_NAME = "requestedUserName";
    String BRIEF_ID = "briefId";
    String ITEM_ID = "itemId";
    String ITEM_ENTITY_NAME = "itemEntityName";
    String VENDOR_ID = "vendorId";
    String STATUS = "status";
    String DOMAIN_ID = "domainId";
    String HUB_DOMAIN_ID = "hubDomainId";
    String INTEGRATION_SOURCE = "integrationSource";
    String INTEGRATION_STATUS = "integrationStatus";
    String INTEGRATION_NOTE = "integrationNote";
    String REVISION = "revision";
    String OPERATION = "operation";
    String VALUE_BEFORE = "valueBefore";
    String VALUE_AFTER = "valueAfter";
    String UPDATED_ON = "updatedOn";
    String UPDATE_USER = "updateUser";
    String CREATED_ON = "createdOn";
    String CREATE_USER = "createUser";
    String DOC_VERSION = "docVersion";
    String PARENT_ID = "parentId";
    String REMARKS = "remarks";
    String REF_VALUE = "refValue";
    String REF_NO = "refNo";
    String PATH = "path";
    String EXPIRY_DATE = "expiryDate";
    String VENDOR_COMMENTS = "vendorComments";
    /**
     * Flags such as this, WITH_OPEN_COSTING and COPY_EMAIL_TO_MYSELF are plain key names; the
     * constant fixes only the string, not the type of value stored under it.
     */
    String SENT_WITH_RFQ_EXCEL = "sentWithRfqExcel";
    String SHORT_DESCRIPTION = "shortDescription";
    String ITEM_REVISION = "itemRevision";
    String VERSION = "version";
    String WITH_OPEN_COSTING = "withOpenCosting";
    String EMAIL = "email";
    String COPY_EMAIL_TO_MYSELF = "copyEmailToMyself";
    String ALLOW_TO_CHANGE_SPEC = "allowToChangeSpec";
    /**
     * The hierarchy key and MERCHANDISE_HIERARCH_FULL_LINEAGE form a pair, following the same
     * pattern as the custHcl keys further down.
     */
    String MERCHANDISE_HIERARCHY = "merchandiseHierarchy";
    String TRACKING_LEVEL = "trackingLevel";
    String MERCHANDISE_HIERARCH_FULL_LINEAGE = "merchandiseHierarchFullLineage";
    String SET_FLAG = "setFlag";
    String ENTITY_VERSION = "entityVersion";
    /**
     * The lower-case "rfqVendor" and "rfqItem" keys are separate strings from the entity names
     * "RfqVendor" and "RfqItem".
     */
    String RFQ_VENDOR = "rfqVendor";
    String RFQ_ID = "rfqId";
    String EDITING_STATUS = "editingStatus";
    String DOC_STATUS = "docStatus";
    String DOC_REVISION = "docRevision";
    String RFQ_ITEM = "rfqItem";
    String FILE_ID = "fileId";
    /**
     * Lower-case module key, distinct from the capitalised ENTITY_NAME_RFQ.
     */
    String MODULE_ID = "rfq";
    String IS_FOR_REFERENCE = "isForReference";

    /**
     * Custom keys are the stem plus a digit; the text, decimal, codelist, date, memo and number
     * sets run from 1 to 7, and the hcl set runs from 1 to 5 with a "FullLineage" pair for each.
     */
    String CUST_TEXT1 = "custText1";
    String CUST_TEXT2 = "custText2";
    String CUST_TEXT3 = "custText3";
    String CUST_TEXT4 = "custText4";
    String CUST_TEXT5 = "custText5";
    String CUST_TEXT6 = "custText6";
    String CUST_TEXT7 = "custText7";
    String CUST_DECIMAL1 = "custDecimal1";
    String CUST_DECIMAL2 = "custDecimal2";
    String CUST_DECIMAL3 = "custDecimal3";
    String CUST_DECIMAL4 = "custDecimal4";
    String CUST_DECIMAL5 = "custDecimal5";
    String CUST_DECIMAL6 = "custDecimal6";
    String CUST_DECIMAL7 = "custDecimal7";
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
    String CREATE_USER_NAME = "createUserName";
    String UPDATE_USER_NAME = "updateUserName";

    /**
     * Declares no members, so every name resolves to the constant inherited from
     * EntityConstants.DocStatus.
     */
    interface DocStatus extends EntityConstants.DocStatus{
    }

    /**
     * Twelve values: new, requested and the custom statuses 01 to 10 in mixed order; this set
     * differs from Qc.WorkflowStatus, which has draft and official and starts its custom statuses
     * at 03.
     */
    interface WorkflowStatus {
        String CUSTOM_STATUS03 = "customStatus03";
        String CUSTOM_STATUS02 = "customStatus02";
        String CUSTOM_STATUS01 = "customStatus01";
        String CUSTOM_STATUS07 = "customStatus07";
        String REQUESTED = "requested";
        String CUSTOM_STATUS06 = "customStatus06";
        String CUSTOM_STATUS05 = "customStatus05";
        String CUSTOM_STATUS04 = "customStatus04";
        String CUSTOM_STATUS09 = "customStatus09";
        String CUSTOM_STATUS08 = "customStatus08";
        String CUSTOM_STATUS10 = "customStatus10";
        String NEW = "new";
    }

    /**
     * Adds nothing; each name is the constant inherited from EntityConstants.EditingStatus.
     */
    interface EditingStatus extends EntityConstants.EditingStatus{
    }
}
