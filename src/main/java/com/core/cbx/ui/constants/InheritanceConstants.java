/*
 * Declares a flat set of String constants whose values are short camel-case keys built from a
 * leading word such as item, vendor, cpo or shipmentAdvice, followed by words like Copy, Select,
 * Add, New or Gen. The interface has no methods and no mutable state, so there is no call order to
 * respect and the values cannot change at run time. Blank lines group the fields roughly by the
 * leading word of their value, and the two name prefixes INHERITANCE_ID and INHERITANCE_ACTION_ID
 * carry the same String type, so nothing in the compiler keeps them apart. A reference to any
 * field compiles to its string value, so that value, not the constant name, is what every run-time
 * comparison sees.
 */
package com.core.cbx.ui.constants;

/**
 * Fields of an interface are implicitly public, static and final, so the written public final
 * modifiers change nothing and every field is a class-level constant. A class that implements this
 * interface can use the names unqualified; any other class writes InheritanceConstants.NAME.
 */
public interface InheritanceConstants {

	/**
	 * Each field is initialised from a string literal, which makes it a constant variable under
	 * the Java language rules. javac copies the value into every class that references it, so
	 * editing a value here reaches those classes only when they are recompiled as well.
	 */
	public final String INHERITANCE_ID_ITEM_ATTACHMENTS_COPY="itemAttachmentsCopy";
	public final String INHERITANCE_ID_ITEM_IMAGES_COPY="itemImagesCopy";
	/**
	 * itemCustCopy and itemCustSelect two lines down share the prefix itemCust and differ only in
	 * the last word. String equality is exact and case-sensitive, so each value matches only
	 * itself under equals.
	 */
	public final String INHERITANCE_ID_ITEM_CUST_COPY="itemCustCopy";
	public final String INHERITANCE_ID_ITEM_OTHER_COPY="itemOtherCopy";
	public final String INHERITANCE_ID_ITEM_CUST_SELECT="itemCustSelect";
	public final String INHERITANCE_ID_ITEM_AGENT_SELECT="itemAgentSelect";
	public final String INHERITANCE_ID_ITEM_COPY_DOC="itemCopyDoc";
	public final String INHERITANCE_ID_ITEM_NEW_BRIEF="itemNewBrief";
	/**
	 * itemNewCustPo is a prefix of the next value, itemNewCustPoCust, so a
	 * startsWith("itemNewCustPo") test is true for both; equals is needed to tell them apart.
	 */
	public final String INHERITANCE_ID_ITEM_NEW_CUST_PO="itemNewCustPo";
	public final String INHERITANCE_ID_ITEM_NEW_CUST_PO_CUST="itemNewCustPoCust";
	public final String INHERITANCE_ID_ITEM_NEW_RFQ="itemNewRfq";
	/**
	 * These three values form a prefix chain: itemNewVpo, then itemNewVpoCust, then
	 * itemNewVpoCustInfo. For example, "itemNewVpoCustInfo".startsWith("itemNewVpo") is true, so
	 * only an exact comparison picks one of the three.
	 */
	public final String INHERITANCE_ID_ITEM_NEW_VPO="itemNewVpo";
	public final String INHERITANCE_ID_ITEM_NEW_VPO_CUST="itemNewVpoCust";
	public final String INHERITANCE_ID_ITEM_NEW_VPO_CUST_INFO="itemNewVpoCustInfo";
	public final String INHERITANCE_ID_PRICING_RECORDS_NEW_VQ="pricingRecordsNewVq";
	/**
	 * The four cust fields come in Fir and Sec pairs whose values differ only in those three
	 * letters, for example custMarketFirInheritance and custMarketSecInheritance. The brief block
	 * further down repeats the market pair with a brief prefix, as separate strings.
	 */
	public final String INHERITANCE_ID_CUST_FINAL_DEST_FIR_INHERITANCE = "custFinalDestFirInheritance";
	public final String INHERITANCE_ID_CUST_FINAL_DEST_SEC_INHERITANCE = "custFinalDestSecInheritance";
	public final String INHERITANCE_ID_CUST_MARKET_FIR_INHERITANCE = "custMarketFirInheritance";
	public final String INHERITANCE_ID_CUST_MARKET_SEC_INHERITANCE = "custMarketSecInheritance";
	/**
	 * The value itemCreateQuote shares no words with the ITEM_TO_QUOTATION part of the constant
	 * name, so a text search for the value finds this line and not the name. The same gap between
	 * name and value appears in several later fields.
	 */
	public final String INHERITANCE_ACTION_ID_ITEM_TO_QUOTATION="itemCreateQuote";
	public final String INHERITANCE_ACTION_ID_ITEM_NEW_MPO="itemNewMpo";
	public final String INHERITANCE_ACTION_ID_ITEM_NEW_CUSTOMER_INVOICE="itemNewCustInv";
	public final String INHERITANCE_ACTION_ID_ITEM_NEW_VENDOR_INVOICE="itemNewVendorInvoice";
	/**
	 * These two item keys sit apart from the first item block, after the item action ids, but they
	 * belong to the same itemXxx set of values.
	 */
	public final String INHERITANCE_ID_ITEM_CUST_DEST_COPY = "itemCustDestCopy";
	public final String INHERITANCE_ID_ITEM_CUST_MARKET_SELECT = "itemCustMarketSelect";
	
	/**
	 * The factory block uses values that begin with fact. The later factory audit block mixes
	 * factAudit and factoryAudit prefixes, so the leading word alone does not sort every
	 * factory-related key into one set.
	 */
	public final String INHERITANCE_ID_FACT_COPY_CONTACT="factCopyContact";
	public final String INHERITANCE_ID_FACT_ATTACHMENT_COPY="factAttachmentCopy";
	public final String INHERITANCE_ID_FACT_IMAGE_COPY="factImageCopy";
	public final String INHERITANCE_ID_FACT_CUST_SELECT="factCustSelect";
	public final String INHERITANCE_ID_FACT_ADDRESS_COPY="factAddressCopy";
	public final String INHERITANCE_ID_FACT_VENDOR_SELECT="factVendorSelect";
	public final String INHERITANCE_ID_FACT_COPY_DOC="factCopyDoc";
	public final String INHERITANCE_ID_FACT_HC_SELECT="factHcSelect";
	
	public final String INHERITANCE_ID_VENDOR_IMAGE_COPY="vendorImageCopy";
	/**
	 * The field must be referenced by the name exactly as it is spelled here; a search for
	 * VENDOR_CONTACT_COPY does not reach it, while a search for its value vendorContactCopy does.
	 */
	public final String INHERITANCE_ID_VEBDOR_CONTACT_COPY="vendorContactCopy";
	public final String INHERITANCE_ID_VENDOR_ATTACHMENT_COPY="vendorAttachmentCopy";
	public final String INHERITANCE_ID_VENDOR_COPY_DOC="vendorCopyDoc";
	public final String INHERITANCE_ID_VENDOR_CUST_SELECT="vendorCustSelect";
	public final String INHERITANCE_ID_VENDOR_FACT_SELECT="vendorFactSelect";
	
