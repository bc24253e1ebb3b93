/*
 * Imports vendor quotations from an uploaded .xls file. process stores the user and domain, loads
 * the default season and the PRODUCT_HIERARCHY book id, and then processQuoteUpload copies the
 * upload into a working directory. initRowData reads the RD_Import sheet into RowInitData records,
 * validateRowData resolves each row's vendor, hierarchy node and brief, and processFileContent
 * passes every valid row to processLine. processLine runs each row in its own user transaction: it
 * extracts the row's embedded picture, then createEntities finds or creates the item, brief, RFQ
 * and spec and builds and saves the Vq. Results go back as ERROR and ERROR_MSG in the context's
 * content map, while instance fields carry state across rows, such as the reused RFQ and the image
 * keys already claimed.
 */
package com.core.cbx.action;

import com.core.cbx.action.actionContext.ListEntities;
import com.core.cbx.action.actionContext.QuoteUpload;
import com.core.cbx.action.constants.ExcelOperationConstants;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.action.util.CodelistUtil;
import com.core.cbx.action.util.ExcelUtil;
import com.core.cbx.action.util.ImageInfo;
import com.core.cbx.action.workerAction.LoadDocWorkerAction;
import com.core.cbx.action.workerAction.LockDocWorkerAction;
import com.core.cbx.action.workerAction.SaveDocWorkerAction;
import com.core.cbx.action.workerAction.UnlockDocWorkerAction;
import com.core.cbx.action.workerAction.UploadAttachmentWorkerAction;
import com.core.cbx.common.calculation.CalculationException;
import com.core.cbx.common.type.DateTime;
import com.core.cbx.common.util.UUIDGenerator;
import com.core.cbx.conf.service.SystemConfigManager;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;
import com.core.cbx.inheritance.DataInheritanceModel;
import com.core.cbx.security.AuthenticationUtil;
import com.core.cbx.security.user.CntUser;
import com.core.cbx.transaction.TransactionManager;
import com.core.cbx.ui.zk.util.CbxUiUtils;
import com.core.cbx.vq.action.VqCalculationHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.transaction.UserTransaction;

import jxl.Image;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.zkoss.util.media.Media;

/**
 * Implements ExcelOperationConstants so that column indexes such as COLUMN_RFQ_NO and
 * COLUMN_VENDOR_CODE, and limits such as MAX_FILENAME_LEN and MAX_COLUMN_HC, can be used here
 * without qualification.
 */
public class QuoteUploadAction extends BaseAction<QuoteUpload> implements ExcelOperationConstants {

	/**
	 * Enabled CARTON_TYPE codelist items keyed by their code. initCartonTypeMap fills it and
	 * getCartonType reads it.
	 */
	protected Map<String, DynamicEntity> cartonEntityMap = null;
	/**
	 * Domain of the logged-in user, set at the start of process. Every lookup and every new entity
	 * in this class is scoped to it, so it must be set before any of them run.
	 */
	protected String userDomainId = "";
	/**
	 * Ordered carton codes. Index i names the carton type of the i-th five-column carton block
	 * that addCartonInfo reads.
	 */
	private List<String> cartonTypeList = null;

	/**
	 * Directory prefix for the working copy and for extracted images. It is concatenated directly
	 * with file names, so a configured value needs a trailing separator.
	 */
	private String sWorkingPath = "";
	/**
	 * "QUOTE-" plus a timestamp, computed once per upload. It prefixes both the working copy and
	 * every extracted image file.
	 */
	private String sUploadLeading = "";
	/**
	 * Name of the working copy inside sWorkingPath. It holds at most MAX_FILENAME_LEN characters.
	 */
	private String sWorkingFile = "";
	/**
	 * Id of the domain's PRODUCT_HIERARCHY Hcl book, used to look up HclNode lineages. When it is
	 * empty, process throws 110042 before any file is read.
	 */
	private String sHclBookId = "";
	/**
	 * Pattern used to parse date cells. It comes from ui.format.date, or falls back to
	 * dd-MMM-yyyy.
	 */
	private String sDateFormat;

	/**
	 * Map taken from the action context. It supplies excel_content on input and receives ERROR and
	 * ERROR_MSG on output.
	 */
	private Map<String, Object> contentMap = null;
	/**
	 * Keys are drawing indexes, as strings, that loadRawImage has already matched to a row, so the
	 * same picture is never handed to two rows.
	 */
	private Map<String, String> imgFoundMap = null;

	private SystemConfigManager mgr = null;

	/**
	 * File-level error text, reset at the start of processQuoteUpload and appended to by each
	 * step.
	 */
	private String sSysErrorMsg = "";

	/**
	 * Stays true unless every row carries a brief number, in which case initRowData sets it to
	 * false. In create mode, rows without a brief share one RFQ through reusedRfqEntity.
	 */
	private boolean bCreateMode = true;
	/**
	 * RFQ created for the first processed row in create mode. createRfq reloads it by id for later
	 * rows so that they join the same RFQ.
	 */
	private DynamicEntity reusedRfqEntity = null;
	/**
	 * Set after the first vendor is attached to an RFQ. In create mode it stops createRfq from
	 * attaching a vendor again.
	 */
	private boolean bAttachedVendor = false;
	/**
	 * SEASON codelist item with code "N", loaded once in process and put on every new item.
	 */
	private DynamicEntity defaultSeason = null;

	/**
	 * Flags telling saveAllEntities which documents to save. Nothing in this class resets them, so
	 * once one is set it stays set for all later rows of the upload.
	 */
	private boolean bItemSave = false;
	private boolean bRfqSave = false;
	private boolean bBriefSave = false;
	private final boolean bSpecSave = false;

	private final boolean bVqSave = false;

	/**
	 * Values read from one sheet row, plus the entities resolved for it. bValid starts false, and
	 * only validateRowData sets it to true.
	 */
	protected class RowInitData {
		/**
		 * Cell coordinates are printed one-based, so zero-based indexes are shifted by one before
		 * formatting.
		 */
		private static final String EXCEL_ROW_PROBLEM_MSG = "Cell[%d, %d] :- %s\n";

		/**
		 * Zero-based sheet row index. It is -1 until initRowData assigns it, and it is used later
		 * to reread the row and to place images.
		 */
		private int rowNo = -1;

		private boolean bValid = false;

		private String briefNo = "";
		private String itemNo = "";
		private String rfqNo = "";
		private String vendorCode = "";
		/**
		 * Hierarchy codes joined as "/A/B/C". validateRowData matches this string against
		 * HclNode.fullLineage.
		 */
		private String sLineage = "";
		private String sErrorMsg = "";
		private String sHclNodeId = "";

		private DynamicEntity hierarchyEntity = null;
		private DynamicEntity vendorEntity = null;
		private String vendorName = "";

		/**
		 * Marks the row invalid and appends one message line. For example, rowNo 2 and colNo 0
		 * produce "Cell[3, 1] :- " followed by the message and a newline.
		 */
		public void addRowError(int rowNo, int colNo, String sMsg) {
			bValid = false;
			sErrorMsg += String.format(EXCEL_ROW_PROBLEM_MSG, rowNo + 1, colNo + 1, sMsg);
		}
	}

	private CntUser user = null;
	private String sRequestedBy = "";
	private String sRequestedUserName = "";

	/**
	 * Builds the four fixed carton codes and a map of the enabled CARTON_TYPE codelist items. A
	 * DataException is swallowed, leaving the map empty or partly filled, so getCartonType then
	 * returns null for the missing codes.
	 */
	private void initCartonTypeMap() {
		cartonTypeList = new ArrayList<String>();
		cartonTypeList.add("MCARO");
		cartonTypeList.add("INNEO");
		cartonTypeList.add("GIFTO");
		cartonTypeList.add("MAILO");

		cartonEntityMap = new HashMap<String, DynamicEntity>();
		try {
			// Loads the items effective now whose disabled flag is not true. Each item is keyed by
			// its code.
			List<DynamicEntity> lists = CodelistUtil.loadCodelistItemByRestriction("CARTON_TYPE", userDomainId,
					DateTime.now(), Restriction.ne("disabled", true));

			int nSize = lists.size();

			for (int i = 0; i < nSize; i++) {
				DynamicEntity en = lists.get(i);

				cartonEntityMap.put(en.getString("code"), en);
			}
		} catch (DataException e) {
		}
	}

	/**
	 * A fresh map per upload, so image matching starts with no drawings claimed.
	 */
	private void initImgFoundMap() {
		imgFoundMap = new HashMap<String, String>();
	}

	@Override
	protected void process(QuoteUpload actionContext) throws ActionException {
		this.mgr = SystemConfigManager.getInstance();

		this.user = AuthenticationUtil.getUser();

		//-- Load required resources
		this.userDomainId = user.getDomainId();
		//-- Set request info
		sRequestedBy = user.getUsername();
		sRequestedUserName = user.getDisplayUsername();

		//-- Prepare data container
		contentMap = actionContext.getContentMap();
		// If the default season cannot be loaded, the whole upload stops with 110046.
		try {
			this.defaultSeason = initDefaultSeason();
		} catch (DataException e) {
			throw new ActionException("110046");
		}

		// The carton and image maps are built only once the hierarchy book is known. An empty id
		// throws 110042.
		sHclBookId = initHclBookId();
		if (sHclBookId.length() > 0) {

			initCartonTypeMap();
			initImgFoundMap();

			// The upload arrives under excel_content as a ZK Media object.
			Media fileContent = (Media) contentMap.get("excel_content");
			processQuoteUpload(fileContent);
		} else {
			//-- throw exception
			throw new ActionException("110042");
		}
	}

