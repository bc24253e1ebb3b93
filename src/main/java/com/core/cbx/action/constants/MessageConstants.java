/*
 * Holds message strings as constants on an interface, so a class can read them as
 * MessageConstants.NAME or, if it implements the interface, by bare name. The values come in two
 * forms: dotted keys that begin with lbl., and ready-made English sentences or fragments. A reader
 * of a constant must know which form it holds, because a key such as lbl.message.common.saveDoc is
 * not display text. There is no state and no behaviour, so no call order applies. Every value is a
 * compile-time constant, so javac copies it into each class that names it, and a changed value
 * reaches a caller only once that caller is recompiled.
 */
package com.core.cbx.action.constants;

/**
 * Interface fields are implicitly public, static and final, which PMD's ConstantsInInterface rule
 * flags; this annotation turns that rule off for this type only and changes nothing at run time.
 */
@SuppressWarnings("PMD.ConstantsInInterface")
public interface MessageConstants {

    /**
     * A literal sentence, not a key: whatever receives it gets this exact English text, so editing
     * the wording changes what is shown without touching any lookup.
     */
    String FAILED_CREATE_DOC_MESSAGE = "Failed to create the document";

    /**
     * First of many keys under the shared prefix lbl.message.common., which the general document
     * operations below draw on; values are matched character for character, so a renamed key must
     * be renamed wherever it is defined as well.
     */
    String SAVE_DOCUMENT_SUCCESS = "lbl.message.common.saveDoc";

    /**
     * This key and the next form a success/failure pair for one operation; callers pick one of the
     * two by outcome, so each half should keep its counterpart in step.
     */
    String SAVE_AND_CONFIRM_DOCUMENT_SUCCESS = "lbl.message.common.saveAndConfirm";

    String SAVE_AND_CONFIRM_DOCUMENT_FAIL = "lbl.message.common.saveAndConfirmFail";

    String APPLY_UPDATES_SUCCESS = "lbl.message.common.applyUpdatesSuccess";

    String APPLY_UPDATES_FAIL = "lbl.message.common.applyUpdatesFail";

    /**
     * Back to literal text: this and the following three constants carry plain sentences or
     * fragments rather than lbl. keys.
     */
    String DELETED_DOC_SUCCESS = "Deleted document success!";

    /**
     * The text is kept word for word as written; callers and anything that compares on it depend
     * on this exact string.
     */
    String CAN_NOT_FOUND_RECORD_MESSAGE = "Can not found record.";

    /**
     * Ends with a space so a name can be appended straight after it; for example appending grid1
     * yields "can not register event 'onChange' to component grid1" with the space already in
     * place.
     */
    String CAN_NOT_REGISTER_COMP_EXCEPTION = "can not register event 'onChange' to component ";

    /**
     * Also ends with a space, for the same reason as the previous fragment: the text that follows
     * is appended without adding its own separator.
     */
    String WHEN_RENDER = "when render ";

    /**
     * A literal sentence placed among keys; like the other literal values it is shown as is.
     */
    String REFRESH_DOCUMENT_SUCCESS = "Refresh document success!";

    String FINALIZE_DOC_SUCCESS = "lbl.message.common.finalizeDoc";

    String GRID_PLEACE_CHOOSE_RECORDS = "lbl.message.common.plsChooseRecords";

    String GRID_NO_ITEM_SELECTED = "lbl.message.common.batch.noItemSelected";

    String PLEASE_SAVE_DOCUMENT_FIRST = "lbl.message.common.please.save.document.first";

    String CAN_NOT_DELETE = "lbl.message.common.cannotDelete";

    String ACTIVATE_DOC_SUCCESS = "lbl.message.common.activateDoc";

    String CAN_NOT_GET_GRID_MESSAGE = "lbl.message.common.canNotGetGrid";

    /**
     * Go by the values here rather than the names: this constant holds the key ending in failLock
     * and the next holds the one ending in fail, so swapping which name a caller uses swaps the
     * message it gets.
     */
    String EDIT_FAIL = "lbl.message.common.editDoc.failLock";

    String EDIT_FAIL_LOCK = "lbl.message.common.editDoc.fail";

    String FAIL_LOCK = "lbl.message.common.failLock";

    String NOT_LATEST_REVISION = "lbl.message.common.notLatestRevision";

    String BATCH_DOC_NO_SELECT_DOC = "lbl.message.common.batch.noSelectDoc";

    String BATCH_DOC_ONLY_SELECT_ONE_DOC = "lbl.message.common.batch.onlySelectOneDoc";

    /**
     * The name keeps its mixed-case suffix and must be written exactly so in every reference; the
     * value ends in onlySelectOneDocBefore.
     */
    String BATCH_DOC_ONLY_SELECT_ONE_DOC_Before = "lbl.message.common.batch.onlySelectOneDocBefore";

    String BATCH_DOC_SINGLE_SELECTION = "lbl.message.common.batch.singleSelection";

    /**
     * Batch operations use the pattern lbl.message.common.batch<Operation>.successProcess and
     * .failProcess; for Activate that gives the two keys on the next lines. New batch pairs should
     * follow the same pattern to sit with their neighbours.
     */
    String BATCH_DOC_SUCCESS = "lbl.message.common.batch.successProcess";

    String BATCH_DOC_FAIL = "lbl.message.common.batch.failProcess";

    String BATCH_ACTIVATE_DOC_SUCCESS = "lbl.message.common.batchActivateDoc.successProcess";

    String BATCH_ACTIVATE_DOC_FAIL = "lbl.message.common.batchActivateDoc.failProcess";

    String BATCH_DEACTIVATE_DOC_SUCCESS = "lbl.message.common.batchDeactivateDoc.successProcess";

    String BATCH_DEACTIVATE_DOC_FAIL = "lbl.message.common.batchDeactivateDoc.failProcess";

