/*
 * Collects string constants that name the Qc entity, its child entities, and the keys of their
 * fields, so other code can refer to them by symbol instead of repeating literals. Every field
 * declared in an interface is implicitly public, static and final, and each value here is a
 * compile-time constant, so the compiler copies the literal into every class that reads it;
 * changing a value therefore also needs those classes recompiled. Three nested interfaces group
 * status values: DocStatus and EditingStatus add nothing to the shared EntityConstants sets and
 * only make them reachable through Qc, while WorkflowStatus lists Qc's own workflow values.
 */
package com.core.cbx.data.constants;

import com.core.cbx.data.entity.EntityConstants;

/**
 * Declares no methods, so it serves as a namespace; a class that implements it gains nothing
 * except these names in its scope.
 */
public interface Qc {
    /**
     * Entity names start with an upper-case letter, unlike the camelCase field keys that follow,
     * so "Qc" here and MODULE_ID's "qc" are different strings to equals.
     */
    String ENTITY_NAME_QC = "Qc";
    String ENTITY_NAME_QC_CHECK_LIST = "QcCheckList";
    String ENTITY_NAME_QC_ITEM_CHECK_LIST = "QcItemCheckList";
    String ENTITY_NAME_QC_HISTORY = "QcHistory";
    String ENTITY_NAME_QUALITY_CHECKLIST_COST = "QualityChecklistCost";
    String ENTITY_NAME_QC_ATTACHMENT = "QcAttachment";
    String ENTITY_NAME_QC_IMAGE = "QcImage";
    String ENTITY_NAME_QC_ITEM = "QcItem";
    /**
     * From here on each value is a camelCase field key; many of them, such as ID, STATUS and
     * REVISION, have the same text as the matching Rfq constant, so the two compare equal.
     */
    String ID = "id";
    String QC_NO = "qcNo";
    String FIELD_ID = "fieldId";
    String BRIEF_ID = "briefId";
    String ITEM_ID = "itemId";
    String ITEM_ENTITY_NAME = "itemEntityName";
    String VPO_ID = "vpoId";
    String VPO_SHIPMENT_ID = "vpoShipmentId";
    String REVISION = "revision";
    String CURRENCY = "currency";
    String REMARKS = "remarks";
    String STATUS = "status";

    String EDITING_STATUS = "editingStatus";
    String DOC_STATUS = "docStatus";
    String IN_DC_DATE = "inDcDate";
    String INTERNAL_SEQ_NO = "internalSeqNo";
    String ARRIVAL_DATE = "arrivalDate";
    String FILE_ID = "fileId";
    String SHIPMENT_DATE = "shipmentDate";
    String SEQ_NO = "seqNo";
    String COST = "cost";
    String REF_NO = "refNo";
    String TOTAL_COST = "totalCost";
    String INTEGRATION_SOURCE = "integrationSource";
    String INTEGRATION_STATUS = "integrationStatus";
    String INTEGRATION_NOTE = "integrationNote";
    /**
     * Lower-case module key, distinct from the capitalised ENTITY_NAME_QC.
     */
    String MODULE_ID = "qc";

    String STAGE = "stage";
    String VERSION = "version";

    String IS_LATEST = "isLatest";
    String TYPE = "type";

    String IS_FOR_REFERENCE = "isForReference";
    String RESULT = "result";

    String PARENT_ID = "parentId";
    String VENDOR_ID = "vendorId";
    String DOMAIN_ID = "domainId";
    String HUB_DOMAIN_ID = "hubDomainId";
    String OPERATION = "operation";
    String VALUE_BEFORE = "valueBefore";
    String VALUE_AFTER = "valueAfter";
    String UPDATED_ON = "updatedOn";
    String UPDATE_USER = "updateUser";
    String CREATED_ON = "createdOn";
    String CREATE_USER = "createUser";
    String DOC_VERSION = "docVersion";
    String LAST_MODIFIED_ON = "lastModifiedOn";
    String LAST_MODIFIED_BY = "lastModifiedBy";
    String ENTITY_VERSION = "entityVersion";
    String DESCRIPTION = "description";
    String PATH = "path";
    String REF_VALUE = "refValue";

    String QC_ID = "qcId";
    String ATTACHMENT = "attachment";
    String FILE_DESC = "fileDesc";

    String DOC_REVISION = "docRevision";
    String NOTES = "notes";

    String IS_CPM_INITIALIZED = "isCpmInitialized";