	private DynamicEntity initDefaultSeason() throws DataException {
		// Looks up the SEASON codelist item with code "N", effective today.
		return CodelistUtil.loadCodelistItemDate("SEASON", userDomainId, DateTime.now(), "N");
	}

	/**
	 * Finds the unique Hcl named PRODUCT_HIERARCHY in the user's domain. It returns "" when none
	 * exists and converts a lookup failure into 110042.
	 */
	private String initHclBookId() throws ActionException {
		String sBookId = "";
		DynamicEntity hclBookEntity = null;

		try {
			Criterion criterion = new Criterion("Hcl");
			criterion.addRestriction(Restriction.eq("name", "PRODUCT_HIERARCHY"));
			criterion.addRestriction(Restriction.eq("domainId", userDomainId));

			hclBookEntity = DynamicEntityModel.findUniqueBy(criterion, false);
		} catch (DataException e) {
			throw new ActionException("110042");
		}

		if (hclBookEntity != null) {
			sBookId = hclBookEntity.getId();
		}

		return sBookId;
	}

	/**
	 * sError is the text "true" or "false" because it is stored as-is in contentMap. On error the
	 * working copy is handed to deleteFile, and both outcome keys are always written.
	 */
	private void processQuoteUpload(Media fileContent) throws ActionException {
		String sError = "false";

		sSysErrorMsg = "";
		//-- Load required resource
		initDateFormat();
		if (!initPath()) {
			sError = "true";
			sSysErrorMsg += CbxUiUtils.getLabel("lbl.message.vq.failInitWorkingPath");
		} else {

			try {
				//-- Copy data into working directory and get file
				if (copyMemoryToWorkPath(fileContent)) {
					List<RowInitData> rowDatas = new ArrayList<RowInitData>();

					//-- process file content
					if (!processFileContent(rowDatas)) {
						sError = "true";

						sSysErrorMsg += consolidateRowError(rowDatas);
					}

					//-- clean up
					rowDatas.clear();
					rowDatas = null;
				} else {
					sError = "true";

					sSysErrorMsg += CbxUiUtils.getLabel("lbl.message.vq.failCopyToWorkingPath");
				}
			} finally {
				// Reached on both normal completion and exceptions. deleteFile is called only when
				// an error was recorded.
				if (sError.equalsIgnoreCase("true")) {
					deleteFile(sWorkingPath + sWorkingFile);
				}
			}
		}
		// Written on every path that does not throw, so the caller always finds both keys.
		contentMap.put("ERROR", sError);
		contentMap.put("ERROR_MSG", sSysErrorMsg);
	}

	/**
	 * Concatenates, in row order, the messages of every row whose bValid is false. Null entries
	 * and valid rows are skipped, and the result is "" when all rows are valid.
	 */
	private String consolidateRowError(List<RowInitData> rowDatas) {
		String sErrorMsg = "";
		StringBuffer sb = new StringBuffer();

		RowInitData rowData = null;

		for (int i = 0; i < rowDatas.size(); i++) {
			rowData = rowDatas.get(i);

			if (rowData != null) {
				if (!rowData.bValid) {
					sb.append(rowData.sErrorMsg);
				}
			}
		}

		sErrorMsg = sb.toString();

		return sErrorMsg;
	}

	private boolean initPath() {
		// Reads quote.import.workingpath for the domain. A blank value becomes File.separator, so
		// files then go to the filesystem root.
		sWorkingPath = StringUtils.defaultIfBlank(mgr.getConfigValue("quote.import.workingpath", userDomainId), File.separator);

		return sWorkingPath.length() > 0;
	}

	private void initDateFormat() {
		// Reads ui.format.date for the domain, falling back to dd-MMM-yyyy. cell2EntityDate parses
		// with this pattern.
		sDateFormat = StringUtils.defaultIfBlank(mgr.getConfigValue("ui.format.date", userDomainId), "dd-MMM-yyyy");
	}

	/**
	 * Builds the working file name, then streams the upload into it. On an open or write failure
	 * it appends failOpenExcelFile and returns false. Both streams are closed quietly in every
	 * case.
	 */
	private boolean copyMemoryToWorkPath(Media fileContent) throws ActionException {
		boolean bReturn = false;
		DateTime today = DateTime.now();
		// The timestamp gives the working copy and its extracted images a per-upload prefix.
		sUploadLeading = "QUOTE-" + today.format("YYYYMMDD-hhmmssfff");

		// Replaces special characters in the uploaded name before it becomes part of a local path.
		String newFileName = checkForSpecialCharsAndGetNewFileName(fileContent.getName());

		// Truncation cuts from the end, so a long upload name loses its tail, possibly including
		// its extension, while the prefix stays.
		sWorkingFile = StringUtils.substring(sUploadLeading + newFileName, 0, MAX_FILENAME_LEN);

		//-- Try to write file into working directory
		FileOutputStream os = null;
		InputStream in = null;
		try {
			os = new FileOutputStream(new File(sWorkingPath + sWorkingFile));
			in = fileContent.getStreamData();
			IOUtils.copy(in, os);
			bReturn = true;
		} catch (FileNotFoundException e) {
			sSysErrorMsg += CbxUiUtils.getLabel("lbl.message.vq.failOpenExcelFile") + "\n";
		} catch (IOException e) {
			sSysErrorMsg += CbxUiUtils.getLabel("lbl.message.vq.failOpenExcelFile") + "\n";
		} finally {
			fileContent = null;
			IOUtils.closeQuietly(in);
			IOUtils.closeQuietly(os);
		}

		return bReturn;
	}

	@SuppressWarnings({ "deprecation", "rawtypes", "unchecked", "resource" })
	private String loadRawImage(String fileName, int rowNo, int colNo, ImageInfo imageInfo) throws IOException, BiffException {
		String sImageFilename = "";

		Workbook wb = null;
		Sheet sh = null;

		InputStream is = null;
		OutputStream fos = null;

		File excelFile = new File(fileName);

		try {
			wb = Workbook.getWorkbook(excelFile);
			sh = wb.getSheet("RD_Import");

			if (sh != null) {
				int numImage = sh.getNumberOfImages();

				Image imgJxl = null;

				boolean bFound = false;

				String keyValue = "";

				int nCol = 0;
				int nRow = 0;

				// The loop stops at the first match. Because claimed indexes are skipped, two
				// pictures anchored in the same cell go to successive calls rather than both to
				// one.
				for (int j = 0; j < numImage && !bFound; j++) {
					keyValue = String.valueOf(j);

					if (!imgFoundMap.containsKey(keyValue)) {
						imgJxl = sh.getDrawing(j);

						if (imgJxl != null) {
							// Anchor positions are fractional. intValue truncates them, so a
							// picture anchored at row 4.7 counts as row 4.
							Double dCol = new Double(imgJxl.getColumn());
							Double dRow = new Double(imgJxl.getRow());

							nCol = dCol.intValue();
							nRow = dRow.intValue();

							if (nRow == rowNo && nCol == colNo) {
								bFound = true;

								imgFoundMap.put(keyValue, "found");
							}
						}
					}
				}

				if (bFound) {
					byte[] data = imgJxl.getImageData();
					is = new ByteArrayInputStream(data);

					// ImageInfo reads the bytes to detect the picture format, whose name becomes
					// the file extension.
					imageInfo.setInput(is);
					is.close();

					// The name depends only on the upload prefix and the format, so every row's
					// picture of the same format is written to the same path, replacing the
					// previous one.
					String sFilename = sUploadLeading + "-image." + imageInfo.getFormatName();

					fos = new FileOutputStream(sWorkingPath + sFilename);
					fos.write(data);
					fos.flush();
					fos.close();

					sImageFilename = sFilename;
				}

				imgJxl = null;
			}

			wb.close();
		} finally {
			if (wb != null) {
				wb.close();
			}

			IOUtils.closeQuietly(fos);
			IOUtils.closeQuietly(is);
		}

		return sImageFilename;
	}

	/**
	 * Creates an Image entity stamped with the domain, the creator and a new UUID. It uploads the
	 * stream through UploadAttachmentWorkerAction and stores the resulting attachment under
	 * "original". The Image entity itself is not saved here; it is returned so that the item and
	 * the Vq can reference it.
	 */
	private DynamicEntity saveImage(String name, InputStream is) throws ActionException, DataException {
		DynamicEntity imageEntity = null;

		imageEntity = DynamicEntityModel.createDynamicEntity("Image");

		imageEntity.put("domainId", userDomainId);

		imageEntity.put("createUser", user.getUsername());
		imageEntity.put("createUserName", user.getDisplayUsername());
		imageEntity.put("createdOn", DateTime.now());

		imageEntity.setId(UUIDGenerator.getUUID());

		UploadAttachmentWorkerAction action = new UploadAttachmentWorkerAction(name, is, true);
		action.execute();

		imageEntity.put("original", action.getAttachment());

		return imageEntity;
	}

