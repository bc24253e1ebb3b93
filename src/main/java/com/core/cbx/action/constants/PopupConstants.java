/*
 * Holds the string constants that popup code uses as names for grids, windows and fields, as keys
 * into maps or requests, and as a few literal values such as statuses and flags. Each field of an
 * interface is implicitly public, static and final. Because each is initialised from a String
 * literal, it is a compile-time constant: the compiler copies the value into every class that
 * reads it, so changing a value means recompiling those classes too. Many values repeat across
 * constants. Many grid values are another constant's view-grid id with Grid appended.
 */
package com.core.cbx.action.constants;

/**
 * Declares no methods, so implementing it only brings these names into scope. Any implementing
 * class also inherits them as its own accessible static members.
 */
public interface PopupConstants {

	// ============================= First part, all the field may use by other

	public static final String POPUP_$c = "$c";

	// the following fields/lists is used to put the result value to the
	// target view
	public static final String POPUP_GRID_popupCpoAddAddress_popupCpoAddAddressViewGrid = "popupCpoAddAddressViewGridGrid";

	/**
	 * The value is POPUP_CPO_ADD_CONTACT_VIEW_GRID, popupCpoAddContactViewGrid, with Grid
	 * appended. The grid constants above and below follow the same rule: view-grid id plus a Grid
	 * suffix.
	 */
	public static final String POPUP_GRID_popupCpoAddContact_popupCpoAddContactViewGrid = "popupCpoAddContactViewGridGrid";

	/**
	 * The value uses the Vpo form. It equals POPUP_VPO_SELECT_MPO_ITEM_VIEW_GRID with Grid
	 * appended, and is not built from the words in this constant's name.
	 */
	public static final String POPUP_GRID_popupSelectMpoItem_popupSelectMpoItemViewGrid = "popupVpoSelectMpoItemViewGridGrid";

	public static final String POPUP_GRID_popupSelectOsItem_popupSelectOsItemViewGrid = "popupSelectOsItemViewGridGrid";

	/**
	 * Same value as POPUP_GRID_PopupApplySpecLabel_labelProfileViewGrid further down, so both
	 * names address one grid. The constant on the next numbered line likewise shares
	 * specTmplViewGridGrid with POPUP_GRID_PopupApplySpecTmpl_specTmplViewGrid.
	 */
	public static final String POPUP_GRID_popSpecLabel_labelProfileViewGrid = "labelProfileViewGridGrid";

	public static final String POPUP_GRID_popSpecSTmpl_popSpecTmpViewGrid = "specTmplViewGridGrid";

	/**
	 * The clone keys are plain camel-case names with no separators. A lookup made with the literal
	 * instead of the constant must match the letters and their case exactly.
	 */
	public final static String POPUP_CLONE_COLOR_SIZE = "cloneColorSize";
	public final static String POPUP_CLONE_MOQ = "cloneMoq";
	public final static String POPUP_CLONE_ASSORT_QTY = "cloneAssortQty";
	public final static String POPUP_CLONE_TOTAL_QTY = "cloneTotalQty";
	public final static String POPUP_CLONE_QTY = "cloneQty";
	public final static String COLONE_CUST_INV_CUSTID = "cloneCustInvCustId";

	/**
	 * Same value as POP_CPO_SHIP_DTL_CI_GRID_GRID, which is POP_CPO_SHIP_DTL_CI_GRID plus Grid.
	 * Either name reaches the same grid.
	 */
	public static final String POPUP_CPO_SHIP_DTL_CI_GRID = "popCpoShipDtlciGridGrid";
	/**
	 * Identical to POPUP_GRID_popupCpoAddAddress_popVpoShipDtlShipItemGrid. Two names with one
	 * value cannot both label cases of one switch, because duplicate case constants do not
	 * compile.
	 */
	public static final String POPUP_VPO_SHIPDTL_SHIPITEM_GRID = "popVpoShipDtlShipItemGridGrid";

