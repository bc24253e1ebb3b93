/*
 * Rebuilds the columns of the "lookups" grid from the lookup's data list type each time before
 * data binding. Existing columns are removed, and the DataListType entity named by the
 * datasource's "dataListTypeId" is loaded in full. One column is added per enabled type item,
 * followed by a fixed "disabled" checkbox column labelled "Not Available".
 */
package com.core.cbx.lookup.form;

import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.cul.grid.BaseColumn;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;

import java.util.Collection;

import org.apache.commons.collections.CollectionUtils;
import org.zkoss.zk.ui.Component;
import org.zkoss.zul.Columns;

public class LookupComposer extends BaseFormComposer {

	private static final long serialVersionUID = 1L;
	
	@Override
	public void afterDataBinding() {
		super.afterDataBinding();
	}

	@Override
	public void initDataSource() {
		super.initDataSource();
	}

	@Override
	public void initDropdownStores() {
		super.initDropdownStores();
	}

	@Override
	public void beforeDataBinding() {
		super.beforeDataBinding();
		BaseGrid lookupsGrid = (BaseGrid)view.getFellow("lookups");
		Columns columns = lookupsGrid.getColumns();
		
		//try to remove all previous columns
		Component col = columns.getFirstChild();
		// The next sibling is read before each detach, so the walk can continue past the removed
		// column.
		Component nextCol = col;
		while(col != null){
			nextCol = col.getNextSibling();
			col.detach();
			col = nextCol;
		}
		
		String dataListTypeId = (String)datasource.get("dataListTypeId");
		DynamicEntity dataListTypeEntity = null;
		try {
			 dataListTypeEntity = DynamicEntityModel.getFullEntity("DataListType", dataListTypeId);
		} catch (DataException e) {
			UIExceptionHandler.getInstance().handle(e);
		}
		// If the load failed or found nothing, the grid is left with no columns at all, not even
		// the "disabled" one.
		if(dataListTypeEntity == null) return;
		
		Collection<DynamicEntity> dataListTypeItemList = dataListTypeEntity.getEntityCollection("dataListTypeItems");
		if(CollectionUtils.isNotEmpty(dataListTypeItemList)){
			for(DynamicEntity dataListTypeItemEntity : dataListTypeItemList){
				// Each enabled item maps its fieldId, fieldType, fieldLabel and mandatory flag
				// onto a column. Disabled items get no column, and Number columns are shown with
				// format "0".
				if(dataListTypeItemEntity.getBoolean("enabled")){
					BaseColumn bcc = new BaseColumn();
					bcc.setId(dataListTypeItemEntity.getString("fieldId"));
					bcc.setType(dataListTypeItemEntity.getString("fieldType"));
					bcc.setLabel(dataListTypeItemEntity.getString("fieldLabel"));
					bcc.setMandatory(dataListTypeItemEntity.getBoolean("mandatory"));
					if(bcc.getType().equals("Number")) {
						bcc.setFormat("0");
						bcc.setFormaterClass("numberlabel");
					}
					columns.appendChild(bcc);
				}
			}
		}
		// Appended after the loop, so it always follows the type-defined columns.
		BaseColumn disabledColumn = new BaseColumn();
		disabledColumn.setId("disabled");
		disabledColumn.setType("Checkbox");
		disabledColumn.setLabel("Not Available");
		columns.appendChild(disabledColumn);
	}
}
