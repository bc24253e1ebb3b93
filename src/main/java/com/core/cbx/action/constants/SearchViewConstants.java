/*
 * Declares, in one interface with no methods, the string keys used to name search views, popup and
 * lookup grids, and the fields of each view. The constants are grouped by a name prefix that marks
 * the view they belong to. Most field values repeat from group to group, so a value alone does not
 * show which group it came from. Every member is a compile-time String constant. There is no
 * mutable state and no call order: a reader picks the constant for the view it works with and gets
 * its literal.
 */
package com.core.cbx.action.constants;

/**
 * Every field declared in an interface is implicitly public, static and final, so the modifiers on
 * each line below only restate that. Each field is set from a string literal, which makes it a
 * compile-time constant. javac copies the value into every class that reads it, so a changed value
 * reaches those classes only after they are recompiled. A class that implements this interface can
 * refer to the names without qualification.
 */
public interface SearchViewConstants {

	/*CustAdrress*/
	public static final String SEARCH_VIEW_popupCustAddressView_buninessName = "buninessName";
	/**
	 * Keys for the customer-address popup search view, starting with the business-name key just
	 * above. These names follow the form SEARCH_VIEW_<view>_<field>, with the view part keeping
	 * the popup's own mixed casing, unlike the all-capital VIEW_ constants further down. The field
	 * part is copied into the value unchanged, so SEARCH_VIEW_popupCustAddressView_address1 yields
	 * address1.
	 */
	public static final String SEARCH_VIEW_popupCustAddressView_address1 = "address1";
	/**
	 * address1 and address2 carry the same literals as the first two address keys of the forwarder
	 * address group further down, which goes on to address3 and address4. A key taken from either
	 * group therefore matches the other for these two lines.
	 */
	public static final String SEARCH_VIEW_popupCustAddressView_address2 = "address2";
	/**
	 * The literal parentId is held by seven constants in this interface: the address and contact
	 * popups here, the codelist, QC temp item and RFQ vendor contact search keys, the EG QA
	 * submitted-info view and the forwarder-type popup. They are separate declarations that only
	 * happen to share a value, so changing one leaves the other six unchanged.
	 */
	public static final String SEARCH_VIEW_popupCustAddressView_parentId = "parentId";

	/*CustContact*/
	public static final String SEARCH_VIEW_popupCustContactView_contactType = "contactType";
	/**
	 * contactType, firstName and lastName here carry the same literals as the matching keys of the
	 * forwarder contact view further down. The two groups declare them independently, so they stay
	 * equal only while both literals are kept the same.
	 */
	public static final String SEARCH_VIEW_popupCustContactView_firstName = "firstName";
	public static final String SEARCH_VIEW_popupCustContactView_lastName = "lastName";
	/**
	 * This is a second parentId declaration, apart from the address popup's one above it. Either
	 * can be edited without touching the other, and code that compares keys from the two popups
	 * sees them as equal only while both keep this literal.
	 */
	public static final String SEARCH_VIEW_popupCustContactView_parentId = "parentId";

	/*Codelist*/
	public static final String SEARCH_VIEW_popupCodelist_parentId = "parentId";

	/* PopVpoShipDtl */
	public static final String SEARCH_VIEW_PopVpoShipDtl_vendorId = "vendorId";
	/**
	 * Search keys for the VPO ship-detail popup, starting with vendorId just above. vendorId,
	 * vpoId, vpoShipId and vpoItemId reappear with the same literals in the
	 * VIEW_POP_VPO_SHIP_DTL_V group near the end of the interface. itemId appears only here; that
	 * later group has itemNo and no itemId.
	 */
	public static final String SEARCH_VIEW_PopVpoShipDtl_vpoId = "vpoId";
	public static final String SEARCH_VIEW_PopVpoShipDtl_vpoShipId = "vpoShipId";
	public static final String SEARCH_VIEW_PopVpoShipDtl_vpoItemId = "vpoItemId";
	/**
	 * itemId is the only id-style key in this popup group that has no counterpart in the later
	 * ship-detail view group. So a value read with this key cannot be paired with one from that
	 * group by key name.
	 */
	public static final String SEARCH_VIEW_PopVpoShipDtl_itemId = "itemId";

	/* QcTempItem */
	public static final String SEARCH_VIEW_popQcTempItem_parentId = "parentId";
	
	/* Rfq Vendor Contact*/
	public static final String SEARCH_VIEW_PopupRfqVendorAddContact_parentId = "parentId";


	/**
	 * This is the only constant whose name starts with GRID_ID_. Other grid ids in the interface
	 * are named with VIEW_ID_, POPUP_, VIEW_POPUP_ or VIEW_GRID_ID_, so a search by one prefix
	 * finds only part of them.
	 */
	public static final String GRID_ID_ITEM_CHECKLIST = "itemCheckList";

	/**
	 * View ids from here to the next blank line name lookup and popup views. Their values are
	 * free-form camelCase with no common pattern: some end in Grid and some, such as lookupVqs and
	 * hierarchicalCode, do not. A value cannot be worked out from its constant name and has to be
	 * copied exactly.
	 */
	public static final String VIEW_ID_LOOKUP_VQS = "lookupVqs";
	public static final String VIEW_ID_HCL_NODE = "hierarchicalCode";
	public static final String VIEW_ID_POP_SEL_ITEM_VIEW = "popOsSelItemWinGrid";
	/**
	 * Unlike its neighbours, this value begins with a capital letter. String comparison in Java is
	 * case-sensitive, so wherever the id is matched it has to be written exactly as LookupBriefs.
	 */
	public static final String VIEW_ID_BRIEF_VIEW = "LookupBriefs";
	/**
	 * lookupCusts shares the lookup stem with lookupVqs, lookupVendors and LookupBriefs in this
	 * block. Only LookupBriefs capitalises the stem, so a case-sensitive prefix test for lookup
	 * would pass the other three and miss that one.
	 */
	public static final String VIEW_ID_LOOKUP_CUSTS = "lookupCusts";
	public static final String VIEW_ID_POP_CUST_VIEW_GRID = "popupCustViewGrid";
	public static final String VIEW_ID_POP_VEN_SEL_CUST_GRID = "popupVendorSelectCustGrid";
	/**
	 * factSelectVendor and the vendorSelectFact value a few lines down use the same words in
	 * reverse order. They are two different ids, and swapping the constants makes code address the
	 * other view.
	 */
	public static final String VIEW_ID_FACT_SELECT_VENDOR = "factSelectVendor";
	/**
	 * lookupVendors has a companion, VIEW_ID_LOOKUP_VENDORS_VIEW_GRID, whose value is this one
	 * with Grid appended: lookupVendors + Grid = lookupVendorsGrid. The two are separate literals,
	 * so renaming one does not rename the other.
	 */
	public static final String VIEW_ID_LOOKUP_VENDORS = "lookupVendors";
	public static final String VIEW_ID_VPO_ADD_CONTACT = "popupVpoAddContactViewGrid";
	public static final String VIEW_ID_POP_VENDOR_VIEW_GRID = "popupVendorViewGrid";
	/**
	 * The same pairing as lookupVendors: vendorSelectFact here and vendorSelectFactGrid under
	 * VIEW_ID_POP_FACT_VIEW_GRID. The constant name speaks of a fact view, but the value begins
	 * with vendorSelect, and only the value is seen where the id is matched.
	 */
	public static final String VIEW_ID_POP_FACT_VIEW = "vendorSelectFact";
	/**
	 * Whatever the constant name says, the value here is popupVpoAddAddressViewGrid, and the next
	 * constant carries popupOsAddAddressViewGrid. Code using either constant gets those grid ids.
	 * The CPO and MPO address grids further down share the same AddAddressViewGrid ending.
	 */
	public static final String VIEW_ID_POP_VENDOR_ADD_VIEW = "popupVpoAddAddressViewGrid";
	public static final String VIEW_ID_POP_CUST_ADD_VIEW = "popupOsAddAddressViewGrid";

	/**
	 * popupVpoSelectCpoItemViewGrid shares the popupVpoSelect prefix with the value of
	 * VIEW_ID_POP_SELECT_MPO_ITEM. The OS and project item selectors beside that one use
	 * popupSelect without Vpo, so these four item selectors do not share one common prefix.
	 */
	public static final String VIEW_ID_POP_CPO_ITEM = "popupVpoSelectCpoItemViewGrid";
	/**
	 * labelProfileViewGrid, like specTmplViewGrid on the next line, has no pop, popup or lookup
	 * prefix in its value. A search for popup ids by value prefix will not find these two.
	 */
	public static final String VIEW_ID_POP_LAB_PRO_ITEM = "labelProfileViewGrid";
	public static final String VIEW_ID_SPEC_TMPL_VIEW_GRID = "specTmplViewGrid";
	/**
	 * The market and final-destination ids both use the popupCust…ViewGrid form. So does
	 * popupCustViewGrid, the value of VIEW_ID_POP_CUST_VIEW_GRID near the top, which makes three
	 * ids that share the popupCust start.
	 */
	public static final String VIEW_ID_POP_CUST_MARKET_VIEW_GRID =  "popupCustMarketViewGrid";
	public static final String VIEW_ID_POP_CUST_FINAL_DEST_VIEW_GRID =  "popupCustFinalDestViewGrid";
	
	/**
	 * The CPO contact and address popup ids have the same popup<Doc>Add<Thing>ViewGrid shape as
	 * the VPO ones near the top, popupVpoAddContactViewGrid and popupVpoAddAddressViewGrid. In
	 * each pair the document part of the value is the only difference.
	 */
	public static final String VIEW_ID_POP_CPO_ADD_CONTACT = "popupCpoAddContactViewGrid";
	public static final String VIEW_ID_POP_CPO_ADD_ADDRESS = "popupCpoAddAddressViewGrid";
	/**
	 * This value, and the ship-detail and ship-item ids that follow, start with pop rather than
	 * popup. Both prefixes are in use in this interface, so a value search for popup will not find
	 * them.
	 */
	public static final String VIEW_ID_POP_CPM_TEMPL_SEL_CPM_TASK_WIN = "popCpmTemplSelCpmTaskWinGrid";
	/**
	 * popupSelectConditionGrid ends in Grid without the View that most popup ids in this block
	 * carry before it. The id has to be copied as written rather than built from the common
	 * ViewGrid ending.
	 */
	public static final String VIEW_ID_POP_SELECT_CONDITION_GRID = "popupSelectConditionGrid";
	
	/**
	 * Two VPO ship-detail grid ids: one ends in QcGrid and the plain one ends in ShipDtlGrid. The
	 * VPO ship-item id below extends the same popVpoShipDtl stem with ShipItemGrid.
	 */
	public static final String VIEW_ID_POP_VPO_ADD_SHIP_DTL_QC = "popVpoShipDtlQcGrid";
	public static final String VIEW_ID_POP_VPO_SHIP_DTL_GRID = "popVpoShipDtlGrid";
	
	public static final String VIEW_ID_POP_VPO_SHIP_DTL_SHIP_ITEM = "popVpoShipDtlShipItemGrid";
	/**
	 * The CPO ship-item value ends in ciGrid, as in popCpoShipDtlciGrid, not ShipItemGrid. It
	 * cannot be produced from the VPO value above by swapping Vpo for Cpo, so each id has to be
	 * used as its own literal.
	 */
	public static final String VIEW_ID_POP_CPO_SHIP_DTL_SHIP_ITEM = "popCpoShipDtlciGrid";

	public static final String VIEW_ID_POP_SELECT_MPO_ITEM = "popupVpoSelectMpoItemViewGrid";
	public static final String VIEW_ID_POP_SELECT_OS_ITEM = "popupSelectOsItemViewGrid";
	public static final String VIEW_ID_POP_SELECT_PROJECT_ITEM = "popupSelectProjectItemViewGrid";

	/**
	 * The value is popupRfqVendorAddContactGrid, whatever the ADD_EMAIL ending of the constant
	 * name says. The search key SEARCH_VIEW_PopupRfqVendorAddContact_parentId near the top has the
	 * same stem in its constant name, but its value is the shared parentId.
	 */
	public static final String VIEW_ID_POP_RFQ_VENDOR_ADD_EMAIL =  "popupRfqVendorAddContactGrid";

	public static final String VIEW_ID_POP_SHIPMENT_BOOKING_SHIPMENT_ITEM = "popShipmentBookingShipmentItemGrid";
	
	/**
	 * These two factory ids are named with POPUP_ rather than VIEW_ID_. Their values put Add
	 * before Factory (popupAddFactory…), the reverse of the popupCpoAdd… and popupMpoAdd… order
	 * used for the CPO and MPO address and contact grids.
	 */
	public static final String POPUP_ADD_FACTORY_CONTACT_VIEW_GRID = "popupAddFactoryContactViewGrid";
	public static final String POPUP_ADD_FACTORY_ADDRESS_VIEW_GRID = "popupAddFactoryAddressViewGrid";
	
	/**
	 * popShipAdviceItemViewGrid uses the short pop prefix, like the shipment-booking id above it.
	 * A value search over popup ids has to include pop to find both of them.
	 */
	public static final String VIEW_ID_POP_SHIPMENT_ADVICE_ITEM_VIEW_GRID = "popShipAdviceItemViewGrid";

	/**
	 * Field keys for the EG budget view, eight in all. Apart from budgetId, currency and year,
	 * each value here (updatedOn, version, docStatus, updateUser, shortDesc) is also declared in
	 * both program groups below with the same literal.
	 */
	public static final String VIEW_EG_BUDGET_VIEW_UPDATED_ON = "updatedOn";
	public static final String VIEW_EG_BUDGET_VIEW_VERSION = "version";
	public static final String VIEW_EG_BUDGET_VIEW_DOC_STATUS = "docStatus";
	public static final String VIEW_EG_BUDGET_VIEW_UPDATE_USER = "updateUser";
	public static final String VIEW_EG_BUDGET_VIEW_CURRENCY = "currency";
	public static final String VIEW_EG_BUDGET_VIEW_SHORT_DESC = "shortDesc";
	public static final String VIEW_EG_BUDGET_VIEW_BUDGET_ID = "budgetId";
	/**
	 * year and budgetId are declared only in this budget group. No other group here has a constant
	 * with either value, so code reading these fields depends on this group alone.
	 */
	public static final String VIEW_EG_BUDGET_VIEW_YEAR = "year";

	/**
	 * Field keys for the program view. The program active group that follows declares the same ten
	 * values in a different order under its own prefix. The two groups share values but no
	 * constants, so they can be checked against each other only by comparing literals.
	 */
	public static final String VIEW_PROGRAM_VIEW_DOC_STATUS = "docStatus";
	public static final String VIEW_PROGRAM_VIEW_SHORT_DESC = "shortDesc";
	public static final String VIEW_PROGRAM_VIEW_UPDATED_ON = "updatedOn";
	public static final String VIEW_PROGRAM_VIEW_PROGRAM_NO = "programNo";
	public static final String VIEW_PROGRAM_VIEW_NAME = "name";
	/**
	 * editingStatus and docStatus are two different strings that sit side by side in this group
	 * and in many later groups. Code has to pick the one it means, since a lookup with one never
	 * returns the other.
	 */
	public static final String VIEW_PROGRAM_VIEW_EDITING_STATUS = "editingStatus";
	/**
	 * docRef and description are declared only in the two program groups, here and in the active
	 * program group below. No other view group in this interface carries either value.
	 */
	public static final String VIEW_PROGRAM_VIEW_DOC_REF = "docRef";
	public static final String VIEW_PROGRAM_VIEW_DESCRIPTION = "description";
	public static final String VIEW_PROGRAM_VIEW_VERSION = "version";
	/**
	 * The program, budget, QA and forwarder groups use updateUser for this field, while the CPO
	 * and VPO groups further down use updatedUser. The two values differ by one letter, so a key
	 * from one family does not match a key from the other.
	 */
	public static final String VIEW_PROGRAM_VIEW_UPDATE_USER = "updateUser";

