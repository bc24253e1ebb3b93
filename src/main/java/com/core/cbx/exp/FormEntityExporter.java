package com.core.cbx.exp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFEvaluationWorkbook;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.formula.FormulaParser;
import org.apache.poi.ss.formula.FormulaParsingWorkbook;
import org.apache.poi.ss.formula.FormulaRenderer;
import org.apache.poi.ss.formula.FormulaRenderingWorkbook;
import org.apache.poi.ss.formula.FormulaShifter;
import org.apache.poi.ss.formula.FormulaType;
import org.apache.poi.ss.formula.ptg.Ptg;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.WorkbookUtil;
import org.apache.poi.xssf.usermodel.XSSFEvaluationWorkbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import com.core.cbx.data.entity.DynamicEntity;

/**
 * Writes one document to a workbook, .xlsx or .xls as the output file's name says.
 * <ul>
 * <li>Without a template: a sheet named as the entity lists its fields (field, value); each child
 * collection gets a sheet of its own, one row per child under a row of field ids.</li>
 * <li>With a template (a workbook made by {@link FormTemplateCreator}, or by hand): each text
 * cell's "${field}" is replaced by the document's value, and a row holding "${collection.field}"
 * is repeated once per child of that collection; the document's fields and collections that no
 * placeholder names follow as without a template.</li>
 * </ul>
 * A reference to another document shows its reference number (a code list entry its code);
 * fields starting with "_" are working fields and are left out.
 */
public class FormEntityExporter {

