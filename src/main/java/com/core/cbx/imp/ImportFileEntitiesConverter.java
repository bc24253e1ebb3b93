package com.core.cbx.imp;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

import com.core.cbx.common.type.DateTime;
import com.core.cbx.common.util.UUIDGenerator;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;
import com.core.cbx.security.AuthenticationUtil;

/**
 * Reads an import workbook into the documents of one module.
 * <ul>
 * <li>The sheet named as the module's main entity (the module code capitalized: "vendor" gives
 * "Vendor"), else the first sheet, holds one document a row. Row 1 names the fields; the first
 * column is the document's key (e.g. vendorCode). Reading stops at the first empty row.</li>
 * <li>Each other sheet fills a child collection: its name is the collection field, optionally
 * followed by ":" and the child entity name ("facts:VendorFact"; default: the field capitalized).
 * Its first column holds the key of the parent row; the other columns are the child's fields.</li>
 * <li>A column named "field:Entity.keyField" (e.g. "itemId:Item.itemNo") puts the stored
 * document of that entity whose keyField equals the cell text.</li>
 * </ul>
 * A row whose key matches a stored document updates a copy of it (not new; a collection that the
 * file fills is replaced by the file's rows); when that document
 * is cancelled (docStatus "canceled") the row gives a new document that is mapped to it in
 * {@link #getCancelEntityMap()}. Each entity keeps its sheet and row in "_RawRow". Problems are
 * logged to the message logger; empty cells leave fields unchanged.
 */
public class ImportFileEntitiesConverter {

	private static final String CANCELED = "canceled";

	private final String fileType;

	private MessageLogger msgLogger = new MessageLogger();

	/** Keyed by identity: the entities are maps whose content changes after conversion. */
	private final Map<DynamicEntity, DynamicEntity> cancelEntityMap = new IdentityHashMap<DynamicEntity, DynamicEntity>();

	private final DataFormatter formatter = new DataFormatter();

	public ImportFileEntitiesConverter(String fileType) {
		this.fileType = StringUtils.lowerCase(StringUtils.removeStart(StringUtils.trimToEmpty(fileType), "."));
	}

	public void setMessageLogger(MessageLogger msgLogger) {
		this.msgLogger = msgLogger;
	}

	/** Converted new documents that replace a cancelled stored one, mapped to that document. */
	public Map<DynamicEntity, DynamicEntity> getCancelEntityMap() {
		return cancelEntityMap;
	}

	/** The module's documents, one per row of the main sheet, with their child rows. */
	public List<DynamicEntity> convert(File file, String module) {
		List<DynamicEntity> result = new ArrayList<DynamicEntity>();
		if (!"xls".equals(fileType) && !"xlsx".equals(fileType)) {
			msgLogger.error("Unsupported file type: " + fileType + " (an Excel file, .xls or .xlsx, is expected)");
			return result;
		}
		if (StringUtils.isEmpty(module)) {
			msgLogger.error("No module chosen for the import");
			return result;
		}
		Workbook wb = null;
		try {
			wb = WorkbookFactory.create(file, null, true);
			String entityName = StringUtils.capitalize(module);
			Sheet main = wb.getSheet(entityName);
			if (main == null) {
				main = wb.getSheetAt(0);
			}
			Map<String, DynamicEntity> byKey = readMainSheet(main, entityName, result);
			for (int i = 0; i < wb.getNumberOfSheets(); i++) {
				Sheet sheet = wb.getSheetAt(i);
				if (sheet != main) {
					readChildSheet(sheet, byKey);
				}
			}
		} catch (Exception e) {
			msgLogger.error("Cannot read the file " + (file == null ? "" : file.getName()) + ": " + e.getMessage());
		} finally {
			if (wb != null) {
				try {
					wb.close();
				} catch (Exception e) {
					// nothing to do: the workbook was opened read-only
				}
			}
		}
		return result;
	}

	private Map<String, DynamicEntity> readMainSheet(Sheet sheet, String entityName, List<DynamicEntity> result) throws DataException {
		Map<String, DynamicEntity> byKey = new HashMap<String, DynamicEntity>();
		List<Column> columns = readHeader(sheet);
		if (columns.isEmpty()) {
			msgLogger.error("Sheet " + sheet.getSheetName() + " has no header row naming the " + entityName + " fields");
			return byKey;
		}
		String keyField = columns.get(0).fieldId;
		for (int r = 1; r <= sheet.getLastRowNum(); r++) {
			Row row = sheet.getRow(r);
			if (isBlank(row)) {
				break;
			}
			String rawRow = sheet.getSheetName() + "!" + (r + 1);
			String key = text(row.getCell(0));
			if (StringUtils.isEmpty(key)) {
				msgLogger.error(entityName + " (row " + rawRow + ")", keyField, "The key is empty");
				continue;
			}
			if (byKey.containsKey(key)) {
				msgLogger.error(entityName + " (row " + rawRow + ")", keyField, "The key " + key + " appears twice in the file");
				continue;
			}
			DynamicEntity entity = newOrStoredEntity(entityName, keyField, key);
			entity.put(MessageLogger.RAW_ROW, rawRow);
			fill(entity, row, columns, 0);
			byKey.put(key, entity);
			result.add(entity);
		}
		return byKey;
	}

