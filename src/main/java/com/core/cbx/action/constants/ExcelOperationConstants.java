/*
 * Defines compile-time constants, grouped by the comments into settings keys, sheet and file
 * names, date patterns, codelist book names, mapper and query parameter names, map keys, and
 * zero-based spreadsheet column positions for quote export and upload. The column positions come
 * in groups with gaps between them. Several groups are laid out as a start column plus a count, so
 * changing one start or count moves every column after it in that group. Many String values repeat
 * under different names, for example vendorCode, expiryDate, rfqNo, loginId and the custom-field
 * leads, so the two names give the same key.
 */
package com.core.cbx.action.constants;

public interface ExcelOperationConstants {

	public static final String WORKSHEET_RAW_DATA_IMPORT = "RD_Import";
	public static final String WORKSHEET_RAW_DATA_EXPORT = "RD_Export";
	public static final String WORKSHEET_IMAGE = "Image";

	// System attributes
	public static final String ATTR_KEY_EXPORT_TEMPLATE_PATH = "quote.export.templatepath";
	/**
	 * The system attribute keys are dotted, lower-case paths. ATTR_KEY_EXPORT_VPO_WORKING_PATH
	 * below follows the same form with vpo in place of quote.
	 */
	public static final String ATTR_KEY_EXPORT_WORKING_PATH = "quote.export.workingpath";
	public static final String ATTR_KEY_SYSTEM_DATE_FORMAT = "ui.format.date";
	/**
	 * In java.text and java.time pattern letters, this is a two-digit day, the short month name
	 * and a four-digit year, joined by hyphens. The month text depends on the formatter's locale.
	 */
	public static final String DEFAULT_DATE_FORMAT = "dd-MMM-yyyy";


	//VPO Export attr
	public static final String ATTR_KEY_EXPORT_VPO_WORKING_PATH = "vpo.export.workingpath";
	
	//File definition
	public static final String QUOTE_TEMPLATE_SYSTEM_FILE_ID = "XLS_QUOTATION";
	
	/**
	 * The template file name ends in .xls, the same text as OUTPUT_FILE_EXTENSION below.
	 */
	public static final String QUOTE_TEMPLATE_FILE = "quoteExport.xls";

	public static final String OUTPUT_FILE_EXTENSION = ".xls";
	/**
	 * This begins with a hyphen, the same text as FILENAME_SEPARATOR, and ends in .zip.
	 */
	public static final String ZIP_FILENAME = "-Quotes.zip";

	public static final String IMG_FORMAT_PNG = "PNG";

	public static final String DATA_ITEMS = "resultList";
	
	//AttachConstants for quote upload
	public static final String QUOTE_UPLOAD_PREFIX = "QUOTE-";
	
	public static final String ATTR_KEY_UPLOAD_WORKING_PATH = "quote.import.workingpath";
	
	/**
	 * This pattern is a four-digit year, month and day, a hyphen, then 24-hour hours, minutes,
	 * seconds and three-digit milliseconds. That makes 8 + 1 + 9 = 18 characters with no spaces or
	 * colons.
	 */
	public static final String DATE_FORMAT = "yyyyMMdd-HHmmssSSS";
	
	public static final int MAX_FILENAME_LEN = 255;
	
	//Quote Upload Structure Constants
	public static final int DATA_ROW = 2; // at least two rows, contain titles
	public static final int MIN_ROWS = 2; // at least two rows, contain titles
	public static final int MAX_COLUMN_HC = 5; // 5 maximum hierarchy codes
	//RFQ Header Group - Start from 0
	public static final int COLUMN_RFQ_NO = 0;
	/**
	 * The RFQ header columns run 0 to 4 without gaps. They are zero-based, so column 0 is the
	 * first column of the sheet.
	 */
	public static final int COLUMN_REQUESTED_BY = 1;
	public static final int COLUMN_EXPIRY_DATE = 2;
	public static final int COLUMN_SHORT_DESC = 3;
	public static final int COLUMN_COMMENTS = 4;
	
	//RFQ Detail Group - Start from 0
	public static final int COLUMN_VENDOR_CODE = 10;
	/**
	 * The detail columns are not contiguous: vendor code and name take 10 and 11, brief number
	 * takes 20, and item number and image take 24 and 25.
	 */
	public static final int COLUMN_VENDOR_NAME = 11;
	public static final int COLUMN_BRIEF_NO = 20;
	public static final int COLUMN_ITEM_NO = 24;
	public static final int COLUMN_ITEM_IMAGE = 25;
	/**
	 * With MAX_COLUMN_HC at 5, the hierarchy code columns run from 30 to 34, which leaves 35 to 39
	 * free before the quote group starts at 40.
	 */
	public static final int COLUMN_HC_CODE_START = 30;
	