	@SuppressWarnings("unchecked")
	private boolean checkHclInVendorAndUserHcl(String sVendorId, String sHclNodeId) throws ActionException {
		boolean bReturn = false;

		ListEntities listEntities = new ListEntities("MemberHclNode", 1);
		listEntities.setQueryId("checkHclInVendorAndUserHcl");

		Map<String, Object> queryParams = new HashMap<String, Object>();

		String sLoginId = (String) user.getAttribute("loginId");

		queryParams.put("loginId", sLoginId);
		queryParams.put("vendorId", sVendorId);
		queryParams.put("hclNodeId", sHclNodeId);

		listEntities.setQueryParams(queryParams);
		ActionDispatcher.execute(listEntities);

		List<DynamicEntity> resultList = (List<DynamicEntity>) listEntities.getResultValue("resultSet");
		if (resultList != null) {
			bReturn = resultList.size() > 0;
		}

		return bReturn;
	}

	/**
	 * Reloads the full hierarchy node through the listHclNodes query, filtered by the node id, and
	 * returns the first hit. It returns null when nothing is found or the query fails.
	 */
	private DynamicEntity getHclEntity(DynamicEntity hclEntity) {
		Map<String, Object> queryParams = new HashMap<String, Object>();
		queryParams.put("domainId", userDomainId);
		queryParams.put("restriction", "hclnode.ID = '" + hclEntity.getId() + "'");

		try {
			List<DynamicEntity> hclList = DynamicEntityModel.findByQuery("listHclNodes", queryParams);

			if (CollectionUtils.isNotEmpty(hclList)) {
				return hclList.get(0);
			}
		} catch (DataException e) {

		}

		return null;
	}

	/**
	 * Reuses a vendor whose businessName equals the trimmed vendor name. Otherwise it creates an
	 * inactive draft vendor named after the row, copies the hierarchy node onto it, and saves it.
	 * Any data or action failure makes it return null.
	 */
	private DynamicEntity createNewVendor(RowInitData rowData, DynamicEntity hclNodeEntity) {
		DynamicEntity vendorEntity = null;

		try {
			//-- Should not find the same profile.
			try {
				Criterion criterion = new Criterion("Vendor");
				criterion.addRestriction(Restriction.eq("businessName", StringUtils.trim(rowData.vendorName)));
				criterion.addRestriction(Restriction.eq("domainId", userDomainId));

				vendorEntity = DynamicEntityModel.findUniqueBy(criterion, false);
			} catch (DataException e) {
				//-- dataerr
				throw new ActionException("110035", e);
			}

			if (vendorEntity == null) {
				//-- create
				vendorEntity = DynamicEntityModel.createDynamicEntity("Vendor");

				if (vendorEntity != null) {
					vendorEntity.setId(UUIDGenerator.getUUID());

					vendorEntity.put("domainId", userDomainId);
					vendorEntity.put("status", "official");
					vendorEntity.put("docStatus", "inactive");
					vendorEntity.put("editingStatus", "draft");

					vendorEntity.put("shortName", rowData.vendorName);
					vendorEntity.put("businessName", rowData.vendorName);
					vendorEntity.put("companyName", rowData.vendorName);

					vendorEntity.put("createUser", user.getUsername());
					vendorEntity.put("createUserName", user.getDisplayUsername());

					vendorEntity.put("createdOn", DateTime.now());

					addHclNode(vendorEntity, hclNodeEntity);

					// validateRowData reads vendorCode from the entity returned here, which is the
					// reloaded copy from saveGetEntity rather than the one built above.
					vendorEntity = saveGetEntity(vendorEntity);
				}
			}
		} catch (DataException e) {
			vendorEntity = null;
		} catch (ActionException e) {
			vendorEntity = null;
		}

		return vendorEntity;
	}

	/**
	 * Applies the vendorHcSelect inheritance mapping from the loaded node onto the vendor. Nothing
	 * is copied when the node cannot be reloaded.
	 */
	public void addHclNode(DynamicEntity vendorEntity, DynamicEntity hclNodeEntity) throws ActionException,
	DataException {
		// Load Hcl node
		DynamicEntity hclNode = getHclEntity(hclNodeEntity);

		if (hclNode != null) {
			DataInheritanceModel.transform(hclNode, "vendorHcSelect", user, vendorEntity, true);
		}
	}

	/**
	 * Overwrites the vendor code of every row, including earlier rows and rows read with a
	 * different code, so that after a new vendor is created the whole upload refers to it.
	 */
	private void fillAlltoSameVendor(List<RowInitData> rowDatas, String vendorCode) {
		int rowsSize = rowDatas.size();
		RowInitData rowData = null;

		for (int i = 0; i < rowsSize; i++) {
			rowData = rowDatas.get(i);

			//-- Copy fields
			rowData.vendorCode = vendorCode;
		}
	}

	/**
	 * Resolves each row's vendor, hierarchy node, permission check and brief. Lookups are cached
	 * from row to row, and nSameSecurity counts how many of vendor and lineage matched the
	 * previous lookup. Rows without a vendor code are left invalid. Data failures throw 110035
	 * instead of returning false.
	 */
	private boolean validateRowData(List<RowInitData> rowDatas) throws ActionException {
		boolean bError = false;
		boolean bHclOk = false;
		RowInitData rowData = null;

		String prevVendorCode = "";
		DynamicEntity prevVendorEntity = null;

		String prevLineage = "";
		DynamicEntity prevHclEntity = null;

		boolean bFirstPass = false;
		DynamicEntity hclEntity = null;
		String sCheckedVendorId = null;
		String sCheckedHclNodeId = null;

		int rowsSize = rowDatas.size();
		int nSameSecurity = 0;

		if (rowsSize > 0) {
			for (int i = 0; i < rowsSize; i++) {
				nSameSecurity = 0;

				rowData = rowDatas.get(i);

				//if vendor blank and lineage not blank, is new vendor creation
				if (StringUtils.isBlank(rowData.vendorCode) && StringUtils.isNotBlank(rowData.sLineage)) {
					try {
						Criterion criterion = new Criterion("HclNode");
						criterion.addRestriction(Restriction.eq("domainId", userDomainId));
						criterion.addRestriction(Restriction.eq("hclId", sHclBookId));
						criterion.addRestriction(Restriction.eq("fullLineage", rowData.sLineage));

						prevHclEntity = DynamicEntityModel.findUniqueBy(criterion, false);
					} catch (DataException e) {
						throw new ActionException("110035", e);
					}

					if (prevHclEntity != null) {
						//create and return
						prevVendorEntity = createNewVendor(rowData, prevHclEntity);
						if (prevVendorEntity != null) {
							prevVendorCode = (String) prevVendorEntity.get("vendorCode");
							prevLineage = rowData.sLineage;

							//all same vendor row
							fillAlltoSameVendor(rowDatas, prevVendorCode);
						}

					}
				}

				// Only rows with a vendor code are checked, so any other row keeps bValid false
				// and is counted as an error by processFileContent.
				if (StringUtils.isNotBlank(rowData.vendorCode)) {
					try {
						// A row with the same code as the last lookup reuses prevVendorEntity
						// without a query and adds 1 to nSameSecurity.
						if (prevVendorCode.length() > 0 && prevVendorCode.equals(rowData.vendorCode)) {
							nSameSecurity++;
						} else {
							Criterion criterion = new Criterion("Vendor");
							criterion.addRestriction(Restriction.eq("domainId", userDomainId));
							criterion.addRestriction(Restriction.eq("vendorCode", StringUtils.trim(rowData.vendorCode)));

							prevVendorEntity = DynamicEntityModel.findUniqueBy(criterion, false);
							prevVendorCode = rowData.vendorCode;
						}
						rowData.vendorEntity = prevVendorEntity;

						if (rowData.vendorEntity != null) {
							if (StringUtils.isNotBlank(rowData.sLineage)) {
								// A row with the same lineage as the last lookup reuses
								// prevHclEntity and adds the second point.
								if (prevLineage.equals(rowData.sLineage)) {
									nSameSecurity++;
								} else {
									Criterion criterion = new Criterion("HclNode");
									criterion.addRestriction(Restriction.eq("domainId", userDomainId));
									criterion.addRestriction(Restriction.eq("hclId", sHclBookId));
									criterion.addRestriction(Restriction.eq("fullLineage", rowData.sLineage));

									prevHclEntity = DynamicEntityModel.findUniqueBy(criterion, true);
									prevLineage = rowData.sLineage;
								}

								hclEntity = prevHclEntity;
								if (hclEntity != null) {
									rowData.hierarchyEntity = hclEntity;

									rowData.sHclNodeId = hclEntity.getId();

									//same vendor and same lineage as the previous row: reuse its result
									if (!bFirstPass && nSameSecurity == 2
											&& StringUtils.equals(sCheckedVendorId, rowData.vendorEntity.getId())
											&& StringUtils.equals(sCheckedHclNodeId, rowData.sHclNodeId)) {
										bHclOk = true;
									} else {
										bFirstPass = true;
										bHclOk = checkHclInVendorAndUserHcl(rowData.vendorEntity.getId(),
												rowData.sHclNodeId);
										sCheckedVendorId = rowData.vendorEntity.getId();
										sCheckedHclNodeId = rowData.sHclNodeId;
									}

									if (bHclOk) {
										bFirstPass = false;

										// A brief number, when present, must name an existing
										// brief. Otherwise the row is rejected at the brief
										// column.
										if (StringUtils.isNotBlank(rowData.briefNo)) {
											//Check for brief if not blank
											//reject if not exist
											Criterion criterion = new Criterion("Brief");
											criterion.addRestriction(Restriction.eq("domainId", userDomainId));
											criterion.addRestriction(Restriction.eq("briefNo",
													StringUtils.trim(rowData.briefNo)));

											DynamicEntity briefEntity = DynamicEntityModel.findUniqueBy(criterion, true);

											if (briefEntity != null) {
												rowData.bValid = true;
											} else {
												rowData.bValid = false;
												rowData.addRowError(rowData.rowNo, COLUMN_BRIEF_NO,
														CbxUiUtils.getLabel("lbl.message.vq.nonExistsBriefNo") + " : "
																+ rowData.briefNo);
											}
										} else {
											rowData.bValid = true;
										}
									} else {
										rowData.bValid = false;
										// The permission failure is reported at column index 30
										// together with the lineage.
										rowData.addRowError(
												rowData.rowNo,
												30,
												CbxUiUtils.getLabel("lbl.message.vq.hclNotInVendorAndUser") + " : "
														+ rowData.sLineage);
									}
								} else {
									//-- Not Found
									rowData.addRowError(rowData.rowNo, COLUMN_HC_CODE_START,
											CbxUiUtils.getLabel("lbl.message.vq.hcNotFound") + " : " + rowData.sLineage);
								}
							} else {
								// A row with a vendor but no lineage is rejected without adding a
								// message.
								rowData.bValid = false;
							}
						} else {
							//-- not found
							rowData.bValid = false;
							rowData.addRowError(rowData.rowNo, COLUMN_VENDOR_CODE,
									CbxUiUtils.getLabel("lbl.message.vq.vendorNotFound") + " : " + rowData.vendorCode);
						}
					} catch (DataException e) {
						//-- dataerr
						throw new ActionException("110035", e);
					}

					// Invalid rows drop their vendor reference so that later steps cannot use it.
					if (!rowData.bValid) {
						rowData.vendorEntity = null;
					}
				}
			}
		}

		// Returns true once every row has been examined. Row problems are recorded on the rows
		// themselves.
		return true;
	}

