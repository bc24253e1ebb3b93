/*
 * Holds the string constants for inspection checklist data, laid out like the customer invoice
 * constants: entity names, member names, then nested status sets, with no behaviour. Fields are
 * implicitly public static final and inlined into callers by the compiler, so changing a value
 * requires recompiling every class that reads it. Many member constants, such as CREATE_USER or
 * REMARKS, also appear in CustInv with the same text. A class implementing both interfaces cannot
 * use such a name unqualified, because the reference is ambiguous and fails to compile.
 */
package com.core.cbx.data.constants;

import com.core.cbx.data.entity.EntityConstants;

public interface Inspectcheck {

    /**
     * Entity-name values start upper-case and camel-case the constant name, e.g.
     * ENTITY_NAME_INSPECT_CHECK_IMAGE is "InspectCheckImage"; the member names below start
     * lower-case.
     */
    String ENTITY_NAME_INSPECTION_CHECKLIST_COST = "InspectionChecklistCost";
    String ENTITY_NAME_INSPECT_CHECK = "InspectCheck";
    String ENTITY_NAME_INSPECT_CHECK_ATTACHMENT = "InspectCheckAttachment";
    String ENTITY_NAME_INSPECT_CHECK_HISTORY = "InspectCheckHistory";
    String ENTITY_NAME_INSPECT_CHECK_IMAGE = "InspectCheckImage";
    String ENTITY_NAME_INSPECT_CHECK_ITEM = "InspectCheckItem";
    String ENTITY_NAME_ITEM_CHECK_LIST = "ItemCheckList";