	// these are general fields, every related lists must contain these fields
	public static final String POPUP_MODULE_ID = "moduleId";
	/**
	 * The general keys repeat later under shorter names: POPUP_GRID_ID equals GRID_ID,
	 * POPUP_FIELD_ID equals FIELD_ID, and POPUP_BUTTONS equals BUTTONS. A map filled under one
	 * name is therefore read back by the other.
	 */
	public static final String POPUP_GRID_ID = "gridId";
	public static final String POPUP_FIELD_ID = "fieldId";
	public static final String POPUP_BUTTONS = "buttons";
	public static final String DOC_ENTITY = "docEntity";
	public static final String POPUP_ADD_MULTIPLE = "popupAddMultiple";
	public static final String POPUP_DROPDOWN_SHIPMENT = "shipmentDropdown";
	// end general fields

	public static final String ITEM_LIST = "itemList";
	public static final String SHIP_LIST = "shipList";
	public static final String SHIP_DTL_LIST = "shipDtlList";
	/**
	 * ITEM_ID is the bare key itemId. KEY_ITEM_ID adds a trailing equals sign to the same word, so
	 * each one fits a different use.
	 */
	public static final String ITEM_ID = "itemId";
	public static final String SHIP_ID = "shipId";
	public static final String CURRENT_MAIN_ENTITY_ID = "currentMainEntityId";
	public static final String VENDOR_P_O_SHIPMENT_ITEM_ID = "vendorPOShipmentItemId";
	public static final String SHIP_DTL_ENTITY_NAME = "shipDtlEntityName";

	public static final String POPUP_GRID_CODELIST_VIEW_GIRD = "codelistViewGridGrid";
	public static final String COST_SHEET_TEMP = "costSheetTemp";
	public static final String PSEUDO_COST_ELEMENTS = "pseudoCostElements";

	public static final String POPUP_WIN_popupBriefNewSpecDoc = "popupBriefNewSpecDoc";
	public static final String POPUP_WIN_popupBriefOpenSpecDoc = "popupBriefOpenSpecDoc";
	public static final String POPUP_WIN_popupItemNewSpecDoc = "popupItemNewSpecDoc";
	public static final String POPUP_WIN_popupItemOpenSpecDoc = "popupItemOpenSpecDoc";
	public static final String POPUP_WIN_itemPopupSpecNewDoc = "itemPopupSpecNewDoc";
	public static final String POPUP_WIN_itemPopupSpecOpenDoc = "itemPopupSpecOpenDoc";
	public static final String POPUP_WIN_vqPopupSpecOpenDocWin = "vqPopupSpecOpenDocWin";
	public static final String POPUP_WIN_vqPopupReqSpecOpenDocWin = "vqPopupReqSpecOpenDocWin";
	public static final String POPUP_WIN_vqPopupBriefOpenDocWin = "vqPopupBriefOpenDocWin";
	public static final String POPUP_WIN_vqPopupItemOpenDocWin = "vqPopupItemOpenDocWin";

	public static final String POPUP_GRID_popupVendorView_popupVendorViewGridGrid = "popupVendorViewGridGrid";
	public static final String POPUP_GRID_popupCustView_popupCustViewGridGrid = "popupCustViewGridGrid";

	public static final String POPUP_GRID_popupVpoAddAddress_popupVpoAddAddressViewGrid = "popupVpoAddAddressViewGridGrid";
	public static final String POPUP_GRID_popupVpoAddContact_popupVpoAddContactViewGrid = "popupVpoAddContactViewGridGrid";

	/**
	 * Same text as POPUP_GRID_popupLookupBriefs_LookupBriefs. Its value starts with an upper-case
	 * letter, unlike most grid ids here.
	 */
	public static final String POPUP_GRID_popupBrief_LookupBriefs = "LookupBriefsGrid";