	/**
	 * These are the same ten values as the program view above, declared again under the
	 * PROGRAM_ACTIVE prefix. Each constant is independent, so editing a value here leaves its
	 * counterpart above as it was.
	 */
	public static final String VIEW_PROGRAM_ACTIVE_VIEW_SHORT_DESC = "shortDesc";
	public static final String VIEW_PROGRAM_ACTIVE_VIEW_VERSION = "version";
	public static final String VIEW_PROGRAM_ACTIVE_VIEW_DOC_STATUS = "docStatus";
	public static final String VIEW_PROGRAM_ACTIVE_VIEW_UPDATED_ON = "updatedOn";
	public static final String VIEW_PROGRAM_ACTIVE_VIEW_DOC_REF = "docRef";
	public static final String VIEW_PROGRAM_ACTIVE_VIEW_NAME = "name";
	public static final String VIEW_PROGRAM_ACTIVE_VIEW_DESCRIPTION = "description";
	public static final String VIEW_PROGRAM_ACTIVE_VIEW_PROGRAM_NO = "programNo";
	public static final String VIEW_PROGRAM_ACTIVE_VIEW_EDITING_STATUS = "editingStatus";
	public static final String VIEW_PROGRAM_ACTIVE_VIEW_UPDATE_USER = "updateUser";

	/**
	 * Grid ids made by appending Grid to an earlier view id: lookupVendors becomes
	 * lookupVendorsGrid and vendorSelectFact becomes vendorSelectFactGrid. The suffix is written
	 * out in each literal rather than computed, so both halves of a pair have to be edited
	 * together to stay aligned.
	 */
	public static final String VIEW_ID_LOOKUP_VENDORS_VIEW_GRID = "lookupVendorsGrid";
	public static final String VIEW_ID_POP_FACT_VIEW_GRID = "vendorSelectFactGrid";

	/**
	 * Here the base value already ends in Grid, so appending the suffix gives a doubled ending:
	 * codelistViewGrid becomes codelistViewGridGrid. Both literals are needed exactly as written.
	 */
	public static final String VIEW_ID_CODELIST_VIEW_GRID = "codelistViewGrid";
	public static final String VIEW_ID_CODELIST_VIEW_GRID_GRID = "codelistViewGridGrid";

	/**
	 * The item and VPO item pairs repeat the doubling: selectItemViewGrid becomes
	 * selectItemViewGridGrid, and on the next pair selectVpoItemViewGrid becomes
	 * selectVpoItemViewGridGrid.
	 */
	public static final String VIEW_ID_SELECT_ITEM_VIEW_GRID = "selectItemViewGrid";
	public static final String VIEW_ID_SELECT_ITEM_VIEW_GRID_GRID = "selectItemViewGridGrid";

	public static final String VIEW_ID_SELECT_VPO_ITEM_VIEW_GRID = "selectVpoItemViewGrid";
	public static final String VIEW_ID_SELECT_VPO_ITEM_VIEW_GRID_GRID = "selectVpoItemViewGridGrid";

	/**
	 * The EG QA vendor and factory pairs go back to the single suffix: egQaSelectVendor becomes
	 * egQaSelectVendorGrid, and below it egQaSelectFact becomes egQaSelectFactGrid.
	 */
	public static final String VIEW_ID_EG_QA_SELECT_VENDOR = "egQaSelectVendor";
	public static final String VIEW_ID_EG_QA_SELECT_VENDOR_VIEW_GRID = "egQaSelectVendorGrid";

	public static final String VIEW_ID_EG_QA_SELECT_FACT = "egQaSelectFact";
	public static final String VIEW_ID_EG_QA_SELECT_FACT_VIEW_GRID = "egQaSelectFactGrid";

	/**
	 * Field keys for the EG QA select-VPO-item view, nineteen in all. Unlike the QA document
	 * groups below, this set carries item and shipment keys such as vpoNo, shipmentNo,
	 * shipmentDate, portOfLoading, portOfDischarge, countryOfOrigin and countryOfDestination, and
	 * it has none of the qsp or payment keys.
	 */
	public static final String VIEW_EG_QA_SELECT_VPO_ITEM_QTY = "qty";
	/**
	 * countryOfDestination is spelled out in full here. The CPO and VPO shipment groups further
	 * down use countryOfDest, a different string, so a key from one does not find the other's
	 * value.
	 */
	public static final String VIEW_EG_QA_SELECT_VPO_ITEM_COUNTRY_OF_DESTINATION = "countryOfDestination";
	public static final String VIEW_EG_QA_SELECT_VPO_ITEM_SHIPMENT_NO = "shipmentNo";
	/**
	 * status and docStatus are separate keys in this group, and both appear again in every QA
	 * document group below. Neither can stand in for the other when a value is looked up.
	 */
	public static final String VIEW_EG_QA_SELECT_VPO_ITEM_STATUS = "status";
	public static final String VIEW_EG_QA_SELECT_VPO_ITEM_VPO_NO = "vpoNo";
	public static final String VIEW_EG_QA_SELECT_VPO_ITEM_BUSINESS_NAME = "businessName";
	public static final String VIEW_EG_QA_SELECT_VPO_ITEM_VENDOR_ITEM_NO = "vendorItemNo";
	public static final String VIEW_EG_QA_SELECT_VPO_ITEM_SHORT_DESC = "shortDesc";
	public static final String VIEW_EG_QA_SELECT_VPO_ITEM_CUST_PO_NO = "custPoNo";
	public static final String VIEW_EG_QA_SELECT_VPO_ITEM_DOC_STATUS = "docStatus";
	public static final String VIEW_EG_QA_SELECT_VPO_ITEM_UOM = "uom";
	public static final String VIEW_EG_QA_SELECT_VPO_ITEM_HIERARCHY = "hierarchy";
	public static final String VIEW_EG_QA_SELECT_VPO_ITEM_COUNTRY_OF_ORIGIN = "countryOfOrigin";
	public static final String VIEW_EG_QA_SELECT_VPO_ITEM_SHIPMENT_DATE = "shipmentDate";
	public static final String VIEW_EG_QA_SELECT_VPO_ITEM_PORT_OF_LOADING = "portOfLoading";
	public static final String VIEW_EG_QA_SELECT_VPO_ITEM_EDITING_STATUS = "editingStatus";
	public static final String VIEW_EG_QA_SELECT_VPO_ITEM_ITEM_DESC = "itemDesc";
	public static final String VIEW_EG_QA_SELECT_VPO_ITEM_ITEM_NO = "itemNo";
	public static final String VIEW_EG_QA_SELECT_VPO_ITEM_PORT_OF_DISCHARGE = "portOfDischarge";

	/**
	 * Field keys for the EG QA confirmed view: 38 constants. The draft, enquiry, active,
	 * report-received, enquiry-approved, plain QA and completed groups each declare the same 38
	 * values again, under their own prefix and in a different order. Nothing links the eight
	 * groups, so a key added to one has to be added to each other group that should carry it.
	 */
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_RESPONSIBLE_PERSON = "responsiblePerson";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_VERSION = "version";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_QSP_PAID_CURRENCY = "qspPaidCurrency";
	/**
	 * Keys that start with a lower-case v followed by a capital, such as vPaymentDate, vToAttn and
	 * vReceivedAmt, keep that exact casing in the value. Matching is case-sensitive, so
	 * VPaymentDate would be a different key.
	 */
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_V_PAYMENT_DATE = "vPaymentDate";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_QSP_INVOICE_DATE = "qspInvoiceDate";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_QSP_PAYMENT_REF = "qspPaymentRef";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_V_PAYMENT_REF_NO = "vPaymentRefNo";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_EDITING_STATUS = "editingStatus";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_UPDATE_USER = "updateUser";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_UPDATED_ON = "updatedOn";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_QC_TYPE = "qcType";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_QA_NO = "qaNo";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_V_INVOICE_VENDOR_REF_NO = "vInvoiceVendorRefNo";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_INSPECTION_DATE = "inspectionDate";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_JOINT_QC = "jointQc";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_QC_GROUP = "qcGroup";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_QSP_ACTUAL_PAID = "qspActualPaid";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_QC_COMPANY = "qcCompany";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_QSP_INVOICE_REF_NO = "qspInvoiceRefNo";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_V_TO_ATTN = "vToAttn";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_QSP_CURRENCY = "qspCurrency";
	/**
	 * The value writes Hkd in mixed case while the constant name writes it in capitals. The value,
	 * not the name, is what gets matched, so totalCostHkd is the form callers have to use.
	 */
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_TOTAL_COST_HKD = "totalCostHkd";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_QSP_SKONTO = "qspSkonto";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_V_RECEIVED_AMT = "vReceivedAmt";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_DEBIT_TO_SUPPLIER = "debitToSupplier";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_QC_COMPANY_GROUP = "qcCompanyGroup";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_QSP_BLOCK_NO = "qspBlockNo";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_RESULT = "result";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_STATUS = "status";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_V_INVOICE_VENDOR_DATE = "vInvoiceVendorDate";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_QSP_INVOICE_NO = "qspInvoiceNo";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_V_RECEIVED_AMT_CURRENCY = "vReceivedAmtCurrency";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_DOC_STATUS = "docStatus";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_QSP_TOTAL_COST = "qspTotalCost";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_REQUESTED_DATE = "requestedDate";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_QSP_PAYMENT_DATE = "qspPaymentDate";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_HIERARCHY = "hierarchy";
	public static final String VIEW_EG_QA_CONFIRMED_VIEW_BUSINESS_NAME = "businessName";

	/**
	 * The draft QA view holds the same 38 values as the confirmed group, listed in another order.
	 * Line order inside a group has no effect, since each constant is reached by its own name.
	 */
	public static final String VIEW_EG_QA_DRAFT_VIEW_QSP_SKONTO = "qspSkonto";
	public static final String VIEW_EG_QA_DRAFT_VIEW_RESULT = "result";
	public static final String VIEW_EG_QA_DRAFT_VIEW_V_RECEIVED_AMT_CURRENCY = "vReceivedAmtCurrency";
	public static final String VIEW_EG_QA_DRAFT_VIEW_JOINT_QC = "jointQc";
	public static final String VIEW_EG_QA_DRAFT_VIEW_QSP_TOTAL_COST = "qspTotalCost";
	public static final String VIEW_EG_QA_DRAFT_VIEW_V_TO_ATTN = "vToAttn";
	public static final String VIEW_EG_QA_DRAFT_VIEW_QSP_PAID_CURRENCY = "qspPaidCurrency";
	public static final String VIEW_EG_QA_DRAFT_VIEW_QA_NO = "qaNo";
	public static final String VIEW_EG_QA_DRAFT_VIEW_QSP_INVOICE_NO = "qspInvoiceNo";
	public static final String VIEW_EG_QA_DRAFT_VIEW_DOC_STATUS = "docStatus";
	public static final String VIEW_EG_QA_DRAFT_VIEW_REQUESTED_DATE = "requestedDate";
	public static final String VIEW_EG_QA_DRAFT_VIEW_QC_COMPANY = "qcCompany";
	public static final String VIEW_EG_QA_DRAFT_VIEW_HIERARCHY = "hierarchy";
	public static final String VIEW_EG_QA_DRAFT_VIEW_BUSINESS_NAME = "businessName";
	public static final String VIEW_EG_QA_DRAFT_VIEW_QSP_PAYMENT_DATE = "qspPaymentDate";
	public static final String VIEW_EG_QA_DRAFT_VIEW_QC_COMPANY_GROUP = "qcCompanyGroup";
	public static final String VIEW_EG_QA_DRAFT_VIEW_QC_GROUP = "qcGroup";
	public static final String VIEW_EG_QA_DRAFT_VIEW_UPDATED_ON = "updatedOn";
	public static final String VIEW_EG_QA_DRAFT_VIEW_STATUS = "status";
	public static final String VIEW_EG_QA_DRAFT_VIEW_QSP_BLOCK_NO = "qspBlockNo";
	public static final String VIEW_EG_QA_DRAFT_VIEW_V_PAYMENT_DATE = "vPaymentDate";
	public static final String VIEW_EG_QA_DRAFT_VIEW_QSP_INVOICE_DATE = "qspInvoiceDate";
	public static final String VIEW_EG_QA_DRAFT_VIEW_QSP_PAYMENT_REF = "qspPaymentRef";
	public static final String VIEW_EG_QA_DRAFT_VIEW_V_PAYMENT_REF_NO = "vPaymentRefNo";
	public static final String VIEW_EG_QA_DRAFT_VIEW_QSP_ACTUAL_PAID = "qspActualPaid";
	public static final String VIEW_EG_QA_DRAFT_VIEW_V_RECEIVED_AMT = "vReceivedAmt";
	public static final String VIEW_EG_QA_DRAFT_VIEW_QSP_CURRENCY = "qspCurrency";
	public static final String VIEW_EG_QA_DRAFT_VIEW_QC_TYPE = "qcType";
	public static final String VIEW_EG_QA_DRAFT_VIEW_V_INVOICE_VENDOR_REF_NO = "vInvoiceVendorRefNo";
	public static final String VIEW_EG_QA_DRAFT_VIEW_QSP_INVOICE_REF_NO = "qspInvoiceRefNo";
	public static final String VIEW_EG_QA_DRAFT_VIEW_EDITING_STATUS = "editingStatus";
	public static final String VIEW_EG_QA_DRAFT_VIEW_INSPECTION_DATE = "inspectionDate";
	public static final String VIEW_EG_QA_DRAFT_VIEW_UPDATE_USER = "updateUser";
	public static final String VIEW_EG_QA_DRAFT_VIEW_RESPONSIBLE_PERSON = "responsiblePerson";
	public static final String VIEW_EG_QA_DRAFT_VIEW_VERSION = "version";
	public static final String VIEW_EG_QA_DRAFT_VIEW_V_INVOICE_VENDOR_DATE = "vInvoiceVendorDate";
	public static final String VIEW_EG_QA_DRAFT_VIEW_DEBIT_TO_SUPPLIER = "debitToSupplier";
	public static final String VIEW_EG_QA_DRAFT_VIEW_TOTAL_COST_HKD = "totalCostHkd";