	/**
	 * The vpo block is the largest and mixes INHERITANCE_ID and INHERITANCE_ACTION_ID names among
	 * values that all begin with vpo. Because both prefixes hold plain Strings, either kind can be
	 * passed wherever the other is expected without a compile error.
	 */
	public final String INHERITANCE_ID_VPO_CONTACT_SELECT="vpoContactSelect";
	public final String INHERITANCE_ID_VPO_ADDRESS_SELECT="vpoAddressSelect";
	public final String INHERITANCE_ID_VPO_ITEM_COPY="vpoItemCopy";
	public final String INHERITANCE_ID_VPO_SHIP_COPY="vpoShipCopy";
	public final String INHERITANCE_ID_VPO_ADDRESS_COPY="vpoAddressCopy";
	public final String INHERITANCE_ID_VPO_CONTACT_COPY="vpoContactCopy";
	public final String INHERITANCE_ID_VPO_ATTACHMENT_COPY="vpoAttachmentCopy";
	public final String INHERITANCE_ID_VPO_CHARGE_COPY="vpoChargeCopy";
	public final String INHERITANCE_ID_VPO_ITEM_SELECT="vpoItemSelect";
	public final String INHERITANCE_ACTION_ID_VPO_SELECT_MPO_ITEM="vpoSelectMpoItem";
	public final String INHERITANCE_ACTION_ID_VPO_SELECT_OS_ITEM="vpoSelectOsItem";
	/**
	 * The TASK1 and TASK2 values differ only in their final digit, as do vpoSelectItemTask1 and
	 * vpoSelectItemTask2 further down; the vq-item pair and the plain item pair are four distinct
	 * strings.
	 */
	public final String INHERITANCE_ACTION_ID_VPO_SELECT_VQ_ITEM_TASK1="vpoSelectVqItemTask1";
	public final String INHERITANCE_ACTION_ID_VPO_SELECT_VQ_ITEM_TASK2="vpoSelectVqItemTask2";
	public final String INHERITANCE_ID_VPO_COPY="vpoCopy";
	public final String INHERITANCE_ID_VPO_ITEM_SELECT_FROM_CPO_ITEM="vpoItemSelectFromCpoItem";
	public final String INHERITANCE_ID_VPO_ITEM_COLOR_COPY="vpoItemColorCopy";
	public final String INHERITANCE_ID_VPO_ITEM_SIZE_COPY="vpoItemSizeCopy";
	public final String INHERITANCE_ID_VPO_SELECT_VENDOR="vpoSelectVendor";
	/**
	 * vpoSelectCust here and vpoSelectCustomer three lines down are different strings, so a
	 * comparison against one never matches the other.
	 */
	public final String INHERITANCE_ID_VPO_SELECT_CUST="vpoSelectCust";
	public final String INHERITANCE_ID_VPO_CHARGE_ON_DOC_COPY="vpoChargeOnDocCopy";
	public final String INHERITANCE_ID_VPO_SELECT_PROJECT_ITEM="vpoSelectProjectItem";
	public final String INHERITANCE_ID_VPO_SELECT_CUSTOMER="vpoSelectCustomer";
	public final String INHERITANCE_ID_VPO_SELECT_ITEM_TASK1="vpoSelectItemTask1";
	public final String INHERITANCE_ID_VPO_SELECT_ITEM_TASK2="vpoSelectItemTask2";
	public final String INHERITANCE_ACTION_ID_VPO_SELECT_CLAIM="vpoSelectClaim";
	
	
	/**
	 * These vpo acknowledgement keys begin with vpoAck or vpoPropose, except
	 * shipDtlColorChangeAccepted, whose value does not begin with vpo even though it sits in this
	 * block.
	 */
	public final String INHERITANCE_ACTION_ID_VPO_PROPOSE_CHANGE_VPO_ACK="vpoProposeChangeVpoAck";
	public final String INHERITANCE_ACTION_ID_VPO_ACK_SHIP_DTL_CS_TO_VPO_SHIP_DTL_CS = "vpoAckShipDtlCsToVpoShipDtlCs";
	public final String INHERITANCE_ACTION_ID_VPO_ACK_SHIP_DTL_TO_VPO_SHIP_DTL = "vpoAckShipDtlToVpoShipDtl";
	public final String INHERITANCE_ACTION_ID_SHIP_DTL_COLOR_CHANGE_ACCEPTED = "shipDtlColorChangeAccepted";
	public final String INHERITANCE_ACTION_ID_VPO_ACK_SHIP_TO_VPO_SHIP="vpoAckShipToVpoShip";
	public final String INHERITANCE_ID_CPO_GEN_VPO="cpoGenVpo";
	/**
	 * Holds the same string as INHERITANCE_ACTION_ID_SHIPMENT_BOOKING_GEN_SHIPMENT_ADVICE further
	 * down. The two are equal under equals, and as identical literals they are the same interned
	 * object, so == is true as well. javac rejects both as case labels of one switch as a
	 * duplicate label, and as map keys the second put replaces the first entry.
	 */
	public final String INHERITANCE_ID_SHIPMENT_BOOKING_GEN_SHIPMENT_ADVICE = "shipmentBookingGenShipmentAdvice";
	public final String INHERITANCE_ID_CPO_GEN_CUST_INV = "cpoGenCustInv";
	/**
	 * The first cpo block stops here; more cpo keys (attachments, charges, contacts, addresses,
	 * customer and item selection) follow after the cost sheet template fields, all with values
	 * beginning with cpo.
	 */
	public final String INHERITANCE_ID_CPO_COPY = "cpoCopy";
	public final String INHERITANCE_ID_CPO_SELECT_ITEM_TASK1="cpoSelectItemTask1";
	public final String INHERITANCE_ID_CPO_SELECT_ITEM_TASK2="cpoSelectItemTask2";
	public final String INHERITANCE_ID_CPO_ADD_CONTACT="cpoAddContact";
	public final String INHERITANCE_ID_CPO_ADD_ADDRESS="cpoAddAddress";
	public final String INHERITANCE_ID_CPO_COPY_ITEM="cpoCopyItem";
	public final String INHERITANCE_ID_CPO_SHIP_COPY="cpoShipCopy";
	public final String INHERITANCE_ID_CPO_ITEM_COLOR_COPY="cpoItemColorCopy";
	public final String INHERITANCE_ID_CPO_ITEM_SIZE_COPY="cpoItemSizeCopy";
	
	/**
	 * Every catalog field uses the INHERITANCE_ACTION_ID name prefix, and every value begins with
	 * catalog.
	 */
	public final String INHERITANCE_ACTION_ID_CATALOG_SELECT_AGENT="catalogSelectAgent";
	public final String INHERITANCE_ACTION_ID_CATALOG_IMAGES_COPY="catalogImagesCopy";
	public final String INHERITANCE_ACTION_ID_CATALOG_SELECT_ITEM="catalogSelectItem";
	public final String INHERITANCE_ACTION_ID_CATALOG_SELECT_CUSTOMER="catalogSelectCustomer";
	public final String INHERITANCE_ACTION_ID_CATALOG_ATTACHMENTS_COPY="catalogAttachmentsCopy";
	public final String INHERITANCE_ACTION_ID_CATALOG_COPY_DOC="catalogCopyDoc";
	public final String INHERITANCE_ACTION_ID_CATALOG_CUSTOMER_COPY="catalogCustomerCopy";
	/**
	 * catalogSelectItem is a prefix of catalogSelectItem1 and catalogSelectItem2, and
	 * catalogSelectCustomer is a prefix of its numbered forms, so startsWith on the unnumbered
	 * value matches all three of each set.
	 */
	public final String INHERITANCE_ACTION_ID_CATALOG_SELECT_CUSTOMER2="catalogSelectCustomer2";
	public final String INHERITANCE_ACTION_ID_CATALOG_SELECT_ITEM2="catalogSelectItem2";
	public final String INHERITANCE_ACTION_ID_CATALOG_SELECT_CUSTOMER1="catalogSelectCustomer1";
	public final String INHERITANCE_ACTION_ID_CATALOG_SELECT_ITEM1="catalogSelectItem1";
	/**
	 * The value spells catalogSelectProjectItem, so a search by value finds this field even though
	 * its name splits the words differently.
	 */
	public final String INHERITANCE_ACTION_ID_CATALOG_SELECT_PROJEC_TITEM="catalogSelectProjectItem";
	
	/**
	 * This second vendor block continues the vendor keys from the first one; both blocks use
	 * values beginning with vendor.
	 */
	public final String INHERITANCE_ID_VENDOR_CONTACT_ADDRESS_COPY = "vendorContactAddressCopy";
	public final String INHERITANCE_ID_VENDOR_HC_SELECT = "vendorHcSelect";
	public final String INHERITANCE_ID_VENDOR_KEY_CUSTOMER_COPY = "vendorKeyCustomerCopy";
	public final String INHERITANCE_ID_VENDOR_BUSINESS_TURNOVER_COPY = "vendorBusinessTurnoverCopy";
	public final String INHERITANCE_ID_VENDOR_HISTORICAL_COPY = "vendorHistoricalCopy";
	/**
	 * The cust copy keys end in the copied part (Addresses, Contacts, Images and so on) and are
	 * separate strings from the item, vendor and fact copy keys with similar endings.
	 */
	public final String INHERITANCE_ID_CUST_COPY_ADDRESSES = "custCopyAddresses";
	public final String INHERITANCE_ID_CUST_COPY_CONTACTS = "custCopyContacts";
	public final String INHERITANCE_ID_CUST_COPY_IMAGES = "custCopyImages";
	public final String INHERITANCE_ID_CUST_COPY_ATTACHMENTS = "custCopyAttachments";
	public final String INHERITANCE_ID_CUST_COPY_DOC = "custCopyDoc";
	public final String INHERITANCE_ID_CUST_HC_SELECT = "custHcSelect";
	public final String INHERITANCE_ID_CUST_COPY_MARKET = "custCopyMarket";
	public final String INHERITANCE_ID_CUST_COPY_DESTINATION = "custCopyDestination";
	