	public final static String POPUP_GRID_vendorSelectFact_vendorSelectFact = "vendorSelectFactGrid";
	public final static String POPUP_GRID_popupVendorSelectCust_popupVendorSelectCustGrid = "popupVendorSelectCustGridGrid";
	/**
	 * The value hierarchicalCodeGrid is shared by five constants: the fact, cust, vendor, user and
	 * group select ones. Code that receives this value cannot tell from it which of the five
	 * popups produced it.
	 */
	public final static String POPUP_GRID_factSelectHclNode_hierarchicalCode = "hierarchicalCodeGrid";
	public final static String POPUP_GRID_custSelectHclNode_hierarchicalCode = "hierarchicalCodeGrid";
	public final static String POPUP_GRID_vendorSelectHclNode_hierarchicalCode = "hierarchicalCodeGrid";
	public final static String POPUP_GRID_userSelectHclNode_hierarchicalCode = "hierarchicalCodeGrid";
	/**
	 * Shares lookupCustsGrid with POPUP_GRID_LookupCusts_lookupCusts.
	 */
	public final static String POPUP_GRID_FactSelectCusts_lookupCusts = "lookupCustsGrid";
	public final static String POPUP_GRID_FactSelectVendor_factSelectVendor = "factSelectVendorGrid";

	public final static String POPUP_GRID_LookupCusts_lookupCusts = "lookupCustsGrid";
	public final static String POPUP_GRID_LookupVendors_lookupVendors = "lookupVendorsGrid";

	public final static String POPUP_GRID_PopupApplySpecTmpl_specTmplViewGrid = "specTmplViewGridGrid";
	public final static String POPUP_GRID_PopupApplySpecLabel_labelProfileViewGrid = "labelProfileViewGridGrid";
	public final static String POPUP_GRID_PopupAddVpoItem_popupVpoSelectCpoItemViewGrid = "popupVpoSelectCpoItemViewGridGrid";

	/**
	 * Equal to POPUP_GRID_popupCustView_popupCustViewGridGrid, so both popups write into one grid
	 * name.
	 */
	public final static String POPUP_GRID_PopupAddItemCust_popupCustViewGrid = "popupCustViewGridGrid";
	public final static String POPUP_GRID_PopupRfqVendorAddContact_popupRfqVendorAddContactGrid = "popupRfqVendorAddContactGridGrid";

	/**
	 * These carry the doubled suffix. The popVpoShipDtlGrid and popVpoShipDtlQcGrid constants
	 * lower down hold the single-suffix forms, so the two pairs are distinct values one Grid
	 * apart.
	 */
	public static final String POPUP_GRID_PopVpoShipDtl_popVpoShipDtlGrid = "popVpoShipDtlGridGrid";
	public static final String POPUP_GRID_PopVpoShipDtl_popVpoShipDtlQcGrid = "popVpoShipDtlQcGridGrid";

	public static final String POPUP_GRID_popQcTempItem_popQcTempItemGrid = "popQcTempItemGridGrid";

	// [popupOpenDocWin]
	public final static String PopupOpenDocWin_ID = "id";
	/**
	 * The open-doc keys mirror the general ones. PopupOpenDocWin_ENTITYNAME, _MODULE, _BUTTONS,
	 * _DOC and _DOC_VERSION equal ENTITY_NAME, MODULE_ID, BUTTONS, DOC and DOC_VERSION, and
	 * PopupOpenDocWin_ID equals ID.
	 */
	public final static String PopupOpenDocWin_ENTITYNAME = "entityName";
	public final static String PopupOpenDocWin_MODULE = "moduleId";
	public final static String PopupOpenDocWin_DOC = "doc";
	public final static String PopupOpenDocWin_DOC_VERSION = "docVersion";
	public final static String PopupOpenDocWin_BUTTONS = "buttons";

	/**
	 * Capitalised Close, the same as CLOSE. POPUP_FIELD_POPUPITEMBRIEF_CLOSE is lower-case close.
	 * String.equals is case-sensitive, so the two never match each other.
	 */
	public final static String PopupOpenDocWin_BUTTON_CLOSE = "Close";