	/**
	 * The enquiry QA view holds the confirmed view's 38 values once more. Its prefix
	 * VIEW_EG_QA_ENQUIRY_ is also the start of the enquiry-approved prefix further down, so a name
	 * search on it returns both groups mixed together.
	 */
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_HIERARCHY = "hierarchy";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_BUSINESS_NAME = "businessName";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_RESULT = "result";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_STATUS = "status";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_QSP_SKONTO = "qspSkonto";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_REQUESTED_DATE = "requestedDate";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_EDITING_STATUS = "editingStatus";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_V_TO_ATTN = "vToAttn";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_INSPECTION_DATE = "inspectionDate";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_V_INVOICE_VENDOR_DATE = "vInvoiceVendorDate";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_TOTAL_COST_HKD = "totalCostHkd";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_RESPONSIBLE_PERSON = "responsiblePerson";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_QSP_PAYMENT_DATE = "qspPaymentDate";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_JOINT_QC = "jointQc";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_V_RECEIVED_AMT = "vReceivedAmt";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_QSP_PAID_CURRENCY = "qspPaidCurrency";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_QSP_INVOICE_REF_NO = "qspInvoiceRefNo";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_DOC_STATUS = "docStatus";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_UPDATE_USER = "updateUser";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_UPDATED_ON = "updatedOn";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_V_RECEIVED_AMT_CURRENCY = "vReceivedAmtCurrency";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_QA_NO = "qaNo";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_V_PAYMENT_DATE = "vPaymentDate";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_QSP_INVOICE_DATE = "qspInvoiceDate";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_QSP_PAYMENT_REF = "qspPaymentRef";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_V_PAYMENT_REF_NO = "vPaymentRefNo";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_QSP_CURRENCY = "qspCurrency";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_QC_COMPANY_GROUP = "qcCompanyGroup";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_DEBIT_TO_SUPPLIER = "debitToSupplier";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_QC_COMPANY = "qcCompany";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_QC_GROUP = "qcGroup";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_QSP_TOTAL_COST = "qspTotalCost";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_QC_TYPE = "qcType";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_QSP_BLOCK_NO = "qspBlockNo";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_QSP_ACTUAL_PAID = "qspActualPaid";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_QSP_INVOICE_NO = "qspInvoiceNo";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_V_INVOICE_VENDOR_REF_NO = "vInvoiceVendorRefNo";
	public static final String VIEW_EG_QA_ENQUIRY_VIEW_VERSION = "version";


	/**
	 * The active QA view's 38 values are spread over three runs split by blank lines: 33
	 * constants, then 2, then 3. Together they match the confirmed group value for value.
	 */
	public static final String VIEW_EG_QA_ACTIVE_VIEW_QSP_CURRENCY = "qspCurrency";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_QSP_INVOICE_NO = "qspInvoiceNo";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_QC_TYPE = "qcType";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_V_PAYMENT_DATE = "vPaymentDate";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_QSP_INVOICE_DATE = "qspInvoiceDate";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_QSP_PAYMENT_REF = "qspPaymentRef";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_V_PAYMENT_REF_NO = "vPaymentRefNo";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_QSP_PAYMENT_DATE = "qspPaymentDate";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_QC_GROUP = "qcGroup";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_V_TO_ATTN = "vToAttn";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_QSP_ACTUAL_PAID = "qspActualPaid";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_INSPECTION_DATE = "inspectionDate";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_STATUS = "status";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_TOTAL_COST_HKD = "totalCostHkd";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_VERSION = "version";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_BUSINESS_NAME = "businessName";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_DOC_STATUS = "docStatus";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_DEBIT_TO_SUPPLIER = "debitToSupplier";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_V_RECEIVED_AMT = "vReceivedAmt";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_QSP_BLOCK_NO = "qspBlockNo";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_UPDATE_USER = "updateUser";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_V_INVOICE_VENDOR_DATE = "vInvoiceVendorDate";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_QSP_PAID_CURRENCY = "qspPaidCurrency";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_HIERARCHY = "hierarchy";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_QSP_INVOICE_REF_NO = "qspInvoiceRefNo";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_QA_NO = "qaNo";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_RESULT = "result";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_UPDATED_ON = "updatedOn";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_QC_COMPANY_GROUP = "qcCompanyGroup";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_QSP_SKONTO = "qspSkonto";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_EDITING_STATUS = "editingStatus";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_V_INVOICE_VENDOR_REF_NO = "vInvoiceVendorRefNo";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_QC_COMPANY = "qcCompany";

	/**
	 * These two, with the three after the next blank line, complete the active group. Without them
	 * it would lack qspTotalCost, jointQc, responsiblePerson, vReceivedAmtCurrency and
	 * requestedDate, which every other QA document group and the QA item group declare.
	 */
	public static final String VIEW_EG_QA_ACTIVE_VIEW_QSP_TOTAL_COST = "qspTotalCost";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_JOINT_QC = "jointQc";

	public static final String VIEW_EG_QA_ACTIVE_VIEW_RESPONSIBLE_PERSON = "responsiblePerson";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_V_RECEIVED_AMT_CURRENCY = "vReceivedAmtCurrency";
	public static final String VIEW_EG_QA_ACTIVE_VIEW_REQUESTED_DATE = "requestedDate";


	/**
	 * The QA item view has 46 constants: the 38 document-level QA values plus eight item-level
	 * ones, namely shipmentDate, shipmentNo, itemResult, custPoNo, itemNo, vpoNo, vpoItemDesc and
	 * custName. Because itemResult sits beside result, the group carries two distinct result keys.
	 */
	public static final String VIEW_EG_QA_ITEM_VIEW_UPDATED_ON = "updatedOn";
	public static final String VIEW_EG_QA_ITEM_VIEW_QA_NO = "qaNo";
	public static final String VIEW_EG_QA_ITEM_VIEW_QC_GROUP = "qcGroup";
	public static final String VIEW_EG_QA_ITEM_VIEW_TOTAL_COST_HKD = "totalCostHkd";
	public static final String VIEW_EG_QA_ITEM_VIEW_SHIPMENT_DATE = "shipmentDate";
	public static final String VIEW_EG_QA_ITEM_VIEW_QSP_ACTUAL_PAID = "qspActualPaid";
	public static final String VIEW_EG_QA_ITEM_VIEW_DEBIT_TO_SUPPLIER = "debitToSupplier";
	public static final String VIEW_EG_QA_ITEM_VIEW_REQUESTED_DATE = "requestedDate";
	public static final String VIEW_EG_QA_ITEM_VIEW_QC_TYPE = "qcType";
	public static final String VIEW_EG_QA_ITEM_VIEW_V_RECEIVED_AMT = "vReceivedAmt";
	public static final String VIEW_EG_QA_ITEM_VIEW_UPDATE_USER = "updateUser";
	public static final String VIEW_EG_QA_ITEM_VIEW_V_INVOICE_VENDOR_REF_NO = "vInvoiceVendorRefNo";
	public static final String VIEW_EG_QA_ITEM_VIEW_STATUS = "status";
	public static final String VIEW_EG_QA_ITEM_VIEW_DOC_STATUS = "docStatus";
	public static final String VIEW_EG_QA_ITEM_VIEW_QC_COMPANY_GROUP = "qcCompanyGroup";
	public static final String VIEW_EG_QA_ITEM_VIEW_EDITING_STATUS = "editingStatus";
	public static final String VIEW_EG_QA_ITEM_VIEW_QSP_PAID_CURRENCY = "qspPaidCurrency";
	public static final String VIEW_EG_QA_ITEM_VIEW_RESULT = "result";
	public static final String VIEW_EG_QA_ITEM_VIEW_JOINT_QC = "jointQc";
	public static final String VIEW_EG_QA_ITEM_VIEW_QSP_BLOCK_NO = "qspBlockNo";
	public static final String VIEW_EG_QA_ITEM_VIEW_SHIPMENT_NO = "shipmentNo";
	public static final String VIEW_EG_QA_ITEM_VIEW_QSP_CURRENCY = "qspCurrency";
	public static final String VIEW_EG_QA_ITEM_VIEW_ITEM_RESULT = "itemResult";
	public static final String VIEW_EG_QA_ITEM_VIEW_QSP_INVOICE_NO = "qspInvoiceNo";
	public static final String VIEW_EG_QA_ITEM_VIEW_QSP_INVOICE_REF_NO = "qspInvoiceRefNo";
	public static final String VIEW_EG_QA_ITEM_VIEW_CUST_PO_NO = "custPoNo";
	public static final String VIEW_EG_QA_ITEM_VIEW_QSP_TOTAL_COST = "qspTotalCost";
	public static final String VIEW_EG_QA_ITEM_VIEW_QSP_SKONTO = "qspSkonto";
	public static final String VIEW_EG_QA_ITEM_VIEW_BUSINESS_NAME = "businessName";
	public static final String VIEW_EG_QA_ITEM_VIEW_V_RECEIVED_AMT_CURRENCY = "vReceivedAmtCurrency";
	public static final String VIEW_EG_QA_ITEM_VIEW_HIERARCHY = "hierarchy";
	public static final String VIEW_EG_QA_ITEM_VIEW_ITEM_NO = "itemNo";
	public static final String VIEW_EG_QA_ITEM_VIEW_VPO_NO = "vpoNo";
	/**
	 * vpoItemDesc is a different string from the itemDesc used by the select-VPO-item and
	 * select-item groups. This group declares no itemDesc, so that key gives nothing here.
	 */
	public static final String VIEW_EG_QA_ITEM_VIEW_VPO_ITEM_DESC = "vpoItemDesc";
	public static final String VIEW_EG_QA_ITEM_VIEW_VERSION = "version";
	public static final String VIEW_EG_QA_ITEM_VIEW_INSPECTION_DATE = "inspectionDate";
	public static final String VIEW_EG_QA_ITEM_VIEW_QSP_PAYMENT_DATE = "qspPaymentDate";
	public static final String VIEW_EG_QA_ITEM_VIEW_QC_COMPANY = "qcCompany";
	public static final String VIEW_EG_QA_ITEM_VIEW_V_INVOICE_VENDOR_DATE = "vInvoiceVendorDate";
	public static final String VIEW_EG_QA_ITEM_VIEW_V_PAYMENT_DATE = "vPaymentDate";
	public static final String VIEW_EG_QA_ITEM_VIEW_QSP_INVOICE_DATE = "qspInvoiceDate";
	public static final String VIEW_EG_QA_ITEM_VIEW_QSP_PAYMENT_REF = "qspPaymentRef";
	public static final String VIEW_EG_QA_ITEM_VIEW_V_PAYMENT_REF_NO = "vPaymentRefNo";
	public static final String VIEW_EG_QA_ITEM_VIEW_V_TO_ATTN = "vToAttn";
	public static final String VIEW_EG_QA_ITEM_VIEW_CUST_NAME = "custName";
	public static final String VIEW_EG_QA_ITEM_VIEW_RESPONSIBLE_PERSON = "responsiblePerson";



	/**
	 * Select-item keys for the EG QA popup, seven in all. Two of them, custText2 and
	 * custCodelist1, appear nowhere else in this interface. The other five repeat literals that
	 * other groups also declare.
	 */
	public static final String VIEW_EG_QA_SELECT_ITEM_CUST_TEXT2 = "custText2";
	public static final String VIEW_EG_QA_SELECT_ITEM_SHORT_DESC = "shortDesc";
	public static final String VIEW_EG_QA_SELECT_ITEM_DOC_STATUS = "docStatus";
	public static final String VIEW_EG_QA_SELECT_ITEM_ITEM_DESC = "itemDesc";
	public static final String VIEW_EG_QA_SELECT_ITEM_CUST_CODELIST1 = "custCodelist1";
	public static final String VIEW_EG_QA_SELECT_ITEM_HIERARCHY = "hierarchy";
	public static final String VIEW_EG_QA_SELECT_ITEM_ITEM_NO = "itemNo";

	/**
	 * The report-received QA view has 38 constants that match the confirmed view value for value.
	 * So any key in this group exists, with the same literal, in each of the eight document-level
	 * QA groups.
	 */
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_QSP_CURRENCY = "qspCurrency";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_V_INVOICE_VENDOR_DATE = "vInvoiceVendorDate";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_DEBIT_TO_SUPPLIER = "debitToSupplier";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_V_RECEIVED_AMT_CURRENCY = "vReceivedAmtCurrency";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_INSPECTION_DATE = "inspectionDate";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_V_TO_ATTN = "vToAttn";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_QC_COMPANY = "qcCompany";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_REQUESTED_DATE = "requestedDate";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_QC_TYPE = "qcType";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_QSP_TOTAL_COST = "qspTotalCost";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_EDITING_STATUS = "editingStatus";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_HIERARCHY = "hierarchy";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_QSP_INVOICE_REF_NO = "qspInvoiceRefNo";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_QA_NO = "qaNo";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_VERSION = "version";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_QSP_INVOICE_NO = "qspInvoiceNo";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_UPDATED_ON = "updatedOn";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_STATUS = "status";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_QSP_BLOCK_NO = "qspBlockNo";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_QSP_SKONTO = "qspSkonto";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_RESULT = "result";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_DOC_STATUS = "docStatus";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_TOTAL_COST_HKD = "totalCostHkd";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_QC_COMPANY_GROUP = "qcCompanyGroup";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_QSP_PAYMENT_DATE = "qspPaymentDate";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_JOINT_QC = "jointQc";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_QSP_PAID_CURRENCY = "qspPaidCurrency";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_V_RECEIVED_AMT = "vReceivedAmt";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_QSP_ACTUAL_PAID = "qspActualPaid";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_V_PAYMENT_DATE = "vPaymentDate";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_QSP_INVOICE_DATE = "qspInvoiceDate";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_QSP_PAYMENT_REF = "qspPaymentRef";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_V_PAYMENT_REF_NO = "vPaymentRefNo";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_UPDATE_USER = "updateUser";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_RESPONSIBLE_PERSON = "responsiblePerson";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_BUSINESS_NAME = "businessName";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_V_INVOICE_VENDOR_REF_NO = "vInvoiceVendorRefNo";
	public static final String VIEW_EG_QA_REPORT_RECEIVED_VIEW_QC_GROUP = "qcGroup";

	/**
	 * The enquiry-approved QA view has the confirmed view's 38 values again. Its constants differ
	 * from the enquiry group's only in the extra APPROVED segment of the name, so it is easy to
	 * reach for the wrong group when picking a constant.
	 */
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_QC_GROUP = "qcGroup";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_EDITING_STATUS = "editingStatus";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_QC_TYPE = "qcType";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_INSPECTION_DATE = "inspectionDate";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_QSP_PAYMENT_DATE = "qspPaymentDate";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_V_RECEIVED_AMT = "vReceivedAmt";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_BUSINESS_NAME = "businessName";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_UPDATED_ON = "updatedOn";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_HIERARCHY = "hierarchy";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_JOINT_QC = "jointQc";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_V_PAYMENT_DATE = "vPaymentDate";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_QSP_INVOICE_DATE = "qspInvoiceDate";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_QSP_PAYMENT_REF = "qspPaymentRef";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_V_PAYMENT_REF_NO = "vPaymentRefNo";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_V_RECEIVED_AMT_CURRENCY = "vReceivedAmtCurrency";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_QSP_SKONTO = "qspSkonto";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_V_TO_ATTN = "vToAttn";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_V_INVOICE_VENDOR_DATE = "vInvoiceVendorDate";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_TOTAL_COST_HKD = "totalCostHkd";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_QA_NO = "qaNo";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_QSP_BLOCK_NO = "qspBlockNo";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_QSP_INVOICE_REF_NO = "qspInvoiceRefNo";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_DEBIT_TO_SUPPLIER = "debitToSupplier";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_RESPONSIBLE_PERSON = "responsiblePerson";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_DOC_STATUS = "docStatus";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_UPDATE_USER = "updateUser";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_RESULT = "result";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_QC_COMPANY = "qcCompany";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_QSP_INVOICE_NO = "qspInvoiceNo";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_REQUESTED_DATE = "requestedDate";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_QC_COMPANY_GROUP = "qcCompanyGroup";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_VERSION = "version";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_V_INVOICE_VENDOR_REF_NO = "vInvoiceVendorRefNo";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_QSP_TOTAL_COST = "qspTotalCost";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_QSP_PAID_CURRENCY = "qspPaidCurrency";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_QSP_ACTUAL_PAID = "qspActualPaid";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_QSP_CURRENCY = "qspCurrency";
	public static final String VIEW_EG_QA_ENQUIRY_APPROVED_VIEW_STATUS = "status";