	public final String INHERITANCE_ID_CUST_SELECT_VENDOR =  "custSelectVendor";
	
	
	/**
	 * The vq block begins here. vqCopyCostElement and vqCostElement a few lines down are two
	 * distinct values.
	 */
	public final String INHERITANCE_ID_VQ_COPY_CARTON="vqCopyCarton";
	public final String INHERITANCE_ID_VQ_COPY_IMAGE="vqCopyImage";
	public final String INHERITANCE_ID_VQ_COPY_ATTACHMENT="vqCopyAttachment";
	public final String INHERITANCE_ID_VQ_COPY_COST_ELEMENT="vqCopyCostElement";
	public final String INHERITANCE_ID_VQ_COPY_DOC="vqCopyDoc";
	
	/**
	 * vqGenOffersheet uses a lower-case s, while basketGenOfferSheet further down uses a capital
	 * S. Comparison is case-sensitive, so a value typed with the other casing does not match.
	 */
	public final String INHERITANCE_ID_VQ_GEN_OFFERSHEET="vqGenOffersheet";
	public final String INHERITANCE_ACTION_ID_VQ_GEN_VPO="vqGenVpo";
	public final String INHERITANCE_ID_VQ_COST_ELEMENT="vqCostElement";
	public final String INHERITANCE_ACTION_ID_VQ_COPY_OTHER_CHARGES = "vqCopyOtherCharges";
	public final String INHERITANCE_ACTION_ID_VQ_SELECT_VENDOR_CHARGES_TEMP = "vqSelectVendorChargesTemp";
	public final String INHERITANCE_ACTION_ID_VQ_COPY_ADDITIONAL_COSTS = "vqCopyAdditionalCosts";
	public final String INHERITANCE_ID_VQ_SELECT_VENDOR = "vqSelectVendor";
	public final String INHERITANCE_ACTION_ID_VQ_GEN_MPO = "vqGenMpo";
	
	/**
	 * The brief block ends with the Fir and Sec market pair; briefSelectRfqVendor and
	 * briefNewProject also begin with brief but sit in other blocks further down.
	 */
	public final String INHERITANCE_ID_BRIEF_ATTACHMENTS_COPY="briefAttachmentsCopy";
	public final String INHERITANCE_ID_BRIEF_IMAGES_COPY="briefImagesCopy";
	public final String INHERITANCE_ID_BRIEF_CUST_COPY="briefCustCopy";
	public final String INHERITANCE_ID_BRIEF_SELECT_VENDOR="briefSelectVendor";
	public final String INHERITANCE_ID_BRIEF_SELECT_ITEM="briefSelectItem";
	public final String INHERITANCE_ID_BRIEF_SELECT_CUST="briefSelectCust";
	public final String INHERITANCE_ID_BRIEF_SELECT_AGENT="briefSelectAgent";
	public final String INHERITANCE_ID_BRIEF_NEW_RFQ = "briefNewRfq";
	public final String INHERITANCE_ID_BRIEF_NEW_QUOTE = "briefNewQuote";
	public final String INHERITANCE_ID_BRIEF_COPY_DOC = "briefCopyDoc";
	public final String INHERITANCE_ID_BRIEF_NEW_ITEM = "briefNewItem";
	public final String INHERITANCE_ID_BRIEF_CUST_MARKET_FIR_INHERITANCE="briefCustMarketFirInheritance";
	public final String INHERITANCE_ID_BRIEF_CUST_MARKET_SEC_INHERITANCE = "briefCustMarketSecInheritance";
	
	/**
	 * specToQuotation is declared on its own, apart from the spec copy and select keys below,
	 * while its value shares their spec prefix.
	 */
	public final String INHERITANCE_ACTION_ID_SPEC_TO_QUOTATION="specToQuotation";
	
	
	public final String INHERITANCE_ID_SPEC_ATTACHMENTS_COPY="specAttachmentsCopy";
	public final String INHERITANCE_ID_SPEC_IMAGES_COPY="specImagesCopy";
	public final String INHERITANCE_ID_SPEC_LABEL_COPY="specLabelCopy";
	public final String INHERITANCE_ID_SPEC_REQUIREMENT_COPY="specRequirementCopy";
	public final String INHERITANCE_ID_SPEC_LABEL_SELECT="specLabelSelect";
	public final String INHERITANCE_ID_SPEC_REQUIREMENT_SELECT="specRequirementSelect";
	public final String INHERITANCE_ID_SPEC_COPY_DOC="specCopyDoc";
	public final String INHERITANCE_ID_SPEC_COPY_COLOR="specCopyColor";
	public final String INHERITANCE_ID_SPEC_COPY_SIZE="specCopySize";
	public final String INHERITANCE_ID_SPEC_SIZE_SELECT_SIZE_TEMPLATE = "specSizeSelectSizeTemplate";
	public final String INHERITANCE_ACTION_ID_SPEC_SELECT_COLOR="specSelectColor";
	public final String INHERITANCE_ACTION_ID_SPEC_SELECT_COMPONENT="specSelectComponent";
	public final String INHERITANCE_ACTION_ID_SPEC_SELECT_TEMPLATE_NAME="specSelectTemplateName";
	public final String INHERITANCE_ACTION_ID_SPEC_GRADING_RULES_COPY="specGradingRulesCopy";
	public final String INHERITANCE_ACTION_ID_SPEC_ACCESSORIES_MEASUREMENTS_COPY="specAccessoriesMeasurementsCopy";
	/**
	 * This value, gradingRulesToMeasurements, has no spec prefix, unlike the other fields whose
	 * names begin INHERITANCE_ACTION_ID_SPEC. A search for spec-prefixed values therefore misses
	 * it.
	 */
	public final String INHERITANCE_ACTION_ID_SPEC_GRADING_RULES_TO_MEASUREMENTS = "gradingRulesToMeasurements";
	public final String INHERITANCE_ACTION_ID_SPEC_SELECT_MEASUREMENT_TEMPLATE = "specSelectMeasurementTemplate";
	
	
	
	
	/**
	 * qcCheckTmpCopy, qcCheckTmplDtlCopy a few lines down, and the later qcChecklistTemplateCopy
	 * and qcChecklistTemplateDetailCopy are four different strings even though they share words.
	 */
	public final String INHERITANCE_ID_QC_CHECK_TMP_COPY="qcCheckTmpCopy";
	public final String INHERITANCE_ID_SPEC_TEMPLATE_COPY_DETAIL="specTemplateCopyDetail";
	public final String INHERITANCE_ID_SPEC_TEMPLATE_COPY_DOC="specTemplateCopyDoc";
	/**
	 * The name ends in SELECT_CONDITION while the value is specTemplAddCondition, so a search by
	 * value finds this line and not by the name's wording.
	 */
	public final String INHERITANCE_ACTION_ID_SPEC_TEMPL_SELECT_CONDITION = "specTemplAddCondition";
	