	public static final String POPUP_GRID_popVpoShipDtlQc_popVpoShipDtlQcGrid = "popVpoShipDtlQcGrid";
	public static final String POPUP_GRID_popVpoShipDtl_popVpoShipDtlGrid = "popVpoShipDtlGrid";

	public static final String POPUP_GRID_popupLookupBriefs_LookupBriefs = "LookupBriefsGrid";

	public static final String POPUP_GRID_popupCpoAddAddress_popVpoShipDtlShipItemGrid = "popVpoShipDtlShipItemGridGrid";

	// ================================ Second part, these field just used to
	// declare the local field or lists
	public static final String HCL_NAME = "hclName";
	public static final String LEVEL_NAME = "levelName";
	public static final String NODE = "node";

	public static final String MAIN_WIN = "mainWin";

	// define the 'item' fields
	public static final String ITEM_DESC = "itemDesc";
	public static final String ITEM_DESC_READONLY = "itemDescReadonly";
	public static final String ITEM_SKU = "itemSku";
	public static final String SHORT_DESC = "shortDesc";
	/**
	 * These four hold values rather than key names. The session id and item type are "0", the
	 * version is "1", and the default-item flag is the text "true", not a boolean.
	 */
	public static final String SESSION_ID = "0";
	public static final String IS_DEFAULT_ITEM = "true";
	public static final String DEFAULT_VERSION = "1";
	public static final String DEFAULT_ITEM_TYPE = "0";
	public static final String DEFAULT_VALUE = "defaultValue";
	// end 'item' fields

	public static final String DOC_VERSION = "docVersion";
	/**
	 * VERSION and DOC_VERSION are different keys, version and docVersion. Reading one does not
	 * return what was stored under the other.
	 */
	public static final String VERSION = "version";

	public static final String BOOK_NAME = "bookName";
	public static final String COMPONENT = "component"; // UI component
	public static final String HEADER_IMAGE_FIELD = "headerImageField";
	public static final String IMAGE_GRID_FIELD = "imageGridField";
	public static final String IMAGE_GRID_ID = "imageGridId";
	public static final String GRID_ID = "gridId";
	public static final String VIEW = "view";
	public static final String NAVI_MODULE = "naviModule";
	public static final String DEFAULT_FIELD_ID = "defaultFieldId";
	public static final String FILE_ID = "fileId";
	public static final String FIELD_OVERWRITE_FROM_POPUP = "fieldOverwriteFromPopup";

	public static final String FILE_ID_READONLY = "fileIdReadonly";// define for
																	// go to
																	// custom
																	// field
																	// logic
																	// in the pop
																	// DSV
	public static final String FIELD_ID = "fieldId";
	public static final String BRIEF_IMAGE = "briefImage";
	public static final String IS_DEFAULT = "isDefault";

	// Popup field definition
	public static final String ON_SET_COMPVALUE = "onSetCompValue";
	// end 'Popup field definition'

	// Popup field definition for open doc
	public static final String ENTITY_NAME = "entityName";
	public static final String MODULE_ID = "moduleId";
	public static final String ID = "id";
	public static final String BUTTONS = "buttons";
	public static final String CLOSE = "Close";
	// end 'Popup field definition for open doc'

	// Applied Specification : we can get the spec file from this 'brief'
	public static final String APPLIED_SPECIFICATION = "appliedSpecification";
	public static final String ITEM_SPEC = "itemSpec";
	public static final String DOC = "doc";
	public static final String DOC_ID = "docId";
	// end 'Applied Specification'

	public static final String APPLIED_SPECIFICATION_NEW = "appliedSpecificationNew";
	public static final String ITEM_NO_SELECT = "itemNoSelect";