    String BATCH_CANCEL_DOC_SUCCESS = "lbl.message.common.batchCancelDoc.successProcess";

    String BATCH_CANCEL_DOC_FAIL = "lbl.message.common.batchCancelDoc.failProcess";

    /**
     * Batch cancel also has a confirm title and content key, separate from its success and failure
     * keys; the single-document cancel pair follows right after.
     */
    String BATCH_CANCEL_DOC_CONFIRM_TITLE = "lbl.message.common.batchCancelDoc.confirmTitle";

    String BATCH_CANCEL_DOC_CONFIRM_CONTENT = "lbl.message.common.batchCancelDoc.confirmContent";

    String CANCEL_DOC_CONFIRM_TITLE = "lbl.message.common.cancelDoc.confirmTitle";

    String CANCEL_DOC_CONFIRM_CONTENT = "lbl.message.common.cancelDoc.confirmContent";

    String BATCH_OFFICIAL_STATUS_SUCCESS = "lbl.message.common.batchOfficialStatus.successProcess";

    String BATCH_OFFICIAL_STATUS_FAIL = "lbl.message.common.batchOfficialStatus.failProcess";

    String BATCH_SOURCE_STATUS_SUCCESS = "lbl.message.common.batchSourceStatus.successProcess";

    String BATCH_SOURCE_STATUS_FAIL = "lbl.message.common.batchSourceStatus.failProcess";

    String BATCH_BRIEF_MARK_AS_DEFAULT_SUCCESS = "lbl.message.common.batchBriefMarkAsDefault.successProcess";

    String BATCH_BRIEF_MARK_AS_DEFAULT_FAIL = "lbl.message.common.batchBriefMarkAsDefault.failProcess";

    String BATCH_MARK_SHORT_LISTED_SUCCESS = "lbl.message.common.batchMarkShortListed.successProcess";

    String BATCH_MARK_SHORT_LISTED_FAIL = "lbl.message.common.batchMarkShortListed.failProcess";

    String BATCH_CONFIRM_TO_BUY_SUCCESS = "lbl.message.common.batchConfirmToBuy.successProcess";

    String BATCH_CONFIRM_TO_BUY_FAIL = "lbl.message.common.batchConfirmToBuy.failProcess";

    String BATCH_REJECT_TO_BUY_SUCCESS = "lbl.message.common.batchRejectToBuy.successProcess";

    String BATCH_REJECT_TO_BUY_FAIL = "lbl.message.common.batchRejectToBuy.failProcess";

    String BATCH_CATALOG_MARK_AS_NEW_SUCCESS = "lbl.message.common.batchCatalogMarkAsNew.successProcess";

    String BATCH_CATALOG_MARK_AS_NEW_FAIL = "lbl.message.common.batchCatalogMarkAsNew.failProcess";

    String BATCH_CATALOG_MARK_AS_PUBLISHED_SUCCESS = "lbl.message.common.batchCatalogMarkAsPublished.successProcess";

    String BATCH_CATALOG_MARK_AS_PUBLISHED_FAIL = "lbl.message.common.batchCatalogMarkAsPublished.failProcess";

    String BATCH_COMPLETED_STATUS_SUCCESS = "lbl.message.common.batchCompletedStatus.successProcess";

    String BATCH_COMPLETED_STATUS_FAIL = "lbl.message.common.batchCompletedStatus.failProcess";

    String BATCH_QUOTED_SUCCESS = "lbl.message.common.batchQuoted.successProcess";

    String BATCH_QUOTED_FAIL = "lbl.message.common.batchQuoted.failProcess";

    String BATCH_DECLINE_VQ_SUCCESS = "lbl.message.common.batchDeclineVq.successProcess";
    
    String BATCH_DECLINE_VQ_FAIL = "lbl.message.common.batchDeclineVq.failProcess";

    String BATCH_FINALIZE_DOC_SUCCESS = "lbl.message.common.batchFinalizeDoc.successProcess";

    String BATCH_FINALIZE_DOC_FAIL = "lbl.message.common.batchFinalizeDoc.failProcess";

    /**
     * In this block the three success keys come first and the three failure keys after, rather
     * than pair by pair, so match each success to its failure by the operation part of the key,
     * not by position.
     */
    String BATCH_RELEASED_TO_VENDOR_STATUS_SUCCESS = "lbl.message.common.batchReleasedToVendorStatus.successProcess";

    String BATCH_VENDOR_CONFIRMED_STATUS_SUCCESS = "lbl.message.common.batchVendorConfirmedStatus.successProcess";

    String BATCH_VENDOR_REJECTED_STATUS_SUCCESS = "lbl.message.common.batchVendorRejectedStatus.successProcess";

    String BATCH_RELEASED_TO_VENDOR_STATUS_FAIL = "lbl.message.common.batchReleasedToVendorStatus.failProcess";

    String BATCH_VENDOR_CONFIRMED_STATUS_FAIL = "lbl.message.common.batchVendorConfirmedStatus.failProcess";

    String BATCH_VENDOR_REJECTED_STATUS_FAIL = "lbl.message.common.batchVendorRejectedStatus.failProcess";

    String BATCH_POPUP_CONFIRM_TO_BUY_SUCCESS = "lbl.message.common.batchPopupConfirmToBuy.successProcess";

    String BATCH_POPUP_CONFIRM_TO_BUY_FAIL = "lbl.message.common.batchPopupConfirmToBuy.failProcess";

    String BATCH_POPUP_MARK_AS_SHORTLISTED_SUCCESS = "lbl.message.common.batchPopupMarkAsShortlisted.successProcess";

    String BATCH_POPUP_MARK_AS_SHORTLISTED_FAIL = "lbl.message.common.batchPopupMarkAsShortlisted.failProcess";

    String BATCH_POPUP_REMOVE_SHORTLISTED_SUCCESS = "lbl.message.common.batchPopupRemoveShortlisted.successProcess";