	/**
	 * The plain QA view has the shortest QA prefix, VIEW_EG_QA_VIEW_. A search for VIEW_EG_QA_
	 * also matches every other QA group, the select groups and the submitted-info group, so filter
	 * on the full prefix. Its 38 values are the confirmed set.
	 */
	public static final String VIEW_EG_QA_VIEW_QSP_INVOICE_REF_NO = "qspInvoiceRefNo";
	public static final String VIEW_EG_QA_VIEW_EDITING_STATUS = "editingStatus";
	public static final String VIEW_EG_QA_VIEW_QSP_PAYMENT_DATE = "qspPaymentDate";
	public static final String VIEW_EG_QA_VIEW_QA_NO = "qaNo";
	public static final String VIEW_EG_QA_VIEW_INSPECTION_DATE = "inspectionDate";
	public static final String VIEW_EG_QA_VIEW_JOINT_QC = "jointQc";
	public static final String VIEW_EG_QA_VIEW_V_INVOICE_VENDOR_DATE = "vInvoiceVendorDate";
	public static final String VIEW_EG_QA_VIEW_QSP_INVOICE_NO = "qspInvoiceNo";
	public static final String VIEW_EG_QA_VIEW_QSP_PAID_CURRENCY = "qspPaidCurrency";
	public static final String VIEW_EG_QA_VIEW_HIERARCHY = "hierarchy";
	public static final String VIEW_EG_QA_VIEW_QSP_BLOCK_NO = "qspBlockNo";
	public static final String VIEW_EG_QA_VIEW_QC_COMPANY = "qcCompany";
	public static final String VIEW_EG_QA_VIEW_RESPONSIBLE_PERSON = "responsiblePerson";
	public static final String VIEW_EG_QA_VIEW_RESULT = "result";
	public static final String VIEW_EG_QA_VIEW_V_RECEIVED_AMT = "vReceivedAmt";
	public static final String VIEW_EG_QA_VIEW_V_RECEIVED_AMT_CURRENCY = "vReceivedAmtCurrency";
	public static final String VIEW_EG_QA_VIEW_VERSION = "version";
	public static final String VIEW_EG_QA_VIEW_DEBIT_TO_SUPPLIER = "debitToSupplier";
	public static final String VIEW_EG_QA_VIEW_BUSINESS_NAME = "businessName";
	public static final String VIEW_EG_QA_VIEW_TOTAL_COST_HKD = "totalCostHkd";
	public static final String VIEW_EG_QA_VIEW_V_PAYMENT_DATE = "vPaymentDate";
	public static final String VIEW_EG_QA_VIEW_QSP_INVOICE_DATE = "qspInvoiceDate";
	public static final String VIEW_EG_QA_VIEW_QSP_PAYMENT_REF = "qspPaymentRef";
	public static final String VIEW_EG_QA_VIEW_V_PAYMENT_REF_NO = "vPaymentRefNo";
	public static final String VIEW_EG_QA_VIEW_QC_COMPANY_GROUP = "qcCompanyGroup";
	public static final String VIEW_EG_QA_VIEW_QSP_CURRENCY = "qspCurrency";
	public static final String VIEW_EG_QA_VIEW_QSP_SKONTO = "qspSkonto";
	public static final String VIEW_EG_QA_VIEW_V_TO_ATTN = "vToAttn";
	public static final String VIEW_EG_QA_VIEW_QC_TYPE = "qcType";
	public static final String VIEW_EG_QA_VIEW_DOC_STATUS = "docStatus";
	public static final String VIEW_EG_QA_VIEW_QSP_TOTAL_COST = "qspTotalCost";
	public static final String VIEW_EG_QA_VIEW_V_INVOICE_VENDOR_REF_NO = "vInvoiceVendorRefNo";
	public static final String VIEW_EG_QA_VIEW_STATUS = "status";
	public static final String VIEW_EG_QA_VIEW_UPDATED_ON = "updatedOn";
	public static final String VIEW_EG_QA_VIEW_QSP_ACTUAL_PAID = "qspActualPaid";
	public static final String VIEW_EG_QA_VIEW_REQUESTED_DATE = "requestedDate";
	public static final String VIEW_EG_QA_VIEW_QC_GROUP = "qcGroup";
	public static final String VIEW_EG_QA_VIEW_UPDATE_USER = "updateUser";

	/**
	 * The completed QA view is the last of the eight document-level groups that share the same 38
	 * values. Those groups differ only in prefix and in line order.
	 */
	public static final String VIEW_EG_QA_COMPLETED_VIEW_QSP_SKONTO = "qspSkonto";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_REQUESTED_DATE = "requestedDate";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_VERSION = "version";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_V_TO_ATTN = "vToAttn";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_V_RECEIVED_AMT_CURRENCY = "vReceivedAmtCurrency";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_UPDATED_ON = "updatedOn";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_QA_NO = "qaNo";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_QSP_PAID_CURRENCY = "qspPaidCurrency";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_JOINT_QC = "jointQc";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_QC_TYPE = "qcType";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_QSP_CURRENCY = "qspCurrency";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_DEBIT_TO_SUPPLIER = "debitToSupplier";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_V_INVOICE_VENDOR_REF_NO = "vInvoiceVendorRefNo";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_V_PAYMENT_DATE = "vPaymentDate";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_QSP_INVOICE_DATE = "qspInvoiceDate";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_QSP_PAYMENT_REF = "qspPaymentRef";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_V_PAYMENT_REF_NO = "vPaymentRefNo";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_V_RECEIVED_AMT = "vReceivedAmt";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_QSP_ACTUAL_PAID = "qspActualPaid";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_TOTAL_COST_HKD = "totalCostHkd";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_QC_GROUP = "qcGroup";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_V_INVOICE_VENDOR_DATE = "vInvoiceVendorDate";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_QC_COMPANY_GROUP = "qcCompanyGroup";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_QSP_PAYMENT_DATE = "qspPaymentDate";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_QSP_INVOICE_NO = "qspInvoiceNo";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_INSPECTION_DATE = "inspectionDate";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_EDITING_STATUS = "editingStatus";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_DOC_STATUS = "docStatus";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_RESPONSIBLE_PERSON = "responsiblePerson";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_QC_COMPANY = "qcCompany";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_QSP_BLOCK_NO = "qspBlockNo";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_HIERARCHY = "hierarchy";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_STATUS = "status";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_BUSINESS_NAME = "businessName";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_QSP_TOTAL_COST = "qspTotalCost";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_QSP_INVOICE_REF_NO = "qspInvoiceRefNo";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_RESULT = "result";
	public static final String VIEW_EG_QA_COMPLETED_VIEW_UPDATE_USER = "updateUser";

	/**
	 * Submitted-info keys: updatedOn, parentId, name, code and parentCode. The forwarder-type
	 * popup group below declares these same five values plus forwarderCode.
	 */
	public static final String VIEW_EG_QA_SUBMITTED_INFO_VIEW_UPDATED_ON = "updatedOn";
	public static final String VIEW_EG_QA_SUBMITTED_INFO_VIEW_PARENT_ID = "parentId";
	public static final String VIEW_EG_QA_SUBMITTED_INFO_VIEW_NAME = "name";
	public static final String VIEW_EG_QA_SUBMITTED_INFO_VIEW_CODE = "code";
	public static final String VIEW_EG_QA_SUBMITTED_INFO_VIEW_PARENT_CODE = "parentCode";

	/**
	 * The forwarder address view has 30 keys. AddressComName and Forwarder begin with a capital
	 * letter, and since matching is case-sensitive they have to be used exactly as written. The
	 * address lines run from address1 to address4, where the customer-address popup at the top has
	 * only two.
	 */
	public static final String VIEW_FORW_ADDR_VIEW_NOTES = "notes";
	public static final String VIEW_FORW_ADDR_VIEW_ADDR_COUNTRY = "addrCountry";
	public static final String VIEW_FORW_ADDR_VIEW_SHORT_NAME = "shortName";
	/**
	 * forwarderTypes, in the plural, appears in the address, active, plain and contact forwarder
	 * groups. The forwarder-type popup group does not carry it and has forwarderCode and code
	 * instead.
	 */
	public static final String VIEW_FORW_ADDR_VIEW_FORWARDER_TYPES = "forwarderTypes";
	public static final String VIEW_FORW_ADDR_VIEW_ADDRESS_COM_NAME = "AddressComName";
	public static final String VIEW_FORW_ADDR_VIEW_EDITING_STATUS = "editingStatus";
	public static final String VIEW_FORW_ADDR_VIEW_STATE_OR_PROVINCE = "stateOrProvince";
	/**
	 * The capitalised Forwarder is the value in all four forwarder groups. The CPO and VPO
	 * shipment groups and the VPO ship-detail shipment popup use lower-case forwarder. The two
	 * spellings are different keys.
	 */
	public static final String VIEW_FORW_ADDR_VIEW_FORWARDER = "Forwarder";
	public static final String VIEW_FORW_ADDR_VIEW_POSTAL_CODE = "postalCode";
	public static final String VIEW_FORW_ADDR_VIEW_COMPANY_NAME = "companyName";
	public static final String VIEW_FORW_ADDR_VIEW_ADDRESS_TYPE = "addressType";
	public static final String VIEW_FORW_ADDR_VIEW_PORT_LOAD = "portLoad";
	public static final String VIEW_FORW_ADDR_VIEW_INCOTERM = "incoterm";
	public static final String VIEW_FORW_ADDR_VIEW_ADDRESS2 = "address2";
	public static final String VIEW_FORW_ADDR_VIEW_ADDRESS1 = "address1";
	public static final String VIEW_FORW_ADDR_VIEW_ADDRESS4 = "address4";
	public static final String VIEW_FORW_ADDR_VIEW_ADDRESS3 = "address3";
	public static final String VIEW_FORW_ADDR_VIEW_PAYMENT_TERM = "paymentTerm";
	public static final String VIEW_FORW_ADDR_VIEW_VERSION = "version";
	public static final String VIEW_FORW_ADDR_VIEW_ALT_REF_NO = "altRefNo";
	public static final String VIEW_FORW_ADDR_VIEW_DOC_STATUS = "docStatus";
	public static final String VIEW_FORW_ADDR_VIEW_COUNTRY = "country";
	public static final String VIEW_FORW_ADDR_VIEW_UPDATE_USER = "updateUser";
	/**
	 * isInactive is declared in this address group and in the contact group, and in no other
	 * forwarder group. The same holds for forwarderId at the end of this group.
	 */
	public static final String VIEW_FORW_ADDR_VIEW_IS_INACTIVE = "isInactive";
	public static final String VIEW_FORW_ADDR_VIEW_PARENT_OR_GROUP = "parentOrGroup";
	public static final String VIEW_FORW_ADDR_VIEW_TOWN_ORTOWN_OR_CITY = "townOrtownOrCity";
	/**
	 * defaultAddress here and defaultContact in the forwarder contact group are the only keys in
	 * this interface that begin with default.
	 */
	public static final String VIEW_FORW_ADDR_VIEW_DEFAULT_ADDRESS = "defaultAddress";
	public static final String VIEW_FORW_ADDR_VIEW_REFERENCE = "reference";
	public static final String VIEW_FORW_ADDR_VIEW_UPDATED_ON = "updatedOn";
	/**
	 * forwarderId appears in this address group and in the contact group. The active and plain
	 * forwarder views have forwarderCode and no forwarderId, and this group has no forwarderCode.
	 */
	public static final String VIEW_FORW_ADDR_VIEW_FORWARDER_ID = "forwarderId";

	/**
	 * The forwarder-type popup keys are the five shared with the submitted-info group plus
	 * forwarderCode. forwarderCode is the same literal that the active and plain forwarder views
	 * declare.
	 */
	public static final String VIEW_POP_FORWARDER_TYPE_VIEW_NAME = "name";
	public static final String VIEW_POP_FORWARDER_TYPE_VIEW_FORWARDER_CODE = "forwarderCode";
	public static final String VIEW_POP_FORWARDER_TYPE_VIEW_PARENT_ID = "parentId";
	public static final String VIEW_POP_FORWARDER_TYPE_VIEW_CODE = "code";
	public static final String VIEW_POP_FORWARDER_TYPE_VIEW_PARENT_CODE = "parentCode";
	public static final String VIEW_POP_FORWARDER_TYPE_VIEW_UPDATED_ON = "updatedOn";

	/**
	 * The forwarder active view has fifteen keys. The plain forwarder view that follows declares
	 * the same fifteen values in a different order.
	 */
	public static final String VIEW_FORW_ACTIVE_VIEW_EDITING_STATUS = "editingStatus";
	public static final String VIEW_FORW_ACTIVE_VIEW_INCOTERM = "incoterm";
	public static final String VIEW_FORW_ACTIVE_VIEW_PAYMENT_TERM = "paymentTerm";
	public static final String VIEW_FORW_ACTIVE_VIEW_FORWARDER = "Forwarder";
	public static final String VIEW_FORW_ACTIVE_VIEW_ALT_REF_NO = "altRefNo";
	public static final String VIEW_FORW_ACTIVE_VIEW_UPDATED_ON = "updatedOn";
	public static final String VIEW_FORW_ACTIVE_VIEW_PARENT_OR_GROUP = "parentOrGroup";
	public static final String VIEW_FORW_ACTIVE_VIEW_DOC_STATUS = "docStatus";
	public static final String VIEW_FORW_ACTIVE_VIEW_FORWARDER_CODE = "forwarderCode";
	public static final String VIEW_FORW_ACTIVE_VIEW_COMPANY_NAME = "companyName";
	public static final String VIEW_FORW_ACTIVE_VIEW_SHORT_NAME = "shortName";
	public static final String VIEW_FORW_ACTIVE_VIEW_FORWARDER_TYPES = "forwarderTypes";
	public static final String VIEW_FORW_ACTIVE_VIEW_VERSION = "version";
	public static final String VIEW_FORW_ACTIVE_VIEW_COUNTRY = "country";
	public static final String VIEW_FORW_ACTIVE_VIEW_UPDATE_USER = "updateUser";

	/**
	 * The plain forwarder view repeats the active view's fifteen values. Neither group has
	 * forwarderId, isInactive or address keys; those are declared only in the address and contact
	 * groups.
	 */
	public static final String VIEW_FORW_VIEW_COMPANY_NAME = "companyName";
	public static final String VIEW_FORW_VIEW_UPDATE_USER = "updateUser";
	public static final String VIEW_FORW_VIEW_COUNTRY = "country";
	public static final String VIEW_FORW_VIEW_EDITING_STATUS = "editingStatus";
	public static final String VIEW_FORW_VIEW_INCOTERM = "incoterm";
	public static final String VIEW_FORW_VIEW_FORWARDER_CODE = "forwarderCode";
	public static final String VIEW_FORW_VIEW_PARENT_OR_GROUP = "parentOrGroup";
	public static final String VIEW_FORW_VIEW_VERSION = "version";
	public static final String VIEW_FORW_VIEW_FORWARDER_TYPES = "forwarderTypes";
	public static final String VIEW_FORW_VIEW_SHORT_NAME = "shortName";
	public static final String VIEW_FORW_VIEW_DOC_STATUS = "docStatus";
	public static final String VIEW_FORW_VIEW_UPDATED_ON = "updatedOn";
	public static final String VIEW_FORW_VIEW_PAYMENT_TERM = "paymentTerm";
	public static final String VIEW_FORW_VIEW_ALT_REF_NO = "altRefNo";
	public static final String VIEW_FORW_VIEW_FORWARDER = "Forwarder";