	// define the new item item label
	public static final String NEW_ITEM_LABEL = "[New Item]";
	/**
	 * NEW_ITEM_LABEL holds the bracketed text [New Item], while this constant holds the identifier
	 * newItemLabel. They are not interchangeable.
	 */
	public static final String NEW_ITEM_LABEL_ID = "newItemLabel";
	public static final String ITEM_TYPE = "itemType";
	public static final String BRIEF_NO = "briefNo";
	// end definition

	// Popup row style definition
	public static final String TRUE = "true";
	/**
	 * TRUE and FALSE are the lower-case words that String.valueOf(boolean) returns.
	 * Boolean.parseBoolean reads them back as true and false.
	 */
	public static final String FALSE = "false";
	// end 'Popup row style definition'

	// Template Action fields - start
	public static final String COMPOSER = "composer";
	public static final String TARGET = "target";
	/**
	 * Same value as POPUP_$c. Both spell a lower-case c after the dollar sign, whatever the case
	 * of the field name.
	 */
	public final static String $C = "$c";
	// Template Action fields - end

	// common used fields
	public final static String ITEM = "item";

	public final static String VIEW_GRID_ID = "viewGridId";

	// ActionType
	public static final String ACTION_NAME = "actionName";

	// status
	public static final String STATUS = "status";
	/**
	 * The status values are capitalised words, and READONLY carries a hyphen: Read-only. Read_only
	 * or read-only would not be equal to it under String.equals.
	 */
	public static final String EDITTING_STATUS = "edittingStatus";
	public static final String CLOSED = "Closed";
	public static final String READONLY = "Read-only";
	public static final String DISABLED = "Disabled";

	// action
	public static final String CLOSE_FORM_ACTION = "CloseFormAction";

	// enums
	public static final String CONFIRMED = "Confirmed";
	/**
	 * ENABLED and CONFIRMED follow the same capitalised form as the status values above.
	 */
	public static final String ENABLED = "Enabled";

	public final static String SEARCH_FOR = "searchFor";
	public final static String FIELDS = "fields";

	public static final String ListAgents_PARENT_ID = "9f1171e432a8488fbebb3cf706d835d2";

	public static final String NAVI_MODULE_ID = "naviModuleId";

	public static final String SUCCESS = "success";

	public static final String ITEM_NO_E = "Item123456";

	/*
	 * define field for getSpecification(...)
	 */
	public static final String SPECIFICATION_NEW = "specificationNew";

	/*
	 * add charge type
	 */
	public final static String ADD_CHARGE_TYPE = "Add";

	/*
	 * amount calculate type
	 */
	public final static String AMOUNT_CALCULATE_TYPE = "Amount";

	/*
	 * Java Script Constants
	 */
	public final static String POPUP_VQ_VIEW_RFQ_ENTITY_VERSION = "rfqEntityVersion";

	// Info/Warning Title
	public static final String INFORMATION = "lbl.popup.title.information";
	/**
	 * Like INFORMATION, the value is a dotted identifier rather than the title words.
	 */
	public static final String WARNING = "lbl.popup.title.warning";

	public static final String INTERNAL_NOTES = "internalNotes";
	public static final String EXTERNAL_NOTES = "externalNotes";

	public static final String POPUP_VQ_GRID = "popupVqGrid";
	/**
	 * The key is the plural briefIds, separate from the singular brief keys such as BRIEF_NO.
	 */
	public static final String POPUP_VQ_BRIEFIDS = "briefIds";
	public final static String RFQ_ITEM_CREATE_QUOTE = "RfqItemCreateQuote";

	/**
	 * This value, like LIST_VPO_BY_QUERY_ID and LIST_SHIP_BY_QUERY_ID below, is not a grid or
	 * window name. It follows none of the Grid suffix patterns.
	 */
	public static final String POPUP_VQ_SQL_ID = "listPopupVq";
	public static final String POPUP_VQ_RFQ_ID = "rfqId";

	public final static String WIN_ID = "winId";

	// popupVendorQuotes
	public final static String POPUP_VENDOR_QUOTES = "popupVendorQuotes";