    String BATCH_POPUP_REMOVE_SHORTLISTED_FAIL = "lbl.message.common.batchPopupRemoveShortlisted.failProcess";

    String BATCH_POPUP_DISCARD_CONFIRM_TO_BUY_SUCCESS = "lbl.message.common.batchPopupDiscardConfirmToBuy.successProcess";

    String BATCH_POPUP_DISCARD_CONFIRM_TO_BUY_FAIL = "lbl.message.common.batchPopupDiscardConfirmToBuy.failProcess";

    String BATCH_POPUP_REJECT_TO_BUY_SUCCESS = "lbl.message.common.batchPopupRejectToBuy.successProcess";

    String BATCH_POPUP_REJECT_TO_BUY_FAIL = "lbl.message.common.batchPopupRejectToBuy.failProcess";

    /**
     * Starts a second prefix family, lbl.msg.warning., used for warning texts; keys elsewhere use
     * lbl.message., lbl.popup. and others, and the prefix must be copied exactly.
     */
    String WARNING_MESSAGE_POPUPVENDORQUOTES_COPYQUOTE = "lbl.msg.warning.popupVendorQuotes.copyQuote";

    String WARNING_MESSAGE_PRINT_DOC_TIMEOUT = "lbl.msg.warning.print.doc.timeout";

    String WARN_CUSTOEMR_NOT_UNIQUE = "lbl.msg.warning.customerNotUnique";

    /**
     * Starts a run of literal sentences that, apart from the keys on the lines after
     * SAVE_AND_CONFIRM_SUCCESS, carries on to CLOSED_SUCCESS and CONFIRMED_TO_BUY.
     */
    String AMEND_DOC_MESSAGE = "You can amend the document now";

    String FAILED_LOAD_DOC_MESSAGE = "Failed to load the document";


    String DECLINED_TO_RESPONSE = "Declined to Response";

    
    String ENABLE_DOC_SUCCESS = "Enable Doc Success!";
    
    String FAILED_UNLOCK_DOC_BY_SPEC_USER = "Failed to unlock the documents by the specified user.";
    
    String FAILED_UNLOCK_DOC_MESSAGE = "Failed to unlock the document.";
    
    String SHORT_LISTED_DOC_SUCCESS = "ShortListed Doc Success!";
    
    String SAVE_AND_CONFIRM_SUCCESS = "Save and confirm success!";
    /**
     * Key under lbl.popup.message., a third prefix family, placed directly among literal
     * sentences; only the value tells the two forms apart.
     */
    String SUBMIT_VQ_SUCCESS = "lbl.popup.message.pleaseNoteThatTheQuotationHasBeenSubmittedSuccessfully";
    String REJECT_TO_BUY_SUCCESS = "lbl.popup.message.rejectedToBuy";

    
    String REJECTED_TO_BUY = "Rejected to Buy";
    
    String FAILED_REMOVE_VIEW_DEFINITION_MESSAGE = "Failed to remove view definition.";
    /**
     * A literal sentence, kept next to the view-definition message above it.
     */
    String CAN_NOT_PASS_EMPTY_PARAM_MESSAGE = "Can not pass empty parameters.";

    String MARK_AS_SHORT_LISTED_SUCCESS = "lbl.popup.message.markAsShortListedSuccess";

    String REMOVE_FROM_SHORT_LISTED_SUCCESS = "lbl.popup.message.removeFromShortListedSuccess";

    String DECLINE_TO_RESPONSE_SUCCESS = "lbl.popup.message.declinedToResponse";

    String DISABLE_DOC_SUCCESS = "Disable Doc Success!";
    
    String CLOSED_SUCCESS = "Closed successful!";

    String CONFIRMED_TO_BUY = "Confirmed to Buy";

    /**
     * Single-document status changes use keys under lbl.popup.message. or
     * lbl.message.common.change<Status>, while the batch versions use the batch pattern described
     * earlier.
     */
    String READY_TO_SOURCE_SUCCESS = "lbl.popup.message.readyToSource";

    String RELEASED_TO_VENDOR_STATUS_SUCCESS = "lbl.message.common.changeReleasedToVendor";

    String VENDOR_CONFIRMED_STATUS_SUCCESS = "lbl.message.common.changeVendorConfirmed";

    String VENDOR_REJECTED_STATUS_SUCCESS = "lbl.message.common.changeVendorRejected";


    /**
     * The VPO shipment booking and advice keys follow the batch success/failure pattern with VPO
     * as the source.
     */
    String BATCH_VPO_NEW_SHIPMENT_BOOKING_SUCCESS = "lbl.message.common.batchVpoNewShipmentBooking.successProcess";

    String BATCH_VPO_NEW_SHIPMENT_BOOKING_FAIL = "lbl.message.common.batchVpoNewShipmentBooking.failProcess";

    String BATCH_VPO_NEW_SHIPMENT_ADVICE_SUCCESS = "lbl.message.common.batchVpoNewShipmentAdvice.successProcess";

    String BATCH_VPO_NEW_SHIPMENT_ADVICE_FAIL = "lbl.message.common.batchVpoNewShipmentAdvice.failProcess";

    String MARK_AS_NEW_SUCCESS = "lbl.catalog.popup.message.markAsNew";

    String MARK_AS_PUBLISHED_SUCCESS = "lbl.catalog.popup.message.markAsPublished";

    /**
     * Uses a separate lbl.basket. prefix; the key spells chackOut, and references and any matching
     * entry must keep that exact spelling.
     */
    String CHACK_OUT_HIERARCHY_FAIL = "lbl.basket.chackOut.hierarchy.fail";

    String CHACK_OUT_CUSTOMER_FAIL = "lbl.basket.chackOut.Customer.fail";

    String CONFIRM_TO_BUY_SUCCESS = "lbl.popup.message.confirmedToBuy";
    
    /**
     * Neither a lbl. key nor a sentence: a single word in CamelCase, so code that reads it must
     * treat it differently from both other forms.
     */
    String REFRESH_DOC_ACTION = "RefreshDocAction";
    