	@SuppressWarnings("deprecation")
	private boolean initRowData(List<RowInitData> rowDatas) throws ActionException {
		//-- Init
		FileInputStream is = null;
		HSSFWorkbook wb = null;
		HSSFSheet sh = null;
		HSSFRow row = null;
		HSSFCell cell = null;

		boolean bError = false;
		int nLastRow = 0;

		RowInitData rowData = null;

		//quotation with brief & without brief checking
		int nCountWithBrief = 0;
		int nCountRow = 0;

		//-- Read it into memory
		try {
			is = new FileInputStream(sWorkingPath + sWorkingFile);

			// The workbook keeps the whole file in memory, so the input stream can be closed
			// straight away.
			wb = new HSSFWorkbook(is);

			is.close();
			is = null;

			sh = wb.getSheet("RD_Import");

			if (sh != null) {
				//-- process the data
				nLastRow = sh.getLastRowNum();
				// A sheet with fewer than three rows yields no rows and no error, so the upload
				// then succeeds without creating anything.
				if (nLastRow >= 2) {

					//-- Process Row
					int nCurrentRow = 2; //Start at 3rd row (index 2)
					boolean bEof = false;

					while (nCurrentRow <= nLastRow && !bEof && !bError) {
						try {
							//-- Row
							row = ExcelUtil.getRow(sh, nCurrentRow);

							//-- cell
							cell = ExcelUtil.getCell(row, COLUMN_RFQ_NO);
							String sValue = ExcelUtil.getCellValue(cell);

							// Reading stops at the first blank RFQ cell or at "[EOF]", matched
							// case-insensitively.
							if (StringUtils.isNotBlank(sValue)) {
								bEof = sValue.equalsIgnoreCase("[EOF]");
							} else {
								bEof = true;
							}

							if (!bEof) {
								cell = ExcelUtil.getCell(row, COLUMN_VENDOR_CODE);
								String sVendorCode = "";
								sValue = "";

								rowData = new RowInitData();

								// A missing vendor cell leaves the code as "" without an error,
								// while a present but blank cell adds nullVendorCode.
								if (cell != null) {
									sVendorCode = ExcelUtil.getCellValue(cell);
									if (StringUtils.isBlank(sVendorCode)) {
										rowData.addRowError(nCurrentRow, COLUMN_VENDOR_CODE,
												CbxUiUtils.getLabel("lbl.message.vq.nullVendorCode"));
									}
								}

								//--next
								cell = ExcelUtil.getCell(row, COLUMN_VENDOR_NAME);
								rowData.vendorName = ExcelUtil.getCellValue(cell);

								String sLineage = "";

								boolean bContinueForHc = true;
								StringBuffer sb = new StringBuffer();

								// Reads consecutive hierarchy cells and stops at the first blank
								// or "- None -". For example, "A", "B", "- None -" gives "/A/B". A
								// blank cell at any position adds firstHcNull, but "- None -" adds
								// it only in the first column.
								for (int j = 0; j < MAX_COLUMN_HC && bContinueForHc; j++) {
									bContinueForHc = false;

									cell = ExcelUtil.getCell(row, COLUMN_HC_CODE_START + j);
									sValue = ExcelUtil.getCellValue(cell);

									if (StringUtils.isNotBlank(sValue)) {
										if (!sValue.equalsIgnoreCase("- None -")) {
											sb.append("/");
											sb.append(sValue);

											bContinueForHc = true;
										} else {
											if (j == 0) {
												rowData.addRowError(nCurrentRow, COLUMN_HC_CODE_START,
														CbxUiUtils.getLabel("lbl.message.vq.firstHcNull"));
											}
										}
									} else {
										rowData.addRowError(nCurrentRow, COLUMN_HC_CODE_START,
												CbxUiUtils.getLabel("lbl.message.vq.firstHcNull"));
									}
								}

								sLineage = sb.toString();

								cell = ExcelUtil.getCell(row, COLUMN_BRIEF_NO);
								rowData.briefNo = ExcelUtil.getCellValue(cell);

								cell = ExcelUtil.getCell(row, COLUMN_RFQ_NO);
								rowData.rfqNo = ExcelUtil.getCellValue(cell);

								//-- Next Item
								cell = ExcelUtil.getCell(row, COLUMN_ITEM_NO);
								rowData.itemNo = ExcelUtil.getCellValue(cell);

								rowData.vendorCode = sVendorCode;
								rowData.rowNo = nCurrentRow;

								rowData.sLineage = sLineage;

								rowDatas.add(rowData);

								// The row index advances only for data rows. An end marker leaves
								// the loop through bEof, and an exception leaves it through
								// bError.
								nCurrentRow++;
								nCountRow++;

								if (StringUtils.isNotBlank(rowData.briefNo)) {
									//quotation with brief +1
									nCountWithBrief++;
								}
							}
						} catch (Exception e) {
							sSysErrorMsg += CbxUiUtils.getLabel("lbl.message.vq.failGetExcelData") + "\n";
							bError = true;
						}
					}
				}

				// Either every row has a brief number or none does. For example, three rows with
				// two briefs is an error. When all rows have briefs, bCreateMode becomes false and
				// the rows are matched to existing documents.
				if (nCountRow > 0 && nCountWithBrief != 0) {
					if (nCountRow != nCountWithBrief) {
						sSysErrorMsg += CbxUiUtils.getLabel("lbl.message.vq.quoteWithWithoutBrief") + "\n";

						bError = true;
					} else {
						bCreateMode = false;
					}
				}
			} else {
				sSysErrorMsg += CbxUiUtils.getLabel("lbl.message.vq.failOpenUploadWorksheet") + "\n";

				bError = true;
			}
		} catch (FileNotFoundException e) {
			sSysErrorMsg += CbxUiUtils.getLabel("lbl.message.vq.failOpenExcelFile") + "\n";

			bError = true;
		} catch (IOException e) {
			sSysErrorMsg += CbxUiUtils.getLabel("lbl.message.vq.failOpenExcelFile") + "\n";

			bError = true;
		} finally {
			cell = null;
			row = null;
			sh = null;
			wb = null;

			IOUtils.closeQuietly(is);
		}

		return !bError;
	}

	/**
	 * Keeps going after an invalid or failed row so that every valid row is still attempted. Each
	 * row commits separately, so rows saved earlier stay saved when a later one fails, and the
	 * method returns false if any row was invalid or failed.
	 */
	private boolean processFileContent(List<RowInitData> rowDatas) throws ActionException {
		boolean bError = false;

		if (!initRowData(rowDatas)) {
			bError = true;
		} else {
			if (validateRowData(rowDatas)) {
				//-- process data
				for (int i = 0; i < rowDatas.size(); i++) {
					RowInitData rowData = rowDatas.get(i);

					if (rowData.bValid) {
						if (!processLine(rowData)) {
							bError = true;
						}
					} else {
						//-- some column is invalid
						bError = true;
					}
				}
			} else {
				bError = true;
			}
		}

		return !bError;
	}