	public final static String LIST_VPO_BY_QUERY_ID = "listVpoByQueryParams";
	public final static String LIST_SHIP_BY_QUERY_ID = "listShipByQueryParams";

	public final static String CPO_ITEM_ID = "cpoItemId";
	/**
	 * The list keys differ from the single-id keys only by a List suffix, for example vpoShipDtlId
	 * and vpoShipDtlIdList, so a one-letter slip switches between them.
	 */
	public final static String CPO_SHIP_DTL_ID_LIST = "cpoShipDtlIdList";

	public final static String VPO_SHIP_DTL_ID = "vpoShipDtlId";
	public final static String VPO_SHIP_DTL_ID_LIST = "vpoShipDtlIdList";

	// brief for init item
	public final static String BRIEF_NEED_SAVE_SPEC_TO_ITEM = "needSaveSpecToItem";
	public final static String BRIEF_NEED_SAVE_ITEM = "needSaveItem";
	/**
	 * YES and NO are upper case and are not the TRUE and FALSE strings. For example,
	 * Boolean.parseBoolean("YES") returns false, so these must be compared as text.
	 */
	public final static String GENERIC_YES = "YES";
	public final static String GENERIC_NO = "NO";

	// DS fields
	public static final String DS_SPEC_ID = "spec";

	// POPUP_RFQ_VENDOR_ADD_CONTACT [START]
	public static final String POPUP_RFQ_VENDOR_ADD_CONTACT = "popupRfqVendorAddContact";
	// POPUP_RFQ_VENDOR_ADD_CONTACT [END]

	public final static String DEFAULT_SPEC = "defaultSpec";
	public final static String POPUP_WIN_popupSearchViewDoc = "popupSearchViewDoc";
	public static final String POPUP_GRID_LOOKUPVQS = "lookupVqsGrid";
	public final static String BASE_POPUP_VIEW = "basePopupView";

	// look up vq customer item no view
	public static final String LOOK_UP_VQ_CUSTOMERS = "lookupQuoteCustomerItemNos";
	public static final String POPUP_GRID_QUOTE_CUSTOMER_ITEM_NOS = "lookupQuoteCustomerItemNosGrid";
	/**
	 * A pair: the view-grid id, and the same id with Grid appended as the grid name. Several later
	 * pairs repeat this, such as the component and measurement template constants.
	 */
	public static final String POPUP_LOOK_UP_ITEMS_VIEW_GRID = "popupItemViewGrid";
	public static final String POPUP_LOOK_UP_ITEMS_GRID = "popupItemViewGridGrid";
	public static final String POPUP_CPO_ADD_CONTACT_VIEW_GRID = "popupCpoAddContactViewGrid";
	/**
	 * Each KEY_ value ends with an equals sign, so concatenating a value builds a key=value piece.
	 * For example, KEY_CUST_ID + "42" gives custId=42.
	 */
	public static final String KEY_CUST_ID = "custId=";
	public static final String POPUP_CPO_ADD_ADDRESS_VIEW_GRID = "popupCpoAddAddressViewGrid";
	public static final String POPUP_CPO_ADD_CPO_ITEM_VIEW_GRID = "popupCpoAddCpoItemViewGrid";
	public static final String KEY_HIERARCHY_ID = "hierarchyId=";
	public static final String KEY_RSSL = "rssl=";
	public static final String KEY_SSL = "ssl=";
	/**
	 * KEY_TEMP_LINEAGE holds tempLineage with no trailing equals sign. Unlike the KEY_ constants
	 * around it, appending a value directly would give tempLineage42, not tempLineage=42.
	 */
	public static final String KEY_TEMP_LINEAGE = "tempLineage";
	public static final String POPUP_SELECT_OS_ITEM_VIEW_GRID = "popupSelectOsItemViewGrid";