	public final String INHERITANCE_ID_QC_CHECK_TMPL_DTL_COPY="qcCheckTmplDtlCopy";
	public final String INHERITANCE_ID_COST_ELEMENTS_COPY="costElementsCopy";
	public final String INHERITANCE_ID_COST_SHEET_COPY="costSheetCopy";

	
	/**
	 * factAuditCopyDoc and factAuditAttachmentsCopy begin with factAudit, while the two action
	 * fields below begin with factoryAudit; the two prefixes are different strings.
	 */
	public final String INHERITANCE_ID_FACT_AUDIT_COPY_DOC="factAuditCopyDoc";
	public final String INHERITANCE_ID_FACT_AUDIT_ATTACHMENTS_COPY="factAuditAttachmentsCopy";
	public final String INHERITANCE_ACTION_ID_FACTORY_AUDIT_COSTS_COPY="factoryAuditCostsCopy";
	public final String INHERITANCE_ACTION_ID_FACTORY_AUDIT_IMAGES_COPY="factoryAuditImagesCopy";
	
	
	/**
	 * The rfq block holds both rfqItemSelectBrief and rfqItemSelectBriefItem; the first value is a
	 * prefix of the second, so only equals separates them.
	 */
	public final String INHERITANCE_ID_RFQ_SELECT_VENDOR="rfqSelectVendor";
	public final String INHERITANCE_ID_RFQ_COPY_DOC="rfqCopyDoc";
	public final String INHERITANCE_ID_RFQ_ITEM_SELECT_BRIEF="rfqItemSelectBrief";
	public final String INHERITANCE_ID_RFQ_ITEM_SELECT_ITEM="rfqItemSelectItem";
	public final String INHERITANCE_ID_RFQ_CREATE_QUOTE="rfqCreateQuote";
	public final String INHERITANCE_ID_RFQ_ITEM_SELECT_BRIEF_ITEM="rfqItemSelectBriefItem";
	public final String INHERITANCE_ID_RFQ_COPY_HIERARCHY = "rfqCopyHierarchy";
	public final String INHERITANCE_ACTION_ID_RFQ_VENDOR_INFO_TO_QUOTATION="rfqVendorInfoToQuotation";
	
	public final String INHERITANCE_ID_BRIEF_SELECT_RFQ_VENDOR="briefSelectRfqVendor";
	
	/**
	 * The os block uses values beginning with os, while offerSheetGenVpo below spells the leading
	 * word out and so does not share the os prefix.
	 */
	public final String INHERITANCE_ID_OS_COPY_ITEM="osCopyItem";
	public final String INHERITANCE_ID_OS_COPY_ATTACHMENT="osCopyAttachment";
	public final String INHERITANCE_ID_OS_COPY_DOC="osCopyDoc";
	public final String INHERITANCE_ID_OS_GEN_CPO="osGenCpo";
	public final String INHERITANCE_ID_OS_SELECT_CONTACT="osSelectContact";
	public final String INHERITANCE_ID_OS_SELECT_ADDRESS="osSelectAddress";
	public final String INHERITANCE_ID_OS_SELECT_ITEM="osSelectItem";
	public final String INHERITANCE_ID_OS_SELECT_CUST="osSelectCust";
	public final String INHERITANCE_ID_OS_CHARGE_COPY="osChargeCopy";
	public final String INHERITANCE_ID_OS_ADDRESS_COPY="osAddressCopy";
	public final String INHERITANCE_ID_OS_CONTACT_COPY="osContactCopy";
	public final String INHERITANCE_ID_OS_SELECT_VQ_ITEM = "osSelectVqItem";
	public final String INHERITANCE_ID_OS_CHARGE_ON_DOC_COPY = "osChargeOnDocCopy";
	
	public final String INHERITANCE_ACTION_ID_OFFER_SHEET_GEN_VPO = "offerSheetGenVpo";
	public final String INHERITANCE_ACTION_ID_OS_SELECT_PROJECT_ITEM = "osSelectProjectItem";
	
	/**
	 * basketGenOfferSheet is the only basket key; labelProfileCopyDoc is likewise the only label
	 * profile key.
	 */
	public final String INHERITANCE_ACTION_ID_BASKET_GEN_OFFER_SHEET="basketGenOfferSheet";
	public final String INHERITANCE_ID_LABEL_PROFILE_COPY_DOC = "labelProfileCopyDoc";

	/**
	 * These four values begin with an upper-case Q, unlike qcSelectItem below and almost every
	 * other value here. Because comparison is case-sensitive, "qcItemAddQcTmplAction" with a
	 * lower-case q does not equal the first of them.
	 */
	public final String INHERITANCE_ACTION_ID_QC_ITEM_ADD_QC_TMPL_ACTION="QcItemAddQcTmplAction";
	public final String INHERITANCE_ACTION_ID_QC_ITEM_ADD_VPO_ACTION="QcItemAddVpoAction";
	public final String INHERITANCE_ACTION_ID_QC_ITEM_ADD_VPO_SHIP_ACTION="QcItemAddVpoShipAction";
	public final String INHERITANCE_ACTION_ID_QC_SELECT_ITEM_CHECK_LIST_ACTION="QcSelectItemCheckListAction";
	public final String INHERITANCE_ACTION_ID_QC_SELECT_ITEM="qcSelectItem";
	public final String INHERITANCE_ACTION_ID_ITEM_ADD_VPO="itemAddVpo";
	public final String INHERITANCE_ACTION_ID_ITEM_ADD_VPO_SHIP="itemAddVpoShip";
	public final String INHERITANCE_ACTION_ID_ITEM_ADD_VPO_ITEM="itemAddVpoItem";
	
	
	public final String INHERITANCE_ACTION_ID_INSP_ITEM_ADD_TMPL="inspItemAddTmpl";
	public final String INHERITANCE_ACTION_ID_ITEM_SEL_VPO_SHIP_DTL="itemSelVpoShipDtl";
	/**
	 * The value inspectCheckCopyDocDmr carries a trailing word that the constant name does not
	 * contain, so the value cannot be rebuilt from the name.
	 */
	public final String INHERITANCE_ACTION_ID_INSPCET_CHECK_COPY_DOC="inspectCheckCopyDocDmr";
	public final String INHERITANCE_ACTION_ID_INSPECT_CHECK_IMAGES_COPY="inspectCheckImagesCopy";
	public final String INHERITANCE_ACTION_ID_INSPECT_CHECK_ATTACHMENTS_COPY="inspectCheckAttachmentsCopy";
	/**
	 * qcItemCheckListCopy, qcCheckListCopy and inspectItemCheckListCopy below share the
	 * CheckListCopy ending but are three separate strings.
	 */
	public final String INHERITANCE_ACTION_ID_QC_ITEM_CHECKLIST_COPY = "qcItemCheckListCopy";
	public final String INHERITANCE_ACTION_ID_QC_CHECK_LIST_COPY = "qcCheckListCopy";
	public final String INHERITANCE_ACTION_ID_QC_IMAGES_COPY = "qcImagesCopy";
	public final String INHERITANCE_ACTION_ID_QC_ATTACHMENTS_COPY = "qcAttachmentsCopy";
	public final String INHERITANCE_ACTION_ID_INSPECT_ITEM_LIST_COPY = "inspectItemCheckListCopy";
	public final String INHERITANCE_ACTION_ID_INSPECT_CHECK_COSTS_COPY = "inspectCheckCostsCopy";
	
	
	@Deprecated
	public final String INHERITANCE_ACTION_ID_SHIP_ITEM_ADD_VPO="shipItemAddVpo";
	@Deprecated
	public final String INHERITANCE_ACTION_ID_SHIP_ITEM_ADD_VPO_DTL="shipItemAddVpoDtl";
	@Deprecated
	public final String INHERITANCE_ACTION_ID_SHIP_ITEM_ADDCPO="shipItemAddCpo";
	@Deprecated
	public final String INHERITANCE_ACTION_ID_SHIP_ITEM_COPY="shipItemCopy";
	@Deprecated
	public final String INHERITANCE_ACTION_ID_SHIPMENT_COPY_DOC="shipmentCopyDoc";
	@Deprecated
	public final String INHERITANCE_ACTION_ID_SHIP_ATTACHMENT_COPY="shipAttachmentCopy";
	@Deprecated
	public final String INHERITANCE_ACTION_ID_SHIPMENT_SELECT_VENDOR="shipmentSelectVendor";
	