	//Quote Detail Group - Start from 0
	public static final int COLUMN_VQ_NO = 40;
	/**
	 * The quote detail columns run without gaps from the quote number at 40 to the total cost at
	 * 68, which is 29 columns in all.
	 */
	public static final int COLUMN_VENDOR_ITEM_NO = 41;
	public static final int COLUMN_SHORT_DESCRIPTION = 42;
	public static final int COLUMN_SPEC_SUMMARY = 43;
	public static final int COLUMN_EXTERNAL_REMARK = 44;
	public static final int COLUMN_VENDOR_COMMENTS = 45;
	public static final int COLUMN_VQ_IMAGE = 46;
	public static final int COLUMN_VQ_CURRENCY = 47;
	public static final int COLUMN_VQ_UNIT_COST = 48;
	public static final int COLUMN_VQ_UOM = 49;
	public static final int COLUMN_VQ_PAYMENT_TERM = 50;
	public static final int COLUMN_VQ_LEAD_TIME = 51;
	public static final int COLUMN_VQ_MOQ = 52;
	public static final int COLUMN_VQ_INCO_TERM = 53;
	public static final int COLUMN_VQ_COO = 54;
	public static final int COLUMN_VQ_PORT = 55;
	public static final int COLUMN_VQ_FT20_QTY = 56;
	public static final int COLUMN_VQ_FT40_QTY = 57;
	public static final int COLUMN_VQ_FT40_HC_QTY = 58;
	public static final int COLUMN_VQ_FT45_QTY = 59;
	public static final int COLUMN_VQ_UNITS_PER_INNER = 60;
	public static final int COLUMN_VQ_INNERS_PER_OUTER = 61;
	public static final int COLUMN_VQ_UNITS_PER_OUTER = 62;
	public static final int COLUMN_VQ_PROD_WEIGHT = 63;
	public static final int COLUMN_VQ_EXPIRY_DATE = 64;
	public static final int COLUMN_VQ_VQ_TYPE = 65;
	public static final int COLUMN_VQ_CONTAINER_TYPE = 66;
	public static final int COLUMN_VQ_SHIPMENT_METHOD = 67;
	public static final int COLUMN_VQ_TOTAL_COST = 68;
	
	//Quote Custom Field Group
	public static final int COLUMN_VQ_CUST_TEXT = 70;
	/**
	 * Custom field groups sit back to back. Text starts at 70 and NUM_CUSTOM_FIELD_TEXT is 7, so
	 * it covers 70 to 76. Number starts at 77 with 7 fields, covering 77 to 83. Date starts at 84
	 * with 6 fields, covering 84 to 89, which ends just before the carton master column at 90.
	 */
	public static final int COLUMN_VQ_CUST_NUMBER = 77;
	public static final int COLUMN_VQ_CUST_DATE = 84;
	
	//Quote Carton Type Group
	public static final int COLUMN_CARTON_MASTER = 90;
	public static final int COLUMN_CARTON_INNER = 95;
	public static final int COLUMN_CARTON_GIFT = 100;
	public static final int COLUMN_CARTON_MAIL = 105;
	/**
	 * The carton groups start five columns apart, so four types cover 90 to 109. The step of 5
	 * matches the five VQ_CARTON_ keys: height, width, length, CBM and weight.
	 */
	public static final int NUM_CARTON_TYPE = 4;
	
	/**
	 * This has the same value as COLUMN_CARTON_MASTER, so both names give column 90.
	 */
	public static final int COLUMN_CARTON = 90;
	
	/**
	 * Column 16 falls in the gap between vendor name at 11 and brief number at 20 in the RFQ
	 * detail group.
	 */
	public static final int COLUMN_COST_INFO = 16;
	
	public static final String EOF_MARK = "[EOF]"; 
	public static final String NULL_HC = "- None -"; 
	/**
	 * HC_SEPARATOR is a slash, while FILENAME_SEPARATOR below is a hyphen, so hierarchy paths and
	 * file names are joined differently.
	 */
	public static final String HC_SEPARATOR = "/"; 
	public static final String DEFAULT_SEASON_NA = "N"; 
	public static final String DEFAULT_UOM_CM = "CM";
	public static final String DEFAULT_UOM_KG = "KG";
	public static final String DEFAULT_PROCESS = "NORMAL";
	
	public static final String DOWNLOAD_MODE = "mode"; 
	public static final String DOWNLOAD_ALL = "all";
	public static final String DOWNLOAD_SELECT = "select"; 
	/**
	 * ActionConstant also declares ID, with the value keyId, so code implementing both interfaces
	 * must write ExcelOperationConstants.ID.
	 */
	public static final String ID = "id"; 
	/**
	 * These are lower-case true and false, the same text that Boolean.toString produces and that
	 * Boolean.parseBoolean accepts.
	 */
	public static final String IS_TRUE = "true"; 
	public static final String IS_FALSE = "false"; 
	
	
	public static final String FILENAME_SEPARATOR = "-";
	/**
	 * The concatenation yields -image. and is still a constant expression, so it is inlined just
	 * like the literal values.
	 */
	public static final String DUMMY_IMAGE = FILENAME_SEPARATOR+"image.";