	/**
	 * The forwarder contact view has 27 keys. It joins contact keys such as firstName, lastName,
	 * position, department, telNo, faxNo, mobileNo and email with keys it shares with the address
	 * group: companyName, shortName, parentOrGroup, incoterm and paymentTerm.
	 */
	public static final String VIEW_FORW_CONTACT_VIEW_VERSION = "version";
	public static final String VIEW_FORW_CONTACT_VIEW_COMPANY_NAME = "companyName";
	public static final String VIEW_FORW_CONTACT_VIEW_CONTACT_TYPE = "contactType";
	public static final String VIEW_FORW_CONTACT_VIEW_LAST_NAME = "lastName";
	public static final String VIEW_FORW_CONTACT_VIEW_MOBILE_NO = "mobileNo";
	public static final String VIEW_FORW_CONTACT_VIEW_FORWARDER_TYPES = "forwarderTypes";
	public static final String VIEW_FORW_CONTACT_VIEW_UPDATED_ON = "updatedOn";
	public static final String VIEW_FORW_CONTACT_VIEW_EMAIL = "email";
	public static final String VIEW_FORW_CONTACT_VIEW_UPDATE_USER = "updateUser";
	public static final String VIEW_FORW_CONTACT_VIEW_FAX_NO = "faxNo";
	public static final String VIEW_FORW_CONTACT_VIEW_SHORT_NAME = "shortName";
	public static final String VIEW_FORW_CONTACT_VIEW_DOC_STATUS = "docStatus";
	public static final String VIEW_FORW_CONTACT_VIEW_FORWARDER = "Forwarder";
	public static final String VIEW_FORW_CONTACT_VIEW_IS_INACTIVE = "isInactive";
	public static final String VIEW_FORW_CONTACT_VIEW_FIRST_NAME = "firstName";
	public static final String VIEW_FORW_CONTACT_VIEW_FORWARDER_ID = "forwarderId";
	public static final String VIEW_FORW_CONTACT_VIEW_NOTES = "notes";
	public static final String VIEW_FORW_CONTACT_VIEW_EDITING_STATUS = "editingStatus";
	public static final String VIEW_FORW_CONTACT_VIEW_DEPARTMENT = "department";
	public static final String VIEW_FORW_CONTACT_VIEW_ALT_REF_NO = "altRefNo";
	public static final String VIEW_FORW_CONTACT_VIEW_POSITION = "position";
	public static final String VIEW_FORW_CONTACT_VIEW_PARENT_OR_GROUP = "parentOrGroup";
	public static final String VIEW_FORW_CONTACT_VIEW_INCOTERM = "incoterm";
	public static final String VIEW_FORW_CONTACT_VIEW_DEFAULT_CONTACT = "defaultContact";
	public static final String VIEW_FORW_CONTACT_VIEW_PAYMENT_TERM = "paymentTerm";
	public static final String VIEW_FORW_CONTACT_VIEW_TEL_NO = "telNo";
	public static final String VIEW_FORW_CONTACT_VIEW_COUNTRY = "country";


	/**
	 * The CPO quantity-by-item view has 39 keys. The values Cpo and CpoItem start with a capital
	 * letter while the rest are camelCase, and they have to be matched in exactly that form.
	 */
	public static final String VIEW_CPO_QTY_ITEM_VIEW_SPEC_DESC = "specDesc";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_ITEM_NO = "itemNo";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_CPO_ITEM = "CpoItem";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_LOT_NO = "lotNo";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_DOC_STATUS = "docStatus";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_SPEC_VERSION = "specVersion";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_SEASON = "season";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_CPO = "Cpo";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_EDITING_STATUS = "editingStatus";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_INCOTERM_NAME = "incotermName";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_VERSION = "version";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_CUSTOMER_ITEM_NO = "customerItemNo";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_CPO_NO = "cpoNo";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_PAYMENT_TERM_NAME = "paymentTermName";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_UPDATED_USER = "updatedUser";
	/**
	 * osCiQty and osQty are separate keys in this group, and so are plannedQty and allocatedQty.
	 * The CPO shipment-level groups below also carry osCiQty and osQty but declare neither
	 * plannedQty nor allocatedQty.
	 */
	public static final String VIEW_CPO_QTY_ITEM_VIEW_OS_CI_QTY = "osCiQty";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_PRICE = "price";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_PROJECT_REFERENCE = "projectReference";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_HIERARCHY = "hierarchy";
	/**
	 * Several keys here come in pairs: ccy with ccyName, season with seasonName, incoterm with
	 * incotermName, and paymentTerm with paymentTermName. Each half of a pair is its own key, so
	 * reading one never returns the other's value.
	 */
	public static final String VIEW_CPO_QTY_ITEM_VIEW_CCY = "ccy";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_PO_STATUS = "poStatus";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_ITEM_DESC = "itemDesc";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_PAYMENT_TERM = "paymentTerm";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_TOTAL_AMOUNT = "totalAmount";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_CCY_NAME = "ccyName";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_CPO_DATE = "cpoDate";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_CUST_PO_NO = "custPoNo";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_PLANNED_QTY = "plannedQty";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_PAYMENT_INSTRUCTIONS = "paymentInstructions";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_ALLOCATED_QTY = "allocatedQty";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_SEASON_NAME = "seasonName";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_UPDATED_ON = "updatedOn";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_OS_QTY = "osQty";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_SPEC_SHORT_DESC = "specShortDesc";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_CUSTOMER = "customer";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_INCOTERM = "incoterm";
	/**
	 * This key's value is the bare word set. The CPO item popup and the VPO ship-detail shipment
	 * popup use isSet, a different string, so the two cannot be swapped.
	 */
	public static final String VIEW_CPO_QTY_ITEM_VIEW_SET = "set";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_OTHER_TERMS_CONDITIONS = "otherTermsConditions";
	public static final String VIEW_CPO_QTY_ITEM_VIEW_SHORT_DESC = "shortDesc";



	/**
	 * The CPO CPM active view has nine keys. The all-CPM group that follows has the same values
	 * except docStatus, which of the two only this active group declares.
	 */
	public static final String VIEW_CPO_CPM_ACTIVE_VIEW_ITEM_DESC = "itemDesc";
	public static final String VIEW_CPO_CPM_ACTIVE_VIEW_CPM_SUM = "cpmSum";
	public static final String VIEW_CPO_CPM_ACTIVE_VIEW_SHIPMENT_NO = "shipmentNo";
	public static final String VIEW_CPO_CPM_ACTIVE_VIEW_ITEM_NO = "itemNo";
	public static final String VIEW_CPO_CPM_ACTIVE_VIEW_CPO_NO = "cpoNo";
	public static final String VIEW_CPO_CPM_ACTIVE_VIEW_STATUS = "status";
	public static final String VIEW_CPO_CPM_ACTIVE_VIEW_DOC_STATUS = "docStatus";
	public static final String VIEW_CPO_CPM_ACTIVE_VIEW_UPDATED_ON = "updatedOn";
	public static final String VIEW_CPO_CPM_ACTIVE_VIEW_CPM_TASK = "cpmTask";

	/**
	 * The CPO CPM all view has eight keys: the active group's nine without docStatus. This group
	 * defines no constant with that value.
	 */
	public static final String VIEW_CPO_CPM_ALL_VIEW_STATUS ="status";
	public static final String VIEW_CPO_CPM_ALL_VIEW_ITEM_DESC ="itemDesc";
	public static final String VIEW_CPO_CPM_ALL_VIEW_CPM_SUM = "cpmSum";
	public static final String VIEW_CPO_CPM_ALL_VIEW_ITEM_NO = "itemNo";
	public static final String VIEW_CPO_CPM_ALL_VIEW_CPM_TASK = "cpmTask";
	public static final String VIEW_CPO_CPM_ALL_VIEW_UPDATED_ON = "updatedOn";
	public static final String VIEW_CPO_CPM_ALL_VIEW_CPO_NO = "cpoNo";	
	public static final String VIEW_CPO_CPM_ALL_VIEW_SHIPMENT_NO = "shipmentNo";


	/**
	 * The CPO item popup has thirteen keys, including cpoItemId and cpoId, which none of the CPO
	 * quantity groups carry. custItemNo here is a different string from customerItemNo, which the
	 * CPO quantity groups use.
	 */
	public static final String VIEW_POP_CPO_ITEM_CUST_PO_NO = "custPoNo";
	public static final String VIEW_POP_CPO_ITEM_EDITING_STATUS = "editingStatus";
	public static final String VIEW_POP_CPO_ITEM_CUST_ITEM_NO = "custItemNo";
	public static final String VIEW_POP_CPO_ITEM_UPDATED_ON = "updatedOn";
	public static final String VIEW_POP_CPO_ITEM_CPO_ITEM_ID = "cpoItemId";
	public static final String VIEW_POP_CPO_ITEM_LOT_NO = "lotNo";
	public static final String VIEW_POP_CPO_ITEM_DOC_STATUS = "docStatus";
	public static final String VIEW_POP_CPO_ITEM_CPO_ID = "cpoId";
	public static final String VIEW_POP_CPO_ITEM_ITEM_NO = "itemNo";
	public static final String VIEW_POP_CPO_ITEM_CPO_NO = "cpoNo";
	public static final String VIEW_POP_CPO_ITEM_IS_SET = "isSet";
	public static final String VIEW_POP_CPO_ITEM_STATUS = "status";
	public static final String VIEW_POP_CPO_ITEM_ITEM_DESC = "itemDesc";


	/**
	 * The CPO draft view has 28 keys, and the CPO view and CPO active groups below declare exactly
	 * these 28 values. Among the CPO groups, only these three carry totalQty and the
	 * integrationNote, integrationSource and integrationStatus keys.
	 */
	public static final String VIEW_CPO_DRAFT_VIEW_CCY = "ccy";
	public static final String VIEW_CPO_DRAFT_VIEW_PAYMENT_TERM_NAME = "paymentTermName";
	public static final String VIEW_CPO_DRAFT_VIEW_PROJECT_REFERENCE = "projectReference";
	public static final String VIEW_CPO_DRAFT_VIEW_UPDATED_USER = "updatedUser";
	public static final String VIEW_CPO_DRAFT_VIEW_PAYMENT_INSTRUCTIONS = "paymentInstructions";
	public static final String VIEW_CPO_DRAFT_VIEW_DOC_STATUS = "docStatus";
	public static final String VIEW_CPO_DRAFT_VIEW_CUSTOMER = "customer";
	public static final String VIEW_CPO_DRAFT_VIEW_INCOTERM_NAME = "incotermName";
	public static final String VIEW_CPO_DRAFT_VIEW_TOTAL_AMOUNT = "totalAmount";
	public static final String VIEW_CPO_DRAFT_VIEW_SEASON = "season";
	public static final String VIEW_CPO_DRAFT_VIEW_EDITING_STATUS = "editingStatus";
	public static final String VIEW_CPO_DRAFT_VIEW_INTEGRATION_NOTE = "integrationNote";
	public static final String VIEW_CPO_DRAFT_VIEW_CPO = "Cpo";
	public static final String VIEW_CPO_DRAFT_VIEW_INCOTERM = "incoterm";
	public static final String VIEW_CPO_DRAFT_VIEW_CPO_DATE = "cpoDate";
	public static final String VIEW_CPO_DRAFT_VIEW_PAYMENT_TERM = "paymentTerm";
	public static final String VIEW_CPO_DRAFT_VIEW_OTHER_TERMS_CONDITIONS = "otherTermsConditions";
	public static final String VIEW_CPO_DRAFT_VIEW_UPDATED_ON = "updatedOn";
	public static final String VIEW_CPO_DRAFT_VIEW_CCY_NAME = "ccyName";
	public static final String VIEW_CPO_DRAFT_VIEW_CUST_PO_NO = "custPoNo";
	public static final String VIEW_CPO_DRAFT_VIEW_TOTAL_QTY = "totalQty";
	public static final String VIEW_CPO_DRAFT_VIEW_CPO_NO = "cpoNo";
	public static final String VIEW_CPO_DRAFT_VIEW_INTEGRATION_SOURCE = "integrationSource";
	public static final String VIEW_CPO_DRAFT_VIEW_SEASON_NAME = "seasonName";
	public static final String VIEW_CPO_DRAFT_VIEW_PO_STATUS = "poStatus";
	public static final String VIEW_CPO_DRAFT_VIEW_INTEGRATION_STATUS = "integrationStatus";
	public static final String VIEW_CPO_DRAFT_VIEW_SHORT_DESC = "shortDesc";
	public static final String VIEW_CPO_DRAFT_VIEW_VERSION = "version";


	/**
	 * The CPO quantity-by-shipment view has 72 keys. Beyond the header keys it carries shipment
	 * keys such as CpoShip, CpoShipDtl, shipmentNo and shipmentDate, the port, country,
	 * final-destination, pack-type and shipment-method keys each with a Name companion, and role
	 * keys such as buyer, merchandiser, planner and the designer keys.
	 */
	public static final String VIEW_CPO_QTY_SHIP_VIEW_INSPECTOR = "inspector";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_LOT_NO = "lotNo";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_FINAL_DESTINATION_NAME = "finalDestinationName";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_COUNTRY_OF_ORIGIN = "countryOfOrigin";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_QTY = "qty";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_PORT_OF_DISCHARGE = "portOfDischarge";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_CCY_NAME = "ccyName";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_SHIPMENT_METHOD = "shipmentMethod";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_VERSION = "version";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_QA_OFFICER = "qaOfficer";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_CCY = "ccy";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_PLANNER = "planner";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_ITEM_NO = "itemNo";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_MERCHANDISER = "merchandiser";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_SEASON_NAME = "seasonName";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_SEASON = "season";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_FINAL_DESTINATION = "finalDestination";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_PRODUCT_DEVELOPER = "productDeveloper";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_PORT_OF_DISCHARGE_NAME = "portOfDischargeName";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_HIERARCHY = "hierarchy";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_SET = "set";
	/**
	 * osCiQty and osQty appear here as in the item-level group, but this group has neither
	 * plannedQty nor allocatedQty. It is not a superset of the quantity-by-item group.
	 */
	public static final String VIEW_CPO_QTY_SHIP_VIEW_OS_CI_QTY = "osCiQty";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_DOC_STATUS = "docStatus";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_SHIPMENT_DATE = "shipmentDate";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_CUSTOMER_ITEM_NO = "customerItemNo";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_PAYMENT_INSTRUCTIONS = "paymentInstructions";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_SPEC_SHORT_DESC = "specShortDesc";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_PORT_OF_LOADING = "portOfLoading";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_EDITING_STATUS = "editingStatus";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_CPO_NO = "cpoNo";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_CPO = "Cpo";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_COUNTRY_OF_DEST = "countryOfDest";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_PO_STATUS = "poStatus";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_SPEC_DESC = "specDesc";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_PAYMENT_TERM = "paymentTerm";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_CPO_DATE = "cpoDate";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_PORT_OF_LOADING_NAME = "portOfLoadingName";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_COUNTRY_OF_ORIGIN_NAME = "countryOfOriginName";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_BUYER = "buyer";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_CPO_ITEM = "CpoItem";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_FORWARDER = "forwarder";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_CUSTOMER = "customer";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_PROJECT_REFERENCE = "projectReference";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_ARRIVAL_DATE = "arrivalDate";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_CPO_SHIP = "CpoShip";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_ITEM_DESC = "itemDesc";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_OS_QTY = "osQty";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_CPO_SHIP_DTL = "CpoShipDtl";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_SHIPMENT_NO = "shipmentNo";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_SHORT_DESC = "shortDesc";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_TECHNICAL_DESIGNER = "technicalDesigner";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_PACK_TYPE = "packType";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_COUNTRY_OF_DEST_NAME = "countryOfDestName";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_PACK_TYPE_NAME = "packTypeName";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_DESIGN_STYLIST = "designStylist";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_CUST_PO_NO = "custPoNo";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_INCOTERM_NAME = "incotermName";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_UPDATED_ON = "updatedOn";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_PAYMENT_TERM_NAME = "paymentTermName";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_FORWARDER_DATE = "forwarderDate";
	/**
	 * inDCDate here has a capital DC, while the VPO shipment groups and the VPO ship-detail
	 * shipment popup use inDcDate. They are different keys, so CPO and VPO shipment code cannot
	 * share one constant for this field.
	 */
	public static final String VIEW_CPO_QTY_SHIP_VIEW_IN_DC_DATE = "inDCDate";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_UPDATED_USER = "updatedUser";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_EX_FACTORY_DATE = "exFactoryDate";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_PRICE = "price";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_NOTES_INSTRUCTIONS = "notesInstructions";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_SHIPMENT_METHOD_NAME = "shipmentMethodName";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_INCOTERM = "incoterm";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_OTHER_TERMS_CONDITIONS = "otherTermsConditions";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_TOTAL_AMOUNT = "totalAmount";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_SPEC_VERSION = "specVersion";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_SENIOR_MERCHANDISER = "seniorMerchandiser";
	public static final String VIEW_CPO_QTY_SHIP_VIEW_ARTWORK_DESIGNER = "artworkDesigner";