	/**
	 * Looks for the row's picture in column index 46 and, when one is found, uploads it as an
	 * Image entity. It returns null when there is no picture. File, read and workbook errors map
	 * to 110036, 110038 and 110039, and data errors map to 110035.
	 */
	private DynamicEntity processImage(int rowNo) throws ActionException {
		DynamicEntity imageEntity = null;
		FileInputStream is = null;
		ImageInfo imageInfo = new ImageInfo();

		String sImageFile = "";

		try {
			sImageFile = loadRawImage(sWorkingPath + sWorkingFile, rowNo, 46,
					imageInfo);

			if (sImageFile.length() > 0) {
				is = new FileInputStream(sWorkingPath + sImageFile);

				imageEntity = saveImage(sImageFile, is);

				is.close();
			}
		} catch (FileNotFoundException e) {
			throw new ActionException("110036", e);
		} catch (IOException e) {
			throw new ActionException("110038", e);
		} catch (BiffException e) {
			throw new ActionException("110039", e);
		} catch (DataException e) {
			throw new ActionException("110035", e);
		} finally {
			// The extracted file is passed to deleteFile whether or not the upload succeeded.
			if (sImageFile.length() > 0) {
				deleteFile(sWorkingPath + sImageFile);
			}

			IOUtils.closeQuietly(is);
		}

		return imageEntity;
	}

	@SuppressWarnings("unused")
	private boolean createEntities(RowInitData rowData, DynamicEntity imageEntity) throws ActionException {
		boolean bReturn = false;
		FileInputStream is = null;
		HSSFWorkbook wb = null;
		HSSFSheet sh = null;
		HSSFRow row = null;

		String status = "";

		boolean bWithoutBrief = false;

		try {
			is = new FileInputStream(sWorkingPath + sWorkingFile);

			wb = new HSSFWorkbook(is);
			is.close();

			sh = wb.getSheet("RD_Import");
			row = ExcelUtil.getRow(sh, rowData.rowNo);

			DynamicEntity specEntity = null;
			DynamicEntity itemEntity = null;
			DynamicEntity briefEntity = null;
			DynamicEntity rfqEntity = null;
			DynamicEntity vqEntity = null;

			//-- create entities
			if (StringUtils.isNotBlank(rowData.briefNo)) {
				//validate item no and brief no pair
				Criterion criterion = new Criterion("Item");
				criterion.addRestriction(Restriction.eq("domainId", userDomainId));
				criterion.addRestriction(Restriction.eq("itemNo", StringUtils.trim(rowData.itemNo)));

				itemEntity = DynamicEntityModel.findUniqueBy(criterion, false);

				if (itemEntity != null) {
					//validate item's status
					status = (String) itemEntity.get("docStatus");

					if (status.equalsIgnoreCase("active")) {
						status = (String) itemEntity.get("editingStatus");

						// These status changes are made in memory only. They reach the database
						// through saveAllEntities, once bItemSave and the other flags are set.
						itemEntity.put("editingStatus", "confirmed");

						briefEntity = validateAndFindBrief(rowData);
						if (briefEntity != null) {
							//validate brief status
							status = (String) briefEntity.get("docStatus");
							if (status.equalsIgnoreCase("active")) {
								status = (String) briefEntity.get("editingStatus");

								briefEntity.put("status", "sourcing");
								briefEntity.put("editingStatus", "confirmed");

								rfqEntity = validateAndFindRfq(rowData);

								if (rfqEntity != null) {
									//validate rfq status
									status = (String) rfqEntity.get("docStatus");
									if ("active".equalsIgnoreCase(status)) {
										rfqEntity.put("status", "requested");
										rfqEntity.put("editingStatus", "confirmed");

										bItemSave = true;
										bBriefSave = true;
										bRfqSave = true;
									} else {
										rowData.bValid = false;

										rowData.addRowError(rowData.rowNo, 0, CbxUiUtils.getLabel("lbl.messsage.vq.rfqDocStatusNotActive"));
									}
								}
							} else {
								rowData.bValid = false;

								rowData.addRowError(rowData.rowNo, 0, CbxUiUtils.getLabel("lbl.messsage.vq.briefDocStatusNotActive"));
							}
						}
					} else {
						rowData.bValid = false;

						rowData.addRowError(rowData.rowNo, 0, CbxUiUtils.getLabel("lbl.message.vq.itemDocStatusNotActive"));
					}
				} else {
					rowData.bValid = false;

					//reject the style
					rowData.addRowError(rowData.rowNo, 0, CbxUiUtils.getLabel("lbl.message.vq.briefItemNotMatch"));
				}
			} else {
				//if brief no empty, create item into brief
				bWithoutBrief = true;

				//item document-> default brief, one item to one brief
				itemEntity = createItem(row, imageEntity, specEntity, rowData);
				if (itemEntity != null) {
					briefEntity = createBrief(row, itemEntity, rowData);
				}
			}

			if (briefEntity != null && itemEntity != null) {
				//SPEC: default for item
				specEntity = createSpec(row, rowData, itemEntity, briefEntity, rfqEntity);

				// Only new briefs and items are linked to the new spec here, because existing ones
				// keep their current spec.
				if (specEntity != null) {
					if (bWithoutBrief) {
						briefEntity.put("specId", specEntity);

						briefEntity.put("specVersion", specEntity.get("version"));

						bBriefSave = true;

						itemEntity.put("specId", specEntity); //default spec
						bItemSave = true;
					}

					// A new RFQ is built only for rows without a brief number. Rows with one use
					// the RFQ found by validateAndFindRfq.
					if (!StringUtils.isNotBlank(rowData.briefNo)) {
						//one brief to one quote
						rfqEntity = createRfq(row, itemEntity, briefEntity, rowData, reusedRfqEntity);

						// In create mode the first RFQ is remembered, and createRfq reloads it for
						// every later row.
						if (bCreateMode) {
							reusedRfqEntity = rfqEntity;
						}
					}

					if (rfqEntity != null) {
						vqEntity = createVq(row, itemEntity, briefEntity, rfqEntity, specEntity, imageEntity, rowData);
						// The Vq is already saved when it comes back non-null, and saveAllEntities
						// then saves the item, brief and RFQ flagged along the way.
						if (vqEntity != null) {
							//-- DONE
							bReturn = true;

							//save entity
							saveAllEntities(itemEntity, briefEntity, rfqEntity, specEntity, vqEntity);
						}
					}
				}
			}
		} catch (Exception e) {
			// Any exception marks the row invalid, logs it, and rethrows as 110043. processLine
			// catches that and rolls the row back.
			bReturn = false;
			rowData.bValid = false;

			rowData.addRowError(rowData.rowNo, 0, CbxUiUtils.getLabel("lbl.message.vq.failCreateEntities"));

			logger.warn("createEntities", "createEntities", e);

			throw new ActionException("110043", e);
		} finally {
			IOUtils.closeQuietly(is);
		}

		return bReturn;
	}

	/**
	 * The spec and Vq are saved inside their create methods, so only the item, brief and RFQ are
	 * saved here, each only when its flag is set.
	 */
	private void saveAllEntities(DynamicEntity itemEntity, DynamicEntity briefEntity, DynamicEntity rfqEntity,
			DynamicEntity specEntity, DynamicEntity vqEntity) throws ActionException, DataException {
		if (bItemSave) {
			saveGetEntity(itemEntity);
		}

		if (bBriefSave) {
			saveGetEntity(briefEntity);
		}

		if (bRfqSave) {
			saveGetEntity(rfqEntity);
		}
	}

	/**
	 * Finds the brief by its trimmed number. It returns the brief only when the brief's itemNo
	 * equals the row's item number, ignoring case, and null otherwise.
	 */
	private DynamicEntity validateAndFindBrief(RowInitData rowData) throws DataException {
		boolean bValid = false;

		//brief no -> findUnique brief, then match its item no
		Criterion criterion = new Criterion("Brief");
		criterion.addRestriction(Restriction.eq("domainId", userDomainId));
		criterion.addRestriction(Restriction.eq("briefNo", StringUtils.trim(rowData.briefNo)));

		DynamicEntity defaultBriefEntity = DynamicEntityModel.findUniqueBy(criterion, false);

		if (defaultBriefEntity != null) {
			String itemNo = (String) defaultBriefEntity.get("itemNo");

			bValid = itemNo.equalsIgnoreCase(rowData.itemNo);
		}

		if (bValid) {
			return defaultBriefEntity;
		} else {
			return null;
		}
	}

	@SuppressWarnings({ "unused", "rawtypes" })
	private DynamicEntity validateAndFindRfq(RowInitData rowData) throws DataException {
		boolean bValid = false;
		//rfq no -> findUnique rfq, then match item no and brief no of its first rfq item
		Criterion criterion = new Criterion("Rfq");
		criterion.addRestriction(Restriction.eq("domainId", userDomainId));
		criterion.addRestriction(Restriction.eq("rfqNo", StringUtils.trim(rowData.rfqNo)));

		DynamicEntity rfqEntity = DynamicEntityModel.findUniqueBy(criterion, true);

		if (rfqEntity != null) {
			Collection<DynamicEntity> itemList = BusinessUtil.getList(rfqEntity, "rfqItem");
			DynamicEntity itemEntity = null;
			DynamicEntity briefEntity = null;

			Iterator itemIterator = itemList.iterator();
			if (itemIterator.hasNext()) {
				DynamicEntity item = (DynamicEntity) itemIterator.next();

				itemEntity = (DynamicEntity) item.get("itemId");
				briefEntity = (DynamicEntity) item.get("briefId");

				if (itemEntity != null) {
					if (briefEntity != null) {
						if (rowData.itemNo.equalsIgnoreCase((String) itemEntity.get("itemNo"))
								&& rowData.briefNo.equalsIgnoreCase((String) briefEntity.get("briefNo"))) {
							bValid = true;
						}
					}
				}
			}

			if (!bValid) {
				rfqEntity = null;
			}
		}

		return rfqEntity;
	}