    /**
     * Literal success sentence placed among keys; the cancel, deactivate and default-marking keys
     * below are under lbl.message.common.
     */
    String DISCARD_DOC_SUCCESS = "Discard Doc Success!";
    
    String CANCEL_DOC_SUCCESS = "lbl.message.common.cancelDoc";

    String DEACTIVATE_DOC_SUCCESS = "lbl.message.common.deactivateDoc";

    String MARK_AS_DEFAULT_SUCCESS = "lbl.message.common.markDefault";

    String INTENT_TO_SOURCE_SUCCESS = "Intent To Source Success!";

    String SEND_SUCCESS = "lbl.message.common.sendSuccess";

    String DRAFT_STATUS_SUCCESS = "lbl.message.common.changeDraft";

    String BATCH_MARK_AS_DRAFT_SUCCESS = "lbl.message.common.batchMarkAsDraft.successProcess";

    String BATCH_MARK_AS_DRAFT_FAIL = "lbl.message.common.batchMarkAsDraft.failProcess";

    String OFFICIAL_STATUS_SUCCESS = "lbl.message.common.changeOfficial";
    /**
     * Sits straight after OFFICIAL_STATUS_SUCCESS with no blank line, but belongs with the earlier
     * popupVendorQuotes warning key that shares its prefix.
     */
    String WARNING_MESSAGE_POPUPVENDORQUOTES_RFQITEMCREATEQUOTE = "lbl.msg.warning.popupVendorQuotes.rfqItemCreateQuote";

    String CONFIRME_TO_BUY_LABEL_ID = "lbl.popup.message.confirmToBuy";

    String MORE_ONE_TO_COPY_LABEL_ID = "lbl.popup.message.moreOneToCopy";

    String SHOULD_LINK_TO_SAME_HIERARCHY = "lbl.popup.message.linkToSameHierarchy";

    String SELECT_ONE_OR_MORE_THAN_ONE_RECORD = "lbl.popup.message.selectOneOrMoreThanOneRecord";

    String MESSAGE_INSPECT_CHECK_ADD_ITEM = "lbl.message.custInv.infoAddItemFail";

    String CHANGED_ITEM_INFOR = "lbl.message.custInv.infoChangeCust";

    String POPUP_WIN_CANCEL_LABEL_ID = "lbl.popup.message.cancel";

    String COST_SHEET_POPUP_AMOUNT_CHECK = "lbl.popupCostSheet.amountCheck";

    String POPUP_WIN_WARN_LABEL_ID = "lbl.popup.message.warnTitle";

    String MESSAGE_WARN_EMPTY_RECORDS = "lbl.popup.message.emptyRecords";

    String MESSAGE_WARN_SELECT_A_SHIPMENT = "lbl.popup.message.selectAShipment";

    String MESSAGE_WARN_SAVE_DOCUMENT_FIRST = "lbl.popup.message.saveDocumentFirst";

    /**
     * Start of a group under lbl.message.vq. whose names mostly begin MESSAGE_; together they
     * cover the steps of a quote upload, from file and worksheet opening through vendor, hierarchy
     * and status checks.
     */
    String MESSAGE_QUOTE_UPLOAD_COMPLETED = "lbl.message.vq.uploadCompleted";

    String MESSAGE_AT_LEAST_ONE_VENDOR = "lbl.message.vq.atLeastOneVendor";

    String MESSAGE_NULL_VENDOR_CODE = "lbl.message.vq.nullVendorCode";

    String MESSAGE_FIRST_HC_NULL = "lbl.message.vq.firstHcNull";

    String MESSAGE_VENDOR_NOT_FOUND = "lbl.message.vq.vendorNotFound";

    String MESSAGE_HC_NOT_FOUND = "lbl.message.vq.hcNotFound";

    String MESSAGE_CARTON_DATA = "lbl.message.vq.cartonData";

    String MESSAGE_CODELIST_BOOK_NOT_FOUND = "lbl.message.vq.codelistBookNotFound";

    String MESSAGE_FAIL_GET_EXCEL_DATA = "lbl.message.vq.failGetExcelData";

    String MESSAGE_INCORRECT_DATE_FORMAT = "lbl.message.vq.incorrectDateFormat";

    String MESSAGE_NON_EXISTS_BRIEF_NO = "lbl.message.vq.nonExistsBriefNo";

    String MESSAGE_BRIEF_ITEM_NOT_MATCH = "lbl.message.vq.briefItemNotMatch";

    String MESSAGE_FAIL_OPEN_UPLOAD_WORKSHEET = "lbl.message.vq.failOpenUploadWorksheet";

    String MESSAGE_FAIL_OPEN_EXCEL_FILE = "lbl.message.vq.failOpenExcelFile";

    String MESSAGE_FAIL_TO_FIND_FILE = "lbl.message.vq.failToFindFile";

    String MESSAGE_FAIL_CREATE_ENTITIES = "lbl.message.vq.failCreateEntities";

    String MESSAGE_FAIL_INIT_WORKING_PATH = "lbl.message.vq.failInitWorkingPath";

    String MESSAGE_FAIL_COPY_TO_WORKING_PATH = "lbl.message.vq.failCopyToWorkingPath";

    String MESSAGE_FAIL_GET_USER_HCL = "lbl.message.vq.failGetUserHcl";

    String MESSAGE_HCL_NOT_IN_VENDOR_AND_USER = "lbl.message.vq.hclNotInVendorAndUser";

    String MESSAGE_ITEM_DOC_STATUS_NOT_ACTIVE = "lbl.message.vq.itemDocStatusNotActive";

    /**
     * This key and the next use the prefix lbl.messsage.vq. with three s, unlike the rest of the
     * group, so a search on lbl.message.vq. will not find them.
     */
    String MESSAGE_BRIEF_DOC_STATUS_NOT_ACTIVE = "lbl.messsage.vq.briefDocStatusNotActive";