	public static final String MESSAGE_COLON = " : ";
	
	
	// Codelist Book
	public static final String CODELIST_BOOK_SEASON 				= "SEASON";
	/**
	 * Codelist book names are upper case with underscores. CODELIST_BOOK_CCY holds CURRENCY and
	 * CODELIST_BOOK_COO holds COUNTRY, so the constant names do not spell out their values.
	 */
	public static final String CODELIST_BOOK_PROCESSING 			= "PROCESSING";
	public static final String CODELIST_BOOK_CARTON 				= "CARTON_TYPE";
	public static final String CODELIST_BOOK_CCY 					= "CURRENCY";
	public static final String CODELIST_BOOK_UOM 					= "UOM";
	public static final String CODELIST_BOOK_DIMENSION_UOM 			= "DIMENSION_UOM";
	public static final String CODELIST_BOOK_WEIGHT_UOM 			= "WEIGHT_UOM";
	public static final String CODELIST_BOOK_PAYMENT_TERM 			= "PAYMENT_TERM";
	public static final String CODELIST_BOOK_INCOTERM 				= "INCOTERM";
	public static final String CODELIST_BOOK_COO 					= "COUNTRY";
	public static final String CODELIST_BOOK_PORT 					= "PORT";
	public static final String CODELIST_BOOK_VQ_TYPE                = "QUOTE_TYPE";
	public static final String CODELIST_BOOK_CONTAINER_TYPE         = "CONTAINER_TYPE";
	public static final String CODELIST_BOOK_SHIPMENT_METHOD        = "SHIPMENT_METHOD";
	
	
	//Carton Type
	public static final String CARTON_TYPE_MASTER = "MCARO";
	/**
	 * Each carton code is five upper-case letters ending in O. They are listed in the same order
	 * as the carton column groups at 90, 95, 100 and 105: master, inner, gift, mail.
	 */
	public static final String CARTON_TYPE_INNER = "INNEO";
	public static final String CARTON_TYPE_GIFT = "GIFTO";
	public static final String CARTON_TYPE_MAIL = "MAILO";
	

	//HCL
	public static final String HCL_PRODUCT_HIERARCHY 		   = "PRODUCT_HIERARCHY";
	
	
	/**
	 * VENDOR_CODE, VENDOR_NAME, EMAIL, PHONE, EXPIRY_DATE and RFQ_NO hold the same text as
	 * VQ_VENDOR_CODE, VQ_VENDOR_NAME, VQ_EMAIL, VQ_PHONE, VQ_EXPIRY_DATE and VQ_RFQ_NO below, so
	 * each pair is interchangeable as a key.
	 */
	public static final String VENDOR_CODE 		   = "vendorCode";
	public static final String VENDOR_NAME 		   = "vendorName";
	public static final String CONTACT_NAME 	   = "contactName";
	public static final String EMAIL 	   = "email";
	public static final String PHONE 	   = "phone";
	public static final String EXPIRY_DATE 	   = "expiryDate";
	public static final String RFQ_NO 	   = "rfqNo";
	
	/**
	 * This has the same value as PARAMS_LOGIN_ID below.
	 */
	public static final String LOGIN_ID 	   = "loginId";
	
	
	//Mapper List
	public static final String MAPPER_LIST_VQ_FOR_BRIEF 	   = "listVqForBrief";
	public static final String MAPPER_LIST_USER_HCL_NODE 	   = "listUserHclNode";
	/**
	 * The value of MAPPER_LIST_VENDOR_HC is listHclNodes, which does not spell its constant name.
	 */
	public static final String MAPPER_LIST_VENDOR_HC 	   = "listHclNodes";
	public static final String MAPPER_CHECK_HCL_IN_VENDOR_AND_USER_HCL 	   = "checkHclInVendorAndUserHcl";
	
	
	//parameter of query
	public static final String PARAMS_BRIEF_ID 	   = "briefId";
	public static final String PARAMS_VENDOR_ID 	   = "vendorId";
	public static final String PARAMS_LOGIN_ID 	   = "loginId";
	public static final String PARAMS_HCL_NODE_ID 	   = "hclNodeId";
	
	public static final String RESTRICTION 	   = "restriction";
	