	/**
	 * Wraps one row in a user transaction. It commits only when createEntities returns true and
	 * otherwise rolls back and removes the uploaded image. Action and data exceptions are absorbed
	 * into a false result.
	 */
	private boolean processLine(RowInitData rowData) {
		UserTransaction utx = null;

		//-- Prepare entities
		DynamicEntity imageEntity = null;

		boolean bReturn = false;

		try {
			//-- Start transaction
			utx = TransactionManager.getUserTransaction();
			TransactionManager.begin(utx);

			imageEntity = processImage(rowData.rowNo);
			// A false result without an exception, such as a failed status check, also leads to a
			// rollback.
			bReturn = createEntities(rowData, imageEntity);
		} catch (ActionException e) {
			bReturn = false;
		} catch (DataException e) {
			bReturn = false;
		} finally {
			// Close transaction
			try {
				if (utx != null) {
					if (bReturn) {
						TransactionManager.commit(utx);
					} else {
						rollbackAndCleanImage(utx, imageEntity);
					}

					utx = null;
				}
			} catch (DataException e) {
			}
		}

		return bReturn;
	}

	/**
	 * Rolls back the row's transaction, then deletes the image entity. If the rollback itself
	 * fails, it tries to commit instead and leaves the image in place, logging 110044 when that
	 * commit also fails.
	 */
	private void rollbackAndCleanImage(UserTransaction utx, DynamicEntity imageEntity) {
		//-- Flag to clean up Image file
		boolean bClean = true;

		if (utx != null) {
			//-- Close transaction
			try {
				TransactionManager.rollback(utx);
			} catch (DataException e1) {
				try {
					TransactionManager.commit(utx);
				} catch (DataException e) {
					logger.error("110044", "rollbackAndCleanImage()");
				}

				bClean = false;
			} finally {
				if (bClean) {
					try {
						DynamicEntityModel.deleteEntity(imageEntity);
					} catch (DataException e1) {
						logger.error("110045", "rollbackAndCleanImage()");
					}
				}
			}
		}
	}

	/**
	 * Copies the cell text as-is, including blanks, so an empty cell overwrites any value that
	 * inheritance had set for the key.
	 */
	private void cell2EntityStr(HSSFRow row, int nCol, DynamicEntity entity, String key) throws Exception {
		//Cell
		HSSFCell cell = ExcelUtil.getCell(row, nCol);
		String value = ExcelUtil.getCellValue(cell);

		entity.put(key, value);
	}

	/**
	 * An empty cell leaves the key untouched and counts as success. Otherwise the text is parsed
	 * with sDateFormat. A parse failure adds incorrectDateFormat at that column and returns false.
	 */
	private boolean cell2EntityDate(RowInitData rowData, HSSFRow row, int nCol, DynamicEntity entity, String key) {
		boolean bReturn = false;

		try {
			HSSFCell cell = ExcelUtil.getCell(row, nCol);
			String sValue = ExcelUtil.getCellValue(cell);

			if (StringUtils.isNotBlank(sValue)) {
				DateTime fromValue = DateTime.parseToDateTime(sValue, sDateFormat);

				entity.put(key, fromValue);
				bReturn = true;
			} else {
				bReturn = true;
			}
		} catch (ParseException e) {
			rowData.addRowError(rowData.rowNo, nCol, CbxUiUtils.getLabel("lbl.message.vq.incorrectDateFormat"));
		} catch (Exception e1) {
			rowData.addRowError(rowData.rowNo, nCol, CbxUiUtils.getLabel("lbl.message.vq.failGetExcelData"));
		}

		return bReturn;
	}

	/**
	 * An empty cell counts as success. Otherwise the text is looked up as a code in bookName,
	 * effective at dt. An unknown code or a lookup failure adds codelistBookNotFound with the
	 * value and returns false.
	 */
	private boolean cell2EntityCodelist(RowInitData rowData, HSSFRow row, int nCol, DynamicEntity entity, String key,
			String bookName, DateTime dt) {
		boolean bReturn = false;

		HSSFCell cell = ExcelUtil.getCell(row, nCol);
		String sValue = null;

		try {
			sValue = ExcelUtil.getCellValue(cell);

			//-- Cell
			if (StringUtils.isNotBlank(sValue)) {
				DynamicEntity codelistEntity = CodelistUtil.loadCodelistItemDate(bookName, userDomainId, dt, sValue);

				if (codelistEntity != null) {
					//-- got item
					entity.put(key, codelistEntity);
					bReturn = true;
				} else {
					//-- no item [REJECT]
					//-- Add exception message
					rowData.addRowError(rowData.rowNo, nCol,
							CbxUiUtils.getLabel("lbl.message.vq.codelistBookNotFound") + " : " + sValue);
				}
			} else {
				bReturn = true;
			}
		} catch (DataException e) {
			rowData.addRowError(rowData.rowNo, nCol, CbxUiUtils.getLabel("lbl.message.vq.codelistBookNotFound") + " : "
					+ sValue);
		} catch (Exception e1) {
			rowData.addRowError(rowData.rowNo, nCol, CbxUiUtils.getLabel("lbl.message.vq.failGetExcelData"));
		}

		return bReturn;
	}

	/**
	 * Locks the document, saves it, reloads it, and unlocks it in finally. The reloaded entity is
	 * returned, so callers must use the returned value. If the save fails, the original entity is
	 * unlocked.
	 */
	private DynamicEntity saveGetEntity(DynamicEntity entity) throws ActionException, DataException {
		SaveDocWorkerAction saveDocWorkerAction;

		lockDoc(entity);
		try {
			saveDocWorkerAction = new SaveDocWorkerAction(entity);
			saveDocWorkerAction.execute();

			DynamicEntity savedEntity = saveDocWorkerAction.getEntity();

			LoadDocWorkerAction loadDocWorkerAction = new LoadDocWorkerAction(savedEntity);
			loadDocWorkerAction.execute();

			DynamicEntity loadedEntity = loadDocWorkerAction.getEntity();

			entity = loadedEntity;

			saveDocWorkerAction = null;
		} finally {
			unlockDoc(entity);
		}

		return entity;
	}

	/**
	 * Builds an active, confirmed default spec at version 1, with refNo formed as itemNo-briefNo,
	 * for example "I100-B200". Columns 42 to 44 fill the alias, summary and instructions, and the
	 * spec is saved immediately.
	 */
	private DynamicEntity createSpec(HSSFRow row, RowInitData rowData, DynamicEntity itemEntity,
			DynamicEntity briefEntity, DynamicEntity rfqEntity) throws Exception {

		DynamicEntity specEntity = null;

		specEntity = DynamicEntityModel.createDynamicEntity("Spec");

		specEntity.setId(UUIDGenerator.getUUID());

		specEntity.put("domainId", userDomainId);
		specEntity.put("isDefault", true);

		specEntity.put("itemId", itemEntity.getId());

		specEntity.put("status", "inProgress");
		specEntity.put("version", 1);
		specEntity.put("editingStatus", "confirmed");
		specEntity.put("docStatus", "active");

		specEntity.put("refNo", itemEntity.get("itemNo") + "-" + briefEntity.get("briefNo"));

		cell2EntityStr(row, 42, specEntity, "specAlias");
		cell2EntityStr(row, 43, specEntity, "specSummary");
		cell2EntityStr(row, 44, specEntity, "custMakeInstructions");

		//lock and save
		specEntity = saveGetEntity(specEntity);

		return specEntity;
	}

	/**
	 * Builds an inactive, confirmed item at version 1, linked to the row's hierarchy node, the
	 * default season and the image, with its description taken from column 42. The item is saved
	 * before its brief exists.
	 */
	private DynamicEntity createItem(HSSFRow row, DynamicEntity imageEntity, DynamicEntity specEntity,
			RowInitData rowData) throws Exception {

		DynamicEntity itemEntity = null;

		itemEntity = DynamicEntityModel.createDynamicEntity("Item");

		itemEntity.setId(UUIDGenerator.getUUID());

		itemEntity.put("domainId", userDomainId);

		itemEntity.put("isSet", Boolean.FALSE);

		itemEntity.put("fileId", imageEntity);
		itemEntity.put("merchandiseHierarchy", rowData.hierarchyEntity);

		itemEntity.put("specId", specEntity); //default spec

		itemEntity.put("status", "");
		itemEntity.put("editingStatus", "confirmed");
		itemEntity.put("docStatus", "inactive");
		itemEntity.put("version", 1);

		cell2EntityStr(row, 42, itemEntity, "itemDesc");

		itemEntity.put("season", defaultSeason);

		// When there is a picture, one ItemImage marked as default is added to the item's image
		// list.
		if (imageEntity != null) {
			DynamicEntity itemImage = DynamicEntityModel.createDynamicEntity("ItemImage");
			itemImage.setId(UUIDGenerator.getUUID());

			itemImage.put("isDefault", true);
			itemImage.put("domainId", userDomainId);
			itemImage.put("fileId", imageEntity);

			Collection<DynamicEntity> itemImageList = BusinessUtil.getList(itemEntity, "itemImage");
			itemImageList.add(itemImage);

			itemEntity.put("itemImage", itemImageList);
		}

		//lock and save
		itemEntity = saveGetEntity(itemEntity);

		return itemEntity;
	}

