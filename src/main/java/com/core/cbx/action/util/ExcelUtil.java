package com.core.cbx.action.util;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;

/**
 * Null-safe reading of .xls cells as text.
 */
public class ExcelUtil {

	/** How a date cell reads as text: the default "ui.format.date". */
	private static final String DATE_FORMAT = "dd-MMM-yyyy";

	private ExcelUtil() {
	}

	/** The row, or null when the sheet is null or the row is empty. */
	public static HSSFRow getRow(HSSFSheet sheet, int rowNo) {
		return sheet == null ? null : sheet.getRow(rowNo);
	}

	/** The cell, or null when the row is null or the cell is empty. */
	public static HSSFCell getCell(HSSFRow row, int colNo) {
		return row == null || colNo < 0 ? null : row.getCell(colNo);
	}

	/**
	 * The cell as text, trimmed: numbers without a needless ".0" (12 not 12.0), dates as
	 * dd-MMM-yyyy, booleans as true/false, a formula by its last result; "" for none.
	 */
	public static String getCellValue(HSSFCell cell) {
		if (cell == null) {
			return "";
		}
		CellType type = cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
		switch (type) {
		case STRING:
			return StringUtils.trimToEmpty(cell.getStringCellValue());
		case NUMERIC:
			if (DateUtil.isCellDateFormatted(cell)) {
				return new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).format(cell.getDateCellValue());
			}
			return BigDecimal.valueOf(cell.getNumericCellValue()).stripTrailingZeros().toPlainString();
		case BOOLEAN:
			return String.valueOf(cell.getBooleanCellValue());
		default:
			return "";
		}
	}
}
