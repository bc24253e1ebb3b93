/*
 * Defines only String constants, grouped by the comments into action names, context and request
 * keys, client panel field names, yes/no flag values and document-generation action names. Because
 * this is an interface, every field is implicitly public static final, so a class can implement it
 * and use the names unqualified. Each value is a compile-time constant and is copied into every
 * class that reads it, so a changed value only reaches those classes once they are recompiled. The
 * values do not follow one case style, so copy the text from the constant rather than rebuilding
 * it from the name.
 */
package com.core.cbx.action.constants;

public interface ActionConstant {
    /**
     * These three values start with a capital letter, unlike most keys further down.
     */
    public static final String CONFIRM_TO_BUY = "ConfirmToBuy";
    public static final String DISCARD_CONFIRM_TO_BUY = "DiscardConfirmToBuy";
    public static final String REJECT_TO_BUY = "RejectToBuy";
    
    public static final String COPY_VQ_FOR_POPUP = "CopyVqForPopup";
    public static final String POPUP_VALIDATE_PASS = "popupValidatePass";
    public static final String PARENT_ENTITY = "parentEntity";

    public static final String COMPARE_QUOTES = "CompareQuotes";

    public static final String ACTION_TYPE = "actionType";
    public static final String SYS_PARAM_CUSTOMER_INVOICE_QTY_BY_COLORSIZE = "SYS_PARAM_CUSTOMER_INVOICE_QTY_BY_COLORSIZE";

    /**
     * There are eight keys with one shared prefix, and the last one reads MapList where the others
     * read MapLis, so take the text from the constant rather than typing it.
     */
    public final static String BASE_DEL_ITEM_ACTION_COLLECTION_VALUE_KEY = "selfModuleRelateMapLisCollectionValueKey";
    public final static String BASE_DEL_ITEM_ACTION_ROW_KEY = "selfModuleRelateMapLisRowKey";
    public final static String BASE_DEL_ITEM_ACTION_RELATE_MAP_TYPE = "selfModuleRelateMapLisRelateMapType";
    public final static String BASE_DEL_ITEM_ACTION_RELATE_MAP_TYPE_DELETE = "selfModuleRelateMapLisRelateMapTypeDelete";
    public final static String BASE_DEL_ITEM_ACTION_RELATE_MAP_TYPE_UNDELETE = "selfModuleRelateMapLisRelateMapTypeUndelete";
    public final static String BASE_DEL_ITEM_ACTION_SKIP_NEW_ROW = "selfModuleRelateMapLisSkipNewRow";
    public final static String BASE_DEL_ITEM_ACTION_SKIP_DELETED_ROW = "selfModuleRelateMapLisSkipDeletedRow";
    public final static String BASE_DEL_ITEM_ACTION_COLLECTION_KEY = "selfModuleRelateMapListCollectionKey";

    //GetDBChildrenStoreAction will get from context to check which field need do get db children action
    public static final String GET_DB_CHILDREN_STORE_ACTION_FIELD = "field";


    /**
     * These flags are upper-case YES and NO, not the lower-case true and false that
     * Boolean.toString produces.
     */
    public static final String ACTION_GENERIC_YES = "YES";
    public static final String ACTION_GENERIC_NO = "NO";

    //client side panel data field name.
    public static final String DOC_ID = "docId";
    public static final String MODULE_ID = "moduleId";
    public static final String DATASOURCE = "datasource";
    public static final String IS_ALLOW_SHOW_POPUP = "isAllowShowPopup";
    public static final String WIN_ID = "winId";

    /**
     * The value of APPROVAL_LIST is aprvEntList, which does not spell its constant name, so search
     * by the value when tracing it.
     */
    public static final String APPROVE_STAGE_LIST = "approveStageList";
    public static final String REJECT_STAGE_LIST = "rejectStageList";
    public static final String REJECT_CODELIST = "rejectCodelist";
    public static final String APPROVAL_LIST = "aprvEntList";
    public static final String SELECT_PROFILE_ID = "selectProfileId";

    //server side key
    public static final String REFRESH_DOC_ACTION = "RefreshDocAction";
    /**
     * The q in the value is lower case (sumOfqty), so a key typed as sumOfQty would not match it.
     */
    public static final String SUM_OF_QTY = "sumOfqty";