	/**
	 * The CPO OS-quantity-by-item view declares the same 39 values as the CPO quantity-by-item
	 * group above, in another order and under its own prefix.
	 */
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_PLANNED_QTY = "plannedQty";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_PAYMENT_TERM = "paymentTerm";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_ALLOCATED_QTY = "allocatedQty";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_SPEC_VERSION = "specVersion";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_OS_CI_QTY = "osCiQty";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_PAYMENT_TERM_NAME = "paymentTermName";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_CPO = "Cpo";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_SPEC_DESC = "specDesc";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_ITEM_NO = "itemNo";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_PROJECT_REFERENCE = "projectReference";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_OS_QTY = "osQty";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_SHORT_DESC = "shortDesc";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_EDITING_STATUS = "editingStatus";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_LOT_NO = "lotNo";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_SEASON_NAME = "seasonName";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_CCY_NAME = "ccyName";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_SPEC_SHORT_DESC = "specShortDesc";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_HIERARCHY = "hierarchy";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_TOTAL_AMOUNT = "totalAmount";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_DOC_STATUS = "docStatus";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_SEASON = "season";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_VERSION = "version";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_PO_STATUS = "poStatus";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_PRICE = "price";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_CCY = "ccy";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_CPO_NO = "cpoNo";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_PAYMENT_INSTRUCTIONS = "paymentInstructions";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_SET = "set";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_UPDATED_ON = "updatedOn";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_CPO_ITEM = "CpoItem";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_CPO_DATE = "cpoDate";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_OTHER_TERMS_CONDITIONS = "otherTermsConditions";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_CUST_PO_NO = "custPoNo";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_CUSTOMER = "customer";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_CUSTOMER_ITEM_NO = "customerItemNo";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_ITEM_DESC = "itemDesc";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_INCOTERM = "incoterm";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_UPDATED_USER = "updatedUser";
	public static final String VIEW_CPO_OS_QTY_BY_ITEM_VIEW_INCOTERM_NAME = "incotermName";




	/**
	 * The CPO view declares the 28 values of the CPO draft group again, with its own constants.
	 */
	public static final String VIEW_CPO_VIEW_SEASON_NAME = "seasonName";
	public static final String VIEW_CPO_VIEW_SHORT_DESC = "shortDesc";
	public static final String VIEW_CPO_VIEW_CPO_DATE = "cpoDate";
	public static final String VIEW_CPO_VIEW_INCOTERM_NAME = "incotermName";
	public static final String VIEW_CPO_VIEW_INTEGRATION_STATUS = "integrationStatus";
	public static final String VIEW_CPO_VIEW_CCY = "ccy";
	public static final String VIEW_CPO_VIEW_OTHER_TERMS_CONDITIONS = "otherTermsConditions";
	public static final String VIEW_CPO_VIEW_UPDATED_USER = "updatedUser";
	public static final String VIEW_CPO_VIEW_INTEGRATION_SOURCE = "integrationSource";
	public static final String VIEW_CPO_VIEW_DOC_STATUS = "docStatus";
	public static final String VIEW_CPO_VIEW_VERSION = "version";
	public static final String VIEW_CPO_VIEW_CUSTOMER = "customer";
	public static final String VIEW_CPO_VIEW_TOTAL_AMOUNT = "totalAmount";
	public static final String VIEW_CPO_VIEW_SEASON = "season";
	public static final String VIEW_CPO_VIEW_UPDATED_ON = "updatedOn";
	public static final String VIEW_CPO_VIEW_INTEGRATION_NOTE = "integrationNote";
	public static final String VIEW_CPO_VIEW_PAYMENT_TERM_NAME = "paymentTermName";
	public static final String VIEW_CPO_VIEW_PAYMENT_TERM = "paymentTerm";
	public static final String VIEW_CPO_VIEW_PO_STATUS = "poStatus";
	public static final String VIEW_CPO_VIEW_CPO = "Cpo";
	public static final String VIEW_CPO_VIEW_CUST_PO_NO = "custPoNo";
	public static final String VIEW_CPO_VIEW_CCY_NAME = "ccyName";
	public static final String VIEW_CPO_VIEW_INCOTERM = "incoterm";
	public static final String VIEW_CPO_VIEW_PAYMENT_INSTRUCTIONS = "paymentInstructions";
	public static final String VIEW_CPO_VIEW_CPO_NO = "cpoNo";
	public static final String VIEW_CPO_VIEW_TOTAL_QTY = "totalQty";
	public static final String VIEW_CPO_VIEW_EDITING_STATUS = "editingStatus";
	public static final String VIEW_CPO_VIEW_PROJECT_REFERENCE = "projectReference";




	/**
	 * The CPO active view is the third copy of the 28 draft values. Several lines here have two
	 * spaces after String, which makes no difference to the constants.
	 */
	public static final String  VIEW_CPO_ACTIVE_VIEW_DOC_STATUS = "docStatus";
	public static final String  VIEW_CPO_ACTIVE_VIEW_PO_STATUS = "poStatus";
	public static final String  VIEW_CPO_ACTIVE_VIEW_INTEGRATION_NOTE = "integrationNote";
	public static final String  VIEW_CPO_ACTIVE_VIEW_CUST_PO_NO = "custPoNo";
	public static final String  VIEW_CPO_ACTIVE_VIEW_VERSION = "version";
	public static final String  VIEW_CPO_ACTIVE_VIEW_UPDATED_USER = "updatedUser";
	public static final String  VIEW_CPO_ACTIVE_VIEW_SEASON_NAME = "seasonName";
	public static final String  VIEW_CPO_ACTIVE_VIEW_CCY = "ccy";
	public static final String  VIEW_CPO_ACTIVE_VIEW_CPO_NO = "cpoNo";
	public static final String  VIEW_CPO_ACTIVE_VIEW_SEASON = "season";
	public static final String  VIEW_CPO_ACTIVE_VIEW_INCOTERM = "incoterm";
	public static final String  VIEW_CPO_ACTIVE_VIEW_TOTAL_AMOUNT = "totalAmount";
	public static final String  VIEW_CPO_ACTIVE_VIEW_CUSTOMER = "customer";
	public static final String VIEW_CPO_ACTIVE_VIEW_PAYMENT_INSTRUCTIONS = "paymentInstructions";
	public static final String VIEW_CPO_ACTIVE_VIEW_CPO_DATE = "cpoDate";
	public static final String VIEW_CPO_ACTIVE_VIEW_TOTAL_QTY = "totalQty";
	public static final String VIEW_CPO_ACTIVE_VIEW_INCOTERM_NAME = "incotermName";
	public static final String VIEW_CPO_ACTIVE_VIEW_UPDATED_ON = "updatedOn";
	public static final String VIEW_CPO_ACTIVE_VIEW_CPO = "Cpo";
	public static final String VIEW_CPO_ACTIVE_VIEW_PROJECT_REFERENCE = "projectReference";
	public static final String VIEW_CPO_ACTIVE_VIEW_INTEGRATION_SOURCE = "integrationSource";
	public static final String VIEW_CPO_ACTIVE_VIEW_EDITING_STATUS = "editingStatus";
	public static final String VIEW_CPO_ACTIVE_VIEW_OTHER_TERMS_CONDITIONS = "otherTermsConditions";
	public static final String VIEW_CPO_ACTIVE_VIEW_SHORT_DESC = "shortDesc";
	public static final String VIEW_CPO_ACTIVE_VIEW_CCY_NAME = "ccyName";
	public static final String VIEW_CPO_ACTIVE_VIEW_PAYMENT_TERM = "paymentTerm";
	public static final String VIEW_CPO_ACTIVE_VIEW_INTEGRATION_STATUS = "integrationStatus";
	public static final String VIEW_CPO_ACTIVE_VIEW_PAYMENT_TERM_NAME = "paymentTermName";



	/**
	 * The CPO OS-quantity-by-shipment view has 72 keys, with the same values as the CPO
	 * quantity-by-shipment group above, inDCDate included. As with the other paired groups, each
	 * constant is independent of its twin.
	 */
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_DOC_STATUS = "docStatus";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_CUSTOMER = "customer";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_PROJECT_REFERENCE = "projectReference";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_CCY_NAME = "ccyName";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_CUSTOMER_ITEM_NO = "customerItemNo";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_SPEC_DESC = "specDesc";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_COUNTRY_OF_DEST = "countryOfDest";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_IN_DC_DATE = "inDCDate";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_CPO_SHIP = "CpoShip";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_OS_CI_QTY = "osCiQty";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_COUNTRY_OF_ORIGIN = "countryOfOrigin";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_QTY = "qty";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_SHIPMENT_DATE = "shipmentDate";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_PORT_OF_DISCHARGE = "portOfDischarge";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_MERCHANDISER = "merchandiser";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_PACK_TYPE_NAME = "packTypeName";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_SPEC_VERSION = "specVersion";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_CPO_NO = "cpoNo";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_SHORT_DESC = "shortDesc";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_QA_OFFICER = "qaOfficer";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_CPO_ITEM = "CpoItem";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_DESIGN_STYLIST = "designStylist";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_PORT_OF_DISCHARGE_NAME = "portOfDischargeName";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_CPO_SHIP_DTL = "CpoShipDtl";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_ARRIVAL_DATE = "arrivalDate";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_SENIOR_MERCHANDISER = "seniorMerchandiser";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_OTHER_TERMS_CONDITIONS = "otherTermsConditions";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_FINAL_DESTINATION = "finalDestination";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_COUNTRY_OF_DEST_NAME = "countryOfDestName";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_TOTAL_AMOUNT = "totalAmount";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_OS_QTY = "osQty";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_CPO_DATE = "cpoDate";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_CPO = "Cpo";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_SPEC_SHORT_DESC = "specShortDesc";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_PORT_OF_LOADING_NAME = "portOfLoadingName";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_PO_STATUS = "poStatus";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_LOT_NO = "lotNo";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_EDITING_STATUS = "editingStatus";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_SHIPMENT_NO = "shipmentNo";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_SHIPMENT_METHOD = "shipmentMethod";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_BUYER = "buyer";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_INSPECTOR = "inspector";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_PLANNER = "planner";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_CCY = "ccy";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_PAYMENT_TERM = "paymentTerm";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_FINAL_DESTINATION_NAME = "finalDestinationName";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_INCOTERM_NAME = "incotermName";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_PAYMENT_INSTRUCTIONS = "paymentInstructions";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_ARTWORK_DESIGNER = "artworkDesigner";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_CUST_PO_NO = "custPoNo";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_PAYMENT_TERM_NAME = "paymentTermName";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_PRICE = "price";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_COUNTRY_OF_ORIGIN_NAME = "countryOfOriginName";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_INCOTERM = "incoterm";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_SEASON = "season";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_SET = "set";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_PACK_TYPE = "packType";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_ITEM_NO = "itemNo";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_PORT_OF_LOADING = "portOfLoading";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_TECHNICAL_DESIGNER = "technicalDesigner";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_HIERARCHY = "hierarchy";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_FORWARDER_DATE = "forwarderDate";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_UPDATED_USER = "updatedUser";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_SHIPMENT_METHOD_NAME = "shipmentMethodName";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_EX_FACTORY_DATE = "exFactoryDate";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_SEASON_NAME = "seasonName";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_FORWARDER = "forwarder";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_VERSION = "version";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_ITEM_DESC = "itemDesc";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_NOTES_INSTRUCTIONS = "notesInstructions";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_PRODUCT_DEVELOPER = "productDeveloper";
	public static final String VIEW_CPO_OS_QTY_BY_SHIP_VIEW_UPDATED_ON = "updatedOn";


