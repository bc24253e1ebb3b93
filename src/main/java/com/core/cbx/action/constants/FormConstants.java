package com.core.cbx.action.constants;

/**
 * The Interface FormConstants.
 */
public interface FormConstants {
	
	
    
    /** The Constant QC_GRID_ITEM_CHECK_LIST. */
    public static final String QC_GRID_ITEM_CHECK_LIST = "itemCheckList";
    
    /** The Constant SPEC_COLOR_ID. */
    public static final String SPEC_COLOR_ID = "specColorId";
    
    /** The Constant SPEC_SIZE_ID. */
    public static final String SPEC_SIZE_ID = "specSizeId";
    
    /** The Constant CUST_ID. */
    public static final String CUST_ID = "custId";
    
    /** The Constant SPEC_VER_NO. */
    public static final String SPEC_VER_NO = "specVerNo";
    
    /** The Constant ITEM_DESC. */
    public static final String ITEM_DESC = "itemDesc";
    
    /** The Constant SEASON. */
    public static final String SEASON = "season";
    
    /** The Constant SPEC_DESC. */
    public static final String SPEC_DESC = "specDesc";
    
    /** The Constant VENDOR_OR_CUSTOMER. */
    public static final String VENDOR_OR_CUSTOMER = "vendorOrCustomer";

    /** The Constant CODE. */
    public static final String CODE = "code";

    /**
     * Every field of this interface is implicitly public, static and final, and each string is a
     * compile-time constant. Java copies it into each class that reads it, so a changed value
     * reaches those classes only after they are recompiled. The value carries no VQ prefix, so it
     * is the plain string "vendorId".
     */
    public static final String VQ_VENDOR_ID = "vendorId";

    /**
     * The value "delCostElements" is abbreviated and plural and does not follow the constant name.
     * When tracing uses, search for the string as well as for this name.
     */
    public static final String KEY_DEL_COST_ELEM = "delCostElements";
    
    /** The Constant PTY_ZUL. */
	public static final String PTY_ZUL = "zul";

	/** The Constant PTY_STATUS. */
	public static final String PTY_STATUS = "status";

	/** The Constant ACTION_TYPE_LIST. */
	public static final String ACTION_TYPE_LIST = "actionTypeList";

	/** The Constant EVENT_TYPE_LIST. */
	public static final String EVENT_TYPE_LIST = "eventTypeList";

	/** The Constant POP_DEF_ACTION_PERFORM. */
	public static final String POP_DEF_ACTION_PERFORM = "popDefActionPerform";

	/** The Constant POP_DEF_FIELD_CHANGE. */
	public static final String POP_DEF_FIELD_CHANGE = "popDeFieldChange";

	/** The Constant POP_DEF_APRV_FIELD_CHANGE. */
	public static final String POP_DEF_APRV_FIELD_CHANGE = "popDefAprvFieldChange";
	
	/** The Constant POP_DEF_CPM_CHANGE. */
	public static final String POP_DEF_CPM_CHANGE = "popDefCpmChange";
	
	/** The Constant POP_CPM_TASK_UPDATE. */
	public static final String POP_CPM_TASK_UPDATE = "popCpmTaskUpdate";

	/** The Constant POP_SEND_NOFIFICATION. */
	public static final String POP_SEND_NOFIFICATION = "popSendNotification";
	
	/** The Constant POP_CUSTOMIZE_CLASS. */
	public static final String POP_CUSTOMIZE_CLASS = "popInvokeApi";

	
    /** The Constant APPROVE_STAGES_POPUP. */
    public static final String APPROVE_STAGES_POPUP = "popupBatchApproveStages";
    
    /** The Constant REJECT_STAGES_POPUP. */
    public static final String REJECT_STAGES_POPUP = "popupBatchRejectStages";

    /** The Constant APPROVAL_POPUP. */
    public static final String APPROVAL_POPUP = "popupApproval";
    
    /** The Constant APPROVAL_COMMENT_ID. */
    public static final String APPROVAL_COMMENT_ID = "approvalComment";

    /** The Constant REJECT_REASON_COMPONENT_ID. */
    public static final String REJECT_REASON_COMPONENT_ID = "rejectReasonCode";

    /** The Constant STAGE_ID. */
    public static final String STAGE_ID = "stageId";

    /** The Constant ASSIGNEE_GROUP_TYPE. */
    public static final String ASSIGNEE_GROUP_TYPE = "assigneeGroupType";

    /** The Constant ASSIGNEE_GROUP_ID. */
    public static final String ASSIGNEE_GROUP_ID = "assigneeGroupId";
    
    /** The Constant APPROVAL_STAGE_APPROVES_GRID. */
    public static final String APPROVAL_STAGE_APPROVES_GRID = "aprvStageApproves";
    
    /** The Constant REJECT_REASON_BOX. */
    public static final String REJECT_REASON_BOX = "rejectReasonCode";
    