	private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{([^}]+)\\}");

	private static final String DATE_FORMAT = "dd-mmm-yyyy";

	private CellStyle dateStyle;

	public void exportEntity(DynamicEntity entity, File outFile, String locale, String domainId) throws IOException {
		dateStyle = null;
		Workbook wb = createWorkbook(outFile);
		try {
			writeFields(wb, entity, new HashSet<String>());
			write(wb, outFile);
		} finally {
			wb.close();
		}
	}

	public void exportEntity(DynamicEntity entity, File templateFile, File outFile, String locale, String domainId) throws IOException {
		InputStream in = new FileInputStream(templateFile);
		Workbook wb;
		dateStyle = null;
		try {
			wb = WorkbookFactory.create(in);
		} finally {
			IOUtils.closeQuietly(in);
		}
		try {
			Set<String> placed = new HashSet<String>();
			for (int s = 0; s < wb.getNumberOfSheets(); s++) {
				fillSheet(wb.getSheetAt(s), entity, placed);
			}
			writeFields(wb, entity, placed);
			write(wb, outFile);
		} finally {
			wb.close();
		}
	}

	/**
	 * Writes the document's fields and collections that no placeholder placed (all of them without
	 * a template): the fields as rows (field, value) of the sheet named as the entity, each
	 * collection on a sheet of its own, in place of a template's sheet of that name.
	 */
	private void writeFields(Workbook wb, DynamicEntity entity, Set<String> placed) {
		String mainName = WorkbookUtil.createSafeSheetName(entity.getEntityName());
		Sheet main = wb.getSheet(mainName) == null ? wb.createSheet(mainName) : wb.getSheet(mainName);
		int r = main.getPhysicalNumberOfRows() == 0 ? 0 : main.getLastRowNum() + 1;
		if (r == 0) {
			Row header = main.createRow(r++);
			header.createCell(0).setCellValue("Field");
			header.createCell(1).setCellValue("Value");
		}
		List<String> collections = new ArrayList<String>();
		for (Map.Entry<String, Object> field : entity.entrySet()) {
			if (field.getKey().startsWith("_") || placed.contains(field.getKey())) {
				continue;
			}
			if (field.getValue() instanceof Collection) {
				collections.add(field.getKey());
				Sheet old = wb.getSheet(WorkbookUtil.createSafeSheetName(field.getKey()));
				if (old != null && old != main) {
					wb.removeSheetAt(wb.getSheetIndex(old));
				}
				continue;
			}
			Row row = main.createRow(r++);
			row.createCell(0).setCellValue(field.getKey());
			setValue(row.createCell(1), field.getValue());
		}
		for (String collectionId : collections) {
			writeCollection(wb, collectionId, (Collection<?>) entity.get(collectionId));
		}
	}

	private void writeCollection(Workbook wb, String collectionId, Collection<?> children) {
		Set<String> fields = new LinkedHashSet<String>();
		for (Object child : children) {
			if (child instanceof DynamicEntity) {
				for (Map.Entry<String, Object> field : ((DynamicEntity) child).entrySet()) {
					if (!field.getKey().startsWith("_") && !(field.getValue() instanceof Collection)) {
						fields.add(field.getKey());
					}
				}
			}
		}
		String name = WorkbookUtil.createSafeSheetName(collectionId);
		if (wb.getSheet(name) != null) {
			return;
		}
		Sheet sheet = wb.createSheet(name);
		Row header = sheet.createRow(0);
		int c = 0;
		for (String field : fields) {
			header.createCell(c++).setCellValue(field);
		}
		int r = 1;
		for (Object child : children) {
			if (!(child instanceof DynamicEntity)) {
				continue;
			}
			Row row = sheet.createRow(r++);
			c = 0;
			for (String field : fields) {
				setValue(row.createCell(c++), ((DynamicEntity) child).get(field));
			}
		}
	}

	/** Rows are handled from the bottom up, so repeating a row leaves the rows above in place. */
	private void fillSheet(Sheet sheet, DynamicEntity entity, Set<String> placed) {
		for (int r = sheet.getLastRowNum(); r >= sheet.getFirstRowNum() && r >= 0; r--) {
			Row row = sheet.getRow(r);
			if (row == null) {
				continue;
			}
			String collectionId = repeatedCollection(row, entity);
			if (collectionId == null) {
				for (Cell cell : row) {
					fillCell(cell, entity, null, null, placed);
				}
				continue;
			}
			List<DynamicEntity> children = new ArrayList<DynamicEntity>();
			for (Object child : (Collection<?>) entity.get(collectionId)) {
				if (child instanceof DynamicEntity) {
					children.add((DynamicEntity) child);
				}
			}
			if (children.size() > 1 && r < sheet.getLastRowNum()) {
				sheet.shiftRows(r + 1, sheet.getLastRowNum(), children.size() - 1);
			}
			List<String> texts = new ArrayList<String>();
			for (int c = 0; c < row.getLastCellNum(); c++) {
				Cell cell = row.getCell(c);
				texts.add(cell != null && cell.getCellType() == CellType.STRING ? cell.getStringCellValue() : null);
			}
			for (int i = children.size() - 1; i >= 0; i--) {
				Row target = i == 0 ? row : sheet.createRow(r + i);
				target.setHeight(row.getHeight());
				for (int c = 0; c < texts.size(); c++) {
					Cell source = row.getCell(c);
					if (source == null) {
						continue;
					}
					Cell cell = target.getCell(c) == null ? target.createCell(c) : target.getCell(c);
					cell.setCellStyle(source.getCellStyle());
					if (texts.get(c) != null) {
						cell.setCellValue(texts.get(c));
						fillCell(cell, entity, collectionId, children.get(i), placed);
					} else if (i > 0) {
						copyValue(source, cell);
					}
				}
			}
			if (children.isEmpty()) {
				for (Cell cell : row) {
					fillCell(cell, entity, collectionId, null, placed);
				}
			}
		}
	}

	private void copyValue(Cell source, Cell cell) {
		switch (source.getCellType()) {
		case NUMERIC:
			cell.setCellValue(source.getNumericCellValue());
			break;
		case BOOLEAN:
			cell.setCellValue(source.getBooleanCellValue());
			break;
		case FORMULA:
			cell.setCellFormula(shiftedFormula(source, cell.getRowIndex() - source.getRowIndex()));
			break;
		case ERROR:
			cell.setCellErrorValue(source.getErrorCellValue());
			break;
		default:
			break;
		}
	}

	/** The source's formula with its relative row references moved down by rows, as Excel copies a row. */
	private static String shiftedFormula(Cell source, int rows) {
		Workbook wb = source.getSheet().getWorkbook();
		int sheetIndex = wb.getSheetIndex(source.getSheet());
		FormulaParsingWorkbook parsing;
		FormulaRenderingWorkbook rendering;
		if (wb instanceof HSSFWorkbook) {
			HSSFEvaluationWorkbook book = HSSFEvaluationWorkbook.create((HSSFWorkbook) wb);
			parsing = book;
			rendering = book;
		} else {
			XSSFEvaluationWorkbook book = XSSFEvaluationWorkbook.create((XSSFWorkbook) wb);
			parsing = book;
			rendering = book;
		}
		Ptg[] ptgs = FormulaParser.parse(source.getCellFormula(), parsing, FormulaType.CELL, sheetIndex,
				source.getRowIndex());
		FormulaShifter.createForRowCopy(sheetIndex, source.getSheet().getSheetName(), source.getRowIndex(),
				source.getRowIndex(), rows, wb.getSpreadsheetVersion()).adjustFormula(ptgs, sheetIndex);
		return FormulaRenderer.toFormulaString(rendering, ptgs);
	}

	/** The collection whose "${collection.field}" the row holds, or null. */
	private String repeatedCollection(Row row, DynamicEntity entity) {
		for (Cell cell : row) {
			if (cell.getCellType() != CellType.STRING) {
				continue;
			}
			Matcher m = PLACEHOLDER.matcher(cell.getStringCellValue());
			while (m.find()) {
				String first = StringUtils.substringBefore(m.group(1).trim(), ".");
				if (m.group(1).indexOf('.') > 0 && entity.get(first) instanceof Collection) {
					return first;
				}
			}
		}
		return null;
	}

	/**
	 * Replaces the placeholders of a text cell. "${collection.field}" reads the child (blank when
	 * there is none); "${a.b}" with a a referenced document reads its field b. A cell that is
	 * just one placeholder gets the value's own type (number, date, true/false). The first part of
	 * each placeholder goes into placed.
	 */
	private void fillCell(Cell cell, DynamicEntity entity, String collectionId, DynamicEntity child, Set<String> placed) {
		if (cell.getCellType() != CellType.STRING) {
			return;
		}
		String text = cell.getStringCellValue();
		Matcher m = PLACEHOLDER.matcher(text);
		while (m.find()) {
			placed.add(StringUtils.substringBefore(m.group(1).trim(), "."));
		}
		m.reset();
		if (!m.find()) {
			return;
		}
		if (m.start() == 0 && m.end() == text.length()) {
			setValue(cell, resolve(m.group(1).trim(), entity, collectionId, child));
			return;
		}
		StringBuffer sb = new StringBuffer();
		m.reset();
		while (m.find()) {
			m.appendReplacement(sb, Matcher.quoteReplacement(toText(resolve(m.group(1).trim(), entity, collectionId, child))));
		}
		m.appendTail(sb);
		cell.setCellValue(sb.toString());
	}

	private Object resolve(String path, DynamicEntity entity, String collectionId, DynamicEntity child) {
		String first = StringUtils.substringBefore(path, ".");
		String rest = StringUtils.substringAfter(path, ".");
		if (collectionId != null && collectionId.equals(first)) {
			return child == null ? null : walk(child, rest);
		}
		return walk(entity, path);
	}

	private Object walk(DynamicEntity entity, String path) {
		Object value = entity;
		for (String part : StringUtils.split(path, '.')) {
			if (!(value instanceof DynamicEntity)) {
				return null;
			}
			value = ((DynamicEntity) value).get(part);
		}
		return value;
	}

	private void setValue(Cell cell, Object value) {
		if (value == null) {
			cell.setBlank();
		} else if (value instanceof Number) {
			cell.setCellValue(new BigDecimal(value.toString()).doubleValue());
		} else if (value instanceof Boolean) {
			cell.setCellValue(((Boolean) value).booleanValue());
		} else if (value instanceof Date) {
			cell.setCellValue((Date) value);
			cell.setCellStyle(dateStyle(cell.getSheet().getWorkbook()));
		} else {
			cell.setCellValue(toText(value));
		}
	}

	private String toText(Object value) {
		if (value == null) {
			return "";
		}
		if (value instanceof DynamicEntity) {
			return StringUtils.defaultString(((DynamicEntity) value).getReference());
		}
		if (value instanceof Collection) {
			return String.valueOf(((Collection<?>) value).size());
		}
		if (value instanceof Date) {
			return new java.text.SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.ENGLISH).format((Date) value);
		}
		return value.toString();
	}

	private CellStyle dateStyle(Workbook wb) {
		if (dateStyle == null) {
			dateStyle = wb.createCellStyle();
			dateStyle.setDataFormat(wb.getCreationHelper().createDataFormat().getFormat(DATE_FORMAT));
		}
		return dateStyle;
	}

	/** An .xlsx file gets an Office Open XML workbook (needs poi-ooxml), any other an .xls one. */
	static Workbook createWorkbook(File outFile) throws IOException {
		if (StringUtils.endsWithIgnoreCase(outFile.getName(), ".xlsx")) {
			return WorkbookFactory.create(true);
		}
		return new HSSFWorkbook();
	}

	static void write(Workbook wb, File outFile) throws IOException {
		OutputStream out = new FileOutputStream(outFile);
		try {
			wb.write(out);
		} finally {
			IOUtils.closeQuietly(out);
		}
	}
}