    String MESSAGE_RFQ_DOC_STATUS_NOT_ACTIVE = "lbl.messsage.vq.rfqDocStatusNotActive";

    String MESSAGE_QUOTE_WITH_WITHOUT_BRIEF = "lbl.message.vq.quoteWithWithoutBrief";

    /**
     * A literal sentence again, placed between vq keys; it is shown as written.
     */
    String DISCARD_CONFIRM_TO_BUY_SUCCESS = "Discard Confirm To Buy success!";

    String MESSAGE_CONFIRM_TO_CLEAR_ELEMENT = "lbl.message.vq.clearCostElement";

    String BATCH_VQ_GEN_PROJECT_SUCCESS = "lbl.message.common.batchVqGenProject.successProcess";

    String BATCH_VQ_GEN_PROJECT_FAIL = "lbl.message.common.batchVqGenProject.failProcess";

    String BATCH_REMOVE_FROM_SHORTLIST_SUCCESS = "lbl.message.common.batchRemoveFromShortlist.successProcess";

    String BATCH_REMOVE_FROM_SHORTLIST_FAIL = "lbl.message.common.batchRemoveFromShortlist.failProcess";

    String MESSAGE_QC_ADD_ITEM_CHECKLIST = "lbl.message.qc.addItemChecklistFail";

    /**
     * Approval warnings all sit under lbl.msg.warning.aprv.; the key after
     * DIFFEENT_REJECT_CODELIST_WARNING keeps that same spelling in its value.
     */
    String SINGLE_APPROVAL_WARNING = "lbl.msg.warning.aprv.singleApproval";

    String APPROVAL_WARNING_TITLE = "lbl.msg.warning.aprv.approvalWarningTitle";

    String NEED_ASSIGNEE_GROUP_WARNING   = "lbl.msg.warning.aprv.needAssigneeGroup";

    String DIFFERENT_CUST_FIELDS_WARNING = "lbl.msg.warning.aprv.differentCustFields";

    String MANY_ASSIGNEE_GROUP_WARNING = "lbl.msg.warning.aprv.manyAssigneeGroup";

    String DIFFEENT_REJECT_CODELIST_WARNING = "lbl.msg.warning.aprv.diffeentRejectCodelist";

    String NONE_APRV_PROFILE_WARNING = "lbl.msg.warning.aprv.noneApprovalProfile";

    String SELECT_NONE_WARNING_LABEL = "lbl.msg.warning.aprv.noneToApprove";

    /**
     * The spaces before the equals signs here are only layout outside the string literal and do
     * not change the values.
     */
    String POPUP_TITLE_WARNING     = "lbl.popup.title.warning";

    /**
     * The inbox delete confirmation and success keys form a pair: one is asked before the delete,
     * the other reported after it.
     */
    String DEL_INBOX_MSG_CONFIRM   = "lbl.message.inbox.del.confirm";

    String DEL_INBOX_MSG_SUCCEED   = "lbl.message.inbox.del.succeed";
    
    /**
     * Names in this group start with KEY_, and values use the lbl.cpm. prefix; the two error keys
     * share lbl.cpm.error.
     */
    String KEY_INITIALISE_CPM_SUCCESS     = "lbl.cpm.initialise.success";
    
    String KEY_CPM_EXIST_ERROR     = "lbl.cpm.error.exists";
    
    String KEY_CPM_TEMPLATE_NOT_FOUND_ERROR     = "lbl.cpm.error.templateNotFound";

    String WARNING_LEAVE_WITHOUT_SAVE = "lbl.popup.message.leaveWithoutSave";

    String WARNING_SELECT_AT_LEAST_ONE_RECORD = "lbl.popup.message.selectAtLeastOneRecord";

    String WARNING_ALL_OF_STATUS_SHOULD_QUOTED = "lbl.popup.message.allOfStatusShouldQuoted";

    String WARNING_ALL_OF_STATUS_SHOULD_CONFIRM_TO_BUY = "lbl.popup.message.allOfStatusShouldConfirmToBuy";

    String WARN_HIERARCHY_NOT_UNIQUE = "lbl.msg.warning.rfq.hierarchyNotUnique";

    String BATCH_QUOTE_DOWNLOAD_SUCCESS = "lbl.message.common.batchRfqQuoteDownload.successProcess";

    String BATCH_QUOTE_DOWNLOAD_FAIL = "lbl.message.common.batchRfqQuoteDownload.failProcess";

    String WARN_FAIL_TO_VIEW_QUOTATION = "lbl.message.common.viewQuotation.noPermission";

    String BATCH_CREATE_QUOTE_SUCCESS = "lbl.popup.message.create.quote";

    String WARN_HCL_LAST_LEVET = "lbl.msg.warning.hcl.lastLevelWarning";

    String WARN_HCL_CODE_EMPTY = "lbl.msg.warning.hcl.codeEmptyWarning";

    /**
     * The four hierarchy node keys name column headers under lbl.hcl.tabHeader.hclNode., one for
     * each of seq, code, name and disabled.
     */
    String HCL_NODE_SEQ               ="lbl.hcl.tabHeader.hclNode.seq";

    String HCL_NODE_CODE              ="lbl.hcl.tabHeader.hclNode.code";

    String HCL_NODE_NAME              ="lbl.hcl.tabHeader.hclNode.name";

    String HCL_NODE_DISABLED          ="lbl.hcl.tabHeader.hclNode.disabled";

    String ENQUIRY_STATUS_SUCCESS = "lbl.message.common.changeEnquiry";

    String ENQUIRY_APPROVED_STATUS_SUCCESS = "lbl.message.common.changeEnquiryApproved";

    String CONFIRMED_STATUS_SUCCESS = "lbl.message.common.changeConfirmed";

    String REPORT_RECEIVED_STATUS_SUCCESS = "lbl.message.common.changeReportReceived";