    /**
     * These lower-case plural keys are separate strings from the singular entity names above, for
     * example "qcAttachments" against "QcAttachment", so one cannot stand in for the other.
     */
    String QUALITY_CHECKLIST_COSTS = "qualityChecklistCosts";
    String COST_TYPE = "costType";
    String COST_CURRENCY = "costCurrency";
    String CALCULATED_COST = "calculatedCost";
    String QC_ATTACHMENTS = "qcAttachments";
    /**
     * FILE_ID and FILE_DESC carry no digit, and the numbered keys continue from 2 to 5; code that
     * builds a key by appending an index must leave the suffix off for the first slot.
     */
    String FILE_ID2 = "fileId2";
    String FILE_ID3 = "fileId3";
    String FILE_ID4 = "fileId4";
    String FILE_ID5 = "fileId5";
    String FILE_DESC2 = "fileDesc2";
    String FILE_DESC3 = "fileDesc3";
    String FILE_DESC4 = "fileDesc4";
    String FILE_DESC5 = "fileDesc5";
    String QC_IMAGES = "qcImages";
    String IMAGE_TYPES = "imageTypes";
    /**
     * Each types key has a companion with a "Value" suffix, giving two distinct keys per kind, one
     * for attachments and one for images.
     */
    String ATTACHMENT_TYPES_VALUE = "attachmentTypesValue";
    String IMAGE_TYPES_VALUE = "imageTypesValue";
    String ATTACHMENT_TYPES = "attachmentTypes";
    String SHORT_DESC = "shortDesc";
    String TRACKING_LEVEL = "trackingLevel";
    String SHIPMENT_CHECK_LIST = "shipmentCheckList";
    /**
     * "qcItemCheckList" differs from ITEM_CHECK_LIST's "itemCheckList" further down, even though
     * both end in the same words.
     */
    String QC_ITEM_CHECK_LIST = "qcItemCheckList";
    String QC_CHECK_LIST = "qcCheckList";
    String QC_ITEM = "qcItem";
    String EX_FACTORY_DATE = "exFactoryDate";
    String FORWARDER_DATE = "forwarderDate";
    String PLAN_START_DATE = "planStartDate";
    String ITEM_REVISION = "itemRevision";
    /**
     * Each *_NAME key shares a stem with a key defined elsewhere in this interface, such as TYPE
     * and TYPE_NAME or STATUS and STATUS_NAME, so each field has two separate keys.
     */
    String TYPE_NAME = "typeName";
    String STATUS_NAME = "statusName";
    String SPEC_ID = "specId";
    String COST_CURRENCY_NAME = "costCurrencyName";
    String RESULT_NAME = "resultName";
    String COST_TYPE_NAME = "costTypeName";
    String CREATE_USER_NAME = "createUserName";
    String UPDATE_USER_NAME = "updateUserName";
    String STAGE_NAME = "stageName";
    /**
     * Custom keys are the stem plus a digit, for example CUST_DATE3 is "custDate3"; the text,
     * decimal, codelist, date, memo and number sets each run from 1 to 7.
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
    /**
     * Each codelist key is followed by its pair ending in "Name", so seven codelists use fourteen
     * keys.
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
    /**
     * The hcl set runs only from 1 to 5, and each key has a "FullLineage" pair beside it.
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
    String CURRENCY_NAME = "currencyName";
    String ITEM_CHECK_LIST = "itemCheckList";


    /**
     * Declares no members, so every constant is inherited, and Qc.DocStatus.X is the same constant
     * as EntityConstants.DocStatus.X.
     */
    interface DocStatus extends EntityConstants.DocStatus{
    }

    /**
     * Ten values: draft, official and the custom statuses 03 to 10 in mixed order; there is no
     * customStatus01 or customStatus02 here, unlike in Rfq.WorkflowStatus.
     */
    interface WorkflowStatus {
        String CUSTOM_STATUS03 = "customStatus03";
        String CUSTOM_STATUS07 = "customStatus07";
        String CUSTOM_STATUS06 = "customStatus06";
        String CUSTOM_STATUS05 = "customStatus05";
        String DRAFT = "draft";
        String CUSTOM_STATUS04 = "customStatus04";
        String CUSTOM_STATUS09 = "customStatus09";
        String CUSTOM_STATUS08 = "customStatus08";
        String CUSTOM_STATUS10 = "customStatus10";
        String OFFICIAL = "official";
    }

    /**
     * Adds no members; each name resolves to the constant inherited from
     * EntityConstants.EditingStatus.
     */
    interface EditingStatus extends EntityConstants.EditingStatus{
    }
}