	public static final String POPUP_VPO_ADD_CONTACT_VIEW_GRID = "popupVpoAddContactViewGrid";
	/**
	 * Follows the KEY_CUST_ID form: vendorId= ready for a value to be appended.
	 */
	public static final String KEY_VENDOR_ID = "vendorId=";
	public static final String POPUP_VPO_ADD_ADDRESS_VIEW_GRID = "popupVpoAddAddressViewGrid";
	public static final String POPUP_VPO_ADD_VPO_ITEM_VIEW_GRID = "popupVpoAddVpoItemViewGrid";

	// select CPO Item for Add VPO Item when create VPO ADD_CPO_ITEM_TO_VPO
	public static final String POPUP_VPO_SELECT_CPO_ITEM_VIEW_GRID = "popupVpoSelectCpoItemViewGrid";
	// select Mpo Item
	public static final String POPUP_VPO_SELECT_MPO_ITEM_VIEW_GRID = "popupVpoSelectMpoItemViewGrid";

	// popupSelectOsItemWin
	public static final String POP_OS_SEL_ITEM_WIN_GRID = "popOsSelItemWinGrid";

	/**
	 * Vendor inquiry to Vendor quotes
	 */
	public static final String LOOK_UP_VQS = "lookupVqs";

	/*
	 * look up shipment->cpo item-> cpo shipment
	 */
	public static final String POP_CPO_SHIP_DTL_CI_GRID = "popCpoShipDtlciGrid";
	/**
	 * Grid name for POP_CPO_SHIP_DTL_CI_GRID. It holds the same text as POPUP_CPO_SHIP_DTL_CI_GRID
	 * near the top.
	 */
	public static final String POP_CPO_SHIP_DTL_CI_GRID_GRID = "popCpoShipDtlciGridGrid";

	/**
	 * The fifth constant sharing hierarchicalCodeGrid.
	 */
	public static final String POPUP_GRID_groupSelectHclNode_hierarchicalCode = "hierarchicalCodeGrid";

	// common win field
	public final static String POPUP_CPM_TEMPL_SEL_CPM_TASK_WIN_GRID = "popCpmTemplSelCpmTaskWinGrid";
	/**
	 * Adds Grid to POPUP_CPM_TEMPL_SEL_CPM_TASK_WIN_GRID. Unlike most pairs, the base here is a
	 * win grid, not a view grid.
	 */
	public final static String POP_CPM_TEMPL_SEL_CPM_TASK_VIEW_GRID_GRID = "popCpmTemplSelCpmTaskWinGridGrid";
	public final static String POP_SELECTION_CONDITION_VIEW_GRID_GRID = "popupSelectConditionGridGrid";

	// for cost sheet
	public static final String COST_SHEET_POPUP_WIN_ID = "costSheetPopupWin";

	public static final String POP_FIELDS = "popFields";

	public static final String POP_TEMPLATAS = "popTemplates";

	// cpo entry clone
	public final static String POPUP_CUST_MARKET_VIEW_GRID = "popupCustMarketViewGridGrid";
	public final static String POPUP_CUST_FINAL_DEST_VIEW_GRID = "popupCustFinalDestViewGridGrid";
	/**
	 * Pair of view-grid id and grid name, differing only by the trailing Grid.
	 */
	public final static String POP_COLOR_LOOK_UP_VIEW_GRID = "popColorLookupViewGrid";
	public final static String POP_COLOR_LOOK_UP_VIEW_GRID_GRID = "popColorLookupViewGridGrid";

	public final static String POPUP_SIZE_TEMPLATE_VIEW_GRID_GRID = "popupSizeTemplateViewGridGrid";
	public final static String POPUP_COMPONENT_VIEW_GRID_GRID = "popComponentViewGridGrid";
	public final static String POPUP_COMPONENT_VIEW_GRID = "popComponentViewGrid";