	/**
	 * The shipment booking block holds two keys with similar values,
	 * shipmentBookingSelectShipmentItemsFromVendorPO and shipmentBookingSelectShipItemsFromVpo,
	 * which are distinct strings.
	 */
	public final String INHERITANCE_ACTION_ID_SHIPMENT_BOOKING_COPY="shipmentBookingCopy"; 
	public final String INHERITANCE_ACTION_ID_SHIPMENT_BOOKING_SELECT_VENDOR = "shipmentBookingSelectVendor";
	public final String INHERITANCE_ACTION_ID_SHIPMENT_BOOKING_SHIPMENT_ITEM_FROM_VPO = "shipmentBookingSelectShipmentItemsFromVendorPO";
	public final String INHERITANCE_ACTION_ID_SHIPMENT_BOOKING_ITEM_ADD_VPO_ITEM = "shipmentBookingItemAddVpoItem";
	public final String INHERITANCE_ACTION_ID_SHIPMENT_BOOKING_SELECT_SHIP_ITEMS_FROM_VPO = "shipmentBookingSelectShipItemsFromVpo";
	public final String INHERITANCE_ID_SHIPMENT_BOOKING_COPY_CONTAINERS = "shipmentBookingCopyContainers";
	public final String INHERITANCE_ACTION_ID_SHIPMENT_BOOKING_COPY_SHIPMENT_ITEMS = "shipmentBookingCopyShipmentItems";
	public final String INHERITANCE_ACTION_ID_SHIPMENT_BOOKING_COPY_ATTACHMENTS = "shipmentBookingCopyAttachments";
	
	public final String INHERITANCE_ACTION_ID_VPO_NEW_SHIPMENT_BOOKING="vpoNewShipmentBooking";
	public final String INHERITANCE_ACTION_ID_SHIPMENT_BOOKING_GEN_SHIPMENT_ADVICE="shipmentBookingGenShipmentAdvice";
	
	/**
	 * The shipment advice block mirrors the shipment booking keys with a shipmentAdvice prefix and
	 * adds customer, vendor and factory contact and address keys; vpoNewShipmentAdvice within it
	 * begins with vpo instead.
	 */
	public final String INHERITANCE_ACTION_ID_SHIPMENT_ADVICE_CREATE_CLAIM="shipmentAdviceCreateClaim";
	public final String INHERITANCE_ACTION_ID_SHIPMENT_ADVICE_COPY="shipmentAdviceCopy";
	public final String INHERITANCE_ACTION_ID_SHIPMENT_ADVICE_SELECT_VENDOR="shipmentAdviceSelectVendor";
	public final String INHERITANCE_ACTION_ID_SHIPMENT_ADVICE_SHIPMENT_ITEM_FROM_VPO = "shipmentAdviceSelectShipmentItemsFromVendorPO";
	public final String INHERITANCE_ACTION_ID_SHIPMENT_ADVICE_ITEM_ADD_VPO_ITEM = "shipmentAdviceItemAddVpoItem";
	public final String INHERITANCE_ACTION_ID_SHIPMENT_ADVICE_SELECT_SHIP_ITEMS_FROM_VPO = "shipmentAdviceSelectShipItemsFromVpo";
	public final String INHERITANCE_ID_SHIPMENT_ADVICE_COPY_CONTAINERS = "shipmentAdviceCopyContainers";
	public final String INHERITANCE_ACTION_ID_SHIPMENT_ADVICE_COPY_SHIPMENT_ITEMS = "shipmentAdviceCopyShipmentItems";
	public final String INHERITANCE_ACTION_ID_SHIPMENT_ADVICE_COPY_ATTACHMENTS = "shipmentAdviceCopyAttachments";
	/**
	 * shipmentAdviceSelectShipmentItemsFromShipmentBooking and
	 * shipmentAdviceAddShipItemsFromShipmentBooking spell the source in full, while the vpo-based
	 * keys above end with VendorPO or Vpo.
	 */
	public final String INHERITANCE_ACTION_ID_SHIPMENT_ADVICE_SHIPMENT_ITEM_FROM_SB = "shipmentAdviceSelectShipmentItemsFromShipmentBooking";
	public final String INHERITANCE_ACTION_ID_SHIPMENT_ADVICE_ADD_SHIP_ITEMS_FROM_SB = "shipmentAdviceAddShipItemsFromShipmentBooking";
	public final String INHERITANCE_ACTION_ID_SHIPMENT_ADVICE_ADD_CUSTOMER_ADDRESS="shipmentAdviceAddCustomerAddress";
	public final String INHERITANCE_ACTION_ID_SHIPMENT_ADVICE_ADD_CUSTOMER_CONTACT="shipmentAdviceAddCustomerContact";
	public final String INHERITANCE_ACTION_ID_SHIPMENT_ADVICE_ADD_VENDOR_ADDRESS="shipmentAdviceAddVendorAddress";
	public final String INHERITANCE_ACTION_ID_SHIPMENT_ADVICE_ADD_VENDOR_CONTACT="shipmentAdviceAddVendorContact";
	public final String INHERITANCE_ACTION_ID_SHIPMENT_ADVICE_COPY_CONTACTS="shipmentAdviceCopyContacts";
	public final String INHERITANCE_ACTION_ID_SHIPMENT_ADVICE_COPY_ADDRESSES="shipmentAdviceCopyAddresses";
	public final String INHERITANCE_ACTION_ID_VPO_NEW_SHIPMENT_ADVICE = "vpoNewShipmentAdvice";
	public final String INHERITANCE_ACTION_ID_SHIPMENT_ADVICE_ADD_FACTORY_ADDRESS="shipmentAdviceAddFactoryAddress";
	public final String INHERITANCE_ACTION_ID_SHIPMENT_ADVICE_ADD_FACTORY_CONTACT="shipmentAdviceAddFactoryContact";
	public final String INHERITANCE_ACTION_ID_SHIPMENT_ADVICE_NEW_CUSTOMER_INVOICE="shipmentAdviceNewCustInv";
	
	/**
	 * The inv item keys begin with invItem, while the cust inv keys below begin with custInv; both
	 * sets are separate from the vendor invoice keys further down.
	 */
	public final String INHERITANCE_ACTION_ID_INV_ITEM_ADD_CPO_DTL="invItemAddCpoDtl";
	public final String INHERITANCE_ACTION_ID_INV_ITEM_ADD_CPO="invItemAddCpo";
	public final String INHERITANCE_ACTION_ID_INV_ITEM_COPY="invItemCopy";
	
	public final String INHERITANCE_ACTION_ID_CUST_INV_COPY_DOC="custInvCopyDoc";
	public final String INHERITANCE_ACTION_ID_CUST_INV_SELECT_CONTACT="custInvSelectContact";
	public final String INHERITANCE_ACTION_ID_CUST_INV_SELECT_ADDRESS="custInvSelectAddress";
	public final String INHERITANCE_ACTION_ID_CUST_INV_ADD_CUST="custInvAddCust";
	
	public final String INHERITANCE_ID_INV_CHARGE_COPY="invChargeCopy";
	
	public final String INHERITANCE_ID_INV_CHARGE_ON_DOC_COPY = "invChargeOnDocCopy";
	
	public final String INHERITANCE_ID_INV_CONTACT_COPY="invContactCopy";
	public final String INHERITANCE_ID_INV_ADDRESS_COPY="invAddressCopy";
	public final String INHERITANCE_ID_INV_ATTACHMENT_COPY="invAttachmentCopy";
	/**
	 * The name says INV_SELECT_ITEM but the value is custInvSelectItem, so it shares the custInv
	 * prefix rather than the inv prefix of its neighbours.
	 */
	public final String INHERITANCE_ID_INV_SELECT_ITEM="custInvSelectItem";
	/**
	 * The three values end in Task1, Task2 and Task3 and contain an upper-case SA, so each must be
	 * compared with that exact casing.
	 */
	public final String INHERITANCE_ID_CUSTINV_SELECT_SA_ITEM_TASK1 =  "custInvSelectSAItemTask1";
	public final String INHERITANCE_ID_CUSTINV_SELECT_SA_ITEM_TASK2 = "custInvSelectSAItemTask2";
	public final String INHERITANCE_ID_CUSTINV_SELECT_SA_ITEM_TASK3 = "custInvSelectSAItemTask3";
	
	public final String INHERITANCE_ID_QC_CHECKLIST_TEMPLATE_DETAIL_COPY = "qcChecklistTemplateDetailCopy";
	public final String INHERITANCE_ID_QC_CHECKLIST_TEMPLATE_COPY = "qcChecklistTemplateCopy";
	