	/**
	 * These keys follow the order of the column groups above: RFQ header, vendor and item detail,
	 * hierarchy, then quote detail. EMAIL and PHONE are the exceptions, since they have no COLUMN_
	 * constant.
	 */
	public static final String VQ_RFQ_NO 	               = "rfqNo";
	public static final String VQ_REQUESTED_BY 	           = "requestedBy";
	public static final String VQ_EXPIRY_DATE 	           = "expiryDate";
	public static final String VQ_SHORT_DESC 	           = "rfqShortDesc";
	public static final String VQ_REQUEST_COMMENT 	       = "rfqComment";
	public static final String VQ_VENDOR_CODE 	           = "vendorCode";
	public static final String VQ_VENDOR_NAME 	           = "vendorName";
	public static final String VQ_EMAIL 	               = "email";
	public static final String VQ_PHONE 	               = "phone";
	public static final String VQ_BRIEF_NO 	               = "briefNo";
	public static final String VQ_ITEM_NO 	               = "itemNo";
	public static final String VQ_ITEM_IMAGE               = "itemImage";
	public static final String VQ_HCL  	                   = "hcl";
	public static final String VQ_VQ_NO 	               = "vqNo";
	public static final String VQ_VENDOR_ITEM_NO 	       = "vqVendorItemNo";
	public static final String VQ_DESC 	                   = "vqDescription";
	public static final String VQ_SPEC_SUMMARY 	           = "vqSpecSummary";
	public static final String VQ_EXTERNAL_REMARK 	       = "vqExternalRemark";
	public static final String VQ_VENDOR_COMMENTS 	       = "vqVendorComments";
	public static final String VQ_IMAGE 	               = "vqImage";
	public static final String VQ_CCY 	                   = "vqCurrency";
	public static final String VQ_UNIT_COST 	           = "vqUnitCost";
	public static final String VQ_UOM 	                   = "vqUom";
	public static final String VQ_PAYMENT_TERM 	           = "vqPaymentTerm";
	public static final String VQ_LEAD_TIME 	           = "vqLeadTime";
	public static final String VQ_MOQ 	                   = "vqMoq";
	public static final String VQ_INCO_TERM 	           = "vqIncoTerm";
	public static final String VQ_COO 	                   = "vqCoo";
	public static final String VQ_PORT 	                   = "vqPort";
	public static final String VQ_FT20_QTY 	               = "vqFt20Qty";
	public static final String VQ_FT40_QTY 	               = "vqFt40Qty";
	public static final String VQ_FT40_HC_QTY 	           = "vqFt40HcQty";
	public static final String VQ_FT45_QTY 	               = "vqFt45Qty";
	public static final String VQ_UNITS_PER_INNER 	       = "vqUnitsPerInner";
	public static final String VQ_INNERS_PER_OUTER 	       = "vqInnersPerOuter";
	public static final String VQ_UNITS_PER_OUTER 	       = "vqUnitsPerOuter";
	public static final String VQ_PROD_WEIGHT 	           = "vqProdWeight";
	public static final String VQ_VQ_TYPE 	               = "vqType";
	public static final String VQ_CONTAINER_TYPE 	       = "vqContainerType";
	public static final String VQ_SHIPMENT_METHOD 	       = "vqShipmentMethod";
	public static final String VQ_TOTAL_COST 	           = "vqTotalCost";
	public static final String VQ_CUST_TEXT 	           = "custText";
	public static final String VQ_CUST_NUMBER 	           = "custNumber";
	public static final String VQ_CUST_DATE 	           = "custDate";
	public static final String VQ_CARTON_HEIGHT 	       = "vqCartonHeight";
	public static final String VQ_CARTON_WIDTH 	           = "vqCartonWidth";
	public static final String VQ_CARTON_LENGTH 	       = "vqCartonLength";
	public static final String VQ_CARTON_CBM 	           = "vqCartonCbm";
	public static final String VQ_CARTON_WEIGHT 	       = "vqCartonWeight";
	
	
	/**
	 * These counts line up with the column starts: 70 + 7, 77 + 7 and 84 + 6 land exactly on 77,
	 * 84 and 90. Changing a count without moving the next start makes two groups overlap or leaves
	 * a gap.
	 */
	public static final int NUM_CUSTOM_FIELD_TEXT 	       = 7;
	public static final int NUM_CUSTOM_FIELD_NUMBER        = 7;
	public static final int NUM_CUSTOM_FIELD_DATE          = 6;
	
	/**
	 * These three have the same text as VQ_CUST_TEXT, VQ_CUST_NUMBER and VQ_CUST_DATE above.
	 */
	public static final String CUST_TEXT_LEADING 	           = "custText";
	public static final String CUST_NUMBER_LEADING 	           = "custNumber";
	public static final String CUST_DATE_LEADING 	           = "custDate";


	/**
	 * These are declared short, so a value above 32767 would no longer compile without a cast.
	 */
	public static final short IMAGE_WIDTH = 150; //px
	public static final short IMAGE_HEIGHT = 150; //px
	
	public static final short PPI = 20;
	
	
	
	
}