	/**
	 * Derives a new brief from the item through the itemNewBrief mapping, sets it active and
	 * sourcing, and adds the SEASON "N" and PROCESSING "NORMAL" items when they exist. After
	 * saving, it links the brief back to the item and flags the item for saving again.
	 */
	private DynamicEntity createBrief(HSSFRow row, DynamicEntity itemEntity, RowInitData rowData) throws DataException,
	ActionException {
		DynamicEntity briefEntity = null;

		briefEntity = DynamicEntityModel.createDynamicEntity("Brief");
		briefEntity.setId(UUIDGenerator.getUUID());

		briefEntity = DataInheritanceModel.transform(itemEntity, "itemNewBrief", user, briefEntity,
				true);

		briefEntity.put("isDefaultItem", true);

		briefEntity.put("status", "sourcing");
		briefEntity.put("version", 1);
		briefEntity.put("editingStatus", "confirmed");
		briefEntity.put("docStatus", "active");

		DynamicEntity seasonEntity = CodelistUtil.loadCodelistItemDate("SEASON", userDomainId, DateTime.now(), "N");
		if (seasonEntity != null) {
			briefEntity.put("season", seasonEntity);
		}

		DynamicEntity processEntity = CodelistUtil.loadCodelistItemDate("PROCESSING", userDomainId, DateTime.now(),
				"NORMAL");
		if (processEntity != null) {
			briefEntity.put("processing", processEntity);
		}

		//lock and save
		briefEntity = saveGetEntity(briefEntity);

		if (briefEntity != null) {
			itemEntity.put("briefId", briefEntity);

			//save item
			bItemSave = true;
		}

		return briefEntity;
	}

	/**
	 * Starts from a new RFQ, or reloads the reused one by id, then merges the brief into it
	 * through briefNewRfq. Column 3 fills the short description and column 2 the expiry date. A
	 * bad expiry date makes the method return null, and createEntities then creates no Vq.
	 */
	private DynamicEntity createRfq(HSSFRow row, DynamicEntity itemEntity, DynamicEntity briefEntity,
			RowInitData rowData, DynamicEntity reusedRfq) throws Exception {
		boolean bReturn = false;

		//create rfq from brief for 1 item 1 brief 1 quote
		DynamicEntity rfqEntity = null;

		if (reusedRfq == null) {
			rfqEntity = DynamicEntityModel.createDynamicEntity("Rfq");
			rfqEntity.setId(UUIDGenerator.getUUID());
		} else {
			//findUnique
			Criterion criterion = new Criterion("Rfq");
			criterion.addRestriction(Restriction.eq("id", reusedRfq.getId()));

			rfqEntity = DynamicEntityModel.findUniqueBy(criterion, true);
		}

		rfqEntity = DataInheritanceModel.transform(briefEntity, "briefNewRfq", user, rfqEntity, true);

		//rfq init data
		rfqEntity.put("status", "requested");
		rfqEntity.put("version", 1);
		rfqEntity.put("editingStatus", "confirmed");
		rfqEntity.put("docStatus", "active");

		rfqEntity.put("requestedBy", sRequestedBy);
		rfqEntity.put("requestedUserName", sRequestedUserName);
		rfqEntity.put("requestedOn", DateTime.now());

		//rfq data from excel sheet
		cell2EntityStr(row, 3, rfqEntity, "shortDescription");

		bReturn = cell2EntityDate(rowData, row, 2, rfqEntity, "expiryDate");

		if (bReturn) {
			//-- in create mode only attach the vendor once for the rfq
			if (bCreateMode && !bAttachedVendor || !bCreateMode) {
				rfqEntity = DataInheritanceModel.transform(rowData.vendorEntity, "rfqSelectVendor",
						user, rfqEntity, true);

				bAttachedVendor = true;
			}

			//save rfq
			if (rfqEntity != null) {
				rfqEntity = saveGetEntity(rfqEntity);
			}
		} else {
			rfqEntity = null;
		}

		return rfqEntity;
	}

	/**
	 * Reads four blocks of five cells starting at COLUMN_CARTON: height, width, length, CBM and
	 * gross weight. Block i starts at COLUMN_CARTON + 5 * i, so block 2 covers offsets 10 to 14.
	 * Each block becomes one VqCarton typed by cartonTypeList[i].
	 */
	private boolean addCartonInfo(HSSFRow row, DynamicEntity vqEntity, RowInitData rowData) {
		boolean bError = false;
		HSSFCell cell = null;

		int nCurrCol = COLUMN_CARTON;

		String sValueHeight = "";
		String sValueWidth = "";
		String sValueLength = "";

		String sValueCbm = "";
		String sValueGross = "";

		String sCartonKey = "";

		DynamicEntity vqCarton = null;

		Collection<DynamicEntity> vqCartonList = BusinessUtil.getList(vqEntity, "vqCarton");

		for (int i = 0; i < 4 && !bError; i++) {
			try {
				//cell
				cell = ExcelUtil.getCell(row, nCurrCol);
				sValueHeight = ExcelUtil.getCellValue(cell);
				nCurrCol++;
				//next cell
				cell = ExcelUtil.getCell(row, nCurrCol);
				sValueWidth = ExcelUtil.getCellValue(cell);
				nCurrCol++;
				//next cell
				cell = ExcelUtil.getCell(row, nCurrCol);
				sValueLength = ExcelUtil.getCellValue(cell);
				nCurrCol++;
				//next cell
				cell = ExcelUtil.getCell(row, nCurrCol);
				sValueCbm = ExcelUtil.getCellValue(cell);
				nCurrCol++;
				//next cell
				cell = ExcelUtil.getCell(row, nCurrCol);
				sValueGross = ExcelUtil.getCellValue(cell);

				//new carton entity
				vqCarton = DynamicEntityModel.createDynamicEntity("VqCarton");
				vqCarton.setId(UUIDGenerator.getUUID());

				sCartonKey = cartonTypeList.get(i);
				vqCarton.put("cartonType", getCartonType(sCartonKey));

				vqCarton.put("height", sValueHeight);
				vqCarton.put("widht", sValueWidth);
				vqCarton.put("length", sValueLength);
				vqCarton.put("cartonCbm", sValueCbm);
				vqCarton.put("grossWeight", sValueGross);

				vqCarton.put("vqId", vqEntity.getId());

				if (getDimensionUomCodelist() != null) {
					vqCarton.put("dimensionUOM", getDimensionUomCodelist());
					vqCarton.put("dimensionUOMName", getDimensionUomCodelist().get("name"));
				}

				if (getWeightUomCodelist() != null) {
					vqCarton.put("weightUOM", getWeightUomCodelist());
					vqCarton.put("weightUOMName", getWeightUomCodelist().get("name"));
				}

				vqCartonList.add(vqCarton);

				//nextcell
				nCurrCol++;
			} catch (Exception e) {
				rowData.addRowError(rowData.rowNo, nCurrCol, CbxUiUtils.getLabel("lbl.message.vq.cartonData"));
				bError = true;
			}
		}

		if (!bError) {
			vqEntity.put("vqCarton", vqCartonList);
		}

		return !bError;
	}

	/**
	 * Returns null here, so the weight UOM fields are skipped unless a subclass overrides this
	 * method.
	 */
	protected DynamicEntity getWeightUomCodelist() throws DataException {
		return null;
	}

	/**
	 * Returns null here, so the dimension UOM fields on cartons are skipped unless a subclass
	 * overrides this method.
	 */
	protected DynamicEntity getDimensionUomCodelist() throws DataException {
		return null;
	}

	/**
	 * Returns null for a code that was missing or disabled in the CARTON_TYPE codelist.
	 */
	protected DynamicEntity getCartonType(String cartonKey) {
		return this.cartonEntityMap.get(cartonKey);
	}