    /**
     * Each value is the camel-case form of its constant's name. A companion ending in _NAME or
     * _VALUE appends that word, as COST_TYPE_NAME gives "costTypeName".
     */
    String ARRIVAL_DATE = "arrivalDate";
    String ATTACHMENT = "attachment";
    String ATTACHMENT_TYPES = "attachmentTypes";
    String ATTACHMENT_TYPES_VALUE = "attachmentTypesValue";
    String CALCULATED_COST = "calculatedCost";
    String CHECK_LIST = "checkList";
    String CHECK_LIST_TYPE = "checkListType";
    String CHECK_LIST_TYPE_NAME = "checkListTypeName";
    String COST = "cost";
    String COST_CURRENCY = "costCurrency";
    String COST_CURRENCY_NAME = "costCurrencyName";
    String COST_TYPE = "costType";
    String COST_TYPE_NAME = "costTypeName";
    String CREATE_USER = "createUser";
    String CREATE_USER_NAME = "createUserName";
    String CREATED_ON = "createdOn";
    String CURRENCY = "currency";
    String CURRENCY_NAME = "currencyName";
    /**
     * As in CustInv, the custom families run from 1 to 7, except CUST_HCL, which runs from 1 to 5.
     * Building "custText" + n yields a value held here only for n in that range.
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
    String DESCRIPTION = "description";
    String DOC_REVISION = "docRevision";
    String DOC_STATUS = "docStatus";
    String DOC_VERSION = "docVersion";
    String DOMAIN_ID = "domainId";
    String EDITING_STATUS = "editingStatus";
    String ENTITY_VERSION = "entityVersion";
    String EX_FACTORY_DATE = "exFactoryDate";
    String FACTORY_ID = "factoryId";
    String FIELD_ID = "fieldId";
    /**
     * The file slots are numbered differently from the custom fields: the first has no suffix and
     * the rest run from 2 to 5. A loop must map slot 1 to "fileDesc" and any slot n > 1 to
     * "fileDesc" + n, e.g. slot 3 to "fileDesc3". "fileDesc1" is not a value here.
     */
    String FILE_DESC = "fileDesc";
    String FILE_DESC2 = "fileDesc2";
    String FILE_DESC3 = "fileDesc3";
    String FILE_DESC4 = "fileDesc4";
    String FILE_DESC5 = "fileDesc5";
    /**
     * FILE_ID follows the same scheme as FILE_DESC, giving "fileId" and then "fileId2" to
     * "fileId5", so the n-th description and id pair up by the same suffix.
     */
    String FILE_ID = "fileId";
    String FILE_ID2 = "fileId2";
    String FILE_ID3 = "fileId3";
    String FILE_ID4 = "fileId4";
    String FILE_ID5 = "fileId5";
    String FORWARDER_DATE = "forwarderDate";
    String HUB_DOMAIN_ID = "hubDomainId";
    String ID = "id";
    String IMAGE_TYPES = "imageTypes";
    String IMAGE_TYPES_VALUE = "imageTypesValue";
    String IN_DC_DATE = "inDcDate";
    String INSPECT_CHECK_ATTACHMENTS = "inspectCheckAttachments";
    String INSPECT_CHECK_ID = "inspectCheckId";
    String INSPECT_CHECK_IMAGES = "inspectCheckImages";
    String INSPECT_CHECK_ITEM = "inspectCheckItem";
    String INSPECT_CHECK_NO = "inspectCheckNo";
    String INSPECTION_CHECKLIST_COSTS = "inspectionChecklistCosts";
    String INTEGRATION_NOTE = "integrationNote";
    String INTEGRATION_SOURCE = "integrationSource";
    String INTEGRATION_STATUS = "integrationStatus";
    String INTERNAL_SEQ_NO = "internalSeqNo";
    String IS_CPM_INITIALIZED = "isCpmInitialized";
    String IS_FOR_REFERENCE = "isForReference";
    String IS_LATEST = "isLatest";
    String ITEM_CHECK_LIST = "itemCheckList";
    String ITEM_ENTITY_NAME = "itemEntityName";
    String ITEM_ID = "itemId";
    String ITEM_REVISION = "itemRevision";
    String LAST_MODIFIED_BY = "lastModifiedBy";
    String LAST_MODIFIED_ON = "lastModifiedOn";
    String MERCHANDISE_HIERARCH_FULL_LINEAGE = "merchandiseHierarchFullLineage";
    String MERCHANDISE_HIERARCHY = "merchandiseHierarchy";
    /**
     * This value is all lower-case, so under equals "inspectcheck" differs both from
     * ENTITY_NAME_INSPECT_CHECK ("InspectCheck") and from the camel-cased INSPECT_CHECK_ID
     * ("inspectCheckId"). Only equalsIgnoreCase matches it to the entity name.
     */
    String MODULE_ID = "inspectcheck";
    String NOTES = "notes";
    String OPERATION = "operation";
    String OVERALL_STATUS = "overallStatus";
    String OVERALL_STATUS_NAME = "overallStatusName";
    String PARENT_ID = "parentId";
    String PATH = "path";
    String PLAN_START_DATE = "planStartDate";
    String REF_NO = "refNo";
    String REF_VALUE = "refValue";
    String REFERENCE_NO = "referenceNo";
    String REMARKS = "remarks";
    String RESULT = "result";
    String RESULT_NAME = "resultName";
    String REVISION = "revision";
    String SEASON = "season";
    String SEASON_NAME = "seasonName";
    String SEQ_NO = "seqNo";
    String SHORT_DESCRIPTION = "shortDescription";
    String STAGE = "stage";
    String STAGE_NAME = "stageName";
    String STATUS = "status";
    String STATUS_NAME = "statusName";
    String TOTAL_COST = "totalCost";
    String TRACKING_LEVEL = "trackingLevel";
    String TYPE = "type";
    String TYPE_NAME = "typeName";
    String UPDATE_USER = "updateUser";
    String UPDATE_USER_NAME = "updateUserName";
    String UPDATED_ON = "updatedOn";
    String VALUE_AFTER = "valueAfter";
    String VALUE_BEFORE = "valueBefore";
    String VENDOR_ID = "vendorId";
    String VERSION = "version";
    String VPO_ID = "vpoId";
    String VPO_ITEMT_ID = "vpoItemtId";
    String VPO_SHIPMENT_ID = "vpoShipmentId";

    /**
     * Empty: its members are those inherited from EntityConstants.DocStatus, the same fields that
     * CustInv.DocStatus exposes.
     */
    interface DocStatus extends EntityConstants.DocStatus {}

    /**
     * Also empty, re-exposing EntityConstants.EditingStatus exactly as CustInv.EditingStatus does.
     */
    interface EditingStatus extends EntityConstants.EditingStatus {}

    /**
     * Defines its own twelve values with the same texts as CustInv.WorkflowStatus. The two sets
     * are separate fields, yet equals holds between matching ones. Because Java interns string
     * literals, even == holds.
     */
    interface WorkflowStatus {

        /**
         * Numbers are zero-padded to two digits, so n = 7 must become "customStatus07", as from
         * String.format("customStatus%02d", 7). Values run from 01 to 10.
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
         * DRAFT and OFFICIAL carry no number and stand apart from the padded custom sequence.
         */
        String DRAFT = "draft";
        String OFFICIAL = "official";
    }
}