    /** The Constant APPROVAL_STAGE_REJECT_GRID. */
    public static final String APPROVAL_STAGE_REJECT_GRID = "aprvStageRejects";

    /** The Constant CALCULATE_TYPE. */
    public static final String CALCULATE_TYPE = "calculateType";
    
    /** The Constant CHARGE_AMT. */
    public static final String CHARGE_AMT = "chargeAmt";

    /** The Constant CHARGE_VALUE. */
    public static final String CHARGE_VALUE = "chargeValue";
    
	/**
	 * The value ends in an upper-case "ID", unlike the "...Id" keys elsewhere in this interface.
	 * String keys compare case-sensitively, so "collectionFieldId" would not match this one.
	 */
	public static final String COLLECTION_FIELD_ID = "collectionFieldID";
	
    /**
     * The value follows the same lower camel case rule as the group below it:
     * MERCHANDISE_HIERARCHY gives "merchandiseHierarchy".
     */
    public static final String MERCHANDISE_HIERARCHY = "merchandiseHierarchy";
    
	/**
	 * From here down to INSPECTOR, each value is the constant name rewritten in lower camel case.
	 * For example, SENIOR_MERCHANDISER gives "seniorMerchandiser" and QA_OFFICER gives
	 * "qaOfficer". Keep that pattern for any constant added to this group, so that the value can
	 * be predicted from the name.
	 */
	public static final String BUYER = "buyer";

	public static final String PLANNER = "planner";

	public static final String PRODUCT_DEVELOPER = "productDeveloper";

	public static final String DESIGN_STYLIST = "designStylist";

	public static final String TECHNICAL_DESIGNER = "technicalDesigner";

	public static final String ARTWORK_DESIGNER = "artworkDesigner";

	public static final String SENIOR_MERCHANDISER = "seniorMerchandiser";

	public static final String MERCHANDISER = "merchandiser";

	public static final String QA_OFFICER = "qaOfficer";

	public static final String INSPECTOR = "inspector";

    /** The Constant SHIP_DTL_ITEM_NO. */
    public static final String SHIP_DTL_ITEM_NO = "itemNo";
    
    /** The Constant ATR_SHIP_DTL_CS. */
    public static final String ATR_SHIP_DTL_CS = "shipDtlCs";
    
    /** The Constant ATR_SHIP_DTL_SIZE. */
    public static final String ATR_SHIP_DTL_SIZE = "shipDtlSize";
    
    /** The Constant ATR_SHIP_DTL_COLOR. */
    public static final String ATR_SHIP_DTL_COLOR = "shipDtlColor";

    /** The Constant ATR_ORDER_ITEM. */
    public static final String ATR_ORDER_ITEM = "orderItem";
    
    /** The Constant ATR_ORDER_SHIP_DTL. */
    public static final String ATR_ORDER_SHIP_DTL = "orderShipDtl";
    
    /** The Constant ATR_ORDER_ITEM_ID. */
    public static final String ATR_ORDER_ITEM_ID = "orderItemId";
    
    /** The Constant ATR_ORDER_SHIP_ID. */
    public static final String ATR_ORDER_SHIP_ID = "orderShipId";
    
    /** The Constant ATR_ORDER_ID. */
    public static final String ATR_ORDER_ID = "orderId";
    
    /** The Constant ATR_ORDER_ITEM_COLOR. */
    public static final String ATR_ORDER_ITEM_COLOR = "orderItemColor";
    
    /** The Constant ATR_ORDER_ITEM_SIZE. */
    public static final String ATR_ORDER_ITEM_SIZE = "orderItemSize";
    
    /** The Constant ATR_ORDER_SHIP_DTL_ID. */
    public static final String ATR_ORDER_SHIP_DTL_ID = "orderShipDtlId";
    
    /** The Constant ATR_ORDER_SPEC_ID. */
    public static final String ATR_ORDER_SPEC_ID = "orderSpecId";
    
    /** The Constant ATR_ORDER_ITEM_COLOR_ID. */
    public static final String ATR_ORDER_ITEM_COLOR_ID = "orderItemColorId";
    
    /** The Constant ATR_ORDER_ITEM_SIZE_ID. */
    public static final String ATR_ORDER_ITEM_SIZE_ID = "orderItemSizeId";
    
    /** The Constant ATR_ORDER_SHIP_DTL_COLOR_ID. */
    public static final String ATR_ORDER_SHIP_DTL_COLOR_ID = "orderShipDtlColorId";
    
    /** The Constant ATR_ORDER_SHIP_DTL_SIZE_ID. */
    public static final String ATR_ORDER_SHIP_DTL_SIZE_ID = "orderShipDtlSizeId";
    
    /** The Constant ATR_ORDER_SHIP_DTL_SEQ. */
    public static final String ATR_ORDER_SHIP_DTL_SEQ = "orderShipDtlSeq";
    