	public final String INHERITANCE_ID_QC_COPY = "qcCopy";
	public final String INHERITANCE_ACTION_ID_QUALITY_CHECKLIST_COSTS_COPY = "qualityChecklistCostsCopy";
	
	/**
	 * From here to the end of the cpo block, template keys for qc checklists and cost sheets are
	 * followed by the rest of the cpo keys, all in one blank-line group.
	 */
	public final String INHERITANCE_ID_QC_CHECKLIST_TEMPLATE_ADD_CONDITION = "qcChecklistTemplateAddCondition";
	public final String INHERITANCE_ID_COST_SHEET_TEMPLATE_DETAIL_COPY = "costSheetTemplateDetailCopy";
	public final String INHERITANCE_ID_COST_SHEET_TEMPLATE_COPY = "costSheetTemplateCopy";
	public final String INHERITANCE_ID_CPO_ATTACHMENTS_COPY = "cpoAttachmentsCopy";
	public final String INHERITANCE_ID_CPO_CHARGE_COPY = "cpoChargeCopy";
	public final String INHERITANCE_ID_CPO_CONTACT_COPY = "cpoContactCopy";
	public final String INHERITANCE_ID_CPO_ADDRESS_COPY = "cpoAddressCopy";
	public final String INHERITANCE_ID_CPO_SELECT_CUST = "cpoSelectCust";
	public final String INHERITANCE_ID_CPO_CHARGE_ON_DOC_COPY = "cpoChargeOnDocCopy";
	public final String INHERITANCE_ID_CPO_SELECT_OS_ITEM = "cpoSelectOsItem";
	public final String INHERITANCE_ID_CPO_SELECT_PROJECT_ITEM= "cpoSelectProjectItem";
	 
	
	/**
	 * User and group keys end in HcSelect, Copy or CopyDoc like the other document kinds, each
	 * with its own leading word.
	 */
	public final String INHERITANCE_ID_USER_HC_SELECT = "userHcSelect";
	public final String INHERITANCE_ID_USER_COPY_IMAGES = "userCopyImages";
	public final String INHERITANCE_ID_USER_COPY_ATTACHMENTS = "userCopyAttachments";
	public final String INHERITANCE_ID_USER_COPY_DOC = "userCopyDoc";
	
	public final String INHERITANCE_ID_GROUP_HC_SELECT = "groupHcSelect";
	public final String INHERITANCE_ID_GROUP_COPY = "groupCopy";
	
	public final String INHERITANCE_ID_RULE_COPY = "ruleCopy";
	public final String INHERITANCE_ID_RULE_UI_COPY = "ruleUiCopy";
	public final String INHERITANCE_ID_RULE_FIELD_DENY_COPY = "ruleFieldDenyCopy";
	
	/**
	 * The name ends in COPY while the value ends in CopyDoc.
	 */
	public final String INHERITANCE_ID_ROLE_COPY = "roleCopyDoc";
	
	/**
	 * Condition, trigger, codelist and notification profile copy keys each stand alone, one key
	 * per leading word, except codelist, which has two.
	 */
	public final String INHERITANCE_ID_CONDITION_COPY = "conditionCopy";
	public final String INHERITANCE_ID_TRIGGER_COPY = "triggerCopy";	
	public final String INHERITANCE_ID_CODELIST_COPY = "codelistCopy";
	public final String INHERITANCE_ID_CODELIST_BOOK_COPY = "codelistBookCopy";
	public final String INHERITANCE_ID_NOTIFICATION_PROFILE_COPY = "notificationProfileCopy";
	
	public final String INHERITANCE_ID_CUST_FIELD_DEF_COPY_DOC="custFieldDefCopyDoc";
	public final String INHERITANCE_ID_CPM_TASK_TEMPL_COPY="cpmTaskTemplCopyDoc";
	
	/**
	 * The cost template keys begin with costTempl; the field INHERITANCE_ID_COSTTEMPLE_COPY holds
	 * costTemplCopy.
	 */
	public final String INHERITANCE_ID_COST_TEMPL_ELEM_COPY = "costTemplElemCopy";
	public final String INHERITANCE_ID_COST_TEMPL_BASIS_COPY = "costTemplBasisCopy";
	public final String INHERITANCE_ID_COSTTEMPLE_COPY = "costTemplCopy";
	public final String INHERITANCE_ID_COST_TEMPL_SELECT_CONDITION = "costTemplSelectCondition";
	
	/**
	 * RULE_DATA_TMPL_COPY and APRV_TEMPL_COPY below carry no INHERITANCE prefix in their names,
	 * yet they are the same kind of String constant as every other field here.
	 */
	public final String RULE_DATA_TMPL_COPY = "ruleDataTmplCopy";
	public final String INHERITANCE_ID_DATA_LIST_TYPE_COPY="dataListTypeCopyDoc";
	public final String INHERITANCE_ACTION_ID_HCL_TYPE_COPY="hclTypeCopy";
	
	/**
	 * cpmTemplCopy and the cpm template add keys differ from cpmTaskTemplCopyDoc above, which has
	 * Task in its value.
	 */
	public final String INHERITANCE_ID_CPM_TEMPL_COPY="cpmTemplCopy";
	public final String INHERITANCE_ID_CPM_TEMPL_ADD_TASK = "cpmTemplAddTask";
	public final String INHERITANCE_ID_CPM_TEMPL_ADD_CONDITION = "cpmTemplAddCondition";
	public final String APRV_TEMPL_COPY = "aprvTemplCopy";
	public final String INHERITANCE_ID_APRV_TEMPL_ADD_CONDITION = "aprvTemplAddCondition";
	
	public final String INHERITANCE_ID_LOOKUPS_COPY="lookupsCopy";
	public final String INHERITANCE_ID_LOOKUP_BOOK_COPY="lookupBookCopy";
	
	/**
	 * costElemCopy is a different string from costElementsCopy near the qc template keys, though
	 * both names mention cost elements.
	 */
	public final String INHERITANCE_ID_COST_ELEM_COPY="costElemCopy";
	public final String INHERITANCE_ACTION_ID_HCL_COPY_NODES="hclCopyNodes";
	public final String INHERITANCE_ACTION_ID_HCL_COPY_DOC="hclCopyDoc";
	
	
	public final String INHERITANCE_ACTION_ID_DEFAULT_PROFILE_FIELD_COPY="defaultProfileFieldCopy";
	public final String INHERITANCE_ACTION_ID_DEFAULT_PROFILE_TEMPLATE_COPY="defaultProfileTemplateCopy";
	
	/**
	 * The eg budget and program keys share one blank-line group but use the distinct leading words
	 * egBudget and program.
	 */
	public final String INHERITANCE_ACTION_ID_EG_BUDGET_COPY="egBudgetCopy";
	public final String INHERITANCE_ACTION_ID_EG_BUDGET_DETAIL_COPY="egBudgetDetailCopy";
	public final String INHERITANCE_ACTION_ID_EG_BUDGET_CUST_SELECT = "egBudgetCustSelect";
	public final String INHERITANCE_ACTION_ID_PROGRAM_SELECT_CONDITION = "programSelectCondition";
	public final String INHERITANCE_ACTION_ID_PROGRAM_COPY = "programCopy";
	public final String INHERITANCE_ACTION_ID_PROGRAM_IMAGES_COPY = "programImagesCopy";
	public final String INHERITANCE_ACTION_ID_PROGRAM_ATTACHMENTS_COPY = "programAttachmentsCopy";
	