	/**
	 * The VPO draft view has 29 keys. It is the CPO draft's 28 with vpoNo, vpoDate and Vpo where
	 * CPO has cpoNo, cpoDate and Cpo, with otherTC where CPO has otherTermsConditions, and with
	 * vendor added.
	 */
	public static final String VIEW_VPO_DRAFT_VIEW_CCY_NAME = "ccyName";
	public static final String VIEW_VPO_DRAFT_VIEW_CCY = "ccy";
	public static final String VIEW_VPO_DRAFT_VIEW_INTEGRATION_SOURCE = "integrationSource";
	public static final String VIEW_VPO_DRAFT_VIEW_VPO_DATE = "vpoDate";
	public static final String VIEW_VPO_DRAFT_VIEW_PO_STATUS = "poStatus";
	public static final String VIEW_VPO_DRAFT_VIEW_VERSION = "version";
	public static final String VIEW_VPO_DRAFT_VIEW_CUSTOMER = "customer";
	public static final String VIEW_VPO_DRAFT_VIEW_PAYMENT_INSTRUCTIONS = "paymentInstructions";
	public static final String VIEW_VPO_DRAFT_VIEW_INTEGRATION_NOTE = "integrationNote";
	public static final String VIEW_VPO_DRAFT_VIEW_SEASON = "season";
	public static final String VIEW_VPO_DRAFT_VIEW_SHORT_DESC = "shortDesc";
	public static final String VIEW_VPO_DRAFT_VIEW_UPDATED_USER = "updatedUser";
	public static final String VIEW_VPO_DRAFT_VIEW_SEASON_NAME = "seasonName";
	public static final String VIEW_VPO_DRAFT_VIEW_CUST_PO_NO = "custPoNo";
	public static final String VIEW_VPO_DRAFT_VIEW_INCOTERM = "incoterm";
	public static final String VIEW_VPO_DRAFT_VIEW_VPO_NO = "vpoNo";
	public static final String VIEW_VPO_DRAFT_VIEW_INCOTERM_NAME = "incotermName";
	public static final String VIEW_VPO_DRAFT_VIEW_PAYMENT_TERM_NAME = "paymentTermName";
	public static final String VIEW_VPO_DRAFT_VIEW_INTEGRATION_STATUS = "integrationStatus";
	public static final String VIEW_VPO_DRAFT_VIEW_VENDOR = "vendor";
	public static final String VIEW_VPO_DRAFT_VIEW_DOC_STATUS = "docStatus";
	public static final String VIEW_VPO_DRAFT_VIEW_PAYMENT_TERM = "paymentTerm";
	public static final String VIEW_VPO_DRAFT_VIEW_UPDATED_ON = "updatedOn";
	public static final String VIEW_VPO_DRAFT_VIEW_TOTAL_QTY = "totalQty";
	/**
	 * otherTC is used only by the three VPO header groups: draft, view and active. The VPO
	 * quantity and OS-quantity groups use otherTermsCon and the CPO groups use
	 * otherTermsConditions, so there are three distinct keys for this field across the families.
	 */
	public static final String VIEW_VPO_DRAFT_VIEW_OTHER_TC = "otherTC";
	public static final String VIEW_VPO_DRAFT_VIEW_EDITING_STATUS = "editingStatus";
	public static final String VIEW_VPO_DRAFT_VIEW_VPO = "Vpo";
	public static final String VIEW_VPO_DRAFT_VIEW_TOTAL_AMOUNT = "totalAmount";
	public static final String VIEW_VPO_DRAFT_VIEW_PROJECT_REFERENCE = "projectReference";

	/**
	 * These are six keys for the VPO ship-line popup. Five of them, all but vpoNo, are also
	 * declared with the same literals in the VIEW_POP_VPO_SHIP_DTL_V group further down. That
	 * group adds the id keys and updatedOn and has no vpoNo.
	 */
	public static final String VIEW_POP_VPO_SHIPL_V_REMARKS = "remarks";
	public static final String VIEW_POP_VPO_SHIPL_V_QTY = "qty";
	public static final String VIEW_POP_VPO_SHIPL_V_ITEM_NO = "itemNo";
	public static final String VIEW_POP_VPO_SHIPL_V_SHIPMENT_NO = "shipmentNo";
	public static final String VIEW_POP_VPO_SHIPL_V_PACK_TYPE = "packType";
	public static final String VIEW_POP_VPO_SHIPL_V_VPO_NO = "vpoNo";


	/**
	 * The VPO OS-quantity-by-item view has 53 keys. It holds both custPoNo and customerPoNo. Where
	 * the CPO item groups use customerItemNo, paymentInstructions, otherTermsConditions and
	 * itemDesc, it uses custItemNo, paymentInstruct, otherTermsCon and itemDescription.
	 */
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_PRICE = "price";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_ITEM_NO = "itemNo";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_OTHER_TERMS_CON = "otherTermsCon";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_ALLOCATED_QTY = "allocatedQty";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_UPDATED_ON = "updatedOn";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_VPO_DATE = "vpoDate";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_FACTORY = "factory";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_PAYMENT_TERM_NAME = "paymentTermName";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_CUST_ITEM_NO = "custItemNo";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_QTY = "qty";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_TOTAL_AMOUNT = "totalAmount";
	/**
	 * paymentInstruct is shorter than the paymentInstructions used by the VPO header groups and
	 * all CPO groups. Each VPO quantity and OS-quantity group uses this shorter form.
	 */
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_PAYMENT_INSTRUCT = "paymentInstruct";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_VPO = "Vpo";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_SPEC_SHORT_DESC = "specShortDesc";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_VENDOR = "vendor";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_ITEM_DESCRIPTION = "itemDescription";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_CUSTOMER = "customer";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_DESIGN_STYLIST = "designStylist";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_PAYMENT_TERM = "paymentTerm";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_PO_STATUS = "poStatus";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_VPO_ITEM = "VpoItem";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_HIERARCHY = "hierarchy";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_OS_QTY = "osQty";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_VENDOR_ITEM_NO = "vendorItemNo";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_CCY = "ccy";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_PRODUCT_DEVELOPER = "productDeveloper";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_INSPECTOR = "inspector";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_VERSION = "version";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_MERCHANDISER = "merchandiser";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_INCOTERM = "incoterm";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_QA_OFFICER = "qaOfficer";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_CCY_NAME = "ccyName";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_BUYER = "buyer";
	/**
	 * customerPoNo and custPoNo, a few lines further down, are two different keys in this one
	 * group. Each VPO quantity and OS-quantity group declares both, while the VPO header groups
	 * have only custPoNo.
	 */
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_CUSTOMER_PO_NO = "customerPoNo";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_SENIOR_MERCHANDISER = "seniorMerchandiser";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_SEASON = "season";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_EDITING_STATUS = "editingStatus";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_VPO_NO = "vpoNo";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_SET = "set";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_ARTWORK_DESIGNER = "artworkDesigner";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_CUST_PO_NO = "custPoNo";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_PLANNER = "planner";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_SPEC_VERSION = "specVersion";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_INCOTERM_NAME = "incotermName";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_PROJECT_REFERENCE = "projectReference";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_UPDATED_USER = "updatedUser";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_TECHNICAL_DESIGNER = "technicalDesigner";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_SHORT_DESC = "shortDesc";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_DOC_STATUS = "docStatus";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_LOT_NO = "lotNo";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_SEASON_NAME = "seasonName";
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_SPEC_DESC = "specDesc";
	/**
	 * This VPO group also declares cpoNo, as do the other VPO quantity and OS-quantity groups. The
	 * literal is the same as the CPO groups' cpoNo.
	 */
	public static final String VIEW_VPO_OS_QTY_BY_ITEM_VIEW_CPO_NO = "cpoNo";


	/**
	 * The VPO view declares the VPO draft group's 29 values under the VIEW_VPO_VIEW_ prefix.
	 */
	public static final String VIEW_VPO_VIEW_INCOTERM_NAME = "incotermName";
	public static final String VIEW_VPO_VIEW_CCY = "ccy";
	public static final String VIEW_VPO_VIEW_INTEGRATION_STATUS = "integrationStatus";
	public static final String VIEW_VPO_VIEW_OTHER_TC = "otherTC";
	public static final String VIEW_VPO_VIEW_INTEGRATION_NOTE = "integrationNote";
	public static final String VIEW_VPO_VIEW_CCY_NAME = "ccyName";
	public static final String VIEW_VPO_VIEW_PAYMENT_INSTRUCTIONS = "paymentInstructions";
	public static final String VIEW_VPO_VIEW_VPO_NO = "vpoNo";
	public static final String VIEW_VPO_VIEW_UPDATED_ON = "updatedOn";
	public static final String VIEW_VPO_VIEW_PAYMENT_TERM_NAME = "paymentTermName";
	public static final String VIEW_VPO_VIEW_SEASON = "season";
	public static final String VIEW_VPO_VIEW_PROJECT_REFERENCE = "projectReference";
	public static final String VIEW_VPO_VIEW_CUST_PO_NO = "custPoNo";
	public static final String VIEW_VPO_VIEW_INCOTERM = "incoterm";
	public static final String VIEW_VPO_VIEW_SHORT_DESC = "shortDesc";
	public static final String VIEW_VPO_VIEW_VERSION = "version";
	public static final String VIEW_VPO_VIEW_INTEGRATION_SOURCE = "integrationSource";
	public static final String VIEW_VPO_VIEW_TOTAL_AMOUNT = "totalAmount";
	public static final String VIEW_VPO_VIEW_SEASON_NAME = "seasonName";
	public static final String VIEW_VPO_VIEW_UPDATED_USER = "updatedUser";
	public static final String VIEW_VPO_VIEW_DOC_STATUS = "docStatus";
	public static final String VIEW_VPO_VIEW_TOTAL_QTY = "totalQty";
	public static final String VIEW_VPO_VIEW_PAYMENT_TERM = "paymentTerm";
	public static final String VIEW_VPO_VIEW_EDITING_STATUS = "editingStatus";
	public static final String VIEW_VPO_VIEW_VPO = "Vpo";
	public static final String VIEW_VPO_VIEW_VENDOR = "vendor";
	public static final String VIEW_VPO_VIEW_VPO_DATE = "vpoDate";
	public static final String VIEW_VPO_VIEW_PO_STATUS = "poStatus";
	public static final String VIEW_VPO_VIEW_CUSTOMER = "customer";





	/**
	 * The VPO OS-quantity-by-shipment view has 77 keys. It declares both factory and vendor, and
	 * both custPoNo and customerPoNo, together with the shipment, port, country and role keys that
	 * the CPO shipment groups also carry.
	 */
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_EDITING_STATUS = "editingStatus";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_SHIPMENT_METHOD = "shipmentMethod";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_VENDOR = "vendor";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_PRODUCT_DEVELOPER = "productDeveloper";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_FINAL_DESTINATION_NAME = "finalDestinationName";
	/**
	 * inDcDate here has a lower-case c, unlike the inDCDate of the CPO shipment groups. The VPO
	 * quantity-by-shipment group and the ship-detail shipment popup use this same lower-case form.
	 */
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_IN_DC_DATE = "inDcDate";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_HIERARCHY = "hierarchy";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_SHIPMENT_METHOD_NAME = "shipmentMethodName";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_CPO_NO = "cpoNo";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_SENIOR_MERCHANDISER = "seniorMerchandiser";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_PORT_OF_LOADING_NAME = "portOfLoadingName";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_UPDATED_USER = "updatedUser";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_CUSTOMER_PO_NO = "customerPoNo";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_ITEM_NO = "itemNo";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_VERSION = "version";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_VENDOR_ITEM_NO = "vendorItemNo";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_PRICE = "price";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_QA_OFFICER = "qaOfficer";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_VPO = "Vpo";
	/**
	 * VpoShip, like Vpo, VpoItem and VpoShipDtl, starts with a capital letter. The lower-case id
	 * keys vpoShipId and vpoItemId of the popup groups are different strings.
	 */
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_VPO_SHIP = "VpoShip";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_FORWARDER = "forwarder";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_TOTAL_AMOUNT = "totalAmount";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_ALLOCATED_QTY = "allocatedQty";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_OS_QTY = "osQty";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_MERCHANDISER = "merchandiser";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_ARTWORK_DESIGNER = "artworkDesigner";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_ARRIVAL_DATE = "arrivalDate";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_PLANNER = "planner";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_PAYMENT_TERM = "paymentTerm";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_PORT_OF_DISCHARGE = "portOfDischarge";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_INCOTERM_NAME = "incotermName";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_SPEC_DESC = "specDesc";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_SHORT_DESC = "shortDesc";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_FINAL_DESTINATION = "finalDestination";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_SHIPMENT_DATE = "shipmentDate";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_EX_FACTORY_DATE = "exFactoryDate";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_UPDATED_ON = "updatedOn";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_SHIPMENT_NO = "shipmentNo";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_VPO_ITEM = "VpoItem";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_OTHER_TERMS_CON = "otherTermsCon";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_SEASON_NAME = "seasonName";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_CUSTOMER = "customer";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_FORWARDER_DATE = "forwarderDate";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_CUST_PO_NO = "custPoNo";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_VPO_DATE = "vpoDate";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_SPEC_SHORT_DESC = "specShortDesc";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_INSPECTOR = "inspector";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_VPO_NO = "vpoNo";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_SET = "set";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_COUNTRY_OF_DEST = "countryOfDest";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_TECHNICAL_DESIGNER = "technicalDesigner";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_COUNTRY_OF_ORIGIN = "countryOfOrigin";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_LOT_NO = "lotNo";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_BUYER = "buyer";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_PAYMENT_INSTRUCT = "paymentInstruct";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_INCOTERM = "incoterm";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_PORT_OF_DISCHARGE_NAME = "portOfDischargeName";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_COUNTRY_OF_DEST_NAME = "countryOfDestName";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_ITEM_DESCRIPTION = "itemDescription";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_PORT_OF_LOADING = "portOfLoading";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_DOC_STATUS = "docStatus";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_PO_STATUS = "poStatus";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_SPEC_VERSION = "specVersion";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_QTY = "qty";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_NOTES_INSTRUCTIONS = "notesInstructions";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_FACTORY = "factory";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_PACK_TYPE_NAME = "packTypeName";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_PACK_TYPE = "packType";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_SEASON = "season";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_CUST_ITEM_NO = "custItemNo";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_VPO_SHIP_DTL = "VpoShipDtl";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_CCY_NAME = "ccyName";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_PROJECT_REFERENCE = "projectReference";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_CCY = "ccy";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_PAYMENT_TERM_NAME = "paymentTermName";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_COUNTRY_OF_ORIGIN_NAME = "countryOfOriginName";
	public static final String VIEW_VPO_OS_QTY_BY_SHIP_VIEW_DESIGN_STYLIST = "designStylist";




	/**
	 * The VPO CPM active view has nine constants, docStatus among them. They are the CPO CPM
	 * active keys with vpoNo where that group has cpoNo.
	 */
	public static final String  VIEW_VPO_CPM_ACTIVE_VIEW_SHIPMENT_NO = "shipmentNo";
	public static final String  VIEW_VPO_CPM_ACTIVE_VIEW_ITEM_DESC = "itemDesc";
	public static final String  VIEW_VPO_CPM_ACTIVE_VIEW_STATUS = "status";
	public static final String  VIEW_VPO_CPM_ACTIVE_VIEW_ITEM_NO = "itemNo";
	public static final String  VIEW_VPO_CPM_ACTIVE_VIEW_DOC_STATUS = "docStatus";
	public static final String  VIEW_VPO_CPM_ACTIVE_VIEW_UPDATED_ON = "updatedOn";
	public static final String  VIEW_VPO_CPM_ACTIVE_VIEW_CPM_SUM = "cpmSum";
	public static final String  VIEW_VPO_CPM_ACTIVE_VIEW_CPM_TASK = "cpmTask";
	public static final String  VIEW_VPO_CPM_ACTIVE_VIEW_VPO_NO = "vpoNo";