    /** The Constant ATR_ORDER_SHIP_DTL_COLOR_CODE. */
    public static final String ATR_ORDER_SHIP_DTL_COLOR_CODE = "orderShipDtlColorCode";
    
    /** The Constant ATR_ORDER_SHIP_DTL_COLOR_NAME. */
    public static final String ATR_ORDER_SHIP_DTL_COLOR_NAME = "orderShipDtlColorName";
    
    /** The Constant ATR_ORDER_SHIP_DTL_SIZE_CODE. */
    public static final String ATR_ORDER_SHIP_DTL_SIZE_CODE = "orderShipDtlSizeCode";
    
    /** The Constant ATR_ORDER_SHIP_DTL_SIZE_NAME. */
    public static final String ATR_ORDER_SHIP_DTL_SIZE_NAME = "orderShipDtlSizeName";
    
    /** The Constant ATR_ORDER_SHIP_DTL_CS_ENTITY_NAME. */
    public static final String ATR_ORDER_SHIP_DTL_CS_ENTITY_NAME = "orderShipDtlCsEntityName";
    
    /** The Constant ATR_ORDER_SHIP_DTL_COLOR_ENTITY_NAME. */
    public static final String ATR_ORDER_SHIP_DTL_COLOR_ENTITY_NAME = "orderShipDtlColorEntityName";
    
    /** The Constant ATR_ORDER_SHIP_DTL_SIZE_ENTITY_NAME. */
    public static final String ATR_ORDER_SHIP_DTL_SIZE_ENTITY_NAME = "orderShipDtlSizeEntityName";
    
    /** The Constant ATR_ORDER_ITEM_SIZE_INHERITANCE_ID. */
    public static final String ATR_ORDER_ITEM_SIZE_INHERITANCE_ID = "orderItemSizeInheritanceId";
    
    /** The Constant ATR_ORDER_ITEM_COLOR_INHERITANCE_ID. */
    public static final String ATR_ORDER_ITEM_COLOR_INHERITANCE_ID = "orderItemColorInheritanceId";
    
    /** The Constant ATR_SHIP_DTL_CS_BACKUP. */
    public static final String ATR_SHIP_DTL_CS_BACKUP = "shipDtlCsBackUp";
    
    /** The Constant ATR_SHIP_DTL_COLOR_BACKUP. */
    public static final String ATR_SHIP_DTL_COLOR_BACKUP = "shipDtlColorBackUp";
    
    /** The Constant ATR_SHIP_DTL_SIZE_BACKUP. */
    public static final String ATR_SHIP_DTL_SIZE_BACKUP = "shipDtlSizeBackUp";
    
    /** The Constant ITEM_GRID_LIST_PRICING_RECORDS. */
    public static final String ITEM_GRID_LIST_PRICING_RECORDS = "pricingRecords";
    
 	/** The Constant FACT_GRID_LIST_LATEST_AUDIT_REPORT. */
    public static final String FACT_GRID_LIST_LATEST_AUDIT_REPORT = "latestAuditReport";
    
    /** The Constant COLUMN_TYPE_ICON. */
    public static final String COLUMN_TYPE_ICON = "Icon";

    /** The Constant COLUMN_TYPE_TEXT. */
    public static final String COLUMN_TYPE_TEXT = "Text";
    
    /** The Constant COLUMN_TYPE_CHECKBOX. */
    public static final String COLUMN_TYPE_CHECKBOX = "Checkbox";

    /** The Constant GRID_SELECTION_MODEL_MULTIPLE. */
    public static final String GRID_SELECTION_MODEL_MULTIPLE = "Multiple";

    /** The Constant GRID_MOLD_PAGING. */
    public static final String GRID_MOLD_PAGING = "paging";
    
    /** The Constant GRID_ID_ATTRIBUTE. */
    public static final String GRID_ID_ATTRIBUTE = "listRootDomainAttributes";
    
    /** The Constant FIELD_ID_OVERRIDE_VALUE. */
    public static final String FIELD_ID_OVERRIDE_VALUE = "overrideValue";

    /** The Constant FIELD_ID_ATTRIBUTE_ID. */
    public static final String FIELD_ID_ATTRIBUTE_ID = "attributeId";

    /**
     * The value "vendorCode" differs from the "vendorId" held by VQ_VENDOR_ID. The two keys name
     * different values and one cannot stand in for the other.
     */
    public static final String ATTR_VENDOR_CODE = "vendorCode";
    
    /**
     * The value "itemId" differs from SHIP_DTL_ITEM_NO's "itemNo" only in the suffix. Take care
     * not to swap the two when reading or writing item values.
     */
    public static final String ITEM_ID = "itemId";
    
    /**
     * The value drops the GRID part of the constant name and keeps the plural "Packagings". It is
     * the same style as QC_GRID_ITEM_CHECK_LIST, whose value is just "itemCheckList".
     */
    public static final String GRID_ITEM_ARTWORK_PACKAGINGS = "itemArtworkPackagings";
    

}