    String COMPLETED_STATUS_SUCCESS = "lbl.message.common.changeCompleted";

    String MESSAGE_IMPORT_UPLOAD_COMPLETED = "lbl.message.import.uploadCompleted";

    //size template seqNo unicity message
    String SIZE_TEMPLATE_SEQNO_UNICTITY_WARNING_MESSAGE       ="lbl.msg.warning.sizeTempl.seqNo.unicity";

    /**
     * Single-document mark-as keys under lbl.popup.message.; the matching batch pairs follow the
     * batch pattern further down.
     */
    String MARK_AS_CONCEPT_SUCCESS = "lbl.popup.message.markAsConcept";

    String MARK_AS_COSTING_SUCCESS = "lbl.popup.message.markAsCosting";

    String MARK_AS_ADOPTED_SUCCESS = "lbl.popup.message.markAsAdopted";

    String MARK_AS_FINALIZED_SUCCESS = "lbl.popup.message.markAsFinalized";

    /**
     * Batch keys for making new documents from items; within each pair the failure key is listed
     * before the success key.
     */
    String BATCH_ITEM_GEN_PROJECT_FAIL = "lbl.message.common.batchItemGenProject.failProcess";

    String BATCH_ITEM_GEN_PROJECT_SUCCESS = "lbl.message.common.batchItemGenProject.successProcess";

    String BATCH_ITEM_NEW_RFQ_FAIL = "lbl.message.common.batchItemNewRfq.failProcess";

    String BATCH_ITEM_NEW_RFQ_SUCCESS = "lbl.message.common.batchItemNewRfq.successProcess";

    String BATCH_ITEM_NEW_CPO_FAIL = "lbl.message.common.batchItemNewCpo.failProcess";

    String BATCH_ITEM_NEW_CPO_SUCCESS = "lbl.message.common.batchItemNewCpo.successProcess";

    String BATCH_ITEM_NEW_VPO_FAIL = "lbl.message.common.batchItemNewVpo.failProcess";

    String BATCH_ITEM_NEW_VPO_SUCCESS = "lbl.message.common.batchItemNewVpo.successProcess";

    String BATCH_MARK_AS_CONCEPT_SUCCESS = "lbl.message.common.batchMarkAsConcept.successProcess";

    String BATCH_MARK_AS_CONCEPT_FAIL = "lbl.message.common.batchMarkAsConcept.failProcess";

    String BATCH_MARK_AS_COSTING_SUCCESS = "lbl.message.common.batchMarkAsCosting.successProcess";

    String BATCH_MARK_AS_COSTING_FAIL = "lbl.message.common.batchMarkAsCosting.failProcess";

    String BATCH_MARK_AS_ADOPTED_SUCCESS = "lbl.message.common.batchMarkAsAdopted.successProcess";

    String BATCH_MARK_AS_ADOPTED_FAIL = "lbl.message.common.batchMarkAsAdopted.failProcess";

    String BATCH_MARK_AS_FINALIZED_SUCCESS = "lbl.message.common.batchMarkAsFinalized.successProcess";

    String BATCH_MARK_AS_FINALIZED_FAIL = "lbl.message.common.batchMarkAsFinalized.failProcess";

    /**
     * Only a failure key is defined for each of these three item operations, with no success
     * constant alongside.
     */
    String BATCH_ITEM_NEW_MPO_FAIL = "lbl.message.common.batchItemNewMPO.failProcess";

    String BATCH_ITEM_NEW_CUSTOMER_INVOICE_FAIL = "lbl.message.common.batchItemNewCustomerInvoice.failProcess";

    String BATCH_ITEM_NEW_VENDOR_INVOICE_FAIL = "lbl.message.common.batchItemNewVendorInvoice.failProcess";

    String BATCH_BRIEF_NEW_RFQ_FAIL = "lbl.message.common.batchBriefNewRfq.failProcess";

    String BATCH_BRIEF_NEW_RFQ_SUCCESS = "lbl.message.common.batchBriefNewRfq.successProcess";

    String BATCH_BRIEF_GEN_PROJECT_FAIL = "lbl.message.common.batchBriefGenProject.failProcess";

    String BATCH_BRIEF_GEN_PROJECT_SUCCESS = "lbl.message.common.batchBriefGenProject.successProcess";

    String BATCH_VQ_NEW_OS_FAIL = "lbl.message.common.batchVQNewOS.failProcess";

    String BATCH_VQ_NEW_OS_SUCCESS = "lbl.message.common.batchVQNewOS.successProcess";

    String BATCH_VQ_NEW_VPO_FAIL = "lbl.message.common.batchVQNewVPO.failProcess";

    String BATCH_VQ_NEW_VPO_SUCCESS = "lbl.message.common.batchVQNewVPO.successProcess";

    /**
     * A failure key with no success partner, like BATCH_MPO_NEW_VPO_FAIL at the end of the
     * interface.
     */
    String BATCH_VQ_NEW_MPO_FAIL = "lbl.message.common.batchVQNewMPO.failProcess";

    String BATCH_OS_NEW_CPO_FAIL = "lbl.message.common.batchOSNewCPO.failProcess";

    String BATCH_OS_NEW_CPO_SUCCESS = "lbl.message.common.batchOSNewCPO.successProcess";

    String BATCH_OS_NEW_VPO_FAIL = "lbl.message.common.batchOSNewVPO.failProcess";

    String BATCH_OS_NEW_VPO_SUCCESS = "lbl.message.common.batchOSNewVPO.successProcess";

    String BATCH_CPO_NEW_VPO_FAIL = "lbl.message.common.batchCPONewVPO.failProcess";

    String BATCH_CPO_NEW_VPO_SUCCESS = "lbl.message.common.batchCPONewVPO.successProcess";

    String BATCH_CPO_NEW_CUSTINV_FAIL = "lbl.message.common.batchCPONewCustInv.failProcess";