	/**
	 * The VPO quantity-by-item view declares the same 53 values as the VPO OS-quantity-by-item
	 * group above. Unlike the CPO quantity-by-item group, it carries the role keys such as buyer,
	 * planner and merchandiser.
	 */
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_ARTWORK_DESIGNER = "artworkDesigner";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_PLANNER = "planner";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_SET = "set";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_DOC_STATUS = "docStatus";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_UPDATED_ON = "updatedOn";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_DESIGN_STYLIST = "designStylist";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_BUYER = "buyer";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_OS_QTY = "osQty";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_SPEC_VERSION = "specVersion";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_PAYMENT_TERM = "paymentTerm";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_INCOTERM = "incoterm";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_TOTAL_AMOUNT = "totalAmount";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_HIERARCHY = "hierarchy";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_UPDATED_USER = "updatedUser";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_CPO_NO = "cpoNo";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_SEASON = "season";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_VPO_ITEM = "VpoItem";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_QA_OFFICER = "qaOfficer";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_INSPECTOR = "inspector";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_VPO = "Vpo";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_QTY = "qty";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_SENIOR_MERCHANDISER = "seniorMerchandiser";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_VENDOR = "vendor";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_VENDOR_ITEM_NO = "vendorItemNo";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_SPEC_SHORT_DESC = "specShortDesc";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_CCY_NAME = "ccyName";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_SPEC_DESC = "specDesc";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_CCY = "ccy";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_CUST_PO_NO = "custPoNo";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_ITEM_NO = "itemNo";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_CUSTOMER = "customer";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_OTHER_TERMS_CON = "otherTermsCon";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_CUST_ITEM_NO = "custItemNo";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_TECHNICAL_DESIGNER = "technicalDesigner";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_PO_STATUS = "poStatus";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_MERCHANDISER = "merchandiser";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_VPO_DATE = "vpoDate";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_VERSION = "version";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_PROJECT_REFERENCE = "projectReference";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_SHORT_DESC = "shortDesc";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_INCOTERM_NAME = "incotermName";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_FACTORY = "factory";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_PRICE = "price";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_ITEM_DESCRIPTION = "itemDescription";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_VPO_NO = "vpoNo";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_SEASON_NAME = "seasonName";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_LOT_NO = "lotNo";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_PAYMENT_TERM_NAME = "paymentTermName";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_PAYMENT_INSTRUCT = "paymentInstruct";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_PRODUCT_DEVELOPER = "productDeveloper";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_CUSTOMER_PO_NO = "customerPoNo";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_ALLOCATED_QTY = "allocatedQty";
	public static final String  VIEW_VPO_QTY_ITEM_VIEW_EDITING_STATUS = "editingStatus";

	/**
	 * The VPO ship-detail popup view has ten keys. Four of them, vendorId, vpoId, vpoShipId and
	 * vpoItemId, carry the same literals as the SEARCH_VIEW_PopVpoShipDtl keys at the top, so a
	 * key from either group finds the same field without a shared constant.
	 */
	public static final String VIEW_POP_VPO_SHIP_DTL_V_ITEM_NO = "itemNo";
	public static final String VIEW_POP_VPO_SHIP_DTL_V_VPO_ITEM_ID = "vpoItemId";
	public static final String VIEW_POP_VPO_SHIP_DTL_V_PACK_TYPE = "packType";
	public static final String VIEW_POP_VPO_SHIP_DTL_V_SHIPMENT_NO = "shipmentNo";
	public static final String VIEW_POP_VPO_SHIP_DTL_V_QTY = "qty";
	public static final String VIEW_POP_VPO_SHIP_DTL_V_VPO_ID = "vpoId";
	public static final String VIEW_POP_VPO_SHIP_DTL_V_UPDATED_ON = "updatedOn";
	public static final String VIEW_POP_VPO_SHIP_DTL_V_VENDOR_ID = "vendorId";
	public static final String VIEW_POP_VPO_SHIP_DTL_V_REMARKS = "remarks";
	public static final String VIEW_POP_VPO_SHIP_DTL_V_VPO_SHIP_ID = "vpoShipId";

	/**
	 * Keys for the VPO ship-detail shipment popup, 23 in all. shipMode is declared only here,
	 * while the VPO shipment groups use shipmentMethod. uom sits beside uomName, and isSet is used
	 * where the quantity groups use set.
	 */
	public static final String VIEW_P_VPO_S_DTL_SHIP_V_ARRIVAL_DATE = "arrivalDate";
	public static final String VIEW_P_VPO_S_DTL_SHIP_V_CUST_ITEM_NO = "custItemNo";
	public static final String VIEW_P_VPO_S_DTL_SHIP_V_SHIP_MODE = "shipMode";
	public static final String VIEW_P_VPO_S_DTL_SHIP_V_CUST_PO_NO = "custPoNo";
	public static final String VIEW_P_VPO_S_DTL_SHIP_V_VPO_NO = "vpoNo";
	public static final String VIEW_P_VPO_S_DTL_SHIP_V_VENDOR_ITEM_NO = "vendorItemNo";
	public static final String VIEW_P_VPO_S_DTL_SHIP_V_UOM = "uom";
	public static final String VIEW_P_VPO_S_DTL_SHIP_V_ITEM_DESC = "itemDesc";
	public static final String VIEW_P_VPO_S_DTL_SHIP_V_FORWARDER = "forwarder";
	public static final String VIEW_P_VPO_S_DTL_SHIP_V_IN_DC_DATE = "inDcDate";
	public static final String VIEW_P_VPO_S_DTL_SHIP_V_SHIPMENT_NO = "shipmentNo";
	public static final String VIEW_P_VPO_S_DTL_SHIP_V_SHIPMENT_DATE = "shipmentDate";
	public static final String VIEW_P_VPO_S_DTL_SHIP_V_QTY = "qty";
	public static final String VIEW_P_VPO_S_DTL_SHIP_V_UPDATED_ON = "updatedOn";
	public static final String VIEW_P_VPO_S_DTL_SHIP_V_UOM_NAME = "uomName";
	public static final String VIEW_P_VPO_S_DTL_SHIP_V_IS_SET = "isSet";
	public static final String VIEW_P_VPO_S_DTL_SHIP_V_EX_FACTORY_DATE = "exFactoryDate";
	public static final String VIEW_P_VPO_S_DTL_SHIP_V_STATUS = "status";
	public static final String VIEW_P_VPO_S_DTL_SHIP_V_CPO_NO = "cpoNo";
	public static final String VIEW_P_VPO_S_DTL_SHIP_V_LOT_NO = "lotNo";
	public static final String VIEW_P_VPO_S_DTL_SHIP_V_DOC_STATUS = "docStatus";
	public static final String VIEW_P_VPO_S_DTL_SHIP_V_ITEM_NO = "itemNo";
	public static final String VIEW_P_VPO_S_DTL_SHIP_V_EDITING_STATUS = "editingStatus";

	/**
	 * The VPO CPM all view has eight keys: the VPO CPM active set without docStatus. This matches
	 * how the CPO all group differs from its active group.
	 */
	public static final String VIEW_VPO_CPM_ALL_VIEW_ITEM_NO = "itemNo";
	public static final String VIEW_VPO_CPM_ALL_VIEW_SHIPMENT_NO = "shipmentNo";
	public static final String VIEW_VPO_CPM_ALL_VIEW_STATUS = "status";
	public static final String VIEW_VPO_CPM_ALL_VIEW_CPM_TASK = "cpmTask";
	public static final String VIEW_VPO_CPM_ALL_VIEW_VPO_NO = "vpoNo";
	public static final String VIEW_VPO_CPM_ALL_VIEW_CPM_SUM = "cpmSum";
	public static final String VIEW_VPO_CPM_ALL_VIEW_UPDATED_ON = "updatedOn";
	public static final String VIEW_VPO_CPM_ALL_VIEW_ITEM_DESC = "itemDesc";




	/**
	 * The VPO active view is the third copy of the VPO draft's 29 values. A renamed VPO header key
	 * would have to change here, in the draft group and in the view group for all three to keep
	 * matching.
	 */
	public static final String VIEW_VPO_ACTIVE_VIEW_PAYMENT_TERM_NAME = "paymentTermName";
	public static final String VIEW_VPO_ACTIVE_VIEW_CUSTOMER = "customer";
	public static final String VIEW_VPO_ACTIVE_VIEW_PAYMENT_INSTRUCTIONS = "paymentInstructions";
	public static final String VIEW_VPO_ACTIVE_VIEW_VENDOR = "vendor";
	public static final String VIEW_VPO_ACTIVE_VIEW_TOTAL_AMOUNT = "totalAmount";
	public static final String VIEW_VPO_ACTIVE_VIEW_OTHER_TC = "otherTC";
	public static final String VIEW_VPO_ACTIVE_VIEW_UPDATED_ON = "updatedOn";
	public static final String VIEW_VPO_ACTIVE_VIEW_PO_STATUS = "poStatus";
	public static final String VIEW_VPO_ACTIVE_VIEW_INTEGRATION_SOURCE = "integrationSource";
	public static final String VIEW_VPO_ACTIVE_VIEW_DOC_STATUS = "docStatus";
	public static final String VIEW_VPO_ACTIVE_VIEW_VERSION = "version";
	public static final String VIEW_VPO_ACTIVE_VIEW_VPO_DATE = "vpoDate";
	public static final String VIEW_VPO_ACTIVE_VIEW_CUST_PO_NO = "custPoNo";
	public static final String VIEW_VPO_ACTIVE_VIEW_CCY = "ccy";
	public static final String VIEW_VPO_ACTIVE_VIEW_SEASON = "season";
	public static final String VIEW_VPO_ACTIVE_VIEW_INCOTERM_NAME = "incotermName";
	public static final String VIEW_VPO_ACTIVE_VIEW_UPDATED_USER = "updatedUser";
	public static final String VIEW_VPO_ACTIVE_VIEW_PAYMENT_TERM = "paymentTerm";
	public static final String VIEW_VPO_ACTIVE_VIEW_INTEGRATION_STATUS = "integrationStatus";
	public static final String VIEW_VPO_ACTIVE_VIEW_INCOTERM = "incoterm";
	public static final String VIEW_VPO_ACTIVE_VIEW_TOTAL_QTY = "totalQty";
	public static final String VIEW_VPO_ACTIVE_VIEW_CCY_NAME = "ccyName";
	public static final String VIEW_VPO_ACTIVE_VIEW_EDITING_STATUS = "editingStatus";
	public static final String VIEW_VPO_ACTIVE_VIEW_PROJECT_REFERENCE = "projectReference";
	public static final String VIEW_VPO_ACTIVE_VIEW_VPO_NO = "vpoNo";
	public static final String VIEW_VPO_ACTIVE_VIEW_VPO = "Vpo";
	public static final String VIEW_VPO_ACTIVE_VIEW_SEASON_NAME = "seasonName";
	public static final String VIEW_VPO_ACTIVE_VIEW_SHORT_DESC = "shortDesc";
	public static final String VIEW_VPO_ACTIVE_VIEW_INTEGRATION_NOTE = "integrationNote";


	/**
	 * The VPO quantity-by-shipment view has 77 keys, the same values as the VPO
	 * OS-quantity-by-shipment group, and the two are the largest groups in this interface.
	 * itemDescription, paymentInstruct and otherTermsCon follow the VPO quantity spelling, not the
	 * CPO one.
	 */
	public static final String VIEW_VPO_QTY_SHIP_VIEW_UPDATED_USER = "updatedUser";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_ITEM_DESCRIPTION = "itemDescription";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_CCY_NAME = "ccyName";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_PORT_OF_LOADING = "portOfLoading";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_SEASON_NAME = "seasonName";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_FORWARDER_DATE = "forwarderDate";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_SPEC_VERSION = "specVersion";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_INSPECTOR = "inspector";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_CPO_NO = "cpoNo";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_VENDOR_ITEM_NO = "vendorItemNo";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_PAYMENT_TERM_NAME = "paymentTermName";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_LOT_NO = "lotNo";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_NOTES_INSTRUCTIONS = "notesInstructions";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_PACK_TYPE = "packType";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_VERSION = "version";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_VPO_NO = "vpoNo";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_PLANNER = "planner";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_SET = "set";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_TECHNICAL_DESIGNER = "technicalDesigner";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_COUNTRY_OF_ORIGIN = "countryOfOrigin";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_EDITING_STATUS = "editingStatus";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_VPO_ITEM = "VpoItem";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_ALLOCATED_QTY = "allocatedQty";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_SHIPMENT_METHOD_NAME = "shipmentMethodName";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_QA_OFFICER = "qaOfficer";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_PORT_OF_DISCHARGE_NAME = "portOfDischargeName";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_FINAL_DESTINATION_NAME = "finalDestinationName";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_SEASON = "season";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_OTHER_TERMS_CON = "otherTermsCon";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_PAYMENT_TERM = "paymentTerm";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_SHIPMENT_NO = "shipmentNo";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_VPO = "Vpo";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_ARTWORK_DESIGNER = "artworkDesigner";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_COUNTRY_OF_ORIGIN_NAME = "countryOfOriginName";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_HIERARCHY = "hierarchy";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_SHIPMENT_DATE = "shipmentDate";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_EX_FACTORY_DATE = "exFactoryDate";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_PRODUCT_DEVELOPER = "productDeveloper";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_BUYER = "buyer";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_PO_STATUS = "poStatus";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_COUNTRY_OF_DEST_NAME = "countryOfDestName";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_CUSTOMER_PO_NO = "customerPoNo";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_SPEC_DESC = "specDesc";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_PRICE = "price";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_FACTORY = "factory";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_CCY = "ccy";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_SENIOR_MERCHANDISER = "seniorMerchandiser";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_INCOTERM = "incoterm";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_SHIPMENT_METHOD = "shipmentMethod";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_PROJECT_REFERENCE = "projectReference";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_VPO_SHIP_DTL = "VpoShipDtl";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_PORT_OF_DISCHARGE = "portOfDischarge";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_TOTAL_AMOUNT = "totalAmount";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_DOC_STATUS = "docStatus";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_CUST_PO_NO = "custPoNo";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_IN_DC_DATE = "inDcDate";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_COUNTRY_OF_DEST = "countryOfDest";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_ARRIVAL_DATE = "arrivalDate";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_VPO_SHIP = "VpoShip";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_OS_QTY = "osQty";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_VPO_DATE = "vpoDate";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_DESIGN_STYLIST = "designStylist";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_CUST_ITEM_NO = "custItemNo";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_CUSTOMER = "customer";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_ITEM_NO = "itemNo";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_QTY = "qty";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_PACK_TYPE_NAME = "packTypeName";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_FINAL_DESTINATION = "finalDestination";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_PORT_OF_LOADING_NAME = "portOfLoadingName";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_FORWARDER = "forwarder";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_UPDATED_ON = "updatedOn";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_SHORT_DESC = "shortDesc";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_SPEC_SHORT_DESC = "specShortDesc";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_INCOTERM_NAME = "incotermName";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_VENDOR = "vendor";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_MERCHANDISER = "merchandiser";
	public static final String VIEW_VPO_QTY_SHIP_VIEW_PAYMENT_INSTRUCT = "paymentInstruct";


	/**
	 * Miscellaneous view and grid ids. Their constant names use four prefixes, VIEW_ID_, POPUP_,
	 * VIEW_POPUP_ and VIEW_GRID_ID_, so no single prefix search finds all of them.
	 */
	public static final String VIEW_ID_POPUP_QUOTE_CUSTOMER_ITEM_NO_VIEW = "lookupQuoteCustomerItemNos";
	public static final String POPUP_MPO_ADD_ADDRESS_VIEW_GRID = "popupMpoAddAddressViewGrid";
	public static final String POPUP_MPO_ADD_CONTACT_VIEW_GRID = "popupMpoAddContactViewGrid";
	/**
	 * The constant name ends in MPO_ITEM, but the value is popupMpoAddMpoItemViewGrid. Like the
	 * MPO address and contact grids just above, it follows the popup<Doc>Add…ViewGrid form.
	 */
	public static final String VIEW_ID_MPO_ITEM = "popupMpoAddMpoItemViewGrid";
	public static final String VIEW_POPUP_LETTER_OF_CREDIT_ORDERS_GIRD= "popupLetterOfCreditOrdersGird";
	/**
	 * popClaimsViewGrid uses the short pop prefix, like the shipment grid ids earlier in the
	 * interface. A value search limited to popup will miss it.
	 */
	public static final String VIEW_GRID_ID_POP_SELECT_CLAIM = "popClaimsViewGrid";

}