	/**
	 * Every eg qa value begins with egQa; egQaSelectItem and egQaSelectVpoItem are distinct, as
	 * are egQaSelectSubmittedInfo and egQaSubmittedInfoCopy.
	 */
	public final String INHERITANCE_ACTION_ID_EG_QA_SELECT_VENDOR = "egQaSelectVendor";
	public final String INHERITANCE_ACTION_ID_EG_QA_SELECT_FACT = "egQaSelectFact";
	public final String INHERITANCE_ACTION_ID_EG_QA_SELECT_ITEM = "egQaSelectItem";
	public final String INHERITANCE_ACTION_ID_EG_QA_SELECT_VPO_ITEM = "egQaSelectVpoItem";
	public final String INHERITANCE_ACTION_ID_EG_QA_ITEM_COPY = "egQaItemCopy";
	public final String INHERITANCE_ACTION_ID_EG_QA_COPY = "egQaCopy";
	public final String INHERITANCE_ACTION_ID_EG_QA_ATTACHMENT_COPY = "egQaAttachmentCopy";
	public final String INHERITANCE_ACTION_ID_EG_QA_SELECT_SUBMITTED_INFO="egQaSelectSubmittedInfo";
	public final String INHERITANCE_ACTION_ID_EG_QA_SUBMITTED_INFO_COPY="egQaSubmittedInfoCopy";
	/**
	 * The component keys all begin with component and split into copy and select variants, such as
	 * componentColorsCopy and componentSelectColors.
	 */
	public final String INHERITANCE_ACTION_ID_COMPONENT_IMAGES_COPY = "componentImagesCopy";
	public final String INHERITANCE_ACTION_ID_COMPONENT_COPY_DOC = "componentCopyDoc";
	public final String INHERITANCE_ACTION_ID_COMPONENT_ATTACHMENTS_COPY = "componentAttachmentsCopy";
	public final String INHERITANCE_ACTION_ID_COMPONENT_SELECT_RULES = "componentSelectRules";
	public final String INHERITANCE_ACTION_ID_COMPONENT_COLORS_COPY = "componentColorsCopy";
	public final String INHERITANCE_ACTION_ID_COMPONENT_SELECT_COLORS = "componentSelectColors";
	
	public final String INHERITANCE_ID_COLOR_SELECT_CONDITION = "colorSelectCondition";
	public final String INHERITANCE_ID_COLOR_COPY = "colorCopyDoc"; 
	
	/**
	 * Size template keys begin with sizeTemplate or sizeTempl; these are two different prefixes,
	 * so a startsWith("sizeTemplate") test misses the last two.
	 */
	public final String INHERITANCE_ACTION_ID_SIZE_TEMPLATE_SIZE_COPY="sizeTemplateSizeCopy";
	public final String INHERITANCE_ACTION_ID_SIZE_TEMPL_COPY_DOC="sizeTemplCopyDoc";
	public final String INHERITANCE_ACTION_ID_SIZE_TEMPL_ADD_CONDITION="sizeTemplAddCondition";
	
	/**
	 * Forwarder keys use two orders: some values begin with copyForwarder and others with
	 * forwarder, so no single prefix covers the block.
	 */
	public final String INHERITANCE_ACTION_ID_COPY_FORWARDER_ADDRESSES="copyForwarderAddresses";
	public final String INHERITANCE_ACTION_ID_FORWARDER_HCL_SELECT="forwarderHclSelect";
	public final String INHERITANCE_ACTION_ID_COPY_FORWARDER_ATTACHMENTS="copyForwarderAttachments";
	public final String INHERITANCE_ACTION_ID_COPY_FORWARDER_IMAGES="copyForwarderImages";
	public final String INHERITANCE_ACTION_ID_COPY_FORWARDER_CONTACTS="copyForwarderContacts";
	public final String INHERITANCE_ACTION_ID_FORWARDER_DOC_COPY="forwarderDocCopy";
	
	public final String INHERITANCE_ACTION_ID_DOMAIN_COPY_DOC="domainCopyDoc";
	public final String INHERITANCE_ACTION_ID_DOMAIN_IMAGE_COPY="domainImageCopy";
	public final String INHERITANCE_ACTION_ID_DOMAIN_ATTACHMENT_COPY="domainAttachmentCopy";
	
	
	/**
	 * Measurement template and vendor charges template keys share one group;
	 * vendorChargesTempSelectRules uses Temp where its neighbours spell Template.
	 */
	public final String INHERITANCE_ACTION_ID_MEASUREMENT_TEMPLATE_POINT_COPY="measurementTemplatePointCopy";
	public final String INHERITANCE_ACTION_ID_MEASUREMENT_TEMPLATE_COPY="measurementTemplateCopy";
	public final String INHERITANCE_ACTION_ID_MEASUREMENT_TEMPL_SELECT_CONDITION = "measurementTemplSelectCondition";
	public final String INHERITANCE_ACTION_ID_VENDOR_CHARGES_TEMPLATE_COPY = "vendorChargesTemplateCopy";
	public final String INHERITANCE_ACTION_ID_VENDOR_CHARGES_TEMP_SELECT_RULES="vendorChargesTempSelectRules";
	public final String INHERITANCE_ACTION_ID_VENDOR_CHARGES_TEMPLATE_CHARGE_COPY="vendorChargesTemplateChargeCopy";
	
	/**
	 * The factory audit template keys begin with factAuditTemplate or factAuditTempl, while
	 * factoryAuditSelectTemplate begins with factoryAudit.
	 */
	public final String INHERITANCE_ID_FACT_AUDIT_TEMPLATE_COPY="factAuditTemplateCopy";
	public final String INHERITANCE_ID_FACT_AUDIT_TEMPLATE_SECTION_COPY="factAuditTemplateSectionCopy";
	public final String INHERITANCE_ID_FACT_AUDIT_TEMPLATE_REQUIRE_COPY="factAuditTemplateRequireCopy";
	public final String INHERITANCE_ID_FACT_AUDIT_TEMPL_ADD_CONDITION="factAuditTemplAddCondition";
	public final String INHERITANCE_ID_FACTORY_AUDIT_SELECT_TEMPLATE = "factoryAuditSelectTemplate";
	
	/**
	 * These four names start with ACTION_ID rather than INHERITANCE. externalforwarderUpdates has
	 * a lower-case f, so "externalForwarderUpdates" is not equal to it.
	 */
	public final String ACTION_ID_EXTERNAL_VENDOR_UPDATES ="externalVendorUpdates";
	public final String ACTION_ID_EXTERNAL_CUST_UPDATES ="externalCustUpdates";
	public final String ACTION_ID_EXTERNAL_FORWARDER_UPDATES ="externalforwarderUpdates";
	public final String ACTION_ID_EXTERNAL_FACTORY_UPDATES="externalFactoryUpdates";
	
	/**
	 * The project block is mostly projectXxx values; the last three fields, briefNewProject,
	 * itemNewProject and vqNewProject, begin with other document words and end with NewProject.
	 */
	public final String INHERITANCE_ACTION_ID_PROJECT_SELECT_ITEM = "projectSelectItem";
	public final String INHERITANCE_ACTION_ID_PROJECT_NEW_OS = "projectNewOs";
	public final String INHERITANCE_ACTION_ID_PROJECT_NEW_CATALOG = "projectNewCatalog";
	public final String INHERITANCE_ACTION_ID_PROJECT_SELECT_CUSTOMER1 = "projectSelectCustomer1";
	public final String INHERITANCE_ACTION_ID_PROJECT_SELECT_CUSTOMER2 = "projectSelectCustomer2";
	public final String INHERITANCE_ACTION_ID_PROJECT_ATTACHMENTS_COPY = "projectAttachmentsCopy";
	public final String INHERITANCE_ACTION_ID_PROJECT_NEW_VPO="projectNewVpo";
	public final String INHERITANCE_ACTION_ID_PROJECT_NEW_CPO = "projectNewCpo";
	public final String INHERITANCE_ACTION_ID_PROJECT_COPY_DOC = "projectCopyDoc";
	public final String INHERITANCE_ACTION_ID_PROJECT_CUSTOMER_COPY = "projectCustomerCopy";
	public final String INHERITANCE_ACTION_ID_PROJECT_IMAGES_COPY = "projectImagesCopy";
	public final String INHERITANCE_ACTION_ID_PROJECT_SELECT_AGENT = "projectSelectAgent";
	public final String INHERITANCE_ACTION_ID_PROJECT_SELECT_VQ_ITEM = "projectSelectVqItem";
	public final String INHERITANCE_ID_BRIEF_NEW_PROJECT="briefNewProject";
	public final String INHERITANCE_ID_ITEM_NEW_PROJECT = "itemNewProject";
	public final String INHERITANCE_ID_VQ_NEW_PROJECT = "vqNewProject";
	
	
	/**
	 * The external document keys and baseViewCopy each form small groups of their own.
	 */
	public final String INHERITANCE_ACTION_ID_EXTERNAL_DOCUMENT_COPY_ATTACHMENTS = "externalDocumentCopyAttachments";
	public final String INHERITANCE_ACTION_ID_EXTERNAL_DOCUMENT_COPY_DOC = "externalDocumentCopyDoc";
	