    String BATCH_CPO_NEW_CUSTINV_SUCCESS = "lbl.message.common.batchCPONewCustInv.successProcess";

    /**
     * A general failure key for batch document creation, not tied to one source document type.
     */
    String BATCH_NEW_DOC_FAIL = "lbl.message.common.batchNewDoc.failProcess";

    /**
     * Popup warning key for an empty QC shipment checklist, under the lbl.popup.message. family.
     */
    String MESSAGE_WARN_EMPTY_QC_SHIPMENT_CHECKLIST = "lbl.popup.message.empty.qc.shipmentChecklist";

    String BATCH_SHIPMENT_BOOKING_NEW_SHIPMENT_ADVICE_SUCCESS = "lbl.message.common.batchShipmentBookingNewShipmentAdvice.successProcess";

    String BATCH_SHIPMENT_BOOKING_NEW_SHIPMENT_ADVICE_FAIL = "lbl.message.common.batchShipmentBookingNewShipmentAdvice.failProcess";

    /**
     * Single-document shipment status keys; the batch pairs for the same five statuses follow,
     * failure before success.
     */
    String CUSTOMS_FILING_ACCEPTED_STATUS_SUCCESS = "lbl.message.common.customsFilingAccepted";

    String SHIPMENT_ON_BOARD_STATUS_SUCCESS = "lbl.message.common.shipmentOnBoard";

    String DOCUMENT_UP_LOADED_STATUS_SUCCESS = "lbl.message.common.documentsUploaded";

    String SHIPMENT_CLOSED_STATUS_SUCCESS = "lbl.message.common.shipmentClosed";

    String ALL_INVOICE_ISSUED_STATUS_SUCCESS = "lbl.message.common.allInvoiceIssued";

    String BATCH_CUSTOMS_FILING_ACCEPTED_STATUS_FAIL = "lbl.message.common.batchCustomsFilingAcceptedStatus.failProcess";

    String BATCH_CUSTOMS_FILING_ACCEPTED_STATUS_SUCCESS = "lbl.message.common.batchCustomsFilingAcceptedStatus.successProcess";

    String BATCH_SHIPMENT_ON_BOARD_STATUS_FAIL = "lbl.message.common.batchShipmentOnBoardStatus.failProcess";

    String BATCH_SHIPMENT_ON_BOARD_STATUS_SUCCESS = "lbl.message.common.batchShipmentOnBoardStatus.successProcess";

    String BATCH_DOCUMENT_UP_LOADED_STATUS_FAIL = "lbl.message.common.batchDocumentsUploadedStatus.failProcess";

    String BATCH_DOCUMENT_UP_LOADED_STATUS_SUCCESS = "lbl.message.common.batchDocumentsUploadedStatus.successProcess";

    String BATCH_SHIPMENT_CLOSED_STATUS_FAIL = "lbl.message.common.batchShipmentClosedStatus.failProcess";

    String BATCH_SHIPMENT_CLOSED_STATUS_SUCCESS = "lbl.message.common.batchShipmentClosedStatus.successProcess";

    String BATCH_ALL_INVOICE_ISSUED_STATUS_FAIL = "lbl.message.common.batchAllInvoiceIssuedStatus.failProcess";

    String BATCH_ALL_INVOICE_ISSUED_STATUS_SUCCESS = "lbl.message.common.batchAllInvoiceIssuedStatus.successProcess";

    /**
     * These three shipment advice operations have only failure keys here.
     */
    String BATCH_SHIPMENTADVICE_NEW_VI_FAIL = "lbl.message.common.batchShipmentAdviceNewVI.failProcess";

    String BATCH_SHIPMENTADVICE_NEW_CLAIM_FAIL = "lbl.message.common.batchShipmentAdviceNewClaim.failProcess";

    String BATCH_SHIPMENTADVICE_NEW_CI_FAIL = "lbl.message.common.batchShipmentAdviceNewCI.failProcess";

    /**
     * Popup title key for the catalog cost grid; its value spells detial and must be kept exactly
     * so.
     */
    String POPUP_CATALOG_DETAIL_COST_GIRD_TITLE = "lbl.message.popup.catalog.detial.cost.title";

    /**
     * The factory audit template-selection and spec template-type keys sit under
     * lbl.message.common.; the second value spells tempalteType, and references must keep that
     * exact spelling.
     */
    String CHANGE_TEMPLATE_SELECTION= "lbl.message.common.factAudit.factoryAuditTemplateSelection";

    String CHANGE_SPEC_TEMPLATE_TYPE = "lbl.message.common.spec.tempalteType";

    /**
     * In-progress status change key, with its batch pair on the next lines.
     */
    String IN_PROGRESS_STATUS_SUCCESS = "lbl.message.common.changeInProgress";

    String BATCH_MARK_AS_IN_PROGRESS_SUCCESS = "lbl.message.common.batchMarkAsInProgress.successProcess";

    String BATCH_MARK_AS_IN_PROGRESS_FAIL = "lbl.message.common.batchMarkAsInProgress.failProcess";

    /**
     * Project status keys live under lbl.project.popup.message.; the batch pairs that follow use
     * the batchProject...Status pattern.
     */
    String PROJECT_MARK_AS_NEW_SUCCESS = "lbl.project.popup.message.projectMarkAsNew";

    String PROJECT_MARK_AS_SOURCING_SUCCESS = "lbl.project.popup.message.projectMarkAsSourcing";

    String PROJECT_MARK_AS_INTENT_TO_BUY_SUCCESS = "lbl.project.popup.message.projectMarkAsIntentToBuy";

    String PROJECT_MARK_AS_ORDERED_SUCCESS = "lbl.project.popup.message.projectMarkAsOrdered";

    String BATCH_PROJECT_MARK_AS_NEW_STATUS_FAIL = "lbl.message.common.batchProjectMarkAsNewStatus.failProcess";

