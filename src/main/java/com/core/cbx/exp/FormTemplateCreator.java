package com.core.cbx.exp;

import java.io.File;
import java.io.IOException;

import org.apache.commons.lang.StringUtils;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.WorkbookUtil;

import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.def.entity.EntityDefinition;
import com.core.cbx.data.def.entity.FieldDefinition;
import com.core.cbx.data.exception.DataException;

/**
 * Makes the form-export template of an entity from its current definition (custom fields
 * included): a sheet named as the entity with one row per field (its id, then "${field}"), and
 * per child collection a sheet with the child fields' ids over one "${collection.field}" row,
 * which {@link FormEntityExporter} repeats per child. The template is an .xlsx workbook, as the
 * form export gives .xlsx files.
 */
public class FormTemplateCreator {

	/**
	 * @param path the placeholder prefix of the entity's fields: "/" (or empty) for the document
	 *            itself
	 * @param entityName the entity whose definition is used
	 * @param outFile the template file written
	 */
	public void exportFormTemplate(String path, Object entityName, File outFile) throws IOException, DataException {
		String name = String.valueOf(entityName);
		String prefix = StringUtils.strip(StringUtils.defaultString(path), "/").replace('/', '.');
		prefix = prefix.length() == 0 ? "" : prefix + ".";
		EntityDefinition def = EntityDefManager.getLatestEntityDefinition(name);
		if (def == null) {
			throw new DataException("110033", "No definition of entity " + name);
		}
		Workbook wb = FormEntityExporter.createWorkbook(new File("template.xlsx"));
		try {
			Sheet main = wb.createSheet(WorkbookUtil.createSafeSheetName(name));
			int r = 0;
			for (FieldDefinition field : def.getFieldDefinitions()) {
				String fieldId = field.getFieldId();
				if (isCollection(field)) {
					addCollectionSheet(wb, prefix + fieldId, field.getEntityLookup());
					continue;
				}
				Row row = main.createRow(r++);
				row.createCell(0).setCellValue(fieldId);
				row.createCell(1).setCellValue("${" + prefix + fieldId + "}");
			}
			FormEntityExporter.write(wb, outFile);
		} finally {
			wb.close();
		}
	}

	private void addCollectionSheet(Workbook wb, String collectionPath, String childEntity) throws DataException {
		EntityDefinition childDef = StringUtils.isEmpty(childEntity) ? null : EntityDefManager.getLatestEntityDefinition(childEntity);
		String sheetName = WorkbookUtil.createSafeSheetName(collectionPath);
		if (childDef == null || wb.getSheet(sheetName) != null) {
			return;
		}
		Sheet sheet = wb.createSheet(sheetName);
		Row header = sheet.createRow(0);
		Row values = sheet.createRow(1);
		int c = 0;
		for (FieldDefinition field : childDef.getFieldDefinitions()) {
			if (isCollection(field)) {
				continue;
			}
			header.createCell(c).setCellValue(field.getFieldId());
			values.createCell(c++).setCellValue("${" + collectionPath + "." + field.getFieldId() + "}");
		}
	}

	/** A child collection: its field type names a collection and it looks up the child entity. */
	private boolean isCollection(FieldDefinition field) {
		return StringUtils.containsIgnoreCase(String.valueOf(field.getFieldType()), "collection")
				&& StringUtils.isNotEmpty(field.getEntityLookup());
	}
}