	@SuppressWarnings("unused")
	private boolean addVqMiscData(HSSFRow row, DynamicEntity vqEntity, RowInitData rowData) {
		boolean bError = false;

		DateTime dt = DateTime.now();

		try {
			bError = !cell2EntityCodelist(rowData, row, 47, vqEntity, "currency",
					"CURRENCY", dt);

			if (!bError) {
				bError = !cell2EntityCodelist(rowData, row, 49, vqEntity, "uom", "UOM",
						dt);
			}

			if (!bError) {
				bError = !cell2EntityCodelist(rowData, row, 50, vqEntity,
						"paymentTerm", "PAYMENT_TERM", dt);
			}

			if (!bError) {
				bError = !cell2EntityCodelist(rowData, row, 53, vqEntity,
						"incoterm", "INCOTERM", dt);
			}

			if (!bError) {
				bError = !cell2EntityCodelist(rowData, row, 54, vqEntity,
						"countryOfOrigin", "COUNTRY", dt);
			}

			if (!bError) {
				bError = !cell2EntityCodelist(rowData, row, 55, vqEntity,
						"portOfLoading", "PORT", dt);
			}

			if (!bError) {
				//copy cust text field 1 of the port of loading -> country of shipment
				bError = !fillCountryOfShipment(rowData, row, 55, vqEntity,
						(DynamicEntity) vqEntity.get("portOfLoading"), dt);
			}

			if (!bError) {
				bError = !cell2EntityDate(rowData, row, 64, vqEntity,
						"expiryDate");
			}

			if (!bError) {
				bError = !cell2EntityCodelist(rowData, row, 65, vqEntity,
						"vqType", "QUOTE_TYPE", dt);
			}

			if (!bError) {
				bError = !cell2EntityCodelist(rowData, row, 66, vqEntity,
						"containerType", "CONTAINER_TYPE", dt);
			}

			if (!bError) {
				bError = !cell2EntityCodelist(rowData, row, 67, vqEntity,
						"shipmentMethod", "SHIPMENT_METHOD", dt);
			}

			if (!bError) {
				cell2EntityStr(row, 41, vqEntity, "vendorItemNo");
				cell2EntityStr(row, 42, vqEntity, "description");
				cell2EntityStr(row, 43, vqEntity, "remarks");
				cell2EntityStr(row, 44, vqEntity, "externalRemark");
				cell2EntityStr(row, 45, vqEntity, "vendorComments");

				cell2EntityStr(row, 48, vqEntity, "unitCost");
				cell2EntityStr(row, 51, vqEntity, "productLeadTime");
				cell2EntityStr(row, 52, vqEntity, "moq");

				cell2EntityStr(row, 56, vqEntity, "ft20Qty");
				cell2EntityStr(row, 57, vqEntity, "ft40Qty");
				cell2EntityStr(row, 58, vqEntity, "ft40HcQty");
				cell2EntityStr(row, 59, vqEntity, "ft45Qty");

				cell2EntityStr(row, 60, vqEntity, "unitsPerInner");
				cell2EntityStr(row, 61, vqEntity, "innersPerOuter");
				cell2EntityStr(row, 62, vqEntity, "unitsPerOuter");

				cell2EntityStr(row, 63, vqEntity, "prodWeight");
				cell2EntityStr(row, 68, vqEntity, "totalCost");

				// custText1 to custText7 come from columns 70 to 76, custNumber1 to custNumber7
				// from columns 77 to 83, and custDate1 to custDate6 from columns 84 to 89.
				for (int i = 0; i < 7; i++) {
					cell2EntityStr(row, 70 + i, vqEntity,
							"custText" + String.valueOf(i + 1));
				}

				for (int i = 0; i < 7; i++) {
					cell2EntityStr(row, 77 + i, vqEntity,
							"custNumber" + String.valueOf(i + 1));
				}

				for (int i = 0; i < 6 && !bError; i++) {
					bError = !cell2EntityDate(rowData, row, 84 + i,
							vqEntity, "custDate" + String.valueOf(i + 1));
				}
			}
		} catch (DataException e) {
			bError = true;
		} catch (Exception e) {
			bError = true;
		}

		return !bError;
	}

	/**
	 * With no port, or a port whose custText1 is blank, it succeeds without setting
	 * countryOfShipment. An unknown code adds codelistBookNotFound, and a lookup failure adds
	 * failGetExcelData.
	 */
	private boolean fillCountryOfShipment(RowInitData rowData, HSSFRow row, int nCol, DynamicEntity vqEntity,
			DynamicEntity entity, DateTime dt) {
		boolean bReturn = false;

		if (entity != null) {
			String sValue = (String) entity.get("custText1");

			if (StringUtils.isNotBlank(sValue)) {
				try {
					DynamicEntity codelistEntity = CodelistUtil.loadCodelistItemDate("COUNTRY", userDomainId, dt,
							sValue);

					if (codelistEntity != null) {
						//-- got item
						vqEntity.put("countryOfShipment", codelistEntity);
						bReturn = true;
					} else {
						//-- no item [REJECT]
						//-- Add exception message
						rowData.addRowError(rowData.rowNo, nCol,
								CbxUiUtils.getLabel("lbl.message.vq.codelistBookNotFound") + " : " + sValue);
					}
				} catch (DataException e) {
					rowData.addRowError(rowData.rowNo, nCol,
							CbxUiUtils.getLabel("lbl.message.vq.failGetExcelData"));
				}
			} else {
				bReturn = true;
			}
		} else {
			bReturn = true;
		}

		return bReturn;
	}

	/**
	 * Derives a new draft Vq from the brief through briefNewQuote and links it to the item, RFQ,
	 * spec, vendor and image. It adds the misc and carton data, runs the calculations, and saves.
	 * If any of those steps fails, it returns null.
	 */
	private DynamicEntity createVq(HSSFRow row, DynamicEntity itemEntity, DynamicEntity briefEntity,
			DynamicEntity rfqEntity, DynamicEntity specEntity, DynamicEntity imageEntity, RowInitData rowData)
					throws DataException, ActionException {
		//create quote from brief for 1 item 1 brief 1 quote
		DynamicEntity vqEntity = null;

		vqEntity = DynamicEntityModel.createDynamicEntity("Vq");
		vqEntity.setId(UUIDGenerator.getUUID());

		vqEntity = DataInheritanceModel.transform(briefEntity, "briefNewQuote", user, vqEntity, true);

		vqEntity.put("itemId", itemEntity);
		vqEntity.put("rfqId", rfqEntity);

		vqEntity.put("specId", specEntity);
		vqEntity.put("requestedSpecId", specEntity);

		vqEntity.put("status", "new");
		vqEntity.put("version", 1);
		vqEntity.put("editingStatus", "draft");

		vqEntity.put("docStatus", "active");

		if (getWeightUomCodelist() != null) {
			vqEntity.put("weightUOM", getWeightUomCodelist());
			vqEntity.put("weightUOMName", getWeightUomCodelist().get("name"));
		}

		//link to rfq item
		Collection<DynamicEntity> itemList = BusinessUtil.getList(rfqEntity, "rfqItem");
		DynamicEntity entity = null;
		String briefId = "";

		// Links the first RFQ item whose brief id equals this brief's id, ignoring case. Items
		// without a brief are skipped, and rfqItemId stays unset when nothing matches.
		for (DynamicEntity en : itemList) {
			entity = (DynamicEntity) en.get("briefId");
			if (entity == null) {
				continue;
			}

			briefId = entity.getId();

			if (briefId.equalsIgnoreCase(briefEntity.getId())) {
				//rfq item refer to item+brief
				vqEntity.put("rfqItemId", en);
				break;
			}
		}

		vqEntity.put("vendorId", rowData.vendorEntity);
		vqEntity.put("fileId", imageEntity);

		if (imageEntity != null) {
			DynamicEntity vqImage = DynamicEntityModel.createDynamicEntity("VqImage");

			vqImage.setId(UUIDGenerator.getUUID());

			vqImage.put("defaultFlag", true);
			vqImage.put("domainId", userDomainId);
			vqImage.put("fileId", imageEntity);

			Collection<DynamicEntity> vqImageList = BusinessUtil.getList(vqEntity, "vqImage");
			vqImageList.add(vqImage);

			vqEntity.put("vqImage", vqImageList);
		}

		//vq misc data
		if (addVqMiscData(row, vqEntity, rowData)) {
			if (addCartonInfo(row, vqEntity, rowData)) {
				try {
					// The calculation runs after all cells are copied, so it works on the uploaded
					// values. A CalculationException adds failCreateEntities and returns null.
					VqCalculationHelper.doCalculation(vqEntity);
					vqEntity = saveGetEntity(vqEntity);
				} catch (CalculationException e) {
					rowData.addRowError(rowData.rowNo, 0, CbxUiUtils.getLabel("lbl.message.vq.failCreateEntities"));
					vqEntity = null;
				}
			} else {
				vqEntity = null;
			}
		} else {
			vqEntity = null;
		}

		return vqEntity;
	}

	private void deleteFile(String filename) {
		File f = new File(filename);

		if (f.exists() && f.canWrite()) {
		}
	}

	/**
	 * Replaces each listed character with "_". For example, "a b&c(1).xls" becomes "a b_c_1_.xls";
	 * spaces and dots are kept.
	 */
	private String checkForSpecialCharsAndGetNewFileName(String originalFileName) {

		String[] splChars = new String[] { "~", "`", "!", "@", "#", "$", "%", "^", "&", "*",
				"(", ")", "+", "=", ":", ";", "\"", "\'",
				"<", ">", ",", "?", "/", "|", "\\" };

		String newString = originalFileName;

		for (int i = 0; i < splChars.length; i++) {
			newString = StringUtils.replace(newString, splChars[i], "_");
		}

		return newString;
	}

	private boolean lockDoc(DynamicEntity doc) throws ActionException {
		LockDocWorkerAction lockWorker = new LockDocWorkerAction(doc);
		lockWorker.execute();
		// Returns the lock worker's result.
		return lockWorker.isResult();
	}

	private void unlockDoc(DynamicEntity doc) throws ActionException {
		UnlockDocWorkerAction unlockWorker = new UnlockDocWorkerAction(doc);
		unlockWorker.execute();
	}

	@Override
	protected void postAuthorize(QuoteUpload actionContext) throws ActionException {
	}

	@Override
	protected void preAuthorize(QuoteUpload actionContext) throws ActionException {
	}

}