    String BATCH_PROJECT_MARK_AS_NEW_STATUS_SUCCESS = "lbl.message.common.batchProjectMarkAsNewStatus.successProcess";

    String BATCH_PROJECT_MARK_AS_SOURCING_STATUS_FAIL = "lbl.message.common.batchProjectMarkAsSourcingStatus.failProcess";

    String BATCH_PROJECT_MARK_AS_SOURCING_STATUS_SUCCESS = "lbl.message.common.batchProjectMarkAsSourcingStatus.successProcess";

    String BATCH_PROJECT_MARK_AS_INTENT_TO_BUY_STATUS_FAIL = "lbl.message.common.batchProjectMarkAsIntentToBuyStatus.failProcess";

    String BATCH_PROJECT_MARK_AS_INTENT_TO_BUY_STATUS_SUCCESS = "lbl.message.common.batchProjectMarkAsIntentToBuyStatus.successProcess";

    String BATCH_PROJECT_MARK_AS_ORDERED_STATUS_FAIL = "lbl.message.common.batchProjectMarkAsOrderedStatus.failProcess";

    String BATCH_PROJECT_MARK_AS_ORDERED_STATUS_SUCCESS = "lbl.message.common.batchProjectMarkAsOrderedStatus.successProcess";

    String BATCH_PROJECT_NEW_CATALOG_FAIL = "lbl.message.common.batchProjectNewCatalog.failProcess";

    /**
     * Holds the same value as BATCH_PROJECT_NEW_OFFER_SHEET_SUCCESS, BATCH_PROJECT_NEW_CPO_SUCCESS
     * and BATCH_NEW_DOCUMENT_SUCCESSFUL, so all four names yield one message; changing this one
     * value alone splits it from the other three.
     */
    String BATCH_PROJECT_NEW_CATALOG_SUCCESS = "lbl.message.common.batchNewDocument.successProcess";

    String BATCH_PROJECT_NEW_OFFER_SHEET_FAIL = "lbl.message.common.batchProjectNewOfferSheet.failProcess";

    String BATCH_PROJECT_NEW_OFFER_SHEET_SUCCESS = "lbl.message.common.batchNewDocument.successProcess";

    String BATCH_PROJECT_NEW_CPO_FAIL = "lbl.message.common.batchProjectNewCpo.failProcess";

    String BATCH_PROJECT_NEW_CPO_SUCCESS = "lbl.message.common.batchNewDocument.successProcess";

    /**
     * The project-to-VPO operation has only a failure key; its success case, like the other
     * project creations, can use BATCH_NEW_DOCUMENT_SUCCESSFUL on the next line.
     */
    String BATCH_PROJECT_NEW_VPO_FAIL = "lbl.message.common.batchProjectNewVpo.failProcess";

    String BATCH_NEW_DOCUMENT_SUCCESSFUL = "lbl.message.common.batchNewDocument.successProcess";

    /**
     * A cost template key under lbl.message.costTempl., with its own prefix separate from the
     * common group.
     */
    String NOT_ALLOWED_TO_DELETE_DEFAULT_BASIS= "lbl.message.costTempl.defaultBasis";

    /**
     * Start of the VPO acknowledgement keys: two failure keys under lbl.message.vpoAck., then
     * confirm-content warnings and popup success keys for marking a change accepted or rejected.
     */
    String FAIL_RELATED_ENTITY_NOT_CANCELED = "lbl.message.vpoAck.failRelatedEntityNotCanceled";

    String FAIL_LOCK_VPO = "lbl.message.vpoAck.failToLockVpo";

    String VPO_ACK_MARK_AS_CHANGE_ACCEPTED_CONFIRM_CONTENT = "lbl.msg.warning.vpoAck.markAsChangeAcceptedConfirmContent";

    String VPO_ACK_MARK_AS_CHANGE_REJECTED_CONFIRM_CONTENT = "lbl.msg.warning.vpoAck.markAsChangeRejectedConfirmContent";

    String VPO_ACK_MARK_AS_CHANGE_ACCEPTED_SUCCESS = "lbl.popup.message.markAsChangeAcceptedSuccess";

    String VPO_ACK_MARK_AS_CHANGE_REJECTED_SUCCESS = "lbl.popup.message.markAsChangeRejectedSuccess";

    /**
     * Accepted and rejected changes each have four batch keys: failure, success, confirm title and
     * confirm content, in that order.
     */
    String BATCH_CHANGE_ACCEPTED_DOC_FAIL = "lbl.message.common.batchChangeAcceptedDoc.failProcess";

    String BATCH_CHANGE_ACCEPTED_DOC_SUCCESS = "lbl.message.common.batchChangeAcceptedDoc.successProcess";
    
    String BATCH_CHANGE_ACCEPTED_DOC_CONFIRM_TITLE = "lbl.message.common.batchChangeAcceptedDoc.confirmTitle";

    String BATCH_CHANGE_ACCEPTED_DOC_CONFIRM_CONTENT = "lbl.message.common.batchChangeAcceptedDoc.confirmContent";

    String BATCH_CHANGE_REJECTED_DOC_FAIL = "lbl.message.common.batchChangeRejectedDoc.failProcess";

    String BATCH_CHANGE_REJECTED_DOC_SUCCESS = "lbl.message.common.batchChangeRejectedDoc.successProcess";

    String BATCH_CHANGE_REJECTED_DOC_CONFIRM_TITLE = "lbl.message.common.batchChangeRejectedDoc.confirmTitle";

    String BATCH_CHANGE_REJECTED_DOC_CONFIRM_CONTENT = "lbl.message.common.batchChangeRejectedDoc.confirmContent";

    /**
     * The last constant, a failure key for the MPO-to-VPO batch operation; new constants can be
     * added after it.
     */
    String BATCH_MPO_NEW_VPO_FAIL = "lbl.message.common.batchMPONewVPO.failProcess";
}
