package com.core.cbx.action.workerAction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import com.core.cbx.action.constants.ExcelOperationConstants;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.common.type.DateTime;
import com.core.cbx.conf.service.SystemConfigManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.security.AuthenticationUtil;

/**
 * Writes, for each vendor of an RFQ, the quotation workbook (.xls) that the vendor fills in and
 * that the quote upload reads back: sheet "RD_Import", titles in rows 1-2, then one row per RFQ
 * item with the RFQ no. (column A), vendor code (K) and name (L), brief no. (U), item no. (Y) and
 * the item's hierarchy, one level per column from AE ("- None -" past the last level). Files go
 * to the folder of setting "quote.export.workingpath".
 */
public class ExportQuoteWorkerAction implements WorkerAction, ExcelOperationConstants {

	private final DynamicEntity rfq;

	private final List<DynamicEntity> rfqVendors;

	private final List<String> exportedQuotesList = new ArrayList<String>();

	private String workingPath = "";

	/**
	 * @param rfq the RFQ, with its "rfqItem" rows (itemId, briefId)
	 * @param rfqVendors its "rfqVendor" rows (vendorId)
	 */
	public ExportQuoteWorkerAction(DynamicEntity rfq, List<DynamicEntity> rfqVendors) {
		this.rfq = rfq;
		this.rfqVendors = rfqVendors;
	}

	public void execute() throws ActionException {
		if (rfq == null) {
			throw new ActionException("010035", "Null RFQ");
		}
		workingPath = StringUtils.defaultIfBlank(SystemConfigManager.getInstance().getConfigValue("quote.export.workingpath",
				AuthenticationUtil.getUserCurrentDomainId()), File.separator);
		if (!workingPath.endsWith(File.separator) && !workingPath.endsWith("/")) {
			workingPath += File.separator;
		}
		new File(workingPath).mkdirs();
		String stamp = DateTime.now().format("YYYYMMDD-hhmmssfff");
		if (rfqVendors == null) {
			return;
		}
		for (DynamicEntity rfqVendor : rfqVendors) {
			DynamicEntity vendor = rfqVendor.getEntity("vendorId");
			String vendorCode = vendor == null ? "" : StringUtils.defaultString(vendor.getString("vendorCode"));
			String fileName = rfq.getString("rfqNo", "RFQ") + "-" + vendorCode + "-" + stamp + ".xls";
			try {
				writeQuote(vendor, new File(workingPath + fileName));
			} catch (IOException e) {
				throw new ActionException("110070", e);
			}
			exportedQuotesList.add(fileName);
		}
	}

	private void writeQuote(DynamicEntity vendor, File file) throws IOException {
		HSSFWorkbook wb = new HSSFWorkbook();
		try {
			HSSFSheet sheet = wb.createSheet("RD_Import");
			sheet.createRow(0).createCell(0).setCellValue("Quotation for RFQ " + rfq.getString("rfqNo", ""));
			HSSFRow titles = sheet.createRow(1);
			titles.createCell(COLUMN_RFQ_NO).setCellValue("RFQ No.");
			titles.createCell(COLUMN_VENDOR_CODE).setCellValue("Vendor Code");
			titles.createCell(COLUMN_VENDOR_NAME).setCellValue("Vendor Name");
			titles.createCell(COLUMN_BRIEF_NO).setCellValue("Brief No.");
			titles.createCell(COLUMN_ITEM_NO).setCellValue("Item No.");
			for (int j = 0; j < MAX_COLUMN_HC; j++) {
				titles.createCell(COLUMN_HC_CODE_START + j).setCellValue("Hierarchy Level " + (j + 1));
			}
			int r = DATA_ROW;
			Object items = rfq.get("rfqItem");
			if (items instanceof Collection) {
				for (Object o : (Collection<?>) items) {
					DynamicEntity rfqItem = (DynamicEntity) o;
					HSSFRow row = sheet.createRow(r++);
					row.createCell(COLUMN_RFQ_NO).setCellValue(rfq.getString("rfqNo", ""));
					if (vendor != null) {
						row.createCell(COLUMN_VENDOR_CODE).setCellValue(vendor.getString("vendorCode", ""));
						row.createCell(COLUMN_VENDOR_NAME).setCellValue(vendor.getString("businessName", ""));
					}
					DynamicEntity brief = rfqItem.getEntity("briefId");
					row.createCell(COLUMN_BRIEF_NO).setCellValue(brief == null ? "" : brief.getString("briefNo", ""));
					DynamicEntity item = rfqItem.getEntity("itemId");
					row.createCell(COLUMN_ITEM_NO).setCellValue(item == null ? "" : item.getString("itemNo", ""));
					DynamicEntity hcl = item == null ? null : item.getEntity("merchandiseHierarchy");
					String[] levels = StringUtils.split(hcl == null ? "" : hcl.getString("fullLineage", ""), '/');
					for (int j = 0; j < MAX_COLUMN_HC; j++) {
						row.createCell(COLUMN_HC_CODE_START + j).setCellValue(j < levels.length ? levels[j] : "- None -");
					}
				}
			}
			sheet.createRow(r).createCell(0).setCellValue("[EOF]");
			OutputStream out = new FileOutputStream(file);
			try {
				wb.write(out);
			} finally {
				IOUtils.closeQuietly(out);
			}
		} finally {
			wb.close();
		}
	}

	/** The names of the files written, one per vendor, in the working folder. */
	public List<String> getExportedQuotesList() {
		return exportedQuotesList;
	}

	/** The working folder, ending with a separator. */
	public String getWorkingPath() {
		return workingPath;
	}
}