	public final String INHERITANCE_ID_BASE_VIEW_COPY = "baseViewCopy";
	
	/**
	 * The mpo block uses values beginning with mpo, with the same TASK1 and TASK2 pairing seen in
	 * the vpo and cpo blocks; mpoGenVpo is the only action-prefixed name in it.
	 */
	public final String INHERITANCE_ID_MPO_COPY = "mpoCopy";
	public final String INHERITANCE_ID_MPO_SELECT_PROJECT_ITEM = "mpoSelectProjectItem";
	public final String INHERITANCE_ID_MPO_ITEM_COPY = "mpoItemCopy";
	public final String INHERITANCE_ID_MPO_ADDRESS_COPY = "mpoAddressCopy";
	public final String INHERITANCE_ID_MPO_CONTACT_COPY = "mpoContactCopy";
	public final String INHERITANCE_ID_MPO_CHARGE_COPY = "mpoChargeCopy";
	public final String INHERITANCE_ID_MPO_CHARGE_ON_DOC_COPY = "mpoChargeOnDocCopy";
	public final String INHERITANCE_ID_MPO_ATTACHMENT_COPY = "mpoAttachmentCopy";
	public final String INHERITANCE_ID_MPO_CONTACT_SELECT = "mpoContactSelect";
	public final String INHERITANCE_ID_MPO_ADDRESS_SELECT = "mpoAddressSelect";
	public final String INHERITANCE_ID_MPO_SELECT_ITEM_TASK1 = "mpoSelectItemTask1";
	public final String INHERITANCE_ID_MPO_SELECT_ITEM_TASK2 = "mpoSelectItemTask2";
	public final String INHERITANCE_ACTION_ID_MPO_GEN_VPO = "mpoGenVpo";
	public final String INHERITANCE_ID_MPO_SELECT_VENDOR = "mpoSelectVendor";
	public final String INHERITANCE_ID_MPO_SELECT_VQ_ITEM = "mpoSelectVqItem";
	
	/**
	 * The name contains VENODR while the value is vendorInvoiceCopy; referencing code must use the
	 * name as spelled here.
	 */
	public final String INHERITANCE_ID_VENODR_INV_COPY="vendorInvoiceCopy";
	public final String INHERITANCE_ID_VENDOR_INV_ADD_VENDOR="vendorInvoiceAddVendor";
	public final String INHERITANCE_ID_VENDOR_INV_ADD_VENDOR_CONTACT="vendorInvoiceAddVendorContact";
	public final String INHERITANCE_ID_VENDOR_INV_ADD_VENDOR_ADDRESS="vendorInvoiceAddVendorAddress";
	public final String INHERITANCE_ID_VENDOR_INV_COPY_CONTACTS="vendorInvoiceCopyContacts";
	public final String INHERITANCE_ID_VENDOR_INV_COPY_ADDRESSES="vendorInvoiceCopyAddresses";
	public final String INHERITANCE_ID_VENDOR_INV_ATTACHMENT_COPY="vendorInvoiceAttachmentCopy";
	/**
	 * viSelectShipItemFromVpo, held by the next field, is a prefix of this field's
	 * viSelectShipItemFromVpoShipDtl, so startsWith on the shorter value matches both.
	 */
	public final String INHERITANCE_ID_VI_SELECT_SHIP_ITEM_FROM_VPO_SHIP_DTL = "viSelectShipItemFromVpoShipDtl";
	public final String INHERITANCE_ID_VI_SELECT_SHIP_ITEMS_FROM_VPO = "viSelectShipItemFromVpo";
	/**
	 * viSelectShipItemsFromSA is likewise a prefix of viSelectShipItemsFromSAShipItem on the next
	 * line.
	 */
	public final String INHERITANCE_ID_VI_SELECT_SHIP_ITEMS_FROM_SA = "viSelectShipItemsFromSA";
	public final String INHERITANCE_ID_VI_SELECT_SHIP_ITEMS_FROM_SA_SHIP_ITEM = "viSelectShipItemsFromSAShipItem";
	/**
	 * saGenVendorInvoice begins with sa, while the other vendor invoice keys begin with
	 * vendorInvoice or vi.
	 */
	public final String INHERITANCE_ACTION_ID_SA_GEN_VENDOR_INVOICE = "saGenVendorInvoice";
	public final String INHERITANCE_ACTION_ID_SA_GEN_CUSTOMER_INVOICE = "";
	public final String INHERITANCE_ID_VENDOR_INVOICE_CHARGE_COPY = "vendorInvoiceChargeCopy";
	public final String INHERITANCE_ID_VENDOR_INVOICE_CHARGE_ON_DOC_COPY = "vendorInvoiceChargeOnDocCopy";
	
	public final String INHERITANCE_ID_VI_SHIPMENT_ITEM_COPY = "viShipmentItemCopy";
	
	public final String INHERITANCE_ACTION_ID_VENDOR_INVOICE_SELECT_CLAIM = "vendorInvoiceSelectClaim";
	
	/**
	 * VENDOR_INVOICE_ITEM_SELECT has no INHERITANCE prefix in its name but holds a vendorInvoice
	 * key like its neighbours.
	 */
	public final String VENDOR_INVOICE_ITEM_SELECT = "vendorInvoiceItemSelect";
	
	/**
	 * Every claim value begins with claim; vpoSelectClaim and vendorInvoiceSelectClaim, declared
	 * elsewhere, end with Claim instead.
	 */
	public final String INHERITANCE_ACTION_ID_CLAIM_SELECT_ITEMS = "claimSelectItems";
	public final String INHERITANCE_ACTION_ID_CLAIM_ITEM_COPY = "claimItemCopy";
	public final String INHERITANCE_ACTION_ID_CLAIM_ATTACHMENT_COPY = "claimAttachmentCopy";
	public final String INHERITANCE_ACTION_ID_CLAIM_IMAGE_COPY = "claimImageCopy";
	public final String INHERITANCE_ACTION_ID_CLAIM_COPY_DOC = "claimCopyDoc";
	public final String INHERITANCE_ACTION_ID_CLAIM_SELECT_VENDOR = "claimSelectVendor";
	public final String INHERITANCE_ACTION_ID_CLAIM_SELECT_CUST = "claimSelectCust";
	
	/**
	 * Two of these values begin with lC rather than letterOfCredit, so a
	 * startsWith("letterOfCredit") test finds only letterOfCreditCopyDoc.
	 */
	public final String INHERITANCE_ACTION_ID_LETTER_OF_CREDIT_ORDERS_SELECT_VPO = "lCOrderSelectVpo";
	public final String INHERITANCE_ACTION_ID_LETTER_OF_CREDIT_COPY_DOC = "letterOfCreditCopyDoc";
	public final String INHERITANCE_ID_LETTER_OF_CREDIT_DOC_REQ_SELECT_DOC_REQUIRED = "lCDocReqSelectDocsRequired";

	
	/**
	 * The artwork packaging values use Costings and Infos where the names say COSTING and
	 * INFORMATIONS, so search by value when tracing these keys.
	 */
	public final String INHERITANCE_ACTION_ID_ARTWORK_PACKAGING_COPY="artworkPackagingCopy";
	public final String INHERITANCE_ACTION_ID_ARTWORK_PACKAGING_SELECT_ITEM="artworkPackagingSelectItem";
	public final String INHERITANCE_ACTION_ID_ARTWORK_PACKAGING_COSTING_COPY="artworkPackagingCostingsCopy";
	public final String INHERITANCE_ACTION_ID_ARTWORK_PACKAGING_ARTWORKS_COPY="artworkPackagingArtworksCopy";
	public final String INHERITANCE_ACTION_ID_ARTWORK_PACKAGING_INFORMATIONS_COPY="artworkPackagingInfosCopy";
	public final String INHERITANCE_ACTION_ID_ARTWORK_PACKAGING_IMAGES_COPY="artworkPackagingImagesCopy";
	public final String INHERITANCE_ACTION_ID_ARTWORK_PACKAGING_ATTACHMENTS_COPY="artworkPackagingAttachmentsCopy";
	
}