    //Hcl Features - UI Components
    public static final String HCL = "keyHcl";
    /**
     * These values, like HCL above, all begin with key, and ID here is keyId.
     * ExcelOperationConstants also declares ID, with the value id, so a class implementing both
     * interfaces must qualify ID or the compiler rejects the reference as ambiguous.
     */
    public static final String HCL_ID = "keyHclId";
    public static final String HCL_NODE_ID = "keyHclNodeId";
    public static final String ID = "keyId";
    public static final String HCL_NODE_CODE = "keyHclNodeCode";
    public static final String HCL_FULL_LINEAGE = "keyHclFullLineage";
    public static final String HCL_TYPE_NAME = "keyHclTypeName";
    public static final String HCL_TYPE_ID = "keyHclTypeId";
    public static final String HCL_LEVEL_NAME = "keyHclLevelName";
    public static final String HCL_TYPE_LEVEL_ID = "keyHclTypeLevelId";

    //item Action
    public static final String ITEM_REQUEST_FOR_QUOTE = "itemRequestForQuote";
    /**
     * Each item action value is its constant name in lower camel case, with item as the first
     * word.
     */
    public static final String ITEM_NEW_CUST_PO = "itemNewCustPo";
    public static final String ITEM_NEW_VENDOR_PO = "itemNewVendorPo";
    public static final String ITEM_BATCH_GEN_PROJECT_DOC = "itemBatchGenProjectDoc";
    public static final String ITEM_NEW_MPO_DOC = "itemNewMpoDoc";
    public static final String ITEM_NEW_CUSTOMER_INVOICE = "itemNewCustomerInvoice";
    public static final String ITEM_NEW_VENDOR_INVOICE = "itemNewVendorInvoice";

    //Brief Action
    public static final String BRIEF_REQUEST_FOR_QUOTE = "briefRequestForQuote";
    public static final String BRIEF_BATCH_GEN_PROJECT_DOC = "briefBatchGenProjectDoc";

    //vendor quote Action
    public static final String VQ_GEN_OFFER_SHEET = "vqGenOffersheet";
    /**
     * VQ_GEN_OFFER_SHEET above has the value vqGenOffersheet, with a lower-case s, so it breaks
     * the camel case its constant name suggests.
     */
    public static final String VQ_GEN_VPO = "vqGenVpo";
    public static final String VQ_BATCH_GEN_PROJECT_DOC = "vqBatchGenProjectDoc";
    public static final String VQ_GEN_MPO = "vqGenMpo";

    //Offer Sheet
    public static final String OS_GEN_CPO = "osGenCpo";
    /**
     * Unlike OS_GEN_CPO, whose value is osGenCpo, this value spells out offerSheet, so the two
     * offer sheet values share no prefix.
     */
    public static final String OS_GEN_VPO = "offerSheetGenVpo";

    //CPO Action
    public static final String CPO_GEN_VPO = "cpoGenVpo";
    public static final String CPO_GEN_CUSTINV = "cpoGenCustInv";

    /**
     * These two keys differ only by the List part of their values and carry no cpo prefix, even
     * though they sit among the CPO actions.
     */
    public static final String ENTITY_LIST_STR = "entityListStr";
    public static final String ENTITY_STR = "entityStr";


    //VPO Action
    public static final String VPO_NEW_SHIPMENT_BOOKING = "vpoNewShipmentBooking";
    public static final String VPO_NEW_SHIPMENT_ADVICE = "vpoNewShipmentAdvice";

    //Shipment Booking Action
    public static final String SHIPMENT_BOOKING_GEN_SHIPMENT_ADVICE = "shipmentBookingGenerateShipmentAdvice";

    //Project Action
    public static final String PROJECT_NEW_CATALOG = "projectGenerateCatalog";
    /**
     * Project values say Generate where the constant names say NEW, and they write the document
     * type in full: PROJECT_NEW_CPO is projectGenerateCustomerPO, with PO in capitals.
     */
    public static final String PROJECT_NEW_OFFER_SHEET = "projectGenerateOfferSheet";
    public static final String PROJECT_NEW_CPO = "projectGenerateCustomerPO";
    public static final String PROJECT_NEW_VPO = "projectGenerateVendorPO";

    //MPO Action
    public static final String MPO_GEN_VPO = "mpoGenVpo";

    public static final String SHIPMENT_ADVICE_GENERATE_VENDOR_INV = "shipmentAdviceGenerateVendorInv";
    
    public static final String SHIPMENT_ADVICE_CREATE_CLAIM = "shipmentAdviceCreateClaim";
    /**
     * This value shortens the name to NewCustInv, while the generate-vendor-invoice value above
     * ends in VendorInv.
     */
    public static final String SHIPMENT_ADVICE_NEW_CUSTOMER_INVOICE = "shipmentAdviceNewCustInv";
    public static final String ORDER_ITEM_ID = "orderItemId";
    
    /**
     * ORDER_ITEM_ID and ORDER_PRICE are plain lower camel case keys, with no action prefix.
     */
    public static final String ORDER_PRICE = "orderPrice";


}