	public final static String POPUP_MEASUREMENT_TEMPLATE_VIEW_GRID_GRID = "popMeasurementTemplateViewGridGrid";
	public final static String POPUP_MEASUREMENT_TEMPLATE_VIEW_GRID = "popMeasurementTemplateViewGrid";
	public static final String POPUP_SHIPMENT_BOOKING_SHIPMENT_ITEM_GRID = "popShipmentBookingShipmentItemGridGrid";
	public static final String POPUP_ADD_FACTORY_CONTACT_VIEW_GRID_GRID = "popupAddFactoryContactViewGridGrid";
	public static final String POPUP_ADD_FACTORY_ADDRESS_VIEW_GRID_GRID = "popupAddFactoryAddressViewGridGrid";
	public static final String POPUP_SHIPMENT_ADVICE_ITEM_VIEW_GRID_GRID = "popShipAdviceItemViewGridGrid";

	public static final String POPUP_VENDOR_CHARGES_TEMPLATE_VIEW_GRID_GRID = "popupVendorChargesTemplateGridGrid";
	public static final String POPUP_VENDOR_CHARGES_TEMPLATE_VIEW_GRID = "popupVendorChargesTemplateGrid";
	public static final String POPUP_SELECT_DOMAIN_GRID = "domainViewGridGrid";
	public static final String POPUP_SELECT_PROJECT_ITEM_VIEW_GRID_GRID = "popupSelectProjectItemViewGridGrid";

	// popupItemBrief.ftl
	public static final String POPUP_FIELD_POPUPITEMBRIEF_OK = "ok";
	/**
	 * Lower-case ok and close. These differ from the capitalised CLOSE used by the open-doc
	 * window.
	 */
	public static final String POPUP_FIELD_POPUPITEMBRIEF_CLOSE = "close";

	// view
	public static final String POPUP_VIEWGRID_POPUPITEMBRIEF_POPUPITEMBRIEFGRID = "popupItemBriefGrid";

	// popupCustomWin
	public static final String POPUP_POPUPCUSTOMWIN_POPUPITEMBRIEF_POPUPITEMBRIEF = "popupItemBrief";

	// ButtonBar
	public static final String POPUP_BUTTONBAR_POPUPITEMBRIEF_POPUPITEMBRIEFBUTTONS = "popupItemBriefButtons";

	// Toolbar
	public static final String POPUP_TOOLBAR_POPUPITEMBRIEF_POPUPITEMBRIEFTOOLBAR = "popupItemBriefToolbar";

	// SqlIDs
	public final static String POPUP_ITEM_BRIEF_SQL_ID = "listItemBrief";

	/**
	 * itemId followed by an equals sign, in the same form as the other KEY_ constants.
	 */
	public final static String KEY_ITEM_ID = "itemId=";

	// popupMpoAddItem.ftl
	public static final String GRID_POPUP_MPO_ADD_ITEM_VIEW_GRID = "popupMpoAddMpoItemViewGridGrid";

	/**
	 * The grid names for the two MPO popups are the view-grid ids declared a few lines below with
	 * Grid appended.
	 */
	public static final String POPUP_GRID_popupMpoAddAddress_popupMpoAddAddressViewGrid = "popupMpoAddAddressViewGridGrid";

	public static final String POPUP_GRID_popupMpoAddContact_popupMpoAddContactViewGrid = "popupMpoAddContactViewGridGrid";

	public static final String POPUP_MPO_ADD_CONTACT_VIEW_GRID = "popupMpoAddContactViewGrid";
	public static final String POPUP_MPO_ADD_ADDRESS_VIEW_GRID = "popupMpoAddAddressViewGrid";

	/**
	 * The value must be matched character for character, so code should use this constant rather
	 * than retype the string.
	 */
	public static final String POPUP_LETTER_OF_CREDIT_ORDERS_GRID_GRID = "popupLetterOfCreditOrdersGirdGrid";

	/**
	 * Like the other grid names, this value is the view-grid id with Grid appended:
	 * popClaimsViewGrid plus Grid.
	 */
	public static final String POPUP_SELECT_CLAIMS_VIEW_GRID_GRID = "popClaimsViewGridGrid";

}