	private void readChildSheet(Sheet sheet, Map<String, DynamicEntity> parents) throws DataException {
		String collectionId = StringUtils.substringBefore(sheet.getSheetName(), ":").trim();
		String childEntity = StringUtils.defaultIfEmpty(StringUtils.substringAfter(sheet.getSheetName(), ":").trim(),
				StringUtils.capitalize(collectionId));
		List<Column> columns = readHeader(sheet);
		if (columns.isEmpty()) {
			return;
		}
		// A stored document's collection is replaced by the rows of the file, not added to.
		Set<String> replaced = new HashSet<String>();
		for (int r = 1; r <= sheet.getLastRowNum(); r++) {
			Row row = sheet.getRow(r);
			if (isBlank(row)) {
				break;
			}
			String rawRow = sheet.getSheetName() + "!" + (r + 1);
			String parentKey = text(row.getCell(0));
			DynamicEntity parent = parents.get(parentKey);
			if (parent == null) {
				msgLogger.error(childEntity + " (row " + rawRow + ")", columns.get(0).fieldId, "No row above has the key " + parentKey);
				continue;
			}
			DynamicEntity child = newEntity(childEntity);
			child.put(MessageLogger.RAW_ROW, rawRow);
			fill(child, row, columns, 1);
			if (!parent.isNewEntity() && replaced.add(parentKey)) {
				parent.put(collectionId, new ArrayList<DynamicEntity>());
			}
			Collection<DynamicEntity> children = parent.getEntityCollection(collectionId);
			children.add(child);
		}
	}

	private DynamicEntity newOrStoredEntity(String entityName, String keyField, String key) throws DataException {
		Criterion criterion = new Criterion(entityName);
		criterion.addRestriction(Restriction.eq(keyField, key));
		DynamicEntity stored = DynamicEntityModel.findUniqueBy(criterion, false);
		if (stored == null) {
			return newEntity(entityName);
		}
		DynamicEntity full = DynamicEntityModel.getFullEntity(entityName, stored.getId());
		if (CANCELED.equals(full.getString("docStatus"))) {
			DynamicEntity entity = newEntity(entityName);
			cancelEntityMap.put(entity, full);
			return entity;
		}
		return full.clone();
	}

	private DynamicEntity newEntity(String entityName) throws DataException {
		DynamicEntity entity = DynamicEntityModel.createDynamicEntity(entityName);
		entity.setNewEnity();
		if (StringUtils.isEmpty(entity.getId())) {
			entity.setId(UUIDGenerator.getUUID());
		}
		if (entity.get("domainId") == null) {
			entity.put("domainId", AuthenticationUtil.getUser().getDomainId());
		}
		return entity;
	}

	private void fill(DynamicEntity entity, Row row, List<Column> columns, int from) throws DataException {
		for (int c = from; c < columns.size(); c++) {
			Column column = columns.get(c);
			if (column == null) {
				continue;
			}
			Cell cell = row.getCell(column.index);
			if (column.refEntity != null) {
				String key = text(cell);
				if (StringUtils.isEmpty(key)) {
					continue;
				}
				Criterion criterion = new Criterion(column.refEntity);
				criterion.addRestriction(Restriction.eq(column.refKey, key));
				DynamicEntity ref = DynamicEntityModel.findUniqueBy(criterion, false);
				if (ref == null) {
					msgLogger.error(entity, column.fieldId, "No " + column.refEntity + " with " + column.refKey + " " + key);
				} else {
					entity.put(column.fieldId, DynamicEntityModel.getFullEntity(column.refEntity, ref.getId()));
				}
				continue;
			}
			Object value = value(cell);
			if (value != null) {
				entity.put(column.fieldId, value);
			}
		}
	}

	private List<Column> readHeader(Sheet sheet) {
		List<Column> columns = new ArrayList<Column>();
		Row header = sheet.getRow(0);
		if (header == null) {
			return columns;
		}
		for (int c = 0; c < header.getLastCellNum(); c++) {
			String name = text(header.getCell(c));
			if (StringUtils.isEmpty(name)) {
				columns.add(null);
				continue;
			}
			Column column = new Column();
			column.index = c;
			column.fieldId = StringUtils.substringBefore(name, ":").trim();
			String ref = StringUtils.substringAfter(name, ":").trim();
			if (ref.indexOf('.') > 0) {
				column.refEntity = StringUtils.substringBefore(ref, ".");
				column.refKey = StringUtils.substringAfter(ref, ".");
			}
			columns.add(column);
		}
		while (!columns.isEmpty() && columns.get(columns.size() - 1) == null) {
			columns.remove(columns.size() - 1);
		}
		if (!columns.isEmpty() && columns.get(0) == null) {
			columns.clear();
		}
		return columns;
	}

	private boolean isBlank(Row row) {
		if (row == null) {
			return true;
		}
		for (Cell cell : row) {
			if (StringUtils.isNotBlank(text(cell))) {
				return false;
			}
		}
		return true;
	}

	private String text(Cell cell) {
		return cell == null ? "" : StringUtils.trimToEmpty(formatter.formatCellValue(cell));
	}

	/** A text cell gives a String, a number a Long or BigDecimal, a date a DateTime. */
	private Object value(Cell cell) {
		if (cell == null) {
			return null;
		}
		CellType type = cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
		switch (type) {
		case STRING:
			return StringUtils.trimToNull(cell.getStringCellValue());
		case BOOLEAN:
			return Boolean.valueOf(cell.getBooleanCellValue());
		case NUMERIC:
			if (DateUtil.isCellDateFormatted(cell)) {
				return new DateTime(cell.getDateCellValue().getTime());
			}
			BigDecimal number = BigDecimal.valueOf(cell.getNumericCellValue()).stripTrailingZeros();
			if (number.scale() <= 0 && number.abs().compareTo(BigDecimal.valueOf(Long.MAX_VALUE)) < 0) {
				return Long.valueOf(number.longValue());
			}
			return number;
		default:
			return null;
		}
	}

	/** One header cell: the field it fills and, for a reference, the entity and key looked up. */
	private static class Column {
		int index;
		String fieldId;
		String refEntity;
		String refKey;
	}
}
